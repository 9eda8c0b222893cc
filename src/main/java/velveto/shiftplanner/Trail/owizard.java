/*
 * Runs a step-by-step setup wizard as an Android activity. Each step is a name in the list
 * _reihenfolge, _screennowid points at the current one, and _getscreen clears the content panel
 * and draws that step through one of the show methods. The OK button calls _ok, which saves the
 * choices of the current step through _global._mysql and may start a detail activity, then moves
 * the index forward; the back button and the back key move it back, and leaving either end
 * finishes the activity. On startup _globals runs first, then _activity_create loads texts in
 * _initializeme and builds the frame in _paint, which shows either the wizard or, when the static
 * _show_language_only flag is set, only the language, currency and 24-hour settings.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds two layers. The Android lifecycle methods keep mostCurrent pointing at the live instance
 * and raise named events through processBA. The static event handlers and subs below act on
 * mostCurrent's views. Most wizard state is static, so it outlives a recreated instance. The view
 * wrappers are instance fields that _globals rebuilds on every create.
 */
public class owizard extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs reach every view
	 * through it, so code that runs while the activity is paused would find null here.
	 */
	public static owizard mostCurrent;
	/**
	 * False until WaitForLayout sees a measured layout. It stops afterFirstLayout from running
	 * twice for one create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created on the first create. It holds the table of event subs and is shared
	 * by every later instance of this activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA made in afterFirstLayout. It stays null until then, which onResume checks
	 * before posting a resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing. A later onCreate finishes it, so
     * an older and a newer instance never stay alive side by side.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Read once by _paint. When it is true, the activity shows only the language, currency and 24-hour
 * rows, and the flag is cleared at once. The next create then shows the full wizard unless the
 * flag is set again.
 */
public static boolean _show_language_only = false;
/**
 * Module name passed to every clsinterface control on initialize, together with that control's
 * event prefix, so the control's events reach the handlers in this class.
 */
public static String _actname = "";
public static String _text_titel = "";
public static String _text_explain = "";
public static String _text_layout = "";
public static String _text_layout_wizard = "";
public static String _text_split_layouts = "";
public static String _text_gleitzone = "";
public static String _text_language = "";
public static String _text_unregelmässig = "";
public static String _text_regelmässig = "";
public static String _text_kirchensteuer = "";
public static String _text_kirche_ja = "";
public static String _text_kirche_nein = "";
public static String _text_bundesland = "";
public static String _text_lsk = "";
public static String _text_lohnart = "";
public static String _text_stundenlohn = "";
public static String _text_festgehalt = "";
public static String _text_lohn = "";
public static String _text_brutto = "";
public static String _text_schichtzuschläge = "";
public static String _text_ja = "";
public static String _text_nein = "";
public static String _text_spesen = "";
public static String _text_überstundenzuschlag = "";
public static String _text_sonderzahlungen = "";
public static String _text_monatlich_s1 = "";
public static String _text_monatlich_s2 = "";
public static String _text_monatlich_s3 = "";
public static String _text_monatlich_s4 = "";
public static String _text_tägliche_s1 = "";
public static String _text_tägliche_s2 = "";
public static String _text_tägliche_s3 = "";
public static String _text_tägliche_s4 = "";
public static String _text_schichteinstellung_s1 = "";
public static String _text_schichteinstellung_s2 = "";
public static String _text_schichteinstellung = "";
public static String _text_schichten_anpassen = "";
public static String _text_urlaub_s1 = "";
public static String _text_urlaub_s2 = "";
public static String _text_zu_urlaub = "";
public static String _text_zeitkonto = "";
public static String _text_s1des1 = "";
public static String _text_s1des2 = "";
public static String _text_s1des3 = "";
public static String _text_s1des4 = "";
public static String _text_nur_schichtkalender = "";
public static String _text_beide = "";
public static String _text_abschluss_s1 = "";
public static String _text_abschluss_s2 = "";
public static String _text_abschluss_s3 = "";
public static String _text_abschluss_s4 = "";
public static String _text_abschluss_s5 = "";
public static String _text_msg_regelmässig = "";
public static String _text_wizard_beenden = "";
public static String _text_regelmässig_fehler1 = "";
public static String _text_regelmässig_fehler2 = "";
public static String _text_sprache = "";
public static String _text_währung_wählen = "";
public static String _text_24_format = "";
/**
 * Pipe-separated list of the middle steps. _globals splits it into _mittelreihenfolge.
 */
public static String _mittelstring = "";
public static int _schriftfarbe = 0;
public static long _color_textfield = 0L;
/**
 * Vertical spacing in pixels, set by _initvar from the screen height and the tablet ratio. It is
 * added below the line labels in _show2 and _showlanguage.
 */
public static int _ydelta = 0;
public static int _schriftgröße = 0;
/**
 * Index into _reihenfolge of the step on screen. _ok, the three field-button handlers and
 * _lastscreen move it, and _getscreen checks it against the list size.
 */
public static int _screennowid = 0;
/**
 * 0 builds the full step order and 1 the calendar-only order in _setreihenfolge. It is set from
 * the welcome step's choice in _ok.
 */
public static int _wizardmode = 0;
/**
 * Copy of the welcome-step choice, 1 for calendar only and 0 for both. _showfinish writes it into
 * SchichtkalenderOnly.
 */
public static int _fehlerfunktion = 0;
/**
 * Running y position in the content panel while rows are stacked by _showlanguage, _linelang and
 * _show2. Each row sets it to its own bottom plus a gap, so the order of calls sets the order on
 * screen.
 */
public static int _mytop = 0;
/**
 * Wage text shown in the wage field. _initvar loads it, and _txtstu_changed keeps it current, so a
 * redraw of the lohn step keeps what was typed before OK.
 */
public static String _stulogehalt = "";
/**
 * True while the language-only view is shown. In that mode OK and cancel finish at once instead of
 * saving a step or asking.
 */
public static boolean _isshownlang = false;
public static int _startlang = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpan = null;
public anywheresoftware.b4a.objects.PanelWrapper _pantop = null;
public anywheresoftware.b4a.objects.PanelWrapper _panchoose = null;
public anywheresoftware.b4a.objects.PanelWrapper _pangray = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltmp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllayout = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllayoutwizard = null;
public velveto.shiftplanner.Trail.clsinterface _txtstulo = null;
public velveto.shiftplanner.Trail.clsinterface _line = null;
public velveto.shiftplanner.Trail.clsinterface _chkgleitzone = null;
/**
 * The yes/no pair used by nearly every step. Each screen initializes both again with the events
 * choose1 and choose2, and the two changed handlers keep exactly one of them checked.
 */
public velveto.shiftplanner.Trail.clsinterface _choose1 = null;
public velveto.shiftplanner.Trail.clsinterface _choose2 = null;
public velveto.shiftplanner.Trail.clsinterface _chk24format = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _choose3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _choose4 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spilayout = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spilayoutwizard = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spitmp1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spitmp2 = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public velveto.shiftplanner.Trail.clsinterface _txtunit = null;
/**
 * Active step order that _getscreen and _ok look up by name at _screennowid. _setreihenfolge
 * rebuilds it from the building-block lists below.
 */
public anywheresoftware.b4a.objects.collections.List _reihenfolge = null;
public anywheresoftware.b4a.objects.collections.List _schichtkalenderreihenfolge = null;
public anywheresoftware.b4a.objects.collections.List _startreihenfolge = null;
public anywheresoftware.b4a.objects.collections.List _mittelreihenfolge = null;
public anywheresoftware.b4a.objects.collections.List _endreihenfolge = null;
/**
 * Language-name labels added by _linelang. _langchoose scans them by tag to mark the chosen
 * language.
 */
public anywheresoftware.b4a.objects.collections.List _lstlang = null;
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

 private Boolean onKeySubExist = null;
 private Boolean onKeyUpSubExist = null;
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// First create in the process: build the process BA, load this class's event subs by
		// reflection, and record the display density so later percentage and dip sizes scale
		// correctly.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.owizard");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (owizard).");
				p.finish();
			}
		}
        // Must come before setContentView, because Android refuses window features requested after
        // content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the link to the old activity BA until afterFirstLayout makes a new one, so no
        // event is raised into views that are gone.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views only get a size after the first layout pass. WaitForLayout polls for that every 5
        // ms before any view is built.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls until the root layout has a nonzero width, then pins its measured size into the layout
	 * params and hands over to afterFirstLayout. It stops early if that already ran or if no
	 * instance is current, as after a quick pause.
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
			// Fixing the measured size keeps the base for all later percentage-based placement
			// constant.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have been created while this one waited. Only the current instance
        // builds its UI.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.owizard");
        
        // Weak reference, so the shared process state does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new views of this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: the class and its objects are announced to the runtime before the
        // create event.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.owizard", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the activity globals, and both must exist before
        // activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (owizard) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so activity_create sees true only once per
        // process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one. If another instance
		// became current in the meantime, the resume event is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (owizard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 on, so it is called by reflection. It
        // makes Android build the menu again through onCreateOptionsMenu from menuItems.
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
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false shows no menu when no item was added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction with 1 shows the item in the action bar if there is room. It is
            // called by reflection because the method is missing before API 11, and a failure only
            // prints the stack trace.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased to match the lowercase handler names of this class,
			// such as _butok_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only if a handler exists. This class has none, so the callback does nothing beyond
       // the default.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the event named by the item plus _click, with the item title as
	 * sender.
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
    public static Class<?> getObject() {
		return owizard.class;
	}
    @Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        boolean res;
        // Checked once and cached, since whether a key handler exists does not change while the
        // process runs.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            // On API 18 and later, back is handled in a posted message rather than inside
            // onKeyDown. true is returned right away so the system does not also act on the key.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                res = hk.runDirectly(keyCode);    
            }
            if (res)
                return true;
        }
    	res = super.onKeyDown(keyCode, event);		
        return res;       
	}
	/**
	 * Runs the key handler and decides whether the key was handled. A null or true result counts
	 * as handled, false on back finishes the activity, and false on any other key lets default
	 * handling run. _activity_keypress here always returns true, so back moves through the wizard
	 * via _lastscreen and never finishes in this class.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same caching and the same rule as onKeyDown: a null or true result means handled.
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
		// Stores the new intent, so later getIntent calls return it rather than the one that first
		// started the activity.
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout ran. No pause event
        // is raised then.
        if (_activity == null)
            return;
        // Open dialogs are closed first so they do not outlive the window.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (owizard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that static subs and posted runnables can tell the activity is not in front.
        mostCurrent = null;
        // Only an instance that may come back is kept. A finishing one is left to be destroyed.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume in a later message, but only if the instance it was made for is still
     * the current one. A pause or a newer instance in between cancels it.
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
            BA.LogInfo("** Activity (owizard) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results of started activities go to the process BA, which passes them on to whatever
		// waits for them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Finds the main class from the package name and calls its initializeProcessGlobals by reflection.
 * Any failure is rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
             } catch (Exception e) {
				throw new RuntimeException(e);
			}
    }
/**
 * Texts and settings load first, then the frame is drawn, because _paint uses the translated title
 * and the sizes set by _initvar.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initializeme();
_paint();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back moves one step back instead of closing. Returning true tells HandleKeyDelayed the key was
// handled, so the activity only finishes through _lastscreen when stepping below index 0.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_lastscreen();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs each time the wizard comes back to the front, for example after a detail activity started
 * from a step has closed. The test is on index 3, not on a step name, so which step that is
 * depends on the current order; in the full German order index 3 is lohn. If shift rotation is off
 * and the normal work shift name is missing from the shift names, rotation is switched on and
 * saved, and a toast shows the two error lines.
 */
public static String  _activity_resume() throws Exception{
velveto.shiftplanner.Trail.clssql._struappsettings _setting = null;
if (_screennowid==3) { 
if (mostCurrent._global._mysql._getappsettings().Wechselschicht==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._global._mysql._getschichtnames().IndexOf(mostCurrent._global._mysql._getappsettings().NormArbeitsName)==-1)) { 
_setting = mostCurrent._global._mysql._getappsettings();
_setting.Wechselschicht = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysql._setappsettings(_setting);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_text_regelmässig_fehler1+anywheresoftware.b4a.keywords.Common.CRLF+_text_regelmässig_fehler2,anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Places any view in the content panel bgpan. Every step screen is built through this, so
 * _getscreen can clear a whole step with one RemoveAllViews.
 */
public static String  _add(Object _viewobject,int _x,int _y,int _w,int _h) throws Exception{
mostCurrent._bgpan.AddView((android.view.View)(_viewobject),_x,_y,_w,_h);
return "";
}
/**
 * Builds the yes/no pair at y. choose1 is at y, 10 percent of the screen high and checked. choose2
 * is 7 percent of the screen height lower and unchecked. Example with a 1000-pixel screen height
 * and y 200: choose1 at 200, choose2 at 270. Callers then set the checks from stored settings.
 */
public static String  _addchoose(String _text1,String _text2,int _y) throws Exception{
mostCurrent._choose1._initialize(mostCurrent.activityBA,_actname,"choose1");
mostCurrent._choose2._initialize(mostCurrent.activityBA,_actname,"choose2");
_add((android.view.View)(mostCurrent._choose1._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._choose1._settext(_text1);
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
_add((android.view.View)(mostCurrent._choose2._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)+_y),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._choose2._settext(_text2);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Adds a wrapped text label at the given top and returns its bottom edge, so the caller can stack
 * the next control under it. The label starts 50 percent of the screen high and is then shrunk to
 * its measured text height. Example: top 40 and a measured height of 120 return 160.
 */
public static int  _addtext(String _text,int _topcenter) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _newlbl = null;
_newlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_newlbl.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_newlbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topcenter,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_newlbl.setText((Object)(_text));
_newlbl.setTextSize((float) (_schriftgröße));
_newlbl.setTextColor(mostCurrent._global._color.Menu_Schrift);
// Height is measured only after the text and its size are set, because the measurement depends on
// both.
_newlbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_newlbl.getObject()),_newlbl.getText()));
return (int) (_newlbl.getTop()+_newlbl.getHeight());
}
/**
 * Like _addtext, but it keeps the label in _lbltmp, leaves it at 50 percent of the screen height
 * and returns nothing. _showfinish uses it for the closing line near the bottom.
 */
public static String  _addtext2(String _text,int _topcenter) throws Exception{
mostCurrent._lbltmp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltmp.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(mostCurrent._lbltmp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topcenter,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lbltmp.setText((Object)(_text));
mostCurrent._lbltmp.setTextSize((float) (_schriftgröße));
mostCurrent._lbltmp.setTextColor(mostCurrent._global._color.Menu_Schrift);
return "";
}
public static String  _butback_click() throws Exception{
_lastscreen();
return "";
}
public static String  _butcancel_click() throws Exception{
// In language-only mode, cancel just closes. In the wizard, it asks yes/no with the translated
// texts and closes only on the positive answer. Settings saved by earlier steps stay saved either
// way.
if (_isshownlang) { 
mostCurrent._activity.Finish();
 }else {
if (anywheresoftware.b4a.keywords.Common.Msgbox2(_text_wizard_beenden,"",_text_ja,_text_nein,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 };
 };
return "";
}
/**
 * Flag button of a language row. Its tag holds the language name set by _linelang, which
 * _langchoose maps to a language id.
 */
public static String  _butlang_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _lang = null;
_lang = new anywheresoftware.b4a.objects.ButtonWrapper();
_lang.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_langchoose(BA.ObjectToString(_lang.getTag()));
return "";
}
public static String  _butok_click() throws Exception{
// In language-only mode each choice is saved as it changes, so OK only closes.
if (_isshownlang) { 
mostCurrent._activity.Finish();
 }else {
_ok();
 };
return "";
}
/**
 * Tap on the field of the schichtübersicht step. It sets two flags on mnuschichten, starts it, and
 * moves the wizard forward at once, so the next step is already shown when that activity closes.
 */
public static String  _butschicht_click() throws Exception{
mostCurrent._mnuschichten._edit_schichten = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mnuschichten._force_close = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mnuschichten.getObject()));
_screennowid = (int) (_screennowid+1);
_getscreen();
return "";
}
public static String  _butstart_click() throws Exception{
String _act = "";
_act = BA.ObjectToString(mostCurrent._reihenfolge.Get(_screennowid));
_screennowid = (int) (_screennowid+1);
switch (BA.switchObjectToInt(_act,"schichtübersicht","schichtzuweisung")) {
case 0:
break;
case 1:
break;
}
;
return "";
}
/**
 * Tap on the field of the schichtzuweisung step. It starts oxinfo and moves on to the next step
 * right away, the same way _butschicht_click does.
 */
public static String  _butubersicht_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxinfo.getObject()));
_screennowid = (int) (_screennowid+1);
_getscreen();
return "";
}
/**
 * Tap on the field of the urlaub step. It starts ourlaubstage and moves on to the next step right
 * away.
 */
public static String  _buturlaub_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ourlaubstage.getObject()));
_screennowid = (int) (_screennowid+1);
_getscreen();
return "";
}
/**
 * If the normal work shift name is missing from the shift names, shows the translated message and
 * then starts oschichtedit.
 */
public static String  _checkregelarbeit() throws Exception{
if (mostCurrent._global._mysql._getschichtnames().IndexOf(mostCurrent._global._mysql._getappsettings().NormArbeitsName)==-1) { 
mostCurrent._oschichtedit._schichtname = BA.NumberToString(-101);
anywheresoftware.b4a.keywords.Common.Msgbox(_text_msg_regelmässig,"",mostCurrent.activityBA);
mostCurrent._oschichtedit._schichtname = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oschichtedit.getObject()));
 };
return "";
}
/**
 * Saves the 24-hour choice as soon as it changes and sets the main activity's refresh flag.
 */
public static String  _chk24format_changed(velveto.shiftplanner.Trail.clsinterface _interface) throws Exception{
velveto.shiftplanner.Trail.clssql._struappsettings _s = null;
_s = mostCurrent._global._mysql._getappsettings();
_s.Is24HourFormat = _interface._getchecked();
mostCurrent._global._mysql._setappsettings(_s);
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Saved at once, not on OK.
 */
public static String  _chkgleitzone_changed(velveto.shiftplanner.Trail.clsinterface _interface) throws Exception{
mostCurrent._global._mysql._setisgleitzone(_interface._getchecked());
return "";
}
/**
 * Makes choose1 and choose2 act as a radio pair. Choosing one clears the other, and if the user
 * unchecks the checked one, both would be clear, so it is checked again. Example: choose1 is
 * checked and the user taps it; it turns off, choose2 is cleared, both are off, and choose1 is set
 * back on. On the lohn step, the line label of the wage field follows the choice.
 */
public static String  _choose1_changed(velveto.shiftplanner.Trail.clsinterface _interface) throws Exception{
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._choose2._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
if ((mostCurrent._reihenfolge.Get(_screennowid)).equals((Object)("lohn"))) { 
if (mostCurrent._line.IsInitialized()) { 
mostCurrent._line._settext(_text_lohn);};
 };
return "";
}
/**
 * Mirror of _choose1_changed. On the lohn step the label switches to the _text_brutto text.
 */
public static String  _choose2_changed(velveto.shiftplanner.Trail.clsinterface _interface) throws Exception{
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._choose2._getchecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
if ((mostCurrent._reihenfolge.Get(_screennowid)).equals((Object)("lohn"))) { 
if (mostCurrent._line.IsInitialized()) { 
mostCurrent._line._settext(_text_brutto);};
 };
return "";
}
/**
 * Writes the same wage value for every shift. The list gets one copy of val per shift name and is
 * saved as SchichtArray. With 3 shifts and "12,50" the list holds "12,50" three times; with no
 * shifts the loop bound is -1 and the list stays empty.
 */
public static String  _filltmplohn(String _val) throws Exception{
velveto.shiftplanner.Trail.clssql._strulohn _mylohn = null;
anywheresoftware.b4a.objects.collections.List _tmplist = null;
int _i = 0;
_mylohn = new velveto.shiftplanner.Trail.clssql._strulohn();
_tmplist = new anywheresoftware.b4a.objects.collections.List();
_tmplist.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._global._mysql._getschichtnames().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_tmplist.Add((Object)(_val));
 }
};
_mylohn.SchichtArray = _tmplist;
mostCurrent._global._mysql._setlohn(_mylohn);
return "";
}
/**
 * Clears the content and choose panels, then draws the step at _screennowid by name. An index past
 * the last step finishes the activity, which is how OK on the closing step ends the wizard. Each
 * name's position in the switch list selects one show method, and a name not in the list draws
 * nothing. Shared wrappers such as lbl1 can be added again only because their old views were
 * removed first; Android refuses to add a view that still has a parent.
 */
public static String  _getscreen() throws Exception{
mostCurrent._bgpan.RemoveAllViews();
mostCurrent._panchoose.RemoveAllViews();
if (_screennowid>mostCurrent._reihenfolge.getSize()-1) { 
mostCurrent._activity.Finish();
 }else {
switch (BA.switchObjectToInt(BA.ObjectToString(mostCurrent._reihenfolge.Get(_screennowid)),"layout","grunddaten","urlaub","zuschläge","spesen","überstunden","zeitkonto","sonderzahlungen","monatliche","tägliche","lohn","schichtübersicht","abschluss","schichtzuweisung","willkommen")) {
case 0:
_show0();
 break;
case 1:
_show1();
 break;
case 2:
_show16();
 break;
case 3:
_show8();
 break;
case 4:
_show9();
 break;
case 5:
_show10();
 break;
case 6:
_show17();
 break;
case 7:
_show11();
 break;
case 8:
_show12();
 break;
case 9:
_show13();
 break;
case 10:
_show2();
 break;
case 11:
_show15();
 break;
case 12:
_showfinish();
 break;
case 13:
_show14();
 break;
case 14:
_show18();
 break;
}
;
 };
return "";
}
/**
 * Rebuilds all view wrappers and step lists for each new instance. It is raised in
 * afterFirstLayout before activity_create. The German texts set here are defaults that
 * _loadstrings replaces right after.
 */
public static String  _globals() throws Exception{
_actname = "oWizard";
mostCurrent._bgpan = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bgpan.Initialize(mostCurrent.activityBA,"pan");
mostCurrent._pantop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pantop.Initialize(mostCurrent.activityBA,"");
mostCurrent._panchoose = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panchoose.Initialize(mostCurrent.activityBA,"");
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"");
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butback.Initialize(mostCurrent.activityBA,"butBack");
mostCurrent._lbltmp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllayout = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllayoutwizard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltmp.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl1.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl3.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl4.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbllayout.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbllayoutwizard.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtstulo = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._line = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chkgleitzone = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._choose1 = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._choose2 = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._chk24format = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._choose3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._choose3.Initialize(mostCurrent.activityBA,"choose3");
mostCurrent._choose4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._choose4.Initialize(mostCurrent.activityBA,"choose4");
mostCurrent._spilayout = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spilayout.Initialize(mostCurrent.activityBA,"spiLayout");
mostCurrent._spilayoutwizard = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spilayoutwizard.Initialize(mostCurrent.activityBA,"spiLayoutWizard");
mostCurrent._spitmp1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spitmp1.Initialize(mostCurrent.activityBA,"");
mostCurrent._spitmp2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spitmp2.Initialize(mostCurrent.activityBA,"");
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._txtunit = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._text_titel = "Konfigurieren";
mostCurrent._text_explain = "Dieser Wizard soll dir dabei helfen, die App richtig zu konfigurieren.\nNatürlich kannst du dies auch sofort oder später in den Einstellungen tun.";
mostCurrent._text_layout = "Layoutauswahl";
mostCurrent._text_layout_wizard = "Layoutauswahl\nfür Widget";
mostCurrent._text_split_layouts = "Marmor|Holz|Blau|Wüste|Wasser|Space|Simpel Grau|Simpel Blau|Simpel Grün";
mostCurrent._text_gleitzone = "Gleitzonenregelung/Minijob";
mostCurrent._text_language = "Sprache wählen";
mostCurrent._text_unregelmässig = "";
mostCurrent._text_regelmässig = "";
mostCurrent._text_kirchensteuer = "";
mostCurrent._text_kirche_ja = "";
mostCurrent._text_kirche_nein = "";
mostCurrent._text_bundesland = "";
mostCurrent._text_lsk = "";
mostCurrent._text_lohnart = "";
mostCurrent._text_stundenlohn = "";
mostCurrent._text_festgehalt = "";
mostCurrent._text_lohn = "";
mostCurrent._text_brutto = "";
mostCurrent._text_schichtzuschläge = "";
mostCurrent._text_ja = "";
mostCurrent._text_nein = "";
mostCurrent._text_spesen = "";
mostCurrent._text_überstundenzuschlag = "";
mostCurrent._text_sonderzahlungen = "";
mostCurrent._text_monatlich_s1 = "";
mostCurrent._text_monatlich_s2 = "";
mostCurrent._text_monatlich_s3 = "";
mostCurrent._text_monatlich_s4 = "";
mostCurrent._text_tägliche_s1 = "";
mostCurrent._text_tägliche_s2 = "";
mostCurrent._text_tägliche_s3 = "";
mostCurrent._text_tägliche_s4 = "";
mostCurrent._text_schichteinstellung_s1 = "";
mostCurrent._text_schichteinstellung_s2 = "";
mostCurrent._text_schichteinstellung = "";
mostCurrent._text_schichten_anpassen = "";
mostCurrent._text_urlaub_s1 = "";
mostCurrent._text_urlaub_s2 = "";
mostCurrent._text_zu_urlaub = "";
mostCurrent._text_zeitkonto = "";
mostCurrent._text_s1des1 = "";
mostCurrent._text_s1des2 = "";
mostCurrent._text_s1des3 = "";
mostCurrent._text_s1des4 = "";
mostCurrent._text_nur_schichtkalender = "";
mostCurrent._text_beide = "";
mostCurrent._text_abschluss_s1 = "";
mostCurrent._text_abschluss_s2 = "";
mostCurrent._text_abschluss_s3 = "";
mostCurrent._text_abschluss_s4 = "";
mostCurrent._text_abschluss_s5 = "";
mostCurrent._text_msg_regelmässig = "";
mostCurrent._text_wizard_beenden = "";
mostCurrent._text_regelmässig_fehler1 = "";
mostCurrent._text_regelmässig_fehler2 = "";
mostCurrent._text_sprache = "";
mostCurrent._text_währung_wählen = "";
mostCurrent._text_24_format = "";
mostCurrent._reihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._reihenfolge.Initialize();
mostCurrent._schichtkalenderreihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._schichtkalenderreihenfolge.Initialize();
mostCurrent._startreihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._startreihenfolge.Initialize();
mostCurrent._mittelreihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._mittelreihenfolge.Initialize();
mostCurrent._endreihenfolge = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._endreihenfolge.Initialize();
// Start steps. _initvar removes grunddaten from this list when the language is not German.
mostCurrent._startreihenfolge.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","willkommen|layout|grunddaten|lohn")));
_mittelstring = "urlaub|zuschläge|spesen|überstunden|zeitkonto|sonderzahlungen|monatliche|tägliche|schichtzuweisung";
mostCurrent._endreihenfolge.Add((Object)("abschluss"));
mostCurrent._mittelreihenfolge.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_mittelstring)));
// Calendar-only order, used when _wizardmode is 1.
mostCurrent._schichtkalenderreihenfolge.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","willkommen|layout|schichtübersicht|abschluss")));
_schriftfarbe = 0;
_color_textfield = 0L;
_ydelta = 0;
_schriftgröße = 0;
_screennowid = 0;
_wizardmode = 0;
_fehlerfunktion = 0;
_mytop = 0;
_stulogehalt = "";
_isshownlang = anywheresoftware.b4a.keywords.Common.False;
_startlang = 0;
mostCurrent._lstlang = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Initializes the three top-bar controls with their event names, then loads settings and texts.
 * This must run before _paint, which places and labels those controls.
 */
public static String  _initializeme() throws Exception{
mostCurrent._activity.setTitle(_actname);
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butcancel.Initialize(mostCurrent.activityBA,"butCancel");
mostCurrent._lbltitel.Initialize(mostCurrent.activityBA,"lblTitel");
_initvar();
_loadstrings();
return "";
}
public static String  _initvar() throws Exception{
// The shared global module may not be set up yet if the wizard is the first screen of the process.
// It is initialized here before any colors or sizes are read from it.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);
 };
_schriftfarbe = mostCurrent._global._color.Menu_Schrift;
_color_textfield = (long) (mostCurrent._global._color.Menu_Schrift);
// 3 percent of the screen height times TabletRatio, which is stored as text and parsed here.
// Example: 1000 pixels high and a ratio of 1.5 give 45.
_ydelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// One point larger than the layout's small font size. It is used for most step texts and spinners.
_schriftgröße = (int) (mostCurrent._global._layout.FontSizeSmall+1);
_stulogehalt = mostCurrent._global._mysql._getlohngehaltwert();
_startlang = mostCurrent._global._mysql._getappsettings().Language;
// The grunddaten step is left out when the language is not German. Because _globals rebuilds the
// list on each create, the removal is done once per create.
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._startreihenfolge.RemoveAt(mostCurrent._startreihenfolge.IndexOf((Object)("grunddaten")));
 };
return "";
}
/**
 * Marks in red the label whose tag equals the tapped language, lets the screen repaint, then maps
 * the tag to an id: Deutsch is 1, English is 2, anything else keeps the old id. Only when the id
 * changed is the currency reset to "-1", the settings saved, and texts, currency and time format
 * reloaded, with the main menu flagged to close and main flagged to refresh. The activity finishes
 * either way. Example: language 1 and a tap on English give id 2, so the reload runs; a tap on
 * Deutsch reloads nothing.
 */
public static String  _langchoose(String _tag) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbllang = null;
velveto.shiftplanner.Trail.clssql._struappsettings _me = null;
int _oldlang = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._lstlang.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_lbllang = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllang.setObject((android.widget.TextView)(mostCurrent._lstlang.Get(_i)));
if ((_lbllang.getTag()).equals((Object)(_tag))) { 
_lbllang.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);};
 }
};
// Gives the UI a chance to paint the red mark before the slower reload that follows.
anywheresoftware.b4a.keywords.Common.DoEvents();
_me = mostCurrent._global._mysql._getappsettings();
_oldlang = (int) (_me.Language);
if ((_tag).equals("Deutsch")) { 
_me.Language = (int) (1);};
if ((_tag).equals("English")) { 
_me.Language = (int) (2);};
if (_oldlang!=_me.Language) { 
_me.Währung = BA.NumberToString(-1);
mostCurrent._global._mysql._setappsettings(_me);
mostCurrent._global._resetlanguage(mostCurrent.activityBA);
mostCurrent._global._loadstrings(mostCurrent.activityBA);
mostCurrent._mnumain._do_close = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
// Replaces the cached month-name list in dateutils with a new empty one after the language switch.
mostCurrent._dateutils._lstmonthgerman = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._global._getwaehrungfromdatabase(mostCurrent.activityBA);
mostCurrent._global._getuhrzeitfromdatabase(mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Steps back one screen, and going below index 0 finishes the activity. Example: back on step 0
 * gives -1 and closes.
 */
public static String  _lastscreen() throws Exception{
_screennowid = (int) (_screennowid-1);
if (_screennowid<0) { 
mostCurrent._activity.Finish();
 }else {
_getscreen();
 };
return "";
}
/**
 * Adds one language row at _mytop: a panel tagged with the name, a flag button loaded from the
 * assets, and a name label to its right. The panel and the button both lead to _langchoose with
 * the name. The row ends 2 percent below the button, _mytop moves past it, and the label goes into
 * _lstlang for later highlighting.
 */
public static String  _linelang(String _lang,String _flag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"panLang");
_pan.setTag((Object)(_lang));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"butLang");
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_pan.getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Flag size is 13 percent of the width by 7 percent of the height, both times TabletRatio, placed
// 10 percent in from the left.
_pan.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_btn.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_flag).getObject()));
_btn.setTag(_lang);
// The label starts 5 percent of the width right of the button and takes the rest of the row width.
_pan.AddView((android.view.View)(_lbl.getObject()),(int) (_btn.getLeft()+_btn.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_btn.getLeft()+_btn.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setText((Object)(_lang));
_lbl.setTextSize((float) (mostCurrent._global._layout.FontSizeBig));
_lbl.setTextColor(_schriftfarbe);
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
// Centers the label on the button: the button's top plus half its height, minus half the label's
// height. Example: a button at top 0 that is 70 high, with a 40-high label, gives a label top of
// 15.
_lbl.setTop((int) ((_btn.getTop()+_btn.getHeight()/(double)2-_lbl.getHeight()/(double)2)));
_lbl.setTag((Object)(_lang));
_pan.setHeight((int) (_btn.getTop()+_btn.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_mytop = (int) (_pan.getTop()+_pan.getHeight());
mostCurrent._lstlang.Add((Object)(_lbl.getObject()));
return "";
}
/**
 * Replaces every text with its translation for the current language, looked up by module and key.
 * The last four keys come from the Setting and oSpezielleSachen tables.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_KONFIGURIEREN");
mostCurrent._text_explain = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S2DES1");
// Two translated paragraphs joined by a blank line.
mostCurrent._text_explain = mostCurrent._text_explain+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S2DES2");
mostCurrent._text_layout = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LAYOUT");
mostCurrent._text_layout_wizard = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LAYOUT_WIDGET");
mostCurrent._text_gleitzone = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_GLEITZONE");
mostCurrent._text_language = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LANGUAGE");
mostCurrent._text_unregelmässig = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_UNREGELMÄSSIG");
mostCurrent._text_regelmässig = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_REGELMÄSSIG");
mostCurrent._text_kirchensteuer = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_KIRCHENSTEUER");
mostCurrent._text_kirche_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_KIRCHE_JA");
mostCurrent._text_kirche_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_KIRCHE_NEIN");
mostCurrent._text_bundesland = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_BUNDESLAND");
mostCurrent._text_lsk = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LSK");
mostCurrent._text_lohnart = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LOHNART");
mostCurrent._text_stundenlohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_STUNDENLOHN");
mostCurrent._text_festgehalt = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_FESTGEHALT");
mostCurrent._text_lohn = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LOHN");
mostCurrent._text_brutto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_BRUTTO");
mostCurrent._text_schichtzuschläge = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTZUSCHLÄGE");
mostCurrent._text_spesen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SPESEN");
mostCurrent._text_überstundenzuschlag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ÜBERSTUNDENZUSCHLAG");
mostCurrent._text_sonderzahlungen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SONDERZAHLUNGEN");
mostCurrent._text_monatlich_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_MONATLICH_S1");
mostCurrent._text_monatlich_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_MONATLICH_S2");
mostCurrent._text_monatlich_s3 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_MONATLICH_S3");
mostCurrent._text_monatlich_s4 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_MONATLICH_S4");
mostCurrent._text_tägliche_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_TÄGLICHE_S1");
mostCurrent._text_tägliche_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_TÄGLICHE_S2");
mostCurrent._text_tägliche_s3 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_TÄGLICHE_S3");
mostCurrent._text_tägliche_s4 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_TÄGLICHE_S4");
mostCurrent._text_schichteinstellung_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTEINSTELLUNG_S1");
mostCurrent._text_schichteinstellung_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTEINSTELLUNG_S2");
mostCurrent._text_schichteinstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTEINSTELLUNG");
mostCurrent._text_schichten_anpassen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_SCHICHTEN_ANPASSEN");
mostCurrent._text_urlaub_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_URLAUB_S1");
mostCurrent._text_urlaub_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_URLAUB_S2");
mostCurrent._text_zu_urlaub = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ZU_URLAUB");
mostCurrent._text_zeitkonto = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ZEITKONTO");
mostCurrent._text_s1des1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S1DES1");
mostCurrent._text_s1des2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S1DES2");
mostCurrent._text_s1des3 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S1DES3");
mostCurrent._text_s1des4 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_S1DES4");
mostCurrent._text_nur_schichtkalender = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_NUR_SCHICHTKALENDER");
mostCurrent._text_beide = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_BEIDE");
mostCurrent._text_abschluss_s1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S1");
mostCurrent._text_abschluss_s2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S2");
mostCurrent._text_abschluss_s3 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S3");
mostCurrent._text_abschluss_s4 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S4");
mostCurrent._text_abschluss_s5 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_ABSCHLUSS_S5");
mostCurrent._text_wizard_beenden = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_WIZARD_BEENDEN");
mostCurrent._text_regelmässig_fehler1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_REGELMÄSSIG_FEHLER1");
mostCurrent._text_regelmässig_fehler2 = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_REGELMÄSSIG_FEHLER2");
mostCurrent._text_sprache = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_LANGUAGE");
mostCurrent._text_währung_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_WÄHRUNG_WÄHLEN");
mostCurrent._text_24_format = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oWizard","TEXT_24_FORMAT");
mostCurrent._text_ja = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_JA");
mostCurrent._text_nein = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_NEIN");
mostCurrent._text_split_layouts = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_LAYOUTS");
mostCurrent._text_msg_regelmässig = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpezielleSachen","TEXT_MSG_REGELMÄSSIG");
return "";
}
/**
 * Saves the choices of the current step, then moves forward and draws the next step. The switch
 * index picks the step. layout, urlaub, schichtübersicht and abschluss have nothing to save here,
 * because their changes are stored as they happen or by other activities. Steps that open a detail
 * activity still move forward at once, so the user comes back to the next step.
 */
public static String  _ok() throws Exception{
String _xx = "";
velveto.shiftplanner.Trail.clssql._struschichtzuschlag _s = null;
velveto.shiftplanner.Trail.clssql._struspesen _s1 = null;
velveto.shiftplanner.Trail.clssql._struueberstunden _u = null;
velveto.shiftplanner.Trail.clssql._struzeitkonto _zk = null;
velveto.shiftplanner.Trail.clssql._strusonderzahlungen _sz = null;
velveto.shiftplanner.Trail.clssql._struappsettings _msetting = null;
_xx = BA.ObjectToString(mostCurrent._reihenfolge.Get(_screennowid));
mostCurrent._pangray.RemoveAllViews();
switch (BA.switchObjectToInt(_xx,"layout","urlaub","schichtübersicht","abschluss","grunddaten","zuschläge","spesen","überstunden","zeitkonto","sonderzahlungen","monatliche","tägliche","lohn","willkommen")) {
// grunddaten: stores the values from spinners spitmp1 and spitmp2, and stores Kirchensteuer as
// true only when choose1 is checked.
case 4:
mostCurrent._global._mysql._setbundesland(mostCurrent._spitmp1.getSelectedItem());
mostCurrent._global._mysql._setsteuerklasse(mostCurrent._spitmp2.getSelectedItem());
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._global._mysql._setkirchensteuer(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._global._mysql._setkirchensteuer(anywheresoftware.b4a.keywords.Common.False);
 };
 break;
// zuschläge: yes starts oschichtzuschlag and marks all; no clears IsSchichtzuschlag in the stored
// record and marks none.
case 5:
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oschichtzuschlag.getObject()));
mostCurrent._global._mysql._isschichtzuschlaegeall(anywheresoftware.b4a.keywords.Common.True);
 }else {
_s = mostCurrent._global._mysql._getschichtzuschlaege();
_s.IsSchichtzuschlag = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._mysql._setschichtzuschlaege(_s);
mostCurrent._global._mysql._isschichtzuschlaegeall(anywheresoftware.b4a.keywords.Common.False);
 };
 break;
// spesen: stores Exists from choose1 and starts ospesen on yes.
case 6:
_s1 = mostCurrent._global._mysql._getspesensetting();
_s1.Exists = mostCurrent._choose1._getchecked();
mostCurrent._global._mysql._setspesensetting(_s1);
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ospesen.getObject()));
 };
 break;
// überstunden: stores Enabled from choose1; yes also starts ouberstunden and marks all.
case 7:
_u = mostCurrent._global._mysql._getueberstunden();
_u.Enabled = mostCurrent._choose1._getchecked();
mostCurrent._global._mysql._setueberstunden(_u);
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ouberstunden.getObject()));
mostCurrent._global._mysql._isuberstundenall(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._global._mysql._isuberstundenall(anywheresoftware.b4a.keywords.Common.False);
 };
 break;
// zeitkonto: sets Enabled from the choice and saves it; yes also starts ozeitkonto.
case 8:
_zk = mostCurrent._global._mysql._getzeitkonto();
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_zk.Enabled = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._global._mysql._setzeitkonto(_zk);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ozeitkonto.getObject()));
 }else {
_zk.Enabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._global._mysql._setzeitkonto(_zk);
 };
 break;
// sonderzahlungen: stores IsEnabled from choose1 and starts osonderzahlungen on yes.
case 9:
_sz = mostCurrent._global._mysql._getsonderzahlungen();
_sz.IsEnabled = mostCurrent._choose1._getchecked();
mostCurrent._global._mysql._setsonderzahlungen(_sz);
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._osonderzahlungen.getObject()));
 };
 break;
// monatliche and tägliche both start oxtrasetting on yes. Its _monat flag is true for the monthly
// case and false for the daily one, so the flag must be set before the start.
case 10:
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._oxtrasetting._monat = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxtrasetting.getObject()));
 };
 break;
case 11:
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._oxtrasetting._monat = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._oxtrasetting.getObject()));
 };
 break;
// lohn: stores the typed value and whether choose1 is checked, then copies the value to every
// shift through _filltmplohn.
case 12:
mostCurrent._global._mysql._setlohngehaltwert(mostCurrent._txtstulo._gettext());
mostCurrent._global._mysql._setislohn(mostCurrent._choose1._getchecked());
_filltmplohn(mostCurrent._txtstulo._gettext());
 break;
// willkommen: choose1 means calendar only. The mode is saved and the order rebuilt before the
// index moves on. willkommen is index 0 in both orders, so the next step is layout at index 1
// either way.
case 13:
_msetting = mostCurrent._global._mysql._getappsettings();
if (mostCurrent._choose1._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
_wizardmode = (int) (1);
_msetting.SchichtkalenderOnly = anywheresoftware.b4a.keywords.Common.True;
_fehlerfunktion = (int) (1);
 }else {
_wizardmode = (int) (0);
_msetting.SchichtkalenderOnly = anywheresoftware.b4a.keywords.Common.False;
_fehlerfunktion = (int) (0);
 };
mostCurrent._global._mysql._setappsettings(_msetting);
_setreihenfolge();
mostCurrent._global._mysql._getappsettings();
 break;
default:
 break;
}
;
_screennowid = (int) (_screennowid+1);
_getscreen();
return "";
}
/**
 * Builds the fixed frame once per create: a top bar with cancel on the left and back and OK on the
 * right, a half-transparent dark panel below it, the title, and the content panel bgpan that the
 * steps fill. It then starts either the language-only view or the wizard at the current step.
 */
public static String  _paint() throws Exception{
float _tabletratio = 0f;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_tabletratio = (float) (Double.parseDouble(mostCurrent._global._layout.TabletRatio));
mostCurrent._pantop.setColor(mostCurrent._global._color.Balken_Hintergrundfarbe);
mostCurrent._pantop.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner).getObject()));
// The top bar is 10 percent of the screen height times TabletRatio. The content panels are placed
// below its height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*_tabletratio));
// OK sits flush right: x is the full width minus its own width. Example: width 1000 and ratio 1
// give x 870 and width 130.
mostCurrent._pantop.AddView((android.view.View)(mostCurrent._butok.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*_tabletratio),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*_tabletratio),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*_tabletratio));
// Back sits to the left of OK, with a gap of 2 percent of the width.
mostCurrent._pantop.AddView((android.view.View)(mostCurrent._butback.getObject()),(int) (mostCurrent._butok.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)*_tabletratio),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)*_tabletratio),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*_tabletratio));
mostCurrent._pantop.AddView((android.view.View)(mostCurrent._butcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*_tabletratio),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*_tabletratio));
mostCurrent._pangray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pangray.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pangray.getObject()),(int) (0),mostCurrent._pantop.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black at alpha 120 of 255 darkens the background texture under the content.
mostCurrent._pangray.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitel.getObject()),(int) (mostCurrent._butcancel.getLeft()+mostCurrent._butcancel.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bgpan.getObject()),(int) (0),(int) (mostCurrent._pantop.getTop()+mostCurrent._pantop.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._lbltitel.setText((Object)(_text_titel));
mostCurrent._lbltitel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitel.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._ok_button).getObject()));
mostCurrent._butcancel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._abort_button).getObject()));
mostCurrent._butback.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._back_button_gray).getObject()));
// Language-only mode: the title changes to the language text, back is hidden, and rows start 3
// percent down. The flag is cleared here so the mode is used once.
if (_show_language_only) { 
_mytop = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_show_language_only = anywheresoftware.b4a.keywords.Common.False;
_isshownlang = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lbltitel.setText((Object)(_text_sprache));
mostCurrent._butback.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showlanguage(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Normal wizard: the order is built from the current mode, then step _screennowid is drawn.
_setreihenfolge();
_getscreen();
 };
return "";
}
/**
 * Tap on a language row panel, handled the same way as a tap on its flag.
 */
public static String  _panlang_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lang = null;
_lang = new anywheresoftware.b4a.objects.PanelWrapper();
_lang.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_langchoose(BA.ObjectToString(_lang.getTag()));
return "";
}
/**
 * Runs once per process, so the language-only flag starts false.
 */
public static String  _process_globals() throws Exception{
_show_language_only = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Reapplies the theme after a layout change and reloads the two background textures, so the change
 * shows without recreating the activity.
 */
public static String  _refreshui() throws Exception{
mostCurrent._global._themes(mostCurrent.activityBA);
mostCurrent._pantop.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner).getObject()));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
return "";
}
/**
 * Rebuilds the step order from scratch. Mode 0 adds the start steps, then schichtübersicht only if
 * shift rotation is on, then the nine middle steps, then abschluss. For German with rotation on,
 * that is 4+1+9+1 = 15 steps. Mode 1 adds the four calendar-only steps. Any other mode leaves the
 * list empty, and _getscreen then finishes at once.
 */
public static String  _setreihenfolge() throws Exception{
mostCurrent._reihenfolge.Clear();
switch (_wizardmode) {
case 0:
mostCurrent._reihenfolge.AddAll(mostCurrent._startreihenfolge);
if (mostCurrent._global._mysql._getappsettings().Wechselschicht==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._reihenfolge.Add((Object)("schichtübersicht"));};
mostCurrent._reihenfolge.AddAll(mostCurrent._mittelreihenfolge);
mostCurrent._reihenfolge.Add((Object)("abschluss"));
 break;
case 1:
// copy instead of sharing, so a later Clear does not empty the calendar-only order
mostCurrent._reihenfolge.AddAll(mostCurrent._schichtkalenderreihenfolge);
 break;
default:
 break;
}
;
return "";
}
/**
 * layout step: an explanation text, then two spinners for the app layout and the widget layout,
 * each with a label centered on it. The entries come from the translated layout list, and the
 * stored ids are preselected. For languages other than German, the currency and time-format rows
 * follow below.
 */
public static String  _show0() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltmp = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
velveto.shiftplanner.Trail.clssql._struappsettings _me = null;
_lbltmp = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltmp.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lbltmp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbltmp.setText((Object)(_text_explain));
_lbltmp.setTextColor(_schriftfarbe);
_lbltmp.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
_lbltmp.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbltmp.getObject()),_lbltmp.getText()));
_add((android.view.View)(mostCurrent._spilayout.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (_lbltmp.getTop()+_lbltmp.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_add((android.view.View)(mostCurrent._lbllayout.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lbllayout.setText((Object)(_text_layout));
mostCurrent._lbllayout.setTextColor(_schriftfarbe);
mostCurrent._lbllayout.setTextSize((float) (_schriftgröße));
mostCurrent._lbllayout.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbllayout.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbllayout.getObject()),mostCurrent._lbllayout.getText()));
// Centers the label on the spinner vertically, the same way _linelang centers language labels.
mostCurrent._lbllayout.setTop((int) ((mostCurrent._spilayout.getTop()+mostCurrent._spilayout.getHeight()/(double)2-mostCurrent._lbllayout.getHeight()/(double)2)));
_add((android.view.View)(mostCurrent._spilayoutwizard.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (mostCurrent._spilayout.getTop()+mostCurrent._spilayout.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_add((android.view.View)(mostCurrent._lbllayoutwizard.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lbllayoutwizard.setText((Object)(_text_layout_wizard));
mostCurrent._lbllayoutwizard.setTextColor(_schriftfarbe);
mostCurrent._lbllayoutwizard.setTextSize((float) (_schriftgröße));
mostCurrent._lbllayoutwizard.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbllayoutwizard.getObject()),mostCurrent._lbllayoutwizard.getText()));
mostCurrent._lbllayoutwizard.setTop((int) ((mostCurrent._spilayoutwizard.getTop()+mostCurrent._spilayoutwizard.getHeight()/(double)2-mostCurrent._lbllayoutwizard.getHeight()/(double)2)));
mostCurrent._spilayout.Clear();
mostCurrent._spilayoutwizard.Clear();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The layout names are split on hyphens, with one spinner entry per piece; for example "A-B" gives
// two entries.
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_text_split_layouts)));
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
mostCurrent._spilayout.Add(BA.ObjectToString(_lst.Get(_i)));
mostCurrent._spilayoutwizard.Add(BA.ObjectToString(_lst.Get(_i)));
 }
};
_me = mostCurrent._global._mysql._getappsettings();
// The stored ids are 1-based text and the spinner positions are 0-based, so id "3" selects
// position 2. _spilayout_itemclick stores the position plus 1.
mostCurrent._spilayout.setSelectedIndex((int) (Double.parseDouble(_me.LayoutID)-1));
mostCurrent._spilayout.setTextSize((float) (_schriftgröße));
mostCurrent._spilayout.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spilayoutwizard.setSelectedIndex((int) (Double.parseDouble(_me.LayoutIDWidget)-1));
mostCurrent._spilayoutwizard.setTextSize((float) (_schriftgröße));
mostCurrent._lbllayoutwizard.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
// The extra rows start 5 percent below the widget spinner. false skips the language list and shows
// only the currency and time-format rows.
_mytop = (int) (mostCurrent._spilayoutwizard.getTop()+mostCurrent._spilayoutwizard.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_showlanguage(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * grunddaten step: a spinner filled from _getbundeslaender, a spinner with 1 to 6, and the choose
 * pair with the Kirchensteuer texts, all preset from stored values. Labels sit on the left and
 * spinners at 73 percent of the width, 2 percent higher than their label.
 */
public static String  _show1() throws Exception{
int _topt = 0;
int _topb = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_topt = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_topb = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_add((android.view.View)(mostCurrent._lbl1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topt,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_add((android.view.View)(mostCurrent._spitmp1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (73),mostCurrent.activityBA),(int) (mostCurrent._lbl1.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lbl1.setText((Object)(_text_bundesland));
mostCurrent._lbl1.setTextColor(_schriftfarbe);
mostCurrent._lbl1.setTextSize((float) (_schriftgröße));
mostCurrent._lbl1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl1.getObject()),mostCurrent._lbl1.getText()));
mostCurrent._spitmp1.Clear();
mostCurrent._spitmp1.AddAll(mostCurrent._dateutils._getbundeslaender(mostCurrent.activityBA));
// Selects the stored value by looking up its position among the spinner entries.
mostCurrent._spitmp1.setSelectedIndex(mostCurrent._spitmp1.IndexOf(mostCurrent._global._mysql._getbundesland()));
mostCurrent._spitmp1.setTextSize((float) (_schriftgröße));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|","1|2|3|4|5|6")));
_add((android.view.View)(mostCurrent._lbl2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_topb+mostCurrent._lbl1.getTop()+mostCurrent._lbl1.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_add((android.view.View)(mostCurrent._spitmp2.getObject()),mostCurrent._spitmp1.getLeft(),(int) (mostCurrent._lbl2.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._spitmp1.getWidth(),mostCurrent._spitmp1.getHeight());
mostCurrent._lbl2.setText((Object)(_text_lsk));
mostCurrent._lbl2.setTextColor(_schriftfarbe);
mostCurrent._lbl2.setTextSize((float) (_schriftgröße));
mostCurrent._lbl2.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl2.getObject()),mostCurrent._lbl2.getText()));
mostCurrent._spitmp2.Clear();
mostCurrent._spitmp2.AddAll(_lst);
mostCurrent._spitmp2.setSelectedIndex(mostCurrent._spitmp2.IndexOf(mostCurrent._global._mysql._getsteuerklasse()));
mostCurrent._spitmp2.setTextSize((float) (_schriftgröße));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
// A 1-dip white panel used as a separator line.
_add((android.view.View)(_pan.getObject()),(int) (0),(int) (mostCurrent._spitmp2.getTop()+mostCurrent._spitmp2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_add((android.view.View)(mostCurrent._lbl4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._spitmp2.getTop()+mostCurrent._spitmp2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (97),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lbl4.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl4.getObject()),mostCurrent._lbl4.getText()));
mostCurrent._choose1._initialize(mostCurrent.activityBA,_actname,"choose1");
_add((android.view.View)(mostCurrent._choose1._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._lbl4.getTop()+mostCurrent._lbl4.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._choose1._settext(_text_kirche_ja);
mostCurrent._choose2._initialize(mostCurrent.activityBA,_actname,"choose2");
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
_add((android.view.View)(mostCurrent._choose2._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._choose1._gettop()+mostCurrent._choose1._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._choose2._settext(_text_kirche_nein);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl4.setText((Object)(_text_kirchensteuer));
mostCurrent._lbl4.setTextColor(_schriftfarbe);
mostCurrent._lbl4.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
mostCurrent._lbl4.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl4.getObject()),mostCurrent._lbl4.getText()));
// The pair is set from the stored Kirchensteuer flag, overriding the unchecked state set above.
if (mostCurrent._global._mysql._getkirchensteuer()) { 
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._lbllayout.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spilayout.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * überstunden step: one text with the yes/no pair, preset from the stored Enabled value.
 */
public static String  _show10() throws Exception{
String _t = "";
velveto.shiftplanner.Trail.clssql._struueberstunden _q = null;
int _y = 0;
_q = mostCurrent._global._mysql._getueberstunden();
_t = _text_überstundenzuschlag;
// Text at 4 percent down. The yes/no pair goes 4 percent below the text's bottom; every yes/no
// step uses this spacing.
_y = _addtext(_t,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_addchoose(_text_ja,_text_nein,_y);
if (_q.Enabled) { 
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * sonderzahlungen step. _addchoose already leaves choose2 unchecked, so the enabled case only
 * needs to check choose1.
 */
public static String  _show11() throws Exception{
String _t = "";
velveto.shiftplanner.Trail.clssql._strusonderzahlungen _q = null;
int _y = 0;
_q = mostCurrent._global._mysql._getsonderzahlungen();
_t = _text_sonderzahlungen;
_y = _addtext(_t,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_addchoose(_text_ja,_text_nein,_y);
if (_q.IsEnabled) { 
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * monatliche step: four text lines joined by line breaks. It always starts on no, since no stored
 * value is read here.
 */
public static String  _show12() throws Exception{
String _t = "";
int _y = 0;
_t = _text_monatlich_s1+anywheresoftware.b4a.keywords.Common.CRLF+_text_monatlich_s2+anywheresoftware.b4a.keywords.Common.CRLF+_text_monatlich_s3+anywheresoftware.b4a.keywords.Common.CRLF+_text_monatlich_s4;
_y = _addtext(_t,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_addchoose(_text_ja,_text_nein,_y);
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * tägliche step: the same layout as monatliche, and it also always starts on no.
 */
public static String  _show13() throws Exception{
String _t = "";
int _y = 0;
_t = _text_tägliche_s1+anywheresoftware.b4a.keywords.Common.CRLF+_text_tägliche_s2+anywheresoftware.b4a.keywords.Common.CRLF+_text_tägliche_s3+anywheresoftware.b4a.keywords.Common.CRLF+_text_tägliche_s4;
_y = _addtext(_t,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_addchoose(_text_ja,_text_nein,_y);
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * schichtzuweisung step: a text and a field whose tap raises butUbersicht, which
 * _butubersicht_click handles.
 */
public static String  _show14() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
velveto.shiftplanner.Trail.clsinterface _schichteinstellung = null;
String _lbltext = "";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_schichteinstellung = new velveto.shiftplanner.Trail.clsinterface();
_lbltext = _text_schichteinstellung_s1+"\n\n"+_text_schichteinstellung_s2;
_add((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl.setText((Object)(_lbltext));
_lbl.setTextSize((float) (_schriftgröße));
_lbl.setTextColor(_schriftfarbe);
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_schichteinstellung._initialize(mostCurrent.activityBA,_actname,"butUbersicht");
// The field top is the label height plus 5 percent. Since the label starts at 3 percent, that
// leaves a 2 percent gap below it. The field height is 6 percent times TabletRatio.
_add((android.view.View)(_schichteinstellung._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_schichteinstellung._setmode(_schichteinstellung._mode_nothing);
_schichteinstellung._settext(_text_schichteinstellung);
return "";
}
/**
 * schichtübersicht step: a text and a field whose tap raises butSchicht, which starts
 * mnuschichten.
 */
public static String  _show15() throws Exception{
String _xtext = "";
anywheresoftware.b4a.objects.LabelWrapper _x = null;
velveto.shiftplanner.Trail.clsinterface _schichten = null;
_xtext = _text_schichten_anpassen;
_x = new anywheresoftware.b4a.objects.LabelWrapper();
_x.Initialize(mostCurrent.activityBA,"");
_schichten = new velveto.shiftplanner.Trail.clsinterface();
_add((android.view.View)(_x.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_x.setText((Object)(_xtext));
_x.setTextSize((float) (_schriftgröße));
_x.setTextColor(_schriftfarbe);
_x.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_x.getObject()),_x.getText()));
_schichten._initialize(mostCurrent.activityBA,_actname,"butSchicht");
_add((android.view.View)(_schichten._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_x.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_schichten._setmode(_schichten._mode_nothing);
_schichten._settext(_text_schichteinstellung);
return "";
}
/**
 * urlaub step: a text and a field whose tap raises butUrlaub. It also sets _no_edit of
 * oschichtedit to false.
 */
public static String  _show16() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _x = null;
velveto.shiftplanner.Trail.clsinterface _mysschicht = null;
String _text = "";
_x = new anywheresoftware.b4a.objects.LabelWrapper();
_x.Initialize(mostCurrent.activityBA,"");
_mysschicht = new velveto.shiftplanner.Trail.clsinterface();
_text = _text_urlaub_s1+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_text_urlaub_s2;
_add((android.view.View)(_x.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_x.setText((Object)(_text));
_x.setTextSize((float) (_schriftgröße));
_x.setTextColor(_schriftfarbe);
_x.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_x.getObject()),_x.getText()));
_mysschicht._initialize(mostCurrent.activityBA,_actname,"butUrlaub");
_add((android.view.View)(_mysschicht._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_x.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_mysschicht._setmode(_mysschicht._mode_nothing);
_mysschicht._settext(_text_zu_urlaub);
mostCurrent._oschichtedit._no_edit = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * zeitkonto step: one text with the yes/no pair, preset from the stored Enabled value.
 */
public static String  _show17() throws Exception{
velveto.shiftplanner.Trail.clssql._struzeitkonto _z = null;
int _y = 0;
_z = mostCurrent._global._mysql._getzeitkonto();
_y = _addtext(_text_zeitkonto,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_addchoose(_text_ja,_text_nein,_y);
if (_z.Enabled) { 
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * willkommen step: an intro text, a separator and the pair choose1 (_text_nur_schichtkalender) or
 * choose2 (_text_beide). _ok reads choose1 to set the mode.
 */
public static String  _show18() throws Exception{
int _topt = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
String _text = "";
_topt = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
_text = _text_s1des1+anywheresoftware.b4a.keywords.Common.CRLF+_text_s1des2+_text_s1des3+"\n\n"+_text_s1des4;
_add((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topt,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl.setText((Object)(_text));
_lbl.setTextColor(_schriftfarbe);
_lbl.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_add((android.view.View)(_pan1.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._choose1._initialize(mostCurrent.activityBA,_actname,"choose1");
_add((android.view.View)(mostCurrent._choose1._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_pan1.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._choose1._settext(_text_nur_schichtkalender);
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choose2._initialize(mostCurrent.activityBA,_actname,"choose2");
_add((android.view.View)(mostCurrent._choose2._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._choose1._gettop()+mostCurrent._choose1._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._choose2._settext(_text_beide);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
_pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Every visit ends with choose2 checked, whatever was chosen before.
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * lohn step: the pay-type pair choose1 (_text_stundenlohn) or choose2 (_text_festgehalt), a
 * separator, and the amount field at the right with a line label on the left. For German, a
 * chkGleitzone checkbox is added, which is saved as soon as it changes. The field shows
 * _stulogehalt, so a value typed earlier survives a redraw.
 */
public static String  _show2() throws Exception{
int _topt = 0;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _buth = 0;
velveto.shiftplanner.Trail.clsinterface _dummylabel = null;
_topt = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_buth = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_dummylabel = new velveto.shiftplanner.Trail.clsinterface();
_dummylabel._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(mostCurrent._lbl1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topt,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lbl1.setText((Object)(_text_lohnart));
mostCurrent._lbl1.setTextColor(_schriftfarbe);
mostCurrent._lbl1.setTextSize((float) (mostCurrent._global._layout.FontSizeLowerNormal));
mostCurrent._lbl1.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl1.getObject()),mostCurrent._lbl1.getText()));
mostCurrent._choose1._initialize(mostCurrent.activityBA,_actname,"choose1");
_add((android.view.View)(mostCurrent._choose1._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._lbl1.getTop()+mostCurrent._lbl1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._choose2._initialize(mostCurrent.activityBA,_actname,"choose2");
// choose2 sits 7 percent of the height times TabletRatio below choose1's top.
_add((android.view.View)(mostCurrent._choose2._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._choose1._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._choose1._settext(_text_stundenlohn);
mostCurrent._choose2._settext(_text_festgehalt);
_add((android.view.View)(_pan.getObject()),(int) (0),(int) (mostCurrent._choose2._gettop()+mostCurrent._choose2._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtstulo._initialize(mostCurrent.activityBA,"oWizard","txtStu");
_add((android.view.View)(mostCurrent._txtstulo._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA),(int) (_pan.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._txtstulo._setmode(mostCurrent._txtstulo._mode_euro);
mostCurrent._txtstulo._setvalue(_stulogehalt);
mostCurrent._line._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(mostCurrent._line._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._line._setlabelobject(mostCurrent._txtstulo);
mostCurrent._line._settext(_text_lohn);
// The stored wage type picks the checked box. For the choose2 case the label also switches to
// _text_brutto, matching _choose2_changed.
if (mostCurrent._global._mysql._getislohn()) { 
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._line._settext(_text_brutto);
 };
// The next free row starts below the line label plus the spacing.
_mytop = (int) (mostCurrent._line._gettop()+mostCurrent._line._getheight()+_ydelta);
if (mostCurrent._global._islanguagegerman(mostCurrent.activityBA)) { 
mostCurrent._chkgleitzone._initialize(mostCurrent.activityBA,_actname,"chkGleitzone");
_add((android.view.View)(mostCurrent._chkgleitzone._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_buth);
mostCurrent._chkgleitzone._setchecked(mostCurrent._global._mysql._getisgleitzone());
_add((android.view.View)(_dummylabel._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_dummylabel._setlabelobject(mostCurrent._chkgleitzone);
_dummylabel._settext(_text_gleitzone);
 };
return "";
}
/**
 * zuschläge step: one text with the yes/no pair, preset from _getisschichtzuschlage.
 */
public static String  _show8() throws Exception{
String _t = "";
int _y = 0;
_t = _text_schichtzuschläge;
_y = _addtext(_t,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_addchoose(_text_ja,_text_nein,_y);
if (mostCurrent._global._mysql._getisschichtzuschlage()) { 
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * spesen step. As in _show11, the true case only checks choose1 because choose2 starts unchecked.
 */
public static String  _show9() throws Exception{
int _y = 0;
String _t = "";
velveto.shiftplanner.Trail.clssql._struspesen _q = null;
_q = mostCurrent._global._mysql._getspesensetting();
_t = _text_spesen;
_y = _addtext(_t,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_addchoose(_text_ja,_text_nein,_y);
if (_q.Exists) { 
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._choose2._setchecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._choose1._setchecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * abschluss step: four text parts at the top and the last line near 60 percent of the height. Each
 * time it is shown, it writes SchichtkalenderOnly from _fehlerfunktion again. OK here moves past
 * the last index, and _getscreen then finishes.
 */
public static String  _showfinish() throws Exception{
velveto.shiftplanner.Trail.clssql._struappsettings _me = null;
_addtext(_text_abschluss_s1+"\n\n"+_text_abschluss_s2+"\n\n"+_text_abschluss_s3+anywheresoftware.b4a.keywords.Common.CRLF+_text_abschluss_s4,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_addtext2(_text_abschluss_s5+anywheresoftware.b4a.keywords.Common.CRLF+":-)",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)));
_me = mostCurrent._global._mysql._getappsettings();
if (_fehlerfunktion==1) { 
_me.SchichtkalenderOnly = anywheresoftware.b4a.keywords.Common.True;}
else {
_me.SchichtkalenderOnly = anywheresoftware.b4a.keywords.Common.False;};
mostCurrent._global._mysql._setappsettings(_me);
return "";
}
/**
 * Stacks settings rows from _mytop downward. With allowshow it first adds a heading and one row
 * per language. It always adds a separator, a currency field with its label centered on it, and a
 * 24-hour checkbox with a line label. _mytop ends below the last row. Each control saves its own
 * change through its changed handler, not through _ok.
 */
public static String  _showlanguage(boolean _allowshow) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
velveto.shiftplanner.Trail.clssql._struappsettings _me = null;
anywheresoftware.b4a.objects.PanelWrapper _pan1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltxt = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_me = mostCurrent._global._mysql._getappsettings();
if (_allowshow) { 
_add((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl.setText((Object)(_text_language));
_lbl.setTextColor(_schriftfarbe);
_lbl.setTextSize((float) (mostCurrent._global._layout.FontSizeSmall));
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_mytop = (int) (_lbl.getTop()+_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Reset so that _langchoose scans only the two rows added on this screen.
mostCurrent._lstlang.Initialize();
_linelang("English","unitednations.png");
_linelang("Deutsch","germany.png");
 };
_pan1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pan1.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_pan1.getObject()),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pan1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_mytop = (int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_lbltxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltxt.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_lbltxt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbltxt.setText((Object)(_text_währung_wählen));
_lbltxt.setTextSize((float) (mostCurrent._global._layout.FontSizeLowerNormal));
_lbltxt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltxt.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbltxt.getObject()),_lbltxt.getText()));
mostCurrent._txtunit._initialize(mostCurrent.activityBA,_actname,"txtUnit");
_add((android.view.View)(mostCurrent._txtunit._createvaluefield().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._txtunit._setdialogtext(_text_währung_wählen);
mostCurrent._txtunit._setmode(mostCurrent._txtunit._mode_textfield);
mostCurrent._txtunit._setvalue(mostCurrent._global._währung);
// Centers the currency label on the field's height, in the same way as the other label-and-control
// pairs.
_lbltxt.setTop((int) ((mostCurrent._txtunit._gettop()+mostCurrent._txtunit._getheight()/(double)2-_lbltxt.getHeight()/(double)2)));
_mytop = (int) (mostCurrent._txtunit._gettop()+mostCurrent._txtunit._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._chk24format._initialize(mostCurrent.activityBA,_actname,"chk24Format");
_add((android.view.View)(mostCurrent._chk24format._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._chk24format._setchecked(_me.Is24HourFormat);
mostCurrent._line._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(mostCurrent._line._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._line._setlabelobject(mostCurrent._chk24format);
mostCurrent._line._settext(_text_24_format);
_mytop = (int) (mostCurrent._line._getheight()+mostCurrent._line._gettop()+_ydelta);
return "";
}
/**
 * Stores the chosen layout as the position plus 1, as text, then redraws the theme at once;
 * position 0 is stored as "1".
 */
public static String  _spilayout_itemclick(int _position,Object _value) throws Exception{
velveto.shiftplanner.Trail.clssql._struappsettings _me = null;
_me = mostCurrent._global._mysql._getappsettings();
_me.LayoutID = BA.NumberToString(_position+1);
mostCurrent._global._mysql._setappsettings(_me);
_refreshui();
return "";
}
/**
 * Same as for the app layout, but for the widget layout, followed by a widget refresh.
 */
public static String  _spilayoutwizard_itemclick(int _position,Object _value) throws Exception{
velveto.shiftplanner.Trail.clssql._struappsettings _me = null;
_me = mostCurrent._global._mysql._getappsettings();
_me.LayoutIDWidget = BA.NumberToString(_position+1);
mostCurrent._global._mysql._setappsettings(_me);
mostCurrent._global._widgetrefresh(mostCurrent.activityBA);
return "";
}
/**
 * Keeps the typed wage in the static field. _ok still saves the value from the field itself.
 */
public static String  _txtstu_changed() throws Exception{
_stulogehalt = mostCurrent._txtstulo._gettext();
return "";
}
/**
 * Saves the currency as typed and reloads it into the global state from the database.
 */
public static String  _txtunit_changed() throws Exception{
velveto.shiftplanner.Trail.clssql._struappsettings _me = null;
_me = mostCurrent._global._mysql._getappsettings();
_me.Währung = mostCurrent._txtunit._gettext();
mostCurrent._global._mysql._setappsettings(_me);
mostCurrent._global._getwaehrungfromdatabase(mostCurrent.activityBA);
return "";
}
}
