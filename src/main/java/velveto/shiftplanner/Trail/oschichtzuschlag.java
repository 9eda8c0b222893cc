/*
 * Android activity screen for editing shift surcharges: night, Sunday and holiday rates, the
 * payout mode, an optional first-month value and the gross hourly wage, all read from and written
 * back through global._mysql. The Activity lifecycle methods create a process-wide BA and, after
 * the first layout pass, an activity BA, then raise the lower-case subs below (activity_create,
 * activity_resume, activity_pause, key and menu events) by name. _activity_create runs _initvar,
 * _loadstrings, _initializeme and _paintnew in that order. _paintnew rebuilds the scroll content
 * from shared static layout state (_mytop, sizes, _idbezahlung) whenever the master checkbox or
 * the payout dropdown changes. _save reads the widgets back, stores the settings and finishes the
 * activity, opening oresults first when that was requested.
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
 * Implements B4AActivity so the runtime can add menu items and reach this screen; most state is
 * static so that the static subs below can reach the live instance through mostCurrent.
 */
public class oschichtzuschlag extends Activity implements B4AActivity{
	/**
	 * Instance that is currently resumed or being created; set in onCreate and onResume, cleared
	 * in onPause, and read by every static sub below. While it is null, the layout poll and queued
	 * resume messages do nothing.
	 */
	public static oschichtzuschlag mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width and called
	 * afterFirstLayout; reset to false on each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; while true, onCreate builds processBA, and
	 * activity_create receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created in the first onCreate; it raises all events below and is reused by
	 * later instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to this activity's layout, created in afterFirstLayout; the UI subs
	 * pass it to widgets and dialogs.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing; the next onCreate after the
     * first finishes that instance if it is still alive and not the new one. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-level request flag, reset by _process_globals; _initializeme consumes it once,
     * copying true into _result_return and resetting it to false.
     */
    public static boolean _return_to_result = false;
    public static String _actname = "";
    public static String _text_zuschlage = "";
    public static String _text_nachtschicht = "";
    public static String _text_zuschlagswert = "";
    public static String _text_sonntag = "";
    public static String _text_feiertage = "";
    public static String _text_beginn = "";
    public static String _text_ende = "";
    public static String _text_nachtschicht_titel = "";
    public static String _text_ok = "";
    public static String _text_cancel = "";
    public static String _text_edit = "";
    public static String _text_kumu = "";
    public static String _text_bruttostundenlohn = "";
    public static String _text_festgehalt_stundenlohn = "";
    public static String _text_zahlung_direkt = "";
    public static String _text_zahlung_indirekt = "";
    public static String _text_zahlung_manuell = "";
    public static String _text_zahlung_explain = "";
    public static String _text_erster_monat = "";
    public static String _text_erweitert = "";
    public static String _text_nachtzuschlag_null_uhr = "";
    public static String _text_währung = "";
    /**
     * Pixel sizes and fonts for the layout: _buttonwidth and _widthtext are set in _globals, the
     * heights and gaps in _initvar, the font colour and size in _initvar from the global theme.
     */
    public static int _color_font = 0;
    public static int _schriftgröße = 0;
    public static int _buttonwidth = 0;
    public static int _buttonheight = 0;
    public static int _heighttext = 0;
    public static int _widthtext = 0;
    public static int _heightfield = 0;
    /**
     * _delta separates rows and sections, _cdelta is the smaller gap inside a section; both scale
     * with TabletRatio.
     */
    public static int _delta = 0;
    public static int _cdelta = 0;
    /**
     * Decides whether _paintnew fills the scroll panel at all; it starts from the stored
     * IsSchichtzuschlag flag and then follows the master checkbox.
     */
    public static boolean _showinterface = false;
    /**
     * Running y coordinate inside the scroll panel: each _create* sub lays out from it and leaves
     * it below its last view, so the call order in _paintnew is the on-screen order.
     */
    public static int _mytop = 0;
    /**
     * Selected payout index; chosen in _initializeme from the stored settings and updated by
     * _spibezahlung_changed.
     */
    public static int _idbezahlung = 0;
    /**
     * True when this screen was opened through _return_to_result; it colours the gross wage field
     * red and makes _save start oresults before finishing.
     */
    public static boolean _result_return = false;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public velveto.shiftplanner.Trail.global._strucswipe _swipe = null;
    public velveto.shiftplanner.Trail.clsinterface _chkaktiv = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
    public velveto.shiftplanner.Trail.clsinterface _spibezahlung = null;
    public velveto.shiftplanner.Trail.clsinterface _butvon = null;
    public velveto.shiftplanner.Trail.clsinterface _butbis = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblbeginn = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblende = null;
    public velveto.shiftplanner.Trail.clsinterface _txtnachtschicht = null;
    public velveto.shiftplanner.Trail.clsinterface _txtsonntag = null;
    public velveto.shiftplanner.Trail.clsinterface _txtfeiertag = null;
    public velveto.shiftplanner.Trail.clsinterface _txterster = null;
    public velveto.shiftplanner.Trail.clsinterface _txtbrutto = null;
    public velveto.shiftplanner.Trail.clsinterface _butkumu = null;
    public velveto.shiftplanner.Trail.clsinterface _butxtra = null;
    public velveto.shiftplanner.Trail.clsinterface _chknachtzuschlag = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
    public anywheresoftware.b4a.objects.StringUtils _strutil = null;
    /**
     * Surcharge record loaded in _initializeme; the _create* subs fill their fields from it, while
     * _save loads a fresh record before writing.
     */
    public velveto.shiftplanner.Trail.clssql._struschichtzuschlag _myschicht = null;
    /**
     * Holds the three payout texts in a fixed order that _idbezahlung indexes.
     */
    public anywheresoftware.b4a.objects.collections.List _lstbezahlung = null;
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
	 * Calls the initializeProcessGlobals method of the package's main class by reflection; any
	 * failure, such as a missing class or method, is rethrown unchecked and aborts activity setup.
	 */
	public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName()+ ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only the first creation builds processBA and loads the handler subs; later creations
		// reuse them and finish a paused older instance so it does not linger beside the new one.
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oschichtzuschlag");
			processBA.loadHtSubs(this.getClass());
	        // Stores the display density for BALayout before any view is sized.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oschichtzuschlag).");
				p.finish();
			}
		}
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Clears the old activity BA reference so nothing reaches views of a previous instance
        // before afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Real setup waits until the BALayout has been measured, because the subs raised
        // afterwards place every view by screen percentages; polling starts after 5 ms.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means no layout pass yet; the runnable reposts itself every 5 ms until a
			// size is known.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size before the screen content is
			// built.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting; only mostCurrent
        // continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oschichtzuschlag");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the creation is reported with the process and activity BAs before the
        // normal events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.oschichtzuschlag", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before activity globals, and both before activity_create, so
        // _globals has reset the fields that _activity_create then fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oschichtzuschlag) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst; it is cleared only afterwards, so only the first
        // creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent was moved to another instance during activity_create, this instance skips
		// its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oschichtzuschlag) Resume **");
        // The first resume is raised here rather than in onResume, which ran while activityBA was
        // still null.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is looked up by reflection and only on API 11 and above;
				// failures are only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Menu items are buffered and turned into real items when the system asks for the options
		// menu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // No buffered items means no menu is shown.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is also called by reflection, only for items flagged
                    // addToBar.
                    if (bmi.addToBar) {
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Click events are raised as the lower-cased event name plus _click through the
            // listener below.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The clicked item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return oschichtzuschlag.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Whether activity_keypress exists is looked up once and cached in onKeySubExist.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, Back is always consumed here and the keypress handler runs
            // later on the main handler; if it returns false, runDirectly finishes the activity.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously; only a consumed key skips the default
                // processing.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler consumed the key; false for Back finishes
			// the activity, and false for any other key falls through to the system.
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
			// Same rule as keypress: a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout, so there is nothing
        // to report yet.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oschichtzuschlag) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets whether the activity is finishing rather than only going to the
        // background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending layout polls and resume messages from touching this
        // instance.
        mostCurrent = null;
        // Only an instance that will come back is remembered, so the next onCreate can finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised through the handler, so the activity_resume event runs after
        	// onResume returns.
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
			// Skips the event if another instance became current, or this one paused, before the
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (oschichtzuschlag) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises globals, which runs _globals to reset the per-activity fields.
		processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])null);
	}

/**
 * Order matters: _initvar computes sizes and _loadstrings the texts that _initializeme puts into
 * the payout list, and _paintnew needs both plus the _idbezahlung chosen by _initializeme. The
 * global layout is initialised first when it is not yet set up.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!mostCurrent._global._layout.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Re-runs the global initialisation if the shared layout data is not initialised when the screen
// comes back.
if (!mostCurrent._global._layout.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
public static String  _add(Object _view,int _left,int _top,int _widthheight,int _heightheight) throws Exception{
// Every content view goes into the scroll view's inner panel, so coordinates are relative to its
// top-left corner and _mytop is an offset within that panel.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_view),_left,_top,_widthheight,_heightheight);
return "";
}
/**
 * Opens a time dialog preset from the current end time and writes the chosen time back as
 * zero-padded HH:MM; _save later stores the button text as Nachtschicht_Bis.
 */
public static String  _butbis_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _svt = null;
anywheresoftware.b4a.objects.collections.List _h = null;
String _minputtext = "";
_svt = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
// The button text must hold hour and minute separated by a colon, as set by _createnachtschicht;
// for example "22:00" presets hour 22, minute 0.
_h = Common.ArrayToList(Common.Regex.Split(":",mostCurrent._butbis._gettext()));
// The last argument puts the dialog into 24-hour mode.
_svt.SetTime((int) (BA.ObjectToNumber(_h.Get((int) (0)))),(int) (BA.ObjectToNumber(_h.Get((int) (1)))),Common.True);
_svt.Show(mostCurrent._text_ende,mostCurrent._text_nachtschicht_titel,mostCurrent._text_ok,mostCurrent._text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
// Padding example: hour 6, minute 5 gives "06:05"; hour 23, minute 45 gives "23:45".
if (_svt.getHour()<10) { 
_minputtext = "0"+BA.NumberToString(_svt.getHour());}
else {
_minputtext = BA.NumberToString(_svt.getHour());};
if (_svt.getMinute()<10) { 
_minputtext = _minputtext+":"+"0"+BA.NumberToString(_svt.getMinute());}
else {
_minputtext = _minputtext+":"+BA.NumberToString(_svt.getMinute());};
mostCurrent._butbis._settext(_minputtext);
return "";
}
public static String  _buthelp_click() throws Exception{
// Help is opened by a delayed call to startHelp on xhelp, with this screen's name as the topic
// key.
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp","oSchichtzuschlag");
return "";
}
public static String  _butkumu_click() throws Exception{
// Opens the cumulation screen; nothing on this screen is saved first.
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._okumulative.getObject()));
return "";
}
public static String  _butok_click() throws Exception{
// The surcharge values, payout mode and gross wage are written only through _save.
_save();
return "";
}
/**
 * Same flow as _butbis_click, for the start time that _save stores as Nachtschicht_Von.
 */
public static String  _butvon_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _svt = null;
anywheresoftware.b4a.objects.collections.List _h = null;
String _minputtext = "";
_svt = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_h = Common.ArrayToList(Common.Regex.Split(":",mostCurrent._butvon._gettext()));
_svt.SetTime((int) (BA.ObjectToNumber(_h.Get((int) (0)))),(int) (BA.ObjectToNumber(_h.Get((int) (1)))),Common.True);
_svt.Show(mostCurrent._text_beginn,mostCurrent._text_nachtschicht_titel,mostCurrent._text_ok,mostCurrent._text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
if (_svt.getHour()<10) { 
_minputtext = "0"+BA.NumberToString(_svt.getHour());}
else {
_minputtext = BA.NumberToString(_svt.getHour());};
if (_svt.getMinute()<10) { 
_minputtext = _minputtext+":"+"0"+BA.NumberToString(_svt.getMinute());}
else {
_minputtext = _minputtext+":"+BA.NumberToString(_svt.getMinute());};
mostCurrent._butvon._settext(_minputtext);
return "";
}
public static String  _butxtra_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxtraschichtzuschlaegeubersicht.getObject()));
return "";
}
public static String  _chkiszuschlag_changed(velveto.shiftplanner.Trail.clsinterface _chk) throws Exception{
// Only the layout follows the checkbox here; whether surcharges are enabled is stored by _save
// from the checkbox itself.
_showinterface = _chk._getchecked();
_paintnew();
return "";
}
public static String  _chknachtzuschlag_changed(velveto.shiftplanner.Trail.clsinterface _chk) throws Exception{
velveto.shiftplanner.Trail.clssql._strucalcsettings _calc = null;
// Unlike the other fields, this option is written to the calc settings at once, so it persists
// even if the screen is left without OK.
_calc = mostCurrent._global._mysql._getcalcsettings();
_calc.ÜbernahmeNacht = _chk._getchecked();
mostCurrent._global._mysql._setcalcsettings(_calc);
return "";
}
/**
 * Adds the gross hourly wage section at _mytop: a header line, a currency field ending at 90% of
 * the width, and a label for it. Example: on a 1000 px wide screen _widthtext is 180, so the field
 * starts at 900 - 180 = 720.
 */
public static String  _createbrutto() throws Exception{
velveto.shiftplanner.Trail.clsinterface _panelubersicht = null;
velveto.shiftplanner.Trail.clsinterface _lbl = null;
int _maxheight = 0;
_panelubersicht = new velveto.shiftplanner.Trail.clsinterface();
_panelubersicht._initialize(mostCurrent.activityBA,"","");
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
_add(_panelubersicht._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_panelubersicht._setvalue(mostCurrent._text_bruttostundenlohn);
// Content starts _cdelta below the header line.
_mytop = (int) (_panelubersicht._getheight()+_panelubersicht._gettop()+_cdelta);
mostCurrent._txtbrutto._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._txtbrutto._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// Red marks the wage field when this screen was opened via _return_to_result.
if (_result_return==Common.True) { 
mostCurrent._txtbrutto._settextcolor(Common.Colors.Red);};
mostCurrent._txtbrutto._setmode(mostCurrent._txtbrutto._mode_euro);
// The field starts from the stored gross wage, not from _myschicht.
mostCurrent._txtbrutto._setvalue(mostCurrent._global._mysql._getzuschlagsbruttolohn());
_add(_lbl._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl._setlabelobject(mostCurrent._txtbrutto);
_lbl._settext(mostCurrent._text_festgehalt_stundenlohn);
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
// The section spans from the header top to the label bottom plus _cdelta; e.g. header top 400,
// label top 430, label height 60, _cdelta 16 gives 106.
_maxheight = (int) (_lbl._gettop()-_panelubersicht._gettop()+_lbl._getheight()+_cdelta);
_panelubersicht._setheight(_maxheight);
return "";
}
/**
 * Adds the first-month value row used by the indirect payout mode, filled from
 * _myschicht.Startwert; _paintnew calls it and _save reads it back only in that mode.
 */
public static String  _createerster() throws Exception{
velveto.shiftplanner.Trail.clsinterface _lbl = null;
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
mostCurrent._txterster._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._txterster._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txterster._setmode(mostCurrent._txterster._mode_euro);
mostCurrent._txterster._setvalue(mostCurrent._myschicht.Startwert);
_add(_lbl._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl._setlabelobject(mostCurrent._txterster);
_lbl._settext(mostCurrent._text_erster_monat);
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
return "";
}
/**
 * Adds the holiday section with one surcharge field that takes either a percentage or a currency
 * amount.
 */
public static String  _createfeiertag() throws Exception{
velveto.shiftplanner.Trail.clsinterface _panelubersicht = null;
velveto.shiftplanner.Trail.clsinterface _lbl = null;
int _maxheight = 0;
String _s = "";
_panelubersicht = new velveto.shiftplanner.Trail.clsinterface();
_panelubersicht._initialize(mostCurrent.activityBA,"","");
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
_s = mostCurrent._myschicht.ValueFeiertag;
_add(_panelubersicht._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_panelubersicht._setvalue(mostCurrent._text_feiertage);
_mytop = (int) (_panelubersicht._getheight()+_panelubersicht._gettop()+_cdelta);
mostCurrent._txtfeiertag._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._txtfeiertag._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtfeiertag._setmode(mostCurrent._txtfeiertag._mode_percent_and_euro);
// a leading "€" marks a fixed amount instead of a percentage
if (_s.startsWith("€")) { 
// Example: stored "€15" shows 15 with the currency unit; stored "25" shows 25 with "%". _save
// rebuilds the prefix from the unit.
mostCurrent._txtfeiertag._setunit(mostCurrent._text_währung);
_s = _s.replace("€","");
 }else {
mostCurrent._txtfeiertag._setunit("%");
 };
mostCurrent._txtfeiertag._setvalue(_s);
_add(_lbl._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl._setlabelobject(mostCurrent._txtfeiertag);
_lbl._settext(mostCurrent._text_zuschlagswert);
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
_maxheight = (int) (_lbl._gettop()-_panelubersicht._gettop()+_lbl._getheight()+_cdelta);
_panelubersicht._setheight(_maxheight);
return "";
}
/**
 * Adds the night section: Beginn and Ende labels centred over two time buttons side by side, then
 * the night surcharge field. It measures text with _can, so it must run inside _paintnew while the
 * measuring canvas exists.
 */
public static String  _createnachtschicht() throws Exception{
velveto.shiftplanner.Trail.clsinterface _panelubersicht = null;
velveto.shiftplanner.Trail.clsinterface _lbl = null;
int _leftlblende = 0;
int _maxheight = 0;
String _s = "";
_panelubersicht = new velveto.shiftplanner.Trail.clsinterface();
_panelubersicht._initialize(mostCurrent.activityBA,"","");
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
_leftlblende = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_s = mostCurrent._myschicht.ValueNachtschicht;
_add(_panelubersicht._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_panelubersicht._setvalue(mostCurrent._text_nachtschicht);
_mytop = (int) (_panelubersicht._getheight()+_panelubersicht._gettop()+_cdelta);
mostCurrent._lblbeginn.Initialize(mostCurrent.activityBA,"");
// The start label sits 1% of the height below the header; its height is then measured for its text
// so butvon can sit directly under it.
_add(mostCurrent._lblbeginn.getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_panelubersicht._gettop()+_panelubersicht._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblbeginn.setTextSize(_schriftgröße);
mostCurrent._lblbeginn.setText(mostCurrent._text_beginn);
mostCurrent._lblbeginn.setTextColor(_color_font);
mostCurrent._lblbeginn.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblbeginn.getObject()),mostCurrent._lblbeginn.getText()));
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._butvon._createvaluefield().getObject(),mostCurrent._lblbeginn.getLeft(),(int) (mostCurrent._lblbeginn.getTop()+mostCurrent._lblbeginn.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
mostCurrent._butvon._setvalue(mostCurrent._myschicht.Nachtschicht_Von.replace(" ",""));
// shrink the label to its text and center it above the button
mostCurrent._lblbeginn.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblbeginn.getText(),Common.Typeface.DEFAULT,mostCurrent._lblbeginn.getTextSize())+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// Centring example: _buttonwidth 450, label width 100, label left 30 gives 450/2 - 100/2 + 30 =
// 205.
mostCurrent._lblbeginn.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblbeginn.getWidth()/(double)2+mostCurrent._lblbeginn.getLeft()));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
// The end button starts 5% of the width after one button width, on the same row as butvon.
_add(mostCurrent._butbis._createvaluefield().getObject(),(int) (_buttonwidth+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._butvon._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(mostCurrent._myschicht.Nachtschicht_Bis.replace(" ",""));
mostCurrent._lblende.Initialize(mostCurrent.activityBA,"");
// _leftlblende is only a starting position; the label is re-centred over butbis once its width is
// known.
_add(mostCurrent._lblende.getObject(),_leftlblende,mostCurrent._lblbeginn.getTop(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblende.setTextSize(_schriftgröße);
mostCurrent._lblende.setText(mostCurrent._text_ende);
mostCurrent._lblende.setTextColor(_color_font);
mostCurrent._lblende.setWidth((int) (mostCurrent._can.MeasureStringWidth(mostCurrent._lblende.getText(),Common.Typeface.DEFAULT,mostCurrent._lblende.getTextSize())+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblende.setLeft((int) (_buttonwidth/(double)2-mostCurrent._lblende.getWidth()/(double)2+mostCurrent._butbis._getleft()));
// _mytop continues below the time buttons, not below the labels.
_mytop = (int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+_cdelta);
mostCurrent._txtnachtschicht._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._txtnachtschicht._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtnachtschicht._setmode(mostCurrent._txtnachtschicht._mode_percent_and_euro);
// Same currency-prefix rule as in _createfeiertag.
if (_s.startsWith("€")) { 
mostCurrent._txtnachtschicht._setunit(mostCurrent._text_währung);
_s = _s.replace("€","");
 }else {
mostCurrent._txtnachtschicht._setunit("%");
 };
mostCurrent._txtnachtschicht._setvalue(_s);
_add(_lbl._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl._setlabelobject(mostCurrent._txtnachtschicht);
_lbl._settext(mostCurrent._text_zuschlagswert);
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
_maxheight = (int) (_lbl._gettop()-_panelubersicht._gettop()+_lbl._getheight()+_cdelta);
_panelubersicht._setheight(_maxheight);
return "";
}
/**
 * Adds the Sunday section with the same layout and currency-prefix rule as _createfeiertag,
 * reading ValueSonntag.
 */
public static String  _createsonntag() throws Exception{
velveto.shiftplanner.Trail.clsinterface _panelubersicht = null;
velveto.shiftplanner.Trail.clsinterface _lbl = null;
int _maxheight = 0;
String _s = "";
_panelubersicht = new velveto.shiftplanner.Trail.clsinterface();
_panelubersicht._initialize(mostCurrent.activityBA,"","");
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
_s = mostCurrent._myschicht.ValueSonntag;
_add(_panelubersicht._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_panelubersicht._setvalue(mostCurrent._text_sonntag);
_mytop = (int) (_panelubersicht._gettop()+_panelubersicht._getheight()+_cdelta);
mostCurrent._txtsonntag._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._txtsonntag._createvaluefield().getObject(),(int) (Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtsonntag._setmode(mostCurrent._txtsonntag._mode_percent_and_euro);
if (_s.startsWith("€")) { 
mostCurrent._txtsonntag._setunit(mostCurrent._text_währung);
_s = _s.replace("€","");
 }else {
mostCurrent._txtsonntag._setunit("%");
 };
mostCurrent._txtsonntag._setvalue(_s);
_add(_lbl._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl._setlabelobject(mostCurrent._txtsonntag);
_lbl._settext(mostCurrent._text_zuschlagswert);
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
_maxheight = (int) (_lbl._gettop()-_panelubersicht._gettop()+_lbl._getheight()+_cdelta);
_panelubersicht._setheight(_maxheight);
return "";
}
/**
 * Adds the advanced section: two buttons side by side that open other screens, then the checkbox
 * for the night-surcharge option kept in the calc settings.
 */
public static String  _createsubmenu() throws Exception{
velveto.shiftplanner.Trail.clsinterface _panelubersicht = null;
velveto.shiftplanner.Trail.clsinterface _lbl = null;
int _maxheight = 0;
_panelubersicht = new velveto.shiftplanner.Trail.clsinterface();
_panelubersicht._initialize(mostCurrent.activityBA,"","");
// Recomputes _buttonheight with the same formula as _initvar.
_buttonheight = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_add(_panelubersicht._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_panelubersicht._setvalue(mostCurrent._text_erweitert);
_mytop = (int) (_panelubersicht._getheight()+_panelubersicht._gettop()+_cdelta);
// The prefixes ButKumu, butXTra and chkNachtzuschlag match, case aside, the handler subs
// _butkumu_click, _butxtra_click and _chknachtzuschlag_changed in this file.
mostCurrent._butkumu._initialize(mostCurrent.activityBA,_actname,"ButKumu");
_add(mostCurrent._butkumu._createvaluefield().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,_buttonwidth,_buttonheight);
mostCurrent._butkumu._settextcolor(mostCurrent._global._standardpanelfontcolor);
mostCurrent._butkumu._setisbutton(Common.True);
mostCurrent._butkumu._setmode(mostCurrent._butkumu._mode_nothing);
mostCurrent._butkumu._settext(mostCurrent._text_kumu);
mostCurrent._butxtra._initialize(mostCurrent.activityBA,_actname,"butXTra");
_add(mostCurrent._butxtra._createvaluefield().getObject(),(int) (_buttonwidth+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),_mytop,_buttonwidth,_buttonheight);
mostCurrent._butxtra._settextcolor(mostCurrent._global._standardpanelfontcolor);
mostCurrent._butxtra._setisbutton(Common.True);
mostCurrent._butxtra._setmode(mostCurrent._butxtra._mode_nothing);
mostCurrent._butxtra._settext(mostCurrent._text_edit+"...");
// The checkbox row starts _delta below the buttons.
_mytop = (int) (mostCurrent._butkumu._gettop()+mostCurrent._butkumu._getheight()+_delta);
mostCurrent._chknachtzuschlag._initialize(mostCurrent.activityBA,_actname,"chkNachtzuschlag");
// The checkbox starts at 80% of the width, is 11% wide, and starts checked from ÜbernahmeNacht.
_add(mostCurrent._chknachtzuschlag._createcheckbox().getObject(),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (11),mostCurrent.activityBA),_heighttext);
mostCurrent._chknachtzuschlag._setchecked(mostCurrent._global._mysql._getcalcsettings().ÜbernahmeNacht);
_lbl = new velveto.shiftplanner.Trail.clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
_add(_lbl._createlabelline().getObject(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl._setlabelobject(mostCurrent._chknachtzuschlag);
_lbl._settext(mostCurrent._text_nachtzuschlag_null_uhr);
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_cdelta);
_maxheight = (int) (_lbl._gettop()-_panelubersicht._gettop()+_lbl._getheight()+_cdelta);
_panelubersicht._setheight(_maxheight);
return "";
}
/**
 * Resets the per-activity fields and creates empty widget wrappers; it runs at each activity
 * creation before _activity_create, so these fields start fresh for each instance. Button and
 * value-field widths are fixed here as 45% and 18% of the width, while the heights wait for
 * _initvar.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "oSchichtzuschlag";
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._swipe.Initialize();
mostCurrent._chkaktiv = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._spibezahlung = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butvon = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butbis = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._lblbeginn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblende = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnachtschicht = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtsonntag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtfeiertag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txterster = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtbrutto = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butkumu = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butxtra = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chknachtzuschlag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._text_zuschlage = "";
mostCurrent._text_nachtschicht = "";
mostCurrent._text_zuschlagswert = "";
mostCurrent._text_sonntag = "";
mostCurrent._text_feiertage = "";
mostCurrent._text_beginn = "";
mostCurrent._text_ende = "";
mostCurrent._text_nachtschicht_titel = "";
mostCurrent._text_ok = "";
mostCurrent._text_cancel = "";
mostCurrent._text_edit = "";
mostCurrent._text_kumu = "";
mostCurrent._text_bruttostundenlohn = "";
mostCurrent._text_festgehalt_stundenlohn = "";
mostCurrent._text_zahlung_direkt = "";
mostCurrent._text_zahlung_indirekt = "";
mostCurrent._text_zahlung_manuell = "";
mostCurrent._text_zahlung_explain = "";
mostCurrent._text_erster_monat = "";
mostCurrent._text_erweitert = "";
mostCurrent._text_nachtzuschlag_null_uhr = "";
mostCurrent._text_währung = "";
_color_font = 0;
_schriftgröße = 0;
_buttonwidth = Common.PerXToCurrent((float) (45),mostCurrent.activityBA);
_buttonheight = 0;
_heighttext = 0;
_widthtext = Common.PerXToCurrent((float) (18),mostCurrent.activityBA);
_heightfield = 0;
_delta = 0;
_cdelta = 0;
mostCurrent._myschicht = new velveto.shiftplanner.Trail.clssql._struschichtzuschlag();
_showinterface = Common.False;
_mytop = 0;
mostCurrent._lstbezahlung = new anywheresoftware.b4a.objects.collections.List();
_idbezahlung = 0;
_result_return = Common.False;
return "";
}
/**
 * Loads the stored surcharge and deferred-payment records, builds the fixed top area with the
 * master checkbox, chooses the initial payout mode, and adds the empty scroll view under the top
 * panel.
 */
public static String  _initializeme() throws Exception{
velveto.shiftplanner.Trail.clssql._struzuschlagverschoben _calc = null;
velveto.shiftplanner.Trail.clsinterface _panelubersicht = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
// The request flag is consumed here, so only this opening returns to oresults.
if (_return_to_result==Common.True) { 
_return_to_result = Common.False;
_result_return = Common.True;
 };
_calc = mostCurrent._global._mysql._getzuschlagverschoben();
mostCurrent._txterster._initialize(mostCurrent.activityBA,"","");
// txtBrutto is initialized here as well as in _paintnew.
mostCurrent._txtbrutto._initialize(mostCurrent.activityBA,"","");
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject());
// The inner panel starts 1000 dip tall; _paintnew later sets it to the final _mytop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._myschicht = mostCurrent._global._mysql._getschichtzuschlaege();
// A stored enabled flag shows the sections; otherwise _showinterface keeps the false set in
// _globals.
if (mostCurrent._myschicht.IsSchichtzuschlag) { 
_showinterface = Common.True;};
_panelubersicht = new velveto.shiftplanner.Trail.clsinterface();
_panelubersicht._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(_panelubersicht._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_panelubersicht._settextsize(mostCurrent._global._layout.FontSizeBig);
_panelubersicht._toppanelconfig("",Common.False,Common.True,Common.True,Common.False);
_pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlhelp.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pnlhelp.getObject()),(int) (0),(int) (_panelubersicht._getheight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A black overlay with alpha 120 of 255 fills the area below the top panel, behind the scroll view
// added later.
_pnlhelp.setColor(Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,_actname,"chkIsZuschlag");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chkaktiv._createcheckbox().getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
if (mostCurrent._global._layout.Is_Tablet) { 
mostCurrent._chkaktiv._settextsize(mostCurrent._global._layout.FontSizeBig);};
mostCurrent._chkaktiv._settext(mostCurrent._text_zuschlage);
mostCurrent._chkaktiv._setchecked(_showinterface);
mostCurrent._chkaktiv._setsetcheckboxred(Common.True);
// The checkbox is centred against the top panel by the global helper.
mostCurrent._global._center(mostCurrent.activityBA,_panelubersicht,mostCurrent._chkaktiv);
// index into lstBezahlung: 0 = direct, 1 = indirect, 2 = manual
if (_calc.Aktiv) { 
_idbezahlung = (int) (2);
 }else if(mostCurrent._myschicht.ZahlungsmodusMonatlich) { 
_idbezahlung = (int) (0);
 }else {
_idbezahlung = (int) (1);
 };
// List order must match the indexes held in _idbezahlung; _paintnew and _save also identify modes
// by comparing these texts.
mostCurrent._lstbezahlung.Initialize();
mostCurrent._lstbezahlung.Add((Object)(mostCurrent._text_zahlung_direkt));
mostCurrent._lstbezahlung.Add((Object)(mostCurrent._text_zahlung_indirekt));
mostCurrent._lstbezahlung.Add((Object)(mostCurrent._text_zahlung_manuell));
// The scroll view fills the height under the top panel; e.g. a 1600 px screen and a 120 px panel
// give 1480 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),(int) (_panelubersicht._getheight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_panelubersicht._getheight()));
return "";
}
/**
 * Derives pixel sizes from screen percentages scaled by TabletRatio, which is kept as text and
 * parsed each time; e.g. 5% of a 1600 px height is 80, and with ratio 1.25 _heighttext becomes
 * 100. A non-numeric ratio makes Double.parseDouble throw.
 */
public static String  _initvar() throws Exception{
_color_font = mostCurrent._global._color.Menu_Schrift;
_schriftgröße = mostCurrent._global._layout.FontSizeSmall;
_buttonheight = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heightfield = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_delta = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
return "";
}
/**
 * Fetches the screen's texts from the translation table under the oSchichtzuschlag section, with
 * OK and Cancel from the Setting section; the currency symbol comes from global._währung. The
 * payout texts must be loaded before _initializeme builds _lstbezahlung.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_zuschlage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_TITEL");
mostCurrent._text_nachtschicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_NACHTSCHICHT");
mostCurrent._text_zuschlagswert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ZUSCHLAGSWERT");
mostCurrent._text_sonntag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_SONNTAGE");
mostCurrent._text_feiertage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_FEIERTAGE");
mostCurrent._text_beginn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_BEGINN");
mostCurrent._text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ENDE");
mostCurrent._text_nachtschicht_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_UHRZEIT");
mostCurrent._text_edit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_EIGENE");
mostCurrent._text_kumu = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_KUMULATION");
mostCurrent._text_bruttostundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_BRUTTOSTUNDENLOHN");
mostCurrent._text_festgehalt_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_BRUTTOSTUNDEN_DES");
mostCurrent._text_zahlung_direkt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ZAHLUNG_DIREKT");
mostCurrent._text_zahlung_indirekt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ZAHLUNG_INDIREKT");
mostCurrent._text_zahlung_manuell = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ZAHLUNG_MANUELL");
mostCurrent._text_zahlung_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_AUSZAHLUNGSWEISE");
mostCurrent._text_erster_monat = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ERSTER_MONAT");
mostCurrent._text_erweitert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_ERWEITERTE");
mostCurrent._text_nachtzuschlag_null_uhr = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtzuschlag","TEXT_NACHTZUSCHLAG_NULL_UHR");
mostCurrent._text_cancel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
mostCurrent._text_ok = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK");
mostCurrent._text_währung = mostCurrent._global._währung;
return "";
}
/**
 * Rebuilds the whole scroll content: clears it and, when _showinterface is set, lays out the
 * payout dropdown and each section top to bottom by threading _mytop through the _create* subs.
 * With the interface hidden, the scroll panel stays empty.
 */
public static String  _paintnew() throws Exception{
velveto.shiftplanner.Trail.clsinterface _panel = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
mostCurrent._scroll.getPanel().RemoveAllViews();
if (_showinterface==Common.True) { 
_panel = new velveto.shiftplanner.Trail.clsinterface();
_panel._initialize(mostCurrent.activityBA,"","");
// temporary panel that backs the canvas used to measure label texts
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_add(_pnl.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// _can must exist before _createnachtschicht, which measures label widths with it.
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_pnl.getObject()));
_mytop = (int) (0);
_add(_panel._createheaderline().getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_panel._setvalue(mostCurrent._text_zahlung_explain);
// The dropdown starts 1% of the height below the header line.
_mytop = (int) (_panel._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._spibezahlung._initialize(mostCurrent.activityBA,_actname,"spiBezahlung");
_add(mostCurrent._spibezahlung._createdropdownmenu().getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
// The dropdown preselects the text at _idbezahlung.
mostCurrent._spibezahlung._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstbezahlung,BA.ObjectToString(mostCurrent._lstbezahlung.Get(_idbezahlung)),"");
_mytop = (int) (mostCurrent._spibezahlung._gettop()+mostCurrent._spibezahlung._getheight()+_delta);
// The first-month row appears only for the indirect mode, matched by its text.
if ((mostCurrent._lstbezahlung.Get(_idbezahlung)).equals((Object)(mostCurrent._text_zahlung_indirekt))) { 
_createerster();
 };
// Payout section height example: _mytop 200, panel top 0, _delta 32, _cdelta 16 gives 200 - 0 - 32
// + 16 = 184.
_panel._setheight(_mytop-_panel._gettop()-_delta+_cdelta);
_createnachtschicht();
_createsonntag();
_createfeiertag();
// The gross wage section is skipped when getislohn is true; _save uses the same test before
// reading the field.
if (mostCurrent._global._mysql._getislohn()==Common.False) { 
_createbrutto();};
_createsubmenu();
// The inner panel height matches the content, so the scroll range ends at the last section.
mostCurrent._scroll.getPanel().setHeight(_mytop);
_pnl.RemoveView();
// The canvas is dropped with its panel, so label measuring works only inside this sub.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (Common.Null);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process; the request flag starts false.
_return_to_result = Common.False;
return "";
}
/**
 * Builds a month data object for a fixed month and shows its last surcharge value in a message
 * box.
 */
public static String  _recalc_click() throws Exception{
velveto.shiftplanner.Trail.clsmonthdata _md = null;
_md = new velveto.shiftplanner.Trail.clsmonthdata();
_md._initialize(processBA);
_md._setmonth((int) (1),(int) (2014));
Common.Msgbox(_md._getlastzuschlag(),"",mostCurrent.activityBA);
return "";
}
/**
 * Sets the last-month surcharge of each stored month to "-1" and saves it; _save calls this when
 * the payout mode changes from monthly to indirect.
 */
public static String  _recreatemonthresultsschichtzuschlag() throws Exception{
anywheresoftware.b4a.BA.IterableList _mths = null;
velveto.shiftplanner.Trail.clsmonthdata _md = null;
String[] _split = null;
_mths = mostCurrent._global._mysql._getmonth();
_md = new velveto.shiftplanner.Trail.clsmonthdata();
_md._initialize(processBA);
{
final int limit3 = _mths.getSize();
for (int _i = 0 ;_i < limit3 ;_i++ ) {
// entries have the form "month|year"
_split = Common.Regex.Split("\\|",BA.ObjectToString(_mths.Get(_i)));
// Both parts go through Double.parseDouble before the int cast, so "3.0" is accepted as 3; an
// entry without a pipe throws on index 1.
_md._setmonth((int) (Double.parseDouble(_split[(int) (0)])),(int) (Double.parseDouble(_split[(int) (1)])));
_md._setzuschlagletzermonat("-1");
_md._save();
 }
};
return "";
}
/**
 * Writes the screen back: loads both records again, applies the widget values when the master
 * checkbox is on, stores the records and the gross wage, then finishes, opening oresults first
 * when requested.
 */
public static String  _save() throws Exception{
velveto.shiftplanner.Trail.clssql._struzuschlagverschoben _calc = null;
velveto.shiftplanner.Trail.clssql._struschichtzuschlag _zuschlag = null;
String _s = "";
_calc = mostCurrent._global._mysql._getzuschlagverschoben();
// The deferred-payment flag is cleared first; only the manual mode sets it back to true.
_calc.Aktiv = Common.False;
_zuschlag = mostCurrent._global._mysql._getschichtzuschlaege();
// With the checkbox off, only IsSchichtzuschlag is cleared; the stored values and payout mode
// remain.
if (mostCurrent._chkaktiv._getchecked()==Common.True) { 
_zuschlag.IsSchichtzuschlag = Common.True;
// Enabling sets the holiday, Sunday and night flags together with the master flag.
_zuschlag.IsFeiertag = Common.True;
_zuschlag.IsSonntag = Common.True;
_zuschlag.IsNachtschichtzuschlag = Common.True;
_s = mostCurrent._txtfeiertag._gettext();
// Currency amounts are stored with a leading "€" after any currency symbol in the text is removed:
// e.g. text "15" with the currency unit becomes "€15"; a percentage is stored as typed.
if ((mostCurrent._txtfeiertag._getunit()).equals(mostCurrent._text_währung)) { 
_s = "€"+_s.replace(mostCurrent._text_währung,"");};
_zuschlag.ValueFeiertag = _s;
_s = mostCurrent._txtnachtschicht._gettext();
if ((mostCurrent._txtnachtschicht._getunit()).equals(mostCurrent._text_währung)) { 
_s = "€"+_s.replace(mostCurrent._text_währung,"");};
_zuschlag.ValueNachtschicht = _s;
// The times come straight from the button texts as HH:MM.
_zuschlag.Nachtschicht_Von = mostCurrent._butvon._gettext();
_zuschlag.Nachtschicht_Bis = mostCurrent._butbis._gettext();
_s = mostCurrent._txtsonntag._gettext();
if ((mostCurrent._txtsonntag._getunit()).equals(mostCurrent._text_währung)) { 
_s = "€"+_s.replace(mostCurrent._text_währung,"");};
_zuschlag.ValueSonntag = _s;
// switchObjectToInt gives the position of the matching text: 0 manual, 1 indirect, 2 direct; a
// text matching none skips all cases and leaves the payout mode unchanged.
switch (BA.switchObjectToInt(mostCurrent._spibezahlung._gettext(),mostCurrent._text_zahlung_manuell,mostCurrent._text_zahlung_indirekt,mostCurrent._text_zahlung_direkt)) {
case 0: {
_calc.Aktiv = Common.True;
_zuschlag.ZahlungsmodusMonatlich = Common.True;
 break; }
case 1: {
// Month results are rebuilt only when switching from a monthly mode to indirect, not when indirect
// is saved again.
if (_zuschlag.ZahlungsmodusMonatlich==Common.True) { 
_recreatemonthresultsschichtzuschlag();};
_zuschlag.ZahlungsmodusMonatlich = Common.False;
// A stored "-1" start value is kept when the field shows " 0"; otherwise the field text is stored.
if (_zuschlag.Startwert.equals("-1") && (mostCurrent._txterster._gettext()).equals(" 0")) { 
mostCurrent._txterster._settext("-1");};
_zuschlag.Startwert = mostCurrent._txterster._gettext();
 break; }
case 2: {
// Direct payout uses the monthly mode while the deferred flag stays false.
_zuschlag.ZahlungsmodusMonatlich = Common.True;
 break; }
}
;
 }else {
_zuschlag.IsSchichtzuschlag = Common.False;
 };
// The deferred-payment record is written even when surcharges are switched off, so its Aktiv flag
// is false then.
mostCurrent._global._mysql._setzuschlagverschoben(_calc);
// This runs only while the surcharge interface is shown, so txtBrutto is read only when _paintnew
// laid it out. It uses the same conditions as the _createbrutto call in _paintnew.
if (_showinterface==Common.True && mostCurrent._global._mysql._getislohn()==Common.False) { 
mostCurrent._global._mysql._setzuschlagsbruttolohn(mostCurrent._txtbrutto._gettext());};
mostCurrent._global._mysql._setschichtzuschlaege(_zuschlag);
if (_result_return==Common.True) { 
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oresults.getObject()));};
mostCurrent._activity.Finish();
return "";
}
/**
 * Tracks the dropdown choice by its position in _lstbezahlung and repaints, so the first-month row
 * follows the mode at once; _save reads the dropdown text, not this index.
 */
public static String  _spibezahlung_changed() throws Exception{
_idbezahlung = mostCurrent._lstbezahlung.IndexOf((Object)(mostCurrent._spibezahlung._gettext()));
_paintnew();
return "";
}
}
