/*
 * Runs an appointment editor that opens as an animated dialog over a dimmed screen. It loads the
 * appointment named by _name_termin for day _tag_des_monats of the month and year held in
 * _global._date, or starts a blank one when no name is set. The Activity lifecycle methods create
 * a process-wide BA and wait for the first measured layout before they create the per-instance BA
 * and raise activity_create. That event runs _initvar, _loadstrings and _initializeme in order,
 * and _initializeme builds every view through _paintui and _paintpanel, whose section builders
 * stack rows using the shared _mytop cursor. Colour and time dialogs, a template picker reached
 * through xtagesansicht, and _save edit the static _item_* fields and write them through
 * _global._mysql.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity that bridges Android lifecycle callbacks to named event subs raised through processBA;
 * the static _-prefixed methods further down are those subs, and they reach the views only through
 * mostCurrent.
 */
public class xtermin extends Activity implements B4AActivity{
	/**
	 * Points at the live instance: it is set in onCreate and onResume and cleared in onPause, and
	 * every static handler below reads views and activityBA through it.
	 */
	public static xtermin mostCurrent;
	/**
	 * Keeps WaitForLayout from running afterFirstLayout twice; onCreate resets it to false for
	 * each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout finishes, so processBA is built only once per
	 * process and activity_create receives true only on that first run.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA for the whole process, built on the first onCreate; it raises every event sub in this
	 * class and owns the animation timer.
	 */
	public static BA processBA;
    /**
     * Per-instance BA that stays null until the layout has a width; onResume checks for that null
     * to tell that creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in a process builds processBA, registers this class's subs with
		// loadHtSubs and records the screen density; later creations instead finish the instance
		// left behind by onPause.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.xtermin");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (xtermin).");
				previous.finish();
			}
		}
		mostCurrent = this;
        // Drops the shared link to the old activity BA until afterFirstLayout publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views cannot be sized until the layout has a width, so creation continues in
		// WaitForLayout, which is polled every 5 ms.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

    public static Class<?> getObject() {
		return xtermin.class;
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
          android.content.Intent data) {
        // Results from activities started elsewhere go back to processBA, which dispatches them to
        // the waiting callback.
        processBA.onActivityResult(requestCode, resultCode, data);
    }
    
	/**
	 * Cached answers to whether the keypress and keyup subs exist; null means the lookup has not
	 * happened yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// When an activity_keypress sub exists, the back key on API 18 and later is consumed at
		// once and handled in a posted message. Every other key is handled synchronously and falls
		// through to the default only when the sub does not consume it.
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress sub either directly or as a posted Runnable, with kc holding the
	 * key code for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result on the back key finishes the
			// activity, and a false result on any other key returns false so that onKeyDown passes
			// the key on to the superclass.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Uses the same rule as keypress: a null or true result from activity_keyup consumes
			// the key, and false falls through to the default handler.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while the layout wait is still pending, and in that case no pause
        // event is raised.
        if (_activity == null)
            return;
		// Closes any Msgbox dialog that is showing before the pause event runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (xtermin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Raises activity_pause with isFinishing as the userClosed flag, then marks the process BA
        // as paused.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Keeps a reference only when the activity is not finishing, so that the next onCreate can
        // finish this stale instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the handoff reference so that a destroyed instance is not finished a second time.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised directly, so the resume event runs after the current
        	// message; ResumeMessage drops it if another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when this activity is no longer the current one, for example after
			// it paused before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (xtermin) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, and hasFocus is passed through unchanged.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	/**
	 * Routes an options-menu tap to the sub named eventName plus "_click", with the item title as
	 * the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Polls until the layout has a non-zero width, then fixes the layout params to the measured
     * width and height and continues creation. It stops polling without creating anything when
     * creation is already done or no instance is current.
     */
    private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				// Not measured yet, so it checks again after another 5 ms.
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Finishes creation in a fixed order: build and publish the activity BA, wrap the activity,
     * run the shell hooks, initialise the process globals and the globals, raise activity_create,
     * then resume. _globals creates the views that activity_create later sizes and places, so the
     * globals must come first.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.xtermin");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL once and CREATE on each creation, and the
        // activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.xtermin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs the main module's process globals by reflection; see initializeProcessGlobals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (xtermin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If a different instance became current while activity_create ran, it does not raise
		// resume for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (xtermin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection on API 11 and later, so the menu is rebuilt
        // from menuItems; a failure only prints the stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Adds one item to the menu list, creating the list on first use; onCreateOptionsMenu turns
	 * the list into the options menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection so
				        // items flagged addToBar can move into the action bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul before the "_click" suffix is added,
			// because subs are looked up by lower-case name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates this instance's views and
		// defaults.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public static void initializeProcessGlobals() {
             try {
                // Looks up "<package>.main" and calls its static initializeProcessGlobals by
                // reflection; any failure, such as a missing class or method, is rethrown as a
                // RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

/**
 * The per-instance view and helper fields below are created in _globals and placed by the section
 * builders.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.PanelWrapper _bg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pantitel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _panfarben = null;
public anywheresoftware.b4a.objects.PanelWrapper _panback = null;
public anywheresoftware.b4a.objects.LabelWrapper _butback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttextfarbe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buthintergrundfarbe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butvorlage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
/**
 * Text-field wrappers whose views are built later in _createname, _createbeschreibung and
 * _createerweitert, each with its own event prefix.
 */
public velveto.shiftplanner.Trail.clsinterface _txtname = null;
public velveto.shiftplanner.Trail.clsinterface _txtnotiz = null;
public velveto.shiftplanner.Trail.clsinterface _txtuhrzeit = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkvorlage = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadowuhrzeit = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadowfarben = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdpantitle = null;
/**
 * Day of the month as a string; _initializeme parses it only when _name_termin is not empty, and
 * _save always parses it with Double.parseDouble.
 */
public static String _tag_des_monats = "";
/**
 * Name of the appointment to edit; an empty value makes _initializeme start a new appointment with
 * defaults.
 */
public static String _name_termin = "";
public anywheresoftware.b4a.objects.collections.List _lstshowpanels = null;
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
/**
 * Drives the opening animation; _initializeme sets its interval to _timeraufklappen ms and each
 * tick runs _timanimation_tick.
 */
public static anywheresoftware.b4a.objects.Timer _timanimation = null;
/**
 * While true, the animation ticks skip darkening the background; the last tick sets it back to
 * false.
 */
public static boolean _no_bg_opaque_change = false;
public static String _actname = "";
public static String _text_name = "";
public static String _text_beschreibung = "";
public static String _text_erweitert = "";
/**
 * Label and message texts, all filled by _loadstrings from the translation tables in _global.
 */
public static String _text_textfarbe = "";
public static String _text_hintergrundfarbe = "";
public static String _text_uhrzeit = "";
public static String _text_vorlage_speichern = "";
public static String _text_termin_verwalten = "";
public static String _text_name_wählen = "";
public static String _text_ok = "";
public static String _text_abbrechen = "";
public static String _text_keine_vorlage = "";
public static String _text_uhr = "";
public static String _text_testperiode_abgelaufen = "";
public static String _text_zeit_termin = "";
public static int _color_font = 0;
/**
 * Top and bottom colours of the gradient behind the colour-button panel.
 */
public static int[] _colsbuttons = null;
public static int _toppanelbuttonheight = 0;
/**
 * Tablet scale factor copied as a string from _global._layout; each size calculation parses it
 * again with Double.parseDouble.
 */
public static String _tbratio = "";
public static int[] _colpantitle = null;
/**
 * Vertical gap the section builders leave between stacked rows.
 */
public static int _delta = 0;
/**
 * Extra height each header frame gets below the last row it encloses.
 */
public static int _cdelta = 0;
/**
 * Height of the single-line text field; the note field is twice as high.
 */
public static int _heighttext = 0;
public static int _schriftgröße = 0;
public static int _font_size_label = 0;
/**
 * Target dialog height: 65% of screen height in _globals, then replaced by the laid-out content
 * height in _paintpanel.
 */
public static int _zielhöhe = 0;
/**
 * Set to true by _createvorlage when a stored template matches the name and both colours; only
 * _globals resets it.
 */
public static boolean _foundvorlage = false;
/**
 * Values being edited. Both colours hold either "r,g,b" or a single colour integer, and the time
 * holds "hh:mm" with an optional translated clock suffix.
 */
public static String _item_name = "";
public static String _item_notiz = "";
public static String _item_uhrzeit = "";
public static String _item_hintergrundfarbe = "";
public static String _item_textfarbe = "";
public static boolean _item_vorlage = false;
/**
 * Timer interval of the opening animation in milliseconds.
 */
public static int _timeraufklappen = 0;
/**
 * Number of animation ticks until the dialog reaches _zielhöhe.
 */
public static int _schrittemax = 0;
/**
 * Target background alpha that the animation approaches over _schrittemax ticks.
 */
public static int _bgtransp = 0;
public static int _timestep = 0;
/**
 * Height the dialog grows per tick; set in _initializeme.
 */
public static float _timechangevalue = 0f;
/**
 * Background alpha added per tick; set in _initializeme.
 */
public static float _timechangebgvalue = 0f;
public static int _timenowbgtr = 0;
/**
 * Running y position in _panbg where the next row is placed; each section builder reads it and
 * moves it below what it adds.
 */
public static int _mytop = 0;
/**
 * References to the app's other modules; the code here uses _global for layout, colours,
 * translations and the database, _main for the refresh flag and _xtagesansicht for navigation and
 * template picking.
 */
public velveto.shiftplanner.Trail.main _main = null;
public velveto.shiftplanner.Trail.global _global = null;
public velveto.shiftplanner.Trail.widgetservice _widgetservice = null;
public velveto.shiftplanner.Trail.widgetservice1 _widgetservice1 = null;
public velveto.shiftplanner.Trail.omain _omain = null;
public velveto.shiftplanner.Trail.oupdatelog _oupdatelog = null;
public velveto.shiftplanner.Trail.uusers _uusers = null;
public velveto.shiftplanner.Trail.ointerval _ointerval = null;
public velveto.shiftplanner.Trail.ocolor _ocolor = null;
public velveto.shiftplanner.Trail.mnuschichten _mnuschichten = null;
public velveto.shiftplanner.Trail.xtagesansicht _xtagesansicht = null;
public velveto.shiftplanner.Trail.oresults _oresults = null;
public velveto.shiftplanner.Trail.wweckeroverview _wweckeroverview = null;
public velveto.shiftplanner.Trail.wweckersettings _wweckersettings = null;
public velveto.shiftplanner.Trail.wweckervorlage _wweckervorlage = null;
public velveto.shiftplanner.Trail.uusersetting _uusersetting = null;
public velveto.shiftplanner.Trail.xnumberdialog _xnumberdialog = null;
public velveto.shiftplanner.Trail.owizard _owizard = null;
public velveto.shiftplanner.Trail.odayedit _odayedit = null;
public velveto.shiftplanner.Trail.odayrulesoverview _odayrulesoverview = null;
public velveto.shiftplanner.Trail.oschichtedit _oschichtedit = null;
public velveto.shiftplanner.Trail.ofinanzeinstellungen _ofinanzeinstellungen = null;
public velveto.shiftplanner.Trail.oxtrasetting _oxtrasetting = null;
public velveto.shiftplanner.Trail.oschichtzuschlag _oschichtzuschlag = null;
public velveto.shiftplanner.Trail.oxtraschichtedit _oxtraschichtedit = null;
public velveto.shiftplanner.Trail.oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
public velveto.shiftplanner.Trail.ospesen _ospesen = null;
public velveto.shiftplanner.Trail.ospesenvorlage _ospesenvorlage = null;
public velveto.shiftplanner.Trail.ourlaubstage _ourlaubstage = null;
public velveto.shiftplanner.Trail.ouberstunden _ouberstunden = null;
public velveto.shiftplanner.Trail.ozeitkonto _ozeitkonto = null;
public velveto.shiftplanner.Trail.ospeziellesachen _ospeziellesachen = null;
public velveto.shiftplanner.Trail.wringtoneoverview _wringtoneoverview = null;
public velveto.shiftplanner.Trail.wringtoneedit _wringtoneedit = null;
public velveto.shiftplanner.Trail.osupport _osupport = null;
public velveto.shiftplanner.Trail.xbackup _xbackup = null;
public velveto.shiftplanner.Trail.ofeiertageedit _ofeiertageedit = null;
public velveto.shiftplanner.Trail.ofeiertage _ofeiertage = null;
public velveto.shiftplanner.Trail.dateutils _dateutils = null;
public velveto.shiftplanner.Trail.oxubersicht _oxubersicht = null;
public velveto.shiftplanner.Trail.omusicchoose _omusicchoose = null;
public velveto.shiftplanner.Trail.modwidget _modwidget = null;
public velveto.shiftplanner.Trail.mnumain _mnumain = null;
public velveto.shiftplanner.Trail.moverview _moverview = null;
public velveto.shiftplanner.Trail.wscreenwecker _wscreenwecker = null;
public velveto.shiftplanner.Trail.svcwecker _svcwecker = null;
public velveto.shiftplanner.Trail.oxinfo _oxinfo = null;
public velveto.shiftplanner.Trail.pubersicht _pubersicht = null;
public velveto.shiftplanner.Trail.pbuchungubersicht _pbuchungubersicht = null;
public velveto.shiftplanner.Trail.xhelp _xhelp = null;
public velveto.shiftplanner.Trail.odayrulesedit _odayrulesedit = null;
public velveto.shiftplanner.Trail.tmpactivity _tmpactivity = null;
public velveto.shiftplanner.Trail.modchooseschicht _modchooseschicht = null;
public velveto.shiftplanner.Trail.osonderzahlungen _osonderzahlungen = null;
public velveto.shiftplanner.Trail.prubrikoverview _prubrikoverview = null;
public velveto.shiftplanner.Trail.prubrikedit _prubrikedit = null;
public velveto.shiftplanner.Trail.pbuchungverwalten _pbuchungverwalten = null;
public velveto.shiftplanner.Trail.pmulti _pmulti = null;
public velveto.shiftplanner.Trail.poptions _poptions = null;
public velveto.shiftplanner.Trail.okumulative _okumulative = null;
public velveto.shiftplanner.Trail.modnotizen _modnotizen = null;
public velveto.shiftplanner.Trail.uihelper _uihelper = null;
public velveto.shiftplanner.Trail.emusic _emusic = null;
/**
 * No action when the activity background is tapped.
 */
public static String  _activity_click() throws Exception{
return "";
}
/**
 * _initvar must run first because _initializeme uses the sizes and gradients it sets, and
 * _loadstrings must come before the views are given their texts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initvar();
_loadstrings();
_initializeme();
return "";
}
/**
 * Nothing is saved on pause; only _save and the back button leave with a defined result.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds a view to the content panel _panbg at the given position and size; every section builder
 * places its rows through this helper.
 */
public static String  _add(Object _v,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._panbg.AddView((android.view.View)(_v),_left,_top,_width,_height);
return "";
}
/**
 * Tapping the dialog background hides the soft keyboard.
 */
public static String  _bg_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Leaves without saving: it sets the day view's show flag, starts that activity and finishes this
 * one.
 */
public static String  _butback_click() throws Exception{
mostCurrent._xtagesansicht._show_tagesansicht = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xtagesansicht.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Hides the keyboard, then opens a colour dialog preset from _item_hintergrundfarbe. The split
 * reads indices 0 to 2, so the stored value must be in the r,g,b form here.
 */
public static String  _buthintergrundfarbe_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd2 = null;
String[] _r = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_cd2 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
// the colour is stored as "r,g,b"
_r = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item_hintergrundfarbe);
_cd2.setRed((int) (Double.parseDouble(_r[(int)(0)])));
_cd2.setGreen((int) (Double.parseDouble(_r[(int)(1)])));
_cd2.setBlue((int) (Double.parseDouble(_r[(int)(2)])));
// Only the OK button applies the colour. For example red 255, green 255 and blue 0 are stored as
// "255,255,0" and recolour the button, and a ticked template box is cleared because the values no
// longer match a saved template.
if (_cd2.Show(_text_hintergrundfarbe,_text_ok,_text_abbrechen,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_item_hintergrundfarbe = BA.NumberToString(_cd2.getRed())+","+BA.NumberToString(_cd2.getGreen())+","+BA.NumberToString(_cd2.getBlue());
mostCurrent._buthintergrundfarbe.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_cd2.getRed(),_cd2.getGreen(),_cd2.getBlue()));
if (mostCurrent._chkvorlage.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._chkvorlage.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Hides the keyboard before _save validates and stores the appointment.
 */
public static String  _butok_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_save();
return "";
}
/**
 * Works like the background colour handler, applied to _item_textfarbe and the text colour button.
 */
public static String  _buttextfarbe_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd = null;
String[] _r = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
// the colour is stored as "r,g,b"
_r = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item_textfarbe);
_cd.setRed((int) (Double.parseDouble(_r[(int)(0)])));
_cd.setGreen((int) (Double.parseDouble(_r[(int)(1)])));
_cd.setBlue((int) (Double.parseDouble(_r[(int)(2)])));
// On OK the chosen colour is stored as "r,g,b" text, shown on the button, and the template box is
// unticked.
if (_cd.Show(_text_textfarbe,_text_ok,_text_abbrechen,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_item_textfarbe = BA.NumberToString(_cd.getRed())+","+BA.NumberToString(_cd.getGreen())+","+BA.NumberToString(_cd.getBlue());
mostCurrent._buttextfarbe.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_cd.getRed(),_cd.getGreen(),_cd.getBlue()));
if (mostCurrent._chkvorlage.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._chkvorlage.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _butvorlage_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
anywheresoftware.b4a.objects.collections.List _vorlagenlist = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
// While a test version has expired, templates are blocked and only a toast is shown.
if (mostCurrent._global._testversion==anywheresoftware.b4a.keywords.Common.True && mostCurrent._global._testversion_over==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_testperiode_abgelaufen,anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_vorlagenlist = new anywheresoftware.b4a.objects.collections.List();
// Replaces the empty list created on the previous line with every stored template.
_vorlagenlist = mostCurrent._global._mysql._terminvorlagegetall();
if (_vorlagenlist.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_keine_vorlage,anywheresoftware.b4a.keywords.Common.False);
 }else {
// the day view lists the templates and calls ReturnVorlage with the choice
mostCurrent._xtagesansicht._show_terminvorlagen = anywheresoftware.b4a.keywords.Common.True;
// Passes the day view the activity name and the sub name to call back with the chosen template.
mostCurrent._xtagesansicht._activity_name = "xTermin";
mostCurrent._xtagesansicht._sub_name = "ReturnVorlage";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xtagesansicht.getObject()));
 };
return "";
}
/**
 * Builds a template from the current colours and field texts and writes it with
 * _terminvorlageaddchange only when the box ends up ticked; unticking writes nothing.
 */
public static String  _chkvorlage_checkedchange(boolean _checked) throws Exception{
clssql._structerminvorlage _t = null;
_t = new clssql._structerminvorlage();
_t.Initialize();
_t.Hintergrundfarbe = _item_hintergrundfarbe;
_t.Textfarbe = _item_textfarbe;
_t.Name = mostCurrent._txtname._gettext();
_t.Notiz = mostCurrent._txtnotiz._gettext();
// Strips a space plus the translated clock suffix, so a time shown as "08:30" followed by that
// suffix is stored as "08:30".
_t.Uhrzeit = mostCurrent._txtuhrzeit._gettext().replace(" "+_text_uhr,"");
if (mostCurrent._chkvorlage.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._global._mysql._terminvorlageaddchange(_t);
 };
return "";
}
/**
 * Adds the description section: a header line at _mytop, then a note field twice the text height,
 * inset 5% of the width on each side.
 */
public static String  _createbeschreibung() throws Exception{
velveto.shiftplanner.Trail.clsinterface _lbl = null;
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
double _x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
// The header is 5% of the screen height scaled by the tablet ratio, and the full panel width wide.
_add(_lbl._createheaderline().getObject(),(int) (0),_mytop,mostCurrent._panbg.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_lbl._settextsize(mostCurrent._global._layout.FontSizeSmall);
_lbl._setvalue(_text_beschreibung);
_lbl._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The cursor moves below the header plus the row gap before the note field is placed.
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
mostCurrent._txtnotiz._initialize(mostCurrent.activityBA,_actname,"txtNotiz");
// The field width is the panel width minus twice _x; for example 1000 px minus two times 50 px
// gives 900 px.
_add(mostCurrent._txtnotiz._createvaluefield().getObject(),(int) (_x),_mytop,(int) (mostCurrent._panbg.getWidth()-_x*2),(int) (_heighttext*2));
mostCurrent._txtnotiz._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtnotiz._settextsize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._txtnotiz._setmode(mostCurrent._txtnotiz._mode_textfield);
mostCurrent._txtnotiz._setvalue(_item_notiz);
mostCurrent._txtnotiz._setdialogtext(_text_beschreibung);
// After this, _mytop lies one gap below the note field, ready for the next section.
_mytop = (int) (mostCurrent._txtnotiz._gettop()+mostCurrent._txtnotiz._getheight()+_delta);
// stretch the header so it frames the note field
_lbl._setheight((int) (mostCurrent._txtnotiz._gettop()-_lbl._gettop()+mostCurrent._txtnotiz._getheight()+_cdelta));
return "";
}
/**
 * Adds the advanced section: a header, a gradient colour panel with a shadow behind it holding the
 * text and background colour buttons and their labels, then the time field with a label line.
 */
public static String  _createerweitert() throws Exception{
velveto.shiftplanner.Trail.clsinterface _lbl = null;
String[] _texte = null;
anywheresoftware.b4a.objects.PanelWrapper _pshadow = null;
anywheresoftware.b4a.objects.LabelWrapper _textf = null;
anywheresoftware.b4a.objects.LabelWrapper _hgf = null;
velveto.shiftplanner.Trail.clsinterface _lblwithline = null;
String[] _r = null;
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
_texte = new String[(int) (0)];
java.util.Arrays.fill(_texte,"");
_pshadow = new anywheresoftware.b4a.objects.PanelWrapper();
_pshadow.Initialize(mostCurrent.activityBA,"");
// The shadow panel uses the grey gradient that _initvar builds from _global._colsshadow.
_pshadow.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdshadowfarben.getObject()));
_textf = new anywheresoftware.b4a.objects.LabelWrapper();
_textf.Initialize(mostCurrent.activityBA,"");
_hgf = new anywheresoftware.b4a.objects.LabelWrapper();
_hgf.Initialize(mostCurrent.activityBA,"");
_lblwithline = new velveto.shiftplanner.Trail.clsinterface();
_add(_lbl._createheaderline().getObject(),(int) (0),_mytop,mostCurrent._panbg.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_lbl._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl._settextsize(mostCurrent._global._layout.FontSizeSmall);
_lbl._setvalue(_text_erweitert);
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
// shadow panel sits one dip below and right of the colour panel
_add(_pshadow.getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_mytop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (mostCurrent._bg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
// The colour panel is inset 2% of the width and is 7% of the screen height tall.
_add(mostCurrent._panfarben.getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (mostCurrent._bg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The text colour button sits at 1% and the background colour button at 40% of the width; the
// second button copies the first one's top, width and height.
mostCurrent._panfarben.AddView((android.view.View)(mostCurrent._buttextfarbe.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._panfarben.AddView((android.view.View)(mostCurrent._buthintergrundfarbe.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),mostCurrent._buttextfarbe.getTop(),mostCurrent._buttextfarbe.getWidth(),mostCurrent._buttextfarbe.getHeight());
// Each label starts 2% to the right of its button.
mostCurrent._panfarben.AddView((android.view.View)(_textf.getObject()),(int) (mostCurrent._buttextfarbe.getLeft()+mostCurrent._buttextfarbe.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panfarben.AddView((android.view.View)(_hgf.getObject()),(int) (mostCurrent._buthintergrundfarbe.getLeft()+mostCurrent._buthintergrundfarbe.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panfarben.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd2.getObject()));
_textf.setText(_text_textfarbe);
_textf.setTextColor(_color_font);
_textf.setTextSize((float) (_font_size_label));
_hgf.setText(_text_hintergrundfarbe);
_hgf.setTextColor(_color_font);
_hgf.setTextSize((float) (_font_size_label));
// Label heights are measured from their text, so the centring below works for texts that wrap.
_textf.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_textf.getObject()),_textf.getText()));
_hgf.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_hgf.getObject()),_hgf.getText()));
// centre the labels vertically beside their buttons
_textf.setTop((int) (mostCurrent._buttextfarbe.getHeight()/(double)2-_textf.getHeight()/(double)2+mostCurrent._buttextfarbe.getTop()));
_hgf.setTop((int) (mostCurrent._buthintergrundfarbe.getHeight()/(double)2-_hgf.getHeight()/(double)2+mostCurrent._buthintergrundfarbe.getTop()));
// colours are either "r,g,b" or a plain colour number
if (_item_textfarbe.indexOf(",")>-1) { 
// The "r,g,b" form is split and rebuilt with Colors.RGB; any other value is parsed as one colour
// integer.
_r = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item_textfarbe);
mostCurrent._buttextfarbe.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_r[(int)(0)])),(int) (Double.parseDouble(_r[(int)(1)])),(int) (Double.parseDouble(_r[(int)(2)]))));
 }else {
mostCurrent._buttextfarbe.setColor((int) (Double.parseDouble(_item_textfarbe)));
 };
if (_item_hintergrundfarbe.indexOf(",")>-1) { 
_r = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item_hintergrundfarbe);
mostCurrent._buthintergrundfarbe.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_r[(int)(0)])),(int) (Double.parseDouble(_r[(int)(1)])),(int) (Double.parseDouble(_r[(int)(2)]))));
 }else {
mostCurrent._buthintergrundfarbe.setColor((int) (Double.parseDouble(_item_hintergrundfarbe)));
 };
// The cursor moves below the colour panel plus one gap.
_mytop = (int) (mostCurrent._panfarben.getTop()+mostCurrent._panfarben.getHeight()+_delta);
mostCurrent._txtuhrzeit._initialize(mostCurrent.activityBA,_actname,"chkForcePause");
// The time field is right-aligned: 30% of the width wide and ending 3% before the dialog's right
// edge.
_add(mostCurrent._txtuhrzeit._createvaluefield().getObject(),(int) (mostCurrent._bg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._txtuhrzeit._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Time mode makes the field behave as a time value instead of free text.
mostCurrent._txtuhrzeit._setmode(mostCurrent._txtuhrzeit._mode_time);
mostCurrent._txtuhrzeit._setvalue(_item_uhrzeit);
_lblwithline._initialize(mostCurrent.activityBA,"","");
// The label line spans 90% of the width at the same top as the time field, and _setlabelobject
// ties it to that field.
_add(_lblwithline._createlabelline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lblwithline._setlabelobject(mostCurrent._txtuhrzeit);
_lblwithline._settext(_text_uhrzeit);
_mytop = (int) (_lblwithline._gettop()+_lblwithline._getheight()+_delta);
_mytop = (int) (_lblwithline._gettop()+_lblwithline._getheight()+_delta);
// Stretches the header so it frames the whole section down to the label line, plus _cdelta.
_lbl._setheight((int) (_lblwithline._gettop()-_lbl._gettop()+_lblwithline._getheight()+_cdelta));
return "";
}
/**
 * Adds the name section: a header, a name field inset 5% on each side, and the template button on
 * the right that opens the template picker.
 */
public static String  _createname() throws Exception{
velveto.shiftplanner.Trail.clsinterface _lbl = null;
double _x = 0;
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
_x = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_add(_lbl._createheaderline().getObject(),(int) (0),_mytop,mostCurrent._panbg.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_lbl._settextsize(mostCurrent._global._layout.FontSizeSmall);
_lbl._setvalue(_text_name);
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
mostCurrent._txtname._initialize(mostCurrent.activityBA,_actname,"txtname");
_add(mostCurrent._txtname._createvaluefield().getObject(),(int) (_x),_mytop,(int) (mostCurrent._panbg.getWidth()-_x*2),_heighttext);
mostCurrent._txtname._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl._settextcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtname._settextsize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(_item_name);
mostCurrent._txtname._setdialogtext(_text_name);
// The button is placed at the panel's right edge and scaled by _tbratio; its top is set again
// after the name field is sized.
_add(mostCurrent._butvorlage.getObject(),(int) (mostCurrent._panbg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*(double)(Double.parseDouble(_tbratio))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)(Double.parseDouble(_tbratio))));
mostCurrent._butvorlage.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_folder_open).getObject()));
// the name field leaves room for the template button on its right
mostCurrent._txtname._setwidth((int) (mostCurrent._bg.getWidth()-mostCurrent._butvorlage.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-mostCurrent._txtname._getleft()));
// Centres the button on the name field: with a field top of 100, field height 60 and button height
// 40, the top becomes 100 + 30 - 20 = 110.
mostCurrent._butvorlage.setTop((int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()/(double)2-mostCurrent._butvorlage.getHeight()/(double)2));
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_delta);
// The header frame extends to the bottom of the name field plus _cdelta.
_lbl._setheight((int) (mostCurrent._txtname._gettop()-_lbl._gettop()+mostCurrent._txtname._getheight()+_cdelta));
return "";
}
/**
 * Adds the "save as template" checkbox as the last row and sizes _panbg to end at its bottom.
 */
public static String  _createvorlage() throws Exception{
anywheresoftware.b4a.objects.collections.List _vorlagenlist = null;
int _i = 0;
clssql._structerminvorlage _t = null;
_add(mostCurrent._chkvorlage.getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chkvorlage.setText(_text_vorlage_speichern);
mostCurrent._chkvorlage.setTextColor(_color_font);
mostCurrent._chkvorlage.setTextSize((float) (_font_size_label));
mostCurrent._chkvorlage.setChecked(_item_vorlage);
_vorlagenlist = new anywheresoftware.b4a.objects.collections.List();
_vorlagenlist = mostCurrent._global._mysql._terminvorlagegetall();
// tick the box if a template with the same name and colours already exists
{
final int step30 = 1;
final int limit30 = (int) (_vorlagenlist.getSize()-1);
for (_i = (int) (0); (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30))) {
_t = (clssql._structerminvorlage)(_vorlagenlist.Get(_i));
// A match needs equal name, background colour and text colour strings, so "255,255,0" and a colour
// integer for the same colour do not match.
if ((_t.Name).equals(_item_name) && (_t.Hintergrundfarbe).equals(_item_hintergrundfarbe) && (_t.Textfarbe).equals(_item_textfarbe)) { 
_foundvorlage = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
mostCurrent._chkvorlage.setChecked(_foundvorlage);
// No gap is added after the last row, so _panbg ends exactly at the checkbox's bottom edge.
_mytop = (int) (mostCurrent._chkvorlage.getTop()+mostCurrent._chkvorlage.getHeight());
mostCurrent._panbg.setHeight(_mytop);
return "";
}
/**
 * Pads numbers below 10 with a leading zero, so 7 becomes "07" and 12 stays "12";
 * _txtuhrzeit_click uses it for hours and minutes.
 */
public static String  _format(int _num) throws Exception{
if (_num<10) { 
return "0"+BA.NumberToString(_num);
 }else {
return BA.NumberToString(_num);
 }
}
/**
 * Measures a string in the default typeface at text size _typ and adds 1% of the screen width; it
 * uses _can, which _paintui binds to _panback.
 */
public static int  _getmeasurewidthnormal(String _s,int _typ) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_s,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_typ))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
}
/**
 * Creates this instance's views and resets shared values. The event prefix given to each
 * Initialize call routes its events to the matching sub; _panback and _butback both use "butBack",
 * so tapping either runs _butback_click.
 */
public static String  _globals() throws Exception{
_actname = "xTermin";
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bg.Initialize(mostCurrent.activityBA,"bg");
mostCurrent._pantitel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pantitel.Initialize(mostCurrent.activityBA,"");
mostCurrent._panbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._panfarben = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panfarben.Initialize(mostCurrent.activityBA,"");
mostCurrent._panback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panback.Initialize(mostCurrent.activityBA,"butBack");
mostCurrent._butback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butback.Initialize(mostCurrent.activityBA,"butBack");
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._buttextfarbe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttextfarbe.Initialize(mostCurrent.activityBA,"butTextfarbe");
mostCurrent._buthintergrundfarbe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buthintergrundfarbe.Initialize(mostCurrent.activityBA,"butHintergrundfarbe");
mostCurrent._butvorlage = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butvorlage.Initialize(mostCurrent.activityBA,"butVorlage");
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view's inner panel starts 100 dip high.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._txtname = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtnotiz = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtuhrzeit = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkvorlage = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkvorlage.Initialize(mostCurrent.activityBA,"chkVorlage");
mostCurrent._text_name = "";
mostCurrent._text_beschreibung = "";
mostCurrent._text_erweitert = "";
mostCurrent._text_textfarbe = "";
mostCurrent._text_hintergrundfarbe = "";
mostCurrent._text_uhrzeit = "";
mostCurrent._text_vorlage_speichern = "";
mostCurrent._text_termin_verwalten = "";
mostCurrent._text_name_wählen = "";
mostCurrent._text_ok = "";
mostCurrent._text_abbrechen = "";
mostCurrent._text_keine_vorlage = "";
mostCurrent._text_uhr = "";
mostCurrent._text_testperiode_abgelaufen = "";
// The only text here with a non-empty value; _loadstrings replaces it with the translation.
mostCurrent._text_zeit_termin = "Zeit des Termins";
_color_font = anywheresoftware.b4a.keywords.Common.Colors.Black;
_colsbuttons = new int[(int) (2)];
;
_colsbuttons[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_colsbuttons[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (200),(int) (255),(int) (255));
mostCurrent._gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The gradient behind the colour-button panel runs top to bottom through the two _colsbuttons
// colours, with 5 px corners.
mostCurrent._gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttons);
mostCurrent._gd2.setCornerRadius((float) (5));
mostCurrent._gdshadowuhrzeit = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdshadowfarben = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_toppanelbuttonheight = (int) (0);
mostCurrent._tbratio = "";
_colpantitle = new int[(int) (2)];
;
_colpantitle[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (238),(int) (238));
_colpantitle[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (99),(int) (156),(int) (195));
mostCurrent._gdpantitle = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdpantitle.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colpantitle);
mostCurrent._gdpantitle.setCornerRadius((float) (0));
_delta = (int) (0);
_cdelta = (int) (0);
_heighttext = (int) (0);
_schriftgröße = (int) (0);
_font_size_label = (int) (0);
// Starting target height of 65% of the screen height; _paintpanel replaces it before the animation
// reads it.
_zielhöhe = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA));
mostCurrent._lstshowpanels = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
_foundvorlage = anywheresoftware.b4a.keywords.Common.False;
// Start values for the item fields. _initializeme replaces them on the empty-name path, and on the
// named path only when the day holds an appointment with that name.
mostCurrent._item_name = "Test";
mostCurrent._item_notiz = "Heute Abend im Ritz mit der Queen essen";
mostCurrent._item_uhrzeit = "20:00 Uhr";
mostCurrent._item_hintergrundfarbe = "255,255,0";
mostCurrent._item_textfarbe = "0,7,0";
_item_vorlage = anywheresoftware.b4a.keywords.Common.True;
_timeraufklappen = (int) (10);
_schrittemax = (int) (7);
_bgtransp = (int) (130);
_timestep = (int) (0);
_timechangevalue = (float) (0);
_timechangebgvalue = (float) (0);
_timenowbgtr = (int) (0);
_mytop = (int) (0);
return "";
}
/**
 * Loads the appointment data, builds the UI and starts the opening animation. The dialog starts
 * 10% of the screen high at 40% from the top, over a fully transparent black activity background.
 */
public static String  _initializeme() throws Exception{
int _bgheight = 0;
anywheresoftware.b4a.objects.collections.List _terminlist = null;
int _i = 0;
clssql._structerminvorlage _term = null;
_bgheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_timenowbgtr = (int) (0);
// Initialises the timer here, so every creation gets a timer bound to processBA with the current
// interval.
_timanimation.Initialize(processBA,"timAnimation",(long) (_timeraufklappen));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_timenowbgtr,(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bg.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA)),_bgheight);
mostCurrent._bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (226),(int) (255)));
// no name given: new appointment with default values, otherwise load it from the day
if (_name_termin.equals("")) { 
mostCurrent._item_name = "";
mostCurrent._item_notiz = "";
mostCurrent._item_uhrzeit = "00:00";
_item_vorlage = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._item_hintergrundfarbe = mostCurrent._global._color.Notiz_BG;
mostCurrent._item_textfarbe = mostCurrent._global._color.Notiz_Font;
 }else {
_terminlist = new anywheresoftware.b4a.objects.collections.List();
// Fetches the appointments of that day in the current month and year; every entry whose name
// matches copies its values, so the last match wins, and without a match the _globals values stay.
_terminlist = mostCurrent._global._mysql._terminegetamtag((int) (Double.parseDouble(_tag_des_monats)),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
{
final int step19 = 1;
final int limit19 = (int) (_terminlist.getSize()-1);
for (_i = (int) (0); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))) {
_term = (clssql._structerminvorlage)(_terminlist.Get(_i));
if ((_term.Name).equals(_name_termin)) { 
mostCurrent._item_name = _term.Name;
mostCurrent._item_notiz = _term.Notiz;
mostCurrent._item_uhrzeit = _term.Uhrzeit;
// The template flag comes from the appointment's AutomatischGeplant field.
_item_vorlage = _term.AutomatischGeplant;
mostCurrent._item_hintergrundfarbe = _term.Hintergrundfarbe;
mostCurrent._item_textfarbe = _term.Textfarbe;
 };
 }
};
 };
// _paintui runs before the step sizes are computed because _paintpanel sets _zielhöhe to the real
// content height.
_paintui();
// the dialog grows to its target height in schrittemax timer steps
_timechangevalue = (float) (_zielhöhe-_bgheight);
_timechangevalue = (float) (_timechangevalue/(double)_schrittemax);
_timechangebgvalue = (float) (_bgtransp/(double)_schrittemax);
_timanimation.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the shadow gradients and derives sizes from the screen height scaled by the tablet ratio.
 * With a 1000 px high screen and ratio "1", _delta is 20, _cdelta 10, _heighttext 60 and the title
 * button height 60.
 */
public static String  _initvar() throws Exception{
mostCurrent._gdshadowuhrzeit.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
mostCurrent._gdshadowuhrzeit.setCornerRadius((float) (5));
mostCurrent._gdshadowfarben.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
mostCurrent._gdshadowfarben.setCornerRadius((float) (5));
mostCurrent._tbratio = mostCurrent._global._layout.TabletRatio;
_toppanelbuttonheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._tbratio)));
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_schriftgröße = mostCurrent._global._layout.FontSizeNormal;
_font_size_label = mostCurrent._global._layout.FontSizeLowerNormal;
// Initialises the panel lists that _resetui empties on each _paintui.
mostCurrent._lstshowpanels.Initialize();
mostCurrent._lstpanels.Initialize();
return "";
}
/**
 * Loads every text from the translation tables; most keys are under "xTermin", while the
 * empty-template message comes from the day view's table and the dialog button texts from
 * "Setting".
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_NAME");
mostCurrent._text_beschreibung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_BESCHREIBUNG");
mostCurrent._text_erweitert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_ERWEITERT");
mostCurrent._text_textfarbe = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_TEXTFARBE");
mostCurrent._text_hintergrundfarbe = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_HINTERGRUND");
mostCurrent._text_uhrzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_UHRZEIT");
mostCurrent._text_vorlage_speichern = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_VORLAGE");
mostCurrent._text_termin_verwalten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_TERMIN_VERWALTEN");
mostCurrent._text_name_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_NAME_WÄHLEN");
mostCurrent._text_zeit_termin = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_ZEIT_TERMIN");
mostCurrent._text_keine_vorlage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_KEINE_TERMINE");
mostCurrent._text_ok = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK");
mostCurrent._text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
mostCurrent._text_uhr = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_UHR");
mostCurrent._text_testperiode_abgelaufen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_TESTPERIODE_VORLAGEN");
return "";
}
/**
 * Places _panbg below the title and runs the section builders in a fixed order, because each one
 * starts at _mytop and leaves it below its own rows.
 */
public static String  _paintpanel() throws Exception{
mostCurrent._bg.AddView((android.view.View)(mostCurrent._panbg.getObject()),(int) (0),mostCurrent._pantitel.getHeight(),mostCurrent._bg.getWidth(),(int) (_zielhöhe-mostCurrent._pantitel.getHeight()));
_createname();
_createbeschreibung();
_createerweitert();
_createvorlage();
// final height of the dialog once all sections are laid out
_zielhöhe = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._pantitel.getHeight());
return "";
}
/**
 * Clears old views, then builds the title bar with its label, the OK button and the back button,
 * and finally the content through _paintpanel.
 */
public static String  _paintui() throws Exception{
int _bwidth = 0;
int _bheight = 0;
int _bleft = 0;
_resetui();
mostCurrent._bg.AddView((android.view.View)(mostCurrent._pantitel.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
mostCurrent._pantitel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdpantitle.getObject()));
// The title height is set twice: 7% here, then the measured label height plus 2% of the screen
// height once the text is known.
mostCurrent._pantitel.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)));
mostCurrent._bg.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
mostCurrent._lbltitle.setText(_text_termin_verwalten);
mostCurrent._lbltitle.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitle.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),mostCurrent._lbltitle.getText()));
mostCurrent._pantitel.setHeight((int) (mostCurrent._lbltitle.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
// OK button at the right edge of the title, back button to its left
_bwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)*(double)(Double.parseDouble(_tbratio)));
_bheight = _toppanelbuttonheight;
_bleft = (int) (mostCurrent._bg.getWidth()-_bwidth-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._bg.AddView((android.view.View)(mostCurrent._butok.getObject()),_bleft,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_bwidth,_bheight);
_bwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*(double)(Double.parseDouble(_tbratio)));
_bheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(_tbratio)));
_bleft = (int) (mostCurrent._butok.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-_bwidth);
mostCurrent._bg.AddView((android.view.View)(mostCurrent._panback.getObject()),_bleft,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),_bwidth,_bheight);
// The back label fills its panel, and both have the butBack prefix, so the whole area reacts to
// taps.
mostCurrent._panback.AddView((android.view.View)(mostCurrent._butback.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),_bwidth,_bheight);
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._ok_button).getObject()));
mostCurrent._butback.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._back_button_gray).getObject()));
// Binds the canvas to the back panel so that _getmeasurewidthnormal can measure text.
mostCurrent._can.Initialize((android.view.View)(mostCurrent._panback.getObject()));
_paintpanel();
return "";
}
/**
 * Resets the process-wide statics: the day and name inputs, the opacity flag and a new timer
 * object.
 */
public static String  _process_globals() throws Exception{
_tag_des_monats = "";
_name_termin = "";
_timanimation = new anywheresoftware.b4a.objects.Timer();
_no_bg_opaque_change = false;
return "";
}
/**
 * Removes all children from the panels tracked in both lists and from the back panel, the scroll
 * panel and _bg, then empties the lists and hides the content, so _paintui can rebuild from
 * scratch.
 */
public static String  _resetui() throws Exception{
int _i = 0;
Object _panels = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._lstpanels.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_panels = (Object)(mostCurrent._lstpanels.Get(_i));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(_panels));
_pan.RemoveAllViews();
 }
};
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._lstshowpanels.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_panels = (Object)(mostCurrent._lstshowpanels.Get(_i));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(_panels));
_pan.RemoveAllViews();
 }
};
mostCurrent._lstpanels.Clear();
mostCurrent._lstshowpanels.Clear();
mostCurrent._panback.RemoveAllViews();
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._bg.RemoveAllViews();
// Keeps the title, back button and content hidden until the opening animation shows them on its
// last tick.
_showhide(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Callback that the day view's template picker is set up to call; it reads the chosen name from
 * xtagesansicht._result.
 */
public static String  _returnvorlage() throws Exception{
anywheresoftware.b4a.objects.collections.List _vorlagenlist = null;
clssql._structerminvorlage _t = null;
clssql._structerminvorlage _item = null;
String[] _r = null;
int _i = 0;
_vorlagenlist = new anywheresoftware.b4a.objects.collections.List();
_vorlagenlist = mostCurrent._global._mysql._terminvorlagegetall();
_t = new clssql._structerminvorlage();
_t.Initialize();
// the last template whose name matches the chosen one wins
{
final int step4 = 1;
final int limit4 = (int) (_vorlagenlist.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_item = (clssql._structerminvorlage)(_vorlagenlist.Get(_i));
if ((_item.Name).equals(mostCurrent._xtagesansicht._result)) { 
_t = _item;
 };
 }
};
// Only a matched template with a non-empty name fills the fields, ticks the template box and
// recolours both buttons; the split expects both stored colours in "r,g,b" form.
if ((_t.Name).equals("") == false) { 
mostCurrent._txtname._settext(_t.Name);
mostCurrent._txtnotiz._settext(_t.Notiz);
mostCurrent._txtuhrzeit._settext(_t.Uhrzeit);
mostCurrent._chkvorlage.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._item_hintergrundfarbe = _t.Hintergrundfarbe;
mostCurrent._item_textfarbe = _t.Textfarbe;
_r = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_t.Textfarbe);
mostCurrent._buttextfarbe.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_r[(int)(0)])),(int) (Double.parseDouble(_r[(int)(1)])),(int) (Double.parseDouble(_r[(int)(2)]))));
_r = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_t.Hintergrundfarbe);
mostCurrent._buthintergrundfarbe.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_r[(int)(0)])),(int) (Double.parseDouble(_r[(int)(1)])),(int) (Double.parseDouble(_r[(int)(2)]))));
 };
return "";
}
/**
 * Saves the appointment for the current day. An empty name shows a toast, and a name rejected by
 * _global._checkname leaves the dialog open.
 */
public static String  _save() throws Exception{
clssql._structerminvorlage _t = null;
if (mostCurrent._txtname._gettext().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_name_wählen,anywheresoftware.b4a.keywords.Common.False);
 }else {
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.True)) { 
// Shows the pressed OK image before the database write.
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._ok_click).getObject()));
_t = new clssql._structerminvorlage();
_t.Initialize();
_t.Hintergrundfarbe = _item_hintergrundfarbe;
_t.Textfarbe = _item_textfarbe;
_t.Name = mostCurrent._txtname._gettext();
_t.Notiz = mostCurrent._txtnotiz._gettext();
// Removes a space plus "Uhr" from the displayed time before storing it.
_t.Uhrzeit = mostCurrent._txtuhrzeit._gettext().replace(" Uhr","");
// The day is parsed from _tag_des_monats, while month and year come from _global._date; the
// template flag is not part of this record.
mostCurrent._global._mysql._terminaddchange(_t,(int) (Double.parseDouble(_tag_des_monats)),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
// Flags the main module to refresh before this activity finishes.
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 };
 };
return "";
}
/**
 * Toggles only the title label, the back button and the content panel; the title bar panel and the
 * OK button remain visible.
 */
public static String  _showhide(boolean _show) throws Exception{
mostCurrent._lbltitle.setVisible(_show);
mostCurrent._butback.setVisible(_show);
mostCurrent._panbg.setVisible(_show);
return "";
}
public static String  _timanimation_tick() throws Exception{
// one step of the opening animation: grow around the centre and darken the background
_timestep = (int) (_timestep+1);
// Growth and an upward shift by half the step keep the dialog centred; the int conversion drops
// the fraction on each tick.
mostCurrent._bg.setHeight((int) (mostCurrent._bg.getHeight()+_timechangevalue));
mostCurrent._bg.setTop((int) (mostCurrent._bg.getTop()-_timechangevalue/(double)2));
if (_no_bg_opaque_change==anywheresoftware.b4a.keywords.Common.False) { 
// _timenowbgtr is an int, so each tick truncates. With steps of 18.57 it runs 18, 36, 54, 72, 90,
// 108, 126 and ends at 126 rather than 130.
_timenowbgtr = (int) (_timenowbgtr+_timechangebgvalue);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_timenowbgtr,(int) (0),(int) (0),(int) (0)));
 };
// After _schrittemax ticks the timer stops, the opacity flag goes back to false and the hidden
// views appear.
if (_timestep==_schrittemax) { 
_timanimation.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_no_bg_opaque_change = anywheresoftware.b4a.keywords.Common.False;
_showhide(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Editing the name unticks the template box, because the values no longer match the stored
 * template.
 */
public static String  _txtname_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._chkvorlage.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._chkvorlage.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Editing the note also unticks the template box.
 */
public static String  _txtnotiz_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._chkvorlage.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._chkvorlage.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Hides the keyboard and opens a 24-hour time dialog preset from _item_uhrzeit. The suffix is
 * removed first, so the value must then split on ':' into hour and minute; the new-appointment
 * default "00:00" does.
 */
public static String  _txtuhrzeit_click() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _td = null;
String[] _r = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_td = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
// time is stored as "hh:mm" optionally followed by the clock suffix
_r = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_item_uhrzeit.replace(" "+_text_uhr,""));
_td.setHour((int) (Double.parseDouble(_r[(int)(0)])));
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
_td.setMinute((int) (Double.parseDouble(_r[(int)(1)])));
if (_td.Show(_text_zeit_termin,"",_text_ok,_text_abbrechen,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
// Stores the time with zero padding plus a space and the suffix, so hour 8 and minute 5 become
// "08:05" followed by the translated suffix; a ticked template box is then cleared.
_item_uhrzeit = _format(_td.getHour())+":"+_format(_td.getMinute())+" "+_text_uhr;
mostCurrent._txtuhrzeit._settext(_item_uhrzeit);
if (mostCurrent._chkvorlage.getChecked()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._chkvorlage.setChecked(anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
}
