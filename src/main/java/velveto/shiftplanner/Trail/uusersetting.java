/*
 * Android screen for editing one user profile of the app, or creating a new one when the static
 * _username is empty. The Activity lifecycle code creates a process-wide BA on the first start and
 * then polls until the layout has a size. It then raises the globals, activity_create and
 * activity_resume events, and these run the underscore subs below. _activity_create loads the
 * texts, builds the fixed top panel and scroll view, and calls _paintnew, which rebuilds the
 * scroll rows from top to bottom using the shared _mytop cursor. Edits stay in static temp fields
 * (_tmpname, _tmpbg, _tmpfore, _tmpcopy) until _save writes them through clsuser and finishes the
 * activity.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class uusersetting extends Activity implements B4AActivity {
	/**
	 * Instance currently in front: set in onCreate and onResume, cleared in onPause. The static
	 * event subs and WaitForLayout all reach views through it, so WaitForLayout does nothing while
	 * it is null.
	 */
	public static uusersetting mostCurrent;
	/**
	 * Becomes true once the layout has a nonzero width. onCreate resets it to false so that each
	 * new instance polls again before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. onCreate uses it to choose between
	 * building processBA and finishing a leftover instance, and it is passed to activity_create as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only on the first onCreate. Every event and sub lookup goes through
	 * it, so later instances depend on it still existing.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA. It stays null until afterFirstLayout, and onResume relies on that null to
	 * skip posting a resume that afterFirstLayout will raise itself.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so at most one such instance survives a re-creation.
     */
    public static WeakReference<Activity> previousOne;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First creation in the process: builds processBA, loads the event subs of this class and
        // stores the display density for later dip conversions.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.uusersetting");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (uusersetting).");
				p.finish();
			}
		}
		// includeTitle is the constant false, so the title bar is always removed; Android only
		// accepts requestFeature before setContentView, which is why this comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
		// Drops the previous activity BA reference until afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The views cannot be sized before Android has measured the layout, so the real setup is
		// deferred to WaitForLayout, first run 5 ms later.
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured size and calls afterFirstLayout exactly once per reset of afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when setup already ran or when the activity was paused meanwhile (mostCurrent
			// null); a later onCreate posts a new poller.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means Android has not measured the layout yet, so the poller re-posts
            // itself and tries again.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params, so the layout keeps
			// that fixed pixel size from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance may have replaced this one during the polling; only the current one
        // builds its BA and raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.uusersetting");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only when the shell-mode runtime check holds: raises SHELL once per process and CREATE
        // with the new objects, then re-initializes the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.uusersetting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main class's process globals run first, then the "globals" event (_globals), which
        // creates the wrappers that _activity_create then uses, so this order must stay.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (uusersetting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so every later creation takes the
		// previous-instance branch in onCreate and passes false.
		isFirst = false;
		// activity_create may have caused a pause (mostCurrent nulled) or a newer instance; in
		// that case no resume is raised for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (uusersetting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt by calling invalidateOptionsMenu through
        // reflection; an exception is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        
    }
	/**
	 * The list is created lazily on the first item, and items are kept in insertion order with
	 * duplicates allowed.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Without any added items, false is returned, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Items flagged addToBar are placed in the action bar through setShowAsAction, called
            // by reflection on API 11 and above; a failure leaves the item in the overflow menu
            // and is only printed.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The listener raises "<eventName>_click" with the event name lowercased using BA.cul,
			// so the sub name matches regardless of how the item's event name was cased.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is only raised if the sub exists, so an activity without it pays only the
       // lookup.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bridges one Android menu item to its event: a click raises "<name>_click" with the item
	 * title as sender and always reports the click as handled.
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
    public static Class<?> getObject() {
		return uusersetting.class;
	}
    /**
     * Cached results of the sub lookups: null means not yet checked, and each is filled on the
     * first key event and reused afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handled one handler turn later and reported as consumed
			// at once. Other keys, and Back on older versions, are handled synchronously so that
			// an unhandled key can still reach super.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hked = new HandleKeyDelayed();
				hked.kc = keyCode;
				BA.handler.post(hked);
				return true;
			}
			else {
				// For a non-Back key that the sub returns false for, runDirectly returns false and
				// the key falls through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either directly or posted through the handler (kc holds the key code
	 * for the posted case).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result counts as consumed. A false result for Back finishes the activity
		 * and still reports true. A false result for any other key returns false. Example: Back
		 * with the sub returning false gives finish() and true.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        // Same caching and result rule as onKeyDown, but without the special Back handling.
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
		// Stores the new intent so later getIntent calls see the latest one rather than the one
		// that started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran, so activity_pause is only raised
        // after activity_create has been raised.
        if (_activity == null)
            return;
		// Any open message box is dismissed before the pause event so it does not outlive the
		// paused instance.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (uusersetting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, the static subs see no current activity until onResume.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // instead of keeping two instances.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance is destroyed, so a later onCreate finishes
		// nothing.
		previousOne = null;
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		// A non-null activityBA means setup already ran and this is a return to the foreground; on
		// the first start afterFirstLayout raises the resume itself.
		if (activityBA != null) { 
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
	 * Posted by onResume. It raises activity_resume only if the instance it was made for is still
	 * mostCurrent when it runs, and holds that instance weakly so a pending message does not keep
	 * it alive.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent != null && mostCurrent == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (uusersetting) Resume **");
	            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);

			}
		}
	}
	/**
	 * Raises the "globals" event, which runs _globals and resets this screen's fields for the new
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])null);
	}
    public static void initializeProcessGlobals() {
             try {
                // Loads "<package>.main" and calls its static initializeProcessGlobals. Any
                // failure, such as a missing class or method, is rethrown unchecked and aborts the
                // setup.
                Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
                 java.lang.reflect.Method method;
                 method = cls.getMethod("initializeProcessGlobals");
                 method.invoke(null, (java.lang.Object[]) null);
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * The static strings and ints below are shared by every static sub. _mytop is the running y cursor
 * of the scroll panel, each builder adds its rows at it and moves it down, and the _tmp fields
 * hold the edits until _save.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Name of the user being edited. Empty means a new user is being created (see _initializeme). It
 * is a process global, so _globals does not reset it.
 */
public static String _username = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
/**
 * Event prefix passed to clsinterface.initialize, so that field events reach subs of this screen
 * such as _butcode_changed.
 */
public static String _actname = "";
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public clsuser _user = null;
public clsinterface _txtname = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcolbackground = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcolforecolor = null;
public clsinterface _chkcopy = null;
public clsinterface _chkcopyuser = null;
public clsinterface _pantop = null;
public clsinterface _isstandarduser = null;
public clsinterface _chkfree = null;
public clsinterface _butcode = null;
public static String _text_standard_name = "";
public static String _text_titel = "";
public static String _text_name = "";
public static String _text_schichtkalender_farben = "";
public static String _text_farbe_schrift = "";
public static String _text_farbe_hintergrund = "";
public static String _text_color_bg = "";
public static String _text_color_fore = "";
public static String _text_create_header = "";
public static String _text_nutzer_kopieren = "";
public static String _text_fehler_name = "";
public static String _text_fehler_default = "";
public static String _text_standard_user_header = "";
public static String _text_standard_user = "";
public static String _text_develop_schalte_frei = "";
public static String _text_id_explain = "";
public static String _text_id_input_explain = "";
public static String _text_user_id = "";
public static String _text_freigeschaltet = "";
public static String _text_fehlereingabe = "";
public static String _text_cancel = "";
public static String _text_ok = "";
/**
 * _delta separates sections and _cdelta separates rows inside a section or pads a header frame.
 * Both are set in _initvar from the screen height and the tablet ratio.
 */
public static int _delta = 0;
public static int _cdelta = 0;
public static int _heighttext = 0;
public static int _heightfield = 0;
public static int _mytop = 0;
/**
 * Background and text colors as shown on the buttons; only written to the user store by _save.
 */
public static int _tmpbg = 0;
public static int _tmpfore = 0;
public static String _tmpname = "";
public static boolean _tmpcopy = false;
/**
 * True when _username was empty on entry. It decides which sections _paintnew shows and whether
 * _save renames or adds.
 */
public static boolean _newuser = false;
/**
 * Last 8 characters of the user's database id, shown to normal users and compared with the entered
 * code for imported users.
 */
public static String _userid = "";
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
public xnumberdialog _xnumberdialog = null;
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

/**
 * Order matters: _initvar sets the spacing, _loadstrings fills the texts that _initializeme uses
 * for the title and the new-user name, and _paintnew needs the scroll view that _initializeme
 * adds.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Re-runs the global initialization if the shared layout object is not initialized when the screen
 * comes back.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
return "";
}
/**
 * Every row is placed on the scroll view's inner panel, which is why the RemoveAllViews call in
 * _paintnew clears the whole form.
 */
public static String  _add(Object _pview,int _pleft,int _ptop,int _pwidth,int _pheight) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_pview),_pleft,_ptop,_pwidth,_pheight);
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Success removes the imported mark from the user, shows a short toast, runs the global safe-mode
 * check, sets _do_close of the main menu and closes this screen. A mismatch only shows a long
 * error toast.
 */
public static String  _butcode_changed() throws Exception{
 // the entered code must match the shown user id to unlock the imported user
if ((mostCurrent._butcode._gettext()).equals(_userid)) { 
mostCurrent._user._importeduserremove(_username);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_freigeschaltet,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._global._checksafemode(mostCurrent.activityBA);
mostCurrent._mnumain._do_close = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 } else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_fehlereingabe,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens a color dialog preset to the current background color. Only a POSITIVE answer stores the
 * new color and repaints, while the main screen refresh flag is set even after a cancel.
 */
public static String  _butcolbackground_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _md = null;
_md = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_md.setRGB(_tmpbg);
_md.Show(_text_color_bg,_text_ok,_text_cancel,"",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_md.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tmpbg = _md.getRGB();
_paintnew();
 };
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Same as the background handler, but for the text color held in _tmpfore.
 */
public static String  _butcolforecolor_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _md = null;
_md = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_md.setRGB(_tmpfore);
_md.Show(_text_color_fore,_text_ok,_text_cancel,"",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_md.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tmpfore = _md.getRGB();
_paintnew();
 };
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _buthelp_click() throws Exception{
return "";
}
/**
 * The boolean from _save is not used; on failure _save has already reset the OK button or shown a
 * message.
 */
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Repainting is needed because _createcreatesetting adds the user dropdown only while the box is
 * checked.
 */
public static String  _chkcopy_changed(clsinterface _check) throws Exception{
_tmpcopy = _check._getchecked();
_paintnew();
return "";
}
/**
 * Runs the same unlock steps as a correct code in _butcode_changed, on any change of the check box
 * and without asking for a code.
 */
public static String  _chkfree_changed(clsinterface _check) throws Exception{
mostCurrent._user._importeduserremove(_username);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_freigeschaltet,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._global._checksafemode(mostCurrent.activityBA);
mostCurrent._mnumain._do_close = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Adds a header and two rows, background and then text color. Each row has a color button at 80%
 * of the width, sized by the tablet ratio, and a label at 3% linked to that button. Example: on a
 * 1000 x 2000 px screen with ratio "1" a button is 150 x 80 px.
 */
public static String  _createcolors() throws Exception{
clsinterface _cls = null;
clsinterface _headercls = null;
_cls = new clsinterface();
_headercls = new clsinterface();
_headercls._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_headercls._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headercls._setvalue(_text_schichtkalender_farben);
_mytop = (int) (_headercls._gettop()+_headercls._getheight()+_cdelta);
mostCurrent._butcolbackground.Initialize(mostCurrent.activityBA,"butColBackground");
// TabletRatio is a string parsed on each use, so a non-numeric value throws NumberFormatException
// while the form is built.
_add((android.view.View)(mostCurrent._butcolbackground.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
mostCurrent._butcolbackground.setColor(_tmpbg);
_cls._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_cls._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_cls._setlabelobject(mostCurrent._butcolbackground.getObject());
_cls._settext(_text_farbe_hintergrund);
// The color rows are separated by _cdelta, and after the last row _delta separates this section
// from the next.
_mytop = (int) (_cls._gettop()+_cls._getheight()+_cdelta);
mostCurrent._butcolforecolor.Initialize(mostCurrent.activityBA,"butColForecolor");
_add((android.view.View)(mostCurrent._butcolforecolor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
mostCurrent._butcolforecolor.setColor(_tmpfore);
_cls._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_cls._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_cls._setlabelobject(mostCurrent._butcolforecolor.getObject());
_cls._settext(_text_farbe_schrift);
_mytop = (int) (_cls._gettop()+_cls._getheight()+_delta);
 // the header frame spans both color rows
_headercls._setheight((int) (_cls._gettop()-_headercls._gettop()+_cls._getheight()+_cdelta));
return "";
}
/**
 * Section shown only for new users: a check box to copy an existing user and, while checked, a
 * dropdown of the users that can be copied.
 */
public static String  _createcreatesetting() throws Exception{
clsinterface _headercls = null;
clsinterface _cls = null;
BA.IterableList _nusers = null;
anywheresoftware.b4a.objects.collections.List _nusers1 = null;
int _i = 0;
_headercls = new clsinterface();
_headercls._initialize(mostCurrent.activityBA,"","");
_cls = new clsinterface();
_nusers = new anywheresoftware.b4a.objects.collections.List();
_nusers = mostCurrent._user._getshowusers();
_nusers1 = new anywheresoftware.b4a.objects.collections.List();
_nusers1.Initialize();
 // only users that are not imported can be copied
{
final int step8 = 1;
final int limit8 = (int) (_nusers.getSize()-1);
_i = (int) (0) ;
// Walks indexes 0 to size-1; an empty list gives a limit of -1, so the loop body never runs.
for (;_i <= limit8 ;_i = _i + step8 ) {
if (mostCurrent._user._isuserimported(BA.ObjectToString(_nusers.Get(_i)))==anywheresoftware.b4a.keywords.Common.False) { 
_nusers1.Add(_nusers.Get(_i));
 };
 }
};
_add((android.view.View)(_headercls._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headercls._setvalue(_text_create_header);
_mytop = (int) (_headercls._getheight()+_headercls._gettop()+_cdelta);
mostCurrent._chkcopy._initialize(mostCurrent.activityBA,_actname,"chkCopy");
_add((android.view.View)(mostCurrent._chkcopy._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// With nothing to copy, _tmpcopy is cleared as well, so a later _save adds the user without
// copying.
if (_nusers1.getSize()==0) { 
_tmpcopy = anywheresoftware.b4a.keywords.Common.False;};
mostCurrent._chkcopy._setchecked(_tmpcopy);
_cls._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_cls._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_cls._setlabelobject(mostCurrent._chkcopy);
_cls._settext(_text_nutzer_kopieren);
_mytop = (int) (_cls._gettop()+_cls._getheight()+_delta);
// The header frame ends below the dropdown when it is shown, and below the check box label
// otherwise.
if (mostCurrent._chkcopy._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkcopyuser._initialize(mostCurrent.activityBA,_actname,"chkCopyUser");
_add((android.view.View)(mostCurrent._chkcopyuser._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
// Preselects the first copyable user. Without one the copy box stays unchecked, because Get(0) on
// an empty list throws.
mostCurrent._chkcopyuser._initdropdownmenu(mostCurrent._scroll,_nusers1,BA.ObjectToString(_nusers1.Get((int) (0))),"");
_mytop = (int) (mostCurrent._chkcopyuser._gettop()+mostCurrent._chkcopyuser._getheight()+_delta);
_headercls._setheight((int) (mostCurrent._chkcopyuser._gettop()+mostCurrent._chkcopyuser._getheight()-_headercls._gettop()+_cdelta));
 }else {
_headercls._setheight((int) (_cls._gettop()+_cls._getheight()-_headercls._gettop()+_cdelta));
 };
return "";
}
/**
 * Section shown only for imported existing users while the global develop flag is set: one check
 * box whose change unlocks the user through _chkfree_changed.
 */
public static String  _createdevelop() throws Exception{
clsinterface _headercls = null;
_headercls = new clsinterface();
_headercls._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_headercls._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headercls._setvalue("Develop");
_mytop = (int) (_headercls._getheight()+_headercls._gettop()+_cdelta);
mostCurrent._chkfree._initialize(mostCurrent.activityBA,_actname,"chkFree");
_add((android.view.View)(mostCurrent._chkfree._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chkfree._settext(_text_develop_schalte_frei);
mostCurrent._chkfree._setchecked(anywheresoftware.b4a.keywords.Common.False);
_mytop = (int) (mostCurrent._chkfree._gettop()+mostCurrent._chkfree._getheight()+_delta);
_headercls._setheight((int) (mostCurrent._chkfree._gettop()-_headercls._gettop()+mostCurrent._chkfree._getheight()+_cdelta));
return "";
}
/**
 * Section for imported users: an explanation label and a code field in code-number mode. Its
 * change event _butcode_changed checks the entered code against _userid.
 */
public static String  _createentryid() throws Exception{
clsinterface _headercls = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_headercls = new clsinterface();
_headercls._initialize(mostCurrent.activityBA,"","");
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_add((android.view.View)(_headercls._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headercls._setvalue(_text_user_id);
_mytop = (int) (_headercls._getheight()+_headercls._gettop()+_cdelta);
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(_text_id_input_explain);
_label.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
_label.setTextColor(mostCurrent._global._colorsubtextmenues);
_add((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The label is first added with 8% of the screen height as a placeholder, then shrunk or grown to
// the measured text height, so the next row starts right below the text.
_label.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_label.getObject(),_label.getText()));
_mytop = (int) (_label.getTop()+_label.getHeight()+_delta);
mostCurrent._butcode._initialize(mostCurrent.activityBA,_actname,"butCode");
_add((android.view.View)(mostCurrent._butcode._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
mostCurrent._butcode._setdialogtext(_text_user_id);
mostCurrent._butcode._setmode(mostCurrent._butcode._mode_codenumber);
_mytop = (int) (mostCurrent._butcode._gettop()+mostCurrent._butcode._getheight()+_delta);
// The header frame is sized from _mytop, which already contains _delta, plus _cdelta.
_headercls._setheight((int) (_mytop-_headercls._gettop()+_cdelta));
return "";
}
/**
 * Adds a caption header and, under it, a text field indented by 5% of the width on each side.
 * Example: at 1000 px, left is 50 and width is 900. The header frame's height is set to reach the
 * field's bottom plus _cdelta.
 */
public static String  _createfieldname(clsinterface _cls,String _caption,String _value,String _dialogtext,String _objectname,boolean _font) throws Exception{
clsinterface _headercls = null;
int _left = 0;
int _bottom = 0;
_headercls = new clsinterface();
_headercls._initialize(mostCurrent.activityBA,"","");
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_add((android.view.View)(_headercls._createheaderline().getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_headercls._settextsize(mostCurrent._global._layout.FontSizeSmall);
_headercls._setvalue(_caption);
_mytop = (int) (_headercls._getheight()+_headercls._gettop()+_cdelta);
_cls._initialize(mostCurrent.activityBA,_actname,_objectname);
_add((android.view.View)(_cls._createvaluefield().getObject()),_left,_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_left*2)),_heighttext);
_cls._setdialogtext(_dialogtext);
_cls._setmode(_cls._mode_textfield);
// The field shows _value, which _paintnew passes as _tmpname, so text typed before a repaint is
// kept.
_cls._setvalue(_value);
_bottom = (int) (_cls._gettop()+_cls._getheight());
_headercls._setheight((int) (_bottom-_headercls._gettop()+_cdelta));
_mytop = (int) (_delta+_bottom);
return "";
}
/**
 * Section for existing, non-imported users: an explanation label followed by a label showing
 * _userid. The same LabelWrapper is re-initialized for the second label, which creates a new view.
 */
public static String  _createshowid() throws Exception{
clsinterface _headercls = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_headercls = new clsinterface();
_headercls._initialize(mostCurrent.activityBA,"","");
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_add((android.view.View)(_headercls._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headercls._setvalue(_text_user_id);
_mytop = (int) (_headercls._getheight()+_headercls._gettop()+_cdelta);
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(_text_id_explain);
_label.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
_label.setTextColor(mostCurrent._global._colorsubtextmenues);
_add((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_label.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_label.getObject(),_label.getText()));
// Only _cdelta separates the explanation from the id, while _delta follows the id label before the
// header frame is closed.
_mytop = (int) (_label.getTop()+_label.getHeight()+_cdelta);
_label.Initialize(mostCurrent.activityBA,"");
_label.setText(_userid);
_label.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
_label.setTextColor(mostCurrent._global._colorsubtextmenues);
_add((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_label.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(_label.getObject(),_label.getText()));
_mytop = (int) (_label.getTop()+_label.getHeight()+_delta);
_headercls._setheight((int) (_mytop-_headercls._gettop()+_cdelta));
return "";
}
/**
 * Section for existing, non-imported users: a check box that is checked when this user is the
 * standard user.
 */
public static String  _createstandarduser() throws Exception{
clsinterface _headercls = null;
boolean _stand = false;
String _userstandard = "";
_headercls = new clsinterface();
_headercls._initialize(mostCurrent.activityBA,"","");
_stand = anywheresoftware.b4a.keywords.Common.False;
_userstandard = mostCurrent._user._getstandarduser();
 // the default user is stored under the name "database"
if ((_userstandard).equals("database")) { 
_userstandard = "Default";};
// The comparison uses the mapped name, so the stored name "database" matches a user edited as
// "Default".
if ((_userstandard).equals(_username)) { 
_stand = anywheresoftware.b4a.keywords.Common.True;};
_add((android.view.View)(_headercls._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_headercls._setvalue(_text_standard_user_header);
_mytop = (int) (_headercls._getheight()+_headercls._gettop()+_cdelta);
mostCurrent._isstandarduser._initialize(mostCurrent.activityBA,_actname,"IsStandardUser");
_add((android.view.View)(mostCurrent._isstandarduser._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._isstandarduser._settext(_text_standard_user);
mostCurrent._isstandarduser._setchecked(_stand);
_mytop = (int) (mostCurrent._isstandarduser._gettop()+mostCurrent._isstandarduser._getheight()+_delta);
_headercls._setheight((int) (mostCurrent._isstandarduser._gettop()-_headercls._gettop()+mostCurrent._isstandarduser._getheight()+_cdelta));
return "";
}
/**
 * Runs through the "globals" event on every creation. It recreates all wrappers and clears the
 * texts and layout numbers, while _username, as a process global, keeps its value.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "uUserSetting";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._user = new clsuser();
mostCurrent._txtname = new clsinterface();
mostCurrent._butcolbackground = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcolforecolor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chkcopy = new clsinterface();
mostCurrent._chkcopyuser = new clsinterface();
mostCurrent._pantop = new clsinterface();
mostCurrent._isstandarduser = new clsinterface();
mostCurrent._chkfree = new clsinterface();
mostCurrent._butcode = new clsinterface();
mostCurrent._text_standard_name = "";
mostCurrent._text_titel = "";
mostCurrent._text_name = "";
mostCurrent._text_schichtkalender_farben = "";
mostCurrent._text_farbe_schrift = "";
mostCurrent._text_farbe_hintergrund = "";
mostCurrent._text_color_bg = "";
mostCurrent._text_color_fore = "";
mostCurrent._text_create_header = "";
mostCurrent._text_nutzer_kopieren = "";
mostCurrent._text_fehler_name = "";
mostCurrent._text_fehler_default = "";
mostCurrent._text_standard_user_header = "";
mostCurrent._text_standard_user = "";
mostCurrent._text_develop_schalte_frei = "";
mostCurrent._text_id_explain = "";
mostCurrent._text_id_input_explain = "";
mostCurrent._text_user_id = "";
mostCurrent._text_freigeschaltet = "";
mostCurrent._text_fehlereingabe = "";
mostCurrent._text_cancel = "";
mostCurrent._text_ok = "";
_delta = 0;
_cdelta = 0;
_heighttext = 0;
_heightfield = 0;
_mytop = 0;
_tmpbg = 0;
_tmpfore = 0;
_tmpname = "";
_tmpcopy = false;
_newuser = false;
mostCurrent._userid = "";
return "";
}
/**
 * Picks up the user object from the global module and derives the working name and id. It then
 * adds the top panel, a semi-transparent dark overlay over the background texture, and the scroll
 * view under the top panel.
 */
public static String  _initializeme() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bg = null;
mostCurrent._user = mostCurrent._global._getusercls(mostCurrent.activityBA);
mostCurrent._tmpname = _username;
// An empty _username means a new user: the form starts with the replacement name from the global
// module.
if ((mostCurrent._tmpname).equals("")) { 
mostCurrent._tmpname = mostCurrent._text_standard_name;
_newuser = anywheresoftware.b4a.keywords.Common.True;
 };
if ((_username).equals("") == false) { 
mostCurrent._userid = _username;
// The name "Default" is stored as "database", the same mapping that _createstandarduser reverses.
if ((mostCurrent._userid).equals("Default")) { 
mostCurrent._userid = "database";};
// The id is looked up by the user name plus ".db". The substring below needs an id of at least 8
// characters; a shorter one throws StringIndexOutOfBoundsException.
mostCurrent._userid = mostCurrent._user._getdatabaseid(mostCurrent._userid+".db");
 // only the last 8 characters of the database id are used
mostCurrent._userid = mostCurrent._userid.substring((int) (mostCurrent._userid.length()-8));
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._userid);
 };
_tmpbg = mostCurrent._user._getbgcoloruser(mostCurrent._tmpname);
_tmpfore = mostCurrent._user._getforecoloruser(mostCurrent._tmpname);
mostCurrent._pantop = new clsinterface();
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_bg.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_bg.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// ARGB alpha 120 of 255 makes the black overlay about half transparent, so the background texture
// still shows through.
_bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject());
// Re-initialized with an inner height of 10% of the screen; _paintnew later sets the real panel
// height from _mytop.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
return "";
}
/**
 * Derives all spacing from the screen height and the tablet ratio. Example: a 2000 px tall screen
 * with ratio "1.0" gives _delta 40, _cdelta 20 and both row heights 120. _mytop is later reset to
 * 0 by _paintnew.
 */
public static String  _initvar() throws Exception{
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heightfield = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
return "";
}
/**
 * Makes this user the standard user and forces the box back to checked, so unchecking cannot clear
 * the standard user from this screen.
 */
public static String  _isstandarduser_changed(clsinterface _check) throws Exception{
mostCurrent._user._setstandarduser(_username);
_check._setchecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Texts come from the "uUserSetting" section of the translations, except OK and Cancel, which come
 * from the "Setting" section.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_standard_name = mostCurrent._global._text_replacement_name;
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_TITEL");
mostCurrent._text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_NAME");
mostCurrent._text_schichtkalender_farben = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_SCHICHTKALENDER_FARBEN");
mostCurrent._text_farbe_schrift = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FARBE_SCHRIFT");
mostCurrent._text_farbe_hintergrund = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FARBE_HINTERGRUND");
mostCurrent._text_color_bg = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_COLOR_BG");
mostCurrent._text_color_fore = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_COLOR_FORE");
mostCurrent._text_create_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_CREATE_HEADER");
mostCurrent._text_nutzer_kopieren = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_NUTZER_KOPIEREN");
mostCurrent._text_fehler_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FEHLER_NAME");
mostCurrent._text_fehler_default = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FEHLER_DEFAULT");
mostCurrent._text_standard_user_header = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_STANDARD_USER_HEADER");
mostCurrent._text_standard_user = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_STANDARD_USER");
mostCurrent._text_develop_schalte_frei = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_DEVELOP_SCHALTE_FREI");
mostCurrent._text_id_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_ID_EXPLAIN");
mostCurrent._text_id_input_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_ID_INPUT_EXPLAIN");
mostCurrent._text_user_id = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_USER_ID");
mostCurrent._text_freigeschaltet = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FREIGESCHALTET");
mostCurrent._text_fehlereingabe = mostCurrent._global._gettranslate(mostCurrent.activityBA,"uUserSetting","TEXT_FEHLEREINGABE");
mostCurrent._text_cancel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
mostCurrent._text_ok = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK");
return "";
}
/**
 * Clears and rebuilds every row from the temp state. A new user gets name, colors and copy
 * settings. An existing normal user gets name, colors, standard user and id display. An imported
 * user gets name, colors, the develop unlock if enabled, and code entry.
 */
public static String  _paintnew() throws Exception{
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
_createfieldname(mostCurrent._txtname,mostCurrent._text_name,mostCurrent._tmpname,mostCurrent._text_name,"txtName",anywheresoftware.b4a.keywords.Common.False);
_createcolors();
if (_newuser==anywheresoftware.b4a.keywords.Common.True) { 
_createcreatesetting();
 };
if (_newuser==anywheresoftware.b4a.keywords.Common.False && mostCurrent._user._isuserimported(_username)==anywheresoftware.b4a.keywords.Common.False) { 
_createstandarduser();
 };
if (mostCurrent._global._dbdevelop==anywheresoftware.b4a.keywords.Common.True && _newuser==anywheresoftware.b4a.keywords.Common.False && mostCurrent._user._isuserimported(_username)) { 
_createdevelop();
 };
if (mostCurrent._user._isuserimported(_username)==anywheresoftware.b4a.keywords.Common.False && _newuser==anywheresoftware.b4a.keywords.Common.False) { 
_createshowid();
 };
if (mostCurrent._user._isuserimported(_username)==anywheresoftware.b4a.keywords.Common.True && _newuser==anywheresoftware.b4a.keywords.Common.False) { 
_createentryid();
 };
// The inner panel is set to the final cursor value, so the scroll range covers exactly the rows
// that were added.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
/**
 * Runs with the process globals and empties _username; an empty name makes _initializeme treat the
 * screen as new-user creation.
 */
public static String  _process_globals() throws Exception{
_username = "";
return "";
}
/**
 * Returns false and resets the OK button when the name fails the global check or equals the
 * replacement name. Otherwise it renames or adds the user, writes the colors under the name from
 * the field, reopens the database, re-initializes the globals, finishes and returns true.
 */
public static boolean  _save() throws Exception{
boolean _upgradecopy = false;
String _olduser = "";
_upgradecopy = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pantop._toppanel_okbuttonreset();
 }else if((mostCurrent._txtname._gettext()).equals(mostCurrent._text_standard_name)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._text_fehler_name,"",mostCurrent.activityBA);
mostCurrent._pantop._toppanel_okbuttonreset();
 }else {
// Renaming only happens for existing users whose name changed; "Default" and "default" are refused
// as new names, and the method returns before anything is written.
if (_newuser==anywheresoftware.b4a.keywords.Common.False && (_username).equals(mostCurrent._txtname._gettext()) == false) { 
if ((mostCurrent._txtname._gettext()).equals("Default") || (mostCurrent._txtname._gettext()).equals("default")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._text_fehler_default,"",mostCurrent.activityBA);
mostCurrent._pantop._toppanel_okbuttonreset();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._user._renameuser(_username,mostCurrent._txtname._gettext());
// If the renamed user was the standard user, the standard setting follows it to the new name.
if ((_username).equals(mostCurrent._user._getstandarduser())) { 
mostCurrent._user._setstandarduser(mostCurrent._txtname._gettext());};
mostCurrent._mnumain._do_refresh = anywheresoftware.b4a.keywords.Common.True;
 };
if (_newuser==anywheresoftware.b4a.keywords.Common.True) { 
// The current user is remembered so it can be restored after adding a copy from another user.
_olduser = mostCurrent._user._getusername();
if (_tmpcopy==anywheresoftware.b4a.keywords.Common.True) { 
 // temporarily switch to the user to copy from, then switch back
if ((mostCurrent._user._getusername()).equals(mostCurrent._chkcopyuser._gettext()) == false) { 
mostCurrent._user._setusername(mostCurrent._chkcopyuser._gettext());
_upgradecopy = anywheresoftware.b4a.keywords.Common.True;
 };
// The copy branch passes true to _adduser and the plain branch passes false.
mostCurrent._user._adduser(mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.True);
if (_upgradecopy==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._user._setusername(_olduser);};
 }else {
mostCurrent._user._adduser(mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// The user object is closed and re-initialized with processBA before the colors are written for
// the name in the field.
mostCurrent._user._close();
mostCurrent._user._initialize(processBA);
// Colors are keyed by the name in the field, so after a rename or an add they belong to the new
// name.
mostCurrent._user._setbgcoloruser(mostCurrent._txtname._gettext(),_tmpbg);
mostCurrent._user._setforecoloruser(mostCurrent._txtname._gettext(),_tmpfore);
mostCurrent._global._mysql._reopendatabase();
mostCurrent._global._initializeall(mostCurrent.activityBA);
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// Reached only through the two validation failures at the top; the Default rename refusal returns
// false earlier.
return false;
}
/**
 * Keeps _tmpname equal to the field, so _paintnew, triggered by a color or copy change, redraws
 * the typed name instead of the old one.
 */
public static String  _txtname_changed() throws Exception{
mostCurrent._tmpname = mostCurrent._txtname._gettext();
return "";
}
}
