/*
 * Holds the app-wide state of a B4A code module: static fields carry settings flags, the loaded
 * month of shift data, layout metrics, colours, image file names and translated texts.
 * _process_globals sets defaults and creates the shared objects. _initializeall must follow, since
 * it initializes them, loads settings, shifts, colours and the current month through _mysql, then
 * derives theme and layout. A month lives in _data as parallel per-day lists whose entries hold
 * two slots split by "-" (or "$" for working times); _getschichtoverview loads and normalises
 * them, _getdayinfo reads one slot and _setschichtoverview writes them back. Other helpers convert
 * times, format money and start intents.
 */
package velveto.shiftplanner.Trail;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.util.Arrays;

public class global {
    private static global mostCurrent = new global();
    public static long _tmptimer = 0L;
    /**
     * _testversion marks a test build; _testversion_over is only set by _initializeall, from
     * dateutils._ismonthover, and only while _testversion is true.
     */
    public static boolean _testversion = false;
    public static boolean _dbdevelop = false;
    public static boolean _testversion_over = false;
    public static String _fsc = "";
    /**
     * Both alarm flags are changed by _initializeall once a test period is over: the shift alarm
     * is hidden and no longer the only mode.
     */
    public static boolean _shiftalarm_only = false;
    public static boolean _hide_shiftalarm = false;
    /**
     * Set to true in _process_globals; while true, _getdayinfo takes pauses from the planned-pause
     * table as "HH:mm-HH:mm" ranges instead of from the per-day list _data.arrPausen.
     */
    public static boolean _new_pause_mode = false;
    public static String _backupname = "";
    public static String _exportfilename = "";
    public static boolean _dont_start_service = false;
    /**
     * The shared objects from here down to _tmpclsuser are created in _process_globals and
     * initialized or replaced in _initializeall, so they must not be used before both have run.
     */
    public static _strulayout _layout = null;
    public static clssql._struccolors _color = null;
    public static _strudata _data = null;
    public static _strudate _date = null;
    public static clssql _mysql = null;
    public static clsbuchung _mybuchung = null;
    public static clsmonthdata _mymonthdata = null;
    public static clssql._struurlaub _myurlaub = null;
    public static clssql._struschichtzuschlag _myschichtzuschläge = null;
    public static clslanguage _clsmylang = null;
    public static clsuser _tmpclsuser = null;
    /**
     * Set to the pattern "\\|" in _process_globals, an escaped pipe, so it can go straight into
     * Regex.Split, where a bare "|" would be read as alternation.
     */
    public static String _seperator = "";
    public static boolean _create_db = false;
    /**
     * Replaced wholesale by _setfeiertageeigene, which stores the caller's list object itself, so
     * both sides share one list.
     */
    public static List _myfeiertageeigene = null;
    public static boolean _close_omain = false;
    public static boolean _updateshowui = false;
    public static boolean _force_new_database = false;
    public static String _overwrite_database_name = "";
    /**
     * Set by _checksafemode from whether the current user was imported; _initializeall resets it
     * to false.
     */
    public static boolean _safemode = false;
    public static Object _tmpact = null;
    public static String _text_version_over = "";
    public static String _text_version_shiftalarm_over = "";
    public static String _text_abgelaufen = "";
    public static String _text_wochentag_alle = "";
    public static String _text_urlaub = "";
    public static String _text_krank = "";
    public static String _text_nachtschichtzuschlag_kurznacht = "";
    public static String _text_replacement_name = "";
    public static String _text_safemode = "";
    public static String _text_falsches_zeichen = "";
    public static String _text_fehler = "";
    public static String _text_frei = "";
    public static String _texture_bg_menu = "";
    public static String _texture_bg_menu_banner = "";
    public static String _texture_daylist = "";
    public static String _texture_button = "";
    public static String _texture_export = "";
    public static String _texture_export_off = "";
    public static String _texture_user = "";
    public static String _texture_newmenu = "";
    public static String _texture_calender = "";
    public static String _texture_bg_menu_banner_finanzen = "";
    public static String _texture_coins = "";
    public static String _texture_coins_clicked = "";
    public static String _texture_coins_plus = "";
    public static String _texture_coins_plus_off = "";
    public static String _texture_edit_block = "";
    public static String _texture_edit_block_pushed = "";
    public static String _texture_plus = "";
    public static String _texture_plus_yellow = "";
    public static String _texture_diskette = "";
    public static String _texture_folder_open = "";
    public static String _texture_delete = "";
    public static String _texture_arrow_back = "";
    public static String _texture_arrow_left = "";
    public static String _texture_arrow_left_clicked = "";
    public static String _texture_arrow_right = "";
    public static String _texture_arrow_right_clicked = "";
    public static String _texture_arrow_down = "";
    public static String _texture_arrow_down_clicked = "";
    public static String _texture_arrow_up = "";
    public static String _texture_arrow_up_clicked = "";
    public static String _texture_arrow_down_gray = "";
    public static String _texture_arrow_up_gray = "";
    public static String _texture_alarm = "";
    public static String _texture_options = "";
    public static String _texture_options_clicked = "";
    public static String _ok_button = "";
    public static String _ok_click = "";
    public static String _abort_button = "";
    public static String _question_button = "";
    public static String _ok_disabled = "";
    public static String _back_button_check = "";
    public static String _back_button_gray = "";
    public static String _texture_more_info = "";
    public static String _texture_plus_minus = "";
    public static String _texture_bin = "";
    public static String _texture_play_start = "";
    public static String _texture_play_stop = "";
    public static String _texture_testbutton = "";
    public static String _texture_testbutton_click = "";
    public static String _texture_snooze_activ = "";
    /**
     * Pairs of ARGB colours filled in _process_globals; index 0 and index 1 are the two states or
     * shades of one control.
     */
    public static int[] _col_intswitchbardisabled = null;
    public static int[] _col_intswitchbarenabled = null;
    public static int _colorsubtextmenues = 0;
    public static int[] _colsshadow = null;
    public static int[] _colsblue = null;
    public static int[] _colsgray = null;
    public static int[] _colsgreen = null;
    /**
     * Points to one of the _cols* arrays, chosen per theme in _themes; it is the same array
     * object, not a copy, so writing an element changes the palette it points to.
     */
    public static int[] _colsbuttons = null;
    public static int _standardfontcolor = 0;
    public static int _standardpanelfontcolor = 0;
    public static int _standarddatefontcolor = 0;
    public static String _const_last_schichtplanung = "";
    public static String _const_last_finanzplaner = "";
    public static String _cont_path_standard_alarm = "";
    public static String _währung = "";
    public static String _uhrzeit = "";
    public static boolean _show_zeitumstellung = false;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public velveto.shiftplanner.Trail.main _main = null;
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
 * A code module has no instance to hand out, so this always throws; callers use the static members
 * instead.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Returns the shared booking object created in _process_globals; it is ready for use only after
 * _initializeall has run its _initialize.
 */
public static clsbuchung  _buchung(anywheresoftware.b4a.BA _ba) throws Exception{
return _mybuchung;
}
/**
 * Fits _child into _viewholder vertically. The holder height comes from a ViewGroup wrapper or,
 * when the holder is a clsinterface, from its _getheight; a holder of neither kind leaves the
 * height at 0. A clsinterface child keeps its own height and is only moved: holder 500, child 100
 * gives top 250-50 = 200. Any other child must be a View, or the cast throws; holder 500 then
 * gives height 350 and top 250-175 = 75. The return value is always the empty string.
 */
public static String  _center(anywheresoftware.b4a.BA _ba,Object _viewholder,Object _child) throws Exception{
ConcreteViewWrapper _childview = null;
int _viewholderheight = 0;
PanelWrapper _vw = null;
_childview = new ConcreteViewWrapper();
_viewholderheight = (int) (0);
if (_viewholder instanceof ViewGroup) { 
_vw = new PanelWrapper();
_vw.setObject((ViewGroup)(_viewholder));
_viewholderheight = _vw.getHeight();
 };
if (_viewholder instanceof clsinterface) { 
_viewholderheight = ((clsinterface)(_viewholder))._getheight();
 };
if (_child instanceof clsinterface) { 
((clsinterface)(_child))._settop((int) (_viewholderheight/(double)2-((clsinterface)(_child))._getheight()/(double)2));
 }else {
_childview.setObject((View)(_child));
// child takes 70 % of the holder's height and is centred vertically
_childview.setHeight((int) (_viewholderheight/100.0*70.0));
_childview.setTop((int) (_viewholderheight/(double)2-_childview.getHeight()/(double)2));
 };
return "";
}
/**
 * Rejects a name containing any character of _sverbot, showing _text_falsches_zeichen with the
 * offending character in a message box titled _text_fehler and returning false at the first hit.
 * For a project name the slash is removed from the set, so "a/b" fails as a plain name but passes
 * as a project. An empty name skips the loop and returns true. Both message texts are filled by
 * _loadstrings, so they are empty before it has run.
 */
public static boolean  _checkname(anywheresoftware.b4a.BA _ba,String _sname,boolean _isprojekt) throws Exception{
String _sverbot = "";
String _slower = "";
int _i = 0;
String _szeichen = "";
_sverbot = "|!§$%&\\/`°*";
if (_isprojekt) { 
_sverbot = _sverbot.replace("/","");
 };
_slower = _sname.toLowerCase();
{
final int step4 = 1;
final int limit4 = (int) (_slower.length()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_szeichen = BA.ObjectToString(_slower.charAt(_i));
if (_sverbot.indexOf(_szeichen)>-1) { 
Common.Msgbox(_text_falsches_zeichen+" : "+_szeichen,_text_fehler,_ba);
return false;
 };
 }
};
return true;
}
/**
 * Safe mode is on exactly when the current user, as reported by clsuser, was imported; _getusercls
 * initializes the user object on first use, so this can run before any other user call.
 */
public static String  _checksafemode(anywheresoftware.b4a.BA _ba) throws Exception{
clsuser _cuser = null;
_cuser = _getusercls(_ba);
if (_cuser._isuserimported(_cuser._getusername())) { 
_safemode = anywheresoftware.b4a.keywords.Common.True;
 }else {
_safemode = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Turns "H:MM" into total minutes as a string: "07:30" gives 7*60+30 = 450, returned as "450". A
 * string containing "-", such as a range, comes back unchanged, as does one without ":". If a part
 * is not a number, the exception is stored as last exception, its message logged and "0" returned.
 * Parts go through parseDouble, so "1:30.5" gives "90.5".
 */
public static String  _converthourtomins(anywheresoftware.b4a.BA _ba,String _stime) throws Exception{
String[] _sstd = null;
if (_stime.indexOf("-")<=-1) { 
try {
if (_stime.indexOf(":")>-1) { 
_sstd = Regex.Split(":",_stime);
_stime = BA.NumberToString(Double.parseDouble(_sstd[(int) (0)])*60.0+Double.parseDouble(_sstd[(int) (1)]));
 };
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);
Common.Log(Common.LastException(_ba).getMessage());
_stime = BA.NumberToString(0);
 };
 };
return _stime;
}
/**
 * Brings a pause into range form "HH:mm-HH:mm". "0" and "x" become "00:00-00:00", and a value
 * already containing "-" is kept. Any other value is a duration: a shift of "00:00-00:00" or with
 * equal start and end yields the zero range; otherwise the pause is placed after the shift start.
 * Shift "06:00-14:00" with "0:30" gives "08:00-08:30"; "45" is read as minutes and gives
 * "08:00-08:45".
 */
public static String  _convertoldpausetonew(anywheresoftware.b4a.BA _ba,String _szeiten,String _spausenzeiten) throws Exception{
long _start = 0L;
String[] _szeit = null;
long _pausen = 0L;
long _dt2 = 0L;
String[] _spz = null;
if ((_spausenzeiten).equals("0") || (_spausenzeiten).equals("x")) { 
_spausenzeiten = "00:00-00:00";
 }else if(_spausenzeiten.indexOf("-")>-1) { 
 }else {
if ((_szeiten).equals("00:00-00:00")) { 
_spausenzeiten = "00:00-00:00";
 }else {
// TimeParse and Time both follow the global DateTime time format, so it is set to "HH:mm" before
// parsing; the setting stays in force afterwards for every other DateTime user.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_szeit = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_szeiten);
if ((_szeit[(int) (0)]).equals(_szeit[(int) (1)])) { 
_spausenzeiten = "00:00-00:00";
 }else {
// an old pause is a duration; it is placed two hours after the shift start
_start = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_szeit[(int) (0)])+(long) (2*3600*1000);
_pausen = 0L;
if (_spausenzeiten.indexOf(":")>-1) { 
_spz = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_spausenzeiten);
double _stunden = (double) ((double)(Double.parseDouble(_spz[(int) (0)]))*60);
double _minuten = (double)(Double.parseDouble(_spz[(int) (1)]));
// Hours were turned into minutes above, and here minutes become milliseconds: "1:15" gives
// (15+60)*60*1000 = 4 500 000 ms, matching the millisecond ticks from TimeParse.
_pausen = (long) (((_minuten+_stunden)*60)*1000);
 }else {
// A plain number counts as minutes: "30" gives 30*60*1000 = 1 800 000 ms.
_pausen = (long) ((Double.parseDouble(_spausenzeiten)*60)*1000);
 };
_dt2 = _start+_pausen;
// Both ticks are printed with the "HH:mm" pattern set above; a pause crossing midnight wraps, so a
// 21:00 shift start with 90 minutes of pause gives "23:00-00:30".
_spausenzeiten = anywheresoftware.b4a.keywords.Common.DateTime.Time(_start)+"-"+anywheresoftware.b4a.keywords.Common.DateTime.Time(_dt2);
 };
 };
 };
return _spausenzeiten;
}
/**
 * Maps the five German default shift names to entries of the "Setting" section of the language
 * table when the app language is not German; any other name, and every name in German mode, is
 * returned as it came. _getlistshowfast uses it to build display names, and _getoriginalshiftname
 * maps them back by position.
 */
public static String  _convertshiftname(anywheresoftware.b4a.BA _ba,String _shiftname) throws Exception{
if (_islanguagegerman(_ba)==anywheresoftware.b4a.keywords.Common.False) { 
if ((_shiftname).equals("Frühschicht")) { 
_shiftname = _clsmylang._gettext("Setting","SETT_FRÜHSCHICHT");
 }else if((_shiftname).equals("Spätschicht")) { 
_shiftname = _clsmylang._gettext("Setting","SETT_SPÄTSCHICHT");
 }else if((_shiftname).equals("Nachtschicht")) { 
_shiftname = _clsmylang._gettext("Setting","SETT_NACHTSCHICHT");
 }else if((_shiftname).equals("Urlaub")) { 
_shiftname = _clsmylang._gettext("Setting","SETT_URLAUB");
 }else if((_shiftname).equals("Krank")) { 
_shiftname = _clsmylang._gettext("Setting","SETT_KRANK");
 };
 }else if (_clsmylang._lang_de) { 
 };
return _shiftname;
}
/**
 * Strips the 12-hour suffix and returns "HH:mm". With " AM" the hour stays as written; otherwise "
 * PM" is removed and 12 added to the hour, padded by _format, so "03:15 PM" gives "15:15". The
 * minutes part is copied unchanged. _converttimeformat calls it only for strings that contain "
 * AM" or " PM".
 */
public static String  _converttime12to24(anywheresoftware.b4a.BA _ba,String _stime) throws Exception{
String[] _sstd = null;
if (_stime.indexOf(" AM")>-1) { 
_stime = _stime.replace(" AM","");
 }else {
_stime = _stime.replace(" PM","");
_sstd = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_stime);
_stime = _format(_ba,(int) (Double.parseDouble(_sstd[(int) (0)])+12.0))+":"+_sstd[(int) (1)];
 };
return _stime;
}
/**
 * Returns the input unchanged when the settings use 24-hour format. Otherwise hours above 12 lose
 * 12 and get " PM", while all other hours keep their value and get " AM"; the hour is re-padded by
 * _format and the minutes copied. "18:05" gives "06:05 PM" and "09:30" gives "09:30 AM".
 */
public static String  _converttime24to12(anywheresoftware.b4a.BA _ba,String _stime) throws Exception{
int _h = 0;
String _m = "";
String[] _sstd = null;
if (_mysql._getappsettings().Is24HourFormat==anywheresoftware.b4a.keywords.Common.True) { 
return _stime;
 };
_h = 0;
_m = " AM";
_sstd = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_stime);
_h = (int)(Double.parseDouble(_sstd[(int) (0)]));
if (_h>12) { 
_m = " PM";
_h = (int) (_h-12);
 };
_stime = _format(_ba,_h)+":"+_sstd[(int) (1)]+_m;
return _stime;
}
/**
 * Like _converttime24to12, but also accepts a range "HH:mm-HH:mm" and leaves a string alone once
 * it contains "AM" or "PM". A single time goes to _converttime24to12 with its spaced upper-case
 * suffix; a range is converted piece by piece with lower-case "am"/"pm" and no space, joined by "
 * - ": "06:00-18:30" gives "06:00am - 06:30pm".
 */
public static String  _converttime24to12string(anywheresoftware.b4a.BA _ba,String _stime) throws Exception{
int _i = 0;
int _h = 0;
String _m = "";
String[] _zeiten = null;
String[] _sstd = null;
String _r = "";
if (_mysql._getappsettings().Is24HourFormat==anywheresoftware.b4a.keywords.Common.True) { 
return _stime;
 };
if (_stime.indexOf("PM")<=-1 && _stime.indexOf("AM")<=-1) { 
if (_stime.indexOf("-")==-1) { 
_stime = _converttime24to12(_ba,_stime);
 }else {
_zeiten = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_stime);
_r = "";
{
final int step9 = 1;
final int limit9 = (int) (1);
// Runs for exactly the first two pieces, i = 0 and 1, so a range needs both a start and an end;
// further pieces are not read.
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_m = "am";
_sstd = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_zeiten[_i]);
// The separator goes in only before the second piece, because _r is still empty on the first pass.
if ((_r).equals("") == false) { 
_r = _r+" - ";};
_h = (int)(Double.parseDouble(_sstd[(int) (0)]));
if (_h>12) { 
_m = "pm";
_h = (int) (_h-12);
 };
_r = _r+_format(_ba,_h)+":"+_sstd[(int) (1)]+_m;
 }
};
_stime = _r;
 };
 };
return _stime;
}
/**
 * In 12-hour mode this flips a time to the other notation: a plain "HH:mm" becomes the AM/PM form
 * and a string with " AM" or " PM" goes back to 24 hours. In 24-hour mode the input is returned
 * unchanged.
 */
public static String  _converttimeformat(anywheresoftware.b4a.BA _ba,String _stime) throws Exception{
if (_mysql._getappsettings().Is24HourFormat==anywheresoftware.b4a.keywords.Common.False) { 
if (_stime.indexOf(" AM")<=-1 && _stime.indexOf(" PM")<=-1) { 
_stime = _converttime24to12(_ba,_stime);
 }else {
_stime = _converttime12to24(_ba,_stime);
 };
 };
return _stime;
}
/**
 * Pads a number to two digits for clock strings: 7 gives "07", 12 gives "12".
 */
public static String  _format(anywheresoftware.b4a.BA _ba,int _i) throws Exception{
if (_i<10) { 
return "0"+BA.NumberToString(_i);
 }else {
return BA.NumberToString(_i);
 }
}
/**
 * Renders a numeric string as money text with a decimal comma and two decimals. The value is
 * rounded to two places by Round2 and then split at the dot: "12.5" gives "12" and "5", and the
 * single digit is padded to "12,50"; "3.456" rounds to 3.46 and gives "3,46"; a whole number like
 * "7" has no dot after rounding and gives "7,00". A string that is not a number makes parseDouble
 * throw out of the method.
 */
public static String  _formatvalue(anywheresoftware.b4a.BA _ba,String _lohn) throws Exception{
String[] _sarray = null;
String _stxt = "";
_sarray = new String[(int) (0)];
Arrays.fill(_sarray,"");
_lohn = anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(Double.parseDouble(_lohn)),(int) (2)));
// Any comma in the number text becomes a dot so the split below sees a single kind of separator.
_lohn = _lohn.replace(",",".");
_sarray = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_lohn);
_stxt = "";
if (_sarray.length==1) { 
_stxt = _lohn+","+"00";
 }else {
_stxt = _sarray[(int) (0)];
// Two or more fraction digits are cut to two, and a single digit gets a trailing zero.
if (_sarray[(int) (1)].length()>=1) { 
if (_sarray[(int) (1)].length()>1) { 
_sarray[(int) (1)] = _sarray[(int) (1)].substring((int) (0),(int) (2));
 }else {
_sarray[(int) (1)] = _sarray[(int) (1)]+"0";
 };
_stxt = _stxt+","+_sarray[(int) (1)];
 };
if (_stxt.indexOf(",")==-1) { 
_stxt = _stxt+","+"00";
 };
 };
return _stxt;
}
/**
 * Builds the app folder path under the external storage root; with _dbdevelop set it points to a
 * separate folder, so development data lands elsewhere.
 */
public static String  _getappfolder(anywheresoftware.b4a.BA _ba) throws Exception{
String _approot = "";
_approot = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlaner";
if (_dbdevelop) { 
_approot = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlanerDevelop";};
return _approot;
}
/**
 * Runs clslanguage._initialize and, when its string result equals "false" (the text form of
 * false), runs it once more; either way the shared instance is returned.
 */
public static clslanguage  _getclslanguage(anywheresoftware.b4a.BA _ba) throws Exception{
if (_clsmylang._initialize(_ba.processBA == null ? _ba : _ba.processBA).equals(BA.ObjectToString(false))) { 
_clsmylang._initialize(_ba.processBA != null ? _ba.processBA : _ba);
 };
return _clsmylang;
}
/**
 * Describes slot _entry (0 or 1) of day _day in the month currently loaded into _data; Month and
 * Year come from _date, so _getschichtoverview or _setnewdate must have loaded that month first. A
 * day outside SchichtMonth, a shift ID of 0 or a shift named "-$-" all give Exists false, the last
 * two with Day, Month, Year and Entry already set. For a real shift the workplace, pause and
 * working times come from the day lists, with fallbacks to the shift's defaults.
 */
public static velveto.shiftplanner.Trail.global._strudaydaten  _getdayinfo(anywheresoftware.b4a.BA _ba,int _day,int _entry) throws Exception{
velveto.shiftplanner.Trail.global._strudaydaten _myreturn = null;
String[] _sarray = null;
String _txt = "";
int _shiftid = 0;
String _pausen = "";
anywheresoftware.b4a.objects.collections.List _tmpl = null;
clssql._struschichtzeititem _sst = null;
_myreturn = new velveto.shiftplanner.Trail.global._strudaydaten();
_sarray = new String[(int) (0)];
Arrays.fill(_sarray,"");
_myreturn.Initialize();
if (_day<_data.SchichtMonth.getSize() && _day>-1) { 
_txt = "";
// Re-joins the "-"-split pieces of the day entry; a leading empty piece adds nothing, so "-5-0"
// becomes "5-0", and slot _entry is then read from that text.
for (String _s : Regex.Split("-",BA.ObjectToString(_data.SchichtMonth.Get(_day)))) {
if ((_txt).equals("") == false) { 
_txt = _txt+"-";};
if ((_s).equals("") == false) { 
_txt = _txt+_s;};
 }
;
// The slot must exist and be numeric; "5-0" with _entry 0 gives shift ID 5, and the ID indexes
// _data.arrSchicht.
_shiftid = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.Regex.Split("-",_txt)[_entry]));
_myreturn.Entry = _entry;
_myreturn.Day = _day;
_myreturn.Month = _date.MonthID;
_myreturn.Year = _date.Year;
// ID 0 means the slot holds no shift; the result keeps Exists false from Initialize.
if ((_shiftid!=0)) { 
// The name "-$-" in arrSchicht makes the method return at once with Exists false, before SchichtID
// and the name are filled.
if ((_data.arrSchicht.Get(_shiftid)).equals("-$-")) { 
return _myreturn;
 }else if((_data.arrSchicht.Get(_shiftid)).equals("-$-") && (_data.arrSchicht.Get(_shiftid)).equals("-1")) { 
 }else {
_myreturn.Exists = anywheresoftware.b4a.keywords.Common.True;
 };
_myreturn.SchichtID = _shiftid;
_myreturn.Schichtname = BA.ObjectToString(_data.arrSchicht.Get(_shiftid));
// A workplace of "0" in the day slot is replaced by the shift's default from _data.Arbeitsorte,
// and if that is "0" as well the workplace is left empty.
_myreturn.Arbeitsort = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_data.ArbeitsorteMonth.Get(_day)))[_entry];
if ((_myreturn.Arbeitsort).equals("0")) { 
_myreturn.Arbeitsort = BA.ObjectToString(_data.Arbeitsorte.Get(_shiftid));};
if ((_myreturn.Arbeitsort).equals("0")) { 
_myreturn.Arbeitsort = "";};
_pausen = "";
// The planned pauses for the month are fetched through _mysql on every call; a planned day value
// holds one range per slot.
if (_new_pause_mode) { 
_tmpl = _mysql._getplannedpausen(_date.MonthID,_date.Year);
if ((BA.ObjectToString(_tmpl.Get(_day))).equals("x$x")) { 
// no planned pause for this day: fall back to the shift's default pause
_sst = (clssql._struschichtzeititem)(_mysql._getschichtzeiten(_myreturn.Schichtname).lstZeiten.Get((int) (0)));
// A stored pause without "-" is an old duration and is turned into a range relative to the shift's
// own start and end.
if (_sst.Pausezeit.indexOf("-")==-1) { 
_pausen = _convertoldpausetonew(_ba,_sst.Startzeit+"-"+_sst.Endezeit,_sst.Pausezeit);
 }else {
_pausen = _sst.Pausezeit;
 };
 }else {
// Planned slots are separated by "$", because each range itself contains "-".
_pausen = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_tmpl.Get(_day)))[_entry];
 };
 }else {
// In the older mode the pause comes from the per-day list, split by "-" like the shift IDs.
_pausen = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_data.arrPausen.Get(_day)))[_entry];
 };
_myreturn.Schichtpause = _pausen;
// Working times are "$"-separated for the same reason; a slot of "-" is replaced by the shift's
// default start and end from its first stored time item, giving for example "06:00-14:00".
_myreturn.Schichtzeiten = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_data.ArbeitszeitenMonth.Get(_day)))[_entry];
if ((_myreturn.Schichtzeiten).equals("-")) { 
_sst = (clssql._struschichtzeititem)(_mysql._getschichtzeiten(_myreturn.Schichtname).lstZeiten.Get((int) (0)));
_myreturn.Schichtzeiten = _sst.Startzeit+"-"+_sst.Endezeit;
 };
 };
 }else {
_myreturn.Exists = anywheresoftware.b4a.keywords.Common.False;
 };
return _myreturn;
}
/**
 * Returns the list last passed to _setfeiertageeigene, which _initializeall fills from
 * _mysql._getlistefeiertage; changes to it affect the shared list.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfeiertageeigene(anywheresoftware.b4a.BA _ba) throws Exception{
return _myfeiertageeigene;
}
/**
 * Builds the display list of shift names: the order comes from ReihenfolgeSchichten in the app
 * settings, hidden names are filtered by _filterhidednames when _ishidedempty is false, and each
 * name goes through _convertshiftname. The result is a newly built list, so callers may change it.
 */
public static anywheresoftware.b4a.objects.collections.List  _getlistshowfast(anywheresoftware.b4a.BA _ba) throws Exception{
clssql._struappsettings _tmp = null;
anywheresoftware.b4a.objects.collections.List _oarrnames = null;
anywheresoftware.b4a.objects.collections.List _arl = null;
String _ts = "";
int _i = 0;
_tmp = _mysql._getappsettings();
_oarrnames = new anywheresoftware.b4a.objects.collections.List();
_oarrnames = _tmp.ReihenfolgeSchichten;
_arl = new anywheresoftware.b4a.objects.collections.List();
_arl.Initialize();
if (_mysql._ishidedempty()==anywheresoftware.b4a.keywords.Common.False) { 
_oarrnames = _mysql._filterhidednames(_oarrnames);
 };
{
final int step10 = 1;
final int limit10 = (int) (_oarrnames.getSize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_ts = BA.ObjectToString(_oarrnames.Get(_i));
_ts = _convertshiftname(_ba,_ts);
_arl.Add((Object)(_ts));
 }
};
return _arl;
}
/**
 * Maps a display name back to the stored shift name by position: it rebuilds the display list with
 * _getlistshowfast and applies the same hidden-name filter to the settings order, so index i in
 * one matches index i in the other. A display name at index 2 returns the stored name at index 2;
 * a name not found is returned unchanged.
 */
public static String  _getoriginalshiftname(anywheresoftware.b4a.BA _ba,String _schichtname) throws Exception{
clssql._struappsettings _tmp = null;
anywheresoftware.b4a.objects.collections.List _oarrnames = null;
anywheresoftware.b4a.objects.collections.List _clist = null;
String _ts = "";
int _i = 0;
_tmp = _mysql._getappsettings();
_oarrnames = new anywheresoftware.b4a.objects.collections.List();
_oarrnames = _tmp.ReihenfolgeSchichten;
_clist = new anywheresoftware.b4a.objects.collections.List();
_clist = _getlistshowfast(_ba);
if (_mysql._ishidedempty()==anywheresoftware.b4a.keywords.Common.False) { 
_oarrnames = _mysql._filterhidednames(_oarrnames);
 };
{
final int step8 = 1;
final int limit8 = (int) (_clist.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
if ((_clist.Get(_i)).equals((Object)(_schichtname))) { 
_ts = BA.ObjectToString(_oarrnames.Get(_i));
_schichtname = _ts;
break;
 };
 }
};
return _schichtname;
}
/**
 * Returns the text after the last "/": "/a/b/c.db" gives "c.db"; with no "/" lastIndexOf is -1 and
 * the whole string comes back.
 */
public static String  _getpathfilename(anywheresoftware.b4a.BA _ba,String _fullpath) throws Exception{
_fullpath = _fullpath.substring((int) (_fullpath.lastIndexOf("/")+1));
return _fullpath;
}
/**
 * Returns the directory part without a trailing slash: "/a/b/c.db" first loses "c.db" to become
 * "/a/b/", then the final "/" is cut, giving "/a/b".
 */
public static String  _getpathroot(anywheresoftware.b4a.BA _ba,String _fullpath) throws Exception{
_fullpath = _fullpath.replace(_fullpath.substring((int) (_fullpath.lastIndexOf("/")+1)),"");
return _fullpath.endsWith("/") ? _fullpath.substring(0,_fullpath.length()-1) : _fullpath;
}
/**
 * The position in arrSchicht is the shift ID, since _getdayinfo and _schichtexists index the same
 * list; the copy is searched, and an unknown name gives -1.
 */
public static int  _getschichtidnachname(anywheresoftware.b4a.BA _ba,String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstschichten = null;
_lstschichten = new anywheresoftware.b4a.objects.collections.List();
_lstschichten.Initialize();
_lstschichten.AddAll(_data.arrSchicht);
return _lstschichten.IndexOf((Object)(_schichtname));
}
/**
 * Looks up shift _schichtid: the ID is checked against _data.arrSchicht, but the name is read from
 * a fresh _mysql._getschichten. The names "-$-", "-1" and "" give a result with Exists false.
 * Otherwise the workplace is found by the name's index in _getschichtnames, while the colour list
 * is read at _schichtid-1, so ID 3 reads colour entry 2.
 */
public static velveto.shiftplanner.Trail.global._struschichtdaten  _getschichtinfo(anywheresoftware.b4a.BA _ba,int _schichtid) throws Exception{
velveto.shiftplanner.Trail.global._struschichtdaten _result = null;
String _schichtname = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
int _nid = 0;
_result = new velveto.shiftplanner.Trail.global._struschichtdaten();
_result.Initialize();
if (_schichtid<_data.arrSchicht.getSize() && _schichtid>-1) { 
_schichtname = BA.ObjectToString(_mysql._getschichten().Get(_schichtid));
if ((_schichtname).equals("-$-") || (_schichtname).equals("-1") || (_schichtname).equals("")) { 
return _result;
 };
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _mysql._getschichtnames();
_nid = _lst.IndexOf((Object)(_schichtname));
_result.SchichtID = _schichtid;
_result.Schichtname = _schichtname;
_result.Arbeitsort = _mysql._getarbeitsorteid(_nid);
_result.Farbe = _mysql._getfarbenschichtenid((int) (_schichtid-1));
_result.Exists = anywheresoftware.b4a.keywords.Common.True;
 }else {
_result.Exists = anywheresoftware.b4a.keywords.Common.False;
 };
return _result;
}
/**
 * Loads month _monthid of _year from the database into the five parallel day lists of _data,
 * replacing what was there, then runs _repairentrys so slot 0 of each day is filled first. _date
 * is not changed here; _setnewdate sets it and then calls this.
 */
public static String  _getschichtoverview(anywheresoftware.b4a.BA _ba,int _monthid,int _year) throws Exception{
if (_data.SchichtMonth.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_data.SchichtMonth.Initialize();};
if (_data.ArbeitsorteMonth.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_data.ArbeitsorteMonth.Initialize();};
if (_data.ArbeitszeitenMonth.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_data.ArbeitszeitenMonth.Initialize();};
if (_data.arrPausen.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_data.arrPausen.Initialize();};
if (_data.arrRegel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_data.arrPausen.Initialize();};
_data.SchichtMonth = _mysql._getmonthdata(_monthid,_year);
_data.ArbeitsorteMonth = _mysql._getmontharbeitsort(_monthid,_year);
_data.ArbeitszeitenMonth = _mysql._getmontharbeitszeiten(_monthid,_year);
_data.arrPausen = _mysql._getmonthpausen(_monthid,_year);
_data.arrRegel = _mysql._getmonthregeln(_monthid,_year);
_repairentrys(_ba);
return "";
}
/**
 * Picks a base scale factor, as a string, from display density and width. Scale 3 gives "1.1";
 * scale 2 keeps "1.2" unless one tablet model string gives "1.4" or a width of 1600 gives "2";
 * scale 1.5 gives "1", or "2" above 1100 px; scale 1 gives "3" above 1100 px, "1" below 600 px and
 * "1.9" in between. Other densities give "1". _themes multiplies the result by TabletRatio when
 * the user scale setting is "0".
 */
public static String  _getscreenratio(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
String _mod = "";
LayoutValues _lv = null;
String _smyratio = "";
_p = new anywheresoftware.b4a.phone.Phone();
_mod = _p.getModel().toLowerCase();
_lv = new LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
_smyratio = "1.2";
// ratio chosen by display density (scale)
switch (BA.switchObjectToInt(_lv.Scale,(float) (3),(float) (2),(float) (1.5),(float) (1))) {
case 0: {
if (_lv.Width==1080 && _lv.Height==1776) { 
_smyratio = "1.1";
 }else {
_smyratio = "1.1";
 };
 break; }
case 1: {
if (_mod.indexOf("sm-p600")>-1) { 
_smyratio = BA.NumberToString(1.4);};
if (_lv.Width==1600) { 
_smyratio = "2";};
 break; }
case 2: {
_smyratio = "1";
if (_lv.Width>1100) { 
_smyratio = BA.NumberToString(2);};
 break; }
case 3: {
if (_lv.Width>1100) { 
_smyratio = "3";
 }else if (_lv.Width<600) { 
_smyratio = "1";
 }else {
_smyratio = "1.9";
 };
 break; }
default: {
_smyratio = "1";
 break; }
}
;
return _smyratio;
}
/**
 * Reads _key from _section of the language table, initializing the language object first if it is
 * not yet initialized; the translated texts of this module come through here or straight from
 * _clsmylang.
 */
public static String  _gettranslate(anywheresoftware.b4a.BA _ba,String _section,String _key) throws Exception{
if (_clsmylang.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_clsmylang._initialize(_ba.processBA != null ? _ba.processBA : _ba);};
return _clsmylang._gettext(_section,_key);
}
/**
 * Fills _uhrzeit from the language table entry "SETT_UHR"; the returned empty string carries no
 * value.
 */
public static String  _getuhrzeitfromdatabase(anywheresoftware.b4a.BA _ba) throws Exception{
_uhrzeit = _gettranslate(_ba,"Setting","SETT_UHR");
return "";
}
/**
 * Returns the vacation settings object that _initializeall loaded via _mysql._geturlaub.
 */
public static clssql._struurlaub  _geturlaubsetting(anywheresoftware.b4a.BA _ba) throws Exception{
return _myurlaub;
}
/**
 * Returns the shared user object, calling its _initialize only while it is not yet initialized.
 */
public static clsuser  _getusercls(anywheresoftware.b4a.BA _ba) throws Exception{
if (_tmpclsuser.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_tmpclsuser._initialize(_ba.processBA != null ? _ba.processBA : _ba);
 };
return _tmpclsuser;
}
/**
 * Sets _währung from the settings: the stored value "-1" stands for the translated default
 * currency text, and anything else is used as stored.
 */
public static String  _getwaehrungfromdatabase(anywheresoftware.b4a.BA _ba) throws Exception{
String _waehrung = "";
_waehrung = _mysql._getappsettings().Währung;
if ((_waehrung).equals("-1")) { 
_währung = _gettranslate(_ba,"Setting","SETT_WÄHRUNG");
 }else {
_währung = _waehrung;
 };
return "";
}
public static String  _gotohome(anywheresoftware.b4a.BA _ba) throws Exception{
IntentWrapper _intent = null;
_intent = new IntentWrapper();
// A MAIN intent in the HOME category brings the launcher to the front, moving this app into the
// background.
_intent.Initialize("android.intent.action.MAIN","");
_intent.AddCategory("android.intent.category.HOME");
// FLAG_ACTIVITY_NEW_TASK
_intent.setFlags((int) (268435456));
Common.StartActivity(_ba,_intent.getObject());
return "";
}
/**
 * Must run after _process_globals, which creates the objects initialized here. Order matters:
 * _mysql is initialized before any call on it, month names exist before MonthString is read, shift
 * names are refreshed and loaded before the month overview, and database colours are fetched
 * before _themes overwrites parts of them and computes the layout. Test-period checks, widget
 * dates, currency and clock texts come last.
 */
public static String  _initializeall(anywheresoftware.b4a.BA _ba) throws Exception{
_stoptimer(_ba,"Start Global Init");
_layout.Initialize();
_date.Initialize();
_mysql._initialize(_ba.processBA == null ? _ba : _ba.processBA);
_mybuchung._initialize(_ba.processBA == null ? _ba : _ba.processBA);
_mymonthdata._initialize(_ba.processBA == null ? _ba : _ba.processBA);
_data.Initialize();
_color.Initialize();
_date.Monate.Initialize();
_myurlaub.Initialize();
_myurlaub.NamenUrlaubsschichten.Initialize();
// The freshly initialized vacation and surcharge objects are replaced by the database results, so
// only the stored values survive.
_myurlaub = _mysql._geturlaub();
_safemode = false;
_myschichtzuschläge.Initialize();
_myschichtzuschläge = _mysql._getschichtzuschlaege();
_show_zeitumstellung = _mysql._getappsettings().Show_Zeitumstellung;
_date.Monate = dateutils._getmonthnamesgerman(_ba);
// MonthID is 1-based, so its name sits at index MonthID-1 of Monate: month 3 reads entry 2.
_date.MonthID = DateTime.GetMonth(DateTime.getNow());
_date.MonthString = BA.ObjectToString(_date.Monate.Get((int) (_date.MonthID-1)));
_date.Year = DateTime.GetYear(DateTime.getNow());
_mysql._updateschichten();
_loadschichtpropertys(_ba);
_getschichtoverview(_ba,_date.MonthID,_date.Year);
_setfeiertageeigene(_ba,_mysql._getlistefeiertage());
// Colours are re-read right before _themes, which sets several of their fields per theme; swapping
// the two calls would lose the theme values.
_color = _mysql._getcolors();
_themes(_ba);
_loadstrings(_ba);
// In a test build whose period is over, the shift alarm is hidden and its alarm service stopped.
if (_testversion) { 
_testversion_over = dateutils._ismonthover(_ba);
if (_testversion_over) { 
_shiftalarm_only = false;
_hide_shiftalarm = true;
Common.StopService(_ba,svcwecker.getObject());
 };
 };
// The widget module gets today's date before its list of coming days is built from it.
modwidget._actdate = dateutils._getthisdate(_ba);
modwidget._getnextdays(_ba);
_getwaehrungfromdatabase(_ba);
_getuhrzeitfromdatabase(_ba);
_stoptimer(_ba,"Init Global End");
return "";
}
public static boolean  _is24format(anywheresoftware.b4a.BA _ba) throws Exception{
// Read fresh from the settings on each call, so a changed format applies at once.
return _mysql._getappsettings().Is24HourFormat;
}
/**
 * Scans all installed packages for either of two fixed package names and returns true on the first
 * match, false when neither is present.
 */
public static boolean  _isfullinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
_pm = new PackageManagerWrapper();
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l = _pm.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if ((_l.Get(_i)).equals((Object)("velveto.Verdienstplaner")) || (_l.Get(_i)).equals((Object)("velveto.Shiftplaner"))) { 
return true;
 };
 }
};
return false;
}
/**
 * Returns the German flag of the language object, initializing it first if needed;
 * _convertshiftname relies on it.
 */
public static boolean  _islanguagegerman(anywheresoftware.b4a.BA _ba) throws Exception{
if (_clsmylang.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_clsmylang._initialize(_ba.processBA != null ? _ba.processBA : _ba);};
return _clsmylang._lang_de;
}
/**
 * Reloads shift definitions into _data: names by ID, their times, default pauses and workplaces.
 * The loop writes each name back in its string form, so later equals and IndexOf calls compare
 * strings.
 */
public static String  _loadschichtpropertys(anywheresoftware.b4a.BA _ba) throws Exception{
String _schichtname = "";
int _i = 0;
_data.arrSchicht = _mysql._getschichten();
{
final int step3 = 1;
final int limit3 = (int) (_data.arrSchicht.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_schichtname = BA.ObjectToString(_data.arrSchicht.Get(_i));
_data.arrSchicht.Set(_i,(Object)(_schichtname));
 }
};
_data.arrSchichtZeiten = _mysql._getzeitenschichten();
_data.SchichtPause = _mysql._getpause();
_data.Arbeitsorte = _mysql._getarbeitsorte();
return "";
}
/**
 * Fills the translated message texts and must run once the language object can be read. The
 * test-over texts are three lines joined by "\n"; the middle line is read from _clsmylang
 * directly, which works because the _gettranslate call before it has already initialized the
 * object.
 */
public static String  _loadstrings(anywheresoftware.b4a.BA _ba) throws Exception{
_text_replacement_name = _gettranslate(_ba,"Setting","SETT_REPLACEMENT_NAME");
_text_falsches_zeichen = _gettranslate(_ba,"Setting","SETT_FEHLER_ZEICHEN");
_text_urlaub = _gettranslate(_ba,"Setting","SETT_URLAUB");
_text_wochentag_alle = _gettranslate(_ba,"Setting","SETT_ALLE");
_text_krank = _gettranslate(_ba,"Setting","SETT_KRANK");
_text_fehler = _gettranslate(_ba,"Setting","SETT_EINGABEFEHLER");
_text_safemode = _gettranslate(_ba,"Setting","SETT_SAFEMODE_ERROR");
_text_abgelaufen = _gettranslate(_ba,"Testversion","TEXT_ABGELAUFEN");
_text_version_over = _gettranslate(_ba,"Testversion","TEXT_TEST_OVER1")+"\n"+_clsmylang._gettext("Testversion","TEXT_TEST_OVER3")+"\n"+_gettranslate(_ba,"Testversion","TEXT_DANKE");
_text_version_shiftalarm_over = _gettranslate(_ba,"Testversion","TEXT_TEST_OVER2")+"\n"+_clsmylang._gettext("Testversion","TEXT_TEST_OVER3")+"\n"+_gettranslate(_ba,"Testversion","TEXT_DANKE");
return "";
}
/**
 * Opens a mail app through a mailto VIEW intent with a fixed subject chosen by _testversion and
 * main._isschichtwecker. If the activity cannot be started, the exception is stored and its text
 * logged in magenta together with a note naming the routine.
 */
public static String  _mailto(anywheresoftware.b4a.BA _ba) throws Exception{
String _mailto = "";
String _text = "";
IntentWrapper _intent = null;
_text = "Supportanfrage TVP";
if (_testversion==anywheresoftware.b4a.keywords.Common.False) { 
_text = "Supportanfrage FVP";};
if (main._isschichtwecker) { 
_text = "Supportanfrage Schicht Planer TVP";
if (_testversion==anywheresoftware.b4a.keywords.Common.False) { 
_text = "Supportanfrage Schicht Planer FVP";};
 };
try {
_mailto = "mailto:Support@planner.example?subject="+_text+"&body=";
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW",_mailto);
Common.StartActivity(_ba,_intent.getObject());
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
String _mytext = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba))+" - Sub StartEmailClient(StrSubject As String, StrBody As String)";
anywheresoftware.b4a.keywords.Common.LogColor(_mytext,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 };
return "";
}
/**
 * Returns the shared month data object created in _process_globals; _setnewdate keeps its month in
 * step with _date.
 */
public static clsmonthdata  _monthdata(anywheresoftware.b4a.BA _ba) throws Exception{
return _mymonthdata;
}
/**
 * Resets every static field to its start value and creates the shared objects; it runs before
 * _initializeall, which relies on these instances. Image names are plain file names, and the three
 * background names stay empty until _themes fills them with a theme folder prefix.
 */
public static String  _process_globals() throws Exception{
_tmptimer = 0L;
_testversion = false;
_dbdevelop = false;
_testversion_over = false;
_fsc = "<FSC_SECRET>";
_shiftalarm_only = false;
_hide_shiftalarm = false;
// The new pause mode is on from the start, so _getdayinfo reads planned pauses.
_new_pause_mode = true;
_backupname = "backupSchichtkalender.db";
_exportfilename = "mydatabase.db";
_dont_start_service = false;
_layout = new velveto.shiftplanner.Trail.global._strulayout();
_color = new clssql._struccolors();
_data = new velveto.shiftplanner.Trail.global._strudata();
_date = new velveto.shiftplanner.Trail.global._strudate();
_mysql = new clssql();
_mybuchung = new clsbuchung();
_mymonthdata = new clsmonthdata();
_myurlaub = new clssql._struurlaub();
_myschichtzuschläge = new clssql._struschichtzuschlag();
_clsmylang = new clslanguage();
_tmpclsuser = new clsuser();
_seperator = "\\|";
_create_db = false;
_myfeiertageeigene = new List();
_close_omain = false;
_updateshowui = false;
_force_new_database = false;
_overwrite_database_name = "";
_safemode = false;
_tmpact = new Object();
_text_version_over = "";
_text_version_shiftalarm_over = "";
_text_abgelaufen = "";
_text_wochentag_alle = "";
_text_urlaub = "";
_text_krank = "";
_text_nachtschichtzuschlag_kurznacht = "Nachtschichtzuschlag 00:00-04:00 / 40%";
_text_replacement_name = "";
_text_safemode = "";
_text_falsches_zeichen = "";
_text_fehler = "";
_text_frei = "";
_texture_bg_menu = "";
_texture_bg_menu_banner = "";
_texture_daylist = "";
_texture_button = "button.jpg";
_texture_export = "export.png";
_texture_export_off = "exportoff.png";
_texture_user = "user.png";
_texture_newmenu = "newmenu.png";
_texture_calender = "kalender.png";
_texture_bg_menu_banner_finanzen = "bgvarfinanz1.jpg";
_texture_coins = "coins.png";
_texture_coins_clicked = "coinsclicked.png";
_texture_coins_plus = "coinsplus.png";
_texture_coins_plus_off = "coinsplusoff.png";
_texture_edit_block = "edit.png";
_texture_edit_block_pushed = "editp.png";
_texture_plus = "add.png";
_texture_plus_yellow = "addyellow.png";
_texture_diskette = "diskette.png";
_texture_folder_open = "folder_open.png";
_texture_delete = "abort.png";
_texture_arrow_back = "arrowback.png";
_texture_arrow_left = "arrowleft.png";
_texture_arrow_left_clicked = "arrowleftclicked.png";
_texture_arrow_right = "arrowright.png";
_texture_arrow_right_clicked = "arrowrightclicked.png";
_texture_arrow_down = "arrowdown.png";
_texture_arrow_down_clicked = "arrowdownclicked.png";
_texture_arrow_up = "arrowup.png";
_texture_arrow_up_clicked = "arrowupclicked.png";
_texture_arrow_down_gray = "arrowdowngray.png";
_texture_arrow_up_gray = "arrowupgray.png";
_texture_alarm = "bell.png";
_texture_options = "options.png";
_texture_options_clicked = "optionsclicked.png";
_ok_button = "ok.png";
_ok_click = "okclick.png";
_abort_button = "abort.png";
_question_button = "quest.png";
_ok_disabled = "okdisabled.png";
_back_button_check = "backbuttoncheck.png";
_back_button_gray = "backgray.png";
_texture_more_info = "moreinfo.png";
_texture_plus_minus = "plusminus.png";
_texture_bin = "bin.png";
_texture_play_start = "playerstart.png";
_texture_play_stop = "playerstop.png";
_texture_testbutton = "test.png";
_texture_testbutton_click = "testclick.png";
_texture_snooze_activ = "bellsnoozeoff.png";
// Each palette holds two ARGB colours; the second colour of the blue, gray, green and enabled
// pairs uses alpha 200 of 255, about 78 % opacity.
_col_intswitchbardisabled = new int[(int) (2)];
_col_intswitchbardisabled[(int) (0)] = Colors.LightGray;
_col_intswitchbardisabled[(int) (1)] = Colors.Gray;
_col_intswitchbarenabled = new int[(int) (2)];
_col_intswitchbarenabled[(int) (0)] = Colors.ARGB((int) (200),(int) (198),(int) (226),(int) (255));
_col_intswitchbarenabled[(int) (1)] = Colors.ARGB((int) (200),(int) (148),(int) (206),(int) (215));
_colorsubtextmenues = Colors.Transparent;
_colsshadow = new int[]{Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)),Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0))};
_colsblue = new int[]{Colors.ARGB((int) (255),(int) (99),(int) (184),(int) (255)),Colors.ARGB((int) (200),(int) (70),(int) (130),(int) (180))};
_colsgray = new int[]{Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),Colors.ARGB((int) (200),(int) (240),(int) (255),(int) (255))};
_colsgreen = new int[]{Colors.ARGB((int) (255),(int) (0),(int) (185),(int) (0)),Colors.ARGB((int) (200),(int) (0),(int) (119),(int) (0))};
// Shares the gray array object, not a copy; _themes may point it to another palette.
_colsbuttons = _colsgray;
_standardfontcolor = Colors.Black;
_standardpanelfontcolor = Colors.Black;
_standarddatefontcolor = Colors.White;
_const_last_schichtplanung = "o";
_const_last_finanzplaner = "p";
_cont_path_standard_alarm = "alarm.mp3";
_währung = "";
_uhrzeit = "";
_show_zeitumstellung = false;
return "";
}
/**
 * Only the last Sunday of month 10 and of month 3 returns a text, and only when the option is on.
 * _day counts from 0.
 */
public static String  _proofzeitumstellung(anywheresoftware.b4a.BA _ba,int _day) throws Exception{
if (_show_zeitumstellung==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// Because && binds before ||, this returns empty unless the month is 3 or 10 and _day equals the
// last Sunday minus one; a last Sunday on day 27 of the month matches _day 26.
if (_date.MonthID!=10 && _date.MonthID!=3 || _day!=dateutils._letztersonntag(_ba,_date.MonthID,_date.Year)-1) { 
return "";};
if (_date.MonthID==10) { 
return _gettranslate(_ba,"xTagesansicht","TEXT_EINE_STUNDE_VOR");};
return _gettranslate(_ba,"xTagesansicht","TEXT_EINE_STUNDE_ZURÜCK");
}
/**
 * Reloads colours from the database and re-runs _themes, because _themes overwrites several colour
 * fields per theme and a plain reload would lose those values; the layout is recomputed as well.
 */
public static String  _refreshcolors(anywheresoftware.b4a.BA _ba) throws Exception{
_color = _mysql._getcolors();
_themes(_ba);
return "";
}
/**
 * Reloads shift definitions only; the month lists in _data stay as they were.
 */
public static String  _refreshfromdb(anywheresoftware.b4a.BA _ba) throws Exception{
_loadschichtpropertys(_ba);
return "";
}
/**
 * Normalises every day of the loaded month. The same slot move is applied to workplaces, working
 * times, pauses and rules, so the five lists stay aligned by slot: shifts "0-4" become "4-0" and
 * times "0$08:00-16:00" become "08:00-16:00$0". Each entry in every list must have two parts, or
 * reading index 1 throws.
 */
public static String  _repairentrys(anywheresoftware.b4a.BA _ba) throws Exception{
String[] _sstr = null;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_data.SchichtMonth.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_sstr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\-",BA.ObjectToString(_data.SchichtMonth.Get(_i)));
// move an entry stored only in the second slot into the first slot
if ((_sstr[(int) (0)]).equals("0") && (_sstr[(int) (1)]).equals("0") == false) { 
Arrays.fill(new String[(int) (0)],"");
_data.SchichtMonth.Set(_i,(Object)(_sstr[(int) (1)]+"-"+"0"));
_sstr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\-",BA.ObjectToString(_data.ArbeitsorteMonth.Get(_i)));
_data.ArbeitsorteMonth.Set(_i,(Object)(_sstr[(int) (1)]+"-"+"0"));
// Working times use "$" between slots, because each slot is itself a "HH:mm-HH:mm" range.
_sstr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_data.ArbeitszeitenMonth.Get(_i)));
_data.ArbeitszeitenMonth.Set(_i,(Object)(_sstr[(int) (1)]+"$"+"0"));
_sstr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\-",BA.ObjectToString(_data.arrPausen.Get(_i)));
_data.arrPausen.Set(_i,(Object)(_sstr[(int) (1)]+"-"+"0"));
_sstr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\-",BA.ObjectToString(_data.arrRegel.Get(_i)));
_data.arrRegel.Set(_i,(Object)(_sstr[(int) (1)]+"-"+"0"));
 };
 }
};
return "";
}
/**
 * Re-initializes the language object so texts read afterwards follow the current language setting;
 * strings already stored by _loadstrings keep their text until it runs again.
 */
public static String  _resetlanguage(anywheresoftware.b4a.BA _ba) throws Exception{
_clsmylang._initialize(_ba.processBA != null ? _ba.processBA : _ba);
return "";
}
/**
 * Stopping before starting makes the alarm service go through its start-up again even if it was
 * running.
 */
public static String  _restartweckerservice(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(_ba,(Object)(svcwecker.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(_ba,(Object)(svcwecker.getObject()));
return "";
}
/**
 * True unless the name at index _schichtid of arrSchicht is "-$-"; the ID must be a valid index,
 * or Get throws.
 */
public static boolean  _schichtexists(anywheresoftware.b4a.BA _ba,int _schichtid) throws Exception{
return (_data.arrSchicht.Get(_schichtid)).equals("-$-") == false;
}
/**
 * Exact, case-sensitive match against the shift names loaded in arrSchicht.
 */
public static boolean  _schichtexistsname(anywheresoftware.b4a.BA _ba,String _shiftname) throws Exception{
return _data.arrSchicht.IndexOf((Object)(_shiftname))>-1;
}
/**
 * Copies the current user's database from the internal folder to "database.db" in the external
 * root on every call, even when no attachment is wanted, then opens a mail intent to support. The
 * subject comes from the language table by _testversion, or from fixed text when
 * main._isschichtwecker is set; _isattachment decides whether the copied file is attached.
 */
public static String  _sendattachmail(anywheresoftware.b4a.BA _ba,boolean _isattachment) throws Exception{
String _subject = "";
clsuser _myuser = null;
Phone.Email _email1 = null;
_subject = _gettranslate(_ba,"Support","TEXT_ANFRAGE_TVP");
_myuser = _getusercls(_ba);
if (_testversion==anywheresoftware.b4a.keywords.Common.False) { 
_subject = _gettranslate(_ba,"Support","TEXT_ANFRAGE_FVP");};
if (main._isschichtwecker) { 
_subject = "Supportanfrage Schicht Planer TVP";
if (_testversion==anywheresoftware.b4a.keywords.Common.False) { 
_subject = "Supportanfrage Schicht Planer FVP";};
 };
File.Copy(File.getDirInternal(),_myuser._getactdatabase(),File.getDirRootExternal(),"database.db");
_email1 = new Phone.Email();
_email1.To.Add((Object)("support@planner.example"));
_email1.Body = "";
_email1.Subject = _subject;
if (_isattachment) { 
_email1.Attachments.Add((Object)(File.Combine(File.getDirRootExternal(),"database.db")));};
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,_email1.GetIntent());
return "";
}
/**
 * Mails the Excel export for the month in _date: the file must already exist as "<month name>
 * <year>.xls" in the Excelexport folder of the external root. The recipient is left empty for the
 * user to fill in.
 */
public static String  _sendexcelexport(anywheresoftware.b4a.BA _ba) throws Exception{
String _filename = "";
Phone.Email _email1 = null;
_filename = _date.MonthString+" "+BA.NumberToString(_date.Year)+".xls";
_email1 = new Phone.Email();
_email1.To.Add((Object)(""));
_email1.Body = "";
_email1.Subject = "Excel Export.xls";
_email1.Attachments.Add((Object)(File.Combine(File.getDirRootExternal()+"/Excelexport",_filename)));
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,_email1.GetIntent());
return "";
}
public static String  _setfeiertageeigene(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _mylist) throws Exception{
_myfeiertageeigene = _mylist;
return "";
}
/**
 * Switches the current month: _monthid is 1-based and picks its name at index _monthid-1, the day
 * lists are reloaded for the new month and the month data object is moved to it. Values outside 1
 * to 12 make the Monate lookup throw.
 */
public static String  _setnewdate(anywheresoftware.b4a.BA _ba,int _monthid,int _year) throws Exception{
_date.MonthID = _monthid;
_date.MonthString = BA.ObjectToString(_date.Monate.Get((int) (_date.MonthID-1)));
_date.Year = _year;
_getschichtoverview(_ba,_date.MonthID,_date.Year);
_mymonthdata._setmonth(_date.MonthID,_date.Year);
return "";
}
/**
 * Stores the day lists for shifts, workplaces, working times and pauses of the month in _date back
 * through _mysql; changes made in _data are kept only after this call.
 */
public static String  _setschichtoverview(anywheresoftware.b4a.BA _ba) throws Exception{
_mysql._setmonthdata(_date.MonthID,_date.Year,_data.SchichtMonth);
_mysql._setmontharbeitsort(_date.MonthID,_date.Year,_data.ArbeitsorteMonth);
_mysql._setmontharbeitszeiten(_date.MonthID,_date.Year,_data.ArbeitszeitenMonth);
_mysql._setmonthpausen(_date.MonthID,_date.Year,_data.arrPausen);
return "";
}
public static String  _seturlaubsetting(anywheresoftware.b4a.BA _ba,clssql._struurlaub _myset) throws Exception{
// Saves the given vacation settings through _mysql.
_mysql._seturlaub(_myset);
return "";
}
/**
 * Shows the shift-alarm variant of the test-over message once, clearing
 * oresults._show_periodend_shiftalarm so that the next call shows the general message.
 */
public static String  _showtestover(anywheresoftware.b4a.BA _ba) throws Exception{
if (oresults._show_periodend_shiftalarm) { 
oresults._show_periodend_shiftalarm = false;
anywheresoftware.b4a.keywords.Common.Msgbox(_text_version_shiftalarm_over,_text_abgelaufen,_ba);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(_text_version_over,_text_abgelaufen,_ba);
 };
return "";
}
public static String  _starttimer(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
public static String  _stoptimer(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return "";
}
/**
 * Applies the theme chosen by LayoutID in the settings: it sets list, bar and menu colours in
 * _color, the font colours and button palette, the three theme background images, and then every
 * size in _layout. The settings are saved back on each call, with SchichtkalenderOnly forced on
 * while a new database is being created.
 */
public static String  _themes(anywheresoftware.b4a.BA _ba) throws Exception{
clssql._struappsettings _tmp = null;
String _theme = "";
int _layoutid = 0;
int _absize = 0;
String _font_manuell = "";
String _ratio = "";
_tmp = _mysql._getappsettings();
if (_create_db==anywheresoftware.b4a.keywords.Common.True) { 
_tmp.SchichtkalenderOnly = anywheresoftware.b4a.keywords.Common.True;
 };
_mysql._setappsettings(_tmp);
// Defaults for the menu and font colours and the palette; each case below may override them.
_colorsubtextmenues = anywheresoftware.b4a.keywords.Common.Colors.White;
// LayoutID is stored as text and parsed here; a non-numeric value throws.
_layoutid = (int) (Double.parseDouble(_tmp.LayoutID));
_colsbuttons = _colsgray;
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_standarddatefontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
// Layout IDs 1 to 10 select a theme folder; IDs 7, 8 and 9 map to the folders theme9, theme7 and
// theme8, and any other ID falls back to theme1 colours.
switch (_layoutid) {
case 1: {
_theme = "theme1/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// With the old button style off, this theme shows white standard text.
if (_tmp.ShowOldButtons==anywheresoftware.b4a.keywords.Common.False) { 
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;};
 break; }
case 2: {
_theme = "theme2/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_colorsubtextmenues = anywheresoftware.b4a.keywords.Common.Colors.Black;
 break; }
case 3: {
_theme = "theme3/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (139),(int) (134),(int) (78));
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_colorsubtextmenues = anywheresoftware.b4a.keywords.Common.Colors.Black;
 break; }
case 4: {
_theme = "theme4/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
if (_tmp.ShowOldButtons==anywheresoftware.b4a.keywords.Common.False) { 
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;};
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 break; }
case 5: {
_theme = "theme5/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_colorsubtextmenues = anywheresoftware.b4a.keywords.Common.Colors.White;
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
if (_tmp.ShowOldButtons==anywheresoftware.b4a.keywords.Common.False) { 
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;};
 break; }
case 6: {
_theme = "theme6/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
if (_tmp.ShowOldButtons==anywheresoftware.b4a.keywords.Common.False) { 
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;};
 break; }
case 7: {
_theme = "theme9/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_colsbuttons = _colsgray;
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
if (_tmp.ShowOldButtons==anywheresoftware.b4a.keywords.Common.False) { 
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;};
 break; }
case 8: {
_theme = "theme7/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_colsbuttons = _colsblue;
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 break; }
case 9: {
_theme = "theme8/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_colsbuttons = _colsgreen;
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 break; }
case 10: {
_theme = "theme10/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (119),(int) (136),(int) (153));
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_colsbuttons = _colsgray;
_standardfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_standardpanelfontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 break; }
default: {
_theme = "theme1/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_color.Liste_SchichtNotiz = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_color.Liste_InfoFarbe = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 break; }
}
;
// Menu text colour follows the value each theme set for _colorsubtextmenues, white by default.
_color.Menu_Schrift = _colorsubtextmenues;
_texture_bg_menu = _theme+"bg.jpg";
_texture_bg_menu_banner = _theme+"bgbanner.jpg";
_texture_daylist = _theme+"bgdayfield.jpg";
// The approximate diagonal in inches is cut to an int before the tablet test below, so 5.9 counts
// as 5.
_absize = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize());
Common.Log(BA.NumberToString(_absize));
// screens of 6 inches and more are treated as tablets
if (_absize<6) { 
_layout.TabletRatio = "0.95";
_layout.Is_Tablet = anywheresoftware.b4a.keywords.Common.False;
_font_manuell = "0";
 }else {
_layout.TabletRatio = "0.7";
_layout.Is_Tablet = anywheresoftware.b4a.keywords.Common.True;
_font_manuell = "3";
 };
// A scale setting of "0" means automatic: the density-based ratio from _getscreenratio times
// TabletRatio; otherwise the user factor times TabletRatio. A 5-inch phone with scale 3 gets
// 1.1*0.95, about 1.045.
if ((_tmp.Skalierungsfaktor).equals("0")) { 
_ratio = BA.NumberToString(Double.parseDouble(_getscreenratio(_ba))*Double.parseDouble(_layout.TabletRatio));
 }else {
_ratio = BA.NumberToString(Double.parseDouble(_tmp.Skalierungsfaktor)*Double.parseDouble(_layout.TabletRatio));
 };
_layout.Ratio = _ratio;
// Each font size is its base size times the ratio plus the manual offset, truncated to int: with
// ratio 1.045 and offset 0, base 24 gives 25 and base 18 gives 18; on a tablet every size gains 3.
_layout.FontSizeBig = (int) (24*Double.parseDouble(_ratio)+Double.parseDouble(_font_manuell));
_layout.FontSizeLowerBig = (int) (21*Double.parseDouble(_ratio)+Double.parseDouble(_font_manuell));
_layout.FontSizeNormal = (int) (18*Double.parseDouble(_ratio)+Double.parseDouble(_font_manuell));
_layout.FontSizeLowerNormal = (int) (15*Double.parseDouble(_ratio)+Double.parseDouble(_font_manuell));
_layout.FontSizeSmall = (int) (13*Double.parseDouble(_ratio)+Double.parseDouble(_font_manuell));
_layout.FontSizeVerySmall = (int) (10*Double.parseDouble(_ratio)+Double.parseDouble(_font_manuell));
_layout.FontMnuSizeFirst = (int) (17*Double.parseDouble(_ratio)+Double.parseDouble(_font_manuell));
_layout.FontMnuSizeSecond = (int) (13*Double.parseDouble(_ratio)+Double.parseDouble(_font_manuell));
// PerYToCurrent gives a percentage of the current activity height; the field height is 10 % of it
// scaled by TabletRatio, so 9.5 % on phones.
_layout.FieldHeight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),_ba)*Double.parseDouble(_layout.TabletRatio));
_layout.DialogTopMenuBarHeight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),_ba);
_layout.DialogTopMenuBarFontSize = _layout.FontSizeNormal;
_layout.TopDateBar = (int) (0);
_layout.TopMoneyBar = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),_ba);
_layout.TopList = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),_ba);
_layout.TopModulBar = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),_ba);
_layout.HeightMoneyBar = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),_ba);
_layout.HeightDateBar = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),_ba);
_layout.HeightModulBar = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),_ba);
// The list runs down to the module bar less one date bar height: 87 % minus 6 % gives 81 % of the
// activity height.
_layout.HeightList = (int) (_layout.TopModulBar-_layout.HeightDateBar);
return "";
}
public static String  _widgetrefresh(anywheresoftware.b4a.BA _ba) throws Exception{
// Both widget services are asked to run their Refresh sub so the home-screen widgets show changed
// data.
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba,(Object)(widgetservice.getObject()),"Refresh");
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba,(Object)(widgetservice1.getObject()),"Refresh");
return "";
}

    /**
     * Shift description returned by _getschichtinfo, which fills ID, name, workplace, colour and
     * Exists; Initialize sets all strings empty and Exists false, which is what a caller sees for
     * an unknown ID.
     */
    public static class _struschichtdaten {
        public String Arbeitsort;
        public boolean Exists;
        public String Farbe;
        public boolean IsInitialized;
        public String Lohnnebenkosten;
        public int SchichtID;
        public String Schichtname;
        public String Schichtpause;
        public String Schichtzeiten;
        public String Stundenlohn;

        public void Initialize() {
            IsInitialized = true;
            Schichtname = "";
            SchichtID = 0;
            Stundenlohn = "";
            Arbeitsort = "";
            Farbe = "";
            Schichtpause = "";
            Schichtzeiten = "";
            Lohnnebenkosten = "";
            Exists = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * One slot of one day as returned by _getdayinfo; Entry is the slot index, and Month and Year
     * name the month loaded in _date.
     */
    public static class _strudaydaten {
        public String Arbeitsort;
        public int Day;
        public int Entry;
        public boolean Exists;
        public boolean IsInitialized;
        public int Month;
        public int SchichtID;
        public String Schichtname;
        public String Schichtpause;
        public String Schichtzeiten;
        public clssql._strucspesenvorlage Spesen;
        public int Year;

        public void Initialize() {
            IsInitialized = true;
            Schichtname = "";
            SchichtID = 0;
            Arbeitsort = "";
            Schichtpause = "";
            Schichtzeiten = "";
            Exists = false;
            Day = 0;
            Month = 0;
            Year = 0;
            Spesen = new clssql._strucspesenvorlage();
            Entry = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Current month shown by the app; MonthID runs 1 to 12 and Monate holds the month names, read
     * at MonthID-1.
     */
    public static class _strudate {
        public int Day;
        public boolean IsInitialized;
        public List Monate;
        public int MonthID;
        public String MonthString;
        public int Year;

        public void Initialize() {
            IsInitialized = true;
            MonthString = "";
            MonthID = 0;
            Year = 0;
            Monate = new List();
            Day = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Sizes and positions computed by _themes from screen size and scale ratio; Ratio and
     * TabletRatio are kept as number strings and parsed where used.
     */
    public static class _strulayout {
        public int DialogTopMenuBarFontSize;
        public int DialogTopMenuBarHeight;
        public int FieldHeight;
        public int FontMnuSizeFirst;
        public int FontMnuSizeSecond;
        public int FontSizeBig;
        public int FontSizeLowerBig;
        public int FontSizeLowerNormal;
        public int FontSizeNormal;
        public int FontSizeSmall;
        public int FontSizeVerySmall;
        public int HeightDateBar;
        public int HeightList;
        public int HeightModulBar;
        public int HeightMoneyBar;
        public boolean IsInitialized;
        public boolean Is_Tablet;
        public String Ratio;
        public String TabletRatio;
        public int TopDateBar;
        public int TopList;
        public int TopModulBar;
        public int TopMoneyBar;

        public void Initialize() {
            IsInitialized = true;
            FontSizeBig = 0;
            FontSizeLowerBig = 0;
            FieldHeight = 0;
            HeightDateBar = 0;
            HeightList = 0;
            HeightMoneyBar = 0;
            FontSizeNormal = 0;
            FontSizeLowerNormal = 0;
            FontSizeSmall = 0;
            FontSizeVerySmall = 0;
            FontMnuSizeFirst = 0;
            FontMnuSizeSecond = 0;
            TopDateBar = 0;
            TopList = 0;
            TopMoneyBar = 0;
            TopModulBar = 0;
            Ratio = "";
            HeightModulBar = 0;
            DialogTopMenuBarFontSize = 0;
            TabletRatio = "";
            Is_Tablet = false;
            DialogTopMenuBarHeight = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Loaded month and shift definitions. The *Month lists plus arrPausen and arrRegel hold one
     * entry per day with two slots, while arrSchicht and Arbeitsorte are indexed by shift ID.
     */
    public static class _strudata {
        public List Arbeitsorte;
        public List ArbeitsorteMonth;
        public List ArbeitszeitenMonth;
        public boolean IsInitialized;
        public List SchichtLohnKosten;
        public List SchichtMonth;
        public List SchichtPause;
        public List Schichtlohn;
        public List arrPausen;
        public List arrRegel;
        public List arrSchicht;
        public List arrSchichtZeiten;

        public void Initialize() {
            IsInitialized = true;
            arrSchicht = new List();
            arrSchichtZeiten = new List();
            arrPausen = new List();
            arrRegel = new List();
            SchichtMonth = new List();
            Arbeitsorte = new List();
            ArbeitsorteMonth = new List();
            ArbeitszeitenMonth = new List();
            Schichtlohn = new List();
            SchichtPause = new List();
            SchichtLohnKosten = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Touch state for a swipe gesture: start coordinates and two flags, all cleared by Initialize.
     */
    public static class _strucswipe {
        public boolean Act;
        public boolean IsInitialized;
        public int StartX;
        public int StartY;
        public boolean Touch;

        public void Initialize() {
            IsInitialized = true;
            Touch = false;
            StartX = 0;
            StartY = 0;
            Act = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
