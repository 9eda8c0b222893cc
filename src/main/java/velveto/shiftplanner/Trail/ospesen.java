/*
 * Runs a settings screen for a "spesen" record. onCreate builds the BA contexts and polls until
 * the root layout has a size, then raises "globals", "activity_create" and "activity_resume" by
 * name through processBA; the static underscore methods below handle them. _activity_create runs
 * _initvar, _loadstrings, _initializeme and _paintnew in that order, and _paintnew fills the
 * scroll panel with a per-day section, a km section and a template list that _showpanels reads
 * from _global._mysql. _save writes the controls back through _setspesensetting and closes the
 * screen. The static handlers share mostCurrent and two layout cursors: _mytop runs down the
 * scroll panel and _top runs down the template panel, and each painting call moves them further
 * down.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class ospesen extends Activity implements B4AActivity{
	/**
	 * Set to the live instance in onCreate and onResume and cleared in onPause. Every static
	 * handler below reaches its instance fields through it, so those handlers must only run while
	 * an instance is current.
	 */
	public static ospesen mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; onCreate clears it, so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It decides whether
	 * onCreate builds a new processBA, and the create handler receives it as _firsttime.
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
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it and keep only one copy alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in a process builds the process-wide BA and loads this class's
        // handler methods into it; later creations reuse that BA.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ospesen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A paused instance that is still alive is finished so that two copies of this screen
			// do not run side by side.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ospesen).");
				p.finish();
			}
		}
        // Android only accepts requestFeature before content is added, so this has to come before
        // setContentView below.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this; 
        // Clears the link to the old activity context until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Polls every 5 ms from the main handler; creating the activity context needs the layout's
		// real size.
		BA.handler.postDelayed(wl, 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again instead of proceeding.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured height and width into the layout params before any views are
			// placed on it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // The instance may have been replaced while the poll was waiting; a stale instance does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.ospesen");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so this screen's views are numbered from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create data is passed through SHELL and CREATE events, and the
        // activity wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ospesen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before the "globals" event resets this screen's fields, and
        // both happen before activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ospesen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while the create handler ran, this one skips the
		// resume steps.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ospesen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection and
        // any failure is just printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items to be turned into real menu entries the next time onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false tells Android there is no menu to show when no item was added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Only items marked addToBar are placed in the action bar; the call goes
				        // through reflection because it needs API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The lowercased event name plus "_click" is the name of the handler that the listener
			// raises.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler with that name exists.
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
		return ospesen.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Whether an activity_keypress handler exists is looked up once and cached for later key
        // events.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 the back key is consumed at once and the handler runs later from the
            // message queue, so it does not run inside the key dispatch.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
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
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key; a false result on the back
            // key closes the screen here, and any other key goes back to the default handling.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key down, a null or true handler result consumes the key.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout ran, and then no
        // pause event is raised.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ospesen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is paused but not finishing is kept for the next onCreate to
        // close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed there is no previous instance left to finish.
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
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The resume event is dropped if the activity has been paused or replaced since this
			// message was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ospesen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results from started activities are passed to processBA, which routes them to the
		// waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		try {
			// Runs the main class's process-global setup through reflection; any failure becomes
			// an unchecked RuntimeException and stops the create path.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Event prefix passed to the clsinterface controls that raise events.
 */
public static String _actname = "";
public static String _text_spesen_aktiv = "";
public static String _text_spesen_pro_tag = "";
public static String _text_spesen_tag_euro = "";
public static String _text_mindest = "";
public static String _text_vorlage = "";
public static String _text_pauschale = "";
public static String _text_pro_km = "";
public static String _text_km_aktivieren = "";
public static String _text_vorlagen = "";
public static String _fehler_testversion = "";
public velveto.shiftplanner.Trail.clsinterface _chkaktiv = null;
public velveto.shiftplanner.Trail.clsinterface _txtprotag = null;
public velveto.shiftplanner.Trail.clsinterface _butmindest = null;
public velveto.shiftplanner.Trail.clsinterface _chkmindest = null;
public velveto.shiftplanner.Trail.clsinterface _chkpauschale = null;
public velveto.shiftplanner.Trail.clsinterface _txtpauschale = null;
public static long _color_font_item = 0L;
/**
 * Two colours for the top-to-bottom gradient on each template card, set in _globals.
 */
public static int[] _cols = null;
public static int[] _colsshadow = null;
public velveto.shiftplanner.Trail.clsinterface _header = null;
public anywheresoftware.b4a.objects.PanelWrapper _panvorlagen = null;
/**
 * Vertical gaps between sections (_delta) and between controls (_cdelta), both worked out in
 * _initvar from the screen height.
 */
public static int _delta = 0;
public static int _cdelta = 0;
public static int _heighttext = 0;
public static int _widthtext = 0;
public static int _itemheaderwidth = 0;
public static int _schriftgröße_header = 0;
public static int _schriftgröße_item = 0;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadow = null;
public velveto.shiftplanner.Trail.clssql._struspesen _spesen = null;
public static boolean _showinterface = false;
/**
 * Vertical cursor inside _panvorlagen; _showpanels resets it and each _paintvorlage moves it past
 * the card it adds.
 */
public static int _top = 0;
/**
 * Vertical cursor on the scroll panel; _paintnew resets it to 0 and the section builders move it
 * down.
 */
public static int _mytop = 0;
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
// The shared layout settings are set up here if they are not yet initialized, because _initvar and
// the builders read them.
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 }
// _initvar needs the layout settings, and _loadstrings must come before _initializeme, which puts
// _text_spesen_aktiv on the checkbox; _paintnew needs the _spesen record that _initializeme loads.
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 }
// Rebuilds the template list, so changes made in the template editor opened by _paninterface_click
// show up when the user returns.
_showpanels();
return "";
}
public static String  _add(Object _view,int _left,int _top,int _width,int _height) throws Exception{
// Every form control goes onto the scroll view's inner panel, so _paintnew can clear them all with
// one call.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_view),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// Opens the help screen for the "oSpesen" topic through a delayed call, which starts that activity
// if needed.
Common.CallSubDelayed2(mostCurrent.activityBA,velveto.shiftplanner.Trail.xhelp.getObject(),"startHelp","oSpesen");
return "";
}
public static String  _butkill_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_name = null;
velveto.shiftplanner.Trail.clssql._strucspesenvorlage _spesen_item = null;
_lbl_name = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the delete button of a template card; its tag holds the full template name that
// _paintvorlage set.
_lbl_name.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_spesen_item = mostCurrent._global._mysql._getspesenitem(BA.ObjectToString(_lbl_name.getTag()));
// After the stored template is removed, the list is painted again so its card disappears.
mostCurrent._global._mysql._spesenitemremove(_spesen_item);
_showpanels();
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
public static String  _chkisspesen_changed(velveto.shiftplanner.Trail.clsinterface _chk) throws Exception{
// The main checkbox decides whether the whole form is built; _paintnew clears the scroll panel and
// only rebuilds it when this is true.
_showinterface = _chk._getchecked();
_paintnew();
return "";
}
public static String  _chkmindest_changed(velveto.shiftplanner.Trail.clsinterface _chk) throws Exception{
// The minimum-hours field can be edited only while its checkbox is ticked, matching the state set
// in _createprotag.
mostCurrent._butmindest._setenabled(_chk._getchecked());
return "";
}
public static String  _chkpauschale_changed(velveto.shiftplanner.Trail.clsinterface _chk) throws Exception{
// The per-km amount field can be edited only while the km checkbox is ticked, matching the state
// set in _createkm.
mostCurrent._txtpauschale._setenabled(_chk._getchecked());
return "";
}
/**
 * Builds the km section under _mytop: a header strip, a checkbox with its caption, and a euro
 * field with its caption. The header is then stretched to cover the whole section.
 */
public static String  _createkm() throws Exception{
velveto.shiftplanner.Trail.clsinterface _header = null;
velveto.shiftplanner.Trail.clsinterface _lblkm = null;
int _bottomy = 0;
_header = new velveto.shiftplanner.Trail.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_lblkm = new velveto.shiftplanner.Trail.clsinterface();
// The header starts 5% of the screen height tall, scaled by TabletRatio; its final height is set
// once the section's bottom is known.
_add((android.view.View)(_header._createheaderline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_header._settextsize(mostCurrent._global._layout.FontSizeSmall);
_header._setvalue(mostCurrent._text_pauschale);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
mostCurrent._chkpauschale._initialize(mostCurrent.activityBA,mostCurrent._actname,"chkPauschale");
_add((android.view.View)(mostCurrent._chkpauschale._createcheckbox().getObject()),(int) (Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._chkpauschale._settext("");
// A stored km rate of "0" or an empty string means the km option is off; _save writes "0" when the
// checkbox is cleared.
if ((mostCurrent._spesen.KMSatz).equals("0") || (mostCurrent._spesen.KMSatz).equals("")) { 
mostCurrent._chkpauschale._setchecked(Common.False);
 }else {
mostCurrent._chkpauschale._setchecked(Common.True);
 };
// Right-aligns the checkbox at 95% of the width. For example, on a 1000 px wide screen with a 300
// px checkbox, left = 950 - 300 = 650.
mostCurrent._chkpauschale._setleft((int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-mostCurrent._chkpauschale._getwidth()));
_lblkm._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_lblkm._createlabelline().getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_lblkm._setlabelobject(mostCurrent._chkpauschale);
_lblkm._settext(mostCurrent._text_km_aktivieren);
_mytop = (int) (_lblkm._gettop()+_lblkm._getheight()+_cdelta);
mostCurrent._txtpauschale._initialize(mostCurrent.activityBA,mostCurrent._actname,"");
_add((android.view.View)(mostCurrent._txtpauschale._createvaluefield().getObject()),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtpauschale._setmode(mostCurrent._txtpauschale._mode_euro);
mostCurrent._txtpauschale._setvalue(mostCurrent._spesen.KMSatz);
_mytop = (int) (mostCurrent._txtpauschale._gettop()+mostCurrent._txtpauschale._getheight()+_cdelta);
// The field starts enabled only when the checkbox is ticked; _chkpauschale_changed keeps the two
// in step afterwards.
mostCurrent._txtpauschale._setenabled(mostCurrent._chkpauschale._getchecked());
// the same label helper is reinitialized for the second caption
_lblkm._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_lblkm._createlabelline().getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_lblkm._setlabelobject(mostCurrent._txtpauschale);
_lblkm._settext(mostCurrent._text_pro_km);
_bottomy = (int) (_lblkm._gettop()+_lblkm._getheight());
_mytop = (int) (_bottomy+_cdelta*2);
// Stretches the header from its top to the last caption plus 1% of the height, so it forms a box
// behind the section.
_header._setheight((int) (_bottomy-_header._gettop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// The next section starts _delta below this one.
_mytop = (int) (_bottomy+_delta);
return "";
}
/**
 * Builds the per-day section under _mytop: a header, a euro amount field with its caption, and a
 * minimum-hours time field with the checkbox that enables it. The header is then stretched over
 * all of them.
 */
public static String  _createprotag() throws Exception{
velveto.shiftplanner.Trail.clsinterface _header = null;
velveto.shiftplanner.Trail.clsinterface _lblproentfernung = null;
velveto.shiftplanner.Trail.clsinterface _lblkm = null;
int _bottomy = 0;
String _pro_tage = "";
String _geldprotag = "";
_header = new velveto.shiftplanner.Trail.clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_lblproentfernung = new velveto.shiftplanner.Trail.clsinterface();
_lblproentfernung._initialize(mostCurrent.activityBA,"","");
_lblkm = new velveto.shiftplanner.Trail.clsinterface();
_lblkm._initialize(mostCurrent.activityBA,"","");
_pro_tage = mostCurrent._text_spesen_pro_tag;
_geldprotag = mostCurrent._spesen.GeldProTag;
// The header is only 1 dip tall at first; its real height is set at the end from _bottomy.
_add((android.view.View)(_header._createheaderline().getObject()),(int) (Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_header._setvalue(_pro_tage);
_mytop = (int) (_header._getheight()+_header._gettop()+_cdelta);
mostCurrent._txtprotag._initialize(mostCurrent.activityBA,"","");
// The amount field spans from 75% to 95% of the width, since _widthtext is 20% of the width.
_add((android.view.View)(mostCurrent._txtprotag._createvaluefield().getObject()),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtprotag._setmode(mostCurrent._txtprotag._mode_euro);
mostCurrent._txtprotag._setvalue(_geldprotag);
_add((android.view.View)(_lblproentfernung._createlabelline().getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_lblproentfernung._setlabelobject(mostCurrent._txtprotag);
_lblproentfernung._settext(mostCurrent._text_spesen_tag_euro);
_mytop = (int) (_lblproentfernung._gettop()+_lblproentfernung._getheight()+_cdelta*2);
mostCurrent._butmindest._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(mostCurrent._butmindest._createvaluefield().getObject()),(int) (Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
// The minimum hours are shown as a time without AM/PM and with "h" as the unit; the field is
// enabled per the stored IsMinStunden flag.
mostCurrent._butmindest._setnoam_pm_format(Common.True);
mostCurrent._butmindest._setmode(mostCurrent._butmindest._mode_time);
mostCurrent._butmindest._setvalue(mostCurrent._spesen.MinStunden);
mostCurrent._butmindest._setunit("h");
mostCurrent._butmindest._setenabled(mostCurrent._spesen.IsMinStunden);
mostCurrent._chkmindest._initialize(mostCurrent.activityBA,mostCurrent._actname,"chkMindest");
// The checkbox is created with the "chkMindest" event name, and _chkmindest_changed enables or
// disables the field when it is toggled.
_add((android.view.View)(mostCurrent._chkmindest._createcheckbox().getObject()),(int) (Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._chkmindest._settext(mostCurrent._text_mindest);
mostCurrent._chkmindest._setchecked(mostCurrent._spesen.IsMinStunden);
_mytop = (int) (mostCurrent._chkmindest._gettop()+mostCurrent._chkmindest._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_add((android.view.View)(_lblkm._createlabelline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_lblkm._setlabelobject(mostCurrent._butmindest);
_lblkm._settext("");
_bottomy = (int) (_lblkm._gettop()+_lblkm._getheight());
_mytop = (int) (_bottomy+_delta);
// Stretches the header down to the last label plus _cdelta.
_header._setheight((int) (_bottomy-_header._gettop()+_cdelta));
return "";
}
public static int  _getmeasurewidthnormal(String _text) throws Exception{
// Measures a string in bold at the header font size. It needs _can to be initialized, which is
// only the case while _showpanels is running, because _showpanels sets _can to Null when it
// finishes.
return (int) (mostCurrent._can.MeasureStringWidth(_text,Common.Typeface.DEFAULT_BOLD,_schriftgröße_header));
}
public static String  _globals() throws Exception{
// Handler for the "globals" event, which is raised before activity_create: it resets every
// per-instance field and static cursor to its starting value.
mostCurrent._actname = "oSpesen";
mostCurrent._chkaktiv = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtprotag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butmindest = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkmindest = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkpauschale = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtpauschale = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._header = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._panvorlagen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// This first scroll setup is replaced in _initializeme before the scroll view is added to the
// screen.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._text_spesen_aktiv = "";
mostCurrent._text_spesen_pro_tag = "";
mostCurrent._text_spesen_tag_euro = "";
mostCurrent._text_mindest = "";
mostCurrent._text_vorlage = "";
mostCurrent._text_pauschale = "";
mostCurrent._text_pro_km = "";
mostCurrent._text_km_aktivieren = "";
mostCurrent._text_vorlagen = "";
mostCurrent._fehler_testversion = "";
// Template card text is white on a translucent blue gradient, and the shadow panel behind each
// card is a solid black gradient.
_color_font_item = Common.Colors.White;
_cols = new int[(int) (2)];
_cols[(int) (0)] = Common.Colors.ARGB((int) (200),(int) (135),(int) (206),(int) (250));
_cols[(int) (1)] = Common.Colors.ARGB((int) (110),(int) (135),(int) (206),(int) (250));
mostCurrent._gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols);
mostCurrent._gd1.setCornerRadius((float) (5));
_colsshadow = new int[(int) (2)];
_colsshadow[(int) (0)] = Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0));
_colsshadow[(int) (1)] = Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0));
mostCurrent._gdshadow = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_colsshadow);
mostCurrent._gdshadow.setCornerRadius((float) (5));
_delta = 0;
_cdelta = 0;
_heighttext = 0;
_widthtext = 0;
_itemheaderwidth = 0;
_schriftgröße_header = 0;
_schriftgröße_item = 0;
mostCurrent._spesen = new velveto.shiftplanner.Trail.clssql._struspesen();
_showinterface = Common.False;
_top = 0;
// Starting value only; _paintnew sets _mytop back to 0 before it lays out the form.
_mytop = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
return "";
}
public static String  _initializeme() throws Exception{
velveto.shiftplanner.Trail.clsinterface _toppanel = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
// Loads the background image, sets up the scroll view, reads the stored record and places the top
// panel, the dimming panel, the scroll view and the main checkbox on the activity.
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
mostCurrent._spesen = mostCurrent._global._mysql._getspesensetting();
// A stored record that exists opens the screen with the form already shown.
if (mostCurrent._spesen.Exists) { 
_showinterface = Common.True;};
// An empty minimum-hours value becomes "00:00" so the time field always has a value to display.
if ((mostCurrent._spesen.MinStunden).equals("")) { 
mostCurrent._spesen.MinStunden = "00:00";};
_toppanel = new velveto.shiftplanner.Trail.clsinterface();
_toppanel._initialize(mostCurrent.activityBA,mostCurrent._actname,"");
mostCurrent._activity.AddView((android.view.View)(_toppanel._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// The top panel is placed at 1% by 1% first and then configured; its resulting height sets where
// the panels below it start.
_toppanel._toppanelconfig("",Common.False,Common.False,Common.True,Common.False);
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panel.getObject()),(int) (0),_toppanel._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A translucent black panel lies behind the scroll view and darkens the background image.
_panel.setColor(Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// Initialize gives the inner panel a height of 10% of the screen height; _showpanels later sets
// the real content height.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_toppanel._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_toppanel._getheight()));
mostCurrent._chkaktiv._initialize(mostCurrent.activityBA,mostCurrent._actname,"chkIsSpesen");
// The main checkbox is added to the activity, not to the scroll panel, so the RemoveAllViews in
// _paintnew does not remove it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._chkaktiv._createcheckbox().getObject()),(int) (Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
if (mostCurrent._global._layout.Is_Tablet) { 
mostCurrent._chkaktiv._settextsize(mostCurrent._global._layout.FontSizeBig);};
mostCurrent._chkaktiv._settext(mostCurrent._text_spesen_aktiv);
mostCurrent._chkaktiv._setchecked(_showinterface);
mostCurrent._chkaktiv._setsetcheckboxred(Common.True);
return "";
}
public static String  _initvar() throws Exception{
// Spacing scales with screen height and TabletRatio, which is stored as a string and parsed. For
// example, on a 2000 px tall screen with ratio "1": _delta = 40, _cdelta = 20, _heighttext = 120.
_delta = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_widthtext = (int) (Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// Name labels on template cards may use at most 70% of the width; _measurestring cuts longer names
// to fit.
_itemheaderwidth = (int) (Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_schriftgröße_header = mostCurrent._global._layout.FontSizeNormal;
_schriftgröße_item = mostCurrent._global._layout.FontSizeSmall;
return "";
}
public static String  _loadstrings() throws Exception{
// Every caption is looked up under the "oSpesen" section; the amount caption also gets the
// currency string _währung appended.
mostCurrent._text_spesen_aktiv = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_TITEL");
mostCurrent._text_spesen_pro_tag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_SPESEN_TAG");
mostCurrent._text_spesen_tag_euro = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_SPESEN_BETRAG")+" "+mostCurrent._global._währung;
mostCurrent._text_mindest = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_MIND");
mostCurrent._text_vorlage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_NEUE");
mostCurrent._text_pauschale = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_KM");
mostCurrent._text_pro_km = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_ENTFERNUNG");
mostCurrent._text_km_aktivieren = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_KM_AKTIV");
mostCurrent._text_vorlagen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_VORLAGEN");
mostCurrent._fehler_testversion = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_FEHLER_TESTVERSION");
return "";
}
public static String  _measurestring(String _text,int _breite) throws Exception{
boolean _go = false;
// too wide: cut characters off the end until it fits, then append ".."
if (_getmeasurewidthnormal(_text)>_breite) { 
// The limit is reduced by 3% of the width before trimming. For example, a width of 1000 px and
// _breite 700 give a limit of 670, and characters are removed one at a time until the text
// measures no more than 670 px.
_breite = (int) (_breite-Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_go = Common.True;
while (_go==Common.True) {
_text = _text.substring((int) (0),(int) (_text.length()-1));
if (_getmeasurewidthnormal(_text)<=_breite) { 
_text = _text+"..";
_go = Common.False;
 };
 }
;
 };
return _text;
}
public static String  _paintnew() throws Exception{
// Starts from a clear scroll panel; when the form is switched off, only the main checkbox outside
// the scroll panel stays on screen.
_mytop = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
if (_showinterface==Common.True) { 
// The sections are stacked in this order because each builder starts at the _mytop value left by
// the one before it.
_createprotag();
_createkm();
mostCurrent._header._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(mostCurrent._header._createheaderline().getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._header._settext(mostCurrent._text_vorlagen);
// _mytop now marks the top of the template panel, and _showpanels later adds the list height to it
// to size the scroll content.
_mytop = (int) (mostCurrent._header._gettop()+mostCurrent._header._getheight()+_cdelta);
mostCurrent._panvorlagen.Initialize(mostCurrent.activityBA,"");
// Given 50% of the height for now; _showpanels resizes it to the height of the cards it paints.
_add((android.view.View)(mostCurrent._panvorlagen.getObject()),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)));
_showpanels();
 };
return "";
}
/**
 * Adds one template card at _top inside _panvorlagen: a black shadow panel with a gradient panel
 * over it, a bold name label, an optional value line and a delete button. Both the button and the
 * panel keep the full name as their tag for the click handlers.
 */
public static String  _paintvorlage(String _name,String _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelshadow = null;
anywheresoftware.b4a.objects.PanelWrapper _paninterface1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _butkill1 = null;
String _shortname = "";
int _minheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.LabelWrapper _lblwert = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsee = null;
String _seehight = "";
int _pos = 0;
int _bottomy = 0;
int _buttonwidth = 0;
int _buttonheight = 0;
_panelshadow = new anywheresoftware.b4a.objects.PanelWrapper();
_panelshadow.Initialize(mostCurrent.activityBA,"");
_paninterface1 = new anywheresoftware.b4a.objects.PanelWrapper();
_paninterface1.Initialize(mostCurrent.activityBA,"panInterface");
_butkill1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_butkill1.Initialize(mostCurrent.activityBA,"butKill");
_butkill1.setTag((Object)(_name));
BA.NumberToString(Common.PerYToCurrent((float) (11),mostCurrent.activityBA));
// The displayed name may be shortened, but the tags hold the full name, which is what the database
// lookups need.
_shortname = _measurestring(_name,_itemheaderwidth);
// Card heights scale with TabletRatio. For example, on a 2000 px tall screen with ratio 1 the
// starting height is 160 and the minimum is 140.
_minheight = (int) (Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblwert = new anywheresoftware.b4a.objects.LabelWrapper();
_lblwert.Initialize(mostCurrent.activityBA,"");
_lblsee = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsee.Initialize(mostCurrent.activityBA,"");
_seehight = BA.NumberToString(Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_pos = _top;
mostCurrent._panvorlagen.AddView((android.view.View)(_panelshadow.getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_pos,mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA)+Common.DipToCurrent((int) (1)),(int) (Double.parseDouble(_seehight)));
_panelshadow.setVisible(Common.True);
_panelshadow.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gdshadow.getObject()));
// The inner panel sits 1 dip left of the shadow and is 1 dip narrower, and it is later made 4 dip
// shorter, so the shadow shows along its right and bottom edges.
mostCurrent._panvorlagen.AddView((android.view.View)(_paninterface1.getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-Common.DipToCurrent((int) (1))),_pos,mostCurrent._activity.getWidth()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (Double.parseDouble(_seehight)));
_paninterface1.setBackground((android.graphics.drawable.Drawable)(mostCurrent._gd1.getObject()));
_lblname.setText(BA.ObjectToCharSequence(_shortname));
_lblname.setTextColor((int) (_color_font_item));
_lblname.setTextSize((float) (_schriftgröße_header));
_lblname.setTypeface(Common.Typeface.DEFAULT_BOLD);
_paninterface1.AddView((android.view.View)(_lblname.getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (0),_itemheaderwidth,(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_lblname.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblname.getObject()),_lblname.getText()));
_bottomy = (int) (_lblname.getTop()+_lblname.getHeight());
// The value line is shown only for a non-empty value and is followed by the currency string.
if ((_value).equals("") == false) { 
_lblwert.setText(BA.ObjectToCharSequence(_value+" "+mostCurrent._global._währung));
_lblwert.setTextColor((int) (_color_font_item));
_lblwert.setTextSize((float) (_schriftgröße_item));
_paninterface1.AddView((android.view.View)(_lblwert.getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_bottomy,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_lblwert.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblwert.getObject()),_lblwert.getText()));
_bottomy = (int) (_lblwert.getTop()+_lblwert.getHeight());
 };
// The card height is the content bottom plus 1% of the screen height, but never less than the
// minimum. For example, a 50 px name with no value gives 50 + 20 = 70, which is raised to 140, and
// the inner panel becomes 136.
_panelshadow.setHeight((int) (_bottomy+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
if (_panelshadow.getHeight()<_minheight) { 
_panelshadow.setHeight(_minheight);};
_paninterface1.setHeight(_panelshadow.getHeight()-Common.DipToCurrent((int) (4)));
// the "new template" entry has no delete button
if ((_name).equals(mostCurrent._text_vorlage)) { 
_butkill1.setVisible(Common.False);
// The label is centred vertically inside the inner panel.
_lblname.setTop((int) (_paninterface1.getHeight()/(double)2-_lblname.getHeight()/(double)2));
 };
_buttonwidth = (int) (Common.PerXToCurrent((float) (10),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// The button is 2% of the height shorter than the card and starts 1% down, so it sits roughly
// centred. For example, a 140 px card gives a 100 px button at top 20.
_buttonheight = (int) (_panelshadow.getHeight()-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// Right-aligned inside the inner panel, with a gap of 3% of the width at its right edge.
_paninterface1.AddView((android.view.View)(_butkill1.getObject()),(int) (_paninterface1.getWidth()-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-_buttonwidth),(int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))),_buttonwidth,_buttonheight);
_butkill1.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
// Moves the cursor down past this card plus _cdelta, so the next card goes below it.
_top = (int) (_top+_panelshadow.getHeight()+_cdelta);
_paninterface1.setTag((Object)(_name));
return "";
}
public static String  _paninterface_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int[] _cols2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the tapped card panel; it is given a red-to-blue gradient as visible feedback
// before the editor opens.
_pan.setObject((android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_cols2 = new int[(int) (2)];
_cols2[(int) (0)] = Common.Colors.ARGB((int) (200),(int) (205),(int) (51),(int) (51));
_cols2[(int) (1)] = Common.Colors.ARGB((int) (110),(int) (135),(int) (206),(int) (250));
_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_cols2);
_gd2.setCornerRadius((float) (0));
_pan.setBackground((android.graphics.drawable.Drawable)(_gd2.getObject()));
// The "new template" card opens the editor with an empty name, and any other card passes its full
// name. The name is set on the editor before it starts so it can read it there.
if ((_pan.getTag()).equals((Object)(mostCurrent._text_vorlage))) { 
mostCurrent._ospesenvorlage._spesen_name = "";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ospesenvorlage.getObject()));
 }else {
mostCurrent._ospesenvorlage._spesen_name = BA.ObjectToString(_pan.getTag());
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ospesenvorlage.getObject()));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _save() throws Exception{
velveto.shiftplanner.Trail.clssql._struspesen _sp = null;
// Reads the stored record again and overwrites only the form fields. When the main checkbox is
// off, only Exists is cleared and the other stored values stay as they were.
_sp = mostCurrent._global._mysql._getspesensetting();
if (mostCurrent._chkaktiv._getchecked()==Common.True) { 
_sp.Exists = Common.True;
_sp.GeldProTag = mostCurrent._txtprotag._gettext();
_sp.MinStunden = mostCurrent._butmindest._gettext();
_sp.IsMinStunden = mostCurrent._chkmindest._getchecked();
if (mostCurrent._chkpauschale._getchecked()==Common.False) { 
// A cleared km checkbox is saved as "0", which _createkm reads back as the unchecked state.
_sp.KMSatz = "0";
 }else {
_sp.KMSatz = mostCurrent._txtpauschale._getvalue();
 };
 }else {
_sp.Exists = Common.False;
 };
mostCurrent._global._mysql._setspesensetting(_sp);
// The screen closes after saving; cancel closes it without saving.
mostCurrent._activity.Finish();
return "";
}
/**
 * Fills _panvorlagen with the "new template" card and one card per stored template. When the test
 * version has expired it shows an error label instead. It then sizes the panel, its header and the
 * scroll content.
 */
public static String  _showpanels() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mypanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfehler = null;
BA.IterableList _all_spesen = null;
velveto.shiftplanner.Trail.clssql._strucspesenvorlage _spesen_item = null;
int _i = 0;
if (_showinterface==Common.True) { 
// With an expired test version the error text is shown in place of the list, and _top is moved
// below the label.
if (mostCurrent._global._testversion==Common.True && mostCurrent._global._testversion_over==Common.True) { 
_lblfehler = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfehler.Initialize(mostCurrent.activityBA,"");
_lblfehler.setText(BA.ObjectToCharSequence(mostCurrent._fehler_testversion));
_lblfehler.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
_lblfehler.setTextColor(Common.Colors.White);
_add((android.view.View)(_lblfehler.getObject()),(int) (Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_top,Common.PerXToCurrent((float) (94),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)));
_lblfehler.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lblfehler.getObject()),_lblfehler.getText()));
_top = (int) (_lblfehler.getTop()+_lblfehler.getHeight());
 }else {
// temporary panel so the canvas can measure text widths
_mypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mypanel.Initialize(mostCurrent.activityBA,"");
// A small 2%-square panel is added only so a canvas can be attached to it; _measurestring needs
// that canvas to measure text widths.
_add((android.view.View)(_mypanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_mypanel.getObject()));
_top = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._panvorlagen.RemoveAllViews();
_all_spesen = new anywheresoftware.b4a.objects.collections.List();
_all_spesen = mostCurrent._global._mysql._getspesennamen();
// The "new template" card always comes first, without a value line; _paintvorlage hides its delete
// button.
_paintvorlage(mostCurrent._text_vorlage,"");
{
final int step10 = 1;
final int limit10 = (int) (_all_spesen.getSize()-1);
// Runs from 0 to size-1, so an empty list of names paints only the "new template" card.
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_spesen_item = mostCurrent._global._mysql._getspesenitem(BA.ObjectToString(_all_spesen.Get(_i)));
// Entries named "-$-" are skipped and get no card.
if ((_spesen_item.Name).equals("-$-") == false) { 
_paintvorlage(_spesen_item.Name,_spesen_item.Wert);};
 }
};
 };
// The measuring panel exists only in the list branch; the error branch leaves it null.
if (_mypanel != null) { 
_mypanel.RemoveView();
 };
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
// The panel height is the final cursor. For example, two cards of 140 px with _cdelta 20 give 20 +
// 160 + 160 = 340.
mostCurrent._panvorlagen.setHeight(_top);
mostCurrent._header._setheight((int) (mostCurrent._panvorlagen.getTop()+mostCurrent._panvorlagen.getHeight()-mostCurrent._header._gettop()+_cdelta));
// The scrollable height is the panel's top (_mytop, set in _paintnew) plus the list height, so the
// scroll view ends at the last card.
mostCurrent._scroll.getPanel().setHeight(_top+_mytop);
 };
return "";
}
}
