/*
 * Runs the screen that creates or edits one day rule, held as a clsxtraday._struxdayitem in
 * _rulesitem and stored through the clsxtraday instance _rules. The Android lifecycle methods
 * forward to underscore-named static handlers by event name: onCreate waits for the first layout
 * pass, afterFirstLayout raises "globals" and then "activity_create", and _activity_create sets
 * sizes, loads texts and calls _initializeme, which loads or defaults the rule and calls
 * _paintnew. _paintnew draws the name field and the rule-type dropdown into the scroll panel, and
 * _fillitems rebuilds the type-specific fields in _panitems on every type change. Views live as
 * instance fields of the static mostCurrent, while static fields such as the _mytop cursor, the
 * sizes and the texts are shared by all handlers. When the OK handler runs, _save copies the field
 * values back into _rulesitem, stores it, flags the overview module for refresh and finishes.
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
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class odayrulesedit extends Activity implements B4AActivity{
	/**
	 * The instance now in front, or null between onPause and the next onCreate or onResume; every
	 * static handler below reaches its views through it, so a handler running while this is null
	 * would fail.
	 */
	public static odayrulesedit mostCurrent;
	/**
	 * Set once WaitForLayout has seen a real size, so a pending or repeated WaitForLayout run ends
	 * without creating the screen a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it selects whether
	 * onCreate builds processBA and is passed on as the create event's first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built only on the first onCreate and reused by every later
	 * instance, so subs and process state outlive a single activity.
	 */
	public static BA processBA;
    /**
     * Per-instance dispatcher bound to the layout; it stays null until afterFirstLayout, which is
     * what onResume tests to skip its resume message during creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that was paused without finishing; a later onCreate finishes it
     * so only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return odayrulesedit.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		}
/**
 * Lazily cached results of subExists, so the sub lookup runs once per instance instead of on every
 * key event.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only when an activity_keypress sub exists is the key offered to the script; otherwise
		// the platform default handles it.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and above the back key is consumed at once and the script event runs later
			// on the main handler, outside the key dispatch; whatever the sub returns, the
			// platform never sees this back press.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.keyCode = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys, and back on older SDKs, are handled in place so the sub's result can
				// decide whether the key is consumed.
				HandleKeyDelayed d = new HandleKeyDelayed();
				if (d.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either directly or later as a posted Runnable
	 * that uses the stored keyCode field.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as consumed; a false result for back finishes the
			// activity, because the key is already swallowed and nothing else would close the
			// screen.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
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
			// Same rule as for key presses: null or true consumes the key, false falls through to
			// the platform.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that first
		// created the instance.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout created _activity has no script state to report, so the
        // event is skipped.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (odayrulesedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event carries isFinishing, so the sub can tell a user close from a pause that
        // will be resumed.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes a still-pending WaitForLayout or ResumeMessage return without
        // touching this paused instance.
        mostCurrent = null;
        // Only a pause that will not end in destruction leaves a handle for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use, so a screen that never adds items keeps it null and
		// onCreateOptionsMenu then reports no menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        boolean res = false;
		// Returning false here means no options menu is shown at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called by reflection and only from SDK 11, so the code also runs
            // where the method does not exist; any reflection failure is printed and the item
            // stays in the overflow menu.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the BA culture so that, for example, an item named
			// "mnuSave" raises "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        res = true;
		
		return res;
	}
	@Override
	 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The sub is looked up on each focus change, unlike key events, and no event is raised when
       // it is absent.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Click listener that raises the stored event name plus "_click" with the item's title as
	 * sender and always reports the click as handled.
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
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The first creation builds the process dispatcher and the device scale; later creations
        // reuse both and only finish a stale previous instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.odayrulesedit");
			
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (odayrulesedit).");
				p.finish();
			}
		}
        // The title bar must be removed before setContentView, as Android rejects requestFeature
        // after content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // The shared dispatcher drops its old activity binding until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Creation continues only after the layout has a measured size, polled every 5 ms by
        // WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
    /**
     * Polls on the main handler until the root layout has a width, fixes its layout params to the
     * measured size, and then runs the deferred creation once.
     */
    private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the check is posted again
			// after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning width and height to the measured values keeps the size constant for the
			// percentage-based positions the handlers compute.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited; only the current one
        // builds script state.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.odayrulesedit");
        // The shared dispatcher only gets a weak reference, so it does not keep a finished
        // activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the host receives SHELL on the first creation and a CREATE event with the
        // dispatchers and the density before the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.odayrulesedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the package's main class by reflection and must run before the
        // activity globals and the create event read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (odayrulesedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst drops to false before the mostCurrent test, so the next creation in this process
		// is never reported as first.
		isFirst = false;
		// If activity_create replaced or left this instance, no resume event is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (odayrulesedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is also reached by reflection from SDK 11, so menu items added
        // during activity_create are picked up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On first creation activityBA is still null, and afterFirstLayout raises the resume event
        // itself, so no second one is posted here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
    }
    /**
     * Posted resume that holds the activity weakly and fires only if that activity is still
     * mostCurrent when it runs, so a resume queued before a pause is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (odayrulesedit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		try {
	        // A missing main class or method surfaces as a RuntimeException, which stops creation
	        // instead of running without process globals.
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

/**
 * Name of the rule to edit; non-empty selects edit mode in _initializeme and empty selects a new
 * rule. It is a process global, reset only by _process_globals and _startnew.
 */
public static String _regelname = "";
public static String _actname = "";
public static String _text_tagesregel = "";
public static String _text_name = "";
public static String _text_art = "";
public static String _text_lohn = "";
public static String _text_lohn_uberschreiben = "";
public static String _text_tagespauschale = "";
public static String _text_brutto_netto = "";
public static String _text_brutto = "";
public static String _text_betrag_wahlen = "";
public static String _text_schichtzuschlag_hinzu = "";
public static String _text_schicht_wahlen = "";
public static String _text_alle = "";
public static String _text_zuschlag_verandern = "";
public static String _text_uhrzeit_wahlen = "";
public static String _text_schichtregel_deaktivieren = "";
public static String _text_spesen_verandern = "";
public static String _text_schichtregel_wahlen = "";
public static String _text_beginn = "";
public static String _text_ende = "";
public static String _text_beginn_ohne = "";
public static String _text_ende_ohne = "";
/**
 * Sizes below are pixel values set by _initvar from screen percentages; _globals resets them to 0
 * or to width percentages first.
 */
public static int _color_font = 0;
/**
 * Vertical gap after each block; _cdelta is the smaller inner gap and is used halved under
 * headers.
 */
public static int _delta = 0;
public static int _cdelta = 0;
public static int _buttonwidth = 0;
public static int _buttonheight = 0;
public static int _left = 0;
public static int _heighttext = 0;
public static int _widthtext = 0;
public static int _heightfield = 0;
public static int _schriftgröße = 0;
/**
 * True when _rulesitem came from an existing rule, which makes _save update instead of add.
 */
public static boolean _edit = false;
/**
 * Running y position in the container being filled: scroll panel coordinates in _paintnew and
 * _panitems coordinates in _fillitems and the create methods.
 */
public static int _mytop = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.PanelWrapper _pangray = null;
public anywheresoftware.b4a.objects.PanelWrapper _panitems = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public velveto.shiftplanner.Trail.clsinterface _txtname = null;
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
public velveto.shiftplanner.Trail.clsinterface _spiauswahl = null;
public velveto.shiftplanner.Trail.clsinterface _spiselect = null;
public velveto.shiftplanner.Trail.clsinterface _txtstundenlohn = null;
public velveto.shiftplanner.Trail.clsinterface _txtbetrag = null;
public velveto.shiftplanner.Trail.clsinterface _butbis = null;
public velveto.shiftplanner.Trail.clsinterface _butvon = null;
public velveto.shiftplanner.Trail.clsswitchbar _choosebruttonetto = null;
/**
 * Canvas used only to measure label text width; _fillitems creates it on a temporary panel and
 * clears it again, so the create methods that use it must run inside _fillitems.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbutton = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdbutton_small = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gdshadow = null;
public anywheresoftware.b4a.objects.collections.List _lstpanel = null;
public anywheresoftware.b4a.objects.collections.List _lstedit = null;
public anywheresoftware.b4a.objects.collections.List _lstkill = null;
public velveto.shiftplanner.Trail.clsxtraday._struxdayitem _thisregel = null;
/**
 * Rule store; _initializeme replaces the instance from _globals with one initialized against
 * processBA.
 */
public velveto.shiftplanner.Trail.clsxtraday _rules = null;
/**
 * Rule being edited; _save writes the field values into it before passing it to _rules.
 */
public velveto.shiftplanner.Trail.clsxtraday._struxdayitem _rulesitem = null;
/**
 * Rule type names shown in the type dropdown; their order differs from the names listed in the
 * switches of _fillitems and _save.
 */
public anywheresoftware.b4a.objects.collections.List _lstmodis = null;
/**
 * Surcharge names from _getzuschlage, starting with "Alle".
 */
public anywheresoftware.b4a.objects.collections.List _lstschichten = null;
/**
 * Shift rule names with their "1$" and "0$" markers removed.
 */
public anywheresoftware.b4a.objects.collections.List _lstschichtregeln = null;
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
 * Script create handler: it ensures the shared layout settings, computes sizes, loads the texts
 * and builds the screen, in that order, since each later step reads the values set before it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The global layout settings supply TabletRatio and the font sizes that _initvar parses, so they
// are initialized here if this screen is the first to need them.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._global._layout.IsInitialized)) { 
global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
// The overview module is flagged for refresh as soon as this screen opens, not only after a save.
mostCurrent._odayrulesoverview._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The resume handler re-checks the global layout, which may be uninitialized again after the
// process was restarted while this screen was in the background.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._global._layout.IsInitialized)) { 
global._initializeall(mostCurrent.activityBA);
 };
return "";
}
/**
 * Places a view in _panitems, the container for the type-specific fields; dropdowns are added to
 * the activity instead.
 */
public static String  _add(Object _view,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._panitems.AddView((android.view.View)(_view),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Builds the shift choice for a rule without surcharge: a header with a dropdown of _lstschichten,
 * preselected with the stored ValueMode.
 */
public static String  _createkeinschichtzuschlag() throws Exception{
velveto.shiftplanner.Trail.clsinterface _obj = null;
Object _panel = null;
_obj = new velveto.shiftplanner.Trail.clsinterface();
_obj._initialize(mostCurrent.activityBA,"","");
_panel = new Object();
_panel = (Object)(_obj._createheaderline().getObject());
// Headers are 5% of the screen height scaled by TabletRatio, such as 40 px on an 800 px screen at
// ratio 1.0, and span the full width.
_add(_panel,(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_obj._settextsize(mostCurrent._global._layout.FontSizeSmall);
_obj._setvalue(_text_schicht_wahlen);
// The cursor moves below the header by half of _cdelta, such as 40 + 4 = 44 for a header at 0 with
// _cdelta 8.
_mytop = (int) ((_obj._gettop()+_obj._getheight())+_cdelta/(double)2);
mostCurrent._spiselect._initialize(mostCurrent.activityBA,_actname," ");
// The dropdown goes on the activity, so its y is turned from _panitems coordinates into activity
// coordinates by adding the _panitems top and the top panel height; for example 44 + 100 + 60 =
// 204.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spiselect._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_mytop+mostCurrent._panitems.getTop()+mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),_heightfield);
// A new rule has no shift yet, so the entry for all shifts is preselected.
if ((mostCurrent._rulesitem.ValueMode).equals("")) { 
mostCurrent._rulesitem.ValueMode = _text_alle;};
mostCurrent._spiselect._initdropdownmenu((anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Null))),mostCurrent._lstschichten,mostCurrent._rulesitem.ValueMode,"");
// The cursor is taken back into _panitems coordinates by subtracting the same two offsets that
// were added for placement.
_mytop = (int) (mostCurrent._spiselect._gettop()+mostCurrent._spiselect._getheight()+_delta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
// The header is stretched to enclose the dropdown plus _cdelta, so the header panel forms the
// background of the whole block.
_obj._setheight((mostCurrent._spiselect._gettop()-_obj._gettop())+mostCurrent._spiselect._getheight()+_cdelta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
return "";
}
/**
 * Builds the dropdown for a shift rule, filled from _lstschichtregeln, or closes the screen when
 * that rule type is not in the type list.
 */
public static String  _createschichtregeldeaktivieren() throws Exception{
velveto.shiftplanner.Trail.clsinterface _obj = null;
Object _panel = null;
_obj = new velveto.shiftplanner.Trail.clsinterface();
// _initializeme drops this type from _lstmodis when no shift rules exist, so an opened rule of
// this type then cannot be edited and the screen shows a toast and finishes.
if (mostCurrent._lstmodis.IndexOf(mostCurrent._rules._text_schichtregel)==-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Es exisistiert keine Schichtregel. Bitte Schichtregel erstellen oder Tagesregel löschen.",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 }else {
_obj._initialize(mostCurrent.activityBA,"","");
_panel = new Object();
_panel = (Object)(_obj._createheaderline().getObject());
_add(_panel,(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_obj._settextsize(mostCurrent._global._layout.FontSizeSmall);
_obj._setvalue(_text_schichtregel_wahlen);
_mytop = (int) ((_obj._gettop()+_obj._getheight())+_cdelta/(double)2);
mostCurrent._spiselect._initialize(mostCurrent.activityBA,_actname," ");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spiselect._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_mytop+mostCurrent._panitems.getTop()+mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),_heightfield);
// A stored Value of "0", the default for new rules, is replaced by the first shift rule name; this
// needs _lstschichtregeln to be non-empty, which the check above ensures.
if ((mostCurrent._rulesitem.Value).equals("0")) { 
mostCurrent._rulesitem.Value = BA.ObjectToString(mostCurrent._lstschichtregeln.Get((int) (0)));};
mostCurrent._spiselect._initdropdownmenu((anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Null))),mostCurrent._lstschichtregeln,mostCurrent._rulesitem.Value,"");
_mytop = (int) (mostCurrent._spiselect._gettop()+mostCurrent._spiselect._getheight()+_delta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
_obj._setheight((mostCurrent._spiselect._gettop()-_obj._gettop())+mostCurrent._spiselect._getheight()+_cdelta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
 };
return "";
}
/**
 * Builds the add-surcharge block: a start and an end time button side by side under centered
 * labels, then a percent field for the amount with its label line.
 */
public static String  _createschichtzuschlaghinzufugen() throws Exception{
velveto.shiftplanner.Trail.clsinterface _obj = null;
velveto.shiftplanner.Trail.clsinterface _obj2 = null;
String[] _fixed_schichten = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
int _left2 = 0;
String _schichttime = "";
String _startzeit = "";
String _endzeit = "";
String[] _start_ende = null;
_obj = new velveto.shiftplanner.Trail.clsinterface();
_obj._initialize(mostCurrent.activityBA,"","");
_obj2 = new velveto.shiftplanner.Trail.clsinterface();
_obj2._initialize(mostCurrent.activityBA,"","");
_fixed_schichten = new String[(int) (0)];
java.util.Arrays.fill(_fixed_schichten,"");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_left2 = 0;
_left2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
// Value is the stored surcharge amount shown in the percent field; the Time string provides both
// time buttons.
_schichttime = mostCurrent._rulesitem.Value;
_startzeit = "";
_endzeit = "";
// Time is split at "-", so "22:00-06:00" gives start "22:00" and end "06:00"; a value without "-"
// falls back to "00:00" for both.
if (mostCurrent._rulesitem.Time.indexOf("-")>-1) { 
_start_ende = anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._rulesitem.Time);
_startzeit = _start_ende[(int) (0)];
_endzeit = _start_ende[(int) (1)];
 }else {
_startzeit = "00:00";
_endzeit = "00:00";
 };
// The header starts 1 dip high and is stretched at the end of the method to enclose the whole
// block.
_add(_obj._createheaderline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_obj._setvalue(_text_schichtzuschlag_hinzu);
_mytop = (int) (_obj._gettop()+_obj._getheight()+_cdelta);
_lbl.Initialize(mostCurrent.activityBA,"");
// The start label sits 1% of the screen height below the header, at 3% of the width; its 8% height
// is replaced below by the measured text height.
_add((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_obj._gettop()+_obj._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setTextSize((float) (_schriftgröße));
_lbl.setText(_text_beginn);
_lbl.setTextColor(_color_font);
// The label takes the height its text needs, so the time button placed under it does not overlap
// the text.
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
// The start button sits under the label and shares its left edge before the label is centered.
_add(mostCurrent._butvon._createvaluefield().getObject(),_lbl.getLeft(),(int) (_lbl.getTop()+_lbl.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
mostCurrent._butvon._setvalue(_startzeit);
// The label is narrowed to its measured text width plus 1% of the screen width, which needs the
// canvas set up by _fillitems.
_lbl.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lbl.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lbl.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// It is then centered over the button: with a 450 px button, a 30 px left edge and a 120 px label,
// the new left is 225 - 60 + 30 = 195.
_lbl.setLeft((int) ((_buttonwidth/(double)2-_lbl.getWidth()/(double)2+_lbl.getLeft())));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
// The end button starts one button width plus 5% of the screen width from the left edge, on the
// start button's row.
_add(mostCurrent._butbis._createvaluefield().getObject(),(int) (_buttonwidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._butvon._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(_endzeit);
_lbl2.Initialize(mostCurrent.activityBA,"");
// The end label starts at _left2, 30% of the width, and is centered over the end button below.
_add((android.view.View)(_lbl2.getObject()),_left2,_lbl.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl2.setTextSize((float) (_schriftgröße));
_lbl2.setText(_text_ende);
_lbl2.setTextColor(_color_font);
_lbl2.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lbl2.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lbl2.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// The label is centered on the end button's left edge: with a 500 px button left edge the same 120
// px label gets 225 - 60 + 500 = 665.
_lbl2.setLeft((int) ((_buttonwidth/(double)2-_lbl2.getWidth()/(double)2+mostCurrent._butbis._getleft())));
_mytop = (int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+_cdelta);
mostCurrent._txtbetrag._initialize(mostCurrent.activityBA,"","");
// The amount field is right-aligned so it ends at 90% of the width.
_add(mostCurrent._txtbetrag._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtbetrag._setmode(mostCurrent._txtbetrag._mode_percent);
mostCurrent._txtbetrag._setvalue(_schichttime);
_add(_obj2._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Linking the label line to the field connects the two; clsinterface decides what that link does.
_obj2._setlabelobject(mostCurrent._txtbetrag);
_obj2._settext(_text_betrag_wahlen);
_mytop = (int) (_obj2._gettop()+_obj2._getheight()+_delta);
// The header height covers everything from its top down to the end of the label line plus _cdelta.
_obj._setheight((_obj2._gettop()-_obj._gettop())+_obj2._getheight()+_cdelta);
return "";
}
/**
 * Builds the change-surcharge block: a shift dropdown without the entry for all shifts, then the
 * same time and amount fields as for adding a surcharge.
 */
public static String  _createschichtzuschlagverandern() throws Exception{
velveto.shiftplanner.Trail.clsinterface _obj = null;
velveto.shiftplanner.Trail.clsinterface _obj2 = null;
String[] _fixed_schichten = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
int _left2 = 0;
String _schichttime = "";
anywheresoftware.b4a.objects.collections.List _schichten = null;
Object _panel = null;
String _startzeit = "";
String _endzeit = "";
String[] _start_ende = null;
_obj = new velveto.shiftplanner.Trail.clsinterface();
_obj._initialize(mostCurrent.activityBA,"","");
_obj2 = new velveto.shiftplanner.Trail.clsinterface();
_obj2._initialize(mostCurrent.activityBA,"","");
_fixed_schichten = new String[(int) (0)];
java.util.Arrays.fill(_fixed_schichten,"");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_left2 = 0;
_left2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_schichttime = mostCurrent._rulesitem.Value;
// same list as lstschichten, without the leading "all" entry
_schichten = new anywheresoftware.b4a.objects.collections.List();
_schichten.Initialize();
_schichten.AddAll(mostCurrent._lstschichten);
_schichten.RemoveAt((int) (0));
// The header object is re-initialized before use, after being initialized once above.
_obj._initialize(mostCurrent.activityBA,"","");
_panel = (Object)(_obj._createheaderline().getObject());
_add(_panel,(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_obj._settextsize(mostCurrent._global._layout.FontSizeSmall);
_obj._setvalue(_text_schicht_wahlen);
_mytop = (int) ((_obj._gettop()+_obj._getheight())+_cdelta/(double)2);
mostCurrent._spiselect._initialize(mostCurrent.activityBA,_actname," ");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spiselect._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_mytop+mostCurrent._panitems.getTop()+mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),_heightfield);
// An empty ValueMode preselects the first real surcharge name, since the entry for all shifts is
// not offered here.
if ((mostCurrent._rulesitem.ValueMode).equals("")) { 
mostCurrent._rulesitem.ValueMode = BA.ObjectToString(_schichten.Get((int) (0)));};
mostCurrent._spiselect._initdropdownmenu((anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Null))),_schichten,mostCurrent._rulesitem.ValueMode,"");
_mytop = (int) (mostCurrent._spiselect._gettop()+mostCurrent._spiselect._getheight()+_delta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
// This stretch closes the shift block; the same _obj variable is then re-initialized for the time
// header, so the first header keeps this height.
_obj._setheight((mostCurrent._spiselect._gettop()-_obj._gettop())+mostCurrent._spiselect._getheight()+_cdelta-mostCurrent._panitems.getTop()-mostCurrent._pantop._getheight());
_startzeit = "";
_endzeit = "";
if (mostCurrent._rulesitem.Time.indexOf("-")>-1) { 
_start_ende = anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._rulesitem.Time);
_startzeit = _start_ende[(int) (0)];
_endzeit = _start_ende[(int) (1)];
 }else {
_endzeit = "00:00";
_startzeit = "00:00";
 };
// A fresh header line opens the time and amount part below the shift dropdown.
_obj._initialize(mostCurrent.activityBA,"","");
_add(_obj._createheaderline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_obj._setvalue(_text_zuschlag_verandern);
_mytop = (int) (_obj._gettop()+_obj._getheight()+_cdelta);
_lbl.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_obj._gettop()+_obj._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setTextSize((float) (_schriftgröße));
_lbl.setText(_text_beginn);
_lbl.setTextColor(_color_font);
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._butvon._createvaluefield().getObject(),_lbl.getLeft(),(int) (_lbl.getTop()+_lbl.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
mostCurrent._butvon._setvalue(_startzeit);
_lbl.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lbl.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lbl.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_lbl.setLeft((int) ((_buttonwidth/(double)2-_lbl.getWidth()/(double)2+_lbl.getLeft())));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._butbis._createvaluefield().getObject(),(int) (_buttonwidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._butvon._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(_endzeit);
_lbl2.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lbl2.getObject()),_left2,_lbl.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl2.setTextSize((float) (_schriftgröße));
_lbl2.setText(_text_ende);
_lbl2.setTextColor(_color_font);
_lbl2.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lbl2.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lbl2.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_lbl2.setLeft((int) ((_buttonwidth/(double)2-_lbl2.getWidth()/(double)2+mostCurrent._butbis._getleft())));
_mytop = (int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+_cdelta);
mostCurrent._txtbetrag._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._txtbetrag._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtbetrag._setmode(mostCurrent._txtbetrag._mode_percent);
mostCurrent._txtbetrag._setvalue(_schichttime);
_add(_obj2._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_obj2._setlabelobject(mostCurrent._txtbetrag);
_obj2._settext(_text_betrag_wahlen);
_mytop = (int) (_obj2._gettop()+_obj2._getheight()+_delta);
_obj._setheight((_obj2._gettop()-_obj._gettop())+_obj2._getheight()+_cdelta);
return "";
}
/**
 * This rule type gets no editing fields; the panel stays empty apart from the headers above it.
 */
public static String  _createspesenuberschreiben() throws Exception{
return "";
}
/**
 * Builds the hourly-wage override: a header, a euro field with the stored Value and a label line
 * linked to it.
 */
public static String  _createstundenlohnuberschreiben() throws Exception{
velveto.shiftplanner.Trail.clsinterface _objlabel = null;
velveto.shiftplanner.Trail.clsinterface _objtext = null;
Object _panel = null;
_objtext = new velveto.shiftplanner.Trail.clsinterface();
_objlabel = new velveto.shiftplanner.Trail.clsinterface();
_objtext._initialize(mostCurrent.activityBA,"","");
_objlabel._initialize(mostCurrent.activityBA,"","");
_panel = new Object();
_panel = (Object)(_objlabel._createheaderline().getObject());
_add(_panel,(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_objlabel._settextsize(mostCurrent._global._layout.FontSizeSmall);
_objlabel._setvalue(_text_lohn_uberschreiben);
_mytop = (int) ((_objlabel._gettop()+_objlabel._getheight())+_cdelta/(double)2);
mostCurrent._txtstundenlohn._initialize(mostCurrent.activityBA,_actname,"");
// The wage field is right-aligned to end at 95% of the width, one _widthtext wide.
_add(mostCurrent._txtstundenlohn._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtstundenlohn._setdialogtext(_text_lohn);
mostCurrent._txtstundenlohn._setmode(mostCurrent._txtstundenlohn._mode_euro);
mostCurrent._txtstundenlohn._setvalue(mostCurrent._rulesitem.Value);
_add(_objtext._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_objtext._setlabelobject(mostCurrent._txtstundenlohn);
_objtext._settext(_text_lohn);
// Unlike the time blocks, the header is stretched before the cursor moves, but both end up below
// the label line.
_objlabel._setheight((_objtext._gettop()-_objlabel._gettop())+_objtext._getheight()+_cdelta);
_mytop = (int) (_objtext._gettop()+_objtext._getheight()+_delta);
return "";
}
/**
 * Builds the fixed-day-amount block: a two-state switch bar for the choice, then a euro field for
 * the amount.
 */
public static String  _createtagespauschale() throws Exception{
velveto.shiftplanner.Trail.clsinterface _objlabel = null;
anywheresoftware.b4a.objects.PanelWrapper _back = null;
velveto.shiftplanner.Trail.clsinterface _obj = null;
Object _panel = null;
anywheresoftware.b4a.objects.collections.List _l = null;
_obj = new velveto.shiftplanner.Trail.clsinterface();
_objlabel = new velveto.shiftplanner.Trail.clsinterface();
_objlabel._initialize(mostCurrent.activityBA,"","");
_back = new anywheresoftware.b4a.objects.PanelWrapper();
_back.Initialize(mostCurrent.activityBA,"");
_obj._initialize(mostCurrent.activityBA,"","");
_panel = new Object();
_panel = (Object)(_obj._createheaderline().getObject());
_add(_panel,(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_obj._settextsize(mostCurrent._global._layout.FontSizeSmall);
_obj._setvalue(_text_tagespauschale);
_mytop = (int) ((_obj._gettop()+_obj._getheight())+_cdelta/(double)2);
// The plain panel _back only hosts the switch bar, which builds its panels inside it.
_add((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// The switch bar raises its events under the "Switch_Bar" prefix on this activity's name.
mostCurrent._choosebruttonetto._initialize(mostCurrent.activityBA,(Object)(_back.getObject()),_actname,"Switch_Bar");
// The two options come from splitting the translated text at "|"; the bar is escaped because
// Regex.Split takes a pattern, in which a bare "|" splits between every character.
_l = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_brutto_netto));
mostCurrent._choosebruttonetto._createpanels(mostCurrent._global._layout.FontSizeSmall,_l,mostCurrent._global._col_intswitchbarenabled,mostCurrent._global._col_intswitchbardisabled);
mostCurrent._choosebruttonetto._setspeed((int) (1));
mostCurrent._choosebruttonetto._setanimation(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choosebruttonetto._setroundedborders(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choosebruttonetto._setfontcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// _save stores ValueMode as the string of a boolean, so a stored "false" selects the second option
// with index 1, and any other value leaves the default.
if ((mostCurrent._rulesitem.ValueMode).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._choosebruttonetto._setnew((int) (1));};
_mytop = (int) (_back.getTop()+_back.getHeight()+_cdelta);
mostCurrent._txtbetrag._initialize(mostCurrent.activityBA,_actname,"");
_add(mostCurrent._txtbetrag._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-_widthtext),_mytop,_widthtext,_heighttext);
mostCurrent._txtbetrag._setdialogtext(_text_tagespauschale);
mostCurrent._txtbetrag._setmode(mostCurrent._txtbetrag._mode_euro);
mostCurrent._txtbetrag._setvalue(mostCurrent._rulesitem.Value);
_add(_objlabel._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_objlabel._setlabelobject(mostCurrent._txtbetrag);
_objlabel._settext(_text_betrag_wahlen);
_obj._setheight((_objlabel._gettop()-_obj._gettop())+_objlabel._getheight()+_cdelta);
// The cursor ends below the label line plus _delta, ready for _fillitems to size _panitems.
_mytop = (int) (_objlabel._gettop()+_objlabel._getheight()+_delta);
return "";
}
/**
 * Builds a time range block with plain start and end labels and two time buttons, filled from the
 * stored Time the same way as the surcharge blocks.
 */
public static String  _createuberstundenuhrzeit() throws Exception{
velveto.shiftplanner.Trail.clsinterface _obj = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
String _startzeit = "";
String _endzeit = "";
String[] _start_ende = null;
_obj = new velveto.shiftplanner.Trail.clsinterface();
_obj._initialize(mostCurrent.activityBA,"","");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_startzeit = "";
_endzeit = "";
if (mostCurrent._rulesitem.Time.indexOf("-")>-1) { 
_start_ende = anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._rulesitem.Time);
_startzeit = _start_ende[(int) (0)];
_endzeit = _start_ende[(int) (1)];
 }else {
_startzeit = "00:00";
_endzeit = "00:00";
 };
_add(_obj._createheaderline().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_obj._setvalue(_text_uhrzeit_wahlen);
_mytop = (int) (_obj._gettop()+_obj._getheight()+_cdelta);
_lbl.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_obj._gettop()+_obj._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setTextSize((float) (_schriftgröße));
_lbl.setText(_text_beginn_ohne);
_lbl.setTextColor(_color_font);
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
mostCurrent._butvon._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._butvon._createvaluefield().getObject(),_lbl.getLeft(),(int) (_lbl.getTop()+_lbl.getHeight()),_buttonwidth,_buttonheight);
mostCurrent._butvon._setmode(mostCurrent._butvon._mode_time);
mostCurrent._butvon._setvalue(_startzeit);
_lbl.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lbl.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lbl.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_lbl.setLeft((int) ((_buttonwidth/(double)2-_lbl.getWidth()/(double)2+_lbl.getLeft())));
mostCurrent._butbis._initialize(mostCurrent.activityBA,"","");
_add(mostCurrent._butbis._createvaluefield().getObject(),(int) (_buttonwidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._butvon._gettop(),_buttonwidth,_buttonheight);
mostCurrent._butbis._setmode(mostCurrent._butbis._mode_time);
mostCurrent._butbis._setvalue(_endzeit);
_lbl2.Initialize(mostCurrent.activityBA,"");
// The end label starts at 30% of the width and is then centered over the end button.
_add((android.view.View)(_lbl2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_lbl.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl2.setTextSize((float) (_schriftgröße));
_lbl2.setText(_text_ende_ohne);
_lbl2.setTextColor(_color_font);
_lbl2.setWidth((int) (mostCurrent._can.MeasureStringWidth(_lbl2.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,_lbl2.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_lbl2.setLeft((int) ((_buttonwidth/(double)2-_lbl2.getWidth()/(double)2+mostCurrent._butbis._getleft())));
_mytop = (int) (mostCurrent._butbis._gettop()+mostCurrent._butbis._getheight()+_cdelta);
// The header stretches down to the end button plus _cdelta, as this block has no amount field.
_obj._setheight((mostCurrent._butbis._gettop()-_obj._gettop())+mostCurrent._butbis._getheight()+_cdelta);
return "";
}
/**
 * The time-account time rule uses the same layout and fields as the overtime time rule.
 */
public static String  _createzeitkontouhrzeit() throws Exception{
_createuberstundenuhrzeit();
return "";
}
/**
 * Rebuilds the type-specific fields in _panitems for the type now selected in _spiauswahl, then
 * sizes _panitems and the scroll panel to the new content.
 */
public static String  _fillitems() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _backup = null;
// temporary panel that only serves as canvas target for measuring label text
_backup = new anywheresoftware.b4a.objects.PanelWrapper();
_backup.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_backup.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_backup.getObject()));
// The shift dropdown lives on the activity, outside _panitems, so it must be removed separately or
// it would remain from the previous type.
if (mostCurrent._spiselect.IsInitialized()) { 
mostCurrent._spiselect._dropdown_removeview();};
mostCurrent._panitems.RemoveAllViews();
// Blocks start 1% of the screen height below the top of _panitems.
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
if ((mostCurrent._thisregel.Value).equals("")) { 
mostCurrent._thisregel.Value = "0";};
// The selected type name is matched against the names below and yields the position of the first
// match; a name not in the list yields -1 and reaches the default case.
switch (BA.switchObjectToInt(mostCurrent._spiauswahl._gettext(),mostCurrent._rules._text_stundenlohn_uberschreiben,mostCurrent._rules._text_tagespauschale,mostCurrent._rules._text_schichtzuschlag_hinzufuegen,mostCurrent._rules._text_kein_schichtzuschlag,mostCurrent._rules._text_schichtzuschlag_veraendern,mostCurrent._rules._text_uberstunden_uhrzeit,mostCurrent._rules._text_nicht_uberstunden,mostCurrent._rules._text_zeitkonto_uhrzeit,mostCurrent._rules._text_nicht_zeitkonto,mostCurrent._rules._text_spesen,mostCurrent._rules._text_schichtregel)) {
case 0: {
_createstundenlohnuberschreiben();
 break; }
case 1: {
_createtagespauschale();
 break; }
case 2: {
_createschichtzuschlaghinzufugen();
 break; }
case 3: {
_createkeinschichtzuschlag();
 break; }
case 4: {
_createschichtzuschlagverandern();
 break; }
case 5: {
_createuberstundenuhrzeit();
 break; }
// Positions 6 and 8 get no case, so those types show no fields; position 10 is reached only
// because the list here includes the expense type at 9.
case 7: {
_createzeitkontouhrzeit();
 break; }
case 9: {
_createspesenuberschreiben();
 break; }
case 10: {
_createschichtregeldeaktivieren();
 break; }
default: {
 break; }
}
;
// _panitems takes the height reached by the cursor, such as 380 px after blocks ending there.
mostCurrent._panitems.setHeight(_mytop);
// The scroll panel then ends at the bottom of _panitems, so the content scrolls exactly to the
// last field, such as 130 + 380 = 510.
mostCurrent._scroll.getPanel().setHeight((int) (mostCurrent._panitems.getTop()+mostCurrent._panitems.getHeight()));
_backup.RemoveView();
// The canvas is cleared with the temporary panel, so text measuring only works during this
// rebuild.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Returns the surcharge choices: "Alle", three fixed surcharge names and then every active extra
 * surcharge name from the database helper, in that order.
 */
public static anywheresoftware.b4a.objects.collections.List  _getzuschlage() throws Exception{
anywheresoftware.b4a.objects.collections.List _schichten2 = null;
BA.IterableList _spezial = null;
int _i = 0;
_schichten2 = new anywheresoftware.b4a.objects.collections.List();
_schichten2.Initialize();
_schichten2.Add((Object)("Alle"));
_schichten2.Add((Object)("Feiertagszuschlag"));
_schichten2.Add((Object)("Sonntagszuschlag"));
_schichten2.Add((Object)("Nachtschichtzuschlag"));
_spezial = mostCurrent._global._mysql._schichtzuschlaegextranamenactiv();
{
final int step6 = 1;
final int limit6 = (int) (_spezial.getSize()-1);
// Counts from 0 to size - 1 in steps of 1, so an empty result adds nothing and the list keeps its
// four fixed entries.
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_schichten2.Add((Object)(_spezial.Get(_i)));
 }
};
return _schichten2;
}
/**
 * Resets the per-screen state of mostCurrent; it runs through the "globals" event before every
 * activity_create and again from _startnew.
 */
public static String  _globals() throws Exception{
// This name is passed to clsinterface and the switch bar when they are initialized.
_actname = "oDayRulesEdit";
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"panGray");
mostCurrent._panitems = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panitems.Initialize(mostCurrent.activityBA,"panItems");
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._txtname = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._spiauswahl = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._spiselect = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtstundenlohn = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtbetrag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butbis = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butvon = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._choosebruttonetto = new velveto.shiftplanner.Trail.clsswitchbar();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// These German texts are defaults; _loadstrings overwrites most of them with translations before
// the screen is built.
_text_tagesregel = "Tagesregel";
_text_name = "Name";
_text_art = "Art der Regel auswählen";
_text_lohn = "Der neue Stundenlohn";
_text_lohn_uberschreiben = "Stundenlohn überschreiben";
_text_tagespauschale = "Einen festen Betrag dem Tag hinzufügen";
_text_brutto_netto = "Brutto|Netto";
_text_brutto = "Brutto";
_text_betrag_wahlen = "Betrag wählen";
_text_schichtzuschlag_hinzu = "Zuschlag hinzufügen";
_text_schicht_wahlen = "Schicht wählen";
_text_alle = "Alle";
_text_zuschlag_verandern = "Zuschlag verändern";
_text_uhrzeit_wahlen = "Uhrzeit wählen";
_text_schichtregel_deaktivieren = "Schichtregel deaktivieren";
_text_spesen_verandern = "Spesen verändern";
_text_schichtregel_wahlen = "Schichtregel wählen";
_text_beginn = "Beginn Zuschlag";
_text_ende = "Ende Zuschlag";
_text_beginn_ohne = "Beginn";
_text_ende_ohne = "Ende";
// Sizes that depend on the screen height stay 0 until _initvar runs.
_color_font = 0;
mostCurrent._gdbutton = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdbutton_small = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gdshadow = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_delta = 0;
_cdelta = 0;
// Widths are set here as percentages of the screen width: time buttons 45%, left margin 3%, value
// fields 18%.
_buttonwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA);
_buttonheight = 0;
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
_heighttext = 0;
_widthtext = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA);
_heightfield = 0;
_schriftgröße = 0;
mostCurrent._lstpanel = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpanel.Initialize();
mostCurrent._lstedit = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstedit.Initialize();
mostCurrent._lstkill = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstkill.Initialize();
mostCurrent._thisregel = new velveto.shiftplanner.Trail.clsxtraday._struxdayitem();
mostCurrent._thisregel.Initialize();
_edit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._rules = new velveto.shiftplanner.Trail.clsxtraday();
mostCurrent._rulesitem = new velveto.shiftplanner.Trail.clsxtraday._struxdayitem();
mostCurrent._lstmodis = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstmodis.Initialize();
mostCurrent._lstschichten = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstschichten.Initialize();
// This list is created but not initialized, as _initializeme replaces it with the database list.
mostCurrent._lstschichtregeln = new anywheresoftware.b4a.objects.collections.List();
_mytop = (int) (0);
return "";
}
/**
 * Loads or defaults the rule, builds the top panel, the dimmed background and the scroll view,
 * prepares the dropdown lists and then paints the fields.
 */
public static String  _initializeme() throws Exception{
int _i = 0;
mostCurrent._rules = new velveto.shiftplanner.Trail.clsxtraday();
// A fresh store is created and initialized with the process dispatcher each time the screen is
// built.
mostCurrent._rules._initialize(processBA);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
// The top panel is added at 1% by 1% and then configured; later placements use its height as the
// top offset.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._settextsize(mostCurrent._global._layout.FontSizeBig);
mostCurrent._pantop._toppanelconfig(_text_tagesregel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pangray.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A dimming layer of black at alpha 120 of 255 covers the screen below the top panel.
mostCurrent._pangray.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The scroll view's inner panel starts 100 dip high and is resized once the fields are built.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
// A given rule name loads that rule for editing; otherwise a new rule starts with Value "0", Mode
// "0" and Time "00:00-00:00", and OK stays disabled until a name is typed.
if ((_regelname).equals("") == false) { 
mostCurrent._rulesitem = mostCurrent._rules._getregel(_regelname);
_edit = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rulesitem.Initialize();
mostCurrent._rulesitem.Value = "0";
mostCurrent._rulesitem.Mode = "0";
mostCurrent._rulesitem.Time = "00:00-00:00";
 };
// The type list is the store's full list minus the expense-change type; that text must be in the
// list, because IndexOf would give -1 and RemoveAt(-1) throws.
mostCurrent._lstmodis.AddAll(mostCurrent._rules._listemodis);
mostCurrent._lstmodis.RemoveAt(mostCurrent._lstmodis.IndexOf(_text_spesen_verandern));
mostCurrent._lstschichten = _getzuschlage();
mostCurrent._lstschichtregeln = mostCurrent._global._mysql._xtragetnameslist();
// With no shift rules, the shift-rule type is removed from the choice, under the same rule that
// its text must be present.
if (mostCurrent._lstschichtregeln.getSize()==0) { 
mostCurrent._lstmodis.RemoveAt(mostCurrent._lstmodis.IndexOf(_text_schichtregel_deaktivieren));
 }else {
{
final int step24 = 1;
final int limit24 = (int) (mostCurrent._lstschichtregeln.getSize()-1);
_i = (int) (0) ;
for (;(step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24) ;_i = ((int)(0 + _i + step24))  ) {
// Each name loses its "1$" and "0$" markers, matched as plain text, and outer blanks, so "Früh 1$"
// becomes "Früh".
mostCurrent._lstschichtregeln.Set(_i,(Object)(BA.ObjectToString(mostCurrent._lstschichtregeln.Get(_i)).replace("1$","").replace("0$","").trim()));
 }
};
 };
_paintnew();
return "";
}
/**
 * Turns screen percentages into pixels scaled by the tablet ratio and prepares the button
 * gradients; it must run after the global layout exists.
 */
public static String  _initvar() throws Exception{
_color_font = mostCurrent._global._color.Menu_Schrift;
// With an 800 px high screen and TabletRatio "1.0" this gives _delta 16, _cdelta 8, _buttonheight
// 40, _heighttext 48 and _heightfield 48.
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_buttonheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_heightfield = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_schriftgröße = mostCurrent._global._layout.FontSizeSmall;
// The button gradients run top to bottom and the shadow left to right, all with a 5 px corner
// radius.
mostCurrent._gdbutton.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),mostCurrent._global._colsbuttons);
mostCurrent._gdbutton.setCornerRadius((float) (5));
mostCurrent._gdbutton_small.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),mostCurrent._global._colsbuttons);
mostCurrent._gdbutton_small.setCornerRadius((float) (5));
mostCurrent._gdshadow.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
mostCurrent._gdshadow.setCornerRadius((float) (5));
return "";
}
/**
 * Replaces the default texts with translations, looked up by section and key; the keys for the
 * shift choice, the time choice and the screen title come from the "Setting" section.
 */
public static String  _loadstrings() throws Exception{
_text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_NAME");
_text_art = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_REGELART");
_text_lohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_NEUER_STUNDENLOHN");
_text_lohn_uberschreiben = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_STUNDENLOHN_ÜBERSCHREIBEN");
_text_tagespauschale = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_TAGESPAUSCHALE_HINZUFÜGEN");
_text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ENDE");
_text_brutto_netto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BRUTTO_NETTO");
_text_brutto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BRUTTO");
_text_betrag_wahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BETRAG");
_text_schichtzuschlag_hinzu = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_SCHICHTZUSCHLAG");
_text_alle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ALLE");
_text_zuschlag_verandern = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ZUSCHLAG_VERANDERN");
_text_schichtregel_deaktivieren = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_SCHICHTREGEL_DEAKTIVIEREN");
_text_spesen_verandern = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_SPESEN_VERÄNDERN");
_text_schichtregel_wahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_SCHICHTREGEL_WÄHLEN");
_text_beginn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BEGINN");
_text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ENDE");
_text_beginn_ohne = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_BEGINN_OHNE");
_text_ende_ohne = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayRulesEdit","TEXT_ENDE_OHNE");
_text_tagesregel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_TAGESREGEL");
_text_schicht_wahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_SCHICHT_WÄHLEN");
_text_uhrzeit_wahlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_UHRZEIT_WÄHLEN");
return "";
}
/**
 * Paints the fixed part of the form into the scroll panel, a name header with field and a type
 * header with dropdown, then adds an empty _panitems below them and fills it.
 */
public static String  _paintnew() throws Exception{
velveto.shiftplanner.Trail.clsinterface _obj = null;
Object _panel = null;
_mytop = (int) (0);
_obj = new velveto.shiftplanner.Trail.clsinterface();
_obj._initialize(mostCurrent.activityBA,"","");
_panel = new Object();
_panel = (Object)(_obj._createheaderline().getObject());
// These two headers go directly into the scroll panel, not into _panitems, so _fillitems never
// removes them.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_panel),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_obj._settextsize(mostCurrent._global._layout.FontSizeSmall);
_obj._setvalue(_text_name);
_mytop = (int) ((_obj._gettop()+_obj._getheight())+_cdelta/(double)2);
// The name field raises its events as txtName, which drives _txtname_changed.
mostCurrent._txtname._initialize(mostCurrent.activityBA,_actname,"txtName");
mostCurrent._scroll.getPanel().AddView(mostCurrent._txtname._createvaluefield().getObject(),_left,_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_left*2,_heighttext);
mostCurrent._txtname._setdialogtext("Name eingeben");
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(mostCurrent._rulesitem.Name);
// A rule that already has a name keeps it: the field is disabled, so editing cannot rename the
// rule.
if ((mostCurrent._rulesitem.Name).equals("") == false) { 
mostCurrent._txtname._setenabled(anywheresoftware.b4a.keywords.Common.False);};
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_delta);
_obj._setheight((mostCurrent._txtname._gettop()-_obj._gettop())+mostCurrent._txtname._getheight()+_cdelta);
_obj._initialize(mostCurrent.activityBA,"","");
_panel = (Object)(_obj._createheaderline().getObject());
mostCurrent._scroll.getPanel().AddView((android.view.View)(_panel),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_obj._settextsize(mostCurrent._global._layout.FontSizeSmall);
_obj._setvalue(_text_art);
_mytop = (int) ((_obj._gettop()+_obj._getheight())+_cdelta/(double)2);
// The type dropdown raises its events as spiAuswahl, which drives _spiauswahl_changed.
mostCurrent._spiauswahl._initialize(mostCurrent.activityBA,_actname,"spiAuswahl");
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._spiauswahl._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),_heightfield);
// The stored Mode string is parsed as a number and mapped to its type name for the preselection,
// so Mode "0" of a new rule selects the name the store keeps for id 0.
mostCurrent._spiauswahl._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstmodis,mostCurrent._rules._getidtoname((int) Double.parseDouble(mostCurrent._rulesitem.Mode)),"");
_mytop = (int) (mostCurrent._spiauswahl._gettop()+mostCurrent._spiauswahl._getheight()+_delta);
_obj._setheight((mostCurrent._spiauswahl._gettop()-_obj._gettop())+mostCurrent._spiauswahl._getheight()+_cdelta);
// _panitems is re-initialized and placed at the cursor with a first height of 50% of the screen;
// _fillitems sets the real height.
mostCurrent._panitems.Initialize(mostCurrent.activityBA,"");
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._panitems.getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_fillitems();
// Repeats the final sizing done in _fillitems, so the scroll panel ends at the bottom of
// _panitems.
mostCurrent._scroll.getPanel().setHeight((int) (mostCurrent._panitems.getTop()+mostCurrent._panitems.getHeight()));
return "";
}
/**
 * Process global reset: the name being cleared means a fresh process opens a new rule unless a
 * name is set again.
 */
public static String  _process_globals() throws Exception{
_regelname = "";
return "";
}
/**
 * Builds the screen again for a new rule: an empty _regelname and the module's globals as they
 * start.
 */
public static String  _startnew() throws Exception{
_regelname = "";
// All views are dropped first, so _globals and _activity_create build the whole screen again on an
// empty activity.
mostCurrent._activity.RemoveAllViews();
_globals();
// The create handler is passed false, as this is not the first creation.
_activity_create(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Validates the name, copies the fields of the selected type into _rulesitem, then updates or adds
 * the rule; on success it flags the overview for refresh and closes the screen.
 */
public static String  _save() throws Exception{
String _art = "";
Object _erg = null;
String _time = "";
// An empty name shows a message and saves nothing, and the screen stays open.
if ((mostCurrent._txtname._gettext()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Bitte einen Namen für diese Regel eingeben.","",mostCurrent.activityBA);
 }else {
mostCurrent._rulesitem.Name = mostCurrent._txtname._gettext();
// Mode stores the numeric id of the selected type name, as a string.
mostCurrent._rulesitem.Mode = BA.NumberToString(mostCurrent._rules._getnametoid(mostCurrent._spiauswahl._gettext()));
// This list omits the expense type, so the positions differ from those in _fillitems: position 9
// here is the shift-rule type, which _fillitems reaches at 10.
switch (BA.switchObjectToInt(mostCurrent._spiauswahl._gettext(),mostCurrent._rules._text_stundenlohn_uberschreiben,mostCurrent._rules._text_tagespauschale,mostCurrent._rules._text_schichtzuschlag_hinzufuegen,mostCurrent._rules._text_kein_schichtzuschlag,mostCurrent._rules._text_schichtzuschlag_veraendern,mostCurrent._rules._text_uberstunden_uhrzeit,mostCurrent._rules._text_nicht_uberstunden,mostCurrent._rules._text_zeitkonto_uhrzeit,mostCurrent._rules._text_nicht_zeitkonto,mostCurrent._rules._text_schichtregel)) {
case 0: {
mostCurrent._rulesitem.Value = mostCurrent._txtstundenlohn._gettext();
 break; }
// The switch bar's text is compared with the gross text, so ValueMode becomes "true" for gross and
// "false" for the other choice, which _createtagespauschale reads back.
case 1: {
_art = mostCurrent._choosebruttonetto._gettext();
_erg = (Object)((_art).equals(_text_brutto));
mostCurrent._rulesitem.Value = mostCurrent._txtbetrag._gettext();
mostCurrent._rulesitem.ValueMode = BA.ObjectToString(_erg);
 break; }
// Time is rebuilt as start, "-" and end, such as "22:00-06:00", the same form the create methods
// split.
case 2: {
mostCurrent._rulesitem.Value = mostCurrent._txtbetrag._gettext();
_time = mostCurrent._butvon._gettext()+"-"+mostCurrent._butbis._gettext();
mostCurrent._rulesitem.Time = _time;
 break; }
case 3: {
// Only the shift choice is stored for a rule without surcharge; Value keeps its previous content.
mostCurrent._rulesitem.ValueMode = mostCurrent._spiselect._gettext();
 break; }
case 4: {
mostCurrent._rulesitem.Time = mostCurrent._butvon._gettext()+"-"+mostCurrent._butbis._gettext();
mostCurrent._rulesitem.Value = mostCurrent._txtbetrag._gettext();
mostCurrent._rulesitem.ValueMode = mostCurrent._spiselect._gettext();
 break; }
// The overtime and time-account types store only the time range from the two buttons.
case 5: {
mostCurrent._rulesitem.Time = mostCurrent._butvon._gettext()+"-"+mostCurrent._butbis._gettext();
 break; }
case 7: {
mostCurrent._rulesitem.Time = mostCurrent._butvon._gettext()+"-"+mostCurrent._butbis._gettext();
 break; }
// The shift-rule type stores the chosen shift rule name in Value.
case 9: {
mostCurrent._rulesitem.Value = mostCurrent._spiselect._gettext();
 break; }
// The two types without fields keep only their name and mode.
default: {
 break; }
}
;
// An edited rule is written back with setregel; a new rule goes through addregel, whose false
// result is treated as a name clash.
if (_edit==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rules._setregel(mostCurrent._rulesitem,"");
 }else {
// In new mode _regelname is empty and the name is not, since an empty name was rejected above, so
// a false from addregel always shows the message and returns without closing the screen.
if (mostCurrent._rules._addregel(mostCurrent._rulesitem)==anywheresoftware.b4a.keywords.Common.False && _regelname.equals(mostCurrent._txtname._gettext())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Eine Regel mit diesem Namen existiert bereits.","",mostCurrent.activityBA);
if (true) return "";
 };
 };
// The overview module is flagged to refresh and the screen closes, only after a successful update
// or add.
mostCurrent._odayrulesoverview._do_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _spiauswahl_changed() throws Exception{
// Changing the rule type discards the current type-specific fields and builds the ones for the new
// type; entered values that were not saved are lost.
_fillitems();
return "";
}
public static String  _txtname_changed() throws Exception{
// OK is enabled only while the name field holds text; _save still rejects an empty name in case it
// is reached another way.
if ((mostCurrent._txtname._gettext()).equals("") == false) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
