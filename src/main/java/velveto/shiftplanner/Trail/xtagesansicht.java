/*
 * Shows one of three lists of tappable rows in a scroll view: the expense templates, the
 * appointment templates, or the shift entries and appointments of one day. Callers choose the list
 * through the static flags and _tag_des_monats. The lifecycle runs from onCreate through
 * WaitForLayout and afterFirstLayout to activity_create, which loads the texts and calls _paint.
 * _paint sets the title and calls one painter; every painter stacks rows with _buildrow, which
 * move the shared static _top down. Each row raises a click sub chosen by its event name and
 * carries a tag. The click handlers pass that tag to the next screen through its statics or
 * through CallSubDelayed, or to the caller through _result, and then finish this screen.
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
 * Day view of one day of the shown month, and the picker for expense and appointment templates.
 * Callers set the statics below before they start it.
 */
public class xtagesansicht extends Activity implements B4AActivity{
	/**
	 * Instance in front: set in onCreate and onResume, set to null in onPause. All static subs
	 * reach their views through it.
	 */
	public static xtagesansicht mostCurrent;
	/**
	 * Goes true once WaitForLayout has seen a real width; onCreate sets it back to false for each
	 * new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process; it is passed as FirstTime and decides
	 * whether processBA is built.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built once and reused by later instances; events reach this class's subs
	 * through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, built in afterFirstLayout and null before it.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items from addMenuItem; null means no options menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Instance paused without finishing, which the next onCreate finishes.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Both are looked up once per instance, on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static String _actname = "";
/**
 * 0-based index of the day in the month of global._date, as text.
 */
public static String _tag_des_monats = "";
/**
 * _paint checks _show_spesenvorlagen before _show_terminvorlagen, so the expense list wins when
 * both are set; with neither set, the day is shown.
 */
public static boolean _show_tagesansicht = false;
public static boolean _show_spesenvorlagen = false;
public static boolean _show_terminvorlagen = false;
/**
 * Module and sub that a template picker calls back, with the pick in _result.
 */
public static String _activity_name = "";
public static String _sub_name = "";
/**
 * Tag of the picked row: "!" for the default rate, "$$" plus the name for an expense template, or
 * the name of an appointment template.
 */
public static String _result = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public clsinterface _pantop = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * German defaults from _globals; _loadstrings replaces each with its translation in
 * activity_create.
 */
public String _text_schichtdaten = "";
public String _text_schicht_wählen = "";
public String _text_schicht_hinzufügen = "";
public String _text_termin = "";
public String _text_interval = "";
public String _text_keine_termine = "";
public String _text_spesenvorlagen = "";
public String _text_spesen_tag = "";
public String _text_vorlage = "";
public String _text_uhr = "";
/**
 * Short weekday names separated by "|", used for the day title.
 */
public String _text_wochentag_kurz = "";
/**
 * Y position in pixels, inside the scroll panel, of the next row. _paint resets it to 3% of the
 * height and each painter moves it down.
 */
public static int _top = 0;
/**
 * Minimum row height in pixels, set by _paint; a row grows beyond it when its text is taller.
 */
public static int _rowheight = 0;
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the first creation of the process builds processBA; a later one reuses it and
        // finishes a leftover paused instance that is not this one.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.xtagesansicht");
            processBA.loadHtSubs(getClass());
            // Density is given to BALayout so dip values convert to pixels.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (xtagesansicht).");
                activity.finish();
            }
        }
        // Window feature 1 removes the title bar. Android only accepts it before setContentView.
        getWindow().requestFeature(1);
        mostCurrent = this;
        // The old activity BA is dropped until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Lets the WaitForLayout posted next do the setup for this instance.
        afterFirstLayout = false;
        // The UI is built only after the root layout has a real size, because positions are
        // percentages of the screen.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // Another instance may have come to the front in the meantime; then this one skips the
        // setup.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail",
                    "velveto.shiftplanner.Trail.xtagesansicht");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart at 0 for each created activity.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Only in shell mode: the activity is announced with SHELL and CREATE and _activity is
            // rebound.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.xtagesansicht", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals, then this module's globals (which create _pantop, _scroll and the
            // default texts), then activity_create, which needs all of them.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (xtagesansicht) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Reset after activity_create so that FirstTime is true just once per process.
            isFirst = false;
            // Resume is raised only if activity_create left this instance in front.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (xtagesansicht) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu, reached by reflection and present from API 11 on,
                // rebuilds the menu with the items added during create.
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
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        // Returns false when there are no items, so no menu is shown.
        super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Items with addToBar go into the action bar, through reflection because
                        // the method exists from API 11 on.
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The click raises "<lower-case name>_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only if such a sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * The activity class, the form that StartActivity and CallSubDelayed take, as used below for
     * the ointerval, odayedit and xtermin screens.
     */
    public static Class<?> getObject() {
        return xtagesansicht.class;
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
                // onKeyDown returns true now and the sub sees the back key after a post; if the
                // sub declines it, the screen finishes itself.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return handled;
            }
            // Other keys go to the sub directly; a key the sub handled skips the default.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return handled;
            }
        }
        // Default handling: without a keypress sub the back key closes the screen.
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
            // null (the sub returned nothing) counts as consumed.
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent then returns the newest intent.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null if the screen pauses before its setup; no pause event is raised then.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (xtagesansicht) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // UserClosed is whether the activity is finishing; _activity_pause resets the mode
            // flags on it.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Static subs must not reach this instance after it pauses.
            mostCurrent = null;
            // A screen that stays alive is remembered so the next onCreate can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears previousOne whatever instance it refers to.
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before its first layout the screen raises resume from afterFirstLayout; afterwards
        // onResume posts it.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are passed to processBA for whatever is waiting for them.
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    private static void initializeGlobals() {
        // Raising "globals" runs _globals below.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Reflective call of main.initializeProcessGlobals; a failure stops creation with a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// Global layout and colour data are set up here if no other screen did it yet, because _paint
// reads them.
if (mostCurrent._global._layout.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
// A picker reports only what is picked now; leaving without a pick leaves "" for the caller.
_result = "";
// Texts are loaded before _paint, since the title and rows use them.
_loadstrings();
_paint();
return "";
}
/**
 * Leaving the screen ends the mode it served, so the next start finds only the flag its caller
 * sets.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only when the user leaves; a pause while the activity is not finishing keeps the flags, so a new
// instance shows the same mode.
if (_userclosed) { 
_show_tagesansicht = anywheresoftware.b4a.keywords.Common.False;
_show_spesenvorlagen = anywheresoftware.b4a.keywords.Common.False;
_show_terminvorlagen = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _add(Object _v,int _left,int _top1,int _width,int _height) throws Exception{
// Coordinates are pixels inside the scroll panel, whose height _paint sets at the end.
mostCurrent._scroll.getPanel().AddView((android.view.View)(_v),_left,_top1,_width,_height);
return "";
}
/**
 * Builds one row at _top with its text in the given colours and advances _top. The row raises
 * _eventname_click; its tag tells the handler what the row stands for.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildrow(String _text,Object _tag,String _eventname,int[] _colors,int _textcolor) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _borderpan = null;
anywheresoftware.b4a.objects.PanelWrapper _newpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _cds = null;
// Shadow fill: global._colsshadow as a left-to-right gradient with 5 px corners.
_cds = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cds.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),mostCurrent._global._colsshadow);
_cds.setCornerRadius((float) (5));
_cd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Row fill: the given colours top to bottom, for example opaque to half transparent for
// appointments.
_cd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
_cd.setCornerRadius((float) (5));
_borderpan = new anywheresoftware.b4a.objects.PanelWrapper();
_borderpan.Initialize(mostCurrent.activityBA,"");
_newpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// The event name binds clicks to the sub of that name, e.g. "panSchicht" raises _panschicht_click.
_newpanel.Initialize(mostCurrent.activityBA,_eventname);
// The tag is the value the click handler passes on.
_newpanel.setTag(_tag);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// The border panel lies 1 dip right of and below the row and gives it a shadow edge.
_add((Object)(_borderpan.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),_rowheight);
// The row spans 3% to 97% of the width.
_add((Object)(_newpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),_rowheight);
_borderpan.setBackground((android.graphics.drawable.Drawable)(_cds.getObject()));
_newpanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The label covers 3% to 79% of the row width, so the delete button that _painttag places at 14%
// from the row's right edge does not overlap it.
_newpanel.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),_rowheight);
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
_lbl.setTextColor(_textcolor);
// The label height is set to what the text needs at this size.
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
// A text taller than the row makes the row grow with it; a shorter one is centred.
if (_lbl.getHeight()>_rowheight) { 
_newpanel.setHeight(_lbl.getHeight());
_borderpan.setHeight(_lbl.getHeight());
 }else {
// Centring example: row 120 px, text 50 px, so the label top is 35.
_lbl.setTop((int) ((_rowheight-_lbl.getHeight())/(double)2));
 };
// Uses the row height after any growth: _top 60, row 120 and a height of 2000 (2% = 40) give 220.
_top = (int) (_top+_newpanel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// Returned so _painttag can add the delete button to an appointment row.
return _newpanel;
}
/**
 * Deletes the appointment named in the button's tag from this day and shows the day again. The
 * month screen redraws this day when it comes back.
 */
public static String  _butkill_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// The Sender is the tapped delete button; its tag is the appointment name.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// appointments are stored under the day of the month (1-based)
mostCurrent._global._mysql._terminkill(BA.ObjectToString(_b.getTag()),(int) (Double.parseDouble(_tag_des_monats)+1),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
// Tells main to redraw the day with this 0-based index.
mostCurrent._main._one_day_refresh = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._one_day_refresh_id = (int) (Double.parseDouble(_tag_des_monats));
// Rebuilds the whole screen from the stored data, so the deleted appointment disappears.
_paint();
return "";
}
/**
 * Zero-pads to two digits: 5 gives "05".
 */
public static String  _format(int _number) throws Exception{
if (_number<10) { 
// Numbers 10 and above stay as they are: 12 gives "12".
return "0"+BA.NumberToString(_number);};
return BA.NumberToString(_number);
}
public static String  _globals() throws Exception{
// Passed to clsinterface as the module name of the top bar.
_actname = "xTagesansicht";
mostCurrent._pantop = new clsinterface();
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._text_schichtdaten = "Schichtdaten";
mostCurrent._text_schicht_wählen = "Schicht wählen";
mostCurrent._text_schicht_hinzufügen = "Schicht hinzufügen";
mostCurrent._text_termin = "Termin verwalten";
mostCurrent._text_interval = "Schichtintervall";
mostCurrent._text_keine_termine = "Keine Terminvorlagen vorhanden.";
mostCurrent._text_spesenvorlagen = "Spesenvorlagen";
mostCurrent._text_spesen_tag = "Spesen pro Tag";
mostCurrent._text_vorlage = "Vorlage";
mostCurrent._text_uhr = "Uhr";
// Empty until _loadstrings fills it from TEXT_TAGE_KURZ.
mostCurrent._text_wochentag_kurz = "";
// _paint sets both before any row is built.
_top = 0;
_rowheight = 0;
return "";
}
/**
 * Replaces the default texts with translations. The screen's own section holds only the daylight
 * saving and interval texts, so the others come from the screens they lead to.
 */
public static String  _loadstrings() throws Exception{
mostCurrent._text_schichtdaten = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oDayEdit","TEXT_SCHICHTDATEN");
mostCurrent._text_schicht_wählen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_SCHICHT_WÄHLEN");
mostCurrent._text_schicht_hinzufügen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oInterval","TEXT_SCHICHTHINZUFÜGEN");
mostCurrent._text_termin = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTermin","TEXT_TERMIN_VERWALTEN");
mostCurrent._text_interval = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_INTERVAL");
mostCurrent._text_keine_termine = mostCurrent._global._gettranslate(mostCurrent.activityBA,"xTagesansicht","TEXT_KEINE_TERMINE");
// The expense texts come from the oSpesen section, the template and weekday texts from oMain.
mostCurrent._text_spesenvorlagen = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_VORLAGEN");
mostCurrent._text_spesen_tag = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oSpesen","TEXT_SPESEN_TAG");
mostCurrent._text_vorlage = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oMain","TEXT_VORLAGE");
mostCurrent._text_uhr = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_UHR");
mostCurrent._text_wochentag_kurz = mostCurrent._global._gettranslate(mostCurrent.activityBA,"oMain","TEXT_TAGE_KURZ");
return "";
}
/**
 * Builds the screen for the mode its caller asked for: the expense templates, the appointment
 * templates, or the day _tag_des_monats of the month in _global._date.
 */
public static String  _paint() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
String _title = "";
int _day = 0;
anywheresoftware.b4a.objects.collections.List _lsttagekurz = null;
if (_show_spesenvorlagen) { 
_title = mostCurrent._text_spesenvorlagen;
 }else if(_show_terminvorlagen) { 
_title = mostCurrent._text_vorlage;
 }else {
// The index is parsed as a number and truncated: "4" is the fifth day of the month.
_day = (int) (Double.parseDouble(_tag_des_monats));
// short weekday, then the date: "Mi, 05.03.2025"
_lsttagekurz = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",mostCurrent._text_wochentag_kurz));
// _getwochentag3 is given the 1-based day; its result minus 1 indexes the weekday list, so the
// list order must follow that numbering.
_title = BA.ObjectToString(_lsttagekurz.Get((int) (mostCurrent._dateutils._getwochentag3(mostCurrent.activityBA,(int) (_day+1),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year)-1)))+", "+_format((int) (_day+1))+"."+_format(mostCurrent._global._date.MonthID)+"."+BA.NumberToString(mostCurrent._global._date.Year);
 };
// Removing all views first lets _paint run again on a live screen, as _butkill_click does.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_title,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
// semi-transparent layer over the background image
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
// Each paint creates a new scroll view. Its 10 dip inner height is replaced at the end by the
// height of the content.
mostCurrent._scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
// Example: height 2000 gives 8% = 160, and a TabletRatio of "1.5" makes rows at least 240 px tall.
// TabletRatio is held as text and parsed here.
_rowheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
// The first row starts 3% of the height below the top bar.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA);
if (_show_spesenvorlagen) { 
_paintspesenvorlagen();
 }else if(_show_terminvorlagen) { 
_paintterminvorlagen();
 }else {
_painttag(_day);
 };
// The panel height is the final _top plus 2% bottom padding, so the last row can be scrolled fully
// into view.
mostCurrent._scroll.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
return "";
}
/**
 * Header line at _top with the text; _top moves below it.
 */
public static String  _paintheader(String _text) throws Exception{
clsinterface _header = null;
_header = new clsinterface();
// Each header gets its own clsinterface, initialised without a name.
_header._initialize(mostCurrent.activityBA,"","");
// Added 1 dip tall at _top.
_add((Object)(_header._createheaderline().getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_header._setvalue(_text);
// The next _top comes from the header's own top and height, not from the 1 dip passed to _add,
// plus a 2% gap.
_top = (int) (_header._gettop()+_header._getheight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
return "";
}
/**
 * The expense picker: the default rate ("!") first, then the templates ("$$" + name).
 */
public static String  _paintspesenvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._strucspesenvorlage _item = null;
int _i = 0;
// Row text: the translated "per day" label, the daily amount from the expense settings and the
// currency.
_buildrow(mostCurrent._text_spesen_tag+" : "+mostCurrent._global._mysql._getspesensetting().GeldProTag+" "+mostCurrent._global._währung,(Object)("!"),"panVorlage",mostCurrent._global._colsbuttons,mostCurrent._global._standardpanelfontcolor);
// Templates in the order _loadallespesenvorlagen returns them; none means only the default row.
_lst = mostCurrent._global._mysql._loadallespesenvorlagen();
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// The "$$" prefix on each tag lets the caller tell a template name from the "!" of the default
// rate.
_item = (clssql._strucspesenvorlage)(_lst.Get(_i));
// Row text is "name : value currency".
_buildrow(_item.Name+" : "+_item.Wert+" "+mostCurrent._global._währung,(Object)("$$"+_item.Name),"panVorlage",mostCurrent._global._colsbuttons,mostCurrent._global._standardpanelfontcolor);
 }
};
return "";
}
/**
 * The day: daylight saving hint, the day's shift entries, the way to the shift interval, the day's
 * appointments with a delete button each, and the way to a new appointment.
 */
public static String  _painttag(int _day) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _zeitumstellung = "";
global._strudaydaten _info = null;
anywheresoftware.b4a.objects.collections.List _termine = null;
clssql._structerminvorlage _t = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
String _text = "";
int _entry = 0;
int _i = 0;
// The text for a clock change on this day, or "" when there is none; the hint label is drawn only
// for a non-empty text.
_zeitumstellung = mostCurrent._global._proofzeitumstellung(mostCurrent.activityBA,_day);
if ((_zeitumstellung).equals("") == false) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// Starts at 5% of the height and is then shrunk to the measured text height.
_add((Object)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl.setText(BA.ObjectToCharSequence(_zeitumstellung));
_lbl.setTextSize((float) (mostCurrent._global._layout.FontSizeNormal));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText()));
_top = (int) (_top+_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
_paintheader(mostCurrent._text_schichtdaten);
// Entry 0, then entry 1 once entry 0 holds a shift. An empty entry 1 is offered as "add a second
// shift", the form odayedit's FormatViewData takes for it.
{
final int step15 = 1;
final int limit15 = (int) (1);
for (_entry = (int) (0) ; (step15 > 0 && _entry <= limit15) || (step15 < 0 && _entry >= limit15); _entry = ((int)(0 + _entry + step15)) ) {
// Data of shift entry 0 or 1 of this day.
_info = mostCurrent._global._getdayinfo(mostCurrent.activityBA,_day,_entry);
if (_info.Exists) { 
// Row text: the converted shift name, three spaces, then the shift times; the tag is the entry
// number.
_text = mostCurrent._global._convertshiftname(mostCurrent.activityBA,_info.Schichtname)+"   "+_info.Schichtzeiten;
_buildrow(_text,(Object)(_entry),"panSchicht",mostCurrent._global._colsbuttons,mostCurrent._global._standardpanelfontcolor);
 }else {
if (_entry==0) { 
_buildrow(mostCurrent._text_schicht_wählen,(Object)(_entry),"panSchicht",mostCurrent._global._colsbuttons,mostCurrent._global._standardpanelfontcolor);
 }else {
_buildrow(mostCurrent._text_schicht_hinzufügen,(Object)("AddSecondSchicht"),"panSchicht",mostCurrent._global._colsbuttons,mostCurrent._global._standardpanelfontcolor);
 };
// Leaves after the first missing entry. If entry 0 is empty, only the "choose shift" row appears;
// if only entry 1 is empty, the rows are the shift and "add shift".
if (true) break;
 };
 }
};
// Interval row with an empty tag; its handler uses _tag_des_monats, not the tag.
_buildrow(mostCurrent._text_interval,(Object)(""),"panInterval",mostCurrent._global._colsbuttons,mostCurrent._global._standardpanelfontcolor);
// appointments are stored under the day of the month (1-based)
_termine = mostCurrent._global._mysql._terminegetamtag((int) (_day+1),mostCurrent._global._date.MonthID,mostCurrent._global._date.Year);
{
final int step30 = 1;
final int limit30 = (int) (_termine.getSize()-1);
for (_i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
_t = (clssql._structerminvorlage)(_termine.Get(_i));
_text = _t.Name;
// A time of "00:00" counts as no time and is left out.
if ((_t.Uhrzeit).equals("00:00") == false) { 
_text = _text+"   "+_t.Uhrzeit+" "+mostCurrent._text_uhr;};
if ((_t.Notiz).equals("") == false) { 
// The note goes on a new line, and _buildrow lets the row grow to fit it.
_text = _text+anywheresoftware.b4a.keywords.Common.CRLF+_t.Notiz;};
// Colours come from the appointment's own stored values; the tag is its name.
_row = _buildrow(_text,(Object)(_t.Name),"panTermin",_termincolors(_t.Hintergrundfarbe),_termincolor(_t.Textfarbe));
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
// Delete button with event prefix "butKill", handled by _butkill_click.
_but.Initialize(mostCurrent.activityBA,"butKill");
_but.setTag((Object)(_t.Name));
// The button is 12% wide and 6% tall, centred vertically: a 240 px row on a 2000 px screen puts
// its top at 120 - 60 = 60.
_row.AddView((android.view.View)(_but.getObject()),(int) (_row.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)),(int) (_row.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// The delete texture is loaded from the assets.
_but.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
 }
};
// the row for a new appointment carries an empty name
_buildrow(mostCurrent._text_termin,(Object)(""),"panTermin",mostCurrent._global._colsbuttons,mostCurrent._global._standardpanelfontcolor);
return "";
}
/**
 * The appointment picker: one row per template in its colours, tagged with its name.
 */
public static String  _paintterminvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._structerminvorlage _t = null;
String _text = "";
int _i = 0;
_lst = mostCurrent._global._mysql._terminvorlagegetall();
// With no templates, only the "no templates" header is drawn and the loop adds nothing.
if (_lst.getSize()==0) { 
_paintheader(mostCurrent._text_keine_termine);};
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_t = (clssql._structerminvorlage)(_lst.Get(_i));
_text = _t.Name;
// As for the day's appointments, "00:00" means no time.
if ((_t.Uhrzeit).equals("00:00") == false) { 
_text = _text+"   "+_t.Uhrzeit+" "+mostCurrent._text_uhr;};
// The tag is the template name, which _panvorlage_click hands to the caller.
_buildrow(_text,(Object)(_t.Name),"panVorlage",_termincolors(_t.Hintergrundfarbe),_termincolor(_t.Textfarbe));
 }
};
return "";
}
/**
 * A template was picked: its value goes to _result and the caller's sub is called.
 */
public static String  _panvorlage_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The Sender is the tapped row panel.
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_result = BA.ObjectToString(_p.getTag());
// The caller's sub runs later, once this activity is done with its event, and reads _result.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(_activity_name),_sub_name);
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the shift interval starting on this day.
 */
public static String  _paninterval_click() throws Exception{
int _day = 0;
_day = (int) (Double.parseDouble(_tag_des_monats));
// Start date as "dd.mm.yyyy": index 4 in month 3 gives "05.03." followed by the year.
mostCurrent._ointerval._start_date = _format((int) (_day+1))+"."+_format(mostCurrent._global._date.MonthID)+"."+BA.NumberToString(mostCurrent._global._date.Year);
// ointerval is started with its _start_date already set; this screen then closes.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ointerval.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the day editor for the tapped entry. The row's tag is the entry (0 or 1) or
 * "AddSecondSchicht"; FormatViewData gets the day index and that tag.
 */
public static String  _panschicht_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// odayedit gets the 0-based day index as text.
mostCurrent._odayedit._act_day = _tag_des_monats;
// The "add a second shift" row opens entry 1; other rows carry their entry number.
if ((_p.getTag()).equals((Object)("AddSecondSchicht"))) { 
mostCurrent._odayedit._act_entry = (int) (1);
 }else {
mostCurrent._odayedit._act_entry = (int) (BA.ObjectToNumber(_p.getTag()));
 };
mostCurrent._odayedit._dayinfo = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._odayedit._dayinfo.Initialize();
// List for FormatViewData: the day index, then the raw tag, which is a number or
// "AddSecondSchicht".
mostCurrent._odayedit._dayinfo.Add((Object)((int) (Double.parseDouble(_tag_des_monats))));
mostCurrent._odayedit._dayinfo.Add(_p.getTag());
// CallSubDelayed2 brings odayedit to the front if needed and then calls FormatViewData there.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._odayedit.getObject()),"FormatViewData",(Object)(mostCurrent._odayedit._dayinfo));
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens an appointment of this day for editing, or a new one for the row with the empty name.
 */
public static String  _pantermin_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// xTermin takes the day of the month (1-based)
mostCurrent._xtermin._tag_des_monats = BA.NumberToString(Double.parseDouble(_tag_des_monats)+1);
// An empty name opens xTermin for a new appointment.
mostCurrent._xtermin._name_termin = BA.ObjectToString(_p.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._xtermin.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * The colour of an appointment is stored as "r,g,b"; "0" stands for the note colour of the theme.
 */
public static int  _termincolor(String _rgb) throws Exception{
String[] _c = null;
// "0" is replaced by the theme's note font colour, which is in the same "r,g,b" form.
if ((_rgb).equals(BA.NumberToString(0))) { 
_rgb = mostCurrent._global._color.Notiz_Font;};
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_rgb);
// Example: "255,128,0" gives RGB(255,128,0). The text must hold three numbers separated by commas.
return anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (Double.parseDouble(_c[(int) (0)])),(int) (Double.parseDouble(_c[(int) (1)])),(int) (Double.parseDouble(_c[(int) (2)])));
}
/**
 * Background of an appointment row: its colour from opaque to alpha 140, as on the month screen.
 */
public static int[]  _termincolors(String _rgb) throws Exception{
String[] _c = null;
int[] _colors = null;
if ((_rgb).equals(BA.NumberToString(0))) { 
// "0" falls back to the theme's note background colour.
_rgb = mostCurrent._global._color.Notiz_BG;};
_c = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_rgb);
_colors = new int[(int) (2)];
// Example: "200,0,0" gives opaque red at the top of the row and the same red at alpha 140 at the
// bottom.
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (Double.parseDouble(_c[(int) (0)])),(int) (Double.parseDouble(_c[(int) (1)])),(int) (Double.parseDouble(_c[(int) (2)])));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (140),(int) (Double.parseDouble(_c[(int) (0)])),(int) (Double.parseDouble(_c[(int) (1)])),(int) (Double.parseDouble(_c[(int) (2)])));
return _colors;
}
public static String  _process_globals() throws Exception{
// Reset once per process; callers set the mode, day and callback before each start.
_tag_des_monats = "";
_show_tagesansicht = false;
_show_spesenvorlagen = false;
_show_terminvorlagen = false;
_activity_name = "";
_sub_name = "";
_result = "";
return "";
}

    /**
     * Posted from onResume; it keeps only a weak reference so a closed screen is not held by the
     * queue.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Raises resume only if that same instance is still in front.
            if (xtagesansicht.mostCurrent != null && xtagesansicht.mostCurrent == activity.get()) {
                xtagesansicht.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (xtagesansicht) Resume **");
                xtagesansicht.processBA.raiseEvent(xtagesansicht.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Delivers a key to activity_keypress: the back key through run after a post, other keys
     * through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) xtagesansicht.processBA.raiseEvent2(xtagesansicht.this._activity, false, "activity_keypress", false,
                    keyCode);
            // An explicit false means the sub declined: the back key then finishes this instance,
            // and other keys go to default handling.
            if (result != null && !result) {
                if (keyCode == 4) {
                    xtagesansicht.this.finish();
                    handled = true;
                }
            } else {
                // True or null counts as consumed.
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises "<name>_click" with the item's title as the sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            xtagesansicht.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms after onCreate until the root layout has a width, then runs the setup once.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when the setup already ran or no instance is in front.
            if (!xtagesansicht.afterFirstLayout && xtagesansicht.mostCurrent != null) {
                if (xtagesansicht.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured size is copied into the layout params before the
                    // percentage-based views are built.
                    xtagesansicht.mostCurrent.layout.getLayoutParams().height = xtagesansicht.mostCurrent.layout.getHeight();
                    xtagesansicht.mostCurrent.layout.getLayoutParams().width = xtagesansicht.mostCurrent.layout.getWidth();
                    xtagesansicht.afterFirstLayout = true;
                    xtagesansicht.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
