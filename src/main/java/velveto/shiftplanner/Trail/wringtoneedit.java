/*
 * Runs an Android screen for editing one ringtone entry: a name, a chosen sound path, a volume
 * percentage and a fading flag, which are stored into a list loaded and saved through
 * _global._mysql. The lifecycle code creates one shared processBA for the process, waits for the
 * first layout pass, and then raises the named events activity_create and activity_resume through
 * processBA to the matching static underscore methods below. The static _ringtone_item carries the
 * entry between calls. _activity_resume copies it into _actitem and the fields, _rm_pickerresult
 * fills it from the system picker, and _save reads its path and times before writing the list and
 * finishing. The form is built top-down by _paintnew, which uses _mytop as a running vertical
 * cursor.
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
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class wringtoneedit extends Activity implements B4AActivity{
	/**
	 * Points to the instance currently in front. The static event methods reach every instance
	 * field through it. It is set in onCreate and onResume and cleared in onPause.
	 */
	public static wringtoneedit mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs only once after each onCreate, even if an
	 * extra poll is still queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create event has been raised. It decides whether
	 * processBA is built and is passed to _activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances. It is created only on the first onCreate and reused by every later
	 * instance and by the static methods.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it and
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation builds processBA and loads the event methods of this class.
        // Later creations reuse it and instead close a leftover instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wringtoneedit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (wringtoneedit).");
				p.finish();
			}
		}
        // requestFeature must come before setContentView on the next lines, otherwise Android
        // throws.
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Drops the link to the old instance's activityBA until afterFirstLayout attaches the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Starts polling every 5 ms, because the real size of the layout is not known until
		// Android has measured it.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the same runnable is
			// posted again and checks after another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured size into the layout params, so later sizing works from fixed
			// pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and the ActivityWrapper, runs the global initializers, then
	 * raises activity_create and activity_resume. This replaces the resume that onResume skips
	 * while activityBA is still null.
	 */
	private void afterFirstLayout() {
        // Another instance became current while this one waited for layout, so this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wringtoneedit");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.wringtoneedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters. Process globals come first, then _globals, which reads activityBA in
        // _left, and only then activity_create, which draws with those values.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (wringtoneedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after the create event, so _firsttime is true exactly once per
		// process.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, the resume below is not raised for
		// this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (wringtoneedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only from API 11 on, so menu items
        // added during create get built through onCreateOptionsMenu. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items lazily. The list stays null until the first item is added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items added, false is returned and no options menu is shown.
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
            // The event name is lowercased with BA.cul, so a click raises "<name>_click" in
            // lowercase, with the item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // activity_windowfocuschanged is raised only when such a handler exists.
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
		return wringtoneedit.class;
	}
    /**
     * The Boolean is tri-state. Null means the lookup of activity_keypress has not run yet, and it
     * is done once and cached on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is answered as handled right away, and the handler
			// is posted to run afterwards. If the handler returns false, runDirectly then finishes
			// the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys, and back below API 18, run the handler synchronously. Its result
				// decides whether the default handling in super still runs.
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
			// A null or true result counts as consumed. A false result for the back key finishes
			// the activity. False for any other key returns false, so the key reaches the default
			// handling.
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
			// Same rule as key press: null or true consumes the key-up, and only false passes it
			// to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so getIntent returns the latest one rather than the one that
		// created the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
		// _activity is still null if the pause comes before afterFirstLayout ran. In that case no
		// pause event is raised.
		if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (wringtoneedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // While paused, mostCurrent is null, so a queued ResumeMessage or a late WaitForLayout
        // poll stops early.
        mostCurrent = null;
        // A finishing instance is not remembered, so onCreate never tries to finish an activity
        // that is already closing.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// has returned.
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
			// The message is skipped when the activity was paused again, or another instance
			// became current, before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (wringtoneedit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Every activity result is handed to processBA. The ringtone picker is started in
		// _txtpath_click with event prefix "RM", matching _rm_pickerresult.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Reaches initializeProcessGlobals of the class named "<package>.main" by reflection. Any
	 * failure is rethrown unchecked, which aborts afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * The entry being edited. It is static, so it outlives any one instance, and it is public, so
 * other classes can set it. It is created in _process_globals.
 */
public static velveto.shiftplanner.Trail.clssql._struringtonefile _ringtone_item = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
public velveto.shiftplanner.Trail.clsinterface _txtname = null;
public velveto.shiftplanner.Trail.clsinterface _spivolume = null;
public velveto.shiftplanner.Trail.clsinterface _txtpath = null;
public velveto.shiftplanner.Trail.clsinterface _chkfading = null;
/**
 * The screen's name. It is used as the title, as the section for translation lookups, and when the
 * controls are initialized.
 */
public static String  _actname = "";
public static String  _text_titel = "";
public static String  _text_name = "";
public static String  _text_volume = "";
public static String  _text_media_info = "";
public static String  _text_sonstige = "";
public static String  _text_dialog_name = "";
public static String  _text_standart_file_path = "";
public static String  _text_fail_name = "";
public static String  _text_fail_msgbox = "";
public static String  _text_fail_path = "";
public static String  _text_fading = "";
public static String  _text_fehler_semikolion = "";
public static String  _text_auswahl_ringtone = "";
public static String  _text_auswahl_ringtone_titel = "";
public static String  _text_standard = "";
public static String  _text_eigene = "";
public static String  _text_fehler_dollar = "";
public static String  _text_name_empty = "";
/**
 * Spacing values in pixels. _initvar sets _delta, _cdelta and _heighttext. _left is 3% of the
 * screen width, set in _globals.
 */
public static int _delta = 0;
public static int _cdelta = 0;
public static int _heighttext = 0;
public static int _left = 0;
/**
 * Running vertical cursor. Each paint step places its views at _mytop and then moves it below
 * them.
 */
public static int _mytop = 0;
/**
 * Choices for the volume dropdown, filled in _paint.
 */
public anywheresoftware.b4a.objects.collections.List _lstvolvalue = null;
/**
 * Working copy shown and edited on screen. _save fills it from the fields and _ringtone_item and
 * then stores it.
 */
public velveto.shiftplanner.Trail.clssql._struringtonefile _actitem = null;
public anywheresoftware.b4a.phone.RingtoneManagerWrapper _rm = null;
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
public static String  _process_globals() throws Exception{
_ringtone_item = new velveto.shiftplanner.Trail.clssql._struringtonefile();
_ringtone_item.Initialize();
return "";
}
/**
 * Resets all per-instance fields for the current instance. It must run after activityBA exists,
 * because _left is derived through it.
 */
public static String  _globals() throws Exception{
_actname = "wRingtoneEdit";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtname = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._spivolume = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtpath = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkfading = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._text_titel = "";
mostCurrent._text_name = "";
mostCurrent._text_volume = "";
mostCurrent._text_media_info = "";
mostCurrent._text_sonstige = "";
mostCurrent._text_dialog_name = "";
mostCurrent._text_standart_file_path = "";
mostCurrent._text_fail_name = "";
mostCurrent._text_fail_msgbox = "";
mostCurrent._text_fail_path = "";
mostCurrent._text_fading = "";
mostCurrent._text_fehler_semikolion = "";
mostCurrent._text_auswahl_ringtone = "";
mostCurrent._text_auswahl_ringtone_titel = "";
mostCurrent._text_standard = "";
mostCurrent._text_eigene = "";
mostCurrent._text_fehler_dollar = "";
mostCurrent._text_name_empty = "";
_delta = 0;
_cdelta = 0;
_heighttext = 0;
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
_mytop = (int) (0);
mostCurrent._lstvolvalue = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstvolvalue.Initialize();
mostCurrent._actitem = new velveto.shiftplanner.Trail.clssql._struringtonefile();
mostCurrent._rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
return "";
}
/**
 * Runs the drawing setup in a fixed order. Spacing and strings must exist before _paint places and
 * labels the views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Builds the global objects if they are not initialized yet, because _initvar parses
// _global._layout.TabletRatio.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Fills the form from _ritem's source, _ringtone_item. Name is shown in the field but is not
 * copied into _actitem; _save takes it from the field.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._actitem.Initialize();
// A stored volume of "0" is rewritten to "100" in _ringtone_item itself before it is copied.
if ((_ringtone_item.Volume).equals("0")) { 
_ringtone_item.Volume = "100";};
mostCurrent._actitem.Duration = _ringtone_item.Duration;
mostCurrent._actitem.Volume = _ringtone_item.Volume;
mostCurrent._actitem.Pfad = _ringtone_item.Pfad;
mostCurrent._actitem.Starttime = _ringtone_item.Starttime;
mostCurrent._actitem.Endtime = _ringtone_item.Endtime;
mostCurrent._actitem.Fading = _ringtone_item.Fading;
// With an empty path, the field keeps the default text from _paintsoundinfo, which _save treats as
// "no sound chosen".
if (_ringtone_item.Pfad.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// show only the file name of the stored path
String _retitem = mostCurrent._actitem.Pfad.substring((int) (mostCurrent._actitem.Pfad.lastIndexOf("/")+1));
// Example: "/sdcard/Ringtones/bell.mp3" gives "bell.mp3". With no slash, lastIndexOf is -1, and -1
// + 1 = 0 keeps the whole string.
mostCurrent._txtpath._settext(_retitem);
};
mostCurrent._spivolume._settext(mostCurrent._actitem.Volume);
mostCurrent._chkfading._setchecked(mostCurrent._actitem.Fading);
if (_ringtone_item.Name.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtname._settext(_ringtone_item.Name);
};
// An empty name field gets the placeholder _text_name_empty, which _save rejects as a name.
if (mostCurrent._txtname._gettext().equals("")) { 
mostCurrent._txtname._settext(mostCurrent._text_name_empty);};
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Saving and finishing only happen inside _save if every check there passes.
 */
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Formats a second count as "mm:ss", dropping whole hours. Example: 3725 s becomes 3,725,000 ms.
 * Taking it modulo 3,600,000 leaves 125,000, and dividing by 60,000 gives 2 minutes. Taking
 * 3,725,000 modulo 60,000 leaves 5,000, which is 5 seconds, so the result is "02:05".
 */
public static String  _converttominutes(long _m) throws Exception{
int _min = 0;
long _s = 0L;
// input is in seconds; result is minutes within the hour and seconds within the minute
_m = (long) (_m*1000);
_min = (int) ((double) (_m%3600000L)/60000.0);
_s = (long) ((double) (_m%60000L)/1000.0);
return anywheresoftware.b4a.keywords.Common.NumberFormat(_min,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_s,(int) (2),(int) (0));
}
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(_actname);
return "";
}
/**
 * Example: on a 1000 px tall screen with TabletRatio "1.5", _delta is 20 × 1.5 = 30, _cdelta is 15
 * and _heighttext is 90. A TabletRatio that is not numeric throws from parseDouble.
 */
public static String  _initvar() throws Exception{
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
return "";
}
/**
 * Every text comes from the _actname section except _text_fehler_dollar, which is read from the
 * "oSchichtEdit" section. The placeholder name comes straight from _global.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_TITEL");
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_NAME");
mostCurrent._text_volume = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_VOLUME");
mostCurrent._text_media_info = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_MEDIA_INFO");
mostCurrent._text_sonstige = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_SONSTIGES");
mostCurrent._text_dialog_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_DIALOG_NAME");
mostCurrent._text_standart_file_path = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_STANDART_FILE_PATH");
mostCurrent._text_fail_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FAIL_NAME");
mostCurrent._text_fail_msgbox = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FAIL_MSGBOX");
mostCurrent._text_fail_path = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FAIL_PATH");
mostCurrent._text_fading = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FADING");
mostCurrent._text_fehler_semikolion = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FEHLER_SEMIKOLION");
mostCurrent._text_auswahl_ringtone = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_AUSWAHL_RINGTONE");
mostCurrent._text_auswahl_ringtone_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_AUSWAHL_RINGTONE_TITEL");
mostCurrent._text_standard = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_STANDARD");
mostCurrent._text_eigene = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_EIGENE");
mostCurrent._text_fehler_dollar = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSchichtEdit","TEXT_DOLLAR");
mostCurrent._text_name_empty = mostCurrent._global._text_replacement_name;
return "";
}
/**
 * Sets up the top panel, a dark overlay, the background image and the scroll view, fills the
 * volume choices, and then draws the form through _paintnew.
 */
public static String  _paint() throws Exception{
int _l = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
// The overlay starts below the top panel and spans the full screen width and height.
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),(int) (mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// semi-transparent dark overlay
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
// The scroll content starts 1000 dip tall. _paintnew later sets its height to the space actually
// used.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),(int) (mostCurrent._pantop._getheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
mostCurrent._scroll.getPanel().RemoveAllViews();
// volume choices 0..100 in steps of 10
{
final int step34 = (int) (10);
final int limit34 = (int) (100);
_l = (int) (0) ;
// l takes the values 0, 10, …, 100, so 11 values are appended. Each call to _paint appends them
// again to the same list.
for (;_l <= limit34 ;_l = _l + step34 ) {
mostCurrent._lstvolvalue.Add((Object)(_l));
 }
};
// Must come after the volume list is filled, because _paintvolume hands _lstvolvalue to the
// dropdown.
_paintnew();
return "";
}
/**
 * Draws the name section: a header line, then the name field below it. It advances _mytop by
 * _delta past the field.
 */
public static String  _paintname() throws Exception{
velveto.shiftplanner.Trail.clsinterface _hd = null;
_hd = new velveto.shiftplanner.Trail.clsinterface();
_hd._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_hd._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_hd._settextsize(mostCurrent._global._layout.FontSizeSmall);
_hd._setvalue(mostCurrent._text_name);
// Leaves half of _cdelta below the header. The division is done in double, so an odd _cdelta keeps
// its half until the int cast truncates it.
_mytop = (int) (_hd._gettop()+_hd._getheight()+(_cdelta/(double)2));
mostCurrent._txtname._initialize(mostCurrent.activityBA,_actname,"txtName");
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._txtname._createvaluefield().getObject()),_left,_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_left*2),_heighttext);
mostCurrent._txtname._setdialogtext(mostCurrent._text_dialog_name);
mostCurrent._txtname._setz_dont_remove_komma(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
// The field starts with the placeholder, which _activity_resume replaces when a stored name
// exists.
mostCurrent._txtname._setvalue(mostCurrent._text_name_empty);
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_delta);
// stretch the header background over the name field
_hd._setheight((int) (mostCurrent._txtname._gettop()-_hd._gettop()+mostCurrent._txtname._getheight()+_cdelta));
return "";
}
/**
 * Redraws the whole form from the top. The cursor is reset and old views removed, so calling it
 * again does not stack duplicates.
 */
public static String  _paintnew() throws Exception{
_mytop = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
_paintname();
_paintsoundinfo();
_paintvolume();
// Sets the scroll content to the final cursor position, so the scroll range matches what was
// drawn.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Draws the sound section with the path field. The field is 2% of the screen height taller than
 * the name field, and its event name "txtPath" matches _txtpath_click.
 */
public static String  _paintsoundinfo() throws Exception{
velveto.shiftplanner.Trail.clsinterface _hd = null;
_hd = new velveto.shiftplanner.Trail.clsinterface();
_hd._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_hd._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_hd._settextsize(mostCurrent._global._layout.FontSizeSmall);
_hd._setvalue(mostCurrent._text_media_info);
_mytop = (int) (_hd._gettop()+_hd._getheight()+(_cdelta/(double)2));
mostCurrent._txtpath._initialize(mostCurrent.activityBA,_actname,"txtPath");
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._txtpath._createvaluefield().getObject()),_left,_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_left*2),(int) (_heighttext+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._txtpath._setmode(mostCurrent._txtpath._mode_nothing);
mostCurrent._txtpath._setz_dont_remove_komma(anywheresoftware.b4a.keywords.Common.True);
// This default text doubles as the "no path" marker that _save compares against.
mostCurrent._txtpath._setvalue(mostCurrent._text_standart_file_path);
_mytop = (int) (mostCurrent._txtpath._gettop()+mostCurrent._txtpath._getheight()+_cdelta);
_hd._setheight((int) (mostCurrent._txtpath._gettop()-_hd._gettop()+mostCurrent._txtpath._getheight()+_cdelta));
return "";
}
/**
 * Draws the remaining settings: the volume dropdown with its label, and the fading checkbox with
 * its label, all under one header.
 */
public static String  _paintvolume() throws Exception{
velveto.shiftplanner.Trail.clsinterface _hd = null;
velveto.shiftplanner.Trail.clsinterface _lb = null;
_lb = new velveto.shiftplanner.Trail.clsinterface();
_hd = new velveto.shiftplanner.Trail.clsinterface();
_lb._initialize(mostCurrent.activityBA,"","");
_hd._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_hd._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_hd._settextsize(mostCurrent._global._layout.FontSizeSmall);
_hd._setvalue(mostCurrent._text_sonstige);
_mytop = (int) (_hd._gettop()+_hd._getheight()+(_cdelta/(double)2));
mostCurrent._spivolume._initialize(mostCurrent.activityBA,_actname,"");
// The dropdown is 16% of the screen width, placed at 90% − 16% = 74%, so its right edge sits at
// 90% of the width.
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._spivolume._createdropdownmenu().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),_heighttext);
// Uses the list that _paint filled, so _paint must have run first.
mostCurrent._spivolume._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstvolvalue,"100","%");
_mytop = (int) (mostCurrent._spivolume._gettop()+mostCurrent._spivolume._getheight()+_cdelta);
mostCurrent._scroll.getPanel().AddView((android.view.View)(_lb._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb._setlabelobject(mostCurrent._spivolume);
_lb._settext(mostCurrent._text_volume);
_mytop = (int) (_lb._gettop()+_lb._getheight()+_delta);
mostCurrent._chkfading._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((android.view.View)(mostCurrent._chkfading._createcheckbox().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkfading._setchecked(anywheresoftware.b4a.keywords.Common.False);
// The same label object is initialized again and a second label line is created for the checkbox.
// The first label stays in the panel.
_lb._initialize(mostCurrent.activityBA,"","");
mostCurrent._scroll.getPanel().AddView((android.view.View)(_lb._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb._setlabelobject(mostCurrent._chkfading);
_lb._settext(mostCurrent._text_fading);
_mytop = (int) (_lb._gettop()+_lb._getheight()+_delta);
// Stretches the header down to the bottom of the last label plus 1% of the screen height.
_hd._setheight((int) (_lb._gettop()+_lb._getheight()-_hd._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Handles the picker result for event prefix "RM". An empty ringtone string leaves everything
 * unchanged, whatever _success says.
 */
public static String  _rm_pickerresult(boolean _success,String _ringtone) throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
if (_ringtone.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._actitem.Pfad = _ringtone;
mostCurrent._txtpath._settext(mostCurrent._actitem.Pfad);
// The name field gets the last path segment. Unlike _activity_resume, the path field here shows
// the full string.
mostCurrent._txtname._settext(mostCurrent._actitem.Pfad.substring((int) (mostCurrent._actitem.Pfad.lastIndexOf("/")+1)));
mostCurrent._spivolume._setvalue("100");
// load the tone only to read its duration
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mp.Initialize();
// The tone is loaded from the ringtone manager's content directory using the returned string.
_mp.Load(mostCurrent._rm.GetContentDir(),_ringtone);
_ringtone_item.Pfad = mostCurrent._actitem.Pfad;
_ringtone_item.Starttime = "0";
// The duration is stored as text. Starttime "0" and Endtime equal to the duration cover the whole
// tone.
_ringtone_item.Duration = BA.NumberToString(_mp.getDuration());
_ringtone_item.Endtime = BA.NumberToString(_mp.getDuration());
// The player is released right after reading the duration, so no player stays open.
_mp.Release();
_ringtone_item.Volume = "100";
 };
return "";
}
/**
 * Checks run in order: empty or placeholder name, _global._checkname, path still at its default,
 * then '$' and ';' in the name. The first failing check stops the save, and the first three also
 * reset the top panel's OK button.
 */
public static String  _save() throws Exception{
anywheresoftware.b4a.objects.collections.List _alist = null;
int _elementcount = 0;
int _findindex = 0;
int _i = 0;
velveto.shiftplanner.Trail.clssql._struringtonefile _ritem = null;
if (mostCurrent._actitem.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._actitem.Initialize();};
String _temp1 = mostCurrent._txtname._gettext();
if (_temp1.equals(mostCurrent._text_name_empty) || mostCurrent._txtname._gettext().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._text_fail_name,mostCurrent._text_fail_msgbox,mostCurrent.activityBA);
mostCurrent._pantop._toppanel_okbuttonreset();
 }else 
{ if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pantop._toppanel_okbuttonreset();
 }else 
{ if (mostCurrent._txtpath._gettext().equals(mostCurrent._text_standart_file_path)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._text_fail_path,mostCurrent._text_fail_msgbox,mostCurrent.activityBA);
mostCurrent._pantop._toppanel_okbuttonreset();
 }else 
{ if (mostCurrent._txtname._gettext().contains("$")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._text_fehler_dollar,"",mostCurrent.activityBA);
 }else 
{ if (mostCurrent._txtname._gettext().contains(";")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._text_fehler_semikolion,"",mostCurrent.activityBA);
 }else {
// Name, volume and fading come from the fields, while path, start and end times come from
// _ringtone_item. Volume is saved as the dropdown's text.
mostCurrent._actitem.Name = mostCurrent._txtname._gettext();
mostCurrent._actitem.Pfad = _ringtone_item.Pfad;
mostCurrent._actitem.Starttime = _ringtone_item.Starttime;
mostCurrent._actitem.Endtime = _ringtone_item.Endtime;
mostCurrent._actitem.Volume = mostCurrent._spivolume._gettext();
mostCurrent._actitem.Fading = mostCurrent._chkfading._getchecked();
_alist = new anywheresoftware.b4a.objects.collections.List();
_alist = mostCurrent._global._mysql._loadringtonetypes();
_findindex = (int) (-1);
// The index of the last element. For an empty list this is -1, so the loop does not run and the
// item is appended.
_elementcount = (int) (_alist.getSize()-1);
// look for an existing entry with the same name
{
final int step114 = 1;
final int limit114 = _elementcount;
_i = (int) (0);
for (;_i <= limit114 ;_i = _i + step114 ) {
_ritem = (velveto.shiftplanner.Trail.clssql._struringtonefile)(_alist.Get(_i));
// Names are compared exactly, including case, and the first match wins.
if (_ritem.Name.equals(mostCurrent._actitem.Name)) { 
_findindex = _i;
if (true) break;
 };
 }
};
// replace the found entry, otherwise append
if (_findindex>-1) { 
// After the break, _i still holds the matched index, so it equals _findindex.
_alist.Set(_i,(Object)(mostCurrent._actitem));
 }else {
_alist.Add((Object)(mostCurrent._actitem));
 };
// The complete list, with the replaced or appended item, is written back in one call.
mostCurrent._global._mysql._saveringtonetypes(_alist);
// _ringtone_item is initialized again before the screen finishes, so a later resume does not show
// the old values.
_ringtone_item.Initialize();
mostCurrent._activity.Finish();
 }}}}}
;
return "";
}
/**
 * Asks how to pick the sound. The positive button opens the system ringtone picker, and the cancel
 * button, labelled _text_eigene, opens the omusicchoose screen. Any other answer does nothing.
 */
public static String  _txtpath_click() throws Exception{
Object _choice = null;
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._text_auswahl_ringtone,mostCurrent._text_auswahl_ringtone_titel,mostCurrent._text_standard,mostCurrent._text_eigene,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_choice,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0: {
// A new wrapper is created for each pick, so the "RM" result goes to _rm_pickerresult.
mostCurrent._rm = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
// 4 = alarm tones
mostCurrent._rm.ShowRingtonePicker(processBA,"RM",4,anywheresoftware.b4a.keywords.Common.True,"");
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(velveto.shiftplanner.Trail.omusicchoose.getObject()));
 break; }
}
;
return "";
}
}
