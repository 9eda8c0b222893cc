/*
 * Shows a scrollable list of saved day rules, with a "new rule" entry first and one card per rule,
 * and lets the user create, edit, delete or pick a rule. The Android lifecycle methods drive the
 * B4A runtime: onCreate waits for the first layout pass, then afterFirstLayout raises
 * activity_create and activity_resume, which build the UI through _initializeme and _paintpanels.
 * _paintpanels rebuilds three lists that must stay index-aligned: _lstpanel for cards, _lstedit
 * for edit buttons and _lstkill for delete buttons. When _activityname and _callfunction are
 * non-empty, confirming a selection sends the chosen rule name back to that sub before the
 * activity finishes.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class odayrulesoverview extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; set in onCreate and onResume, cleared in onPause, and
	 * read by every static sub to reach views and per-activity fields.
	 */
	public static odayrulesoverview mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width, so the posted poll stops
	 * and afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * onCreate builds processBA or finishes a stale previous instance.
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
     * Weak link to an instance that was paused without finishing, so a later onCreate can finish
     * it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of subExists for activity_keypress, checked on the first key press and
     * reused for all later ones.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static String _activityname = "";
    public static String _callfunction = "";
    /**
     * Repaint request checked in _activity_resume; when true the list is rebuilt on resume and the
     * flag is cleared.
     */
    public static boolean _do_refresh = false;
    public static String _actname = "";
    public static String _text_titel = "";
    public static String _text_neue_regel = "";
    public static String _text_löschen = "";
    public static String _text_ja = "";
    public static String _text_nein = "";
    public static int _color_item_font = 0;
    public static int _schriftgröße = 0;
    public static int _schriftfarbe = 0;
    /**
     * Vertical cursor in pixels for the next card inside the scroll panel; _paintpanels resets it
     * and each _buildaddpanel or _buildpanel advances it by the card height plus a gap.
     */
    public static int _top = 0;
    /**
     * Tag of the selected card as a string, for example "2" for the second rule, or empty when
     * nothing is selected.
     */
    public static String _actitem = "";
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
    public anywheresoftware.b4a.objects.StringUtils _strutil = null;
    public velveto.shiftplanner.Trail.clsinterface _pantop = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
    public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbutton = null;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadow = null;
    /**
     * Card views in display order; index 0 is the "new rule" card, and index i matches index i in
     * _lstedit and _lstkill.
     */
    public anywheresoftware.b4a.objects.collections.List _lstpanel = null;
    public anywheresoftware.b4a.objects.collections.List _lstedit = null;
    public anywheresoftware.b4a.objects.collections.List _lstkill = null;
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
	
	 /**
	  * On the first creation in the process this builds the process-wide BA and sets the device
	  * scale; on later creations it finishes a previous instance that is still alive. It then
	  * installs an empty BALayout and polls for its first layout before any B4A code runs.
	  */
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.odayrulesoverview");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (odayrulesoverview).");
				p.finish();
			}
		}
		// The title bar is removed before setContentView, because Android rejects requestFeature
		// once content has been set.
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The activity BA is cleared until afterFirstLayout creates a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet, so sizing work is deferred to WaitForLayout, which retries
		// every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
    }
	/**
	 * Collects menu items; onCreateOptionsMenu turns them into real Android menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 /**
	  * Returns false when no items were added, so no menu is shown; otherwise each item gets its
	  * title, optional icon and a listener that raises <eventName>_click.
	  */
	 @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called through reflection on API 11 and above, with 1 meaning
            // SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go to the action bar when space
            // allows.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the runtime's culture so it matches the lowercase
            // sub names that BA dispatches to.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	} 
	 /**
	  * Forwards focus changes to activity_windowfocuschanged only when that sub exists.
	  */
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
    /**
     * Raises <eventName>_click with the item title as the sender and always reports the click as
     * handled.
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
		return odayrulesoverview.class;
	}
    
    /**
     * Polls every 5 ms until the layout has a non-zero width, then copies the measured size into
     * the layout params and calls afterFirstLayout once. It stops quietly if layout already
     * finished or the activity was paused, because mostCurrent is then null.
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
			// Fixing the measured size into the layout params keeps percentage-based child sizes
			// stable after this point.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA, runs process and activity globals, then raises activity_create
	 * followed by activity_resume. It bails out if another instance has become current in the
	 * meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.odayrulesoverview");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the view id counter gives the views of this instance ids starting again from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first creation and CREATE with the
        // context objects, and the activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.odayrulesoverview", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must be ready before activity globals and activity_create, because the
        // subs read process-wide state such as _activityname.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (odayrulesoverview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after activity_create has received true, so each later creation in this
        // process gets false.
        isFirst = false;
        // activity_create may have started another activity or finished this one; resume is then
        // skipped for this instance.
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (odayrulesoverview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks API 11+ to rebuild the options menu so items added during activity_create become
        // visible.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	 /**
	  * Routes key presses to activity_keypress when that sub exists, otherwise falls back to
	  * default handling. From API 18, Back is consumed at once and handled on a later message.
	  */
	 @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// from API 18 on the back key event is raised asynchronously
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// The posted handler calls the sub after onKeyDown returns; Back is already
				// reported as handled, so the system will not close the activity.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For other keys, or Back below API 18, the sub runs synchronously, and its answer
				// decides whether default handling follows.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress and maps its result: null or true means consumed; false on Back
	 * finishes the activity; false on any other key returns false so the default handler runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
	 /**
	  * activity_keyup returning null or true consumes the key; false or a missing sub passes it to
	  * the default handler.
	  */
	 @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	 /**
	  * Stores the new intent so later getIntent calls see it instead of the launching intent.
	  */
	 @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
	 /**
	  * Dismisses open message boxes, raises activity_pause with whether the user is closing, marks
	  * the process paused and clears mostCurrent.
	  */
	 @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if pause arrives before afterFirstLayout ran; there is nothing to
        // pause then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (odayrulesoverview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	 /**
	  * Drops the reference so a destroyed instance is never finished again.
	  */
	 @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	 /**
	  * Makes this instance current and, when creation is already complete, posts activity_resume
	  * through ResumeMessage; during first creation afterFirstLayout raises resume instead.
	  */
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
     * Raises activity_resume later, but only if the instance it was created for is still
     * mostCurrent, so a pause or a newer instance in between cancels it.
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
            BA.LogInfo("** Activity (odayrulesoverview) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 /**
	  * Results are handed to the process BA, which dispatches them to whatever B4A code started
	  * the child activity.
	  */
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event so that _globals resets the per-activity fields of mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Loads the main class by package name and calls its initializeProcessGlobals through
	 * reflection; any failure is rethrown unchecked and stops the creation.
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
 * Makes sure the shared layout settings are initialized, prepares gradients and colors, loads the
 * translated texts, then builds the screen. This order is required because _initializeme reads
 * _text_titel and the gradients. It also sets odayedit's refresh flag.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
mostCurrent._odayedit._do_refresh = Common.True;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Repaints only when _do_refresh was raised; the shared layout is re-initialized first if needed,
 * because _paintpanels reads its sizes.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
if (_do_refresh) { 
_paintpanels();
_do_refresh = Common.False;
 };
return "";
}
/**
 * Adds a view to the activity root at the given pixel position and size.
 */
public static String  _add(Object _p,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._activity.AddView((android.view.View)(_p),_l,_t,_w,_h);
return "";
}
/**
 * Builds the "new rule" card tagged "newItem", with its label centred, and places it at _top over
 * a shadow panel. The shadow sits 1 dip right and down and is 1 dip larger. Example with a 1000 px
 * tall screen and ratio "1": the card is 80 px high and _top advances by 80 + 50 = 130 px.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildaddpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
String _ratio = "";
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
int _num = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"panEvent");
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
_ratio = mostCurrent._global._layout.TabletRatio;
_p.setTag((Object)("newItem"));
// TabletRatio is a string parsed on each use; a value that is not a number throws
// NumberFormatException here.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_p1.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+Common.DipToCurrent((int) (1)),_top+Common.DipToCurrent((int) (1)),Common.PerXToCurrent((float) (94),mostCurrent.activityBA)+Common.DipToCurrent((int) (1)),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(_ratio)+Common.DipToCurrent((int) (1))));
mostCurrent._scroll.getPanel().AddView((android.view.View)(_p.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(_ratio)));
_p.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdbutton.getObject()));
_p1.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdshadow.getObject()));
_p.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_l.setText((Object)(_text_neue_regel));
_l.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
_l.setTextColor(_color_item_font);
// The label height is set to the measured text height first, so the centering on the next line
// uses the real height.
_l.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),_l.getText()));
_l.setTop((int) (_p.getHeight()/(double)2-_l.getHeight()/(double)2));
// The width comes from measuring the text on _can plus 4%x of padding; this depends on
// _paintpanels having set up _can before this call.
_l.setWidth(_getmeasurewidth(_l.getText(),(int) (_l.getTextSize()))+Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_l.setLeft((int) (_p.getWidth()/(double)2-_l.getWidth()/(double)2));
// placeholder button keeps lstkill and lstedit aligned with lstpanel
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(mostCurrent.activityBA,"");
mostCurrent._lstkill.Add((Object)(_but.getObject()));
mostCurrent._lstedit.Add((Object)(_but.getObject()));
// The gap after this card is 5%y times the ratio, larger than the 2%y gap used between rule cards.
_num = (int) (_p.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(_ratio));
_top = (int) (_top+_num);
return _p;
}
/**
 * Builds one rule card: a bold name label, a smaller mode label under it, and hidden edit and
 * delete buttons. The buttons are tagged with the rule name and appended to _lstedit and _lstkill.
 * The card is tagged with its index in _lstpanel, and _top is advanced by its final height.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildpanel(String _text,String _mode) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
int _count = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _lclock = null;
String _ratio = "";
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.ButtonWrapper _butedit = null;
int _width = 0;
int _height = 0;
int _num = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"panEvent");
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
// Read before the caller adds this card, so it equals the card's future index: 1 for the first
// rule, because the "new rule" card already holds index 0.
_count = mostCurrent._lstpanel.getSize();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_lclock = new anywheresoftware.b4a.objects.LabelWrapper();
_lclock.Initialize(mostCurrent.activityBA,"");
_ratio = mostCurrent._global._layout.TabletRatio;
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(mostCurrent.activityBA,"butKill");
_but.setTag((Object)(_text));
_but.setVisible(Common.False);
mostCurrent._lstkill.Add((Object)(_but.getObject()));
_butedit = new anywheresoftware.b4a.objects.ButtonWrapper();
_butedit.Initialize(mostCurrent.activityBA,"butEdit");
_butedit.setTag((Object)(_text));
_butedit.setVisible(Common.False);
mostCurrent._lstedit.Add((Object)(_butedit.getObject()));
_width = 0;
_height = 0;
// Example with a 500 x 1000 px screen and ratio "1": each button is 60 x 70 px.
_width = (int) (Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*Double.parseDouble(_ratio));
_height = (int) (Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*Double.parseDouble(_ratio));
_p.setTag((Object)(_count));
mostCurrent._scroll.getPanel().AddView((android.view.View)(_p1.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+Common.DipToCurrent((int) (1)),_top+Common.DipToCurrent((int) (1)),Common.PerXToCurrent((float) (94),mostCurrent.activityBA)+Common.DipToCurrent((int) (1)),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(_ratio)+Common.DipToCurrent((int) (1))));
mostCurrent._scroll.getPanel().AddView((android.view.View)(_p.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(_ratio)));
_p1.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdshadow.getObject()));
_p.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdbutton.getObject()));
// The delete button sits 2%x from the right edge: with a 470 px card at x = 470 - (10 + 60) = 400,
// vertically at 80/2 - 70/2 = 5.
_p.AddView((android.view.View)(_but.getObject()),(int) (_p.getWidth()-(Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_width)),(int) (_p.getHeight()/(double)2-_height/(double)2),_width,_height);
// The edit button sits one button width plus 2%x further left, x = 400 - 70 = 330 in the same
// example.
_p.AddView((android.view.View)(_butedit.getObject()),(int) (_but.getLeft()-(Common.PerXToCurrent((float) (2),mostCurrent.activityBA)+_width)),(int) (_p.getHeight()/(double)2-_height/(double)2),_width,_height);
_p.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_l.setText((Object)(_text));
_l.setTextSize((float) (mostCurrent._global._layout.FontSizeLowerNormal));
_l.setTextColor(_color_item_font);
_l.setTypeface(Common.Typeface.DEFAULT_BOLD);
_l.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),_l.getText()));
// The mode label starts directly under the name label, whose height was just measured.
_p.AddView((android.view.View)(_lclock.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_l.getTop()+_l.getHeight()),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lclock.setText((Object)(_mode));
_lclock.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
_lclock.setTextColor(_color_item_font);
_num = (int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lclock.getObject()),_lclock.getText()));
// A card grows only when the mode text reaches past its bottom; the buttons then move down by 1%y.
// The shadow panel keeps its original height.
if ((_lclock.getTop()+_num)>_p.getHeight()) { 
_p.setHeight((int) (_lclock.getTop()+_num));
_lclock.setHeight(_num);
_but.setTop((int) (_but.getTop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_butedit.setTop((int) (_butedit.getTop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 };
// The card height is read after any growth, so a taller card pushes the following cards further
// down.
_num = (int) (_p.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(_ratio));
_top = (int) (_top+_num);
_butedit.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject()));
_but.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
return _p;
}
/**
 * Clears the caller fields so no result is sent back, then closes the screen.
 */
public static String  _butcancel_click() throws Exception{
_activityname = "";
_callfunction = "";
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the pressed texture, lets it draw with DoEvents, clears the selection and opens the rule
 * editor for the rule named in the button tag.
 */
public static String  _butedit_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_b.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_edit_block_pushed).getObject()));
Common.DoEvents();
mostCurrent._actitem = "";
mostCurrent._odayrulesedit._regelname = BA.ObjectToString(_b.getTag());
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._odayrulesedit.getObject()));
return "";
}
/**
 * Clears the selection and asks the help activity to show the page for this screen.
 */
public static String  _buthelp_click() throws Exception{
mostCurrent._actitem = "";
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("oDayRulesOverview"));
return "";
}
/**
 * Asks for confirmation; the rule named in the button tag is deleted for any answer other than
 * CANCEL. The selection is then cleared and the list is rebuilt.
 */
public static String  _butkill_click() throws Exception{
int _res = 0;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
clsxtraday _c = null;
_res = Common.Msgbox2(mostCurrent._text_löschen,"",mostCurrent._text_ja,mostCurrent._text_nein,"",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res!=Common.DialogResponse.CANCEL) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_c = new clsxtraday();
_c._initialize(processBA);
_c._delregel(_c._getregel(BA.ObjectToString(_b.getTag())));
mostCurrent._actitem = "";
_paintpanels();
};
return "";
}
/**
 * Queues StartNew on the rule editor activity.
 */
public static String  _butneu_click() throws Exception{
Common.CallSubDelayed(mostCurrent.activityBA,(Object)(mostCurrent._odayrulesedit.getObject()),"StartNew");
return "";
}
/**
 * Without a caller or without a selection it just closes; otherwise _ok delivers the selected rule
 * and closes.
 */
public static String  _butok_click() throws Exception{
if ((mostCurrent._activityname).equals("") || (mostCurrent._actitem).equals("")) { 
mostCurrent._activity.Finish();
 }else {
_ok();
 };
return "";
}
/**
 * Highlights a card with a light-blue left-to-right gradient when active, or gives it back the
 * shared button gradient when inactive.
 */
public static String  _colorpanel(boolean _panaktiv,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
if (_panaktiv) { 
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{Common.Colors.ARGB((int) (170),(int) (135),(int) (206),(int) (250)),Common.Colors.ARGB((int) (80),(int) (135),(int) (206),(int) (250))});
_g.setCornerRadius((float) (5));
 }else {
// The shared _gdbutton object is reused instead of copied, so every inactive card points to the
// same drawable.
_g = mostCurrent._gdbutton;
 };
_p.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
return "";
}
/**
 * Width in pixels of text in the default typeface at the given size; _can is only set while
 * _paintpanels runs, so calls are valid only then.
 */
public static int  _getmeasurewidth(String _text,int _size) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_text,Common.Typeface.DEFAULT,(float) (_size)));
}
/**
 * Resets the per-activity state of mostCurrent: new empty lists, new helper objects, empty texts,
 * black item font and _top at 5%y. _initvar and _loadstrings overwrite several of these during
 * creation.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "oDayRulesOverview";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (100)));
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._text_titel = "";
mostCurrent._text_neue_regel = "";
mostCurrent._text_löschen = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
_color_item_font = Common.Colors.Black;
mostCurrent._gdbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdshadow = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_schriftgröße = 0;
_schriftfarbe = 0;
mostCurrent._lstpanel = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpanel.Initialize();
mostCurrent._lstedit = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstedit.Initialize();
mostCurrent._lstkill = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstkill.Initialize();
_top = (int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._actitem = "";
return "";
}
/**
 * Builds the fixed frame: background image, title bar from clsinterface, a translucent dark
 * overlay and the scroll view that fills the space below the title bar. It then attaches the touch
 * listener and paints the cards.
 */
public static String  _initializeme() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._pantop._initialize(mostCurrent.activityBA,mostCurrent._actname,"");
// The 1%x by 1%y size is only a starting size; the title panel is sized by clsinterface, and its
// height is read back through _getheight.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,Common.False,Common.True,Common.True,Common.True);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The overlay starts under the title bar but is a full 100%y tall, so it runs past the bottom of
// the screen.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Alpha 120 of 255 dims the background image behind the cards.
_p.setColor(Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The scroll view is re-initialized here with a 10 dip inner height; _paintpanels sets the real
// height after the cards are built.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (10)));
// Example: with a 1000 px screen and a 120 px title bar, the scroll view is 880 px tall at y =
// 120.
_add((Object)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight());
// Touches on the scroll view go to listgesture_click, which clears the current selection.
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_click");
_paintpanels();
return "";
}
/**
 * Sets font values and builds the two shared gradients from color arrays in global; _buildpanel
 * and _buildaddpanel later apply these to every card and shadow.
 */
public static String  _initvar() throws Exception{
_schriftgröße = (int) (mostCurrent._global._layout.FontSizeSmall+1);
_schriftfarbe = mostCurrent._global._standardpanelfontcolor;
mostCurrent._gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),mostCurrent._global._colsbuttons);
mostCurrent._gdbutton.setCornerRadius((float) (5));
mostCurrent._gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
mostCurrent._gdshadow.setCornerRadius((float) (5));
_color_item_font = mostCurrent._global._standardpanelfontcolor;
return "";
}
/**
 * Resets all cards to unselected, hides all edit and delete buttons and clears _actitem. The
 * index-aligned lists let one loop index all three.
 */
public static String  _listgesture_click(Object _v,int _ptrid,int _action,float _x,float _y) throws Exception{
int _count = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.ButtonWrapper _bedit = null;
// The loop bound is size - 1; with an empty list the bound is -1 and the loop body never runs.
_count = (int) (mostCurrent._lstpanel.getSize()-1);
{
final int step6 = 1;
final int limit6 = _count;
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(mostCurrent._lstpanel.Get(_i)));
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(mostCurrent._lstedit.Get(_i)));
_bedit = new anywheresoftware.b4a.objects.ButtonWrapper();
_bedit.setObject((android.widget.Button)(mostCurrent._lstkill.Get(_i)));
_b.setVisible(Common.False);
_bedit.setVisible(Common.False);
_colorpanel(Common.False,_p);
 }
};
mostCurrent._actitem = "";
return "";
}
/**
 * Loads the title, the "new rule" text and the delete question from this screen's translation
 * section, and the yes and no labels from the shared Setting section.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesOverview","TEXT_TITEL");
mostCurrent._text_neue_regel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesOverview","TEXT_NEUE_REGEL");
mostCurrent._text_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesOverview","TEXT_LÖSCHEN");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
/**
 * When a caller is set, the selected card tag is turned into an index in the rule name list, and
 * the name is queued to the caller's sub with CallSubDelayed2. The caller fields are then cleared
 * and the screen closes.
 */
public static String  _ok() throws Exception{
clsxtraday _c = null;
anywheresoftware.b4a.objects.collections.List _l = null;
String _name = "";
if ((mostCurrent._activityname).equals("") == false) { 
_c = new clsxtraday();
_c._initialize(processBA);
_l = new anywheresoftware.b4a.objects.collections.List();
// The name list is fetched again, and its order is assumed to match the order in which
// _paintpanels built the cards.
_l = _c._getregelname();
// panel tags start at 1, the add panel occupies index 0
_name = BA.ObjectToString(_l.Get((int) (Double.parseDouble(mostCurrent._actitem)-1)));
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._activityname),mostCurrent._callfunction,(Object)(_name));
mostCurrent._activityname = "";
mostCurrent._callfunction = "";
};
// The screen closes whether or not a result was sent.
mostCurrent._activity.Finish();
return "";
}
/**
 * Clears the three lists and all scroll content, then rebuilds the "new rule" card and one card
 * per rule name from clsxtraday. Each call starts again from an empty list, so repeated repaints
 * never duplicate cards.
 */
public static String  _paintpanels() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
clsxtraday _c = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _count = 0;
int _i = 0;
clsxtraday._struxdayitem _track = null;
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
// All three lists are cleared together so they stay index-aligned with the cards added below.
mostCurrent._lstpanel.Clear();
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._lstkill.Clear();
mostCurrent._lstedit.Clear();
// temporary panel only provides the canvas used for text measuring
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The panel is added to the activity so that _can can be initialized on a real view; it is removed
// again at the end.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_p.getObject()));
// Cards start at 3%y, which differs from the 5%y set in _globals.
_top = (int) (Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_c = new clsxtraday();
_c._initialize(processBA);
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _c._getregelname();
// The "new rule" card is added first so that it takes index 0, matching the 1-based tags of the
// rule cards.
_pan = _buildaddpanel();
mostCurrent._lstpanel.Add((Object)(_pan.getObject()));
{
final int step14 = 1;
final int limit14 = (int) (_l.getSize()-1);
for (_i = (int) (0); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14))  ) {
// Each rule is looked up by name to get its Name and Mode.
_track = _c._getregel(BA.ObjectToString(_l.Get(_i)));
// Mode is stored as a string, parsed to a number, truncated to int and mapped through _getidtoname
// to the text shown under the name.
_pan = _buildpanel(_track.Name,_c._getidtoname((int)(Double.parseDouble(_track.Mode))));
mostCurrent._lstpanel.Add((Object)(_pan.getObject()));
 }
};
// The scroll height reaches the bottom of the last card plus 1%y; with no rules, the last card is
// the "new rule" card.
mostCurrent._scroll.getPanel().setHeight((int) (_pan.getTop()+_pan.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_p.RemoveView();
// _can is set to null after painting, so _getmeasurewidth cannot be used until the next paint.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(Common.Null);
return "";
}
/**
 * A tap on the "new rule" card highlights it and opens the editor with an empty rule name. A tap
 * on a rule card selects it and shows its buttons. A second tap on the selected card, while a
 * caller is waiting, confirms it through _ok.
 */
public static String  _panevent_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
String _name = "";
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.ButtonWrapper _bedit = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Only the "new rule" card carries a String tag; rule cards carry integer tags, so equals
// separates the two.
if ((_p.getTag()).equals((Object)("newItem"))) { 
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{Common.Colors.ARGB((int) (170),(int) (135),(int) (206),(int) (250)),Common.Colors.ARGB((int) (80),(int) (135),(int) (206),(int) (250))});
_g.setCornerRadius((float) (5));
_p.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
mostCurrent._actitem = "";
// An empty rule name is passed to the editor as the marker for creating a new rule.
mostCurrent._odayrulesedit._regelname = "";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._odayrulesedit.getObject()));
 }else {
_name = BA.ObjectToString(_p.getTag());
// Tags are compared as strings, for example "2" against the stored _actitem "2", so a repeated tap
// is recognized.
if ((_name).equals(mostCurrent._actitem) && (mostCurrent._activityname).equals("") == false) { 
_ok();
return "";
 };
mostCurrent._actitem = BA.ObjectToString(_p.getTag());
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._lstpanel.getSize()-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))  ) {
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(mostCurrent._lstpanel.Get(_i)));
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(mostCurrent._lstedit.Get(_i)));
_bedit = new anywheresoftware.b4a.objects.ButtonWrapper();
_bedit.setObject((android.widget.Button)(mostCurrent._lstkill.Get(_i)));
// Tags are compared as objects, so the "new rule" card at index 0 never matches a rule card and
// always stays unselected here.
if ((_pan.getTag()).equals(_p.getTag())) { 
_colorpanel(Common.True,_pan);
_b.setVisible(Common.True);
_bedit.setVisible(Common.True);
 }else {
_b.setVisible(Common.False);
_bedit.setVisible(Common.False);
_colorpanel(Common.False,_pan);
 };
 }
};
 };
return "";
}
/**
 * Resets the caller fields and the refresh flag, which are shared static state for the whole
 * process.
 */
public static String  _process_globals() throws Exception{
_activityname = "";
_callfunction = "";
_do_refresh = false;
return "";
}
}
