/*
 * Runs an Android screen that creates or edits one record holding a name, a start and end time, a
 * list of chosen weekdays and a value shown either as percent or as euro, and writes it through
 * the global SQL helper. Startup runs onCreate first, then WaitForLayout polls until the layout
 * has a width, then afterFirstLayout raises globals and activity_create, which calls _initvar,
 * _loadstrings, _initializeme and _paintnew in that order. _paintnew wipes the scroll panel and
 * rebuilds every section from top to bottom from shared static state (_myzuschlag, the day lists
 * and the _mytop cursor). So add, delete and drop-down changes edit the lists and repaint rather
 * than changing views. _save validates the name, joins the chosen days and creates or updates the
 * record before finishing.
 */
package velveto.shiftplanner.Trail;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class oxtraschichtedit extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; onCreate and onResume set it and onPause clears it.
	 * Every static sub reads it, so those subs only work while an instance is current.
	 */
	public static oxtraschichtedit mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width; it keeps afterFirstLayout from running
	 * twice for the same create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate builds the
	 * process-wide BA, and it is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only on the first onCreate; all event raising and sub lookups go
	 * through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA made in afterFirstLayout. It stays null until then, which onResume checks
     * before posting its resume message.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; null means
     * no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused, unfinished instance, so that a later onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return oxtraschichtedit.class;
	}
    /**
     * Cached subExists results, looked up on the first key event rather than on every key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Name of the record to edit; an empty value makes _initializeme start a new record. It is
     * static, so it outlives each instance, and only _process_globals resets it.
     */
    public static String _init_name = "";
    public static String _actname = "";
    public static String _text_titel = "";
    public static String _text_fehler_name = "";
    public static String _text_fehler_doppelt = "";
    public static String _text_fehler = "";
    public static String _text_name = "";
    public static String _text_start = "";
    public static String _text_ende = "";
    public static String _text_tage_string = "";
    public static String _text_wochentag = "";
    public static String _text_zuschlag = "";
    public static String _text_zuschlag1 = "";
    public static String _text_uhrzeit = "";
    public static String _txt_schichtzuschlag_waehlen = "";
    /**
     * Placeholder shown in a row added by the add button; _loadstrings wraps it in angle brackets,
     * and _save leaves such rows out of the stored days.
     */
    public static String _text_blanko_tag = "";
    /**
     * Translated entry for all days. _loadstrings puts it first in _text_tage_string, so it is
     * always element 0 of _lsttage, which the day logic compares against.
     */
    public static String _text_alle = "";
    public static int _color_font = 0;
    /**
     * Vertical gaps and field heights, set by _initvar from screen-height percentages scaled by
     * the layout's tablet ratio; they stay 0 before that.
     */
    public static int _delta = 0;
    public static int _cdelta = 0;
    public static int _buttonwidth = 0;
    public static int _buttonheight = 0;
    public static int _heighttext = 0;
    public static int _widthtext = 0;
    public static int _heightfield = 0;
    public static int _ydelta = 0;
    public static int _schriftgröße = 0;
    /**
     * True when _initializeme started a new record; _save then checks for a duplicate name and
     * creates the record instead of updating it.
     */
    public static boolean _addnew = false;
    /**
     * Running y position in the scroll panel. Each create sub places its views at this position
     * and moves it down; _paintnew resets it to 0 and uses its final value as the panel height.
     */
    public static int _mytop = 0;
    /**
     * Set when an existing record is loaded, so _createname disables the name field and the name
     * can't change while editing.
     */
    public static boolean _lock_name = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public velveto.shiftplanner.Trail.clsinterface _txtname = null;
public velveto.shiftplanner.Trail.clsinterface _butstart = null;
public velveto.shiftplanner.Trail.clsinterface _butende = null;
public velveto.shiftplanner.Trail.clsinterface _txtzuschlag = null;
public velveto.shiftplanner.Trail.clsinterface _spitag = null;
public velveto.shiftplanner.Trail.clsinterface _pantop = null;
/**
 * Canvas used only for measuring text. It is set only while _paintnew runs and is null otherwise,
 * so _createtime must be called from there.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _can = null;
/**
 * Record being edited; _paintnew and _txtname_changed copy the entered values back into it, so
 * each rebuild shows the latest input.
 */
public velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _myzuschlag = null;
/**
 * All day entries split from _text_tage_string, with the all-days entry first; nothing changes it
 * after _initializeme.
 */
public anywheresoftware.b4a.objects.collections.List _lsttage = null;
/**
 * Drop-down row objects in screen order, one per drawn day row. Each repaint clears and refills
 * it, _item_changed and _save read it, and it is empty only before the first paint, which
 * _paintnew tests.
 */
public anywheresoftware.b4a.objects.collections.List _lstactbuttons = null;
/**
 * Chosen day texts in row order; this list decides how many rows _createitems draws.
 */
public anywheresoftware.b4a.objects.collections.List _lsttmptage = null;
/**
 * Day entries offered to the drop-downs; _createitems recomputes it from _lsttage minus the days
 * already chosen.
 */
public anywheresoftware.b4a.objects.collections.List _lstshowtage = null;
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
 * The order matters. _initvar reads the layout's tablet ratio, _initializeme needs the texts from
 * _loadstrings (title, all-days entry and day list), and _paintnew needs the scroll view and day
 * lists that _initializeme sets up.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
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
/**
 * Only restores the shared layout when it isn't initialized; the screen content built in
 * activity_create is left as it is.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
return "";
}
/**
 * Adds a view to the scroll view's inner panel, so every position passed here is relative to that
 * panel and scrolls with it.
 */
public static String  _add(Object _object,int _left,int _top,int _width,int _height) throws Exception{
mostCurrent._scroll.getPanel().AddView((android.view.View)(_object),_left,_top,_width,_height);
return "";
}
/**
 * Appends a placeholder day and repaints, which adds one more drop-down row with a delete button;
 * repeated clicks add further placeholders.
 */
public static String  _butadd_click() throws Exception{
mostCurrent._lsttmptage.Add(_text_blanko_tag);
_paintnew();
return "";
}
public static String  _butcancel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The pressed button's tag holds its row's day, and IndexOf finds the first equal entry in
 * _lsttmptage. With two placeholder rows the first one is removed, which leaves the same list as
 * removing the other. Only rows after the first carry delete buttons, so the first chosen day
 * always stays.
 */
public static String  _butdelete_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _tmp = null;
int _start = 0;
_tmp = new anywheresoftware.b4a.objects.ButtonWrapper();
_tmp.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_start = mostCurrent._lsttmptage.IndexOf(_tmp.getTag());
if (_start>-1) { 
mostCurrent._lsttmptage.RemoveAt(_start);};
_paintnew();
return "";
}
/**
 * Queues a call to startHelp on the help module with this screen's key; the call runs after the
 * current event returns.
 */
public static String  _buthelp_click() throws Exception{
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._xhelp.getObject()),"startHelp","oXtraSchichtEdit");
return "";
}
/**
 * All checks and the write happen in _save, which also finishes the activity on success.
 */
public static String  _butok_click() throws Exception{
_save();
return "";
}
/**
 * Builds the value section: a header line, a value field that can switch between percent and euro,
 * and a label on the same row. As in every section, the header is first added 1 dip high and
 * stretched at the end to reach the bottom of its content plus _cdelta.
 */
public static String  _createfieldvalue() throws Exception{
velveto.shiftplanner.Trail.clsinterface _h = null;
velveto.shiftplanner.Trail.clsinterface _l = null;
velveto.shiftplanner.Trail.clsinterface _wert = null;
String _txt = "";
String _temp = "";
String _txt1 = "";
_h = new velveto.shiftplanner.Trail.clsinterface();
_h._initialize(mostCurrent.activityBA,"","");
_l = new velveto.shiftplanner.Trail.clsinterface();
_l._initialize(mostCurrent.activityBA,"","");
_wert = mostCurrent._txtzuschlag;
_txt = _text_zuschlag;
_temp = mostCurrent._myzuschlag.Value;
_txt1 = _text_zuschlag1;
_add((android.view.View)(_h._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_h._setvalue(_txt);
_mytop = (int) (_h._gettop()+_h._getheight()+_cdelta);
_wert._initialize(mostCurrent.activityBA,_actname,"txtValue");
_add((android.view.View)(_wert._createvaluefield().getObject()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-_widthtext,_mytop,_widthtext,_heighttext);
_wert._setmode(_wert._mode_percent_and_euro);
// Stored euro values carry a leading "€". For example, "€12.5" shows 12.5 with unit €, while "15"
// shows 15 with unit %.
if (_temp.startsWith("€")) { 
_wert._setunit("€");
_temp = _temp.replace("€","");
 }else {
_wert._setunit("%");
 };
_wert._setvalue(_temp);
// The label sits on the value field's row, 3%x from the left and 10%x wide, and receives the field
// through _setlabelobject.
_add((android.view.View)(_l._createlabelline().getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_l._setlabelobject(_wert);
_l._settext(_txt1);
_mytop = (int) (_l._gettop()+_l._getheight()+_delta);
_h._setheight((int) (_l._gettop()-_h._gettop()+_l._getheight()+_cdelta));
return "";
}
/**
 * Builds the weekday section: one drop-down row per chosen day, each offering the days not yet
 * chosen. It relies on _lsttmptage holding at least one entry, since Get(0) is read below without
 * a check. The first row has no delete button, so this still holds after deletes.
 */
public static String  _createitems() throws Exception{
velveto.shiftplanner.Trail.clsinterface _htage = null;
int _vorhanden = 0;
int _i = 0;
_htage = new velveto.shiftplanner.Trail.clsinterface();
_htage._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_htage._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_htage._settextsize(mostCurrent._global._layout.FontSizeSmall);
_htage._setvalue(_text_wochentag);
_mytop = (int) (_htage._gettop()+_htage._getheight()+_ydelta);
// the day list offered in the drop-downs excludes days that are already chosen
mostCurrent._lstshowtage.Clear();
mostCurrent._lstshowtage.AddAll(mostCurrent._lsttage);
// Once any day is chosen, the all-days entry is dropped from the offer; the steps below put it
// back only for the first row.
if (mostCurrent._lsttmptage.getSize()>0) { 
_vorhanden = mostCurrent._lstshowtage.IndexOf(mostCurrent._lsttage.Get((int) (0)));
if (_vorhanden>-1) { 
mostCurrent._lstshowtage.RemoveAt(_vorhanden);};
 };
{
final int step25 = 1;
final int limit25 = (int) (mostCurrent._lsttmptage.getSize()-1);
for (_i = (int) (0); (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25)) ) {
_vorhanden = mostCurrent._lstshowtage.IndexOf(mostCurrent._lsttmptage.Get(_i));
if (_vorhanden>-1) { 
mostCurrent._lstshowtage.RemoveAt(_vorhanden);};
 }
};
// With exactly one row, all-days is offered again so that row can switch back to all days.
// Example: _lsttage [A, D1, D2, D3] with chosen [D1] leaves [D2, D3], which becomes [A, D2, D3].
if (mostCurrent._lsttmptage.getSize()==1) { 
mostCurrent._lstshowtage.InsertAt((int) (0),mostCurrent._lsttage.Get((int) (0)));};
// When the first chosen entry is all-days, only one row is drawn. Any further days then drop out
// of _lstactbuttons and so out of what _save stores.
if (mostCurrent._lsttmptage.Get((int) (0)).equals(mostCurrent._lsttage.Get((int) (0)))) { 
_createsounditem(BA.ObjectToString(mostCurrent._lsttage.Get((int) (0))));
 }else {
{
final int step35 = 1;
final int limit35 = (int) (mostCurrent._lsttmptage.getSize()-1);
_i = (int) (0) ;
for (;(step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35);_i = ((int)(0 + _i + step35)) ) {
// The all-days entry is inserted at the front only while row 0 is created, so only that row offers
// it. Example: chosen [D1, D2] leaves [D3]; row 0 is created with [A, D3] and row 1 with [D3].
_vorhanden = mostCurrent._lstshowtage.IndexOf(mostCurrent._lsttage.Get((int) (0)));
if (_i==0 && _vorhanden==-1) { 
mostCurrent._lstshowtage.InsertAt((int) (0),mostCurrent._lsttage.Get((int) (0)));};
_createsounditem(BA.ObjectToString(mostCurrent._lsttmptage.Get(_i)));
if (_i==0 && _vorhanden==-1) { 
mostCurrent._lstshowtage.RemoveAt((int) (0));};
 }
};
 };
// Stretches the header to cover all rows; _mytop already lies below the last row.
_htage._setheight((int) (_mytop-_htage._gettop()));
_mytop = (int) (_mytop+_ydelta);
return "";
}
/**
 * Builds the name section: a header scaled by the tablet ratio and a text field as wide as the
 * activity minus a 5%x margin on each side. The field shows the record name and is disabled when
 * _lock_name is set, which happens for loaded records.
 */
public static String  _createname() throws Exception{
velveto.shiftplanner.Trail.clsinterface _h = null;
int _con = 0;
_h = new velveto.shiftplanner.Trail.clsinterface();
_h._initialize(mostCurrent.activityBA,"","");
_con = Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_add((android.view.View)(_h._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (5),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_h._settextsize(mostCurrent._global._layout.FontSizeSmall);
_h._setvalue(_text_name);
_mytop = (int) (_h._gettop()+_h._getheight()+_delta);
mostCurrent._txtname._initialize(mostCurrent.activityBA,_actname,"txtname");
_add((android.view.View)(mostCurrent._txtname._createvaluefield().getObject()),_con,_mytop,(int) (mostCurrent._activity.getWidth()-_con*2),_heighttext);
mostCurrent._txtname._settextsize(mostCurrent._global._layout.FontSizeNormal);
mostCurrent._txtname._setmode(mostCurrent._txtname._mode_textfield);
mostCurrent._txtname._setvalue(mostCurrent._myzuschlag.Name);
mostCurrent._txtname._setdialogtext(_txt_schichtzuschlag_waehlen);
if (_lock_name) { 
mostCurrent._txtname._setenabled(Common.False);};
_mytop = (int) (mostCurrent._txtname._gettop()+mostCurrent._txtname._getheight()+_delta);
_h._setheight((int) (mostCurrent._txtname._gettop()-_h._gettop()+mostCurrent._txtname._getheight()+_cdelta));
return "";
}
/**
 * Adds one drop-down row for the day in _tag, 80%x wide at 10%x, with a button 2%x to its right.
 * The row goes into _lstactbuttons, and that list's size on entry decides the button kind. Rows
 * must therefore be created in order after _paintnew clears the list.
 */
public static String  _createsounditem(String _tag) throws Exception{
velveto.shiftplanner.Trail.clsinterface _htage = null;
anywheresoftware.b4a.objects.ButtonWrapper _tmp = null;
_htage = new velveto.shiftplanner.Trail.clsinterface();
_htage._initialize(mostCurrent.activityBA,_actname,"Item");
_add((android.view.View)(_htage._createdropdownmenu().getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_heightfield);
_htage._initdropdownmenu(mostCurrent._scroll,mostCurrent._lstshowtage,_tag,"");
_htage._tag = _tag;
// the first row gets the add button, every further row a delete button
if (mostCurrent._lstactbuttons.getSize()==0) { 
_tmp = new anywheresoftware.b4a.objects.ButtonWrapper();
_tmp.Initialize(mostCurrent.activityBA,"butAdd");
_add((android.view.View)(_tmp.getObject()),(int) (_htage._getleft()+_htage._getwidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_htage._gettop(),(int) (Common.PerXToCurrent((float) (9),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_tmp.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_plus).getObject()));
// When the first row holds all days, the add button stays hidden, so no second day can be added
// next to all days.
if ((_tag).equals(BA.ObjectToString(mostCurrent._lsttage.Get((int) (0))))) { 
_tmp.setVisible(Common.False);};
_tmp.setTag((Object)(_tag));
 }else {
_tmp = new anywheresoftware.b4a.objects.ButtonWrapper();
_tmp.Initialize(mostCurrent.activityBA,"butDelete");
_add((android.view.View)(_tmp.getObject()),(int) (_htage._getleft()+_htage._getwidth()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_htage._gettop(),(int) (Common.PerXToCurrent((float) (9),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)),(int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_tmp.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_delete).getObject()));
// The delete button's tag equals the row's day, which _butdelete_click looks up in _lsttmptage.
_tmp.setTag((Object)(_htage._tag));
 };
mostCurrent._lstactbuttons.Add((Object)(_htage));
// Moves the cursor below the row, plus a 1%y gap.
_mytop = (int) (_mytop+_htage._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
return "";
}
/**
 * Builds the time section: a header, two time fields side by side (start at 3%x, end at
 * _buttonwidth + 5%x) and a caption centred above each. A caption's left is _buttonwidth/2 -
 * captionWidth/2 + fieldLeft; with _buttonwidth 450 px, a 100 px caption and a field at 30 px,
 * that gives 205. It needs _can, so it only works inside _paintnew.
 */
public static String  _createtime() throws Exception{
velveto.shiftplanner.Trail.clsinterface _htage = null;
velveto.shiftplanner.Trail.clsinterface _start = null;
velveto.shiftplanner.Trail.clsinterface _ende = null;
String _stime = "";
String _stext = "";
String _etext = "";
String _stwert = "";
String _ewert = "";
int _con = 0;
anywheresoftware.b4a.objects.LabelWrapper _tmp = null;
anywheresoftware.b4a.objects.LabelWrapper _tmp1 = null;
_htage = new velveto.shiftplanner.Trail.clsinterface();
_htage._initialize(mostCurrent.activityBA,"","");
_start = mostCurrent._butstart;
_ende = mostCurrent._butende;
_stime = _text_uhrzeit;
_stext = _text_start;
_etext = _text_ende;
_stwert = mostCurrent._myzuschlag.Start;
_ewert = mostCurrent._myzuschlag.Ende;
_con = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_tmp = new anywheresoftware.b4a.objects.LabelWrapper();
_tmp.Initialize(mostCurrent.activityBA,"");
_tmp1 = new anywheresoftware.b4a.objects.LabelWrapper();
_tmp1.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_htage._createheaderline().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_mytop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_htage._setvalue(_stime);
_mytop = (int) (_htage._gettop()+_htage._getheight()+_cdelta);
_tmp.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_tmp.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_htage._gettop()+_htage._getheight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_tmp.setTextSize((float) (_schriftgröße));
_tmp.setText(_stext);
_tmp.setTextColor(_color_font);
// The caption height is measured for the text as it wraps in its 50%x width, so the start field
// added below begins right under the text.
_tmp.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_tmp.getObject()),BA.ObjectToCharSequence(_tmp.getText())));
_start._initialize(mostCurrent.activityBA,"","");
_add((android.view.View)(_start._createvaluefield().getObject()),_tmp.getLeft(),(int) (_tmp.getTop()+_tmp.getHeight()),_buttonwidth,_buttonheight);
_start._setmode(_start._mode_time);
_start._setvalue(_stwert);
// centre the caption above its time field
_tmp.setWidth((int) (mostCurrent._can.MeasureStringWidth(_tmp.getText(),Common.Typeface.DEFAULT,(float) (_tmp.getTextSize()))+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_tmp.setLeft((int) (_buttonwidth/2.0-_tmp.getWidth()/2.0+_tmp.getLeft()));
_ende._initialize(mostCurrent.activityBA,"","");
// The end field takes the start field's top, so both times sit on one row.
_add((android.view.View)(_ende._createvaluefield().getObject()),(int) (_buttonwidth+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),_start._gettop(),_buttonwidth,_buttonheight);
_ende._setmode(_ende._mode_time);
_ende._setvalue(_ewert);
_tmp1.Initialize(mostCurrent.activityBA,"");
// The end caption starts at 30%x with the start caption's top, and the lines below move it over
// the end field.
_add((android.view.View)(_tmp1.getObject()),_con,_tmp.getTop(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_tmp1.setTextSize((float) (_schriftgröße));
_tmp1.setText(_etext);
_tmp1.setTextColor(_color_font);
_tmp1.setWidth((int) (mostCurrent._can.MeasureStringWidth(_tmp1.getText(),Common.Typeface.DEFAULT,(float) (_tmp1.getTextSize()))+Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_tmp1.setLeft((int) (_buttonwidth/2.0-_tmp1.getWidth()/2.0+_ende._getleft()));
_mytop = (int) (_ende._gettop()+_ende._getheight()+_delta);
// Stretches the header down to the bottom of the time fields plus _cdelta.
_htage._setheight((int) (_start._gettop()-_htage._gettop()+_start._getheight()+_cdelta));
return "";
}
public static String  _createweekday() throws Exception{
_createitems();
return "";
}
/**
 * Resets every per-activity field and creates fresh view wrappers and lists. afterFirstLayout
 * raises it before activity_create for each new instance, so an earlier instance's state doesn't
 * carry over, apart from statics not listed here such as _init_name.
 */
public static String  _globals() throws Exception{
mostCurrent._actname = "oXTraSchichtEdit";
mostCurrent._scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._txtname = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butstart = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._butende = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._txtzuschlag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._spitag = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._pantop = new velveto.shiftplanner.Trail.clsinterface();
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_text_titel = "";
_text_fehler_name = "";
_text_fehler_doppelt = "";
_text_fehler = "";
_text_name = "";
_text_start = "";
_text_ende = "";
_text_tage_string = "";
_text_wochentag = "";
_text_zuschlag = "";
_text_zuschlag1 = "";
_text_uhrzeit = "";
_txt_schichtzuschlag_waehlen = "";
_text_blanko_tag = "";
_text_alle = "";
_color_font = 0;
_delta = 0;
_cdelta = 0;
// Only the button width, the value-field width and the font size get values here; the other sizes
// stay 0 until _initvar runs.
_buttonwidth = Common.PerXToCurrent((float) (45),mostCurrent.activityBA);
_buttonheight = 0;
_heighttext = 0;
_widthtext = Common.PerXToCurrent((float) (15),mostCurrent.activityBA);
_heightfield = 0;
_ydelta = 0;
_schriftgröße = (int) (mostCurrent._global._layout.FontSizeLowerNormal);
_addnew = false;
_mytop = 0;
mostCurrent._myzuschlag = new velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra();
mostCurrent._lsttage = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lsttage.Initialize();
_lock_name = false;
mostCurrent._lstactbuttons = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstactbuttons.Initialize();
mostCurrent._lsttmptage = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lsttmptage.Initialize();
mostCurrent._lstshowtage = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstshowtage.Initialize();
return "";
}
/**
 * Sets up the fixed frame (background, top panel, a dimming panel and the scroll view below the
 * top panel), then the record and the day lists.
 */
public static String  _initializeme() throws Exception{
velveto.shiftplanner.Trail.clsinterface _tmp = null;
anywheresoftware.b4a.objects.PanelWrapper _l = null;
if (mostCurrent._global._layout.IsInitialized==Common.False) { 
mostCurrent._global._initializeall(mostCurrent.activityBA);};
_tmp = new velveto.shiftplanner.Trail.clsinterface();
_tmp._initialize(mostCurrent.activityBA,"","");
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),mostCurrent._global._texture_bg_menu).getObject()));
mostCurrent._pantop._initialize(mostCurrent.activityBA,_actname,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pantop._createtoppanel().getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._pantop._toppanelconfig(_text_titel,Common.False,Common.False,Common.True,Common.True);
_l = new anywheresoftware.b4a.objects.PanelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// The dimming panel and the scroll view both start at the top panel's height, so they sit right
// under it.
mostCurrent._activity.AddView((android.view.View)(_l.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Black at alpha 120 of 255 dims the background image behind the form.
_l.setColor(Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._scroll.Initialize(mostCurrent.activityBA,(int) (Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scroll.getObject()),(int) (0),mostCurrent._pantop._getheight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pantop._getheight()));
// without a name a new entry is created, otherwise the stored one is edited
if ((_init_name).equals("")) { 
// A new record starts at 00:00-00:00 with value 0 and all days, and OK stays disabled until
// _txtname_changed sees a name.
mostCurrent._myzuschlag.Initialize();
mostCurrent._myzuschlag.Start = "00:00";
mostCurrent._myzuschlag.Ende = "00:00";
mostCurrent._myzuschlag.Uhrzeitstring = "00:00-00:00";
mostCurrent._myzuschlag.Value = "0";
mostCurrent._myzuschlag.Wochentag = _text_alle;
mostCurrent._lsttmptage.Add((Object)(_text_alle));
mostCurrent._myzuschlag.Enabled = Common.True;
mostCurrent._pantop._settoppanel_okbuttonenabled(Common.False);
_addnew = Common.True;
 }else {
// Loaded days are stored joined by "-", so "D1-D3" becomes the rows D1 and D3; the name is locked
// while editing.
mostCurrent._myzuschlag = mostCurrent._global._mysql._getschichtzuschlaegextra(_init_name);
mostCurrent._lsttmptage.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("-",mostCurrent._myzuschlag.Wochentag)));
_lock_name = Common.True;
 };
// Both lists get the full day list with all days first; _createitems recomputes _lstshowtage on
// each paint anyway.
mostCurrent._lsttage.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_tage_string)));
mostCurrent._lstshowtage.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_text_tage_string)));
return "";
}
/**
 * Derives gaps and heights from percentages of the activity height times the layout's tablet
 * ratio, a string parsed on each use; a non-numeric ratio throws NumberFormatException. Example:
 * 2000 px and ratio 1.5 give _delta = 40 × 1.5 = 60 px and _cdelta = 20 × 1.5 = 30 px.
 */
public static String  _initvar() throws Exception{
_color_font = mostCurrent._global._color.Menu_Schrift;
_delta = (int) ((Common.PerYToCurrent((float) (2),mostCurrent.activityBA))*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_cdelta = (int) (Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_buttonheight = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heighttext = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_heightfield = (int) (Common.PerYToCurrent((float) (6),mostCurrent.activityBA)*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
_ydelta = (int) ((Common.PerYToCurrent((float) (1),mostCurrent.activityBA))*(double)(Double.parseDouble(mostCurrent._global._layout.TabletRatio)));
return "";
}
/**
 * Rebuilds the chosen days from the text each row currently shows, in row order, then repaints, so
 * the offer lists of the other rows reflect the latest pick.
 */
public static String  _item_changed() throws Exception{
velveto.shiftplanner.Trail.clsinterface _item = null;
int _i = 0;
mostCurrent._lsttmptage.Clear();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._lstactbuttons.getSize()-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_item = (velveto.shiftplanner.Trail.clsinterface)(mostCurrent._lstactbuttons.Get(_i));
mostCurrent._lsttmptage.Add((Object)(_item._gettext()));
 }
};
_paintnew();
return "";
}
/**
 * Fetches every caption from the translation table under this screen's key; the error title and
 * the all-days text come from the Setting section, and the long day list from oMain.
 */
public static String  _loadstrings() throws Exception{
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_TITEL");
_text_fehler_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FEHLER_NAME");
_text_fehler_doppelt = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_FEHLER_DOPPELT");
_text_name = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_NAME");
_text_start = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_START");
_text_ende = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_ENDE");
_text_titel = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_TITEL");
_text_wochentag = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_WOCHENTAG");
_text_zuschlag = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_ZUSCHLAG");
_text_zuschlag1 = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_ZUSCHLAG1");
_text_uhrzeit = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_UHRZEIT");
_txt_schichtzuschlag_waehlen = mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_SCHICHTZUSCHLAG_WAEHLEN");
// The placeholder gets angle brackets; _save compares against this exact text to skip unfilled
// rows.
_text_blanko_tag = "<"+mostCurrent._global._gettranslate(mostCurrent.activityBA,_actname,"TEXT_BLANKO_TAG")+">";
_text_fehler = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_FEHLER");
_text_alle = mostCurrent._global._gettranslate(mostCurrent.activityBA,"Setting","SETT_ALLE");
// Puts all-days in front of the translated day list with "|", the separator _initializeme splits
// on, which makes it element 0 of _lsttage.
_text_tage_string = _text_alle+"|"+mostCurrent._global._gettranslate(mostCurrent.activityBA,"oMain","TEXT_TAGE_LANG");
return "";
}
/**
 * Rebuilds the whole scroll content; it runs on create and after every add, delete or pick. The
 * sections follow the _mytop cursor in the order name, time, weekday, value, and the panel height
 * is set to the cursor's final value so the scroll range fits the content.
 */
public static String  _paintnew() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// After the first paint, the entered times and amount are kept in the record so the rebuild shows them.
if (mostCurrent._lstactbuttons.getSize()>0) { 
mostCurrent._myzuschlag.Start = mostCurrent._butstart._gettext();
mostCurrent._myzuschlag.Ende = mostCurrent._butende._gettext();
if ((mostCurrent._txtzuschlag._getunit()).equals("€")) { 
mostCurrent._myzuschlag.Value = "€"+mostCurrent._txtzuschlag._gettext();
 }else {
mostCurrent._myzuschlag.Value = mostCurrent._txtzuschlag._gettext();
 };
 };
// Clearing _lstactbuttons makes the next _createsounditem call treat its row as the first one,
// which gets the add button.
mostCurrent._scroll.getPanel().RemoveAllViews();
_mytop = (int) (0);
mostCurrent._lstactbuttons.Clear();
// temporary panel that only serves as canvas target for text measuring
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_add((android.view.View)(_p.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._can = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._can.Initialize((android.view.View)(_p.getObject()));
_createname();
_createtime();
_createweekday();
_createfieldvalue();
mostCurrent._scroll.getPanel().setHeight(_mytop);
// The measuring panel is removed and the canvas dropped again, so _can is null outside this
// method.
_p.RemoveView();
mostCurrent._can = (anywheresoftware.b4a.objects.drawable.CanvasWrapper) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Runs once per process and empties _init_name, so a new record is the default until a name is
 * set.
 */
public static String  _process_globals() throws Exception{
_init_name = "";
return "";
}
/**
 * The checks run in order and stop at the first failure. An empty name shows an error and disables
 * OK, a name rejected by the global name check resets OK, and an existing name while adding shows
 * the duplicate error. The duplicate check applies only when adding, since editing locks the name.
 */
public static String  _save() throws Exception{
List _lnames = null;
String _tmp = "";
String _ltage = "";
String _value = "";
velveto.shiftplanner.Trail.clsinterface _h = null;
_lnames = mostCurrent._global._mysql._schichtzuschlaegextranamen();
_tmp = mostCurrent._txtzuschlag._gettext();
if ((mostCurrent._txtname._gettext()).equals("")) { 
Common.Msgbox(_text_fehler_name,_text_fehler,mostCurrent.activityBA);
mostCurrent._pantop._settoppanel_okbuttonenabled(Common.False);
 }else if(mostCurrent._global._checkname(mostCurrent.activityBA,mostCurrent._txtname._gettext(),Common.True)==Common.False) { 
mostCurrent._pantop._toppanel_okbuttonreset();
 }else if(_lnames.IndexOf((Object)(mostCurrent._txtname._gettext()))>-1 && _addnew==Common.True) { 
Common.Msgbox(_text_fehler_doppelt,_text_fehler,mostCurrent.activityBA);
 }else {
// the chosen days are stored joined by "-"
{
final anywheresoftware.b4a.BA.IterableList group18 = mostCurrent._lstactbuttons;
final int groupLen18 = group18.getSize();
int index18 = 0;
;
for (; index18 < groupLen18;index18++){
_h = (velveto.shiftplanner.Trail.clsinterface)(group18.Get(index18));
// Placeholder rows are skipped and the rest joined with "-": rows D1, placeholder, D3 give
// "D1-D3", and rows that are all placeholders give an empty string.
if ((_h._gettext()).equals(_text_blanko_tag)) { 
continue;};
if (_ltage.equals("")==Common.False) { 
_ltage = _ltage+"-";};
_ltage = _ltage+_h._gettext();
 }
};
mostCurrent._myzuschlag.Name = mostCurrent._txtname._gettext();
mostCurrent._myzuschlag.Uhrzeitstring = mostCurrent._butstart._gettext()+"-"+mostCurrent._butende._gettext();
mostCurrent._myzuschlag.Start = mostCurrent._butstart._gettext();
mostCurrent._myzuschlag.Ende = mostCurrent._butende._gettext();
mostCurrent._myzuschlag.Wochentag = _ltage;
// euro amounts are stored with a leading "€", percentages without a unit
if ((mostCurrent._txtzuschlag._getunit()).equals("€")) { 
_value = "€";};
// Example: 12.5 with unit € is stored as "€12.5", and 15 with unit % as "15".
_value = _value+_tmp;
mostCurrent._myzuschlag.Value = _value;
if (_addnew) { 
mostCurrent._global._mysql._schichtzuschlaegextracreate(mostCurrent._myzuschlag);
 }else {
mostCurrent._global._mysql._setschichtzuschlaegextra(mostCurrent._myzuschlag);
 };
mostCurrent._oxtraschichtzuschlaegeubersicht._do_refresh = Common.True;
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Enables OK once the name is non-empty but never disables it again; _save catches an empty name.
 * The name is copied into the record every time, because _paintnew copies back only the times and
 * the value.
 */
public static String  _txtname_changed() throws Exception{
if ((mostCurrent._txtname._gettext()).equals("") == false) { 
mostCurrent._pantop._settoppanel_okbuttonenabled(Common.True);
 };
mostCurrent._myzuschlag.Name = mostCurrent._txtname._gettext();
return "";
}

/**
 * Raises <eventName>_click with the item title as sender and always reports the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// For items marked addToBar, setShowAsAction is called through reflection; a failure
			// is only printed.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the BA culture before being handed to the listener.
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
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
        
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
				if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed hk = new HandleKeyDelayed();
                    hk.kc = keyCode;
                    BA.handler.post(hk);
                    return true;
				}
				else {
					HandleKeyDelayed hk = new HandleKeyDelayed();
					if (hk.runDirectly(keyCode))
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
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for back finishes the
			// activity; for other keys it lets default handling run.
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
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (oxtraschichtedit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Skips the event if the activity paused again, or another instance became current,
            // before the message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (oxtraschichtedit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);		
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Creates the list on first use; items appear only the next time the menu is built.
     */
    public void addMenuItem(B4AMenuItem item) {
	    if (menuItems == null)
	    	menuItems = new ArrayList<B4AMenuItem>();
	    menuItems.add(item);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxtraschichtedit");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (oxtraschichtedit).");
				p.finish();
			}
		}
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		/**
		 * Polls every 5 ms until the layout has a width, then pins the layout params to the
		 * measured size and runs afterFirstLayout once; it stops when no instance is current.
		 */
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
	 * Runs only for the current instance. It creates activityBA, resets the view id counter, then
	 * runs process globals, globals and activity_create in that order, so _globals has reset the
	 * fields before _activity_create reads them. If another instance became current during create
	 * it stops; otherwise it raises activity_resume and refreshes the options menu through
	 * reflection.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velveto.shiftplanner.Trail", "velveto.shiftplanner.Trail.oxtraschichtedit");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the create is also announced with the BA objects, and the activity wrapper
        // is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.oxtraschichtedit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (oxtraschichtedit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (oxtraschichtedit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
	        // Calls the static initializeProcessGlobals of the package's main class by reflection;
	        // any failure is rethrown as a RuntimeException and stops the create.
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

}
