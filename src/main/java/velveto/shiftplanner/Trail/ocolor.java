/*
 * Settings screen for choosing the app and widget layouts, the list and note colours, the start
 * view, a font scaling factor and several display toggles. The Android lifecycle methods build a
 * process-wide context once and wait for the first layout pass. They then raise the globals,
 * activity_create and activity_resume events, which reach the underscore-prefixed static methods.
 * _paintnew rebuilds the whole screen: it loads settings and colours from global._mysql and runs
 * the section builders in a fixed order, each placing its views at the shared _mytop cursor and
 * moving it down. Toggles and dropdowns write their app setting to storage as soon as they change,
 * while colour picks stay in the in-memory _col until OK calls _save. Every static method works
 * through mostCurrent, so they only work while an instance is current.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ocolor extends Activity implements B4AActivity{
	/**
	 * Instance the static event methods act on. It is set in onCreate and onResume and cleared in
	 * onPause, so code that runs while the screen is paused must not dereference it.
	 */
	public static ocolor mostCurrent;
	/**
	 * Reset to false by every onCreate. WaitForLayout sets it once the layout has a width, and
	 * after that it stops polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. onCreate uses it to build
	 * processBA only once, and afterFirstLayout passes it to activity_create before clearing it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Instance that was paused without finishing, held weakly. A later onCreate finishes it if it
     * still exists and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached subExists results. They stay null until the first key event, so each lookup runs at
     * most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Passed as the owner name to each clsinterface control's _initialize, together with that
     * control's event name; _globals sets it to "oColor".
     */
    public static String _actname = "";
/**
 * Captions. _globals sets German defaults and _loadstrings replaces them with translations before
 * any view is built.
 */
public static String _text_cancel = "";
public static String _text_titel = "";
public static String _text_ok = "";
public static String _text_layout = "";
public static String _text_layout_widget = "";
public static String _text_split_layouts = "";
public static String _text_farbe_samstag = "";
public static String _text_farbe_sonntag = "";
public static String _text_farbe_aktuell = "";
public static String _text_startansicht = "";
public static String _text_listenansicht = "";
public static String _text_letzte_ansicht = "";
public static String _text_start_programm = "";
public static String _text_monatsansicht = "";
public static String _text_schriftskalierung = "";
public static String _text_sonstige = "";
public static String _text_frei = "";
public static String _text_pausenansicht = "";
public static String _text_uiverstecken = "";
public static String _text_farbe_font_notiz = "";
public static String _text_farbe_bg_notiz = "";
public static String _text_widget_termine = "";
public static String _text_zeitumstellung = "";
public static int _schriftfarbe = 0;
/**
 * Vertical gaps between rows. _delta is 2% and _cdelta 1% of the activity height, both multiplied
 * by the layout's TabletRatio in _initvar; they stay zero until then.
 */
public static int _delta = 0;
public static int _cdelta = 0;
/**
 * Height of the dropdowns and checkboxes: 6% of the activity height times TabletRatio.
 */
public static int _heighttext = 0;
/**
 * _initvar sets it to FontSizeSmall, but _createskalierung overwrites it with FontSizeLowerNormal
 * before sizing the scaling label.
 */
public static int _schriftgröße = 0;
/**
 * Running y position inside the scroll panel. _paintnew resets it to 0, each section builder adds
 * its rows at it and moves it down, and the final value becomes the panel height.
 */
public static int _mytop = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
/**
 * Colour buttons. They are created in _globals, initialized with their event names by
 * _createcolors on every rebuild, and recoloured by their click handlers.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _butcolsamstag = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcolsonntag = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcolactday = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butnotizfont = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butnotizbg = null;
/**
 * Dropdown and checkbox controls. They are created empty in _globals, and the section builders
 * initialize them with their event names on every rebuild.
 */
public clsinterface _spistandard = null;
public clsinterface _spilayoutapp = null;
public clsinterface _spilayoutwidg = null;
public clsinterface _chkfrei = null;
public clsinterface _chkauswahlpause = null;
public clsinterface _chkui = null;
/**
 * Unlike the other controls, the scaling arrows and the factor label are initialized once in
 * _globals; _createskalierung only places and styles them.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _butskalkleiner = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butskalgroesser = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblskalierung = null;
public clsinterface _chkshiftalarm = null;
public clsinterface _chkwidgettermin = null;
public clsinterface _chkshowzeitumstellung = null;
/**
 * Measures the scaling label's text height.
 */
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * App settings record, reloaded by _paintnew. The checkbox and scaling handlers reload it from
 * storage before changing one field and writing it back. The dropdown handlers instead write the
 * copy loaded by the last _paintnew.
 */
public clssql._struappsettings _app = null;
/**
 * Colour record loaded by _paintnew. The colour dialogs change only this copy and only _save
 * writes it back, so any _paintnew before OK replaces unsaved picks with the stored colours.
 */
public clssql._struccolors _col = null;
/**
 * Start-view choices in fixed order: last used view, list view, month view. The 0-based position
 * is what gets stored in LastListviewSetting.
 */
public anywheresoftware.b4a.objects.collections.List _lstansichten = null;
/**
 * Layout names in display order. Position plus one is the value stored as LayoutID and
 * LayoutIDWidget.
 */
public anywheresoftware.b4a.objects.collections.List _lstlayouts = null;
/**
 * References to other modules of the app; of these, only _main, _global and _mnumain are used in
 * this class.
 */
public main _main = null;
public global _global = null;
public widgetservice _widgetservice = null;
public widgetservice1 _widgetservice1 = null;
public omain _omain = null;
public oupdatelog _oupdatelog = null;
public uusers _uusers = null;
public ointerval _ointerval = null;
public mnuschichten _mnuschichten = null;
public xtagesansicht _xtagesansicht = null;
public oresults _oresults = null;
public wweckeroverview _wweckeroverview = null;
public wweckersettings _wweckersettings = null;
public wweckervorlage _wweckervorlage = null;
public uusersetting _uusersetting = null;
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
     * Builds processBA only on the first creation in the process; on later creations it finishes
     * any leftover paused instance instead. It then installs an empty layout and polls for its
     * first measurement. No event method runs until WaitForLayout calls afterFirstLayout.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.ocolor");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (ocolor).");
                activity.finish();
            }
        }
        // Feature id 1 is Window.FEATURE_NO_TITLE. requestFeature must come before setContentView,
        // which follows.
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Cleared here and set again in afterFirstLayout once the new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // First poll after 5 ms, because the view has no size until Android has laid it out.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Runs once the layout has a size, and only if this instance is still current. It creates
     * activityBA, then raises globals before activity_create, so the wrappers built by _globals
     * exist when _activity_create builds the screen. It raises the first activity_resume itself,
     * because onResume only posts a resume when activityBA already exists.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.ocolor");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Shell mode only: extra SHELL and CREATE events are raised before the normal create
            // sequence.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ocolor", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The main class's process globals are initialized first, then this screen's globals.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (ocolor) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after activity_create, so later creations in the same process pass false.
            isFirst = false;
            // The resume is raised only if this instance is still mostCurrent after
            // activity_create has run.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (ocolor) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later the options menu is invalidated through reflection, so
                // onCreateOptionsMenu runs again and picks up items added during activity_create.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Collects menu items in call order and creates the list on first use; onCreateOptionsMenu
     * turns them into real menu entries.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Adds each collected item with its title, optional icon and click listener. It returns false
     * when no item was ever added, which tells Android to show no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. The method is called by
                            // reflection because it exists only from API 11.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The listener raises the lowercased event name with "_click" appended.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    /**
     * Forwards focus changes only when a matching event method exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return ocolor.class;
    }

    /**
     * When an activity_keypress method exists, the key is offered to it first. Android's default
     * handling runs only if that method returns false for a key other than back, or if no such
     * method exists.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled after the current event on newer devices
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                // Reports the back key as consumed now; the keypress event runs later, when the
                // posted task executes.
                return handled;
            }
            // All other keys are handled synchronously, and an unhandled result falls through to
            // the default handling below.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return handled;
            }
        }
        handled = super.onKeyDown(kc, event);
        return handled;
    }

    /**
     * A null result from the keyup event counts as consumed, so only an explicit false reaches
     * Android's default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stores the new intent so that later getIntent calls return it rather than the one that
     * started the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Does its work only once afterFirstLayout has set _activity. It raises activity_pause with
     * whether the activity is finishing, then clears mostCurrent. An instance paused without
     * finishing is remembered in previousOne so that a later onCreate can finish it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            // Closes any open message boxes before the pause event is raised.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (ocolor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    /**
     * Drops the reference to any paused instance, whichever instance is being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    /**
     * Makes this instance current again. The resume event is posted rather than raised directly,
     * and only after the first layout; the very first resume comes from afterFirstLayout.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    /**
     * Forwards every activity result to processBA unchanged, without calling super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Raises the globals event, which reaches _globals and creates this screen's wrappers, texts
     * and lists.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Looks up the main class of the app package by name and calls its static
     * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown
     * unchecked and aborts the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Makes sure the global layout data exists, then loads sizes, texts and lists through
 * _initializeme before _paintnew builds the views from them. _firsttime is not read.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initializeme();
_paintnew();
return "";
}
/**
 * Nothing is saved on pause: settings were written when they changed, and colours are written only
 * by OK.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Re-runs global initialization when global._layout is not initialized, without rebuilding the
 * screen.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * Adds a view to the scroll view's inner panel at the given position and size in pixels; every
 * section builder places its rows through here.
 */
public static String  _add(Object _v,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_left,_top,_width,_height);
return "";
}
/**
 * Closes without calling _save, so colour picks held only in _col are dropped. Toggles and
 * dropdown choices were already saved when they changed.
 */
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens a colour dialog preset with the current-day colour and reads its response right after
 * Show. On OK, only the in-memory _col and the button colour change; storage is untouched until
 * _save.
 */
public static String  _butcolactday_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colSamstag = null;
_colSamstag = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_colSamstag.setRGB(mostCurrent._col.ActualDay);
_colSamstag.Show(_text_farbe_aktuell,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_colSamstag.getResponse()==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
mostCurrent._col.ActualDay = _colSamstag.getRGB();
mostCurrent._butcolactday.setColor(_colSamstag.getRGB());
 };
// Set even when the dialog was cancelled.
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Same flow as _butcolactday_click, for the Saturday list colour.
 */
public static String  _butcolsamstag_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colSamstag = null;
_colSamstag = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_colSamstag.setRGB(mostCurrent._col.Liste_Samstag);
_colSamstag.Show(_text_farbe_samstag,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_colSamstag.getResponse()==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
mostCurrent._col.Liste_Samstag = _colSamstag.getRGB();
mostCurrent._butcolsamstag.setColor(_colSamstag.getRGB());
 };
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Same flow, for the Sunday list colour.
 */
public static String  _butcolsonntag_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colSamstag = null;
_colSamstag = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_colSamstag.setRGB(mostCurrent._col.Liste_Sonntag);
_colSamstag.Show(_text_farbe_sonntag,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_colSamstag.getResponse()==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
mostCurrent._col.Liste_Sonntag = _colSamstag.getRGB();
mostCurrent._butcolsonntag.setColor(_colSamstag.getRGB());
 };
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * The note background colour is kept as text rather than an int, so it is parsed into a colour for
 * the dialog and rebuilt as text on OK. The button exists only after _createcolors has replaced
 * the "0" and "-255" values with defaults, so the split here has three parts.
 */
public static String  _butnotizbg_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colnotizfont = null;
String[] _rgb = null;
_colnotizfont = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
// the colour is stored as "r,g,b"
_rgb = Regex.Split(",",mostCurrent._col.Notiz_BG);
// For example, "255,255,0" splits into 255, 255 and 0; each part is parsed as a double and cast to
// int.
_colnotizfont.setRGB(Colors.RGB((int) Double.parseDouble(_rgb[0]),(int) Double.parseDouble(_rgb[1]),(int) Double.parseDouble(_rgb[2])));
_colnotizfont.Show(_text_farbe_bg_notiz,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_colnotizfont.getResponse()==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
// The text is rebuilt from the dialog's red, green and blue channels, keeping the comma-separated
// format that _createcolors parses.
mostCurrent._col.Notiz_BG = BA.NumberToString(_colnotizfont.getRed())+","+BA.NumberToString(_colnotizfont.getGreen())+","+BA.NumberToString(_colnotizfont.getBlue());
mostCurrent._butnotizbg.setColor(_colnotizfont.getRGB());
 };
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Same text round trip as _butnotizbg_click, for the default note text colour.
 */
public static String  _butnotizfont_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colnotizfont = null;
String[] _rgb = null;
_colnotizfont = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
_rgb = Regex.Split(",",mostCurrent._col.Notiz_Font);
_colnotizfont.setRGB(Colors.RGB((int) Double.parseDouble(_rgb[0]),(int) Double.parseDouble(_rgb[1]),(int) Double.parseDouble(_rgb[2])));
_colnotizfont.Show(_text_farbe_font_notiz,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_colnotizfont.getResponse()==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
mostCurrent._col.Notiz_Font = BA.NumberToString(_colnotizfont.getRed())+","+BA.NumberToString(_colnotizfont.getGreen())+","+BA.NumberToString(_colnotizfont.getBlue());
mostCurrent._butnotizfont.setColor(_colnotizfont.getRGB());
 };
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * OK writes the colour record and closes the screen through _save.
 */
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Raises the stored font scale factor by one tenth, up to 2.1. The clicked arrow image is shown
 * until the rebuild at the end puts the normal image back.
 */
public static String  _butskalgroesser_click() throws Exception{
String _faktor = "";
float _x = 0f;
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
_faktor = mostCurrent._app.Skalierungsfaktor;
_x = (float) (Double.parseDouble(_faktor));
mostCurrent._butskalgroesser.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._texture_arrow_right_clicked).getObject());
// no stored factor: start from the layout ratio
if ((_faktor).equals(BA.NumberToString(0))) { 
_faktor = mostCurrent._global._layout.Ratio;};
// _x was parsed before the "0" replacement, so a stored "0" passes this test as 0 and the factor
// starts from Ratio plus 0.11.
if (_x<2.1) { 
// Adding 0.11 and keeping one decimal below yields the next tenth: 1.2 becomes 1.31, kept as 1.3;
// 2.0 becomes 2.11, kept as 2.1, after which this test fails and the value stays.
_faktor = BA.NumberToString(Double.parseDouble(_faktor)+0.11);};
// keep one decimal place
if (_faktor.indexOf(".")>-1) { 
_faktor = _faktor.substring((int) (0),_faktor.indexOf(".")+2);};
mostCurrent._app.Skalierungsfaktor = _faktor;
// Saved immediately; _refreshui then rebuilds the screen, so the label shows the new factor.
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
_refreshui();
return "";
}
/**
 * Lowers the stored font scale factor by one tenth, down to 0.6, with the same save and rebuild as
 * the larger button.
 */
public static String  _butskalkleiner_click() throws Exception{
String _faktor = "";
float _x = 0f;
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
_faktor = mostCurrent._app.Skalierungsfaktor;
_x = (float) (Double.parseDouble(_faktor));
mostCurrent._butskalkleiner.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._texture_arrow_left_clicked).getObject());
if ((_faktor).equals(BA.NumberToString(0))) { 
_faktor = mostCurrent._global._layout.Ratio;};
// 0.7 becomes 0.6, and 0.6 no longer passes. A stored "0" parses to 0, skips this step and is
// saved as the layout Ratio cut to one decimal.
if (_x>0.6) { 
// Rounded to one decimal before the cut, e.g. 1.3 minus 0.1 gives 1.2.
_faktor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_faktor)-0.1,(int) (1)));};
if (_faktor.indexOf(".")>-1) { 
_faktor = _faktor.substring((int) (0),_faktor.indexOf(".")+2);};
mostCurrent._app.Skalierungsfaktor = _faktor;
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
_refreshui();
return "";
}
/**
 * Each checkbox handler follows the same steps: reload the stored settings, copy one checkbox
 * state into them, write them back and flag main for refresh.
 */
public static String  _chkauswahlpause_changed(clsinterface _ic) throws Exception{
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
mostCurrent._app.PausenAnsichtSchicht = _ic._getchecked();
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _chkfrei_changed(clsinterface _ic) throws Exception{
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
mostCurrent._app.ShowFreeInCalendar = _ic._getchecked();
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Same steps, and this screen is also rebuilt through _refreshui.
 */
public static String  _chkoldbuttons_changed(clsinterface _ic) throws Exception{
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
mostCurrent._app.ShowOldButtons = _ic._getchecked();
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
_refreshui();
return "";
}
/**
 * Changes only the in-memory global._safemode; nothing is written to storage here.
 */
public static String  _chkshiftalarm_changed(clsinterface _ic) throws Exception{
mostCurrent._global._safemode = _ic._getchecked();
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Updates the stored setting and also global._show_zeitumstellung, so the global copy matches
 * without reloading the settings.
 */
public static String  _chkshowzeitumstellung_changed(clsinterface _ic) throws Exception{
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
mostCurrent._app.Show_Zeitumstellung = _ic._getchecked();
mostCurrent._global._show_zeitumstellung = _ic._getchecked();
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _chkui_changed(clsinterface _ic) throws Exception{
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
mostCurrent._app.UIVerstecken = _ic._getchecked();
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Stores the widget appointment toggle. Unlike the other toggles, it does not set main's refresh
 * flag.
 */
public static String  _chkwidgettermin_changed(clsinterface _ic) throws Exception{
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
mostCurrent._app.ShowTerminInWidget = _ic._getchecked();
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
return "";
}
/**
 * Builds the colour section: a header, then five rows, each a colour button at 80% of the width
 * with a bound label at 3%. Saturday, Sunday and current-day colours are ints used directly; the
 * two note colours are comma-separated texts parsed first. At the end the header is stretched to
 * cover every row.
 */
public static String  _createcolors() throws Exception{
clsinterface _header = null;
clsinterface _label = null;
String[] _rgb = null;
int _cbgliste = 0;
int _schrift = 0;
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_label = new clsinterface();
// missing note colours fall back to defaults
if ((mostCurrent._col.Notiz_BG).equals(BA.NumberToString(0)) || (mostCurrent._col.Notiz_BG).equals("-255")) { 
mostCurrent._col.Notiz_BG = "255,255,0";};
if ((mostCurrent._col.Notiz_Font).equals(BA.NumberToString(0)) || (mostCurrent._col.Notiz_Font).equals("-255")) { 
mostCurrent._col.Notiz_Font = "0,7,0";};
_rgb = Regex.Split(",",mostCurrent._col.Notiz_BG);
_cbgliste = Colors.RGB((int) Double.parseDouble(_rgb[0]),(int) Double.parseDouble(_rgb[1]),(int) Double.parseDouble(_rgb[2]));
_rgb = Regex.Split(",",mostCurrent._col.Notiz_Font);
_schrift = Colors.RGB((int) Double.parseDouble(_rgb[0]),(int) Double.parseDouble(_rgb[1]),(int) Double.parseDouble(_rgb[2]));
// The header line is added at the current _mytop with a 1 dip height; its real height is set at
// the end of the section.
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_header._setvalue(mostCurrent._text_listenansicht);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
mostCurrent._butcolsamstag.Initialize(mostCurrent.activityBA,"butColSamstag");
// Buttons are 15% of the width by 4% of the height, each multiplied by TabletRatio, which is
// parsed from text on every call.
_add((Object)(mostCurrent._butcolsamstag.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._butcolsamstag.setColor(mostCurrent._col.Liste_Samstag);
// One label object is reinitialized for every row, so at the end it refers to the last row, which
// the header height is measured against.
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// Binds the label to its button. The label's top and height, read right after, decide where the
// next row starts.
_label._setlabelobject((Object)(mostCurrent._butcolsamstag.getObject()));
_label._settext(mostCurrent._text_farbe_samstag);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
mostCurrent._butcolsonntag.Initialize(mostCurrent.activityBA,"butColSonntag");
_add((Object)(mostCurrent._butcolsonntag.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._butcolsonntag.setColor(mostCurrent._col.Liste_Sonntag);
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._butcolsonntag.getObject()));
_label._settext(mostCurrent._text_farbe_sonntag);
// From the Sunday row on, rows are separated by the larger _delta instead of _cdelta.
_mytop = (int) (_label._gettop()+_label._getheight()+_delta);
mostCurrent._butcolactday.Initialize(mostCurrent.activityBA,"butColActDay");
_add((Object)(mostCurrent._butcolactday.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._butcolactday.setColor(mostCurrent._col.ActualDay);
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._butcolactday.getObject()));
_label._settext(mostCurrent._text_farbe_aktuell);
_mytop = (int) (_label._gettop()+_label._getheight()+_delta);
mostCurrent._butnotizfont.Initialize(mostCurrent.activityBA,"butNotizFont");
_add((Object)(mostCurrent._butnotizfont.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._butnotizfont.setColor(_schrift);
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._butnotizfont.getObject()));
_label._settext(mostCurrent._text_farbe_font_notiz);
_mytop = (int) (_label._gettop()+_label._getheight()+_delta);
mostCurrent._butnotizbg.Initialize(mostCurrent.activityBA,"butNotizBG");
_add((Object)(mostCurrent._butnotizbg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_mytop,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
mostCurrent._butnotizbg.setColor(_cbgliste);
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._butnotizbg.getObject()));
_label._settext(mostCurrent._text_farbe_bg_notiz);
_mytop = (int) (_label._gettop()+_label._getheight()+_delta);
// Header height is the last label's bottom minus the header's top, plus _cdelta. For example, a
// header at 0 and a last label at 400 with height 50, with _cdelta 10, gives 460.
_header._setheight((int) (_label._gettop()-_header._gettop()+_label._getheight()+_cdelta));
return "";
}
/**
 * Builds the layout section: dropdowns for the app and widget layouts at 60% of the width and 38%
 * wide, then the widget appointment checkbox, each with a label at 3%.
 */
public static String  _createlayout() throws Exception{
clsinterface _header = null;
clsinterface _label = null;
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_label = new clsinterface();
// A LayoutID of "0" is replaced by 1 in memory, so the lookup below reads index 0. It is not saved
// here, and LayoutIDWidget gets no such fallback.
if (mostCurrent._app.LayoutID.equals(BA.NumberToString(0))) { 
mostCurrent._app.LayoutID = BA.NumberToString(1);};
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_header._setvalue(mostCurrent._text_layout);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
mostCurrent._spilayoutapp._initialize(mostCurrent.activityBA,_actname,"spiLayoutApp");
_add((Object)(mostCurrent._spilayoutapp._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),_heighttext);
// layout ids are 1-based
mostCurrent._spilayoutapp._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstlayouts,BA.ObjectToString(mostCurrent._lstlayouts.Get((int) (Double.parseDouble(mostCurrent._app.LayoutID)-1.0))),"");
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._spilayoutapp));
_label._settext(mostCurrent._text_layout);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
mostCurrent._spilayoutwidg._initialize(mostCurrent.activityBA,_actname,"spiLayoutWidg");
_add((Object)(mostCurrent._spilayoutwidg._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),_heighttext);
// Same 1-based lookup for the widget layout; for example, LayoutIDWidget "3" preselects the third
// name, at index 2.
mostCurrent._spilayoutwidg._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstlayouts,BA.ObjectToString(mostCurrent._lstlayouts.Get((int) (Double.parseDouble(mostCurrent._app.LayoutIDWidget)-1.0))),"");
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._spilayoutwidg));
_label._settext(mostCurrent._text_layout_widget);
// The larger _delta separates the two dropdowns from the checkbox row.
_mytop = (int) (_label._gettop()+_label._getheight()+_delta);
mostCurrent._chkwidgettermin._initialize(mostCurrent.activityBA,_actname,"chkWidgetTermin");
_add((Object)(mostCurrent._chkwidgettermin._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkwidgettermin._setchecked(mostCurrent._app.ShowTerminInWidget);
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._chkwidgettermin));
_label._settext(mostCurrent._text_widget_termine);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
_header._setheight((int) (_label._gettop()-_header._gettop()+_label._getheight()+_cdelta));
return "";
}
/**
 * Builds the font scaling row: a smaller and a larger arrow button, with a label between them
 * showing the translated title and the stored factor, e.g. "Schriftskalierung 1.1". The buttons
 * and label come from _globals and are added again on each rebuild, after _paintnew has cleared
 * the old panel.
 */
public static String  _createskalierung() throws Exception{
clsinterface _header = null;
String _faktor = "";
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
// The scaling label uses FontSizeLowerNormal, replacing the FontSizeSmall that _initvar set.
_schriftgröße = mostCurrent._global._layout.FontSizeLowerNormal;
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_header._setvalue(mostCurrent._text_schriftskalierung);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
// The smaller button sits 2% of the height below _mytop and is 20% wide by 6% high, both
// multiplied by TabletRatio.
_add((Object)(mostCurrent._butskalkleiner.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// The larger button is placed at 75% of the width and aligned with the smaller button's top.
_add((Object)(mostCurrent._butskalgroesser.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),mostCurrent._butskalkleiner.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// The label starts 2% right of the left button. Its width is the gap between the buttons less 2%
// on each side, and its height is set from the measured text on line 667.
_add((Object)(mostCurrent._lblskalierung.getObject()),(int) (mostCurrent._butskalkleiner.getLeft()+mostCurrent._butskalkleiner.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_mytop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._butskalgroesser.getLeft()-(mostCurrent._butskalkleiner.getLeft()+mostCurrent._butskalkleiner.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
// Normal arrow images replace the clicked images the handlers set, because every scaling click
// ends in a rebuild.
mostCurrent._butskalkleiner.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._texture_arrow_left).getObject());
mostCurrent._butskalgroesser.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._texture_arrow_right).getObject());
_faktor = mostCurrent._app.Skalierungsfaktor;
mostCurrent._lblskalierung.setText(BA.ObjectToCharSequence(mostCurrent._text_schriftskalierung+" "+_faktor));
mostCurrent._lblskalierung.setTextSize((float) (_schriftgröße));
mostCurrent._lblskalierung.setTextColor(mostCurrent._global._color.Liste_Schriftfarbe);
// Sets the label height from the measured text, replacing the 12% height it was added with, so a
// wrapped title fits.
mostCurrent._lblskalierung.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lblskalierung.getObject(),mostCurrent._lblskalierung.getText()));
// The next section starts below the buttons, not the label, even when the label is taller.
_mytop = (int) (mostCurrent._butskalgroesser.getTop()+mostCurrent._butskalgroesser.getHeight()+_delta);
_header._setheight((int) (mostCurrent._butskalgroesser.getTop()-_header._gettop()+mostCurrent._butskalgroesser.getHeight()+_cdelta));
return "";
}
/**
 * Builds the miscellaneous toggles. The header is resized after the last toggle, including the
 * development-build one.
 */
public static String  _createsonstige() throws Exception{
clsinterface _header = null;
clsinterface _label = null;
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_label = new clsinterface();
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_header._setvalue(mostCurrent._text_sonstige);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
// Each toggle row has a checkbox at 86% of the width, preset from the stored setting, and a label
// at 3% bound to it.
mostCurrent._chkui._initialize(mostCurrent.activityBA,_actname,"chkUI");
_add((Object)(mostCurrent._chkui._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkui._setchecked(mostCurrent._app.UIVerstecken);
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._chkui));
_label._settext(mostCurrent._text_uiverstecken);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
mostCurrent._chkfrei._initialize(mostCurrent.activityBA,_actname,"chkFrei");
_add((Object)(mostCurrent._chkfrei._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkfrei._setchecked(mostCurrent._app.ShowFreeInCalendar);
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._chkfrei));
_label._settext(mostCurrent._text_frei);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
mostCurrent._chkshowzeitumstellung._initialize(mostCurrent.activityBA,_actname,"chkShowZeitumstellung");
_add((Object)(mostCurrent._chkshowzeitumstellung._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkshowzeitumstellung._setchecked(mostCurrent._app.Show_Zeitumstellung);
// A fresh label object is used from here on; the header height at the end is measured against
// whichever label was created last.
_label = new clsinterface();
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._chkshowzeitumstellung));
_label._settext(mostCurrent._text_zeitumstellung);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
mostCurrent._chkauswahlpause._initialize(mostCurrent.activityBA,_actname,"chkAuswahlPause");
_add((Object)(mostCurrent._chkauswahlpause._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
mostCurrent._chkauswahlpause._setchecked(mostCurrent._app.PausenAnsichtSchicht);
_label = new clsinterface();
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._chkauswahlpause));
_label._settext(mostCurrent._text_pausenansicht);
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
// the safe mode switch is only offered in development builds
if (mostCurrent._global._dbdevelop) { 
mostCurrent._chkshiftalarm._initialize(mostCurrent.activityBA,_actname,"chkShiftAlarm");
_add((Object)(mostCurrent._chkshiftalarm._createcheckbox().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),_heighttext);
// Preset from the in-memory safe mode value, not from stored settings.
mostCurrent._chkshiftalarm._setchecked(mostCurrent._global._safemode);
_label = new clsinterface();
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._chkshiftalarm));
// Fixed caption; it does not go through the translation lookup.
_label._settext("Temp. Safemode");
_mytop = (int) (_label._gettop()+_label._getheight()+_cdelta);
 };
_header._setheight((int) (_label._gettop()-_header._gettop()+_label._getheight()+_cdelta));
return "";
}
/**
 * Builds the start view section with one dropdown at 50% of the width and 48% wide. The stored
 * LastListviewSetting is used directly as a 0-based index into _lstansichten; for example, "2"
 * preselects the month view.
 */
public static String  _createstandardview() throws Exception{
clsinterface _header = null;
clsinterface _label = null;
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_label = new clsinterface();
_add((Object)(_header._createheaderline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_header._setvalue(mostCurrent._text_startansicht);
_mytop = (int) (_header._gettop()+_header._getheight()+_cdelta);
mostCurrent._spistandard._initialize(mostCurrent.activityBA,_actname,"spiStandard");
_add((Object)(mostCurrent._spistandard._createdropdownmenu().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),_heighttext);
mostCurrent._spistandard._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstansichten,BA.ObjectToString(mostCurrent._lstansichten.Get((int) Double.parseDouble(mostCurrent._app.LastListviewSetting))),"");
_label._initialize(mostCurrent.activityBA,"","");
_add((Object)(_label._createlabelline().getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_label._setlabelobject((Object)(mostCurrent._spistandard));
_label._settext(mostCurrent._text_start_programm);
// The larger _delta separates this section from the scaling row that follows.
_mytop = (int) (_label._gettop()+_label._getheight()+_delta);
_header._setheight((int) (_label._gettop()-_header._gettop()+_label._getheight()+_cdelta));
return "";
}
/**
 * Creates every wrapper and list this screen uses, sets default captions and zeroes the sizes. It
 * runs before _activity_create, so the builders and handlers can rely on these objects existing.
 */
public static String  _globals() throws Exception{
_actname = "oColor";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._butcolsamstag = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcolsonntag = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcolactday = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butnotizfont = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butnotizbg = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spistandard = new clsinterface();
mostCurrent._spilayoutapp = new clsinterface();
mostCurrent._spilayoutwidg = new clsinterface();
mostCurrent._chkfrei = new clsinterface();
mostCurrent._chkauswahlpause = new clsinterface();
mostCurrent._chkui = new clsinterface();
mostCurrent._butskalkleiner = new anywheresoftware.b4a.objects.ButtonWrapper();
// Only the scaling buttons and label get their event names here; the other controls are
// initialized by their section builders.
mostCurrent._butskalkleiner.Initialize(mostCurrent.activityBA,"butSkalKleiner");
mostCurrent._butskalgroesser = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butskalgroesser.Initialize(mostCurrent.activityBA,"butSkalGroesser");
mostCurrent._lblskalierung = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblskalierung.Initialize(mostCurrent.activityBA,"lblSkalierung");
mostCurrent._chkshiftalarm = new clsinterface();
mostCurrent._chkwidgettermin = new clsinterface();
mostCurrent._chkshowzeitumstellung = new clsinterface();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._text_cancel = "";
mostCurrent._text_titel = "Layout";
mostCurrent._text_ok = "OK";
mostCurrent._text_layout = "Layoutauswahl";
mostCurrent._text_layout_widget = "Layoutauswahl Widget";
mostCurrent._text_split_layouts = "Marmor|Holz|Blau|Wüste|Wasser|Space|Simpel Grau|Simpel Blau|Simpel Grün|Fantasy";
mostCurrent._text_farbe_samstag = "Feldfarbe für Samstag";
mostCurrent._text_farbe_sonntag = "Feldfarbe für Sonntag";
mostCurrent._text_farbe_aktuell = "Feldfarbe für heutigen Tag";
mostCurrent._text_startansicht = "In welcher Ansicht das Programm starten soll";
mostCurrent._text_listenansicht = "Listenansicht";
mostCurrent._text_letzte_ansicht = "Letzte benutzte Ansicht";
mostCurrent._text_start_programm = "Ansicht wählen";
mostCurrent._text_monatsansicht = "Monatsansicht";
mostCurrent._text_schriftskalierung = "Schriftskalierung";
mostCurrent._text_sonstige = "Sonstige Einstellungen";
mostCurrent._text_frei = "Freie Tage im Kalender mit \"Frei\" anzeigen";
mostCurrent._text_pausenansicht = "Anzeigen der Pausen in Schichtauswahlmenü";
mostCurrent._text_uiverstecken = "Erweitertes UI anzeigen";
mostCurrent._text_farbe_font_notiz = "Termin Standard Textfarbe";
mostCurrent._text_farbe_bg_notiz = "Termin Standard Hintergrundfarbe";
mostCurrent._text_widget_termine = "Termin in Widget anzeigen";
mostCurrent._text_zeitumstellung = "";
_schriftfarbe = (int) (0);
_delta = (int) (0);
_cdelta = (int) (0);
_heighttext = (int) (0);
_schriftgröße = (int) (0);
// Overwritten with 0 by _paintnew before any row is placed.
_mytop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._app = new clssql._struappsettings();
mostCurrent._col = new clssql._struccolors();
mostCurrent._lstansichten = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstansichten.Initialize();
mostCurrent._lstlayouts = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstlayouts.Initialize();
return "";
}
/**
 * Order matters: sizes first, then captions, then the two lists built from those captions. The
 * lists are empty at this point because _globals has just created them.
 */
public static String  _initializeme() throws Exception{
_initvar();
_loadstrings();
mostCurrent._lstansichten.Add((Object)(mostCurrent._text_letzte_ansicht));
mostCurrent._lstansichten.Add((Object)(mostCurrent._text_listenansicht));
mostCurrent._lstansichten.Add((Object)(mostCurrent._text_monatsansicht));
// The order of these names defines the LayoutID numbering used by _createlayout and the layout
// handlers.
mostCurrent._lstlayouts.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(Regex.Split("-",mostCurrent._text_split_layouts)));
return "";
}
/**
 * Derives the spacing from the activity size and the layout's TabletRatio text. For example, with
 * a 1000 px tall activity and a ratio of "1.5", _delta is 30, _cdelta 15 and _heighttext 90. A
 * TabletRatio that is not a number makes parseDouble throw.
 */
public static String  _initvar() throws Exception{
_schriftfarbe = mostCurrent._global._color.Balken_Schriftfarbe;
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_cdelta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio));
_schriftgröße = mostCurrent._global._layout.FontSizeSmall;
return "";
}
/**
 * Replaces every caption with its translation, looked up by section and key: the shared cancel, OK
 * and layout texts under "Setting", the rest under "oColor".
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_cancel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ABBRECHEN");
mostCurrent._text_ok = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_OK");
mostCurrent._text_split_layouts = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_LAYOUTS");
mostCurrent._text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_TITEL");
mostCurrent._text_layout = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_LAYOUT");
mostCurrent._text_layout_widget = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_LAYOUT_WIDGET");
mostCurrent._text_farbe_samstag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_FARBE_SAMSTAG");
mostCurrent._text_farbe_sonntag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_FARBE_SONNTAG");
mostCurrent._text_farbe_aktuell = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_FARBE_AKTUELL");
mostCurrent._text_startansicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_STARTANSICHT");
mostCurrent._text_listenansicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_LISTENANSICHT");
mostCurrent._text_letzte_ansicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_LETZTE");
mostCurrent._text_start_programm = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_ANSICHT_WÄHLEN");
mostCurrent._text_monatsansicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_MONATSANSICHT");
mostCurrent._text_schriftskalierung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_SCHRIFTSKALIERUNG");
mostCurrent._text_sonstige = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_SONSTIGE");
mostCurrent._text_frei = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_FREIE_TAGE");
mostCurrent._text_pausenansicht = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_ANZEIGEN_PAUSE");
mostCurrent._text_uiverstecken = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_UIVERSTECKEN");
mostCurrent._text_farbe_font_notiz = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_FARBE_FONT_NOTIZ");
mostCurrent._text_farbe_bg_notiz = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_FARBE_BG_NOTIZ");
mostCurrent._text_widget_termine = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_WIDGET_TERMINE");
mostCurrent._text_zeitumstellung = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oColor","TEXT_ZEITUMSTELLUNG");
return "";
}
/**
 * Rebuilds the screen from scratch: it reloads _app and _col from storage, removes every view, and
 * adds the title panel, a dark overlay and a scroll view below the title. It then runs the five
 * section builders in display order. Each builder starts at the _mytop left by the one before, so
 * the calls must stay in this order, and the scroll panel height is set to the final _mytop so
 * every row can be reached.
 */
public static String  _paintnew() throws Exception{
clsinterface _header = null;
anywheresoftware.b4a.objects.PanelWrapper _panel_overlay = null;
mostCurrent._app = mostCurrent._global._mysql._getappsettings();
mostCurrent._col = mostCurrent._global._mysql._getcolors();
mostCurrent._scroll.getPanel().RemoveAllViews();
mostCurrent._activity.RemoveAllViews();
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,_actname,"");
// The title panel is added at 1% by 1%; the height it reports afterwards positions the overlay and
// the scroll view.
mostCurrent._activity.AddView((android.view.View)(_header._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_header._toppanelconfig(mostCurrent._text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// semi-transparent layer over the background image
_panel_overlay = new anywheresoftware.b4a.objects.PanelWrapper();
_panel_overlay.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panel_overlay.getObject()),(int) (0),_header._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black at alpha 120 of 255 darkens the background image by a little under half.
_panel_overlay.setColor(Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject());
// Initialized again on every rebuild, so a new scroll view is added below. Its inner panel starts
// at 10% of the activity height until it is set to _mytop at the end.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Fills the area under the title: full width, and the activity height minus the title height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),_header._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_header._getheight());
_mytop = (int) (0);
_createlayout();
_createcolors();
_createstandardview();
_createskalierung();
_createsonstige();
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reapplies the theme, rebuilds this screen and flags both the main menu and main for refresh.
 * Because the rebuild reloads _col from storage, unsaved colour picks are lost here.
 */
public static String  _refreshui() throws Exception{
mostCurrent._global._themes(mostCurrent.activityBA);
_paintnew();
mostCurrent._mnumain._do_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._do_refresh = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Writes the edited colour record, refreshes the global colours, lets pending UI messages run
 * through DoEvents, updates the widgets and closes. App settings are not written here, because
 * each control saved its own field when it changed.
 */
public static String  _save() throws Exception{
mostCurrent._global._mysql._setcolors(mostCurrent._col);
mostCurrent._global._refreshcolors(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._global._widgetrefresh(mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Stores the chosen app layout as its 1-based position; for example, the third name gives LayoutID
 * "3". A text not in the list makes IndexOf return -1 and stores "0", which _createlayout maps
 * back to the first layout. The screen is then rebuilt through _refreshui.
 */
public static String  _spilayoutapp_changed() throws Exception{
int _index = 0;
_index = mostCurrent._lstlayouts.IndexOf(mostCurrent._spilayoutapp._gettext());
mostCurrent._app.LayoutID = BA.NumberToString(_index+1);
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
_refreshui();
return "";
}
/**
 * Same mapping for the widget layout, but only the widgets are refreshed; this screen is not
 * rebuilt.
 */
public static String  _spilayoutwidg_changed() throws Exception{
int _index = 0;
_index = mostCurrent._lstlayouts.IndexOf(mostCurrent._spilayoutwidg._gettext());
mostCurrent._app.LayoutIDWidget = BA.NumberToString(_index+1);
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
mostCurrent._global._widgetrefresh(mostCurrent.activityBA);
return "";
}
/**
 * Stores the 0-based choice. For example, index 2 saves LastListviewSetting "2" and
 * LastListviewMode "1", while index 0 leaves LastListviewMode as it was.
 */
public static String  _spistandard_changed() throws Exception{
int _index = 0;
_index = mostCurrent._lstansichten.IndexOf(mostCurrent._spistandard._gettext());
mostCurrent._app.LastListviewSetting = BA.NumberToString(_index);
// entry 0 is "last used view", the others map to a list mode
if (_index>0) { 
mostCurrent._app.LastListviewMode = BA.NumberToString((_index-1));};
mostCurrent._global._mysql._setappsettings(mostCurrent._app);
return "";
}

    /**
     * Posted by onResume. It raises activity_resume only if the activity it was made for is still
     * mostCurrent when it runs, so a resume queued for an instance that has since paused or been
     * replaced is dropped. The weak reference does not keep that activity alive while the message
     * waits.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (ocolor.mostCurrent != null && ocolor.mostCurrent == activity.get()) {
                ocolor.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (ocolor) Resume **");
                ocolor.processBA.raiseEvent(ocolor.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress for one key code. A null or true result counts as handled. An
     * explicit false makes the back key finish the activity and leaves other keys unhandled, so
     * onKeyDown passes them on to Android.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            // The posted path ignores the result; finishing on an unhandled back key happens
            // inside runDirectly itself.
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) ocolor.processBA.raiseEvent2(ocolor.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (result != null && !result) {
                if (keyCode == 4) {
                    ocolor.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises the item's click event with the menu title as the sender and reports every click as
     * consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ocolor.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a nonzero width, then fixes the layout params to the
     * measured size and calls afterFirstLayout once. It does nothing when no instance is current
     * or the layout step has already run.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!ocolor.afterFirstLayout && ocolor.mostCurrent != null) {
                if (ocolor.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured height and width are written into the layout params, so the
                    // layout keeps that size from now on.
                    ocolor.mostCurrent.layout.getLayoutParams().height = ocolor.mostCurrent.layout.getHeight();
                    ocolor.mostCurrent.layout.getLayoutParams().width = ocolor.mostCurrent.layout.getWidth();
                    ocolor.afterFirstLayout = true;
                    ocolor.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
