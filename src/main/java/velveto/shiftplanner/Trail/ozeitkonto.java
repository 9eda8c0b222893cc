/*
 * Shows and edits the settings of a working-time account ("Zeitkonto") as an Android activity on
 * the BA runtime. The lifecycle code builds a process-wide BA on first launch and waits until the
 * layout has a real size. It then raises globals, activity_create and activity_resume through the
 * runtime, which calls the underscore-prefixed handlers below. _ladedaten copies the stored record
 * into static fields, and _paintnew rebuilds the scroll panel from them section by section, using
 * _mytop as the running vertical cursor. Control events write edits back into the same statics,
 * and _save writes them into a fresh record before closing the activity.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class ozeitkonto extends Activity implements B4AActivity{
	/**
	 * The instance that is in the foreground; set in onCreate and onResume and cleared in onPause,
	 * so static handlers reach views and wrappers through it and must not run while it is null.
	 */
	public static ozeitkonto mostCurrent;
	/**
	 * Guards WaitForLayout: once true, any later polling run returns at once, so afterFirstLayout
	 * runs once per create.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built only on the first create and reused by later instances
	 * and by the static event handlers.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity's layout; stays null until afterFirstLayout,
	 * which onResume checks before posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused, unfinished instance so the next create can finish it and keep only
     * one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public velveto.shiftplanner.Trail.clsinterface _chkaktiv = null;
public velveto.shiftplanner.Trail.clsinterface _spisollstundenmodus = null;
public velveto.shiftplanner.Trail.clsinterface _txtstunden = null;
public velveto.shiftplanner.Trail.clsinterface _linekonto = null;
public velveto.shiftplanner.Trail.clsinterface _txtstandjetzt = null;
public velveto.shiftplanner.Trail.clsinterface _chkautoauszahlen = null;
public velveto.shiftplanner.Trail.clsinterface _txtausgezahltab = null;
public velveto.shiftplanner.Trail.clsinterface _chkmonatsstundenauffuellen = null;
public velveto.shiftplanner.Trail.clsinterface _txtstundenlohn = null;
public velveto.shiftplanner.Trail.clsinterface _chkstundenlohn = null;
/**
 * Swipe state shared by the ACTION_DOWN, ACTION_UP and ACTION_MOVE branches of _listgesture_click.
 */
public velveto.shiftplanner.Trail.global._strucswipe _swipe = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
/**
 * Activity name handed to every control so their events are routed back to this class, and to the
 * date dialog as the callback target.
 */
public static String  _actname = "";
public static String  _text_maximal_fest = "";
public static String  _text_faktor_tag = "";
public static String  _text_zeitkonto_aktiv = "";
public static String  _text_sollstunden = "";
public static String  _text_soll_menu_fix = "";
public static String  _text_soll_menu_variabel = "";
public static String  _text_sollstunde_spinner = "";
public static String  _text_stundenkonto_header = "";
public static String  _text_monatsstunden_aufüllen = "";
public static String  _text_monatsstunden_aufüllen_desc = "";
public static String  _text_automatisch_auszahlen = "";
public static String  _text_ausgezahlt = "";
public static String  _text_ausgezahlt_header = "";
public static String  _text_auszahlungsoption = "";
public static String  _text_stundenlohn_alternativ = "";
public static String  _text_stundenlohn = "";
public static String  _text_stundenkonto_stand = "";
public static String  _text_abbrechen = "";
public static String  _text_show_msg = "";
/**
 * Layout sizes in pixels, filled by _initvar from screen percentages; they stay 0 until
 * activity_create runs.
 */
public static int  _heighttext = 0;
public static int  _widthtext = 0;
public static int  _heightfield = 0;
/**
 * Spacing after a section's last control; _cdelta is the smaller gap used right under a header and
 * at the bottom of a section frame.
 */
public static int  _delta = 0;
public static int  _cdelta = 0;
/**
 * Mirrors the "active" checkbox; when false _paintnew leaves the scroll panel empty.
 */
public static boolean  _showinterface = false;
/**
 * Vertical cursor in pixels inside the scroll panel; each _create* method reads it as its start
 * and advances it past what it adds.
 */
public static int  _mytop = 0;
/**
 * True for fixed target hours and false for variable ones; it picks the spinner entry, the
 * value-field mode and the label text.
 */
public static boolean  _issollclear = false;
/**
 * Target hours without the "v" marker; the marker is added again on save only if the spinner shows
 * the variable entry.
 */
public static String  _mindestsoll = "";
/**
 * Starting balance of the account as text; defaults to "0".
 */
public static String  _kontostart = "";
public static String  _monat = "";
public static int  _jahr = 0;
/**
 * Month names as returned by dateutils; the index in this list plus one is the month number that
 * is stored.
 */
public anywheresoftware.b4a.objects.collections.List  _mlist = null;
/**
 * These flags and strings hold the state of the optional sections; the _changed handlers update
 * them so a rebuild by _paintnew keeps what the user typed.
 */
public static boolean  _autofullen = false;
public static String  _auszahlungab = "";
public static String  _stundenlohn = "";
public static boolean  _auszahlungshow = false;
public static boolean  _stundenlohnshow = false;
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first launch in the process creates processBA, registers this class's handler
		// subs and sets the device density; later launches reuse them.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ozeitkonto");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// A previous instance that paused without finishing is closed here so two copies of
			// this screen never stack.
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (ozeitkonto).");
				p.finish();
			}
		}
        // The title bar is turned off before setContentView, since requestFeature must precede
        // adding content.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Drops the link to an older activity runtime until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Polls every 5 ms because the layout has no size until Android lays it out, and the
		// percent-based sizing needs that size.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
/**
 * Runs the main class's process-global setup by reflection; any failure, such as the class or
 * method not being found, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
		try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Re-posts itself every 5 ms while the layout width is 0, then fixes the layout params to the
 * measured size and starts afterFirstLayout.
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
		// Pinning the measured height and width keeps the percent-based positions stable if the
		// window later resizes.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
    }
}
/**
 * Ignored when a newer instance has taken over in the meantime, since the static handlers would
 * act on that one.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ozeitkonto");
	// The shared runtime holds the activity runtime only weakly, so it does not keep a destroyed
	// activity alive.
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so views created for this instance are numbered from scratch.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the runtime is told about creation first and the activity wrapper is rebuilt
    // for it.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ozeitkonto", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Globals are raised before activity_create so _globals has created the wrappers that
    // _activity_create fills.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (ozeitkonto) Create, isFirst = " + isFirst + " **");
    // isFirst is passed to activity_create before it is cleared, so the handler sees true only
    // once per process.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity that became current; then the resume
		// step is skipped here.
		if (this != mostCurrent)
			return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (ozeitkonto) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later the options menu is invalidated by reflection so items added during
    // create appear.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}

/**
 * Collects menu items before the options menu is built; onCreateOptionsMenu turns each into a real
 * item.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	 super.onCreateOptionsMenu(menu);
        // Returning false when no items were added keeps Android from showing an empty menu.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
				        // go into the action bar when it has room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased so the click raises a handler named in lower case with
			// a _click suffix.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
	
	return true;
}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
	}
	/**
	 * Raises the item's click event with the item title as sender and always reports the click as
	 * handled.
	 */
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return ozeitkonto.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Whether an activity_keypress handler exists is looked up once and cached in the Boolean
        // field.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is handled in a posted runnable and consumed at
            // once, so the handler runs after onKeyDown returns.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys are handled synchronously; when the handler does not consume them
				// they fall through to the default behavior.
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
		 * Asks activity_keypress whether the key is consumed; a result of false for the back key
		 * closes the activity itself.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result and a true result both count as consumed.
			if (res == null || res == true) {
                return true;
            }				
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();				
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // As with key-down, the existence of an activity_keyup handler is looked up once; a null
        // or true result consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if the activity is paused before afterFirstLayout has built the
        // wrapper.
        if (_activity == null)
            return;
		// Open message boxes are dismissed first because they belong to the window that is being
		// paused.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ozeitkonto) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops posted resume messages and static handlers from touching a
        // paused instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
    }
    @Override 
	public void onResume() {
		super.onResume();
        // The returning instance becomes current again before any resume event is raised.
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
    }
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
           // The resume is dropped if another instance became current or the activity was paused
           // again before this ran.
           if (mostCurrent == null || mostCurrent != activity.get())
               return;
		   processBA.setActivityPaused(false);
           BA.LogInfo("** Activity (ozeitkonto) Resume **");
		   processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
/**
 * The order matters: _initvar fills the month list that _ladedaten reads, _loadstrings sets the
 * texts the sections show, and _initializeme then loads the data and builds the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 // Shared layout settings are set up here if the app entered at this activity, since _initvar
 // parses TabletRatio from them.
 if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) mostCurrent._global._initializeall(mostCurrent.activityBA);
 _initvar();
 _loadstrings();
 _initializeme();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Every section control is placed on the scroll panel, so _paintnew can clear them all with one
 * call.
 */
public static String  _add(Object _obj,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_obj),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// Opens the help screen for this topic after the current event has finished.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp","oZeitkonto");
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Toggling the master checkbox rebuilds the panel, showing all sections when checked and an empty
 * panel when not.
 */
public static String  _chkaktiv_changed(velveto.shiftplanner.Trail.clsinterface _obj) throws Exception{
if (mostCurrent._chkaktiv._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_showinterface = anywheresoftware.b4a.keywords.Common.True;
 }else {
_showinterface = anywheresoftware.b4a.keywords.Common.False;
 };
_paintnew();
return "";
}
/**
 * Rebuilding shows or hides the value field under this checkbox in _createausgezahlt.
 */
public static String  _chkauszahlen_changed(velveto.shiftplanner.Trail.clsinterface _obj) throws Exception{
_auszahlungshow = _obj._getchecked();
_paintnew();
return "";
}
/**
 * Only the flag is stored; no rebuild is needed because no layout depends on it.
 */
public static String  _chkauto_changed(velveto.shiftplanner.Trail.clsinterface _obj) throws Exception{
_autofullen = _obj._getchecked();
return "";
}
public static String  _chkstundenlohn_changed(velveto.shiftplanner.Trail.clsinterface _obj) throws Exception{
_stundenlohnshow = _obj._getchecked();
_paintnew();
return "";
}
/**
 * Builds the section with the checkbox whose events go to _chkauto_changed; on save, this
 * control's state sets AutomatischesAuffuellen.
 */
public static String  _createauffullen() throws Exception{
velveto.shiftplanner.Trail.clsinterface _linemonatsstundenauffuellen = null;
velveto.shiftplanner.Trail.clsinterface _obj = null;
String _st = "";
String _tb = "";
_linemonatsstundenauffuellen = new velveto.shiftplanner.Trail.clsinterface();
// The wrapper is a field so _save can read its checked state; a new one is made only for the
// header line.
_obj = mostCurrent._chkautoauszahlen;
_st = _text_monatsstunden_aufüllen_desc;
_tb = _text_monatsstunden_aufüllen;
_linemonatsstundenauffuellen._initialize(mostCurrent.activityBA,"","");
_add(_linemonatsstundenauffuellen._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linemonatsstundenauffuellen._settextsize(mostCurrent._global._layout.FontSizeSmall);
_linemonatsstundenauffuellen._setvalue(_st);
// Example: with a header at top 300 and 1 pixel high and _cdelta 20, the checkbox is placed at
// 321.
_mytop = (int) (_linemonatsstundenauffuellen._gettop()+_linemonatsstundenauffuellen._getheight()+_cdelta);
// The event name chkAuto pairs this checkbox with the _chkauto_changed handler.
_obj._initialize(mostCurrent.activityBA,_actname,"chkAuto");
_add(_obj._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_obj._settext(_tb);
_obj._tag = _tb;
_obj._setchecked(_autofullen);
_mytop = (int) (_obj._gettop()+_obj._getheight()+_delta);
// The header line is stretched to span the whole section; example: header top 300, _mytop 500,
// _delta 40, _cdelta 20 gives a height of 180, ending _cdelta below the last control.
_linemonatsstundenauffuellen._setheight((int) (_mytop-_linemonatsstundenauffuellen._gettop()-_delta+_cdelta));
return "";
}
/**
 * Builds the section whose checkbox, when checked, shows a field in hour mode whose text is stored
 * in _auszahlungab.
 */
public static String  _createausgezahlt() throws Exception{
velveto.shiftplanner.Trail.clsinterface _linemonatsstundenauffuellen = null;
velveto.shiftplanner.Trail.clsinterface _obj = null;
velveto.shiftplanner.Trail.clsinterface _labelauszahlungab = null;
velveto.shiftplanner.Trail.clsinterface _lineauszahlungab = null;
String _st = "";
String _tb = "";
String _tb2 = "";
_linemonatsstundenauffuellen = new velveto.shiftplanner.Trail.clsinterface();
// This checkbox is the one _save reads to decide whether AutomatischAusgezahlt is reset to "0".
_obj = mostCurrent._chkmonatsstundenauffuellen;
_labelauszahlungab = new velveto.shiftplanner.Trail.clsinterface();
_lineauszahlungab = mostCurrent._txtausgezahltab;
_st = _text_ausgezahlt_header;
_tb = _text_automatisch_auszahlen;
_tb2 = _text_ausgezahlt;
_linemonatsstundenauffuellen._initialize(mostCurrent.activityBA,"","");
_add(_linemonatsstundenauffuellen._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linemonatsstundenauffuellen._settextsize(mostCurrent._global._layout.FontSizeSmall);
_linemonatsstundenauffuellen._setvalue(_st);
_mytop = (int) (_linemonatsstundenauffuellen._gettop()+_linemonatsstundenauffuellen._getheight()+_cdelta);
_obj._initialize(mostCurrent.activityBA,_actname,"chkAuszahlen");
_add(_obj._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_obj._settext(_tb);
_obj._tag = _tb;
_obj._setchecked(_auszahlungshow);
// When unchecked, the section ends after the checkbox; otherwise the value field and its label
// follow.
if (_obj._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
_mytop = (int) (_obj._gettop()+_obj._getheight()+_delta);
_linemonatsstundenauffuellen._setheight((int) (_mytop-_linemonatsstundenauffuellen._gettop()-_delta+_cdelta));
 }else {
_mytop = (int) (_obj._gettop()+_obj._getheight()+_cdelta);
_lineauszahlungab._initialize(mostCurrent.activityBA,_actname,"txtAuszahlungAb");
// Value fields are right-aligned so their right edge sits at 90% of the width; example: a
// 1080-pixel width and _widthtext 194 give a left of 778.
_add(_lineauszahlungab._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
_lineauszahlungab._setmode(_lineauszahlungab._mode_hour);
_lineauszahlungab._setvalue(_auszahlungab);
_labelauszahlungab._initialize(mostCurrent.activityBA,"","");
_add(_labelauszahlungab._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_labelauszahlungab._setlabelobject(_lineauszahlungab);
_labelauszahlungab._settext(_tb2);
_mytop = (int) (_labelauszahlungab._gettop()+_labelauszahlungab._getheight()+_delta);
_linemonatsstundenauffuellen._setheight((int) (_mytop-_linemonatsstundenauffuellen._gettop()-_delta+_cdelta));
 };
return "";
}
/**
 * Builds the target-hours section: a spinner chooses fixed or variable, and one value field holds
 * the hours.
 */
public static String  _createsollstunden() throws Exception{
velveto.shiftplanner.Trail.clsinterface _lineheader = null;
velveto.shiftplanner.Trail.clsinterface _lineschritt = null;
anywheresoftware.b4a.objects.collections.List _tblist = null;
String _tb = "";
_lineheader = new velveto.shiftplanner.Trail.clsinterface();
_lineschritt = new velveto.shiftplanner.Trail.clsinterface();
_lineschritt._initialize(mostCurrent.activityBA,"","");
_tblist = new anywheresoftware.b4a.objects.collections.List();
// Splits "fix text|variable text" into a two-entry list; index 0 is the fixed entry and index 1
// the variable one.
_tblist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_sollstunde_spinner));
_tb = "";
// Variable target hours get the factor label and fixed hours the maximum label.
if (_issollclear==anywheresoftware.b4a.keywords.Common.False) { 
_tb = _text_faktor_tag;}
else {
_tb = _text_maximal_fest;};
_lineheader._initialize(mostCurrent.activityBA,"","");
_add(_lineheader._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_lineheader._settextsize(mostCurrent._global._layout.FontSizeSmall);
_lineheader._setvalue(_text_sollstunden);
// This section is always the first on the panel, so its start is measured from 0 using the header
// height alone.
_mytop = (int) (_lineheader._getheight()+_cdelta);
mostCurrent._spisollstundenmodus._initialize(mostCurrent.activityBA,_actname,"SpiSoll");
_add(mostCurrent._spisollstundenmodus._createdropdownmenu().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
// The spinner is preset from _issollclear; example: a stored value of "v8" makes _issollclear
// false, so the variable entry at index 1 is selected.
mostCurrent._spisollstundenmodus._initdropdownmenu(mostCurrent._scroll,_tblist,BA.ObjectToString(_tblist.Get(_issollclear?0:1)),"");
_mytop = (int) (mostCurrent._spisollstundenmodus._gettop()+mostCurrent._spisollstundenmodus._getheight()+_delta);
mostCurrent._txtstunden._initialize(mostCurrent.activityBA,_actname,"txtSollstunden");
_add(mostCurrent._txtstunden._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// In fixed mode the value is edited as hours, in variable mode as a factor.
if (_issollclear==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtstunden._setmode(mostCurrent._txtstunden._mode_hour);}
else {
mostCurrent._txtstunden._setmode(mostCurrent._txtstunden._mode_factor);};
mostCurrent._txtstunden._setvalue(_mindestsoll);
// Each label is tied to the value field it describes through _setlabelobject.
_add(_lineschritt._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lineschritt._setlabelobject(mostCurrent._txtstunden);
_lineschritt._settext(_tb);
_mytop = (int) (_lineschritt._gettop()+_lineschritt._getheight()+_delta);
// The header frame is stretched to enclose the spinner, the value field and the label.
_lineheader._setheight((int) (_mytop-_lineheader._gettop()-_delta+_cdelta));
return "";
}
/**
 * Builds the section whose checkbox, when checked, shows a value field in euro mode whose text is
 * stored in _stundenlohn.
 */
public static String  _createstundelohn() throws Exception{
velveto.shiftplanner.Trail.clsinterface _linestundenlohn = null;
velveto.shiftplanner.Trail.clsinterface _labelstundenlohn = null;
velveto.shiftplanner.Trail.clsinterface _obj = null;
velveto.shiftplanner.Trail.clsinterface _linestundenlohnab = null;
String _st = "";
String _tb = "";
String _tb2 = "";
_linestundenlohn = new velveto.shiftplanner.Trail.clsinterface();
_labelstundenlohn = new velveto.shiftplanner.Trail.clsinterface();
_obj = mostCurrent._chkstundenlohn;
_linestundenlohnab = mostCurrent._txtstundenlohn;
_st = _text_auszahlungsoption;
_tb = _text_stundenlohn_alternativ;
_tb2 = _text_stundenlohn;
_linestundenlohn._initialize(mostCurrent.activityBA,"","");
_add(_linestundenlohn._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_linestundenlohn._settextsize(mostCurrent._global._layout.FontSizeSmall);
_linestundenlohn._setvalue(_st);
_mytop = (int) (_linestundenlohn._gettop()+_linestundenlohn._getheight()+_cdelta);
_obj._initialize(mostCurrent.activityBA,_actname,"chkStundenlohn");
_add(_obj._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_obj._settext(_tb);
_obj._tag = _tb;
_obj._setchecked(_stundenlohnshow);
if (_obj._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
_mytop = (int) (_obj._gettop()+_obj._getheight()+_delta);
_linestundenlohn._setheight((int) (_mytop-_linestundenlohn._gettop()-_delta+_cdelta));
 }else {
_mytop = (int) (_obj._gettop()+_obj._getheight()+_cdelta);
_linestundenlohnab._initialize(mostCurrent.activityBA,_actname,"txtStundenlohn");
_add(_linestundenlohnab._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// Euro mode applies to this field only; the other value fields use hour or factor mode.
_linestundenlohnab._setmode(_linestundenlohnab._mode_euro);
_linestundenlohnab._setvalue(_stundenlohn);
_labelstundenlohn._initialize(mostCurrent.activityBA,"","");
_add(_labelstundenlohn._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_labelstundenlohn._setlabelobject(_linestundenlohnab);
_labelstundenlohn._settext(_tb2);
_mytop = (int) (_labelstundenlohn._gettop()+_labelstundenlohn._getheight()+_delta);
_linestundenlohn._setheight((int) (_mytop-_linestundenlohn._gettop()-_delta+_cdelta));
 };
return "";
}
/**
 * Builds the starting-balance section: a calendar button, a signed hour field and a label showing
 * the starting month and year.
 */
public static String  _createstundenkonto() throws Exception{
velveto.shiftplanner.Trail.clsinterface _line = null;
velveto.shiftplanner.Trail.clsinterface _linekonto = null;
anywheresoftware.b4a.objects.ButtonWrapper _piccalender = null;
_line = new velveto.shiftplanner.Trail.clsinterface();
_linekonto = mostCurrent._linekonto;
_line._initialize(mostCurrent.activityBA,"","");
_add(_line._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_line._settextsize(mostCurrent._global._layout.FontSizeSmall);
_line._setvalue(_text_stundenkonto_header);
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta);
_piccalender = new anywheresoftware.b4a.objects.ButtonWrapper();
_piccalender.Initialize(mostCurrent.activityBA,"picCalender");
// Button size is scaled by TabletRatio, so it grows on tablets like the text fields do.
_add(_piccalender.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_piccalender.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_calender).getObject()));
mostCurrent._txtstandjetzt._initialize(mostCurrent.activityBA,_actname,"txtStandJetzt");
_add(mostCurrent._txtstandjetzt._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// Plus-minus entry is allowed because the starting balance may be negative.
mostCurrent._txtstandjetzt._setplusminus(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtstandjetzt._setmode(mostCurrent._txtstandjetzt._mode_hour);
mostCurrent._txtstandjetzt._setvalue(_kontostart);
_linekonto._initialize(mostCurrent.activityBA,"","");
// The label starts 1% of the width to the right of the calendar button, so it follows the button's
// scaled width.
_add(_linekonto._createlabelline().getObject(),(int) (_piccalender.getLeft()+_piccalender.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_linekonto._setlabelobject(mostCurrent._txtstandjetzt);
// The label is kept in a field so _xgetdate_return can update the month and year text later
// without a rebuild.
_linekonto._settext(_text_stundenkonto_stand+" : "+_monat+" "+BA.NumberToString(_jahr));
_mytop = (int) (_linekonto._gettop()+_linekonto._getheight()+_delta);
_line._setheight((int) (_mytop-_line._gettop()-_delta+_cdelta));
return "";
}
/**
 * Creates the control wrappers and resets every static to its default before activity_create
 * reloads them.
 */
public static String  _globals() throws Exception{
_actname = "oZeitkonto";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._chkaktiv = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._spisollstundenmodus = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtstunden = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._linekonto = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtstandjetzt = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkautoauszahlen = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtausgezahltab = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkmonatsstundenauffuellen = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtstundenlohn = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkstundenlohn = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._swipe.Initialize();
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
_text_maximal_fest = "";
_text_faktor_tag = "";
_text_zeitkonto_aktiv = "";
_text_sollstunden = "";
_text_soll_menu_fix = "";
_text_soll_menu_variabel = "";
_text_sollstunde_spinner = "";
_text_stundenkonto_header = "";
_text_monatsstunden_aufüllen = "";
_text_monatsstunden_aufüllen_desc = "";
_text_automatisch_auszahlen = "";
_text_ausgezahlt = "";
_text_ausgezahlt_header = "";
_text_auszahlungsoption = "";
_text_stundenlohn_alternativ = "";
_text_stundenlohn = "";
_text_stundenkonto_stand = "";
_text_abbrechen = "";
_text_show_msg = "";
_heighttext = 0;
_widthtext = 0;
_heightfield = 0;
_delta = 0;
_cdelta = 0;
_showinterface = false;
_mytop = 0;
_issollclear = false;
_mindestsoll = "";
// The balance starts at "0" rather than empty, so a blank record still shows a number.
_kontostart = "0";
_monat = "";
_jahr = 0;
mostCurrent._mlist = new anywheresoftware.b4a.objects.collections.List();
_autofullen = false;
_auszahlungab = "";
_stundenlohn = "";
_auszahlungshow = false;
_stundenlohnshow = false;
return "";
}
/**
 * Loads the stored data, then builds the fixed frame of the screen; the sections are then drawn by
 * _paintnew.
 */
public static String  _initializeme() throws Exception{
velveto.shiftplanner.Trail.clsinterface _toppanel = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// Must run before the master checkbox is created, because _showinterface sets its checked state.
_ladedaten();
_toppanel = new velveto.shiftplanner.Trail.clsinterface();
_toppanel._initialize(mostCurrent.activityBA,_actname,"");
// The top panel is added at 1% by 1% of the screen; its height is then read as the offset for
// everything below it.
mostCurrent._activity.AddView((android.view.View)(_toppanel._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_toppanel._settextsize(mostCurrent._global._layout.FontSizeBig);
_toppanel._toppanelconfig("",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// A dark overlay at alpha 120 of 255 is added below the top panel before the scroll view, so the
// scroll view draws over it.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),_toppanel._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-0,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// ARGB(120, 0, 0, 0) is black at about 47% opacity, which dims the background image.
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,_actname,"chkAktiv");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chkaktiv._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
if (mostCurrent._global._layout.Is_Tablet==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkaktiv._settextsize(mostCurrent._global._layout.FontSizeBig);};
mostCurrent._chkaktiv._settext(_text_zeitkonto_aktiv);
mostCurrent._chkaktiv._setchecked(_showinterface);
mostCurrent._chkaktiv._setsetcheckboxred(anywheresoftware.b4a.keywords.Common.True);
// Centers the checkbox vertically in the top panel; example: a panel 100 high and a checkbox 50
// high give a top of 25.
mostCurrent._chkaktiv._settop((int) (_toppanel._getheight()/(double)2-mostCurrent._chkaktiv._getheight()/(double)2));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The scroll view fills the height left under the top panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_toppanel._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_toppanel._getheight());
_paintnew();
return "";
}
/**
 * Derives all sizes from screen percentages times TabletRatio; example: a 2000-pixel-high activity
 * with a ratio of "1" gives _heighttext 120, _heightfield 100, _delta 40 and _cdelta 20.
 */
public static String  _initvar() throws Exception{
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_widthtext = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA);
_heightfield = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
// The month-name list must exist before _ladedaten maps the stored month number to a name.
mostCurrent._mlist = mostCurrent._dateutils._getmonthnamesgerman(mostCurrent.activityBA);
return "";
}
/**
 * Copies the stored record into the statics that the UI reads.
 */
public static String  _ladedaten() throws Exception{
velveto.shiftplanner.Trail.clssql._struzeitkonto _zk = null;
_zk = mostCurrent._global._mysql._getzeitkonto();
_showinterface = _zk.Enabled;
// a leading "v" marks variable target hours
if (_zk.Sollstunden.startsWith("v")==anywheresoftware.b4a.keywords.Common.True) { 
_issollclear = anywheresoftware.b4a.keywords.Common.False;
 }else {
_issollclear = anywheresoftware.b4a.keywords.Common.True;
 };
// Every "v" is removed, so the value field shows only the number.
_mindestsoll = _zk.Sollstunden.replace("v","");
_kontostart = _zk.StandBeginn;
// MonatBeginn is 1-based while the list is 0-based; example: "3" reads the entry at index 2.
_monat = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(_zk.MonatBeginn)-1)));
_jahr = (int)(Double.parseDouble(_zk.JahrBeginn));
// Any nonzero value turns automatic filling on.
if (_zk.AutomatischesAuffuellen==(double)(Double.parseDouble("0"))) { 
_autofullen = anywheresoftware.b4a.keywords.Common.False;
 }else {
_autofullen = anywheresoftware.b4a.keywords.Common.True;
 };
_auszahlungab = _zk.AutomatischAusgezahlt;
// A stored value other than "0" shows the section's value field; "0" means the option is off.
if ((_auszahlungab).equals("0") == false) { 
_auszahlungshow = anywheresoftware.b4a.keywords.Common.True;};
_stundenlohn = _zk.AlternativerStundenlohn;
if ((_stundenlohn).equals("0") == false) { 
_stundenlohnshow = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
/**
 * Closes the activity on a leftward swipe; the start point is kept between the down event and
 * later move events.
 */
public static String  _listgesture_click(Object _obj,int _index,int _action,float _x,float _y) throws Exception{
int _t = 0;
// The threshold is half the activity width; example: 540 on a 1080-pixel width, so a move from 900
// to 300 (600) closes the screen.
_t = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// Case 0 is down, 1 is up and 2 is move, in the order of the constants passed to
// switchObjectToInt.
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0:
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break;
case 1:
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 break;
case 2:
// Move events that arrive without a preceding down event are ignored.
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// swiping left by more than half the screen width closes the activity
if (mostCurrent._swipe.StartX-_x>_t) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
 break;
}
;
return "";
}
/**
 * Looks up the UI texts, some from this screen's section and some shared from the overtime and
 * settings sections.
 */
public static String  _loadstrings() throws Exception{
_text_auszahlungsoption = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUSZAHLUNGSOPTION");
_text_maximal_fest = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_MAXIMAL_FEST");
_text_zeitkonto_aktiv = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_TITEL");
_text_monatsstunden_aufüllen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUFFÜLLEN_DES");
_text_monatsstunden_aufüllen_desc = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUFFÜLLEN");
_text_automatisch_auszahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUSZAHLUNG_DES");
_text_stundenlohn_alternativ = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oZeitkonto","TEXT_AUSZAHLUNGSOPTION_DES");
_text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENLOHN");
_text_ausgezahlt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUSGEZAHLT_AB");
_text_ausgezahlt_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_AUTOMATISCHES_AUSZAHLEN");
_text_faktor_tag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_FAKTOR");
_text_stundenkonto_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENKONTO_HEADER");
_text_soll_menu_fix = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_FIX");
_text_soll_menu_variabel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLL_MENU_VARIABEL");
// Joined with "|" so _createsollstunden can split it into the two spinner entries, fixed first.
_text_sollstunde_spinner = _text_soll_menu_fix+"|"+_text_soll_menu_variabel;
_text_sollstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_SOLLSTUNDEN");
_text_stundenkonto_stand = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STUNDENKONTO_STAND");
_text_show_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUberstunden","TEXT_STAND_STUNDENKONTO");
_text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
return "";
}
/**
 * Rebuilds the whole scroll content from the statics; every toggle that changes the layout calls
 * it.
 */
public static String  _paintnew() throws Exception{
// Old views are removed and the cursor is reset, so a rebuild never stacks duplicate sections.
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
if (_showinterface==anywheresoftware.b4a.keywords.Common.True) { 
_createsollstunden();
_createstundenkonto();
_createauffullen();
_createausgezahlt();
_createstundelohn();
// The panel height is set to the final cursor so the scroll range covers exactly the built
// sections.
mostCurrent._scroll.getPanel().setHeight(_mytop);
 };
return "";
}
/**
 * Opens the number dialog in date mode and names this activity and XgetDate_Return as the
 * callback.
 */
public static String  _piccalender_click() throws Exception{
mostCurrent._xnumberdialog._show_date = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._xnumberdialog._show_text = _text_show_msg;
mostCurrent._xnumberdialog._recall_activity_name = _actname;
mostCurrent._xnumberdialog._recall_sub_name = "XgetDate_Return";
// The initial value is the 0-based month index and the year joined by "$", e.g. "2$" followed by
// the year for the third month.
mostCurrent._xnumberdialog._init_value = BA.NumberToString(mostCurrent._mlist.IndexOf((Object)(_monat)))+"$"+BA.NumberToString(_jahr);
mostCurrent._xnumberdialog._text_date_abbrechen = _text_abbrechen;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the stored record again and overwrites only the fields this screen manages, then stores it
 * and closes.
 */
public static String  _save() throws Exception{
velveto.shiftplanner.Trail.clssql._struzeitkonto _zk = null;
_zk = mostCurrent._global._mysql._getzeitkonto();
_zk.Enabled = mostCurrent._chkaktiv._getchecked();
// With the account disabled, only the Enabled flag changes and all other stored values are kept.
if (_zk.Enabled==anywheresoftware.b4a.keywords.Common.True) { 
// The spinner text decides the mode at save time; example: _mindestsoll "8" is stored as "8" for
// fixed and "v8" for variable.
if ((mostCurrent._spisollstundenmodus._gettext()).equals(_text_soll_menu_fix)) { 
_zk.Sollstunden = _mindestsoll;
 }else {
_zk.Sollstunden = "v"+_mindestsoll;
 };
_zk.StandBeginn = _kontostart;
// Always stored as true whenever the account is enabled.
_zk.ZuschlageWeiterbezahlt = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._chkautoauszahlen._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_zk.AutomatischesAuffuellen = (int) (1);
 }else {
_zk.AutomatischesAuffuellen = (int) (0);
 };
// With this checkbox unchecked, the amount is stored as "0", which _ladedaten reads back as the
// option being off.
if (mostCurrent._chkmonatsstundenauffuellen._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
_auszahlungab = "0";
 };
_zk.AutomatischAusgezahlt = _auszahlungab;
_zk.AlternativerStundenlohn = _stundenlohn;
// The hourly wage is cleared only when its checkbox is unchecked and _getislohn reports true;
// otherwise the typed value is kept.
if (mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True) { 
_zk.AlternativerStundenlohn = "0";};};
// The month name is turned back into a 1-based number; example: the name at index 2 is stored as
// "3".
_zk.MonatBeginn = BA.NumberToString((mostCurrent._mlist.IndexOf((Object)(_monat))+1));
_zk.JahrBeginn = BA.NumberToString(_jahr);
 };
// The record and the activation flag are stored separately, and the activation flag is written
// even when the account is disabled.
mostCurrent._global._mysql._setzeitkonto(_zk);
mostCurrent._global._mysql._setzeitkontoactivate(mostCurrent._chkaktiv._getchecked());
mostCurrent._activity.Finish();
return "";
}
/**
 * Changing the mode rebuilds the panel so the value field's mode and label match the new entry.
 */
public static String  _spisoll_changed() throws Exception{
if ((mostCurrent._spisollstundenmodus._gettext()).equals(_text_soll_menu_fix)) { 
_issollclear = anywheresoftware.b4a.keywords.Common.True;
 }else {
_issollclear = anywheresoftware.b4a.keywords.Common.False;
 };
_paintnew();
return "";
}
/**
 * Each value-change handler copies the field text into its static, so a rebuild or _save uses the
 * edited value.
 */
public static String  _txtauszahlungab_changed() throws Exception{
_auszahlungab = mostCurrent._txtausgezahltab._gettext();
return "";
}
public static String  _txtsollstunden_changed() throws Exception{
_mindestsoll = mostCurrent._txtstunden._gettext();
return "";
}
public static String  _txtstandjetzt_changed() throws Exception{
_kontostart = mostCurrent._txtstandjetzt._gettext();
return "";
}
public static String  _txtstundenlohn_changed() throws Exception{
_stundenlohn = mostCurrent._txtstundenlohn._gettext();
return "";
}
/**
 * Callback from the date dialog; _datum carries the 0-based month index and _segment the year.
 */
public static String  _xgetdate_return(Object _datum,Object _segment) throws Exception{
String _index = "";
// A segment equal to -1 leaves the month and year unchanged.
if ((_segment).equals((Object)(-1))) { 
if (true) return "";};
_index = BA.ObjectToString(_datum);
_jahr = (int)(BA.ObjectToNumber(_segment));
// The index arrives as text and is parsed before the month name is looked up; example: "4" selects
// the fifth month.
_monat = BA.ObjectToString(mostCurrent._mlist.Get((int)(Double.parseDouble(_index))));
mostCurrent._linekonto._settext(_text_stundenkonto_stand+" : "+_monat+" "+BA.NumberToString(_jahr));
return "";
}
}
