/*
 * Builds and runs a scrolling Android form that edits one clsalarm._strualarm record held in _tt,
 * then saves it through clsalarm. On first creation onCreate builds a process-wide BA, and
 * WaitForLayout polls until the layout has a width. afterFirstLayout then raises "globals",
 * activity_create and activity_resume, which run the static _globals, _activity_create and
 * _activity_resume handlers below. _activity_create resets sizes, loads translated strings, either
 * defaults the record or loads the one keyed by _wecker_name, and paints. Every change to the
 * ringtone list rebuilds the whole scroll panel through _paintuinew. _butok_click validates with
 * _saveall and finishes only after a successful save; state is shared through static fields and
 * mostCurrent's instance fields.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class wweckervorlage extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground; set in onCreate and onResume, cleared in onPause.
	 * The static handlers reach views and per-instance state through it, so they need a live
	 * activity.
	 */
	public static wweckervorlage mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout for the current instance; onCreate resets
	 * it so each new instance runs afterFirstLayout exactly once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It picks whether
	 * onCreate builds processBA or finishes a previous instance, and it is passed to
	 * activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built from the application context so it outlives any single activity
	 * instance; events are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to this activity and its layout; created in afterFirstLayout, so it is
	 * null until the first layout pass.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items registered through addMenuItem, turned into real menu entries in
     * onCreateOptionsMenu; null means no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it and keep a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists, so the lookup runs once per instance;
     * null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads the handler table;
        // later creations reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wweckervorlage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A previous instance that was paused but not finished is finished here, so only one
			// instance of this screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wweckervorlage).");
				p.finish();
			}
		}
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView or
        // Android throws.
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Drops the old activity BA reference until afterFirstLayout installs the new one, so
        // nothing reaches a stale activity in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views cannot be sized until the layout is measured, so creation continues asynchronously
        // in WaitForLayout, which polls every 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops once the layout was handled, or when the instance paused before its first
			// layout (mostCurrent is null then).
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the check is posted
			// again for 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				 return;
			}
			// Pins the layout params to the measured size, so later percentage-based placement
			// works against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for its layout; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wweckervorlage");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.wweckervorlage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then the "globals" event must run before activity_create, because
        // the handlers read fields that _globals sets up.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wweckervorlage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so later creations receive false.
		isFirst = false;
		// activity_create may finish this instance or start another activity, so mostCurrent is
		// checked again before raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wweckervorlage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection, so menu items
        // added during activity_create get shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    /**
     * Menu items collected here are only turned into entries the next time Android calls
     * onCreateOptionsMenu.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false tells Android there is no menu to show.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go
				        // into the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Handler names are matched in lower case, so the event prefix is lowercased with the
			// runtime's locale before "_click" is appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title becomes the event sender, and returning true marks the click as
			// handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return wweckervorlage.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Looked up once and cached in onKeySubExist.
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is posted to the handler and consumed at once; the
			// keypress handler runs afterwards, and runDirectly may then finish the activity.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; if the handler does not consume the key,
				// Android's default handling runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no answer) or true counts as consumed. A false result for the back
			// key finishes the activity, and any other key returns false so Android handles it.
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
        // Same caching as onKeyDown, for activity_keyup; a null or true result consumes the key.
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
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the instance pauses before afterFirstLayout ran; then there is
        // nothing to pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wweckervorlage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag, true when the activity is going away
        // rather than only being hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage callbacks do nothing.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        // onResume also runs right after onCreate; then activityBA is still null and
        // afterFirstLayout raises the resume event itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			// Skips the event when this activity paused again, or another instance became current,
			// before the posted message ran.
			if (wweckervorlage.mostCurrent == null || wweckervorlage.mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (wweckervorlage) Resume **");
		    processBA.raiseEvent(wweckervorlage.mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from activities started through processBA are handed back to it to be matched to
		// the right request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and resets this instance's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        // process globals are initialized through the main module
    	try {
            // Process globals are initialized by reflection on the package's main class; any
            // failure there is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
    		throw new RuntimeException(e);
    	}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Key of the record to edit, set by the caller before starting this screen. Empty means a new
 * record, and _initializeme clears it again after loading.
 */
public static String _wecker_name = "";
public static String _actname = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public static String _text_titel = "";
public static String _text_name = "";
public static String _text_init_name = "";
public static String _text_msg_name = "";
public static String _text_klingelton = "";
public static String _text_schicht_zuweisen = "";
public static String _text_weckzeit = "";
public static String _text_alarmeinstellung = "";
public static String _text_ringtone_empty = "";
public static String _text_bestimmte_uhrzeit = "";
public static String _text_vor_schichtbeginn = "";
public static String _text_dauer = "";
public static String _text_wecker_beenden = "";
public static String _text_random = "";
public static String _text_fehler = "";
public static String _text_fehler_alarmton = "";
public static String _text_fehler_modi_auswahl = "";
public static String _text_fehler_dollar = "";
/**
 * The record being edited; handlers write into it as fields change, and _saveall fills the rest
 * before saving.
 */
public clsalarm._strualarm _tt = null;
public clsinterface _pantop = null;
public clsinterface _txtname = null;
public clsinterface _cmbschicht = null;
public clsinterface _radtargettime = null;
public clsinterface _radtargetmins = null;
public clsinterface _txtzeit = null;
public clsinterface _txtminuten = null;
public clsinterface _txtdauer = null;
public clsinterface _txtsnooze = null;
public clsinterface _chkrandom = null;
/**
 * Row sizes in pixels, computed in _initvar from screen height and the layout's TabletRatio.
 */
public static int _heighttext = 0;
public static int _heightshift = 0;
public static int _heightbuttons = 0;
public static int _widthtext = 0;
public static int _left = 0;
public static int _ydelta = 0;
public static int _delta = 0;
/**
 * Running vertical cursor in the scroll panel; each section builder places its views at _mytop and
 * moves it down.
 */
public static int _mytop = 0;
/**
 * Index of the ringtone row last tapped, used by _give_tone; -1 means none.
 */
public static int _clickeditem = 0;
/**
 * The clsinterface row objects built for the ringtone list, in display order; each row's tag is
 * its position here.
 */
public anywheresoftware.b4a.objects.collections.List _lstactbuttons = null;
/**
 * Ringtone names shown as rows; an empty string marks a row added with the add button but not yet
 * chosen.
 */
public anywheresoftware.b4a.objects.collections.List _lstringtonefiles = null;
public static String _str_dauerempty = "";
public static String _str_snoozeempty = "";
/**
 * Value shown in the time field, kept separately so it survives repaints and mode switches.
 */
public static String _tmpweckzeit = "";
public static String _tmpminuten = "";
/**
 * Active flag copied into the record on save; true for a new record, otherwise loaded from the
 * record.
 */
public static boolean _tmpactiv = false;
public static boolean _tmprandom = false;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// The shared layout object must be initialized before TabletRatio and the font sizes are read
// below.
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// Order matters: _initvar resets _tt and the ringtone list, so it must run before _initializeme
// fills them, and _paint needs both the strings and the data.
_initvar();
_loadstrings();
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Reinitializes the shared layout if it is no longer initialized when the screen comes back.
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
public static String  _add(Object _view,int _left1,int _top1,int _width,int _height) throws Exception{
// All form views go onto the scroll view's inner panel, which _paintuinew clears with
// RemoveAllViews before each rebuild.
mostCurrent._myscroll.getPanel().AddView((android.view.View)(_view),_left1,_top1,_width,_height);
return "";
}
public static String  _butadd_click() throws Exception{
// Adds an empty placeholder entry; the repaint shows it with the empty-ringtone text, and _saveall
// refuses to save until it is replaced.
mostCurrent._lstringtonefiles.Add((Object)(""));
_paintuinew();
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _butdelete_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybutton = null;
_mybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybutton.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
// The delete button's tag is the row index set in _createsounditem. For example, with rows a, b,
// c, deleting the button tagged 1 removes b, and the repaint renumbers c to 1.
mostCurrent._lstringtonefiles.RemoveAt((int)(BA.ObjectToNumber(_mybutton.getTag())));
_paintuinew();
return "";
}
public static String  _butok_click() throws Exception{
// If saving fails, a message has already been shown; the top panel's OK button is reset and the
// screen stays open.
if (_saveall()==Common.True) { 
mostCurrent._activity.Finish();
 }else {
mostCurrent._pantop._toppanel_okbuttonreset();
 };
return "";
}
public static String  _chkrandom_changed(clsinterface _checkbox) throws Exception{
// Only the temporary flag changes here; _saveall reads the checkbox itself.
_tmprandom = _checkbox._getchecked();
return "";
}
public static String  _cmbschicht_changed() throws Exception{
// Stores the displayed text; _saveall overwrites Name with the converted original name.
mostCurrent._tt.Name = mostCurrent._cmbschicht._gettext();
return "";
}
public static String  _createanschicht() throws Exception{
clsinterface _tmphead = null;
anywheresoftware.b4a.objects.collections.List _tmpschichten = null;
anywheresoftware.b4a.objects.collections.List _tmpschichtenlist = null;
int _i = 0;
_tmphead = new clsinterface();
_tmphead._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_tmpschichten = new anywheresoftware.b4a.objects.collections.List();
// The entries come from the global helper; those equal to "0" are skipped by the loop below.
_tmpschichten = mostCurrent._global._getlistshowfast(mostCurrent.activityBA);
_tmpschichtenlist = new anywheresoftware.b4a.objects.collections.List();
_tmpschichtenlist.Initialize();
{
final int step8 = 1;
final int limit8 = (int) (_tmpschichten.getSize()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
if ((_tmpschichten.Get(_i)).equals((Object)("0"))==Common.False) { 
_tmpschichtenlist.Add(_tmpschichten.Get(_i));
 };
 }
};
_add((_tmphead._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_tmphead._settextsize(mostCurrent._global._layout.FontSizeSmall);
_tmphead._setvalue(_text_schicht_zuweisen);
_mytop = (int) (_tmphead._gettop()+_tmphead._getheight()+_ydelta);
mostCurrent._cmbschicht._initialize(mostCurrent.activityBA,_actname,"cmbSchicht");
_add((mostCurrent._cmbschicht._createdropdownmenu().getObject()),_left,_mytop,(int) (mostCurrent._activity.getWidth()-_left*2),_heightshift);
// A new record (empty Name) preselects the first filtered entry; otherwise the stored Name is
// converted to its display form for the preselection.
if ((mostCurrent._tt.Name).equals("")) { 
mostCurrent._cmbschicht._initdropdownmenu((anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(Common.Null))),_tmpschichtenlist,BA.ObjectToString(_tmpschichtenlist.Get((int) (0))),"");
 }else {
mostCurrent._cmbschicht._initdropdownmenu((anywheresoftware.b4a.objects.ScrollViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(Common.Null))),_tmpschichtenlist,mostCurrent._global._convertshiftname(mostCurrent.activityBA,mostCurrent._tt.Name),"");
 };
mostCurrent._cmbschicht._setz_dont_remove_komma(Common.True);
_mytop = (int) (mostCurrent._cmbschicht._gettop()+mostCurrent._cmbschicht._getheight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// Stretches the header frame to enclose the dropdown plus 1% of screen height, so the section
// appears framed.
_tmphead._setheight((int) (mostCurrent._cmbschicht._gettop()-_tmphead._gettop()+mostCurrent._cmbschicht._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
public static String  _createitems() throws Exception{
clsinterface _tmphead = null;
int _i = 0;
_tmphead = new clsinterface();
_tmphead._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_add((_tmphead._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_tmphead._settextsize(mostCurrent._global._layout.FontSizeSmall);
_tmphead._setvalue(_text_klingelton);
_mytop = (int) (_tmphead._gettop()+_tmphead._getheight()+_ydelta);
// Re-initializing the row list restarts numbering at 0, so row tags always match list positions
// after a repaint.
mostCurrent._lstactbuttons.Initialize();
// With no ringtones a single placeholder row is shown; it has no backing entry in
// _lstringtonefiles, and _give_tone handles that case by appending.
if (mostCurrent._lstringtonefiles.getSize()==0) { 
_createsounditem(_text_ringtone_empty);
 }else {
{
final int step14 = 1;
final int limit14 = (int) (mostCurrent._lstringtonefiles.getSize()-1);
for (_i = (int) (0); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
if ((mostCurrent._lstringtonefiles.Get(_i)).equals((Object)(""))) { 
_createsounditem(_text_ringtone_empty);
 }else {
_createsounditem(BA.ObjectToString(mostCurrent._lstringtonefiles.Get(_i)));
 };
 }
};
 };
// The header frame covers every row built above it.
_tmphead._setheight((int) (_mytop-_tmphead._gettop()));
_mytop = (int) (_mytop+_ydelta);
return "";
}
public static String  _createname() throws Exception{
clsinterface _tmphead = null;
_tmphead = new clsinterface();
_tmphead._initialize(wweckervorlage.mostCurrent.activityBA,"","");
// Header height is 5% of screen height scaled by TabletRatio.
_add((_tmphead._createheaderline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) ((Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_tmphead._settextsize(mostCurrent._global._layout.FontSizeSmall);
_tmphead._setvalue(_text_name);
_mytop = (int) (_tmphead._gettop()+_tmphead._getheight()+_ydelta);
_add((mostCurrent._txtname._createvaluefield().getObject()),_left,_mytop,(int) (mostCurrent._activity.getWidth()-_left*2),_heighttext);
mostCurrent._txtname._settextsize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
// A new record shows _text_init_name as the value; an existing one shows its Name.
if ((mostCurrent._tt.Name).equals("")) { 
mostCurrent._txtname._setvalue(_text_init_name);
 }else {
mostCurrent._txtname._settext(mostCurrent._tt.Name);
 };
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+(_ydelta+Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)));
mostCurrent._txtname._setdialogtext(_text_msg_name);
// Grows the header frame to reach the text field's bottom plus 1% of screen height.
_tmphead._setheight((int) (mostCurrent._txtname._gettop()-_tmphead._gettop()+mostCurrent._txtname._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
public static String  _createsettime() throws Exception{
clsinterface _tmphead = null;
clsinterface _tmpbottomline = null;
int _tmpsize = 0;
_tmphead = new clsinterface();
_tmphead._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_tmpbottomline = new clsinterface();
_add((_tmphead._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_tmphead._settextsize(mostCurrent._global._layout.FontSizeSmall);
_tmphead._setvalue(_text_weckzeit);
_mytop = (int) (_tmphead._gettop()+_tmphead._getheight()+_ydelta);
mostCurrent._txtzeit._initialize(mostCurrent.activityBA,_actname,"txtZeit");
// Right-aligns the field so it ends at 95% of screen width.
_add((mostCurrent._txtzeit._createvaluefield().getObject()),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtzeit._setmode(mostCurrent._txtzeit._mode_time);
mostCurrent._txtzeit._setvalue(_tmpweckzeit);
mostCurrent._txtzeit._setdialogtext(_text_bestimmte_uhrzeit);
_tmpbottomline._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_add((_tmpbottomline._createlabelline().getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Binds the label line to the field so both belong to the same row.
_tmpbottomline._setlabelobject(mostCurrent._txtzeit);
_tmpbottomline._settext(_text_bestimmte_uhrzeit);
_mytop = (int) (_tmpbottomline._gettop()+_tmpbottomline._getheight()+_delta);
mostCurrent._radtargettime._initialize(mostCurrent.activityBA,_actname,"radTargetTime");
_add((mostCurrent._radtargettime._createcheckbox().getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._radtargettime._settext("");
mostCurrent._radtargettime._setleft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
// Centres the checkbox vertically on the label line: top = line top + line height / 2 - box height
// / 2; a line at 300 with height 60 and a box of height 40 gives 310.
mostCurrent._radtargettime._settop((int) (_tmpbottomline._gettop()+_tmpbottomline._getheight()/(double)2-mostCurrent._radtargettime._getheight()/(double)2));
mostCurrent._txtminuten._initialize(mostCurrent.activityBA,_actname,"txtMinuten");
_add((mostCurrent._txtminuten._createvaluefield().getObject()),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtminuten._setmode(mostCurrent._txtminuten._mode_minutes);
mostCurrent._txtminuten._setvalue(_tmpminuten);
mostCurrent._txtminuten._setdialogtext(_text_vor_schichtbeginn);
_tmpbottomline._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_add((_tmpbottomline._createlabelline().getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_tmpbottomline._setlabelobject(mostCurrent._txtminuten);
_tmpbottomline._settext(_text_vor_schichtbeginn);
_mytop = (int) (_tmpbottomline._gettop()+_tmpbottomline._getheight()+_delta+_ydelta);
mostCurrent._radtargetmins._initialize(mostCurrent.activityBA,_actname,"radTargetMins");
_add((mostCurrent._radtargetmins._createcheckbox().getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._radtargetmins._settext("");
mostCurrent._radtargetmins._setleft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._radtargetmins._settop((int) (_tmpbottomline._gettop()+_tmpbottomline._getheight()/(double)2-mostCurrent._radtargetmins._getheight()/(double)2));
// Exactly one of the two mode boxes starts checked, chosen from FesteWeckzeit.
if (mostCurrent._tt.FesteWeckzeit==Common.True) { 
mostCurrent._radtargettime._setchecked(Common.True);
 }else {
mostCurrent._radtargetmins._setchecked(Common.True);
 };
// The field of the unchecked mode is disabled, so only the active mode's value can be edited.
if (mostCurrent._radtargetmins._getchecked()==Common.False) { 
mostCurrent._txtminuten._setenabled(Common.False);};
if (mostCurrent._radtargettime._getchecked()==Common.False) { 
mostCurrent._txtzeit._setenabled(Common.False);};
_tmpsize = 0;
// Header height runs from the header's top to the bottom of the last label line, plus _ydelta.
_tmpsize = (int) (_tmpbottomline._gettop()-_tmphead._gettop());
_tmpsize = (int) (_tmpsize+_tmpbottomline._getheight());
_tmpsize = (int) (_tmpsize+_ydelta);
_tmphead._setheight(_tmpsize);
return "";
}
public static String  _createsounditem(String _title) throws Exception{
clsinterface _tmpradio = null;
clsinterface _tmpview = null;
anywheresoftware.b4a.objects.ButtonWrapper _mybutton = null;
_tmpradio = new clsinterface();
// Rows use the "Item" event prefix in button-send-tag mode, so a tap reaches _item_click with the
// row's tag string.
_tmpradio._initialize(mostCurrent.activityBA,_actname,"Item");
_tmpview = new clsinterface();
_tmpview._initialize(mostCurrent.activityBA,"","");
_add((_tmpradio._createvaluefield().getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (84),mostCurrent.activityBA),_heightbuttons);
_tmpradio._setmode(_tmpradio._mode_button_send_tag);
_tmpradio._settext(_title);
// The tag is the row count before this row is added, which equals this row's index.
_tmpradio._tag = BA.NumberToString(mostCurrent._lstactbuttons.getSize());
// Only the first row gets the add button; every later row gets a delete button instead.
if (mostCurrent._lstactbuttons.getSize()==0) { 
_mybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybutton.Initialize(mostCurrent.activityBA,"butAdd");
// The button sits 2% of width to the right of the row, 9% wide and 6% high, both scaled by
// TabletRatio.
_add((_mybutton.getObject()),(int) (_tmpradio._getleft()+_tmpradio._getwidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_tmpradio._gettop(),(int) ((Common.PerXToCurrent((float) (9),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) ((Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_mybutton.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_plus).getObject()));
// With only a placeholder in the first row the add button is hidden, so a ringtone has to be
// chosen before rows can be added.
if ((_title).equals(_text_ringtone_empty)) { 
_mybutton.setVisible(Common.False);};
 }else {
_mybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybutton.Initialize(mostCurrent.activityBA,"butDelete");
_add((_mybutton.getObject()),(int) (_tmpradio._getleft()+_tmpradio._getwidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_tmpradio._gettop(),(int) ((Common.PerXToCurrent((float) (9),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) ((Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_mybutton.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
// The delete button's tag is the row index as a number, which _butdelete_click uses to remove that
// list entry.
_mybutton.setTag((Object)(mostCurrent._lstactbuttons.getSize()));
 };
mostCurrent._lstactbuttons.Add((Object)(_tmpradio));
// Moves the cursor below the row, plus 1% of screen height.
_mytop = (int) (_mytop+_tmpradio._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
return "";
}
public static String  _createsoundsetting() throws Exception{
clsinterface _tmphead = null;
clsinterface _tmpbottomline = null;
int _tmpsize = 0;
_tmphead = new clsinterface();
_tmphead._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_tmpbottomline = new clsinterface();
_add((_tmphead._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_tmphead._settextsize(mostCurrent._global._layout.FontSizeSmall);
_tmphead._setvalue(_text_alarmeinstellung);
_mytop = (int) (_tmphead._gettop()+_tmphead._getheight()+_ydelta);
mostCurrent._txtdauer._initialize(mostCurrent.activityBA,_actname,"txtDauer");
_add((mostCurrent._txtdauer._createvaluefield().getObject()),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtdauer._setmode(mostCurrent._txtdauer._mode_minutes);
// The default text set here is replaced at the end of this method with the record's value.
mostCurrent._txtdauer._setvalue(_str_dauerempty);
mostCurrent._txtdauer._setdialogtext(_text_dauer);
_tmpbottomline._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_add((_tmpbottomline._createlabelline().getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_tmpbottomline._setlabelobject(mostCurrent._txtdauer);
_tmpbottomline._settext(_text_dauer);
_mytop = (int) (_tmpbottomline._gettop()+_tmpbottomline._getheight()+_delta);
mostCurrent._txtsnooze._initialize(mostCurrent.activityBA,_actname,"txtSnooze");
_add((mostCurrent._txtsnooze._createvaluefield().getObject()),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// The repeat field is put into no-comma mode.
mostCurrent._txtsnooze._setvaluefield_nokomma(Common.True);
mostCurrent._txtsnooze._setmode(mostCurrent._txtsnooze._mode_factor);
mostCurrent._txtsnooze._setvalue(_str_snoozeempty);
mostCurrent._txtsnooze._setdialogtext(_text_wecker_beenden);
_tmpbottomline._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_add((_tmpbottomline._createlabelline().getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_tmpbottomline._setlabelobject(mostCurrent._txtsnooze);
_tmpbottomline._settext(_text_wecker_beenden);
_mytop = (int) (_tmpbottomline._gettop()+_tmpbottomline._getheight()+_delta);
_tmpsize = 0;
_tmpsize = (int) (_tmpbottomline._gettop()-_tmphead._gettop());
_tmpsize = (int) (_tmpsize+_tmpbottomline._getheight());
_tmpsize = (int) (_tmpsize+_ydelta);
_tmphead._setheight(_tmpsize);
// The checkbox row exists only with more than one ringtone; _saveall reads it under the same
// condition.
if (mostCurrent._lstringtonefiles.getSize()>1) { 
mostCurrent._chkrandom._initialize(mostCurrent.activityBA,_actname,"chkRandom");
_add((mostCurrent._chkrandom._createcheckbox().getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_heighttext);
// Centres the checkbox horizontally under the field above it.
mostCurrent._chkrandom._setleft((int) (mostCurrent._txtsnooze._getleft()+mostCurrent._txtsnooze._getwidth()/(double)2-mostCurrent._chkrandom._getwidth()/(double)2));
mostCurrent._chkrandom._setchecked(_tmprandom);
_tmpbottomline._initialize(wweckervorlage.mostCurrent.activityBA,"","");
_add((_tmpbottomline._createlabelline().getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_tmpbottomline._setlabelobject(mostCurrent._chkrandom);
_tmpbottomline._settext(_text_random);
_mytop = (int) (_tmpbottomline._gettop()+_tmpbottomline._getheight()+_delta);
// Regrows the header frame so it also encloses the checkbox row.
_tmpsize = (int) (_tmpbottomline._gettop()-_tmphead._gettop());
_tmpsize = (int) (_tmpsize+_tmpbottomline._getheight());
_tmpsize = (int) (_tmpsize+_ydelta);
_tmphead._setheight(_tmpsize);
 };
// The record's values override the defaults. Because the change handlers write edits back into
// _tt, the edited numbers survive a repaint.
mostCurrent._txtsnooze._settext(BA.NumberToString(mostCurrent._tt.Wiederholung));
mostCurrent._txtdauer._settext(BA.NumberToString(mostCurrent._tt.Alarmdauer));
return "";
}
public static anywheresoftware.b4a.objects.collections.List  _getschichten() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmpschicht = null;
anywheresoftware.b4a.objects.collections.List _tmpcompare = null;
int _n = 0;
_tmpschicht = new anywheresoftware.b4a.objects.collections.List();
_tmpschicht = mostCurrent._global._mysql._getappsettings().ReihenfolgeSchichten;
_tmpcompare = new anywheresoftware.b4a.objects.collections.List();
_tmpcompare.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_tmpschicht.getSize()-1);
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2)) ) {
// Drops the "-$-" and "-1" entries and keeps the rest in their stored order.
if ((_tmpschicht.Get(_n)).equals((Object)("-$-"))==Common.False && (_tmpschicht.Get(_n)).equals((Object)("-1"))==Common.False) { 
_tmpcompare.Add(_tmpschicht.Get(_n));
 };
 }
};
if (true) return _tmpcompare;
return null;
}
public static String  _give_tone(clssql._struringtonefile _obj) throws Exception{
// When the list is empty the visible placeholder row has no backing entry, so the name is
// appended. Otherwise the tapped row is replaced; for rows a and "" with row 1 tapped,
// _clickeditem is 1 and entry 1 becomes the name.
if (mostCurrent._lstringtonefiles.getSize()==0) { 
mostCurrent._lstringtonefiles.Add((Object)(_obj.Name));
 }else {
mostCurrent._lstringtonefiles.Set(_clickeditem,(Object)(_obj.Name));
 };
_paintuinew();
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation through the "globals" event, so each new instance starts from fresh
// views, lists and defaults.
mostCurrent._actname = "wWeckerVorlage";
mostCurrent._myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Inner panel height starts small; _paintuinew later sets it to the final content height.
mostCurrent._myscroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (10)));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._tt = new clsalarm._strualarm();
mostCurrent._pantop = new clsinterface();
mostCurrent._txtname = new clsinterface();
mostCurrent._cmbschicht = new clsinterface();
mostCurrent._radtargettime = new clsinterface();
mostCurrent._radtargetmins = new clsinterface();
mostCurrent._txtzeit = new clsinterface();
mostCurrent._txtminuten = new clsinterface();
mostCurrent._txtdauer = new clsinterface();
mostCurrent._txtsnooze = new clsinterface();
mostCurrent._chkrandom = new clsinterface();
mostCurrent._text_titel = "";
mostCurrent._text_name = "";
mostCurrent._text_init_name = "";
mostCurrent._text_msg_name = "";
mostCurrent._text_klingelton = "";
mostCurrent._text_schicht_zuweisen = "";
mostCurrent._text_weckzeit = "";
mostCurrent._text_alarmeinstellung = "";
mostCurrent._text_ringtone_empty = "";
mostCurrent._text_bestimmte_uhrzeit = "";
mostCurrent._text_vor_schichtbeginn = "";
mostCurrent._text_dauer = "";
mostCurrent._text_wecker_beenden = "";
mostCurrent._text_random = "";
mostCurrent._text_fehler = "";
mostCurrent._text_fehler_alarmton = "";
mostCurrent._text_fehler_modi_auswahl = "";
mostCurrent._text_fehler_dollar = "";
_heighttext = 0;
_heightshift = 0;
_heightbuttons = 0;
// Widths are percentages of screen width: the value fields are 25% wide and the side margin is 5%.
_widthtext = Common.PerXToCurrent((float) (25),mostCurrent.activityBA);
_left = Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_ydelta = 0;
_delta = 0;
_mytop = 0;
_clickeditem = 0;
// -1 means no ringtone row has been tapped.
_clickeditem = (int) (-1);
mostCurrent._lstactbuttons = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstringtonefiles = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._str_dauerempty = "";
mostCurrent._str_snoozeempty = "";
mostCurrent._tmpweckzeit = "";
mostCurrent._tmpminuten = "";
_tmpactiv = false;
_tmprandom = false;
// Defaults shown before _createsoundsetting writes the record's values into the fields.
mostCurrent._str_dauerempty = "1";
mostCurrent._str_snoozeempty = "4";
mostCurrent._tmpweckzeit = "00:00";
mostCurrent._tmpminuten = "0";
_tmpactiv = Common.False;
_tmprandom = Common.False;
return "";
}
public static String  _initializeme() throws Exception{
clsalarm _al = null;
// An empty key starts a new record with defaults: 2 for Alarmdauer, 8 for Wiederholung and
// fixed-time mode.
if ((_wecker_name).equals("")) { 
mostCurrent._tt.Initialize();
mostCurrent._tt.Alarmdauer = (int) (Double.parseDouble("2"));
mostCurrent._tt.FesteWeckzeit = Common.True;
mostCurrent._tt.WeckzeitValue = "00:00";
mostCurrent._tt.IsSchichtwecker = Common.False;
mostCurrent._tt.Name = "";
mostCurrent._tt.RingtoneName = "";
mostCurrent._tt.Wiederholung = (int) (8);
_tmpactiv = Common.True;
 }else {
mostCurrent._tt = new clsalarm._strualarm();
mostCurrent._tt.Initialize();
_al = new velveto.shiftplanner.Trail.clsalarm();
_al._initialize(processBA);
// Loads the stored record for the key through a fresh clsalarm bound to processBA.
mostCurrent._tt = _al._gettypealarm(_wecker_name);
// WeckzeitValue holds either a time or a minute count, depending on the mode, and goes into the
// matching temporary field.
if (mostCurrent._tt.FesteWeckzeit) { 
mostCurrent._tmpweckzeit = mostCurrent._tt.WeckzeitValue;
 }else {
mostCurrent._tmpminuten = mostCurrent._tt.WeckzeitValue;
 };
_tmpactiv = mostCurrent._tt.Activ;
_tmprandom = mostCurrent._tt.Random;
// Clearing the key means a later creation without a new key starts a new record.
_wecker_name = "";
// Splits the stored ringtone string on ";" into rows, the reverse of the join in _saveall; for
// example "a;b" gives two rows.
mostCurrent._lstringtonefiles.AddAll(mostCurrent._global._mysql._converttolistsetting(mostCurrent._tt.RingtoneName,";"));
 };
return "";
}
public static String  _initvar() throws Exception{
mostCurrent._tt.Initialize();
mostCurrent._lstringtonefiles.Initialize();
// Each size is a percentage of screen height times TabletRatio, which is parsed from a string. On
// a 1000 px screen with ratio "1.2", _heighttext = 60 * 1.2 = 72.
_heighttext = (int) ((Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heightshift = (int) ((Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heightbuttons = (int) ((Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_ydelta = (int) ((Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_delta = (int) ((Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
return "";
}
public static String  _item_click(String _mytag) throws Exception{
// Remembers which row was tapped so _give_tone can replace it, then opens the ringtone list
// screen.
_clickeditem = (int)(Double.parseDouble(_mytag));
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._wringtoneoverview.getObject()));
return "";
}
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_TITEL");
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_NAME");
mostCurrent._text_msg_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_MSG_NAME");
mostCurrent._text_klingelton = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_KLINGELTON");
mostCurrent._text_weckzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_WECKZEIT");
mostCurrent._text_alarmeinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_ALARMEINSTELLUNG");
mostCurrent._text_ringtone_empty = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_RINGTONE_EMPTY");
mostCurrent._text_bestimmte_uhrzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_BESTIMMTE_UHRZEIT");
mostCurrent._text_vor_schichtbeginn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_VOR_SCHICHTBEGINN");
mostCurrent._text_dauer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_DAUER");
mostCurrent._text_wecker_beenden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_WECKER_BEENDEN");
mostCurrent._text_random = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_RANDOM");
mostCurrent._text_fehler_alarmton = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_FEHLER_ALARMTON");
mostCurrent._text_fehler_modi_auswahl = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wWeckerVorlage","TEXT_FEHLER_MODI_AUSWAHL");
// The error title, dropdown heading and dollar-sign error come from other translation sections.
mostCurrent._text_fehler = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FEHLER");
mostCurrent._text_schicht_zuweisen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_SCHICHT_W\u00c4HLEN");
mostCurrent._text_fehler_dollar = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_DOLLAR");
// A new record's name field shows this global replacement text.
mostCurrent._text_init_name = mostCurrent._global._text_replacement_name;
return "";
}
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mypanel = null;
anywheresoftware.b4a.objects.PanelWrapper _panelback = null;
_mypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mypanel.Initialize(mostCurrent.activityBA,"");
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Sets the title text and the top panel's flags.
mostCurrent._pantop._toppanelconfig(_text_titel,Common.False,Common.False,Common.True,Common.True);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
_panelback = new anywheresoftware.b4a.objects.PanelWrapper();
_panelback.Initialize(mostCurrent.activityBA,"");
// A translucent black backdrop (alpha 120) below the top panel sits behind the form.
mostCurrent._activity.AddView((_panelback.getObject()),(int) (0),(int) (mostCurrent._pantop._getheight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_panelback.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The form container fills the height left under the top panel, and the scroll view fills it.
mostCurrent._activity.AddView((_mypanel.getObject()),(int) (0),(int) (mostCurrent._pantop._getheight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
_mypanel.AddView((mostCurrent._myscroll.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_mypanel.getHeight());
_paintuinew();
return "";
}
public static String  _paintuinew() throws Exception{
clsinterface _tmphead = null;
clsinterface _tmpbottomline = null;
anywheresoftware.b4a.objects.PanelWrapper _mypanel = null;
_tmphead = new clsinterface();
_tmphead._initialize(mostCurrent.activityBA,"","");
_tmpbottomline = new clsinterface();
_tmpbottomline._initialize(mostCurrent.activityBA,"","");
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// _txtname is re-initialized with the "oSchichtEdit" module and "ReturntxtName" prefix on every
// repaint.
mostCurrent._txtname._initialize(mostCurrent.activityBA,"oSchichtEdit","ReturntxtName");
_mypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mypanel.Initialize(mostCurrent.activityBA,"");
// temporary helper panel for the canvas, removed again below
mostCurrent._activity.AddView((_mypanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// The canvas needs a view to draw on, which is why the temporary helper panel exists.
mostCurrent._can.Initialize((android.view.View)(_mypanel.getObject()));
// Layout restarts 1% of screen height below the top of the scroll panel.
_mytop = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Clears all earlier views so that repeated repaints do not stack duplicate rows.
mostCurrent._myscroll.getPanel().RemoveAllViews();
// The call order sets the vertical order of the sections, and each builder advances _mytop.
_createanschicht();
_createsettime();
_createitems();
_createsoundsetting();
// Removes the helper panel and drops the canvas once the rebuild is done.
_mypanel.RemoveView();
_mypanel.setObject((android.view.ViewGroup)(Common.Null));
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (Common.Null);
// The inner panel's height becomes the final cursor, so the scroll range matches the content.
mostCurrent._myscroll.getPanel().setHeight(_mytop);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process and starts it with no record key.
_wecker_name = "";
_wecker_name = "";
return "";
}
public static String  _radtargetmins_changed(clsinterface _radtarget) throws Exception{
// The two mode boxes act as a radio pair: the tapped one stays checked, the other is unchecked,
// only the minutes field is enabled, and the record switches to offset mode.
_radtarget._setchecked(Common.True);
mostCurrent._radtargettime._setchecked(Common.False);
mostCurrent._txtzeit._setenabled(Common.False);
mostCurrent._txtminuten._setenabled(Common.True);
mostCurrent._tt.FesteWeckzeit = Common.False;
return "";
}
public static String  _radtargettime_changed(clsinterface _radtarget) throws Exception{
// The mirror of _radtargetmins_changed, for fixed-time mode.
_radtarget._setchecked(Common.True);
mostCurrent._radtargetmins._setchecked(Common.False);
mostCurrent._txtminuten._setenabled(Common.False);
mostCurrent._txtzeit._setenabled(Common.True);
mostCurrent._tt.FesteWeckzeit = Common.True;
return "";
}
public static boolean  _saveall() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _tmpsetting = null;
clsinterface _obj = null;
clsalarm _al = null;
// Names containing "$" are rejected with an error message before anything is changed.
if (mostCurrent._txtname._gettext().contains("$")==Common.True) { 
Common.Msgbox(mostCurrent._text_fehler_dollar,mostCurrent._text_fehler,mostCurrent.activityBA);
if (true) return Common.False;
 };
// One of the two modes has to be selected.
if (mostCurrent._radtargettime._getchecked()==Common.False && mostCurrent._radtargetmins._getchecked()==Common.False) { 
Common.Msgbox(mostCurrent._text_fehler_modi_auswahl,mostCurrent._text_fehler,mostCurrent.activityBA);
if (true) return Common.False;
 };
mostCurrent._cmbschicht._setz_dont_remove_komma(Common.True);
// The dropdown shows display names; they are converted back to the stored name form before saving.
mostCurrent._tt.Name = mostCurrent._global._getoriginalshiftname(mostCurrent.activityBA,mostCurrent._cmbschicht._gettext());
mostCurrent._tt.Activ = _tmpactiv;
mostCurrent._tt.FesteWeckzeit = mostCurrent._radtargettime._getchecked();
// The value is taken from whichever field matches the mode: the time field through _getvalue, the
// minutes field through _gettext.
if (mostCurrent._tt.FesteWeckzeit==Common.True) { 
mostCurrent._tt.WeckzeitValue = mostCurrent._txtzeit._getvalue();
 }else {
mostCurrent._tt.WeckzeitValue = mostCurrent._txtminuten._gettext();
 };
_tmpsetting = new anywheresoftware.b4a.objects.collections.List();
_tmpsetting.Initialize();
{
final int step26 = 1;
final int limit26 = (int) (mostCurrent._lstactbuttons.getSize()-1);
// Any row still showing the empty-ringtone text aborts the save with a message, so every row has
// to hold a chosen ringtone.
for (_i = (int) (0); (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_obj = (clsinterface)(mostCurrent._lstactbuttons.Get(_i));
if ((_obj._gettext()).equals(mostCurrent._text_ringtone_empty)) { 
Common.Msgbox(mostCurrent._text_fehler_alarmton,mostCurrent._text_fehler,mostCurrent.activityBA);
if (true) return Common.False;
 };
if ((_obj._gettext()).equals(mostCurrent._text_ringtone_empty)==Common.False) { 
_tmpsetting.Add((Object)(_obj._gettext()));
 };
 }
};
// Joins the ringtone names with ";", the separator that _initializeme splits on.
mostCurrent._tt.RingtoneName = mostCurrent._global._mysql._converttostring(_tmpsetting,";");
// Both fields are parsed as doubles and truncated to int, so "2.7" becomes 2; text that is not a
// number makes parseDouble throw.
mostCurrent._tt.Alarmdauer = (int) (Double.parseDouble(mostCurrent._txtdauer._gettext()));
mostCurrent._tt.Wiederholung = (int) (Double.parseDouble(mostCurrent._txtsnooze._gettext()));
// Random is updated only when the checkbox row exists (more than one ringtone); otherwise it keeps
// the value already in the record.
if (mostCurrent._lstringtonefiles.getSize()>1) { 
mostCurrent._tt.Random = mostCurrent._chkrandom._getchecked();};
// Records saved from this screen always get IsSchichtwecker set to true.
mostCurrent._tt.IsSchichtwecker = Common.True;
_al = new velveto.shiftplanner.Trail.clsalarm();
_al._initialize(processBA);
_al._savetypalarm(mostCurrent._tt);
if (true) return Common.True;
return false;
}
public static String  _txtdauer_changed() throws Exception{
mostCurrent._tt.Alarmdauer = (int) (Double.parseDouble(mostCurrent._txtdauer._gettext()));
return "";
}
public static String  _txtminuten_changed() throws Exception{
// Stores the text in the temporary field that _createsettime shows, so it survives a repaint.
mostCurrent._tmpminuten = mostCurrent._txtminuten._gettext();
return "";
}
public static String  _txtsnooze_changed() throws Exception{
// Writes the repeat value back into the record straight away, for the same reason as
// _txtdauer_changed.
mostCurrent._tt.Wiederholung = (int) (Double.parseDouble(mostCurrent._txtsnooze._gettext()));
return "";
}
public static String  _txtzeit_changed() throws Exception{
// Stores the time text in the temporary field that _createsettime shows after a repaint.
mostCurrent._tmpweckzeit = mostCurrent._txtzeit._gettext();
return "";
}
}
