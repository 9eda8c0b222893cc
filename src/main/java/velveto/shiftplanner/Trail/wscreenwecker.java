/*
 * Shows the full-screen alarm screen that rings an alarm. On create it picks the alarm record from
 * the alarm service's state (or the test alarm), wakes and unlocks the screen, and draws a clock
 * with hold-to-activate snooze and stop panels. It then plays a ringtone chosen from the alarm's
 * list, falling back to a bundled sound. The lifecycle methods at the top drive a BA event bridge
 * that calls the underscore-prefixed subs by name (activity_create, activity_resume, globals,
 * timer ticks, touch and media events). State is shared through static fields and through fields
 * reached via mostCurrent, so the subs assume mostCurrent is the live instance. Timers carry
 * playback until closeme stops everything, restores the volume and schedules the alarm service
 * again.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class wscreenwecker extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and every static sub below reaches views, timers and the player through it.
	 */
	public static wscreenwecker mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured width, and gates the one-time creation of
	 * activityBA for this instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process. It decides whether onCreate
	 * builds processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built once on the first onCreate. Every raiseEvent call and
	 * every timer routes through it, so it outlives individual activity instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout, which views are created against. It is null until
	 * afterFirstLayout, and onResume relies on that null to skip posting a resume before the first
	 * layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it so only one alarm screen stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the sub lookup. Null means the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static boolean _snooze_activ = false;
public static anywheresoftware.b4a.objects.StringUtils _strutil = null;
public static boolean _testmode = false;
public static String _testalarm = "";
/**
 * Counts consecutive snooze runs in test mode and is shown in a toast. _start resets it to zero
 * for every other run.
 */
public static int _durchlauf = 0;
/**
 * Index into the alarm's ringtone list. getringtone advances it before each pick and wraps it, and
 * closeme resets it when the alarm is stopped.
 */
public static int _lastplayedid = 0;
public static String _text_fehler_song = "";
public static String _text_next_snooze = "";
public static String _text_durchlauf = "";
public static String _text_snooze = "";
public static String _text_abbrechen = "";
public static String _text_alarm_ausgeschaltet = "";
public static int _color_time = 0;
public static int _color_time_shadow = 0;
public static int _color_snooze = 0;
public static int _color_stop = 0;
public static int _height_stop = 0;
public static int _height_snooze = 0;
public static int _height_empty = 0;
/**
 * Music stream volume captured as a string before the alarm changes it. The empty string means
 * nothing has been captured yet, and closeme parses it back to restore the volume.
 */
public static String _oldvolume = "";
/**
 * True once playitem has started the chosen file. mpevent_complete restarts the sound only while
 * it is false, which is the bundled-sound case.
 */
public static boolean _playsaved = false;
/**
 * Snooze length in seconds, recomputed in _start from the settings value given in minutes.
 */
public static int _snoozeduration = 0;
/**
 * Vertical cursor used while painting the clock and then the button labels.
 */
public static int _top = 0;
/**
 * Bottom edge for the next button. It moves upward after each button, so the buttons stack from
 * the bottom of the screen.
 */
public static int _lasttop = 0;
/**
 * Player position in ms at which timPlay restarts the current item. stopplay sets it to -1.
 */
public static int _maxsek = 0;
/**
 * Number of timChange ticks since the current press began.
 */
public static int _timvalue = 0;
/**
 * Panel color that timChange changes on every tick while a button is held.
 */
public static int _tmppanelcolor = 0;
/**
 * Number of fading steps done so far. timFading stops at 20.
 */
public static int _cfading = 0;
public static boolean _tmpisabort = false;
/**
 * Set on the first closeme call. It makes later closes no-ops and silences the timer ticks and the
 * completion handler. Only globals resets it.
 */
public static boolean _doclosenow = false;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _phwake = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * Alarm record being rung, chosen in _start.
 */
public velveto.shiftplanner.Trail.clsalarm._strualarm _actalarm = null;
/**
 * Ringtone entry picked by getringtone. A Pfad of "-1" means no entry matched.
 */
public velveto.shiftplanner.Trail.clssql._struringtonefile _sounditem = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public velveto.shiftplanner.Trail.clsalarm _clswecker = null;
/**
 * Panel currently being held, together with _timlabel, its text label.
 */
public anywheresoftware.b4a.objects.PanelWrapper _tmppanel = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimeshadow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblabort = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsnooze = null;
public anywheresoftware.b4a.objects.LabelWrapper _timlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _tmplabel = null;
public anywheresoftware.b4a.objects.Timer _tim_wakescreen = null;
public anywheresoftware.b4a.objects.Timer _timplay = null;
public anywheresoftware.b4a.objects.Timer _timend = null;
public anywheresoftware.b4a.objects.Timer _timchange = null;
public anywheresoftware.b4a.objects.Timer _timfading = null;
public anywheresoftware.b4a.objects.Timer _timclock = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA and loads the sub table. Later
		// creations instead finish a previous paused instance.
		if (isFirst) {
			processBA = new BA(getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wscreenwecker");
			processBA.loadHtSubs(getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (wscreenwecker).");
				previous.finish();
			}
		}
		// no title bar, full screen
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Drops the process's link to an activity BA until afterFirstLayout installs the one for
		// this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size right after setContentView. Polling every 5 ms waits for
		// measurement, because views are later placed by screen percentages.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/**
	 * Re-posts itself until the layout has a width, then runs afterFirstLayout once. It does
	 * nothing if that already happened or no instance is current.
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
			// Pins the layout params to the measured pixels so later percentage-based sizes stay
			// fixed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Builds activityBA and the activity wrapper. It then runs process globals, globals (which
	 * creates the timers and player used by _start), activity_create and finally the first resume,
	 * in that order.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.wscreenwecker");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.wscreenwecker", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Both initializers must finish before activity_create, because _start uses objects that
		// _globals creates.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (wscreenwecker) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Later instances in this process reuse processBA and receive first-time false.
		isFirst = false;
		// If another instance became current while activity_create ran, the resume event is
		// skipped for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (wscreenwecker) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Rebuilds the options menu so items added during create appear. The call is made by
		// reflection only on API 11 and later.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items until onCreateOptionsMenu turns them into real entries. Without any
	 * items the menu is not shown.
	 */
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
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The lowercased event name matches the sub lookup. A click raises <name>_click with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Raises the focus event only when a matching sub is registered.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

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
	 * Returns the class so other modules can refer to or start this activity.
	 */
	public static Class<?> getObject() {
		return wscreenwecker.class;
	}

	/**
	 * On API 18 and later, Back is posted to the handler and always consumed. Other keys call
	 * activity_keypress at once and fall to the default handling only when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
	 * Runs the keypress sub for one key code. It reports the key as consumed when the sub returns
	 * true or nothing. A false result for Back finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// activity_keypress here always returns True, so every key is consumed and Back never
			// reaches finish().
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
		// Caches whether a keyup sub exists. When none exists, keys go straight to the default
		// handling.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps the newest intent so that getIntent returns it. No event is raised.
		this.setIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Returns early when paused before the first layout has created the wrapper.
		if (_activity == null)
			return;
		Msgbox.dismiss(true);
		// UserClosed is true when the activity is finishing, for example after closeme.
		BA.LogInfo("** Activity (wscreenwecker) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance paused without finishing is remembered, so the next onCreate can close
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the weak reference so a destroyed instance is not finished again.
		previousOne = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// The first resume is raised by afterFirstLayout. Here it is only posted once activityBA
		// exists.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
	}

	/**
	 * Holds the activity weakly, so a queued message does not keep it alive. It drops itself if no
	 * instance or a different one is current when it runs.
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
			BA.LogInfo("** Activity (wscreenwecker) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands activity results to processBA for its result callbacks.
		processBA.onActivityResult(requestCode, resultCode, data);
	}

	private static void initializeGlobals() {
		// Raises "globals", which calls _globals to reset this instance's fields and create its
		// timers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	public static void initializeProcessGlobals() {
		try {
			// Calls main's initializer by reflection using the package name. Any failure is
			// rethrown as a RuntimeException and aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Runs loadstrings before start because painting uses the translated texts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initvar();
_loadstrings();
_start();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// every key is consumed, the back button does not close the alarm
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
return "";
}
public static String  _buttouch_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_btn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// switchObjectToInt returns the position of the matching value. Action 0 (down) goes to case 0, 2
// (move) to case 1 and does nothing, and 1 (up) goes to case 2, which cancels the hold.
switch (BA.switchObjectToInt(_action,(int) (0),(int) (2),(int) (1))) {
case 0: {
// A fresh press has to count the full run of ticks before timchange_tick acts.
_timvalue = (int) (0);
// the panel tag holds isAbort
if (BA.ObjectToBoolean(_btn.getTag())) { 
_tmppanelcolor = _color_stop;
mostCurrent._timlabel = mostCurrent._lblabort;
 }else {
_tmppanelcolor = _color_snooze;
mostCurrent._timlabel = mostCurrent._lblsnooze;
 };
_tmpisabort = BA.ObjectToBoolean(_btn.getTag());
mostCurrent._tmppanel = _btn;
// From here timchange_tick ramps the panel color every 20 ms until the press is released or the
// action fires.
mostCurrent._timchange.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
 break; }
case 2: {
_resetlabel();
 break; }
}
;
return "";
}
public static String  _closeme(boolean _issnooze) throws Exception{
// The guard makes closing happen at most once per instance, whether it comes from a button, timEnd
// or both.
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
_doclosenow = anywheresoftware.b4a.keywords.Common.True;
try {
// A failing Stop or Release is logged and closing continues.
mostCurrent._mp.Stop();
mostCurrent._mp.Release();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("wScreenWecker (CloseMe) : Mediaplayer nicht initialisiert.");
 };
mostCurrent._mp = (anywheresoftware.b4a.objects.MediaPlayerWrapper)(anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._phwake.ReleaseKeepAlive();
if (mostCurrent._tim_wakescreen.IsInitialized()) { 
// Each timer is checked before disabling, so a timer that was never initialized is left alone.
mostCurrent._tim_wakescreen.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._timclock.IsInitialized()) { 
mostCurrent._timclock.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._timfading.IsInitialized()) { 
mostCurrent._timfading.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._timplay.IsInitialized()) { 
mostCurrent._timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._svcwecker._issnooze = _issnooze;
// 3 = music stream
mostCurrent._ph.SetVolume(3,(int)(Double.parseDouble(_oldvolume)),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timend.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Stop schedules the service 60 000 ms from now and clears every snooze marker. Snooze schedules
// it after the snooze length and remembers the alarm name for the next run.
if (_issnooze==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartServiceAt(mostCurrent.activityBA,(Object)(mostCurrent._svcwecker.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60000,anywheresoftware.b4a.keywords.Common.True);
_snooze_activ = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._svcwecker._issnooze = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._svcwecker._snoozealarmtitle = "";
_lastplayedid = (int) (0);
_testmode = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (_testmode) { 
anywheresoftware.b4a.keywords.Common.StartServiceAt(mostCurrent.activityBA,(Object)(mostCurrent._svcwecker.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+6000,anywheresoftware.b4a.keywords.Common.True);
 }else {
// With the default 480 s, the service is scheduled 480 000 ms from now. In test mode the delay is
// 6000 ms.
anywheresoftware.b4a.keywords.Common.StartServiceAt(mostCurrent.activityBA,(Object)(mostCurrent._svcwecker.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_snoozeduration*1000,anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._svcwecker._snoozealarmtitle = mostCurrent._actalarm.Name;
 };
// Finishing triggers onPause with UserClosed true, so previousOne is not kept.
mostCurrent._activity.Finish();
};
return "";
}
/**
 * Runs when a panel has been held long enough. A tag of True marks the stop panel and closes
 * without snooze. Any other tag snoozes, with a shorter toast in test mode.
 */
public static String  _execute() throws Exception{
if (mostCurrent._tmppanel.getTag().equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_alarm_ausgeschaltet,anywheresoftware.b4a.keywords.Common.True);
_closeme(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_testmode) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_next_snooze,anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_snooze,anywheresoftware.b4a.keywords.Common.True);
 };
_closeme(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Measures text width with the temporary canvas. It works only while _paint holds that canvas,
 * because _paint sets _can to Null when it is done.
 */
public static int  _getmeasurewidth(String _inputtext,int _inputsize) throws Exception{
return (int) (mostCurrent._can.MeasureStringWidth(_inputtext,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_inputsize)));
}
/**
 * Splits the alarm's RingtoneName on ";" and picks entries in turn, or at random when Random is
 * set. It then looks that name up among all stored ringtones. If no name matches, _sounditem keeps
 * Pfad "-1", which playitem rejects so that startsound falls back.
 */
public static String  _getringtone() throws Exception{
anywheresoftware.b4a.objects.collections.List _lslauswahl = null;
anywheresoftware.b4a.BA.IterableList _lsall = null;
String _zufallsalarm = "";
clssql._struringtonefile _item = null;
_lslauswahl = new anywheresoftware.b4a.objects.collections.List();
_lslauswahl.Initialize();
_lslauswahl.AddAll(mostCurrent._global._mysql._converttolistsetting(mostCurrent._actalarm.RingtoneName,";"));
_lsall = new anywheresoftware.b4a.objects.collections.List();
_lsall = mostCurrent._global._mysql._loadringtonetypes();
mostCurrent._sounditem = new clssql._struringtonefile();
mostCurrent._sounditem.Initialize();
mostCurrent._sounditem.Pfad = "-1";
_lastplayedid = (int) (_lastplayedid+1);
// Example with 3 names: _lastplayedid 2 becomes 3, which is at least 3, so it wraps to 0. Starting
// from 0, the first pick is index 1.
if (_lastplayedid>=_lslauswahl.getSize()) { 
_lastplayedid = (int) (0);};
_zufallsalarm = BA.ObjectToString(_lslauswahl.Get(_lastplayedid));
if (mostCurrent._actalarm.Random) { 
// Rnd excludes its upper bound, so any index from 0 to size-1 can come out.
_zufallsalarm = BA.ObjectToString(_lslauswahl.Get((int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lslauswahl.getSize()))));
 };
{
final anywheresoftware.b4a.BA.IterableList _group = _lsall;
final int _grouplen = _group.getSize()
;int _index = 0;
;
// Linear search by name. The first match wins and ends the loop.
for (; _index < _grouplen;_index++){
_item = (clssql._struringtonefile)(_group.Get(_index));
if ((_item.Name).equals(_zufallsalarm)) { 
mostCurrent._sounditem = _item;
break;
 };
 }
};
return "";
}
/**
 * Runs for each new instance before activity_create. It recreates the player and views and sets
 * timer intervals: wake every 15 s, clock, play, end and fading every 1 s, and hold ticks every 20
 * ms.
 */
public static String  _globals() throws Exception{
mostCurrent._phwake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._actalarm = new clsalarm._strualarm();
mostCurrent._sounditem = new clssql._struringtonefile();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
mostCurrent._clswecker = new clsalarm();
mostCurrent._tmppanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimeshadow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblabort = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsnooze = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tmplabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tim_wakescreen = new anywheresoftware.b4a.objects.Timer();
mostCurrent._tim_wakescreen.Initialize(processBA,"tim_WakeScreen",(long) (15000));
mostCurrent._timplay = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timplay.Initialize(processBA,"timPlay",(long) (1000));
mostCurrent._timend = new anywheresoftware.b4a.objects.Timer();
// This 1 s interval is replaced in _start by the alarm duration when one is set.
mostCurrent._timend.Initialize(processBA,"timEnd",(long) (1000));
mostCurrent._timchange = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timchange.Initialize(processBA,"timChange",(long) (20));
mostCurrent._timfading = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timfading.Initialize(processBA,"timFading",(long) (1000));
mostCurrent._timclock = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timclock.Initialize(processBA,"timClock",(long) (1000));
_text_fehler_song = "";
_text_next_snooze = "";
_text_durchlauf = "";
_text_snooze = "";
_text_abbrechen = "";
_text_alarm_ausgeschaltet = "";
_color_time = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_time_shadow = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_color_snooze = anywheresoftware.b4a.keywords.Common.Colors.Green;
_color_stop = anywheresoftware.b4a.keywords.Common.Colors.Red;
// Button heights are 20% of the screen height and the gap between them is 10%. For example, a 1000
// px screen gives 200 px buttons with 100 px gaps.
_height_stop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
_height_snooze = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
_height_empty = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
_oldvolume = "";
_playsaved = anywheresoftware.b4a.keywords.Common.False;
// snooze duration in seconds
_snoozeduration = (int) (8*60);
_top = 0;
_lasttop = 0;
_maxsek = 0;
_timvalue = 0;
_tmppanelcolor = 0;
_cfading = 0;
_tmpisabort = false;
_doclosenow = false;
return "";
}
public static String  _initvar() throws Exception{
return "";
}
public static String  _loadstrings() throws Exception{
// Each text is looked up by section "wScreenWecker" and its key through the global translation
// helper.
mostCurrent._text_fehler_song = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_FEHLER_SONG");
mostCurrent._text_next_snooze = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_NEXT_SNOOZE");
mostCurrent._text_durchlauf = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_DURCHLAUF");
mostCurrent._text_snooze = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_SNOOZE");
mostCurrent._text_abbrechen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_ABBRECHEN");
mostCurrent._text_alarm_ausgeschaltet = mostCurrent._global._gettranslate(mostCurrent.activityBA,"wScreenWecker","TEXT_ALARM_AUSGESCHALTET");
return "";
}
public static String  _mpevent_complete() throws Exception{
// Only the bundled fallback sound (_playsaved false) is restarted here, through startsound, which
// first tries the chosen ringtone again. A file that played normally is looped by timPlay instead.
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
if (_playsaved==anywheresoftware.b4a.keywords.Common.False) { 
_startsound();};
 };
return "";
}
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _tmp = null;
// a small temporary panel only serves as target for the canvas used to measure text
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_tmp = new anywheresoftware.b4a.objects.PanelWrapper();
_tmp.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_tmp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can.Initialize((android.view.View)(_tmp.getObject()));
// Buttons stack upward from 10% above the bottom. On a 1000 px screen the first top is 900, the
// snooze panel spans 700–900, and the stop panel then spans 400–600.
_lasttop = (int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"theme9/bg.jpg").getObject()));
_painttime();
// The snooze panel is always drawn. The stop panel is drawn only when the calendar deactivation
// setting is off or in test mode.
_paintbutton(anywheresoftware.b4a.keywords.Common.False);
if (!mostCurrent._global._mysql._getweckersettings().Deact_Kalender || _testmode) { 
_paintbutton(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._tim_wakescreen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Dropping the canvas and the temporary panel after painting means getmeasurewidth must not be
// called later.
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
_tmp.RemoveView();
_tmp.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Adds a full-width panel (2% to 98% of the width) whose bottom sits at _lasttop, with a label
 * sized and centered inside it. It then moves _lasttop up by the panel height plus the gap.
 */
public static String  _paintbutton(boolean _isabort) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _text = "";
int _color = 0;
int _height = 0;
boolean _istextok = false;
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
int _breiteszeichentext = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
if (_isabort) { 
_text = mostCurrent._text_abbrechen;
_color = _color_stop;
_height = _height_stop;
mostCurrent._lblabort.Initialize(mostCurrent.activityBA,"");
_lbl = mostCurrent._lblabort;
 }else {
_text = mostCurrent._text_snooze;
_color = _color_snooze;
_height = _height_snooze;
mostCurrent._lblsnooze.Initialize(mostCurrent.activityBA,"");
_lbl = mostCurrent._lblsnooze;
 };
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_btn.Initialize(mostCurrent.activityBA,"butTouch");
_btn.setColor(_color);
// The tag records whether this is the stop panel. Touch, execute and resetlabel read it.
_btn.setTag((Object)(_isabort));
mostCurrent._activity.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_lasttop-_height),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_height);
// This initial label box is overridden below by the centering of top and left.
_btn.AddView((android.view.View)(_lbl.getObject()),(int) (_btn.getWidth()/(double)100)*30,_top,(int) (_btn.getWidth()/(double)100)*60,(int) (_btn.getHeight()/(double)100*80));
_lbl.setText((Object)(_text));
_lbl.setTextSize((float) (100));
_lbl.setTextColor(_color_time);
_lbl.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
// shrink the text until it fits into 30% of the button height
while (_istextok==anywheresoftware.b4a.keywords.Common.False) {
// Starts at text size 100 and steps down by 1. For a 200 px panel the label must end at 60 px high
// or less.
if (_lbl.getHeight()>_btn.getHeight()/(double)100*30) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-1));
_lbl.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
 }else {
_istextok = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
_lbl.setTop((int) (_btn.getHeight()/(double)2-_lbl.getHeight()/(double)2));
_breiteszeichentext = _getmeasurewidth(_lbl.getText(),(int) (_lbl.getTextSize()));
_lbl.setLeft((int) (_btn.getWidth()/(double)2-_breiteszeichentext/(double)2));
// For example, a panel at top 700 with a 100 px gap leaves _lasttop at 600 for the next panel.
_lasttop = (int) (_btn.getTop()-_height_empty);
return "";
}
/**
 * Draws the current hours and minutes centered near the top, sized to at most 30% of the screen
 * height, with a gray copy behind it offset by 0.5% as a shadow. It then starts the clock timer
 * that keeps both labels current.
 */
public static String  _painttime() throws Exception{
String _timestring = "";
String _time = "";
int _timheight = 0;
boolean _istextok = false;
int _breiteszeichentext = 0;
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltime.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltimeshadow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltimeshadow.Initialize(mostCurrent.activityBA,"");
_timestring = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_timheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA);
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
// only hours and minutes
_time = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timestring)[(int) (0)]+":"+anywheresoftware.b4a.keywords.Common.Regex.Split(":",_timestring)[(int) (1)];
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltime.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_timheight);
mostCurrent._lbltime.setText((Object)(_time));
mostCurrent._lbltime.setTextSize((float) (100));
mostCurrent._lbltime.setTextColor(_color_time);
mostCurrent._lbltime.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltime.getObject()),mostCurrent._lbltime.getText()));
_top = (int) (mostCurrent._lbltime.getTop()+mostCurrent._lbltime.getHeight());
// Same shrink loop as the buttons: the size drops by 1 until the measured height fits within
// _timheight.
while (_istextok==anywheresoftware.b4a.keywords.Common.False) {
if (mostCurrent._lbltime.getHeight()>_timheight) { 
mostCurrent._lbltime.setTextSize((float) (mostCurrent._lbltime.getTextSize()-1));
mostCurrent._lbltime.setHeight(_strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltime.getObject()),mostCurrent._lbltime.getText()));
 }else {
_istextok = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
_breiteszeichentext = _getmeasurewidth(mostCurrent._lbltime.getText(),(int) (mostCurrent._lbltime.getTextSize()));
mostCurrent._lbltime.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-_breiteszeichentext/(double)2));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltimeshadow.getObject()),(int) (mostCurrent._lbltime.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)),(int) (mostCurrent._lbltime.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)),mostCurrent._lbltime.getWidth(),mostCurrent._lbltime.getHeight());
mostCurrent._lbltimeshadow.setText((Object)(_time));
mostCurrent._lbltimeshadow.setTextSize(mostCurrent._lbltime.getTextSize());
mostCurrent._lbltimeshadow.setTextColor(_color_time_shadow);
mostCurrent._lbltimeshadow.SendToBack();
// Leaves _top 5% below the clock, where the button labels get their initial position.
_top = (int) (mostCurrent._lbltime.getTop()+mostCurrent._lbltime.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._timclock.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Returns true only when the picked file was loaded and started. It sets the volume, seeks to the
 * item's start second, and arms timPlay to restart the item at its end time.
 */
public static boolean  _playitem() throws Exception{
String _pfad = "";
String _dir = "";
int _songtimerstart = 0;
int _songtimerend = 0;
String _filename = "";
boolean _iscontent = false;
String _volfull = "";
String _vol = "";
boolean _return = false;
_pfad = mostCurrent._sounditem.Pfad;
if ((_pfad).equals("-1") == false) { 
_songtimerstart = (int) (Double.parseDouble(mostCurrent._sounditem.Starttime));
_songtimerend = (int) (Double.parseDouble(mostCurrent._sounditem.Endtime));
// For example, "/sdcard/Music/a.mp3" gives dir "/sdcard/Music" and file name "a.mp3".
_dir = _pfad.substring(0,_pfad.lastIndexOf("/"));
_filename = _pfad.replace(_dir,"").replace("/","");
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._mp.Stop();};
_iscontent = anywheresoftware.b4a.keywords.Common.False;
if (_pfad.startsWith("content")) { 
_dir = new anywheresoftware.b4a.phone.RingtoneManagerWrapper().GetContentDir();
// content entries are loaded by their full path
_filename = _pfad;
// For content entries the end time is divided by 1000 before the shared multiply below. An Endtime
// of 30000 therefore gives 30 000 ms, while a file entry needs an Endtime of 30 for the same stop
// point.
_songtimerend = (int) (_songtimerend/(double)1000);
_iscontent = anywheresoftware.b4a.keywords.Common.True;
 };
try {
// Parsed as (file exists and path not "-1") or content, so content entries skip the existence
// check.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_filename) && (mostCurrent._sounditem.Pfad).equals("-1") == false || _iscontent) { 
// 3 = music stream
if ((_oldvolume).equals("")) { 
_oldvolume = BA.NumberToString(mostCurrent._ph.GetVolume(3));};
if (mostCurrent._sounditem.Fading==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ph.SetVolume(3,mostCurrent._ph.GetMaxVolume(3),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("Fading OFF");
 }else {
// With fading on, the stream starts at 0 and timFading raises it each second. Without fading it
// goes straight to maximum.
mostCurrent._timfading.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ph.SetVolume(3,(int) (0),anywheresoftware.b4a.keywords.Common.False);
_cfading = (int) (0);
anywheresoftware.b4a.keywords.Common.Log("Fading On");
 };
_volfull = BA.NumberToString((double)(Double.parseDouble(mostCurrent._sounditem.Volume))/(double)100);
_vol = _volfull;
mostCurrent._mp.SetVolume((float)(Double.parseDouble(_vol)),(float)(Double.parseDouble(_vol)));
mostCurrent._mp.Load(_dir,_filename);
// Start times are stored in seconds. A value of 12 seeks to 12 000 ms.
mostCurrent._mp.setPosition((int) (_songtimerstart*1000));
mostCurrent._mp.Play();
_playsaved = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._timplay.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._timplay.Initialize(processBA,"timPlay",(long) (1000));
 };
_maxsek = (int) (_songtimerend*1000);
mostCurrent._timplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_playsaved = anywheresoftware.b4a.keywords.Common.True;
_return = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			// Any failure leaves the result false, so startsound plays the bundled sound instead.
			processBA.setLastException(e);
_playsaved = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return _return;
}
public static String  _process_globals() throws Exception{
_snooze_activ = false;
// Created once per process. The painting code uses it to measure label heights.
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_testmode = false;
_testalarm = "";
_durchlauf = 0;
_lastplayedid = 0;
return "";
}
/**
 * Stops the hold ticks and restores the held panel's base color from its tag. It does nothing to
 * the panel when none has been pressed.
 */
public static String  _resetlabel() throws Exception{
mostCurrent._timchange.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._tmppanel.IsInitialized()) { 
if (BA.ObjectToBoolean(mostCurrent._tmppanel.getTag())) { 
mostCurrent._tmppanel.setColor(_color_stop);
 }else {
mostCurrent._tmppanel.setColor(_color_snooze);
 };
mostCurrent._tmplabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tmplabel.RemoveView();
mostCurrent._timlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _setshowwhenlocked() throws Exception{
Reflection _r = null;
_r = new Reflection();
// Targets the window of the current activity, found through processBA.
_r.Target = (Object)(_r.GetActivity(processBA));
_r.Target = _r.RunMethod("getWindow");
// show when locked, dismiss keyguard, turn screen on and keep it on
_r.RunMethod2("addFlags",BA.NumberToString(6815872),"java.lang.int");
return "";
}
/**
 * Loads the alarm to ring and prepares the screen and the sound. It then arms an automatic snooze:
 * issnooze is set and the service is scheduled after the snooze length, so the alarm comes back if
 * nothing is pressed.
 */
public static String  _start() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._tmplabel.Initialize(mostCurrent.activityBA,"");
// The setting holds minutes. For example, "8" becomes 480 seconds.
_snoozeduration = (int) (60*(double)(Double.parseDouble(mostCurrent._global._mysql._getweckersettings().SnoozeDuration)));
mostCurrent._mp.Initialize2(processBA,"MPEvent");
mostCurrent._clswecker._initialize(processBA);
// A repeat after snooze rings the remembered alarm, a normal run rings the service's last alarm,
// and test mode rings _testalarm.
if (_testmode==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._svcwecker._issnooze) { 
mostCurrent._actalarm = mostCurrent._clswecker._gettypealarm(mostCurrent._svcwecker._snoozealarmtitle);}
else {
mostCurrent._actalarm = mostCurrent._clswecker._gettypealarm(mostCurrent._svcwecker._lastalarmname);};
 }else {
mostCurrent._actalarm = mostCurrent._clswecker._gettypealarm(_testalarm);
 };
_wakescreen();
_setshowwhenlocked();
_paint();
_startsound();
// The counter grows only for test runs that came from a snooze. Every other run resets it.
if (_testmode && mostCurrent._svcwecker._issnooze) { 
_durchlauf = (int) (_durchlauf+1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_durchlauf+" :"+BA.NumberToString(_durchlauf),anywheresoftware.b4a.keywords.Common.False);
 }else {
_durchlauf = (int) (0);
 };
// 0 means no automatic end. Otherwise 5 minutes gives a 300 000 ms interval, after which
// timend_tick closes as snooze.
if (mostCurrent._actalarm.Alarmdauer!=0) { 
// alarm duration is given in minutes
mostCurrent._timend.setInterval((long) (mostCurrent._actalarm.Alarmdauer*60*1000));
mostCurrent._timend.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._svcwecker._issnooze = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._svcwecker._snoozealarmtitle = mostCurrent._actalarm.Name;
anywheresoftware.b4a.keywords.Common.StartServiceAt(mostCurrent.activityBA,(Object)(mostCurrent._svcwecker.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_snoozeduration*1000,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _startsound() throws Exception{
// The player is rebuilt on each call, so nothing from a previous load carries over.
mostCurrent._mp.Stop();
mostCurrent._mp.Release();
mostCurrent._mp = (anywheresoftware.b4a.objects.MediaPlayerWrapper)(anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mp.Initialize2(processBA,"MPEvent");
_getringtone();
// fall back to the standard alarm sound if the chosen one cannot be played
if (_playitem()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_fehler_song,anywheresoftware.b4a.keywords.Common.True);
_playsaved = anywheresoftware.b4a.keywords.Common.False;
// Captures the original volume only if playitem did not already capture it, so closeme restores
// the pre-alarm value.
if ((_oldvolume).equals("")) { 
_oldvolume = BA.NumberToString(mostCurrent._ph.GetVolume(3));};
mostCurrent._ph.SetVolume(3,mostCurrent._ph.GetMaxVolume(3),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._cont_path_standard_alarm);
mostCurrent._mp.setPosition((int) (0));
mostCurrent._mp.Play();
 };
return "";
}
public static String  _stopplay() throws Exception{
// Setting the end position to -1 and stopping timPlay leaves restart control to the next playitem
// call.
mostCurrent._mp.Stop();
_maxsek = (int) (-1);
mostCurrent._timplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Every 15 s, while not closing, briefly takes and drops a bright keep-alive.
 */
public static String  _tim_wakescreen_tick() throws Exception{
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._phwake.ReleaseKeepAlive();
mostCurrent._phwake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._phwake.ReleaseKeepAlive();
 };
return "";
}
/**
 * Each tick runs every 20 ms. The counter passes 20 on the 21st step, so the action fires on the
 * next tick, after roughly 22 × 20 = 440 ms of holding.
 */
public static String  _timchange_tick() throws Exception{
// the action fires once the button was held for more than 20 ticks
if (_timvalue>20) { 
_execute();
mostCurrent._timchange.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_resetlabel();
 }else {
_timvalue = (int) (_timvalue+1);
// Adds 9 to the packed color value on each tick, which visibly shifts the panel's shade.
_tmppanelcolor = (int) (_tmppanelcolor+9);
mostCurrent._tmppanel.setColor(_tmppanelcolor);
 };
return "";
}
public static String  _timclock_tick() throws Exception{
String[] _lstime = null;
String _time = "";
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
// Stops itself if the clock label was never created.
if (mostCurrent._lbltime.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._timclock.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_lstime = anywheresoftware.b4a.keywords.Common.Regex.Split(":",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_time = _lstime[(int) (0)]+":"+_lstime[(int) (1)];
mostCurrent._lbltime.setText((Object)(_time));
mostCurrent._lbltimeshadow.setText((Object)(_time));
 };
 };
return "";
}
public static String  _timend_tick() throws Exception{
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
// The alarm duration elapsed, so the alarm closes as a snooze unless it is already closing.
_closeme(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Raises the stream volume once per second while the alarm is not closing. The timer stops after
 * 20 steps.
 */
public static String  _timfading_tick() throws Exception{
String _volume = "";
String _calc = "";
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._timfading.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ph.SetVolume(3,mostCurrent._ph.GetMaxVolume(3),anywheresoftware.b4a.keywords.Common.False);
 }else {
_volume = BA.NumberToString(mostCurrent._ph.GetMaxVolume(3));
// each step raises the volume by 8% of the maximum
_calc = BA.NumberToString((double)(Double.parseDouble(_volume))/(double)100.0*((_cfading+1)*8));
mostCurrent._ph.SetVolume(3,(int)(Double.parseDouble(_calc)),anywheresoftware.b4a.keywords.Common.False);
_cfading = (int) (_cfading+1);
if (_cfading==20) { 
mostCurrent._timfading.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
return "";
}
/**
 * Once per second, while the alarm is not closing, compares the player position with _maxsek.
 * Errors are only logged.
 */
public static String  _timplay_tick() throws Exception{
if (_doclosenow==anywheresoftware.b4a.keywords.Common.False) { 
try {
// restart the item once its end time is reached
if (mostCurrent._mp.getPosition()>=_maxsek) { 
_stopplay();
_playitem();};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Fehler");
 };
 };
return "";
}
/**
 * Releases first so locks do not stack, then acquires keep-alive without and with a bright screen.
 * The lock stays held until closeme releases it.
 */
public static String  _wakescreen() throws Exception{
mostCurrent._phwake.ReleaseKeepAlive();
mostCurrent._phwake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phwake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
