/*
 * Settings screen for shift-planning options. It offers a choice between irregular and
 * Monday-to-Friday work, a night-shift flag, a forced night-shift break with a choice of two break
 * options, and a time-change flag. Each value is read from and written back through the global SQL
 * helper. The Android lifecycle methods drive the BA event runtime: onCreate waits for the first
 * layout pass, then runs globals and raises activity_create and activity_resume, which build the
 * rows through _paintnew. The static mostCurrent pointer and the static layout values (_mytop,
 * _delta, _cdelta, _heightfield) are shared state the builder methods read, so every static method
 * acts on whichever instance is current. Checkbox handlers either persist their setting at once or
 * change the cached _appsetting, which _save writes together with the night-shift and time-change
 * boxes before finishing.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items here and raise this screen's events
 * through processBA.
 */
public class ospeziellesachen extends Activity implements B4AActivity{
	/**
	 * Instance the static _ methods act on; set in onCreate and onResume and cleared in onPause,
	 * so static code running after a pause finds null.
	 */
	public static ospeziellesachen mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a width; reset in every onCreate so the poll runs
	 * again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; decides whether
	 * onCreate builds processBA and what firstTime activity_create receives.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Instance that was paused without finishing; a later non-first onCreate finishes it, so at
     * most one older instance is left behind. Cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached subExists results, null until the first key event, so each lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;

/**
 * Sets up the window and an empty BALayout, then hands the rest of creation to WaitForLayout,
 * since sizes are unknown until the first layout pass.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
                // First creation in the process builds the process-wide BA, loads this class's
                // event subs and passes the display density to BALayout for scaling.
                if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ospeziellesachen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Later creations finish a paused older instance still held in previousOne, unless it
			// is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (ospeziellesachen).");
				p.finish();
			}
		}
		// requestFeature has to come before setContentView below; Android rejects it afterwards.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
		// Clears the shared pointer to the old activity BA; the new one is set only after the
		// first layout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polls every 5 ms until the layout has been measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polling task: waits until the current instance's layout has a non-zero width, then runs
	 * afterFirstLayout exactly once per onCreate.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// A poll still queued after layout already finished, or after a pause cleared
			// mostCurrent, stops here.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means no layout pass yet; re-post and try again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, fixing the root layout to those
			// pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and wrapper, initializes process and screen globals, raises
	 * activity_create and then activity_resume, in that order, because each step needs the objects
	 * the previous one built.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited; then this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ospeziellesachen");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this activity creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised once per process, CREATE passes the runtime objects,
        // and the activity wrapper is reinitialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ospeziellesachen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the main class and must exist before this screen's globals and
        // activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
            BA.LogInfo("** Activity (ospeziellesachen) Create, isFirst = " + isFirst + " **");
            // activity_create receives isFirst, so _activity_create sees true only on the first
            // creation in the process.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have paused this instance (onPause clears mostCurrent); resume is
		// raised only if it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ospeziellesachen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so items added during
        // activity_create appear.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when no items were added keeps Android from showing an empty menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction(1) places the item in the action bar when there is room;
                    // reflection keeps the call from failing to link on older APIs.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises <name>_click in lower
			// case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Checked with subExists first, so a screen without the handler skips the event.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Raises eventName_click with the item title as sender; returns true so Android treats the click
 * as handled.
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
    /**
     * Returns the class object; this file passes other screens' getObject results to StartActivity
     * and CallSubDelayed2 the same way.
     */
    public static Class<?> getObject() {
		return ospeziellesachen.class;
	}
    /**
     * Asks the activity_keypress sub about a key, either posted later (run) or at once
     * (runDirectly).
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	/**
    	 * A true result or no result consumes the key. A false result on Back finishes the
    	 * activity and still consumes it; any other false result returns false so Android handles
    	 * the key. Example: volume key with false gives false; Back with false gives finish and
    	 * true.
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
	 public boolean onKeyDown(int keyCode, KeyEvent event) { 
        if (onKeySubExist == null)
        	onKeySubExist = processBA.subExists("activity_keypress");
    	// Without an activity_keypress sub the key goes straight to the default handling.
    	if (onKeySubExist) {
    		// On API 18 and later Back is answered as consumed at once and the sub runs in a
    		// posted task; its answer then only decides whether finish runs.
    		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.keyCode = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
    			// Other keys ask the sub synchronously, so a false answer falls through to super.
    			if (new HandleKeyDelayed().runDirectly(keyCode))
    			    return true;
    		}
    	}
    	return super.onKeyDown(keyCode, event);
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) { 
        if (onKeyUpSubExist == null)
        	onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		// Same rule as key down: true or null consumes the key, false passes it on.
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
                return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it instead of the starting one.
		this.setIntent(intent);
	}		
    /**
     * Reports the pause to the event runtime and records this instance as previousOne when it is
     * only hidden.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before the first layout finished; then
        // nothing was created to report on.
        if (_activity == null)
            return;
		// Closes any open Msgbox so it does not outlive the paused screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ospeziellesachen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true after Back or Finish, false when another activity covers
        // this one.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here static code sees no current instance; afterFirstLayout and ResumeMessage check
        // for this.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak reference so a later onCreate does not act on a destroyed instance.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here; ResumeMessage skips it if a pause or
        	// another instance replaced this one in between.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds its activity weakly, so a queued message does not keep a finished instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Runs only if the instance that posted it is still current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ospeziellesachen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every result to processBA without calling super.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event; _globals below is the sub that resets this screen's fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Calls initializeProcessGlobals on <package>.main by reflection; any failure is wrapped in a
	 * RuntimeException, ending creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

 /**
  * Scroll view holding all settings rows; its inner panel is the parent of every view added
  * through _add.
  */
 public ScrollViewWrapper _scroll = null;
 /**
  * Radio pair with _chkmofr: the handlers keep exactly one of them checked, and a checked
  * _chkunregel means Wechselschicht true.
  */
 public clsinterface _chkunregel = null;
 public clsinterface _chkmofr = null;
 public clsinterface _chknachtschicht = null;
 public clsinterface _chkbezahltefeiertage = null;
 public clsinterface _chksonntage = null;
 public clsinterface _chkforcepause = null;
 /**
  * Dropdown with the two entries of _lstoption; created only while the forced break checkbox is
  * checked.
  */
 public clsinterface _spiforcepause = null;
 public clsinterface _chkzeitumstellung = null;
 /**
  * App settings cached in _initvar; the radio pair and the night-shift flag change it, and _save
  * writes it back.
  */
 public clssql._struappsettings _appsetting = null;
 /**
  * Break choices in fixed order: index 0 is _text_pause_ch1, index 1 is _text_pause_ch2;
  * _createforcepause and _spiforcepause_changed depend on it.
  */
 public List _lstoption = null;
 /**
  * Screen name passed to clsinterface when a view gets an event name.
  */
 public static String  _actname = "";
 public static String  _text_titel = "";
 public static String  _text_bezahlte_feiertage = "";
 public static String  _text_ungearbeitete = "";
 public static String  _text_feiertage_sonntage_ex = "";
 public static String  _text_feiertage_sonntage = "";
 public static String  _text_schichtplanung = "";
 public static String  _text_unregelmaessig = "";
 public static String  _text_mon_freitag = "";
 public static String  _text_nachtschicht_neuer = "";
 public static String  _text_nachtschicht = "";
 public static String  _text_pause_erzwingen = "";
 public static String  _text_pause_aktiviert = "";
 public static String  _text_pause_ch1 = "";
 public static String  _text_pause_ch2 = "";
 public static String  _text_zeitumstellung = "";
 public static String  _text_zeitumstellung_des = "";
/**
 * Gap placed after a section; _cdelta below is the smaller gap inside a section. Both are scaled
 * by the tablet ratio in _initvar.
 */
public static int  _delta = 0;
public static int  _cdelta = 0;
/**
 * Height of the break dropdown row, set in _initvar.
 */
public static int  _heightfield = 0;
/**
 * Set when _checkregelarbeit opens the shift editor; _activity_resume checks it when the screen
 * returns.
 */
public static boolean  _requestforhardschicht = false;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Running y position, in scroll-panel pixels, for the next row; each builder reads and advances
 * it.
 */
public static int  _mytop = 0;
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
 * Builds the screen on every creation: layout values, translated texts, the fixed views and then
 * all rows.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The global layout holder must be initialized before _initvar reads its TabletRatio.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
// _initializeme has to run before _paintnew, because the rows need the initialized scroll view and
// _lstoption.
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Re-checks the Monday-to-Friday choice after returning from the shift editor.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// If the shift named in NormArbeitsName still does not exist, the choice is switched back to
// irregular hours, the user is told, and this is saved.
if (_requestforhardschicht==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._global._mysql._getschichtnames().IndexOf(mostCurrent._global._mysql._getappsettings().NormArbeitsName)==-1) { 
mostCurrent._chkunregel._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkmofr._setchecked(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Es wurde keine Schicht für die Arbeitstage von Montag bis Freitag erstellt. Bitte eine Schicht erstellen.",anywheresoftware.b4a.keywords.Common.True);
// Reloads the stored settings so only Wechselschicht changes; the cached copy is replaced by the
// one saved.
mostCurrent._appsetting = mostCurrent._global._mysql._getappsettings();
mostCurrent._appsetting.Wechselschicht = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysql._setappsettings(mostCurrent._appsetting);
 };
 };
return "";
}
/**
 * Places a view on the scroll's inner panel at absolute pixel coordinates.
 */
public static String  _add(Object _v,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the help screen if needed and calls its startHelp with this screen's key once it runs.
 */
public static String  _buthelp_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oSpezielleSachen"));
return "";
}
/**
 * Saving also finishes the activity, inside _save.
 */
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Called when Monday-to-Friday is picked: without the normal work shift it opens the shift editor,
 * otherwise it offers to refill the calendar with that shift.
 */
public static String  _checkregelarbeit() throws Exception{
int _answer = 0;
if (mostCurrent._global._mysql._getschichtnames().IndexOf(mostCurrent._global._mysql._getappsettings().NormArbeitsName)==-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Bitte erstelle eine Schicht, die automatisch von Montag bis Freitag in den Kalender eingetragen wird.","",mostCurrent.activityBA);
// The shift editor reads _schichtname; here it gets -101 as text.
mostCurrent._oschichtedit._schichtname = BA.NumberToString(-101);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oschichtedit.getObject()));
// Read by _activity_resume when the editor returns.
_requestforhardschicht = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Asks for confirmation first; only the positive answer acts, any other answer changes nothing.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2("Es wird nun diese Arbeitsschicht von Montag bis Freitag in den Kalender eingetragen.\nMöchtest du damit Fortfahren ? (ALLE eventuell eingetragene Schichttage gehen dabei verloren ! )","Hinweis","Ja","Nein","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (_answer) {
// -1: positive button
case -1:
// Recreates all months, then refreshes the overview for the month and year held in global _date.
mostCurrent._global._mysql._recreateallmonth();
mostCurrent._global._getschichtoverview(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
 break;
}
;
 };
return "";
}
/**
 * Saves ForcePauseEnabled at once and repaints, because whether the break dropdown exists depends
 * on this checkbox.
 */
public static String  _chkforcepause_changed(clsinterface _uielement) throws Exception{
clssql._strucalcsettings _case = null;
_case = mostCurrent._global._mysql._getcalcsettings();
_case.ForcePauseEnabled = _uielement._getchecked();
mostCurrent._global._mysql._setcalcsettings(_case);
_paintnew();
return "";
}
/**
 * _chkunregel is cleared first, so the check reduces to whether _chkmofr is unchecked. Unchecking
 * _chkmofr re-checks it; checking it runs _checkregelarbeit. Either way the cached Wechselschicht
 * becomes false.
 */
public static String  _chkmofr_changed(clsinterface _uielement) throws Exception{
mostCurrent._chkunregel._setchecked(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._chkunregel._getchecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkmofr._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkmofr._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_checkregelarbeit();
 };
mostCurrent._appsetting.Wechselschicht = mostCurrent._chkunregel._getchecked();
return "";
}
/**
 * Writes the flag into freshly loaded settings and saves them, and into the cached _appsetting
 * too, so _save does not later overwrite it with an old value.
 */
public static String  _chknachtschicht_changed(clsinterface _uielement) throws Exception{
clssql._struappsettings _case = null;
_case = mostCurrent._global._mysql._getappsettings();
_case.NachtschichtNeuerMonat = _uielement._getchecked();
mostCurrent._appsetting.NachtschichtNeuerMonat = _uielement._getchecked();
mostCurrent._global._mysql._setappsettings(_case);
return "";
}
/**
 * Mirror of _chkmofr_changed without the calendar check: _chkmofr is cleared, and unchecking
 * _chkunregel re-checks it, so Wechselschicht in the cache ends true. It is stored only by _save.
 */
public static String  _chkunregel_changed(clsinterface _uielement) throws Exception{
mostCurrent._chkmofr._setchecked(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._chkunregel._getchecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkmofr._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkunregel._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._appsetting.Wechselschicht = mostCurrent._chkunregel._getchecked();
return "";
}
/**
 * Builds the shift-planning section: a header line, then the two radio boxes stacked with _cdelta
 * gaps. The header is then stretched to frame them. Example: header height 2, _cdelta 12, boxes 72
 * tall, start 0 gives boxes at 14 and 98, and a header height of 98+72-0+12 = 182.
 */
public static String  _createarbeitraum() throws Exception{
clsinterface _line = null;
_line = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_add(_line._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line._setvalue(mostCurrent._text_schichtplanung);
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta);
// The event name chkUnregel matches the _chkunregel_changed handler.
mostCurrent._chkunregel._initialize(mostCurrent.activityBA,_actname,"chkUnregel");
_add(mostCurrent._chkunregel._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkunregel._settext(mostCurrent._text_unregelmaessig);
// Both boxes start unchecked and only one is then checked from Wechselschicht below.
mostCurrent._chkunregel._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkunregel._setsetcheckboxradio(anywheresoftware.b4a.keywords.Common.True);
_mytop = (int) (mostCurrent._chkunregel._gettop()+mostCurrent._chkunregel._getheight()+_cdelta);
mostCurrent._chkmofr._initialize(mostCurrent.activityBA,_actname,"chkMoFr");
_add(mostCurrent._chkmofr._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkmofr._settext(mostCurrent._text_mon_freitag);
mostCurrent._chkmofr._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkmofr._setsetcheckboxradio(anywheresoftware.b4a.keywords.Common.True);
_mytop = (int) (mostCurrent._chkmofr._gettop()+mostCurrent._chkmofr._getheight()+_delta);
// Height covers from the header top to the last box's bottom plus _cdelta.
_line._setheight(mostCurrent._chkmofr._gettop()+mostCurrent._chkmofr._getheight()-_line._gettop()+_cdelta);
if (mostCurrent._appsetting.Wechselschicht==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkunregel._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkmofr._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds the forced break section: header, enable checkbox with label, and the before/after
 * dropdown only when enabled; the header frames whichever rows exist.
 */
public static String  _createforcepause() throws Exception{
clssql._strucalcsettings _casesettings = null;
int _index = 0;
clsinterface _line = null;
clsinterface _linelabel = null;
_line = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_linelabel = new clsinterface();
_casesettings = mostCurrent._global._mysql._getcalcsettings();
// Maps the stored flag to a _lstoption index: true gives 0 (_text_pause_ch1), false gives 1.
if (_casesettings.ForcePauseBeforeNewDay==anywheresoftware.b4a.keywords.Common.True) { 
_index = (int) (0);
 }else {
_index = (int) (1);
 };
_add(_line._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line._setvalue(mostCurrent._text_pause_erzwingen);
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta);
mostCurrent._chkforcepause._initialize(mostCurrent.activityBA,_actname,"chkForcePause");
_add(mostCurrent._chkforcepause._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkforcepause._setchecked(_casesettings.ForcePauseEnabled);
_linelabel._initialize(mostCurrent.activityBA,"","");
// Label row drawn at the same top as the checkbox and linked to it through _setlabelobject.
_add(_linelabel._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_linelabel._setlabelobject(mostCurrent._chkforcepause);
_linelabel._settext(mostCurrent._text_pause_aktiviert);
_mytop = (int) (_linelabel._gettop()+_linelabel._getheight()+_delta);
// The dropdown exists only while enabled; toggling the box repaints through
// _chkforcepause_changed.
if (mostCurrent._chkforcepause._getchecked()) { 
mostCurrent._spiforcepause._initialize(mostCurrent.activityBA,_actname,"spiForcePause");
_add(mostCurrent._spiforcepause._createdropdownmenu().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
mostCurrent._spiforcepause._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstoption,BA.ObjectToString(mostCurrent._lstoption.Get(_index)),"");
_mytop = (int) (mostCurrent._spiforcepause._gettop()+mostCurrent._spiforcepause._getheight()+_delta);
_line._setheight(mostCurrent._spiforcepause._gettop()+mostCurrent._spiforcepause._getheight()-_line._gettop()+_cdelta);
 }else {
_line._setheight(_linelabel._gettop()+_linelabel._getheight()-_line._gettop()+_cdelta);
 };
return "";
}
/**
 * Builds the night-shift section: header, checkbox preset from the cached _appsetting, and a label
 * row, framed by the header.
 */
public static String  _createnachtschicht() throws Exception{
clsinterface _line = null;
clsinterface _linelabel = null;
_line = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_linelabel = new clsinterface();
_add(_line._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line._setvalue(mostCurrent._text_nachtschicht_neuer);
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta);
mostCurrent._chknachtschicht._initialize(mostCurrent.activityBA,_actname,"chkNachtschicht");
_add(mostCurrent._chknachtschicht._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chknachtschicht._setchecked(mostCurrent._appsetting.NachtschichtNeuerMonat);
_linelabel._initialize(mostCurrent.activityBA,"","");
_add(_linelabel._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_linelabel._setlabelobject(mostCurrent._chknachtschicht);
_linelabel._settext(mostCurrent._text_nachtschicht);
_mytop = (int) (_linelabel._gettop()+_linelabel._getheight()+_delta);
_line._setheight(_linelabel._gettop()+_linelabel._getheight()-_line._gettop()+_cdelta);
return "";
}
/**
 * Builds the paid public holidays section in the same header, checkbox and label layout; its state
 * comes from _getisbezahltefeiertage.
 */
public static String  _createungearbeitete() throws Exception{
clsinterface _line = null;
clsinterface _linelabel = null;
_line = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_linelabel = new clsinterface();
_add(_line._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line._setvalue(mostCurrent._text_bezahlte_feiertage);
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta);
mostCurrent._chkbezahltefeiertage._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._chkbezahltefeiertage._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkbezahltefeiertage._setchecked(mostCurrent._global._mysql._getisbezahltefeiertage());
_linelabel._initialize(mostCurrent.activityBA,"","");
_add(_linelabel._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_linelabel._setlabelobject(mostCurrent._chkbezahltefeiertage);
_linelabel._settext(mostCurrent._text_ungearbeitete);
_mytop = (int) (_linelabel._gettop()+_linelabel._getheight()+_delta);
_line._setheight(_linelabel._gettop()+_linelabel._getheight()-_line._gettop()+_cdelta);
return "";
}
/**
 * Builds the time-change section in the same layout; the checkbox starts from the stored
 * Zeitumstellung and is read back in _save.
 */
public static String  _createzeitumstellung() throws Exception{
clsinterface _line = null;
clsinterface _linelabel = null;
clssql._strucalcsettings _cal = null;
_line = new clsinterface();
_line._initialize(mostCurrent.activityBA,"","");
_linelabel = new clsinterface();
_cal = mostCurrent._global._mysql._getcalcsettings();
_add(_line._createheaderline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line._setvalue(mostCurrent._text_zeitumstellung);
_mytop = (int) (_line._gettop()+_line._getheight()+_cdelta);
// Created with empty event names; its value is taken only in _save.
mostCurrent._chkzeitumstellung._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._chkzeitumstellung._createcheckbox().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkzeitumstellung._setchecked(_cal.Zeitumstellung);
_linelabel._initialize(mostCurrent.activityBA,"","");
_add(_linelabel._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_linelabel._setlabelobject(mostCurrent._chkzeitumstellung);
_linelabel._settext(mostCurrent._text_zeitumstellung_des);
_mytop = (int) (_linelabel._gettop()+_linelabel._getheight()+_delta);
_line._setheight(_linelabel._gettop()+_linelabel._getheight()-_line._gettop()+_cdelta);
return "";
}
/**
 * Resets this screen's fields before activity_create; the break texts set here feed _lstoption in
 * _initializeme.
 */
public static String  _globals() throws Exception{
_actname = "oSpezielleSachen";
mostCurrent._scroll = new ScrollViewWrapper();
mostCurrent._chkunregel = new clsinterface();
mostCurrent._chkmofr = new clsinterface();
mostCurrent._chknachtschicht = new clsinterface();
mostCurrent._chkbezahltefeiertage = new clsinterface();
mostCurrent._chksonntage = new clsinterface();
mostCurrent._chkforcepause = new clsinterface();
mostCurrent._spiforcepause = new clsinterface();
mostCurrent._chkzeitumstellung = new clsinterface();
mostCurrent._text_titel = "";
mostCurrent._text_bezahlte_feiertage = "Bezahlte ungearbeitete Feiertage";
mostCurrent._text_ungearbeitete = "Ob ungearbeitete Feiertage als normale Arbeitstage bezahlt werden sollen.";
mostCurrent._text_feiertage_sonntage_ex = "Sonntag = Feiertag";
mostCurrent._text_feiertage_sonntage = "Feiertage, die auf einen Sonntag fallen, werden nicht mit Feiertagszuschlag berechnet.";
mostCurrent._text_schichtplanung = "Schichtplanung";
mostCurrent._text_unregelmaessig = "Ich arbeite in unregelmäßigen Zeiten";
mostCurrent._text_mon_freitag = "Ich arbeite meistens von Montag bis Freitag";
mostCurrent._text_nachtschicht_neuer = "";
mostCurrent._text_nachtschicht = "";
mostCurrent._text_pause_erzwingen = "Nachtschicht Pausezeit";
mostCurrent._text_pause_aktiviert = "Aktiviert";
mostCurrent._text_pause_ch1 = "Pause immer vor 00:00 Uhr";
mostCurrent._text_pause_ch2 = "Pause immer nach 00:00 Uhr";
mostCurrent._text_zeitumstellung = "";
mostCurrent._text_zeitumstellung_des = "";
_delta = (int) (0);
_cdelta = (int) (0);
_heightfield = (int) (0);
_requestforhardschicht = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._appsetting = new clssql._struappsettings();
// Starts at 1% of the height, but _paintnew resets it to 0 before building.
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._lstoption = new List();
return "";
}
/**
 * Creates the fixed views: background image, title bar, a dim backdrop and the scroll view below
 * the title, then fills the break option list.
 */
public static String  _initializeme() throws Exception{
clsinterface _titel = null;
anywheresoftware.b4a.objects.PanelWrapper _b = null;
// The background bitmap is loaded from assets under the name held in global _texture_bg_menu.
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_titel = new clsinterface();
_titel._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(_titel._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_titel._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_b = new anywheresoftware.b4a.objects.PanelWrapper();
_b.Initialize(mostCurrent.activityBA,"");
// The backdrop and the scroll view both start at the title bar's height, so the title stays
// uncovered.
mostCurrent._activity.AddView((android.view.View)(_b.getObject()),(int) (0),_titel._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black with alpha 120 of 255, a translucent layer over the background.
_b.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Scroll height is the full height minus the title, e.g. 1920 - 160 = 1760 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_titel._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_titel._getheight());
// Order matters: index 0 must stay _text_pause_ch1 and index 1 _text_pause_ch2.
mostCurrent._lstoption.Initialize();
mostCurrent._lstoption.Add((Object)(mostCurrent._text_pause_ch1));
mostCurrent._lstoption.Add((Object)(mostCurrent._text_pause_ch2));
return "";
}
/**
 * Scales the gaps by TabletRatio, which is held as text and parsed. With 1% of the height at 12 px
 * and ratio "1.5": _delta = 24*1.5 = 36, _cdelta = 18, _heightfield = 72*1.5 = 108. A non-numeric
 * ratio throws NumberFormatException.
 */
public static String  _initvar() throws Exception{
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_heightfield = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
mostCurrent._appsetting = mostCurrent._global._mysql._getappsettings();
return "";
}
/**
 * Replaces the texts left empty in _globals with translations looked up under this screen's key.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpezielleSachen","TEXT_TITEL");
mostCurrent._text_nachtschicht_neuer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpezielleSachen","TEXT_NACHTSCHICHT");
mostCurrent._text_nachtschicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpezielleSachen","TEXT_NACHTSCHICHT_DES");
mostCurrent._text_zeitumstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpezielleSachen","TEXT_ZEITUMSTELLUNG");
mostCurrent._text_zeitumstellung_des = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpezielleSachen","TEXT_ZEITUMSTELLUNG_DES");
return "";
}
/**
 * Rebuilds all rows from scratch: clears the panel, restarts the cursor at 0, stacks the sections
 * in order, then sets the panel height to the final cursor so scrolling covers everything.
 */
public static String  _paintnew() throws Exception{
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
_createarbeitraum();
_createnachtschicht();
_createforcepause();
_createzeitumstellung();
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Stores the night-shift and time-change boxes plus the cached app settings with the radio choice,
 * then finishes the screen.
 */
public static String  _save() throws Exception{
clssql._strucalcsettings _cal = null;
_cal = mostCurrent._global._mysql._getcalcsettings();
mostCurrent._appsetting.NachtschichtNeuerMonat = mostCurrent._chknachtschicht._getchecked();
_cal.Zeitumstellung = mostCurrent._chkzeitumstellung._getchecked();
mostCurrent._global._mysql._setcalcsettings(_cal);
mostCurrent._global._mysql._setappsettings(mostCurrent._appsetting);
mostCurrent._activity.Finish();
return "";
}
/**
 * Matches the dropdown text against _text_pause_ch2: that text stores false, any other text stores
 * true, and the result is saved at once.
 */
public static String  _spiforcepause_changed() throws Exception{
clssql._strucalcsettings _case = null;
_case = mostCurrent._global._mysql._getcalcsettings();
if ((mostCurrent._spiforcepause._gettext()).equals(mostCurrent._text_pause_ch2)) { 
_case.ForcePauseBeforeNewDay = anywheresoftware.b4a.keywords.Common.False;
 }else {
_case.ForcePauseBeforeNewDay = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._global._mysql._setcalcsettings(_case);
return "";
}
}
