package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public static class _strucalcsettings {
        public boolean IsInitialized;
        public boolean Beamter;
        public boolean Zeitumstellung;
        public String ZuschlagVerschoben;
        public boolean ÜbernahmeNacht;
        public _strudbbackup DBBackupInfo;
        public boolean ForcePauseEnabled;
        public boolean ForcePauseBeforeNewDay;
        public boolean CalcFutureUrlaub;

        public void Initialize() {
            IsInitialized = true;
            ZuschlagVerschoben = "";
            DBBackupInfo = new _strudbbackup();
            ForcePauseEnabled = false;
            ForcePauseBeforeNewDay = false;
            CalcFutureUrlaub = false;
            ÜbernahmeNacht = false;
            Beamter = false;
            Zeitumstellung = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _struurlaub {
        public boolean IsInitialized;
        public int UrlaubstageJetzt;
        public List NamenUrlaubsschichten;
        public int UrlaubstageJahr;
        public String JahrBeginn;
        public String MonatBeginn;
        public int TagBeginn;
        public boolean UrlaubsTageVerfallen;
        public String UrlaubsTageVerfallenMonat;
        public boolean IsCreated;

        public void Initialize() {
            IsInitialized = true;
            UrlaubstageJetzt = 0;
            UrlaubstageJahr = 0;
            NamenUrlaubsschichten = new List();
            JahrBeginn = "";
            MonatBeginn = "";
            TagBeginn = 0;
            UrlaubsTageVerfallen = false;
            UrlaubsTageVerfallenMonat = "";
            IsCreated = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _dbversion = "";
    public boolean _create_templates = false;
    public String _version = "";
    public String _text_autosave = "";
    public SQL _mysql = null;
    public SQL.CursorWrapper _mycursor = null;
    public String _tabledata = "";
    public String _tablesettings = "";
    public String _path_backup = "";
    public boolean _dont_start = false;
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
    public prubrikedit _prubrikedit = null;
    public pbuchungverwalten _pbuchungverwalten = null;
    public pmulti _pmulti = null;
    public poptions _poptions = null;
    public okumulative _okumulative = null;
    public modnotizen _modnotizen = null;
    public uihelper _uihelper = null;
    public emusic _emusic = null;

/**
 * The method table is static and built once, then shared by all instances. In shell mode only
 * CREATE is raised, and class_globals is skipped.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clssql");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
        if (BA.isShellModeRuntimeCheck(ba)) {
            ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clssql", ba);
            return;
        }
    }
    ba.raiseEvent2(null, true, "class_globals", false);
}

public String  _addhidename(String _newname) throws Exception{
List _namenhide = null;
// An empty name is ignored. A name already present is not added again, but the list is still
// written back.
if ((_newname).equals("") == false) { 
_namenhide = new List();
_namenhide = _gethidenames();
if (_namenhide.IndexOf((Object)(_newname))==-1) { 
_namenhide.Add((Object)(_newname));
 };
_sethidenames(_namenhide);
 };
return "";
}
/**
 * No duplicate check here; _calcurlaubdays removes duplicates when counting.
 */
public String  _addurlaubschicht(String _newsname) throws Exception{
_struurlaub _urlaub = null;
_urlaub = _global._geturlaubsetting(getActivityBA());
_urlaub.NamenUrlaubsschichten.Add((Object)(_newsname));
_seturlaub(_urlaub);
return "";
}
/**
 * Returns the remaining vacation days for the given year, or -999 when JahrBeginn is "0". A
 * non-numeric JahrBeginn or month entry makes parseDouble throw.
 */
public int  _calcurlaubdays(String _jahr) throws Exception{
List _data = null;
_struurlaub _urlaub = null;
List _weiterschichten = null;
List _hilf = null;
int _urlaubstage = 0;
clsxtraday _eintrag = null;
List _namenurlaubsschichten = null;
int _a = 0;
_strucalcsettings _calcsetting = null;
String[] _monthinfos = null;
boolean _modelastmonth = false;
boolean _modefuture = false;
boolean _isfuturesection = false;
List _daysofmonth = null;
int _axis_urlaub_start = 0;
int _axis_urlaub_ende = 0;
int _x = 0;
String _searchschicht = "";
int _day = 0;
int _i = 0;
String _dayinfo = "";
List _dayshifts = null;
_data = new List();
_data = _getmonth();
_urlaub = _global._geturlaubsetting(getActivityBA());
_weiterschichten = new List();
// Shifts can be added to this list more than once, so it is passed through _removeduplicated
// before counting.
_weiterschichten = _removeduplicated(_urlaub.NamenUrlaubsschichten);
_hilf = new List();
_hilf.Initialize();
_urlaubstage = 0;
_eintrag = new clsxtraday();
_eintrag._initialize(ba);
_namenurlaubsschichten = new List();
_namenurlaubsschichten = _getschichtnames();
// keep only vacation shifts that still exist as shift names
{
final int step41 = 1;
final int limit41 = (int) (_weiterschichten.getSize()-1);
for (_a = (int) (0) ; (step41 > 0 && _a <= limit41) || (step41 < 0 && _a >= limit41); _a = ((int)(0 + _a + step41)) ) {
if (_namenurlaubsschichten.IndexOf(_weiterschichten.Get(_a))>-1) { 
_hilf.Add(_weiterschichten.Get(_a));
 };
 }
};
_weiterschichten = _hilf;
_calcsetting = new _strucalcsettings();
_calcsetting = _getcalcsettings();
// Starting balance. In the start year it is UrlaubstageJetzt. Two years later, with Jetzt 10 and
// Jahr 30, it is 10 + 2*30 = 70 when days carry over, and just 30 when they expire. A year before
// JahrBeginn starts from 0.
if ((_jahr).equals(_urlaub.JahrBeginn)) { 
_urlaubstage = _urlaub.UrlaubstageJetzt;
 }else if((Double.parseDouble(_jahr))>(Double.parseDouble(_urlaub.JahrBeginn))) { 
if (_urlaub.UrlaubsTageVerfallen) { 
_urlaubstage = _urlaub.UrlaubstageJahr;
 }else {
_urlaubstage = (int) (_urlaub.UrlaubstageJetzt+((Double.parseDouble(_jahr))-(Double.parseDouble(_urlaub.JahrBeginn)))*_urlaub.UrlaubstageJahr);
 };
 };
// every stored month is "month|year"; each day carrying a vacation shift reduces the remaining days
{
final int step60 = 1;
final int limit60 = (int) (_data.getSize()-1);
for (_a = (int) (0) ; (step60 > 0 && _a <= limit60) || (step60 < 0 && _a >= limit60); _a = ((int)(0 + _a + step60)) ) {
_monthinfos = __c.Regex.Split("\\|",BA.ObjectToString(_data.Get(_a)));
// When days expire, only months of the requested year count. Otherwise every stored month is
// deducted.
if (_urlaub.UrlaubsTageVerfallen==__c.False || (_monthinfos[(int) (1)]).equals(_jahr)) { 
_modelastmonth = __c.False;
_modelastmonth = _isthismonthurlaub((int) (Double.parseDouble(_monthinfos[(int) (0)])),(int) (Double.parseDouble(_monthinfos[(int) (1)])));
_modefuture = __c.False;
_modefuture = _isfuturemonthurlaub((int) (Double.parseDouble(_monthinfos[(int) (0)])),(int) (Double.parseDouble(_monthinfos[(int) (1)])));
// With CalcFutureUrlaub, months after the current MonthID in the start year, and all months of
// later years, are left out. Every other month is treated as a start month, so the TagBeginn
// cut-off applies to it.
if (_calcsetting.CalcFutureUrlaub) { 
_isfuturesection = __c.False;
if ((int) (Double.parseDouble(_monthinfos[(int) (0)]))>_global._date.MonthID && (int) (Double.parseDouble(_monthinfos[(int) (1)]))==(Double.parseDouble(_urlaub.JahrBeginn))) { 
_isfuturesection = __c.True;
 };
if ((int) (Double.parseDouble(_monthinfos[(int) (1)]))>(Double.parseDouble(_urlaub.JahrBeginn))) { 
_isfuturesection = __c.True;
 };
if (_isfuturesection) { 
_modelastmonth = __c.False;
_modefuture = __c.False;
 }else {
_modelastmonth = __c.True;
 };
 };
_daysofmonth = new List();
_daysofmonth = _getmonthdata((int) (Double.parseDouble(_monthinfos[(int) (0)])),(int) (Double.parseDouble(_monthinfos[(int) (1)])));
// Months for which neither flag is set deduct nothing.
if (_modelastmonth || _modefuture) { 
_axis_urlaub_start = 0;
_axis_urlaub_ende = 0;
// Only the last one or two vacation shifts are searched. With 3 entries that is indices 1..2. With
// none, the end index is -1 and the loop does not run.
_axis_urlaub_ende = (int) (_weiterschichten.getSize()-1);
if (_weiterschichten.getSize()==1) { 
_axis_urlaub_start = (int) (0);
_axis_urlaub_ende = (int) (0);
 };
if (_weiterschichten.getSize()>1) { 
_axis_urlaub_start = (int) (_weiterschichten.getSize()-2);
_axis_urlaub_ende = (int) (_weiterschichten.getSize()-1);
 };
{
final int step99 = 1;
final int limit99 = _axis_urlaub_ende;
for (_x = _axis_urlaub_start ; (step99 > 0 && _x <= limit99) || (step99 < 0 && _x >= limit99); _x = ((int)(0 + _x + step99)) ) {
// Days store shifts by their number, so the name is looked up and compared as the number's string
// form.
_searchschicht = BA.NumberToString(_getschichtennamesname(BA.ObjectToString(_weiterschichten.Get(_x))));
// Day numbers follow the position in the month data, starting at 1, so TagBeginn is compared
// against that position.
_day = (int) (1);
{
final int step105 = 1;
final int limit105 = (int) (_daysofmonth.getSize()-1);
for (_i = (int) (0) ; (step105 > 0 && _i <= limit105) || (step105 < 0 && _i >= limit105); _i = ((int)(0 + _i + step105)) ) {
_dayinfo = BA.ObjectToString(_daysofmonth.Get(_i));
_dayshifts = new List();
// A day can hold several shifts joined by "-". Each match with the searched shift costs one day.
_dayshifts = __c.ArrayToList(__c.Regex.Split("-",_dayinfo));
if (_dayshifts.IndexOf((Object)(_searchschicht))>-1) { 
if (_modelastmonth) { 
// In a start month, days before TagBeginn do not reduce the balance.
if (_day>=_urlaub.TagBeginn) { 
_urlaubstage = (int) (_urlaubstage-1);
 };
 }else {
_urlaubstage = (int) (_urlaubstage-1);
 };
 };
_day = (int) (_day+1);
 }
};
 }
};
 };
 };
 }
};
if (_urlaub.JahrBeginn.equals("0")) { 
_urlaubstage = (int) (-999);};
return _urlaubstage;
}
public String  _class_globals() throws Exception{
// Stored as the "DB" setting when a new database is created.
_dbversion = "9887";
_create_templates = __c.False;
_version = _main._version;
_text_autosave = "Autobackup";
_mysql = new SQL();
_mycursor = new SQL.CursorWrapper();
_tabledata = "tabData";
_tablesettings = "tabSettings";
_path_backup = "database_backup.db";
_dont_start = __c.False;
return "";
}
/**
 * _mysql is null afterwards, so a connect method must run before the next query.
 */
public String  _closedatabase() throws Exception{
_mysql.Close();
_mysql = (SQL)(__c.Null);
return "";
}
public String  _connecttouser(String _name) throws Exception{
String _dbname = "";
if (_mysql.IsInitialized()) { 
_mysql.Close();
 };
_mysql = (SQL)(__c.Null);
_mysql = new SQL();
_dbname = _name;
// The name "Default.db" maps to the file database.db in the internal directory.
if (_dbname.equals("Default.db")) { 
_dbname = "database.db";};
// The false argument means the database file is not created when it is missing.
_mysql.Initialize(__c.File.getDirInternal(),_dbname,__c.False);
return "";
}
public String  _connecttouser2(String _dir,String _dbname) throws Exception{
if (_mysql.IsInitialized()) { 
_mysql.Close();
 };
_mysql = (SQL)(__c.Null);
_mysql = new SQL();
_mysql.Initialize(_dir,_dbname,__c.False);
return "";
}
/**
 * Element 0 is always "-1", so the split items start at index 1.
 */
public List  _converttolist(String _daten,String _seperator) throws Exception{
List _back = null;
List _reback = null;
_back = new List();
// The separator is a regex pattern, so "|" has to be passed escaped as "\\|".
_back = __c.ArrayToList(__c.Regex.Split(_seperator,_daten));
_reback = new List();
_reback.Initialize();
_reback.Add((Object)("-1"));
_reback.AddAll(_back);
return _reback;
}
public List  _converttolistsetting(String _daten,String _seperator) throws Exception{
List _back = null;
_back = new List();
_back.Initialize();
_back.AddAll(__c.ArrayToList(__c.Regex.Split(_seperator,_daten)));
return _back;
}
public String  _converttostring(List _daten,String _seperator) throws Exception{
int _a = 0;
String _back = "";
Object _t = null;
// Backslashes are stripped so the same escaped pattern can be used for joining. The Java string
// "\\|" becomes "|".
_seperator = _seperator.replace("\\","");
_a = 0;
_back = "";
{
final int step4 = 1;
final int limit4 = (int) (_daten.getSize()-1);
for (_a = (int) (0) ; (step4 > 0 && _a <= limit4) || (step4 < 0 && _a >= limit4); _a = ((int)(0 + _a + step4)) ) {
_t = _daten.Get(_a);
// Empty items are stored as "0", so positions stay aligned and none are lost on the next split.
if ((_t).equals((Object)(""))) { 
_t = (Object)("0");};
if ((_back).equals("")) { 
_back = BA.ObjectToString(_t);
 }else {
_back = (_back+_seperator+BA.ObjectToString(_t));
 };
 }
};
return _back;
}
public String  _converttostringempty(List _daten,String _seperator) throws Exception{
int _a = 0;
String _back = "";
Object _t = null;
_seperator = _seperator.replace("\\","");
_a = 0;
_back = "";
{
final int step4 = 1;
final int limit4 = (int) (_daten.getSize()-1);
for (_a = (int) (0) ; (step4 > 0 && _a <= limit4) || (step4 < 0 && _a >= limit4); _a = ((int)(0 + _a + step4)) ) {
_t = _daten.Get(_a);
// Unlike _converttostring, empty items are dropped here, which shifts the positions of later
// items.
if ((_t).equals((Object)(""))==false) { 
if ((_back).equals("")) { 
_back = BA.ObjectToString(_t);
 }else {
_back = (_back+_seperator+BA.ObjectToString(_t));
 };
 };
 }
};
return _back;
}
public String  _createcolumn(String _name,String _intable) throws Exception{
String _data = "";
_data = "ALTER TABLE "+_intable+" ADD COLUMN "+_name+" TEXT";
_mysql.ExecNonQuery(_data);
return "";
}
public String  _createdummymonth(int _monthid,int _yearid) throws Exception{
String _dummytimes = "";
String _dummycapital = "";
String _parbeitszeit = "";
String _parschicht = "";
String _parpausen = "";
String _sepponent = "";
_struappsettings _appsettings = null;
List _ws = null;
List _workdays = null;
String _sql = "";
int _a = 0;
_dummytimes = "";
_dummycapital = "";
_parbeitszeit = "";
_parschicht = "";
_parpausen = "";
_sepponent = "";
{
// Always 31 day entries, whatever the month length, each separated by "|".
final int step10 = 1;
final int limit10 = (int) (31);
for (_a = (int) (1) ; (step10 > 0 && _a <= limit10) || (step10 < 0 && _a >= limit10); _a = ((int)(0 + _a + step10)) ) {
if ((_dummytimes).equals("")) { 
_dummytimes = "00:00-00:00$00:00-00:00";
_dummycapital = "0-0";
 }else {
_dummytimes = _dummytimes+"|00:00-00:00$00:00-00:00";
_dummycapital = _dummycapital+"|0-0";
 };
 }
};
_parbeitszeit = _dummytimes;
_parpausen = _dummycapital;
_parschicht = _dummycapital;
_sepponent = _dummycapital;
_appsettings = new _struappsettings();
_appsettings = _getappsettings();
// without alternating shifts the month is prefilled with the normal working shift
if (_appsettings.Wechselschicht==__c.False) { 
_ws = new List();
_ws = _getschichten();
_workdays = new List();
if (_ws.IndexOf((Object)(_appsettings.NormArbeitsName))>-1) { 
_workdays = _getworkdaystring(_monthid,_yearid,_ws.IndexOf((Object)(_appsettings.NormArbeitsName)));
_parschicht = BA.ObjectToString(_workdays.Get((int) (0)));
_parbeitszeit = BA.ObjectToString(_workdays.Get((int) (1)));
_parpausen = BA.ObjectToString(_workdays.Get((int) (2)));
_sepponent = BA.ObjectToString(_workdays.Get((int) (3)));
 };
 };
// The order of the values must match the column list below. Stunden, TagZusatz and Spesen get
// "0-0" per day, while Info and Wecker get the zero time pairs.
_sql = "('"+BA.NumberToString(_yearid)+"','"+BA.NumberToString(_monthid)+"','"+_parschicht+"','"+_parbeitszeit+"','"+_dummycapital+"','"+_sepponent+"','"+_dummytimes+"','"+_parpausen+"','"+_dummycapital+"','"+_dummycapital+"','"+_dummytimes+"')";
_mysql.ExecNonQuery("INSERT INTO "+_tabledata+" (Jahr, Monat, Schicht,Arbeitszeit,Stunden,Arbeitsort, Info, Pause"+"n, TagZusatz, Spesen, Wecker) VALUES "+_sql);
__c.Log("Add Dummy");
return "";
}
public String  _createnewschicht(_struschicht _b) throws Exception{
String _old = "";
List _l = null;
List _named = null;
_old = "";
_l = new List();
_l = _getschichten();
_l.Add((Object)(_b.Name));
// Element 0 is dropped before saving. _deleteschicht drops it only when it is "-1".
_l.RemoveAt((int) (0));
_setschichten(_l);
// Every per-shift setting is a list in step with Schichten, so each gets exactly one entry for the
// new shift. Skipping one would shift all later indices.
_old = _getsetting("FarbenSchichten");
_l = _converttolistsetting(_old,_global._seperator);
_l.Add((Object)(_b.Farbe));
_savesetting("FarbenSchichten",_converttostring(_l,"\\|"));
_named = new List();
_old = _getsetting("Arbeitsorte");
_named = _converttolistsetting(_old,_global._seperator);
_named.Add((Object)(_b.Arbeitsort));
_savesetting("Arbeitsorte",_converttostring(_named,"\\|"));
_old = _getsetting("Sozialabgaben");
_named = _converttolistsetting(_old,_global._seperator);
_named.Add((Object)(_b.Sozialabgaben));
_savesetting("Sozialabgaben",_converttostring(_named,"\\|"));
_old = _getsetting("ÜberstundenSchicht");
_named = _converttolistsetting(_old,_global._seperator);
_named.Add((Object)(_b.IsÜberstunden));
_savesetting("ÜberstundenSchicht",_converttostring(_named,_global._seperator));
_old = _getsetting("SpesenSchicht");
_named = _converttolistsetting(_old,_global._seperator);
_named.Add((Object)(_b.Spesen));
_savesetting("SpesenSchicht",_converttostring(_named,_global._seperator));
_old = _getsetting("SchichtzuschlägeSchichten");
_named = _converttolistsetting(_old,_global._seperator);
_named.Add((Object)(_b.Zuschläge));
_savesetting("SchichtzuschlägeSchichten",_converttostring(_named,_global._seperator));
_named = _converttolistsetting(_getsetting("ZeitkontoSchichten"),_global._seperator);
_named.Add((Object)(_b.Zeitkonto));
_savesetting("ZeitkontoSchichten",_converttostring(_named,_global._seperator));
_named = _converttolistsetting(_getsetting("StundenlohnSchicht"),"\\|");
_named.Add((Object)(_b.Stundenlohn));
_savesetting("StundenlohnSchicht",_converttostring(_named,_global._seperator));
_named = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
// A new shift starts with its extra setting off.
_named.Add((Object)("false"));
_savesetting("XtraSettings",_converttostring(_named,_global._seperator));
return "";
}
public String  _createsetting(String _title,String _wert) throws Exception{
String _data = "";
List _args = null;
// Opens the database first when no connection is initialized.
if (_mysql.IsInitialized()==__c.False) { 
_start();};
// title and value are bound as statement parameters
_data = "INSERT INTO "+_tablesettings+" (Option, Value) VALUES (?,?)";
_args = new List();
_args.Initialize();
_args.Add((Object)(_title));
_args.Add((Object)(_wert));
_mysql.ExecNonQuery2(_data,_args);
return "";
}
public String  _createsettings() throws Exception{
_createsetting("DB",_dbversion);
_createsetting("Farben","");
_createsetting("PresetsInterval","-1");
_createsetting("Schichten","");
_createsetting("ZeitenSchichten","");
_createsetting("PauseSchichten","");
_createsetting("FarbenSchichten","");
_createsetting("Arbeitsorte","");
_createsetting("Sozialabgaben","");
_createsetting("ÜberstundenSchicht","");
_createsetting("SpesenSchicht","");
_createsetting("StundenlohnSchicht","");
_createsetting("SchichtzuschlägeSchichten","");
// Four zero fields, unlike the other per-shift lists, which start empty.
_createsetting("ZeitkontoSchichten","0|0|0|0");
_createsetting("Steuerklasse","1");
_createsetting("Kirchensteuer","false");
_createsetting("Bundesland","Bayern");
_createsetting("Sonderzahlungen","false");
_createsetting("Spesen","-1");
_createsetting("Einkommen","0");
_createsetting("Einkommensetting","0");
_createsetting("Überstunden","false|0|0");
_createsetting("Zeitkonto","false|0|0|0");
_createsetting("XtraSettings","");
_createsetting("XtraValues","");
_createsetting("XtraMonth","-1");
_createsetting("BezahlteFeiertage","");
_createsetting("IsSchichtzuschläge","");
_createsetting("FeiertagePlanung","");
_createsetting("Schichtzuschläge","");
_createsetting("tmpfreeone","");
_createsetting("tmpfreetwo","");
_createsetting("tmpfreethree","");
_createsetting("tmpfreefour","");
_createsetting("tmpfreefive","");
_createsetting("tmpfreesix","");
_createsetting("tmpfreeseven","");
_createsetting("tmpfreeeight","");
_createsetting("tmpfreenine","");
_createsetting("tmpfreeten","");
_createsetting("tmpfreeelf","");
_createsetting("tmpfreetwelve","");
_createsetting("tmpfreethirteen","");
_createsetting("tmpfreefourteen","");
_createsetting("tmpfreefifteen","");
_createsetting("tmpfreesixteen","");
_createsetting("tmpfreeseventeen","");
_createsetting("tmpfreeeighteen","");
_createsetting("tmpfreenineteen","");
_createsetting("tmpfreetwenty","");
// Creation time in ticks plus the app version, joined by "|".
_createsetting("IDT",BA.NumberToString(__c.DateTime.getNow())+"|"+_version);
return "";
}
public String  _deleteschicht(String _name) throws Exception{
List _schichten = null;
_schichten = new List();
_schichten = _getschichten();
// Element 0 is dropped only when it is "-1", so indices match the stored list.
if ((_schichten.Get((int) (0))).equals((Object)("-1"))) { 
_schichten.RemoveAt((int) (0));
 };
// deleted shifts keep their slot, marked with "-$-"
_schichten.Set(_schichten.IndexOf((Object)(_name)),(Object)("-$-"));
_setschichten(_schichten);
// Reloads the cached data so it reflects the changed shift list.
_global._refreshfromdb(getActivityBA());
return "";
}
}
