/*
 * Shows an Android activity that works as an entry dialog for one value. Depending on static flags
 * set before it starts, the value is a number with a unit, a clock time, a month and year, or free
 * text. onCreate, WaitForLayout and afterFirstLayout wait for the first measured layout, then pass
 * "globals", "activity_create" and "activity_resume" to processBA, which reaches the static
 * underscore methods of the same names. _activity_create lays out the panels and picks one of
 * _showdateauswahl, _paintuhrzeit, _painttextfield or _paint. Touches go to _panitem_touch and the
 * switch and clock handlers. The result goes either to the clsinterface held in _recall_class or,
 * by CallSubDelayed, to a named activity and sub. _resetall then clears the shared static state
 * and the activity finishes.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class xnumberdialog extends Activity implements B4AActivity{
	/**
	 * The instance now on screen. onCreate and onResume set it and onPause clears it. Every static
	 * handler below reaches its views through it, so they only work while an instance is resumed.
	 */
	public static xnumberdialog mostCurrent;
	/**
	 * Set to true once WaitForLayout sees a measured width, and back to false by every onCreate.
	 * It stops a stale polling runnable from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first instance in this process has raised activity_create. It decides whether
	 * onCreate builds processBA, and it is passed on as the firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. Until then onCreateOptionsMenu finds it null and
     * shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress handler exists. Null means it has not been
     * looked up yet, and the same holds for the key-up flag below.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads the handler table and
        // stores the display density. Later creations reuse the static processBA.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.xnumberdialog");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the older paused instance, unless it is this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (xnumberdialog).");
				p.finish();
			}
		}
        mostCurrent = this;
        // Clears the shared activity reference until afterFirstLayout stores the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has width zero until Android has measured it, so the rest of the start-up is
		// deferred to WaitForLayout, which first runs 5 ms later.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls until the content layout has a real size, then runs the rest of the activity start-up
	 * once.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// Returns when the activity paused before layout finished, so it does not reach a dead
			// instance.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				// Not measured yet: the runnable posts itself again and checks 5 ms later.
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured height and width into the layout params before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and the activity wrapper, runs the global initializers, then raises create
	 * and resume. It does nothing if another instance became current during the wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.xnumberdialog");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from the
        // start again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.xnumberdialog", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals run first. Then the "globals" event runs _globals,
        // which creates the view wrappers that _activity_create uses, so this order must stay.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (xnumberdialog) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may pause or replace this instance. In that case the resume event is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (xnumberdialog) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so that menu items
        // added during create are built. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
        // With no items the method returns false, and Android then shows no options menu.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into the
                    // action bar when there is space.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises the lowercased event name plus "_click", with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Forwards focus changes only when a matching handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Turns a tap on a menu entry into the "<eventname>_click" event. It always reports the tap as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
     public static Class<?> getObject() {
		return xnumberdialog.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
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
	 * Runs activity_keypress for one key code, either posted (kc is set first) or called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);	
			// A null or true result counts as consumed. A false result on the back key finishes
			// the activity. Any other false result returns false so the platform default applies.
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
		// Keeps getIntent returning the newest intent delivered to this running instance.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (xnumberdialog) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
        // A destroyed instance no longer needs to be finished by a later onCreate.
        previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised at once, so it runs after the current
        	// lifecycle callbacks return.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume for the instance it was created for. A weak reference keeps it from
     * holding that activity alive.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			// Skips the event when the activity paused again or another instance took over before
			// the post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (xnumberdialog) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Hands every activity result to processBA, which dispatches it to whatever is waiting for
		// that request code.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Runs _globals through the event system. The boolean true with no arguments mirrors the
		// other raiseEvent2 calls.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Calls the static initializeProcessGlobals of the package's main class by
                // reflection. Any failure, such as the class being absent, is rethrown unchecked
                // and stops start-up.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public Common __c = null;
public ButtonWrapper _butok = null;
public ButtonWrapper _butcancel = null;
public LabelWrapper _lbltitel = null;
public PanelWrapper _bg = null;
public PanelWrapper _bg_km = null;
/**
 * Last confirmed value as text, for example "12,50" or "03$2020". _resetall clears it right after
 * the value has been handed on.
 */
public static String _result = "";
public PanelWrapper _pantop = null;
public LabelWrapper _lblbetrag = null;
public SpinnerWrapper _spimonat = null;
public SpinnerWrapper _spijahr = null;
/**
 * Mode flags that callers set before starting the activity. _activity_create checks _show_date
 * first, then _show_uhrzeit, then _show_textfield, and otherwise shows the number pad.
 */
public static boolean _show_date = false;
/**
 * Header text: the header line in text mode and the gradient title in date mode.
 */
public static String _show_text = "";
public static boolean _show_textfield = false;
public static boolean _show_uhrzeit = false;
/**
 * When set, the unit switch strip above the pad is shown with percent on its left side.
 */
public static boolean _show_percent_euro = false;
public static boolean _show_24_hours = false;
public static boolean _force_24_hours = false;
/**
 * Time-or-hours mode: the strip offers clock time or hours, and confirmed hours are added to
 * _start_time_for_add_hours.
 */
public static boolean _show_time_or_hours = false;
/**
 * Base time in "HH:mm" form that _converthourstotime adds the entered hours to.
 */
public static String _start_time_for_add_hours = "";
public EditTextWrapper _txttextfield = null;
public ScrollViewWrapper _scroll = null;
/**
 * Caption of the second date-mode button. When empty, _showdateauswahl falls back to
 * _text_löschen, and it is cleared again after each paint.
 */
public static String _text_date_abbrechen = "";
public StringUtils _strutil = null;
/**
 * Preset shown on opening. Its form depends on the mode: digits with a comma, "HH:mm" with an
 * optional AM or PM, "month$year", or free text.
 */
public static String _init_value = "";
/**
 * Compared in _formatform with the _unit_ values to choose the unit suffix.
 */
public static String _init_unit = "";
/**
 * Target activity and sub for the CallSubDelayed answer, used when no clsinterface receiver is
 * set.
 */
public static String _recall_activity_name = "";
public static String _recall_sub_name = "";
public static boolean _show_plusminus = false;
public CanvasWrapper _can = null;
public static boolean _show_switch_euro_km = false;
/**
 * Receiver of the result. _savetime and the save branches cast it to clsinterface and call
 * _setunit, _setvalue and _refresh on it. _process_globals starts it as a plain Object and
 * _resetall sets it to Common.Null.
 */
public static Object _recall_class = null;
/**
 * Forces the comma key off in _formatform and _callme, whatever the unit.
 */
public static boolean _no_komma = false;
public static String _actname = "";
public GradientDrawable _gdpantitle = null;
public static String _text_save = "";
public static String _text_cancel = "";
public static String _text_uhr = "";
public static String _text_löschen = "";
public static String _text_titel = "";
public static String _text_button = "";
public static String _text_plusminus = "";
public static String _text_stunden = "";
public static String _text_uhrzeit = "";
public static String _text_monat = "";
public static String _text_jahr = "";
public static int _color_buttons_hintergrund = 0;
public static int _color_font = 0;
public static int _color_hightlighted = 0;
public static int _color_line = 0;
/**
 * Two gradient colours, top and bottom, for the date-mode header drawable.
 */
public static int[] _colpantitle = null;
/**
 * Font size of the key labels. _initializeme sets it from FontSizeNormal, and _paintpanel draws
 * action captions two points smaller.
 */
public static int _schriftgröße = 0;
/**
 * Collects every key panel that _paintpanel creates.
 */
public List _pnllist = null;
/**
 * Last panel highlighted on touch-down. Its colour is reset on the next touch-up.
 */
public PanelWrapper _panold = null;
/**
 * Unit suffix shown after the amount, usually with a leading space such as " km". Number handlers
 * strip it with replace before editing the digits and append it again afterwards.
 */
public static String _myeinheit = "";
/**
 * True between touch-down and touch-up, so a second finger cannot highlight another key.
 */
public static boolean _pushed = false;
/**
 * When true, _paint and _paintuhrzeit leave out the comma key.
 */
public static boolean _hidekomma = false;
/**
 * Unit identifiers compared with _init_unit and with the switch panel tags. _unit_euro is empty
 * until _initvar sets it to the currency.
 */
public static String _unit_tage = "";
public static String _unit_km = "";
public static String _unit_euro = "";
public static String _unit_hour = "";
public static String _unit_percent = "";
public static String _unit_factor = "";
public static String _unit_mins = "";
/**
 * AM or PM state in 12-hour mode. It defaults to false, which is PM.
 */
public static boolean _is_am = false;
/**
 * Cursor into the five characters "HH:mm". Positions 0 and 1 are the hour digits, 3 and 4 the
 * minute digits, and 2, the colon, is skipped. Reaching 5 means the time is complete.
 */
public static int _cpos = 0;
/**
 * Time being edited. In 12-hour mode it may carry a trailing " AM" or " PM" after the five clock
 * characters.
 */
public static String _mytime = "";
public main _main = null;
public global _global = null;
public widgetservice _widgetservice = null;
public widgetservice1 _widgetservice1 = null;
public omain _omain = null;
public oupdatelog _oupdatelog = null;
public uusers _uusers = null;
public ointerval _ointerval = null;
public ocolor _ocolor = null;
public mnuschichten _mnuschichten = null;
public xtagesansicht _xtagesansicht = null;
public oresults _oresults = null;
public wweckeroverview _wweckeroverview = null;
public wweckersettings _wweckersettings = null;
public wweckervorlage _wweckervorlage = null;
public uusersetting _uusersetting = null;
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

public static String _activity_click() throws Exception {
    // A tap on the dim activity background cancels like the cancel button: shared state is cleared
    // and the activity closes.
    _resetall();
    mostCurrent._activity.Finish();
    return "";
}

public static String _activity_create(boolean firstTime) throws Exception {
    // The order matters. _initvar sets _unit_euro and _loadstrings the captions, and _initializeme
    // builds the switch strip that reads both as panel tags.
    _initvar();
    _loadstrings();
    _initializeme();
    if (_show_date) {
        _showdateauswahl();
    } else if (_show_uhrzeit) {
        if (_show_time_or_hours) {
            // In time-or-hours mode the strip is rebuilt so its two sides become clock time and
            // hours, and it is shown.
            _createaddpanel();
            mostCurrent._bg_km.setVisible(true);
        }
        if (_init_value.equals("")) {
            // An empty preset becomes midnight, so _getclockarray always finds five characters.
            _init_value = "00:00";
        }
        // Forced 24-hour mode drops the AM and PM markers from the preset. Only its first five
        // characters are read as the clock.
        if (_force_24_hours) {
            _init_value = _init_value.replace("AM", "");
            _init_value = _init_value.replace("PM", "");
        }
        _mytime = _init_value;
        // The cursor starts on the first hour digit and the comma key is hidden. The amount label
        // is hidden because _showclock draws each digit as its own label.
        _cpos = 0;
        _hidekomma = true;
        mostCurrent._lblbetrag.setVisible(false);
        _paintuhrzeit();
    } else if (_show_textfield) {
        _painttextfield();
    } else {
        // Number mode: _formatform picks the unit from _init_unit and the comma state, _paint
        // draws the pad, and the label gets preset plus unit. For example "12" with unit "km"
        // shows "12 km".
        _formatform();
        _paint();
        mostCurrent._lblbetrag.setText(_init_value + _myeinheit);
    }
    return "";
}

public static String _activity_pause(boolean userClosed) throws Exception {
    return "";
}

public static String _activity_resume() throws Exception {
    return "";
}

public static String _bg_click() throws Exception {
    return "";
}

public static String _butcancel_click() throws Exception {
    // The same cancel path as a tap on the activity background.
    _resetall();
    mostCurrent._activity.Finish();
    return "";
}

/**
 * Click handler of the back-arrow button that _paintpanel puts on the _text_button panel.
 */
public static String _butdel_click() throws Exception {
    if (_show_uhrzeit) {
        // Time mode: zeroes the digit under the cursor and moves the cursor back. For example
        // "12:34" at position 3 becomes "12:04" and the cursor jumps over the colon to 1. Going
        // back from position 0 resets the whole time to "00:00".
        List clock = _getclockarray();
        clock.Set(_cpos, "0");
        _mytime = "";
        int size = clock.getSize();
        for (int i = 0; i < size; i++) {
            _mytime = _mytime + BA.ObjectToString(clock.Get(i));
        }
        _cpos--;
        // position 2 is the colon
        if (_cpos == 2) {
            _cpos = 1;
        }
        if (_cpos < 0) {
            _cpos = 0;
            _mytime = "00:00";
        }
        _paintuhrzeit();
    } else {
        // Number mode: removes the last character of the amount. "12,5 km" becomes "12, km" and
        // then "12 km". An empty result shows a zero, and so does a lone "-".
        String amount = mostCurrent._lblbetrag.getText().replace(_myeinheit, "");
        if (amount.length() > 0) {
            amount = amount.substring(0, amount.length() - 1);
            if (amount.length() == 0) {
                amount = BA.NumberToString(0);
            }
        }
        String shown = amount.equals("-") ? "0" : amount;
        mostCurrent._lblbetrag.setText(shown + _myeinheit);
    }
    return "";
}

public static String _butplusminus_click() throws Exception {
    // Toggles a leading minus on the label text, so "5 h" becomes "-5 h" and back. The replace
    // removes every minus in the text.
    if (mostCurrent._lblbetrag.getText().indexOf("-") == -1) {
        mostCurrent._lblbetrag.setText("-" + mostCurrent._lblbetrag.getText());
    } else {
        mostCurrent._lblbetrag.setText(mostCurrent._lblbetrag.getText().replace("-", ""));
    }
    return "";
}

/**
 * Sets value and unit from a combined string such as "km12" or "%7,5". Spaces are removed first,
 * and each recognised prefix is cut out and sets the matching suffix. The checks run in a fixed
 * order on the already shortened value, so "%7,5" ends as value "7,5" with unit " %".
 */
public static String _callme(String value) throws Exception {
    value = value.replace(" ", "");
    if (value.startsWith(global._währung)) {
        value = value.replace(global._währung, "");
        _myeinheit = " " + global._währung;
    }
    if (value.startsWith("%")) {
        value = value.replace("%", "");
        _myeinheit = " %";
    }
    if (value.startsWith("h")) {
        value = value.replace("h", "");
        _myeinheit = " h";
    }
    if (value.startsWith("d")) {
        value = value.replace("d", "");
        // Days use the translated day word as unit, and the comma is hidden because days are whole
        // numbers.
        _myeinheit = " " + global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_TAGE");
        _hidekomma = true;
    }
    if (value.startsWith("e")) {
        value = value.replace("e", "");
        _myeinheit = "";
    }
    if (value.startsWith("km")) {
        value = value.replace("km", "");
        _myeinheit = " km";
        _hidekomma = true;
    }
    if (value.startsWith("x")) {
        _myeinheit = " x";
        _hidekomma = false;
    }
    if (value.startsWith(_unit_mins)) {
        value = value.replace(_unit_mins, "");
        _myeinheit = _unit_mins;
        _hidekomma = true;
    }
    // An empty value becomes "0". _no_komma then turns the comma off whatever the unit set.
    _init_value = value.equals("") ? "0" : value;
    if (_no_komma) {
        _hidekomma = true;
    }
    // Repaints first so the comma key matches _hidekomma, then writes value plus unit. _paint
    // alone writes the bare value.
    _paint();
    mostCurrent._lblbetrag.setText(_init_value + _myeinheit);
    return "";
}

/**
 * Adds a decimal hour count to _start_time_for_add_hours and returns the result as "HH:mm". The
 * comma is turned into a dot because Double.parseDouble needs one. For example start "08:00" and
 * "7,5" gives 27,000,000 ms and "15:30", while "22:00" plus "3" wraps to "01:00". It also sets the
 * shared time format to HH:mm, and a value that is not a number throws.
 */
public static String _converthourstotime(String hours) throws Exception {
    DateTime.setTimeFormat("HH:mm");
    hours = hours.replace(",", ".");
    long first = DateTime.TimeParse(_start_time_for_add_hours);
    long second = (long) (Double.parseDouble(hours) * 60.0 * 60.0 * 1000.0);
    return DateTime.Time(first + second);
}

/**
 * Builds the two-sided switch strip inside _bg_km. Both sides use the event name panKM and carry
 * their choice as tag, which is how _pankm_click tells them apart. The left side is percent or km,
 * the right side the currency. In time-or-hours mode the sides are clock time and hours.
 */
public static String _createaddpanel() throws Exception {
    mostCurrent._can = new CanvasWrapper();
    // The canvas is bound to _bg_km only so that _getmeasurewidthsize can measure the captions. It
    // is released again at the end.
    mostCurrent._can.Initialize(mostCurrent._bg_km.getObject());
    PanelWrapper panLeft = new PanelWrapper();
    panLeft.Initialize(mostCurrent.activityBA, "panKM");
    PanelWrapper panRight = new PanelWrapper();
    panRight.Initialize(mostCurrent.activityBA, "panKM");
    PanelWrapper panSeparator = new PanelWrapper();
    panSeparator.Initialize(mostCurrent.activityBA, "");
    String rightText = _unit_euro;
    mostCurrent._bg_km.RemoveAllViews();
    mostCurrent._bg_km.setColor(Colors.RGB(244, 244, 244));
    String leftText;
    if (_show_percent_euro) {
        leftText = _unit_percent;
    } else {
        leftText = _unit_km;
    }
    if (_show_time_or_hours) {
        leftText = _text_uhrzeit;
        rightText = _text_stunden;
    }
    panLeft.setTag(leftText);
    panRight.setTag(rightText);
    // Each half takes half the width minus 1 dip, with a 1 dip separator between them. For a 600
    // px strip at 2 px per dip: left 0..298, separator 300..302, right 302..598.
    mostCurrent._bg_km.AddView(panLeft.getObject(), 0, 0,
            (int) (mostCurrent._bg_km.getWidth() / 2.0 - Common.DipToCurrent(1)),
            mostCurrent._bg_km.getHeight());
    mostCurrent._bg_km.AddView(panRight.getObject(), panLeft.getWidth() + Common.DipToCurrent(2), 0,
            panLeft.getWidth() - Common.DipToCurrent(1), panLeft.getHeight());
    mostCurrent._bg_km.AddView(panSeparator.getObject(), panLeft.getWidth() + Common.DipToCurrent(1), 0,
            Common.DipToCurrent(1), panLeft.getHeight());
    LabelWrapper lblLeft = new LabelWrapper();
    lblLeft.Initialize(mostCurrent.activityBA, "");
    LabelWrapper lblRight = new LabelWrapper();
    lblRight.Initialize(mostCurrent.activityBA, "");
    lblLeft.setText(leftText);
    lblLeft.setTextSize(global._layout.FontSizeBig);
    lblLeft.setTextColor(Colors.Black);
    lblRight.setText(panRight.getTag());
    lblRight.setTextSize(lblLeft.getTextSize());
    lblRight.setTextColor(Colors.Black);
    panLeft.AddView(lblLeft.getObject(), 0, 0, 0, Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
    panRight.AddView(lblRight.getObject(), 0, 0, 0, Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
    // Each caption is as wide as its measured text plus 1 percent of the screen width and is
    // centred in its half. The height is then cut to the measured text height and centred
    // vertically.
    lblLeft.setWidth(_getmeasurewidthsize(lblLeft.getText(), (int) lblLeft.getTextSize())
            + Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
    lblLeft.setLeft((int) (panLeft.getWidth() / 2.0 - lblLeft.getWidth() / 2.0));
    lblRight.setWidth(_getmeasurewidthsize(lblRight.getText(), (int) lblRight.getTextSize())
            + Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
    lblRight.setLeft((int) (panRight.getWidth() / 2.0 - lblRight.getWidth() / 2.0));
    lblLeft.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(lblLeft.getObject(), lblLeft.getText()));
    lblLeft.setTop((int) (panLeft.getHeight() / 2.0 - lblLeft.getHeight() / 2.0));
    lblRight.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(lblRight.getObject(), lblRight.getText()));
    lblRight.setTop((int) (panRight.getHeight() / 2.0 - lblRight.getHeight() / 2.0));
    panSeparator.setColor(Colors.Black);
    mostCurrent._can = (CanvasWrapper) Common.Null;
    return "";
}

/**
 * Zero-pads numbers below 10 to two characters, so 3 gives "03" and 11 gives "11". The date branch
 * passes the zero-based spinner index, so the first month gives "00".
 */
public static String _format(int value) throws Exception {
    return value < 10 ? "0" + BA.NumberToString(value) : BA.NumberToString(value);
}

/**
 * Fits a label's text into its height: the font shrinks by one point at a time from defaultSize
 * until the measured multiline height is no taller than the label. The label must already have its
 * final height.
 */
public static String _formatdropdownlabel(LabelWrapper label, String text, int defaultSize) throws Exception {
    label.setText(text);
    label.setTextColor(Colors.Black);
    boolean done = false;
    while (!done) {
        label.setTextSize(defaultSize);
        if (mostCurrent._strutil.MeasureMultilineTextHeight(label.getObject(), label.getText())
                <= label.getHeight()) {
            done = true;
            continue;
        }
        defaultSize--;
    }
    label.setTextSize(defaultSize);
    return "";
}

public static String _formatform() throws Exception {
    // Maps _init_unit to a suffix through its position in the switch list. For example "km" is
    // index 1 and gives " km" with the comma hidden. A value matching none of the units gives no
    // suffix and a visible comma.
    _hidekomma = false;
    switch (BA.switchObjectToInt(_init_unit, _unit_tage, _unit_km, _unit_euro, _unit_hour, _unit_percent,
            _unit_factor, _unit_mins)) {
        case 0:
            _myeinheit = " " + global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_TAGE");
            _hidekomma = true;
            break;
        case 1:
            _myeinheit = " km";
            _hidekomma = true;
            break;
        case 2:
            _myeinheit = " " + global._währung;
            break;
        case 3:
            _myeinheit = " h";
            break;
        case 4:
            _myeinheit = " %";
            break;
        case 5:
            _myeinheit = " x";
            break;
        case 6:
            _myeinheit = " Min";
            _hidekomma = true;
            break;
        default:
            _myeinheit = "";
            break;
    }
    // _no_komma can only switch the comma off here, never back on.
    if (_no_komma) {
        _hidekomma = _no_komma;
    }
    return "";
}

/**
 * Splits the first five characters of _mytime into a list. _mytime must hold at least five
 * characters. Anything after them, such as " PM", is not in the list, which is why callers that
 * rebuild _mytime from it append the marker again.
 */
public static List _getclockarray() throws Exception {
    List clock = new List();
    clock.Initialize();
    // one entry per character of "HH:mm", the colon included
    for (int i = 0; i <= 4; i++) {
        clock.Add(_mytime.substring(i, i + 1));
    }
    return clock;
}

/**
 * Measures text width in pixels with the default typeface. It only works while _can is bound to a
 * view, so the paint methods create and release _can around their calls.
 */
public static int _getmeasurewidthsize(String text, int fontSize) throws Exception {
    return (int) mostCurrent._can.MeasureStringWidth(text, TypefaceWrapper.DEFAULT, fontSize);
}

/**
 * Finds the largest font size that fits the amount label's height. A fixed probe text is placed in
 * a label the size of _lblbetrag, and its font shrinks from FontSizeBig + 50 one step at a time.
 * One more point is subtracted as margin, so if size 40 is the first that fits, 39 is returned.
 */
public static int _getsize() throws Exception {
    LabelWrapper probe = new LabelWrapper();
    probe.Initialize(mostCurrent.activityBA, "");
    int size = global._layout.FontSizeBig + 50;
    mostCurrent._bg.AddView(probe.getObject(), 0, 0, mostCurrent._lblbetrag.getWidth(),
            mostCurrent._lblbetrag.getHeight());
    probe.setText("Upq\u00d6\u00c4");
    boolean done = false;
    // shrink until the text fits into the amount label
    while (!done) {
        probe.setTextSize(size);
        probe.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(probe.getObject(), probe.getText()));
        if (probe.getHeight() <= mostCurrent._lblbetrag.getHeight()) {
            done = true;
            continue;
        }
        size--;
    }
    // The probe is hidden and the wrapper released, but the view stays in _bg until the next
    // RemoveAllViews in a paint method.
    probe.setVisible(false);
    probe.setObject((TextView) Common.Null);
    return size - 1;
}

/**
 * Runs once per activity creation through the "globals" event, before activity_create. It creates
 * the view wrappers and resets colours, captions and units. _bg gets the event name "bg", and
 * _bg_km gets none because its child panels carry the events.
 */
public static String _globals() throws Exception {
    _actname = "xNumberDialog";
    mostCurrent._butok = new ButtonWrapper();
    mostCurrent._butcancel = new ButtonWrapper();
    mostCurrent._lbltitel = new LabelWrapper();
    mostCurrent._bg = new PanelWrapper();
    mostCurrent._bg.Initialize(mostCurrent.activityBA, "bg");
    mostCurrent._bg_km = new PanelWrapper();
    mostCurrent._bg_km.Initialize(mostCurrent.activityBA, "");
    mostCurrent._pantop = new PanelWrapper();
    mostCurrent._pantop.Initialize(mostCurrent.activityBA, "butOver");
    mostCurrent._lblbetrag = new LabelWrapper();
    mostCurrent._lblbetrag.Initialize(mostCurrent.activityBA, "");
    mostCurrent._spimonat = new SpinnerWrapper();
    mostCurrent._spijahr = new SpinnerWrapper();
    mostCurrent._txttextfield = new EditTextWrapper();
    mostCurrent._scroll = new ScrollViewWrapper();
    mostCurrent._scroll.Initialize(mostCurrent.activityBA, Common.DipToCurrent(10));
    mostCurrent._strutil = new StringUtils();
    mostCurrent._can = new CanvasWrapper();
    _text_save = "";
    _text_cancel = "";
    _text_uhr = "";
    _text_löschen = "";
    _text_titel = "";
    // These two are marker tags rather than visible captions. _paintpanel puts image buttons on
    // panels with these tags, and _panitem_touch recognises them.
    _text_button = "button";
    _text_plusminus = "plusminus";
    _text_stunden = "";
    _text_uhrzeit = "";
    _text_monat = "";
    _text_jahr = "";
    _color_buttons_hintergrund = Colors.Transparent;
    _color_font = Colors.Black;
    _color_hightlighted = Colors.Cyan;
    _color_line = Colors.Black;
    _colpantitle = new int[2];
    _colpantitle[0] = Colors.ARGB(255, 0, 238, 238);
    _colpantitle[1] = Colors.ARGB(220, 99, 156, 195);
    mostCurrent._gdpantitle = new GradientDrawable();
    _schriftgröße = 0;
    mostCurrent._pnllist = new List();
    mostCurrent._pnllist.Initialize();
    mostCurrent._panold = new PanelWrapper();
    mostCurrent._panold.Initialize(mostCurrent.activityBA, "");
    _myeinheit = "";
    _pushed = false;
    _hidekomma = false;
    _unit_tage = "d";
    _unit_km = "km";
    // Left empty here and filled with the currency by _initvar in activity_create.
    _unit_euro = "";
    _unit_hour = "h";
    _unit_percent = "%";
    _unit_factor = "x";
    _unit_mins = "Min";
    _is_am = false;
    // The cursor has no position until time mode sets it to 0.
    _cpos = -1;
    _mytime = "";
    return "";
}

/**
 * Prepares shared layout values and places the dialog. The activity gets a dim background, and _bg
 * sits at 8 percent left and 20 percent top, 85 percent wide and 58 percent high. The _bg_km strip
 * lies just above it, 7 percent high and as wide as _bg, and starts hidden.
 */
public static String _initializeme() throws Exception {
    if (!global._layout.IsInitialized) {
        global._layout.Initialize();
    }
    // The spinners are initialized only once for each set of wrappers. Both use the event name
    // "spiMonat".
    if (!mostCurrent._spimonat.IsInitialized()) {
        mostCurrent._spimonat.Initialize(mostCurrent.activityBA, "spiMonat");
    }
    if (!mostCurrent._spijahr.IsInitialized()) {
        mostCurrent._spijahr.Initialize(mostCurrent.activityBA, "spiMonat");
    }
    mostCurrent._gdpantitle.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
            "TOP_BOTTOM"), _colpantitle);
    mostCurrent._gdpantitle.setCornerRadius(0.0F);
    _schriftgröße = global._layout.FontSizeNormal;
    // 24-hour display follows the global setting unless _force_24_hours overrides it.
    _show_24_hours = global._is24format(mostCurrent.activityBA);
    if (_force_24_hours) {
        _show_24_hours = true;
    }
    // In 12-hour mode the preset's marker sets _is_am. If both markers appear, PM wins because it
    // is checked last, and a preset without a marker keeps the default, PM.
    if (!_show_24_hours) {
        if (_init_value.indexOf("AM") > -1) {
            _is_am = true;
        }
        if (_init_value.indexOf("PM") > -1) {
            _is_am = false;
        }
    }
    mostCurrent._activity.setTitle(_actname);
    mostCurrent._butok.Initialize(mostCurrent.activityBA, "butOK");
    mostCurrent._butcancel.Initialize(mostCurrent.activityBA, "butCancel");
    mostCurrent._lbltitel.Initialize(mostCurrent.activityBA, "lblTitel");
    mostCurrent._activity.setColor(Colors.ARGB(160, 0, 0, 0));
    mostCurrent._activity.AddView(mostCurrent._bg.getObject(),
            Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(20.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(85.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(58.0F, mostCurrent.activityBA));
    mostCurrent._activity.AddView(mostCurrent._bg_km.getObject(),
            Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(13.0F, mostCurrent.activityBA),
            mostCurrent._bg.getWidth(),
            Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
    mostCurrent._bg_km.setVisible(false);
    // The strip is built even when hidden, so any mode can show it later by just making it
    // visible.
    _createaddpanel();
    return "";
}

public static String _initvar() throws Exception {
    // Takes the currency from the global settings, so the switch strip's right tag and
    // _formatform's currency case compare with the same text.
    _unit_euro = global._währung;
    return "";
}

/**
 * Loads translated captions. _text_uhr is the time unit that _savetime hands to the receiver and
 * that _showclock shows in 24-hour mode.
 */
public static String _loadstrings() throws Exception {
    _text_save = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_OK");
    _text_cancel = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_ZURÜCK");
    _text_uhr = global._uhrzeit;
    _text_löschen = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_LÖSCHEN");
    _text_stunden = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_STUNDEN");
    _text_uhrzeit = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_UHRZEIT");
    _text_monat = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_MONAT");
    _text_jahr = global._gettranslate(mostCurrent.activityBA, "Setting", "SETT_JAHR");
    return "";
}

/**
 * Draws the number pad into _bg. The keys fill the height between a top band and a bottom band,
 * each 9 percent of the screen, in four rows of three. Then come the OK and cancel row, the delete
 * button at top right and, if asked for, the plus/minus key at top left. With _bg 1000 px high and
 * the bands 162 px each, a key row is 169 px high, and the rows start at 162, 331, 500 and 669.
 */
public static String _paint() throws Exception {
    if (!global._layout.IsInitialized) {
        global._initializeall(mostCurrent.activityBA);
    }
    mostCurrent._can = new CanvasWrapper();
    int bottomHeight = Common.PerYToCurrent(9.0F, mostCurrent.activityBA);
    mostCurrent._bg.setColor(Colors.White);
    mostCurrent._bg.RemoveAllViews();
    mostCurrent._bg_km.setColor(Colors.RGB(244, 244, 244));
    // small helper panel only used as canvas target for text measuring
    PanelWrapper measurePanel = new PanelWrapper();
    measurePanel.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(measurePanel.getObject(), 0, 0,
            Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
    // _paintpanel measures every caption, so the canvas must be bound before the first key is
    // drawn.
    mostCurrent._can.Initialize(measurePanel.getObject());
    int left = Common.PerXToCurrent(0.0F, mostCurrent.activityBA);
    int width = (int) (mostCurrent._bg.getWidth() / 3.0);
    int gap = Common.PerXToCurrent(0.0F, mostCurrent.activityBA);
    int top = Common.PerYToCurrent(9.0F, mostCurrent.activityBA);
    int height = (int) ((mostCurrent._bg.getHeight() - top - bottomHeight) / 4.0);
    _paintpanel(left, top, width, height, "1");
    _paintpanel(width + gap + left, top, width, height, "2");
    _paintpanel(width * 2 + gap * 2 + left, top, width, height, "3");
    int row2 = top + height;
    _paintpanel(left, row2, width, height, "4");
    _paintpanel(width + gap + left, row2, width, height, "5");
    _paintpanel(width * 2 + gap * 2 + left, row2, width, height, "6");
    int row3 = row2 + height;
    _paintpanel(left, row3, width, height, "7");
    _paintpanel(width + gap + left, row3, width, height, "8");
    _paintpanel(width * 2 + gap * 2 + left, row3, width, height, "9");
    int row4 = row3 + height;
    // The comma takes the left slot of the bottom row. When it is hidden the slot stays empty.
    if (!_hidekomma) {
        _paintpanel(left, row4, width, height, ",");
    }
    _paintpanel(width + gap + left, row4, width, height, "0");
    _paintpanel(left + (gap * 2 + width * 2), row4, width, height, "C");
    int buttonTop = row4 + height;
    _paintpanel(0, buttonTop, (int) (mostCurrent._bg.getWidth() / 2.0), height, _text_save);
    _paintpanel((int) (mostCurrent._bg.getWidth() / 2.0), buttonTop, (int) (mostCurrent._bg.getWidth() / 2.0), height,
            _text_cancel);
    _paintpanel(mostCurrent._bg.getWidth() - Common.PerXToCurrent(17.0F, mostCurrent.activityBA), 0,
            Common.PerXToCurrent(17.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(9.0F, mostCurrent.activityBA), _text_button);
    // With the plus/minus key shown, the amount label starts at 13 percent instead of 5 percent so
    // it does not cover the key.
    if (_show_plusminus) {
        _paintpanel(Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(12.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(5.0F, mostCurrent.activityBA), _text_plusminus);
        mostCurrent._bg.AddView(mostCurrent._lblbetrag.getObject(),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                mostCurrent._bg.getWidth()
                - Common.PerXToCurrent(17.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(13.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
    } else {
        mostCurrent._bg.AddView(mostCurrent._lblbetrag.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                mostCurrent._bg.getWidth()
                - Common.PerXToCurrent(17.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
    }
    mostCurrent._lblbetrag.setVisible(true);
    // Only the bare preset is written here. Callers append the unit afterwards.
    mostCurrent._lblbetrag.setText(_init_value);
    mostCurrent._lblbetrag.setTextSize(global._layout.FontSizeBig);
    mostCurrent._lblbetrag.setTextColor(_color_font);
    // The font is first set to the big size and then reduced by _getsize, so long amounts still
    // fit the label height.
    mostCurrent._lblbetrag.setTextSize(_getsize());
    PanelWrapper topLine = new PanelWrapper();
    topLine.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(topLine.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
    topLine.setColor(_color_line);
    PanelWrapper bottomLine = new PanelWrapper();
    bottomLine.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(bottomLine.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
            mostCurrent._bg.getHeight() - bottomHeight, mostCurrent._bg.getWidth(),
            Common.DipToCurrent(1));
    bottomLine.setColor(_color_line);
    PanelWrapper middleLine = new PanelWrapper();
    middleLine.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(middleLine.getObject(),
            (int) (mostCurrent._bg.getWidth() / 2.0), mostCurrent._bg.getHeight() - bottomHeight,
            Common.DipToCurrent(1), bottomHeight);
    middleLine.setColor(_color_line);
    mostCurrent._lbltitel.setText(_text_titel);
    mostCurrent._lbltitel.setTextColor(global._color.Balken_Schriftfarbe);
    mostCurrent._lbltitel.setTextSize(global._layout.FontSizeBig);
    mostCurrent._lbltitel.setTextSize(_getsize());
    // The strip is visible for the km switch, the percent switch or the time-or-hours switch, and
    // hidden otherwise.
    if (_show_switch_euro_km) {
        mostCurrent._bg_km.setVisible(true);
    } else {
        mostCurrent._bg_km.setVisible(false);
    }
    if (_show_percent_euro || _show_time_or_hours) {
        mostCurrent._bg_km.setVisible(true);
    }
    // Removes the measuring panel and releases the canvas. Text measuring fails until a paint
    // method binds a new one.
    measurePanel.RemoveView();
    measurePanel.setObject((ViewGroup) Common.Null);
    mostCurrent._can = (CanvasWrapper) Common.Null;
    _text_date_abbrechen = "";
    return "";
}

/**
 * Adds one key to _bg: a panel whose tag holds its text and whose event name, panItem, sends
 * touches to _panitem_touch. The caption is centred by its measured width. OK, cancel and delete
 * captions are two points smaller and centred again using the panel's real width. The two marker
 * tags get image buttons instead of a caption.
 */
public static String _paintpanel(int left, int top, int width, int height, String text) throws Exception {
    PanelWrapper panItem = new PanelWrapper();
    panItem.Initialize(mostCurrent.activityBA, "panItem");
    LabelWrapper txtLabel = new LabelWrapper();
    txtLabel.Initialize(mostCurrent.activityBA, "");
    int fontSize = _schriftgröße;
    int labelLeft = (int) (width / 2.0 - _getmeasurewidthsize(text, fontSize) / 2.0);
    // In text mode the buttons get a light fixed colour. Everywhere else they use the configurable
    // background colour.
    if (_show_textfield) {
        panItem.setColor(Colors.RGB(245, 245, 245));
    } else {
        panItem.setColor(_color_buttons_hintergrund);
    }
    panItem.setTag(text);
    mostCurrent._bg.AddView(panItem.getObject(), left, top, width, height);
    if (text.equals(_text_save)) {
        fontSize -= 2;
        labelLeft = (int) (panItem.getWidth() / 2.0 - _getmeasurewidthsize(_text_save, fontSize) / 2.0);
    }
    if (text.equals(_text_cancel)) {
        fontSize -= 2;
        labelLeft = (int) (panItem.getWidth() / 2.0 - _getmeasurewidthsize(_text_cancel, fontSize) / 2.0);
    }
    if (text.equals(_text_löschen)) {
        fontSize -= 2;
        labelLeft = (int) (panItem.getWidth() / 2.0 - _getmeasurewidthsize(_text_löschen, fontSize) / 2.0);
    }
    switch (BA.switchObjectToInt(text, _text_button, _text_plusminus)) {
        case 0: {
            ButtonWrapper btn = new ButtonWrapper();
            btn.Initialize(mostCurrent.activityBA, "butDel");
            panItem.AddView(btn.getObject(),
                    Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
            btn.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_arrow_back).getObject());
            break;
        }
        case 1: {
            ButtonWrapper btn = new ButtonWrapper();
            btn.Initialize(mostCurrent.activityBA, "butPlusMinus");
            panItem.AddView(btn.getObject(),
                    Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(11.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
            btn.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), global._texture_plus_minus).getObject());
            // Clears the flag, so a later repaint, for example after a unit switch, draws neither
            // this key nor the shifted amount label.
            _show_plusminus = false;
            break;
        }
        default:
            panItem.AddView(txtLabel.getObject(), labelLeft,
                    Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
            txtLabel.setText(text);
            txtLabel.setTextColor(_color_font);
            txtLabel.setTextSize(fontSize);
            txtLabel.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(txtLabel.getObject(),
                    txtLabel.getText()));
            txtLabel.setTop((int) (panItem.getHeight() / 2.0 - txtLabel.getHeight() / 2.0));
            // grey out digits that would make an invalid time at the current position
            if (Common.IsNumber(text) && _show_uhrzeit) {
                int digit = (int) Double.parseDouble(text);
                boolean disabled = false;
                // 24-hour example: at position 0 the digits 3 to 9 are greyed out, after a leading
                // 2 the digits 4 to 9 are greyed out at position 1, and at position 3 the digits 6
                // to 9 are greyed out.
                if (_show_24_hours) {
                    if (_cpos == 0 && digit > 2) {
                        disabled = true;
                    }
                    if (_mytime.substring(0, 1).equals("2") && digit > 3 && _cpos == 1) {
                        disabled = true;
                    }
                    if (_cpos == 3 && digit > 5) {
                        disabled = true;
                    }
                } else {
                    // 12-hour example: at position 0 only 0 and 1 stay active, after a leading 1
                    // only 0 to 2 stay active at position 1, and minute tens stop at 5.
                    if (_cpos == 0 && digit > 1) {
                        disabled = true;
                    }
                    if (_cpos == 1) {
                        if (_mytime.substring(0, 1).equals("1") && digit > 2) {
                            disabled = true;
                        }
                    }
                    if (_cpos == 3 && digit > 5) {
                        disabled = true;
                    }
                }
                if (disabled) {
                    txtLabel.setTextColor(Colors.LightGray);
                    // The tag "empty" makes _panitem_touch ignore the key, so a greyed digit
                    // cannot be entered.
                    panItem.setTag("empty");
                }
            }
            break;
    }
    mostCurrent._pnllist.Add(panItem.getObject());
    return "";
}

/**
 * Builds free-text mode. _bg is moved to 10 percent top and given 40 percent of the screen height,
 * scaled by TabletRatio. A clsinterface header line shows _show_text, the EditText fills the space
 * down to the button row, and OK and cancel share the bottom row. TabletRatio must parse as a
 * number. For a 2000 px screen and ratio "1" the dialog is 800 px high with a 200 px button row.
 */
public static String _painttextfield() throws Exception {
    if (!global._layout.IsInitialized) {
        global._initializeall(mostCurrent.activityBA);
    }
    int[] gradientColors = new int[2];
    GradientDrawable background = new GradientDrawable();
    mostCurrent._can = new CanvasWrapper();
    gradientColors[0] = Colors.ARGB(255, 196, 196, 196);
    gradientColors[1] = Colors.ARGB(255, 245, 245, 245);
    background.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
            "TOP_BOTTOM"), gradientColors);
    background.setCornerRadius(0.0F);
    int buttonHeight = (int) (Common.PerYToCurrent(10.0F, mostCurrent.activityBA)
            * Double.parseDouble(global._layout.TabletRatio));
    mostCurrent._butok.Initialize(mostCurrent.activityBA, "butOK");
    mostCurrent._txttextfield.Initialize(mostCurrent.activityBA, "txtTextfield");
    mostCurrent._bg.setTop(Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
    mostCurrent._bg.setHeight((int) (Common.PerYToCurrent(40.0F, mostCurrent.activityBA)
            * Double.parseDouble(global._layout.TabletRatio)));
    mostCurrent._bg.setColor(Colors.White);
    mostCurrent._bg.RemoveAllViews();
    PanelWrapper measurePanel = new PanelWrapper();
    measurePanel.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(measurePanel.getObject(), 0, 0,
            Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
    mostCurrent._can.Initialize(measurePanel.getObject());
    clsinterface field = new clsinterface();
    field._initialize(mostCurrent.activityBA, "", "");
    mostCurrent._bg.AddView(field._createheaderline().getObject(), 0, 0,
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
    field._setlenghtheaderline(BA.NumberToString(Common.PerXToCurrent(100.0F, mostCurrent.activityBA)));
    field._settextcolor(Colors.Black);
    field._setvalue(_show_text);
    // The text field's height is the dialog height minus the button row and minus the header's
    // height.
    int textFieldHeight = (int) (mostCurrent._bg.getHeight()
            - Common.PerYToCurrent(10.0F, mostCurrent.activityBA) * Double.parseDouble(global._layout.TabletRatio)
            - field._getheight());
    mostCurrent._bg.AddView(mostCurrent._txttextfield.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA), field._getheight(),
            mostCurrent._bg.getWidth(), textFieldHeight);
    mostCurrent._txttextfield.setBackground(background.getObject());
    mostCurrent._txttextfield.setTextSize(global._layout.FontSizeNormal);
    mostCurrent._txttextfield.setText(_init_value);
    JavaObject jo = new JavaObject();
    jo.setObject(mostCurrent._txttextfield.getObject());
    // Gravity 0 is Gravity.NO_GRAVITY, which the framework treats as top-left, so the text starts
    // in the corner and not centred.
    jo.RunMethod("setGravity", new Object[]{0});
    int buttonTop = mostCurrent._bg.getHeight() - buttonHeight;
    int halfWidth = (int) (mostCurrent._bg.getWidth() / 100.0 * 50.0);
    _paintpanel(0, buttonTop, halfWidth, buttonHeight, _text_save);
    _paintpanel(halfWidth, buttonTop, halfWidth, buttonHeight, _text_cancel);
    PanelWrapper horizontalLine = new PanelWrapper();
    horizontalLine.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(horizontalLine.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA), buttonTop,
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
    horizontalLine.setColor(_color_line);
    PanelWrapper verticalLine = new PanelWrapper();
    verticalLine.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(verticalLine.getObject(), halfWidth, buttonTop, Common.DipToCurrent(1), buttonHeight);
    verticalLine.setColor(_color_line);
    measurePanel.RemoveView();
    measurePanel.setObject((ViewGroup) Common.Null);
    mostCurrent._can = (CanvasWrapper) Common.Null;
    // Requesting focus fires _txttextfield_focuschanged, which opens the keyboard.
    mostCurrent._txttextfield.RequestFocus();
    return "";
}

/**
 * Draws the time pad with the same grid as _paint, then the digit labels through _showclock. It is
 * called again after every cursor or digit change so the greyed-out digits follow the new
 * position.
 */
public static String _paintuhrzeit() throws Exception {
    if (!global._layout.IsInitialized) {
        global._initializeall(mostCurrent.activityBA);
    }
    mostCurrent._can = new CanvasWrapper();
    int bottomHeight = Common.PerYToCurrent(9.0F, mostCurrent.activityBA);
    mostCurrent._bg.setColor(Colors.White);
    mostCurrent._bg.RemoveAllViews();
    // small helper panel only used as canvas target for text measuring
    PanelWrapper measurePanel = new PanelWrapper();
    measurePanel.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(measurePanel.getObject(), 0, 0,
            Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
    mostCurrent._can.Initialize(measurePanel.getObject());
    int left = Common.PerXToCurrent(0.0F, mostCurrent.activityBA);
    int width = (int) (mostCurrent._bg.getWidth() / 3.0);
    int gap = Common.PerXToCurrent(0.0F, mostCurrent.activityBA);
    int top = Common.PerYToCurrent(9.0F, mostCurrent.activityBA);
    int height = (int) ((mostCurrent._bg.getHeight() - top - bottomHeight) / 4.0);
    _paintpanel(left, top, width, height, "1");
    _paintpanel(width + gap + left, top, width, height, "2");
    _paintpanel(width * 2 + gap * 2 + left, top, width, height, "3");
    int row2 = top + height;
    _paintpanel(left, row2, width, height, "4");
    _paintpanel(width + gap + left, row2, width, height, "5");
    _paintpanel(width * 2 + gap * 2 + left, row2, width, height, "6");
    int row3 = row2 + height;
    _paintpanel(left, row3, width, height, "7");
    _paintpanel(width + gap + left, row3, width, height, "8");
    _paintpanel(width * 2 + gap * 2 + left, row3, width, height, "9");
    int row4 = row3 + height;
    // In time mode _hidekomma is true, so this slot holds only the AM/PM key in 12-hour mode. The
    // key shows the current state, and tapping it switches to the other.
    if (!_hidekomma) {
        _paintpanel(left, row4, width, height, ",");
    }
    if (!_show_24_hours) {
        _paintpanel(left, row4, width, height, !_is_am ? "PM" : "AM");
    }
    _paintpanel(width + gap + left, row4, width, height, "0");
    _paintpanel(width * 2 + gap * 2 + left, row4, width, height, "C");
    int buttonTop = row4 + height;
    _paintpanel(0, buttonTop, (int) (mostCurrent._bg.getWidth() / 2.0), height, _text_save);
    _paintpanel((int) (mostCurrent._bg.getWidth() / 2.0), buttonTop, (int) (mostCurrent._bg.getWidth() / 2.0), height,
            _text_cancel);
    _paintpanel(mostCurrent._bg.getWidth() - Common.PerXToCurrent(17.0F, mostCurrent.activityBA), 0,
            Common.PerXToCurrent(17.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(9.0F, mostCurrent.activityBA), _text_button);
    _showclock();
    PanelWrapper topLine = new PanelWrapper();
    topLine.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(topLine.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(9.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
    topLine.setColor(_color_line);
    PanelWrapper bottomLine = new PanelWrapper();
    bottomLine.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(bottomLine.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
            mostCurrent._bg.getHeight() - bottomHeight, mostCurrent._bg.getWidth(),
            Common.DipToCurrent(1));
    bottomLine.setColor(_color_line);
    PanelWrapper middleLine = new PanelWrapper();
    middleLine.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(middleLine.getObject(),
            (int) (mostCurrent._bg.getWidth() / 2.0), mostCurrent._bg.getHeight() - bottomHeight,
            Common.DipToCurrent(1), bottomHeight);
    middleLine.setColor(_color_line);
    measurePanel.RemoveView();
    measurePanel.setObject((ViewGroup) Common.Null);
    mostCurrent._can = (CanvasWrapper) Common.Null;
    _text_date_abbrechen = "";
    return "";
}

/**
 * Click handler of the digit labels that _showclock tags with their index. Tapping a digit moves
 * the cursor there and repaints.
 */
public static String _panclock_click() throws Exception {
    LabelWrapper clickedDigit = new LabelWrapper();
    clickedDigit.setObject((TextView) Common.Sender(mostCurrent.activityBA));
    // tag 2 is the colon
    if (!clickedDigit.getTag().equals(2)) {
        _cpos = (int) BA.ObjectToNumber(clickedDigit.getTag());
        _paintuhrzeit();
    }
    return "";
}

/**
 * Central touch handler for every key panel. Tags set to "empty" and move events are ignored.
 * Touch-up resets the highlight, and outside time mode it also ends the call, so number, text and
 * date keys act on touch-down while time keys act on touch-up. The plus/minus panel is skipped
 * because its button has its own click event.
 */
public static String _panitem_touch(int action, float x, float y) throws Exception {
    PanelWrapper pan = new PanelWrapper();
    pan.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
    String newText = "";
    if (!pan.getTag().equals("empty")) {
        if (action != ActivityWrapper.ACTION_MOVE) {
            if (action == ActivityWrapper.ACTION_UP) {
                mostCurrent._panold.setColor(_color_buttons_hintergrund);
                _pushed = false;
                if (!_show_uhrzeit) {
                    return "";
                }
            }
            if (action == ActivityWrapper.ACTION_DOWN && !_pushed) {
                pan.setColor(_color_hightlighted);
                _pushed = true;
                mostCurrent._panold = pan;
            }
            if (!pan.getTag().equals(_text_plusminus)) {
                if (_show_uhrzeit) {
                    if (action == ActivityWrapper.ACTION_UP) {
                        switch (BA.switchObjectToInt(pan.getTag(), _text_save, _text_löschen, _text_cancel,
                                _text_button, "C", "AM", "PM")) {
                            case 0:
                                // OK saves through _savetime, which also closes the dialog.
                                _savetime();
                                break;
                            case 1:
                                _mytime = "00:00";
                                _cpos = 0;
                                _paintuhrzeit();
                                break;
                            case 2:
                                _resetall();
                                mostCurrent._activity.Finish();
                                break;
                            // The delete panel in time mode zeroes the digit under the cursor,
                            // appends the marker again in 12-hour mode and steps back over the
                            // colon. The cursor stops at 0 rather than resetting the time.
                            case 3: {
                                List clock = _getclockarray();
                                clock.Set(_cpos, "0");
                                _mytime = "";
                                int size = clock.getSize();
                                for (int i = 0; i < size; i++) {
                                    _mytime = _mytime + BA.ObjectToString(clock.Get(i));
                                }
                                if (!_show_24_hours) {
                                    String suffix = !_is_am ? " PM" : " AM";
                                    _mytime = _mytime + suffix;
                                }
                                _cpos--;
                                if (_cpos == 2) {
                                    _cpos = 1;
                                }
                                if (_cpos < 0) {
                                    _cpos = 0;
                                }
                                _paintuhrzeit();
                                break;
                            }
                            case 4:
                                _cpos = 0;
                                _mytime = "00:00";
                                _paintuhrzeit();
                                break;
                            case 5:
                                // Tapping "AM" switches to PM and tapping "PM" switches to AM. The
                                // old marker is removed and the repaint shows the new one.
                                _is_am = false;
                                _mytime = _mytime.replace(" AM", "");
                                _paintuhrzeit();
                                break;
                            case 6:
                                _is_am = true;
                                _mytime = _mytime.replace(" PM", "");
                                _paintuhrzeit();
                                break;
                            default: {
                                // A digit key writes its digit at the cursor. If the hour tens
                                // digit is 2 and the character at index 1 is above 3, that
                                // character becomes 3. For example "09:00" with 2 typed at
                                // position 0 gives "29:00" and then "23:00".
                                List clock = _getclockarray();
                                clock.Set(_cpos, pan.getTag());
                                int minuteTens = (int) BA.ObjectToNumber(clock.Get(1));
                                if ((int) BA.ObjectToNumber(clock.Get(0)) == 2 && minuteTens > 3) {
                                    clock.Set(1, 3);
                                }
                                _mytime = "";
                                int size = clock.getSize();
                                for (int i = 0; i < size; i++) {
                                    _mytime = _mytime + BA.ObjectToString(clock.Get(i));
                                }
                                if (!_show_24_hours) {
                                    String suffix = !_is_am ? " PM" : " AM";
                                    _mytime = _mytime + suffix;
                                }
                                // The cursor moves on and jumps from 1 over the colon to 3.
                                _cpos++;
                                if (_cpos == 2) {
                                    _cpos = 3;
                                }
                                // last digit entered: save right away
                                if (_cpos == 5) {
                                    _paintuhrzeit();
                                    // DoEvents lets the last digit show before the dialog saves
                                    // and closes.
                                    Common.DoEvents();
                                    _savetime();
                                    break;
                                }
                                _paintuhrzeit();
                                break;
                            }
                        }
                    }
                } else if (_show_textfield) {
                    switch (BA.switchObjectToInt(pan.getTag(), _text_save, _text_cancel)) {
                        case 0: {
                            clsinterface field = (clsinterface) _recall_class;
                            if (field.IsInitialized()) {
                                // Text-mode OK passes the unit without spaces and the trimmed text
                                // to the receiver. Cancel skips that. Any other tag returns
                                // without closing the dialog.
                                field._setunit(_myeinheit.replace(" ", ""));
                                field._setvalue(mostCurrent._txttextfield.getText().trim());
                                field._refresh();
                            }
                            break;
                        }
                        case 1:
                            break;
                        default:
                            return "";
                    }
                    _resetall();
                    IME ime = new IME();
                    ime.Initialize("");
                    ime.HideKeyboard(mostCurrent.activityBA);
                    mostCurrent._activity.Finish();
                } else if (_show_date) {
                    switch (BA.switchObjectToInt(pan.getTag(), _text_save, _text_löschen)) {
                        case 0:
                            // Date-mode OK builds "month$year" from the zero-based month index,
                            // for example "02$2020". The target sub gets month and year as
                            // separate arguments.
                            _result = _format(mostCurrent._spimonat.getSelectedIndex()) + "$"
                                    + mostCurrent._spijahr.getSelectedItem();
                            if (Common.SubExists(mostCurrent.activityBA, _recall_activity_name, _recall_sub_name)) {
                                Common.CallSubDelayed3(mostCurrent.activityBA, _recall_activity_name, _recall_sub_name,
                                        _format(mostCurrent._spimonat.getSelectedIndex()),
                                        mostCurrent._spijahr.getSelectedItem());
                            }
                            break;
                        case 1:
                            // The second button, when it carries the _text_löschen caption, sends
                            // an empty month and -1 as the year. A custom _text_date_abbrechen
                            // caption matches no case and only closes the dialog.
                            if (Common.SubExists(mostCurrent.activityBA, _recall_activity_name, _recall_sub_name)) {
                                Common.CallSubDelayed3(mostCurrent.activityBA, _recall_activity_name, _recall_sub_name,
                                        "", -1);
                            }
                            break;
                        default:
                            break;
                    }
                    // Only the date fields are cleared here, not everything _resetall covers.
                    _show_date = false;
                    _show_text = "";
                    _recall_activity_name = "";
                    _recall_sub_name = "";
                    mostCurrent._activity.Finish();
                } else {
                    switch (BA.switchObjectToInt(pan.getTag(), "C", _text_save, _text_cancel, _text_button)) {
                        case 0:
                            // "C" clears the amount to zero plus unit.
                            newText = "0" + _myeinheit;
                            break;
                        case 1: {
                            // Number-mode OK normalises the amount. A trailing comma is dropped
                            // and a single decimal gets a second one, so "12," becomes "12" and
                            // "12,5" becomes "12,50".
                            String amount = mostCurrent._lblbetrag.getText().replace(_myeinheit, "");
                            if (amount.endsWith(",")) {
                                amount = amount.replace(",", "");
                            }
                            if (amount.indexOf(",") > -1) {
                                int commaIndex = amount.indexOf(",");
                                if (amount.length() - commaIndex == 2) {
                                    amount = amount + "0";
                                }
                            }
                            mostCurrent._lblbetrag.setText(amount + _myeinheit);
                            _result = amount;
                            // in time-or-hours mode the entered hours are turned into an end time
                            // and saved as a 24-hour clock value without an AM/PM marker.
                            if (_show_time_or_hours) {
                                _mytime = _converthourstotime(amount);
                                _show_24_hours = true;
                                _show_uhrzeit = true;
                                _savetime();
                                return "";
                            }
                            // If the receiver cannot take the value, the exception is only logged
                            // and the activity callback is tried next. Without either target the
                            // dialog just closes, and _resetall is not called on that path.
                            try {
                                if (_recall_class != null) {
                                    clsinterface field = (clsinterface) _recall_class;
                                    if (field.IsInitialized()) {
                                        field._setunit(_myeinheit.replace(" ", ""));
                                        field._setvalue(_result);
                                        field._refresh();
                                        _resetall();
                                        mostCurrent._activity.Finish();
                                        return "";
                                    }
                                }
                            } catch (Exception e) {
                                processBA.setLastException(e);
                                Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
                            }
                            if (!_recall_activity_name.equals("")) {
                                Common.CallSubDelayed2(mostCurrent.activityBA, _recall_activity_name,
                                        _recall_sub_name, _result);
                                _resetall();
                                mostCurrent._activity.Finish();
                                return "";
                            }
                            mostCurrent._activity.Finish();
                            return "";
                        }
                        case 2:
                            // Cancel clears the result so nothing is handed back.
                            _result = "";
                            _resetall();
                            mostCurrent._activity.Finish();
                            break;
                        case 3: {
                            // The delete panel removes the last character, and an empty amount or
                            // a lone minus shows as zero.
                            String amount = mostCurrent._lblbetrag.getText().replace(_myeinheit, "");
                            if (amount.length() > 0) {
                                amount = amount.substring(0, amount.length() - 1);
                            }
                            String shown = amount.equals("") || amount.equals("-") ? "0" : amount;
                            mostCurrent._lblbetrag.setText(shown + _myeinheit);
                            return "";
                        }
                        default: {
                            String amount = mostCurrent._lblbetrag.getText().replace(_myeinheit, "");
                            // A comma is accepted only once. Typed onto a plain "0" it gives "0,"
                            // rather than replacing the zero.
                            if (pan.getTag().equals(",")) {
                                if (amount.contains(",")) {
                                    return "";
                                }
                                if (amount.equals("0")) {
                                    mostCurrent._lblbetrag.setText("0," + _myeinheit);
                                    return "";
                                }
                            }
                            // A shown zero or a value containing ",00" is dropped before the new
                            // digit, so typing 7 onto "0", "-0" or "5,00" gives "7".
                            if (amount.equals(" 0") || amount.equals("0") || amount.equals("-0")
                                    || amount.indexOf(",00") > -1) {
                                amount = "";
                            }
                            int commaIndex = amount.indexOf(",");
                            if (commaIndex > -1) {
                                // at most two decimal places
                                String appended = amount + BA.ObjectToString(pan.getTag());
                                // "3,2" plus 5 gives "3,25" because 4 - 1 = 3 is allowed. "3,25"
                                // plus 7 would give 4 characters after the comma's index, so
                                // "3,25" is kept.
                                if (appended.length() - commaIndex <= 3) {
                                    newText = appended + _myeinheit;
                                    break;
                                }
                                newText = amount + _myeinheit;
                                break;
                            }
                            newText = amount + BA.ObjectToString(pan.getTag()) + _myeinheit;
                            break;
                        }
                    }
                    mostCurrent._lblbetrag.setText(newText);
                }
            }
        }
    }
    return "";
}

/**
 * Click handler of the two halves of the switch strip. The unit is stripped from the label, the
 * choice named by the tag is applied, and the unit is appended again. Choosing a unit other than
 * the current one resets the amount to "0", repaints the pad so the comma key fits the unit, and
 * records the suffix in _init_unit.
 */
public static String _pankm_click() throws Exception {
    PanelWrapper sender = new PanelWrapper();
    sender.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
    mostCurrent._lblbetrag.setText(mostCurrent._lblbetrag.getText().replace(_myeinheit, ""));
    boolean changed = false;
    if (sender.getTag().equals(_unit_percent)) {
        if (!_myeinheit.equals(" %")) {
            _init_value = "0";
            _myeinheit = " %";
            changed = true;
        }
    }
    if (sender.getTag().equals(_unit_km)) {
        if (!_myeinheit.equals(" km")) {
            _myeinheit = " km";
            _init_value = "0";
            _hidekomma = true;
            changed = true;
        }
    }
    if (sender.getTag().equals(_unit_euro)) {
        if (!_myeinheit.equals(" " + global._währung)) {
            _init_value = "0";
            _hidekomma = false;
            _myeinheit = " " + global._währung;
            changed = true;
        }
    }
    // Hours are always applied, even when already chosen. Leaving time mode makes the number-pad
    // branch of _panitem_touch handle the keys, and OK there converts the hours with
    // _converthourstotime.
    if (sender.getTag().equals(_text_stunden)) {
        _hidekomma = false;
        _init_value = "0";
        _myeinheit = " h";
        _show_uhrzeit = false;
        changed = true;
    }
    // Clock time switches to the time pad. The unit is not appended again because _showclock draws
    // its own suffix, and _mytime must already hold a time, as _activity_create sets it in time
    // mode.
    if (sender.getTag().equals(_text_uhrzeit)) {
        _myeinheit = "";
        _hidekomma = true;
        _show_uhrzeit = true;
        _paintuhrzeit();
    } else {
        if (changed) {
            _paint();
            _init_unit = _myeinheit;
        }
        mostCurrent._lblbetrag.setText(mostCurrent._lblbetrag.getText() + _myeinheit);
    }
    return "";
}

/**
 * Process-wide defaults for the caller-set flags and inputs. They run once per process, so later
 * openings rely on _resetall and on the callers.
 */
public static String _process_globals() throws Exception {
    _result = "";
    _show_date = false;
    _show_text = "";
    _show_textfield = false;
    _show_uhrzeit = false;
    _show_percent_euro = false;
    _show_24_hours = false;
    _force_24_hours = false;
    _show_time_or_hours = false;
    _start_time_for_add_hours = "";
    _text_date_abbrechen = "";
    _init_value = "";
    _init_unit = "";
    _recall_activity_name = "";
    _recall_sub_name = "";
    _show_plusminus = false;
    _show_switch_euro_km = false;
    _recall_class = new Object();
    _no_komma = false;
    return "";
}

/**
 * Clears the caller-supplied inputs after a dialog ends. _show_percent_euro, _force_24_hours,
 * _show_plusminus, _no_komma, _show_text, _start_time_for_add_hours and _show_24_hours keep their
 * values.
 */
public static String _resetall() throws Exception {
    _recall_class = Common.Null;
    _recall_activity_name = "";
    _recall_sub_name = "";
    _result = "";
    _init_value = "";
    _init_unit = "";
    _show_date = false;
    _show_textfield = false;
    _show_uhrzeit = false;
    _hidekomma = false;
    _show_switch_euro_km = false;
    _show_time_or_hours = false;
    return "";
}

/**
 * Hands the edited time to the clsinterface receiver with _text_uhr as unit, then clears state and
 * closes. In 12-hour mode any AM and PM text is removed and the marker for _is_am appended.
 * Without an initialized receiver the dialog only closes, and no activity callback is made.
 */
public static String _savetime() throws Exception {
    if (_recall_class != null) {
        clsinterface field = (clsinterface) _recall_class;
        if (field.IsInitialized()) {
            if (!_show_24_hours) {
                String suffix = " AM";
                if (!_is_am) {
                    suffix = " PM";
                }
                _mytime = _mytime.replace(suffix.replace(" ", ""), "");
                _mytime = _mytime.replace("PM", "");
                _mytime = _mytime.replace("AM", "");
                _mytime = _mytime + suffix;
            }
            _result = _mytime;
            field._setunit(_text_uhr);
            field._setvalue(_mytime);
            field._refresh();
            _resetall();
            mostCurrent._activity.Finish();
            return "";
        }
    }
    _resetall();
    mostCurrent._activity.Finish();
    return "";
}

/**
 * Draws the time as five labels in a row starting at 5 percent of the width. Each label is as wide
 * as its measured text, tagged with its index for _panclock_click and coloured red at the cursor.
 * A suffix label follows: AM or PM in 12-hour mode, the clock unit otherwise.
 */
public static String _showclock() throws Exception {
    int x = Common.PerXToCurrent(5.0F, mostCurrent.activityBA);
    String suffix = _text_uhr;
    if (!_show_24_hours) {
        if (_is_am) {
            suffix = " AM";
        } else {
            suffix = " PM";
        }
        // Removes only the marker that matches _is_am, so after a repaint _mytime usually has no
        // marker until the next digit is entered.
        _mytime = _mytime.replace(suffix, "");
    }
    List clock = _getclockarray();
    // lblbetrag is added only temporarily so that getsize can measure against it
    mostCurrent._bg.AddView(mostCurrent._lblbetrag.getObject(),
            Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
            mostCurrent._bg.getWidth()
            - Common.PerXToCurrent(17.0F, mostCurrent.activityBA)
            - Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
    mostCurrent._lblbetrag.setText(_init_value);
    int textSize = _getsize();
    int last = clock.getSize() - 1;
    for (int i = 0; i <= last; i++) {
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(mostCurrent.activityBA, "panClock");
        mostCurrent._bg.AddView(lbl.getObject(), x,
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        lbl.setText(clock.Get(i));
        lbl.setTextSize(textSize);
        lbl.setTextColor(Colors.Black);
        lbl.setWidth(_getmeasurewidthsize(lbl.getText(), (int) lbl.getTextSize()));
        x = lbl.getWidth() + x + Common.DipToCurrent(0);
        lbl.setTag(i);
        if (i == _cpos) {
            lbl.setTextColor(Colors.Red);
        }
    }
    int suffixLeft = x + Common.PerXToCurrent(2.0F, mostCurrent.activityBA);
    LabelWrapper lblSuffix = new LabelWrapper();
    lblSuffix.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(lblSuffix.getObject(), suffixLeft,
            Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
    lblSuffix.setText(suffix);
    lblSuffix.setTextSize(textSize);
    lblSuffix.setTextColor(Colors.Black);
    lblSuffix.setWidth(_getmeasurewidthsize(lblSuffix.getText(), (int) lblSuffix.getTextSize()));
    mostCurrent._lblbetrag.RemoveView();
    return "";
}

/**
 * Builds date mode: a gradient header with _show_text, labelled month and year spinners, separator
 * lines, and OK and second buttons. Then _bg is resized to fit this content and centred
 * vertically. If the activity is 1800 px high and the content 700 px, the dialog top is 550.
 */
public static String _showdateauswahl() throws Exception {
    LabelWrapper lblMonth = new LabelWrapper();
    lblMonth.Initialize(mostCurrent.activityBA, "");
    lblMonth.setText(_text_monat);
    lblMonth.setTextSize(global._layout.FontSizeSmall);
    lblMonth.setTextColor(Colors.Black);
    LabelWrapper lblYear = new LabelWrapper();
    lblYear.Initialize(mostCurrent.activityBA, "");
    lblYear.setText(_text_jahr);
    lblYear.setTextSize(global._layout.FontSizeSmall);
    lblYear.setTextColor(Colors.Black);
    PanelWrapper panHeader = new PanelWrapper();
    panHeader.Initialize(mostCurrent.activityBA, "");
    mostCurrent._can = new CanvasWrapper();
    LabelWrapper headerLine = new LabelWrapper();
    headerLine.Initialize(mostCurrent.activityBA, "");
    int buttonHeight = (int) (Common.PerYToCurrent(10.0F, mostCurrent.activityBA)
            * Double.parseDouble(global._layout.TabletRatio));
    mostCurrent._bg.setColor(Colors.White);
    mostCurrent._bg.AddView(panHeader.getObject(), 0, 0,
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
    panHeader.setBackground(mostCurrent._gdpantitle.getObject());
    panHeader.setHeight(Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
    panHeader.AddView(headerLine.getObject(), Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(0.0F, mostCurrent.activityBA),
            mostCurrent._bg.getWidth() - Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
    headerLine.setText(_show_text);
    headerLine.setTextSize(global._layout.FontSizeLowerNormal);
    headerLine.setTextColor(Colors.White);
    headerLine.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(headerLine.getObject(),
            headerLine.getText()));
    // The header shrinks to the measured height of its text plus 1 percent of the screen height,
    // and everything below is placed relative to it.
    panHeader.setHeight(headerLine.getTop() + headerLine.getHeight()
            + Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
    PanelWrapper measurePanel = new PanelWrapper();
    measurePanel.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(measurePanel.getObject(), 0, 0,
            Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
    mostCurrent._can.Initialize(measurePanel.getObject());
    PanelWrapper headerSeparator = new PanelWrapper();
    headerSeparator.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(headerSeparator.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
            panHeader.getHeight() + Common.DipToCurrent(1), mostCurrent._bg.getWidth(),
            Common.DipToCurrent(1));
    headerSeparator.setColor(_color_line);
    mostCurrent._bg.AddView(lblMonth.getObject(),
            Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
            headerSeparator.getTop() + Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(45.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
    lblMonth.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(lblMonth.getObject(), lblMonth.getText()));
    mostCurrent._bg.AddView(mostCurrent._spimonat.getObject(),
            Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
            lblMonth.getTop() + lblMonth.getHeight(),
            Common.PerXToCurrent(45.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
    mostCurrent._bg.AddView(mostCurrent._spijahr.getObject(),
            mostCurrent._spimonat.getLeft() + mostCurrent._spimonat.getWidth()
            + Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
            mostCurrent._spimonat.getTop(),
            Common.PerXToCurrent(32.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
    mostCurrent._bg.AddView(lblYear.getObject(),
            mostCurrent._spijahr.getLeft() - Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
            lblMonth.getTop(),
            Common.PerXToCurrent(45.0F, mostCurrent.activityBA),
            Common.PerYToCurrent(15.0F, mostCurrent.activityBA));
    lblMonth.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(lblMonth.getObject(), lblMonth.getText()));
    PanelWrapper buttonSeparator = new PanelWrapper();
    buttonSeparator.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(buttonSeparator.getObject(),
            Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
            (int) (mostCurrent._spijahr.getTop() + mostCurrent._spijahr.getHeight()
            + Common.PerYToCurrent(3.0F, mostCurrent.activityBA) * Double.parseDouble(global._layout.TabletRatio)),
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
    buttonSeparator.setColor(_color_line);
    PanelWrapper middleSeparator = new PanelWrapper();
    middleSeparator.Initialize(mostCurrent.activityBA, "");
    mostCurrent._bg.AddView(middleSeparator.getObject(),
            (int) (mostCurrent._bg.getWidth() / 2.0), buttonSeparator.getTop() + Common.DipToCurrent(1),
            Common.DipToCurrent(1), mostCurrent._bg.getHeight() - buttonSeparator.getTop());
    middleSeparator.setColor(_color_line);
    _paintpanel(0, buttonSeparator.getTop(), (int) (mostCurrent._bg.getWidth() / 2.0), buttonHeight, _text_save);
    if (_text_date_abbrechen.equals("")) {
        _text_date_abbrechen = _text_löschen;
    }
    _paintpanel((int) (mostCurrent._bg.getWidth() / 2.0), buttonSeparator.getTop(),
            (int) (mostCurrent._bg.getWidth() / 2.0), buttonHeight, _text_date_abbrechen);
    // The dialog height ends one button row (9 percent, scaled by TabletRatio) below the separator
    // above the buttons.
    int dialogHeight = (int) (buttonSeparator.getTop() + Common.DipToCurrent(1)
            + Common.PerYToCurrent(9.0F, mostCurrent.activityBA) * Double.parseDouble(global._layout.TabletRatio));
    int dialogTop = (int) (mostCurrent._activity.getHeight() / 2.0 - dialogHeight / 2.0);
    mostCurrent._bg.SetLayout(Common.PerXToCurrent(8.0F, mostCurrent.activityBA), dialogTop,
            Common.PerXToCurrent(85.0F, mostCurrent.activityBA), dialogHeight);
    mostCurrent._spimonat.setTextSize(global._layout.FontSizeLowerNormal);
    mostCurrent._spijahr.setTextSize(global._layout.FontSizeLowerNormal);
    // The spinner items are added without clearing first. The wrappers are new for each creation,
    // so each list is filled once.
    mostCurrent._spimonat.AddAll(global._date.Monate);
    // the years from 2014 to the next year are offered.
    for (int year = 2014; year <= DateTime.GetYear(DateTime.getNow()) + 1; year++) {
        mostCurrent._spijahr.Add(BA.NumberToString(year));
    }
    // preset value has the form "month$year"
    if (!_init_value.equals("")) {
        // The preset must contain "$". "03$2020" selects month index 3 and the item "2020", which
        // matches what OK produces, so a saved value reopens unchanged.
        String[] parts = Regex.Split("\\$", _init_value);
        mostCurrent._spimonat.setSelectedIndex((int) Double.parseDouble(parts[0]));
        mostCurrent._spijahr.setSelectedIndex(mostCurrent._spijahr.IndexOf(parts[1]));
        _init_value = "";
    }
    _text_date_abbrechen = "";
    mostCurrent._can = (CanvasWrapper) Common.Null;
    return "";
}

/**
 * Shows the keyboard for the text field on every focus change. hasFocus is not checked.
 */
public static String _txttextfield_focuschanged(boolean hasFocus) throws Exception {
    IME ime = new IME();
    ime.Initialize("");
    ime.ShowKeyboard(mostCurrent._txttextfield.getObject());
    return "";
}
}
