/*
 * Android activity where the user builds a repeating sequence of shifts for a date range and hands
 * it to clsberechnung, which creates the shifts. The lifecycle methods create a process-wide BA
 * and a per-activity BA. Once the layout has a width they raise events such as activity_create,
 * and the static underscore handlers serve those events through the mostCurrent instance.
 * _activity_create runs _initvar, _loadstrings, _initializeme and _paintnew in that order.
 * _paintnew rebuilds the whole screen from shared state (_startdate, _enddate, _lstshifts,
 * _lstcounts), so every date change just repaints. _save expands the rows into shift ids, checks
 * the date order and closes the activity; a canvas-based list path (_schreibe, _addschicht,
 * _butreset_click, preset load and save) keeps _addlist in step with drawn text lines.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items on it. Every static event handler
 * below reaches the live views and lists through mostCurrent.
 */
public class ointerval extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers dereference it, so
	 * they assume an instance is current while they run.
	 */
	public static ointerval mostCurrent;
	/**
	 * Reset to false by each onCreate. WaitForLayout sets it once the layout has a width, and it
	 * stops polling when it finds the flag already true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate builds
	 * processBA or finishes an older instance, and it is passed to activity_create as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only by the first onCreate and reused by later instances. It raises
	 * every event and receives activity results.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weakly held instance that paused without finishing. The next onCreate finishes it so that
     * only one copy of this screen stays open; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process global read by _initvar: when it is non-empty it becomes the initial _startdate,
 * otherwise today is used. _process_globals resets it to an empty string.
 */
public static String _start_date = "";
/**
 * Module name set in _globals. It is passed to the translation lookups and clsinterface
 * initializers, and handed to mnuschichten as the module to call back.
 */
public static String _actname = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollbottom = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollschicht = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpaneltop = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanelbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanelschichten = null;
/**
 * Canvas over _bgpaneltop used by _schreibe and _butreset_click. Cancel, the back key and a
 * successful save set it to Null.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butdatum = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butenddatum = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butload = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butreset = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public static String _text_title = "";
public static String _text_save = "";
public static String _text_bisdatum = "";
public static String _text_frei = "";
public static String _text_datum = "";
public static String _text_datum_auswählen = "";
public static String _text_hinzugefügt = "";
public static String _text_schichthinzufügen = "";
public static String _text_fehlerdatum = "";
public static String _text_preset_save = "";
public static String _text_preset_load = "";
public static String _text_keine_schicht = "";
public static String _text_schichtreihenfolge = "";
public static String _text_ok = "";
public static String _text_cancel = "";
public static String _text_vorlage_speichern = "";
public static String _text_monate = "";
public static String _text_schicht_wählen = "";
public static int _color_font_gray = 0;
public static int _color_font = 0;
public static int _color_bg_list = 0;
public static int _color_font_button = 0;
public clsinterface _pantop = null;
public clsinterface _txtmonat_start = null;
public clsinterface _txtmonat_end = null;
public clsinterface _txttag_start = null;
public clsinterface _txttag_end = null;
public clsinterface _txtjahr_start = null;
public clsinterface _txtjahr_end = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _myscroll = null;
/**
 * Vertical gap of 2% of the height scaled by TabletRatio (set in _initvar). It is added below each
 * row and each date block.
 */
public static int _ydelta = 0;
public static int _heighttext = 0;
public static int _heightbuttons = 0;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbutton = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadow = null;
/**
 * Shift names from _getlistshowfast, with _text_frei inserted at index 1 by _createbuttons. An id
 * stored in _addlist maps back to the entry at id+1.
 */
public anywheresoftware.b4a.objects.collections.List _mylist = null;
public static int _schriftgröße = 0;
public static int _textsize_left = 0;
/**
 * Shift buttons in creation order from _createbuttons; its last element decides the scroll panel
 * height.
 */
public anywheresoftware.b4a.objects.collections.List _arrbutton = null;
/**
 * Flat list of shift ids in sequence order. _schreibe appends to it in the canvas path and
 * _filllist rebuilds it before _save; it is then passed to clsberechnung or stored as a preset.
 */
public anywheresoftware.b4a.objects.collections.List _addlist = null;
/**
 * Baseline for the next canvas text line. It starts at 4% of the height, and a value still equal
 * to that start means nothing has been drawn yet.
 */
public static int _topy = 0;
/**
 * Text of the last drawn entry. When the next entry differs, _addschicht starts a new numbered
 * group.
 */
public static String _lastitem = "";
/**
 * Running number shown in each drawn line; it is reset to 0 when a new group begins.
 */
public static int _itemcount = 0;
/**
 * Running top edge used while _paintnew lays out the top panel, the header, the date rows and the
 * sequence scroll view.
 */
public static int _mytop = 0;
/**
 * Month names from splitting _text_monate on '-'. A month's number is its index here plus 1.
 */
public anywheresoftware.b4a.objects.collections.List _lstmonate = null;
/**
 * One entry per sequence row: the shift name, or _text_schicht_wählen as an unfilled placeholder.
 * It starts with a single placeholder row.
 */
public anywheresoftware.b4a.objects.collections.List _lstshifts = null;
/**
 * Repeat count per row, parallel to _lstshifts. Rows are added and removed in both lists at once,
 * so both keep the same size.
 */
public anywheresoftware.b4a.objects.collections.List _lstcounts = null;
public anywheresoftware.b4a.objects.collections.List _lstplus = null;
/**
 * Running top edge for rows in _myscroll. _paintshiftwindow resets it to 1% of the height and each
 * _createfield advances it.
 */
public static int _subtop = 0;
/**
 * Name fields and, in _lstclsrepeat, count fields of the rows. Both are rebuilt in one loop, so
 * index i in each matches index i of _lstshifts and _lstcounts.
 */
public anywheresoftware.b4a.objects.collections.List _lstclsschichten = null;
public anywheresoftware.b4a.objects.collections.List _lstclsrepeat = null;
/**
 * Start and end of the range as 'dd.MM.yyyy' strings. The dropdown change handlers set them to day
 * 01 of the chosen month, and _paintnew rebuilds the dropdowns from them.
 */
public static String _startdate = "";
public static String _enddate = "";
/**
 * Index of the row whose name field was tapped, so _return_schicht knows which row to update.
 */
public static int _lastid = 0;
/**
 * References to the app's other modules, used for static calls such as _global, _dateutils,
 * _mnuschichten and _main.
 */
public main _main = null;
public global _global = null;
public widgetservice _widgetservice = null;
public widgetservice1 _widgetservice1 = null;
public omain _omain = null;
public oupdatelog _oupdatelog = null;
public uusers _uusers = null;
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
public ofinanzeinstellungen _ofinanzeinstellungen = null;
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
 * Polls every 5 ms until the layout reports a non-zero width, then pins the layout params to the
 * measured size and runs afterFirstLayout. It stops without acting if the first layout was already
 * handled or no instance is current.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA, loads the sub table for this
        // class and records the device density; later instances reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ointerval");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ointerval).");
				p.finish();
			}
		}
        // Android requires requestFeature before setContentView, which follows below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        mostCurrent = this;
		// The old activity BA link is dropped here. afterFirstLayout creates a new one once
		// WaitForLayout sees a laid-out view, and only then is activity_create raised.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	private void afterFirstLayout() {
        // Skips all work if another instance became current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ointerval");
        
        // The process BA holds this activity BA only through a weak reference, so a finished
        // activity can be garbage collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first time only) and the CREATE event are raised first,
        // and the activity wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ointerval", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before globals, and both run before activity_create, so every static
        // field the handlers use is set when _activity_create starts. _globals also needs the
        // activityBA created just above.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ointerval) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create left another instance current, this one skips the resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ointerval) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 and up; any
        // failure is printed and otherwise ignored.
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
        boolean result = false;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
        result = true;
        return result;
	}
	/**
	 * Raises '<eventname>_click' with the menu title as sender and always reports the click as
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
    /**
     * Posted by onResume so that activity_resume runs after the current message. It is dropped if
     * by then a different instance, or none, is current.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
		public void run() {
            if (ointerval.mostCurrent == null || ointerval.mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ointerval) Resume **");
            processBA.raiseEvent(ointerval.mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * activity_windowfocuschanged is raised only when that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    public static Class<?> getObject() {
		return ointerval.class;
	}
    /**
     * Cached lookups; null means the check for the sub has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * When an activity_keypress sub exists, Back on API 18+ is posted to run later and is consumed
	 * here, while other keys are handled at once. If there is no sub, or the handler declines,
	 * Android's default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
		android.os.Build.VERSION.SDK_INT >= 18) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
        /**
         * A null or true result from activity_keypress consumes the key, and a false result for
         * Back finishes the activity. Example: _activity_keypress returns false for Back, so this
         * path calls finish().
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
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ointerval) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
     * Raises the 'globals' sub (_globals below), which resets every per-activity field.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Calls initializeProcessGlobals on the main class of the application package through
     * reflection. Any failure is rethrown as a RuntimeException, which aborts creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Initializes global state first if its layout is not yet set up. The order of the calls matters:
 * _initializeme adds _text_schicht_wählen, so it must follow _loadstrings, and _paintnew needs
 * _text_monate and the row lists.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if (!mostCurrent._global._layout.IsInitialized) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
/**
 * Back nulls the canvas and returns false, which HandleKeyDelayed.runDirectly turns into finish().
 * Other keys also return false and fall through to Android's default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(Common.Null);};
return false;
}
/**
 * The pause and resume handlers do no work; each activity_create rebuilds this screen from
 * scratch.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles the add/delete button of a row built by _createfield, whose tag is the row index.
 * Removing an index from both lists and repainting renumbers the rows, so tags stay equal to
 * positions. Example: rows [A, B, C]; tapping the button tagged 1 leaves [A, C], with tags 0 and
 * 1.
 */
public static String  _addbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
// the first row carries tag 0 and adds a row, all others remove their own row
if ((_btn.getTag()).equals((Object)(0))) { 
// A new row starts as the placeholder with the integer count 0. _filllist turns that count into 1
// and skips placeholder rows.
mostCurrent._lstshifts.Add((Object)(_text_schicht_wählen));
mostCurrent._lstcounts.Add((Object)(0));
 }else {
mostCurrent._lstshifts.RemoveAt((int)(BA.ObjectToNumber(_btn.getTag())));
mostCurrent._lstcounts.RemoveAt((int)(BA.ObjectToNumber(_btn.getTag())));
 };
_paintshiftwindow();
return "";
}
/**
 * Places a view on the panel of _scrollbottom at left, top, width and height; _adds does the same
 * for _scrollschicht.
 */
public static String  _addd(Object _v,int _x,int _y,int _esize1,int _esize2) throws Exception{
mostCurrent._scrollbottom.getPanel().AddView((android.view.View)(_v),_x,_y,_esize1,_esize2);
return "";
}
public static String  _adds(Object _v,int _x,int _y,int _esize1,int _esize2) throws Exception{
mostCurrent._scrollschicht.getPanel().AddView((android.view.View)(_v),_x,_y,_esize1,_esize2);
return "";
}
/**
 * Draws one entry through _schreibe and grows the scroll panel to the new _topy. A changed entry
 * below the first line restarts numbering with a gap. Example: A, A, B draws '# 1 : A', '# 2 : A',
 * a 1% gap, then '# 1 : B'.
 */
public static String  _addschicht(String _gettext) throws Exception{
if ((_lastitem).equals(_gettext) == false) { 
if (_topy>Common.PerYToCurrent((float) (4),mostCurrent.activityBA)) { 
_itemcount = (int) (0);
_schreibe(_gettext,true);
 }else {
_schreibe(_gettext,false);
 };
 }else {
_schreibe(_gettext,false);
 };
mostCurrent._scroll.getPanel().setHeight(_topy);
return "";
}
/**
 * Discards the sequence: nothing is written and the activity closes.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(Common.Null);
mostCurrent._activity.Finish();
return "";
}
/**
 * Seeds a date dialog from the button text, split on '.' into day, month and year, then writes the
 * dialog's date back as 'dd.MM.yyyy' with a zero-padded day and month.
 */
public static String  _butdatum_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dialog1 = null;
_dialog1 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dialog1.SetDate((int)(Double.parseDouble(Common.Regex.Split("\\.",mostCurrent._butdatum.getText())[(int) (0)])),(int)(Double.parseDouble(Common.Regex.Split("\\.",mostCurrent._butdatum.getText())[(int) (1)])),(int)(Double.parseDouble(Common.Regex.Split("\\.",mostCurrent._butdatum.getText())[(int) (2)])));
_dialog1.Show(_text_datum_auswählen,"",_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null));
mostCurrent._butdatum.setText((Object)(_format(_dialog1.getDayOfMonth())+"."+_format(_dialog1.getMonth())+"."+BA.NumberToString(_dialog1.getYear())));
return "";
}
/**
 * Works like _butdatum_click for the end date, but replaces the text only when the dialog returns
 * POSITIVE.
 */
public static String  _butenddatum_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dialog1 = null;
_dialog1 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dialog1.SetDate((int)(Double.parseDouble(Common.Regex.Split("\\.",mostCurrent._butenddatum.getText())[(int) (0)])),(int)(Double.parseDouble(Common.Regex.Split("\\.",mostCurrent._butenddatum.getText())[(int) (1)])),(int)(Double.parseDouble(Common.Regex.Split("\\.",mostCurrent._butenddatum.getText())[(int) (2)])));
if (_dialog1.Show(_text_datum_auswählen,"",_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null))==Common.DialogResponse.POSITIVE) { 
mostCurrent._butenddatum.setText((Object)(_format(_dialog1.getDayOfMonth())+"."+_format(_dialog1.getMonth())+"."+BA.NumberToString(_dialog1.getYear())));
 };
return "";
}
/**
 * Loads the stored preset of shift ids and replays each one through _addschicht. Each id is mapped
 * to a name with _mylist.Get(id+1), the inverse of the IndexOf-1 in _schreibe. A first entry of
 * '-1' or an empty string shows _text_keine_schicht instead.
 */
public static String  _butload_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _mydata = null;
int _i1 = 0;
_mydata = new anywheresoftware.b4a.objects.collections.List();
_mydata = mostCurrent._global._mysql._getpresetsinterval();
if ((_mydata.Get((int) (0))).equals((Object)("-1")) == false && (_mydata.Get((int) (0))).equals((Object)("")) == false && _mydata.getSize()!=0) { 
// _addlist is cleared first because each replayed entry is appended to it again by _schreibe.
mostCurrent._addlist.Clear();
if (_mydata.getSize()!=0) { 
{
final int step9 = 1;
final int limit9 = (int) (_mydata.getSize()-1);
for (_i1 = (int) (0); (step9 > 0 && _i1 <= limit9) || (step9 < 0 && _i1 >= limit9); _i1 = ((int)(0 + _i1 + step9))) {
_addschicht(BA.ObjectToString(mostCurrent._mylist.Get((int) (BA.ObjectToNumber(_mydata.Get(_i1))+1))));
 }
};
// After loading, the OK image is switched to the enabled one.
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._ok_button).getObject()));
Common.ToastMessageShow(_text_preset_load,false);
 };
 }else {
Common.ToastMessageShow(_text_keine_schicht,false);
 };
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Undoes the last canvas entry; when there is none it returns at once. Otherwise it blanks the
 * left list area, drops the last id and replays the rest, so numbering and grouping come out as if
 * that entry had never been added.
 */
public static String  _butreset_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.collections.List _mytmplist = null;
int _i1 = 0;
if (mostCurrent._addlist.getSize()==0) { 
return "";};
// clear the drawn list area
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._can.DrawRect(_rect.getObject(),_color_bg_list,true,Common.DipToCurrent((int) (1)));
// These resets put _addschicht back at its start state, so the replay draws from the top and the
// first entry does not open a new group.
_topy = Common.PerYToCurrent((float) (4),mostCurrent.activityBA);
_lastitem = "";
_itemcount = (int) (0);
// drop the last entry and redraw the remaining ones
mostCurrent._addlist.RemoveAt((int) (mostCurrent._addlist.getSize()-1));
// The remaining ids are copied out before _addlist is cleared, because the replay appends to
// _addlist again.
_mytmplist = new anywheresoftware.b4a.objects.collections.List();
_mytmplist.Initialize();
_mytmplist.AddAll(mostCurrent._addlist);
mostCurrent._addlist.Clear();
{
final int step12 = 1;
final int limit12 = (int) (_mytmplist.getSize()-1);
for (_i1 = (int) (0); (step12 > 0 && _i1 <= limit12) || (step12 < 0 && _i1 >= limit12); _i1 = ((int)(0 + _i1 + step12))) {
_addschicht(BA.ObjectToString(mostCurrent._mylist.Get((int) (BA.ObjectToNumber(_mytmplist.Get(_i1))+1))));
 }
};
// When nothing is left drawn, OK goes back to the disabled image.
if (_topy==Common.PerYToCurrent((float) (4),mostCurrent.activityBA)) { 
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._ok_disabled).getObject()));
 };
mostCurrent._bgpaneltop.Invalidate();
return "";
}
public static String  _butsave_click() throws Exception{
_savetemplate();
return "";
}
/**
 * Appends the tapped shift, whose tag holds the button text set in _createbuttons. The first entry
 * switches the OK image from disabled to enabled.
 */
public static String  _butschicht_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btnschicht = null;
_btnschicht = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnschicht.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
if (_topy==Common.PerYToCurrent((float) (4),mostCurrent.activityBA)) { 
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._ok_button).getObject()));
 };
_addschicht(BA.ObjectToString(_btnschicht.getTag()));
return "";
}
/**
 * Builds 'dd.MM.yyyy' from a day-number string, a month name and a year. The month number is the
 * name's index in _lstmonate plus 1, so an unknown name gives '00'. Example: ('1', third name in
 * _lstmonate, Y) gives '01.03.Y'.
 */
public static String  _convertdate(String _tag,String _month,String _year) throws Exception{
return _format((int)(Double.parseDouble(_tag)))+"."+_format((int)(Double.parseDouble(BA.NumberToString(mostCurrent._lstmonate.IndexOf((Object)(_month))+1))))+"."+_year;
}
/**
 * Lays out the shift buttons on the right-hand _scrollschicht. _x1 holds the running top, _y1 the
 * width (80% of half the screen width) and _left 10% of half the width. The panel height comes
 * from the last button, so at least one button must be created.
 */
public static String  _createbuttons() throws Exception{
int _x1 = 0;
int _y1 = 0;
int _left = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
int _i1 = 0;
anywheresoftware.b4a.objects.PanelWrapper _p_shadow = null;
_x1 = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
_y1 = (int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)100*80);
_left = (int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)100*10);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._bgpanelschichten.AddView((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setTextSize((float) (_schriftgröße-2));
_lbl.setTextColor(_color_font);
_lbl.setText((Object)(_text_schichthinzufügen));
// the free entry is placed at index 1, right after the list header
mostCurrent._mylist.InsertAt((int) (1),(Object)(_text_frei));
{
final int step21 = 1;
final int limit21 = (int) (mostCurrent._mylist.getSize()-1);
// The loop starts at 1, so index 0 gets no button; entries equal to '-$-' or '-1' are skipped too.
// Each button raises butSchicht_click with its own text as its tag.
for (_i1 = (int) (1); (step21 > 0 && _i1 <= limit21) || (step21 < 0 && _i1 >= limit21); _i1 = ((int)(0 + _i1 + step21))) {
if ((mostCurrent._mylist.Get(_i1)).equals((Object)("-$-")) == false && (mostCurrent._mylist.Get(_i1)).equals((Object)("-1")) == false) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_p_shadow = new anywheresoftware.b4a.objects.PanelWrapper();
_p_shadow.Initialize(mostCurrent.activityBA,"");
_p_shadow.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdshadow.getObject()));
_btn.Initialize(mostCurrent.activityBA,"butSchicht");
// The button height is 8% of the screen height times TabletRatio. The shadow panel sits behind it,
// 1 dip larger and offset 1 dip right and down, and the next button starts 2% below.
_adds((_p_shadow.getObject()),(int) (_left+Common.DipToCurrent((int) (1))),(int) (_x1+Common.DipToCurrent((int) (1))),(int) (_y1+Common.DipToCurrent((int) (1))),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))+Common.DipToCurrent((int) (1))));
_adds((_btn.getObject()),_left,_x1,_y1,(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_btn.setTextColor(_color_font_button);
_btn.setText(mostCurrent._mylist.Get(_i1));
_btn.setTag((Object)(_btn.getText()));
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdbutton.getObject()));
_x1 = (int) (_btn.getTop()+_btn.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._arrbutton.Add((Object)(_btn.getObject()));
 };
 }
};
_btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn2.setObject((android.widget.Button)(mostCurrent._arrbutton.Get((int) (mostCurrent._arrbutton.getSize()-1))));
mostCurrent._scrollschicht.getPanel().setHeight((int) (_btn2.getTop()+_btn2.getHeight()+Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
return "";
}
/**
 * Adds one sequence row at _subtop in _myscroll. It holds a name field in send-tag mode with the
 * row id as its tag (tmpName events), a factor field for the count to its right (tmpCount events),
 * and an addButton. Row 0 shows the plus texture with a wider button; other rows show the delete
 * texture.
 */
public static String  _createfield(String _str,int _anzahl,int _id) throws Exception{
clsinterface _myfield = null;
clsinterface _myfield2 = null;
anywheresoftware.b4a.objects.ButtonWrapper _addbutton = null;
_myfield = new clsinterface();
_myfield2 = new clsinterface();
_addbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_addbutton.Initialize(mostCurrent.activityBA,"addButton");
_myfield._initialize(mostCurrent.activityBA,_actname,"tmpName");
mostCurrent._myscroll.getPanel().AddView((android.view.View)(_myfield._createvaluefield().getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_subtop,Common.PerXToCurrent((float) (65),mostCurrent.activityBA),_heightbuttons);
_myfield._setmode(_myfield._mode_button_send_tag);
_myfield._setvalue(_str);
_myfield._tag = BA.NumberToString(_id);
mostCurrent._lstclsschichten.Add((Object)(_myfield));
_myfield2._initialize(mostCurrent.activityBA,_actname,"tmpCount");
mostCurrent._myscroll.getPanel().AddView((android.view.View)(_myfield2._createvaluefield().getObject()),_myfield._getleft()+_myfield._getwidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_subtop,Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_heightbuttons);
_myfield2._setmode(_myfield2._mode_factor);
_myfield2._setvalue(BA.NumberToString(_anzahl));
mostCurrent._lstclsrepeat.Add((Object)(_myfield2));
mostCurrent._myscroll.getPanel().AddView((android.view.View)(_addbutton.getObject()),_myfield2._getleft()+_myfield2._getwidth(),_myfield2._gettop(),(int) (Common.PerXToCurrent((float) (11),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) (Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
if (_id==0) { 
_addbutton.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_plus).getObject()));
_addbutton.setWidth((int) (Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_addbutton.setHeight((int) (Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
 }else {
_addbutton.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
 };
// The button is right-aligned 3% from the screen edge once its width is final, overriding the left
// edge given to AddView.
_addbutton.setLeft((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_addbutton.getWidth()-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
// The tag is an Integer; _addbutton_click compares it with 0 and uses it as the index to remove.
_addbutton.setTag((Object)(_id));
_subtop = (int) (_myfield._gettop()+_myfield._getheight()+_ydelta);
return "";
}
/**
 * Expands the rows into _addlist: each row adds its shift id as many times as its count, and
 * placeholder rows add nothing. Names pass through _getoriginalshiftname before
 * _getschichtennamesname looks up the id. Example: rows [A count 2, free count 1, placeholder
 * count 3] give [idA, idA, 0].
 */
public static String  _filllist() throws Exception{
int _i2 = 0;
String _name = "";
int _index = 0;
int _schichtid = 0;
// Initialize starts a fresh list, so calling this again before each save does not accumulate ids.
mostCurrent._addlist.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._lstshifts.getSize()-1);
for (_i2 = (int) (0); (step5 > 0 && _i2 <= limit5) || (step5 < 0 && _i2 >= limit5); _i2 = ((int)(0 + _i2 + step5))) {
// A count equal to the integer 0, which a new row starts with, is stored back as 1 so the row is
// still used once.
if ((mostCurrent._lstcounts.Get(_i2)).equals((Object)(0))) { 
mostCurrent._lstcounts.Set(_i2,(Object)(1));};
{
final int step7 = 1;
final int limit7 = (int) ((BA.ObjectToNumber(mostCurrent._lstcounts.Get(_i2))-1));
for (_index = (int) (0); (step7 > 0 && _index <= limit7) || (step7 < 0 && _index >= limit7); _index = ((int)(0 + _index + step7))) {
_name = BA.ObjectToString(mostCurrent._lstshifts.Get(_i2));
if ((_name).equals(_text_schicht_wählen) == false) { 
_name = mostCurrent._global._getoriginalshiftname(mostCurrent.activityBA,_name);
_schichtid = mostCurrent._global._mysql._getschichtennamesname(_name);
// the free entry is stored as id 0
if ((_name).equals(_text_frei)) { 
_schichtid = 0;};
mostCurrent._addlist.Add((Object)(_schichtid));
 };
 }
};
 }
};
return "";
}
/**
 * Pads to two digits for dd.MM strings: 7 gives '07', 12 gives '12'.
 */
public static String  _format(int _zahl) throws Exception{
if (_zahl<10) { 
return "0"+BA.NumberToString(_zahl);
 }else {
return BA.NumberToString(_zahl);
 }
}
/**
 * Parses a 'dd.MM.yyyy' string, adds one month with DateTime.Add and formats the result. The
 * format is set first so that parsing and output both use that pattern. Example: '15.03.Y' becomes
 * '15.04.Y'.
 */
public static String  _getplusonemonth(String _datum) throws Exception{
long _mydatum = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_mydatum = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datum);
_mydatum = anywheresoftware.b4a.keywords.Common.DateTime.Add(_mydatum,(int) (0),(int) (1),(int) (0));
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_mydatum);
}
/**
 * Resets every per-activity field; it runs from initializeGlobals before activity_create. Texts
 * stay empty until _loadstrings and _color_font stays 0 until _initvar, while _topy already needs
 * activityBA for its PerYToCurrent start.
 */
public static String  _globals() throws Exception{
_actname = "oInterval";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollbottom = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollschicht = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._bgpaneltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bgpanelbottom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bgpanelschichten = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdatum = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butenddatum = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butload = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pantop = new clsinterface();
mostCurrent._txtmonat_start = new clsinterface();
mostCurrent._txtmonat_end = new clsinterface();
mostCurrent._txttag_start = new clsinterface();
mostCurrent._txttag_end = new clsinterface();
mostCurrent._txtjahr_start = new clsinterface();
mostCurrent._txtjahr_end = new clsinterface();
mostCurrent._myscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_text_title = "";
_text_save = "";
_text_bisdatum = "";
_text_frei = "";
_text_datum = "";
_text_datum_auswählen = "";
_text_hinzugefügt = "";
_text_schichthinzufügen = "";
_text_fehlerdatum = "";
_text_preset_save = "";
_text_preset_load = "";
_text_keine_schicht = "";
_text_schichtreihenfolge = "";
_text_ok = "";
_text_cancel = "";
_text_vorlage_speichern = "Vorlage speichern ?";
_text_monate = "";
_text_schicht_wählen = "";
_color_font_gray = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_color_font = 0;
_color_bg_list = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_font_button = anywheresoftware.b4a.keywords.Common.Colors.Black;
mostCurrent._gdbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdshadow = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_ydelta = (int) (0);
_heighttext = (int) (0);
_heightbuttons = (int) (0);
mostCurrent._mylist = new anywheresoftware.b4a.objects.collections.List();
_schriftgröße = (int) (16);
_textsize_left = (int) (15);
mostCurrent._arrbutton = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._addlist = new anywheresoftware.b4a.objects.collections.List();
_topy = Common.PerYToCurrent((float) (4),mostCurrent.activityBA);
_lastitem = "";
_itemcount = (int) (0);
_mytop = (int) (0);
mostCurrent._lstmonate = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstshifts = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstcounts = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstplus = new anywheresoftware.b4a.objects.collections.List();
_subtop = (int) (0);
mostCurrent._lstclsschichten = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstclsrepeat = new anywheresoftware.b4a.objects.collections.List();
_startdate = "";
_enddate = "";
_lastid = (int) (0);
return "";
}
/**
 * Sets the background, creates the top panel helper and starts the row lists with one placeholder
 * row of count 0, so the sequence always shows at least one row.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._myscroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._pantop = new clsinterface();
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._lstcounts.Initialize();
mostCurrent._lstshifts.Initialize();
mostCurrent._lstclsschichten.Initialize();
mostCurrent._lstclsrepeat.Initialize();
mostCurrent._lstshifts.Add((Object)(_text_schicht_wählen));
mostCurrent._lstcounts.Add((Object)(0));
return "";
}
/**
 * Builds the three-pane layout for the canvas path. The left _scroll holds the white _bgpaneltop
 * for the drawn list, the top right _scrollbottom holds the date buttons and the lower right
 * _scrollschicht holds the shift buttons. The buttons get their event names and _mylist is loaded
 * here.
 */
public static String  _initold() throws Exception{
mostCurrent._activity.setTitle(_text_title);
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollbottom.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollschicht.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bgpaneltop.Initialize(mostCurrent.activityBA,"");
mostCurrent._bgpanelbottom.Initialize(mostCurrent.activityBA,"");
mostCurrent._bgpanelschichten.Initialize(mostCurrent.activityBA,"");
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butcancel.Initialize(mostCurrent.activityBA,"butCancel");
mostCurrent._arrbutton.Initialize();
mostCurrent._addlist.Initialize();
mostCurrent._butdatum.Initialize(mostCurrent.activityBA,"butDatum");
mostCurrent._butenddatum.Initialize(mostCurrent.activityBA,"butEndDatum");
mostCurrent._butload.Initialize(mostCurrent.activityBA,"butLoad");
mostCurrent._butsave.Initialize(mostCurrent.activityBA,"butSave");
mostCurrent._butreset.Initialize(mostCurrent.activityBA,"butReset");
mostCurrent._mylist.Initialize();
mostCurrent._mylist = mostCurrent._global._getlistshowfast(mostCurrent.activityBA);
mostCurrent._scrollbottom.getPanel().AddView((android.view.View)(mostCurrent._bgpanelbottom.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._bgpaneltop.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (150),mostCurrent.activityBA));
mostCurrent._scrollschicht.getPanel().AddView((android.view.View)(mostCurrent._bgpanelschichten.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollbottom.getObject()),Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollschicht.getObject()),Common.PerXToCurrent((float) (51),mostCurrent.activityBA),Common.PerYToCurrent((float) (32),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (58),mostCurrent.activityBA));
mostCurrent._bgpaneltop.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The canvas draws on _bgpaneltop, the panel inside _scroll, so text from _schreibe scrolls with
// that view.
mostCurrent._can.Initialize((android.view.View)(mostCurrent._bgpaneltop.getObject()));
return "";
}
/**
 * Reads font size and colours from global, builds the button and shadow gradients with corner
 * radius 5, and derives spacing from the screen height times TabletRatio. Example: with a
 * 1000-pixel-high activity and TabletRatio '1', _ydelta is 20 and both heights are 60.
 */
public static String  _initvar() throws Exception{
_schriftgröße = mostCurrent._global._layout.FontSizeLowerNormal;
_color_font = mostCurrent._global._color.Menu_Schrift;
mostCurrent._gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),mostCurrent._global._colsbuttons);
mostCurrent._gdbutton.setCornerRadius((float) (5));
mostCurrent._gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
mostCurrent._gdshadow.setCornerRadius((float) (5));
_ydelta = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heightbuttons = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// Fixes the DateTime format so _startdate and _enddate come out as 'dd.MM.yyyy', the pattern every
// later split on '.' expects.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
if (!(_start_date).equals("")) { 
_startdate = _start_date;
 }else {
_startdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());};
// _enddate is _startdate passed through _addtime with the amounts 30, 0, 0, 0.
_enddate = mostCurrent._dateutils._addtime(mostCurrent.activityBA,_startdate,(int) (30),(int) (0),(int) (0),(int) (0));
return "";
}
/**
 * Sets the start-date button to the given day in the globally selected month and year, with day
 * and month zero-padded.
 */
public static String  _inputtag(int _inputtag) throws Exception{
mostCurrent._butdatum.setText((Object)(_format(_inputtag)+"."+_format(mostCurrent._global._date.MonthID)+"."+BA.NumberToString(mostCurrent._global._date.Year)));
return "";
}
/**
 * Looks up every text through _gettranslate, mostly under this module's name; OK, cancel and the
 * month names come from 'Setting' and the title from 'xTagesansicht'. _text_monate must hold the
 * month names separated by '-', because _paintnew splits it that way.
 */
public static String  _loadstrings() throws Exception{
_text_save = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_ERSTELLEN");
_text_bisdatum = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_ENDDATUM");
_text_frei = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FREI");
_text_datum = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_STARTDATUM");
_text_datum_auswählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_DATUM_AUSWÄHLEN");
_text_hinzugefügt = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_OK");
_text_schichthinzufügen = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_SCHICHTHINZUFÜGEN");
_text_fehlerdatum = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FEHLERDATUM");
_text_preset_save = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_VORLAGE_GESPEICHERT");
_text_preset_load = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_WECKER_AKTIV");
_text_keine_schicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_KEINE_SCHICHT");
_text_vorlage_speichern = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_VORLAGE_SPEICHERN");
_text_schichtreihenfolge = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_SCHICHTREIHENFOLGE");
_text_schicht_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_SCHICHT_WÄHLEN");
_text_ok = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK");
_text_cancel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
_text_monate = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_MONATE");
_text_title = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_INTERVAL");
return "";
}
/**
 * Builds the canvas-path controls: a bottom banner with OK and Cancel, the load, save and reset
 * buttons, a separator and divider, the date buttons with labels, and the shift buttons. The start
 * date is the 1st of the globally selected month, the end date one month later, and OK starts
 * disabled.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lb = null;
anywheresoftware.b4a.objects.PanelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _trennlinie = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.PanelWrapper _divider = null;
mostCurrent._butload.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_folder_open).getObject()));
mostCurrent._butsave.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_diskette).getObject()));
mostCurrent._butreset.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
_lb = new anywheresoftware.b4a.objects.PanelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (0),Common.PerYToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lb.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner).getObject()));
_lb.AddView((android.view.View)(mostCurrent._butok.getObject()),Common.PerXToCurrent((float) (85),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_lb.AddView((android.view.View)(mostCurrent._butcancel.getObject()),Common.PerXToCurrent((float) (68),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_lbl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._butload.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (83),mostCurrent.activityBA),Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._butsave.getObject()),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerYToCurrent((float) (82),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._butreset.getObject()),Common.PerXToCurrent((float) (37),mostCurrent.activityBA),Common.PerYToCurrent((float) (83),mostCurrent.activityBA),Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_trennlinie = new anywheresoftware.b4a.objects.PanelWrapper();
_trennlinie.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_trennlinie.getObject()),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (1.5f),mostCurrent.activityBA));
_trennlinie.setColor(_color_font_gray);
_addd((mostCurrent._butdatum.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
mostCurrent._bgpanelbottom.AddView((android.view.View)(_lbl2.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl2.setText((Object)(_text_datum));
_lbl2.setTextColor(_color_font);
_lbl2.setTextSize((float) (_schriftgröße));
// The end-date button sits 6% below the start button, and its label 5% above it.
_addd((mostCurrent._butenddatum.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._butdatum.getTop()+mostCurrent._butdatum.getHeight()+Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3.Initialize(mostCurrent.activityBA,"");
mostCurrent._bgpanelbottom.AddView((android.view.View)(_lbl3.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._butenddatum.getTop()-Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl3.setText((Object)(_text_bisdatum));
_lbl3.setTextColor(_color_font);
_lbl3.setTextSize((float) (_schriftgröße));
_createbuttons();
_divider = new anywheresoftware.b4a.objects.PanelWrapper();
_divider.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_divider.getObject()),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
_divider.setColor(_color_font_gray);
mostCurrent._butcancel.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._abort_button).getObject()));
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._ok_disabled).getObject()));
mostCurrent._butdatum.setText((Object)("01."+_format(mostCurrent._global._date.MonthID)+"."+BA.NumberToString(mostCurrent._global._date.Year)));
mostCurrent._butdatum.setTextColor(_color_font_button);
mostCurrent._butdatum.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdbutton.getObject()));
mostCurrent._butenddatum.setText((Object)(_getplusonemonth(mostCurrent._butdatum.getText())));
mostCurrent._butenddatum.setTextColor(_color_font_button);
mostCurrent._butenddatum.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdbutton.getObject()));
mostCurrent._scroll.getPanel().setColor(_color_bg_list);
mostCurrent._scrollbottom.getPanel().setHeight(Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
return "";
}
/**
 * Draws the date section below the top panel: a header line, then the start and end rows from the
 * day, month and year parts of _startdate and _enddate. The month number selects the name at
 * number-1 in _lstmonate. Last, the header's height is stretched to _mytop so it spans behind both
 * rows.
 */
public static String  _paintdaterange() throws Exception{
clsinterface _pan1 = null;
String[] _datumstart = null;
String[] _datumend = null;
_pan1 = new clsinterface();
_pan1._initialize(mostCurrent.activityBA,"","");
_datumstart = Common.Regex.Split("\\.",_startdate);
_datumend = Common.Regex.Split("\\.",_enddate);
mostCurrent._activity.AddView((android.view.View)(_pan1._createheaderline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_pan1._settextsize(mostCurrent._global._layout.FontSizeSmall);
_pan1._setvalue(_text_datum_auswählen);
// Half the usual gap separates the header from the first date row.
_mytop = (int) (_pan1._gettop()+_pan1._getheight()+(_ydelta/(double)2));
_paintstartdate(_format((int)(Double.parseDouble(_datumstart[(int) (0)]))),BA.ObjectToString(mostCurrent._lstmonate.Get((int) (Double.parseDouble(_datumstart[(int) (1)])-1))),_datumstart[(int) (2)]);
_paintenddate(_format((int)(Double.parseDouble(_datumend[(int) (0)]))),BA.ObjectToString(mostCurrent._lstmonate.Get((int) (Double.parseDouble(_datumend[(int) (1)])-1))),_datumend[(int) (2)]);
_pan1._setheight((int) (_mytop-_pan1._gettop()));
return "";
}
/**
 * Draws the end row at _mytop: a label, then day, month and year dropdowns from left to right with
 * a 2% gap between them. Days run from 1 to the value _tageimmonat returns for that month and
 * year. Empty arguments fall back to '01', the first month name and the first year in the list,
 * and _mytop then moves below the year dropdown plus _ydelta.
 */
public static String  _paintenddate(String _tag,String _monat,String _jahr) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
int _abstand = 0;
anywheresoftware.b4a.objects.collections.List _yearlist = null;
anywheresoftware.b4a.objects.collections.List _datelist = null;
int _i2 = 0;
int _i3 = 0;
int _y1 = 0;
int _y2 = 0;
int _mymonthidx = 0;
int _limit = 0;
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_abstand = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_datelist = new anywheresoftware.b4a.objects.collections.List();
_yearlist = new anywheresoftware.b4a.objects.collections.List();
_yearlist.Initialize();
_mymonthidx = mostCurrent._lstmonate.IndexOf((Object)(_monat))+1;
// The month number comes from the name's position in _lstmonate plus 1; it feeds the day count.
_limit = mostCurrent._dateutils._tageimmonat(mostCurrent.activityBA,_mymonthidx,(int) (Double.parseDouble(_jahr)));
// _yearlist holds the days of the chosen month
{
final int step15 = 1;
final int limit15 = _limit;
for (_i2 = (int) (1); (step15 > 0 && _i2 <= limit15) || (step15 < 0 && _i2 >= limit15); _i2 = ((int)(0 + _i2 + step15))) {
_yearlist.Add((Object)(_format(_i2)));
 }
};
// _datelist holds the current year and the four following ones
_datelist.Initialize();
_y1 = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+4);
_y2 = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
{
final int step22 = 1;
final int limit22 = _y1;
for (_i3 = _y2; (step22 > 0 && _i3 <= limit22) || (step22 < 0 && _i3 >= limit22); _i3 = ((int)(0 + _i3 + step22))) {
_datelist.Add((Object)(_i3));
 }
};
_lbl4.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lbl4.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl4.setTextSize((float) (_schriftgröße));
_lbl4.setText((Object)(_text_bisdatum));
_lbl4.setTextColor(_color_font);
_lbl4.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl4.getObject()),_lbl4.getText()));
mostCurrent._txttag_end._initialize(mostCurrent.activityBA,_actname,"txtTag_end");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txttag_end._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (13),mostCurrent.activityBA),_heighttext);
mostCurrent._txttag_end._setunit(".");
if ((_tag).equals("")) { 
_tag = "01";};
mostCurrent._txttag_end._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) Common.Null),_yearlist,_tag,".");
// Centers the label on the day dropdown: its top is the dropdown top plus half the dropdown height
// minus half the label height.
_lbl4.setTop((int) (mostCurrent._txttag_end._gettop()+(mostCurrent._txttag_end._getheight()/(double)2)-_lbl4.getHeight()/(double)2));
mostCurrent._txtmonat_end._initialize(mostCurrent.activityBA,_actname,"txtMonat_end");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtmonat_end._createdropdownmenu().getObject()),mostCurrent._txttag_end._getleft()+mostCurrent._txttag_end._getwidth()+_abstand,_mytop,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_heighttext);
if ((_monat).equals("")) { 
_monat = BA.ObjectToString(mostCurrent._lstmonate.Get((int) (0)));};
mostCurrent._txtmonat_end._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) Common.Null),mostCurrent._lstmonate,_monat,"");
mostCurrent._txtjahr_end._initialize(mostCurrent.activityBA,_actname,"txtJahr_end");
mostCurrent._txtjahr_end._initialize(mostCurrent.activityBA,"","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtjahr_end._createdropdownmenu().getObject()),mostCurrent._txtmonat_end._getleft()+mostCurrent._txtmonat_end._getwidth()+_abstand,_mytop,Common.PerXToCurrent((float) (22),mostCurrent.activityBA),_heighttext);
if ((_jahr).equals("")) { 
_jahr = BA.ObjectToString(_datelist.Get((int) (0)));};
mostCurrent._txtjahr_end._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) Common.Null),_datelist,_jahr,"");
_mytop = (int) (mostCurrent._txtjahr_end._gettop()+mostCurrent._txtjahr_end._getheight()+_ydelta);
return "";
}
/**
 * Rebuilds the whole screen from the current state, which is why the date change handlers just
 * call it. Rows survive because they live in _lstshifts and _lstcounts, not in the views. The
 * month list is split first because both date rows look names up in it.
 */
public static String  _paintnew() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lbl1 = null;
clsinterface _pan1 = null;
mostCurrent._lstmonate = anywheresoftware.b4a.keywords.Common.ArrayToList(Common.Regex.Split("-",_text_monate));
mostCurrent._myscroll.getPanel().RemoveAllViews();
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._settextsize(mostCurrent._global._layout.FontSizeBig);
mostCurrent._pantop._toppanelconfig(_text_title,false,false,true,true);
_mytop = (int) (mostCurrent._pantop._getheight());
// OK starts disabled on each repaint; in the shown code only _return_schicht enables it again.
mostCurrent._pantop._settoppanel_okbuttonenabled(false);
_lbl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (mostCurrent._pantop._getheight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black overlay with alpha 120 over the background image, placed below the top panel.
_lbl1.setColor(Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
_paintdaterange();
_pan1 = new clsinterface();
_pan1._initialize(mostCurrent.activityBA,"","");
mostCurrent._activity.AddView((android.view.View)(_pan1._createheaderline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_pan1._settextsize(mostCurrent._global._layout.FontSizeSmall);
_pan1._setvalue(_text_schichtreihenfolge);
_mytop = (int) (_pan1._gettop()+_pan1._getheight());
// A new scroll view is created each time, since the old one was removed with all other views
// above. It fills the space from _mytop to the bottom of the screen.
mostCurrent._myscroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1111)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._myscroll.getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_mytop));
_paintshiftwindow();
return "";
}
/**
 * Recreates every row from _lstshifts and _lstcounts and passes the loop index as the row id, so
 * ids equal list positions. Names pass through _convertshiftname for display. The panel height is
 * then set to the final _subtop so that every row can scroll into view.
 */
public static String  _paintshiftwindow() throws Exception{
int _i1 = 0;
int _index = 0;
mostCurrent._lstplus.Initialize();
mostCurrent._myscroll.getPanel().RemoveAllViews();
// The field lists are cleared so their indexes restart at 0 together with the rows.
mostCurrent._lstclsschichten.Clear();
mostCurrent._lstclsrepeat.Clear();
_subtop = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._lstshifts.getSize()-1);
for (_i1 = (int) (0); (step7 > 0 && _i1 <= limit7) || (step7 < 0 && _i1 >= limit7); _i1 = ((int)(0 + _i1 + step7))) {
_createfield(mostCurrent._global._convertshiftname(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._lstshifts.Get(_i1))),(int) (BA.ObjectToNumber(mostCurrent._lstcounts.Get(_i1))),_index);
_index = (int) (_index+1);
 }
};
mostCurrent._myscroll.getPanel().setHeight(_subtop);
return "";
}
/**
 * Same layout as _paintenddate for the start row, with _text_datum as the label and the start
 * dropdowns. _mytop moves below the day dropdown, which has the same top and height as the other
 * two.
 */
public static String  _paintstartdate(String _tag,String _monat,String _jahr) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
int _abstand = 0;
anywheresoftware.b4a.objects.collections.List _yearlist = null;
anywheresoftware.b4a.objects.collections.List _datelist = null;
int _i2 = 0;
int _i3 = 0;
int _y1 = 0;
int _y2 = 0;
int _mymonthidx = 0;
int _limit = 0;
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_abstand = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_datelist = new anywheresoftware.b4a.objects.collections.List();
_yearlist = new anywheresoftware.b4a.objects.collections.List();
_yearlist.Initialize();
_mymonthidx = mostCurrent._lstmonate.IndexOf((Object)(_monat))+1;
_limit = mostCurrent._dateutils._tageimmonat(mostCurrent.activityBA,_mymonthidx,(int) (Double.parseDouble(_jahr)));
// _yearlist holds the days of the chosen month
{
final int step15 = 1;
final int limit15 = _limit;
for (_i2 = (int) (1); (step15 > 0 && _i2 <= limit15) || (step15 < 0 && _i2 >= limit15); _i2 = ((int)(0 + _i2 + step15))) {
_yearlist.Add((Object)(_format(_i2)));
 }
};
// _datelist holds the current year and the four following ones
_datelist.Initialize();
_y1 = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+4);
_y2 = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
{
final int step22 = 1;
final int limit22 = _y1;
for (_i3 = _y2; (step22 > 0 && _i3 <= limit22) || (step22 < 0 && _i3 >= limit22); _i3 = ((int)(0 + _i3 + step22))) {
_datelist.Add((Object)(_i3));
 }
};
_lbl4.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lbl4.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl4.setTextSize((float) (_schriftgröße));
_lbl4.setText((Object)(_text_datum));
_lbl4.setTextColor(_color_font);
_lbl4.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl4.getObject()),_lbl4.getText()));
mostCurrent._txttag_start._initialize(mostCurrent.activityBA,_actname,"txtTag_start");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txttag_start._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (13),mostCurrent.activityBA),_heighttext);
mostCurrent._txttag_start._setunit(".");
if ((_tag).equals("")) { 
_tag = "01";};
mostCurrent._txttag_start._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) Common.Null),_yearlist,_tag,".");
_lbl4.setTop((int) (mostCurrent._txttag_start._gettop()+(mostCurrent._txttag_start._getheight()/(double)2)-_lbl4.getHeight()/(double)2));
mostCurrent._txtmonat_start._initialize(mostCurrent.activityBA,_actname,"txtMonat_start");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtmonat_start._createdropdownmenu().getObject()),mostCurrent._txttag_start._getleft()+mostCurrent._txttag_start._getwidth()+_abstand,_mytop,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_heighttext);
if ((_monat).equals("")) { 
_monat = BA.ObjectToString(mostCurrent._lstmonate.Get((int) (0)));};
mostCurrent._txtmonat_start._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) Common.Null),mostCurrent._lstmonate,_monat,"");
mostCurrent._txtjahr_start._initialize(mostCurrent.activityBA,_actname,"txtJahr_start");
mostCurrent._txtjahr_start._initialize(mostCurrent.activityBA,"","");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtjahr_start._createdropdownmenu().getObject()),mostCurrent._txtmonat_start._getleft()+mostCurrent._txtmonat_start._getwidth()+_abstand,_mytop,Common.PerXToCurrent((float) (22),mostCurrent.activityBA),_heighttext);
if ((_jahr).equals("")) { 
_jahr = BA.ObjectToString(_datelist.Get((int) (0)));};
mostCurrent._txtjahr_start._initdropdownmenu((ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) Common.Null),_datelist,_jahr,"");
_mytop = (int) (mostCurrent._txttag_start._gettop()+mostCurrent._txttag_start._getheight()+_ydelta);
return "";
}
/**
 * Resets the process global _start_date to an empty string.
 */
public static String  _process_globals() throws Exception{
_start_date = "";
return "";
}
/**
 * Handler named 'Return_Schicht' in _tmpname_click; it receives the chosen shift name. The field
 * of row _lastid shows the converted name, _lstshifts keeps the raw result, and OK is enabled.
 */
public static String  _return_schicht(String _result) throws Exception{
clsinterface _pan22 = null;
_pan22 = (clsinterface)(mostCurrent._lstclsschichten.Get(_lastid));
_pan22._setvalue(mostCurrent._global._convertshiftname(mostCurrent.activityBA,_result));
mostCurrent._lstshifts.Set(_lastid,(Object)(_result));
mostCurrent._pantop._settoppanel_okbuttonenabled(true);
return "";
}
/**
 * _filllist expands the rows, the start and end dates are built from the dropdowns, and
 * _periodbetween must not return a negative part. With an empty sequence it returns without a
 * message and the activity stays open. Otherwise _createschichten gets the start date, the id list
 * and the end date; the overview is refreshed, main is flagged and the activity closes.
 */
public static String  _save() throws Exception{
clsberechnung _c = null;
clsberechnung._clsberechnung_createschichten_parameters _parameter = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
String _strstart = "";
long _datumstart = 0L;
String _strend = "";
long _datumend = 0L;
dateutils._period _pm = null;
String[] _datum = null;
_c = new clsberechnung();
_parameter = new clsberechnung._clsberechnung_createschichten_parameters();
_l = new anywheresoftware.b4a.objects.collections.List();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_filllist();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// The month number is the name's position in _lstmonate plus 1, padded to two digits: the fourth
// name gives '04'.
_strstart = mostCurrent._txttag_start._getvalue()+"."+_format(mostCurrent._lstmonate.IndexOf((Object)(mostCurrent._txtmonat_start._getvalue()))+1)+"."+mostCurrent._txtjahr_start._getvalue();
_datumstart = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_strstart);
_strend = mostCurrent._txttag_end._getvalue()+"."+_format(mostCurrent._lstmonate.IndexOf((Object)(mostCurrent._txtmonat_end._getvalue()))+1)+"."+mostCurrent._txtjahr_end._getvalue();
_datumend = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_strend);
_pm = new dateutils._period();
_pm = mostCurrent._dateutils._periodbetween(mostCurrent.activityBA,_datumstart,_datumend);
// only accept an end date that is not before the start date
if (_pm.Days>=0 && _pm.Months>=0 && _pm.Years>=0) { 
if (mostCurrent._addlist.getSize()==0) { 
return "";};
// _mylist receives a copy of the elements of _addlist, and that copy is what the parameters carry.
_mylist.AddAll(mostCurrent._addlist);
_datum = Common.Regex.Split("\\.",_strstart);
_l.Initialize();
_parameter.Initialize();
_c._initialize(processBA);
_parameter.EintragNummer = (int) (0);
_parameter.Jahr = (int)(Double.parseDouble(_datum[(int) (2)]));
_parameter.Monat = (int)(Double.parseDouble(_datum[(int) (1)]));
_parameter.Tag = (int)(Double.parseDouble(_datum[(int) (0)]));
_parameter.ListeSchichtenID = _mylist;
_parameter.BisDatum = _strend;
_c._createschichten(_parameter);
Common.ToastMessageShow(_text_hinzugefügt,false);
mostCurrent._global._getschichtoverview(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(Common.Null);
mostCurrent._main._do_refresh = true;
mostCurrent._activity.Finish();
 }else {
// If any part of the period is negative, _text_fehlerdatum is shown and the activity stays open.
Common.Msgbox(_text_fehlerdatum,"",mostCurrent.activityBA);
 };
return "";
}
/**
 * Asks for confirmation; on a positive answer it stores _addlist as the preset that _butload_click
 * reads back.
 */
public static String  _savetemplate() throws Exception{
if (Common.Msgbox2(_text_vorlage_speichern,"",_text_ok,_text_cancel,"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA)>=Common.DialogResponse.POSITIVE) { 
mostCurrent._global._mysql._setpresetsinterval(mostCurrent._addlist);
Common.ToastMessageShow(_text_preset_save,false);
 };
return "";
}
/**
 * Draws one numbered line '# n : text' on the canvas and records its id in _addlist. With _neu an
 * empty string is drawn first and _topy moves 1% down, leaving a gap before a new group; each line
 * then adds 3%. Example: with _mylist [head, free, A, B], text B is stored as id 2.
 */
public static String  _schreibe(String _text,boolean _neu) throws Exception{
String _schrift = "";
_itemcount = (int) (_itemcount+1);
_schrift = "# "+BA.NumberToString(_itemcount)+" : "+_text;
// the free entry is stored as id 0, all others by their list position
switch (BA.switchObjectToInt(_text,(Object)(_text_frei))) {
case 0: {
mostCurrent._addlist.Add((Object)(0));
 break; }
default: {
mostCurrent._addlist.Add((Object)(mostCurrent._mylist.IndexOf((Object)(_text))-1));
 break; }
}
;
if (_neu) { 
mostCurrent._can.DrawText(mostCurrent.activityBA,"",Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(float) (_topy),Common.Typeface.DEFAULT,(float) (_textsize_left),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_topy = (int) (_topy+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
mostCurrent._can.DrawText(mostCurrent.activityBA,_schrift,Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(float) (_topy),Common.Typeface.DEFAULT,(float) (_textsize_left),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Remembered for the group check in _addschicht.
_lastitem = _text;
_topy = (int) (_topy+Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._bgpaneltop.Invalidate();
mostCurrent._scroll.getPanel().setHeight(_topy);
return "";
}
/**
 * Copies every count field back into _lstcounts by position, which works because _paintshiftwindow
 * builds _lstclsrepeat in the same order. The stored value is whatever _getvalue returns.
 */
public static String  _tmpcount_changed() throws Exception{
int _i1 = 0;
clsinterface _pan111 = null;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._lstclsrepeat.getSize()-1);
for (_i1 = (int) (0); (step3 > 0 && _i1 <= limit3) || (step3 < 0 && _i1 >= limit3); _i1 = ((int)(0 + _i1 + step3))) {
_pan111 = (clsinterface)(mostCurrent._lstclsrepeat.Get(_i1));
mostCurrent._lstcounts.Set(_i1,(Object)(_pan111._getvalue()));
 }
};
return "";
}
/**
 * Receives the row id from the tapped field's tag and keeps it in _lastid. It then opens
 * mnuschichten with this module and 'Return_Schicht' set as the callback, and the free entry
 * offered.
 */
public static String  _tmpname_click(String _id) throws Exception{
_lastid = (int)(Double.parseDouble(_id));
mostCurrent._mnuschichten._modname = _actname;
mostCurrent._mnuschichten._subname = "Return_Schicht";
mostCurrent._mnuschichten._show_free = true;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mnuschichten.getObject()));
return "";
}
/**
 * A year or month change sets the end to day 1 of the chosen month and repaints, which rebuilds
 * the day list for that month.
 */
public static String  _txtjahr_end_changed() throws Exception{
_enddate = _convertdate("1",mostCurrent._txtmonat_end._getvalue(),mostCurrent._txtjahr_end._getvalue());
_paintnew();
return "";
}
/**
 * Does the same for the start date.
 */
public static String  _txtjahr_start_changed() throws Exception{
_startdate = _convertdate("1",mostCurrent._txtmonat_start._getvalue(),mostCurrent._txtjahr_start._getvalue());
_paintnew();
return "";
}
/**
 * Works like _txtjahr_end_changed but is raised by the end month dropdown.
 */
public static String  _txtmonat_end_changed() throws Exception{
_enddate = _convertdate("1",mostCurrent._txtmonat_end._getvalue(),mostCurrent._txtjahr_end._getvalue());
_paintnew();
return "";
}
/**
 * Works like _txtjahr_start_changed but is raised by the start month dropdown.
 */
public static String  _txtmonat_start_changed() throws Exception{
_startdate = _convertdate("1",mostCurrent._txtmonat_start._getvalue(),mostCurrent._txtjahr_start._getvalue());
_paintnew();
return "";
}
}
