/*
 * Shows one month's bookings on an Android screen, grouped by category inside a scroll view, with
 * arrows to step between months, balance labels and a long press that opens edit or delete
 * choices. onCreate installs a BALayout and posts WaitForLayout, which polls until the layout has
 * a width and then calls afterFirstLayout. afterFirstLayout builds the per-activity BA, raises
 * "globals" and then "activity_create" and "activity_resume" by name; the BA carries these to the
 * static underscore methods, whose class was loaded with loadHtSubs. The static handlers share
 * state through mostCurrent and static fields. _schreiberubriken clears and refills the scroll
 * panel, and its row helpers stack rows at the running offset _top; it finishes with
 * _refreshcalculation, which fills the balance labels.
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
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that implements B4AActivity. Only one instance counts as current at a time, through
 * mostCurrent, and every static handler below works on that instance.
 */
public class pubersicht extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Static handlers dereference it without
	 * checks, so they rely on being called while an instance is current.
	 */
	public static pubersicht mostCurrent;
	/**
	 * Stops WaitForLayout once afterFirstLayout has been triggered. onCreate resets it, so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first "activity_create" has been raised in this process. It decides between
	 * building processBA and finishing a leftover earlier instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process on the first onCreate and shared by every later instance, so handlers
	 * that take processBA survive activity recreation.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, created in afterFirstLayout and null before that. onResume uses the null to
     * tell the first start apart from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries only in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first create builds the process-wide BA, registers this class's subs and stores the
        // display density for later scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.pubersicht");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// When a new instance is created while an older paused one still exists, the older one
			// is finished so that only a single copy stays around.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pubersicht).");
				p.finish();
			}
		}
        // requestFeature has to be called before setContentView, otherwise the window rejects it.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the weak link to the old activity BA. Until afterFirstLayout installs the new one,
        // no stale activity context can be reached through processBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout is not measured yet at this point, so the remaining setup is deferred to
        // WaitForLayout, which polls every 5 ms.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. It stops without doing anything
	 * if the first layout was already handled or no instance is current (for example, paused
	 * meanwhile).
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
			// Pins the layout params to the measured pixel size before any views are added, so
			// later percentage-based placement works against that fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // If another instance became current while this one waited for layout, this instance does
        // not initialise itself.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.pubersicht");
        
        // processBA holds the activity BA only weakly, so the activity and its views are not kept
        // alive through the process BA.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the objects are handed over through a "CREATE" event, with "SHELL" raised
        // once on the first create. The activity wrapper is then re-initialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.pubersicht", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then "globals" (which builds the view wrappers and
        // reads mostCurrent._global), and only then "activity_create", whose handler uses those
        // wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pubersicht) Create, isFirst = " + isFirst + " **");
        // isFirst is passed to the create handler before it is cleared, so the handler sees true
        // exactly once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may pause this instance (mostCurrent becomes null) or let another
		// become current. In either case the resume step below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pubersicht) Resume **");
        // The first resume is raised here directly, because onResume did not post a ResumeMessage
        // while activityBA was still null.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is looked up reflectively and only on API 11+, so the menu
				// is rebuilt from menuItems. A failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items collected here appear only once the system calls onCreateOptionsMenu. Adding one later
	 * needs a menu rebuild to show.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when nothing was added means no options menu is shown at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items marked addToBar are asked to show in the action bar. The call
                    // goes through reflection so that older API levels, which lack the method, are
                    // never reached.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click raises "<eventName>_click" with the event name lower-cased and the item
			// title as sender. For example, event name "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}  
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The window focus event is raised only when a handler exists, which avoids an event
       // dispatch on every focus change.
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
    public static Class<?> getObject() {
		return pubersicht.class;
	}
	/**
	 * Cached results of subExists. They stay null until the first key event and are then checked
	 * only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18+ the back key is answered with true at once, and the handler runs later
            // from the message queue. Every other key is handled inline and reaches super only
            // when the handler lets it through.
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
		 * A null or true result from "activity_keypress" consumes the key. A false result for the
		 * back key finishes the activity and still consumes it. Any other key with a false result
		 * returns false, so onKeyDown passes it to super.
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
			// Same rule as runDirectly, but without the back-key special case: null or true
			// consumes the key, false hands it to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran, so no pause event is raised for an
        // instance that never raised create.
        if (_activity == null)
            return;
		// An open message box is closed before the pause event so that it does not outlive the
		// pausing activity.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (pubersicht) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed flag. It is true when the activity is closing,
        // for example after finish() from a back press.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables return
        // without acting.
        mostCurrent = null;
        // Only an instance that will come back is remembered. A finishing one needs no cleanup by
        // the next onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whenever any instance is destroyed, without checking which instance it refers
		// to.
		previousOne = null;
	}
	/**
	 * Posted from onResume and run later on the handler. It raises "activity_resume" only if the
	 * activity it was built for is still the current one when it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity)  {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pubersicht) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// Results of activities started from here are handed to processBA, which routes them to
		// whoever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    
private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals on the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Runs the package's main class initializeProcessGlobals through reflection. Any failure, such as
 * a missing class or method, is rethrown as a RuntimeException and aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _actname = "";
public static String _text_save = "";
public static String _text_cancel = "";
public static String _text_titel = "";
public static String _text_grundeinstellungen = "";
public static int _color_topbar = 0;
public static int _color_buttons = 0;
public static int _color_timer = 0;
public static int _schriftgröße = 0;
public static int _schriftfarbe = 0;
public static int _schriftgrößerubrik = 0;
/**
 * View wrappers created in _globals. Some are initialised there and the others in _initializeme,
 * _createdatebar or _paint, so they must not be used before "globals" has run.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buthinzu = null;
public anywheresoftware.b4a.objects.PanelWrapper _butover = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmoney = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butoptions = null;
/**
 * Category list fetched from the booking object. It is refreshed on create and on every resume.
 */
public anywheresoftware.b4a.objects.collections.List _lstrubriken = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblkonto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsaldo = null;
/**
 * Text for the info label at the bottom. _initializeme sets it to the trial-version notice, and
 * _schreiberubriken later overwrites it with "Kontostand eingeben".
 */
public static String _strmoneybar = "";
public static String _year = "";
public anywheresoftware.b4a.objects.ButtonWrapper _butleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butright = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmonth = null;
/**
 * Month name shown in the date bar. It is taken from _global._date in _globals; after that
 * _swipescreen writes the label directly.
 */
public static String _monthstring = "";
public anywheresoftware.b4a.objects.LabelWrapper _labelyear = null;
public anywheresoftware.b4a.objects.Timer _mytimer = null;
/**
 * Running vertical offset in pixels for the next row on the scroll panel. _schreiberubriken resets
 * it to 0, and each header or entry row adds 4% of the screen height. Its final value becomes the
 * panel height.
 */
public static int _top = 0;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public velveto.shiftplanner.Trail.clsbuchung _buchung = null;
/**
 * Names of the categories whose individual entries are drawn below their header. _panrubrik_click
 * adds or removes a name, which expands or collapses that category.
 */
public anywheresoftware.b4a.objects.collections.List _showrubrik = null;
/**
 * Re-entry guard for _swipescreen. While true, further arrow presses are ignored until the redraw
 * has finished.
 */
public static boolean _mydoevents = false;
/**
 * Press state for the long-press detection. Item is the pressed row panel, Transparenz is the
 * highlight alpha that grows each tick, Counter counts timer ticks, and Clicked is set on touch
 * down.
 */
public static class _strutimerpanel{
public boolean IsInitialized;
public boolean Clicked;
public int Transparenz;
public anywheresoftware.b4a.objects.PanelWrapper Item;
public int Counter;
public void Initialize() {
IsInitialized = true;
Clicked = false;
Transparenz = 0;
Item = new anywheresoftware.b4a.objects.PanelWrapper();
Counter = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public _strutimerpanel _timersett = null;
/**
 * References to the other modules of the package. Handlers below reach date, layout, colours and
 * the booking store through _global, dates through _dateutils, and start or call
 * _pbuchungubersicht, _poptions, _moverview and _pmulti.
 */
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
 * Runs after _globals has built the wrappers. It applies titles and handlers first and then draws
 * the whole screen, which ends with the category list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initializeme();
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reloads the category list so that categories changed in another screen are known when the user
 * returns.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._lstrubriken = mostCurrent._buchung._getrubrikliste();
if (mostCurrent._buchung._iskontoset((int) (0))==anywheresoftware.b4a.keywords.Common.False) { 
};
return "";
}
/**
 * Places a view on the activity root, in absolute pixels.
 */
public static String  _add(Object _views,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._activity.AddView((android.view.View)(_views),_l,_t,_w,_h);
return "";
}
/**
 * Places a view inside the scroll view's inner panel. Coordinates are relative to that panel, so
 * rows use _top rather than screen positions.
 */
public static String  _adds(Object _views,int _l,int _t,int _w,int _h) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_views),_l,_t,_w,_h);
return "";
}
/**
 * Both arrow buttons share the event name "but" and are told apart by their tag. "left" steps back
 * one month, and any other tag steps forward.
 */
public static String  _but_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_b.getTag().equals((Object)("left"))) { 
_swipescreen(anywheresoftware.b4a.keywords.Common.True);
 }else {
_swipescreen(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buthinzu_click() throws Exception{
// Opens the booking overview screen. When the user returns, "activity_resume" reloads the category
// list.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._pbuchungubersicht.getObject()));
return "";
}
public static String  _butok_click() throws Exception{
return "";
}
public static String  _butoptions_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._poptions.getObject()));
return "";
}
public static String  _butover_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._moverview.getObject()));
return "";
}
/**
 * Re-centres the month and year labels after their texts change, using the same width formula as
 * _createdatebar.
 */
public static String  _centerdatestring() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _left = 0;
// hidden helper panel, only used to get a canvas for measuring the text widths
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
// The 1x1 helper panel stays in the scroll panel until the next _schreiberubriken, which
// _swipescreen runs right after this method, removes it together with all other rows.
_p2.Initialize(mostCurrent.activityBA,"");
_adds((android.view.View)(_p2.getObject()),(int) (1),(int) (1),(int) (1),(int) (1));
_p2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_p2.getObject()));
_left = 0;
_left = (int) (_c.MeasureStringWidth(mostCurrent._labelmonth.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (mostCurrent._global._layout.FontSizeBig)));
// Left edge equals half the screen width minus half the text width. With a 1080 px screen and 300
// px of text this gives 540 - 150 = 390.
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_left/(double)2);
mostCurrent._labelmonth.setLeft(_left);
_left = (int) (_c.MeasureStringWidth(mostCurrent._labelyear.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (mostCurrent._global._layout.FontSizeNormal)));
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_left/(double)2);
mostCurrent._labelyear.setLeft(_left);
// Both wrappers are pointed at null so that the canvas and the helper panel are no longer held by
// this method's locals.
_p2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
_c = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper(), (android.graphics.Canvas)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Builds the date bar: a panel 10% of the height, starting 1% above the top, with arrow buttons at
 * both edges and the centred month and year labels.
 */
public static String  _createdatebar() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _left = 0;
_top = 0;
// Sets _top to minus 1% of the height, which moves the bar slightly above the top edge. _paint
// calls _schreiberubriken afterwards, which resets _top to 0 before drawing rows.
_top = (int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_p2.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._butleft.Initialize(mostCurrent.activityBA,"but");
mostCurrent._butleft.setTag((Object)("left"));
_p2.AddView((android.view.View)(mostCurrent._butleft.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._butleft.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"arrowleft.png").getObject()));
mostCurrent._butright.Initialize(mostCurrent.activityBA,"but");
mostCurrent._butright.setTag((Object)("right"));
// The right arrow sits at 85% of the width and copies the left arrow's top, width and height, so
// both stay the same size when only the left one is changed.
_p2.AddView((android.view.View)(mostCurrent._butright.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),mostCurrent._butleft.getTop(),mostCurrent._butleft.getWidth(),mostCurrent._butleft.getHeight());
mostCurrent._butright.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"arrowright.png").getObject()));
mostCurrent._labelmonth.Initialize(mostCurrent.activityBA,"labelCenter");
mostCurrent._labelmonth.setText(_monthstring);
mostCurrent._labelmonth.setTextSize(mostCurrent._global._layout.FontSizeBig);
mostCurrent._labelmonth.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._labelmonth.setTextColor(mostCurrent._global._color.Liste_MonatsbalkenSchrift);
mostCurrent._labelyear.Initialize(mostCurrent.activityBA,"labYear");
mostCurrent._labelyear.setText(_year);
mostCurrent._labelyear.setTextSize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._labelyear.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._labelyear.setTextColor(mostCurrent._global._color.Liste_MonatsbalkenSchrift);
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_p2.getObject()));
_left = 0;
_left = (int) (_c.MeasureStringWidth(mostCurrent._labelmonth.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (mostCurrent._global._layout.FontSizeBig)));
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_left/(double)2);
// The month label starts at 1% and the year label at 5% of the height. Both use the centred left
// edge computed from their measured text, and both are 70% wide.
_p2.AddView((android.view.View)(mostCurrent._labelmonth.getObject()),_left,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),mostCurrent._global._layout.HeightDateBar);
_left = (int) (_c.MeasureStringWidth(mostCurrent._labelyear.getText(),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (mostCurrent._global._layout.FontSizeNormal)));
_left = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_left/(double)2);
_p2.AddView((android.view.View)(mostCurrent._labelyear.getObject()),_left,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),mostCurrent._global._layout.HeightDateBar);
return "";
}
/**
 * Pads a single-character number with a leading zero: 7 gives "07" and 12 stays "12". A negative
 * one-digit number such as -5 already has two characters and is left as "-5".
 */
public static String  _format(int _i) throws Exception{
String _s = "";
_s = "";
_s = BA.NumberToString(_i);
if (_s.length()==1) { 
_s = "0"+_s;
 };
if (true) return _s;
return "";
}
/**
 * Turns a number string into a German-style amount with a comma and exactly two decimals, cutting
 * extra digits off rather than rounding. Commas are first turned into dots, so "1,5" and "1.5" are
 * treated alike.
 */
public static String  _formatvalue(String _s) throws Exception{
String _strout = "";
String[] _parts = null;
_strout = "";
_s = _s.replace(",",".");
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_s);
// No dot means no decimal part: "12" becomes "12,00".
if (_parts.length==1) { 
_strout = _s+",00";
 }else {
_strout = _parts[(int) (0)];
// A longer decimal part is cut to two digits and a single digit is padded: "12.345" gives "12,34"
// and "12.5" gives "12,50".
if (_parts[(int) (1)].length()>=1) { 
if (_parts[(int) (1)].length()>1) { 
_parts[(int) (1)] = _parts[(int) (1)].substring((int) (0),(int) (2));
 }else {
_parts[(int) (1)] = _parts[(int) (1)]+"0";
 };
_strout = _strout+","+_parts[(int) (1)];
 };
// When the part after the first dot is empty, no comma was added above, so ",00" is appended. For
// example, "3..1" splits into "3", "" and "1" and gives "3,00".
if (_strout.indexOf(",")==-1) { 
_strout = _strout+",00";
 };
 };
if (true) return _strout;
return "";
}
/**
 * Runs through the "globals" event before "activity_create" on every new instance. It replaces all
 * view wrappers with fresh ones and reads the current month and year from _global._date.
 */
public static String  _globals() throws Exception{
_actname = "pUbersicht";
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._buthinzu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buthinzu.Initialize(mostCurrent.activityBA,"butHinzu");
mostCurrent._buthinzu.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_plus).getObject()));
mostCurrent._butover = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._butover.Initialize(mostCurrent.activityBA,"butOver");
mostCurrent._labelmoney = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelmoney.Initialize(mostCurrent.activityBA,"");
mostCurrent._butoptions = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butoptions.Initialize(mostCurrent.activityBA,"ButOptions");
mostCurrent._lstrubriken = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstrubriken.Initialize();
mostCurrent._lblkonto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblkonto.Initialize(mostCurrent.activityBA,"lblkonto");
mostCurrent._lblsaldo = new anywheresoftware.b4a.objects.LabelWrapper();
// The saldo label is registered with the event name "lblkonto" too, so a click on either label
// runs _lblkonto_click.
mostCurrent._lblsaldo.Initialize(mostCurrent.activityBA,"lblkonto");
mostCurrent._butleft = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butright = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelmonth = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelyear = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mytimer = new anywheresoftware.b4a.objects.Timer();
// The timer ticks every 50 ms. With the 15-tick threshold in _mytimer_tick, a press must be held
// for about 750 ms to count as a long press.
mostCurrent._mytimer.Initialize(processBA,"myTimer",(long) (50));
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
_text_save = "Starten";
_text_cancel = "";
_text_titel = "Saldo";
_text_grundeinstellungen = "Grundeinstellungen";
_color_topbar = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_buttons = anywheresoftware.b4a.keywords.Common.Colors.White;
// The press highlight colour. Its alpha starts at 0 and _mytimer_tick raises it step by step while
// the finger stays down.
_color_timer = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (108),(int) (123),(int) (139));
_schriftgröße = (int) (15);
_schriftfarbe = mostCurrent._global._color.Menu_Schrift;
_schriftgrößerubrik = (int) (16);
mostCurrent._buchung = mostCurrent._global._buchung(mostCurrent.activityBA);
_strmoneybar = "";
_year = BA.NumberToString(mostCurrent._global._date.Year);
_monthstring = mostCurrent._global._date.MonthString;
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA);
mostCurrent._showrubrik = new anywheresoftware.b4a.objects.collections.List();
// The list built above is replaced by the one _getrubriknamen returns, so whichever names that
// holds start out expanded.
mostCurrent._showrubrik = mostCurrent._buchung._getrubriknamen();
_mydoevents = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._timersett = new _strutimerpanel();
mostCurrent._timersett.Initialize();
return "";
}
/**
 * Sets the handler names for the OK, cancel and title widgets and prepares the info text for the
 * trial version.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(_actname);
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butcancel.Initialize(mostCurrent.activityBA,"butCancel");
mostCurrent._lbltitel.Initialize(mostCurrent.activityBA,"lblTitel");
mostCurrent._lstrubriken = mostCurrent._buchung._getrubrikliste();
if (mostCurrent._global._testversion==anywheresoftware.b4a.keywords.Common.True) { 
_strmoneybar = "Testversion. Noch "+BA.NumberToString(mostCurrent._dateutils._daysleft(mostCurrent.activityBA))+" Tage";
 };
// Checked after the day count, so an expired trial always overwrites the remaining-days text.
if (mostCurrent._global._testversion_over==anywheresoftware.b4a.keywords.Common.True) { 
_strmoneybar = "Testversion abgelaufen. Programmteile deaktiviert.";
 };
return "";
}
public static String  _lblkonto_click() throws Exception{
// Opens the options screen only while the label shows _text_grundeinstellungen. With any other
// text, a click does nothing.
if (mostCurrent._lblkonto.getText().equals(_text_grundeinstellungen)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._poptions.getObject()));
 };
return "";
}
public static String  _mytimer_tick() throws Exception{
String _bu = "";
velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat _bum = null;
anywheresoftware.b4a.objects.PanelWrapper _timpan = null;
velveto.shiftplanner.Trail.global._strudate _lastmonth = null;
velveto.shiftplanner.Trail.clsmonthdata _lastdata = null;
boolean _showall = false;
com.tchart.inputmenu.InputMenuWrapper _ih = null;
anywheresoftware.b4a.objects.collections.List _li = null;
String[] _parts = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog _ib = null;
int _answer = 0;
// fades the highlight of the pressed entry in; after 15 ticks it counts as a long press
mostCurrent._timersett.Item.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(mostCurrent._timersett.Transparenz,(int) (108),(int) (123),(int) (139)));
// The alpha grows in whole steps of 18, because the int cast drops the fraction of 255/14 (about
// 18.21). Tick n paints alpha 18*(n-1), so tick 15 paints 252, which stays within the 0 to 255
// range.
mostCurrent._timersett.Transparenz = (int) (mostCurrent._timersett.Transparenz+255/(double)14);
mostCurrent._timersett.Counter = (int) (mostCurrent._timersett.Counter+1);
// At 15 ticks the timer stops, the highlight is cleared and Counter is reset before the long-press
// menu opens, so the dialogs below are not interrupted by further ticks.
if (mostCurrent._timersett.Counter>=15) { 
mostCurrent._mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timersett.Item.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._timersett.Counter = (int) (0);
_timpan = new anywheresoftware.b4a.objects.PanelWrapper();
_timpan = mostCurrent._timersett.Item;
_bum = mostCurrent._buchung._getmonatsdaten();
// The income row is tagged "gehalt" and edits the previous month's actual salary. Every other
// row's tag is used as a numeric index into the month's booking lists.
if (_timpan.getTag().equals((Object)("gehalt"))) { 
_lastmonth = mostCurrent._dateutils._getlastmonth(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
_lastdata = new velveto.shiftplanner.Trail.clsmonthdata();
_lastdata._initialize(processBA);
_lastdata._setmonth(_lastmonth.MonthID,_lastmonth.Year);
_showall = anywheresoftware.b4a.keywords.Common.True;
// If a salary was already entered for the previous month, a choice comes first. Option 0 keeps the
// input dialog, option 1 sets the salary to 0, saves and skips the dialog, and any other result
// (such as dismissing) also skips it.
if (BA.ObjectToNumber(_lastdata._getnettoreal())/(double)1>0) { 
_ih = new com.tchart.inputmenu.InputMenuWrapper();
_li = new anywheresoftware.b4a.objects.collections.List();
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","Gehalt erneut eintragen|Eingegebenes Gehalt löschen");
_li = anywheresoftware.b4a.keywords.Common.ArrayToList(_parts);
switch (_ih.Show(_li,"",mostCurrent.activityBA)) {
case 0: {
 break; }
case 1: {
_lastdata._setnettoreal(BA.NumberToString(0));
_lastdata._save();
_showall = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_showall = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 };
if (_showall==anywheresoftware.b4a.keywords.Common.True) { 
_ib = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_answer = 0;
_answer = _ib.Show("Bitte das erhalten Gehalt eintragen.","Tatsächliches Gehalt","OK","Abbrechen","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Only the positive button stores the typed text as the previous month's actual salary. Cancelling
// leaves the stored value unchanged.
if (_answer==android.content.DialogInterface.BUTTON_POSITIVE) { 
_lastdata._setnettoreal(_ib.getInput());
_lastdata._save();
 };
 };
// The list is redrawn in every salary case, so the income row shows the entered or the
// recalculated value at once.
_schreiberubriken();
 }else {
// Builds the menu title as "day.month. name : amount €" from the lists at the tagged index. For
// example, day 3, month 5, "Miete" and "500" give "3.5. Miete : 500 €".
_bu = BA.ObjectToString(_bum.BuchungsTag.Get((int) (BA.ObjectToNumber(_timpan.getTag()))))+"."+BA.NumberToString(mostCurrent._global._date.MonthID)+". "+BA.ObjectToString(_bum.Buchungsnamen.Get((int) (BA.ObjectToNumber(_timpan.getTag()))))+" : "+BA.ObjectToString(_bum.BuchungsSumme.Get((int) (BA.ObjectToNumber(_timpan.getTag()))))+" €";
_ih = new com.tchart.inputmenu.InputMenuWrapper();
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Add((Object)("Eintrag bearbeiten"));
_li.Add((Object)("Eintrag löschen"));
switch (_ih.Show(_li,_bu,mostCurrent.activityBA)) {
case 0: {
// Editing is delegated to the pmulti module's CallMe as "$|index|amount|day", called delayed so
// that it runs after this event has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._pmulti.getObject()),"CallMe","$|"+BA.ObjectToString(_timpan.getTag())+"|"+BA.ObjectToString(_bum.BuchungsSumme.Get((int) (BA.ObjectToNumber(_timpan.getTag()))))+"|"+BA.ObjectToString(_bum.BuchungsTag.Get((int) (BA.ObjectToNumber(_timpan.getTag())))));
 break; }
case 1: {
// Deletion uses the same index as the tag and then rebuilds all rows, because every row below
// shifts up.
mostCurrent._buchung._delbuchung((int) (BA.ObjectToNumber(_timpan.getTag())));
_schreiberubriken();
 break; }
}
;
 };
 };
return "";
}
/**
 * Lays out the whole screen from percentages of the screen size: top bar and date bar at the
 * positions in _global._layout, the scroll view below, and the options button and balance labels
 * at the bottom. It then draws the rows.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _topbar = null;
anywheresoftware.b4a.objects.PanelWrapper _p3 = null;
_topbar = new anywheresoftware.b4a.objects.PanelWrapper();
_topbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_topbar.getObject()),(int) (0),mostCurrent._global._layout.TopMoneyBar,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_topbar.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner_finanzen).getObject()));
_p3 = new anywheresoftware.b4a.objects.PanelWrapper();
_p3.Initialize(mostCurrent.activityBA,"");
_p3.setColor(mostCurrent._global._color.Balken_Hintergrundfarbe);
_add((android.view.View)(_p3.getObject()),(int) (0),mostCurrent._global._layout.TopDateBar,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_p3.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner_finanzen).getObject()));
_topbar.AddView((android.view.View)(mostCurrent._buthinzu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
_createdatebar();
// The inner panel starts at 75% of the screen height. _schreiberubriken later sets it to the final
// _top so that scrolling matches the content.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA));
// The scroll view covers 8% to 87% of the screen height (79% tall). The top bar, date bar and
// bottom labels sit around it.
_add((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (79),mostCurrent.activityBA));
mostCurrent._butoptions.Initialize(mostCurrent.activityBA,"butoptions");
mostCurrent._butoptions.setText((Object)(""));
mostCurrent._butoptions.setTag((Object)(""));
mostCurrent._butoptions.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_options).getObject()));
// The options button height is the money-bar height minus 3% of the screen height.
_add((android.view.View)(mostCurrent._butoptions.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),mostCurrent._global._layout.HeightMoneyBar-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._labelmoney.setTextSize(mostCurrent._global._layout.FontSizeSmall);
mostCurrent._labelmoney.setTextColor(mostCurrent._global._color.Liste_InfobalkenText);
mostCurrent._labelmoney.setText((Object)(_strmoneybar));
_add((android.view.View)(mostCurrent._labelmoney.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (97),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblsaldo.setText((Object)(""));
mostCurrent._lblsaldo.setTextColor(_color_topbar);
mostCurrent._lblsaldo.setTextSize((float) (mostCurrent._global._layout.FontSizeBig-2));
_add((android.view.View)(mostCurrent._lblsaldo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (91),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// This placeholder text is overwritten during the same _paint call, when _schreiberubriken runs
// below.
mostCurrent._lblkonto.setText((Object)(_text_grundeinstellungen));
mostCurrent._lblkonto.setTextColor(_color_topbar);
mostCurrent._lblkonto.setTextSize((float) (mostCurrent._global._layout.FontSizeBig-2));
_add((android.view.View)(mostCurrent._lblkonto.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._lbltitel.setText((Object)(_text_titel));
mostCurrent._lbltitel.setTextColor(_color_topbar);
mostCurrent._lbltitel.setTextSize(mostCurrent._global._layout.FontSizeBig);
mostCurrent._butok.setText((Object)(_text_save));
mostCurrent._butok.setTextColor(_color_buttons);
mostCurrent._butok.setTextSize(mostCurrent._global._layout.FontSizeSmall);
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_button).getObject()));
mostCurrent._butcancel.setText((Object)(_text_cancel));
mostCurrent._butcancel.setTextSize(mostCurrent._global._layout.FontSizeSmall);
mostCurrent._butcancel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_button).getObject()));
mostCurrent._butcancel.setTextColor(_color_buttons);
mostCurrent._scroll.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"evScroll");
_schreiberubriken();
return "";
}
/**
 * Touch handler for every entry row, all registered as "panItem". It starts and stops the
 * long-press timer that _mytimer_tick counts.
 */
public static String  _panitem_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// On touch down the pressed row is recorded, the timer starts and the highlight begins at alpha 0.
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
mostCurrent._timersett.Clicked = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._timersett.Item = _p;
mostCurrent._mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timersett.Item = _p;
mostCurrent._timersett.Item.setColor(_color_timer);
mostCurrent._timersett.Transparenz = (int) (0);
 };
// Releasing stops the timer and clears Counter, so the next press must count all 15 ticks again. A
// scroll view that takes over the drag cancels the touch, which ends the press the same way.
if (_action==android.view.MotionEvent.ACTION_UP || _action==android.view.MotionEvent.ACTION_CANCEL) { 
mostCurrent._timersett.Item.setColor(_color_timer);
mostCurrent._mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timersett.Counter = (int) (0);
 };
if (_action==android.view.MotionEvent.ACTION_MOVE) { 
// Dragging above or below the row's own height cancels the press in the same way as lifting the
// finger.
if (_y<0 || _y>mostCurrent._timersett.Item.getHeight()) { 
mostCurrent._timersett.Item.setColor(_color_timer);
mostCurrent._mytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timersett.Counter = (int) (0);
 };
 };
return "";
}
/**
 * Click on a category header. The header's tag holds the category name, which _zeichnerubrik sets
 * only when the header shows a non-zero total.
 */
public static String  _panrubrik_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
String _rubrikname = "";
int _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_rubrikname = BA.ObjectToString(_p.getTag());
_i = mostCurrent._showrubrik.IndexOf((Object)(_rubrikname));
// toggles whether the entries of this category are shown
if (_i==-1) { 
mostCurrent._showrubrik.Add((Object)(_rubrikname));}
else {
mostCurrent._showrubrik.RemoveAt(_i);};
_schreiberubriken();
return "";
}
public static String  _pleaseclose() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Adds a booking from a "name|amount|day" string and redraws. For example, "Miete|500|3" gives
 * Name "Miete", Betrag "500" and Tag 3. A string with fewer than three parts throws an
 * ArrayIndexOutOfBoundsException.
 */
public static String  _recalladd(String _para) throws Exception{
String[] _parts = null;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _bu = null;
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_para);
_bu = new velveto.shiftplanner.Trail.clsbuchung._strubuchung();
_bu.Initialize();
_bu.Name = _parts[(int) (0)];
_bu.Betrag = _parts[(int) (1)];
_bu.Tag = (int) (BA.ObjectToNumber(_parts[(int) (2)])/(double)1);
mostCurrent._buchung._addmonatbuchung(_bu);
_schreiberubriken();
return "";
}
/**
 * Updates an existing booking from an "id|amount|day" string. The first part selects the booking
 * by id, and only the amount and day are set.
 */
public static String  _recalladd2(String _para) throws Exception{
String[] _parts = null;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _bu = null;
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_para);
_bu = new velveto.shiftplanner.Trail.clsbuchung._strubuchung();
_bu.Initialize();
_bu.Betrag = _parts[(int) (1)];
_bu.Tag = (int) (BA.ObjectToNumber(_parts[(int) (2)])/(double)1);
mostCurrent._buchung._setbuchungid((int) (BA.ObjectToNumber(_parts[(int) (0)])),_bu);
_schreiberubriken();
return "";
}
/**
 * Redraws the list after another screen has changed the data.
 */
public static String  _recallkonto() throws Exception{
_schreiberubriken();
return "";
}
public static String  _recalloptions() throws Exception{
_schreiberubriken();
return "";
}
public static String  _recallrefresh() throws Exception{
_schreiberubriken();
return "";
}
/**
 * Fills the two balance labels for the shown month from account 0 and from the booking object's
 * calculation up to that month.
 */
public static String  _refreshcalculation() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strukonto _konto = null;
String[] _parts2 = null;
String _calc = "";
String[] _parts3 = null;
_konto = mostCurrent._global._buchung(mostCurrent.activityBA)._getkontonachid((int) (0));
// The account's reference date is split on dots, and parts 1 and 2 are read as month and year, so
// it is expected in day.month.year form.
_parts2 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_konto.KontoISTDatum);
_calc = mostCurrent._buchung._calctodate(mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
// The result "---" means there is nothing to calculate. The account label then says so and the
// saldo label is cleared.
if (_calc.equals("---")) { 
mostCurrent._lblkonto.setText((Object)("Keine Daten vorhanden"));
mostCurrent._lblsaldo.setText((Object)(""));
 }else {
_parts3 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_calc);
// The result is "balance|value". The second part is replaced by balance minus value, which the
// saldo label shows. For example, "1200|300" gives Kontostand 1200,00 € and Saldo 900,00 €.
_parts3[(int) (1)] = BA.NumberToString(BA.ObjectToNumber(_parts3[(int) (0)])-BA.ObjectToNumber(_parts3[(int) (1)]));
// the balance is hidden in the month the account balance was entered
if (mostCurrent._global._date.MonthID==BA.ObjectToNumber(_parts2[(int) (1)]) && mostCurrent._global._date.Year==BA.ObjectToNumber(_parts2[(int) (2)])) { 
mostCurrent._lblsaldo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblsaldo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._lblsaldo.setText((Object)("Saldo : "+_formatvalue(_parts3[(int) (1)])+" €"));
mostCurrent._lblsaldo.setTextSize((float) (_schriftgröße));
mostCurrent._lblkonto.setText((Object)("Kontostand : "+_formatvalue(_parts3[(int) (0)])+" €"));
mostCurrent._lblkonto.setTextSize((float) (_schriftgröße));
 };
return "";
}
/**
 * Rebuilds the scroll panel for the current month. It clears all rows, draws the income header and
 * salary row, then each category header with its total and its entries when expanded, sets the
 * panel height and refreshes the balance labels.
 */
public static String  _schreiberubriken() throws Exception{
int _total = 0;
boolean _goback = false;
int _counter = 0;
velveto.shiftplanner.Trail.clsbuchung._strurubrik _ru = null;
int _rubrikid = 0;
int _m = 0;
int _i = 0;
int _fixcount = 0;
float _k = 0f;
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.BA.IterableList _fixliste = null;
anywheresoftware.b4a.objects.collections.List _lsnamen = null;
anywheresoftware.b4a.objects.collections.List _lswerte = null;
anywheresoftware.b4a.objects.collections.List _lsids = null;
anywheresoftware.b4a.objects.collections.List _lstage = null;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchu = null;
clsmonthdata _m1 = null;
velveto.shiftplanner.Trail.global._strudate _lastmonth = null;
String _strout = "";
String _gehalterw = "";
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat _bm = null;
float _sum = 0f;
_total = (int) (0);
// When this flag is true, neither the income block nor any category header or entry is drawn, and
// only the separator lines stay visible.
_goback = mostCurrent._buchung._ispastmonthkonto(mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
_top = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
// vertical separator lines
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The lines at 14% and 74% of the width separate the day, name and amount columns. They are 200%
// of the screen height tall so that they run down long lists.
_adds((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (200),mostCurrent.activityBA));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"");
_adds((android.view.View)(_p2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (200),mostCurrent.activityBA));
_p2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The month must be loaded before _getmonatsdaten below, which returns the booking lists of the
// loaded month.
mostCurrent._buchung._loadmonat(BA.NumberToString(mostCurrent._global._date.MonthID),BA.NumberToString(mostCurrent._global._date.Year));
_m1 = new clsmonthdata();
_m1._initialize(processBA);
_lastmonth = mostCurrent._dateutils._getlastmonth(mostCurrent.activityBA,mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
_m1._setmonth(_lastmonth.MonthID,_lastmonth.Year);
_ls = mostCurrent._buchung._getrubrikliste();
_bm = mostCurrent._buchung._getmonatsdaten();
_m1._getnettoreal();
_strout = "";
_gehalterw = "";
// An actual salary entered for the previous month wins. Otherwise it is calculated: net wage when
// _getislohn is true, else the fixed net salary.
if (BA.ObjectToNumber(_m1._getnettoreal())>0) { 
_strout = _m1._getnettoreal();
_gehalterw = "Gehalt(eingeg.)";
 }else {
if (mostCurrent._global._mysql._getislohn()) { 
_strout = _m1._getnetto();
 }else {
_strout = mostCurrent._global._mysql._getfestgehaltnetto();
 };
_gehalterw = "Gehalt(errechn.)";
 };
if (_goback==anywheresoftware.b4a.keywords.Common.False) { 
_zeichnerubrik("Einkünfte",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (139),(int) (139),(int) (131)),anywheresoftware.b4a.keywords.Common.Colors.White,_formatvalue(_strout));
// The income row has day 0, which _zeichnepart shows as day 1, and the tag "gehalt", which
// _mytimer_tick recognises.
_zeichnepart((int) (0),_gehalterw,_formatvalue(_strout),"gehalt");
 };
{
final int step58 = 1;
final int limit58 = (int) (_ls.getSize()-1);
_m = (int) (0) ;
for (;_m <= limit58 ;_m = _m + step58 ) {
_ru = (velveto.shiftplanner.Trail.clsbuchung._strurubrik)(_ls.Get(_m));
_rubrikid = mostCurrent._buchung._getidrubrik(_ru.Name);
_lsnamen = new anywheresoftware.b4a.objects.collections.List();
_lsnamen.Initialize();
_lswerte = new anywheresoftware.b4a.objects.collections.List();
_lswerte.Initialize();
_lsids = new anywheresoftware.b4a.objects.collections.List();
_lsids.Initialize();
_lstage = new anywheresoftware.b4a.objects.collections.List();
_lstage.Initialize();
// "Fixkosten" is the only category that can fill itself with default entries when the month has
// none.
if (_ru.Name.equals("Fixkosten")) { 
_fixliste = mostCurrent._buchung._getfilterfixkosten();
_fixcount = (int) (0);
{
final int step69 = 1;
final int limit69 = (int) (_bm.Buchungsnamen.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit69 ;_i = _i + step69 ) {
if (mostCurrent._buchung._getbuchung(BA.ObjectToString(_bm.Buchungsnamen.Get(_i))).RubrikID==_rubrikid) { 
_fixcount = (int) (_fixcount+1);
// Setting _i to the last index ends the search after the first hit, since only whether any exists
// matters.
_i = (int) (_bm.Buchungsnamen.getSize()-1);
 };
 }
};
// no fixed costs booked in this month yet: add the default ones
if (_fixcount==0) { 
{
final int step77 = 1;
final int limit77 = (int) (_fixliste.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit77 ;_i = _i + step77 ) {
_buchu = mostCurrent._buchung._getbuchung(BA.ObjectToString(_fixliste.Get(_i)));
_bm.Buchungsnamen.Add((Object)(_buchu.Name));
_bm.BuchungsSumme.Add((Object)(_buchu.Betrag));
_bm.BuchungsSummeCalc.Add((Object)(0));
_bm.BuchungsTag.Add((Object)(1));
// Each default entry gets the current list size as its id, so its id equals its position in the
// lists.
_bm.BuchungsID.Add((Object)(_bm.BuchungsID.getSize()));
mostCurrent._buchung._savemaybefix((int) (BA.ObjectToNumber(_bm.Monat)),(int) (BA.ObjectToNumber(_bm.Jahr)));
 }
};
 };
 };
_counter = (int) (0);
_sum = (float) (0);
{
final int step89 = 1;
final int limit89 = (int) (_bm.Buchungsnamen.getSize()-1);
_i = (int) (0) ;
// _counter is reset before this loop and increases once per pass, so it always equals _i and
// indexes the same booking in every month list.
for (;_i <= limit89 ;_i = _i + step89 ) {
_buchu = mostCurrent._buchung._getbuchung(BA.ObjectToString(_bm.Buchungsnamen.Get(_i)));
if (_buchu.RubrikID==_rubrikid && _buchu.Name.equals("") == false) { 
// The stored amount may use a comma, which is turned into a dot for parsing. A non-numeric amount
// throws a NumberFormatException.
_k = (float) (Double.parseDouble(BA.ObjectToString(_bm.BuchungsSumme.Get(_counter)).replace(",",".")));
if (_buchu.Typ==0) { 
// Type 0 marks money going out, so its amount is negated. For example, a type-0 booking of "45,5"
// is drawn as -45,50 and lowers the header total.
_k = (float) (0-_k);};
_lsnamen.Add((Object)(_buchu.Name));
_lswerte.Add((Object)(_formatvalue(BA.NumberToString(_k))));
_lsids.Add(_bm.BuchungsID.Get(_counter));
_lstage.Add(_bm.BuchungsTag.Get(_counter));
_total = (int) (_k+_total);
_sum = (float) (_sum+_k);
 };
_counter = (int) (_counter+1);
 }
};
// A category with no booking in this month gets no header at all, and its entries appear only when
// its name is in _showrubrik.
if (_lsnamen.getSize()>0 && _goback==anywheresoftware.b4a.keywords.Common.False) { 
_zeichnerubrik(_ru.Name,_ru.Farbe,_ru.Schriftfarbe,BA.NumberToString(_sum));
if (mostCurrent._showrubrik.IndexOf((Object)(_ru.Name))>-1) { 
{
final int step113 = 1;
final int limit113 = (int) (_lsnamen.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit113 ;_i = _i + step113 ) {
_zeichnepart((int) (BA.ObjectToNumber(_lstage.Get(_i))),BA.ObjectToString(_lsnamen.Get(_i)),BA.ObjectToString(_lswerte.Get(_i)),BA.ObjectToString(_lsids.Get(_i)));
 }
};
 };
 };
 }
};
// The account label gets this text first. _refreshcalculation then overwrites it with either the
// no-data text or the balance.
_strmoneybar = "Kontostand eingeben";
mostCurrent._lblkonto.setText((Object)(_strmoneybar));
// The inner panel height becomes the total height of all rows, which sets how far the scroll view
// can scroll.
mostCurrent._scroll.getPanel().setHeight(_top);
_refreshcalculation();
return "";
}
public static String  _swipescreen(boolean _directionleft) throws Exception{
int _monat = 0;
int _jahr = 0;
_monat = mostCurrent._global._date.MonthID;
_jahr = mostCurrent._global._date.Year;
// Further arrow presses are ignored until this redraw has finished and the flag is cleared at the
// end.
if (_mydoevents==anywheresoftware.b4a.keywords.Common.False) { 
_mydoevents = anywheresoftware.b4a.keywords.Common.True;
if (_directionleft==anywheresoftware.b4a.keywords.Common.True) { 
// Stepping back from January goes to December of the previous year (1/2024 becomes 12/2023).
// Stepping forward from December goes to January of the next year.
if (_monat>1) { 
_monat = (int) (_monat-1);}
else {
_monat = (int) (12);
_jahr = (int) (_jahr-1);};
 };
if (_directionleft==anywheresoftware.b4a.keywords.Common.False) { 
if (_monat<12) { 
_monat = (int) (_monat+1);}
else {
_monat = (int) (1);
_jahr = (int) (_jahr+1);};
 }else {
_monat = _monat;
 };
// The new month is stored in _global first, because the labels and _schreiberubriken both read it
// from there.
mostCurrent._global._setnewdate(mostCurrent.activityBA,_monat,_jahr);
mostCurrent._labelmonth.setText((Object)(mostCurrent._global._date.MonthString));
mostCurrent._labelyear.setText((Object)(mostCurrent._global._date.Year));
_centerdatestring();
_schreiberubriken();
// Scrolls back to the top so that the new month starts at its first row.
mostCurrent._scroll.FullScroll(anywheresoftware.b4a.keywords.Common.False);
_mydoevents = anywheresoftware.b4a.keywords.Common.False;
};
return "";
}
/**
 * Appends one entry row at _top. It shows the day and month, the name, and the amount in green
 * when it is zero or more and in RGB(255,140,0) when it is negative. The row carries the tag that
 * the long-press handlers read.
 */
public static String  _zeichnepart(int _idx,String _name,String _summe,String _tag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pr = null;
anywheresoftware.b4a.objects.LabelWrapper _day = null;
anywheresoftware.b4a.objects.LabelWrapper _n = null;
anywheresoftware.b4a.objects.LabelWrapper _sum = null;
int _r = 0;
_r = anywheresoftware.b4a.keywords.Common.Colors.Green;
if ((float) (Double.parseDouble(_summe.replace(",",".")))<0) { 
_r = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (140),(int) (0));};
_pr = new anywheresoftware.b4a.objects.PanelWrapper();
_pr.Initialize(mostCurrent.activityBA,"panItem");
_pr.setTag((Object)(_tag));
_adds((android.view.View)(_pr.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_day = new anywheresoftware.b4a.objects.LabelWrapper();
_day.Initialize(mostCurrent.activityBA,"");
// Day 0 is shown as day 1, so the salary row reads "01.<month>".
if (_idx==0) { 
_idx = (int) (1);};
_pr.AddView((android.view.View)(_day.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Day and month are both padded to two digits, so day 5 in month 3 reads "05.03".
_day.setText((Object)(_format(_idx)+"."+_format(mostCurrent._global._date.MonthID)));
_day.setTextSize((float) (_schriftgröße+1));
_day.setTextColor(_schriftfarbe);
_n = new anywheresoftware.b4a.objects.LabelWrapper();
_n.Initialize(mostCurrent.activityBA,"");
_pr.AddView((android.view.View)(_n.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_n.setText((Object)(_name));
_n.setTextSize((float) (_schriftgröße+1));
_n.setTextColor(_schriftfarbe);
_sum = new anywheresoftware.b4a.objects.LabelWrapper();
_sum.Initialize(mostCurrent.activityBA,"");
_pr.AddView((android.view.View)(_sum.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_sum.setText((Object)(_summe+" €"));
_sum.setTextSize((float) (_schriftgröße+1));
_sum.setTextColor(_r);
// Each entry row advances _top by 4% of the screen height, the same step as a category header.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
return "";
}
/**
 * Appends a coloured header row at _top. It shows the category name and, unless the total equals
 * NumberToString(0), the formatted total. Clicks go to _panrubrik_click through the "panrubrik"
 * event.
 */
public static String  _zeichnerubrik(String _name,int _color,int _schriftfarberubrik,String _summe) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pr = null;
String _summetext = "";
anywheresoftware.b4a.objects.LabelWrapper _sr = null;
anywheresoftware.b4a.objects.LabelWrapper _summe2 = null;
_pr = new anywheresoftware.b4a.objects.PanelWrapper();
_pr.Initialize(mostCurrent.activityBA,"panrubrik");
_adds((android.view.View)(_pr.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_pr.setColor(_color);
// Formatting again is harmless for text that is already formatted: "2000,00" becomes "2000.00" and
// then "2000,00" again.
_summetext = _formatvalue(_summe);
// _top is advanced before the labels are added. This is safe because labels are placed relative to
// the header panel, not the scroll panel.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_sr = new anywheresoftware.b4a.objects.LabelWrapper();
_sr.Initialize(mostCurrent.activityBA,"");
_pr.AddView((android.view.View)(_sr.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_sr.setText((Object)(_name));
_sr.setTextSize((float) (_schriftgrößerubrik));
_sr.setTextColor(_schriftfarberubrik);
_sr.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
if ((_summe).equals(BA.NumberToString(0)) == false) { 
_summe2 = new anywheresoftware.b4a.objects.LabelWrapper();
_summe2.Initialize(mostCurrent.activityBA,"");
_pr.AddView((android.view.View)(_summe2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_summe2.setText((Object)("Gesamt : "+_summetext+" €"));
_summe2.setTextSize((float) (_schriftgrößerubrik));
_summe2.setTextColor(_schriftfarberubrik);
// The tag, and with it the expand and collapse toggle, is set only on headers whose total label is
// shown.
_pr.setTag((Object)(_name));
 };
return "";
}
}
