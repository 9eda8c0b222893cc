/*
 * An Android screen for three payment entries, each made of a checkbox, a month dropdown and a
 * euro value field, whose settings are read from and written back to the SQL helper held by
 * global. onCreate sets up the runtime objects, and WaitForLayout then polls until the root layout
 * has been measured. afterFirstLayout raises the script events globals, activity_create and
 * activity_resume by name, and processBA routes each one to the matching underscore method.
 * activity_create builds the screen, and paintnew stacks the three entries through the shared
 * _mytop cursor before it loads the stored values. The static state here, above all mostCurrent,
 * is shared by every instance in the process.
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
import java.util.ArrayList;

public class osonderzahlungen extends Activity  implements B4AActivity{
	/**
	 * Instance currently in front: set in onCreate and onResume, cleared in onPause. Every static
	 * script method reaches its views through it, so they need it to be non-null.
	 */
	public static osonderzahlungen mostCurrent;
	/**
	 * Set once WaitForLayout has handled the first measured layout, so later polls stop; each
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * processBA is built and is passed to activity_create as its firstTime argument.
	 */
	static boolean isFirst = true;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide event dispatcher, built on the first creation only and reused by every later
     * instance.
     */
    public static BA processBA;
    BALayout layout;
	BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
    private static boolean processGlobalsRun = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation builds processBA on the application context so that it outlives this
        // activity, loads its event subs and records the screen density for layout scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.osonderzahlungen");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A later creation finishes the earlier instance still held from its pause, so only
			// one copy of this screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (osonderzahlungen).");
				p.finish();
			}
		}
        // requestFeature has to run before setContentView, or Android throws.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the old activity BA so that events are not sent to a stale activity before
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views report zero size until they are measured, so creation goes on asynchronously: the
        // first poll runs 5 ms later.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Re-posts itself every 5 ms while the root layout's width is still 0. It stops quietly if the
     * first layout was already handled or no instance is current.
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
			// Pins the layout params to the measured pixel size, so the views added later are
			// placed against a fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips the work if a newer instance has replaced this one while the poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.osonderzahlungen");
        // Only a weak reference goes into the shared BA, so the process-wide object does not keep
        // this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises its own SHELL and CREATE events and then re-binds the activity wrapper
        // before the normal sequence below.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.osonderzahlungen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// The globals event runs _globals, which creates the view wrappers that activity_create
		// uses, so it must come before activity_create.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (osonderzahlungen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Flipped only after the first activity_create, so every later instance receives firstTime
		// = false.
		isFirst = false;
		// activity_create runs script code that may have paused this instance and cleared
		// mostCurrent, so resume is raised only while it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (osonderzahlungen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection, so menu items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily on the first item; items become real menu entries only in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}  
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        // Returning false with no items tells Android to show no menu.
	        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				// Passes MenuItem.SHOW_AS_ACTION_IF_ROOM (1) by reflection, so the same code also
				// loads where the method is absent.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);   
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, and a click raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}  
		@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the script defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Always returns true, so Android takes the click as handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return osonderzahlungen.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    // Whether the script has a key handler is looked up once per instance and then cached.
	    if (onKeySubExist == null)
	        onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            // On API 18 and later, Back is posted to the handler and consumed at once; the
            // handler's answer is acted on after onKeyDown returns.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
			android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
                // Other keys go to the handler synchronously, and only a false result lets them
                // fall through to the default handling.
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
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity. A false result on any other key returns false. Example: Back with
         * the handler returning False leads to finish() and true.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	    if (onKeyUpSubExist == null)
	        onKeyUpSubExist = processBA.subExists("activity_keyup");
	    // Same rule as key presses: a null or true result from activity_keyup consumes the key.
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
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// first started the activity.
		this.setIntent(intent);
	}
    @Override
    public void onPause() {
        super.onPause();
        // _activity is still null if afterFirstLayout has not run yet, and then there is nothing
        // to pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (osonderzahlungen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is true when the activity is finishing, false when it is only going into the
        // background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// Only an instance that is not finishing is kept, so the next onCreate can finish it.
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
        // Resume is posted, so activity_resume runs after onResume has returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
    }

   /**
    * Holds its activity weakly and drops the resume if, by the time it runs, another instance is
    * current or this one has paused again.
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
            BA.LogInfo("** Activity (osonderzahlungen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Hands activity results to processBA, which routes them to whatever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}

	private static void initializeGlobals() {
		// Raises "globals", which processBA routes to _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the class "<package>.main" by reflection; any
			// failure becomes an unchecked exception that aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Event prefix passed to the field and panel wrappers created here.
 */
public static String _actname = "";
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public velveto.shiftplanner.Trail.clsinterface _spiurlaub = null;
public velveto.shiftplanner.Trail.clsinterface _txturlaub = null;
public velveto.shiftplanner.Trail.clsinterface _spiweihnacht = null;
public velveto.shiftplanner.Trail.clsinterface _txtweihnacht = null;
public velveto.shiftplanner.Trail.clsinterface _spipramie = null;
public velveto.shiftplanner.Trail.clsinterface _txtpramie = null;
public velveto.shiftplanner.Trail.clsinterface _chkpramie = null;
public velveto.shiftplanner.Trail.clsinterface _chkweihnacht = null;
public velveto.shiftplanner.Trail.clsinterface _chkurlaub = null;
public velveto.shiftplanner.Trail.global._strucswipe _swipe = null;
public static String _text_urlaubsgeld = "";
public static String _text_weihnachtsgeld = "";
public static String _text_prämie = "";
public static String _text_titel = "";
public static String _text_aktiv = "";
public static String _text_januar = "";
/**
 * Vertical cursor in scroll-panel pixels: each row is placed at it and then moves it down.
 */
public static int _mytop = 0;
/**
 * Scale factor parsed from global's TabletRatio text and applied to row heights and gaps.
 */
public static float _tbratio = 0f;
/**
 * Vertical gap in pixels between rows; paintnew sets it.
 */
public static int _ydelta = 0;
/**
 * Height in pixels of each dropdown and value field.
 */
public static int _heighttext = 0;
/**
 * X position in pixels of each dropdown.
 */
public static int _left = 0;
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
// If the shared layout settings are not initialized, as after a process restart, everything in
// global is initialized first.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._global._layout.IsInitialized)) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
// Strings load first because the top panel uses _text_titel and the rows use the captions and
// _text_januar.
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Same re-check as on create, because the process may have been restarted while this screen was in
// the background.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._global._layout.IsInitialized)) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
boolean _breset = false;
int _dstep = 0;
// Defaults to resetting the swipe state; only a down, a qualifying move or an unknown action keep
// it.
_breset = anywheresoftware.b4a.keywords.Common.True;
// swiping left by more than half the screen width closes the activity
_dstep = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// Action 0 is down, 1 is up and 2 is move. Example: 1080 px wide gives _dstep 540, and a down at x
// 900 followed by a move to x 300 gives 600 > 540, so the screen closes.
switch (_action) {
case 0:
_breset = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.Touch  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX  = (int) (_x);
mostCurrent._swipe.StartY  = (int) (_y);
 break;
// An up leaves _breset true, which clears the stored start point below.
case 1:
 break;
case 2:
// A move without a recorded down is ignored.
if (mostCurrent._swipe.Touch ==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if (mostCurrent._swipe.StartX -_x>_dstep) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
_breset = anywheresoftware.b4a.keywords.Common.False;
 break;
default:
_breset = anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
if (_breset==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swipe.Touch  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX  = (int) (0);
mostCurrent._swipe.StartY  = (int) (0);
 };
return "";
}
public static String  _add(Object _v,int _l,int _t,int _w,int _h) throws Exception{
// Positions are absolute pixels inside the scroll view's inner panel.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_l,_t,_w,_h);
return "";
}
public static String  _butcancel_click() throws Exception{
// Closes without saving anything.
mostCurrent._activity.Finish();
return "";
}
public static String  _butok_click() throws Exception{
// _save writes the values and also closes the screen.
_save();
return "";
}
public static String  _chkbox_changed(velveto.shiftplanner.Trail.clsinterface _b) throws Exception{
// The tag is compared with the three translated captions in order; a tag that matches none of them
// changes nothing.
switch (BA.switchObjectToInt(_b._tag ,mostCurrent._text_urlaubsgeld,mostCurrent._text_weihnachtsgeld,mostCurrent._text_prämie)) {
case 0:
// The month and amount fields of an entry are enabled exactly when its checkbox is checked.
mostCurrent._txturlaub._setenabled (_b._getchecked ());
mostCurrent._spiurlaub._setenabled (_b._getchecked ());
 break;
case 1:
mostCurrent._txtweihnacht._setenabled (_b._getchecked ());
mostCurrent._spiweihnacht._setenabled (_b._getchecked ());
 break;
case 2:
mostCurrent._txtpramie._setenabled (_b._getchecked ());
mostCurrent._spipramie._setenabled (_b._getchecked ());
 break;
}
;
return "";
}
/**
 * Appends one entry at _mytop: a full-width header line with the caption, a checkbox, then the
 * month dropdown and the euro field on one row. Example with a header of 54 px and _ydelta 20: the
 * checkbox sits at 64, the row at 64 + 96 + 20 = 180 for a 96 px checkbox, and _mytop ends at 180
 * + 96 + 20 = 296.
 */
public static String  _createfield(velveto.shiftplanner.Trail.clsinterface _value,velveto.shiftplanner.Trail.clsinterface _dropdown,velveto.shiftplanner.Trail.clsinterface _chkbox,String _caption,String _subcaption) throws Exception{
velveto.shiftplanner.Trail.clsinterface _o = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _height = 0;
_o = new velveto.shiftplanner.Trail.clsinterface();
_o._initialize (mostCurrent.activityBA,"","");
_l = new anywheresoftware.b4a.objects.collections.List();
// The dropdown lists the German month names from dateutils.
_l = mostCurrent._dateutils._getmonthnamesgerman (mostCurrent.activityBA);
_add(_o._createheaderline ().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*_tbratio));
_o._settextsize (mostCurrent._global._layout.FontSizeSmall);
_o._setvalue (_caption);
// Only half a gap is left under the header before the checkbox.
_mytop = (int) (_o._gettop ()+_o._getheight ()+(double)(_ydelta/(double)2));
_chkbox._initialize (mostCurrent.activityBA,_actname,"chkBox");
_add(_chkbox._createcheckbox ().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_chkbox._settext (mostCurrent._text_aktiv);
// the caption identifies the checkbox in chkbox_changed
_chkbox._tag  = _caption;
_mytop = (int) (_chkbox._gettop ()+_chkbox._getheight ()+_ydelta);
_dropdown._initialize (mostCurrent.activityBA,"","");
_add(_dropdown._createdropdownmenu ().getObject(),_left,_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),_heighttext);
// The dropdown gets the scroll view, the month list and the translated first month as its starting
// text.
_dropdown._initdropdownmenu (mostCurrent._scroll,_l,mostCurrent._text_januar,"");
_value._initialize (mostCurrent.activityBA,_actname,"");
_add(_value._createvaluefield ().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_heighttext);
_value._setmode (_value._mode_euro );
// Each amount starts at "0", and _loadpropertys then overwrites it with any stored value.
_value._setvalue ("0");
_mytop = (int) (_value._gettop ()+_value._getheight ()+_ydelta);
// stretch the header line down to the bottom of the value field
_height = 0;
_height = (int) (_value._gettop ()+_value._getheight ()-_o._gettop ());
// An extra 1% of screen height is added so the header line reaches a little below the field row.
_o._setheight (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_mytop = (int) (_value._gettop ()+_value._getheight ()+_ydelta);
return "";
}
public static String  _endisable() throws Exception{
// Brings every field in line with its checkbox; paintnew calls it after loading, so stored states
// take effect.
mostCurrent._txturlaub._setenabled (mostCurrent._chkurlaub._getchecked ());
mostCurrent._spiurlaub._setenabled (mostCurrent._chkurlaub._getchecked ());
mostCurrent._txtweihnacht._setenabled (mostCurrent._chkweihnacht._getchecked ());
mostCurrent._spiweihnacht._setenabled (mostCurrent._chkweihnacht._getchecked ());
mostCurrent._txtpramie._setenabled (mostCurrent._chkpramie._getchecked ());
mostCurrent._spipramie._setenabled (mostCurrent._chkpramie._getchecked ());
return "";
}
public static String  _globals() throws Exception{
// Runs through the globals event on every instance before activity_create, creating fresh wrappers
// and resetting the static layout values.
_actname = "oSonderzahlungen";
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view starts with an inner height of 80% of the screen, and paintnew later sets it to
// the content height.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._spiurlaub = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txturlaub = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._spiweihnacht = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtweihnacht = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._spipramie = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtpramie = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkpramie = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkweihnacht = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkurlaub = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._swipe.Initialize ();
mostCurrent._text_urlaubsgeld = "";
mostCurrent._text_weihnachtsgeld = "";
mostCurrent._text_prämie = "";
mostCurrent._text_titel = "";
mostCurrent._text_aktiv = "";
mostCurrent._text_januar = "";
_mytop = 0;
_tbratio = 0f;
_ydelta = (int) (0);
_heighttext = (int) (0);
_left = (int) (0);
return "";
}
public static String  _initializeme() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// Double.parseDouble throws if TabletRatio is not numeric, which stops activity_create.
_tbratio = (float)(Double.parseDouble(mostCurrent._global._layout.TabletRatio ));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu ).getObject()));
mostCurrent._pantop._initialize (mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel ().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// The top panel shows the translated title, with four flags that switch its panel options.
mostCurrent._pantop._toppanelconfig (mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// semi-transparent dark backdrop behind the scroll view
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),mostCurrent._pantop._getheight (),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The scroll view fills the space below the top panel, so its height is the full height minus the
// panel's height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight (),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight ());
// Touches on the scroll view are also sent through Gestures as listgesture_Click events.
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_Click");
return "";
}
public static String  _loadpropertys() throws Exception{
// Fields are filled only when the stored record is enabled, and each entry only when its own flag
// is true; the others keep "0", the first month and an unchecked box.
velveto.shiftplanner.Trail.clssql._strusonderzahlungen _ss = null;
_ss = mostCurrent._global._mysql ._getsonderzahlungen ();
if (_ss.IsEnabled ==anywheresoftware.b4a.keywords.Common.True) { 
if (_ss.Urlaubsgeld ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spiurlaub._settext (_ss.UrlaubsgeldMonat );
mostCurrent._txturlaub._settext (_ss.UrlaubsgeldEuro );
mostCurrent._chkurlaub._setchecked (_ss.Urlaubsgeld );
 };
if (_ss.Weihnachtsgeld ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spiweihnacht._settext (_ss.WeihnachtsgeldMonat );
mostCurrent._txtweihnacht._settext (_ss.WeihnachtsgeldEuro );
mostCurrent._chkweihnacht._setchecked (_ss.Weihnachtsgeld );
 };
if (_ss.Prämie ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._spipramie._settext (_ss.PrämieMonat );
mostCurrent._txtpramie._settext (_ss.PrämieEuro );
mostCurrent._chkpramie._setchecked (_ss.Prämie );
 };
 };
return "";
}
public static String  _loadstrings() throws Exception{
anywheresoftware.b4a.objects.collections.List _m = null;
// Each label is looked up in the oSonderzahlungen section of the translations.
mostCurrent._text_urlaubsgeld = mostCurrent._global._gettranslate (mostCurrent.activityBA,"oSonderzahlungen",BA.ObjectToString("TEXT_URLAUBSGELD"));
mostCurrent._text_weihnachtsgeld = mostCurrent._global._gettranslate (mostCurrent.activityBA,"oSonderzahlungen",BA.ObjectToString("TEXT_WEIHNACHTSGELD"));
mostCurrent._text_prämie = mostCurrent._global._gettranslate (mostCurrent.activityBA,"oSonderzahlungen","TEXT_PRÄMIE");
mostCurrent._text_titel = mostCurrent._global._gettranslate (mostCurrent.activityBA,"oSonderzahlungen","TEXT_TITEL");
mostCurrent._text_aktiv = mostCurrent._global._gettranslate (mostCurrent.activityBA,"oSonderzahlungen","TEXT_AKTIV");
// month names are stored as one dash-separated string; the first one is January
_m = new anywheresoftware.b4a.objects.collections.List();
_m = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\-",mostCurrent._global._gettranslate (mostCurrent.activityBA,"Setting",BA.ObjectToString("SETT_MONATE"))));
// Index 0 is read without a check, so the translation needs at least one entry.
mostCurrent._text_januar = BA.ObjectToString(_m.Get((int) (0)));
return "";
}
public static String  _paintnew() throws Exception{
_mytop = (int) (0);
// Clears the inner panel so that a repaint rebuilds the rows instead of stacking copies.
mostCurrent._scroll.getPanel().RemoveAllViews();
_tbratio = (float)(Double.parseDouble(mostCurrent._global._layout.TabletRatio ));
// Spacing comes from the screen size. Example: a 1920 px tall screen with ratio 1 gives a gap of
// 38 px and field height 115 px.
_ydelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*_tbratio);
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*_tbratio);
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_createfield(mostCurrent._txturlaub,mostCurrent._spiurlaub,mostCurrent._chkurlaub,mostCurrent._text_urlaubsgeld,BA.NumberToString(0));
_createfield(mostCurrent._txtweihnacht,mostCurrent._spiweihnacht,mostCurrent._chkweihnacht,mostCurrent._text_weihnachtsgeld,BA.NumberToString(0));
_createfield(mostCurrent._txtpramie,mostCurrent._spipramie,mostCurrent._chkpramie,mostCurrent._text_prämie,BA.NumberToString(0));
// The inner panel height is set to the final cursor, so scrolling covers exactly the rows built.
mostCurrent._scroll.getPanel().setHeight(_mytop);
// Values are loaded only after all the views exist, and enabled states are set after the
// checkboxes hold their stored values.
_loadpropertys();
_endisable();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _save() throws Exception{
velveto.shiftplanner.Trail.clssql._strusonderzahlungen _ss = null;
// Starts from the stored record, so fields this screen does not edit keep their values.
_ss = mostCurrent._global._mysql ._getsonderzahlungen ();
// With all three boxes unchecked the record is marked disabled; otherwise it is marked enabled.
if (mostCurrent._chkurlaub._getchecked ()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkweihnacht._getchecked ()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkpramie._getchecked ()==anywheresoftware.b4a.keywords.Common.False) { 
_ss.IsEnabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._mysql ._setsonderzahlungen (_ss);
 }else {
_ss.IsEnabled = anywheresoftware.b4a.keywords.Common.True;
 };
_ss.Urlaubsgeld = mostCurrent._chkurlaub._getchecked ();
// The amount and month are copied only for a checked entry, so an unchecked entry keeps its
// previously stored amount and month.
if (_ss.Urlaubsgeld ==anywheresoftware.b4a.keywords.Common.True) { 
_ss.UrlaubsgeldEuro = mostCurrent._txturlaub._gettext ();
_ss.UrlaubsgeldMonat = mostCurrent._spiurlaub._gettext ();
 };
_ss.Weihnachtsgeld = mostCurrent._chkweihnacht._getchecked ();
if (_ss.Weihnachtsgeld ==anywheresoftware.b4a.keywords.Common.True) { 
_ss.WeihnachtsgeldEuro = mostCurrent._txtweihnacht._gettext ();
_ss.WeihnachtsgeldMonat = mostCurrent._spiweihnacht._gettext ();
 };
_ss.Prämie = mostCurrent._chkpramie._getchecked ();
if (_ss.Prämie ==anywheresoftware.b4a.keywords.Common.True) { 
_ss.PrämieEuro = mostCurrent._txtpramie._gettext ();
_ss.PrämieMonat = mostCurrent._spipramie._gettext ();
 };
// Writes the record back through global's SQL helper and then closes the screen.
mostCurrent._global._mysql ._setsonderzahlungen (_ss);
mostCurrent._activity.Finish();
return "";
}
}
