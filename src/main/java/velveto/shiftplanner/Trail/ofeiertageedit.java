/*
 * Android activity that edits one entry of the list returned by _global._mysql._getlistefeiertage
 * and writes the whole list back. The entry holds a name, a day and month, start and end times and
 * a surcharge percent. On first creation the activity builds a process-wide BA, waits until the
 * root layout has a width, then makes a per-activity BA and raises globals, activity_create and
 * activity_resume in that order. activity_create runs _initvar, _loadstrings and _paint, which
 * fills the _tmp fields from defaults or from the entry named by _name_vorlage, then lays out the
 * form in _paintui. OK calls _savefeiertag, which validates, appends or replaces the entry, saves
 * and finishes. The form methods are static and reach instance state through mostCurrent, so they
 * only work while an instance is current.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ofeiertageedit extends Activity implements B4AActivity{
	/**
	 * Instance that last reached onCreate or onResume; it is set to null in onPause. Layout and
	 * resume callbacks compare against it so that a stale instance does nothing.
	 */
	public static ofeiertageedit mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. It stops further polling and keeps
	 * afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout completes. onCreate uses it to decide whether to build
	 * processBA, and activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created only on the first onCreate. Every lifecycle event, key event and
	 * menu event is raised through it, so it must exist before any callback that uses it runs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next non-first onCreate
     * finishes that instance so that only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Name of the entry to edit. An empty string makes _paint treat the form as a new entry. It is
 * cleared only by _process_globals, not by _globals, so it outlives one activity instance.
 */
public static String _name_vorlage = "";
public static String _text_titel = "";
public static String _text_name = "";
public static String _text_datum = "";
public static String _text_start = "";
public static String _text_ende = "";
public static String _text_zuschlag = "";
public static String _text_fehler_dollar = "";
public static String _text_monat = "";
public static String _text_tag = "";
public static String _text_uhrzeit = "";
public static String _text_zuschlag_explain = "";
public static String _text_msg_name = "";
public static String _text_name_wählen = "";
public static String _text_name_doppelt = "";
public static String _text_fehler = "";
/**
 * Translated month names joined by "-"; _paint splits this string into _lstmonate.
 */
public static String _text_monate = "";
public static int _color_font = 0;
public static int _schriftgröße = 0;
public static int _heighttext = 0;
public static int _heightbuttons = 0;
/**
 * True when _name_vorlage was empty. _savefeiertag then appends instead of replacing, and rejects
 * a name that already exists.
 */
public static boolean _newentry = false;
/**
 * When true, each section header is stretched down to wrap the fields placed under it.
 */
public static boolean _show_header_sub_field = false;
/**
 * Working copies of the entry fields. _globals sets their defaults, _loadfeiertag overwrites them
 * from a stored entry, and _paintui copies them into the widgets.
 */
public static String _tmpname = "";
public static String _tmpdatumtag = "";
public static String _tmpdatummonat = "";
public static String _tmpstart = "";
public static String _tmpende = "";
public static String _tmpzuschlag = "";
/**
 * Running y position in pixels inside the scroll panel; _paintui advances it section by section
 * and finally uses it as the panel height.
 */
public static int _mytop = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
public velveto.shiftplanner.Trail.clsinterface _txtname = null;
public velveto.shiftplanner.Trail.clsinterface _txttag = null;
public velveto.shiftplanner.Trail.clsinterface _txtmonat = null;
public velveto.shiftplanner.Trail.clsinterface _butstart = null;
public velveto.shiftplanner.Trail.clsinterface _butende = null;
public velveto.shiftplanner.Trail.clsinterface _txtzuschlag = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbutton = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadow = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbutton_small = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadow_small = null;
/**
 * Full entry list loaded in _initvar. _savefeiertag edits it in place and saves the whole list
 * back.
 */
public anywheresoftware.b4a.objects.collections.List _feiertage = null;
/**
 * Day choices "01" to "31" and month names, in that order. A month's position in _lstmonate plus
 * one is its stored month number.
 */
public anywheresoftware.b4a.objects.collections.List _lsttage = null;
public anywheresoftware.b4a.objects.collections.List _lstmonate = null;
/**
 * References to the app's other activities and modules, all starting as null. Only _main, _global
 * and _ofeiertage are used in this file.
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
public velveto.shiftplanner.Trail.ofeiertage _ofeiertage = null;
public velveto.shiftplanner.Trail.dateutils _dateutils = null;
public velveto.shiftplanner.Trail.oxubersicht _oxubersicht = null;
public velveto.shiftplanner.Trail.xtermin _xtermin = null;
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
 * Looks up the app's main class by name through reflection and calls its static
 * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown as an
 * unchecked RuntimeException, which aborts activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return ofeiertageedit.class;
	}
	
	/**
	 * Caches whether an activity_keypress handler exists; null means the lookup has not been done
	 * yet, so it runs only once per instance.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    if (onKeySubExist == null)
	    	onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and later the back key is handled later on the handler, and it is consumed
            // at once so that Android does not close the activity first. The posted runnable may
            // still call finish.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
			    // Other keys are handled synchronously. When the handler does not consume them
			    // they fall through to the default Activity handling.
			    if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
            }
		}
	return super.onKeyDown(keyCode, event);
}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A null or true result counts as consumed. When the handler
		 * returns false for the back key, the activity finishes itself, reproducing the default
		 * back behaviour.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
/**
 * Mirrors onKeyDown for key release. A null or true result from activity_keyup consumes the event;
 * anything else, or no handler at all, goes to the default handling.
 */
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	    if (onKeyUpSubExist == null)
	    	onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
			    return true;
		}
    return super.onKeyUp(keyCode, event);
    }
@Override
	public void onNewIntent(android.content.Intent _intent) {
		super.onNewIntent(_intent);
		// Stores the new intent so that later getIntent calls see it instead of the one that
		// started the activity.
		this.setIntent(_intent);
		
	}
	@Override 
	public void onPause() {
		super.onPause();
		// _activity is null when pause comes before afterFirstLayout has run; no events are raised
		// in that case.
		if (_activity == null)
            return;
        // Open message boxes are dismissed before activity_pause is raised. isFinishing is passed
        // as the UserClosed flag, so it is true when the activity is going away for good.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ofeiertageedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused but unfinished instance is remembered; onCreate finishes it when a new
        // instance replaces it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	public void onDestroy() {
        super.onDestroy();
		
		// Drops the remembered instance so a destroyed activity is not finished again by a later
		// onCreate.
		previousOne = null;
    }
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		/**
		 * Runs posted after onResume. It does nothing unless the instance that posted it is still
		 * mostCurrent, so a resume that is followed quickly by another pause or instance raises no
		 * event.
		 */
		public void run() {
		    if (mostCurrent == null || mostCurrent != activity.get())
		        return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ofeiertageedit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        Msgbox.isDismissing = false;
        // During creation activityBA is still null; afterFirstLayout raises activity_resume
        // itself, so resume is not raised twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	private static void initializeGlobals() {
		// Raises the globals event, which resets the per-activity fields before activity_create
		// runs.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Items are collected before the options menu is built; onCreateOptionsMenu turns each one into a
 * real MenuItem.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
            // Returning false when no items were added means no options menu is shown.
            if (menuItems == null)
                return false;
            for (final B4AMenuItem bmi : menuItems) {
                android.view.MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null)
                    mi.setIcon(bmi.drawable);
                if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            // The reflective call passes 1, Android's SHOW_AS_ACTION_IF_ROOM, so
				            // the item appears in the action bar only when there is space. A
				            // failure is only logged and the item stays in the overflow menu.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
                // The event name is lower-cased with BA.cul so that it matches the lower-case
                // handler names that processBA looks up.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The existence check is repeated on every focus change rather than cached as it is for key
       // events.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the sender, and the event raised is the lower-cased
			// name followed by "_click".
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

 @Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Results from started activities are handed to processBA, which routes them to whatever
		// requested them; super is not called.
		processBA.onActivityResult(requestCode, resultCode, data);
	}  
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only the first creation in a process builds processBA and sets the device scale. Later
		// creations reuse both and close a lingering paused instance instead.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ofeiertageedit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ofeiertageedit).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// requestFeature must come before setContentView, because Android rejects window
        	// features once content has been added.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clears the shared activity BA until afterFirstLayout publishes the new one, so nothing
        // reaches a BA that belongs to an old instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    // Layout happens asynchronously, so creation continues in WaitForLayout, which polls every
	    // 5 ms until the root view has been measured.
	    BA.handler.postDelayed(wl, 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet. The check is retried in 5
			// ms, and views are never built with zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so that later views are placed against
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending; in that case the
        // stale instance builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ofeiertageedit");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that the views of this instance are numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode is a development runtime check. It announces the activity and its objects to
        // the shell before the normal events are raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ofeiertageedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals, then per-activity globals, then activity_create, so that
        // _globals has created the widgets and lists before _activity_create uses them.
        initializeProcessGlobals();
		initializeGlobals();
        
        BA.LogInfo("** Activity (ofeiertageedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before resume so that later recreations in this process report false to
		// activity_create.
		isFirst = false;
		// activity_create can finish the activity or start another one; activity_resume is raised
		// only if this instance is still current afterwards.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ofeiertageedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection, so the options menu is rebuilt after activity_create
				// had the chance to add items; failures are only logged.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	
public static String _activity_click() throws Exception{
		return "";
	}

/**
 * The three steps must run in this order. _initvar loads the list and the sizes, _loadstrings
 * loads texts including the month names, and _paint needs both.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
	_initvar();
	_loadstrings();
	_paint();
		return "";
	}

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static String  _activity_resume() throws Exception{
return "";
}

/**
 * Every form widget is placed on the scroll view's inner panel, so the whole form scrolls below
 * the fixed top panel.
 */
public static String  _add(Object _viewtoadd,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._myscroll.getPanel().AddView((android.view.View)(_viewtoadd), _left, _top, _width, _height);
return "";
}

public static String  _butcancel_click() throws Exception{
// Closes the form without saving anything.
mostCurrent._activity.Finish();
return "";
}

public static String  _butok_click() throws Exception{
_savefeiertag();
return "";
}

/**
 * For example, 7 gives "07" and 12 gives "12". It produces the day and month parts of the stored
 * "dd.mm" date and the day choices.
 */
public static String  _format(int _value) throws Exception{
// two digits, padded with a leading zero
if (_value<10) { 
if (true) return "0"+BA.NumberToString(_value);
 }else {
if (true) return BA.NumberToString(_value);
 };
return "";
}

/**
 * Creates fresh widget wrappers and lists and resets the working values for each new instance. New
 * entries start on day "01", times "00:00" and surcharge "100"; _mytop restarts at 0 so the layout
 * begins at the top.
 */
public static String  _globals() throws Exception{
mostCurrent._myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._myscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtname = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txttag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtmonat = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butstart = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butende = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtzuschlag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._text_titel = "";
mostCurrent._text_name = "";
mostCurrent._text_datum = "";
mostCurrent._text_start = "";
mostCurrent._text_ende = "";
mostCurrent._text_zuschlag = "";
mostCurrent._text_fehler_dollar = "";
mostCurrent._text_monat = "";
mostCurrent._text_tag = "";
mostCurrent._text_uhrzeit = "";
mostCurrent._text_zuschlag_explain = "";
mostCurrent._text_msg_name = "";
mostCurrent._text_name_wählen = "";
mostCurrent._text_name_doppelt = "";
mostCurrent._text_fehler = "";
mostCurrent._text_monate = "";
_color_font = 0;
_schriftgröße = 0;
_heighttext = 0;
_heightbuttons = 0;
mostCurrent._gdbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdshadow = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdbutton_small = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdshadow_small = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_newentry = false;
mostCurrent._feiertage = new anywheresoftware.b4a.objects.collections.List();
_show_header_sub_field = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._tmpname = "";
mostCurrent._tmpdatumtag = "01";
mostCurrent._tmpdatummonat = "";
mostCurrent._tmpstart = "00:00";
mostCurrent._tmpende = "00:00";
mostCurrent._tmpzuschlag = "100";
_mytop = 0;
mostCurrent._lsttage = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstmonate = new anywheresoftware.b4a.objects.collections.List();
return "";
}

public static String  _initvar() throws Exception{
// The shared layout settings are initialized lazily; any method that reads _global._layout first
// makes sure it is ready.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._feiertage = mostCurrent._global._mysql._getlistefeiertage();
_color_font = mostCurrent._global._color.Menu_Schrift;
_schriftgröße = (int) (mostCurrent._global._layout.FontSizeLowerNormal);
// The field height is 6% of the screen height scaled by TabletRatio, a number stored as a string.
// For example, 1000 px with ratio "1.0" gives 60 px.
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heightbuttons = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// Button and shadow gradients all use a 5 px corner radius. The button gradients run top to bottom
// and the shadow gradients run left to right.
mostCurrent._gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),mostCurrent._global._colsbuttons);
mostCurrent._gdbutton.setCornerRadius((float) (5));
mostCurrent._gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
mostCurrent._gdshadow.setCornerRadius((float) (5));
mostCurrent._gdbutton_small.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),mostCurrent._global._colsbuttons);
mostCurrent._gdbutton_small.setCornerRadius((float) (5));
mostCurrent._gdshadow_small.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
mostCurrent._gdshadow_small.setCornerRadius((float) (5));
return "";
}

/**
 * Finds the first entry whose name equals _name_vorlage and copies it into the _tmp fields. When
 * nothing matches, the defaults from _globals stay in place. _lstmonate must be filled before this
 * runs.
 */
public static String  _loadfeiertag() throws Exception{
clssql._strufeiertage _tmpitem = null;
String[] _stremp = null;
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._feiertage.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_tmpitem = (clssql._strufeiertage)(mostCurrent._feiertage.Get(_i));
if ((_tmpitem.Name).equals(_name_vorlage)) { 
// Datum is stored as "dd.mm"
_stremp = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_tmpitem.Datum);
mostCurrent._tmpname = _tmpitem.Name;
mostCurrent._tmpstart = _tmpitem.AbUhrzeit;
mostCurrent._tmpende = _tmpitem.BisUhrzeit;
mostCurrent._tmpzuschlag = _tmpitem.Zuschlag;
// Parsing as a number accepts "3" as well as "03"; _format then gives "03".
mostCurrent._tmpdatumtag = _format((int) (Double.parseDouble(_stremp[(int) (0)])));
// A month number is turned into the month name at index month minus 1. For example, "03.10" gives
// day "03" and the tenth entry of _lstmonate.
mostCurrent._tmpdatummonat = BA.ObjectToString(mostCurrent._lstmonate.Get((int) (Double.parseDouble(_stremp[(int) (1)])-1)));
if (true) break;
 };
 }
};
return "";
}

public static String  _loadstrings() throws Exception{
// Resets the language first so that each lookup below uses the current language. Each text is
// fetched by section and key.
mostCurrent._global._resetlanguage(mostCurrent.activityBA);
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_TITEL");
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_NAME");
mostCurrent._text_datum = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_DATUM");
mostCurrent._text_start = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_BEGINN");
mostCurrent._text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_ENDE");
mostCurrent._text_zuschlag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_ZUSCHLAG");
mostCurrent._text_zuschlag_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_ZUSCHLAG_EXPLAIN");
mostCurrent._text_monat = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_MONAT");
mostCurrent._text_tag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_TAG");
mostCurrent._text_uhrzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_UHRZEIT");
mostCurrent._text_name_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_NAME_WÄHLEN");
mostCurrent._text_name_doppelt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertageEdit","TEXT_NAME_DOPPELT");
// The "$" error, the name prompt and the generic error and month texts are taken from other
// sections and shared with other screens.
mostCurrent._text_fehler_dollar = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_DOLLAR");
mostCurrent._text_msg_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_MSG_NAME");
mostCurrent._text_fehler = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FEHLER");
mostCurrent._text_monate = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_MONATE");
return "";
}

/**
 * Builds the fixed frame of the screen: top panel, dark overlay, background and scroll view. It
 * then fills the day and month lists, decides between new and edit mode, and calls _paintui.
 */
public static String  _paint() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Configures the top panel with the title and four flags; it is sized by percentages of the
// screen.
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
// translucent dark panel below the top panel
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// A new entry starts with OK disabled; _txtname_changed enables it once a name is typed. An
// existing entry can be saved right away.
if ((_name_vorlage).equals("")) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
// The scroll view starts below the top panel and takes the remaining activity height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._myscroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._pantop._getheight()));
mostCurrent._lsttage = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lsttage.Initialize();
{
final int step23 = 1;
final int limit23 = (int) (31);
_i = (int) (1) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
mostCurrent._lsttage.Add((Object)(_format(_i)));
 }
};
// The month list comes from splitting the translated text on "-", so the order of names in that
// text sets the stored month numbers.
mostCurrent._lstmonate = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._text_monate));
// The month list must exist before _loadfeiertag, which looks month names up in it by index.
if ((_name_vorlage).equals("")) { 
_newentry = anywheresoftware.b4a.keywords.Common.True;
 }else {
_loadfeiertag();
 };
_paintui();
return "";
}

/**
 * Lays the form out top to bottom on the scroll panel, using _mytop as a running cursor. The
 * sections are name, date, and, unless alarm-only mode is on, time and surcharge. Each header is
 * stretched to wrap its fields when _show_header_sub_field is set.
 */
public static String  _paintui() throws Exception{
velveto.shiftplanner.Trail.clsinterface _headername = null;
velveto.shiftplanner.Trail.clsinterface _headerdate = null;
velveto.shiftplanner.Trail.clsinterface _headertime = null;
velveto.shiftplanner.Trail.clsinterface _headerzuschlag = null;
velveto.shiftplanner.Trail.clsinterface _labeltag = null;
velveto.shiftplanner.Trail.clsinterface _labelmonat = null;
velveto.shiftplanner.Trail.clsinterface _labelzuschlag = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstart_as_label = null;
anywheresoftware.b4a.objects.LabelWrapper _lblende = null;
int _mygap = 0;
int _margin = 0;
int _fieldwidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _scwidth = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _strcanvas = null;
int _tmpheight = 0;
String _tmp = "";
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// Removes earlier views so that a repeated call rebuilds the form instead of stacking a second
// copy.
mostCurrent._myscroll.getPanel().RemoveAllViews();
_headername = new velveto.shiftplanner.Trail.clsinterface();
_headername._initialize(mostCurrent.activityBA,"","");
_headerdate = new velveto.shiftplanner.Trail.clsinterface();
_headerdate._initialize(mostCurrent.activityBA,"","");
_headertime = new velveto.shiftplanner.Trail.clsinterface();
_headertime._initialize(mostCurrent.activityBA,"","");
_headerzuschlag = new velveto.shiftplanner.Trail.clsinterface();
_headerzuschlag._initialize(mostCurrent.activityBA,"","");
_labeltag = new velveto.shiftplanner.Trail.clsinterface();
_labelmonat = new velveto.shiftplanner.Trail.clsinterface();
_labelzuschlag = new velveto.shiftplanner.Trail.clsinterface();
_labeltag._initialize(mostCurrent.activityBA,"","");
_labelmonat._initialize(mostCurrent.activityBA,"","");
_labelzuschlag._initialize(mostCurrent.activityBA,"","");
_lblstart_as_label = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstart_as_label.Initialize(mostCurrent.activityBA,"");
_lblende = new anywheresoftware.b4a.objects.LabelWrapper();
// The vertical gap is 3% of the screen height times TabletRatio. Headers are followed by half a
// gap and fields by a full gap.
_mygap = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_margin = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_fieldwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA);
// small helper panel whose canvas is used to measure label texts
_scwidth = new anywheresoftware.b4a.objects.PanelWrapper();
_scwidth.Initialize(mostCurrent.activityBA,"");
_add(_scwidth.getObject(),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_strcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_strcanvas.Initialize((android.view.View)(_scwidth.getObject()));
_add(_headername._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_headername._settextsize((int) (mostCurrent._global._layout.FontSizeSmall));
_headername._setvalue(mostCurrent._text_name);
// The next row starts below the header plus half a gap; for example, top 0, height 50 and gap 30
// give 65.
_mytop = (int) (_headername._gettop()+_headername._getheight()+_mygap/(double)2);
mostCurrent._txtname._initialize(mostCurrent.activityBA,"oFeiertageEdit","txtName");
_add(mostCurrent._txtname._createvaluefield().getObject(),_margin,_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_margin*2),_heighttext);
mostCurrent._txtname._setdialogtext(mostCurrent._text_msg_name);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(mostCurrent._tmpname);
// an existing entry keeps its name
if (mostCurrent._tmpname.equals("") == false) { 
mostCurrent._txtname._setenabled(anywheresoftware.b4a.keywords.Common.False);
 };
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_mygap);
_tmpheight = 0;
_tmpheight = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight());
if (_show_header_sub_field) { 
// Extends the name header down to 1% of the height below the name field, so the header frames its
// field.
_headername._setheight((int) (_tmpheight-_headername._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
_add(_headerdate._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_headerdate._settextsize((int) (mostCurrent._global._layout.FontSizeSmall));
_headerdate._setvalue(mostCurrent._text_datum);
_mytop = (int) (_headerdate._gettop()+_headerdate._getheight()+_mygap/(double)2);
mostCurrent._txtmonat._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add(mostCurrent._txtmonat._createdropdownmenu().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_heighttext);
// The month dropdown preselects the first month for a new entry, or the loaded month name when one
// was read.
_tmp = BA.ObjectToString(mostCurrent._lstmonate.Get((int) (0)));
if (mostCurrent._tmpdatummonat.equals("") == false) { 
_tmp = mostCurrent._tmpdatummonat;};
mostCurrent._txtmonat._initdropdownmenu(mostCurrent._myscroll,mostCurrent._lstmonate,_tmp,"");
_add(_labelmonat._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_labelmonat._setlabelobject(mostCurrent._txtmonat);
_labelmonat._settext(mostCurrent._text_monat);
_mytop = (int) (_labelmonat._gettop()+_labelmonat._getheight()+_mygap);
mostCurrent._txttag._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add(mostCurrent._txttag._createdropdownmenu().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),_heighttext);
mostCurrent._txttag._setunit(".");
// The day dropdown offers "01" to "31" with "." as its unit suffix, preselecting _tmpdatumtag.
mostCurrent._txttag._initdropdownmenu(mostCurrent._myscroll,mostCurrent._lsttage,mostCurrent._tmpdatumtag,".");
_mytop = (int) (mostCurrent._txttag._gettop()+mostCurrent._txttag._getheight()+_mygap);
_add(_labeltag._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_labeltag._setlabelobject(mostCurrent._txttag);
_labeltag._settext(mostCurrent._text_tag);
_mytop = (int) (_labeltag._gettop()+_labeltag._getheight()+_mygap);
_tmpheight = (int) (_labeltag._gettop()+_labeltag._getheight());
if (_show_header_sub_field) { 
_headerdate._setheight((int) (_tmpheight-_headerdate._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
// time and surcharge fields are only shown outside the alarm-only mode
if (mostCurrent._global._shiftalarm_only==anywheresoftware.b4a.keywords.Common.False) { 
_add(_headertime._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headertime._settextsize((int) (mostCurrent._global._layout.FontSizeSmall));
_headertime._setvalue(mostCurrent._text_uhrzeit);
_mytop = (int) (_headertime._gettop()+_headertime._getheight()+_mygap/(double)2);
_lblstart_as_label.Initialize(mostCurrent.activityBA,"");
// The start label is first placed at the left of the row; its height is set to the measured height
// of its text before the field is placed under it.
_add((android.view.View)(_lblstart_as_label.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblstart_as_label.setTextSize((float) (_schriftgröße));
_lblstart_as_label.setText(BA.ObjectToCharSequence(mostCurrent._text_start));
_lblstart_as_label.setTextColor(_color_font);
_lblstart_as_label.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblstart_as_label.getObject()),BA.ObjectToCharSequence(_lblstart_as_label.getText())));
mostCurrent._butstart._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._butstart._createvaluefield().getObject(),_lblstart_as_label.getLeft(),(int) (_lblstart_as_label.getTop()+_lblstart_as_label.getHeight()),_fieldwidth,_heightbuttons);
mostCurrent._butstart._setmode(mostCurrent._butstart._mode_time);
mostCurrent._butstart._setvalue(mostCurrent._tmpstart);
// center the label above its field
_lblstart_as_label.setWidth((int) (_strcanvas.MeasureStringWidth(_lblstart_as_label.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblstart_as_label.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// Moves the label right by half the field width minus half the label width. For example, a 450 px
// field and a 100 px label move it 175 px.
_lblstart_as_label.setLeft((int) (_lblstart_as_label.getLeft()+(_fieldwidth/(double)2-_lblstart_as_label.getWidth()/(double)2)));
mostCurrent._butende._initialize(mostCurrent.activityBA,"","");
// The end field sits 5% of the width plus one field width from the left, on the same row as the
// start field.
_add(mostCurrent._butende._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+_fieldwidth),mostCurrent._butstart._gettop(),_fieldwidth,_heightbuttons);
mostCurrent._butende._setmode(mostCurrent._butende._mode_time);
mostCurrent._butende._setvalue(mostCurrent._tmpende);
_lblende.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lblende.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_lblstart_as_label.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblende.setTextSize((float) (_schriftgröße));
_lblende.setText(BA.ObjectToCharSequence(mostCurrent._text_ende));
_lblende.setTextColor(_color_font);
_lblende.setWidth((int) (_strcanvas.MeasureStringWidth(_lblende.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblende.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// The end label is centered over the end field in the same way, measured from that field's left
// edge.
_lblende.setLeft((int) ((_fieldwidth/(double)2-_lblende.getWidth()/(double)2)+mostCurrent._butende._getleft()));
_mytop = (int) (mostCurrent._butende._gettop()+mostCurrent._butende._getheight()+_mygap);
if (_show_header_sub_field) { 
_headertime._setheight((int) (mostCurrent._butende._gettop()-_headertime._gettop()+mostCurrent._butende._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
_add(_headerzuschlag._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_headerzuschlag._settextsize((int) (mostCurrent._global._layout.FontSizeSmall));
_headerzuschlag._setvalue(mostCurrent._text_zuschlag);
_mytop = (int) (_headerzuschlag._gettop()+_headerzuschlag._getheight()+_mygap/(double)2);
mostCurrent._txtzuschlag._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add(mostCurrent._txtzuschlag._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),_heighttext);
// Percent mode for the surcharge field, preset to "100" for a new entry.
mostCurrent._txtzuschlag._setmode(mostCurrent._txtzuschlag._mode_percent);
mostCurrent._txtzuschlag._setvalue(mostCurrent._tmpzuschlag);
_mytop = (int) (mostCurrent._txtzuschlag._gettop()+mostCurrent._txtzuschlag._getheight()+_mygap);
_add(_labelzuschlag._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_labelzuschlag._setlabelobject(mostCurrent._txtzuschlag);
_labelzuschlag._settext(mostCurrent._text_zuschlag_explain);
_tmpheight = (int) (_labelzuschlag._gettop()+_labelzuschlag._getheight());
if (_show_header_sub_field) { 
_headerzuschlag._setheight((int) (_tmpheight-_headerzuschlag._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
 };
// Drops the measuring canvas once all labels have been sized.
_strcanvas = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
// The scroll panel height is the final cursor value, so the scroll range covers every section that
// was added.
mostCurrent._myscroll.getPanel().setHeight(_mytop);
return "";
}

/**
 * Runs once per process, so the edit target starts empty until it is set.
 */
public static String  _process_globals() throws Exception{
_name_vorlage = "";
return "";
}

public static String  _savefeiertag() throws Exception{
int _i = 0;
int _found = 0;
clssql._strufeiertage _tmpitem = null;
// Flags main for a refresh before validation, so the flag is set even when the save is rejected.
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
// index of the last entry with the entered name, -1 if none
_found = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._feiertage.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((((clssql._strufeiertage)(mostCurrent._feiertage.Get(_i))).Name).equals(mostCurrent._txtname._gettext())) { 
_found = _i;
 }
;
 }
};
// Further checks run only when _global._checkname returns true for the entered name. A rejected
// name leaves the form open.
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.True) { 
// A new entry may not reuse an existing name. Both this case and an empty name disable OK until
// the name is edited again.
if (_newentry && _found>-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._text_name_doppelt),BA.ObjectToCharSequence(mostCurrent._text_fehler),mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._txtname._gettext().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._text_name_wählen),BA.ObjectToCharSequence(mostCurrent._text_fehler),mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._txtname._gettext().contains("$")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._text_fehler_dollar),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
_tmpitem = new clssql._strufeiertage();
_tmpitem.Initialize();
// Builds the "dd.mm" date. For example, day "03" and the tenth month name give "03" plus "." plus
// _format(10), which is "03.10".
_tmpitem.Datum = _format((int) (Double.parseDouble(mostCurrent._txttag._gettext())))+"."+_format((int) (mostCurrent._lstmonate.IndexOf((Object)(mostCurrent._txtmonat._gettext()))+1));
_tmpitem.Name = mostCurrent._txtname._gettext();
if (mostCurrent._global._shiftalarm_only==anywheresoftware.b4a.keywords.Common.False) { 
// Spaces are removed from the displayed times before they are stored.
_tmpitem.AbUhrzeit = mostCurrent._butstart._gettext().replace(" ","");
_tmpitem.BisUhrzeit = mostCurrent._butende._gettext().replace(" ","");
_tmpitem.Zuschlag = mostCurrent._txtzuschlag._gettext();
 }else {
// neutral values when times are not used
_tmpitem.AbUhrzeit = "00:00";
_tmpitem.BisUhrzeit = "00:00";
_tmpitem.Zuschlag = "0";
 };
// New entries are appended. Edited entries replace the one at _found, which matches because the
// name field is locked in edit mode.
if (_newentry) { 
mostCurrent._feiertage.Add((Object)(_tmpitem));
 }else {
mostCurrent._feiertage.Set(_found,(Object)(_tmpitem));
 };
// The whole list is saved, the overview is flagged to refresh, and the form closes; this happens
// only when every check passed.
mostCurrent._global._mysql._setlistefeiertage(mostCurrent._feiertage);
mostCurrent._ofeiertage._do_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 };
 };
return "";
}

/**
 * Enables OK once the name holds text. Clearing the name does not disable it again, so an empty
 * name is caught in _savefeiertag instead.
 */
public static String  _txtname_changed() throws Exception{
if (mostCurrent._txtname._gettext().equals("") == false) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
}
