/*
 * Shows the extra items from `global._mysql` in a scroll view, in two collapsible groups,
 * `_lsteinkommen` and `_lstausgaben`. Each row has a checkbox, an edit button and a delete button.
 * The names that are ticked are kept in `_lstchecked`, and `_save` writes them either to the month
 * store or to the store of the shift named in `_strschichtname`, depending on `_monthview`.
 * `onCreate` installs a `BALayout` and polls with `WaitForLayout` until it is measured.
 * `afterFirstLayout` then builds `activityBA` and raises "globals", "activity_create" and
 * "activity_resume" through `processBA`. Those events reach the static underscore methods below by
 * name, and each of those methods reaches instance state only through `mostCurrent`.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class oxubersicht extends Activity implements B4AActivity{
	/**
	 * Set in `onCreate` and `onResume` and cleared in `onPause`. Every static handler below
	 * dereferences it, so they all rely on this activity being the current, unpaused instance.
	 */
	public static oxubersicht mostCurrent;
	/**
	 * Becomes true once `WaitForLayout` sees a nonzero width, and is reset to false by each
	 * `onCreate`, so each new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first "activity_create" of the process. It decides whether `onCreate` builds
	 * `processBA` and is passed to `_activity_create` as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first `onCreate` only. Every event in this class is raised
	 * through it, and the activity BA is attached to it as a weak reference.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next `onCreate`
     * finishes that instance if it still exists and is not the new one.
     */
    public static WeakReference<Activity> previousOne;

/**
 * Process-level flag that `_process_globals` resets to false. `_globals` copies it into
 * `_monthview`, and `_inititializeme` forces it to true when `_strschichtname` is empty.
 */
public static boolean _showmonth = false;
/**
 * Shift name used by `_getitems`, `_save` and the title when the activity is not in month view; an
 * empty value switches the activity to month view.
 */
public static String _strschichtname = "";
public static String _actname = "";
public static boolean _nocheck = false;
public static String _text_title = "";
public static String _text_einkommen = "";
public static String _text_ausgaben = "";
public static String _text_nachfrage_löschen = "";
public static String _text_löschen_msg = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static int _color_buttons_hintergrund = 0;
public static int _color_font = 0;
/**
 * Chooses the store: `_getitems` and `_save` use the month methods of `_mysql` when it is true,
 * and the per-shift methods with `_strschichtname` otherwise.
 */
public static boolean _monthview = false;
/**
 * Parsed from `global._layout.TabletRatio` in `_initvar`; it multiplies the header height in
 * `_paintnew`, for example 5%y = 100 px with ratio 1.5 gives 150 px.
 */
public static float _tbratio = 0f;
/**
 * Running y position for the next view in the scroll panel. `_paintnew` resets it to 0, and its
 * final value becomes the panel height.
 */
public static int _mytop = 0;
/**
 * Set to 1 in `_initvar`; half of it is added below each header.
 */
public static int _ydelta = 0;
public anywheresoftware.b4a.objects.TabHostWrapper _thost = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanin = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanout = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public velveto.shiftplanner.Trail.global._strucswipe _swipe = null;
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
/**
 * `_lsteinkommen` holds the names whose type field is "1", and `_lstausgaben` holds all other
 * names. `_loaditems` refills both on each `_paintnew`.
 */
public anywheresoftware.b4a.objects.collections.List _lsteinkommen = null;
public anywheresoftware.b4a.objects.collections.List _lstausgaben = null;
/**
 * The header texts of the expanded groups; a group whose header text is absent is drawn as a
 * header only.
 */
public anywheresoftware.b4a.objects.collections.List _lstshow = null;
/**
 * Names of the ticked items, kept without duplicates by `_chk_changed`; this is the list that
 * `_save` writes.
 */
public anywheresoftware.b4a.objects.collections.List _lstchecked = null;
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

public Common __c = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // The first creation in a process builds `processBA`, loads the handler methods of this
        // class into it and records the display density. Later creations instead finish the paused
        // instance still referenced by `previousOne`.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxubersicht");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oxubersicht).");
				p.finish();
			}
		}
		// `requestFeature` must run before `setContentView`, or Android throws.
		if (!includeTitle) {
	        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		mostCurrent = this;
        // Cleared so that nothing reaches the old activity BA until `afterFirstLayout` stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The view size is unknown until Android measures `layout`, so creation continues from
		// `WaitForLayout`, first tried after 5 ms.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runnable that returns at once if the layout was already handled or no activity is current,
	 * and reposts itself every 5 ms while the width is still 0. Once the view is measured, it pins
	 * the layout params to the measured size and continues creation.
	 */
	static class WaitForLayout implements Runnable {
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
	/**
	 * Second half of creation, reached at most once per layout wait. It does nothing if another
	 * instance became current while the layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxubersicht");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
       // Only when `BA.isShellModeRuntimeCheck` reports shell mode: raises "SHELL" on the first
       // run and "CREATE" with the BA objects, then rebinds the activity wrapper.
       if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.oxubersicht", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals come first, then "globals" runs `_globals`, which
        // creates the views, lists and `_monthview` that `_activity_create` uses immediately
        // afterwards.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (oxubersicht) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because "activity_create" runs handler code; if this instance is no longer
		// current, the resume below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxubersicht) Resume **");
        // On the first creation "activity_resume" is raised here, because `onResume` skips it
        // while `activityBA` is still null.
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during create appear. The call is made by
        // reflection only on API 11 or later, and any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items; they become real menu entries only in `onCreateOptionsMenu`.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when no item was added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged `addToBar` get `setShowAsAction(1)` by reflection; an
                    // exception only prints a stack trace and the item stays in the menu.
                    if (bmi.addToBar) {
				           android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with `BA.cul` so that "<name>_click" matches the
			// lowercase handler names that `processBA` looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    @Override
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
			// Raises "<eventName>_click" with the item title as the sender and always reports the
			// click as consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object that other modules pass to `StartActivity` or `CallSubDelayed`, the
     * way `_buthelp_click` uses `xhelp.getObject()`.
     */
    public static Class<?> getObject() {
		return oxubersicht.class;
	}
    /**
     * A null value means the handler lookup has not been done yet; after the first key event, the
     * cached result avoids repeating it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is consumed at once and handled in a posted runnable; the
			// runnable raises "activity_keypress" and finishes the activity if the handler returns
			// false.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; if the handler returns false for them,
				// Android's default key handling runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
            // A null result or true from "activity_keyup" consumes the key; only an explicit false
            // lets Android handle it.
            if (res == null || res == true)
                return true;
            }
        return super.onKeyUp(keyCode, event);
    }
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * The result of "activity_keypress" decides the outcome. Null or true consumes the key,
		 * false on back finishes the activity, and false on any other key returns false so the
		 * caller falls back to the default.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later `getIntent()` calls see it instead of the launching one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // `_activity` is null when the pause comes before `afterFirstLayout`; no pause event is
        // raised then.
        if (_activity == null)
            return;
		// Closes any open Msgbox before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oxubersicht) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing this makes pending `WaitForLayout` and `ResumeMessage` runs stop without
        // effect.
        mostCurrent = null;

        // Only an instance that is paused without finishing is remembered, so that the next
        // `onCreate` can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference once any instance is destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // The resume event is posted rather than raised directly, so it runs after `onResume`
            // returns.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    /**
     * Runnable that holds the activity weakly and raises "activity_resume" only if that same
     * activity is still current when it runs.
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
            BA.LogInfo("** Activity (oxubersicht) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started from this one are passed to `processBA`, which dispatches
		// them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    
    /**
     * Raises "globals", which runs `_globals` and resets every per-activity field.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	
/**
 * Invokes `initializeProcessGlobals` of the package's main class by reflection. Any failure is
 * rethrown unchecked, which aborts the creation in progress.
 */
public static void initializeProcessGlobals() {
			 
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * `_actname` was set by `_globals`; `_inititializeme` then builds the whole screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setTitle(_actname);
_inititializeme();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Repaints on each resume, so the rows are reloaded from the store after returning from
 * `oxtrasetting` or any other screen.
 */
public static String  _activity_resume() throws Exception{
_paintnew();
return "";
}
/**
 * Every row view goes into the scroll view's inner panel at absolute pixel positions.
 */
public static String  _add(Object _vw,int _locx,int _locy,int _sizex,int _sizey) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_vw),_locx,_locy,_sizex,_sizey);
return "";
}
/**
 * Saves the ticked list before finishing, exactly as `_butok_click` does.
 */
public static String  _butcancel_click() throws Exception{
_save();
mostCurrent._activity.Finish();
return "";
}
public static String  _buthelp_click() throws Exception{
// The help topic is "oXUbersicht" followed by the text of `_monthview`, so month view and shift
// view get different help topics.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(velveto.shiftplanner.Trail.xhelp.getObject()),"startHelp",(Object)("oXUbersicht"+BA.ObjectToString(_monthview)));
return "";
}
/**
 * An empty `_regelname` with `_monat` set from the current mode opens `oxtrasetting` for a new
 * entry instead of an existing one.
 */
public static String  _buthinzu_click() throws Exception{
mostCurrent._oxtrasetting._monat = _monthview;
mostCurrent._oxtrasetting._regelname = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(velveto.shiftplanner.Trail.oxtrasetting.getObject()));
return "";
}
/**
 * The sender button's background switches to the pushed texture, and `DoEvents` lets it redraw
 * before `oxtrasetting` starts. The button's tag, the item name, selects the entry to edit.
 */
public static String  _butitem_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_btn.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block_pushed).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._oxtrasetting._regelname = BA.ObjectToString(_btn.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(velveto.shiftplanner.Trail.oxtrasetting.getObject()));
return "";
}
public static String  _butkill_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
velveto.shiftplanner.Trail.clssql._struxinfo _xi = null;
// `Msgbox2` blocks until the user answers; nothing is deleted unless the answer is positive.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(_text_nachfrage_löschen,_text_löschen_msg,_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_xi = new velveto.shiftplanner.Trail.clssql._struxinfo();
_xi.Initialize();
_xi.Name = BA.ObjectToString(_btn.getTag());
// The delete button's tag carries the item name, which is the key for `_xtradelete`.
mostCurrent._global._mysql._xtradelete(_xi);
// The deleted name is also dropped from the ticked list so that a later `_save` does not write it
// back.
if (mostCurrent._lstchecked.IndexOf(_btn.getTag())>-1) { 
mostCurrent._lstchecked.RemoveAt(mostCurrent._lstchecked.IndexOf(_btn.getTag()));
 };
_paintnew();
 };
return "";
}
public static String  _butok_click() throws Exception{
_save();
mostCurrent._activity.Finish();
return "";
}
/**
 * Fills `_lstchecked` from the store for the current mode. Each name is trimmed because
 * `_loaditems` trims names, and `_paintitem` marks a checkbox by looking up those trimmed names
 * with `IndexOf`.
 */
public static String  _checkitems() throws Exception{
int _i = 0;
String _cname = "";
mostCurrent._lstchecked.Initialize();
mostCurrent._lstchecked.AddAll(_getitems(_strschichtname));
if (mostCurrent._lstchecked.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstchecked.Initialize();
 };
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lstchecked.getSize()-1);
// Runs from 0 to size-1 with step 1, so an empty list runs no iterations.
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_cname = BA.ObjectToString(mostCurrent._lstchecked.Get(_i));
mostCurrent._lstchecked.Set(_i,(Object)(_cname.trim()));
 }
};
return "";
}
/**
 * Keeps `_lstchecked` duplicate-free: a tag is added only if absent, and on untick its single
 * occurrence is removed. The tag is the trimmed item name set in `_paintitem`.
 */
public static String  _chk_changed(velveto.shiftplanner.Trail.clsinterface _ci) throws Exception{
if (_ci._getchecked()) { 
if (mostCurrent._lstchecked.IndexOf(_ci._tag)==-1) { 
mostCurrent._lstchecked.Add(_ci._tag);
 };
 }else {
if (mostCurrent._lstchecked.IndexOf(_ci._tag)>-1) { 
mostCurrent._lstchecked.RemoveAt(mostCurrent._lstchecked.IndexOf(_ci._tag));
 };
 };
return "";
}
/**
 * Copies every element that is not the string "-2". If nothing remains, the input list itself is
 * returned; for example, ["-2","A"] gives ["A"], while ["-2"] or an empty list returns the
 * original.
 */
public static anywheresoftware.b4a.objects.collections.List  _clearlist(anywheresoftware.b4a.objects.collections.List _lstci) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
Object _o = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_lstci.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_o = _lstci.Get(_i);
if ((_o).equals((Object)("-2")) == false) { 
_lst.Add(_o);
 };
 }
};
if (_lst.getSize()==0) { 
return _lstci;};
return _lst;
}
/**
 * In month view the argument is ignored and the month items are returned.
 */
public static anywheresoftware.b4a.objects.collections.List  _getitems(String _schichtenname) throws Exception{
anywheresoftware.b4a.objects.collections.List _ret = null;
if (_monthview) { 
_ret = mostCurrent._global._mysql._xtramonthgetitemsfrom();
 }else {
_ret = mostCurrent._global._mysql._xtragetitemsfromschicht(_schichtenname);
 };
return _ret;
}
/**
 * Runs at each activity creation and rebuilds all per-activity objects and lists. The texts set
 * here are defaults that `_loadstrings` overwrites, and `_monthview` takes its value from
 * `_showmonth`.
 */
public static String  _globals() throws Exception{
_actname = "oXUbersicht";
mostCurrent._thost = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._bgpanin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bgpanout = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._swipe = new velveto.shiftplanner.Trail.global._strucswipe();
mostCurrent._swipe.Initialize();
_nocheck = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
mostCurrent._text_title = "Monatsregeln";
mostCurrent._text_einkommen = "Einkommen";
mostCurrent._text_ausgaben = "Abzug";
mostCurrent._text_nachfrage_löschen = "Eintrag entfernen ?";
mostCurrent._text_löschen_msg = "Diesen Eintrag löschen";
mostCurrent._text_ja = "Ja";
mostCurrent._text_nein = "Nein";
_color_buttons_hintergrund = (int) (0);
_color_font = (int) (0);
_monthview = _showmonth;
_tbratio = (float) (0);
_mytop = (int) (0);
_ydelta = (int) (0);
mostCurrent._lsteinkommen = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstausgaben = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstshow = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstchecked = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Toggles the group: its header text is added to `_lstshow` if absent and removed if present, then
 * the list is redrawn. For example, a first click on an expanded group collapses it.
 */
public static String  _headerausgaben_click() throws Exception{
if (mostCurrent._lstshow.IndexOf(_text_ausgaben)==-1) { 
mostCurrent._lstshow.Add((Object)(_text_ausgaben));
 }else {
mostCurrent._lstshow.RemoveAt(mostCurrent._lstshow.IndexOf((Object)(_text_ausgaben)));
 };
_paintnew();
return "";
}
public static String  _headereinkommen_click() throws Exception{
if (mostCurrent._lstshow.IndexOf(_text_einkommen)==-1) { 
mostCurrent._lstshow.Add((Object)(_text_einkommen));
 }else {
mostCurrent._lstshow.RemoveAt(mostCurrent._lstshow.IndexOf((Object)(_text_einkommen)));
 };
_paintnew();
return "";
}
/**
 * `_initvar` must run first because the following steps read the global layout, colors and
 * translations. The view mode is settled before `_checkitems`, which reads `_monthview`.
 */
public static String  _inititializeme() throws Exception{
_initvar();
_loadstrings();
// An empty shift name forces both flags true, so the month title and month store are used.
if ((_strschichtname).equals("")) { 
_showmonth = anywheresoftware.b4a.keywords.Common.True;
_monthview = anywheresoftware.b4a.keywords.Common.True;
 };
if (_showmonth==anywheresoftware.b4a.keywords.Common.False) { 
// In shift view the translated month title is replaced by the converted shift name.
_text_title = mostCurrent._global._convertshiftname(mostCurrent.activityBA,_strschichtname);
 };
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_title,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
// The scroll view starts at the bottom of the top panel, and its height is 100%y minus that
// panel's height, so together they fill the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight());
// Touches on the scroll view are routed to `_listgesture_click` for the swipe-to-close gesture.
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._scroll.getObject()),"listgesture_Click");
// Both groups start expanded.
mostCurrent._lstshow.Initialize();
mostCurrent._lstshow.Add((Object)(mostCurrent._text_einkommen));
mostCurrent._lstshow.Add((Object)(mostCurrent._text_ausgaben));
_checkitems();
return "";
}
/**
 * Initializes the global module on demand. `TabletRatio` is stored as text and must parse as a
 * number, or `Double.parseDouble` throws.
 */
public static String  _initvar() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_ydelta = (int) (1);
_color_buttons_hintergrund = mostCurrent._global._color.Balken_Hintergrundfarbe;
_color_font = mostCurrent._global._color.Menu_Schrift;
_tbratio = (float) (Double.parseDouble(mostCurrent._global._layout.TabletRatio));
return "";
}
/**
 * `switchObjectToInt` maps DOWN, UP and MOVE to cases 0, 1 and 2. DOWN records the start point,
 * and MOVE without a recorded DOWN is ignored. With a 1080 px width the limit is 540 px, so moving
 * from x 900 to x 300 (600 px) finishes the activity.
 */
public static String  _listgesture_click(Object _v,int _xx,int _action,float _x,float _y) throws Exception{
boolean _reset = false;
int _swipebreite = 0;
_reset = anywheresoftware.b4a.keywords.Common.True;
_swipebreite = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_UP,mostCurrent._g.ACTION_MOVE)) {
case 0: {
_reset = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._swipe.StartX = (int) (_x);
mostCurrent._swipe.StartY = (int) (_y);
 break; }
case 1: {
 break; }
case 2: {
if (mostCurrent._swipe.Touch==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_reset = anywheresoftware.b4a.keywords.Common.False;
// a leftward swipe wider than half the screen closes the activity
if (mostCurrent._swipe.StartX-_x>_swipebreite) { 
mostCurrent._activity.Finish();
return "";
 };
 break; }
default: {
_reset = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
// Every case except UP sets `_reset` to false, so only an UP clears the recorded swipe state.
if (_reset) { 
mostCurrent._swipe.Touch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._swipe.StartX = (int) (0);
mostCurrent._swipe.StartY = (int) (0);
 };
return "";
}
/**
 * Clears both lists and loads the names list of the current mode. In month view the single entry
 * equal to "1$§" plus `_fsc` is removed first. Each entry must contain a "$", because index 1 of
 * the split is read unconditionally.
 */
public static String  _loaditems() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _s = "";
String[] _akomma = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lsteinkommen.Initialize();
mostCurrent._lstausgaben.Initialize();
if (_showmonth) { 
_lst = mostCurrent._global._mysql._xtramonthgetnameslist();
_i = _lst.IndexOf((Object)("1$§"+mostCurrent._global._fsc));
if (_i>-1) { 
_lst.RemoveAt(_i);
 };
 }else {
_lst = mostCurrent._global._mysql._xtragetnameslist();
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
_s = BA.ObjectToString(_lst.Get(_i));
_s = _s.replace("§","");
 }
};
 };
// entries look like "<type>$<name>", type "1" is income, everything else a deduction
{
final int step13 = 1;
final int limit13 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
_akomma = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_lst.Get(_i)));
if ((_akomma[(int) (0)]).equals("1")) { 
mostCurrent._lsteinkommen.Add((Object)(_akomma[(int) (1)].trim()));
 }else {
mostCurrent._lstausgaben.Add((Object)(_akomma[(int) (1)].trim()));
 };
 }
};
return "";
}
/**
 * Overwrites the default texts from `_globals` with translations from the "oXUbersicht" section,
 * and the yes/no answers from the "Setting" section.
 */
public static String  _loadstrings() throws Exception{
_text_title = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXUbersicht","TEXT_TITEL_MONAT");
_text_einkommen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXUbersicht","TEXT_EINKOMMEN");
_text_ausgaben = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXUbersicht","TEXT_AUSGABEN");
_text_nachfrage_löschen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXUbersicht","TEXT_NACHFRAGE_LÖSCHEN");
_text_löschen_msg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXUbersicht","TEXT_LÖSCHEN_MSG");
_text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
_text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
return "";
}
public static String  _paint() throws Exception{
mostCurrent._activity.AddView((android.view.View)(mostCurrent._thost.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight());
mostCurrent._thost.AddTab2(mostCurrent._text_einkommen,(android.view.View)(mostCurrent._bgpanin.getObject()));
mostCurrent._thost.AddTab2(mostCurrent._text_ausgaben,(android.view.View)(mostCurrent._bgpanout.getObject()));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner).getObject()));
mostCurrent._lbltitel.setTextSize((float) (mostCurrent._global._layout.FontSizeBig-1));
mostCurrent._lbltitel.setText(mostCurrent._text_title);
mostCurrent._lbltitel.setTextColor(mostCurrent._global._color.Balken_Schriftfarbe);
return "";
}
/**
 * Draws one row per list element. The delete button sits 4%x from the right edge with the edit
 * button 4%x to its left. With a 1000 px width and ratio 1 the buttons are 90 px wide, so delete
 * sits at 1000-40-90 = 870 and edit at 870-40-90 = 740.
 */
public static String  _paintitem(velveto.shiftplanner.Trail.clsinterface _header,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _ml = null;
int _i = 0;
Object _o = null;
String _s = "";
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.ButtonWrapper _bdel = null;
velveto.shiftplanner.Trail.clsinterface _l = null;
velveto.shiftplanner.Trail.clsinterface _chk = null;
int _locx = 0;
String _ttxt = "";
int _btnwidth = 0;
int _btnheight = 0;
int _delleft = 0;
int _btnleft = 0;
_ml = new anywheresoftware.b4a.objects.collections.List();
_ml.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_o = _lst.Get(_i);
_s = BA.ObjectToString(_o);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"butItem");
_bdel = new anywheresoftware.b4a.objects.ButtonWrapper();
_bdel.Initialize(mostCurrent.activityBA,"butKill");
_l = new velveto.shiftplanner.Trail.clsinterface();
_l._initialize(mostCurrent.activityBA,"","");
_chk = new velveto.shiftplanner.Trail.clsinterface();
_chk._initialize(mostCurrent.activityBA,_actname,"chk");
// All row sizes except the label width and the right margins are multiplied by `TabletRatio`,
// parsed again here for each item.
_locx = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_ttxt = _s.trim();
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_btnheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_delleft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-_btnwidth;
_add(_bdel.getObject(),_delleft,(int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_btnwidth,_btnheight);
_btnleft = _delleft-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-_btnwidth;
_add(_btn.getObject(),_btnleft,(int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),_btnwidth,_btnheight);
_add(_l._createlabelline().getObject(),_locx,_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_l._setlabelobject((android.view.View)(_bdel.getObject()));
_l._settext(_ttxt.replace("§",""));
// Both buttons carry the untrimmed list element as their tag; `_butitem_click` and
// `_butkill_click` read it to find the entry.
_btn.setTag(_o);
_btn.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_edit_block).getObject()));
_bdel.setTag(_o);
_bdel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
_add(_chk._createcheckbox().getObject(),(int) (0),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// Vertically centers the checkbox on the label: a label at top 100 with height 50 and a checkbox
// of height 30 gives 100 + 25 - 15 = 110.
_chk._settop((int) (_l._gettop()+_l._getheight()/(double)2-_chk._getheight()/(double)2));
_chk._tag = _s;
// The checkbox state comes from `_lstchecked`, so ticks survive every repaint.
if (mostCurrent._lstchecked.IndexOf(_o)>-1) { 
_chk._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_chk._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
// The next row starts 1%y below the bottom of this row's label.
_mytop = (int) (_l._gettop()+_l._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
 }
};
// Stretches the header to cover its items, from its own top down to the current `_mytop`.
_header._setheight((int) (_mytop-_header._gettop()));
return "";
}
/**
 * Rebuilds the whole list on every call: it makes new headers, removes every view from the panel
 * and reloads from the store. A header is drawn only when its group has items, and the rows only
 * when the group is expanded.
 */
public static String  _paintnew() throws Exception{
velveto.shiftplanner.Trail.clsinterface _headereinkommen = null;
velveto.shiftplanner.Trail.clsinterface _headerausgaben = null;
_headereinkommen = new velveto.shiftplanner.Trail.clsinterface();
_headereinkommen._initialize(mostCurrent.activityBA,_actname,"HeaderEinkommen");
_headerausgaben = new velveto.shiftplanner.Trail.clsinterface();
_headerausgaben._initialize(mostCurrent.activityBA,_actname,"HeaderAusgaben");
_mytop = (int) (0);
mostCurrent._scroll.getPanel().RemoveAllViews();
_loaditems();
if (mostCurrent._lsteinkommen.getSize()>0) { 
_add(_headereinkommen._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*_tbratio));
_headereinkommen._settextsize(mostCurrent._global._layout.FontSizeSmall);
_headereinkommen._setvalue(mostCurrent._text_einkommen);
// With `_ydelta` 1 the added half is dropped by the int cast, so the first row starts right at the
// header's bottom.
_mytop = (int) (_headereinkommen._gettop()+_headereinkommen._getheight()+_ydelta/(double)2);
if (mostCurrent._lstshow.IndexOf((Object)(_text_einkommen))>-1) { 
if (mostCurrent._lstshow.IndexOf((Object)(_text_einkommen))>-1) { 
_paintitem(_headereinkommen,mostCurrent._lsteinkommen);};
// Leaves a 5%y gap after an expanded income group.
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
 };
 };
// When both groups exist but the income group is collapsed, the same 5%y gap is added before the
// other header.
if (mostCurrent._lsteinkommen.getSize()>0 && mostCurrent._lstausgaben.getSize()>0) { 
if (mostCurrent._lstshow.IndexOf((Object)(_text_einkommen))==-1) { 
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));};
 };
if (mostCurrent._lstausgaben.getSize()>0) { 
_add(_headerausgaben._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*_tbratio));
_headerausgaben._settextsize(mostCurrent._global._layout.FontSizeSmall);
_headerausgaben._setvalue(mostCurrent._text_ausgaben);
_mytop = (int) (_headerausgaben._gettop()+_headerausgaben._getheight()+_ydelta/(double)2);
if (mostCurrent._lstshow.IndexOf((Object)(_text_ausgaben))>-1) { 
_paintitem(_headerausgaben,mostCurrent._lstausgaben);
 };
 };
// The final `_mytop` becomes the panel height, so the scroll range matches the drawn content.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Resets the process-level mode and shift name to shift view with an empty name.
 */
public static String  _process_globals() throws Exception{
_showmonth = anywheresoftware.b4a.keywords.Common.False;
_strschichtname = "";
return "";
}
/**
 * In month view the ticked list is stored as it is. In shift view it is first filtered of "-2" by
 * `_clearlist`, the result replaces `_lstchecked`, and that list is stored under
 * `_strschichtname`.
 */
public static String  _save() throws Exception{
if (_monthview) { 
mostCurrent._global._mysql._xtramonthsetitems(mostCurrent._lstchecked);
 }else {
mostCurrent._lstchecked = _clearlist(mostCurrent._lstchecked);
mostCurrent._global._mysql._xtrasetitemsinschicht(_strschichtname,mostCurrent._lstchecked);
 };
return "";
}
}
