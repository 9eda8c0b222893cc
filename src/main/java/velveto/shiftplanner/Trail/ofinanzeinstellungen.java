/*
 * Shows one screen for editing money-related settings: a dropdown of classes 1 to 6, a Bundesland
 * dropdown, a Kinderfreibetrag dropdown, three checkboxes, and a choice between Stundenlohn and
 * Festgehalt with a euro value field. The values are read from and written back through
 * _global._mysql. The Android lifecycle callbacks in the upper half pass into a process-wide BA
 * object, which raises named events such as globals, activity_create, activity_resume and
 * activity_pause into the static underscore methods below. Those methods share static fields and
 * the fields of mostCurrent, so they need mostCurrent set. The OK button saves everything, can
 * start oresults, and then finishes the activity.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields outlive each instance. A later instance in the same process reuses processBA and
 * skips one-time setup, while each instance registers itself as mostCurrent.
 */
public class ofinanzeinstellungen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The deferred runnables check it, so
	 * work posted for an instance that has since paused or been replaced is dropped.
	 */
	public static ofinanzeinstellungen mostCurrent;
	/**
	 * Reset to false in every onCreate and set true once WaitForLayout sees a measured layout.
	 * This keeps afterFirstLayout() from running twice for one layout.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create in this process has been raised. It decides whether
     * processBA is built and is passed to activity_create as its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once, on the first onCreate of the process. It is the parent of each instance's
	 * activityBA, and every event in this class is raised through it.
	 */
	public static BA processBA;
    /**
     * Built per instance in afterFirstLayout with layout as its root view. It stays null until
     * then, and onResume uses that to tell a first create apart.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it stays null, onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests a window without a title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next non-first onCreate
     * finishes it, so older paused copies don't linger. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

@Override
	public void onCreate(Bundle savedInstanceState) {

		
        super.onCreate(savedInstanceState);
        // The first instance in the process builds processBA, loads the event subs of this class
        // and records the display density. Later instances only finish an older paused instance
        // that is still referenced.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ofinanzeinstellungen");
			processBA.loadHtSubs(this.getClass());
	        // Density is pixels per dip, for example 2.0 means one dip covers two pixels. BALayout
	        // uses it for all later scaling.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check stops an instance from finishing itself when the weak reference
			// still points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ofinanzeinstellungen).");
				p.finish();
			}
		}
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clears the shared pointer to an activity BA until afterFirstLayout installs this
        // instance's one, so nothing reaches a stale instance in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The real setup is deferred until the layout has a size, because the PerX/PerY sizes used
        // when building the screen depend on the measured dimensions. Polling starts after 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
    /**
     * Runs on the main handler and reposts itself every 5 ms until mostCurrent's layout has a
     * non-zero width. It then runs the one-time setup for that instance.
     */
    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // keep polling until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the root layout's params to the measured pixel size before any views are added
            // to it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            // Runs on whichever instance is current now, which may not be the one that posted this
            // runnable. afterFirstLayout checks that again.
            mostCurrent.afterFirstLayout();
        }
    }
	/**
	 * Runs the setup in a fixed order: per-instance BA, ActivityWrapper, globals, activity_create,
	 * then activity_resume. The globals event builds the control objects that activity_create
	 * uses, so it must come first.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ofinanzeinstellungen");
        
        // Published only as a weak reference, so the process BA does not keep a finished activity
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra SHELL (first time only) and CREATE events hand the runtime objects
        // over first, and then the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);

            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ofinanzeinstellungen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized through the main module by reflection, then this
        // module's globals. Both happen before activity_create reads any of them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ofinanzeinstellungen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that handler sees true once per process.
		isFirst = false;
		// If activity_create paused this instance or another one became current, the resume steps
		// are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ofinanzeinstellungen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 the options menu is invalidated so menu items added during activity_create
        // appear. The call goes through reflection, so the class needs no direct reference to that
        // method.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are kept in the order they are added and are only read when the options menu is built.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		  super.onCreateOptionsMenu(menu);
	        // Returning false means no menu is shown.
	        if (menuItems == null)
	        	return false;
	        for (B4AMenuItem bmi : menuItems) {
	        	MenuItem mi = menu.add(bmi.title);
	        	if (bmi.drawable != null)
	        		mi.setIcon(bmi.drawable);
	        	if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        // Passing 1 to setShowAsAction means show the item in the action bar if
                        // there is room. It is only applied to items flagged addToBar.
                        if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					} 
				}
	        	// The event name is lowercased with BA.cul, so a click raises "<name>_click" in
	        	// lowercase to match the sub names.
	        	mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	        }
	        
            return true;
	    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if a handler sub exists, so screens without one pay no dispatch
       // cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
/**
 * Forwards a menu click as an event whose sender is the item's title, and reports the click as
 * handled.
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
		return ofinanzeinstellungen.class;
	}
    /**
     * Cached results of subExists. Null means not checked yet, so each lookup runs at most once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above the back key is consumed at once and its handling is posted to
            // run later. Other keys, and back on older versions, are handled synchronously and
            // passed to super only when not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress with the key code and maps the handler's Boolean result to whether
     * the key was consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (java.lang.Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. False on the back key finishes the activity
            // directly, because on the posted path the key was already consumed and super never
            // saw it.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            // False for any other key, which lets onKeyDown fall through to super.
            return false;
        }
        
    }
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        // Follows the same rule as activity_keypress: a null or true result consumes the key-up,
        // and false falls through to super.
        if (onKeyUpSubExist) {
            Boolean res =  (java.lang.Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent() calls return it instead of the one that first
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran for this instance, so there is nothing
        // to pause.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ofinanzeinstellungen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing() as its closed-by-user flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables stop.
        mostCurrent = null;
        // Only an instance that is merely paused is remembered. A finishing one needs no cleanup
        // by a later onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the static weak reference when the activity is destroyed.
		previousOne = null;
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // The resume event is posted rather than raised inline, so it runs after onResume
            // returns. The message keeps only a weak reference to the activity.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume later, but only if the instance it was created for is still
     * mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // Skips the resume if the activity paused again or another instance became current
            // before the message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ofinanzeinstellungen) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results of activities started through processBA are handed back to it for dispatch.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh control objects for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])null);
	}
    /**
     * Looks up the class named after the application package plus ".main" and calls its static
     * initializeProcessGlobals. Any failure is rethrown unchecked and aborts setup.
     */
    public static void initializeProcessGlobals() {
         try {
             Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
         } catch (Exception e) {
        	 throw new RuntimeException(e);
         }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Only cleared in the shown code. When it is true at _initializeme it is moved into _result_return
 * and reset, so it applies to one opening of the screen.
 */
public static boolean _return_to_result = false;
/**
 * Set in _globals. It is passed as the event target when the two checkboxes are initialized, so
 * their changed events reach this module.
 */
public static String _actname = "";
/**
 * Each label text gets a German default in _globals and is then replaced by a translation in
 * _loadstrings before any row is built.
 */
public static String _text_lohnsteuerklasse = "";
public static String _text_bundesland = "";
public static String _text_stundenlohn_gehalt = "";
public static String _text_stundenlohn = "";
public static String _text_festgehalt = "";
public static String _text_kirchensteuer = "";
public static String _text_titel = "";
public static String _text_grundeinstellung = "";
public static String _text_kinderfreibetrag = "";
public static String _text_gleitzone = "";
public static String _text_beamter = "";
/**
 * These control objects are created anew in _globals. They are initialized and placed on the
 * scroll panel only when _paintnew runs.
 */
public clsinterface _pantop = null;
public clsinterface _txtlsk = null;
public clsinterface _txtbundesland1 = null;
public clsinterface _chkkirchensteuer = null;
public clsinterface _txtlohn = null;
public clsinterface _linelohn = null;
public clsinterface _spikinderfreibetrag = null;
public clsinterface _chkgleitzone = null;
public clsinterface _chkbeamter = null;
public clsswitchbar _c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public clsinterface _headerlohn = null;
/**
 * Filled in _initvar. It supplies the Bundesland dropdown items and maps a numeric stored value to
 * a name in _loadpropertys.
 */
public anywheresoftware.b4a.objects.collections.List _lstbundesland = null;
public static int[] _str = null;
public static int[] _colsgrayed = null;
/**
 * Vertical gap between rows, set to 3% of the height times TabletRatio in _initvar. It is 0 until
 * then.
 */
public static int _ydelta = 0;
/**
 * Mirrors of the two checkboxes. Their changed events write to them and _savepropertys reads them,
 * so their state survives a rebuild.
 */
public static boolean _valuegleitzone = false;
public static boolean _valuebeamter = false;
/**
 * Swipe tracking state: DOWN stores the touch start, MOVE checks the distance, and UP resets it.
 */
public global._strucswipe _swipe = null;
/**
 * Running y position for the next row in the scroll panel. _paintnew resets it to 0, and its final
 * value becomes the panel height.
 */
public static int _mytop = 0;
/**
 * When true, saving starts oresults before this activity finishes.
 */
public static boolean _result_return = false;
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
public odayedit _odayedit = null;
public odayrulesoverview _odayrulesoverview = null;
public oschichtedit _oschichtedit = null;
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
 * The order matters: _initvar sets _ydelta and the Bundesland list, and _loadstrings sets the
 * labels, both before _initializeme builds the rows that use them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Shared global state is initialized on first need, in whichever of the three lifecycle handlers
// finds its layout record uninitialized.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
/**
 * Finishes the activity when a drag moves left by more than half the screen width. For example, on
 * a 1080 px wide screen the threshold is 540 px, so a drag from x=900 to x=300 (600 px) closes it.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
boolean _tok = false;
int _swiperunde = 0;
_tok = anywheresoftware.b4a.keywords.Common.False;
_swiperunde = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// The switch index is the position of the matching action in the argument list: 0 for DOWN, 1 for
// UP, 2 for MOVE.
switch (BA.switchObjectToInt(_action,ActivityWrapper.ACTION_DOWN,ActivityWrapper.ACTION_UP,ActivityWrapper.ACTION_MOVE)) {
case 0:
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break;
case 1:
// UP only sets a flag here. The reset happens after the switch.
_tok = anywheresoftware.b4a.keywords.Common.True;
 break;
case 2:
// A MOVE without a recorded DOWN is ignored, so drags that began elsewhere can't close the screen.
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// swiping far enough to the left closes the activity
if (mostCurrent._swipe.StartX-_x>_swiperunde) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
 break;
}
;
// Clears the touch state after UP, so the next gesture needs a fresh DOWN.
if (_tok) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
/**
 * Every row is placed on the scroll view's inner panel at absolute pixel coordinates.
 */
public static String  _add(Object _z,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_z),_l,_t,_w,_h);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// Asks the xhelp module to run startHelp with this screen's name once the current event has
// finished.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oFinanzeinstellungen"));
return "";
}
/**
 * Saving also finishes the activity, so OK both stores the values and closes the screen.
 */
public static String  _butok_click() throws Exception{
_savepropertys();
return "";
}
/**
 * Only the static mirror changes here. The value reaches storage when _savepropertys runs.
 */
public static String  _chkbeamter_changed(clsinterface _b) throws Exception{
_valuebeamter = _b._getchecked();
return "";
}
public static String  _chkgleitzone_changed(clsinterface _b) throws Exception{
_valuegleitzone = _b._getchecked();
return "";
}
/**
 * Builds the first section: a header and six rows. Each row is a control on the right plus a label
 * line from 2% to 92% of the width at the same top, linked to that control. Every row advances
 * _mytop by its label height plus _ydelta. At the end the header is stretched to enclose all rows.
 */
public static String  _creategrundeinstellung() throws Exception{
clsinterface _headerline = null;
clsinterface _lsname = null;
clsinterface _blname = null;
clsinterface _kirchstname = null;
clsinterface _kdbname = null;
clsinterface _gleitzname = null;
clsinterface _beamtname = null;
anywheresoftware.b4a.objects.collections.List _rl = null;
anywheresoftware.b4a.objects.collections.List _kindlist = null;
int _k = 0;
int _h = 0;
_headerline = new clsinterface();
_headerline._initialize(mostCurrent.activityBA,"","");
_lsname = new clsinterface();
_lsname._initialize(mostCurrent.activityBA,"","");
_blname = new clsinterface();
_blname._initialize(mostCurrent.activityBA,"","");
_kirchstname = new clsinterface();
_kirchstname._initialize(mostCurrent.activityBA,"","");
_kdbname = new clsinterface();
_kdbname._initialize(mostCurrent.activityBA,"","");
_gleitzname = new clsinterface();
_gleitzname._initialize(mostCurrent.activityBA,"","");
_beamtname = new clsinterface();
_beamtname._initialize(mostCurrent.activityBA,"","");
_rl = new anywheresoftware.b4a.objects.collections.List();
// Split takes a regex, so the pipe is escaped. The result is six strings, "1" to "6".
_rl = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","1|2|3|4|5|6"));
// Row control height is 6% of the height times TabletRatio. For example, on a 1920 px tall screen
// with ratio "1" it is 115 px. TabletRatio is parsed as text every time, so a non-numeric value
// throws.
_h = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// child allowance values 0, 0.5, ..., 6
_kindlist = new anywheresoftware.b4a.objects.collections.List();
_kindlist.Initialize();
// Dividing by a double keeps the halves. Integer division would give 0, 0, 1, 1 and so on.
for (_k = 0; _k <= 12; _k++) {
_kindlist.Add((Object)(_k/(double)2));
 }
;
_add((_headerline._createheaderline().getObject()),0,_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_headerline._settextsize(mostCurrent._global._layout.FontSizeSmall);
_headerline._setvalue(_text_grundeinstellung);
// Only half a gap follows the header. The later rows use a full _ydelta.
_mytop = (int) (_headerline._gettop()+_headerline._getheight()+_ydelta/(double)2);
mostCurrent._txtlsk._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txtlsk._createdropdownmenu().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_h);
// The dropdown starts at "1". _loadpropertys overwrites it with the stored value.
mostCurrent._txtlsk._initdropdownmenu(mostCurrent._scroll,_rl,"1","");
_add((_lsname._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_lsname._setlabelobject(mostCurrent._txtlsk);
_lsname._settext(_text_lohnsteuerklasse);
_mytop = (int) (_lsname._gettop()+_lsname._getheight()+_ydelta);
mostCurrent._txtbundesland1._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._txtbundesland1._createdropdownmenu().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)),_h);
// "Bayern" is only the starting choice. _loadpropertys replaces it with the stored Bundesland.
mostCurrent._txtbundesland1._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstbundesland,"Bayern","");
_add((_blname._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_blname._setlabelobject(mostCurrent._txtbundesland1);
_blname._settext(_text_bundesland);
_mytop = (int) (_blname._gettop()+_blname._getheight()+_ydelta);
mostCurrent._chkkirchensteuer._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._chkkirchensteuer._createcheckbox().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)),_h);
// Starts unchecked, then gets its stored state in _loadpropertys.
mostCurrent._chkkirchensteuer._setchecked(anywheresoftware.b4a.keywords.Common.False);
_add((_kirchstname._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_kirchstname._setlabelobject(mostCurrent._chkkirchensteuer);
_kirchstname._settext(_text_kirchensteuer);
_mytop = (int) (_kirchstname._gettop()+_kirchstname._getheight()+_ydelta);
mostCurrent._spikinderfreibetrag._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._spikinderfreibetrag._createdropdownmenu().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_h);
mostCurrent._spikinderfreibetrag._initdropdownmenu(mostCurrent._scroll,_kindlist,"0","");
_add((_kdbname._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_kdbname._setlabelobject(mostCurrent._spikinderfreibetrag);
_kdbname._settext(_text_kinderfreibetrag);
_mytop = (int) (_kdbname._gettop()+_kdbname._getheight()+_ydelta);
// Only this checkbox and the Beamter one get an event name, so only they raise changed events. The
// Kirchensteuer box is read directly when saving.
mostCurrent._chkgleitzone._initialize(mostCurrent.activityBA,_actname,"chkGleitzone");
_add((mostCurrent._chkgleitzone._createcheckbox().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)),_h);
// Starts from the mirror that _initializeme loaded from storage.
mostCurrent._chkgleitzone._setchecked(_valuegleitzone);
_add((_gleitzname._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_gleitzname._setlabelobject(mostCurrent._chkgleitzone);
_gleitzname._settext(_text_gleitzone);
_mytop = (int) (_gleitzname._gettop()+_gleitzname._getheight()+_ydelta);
mostCurrent._chkbeamter._initialize(mostCurrent.activityBA,_actname,"chkBeamter");
_add((mostCurrent._chkbeamter._createcheckbox().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)),_h);
mostCurrent._chkbeamter._setchecked(_valuebeamter);
_add((_beamtname._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_beamtname._setlabelobject(mostCurrent._chkbeamter);
_beamtname._settext(_text_beamter);
_mytop = (int) (_beamtname._gettop()+_beamtname._getheight()+_ydelta);
// Header height is the bottom of the last label minus the header's top plus 1% of the height, so
// the header panel sits behind the whole section.
_headerline._setheight((int) (_beamtname._gettop()+_beamtname._getheight()-_headerline._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Builds the second section: a header, a panel holding the clsswitchbar kept in _c with two
 * entries, and the euro value field with its label line beside it. It runs whatever the language,
 * unlike the first section.
 */
public static String  _createlohn() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _rl = null;
int _h = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._headerlohn._initialize(mostCurrent.activityBA,"","");
_h = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_add((mostCurrent._headerlohn._createheaderline().getObject()),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
mostCurrent._headerlohn._settextsize(mostCurrent._global._layout.FontSizeSmall);
mostCurrent._headerlohn._setvalue(_text_stundenlohn_gehalt);
_mytop = (int) ((mostCurrent._headerlohn._gettop()+mostCurrent._headerlohn._getheight())+(_ydelta/(double)2));
_add((_p.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
// The event prefix "Switch_Bar" matches the handler _switch_bar_clicked below.
mostCurrent._c._initialize(mostCurrent.activityBA,(android.view.ViewGroup)(_p.getObject()),"oFinanzeinstellungen","Switch_Bar");
_rl = new anywheresoftware.b4a.objects.collections.List();
// Index 0 is _text_stundenlohn and index 1 is _text_festgehalt. _switch_bar_clicked and
// _loadpropertys rely on this order.
_rl = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_stundenlohn+"|"+_text_festgehalt));
mostCurrent._c._createpanels(mostCurrent._global._layout.FontSizeSmall,_rl,mostCurrent._global._col_intswitchbarenabled,mostCurrent._global._col_intswitchbardisabled);
mostCurrent._c._setspeed((int) (1));
mostCurrent._c._setanimation(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._c._setroundedborders(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._c._setfontcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mytop = (int) ((_p.getTop()+_p.getHeight())+_ydelta);
mostCurrent._txtlohn._initialize(mostCurrent.activityBA,"oFeiertageEdit","");
_add((mostCurrent._txtlohn._createvaluefield().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)),_h);
mostCurrent._txtlohn._setmode(mostCurrent._txtlohn._mode_euro);
// "13" is a starting value. _loadpropertys sets the stored one.
mostCurrent._txtlohn._setvalue("13");
_mytop = (int) (mostCurrent._txtlohn._gettop()+mostCurrent._txtlohn._getheight()+_ydelta);
mostCurrent._linelohn._initialize(mostCurrent.activityBA,"","");
// The label is placed at the field's top rather than at _mytop, so it sits on the same line as the
// value field.
_add((mostCurrent._linelohn._createlabelline().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._txtlohn._gettop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._linelohn._setlabelobject(mostCurrent._txtlohn);
// This literal is replaced in _loadpropertys by the translated label that matches the stored mode.
mostCurrent._linelohn._settext("Stundenlohn");
mostCurrent._headerlohn._setheight((int) (mostCurrent._linelohn._gettop()+mostCurrent._linelohn._getheight()-mostCurrent._headerlohn._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Stores one copy of the value for each shift name through _setlohn. For example, three shift
 * names and "12.5" give ["12.5","12.5","12.5"]. With no shift names the list is empty.
 */
public static String  _filltmplohn(String _value) throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
clssql._strulohn _stru = null;
int _k = 0;
_stru = new clssql._strulohn();
_k = mostCurrent._global._mysql._getschichtnames().getSize();
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
// one entry per shift name
for (int _i = 0; _i <= _k - 1; _i++) {
_li.Add((Object)(_value));
 }
;
_stru.SchichtArray = _li;
mostCurrent._global._mysql._setlohn(_stru);
return "";
}
/**
 * Runs for each new instance through the globals event, before activity_create. It creates fresh
 * control objects, sets German default labels and resets layout state.
 */
public static String  _globals() throws Exception{
_actname = "oFinanzeinstellungen";
mostCurrent._pantop = new clsinterface();
mostCurrent._txtlsk = new clsinterface();
mostCurrent._txtbundesland1 = new clsinterface();
mostCurrent._chkkirchensteuer = new clsinterface();
mostCurrent._txtlohn = new clsinterface();
mostCurrent._linelohn = new clsinterface();
mostCurrent._spikinderfreibetrag = new clsinterface();
mostCurrent._chkgleitzone = new clsinterface();
mostCurrent._chkbeamter = new clsinterface();
mostCurrent._c = new clsswitchbar();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._headerlohn = new clsinterface();
mostCurrent._swipe = new global._strucswipe();
mostCurrent._swipe.Initialize();
_text_lohnsteuerklasse = "Lohnsteuerklasse";
_text_bundesland = "Bundesland";
_text_stundenlohn_gehalt = "Stundenlohn/Festgehalt";
_text_stundenlohn = "Stundenlohn";
_text_festgehalt = "Festgehalt";
_text_kirchensteuer = "Kirchensteuer";
_text_titel = "Finanzeinstellung";
_text_grundeinstellung = "Grundeinstellung";
_text_kinderfreibetrag = "Kinderfreibetrag";
_text_gleitzone = "Gleitzonenregelung/Minijob";
_text_beamter = "Beamtenstatus";
_str = new int[(int) (2)];
;
_str[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_str[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_colsgrayed = new int[(int) (2)];
;
_colsgrayed[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (198),(int) (226),(int) (255));
_colsgrayed[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (148),(int) (206),(int) (215));
// _ydelta stays 0 here. _initvar sets the real gap once activityBA exists.
_ydelta = (int) (0);
mostCurrent._lstbundesland = new anywheresoftware.b4a.objects.collections.List();
_valuegleitzone = false;
_valuebeamter = false;
_mytop = (int) (0);
_result_return = false;
return "";
}
/**
 * Builds the fixed frame of the screen: background image, top panel, a dark overlay and the scroll
 * view. It then loads the checkbox mirrors and fills the scroll view through _paintnew.
 */
public static String  _initializeme() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// The flag is consumed, so a later opening without it won't start oresults on save.
if (_return_to_result) { 
_result_return = anywheresoftware.b4a.keywords.Common.True;
_return_to_result = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFinanzeinstellungen","");
mostCurrent._activity.AddView((mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((_p.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Alpha 120 out of 255 makes this a semi-transparent black layer. It is added before the scroll
// view, so the rows appear on top of it.
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The mirrors must be loaded before _paintnew, which uses them to check the boxes.
_valuegleitzone = mostCurrent._global._mysql._getisgleitzone();
_valuebeamter = mostCurrent._global._mysql._getcalcsettings().Beamter;
// The inner panel starts at 1000 dip. _paintnew then sets its real height to the final _mytop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// The height is the full screen height minus the top panel, because the view starts below that
// panel.
mostCurrent._activity.AddView((mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
_paintnew();
return "";
}
public static String  _initvar() throws Exception{
// For example, a 1920 px tall screen with TabletRatio "1" gives 57.6, which truncates to 57 px.
_ydelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._lstbundesland.Initialize();
// The Bundesland names come from dateutils and are used for both the dropdown and index lookups.
mostCurrent._lstbundesland.AddAll(mostCurrent._dateutils._getbundeslaender(mostCurrent.activityBA));
return "";
}
/**
 * Fills the built controls from storage. The tax fields are only filled when the language is
 * German, because only then do those controls exist. The wage mode and value are always filled.
 */
public static String  _loadpropertys() throws Exception{
boolean _d = false;
String _t = "";
_d = mostCurrent._global._mysql._getislohn();
_t = mostCurrent._global._mysql._getbundesland();
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
mostCurrent._chkkirchensteuer._setchecked(mostCurrent._global._mysql._getkirchensteuer());
// the state may be stored as an index into the list
if (anywheresoftware.b4a.keywords.Common.IsNumber(_t)) { 
// For example, a stored "3" becomes the element at index 3 of _lstbundesland. Because the text is
// parsed as a double and truncated, "3.0" gives the same result.
_t = BA.ObjectToString(mostCurrent._lstbundesland.Get((int)(Double.parseDouble(_t))));
 };
mostCurrent._txtbundesland1._settext(_t);
mostCurrent._txtlsk._settext(mostCurrent._global._mysql._getsteuerklasse());
mostCurrent._spikinderfreibetrag._settext(mostCurrent._global._mysql._getkinderfreibetrag());
 };
// A stored false selects index 1, the position of _text_festgehalt in the list built by
// _createlohn, and relabels the field to match.
if (_d==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._c._setnew((int) (1));
mostCurrent._linelohn._settext(_text_festgehalt);
 }else {
mostCurrent._linelohn._settext(_text_stundenlohn);
 };
mostCurrent._txtlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
return "";
}
/**
 * All keys are read from the "oFinanzeinstellung" section and overwrite the defaults set in
 * _globals.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_lohnsteuerklasse = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_LSK");
mostCurrent._text_bundesland = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_BUNDESLAND");
mostCurrent._text_stundenlohn_gehalt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_LOHN");
mostCurrent._text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_STUNDENLOHN");
mostCurrent._text_festgehalt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_FESTGEHALT");
mostCurrent._text_kirchensteuer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_KIRCHENSTEUER");
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_TITEL");
mostCurrent._text_grundeinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_GRUNDEINSTELLUNG");
mostCurrent._text_kinderfreibetrag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_KINDERFREIBETRAG");
mostCurrent._text_gleitzone = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_GLEITZONE");
mostCurrent._text_beamter = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFinanzeinstellung","TEXT_BEAMTER");
return "";
}
/**
 * Rebuilds the scroll content from _mytop = 0. The first section only appears for German, and the
 * second section always does. The stored values are loaded after the rows exist, because loading
 * writes into those controls.
 */
public static String  _paintnew() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _theform = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
_theform = new anywheresoftware.b4a.objects.PanelWrapper();
_theform.Initialize(mostCurrent.activityBA,"");
_add((_theform.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(_theform.getObject()));
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
_creategrundeinstellung();};
_createlohn();
_loadpropertys();
// Sizes the inner panel to the content, so the scroll range ends at the last row.
mostCurrent._scroll.getPanel().setHeight(_mytop);
_canvas = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
public static String  _process_globals() throws Exception{
_return_to_result = false;
return "";
}
/**
 * Writes the screen back to storage and closes it. The tax fields are only saved for German. The
 * mode is hourly when the clsswitchbar's text equals _text_stundenlohn. An hourly value is copied
 * to every shift, while a Festgehalt saves zero per shift and triggers a Festgehalt update for the
 * month data.
 */
public static String  _savepropertys() throws Exception{
boolean _d = false;
clssql._strucalcsettings _str = null;
_d = (mostCurrent._c._gettext()).equals(_text_stundenlohn);
_str = mostCurrent._global._mysql._getcalcsettings();
// Lets pending UI messages run before the controls are read.
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
mostCurrent._global._mysql._setkirchensteuer(mostCurrent._chkkirchensteuer._getchecked());
mostCurrent._global._mysql._setbundesland(mostCurrent._txtbundesland1._gettext());
// Raises main's _do_refresh flag after the Bundesland is saved.
mostCurrent._main._do_refresh /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysql._setsteuerklasse(mostCurrent._txtlsk._gettext());
mostCurrent._global._mysql._setkinderfreibetrag(mostCurrent._spikinderfreibetrag._gettext());
mostCurrent._global._mysql._setisgleitzone(_valuegleitzone);
// Beamter is applied to the settings object fetched above, so its other fields are written back
// unchanged.
_str.Beamter = _valuebeamter;
mostCurrent._global._mysql._setcalcsettings(_str);
 };
mostCurrent._global._mysql._setislohn(_d);
mostCurrent._global._mysql._setlohngehaltwert(mostCurrent._txtlohn._gettext());
// The per-shift value is re-read from storage after the save, so each shift gets exactly what was
// stored.
if (_d) { 
_filltmplohn(mostCurrent._global._mysql._getlohngehaltwert());
 }else {
_filltmplohn(BA.NumberToString(0));
mostCurrent._global._monthdata(mostCurrent.activityBA)._setfestgehaltchange();
 };
// Only when the screen was opened with _return_to_result set is oresults started before closing.
if (_result_return) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oresults.getObject()));
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Index 0 switches to Stundenlohn and any other index switches to Festgehalt. Both reset the value
 * field to "0", so an amount entered in one mode is not carried into the other.
 */
public static String  _switch_bar_clicked(int _p) throws Exception{
switch (_p) {
case 0: {
mostCurrent._linelohn._settext(_text_stundenlohn);
mostCurrent._txtlohn._setvalue("0");
 break; }
default: {
mostCurrent._linelohn._settext(_text_festgehalt);
mostCurrent._txtlohn._setvalue("0");
 break; }
}
;
return "";
}
}
