/*
 * Android activity that lists Feiertage entries in a scrolling panel and lets the user add, edit
 * and delete the stored ones, running on the B4A runtime. Lifecycle callbacks raise named events
 * such as activity_create, activity_resume and globals, which the runtime dispatches to the
 * matching underscore methods further down. onCreate waits for the first layout pass, then
 * afterFirstLayout builds the per-instance BA, runs _globals, raises activity_create (which calls
 * _initializeme and _paint) and then activity_resume. A mode drop-down makes _refresh choose
 * between the stored list drawn by _showfeiertageeigeneex and a year-based list drawn by
 * _showfeiertagefeste. All view state is reached through the static mostCurrent, so the handlers
 * only work while an instance is current. Tapping a row stores its index in _actid, and
 * _buildoptionpanel lays edit and delete buttons over that row.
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
 * Activity implementing the B4AActivity contract; the Java lifecycle methods at the top forward
 * into the static event methods that follow.
 */
public class ofeiertage extends Activity implements B4AActivity{
	/**
	 * Instance that is between onCreate or onResume and onPause; onPause sets it to null, and
	 * every static handler reads its views and lists through it.
	 */
	public static ofeiertage mostCurrent;
	/**
	 * Set to true by WaitForLayout once the layout has a real width, and reset to false on every
	 * onCreate, so afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides whether
	 * onCreate builds processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first onCreate and kept across instances; every event in this
	 * activity is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA created in afterFirstLayout; it stays null until then, which onResume uses
	 * to tell the first resume (raised by afterFirstLayout) from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected through addMenuItem; the list is created on the first add and read by
     * onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, activity_resume rebuilds the list; _refresh sets it back to false after each
     * rebuild and _process_globals sets it to false.
     */
    public static boolean _do_refresh = false;
    public static String _actname = "";
    public static String _text_titel = "";
    public static String _text_feste_aus = "";
    /**
     * Font colours and sizes below start at zero in _globals and are copied from the global module
     * in _initvar before any row is drawn.
     */
    public static int _color_font = 0;
    public static int[] _colsbuttonbig = null;
    public static int _schriftgröße_item = 0;
    public static int _schriftgröße_path = 0;
    public static int _schriftgröße_time = 0;
    public static int _color_font_big = 0;
    public static String _text_eigene = "";
    public static String _text_feste = "";
    public static int _schriftgröße = 0;
    public static int _schriftfarbe = 0;
    /**
     * Running y position for the next row inside the scroll panel; _showfeiertageeigeneex resets
     * it and _paintpaneledit advances it after each row.
     */
    public static int _mytop = 0;
    /**
     * Index of the selected row in _lstpanels and _lstnames; -1 means no row is selected and makes
     * _buildoptionpanel only remove the overlay.
     */
    public static int _actid = 0;
    /**
     * Current Land and Bundesland values, read from storage in _initvar, updated by the drop-down
     * handlers and used to preselect those drop-downs.
     */
    public static String _aktland = "";
    public static String _aktbl = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buthinzu = null;
/**
 * Mode drop-down whose value _refresh and _modus_changed compare with _text_eigene and
 * _text_titel; the next field is the year drop-down.
 */
public velveto.shiftplanner.Trail.clsinterface _spichooseex = null;
public velveto.shiftplanner.Trail.clsinterface _spiyearex = null;
/**
 * Scroll view holding all rows; its inner panel is cleared and refilled by both list builders,
 * which then set its height to the content height.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _bg = null;
/**
 * Touch state for the swipe gesture: Touch flags a started press and StartX and StartY hold where
 * it began.
 */
public velveto.shiftplanner.Trail.global._strucswipe _swipe = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
public velveto.shiftplanner.Trail.clsinterface _radfeiertage = null;
/**
 * Canvas only used to measure text widths; it is created and dropped inside
 * _showfeiertageeigeneex, so _getmeasurewidth works only during that call.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
/**
 * Overlay laid over the selected row; _buildoptionpanel removes it and builds a new one on every
 * selection change.
 */
public anywheresoftware.b4a.objects.PanelWrapper _optpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butdelete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butedit = null;
public velveto.shiftplanner.Trail.clsinterface _radland = null;
public velveto.shiftplanner.Trail.clsinterface _radbundesland = null;
/**
 * Entries currently shown, either the stored records or the list from dateutils; _butdelete_click
 * reloads it from storage before changing it.
 */
public anywheresoftware.b4a.objects.collections.List _lstfeiertage = null;
/**
 * Row panels in the order they were added; each row's tag holds its index here, and _lstnames
 * holds the entry name at the same index.
 */
public anywheresoftware.b4a.objects.collections.List _lstpanels = null;
public anywheresoftware.b4a.objects.collections.List _lstnames = null;
/**
 * References to the app's other modules; this activity reads and writes fields through _main,
 * _global, _dateutils and _ofeiertageedit, and starts _ofeiertageedit and _xhelp.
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
public velveto.shiftplanner.Trail.ofeiertageedit _ofeiertageedit = null;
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
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ofeiertage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ofeiertage).");
				p.finish();
			}
		}
		// requestFeature is only accepted before setContentView, which is why the title is
		// switched off here and not later.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
		// Clears the shared activity BA so nothing targets a previous instance's BA until
		// afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// Views cannot be placed by size until the layout has been measured, so the rest of
		// creation is handed to WaitForLayout after 5 ms.
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the current instance's layout has a non-zero width, then pins its
	 * layout parameters to the measured size and continues creation exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// A repeated post after creation has continued, or one whose instance was paused
			// meanwhile, does nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured size keeps the layout at that size while views are
			// added with absolute positions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation in a fixed order: per-instance BA, activity wrapper, process globals,
	 * then _globals (which creates the views), then activity_create, and finally activity_resume.
	 * Handlers depend on this order because activity_create reads the views that _globals created.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ofeiertage");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new instance by SHELL and CREATE events
        // before the normal events run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ofeiertage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main's initializeProcessGlobals before the
        // per-instance globals and before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ofeiertage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create was running, the resume is left
		// to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ofeiertage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection on API 11 and later so items added during
        // activity_create show up; a failure is only printed.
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
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	 
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The window-focus event is raised only if a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Click listener bound to one menu item's event name; it always reports the click as handled.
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
     * Returns this activity's class object as the reference other modules use for it.
     */
    public static Class<?> getObject() {
		return ofeiertage.class;
	}
	/**
	 * Cached results of the handler lookups, filled on the first key event so later events skip
	 * the lookup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later the back key is posted to run after this callback returns and is
		// reported as handled at once; other keys are handled inline and fall back to the default
		// handling only if the handler declines them.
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
	/**
	 * Runs the activity_keypress handler for one key code, either posted (run) or inline
	 * (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as consumed. For example, a false result for the back
			// key finishes the activity, while a false result for any other key returns false so
			// Android handles it.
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
		// Same pattern as onKeyDown: the handler lookup is cached, and a null or true result from
		// activity_keyup consumes the event.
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
		// Stores the new intent so later getIntent calls return it and not the one that started
		// the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ofeiertage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume after onResume returns, holding the instance weakly; it does nothing
     * if that instance is no longer current, for example when it was paused before the message
     * ran.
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
            BA.LogInfo("** Activity (ofeiertage) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results from started activities go to the process BA, which passes them to whatever
		// waits for them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, handled by _globals, which recreates this instance's views and
	 * resets its state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

	/**
	 * Calls initializeProcessGlobals on the package's main class through reflection; any failure,
	 * including a missing class or method, is rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Runs on every creation whatever _firsttime is: _initializeme loads settings and texts, then
 * _paint builds the screen and fills the list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Rebuilds the global layout data if it is not initialized, restores the normal edit icon that
 * _butedit_click switched to the pushed one before opening the edit screen, and redraws the list
 * only when _do_refresh is set.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
if (mostCurrent._butedit.IsInitialized()) { 
mostCurrent._butedit.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject()));};
if (_do_refresh==anywheresoftware.b4a.keywords.Common.True) { 
_refresh();};
return "";
}
/**
 * Adds any view to the activity at the given absolute position and size.
 */
public static String  _add(Object _name,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._activity.AddView((android.view.View)(_name),_left,_top,_width,_height);
return "";
}
/**
 * Lays an overlay with edit and delete buttons over the selected row. It first removes the current
 * overlay and returns right after that when there are no rows or _actid is -1, which is how a
 * selection is cleared. Otherwise both buttons and the overlay are created anew, so each selection
 * gets fresh views bound to the current index.
 */
public static String  _buildoptionpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _option = null;
anywheresoftware.b4a.objects.PanelWrapper _holder = null;
anywheresoftware.b4a.objects.PanelWrapper _sub = null;
int _onepercent = 0;
int[] _cols1 = null;
int[] _cols3 = null;
int[] _cols2 = null;
int[] _cols4 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdsub = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdoption = null;
int _btwidth = 0;
int _btheight = 0;
int _btwidth2 = 0;
mostCurrent._optpanel.RemoveView();
if (mostCurrent._lstpanels.getSize()==0 || _actid==-1) { 
if (true) return "";};
_option = new anywheresoftware.b4a.objects.PanelWrapper();
_holder = new anywheresoftware.b4a.objects.PanelWrapper();
_sub = new anywheresoftware.b4a.objects.PanelWrapper();
_option.Initialize(mostCurrent.activityBA,"");
_holder.Initialize(mostCurrent.activityBA,"");
// The row panel being decorated is taken from _lstpanels at the selected index.
_sub.setObject((android.view.ViewGroup)(mostCurrent._lstpanels.Get(_actid)));
_onepercent = 0;
// One percent of the row width, truncated; for example a row 963 pixels wide gives 9.
_onepercent = (int) (_sub.getWidth()/(double)100);
_cols1 = new int[2];
;
_cols3 = new int[2];
;
_cols2 = new int[2];
;
_cols2 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (10),(int) (15),(int) (10))};
_cols3 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (10),(int) (15),(int) (10)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (10),(int) (15),(int) (10))};
_cols1 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_cols4 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (203),(int) (223),(int) (223)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_gdsub = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gdoption = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Two horizontal gradients give the rounded holder and the inner button panel, and the vertical
// gradient tints the whole overlay.
_gdsub.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_cols4);
_gdsub.setCornerRadius((float) (45));
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_cols1);
_gd.setCornerRadius((float) (45));
_gdoption.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols3);
_gdoption.setCornerRadius((float) (0));
// The old buttons are detached from the previously selected row and replaced with new ones whose
// events are butDelete and butEdit.
mostCurrent._butdelete.RemoveView();
mostCurrent._butdelete.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"butDelete");
mostCurrent._butedit.RemoveView();
mostCurrent._butedit.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"butEdit");
// The old overlay is replaced too; its event name panSelected means a tap on it clears the
// selection.
mostCurrent._optpanel.RemoveView();
mostCurrent._optpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
_holder.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// With onepercent 10 and a row 1000 wide, the holder starts at x = 1000 - 550 = 450 and is 600
// wide, so it reaches past the row's right edge.
mostCurrent._optpanel.AddView((android.view.View)(_holder.getObject()),(int) (_sub.getWidth()-_onepercent*55),(int) (0),(int) (_onepercent*60),_sub.getHeight());
_option.setBackground((android.graphics.drawable.Drawable)(_gdsub.getObject()));
_holder.AddView((android.view.View)(_option.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),(int) (_onepercent*60),_sub.getHeight());
_btwidth = 0;
_btheight = 0;
_btwidth2 = 0;
_btwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
// Buttons are 80% of the row height and centred vertically; for a row 100 high they are 80 high
// with top 100/2 - 80/2 = 10.
_btheight = (int) (_sub.getHeight()/(double)100*80);
_option.AddView((android.view.View)(mostCurrent._butedit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_sub.getHeight()/(double)2-_btheight/(double)2),_btwidth,_btheight);
mostCurrent._butedit.setTag((Object)(_actid));
mostCurrent._butedit.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject()));
// The delete button sits right of the edit button with a gap of 2% of the screen width.
_option.AddView((android.view.View)(mostCurrent._butdelete.getObject()),(int) (mostCurrent._butedit.getLeft()+mostCurrent._butedit.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_sub.getHeight()/(double)2-_btheight/(double)2),_btwidth,_btheight);
mostCurrent._butdelete.setTag((Object)(_actid));
mostCurrent._butdelete.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bin).getObject()));
mostCurrent._optpanel.setBackground((android.graphics.drawable.Drawable)(_gdoption.getObject()));
// The overlay covers the whole row, so taps anywhere on the row outside the buttons reach
// panSelected.
_sub.AddView((android.view.View)(mostCurrent._optpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),_sub.getWidth(),_sub.getHeight());
_btwidth2 = 0;
// Width from the holder's left edge to just past the delete button plus 3% of the screen. For
// example, with a 1000-pixel screen the edit button is at 30 and 100 wide, the delete button is at
// 30 + 100 + 20 = 150, and the result is 150 + 100 + 20 + 10 = 280; in a row 960 wide the holder
// then starts at 680.
_btwidth2 = (int) (mostCurrent._butdelete.getLeft()+mostCurrent._butdelete.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
// slide the button holder so that only the buttons stay visible
_holder.setLeft((int) (mostCurrent._optpanel.getWidth()-_btwidth2));
return "";
}
/**
 * Closes the activity.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Reloads the stored list so the current stored entries are changed, finds the entry whose Name
 * equals the selected row's name, removes it, writes the list back and redraws. Entries are
 * matched by name, not by position.
 */
public static String  _butdelete_click() throws Exception{
int _idx = 0;
_idx = -1;
mostCurrent._lstfeiertage = mostCurrent._global._mysql._getlistefeiertage();
{
final int step6 = 1;
final int limit6 = (int) ((mostCurrent._lstfeiertage.getSize()-1));
// the last entry with the selected name wins
for (int _i = 0;_i <= limit6 ;_i = _i + step6 ) {
if ((((velveto.shiftplanner.Trail.clssql._strufeiertage)mostCurrent._lstfeiertage.Get(_i)).Name).equals(BA.ObjectToString(mostCurrent._lstnames.Get(_actid)))) { 
_idx = _i ;
 };
 }
};
// Removes by the index found in the loop; the whole list is then saved with _setlistefeiertage.
mostCurrent._lstfeiertage.RemoveAt(_idx);
mostCurrent._global._mysql._setlistefeiertage(mostCurrent._lstfeiertage);
_refresh();
return "";
}
/**
 * Shows the pushed icon on the sender button, and DoEvents lets it draw before the edit activity
 * starts. The selected row's name is handed over in _ofeiertageedit._name_vorlage; activity_resume
 * puts the normal icon back when the user returns.
 */
public static String  _butedit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_btn.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block_pushed).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._ofeiertageedit._name_vorlage /*String*/  = BA.ObjectToString(mostCurrent._lstnames.Get(_actid));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ofeiertageedit.getObject()));
return "";
}
public static String  _buthelp_click() throws Exception{
// CallSubDelayed2 calls startHelp in the help module with this activity's key once that module is
// ready, starting it if needed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oFeiertage"));
return "";
}
/**
 * Opens the same edit activity as _butedit_click, but with _name_vorlage cleared instead of set to
 * a selected name.
 */
public static String  _buthinzu_click() throws Exception{
mostCurrent._ofeiertageedit._name_vorlage /*String*/  = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ofeiertageedit.getObject()));
return "";
}
/**
 * Width in pixels of the text in the default typeface at the given size, measured with _can; it
 * only works while _showfeiertageeigeneex holds the canvas.
 */
public static int  _getmeasurewidth(String _text,int _fontsize) throws Exception{
if (true) return (int) (mostCurrent._can.MeasureStringWidth(_text,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_fontsize)));
return 0;
}
/**
 * Runs on every creation before activity_create and resets this instance's state: new views, empty
 * lists, no selection (_actid -1) and zeroed font values. The edit and delete buttons start with
 * no event name; _buildoptionpanel replaces them with ones bound to butEdit and butDelete.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "oFeiertage";
mostCurrent._buthinzu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buthinzu.Initialize(mostCurrent.activityBA,"butHinzu");
mostCurrent._spichooseex = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._spiyearex = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._bg = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view starts with an inner height of 80% of the screen; the list builders later set it
// to the real content height.
mostCurrent._bg.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._swipe.Initialize();
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._radfeiertage = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._optpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._optpanel.Initialize(mostCurrent.activityBA,"panSelected");
mostCurrent._butdelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdelete.Initialize(mostCurrent.activityBA,"");
mostCurrent._butedit.Initialize(mostCurrent.activityBA,"");
mostCurrent._radland = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._radbundesland = new velveto.shiftplanner.Trail.clsinterface();
// These texts are defaults; _loadstrings replaces the title, own-list and fixed-list texts with
// translations, while _text_feste_aus keeps this value.
mostCurrent._text_titel = "Feiertage";
mostCurrent._text_feste_aus = "Feste Feiertage aktiviert";
_color_font = 0;
_colsbuttonbig = new int[(int) (2)];
;
_schriftgröße_item = 0;
_schriftgröße_path = 0;
_schriftgröße_time = 0;
_color_font_big = 0;
mostCurrent._text_eigene = "Eigene Feiertage";
mostCurrent._text_feste = "Feste Feiertage";
_schriftgröße = 0;
_schriftfarbe = 0;
mostCurrent._lstfeiertage = new anywheresoftware.b4a.objects.collections.List();
_mytop = 0;
mostCurrent._lstpanels = new anywheresoftware.b4a.objects.collections.List();
_actid = (int) (-1);
mostCurrent._lstnames = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._aktland = "";
mostCurrent._aktbl = "";
return "";
}
/**
 * Ensures the global layout data exists before anything reads it, sets the title, copies colours,
 * sizes and settings, then loads the translated texts that _paint uses for the drop-downs.
 */
public static String  _initializeme() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._activity.setTitle((java.lang.CharSequence)(mostCurrent._actname));
_initvar();
_loadstrings();
return "";
}
/**
 * Copies the global colours and font sizes used to draw rows, reads the current Land from the app
 * settings and the Bundesland from storage, and sets the plus icon on the add button.
 */
public static String  _initvar() throws Exception{
_color_font = mostCurrent._global._color.Menu_Schrift;
_colsbuttonbig = mostCurrent._global._colsbuttons /*int[]*/ ;
_schriftgröße_item = mostCurrent._global._layout.FontSizeNormal /*int*/ ;
_schriftgröße_path = mostCurrent._global._layout.FontSizeSmall /*int*/ ;
_schriftgröße_time = mostCurrent._global._layout.FontSizeSmall /*int*/ ;
_color_font_big = mostCurrent._global._standardpanelfontcolor /*int*/ ;
_schriftgröße = mostCurrent._global._layout.FontSizeLowerNormal /*int*/ ;
_schriftfarbe = mostCurrent._global._color.Menu_Schrift;
mostCurrent._aktland = mostCurrent._global._mysql._getappsettings().Land;
mostCurrent._aktbl = mostCurrent._global._mysql._getbundesland();
mostCurrent._buthinzu.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_plus).getObject()));
return "";
}
/**
 * The handler name matches the "Jahr" name given to the year drop-down in _paint; the list is
 * rebuilt for the newly chosen year.
 */
public static String  _jahr_changed() throws Exception{
_refresh();
return "";
}
/**
 * Touch listener on the scroll view that closes the activity on a leftward swipe longer than half
 * the screen width. For example, with a 1080-pixel screen the limit is 540, so a press at x 900
 * moved to x 300 (600 pixels) closes it.
 */
public static String  _listgesture(Object _view,int _motionevent,int _action,float _x,float _y) throws Exception{
boolean _b = false;
int _iplitx = 0;
_b = anywheresoftware.b4a.keywords.Common.False;
// horizontal swipe distance that closes the activity
_iplitx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// Down, up and move map to cases 0, 1 and 2 in that order; any other action matches no case and
// leaves the state unchanged.
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0:
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break;
case 1:
_b = anywheresoftware.b4a.keywords.Common.True;
 break;
case 2:
// A move with no recorded press is ignored, so a swipe counts only if it started on this view.
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Only leftward movement counts, because a rightward move makes StartX minus x negative.
if (mostCurrent._swipe.StartX-_x>_iplitx) { 
mostCurrent._activity.Finish();
return "";};
 break;
}
;
// The swipe state is cleared only after an up event, ready for the next press.
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);};
return "";
}
/**
 * Replaces the default texts with translations for the oFeiertage keys; it must run before _paint,
 * which fills the mode drop-down with these texts.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertage","TEXT_FEIERTAGE");
mostCurrent._text_eigene = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertage","TEXT_EIGENE_FEIERTAGE");
mostCurrent._text_feste = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oFeiertage","TEXT_FESTE_FEIERTAGE");
return "";
}
/**
 * The year drop-down is hidden for the stored list, whether the mode value is _text_eigene or the
 * single _text_titel entry, and shown for the year-based list; the list is then rebuilt.
 */
public static String  _modus_changed() throws Exception{
if ((mostCurrent._spichooseex._getvalue()).equals(mostCurrent._text_eigene) || (mostCurrent._spichooseex._getvalue()).equals(mostCurrent._text_titel)) { 
mostCurrent._spiyearex._setvisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._spiyearex._setvisible(anywheresoftware.b4a.keywords.Common.True);
 };
_refresh();
return "";
}
/**
 * Builds the screen from top to bottom: the top panel, a dark translucent panel, the mode and year
 * drop-downs side by side, then the scroll view for rows. It attaches the swipe listener and the
 * background and finally fills the list through _refresh, which reads the mode drop-down set up
 * here.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _lbl = "";
int _year = 0;
mostCurrent._pantop._initialize(mostCurrent.activityBA,"oFeiertage","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
// Starts directly below the top panel and spans the full screen width and height as a translucent
// black backdrop.
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._spichooseex._initialize(mostCurrent.activityBA,"oFeiertage","Modus");
mostCurrent._spiyearex._initialize(mostCurrent.activityBA,"oFeiertage","Jahr");
// Both drop-downs sit 2% of the screen below the top panel: the mode choice at 3% x and 65% wide,
// the year choice at 72% x and 20% wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spichooseex._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._pantop._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spiyearex._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72),mostCurrent.activityBA),(int) (mostCurrent._pantop._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_lbl = "";
// year choice: last year up to six years ahead
_year = (int) (mostCurrent._global._date.Year-1);
_lst = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.NumberToString(_year)+"|"+BA.NumberToString((_year+1))+"|"+BA.NumberToString((_year+2))+"|"+BA.NumberToString((_year+3))+"|"+BA.NumberToString((_year+4))+"|"+BA.NumberToString((_year+5))+"|"+BA.NumberToString((_year+6))+"|"+BA.NumberToString((_year+7))));
// Eight years are offered and the second entry, year + 1, is preselected; for Year Y the list runs
// from Y-1 to Y+6 with Y selected.
mostCurrent._spiyearex._initdropdownmenu((anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Null))),_lst,BA.NumberToString(_year+1),"");
mostCurrent._spiyearex._setvisible(anywheresoftware.b4a.keywords.Common.False);
// Only when the German flag is set does the mode drop-down offer both lists; otherwise it holds
// just _text_titel, which _refresh treats like the own list, so the year-based list cannot be
// reached.
if (mostCurrent._global._clsmylang._lang_de /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_lbl = mostCurrent._text_eigene+"|"+mostCurrent._text_feste;
mostCurrent._spichooseex._initdropdownmenu((anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_lbl)),mostCurrent._text_eigene,"");
 }else {
_lbl = mostCurrent._text_titel;
mostCurrent._spichooseex._initdropdownmenu((anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_lbl)),mostCurrent._text_titel,"");
 };
// The scroll view starts under the drop-down row (top panel + 2% + drop-down height) and is 88% of
// the screen high minus that drop-down height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bg.getObject()),(int) (0),(int) (mostCurrent._pantop._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)+mostCurrent._spiyearex._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (88),mostCurrent.activityBA)-mostCurrent._spiyearex._getheight()));
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._bg.getObject()),"listgesture");
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
_refresh();
return "";
}
/**
 * Adds one row panel to the scroll view at _mytop: _subkey on the first line, _title1 on a second
 * line below it, and _time right-aligned on the first line. The row's height is fitted to its
 * text, _mytop moves past it with a 1% gap, and the row is added to _lstpanels with its index as
 * tag.
 */
public static String  _paintpaneledit(String _subkey,String _time,String _title1,boolean _checked) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
anywheresoftware.b4a.objects.PanelWrapper _pansub = null;
velveto.shiftplanner.Trail.clsinterface _chksub = null;
int _chksubleft = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _myheight = 0;
int _myheight2 = 0;
int _myheight3 = 0;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label4 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"");
_label2.Initialize(mostCurrent.activityBA,"");
_label4.Initialize(mostCurrent.activityBA,"");
_pansub = new anywheresoftware.b4a.objects.PanelWrapper();
_pansub.Initialize(mostCurrent.activityBA,"panSub");
_chksub = new velveto.shiftplanner.Trail.clsinterface();
_chksub._initialize(mostCurrent.activityBA,mostCurrent._actname,"chkItem");
_chksubleft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colsbuttonbig);
_gd.setCornerRadius((float) (2));
// Starting row height is 8% of the screen times the TabletRatio string parsed as a double; a
// non-numeric ratio throws a NumberFormatException.
_myheight = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio /*String*/ )));
// The name and time labels are sized to their measured text width plus 1% of the screen, using the
// temporary canvas.
_myheight2 = _getmeasurewidth(_subkey,_schriftgröße_item);
_myheight2 = (int) (_myheight2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_myheight3 = _getmeasurewidth(_time,_schriftgröße_time);
_myheight3 = (int) (_myheight3+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._bg.getPanel().AddView((android.view.View)(_pansub.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_myheight);
_pansub.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_chksub._tag = _subkey;
_chksub._setchecked(_checked);
// Text starts 2% of the screen to the right of the right edge of the chkItem control.
_chksubleft = (int) (_chksub._getwidth()+_chksub._getleft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_pansub.AddView((android.view.View)(_label1.getObject()),_chksubleft,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),_myheight2,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label1.setText((Object)(_subkey));
_label1.setTextSize((float) (_schriftgröße_item));
_label1.setTextColor(_color_font_big);
// Each label's height is set to the measured height of its wrapped text, so long names push the
// second line down.
_label1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_label1.getObject()),_label1.getText()));
_pansub.AddView((android.view.View)(_label2.getObject()),_chksubleft,(int) (_label1.getTop()+_label1.getHeight()),(int) (_pansub.getWidth()-_chksubleft*2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label2.setText((Object)(_title1));
_label2.setTextSize((float) (_schriftgröße_path));
_label2.setTextColor(_color_font_big);
_label2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_label2.getObject()),_label2.getText()));
// Right-aligns the time label: its left edge is the row width minus the label width minus 2% of
// the screen.
_pansub.AddView((android.view.View)(_label4.getObject()),(int) (_pansub.getWidth()-_myheight3-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_label1.getTop()),_myheight3,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label4.setText((Object)(_time));
_label4.setTextSize((float) (_schriftgröße_time));
_label4.setTextColor(_color_font_big);
_label4.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_label4.getObject()),_label4.getText()));
// The row ends 1% of the screen below the second line, replacing the starting height set when it
// was added.
_pansub.setHeight((int) (_label2.getTop()+_label2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_mytop = (int) (_mytop+_pansub.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// Centres the chkItem control vertically; for a row 120 high and a control 60 high its top becomes
// 30.
_chksub._settop((int) (_pansub.getHeight()/(double)2-_chksub._getheight()/(double)2));
// the tag is the panel's index in lstPanels and lstNames
_pansub.setTag((Object)(mostCurrent._lstpanels.getSize()));
mostCurrent._lstpanels.Add((Object)(_pansub.getObject()));
return "";
}
/**
 * A tap on the overlay clears the selection; with _actid at -1, _buildoptionpanel only removes the
 * overlay.
 */
public static String  _panselected_click() throws Exception{
_actid = (int) (-1);
_buildoptionpanel();
return "";
}
/**
 * Sender is the tapped row panel; its tag gives the index stored in _actid, and rebuilding the
 * overlay moves it from any previously selected row to this one.
 */
public static String  _pansub_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_actid = (int) (BA.ObjectToNumber(_p.getTag()));
_buildoptionpanel();
return "";
}
/**
 * Runs once per process; no redraw is pending at start.
 */
public static String  _process_globals() throws Exception{
_do_refresh = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Saves the chosen Bundesland and keeps it in _aktbl so the rebuilt drop-down shows it, sets
 * main's _do_refresh flag, then rebuilds the list, which reads the Bundesland back from storage.
 */
public static String  _radbundesland_changed() throws Exception{
mostCurrent._global._mysql._setbundesland(mostCurrent._radbundesland._gettext());
mostCurrent._aktbl = mostCurrent._radbundesland._gettext();
mostCurrent._main._do_refresh /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
_refresh();
return "";
}
/**
 * Saves whether the checkbox is checked and sets main's _do_refresh flag. The rebuild then shows
 * the regional drop-downs and entries only while it is checked.
 */
public static String  _radfeiertage_changed(velveto.shiftplanner.Trail.clsinterface _ref) throws Exception{
mostCurrent._global._mysql._setfestefeiertageaktiv(_ref._getchecked());
mostCurrent._main._do_refresh /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
_refresh();
return "";
}
/**
 * Reads the app settings, changes only Land and writes them back so the other settings keep their
 * values, then sets main's _do_refresh flag.
 */
public static String  _radland_changed() throws Exception{
velveto.shiftplanner.Trail.clssql._struappsettings _app = null;
_app = mostCurrent._global._mysql._getappsettings();
_app.Land /*String*/  = mostCurrent._radland._gettext();
mostCurrent._global._mysql._setappsettings(_app);
mostCurrent._main._do_refresh /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._aktland = _app.Land /*String*/ ;
// _aktbl becomes a single space, so the Bundesland drop-down rebuilt by _refresh gets that value
// instead of the previous region; the stored Bundesland is left unchanged here.
mostCurrent._aktbl = " ";
_refresh();
return "";
}
/**
 * Picks the data source from the mode drop-down: the stored list for _text_eigene or _text_titel,
 * otherwise the dateutils list for the stored Bundesland and the year text chosen in the year
 * drop-down. Either way the pending-redraw flag is cleared afterwards.
 */
public static String  _refresh() throws Exception{
if ((mostCurrent._spichooseex._getvalue()).equals(mostCurrent._text_eigene) || (mostCurrent._spichooseex._getvalue()).equals(mostCurrent._text_titel)) { 
mostCurrent._lstfeiertage = mostCurrent._global._mysql._getlistefeiertage();
_showfeiertageeigeneex();
_do_refresh = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._lstfeiertage = mostCurrent._dateutils._getfeiertage(mostCurrent.activityBA,mostCurrent._global._mysql._getbundesland(),mostCurrent._spiyearex._getvalue());
_showfeiertagefeste();
_do_refresh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Redraws the stored list from scratch: clears the scroll panel and both index lists, resets
 * _mytop to 2% of the screen, then adds one row per entry and records its name at the same index
 * as its panel. A small panel is attached to the activity only so the canvas has a view to measure
 * on; it is removed afterwards and the scroll content height is set to the final _mytop.
 */
public static String  _showfeiertageeigeneex() throws Exception{
velveto.shiftplanner.Trail.clssql._strufeiertage _item = null;
anywheresoftware.b4a.objects.PanelWrapper _pancan = null;
BA.IterableList group3;
int groupLen3;
mostCurrent._bg.getPanel().RemoveAllViews();
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._lstpanels.Initialize();
mostCurrent._lstnames.Initialize();
// temporary canvas, only used to measure text widths
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pancan = new anywheresoftware.b4a.objects.PanelWrapper();
_pancan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pancan.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_pancan.getObject()));
group3 = mostCurrent._lstfeiertage;
groupLen3 = group3.getSize();
for (int index3 = 0; index3 < groupLen3; index3++) {
_item = (velveto.shiftplanner.Trail.clssql._strufeiertage)group3.Get(index3);
// The right-hand text and the subtitle depend on the _shiftalarm_only flag. Spaces are removed
// from the times, so with the flag false, Zuschlag 25, times "06 : 00" and "22:00" and Datum D,
// the row shows "25%" on the right and "D (06:00-22:00)" below the name; with the flag true the
// range moves to the right and D alone goes below.
if (mostCurrent._global._shiftalarm_only /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_paintpaneledit(_item.Name,"("+_item.AbUhrzeit.replace(" ","")+"-"+_item.BisUhrzeit.replace(" ","")+")",_item.Datum,anywheresoftware.b4a.keywords.Common.False);
 }else {
_paintpaneledit(_item.Name,_item.Zuschlag+"%",_item.Datum+" ("+_item.AbUhrzeit.replace(" ","")+"-"+_item.BisUhrzeit.replace(" ","")+")",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lstnames.Add((Object)(_item.Name));
 }
// The canvas is dropped here, after the last measurement.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
_pancan.RemoveView();
mostCurrent._bg.getPanel().setHeight(_mytop);
return "";
}
/**
 * Draws the year-based view: a checkbox for the stored on/off setting, the Land and Bundesland
 * drop-downs when _shiftalarm_only is set, then one text line per entry from dateutils. The local
 * _mytop hides the static field, so the row position used by _paintpaneledit is not changed here.
 * It returns early, with the scroll height set, when the checkbox is off or when the flag is set
 * and no Land is chosen.
 */
public static String  _showfeiertagefeste() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panbase = null;
velveto.shiftplanner.Trail.clsinterface _subitem = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.List _lstbundeslaender = null;
int _lbl_height = 0;
int _mytop = 0;
BA.IterableList group3;
int groupLen3;
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._bg.getPanel().RemoveAllViews();
// measure the height of one line of text with a temporary label
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText((Object)("Test"));
_lbl.setTextSize((float) (_schriftgröße));
_lbl.setTextColor(_schriftfarbe);
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl_height = 0;
_lbl_height = mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText());
_lbl.RemoveView();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._radfeiertage._initialize(mostCurrent.activityBA,mostCurrent._actname,"radfeiertage");
mostCurrent._bg.getPanel().AddView((android.view.View)(mostCurrent._radfeiertage._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._radfeiertage._settext(mostCurrent._text_feste_aus);
mostCurrent._radfeiertage._setchecked(mostCurrent._global._mysql._getfestefeiertageaktiv());
_mytop = (int) (mostCurrent._radfeiertage._gettop()+_mytop+mostCurrent._radfeiertage._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// When the setting is off, only the checkbox is shown and nothing below it.
if (mostCurrent._radfeiertage._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bg.getPanel().setHeight(_mytop);
if (true) return "";
 };
if (mostCurrent._global._shiftalarm_only /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
// The Land drop-down has two fixed choices with _aktland preselected; the same list variable is
// then reused for the Bundesland names from dateutils.
_lstbundeslaender = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Deutschland|\u00d6sterreich"));
mostCurrent._radland._initialize(mostCurrent.activityBA,mostCurrent._actname,"radLand");
mostCurrent._bg.getPanel().AddView((android.view.View)(mostCurrent._radland._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._radland._initdropdownmenu(mostCurrent._bg,_lstbundeslaender,mostCurrent._aktland,"");
_lstbundeslaender = mostCurrent._dateutils._getbundeslaender(mostCurrent.activityBA);
mostCurrent._radbundesland._initialize(mostCurrent.activityBA,mostCurrent._actname,"radBundesland");
// The Bundesland drop-down sits right of the Land drop-down with a 2% gap and the same width and
// height.
mostCurrent._bg.getPanel().AddView((android.view.View)(mostCurrent._radbundesland._createdropdownmenu().getObject()),(int) (mostCurrent._radland._getleft()+mostCurrent._radland._getwidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._radbundesland._initdropdownmenu(mostCurrent._bg,_lstbundeslaender,mostCurrent._aktbl,"");
// Entry lines start right under the drop-down row, with no gap.
_mytop = (int) (mostCurrent._radland._gettop()+mostCurrent._radland._getheight());
if ((mostCurrent._aktland).equals("")) { 
mostCurrent._bg.getPanel().setHeight(_mytop);
if (true) return "";
 };
 };
group3 = mostCurrent._lstfeiertage;
groupLen3 = group3.getSize();
for (int index3 = 0; index3 < groupLen3; index3++) {
// Entries are shown as their string form, one per line.
Object _item = group3.Get(index3);
_panbase = new anywheresoftware.b4a.objects.PanelWrapper();
_panbase.Initialize(mostCurrent.activityBA,"");
_subitem = new velveto.shiftplanner.Trail.clsinterface();
_subitem._initialize(mostCurrent.activityBA,"","");
// Each line gets a small panel at 94% x, 1% wide and one text line high, handed to the line item
// through _setlabelobject; the text line itself starts at 2% x and is 90% wide.
mostCurrent._bg.getPanel().AddView((android.view.View)(_panbase.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_lbl_height);
mostCurrent._bg.getPanel().AddView((android.view.View)(_subitem._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),_lbl_height);
_subitem._setlabelobject(_panbase.getObject());
_subitem._settext(BA.ObjectToString(_item));
// The next line starts at the bottom of this one, so lines stack without gaps.
_mytop = (int) (_subitem._gettop()+_subitem._getheight());
 }
// The scroll content height ends at the last line so the list scrolls exactly to its end.
mostCurrent._bg.getPanel().setHeight(_mytop);
return "";
}
}
