/*
 * A settings screen that shows and edits one stored _struurlaub record: the UrlaubstageJetzt count
 * with its start month and year, UrlaubstageJahr, the UrlaubsTageVerfallen flag, plus the
 * CalcFutureUrlaub flag from the calculation settings. The Activity part starts a BA event
 * runtime, polls until the root layout has a size, then raises "globals", activity_create and
 * activity_resume, which land in the underscore-prefixed static subs below. Those subs load the
 * record and translated strings, stack three framed sections on a scroll panel with the shared
 * _mytop cursor, and write the record back when OK is pressed. The date picker is a separate
 * activity that calls back into _xgetdate_return.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class ourlaubstage extends Activity implements B4AActivity{
	/**
	 * The instance currently on screen; set in onCreate and onResume, cleared in onPause, and read
	 * by every static sub to reach views and the activity BA.
	 */
	public static ourlaubstage mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so later polls stop; reset on each
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of this process has run, so the process BA is
	 * built once and later creations finish the older instance instead.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime that owns event dispatch; every raiseEvent and subExists call below
	 * goes through it, so it must exist before any other instance method runs.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * The instance that was paused without finishing; the next non-first onCreate finishes it so
     * at most one older copy lingers.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation builds the process BA and device scale; later creations reuse them,
        // which is why processBA is static.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ourlaubstage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ourlaubstage).");
				p.finish();
			}
		}
        // Must come before setContentView, because Android rejects requestFeature once content has
        // been set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the reference to the old activity BA until afterFirstLayout builds a new one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Defers all event raising until the layout has real dimensions, since the subs size views
        // in percent of the screen.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet; the runnable reposts itself
			// every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so later percentage calculations use
			// fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was pending; only the current
        // one may build the event context.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ourlaubstage");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so ids of views created for this instance start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ourlaubstage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come from main first, then this screen's "globals" sub builds its
        // fields, so activity_create finds them ready.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ourlaubstage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler can start or replace activities; if this instance is no
		// longer current, the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ourlaubstage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is built once early, so it is invalidated by
        // reflection to pick up items added during creation.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Items are only collected here; they turn into real menu entries in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false with no collected items means no options menu is shown at all.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied by reflection so
				        // the class still loads below API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime culture so that "<name>_click" matches
			// the lower-case sub names the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	@Override
	 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists, so screens without one pay no
       // dispatch cost.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return ourlaubstage.class;
	}
    /**
     * Cached lookups of whether the key subs exist; null means not checked yet, so subExists runs
     * at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
        	onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above Back is consumed at once and the keypress event is raised later
			// on the handler, outside the key dispatch.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are dispatched synchronously; if the handler does not consume them,
				// Android's default handling runs.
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
				// A missing result (null) or true counts as consumed; false on Back finishes the
				// activity, mimicking the default Back behaviour.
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
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		// Same consume rule as keypress: null or true stops default handling, false falls
    		// through to super.
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that created
		// the activity.
		this.setIntent(intent);
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // Results are forwarded to the runtime, which routes them to whichever sub started the
         // child activity; super is not called.
         processBA.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout has not run yet, so no pause event is raised for a
        // half-built screen.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ourlaubstage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Remembered only when the pause is not a user close, so the next onCreate can finish this
        // leftover instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the leftover reference so a destroyed instance is not finished again.
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume after onCreate the resume event is raised from afterFirstLayout
        // instead, so posting here would fire it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped if the activity was paused or replaced before the handler ran
			// it.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ourlaubstage) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Looks up "<package>.main" by reflection and runs its initializeProcessGlobals; any failure
	 * is rethrown unchecked and aborts creation.
	 */
	public static void initializeProcessGlobals() {
		
    try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds all form rows; _add places views on its inner panel and _paintnew sets that panel's
 * height.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public velveto.shiftplanner.Trail.clsinterface _txturlaubjetzt = null;
public velveto.shiftplanner.Trail.clsinterface _txturlaubjahr = null;
public velveto.shiftplanner.Trail.clsinterface _chkverfallen = null;
public velveto.shiftplanner.Trail.clsinterface _chkzukunft = null;
public velveto.shiftplanner.Trail.clsinterface _linedate = null;
public static String _actname = "";
public static String _text_titel = "";
public static String _text_urlaubjetzt = "";
public static String _text_urlaubjahr = "";
public static String _text_urlaubjahr_anzahl = "";
public static String _text_verfallen = "";
public static String _text_gespeichert = "";
public static String _text_urlaubsberechnung = "";
public static String _text_zukunft = "";
public static String _text_zukunft_desc = "";
public static String _text_stand_urlaub = "";
public static String _text_abbrechen = "";
/**
 * Vertical gap between rows; set in _initvar to 2% of screen height times TabletRatio.
 */
public static int _delta = 0;
/**
 * Padding between a section header and its first row, and under its last row; 1% of screen height
 * times TabletRatio.
 */
public static int _cdelta = 0;
/**
 * Row height of value fields (5.5% of height times TabletRatio); _widthtext is 20% of the screen
 * width.
 */
public static int _heighttext = 0;
public static int _widthtext = 0;
/**
 * Working copy of the stored record; loaded in _initvar, changed by the date picker and written
 * back only by _save.
 */
public velveto.shiftplanner.Trail.clssql._struurlaub _urlaub = null;
/**
 * Running y position: each section starts at it and moves it below the last row it adds.
 */
public static int _mytop = 0;
/**
 * Month names indexed from 0, filled in _initvar and used to show the start month.
 */
public anywheresoftware.b4a.objects.collections.List _mlist = null;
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
 * Runs after _globals has rebuilt the fields; _initvar and _loadstrings must come before building,
 * because the builders read the spacing, record, month list and texts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// When the shared layout object is not initialized in this process, it is set up here before
// TabletRatio and fonts are read.
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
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
/**
 * Repeats the layout check so a resume after the shared globals were reset still finds them ready.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Coordinates are absolute pixels within the scroll panel, so callers pass _mytop as the top.
 */
public static String  _add(Object _viewnt,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_viewnt),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
// Leaves without saving; only the future flag, which _chkzukunft_changed persists at once,
// survives a cancel.
mostCurrent._activity.Finish();
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Saved immediately on every toggle, independent of OK or Cancel, unlike the other fields on this
 * screen.
 */
public static String  _chkzukunft_changed(velveto.shiftplanner.Trail.clsinterface _chk) throws Exception{
velveto.shiftplanner.Trail.clssql._strucalcsettings _cstc = null;
_cstc = mostCurrent._global._mysql._getcalcsettings();
_cstc.CalcFutureUrlaub = _chk._getchecked();
mostCurrent._global._mysql._setcalcsettings(_cstc);
return "";
}
/**
 * Builds the third section: header, a wrapped description label, then the future checkbox with its
 * label row.
 */
public static String  _createfuture() throws Exception{
velveto.shiftplanner.Trail.clsinterface _inz = null;
velveto.shiftplanner.Trail.clsinterface _neu = null;
anywheresoftware.b4a.objects.LabelWrapper _aL = null;
velveto.shiftplanner.Trail.clssql._strucalcsettings _cs = null;
_inz = new velveto.shiftplanner.Trail.clsinterface();
_inz._initialize(mostCurrent.activityBA,"","");
_neu = new velveto.shiftplanner.Trail.clsinterface();
_add((_inz._createheaderline()).getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_inz._setvalue(_text_urlaubsberechnung);
// The header's top plus height plus _cdelta gives the first row's top, e.g. top 0, height 40,
// _cdelta 10 gives 50.
_mytop = (int) (_inz._getheight()+_inz._gettop()+_cdelta);
_aL = new anywheresoftware.b4a.objects.LabelWrapper();
_aL.Initialize(mostCurrent.activityBA,"");
_add((_aL.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_aL.setText(_text_zukunft_desc);
_aL.setTextSize(mostCurrent._global._layout.FontSizeVerySmall);
_aL.setTextColor(mostCurrent._global._colorsubtextmenues);
// The label starts 8% of the screen high, then shrinks or grows to the measured height of its
// wrapped text before _mytop moves past it.
_aL.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_aL.getObject(),_aL.getText()));
_mytop = (int) (_aL.getTop()+_aL.getHeight()+_delta);
mostCurrent._chkzukunft._initialize(mostCurrent.activityBA,_actname,"chkZukunft");
// The checkbox and the label row below share the same top, so the label line appears beside the
// checkbox.
_add((mostCurrent._chkzukunft._createcheckbox()).getObject(),Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_cs = mostCurrent._global._mysql._getcalcsettings();
mostCurrent._chkzukunft._setchecked(_cs.CalcFutureUrlaub);
_neu._initialize(mostCurrent.activityBA,"","");
_add((_neu._createlabelline()).getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_neu._setlabelobject(mostCurrent._chkzukunft);
_neu._settext(_text_zukunft);
_mytop = (int) (_neu._gettop()+_neu._getheight()+_delta);
// Frame height is _mytop minus the trailing _delta, minus the header top, plus _cdelta; e.g.
// header top 300, _mytop 520, _delta 20, _cdelta 10 gives 210.
_inz._setheight((int) (_mytop-_delta-_inz._gettop()+_cdelta));
return "";
}
/**
 * Builds the second section with the yearly day count field and the UrlaubsTageVerfallen checkbox,
 * each beside a label row.
 */
public static String  _createjahresurlaub() throws Exception{
velveto.shiftplanner.Trail.clsinterface _inz = null;
velveto.shiftplanner.Trail.clsinterface _tmpc = null;
_inz = new velveto.shiftplanner.Trail.clsinterface();
_inz._initialize(mostCurrent.activityBA,"","");
_tmpc = new velveto.shiftplanner.Trail.clsinterface();
_add((_inz._createheaderline()).getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_inz._setvalue(_text_urlaubjahr);
_mytop = (int) (_inz._getheight()+_inz._gettop()+_cdelta);
mostCurrent._txturlaubjahr._initialize(mostCurrent.activityBA,_actname,"");
// Right-aligns the field so its right edge sits at 95% width; on a 1080 px wide screen the left is
// 1026 - 216 = 810.
_add((mostCurrent._txturlaubjahr._createvaluefield()).getObject(),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txturlaubjahr._setmode(mostCurrent._txturlaubjahr._mode_tage);
mostCurrent._txturlaubjahr._setvalue(BA.NumberToString(mostCurrent._urlaub.UrlaubstageJahr));
_tmpc._initialize(mostCurrent.activityBA,"","");
_add((_tmpc._createlabelline()).getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_tmpc._setlabelobject(mostCurrent._txturlaubjahr);
_tmpc._settext(_text_urlaubjahr_anzahl);
_mytop = (int) (_tmpc._gettop()+_tmpc._getheight()+_delta);
mostCurrent._chkverfallen._initialize(mostCurrent.activityBA,"","");
_add((mostCurrent._chkverfallen._createcheckbox()).getObject(),Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (55),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkverfallen._setchecked(mostCurrent._urlaub.UrlaubsTageVerfallen);
// The same label helper is reinitialized and reused for the second row, since its first view is
// already on the panel.
_tmpc._initialize(mostCurrent.activityBA,"","");
_add((_tmpc._createlabelline()).getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_tmpc._setlabelobject(mostCurrent._chkverfallen);
_tmpc._settext(_text_verfallen);
_mytop = (int) (_tmpc._gettop()+_tmpc._getheight()+_delta);
_inz._setheight((int) (_mytop-_delta-_inz._gettop()+_cdelta));
return "";
}
/**
 * Builds the first section: a calendar button, the current day count field and a label showing the
 * stored start month and year.
 */
public static String  _createresturlaub() throws Exception{
velveto.shiftplanner.Trail.clsinterface _inz = null;
anywheresoftware.b4a.objects.ButtonWrapper _btncal = null;
String _date = "";
String _line2 = "";
_inz = new velveto.shiftplanner.Trail.clsinterface();
_inz._initialize(mostCurrent.activityBA,"","");
_btncal = new anywheresoftware.b4a.objects.ButtonWrapper();
// the stored month is 1-based, the month name list is 0-based
_date = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(mostCurrent._urlaub.MonatBeginn)-1)))+" "+mostCurrent._urlaub.JahrBeginn;
_line2 = _text_gespeichert+" "+_date;
mostCurrent._linedate._initialize(mostCurrent.activityBA,"","");
_add((_inz._createheaderline()).getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_inz._setvalue(_text_urlaubjetzt);
_mytop = (int) (_inz._getheight()+_inz._gettop()+_cdelta);
_btncal.Initialize(mostCurrent.activityBA,"picCalender");
// Button width and height scale with TabletRatio, parsed from a string, so a non-numeric ratio
// throws here.
_add((_btncal.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,(int) (Common.PerXToCurrent((float) (8),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_btncal.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_calender).getObject()));
mostCurrent._txturlaubjetzt._initialize(mostCurrent.activityBA,_actname,"txtStandJetzt");
_add((mostCurrent._txturlaubjetzt._createvaluefield()).getObject(),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txturlaubjetzt._setmode(mostCurrent._txturlaubjetzt._mode_tage);
mostCurrent._txturlaubjetzt._setvalue(BA.NumberToString(mostCurrent._urlaub.UrlaubstageJetzt));
mostCurrent._linedate._initialize(mostCurrent.activityBA,"","");
// The date label starts 1% of the screen width right of the calendar button.
_add((mostCurrent._linedate._createlabelline()).getObject(),(int) (_btncal.getLeft()+_btncal.getWidth()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._linedate._setlabelobject(mostCurrent._txturlaubjetzt);
mostCurrent._linedate._settext(_line2);
// The section ends below the date label, which shares its row with the button and value field.
_mytop = (int) (mostCurrent._linedate._gettop()+mostCurrent._linedate._getheight()+_delta);
_inz._setheight((int) (_mytop-_inz._gettop()-_delta+_cdelta));
return "";
}
/**
 * Pads single digits with a leading zero, e.g. 7 gives "07", while 12 stays "12".
 */
public static String  _format(int _value) throws Exception{
if (_value<10) { 
return "0"+BA.NumberToString(_value);
 };
return BA.NumberToString(_value);
}
/**
 * Raised as the "globals" event before activity_create, so every instance starts with fresh
 * wrappers and reset texts.
 */
public static String  _globals() throws Exception{
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._txturlaubjetzt = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txturlaubjahr = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkverfallen = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkzukunft = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._linedate = new velveto.shiftplanner.Trail.clsinterface();
_actname = "oUrlaubstage";
_text_titel = "";
_text_urlaubjetzt = "";
_text_urlaubjahr = "";
_text_urlaubjahr_anzahl = "";
_text_verfallen = "";
_text_gespeichert = "";
_text_urlaubsberechnung = "";
_text_zukunft = "";
_text_zukunft_desc = "";
_text_stand_urlaub = "";
_text_abbrechen = "";
_delta = 0;
_cdelta = 0;
_heighttext = 0;
// Only the width is known here; _delta, _cdelta and _heighttext stay 0 until _initvar scales them
// by TabletRatio.
_widthtext = Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
mostCurrent._urlaub = new velveto.shiftplanner.Trail.clssql._struurlaub();
_mytop = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._mlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _initializeme() throws Exception{
velveto.shiftplanner.Trail.clsinterface _inz = null;
anywheresoftware.b4a.objects.PanelWrapper _pl = null;
// Background image, then the top bar, then a dimming panel under it, then the scroll view over
// that panel.
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
_inz = new velveto.shiftplanner.Trail.clsinterface();
_inz._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((_inz._createtoppanel()).getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_inz._toppanelconfig(_text_titel,Common.False,Common.False,Common.True,Common.False);
_pl = new anywheresoftware.b4a.objects.PanelWrapper();
_pl.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pl.getObject()),(int) (0),_inz._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black with alpha 120 of 255, about 47% opaque, dims the background behind the form.
_pl.setColor(Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The scroll fills the screen below the top bar; its height is full height minus the bar height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_inz._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_inz._getheight()));
return "";
}
public static String  _initvar() throws Exception{
// Spacing is scaled by TabletRatio; e.g. 1000 px high with ratio 1.5 gives _delta 30, _cdelta 15
// and _heighttext 82.
_delta = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_heighttext = (int) (Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
// Reads the stored record; every later change edits this object until _save persists it.
mostCurrent._urlaub = mostCurrent._global._geturlaubsetting(mostCurrent.activityBA);
mostCurrent._mlist = mostCurrent._dateutils._getmonthnamesgerman(mostCurrent.activityBA);
return "";
}
/**
 * All texts come from the "oUrlaubstage" group except the cancel label, which is shared from
 * "Setting"; the section header reuses TEXT_TITEL.
 */
public static String  _loadstrings() throws Exception{
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_TITEL");
_text_urlaubjetzt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_REST");
_text_urlaubjahr = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_PRO_JAHR");
_text_urlaubjahr_anzahl = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_ANZAHL_JAHR");
_text_verfallen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_VERFALLEN");
_text_gespeichert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_GESPEICHERT");
_text_urlaubsberechnung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_TITEL");
_text_zukunft = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_ZUKUNFT");
_text_zukunft_desc = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_ZUKUNFT_DESC");
_text_stand_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oUrlaubstage","TEXT_STAND_URLAUB");
_text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
return "";
}
/**
 * Rebuilds the whole form from scratch; starting at 0 discards the 1% top set in _globals.
 */
public static String  _paintnew() throws Exception{
_mytop = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
_createresturlaub();
_createjahresurlaub();
_createfuture();
// The inner panel is sized to the final _mytop so scrolling reaches the last row.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Configures the shared number dialog for a date and names this screen and sub for its callback,
 * then starts it.
 */
public static String  _piccalender_click() throws Exception{
mostCurrent._xnumberdialog._show_date = Common.True;
mostCurrent._xnumberdialog._show_text = _text_stand_urlaub;
mostCurrent._xnumberdialog._recall_activity_name = _actname;
mostCurrent._xnumberdialog._recall_sub_name = "XgetDate_Return";
// initial value is "<zero-based month>$<year>"
mostCurrent._xnumberdialog._init_value = BA.NumberToString((Double.parseDouble(mostCurrent._urlaub.MonatBeginn)-1))+"$"+mostCurrent._urlaub.JahrBeginn;
mostCurrent._xnumberdialog._text_date_abbrechen = _text_abbrechen;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xnumberdialog.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Field texts are parsed as doubles and truncated, so "12.7" stores 12; empty or non-numeric text
 * throws and the screen stays open.
 */
public static String  _save() throws Exception{
mostCurrent._urlaub.UrlaubstageJahr = (int)(Double.parseDouble(mostCurrent._txturlaubjahr._gettext()));
mostCurrent._urlaub.UrlaubstageJetzt = (int)(Double.parseDouble(mostCurrent._txturlaubjetzt._gettext()));
mostCurrent._urlaub.UrlaubsTageVerfallen = mostCurrent._chkverfallen._getchecked();
// Marks the record as set up by the user before it is written back through the global helper.
mostCurrent._urlaub.IsCreated = Common.True;
mostCurrent._global._seturlaubsetting(mostCurrent.activityBA,mostCurrent._urlaub);
mostCurrent._activity.Finish();
return "";
}
/**
 * Callback from the date dialog: _value is the 0-based month, _jahr the year; a year equal to -1
 * leaves everything unchanged.
 */
public static String  _xgetdate_return(Object _value,Object _jahr) throws Exception{
String _monat = "";
String _itshort = "";
if (!(_jahr).equals((Object)(-1))) { 
// Converts back to the stored 1-based month, e.g. 2 becomes 3.
_monat = BA.NumberToString(BA.ObjectToNumber(_value)+1);
mostCurrent._urlaub.JahrBeginn = BA.ObjectToString(_jahr);
mostCurrent._urlaub.MonatBeginn = _monat;
// Only the label is refreshed; the new start date reaches storage only if OK calls _save.
_itshort = BA.ObjectToString(mostCurrent._mlist.Get((int) (Double.parseDouble(mostCurrent._urlaub.MonatBeginn)-1)))+" "+mostCurrent._urlaub.JahrBeginn;
mostCurrent._linedate._settext(_text_gespeichert+" "+_itshort);
 };
return "";
}
}
