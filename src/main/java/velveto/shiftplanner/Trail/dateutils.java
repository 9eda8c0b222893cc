package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Date helpers: month lengths and weeks, weekday names, month names, the next and previous day
 * and month, periods between dates, the German public holidays per Bundesland and the end of the
 * test period. Months are 1 to 12 and weekdays are counted from Monday = 1 to Sunday = 7.
 */
public class dateutils{
	private static dateutils mostCurrent = new dateutils();
/**
 * A code module has no instance object.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Years, months and days between two dates, as returned by _periodbetween. All three are zero or
 * negative when the end lies before the start.
 */
public static class _period{
public boolean IsInitialized;
public int Years;
public int Months;
public int Days;
public void Initialize() {
IsInitialized = true;
Years = 0;
Months = 0;
Days = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Cache of the twelve month names, January first. Screens that change the language or the user
 * replace it with a new, uninitialized list, so the next call of _getmonthnamesgerman reads the
 * names again.
 */
public static List _lstmonthgerman = null;
public static int _testzeitraum_tage = 30;
public static long _ticksprotag = 86400000L;
public Common __c = null;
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
public static String  _process_globals() throws Exception{
_lstmonthgerman = new List();
// The test period lasts 30 days from the install time stored in the IDT setting.
_testzeitraum_tage = (int) (30);
_ticksprotag = (long) (86400000L);
return "";
}
/**
 * A calendar at midnight of the given day. Month 0 and month 13 roll over into the previous and
 * next year, so _tageimmonat(ba, 0, 2026) gives the 31 days of December 2025.
 */
public static java.util.Calendar  _getcalendar(anywheresoftware.b4a.BA _ba,int _day,int _month,int _year) throws Exception{
java.util.Calendar _cal = null;
_cal = java.util.Calendar.getInstance();
_cal.clear();
_cal.setLenient(true);
_cal.set(_year,_month-1,_day);
return _cal;
}
/**
 * Number of days since 1.1.1970 for a calendar day, free of daylight saving shifts.
 */
public static long  _getdaynumber(anywheresoftware.b4a.BA _ba,int _day,int _month,int _year) throws Exception{
java.util.Calendar _cal = null;
_cal = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
_cal.clear();
_cal.setLenient(true);
_cal.set(_year,_month-1,_day);
return (long) (_cal.getTimeInMillis()/86400000L);
}
public static int  _tageimmonat(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
return _getcalendar(_ba,(int) (1),_month,_year).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
}
/**
 * Day of month of the month's last Sunday, the day the clocks change in March and October.
 */
public static int  _letztersonntag(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
int _tag = 0;
_tag = _tageimmonat(_ba,_month,_year);
while (_getwochentag3(_ba,_tag,_month,_year)!=7) {
_tag = (int) (_tag-1);}
return _tag;
}
/**
 * Rows the month fills in a grid whose weeks start on Monday. March 2026 starts on a Sunday and
 * has 31 days, so it spans 6 rows.
 */
public static int  _getweeksinmonth(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
int _erster = 0;
int _tage = 0;
_erster = (int) (_getwochentag3(_ba,(int) (1),_month,_year)-1);
_tage = _tageimmonat(_ba,_month,_year);
return (int) ((_erster+_tage+6)/7);
}
/**
 * Weekday number 1 (Monday) to 7 (Sunday). The callers read the translated weekday lists
 * TEXT_TAGE_LANG and TEXT_TAGE_KURZ at this number minus one, and the month grid puts index 5
 * (Saturday) and 6 (Sunday) in the weekend colours.
 */
public static int  _getwochentag3(anywheresoftware.b4a.BA _ba,int _day,int _month,int _year) throws Exception{
int _dow = 0;
// Calendar counts Sunday = 1 to Saturday = 7.
_dow = _getcalendar(_ba,_day,_month,_year).get(java.util.Calendar.DAY_OF_WEEK);
return (int) ((_dow+5)%7+1);
}
/**
 * German weekday name, "Montag" to "Sonntag", whatever the app language is.
 */
public static String  _getwochentag(anywheresoftware.b4a.BA _ba,int _day,int _month,int _year) throws Exception{
String[] _namen = null;
_namen = new String[]{"Montag","Dienstag","Mittwoch","Donnerstag","Freitag","Samstag","Sonntag"};
return _namen[(int) (_getwochentag3(_ba,_day,_month,_year)-1)];
}
/**
 * The twelve month names in the app language ("Setting"/"SETT_MONATE", joined by "-"), January
 * first. A copy is returned, so callers may change their list.
 */
public static List  _getmonthnamesgerman(anywheresoftware.b4a.BA _ba) throws Exception{
List _ret = null;
if (_lstmonthgerman.IsInitialized()==Common.False) {
_lstmonthgerman.Initialize();
_lstmonthgerman.AddAll(Common.ArrayToList(Common.Regex.Split("-",global._gettranslate(_ba,"Setting","SETT_MONATE"))));
 };
_ret = new List();
_ret.Initialize();
_ret.AddAll(_lstmonthgerman);
return _ret;
}
/**
 * Builds a _strudate for the day, with the month names and the name of its month.
 */
public static global._strudate  _createdate(anywheresoftware.b4a.BA _ba,int _day,int _month,int _year) throws Exception{
global._strudate _datum = null;
java.util.Calendar _cal = null;
_cal = _getcalendar(_ba,_day,_month,_year);
_datum = new global._strudate();
_datum.Initialize();
_datum.Day = _cal.get(java.util.Calendar.DAY_OF_MONTH);
_datum.MonthID = (int) (_cal.get(java.util.Calendar.MONTH)+1);
_datum.Year = _cal.get(java.util.Calendar.YEAR);
_datum.Monate = _getmonthnamesgerman(_ba);
_datum.MonthString = BA.ObjectToString(_datum.Monate.Get((int) (_datum.MonthID-1)));
return _datum;
}
public static global._strudate  _getthisdate(anywheresoftware.b4a.BA _ba) throws Exception{
long _jetzt = 0L;
_jetzt = DateTime.getNow();
return _createdate(_ba,DateTime.GetDayOfMonth(_jetzt),DateTime.GetMonth(_jetzt),DateTime.GetYear(_jetzt));
}
public static global._strudate  _getnextday(anywheresoftware.b4a.BA _ba,global._strudate _datum) throws Exception{
return _createdate(_ba,(int) (_datum.Day+1),_datum.MonthID,_datum.Year);
}
public static global._strudate  _getpreviousday(anywheresoftware.b4a.BA _ba,global._strudate _datum) throws Exception{
return _createdate(_ba,(int) (_datum.Day-1),_datum.MonthID,_datum.Year);
}
/**
 * The month after the given one, with Day = 1. December 2026 gives January 2027.
 */
public static global._strudate  _getnextmonth(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
return _createdate(_ba,(int) (1),(int) (_month+1),_year);
}
/**
 * The month before the given one, with Day = 1. January 2026 gives December 2025.
 */
public static global._strudate  _getlastmonth(anywheresoftware.b4a.BA _ba,int _month,int _year) throws Exception{
return _createdate(_ba,(int) (1),(int) (_month-1),_year);
}
/**
 * Whole years, months and days from the calendar day of _start to that of _end (ticks; the time
 * of day is ignored). 31.01. to 01.03.2026 gives 0 years, 1 month, 1 day. When _end lies before
 * _start the same period is returned negated.
 */
public static _period  _periodbetween(anywheresoftware.b4a.BA _ba,long _start,long _end) throws Exception{
_period _p = null;
int _sd = 0;
int _sm = 0;
int _sy = 0;
int _ed = 0;
int _em = 0;
int _ey = 0;
int _monate = 0;
java.util.Calendar _zwischen = null;
int _tage = 0;
_p = new _period();
_p.Initialize();
_sd = DateTime.GetDayOfMonth(_start);
_sm = DateTime.GetMonth(_start);
_sy = DateTime.GetYear(_start);
_ed = DateTime.GetDayOfMonth(_end);
_em = DateTime.GetMonth(_end);
_ey = DateTime.GetYear(_end);
if (_getdaynumber(_ba,_ed,_em,_ey)<_getdaynumber(_ba,_sd,_sm,_sy)) {
_p = _periodbetween(_ba,_end,_start);
_p.Years = (int) (-_p.Years);
_p.Months = (int) (-_p.Months);
_p.Days = (int) (-_p.Days);
return _p;
 };
_monate = (int) ((_ey*12+_em)-(_sy*12+_sm));
if (_ed<_sd) {
_monate = (int) (_monate-1);
 };
// Adding whole months to the start day stops at the end of a shorter month (31.01. plus one month
// is 28.02.), and the days are counted from there.
_zwischen = _getcalendar(_ba,_sd,_sm,_sy);
_zwischen.add(java.util.Calendar.MONTH,_monate);
_tage = (int) (_getdaynumber(_ba,_ed,_em,_ey)-_getdaynumber(_ba,_zwischen.get(java.util.Calendar.DAY_OF_MONTH),(int) (_zwischen.get(java.util.Calendar.MONTH)+1),_zwischen.get(java.util.Calendar.YEAR)));
_p.Years = (int) (_monate/12);
_p.Months = (int) (_monate%12);
_p.Days = _tage;
return _p;
}
/**
 * Adds days, months, years and hours to a date given as "dd.MM.yyyy" and returns the new date in
 * the same form. _addtime(ba, "15.01.2026", 30, 0, 0, 0) gives "14.02.2026".
 */
public static String  _addtime(anywheresoftware.b4a.BA _ba,String _datum,int _tage,int _monate,int _jahre,int _stunden) throws Exception{
String[] _teile = null;
java.util.Calendar _cal = null;
_teile = Common.Regex.Split("\\.",_datum);
_cal = _getcalendar(_ba,(int)(Double.parseDouble(_teile[(int) (0)])),(int)(Double.parseDouble(_teile[(int) (1)])),(int)(Double.parseDouble(_teile[(int) (2)])));
_cal.add(java.util.Calendar.YEAR,_jahre);
_cal.add(java.util.Calendar.MONTH,_monate);
_cal.add(java.util.Calendar.DAY_OF_MONTH,_tage);
_cal.add(java.util.Calendar.HOUR_OF_DAY,_stunden);
return _format(_ba,_cal.get(java.util.Calendar.DAY_OF_MONTH))+"."+_format(_ba,(int) (_cal.get(java.util.Calendar.MONTH)+1))+"."+BA.NumberToString(_cal.get(java.util.Calendar.YEAR));
}
/**
 * Pads to two digits: 7 gives "07".
 */
public static String  _format(anywheresoftware.b4a.BA _ba,int _m) throws Exception{
if (_m<10) {
return "0"+BA.NumberToString(_m);
 }else {
return BA.NumberToString(_m);
 }
}
/**
 * Easter Sunday of the Gregorian year as a calendar (anonymous Gregorian algorithm). 2026 gives
 * 5 April.
 */
public static java.util.Calendar  _getostersonntag(anywheresoftware.b4a.BA _ba,int _year) throws Exception{
int _a = 0;
int _b = 0;
int _c = 0;
int _d = 0;
int _e = 0;
int _f = 0;
int _g = 0;
int _h = 0;
int _i = 0;
int _k = 0;
int _l = 0;
int _m = 0;
int _monat = 0;
int _tag = 0;
_a = (int) (_year%19);
_b = (int) (_year/100);
_c = (int) (_year%100);
_d = (int) (_b/4);
_e = (int) (_b%4);
_f = (int) ((_b+8)/25);
_g = (int) ((_b-_f+1)/3);
_h = (int) ((19*_a+_b-_d-_g+15)%30);
_i = (int) (_c/4);
_k = (int) (_c%4);
_l = (int) ((32+2*_e+2*_i-_h-_k)%7);
_m = (int) ((_a+11*_h+22*_l)/451);
_monat = (int) ((_h+_l-7*_m+114)/31);
_tag = (int) ((_h+_l-7*_m+114)%31+1);
return _getcalendar(_ba,_tag,_monat,_year);
}
/**
 * The sixteen Bundesländer, in the order used for a Bundesland stored as an index.
 */
public static List  _getbundeslaender(anywheresoftware.b4a.BA _ba) throws Exception{
List _l = null;
_l = new List();
_l.Initialize();
_l.AddAll(Common.ArrayToList(new String[]{"Baden-Württemberg","Bayern","Berlin","Brandenburg","Bremen","Hamburg","Hessen","Mecklenburg-Vorpommern","Niedersachsen","Nordrhein-Westfalen","Rheinland-Pfalz","Saarland","Sachsen","Sachsen-Anhalt","Schleswig-Holstein","Thüringen"}));
return _l;
}
/**
 * Short code (BW, BY, BE, BB, HB, HH, HE, MV, NI, NW, RP, SL, SN, ST, SH, TH) of a Bundesland given
 * by name or by its index in _getbundeslaender.
 */
public static String  _getbundeslandkurz(anywheresoftware.b4a.BA _ba,String _bundesland) throws Exception{
List _namen = null;
String[] _kurz = null;
int _idx = 0;
_kurz = new String[]{"BW","BY","BE","BB","HB","HH","HE","MV","NI","NW","RP","SL","SN","ST","SH","TH"};
_namen = _getbundeslaender(_ba);
_bundesland = _bundesland.trim();
if (Common.IsNumber(_bundesland)) {
_idx = (int)(Double.parseDouble(_bundesland));
 }else {
_idx = _namen.IndexOf((Object)(_bundesland));
 };
return _kurz[_idx];
}
/**
 * All public holidays of the year in the Bundesland, in date order, as "dd.MM|Name". Holidays of
 * single towns or parts of a Land (Augsburger Friedensfest, Mariä Himmelfahrt in Bavaria,
 * Fronleichnam in parts of Saxony and Thuringia) are left out.
 */
public static List  _getfeiertageliste(anywheresoftware.b4a.BA _ba,String _bundesland,int _year) throws Exception{
List _l = null;
String _bl = "";
java.util.Calendar _ostern = null;
java.util.Calendar _bettag = null;
_bl = _getbundeslandkurz(_ba,_bundesland);
_ostern = _getostersonntag(_ba,_year);
_l = new List();
_l.Initialize();
_l.Add((Object)("01.01|Neujahr"));
if (_isin(_ba,_bl,"BW|BY|ST")) {
_l.Add((Object)("06.01|Heilige Drei Könige"));};
if ((_bl.equals("BE") && _year>=2019) || (_bl.equals("MV") && _year>=2023)) {
_l.Add((Object)("08.03|Internationaler Frauentag"));};
_l.Add((Object)(_ostertag(_ba,_ostern,(int) (-2))+"|Karfreitag"));
if (_bl.equals("BB")) {
_l.Add((Object)(_ostertag(_ba,_ostern,(int) (0))+"|Ostersonntag"));};
_l.Add((Object)(_ostertag(_ba,_ostern,(int) (1))+"|Ostermontag"));
_l.Add((Object)("01.05|Tag der Arbeit"));
if (_bl.equals("BE") && (_year==2020 || _year==2025)) {
_l.Add((Object)("08.05|Tag der Befreiung"));};
_l.Add((Object)(_ostertag(_ba,_ostern,(int) (39))+"|Christi Himmelfahrt"));
if (_bl.equals("BB")) {
_l.Add((Object)(_ostertag(_ba,_ostern,(int) (49))+"|Pfingstsonntag"));};
_l.Add((Object)(_ostertag(_ba,_ostern,(int) (50))+"|Pfingstmontag"));
if (_isin(_ba,_bl,"BW|BY|HE|NW|RP|SL")) {
_l.Add((Object)(_ostertag(_ba,_ostern,(int) (60))+"|Fronleichnam"));};
if (_bl.equals("SL")) {
_l.Add((Object)("15.08|Mariä Himmelfahrt"));};
if (_bl.equals("TH") && _year>=2019) {
_l.Add((Object)("20.09|Weltkindertag"));};
_l.Add((Object)("03.10|Tag der Deutschen Einheit"));
// Reformation Day: in the eastern Länder, from 2018 also in the northern ones, and in 2017 (500
// years) everywhere.
if (_isin(_ba,_bl,"BB|MV|SN|ST|TH") || (_isin(_ba,_bl,"HB|HH|NI|SH") && _year>=2018) || _year==2017) {
_l.Add((Object)("31.10|Reformationstag"));};
if (_isin(_ba,_bl,"BW|BY|NW|RP|SL")) {
_l.Add((Object)("01.11|Allerheiligen"));};
if (_bl.equals("SN")) {
// Buß- und Bettag is the Wednesday before 23 November, i.e. between 16 and 22 November.
_bettag = _getcalendar(_ba,(int) (22),(int) (11),_year);
while (_bettag.get(java.util.Calendar.DAY_OF_WEEK)!=java.util.Calendar.WEDNESDAY) {
_bettag.add(java.util.Calendar.DAY_OF_MONTH,(int) (-1));
}
;
_l.Add((Object)(_format(_ba,_bettag.get(java.util.Calendar.DAY_OF_MONTH))+".11|Buß- und Bettag"));
 };
_l.Add((Object)("25.12|1. Weihnachtstag"));
_l.Add((Object)("26.12|2. Weihnachtstag"));
return _l;
}
public static boolean  _isin(anywheresoftware.b4a.BA _ba,String _bl,String _liste) throws Exception{
if ((_bl).equals("")) {
return Common.False;};
return Common.ArrayToList(Common.Regex.Split("\\|",_liste)).IndexOf((Object)(_bl))>-1;
}
/**
 * "dd.MM" of the day _tage days after Easter Sunday (negative: before).
 */
public static String  _ostertag(anywheresoftware.b4a.BA _ba,java.util.Calendar _ostern,int _tage) throws Exception{
java.util.Calendar _cal = null;
_cal = (java.util.Calendar)(_ostern.clone());
_cal.add(java.util.Calendar.DAY_OF_MONTH,_tage);
return _format(_ba,_cal.get(java.util.Calendar.DAY_OF_MONTH))+"."+_format(_ba,(int) (_cal.get(java.util.Calendar.MONTH)+1));
}
/**
 * Display lines for the holiday screen, one per holiday, as "dd.MM.yyyy - Name". _year is the
 * year as text; a non-number means the year shown in the calendar.
 */
public static List  _getfeiertage(anywheresoftware.b4a.BA _ba,String _bundesland,String _year) throws Exception{
List _l = null;
List _ret = null;
String[] _teile = null;
int _jahr = 0;
int _i = 0;
_jahr = global._date.Year;
if (Common.IsNumber(_year)) {
_jahr = (int)(Double.parseDouble(_year));};
_l = _getfeiertageliste(_ba,_bundesland,_jahr);
_ret = new List();
_ret.Initialize();
{
final int step1 = 1;
final int limit1 = (int) (_l.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_teile = Common.Regex.Split("\\|",BA.ObjectToString(_l.Get(_i)));
_ret.Add((Object)(_teile[(int) (0)]+"."+BA.NumberToString(_jahr)+" - "+_teile[(int) (1)]));
 }
};
return _ret;
}
/**
 * Name of the public holiday on the day in the calendar's year (global._date.Year), or "". Day
 * and month are numbers as text ("5" or "05"). Gives "" while the fixed holidays are switched off
 * on the holiday screen.
 */
public static String  _getfestenfeiertag(anywheresoftware.b4a.BA _ba,String _dd,String _mm,String _bundesland) throws Exception{
List _l = null;
String _key = "";
String[] _teile = null;
int _i = 0;
if (global._mysql._getfestefeiertageaktiv()==Common.False) {
return "";};
_key = _format(_ba,(int)(Double.parseDouble(_dd)))+"."+_format(_ba,(int)(Double.parseDouble(_mm)));
_l = _getfeiertageliste(_ba,_bundesland,global._date.Year);
{
final int step1 = 1;
final int limit1 = (int) (_l.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_teile = Common.Regex.Split("\\|",BA.ObjectToString(_l.Get(_i)));
if ((_teile[(int) (0)]).equals(_key)) {
return _teile[(int) (1)];};
 }
};
return "";
}
public static boolean  _isfeiertag(anywheresoftware.b4a.BA _ba,String _dd,String _mm,String _bundesland) throws Exception{
return (_getfestenfeiertag(_ba,_dd,_mm,_bundesland)).equals("")==false;
}
/**
 * The user's own holiday (global._myfeiertageeigene, Datum "dd.MM") on the day, or null. _day0 is
 * the day of the month minus one, _month the month, both numbers as text. After
 * clssql._setlistefeiertage the list starts with the stored flag entry, a String, which is skipped.
 */
public static clssql._strufeiertage  _geteigenerfeiertag(anywheresoftware.b4a.BA _ba,String _day0,String _month) throws Exception{
clssql._strufeiertage _item = null;
String[] _teile = null;
int _tag = 0;
int _monat = 0;
int _i = 0;
if (global._myfeiertageeigene==null || global._myfeiertageeigene.IsInitialized()==Common.False) {
return null;};
_tag = (int) ((int)(Double.parseDouble(_day0))+1);
_monat = (int)(Double.parseDouble(_month));
{
final int step1 = 1;
final int limit1 = (int) (global._myfeiertageeigene.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
if ((global._myfeiertageeigene.Get(_i) instanceof clssql._strufeiertage)==false) { 
continue;};
_item = (clssql._strufeiertage)(global._myfeiertageeigene.Get(_i));
_teile = Common.Regex.Split("\\.",_item.Datum);
if (_teile.length>=2 && Common.IsNumber(_teile[(int) (0)]) && Common.IsNumber(_teile[(int) (1)])) {
if ((int)(Double.parseDouble(_teile[(int) (0)]))==_tag && (int)(Double.parseDouble(_teile[(int) (1)]))==_monat) {
return _item;};
 };
 }
};
return null;
}
public static boolean  _iseigenerfeiertagbool(anywheresoftware.b4a.BA _ba,String _day0,String _month) throws Exception{
return _geteigenerfeiertag(_ba,_day0,_month)!=null;
}
/**
 * Name of the public holiday on the day (Bundesland from the settings), else the name of the
 * user's own holiday on it, else "". _day is the day of the month ("5" or "05").
 */
public static String  _getfeiertagname(anywheresoftware.b4a.BA _ba,String _day,String _month) throws Exception{
String _name = "";
clssql._strufeiertage _item = null;
_name = _getfestenfeiertag(_ba,_day,_month,global._mysql._getbundesland());
if ((_name).equals("")==false) {
return _name;};
_item = _geteigenerfeiertag(_ba,BA.NumberToString((int)(Double.parseDouble(_day))-1),_month);
if (_item!=null) {
return _item.Name;};
return "";
}
/**
 * Whole or started days left of the 30-day test period, counted from the install time that
 * clssql._getinstalltime returns (setting IDT; a fresh install stores the current time there).
 * 0 once the period is over.
 */
public static int  _daysleft(anywheresoftware.b4a.BA _ba) throws Exception{
long _install = 0L;
long _vergangen = 0L;
long _rest = 0L;
_install = global._mysql._getinstalltime();
_vergangen = (long) (DateTime.getNow()-_install);
_rest = (long) (_testzeitraum_tage*_ticksprotag-_vergangen);
if (_rest<=0) {
return (int) (0);};
return (int) ((_rest+_ticksprotag-1)/_ticksprotag);
}
/**
 * True once 30 days have passed since the install time.
 */
public static boolean  _ismonthover(anywheresoftware.b4a.BA _ba) throws Exception{
return _daysleft(_ba)<=0;
}
}
