/*
 * Shows the finance planner's booking templates as coloured rows in a scroll view, with a spinner
 * that filters them, and bridges Android lifecycle, key and menu callbacks to the B4A event subs
 * below by name through processBA. onCreate sets up the root layout and polls with WaitForLayout
 * until it has a size. afterFirstLayout then builds activityBA and runs _globals, which creates
 * the views, then _activity_create, which places them, then _activity_resume, which fills the
 * rows. The static subs reach the live instance only through mostCurrent. Booking data comes from
 * the clsbuchung object returned by global._buchung, and a spinner pick, a delete or a resume
 * rebuilds the rows through _schreibeliste.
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
 * Booking list of the finance planner: lists the bookings, filtered by kind or category, and hands
 * one on to the month (pmulti) or to the editor (pbuchungverwalten).
 */
public class pbuchungubersicht extends Activity implements B4AActivity{
	/**
	 * The instance every static sub works on. It is set in onCreate and onResume and cleared in
	 * onPause, so the subs only find views while the activity is in front.
	 */
	public static pbuchungubersicht mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a
	 * width, so afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It decides whether onCreate
	 * builds processBA, and it is the firstTime value passed to _activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher for the event subs. It is created on the first onCreate and outlives
	 * single instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, created in afterFirstLayout. It stays null before then, which onResume
	 * relies on.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem. While it is null, onCreateOptionsMenu adds nothing and returns
     * false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so only one instance stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * null means the sub lookup has not run yet. The result is cached at the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static String _actname = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These texts are filled by _globals. The last three become spinner entries 0 to 2 in this order,
 * which the index switch in _schreibeliste depends on.
 */
public static String _text_titel = "";
public static String _text_alle = "";
public static String _text_einmalig = "";
public static String _text_dauerauftrag = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buthinzu = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spifilter = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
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
        // On the first creation in the process, processBA is built and this class is handed to
        // loadHtSubs, so events can find the subs by name.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.pbuchungubersicht");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (pbuchungubersicht).");
                activity.finish();
            }
        }
        // Window feature 1 removes the title bar. Android only accepts it before setContentView.
        getWindow().requestFeature(1);
        // Must be set before WaitForLayout is posted, because WaitForLayout only acts on
        // mostCurrent.
        mostCurrent = this;
        // Drops the link to the old instance's BA until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The UI is built only after the root layout has a real size, because positions are
        // percentages of the screen.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Does nothing unless this instance is still current, so a layout pass on a replaced instance
     * builds no UI.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.pbuchungubersicht");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.pbuchungubersicht", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals come first, then this activity's globals, both before
            // activity_create, because _paint adds the views that _globals creates.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (pbuchungubersicht) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared only after activity_create, so _activity_create sees true just once per
            // process.
            isFirst = false;
            // Resume is raised directly here, because the earlier onResume ran while activityBA
            // was still null and so posted no ResumeMessage.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (pbuchungubersicht) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // invalidateOptionsMenu is called by reflection on API 11 and above, so
                        // the menu is rebuilt from the items added during create.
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
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Each stored item becomes a menu entry. The result is true only when items exist, so without
     * items no menu is shown.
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
                            // Flag 1 is Android's show-as-action-if-room, applied only to items
                            // marked addToBar.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A click raises "<eventName>_click" with the name lowercased. For example, event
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Other modules pass this class to CallSubDelayed to address the activity, the same way this
     * file addresses pmulti and pbuchungverwalten.
     */
    public static Class<?> getObject() {
        return pbuchungubersicht.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // Without an activity_keypress sub, every key goes straight to Android's default handling.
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
            // For example, a sub that returns false for a non-back key makes runDirectly return
            // false, and Android then handles the key. A false for back below API 18 finishes the
            // activity here.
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
            // A null or true result consumes the key. Only an explicit false lets Android handle
            // it.
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it and not the one that started
        // the activity.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run. An activity paused before that raises
        // no pause event.
        if (_activity != null) {
            // Open message boxes are dismissed before activity_pause runs.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (pbuchungubersicht) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // isFinishing is passed as UserClosed, which _activity_pause uses to decide whether
            // pubersicht refreshes.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // An instance that is only going to the background is remembered, so the next onCreate
            // can finish it.
            if (!activityBA.activity.isFinishing()) {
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
        // Only an instance that was already built gets its resume event, and it is posted rather
        // than raised inline. A new instance gets resume from afterFirstLayout instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results of started activities go to processBA, which hands them to whoever started them.
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    private static void initializeGlobals() {
        // Raises the "globals" sub, which is _globals in this class.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Finds the main class by package name plus ".main" through reflection. Any failure is
     * rethrown unchecked, which ends the creation.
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
 * The layout is built on every creation, not only the first, because the views belong to the new
 * instance.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_paint();
return "";
}
/**
 * Saved, changed or deleted bookings (a new fixed cost joins the month at once) show in the month
 * overview when this list closes.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only when the user closed the list. Going to the background or a rotation does not trigger the
// refresh.
if (_userclosed) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(mostCurrent._pubersicht.getObject()),"RecallRefresh");
 };
return "";
}
/**
 * Also runs when the editor closes, so a saved booking shows at once.
 */
public static String  _activity_resume() throws Exception{
_schreibeliste();
return "";
}
public static String  _buthinzu_click() throws Exception{
// Opens the editor with an empty string, where a row tap passes the booking's name instead.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._pbuchungverwalten.getObject()),"CallMe",(Object)(""));
return "";
}
/**
 * Runs on each creation before activity_create. The event prefixes "butHinzu" and "spiFilter" tie
 * taps to _buthinzu_click and _spifilter_itemclick.
 */
public static String  _globals() throws Exception{
_actname = "pBuchungUbersicht";
mostCurrent._lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitel.Initialize(mostCurrent.activityBA,"");
mostCurrent._buthinzu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buthinzu.Initialize(mostCurrent.activityBA,"butHinzu");
mostCurrent._spifilter = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spifilter.Initialize(mostCurrent.activityBA,"spiFilter");
// The scroll view is only created here. _paint initializes it.
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_text_titel = "Buchungsvorlagen";
_text_alle = "Alle";
_text_einmalig = "Einmalig";
_text_dauerauftrag = "Dauerauftrag";
return "";
}
/**
 * The filter offers all bookings, the single ones, the standing orders and then one entry per
 * category.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _topbar = null;
// Global layout data such as font sizes and textures is set up lazily, so this page works even if
// it opens first.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_topbar = new anywheresoftware.b4a.objects.PanelWrapper();
_topbar.Initialize(mostCurrent.activityBA,"");
// The top bar takes 0 to 8 percent of the height, the spinner 9 to 16 and the scroll view 17 to
// 100. On a 1000-pixel-high screen the scroll view starts at 170 and is 830 tall.
mostCurrent._activity.AddView((android.view.View)(_topbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_topbar.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu_banner_finanzen).getObject()));
_topbar.AddView((android.view.View)(mostCurrent._lbltitel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lbltitel.setText((Object)(_text_titel));
mostCurrent._lbltitel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitel.setTextSize(mostCurrent._global._layout.FontSizeBig);
_topbar.AddView((android.view.View)(mostCurrent._buthinzu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._buthinzu.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_plus).getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spifilter.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._spifilter.Add(_text_alle);
mostCurrent._spifilter.Add(_text_einmalig);
mostCurrent._spifilter.Add(_text_dauerauftrag);
// Categories come after the three fixed entries. Index 3 is therefore the first name from
// _getrubriknamen, and _schreibeliste passes the spinner text for every index from 3 on.
mostCurrent._spifilter.AddAll(mostCurrent._global._buchung(mostCurrent.activityBA)._getrubriknamen());
// The inner panel starts with height 0. _schreibeliste sets its height to the rows it adds.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (83),mostCurrent.activityBA));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
return "";
}
/**
 * The row tag is the booking's name. Taking it into the month hands "name|amount|day" to pmulti and
 * closes this list, so the month overview is shown again after pmulti.
 */
public static String  _panbuchung_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _bu = null;
com.tchart.inputmenu.InputMenuWrapper _ih = null;
anywheresoftware.b4a.objects.collections.List _li = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the row panel that was tapped, and its tag carries the booking's name.
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_bu = mostCurrent._global._buchung(mostCurrent.activityBA)._getbuchung(BA.ObjectToString(_p.getTag()));
_ih = new com.tchart.inputmenu.InputMenuWrapper();
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li.Add((Object)("Zum Monat hinzufügen"));
_li.Add((Object)("Eintrag bearbeiten"));
_li.Add((Object)("Eintrag löschen"));
// The result is the chosen index in the order of _li. Any other value falls through the switch and
// does nothing.
switch (_ih.Show(_li,_bu.Name,mostCurrent.activityBA)) {
case 0: {
// For a booking named Rent, with an amount that prints as 500 and day 3, pmulti receives
// "Rent|500|3".
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._pmulti.getObject()),"CallMe",(Object)(_bu.Name+"|"+_bu.Betrag+"|"+BA.NumberToString(_bu.Tag)));
mostCurrent._activity.Finish();
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._pbuchungverwalten.getObject()),"CallMe",(Object)(_bu.Name));
 break; }
case 2: {
// Deletes the booking by name and redraws the rows at once, so it disappears from the list.
mostCurrent._global._buchung(mostCurrent.activityBA)._deletebuchung(_bu.Name);
_schreibeliste();
 break; }
}
;
return "";
}
/**
 * Rebuilds the rows for the chosen filter. Deleted bookings keep their place under the name "---"
 * and are left out. Each filter refills the same list in clsbuchung, so the names are copied first.
 */
public static String  _schreibeliste() throws Exception{
velveto.shiftplanner.Trail.clsbuchung _buchung = null;
anywheresoftware.b4a.objects.collections.List _namen = null;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _bu = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _n = null;
anywheresoftware.b4a.objects.LabelWrapper _sum = null;
int _i = 0;
int _top = 0;
_buchung = mostCurrent._global._buchung(mostCurrent.activityBA);
_namen = new anywheresoftware.b4a.objects.collections.List();
_namen.Initialize();
// Index 0 walks _getfilterohne by position. The other filters return lists of names.
switch (mostCurrent._spifilter.getSelectedIndex()) {
case 0: {
{
final int step1 = 1;
// The count comes back as a string and is parsed. "3" gives limit 2 and indices 0 to 2. "0" gives
// limit -1 and adds no names.
final int limit1 = (int) ((double)(Double.parseDouble(_buchung._getcountbuchungen()))-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_namen.Add((Object)(((velveto.shiftplanner.Trail.clsbuchung._strubuchung)(_buchung._getfilterohne().Get(_i))).Name));
 }
};
 break; }
case 1: {
_namen.AddAll(_buchung._getfiltereinmalig());
 break; }
case 2: {
_namen.AddAll(_buchung._getfilterinterval());
 break; }
default: {
// Any index from 3 on is a category, and its spinner text selects the bookings.
_namen.AddAll(_buchung._getfilterrubrik(mostCurrent._spifilter.getSelectedItem()));
 break; }
}
;
// Old rows are removed first, so a redraw never stacks rows.
mostCurrent._scroll.getPanel().RemoveAllViews();
_top = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_namen.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Each name is looked up again to get the full booking with amount, type and category.
_bu = _buchung._getbuchung(BA.ObjectToString(_namen.Get(_i)));
if (_bu.Name.equals("---")) { 
if (true) continue;};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The event prefix "panBuchung" ties taps to _panbuchung_click, which reads the name tag set on
// the next line.
_p.Initialize(mostCurrent.activityBA,"panBuchung");
_p.setTag((Object)(_bu.Name));
// Background and text colours both come from the booking's category.
_p.setColor(_buchung._getcolorrubrik(_bu.RubrikID));
// Rows are 7 percent tall and placed 8 percent apart, which leaves a 1-percent gap. On a
// 1000-pixel screen they sit at 0, 80 and 160.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_n = new anywheresoftware.b4a.objects.LabelWrapper();
_n.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_n.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_n.setText((Object)(_bu.Name));
_n.setTextSize(mostCurrent._global._layout.FontSizeNormal);
_n.setTextColor(_buchung._getcolorrubrikschrift(_bu.RubrikID));
_sum = new anywheresoftware.b4a.objects.LabelWrapper();
_sum.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_sum.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Typ 0 is a debit, as in the month overview.
if (_bu.Typ==0) { 
_sum.setText((Object)("-"+_bu.Betrag+" €"));
 }else {
_sum.setText((Object)(_bu.Betrag+" €"));
 };
_sum.setTextSize(mostCurrent._global._layout.FontSizeNormal);
_sum.setTextColor(_buchung._getcolorrubrikschrift(_bu.RubrikID));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 }
};
// Inner height equals the number of rows times 8 percent, so the scroll view covers all rows. With
// no rows it is 0.
mostCurrent._scroll.getPanel().setHeight(_top);
return "";
}
public static String  _spifilter_itemclick(int _position,Object _value) throws Exception{
// Every spinner pick rebuilds the rows for the new filter.
_schreibeliste();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

    /**
     * Holds the activity weakly, so a pending message does not keep a finished instance alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Raises resume only if that instance is still current. If it was paused again before
            // the post ran, nothing happens.
            if (pbuchungubersicht.mostCurrent != null && pbuchungubersicht.mostCurrent == activity.get()) {
                pbuchungubersicht.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (pbuchungubersicht) Resume **");
                pbuchungubersicht.processBA.raiseEvent(pbuchungubersicht.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A false result finishes the activity on back and leaves other keys unhandled. A true or
         * null result consumes the key.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) pbuchungubersicht.processBA.raiseEvent2(pbuchungubersicht.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (result != null && !result) {
                if (keyCode == 4) {
                    pbuchungubersicht.this.finish();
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
            // The menu item's title is the event sender. Every click counts as handled.
            pbuchungubersicht.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Reposts itself every 5 ms until the layout has a width, and stops without effect if no
     * instance is current.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!pbuchungubersicht.afterFirstLayout && pbuchungubersicht.mostCurrent != null) {
                if (pbuchungubersicht.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the measured size, so the percentage positions
                    // used by _paint refer to a fixed size.
                    pbuchungubersicht.mostCurrent.layout.getLayoutParams().height = pbuchungubersicht.mostCurrent.layout.getHeight();
                    pbuchungubersicht.mostCurrent.layout.getLayoutParams().width = pbuchungubersicht.mostCurrent.layout.getWidth();
                    // Set before afterFirstLayout runs, so a second posted copy cannot build the
                    // UI again.
                    pbuchungubersicht.afterFirstLayout = true;
                    pbuchungubersicht.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
