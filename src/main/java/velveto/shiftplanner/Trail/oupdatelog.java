/*
 * Shows a scrollable list of release notes inside an Android activity that runs on the B4A
 * runtime. onCreate builds a process-wide BA the first time, installs a BALayout as the root view
 * and polls until that view has a size. Then afterFirstLayout creates the per-instance BA and
 * raises "globals", "activity_create" and "activity_resume" by name, which reach the
 * underscore-prefixed static methods below. Those methods build a top bar, a translucent panel and
 * a scroll view. They then stack header, text and divider views using a shared static vertical
 * cursor, _top. Key, menu, focus and result callbacks are forwarded to named event subs through
 * processBA.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Most state is static, so it outlives any one instance within the process, and each static helper
 * reaches the live views through mostCurrent.
 */
public class oupdatelog extends Activity implements B4AActivity{
	/**
	 * The instance being created or currently resumed. onCreate and onResume set it and onPause
	 * sets it to null. The static helpers below dereference it without a check, so calling them
	 * while it is null throws NullPointerException.
	 */
	public static oupdatelog mostCurrent;
	/**
	 * True once WaitForLayout has finished for the latest onCreate. It is reset to false on each
	 * creation, and any queued poll that runs after it is set returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * processBA is built and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view of this instance. Once it is measured, its size is copied into its own layout
	 * params.
	 */
	BALayout layout;
	/**
	 * Process-wide BA, built once on the first onCreate from the application context, with the
	 * event subs of this class loaded. Later instances reuse it, so state and subs survive
	 * recreation.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its root layout. It stays null until
	 * afterFirstLayout runs, and onResume relies on that to tell the first resume from later ones.
	 */
	BA activityBA;
    /**
     * Wrapper the event subs use as "Activity". It is null until afterFirstLayout, which is why
     * onPause does nothing for an instance that never finished setup.
     */
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem, created lazily and kept in insertion order. The field
     * stays null when nothing is added, and onCreateOptionsMenu then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next non-first onCreate
     * finishes it so that only one instance stays alive, and onDestroy clears the link.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Bundle contents are not read anywhere below; all state is rebuilt through the globals
		// and create events.
		super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA. It uses the application
		// context, which outlives any single activity, and it records the display density for
		// later pixel scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oupdatelog");
			// Registers the subs of this class so later raiseEvent calls can find them by name.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and it may point at this very object, so
			// both cases are skipped before finishing the old instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oupdatelog).");
				p.finish();
			}
		}
        // Android requires window features to be requested before setContentView; requesting them
        // afterwards throws an AndroidRuntimeException.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Published before layout, because WaitForLayout and afterFirstLayout reach the instance
		// only through this static field.
		mostCurrent = this;
        // The process BA keeps no activity reference until afterFirstLayout installs a weak one to
        // the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so this instance's poll is not skipped by a flag left over from an earlier
		// instance.
		afterFirstLayout = false;
		// Views report zero size until Android has measured them, so setup is deferred to a poll
		// on the main handler that first runs 5 ms later.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

// Polls until the root layout has been measured, then finishes the activity setup.
private static class WaitForLayout implements Runnable {
	/**
	 * Runs on the main thread, reposting itself every 5 ms until the root layout has a width.
	 */
	public void run() {
		// A poll left over from a finished setup exits here without doing anything.
		if (afterFirstLayout)
			return;
		// If onPause has already cleared mostCurrent, polling stops and setup is not continued by
		// this runnable.
		if (mostCurrent == null)
			return;
		
        // A width of 0 means the layout has not been measured yet, so the same runnable is queued
        // again. For example, if measuring takes 12 ms, the poll runs about three times.
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured pixel height and width into the layout params, fixing the root view
		// at that size from now on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// Set before the call, so a repost that lands while setup is running returns at once.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
	/**
	 * Second half of creation. It runs once per instance after measuring, and everything that
	 * needs real sizes or the per-instance BA starts here.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; in that case
        // this one does no setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oupdatelog");
        
        // Held weakly, so the process-level object does not keep the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the runtime's view id counter, so views of this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Clears a dialog flag that an earlier instance could have left set.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only when the runtime reports shell mode: SHELL is raised on the first creation, CREATE
        // passes the runtime objects along, and the activity wrapper is then re-initialized for
        // the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.oupdatelog", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must be set before activity_create, because _activity_create calls
        // _initializeme, which initializes _butok and the other wrappers that _globals creates. In
        // the reverse order those fields would still be null.
        initializeProcessGlobals();		
        // Raises "globals", which resets the fields below, including the layout cursor _top, to
        // their starting values for this instance.
        initializeGlobals();
        
        BA.LogInfo("** Activity (oupdatelog) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with isFirst as its argument, so the handler sees true only on
        // the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the handler above still sees the first-time value.
		isFirst = false;
		// The create handler may have paused, finished or replaced this instance; the resume step
		// is skipped if it is no longer current.
		if (this != mostCurrent)
			return;
        // The first resume is raised here rather than in onResume, because onResume ran while
        // activityBA was still null and posted nothing.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oupdatelog) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection, so items added during
        // activity_create appear. Any failure is only printed, and setup continues.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Called by the runtime to register a menu item. Duplicates are kept as separate entries, and
	 * items take effect the next time the options menu is built.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
			// Items appear in the order they were added, and only those with a drawable get an
			// icon.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and later, items flagged for the bar call setShowAsAction with 1,
                    // which is MenuItem.SHOW_AS_ACTION_IF_ROOM, so they go to the action bar when
                    // there is space.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Each click raises the lowercased event name plus "_click". For example, an event
            // name of "Save" raises "save_click", and BA.cul fixes the locale used for
            // lowercasing.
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
	 * Each listener raises one fixed event with the item title as the sender, and it always
	 * reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName =  eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets the runtime obtain this activity's Class, for example to start it.
     */
    public static Class<?> getObject() {
		return oupdatelog.class;
	}   
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist. Null means the
     * lookup has not happened yet; it runs once on the first matching key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back is deferred: returning true stops the system's own back action now, and
            // HandleKeyDelayed later decides whether to finish.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Synchronous path. Only a false answer from runDirectly lets the key reach
				// super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries a key code from onKeyDown to a later handler turn; kc must be set before the
	 * runnable is posted.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress with the key code. A null or true result counts as consumed.
		 * For false, Back finishes the activity itself and still reports consumed, while any other
		 * key returns false. For example, Back with false yields finish() and true, and a volume
		 * key with false yields false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oupdatelog) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runnables from acting
        // on this instance.
        mostCurrent = null;
        // A pause without finishing, such as a rotation, keeps a weak link, so the next instance
        // created can finish this one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<android.app.Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        // Drops the link to any paused instance once an activity is destroyed.
        super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
        // Makes this instance current again. The resume event is posted only after the first
        // creation has completed; for a fresh instance, afterFirstLayout raises the first resume
        // itself.
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Delivers activity_resume one handler turn later, and only if the same instance is still
     * current. It holds the activity weakly, so a queued message does not keep it alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<android.app.Activity> activity;
    	public ResumeMessage(android.app.Activity activity) {
    		this.activity = new WeakReference<android.app.Activity>(activity);
    	}
		public void run() {
			// If the activity was paused or replaced between the post and this run, the stale
			// resume is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (oupdatelog) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals" with no arguments. This runs on every creation, so every field that
	 * _globals assigns is reset for each new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up the class named after the package plus ".main" by reflection and calls its static
     * initializeProcessGlobals. Any failure is rethrown as a RuntimeException, which aborts
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Title that _initializeme applies to the activity; _globals sets it.
 */
public static String _actname = "";
/**
 * Button and label wrappers are created in _globals and initialized in _initializeme with the
 * event names butOK, butCancel and lblTitel.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
/**
 * Heading text passed to the top panel and set on _lbltitel.
 */
public static String _text_titel = "";
/**
 * Headline colour is RGB(205, 55, 0). Divider and body text are white, drawn on a dark translucent
 * panel.
 */
public static int _color_headline = 0;
public static int _color_line = 0;
public static int _color_font = 0;
/**
 * Header and body font sizes are copied from global._layout when _globals runs.
 */
public static int _schriftgröße_header = 0;
public static int _schriftgröße = 0;
/**
 * Running vertical position in pixels inside the scroll panel. Each add helper places its views at
 * _top and then advances it, _globals resets it to 0, and its final value sets the scroll panel
 * height.
 */
public static int _top = 0;
/**
 * Scroll view holding every entry. Its inner panel height is set only after all entries are
 * placed.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
/**
 * Used only to measure how tall a label's wrapped text is.
 */
public anywheresoftware.b4a.objects.StringUtils _te = null;
public velveto.shiftplanner.Trail.main _main = null;
public velveto.shiftplanner.Trail.global _global = null;
public velveto.shiftplanner.Trail.widgetservice _widgetservice = null;
public velveto.shiftplanner.Trail.widgetservice1 _widgetservice1 = null;
public velveto.shiftplanner.Trail.omain _omain = null;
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
 * Rebuilds the whole screen on every creation, whatever the first-time flag is, because the views
 * belong to the new instance. _initializeme must run before _paint, which styles the button and
 * label that _initializeme initializes.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
_initializeme();
_paint();
return "";
}
/**
 * No pause work is needed, since the screen holds no data to save.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
// Adds a view to the panel inside the scroll view.
public static String  _add(Object _myview,int _x,int _y,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_myview),_x,_y,_width,_height);
return "";
}
/**
 * Adds a headline label at 2% of the width, starting at _top. It is given a provisional height of
 * 10% of the screen height, then shrunk to its measured text height. _top then advances by that
 * height plus a gap of 2% of the screen height.
 */
public static String  _addheader(String _txt) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _h = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// The label is 100% of the width wide but starts at 2%, so its right edge lies past the panel.
// Text wraps at that width, and the measurement below uses it.
_add((Object)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl.setText(_txt);
_lbl.setTextColor(_color_headline);
// Text size has to be set before measuring, because the measured height depends on the font size.
_lbl.setTextSize((float) (_schriftgröße_header));
_h = 0;
// Shrink the label to the height its text actually needs.
_h = mostCurrent._te.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText());
_lbl.setHeight(_h);
// For example, with a 1000 px tall activity, _top at 100 and a measured height of 60, the new _top
// is 100 + 60 + 20 = 180.
_top = (int) (_h+_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
return "";
}
/**
 * Draws a full-width divider 2 dip tall. It leaves a gap of 1% of the screen height above the line
 * and advances _top by another 1% after it.
 */
public static String  _addline() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
// For example, on a 1000 px tall screen with _top at 180, the line sits at 190 and _top ends at
// 200, so the 2 dip line overlaps the second gap.
_add((Object)(_pnl.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_pnl.setColor(_color_line);
return "";
}
/**
 * Adds one bullet entry: a dash label at 2% of the width and the text label at 4%, both starting
 * at _top. Only the text label is measured, and _top grows by its height alone with no extra gap,
 * so consecutive entries touch.
 */
public static String  _addtext(String _txt) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _point = null;
int _h = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_point = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_point.Initialize(mostCurrent.activityBA,"");
// The text label is 93% of the width wide starting at 4%, so on a 1000 px wide screen it spans 40
// to 970 px and wraps there.
_add((Object)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Bullet dash placed left of the text.
_add((Object)(_point.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_point.setText("-");
_point.setTextColor(_color_font);
_point.setTextSize((float) (_schriftgröße));
_lbl.setText(_txt);
_lbl.setTextColor(_color_font);
_lbl.setTextSize((float) (_schriftgröße));
_h = 0;
// Line breaks inside the text count toward the measured height, so "\n\n" in an entry adds two
// blank lines of space.
_h = mostCurrent._te.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText());
_lbl.setHeight(_h);
// For example, a two-line entry measured at 80 px with _top at 200 moves _top to 280, where the
// next entry begins.
_top = (int) (_h+_top);
return "";
}
/**
 * Closes the activity without any other action.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Swaps the OK button to its pressed image, loaded from assets by the name held in
 * global._ok_click, before finishing.
 */
public static String  _butok_click() throws Exception{
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),global._ok_click).getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Resets every per-instance field on each creation. Putting _top back to 0 matters: otherwise a
 * recreated activity would start its list below where the previous one ended.
 */
public static String  _globals() throws Exception{
_actname = "oUpdateLog";
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
_text_titel = "Update Info";
_color_headline = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (55),(int) (0));
_color_line = anywheresoftware.b4a.keywords.Common.Colors.White;
_color_font = anywheresoftware.b4a.keywords.Common.Colors.White;
_schriftgröße_header = global._layout.FontSizeLowerNormal;
_schriftgröße = global._layout.FontSizeSmall;
_top = (int) (0);
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view starts with an inner height of 100 dip; the show methods later replace it with
// the real content height.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._te = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Gives the activity its title and binds the button and label wrappers to this activity's BA with
 * their event names. This must run after _globals has created the wrappers.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(_actname);
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butcancel.Initialize(mostCurrent.activityBA,"butCancel");
mostCurrent._lbltitel.Initialize(mostCurrent.activityBA,"lblTitel");
return "";
}
/**
 * Builds the screen: a top bar, then a translucent panel that fills the rest of the height and
 * holds the scroll view. It then fills the scroll view with one of three lists of entries, and
 * finally sets the background and styles the title label and OK button.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panoptions = null;
clsinterface _apost = null;
// Initializes the shared global settings on demand, before the top bar and the helpers that read
// global._layout are used.
if (global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
global._initializeall(mostCurrent.activityBA);};
_apost = new velveto.shiftplanner.Trail.clsinterface();
_apost._initialize(mostCurrent.activityBA,"oUpdatelog","");
// The top bar is added at a size of 1% by 1%; _toppanelconfig then configures it, and its height
// is read back through _getheight.
mostCurrent._activity.AddView((android.view.View)(_apost._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_apost._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_panoptions = new anywheresoftware.b4a.objects.PanelWrapper();
_panoptions.Initialize(mostCurrent.activityBA,"");
// The options panel starts right under the top bar and takes the remaining height. For example, a
// 1000 px screen with a 120 px bar gives a panel 880 px tall.
mostCurrent._activity.AddView((android.view.View)(_panoptions.getObject()),(int) (0),_apost._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_apost._getheight()));
// An alpha of 120 out of 255 makes the panel black at roughly 47% opacity over the background
// texture.
_panoptions.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The scroll view is 90% of the full screen height, measured from the top of the panel.
_panoptions.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
// The list is chosen as follows. When main._isschichtwecker is false, the German device language
// selects the long German list and any other language the English one. When it is true, the
// shorter German list is shown regardless of language.
if (main._isschichtwecker==anywheresoftware.b4a.keywords.Common.False) { 
if (global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_showupdates();
 }else {
_showupdatesenglish();
 };
 }else {
_showschichtweckerupdates();
 };
// Background and button images are loaded from the assets folder under names held in global, so a
// missing asset fails at this point.
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),global._texture_bg_menu).getObject()));
mostCurrent._lbltitel.setText(_text_titel);
mostCurrent._lbltitel.setTextColor(global._color.Balken_Schriftfarbe);
mostCurrent._lbltitel.setTextSize(global._layout.FontSizeBig);
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),global._ok_button).getObject()));
return "";
}
/**
 * No process-level fields are kept here.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Fills the scroll panel with the shorter German list. Entries are added newest first, and each
 * release is a divider, a header and one or more bullet texts, so the call order is exactly the
 * on-screen order.
 */
public static String  _showschichtweckerupdates() throws Exception{
_addline();
_addheader("1.14 (18.10.2014)");
_addtext("Performance : Start der App wesentlich beschleunigt.");
_addtext("Intervall Planer komlett umgebaut. Jetzt sollten auch komplexere Schichtrhythmen leicht planbar sein.");
_addtext("Fehler in User Verwaltung beseitigt.");
_addline();
_addheader("1.13a (10.10.2014)");
_addtext("Fehler beseitigt, der bei aktivierter Anzeige von freien Tagen und Listansicht das starten des Programms unmöglich machte. Danke an Greta für die superschnelle Meldung.");
_addline();
_addheader("1.13 (10.10.2014)");
_addtext("Einige Fehler behoben. (Fehlerhafte Zeitenplanung etc.)");
_addline();
_addheader("1.12b (05.10.2014)");
_addtext("Fehlerbehebung");
_addline();
_addheader("1.12a (03.10.2014)");
_addtext("Fehler behoben, welcher beim Löschen einer Schichtvorlage entstand. Danke an Anton.");
_addline();
_addheader("1.12 (27.09.2014)");
_addtext("Schnellplanung ausgebaut. Unterschiedliche Pausen- und Arbeitszeiten sind nun sehr schnell planbar. Für die Anregung danke an Lorenz.");
_addline();
_addheader("1.11c (17.09.2014)");
_addtext("Aufgrund eines Fehlers von mir, kann es sein, dass die Schichtreihenfolge der Schichten zurückgesetzt sind. Ganz ganz großes ENTSCHULDIGUNG.");
_addline();
_addheader("1.11b (17.09.2014)");
_addtext("Versteckte Schichten sind verschwunden und die restlichen Schichten konnten dann nicht mehr verschoben werden. Danke für den Hinweis an Oskar.");
_addtext("Beim Sprung des Widget in den nächsten Monat ist es abgestürzt.");
_addline();
_addheader("1.11a (13.09.2014)");
_addtext("Anzeigefehler behoben, bei dem in der Listenansicht der letzte Tag im erweiterten UI abgeschnitten wurde. Merci Jorin.");
_addtext("Fehler behoben, der bei eigenen Feiertagen das komplette Programm unbenutzbar machte.");
_addtext("Neues Layout \"Fantasy\" eingefügt.");
_addtext("Anzeigefehler beseitigt, der den Januar 2016 betraf.");
_addline();
_addheader("1.11 (11.09.2014)");
_addtext("Im großen Widget wird nun auch der erste Termin des Tages angezeigt. Dies kann in Layout deaktiviert werden. Danke an Bruno.");
_addtext("Schichten können nun bei der Auswahl versteckt werden. Dies geschieht über das Schichtbearbeitungsmenü. (Für den Fall, dass eine Schicht nur für einen Monat gebraucht wird, aber nicht gelöscht werden soll) Merci an Jorin.");
_addtext("Beim laden einer Terminvorlage stand als Zeitpunkt -00:00 Uhr Uhr- da. Dies ist nun gefixt.");
_addline();
_addheader("1.10a (09.09.2014)");
_addtext("Fehler beseitigt, wenn einer Schicht eine Zeit zugewiesen wurde (PM Fehler)");
_addline();
_addheader("1.10 (08.09.2014)");
_addtext("Wechsel zwischen den Monaten wesentlich beschleunigt.");
_addline();
_addheader("1.09 (06.09.2014)");
_addtext("Standardmäßig ist nun das minimale UI aktiviert. Dies kann in Einstellungen/Layout wieder auf alte erweiterte UI umgeschalten werden.");
_addtext("Schnellplanung eingebaut. Schichten an mehreren Tage auf Knopfdruck ganz schnell zuweisen.");
_addtext("Pausen können jetzt im Schichtbearbeitungsmenü explizit ausgestellt werden.");
_addtext("Eingabefenster für Termine überarbeitet.");
_addtext("Für das Löschen eines Schichteintrages ist nun weniger Fingerspitzengefühl notwendig. Danke für den Vorschlag von meinem Arbeitskollegen Emil.");
_addtext("Termine werden nun als Text in Monatsansicht angezeigt");
_addline();
_addheader("1.08 (03.09.2014)");
_addtext("Pausenzeiten werden jetzt nicht mehr in Minuten eingegeben, sondern zu einer bestimmten Uhrzeit. Bitte prüfe, ob diese mit deinen tatsächlichen Zeiten übereinstimmen. Zum deaktivieren einfach Von-Bis 00:00 Uhr eingeben.");
_addtext("Wieder einige Fehler gefixt.");
_addtext("Ganz besonderen Dank an Greta, Falk und Gero fürs testen.");
_addline();
_addheader("1.07 (28.09.2014)");
_addtext("Widgetproblem gelöst");
_addline();
_addheader("1.06 (26.08.2014)");
_addtext("Fehler bei Zuweisung einer Notiz behoben. (Danke dir Henrik für die Meldung)");
_addtext("Es gibt einen Fehler, bei dem der Schichtwecker bei Android 4.4.2 nicht funktioniert. Ich bemühe mich um eine schnelle Lösung.");
_addline();
_addheader("1.05 (19.08.2014)");
_addtext("Schweren Fehler beim Umbennen eines Nutzers behoben. Danke an Ilka und Jonas für die Meldung.");
_addtext("Oberfläche des Hauptfensters etwas umgestaltet. Nun ist mehr Platz für Informationen.");
_addline();
_addheader("1.04 (17.08.2014)");
// An embedded "\n" splits the entry into two lines, and _addtext measures both of them.
_addtext("Es kann ein Standardbenutzer in der Benutzerverwaltung zugewiesen werden, von dem die Daten für das Widget und den Schichtwecker geladen werden.\nDies soll verhindern, daß bei Verlassen des Programms bei einem falschen Nutzer der Schichtwecker nicht anspringt.");
_addtext("Ein Problem mit dem Widget wurde behoben, bei dem sich das Programm immer aufgehangen hat. Danke an Wiebke.");
_addtext("Es kam vor, daß der Schichtwecker nach der Installation der Vollversion die Weckaufträge der TRIAL Version weiterhin ausführte. Bitte, falls noch installiert, die TRIAL auch Updaten.\nDie TRIAL kann auch gerne deinstalliert werden. Dies hat keinen Einfluss auf die Vollversion.");
_addline();
_addheader("1.03.1 (12.08.2014)");
_addtext("Kritisches Update : Bei der Benennung eines Nutzers mit Slashzeichen gab es massive Probleme. Dies wurde nun behoben.");
_addline();
_addheader("1.03 (10.08.2014)");
_addtext("Benutzerverwaltung : Mehrere Benutzer können nun angelegt und verwaltet werden. (Auch geeignet für Haupt- und Nebenjob)");
_addtext("Eingabefenster der Planung für mehrere Tage öffnet sich nun automatisch. (Danke an Gero, meine treue Seele)");
_addtext("Fehler behoben, der die Schichtreihenfolge beim umbenennen einer Schicht behebt. (Danke sehr Jorin)");
_addtext("Beim Klick auf den Monat im Übersichtsfenster wird nun der aktuelle Monat aufgerufen (Danke an Lutz)");
_addline();
_addheader("1.02 (21.07.2014)");
_addtext("Uhrzeiten Eingabedialog an Layout angepasst.");
_addtext("Fehler bei Schichtplanung bei Schichtnamen mit einem Punkt behoben. (Danke schön Ottmar)");
_addtext("Über mich Dialog eingefügt");
_addheader("1.01 (16.07.2014)");
_addtext("Fehler bei Schichtnamen behoben, die Komma enthalten. (Danke schön Till für die Meldung)");
_addtext("Die Zeit bis zum nächsten Alarm nach dem Schlummern kann nun in den Wecker Einstellungen bestimmt werden. (Vielen Dank Jorin für den Vorschlag)");
_addheader("1.0 (14.07.2014)");
_addtext("Release des Programms. Bei Fehlern bitte per InApp Support an mich wenden.");
// Extra space at the bottom so the last entry can be scrolled fully into view.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// The panel height is _top plus another 5% of the screen height. For example, with _top at 3000 on
// a 1000 px screen, the 2% step gives 3020 and the panel becomes 3070 px tall.
mostCurrent._scroll.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
return "";
}
/**
 * Fills the scroll panel with the long German list. It opens with a header and texts before the
 * first divider, then continues release by release, newest first, in the same divider, header and
 * text pattern.
 */
public static String  _showupdates() throws Exception{
_addheader("Wohin die Reise führt ...");
_addtext("Private Termine verwalten");
_addtext("Rapports");
_addtext("Synchronisierung mit PC Software");
_addtext("Ausbau Finanzmodul");
_addtext("Und einiges mehr...");
// The first divider separates the opening block from the first release entry.
_addline();
_addheader("1.4.1 (18.10.2014)");
_addtext("Performance : Start der App wesentlich beschleunigt.");
_addtext("Intervall Planer komlett umgebaut. Jetzt sollten auch komplexere Schichtrhythmen leicht planbar sein.");
_addtext("Fehler in User Verwaltung beseitigt.");
_addtext("Eigene Stundenlöhne von Schichten wurden durch die Auswahl eines alternativen Stundenlohns im Ergebnisfenster überschrieben. Danke an Greta's Teamleiter für den Hinweis.");
_addline();
_addheader("1.4.0 (13.10.2014)");
_addtext("Die Zeit des Schichtende kann in den Vorlagen nun als Stunden angegeben werden. Das erspart Umrechnen. Für dich Mina und danke.");
_addtext("Schichtregeln wurde unter Umständen doppelt oder zuviel berechnet. Danke an Arno.");
_addtext("Das Berücksichtigen der Zeitumstellung ist nun möglich. Diese Option ist unter \"Spezielle Einstellungen\" im Menu \"Verdienst Einstellungen\". Danke an Ludger.");
_addtext("Zeitumstellung wird im Kalender angezeigt. Unter Layout abschaltbar.");
_addtext("Bei der Berechnung der Tage bis zum nächsten Urlaub konnte es zu einem Berechnungsfehler kommen. Nun behoben.");
_addline();
_addheader("1.3.9a (10.10.2014)");
_addtext("Fehler beseitigt, der bei aktivierter Anzeige von freien Tagen und Listansicht das starten des Programms unmöglich machte. Danke an Greta für die superschnelle Meldung.");
_addline();
_addheader("1.3.9 (10.10.2014)");
_addtext("Einige Fehler behoben. (Fehlerhafte Zeitenplanung, Schichtregelzuweisungen, etc.)");
_addtext("Englische Übersetzung vorerst fertig. Kann unter Hilfe und Einstellungen getestet werden. Über Feedback wäre ich sehr dankbar. Zum testen am besten neuen Benutzer anlegen.");
_addline();
_addheader("1.3.8c (05.10.2014)");
_addtext("Option zum Berücksichtigen des Beamtenstatus hinzugefügt. Danke an Volker für die Anregung.");
_addtext("Urlaubseinstellung : Einstellen des Datum des Resturlaubs ist nun einfacherer.");
_addtext("Fehlerbehebung");
_addline();
_addheader("1.3.8b (03.10.2014)");
_addtext("Fehler behoben, welcher beim Löschen einer Schichtvorlage entstand. Danke an Anton.");
_addline();
_addheader("1.3.8a (29.09.2014)");
_addtext("Fehlermeldung bei Zeitkonto/Überstundenkonto beseitigt, die auftrat, wenn \"Automatisches Auffüllen auf Sollstunden\" aktiviert war. Danke an Dirk für die Info.");
_addline();
_addheader("1.3.8 (27.09.2014)");
_addtext("Schnellplanung ausgebaut. Unterschiedliche Pausen- und Arbeitszeiten sind nun sehr schnell planbar. Für die Anregung danke an Lorenz.");
_addtext("Fehler behoben, bei dem abgehobene Stunden vom Zeitkonto doppelt gezählt wurden. Danke an Cem.");
_addtext("Urlaubstage wurden falsch angezeigt. Danke an Rainer.");
_addtext("Der Dateiname des Excel Export ist nun der Monatsname + Jahr. Merci Kurt für den Vorschlag.");
_addline();
_addheader("1.3.7c (17.09.2014)");
_addtext("Aufgrund eines Fehlers von mir, kann es sein, dass die Schichtreihenfolge der Schichten zurückgesetzt sind. Ganz ganz großes ENTSCHULDIGUNG.");
_addline();
_addheader("1.3.7b (17.09.2014)");
_addtext("Versteckte Schichten sind verschwunden und die restlichen Schichten konnten dann nicht mehr verschoben werden. Danke für den Hinweis an Oskar.");
_addtext("Beim Sprung des Widget in den nächsten Monat ist es abgestürzt.");
_addline();
_addheader("1.3.7a (13.09.2014)");
_addtext("Berechnungsfehler in Excel Export Funktion behoben. Niemand braucht jetzt mehr 32 Stunden zu arbeiten. Danke an Kurt für den Hinweis.");
_addtext("Anzeigefehler behoben, bei dem in der Listenansicht der letzte Tag im erweiterten UI abgeschnitten wurde. Merci Jorin.");
_addtext("Fehler behoben, der bei eigenen Feiertagen das komplette Programm unbenutzbar machte.");
_addtext("Anzeigefehler beseitigt, der den Januar 2016 betraf.");
_addtext("Neues Layout \"Fantasy\" eingefügt.");
_addline();
_addheader("1.3.7 (11.09.2014)");
_addtext("Im großen Widget wird nun auch der erste Termin des Tages angezeigt. Dies kann in Layout deaktiviert werden. Danke an Bruno. (Widget wird demnächst schöner gemacht)");
_addtext("Schichten können nun bei der Auswahl versteckt werden. Dies geschieht über das Schichtbearbeitungsmenü. (Für den Fall, dass eine Schicht nur für einen Monat gebraucht wird, aber nicht gelöscht werden soll) Merci an Jorin.");
_addtext("Schichtzuschläge können nun bei tagesübergreifenden Schichten in den neuen Tag zählen. (z.B. Sonntag 22:00-06:00 Uhr zählt auch nach 00:00 Uhr der Sonntagszuschlag) Vielen Dank an Cem für den Hinweis.");
_addtext("Schichtzuschläge (Feiertage) konnten falsch berechnet werden. Großes Lob für die Meldung an Till.");
_addtext("Beim laden einer Terminvorlage stand als Zeitpunkt -00:00 Uhr Uhr- da. Dies ist nun gefixt.");
_addline();
_addheader("1.3.6a (09.09.2014)");
_addtext("Fehler beseitigt, wenn einer Schicht eine Zeit zugewiesen wurde (PM Fehler)");
_addline();
_addheader("1.3.6 (08.09.2014)");
_addtext("Wechsel zwischen den Monaten wesentlich beschleunigt.");
_addline();
_addheader("1.3.5 (06.09.2014)");
_addtext("Standardmäßig ist nun das minimale UI aktiviert. Dies kann in Einstellungen/Layout wieder auf alte erweiterte UI umgeschalten werden.");
_addtext("Schnellplanung eingebaut. Schichten an mehreren Tage auf Knopfdruck ganz schnell zuweisen.");
_addtext("Fehler bei Zuweisung von Tagesregeln behoben. Danke dir Veit.");
_addtext("Pausen können jetzt im Schichtbearbeitungsmenü explizit ausgestellt werden.");
_addtext("Eingabefenster für Termine überarbeitet.");
_addtext("Für das Löschen eines Schichteintrages ist nun weniger Fingerspitzengefühl notwendig. Danke für den Vorschlag von meinem Arbeitskollegen Emil.");
_addtext("Termine werden nun als Text in Monatsansicht angezeigt");
_addline();
_addheader("1.3.4 (03.09.2014)");
_addtext("Pausenzeiten werden jetzt nicht mehr in Minuten eingegeben, sondern zu einer bestimmten Uhrzeit. Bitte prüfe, ob diese mit deinen tatsächlichen Zeiten übereinstimmen. Zum deaktivieren einfach Von-Bis 00:00 Uhr eingeben.");
_addtext("Der Schichtplan kann nun als .xls exportiert werden. Die Datei kann entweder lokal auf das Gerät gespeichert oder versendet werden (per eMail auf den eigenen PC würde sich anbieten).");
_addtext("Wieder einige Fehler gefixt.");
_addtext("Urlaubsberechnung konnte einen Fehler haben. Dies ist nun beseitigt. Danke an Frauke.");
_addtext("Ganz besonderen Dank an Greta, Falk und Gero fürs testen.");
_addline();
_addheader("1.3.3.1 (28.08.2014)");
_addtext("Widget konnte Probleme machen. Ist nun beseitigt. (Danke Bruno für den Hinweis)");
_addtext("Länge der Schichtnamen in Listenansicht etwas vergrößert (Merci Jorin)");
_addline();
_addheader("1.3.3 (26.08.2014)");
_addtext("Fehler bei Zuweisung einer Notiz behoben. (Danke dir Henrik für die Meldung)");
_addline();
_addheader("1.3.2.9 (19.08.2014)");
_addtext("Schweren Fehler beim Umbenennen eines Nutzers behoben. Danke an Ilka und Jonas für die Meldung.");
_addtext("Oberfläche des Hauptfensters etwas umgestaltet. Nun ist mehr Platz für Informationen.");
_addline();
_addheader("1.3.2.8 (17.08.2014)");
_addtext("Sollstunden für Überstunden-/Zeitkonto und Stundenlohn können nun für jeden einzelnen Monat festgelegt werden. Danke an Ottmar.");
_addtext("Es kann ein Standardbenutzer in der Benutzerverwaltung zugewiesen werden, von dem die Daten für das Widget und den Schichtwecker geladen werden.\nDies soll verhindern, daß bei Verlassen des Programms bei einem falschen Nutzer der Schichtwecker nicht anspringt.");
_addtext("Ein Problem mit dem Widget wurde behoben, bei dem sich das Programm immer aufgehangen hat. Danke an Wiebke.");
_addtext("Es gab einen Fehler bei der Berechnung von Pausen bei tagesübergreifenden Schichten. Ist nun beseitigt.");
_addtext("Urlaubsberechnung stimmte in manchen Fällen nicht. Ist nun behoben. Danke für den Hinweis.");
_addtext("Es kam vor, daß der Schichtwecker nach der Installation der Vollversion die Weckaufträge der TRIAL Version weiterhin ausführte. Bitte, falls noch installiert, die TRIAL auch Updaten.\nDie TRIAL kann auch gerne deinstalliert werden. Dies hat keinen Einfluss auf die Vollversion.");
_addline();
_addheader("1.3.2.7.1 (12.08.2014)");
_addtext("Kritisches Update : Bei der Benennung eines Nutzers mit Slashzeichen gab es massive Probleme. Dies wurde nun behoben.");
_addline();
_addheader("1.3.2.7 (10.08.2014)");
_addtext("Benutzerverwaltung : Mehrere Benutzer können nun angelegt und verwaltet werden. (Auch geeignet für Haupt- und Nebenjob)");
_addtext("Urlaub : Zukünftig eingeplante Urlaubstage können bei der Berechnung nun ignoriert werden. Aktivierung im Einstellungsmenü für Urlaub.");
_addtext("Eigener Stundenlohn in Schichteinstellungen wird nun sofort nach Änderung gespeichert. (Danke Ottmar)");
_addtext("Der Abrechnungszeitpunkt für die Pause kann nun unter Spezielle Einstellungen fixiert werden. (Danke Greta und Samir)");
_addtext("Das Überstundenkonto kann nun einen negativen Startbetrag haben. (Merci Pirola für den Tipp)");
_addtext("Eingabefenster der Planung für mehrere Tage öffnet sich nun automatisch. (Danke an Gero, meine treue Seele)");
_addtext("Fehler behoben, der die Schichtreihenfolge beim umbenennen einer Schicht behebt. (Danke sehr Jorin)");
_addtext("Beim Klick auf den Monat im Übersichtsfenster wird nun der aktuelle Monat aufgerufen (Danke an Lutz)");
_addline();
_addheader("1.3.2.6.2 (21.07.2014)");
_addtext("Uhrzeiten Eingabedialog an Layout angepasst.");
_addtext("Fehler in Schichtregel behoben. (Vielen Dank Arno)");
_addtext("Fehler bei Schichtplanung bei Schichtnamen mit einem Punkt behoben. (Danke schön Ottmar)");
_addtext("Fehler in Erweiterte Einstellungen beseitigt.");
_addtext("Über mich Dialog eingefügt");
_addline();
_addheader("1.3.2.6.1 (18.07.2014)");
_addtext("Fehler bei Schichtnamen behoben, die Komma enthalten. (Danke schön Till für die Meldung)");
_addtext("Die Zeit bis zum nächsten Alarm nach dem Schlummern kann nun in den Wecker Einstellungen bestimmt werden. (Vielen Dank Jorin für den Vorschlag)");
_addtext("Eigene Schichtzuschläge können nun mehrere Tage auf einmal umfassen. (Merci an Rainer)");
_addline();
_addheader("1.3.2.6 (16.07.2014)");
_addtext("Schichtwecker implementiert.");
_addtext("Testversion auf 30 Tage zurückgesetzt, um den neuen Schichtwecker zu testen.");
_addtext("Tage wurden in Ergebnisfenster nicht korrekt zusammengezählt.");
_addtext("Option \"Sonntage!=Feiertage\" entfernt. Ist nicht mehr notwendig. (Danke an Mats für den Hinweis)");
_addtext("Widget Theme hat bei bestimmten Themes nicht funktioniert. (Vielen Dank Rainer)");
_addtext("Start/Ende/Pause Zeiten im Tagesfenster stehen jetzt nebeneinander, um Platz zu sparen.");
_addtext("Dauernder Start der Patchnotes wird nun verhindert.");
_addtext("Neue Berechtigung erforderlich : \"Systemeinstellungen verändern\". Ist notwendig, damit man auf die Standardwecktöne des Gerätes zugreifen kann.");
_addline();
_addheader("1.3.2.5.4 (11.07.2014)");
_addtext("Fehler bei vielen verschiedenen Schichten behoben. (Danke Till für die Meldung)");
_addtext("Die Farbe für die Markierung des aktuellen Tags im Schichtkalender kann im Layoutmenü festgelegt werden.");
_addline();
_addheader("1.3.2.5.2 (09.07.2014)");
_addtext("Monatsregel wurde nach dem Löschen trotzdem noch berechnet. Danke an Hella für den Hinweis.");
_addtext("Schichtregeln bei neu angelegten Schichten wurden nicht ausgeführt. Vielen Dank nach Hamburg.");
_addtext("\"Standby Modus verhindern\" Berechtigung ab jetzt erforderlich für den baldigen Schichtalarm zwecks anschalten des Bildschirms.");
_addline();
_addheader("1.3.2.5 (04.07.2014)");
_addtext("Feiertage : Die festen Feiertage können nun deaktiviert werden.");
_addtext("Monatsregeln : Ein Fehler wurde beseitigt, bei dem Monatsregeln einen Monat zu spät ausgeführt wurden. Danke an Ulf für den Hinweis.");
_addtext("UI : Eingabefelder optisch verändert. Diese sind jetzt nicht mehr so optisch aufdringlich. Kann in Layout Optionen wieder umgeschalten werden.");
_addtext("1.3.2.5.1 : Optischen Fehler korrigiert.");
_addline();
_addheader("1.3.2.4 (28.06.2014)");
_addtext("Schnellplanung. An ungeplanten Tagen kann nun durch die Option \"Direkteingabe\" eine Schicht schnell zugewiesen werden. (Danke für den Vorschlag an Lorenz)");
_addline();
_addheader("1.3.2.3.5 (25.06.2014)");
_addtext("Schichtregeln wurden in einigen Fällen nicht mehr mitberechnet. (Danke Arno für den Hinweis)");
_addline();
_addheader("1.3.2.3.4 (22.06.2014)");
_addtext("Datenbank in internen Speicher verschoben, damit Datenbank nicht durch eine andere App gelöscht werden kann.");
_addtext("Backupfunktion nun für die Testversion freigeschaltet. ");
_addline();
_addheader("1.3.2.3.3 (19.06.2014)");
_addtext("Es gibt scheinbar einen Fehler, der bei manchen die Datenbank komplett zurücksetzt. Dieser Patch ist ein Versuch, dass zu unterbinden. (Schonwieder)");
_addline();
_addheader("1.3.2.3.2 (15.06.2014)");
_addtext("Es gibt scheinbar einen Fehler, der bei manchen die Datenbank komplett zurücksetzt. Dieser Patch ist ein Versuch, dass zu unterbinden.");
_addline();
_addheader("1.3.2.3.1 (12.06.2014)");
_addtext("Es gab einen Fehler bei der Solidaritätsbeitrag Berechnung. Es waren mehrere tausende Euro für diesen Betrag fällig gewesen, wenn ein Kinderfreibetrag angegeben wurde. Ist nun beseitigt. (Danke Benno und Fritz)");
_addline();
_addheader("1.3.2.3 (10.06.2014)");
_addtext("Gleitzonenregelung eingebaut. Diese Option kann in den Grundeinstellungen der Verdienst Einstellungen aktiviert werden.");
_addtext("Autobackup eingefügt. Diese Sicherung liegt unter /SD-Karte/Verdienst Planer/autobackupdatabase.db. Einfach die vorhandene database.db überspielen. Bequemes einspielen des Backup's in der Vollversion möglich.");
_addtext("3 neue Layouts verfügbar (Simpel Grau/ Simpel Blau/ Simpel Grün). Simpel Blau jetzt Standard Layout.");
_addtext("Icons überarbeitet.");
_addtext("Das Verbergen des UI's kann nun in der Listenansicht unter \"Layout anpassen\" aktiviert werden. Danach erscheint ein kleiner Button, der das UI verbirgt und somit mehr Übersicht bietet.");
_addtext("Finanzmodul reaktiviert. Achtung : Entwicklungsversion. Ich übernehme keine Gewähr. Es ist noch nicht ausgereift, hat noch einige grafische Fehler, aber die Grundfunktion sollte schonmal gehen.\nIch würde mich über Resonanz diesbezüglich freuen, ob dieser Teil weiter entwickelt werden soll. Das Modul ist erreichbar über das Ansichtsmenü im Hauptfenster (Listenansicht/Monatsansicht/Finanzmodul)");
_addline();
_addheader("1.3.2.2.2 (04.06.2014)");
_addtext("Schichtbearbeitungsmenü hat sich nicht mehr öffnen lassen. Fehler nun behoben. Danke Fritz.");
_addline();
_addheader("1.3.2.2.1 (04.06.2014)");
_addtext("Fehlermeldung bei dem Hinzufügen einer zweiten Schicht an einem Tag entfernt. Riesigen Dank an Yusuf für die Meldung.");
_addline();
_addheader("1.3.2.2 (03.06.2014)");
_addtext("Die Berechnung der Lohnnebenkosten richtet sich nun nach den Formeln des Bundesministeriums für Finanzen. Sie ist es jetzt sehr viel genauer.");
_addtext("Oft gewünscht, und nun implementiert. Kinderfreibeträge werden nun berücksichtigt. Die Möglichkeit weiterer Freibeträge wird bald umgesetzt.");
_addtext("Schichten dürfen jetzt mehrere Zeiten enthalten. Bei der Schichteinstellung kann man verschiedene Zeiten angeben, die dann bei der Schichtauswahl angezeigt werden. \nBei der Schichtauswahl wird dann die ausgewählte Uhrzeit übernommen. (Die Anzeige der Pausezeit kann unter \"Layout\" aktiviert werden.)");
_addtext("Pause wurde bei Schichten mit den Zeiten : xx:xx UHR - 00:00 Uhr nicht berücksichtigt. (Danke Ole für die Meldung)");
_addtext("Eigene Schichtzuschläge können jetzt wie die festen Schichtzuschläge einen festen Euro Betrag ensprechen, anstatt nur Prozentangaben. (Danke an Kurt für den Wunsch)");
_addtext("Bei dem Hinzufügen einer Schicht an einen leeren Tag springt der Bildschirm nun nicht mehr.");
_addline();
_addheader("1.3.2.1 (29.05.2014)");
_addtext("Fehlerbeseitigungen");
_addtext("Stundenregeln/Tagesregeln wurden nach Update eventuell doppelt berechnet. (Danke Juno für die Meldung)");
_addtext("Scrollgeschwindigkeit in Schichtauswahl/Bearbeitung war sehr sehr langsam.");
_addtext("Die Tastatur klappt bei Textfeldern nun automatisch auf.");
_addtext("Bei Zuweisung einer Leerschicht kam es zu einem Fehler.");
_addtext("Eigener Stundenlohn bei Schichten funktioniert nun.");
_addtext("Im Menü \"Spezielle Einstellungen\" war ein Textblock falsch. (Danke dir Juno)");
_addline();
_addheader("1.3.2 (27.05.2014)");
_addtext("Das Layout ist nun komplett überarbeitet und übersichtlicher gestaltet.");
_addtext("Für Tablets angepasst.");
_addtext("Freie Tage können im Schichtkalender optional mit dem Schriftzug \"Frei\" angezeigt werden. Option in Layout.");
_addtext("Feiertage werden nun bei Berechnung der Sollstunden mit der Option \"Faktor\" berücksichtigt.");
_addtext("Fehler in Überstundenkonto und Zeitkonto behoben. Das abheben der Stunden funktioniert nun korrekt.");
_addtext("Viele kleine Fehlerbehebungen. Bitte nicht überreagieren, wenn nun irgendetwas nicht mehr korrekt funktioniert,  da die Umbauten sehr groß waren.\nEs wäre nett, wenn du mir die Fehler, falls du welche findest, durch den InApp Support meldest.");
_addline();
_addheader("1.3.1.9 (22.04.2014)");
_addtext("Einige Fehler beseitigt. Vielen Dank an Knut, Gustav und Gero.");
_addtext("Die Namen der Feiertage werden nun in der Listenansicht und in der Tagesansicht angezeigt.");
_addtext("Wochennummern in der Listenansicht hinzugefügt. (Danke an Hajo für den Wunsch)");
_addtext("Backup's werden nun auch auf SD-Karten gefunden.");
_addline();
_addheader("1.3.1.8 (07.04.2014)");
_addtext("Terminfunktion : Es können nun Termine unabhängig von den Schichten an jedem Tag hinzugefügt werden. Die Farbe ist zur besseren Übersicht frei einstellbar. In der Testperiode/Kaufversion können Terminvorlagen erstellt werden.\nDies ist die erste Implementierung, weshalb noch weitere Funktionen diesbezüglich folgen werden. (Erinnerungsfunktion, automatische Planung, etc)");
_addtext("Die Anfangsstunden des Zeitkonto's und des Überstundenkonto's können nun negativ sein.");
_addtext("Die Berechnung des monatsübergreifenden Nachtschichtzuschlags funktioniert wieder.");
_addtext("Fehler in Backup Funktion behoben.");
_addtext("Schichtzuschläge : Die Angaben können nun ein Komma enthalten. (z.B. Nachtschichtzuschlag = 11,25%)");
_addline();
_addheader("1.3.1.7 (27.03.2014)");
_addtext("Spesen erweitert : Spesen sind nun jeden Tag individuell im Schichtmenü des Tages einstellbar und werden bei Berechnungen berücksichtigt.");
_addtext("Spesen (Kaufversion/Testperiode) : Spesenvorlagen können zur schnellen Eingabe der Tagesspesen erstellt und verwendet werden.");
_addtext("Tagesübersicht : Ich habe die einzelnen Auswahlbuttons optisch verbessert.");
_addtext("Sämtliche Buttons überarbeitet. Sieht nun einheitlicher aus.");
_addtext("Optisches Feedback, wenn ein OK Button gedrückt wurde.");
_addline();
_addheader("1.3.1.6.2 (22.03.2014)");
_addtext("Fehlerbeseitigung : Bei Schichtauswahl konnte es zu Fehlermeldungen kommen.");
_addline();
_addheader("1.3.1.6.1 (22.03.2014)");
_addtext("Fehlerbeseitigung : Es konnte eine Fehlermeldung nach einem Backup kommen. Dies ist hoffentlich nun beseitigt. Danke an Benno für den Hinweis.");
_addtext("Fehlerbeseitigung : Notizen mit Bindestrich wurden ab dem Bindestrich nicht angezeigt. Danke an Gustav für den Tipp.");
_addline();
_addheader("1.3.1.6 (21.03.2014)");
_addtext("Fehlerbeseitigung : Programm hat sich aufgehängt, wenn Schichtauszahlung -Vormonat- ausgewählt wurden ist. Dies ist nun beseitigt. Danke an Igor für die Meldung.");
_addtext("In Listenansicht werden nun die Schichtnotizen und Tagesregeln direkt bei der Schicht angezeigt. Dadurch macht es mehr Sinn, Notizen einzutragen.");
_addtext("Backup Funktion : Backup Tipps (Trialversion) und bequeme Backupfunktion (Kaufversion) hinzugefügt. Bei Fehlern bitte melden.");
_addtext("Intervall Planer wieder eingefügt, den ich versehentlich entfernt habe.");
_addtext("Skalierungsänderung wirken sich nun wieder ohne Neustart auf Listen/Monatsansicht aus.");
_addline();
_addheader("1.3.1.5 (18.03.2014)");
_addtext("Fehlerbeseitigung : Bei einigen Nutzern gab es Fehlermeldung, wenn die Berechnung angestossen wurde. Dies ist nun beseitigt. Unendlichen Dank an Mina, dass du so super mitgeholfen hast bei der Fehlersuche.");
_addtext("Tagesmenü des Kalenders optisch etwas ansprechender und Übersichtlicher gestaltet. ");
_addtext("Eingabefeld der Notiz bei Erstellung/Bearbeitung einer Schicht ist nun sichtbar, wenn Bildschirmtastatur offen ist.");
_addline();
_addheader("1.3.1.4 (07.03.2014)");
_addtext("Die Schriftskalierung kann nun im Menü unter -Hilfe und Einstellungen/Layout- eingestellt werden.");
_addtext("Zeitkonto : Das Stundenkonto wird nun korrekt aufaddiert über die Monate.");
_addtext("Fehler in Spesenberechnung beseitigt.");
_addtext("Wieder einen Fehler in Anzeige für eigene Schichtzuschläge behoben.");
_addtext("Lohnsteuer wird nun genauer berechnet.");
_addtext("Versuch, eine Fehler in der Berechnungsfunktion zu beheben, die zum Absturz des Programms geführt hat.");
_addline();
_addheader("1.3.1.3 (25.02.2014)");
_addtext("Fehler in Anzeige für eigene Schichtzuschläge behoben.");
_addline();
_addheader("1.3.1.2 (24.02.2014)");
_addtext("Fehler in Schichtregeln behoben :  Die Tagesschichtregeln wurden bei Nachtschichten doppelt ausgeführt. (Großen Dank an Emil)");
_addtext("Farbe der Infos in Monatsübersicht verändert. Sie sind jetzt bei manchen Layouts besser lesbar.");
_addtext("Sozialbeitrag : Es wird nun berücksichtigt, dass unterhalb eines bestimmten Lohnsteuerbetrags abhängig von der Lohnsteuerklasse kein Solidaritätszuschlag abgezogen wird. (Vielen Dank an Egon für den Tipp)");
_addline();
_addheader("1.3.1.1 (24.02.2014)");
_addtext("Fehler beseitigt, der bei Berechnung eine Fehlermeldung hervorgerufen hat, wenn die Überstundenfunktion nie benutzt wurde.");
_addline();
_addheader("1.3.1 (23.02.2014)");
_addtext("Schichtzuschläge : Es gibt nun eine dritte Auszahlmethode für diese. Bei dieser neuen manuellen Methode kann man nun im Ergebnisfenster selber festlegen, in welchem Monat die Zuschläge ausgezahlt werden.");
_addtext("Tagesregeln sind nun endlich fertig. Dadurch kann man jeden Tag einzeln verändern, so dass die Berechnung noch um einiges genauer werden kann. Man findet sie, wenn man einen Tag aufruft und nach links wischt, bzw. auf den Button drückt.");
_addtext("Es ist jetzt möglich, Schichten zu definieren, die automatisch ihre geplanten Stunden vom Zeitkonto oder vom Überstundenkonto abziehen. Damit kann z.B. Überstundenabbau oder Freizeitausgleich geplant werden.");
_addtext("Ein neues Icon wird ab jetzt verwendet. Es stellt die Funktion dieser App denke ich besser dar als das alte.");
_addtext("Ein Fehler bei selbsterstellen Feiertagen von 0-0 Uhr wurde beseitigt.");
_addtext("Die Fehlermeldungen, die immer aufgetreten sind, wenn das Programm im Hintergrund einige Zeit gelaufen ist, sollten nun beseitigt sein.");
_addtext("Und wie immer kleinere Fehlerbeseitigungen.");
_addline();
_addheader("1.3.0.0.1 (15.02.2014)");
_addtext("Darstellungsfehler von Listenauswahl unter Android < 4.0 behoben. (Kein weiss auf weiss mehr)");
_addtext("Hoffentlich einen Fehler behoben, der mir durch eine Bewertung gemeldet wurde. \nAn dieser Stelle : Bitte, Bitte, melde mir Fehler durch eine eMail oder den InApp-Support. Ich kann so viel besser reagieren, als mit den 250 Zeichen als Antwort, die mir im Playstore möglich ist.");
_addtext("Fehler behoben, der das Ergebnis nicht mehr direkt angezeigt hat, wenn man Überstunden/Zeitkonto Stunden manuell abgehoben hat.");
_addtext("Vordefinierten Schichtzuschlag > 0:00 - 4:00 Uhr < löschbar gemacht. Dieser kann jetzt entfernt werden, wenn man dies möchte.");
_addline();
// The header text is arbitrary; _addheader measures it and wraps it if it is too long for one
// line.
_addheader("1.3.0.0 (14.02.2014) BITTE LESEN");
_addtext("Wizard so umgebaut, dass es möglich ist, die App nur als Schichtplaner zu verwenden. Dies soll den Einstieg etwas erleichtern. Bei der Auswahl wird man nie etwas von Testversion oder schwierigen Einstellungen lesen.");
_addtext("Menü für die Urlaubseinstellung umgebaut. Vorher war es etwas schwer verständlich, ab wann die eingegebenen Tage zählten. Bitte überprüfe deine Einstellungen, wenn die Urlaubsanzeige nicht stimmt.");
_addtext("Das Interface wurde etwas verändert. Nun ist mehr Platz auf dem Bildschirm.");
_addtext("Hilfetexte in vielen Dialogen hinzugefügt.");
_addtext("Menüstruktur etwas umgebaut.");
_addtext("Es besteht jetzt die Möglichkeit, in schwerwiegenden Fällen die Datenbank zurückzusetzen. Dies findet man unter App Einstellungen.\nBitte sage mir bescheid, wenn das notwendig ist. Vielleicht kann ich das Problem auch so lösen. Es werden dadurch ALLE Daten gelöscht.");
_addtext("Ein Fehler behoben, der den voreingestellten Nachtschichtzuschlag 0-4 Uhr falsch berechnet hat. (Danke Gero)");
_addtext("Ein Fehler behoben, der die Pausen bei der Intervall Schichtplanung nicht richtig eingetragen hat. (Danke Lutz)");
_addtext("Es besteht noch ein Fehler bei dem Erstellen und Löschen bei sehr vielen Schichten. Ich denke ich habe ihn beseitigt. Wenn er doch bei jemanden auftritt, bitte melden.");
_addline();
_addheader("1.2.9.5.1 (12.02.2014)");
_addtext("Einige Fehlermeldungen verhindert und leichte Verbesserungen vorgenommen.");
_addline();
_addheader("1.2.9.5 (10.02.2014)");
_addtext("Wizard verbessert.");
_addtext("Es können jetzt automatisch Werktage gefüllt werden. Einstellung über Wizard oder im neuen Untermenu Verdienst Einstellungen/Erweiterte Einstellungen");
_addtext("Nachtschichten können nun wahlweise bis zum letzten Tag um 24:00 oder bis zum Ende der Schicht berechnet werden.");
_addtext("Es ist nun möglich, alle Kalenderdaten auf einmal zu löschen.");
_addline();
_addheader("1.2.9.4.1 (10.02.2014)");
_addtext("Fehler beseitigt, der beim Löschen von monatlicher Zuwendung auftreten konnte. Danke Bernd.");
_addline();
_addheader("1.2.9.4 (10.02.2014)");
_addtext("Eine Auflistung der gesamten Rohwerten für die Berechnung ist nun im Ergebnisfenster verfügbar.");
_addtext("Leerschichten können nun Regeln haben, um eine Zuwendung/Abzug an den jeweiligen Tag hinzuzufügen.");
_addtext("Eigene Feiertage können nun von 0 bis 0 Uhr gehen. Sie wurden vorher nicht berechnet bei dieser Einstellung. Danke an Lutz.");
_addtext("Die Pfeile des Widgets auf die linke Seite verlegt wegen Anzeigefehlern bei kleinen Displays.");
_addtext("Fehlermeldung beseitigt, die nach dem Bearbeiten der Schichten erschienen ist. (Danke Arno)");
_addtext("Kleinere grafische Verbesserungen in manchen Dialogen.");
_addline();
_addheader("1.2.9.3.1 (08.02.2014)");
_addtext("Hotfix für neue Verschiebefunktion. ");
_addline();
_addheader("1.2.9.3 (08.02.2014)");
_addtext("Zwei Widget's verschiedener Größe hinzugefügt. Das Layout ist Einstellbar unter Menüpunkt Layout");
_addtext("Die Reihenfolge der Schichtauswahl kann nun verändert werden.");
_addtext("Freischichten können nun leichter erstellt werden.");
_addtext("Im Optionsfenster nach der Erstellung einer neuen Schicht, wird nun automatisch die richtige Schicht ausgewählt.");
_addline();
_addheader("1.2.9.2 (02.02.2014)");
_addtext("Fehlermeldung behoben, die bei aktivem Zeitkonto kommen konnte.");
_addline();
_addheader("1.2.9.1 (01.02.2014)");
_addtext("Fehler bei exotischen Displays behoben.");
_addtext("Anzeigefehler in Monatsübersicht behoben.");
_addline();
_addheader("1.2.9 (31.01.2014)");
_addtext("Zeitkontofunktion ist nun komplett integriert.");
_addtext("Überstundenfunktion wurde erweitert. (Danke Sabine)");
_addtext("Ergebnisfenster etwas erweitert.");
_addtext("Resttage bis zum nächsten Urlaub werden im Ergebnisfenster angezeigt.");
_addtext("UI's an verschiedene Auflösungen angepasst.");
_addtext("Fehler in Urlaubsberechnung behoben.");
_addtext("Fehler \"Feiertage die auf einen Sonntag fallen, nicht als Feiertage berechnen\" behoben. (Danke Detlef)");
_addtext("Nachtschichten des letzten Monatstages wird jetzt in aktuellen Monat berechnet. (Danke Quarzit)");
_addtext("Tagesinfo wird nun klein in Monatsübersicht des jeweiligen Tages angezeigt. (Danke Emil)");
_addline();
// Headers without a date take up the same space; only the measured text height matters.
_addheader("1.2.8.4");
_addtext("Schichten : Schichten mit 00:00-00:00 jetzt einstellbar. \"Frei\" Schichten oder Tageszulagen(z.B. Ortszulagen) als Zweitschicht sind nun realisierbar.");
_addtext("Monatliche Zulagen/Abzüge : Diese sind nun auch einmalig für einen bestimmten Monat einstellbar.");
_addline();
_addheader("1.2.8.1");
_addtext("Schichtzuschläge : Diese können nun einen Monat versetzt berechnet werden, wenn die Auszahlung erst einen Monat später erfolgt.");
_addtext("Steuer : Sonntag-Feiertagszuschläge werden nun versteuert.");
_addtext("Fehler : Einige Fehler beseitigt. Danke an Gero, Nils, & Henrik");
_addtext("Interface : Ergebnisfenster dunkler gemacht und animierte Bedienelemente eingefügt.");
_addline();
_addheader("1.2.8");
_addtext("Überstundenfunktion : Es wurden neue Möglichkeiten zur Einstellung eingefügt.");
_addtext("Schichtverwaltung : Schichten können nun umbenannt werden.");
_addline();
_addheader("1.2.7");
_addtext("Layouts : Du kannst nun zwischen verschiedenen Layouts für die Oberfläche auswählen.\nDu findest die Auwahl unter Menu/Layout.");
_addline();
_addheader("1.2.6");
// Two line breaks put an empty line between the heading and the body inside a single label.
_addtext("Eigene Feiertage : \n\nNun ist es möglich, eigene Feiertage einzugeben. Du findest die Option unter Menu/Verdienst Einstellungen/Feiertage .");
_addline();
_addheader("1.2.4");
_addtext("Urlaubsplanung eingefügt : \n\nUnter Menu/Verdienst Einstellungen ist es nun möglich, seine vorhandenen Urlaubstage und den Jahresurlaub anzugeben.");
// The final 2% gap keeps the last entry clear of the panel's bottom edge.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// The scroll range follows from this height, so every entry added above stays reachable by
// scrolling.
mostCurrent._scroll.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
return "";
}
/**
 * Fills the scroll panel with the short English list: two releases, each a header followed by
 * bullet texts, with no dividers between them.
 */
public static String  _showupdatesenglish() throws Exception{
_addheader("1.01 (18.10.2014)");
_addtext("Performance : Speeds up launching into the app.");
_addtext("Fixed a failure in user management.");
_addheader("1.0 (14.10.2014)");
_addtext("Release in english. If you find failures in the translation or want to help me to translate in other languages, send me a mail with the InApp support.");
// Same closing steps as the German lists: a 2% gap, then a panel height of _top plus 5% of the
// screen height.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// Without this resize, the scroll panel would keep its initial 100 dip height from _globals and
// most entries could not be scrolled into view.
mostCurrent._scroll.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
return "";
}
}
