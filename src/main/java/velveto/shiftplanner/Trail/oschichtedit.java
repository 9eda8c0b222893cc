/*
 * An Android activity screen for creating or editing one shift: its name, color, one or more
 * blocks of start, end and pause times, and the Urlaub, Zeitkonto, Überstunden and hide
 * checkboxes. The caller sets the static _schichtname before starting it. _activity_create then
 * runs _initializeme, _preparenew to load or seed the working state, and _paint, which builds the
 * fixed frame and calls _paintuinew. _paintuinew rebuilds the whole scroll content from the static
 * fields and mostCurrent._lstzeiten every time a checkbox, pause button or add/delete button
 * changes that state. Field edits flow back into _lstzeiten through _timechanged_changed and
 * _pausechanged_changed_sender, and _butok_click validates the name, carries a rename through
 * settings, alarms and hidden names, then calls _saveall to write everything through global._mysql
 * and close the screen.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Almost all screen state lives in static fields or in fields reached through mostCurrent, so the
 * static event methods below only work while mostCurrent points at the live instance; onPause sets
 * it to null and onCreate and onResume set it again.
 */
public class oschichtedit extends Activity implements B4AActivity{
	/**
	 * The single live instance; WaitForLayout and ResumeMessage compare against it so that stale
	 * callbacks from a replaced or paused instance do nothing.
	 */
	public static oschichtedit mostCurrent;
	/**
	 * Reset to false on every onCreate and set to true by WaitForLayout once the layout has a real
	 * width, so afterFirstLayout runs exactly once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; onCreate uses it to
	 * decide whether a process-wide BA must be built, and the value is passed to _activity_create
	 * before being cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only when isFirst is true and kept for every later
	 * instance of this activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so two copies of this screen never stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Reset to false by _process_globals and again at the end of _saveall; while true, _saveall
     * skips starting the oxinfo activity after a new shift is created.
     */
    public static boolean _no_edit = false;
    /**
     * Input set by the caller before the screen starts: the text of -101 or an empty string
     * selects a new entry in _preparenew, any other value names the stored shift to load. _globals
     * does not reset it, so it survives each new creation; cancel, back key and _butok_click clear
     * it.
     */
    public static String _schichtname = "";
public static String _actname = "";
/**
 * Working color as an ARGB int; 0 means unset, which _paintuinew replaces with a random RGB color
 * and _saveall with green.
 */
public static int _tmpcolorschicht = 0;
public static int _color_font = 0;
public static String _text_titel = "";
public static String _text_name = "";
public static String _text_arbeitsbegin = "";
public static String _text_ok = "";
public static String _text_cancel = "";
public static String _text_farbe_wählen = "";
public static String _text_schichtende = "";
public static String _text_pause = "";
public static String _text_urlaub = "";
public static String _text_leerschicht = "";
public static String _text_existiert_schon = "";
public static String _text_fehler = "";
public static String _text_zeitkonto = "";
public static String _text_uberstunden = "";
public static String _text_fehler_dollar = "";
public static String _text_zeiten = "";
public static String _text_pause_start = "";
public static String _text_pause_ende = "";
public static String _text_schichtzeiten = "";
public static String _text_schichtname_eingeben = "";
public static String _text_keinepause = "";
public static String _text_hide = "";
public static String _text_name_geändert = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_fehler_schicht_änderung = "";
public static String _text_schichtname_unzulässig = "";
public static int _schriftgröße = 0;
public static int _heighttext = 0;
public static int _heightbuttons = 0;
public static int _heightpause = 0;
public static int _widthpause = 0;
public static int _buttonwidth = 0;
public static boolean _show_header_sub_field = false;
/**
 * Two colors for the left-to-right gradient strip drawn under each time block title in
 * _createzeitenitem.
 */
public static int[] _colstextfield = null;
/**
 * Small vertical gap (1% of height times TabletRatio) used between rows; set by _initvar, 0 before
 * it runs.
 */
public static int _ydelta = 0;
/**
 * Larger vertical gap (2% of height times TabletRatio) added after each time block and used to
 * size the times header.
 */
public static int _delta = 0;
/**
 * True when the screen creates a shift instead of editing one; it disables OK at start, blocks
 * duplicate names in _butok_click and selects create instead of edit in _saveall.
 */
public static boolean _newentry = false;
/**
 * Name of the shift as loaded; _butok_click compares it with _newschichtname to detect a rename,
 * and once a rename has been applied it takes the new name.
 */
public static String _tmpschichtname = "";
public static boolean _tmpurlaub = false;
public static boolean _tmpzeitkonto = false;
public static boolean _tmpuberstunden = false;
/**
 * True when the shift has no working times; the times section then hides the pause controls and
 * _saveall stores one all-zero block.
 */
public static boolean _isleerschicht = false;
public static boolean _tmpiskeinepause = false;
/**
 * Current text of the name field, kept up to date by _returntxtname_changed so that a repaint,
 * which rebuilds the field, shows what the user typed.
 */
public static String _newschichtname = "";
public static boolean _showall = false;
public static String _name_normalschicht = "";
/**
 * Running y coordinate inside the scroll panel; every builder places its views at _mytop and then
 * moves it below them, so builders must run in layout order.
 */
public static int _mytop = 0;
/**
 * Controls whether each time block gets a plus or delete button; _preparenew turns it off for the
 * -101 case.
 */
public static boolean _showaddbuttons = false;
/**
 * Copied from global._new_pause_mode; false gives one minutes field per block, true gives a list
 * of start-end pause rows per block.
 */
public static boolean _pausemodefull = false;
/**
 * Set when the stored name converts to a different name, so the rename in _butok_click proceeds
 * without the confirmation dialog.
 */
public static boolean _dont_ask_for_rename = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public velveto.shiftplanner.Trail.global._strucswipe _swipe = null;
public velveto.shiftplanner.Trail.clssql._struzeitkonto _zeitkonto = null;
public velveto.shiftplanner.Trail.clssql._struurlaub _urlaub = null;
public velveto.shiftplanner.Trail.clsinterface _txtname = null;
public velveto.shiftplanner.Trail.clsinterface _butanfang = null;
public velveto.shiftplanner.Trail.clsinterface _butende = null;
public velveto.shiftplanner.Trail.clsinterface _butpause = null;
public velveto.shiftplanner.Trail.clsinterface _chkleer = null;
public velveto.shiftplanner.Trail.clsinterface _chkshowsetting = null;
public velveto.shiftplanner.Trail.clsinterface _chkurlaub = null;
public velveto.shiftplanner.Trail.clsinterface _chkzeitkonto = null;
public velveto.shiftplanner.Trail.clsinterface _chkuberstunden = null;
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scolor = null;
public velveto.shiftplanner.Trail.clsinterface _chkkeinepause = null;
public velveto.shiftplanner.Trail.clsinterface _chkhide = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbeginn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblende = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpause = null;
/**
 * Working copy of the shift's time blocks; it is the source for every repaint and the data written
 * by _saveall, and the field lists below are indexed in the same order.
 */
public velveto.shiftplanner.Trail.clssql._struschichtzeiten _lstzeiten = null;
/**
 * Plus/delete buttons added by _createzeitenitem; its size also numbers the block titles.
 */
public anywheresoftware.b4a.objects.collections.List _lstactbuttons = null;
/**
 * Begin-time fields, one per block in _lstzeiten order; _timechanged_changed reads them by block
 * index.
 */
public anywheresoftware.b4a.objects.collections.List _lstbeginn = null;
/**
 * End-time fields, one per block, read by _timechanged_changed at the same index as _lstbeginn.
 */
public anywheresoftware.b4a.objects.collections.List _lstende = null;
/**
 * Pause-minute fields, one per block in the compact pause mode only.
 */
public anywheresoftware.b4a.objects.collections.List _lstpause = null;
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
 * Looks up the application's main class by package name and calls its static
 * initializeProcessGlobals through reflection; any failure, including a missing class or method,
 * is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

 @Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
    		// Only the first creation builds the process-wide BA and registers this class's
    		// methods with loadHtSubs, so raiseEvent can later find handlers such as
    		// _activity_create by event name.
    		processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oschichtedit");
    		processBA.loadHtSubs(this.getClass());
    	    BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			// A paused instance still referenced by previousOne is finished here unless it is this
			// same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oschichtedit).");
				p.finish();
			}
		}
        // The title feature must be requested before setContentView below, otherwise Android
        // rejects the request.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the link to the old activity BA until afterFirstLayout installs the one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size until Android lays it out, so WaitForLayout polls every 5 ms and
        // only then starts the create and resume events.
        WaitForLayout wfl = new WaitForLayout();
        BA.handler.postDelayed(wfl, 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            // A width of 0 means the first layout pass has not happened yet; the runnable posts
            // itself again and returns.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured size so percentage-based positions computed
			// later use a fixed frame.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; then it
        // raises no events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oschichtedit");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.oschichtedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the per-screen globals, and both before activity_create, so
        // _activity_create sees freshly reset fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oschichtedit) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with the old isFirst value, then clears it so later instances are
        // treated as recreations.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is only raised if this instance is still current after the create handler has
		// run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oschichtedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so it is rebuilt
        // from menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items before the menu exists; the list is created on first use and read by
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items marked
				        // addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches the lowercased handler names
			// registered by loadHtSubs.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a matching handler exists, so screens without one pay no dispatch cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the event "<name>_click" with the item title as sender and always
	 * reports the click as consumed.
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
    public static Class<?> getObject() {
		return oschichtedit.class;
	}
    /**
     * Cached results of subExists; null means the lookup has not been made yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is posted to the handler and reported as handled at
			// once; the keypress handler then runs on the next message loop pass.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress means the key was consumed; false with the
		 * back key finishes the activity; any other false result returns false so onKeyDown falls
		 * through to super. With _activity_keypress below always returning false, back always
		 * finishes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same consume rule as runDirectly: a null or true result from activity_keyup swallows
			// the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran; there is then nothing to pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oschichtedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is paused but not finishing is remembered, so the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override 
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // activityBA is null while the first layout is still pending; in that case
        // afterFirstLayout raises resume itself and no message is posted.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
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
			// Ignores the message when the screen was paused again or replaced before the post
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (oschichtedit) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Passes results of activities started through processBA back to it so it can route them
		// to the waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and resets all per-screen fields for this
		// creation.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * The global layout values must exist before _initvar and the paint methods read sizes and
 * TabletRatio; then _initializeme loads sizes, strings and settings that _preparenew needs, and
 * _paint builds the screen from the prepared state.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initializeme();
_preparenew();
_paint();
return "";
}
/**
 * Clears the caller's shift name and returns false, which through HandleKeyDelayed.runDirectly
 * makes the back key finish the screen while other keys go to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
_schichtname = "";
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Hides the soft keyboard whenever the screen resumes.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.IME _m = null;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_m = new anywheresoftware.b4a.objects.IME();
_m.Initialize("");
_m.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Closes the screen on a leftward swipe longer than half the width. Example: width 1080 gives
 * offset 540; a down at x=900 followed by a move to x=300 gives 900-300=600 > 540, so the activity
 * finishes. A move without a recorded down is ignored, and an up clears the stored start.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
boolean _reset = false;
int _offset = 0;
_reset = false;
_offset = 0;
_offset = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_action,android.view.MotionEvent.ACTION_DOWN,android.view.MotionEvent.ACTION_UP,android.view.MotionEvent.ACTION_MOVE)) {
case 0: {
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break; }
case 1: {
_reset = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 2: {
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
if (mostCurrent._swipe.StartX-_x>_offset) { 
mostCurrent._activity.Finish();
return "";
 };
 break; }
}
;
if (_reset) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
/**
 * Every view of the editable content goes into the scroll view's inner panel through here, which
 * is why one RemoveAllViews in _paintuinew clears the whole form.
 */
public static String  _add(Object _panel,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._myscroll.getPanel().AddView((android.view.View)(_panel),_left,_top,_width,_height);
return "";
}
/**
 * The plus button of block 0 carries tag 0 and appends a copy of block 0's start, end and pause
 * with Minuten "0"; every other button's tag is its block index and removes that block, e.g. tag 2
 * removes the third block. The form is then rebuilt from _lstzeiten.
 */
public static String  _butaction_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _clizeitendechange = null;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _zeit = null;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _tmpzeit = null;
_clizeitendechange = new anywheresoftware.b4a.objects.ButtonWrapper();
_clizeitendechange.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag was stored as an Integer, so equals against the boxed 0 distinguishes the plus button
// from delete buttons.
if ((_clizeitendechange.getTag()).equals((Object)(0))) { 
_zeit = new velveto.shiftplanner.Trail.clssql._struschichtzeititem();
_zeit.Initialize();
_tmpzeit = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get((int) (0)));
_zeit.Startzeit = _tmpzeit.Startzeit;
_zeit.Endezeit = _tmpzeit.Endezeit;
_zeit.Pausezeit = _tmpzeit.Pausezeit;
_zeit.Minuten = "0";
mostCurrent._lstzeiten.lstZeiten.Add((Object)(_zeit));
 }else {
mostCurrent._lstzeiten.lstZeiten.RemoveAt((int) (BA.ObjectToNumber(_clizeitendechange.getTag())));
 };
_paintuinew();
return "";
}
public static String  _butcancel_click() throws Exception{
_schichtname = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * Checks run in this order: an already existing name for a new entry, the global name check, the
 * literal "-$-" or an empty name, then any "$" in the name; each failure shows a message or resets
 * OK and returns without saving. Only when all pass does the method handle a rename, save and
 * finish.
 */
public static String  _butok_click() throws Exception{
velveto.shiftplanner.Trail.clssql._struappsettings _appsetting = null;
int _id = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lstschichten = null;
velveto.shiftplanner.Trail.clsalarm _mysalarm = null;
anywheresoftware.b4a.objects.collections.List _lstalarms = null;
velveto.shiftplanner.Trail.clsalarm._strualarm _myalarm = null;
int _msg = 0;
if (mostCurrent._global._schichtexistsname(mostCurrent.activityBA,mostCurrent._txtname._gettext())==anywheresoftware.b4a.keywords.Common.True && _newentry==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(_text_existiert_schon,_text_fehler,mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pantop._toppanel_okbuttonreset();
 }else if(mostCurrent._txtname._gettext().equals("-$-") || mostCurrent._txtname._gettext().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(_text_schichtname_unzulässig,_text_fehler,mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._txtname._gettext().contains("$")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(_text_fehler_dollar,"",mostCurrent.activityBA);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);
// A rename is handled only for an existing shift whose typed name differs from the loaded name.
if ((_tmpschichtname).equals(_newschichtname) == false && _newentry == false) { 
_id = 0;
_msg = 0;
if (_dont_ask_for_rename==anywheresoftware.b4a.keywords.Common.False) { 
// Msgbox2 blocks until the user answers; when renaming is pre-approved the answer is taken as
// positive without a dialog.
_msg = anywheresoftware.b4a.keywords.Common.Msgbox2(_text_name_geändert,"",_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_msg = anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
 };
// renaming declined: restore the old name and stay on the screen
if (_msg!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _dont_ask_for_rename==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtname._settext(_tmpschichtname);
return "";
 };
// The old name is removed from the Zeitkonto and Überstunden lists of this settings object;
// _saveall later adds the new name to them again according to the checkboxes.
_appsetting = mostCurrent._global._mysql._getappsettings();
mostCurrent._global._mysql._renameschichtzeiten(_tmpschichtname,_newschichtname);
mostCurrent._lstzeiten.Name = _newschichtname;
_lst = _appsetting.SchichtenZeitkonto;
_id = _lst.IndexOf((Object)(_tmpschichtname));
if (_id>-1) { 
_lst.RemoveAt(_id);};
_lst = _appsetting.SchichtenUberstunden;
_id = _lst.IndexOf((Object)(_tmpschichtname));
if (_id>-1) { 
_lst.RemoveAt(_id);};
// Element 0 of the stored shift list is dropped before the old name is searched, and the list is
// written back without it by _setschichten below.
_lstschichten = mostCurrent._global._mysql._getschichten();
_lstschichten.RemoveAt((int) (0));
_id = _lstschichten.IndexOf((Object)(_tmpschichtname));
// The rename is carried through only if the old name is in the shift list; the list, the order
// list, the hidden names, the normal work name and any alarm of that type are all moved to the new
// name.
if (_id>-1) { 
_schichtname = mostCurrent._txtname._gettext();
_lstschichten.Set(_id,(Object)(_schichtname));
_lst = _appsetting.ReihenfolgeSchichten;
_id = _lst.IndexOf((Object)(_tmpschichtname));
_lst.Set(_id,(Object)(_schichtname));
_appsetting.ReihenfolgeSchichten = _lst;
mostCurrent._global._mysql._setappsettings(_appsetting);
mostCurrent._global._mysql._removehidename(_tmpschichtname);
if (mostCurrent._chkhide._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addhidename(_schichtname);};
// Settings are read again after the save above so the normal work name change is applied to the
// stored copy, which is saved again further down.
_appsetting = mostCurrent._global._mysql._getappsettings();
if ((_tmpschichtname).equals(_appsetting.NormArbeitsName)) { 
_appsetting.NormArbeitsName = _schichtname;};
_mysalarm = new velveto.shiftplanner.Trail.clsalarm();
_mysalarm._initialize(processBA);
_lstalarms = _mysalarm._gettypealarmnames();
// The alarm is saved under the new name before the entry under the old name is deleted.
if (_lstalarms.IndexOf((Object)(_tmpschichtname))>-1) { 
_myalarm = _mysalarm._gettypealarm(_tmpschichtname);
_myalarm.Name = _schichtname;
_mysalarm._savetypalarm(_myalarm);
_mysalarm._deltypealarm(_tmpschichtname);
 };
mostCurrent._global._mysql._setappsettings(_appsetting);
// From here on _tmpschichtname holds the new name.
_tmpschichtname = _schichtname;
mostCurrent._global._mysql._setschichten(_lstschichten);
mostCurrent._global._refreshfromdb(mostCurrent.activityBA);
 }else {
// When the old name is not found only this message is shown; the code after this block still
// clears the name, saves and finishes.
anywheresoftware.b4a.keywords.Common.Msgbox(_text_fehler_schicht_änderung,"",mostCurrent.activityBA);
 };
 };
// _schichtname is cleared before saving, so for a new entry _saveall first sets _lstzeiten.Name to
// empty and then falls back to the typed name.
_schichtname = "";
_saveall();
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Writes the hidden state to the database at once under the current typed name, without waiting
 * for OK.
 */
public static String  _chkhide_changed(velveto.shiftplanner.Trail.clsinterface _mycheck) throws Exception{
if (_mycheck._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addhidename(_newschichtname);
 }else {
mostCurrent._global._mysql._removehidename(_newschichtname);
 };
return "";
}
/**
 * Stores the new state and repaints so the pause controls of every block appear or disappear.
 */
public static String  _chkkeinepause_changed(velveto.shiftplanner.Trail.clsinterface _mycheck) throws Exception{
_tmpiskeinepause = _mycheck._getchecked();
_paintuinew();
return "";
}
/**
 * Stores the new state and repaints so the time blocks are shown or collapsed.
 */
public static String  _chkleer_changed(velveto.shiftplanner.Trail.clsinterface _mycheck) throws Exception{
_isleerschicht = _mycheck._getchecked();
_paintuinew();
return "";
}
/**
 * Writes the Urlaub flag to the database at once under the loaded name; _saveall sets it again
 * under the typed name from the checkbox state.
 */
public static String  _chkurlaub_changed(velveto.shiftplanner.Trail.clsinterface _mycheck) throws Exception{
if (_mycheck._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addurlaubschicht(_tmpschichtname);
 }else {
mostCurrent._global._mysql._removeurlaubsschicht(_tmpschichtname);
 };
return "";
}
/**
 * Opens the color dialog seeded with the current color; only a positive answer changes
 * _tmpcolorschicht and the color button.
 */
public static String  _color_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd = null;
int _res = 0;
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_cd.setRGB(_tmpcolorschicht);
_res = _cd.Show(_text_farbe_wählen,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tmpcolorschicht = _cd.getRGB();
mostCurrent._scolor.setColor(_tmpcolorschicht);
 };
return "";
}
/**
 * Builds one row per pause for a block in the full pause mode. Pausezeit is a "§"-separated list
 * of "start-end" pairs, e.g. "12:00-12:30§15:00-15:15" gives two rows; each row has an action
 * button, a start field and an end field, each with a numbered label centered above it, and _mytop
 * moves below the row.
 */
public static String  _createpausenew(String _pausezeit,String _schichtzeitindex) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstt = null;
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper _butpauseaction = null;
velveto.shiftplanner.Trail.clsinterface _pause1 = null;
velveto.shiftplanner.Trail.clsinterface _pause2 = null;
anywheresoftware.b4a.objects.collections.List _temp = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpause = null;
_lstt = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\§",_pausezeit));
{
final int step16 = 1;
final int limit16 = (int) (_lstt.getSize()-1);
_i = (int) (0) ;
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16))  ) {
_butpauseaction = new anywheresoftware.b4a.objects.ButtonWrapper();
_butpauseaction.Initialize(mostCurrent.activityBA,"PauseEvent");
_pause1 = new velveto.shiftplanner.Trail.clsinterface();
_pause2 = new velveto.shiftplanner.Trail.clsinterface();
_temp = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_lstt.Get(_i))));
_lblpause = new anywheresoftware.b4a.objects.LabelWrapper();
// The first row's button shows the plus image and adds a pause; later rows show the delete image
// and remove their own pause, as decided in _pauseevent_click.
if (_i==0) { 
_add((_butpauseaction.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_butpauseaction.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_plus_yellow).getObject()));
 }else {
_add((_butpauseaction.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_butpauseaction.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
 };
// Tag "block|pause", e.g. "1|0", lets _pauseevent_click find the block in _lstzeiten and the pause
// within it.
_butpauseaction.setTag((Object)(_schichtzeitindex+"|"+BA.NumberToString(_i)));
_lblpause.Initialize(mostCurrent.activityBA,"");
_add((_lblpause.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblpause.setTextSize((float) (_schriftgröße));
_lblpause.setText(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+"."+_text_pause_start));
_lblpause.setTextColor(_color_font);
_lblpause.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblpause.getObject()),BA.ObjectToCharSequence(_lblpause.getText())));
_lblpause.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lblpause.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblpause.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_pause1._initialize(mostCurrent.activityBA,_actname,"PauseChanged");
// The start field sits right of the button and just below its label; the label is then centered
// over the field.
_add((_pause1._createvaluefield().getObject()),_butpauseaction.getLeft()+_butpauseaction.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_lblpause.getTop()+_lblpause.getHeight(),_widthpause,_heightpause);
_pause1._setmode(_pause1._mode_time);
// Tag "block|pause|start" tells _pausechanged_changed_sender which side of which pair to replace.
_pause1._tag = _schichtzeitindex+"|"+BA.NumberToString(_i)+"|"+"start";
_pause1._setvalue(BA.ObjectToString(_temp.Get((int) (0))));
_lblpause.setLeft((int) (_pause1._getleft()+(_pause1._getwidth()/(double)2)-(_lblpause.getWidth()/(double)2)));
_pause2._initialize(mostCurrent.activityBA,_actname,"PauseChanged");
_add((_pause2._createvaluefield().getObject()),_pause1._getleft()+_pause1._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_pause1._gettop(),_widthpause,_heightpause);
_pause2._setmode(_pause2._mode_time);
_pause2._tag = _schichtzeitindex+"|"+BA.NumberToString(_i)+"|"+"ende";
_pause2._setvalue(BA.ObjectToString(_temp.Get((int) (1))));
// Initialize on the same wrapper creates a new label for the end field; the start label already
// added stays in place.
_lblpause.Initialize(mostCurrent.activityBA,"");
_add((_lblpause.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblpause.setTextSize((float) (_schriftgröße));
_lblpause.setText(BA.ObjectToCharSequence(BA.NumberToString(_i+1)+"."+_text_pause_ende));
_lblpause.setTextColor(_color_font);
_lblpause.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblpause.getObject()),BA.ObjectToCharSequence(_lblpause.getText())));
_lblpause.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lblpause.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblpause.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_lblpause.setLeft((int) (_pause2._getleft()+(_pause2._getwidth()/(double)2)-(_lblpause.getWidth()/(double)2)));
// The button is centered vertically on the start field.
_butpauseaction.setTop((int) (_pause1._gettop()+(_pause1._getheight()/(double)2)-(_butpauseaction.getHeight()/(double)2)));
_mytop = _pause2._gettop()+_pause2._getheight()+_ydelta;
 }
};
return "";
}
/**
 * A variant of the times section with a fixed header text and without the no-pause checkbox or
 * pause-format conversion; like _createzeiten it resets the field lists and builds one item per
 * block.
 */
public static String  _createpausezeiten() throws Exception{
velveto.shiftplanner.Trail.clsinterface _labelsc = null;
int _i = 0;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _item = null;
_labelsc = new velveto.shiftplanner.Trail.clsinterface();
_labelsc._initialize(mostCurrent.activityBA,"","");
_add((_labelsc._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_labelsc._settextsize(mostCurrent._global._layout.FontSizeSmall);
_labelsc._setvalue("Schichtzeiten");
_mytop = _labelsc._gettop()+_labelsc._getheight()+_ydelta;
mostCurrent._chkleer._initialize(mostCurrent.activityBA,"oSchichtEdit","chkLeer");
_add((mostCurrent._chkleer._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._chkleer._settext(_text_leerschicht);
mostCurrent._chkleer._setchecked(_isleerschicht);
_mytop = mostCurrent._chkleer._gettop()+mostCurrent._chkleer._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._lstactbuttons.Initialize();
mostCurrent._lstbeginn.Initialize();
mostCurrent._lstende.Initialize();
mostCurrent._lstpause.Initialize();
_i = (int) (0);
{
final BA.IterableList group13 = mostCurrent._lstzeiten.lstZeiten;
final int groupLen13 = group13.getSize();
int index13 = 0;
for (; index13 < groupLen13;index13++){
_item = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(group13.Get(index13));
_createzeitenitem(_item.Startzeit,_item.Endezeit,_item.Pausezeit,_i);
_i = (int) (_i+1);
 }
};
// Stretches the header block down to the current position so it frames all items.
if (_show_header_sub_field) { 
_labelsc._setheight((int) (_mytop-_labelsc._gettop()));
 };
_mytop = (int) (_mytop+_ydelta);
return "";
}
/**
 * Builds the times section: header, the no-times checkbox and, unless the shift has no times, the
 * no-pause checkbox and one item per block. The field lists are reset first because
 * _createzeitenitem appends to them, keeping index i equal to block i.
 */
public static String  _createzeiten() throws Exception{
velveto.shiftplanner.Trail.clsinterface _labelsc = null;
int _i = 0;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _item = null;
_labelsc = new velveto.shiftplanner.Trail.clsinterface();
_labelsc._initialize(mostCurrent.activityBA,"","");
_add((_labelsc._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_labelsc._settextsize(mostCurrent._global._layout.FontSizeSmall);
_labelsc._setvalue(_text_schichtzeiten);
_mytop = _labelsc._gettop()+_labelsc._getheight()+_ydelta;
mostCurrent._chkleer._initialize(mostCurrent.activityBA,"oSchichtEdit","chkLeer");
_add((mostCurrent._chkleer._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._chkleer._settext(_text_leerschicht);
mostCurrent._chkleer._setchecked(_isleerschicht);
_mytop = mostCurrent._chkleer._gettop()+mostCurrent._chkleer._getheight()+_ydelta;
if (_isleerschicht==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkkeinepause._initialize(mostCurrent.activityBA,"oSchichtEdit","chkKeinePause");
_add((mostCurrent._chkkeinepause._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._chkkeinepause._settext(_text_keinepause);
mostCurrent._chkkeinepause._setchecked(_tmpiskeinepause);
_mytop = mostCurrent._chkkeinepause._gettop()+mostCurrent._chkkeinepause._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._lstactbuttons.Initialize();
mostCurrent._lstbeginn.Initialize();
mostCurrent._lstende.Initialize();
mostCurrent._lstpause.Initialize();
_i = (int) (0);
{
final BA.IterableList group28 = mostCurrent._lstzeiten.lstZeiten;
final int groupLen28 = group28.getSize();
int index28 = 0;
for (; index28 < groupLen28;index28++){
_item = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(group28.Get(index28));
// In the full pause mode each block's stored pause is passed through global._convertoldpausetonew
// before display, so the rows see the "start-end" format.
if (_pausemodefull) { 
_item.Pausezeit = mostCurrent._global._convertoldpausetonew(mostCurrent.activityBA,_item.Startzeit+"-"+_item.Endezeit,_item.Pausezeit);};
_createzeitenitem(_item.Startzeit,_item.Endezeit,_item.Pausezeit,_i);
_i = (int) (_i+1);
 }
};
 };
// Subtracting and adding _delta leaves _mytop unchanged and sizes the header to end above the last
// gap. Example: header top 100, _mytop 500, _delta 20, _ydelta 10 gives height 480-100+10=390, and
// _mytop stays 500.
_mytop = (int) (_mytop-_delta);
_labelsc._setheight((int) (_mytop-_labelsc._gettop()+_ydelta));
_mytop = (int) (_mytop+_delta);
return "";
}
/**
 * Builds one time block at _mytop: a title, a gradient strip, begin and end fields, the pause
 * controls for the current mode, an optional plus or delete button and a light background panel;
 * each value field is appended to its list so its index matches _id.
 */
public static String  _createzeitenitem(String _zeitstr,String _endstr,String _pausestr,int _id) throws Exception{
int _lbl_till_width = 0;
int _lbl_width_total = 0;
int _record_mytop = 0;
boolean _tmpincheckbox = false;
anywheresoftware.b4a.objects.LabelWrapper _labelsc = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _rd = null;
anywheresoftware.b4a.objects.PanelWrapper _templight = null;
int _butendeleft = 0;
int _butendewidth = 0;
anywheresoftware.b4a.objects.ButtonWrapper _butplus = null;
_lbl_till_width = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_lbl_width_total = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_record_mytop = _mytop;
_labelsc = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsc.Initialize(mostCurrent.activityBA,"");
_tmpincheckbox = false;
// In the compact pause mode the pause field shares the row with begin and end, so fields are 26%
// wide; in the full mode they are 40%.
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.False) { 
_tmpincheckbox = anywheresoftware.b4a.keywords.Common.True;
 };
if (_tmpincheckbox==anywheresoftware.b4a.keywords.Common.True) { 
_buttonwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
 }else {
_buttonwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
 };
_labelsc.Initialize(mostCurrent.activityBA,"");
_add((_labelsc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_labelsc.setTextSize((float) (_schriftgröße+2));
// The title number is the count of action buttons added so far plus one; when add buttons are off
// the count stays 0 and every title shows 1.
_labelsc.setText(BA.ObjectToCharSequence(_text_zeiten+BA.NumberToString((mostCurrent._lstactbuttons.getSize()+1))));
_labelsc.setTextColor(_color_font);
_labelsc.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_labelsc.getObject()),BA.ObjectToCharSequence(_labelsc.getText())));
_rd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_rd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colstextfield);
_rd.setCornerRadius((float) (0));
_templight = new anywheresoftware.b4a.objects.PanelWrapper();
_templight.Initialize(mostCurrent.activityBA,"");
_templight.setBackground((android.graphics.drawable.Drawable)(_rd.getObject()));
_add((_templight.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_labelsc.getTop()+_labelsc.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_mytop = (int) (_templight.getTop()+_templight.getHeight());
mostCurrent._lblbeginn.Initialize(mostCurrent.activityBA,"");
_add((mostCurrent._lblbeginn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblbeginn.setTextSize((float) (_schriftgröße));
mostCurrent._lblbeginn.setText(BA.ObjectToCharSequence(_text_arbeitsbegin));
mostCurrent._lblbeginn.setTextColor(_color_font);
mostCurrent._lblbeginn.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblbeginn.getObject()),BA.ObjectToCharSequence(mostCurrent._lblbeginn.getText())));
mostCurrent._butanfang = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butanfang._initialize(mostCurrent.activityBA,_actname,"timechanged");
mostCurrent._lstbeginn.Add((Object)(mostCurrent._butanfang));
_add((mostCurrent._butanfang._createvaluefield().getObject()),mostCurrent._lblbeginn.getLeft(),mostCurrent._lblbeginn.getTop()+mostCurrent._lblbeginn.getHeight(),_buttonwidth,_heightbuttons);
mostCurrent._butanfang._setmode(mostCurrent._butanfang._mode_time);
mostCurrent._butanfang._tag = BA.NumberToString(_id);
mostCurrent._butanfang._setvalue(_zeitstr);
mostCurrent._lblbeginn.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblbeginn.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblbeginn.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// Centers the label over the field. Example: field width 260 at left 20 and label width 100 give
// left 260/2-100/2+20 = 100.
mostCurrent._lblbeginn.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblbeginn.getWidth()/(double)2+mostCurrent._lblbeginn.getLeft()));
mostCurrent._lblbeginn.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblbeginn.getObject()),BA.ObjectToCharSequence(mostCurrent._lblbeginn.getText())));
mostCurrent._butende = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butende._initialize(mostCurrent.activityBA,_actname,"timechanged");
mostCurrent._lstende.Add((Object)(mostCurrent._butende));
// The end field sits right of the begin field with a gap of 2% width; e.g. on a 1000 px screen
// with 260 px fields, begin at 20 and end at 300.
_add((mostCurrent._butende._createvaluefield().getObject()),mostCurrent._butanfang._getleft()+mostCurrent._butanfang._getwidth()+_lbl_width_total,mostCurrent._butanfang._gettop(),_buttonwidth,_heightbuttons);
mostCurrent._butende._setmode(mostCurrent._butende._mode_time_or_hours);
mostCurrent._butende._tag = BA.NumberToString(_id);
// The end field accepts either a time or a number of hours, which it resolves against this start
// time.
mostCurrent._butende._start_time_for_add_hours = _zeitstr;
mostCurrent._butende._setvalue(_endstr);
mostCurrent._lblende.Initialize(mostCurrent.activityBA,"");
_add((mostCurrent._lblende.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),mostCurrent._lblbeginn.getTop(),_lbl_till_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblende.setTextSize((float) (_schriftgröße));
mostCurrent._lblende.setText(BA.ObjectToCharSequence(_text_schichtende));
mostCurrent._lblende.setTextColor(_color_font);
mostCurrent._lblende.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblende.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblende.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lblende.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblende.getWidth()/(double)2+mostCurrent._butende._getleft()));
_butendewidth = mostCurrent._butende._getwidth();
// In the compact mode the pause column starts right of the end field, e.g. 300+260+20=580 on a
// 1000 px screen.
if (_tmpincheckbox) { 
_mytop = _mytop;
_butendeleft = (int) (mostCurrent._butende._getleft()+mostCurrent._butende._getwidth()+_lbl_width_total);
 }else {
_mytop = mostCurrent._butanfang._gettop();
_butendeleft = mostCurrent._butanfang._getleft();
 };
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblpause.Initialize(mostCurrent.activityBA,"");
_add((mostCurrent._lblpause.getObject()),_butendeleft,_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblpause.setTextSize((float) (_schriftgröße));
mostCurrent._lblpause.setText(BA.ObjectToCharSequence(_text_pause));
mostCurrent._lblpause.setTextColor(_color_font);
mostCurrent._lblpause.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblpause.getObject()),BA.ObjectToCharSequence(mostCurrent._lblpause.getText())));
mostCurrent._butpause = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butpause._initialize(mostCurrent.activityBA,_actname,"timechanged");
mostCurrent._lstpause.Add((Object)(mostCurrent._butpause));
_add((mostCurrent._butpause._createvaluefield().getObject()),_butendeleft,mostCurrent._lblpause.getTop()+mostCurrent._lblpause.getHeight(),_buttonwidth,_heightbuttons);
mostCurrent._butpause._setmode(mostCurrent._butpause._mode_minutes);
mostCurrent._butpause._tag = BA.NumberToString(_id);
// The stored pause is converted by global._converthourtomins because this field works in minutes.
mostCurrent._butpause._setvalue(mostCurrent._global._converthourtomins(mostCurrent.activityBA,_pausestr));
mostCurrent._lblpause.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblpause.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpause.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblpause.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblpause.getWidth()/(double)2+mostCurrent._lblpause.getLeft()));
_butendeleft = mostCurrent._butpause._getleft();
_mytop = mostCurrent._butpause._gettop();
_butendewidth = mostCurrent._butpause._getwidth();
 }else {
// In the full mode the pause rows start just below the end field, and none are drawn when the
// no-pause option is set.
_mytop = (int) (mostCurrent._butende._gettop()+mostCurrent._butende._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
if (_tmpiskeinepause==anywheresoftware.b4a.keywords.Common.False) { 
_createpausenew(_pausestr,BA.NumberToString(_id));};
 };
_butplus = new anywheresoftware.b4a.objects.ButtonWrapper();
_butplus.Initialize(mostCurrent.activityBA,"butaction");
if (_showaddbuttons==anywheresoftware.b4a.keywords.Common.True) { 
_butplus.setTag((Object)(_id));
_add((_butplus.getObject()),(int) (_butendewidth+_butendeleft+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._lstactbuttons.Add((Object)(_butplus.getObject()));
// Block 0 gets the slightly wider plus image; every later block gets the delete image, matching
// the tag test in _butaction_click.
if (_id==0) { 
_butplus.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_plus).getObject()));
_butplus.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_butplus.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
 }else {
_butplus.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
 };
// The button is centered on the gradient strip and right-aligned 3% of the width from the screen
// edge.
_butplus.setTop((int) (_templight.getTop()+_templight.getHeight()/(double)2-_butplus.getHeight()/(double)2));
_butplus.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_butplus.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.False) { 
// This advance to below the begin field happens only when add buttons are shown.
_mytop = (int) (mostCurrent._butanfang._gettop()+mostCurrent._butanfang._getheight()+_ydelta);};
 };
// For a shift without times the labels and the action button are hidden and _mytop returns to
// where the block started.
if (_isleerschicht==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblbeginn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblende.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._lblpause.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblpause.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_mytop = _record_mytop;
_butplus.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_templight = new anywheresoftware.b4a.objects.PanelWrapper();
_templight.Initialize(mostCurrent.activityBA,"");
// Draws a faint white panel behind the whole block, from its start to the current _mytop, before
// adding the block gap.
_add((_templight.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_record_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),(int) (_mytop-_record_mytop));
_templight.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (30),(int) (255),(int) (255),(int) (255)));
_mytop = (int) (_mytop+_delta);
 };
return "";
}
/**
 * Runs on every creation through the "globals" event and resets every per-screen field and widget
 * wrapper; it leaves _schichtname and _no_edit alone, which _process_globals sets once per
 * process.
 */
public static String  _globals() throws Exception{
_actname = "oSchichtEdit";
mostCurrent._myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._zeitkonto = new velveto.shiftplanner.Trail.clssql._struzeitkonto();
mostCurrent._urlaub = new velveto.shiftplanner.Trail.clssql._struurlaub();
mostCurrent._txtname = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butanfang = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butende = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butpause = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkleer = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkshowsetting = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkurlaub = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkzeitkonto = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkuberstunden = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._scolor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chkkeinepause = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkhide = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._lblbeginn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblende = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpause = new anywheresoftware.b4a.objects.LabelWrapper();
_tmpcolorschicht = anywheresoftware.b4a.keywords.Common.Colors.Green;
// The font color comes from the global color settings, so global must already be set at this
// point.
_color_font = mostCurrent._global._color.Menu_Schrift;
_text_titel = "";
_text_name = "";
_text_arbeitsbegin = "";
_text_ok = "";
_text_cancel = "";
_text_farbe_wählen = "";
_text_schichtende = "";
_text_pause = "";
_text_urlaub = "";
_text_leerschicht = "";
_text_existiert_schon = "";
_text_fehler = "";
_text_zeitkonto = "";
_text_uberstunden = "";
_text_fehler_dollar = "";
_text_zeiten = "";
_text_pause_start = "";
_text_pause_ende = "";
_text_schichtzeiten = "";
_text_schichtname_eingeben = "";
_text_keinepause = "";
_text_hide = "";
_text_name_geändert = "";
_text_ja = "";
_text_nein = "";
_text_fehler_schicht_änderung = "";
_text_schichtname_unzulässig = "";
_schriftgröße = (int) (0);
_heighttext = (int) (0);
_heightbuttons = (int) (0);
_heightpause = (int) (0);
_widthpause = (int) (0);
_buttonwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
_show_header_sub_field = anywheresoftware.b4a.keywords.Common.True;
_colstextfield = new int[(int) (2)];
_colstextfield[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_colstextfield[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (70),(int) (250),(int) (255),(int) (255));
_ydelta = (int) (0);
_delta = (int) (0);
_newentry = anywheresoftware.b4a.keywords.Common.False;
_tmpschichtname = "";
_tmpurlaub = anywheresoftware.b4a.keywords.Common.False;
_tmpzeitkonto = anywheresoftware.b4a.keywords.Common.False;
_tmpuberstunden = anywheresoftware.b4a.keywords.Common.False;
_isleerschicht = anywheresoftware.b4a.keywords.Common.False;
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.False;
_newschichtname = "";
_showall = anywheresoftware.b4a.keywords.Common.False;
_name_normalschicht = "";
_mytop = (int) (0);
mostCurrent._lstzeiten = new velveto.shiftplanner.Trail.clssql._struschichtzeiten();
mostCurrent._lstactbuttons = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstbeginn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstende = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpause = new anywheresoftware.b4a.objects.collections.List();
_showaddbuttons = anywheresoftware.b4a.keywords.Common.True;
_pausemodefull = anywheresoftware.b4a.keywords.Common.False;
_dont_ask_for_rename = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Uses its own short-lived clssql connection for the normal work name and Zeitkonto settings and
 * closes it at the end; the rest of the screen uses global._mysql.
 */
public static String  _initializeme() throws Exception{
velveto.shiftplanner.Trail.clssql _mysql = null;
_mysql = new velveto.shiftplanner.Trail.clssql();
_mysql._initialize(processBA);
_initvar();
_loadstrings();
mostCurrent._swipe.Initialize();
mostCurrent._myscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_name_normalschicht = _mysql._getappsettings().NormArbeitsName;
mostCurrent._zeitkonto = _mysql._getzeitkonto();
mostCurrent._urlaub = mostCurrent._global._geturlaubsetting(mostCurrent.activityBA);
// The color button raises "color" events, handled by _color_click.
mostCurrent._scolor.Initialize(mostCurrent.activityBA,"color");
mostCurrent._chkshowsetting._initialize(mostCurrent.activityBA,"","");
_pausemodefull = mostCurrent._global._new_pause_mode;
_mysql._closedatabase();
_mysql = (velveto.shiftplanner.Trail.clssql)(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Derives sizes from screen percentages scaled by TabletRatio, a string parsed as a double.
 * Example: height 2000, width 1000 and ratio "1" give _heighttext 120, _heightpause 100,
 * _widthpause 340, _ydelta 20 and _delta 40.
 */
public static String  _initvar() throws Exception{
_schriftgröße = (int) (mostCurrent._global._layout.FontSizeSmall-2);
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_heightbuttons = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_heightpause = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_widthpause = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_ydelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
return "";
}
/**
 * Loads all display texts through global._gettranslate from the "Setting" and "oSchichtEdit"
 * sections; _text_zeiten and _text_schichtzeiten are read from the same key.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_ok = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK");
mostCurrent._text_cancel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
mostCurrent._text_fehler = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FEHLER");
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_TITEL");
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_NAME");
mostCurrent._text_farbe_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_FARBE");
mostCurrent._text_arbeitsbegin = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHTBEGINN");
mostCurrent._text_schichtende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHTENDE");
mostCurrent._text_pause = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_PAUSE");
mostCurrent._text_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_URLAUB_ABZIEHEN");
mostCurrent._text_leerschicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_KEINEZEITEN");
mostCurrent._text_existiert_schon = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_EXISTIERT_SCHON");
mostCurrent._text_zeitkonto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHT_ZEITKONTO");
mostCurrent._text_uberstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHT_ÜBERSTUNDEN");
mostCurrent._text_fehler_dollar = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_DOLLAR");
mostCurrent._text_zeiten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_ZEITEN");
mostCurrent._text_pause_start = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_PAUSE_START");
mostCurrent._text_pause_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_PAUSE_ENDE");
mostCurrent._text_schichtzeiten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_ZEITEN");
mostCurrent._text_schichtname_eingeben = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHTNAME_EINGEBEN");
mostCurrent._text_keinepause = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_KEINEPAUSE");
mostCurrent._text_hide = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_HIDE");
mostCurrent._text_name_geändert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_NAME_GEÄNDERT");
mostCurrent._text_fehler_schicht_änderung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_FEHLER_SCHICHT_ÄNDERUNG");
mostCurrent._text_schichtname_unzulässig = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_SCHICHTNAME_UNZULÄSSIG");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
/**
 * Builds the fixed frame once per creation: the top panel with title and OK, a dark overlay and
 * background, and a panel below the top panel that holds the scroll view; then draws the form.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
anywheresoftware.b4a.objects.PanelWrapper _panel22 = null;
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel2.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oSchichtEdit","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_panel22 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel22.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panel22.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_panel22.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// For a new entry OK starts disabled and _returntxtname_changed enables it once a name is typed.
if (_newentry==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
// This panel fills the height left below the top panel, and the scroll view takes its full height.
mostCurrent._activity.AddView((android.view.View)(_panel2.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
_panel2.AddView((android.view.View)(mostCurrent._myscroll.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_panel2.getHeight());
_paintuinew();
return "";
}
/**
 * Rebuilds the entire form: clears the scroll panel, lays out name, color, times, the optional
 * checkboxes and hide in order while advancing _mytop, and finally sets the panel height to _mytop
 * so scrolling covers all content.
 */
public static String  _paintuinew() throws Exception{
velveto.shiftplanner.Trail.clsinterface _labelname = null;
velveto.shiftplanner.Trail.clsinterface _labelcolor = null;
velveto.shiftplanner.Trail.clsinterface _labelzeiten = null;
int _offset = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_labelname = new velveto.shiftplanner.Trail.clsinterface();
_labelname._initialize(mostCurrent.activityBA,"","");
_labelcolor = new velveto.shiftplanner.Trail.clsinterface();
_labelcolor._initialize(mostCurrent.activityBA,"","");
_labelzeiten = new velveto.shiftplanner.Trail.clsinterface();
_labelzeiten._initialize(mostCurrent.activityBA,"","");
_offset = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The name field is recreated on each repaint and filled from _newschichtname, so typed text
// survives repaints.
mostCurrent._txtname._initialize(mostCurrent.activityBA,"oSchichtEdit","ReturntxtName");
// temporary panel that only serves as canvas target for measuring text widths
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_p.getObject()));
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._myscroll.getPanel().RemoveAllViews();
_add((_labelname._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_labelname._settextsize(mostCurrent._global._layout.FontSizeSmall);
_labelname._setvalue(_text_name);
_mytop = (int) (_labelname._gettop()+_labelname._getheight()+_ydelta);
_add((mostCurrent._txtname._createvaluefield().getObject()),_offset,_mytop,(int) (mostCurrent._activity.getWidth()-_offset*2),_heighttext);
mostCurrent._txtname._settextsize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(_newschichtname);
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+(_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));
mostCurrent._txtname._setdialogtext(_text_schichtname_eingeben);
if (_show_header_sub_field) { 
_labelname._setheight((int) (mostCurrent._txtname._gettop()-_labelname._gettop()+mostCurrent._txtname._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));};
_add((_labelcolor._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_labelcolor._settextsize(mostCurrent._global._layout.FontSizeSmall);
_labelcolor._setvalue(_text_farbe_wählen);
_mytop = (int) (_labelcolor._gettop()+_labelcolor._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_add((mostCurrent._scolor.getObject()),_offset,(int) (_mytop-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)),(int) (mostCurrent._activity.getWidth()-_offset*2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
if (_show_header_sub_field) { 
_labelcolor._setheight((int) (mostCurrent._scolor.getTop()-_labelcolor._gettop()+mostCurrent._scolor.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));};
_mytop = (int) (mostCurrent._scolor.getTop()+mostCurrent._scolor.getHeight()+(_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));
// A color of 0 means no color has been chosen; a random RGB color is picked and shown.
if (_tmpcolorschicht==0) { 
_tmpcolorschicht = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)));};
mostCurrent._scolor.setColor(_tmpcolorschicht);
_createzeiten();
// When global._shiftalarm_only is true the Urlaub, Zeitkonto, Überstunden and hide checkboxes are
// left out.
if (mostCurrent._global._shiftalarm_only==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkurlaub._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._chkurlaub._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chkurlaub._settextautosize(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkurlaub._settext(_text_urlaub);
mostCurrent._chkurlaub._setchecked(_tmpurlaub);
_mytop = (int) (mostCurrent._chkurlaub._gettop()+mostCurrent._chkurlaub._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// The Zeitkonto checkbox appears only when the Zeitkonto feature is enabled or _showall is set.
if (mostCurrent._zeitkonto.Enabled==anywheresoftware.b4a.keywords.Common.True || _showall==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkzeitkonto._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._chkzeitkonto._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chkzeitkonto._settextautosize(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkzeitkonto._settext(_text_zeitkonto);
mostCurrent._chkzeitkonto._setchecked(_tmpzeitkonto);
_mytop = (int) (mostCurrent._chkzeitkonto._gettop()+mostCurrent._chkzeitkonto._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
// The Überstunden checkbox follows the same rule, based on the stored Überstunden setting.
if (mostCurrent._global._mysql._getueberstunden().Enabled==anywheresoftware.b4a.keywords.Common.True || _showall==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkuberstunden._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._chkuberstunden._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chkuberstunden._settextautosize(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkuberstunden._settext(_text_uberstunden);
mostCurrent._chkuberstunden._setchecked(_tmpuberstunden);
_mytop = (int) (mostCurrent._chkuberstunden._gettop()+mostCurrent._chkuberstunden._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
mostCurrent._chkhide._initialize(mostCurrent.activityBA,_actname,"chkHide");
_add((mostCurrent._chkhide._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chkhide._settextautosize(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkhide._settext(_text_hide);
// The hide checkbox reflects the stored hidden state of the current typed name.
mostCurrent._chkhide._setchecked(mostCurrent._global._mysql._isshifthide(_newschichtname));
_mytop = (int) (mostCurrent._chkhide._gettop()+mostCurrent._chkhide._getheight()+_ydelta+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
if (_show_header_sub_field) { 
_labelzeiten._setheight((int) (_mytop-_labelzeiten._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));};
 };
// Removes the temporary measuring panel from the activity and drops the canvas.
_p.RemoveView();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._myscroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Updates one side of one pause pair in the block named by the field's tag, then joins the list
 * again with "§". Example: Pausezeit "12:00-12:30§15:00-15:15", tag "0|1|ende" and value "15:20"
 * give "12:00-12:30§15:00-15:20". The field already shows the new value, so no repaint is made.
 */
public static String  _pausechanged_changed_sender(velveto.shiftplanner.Trail.clsinterface _sender) throws Exception{
String[] _tagparts = null;
int _id = 0;
int _pauseindex = 0;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _zeit = null;
String[] _liste = null;
String[] _temp = null;
String _ergebnis = "";
String _tmp = "";
// tag format: shift time index | pause index | "start" or "ende"
_tagparts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_sender._tag);
_id = (int) (Double.parseDouble(_tagparts[0]));
_zeit = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_id));
_liste = anywheresoftware.b4a.keywords.Common.Regex.Split("\\§",_zeit.Pausezeit);
_pauseindex = (int) (Double.parseDouble(_tagparts[1]));
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_liste[_pauseindex]);
_ergebnis = "";
if ((_tagparts[2]).equals("start")) { 
_temp[0] = _sender._getvalue();};
if ((_tagparts[2]).equals("ende")) { 
_temp[1] = _sender._getvalue();};
_tmp = _temp[0]+"-"+_temp[1];
_liste[_pauseindex] = _tmp;
for (String _xx : _liste) {
if ((_ergebnis).equals("") == false) { 
_ergebnis = _ergebnis+"§";};
_ergebnis = _ergebnis+BA.ObjectToString(_xx);
 }
_zeit.Pausezeit = _ergebnis;
mostCurrent._lstzeiten.lstZeiten.Set(_id,(Object)(_zeit));
return "";
}
/**
 * The plus button (pause index 0) appends a copy of the first pause pair, e.g. "12:00-12:30"
 * becomes "12:00-12:30§12:00-12:30"; any other button removes its pair and joins the rest with
 * "§". The form is then rebuilt.
 */
public static String  _pauseevent_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _pausebutton = null;
String[] _liste = null;
int _zeitindex = 0;
int _pauseindex = 0;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _zeit = null;
anywheresoftware.b4a.objects.collections.List _pauseliste = null;
int _i = 0;
String _ergebnis = "";
_pausebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_pausebutton.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_liste = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_pausebutton.getTag()));
_zeitindex = (int) (Double.parseDouble(_liste[0]));
_pauseindex = (int) (Double.parseDouble(_liste[1]));
_zeit = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_zeitindex));
_pauseliste = new anywheresoftware.b4a.objects.collections.List();
_pauseliste.Initialize();
_pauseliste.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\§",_zeit.Pausezeit)));
if (_pauseindex==0) { 
_zeit.Pausezeit = _zeit.Pausezeit+"§"+BA.ObjectToString(_pauseliste.Get((int) (0)));
 }else {
_pauseliste.RemoveAt(_pauseindex);
_ergebnis = "";
{
final int limit42 = _pauseliste.getSize();
for (_i = 0; _i < limit42; _i++) {
if ((_ergebnis).equals("") == false) { 
_ergebnis = _ergebnis+"§";};
_ergebnis = _ergebnis+BA.ObjectToString(_pauseliste.Get(_i));
 }
};
_zeit.Pausezeit = _ergebnis;
 };
mostCurrent._lstzeiten.lstZeiten.Set(_zeitindex,(Object)(_zeit));
_paintuinew();
return "";
}
/**
 * Loads the stored blocks for _schichtname and assumes no times until a block with a real time is
 * found. Blocks with both times at "00:00" are skipped; the first real block clears _isleerschicht
 * and ends the scan. A pause of "00:00-00:00" on any block checked sets the no-pause flag, e.g. a
 * single all-zero block with that pause gives both flags true.
 */
public static String  _prepareloadzeiten() throws Exception{
velveto.shiftplanner.Trail.clssql._struschichtzeititem _item = null;
_isleerschicht = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lstzeiten = mostCurrent._global._mysql._getschichtzeiten(_schichtname);
{
final BA.IterableList group3 = mostCurrent._lstzeiten.lstZeiten;
final int groupLen3 = group3.getSize();
int index3 = 0;
for (; index3 < groupLen3;index3++){
_item = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(group3.Get(index3));
if (_item.Startzeit.equals("00:00") && _item.Endezeit.equals("00:00")) { 
if ((_item.Pausezeit).equals("00:00-00:00")) { 
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.True;};
continue;
 };
// at least one real time is set
_isleerschicht = anywheresoftware.b4a.keywords.Common.False;
if ((_item.Pausezeit).equals("00:00-00:00")) { 
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.True;};
break;
 }
};
return "";
}
/**
 * Chooses between three setups: the text of -101 starts a new entry with green, the normal work
 * name as loaded name and no add buttons; a non-empty name loads that shift; an empty name starts
 * a plain new entry. Both new cases seed one all-zero block.
 */
public static String  _preparenew() throws Exception{
velveto.shiftplanner.Trail.global._struschichtdaten _data = null;
velveto.shiftplanner.Trail.clssql._struappsettings _appsettings = null;
String _tmpfarbe = "";
String _convertedname = "";
if ((_schichtname).equals(BA.NumberToString(-101))) { 
_newentry = anywheresoftware.b4a.keywords.Common.True;
_tmpcolorschicht = anywheresoftware.b4a.keywords.Common.Colors.Green;
_tmpschichtname = _name_normalschicht;
_tmpurlaub = anywheresoftware.b4a.keywords.Common.False;
_showaddbuttons = anywheresoftware.b4a.keywords.Common.False;
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.False;
_preparenewzeiten();
 }else if((_schichtname).equals("") == false) { 
_data = mostCurrent._global._getschichtinfo(mostCurrent.activityBA,mostCurrent._global._getschichtidnachname(mostCurrent.activityBA,_schichtname));
_appsettings = mostCurrent._global._mysql._getappsettings();
_tmpfarbe = _data.Farbe;
_prepareloadzeiten();
// A missing stored color becomes gray; the stored value is parsed as a double and cast to int, so
// a non-numeric value throws.
if ((_tmpfarbe).equals("")) { 
_tmpfarbe = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray);};
_tmpcolorschicht = (int)(Double.parseDouble(_tmpfarbe));
_tmpschichtname = _data.Schichtname;
_newschichtname = _tmpschichtname;
_convertedname = mostCurrent._global._convertshiftname(mostCurrent.activityBA,_tmpschichtname);
// When global._convertshiftname changes the stored name, the converted name is proposed as the new
// name and the rename will not ask for confirmation.
if ((_convertedname).equals(_tmpschichtname) == false) { 
_dont_ask_for_rename = anywheresoftware.b4a.keywords.Common.True;
_newschichtname = _convertedname;};
// The three flags are looked up by the caller's name in the Urlaub and settings lists.
if (mostCurrent._urlaub.NamenUrlaubsschichten.IndexOf((Object)(_schichtname))>-1) { 
_tmpurlaub = anywheresoftware.b4a.keywords.Common.True;};
if (_appsettings.SchichtenUberstunden.IndexOf((Object)(_schichtname))>-1) { 
_tmpuberstunden = anywheresoftware.b4a.keywords.Common.True;};
if (_appsettings.SchichtenZeitkonto.IndexOf((Object)(_schichtname))>-1) { 
_tmpzeitkonto = anywheresoftware.b4a.keywords.Common.True;};
 }else {
_newentry = anywheresoftware.b4a.keywords.Common.True;
_preparenewzeiten();
 };
return "";
}
/**
 * Replaces _lstzeiten with a single block whose start, end and pause are all zero and whose
 * Minuten is "0".
 */
public static String  _preparenewzeiten() throws Exception{
velveto.shiftplanner.Trail.clssql._struschichtzeititem _zeit = null;
mostCurrent._lstzeiten.Initialize();
mostCurrent._lstzeiten.lstZeiten.Initialize();
_zeit = new velveto.shiftplanner.Trail.clssql._struschichtzeititem();
_zeit.Initialize();
_zeit.Startzeit = "00:00";
_zeit.Endezeit = "00:00";
_zeit.Pausezeit = "00:00-00:00";
_zeit.Minuten = "0";
mostCurrent._lstzeiten.lstZeiten.Add((Object)(_zeit));
_isleerschicht = anywheresoftware.b4a.keywords.Common.False;
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs once per process; sets the caller-facing inputs that _globals leaves untouched.
 */
public static String  _process_globals() throws Exception{
_no_edit = anywheresoftware.b4a.keywords.Common.False;
_schichtname = "";
return "";
}
/**
 * OK is enabled only while the name field is non-empty; the typed text is copied to
 * _newschichtname for repaints and rename checks.
 */
public static String  _returntxtname_changed() throws Exception{
if ((mostCurrent._txtname._getvalue()).equals("") == false) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 };
_newschichtname = mostCurrent._txtname._gettext();
return "";
}
/**
 * Writes the whole screen state: Zeitkonto and Überstunden membership, the block list, the shift
 * record, its times, the settings and the Urlaub flag, then refreshes global data, may open oxinfo
 * for a new shift and finishes. It uses the typed name throughout, so a rename must already be
 * applied by _butok_click.
 */
public static String  _saveall() throws Exception{
velveto.shiftplanner.Trail.clssql._struschicht _shiftdata = null;
velveto.shiftplanner.Trail.clssql._struappsettings _appsettings = null;
int _id = 0;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _item = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _allfulllist = null;
_appsettings = mostCurrent._global._mysql._getappsettings();
_shiftdata = new velveto.shiftplanner.Trail.clssql._struschicht();
// The name is kept in the Zeitkonto list only while the feature is enabled and the checkbox is
// checked; otherwise any entry is removed, so a disabled feature drops the name. The Überstunden
// list below follows the same rule.
if (mostCurrent._zeitkonto.Enabled==anywheresoftware.b4a.keywords.Common.True && mostCurrent._chkzeitkonto._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (_appsettings.SchichtenZeitkonto.IndexOf((Object)(mostCurrent._txtname._gettext()))==-1) { 
_appsettings.SchichtenZeitkonto.Add((Object)(mostCurrent._txtname._gettext()));};
 }else {
_id = _appsettings.SchichtenZeitkonto.IndexOf((Object)(mostCurrent._txtname._gettext()));
if (_id>-1) { 
_appsettings.SchichtenZeitkonto.RemoveAt(_id);};
 };
if (mostCurrent._global._mysql._getueberstunden().Enabled==anywheresoftware.b4a.keywords.Common.True && mostCurrent._chkuberstunden._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (_appsettings.SchichtenUberstunden.IndexOf((Object)(mostCurrent._txtname._gettext()))==-1) { 
_appsettings.SchichtenUberstunden.Add((Object)(mostCurrent._txtname._gettext()));};
 }else {
_id = _appsettings.SchichtenUberstunden.IndexOf((Object)(mostCurrent._txtname._gettext()));
if (_id>-1) { 
_appsettings.SchichtenUberstunden.RemoveAt(_id);};
 };
if (_tmpcolorschicht==0) { 
_tmpcolorschicht = anywheresoftware.b4a.keywords.Common.Colors.Green;};
// A shift without times is stored as one zero block; its pause is "00:00" in the compact mode and
// "00:00-00:00" in the full mode.
if (_isleerschicht==anywheresoftware.b4a.keywords.Common.True || mostCurrent._chkleer._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_item = new velveto.shiftplanner.Trail.clssql._struschichtzeititem();
_item.Initialize();
_item.Startzeit = "00:00";
_item.Endezeit = "00:00";
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.False) { 
_item.Pausezeit = "00:00";
 }else {
_item.Pausezeit = "00:00-00:00";
 };
_item.Minuten = "0";
mostCurrent._lstzeiten.lstZeiten.Clear();
mostCurrent._lstzeiten.lstZeiten.Add((Object)(_item));
 };
// New shifts get fixed defaults; for an existing shift the flags are read back from the database
// by name so editing here keeps them.
_shiftdata.Farbe = BA.NumberToString(_tmpcolorschicht);
_shiftdata.Arbeitsort = "0";
_shiftdata.Name = mostCurrent._txtname._gettext();
_shiftdata.IsÜberstunden = anywheresoftware.b4a.keywords.Common.False;
_shiftdata.Sozialabgaben = anywheresoftware.b4a.keywords.Common.True;
_shiftdata.Spesen = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True) { 
_shiftdata.Stundenlohn = mostCurrent._global._mysql._getlohngehaltwert();
 }else {
_shiftdata.Stundenlohn = "0";
 };
_shiftdata.Zeitkonto = anywheresoftware.b4a.keywords.Common.False;
_shiftdata.Zuschläge = anywheresoftware.b4a.keywords.Common.False;
if (_newentry==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._mysql._getschichtnamesname(_shiftdata.Name);
_shiftdata.Sozialabgaben = mostCurrent._global._mysql._getissozialabgaben(_shiftdata.Name);
_shiftdata.Spesen = mostCurrent._global._mysql._getisspesen(_shiftdata.Name);
_shiftdata.Zeitkonto = mostCurrent._global._mysql._getiszeitkonto(_shiftdata.Name);
_shiftdata.Zuschläge = mostCurrent._global._mysql._getisschichtzuschlaegeschichten(_shiftdata.Name);
_shiftdata.IsÜberstunden = mostCurrent._global._mysql._getisuberstunden(_shiftdata.Name);
 };
if (_newentry==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._createnewschicht(_shiftdata);
mostCurrent._lstzeiten.Name = _schichtname;
// A new shift goes to the front of the display order.
_appsettings.ReihenfolgeSchichten.InsertAt((int) (0),(Object)(_shiftdata.Name));
if ((_tmpschichtname).equals(BA.NumberToString(-101))) { 
if (mostCurrent._global._create_db==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._recreateallmonth();
mostCurrent._global._getschichtoverview(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
mostCurrent._global._create_db = anywheresoftware.b4a.keywords.Common.False;
 }else {
// When the database was not just created, a fixed yes/no prompt asks before
// global._mysql._recreateallmonth rebuilds the calendar months; only a positive answer runs it.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Es wird nun diese Arbeitsschicht von Montag bis Freitag in den Kalender eingetragen."+anywheresoftware.b4a.keywords.Common.CRLF+"Möchtest du damit Fortfahren ? (ALLE eventuell eingetragene Schichttage gehen dabei verloren ! )","Hinweis","Ja","Nein","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._global._mysql._recreateallmonth();
mostCurrent._global._getschichtoverview(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
 };
 };
mostCurrent._chkshowsetting._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._global._mysql._editschicht(_shiftdata);
 };
// With the no-pause option every block's pause is set to "00:00-00:00", whichever pause mode is
// active.
if (_tmpiskeinepause==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step101 = 1;
final int limit101 = (int) (mostCurrent._lstzeiten.lstZeiten.getSize()-1);
_i = (int) (0) ;
for (;(step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101) ;_i = ((int)(0 + _i + step101))  ) {
_item = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_i));
_item.Pausezeit = "00:00-00:00";
mostCurrent._lstzeiten.lstZeiten.Set(_i,(Object)(_item));
 }
};
 };
// Falls back to the typed name when no name was set on the block list, e.g. for new entries where
// _schichtname was cleared.
if ((mostCurrent._lstzeiten.Name).equals("")) { 
mostCurrent._lstzeiten.Name = mostCurrent._txtname._gettext();};
mostCurrent._global._mysql._setschichtzeiten(mostCurrent._lstzeiten);
mostCurrent._global._mysql._setappsettings(_appsettings);
if (mostCurrent._chkurlaub._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._addurlaubschicht(mostCurrent._txtname._gettext());
 }else {
mostCurrent._global._mysql._removeurlaubsschicht(mostCurrent._txtname._gettext());
 };
mostCurrent._global._refreshfromdb(mostCurrent.activityBA);
mostCurrent._global._refreshcolors(mostCurrent.activityBA);
// The oxinfo screen opens only for a new entry with its setting checkbox on, when the app is not
// in calendar-only mode and _no_edit is false.
if (_newentry==anywheresoftware.b4a.keywords.Common.True && mostCurrent._chkshowsetting._getchecked()==anywheresoftware.b4a.keywords.Common.True && _appsettings.SchichtkalenderOnly==anywheresoftware.b4a.keywords.Common.False && _no_edit==anywheresoftware.b4a.keywords.Common.False) { 
_allfulllist = mostCurrent._global._mysql._getschichtnames();
// The index is one-based in the full name list, so a name missing from it gives 0.
mostCurrent._oxinfo._act_schicht = _allfulllist.IndexOf((Object)(_shiftdata.Name))+1;
mostCurrent._oxinfo._start_schicht_name = _shiftdata.Name;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxinfo.getObject()));
 };
// Tells the main screen to refresh when it comes back.
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
_no_edit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
/**
 * Copies every begin and end field, plus the pause-minutes field in the compact mode, back into
 * _lstzeiten by index after any time field changes. It relies on _lstbeginn, _lstende and
 * _lstpause having one entry per block in _lstzeiten order, as _createzeiten builds them. In the
 * full mode pause rows are synced separately by _pausechanged_changed_sender.
 */
public static String  _timechanged_changed() throws Exception{
int _i = 0;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _item = null;
if (_pausemodefull==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._lstzeiten.lstZeiten.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_item = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_i));
// In the compact mode the begin text is normalized by global._converttimeformat, while end and
// pause are stored as the fields' text.
_item.Startzeit = mostCurrent._global._converttimeformat(mostCurrent.activityBA,((velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstbeginn.Get(_i)))._gettext());
_item.Endezeit = mostCurrent._global._converttimeformat(mostCurrent.activityBA,((velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstende.Get(_i)))._gettext());
_item.Endezeit = ((velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstende.Get(_i)))._gettext();
_item.Pausezeit = ((velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstpause.Get(_i)))._gettext();
 }
};
 }else {
{
final int step14 = 1;
final int limit14 = (int) (mostCurrent._lstzeiten.lstZeiten.getSize()-1);
_i = (int) (0) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
_item = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(mostCurrent._lstzeiten.lstZeiten.Get(_i));
_item.Startzeit = ((velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstbeginn.Get(_i)))._gettext();
_item.Endezeit = ((velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstende.Get(_i)))._gettext();
((velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstende.Get(_i)))._start_time_for_add_hours = _item.Startzeit;
 }
};
 };
return "";
}
}
