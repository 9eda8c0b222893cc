/*
 * Shows a screen where the user picks one shift from a two-column list of checkboxes, then
 * switches per-shift options and a per-shift Stundenlohn value on or off; each change is saved at
 * once through the global _mysql object. The Activity part follows the B4A lifecycle: onCreate
 * builds the process-wide BA once and waits for the first layout. afterFirstLayout then raises
 * globals, activity_create and activity_resume in that order, and these reach the static
 * underscore methods below. _activity_create loads the shift names and texts, and _start calls
 * _paint to build the views and fill the shared lists before the option checkboxes are synced with
 * the stored settings. The selected shift is kept as the index string _actschicht, which the event
 * handlers share to address _mylist and the stored wage list, and _no_save stops saves while the
 * code itself sets checkboxes.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity shell that routes Android lifecycle, key and menu callbacks into the B4A event system
 * through processBA, while the static fields hold state shared by every instance of the screen.
 */
public class oxinfo extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen: set in onCreate and onResume, cleared in onPause,
	 * and checked by the delayed runnables so that late callbacks do not act on a paused instance.
	 */
	public static oxinfo mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width; each onCreate resets it so the
	 * new layout is measured again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run, so processBA is built only on
	 * the first onCreate and FirstTime is reported correctly.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built on the first onCreate; events for the static subs are raised through
	 * it, and it outlives individual instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to the layout; it stays null until afterFirstLayout, and onResume uses
	 * that to tell the first pass from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing; the next onCreate finishes it
     * so that only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * 1-based position of the shift checkbox that _createschicht checks first; _process_globals sets
 * it to 1, so the first shift is preselected.
 */
public static int _act_schicht = 0;
/**
 * Name of a shift to preselect when the screen opens. _start matches it against _mylist with
 * IndexOf and clears it after one use; an empty value means the first checkbox.
 */
public static String _start_schicht_name = "";
public static String _actname = "";
public static String _text_titel = "";
public static String _text_schichtauswahl = "";
public static String _text_schichtzuschläge = "";
public static String _text_zeitkonto = "";
public static String _text_überstunden = "";
public static String _text_spesen = "";
public static String _text_steuern = "";
public static String _text_stundenlohn = "";
public static String _text_optionen = "";
public static String _text_schichtregeln = "";
public static String _text_fehler_schichten = "";
public static int _abstand_schicht_left = 0;
/**
 * Set by _checkcheckbox while it loads stored values into the option checkboxes, so that
 * _chkoption_changed does not write those values straight back.
 */
public static boolean _no_save = false;
/**
 * Row height in pixels, computed in _initvar as 5 % of the screen height scaled by TabletRatio.
 */
public static int _buttonheight = 0;
/**
 * Index of the selected shift in _mylist, kept as a number string and parsed with
 * Double.parseDouble wherever it is used; it is empty until a shift is chosen.
 */
public static String _actschicht = "";
/**
 * Integer copy of _actschicht set by _chk_changed; both wage handlers use it as the slot in the
 * stored SchichtArray list.
 */
public static int _checkedid = 0;
/**
 * Running y position in the lower scroll panel. _create_auswahldialog and _createstundenlohn each
 * continue from where the previous one stopped, so their call order fixes the layout.
 */
public static int _mytop = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollbottom = null;
public velveto.shiftplanner.Trail.global._strucswipe _swipe = null;
public velveto.shiftplanner.Trail.clsinterface _panbgschichtauswahl = null;
public velveto.shiftplanner.Trail.clsinterface _panbgoptionen = null;
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
public velveto.shiftplanner.Trail.clsinterface _txtstundenlohn = null;
public velveto.shiftplanner.Trail.clsinterface _chkstundenlohn = null;
public velveto.shiftplanner.Trail.clsinterface _chksteuern = null;
public velveto.shiftplanner.Trail.clssql._struschichteinstellungen _schichtinfo = null;
/**
 * Shift names from _getschichtnames; its indexes are what _actschicht and the shift checkbox tags
 * refer to.
 */
public anywheresoftware.b4a.objects.collections.List _mylist = null;
/**
 * Option buttons in creation order. Index i belongs to index i of _chklstoptins and to checkbox
 * tag i, so the two lists must grow together.
 */
public anywheresoftware.b4a.objects.collections.List _lstoptions = null;
public anywheresoftware.b4a.objects.collections.List _chklstoptins = null;
/**
 * Shift checkboxes in _mylist order; _chk_changed walks this list to keep only one shift checked.
 */
public anywheresoftware.b4a.objects.collections.List _lstchkschichten = null;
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
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads the sub table; later
        // creations reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxinfo");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored once so that BALayout can scale dip values on every
	        // later screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A paused, unfinished older instance is finished here so that two copies of the
			// screen do not coexist.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oxinfo).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// The title bar is removed before setContentView further down, because Android rejects
        	// requestFeature once content has been set.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
        // The stale activity BA reference is cleared; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size before the first layout pass, so WaitForLayout polls every 5 ms
        // instead of building the screen here.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
    /**
     * Polls on the UI handler until the layout reports a width, pins that size into the layout
     * params and calls afterFirstLayout; the afterFirstLayout flag guards against a second call.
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
			// Pinning the measured size keeps later percentage-based placements tied to the first
			// layout's dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, then raises the B4A events in a fixed order:
	 * globals, which recreates this screen's view objects, then activity_create, then
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxinfo");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each new instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode only, SHELL is raised once per process and CREATE on each creation, then
        // the wrapper is bound again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.oxinfo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The process globals of the main class must exist before this screen's globals and
        // activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oxinfo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so later creations in the same process pass
		// FirstTime false.
		isFirst = false;
		// activity_create may leave another instance as mostCurrent; resume is then left to that
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on and is called by reflection so the menu is
        // rebuilt from menuItems; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
                
			}
        }
	}
	/**
	 * Collects menu items added at runtime; they appear the next time Android calls
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Returning false when there are no items tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item in
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click raises <eventname>_click, using the lowercased event name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is forwarded only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with its title as sender and always reports the click as
	 * consumed.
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
    public static Class<?> getObject() {
		return oxinfo.class;
	}
    /**
     * Cached results of subExists, looked up on the first key event of each kind.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    if (onKeySubExist == null)
	    	onKeySubExist = processBA.subExists("activity_keypress");
	    // On API 18 and later the back key is consumed at once and handled on the next handler
	    // turn, outside the key callback. Other keys are handled inline and reach Android only
	    // when not consumed.
	    if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false with the back key
		 * finishes the screen, and false for any other key leaves it to Android.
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
	    if (onKeyUpSubExist) {
			// For activity_keyup, a null or true result consumes the key; otherwise default
			// handling runs.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the first layout never completed, so there is nothing to pause.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oxinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true exactly when the activity is finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending runnables from acting on this paused instance.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip first time through
            // Resume is posted, not raised directly, so it runs after onResume returns; on the
            // first pass afterFirstLayout raises it instead.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }        
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs, so a pause in between drops the event.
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
            BA.LogInfo("** Activity (oxinfo) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results are handed to processBA without calling the superclass.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals sub, here _globals, which resets per-instance fields before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls initializeProcessGlobals of the package's main class by reflection; any failure,
     * including a missing class, is rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
       try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").
            getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Makes sure the shared layout data exists, reads the shift names and texts, then either builds
 * the screen through _start or shows an error and closes when there are no shifts. _initvar must
 * run first because it fills _mylist, which the size check reads.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
if (mostCurrent._mylist.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(_text_fehler_schichten,"",mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
_start();
 };
return "";
}
/**
 * Nothing is saved here; each handler below writes its change as it happens.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on return from an editor opened by _opti_click and on each later resume. It reloads the
 * option checkboxes from storage and puts the normal texture back on every option button, undoing
 * the pushed texture set on click.
 */
public static String _activity_resume() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybut = null;
// the screen closing for want of shifts has nothing to reload
if (mostCurrent._mylist.getSize()==0) { 
return "";};
_checkcheckbox();
final anywheresoftware.b4a.BA.IterableList _options = mostCurrent._lstoptions;
final int _optionscount = _options.getSize();
for (int _index = 0; _index < _optionscount; _index++){
_mybut = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybut.setObject((android.widget.Button)(_options.Get(_index)));
_mybut.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject());
 }
;
return "";
}
/**
 * Tracks a swipe in the shared _swipe structure: down records the start point, move finishes the
 * screen once the finger has travelled left by more than _outax pixels, and up clears the record.
 */
public static String _activity_touch(int _action,float _x,float _y) throws Exception{
boolean _dostuff = false;
int _outax = 0;
_dostuff = anywheresoftware.b4a.keywords.Common.False;
// _outax is 50 % of the screen width. On a 1080 px wide screen it is 540, so a move from x=900 to
// x=300 (600 > 540) finishes the activity, while a move to x=400 (500) does not.
_outax = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
// 0 = down, 1 = up, 2 = move; swiping left by more than half the width closes the activity
switch (BA.switchObjectToInt(_action,0,1,2)) {
case 0: {
mostCurrent._swipe.Touch /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX /*int*/  = (int) (_x);
mostCurrent._swipe.StartY /*int*/  = (int) (_y);
 break; }
case 1: {
_dostuff = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 2: {
// Move events without a recorded down are ignored.
if (mostCurrent._swipe.Touch /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._swipe.StartX /*int*/ -_x>_outax) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
 break; }
default: {
 break; }
}
;
// Only an up event resets the start point, so each swipe is measured from its own down event.
if (_dostuff==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swipe.Touch /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX /*int*/  = (int) (0);
mostCurrent._swipe.StartY /*int*/  = (int) (0);
 };
return "";
}
/**
 * The three add helpers differ only in the parent view: the activity itself here, the lower option
 * panel in _addb, and the upper shift panel in _adds.
 */
public static String _add(Object _mycomp,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._activity.AddView((android.view.View)(_mycomp),_left,_top,_width,_height);
return "";
}
public static String _addb(Object _mycomp,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scrollbottom.getPanel().AddView((android.view.View)(_mycomp),_left,_top,_width,_height);
return "";
}
public static String _adds(Object _mycomp,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_mycomp),_left,_top,_width,_height);
return "";
}
/**
 * Cancel and OK both just finish, because every change has already been stored by its own handler.
 */
public static String _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String _buthelp_click() throws Exception{
// Starts help through a delayed call of startHelp in xhelp, passing this screen's key oXInfo.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oXInfo"));
return "";
}
public static String _butok_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the stored settings of the selected shift and applies them to option rows 0 to 4, in the
 * order _create_auswahldialog created them. _no_save is raised around the calls so the change
 * events that follow do not write back. _actschicht must already hold a valid index; _paint sets
 * it before _start calls this, since parsing an empty string throws NumberFormatException.
 */
public static String _checkcheckbox() throws Exception{
mostCurrent._schichtinfo = mostCurrent._global._mysql._fillschichteinstellungen(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))));
_no_save = anywheresoftware.b4a.keywords.Common.True;
_setcheckbox((int) (0),mostCurrent._schichtinfo.Schichtzuschläge /*boolean*/ );
_setcheckbox((int) (1),mostCurrent._schichtinfo.Überstunden /*boolean*/ );
_setcheckbox((int) (2),mostCurrent._schichtinfo.Zeitkonto /*boolean*/ );
_setcheckbox((int) (3),mostCurrent._schichtinfo.Spesen /*boolean*/ );
// Row 4 reflects whether the shift has any extra items, not a stored flag.
_setcheckbox((int) (4),mostCurrent._global._mysql._xtraisitems(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))))));
_no_save = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Makes the shift checkboxes behave as one choice: every other box is unchecked, and the box that
 * fired is checked again if the tap unchecked it. That shift then becomes current through its tag,
 * and the options, the Stundenlohn row and, when it exists, the Steuern checkbox are refreshed.
 */
public static String _chk_changed(velveto.shiftplanner.Trail.clsinterface _mychk) throws Exception{
velveto.shiftplanner.Trail.clsinterface _mychk2 = null;
boolean _ischecked = false;
_ischecked = anywheresoftware.b4a.keywords.Common.False;
{
final int _limit = (int) (mostCurrent._lstchkschichten.getSize()-1);
for (int _i = 0; _i <= _limit; _i++) {
_mychk2 = (velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstchkschichten.Get(_i));
if (_mychk2.equals((Object)(_mychk))==anywheresoftware.b4a.keywords.Common.False) { 
if (_mychk2._getchecked()) { 
_mychk2._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if (_mychk._getchecked()) { 
_ischecked = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
// Example: tapping the shift that is already checked unchecks it, so no box is found checked and
// it is set checked again, and exactly one shift stays selected.
if (_ischecked==anywheresoftware.b4a.keywords.Common.False) { 
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.True);};
_actschicht = BA.ObjectToString(_mychk._tag);
_checkcheckbox();
_showlohn(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))));
_checkedid = (int)(Double.parseDouble(_actschicht));
// _chksteuern is only initialized for the German language, so it is skipped otherwise.
if (mostCurrent._chksteuern.IsInitialized()) { 
mostCurrent._chksteuern._setchecked(mostCurrent._global._mysql._getissozialabgaben(_mychk._gettext()));
 };
return "";
}
/**
 * Saves one option of the selected shift when the user toggles it. Tag 0 to 4 picks the matching
 * button, whose enabled state follows the box, and the matching setter receives the boolean as a
 * string.
 */
public static String _chkoption_changed(velveto.shiftplanner.Trail.clsinterface _mychk) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mybut = null;
String _value = "";
anywheresoftware.b4a.objects.collections.List _listxtrasetting = null;
// Ignored while _checkcheckbox is loading stored values.
if (_no_save) { 
if (true) return "";};
_mybut = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybut.setObject((android.widget.Button)(mostCurrent._lstoptions.Get((int)(Double.parseDouble(_mychk._tag)))));
_mybut.setEnabled(_mychk._getchecked());
_value = BA.ObjectToString(_mychk._getchecked());
switch (BA.switchObjectToInt(_mychk._tag,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
case 0: {
mostCurrent._global._mysql._setisschichtzuschlaege(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))),_value);
 break; }
case 1: {
mostCurrent._global._mysql._setisuberstunden(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))),_value);
 break; }
case 2: {
mostCurrent._global._mysql._setiszeitkonto(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))),_value);
 break; }
case 3: {
mostCurrent._global._mysql._setisspesen(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))),_value);
 break; }
case 4: {
// Row 4 stores a one-element list, "-2" when checked and "-1" when not, through
// _xtrasetitemsinschicht; checking the row also opens oxubersicht for this shift with _showmonth
// false.
_listxtrasetting = new anywheresoftware.b4a.objects.collections.List();
_listxtrasetting.Initialize();
if (_mychk._getchecked()) { 
_listxtrasetting.Add((Object)("-2"));
 }else {
_listxtrasetting.Add((Object)("-1"));
 };
mostCurrent._global._mysql._xtrasetitemsinschicht(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))),_listxtrasetting);
if (_mychk._getchecked()) { 
mostCurrent._oxubersicht._showmonth /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._oxubersicht._strschichtname /*String*/  = BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxubersicht.getObject()));
 };
 break; }
}
;
return "";
}
/**
 * Couples the Stundenlohn checkbox to Steuern. Unchecking Steuern while Stundenlohn is off turns
 * Stundenlohn on and enables the value field; any other change turns Stundenlohn off and disables
 * the field. The new Steuern state is then stored for the selected shift as a string.
 */
public static String _chksteuern_changed(velveto.shiftplanner.Trail.clsinterface _mychk) throws Exception{
// Example: with both boxes off, unchecking Steuern checks Stundenlohn; checking Steuern always
// clears Stundenlohn, whatever its state was.
if (_mychk._getchecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.True);
_endisablelohn(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
_endisablelohn(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._global._mysql._setissozialabgaben(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))),BA.ObjectToString(_mychk._getchecked()));
return "";
}
/**
 * Normalises the value field and saves it into slot _checkedid of the stored SchichtArray, then
 * enables the field only while the box is checked.
 */
public static String _chkstundenlohn_changed(velveto.shiftplanner.Trail.clsinterface _chkstundenlohn) throws Exception{
velveto.shiftplanner.Trail.clssql._strulohn _thislohn = null;
anywheresoftware.b4a.objects.collections.List _lohnlist = null;
// When _getislohn is true and the box is off, the field falls back to _getlohngehaltwert;
// otherwise an empty field or an unchecked box becomes "0". Example: box off and _getislohn false
// stores "0"; box on with "15" in the field stores "15".
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstundenlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
 }else if(mostCurrent._txtstundenlohn._gettext().equals("") || mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstundenlohn._settext("0");
 };
_lohnlist = new anywheresoftware.b4a.objects.collections.List();
_thislohn = mostCurrent._global._mysql._getlohn();
_lohnlist = _thislohn.SchichtArray;
// The whole lohn structure is read, one slot is replaced and the structure is written back, so
// slot _checkedid must exist in SchichtArray.
_lohnlist.Set(_checkedid,(Object)(mostCurrent._txtstundenlohn._gettext()));
_thislohn.SchichtArray = _lohnlist;
mostCurrent._global._mysql._setlohn(_thislohn);
_endisablelohn(_chkstundenlohn._getchecked());
return "";
}
/**
 * Builds five option rows below _mytop in the fixed order Schichtzuschläge, Überstunden,
 * Zeitkonto, Spesen, Schichtregeln, so row i gets tag i; _checkcheckbox, _setcheckbox and
 * _chkoption_changed rely on this. In German only, a Steuern row is added, then the lower panel is
 * sized to the final _mytop.
 */
public static String _create_auswahldialog() throws Exception{
anywheresoftware.b4a.objects.collections.List _myoptions = null;
velveto.shiftplanner.Trail.clsinterface _mylabel = null;
String _currentoption = "";
_myoptions = new anywheresoftware.b4a.objects.collections.List();
_mylabel = new velveto.shiftplanner.Trail.clsinterface();
_mylabel._initialize(mostCurrent.activityBA,"","");
_myoptions.Initialize();
_myoptions.Add((Object)(_text_schichtzuschläge));
_myoptions.Add((Object)(_text_überstunden));
_myoptions.Add((Object)(_text_zeitkonto));
_myoptions.Add((Object)(_text_spesen));
_myoptions.Add((Object)(_text_schichtregeln));
{
final int _limit = (int) (_myoptions.getSize()-1);
for (int _i = 0; _i <= _limit; _i++) {
_currentoption = BA.ObjectToString(_myoptions.Get(_i));
_mytop = _create_option(_i,_currentoption,_mytop);
 }
};
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
mostCurrent._chksteuern._initialize(mostCurrent.activityBA,_actname,"chkSteuern");
_addb(mostCurrent._chksteuern._createcheckbox().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._chksteuern._setchecked(mostCurrent._global._mysql._getissozialabgaben(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))))));
// The checkbox moves to the right edge: 98 % of the width minus its own width.
mostCurrent._chksteuern._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)-mostCurrent._chksteuern._getwidth()));
_addb(_mylabel._createlabelline().getObject(),(int) (mostCurrent._chksteuern._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_mylabel._setlabelobject((Object)(mostCurrent._chksteuern));
_mylabel._settext(_text_steuern);
// _mytop advances below the Steuern row, so _createstundenlohn starts under it.
_mytop = (int) (_mylabel._gettop()+_mylabel._getheight());
 };
mostCurrent._scrollbottom.getPanel().setHeight(_mytop);
return "";
}
/**
 * Adds one option row at y=_bottomemenu: a checkbox at the right edge, a button at the left sized
 * like the checkbox, and a label line next to the button. Returns the y at which the next row
 * starts.
 */
public static int _create_option(int _idposition,String _optiontext,int _bottomemenu) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _newbut = null;
velveto.shiftplanner.Trail.clsinterface _mychk = null;
velveto.shiftplanner.Trail.clsinterface _mylbl = null;
int _height = 0;
int _width = 0;
int _mytop = 0;
_newbut = new anywheresoftware.b4a.objects.ButtonWrapper();
// The buttons raise opti_click, and _opti_click matches the option text stored as the tag.
_newbut.Initialize(mostCurrent.activityBA,"opti");
_newbut.setTag((Object)(_optiontext));
_mychk = new velveto.shiftplanner.Trail.clsinterface();
_mychk._initialize(mostCurrent.activityBA,_actname,"chkOption");
// The tag carries the row index, which _chkoption_changed uses to find the row's button and
// setter.
_mychk._tag = BA.NumberToString(_idposition);
_mylbl = new velveto.shiftplanner.Trail.clsinterface();
_mylbl._initialize(mostCurrent.activityBA,"","");
_addb(_mychk._createcheckbox().getObject(),(int) (0),_bottomemenu,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
_mychk._setleft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)-_mychk._getwidth()));
_height = _mychk._getheight();
_width = _mychk._getwidth();
_addb((Object)(_newbut.getObject()),(int) (0),_bottomemenu,_width,_height);
_newbut.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject());
_addb(_mylbl._createlabelline().getObject(),(int) (_newbut.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_bottomemenu,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_mylbl._setlabelobject((Object)(_mychk));
_mylbl._settext(_optiontext);
// center the button vertically on the label line
_newbut.setTop((int) (_bottomemenu+(_mylbl._getheight()/(double)2)-(_newbut.getHeight()/(double)2)));
// The next row starts 2 % of the screen height below the checkbox. On a 2000 px tall screen, a
// checkbox at y=100 with height 100 gives 100+100+40 = 240.
_mytop = (int) (_mychk._gettop()+_mychk._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// Both lists grow together, so one index addresses a row's button and its checkbox.
mostCurrent._lstoptions.Add((Object)(_newbut.getObject()));
mostCurrent._chklstoptins.Add((Object)(_mychk));
return _mytop;
}
/**
 * Adds one radio-style checkbox per shift name to the upper scroll panel, alternating between two
 * columns, and tags each with its 0-based index. It preselects position _act_schicht and then
 * sizes the panel and the scroll view to the list.
 */
public static String _createschicht() throws Exception{
int _pixelbuffer = 0;
int _left1 = 0;
int _left2 = 0;
velveto.shiftplanner.Trail.clsinterface _mychk = null;
int _counter = 0;
int _top = 0;
String _mystring = "";
int _height = 0;
_pixelbuffer = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_left1 = _abstand_schicht_left;
// Column x positions: left1 is the current _abstand_schicht_left (2 % of the width, from _globals)
// and left2 is 50 % of the width further; on a 1000 px wide screen these are 20 and 520.
_left2 = (int) (_abstand_schicht_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
_mychk = new velveto.shiftplanner.Trail.clsinterface();
_counter = (int) (0);
_top = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_mystring = "";
final anywheresoftware.b4a.BA.IterableList _shiftnames = mostCurrent._mylist;
final int _shiftcount = _shiftnames.getSize()
;int _index = 0;
;
// shifts are laid out in two columns
for (; _index < _shiftcount;_index++){
_mystring = BA.ObjectToString(_shiftnames.Get(_index));
_counter = (int) (_counter+1);
_mychk = new velveto.shiftplanner.Trail.clsinterface();
_mychk._initialize(mostCurrent.activityBA,"oXInfo","chk");
_mychk._tag = BA.NumberToString(_counter-1);
_adds(_mychk._createcheckbox().getObject(),_abstand_schicht_left,_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_mychk._settext(mostCurrent._global._convertshiftname(mostCurrent.activityBA,_mystring));
_mychk._setsetcheckboxradio(anywheresoftware.b4a.keywords.Common.True);
// After a left-column box the next box goes right on the same row; after a right-column box it
// returns left and top moves below it plus 2 % of the height. For example, shifts 0 and 1 share
// the first row and shift 2 starts the second.
if (_abstand_schicht_left==_left1) { 
_abstand_schicht_left = _left2;
 }else {
_abstand_schicht_left = _left1;
_top = (int) (_mychk._gettop()+_mychk._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
// With _act_schicht at its process default of 1, the first checkbox is checked and _actschicht
// becomes "0".
if (_counter==_act_schicht) { 
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.True);
_actschicht = BA.NumberToString(0);
 };
mostCurrent._lstchkschichten.Add((Object)(_mychk));
 }
;
// The panel height comes from the last box created, which sits in the bottom row.
_height = (int) (_mychk._gettop()+_mychk._getheight());
mostCurrent._scroll.getPanel().setHeight((int) (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._scroll.setHeight((int) (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
// The scroll view is capped at 25 % of the screen height times TabletRatio; 2000 px with ratio 1
// caps it at 500 px, and longer lists scroll.
if (mostCurrent._scroll.getHeight()>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio /*String*/ )) { 
mostCurrent._scroll.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio /*String*/ )));
 };
return "";
}
/**
 * Appends below _mytop a header and then one row: the Stundenlohn checkbox at the left, a label
 * line, and a value field in euro mode at the right, from 78 % to 98 % of the width. The field
 * starts disabled and the box unchecked until _showlohn applies the stored value, and the lower
 * panel is resized to the new _mytop.
 */
public static String _createstundenlohn() throws Exception{
velveto.shiftplanner.Trail.clsinterface _mylabel = null;
velveto.shiftplanner.Trail.clsinterface _mylbl = null;
int _top = 0;
_mylabel = new velveto.shiftplanner.Trail.clsinterface();
_mylabel._initialize(mostCurrent.activityBA,"","");
_mylbl = new velveto.shiftplanner.Trail.clsinterface();
_mylbl._initialize(mostCurrent.activityBA,"","");
_addb(_mylabel._createheaderline().getObject(),(int) (0),(int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_buttonheight);
_mylabel._settext(_text_stundenlohn);
_top = _mylabel._gettop();
_mytop = (int) (_top+_mylabel._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._txtstundenlohn._initialize(mostCurrent.activityBA,_actname,"txtStundenlohn");
_addb(mostCurrent._txtstundenlohn._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_buttonheight);
mostCurrent._txtstundenlohn._setmode(mostCurrent._txtstundenlohn._mode_euro);
mostCurrent._txtstundenlohn._setenabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkstundenlohn._initialize(mostCurrent.activityBA,_actname,"chkStundenlohn");
_addb(mostCurrent._chkstundenlohn._createcheckbox().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
// Centres the checkbox vertically on the value field.
mostCurrent._chkstundenlohn._settop((int) (_mytop+(mostCurrent._txtstundenlohn._getheight()/(double)2)-(mostCurrent._chkstundenlohn._getheight()/(double)2)));
_addb(_mylbl._createlabelline().getObject(),(int) (mostCurrent._chkstundenlohn._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_mylbl._setlabelobject((Object)(mostCurrent._txtstundenlohn));
_mylbl._settext(_text_stundenlohn);
_mytop = (int) (_mylbl._gettop()+_mylbl._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._scrollbottom.getPanel().setHeight(_mytop);
return "";
}
/**
 * Only the field's enabled state changes; callers set the checkbox themselves.
 */
public static String _endisablelohn(boolean _enable) throws Exception{
mostCurrent._txtstundenlohn._setenabled(_enable);
return "";
}
/**
 * Runs on every activity creation through initializeGlobals and resets per-instance views, lists
 * and texts. The static fields set here, such as _actschicht, _no_save and _mytop, also start over
 * with each new instance.
 */
public static String _globals() throws Exception{
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollbottom = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._swipe.Initialize();
_actname = "oXInfo";
mostCurrent._panbgschichtauswahl = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._panbgschichtauswahl._initialize(mostCurrent.activityBA,"","");
mostCurrent._panbgoptionen = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._panbgoptionen._initialize(mostCurrent.activityBA,"","");
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
// The wage and Steuern wrappers are only created here; they are initialized while the screen is
// built.
mostCurrent._txtstundenlohn = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkstundenlohn = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chksteuern = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._schichtinfo = new velveto.shiftplanner.Trail.clssql._struschichteinstellungen();
_text_titel = "";
_text_schichtauswahl = "";
_text_schichtzuschläge = "";
_text_zeitkonto = "";
_text_überstunden = "";
_text_spesen = "";
_text_steuern = "";
_text_stundenlohn = "";
_text_optionen = "";
_text_schichtregeln = "";
_text_fehler_schichten = "";
// The first shift column starts 2 % of the width from the left; _createschicht switches this field
// between the two columns.
_abstand_schicht_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._mylist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstoptions = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._chklstoptins = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstchkschichten = new anywheresoftware.b4a.objects.collections.List();
_no_save = anywheresoftware.b4a.keywords.Common.False;
_buttonheight = (int) (0);
_actschicht = "";
_checkedid = (int) (0);
// The lower panel's first row starts 1 % of the screen height from its top.
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
return "";
}
/**
 * Computes _buttonheight, loads the shift names into _mylist, and initializes the shift scroll
 * view and the three row lists. Example: 5 % of a 2000 px screen is 100, and TabletRatio "1.5"
 * makes the row height 150.
 */
public static String _initvar() throws Exception{
double _buttonheightpercent = 0;
_buttonheightpercent = (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio /*String*/ ));
_buttonheight = (int) (_buttonheightpercent);
mostCurrent._mylist = mostCurrent._global._mysql._getschichtnames();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._scroll.getPanel().Initialize(mostCurrent.activityBA,"");
mostCurrent._lstoptions.Initialize();
mostCurrent._chklstoptins.Initialize();
mostCurrent._lstchkschichten.Initialize();
return "";
}
/**
 * Fetches every display text of section oXInfo from the translation table. The option texts also
 * serve as match keys in _opti_click and _setcheckbox, so each must differ from the others.
 */
public static String _loadstrings() throws Exception{
_text_schichtauswahl = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_SCHICHTAUSWAHL");
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_TITEL");
_text_schichtzuschläge = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_SCHICHTZUSCHLÄGE");
_text_zeitkonto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_ZEITKONTO");
_text_überstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_ÜBERSTUNDEN");
_text_spesen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_SPESEN");
_text_steuern = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_STEUERN");
_text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_EIGENER_STUNDENLOHN");
_text_optionen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_OPTIONEN");
// _text_schichtregeln is read from key TEXT_ZULAGEN.
_text_schichtregeln = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_ZULAGEN");
_text_fehler_schichten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXInfo","TEXT_FEHLER_SCHICHTEN");
return "";
}
/**
 * Shows the pushed texture on the tapped button and lets it draw with DoEvents, then opens the
 * screen that matches the button's tag text; _activity_resume restores the texture on return.
 */
public static String _opti_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.ButtonWrapper();
_sender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sender.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block_pushed).getObject());
anywheresoftware.b4a.keywords.Common.DoEvents();
// Matching is by text, so the case order here differs from the row order: Spesen is case 0 but row
// 3.
switch (BA.switchObjectToInt(_sender.getTag(),(Object)(_text_spesen),(Object)(_text_schichtzuschläge),(Object)(_text_überstunden),(Object)(_text_zeitkonto),(Object)(_text_schichtregeln))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ospesen.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ozeitkonto.getObject()));
 break; }
case 4: {
// The rules case opens oxubersicht for the selected shift, with month view off.
mostCurrent._oxubersicht._showmonth /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._oxubersicht._strschichtname /*String*/  = BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht))));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxubersicht.getObject()));
 break; }
}
;
return "";
}
/**
 * Builds the whole view tree top to bottom, each part placed below the one before: top panel,
 * shift header, shift scroll list, options header, lower scroll view with the option rows and the
 * Stundenlohn row, then the backgrounds. If no shift is selected yet, the first one is selected
 * and checked.
 */
public static String _paint() throws Exception{
int _bottomtop = 0;
int _bottomheight = 0;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panbgschichtauswahl._createheaderline().getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panbgschichtauswahl._settext(_text_schichtauswahl);
// The shift scroll view gets 25 % of the screen height minus the header height; _createschicht may
// resize it afterwards.
_add((Object)(mostCurrent._scroll.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._panbgschichtauswahl._gettop()+mostCurrent._panbgschichtauswahl._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)-mostCurrent._panbgschichtauswahl._getheight()));
mostCurrent._scroll.getPanel().setBackground((android.graphics.drawable.Drawable)(mostCurrent._panbgschichtauswahl._gdsub.getObject()));
_createschicht();
// The options header is placed after _createschicht because its position depends on the scroll
// view's final height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panbgoptionen._createheaderline().getObject()),(int) (0),(int) (mostCurrent._scroll.getTop()+mostCurrent._scroll.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._panbgoptionen._settext(_text_optionen);
_bottomtop = (int) (mostCurrent._panbgoptionen._gettop()+mostCurrent._panbgoptionen._getheight());
// The lower area runs from below the options header to the bottom of the screen.
_bottomheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._panbgoptionen._gettop()-mostCurrent._panbgoptionen._getheight());
mostCurrent._scrollbottom.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_add((Object)(mostCurrent._scrollbottom.getObject()),(int) (0),_bottomtop,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)),_bottomheight);
_create_auswahldialog();
_createstundenlohn();
// Index 0 is the fallback when _createschicht checked no box; this needs at least one shift
// checkbox, which _activity_create ensures.
if ((_actschicht).equals("")) { 
_actschicht = BA.NumberToString(0);
((velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstchkschichten.Get((int)(0))))._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._scroll.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner).getObject());
mostCurrent._activity.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject());
return "";
}
/**
 * Runs once per process: the first shift is preselected and no start name is pending.
 */
public static String _process_globals() throws Exception{
_act_schicht = (int) (1);
_start_schicht_name = "";
return "";
}
/**
 * Applies one stored value to option row _checkboxtag: the checkbox is enabled and set, and the
 * row's button is enabled only when the value is active. Then, by the checkbox text, an option
 * whose feature is off is overridden: its checkbox is disabled and unchecked, but its button is
 * enabled. A text that matches none of the four cases keeps the values set above.
 */
public static String _setcheckbox(int _checkboxtag,boolean _isactive) throws Exception{
velveto.shiftplanner.Trail.clsinterface _mychk = null;
anywheresoftware.b4a.objects.ButtonWrapper _mybut = null;
String _mytag = "";
_mychk = (velveto.shiftplanner.Trail.clsinterface)(mostCurrent._chklstoptins.Get(_checkboxtag));
_mybut = new anywheresoftware.b4a.objects.ButtonWrapper();
_mybut.setObject((android.widget.Button)(mostCurrent._lstoptions.Get(_checkboxtag)));
_mychk._setenabled(anywheresoftware.b4a.keywords.Common.True);
_mychk._setchecked(_isactive);
_mybut.setEnabled(_isactive);
_mytag = _mychk._gettext();
switch (BA.switchObjectToInt(_mytag,_text_schichtzuschläge,_text_zeitkonto,_text_spesen,_text_schichtregeln)) {
case 0: {
// Schichtzuschläge needs both _getislohn and _getisschichtzuschlage; if either is false, the row
// is locked off.
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.False || mostCurrent._global._mysql._getisschichtzuschlage()==anywheresoftware.b4a.keywords.Common.False) { 
_mychk._setenabled(anywheresoftware.b4a.keywords.Common.False);
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
_mybut.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 1: {
// Zeitkonto follows the Enabled flag of _getzeitkonto.
if (mostCurrent._global._mysql._getzeitkonto().Enabled==anywheresoftware.b4a.keywords.Common.False) { 
_mychk._setenabled(anywheresoftware.b4a.keywords.Common.False);
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
_mybut.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 2: {
// Spesen needs an existing Spesen setting.
if (mostCurrent._global._mysql._getspesensetting().Exists==anywheresoftware.b4a.keywords.Common.False) { 
_mychk._setenabled(anywheresoftware.b4a.keywords.Common.False);
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
_mybut.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 3: {
// The rules row is checked exactly when the selected shift has extra items, whatever _isactive
// said.
if (mostCurrent._global._mysql._xtraisitems(BA.ObjectToString(mostCurrent._mylist.Get((int)(Double.parseDouble(_actschicht)))))) { 
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
}
;
return "";
}
/**
 * Shows the stored Stundenlohn of a shift. The displayed name is mapped back to its original name,
 * its position is looked up, and the SchichtArray entry at that position is shown. With _getislohn
 * true, an entry equal to _getlohngehaltwert means no own value: the box is off and the field is
 * disabled but shows that value. Any other entry turns the box on.
 */
public static String _showlohn(String _shiftname) throws Exception{
velveto.shiftplanner.Trail.clssql._strulohn _lohn = null;
anywheresoftware.b4a.objects.collections.List _mylohnlist = null;
String _german = "";
int _pos = 0;
int _position = 0;
String _stundenlohn = "";
_mylohnlist = new anywheresoftware.b4a.objects.collections.List();
_german = mostCurrent._global._getoriginalshiftname(mostCurrent.activityBA,_shiftname);
_pos = (int) (mostCurrent._global._mysql._getschichtennamesname(_german)-1);
_position = mostCurrent._global._mysql._getschichtnamesname(_german);
_lohn = mostCurrent._global._mysql._getlohn();
_mylohnlist = _lohn.SchichtArray;
if (mostCurrent._global._mysql._getislohn()) { 
if ((_mylohnlist.Get(_position)).equals((Object)(mostCurrent._global._mysql._getlohngehaltwert()))) { 
mostCurrent._txtstundenlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
_endisablelohn(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._txtstundenlohn._settext(BA.ObjectToString(_mylohnlist.Get(_position)));
_endisablelohn(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// With _getislohn false, an entry equal to _getlohngehaltwert, "0" or empty clears the field and
// the box. For example, "0" gives an empty disabled field, while "15" gives a checked box and an
// enabled field showing 15.
_stundenlohn = BA.ObjectToString(_mylohnlist.Get(_position));
if ((_stundenlohn).equals(mostCurrent._global._mysql._getlohngehaltwert())) { 
_stundenlohn = "";};
if ((_stundenlohn).equals("0") || (_stundenlohn).equals("")) { 
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtstundenlohn._settext("");
_endisablelohn(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._chkstundenlohn._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtstundenlohn._settext(_stundenlohn);
_endisablelohn(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Builds the screen and syncs the options with the stored settings, then picks the checkbox whose
 * Stundenlohn row is shown. That is the first checkbox, or the one that matches
 * _start_schicht_name, which is used up so that later openings start at the first shift.
 */
public static String _start() throws Exception{
velveto.shiftplanner.Trail.clsinterface _mychk = null;
_paint();
_checkcheckbox();
if (mostCurrent._lstchkschichten.getSize()==0) { 
if (true) return "";};
if ((_start_schicht_name).equals("")) { 
_mychk = (velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstchkschichten.Get((int)(0)));
 }else {
// IndexOf gives the position in _mylist, which matches the checkbox list because _createschicht
// fills the list in _mylist order; the name must be present in _mylist.
_mychk = (velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstchkschichten.Get(mostCurrent._mylist.IndexOf((Object)(_start_schicht_name))));
_start_schicht_name = "";
_mychk._setchecked(anywheresoftware.b4a.keywords.Common.True);
// FullScroll(true) scrolls the shift list to its end.
mostCurrent._scroll.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 };
// _showlohn receives the displayed text and maps it back to the stored name itself.
_showlohn(_mychk._gettext());
return "";
}
/**
 * Applies the same normalisation as _chkstundenlohn_changed and stores the field into slot
 * _checkedid on every change, leaving the field's enabled state alone.
 */
public static String _txtstundenlohn_changed() throws Exception{
velveto.shiftplanner.Trail.clssql._strulohn _thisloh = null;
anywheresoftware.b4a.objects.collections.List _lohn = null;
if (mostCurrent._global._mysql._getislohn()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstundenlohn._settext(mostCurrent._global._mysql._getlohngehaltwert());
 }else if(mostCurrent._txtstundenlohn._gettext().equals("") || mostCurrent._chkstundenlohn._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtstundenlohn._settext("0");
 };
_lohn = new anywheresoftware.b4a.objects.collections.List();
_thisloh = mostCurrent._global._mysql._getlohn();
_lohn = _thisloh.SchichtArray;
_lohn.Set(_checkedid,(Object)(mostCurrent._txtstundenlohn._gettext()));
_thisloh.SchichtArray = _lohn;
mostCurrent._global._mysql._setlohn(_thisloh);
return "";
}
}
