/*
 * Runs an Android editor screen for one extra rule record (clssql._struxinfo) on the B4A runtime.
 * onCreate builds the shared process BA only once, then polls until the layout has a real size
 * before raising "activity_create" and "activity_resume", which the runtime dispatches to the
 * matching underscore-prefixed static methods loaded by loadHtSubs. A caller sets the static
 * _regelname and _monat before starting the screen; _initializeme then loads that rule or prepares
 * a blank one, clears both statics, and _paintnew builds the scrollable form top to bottom using
 * the shared _mytop cursor. Saving reads the switches and fields back into _regel and either
 * modifies or adds the record through global._mysql. The static methods reach all widget state
 * through mostCurrent, so they only work while an instance is current.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

public class oxtrasetting extends Activity implements B4AActivity{
	/**
	 * The instance currently in front: set in onCreate and onResume and cleared in onPause; the
	 * posted runnables compare against it so that work aimed at a paused or replaced instance is
	 * dropped.
	 */
	public static oxtrasetting mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width; every onCreate resets it to false
	 * so a new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process; it decides
	 * whether processBA is built and is passed to the create handler as the first-time flag.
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
     * A weak reference stored by onPause when the pause is not a finish, so that a later onCreate
     * can finish that leftover instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    
 /**
  * Stays null until the first key press, then caches whether an activity_keypress handler exists,
  * so the lookup runs only once per instance.
  */
 private Boolean onKeySubExist = null;
 private Boolean onKeyUpSubExist = null;
	
@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         		
		// Only the first creation in the process builds processBA and sets the device scale; later
		// instances reuse the static processBA.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxtrasetting");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oxtrasetting).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Cleared so that nothing uses an older activity BA before afterFirstLayout installs a
        // weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet at this point, so creation continues in WaitForLayout, which
        // polls every 5 ms.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0. Once the width is known, it fixes
	 * the layout params to the measured height and width and calls afterFirstLayout one time. It
	 * does nothing if the first layout has already been handled or if no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the layout was being polled; in that case
        // this one does not set up its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxtrasetting");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised before the normal create
        // sequence, and the activity wrapper is then re-initialized.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.oxtrasetting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, through main's initializeProcessGlobals; then this screen's
        // globals are reset; only after that does activity_create run with the first-time flag.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oxtrasetting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create event, so every later instance receives false.
		isFirst = false;
		// The create handler may have finished this instance or replaced it; in that case the
		// resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxtrasetting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection; a failure is
        // only printed and does not stop the resume.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are gathered lazily here and turned into real menu entries only in
	 * onCreateOptionsMenu.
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
        // Returns false when no items were added, so no menu is shown. Otherwise each item gets
        // its title, an icon if it has a drawable, an action-bar request through reflection when
        // addToBar is set, and a listener that raises the item's lowercased eventName plus
        // "_click".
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Returns the class token that other modules pass to calls such as CallSubDelayed2, as this
     * file does with xhelp.getObject().
     */
    public static Class<?> getObject() {
        return oxtrasetting.class;
    }
	@Override
	 public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, the back key is reported as handled at once, and the keypress
            // event is posted to run later; that posted run alone decides whether the activity
            // finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                // All other keys run the handler synchronously, so a false result falls through to
                // the default key handling.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A handler that returns nothing (null) counts as having consumed the key, just like
            // true.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the newest intent so that later getIntent calls return it instead of the
		// launching intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause arrives before afterFirstLayout has finished; no
        // pause event is raised then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported to the pause handler as UserClosed.
        BA.LogInfo("** Activity (oxtrasetting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause that does not finish is remembered, so the next onCreate can close this
        // instance.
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
        	// The resume event is posted rather than run directly; ResumeMessage checks again when
        	// it runs that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Holds its target weakly; it raises activity_resume only if that target is still mostCurrent
     * when the handler runs it.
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
            BA.LogInfo("** Activity (oxtrasetting) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);				
		}
    }
    /**
     * Maps a menu click to the event "<eventName>_click" with the item title as sender, and always
     * reports the click as handled.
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
    /**
     * Raises activity_keypress with the key code. A null or true result consumes the key. A false
     * result on the back key finishes the activity and still reports it as consumed. Any other
     * false result returns false.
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
     * Raises the "globals" event, which the runtime routes to _globals; there all per-instance
     * fields are reset.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
    /**
     * Finds the package's main class by name and invokes its initializeProcessGlobals through
     * reflection; any failure is rethrown as a RuntimeException, which aborts the create sequence.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Name of the rule to edit, set by the caller before starting the screen; an empty value means a
 * new rule. _initializeme clears it after use.
 */
public static String _regelname = "";
/**
 * Caller's request to open the rule as a monthly rule; it is cleared after use, just like
 * _regelname.
 */
public static boolean _monat = false;
/**
 * Set to "oXtraSetting" in _globals and passed to each control together with that control's event
 * name.
 */
public static String _actname = "";
public static String _text_abzug = "";
public static String _text_einkommen = "";
public static String _text_betrag = "";
public static String _text_betragswert = "";
public static String _text_quelle = "";
public static String _text_opt_prostunde = "";
public static String _text_opt_protag = "";
public static String _text_wird_verrechnet = "";
public static String _text_brutto = "";
public static String _text_netto = "";
public static String _text_fehler_name = "";
public static String _text_fehler = "";
public static String _text_einkommen_erklärung = "";
public static String _text_interval_explain = "";
public static String _text_interval_einmal = "";
public static String _text_interval_monatlich = "";
public static String _text_name = "";
public static String _text_monatsregel = "";
public static String _text_schichtregel = "";
public static String _text_fehler_dollar = "";
public static String _text_name_eingeben = "";
/**
 * The monthly mode for the whole session. It is true when _monat was set or when the stored name
 * starts with "§". It decides whether the interval field or the per-hour switch is shown, and
 * whether _save adds the "§" prefix.
 */
public static boolean _mymonth = false;
/**
 * Controls whether the month and year dropdowns are shown. It becomes true when a stored Datum is
 * not "0", or when the user picks the one-time interval.
 */
public static boolean _showdatefield = false;
/**
 * Set to true in _globals. While true, each section header is stretched downward so that it
 * encloses its field plus 1% of the screen height.
 */
public static boolean _show_header_sub_field = false;
/**
 * Parsed from the layout's TabletRatio string; it scales the header height, the gap and the field
 * height.
 */
public static float _tbratio = 0.0F;
/**
 * Vertical cursor inside the scroll panel. _paintnew resets it to 0, each create method moves it
 * below what it added, and its final value becomes the panel height.
 */
public static int _mytop = 0;
public static int _ydelta = 0;
public static int _left = 0;
public static int _heighttext = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public clsinterface _pantop = null;
public clsinterface _txtname = null;
public clsswitchbar _sweinkommen = null;
public clsswitchbar _swbrutto = null;
public clsswitchbar _swstunde = null;
public clsswitchbar _swmonthly = null;
public clsinterface _txtbetrag = null;
public clsinterface _txtmonat = null;
public clsinterface _txtjahr = null;
public global._strucswipe _swipe = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public clssql._struxinfo _regel = null;
/**
 * German month names from dateutils. A name's position in this list is the month index that _save
 * writes into Datum, counting from 0.
 */
public anywheresoftware.b4a.objects.collections.List _lstmonate = null;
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
 * _initvar has to run before _initializeme, because _initializeme ends in _paintnew, which needs
 * the sizes computed there and the texts loaded by _loadstrings.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (Common.Not(mostCurrent._global._layout.IsInitialized)) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
_initializeme();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only makes sure the global layout is initialized again; the form itself is not rebuilt on
 * resume.
 */
public static String  _activity_resume() throws Exception{
if (Common.Not(mostCurrent._global._layout.IsInitialized)) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * Every form view goes into the scroll's inner panel at absolute pixel coordinates, never directly
 * into the activity.
 */
public static String  _add(Object _o,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_o), _l, _t, _w, _h);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// The help key is "oXtraSetting" followed by the string form of _mymonth, so monthly rules and
// shift rules open different help entries.
Common.CallSubDelayed2(mostCurrent.activityBA,xhelp.getObject(),"startHelp","oXtraSetting"+BA.ObjectToString(_mymonth));
return "";
}
/**
 * All validation and the closing of the screen happen inside _save.
 */
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Adds a header, then a euro-mode value field at 70% from the left and 25% wide, filled from
 * _regel.Betrag, then a label line bound to that field. The cursor continues below the bottom of
 * the label, not below the value field.
 */
public static String  _createfieldbetrag() throws Exception{
clsinterface _cls = null;
clsinterface _lab = null;
int _lokytop = 0;
int _lokheight = 0;
_cls = new clsinterface();
_cls._initialize(mostCurrent.activityBA,"","");
_lab = new clsinterface();
_lab._initialize(mostCurrent.activityBA,"","");
_add(_cls._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*_tbratio));
_cls._settextsize(mostCurrent._global._layout.FontSizeSmall);
_cls._setvalue(_text_betrag);
// Next top is the header's bottom plus half a gap. For example, a header at 0 with height 60 and
// _ydelta 30 gives 0 + 60 + 15.0, which is 75.
_mytop = (int) (_cls._gettop()+_cls._getheight()+_ydelta/(double)2);
mostCurrent._txtbetrag._initialize(mostCurrent.activityBA,_actname,"txtBetrag");
_add(mostCurrent._txtbetrag._createvaluefield().getObject(),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_heighttext);
mostCurrent._txtbetrag._setmode(mostCurrent._txtbetrag._mode_euro);
mostCurrent._txtbetrag._setvalue(mostCurrent._regel.Betrag);
_mytop = (int) (mostCurrent._txtbetrag._gettop()+mostCurrent._txtbetrag._getheight()+_ydelta);
_lab._initialize(mostCurrent.activityBA,"","");
_add(_lab._createlabelline().getObject(),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_lab._setlabelobject(mostCurrent._txtbetrag);
_lab._settext(_text_betragswert);
// The label's top and height are read back after _setlabelobject, not taken from the 10% position
// it was added at.
_lokytop = _lab._gettop();
_lokheight = (int) (_lokytop+_lab._getheight());
if (_show_header_sub_field==Common.True) { 
_cls._setheight((int) (_lokheight-_cls._gettop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));};
_mytop = (int) (_lokheight+_ydelta);
return "";
}
/**
 * Adds a header and a switch between the monthly and one-time options. When _showdatefield is set,
 * it also adds a month dropdown and a year dropdown, preset from the stored Datum or from today.
 */
public static String  _createfieldmonthly() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
clsinterface _cls = null;
int _lokheight = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _standardmonth = "";
int _standardyear = 0;
int _b = 0;
String[] _ar = null;
anywheresoftware.b4a.objects.collections.List _lstjahr = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_cls = new clsinterface();
_cls._initialize(mostCurrent.activityBA,"","");
_lokheight = 0;
_add(_cls._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*_tbratio));
_cls._settextsize(mostCurrent._global._layout.FontSizeSmall);
_cls._setvalue(_text_interval_explain);
_mytop = (int) (_cls._gettop()+_cls._getheight()+_ydelta/(double)2);
_add((android.view.View)(_pan.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._swmonthly._initialize(mostCurrent.activityBA,(Object)(_pan.getObject()),_actname,"ev_swMonthly");
_lst = new anywheresoftware.b4a.objects.collections.List();
// The option labels are joined with "|" and split again, so the switch gets the monthly label
// first and the one-time label second.
_lst = Common.ArrayToList(Common.Regex.Split("\\|",_text_interval_monatlich+"|"+_text_interval_einmal));
mostCurrent._swmonthly._createpanels(mostCurrent._global._layout.FontSizeSmall,_lst,mostCurrent._global._col_intswitchbarenabled,mostCurrent._global._col_intswitchbardisabled);
mostCurrent._swmonthly._setspeed((int) (10));
mostCurrent._swmonthly._setanimation(Common.False);
mostCurrent._swmonthly._setroundedborders(Common.False);
mostCurrent._swmonthly._setfontcolor(Common.Colors.Black);
_mytop = (int) (_pan.getTop()+_pan.getHeight()+_ydelta);
_lokheight = (int) (_pan.getTop()+_pan.getHeight());
if (_showdatefield==Common.True) { 
_lstjahr = new anywheresoftware.b4a.objects.collections.List();
_lstjahr.Initialize();
_standardmonth = "";
_standardyear = 0;
// Datum is stored as "monthIndex_year"
if ((mostCurrent._regel.Datum).equals(BA.NumberToString(0)) == false) { 
_ar = Common.Regex.Split("_",mostCurrent._regel.Datum);
// Datum has the form "index_year". For example, "3_Y" selects year Y and entry 3 of _lstmonate.
// Both parts are parsed as doubles and then cut to int.
_standardyear = (int)(Double.parseDouble(_ar[(int) (1)]));
_standardmonth = BA.ObjectToString(mostCurrent._lstmonate.Get((int)(Double.parseDouble(_ar[(int) (0)]))));
 }else {
// DateTime.GetMonth counts from 1 and the list from 0, so the first month maps to index 0.
_standardmonth = BA.ObjectToString(mostCurrent._lstmonate.Get((int) (Common.DateTime.GetMonth(Common.DateTime.getNow())-1)));
_standardyear = Common.DateTime.GetYear(Common.DateTime.getNow());
 };
{
final int step102 = 1;
// The year choices run from the current year through the current year plus 4, five entries in all;
// with a step of 1 the loop test reduces to _b <= limit.
final int limit102 = (int) (Common.DateTime.GetYear(Common.DateTime.getNow())+4);
_b = (int) (Common.DateTime.GetYear(Common.DateTime.getNow()));
for (;(step102 > 0 && _b <= limit102) || (step102 < 0 && _b >= limit102) ;_b = ((int)(0 + _b + step102))  ) {
_lstjahr.Add((Object)(_b));
 }
};
mostCurrent._swmonthly._setnew((int) (1));
mostCurrent._txtmonat._initialize(mostCurrent.activityBA,_actname,"ev_txtMonat");
mostCurrent._txtmonat._initialize(mostCurrent.activityBA,"","");
// The month dropdown sits at 10% from the left and is 50% wide; the year dropdown starts 1% to the
// right of it.
_add(mostCurrent._txtmonat._createdropdownmenu().getObject(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_heighttext);
mostCurrent._txtmonat._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstmonate,_standardmonth,"");
mostCurrent._txtjahr._initialize(mostCurrent.activityBA,_actname,"ev_txtJahr");
mostCurrent._txtjahr._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._txtjahr._createdropdownmenu().getObject(),(int) (mostCurrent._txtmonat._getleft()+mostCurrent._txtmonat._getwidth()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_mytop,Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_heighttext);
mostCurrent._txtjahr._initdropdownmenu(mostCurrent._scroll,_lstjahr,BA.NumberToString(_standardyear),"");
// The header is stretched to the bottom of the year dropdown, so the enclosing section covers both
// dropdowns.
_lokheight = (int) (mostCurrent._txtjahr._gettop()+mostCurrent._txtjahr._getheight());
 };
if (_show_header_sub_field==Common.True) { 
_cls._setheight((int) (_lokheight-_cls._gettop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));};
_mytop = (int) (_lokheight+_ydelta);
return "";
}
/**
 * Adds a header and then a text field inset by _left on both sides; with _left at 5% of the width,
 * the field is 90% wide. The field starts with _pvalue, and _ppopupname is given as its dialog
 * text.
 */
public static String  _createfieldname(clsinterface _pcontrol,String _pheadertext,String _pvalue,String _popupname,String _pptfname,boolean _pminpoints) throws Exception{
clsinterface _cls = null;
int _lokheight = 0;
_cls = new clsinterface();
_cls._initialize(mostCurrent.activityBA,"","");
_add(_cls._createheaderline().getObject(),(int) (0),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*_tbratio));
_cls._settextsize(mostCurrent._global._layout.FontSizeSmall);
_cls._setvalue(_pheadertext);
_mytop = (int) (_cls._gettop()+_cls._getheight()+_ydelta/(double)2);
_pcontrol._initialize(mostCurrent.activityBA,_actname,_pptfname);
_add(_pcontrol._createvaluefield().getObject(),_left,_mytop,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_left*2),_heighttext);
_pcontrol._setdialogtext(_popupname);
_pcontrol._setmode(_pcontrol._mode_textfield);
_pcontrol._setvalue(_pvalue);
_lokheight = (int) (_pcontrol._gettop()+_pcontrol._getheight());
if (_show_header_sub_field==Common.True) { 
_cls._setheight((int) (_lokheight-_cls._gettop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));};
_mytop = (int) (_lokheight+_ydelta);
return "";
}
/**
 * Builds a header and a switch from the "|"-separated labels in _panengruppe. It works on the
 * local _lokytop and moves the shared _mytop only at the end. _pdefaultvalue is applied with
 * _setnew after the header has been sized.
 */
public static String  _createswitch(clsswitchbar _pswitch,String _plabeltext,String _panengruppe,int _pdefaultvalue,String _peventname) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
clsinterface _cls = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _lokytop = 0;
int _lokheight = 0;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_cls = new clsinterface();
_cls._initialize(mostCurrent.activityBA,"","");
_lokytop = _mytop;
_lokheight = 0;
_add(_cls._createheaderline().getObject(),(int) (0),_lokytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*_tbratio));
_cls._settextsize(mostCurrent._global._layout.FontSizeSmall);
_cls._setvalue(_plabeltext);
_lokytop = (int) (_cls._gettop()+_cls._getheight()+_ydelta/(double)2);
_add((android.view.View)(_pan.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_lokytop,Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_pswitch._initialize(mostCurrent.activityBA,(Object)(_pan.getObject()),_actname,_peventname);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = Common.ArrayToList(Common.Regex.Split("\\|",_panengruppe));
_pswitch._createpanels(mostCurrent._global._layout.FontSizeSmall,_lst,mostCurrent._global._col_intswitchbarenabled,mostCurrent._global._col_intswitchbardisabled);
_pswitch._setspeed((int) (1));
_pswitch._setanimation(Common.False);
_pswitch._setroundedborders(Common.False);
_pswitch._setfontcolor(Common.Colors.Black);
_lokytop = _pan.getTop();
_lokheight = (int) (_lokytop+_pan.getHeight());
if (_show_header_sub_field==Common.True) { 
_cls._setheight((int) (_lokheight-_cls._gettop()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));};
_pswitch._setnew(_pdefaultvalue);
_mytop = (int) (_lokheight+_ydelta);
return "";
}
public static String  _ev_swmonthly_clicked(int _pindex) throws Exception{
// The choice is detected by comparing the switch's shown text with the translated one-time label.
if ((mostCurrent._swmonthly._gettext()).equals(_text_interval_einmal)) { 
_showdatefield = Common.True;
 }else {
_showdatefield = Common.False;
 };
// The whole form is rebuilt, because showing or hiding the dropdowns shifts every field below
// them.
_paintnew();
return "";
}
public static String  _ev_txtname_changed() throws Exception{
// The OK button is enabled only while the name is non-empty. The name is also copied into _regel
// so that a repaint refills the field with it.
if ((mostCurrent._txtname._gettext()).equals("")) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(Common.False);}
else {
mostCurrent._pantop._settoppanel_okbuttonenabled(Common.True);};
mostCurrent._regel.Name = mostCurrent._txtname._gettext();
return "";
}
/**
 * Pads values below 10 with a leading zero: 7 gives "07", while 12 gives "12".
 */
public static String  _format(int _pwert) throws Exception{
if (_pwert<10) { 
if (true) return "0"+BA.NumberToString(_pwert);
 }else {
if (true) return BA.NumberToString(_pwert);
 };
return "";
}
/**
 * Creates fresh widget objects and empty texts for each new instance. The scroll is initialized
 * with an inner height of 80% of the screen height; _paintnew later resets that height.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "oXtraSetting";
mostCurrent._pantop = new clsinterface();
mostCurrent._txtname = new clsinterface();
mostCurrent._sweinkommen = new clsswitchbar();
mostCurrent._swbrutto = new clsswitchbar();
mostCurrent._swstunde = new clsswitchbar();
mostCurrent._swmonthly = new clsswitchbar();
mostCurrent._txtbetrag = new clsinterface();
mostCurrent._txtmonat = new clsinterface();
mostCurrent._txtjahr = new clsinterface();
mostCurrent._swipe = new global._strucswipe();
mostCurrent._swipe.Initialize();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._text_abzug = "";
mostCurrent._text_einkommen = "";
mostCurrent._text_betrag = "";
mostCurrent._text_betragswert = "";
mostCurrent._text_quelle = "";
mostCurrent._text_opt_prostunde = "";
mostCurrent._text_opt_protag = "";
mostCurrent._text_wird_verrechnet = "";
mostCurrent._text_brutto = "";
mostCurrent._text_netto = "";
mostCurrent._text_fehler_name = "";
mostCurrent._text_fehler = "";
mostCurrent._text_einkommen_erklärung = "";
mostCurrent._text_interval_explain = "";
mostCurrent._text_interval_einmal = "";
mostCurrent._text_interval_monatlich = "";
mostCurrent._text_name = "";
mostCurrent._text_monatsregel = "";
mostCurrent._text_schichtregel = "";
mostCurrent._text_fehler_dollar = "";
mostCurrent._text_name_eingeben = "";
_mymonth = Common.False;
mostCurrent._regel = new clssql._struxinfo();
_mymonth = Common.False;
_showdatefield = Common.False;
_show_header_sub_field = Common.True;
_tbratio = 0f;
_mytop = 0;
_ydelta = 0;
_left = 0;
_heighttext = 0;
mostCurrent._lstmonate = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Runs once per create. It picks the title, loads the named rule or prepares defaults, adds the
 * top panel, a dimming panel and the scroll view, hooks the swipe gesture, and paints the form.
 */
public static String  _initializeme() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pback = null;
String _ptext = "";
boolean _new = false;
clssql._struxinfo _regelbuff = null;
if (Common.Not(mostCurrent._global._layout.IsInitialized)) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_ptext = mostCurrent._text_schichtregel;
mostCurrent._activity.SetBackgroundImage((Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu)).getObject());
_new = Common.False;
mostCurrent._regel.Initialize();
// TabletRatio is stored as a string and is parsed here before the header and field heights use it.
_tbratio = (float)(Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_mymonth = _monat;
if (_monat==Common.True) { 
_ptext = mostCurrent._text_monatsregel;};
if ((_regelname).equals("") == false) { 
// An existing rule is loaded by name from the database helper.
_regelbuff = mostCurrent._global._mysql._xtraget(_regelname);
// a leading "§" in the stored name marks a monthly rule
if (_regelbuff.Name.startsWith("§") || _monat==Common.True) { 
_mymonth = Common.True;
// The "§" prefix is removed for editing only; _save adds it back while _mymonth is true.
_regelbuff.Name = _regelbuff.Name.replace("§","");
 };
mostCurrent._regel = _regelbuff;
// A Datum other than "0" means a fixed month is stored, so the dropdowns are shown.
if ((mostCurrent._regel.Datum).equals(BA.NumberToString(0)) == false) { 
_showdatefield = Common.True;
 }else {
_new = Common.False;
 };
 }else {
// A new rule starts with "0" for Betrag, Quelle and Datum, and the OK button stays disabled until
// a name is typed.
_new = Common.True;
mostCurrent._regel.Betrag = BA.NumberToString(0);
mostCurrent._regel.Quelle = BA.NumberToString(0);
mostCurrent._regel.Datum = BA.NumberToString(0);
 };
if (_monat==Common.True || _mymonth==Common.True) { 
_ptext = mostCurrent._text_monatsregel;};
mostCurrent._pantop._initialize(mostCurrent.activityBA,mostCurrent._actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_ptext,Common.False,Common.True,Common.True,Common.True);
if (_new==Common.True) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(Common.False);};
_pback = new anywheresoftware.b4a.objects.PanelWrapper();
_pback.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pback.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black at alpha 120 dims the background image behind the form.
_pback.setColor(Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// Both caller statics are cleared, so the next opening defaults to a new, non-monthly rule unless
// the caller sets them again.
_regelname = "";
_monat = Common.False;
// The scroll fills the screen below the top panel; its height is the screen height minus the panel
// height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_Click");
_paintnew();
return "";
}
/**
 * Computes the shared sizes from the screen height. For example, with a height of 1000 px and a
 * ratio of 1, _ydelta is 20 and _heighttext is 60.
 */
public static String  _initvar() throws Exception{
mostCurrent._lstmonate = mostCurrent._dateutils._getmonthnamesgerman(mostCurrent.activityBA);
_tbratio = (float)(Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_ydelta = (int) (Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*_tbratio);
_left = Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_heighttext = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*_tbratio);
return "";
}
public static String  _listgesture_click(Object _view,int _eventtype,int _action,float _x,float _y) throws Exception{
boolean _flagnext = false;
int _limitx = 0;
_flagnext = false;
// The swipe limit is half the screen width. For example, on a width of 1080 the limit is 540; a
// move from x 900 to x 300 covers 600 and closes the screen.
_limitx = Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
// switchObjectToInt maps ACTION_DOWN, ACTION_UP and ACTION_MOVE to cases 0, 1 and 2; any other
// action matches no case.
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0:
mostCurrent._swipe.Touch = Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
_flagnext = Common.False;
 break;
case 1:
_flagnext = Common.True;
 break;
case 2:
// A move without a recorded touch-down is ignored.
if (mostCurrent._swipe.Touch==Common.False) { 
if (true) return "";};
// a swipe to the left over half the screen width closes the editor
if (mostCurrent._swipe.StartX-_x>_limitx) { 
mostCurrent._activity.Finish();
if (true) return "";
 };
 break;
}
;
// Lifting the finger clears the stored start point, so the next move needs a new touch-down first.
if (_flagnext==Common.True) { 
mostCurrent._swipe.Touch = Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
/**
 * Most keys come from the "oXTraSetting" section, but the dollar error is taken from
 * "oSchichtEdit", and the brutto, netto and error texts from "Setting".
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_abzug = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_ABZUG");
mostCurrent._text_einkommen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_EINKOMMEN");
mostCurrent._text_betrag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_BETRAG");
mostCurrent._text_betragswert = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_BETRAGSWERT");
mostCurrent._text_quelle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_QUELLE");
mostCurrent._text_opt_prostunde = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_STUNDE");
mostCurrent._text_opt_protag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_TAG");
mostCurrent._text_wird_verrechnet = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_FRAGE_BRUTTO");
mostCurrent._text_fehler_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_FEHLER_NAME");
mostCurrent._text_einkommen_erklärung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_FRAGE_ZUWENDUNG");
mostCurrent._text_interval_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_FRAGE_MONATLICH");
mostCurrent._text_interval_einmal = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_EINMALIG");
mostCurrent._text_interval_monatlich = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_MONATLICH");
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_NAME");
mostCurrent._text_monatsregel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_MONATSREGEL");
mostCurrent._text_schichtregel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_SCHICHTREGEL");
mostCurrent._text_name_eingeben = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_NAME_EINGEBEN");
mostCurrent._text_fehler_dollar = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_DOLLAR");
mostCurrent._text_brutto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_BRUTTO");
mostCurrent._text_netto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NETTO");
mostCurrent._text_fehler = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FEHLER");
return "";
}
/**
 * Removes every view and rebuilds the form from _regel and the mode flags, with the cursor
 * starting at 0. The order is name, amount, optional interval, income/deduction switch, optional
 * brutto switch, and the per-hour switch for non-monthly rules.
 */
public static String  _paintnew() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
boolean _b = false;
int _pvalue = 0;
CanvasWrapper _canvas = null;
_mytop = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_pan.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_canvas = new CanvasWrapper();
_canvas.Initialize((android.view.View)(_pan.getObject()));
_createfieldname(mostCurrent._txtname,mostCurrent._text_name,mostCurrent._regel.Name,mostCurrent._text_name_eingeben,"ev_txtName",Common.True);
_createfieldbetrag();
if (_mymonth==Common.True) { 
_createfieldmonthly();};
_b = false;
// A Typ of 0 gives the income switch a default value of 1, and any other Typ gives 0. _save writes
// Typ 1 when the income label is chosen and 0 otherwise.
if (mostCurrent._regel.Typ==0) { 
_b = Common.True;
 }else {
_b = Common.False;
 };
_createswitch(mostCurrent._sweinkommen,mostCurrent._text_einkommen_erklärung,mostCurrent._text_einkommen+"|"+mostCurrent._text_abzug,(int) (_b ? 1 : 0),"Switch_swEinkommen");
// The brutto/netto switch is shown only for German; for any other language, _save always stores
// Brutto as true.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==Common.True) { 
_pvalue = 0;
_pvalue = (int) (0);
// A Brutto value of false preselects value 1; true leaves value 0.
if (mostCurrent._regel.Brutto==Common.False) { 
_pvalue = (int) (1);};
_createswitch(mostCurrent._swbrutto,mostCurrent._text_wird_verrechnet,mostCurrent._text_brutto+"|"+mostCurrent._text_netto,_pvalue,"Switch_swBrutto");
 };
if (_mymonth==Common.False) { 
// The stored Quelle string is parsed as a number and used as the switch's default value; for
// example, "1" gives 1.
_createswitch(mostCurrent._swstunde,mostCurrent._text_quelle,mostCurrent._text_opt_prostunde+"|"+mostCurrent._text_opt_protag,(int)(Double.parseDouble(mostCurrent._regel.Quelle)),"Switch_swStunde");
 };
// The inner panel height is set to the final cursor, so the scroll range matches the content.
mostCurrent._scroll.getPanel().setHeight(_mytop);
_pan.RemoveView();
_canvas = (CanvasWrapper)(Common.Null);
return "";
}
/**
 * Both values are the caller's inputs to _initializeme; they are reset here when the process
 * starts.
 */
public static String  _process_globals() throws Exception{
_regelname = "";
_monat = Common.False;
return "";
}
/**
 * Checks in order: the name is not empty, global._checkname accepts it, and it contains no "$".
 * Only when all three pass does it fill _regel from the controls, store it, and finish the screen;
 * any failure keeps the editor open.
 */
public static String  _save() throws Exception{
List _lst = null;
if ((mostCurrent._txtname._gettext()).equals("")) { 
Common.Msgbox(mostCurrent._text_fehler_name,mostCurrent._text_fehler,mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(Common.False);
 }else 
{ 
// When _checkname rejects the name, only the OK button state is reset, and nothing is saved.
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),Common.True)==Common.False) { 
mostCurrent._pantop._toppanel_okbuttonreset();
 }else 
{ 
if (mostCurrent._txtname._gettext().contains("$")) { 
Common.Msgbox(mostCurrent._text_fehler_dollar,"",mostCurrent.activityBA);
 }else {
// The name is trimmed; monthly rules get the "§" prefix, which _initializeme uses to recognize
// them.
mostCurrent._regel.Name = mostCurrent._txtname._gettext().trim();
if (_mymonth==Common.True) { 
mostCurrent._regel.Name = "§"+mostCurrent._regel.Name;};
if ((mostCurrent._sweinkommen._gettext()).equals(mostCurrent._text_einkommen)) { 
mostCurrent._regel.Typ = (int) (1);}
else {
mostCurrent._regel.Typ = (int) (0);};
// BetragTyp is always stored as "1", whatever the form shows.
mostCurrent._regel.BetragTyp = BA.NumberToString(1);
mostCurrent._regel.Betrag = mostCurrent._txtbetrag._gettext();
mostCurrent._regel.Datum = BA.NumberToString(0);
if (_mymonth==Common.True) { 
if ((mostCurrent._swmonthly._gettext()).equals(mostCurrent._text_interval_einmal)) { 
// A one-time monthly rule stores "monthIndex_year". For example, month entry 2 and year Y give
// "2_Y"; every other case keeps Datum at "0".
mostCurrent._regel.Datum = BA.NumberToString(mostCurrent._lstmonate.IndexOf(mostCurrent._txtmonat._gettext()))+"_"+mostCurrent._txtjahr._gettext();
 }else {
mostCurrent._regel.Datum = BA.NumberToString(0);
 };
 }else {
// Quelle becomes 0 for the per-hour option and 1 otherwise; monthly rules keep the Quelle they
// were loaded with.
if ((mostCurrent._swstunde._gettext()).equals(mostCurrent._text_opt_prostunde)) { 
mostCurrent._regel.Quelle = BA.NumberToString(0);
 }else {
mostCurrent._regel.Quelle = BA.NumberToString(1);
 };
 };
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==Common.True) { 
if ((mostCurrent._swbrutto._gettext()).equals(mostCurrent._text_brutto)) { 
mostCurrent._regel.Brutto = Common.True;}
else {
mostCurrent._regel.Brutto = Common.False;};
 }else {
mostCurrent._regel.Brutto = Common.True;
 };
// The existence check uses the final name, including any "§" prefix. A new monthly rule is also
// appended to the month item list read from the database.
if (mostCurrent._global._mysql._xtraisvorhanden(mostCurrent._regel.Name)==Common.True) { 
mostCurrent._global._mysql._xtramodify(mostCurrent._regel);
 }else {
mostCurrent._global._mysql._xtraadd(mostCurrent._regel);
if (_mymonth==Common.True) { 
_lst = new List();
_lst = mostCurrent._global._mysql._xtramonthgetitemsfrom();
_lst.Add((Object)(mostCurrent._regel.Name));
mostCurrent._global._mysql._xtramonthsetitems(_lst);
 };
 };
// A name equal to global._fsc, with or without one trailing space, shows a message and clears both
// test-version flags in global.
if ((mostCurrent._txtname._gettext()).equals(mostCurrent._global._fsc) || (mostCurrent._txtname._gettext()).equals(mostCurrent._global._fsc+" ")) { 
Common.Msgbox("Freigeschaltet. Bitte gehe sorgsam mit der Anleitung um. Vielen Dank.","",mostCurrent.activityBA);
mostCurrent._global._testversion = Common.False;
mostCurrent._global._testversion_over = Common.False;
 };
// Reached only after the record has been stored.
mostCurrent._activity.Finish();
 };
 };
 };
return "";
}
/**
 * Copies the amount into _regel.Betrag, so a repaint, which refills the field from _regel, keeps
 * what was typed.
 */
public static String  _txtbetrag_changed() throws Exception{
mostCurrent._regel.Betrag = mostCurrent._txtbetrag._gettext();
return "";
}
}
