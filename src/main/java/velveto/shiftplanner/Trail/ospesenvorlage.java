/*
 * Runs the screen that edits one expense template, with a name and a value per day. Android
 * lifecycle callbacks are turned into B4A events that processBA dispatches by name to the
 * underscore-prefixed static subs below. WaitForLayout waits for the root layout to get a width,
 * then afterFirstLayout raises "globals", then activity_create, then activity_resume.
 * _initializeme loads the record through the SQL helper and builds the top panel and scroll view,
 * _paintnew fills the form, and _save writes the record back and closes the screen. State sits in
 * static fields shared across instances, and mostCurrent marks the live instance.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Editor for one expense template (name and value per day), opened from the template list of ospesen.
 */
public class ospesenvorlage extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the posted runnables compare against it
	 * so work queued for an instance that is no longer current is dropped.
	 */
	public static ospesenvorlage mostCurrent;
	/**
	 * Reset in every onCreate and set by WaitForLayout just before the UI build starts, so each
	 * created instance is built once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides whether
	 * onCreate builds processBA, and it is passed on as the firsttime argument.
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
     * Set in onPause when the activity is not finishing and cleared in onDestroy, so a later
     * onCreate can finish an instance that was left paused.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the sub lookup has not run yet; after the first key event the result is cached
     * for the instance's lifetime.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static String _actname = "";
/**
 * Name of the template to edit, or "" for a new one.
 */
public static String _spesen_name = "";
public static String _text_titel = "";
public static String _text_neu = "";
public static String _text_name = "";
public static String _text_betrag = "";
/**
 * True while a new template is edited; an existing template keeps its name.
 */
public static boolean _isnew = false;
/**
 * Running y position in pixels while _paintnew stacks rows from top to bottom.
 */
public static int _mytop = 0;
/**
 * Vertical gap between rows, set by _initvar to 2% of the screen height times TabletRatio; with a
 * 1000 px screen and ratio "1" it is 20 px.
 */
public static int _delta = 0;
/**
 * Height of a value field, 6% of the screen height times TabletRatio; 60 px in the same example.
 */
public static int _heighttext = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Top panel whose OK button _txtname_changed enables or disables and _save resets after a rejected
 * name.
 */
public clsinterface _pantop = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public clsinterface _txtname = null;
public clsinterface _txtwert = null;
/**
 * Record being edited; _initializeme fills it, _paintnew shows it and _save writes it back.
 */
public velveto.shiftplanner.Trail.clssql._strucspesenvorlage _vorlage = null;
/**
 * Module references; of these only _global is read here, for layout metrics, translations, the
 * name check and the SQL helper.
 */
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first instance in the process creates processBA and loads this class's subs by name.
        // Later instances reuse it and instead finish an older instance that is still alive.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.ospesenvorlage");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (ospesenvorlage).");
                activity.finish();
            }
        }
        // Window feature 1 removes the title bar. Android only accepts it before setContentView.
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Cleared so events find no activity context until afterFirstLayout installs the one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the posted WaitForLayout builds this instance and not a stale flag from an
        // earlier one.
        afterFirstLayout = false;
        // The UI is built only after the root layout has a real size, because positions are
        // percentages of the screen.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // Skipped when another instance has become current since the layout wait was posted.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.ospesenvorlage");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts the view id counter for the views this activity is about to create.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the CREATE event hands the runtime objects over and the activity
            // wrapper is reinitialised for the shell; SHELL is raised only for the first instance.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.ospesenvorlage", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Globals must be initialised before activity_create, because _globals creates the
            // view wrappers and the empty record that _initializeme and _paintnew use.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (ospesenvorlage) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because the instance may stop being current while activity_create
            // runs.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (ospesenvorlage) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called by reflection so the menu is rebuilt from the
                // items added during create; the level check keeps the call off devices below API
                // 11, which lack the method.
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

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are collected here before any Android menu exists and only become real menu items
        // in onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stays false when no item was added, so no options menu is shown.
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
                        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; it is set by reflection for
                        // the same API level reason as invalidateOptionsMenu.
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Lowercased with BA.cul to match the lowercase sub names, so an item named
                // "mnuSave" raises "mnusave_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a handler sub exists, so a missing sub costs no event dispatch.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return ospesenvorlage.class;
    }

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
                return handled;
            }
            // Returns true when the sub consumed the key; otherwise the key falls through to the
            // default Android handling below.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return handled;
            }
        }
        handled = super.onKeyDown(kc, event);
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result is also treated as consumed, so only an explicit false passes the key
            // on.
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is still null when the activity pauses before its UI was built; then no pause
        // event is raised.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (ospesenvorlage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                // Remembered only when the activity is not finishing, so a finishing instance is
                // never finished a second time by onCreate.
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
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
        Msgbox.isDismissing = false;
        // activityBA is null until the first build, and afterFirstLayout raises resume itself
        // then; later resumes are posted so they run after the current lifecycle call returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to processBA, which routes them to whatever started the request.
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        // The process globals live in the main class, looked up by package name; any reflection
        // failure is rethrown unchecked and ends the create.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Loads the template named by _spesen_name ("" = new) and shows its name and value per day.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The shared layout is set up first because _initvar parses its TabletRatio; then come sizes,
// texts, the record and panels, and last the form, which needs all of them.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_initvar();
_loadstrings();
_initializeme();
_paintnew();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Repeats the layout check from create so a resumed screen also finds _global._layout set up.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * Coordinates are pixels relative to the scroll view's inner panel, not to the activity.
 */
public static String  _add(Object _v,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_left,_top,_width,_height);
return "";
}
public static String  _butcancel_click() throws Exception{
// Closes without saving; the stored template is unchanged.
mostCurrent._activity.Finish();
return "";
}
public static String  _butok_click() throws Exception{
_save();
return "";
}
public static String  _globals() throws Exception{
// Raised on every build, so each new instance starts with fresh views, an empty record and _isnew
// false; _spesen_name is not reset here and keeps the caller's value.
_actname = "oSpesenVorlage";
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._txtname = new clsinterface();
mostCurrent._txtwert = new clsinterface();
mostCurrent._vorlage = new velveto.shiftplanner.Trail.clssql._strucspesenvorlage();
_text_titel = "";
_text_neu = "";
_text_name = "";
_text_betrag = "";
_isnew = anywheresoftware.b4a.keywords.Common.False;
_mytop = (int) (0);
_delta = (int) (0);
_heighttext = (int) (0);
return "";
}
public static String  _initializeme() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
// a template that is not stored comes back as "-$-" and is created new
mostCurrent._vorlage = mostCurrent._global._mysql._getspesenitem(_spesen_name);
// A new record is cleared with Initialize, its value per day is taken from the spending settings'
// GeldProTag, and Bild is set to "0".
if ((_spesen_name).equals("") || (mostCurrent._vorlage.Name).equals("-$-")) { 
_isnew = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._vorlage.Initialize();
mostCurrent._vorlage.Wert = mostCurrent._global._mysql._getspesensetting().GeldProTag;
mostCurrent._vorlage.Bild = "0";
 };
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
// The top panel is placed at the top-left corner; the views below start at its _getheight().
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
if (_isnew) { 
mostCurrent._pantop._toppanelconfig(_text_neu,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
// OK stays off until a name is entered
mostCurrent._pantop._settoppanel_okbuttonenabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pantop._toppanelconfig(_text_titel,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 };
// semi-transparent layer over the background image
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Alpha 120 of 255 over black darkens the background image by a little under half.
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// The inner panel starts at 10% of the screen height; _paintnew later sets it to the real content
// height.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The scroll view fills the space under the top panel; with a 1000 px screen and a 120 px panel it
// is 880 px high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
return "";
}
public static String  _initvar() throws Exception{
// TabletRatio is stored as text and parsed on each use; a non-numeric value throws out of
// activity_create.
_delta = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
return "";
}
public static String  _loadstrings() throws Exception{
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_VORLAGEN");
_text_neu = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_NEUE");
_text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oXTraSetting","TEXT_NAME");
// The currency symbol is appended after a space, so the label reads amount text, then the symbol.
_text_betrag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_SPESEN_BETRAG")+" "+mostCurrent._global._währung;
return "";
}
/**
 * Name field (text dialog) and value per day (euro), each under a header line.
 */
public static String  _paintnew() throws Exception{
clsinterface _header = null;
clsinterface _lbl = null;
// Clearing first lets _paintnew run again without stacking duplicate rows.
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_header._settextsize(mostCurrent._global._layout.FontSizeSmall);
_header._setvalue(_text_name);
// Dividing by 2.0 keeps the half-gap exact until the cast; header top 0, height 50 and delta 21
// give (int)(60.5) = 60.
_mytop = (int) (_header._gettop()+_header._getheight()+_delta/(double)2);
mostCurrent._txtname._initialize(mostCurrent.activityBA,_actname,"txtName");
_add(mostCurrent._txtname._createvaluefield().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),_heighttext);
mostCurrent._txtname._setdialogtext(_text_name);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(mostCurrent._vorlage.Name);
// With the field disabled, _save stores the loaded name unchanged.
if (_isnew==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtname._setenabled(anywheresoftware.b4a.keywords.Common.False);};
// Stretches the header to end 1% of the screen height below the name field; field top 60 and
// height 60 on a 1000 px screen give 60 + 60 - 0 + 10 = 130.
_header._setheight((int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()-_header._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_delta);
_header = new clsinterface();
_header._initialize(mostCurrent.activityBA,"","");
_add(_header._createheaderline().getObject(),(int) (0),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio))));
_header._settextsize(mostCurrent._global._layout.FontSizeSmall);
_header._setvalue(_text_titel);
_mytop = (int) (_header._gettop()+_header._getheight()+_delta/(double)2);
mostCurrent._txtwert._initialize(mostCurrent.activityBA,"","");
// Right-aligns the value field: it starts at 95% - 20% = 75% of the width and ends at 95%; on a
// 1080 px screen that is 810 to 1026 px.
_add(mostCurrent._txtwert._createvaluefield().getObject(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_heighttext);
mostCurrent._txtwert._setmode(mostCurrent._txtwert._mode_euro);
mostCurrent._txtwert._setvalue(mostCurrent._vorlage.Wert);
_lbl = new clsinterface();
_lbl._initialize(mostCurrent.activityBA,"","");
// The label sits on the same row at the left, 3% in and 10% wide, and is tied to the value field
// through _setlabelobject.
_add(_lbl._createlabelline().getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl._setlabelobject(mostCurrent._txtwert);
_lbl._settext(_text_betrag);
_header._setheight((int) (_lbl._gettop()+_lbl._getheight()-_header._gettop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_mytop = (int) (_lbl._gettop()+_lbl._getheight()+_delta);
// The inner panel gets the final cursor as its height so the scroll range covers every row.
mostCurrent._scroll.getPanel().setHeight(_mytop);
return "";
}
public static String  _process_globals() throws Exception{
// _spesen_name is the only process-wide value of this screen; unlike the fields reset in _globals
// it survives new instances.
_spesen_name = "";
return "";
}
/**
 * Stores the template through clssql._setspesenitem (a stored one of the same name is replaced)
 * and goes back to ospesen, which lists it again on resume. Names are stored joined by "$" and
 * "|", so _checkname must pass.
 */
public static String  _save() throws Exception{
// The name check gets the untrimmed text. On failure the OK button is reset and the screen stays
// open, so the user can correct the name.
if (mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pantop._toppanel_okbuttonreset();
 }else {
mostCurrent._vorlage.Name = mostCurrent._txtname._gettext().trim();
// The value is taken as the euro field's text.
mostCurrent._vorlage.Wert = mostCurrent._txtwert._gettext();
mostCurrent._global._mysql._setspesenitem(mostCurrent._vorlage);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _txtname_changed() throws Exception{
// OK is enabled exactly when the trimmed name is non-empty; typing only spaces keeps it disabled.
mostCurrent._pantop._settoppanel_okbuttonenabled((mostCurrent._txtname._gettext().trim()).equals("")==anywheresoftware.b4a.keywords.Common.False);
return "";
}

    /**
     * Holds the activity weakly so a queued message does not keep a destroyed activity alive, and
     * fires only if that activity is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (ospesenvorlage.mostCurrent != null && ospesenvorlage.mostCurrent == activity.get()) {
                ospesenvorlage.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (ospesenvorlage) Resume **");
                ospesenvorlage.processBA.raiseEvent(ospesenvorlage.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress either at once or later from the handler queue; when posted, its
     * return value is ignored.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) ospesenvorlage.processBA.raiseEvent2(ospesenvorlage.this._activity, false, "activity_keypress", false,
                    keyCode);
            // An explicit false means the sub did not consume the key. Back then finishes the
            // activity directly, and other keys are reported unhandled so onKeyDown passes them
            // on.
            if (result != null && !result) {
                if (keyCode == 4) {
                    ospesenvorlage.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is the event sender, and the click always counts as handled.
            ospesenvorlage.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when the build already happened or no instance is current; otherwise it polls
            // every 5 ms until the layout has a nonzero width.
            if (!ospesenvorlage.afterFirstLayout && ospesenvorlage.mostCurrent != null) {
                if (ospesenvorlage.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the measured size so the percentage-based sizes
                    // are taken against fixed dimensions.
                    ospesenvorlage.mostCurrent.layout.getLayoutParams().height = ospesenvorlage.mostCurrent.layout.getHeight();
                    ospesenvorlage.mostCurrent.layout.getLayoutParams().width = ospesenvorlage.mostCurrent.layout.getWidth();
                    ospesenvorlage.afterFirstLayout = true;
                    ospesenvorlage.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
