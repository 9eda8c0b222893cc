/*
 * Runs the Android activity that edits one shift entry of one calendar day, on the B4A runtime,
 * and drives its two sliding pages: the entry's data and the day rules attached to it. onCreate
 * builds the process BA, WaitForLayout polls until the layout has a size, then afterFirstLayout
 * raises "globals" (_globals) and "activity_create", which calls _initializeall and _paint to
 * build the fixed frame. The day itself is loaded into the static _tmp* fields by _formatviewdata
 * or by the shift-menu callback _returnschicht, and each of them then runs _proofwecker, _showui
 * and _showrules to rebuild the two scroll panels from that state. All static subs reach views
 * through mostCurrent, share the running y cursors _mytop (data page) and _top (rules page), and
 * keep _lstpanel and _lstkill index-aligned. _butok_click leads to _savedata, which writes through
 * clsberechnung and clsalarm, refreshes widgets and the alarm service, and finishes the activity.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implementing B4AActivity lets the runtime add menu items through addMenuItem. Most state is
 * static because Android may create several instances over time while the event subs below are
 * static and always act on whichever instance mostCurrent points to.
 */
public class odayedit extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the activity is in
	 * the background. Every static sub dereferences it, so they must only run while an instance is
	 * current, or they throw a NullPointerException.
	 */
	public static odayedit mostCurrent;
	/**
	 * Reset to false by each onCreate and set once WaitForLayout sees a measured layout; it stops
	 * the polling runnable from calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout completes. It decides whether onCreate builds the
	 * process BA and is passed to activity_create as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built only on the first onCreate; all events are raised
	 * through it by sub name, so a sub is found only when its lower-case name matches the raised
	 * event name.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime context, created in afterFirstLayout once the layout has a size; views
	 * created by the subs are bound to it.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance, so at most one old copy stays alive; onDestroy drops the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Spesen template of the day being edited. _formatviewdata, _returnschicht,
     * _xtagesansicht_return and _return_clstxtspesensatz_changed replace or rewrite it, and
     * _savedata stores it with the day.
     */
    public static clssql._strucspesenvorlage _spesenvorlage = null;
    /**
     * Read by _activity_resume: when true, the activity finishes on its next resume and the flag
     * is cleared.
     */
    public static boolean _close = false;
    public static boolean _do_refresh = false;
    /**
     * Raw shift name of the loaded day; _formatviewdata sets it from the stored day, and
     * _initializeall and _process_globals reset it.
     */
    public static String _act_schicht_name = "";
    /**
     * Zero-based day of the month as a decimal string; every user parses it with
     * Double.parseDouble, so it must hold a number before any day operation, and displays add one
     * to it.
     */
    public static String _act_day = "";
    /**
     * Index of the shift entry within the day; _proofwecker and _savedata use it to pick one item
     * out of the "|"-separated alarm times of the day, so it must be smaller than the number of
     * those items.
     */
    public static int _act_entry = 0;
    public static anywheresoftware.b4a.objects.collections.List _dayinfo = null;
    public static String _actname = "";
    public static String _this_date = "";
    /**
     * The _text_* strings get German defaults in _globals, and _loadstrings then overwrites them
     * with translations, so code that runs between the two sees only the defaults.
     */
    public static String _text_standard_schicht = "";
    public static String _text_more_days = "";
    public static String _text_arbeitsbegin = "";
    public static String _text_schichtende = "";
    public static String _text_pause = "";
    public static String _text_spesensatz = "";
    public static String _text_arbeitsnotiz = "";
    public static String _text_fehler_keine_schichten = "";
    public static String _text_wecker = "";
    public static String _text_wecker_aktiv = "";
    public static String _text_wecker_zeit = "";
    public static String _text_schichtzeiten = "";
    public static String _text_pause_start = "";
    public static String _text_pause_ende = "";
    public static String _text_schichtauswahl = "";
    public static String _text_schichtdaten = "";
    public static String _text_tagesregeln = "";
    public static String _text_neue_regel_erstellen = "";
    public static String _text_spesen_einstellung = "";
    public static String _text_manuell = "";
    public static String _text_km = "";
    public static String _text_wochentag_kurz = "";
    public static int _color_font = 0;
    public static int _color_item_font = 0;
    public static int[] _colstextfield = null;
    /**
     * Spacing and size metrics computed in _initvar as screen percentages multiplied by the
     * layout's TabletRatio, so they scale on larger screens.
     */
    public static int _delta = 0;
    public static int _cdelta = 0;
    public static int _heighttext = 0;
    public static int _heightpause = 0;
    public static int _widthpause = 0;
    public static int _schriftgröße = 0;
    public static boolean _show_header_sub_field = false;
    public static int _buttonheight = 0;
    public static int _buttonwidth = 0;
    public static boolean _freischicht = false;
    /**
     * Running y position on the rules page; _showrules resets it and _buildaddpanel and
     * _buildpanel advance it after each tile.
     */
    public static int _top = 0;
    /**
     * Running y position on the data page; each paint sub places its views at this value and then
     * moves it below what it added, so the order of the paint calls decides the vertical order.
     */
    public static int _mytop = 0;
    /**
     * The _tmp* fields hold the working copy of the entry being edited. _formatviewdata or
     * _returnschicht fill them, the paint subs read them, and _pauseevent_click copies field
     * values back into them before a repaint.
     */
    public static String _tmpschichtname = "";
    public static String _tmpbeginn = "";
    public static String _tmpende = "";
    public static String _tmppause = "";
    public static String _tmpspesen = "";
    public static String _tmpnotiz = "";
    public static boolean _tmpiskeinepause = false;
    public static String _tmpspesenunit = "";
    public static boolean _tmpisweckertag = false;
    /**
     * Alarm state found by _proofwecker. _savedata compares the checkbox and time field against it
     * to tell whether the user changed the day alarm.
     */
    public static boolean _chkisweckeractiv = false;
    public static String _tmpweckerzeit = "";
    /**
     * Set by _txtweckzeit_changed and cleared by _proofwecker.
     */
    public static boolean _changed_wecker_zeit = false;
    /**
     * Instance fields from here on are created afresh in _globals for each new activity instance.
     */
    public Common __c = null;
    /**
     * Switch bar below the sliding panels; its tab clicks come back as SB_Clicked, and swipes keep
     * it in step through _setnew.
     */
    public clsswitchbar _sb = null;
    /**
     * Sliding container with two pages: page 0 holds _scroll with the entry data, page 1 holds
     * _scrollrules with the rule tiles.
     */
    public slidingpanels _sd = null;
    /**
     * Canvas used only to measure text width; _showui and _showrules attach it to a small
     * temporary panel and set it back to null when done, so measuring only works while one of them
     * is running.
     */
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
    /**
     * Touch listener on the rules page, wired in _paint to listgestureRules_click.
     */
    public anywheresoftware.b4a.agraham.gestures.Gestures _grules = null;
    public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
    public anywheresoftware.b4a.objects.StringUtils _strutil = null;
    public anywheresoftware.b4a.objects.IME _myime = null;
    /**
     * Swipe tracking state shared by both gesture handlers: whether a touch is in progress and
     * where it started.
     */
    public global._strucswipe _swipe = null;
    /**
     * Scroll view of the data page; _add places every data view into its inner panel at absolute
     * coordinates.
     */
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
    /**
     * Scroll view of the rules page; _showrules empties and refills it.
     */
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollrules = null;
    /**
     * Shift chooser field. Its _tag holds the raw shift name, or the placeholder text until a
     * shift is chosen, and _butok_click and _savedata read that tag.
     */
    public clsinterface _butschicht = null;
    public clsinterface _butanfang = null;
    public clsinterface _butende = null;
    public clsinterface _butpause = null;
    public clsinterface _line = null;
    public clsinterface _chkmoredays = null;
    public clsinterface _txtnotiz = null;
    public clsinterface _txtspesensatz = null;
    public clsinterface _txttage = null;
    public clsinterface _txtweckzeit = null;
    public clsinterface _chkweckzeit = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _butspesenauswahl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblbeginn = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblende = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblpause = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblspesensatz = null;
    /**
     * Panels on the rules page in display order; index 0 is always the add tile.
     */
    public anywheresoftware.b4a.objects.collections.List _lstpanel = null;
    /**
     * Delete buttons kept at the same index as their panel in _lstpanel; the add tile gets an
     * unplaced button so that the indices line up.
     */
    public anywheresoftware.b4a.objects.collections.List _lstkill = null;
    /**
     * Short weekday names split from _text_wochentag_kurz in _paint and used for the date title.
     */
    public anywheresoftware.b4a.objects.collections.List _lsttagekurz = null;
    /**
     * Stored day record loaded in _formatviewdata and filled again by _savedata before it is
     * passed on to be saved.
     */
    public global._strudaydaten _thisday = null;
    public main _main = null;
    public global _global = null;
    public widgetservice _widgetservice = null;
    public widgetservice1 _widgetservice1 = null;
    public omain _omain = null;
    public oupdatelog _oupdatelog = null;
    public uusers _uusers = null;
    public ointerval _ointerval = null;
    public ocolor _ocolor = null;
    public mnuschichten _mnuschichten = null;
    public xtagesansicht _xtagesansicht = null;
    public oresults _oresults = null;
    public wweckeroverview _wweckeroverview = null;
    public wweckersettings _wweckersettings = null;
    public wweckervorlage _wweckervorlage = null;
    public uusersetting _uusersetting = null;
    public xnumberdialog _xnumberdialog = null;
    public owizard _owizard = null;
    public odayrulesoverview _odayrulesoverview = null;
    public oschichtedit _oschichtedit = null;
    public ofinanzeinstellungen _ofinanzeinstellungen = null;
    public oxtrasetting _oxtrasetting = null;
    public oschichtzuschlag _oschichtzuschlag = null;
    public oxtraschichtedit _oxtraschichtedit = null;
    public oxtraschichtzuschlaegeubersicht _oxtraschichtzuschlaegeubersicht = null;
    public ospesen _ospesen = null;
    public ospesenvorlage _ospesenvorlage = null;
    public ourlaubstage _ourlaubstage = null;
    public ouberstunden _ouberstunden = null;
    public ozeitkonto _ozeitkonto = null;
    public ospeziellesachen _ospeziellesachen = null;
    public wringtoneoverview _wringtoneoverview = null;
    public wringtoneedit _wringtoneedit = null;
    public osupport _osupport = null;
    public xbackup _xbackup = null;
    public ofeiertageedit _ofeiertageedit = null;
    public ofeiertage _ofeiertage = null;
    public dateutils _dateutils = null;
    public oxubersicht _oxubersicht = null;
    public xtermin _xtermin = null;
    public omusicchoose _omusicchoose = null;
    public modwidget _modwidget = null;
    public mnumain _mnumain = null;
    public moverview _moverview = null;
    public wscreenwecker _wscreenwecker = null;
    public svcwecker _svcwecker = null;
    public oxinfo _oxinfo = null;
    public pubersicht _pubersicht = null;
    public pbuchungubersicht _pbuchungubersicht = null;
    public xhelp _xhelp = null;
    public odayrulesedit _odayrulesedit = null;
    public tmpactivity _tmpactivity = null;
    public modchooseschicht _modchooseschicht = null;
    public osonderzahlungen _osonderzahlungen = null;
    public prubrikoverview _prubrikoverview = null;
    public prubrikedit _prubrikedit = null;
    public pbuchungverwalten _pbuchungverwalten = null;
    public pmulti _pmulti = null;
    public poptions _poptions = null;
    public okumulative _okumulative = null;
    public modnotizen _modnotizen = null;
    public uihelper _uihelper = null;
    public emusic _emusic = null;

/**
 * Whether the activity_keypress and activity_keyup subs exist; looked up on first use.
 */
private Boolean onKeySubExist = null, onKeyUpSubExist = null;
/**
 * Runs the main module's initializeProcessGlobals by reflection, found as the class
 * "<package>.main". Any failure, including a missing class or method, is rethrown as a
 * RuntimeException, so activity creation stops.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Returns this class as the identity other modules use to start this activity; _paint also passes
 * it to the sliding panels.
 */
public static Class<?> getObject() {
		return odayedit.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the very first creation in a process builds processBA, loads the sub table by
        // reflection and records the screen density for dip conversions.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.odayedit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (odayedit).");
				p.finish();
			}
		}
        // requestFeature must come before setContentView, because Android refuses window features
        // once content has been added.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the shared activity context until afterFirstLayout stores the new one, so no
        // event is routed to a context that no longer exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Starts polling after 5 ms instead of building views now, because percentage-based sizes
		// need the layout's real width and height.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Runnable on the main handler that reposts itself every 5 ms while the layout width is still
	 * 0. It stops when the layout has already been handled or when no instance is current, then
	 * fixes the layout params to the measured size and hands over to afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezing the measured size into the layout params keeps later percentage
			// calculations stable, even if content added afterwards would change the measurement.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the BA and activity wrapper first, then the process globals, then "globals"
	 * so that _globals creates the helper objects before "activity_create" uses them, and only
	 * then the first resume event. A second instance that became current meanwhile causes an early
	 * return.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.odayedit");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from zero for each new activity context.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode extra SHELL and CREATE events go to the runtime, and the activity wrapper
        // is reinitialized for it before the normal events below run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.odayedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (odayedit) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the first-time flag and cleared right after, so every later
        // creation in the same process reports false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, for example because the activity was
		// paused in between, this instance does not raise its resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (odayedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection, so
        // onCreateOptionsMenu runs again and shows the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list lazily; items only appear after the next onCreateOptionsMenu.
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
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with BA.cul because sub lookup uses lower-case names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
       return true;
	}
	 @Override 
	 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Holds the lower-cased event name for one menu item; every click reports itself as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
		public int kc;

		public void run() {
			runDirectly(kc);
		}
				  
		/**
		 * Raises activity_keypress synchronously. A null or true result counts as handled; false
		 * on the Back key finishes the activity itself, and false on any other key lets onKeyDown
		 * fall back to default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(final int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (odayedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on every static sub would see null until onResume runs again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    /**
     * Holds the resumed activity weakly and raises activity_resume only if that activity is still
     * current when the message runs, so a pause in between drops the event.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (odayedit) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals", which runs _globals to create this instance's helper objects and reset
	 * defaults.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Needs the global layout settings, so it initializes them on demand. The order of shifts from the
 * app settings decides the path: a first item of "0" shows an error message and finishes the
 * activity, anything else builds the fixed frame with _initializeall and _paint.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
clssql._struappsettings _appsettings = null;
anywheresoftware.b4a.objects.collections.List _lstorder = null;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
// Sets the _do_refresh flag of the main module; this module's own _do_refresh is separate and is
// read in _activity_resume.
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
_lstorder = new anywheresoftware.b4a.objects.collections.List();
_appsettings = mostCurrent._global._mysql._getappsettings();
_lstorder = _appsettings.ReihenfolgeSchichten;
// The order list must hold at least one item, because Get(0) is read without a size check.
if ((_lstorder.Get((int) (0))).equals((Object)("0"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._text_fehler_keine_schichten,"",odayedit.mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
_initializeall();
_paint();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Re-creates the global layout settings if they were lost, then checks _close before _do_refresh.
 * With both set, only the finish happens and _do_refresh stays true.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
// _close is cleared only after Finish is requested, so the flag is used once.
if (_close) { 
mostCurrent._activity.Finish();
_close = anywheresoftware.b4a.keywords.Common.False;
 }else if(_do_refresh) { 
_showrules();
_do_refresh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Every view on the data page goes through here into the inner panel of _scroll, using absolute
 * pixel coordinates.
 */
public static String  _add(Object _view,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_view),_left,_top,_width,_height);
return "";
}
/**
 * Draws the "new rule" tile at _top on the rules page: a shadow panel 1 dip larger behind it, then
 * the tile, 94% of the width and 8% of the height times TabletRatio, with its label centred. The
 * tag "newItem" tells _panevent_click to open the rule chooser, and _top then moves down by the
 * tile height plus 5% of the height times the ratio.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildaddpanel() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _cd = null;
anywheresoftware.b4a.objects.PanelWrapper _newpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.PanelWrapper _borderpan = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _cdl = null;
String _ratio = "";
_cd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Shadow gradient for the border panel behind the tile.
_cd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
_cd.setCornerRadius((float) (5));
_newpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_newpanel.Initialize(mostCurrent.activityBA,"panEvent");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_borderpan = new anywheresoftware.b4a.objects.PanelWrapper();
_borderpan.Initialize(mostCurrent.activityBA,"");
// TabletRatio is a string parsed with Double.parseDouble at each use, so a non-numeric value
// throws NumberFormatException while the page is built.
_ratio = mostCurrent._global._layout.TabletRatio;
_cdl = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_newpanel.setTag((Object)("newItem"));
_cdl.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsbuttons);
_cdl.setCornerRadius((float) (5));
// The border panel is added before the tile, so the tile is drawn over it and only the 1 dip
// shadow edge shows.
mostCurrent._scrollrules.getPanel().AddView((android.view.View)(_borderpan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_top+anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio))+anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
mostCurrent._scrollrules.getPanel().AddView((android.view.View)(_newpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio))));
_newpanel.setBackground((android.graphics.drawable.Drawable)(_cdl.getObject()));
_borderpan.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_newpanel.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl.setText(mostCurrent._text_neue_regel_erstellen);
_lbl.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
_lbl.setTextColor(_color_item_font);
// The label height comes from measuring its text and is then used to centre it vertically inside
// the tile.
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_lbl.setTop((int) (_newpanel.getHeight()/(double)2-_lbl.getHeight()/(double)2));
// Width is the measured text width plus 4% of the screen width; _getmeasurewidth needs _can
// attached to a view, which _showrules does before calling this.
_lbl.setWidth((int) (_getmeasurewidth(_lbl.getText(),(int) (_lbl.getTextSize()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_lbl.setLeft((int) (_newpanel.getWidth()/(double)2-_lbl.getWidth()/(double)2));
// placeholder so that lstkill stays index-aligned with lstpanel
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(mostCurrent.activityBA,"");
mostCurrent._lstkill.Add((Object)(_but.getObject()));
// With a screen 800 px high and TabletRatio "1", the tile is 64 px tall and the gap 40 px, so _top
// moves down by 104 px.
_top = (int) (_top+_newpanel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio)));
if (true) return _newpanel;
return null;
}
/**
 * Draws one rule tile showing the rule name in bold and its mode below it, plus a hidden delete
 * button. The button is appended to _lstkill here, and the caller appends the panel to _lstpanel
 * right afterwards, which keeps both lists aligned.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildpanel(String _title,String _modus) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _newpanel = null;
int _lp = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmode = null;
String _ratio = "";
anywheresoftware.b4a.objects.drawable.GradientDrawable _cds = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _cdl = null;
anywheresoftware.b4a.objects.PanelWrapper _borderpan = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
int _lh = 0;
_newpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_newpanel.Initialize(mostCurrent.activityBA,"panEvent");
// The panel's tag is the size of _lstpanel before the caller adds this panel, so it equals the
// panel's own index: the first rule gets 1, because the add tile already sits at 0.
_lp = mostCurrent._lstpanel.getSize();
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmode = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblmode.Initialize(mostCurrent.activityBA,"");
_ratio = mostCurrent._global._layout.TabletRatio;
_cds = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cds.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
_cds.setCornerRadius((float) (5));
_cdl = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cdl.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsbuttons);
_cdl.setCornerRadius((float) (5));
_borderpan = new anywheresoftware.b4a.objects.PanelWrapper();
_borderpan.Initialize(mostCurrent.activityBA,"");
_borderpan.setBackground((android.graphics.drawable.Drawable)(_cds.getObject()));
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
// The button raises butKill_click, and _butkill_click reads the rule name back from the button's
// tag.
_but.Initialize(mostCurrent.activityBA,"butKill");
_but.setTag((Object)(_title));
_but.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lstkill.Add((Object)(_but.getObject()));
// _panevent_click compares these Integer tags to find the tapped tile.
_newpanel.setTag((Object)(_lp));
mostCurrent._scrollrules.getPanel().AddView((android.view.View)(_borderpan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent(1),_top+anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent(1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio))+anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
mostCurrent._scrollrules.getPanel().AddView((android.view.View)(_newpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio))));
_newpanel.setBackground((android.graphics.drawable.Drawable)(_cdl.getObject()));
// Right-aligned: left is the panel width minus 2% of the screen width minus the button width (12%
// of the width times the ratio), and the button is centred vertically in the tile.
_newpanel.AddView((android.view.View)(_but.getObject()),(int) (_newpanel.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio))),(int) (_newpanel.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio))))	;
_newpanel.AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lblname.setText(_title);
_lblname.setTextSize((float) (mostCurrent._global._layout.FontSizeLowerNormal));
_lblname.setTextColor(_color_item_font);
_lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblname.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblname.getObject()),_lblname.getText()));
// The mode label starts directly under the name label, whose height was just measured.
_newpanel.AddView((android.view.View)(_lblmode.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_lblname.getTop()+_lblname.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lblmode.setText(_modus);
_lblmode.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
_lblmode.setTextColor(_color_item_font);
_lh = mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblmode.getObject()),_lblmode.getText());
// When the mode text runs past the bottom of the tile, the tile grows to fit it and the delete
// button moves down by 1% of the screen height.
if (_lblmode.getTop()+_lh>_newpanel.getHeight()) { 
_newpanel.setHeight(_lblmode.getTop()+_lh);
_lblmode.setHeight(_lh);
_but.setTop((int) (_but.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
// The delete icon is loaded from the assets folder under a name held by the global module.
_but.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
// The tile height used here already includes any growth above; the gap to the next tile is 3% of
// the height times the ratio.
_top = (int) (_top+_newpanel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)*(double)(Double.parseDouble(_ratio)));
_lh = mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblmode.getObject()),_lblmode.getText());
if (_lblmode.getTop()+_lh>_newpanel.getHeight()) { 
_newpanel.setHeight(_lblmode.getTop()+_lh);
_lblmode.setHeight(_lh);
_but.setTop((int) (_but.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
if (true) return _newpanel;
return null;
}
/**
 * Raised when the start-time field changes, since _createzeitenitem created it with the event name
 * "butAnfang". The alarm time is only recomputed when the alarm is active; _proofwecker derives it
 * from the new start time and the result is written into the alarm time field.
 */
public static String  _butanfang_changed() throws Exception{
// _proofwecker clears _chkisweckeractiv before it looks the alarm up again, so this check reflects
// the state from before the edit.
if (_chkisweckeractiv==anywheresoftware.b4a.keywords.Common.True) { 
_tmpbeginn = mostCurrent._butanfang._gettext();
_proofwecker();
mostCurrent._txtweckzeit._settext(_tmpweckerzeit);
 };
return "";
}
/**
 * Leaves without saving. The main module's _dont_refresh flag is set first, so finishing happens
 * after that flag is in place.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._main._dont_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * The sender is the delete button of a rule tile, and its tag carries the rule name set in
 * _buildpanel. The entry is removed for the current day, month, year and entry index, then the
 * rules page is rebuilt.
 */
public static String  _butkill_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bl = null;
clsxtraday _modxtraday = null;
_bl = new anywheresoftware.b4a.objects.ButtonWrapper();
_bl.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_modxtraday = new clsxtraday();
_modxtraday._initialize(processBA);
// _act_day is a zero-based day index string; it has to parse as a number here.
_modxtraday._deldayentry((int) (Double.parseDouble(_act_day)),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year,_act_entry,BA.ObjectToString(_bl.getTag()));
_showrules();
return "";
}
/**
 * _paint puts the placeholder text into the shift field's tag and _showui replaces it with the
 * chosen shift name, so a tag still equal to the placeholder means no shift was picked and a
 * message appears instead of saving.
 */
public static String  _butok_click() throws Exception{
if ((mostCurrent._butschicht._tag).equals(mostCurrent._text_standard_schicht) == false) { 
_savedata();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._text_standard_schicht,"",odayedit.mostCurrent.activityBA);
 };
return "";
}
/**
 * Opens the shift menu and tells it which module and sub to call back ("ReturnSchicht", handled by
 * _returnschicht). The menu is opened in choose mode, without editing and without forced close.
 */
public static String  _butschicht_click() throws Exception{
mostCurrent._mnuschichten._modname = "oDayEdit";
mostCurrent._mnuschichten._subname = "ReturnSchicht";
mostCurrent._mnuschichten._edit_schichten = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mnuschichten._force_close = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mnuschichten.getObject()));
return "";
}
public static String  _butspesenauswahl_click() throws Exception{
// A test version whose period has ended gets a toast and no template selection; any other build
// goes on to open the template view.
if (mostCurrent._global._testversion) { 
if (mostCurrent._global._testversion_over==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Testperiode abgelaufen. Vorlagen sind in Kaufversion verfügbar.",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
 };
// The view is told to show Spesen templates and to call XTagesansicht_Return on this module when
// done, which _xtagesansicht_return handles.
mostCurrent._xtagesansicht._activity_name = "oDayEdit";
mostCurrent._xtagesansicht._show_spesenvorlagen = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._xtagesansicht._sub_name = "XTagesansicht_Return";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xtagesansicht.getObject()));
return "";
}
/**
 * Raised by the repeat checkbox: the days field follows the checkbox's enabled state, and checking
 * the box also makes the days field raise its own event.
 */
public static String  _chkmoredays_changed(clsinterface _cl) throws Exception{
mostCurrent._txttage._setenabled(mostCurrent._chkmoredays._getchecked());
if (_cl._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txttage._raiseevent();
 };
return "";
}
/**
 * Paints a tile either with the fixed highlight gradient or with the shared button colours. The
 * non-highlight case reuses the global colour array directly instead of the zero-filled local one.
 */
public static String  _colorpanel(boolean _customhighlight,anywheresoftware.b4a.objects.PanelWrapper _pan) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _cd = null;
int[] _colors = null;
_cd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
{
int d0 = _colors.length;
for (int i0 = 0;i0 < d0;i0++) {
_colors[i0] = 0;
}
}
;
// _panevent_click passes true for the tapped tile and false for all others, and
// _listgesturerules_click passes false for every tile on a new touch.
if (_customhighlight==anywheresoftware.b4a.keywords.Common.True) { 
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (170),(int) (135),(int) (206),(int) (250));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (80),(int) (135),(int) (206),(int) (250));
 }else {
_colors = mostCurrent._global._colsbuttons;
 };
_cd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colors);
_cd.setCornerRadius((float) (5));
_pan.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
/**
 * Builds one row per break, reading from the pause string in which breaks are separated by "§" and
 * each break is "start-end". "12:00-12:30§15:00-15:15" gives two rows. Each row has an add or
 * delete button tagged with its row index, a start field tagged "i|start" and an end field tagged
 * "i|ende", both raising PauseChanged, plus a label centred above each field.
 */
public static String  _createpausenew(String _pausen) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstpause = null;
int _lp1 = 0;
int _lp2 = 0;
String _lp3 = "";
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
clsinterface _butpausestart = null;
clsinterface _butpauseende = null;
String[] _zeiten = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstart = null;
anywheresoftware.b4a.objects.LabelWrapper _lblende = null;
_lstpause = new anywheresoftware.b4a.objects.collections.List();
_zeiten = new String[(int) (0)];
java.util.Arrays.fill(_zeiten,"");
// Split takes a regex, so "§" is escaped; every item must contain "-", otherwise reading the end
// time below fails with an index error.
_lstpause = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\§",_pausen));
// The value "00:00-00:00" means no breaks, so no rows are drawn and _mytop stays where the caller
// left it.
if ((_pausen).equals("00:00-00:00")) { 
if (true) return "";};
{
final int step22 = 1;
// _lp2 counts rows from 0 in step with _lp1; it supplies the button tag, the field tags and the
// "1.", "2." prefixes of the labels.
final int limit22 = (int) (_lstpause.getSize()-1);
for (_lp1 = (int) (0); (step22 > 0 && _lp1 <= limit22) || (step22 < 0 && _lp1 >= limit22); _lp1 = ((int)(0 + _lp1 + step22)) ) {
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(mostCurrent.activityBA,"PauseEvent");
_butpausestart = new clsinterface();
_butpauseende = new clsinterface();
// Splits "start-end" of the current break; index 0 goes to the start field and index 1 to the end
// field.
_zeiten = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_lstpause.Get(_lp1)));
_lblstart = new anywheresoftware.b4a.objects.LabelWrapper();
_lblende = new anywheresoftware.b4a.objects.LabelWrapper();
// the first row gets an add button, every further row a delete button
if (_lp2==0) { 
_add((Object)(_but.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_but.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_plus_yellow).getObject()));
 }else {
_add((Object)(_but.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_but.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
 };
// _pauseevent_click turns this tag back into the row index: 0 adds a copy of the first break, any
// other index removes that break.
_but.setTag((Object)(_lp2));
_lblstart.Initialize(mostCurrent.activityBA,"");
_add((Object)(_lblstart.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblstart.setTextSize((float) (_schriftgröße));
_lblstart.setText(BA.NumberToString(_lp2+1)+"."+mostCurrent._text_pause_start);
_lblstart.setTextColor(_color_font);
_lblstart.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblstart.getObject()),_lblstart.getText()));
_lblstart.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lblstart.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblstart.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// The tag "row|start" lets _pausechanged_changed_sender find both the break and which half of it
// changed.
_lp3 = BA.NumberToString(_lp2)+"|start";
_butpausestart._initialize(mostCurrent.activityBA,_actname,"PauseChanged");
// The start field sits 2% of the width to the right of the row button, directly below its label,
// using the pause field size computed in _initvar.
_add((Object)(_butpausestart._createvaluefield().getObject()),(int) (_but.getLeft()+_but.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_lblstart.getTop()+_lblstart.getHeight(),_widthpause,_heightpause);
_butpausestart._setmode(_butpausestart._mode_time);
_butpausestart._tag = _lp3;
_butpausestart._setvalue(_zeiten[(int) (0)]);
// Re-centres the label over its field, now that both widths are known.
_lblstart.setLeft((int) (_butpausestart._getleft()+_butpausestart._getwidth()/(double)2-_lblstart.getWidth()/(double)2));
_lp3 = BA.NumberToString(_lp2)+"|ende";
_butpauseende._initialize(mostCurrent.activityBA,_actname,"PauseChanged");
_add((Object)(_butpauseende._createvaluefield().getObject()),(int) (_butpausestart._getleft()+_butpausestart._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_butpausestart._gettop(),_widthpause,_heightpause);
_butpauseende._setmode(_butpauseende._mode_time);
_butpauseende._tag = _lp3;
_butpauseende._setvalue(_zeiten[(int) (1)]);
_lblende.Initialize(mostCurrent.activityBA,"");
_add((Object)(_lblende.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblende.setTextSize((float) (_schriftgröße));
_lblende.setText(BA.NumberToString(_lp2+1)+"."+mostCurrent._text_pause_ende);
_lblende.setTextColor(_color_font);
_lblende.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblende.getObject()),_lblende.getText()));
_lblende.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lblende.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lblende.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_lblende.setLeft((int) (_butpauseende._getleft()+_butpauseende._getwidth()/(double)2-_lblende.getWidth()/(double)2));
// The row button is centred vertically on the time fields, whose height is only known at this
// point.
_but.setTop((int) (_butpausestart._gettop()+_butpausestart._getheight()/(double)2-_but.getHeight()/(double)2));
// The next row starts below the end field plus the small gap _cdelta.
_mytop = _butpauseende._gettop()+_butpauseende._getheight()+_cdelta;
_lp2 = (int) (_lp2+1);
 }
};
return "";
}
/**
 * Lays out the start and end time fields side by side with a label centred over each, then the
 * break controls. With _new_pause_mode off there is one minute-based field; with it on there is a
 * list of break rows from _createpausenew. _mytop ends below the last control.
 */
public static String  _createzeitenitem(String _start,String _ende,String _pause) throws Exception{
int _lablbreite = 0;
int _pos = 0;
int _ycoord = 0;
int _xcoord = 0;
// Widths are screen percentages: on a 480 px wide screen _buttonwidth is 45% (216 px) and the gap
// _pos about 10 px, so the end field starts about 226 px right of the start field's left edge.
_lablbreite = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_pos = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_buttonwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA);
mostCurrent._lblbeginn.Initialize(mostCurrent.activityBA,"");
_add((Object)(mostCurrent._lblbeginn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblbeginn.setTextSize((float) (_schriftgröße));
mostCurrent._lblbeginn.setText(mostCurrent._text_arbeitsbegin);
mostCurrent._lblbeginn.setTextColor(_color_font);
mostCurrent._lblbeginn.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblbeginn.getObject()),mostCurrent._lblbeginn.getText()));
mostCurrent._butanfang = new clsinterface();
mostCurrent._butanfang._initialize(mostCurrent.activityBA,_actname,"butAnfang");
// The start field raises butAnfang events, which _butanfang_changed uses to recompute the alarm
// time.
_add((Object)(mostCurrent._butanfang._createvaluefield().getObject()),mostCurrent._lblbeginn.getLeft(),(int) (mostCurrent._lblbeginn.getTop()+mostCurrent._lblbeginn.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butanfang._setmode(mostCurrent._butanfang._mode_time);
mostCurrent._butanfang._setvalue(_start);
mostCurrent._lblbeginn.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblbeginn.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblbeginn.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// Centres the label over the start field, which shares its left edge: new left is half the field
// width minus half the label width plus the old left.
mostCurrent._lblbeginn.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblbeginn.getWidth()/(double)2+mostCurrent._lblbeginn.getLeft()));
mostCurrent._butende = new clsinterface();
// End and single-break fields raise "timechanged".
mostCurrent._butende._initialize(mostCurrent.activityBA,_actname,"timechanged");
_add((Object)(mostCurrent._butende._createvaluefield().getObject()),(int) (mostCurrent._butanfang._getleft()+mostCurrent._butanfang._getwidth()+_pos),mostCurrent._butanfang._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butende._setmode(mostCurrent._butende._mode_time);
mostCurrent._butende._setvalue(_ende);
mostCurrent._lblende.Initialize(mostCurrent.activityBA,"");
_add((Object)(mostCurrent._lblende.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),mostCurrent._lblbeginn.getTop(),_lablbreite,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblende.setTextSize((float) (_schriftgröße));
mostCurrent._lblende.setText(mostCurrent._text_schichtende);
mostCurrent._lblende.setTextColor(_color_font);
mostCurrent._lblende.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblende.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblende.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblende.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblende.getWidth()/(double)2+mostCurrent._butende._getleft()));
_ycoord = (int) (mostCurrent._butanfang._gettop()+mostCurrent._butanfang._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_xcoord = mostCurrent._butanfang._getleft();
// Legacy mode: one field for the total break in minutes, its value converted from the hour
// notation by _converthourtomins.
if (mostCurrent._global._new_pause_mode==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblpause.Initialize(mostCurrent.activityBA,"");
_add((Object)(mostCurrent._lblpause.getObject()),_xcoord,_ycoord,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblpause.setTextSize((float) (_schriftgröße));
mostCurrent._lblpause.setText(mostCurrent._text_pause);
mostCurrent._lblpause.setTextColor(_color_font);
mostCurrent._lblpause.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblpause.getObject()),mostCurrent._lblpause.getText()));
mostCurrent._butpause = new clsinterface();
mostCurrent._butpause._initialize(mostCurrent.activityBA,_actname,"timechanged");
_add((Object)(mostCurrent._butpause._createvaluefield().getObject()),mostCurrent._butanfang._getleft(),(int) (mostCurrent._lblpause.getTop()+mostCurrent._lblpause.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butpause._setmode(mostCurrent._butpause._mode_minutes);
mostCurrent._butpause._setvalue(mostCurrent._global._converthourtomins(mostCurrent.activityBA,_pause));
mostCurrent._lblpause.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblpause.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpause.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblpause.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblpause.getWidth()/(double)2+mostCurrent._lblpause.getLeft()));
_mytop = (int) (mostCurrent._butpause._gettop()+mostCurrent._butpause._getheight());
 }else {
// New mode leaves a gap of 1% of the height below the end field and hands the break string to
// _createpausenew, which moves _mytop on by itself.
_mytop = (int) (mostCurrent._butende._gettop()+mostCurrent._butende._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_createpausenew(_pause);
 };
return "";
}
/**
 * Left-pads with a single "0" when the number is below 10: 5 gives "05", 23 gives "23". The date
 * titles and the alarm time use it.
 */
public static String  _format(int _number) throws Exception{
if (_number<10) { 
if (true) return "0"+BA.NumberToString(_number);
 }else {
if (true) return BA.NumberToString(_number);
 };
return "";
}
/**
 * Loads a stored entry for display. Item 0 of the list is the zero-based day and item 1 the entry
 * index, or the marker "AddSecondSchicht". If the day has no stored entry, the shift menu opens
 * instead. Otherwise the times, break, Spesen, note and alarm are copied into the _tmp* fields and
 * both pages are rebuilt.
 */
public static String  _formatviewdata(anywheresoftware.b4a.objects.collections.List _listdat) throws Exception{
int _tagcount = 0;
anywheresoftware.b4a.objects.collections.List _zeiten = null;
_tagcount = (int) (BA.ObjectToNumber(_listdat.Get((int) (0))));
// The marker is replaced by entry 1, so the second entry slot of the day is the one loaded.
if ((_listdat.Get((int) (1))).equals((Object)("AddSecondSchicht"))) { 
_listdat.Set((int) (1),(Object)(1));
 };
// Both list items are converted to numbers here, so a non-numeric value other than the marker
// fails.
mostCurrent._thisday = mostCurrent._global._getdayinfo(mostCurrent.activityBA,(int) (BA.ObjectToNumber(_listdat.Get((int) (0)))),(int) (BA.ObjectToNumber(_listdat.Get((int) (1)))));
// Title "We, dd.MM.yyyy": the first two characters of the weekday name for day index+1, then the
// two-digit day and month and the year; day index 4 becomes "05".
_this_date = mostCurrent._dateutils._getwochentag(mostCurrent.activityBA,(int) (Double.parseDouble(_format((int) (BA.ObjectToNumber(_listdat.Get((int) (0)))+1)))),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year).substring((int) (0),(int) (2))+", "+_format((int) (BA.ObjectToNumber(_listdat.Get((int) (0)))+1))+"."+_format(mostCurrent._global._date.MonthID)+"."+BA.NumberToString(mostCurrent._global._date.Year);
// With no stored entry the user is sent straight to the shift menu, whose answer comes back
// through _returnschicht.
if (mostCurrent._thisday.Exists==anywheresoftware.b4a.keywords.Common.False) { 
_butschicht_click();
 }else {
_zeiten = new anywheresoftware.b4a.objects.collections.List();
_zeiten = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._thisday.Schichtzeiten));
// "00:00-00:00" marks a free shift, which hides the time section and the Spesen section.
if ((mostCurrent._thisday.Schichtzeiten).equals("00:00-00:00")) { 
_freischicht = anywheresoftware.b4a.keywords.Common.True;
 };
_spesenvorlage = mostCurrent._global._mysql._getspesenamtag(_tagcount,mostCurrent._thisday.Month,mostCurrent._thisday.Year,mostCurrent._thisday.Entry);
// An entry with no Spesen value falls back to the configured amount per day and is marked with the
// name "!".
if ((_spesenvorlage.Wert).equals("")) { 
_spesenvorlage.Name = "!";
_spesenvorlage.Wert = mostCurrent._global._mysql._getspesensetting().GeldProTag;
 };
if (mostCurrent._global._mysql._getspesensetting().Exists==anywheresoftware.b4a.keywords.Common.True) { 
// A template name beginning with "+" marks a value in km; _return_clstxtspesensatz_changed writes
// that prefix when the unit is km.
if (_spesenvorlage.Name.startsWith("+")==anywheresoftware.b4a.keywords.Common.True) { 
_tmpspesenunit = "km";
 }else {
_tmpspesenunit = _tmpspesenunit;
 };
_tmpspesen = _spesenvorlage.Wert;
 };
_act_schicht_name = mostCurrent._thisday.Schichtname;
_tmpschichtname = _act_schicht_name;
_tmpbeginn = BA.ObjectToString(_zeiten.Get((int) (0)));
_tmpende = BA.ObjectToString(_zeiten.Get((int) (1)));
// Converts older stored break formats into the "start-end§start-end" form used by the break rows.
_tmppause = mostCurrent._global._convertoldpausetonew(mostCurrent.activityBA,mostCurrent._thisday.Schichtzeiten,mostCurrent._thisday.Schichtpause);
_tmpspesen = _spesenvorlage.Wert;
// Notes may contain "§", which is shown as "-" here.
_tmpnotiz = mostCurrent._thisday.Arbeitsort.replace("§","-");
_proofwecker();
_showui();
_showrules();
 };
return "";
}
/**
 * Measures with the default typeface on _can, so it only works while _showui or _showrules has the
 * canvas attached to a view.
 */
public static int  _getmeasurewidth(String _text,int _textsize) throws Exception{
if (true) return (int) (mostCurrent._can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_textsize));
return 0;
}
/**
 * Callback from the rules overview, which _panevent_click sets up with "getRule". The rule is
 * looked up by name and attached to the current day and entry, and the rules page is rebuilt, but
 * only when a name came back.
 */
public static String  _getrule(String _name) throws Exception{
clsxtraday _modxtraday = null;
clsxtraday._struxdayitem _item = null;
_modxtraday = new clsxtraday();
_modxtraday._initialize(processBA);
_item = _modxtraday._getregel(_name);
// _getregel runs even for an empty name; only storing the rule and rebuilding depend on the name.
if ((_name).equals("") == false) { 
_modxtraday._setdayentry(_item,(int) (Double.parseDouble(_act_day)),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year,_act_entry);
_showrules();
 };
return "";
}
/**
 * Runs on each activity creation, through the "globals" event, before activity_create. It creates
 * fresh helpers and view wrappers for this instance, sets default texts and metrics, and resets
 * the static edit state (_tmp*, alarm flags, layout cursors). Unsaved edits therefore do not
 * survive a recreated activity.
 */
public static String  _globals() throws Exception{
_actname = "oDayEdit";
mostCurrent._sb = new clsswitchbar();
mostCurrent._sd = new slidingpanels();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._grules = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._myime = new anywheresoftware.b4a.objects.IME();
mostCurrent._myime.Initialize("myIMEs");
mostCurrent._swipe = new global._strucswipe();
mostCurrent._swipe.Initialize();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollrules = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The rules scroll view starts with an inner height of 1000 dip; _showrules later sets the real
// height.
mostCurrent._scrollrules.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._butschicht = new clsinterface();
mostCurrent._butanfang = new clsinterface();
mostCurrent._butende = new clsinterface();
mostCurrent._butpause = new clsinterface();
mostCurrent._line = new clsinterface();
mostCurrent._chkmoredays = new clsinterface();
mostCurrent._txtnotiz = new clsinterface();
mostCurrent._txtspesensatz = new clsinterface();
mostCurrent._txttage = new clsinterface();
mostCurrent._txtweckzeit = new clsinterface();
mostCurrent._chkweckzeit = new clsinterface();
mostCurrent._butspesenauswahl = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butspesenauswahl.Initialize(mostCurrent.activityBA,"butSpesenauswahl");
mostCurrent._lblbeginn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblende = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpause = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpause.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblspesensatz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspesensatz.Initialize(mostCurrent.activityBA,"");
// Default German texts; _loadstrings replaces them with translated values once activity_create
// runs.
mostCurrent._this_date = "";
mostCurrent._text_standard_schicht = "Schicht wählen";
mostCurrent._text_more_days = "Wiederholen für : ";
mostCurrent._text_arbeitsbegin = "Schichtbeginn";
mostCurrent._text_schichtende = "Schichtende";
mostCurrent._text_pause = "Abzüglich Pause";
mostCurrent._text_spesensatz = "Spesensatz : ";
mostCurrent._text_arbeitsnotiz = "Arbeitsnotiz";
mostCurrent._text_fehler_keine_schichten = "Das Menu für die Schichtauswahl kann nicht angezeigt werden, da keine Schichten existieren.";
mostCurrent._text_wecker = "Wecker Einstellung";
mostCurrent._text_wecker_aktiv = "Aktiviert";
mostCurrent._text_wecker_zeit = "Uhrzeit";
mostCurrent._text_schichtzeiten = "Schichtzeiten";
mostCurrent._text_pause_start = "Pause Beginn";
mostCurrent._text_pause_ende = "Pause Ende";
mostCurrent._text_schichtauswahl = "";
mostCurrent._text_schichtdaten = "Schichtdaten";
mostCurrent._text_tagesregeln = "Tagesregeln";
mostCurrent._text_neue_regel_erstellen = "Neue Regel erstellen";
mostCurrent._text_spesen_einstellung = "Speseneinstellung";
mostCurrent._text_manuell = "Manuell";
mostCurrent._text_km = "km";
mostCurrent._text_wochentag_kurz = "";
// _color_font stays 0 until _initvar takes the global sub-text colour.
_color_font = 0;
_color_item_font = 0;
_color_item_font = anywheresoftware.b4a.keywords.Common.Colors.Black;
_colstextfield = new int[(int) (2)];
{
int d0 = _colstextfield.length;
for (int i0 = 0;i0 < d0;i0++) {
_colstextfield[i0] = 0;
}
}
;
_colstextfield[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_colstextfield[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (250),(int) (255),(int) (255));
_delta = 0;
_cdelta = 0;
_heighttext = 0;
_heightpause = 0;
_widthpause = 0;
_schriftgröße = 0;
mostCurrent._lstpanel = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpanel.Initialize();
mostCurrent._lstkill = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstkill.Initialize();
mostCurrent._lsttagekurz = new anywheresoftware.b4a.objects.collections.List();
_show_header_sub_field = false;
// With this flag true, each section header is stretched down to enclose its fields.
_show_header_sub_field = anywheresoftware.b4a.keywords.Common.True;
_buttonheight = 0;
_buttonwidth = 0;
// Default button size: 5% of the screen height by 45% of the width.
_buttonheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
_buttonwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA);
mostCurrent._thisday = new global._strudaydaten();
_freischicht = false;
_top = 0;
_mytop = 0;
// Both cursors get start values here; _showrules and _showui set them again before each rebuild.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA);
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._tmpschichtname = "";
// Neutral start values; _savedata and the paint subs read these only after a loader has filled
// them.
mostCurrent._tmpbeginn = "00:00";
mostCurrent._tmpende = "00:00";
mostCurrent._tmppause = "0";
mostCurrent._tmpspesen = "0";
mostCurrent._tmpnotiz = "";
_tmpiskeinepause = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tmpspesenunit = "€";
_tmpisweckertag = anywheresoftware.b4a.keywords.Common.False;
_chkisweckeractiv = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tmpweckerzeit = "00:00";
_changed_wecker_zeit = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Computes metrics and loads translated texts, then sizes the data scroll view to the full screen
 * height before _paint places it.
 */
public static String  _initializeall() throws Exception{
_initvar();
_loadstrings();
// Initializing the scroll view here, and not in _globals, gives it a height based on the measured
// layout.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblbeginn.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblende.Initialize(mostCurrent.activityBA,"");
_act_schicht_name = "";
return "";
}
/**
 * Turns screen percentages into pixels scaled by TabletRatio and truncated to int. On an 800 px
 * high screen with ratio "1.5": _delta = 16×1.5 = 24, _cdelta = 8×1.5 = 12, _heighttext = 48×1.5 =
 * 72, _heightpause = 40×1.5 = 60.
 */
public static String  _initvar() throws Exception{
_color_font = mostCurrent._global._colorsubtextmenues;
// TabletRatio is parsed on each use; these values are fixed until _initvar runs again.
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heightpause = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_widthpause = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_schriftgröße = (int) (mostCurrent._global._layout.FontSizeSmall);
return "";
}
/**
 * Touch handler of the data page. Touch down records the start point. Move switches pages once the
 * finger has travelled more than 40% of the width, left to the rules page and right to the data
 * page. Up, or a completed switch, clears the swipe state. It does nothing while _safemode or
 * _shiftalarm_only is set.
 */
public static String  _listgesture_click(Object _parentcom,int _eventname,int _action,float _x,float _y) throws Exception{
boolean _posdrop = false;
int _ff = 0;
_posdrop = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._global._safemode==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_ff = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
if (mostCurrent._global._shiftalarm_only==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
// switchObjectToInt gives the index of the matching action (down 0, up 1, move 2), or -1 for any
// other, which takes the default branch.
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0: {
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
// Keeps the swipe state after touch down; only a completed switch or touch up clears it.
_posdrop = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
 break; }
case 2: {
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_posdrop = anywheresoftware.b4a.keywords.Common.False;
// swipe to the left: show the rules panel
if ((mostCurrent._swipe.StartX)-_x>_ff) { 
mostCurrent._sd._jumptopanel((int) (1),(int) (200),0);
mostCurrent._sb._setnew((int) (1));
_posdrop = anywheresoftware.b4a.keywords.Common.True;
 };
// swipe to the right: show the shift data panel
if (0-mostCurrent._swipe.StartX-_ff+_x>0) { 
mostCurrent._sd._jumptopanel((int) (0),(int) (200),0);
mostCurrent._sb._setnew((int) (0));
_posdrop = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
default: {
_posdrop = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
// _posdrop stays true on touch up, so lifting the finger always resets the swipe.
if (_posdrop==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
/**
 * Same swipe handling as _listgesture_click, for the rules page. On touch down it also deselects
 * every rule tile, hiding all delete buttons and restoring the normal colours. With _ff at 40% of
 * 480 px, 192 px, a move from x=400 to x=150 (250 px) opens the rules page.
 */
public static String  _listgesturerules_click(Object _parentcom,int _eventname,int _action,float _x,float _y) throws Exception{
boolean _posdrop = false;
int _ff = 0;
int _lp = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
_posdrop = anywheresoftware.b4a.keywords.Common.True;
_ff = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
if (mostCurrent._global._shiftalarm_only==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0: {
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
// Walks _lstpanel and _lstkill by the same index, which relies on both lists staying aligned.
_posdrop = anywheresoftware.b4a.keywords.Common.False;
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._lstpanel.getSize()-1);
for (_lp = (int) (0); (step16 > 0 && _lp <= limit16) || (step16 < 0 && _lp >= limit16); _lp = ((int)(0 + _lp + step16)) ) {
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(mostCurrent._lstpanel.Get(_lp)));
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(mostCurrent._lstkill.Get(_lp)));
_but.setVisible(anywheresoftware.b4a.keywords.Common.False);
_colorpanel(anywheresoftware.b4a.keywords.Common.False,_pan);
 }
};
 break; }
case 1: {
 break; }
case 2: {
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_posdrop = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._swipe.StartX)-_x>_ff) { 
mostCurrent._sd._jumptopanel((int) (1),(int) (200),0);
mostCurrent._sb._setnew((int) (1));
_posdrop = anywheresoftware.b4a.keywords.Common.True;
 };
if (0-mostCurrent._swipe.StartX-_ff+_x>0) { 
mostCurrent._sd._jumptopanel((int) (0),(int) (200),0);
mostCurrent._sb._setnew((int) (0));
_posdrop = anywheresoftware.b4a.keywords.Common.True;
 };
 break; }
default: {
_posdrop = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
if (_posdrop==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
/**
 * Reads every text from the translation table under the section "oDayEdit"; the km label comes
 * from "Setting" and the short weekday list from "oMain".
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_standard_schicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SCHICHTAUSWAHL");
mostCurrent._text_more_days = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_WIEDERHOLEN");
mostCurrent._text_arbeitsbegin = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SCHICHTBEGINN");
mostCurrent._text_schichtende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SCHICHTENDE");
mostCurrent._text_pause = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_PAUSE");
mostCurrent._text_spesensatz = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SPESENSATZ");
mostCurrent._text_arbeitsnotiz = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_ARBEITSNOTIZ");
mostCurrent._text_fehler_keine_schichten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_FEHLER_KEINE_SCHICHTEN");
mostCurrent._text_wecker = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_WECKER");
mostCurrent._text_wecker_aktiv = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_WECKER_AKTIV");
mostCurrent._text_wecker_zeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_WECKER_ZEIT");
mostCurrent._text_schichtzeiten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SCHICHTZEITEN");
// Uses the same key as _text_standard_schicht, so the header above the shift field shows the same
// text as the placeholder.
mostCurrent._text_schichtauswahl = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SCHICHTAUSWAHL");
mostCurrent._text_pause_start = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_PAUSE_START");
mostCurrent._text_pause_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_PAUSE_ENDE");
mostCurrent._text_schichtdaten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SCHICHTDATEN");
mostCurrent._text_tagesregeln = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_TAGESREGELN");
mostCurrent._text_neue_regel_erstellen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_NEUE_TAGESREGEL");
mostCurrent._text_spesen_einstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SPESEN");
mostCurrent._text_manuell = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_MANUELL");
mostCurrent._text_km = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_KM");
// A "|"-separated list that _paint splits into _lsttagekurz; it needs an entry for each weekday
// number that _getwochentag3 can return.
mostCurrent._text_wochentag_kurz = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oMain","TEXT_TAGE_KURZ");
// Sets the Spesen unit to the configured currency; _formatviewdata switches it to km for "+"
// templates.
mostCurrent._tmpspesenunit = mostCurrent._global._währung;
return "";
}
/**
 * Builds the fixed frame once per creation: background, top bar with the date title, dim backdrop,
 * the shift field, a divider, the two-page sliding container holding _scroll and _scrollrules, the
 * touch listeners, and the bottom switch bar. Page contents come later from _showui and
 * _showrules.
 */
public static String  _paint() throws Exception{
clsinterface _header = null;
clsinterface _toppanel = null;
anywheresoftware.b4a.objects.collections.List _tp = null;
anywheresoftware.b4a.objects.PanelWrapper _PanelBG2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _bg = null;
anywheresoftware.b4a.objects.PanelWrapper _newpanel = null;
int[] _colso = null;
int[] _colsa = null;
int[] _colsshadow = null;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
// The background image is loaded from assets under a name held by the global module.
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
_tp = new anywheresoftware.b4a.objects.collections.List();
_tp.Initialize();
_PanelBG2 = new anywheresoftware.b4a.objects.PanelWrapper();
_PanelBG2.Initialize(mostCurrent.activityBA,"");
_colso = new int[(int) (1)];
{
int d0 = _colso.length;
for (int i0 = 0;i0 < d0;i0++) {
_colso[i0] = 0;
}
}
;
_colso[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (100),(int) (149),(int) (237));
_colsa = new int[(int) (2)];
{
int d0 = _colsa.length;
for (int i0 = 0;i0 < d0;i0++) {
_colsa[i0] = 0;
}
}
;
_colsa[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (16),(int) (78),(int) (139));
_colsa[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (16),(int) (78),(int) (139));
_colsshadow = new int[(int) (2)];
{
int d0 = _colsshadow.length;
for (int i0 = 0;i0 < d0;i0++) {
_colsshadow[i0] = 0;
}
}
;
_colsshadow[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (198),(int) (226),(int) (255));
_colsshadow[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (198),(int) (226),(int) (255));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"BGPanel");
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
// A short-day text without "|" gives a single-item list, which holds too few entries for the
// weekday lookup below.
mostCurrent._lsttagekurz = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",mostCurrent._text_wochentag_kurz));
// _getwochentag3 minus one indexes the short day list, and _act_day+1 is the calendar day, so
// _act_day must be parsed before this runs; the title becomes "Mo, dd.MM.yyyy".
mostCurrent._this_date = BA.ObjectToString(mostCurrent._lsttagekurz.Get((int) (mostCurrent._dateutils._getwochentag3(mostCurrent.activityBA,(int) (Double.parseDouble(_format((int) (Double.parseDouble(_act_day)+1)))),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year)-1)))+", "+_format((int) (Double.parseDouble(_act_day)+1))+"."+_format(mostCurrent._global._date.MonthID)+"."+BA.NumberToString(mostCurrent._global._date.Year);
_toppanel = new clsinterface();
_toppanel._initialize(mostCurrent.activityBA,"oDayEdit","");
mostCurrent._activity.AddView((android.view.View)(_toppanel._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_toppanel._toppanelconfig(mostCurrent._this_date,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_bg.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_bg.getObject()),(int) (0),_toppanel._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_toppanel._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
_header._setvalue(mostCurrent._text_schichtauswahl);
mostCurrent._butschicht._initialize(mostCurrent.activityBA,_actname,"butSchicht");
// The shift field lies 1% of the height below the header, 80% of the width, and slightly taller
// than the standard buttons.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._butschicht._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_header._gettop()+_header._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (_buttonheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._butschicht._setmode(mostCurrent._butschicht._mode_nothing);
mostCurrent._butschicht._setvalue(" ");
// The placeholder tag is what _butok_click checks to refuse saving before a shift is chosen.
mostCurrent._butschicht._tag = mostCurrent._text_standard_schicht;
_mytop = (int) (mostCurrent._butschicht._gettop()+mostCurrent._butschicht._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA));
mostCurrent._line._initialize(mostCurrent.activityBA,"","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._line._createvaluefield().getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._line._setmode(mostCurrent._line._mode_nothing);
mostCurrent._line._setvalue(" ");
_newpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_newpanel.Initialize(mostCurrent.activityBA,"");
// The container fills the space between the divider and the 4% high bottom bar.
mostCurrent._activity.AddView((android.view.View)(_newpanel.getObject()),(int) (0),(int) (mostCurrent._line._gettop()+mostCurrent._line._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)+mostCurrent._line._gettop()+mostCurrent._line._getheight())));
mostCurrent._sd._initialize(mostCurrent.activityBA,"SD",(int) (300),_newpanel,getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sd._modefullscreen((int) (2),anywheresoftware.b4a.keywords.Common.False);
// Page 0 holds the data scroll view and page 1 the rules scroll view; the swipe handlers and
// _sb_clicked use these page numbers.
mostCurrent._sd._panels[(int) (0)].AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._sd._panels[(int) (1)].AddView((android.view.View)(mostCurrent._scrollrules.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._sd._setspeedscroll((int) (1));
mostCurrent._sd._start((int) (0));
// Listener names match the lower-cased subs _listgesturerules_click and _listgesture_click.
mostCurrent._grules.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scrollrules.getObject()),"listgestureRules_click");
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_click");
mostCurrent._activity.AddView((android.view.View)(_PanelBG2.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
// With _shiftalarm_only set there is no switch bar, and swipes are ignored too, so the rules page
// cannot be reached.
if (mostCurrent._global._shiftalarm_only==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sb._initialize(mostCurrent.activityBA,(android.view.View)(_PanelBG2.getObject()),"oDayEdit","SB");
_tp.Add((Object)(mostCurrent._text_schichtdaten));
_tp.Add((Object)(mostCurrent._text_tagesregeln));
mostCurrent._sb._createpanels((int) (15),_tp,_colso,_colsa);
 };
// The data scroll view is set to the container's height so that its content scrolls within the
// visible area.
mostCurrent._scroll.setHeight(_newpanel.getHeight());
// With _safemode set, the bottom bar panel is hidden.
if (mostCurrent._global._safemode==anywheresoftware.b4a.keywords.Common.True) { 
_PanelBG2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Draws the "Schichtzeiten" section: header line at _mytop, the time fields below, then the header
 * stretched to enclose them plus _cdelta, and finally a gap of _delta before the next section.
 */
public static String  _paintschichtzeiten() throws Exception{
clsinterface _header = null;
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
_header._setvalue(mostCurrent._text_schichtzeiten);
// Fields start just below the header line plus _cdelta.
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
_createzeitenitem(mostCurrent._tmpbeginn,mostCurrent._tmpende,mostCurrent._tmppause);
// _mytop already points below the last time control, so the header height covers the whole
// section.
_header._setheight((int) (_mytop-_header._gettop()+_cdelta));
_mytop = (int) (_mytop+_delta);
return "";
}
/**
 * Draws the Spesen section: a label, a value field with unit (km or currency) and a button that
 * opens the templates. It only appears when Spesen settings exist and _shiftalarm_only is off. For
 * a free shift the section is hidden and _mytop goes back to the header top, so the next section
 * takes its place.
 */
public static String  _paintspesen() throws Exception{
clsinterface _header = null;
int _ycoord = 0;
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
// Initialized even when the section is not drawn, so the IsInitialized check further down is true;
// edits raise Return_clstxtSpesensatz_changed.
mostCurrent._txtspesensatz._initialize(mostCurrent.activityBA,"oDayEdit","Return_clstxtSpesensatz");
// getspesensetting is read from storage on each call; here it decides whether the section exists
// at all.
if (mostCurrent._global._mysql._getspesensetting().Exists==anywheresoftware.b4a.keywords.Common.True && mostCurrent._global._shiftalarm_only==anywheresoftware.b4a.keywords.Common.False) { 
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
_header._setvalue(mostCurrent._text_spesen_einstellung);
mostCurrent._lblspesensatz.Initialize(mostCurrent.activityBA,"");
_add((Object)(mostCurrent._lblspesensatz.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_header._gettop()+_header._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// The label is as wide as the measured "Spesensatz" text at the section's font size plus 5% of the
// width, and the value field starts at its right edge.
mostCurrent._lblspesensatz.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._text_spesensatz,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_schriftgröße)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_add((Object)(mostCurrent._txtspesensatz._createvaluefield().getObject()),(int) (mostCurrent._lblspesensatz.getWidth()+mostCurrent._lblspesensatz.getLeft()),mostCurrent._lblspesensatz.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),_buttonheight);
mostCurrent._txtspesensatz._setmode(mostCurrent._txtspesensatz._mode_km_and_euro);
mostCurrent._txtspesensatz._setunit(mostCurrent._tmpspesenunit);
mostCurrent._txtspesensatz._settext(mostCurrent._tmpspesen);
_add((Object)(mostCurrent._butspesenauswahl.getObject()),(int) (mostCurrent._txtspesensatz._getleft()+mostCurrent._txtspesensatz._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),mostCurrent._lblspesensatz.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_buttonheight);
_mytop = (int) (mostCurrent._txtspesensatz._gettop()+mostCurrent._txtspesensatz._getheight()+_cdelta);
_ycoord = (int) (mostCurrent._butspesenauswahl.getTop()+mostCurrent._butspesenauswahl.getHeight());
// The header is stretched to the bottom of the template button plus _cdelta.
if (_show_header_sub_field==anywheresoftware.b4a.keywords.Common.True) { 
_header._setheight((int) (_ycoord-_header._gettop()+_cdelta));};
 };
// Free shift: the widgets stay in the layout but are hidden, and moving _mytop back to the header
// top lets the note section move up.
if (_freischicht==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblspesensatz.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._txtspesensatz.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtspesensatz._setvisible(anywheresoftware.b4a.keywords.Common.False);};
if (_header.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_header._setvisible(anywheresoftware.b4a.keywords.Common.False);
// _header was initialized above, so this rewind happens for every free shift, whether or not the
// header was added to the page.
_mytop = _header._gettop();
mostCurrent._butspesenauswahl.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Draws the alarm section only when _proofwecker found an active alarm type for the chosen shift.
 * A checkbox starts from _chkisweckeractiv and a time field from _tmpweckerzeit, each with a text
 * label linked to it. _savedata later compares these controls with the starting values.
 */
public static String  _paintwecker() throws Exception{
clsinterface _header = null;
int _ycoord = 0;
// _tmpisweckertag is only set by _proofwecker, so it must have run for the current shift before
// _showui calls this.
if (_tmpisweckertag==anywheresoftware.b4a.keywords.Common.True) { 
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,_actname,"");
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
_header._setvalue(mostCurrent._text_wecker);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
// The checkbox raises chkFrei events; its starting state is the baseline _savedata compares
// against.
mostCurrent._chkweckzeit._initialize(mostCurrent.activityBA,_actname,"chkFrei");
_add((Object)(mostCurrent._chkweckzeit._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkweckzeit._setchecked(_chkisweckeractiv);
mostCurrent._line._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._line._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// _line is reinitialized for each label, so after this sub it refers to the last label and no
// longer to the divider created in _paint.
mostCurrent._line._setlabelobject(mostCurrent._chkweckzeit);
mostCurrent._line._settext(mostCurrent._text_wecker_aktiv);
_mytop = (int) (mostCurrent._line._gettop()+mostCurrent._line._getheight()+_cdelta);
mostCurrent._txtweckzeit._initialize(mostCurrent.activityBA,_actname,"txtWeckzeit");
_add((Object)(mostCurrent._txtweckzeit._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA),_heighttext);
mostCurrent._txtweckzeit._setmode(mostCurrent._txtweckzeit._mode_time);
mostCurrent._txtweckzeit._setvalue(mostCurrent._tmpweckerzeit);
// The label row for the time sits _delta below the time field.
_mytop = (int) (mostCurrent._txtweckzeit._gettop()+mostCurrent._txtweckzeit._getheight()+_delta);
mostCurrent._line._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._line._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._line._setlabelobject(mostCurrent._txtweckzeit);
mostCurrent._line._settext(mostCurrent._text_wecker_zeit);
_mytop = (int) (mostCurrent._line._gettop()+mostCurrent._line._getheight()+_delta);
_ycoord = (int) (mostCurrent._line._gettop()+mostCurrent._line._getheight());
if (_show_header_sub_field==anywheresoftware.b4a.keywords.Common.True) { 
_header._setheight((int) (_ycoord-_header._gettop()+_cdelta));};
 };
return "";
}
/**
 * Handles taps on rule tiles. The add tile (tag "newItem") is highlighted and opens the rules
 * overview, which calls back getRule. Any other tile is highlighted and its delete button shown,
 * while every other tile is reset and its delete button hidden.
 */
public static String  _panevent_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _cdl = null;
int[] _colors = null;
int _lp = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the tapped panel; its tag is either the String "newItem" or an Integer index from
// _buildpanel.
_pan.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_cdl = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
{
int d0 = _colors.length;
for (int i0 = 0;i0 < d0;i0++) {
_colors[i0] = 0;
}
}
;
// The rules overview comes back through _getrule, which attaches the chosen rule and rebuilds the
// page.
if ((_pan.getTag()).equals((Object)("newItem"))) { 
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (170),(int) (135),(int) (206),(int) (250));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (80),(int) (135),(int) (206),(int) (250));
_cdl.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colors);
_cdl.setCornerRadius((float) (5));
_pan.setBackground((android.graphics.drawable.Drawable)(_cdl.getObject()));
mostCurrent._odayrulesoverview._activityname = "oDayEdit";
mostCurrent._odayrulesoverview._callfunction = "getRule";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._odayrulesoverview.getObject()));
 };
// Runs only for rule tiles; walking the two lists by the same index means the delete button shown
// is the one belonging to the tapped tile.
if ((_pan.getTag()).equals((Object)("newItem")) == false) { 
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._lstpanel.getSize()-1);
for (_lp = (int) (0); (step8 > 0 && _lp <= limit8) || (step8 < 0 && _lp >= limit8); _lp = ((int)(0 + _lp + step8))) {
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.setObject((android.view.ViewGroup)(mostCurrent._lstpanel.Get(_lp)));
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(mostCurrent._lstkill.Get(_lp)));
// Integer tags are compared by value; the add tile's String tag never equals an Integer, so its
// unplaced button in _lstkill is only ever hidden.
if ((_panel.getTag()).equals(_pan.getTag())) { 
_colorpanel(anywheresoftware.b4a.keywords.Common.True,_panel);
_but.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_but.setVisible(anywheresoftware.b4a.keywords.Common.False);
_colorpanel(anywheresoftware.b4a.keywords.Common.False,_panel);
 };
 }
};
 };
return "";
}
/**
 * Raised when a break time field changes. Its tag "i|start" or "i|ende" selects break i and which
 * half to replace in _tmppause; the string is then joined again with "§". The page is not
 * repainted. "12:00-12:30§15:00-15:15" with "1|ende" set to "15:20" becomes
 * "12:00-12:30§15:00-15:20".
 */
public static String  _pausechanged_changed_sender(clsinterface _t) throws Exception{
String[] _tag = null;
String[] _pausen = null;
String _txt = "";
String[] _zeiten = null;
String _ende = "";
String _neuepause = "";
// Splitting "i|start" on the escaped "|" gives the break index and the half.
_tag = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_t._tag);
_pausen = anywheresoftware.b4a.keywords.Common.Regex.Split("\\§",mostCurrent._tmppause);
// The index must be valid for _tmppause as split now, which holds as long as the rows were drawn
// from the same string.
_zeiten = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_pausen[(int) (Double.parseDouble(_tag[(int) (0)]))]);
if ((_tag[(int) (1)]).equals("start")) { 
_zeiten[(int) (0)] = _t._gettext();
 };
if ((_tag[(int) (1)]).equals("ende")) { 
_zeiten[(int) (1)] = _t._gettext();
 };
_txt = _zeiten[(int) (0)]+"-"+_zeiten[(int) (1)];
// Only the edited break changes; all other items are copied back unchanged.
_pausen[(int) (Double.parseDouble(_tag[(int) (0)]))] = _txt;
_neuepause = "";
{
// Joins the items with "§" between them.
final String[] group8 = _pausen;
final int groupLen8 = group8.length;
for (int index8 = 0; index8 < groupLen8;index8++){
_ende = BA.ObjectToString(group8[index8]);
if ((_neuepause).equals("") == false) { 
_neuepause = _neuepause+"§";};
_neuepause = _neuepause+_ende;
 }
};
mostCurrent._tmppause = _neuepause;
return "";
}
/**
 * Handles the button at the start of a break row. Row 0 (plus icon) adds a copy of the first break
 * at the end; any other row removes its own break. The edited start, end and note are then saved
 * into the _tmp* fields and the data page is rebuilt from them.
 */
public static String  _pauseevent_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
String[] _tag = null;
int _lp = 0;
anywheresoftware.b4a.objects.collections.List _lstneuepause = null;
String _xxx = "";
Object _item = null;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is the Integer row index set in _createpausenew; as a string without "|", the split
// returns it unchanged as item 0.
_tag = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_but.getTag()));
_lp = (int) (Double.parseDouble(_tag[(int) (0)]));
_lstneuepause = new anywheresoftware.b4a.objects.collections.List();
_lstneuepause.Initialize();
_lstneuepause.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\§",mostCurrent._tmppause)));
// row 0 duplicates the first break, any other row removes its break
if (_lp==0) { 
// "12:00-12:30§15:00-15:15" becomes "12:00-12:30§15:00-15:15§12:00-12:30".
mostCurrent._tmppause = mostCurrent._tmppause+"§"+BA.ObjectToString(_lstneuepause.Get((int) (0)));
 }else {
_xxx = "";
_lstneuepause.RemoveAt(_lp);
{
final int groupLen = _lstneuepause.getSize();
for (int index = 0; index < groupLen; index++) {
_item = _lstneuepause.Get(index);
if ((_xxx).equals("") == false) { 
_xxx = _xxx+"§";};
_xxx = _xxx+BA.ObjectToString(_item);
 }
};
mostCurrent._tmppause = _xxx;
 };
// _showui rebuilds every field from the _tmp* values, so the current field values are copied first
// to keep the user's edits of start, end and note.
_tmpbeginn = mostCurrent._butanfang._getvalue();
_tmpende = mostCurrent._butende._getvalue();
_tmpnotiz = mostCurrent._txtnotiz._getvalue();
_showui();
return "";
}
/**
 * Resets the static state of the day being edited: an empty Spesen template, both flags false, no
 * shift name, no day and entry 0.
 */
public static String  _process_globals() throws Exception{
_spesenvorlage = new clssql._strucspesenvorlage();
_close = anywheresoftware.b4a.keywords.Common.False;
_do_refresh = anywheresoftware.b4a.keywords.Common.False;
_act_schicht_name = "";
_act_day = "";
_act_entry = 0;
_dayinfo = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Decides whether the alarm section is shown and fills its starting time and checkbox. The global
 * alarm must be on, and the shift must be an alarm type marked active. A day alarm stored for this
 * day and shift wins. Otherwise the day's stored time for this entry is used, with "-1" meaning it
 * is computed from the type's fixed time or from the start time minus the lead minutes.
 */
public static String  _proofwecker() throws Exception{
clsalarm _modalarm = null;
clsalarm._strualarm _alarm = null;
clsalarm._strualarmaktiv _wa = null;
anywheresoftware.b4a.objects.collections.List _lstweckertypes = null;
anywheresoftware.b4a.objects.collections.List _lstalarmtimes = null;
long _diff = 0L;
long _min = 0L;
long _std = 0L;
String[] _temp = null;
String[] _temp2 = null;
// Both flags and the change marker start false on each call, so a shift without an alarm type
// hides the section.
_chkisweckeractiv = anywheresoftware.b4a.keywords.Common.False;
_tmpisweckertag = anywheresoftware.b4a.keywords.Common.False;
_changed_wecker_zeit = anywheresoftware.b4a.keywords.Common.False;
// With the alarm globally off it returns here, before the "-1" fallback below, and _tmpweckerzeit
// keeps its previous value.
if (mostCurrent._global._mysql._getweckersettings().Aktiv==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
_modalarm = new clsalarm();
_modalarm._initialize(processBA);
_modalarm._month = mostCurrent._global._date.MonthID;
_modalarm._year = mostCurrent._global._date.Year;
_lstweckertypes = new anywheresoftware.b4a.objects.collections.List();
_lstweckertypes = _modalarm._gettypealarmnames();
// The shift name must match an alarm type name exactly.
if (_lstweckertypes.IndexOf((Object)(_tmpschichtname))>-1) { 
_alarm = _modalarm._gettypealarm(_tmpschichtname);
// Only an active alarm type shows the section; an inactive one leaves both flags false.
if (_alarm.Activ==anywheresoftware.b4a.keywords.Common.True) { 
_chkisweckeractiv = anywheresoftware.b4a.keywords.Common.True;
_tmpisweckertag = anywheresoftware.b4a.keywords.Common.True;
// A stored day alarm carries its own time and active state, which can differ from the type's
// default.
if (_modalarm._getisdayalarm((int) (Double.parseDouble(_act_day)),_tmpschichtname)) {
_wa = _modalarm._getdayalarm((int) (Double.parseDouble(_act_day)),_tmpschichtname);
_tmpweckerzeit = _wa.Weckzeit;
_chkisweckeractiv = _wa.Aktiv;
 }else {
_lstalarmtimes = new anywheresoftware.b4a.objects.collections.List();
// The day's alarm times come as one "|"-separated string with one item per entry, indexed by
// _act_entry.
_lstalarmtimes = mostCurrent._global._mysql._converttolistsetting(_modalarm._getalarmtimesday((int) (Double.parseDouble(_act_day))),"\\|");
_tmpweckerzeit = BA.ObjectToString(_lstalarmtimes.Get(_act_entry));
if ((_tmpweckerzeit).equals("-1")) { 
// A fixed alarm time takes WeckzeitValue as the time itself; otherwise WeckzeitValue is a lead
// time in minutes.
if (_alarm.FesteWeckzeit==anywheresoftware.b4a.keywords.Common.True) { 
_tmpweckerzeit = _alarm.WeckzeitValue;
 }else {
// alarm time = shift start minus the configured lead time in minutes
_temp = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_tmpbeginn);
_temp2 = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_temp[(int) (0)]);
// Start "06:30" with lead "90": 6×60+30 = 390, 390−90 = 300 minutes.
_diff = (long) ((long) (Double.parseDouble(_temp2[(int) (0)])*60+Double.parseDouble(_temp2[(int) (1)]))-Double.parseDouble(_alarm.WeckzeitValue));
// Adding 1440 and taking the remainder again keeps results before midnight positive: start "00:30"
// with lead "60" gives −30, and ((−30 mod 1440)+1440) mod 1440 = 1410, shown as "23:30"; 300 stays
// 300 and becomes "05:00".
_diff = (long) (((_diff%1440)+1440)%1440);
_min = (long) (_diff%60);
_std = (long) ((_diff/(double)60));
_tmpweckerzeit = _format((int) (_std))+":"+_format((int) (_min));
 };
 };
 };
 };
 };
// If no time could be found, the alarm time defaults to the shift start.
if ((_tmpweckerzeit).equals("-1")) { 
_tmpweckerzeit = _tmpbeginn;};
_modalarm = (clsalarm) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Raised when the Spesen value field changes; it rebuilds the Name and Wert of _spesenvorlage. A
 * km value gets the name "+" followed by the manual text. A currency value equal to the configured
 * amount per day gets the name "§". Any other value gets the manual text. With the setting "15",
 * entering "15" gives "§"/"15", and "20" gives the manual text with "20".
 */
public static String  _return_clstxtspesensatz_changed() throws Exception{
String _settingsensatz = "";
_settingsensatz = mostCurrent._global._mysql._getspesensetting().GeldProTag;
_spesenvorlage.Name = mostCurrent._text_manuell;
_spesenvorlage.Wert = mostCurrent._txtspesensatz._getvalue();
// The "+" prefix is what _formatviewdata reads later to switch the unit back to km.
if ((mostCurrent._txtspesensatz._getunit()).equals(mostCurrent._text_km)) { 
_spesenvorlage.Name = "+"+mostCurrent._text_manuell;
_spesenvorlage.Wert = mostCurrent._txtspesensatz._getvalue();
 }else {
// The comparison is on the raw strings, so "15" and "15,00" do not count as equal.
if ((_settingsensatz).equals(mostCurrent._txtspesensatz._getvalue())) { 
_spesenvorlage.Name = "§";
_spesenvorlage.Wert = _settingsensatz;
 }else {
_spesenvorlage.Wert = mostCurrent._txtspesensatz._getvalue();
 };
 };
return "";
}
/**
 * Callback from the shift menu with a shift name, or with "subtime" when the menu hands back
 * custom times. It fills the _tmp* fields from the shift (Spesen reset to the default amount, a
 * note of "0" shown as empty, free shift when the shift's working time is "00:00-00:00") and
 * rebuilds both pages. An empty name finishes the activity.
 */
public static String  _returnschicht(String _ret) throws Exception{
String _beginn = "";
String _ende = "";
String _pause = "";
clssql._struschichtzeititem _lstzeiten = null;
clssql._struschicht _schicht = null;
String _notiz = "";
// With "subtime", the values are read from the menu's result fields, including the shift name.
if ((_ret).equals("subtime")) { 
_beginn = mostCurrent._mnuschichten._result_beginn;
_ende = mostCurrent._mnuschichten._result_ende;
_pause = mostCurrent._mnuschichten._result_pause;
_ret = mostCurrent._mnuschichten._result_schichtname;
// The result fields are cleared after reading so that a later return does not pick up stale
// values.
mostCurrent._mnuschichten._result_beginn = "";
mostCurrent._mnuschichten._result_ende = "";
mostCurrent._mnuschichten._result_pause = "";
mostCurrent._mnuschichten._result_schichtname = "";
 }else {
// Uses only the first time set of the shift; a shift without any time set fails on Get(0).
_lstzeiten = (clssql._struschichtzeititem)(mostCurrent._global._mysql._getschichtzeiten(_ret).lstZeiten.Get((int) (0)));
_beginn = _lstzeiten.Startzeit;
_ende = _lstzeiten.Endezeit;
_pause = _lstzeiten.Pausezeit;
// In new pause mode the stored break is converted into "start-end" items covering the shift's time
// span.
if (mostCurrent._global._new_pause_mode==anywheresoftware.b4a.keywords.Common.True) { 
_pause = mostCurrent._global._convertoldpausetonew(mostCurrent.activityBA,_lstzeiten.Startzeit+"-"+_lstzeiten.Endezeit,_lstzeiten.Pausezeit);
 };
 };
// An empty name means no shift came back, and the activity closes without saving.
if ((_ret).equals("")) { 
mostCurrent._activity.Finish();
 }else {
_schicht = mostCurrent._global._mysql._schichtgetcalculate(_ret);
_freischicht = anywheresoftware.b4a.keywords.Common.False;
_notiz = _schicht.Arbeitsort;
// A stored note of "0" counts as no note.
if ((_notiz).equals("0")) { 
_notiz = "";};
// Choosing a shift always resets Spesen to the configured amount per day, marked "!".
_spesenvorlage.Initialize();
_spesenvorlage.Name = "!";
_spesenvorlage.Wert = mostCurrent._global._mysql._getspesensetting().GeldProTag;
_spesenvorlage.Bild = "0";
// The free-shift check uses the calculated shift's working time, not the time set read above.
if ((_schicht.ArbeitszeitVon+"-"+_schicht.ArbeitszeitBis).equals("00:00-00:00")) { 
_freischicht = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._tmpschichtname = _ret;
mostCurrent._tmpbeginn = _beginn;
mostCurrent._tmpende = _ende;
// Legacy mode keeps the break as minutes for the single break field; new mode keeps the break
// string for _createpausenew.
if (mostCurrent._global._new_pause_mode==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tmppause = _pause;
 }else {
mostCurrent._tmppause = mostCurrent._global._converthourtomins(mostCurrent.activityBA,_pause);
 };
mostCurrent._tmpspesen = _spesenvorlage.Wert;
mostCurrent._tmpnotiz = _notiz;
_proofwecker();
_showui();
_showrules();
 };
return "";
}
/**
 * Collects the edited entry into _thisday and stores it through clsberechnung for one day or, when
 * repeating, for the given number of days. Before that it saves or removes a day alarm override if
 * the alarm was changed. It then refreshes widgets, restarts the alarm service and finishes.
 */
public static String  _savedata() throws Exception{
String _schichtanfang = "";
String _schichtende = "";
String _schichtname = "";
clsberechnung _ber = null;
clsberechnung._clsberechnung_editschicht_parameters _parm = null;
String _tt = "";
clsalarm _modalarm = null;
String _v = "";
clsalarm._strualarmaktiv _wa = null;
_schichtanfang = "00:00";
_schichtende = "00:00";
mostCurrent._butschicht._setz_dont_remove_komma(anywheresoftware.b4a.keywords.Common.True);
_schichtname = mostCurrent._butschicht._tag;
// A free shift is stored as "00:00-00:00", since its time fields were never drawn.
if (_freischicht==anywheresoftware.b4a.keywords.Common.False) { 
_schichtanfang = mostCurrent._butanfang._getvalue();
_schichtende = mostCurrent._butende._getvalue();
 };
_ber = new clsberechnung();
_ber._initialize(processBA);
_parm = new clsberechnung._clsberechnung_editschicht_parameters();
// Day, month, year and entry identify the slot being written; _act_day is parsed from its
// zero-based string.
mostCurrent._thisday.Entry = _act_entry;
mostCurrent._thisday.Day = (int) (Double.parseDouble(_act_day));
mostCurrent._thisday.Month = mostCurrent._global._date.MonthID;
mostCurrent._thisday.Year = mostCurrent._global._date.Year;
mostCurrent._thisday.Arbeitsort = mostCurrent._txtnotiz._getvalue();
mostCurrent._thisday.SchichtID = mostCurrent._global._mysql._getschichtennamesname(_schichtname);
mostCurrent._thisday.Schichtname = _schichtname;
mostCurrent._thisday.Schichtzeiten = _schichtanfang+"-"+_schichtende;
// New mode stores the "§"-joined break string; legacy mode stores the single break field's value,
// or "00:00" when that field was never drawn, as for a free shift.
if (mostCurrent._global._new_pause_mode==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._thisday.Schichtpause = mostCurrent._tmppause;
 }else {
if (mostCurrent._butpause.IsInitialized()) { 
mostCurrent._thisday.Schichtpause = mostCurrent._butpause._getvalue();
 }else {
mostCurrent._thisday.Schichtpause = "00:00";
 };
 };
mostCurrent._thisday.Spesen = _spesenvorlage;
// The days field counts extra days: "3" stores this day plus three more, so DaysCount is 4.
if (mostCurrent._chkmoredays._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_parm.DaysCount = (int) (Double.parseDouble(mostCurrent._txttage._getvalue())+1);
 }else {
_parm.DaysCount = (int) (1);
 };
_parm.DAYINFO = mostCurrent._thisday;
// Resets the main module's single-day refresh flag and sets its day id to -1 before the edit is
// stored.
mostCurrent._main._one_day_refresh = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._one_day_refresh_id = (int) (-1);
_tt = mostCurrent._butschicht._tag;
// When the alarm section was not drawn the checkbox was never initialized, so it is initialized
// empty here to allow the _getchecked calls below.
if (mostCurrent._chkweckzeit.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkweckzeit._initialize(mostCurrent.activityBA,"","");};
// only touch the day alarm when its time or activation was changed
if ((_tmpisweckertag==anywheresoftware.b4a.keywords.Common.True && (mostCurrent._tmpweckerzeit).equals(mostCurrent._txtweckzeit._gettext()) == false) || _chkisweckeractiv!=mostCurrent._chkweckzeit._getchecked()) { 
_modalarm = new clsalarm();
_modalarm._initialize(processBA);
_modalarm._month = mostCurrent._global._date.MonthID;
_modalarm._year = mostCurrent._global._date.Year;
_v = "";
// The default alarm time of this entry, taken from the day's "|"-separated alarm times.
_v = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_modalarm._getalarmtimesday((int) (Double.parseDouble(_act_day))))[_act_entry];
// Default "05:00": setting the time back to "05:00" with the alarm on removes the stored day
// override so the default applies again; "05:15" is stored as an override.
if ((_v).equals(mostCurrent._txtweckzeit._gettext()) && mostCurrent._chkweckzeit._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
if (_modalarm._getisdayalarm((int) (Double.parseDouble(_act_day)),_tt)) { 
_modalarm._deldayweckerinfo((int) (Double.parseDouble(_act_day)),_tt);
 };
 }else {
// An existing override is updated in place; without one, a new record is created.
if (_modalarm._getisdayalarm((int) (Double.parseDouble(_act_day)),_tt)) {
_wa = _modalarm._getdayalarm((int) (Double.parseDouble(_act_day)),_tt);
if (mostCurrent._txtweckzeit._gettext().equals(_v) && mostCurrent._chkweckzeit._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_modalarm._deldayweckerinfo((int) (Double.parseDouble(_act_day)),_tt);
mostCurrent._activity.Finish();
if (true) return "";
 };
 }else {
// A new override record starts initialized, and its fields are filled below.
_wa = new clsalarm._strualarmaktiv();
_wa.Initialize();
 };
_wa.Aktiv = mostCurrent._chkweckzeit._getchecked();
_wa.Alarmname = _tt;
_wa.Exists = anywheresoftware.b4a.keywords.Common.True;
_wa.Tag = (int) (Double.parseDouble(_act_day));
_wa.Weckzeit = mostCurrent._txtweckzeit._gettext();
_modalarm._setdayweckerinfo((int) (Double.parseDouble(_act_day)),_wa);
 };
 };
// The entry is written only after the alarm handling above, and the later refreshes depend on the
// new data.
_ber._editschicht(_parm);
_ber = (clsberechnung) (anywheresoftware.b4a.keywords.Common.Null);
// Home screen widgets and the alarm service are refreshed so that they see the new entry.
mostCurrent._global._widgetrefresh(mostCurrent.activityBA);
mostCurrent._global._restartweckerservice(mostCurrent.activityBA);
// Finishing returns to the calling screen; nothing else runs in this activity afterwards.
mostCurrent._activity.Finish();
return "";
}
/**
 * Switch-bar tab click: moves the sliding container to page _p, 0 for data and 1 for rules.
 */
public static String  _sb_clicked(int _p) throws Exception{
mostCurrent._sd._jumptopanel(_p,(int) (200),(int) (0));
return "";
}
/**
 * Rebuilds the rules page from scratch for the current day and entry: clears both lists and all
 * views, draws the add tile at index 0, then one tile per stored rule whose name is not "DEL", and
 * sizes the inner panel to the final _top. A temporary canvas panel is used for text measuring and
 * removed at the end.
 */
public static String  _showrules() throws Exception{
clsxtraday _modxtraday = null;
anywheresoftware.b4a.BA.IterableList _lst = null;
int _lp = 0;
clsxtraday._struxdayitem _item = null;
anywheresoftware.b4a.objects.PanelWrapper _newpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
// Both lists are cleared together, so their indices restart in step.
mostCurrent._lstpanel.Clear();
mostCurrent._scrollrules.getPanel().RemoveAllViews();
mostCurrent._lstkill.Clear();
// temporary panel that only backs the canvas used for text measuring
_newpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_newpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_newpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_newpanel.getObject()));
// _top starts at 3% of the screen height on each rebuild.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_modxtraday = new clsxtraday();
_modxtraday._initialize(processBA);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _modxtraday._getdayentry((int) (Double.parseDouble(_act_day)),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year,_act_entry);
// The add tile always comes first, which makes rule tiles start at index 1.
_pan = _buildaddpanel();
mostCurrent._lstpanel.Add((Object)(_pan.getObject()));
{
final int step10 = 1;
final int limit10 = (int) (_lst.getSize()-1);
for (_lp = (int) (0); (step10 > 0 && _lp <= limit10) || (step10 < 0 && _lp >= limit10); _lp = ((int)(0 + _lp + step10))) {
_item = (clsxtraday._struxdayitem)(_lst.Get(_lp));
// Entries named "DEL" are skipped, so the remaining tiles still get indices with no gaps.
if ((_item.Name).equals("DEL") == false) { 
_pan = _buildpanel(_item.Name,_modxtraday._getidtoname((int) (Double.parseDouble(_item.Mode))));
mostCurrent._lstpanel.Add((Object)(_pan.getObject()));
 };
 }
};
// The inner panel height equals the final _top, so scrolling reaches the last tile and its gap.
mostCurrent._scrollrules.getPanel().setHeight(_top);
// The canvas only lives for this rebuild; any measuring after this point needs _showui or
// _showrules to attach it again.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
_newpanel.RemoveView();
return "";
}
/**
 * Rebuilds the data page from the _tmp* fields, top to bottom, with _mytop as the cursor. With
 * _safemode set only the times section is drawn. Otherwise it draws times (unless free shift), the
 * alarm (in a test version only while the test period lasts), Spesen, the note, and the
 * repeat-days row. A temporary canvas panel is used for measuring.
 */
public static String  _showui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _newpanel = null;
clsinterface _header = null;
int _ycoord = 0;
// The canvas is attached to a small temporary panel on the activity because measuring needs a view
// behind it.
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_newpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_newpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_newpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_newpanel.getObject()));
mostCurrent._scroll.getPanel().RemoveAllViews();
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
// The cursor restarts at 1% of the height on each rebuild, after all earlier views were removed.
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._txtnotiz._initialize(mostCurrent.activityBA,"","");
// The field shows a display form of the shift name, while its tag keeps the raw name that
// _savedata stores.
mostCurrent._butschicht._settext(mostCurrent._global._convertshiftname(mostCurrent.activityBA,_tmpschichtname));
mostCurrent._butschicht._tag = _tmpschichtname;
// A free shift draws no time fields, so _butanfang and _butende keep their previous state and
// _savedata does not read them.
if (_freischicht==anywheresoftware.b4a.keywords.Common.False) { 
_paintschichtzeiten();
 };
// _safemode leaves out the alarm, Spesen, note and repeat rows.
if (mostCurrent._global._safemode==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._global._testversion==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._global._testversion_over==anywheresoftware.b4a.keywords.Common.False) { 
_paintwecker();
 };
 }else {
_paintwecker();
 };
_paintspesen();
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
_header._setvalue(mostCurrent._text_arbeitsnotiz);
mostCurrent._txtnotiz._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txtnotiz._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_header._gettop()+_header._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._txtnotiz._setdialogtext(mostCurrent._text_arbeitsnotiz);
mostCurrent._txtnotiz._settextsize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._txtnotiz._setmode(mostCurrent._txtnotiz._mode_textfield);
mostCurrent._txtnotiz._settext(mostCurrent._tmpnotiz);
_ycoord = (int) (mostCurrent._txtnotiz._gettop()+mostCurrent._txtnotiz._getheight());
// The note header is stretched to the bottom of the note field plus 1.5% of the height.
if (_show_header_sub_field==anywheresoftware.b4a.keywords.Common.True) { 
_header._setheight((int) (_ycoord-_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));};
_mytop = (int) (mostCurrent._txtnotiz._gettop()+mostCurrent._txtnotiz._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._chkmoredays._initialize(mostCurrent.activityBA,"oDayEdit","chkmoredays");
_add((Object)(mostCurrent._chkmoredays._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkmoredays._settext(mostCurrent._text_more_days);
mostCurrent._txttage._initialize(mostCurrent.activityBA,"","");
_add((Object)(mostCurrent._txttage._createvaluefield().getObject()),(int) (mostCurrent._chkmoredays._getleft()+mostCurrent._chkmoredays._getwidth()),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_buttonheight);
mostCurrent._txttage._setmode(mostCurrent._txttage._mode_tage);
// The days field starts disabled; _chkmoredays_changed enables it when the repeat box is checked.
mostCurrent._txttage._setenabled(anywheresoftware.b4a.keywords.Common.False);
_mytop = (int) (mostCurrent._txttage._gettop()+mostCurrent._txttage._getheight());
 };
mostCurrent._butspesenauswahl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_folder_open).getObject()));
mostCurrent._lblspesensatz.setText(mostCurrent._text_spesensatz);
mostCurrent._lblspesensatz.setTextSize((float) (_schriftgröße));
mostCurrent._lblspesensatz.setTextColor(_color_font);
// The inner panel ends 4% of the height below the last control so it can be scrolled fully into
// view.
mostCurrent._scroll.getPanel().setHeight((int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_newpanel.RemoveView();
_newpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Raised when the alarm time field changes; marks the change in the flag that _proofwecker clears.
 */
public static String  _txtweckzeit_changed() throws Exception{
_changed_wecker_zeit = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Callback from the template view. A result starting with "$$" names a template: the prefix is
 * stripped, that template is loaded, and the view's result fields are cleared. A result of "!"
 * resets to the configured amount per day with "." turned into ",". In all cases the value field
 * shows the template value afterwards.
 */
public static String  _xtagesansicht_return() throws Exception{
// "$$Hotel" loads the template named "Hotel".
if (mostCurrent._xtagesansicht._result.startsWith("$$")) { 
mostCurrent._xtagesansicht._result = mostCurrent._xtagesansicht._result.replace("$$","");
_spesenvorlage = mostCurrent._global._mysql._getspesenitem(mostCurrent._xtagesansicht._result);
mostCurrent._xtagesansicht._result = "";
mostCurrent._xtagesansicht._activity_name = "";
mostCurrent._xtagesansicht._sub_name = "";
mostCurrent._txtspesensatz._setvalue(_spesenvorlage.Wert);
 }else {
// Any other result leaves _spesenvorlage as it was and only writes its value back into the field;
// the view's result fields are not cleared on this path.
if ((mostCurrent._xtagesansicht._result).equals("!")) { 
_spesenvorlage.Name = "!";
_spesenvorlage.Wert = mostCurrent._global._mysql._getspesensetting().GeldProTag.replace(".",",");
 };
mostCurrent._txtspesensatz._setvalue(_spesenvorlage.Wert);
 };
return "";
}
}
