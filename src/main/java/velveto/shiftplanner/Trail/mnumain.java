/*
 * Builds the app's main menu screen out of colored panels of translated entries and reacts to a
 * chosen entry by starting another screen, clearing shift data or wiping all data. Creation runs
 * in two stages: onCreate sets up the layout and, once per process, processBA; then WaitForLayout
 * polls until the layout has a width, and afterFirstLayout raises the globals, activity_create and
 * activity_resume events whose names match the static handlers further down. The static
 * mostCurrent field points at the visible instance and is how every static handler reaches views
 * and the other modules, so those handlers expect a live instance. Building the menu goes
 * _activity_create, then _initializeme (clear views, load strings), then _paint (title, top panel)
 * and last _paintui (panels). The static flags _do_refresh and _do_close are consumed by
 * _activity_resume to rebuild the menu or close the screen.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mnumain extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set to null in onPause, so during a pause any static
	 * handler that reads it would dereference null; afterFirstLayout and ResumeMessage compare
	 * against it to ignore instances that are no longer in front.
	 */
	public static mnumain mostCurrent;
	/**
	 * Reset to false on every onCreate; WaitForLayout stops rescheduling itself once this is true,
	 * so the create sequence runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout passes activity_create; while true, onCreate builds a
	 * new processBA, so it is built only once per process and later instances reuse it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it stays null, onCreateOptionsMenu returns false and no
     * options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing; a later onCreate finishes it if it is
     * still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
/**
 * One-shot request read by _activity_resume: it is reset to false there before the menu is
 * rebuilt, so each request causes exactly one rebuild; _process_globals also resets it.
 */
public static boolean _do_refresh = false;
/**
 * One-shot request read by _activity_resume ahead of _do_refresh; when set, the screen finishes
 * instead of being rebuilt.
 */
public static boolean _do_close = false;
/**
 * Set in _globals and used as the activity title by _initializeme.
 */
public static String _actname = "";
/**
 * Title for the top panel: _globals sets a fixed default, and _paint replaces it only for a
 * non-default user or in develop mode; _loadstrings leaves it alone.
 */
public static String _text_titel = "";
/**
 * The _text_ fields are static but written through mostCurrent; _globals resets them to empty and
 * _loadstrings fills them, and the click handlers match the clicked entry against these same
 * fields, so a menu entry and its handler case must use the same field.
 */
public static String _text_schichtkalender = "";
public static String _text_schichtkalender_explain = "";
public static String _text_schicht_bearbeiten = "";
public static String _text_feiertage = "";
public static String _text_monat_löschen = "";
public static String _text_vollständig_löschen = "";
public static String _text_verdienst_einstellung = "";
public static String _text_verdienst_einstellung_explain = "";
public static String _text_grundeinstellung = "";
public static String _text_monatsregeln = "";
public static String _text_schichteinstellung = "";
public static String _text_zuschläge = "";
public static String _text_sonderzahlung = "";
public static String _text_spesen = "";
public static String _text_urlaub = "";
public static String _text_überstunden = "";
public static String _text_zeitkonto = "";
public static String _text_spezielle = "";
public static String _text_hilfe = "";
public static String _text_hilfe_explain = "";
public static String _text_support = "";
public static String _text_backup = "";
public static String _text_wizard = "";
public static String _text_layout = "";
public static String _text_version = "";
public static String _text_reset = "";
public static String _text_nachfrage_löschen = "";
public static String _text_nachfrage_alle_löschen = "";
public static String _text_löschen_msg = "";
public static String _text_löschen_msg_alle = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_schichtwecker = "";
public static String _text_schichten_einstellen = "";
public static String _text_wecker_einstellungen = "";
public static String _text_schichtwecker_explain = "";
public static String _text_zurück = "";
public static String _text_neueinstellung = "";
public static String _text_der_monat = "";
public static String _text_schichten_gelöscht = "";
public static String _text_wurde_gelöscht = "";
public static String _text_alle_daten = "";
public static String _text_aboutme = "";
public static String _text_benutzerverwaltung = "";
public static String _text_benutzerverwaltung_explain = "";
public static String _text_benutzer_auswählen = "";
public static String _text_user = "";
public static String _text_language = "";

/**
 * Returns the class object rather than an instance; in this file the same-named getObject of other
 * screens is what gets passed to Common.StartActivity.
 */
public static Class<?> getObject() {
		return mnumain.class;
	}
    /**
     * Cached result of looking up activity_keypress, filled on the first key press and then
     * reused; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA, and it is given the application
        // context so it does not tie itself to this activity; the handlers of this class are
        // loaded into it by reflecting over getClass().
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.mnumain");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mnumain).");
				p.finish();
			}
		}
        // 1 = no title bar
        getWindow().requestFeature(1);
        // Assigned before the layout wait so that WaitForLayout and afterFirstLayout can check
        // whether this instance is still the current one.
        mostCurrent = this;
        // The activity-level reference is cleared until afterFirstLayout builds the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The rest of creation is deferred because the handlers size views from the layout, which
		// has no size until Android has measured it.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the current instance's layout has a nonzero
	 * width, then starts the create sequence.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the layout has not been measured yet; the same runnable is posted
			// again instead of blocking.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, fixing the layout at
			// that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before calling afterFirstLayout so that an extra queued run of this runnable
			// returns early.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; in that case
        // this one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.mnumain");
        
        // Kept only as a weak reference, so the shared processBA does not hold this activity in
        // memory after it is gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL event (first time only) and CREATE event raised and the
        // activity wrapper re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.mnumain", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then globals (which creates _te and _pan and empties the
        // strings), then activity_create, so the create handler finds those fields set.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mnumain) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create received it, so that handler sees true exactly on the
		// first creation in the process.
		isFirst = false;
		// If this instance stopped being current during activity_create, for example because
		// onPause ran, no resume is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mnumain) Resume **");
        // The first resume is raised here directly because onResume skipped it while activityBA
        // was still null.
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and later, invalidateOptionsMenu is called through reflection so the
        // options menu is rebuilt from any items that the create handler added; failures are only
        // printed.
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
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar get setShowAsAction(1), called through
                    // reflection; on older API levels the call is skipped.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName + "_click" with the clicked item's title as sender; for example an item
	 * with event name "Save" was lowercased by onCreateOptionsMenu and raises "save_click".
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
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API level 18 and later the back key is answered with true at once and the handler
            // runs later from the main handler queue; any other key, or back on older levels, runs
            // the handler inline.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
        /**
         * A null or true result from activity_keypress consumes the key; a false result for back
         * finishes the activity and still consumes it, and false for any other key returns false
         * so onKeyDown falls back to the default handling.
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
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// created the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause that comes before creation
        // has finished raises nothing.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mnumain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause handler receives isFinishing(), true when the activity is closing and not just
        // moving to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers have no current instance until onResume assigns one.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped on destroy so a later onCreate has no older instance to finish.
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        // The current instance is restored before the posted ResumeMessage compares against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted instead of raised inline; during the first creation
        // afterFirstLayout raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly so a queued message does not keep a destroyed activity alive, and
     * raises activity_resume only if that activity is still the current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity paused again or was replaced before the posted
			// message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mnumain) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, 
	      Intent data) {
	   // Results from activities started for a result are handed on to processBA with the request
	   // code unchanged.
	   processBA.onActivityResult(requestCode, resultCode, data);
       
	}
	private static void initializeGlobals() {
		// Raises the globals event, handled by _globals below, which resets the instance-level
		// strings and panels on every creation.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
				try {
                    		// Looks up the class named by the app's package name plus ".main" and
                    		// calls its static initializeProcessGlobals by reflection; any
                    		// failure, such as a missing class or method, is rethrown unchecked
                    		// and ends creation.
                    		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
                    
		        } catch (Exception e) {
			        throw new RuntimeException(e);
				}
	}public anywheresoftware.b4a.keywords.Common __c = null;
public velveto.shiftplanner.Trail.uiclass _te = null;
public anywheresoftware.b4a.objects.PanelWrapper _pan = null;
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
 * No-op click handler; always returns an empty string.
 */
public static String  _activity_click() throws Exception{
return "";
}
/**
 * The firsttime flag is not used; when the global layout has not been set up yet it is built
 * first, because _loadstrings reads translations through _global, and then the menu is cleared,
 * filled with strings and drawn.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initializeme();
_paint();
return "";
}
/**
 * Finishes the screen on back and returns true for every key, so runDirectly consumes all key
 * presses and the finish in runDirectly is never reached from here.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The global layout is rebuilt first if needed, since the refresh branch reads texture names from
 * _global.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// _do_close wins over _do_refresh; each flag is reset before it is acted on so that a later resume
// does not repeat the action.
if (_do_close==Common.True) { 
_do_close = Common.False;
mostCurrent._activity.Finish();
 }else {
if (_do_refresh==Common.True) { 
_do_refresh = Common.False;
// reload backgrounds and rebuild the menu
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject());
mostCurrent._pan.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner).getObject());
_initializeme();
_paint();
 };
// _te._show() is called on every resume that does not close the screen, whether or not a refresh
// happened.
mostCurrent._te._show();
 };
return "";
}
public static String  _benutzerverwaltung_clicked(String _strwunsch) throws Exception{
// switchObjectToInt returns the index of the first matching value, so only the text of
// _text_benutzer_auswählen gives case 0; any other text falls through and does nothing.
switch (BA.switchObjectToInt(_strwunsch,_text_benutzer_auswählen)) {
case 0: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._uusers.getObject()));
 break; }
}
;
return "";
}
public static String  _butcancel_click() throws Exception{
// _dont_refresh on main is set only when main has no refresh pending, so a refresh requested
// earlier is not cancelled; then the screen closes.
if (mostCurrent._main._do_refresh==Common.False) { 
mostCurrent._main._dont_refresh = Common.True;};
mostCurrent._activity.Finish();
return "";
}
public static String  _develop_clicked(String _strwunsch) throws Exception{
// Matches the literal "Import User" entry that _paintui adds only in develop mode; both flags on
// xbackup are set before that screen starts.
switch (BA.switchObjectToInt(_strwunsch,"Import User")) {
case 0: {
mostCurrent._xbackup._show_backup = Common.True;
mostCurrent._xbackup._import_user = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xbackup.getObject()));
 break; }
}
;
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation through initializeGlobals: it creates a fresh _pan with an empty event
// name and sets all translated strings back to empty until _loadstrings fills them.
_actname = "mnuMain";
mostCurrent._te = new velveto.shiftplanner.Trail.uiclass();
mostCurrent._pan = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._text_titel = "Hauptmenü";
mostCurrent._text_schichtkalender = "";
mostCurrent._text_schichtkalender_explain = "";
mostCurrent._text_schicht_bearbeiten = "";
mostCurrent._text_feiertage = "";
mostCurrent._text_monat_löschen = "";
mostCurrent._text_vollständig_löschen = "";
mostCurrent._text_verdienst_einstellung = "";
mostCurrent._text_verdienst_einstellung_explain = "";
mostCurrent._text_grundeinstellung = "";
mostCurrent._text_monatsregeln = "";
mostCurrent._text_schichteinstellung = "";
mostCurrent._text_zuschläge = "";
mostCurrent._text_sonderzahlung = "";
mostCurrent._text_spesen = "";
mostCurrent._text_urlaub = "";
mostCurrent._text_überstunden = "";
mostCurrent._text_zeitkonto = "";
mostCurrent._text_spezielle = "";
mostCurrent._text_hilfe = "";
mostCurrent._text_hilfe_explain = "";
mostCurrent._text_support = "";
mostCurrent._text_backup = "";
mostCurrent._text_wizard = "";
mostCurrent._text_layout = "";
mostCurrent._text_version = "";
mostCurrent._text_reset = "";
mostCurrent._text_nachfrage_löschen = "";
mostCurrent._text_nachfrage_alle_löschen = "";
mostCurrent._text_löschen_msg = "";
mostCurrent._text_löschen_msg_alle = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
mostCurrent._text_schichtwecker = "";
mostCurrent._text_schichten_einstellen = "";
mostCurrent._text_wecker_einstellungen = "";
mostCurrent._text_schichtwecker_explain = "";
mostCurrent._text_zurück = "";
mostCurrent._text_neueinstellung = "";
mostCurrent._text_der_monat = "";
mostCurrent._text_schichten_gelöscht = "";
mostCurrent._text_wurde_gelöscht = "";
mostCurrent._text_alle_daten = "";
mostCurrent._text_aboutme = "";
mostCurrent._text_benutzerverwaltung = "";
mostCurrent._text_benutzerverwaltung_explain = "";
mostCurrent._text_benutzer_auswählen = "";
mostCurrent._text_user = "";
mostCurrent._text_language = "";
return "";
}
public static String  _hilfe_und_grundeinstellungen_clicked(String _strwunsch) throws Exception{
int _rv = 0;
velveto.shiftplanner.Trail.clsuser _tmpclsuser = null;
BA.IterableList _users = null;
// Case numbers follow the order of the values passed: support 0, backup 1, wizard 2, layout 3,
// version 4, language 5, reset 6, about 7; the version entry still matches because _loadstrings
// stores the text with the version number appended in the same field.
switch (BA.switchObjectToInt(_strwunsch,_text_support,_text_backup,_text_wizard,_text_layout,_text_version,_text_language,_text_reset,_text_aboutme)) {
case 0: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._osupport.getObject()));
 break; }
case 1: {
mostCurrent._xbackup._show_backup = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xbackup.getObject()));
 break; }
case 2: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._owizard.getObject()));
 break; }
case 3: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ocolor.getObject()));
 break; }
case 4: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oupdatelog.getObject()));
 break; }
case 5: {
// Language reuses the wizard screen with a flag set before it starts.
mostCurrent._owizard._show_language_only = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._owizard.getObject()));
 break; }
case 6: {
// The reset runs only when the answer equals DialogResponse.POSITIVE; any other answer just calls
// _te._show() and leaves the data alone.
_rv = Common.Msgbox2(mostCurrent._text_alle_daten,"",_text_ja,_text_nein,"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
mostCurrent._te._show();
if (_rv==Common.DialogResponse.POSITIVE) { 
// factory reset: delete every user's database, the basic database and the backup
_tmpclsuser = mostCurrent._global._getusercls(mostCurrent.activityBA);
_users = _tmpclsuser._getshowusers();
{
// The user count is read once before the loop; each pass switches the user name so that
// _getactdatabase names that user's database file, which is then deleted from internal storage.
final int limit15 = _users.getSize();
for (int _i = 0 ;_i < limit15 ;_i++ ) {
_tmpclsuser._setusername(BA.ObjectToString(_users.Get(_i)));
Common.File.Delete(Common.File.getDirInternal(),_tmpclsuser._getactdatabase());
 }
};
_tmpclsuser._close();
_tmpclsuser = (velveto.shiftplanner.Trail.clsuser) (Common.Null);
// After the per-user files, basic.db and, if it exists on external storage, the backup file are
// deleted as well.
Common.File.Delete(Common.File.getDirInternal(),"basic.db");
if (Common.File.Exists(Common.File.getDirRootExternal(),mostCurrent._global._backupname)) { 
Common.File.Delete(Common.File.getDirRootExternal(),mostCurrent._global._backupname);
 };
// A new user object is built and stored in _global, and the database, shift properties, current
// month overview, holidays, colors and themes are loaded again in that order.
_tmpclsuser = new velveto.shiftplanner.Trail.clsuser();
_tmpclsuser._initialize(processBA);
mostCurrent._global._tmpclsuser = _tmpclsuser;
mostCurrent._global._mysql._initialize(processBA);
mostCurrent._global._mysql._updateschichten();
mostCurrent._global._loadschichtpropertys(mostCurrent.activityBA);
mostCurrent._global._getschichtoverview(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
mostCurrent._global._setfeiertageeigene(mostCurrent.activityBA,mostCurrent._global._mysql._getlistefeiertage());
mostCurrent._global._color = mostCurrent._global._mysql._getcolors();
mostCurrent._global._themes(mostCurrent.activityBA);
// main is told to refresh, the confirmation toasts are shown (the second one only when
// _shiftalarm_only is false), and this screen closes.
mostCurrent._main._do_refresh = Common.True;
Common.ToastMessageShow(mostCurrent._text_zurück,Common.True);
if (mostCurrent._global._shiftalarm_only==Common.False) { 
Common.ToastMessageShow(mostCurrent._text_neueinstellung,Common.True);};
mostCurrent._activity.Finish();
 };
 break; }
case 7: {
// The flag on xhelp is set first, then startHelp is called there with "xAboutMe" through
// CallSubDelayed2.
mostCurrent._xhelp._show_about_me = Common.True;
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp",(Object)("xAboutMe"));
 break; }
}
;
return "";
}
public static String  _initializeme() throws Exception{
// RemoveAllViews clears the views of a previous drawing, so a refresh does not stack a second menu
// on top of the first.
mostCurrent._activity.setTitle(_actname);
mostCurrent._activity.RemoveAllViews();
_loadstrings();
return "";
}
public static String  _loadstrings() throws Exception{
// Translation keys come from the "mnuMain" section, except TEXT_USER, which comes from
// "mnuSchichten", and the yes/no texts, which come from "Setting".
mostCurrent._text_schichtkalender = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTKALENDER");
mostCurrent._text_schichtkalender_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTKALENDER_SUB");
mostCurrent._text_schicht_bearbeiten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHT_ERSTELLEN");
mostCurrent._text_feiertage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_FEIERTAGE");
mostCurrent._text_monat_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTEN_LÖSCHEN");
mostCurrent._text_vollständig_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTEN_ALLE_LÖSCHEN");
mostCurrent._text_verdienst_einstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_VERDIENST");
mostCurrent._text_verdienst_einstellung_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_VERDIENST_SUB");
mostCurrent._text_grundeinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_GRUNDEINSTELLUNG");
mostCurrent._text_monatsregeln = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_MONATSREGELN");
mostCurrent._text_schichteinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTEINSTELLUNGEN");
mostCurrent._text_zuschläge = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTZUSCHLÄGE");
mostCurrent._text_sonderzahlung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SONDERZAHLUNGEN");
mostCurrent._text_spesen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SPESEN");
mostCurrent._text_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_URLAUB");
mostCurrent._text_überstunden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_ÜBERSTUNDEN");
mostCurrent._text_zeitkonto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_ZEITKONTO");
mostCurrent._text_spezielle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SPEZIELLE");
mostCurrent._text_hilfe = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_HILFE");
mostCurrent._text_hilfe_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_HILFE_SUB");
mostCurrent._text_support = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SUPPORT");
mostCurrent._text_backup = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_BACKUP");
mostCurrent._text_wizard = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WIZARD");
mostCurrent._text_layout = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_LAYOUT");
// The version entry is the translated label, a space and main._version.
mostCurrent._text_version = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_VERSION")+" "+mostCurrent._main._version;
mostCurrent._text_reset = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WERKSEINSTELLUNGEN");
mostCurrent._text_nachfrage_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_NACHFRAGE");
mostCurrent._text_nachfrage_alle_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_NACHFRAGE_ALLE");
mostCurrent._text_löschen_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_LÖSCHEN_MSG");
mostCurrent._text_löschen_msg_alle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_LÖSCHEN_MSG_ALLE");
mostCurrent._text_schichtwecker = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTWECKER");
mostCurrent._text_schichten_einstellen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTWECKER_HINZU");
mostCurrent._text_wecker_einstellungen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WECKER");
mostCurrent._text_schichtwecker_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SETTING_SCHICHTWECKER");
mostCurrent._text_zurück = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WERKSEINSTELLUNGEN_OK");
mostCurrent._text_neueinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_NEUEINSTELLUNG");
mostCurrent._text_der_monat = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_DER_MONAT");
mostCurrent._text_schichten_gelöscht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SCHICHTDATEN_GELÖSCHT");
mostCurrent._text_wurde_gelöscht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_WURDE");
mostCurrent._text_alle_daten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_FRAGE_FACTORY");
// This entry is a fixed string, not a translation; _paintui shows it only when the German language
// flag is set.
mostCurrent._text_aboutme = "Über den Entwickler";
mostCurrent._text_benutzerverwaltung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_BENUTZER");
mostCurrent._text_benutzerverwaltung_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_BENUTZER_SETTING");
mostCurrent._text_benutzer_auswählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_BENUTZER_AUSWÄHLEN");
mostCurrent._text_user = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuSchichten","TEXT_USER");
mostCurrent._text_language = mostCurrent._global._gettranslate(mostCurrent.activityBA,"mnuMain","TEXT_SPRACHE");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
/**
 * Sets the title, adds a top panel, builds the menu area below it, sets the background and then
 * adds the menu panels through _paintui.
 */
public static String  _paint() throws Exception{
velveto.shiftplanner.Trail.clsuser _user = null;
velveto.shiftplanner.Trail.clsinterface _di = null;
_user = mostCurrent._global._getusercls(mostCurrent.activityBA);
// the title shows the user name unless it is the default user
if ((_user._getusername()).equals("Default") == false) { 
// For example, with _text_user "User" and a user named "u2", the title becomes "User : u2", and in
// safe mode "$User : u2 (Safemode)".
mostCurrent._text_titel = mostCurrent._text_user+" : "+_user._getusername();
if (mostCurrent._global._safemode==Common.True) { 
mostCurrent._text_titel = "$"+mostCurrent._text_user+" : "+_user._getusername()+" (Safemode)";
 };
 }else if(mostCurrent._global._dbdevelop==Common.True) { 
mostCurrent._text_titel = mostCurrent._text_user+" : "+_user._getusername();
 };
_di = new velveto.shiftplanner.Trail.clsinterface();
_di._initialize(mostCurrent.activityBA,"mnuMain","");
mostCurrent._activity.AddView(_di._createtoppanel().getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_di._toppanelconfig(_text_titel,Common.False,Common.False,Common.False,Common.True);
// The menu area starts one percent of screen height below the top panel and is as tall as the full
// screen height minus the panel height.
mostCurrent._te = mostCurrent._uihelper._create_ui(mostCurrent.activityBA,mostCurrent._activity.getObject(),_di._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_di._getheight(),"mnuMain");
mostCurrent._te._init_modemainmenu();
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject());
_paintui();
return "";
}
/**
 * Adds the menu panels in a fixed order and color: calendar, earnings, shift alarm, users, help,
 * and in develop mode a develop panel; one list object is cleared and refilled for each panel.
 */
public static String  _paintui() throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Add((Object)(mostCurrent._text_schicht_bearbeiten));
_li.Add((Object)(mostCurrent._text_feiertage));
_li.Add((Object)(mostCurrent._text_monat_löschen));
_li.Add((Object)(mostCurrent._text_vollständig_löschen));
// The calendar panel is always shown, with four entries whose texts are matched in
// _schichtkalender_clicked.
mostCurrent._te._mainmenu_panel_add(mostCurrent._text_schichtkalender,mostCurrent._text_schichtkalender_explain,Common.Colors.Red,_li,Common.False);
// The earnings panel is hidden in safe mode and when only the shift alarm is in use; its ten
// entries follow the case order of _verdienst_einstellungen_clicked.
if (mostCurrent._global._safemode==Common.False && mostCurrent._global._shiftalarm_only==Common.False) { 
_li.Clear();
_li.Add((Object)(mostCurrent._text_grundeinstellung));
_li.Add((Object)(mostCurrent._text_monatsregeln));
_li.Add((Object)(mostCurrent._text_schichteinstellung));
_li.Add((Object)(mostCurrent._text_zuschläge));
_li.Add((Object)(mostCurrent._text_sonderzahlung));
_li.Add((Object)(mostCurrent._text_spesen));
_li.Add((Object)(mostCurrent._text_urlaub));
_li.Add((Object)(mostCurrent._text_überstunden));
_li.Add((Object)(mostCurrent._text_zeitkonto));
_li.Add((Object)(mostCurrent._text_spezielle));
mostCurrent._te._mainmenu_panel_add(mostCurrent._text_verdienst_einstellung,mostCurrent._text_verdienst_einstellung_explain,Common.Colors.Blue,_li,Common.False);
};
// The shift alarm panel is hidden in safe mode and when _hide_shiftalarm is set.
if (mostCurrent._global._safemode==Common.False && mostCurrent._global._hide_shiftalarm==Common.False) { 
_li.Clear();
_li.Add((Object)(mostCurrent._text_schichten_einstellen));
_li.Add((Object)(mostCurrent._text_wecker_einstellungen));
mostCurrent._te._mainmenu_panel_add(mostCurrent._text_schichtwecker,mostCurrent._text_schichtwecker_explain,Common.Colors.Yellow,_li,Common.False);
};
_li.Clear();
_li.Add((Object)(mostCurrent._text_benutzer_auswählen));
mostCurrent._te._mainmenu_panel_add(mostCurrent._text_benutzerverwaltung,mostCurrent._text_benutzerverwaltung_explain,Common.Colors.Cyan,_li,Common.False);
_li.Clear();
_li.Add((Object)(mostCurrent._text_layout));
_li.Add((Object)(mostCurrent._text_support));
_li.Add((Object)(mostCurrent._text_backup));
// Wizard and language are left out in safe mode and alarm-only mode, while version and reset are
// always listed.
if (mostCurrent._global._safemode==Common.False && mostCurrent._global._shiftalarm_only==Common.False) { 
_li.Add((Object)(mostCurrent._text_wizard));
_li.Add((Object)(mostCurrent._text_language));
 };
_li.Add((Object)(mostCurrent._text_version));
_li.Add((Object)(mostCurrent._text_reset));
if (mostCurrent._global._clsmylang._lang_de==Common.True) { 
_li.Add((Object)(mostCurrent._text_aboutme));};
mostCurrent._te._mainmenu_panel_add(mostCurrent._text_hilfe,mostCurrent._text_hilfe_explain,Common.Colors.Green,_li,Common.False);
_li.Clear();
// The develop panel holds only the literal "Import User" entry handled by _develop_clicked.
if (mostCurrent._global._dbdevelop==Common.True) { 
_li.Add((Object)("Import User"));
mostCurrent._te._mainmenu_panel_add("Develop"," ",Common.Colors.Red,_li,Common.False);
 };
mostCurrent._te._show();
return "";
}
public static String  _process_globals() throws Exception{
// Both one-shot flags start false for the process.
_do_refresh = Common.False;
_do_close = Common.False;
return "";
}
public static String  _schichtkalender_clicked(String _strwunsch) throws Exception{
int _rv = 0;
// Values are listed in case order; _text_schichtwecker is listed fifth but no case handles index
// 4.
switch (BA.switchObjectToInt(_strwunsch,_text_schicht_bearbeiten,_text_feiertage,_text_monat_löschen,_text_vollständig_löschen,_text_schichtwecker)) {
case 0: {
// Both flags on mnuschichten are set before it starts, so that screen sees them when it is
// created.
mostCurrent._mnuschichten._force_close = Common.True;
mostCurrent._mnuschichten._edit_schichten = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mnuschichten.getObject()));
 break; }
case 1: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ofeiertage.getObject()));
 break; }
case 2: {
_rv = Common.Msgbox2(mostCurrent._text_nachfrage_löschen,mostCurrent._text_löschen_msg,mostCurrent._text_ja,mostCurrent._text_nein,"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
mostCurrent._te._show();
if (_rv==Common.DialogResponse.POSITIVE) { 
// After a yes, only the month in _global._date is recreated and its overview reloaded, and main is
// told to refresh.
mostCurrent._global._mysql._recreatemonth(mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
mostCurrent._global._getschichtoverview(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
// MonthID is used 1-based: MonthID 3 reads Monate at index 2, and the toast shows that month's
// name, the year and the closing text.
Common.ToastMessageShow(mostCurrent._text_der_monat+" "+BA.ObjectToString(mostCurrent._global._date.Monate.Get((int) (mostCurrent._global._date.MonthID-1)))+" "+BA.NumberToString(mostCurrent._global._date.Year)+" "+mostCurrent._text_wurde_gelöscht,Common.False);
mostCurrent._main._do_refresh = Common.True;
 };
 break; }
case 3: {
_rv = Common.Msgbox2(mostCurrent._text_nachfrage_alle_löschen,mostCurrent._text_löschen_msg_alle,mostCurrent._text_ja,mostCurrent._text_nein,"",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
mostCurrent._te._show();
if (_rv==Common.DialogResponse.POSITIVE) { 
// After a yes, every month is recreated, the current month's overview is reloaded and main is told
// to refresh.
mostCurrent._global._mysql._recreateallmonth();
mostCurrent._global._getschichtoverview(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
Common.ToastMessageShow(mostCurrent._text_schichten_gelöscht,Common.True);
mostCurrent._main._do_refresh = Common.True;
 };
 break; }
}
;
return "";
}
public static String  _schichtwecker_clicked(String _strwunsch) throws Exception{
switch (BA.switchObjectToInt(_strwunsch,_text_schichten_einstellen,_text_wecker_einstellungen)) {
case 0: {
// When _testversion_over is set, the shift-setting entry opens oresults with its flag set instead
// of the alarm overview.
if (mostCurrent._global._testversion_over==Common.True) { 
mostCurrent._oresults._show_periodend_shiftalarm = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oresults.getObject()));
 }else {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._wweckeroverview.getObject()));
 };
 break; }
case 1: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._wweckersettings.getObject()));
 break; }
}
;
return "";
}
public static String  _verdienst_einstellungen_clicked(String _strwunsch) throws Exception{
// Case numbers follow the order in which _paintui adds the earnings entries, so both lists must be
// changed together.
switch (BA.switchObjectToInt(_strwunsch,_text_grundeinstellung,_text_monatsregeln,_text_schichteinstellung,_text_zuschläge,_text_sonderzahlung,_text_spesen,_text_urlaub,_text_überstunden,_text_zeitkonto,_text_spezielle)) {
case 0: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ofinanzeinstellungen.getObject()));
 break; }
case 1: {
// The monthly rules entry opens oxubersicht with _showmonth set and an empty shift name.
mostCurrent._oxubersicht._showmonth = Common.True;
mostCurrent._oxubersicht._strschichtname = "";
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxubersicht.getObject()));
 break; }
case 2: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxinfo.getObject()));
 break; }
case 3: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
 break; }
case 4: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._osonderzahlungen.getObject()));
 break; }
case 5: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ospesen.getObject()));
 break; }
case 6: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ourlaubstage.getObject()));
 break; }
case 7: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ouberstunden.getObject()));
 break; }
case 8: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ozeitkonto.getObject()));
 break; }
case 9: {
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ospeziellesachen.getObject()));
 break; }
}
;
return "";
}
}
