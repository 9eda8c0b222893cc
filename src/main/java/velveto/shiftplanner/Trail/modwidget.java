/*
 * Builds the four day cells a widget shows, starting from the date held in _actdate.
 * _process_globals must run first, because it creates the shared database helper, color set and
 * date that every other method reads. _nextday and _previousday move that date by one day.
 * _getnextdays then opens the user's database, applies the widget theme through _themes, and turns
 * each day's stored shift data into a _struwidgetfield. Shift names and colors come from
 * _getschichtinfo, and when the settings allow it, the day's first appointment replaces the second
 * shift slot.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class modwidget{
	/**
	 * Single instance whose _global field supplies the standard user and the shift-name conversion
	 * used in _getnextdays.
	 */
	private static modwidget mostCurrent = new modwidget();
/**
 * Always throws a RuntimeException, so callers must use the static methods instead of an object.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * One day cell of the widget. Datum is the padded day plus a three-letter month, Wochentag is two
 * letters, and the Farbe fields hold color values as long. ID is the cell's position 0 to 3 as
 * text.
 */
public static class _struwidgetfield{
public boolean IsInitialized;
public String ID;
public String Datum;
public String Wochentag;
public String Schicht1;
public long FarbeSchicht1;
public String Schicht2;
public long FarbeSchicht2;
public String Uhrzeit1;
public String Uhrzeit2;
public long FarbeDatum;
/**
 * Sets every string to empty and every color to 0, so a field left unset by _getnextdays is blank
 * rather than null.
 */
public void Initialize() {
IsInitialized = true;
ID = "";
Datum = "";
Wochentag = "";
Schicht1 = "";
FarbeSchicht1 = 0L;
Schicht2 = "";
FarbeSchicht2 = 0L;
Uhrzeit1 = "";
Uhrzeit2 = "";
FarbeDatum = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Database helper shared by all methods; created in _process_globals, initialized and connected
 * anew on each _getnextdays call.
 */
public static clssql _mysql = null;
/**
 * Theme colors filled by _themes; _getnextdays reads Liste_Schriftfarbe for the date text of days
 * other than today.
 */
public static clssql._struccolors _color = null;
/**
 * Folder plus background image name chosen by _themes; the arrow textures below are fixed in
 * _process_globals.
 */
public static String  _texture_bg_menu_banner = "";
public static String  _texture_arrow_down = "";
public static String  _texture_arrow_down_clicked = "";
public static String  _texture_arrow_up = "";
public static String  _texture_arrow_up_clicked = "";
/**
 * First day of the four-day window; _nextday and _previousday replace it, and _getnextdays reads
 * it without changing it.
 */
public static global._strudate _actdate = null;
/**
 * References to the program's other modules, all starting null; of these, only mostCurrent's
 * _global is read in this module.
 */
public Common __c = null;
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
 * Pads to two digits only below 10, e.g. 7 gives "07" and 12 gives "12"; a negative value such as
 * -3 would give "0-3".
 */
public static String  _format(anywheresoftware.b4a.BA ba,int _m) throws Exception{
 if (_m<10)
 {return ("0")+(BA.NumberToString(_m));}
 else
 {return BA.NumberToString(_m);}
}
/**
 * Returns a list of exactly four _struwidgetfield entries for _actdate and the three days after
 * it, crossing into the next month when needed. Work goes in three passes: collect raw shift and
 * time strings per day, split them into first and second parts, then resolve names, colors and
 * appointments per cell.
 */
public static anywheresoftware.b4a.objects.collections.List  _getnextdays(anywheresoftware.b4a.BA ba) throws Exception{
global._strudate _datum = null;
int _mo_dieser = 0;
int _ta_dieser = 0;
int _jahr_dieser = 0;
int _i = 0;
int _z = 0;
int _ausdieser = 0;
int _jahr = 0;
boolean _showtermin = false;
anywheresoftware.b4a.objects.collections.List _monat_dieser = null;
anywheresoftware.b4a.objects.collections.List _ar_monat_dieser = null;
anywheresoftware.b4a.objects.collections.List _arbeitszeiten_tag = null;
String _text = "";
String _frei = "";
anywheresoftware.b4a.objects.collections.List _habfrei = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _tlist = null;
anywheresoftware.b4a.objects.collections.List _termine = null;
anywheresoftware.b4a.objects.collections.List _ar = null;
clssql._structerminvorlage _vorlage = null;
clssql._structerminvorlage _vorl = null;
anywheresoftware.b4a.keywords.Regex _r = null;
global._struschichtdaten _schicht1 = null;
global._struschichtdaten _schicht2 = null;
String _sdate = "";
String _monatsname = "";
String _heute_tag = "";
String _heute_monat = "";
String _heute_jahr = "";
anywheresoftware.b4a.objects.collections.List _mlist = null;
anywheresoftware.b4a.objects.collections.List _mliste = null;
_struwidgetfield _field = null;

// _datum starts as the same object as _actdate; later reassigning _datum for the next month only
// replaces the local reference, so _actdate keeps its value.
_datum = _actdate;
_mo_dieser = _datum.MonthID;
_ta_dieser = _datum.Day;
_jahr_dieser = _datum.Year;
_i = 0;
_z = 0;
_ausdieser = 0;
_monat_dieser = new anywheresoftware.b4a.objects.collections.List();
_monat_dieser.Initialize();
_ar_monat_dieser = new anywheresoftware.b4a.objects.collections.List();
_ar_monat_dieser.Initialize();
_arbeitszeiten_tag = new anywheresoftware.b4a.objects.collections.List();
_arbeitszeiten_tag.Initialize();
_text = "";
_habfrei = new anywheresoftware.b4a.objects.collections.List();
_habfrei.Initialize();
_liste = new anywheresoftware.b4a.objects.collections.List();
_tlist = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_tlist.Initialize();
_termine = new anywheresoftware.b4a.objects.collections.List();
_termine.Initialize();
_r = anywheresoftware.b4a.keywords.Common.Regex;
_sdate = "";
_mlist = new anywheresoftware.b4a.objects.collections.List();
_mlist.Initialize();
// Resets the colors before _themes, so any color a theme case does not set, such as
// Menu_SchriftExplain for layout 4 or every color in the default case, keeps the value Initialize
// gives it.
_color.Initialize();
// A failed initialization is only logged and recorded as the last exception; the method still goes
// on to connect and query.
try {
_mysql._initialize(ba.processBA==null ? ba : ba.processBA);
 } 
       catch (Exception e9) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e9);
Common.Log("Hier");
 };
_frei = global._gettranslate(ba,"oMain","TEXT_FREI");
// The database file is named after the standard user plus ".db", so settings and shifts are per
// user.
_mysql._connecttouser(mostCurrent._global._getusercls(ba)._getstandarduser()+".db");
_showtermin = _mysql._getappsettings().ShowTerminInWidget;
_themes(ba);
// Do the four days reach into the next month?
if (_ta_dieser+3>dateutils._tageimmonat(ba,_mo_dieser,_jahr_dieser)) { 
// Example: day 29 of a 30-day month gives 29+3=32, which exceeds 30, so the window crosses the
// month end.
_ausdieser = (int) (1);}
else {
_ausdieser = (int) (0);};
_monat_dieser.AddAll(_mysql._getmonthdata(_mo_dieser,_jahr_dieser));
_ar_monat_dieser.AddAll(_mysql._getmontharbeitszeiten(_mo_dieser,_jahr_dieser));
// Within one month the loop runs from the day to day+3 inclusive, four days; lists are read at z-1
// because day 1 sits at index 0.
if (_ausdieser==0) { 
{
final int step28 = 1;
final int limit28 = (int) (_ta_dieser+3);
for (_z = _ta_dieser ; (step28 > 0 && _z <= limit28) || (step28 < 0 && _z >= limit28); _z = ((int)(0 + _z + step28))) {
_liste.Add(_monat_dieser.Get((int) (_z-1)));
_tlist.Add(_ar_monat_dieser.Get((int) (_z-1)));
_sdate = _format(ba,_z)+"."+BA.NumberToString(_mo_dieser)+"."+BA.NumberToString(_jahr_dieser);
_mlist.Add((Object)(_sdate));
// One appointment entry is added per day, the first of the day or an empty template, so _termine
// stays aligned with the four cells by index.
if (_showtermin) { 
_ar = _mysql._terminegetamtag(_z,_mo_dieser,_jahr_dieser);
if (_ar.getSize()>0) { 
_vorlage = (clssql._structerminvorlage)(_ar.Get((int) (0)));
_termine.Add((Object)(_vorlage));
 }else {
_vorl = new clssql._structerminvorlage();
_vorl.Initialize();
_termine.Add((Object)(_vorl));
 };
 };
 }
};
 }else {
// Days left in the current month counting today, e.g. day 30 of a 31-day month gives 31-30+1=2.
// Since the window crosses the month end, the value lies between 1 and 3.
int _unterschied = dateutils._tageimmonat(ba,_mo_dieser,_jahr_dieser)-_ta_dieser+1;
{
final int step46 = 1;
final int limit46 = dateutils._tageimmonat(ba,_mo_dieser,_jahr_dieser);
for (_z = _ta_dieser ; (step46 > 0 && _z <= limit46) || (step46 < 0 && _z >= limit46); _z = ((int)(0 + _z + step46))) {
_liste.Add(_monat_dieser.Get((int) (_z-1)));
_tlist.Add(_ar_monat_dieser.Get((int) (_z-1)));
_sdate = _format(ba,_z)+"."+BA.NumberToString(_mo_dieser)+"."+BA.NumberToString(_jahr_dieser);
_mlist.Add((Object)(_sdate));
if (_showtermin) { 
_ar = _mysql._terminegetamtag(_z,_mo_dieser,_jahr_dieser);
if (_ar.getSize()>0) { 
_vorlage = (clssql._structerminvorlage)(_ar.Get((int) (0)));
_termine.Add((Object)(_vorlage));
 }else {
_vorl = new clssql._structerminvorlage();
_vorl.Initialize();
// Name "-1" marks a day without an appointment, and the override check later skips it.
_vorl.Name = "-1";
_termine.Add((Object)(_vorl));
 };
 };
 }
};
// Fill the remaining days from the following month
_monat_dieser.Clear();
_ar_monat_dieser.Clear();
// Loads the following month so the loop from day 1 to 4-_unterschied adds the missing 1 to 3 days;
// with _unterschied 2 it adds days 1 and 2, giving four in total.
_datum = dateutils._getnextmonth(ba,_mo_dieser,_jahr_dieser);
_monat_dieser.AddAll(_mysql._getmonthdata(_datum.MonthID,_datum.Year));
_ar_monat_dieser.AddAll(_mysql._getmontharbeitszeiten(_datum.MonthID,_datum.Year));
{
final int step72 = 1;
final int limit72 = (int) (4-_unterschied);
for (_z = (int) (1) ; (step72 > 0 && _z <= limit72) || (step72 < 0 && _z >= limit72); _z = ((int)(0 + _z + step72))) {
_liste.Add(_monat_dieser.Get((int) (_z-1)));
_tlist.Add(_ar_monat_dieser.Get((int) (_z-1)));
_sdate = _format(ba,_z)+"."+BA.NumberToString(_datum.MonthID)+"."+BA.NumberToString(_datum.Year);
_mlist.Add((Object)(_sdate));
if (_showtermin) { 
_ar = _mysql._terminegetamtag(_z,_datum.MonthID,_datum.Year);
if (_ar.getSize()>0) { 
_vorlage = (clssql._structerminvorlage)(_ar.Get((int) (0)));
_termine.Add((Object)(_vorlage));
 }else {
_vorl = new clssql._structerminvorlage();
_vorl.Initialize();
_vorl.Name = "-1";
_termine.Add((Object)(_vorl));
 };
 };
 }
};
 };
// Split "shift1-shift2" and "time1$time2" entries into separate lists
{
final int step97 = 1;
final int limit97 = (int) (3);
// Runs for indexes 0 to 3 inclusive. Each shift entry must contain "-" and each time entry "$", or
// reading part 1 fails. For example, "3-0" leaves "3" in _liste and puts "0" in _habfrei. The
// dollar sign is escaped because Split takes a regex.
for (_i = (int) (0) ; (step97 > 0 && _i <= limit97) || (step97 < 0 && _i >= limit97); _i = ((int)(0 + _i + step97)) ) {
_text = BA.ObjectToString(_liste.Get(_i));
_liste.Set(_i,(Object)(_r.Split("-",_text)[(int) (0)]));
_habfrei.Add((Object)(_r.Split("-",_text)[(int) (1)]));
_text = BA.ObjectToString(_tlist.Get(_i));
_tlist.Set(_i,(Object)(_r.Split("\\$",_text)[(int) (0)]));
_arbeitszeiten_tag.Add((Object)(_r.Split("\\$",_text)[(int) (1)]));
 }
};
{
final int step103 = 1;
final int limit103 = (int) (3);
for (_i = (int) (0) ; (step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103); _i = ((int)(0 + _i + step103)) ) {
_field = new _struwidgetfield();
_field.Initialize();
_sdate = BA.ObjectToString(_liste.Get(_i));
// Shift IDs go through Double.parseDouble and an int cast, so "3" and "3.0" both give 3; a
// non-numeric text throws.
_schicht1 = _getschichtinfo(ba,(int)(Double.parseDouble(_sdate)));
_sdate = BA.ObjectToString(_habfrei.Get(_i));
_schicht2 = _getschichtinfo(ba,(int)(Double.parseDouble(_sdate)));
_text = _format(ba,(int)(Double.parseDouble(_r.Split("\\.",BA.ObjectToString(_mlist.Get(_i)))[(int) (0)])));
_sdate = _r.Split("\\.",BA.ObjectToString(_mlist.Get(_i)))[(int) (1)];
_jahr = (int)(Double.parseDouble(_r.Split("\\.",BA.ObjectToString(_mlist.Get(_i)))[(int) (2)]));
_mliste = dateutils._getmonthnamesgerman(ba);
_monatsname = BA.ObjectToString(_mliste.Get((int) (Double.parseDouble(_sdate)-1)));
// Today is built in the same forms (padded day, German month name, year text) so it can be
// compared with the cell as plain strings.
_heute_tag = _format(ba,DateTime.GetDayOfMonth(DateTime.getNow()));
_heute_monat = BA.ObjectToString(_mliste.Get(DateTime.GetMonth(DateTime.getNow())-1));
_heute_jahr = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
// Without a first shift, the cell shows the translated free-day text, no time and a white color.
if (_schicht1.Exists) { 
_field.FarbeSchicht1 = (long)(Double.parseDouble(_schicht1.Farbe));
 }else {
_schicht1.Schichtname = _frei;
_tlist.Set(_i,(Object)(""));
_field.FarbeSchicht1 = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
if (_schicht2.Exists) { 
_field.FarbeSchicht2 = (long)(Double.parseDouble(_schicht2.Farbe));
 }else {
_schicht2.Schichtname = "";
_arbeitszeiten_tag.Set(_i,(Object)(""));
_field.FarbeSchicht2 = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
// A time range of "00:00-00:00" is treated as no time and shown empty.
if ((_arbeitszeiten_tag.Get(_i)).equals((Object)("00:00-00:00"))) { 
_arbeitszeiten_tag.Set(_i,(Object)(""));};
if ((_tlist.Get(_i)).equals((Object)("00:00-00:00"))) { 
_tlist.Set(_i,(Object)(""));};
// Highlight today's date
if ((_text).equals(_heute_tag) && (_heute_monat).equals(_monatsname) && (_heute_jahr).equals(BA.NumberToString(_jahr))) { 
_field.FarbeDatum = anywheresoftware.b4a.keywords.Common.Colors.Red;
 }else {
_field.FarbeDatum = _color.Liste_Schriftfarbe;
 };
_field.ID = BA.NumberToString(_i);
// The substrings assume month names of at least three characters and weekday names of at least
// two; shorter ones would throw.
_field.Datum = _text+"."+_monatsname.substring((int) (0),(int) (3));
_field.Wochentag = dateutils._getwochentag(ba,(int)(Double.parseDouble(_text)),(int)(Double.parseDouble(_sdate)),_jahr).substring((int) (0),(int) (2));
_field.Schicht1 = mostCurrent._global._convertshiftname(ba,_schicht1.Schichtname);
_field.Uhrzeit1 = BA.ObjectToString(_tlist.Get(_i));
_field.Schicht2 = mostCurrent._global._convertshiftname(ba,_schicht2.Schichtname);
_field.Uhrzeit2 = BA.ObjectToString(_arbeitszeiten_tag.Get(_i));
// An appointment with a real name overrides the second shift's name, time and color (yellow); an
// empty name or "-1" leaves the shift as it is.
if (_showtermin && _termine.getSize()>0) { 
_vorlage = (clssql._structerminvorlage)(_termine.Get(_i));
// An appointment replaces the second shift
if ((_vorlage.Name).equals("") == false && (_vorlage.Name).equals("-1") == false) { 
_field.FarbeSchicht2 = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_field.Schicht2 = _vorlage.Name;
_field.Uhrzeit2 = _vorlage.Uhrzeit;
 };
 };
// Reuses the slot that held the shift ID, so the returned list holds only the finished fields.
_liste.Set(_i,(Object)(_field));
 }
};
return _liste;
}
/**
 * Resolves a shift ID into name, work place and color. When the stored text is "-$-", "-1" or
 * empty, it returns the fresh struct without setting Exists, and _getnextdays then treats the day
 * as free.
 */
public static global._struschichtdaten  _getschichtinfo(anywheresoftware.b4a.BA ba,int _id) throws Exception{
global._struschichtdaten _schichten = null;
String _text = "";
int _i = 0;

_schichten = new global._struschichtdaten();
_schichten.Initialize();
_text = "";
_i = 0;
// Reads the shift list at _id directly, so an ID outside that list throws.
_text = BA.ObjectToString(_mysql._getschichten().Get(_id));
if ((_text).equals("-$-")==false && (_text).equals("-1")==false && (_text).equals("")==false) { 
// IndexOf gives -1 when the name is not in the list, and that value is passed on unchanged to the
// work-place lookup.
_i = _mysql._getschichtnames().IndexOf((Object)(_text));
_schichten.SchichtID = _id;
_schichten.Schichtname = _text;
_schichten.Arbeitsort = _mysql._getarbeitsorteid(_i);
// The color is looked up at _id-1, while the shift text was read at _id.
_schichten.Farbe = _mysql._getfarbenschichtenid(_id-1);
_schichten.Exists = anywheresoftware.b4a.keywords.Common.True;
 };
return _schichten;
}
/**
 * Moves the window one day forward; the next _getnextdays call picks up the new date. The return
 * value is always empty.
 */
public static String  _nextday(anywheresoftware.b4a.BA ba) throws Exception{
_actdate = dateutils._getnextday(ba,_actdate);
return "";
}
/**
 * Moves the window one day back, mirroring _nextday.
 */
public static String  _previousday(anywheresoftware.b4a.BA ba) throws Exception{
_actdate = dateutils._getpreviousday(ba,_actdate);
return "";
}
/**
 * Creates the shared objects that every other method uses without a null check, so it has to run
 * before them.
 */
public static String  _process_globals() throws Exception{
_mysql = new clssql();
_color = new clssql._struccolors();
_texture_bg_menu_banner = "";
_texture_arrow_down = "arrowdown.png";
_texture_arrow_down_clicked = "arrowdownclicked.png";
_texture_arrow_up = "arrowup.png";
_texture_arrow_up_clicked = "arrowupclicked.png";
_actdate = new global._strudate();
return "";
}
/**
 * Picks the colors and background texture for the widget layout stored in the app settings.
 * Layouts 1, 6, 7, 9 and 10 use the banner image; the others keep the day-field image.
 */
public static String  _themes(anywheresoftware.b4a.BA ba) throws Exception{
String _ordner = "";
String _bg = "bgdayfield.jpg";
int _layoutid = 0;

// The setting is parsed as a double and cast to int, so a non-numeric value throws before any
// color is set.
_layoutid = (int)(Double.parseDouble(_mysql._getappsettings().LayoutIDWidget));
switch (_layoutid) {
case 1: {
_ordner = "theme1/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_bg = "bgbanner.jpg";
 break; }
case 2: {
_ordner = "theme2/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
 break; }
case 3: {
_ordner = "theme3/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
 break; }
case 4: {
_ordner = "theme4/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
 break; }
case 5: {
_ordner = "theme5/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
 break; }
case 6: {
_ordner = "theme6/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_bg = "bgbanner.jpg";
 break; }
case 7: {
// Layouts 7, 8 and 9 map to folders theme9, theme7 and theme8 in that order, not to matching
// numbers.
_ordner = "theme9/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_bg = "bgbanner.jpg";
 break; }
case 8: {
_ordner = "theme7/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_bg = "bgdayfield.jpg";
 break; }
case 9: {
_ordner = "theme8/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_bg = "bgbanner.jpg";
 break; }
case 10: {
_ordner = "theme10/";
_color.Liste_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_Trennfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Balken_Schriftfarbe = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Liste_InfobalkenText = anywheresoftware.b4a.keywords.Common.Colors.White;
_color.Menu_SchriftExplain = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (255),(int) (255));
_bg = "bgbanner.jpg";
 break; }
// An unknown layout ID still gets the theme1 folder and the default image but no color changes.
default: {
_ordner = "theme1/";
 break; }
}
;
// Example: layout 2 gives "theme2/bgdayfield.jpg", layout 1 gives "theme1/bgbanner.jpg".
_texture_bg_menu_banner = _ordner+_bg;
return "";
}
}
