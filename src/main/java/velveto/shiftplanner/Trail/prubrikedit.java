/*
 * Edits one category of the finance planner as an Android activity on the BA event runtime: its
 * name, background colour and text colour. After the first layout, _globals creates the views and
 * activity_create runs _paint. A later _callme fills the screen from the stored category or from
 * defaults for a new one. The colour buttons open colour dialogs that change the static _farbe and
 * _schriftfarbe, which _zeigefarben paints onto the buttons. Saving builds a new record from the
 * name field and those two colours and passes it to global._buchung's _setrubrik. Lifecycle state
 * such as mostCurrent, processBA and isFirst is static and shared.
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
 * Category editor of the finance planner, opened through CallSubDelayed2(prubrikedit, "CallMe",
 * name): name, colour and text colour of one category ("" for a new one), stored through
 * clsbuchung._setrubrik.
 */
public class prubrikedit extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen, set in onCreate and onResume and cleared in
	 * onPause. All static subs below, _callme included, reach the views through it.
	 */
	public static prubrikedit mostCurrent;
	/**
	 * Set by WaitForLayout just before afterFirstLayout runs, and reset by each onCreate so that a
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process. It makes onCreate build processBA
	 * and is handed to _activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One runtime object for the whole process, built by the first onCreate. Event subs of this
	 * class are found and raised through it.
	 */
	public static BA processBA;
	/**
	 * The instance's view context, created in afterFirstLayout. While it is null, onResume posts
	 * no resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem on demand. It stays null when no item is added, and then no options
     * menu is created.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A paused but unfinished instance, held weakly. A later, non-first onCreate finishes it, so
     * that a single editor stays open.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key down or key up. These fields then cache whether activity_keypress
     * and activity_keyup exist, so each lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static String _actname = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Screen texts, set in _globals. _text_ok and _text_cancel also label the buttons of the colour
 * dialogs.
 */
public static String _text_titel = "";
public static String _text_name = "";
public static String _text_farbe = "";
public static String _text_schriftfarbe = "";
public static String _text_save = "";
public static String _text_cancel = "";
public static String _text_ok = "";
/**
 * The colours chosen so far; they are stored only by Speichern.
 */
public static int _farbe = 0;
/**
 * Both colours are static, so they outlive a recreation of the screen within the process.
 * _process_globals sets both to 0.
 */
public static int _schriftfarbe = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
/**
 * An edit field. _callme disables it for an existing category, so that name cannot be changed.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfarbe = null;
/**
 * The colour buttons carry no text. Their background shows the chosen colour once _zeigefarben has
 * run.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _butfarbe = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblschriftfarbe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butschriftfarbe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
/**
 * References to the app's other modules. Among them, the subs of this class use only _global.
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
        // The first instance builds processBA and loads the subs by class. Any later one reuses
        // them and finishes the remembered paused instance if it is another activity.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.prubrikedit");
            processBA.loadHtSubs(getClass());
            // Density is recorded once for BALayout's scaling.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (prubrikedit).");
                activity.finish();
            }
        }
        // Window feature 1 removes the title bar. Android only accepts it before setContentView.
        getWindow().requestFeature(1);
        // Becomes current before the layout exists, since WaitForLayout reads mostCurrent rather
        // than the instance that posted it.
        mostCurrent = this;
        // The old activity context link is removed until afterFirstLayout stores this instance's
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The UI is built only after the root layout has a real size, because positions are
        // percentages of the screen.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // Does nothing when another instance became current while this one waited for its layout.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.prubrikedit");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // The runtime's view id counter restarts for this screen's views.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Shell mode is a runtime check. It raises SHELL on the first creation and CREATE on
            // every creation, then rebuilds the activity wrapper for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.prubrikedit", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals, then _globals, then activity_create. _paint adds wrappers that
            // _globals creates, so _globals must come first.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (prubrikedit) Create, isFirst = " + isFirst + " **");
            // isFirst is passed before it is cleared, so only the first creation in the process
            // sees true.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // The first activity_resume comes from here, because onResume ran before activityBA
            // existed. It is skipped if the instance is no longer current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (prubrikedit) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu, available from API level 11, is called by reflection so
                // that the menu is rebuilt with any items added during creation. Errors are only
                // printed.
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
        // The list is created on the first item. Items keep their call order, and duplicates are
        // not filtered.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // False, so that no menu appears, when no item was ever added.
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                // For items marked addToBar on API 11 and above, setShowAsAction(1), which is
                // SHOW_AS_ACTION_IF_ROOM, is called by reflection.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with the runtime's locale, so "Save" raises
                // save_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Checked on every focus change, and forwarded only when the sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class, which callers use as the target of CallSubDelayed2 to reach _callme.
     */
    public static Class<?> getObject() {
        return prubrikedit.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // Starts as consumed. super.onKeyDown decides only when there is no activity_keypress sub
        // or the sub declined the key.
        boolean handled = true;
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled after the current event on newer devices
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                // The posted run acts on the sub's answer only by finishing the screen. The key
                // counts as consumed right away.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return handled;
            }
            // Other keys, and the back key below API 18, are decided immediately by runDirectly.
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
            // Null, meaning the sub returned nothing, or True consumes the key up. False lets the
            // system handle it.
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent returns it from now on.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When afterFirstLayout never ran, _activity is null and no pause event is raised.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (prubrikedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // UserClosed is isFinishing: true when the editor is closing, false when it only goes
            // to the background.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // No instance is current while paused, so posted runnables and static subs see null.
            mostCurrent = null;
            // A screen that stays alive is remembered so that the next instance can finish it in
            // onCreate.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on every destroy, whichever instance it pointed to.
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout, and afterFirstLayout raises the resume in
        // that case. Otherwise the resume is posted so it runs after Android's own resume.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Activity results go back to the runtime that started the activity.
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    private static void initializeGlobals() {
        // Raising globals runs _globals of this class.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs main.initializeProcessGlobals by reflection. Any exception, including a missing
            // class or method, is rethrown as a RuntimeException and stops the creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// The views are built on every creation. The category data comes later, from _callme.
_paint();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Nothing is reloaded on resume. The chosen colours stay in the static fields and the name stays
// in the field.
return "";
}
/**
 * Adds a label in the screen's font.
 */
public static String  _addlabel(anywheresoftware.b4a.objects.LabelWrapper _lb,String _text,int _l,int _t,int _w,int _h) throws Exception{
// The label is placed before its text is set. Size and colour come from the global layout and
// colour settings, and _paint overrides them for the title.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),_l,_t,_w,_h);
_lb.setText((Object)(_text));
_lb.setTextSize(mostCurrent._global._layout.FontSizeNormal);
_lb.setTextColor(mostCurrent._global._color.Menu_Schrift);
return "";
}
public static String  _butcancel_click() throws Exception{
// Closes without calling _setrubrik, so colour changes made on this screen are not stored.
mostCurrent._activity.Finish();
return "";
}
public static String  _butfarbe_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd = null;
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
// The dialog opens at the current colour. Only a POSITIVE answer takes the picked value, and any
// other answer leaves _farbe unchanged.
_cd.setRGB(_farbe);
// The dialog has the caption Farbe, the buttons OK and Abbrechen, no third button and no icon.
if (_cd.Show(_text_farbe,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_farbe = _cd.getRGB();
// Both buttons are repainted, so the new colour shows before saving.
_zeigefarben();
 };
return "";
}
/**
 * _setrubrik stores under the name: a new name adds the category, a known one replaces it. It
 * refuses an empty name with its own message, and the screen then stays open.
 */
public static String  _butok_click() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strurubrik _ru = null;
// A fresh record, not the one _callme read, so only the name and the two colours are filled. Other
// fields stay as Initialize leaves them.
_ru = new velveto.shiftplanner.Trail.clsbuchung._strurubrik();
_ru.Initialize();
// For an existing category the disabled field still holds its stored name, so _setrubrik replaces
// that same category.
_ru.Name = mostCurrent._txtname.getText();
_ru.Farbe = _farbe;
_ru.Schriftfarbe = _schriftfarbe;
mostCurrent._global._buchung(mostCurrent.activityBA)._setrubrik(_ru);
// The typed text is compared as it is: "" keeps the screen open, and "Food" closes it.
if ((_ru.Name).equals("") == false) { 
mostCurrent._activity.Finish();};
return "";
}
public static String  _butschriftfarbe_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _cd = null;
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
// Same flow as _butfarbe_click, applied to the text colour.
_cd.setRGB(_schriftfarbe);
if (_cd.Show(_text_schriftfarbe,_text_ok,_text_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_schriftfarbe = _cd.getRGB();
_zeigefarben();
 };
return "";
}
/**
 * An empty name starts a new category in gray with white text (the colours pbuchungverwalten and
 * the stored form fall back to). Otherwise the category's colours are shown and its name is locked,
 * because _setrubrik finds the category by its name (a changed name would add a second one).
 */
public static String  _callme(String _name) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strurubrik _ru = null;
// Colours and the name field are set first, because _zeigefarben reads the static colours. The sub
// relies on _globals having already created _txtname.
if ((_name).equals("")) { 
_farbe = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._txtname.setText((Object)(""));
mostCurrent._txtname.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// _getrubrik looks the category up by the name passed in. The field then shows the stored name.
_ru = mostCurrent._global._buchung(mostCurrent.activityBA)._getrubrik(_name);
_farbe = _ru.Farbe;
_schriftfarbe = _ru.Schriftfarbe;
mostCurrent._txtname.setText((Object)(_ru.Name));
mostCurrent._txtname.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_zeigefarben();
return "";
}
public static String  _globals() throws Exception{
_actname = "pRubrikEdit";
// Initialize prefixes route events: butFarbe to _butfarbe_click, butSchriftfarbe to
// _butschriftfarbe_click, butOK and butCancel to the save and cancel subs. Labels and the name
// field have an empty prefix and raise none.
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitel.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtname.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblfarbe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfarbe.Initialize(mostCurrent.activityBA,"");
mostCurrent._butfarbe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butfarbe.Initialize(mostCurrent.activityBA,"butFarbe");
mostCurrent._lblschriftfarbe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblschriftfarbe.Initialize(mostCurrent.activityBA,"");
mostCurrent._butschriftfarbe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butschriftfarbe.Initialize(mostCurrent.activityBA,"butSchriftfarbe");
mostCurrent._butok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butok.Initialize(mostCurrent.activityBA,"butOK");
mostCurrent._butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butcancel.Initialize(mostCurrent.activityBA,"butCancel");
// German screen texts: category, name, colour, text colour, save, cancel and OK.
_text_titel = "Rubrik";
_text_name = "Name";
_text_farbe = "Farbe";
_text_schriftfarbe = "Schriftfarbe";
_text_save = "Speichern";
_text_cancel = "Abbrechen";
_text_ok = "OK";
return "";
}
/**
 * Top bar with the title, the name field, the two colour buttons, and the bottom bar with save and
 * cancel, as in pbuchungverwalten. The global layout data is initialised here when not yet set, so
 * this screen also works when it is the first one created in a process.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bar = null;
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
_bar = new anywheresoftware.b4a.objects.PanelWrapper();
_bar.Initialize(mostCurrent.activityBA,"");
// Sizes are percentages of the screen. On a screen 1920 pixels high, PerYToCurrent(8) gives a top
// bar about 154 pixels high.
mostCurrent._activity.AddView((android.view.View)(_bar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_bar.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner_finanzen).getObject()));
_addlabel(mostCurrent._lbltitel,_text_titel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbltitel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitel.setTextSize(mostCurrent._global._layout.FontSizeBig);
// The rows are 10% of the height apart, at 10–11%, 20–21% and 30–31%. Captions start at 3% of the
// width, while the field and the colour buttons start at 40% and are 55% wide.
_addlabel(mostCurrent._lblname,_text_name,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_addlabel(mostCurrent._lblfarbe,_text_farbe,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The buttons' colours come from _zeigefarben, not from _paint.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._butfarbe.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_addlabel(mostCurrent._lblschriftfarbe,_text_schriftfarbe,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._butschriftfarbe.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_bar = new anywheresoftware.b4a.objects.PanelWrapper();
_bar.Initialize(mostCurrent.activityBA,"");
// The bottom bar starts at 90% of the height and is 10% high.
mostCurrent._activity.AddView((android.view.View)(_bar.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_bar.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner_finanzen).getObject()));
// The buttons sit inside the bar, so their 1% top is measured from the bar's top edge.
_bar.AddView((android.view.View)(mostCurrent._butok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_bar.AddView((android.view.View)(mostCurrent._butcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._butok.setText((Object)(_text_save));
mostCurrent._butcancel.setText((Object)(_text_cancel));
mostCurrent._butok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butok.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_button).getObject()));
mostCurrent._butcancel.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_button).getObject()));
return "";
}
/**
 * Each colour button shows its colour, as the colour buttons of ocolor do.
 */
public static String  _zeigefarben() throws Exception{
// setColor gives each button a plain background of the stored ARGB colour.
mostCurrent._butfarbe.setColor(_farbe);
mostCurrent._butschriftfarbe.setColor(_schriftfarbe);
return "";
}
public static String  _process_globals() throws Exception{
// Both colours start at 0, an ARGB value that is fully transparent, until _callme or a colour
// dialog sets them.
_farbe = 0;
_schriftfarbe = 0;
return "";
}

    /**
     * Queued by onResume. It holds the instance weakly and raises activity_resume only if that
     * instance is still current when the message runs, so a stale resume does nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (prubrikedit.mostCurrent != null && prubrikedit.mostCurrent == activity.get()) {
                prubrikedit.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (prubrikedit) Resume **");
                prubrikedit.processBA.raiseEvent(prubrikedit.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Calls the activity_keypress sub for one key, either directly from onKeyDown or later when
     * posted with kc set.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) prubrikedit.processBA.raiseEvent2(prubrikedit.this._activity, false, "activity_keypress", false,
                    keyCode);
            // Only an explicit False passes the key on. For back, the screen is finished here and
            // true is returned. For any other key false is returned, and onKeyDown calls super.
            // Null or True count as handled.
            if (result != null && !result) {
                if (keyCode == 4) {
                    prubrikedit.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Each click raises <eventName>_click with the item title as sender and is always reported as
     * consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            prubrikedit.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Re-posts itself every 5 ms until the root layout has a width. It then pins the layout params
     * to the measured size, sets the flag and calls afterFirstLayout once. It stops when no
     * instance is current or the flag is already set.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!prubrikedit.afterFirstLayout && prubrikedit.mostCurrent != null) {
                if (prubrikedit.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    prubrikedit.mostCurrent.layout.getLayoutParams().height = prubrikedit.mostCurrent.layout.getHeight();
                    prubrikedit.mostCurrent.layout.getLayoutParams().width = prubrikedit.mostCurrent.layout.getWidth();
                    prubrikedit.afterFirstLayout = true;
                    prubrikedit.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
