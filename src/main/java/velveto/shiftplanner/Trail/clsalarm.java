/*
 * Stores and resolves shift-based alarms: alarm types live in one setting string, and per-day
 * overrides for the current month live in a month string kept through clssql. Both strings use '|'
 * between entries and '$' between fields. _initialize opens the user's database and captures the
 * shift list, month, year and work times, which every later lookup reads as shared state, so it
 * must run first. _getalarms combines the day's shifts from tabData, the active types and the day
 * overrides into per-slot "HH:mm" strings; _getnextalarmtime picks the first one not yet past, and
 * _isalarmnow either reports a match or reschedules svcwecker. Every save method reads the whole
 * stored list, changes one entry and writes the whole list back.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsalarm extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first innerInitialize fills it, and later
     * instances pass it to their own BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs; 
	/**
	 * Creates this instance's BA only once. In shell mode it raises CREATE and returns before
	 * class_globals is raised, so the field setup in _class_globals is not requested on that path.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsalarm");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			if (BA.isShellModeRuntimeCheck(ba)) {
				ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsalarm", ba);
				return;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One per-day override, stored as Alarmname$Aktiv$Weckzeit$Tag. Exists is true for entries parsed
 * from storage and false for the empty result of _getdayalarm. Tag is compared with the same
 * 0-based day index that the lookups receive.
 */
public static class _strualarmaktiv{
public boolean IsInitialized;
public String Alarmname;
public boolean Aktiv;
public String Weckzeit;
public boolean Exists;
public int Tag;
public void Initialize() {
IsInitialized = true;
Alarmname = "";
Aktiv = false;
Weckzeit = "";
Exists = false;
Tag = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Alarm type. It is stored with Activ before Random, unlike the declaration order, and
 * _getallalarms reads it back by that same position. When FesteWeckzeit is false, WeckzeitValue is
 * parsed as the number of minutes to subtract from the shift start.
 */
public static class _strualarm{
public boolean IsInitialized;
public String Name;
public boolean FesteWeckzeit;
public String WeckzeitValue;
public String RingtoneName;
public int Alarmdauer;
public int Wiederholung;
public boolean IsSchichtwecker;
public boolean Random;
public boolean Activ;
public void Initialize() {
IsInitialized = true;
Name = "";
FesteWeckzeit = false;
WeckzeitValue = "";
RingtoneName = "";
Alarmdauer = 0;
Wiederholung = 0;
IsSchichtwecker = false;
Random = false;
Activ = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public velveto.shiftplanner.Trail.clssql _mysql = null;
/**
 * Upper bound, in minutes, on the delay _isalarmnow uses when it reschedules the alarm service.
 */
public float _maxminuten = 0f;
/**
 * Refilled by each _getalarms call with the type name of every slot that is not "-1";
 * _getnextalarmtime reads it by the position in the time list.
 */
public anywheresoftware.b4a.objects.collections.List _weckeritems = null;
public anywheresoftware.b4a.objects.collections.List _weckermonth = null;
/**
 * Per-day work-time strings for _month/_year, indexed by 0-based day. Each string is '$'-separated
 * slots of "HH:mm-HH:mm", or "-" where a slot has no time.
 */
public anywheresoftware.b4a.objects.collections.List _arbeitszeitenmonth = null;
/**
 * Shift list indexed by the numbers stored in the Schicht column of tabData; _gettodayalarms maps
 * those numbers to names through it.
 */
public anywheresoftware.b4a.objects.collections.List _arrschicht = null;
/**
 * Month and year used by every month query in this class. They are set from the current date in
 * _initialize, and nothing here updates them later.
 */
public int _month = 0;
public int _year = 0;
/**
 * Among these module references, only _global and _svcwecker are read in this class.
 */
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
 * Only _weckeritems is initialized here. The other lists are replaced by lists returned from
 * clssql in _initialize or in the lookups before they are read.
 */
public String  _class_globals() throws Exception{
_mysql = new velveto.shiftplanner.Trail.clssql();
_maxminuten = 180f;
_weckeritems = new anywheresoftware.b4a.objects.collections.List();
_weckeritems.Initialize();
_weckermonth = new anywheresoftware.b4a.objects.collections.List();
_arbeitszeitenmonth = new anywheresoftware.b4a.objects.collections.List();
_arrschicht = new anywheresoftware.b4a.objects.collections.List();
_month = 0;
_year = 0;
return "";
}
/**
 * Removes the first month entry whose name and day match, then saves. Nothing is written if there
 * is no match.
 */
public String  _deldayweckerinfo(int _day,String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _datalist = null;
int _index = 0;
int _i = 0;
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist = _getmonthlist();
_index = -1;
{
final int step4 = 1;
final int limit4 = (int) (_datalist.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Tag is compared with the 0-based day index, the same index _getdayallalarm filters on.
if ((((velveto.shiftplanner.Trail.clsalarm._strualarmaktiv)(_datalist.Get(_i))).Alarmname).equals(_name) && ((velveto.shiftplanner.Trail.clsalarm._strualarmaktiv)(_datalist.Get(_i))).Tag==_day) {
_index = _i;
break;
 };
 }
};
if (_index>-1) { 
_datalist.RemoveAt(_index);
_savemonth(_datalist);
 };
return "";
}
/**
 * Removes the first type with this name and saves the remaining list. It returns True whether or
 * not a match was found, and day overrides that name the type stay in the month string.
 */
public boolean  _deltypealarm(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
int _index = 0;
int _i = 0;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _getallalarms();
_index = -1;
{
final int step4 = 1;
final int limit4 = (int) (_liste.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if ((((velveto.shiftplanner.Trail.clsalarm._strualarm)(_liste.Get(_i))).Name).equals(_name)) {
_index = _i;
break;
 };
 }
};
if (_index>-1) { 
_liste.RemoveAt(_index);
_saveallalarms(_liste);
 };
return __c.True;
}
/**
 * Pads to at least two integer digits with no decimals and no grouping, e.g. 7 gives "07" and 125
 * gives "125".
 */
public String  _format(int _value) throws Exception{
return __c.NumberFormat2((double) (_value),(int) (2),(int) (0),(int) (0),__c.False);
}
/**
 * Returns one entry per slot from _gettodayalarms for the 0-based _day: "-1" for a slot without an
 * active type, "" for an inactive day override, otherwise the override time, the fixed time or the
 * computed time. A slot whose work time is "-" adds nothing, so the result can be shorter than the
 * slot list. It also reloads _arbeitszeitenmonth and rebuilds _weckeritems as side effects.
 */
public anywheresoftware.b4a.objects.collections.List  _getalarms(int _day) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.List _temp = null;
int _i = 0;
String[] _daydata = null;
String _dd = "";
String[] _selected = null;
String[] _times = null;
velveto.shiftplanner.Trail.clsalarm._strualarm _typalarm = null;
velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _dayalarm = null;
long _ti = 0L;
long _tt = 0L;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp = _gettodayalarms(_day);
// Reloaded on every call so edits to the month are seen; it is read for _month/_year whatever
// month _day belongs to.
_arbeitszeitenmonth = _mysql._getmontharbeitszeiten(_month,_year);
_weckeritems.Clear();
// If _testversion_over is set, the result stays empty, so _getnextalarmtime finds no alarm.
if (!_global._testversion_over && _temp.getSize()!=0) { 
{
final int step4 = 1;
final int limit4 = (int) (_temp.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_daydata = __c.Regex.Split("\\$",BA.ObjectToString(_arbeitszeitenmonth.Get(_day)));
_dd = BA.ObjectToString(_temp.Get(_i));
_selected = __c.Regex.Split("\\|",_dd);
if ((_selected[(int) (1)]).equals("-1")) { 
_list.Add((Object)("-1"));
 }else {
_typalarm = new velveto.shiftplanner.Trail.clsalarm._strualarm();
_typalarm = _gettypealarm(_selected[(int) (1)]);
_weckeritems.Add((Object)(_selected[(int) (1)]));
// A day override for this type takes precedence over both the fixed and the computed type time.
if (_getisdayalarm(_day,_selected[(int) (1)])==__c.True) { 
_dayalarm = _getdayalarm(_day,_selected[(int) (1)]);
if (_dayalarm.Aktiv==__c.False) { 
_list.Add((Object)(""));
 }else {
_list.Add((Object)(_dayalarm.Weckzeit));
 };
 }else {
if (_typalarm.FesteWeckzeit==__c.True) { 
_list.Add((Object)(_typalarm.WeckzeitValue));
 }else {
// selected[0] is the slot position written by _gettodayalarms and picks the matching '$' segment
// of the day's work times, e.g. "0|A" on "06:00-14:00$-" reads "06:00-14:00".
_dd = _daydata[(int) (Double.parseDouble(_selected[(int) (0)]))];
_times = __c.Regex.Split("-",_dd);
if ((_daydata[(int) (Double.parseDouble(_selected[(int) (0)]))]).equals("-") == false) { 
// wake time = shift start in minutes minus the lead time of the alarm type
_times = __c.Regex.Split(":",_times[(int) (0)]);
_ti = (long) (((double)(Double.parseDouble(_times[(int) (0)]))*60)+(double)(Double.parseDouble(_times[(int) (1)])));
_tt = (long) (_ti-(double)(Double.parseDouble(_typalarm.WeckzeitValue)));
// Example: start "06:30" with WeckzeitValue "45" gives ti 390 and tt 345; 345/60 truncates to 5
// and 345%60 is 45, giving "05:45".
_list.Add((Object)(_format((int) (_tt/(double)60))+":"+_format((int) (_tt%60))));
 };
 };
 };
 }
};
 }
};
return _list;
}
/**
 * Joins the _getalarms result with '|', keeping the "-1" and "" markers in the string.
 */
public String  _getalarmtimesday(int _day) throws Exception{
anywheresoftware.b4a.objects.collections.List _alarms = null;
_alarms = new anywheresoftware.b4a.objects.collections.List();
_alarms = _getalarms(_day);
return _mysql._converttostring(_alarms,"|");
}
/**
 * Parses the "tmpfreefifteen" setting into alarm types. An empty setting gives an empty list, and
 * each entry needs at least nine '$' fields or the indexed reads fail.
 */
public anywheresoftware.b4a.objects.collections.List  _getallalarms() throws Exception{
String _str = "";
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _data = null;
velveto.shiftplanner.Trail.clsalarm._strualarm _uebereinstimmung = null;
_str = _mysql._getsetting("tmpfreefifteen");
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _mysql._converttolistsetting(_str,"\\|");
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
if ((_str).equals("")) { 
 }else {
{
final int step8 = 1;
final int limit8 = (int) (_list1.getSize()-1);
_i = 0 ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// An entry equal to "0" ends parsing and returns the types read before it.
if ((_list1.Get(_i)).equals((Object)("0"))) { 
return _liste;
 }else {
_data = new anywheresoftware.b4a.objects.collections.List();
_data = __c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(_list1.Get(_i))));
_uebereinstimmung = new velveto.shiftplanner.Trail.clsalarm._strualarm();
_uebereinstimmung.Initialize();
_uebereinstimmung.Name = BA.ObjectToString(_data.Get((int) (0)));
_uebereinstimmung.FesteWeckzeit = BA.ObjectToBoolean(_data.Get((int) (1)));
_uebereinstimmung.WeckzeitValue = BA.ObjectToString(_data.Get((int) (2)));
_uebereinstimmung.RingtoneName = BA.ObjectToString(_data.Get((int) (3)));
_uebereinstimmung.Alarmdauer = (int) (BA.ObjectToNumber(_data.Get((int) (4))));
_uebereinstimmung.Wiederholung = (int) (BA.ObjectToNumber(_data.Get((int) (5))));
_uebereinstimmung.IsSchichtwecker = BA.ObjectToBoolean(_data.Get((int) (6)));
_uebereinstimmung.Activ = BA.ObjectToBoolean(_data.Get((int) (7)));
_uebereinstimmung.Random = BA.ObjectToBoolean(_data.Get((int) (8)));
_liste.Add((Object)(_uebereinstimmung));
 }
};
 }};
return _liste;
}
/**
 * Returns the first override for this day and name. If there is none, it returns a fresh entry
 * with Exists false, Aktiv false and Weckzeit "", which callers tell apart through Exists or
 * _getisdayalarm.
 */
public velveto.shiftplanner.Trail.clsalarm._strualarmaktiv  _getdayalarm(int _day,String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste2 = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _obj1 = null;
velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _obj2 = null;
_liste2 = new anywheresoftware.b4a.objects.collections.List();
_liste2 = _getdayallalarm(_day);
{
final int step4 = 1;
final int limit4 = (int) (_liste2.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_obj1 = (velveto.shiftplanner.Trail.clsalarm._strualarmaktiv)(_liste2.Get(_i));
if ((_obj1.Alarmname).equals(_name)) {
return _obj1;
 };
 }
};
_obj2 = new velveto.shiftplanner.Trail.clsalarm._strualarmaktiv();
_obj2.Initialize();
_obj2.Exists = __c.False;
return _obj2;
}
/**
 * Filters the parsed month list by Tag and keeps the stored order.
 */
public anywheresoftware.b4a.objects.collections.List  _getdayallalarm(int _day) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _strualarmaktiv = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list = _getmonthlist();
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_strualarmaktiv = (velveto.shiftplanner.Trail.clsalarm._strualarmaktiv)(_list.Get(_i));
if (_strualarmaktiv.Tag==_day) {
_liste.Add((Object)(_strualarmaktiv));
 };
 }
};
return _liste;
}
/**
 * Reads the first tabData row for _month/_year, takes the '|'-separated Schicht entry at _index
 * (the 0-based day) and splits it on '-' into shift numbers. With no row the list is empty; an
 * _index past the stored days makes List.Get fail.
 */
public anywheresoftware.b4a.objects.collections.List  _getdaydata(int _index) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _sql = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
anywheresoftware.b4a.objects.collections.List _daydata = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql = "SELECT * FROM tabData WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst1 = new anywheresoftware.b4a.objects.collections.List();
_lst1.Initialize();
_cur.setObject(_mysql._mysql.ExecQuery(_sql));
_cur.setPosition((int) (0));
if (_cur.getRowCount()==0) { 
_cur.Close();
return _lst;};
_lst1 = __c.ArrayToList(__c.Regex.Split("\\|",_cur.GetString("Schicht")));
_cur.Close();
_daydata = __c.ArrayToList(__c.Regex.Split("-",BA.ObjectToString(_lst1.Get(_index))));
return _daydata;
}
/**
 * True as soon as any override for this day has the given name.
 */
public boolean  _getisdayalarm(int _day,String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste2 = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _obj1 = null;
_liste2 = new anywheresoftware.b4a.objects.collections.List();
_liste2 = _getdayallalarm(_day);
{
final int step4 = 1;
final int limit4 = (int) (_liste2.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_obj1 = (velveto.shiftplanner.Trail.clsalarm._strualarmaktiv)(_liste2.Get(_i));
if ((_obj1.Alarmname).equals(_name)) {
return __c.True;
 };
 }
};
return __c.False;
}
/**
 * Parses the month string into override entries, each marked Exists true. The empty-string guard
 * keeps a month with no overrides from being parsed as an entry with missing fields.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonthlist() throws Exception{
String _str = "";
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _data = null;
velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _einzel = null;
_str = _mysql._getmonthwecker(_month,_year);
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = __c.ArrayToList(__c.Regex.Split("\\|",_str));
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
if ((_str).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (_liste.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_data = new anywheresoftware.b4a.objects.collections.List();
_data = __c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(_liste.Get(_i))));
_einzel = new velveto.shiftplanner.Trail.clsalarm._strualarmaktiv();
_einzel.Initialize();
_einzel.Alarmname = BA.ObjectToString(_data.Get((int) (0)));
_einzel.Aktiv = BA.ObjectToBoolean(_data.Get((int) (1)));
_einzel.Weckzeit = BA.ObjectToString(_data.Get((int) (2)));
_einzel.Tag = (int) (BA.ObjectToNumber(_data.Get((int) (3))));
_einzel.Exists = __c.True;
_list.Add((Object)(_einzel));
 }
};
 };
return _list;
}
/**
 * Finds today's next alarm as "HH:mm" and records its type name in svcwecker._lastalarmname. It
 * returns "" in safe mode, when no time lies ahead, or when an inactive override ("") comes before
 * any future time. In a trial build that is fully installed, it stops svcwecker, sets the
 * no-restart flags and saves the alarm settings as inactive before returning "".
 */
public String  _getnextalarmtime() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _times = null;
String _wert = "";
String[] _iw = null;
int _time = 0;
int _i = 0;
int _iw1 = 0;
velveto.shiftplanner.Trail.clssql._struweckersettings _s = null;
if ((_global._testversion==__c.True) && (_global._isfullinstalled(getActivityBA()))) {
_svcwecker._dont_restart = __c.True;
__c.StopService(getActivityBA(),(Object)(_svcwecker.getObject()));
_global._dont_start_service = __c.True;
_s = _global._mysql._getweckersettings();
_s.Aktiv = __c.False;
_global._mysql._setweckersettings(_s);
return "";
 };
if (_global._safemode==__c.True) { 
return "";};
// The split at ':' below assumes this format.
__c.DateTime.setTimeFormat("HH:mm");
__c.DoEvents();
_liste = new anywheresoftware.b4a.objects.collections.List();
// DateTime gives a 1-based day of month, and the lookups expect a 0-based day index.
_liste = _getalarms((int) (__c.DateTime.GetDayOfMonth(__c.DateTime.getNow())-1));
_times = __c.ArrayToList(__c.Regex.Split(":",__c.DateTime.Time(__c.DateTime.getNow())));
// Example: 05:50 gives 350. With alarms ["-1","05:45","06:30"], 345 is skipped and 390 >= 350
// returns "06:30"; equality counts, so at 06:30 the same time is still returned.
_time = (int) ((BA.ObjectToNumber(_times.Get((int) (0)))*60)+BA.ObjectToNumber(_times.Get((int) (1))));
{
final int step6 = 1;
final int limit6 = (int) (_liste.getSize()-1);
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_wert = BA.ObjectToString(_liste.Get(_i));
if ((_wert).equals("-1") == false) { 
if ((_wert).equals("")) { 
return "";};
_iw = __c.Regex.Split(":",_wert);
_iw1 = (int) ((double)(Double.parseDouble(_iw[(int) (0)]))*60+(double)(Double.parseDouble(_iw[(int) (1)])));
if (_iw1>=_time) { 
// When the position equals the size of _weckeritems, the last name is used instead.
if (_i==_weckeritems.getSize()) { 
_i = (int) (_weckeritems.getSize()-1);};
_svcwecker._lastalarmname = BA.ObjectToString(_weckeritems.Get(_i));
return _wert;
 };
 };
 }
};
return "";
}
/**
 * Builds "slot|name" for each non-empty shift number of the day, where slot counts only the
 * non-empty numbers and name comes from _arrschicht. A name without an active type gives "-1|-1".
 * Example: ["2","","5"], with shift 2 named X and active and shift 5 not, gives ["0|X","-1|-1"].
 */
public anywheresoftware.b4a.objects.collections.List  _gettodayalarms(int _day) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.List _nolist = null;
int _i = 0;
String _einzelresult = "";
_list = new anywheresoftware.b4a.objects.collections.List();
_list = _getdaydata(_day);
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _gettypeactalarmnames();
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_nolist = new anywheresoftware.b4a.objects.collections.List();
_nolist.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (_list.getSize()-1);
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if ((_list.Get(_i)).equals("") == false) { 
_nolist.Add(_list.Get(_i));
 };
 }
};
{
final int step9 = 1;
final int limit9 = (int) (_nolist.getSize()-1);
_i = 0 ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_einzelresult = BA.ObjectToString(_arrschicht.Get((int) (BA.ObjectToNumber(_nolist.Get(_i)))));
if (_liste.IndexOf((Object)(_einzelresult))>-1) { 
_result.Add((Object)(BA.NumberToString(_i)+"|"+_einzelresult));
 }else {
_result.Add((Object)("-1|-1"));
 };
 }
};
return _result;
}
/**
 * Names of the types whose Activ is true, in stored order; _gettodayalarms uses it to decide which
 * shifts get alarms.
 */
public anywheresoftware.b4a.objects.collections.List  _gettypeactalarmnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _res = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarm _alarm = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _getallalarms();
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_liste.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_alarm = (velveto.shiftplanner.Trail.clsalarm._strualarm)(_liste.Get(_i));
if (_alarm.Activ) { 
_res.Add((Object)(_alarm.Name));};
 }
};
return _res;
}
/**
 * Returns the first type with this name. If there is none, it returns a fresh type with the
 * Initialize defaults and Name set to the string form of False.
 */
public velveto.shiftplanner.Trail.clsalarm._strualarm  _gettypealarm(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarm _obj1 = null;
velveto.shiftplanner.Trail.clsalarm._strualarm _obj2 = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _getallalarms();
{
final int step5 = 1;
final int limit5 = (int) (_liste.getSize()-1);
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_obj1 = (velveto.shiftplanner.Trail.clsalarm._strualarm)(_liste.Get(_i));
if ((_obj1.Name).equals(_name)) {
return _obj1;
 };
 }
};
_obj2 = new velveto.shiftplanner.Trail.clsalarm._strualarm();
_obj2.Initialize();
_obj2.Name = BA.ObjectToString(__c.False);
return _obj2;
}
/**
 * Names of all stored types, including inactive ones.
 */
public anywheresoftware.b4a.objects.collections.List  _gettypealarmnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _res = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarm _alarm = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _getallalarms();
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_liste.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_alarm = (velveto.shiftplanner.Trail.clsalarm._strualarm)(_liste.Get(_i));
_res.Add((Object)(_alarm.Name));
 }
};
return _res;
}
/**
 * Reads the '|'-separated Wecker column of tabData for the given month and year, returning an
 * empty list when there is no row. The day checked against the placeholder is today's, taken from
 * the current date and not from _month1, but the whole list is returned.
 */
public anywheresoftware.b4a.objects.collections.List  _getweckerdata(int _month1,int _year1) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _sql = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
int _d = 0;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
_d = (int) (__c.DateTime.GetDayOfMonth(__c.DateTime.getNow())-1);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql = "SELECT * FROM tabData WHERE Monat="+BA.NumberToString(_month1)+" AND Jahr="+BA.NumberToString(_year1);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_cur.setObject(_mysql._mysql.ExecQuery(_sql));
_cur.setPosition((int) (0));
if (_cur.getRowCount()==0) { 
_cur.Close();
return _lst;};
_lst1 = __c.ArrayToList(__c.Regex.Split("\\|",_cur.GetString("Wecker")));
_cur.Close();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// an empty day entry yields an empty list
if ((_lst1.Get(_d)).equals((Object)("00:00-00:00$00:00-00:00"))) { 
return _lst;};
return _lst1;
}
/**
 * The order matters: innerInitialize creates ba before clssql is initialized with it, and
 * _dont_start is set before that call. The database "<standard user>.db" must be connected before
 * the shifts and work times are read, and every lookup in this class depends on this setup.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
velveto.shiftplanner.Trail.clsuser _u = null;
innerInitialize(_ba);
_u = _global._getusercls(getActivityBA());
_mysql._dont_start = __c.True;
_mysql._initialize(ba);
_mysql._connecttouser(_u._getstandarduser()+".db");
_arrschicht = _mysql._getschichten();
_month = __c.DateTime.GetMonth(__c.DateTime.getNow());
_year = __c.DateTime.GetYear(__c.DateTime.getNow());
_arbeitszeitenmonth.Initialize();
_arbeitszeitenmonth = _mysql._getmontharbeitszeiten(_month,_year);
return "";
}
/**
 * Returns True only when the current HH:mm equals the next alarm time and the saved alarm settings
 * are active, without scheduling anything. Otherwise it schedules svcwecker with wakeup and
 * returns False.
 */
public boolean  _isalarmnow() throws Exception{
String _str = "";
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
long _minuten = 0L;
long _millisec = 0L;
int _time = 0;
__c.DateTime.setTimeFormat("HH:mm");
_str = _getnextalarmtime();
// _getnextalarmtime runs on every call, so its side effects happen even when no alarm is due.
if ((__c.DateTime.Time(__c.DateTime.getNow())).equals(_str) && _mysql._getweckersettings().Aktiv) { 
return __c.True;
 };
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = __c.ArrayToList(__c.Regex.Split(":",__c.DateTime.Time(__c.DateTime.getNow())));
_time = (int) ((BA.ObjectToNumber(_liste.Get((int) (0)))*60)+BA.ObjectToNumber(_liste.Get((int) (1))));
// restart the alarm service at the next alarm, at most maxminuten ahead
if ((_str).equals("")) { 
// Without an alarm, the delay runs to midnight and is capped, e.g. 23:00 gives 60 minutes and
// 10:00 gives 840, capped to 180.
_minuten = (long) ((24*60)-_time);
if (_minuten>_maxminuten) { 
_minuten = (long) (_maxminuten);};
_millisec = (long) (_minuten*60*1000);
__c.StartServiceAt(getActivityBA(),(Object)(_svcwecker.getObject()),__c.DateTime.getNow()+_millisec,__c.True);
 }else {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split(":",_str));
// Example: next alarm "06:30" at 05:50 gives 390 - 350 = 40 minutes. An equal time with inactive
// settings gives 0, so the service is scheduled for now.
_minuten = (long) (((BA.ObjectToNumber(_lst.Get((int) (0)))*60)+BA.ObjectToNumber(_lst.Get((int) (1))))-_time);
if (_minuten>_maxminuten) { 
_minuten = (long) (_maxminuten);};
_millisec = (long) (_minuten*60*1000);
__c.StartServiceAt(getActivityBA(),(Object)(_svcwecker.getObject()),__c.DateTime.getNow()+_millisec,__c.True);
 };
return __c.False;
}
/**
 * Writes all types back to "tmpfreefifteen" in the field order _getallalarms reads. Names and
 * values must not contain '$' or '|', because the fields are joined without escaping.
 */
public String  _saveallalarms(anywheresoftware.b4a.objects.collections.List _alarms) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarm _elem = null;
anywheresoftware.b4a.objects.collections.List _lst2 = null;
String _str = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
if (_alarms.getSize()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_alarms.getSize()-1);
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_elem = (velveto.shiftplanner.Trail.clsalarm._strualarm)(_alarms.Get(_i));
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2.Initialize();
_lst2.Add((Object)(_elem.Name));
_lst2.Add((Object)(_elem.FesteWeckzeit));
_lst2.Add((Object)(_elem.WeckzeitValue));
_lst2.Add((Object)(_elem.RingtoneName));
_lst2.Add((Object)(_elem.Alarmdauer));
_lst2.Add((Object)(_elem.Wiederholung));
_lst2.Add((Object)(_elem.IsSchichtwecker));
_lst2.Add((Object)(_elem.Activ));
_lst2.Add((Object)(_elem.Random));
_lst.Add((Object)(_mysql._converttostring(_lst2,"$")));
 }
};
 }else {
// An empty list is stored as "", which _getallalarms reads back as no types.
_lst.Add((Object)(""));
 };
_str = _mysql._converttostring(_lst,"|");
_mysql._savesetting("tmpfreefifteen",_str);
return "";
}
/**
 * Serializes the overrides as Alarmname$Aktiv$Weckzeit$Tag joined by '|' and stores them for
 * _month/_year. An empty list stores "", which _getmonthlist reads as no entries.
 */
public String  _savemonth(anywheresoftware.b4a.objects.collections.List _alarms) throws Exception{
int _i = 0;
String _result = "";
velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _el = null;
_result = "";
{
final int step3 = 1;
final int limit3 = (int) (_alarms.getSize()-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_result).equals("") == false) { 
_result = _result+"|";};
_el = (velveto.shiftplanner.Trail.clsalarm._strualarmaktiv)(_alarms.Get(_i));
_result = _result+_el.Alarmname+"$"+BA.ObjectToString(_el.Aktiv)+"$"+_el.Weckzeit+"$"+BA.NumberToString(_el.Tag);
 }
};
_mysql._setmonthwecker(_month,_year,_result);
return "";
}
/**
 * Replaces the first type with the same Name in place, keeping its position, or appends the type
 * when the name is new; then it saves the whole list.
 */
public String  _savetypalarm(velveto.shiftplanner.Trail.clsalarm._strualarm _alarm) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
int _index = 0;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarm _obj = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _getallalarms();
_index = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (_liste.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_obj = (velveto.shiftplanner.Trail.clsalarm._strualarm)(_liste.Get(_i));
if ((_obj.Name).equals(_alarm.Name)) {
_index = _i;
break;
 };
 }
};
if (_index>-1) { 
_liste.Set(_index,(Object)(_alarm));
 }else {
_liste.Add((Object)(_alarm));
 };
_saveallalarms(_liste);
return "";
}
/**
 * Replaces the first override that matches _data's Alarmname and _data.Tag, or appends _data, then
 * saves the month. The match uses _data.Tag, not the _day argument.
 */
public String  _setdayweckerinfo(int _day,velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _data) throws Exception{
anywheresoftware.b4a.objects.collections.List _datalist = null;
int _i = 0;
velveto.shiftplanner.Trail.clsalarm._strualarmaktiv _obj = null;
boolean _replaced = false;
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist = _getmonthlist();
_replaced = __c.False;
{
final int step5 = 1;
final int limit5 = (int) (_datalist.getSize()-1);
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_obj = (velveto.shiftplanner.Trail.clsalarm._strualarmaktiv)(_datalist.Get(_i));
if ((_obj.Alarmname).equals(_data.Alarmname) && _obj.Tag==_data.Tag) {
_datalist.Set(_i,(Object)(_data));
_replaced = __c.True;
break;
 };
 }
};
if (_replaced==__c.False) { 
_datalist.Add((Object)(_data));
 };
_savemonth(_datalist);
return "";
}
/**
 * Records the sender and returns SubNotFound for every name, so no sub of this class is reached
 * through this path.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
