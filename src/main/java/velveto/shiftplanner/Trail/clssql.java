/*
 * Stores and reads all persistent data of the shift planner in one SQLite database: a settings
 * table of Option/Value rows and a data table with one row per month. Most settings are lists
 * packed into a single string, split by "|", "$", "-" or "$§". Each getter splits its string back
 * into a struct and pads fields that older stored lists lack; the matching setter joins the struct
 * again in the same field order. Month rows hold one entry per day, joined by "|", and
 * _createdummymonth creates a row when a reader finds none. _initialize runs _start, which opens
 * or creates the active user's database and upgrades old layouts, and most other calls assume
 * _mysql is open. The single field _mycursor is reused by many readers, so one reader's query
 * replaces another's.
 */
package velveto.shiftplanner.Trail;

import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4A class: the runtime finds its subs by name through the static sub table and reaches them
 * through callSub.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Calculation options packed into the tmpfreeeight option in this order: ZuschlagVerschoben,
     * the backup part, ForcePauseEnabled, ForcePauseBeforeNewDay, CalcFutureUrlaub,
     * ÜbernahmeNacht, Beamter, Zeitumstellung. _getcalcsettings builds the struct and
     * _setcalcsettings writes it back. A new field must therefore go into both methods at the same
     * position, and the getter must pad stored lists that lack it.
     */
    public static class _strucalcsettings {
        public boolean IsInitialized;
        public boolean Beamter;
        public boolean Zeitumstellung;
        /**
         * Holds the whole shifted-surcharge list as one "$"-joined string: the active flag, then
         * seven fields per item, parsed by _getzuschlagverschoben. It is one "|" field of
         * tmpfreeeight, so it must not contain "|".
         */
        public String ZuschlagVerschoben;
        public boolean ÜbernahmeNacht;
        /**
         * Filled by _getcalcsettings from the second tmpfreeeight field; written back in full only
         * while its BackupDB flag is true.
         */
        public _strudbbackup DBBackupInfo;
        public boolean ForcePauseEnabled;
        public boolean ForcePauseBeforeNewDay;
        public boolean CalcFutureUrlaub;

        public void Initialize() {
            IsInitialized = true;
            ZuschlagVerschoben = "";
            // The instance is created without calling its Initialize, so its fields hold Java
            // defaults. _getcalcsettings replaces it with an initialized instance.
			// DBBackupInfo is only constructed, not initialized. Its IsInitialized stays false and
			// its strings stay null until its own Initialize is called.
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

    /**
     * Vacation account stored after the first field of the BezahlteFeiertage option as
     * year$names$daysPerYear$daysNow$month$day$expire$expireMonth, with the names joined by "-".
     * _geturlaub fills it and _seturlaub writes it. _calcurlaubdays reads it through the global
     * vacation setting.
     */
    public static class _struurlaub {
        public boolean IsInitialized;
        /**
         * Days left on the start date; the balance _calcurlaubdays starts from when asked for the
         * start year.
         */
        public int UrlaubstageJetzt;
        public List NamenUrlaubsschichten;
        /**
         * Days granted per year; added once for each year after JahrBeginn unless days expire.
         */
        public int UrlaubstageJahr;
        /**
         * Year as text, parsed with Double.parseDouble in _calcurlaubdays; the value "0" makes
         * that method return -999.
         */
        public String JahrBeginn;
        public String MonatBeginn;
        /**
         * Day of the month from which vacation shifts in the start month reduce the balance.
         */
        public int TagBeginn;
        public boolean UrlaubsTageVerfallen;
        public String UrlaubsTageVerfallenMonat;
        /**
         * True only when the values were read from a stored record; false for the defaults built
         * by _geturlaub.
         */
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

    /**
     * Sub table shared by all instances. The first innerInitialize loads it, and later instances
     * pass it into their BA without scanning the class again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _dbversion = "";
    public boolean _create_templates = false;
    public String _version = "";
    public String _text_autosave = "";
    /**
     * The open connection. _connecttouser, _connecttouser2 and _reopendatabase replace it, and
     * _closedatabase sets it to null. Every query method needs it open.
     */
    public SQL _mysql = null;
    /**
     * Shared cursor reused by _getmonth, several month readers and _updatedbv1. A nested call
     * reassigns and closes it, which is why some readers run their query again after such a call.
     */
    public SQL.CursorWrapper _mycursor = null;
    /**
     * Name of the month table, set by _class_globals and spliced into every data query;
     * _tablesettings plays the same part for the option rows.
     */
    public String _tabledata = "";
    public String _tablesettings = "";
    public String _path_backup = "";
    /**
     * When true, _initialize only sets up the class and does not open the database.
     */
    public boolean _dont_start = false;
    /**
     * References to other modules of the app; the code here uses _main for the version, _global
     * for shared state, the list separator and the user class, and _dateutils for calendar
     * helpers.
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
    public prubrikedit _prubrikedit = null;
    public pbuchungverwalten _pbuchungverwalten = null;
    public pmulti _pmulti = null;
    public poptions _poptions = null;
    public okumulative _okumulative = null;
    public modnotizen _modnotizen = null;
    public uihelper _uihelper = null;
    public emusic _emusic = null;

/**
 * Creates this instance's BA on the first call only. The first instance of the class also fills
 * the static sub table, and later instances pass it into their BA. In shell mode the method raises
 * CREATE and returns early. Otherwise it raises the class_globals event, which runs _class_globals
 * to set the field defaults.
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

/**
 * Appends a name to the hidden-names list unless the name is empty or already present. The list is
 * then saved through _sethidenames, which also clears "-1" and "0" entries.
 */
public String  _addhidename(String _newname) throws Exception{
List _namenhide = null;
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
 * Adds a shift name to the vacation shift names of the global vacation setting and saves all
 * vacation data through _seturlaub. There is no duplicate check here; _calcurlaubdays removes
 * duplicates when it counts.
 */
public String  _addurlaubschicht(String _newsname) throws Exception{
_struurlaub _urlaub = null;
_urlaub = _global._geturlaubsetting(getActivityBA());
_urlaub.NamenUrlaubsschichten.Add((Object)(_newsname));
_seturlaub(_urlaub);
return "";
}
/**
 * Returns the vacation days left for the given year. It takes a starting balance from the vacation
 * setting, then walks every stored month and subtracts one for each day whose shift entry contains
 * the id of a counted vacation shift. Months before the start month never subtract, except in the
 * CalcFutureUrlaub mode. A result of -999 marks a vacation setting whose start year is "0".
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
// Duplicates are dropped first, so a name added twice through _addurlaubschicht is not searched
// twice.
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
// From here on the list holds only existing names in their original order; the order matters
// because only the last two names are searched below.
_weiterschichten = _hilf;
_calcsetting = new _strucalcsettings();
_calcsetting = _getcalcsettings();
// Starting balance. Example: UrlaubstageJetzt 10, UrlaubstageJahr 30, start year N, asked for year
// N+2 without expiry gives 10 + 2*30 = 70. With expiry any later year starts at 30. A year before
// the start year starts at 0.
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
// Without expiry, the months of every year reduce the balance; with expiry only months of the
// requested year count. Example: asked for year N with expiry, a month stored as "3|" and year N-1
// is skipped.
if (_urlaub.UrlaubsTageVerfallen==__c.False || (_monthinfos[(int) (1)]).equals(_jahr)) { 
_modelastmonth = __c.False;
// _modelastmonth marks the start month itself, where only days from TagBeginn on count.
// _modefuture marks any later month, where every day counts.
_modelastmonth = _isthismonthurlaub((int) (Double.parseDouble(_monthinfos[(int) (0)])),(int) (Double.parseDouble(_monthinfos[(int) (1)])));
_modefuture = __c.False;
_modefuture = _isfuturemonthurlaub((int) (Double.parseDouble(_monthinfos[(int) (0)])),(int) (Double.parseDouble(_monthinfos[(int) (1)])));
// In this mode only months up to the current month are subtracted. Later months in the start year
// and every month of a later year are left out. Every remaining month, even one before the start
// month, uses the TagBeginn threshold.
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
// One entry per day, each holding two shift ids joined by "-".
_daysofmonth = _getmonthdata((int) (Double.parseDouble(_monthinfos[(int) (0)])),(int) (Double.parseDouble(_monthinfos[(int) (1)])));
if (_modelastmonth || _modefuture) { 
_axis_urlaub_start = 0;
_axis_urlaub_ende = 0;
_axis_urlaub_ende = (int) (_weiterschichten.getSize()-1);
// Only the last two vacation names are searched. Example: names [Urlaub, Sonderurlaub, Kur] give
// indexes 1 and 2, and one name gives 0 to 0. An empty list leaves the range 0 to -1, so nothing
// is subtracted.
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
// Days store shift ids, not names, so the name is turned into its position in the stored shift
// list, which has "-1" at index 0. Example: the stored list
// "Frühschicht|Spätschicht|Nachtschicht|Urlaub|Krank" gives Urlaub the id "4".
_searchschicht = BA.NumberToString(_getschichtennamesname(BA.ObjectToString(_weiterschichten.Get(_x))));
// Day numbers start at 1 and follow the list position, so entry i is day i+1.
_day = (int) (1);
{
final int step105 = 1;
final int limit105 = (int) (_daysofmonth.getSize()-1);
for (_i = (int) (0) ; (step105 > 0 && _i <= limit105) || (step105 < 0 && _i >= limit105); _i = ((int)(0 + _i + step105)) ) {
_dayinfo = BA.ObjectToString(_daysofmonth.Get(_i));
_dayshifts = new List();
_dayshifts = __c.ArrayToList(__c.Regex.Split("-",_dayinfo));
// Matching is by exact id in either of the two slots of the day, so "4-0" and "0-4" each subtract
// once per searched name.
if (_dayshifts.IndexOf((Object)(_searchschicht))>-1) { 
if (_modelastmonth) { 
// In the start month, days before TagBeginn are already part of UrlaubstageJetzt. Example: with
// TagBeginn 15, vacation on the 10th is skipped and vacation on the 20th is subtracted.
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
// Checked after the loop, so the loop still runs before the sentinel replaces its result.
if (_urlaub.JahrBeginn.equals("0")) { 
_urlaubstage = (int) (-999);};
return _urlaubstage;
}
/**
 * Sets the defaults every instance starts with; it runs through the class_globals event raised in
 * innerInitialize. _startnew compares _dbversion with the stored DB option to decide whether
 * _updatedbv1 runs. _version comes from the main module and is written into the IDT option.
 */
public String  _class_globals() throws Exception{
_dbversion = "9887";
_create_templates = __c.False;
_version = _main._version;
_text_autosave = "Autobackup";
// Fresh objects, not yet opened; _startnew opens _mysql, and the readers point _mycursor at query
// results.
_mysql = new SQL();
_mycursor = new SQL.CursorWrapper();
_tabledata = "tabData";
_tablesettings = "tabSettings";
_path_backup = "database_backup.db";
_dont_start = __c.False;
return "";
}
/**
 * Closes the connection and clears the field; any later query needs one of the connect methods or
 * _start first.
 */
public String  _closedatabase() throws Exception{
_mysql.Close();
_mysql = (SQL)(__c.Null);
return "";
}
/**
 * Switches the connection to another database file in the internal folder, closing an open one
 * first. The name "Default.db" is mapped to the file "database.db". The file is opened without the
 * create flag, so it must already exist.
 */
public String  _connecttouser(String _name) throws Exception{
String _dbname = "";
if (_mysql.IsInitialized()) { 
_mysql.Close();
 };
_mysql = (SQL)(__c.Null);
_mysql = new SQL();
_dbname = _name;
if (_dbname.equals("Default.db")) { 
_dbname = "database.db";};
_mysql.Initialize(__c.File.getDirInternal(),_dbname,__c.False);
return "";
}
/**
 * The same switch for any folder and file name, without the name mapping.
 */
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
 * Splits a stored list and puts "-1" in front, so the real entries start at index 1. Example:
 * "A|B" split with "\\|" gives [-1, A, B]. The shift list and every list read through this method
 * use this offset. Per-shift option lists read with _converttolistsetting have no prefix, which is
 * why callers subtract 1 from a _getschichten index.
 */
public List  _converttolist(String _daten,String _seperator) throws Exception{
List _back = null;
List _reback = null;
_back = new List();
_back = __c.ArrayToList(__c.Regex.Split(_seperator,_daten));
_reback = new List();
_reback.Initialize();
_reback.Add((Object)("-1"));
_reback.AddAll(_back);
return _reback;
}
/**
 * A plain split without a prefix. The separator is a regular expression, so "|" must be passed as
 * "\\|". The result is a new list that callers may change.
 */
public List  _converttolistsetting(String _daten,String _seperator) throws Exception{
List _back = null;
_back = new List();
_back.Initialize();
_back.AddAll(__c.ArrayToList(__c.Regex.Split(_seperator,_daten)));
return _back;
}
/**
 * Joins a list into one stored string. Empty entries are written as "0", so a field never reads
 * back as empty; for example [a, "", b] with "\\|" gives "a|0|b". An empty list gives "".
 */
public String  _converttostring(List _daten,String _seperator) throws Exception{
int _a = 0;
String _back = "";
Object _t = null;
// Separators arrive in regex form such as "\\|" or "\\$"; stripping the backslashes turns them
// into the literal character.
_seperator = _seperator.replace("\\","");
_a = 0;
_back = "";
{
final int step4 = 1;
final int limit4 = (int) (_daten.getSize()-1);
for (_a = (int) (0) ; (step4 > 0 && _a <= limit4) || (step4 < 0 && _a >= limit4); _a = ((int)(0 + _a + step4)) ) {
_t = _daten.Get(_a);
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
/**
 * The same join, but empty entries are dropped instead of replaced: [a, "", b] gives "a|b". It is
 * used where an empty entry means absent, such as the hidden names and the income fields.
 */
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
/**
 * Adds a TEXT column. Existing rows get NULL in it, so readers of a new column handle null or fill
 * the column afterwards, as _updatepausen does.
 */
public String  _createcolumn(String _name,String _intable) throws Exception{
String _data = "";
_data = "ALTER TABLE "+_intable+" ADD COLUMN "+_name+" TEXT";
_mysql.ExecNonQuery(_data);
return "";
}
/**
 * Inserts the row for a month that has none yet, with 31 default day entries in every column.
 * Readers call it when their query finds no row and then read again. Without alternating shifts,
 * the weekdays are prefilled with the normal working shift instead.
 */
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
// Defaults per day are "00:00-00:00$00:00-00:00" for the time-like columns and "0-0" for the
// id-like ones; 31 entries are used whatever the length of the month.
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
// The shift id is its position in the stored list including the "-1" prefix, the same numbering
// the day entries use elsewhere. If the normal shift name is not found, the defaults stay.
if (_ws.IndexOf((Object)(_appsettings.NormArbeitsName))>-1) { 
// The returned list holds four strings in the order ids, times, breaks, workplaces; each has one
// entry per real day of the month rather than 31.
_workdays = _getworkdaystring(_monthid,_yearid,_ws.IndexOf((Object)(_appsettings.NormArbeitsName)));
_parschicht = BA.ObjectToString(_workdays.Get((int) (0)));
_parbeitszeit = BA.ObjectToString(_workdays.Get((int) (1)));
_parpausen = BA.ObjectToString(_workdays.Get((int) (2)));
_sepponent = BA.ObjectToString(_workdays.Get((int) (3)));
 };
 };
// The values line up by position with the column list of the insert: Schicht, Arbeitszeit,
// Stunden, Arbeitsort, Info, Pausen, TagZusatz, Spesen, Wecker. Single quotes are doubled for the
// SQL literal. Monatinfo, ZahlungNachster and PausenNeu are not listed and stay NULL.
_sql = "('"+BA.NumberToString(_yearid)+"','"+BA.NumberToString(_monthid)+"','"+_parschicht.replace("'","''")+"','"+_parbeitszeit.replace("'","''")+"','"+_dummycapital+"','"+_sepponent.replace("'","''")+"','"+_dummytimes+"','"+_parpausen.replace("'","''")+"','"+_dummycapital+"','"+_dummycapital+"','"+_dummytimes+"')";
_mysql.ExecNonQuery("INSERT INTO "+_tabledata+" (Jahr, Monat, Schicht,Arbeitszeit,Stunden,Arbeitsort, Info, Pause"+"n, TagZusatz, Spesen, Wecker) VALUES "+_sql);
__c.Log("Add Dummy");
return "";
}
/**
 * Registers a new shift: its name is appended to the shift list, and one value is appended to each
 * per-shift list, so all lists keep the same length and positions. A new per-shift list must
 * therefore be extended here in the same way. XtraSettings gets "false" for the new shift.
 */
public String  _createnewschicht(_struschicht _b) throws Exception{
String _old = "";
List _l = null;
List _named = null;
_old = "";
_l = new List();
_l = _getschichten();
_l.Add((Object)(_b.Name));
// Removes the "-1" that _converttolist put in front, so it is not stored and doubled on the next
// read.
_l.RemoveAt((int) (0));
_setschichten(_l);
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
_named.Add((Object)("false"));
_savesetting("XtraSettings",_converttostring(_named,_global._seperator));
return "";
}
/**
 * Inserts a new option row with bound parameters. _savesetting only updates existing rows, so
 * every option must be created here once before it can be saved. If the connection is not open
 * yet, it is opened through _start first.
 */
public String  _createsetting(String _title,String _wert) throws Exception{
String _data = "";
List _args = null;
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
/**
 * Creates every option row of a new database with its initial value. The 30 named options, 20
 * spare tmpfree rows and IDT make 51 rows, the count that the row checks in _updatedbv1 lead up
 * to. ZeitkontoSchichten gets four zeros, and Überstunden gets "false|0|0", which _getueberstunden
 * reads as disabled.
 */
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
// IDT holds the install time and a version. _getinstalltime reads the first field, and
// _showupdatetext compares the second field with _version.
_createsetting("IDT",BA.NumberToString(__c.DateTime.getNow())+"|"+_version);
return "";
}
/**
 * Deletes a shift without moving other positions: its slot in the shift list becomes "-$-". Every
 * per-shift list therefore keeps its alignment, and ids stored in month rows still point to the
 * right shifts. _getschichtnames hides the marker. The global state is reloaded from the database
 * afterwards.
 */
public String  _deleteschicht(String _name) throws Exception{
List _schichten = null;
_schichten = new List();
_schichten = _getschichten();
// Drops the "-1" prefix before saving so _setschichten does not store it; a list without the
// prefix stays untouched.
if ((_schichten.Get((int) (0))).equals((Object)("-1"))) { 
_schichten.RemoveAt((int) (0));
 };
// deleted shifts keep their slot, marked with "-$-"
_schichten.Set(_schichten.IndexOf((Object)(_name)),(Object)("-$-"));
_setschichten(_schichten);
_global._refreshfromdb(getActivityBA());
return "";
}

    /**
     * Per-shift switches gathered by _fillschichteinstellungen. SchichtID is the position among
     * active shift names, not the stored list position.
     */
    public static class _struschichteinstellungen {
        public boolean Zulagen;
        public boolean Zeitkonto;
        public boolean Sozialabgaben;
        public boolean Überstunden;
        public boolean Abzüge;
        public boolean Schichtzuschläge;
        public boolean Spesen;
        public int SchichtID;

        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;

            Schichtzuschläge = false;
            Sozialabgaben = false;
            Zeitkonto = false;
            Überstunden = false;
            Spesen = false;

            Zulagen = false;
            Abzüge = false;

            SchichtID = 0;


        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    /**
     * Backup state kept inside tmpfreeeight as "flag$note$time". LastDBVersion is not stored
     * there; it is read from the second field of IDT.
     */
    public static class _strudbbackup {
        public boolean BackupDB;
        public String BackupNotiz;
        public String LastDBVersion;
        public String BackupZeit;
        public String Pfad;
        public String Username;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            BackupDB = false;
            BackupZeit = "";
            BackupNotiz = "";
            LastDBVersion = "";
            Pfad = "";
            Username = "";

        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    /**
     * Records an automatic backup and copies the active database file to the app folder on
     * external storage as "database.db". Note, time and version go into the calculation settings
     * through the global SQL object, and the time into the app settings. That file is the one
     * _startnew takes over when the internal database is missing, and the one _resetdatabase
     * deletes.
     */
    public String _doautobackup() throws Exception{
velveto.shiftplanner.Trail.clsuser _calls = null;
String _ordnername = "";
String _nl = "";
anywheresoftware.b4a.objects.collections.List _liste = null;
String _hilfe = "";
int _q = 0;
velveto.shiftplanner.Trail.clssql._strudbbackup _backupinfo = null;
velveto.shiftplanner.Trail.clssql._struappsettings _appsettings = null;
_calls = _global._getusercls(getActivityBA());
_ordnername = "VerdienstPlaner";
// A development flag in the global module selects a separate folder; _startnew and _resetdatabase
// use the same switch.
if (_global._dbdevelop) { 
_ordnername = "VerdienstPlanerDevelop";};
_nl = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_ordnername;
_backupinfo = new velveto.shiftplanner.Trail.clssql._strudbbackup();
_backupinfo.Initialize();
_backupinfo.BackupDB = anywheresoftware.b4a.keywords.Common.False;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_liste.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("tmpfreeeight"))));
if (_liste.getSize()==1) { 
_liste.Add((Object)(""));
 }else {
_liste.Set((int) (1),(Object)(""));
 };
_hilfe = "";
{
final int step55 = 1;
final int limit55 = (int) (_liste.getSize()-1);
_q = (int) (0) ;
for (;_q <= limit55 ;_q = _q + step55 ) {
if ((_hilfe).equals("") == false) { 
_hilfe = _hilfe+"|";};
_hilfe = _hilfe+BA.ObjectToString(_liste.Get(_q));
 }
};
_backupinfo = _global._mysql._getbackupinfo();
_backupinfo.BackupDB = anywheresoftware.b4a.keywords.Common.True;
_backupinfo.BackupNotiz = _text_autosave;
_backupinfo.BackupZeit = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_backupinfo.LastDBVersion = _version;
_global._mysql._setbackupinfo(_backupinfo);
_appsettings = _getappsettings();
// Stored as ticks and read back as field 17 in _getappsettings.
_appsettings.TimeAutoBackup = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_setappsettings(_appsettings);
// copy the active database into the backup folder on external storage
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_ordnername);
// The source file name comes from the user class, so every user's database is copied to the same
// target name.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_calls._getactdatabase(),_nl,"database.db");
_calls._close();
return "";
}
/**
 * Writes the editable values of an existing or newly added shift. The position is the shift's
 * stored index minus 1, the offset of the per-shift lists. When that equals the list length, the
 * shift is new and its value is appended; otherwise it is replaced. Example: the stored list [-1,
 * Früh, Spät] gives Spät id 1.
 */
public String _editschicht(velveto.shiftplanner.Trail.clssql._struschicht _schicht) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
int _id = 0;
String _text = "";
anywheresoftware.b4a.objects.collections.List _liste_farben = null;
anywheresoftware.b4a.objects.collections.List _liste_arbeitsorte = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_id = 0;
_liste = _getschichten();
_id = (int) (_liste.IndexOf(_schicht.Name)-1);
_text = _getsetting("FarbenSchichten");
_liste_farben = _converttolistsetting(_text,_global._seperator);
if (_id==_liste_farben.getSize()) { 
_liste_farben.Add((Object)(_schicht.Farbe));
 }else {
_liste_farben.Set(_id,(Object)(_schicht.Farbe));
 };
_setfarbenschichten(_liste_farben);
_text = _getsetting("Arbeitsorte");
_liste_arbeitsorte = _converttolistsetting(_text,_global._seperator);
// An empty workplace is stored as "0", the value _converttostring would write for it anyway.
if ((_schicht.Arbeitsort).equals("")) { 
_schicht.Arbeitsort = "0";};
if (_id==_liste_arbeitsorte.getSize()) { 
_liste_arbeitsorte.Add((Object)(_schicht.Arbeitsort));
 }else {
_liste_arbeitsorte.Set(_id,(Object)(_schicht.Arbeitsort));
 };
_setarbeitsorte(_liste_arbeitsorte);
// Each flag setter finds the position by name with the same stored-index-minus-1 rule.
_setissozialabgaben(_schicht.Name,BA.ObjectToString(_schicht.Sozialabgaben));
_setisuberstunden(_schicht.Name,BA.ObjectToString(_schicht.IsÜberstunden));
_setisspesen(_schicht.Name,BA.ObjectToString(_schicht.Spesen));
_setisschichtzuschlaege(_schicht.Name,BA.ObjectToString(_schicht.Zuschläge));
_setiszeitkonto(_schicht.Name,BA.ObjectToString(_schicht.Zeitkonto));
return "";
}
/**
 * Runs raw SQL without parameters; callers build the literals themselves and double single quotes.
 */
public String _exec(String _str) throws Exception{
_mysql.ExecNonQuery(_str);
return "";
}
/**
 * Collects one shift's flags by name. SchichtID counts only active names, so deleted or
 * placeholder slots before the shift are not counted; a missing name gives -1.
 */
public velveto.shiftplanner.Trail.clssql._struschichteinstellungen  _fillschichteinstellungen(String _schichtname) throws Exception{
velveto.shiftplanner.Trail.clssql._struschichteinstellungen _ret = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
_ret = new velveto.shiftplanner.Trail.clssql._struschichteinstellungen();
_ret.Initialize();
_liste = new anywheresoftware.b4a.objects.collections.List();
_ret.SchichtID = _getschichtnames().IndexOf((Object)(_schichtname));
_ret.Spesen = _getisspesen(_schichtname);
_ret.Schichtzuschläge = _getisschichtzuschlaegeschichten(_schichtname);
_ret.Überstunden = _getisuberstunden(_schichtname);
_ret.Zeitkonto = _getiszeitkonto(_schichtname);
_ret.Sozialabgaben = _getissozialabgaben(_schichtname);
return _ret;
}
/**
 * Returns the entries of the given list that are not among the hidden names, in their original
 * order; the input list is left unchanged.
 */
public anywheresoftware.b4a.objects.collections.List  _filterhidednames(anywheresoftware.b4a.objects.collections.List _liste) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste_hidden = null;
anywheresoftware.b4a.objects.collections.List _ret = null;
boolean _ist_hidden = false;
int _q = 0;
int _w = 0;
_liste_hidden = _gethidenames();
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_liste.getSize()-1);
_q = (int) (0) ;
for (;_q <= limit3 ;_q = _q + step3 ) {
_ist_hidden = anywheresoftware.b4a.keywords.Common.False;
{
final int step5 = 1;
final int limit5 = (int) (_liste_hidden.getSize()-1);
_w = (int) (0) ;
for (;_w <= limit5 ;_w = _w + step5 ) {
if ((_liste_hidden.Get(_w)).equals(_liste.Get(_q))) { 
_ist_hidden = anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (_ist_hidden==anywheresoftware.b4a.keywords.Common.False) { 
_ret.Add(_liste.Get(_q));};
 }
};
return _ret;
}
/**
 * Pads a number to two digits: 7 becomes "07" and 12 stays "12". _isthismonthurlaub uses it to
 * compare month numbers as text.
 */
public String _format(int _zahl) throws Exception{
if (_zahl<10) { 
return "0"+BA.NumberToString(_zahl);
 }else {
return BA.NumberToString(_zahl);
 }
}
/**
 * Reads the app settings from the tmpfreefive option, a "|" list in the order _setappsettings
 * writes it. Lists saved by older versions are shorter. Each padding check tests the size left by
 * the previous step, so a shorter list is filled up to 30 fields with defaults. Without an AppID,
 * the method creates one from the current time and saves the settings at once.
 */
public velveto.shiftplanner.Trail.clssql._struappsettings  _getappsettings() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
velveto.shiftplanner.Trail.clssql._struappsettings _ret = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_liste.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("tmpfreefive"))));
_ret = new velveto.shiftplanner.Trail.clssql._struappsettings();
_ret.Initialize();
_ret.ReihenfolgeSchichten.Initialize();
// stored settings from older versions have fewer entries; pad them with defaults
if (_liste.getSize()==0) { 
_liste.Add((Object)("o"));};
if (_liste.getSize()==1) { 
_liste.Add((Object)("0"));_liste.Add((Object)("0"));};
if (_liste.getSize()==3) { 
_liste.Add((Object)("8"));};
// The first four fields are read before the remaining padding, so they must exist by this point.
_ret.LastScreen = BA.ObjectToString(_liste.Get((int) (0)));
_ret.LastListviewSetting = BA.ObjectToString(_liste.Get((int) (1)));
_ret.LastListviewMode = BA.ObjectToString(_liste.Get((int) (2)));
_ret.LayoutID = BA.ObjectToString(_liste.Get((int) (3)));
if (_liste.getSize()==4) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==5) { 
_liste.Add((Object)(1));};
if (_liste.getSize()==6) { 
// The default shift order is the current active shift names joined by "$".
_liste.Add((Object)(_converttostring(_getschichtnames(),"$")));};
if (_liste.getSize()==7) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.True));};
if (_liste.getSize()==8) { 
_liste.Add((Object)("Arbeit"));};
if (_liste.getSize()==9) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.True));};
if (_liste.getSize()==10) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==11) { 
_liste.Add((Object)("0"));
_liste.Add((Object)("0"));
 };
if (_liste.getSize()==13) { 
_liste.Add((Object)("0"));};
if (_liste.getSize()==14) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==15) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==16) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==17) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));};
if (_liste.getSize()==18) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==19) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==20) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==21) { 
_liste.Add((Object)("Deutschland"));};
if (_liste.getSize()==22) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.True));
// A list of exactly this size comes from an older layout. At that moment a test build also resets
// the install time stored in IDT.
_resettestzeitraum();};
if (_liste.getSize()==23) { 
_liste.Add((Object)(-1));};
if (_liste.getSize()==24) { 
_liste.Add((Object)(""));};
if (_liste.getSize()==25) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.True));};
if (_liste.getSize()==26) { 
_liste.Add((Object)(0));};
if (_liste.getSize()==27) { 
_liste.Add((Object)("-1"));};
if (_liste.getSize()==28) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.True));};
if (_liste.getSize()==29) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.True));};
if (_liste.getSize()==99) { 
_liste.Add((Object)("0"));
_liste.Add((Object)("0"));
_liste.Add((Object)("0"));
_liste.Add((Object)("0"));
_liste.Add((Object)("0"));
 };
_ret.ModulSwitch = BA.ObjectToBoolean(_liste.Get((int) (4)));
_ret.LayoutIDWidget = BA.ObjectToString(_liste.Get((int) (5)));
// Nested lists are stored as "$"-joined text inside one field. An empty nested list is written as
// "" by the inner join and as "0" by the outer join, so it reads back as ["0"].
_ret.ReihenfolgeSchichten.AddAll(_converttolistsetting(BA.ObjectToString(_liste.Get((int) (6))),"\\$"));
_ret.Wechselschicht = BA.ObjectToBoolean(_liste.Get((int) (7)));
_ret.NormArbeitsName = BA.ObjectToString(_liste.Get((int) (8)));
_ret.NachtschichtNeuerMonat = BA.ObjectToBoolean(_liste.Get((int) (9)));
_ret.SchichtkalenderOnly = BA.ObjectToBoolean(_liste.Get((int) (10)));
_ret.SchichtenZeitkonto = _converttolistsetting(BA.ObjectToString(_liste.Get((int) (11))),"\\$");
_ret.SchichtenUberstunden = _converttolistsetting(BA.ObjectToString(_liste.Get((int) (12))),"\\$");
_ret.Skalierungsfaktor = BA.ObjectToString(_liste.Get((int) (13)));
_ret.ShowFreeInCalendar = BA.ObjectToBoolean(_liste.Get((int) (14)));
_ret.PausenAnsichtSchicht = BA.ObjectToBoolean(_liste.Get((int) (15)));
_ret.UIVerstecken = BA.ObjectToBoolean(_liste.Get((int) (16)));
_ret.TimeAutoBackup = BA.ObjectToLongNumber(_liste.Get((int) (17)));
_ret.ShowOldButtons = BA.ObjectToBoolean(_liste.Get((int) (18)));
_ret.SHIFTALARM = BA.ObjectToBoolean(_liste.Get((int) (19)));
_ret.NachfrageInternet = BA.ObjectToBoolean(_liste.Get((int) (20)));
_ret.Land = BA.ObjectToString(_liste.Get((int) (21)));
_ret.IsFirstResettet = BA.ObjectToBoolean(_liste.Get((int) (22)));
_ret.AppID = BA.ObjectToString(_liste.Get((int) (23)));
_ret.LastBackupMail = BA.ObjectToString(_liste.Get((int) (24)));
_ret.ShowTerminInWidget = BA.ObjectToBoolean(_liste.Get((int) (25)));
// Numbers are stored as text; Language is parsed back to an int.
_ret.Language = (int) (BA.ObjectToNumber(_liste.Get((int) (26))));
_ret.Währung = BA.ObjectToString(_liste.Get((int) (27)));
_ret.Is24HourFormat = BA.ObjectToBoolean(_liste.Get((int) (28)));
_ret.Show_Zeitumstellung = BA.ObjectToBoolean(_liste.Get((int) (29)));
// no app id yet: derive one from the current time and store it
if ((_ret.AppID).equals(BA.NumberToString(-1))) { 
// The "-1" compared here is the default the padding above puts at this position.
_ret.AppID = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_setappsettings(_ret);
 };
return _ret;
}
/**
 * Workplaces with the "-1" prefix, so index n matches shift n of _getschichten.
 */
public anywheresoftware.b4a.objects.collections.List  _getarbeitsorte() throws Exception{
return _converttolist(_getsetting("Arbeitsorte"),_global._seperator);
}
/**
 * Takes the per-shift index without prefix, that is the stored position minus 1, as
 * _schichtgetcalculate passes it.
 */
public String _getarbeitsorteid(int _schichtid) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _converttolistsetting(_getsetting("Arbeitsorte"),_global._seperator);
return BA.ObjectToString(_liste.Get(_schichtid));
}
/**
 * The backup state lives inside the calculation settings; _setbackupinfo writes it back the same
 * way.
 */
public velveto.shiftplanner.Trail.clssql._strudbbackup  _getbackupinfo() throws Exception{
return _getcalcsettings().DBBackupInfo;
}
/**
 * Turns a NULL value into ""; _getsetting itself returns "" when the row cannot be read.
 */
public String _getbuchungen() throws Exception{
String _ret = "";
_ret = _getsetting("tmpfreeone");
if (_ret== null) { 
_ret = "";};
return _ret;
}
public String _getbundesland() throws Exception{
return _getsetting("Bundesland");
}
/**
 * Parses tmpfreeeight into the struct. Older lists are padded to eight fields with false. The
 * backup part of the calculation is only taken over when its flag is not "false".
 */
public velveto.shiftplanner.Trail.clssql._strucalcsettings  _getcalcsettings() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
velveto.shiftplanner.Trail.clssql._strucalcsettings _ret = null;
anywheresoftware.b4a.objects.collections.List _backupinfo = null;
velveto.shiftplanner.Trail.clssql._strudbbackup _dbinfo = null;
anywheresoftware.b4a.objects.collections.List _istliste = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_liste.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("tmpfreeeight"))));
_ret = new velveto.shiftplanner.Trail.clssql._strucalcsettings();
_ret.Initialize();
// pad settings stored by older versions with defaults
if (_liste.getSize()==0) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==1) { 
// The second field defaults to "false$0$0", so the backup split below always has three parts.
_liste.Add((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)+"$0$0"));
 };
if (_liste.getSize()==2) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));
 };
if (_liste.getSize()==4) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==5) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==6) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==7) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
_ret.ZuschlagVerschoben = BA.ObjectToString(_liste.Get((int) (0)));
_backupinfo = new anywheresoftware.b4a.objects.collections.List();
_backupinfo = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_liste.Get((int) (1)))));
_dbinfo = new velveto.shiftplanner.Trail.clssql._strudbbackup();
_dbinfo.Initialize();
_istliste = new anywheresoftware.b4a.objects.collections.List();
_istliste.Initialize();
// The last database version for the backup info is the second field of IDT, not part of this
// option.
_istliste.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("IDT"))));
// The flag is compared as the text "false", which _setcalcsettings writes when no backup is
// recorded.
if ((_backupinfo.Get((int) (0))).equals((Object)("false")) == false) { 
_dbinfo.BackupDB = BA.ObjectToBoolean(_backupinfo.Get((int) (0)));
_dbinfo.BackupNotiz = BA.ObjectToString(_backupinfo.Get((int) (1)));
_dbinfo.BackupZeit = BA.ObjectToString(_backupinfo.Get((int) (2)));
_dbinfo.LastDBVersion = BA.ObjectToString(_istliste.Get((int) (1)));
 }else {
_dbinfo.BackupDB = anywheresoftware.b4a.keywords.Common.False;
_dbinfo.BackupNotiz = "";
_dbinfo.LastDBVersion = "";
 };
_ret.DBBackupInfo = _dbinfo;
_ret.ForcePauseEnabled = BA.ObjectToBoolean(_liste.Get((int) (2)));
_ret.ForcePauseBeforeNewDay = BA.ObjectToBoolean(_liste.Get((int) (3)));
_ret.CalcFutureUrlaub = BA.ObjectToBoolean(_liste.Get((int) (4)));
_ret.ÜbernahmeNacht = BA.ObjectToBoolean(_liste.Get((int) (5)));
_ret.Beamter = BA.ObjectToBoolean(_liste.Get((int) (6)));
_ret.Zeitumstellung = BA.ObjectToBoolean(_liste.Get((int) (7)));
return _ret;
}
/**
 * Reads the Farben option, one "|" field per colour in the order _setcolors writes them. The first
 * 14 fields are read before any padding, so they must exist. Lists of 14, 20 or 21 entries from
 * older versions get default colours appended up to 23.
 */
public velveto.shiftplanner.Trail.clssql._struccolors  _getcolors() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste_farben_camera = null;
velveto.shiftplanner.Trail.clssql._struccolors _farben = null;
_liste_farben_camera = new anywheresoftware.b4a.objects.collections.List();
_liste_farben_camera = _converttolistsetting(_getsetting("Farben"),"\\|");
_farben = new velveto.shiftplanner.Trail.clssql._struccolors();
_farben.Initialize();
_farben.Liste_Hintergrund = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (0))));
_farben.Liste_Infobalken = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (1))));
_farben.Liste_InfobalkenText = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (2))));
_farben.Liste_SchichtNotiz = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (3))));
_farben.Liste_MonatsbalkenSchrift = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (4))));
_farben.Liste_Samstag = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (5))));
_farben.Liste_Schriftfarbe = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (6))));
_farben.Liste_Sonntag = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (7))));
_farben.Liste_Trennfarbe = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (8))));
_farben.Menu_Hintergrund = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (9))));
_farben.Menu_Schrift = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (10))));
_farben.Menu_SchriftExplain = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (11))));
_farben.Balken_Hintergrundfarbe = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (12))));
_farben.Balken_Schriftfarbe = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (13))));
_farben.arrSchichtFarbe = _getfarbenschichten();
// colour lists stored by older versions lack the later entries; add defaults
if (_liste_farben_camera.getSize()==14) { 
_liste_farben_camera.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.Cyan));
_liste_farben_camera.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (222),(int) (173))));
_liste_farben_camera.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
_liste_farben_camera.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.White));
_liste_farben_camera.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (70),(int) (0))));
_liste_farben_camera.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (102),(int) (51))));
 };
if (_liste_farben_camera.getSize()==20) { 
_liste_farben_camera.Add((Object)(anywheresoftware.b4a.keywords.Common.Colors.Red));};
if (_liste_farben_camera.getSize()==21) { 
_liste_farben_camera.Add((Object)("255,255,0"));
_liste_farben_camera.Add((Object)("0,7,0"));
 };
_farben.Feiertage_Farben = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (14))));
_farben.Liste_InfoFarbe = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (15))));
_farben.Monat_Schriftfarbe = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (16))));
_farben.Monat_SchriftfarbeSaSo = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (17))));
_farben.Monat_Samstag = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (18))));
_farben.Monat_Sonntag = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (19))));
_farben.ActualDay = (int) (BA.ObjectToNumber(_liste_farben_camera.Get((int) (20))));
// _setcolors writes an empty note colour as "0", so "0" here means no note colours were set and
// the defaults apply; both note colours are "r,g,b" strings.
if ((_liste_farben_camera.Get((int) (21))).equals((Object)("0"))) { 
_liste_farben_camera.Set((int) (21),(Object)("255,255,0"));
_liste_farben_camera.Set((int) (22),(Object)("0,7,0"));
 };
_farben.Notiz_BG = BA.ObjectToString(_liste_farben_camera.Get((int) (21)));
_farben.Notiz_Font = BA.ObjectToString(_liste_farben_camera.Get((int) (22)));
// 0 is what _initcolors leaves in ActualDay, so the default set shows the current day in red.
if (_farben.ActualDay==0) { 
_farben.ActualDay = anywheresoftware.b4a.keywords.Common.Colors.Red;};
return _farben;
}
/**
 * Returns the raw colour fields without prefix, in stored order.
 */
public anywheresoftware.b4a.objects.collections.List  _getcolorsocolor() throws Exception{
return _converttolistsetting(_getsetting("Farben"),"\\|");
}
/**
 * Shift colours with the "-1" prefix, index-aligned with _getschichten.
 */
public anywheresoftware.b4a.objects.collections.List  _getfarbenschichten() throws Exception{
return _converttolist(_getsetting("FarbenSchichten"),_global._seperator);
}


	/**
	 * One user-defined holiday, stored as five consecutive "|" fields in FeiertagePlanung after
	 * the planning flag.
	 */
	public static class _strufeiertage {
		public boolean IsInitialized;
		public String Name;
		public String Datum;
		public String Zuschlag;
		public String AbUhrzeit;
		public String BisUhrzeit;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Datum = "";
			Zuschlag = "";
			AbUhrzeit = "";
			BisUhrzeit = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	
/**
 * A shift's named set of times, stored in tmpfreeelf by _setschichtzeitendb and read by
 * _getschichtzeitendb.
 */
public static class _struschichtzeiten {
	public boolean IsInitialized;
        /**
         * Name der Schicht / Tag
         */
	public String Name;
        /**
          * liste mit struct _struschichtzeititem also startzeit, endezeit, pausezeit, minuten
         */
	public anywheresoftware.b4a.objects.collections.List lstZeiten;
	public void Initialize() {
		IsInitialized = true;
		Name = "";
		lstZeiten = new anywheresoftware.b4a.objects.collections.List();
	}
	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}
/**
 * Hourly wages per shift from StundenlohnSchicht. Exists is false for an empty list and also stays
 * false when the first entry is "-1".
 */
public static class _strulohn {
	public boolean IsInitialized;
	public anywheresoftware.b4a.objects.collections.List SchichtArray;
	public boolean Exists;
	public void Initialize() {
		IsInitialized = true;
		Exists = false;
		SchichtArray = new anywheresoftware.b4a.objects.collections.List();
	}
	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}

/**
 * The index is the per-shift position. An index one past the end is clamped to the last entry:
 * with five colours, index 5 reads entry 4.
 */
public String  _getfarbenschichtenid(int _i) throws Exception{
anywheresoftware.b4a.objects.collections.List _farbenschichten = null;
_farbenschichten = new anywheresoftware.b4a.objects.collections.List();
_farbenschichten = _converttolistsetting(_getsetting("FarbenSchichten"),_global._seperator);
if (_i==_farbenschichten.getSize()) { 
_i = (int) (_farbenschichten.getSize()-1);};
return BA.ObjectToString(_farbenschichten.Get(_i));
}
/**
 * An empty value means the option was never set; the default is true.
 */
public boolean  _getfestefeiertageaktiv() throws Exception{
String _datain = "";
_datain = _getsetting("tmpfreesixteen");
if ((_datain).equals("")) { 
_datain = BA.ObjectToString(__c.True);};
return BA.ObjectToBoolean(_datain);
}
/**
 * Einkommensetting holds "value|netto"; the second field is returned, or "" when only one field is
 * stored.
 */
public String  _getfestgehaltnetto() throws Exception{
anywheresoftware.b4a.objects.collections.List _works = null;
_works = new anywheresoftware.b4a.objects.collections.List();
_works.Initialize();
_works.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("Einkommensetting"))));
if (_works.getSize()==1) { 
_works.Add((Object)(""));};
return BA.ObjectToString(_works.Get((int) (1)));
}
/**
 * Hidden shift names from tmpfreeeighteen, without prefix.
 */
public anywheresoftware.b4a.objects.collections.List  _gethidenames() throws Exception{
return _converttolistsetting(_getsetting("tmpfreeeighteen"),_global._seperator);
}
/**
 * Returns the install time from the first IDT field. If that field is not a number, the method
 * records now and saves "now|version". This also sets the second field to the current version, so
 * _showupdatetext shows no update notes for it.
 */
public long  _getinstalltime() throws Exception{
anywheresoftware.b4a.objects.collections.List _installtime = null;
String _mysets = "";
_installtime = new anywheresoftware.b4a.objects.collections.List();
_installtime.Initialize();
_installtime.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("IDT"))));
// no valid install time stored yet: record the current time
if (__c.Not(__c.IsNumber(BA.ObjectToString(_installtime.Get((int) (0)))))) { 
_installtime.Set((int) (0),(Object)(__c.DateTime.getNow()));
_mysets = "";
_mysets = BA.NumberToString(__c.DateTime.getNow())+"|"+_version;
_savesetting("IDT",_mysets);
};
return BA.ObjectToLongNumber(_installtime.Get((int) (0)));
}
/**
 * BezahlteFeiertage starts with a boolean flag; the vacation data of _geturlaub follows after the
 * first "|".
 */
public boolean  _getisbezahltefeiertage() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("BezahlteFeiertage"))));
return BA.ObjectToBoolean(_mylist.Get((int) (0)));
}
/**
 * FeiertagePlanung starts with the planning flag; the holidays of _getlistefeiertage follow.
 */
public boolean  _getisfeiertageplanung() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("FeiertagePlanung")));
return BA.ObjectToBoolean(_mylist.Get((int) (0)));
}
/**
 * An empty value means never set; the default is false.
 */
public boolean  _getisgleitzone() throws Exception{
String _datain = "";
_datain = _getsetting("tmpfreethirteen");
if ((_datain).equals("")) { 
_datain = BA.ObjectToString(__c.False);};
return BA.ObjectToBoolean(_datain);
}
/**
 * The first field of Einkommen is "0" in wage mode; _setislohn writes 0 for true and 1 for false.
 */
public boolean  _getislohn() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _datain = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("Einkommen")));
_datain = (int)(BA.ObjectToNumber(_mylist.Get((int) (0))));
if (_datain==0) { 
return __c.True;}
else {
return __c.False;}
}
/**
 * The name's position in the stored shift list minus 1 is its index in the per-shift list; an
 * index equal to the list size reads the last entry.
 */
public boolean  _getisschichtzuschlaegeschichten(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtzuschlaegeaktiv = null;
int _i = 0;
_schichtzuschlaegeaktiv = new anywheresoftware.b4a.objects.collections.List();
_schichtzuschlaegeaktiv = _converttolistsetting(_getsetting("Schichtzuschl\u00e4geSchichten"),_global._seperator);
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_schichtzuschlaegeaktiv.getSize()) { 
_i = (int) (_schichtzuschlaegeaktiv.getSize()-1);};
return BA.ObjectToBoolean(_schichtzuschlaegeaktiv.Get(_i));
}
public boolean  _getisschichtzuschlage() throws Exception{
return BA.ObjectToBoolean(_getsetting("IsSchichtzuschl\u00e4ge"));
}
/**
 * An unknown name gives -1 - 1 = -2, and any negative index returns false without reading the
 * list.
 */
public boolean  _getissozialabgaben(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtzuschlaegeaktiv = null;
int _i = 0;
_schichtzuschlaegeaktiv = new anywheresoftware.b4a.objects.collections.List();
_schichtzuschlaegeaktiv = _converttolistsetting(_getsetting("Sozialabgaben"),"\\|");
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_schichtzuschlaegeaktiv.getSize()) { 
_i = (int) (_schichtzuschlaegeaktiv.getSize()-1);};
if (_i<0) { 
return __c.False;};
return BA.ObjectToBoolean(_schichtzuschlaegeaktiv.Get(_i));
}
public boolean  _getisspesen(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _spesenaktiv = null;
int _i = 0;
_spesenaktiv = new anywheresoftware.b4a.objects.collections.List();
_spesenaktiv = _converttolistsetting(_getsetting("SpesenSchicht"),_global._seperator);
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_spesenaktiv.getSize()) { 
_i = (int) (_spesenaktiv.getSize()-1);};
return BA.ObjectToBoolean(_spesenaktiv.Get(_i));
}
/**
 * An unknown name gives -2, which returns false; other indexes read the list.
 */
public boolean  _getisuberstunden(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtzuschlaegeaktiv = null;
int _i = 0;
_schichtzuschlaegeaktiv = new anywheresoftware.b4a.objects.collections.List();
_schichtzuschlaegeaktiv = _converttolistsetting(_getsetting("\u00dcberstundenSchicht"),_global._seperator);
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_schichtzuschlaegeaktiv.getSize()) { 
_i = (int) (_schichtzuschlaegeaktiv.getSize()-1);};
if (_i==-2) { 
return __c.False;};
return BA.ObjectToBoolean(_schichtzuschlaegeaktiv.Get(_i));
}
/**
 * The same lookup for the time-account flag, with the same clamp at the end of the list.
 */
public boolean  _getiszeitkonto(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _trinkgeldaktiv = null;
int _i = 0;
_trinkgeldaktiv = new anywheresoftware.b4a.objects.collections.List();
_trinkgeldaktiv = _converttolistsetting(_getsetting("ZeitkontoSchichten"),_global._seperator);
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_trinkgeldaktiv.getSize()) { 
_i = (int) (_trinkgeldaktiv.getSize()-1);};
return BA.ObjectToBoolean(_trinkgeldaktiv.Get(_i));
}
/**
 * An empty value means not set, and "0.0" is returned as the default.
 */
public String  _getkinderfreibetrag() throws Exception{
String _erg = "";
_erg = _getsetting("tmpfreetwelve");
if ((_erg).equals("")) { 
return "0.0";}
else {
return _erg;}
}
public boolean  _getkirchensteuer() throws Exception{
return BA.ObjectToBoolean(_getsetting("Kirchensteuer"));
}
/**
 * Parses accounts from tmpfreefour. Entries are split by "|", and each is
 * "name$balance$date$amount" as _setkontolist writes it. ID is the position in the result. An
 * empty first part yields an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _getkontolist() throws Exception{
String[] _kontenarr = null;
anywheresoftware.b4a.objects.collections.List _li = null;
String _k = "";
String[] _detailsarr = null;
clsbuchung._strukonto _mystructuredkonto = null;
_kontenarr = __c.Regex.Split("\\|",_getsetting("tmpfreefour"));
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
if ((_kontenarr[(int) (0)]).equals("") == false) { 
{
final String[] group3 = _kontenarr;
final int groupLen3 = group3.length
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_k = group3[index3];
// entry format: name$balance$date$amount
_detailsarr = __c.Regex.Split("\\$",_k);
_mystructuredkonto = new clsbuchung._strukonto();
_mystructuredkonto.Initialize();
_mystructuredkonto.KontoName = _detailsarr[(int) (0)];
_mystructuredkonto.KontostandJetzt = _detailsarr[(int) (1)];
_mystructuredkonto.KontoISTDatum = _detailsarr[(int) (2)];
_mystructuredkonto.KontoISTBetrag = _detailsarr[(int) (3)];
_mystructuredkonto.ID = _li.getSize();
_li.Add((Object)(_mystructuredkonto));
 }
};
 };
return _li;
}
/**
 * tmpfreesix holds the cumulative shift names joined by "$" in its first "|" field, as
 * _setkumulativeschichten writes them.
 */
public anywheresoftware.b4a.objects.collections.List  _getkumulativeschichten() throws Exception{
anywheresoftware.b4a.objects.collections.List _t = null;
anywheresoftware.b4a.objects.collections.List _temp1 = null;
_t = new anywheresoftware.b4a.objects.collections.List();
_t = _converttolistsetting(_getsetting("tmpfreesix"),"\\|");
if (_t.getSize()!=0) { 
_temp1 = new anywheresoftware.b4a.objects.collections.List();
_temp1.Initialize();
_temp1.AddAll(_converttolistsetting(BA.ObjectToString(_t.Get((int) (0))),"\\$"));
_t = _temp1;
 };
return _t;
}
/**
 * Parses the user holidays and also hands them to the global module, so a call both returns the
 * list and updates the global state.
 */
public anywheresoftware.b4a.objects.collections.List  _getlistefeiertage() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.List _works = null;
_strufeiertage _lunch = null;
int _i = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_works = new anywheresoftware.b4a.objects.collections.List();
_works = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("FeiertagePlanung")));
// If the stored fields do not come in full groups of five, the out-of-range read lands in the
// catch. The catch clears the whole option, including the planning flag, and the holidays parsed
// so far are still returned.
try {
// first entry is the planning flag, then five entries per holiday
{
final int step2 = 5;
final int limit2 = (int) (_works.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_lunch = new _strufeiertage();
_lunch.Initialize();
_lunch.Name = BA.ObjectToString(_works.Get(_i));
_lunch.Datum = BA.ObjectToString(_works.Get((int) (_i+1)));
_lunch.Zuschlag = BA.ObjectToString(_works.Get((int) (_i+2)));
_lunch.AbUhrzeit = BA.ObjectToString(_works.Get((int) (_i+3)));
_lunch.BisUhrzeit = BA.ObjectToString(_works.Get((int) (_i+4)));
_mylist.Add((Object)(_lunch));
 }
}
;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_savesetting("FeiertagePlanung","");
 };
_global._setfeiertageeigene(getActivityBA(),_mylist);
return _mylist;
}
/**
 * Returns the per-shift wage list in stored order, without prefix.
 */
public clssql._strulohn  _getlohn() throws Exception{
anywheresoftware.b4a.objects.collections.List _slList = null;
clssql._strulohn _mystruLohn = null;
_slList = new anywheresoftware.b4a.objects.collections.List();
_slList = _converttolistsetting(_getsetting("StundenlohnSchicht"),"\\|");
_mystruLohn = new clssql._strulohn();
_mystruLohn.Initialize();
_mystruLohn.SchichtArray.Initialize();
if (_slList.getSize()==0) { 
_mystruLohn.Exists = __c.False;
 }else if((_slList.Get((int) (0))).equals("-1")==false) { 
_mystruLohn.Exists = __c.True;
_mystruLohn.SchichtArray.AddAll(_slList);
 };
return _mystruLohn;
}
/**
 * First field of Einkommensetting; _schichtgetcalculate uses it when a shift has no wage of its
 * own.
 */
public String  _getlohngehaltwert() throws Exception{
String[] _works = null;
_works = __c.Regex.Split("\\|",_getsetting("Einkommensetting"));
return _works[(int) (0)];
}
/**
 * The index is clamped to the last entry when it equals the size, as for the colours.
 */
public String  _getlohnnachid(int _i) throws Exception{
clssql._strulohn _mystrulohn = null;
_mystrulohn = _getlohn();
if (_i==_mystrulohn.SchichtArray.getSize()) { 
_i = (int) (_mystrulohn.SchichtArray.getSize()-1);};
return BA.ObjectToString(_mystrulohn.SchichtArray.Get(_i));
}
/**
 * Lists every stored month as "month|year", sorted as text, so "10|" and a year sort before "9|"
 * and any year; callers split each entry themselves.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonth() throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _ausgabe = null;
int _i = 0;
_query = "";
_ausgabe = new anywheresoftware.b4a.objects.collections.List();
_query = "SELECT * FROM "+_tabledata;
_ausgabe.Initialize();
// Uses the shared cursor, so a reader called during this loop would replace it.
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
{
final int step4 = 1;
final int limit4 = (int) (_mycursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_mycursor.setPosition(_i);
_ausgabe.Add((Object)(_mycursor.GetString("Monat")+"|"+_mycursor.GetString("Jahr")));
 }
};
_ausgabe.Sort(__c.True);
return _ausgabe;
}
/**
 * Returns the workplace entries of one month, one per day. If the month row is missing, it creates
 * the row. The recursive call then performs the whole read again and closes the shared cursor, so
 * the query is repeated before reading.
 */
public anywheresoftware.b4a.objects.collections.List  _getmontharbeitsort(int _month,int _year) throws Exception{
String _query = "";
String _orte = "";
anywheresoftware.b4a.objects.collections.List _arbeitsort = null;
_query = "";
_orte = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_arbeitsort = new anywheresoftware.b4a.objects.collections.List();
_arbeitsort.Initialize();
_mycursor.Close();
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
if (_mycursor.getRowCount()==0) { 
// month not stored yet: create it and read it again
_createdummymonth(_month,_year);
_getmontharbeitsort(_month,_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
 };
_orte = _mycursor.GetString("Arbeitsort");
_arbeitsort = __c.ArrayToList(__c.Regex.Split("\\|",_orte));
_mycursor.Close();
return _arbeitsort;
}
/**
 * The same pattern for working times; " AM" and " PM" are stripped so the times read as plain
 * strings.
 */
public anywheresoftware.b4a.objects.collections.List  _getmontharbeitszeiten(int _month,int _year) throws Exception{
String _query = "";
String _arbeitszeiten = "";
anywheresoftware.b4a.objects.collections.List _arbeitszeit = null;
_query = "";
_arbeitszeiten = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_arbeitszeit = new anywheresoftware.b4a.objects.collections.List();
_arbeitszeit.Initialize();
// Closes a cursor left open by a previous reader before the shared field is reused.
if (_mycursor.IsInitialized()) { 
_mycursor.Close();};
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
if (_mycursor.getRowCount()==0) { 
// month not stored yet: create it and read it again
_createdummymonth(_month,_year);
_getmontharbeitszeiten(_month,_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
 };
_arbeitszeiten = _mycursor.GetString("Arbeitszeit").replace(" PM","").replace(" AM","");
_arbeitszeit = __c.ArrayToList(__c.Regex.Split("\\|",_arbeitszeiten));
_mycursor.Close();
return _arbeitszeit;
}
/**
 * Returns "" for a NULL value.
 */
public String  _getmonthbuchungen() throws Exception{
String _mychoices = "";
_mychoices = _getsetting("tmpfreethree");
if (_mychoices== null) { 
_mychoices = "";};
return _mychoices;
}
/**
 * Day shift entries of a month, each "id-id" with ids from the stored shift list; a missing month
 * is created first.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonthdata(int _month,int _year) throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _schichten = null;
String _myschichten = "";
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_schichten = new anywheresoftware.b4a.objects.collections.List();
_schichten.Initialize();
if (_mycursor.IsInitialized()) { 
_mycursor.Close();};
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
if (_mycursor.getRowCount()==0) { 
// month not stored yet: create it and read it again
_createdummymonth(_month,_year);
_getmonthdata(_month,_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
 };
_myschichten = _mycursor.GetString("Schicht");
_schichten = __c.ArrayToList(__c.Regex.Split("\\|",_myschichten));
_mycursor.Close();
return _schichten;
}
/**
 * Breaks per day. A NULL column makes the replace fail and leaves the list empty. The catch then
 * fills 31 "0-0" entries and saves them to the month, so the next read succeeds.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonthpausen(int _month,int _year) throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _pausen = null;
String _mypausen = "";
int _i = 0;
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_pausen = new anywheresoftware.b4a.objects.collections.List();
_pausen.Initialize();
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
if (_mycursor.getRowCount()==0) { 
// month not stored yet: create it and read it again
_createdummymonth(_month,_year);
_getmonthdata(_month,_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
 };
try {
_mypausen = _mycursor.GetString("Pausen").replace(" PM","").replace(" AM","");
_pausen.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_mypausen)));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
// no usable breaks stored: fill the month with empty breaks and save them
if (_pausen.getSize()==0) { 
_pausen.Clear();
{
final int step11 = 1;
final int limit11 = (int) (31);
_i = (int) (1) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_pausen.Add((Object)("0-0"));
 }
};
 };
_setmonthpausen(_month,_year,_pausen);
 };
return _pausen;
}
/**
 * Day extras from TagZusatz; this reader does not create a missing month.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonthregeln(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _regeln = null;
String _query = "";
String _myregeln = "";
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln.Initialize();
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_mycursor.Close();
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
_myregeln = _mycursor.GetString("TagZusatz");
_mycursor.Close();
return __c.ArrayToList(__c.Regex.Split("\\|",_myregeln));
}
/**
 * Uses its own cursor and leaves the shared one alone. If the column cannot be read, it returns
 * two zeros instead of a per-day list.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonthspesenlist(int _month,int _year) throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _spesen = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_spesen = new anywheresoftware.b4a.objects.collections.List();
_spesen.Initialize();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(_mysql.ExecQuery(_query));
_cursor1.setPosition((int) (0));
try {
_spesen.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_cursor1.GetString("Spesen"))));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_spesen.Add((Object)(0));
_spesen.Add((Object)(0));
 };
_cursor1.Close();
return _spesen;
}
/**
 * Appointments per day from the Info column, read with a local cursor; a read failure shows a
 * toast and returns the list empty.
 */
public anywheresoftware.b4a.objects.collections.List  _getmonthterminelist(int _month,int _year) throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _termine = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_termine = new anywheresoftware.b4a.objects.collections.List();
_termine.Initialize();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(_mysql.ExecQuery(_query));
_cursor1.setPosition((int) (0));
try {
_termine.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_cursor1.GetString("Info"))));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.ToastMessageShow("Fehler bei Zugriff auf Termine(Info)",__c.True);
 };
_cursor1.Close();
return _termine;
}
/**
 * Returns the alarm column of a month, or "" while it still starts with the default written by
 * _createdummymonth and _updatespesenwecker. Only the start of the string is checked.
 */
public String  _getmonthwecker(int _month,int _year) throws Exception{
String _query = "";
String _str = "";
_query = "";
_str = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
_str = _mycursor.GetString("Wecker");
_mycursor.Close();
if (_str.startsWith("00:00-00:00$")) { 
_str = "";};
return _str;
}
/**
 * Break values per shift with the "-1" prefix.
 */
public anywheresoftware.b4a.objects.collections.List  _getpause() throws Exception{
return _converttolist(_getsetting("PauseSchichten"),_global._seperator);
}
/**
 * Raw per-shift break value by index without prefix.
 */
public String  _getpauseid(int _i) throws Exception{
anywheresoftware.b4a.objects.collections.List _pause = null;
_pause = new anywheresoftware.b4a.objects.collections.List();
_pause = _converttolistsetting(_getsetting("PauseSchichten"),_global._seperator);
return BA.ObjectToString(_pause.Get(_i));
}
/**
 * Reads planned breaks from PausenNeu, a column the table created by _initializedatabase lacks.
 * The first failed read adds it through _updatepausen, reopens the connection and reads again. A
 * NULL or empty value becomes 31 "x$x" entries, which are saved back at once.
 */
public anywheresoftware.b4a.objects.collections.List  _getplannedpausen(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _pausen = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
String _query = "";
String _texter = "";
boolean _empty = false;
int _i = 0;
_query = "";
_texter = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pausen = new anywheresoftware.b4a.objects.collections.List();
_cursor1.setObject(_mysql.ExecQuery(_query));
_cursor1.setPosition((int) (0));
try {
_texter = _cursor1.GetString("PausenNeu");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
// column missing: upgrade the table, reopen and read again
_updatepausen();
_reopendatabase();
_cursor1.setObject(_mysql.ExecQuery(_query));
_cursor1.setPosition((int) (0));
_texter = _cursor1.GetString("PausenNeu");
 };
_cursor1.setPosition((int) (0));
if (_texter== null) { 
_texter = "";};
_empty = __c.False;
if ((_texter).equals("")) { 
_texter = "";
{
final int step21 = 1;
final int limit21 = (int) (31);
_i = (int) (1) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
if ((_texter).equals("") == false) { 
_texter = _texter+"|";};
_texter = _texter+"x$x";
 }
};
_empty = __c.True;
 };
_pausen = __c.ArrayToList(__c.Regex.Split("\\|",_texter));
_cursor1.Close();
if (_empty) { 
_setplannedpausen(_month,_year,_pausen);
 };
return _pausen;
}
/**
 * Interval presets, split by "|", without prefix.
 */
public anywheresoftware.b4a.objects.collections.List  _getpresetsinterval() throws Exception{
String _sets = "";
anywheresoftware.b4a.objects.collections.List _ret = null;
_sets = "";
_sets = _getsetting("PresetsInterval");
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret.Initialize();
_ret = __c.ArrayToList(__c.Regex.Split("\\|",_sets));
return _ret;
}
/**
 * Returns "" for a NULL value.
 */
public String  _getrubriken() throws Exception{
String _mychoices = "";
_mychoices = _getsetting("tmpfreetwo");
if (_mychoices== null) { 
_mychoices = "";};
return _mychoices;
}
/**
 * All stored shift slots with the "-1" prefix at index 0, including deleted slots marked "-$-".
 * Its positions are the shift ids used in month rows and, minus 1, the indexes of every per-shift
 * list.
 */
public anywheresoftware.b4a.objects.collections.List  _getschichten() throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtze = null;
int _i = 0;
_schichtze = new anywheresoftware.b4a.objects.collections.List();
_schichtze = _converttolist(_getsetting("Schichten"),_global._seperator);
{
final int step2 = 1;
final int limit2 = (int) (_schichtze.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_schichtze.Set(_i,_schichtze.Get(_i));
 }
};
return _schichtze;
}
/**
 * Position in _getschichten, so the first real shift is 1 and an unknown name -1.
 */
public int  _getschichtennamesname(String _schichtenname) throws Exception{
return _getschichten().IndexOf((Object)(_schichtenname));
}
/**
 * Only active names, in stored order. Positions here differ from _getschichten once the prefix or
 * a deleted slot comes before a name. Example: [-1, Früh, -$-, Nacht] gives [Früh, Nacht], so
 * Nacht is 1 here but 3 there.
 */
public anywheresoftware.b4a.objects.collections.List  _getschichtnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
anywheresoftware.b4a.objects.collections.List _schich = null;
Object _x = null;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
_schich = new anywheresoftware.b4a.objects.collections.List();
_schich = _getschichten();
final anywheresoftware.b4a.BA.IterableList group5 = _schich;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_x = group5.Get(index5);
// skip placeholder entries
if ((_x).equals("-$-") == false) { 
if ((_x).equals("-1") == false) { 
if ((_x).equals("") == false) { 
_res.Add(_x);}}};
 }
;
return _res;
}
/**
 * Position among active names only.
 */
public int  _getschichtnamesname(String _schichtenname) throws Exception{
return _getschichtnames().IndexOf((Object)(_schichtenname));
}
/**
 * Returns the stored time set for a name, or a struct named "-1" with an empty time list when none
 * matches; the name "-1" marks the miss.
 */
public clssql._struschichtzeiten  _getschichtzeiten(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtzeitendb = null;
clssql._struschichtzeiten _mycount = null;
clssql._struschichtzeiten _schichtzeiten = null;
_schichtzeitendb = new anywheresoftware.b4a.objects.collections.List();
_schichtzeitendb = _getschichtzeitendb();
_mycount = new clssql._struschichtzeiten();
_mycount.Initialize();
_mycount.Name = "-1";
{
final anywheresoftware.b4a.BA.IterableList group5 = _schichtzeitendb;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_schichtzeiten = (_struschichtzeiten)(group5.Get(index5));
if ((_schichtzeiten.Name).equals(_title)) { 
_mycount = _schichtzeiten;
return _mycount;
 };
 }
};
return _mycount;
}


/**
 * An extra surcharge, stored as five "|" fields after the five fixed fields of the
 * Schichtzuschläge option: name, "start-end", value, enabled flag, weekday.
 */
public static class _strucschichtzuschlagxtra{ 
   
        /**
         * string über 0 oder false
         */
            public String Value;
        /**
         * name für das extrafeld
         */
            public String Name;
        /**
         * join von start ende 
 * feld
         */
            public String Uhrzeitstring;
        /**
         * start von der uhrzeit
         */
            public String Start;
        /**
         * ende von der uhrzeit
         */
            public String Ende;
        /**
         * wochentag
 * extrafeld (MO...SO)
         */
            public String Wochentag;
        /**
          * true oder false
 * für aktiv oder deaktiv
         */
            public boolean Enabled;
            public boolean IsInitialized;

			public void Initialize() {
				IsInitialized = true;
                    Name = "";
                        Start = "";
                        Ende = "";
                        Uhrzeitstring = "";
                        Value = "";
                        Enabled = false;
                        Wochentag = "";
			}
            @Override
			public String toString() {
			  return BA.TypeToString(this, false);
			}}
/**
 * Four fields stored in this order after the shift name in tmpfreeelf.
 */
public static class _struschichtzeititem{ 
   
        /**
         * Uhrzeit wo du anfangen einstemplen willst
         */
            public String Startzeit;
        /**
         * uhrzeit wo du spätestes auschromen darfst
         */
            public String Endezeit;
        /**
         * pause die nicht gewertet darf wie 90
         */
            public String Pausezeit;
        /**
         * wieiviele minuten sind die schicht
         */
            public String Minuten;
            public boolean IsInitialized;

			public void Initialize() {
				IsInitialized = true;
                    Startzeit = "";
                        Endezeit = "";
                        Pausezeit = "";
                        Minuten = "";
			}
            @Override
			public String toString() {
			  return BA.TypeToString(this, false);
			}}
/**
 * Allowance settings in the Spesen option as "flag|perDay|minHours|isMin|kmRate"; a flag of "-1"
 * leaves Exists false.
 */
public static class _struspesen{ 
   
        /**
         * wert pro tag 
         */
            public String GeldProTag;
        /**
          * wert in der db
 * wenn es existiert ist spesen aktiv
         */
            public boolean Exists;
        /**
         * mindest stunden für spesen
         */
            public String MinStunden;
        /**
         * hat mindest arbeitszeit
         */
            public boolean IsMinStunden;
        /**
         * sparte kilometergeld ein
         */
            public String KMSatz;
            public boolean IsInitialized;

			public void Initialize() {
				IsInitialized = true;
                    Exists = false;
                        GeldProTag = "";
                        MinStunden = "";
                        IsMinStunden = false;
                        KMSatz = "";
			}
            @Override
			public String toString() {
			  return BA.TypeToString(this, false);
			}}
/**
 * An allowance template; _loadallespesenvorlagen and _saveallespesenvorlagen hold its stored form.
 */
public static class _strucspesenvorlage{ 
   
        /**
         * name der spese
         */
            public String Name;
        /**
         * wert der für das pro tag auschreibt
         */
            public String Wert;
        /**
         * bild der spese
         */
            public String Bild;
            public boolean IsInitialized;

			public void Initialize() {
				IsInitialized = true;
                    Name = "";
                        Wert = "";
                        Bild = "";
			}
            @Override
			public String toString() {
			  return BA.TypeToString(this, false);
			}}
/**
 * Special payments stored by _setsonderzahlungen as ten "|" fields; month and amount fields are
 * only read when their flag is true.
 */
public static class _strusonderzahlungen{ 
   
                public boolean Weihnachtsgeld;
            public String WeihnachtsgeldMonat;
            public String WeihnachtsgeldEuro;
            public boolean Urlaubsgeld;
            public String UrlaubsgeldMonat;
            public String UrlaubsgeldEuro;
            public boolean Prämie;
            public String PrämieMonat;
            public String PrämieEuro;
            public boolean IsEnabled;
            public boolean IsInitialized;

			public void Initialize() {
				IsInitialized = true;
                    Weihnachtsgeld = false;
                        WeihnachtsgeldMonat = "";
                        WeihnachtsgeldEuro = "";
                        Urlaubsgeld = false;
                        UrlaubsgeldMonat = "";
                        UrlaubsgeldEuro = "";
                        Prämie = false;
                        PrämieMonat = "";
                        PrämieEuro = "";
                        IsEnabled = false;
			}
            @Override
			public String toString() {
			  return BA.TypeToString(this, false);
			}}
/**
 * Overtime settings in the Überstunden option, written by _setueberstunden in the order Enabled,
 * StundenMin, Prozent, Mode, HelpString, Datum, KontoStart, Stundenlohn, UberstundenUhrzeit.
 */
public static class _struueberstunden{ 
   
        /**
          * wenn es existiert ist überstunden aktiv
         */
            public boolean Enabled;
        /**
         * ab welche  m stunden ist die Ü wirksam
         */
            public String StundenMin;
        /**
         * mit wieviel prozent die überstunden gehen
         */
            public String Prozent;
        /**
          * verschiedene modi 
         */
            public int Mode;
        /**
         * info string für die überstunden 
         */
            public String HelpString;
        /**
          * datum der errechnung
 * mm$jjjj
         */
            public String Datum;
        /**
          * stunden zwischen den mapsen wo die errechnung stattfindet
         */
            public String KontoStart;
        /**
         * stundenlohn für bezahlte rechnung
         */
            public String Stundenlohn;
        /**
          * zur ermittelung wann die errechneten überstunden beginnt
         */
            public String UberstundenUhrzeit;
        /**
          * um einen switch anzuhalten
         */
            public boolean UberstundenUhrzeitOn;
            public boolean IsInitialized;

			public void Initialize() {
				IsInitialized = true;
                    Enabled = false;
                        StundenMin = "";
                        Prozent = "";
                        Mode = 0;
                        HelpString = "";
                        Datum = "";
                        KontoStart = "";
                        Stundenlohn = "";
                        UberstundenUhrzeit = "";
                        UberstundenUhrzeitOn = false;
			}
            @Override
			public String toString() {
			  return BA.TypeToString(this, false);
			}}

/**
 * Parses all shift time sets. Example: "Früh$06:00$14:00$30$480|Spät$14:00$22:00$30$480" yields
 * two sets with one item each. A set with two time ranges carries eight values after its name.
 * Sets named "-1" are skipped.
 */
public List _getschichtzeitendb() throws Exception{
clssql._struschichtzeiten _cls = null;
clssql._struschichtzeititem _item = null;
List _lst = null;
List _v = null;
String _str = "";
int _i = 0;
_lst = new List();
_lst.Initialize();
_v = new List();
final BA.IterableList parts = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("tmpfreeelf")));
final int partCount = parts.getSize()
;int index = 0;
;
for (; index < partCount;index++){
_str = BA.ObjectToString(parts.Get(index));
_str = _str.replace(" PM","");
_str = _str.replace(" AM","");
// leere Einträge überspringen
if ((_str).equals("")) { 
continue;};
_v = new List();
_v = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_str));
_cls = new clssql._struschichtzeiten();
_cls.Initialize();
_cls.lstZeiten.Initialize();
_cls.Name = BA.ObjectToString(_v.Get((int) (0)));
if ((_cls.Name).equals(BA.NumberToString(-1))) { 
continue;};
// nach dem Namen folgen je vier Werte pro Schichtzeit
{
final int step15 = (int) (4);
final int limit15 = (int) (_v.getSize()-1);
_i = (int) (1) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_item = new clssql._struschichtzeititem();
_item.Initialize();
_item.Startzeit = BA.ObjectToString(_v.Get(_i));
_item.Endezeit = BA.ObjectToString(_v.Get((int) (_i+1)));
_item.Pausezeit = BA.ObjectToString(_v.Get((int) (_i+2)));
_item.Minuten = BA.ObjectToString(_v.Get((int) (_i+3)));
_cls.lstZeiten.Add((Object)(_item));
 }
};
_lst.Add((Object)(_cls));
 }
;
return _lst;
}
/**
 * Parses the Schichtzuschläge option: night, Sunday and holiday values, the night window
 * "from-to", a flags field, then extras in groups of five. A value other than "0" switches its
 * surcharge on. A list of one field is treated as unset and keeps the defaults, including
 * IsSchichtzuschlag false.
 */
public _struschichtzuschlag _getschichtzuschlaege() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._struschichtzuschlag _cls = null;
String[] _nstart = null;
String[] _wert = null;
int _i = 0;
clssql._strucschichtzuschlagxtra _xtra = null;
_cls = new clssql._struschichtzuschlag();
_cls.Initialize();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _converttolistsetting(_getsetting("Schichtzuschläge"),"\\|");
if (_lst.getSize()==1) { 
anywheresoftware.b4a.keywords.Common.Log("Nur ein Feld größe");
 }else {
_nstart = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_lst.Get((int) (3))));
_cls.ValueNachtschicht = BA.ObjectToString(_lst.Get((int) (0)));
_cls.ValueSonntag = BA.ObjectToString(_lst.Get((int) (1)));
_cls.ValueFeiertag = BA.ObjectToString(_lst.Get((int) (2)));
if ((_cls.ValueFeiertag).equals("0") == false) { 
_cls.IsFeiertag = anywheresoftware.b4a.keywords.Common.True;};
if ((_cls.ValueSonntag).equals("0") == false) { 
_cls.IsSonntag = anywheresoftware.b4a.keywords.Common.True;};
if ((_cls.ValueNachtschicht).equals("0") == false) { 
_cls.IsNachtschichtzuschlag = anywheresoftware.b4a.keywords.Common.True;};
// Example: the template value "25|50|100|20:00-06:00|false" gives night 25, Sunday 50, holiday
// 100, the window 20:00 to 06:00, and the single-value form at index 4, so monthly mode with
// Startwert "-1".
_wert = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_lst.Get((int) (4))));
// ein einzelner Wert ist das alte Format ohne Zahlungsmodus und Startwert
if (_wert.length==1) { 
_cls.SonntagFeiertag = BA.ObjectToBoolean(_lst.Get((int) (4)));
_cls.ZahlungsmodusMonatlich = anywheresoftware.b4a.keywords.Common.True;
_cls.Startwert = BA.NumberToString(-1);
 }else {
_cls.SonntagFeiertag = BA.ObjectToBoolean(_wert[(int) (0)]);
_cls.ZahlungsmodusMonatlich = BA.ObjectToBoolean(_wert[(int) (1)]);
_cls.Startwert = _wert[(int) (2)];
 };
_cls.Nachtschicht_Von = _nstart[(int) (0)];
_cls.Nachtschicht_Bis = _nstart[(int) (1)];
_cls.XTraZuschlag.Initialize();
// ab Index 5 folgen Extrazuschläge mit je fünf Werten
if (_lst.getSize()>5) { 
{
final int step66 = (int) (5);
final int limit66 = (int) (_lst.getSize()-1);
_i = (int) (5) ;
for (;(step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66) ;_i = ((int)(0 + _i + step66))  ) {
_xtra = new clssql._strucschichtzuschlagxtra();
_xtra.Initialize();
_xtra.Name = BA.ObjectToString(_lst.Get(_i));
_xtra.Uhrzeitstring = BA.ObjectToString(_lst.Get((int) (_i+1)));
_xtra.Value = BA.ObjectToString(_lst.Get((int) (_i+2)));
_xtra.Enabled = BA.ObjectToBoolean(_lst.Get((int) (_i+3)));
_xtra.Wochentag = BA.ObjectToString(_lst.Get((int) (_i+4)));
// The extra's time is split at "-", so its stored form must contain a dash, as
// _setschichtzuschlaege writes it.
_wert = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_xtra.Uhrzeitstring);
_xtra.Start = _wert[(int) (0)];
_xtra.Ende = _wert[(int) (1)];
_cls.XTraZuschlag.Add((Object)(_xtra));
 }
};
 };
_cls.IsSchichtzuschlag = _getisschichtzuschlage();
 };
return _cls;
}
/**
 * Looks the extra up by name; the name must exist, because -1 is passed straight to Get.
 */
public _strucschichtzuschlagxtra _getschichtzuschlaegextra(String _name) throws Exception{
clssql._struschichtzuschlag _cls = null;
int _i = 0;
_cls = _getschichtzuschlaege();
_i = _schichtzuschlaegextragetid(_name);
return (clssql._strucschichtzuschlagxtra)(_cls.XTraZuschlag.Get(_i));
}
/**
 * Reads one option's value through a bound parameter. A missing option or a closed connection
 * throws inside the try, because reading from an empty result fails. The catch shows two toasts,
 * with the exception and the option name, and returns "". A NULL value comes back as null, which
 * several getters turn into "".
 */
public String _getsetting(String _option) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _ret = "";
try { _rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject(_mysql.ExecQuery2("SELECT Value FROM "+_tablesettings+" WHERE Option=?",new String[]{_option}));
_rs.setPosition((int) (0));
_ret = _rs.GetString("Value");
_rs.Close();
return _ret;
 } 
       catch (Exception e13) {
			if (_rs != null && _rs.IsInitialized()) { _rs.Close(); };
			ba.setLastException(e13); anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Fehler : DB Status "+BA.ObjectToString(_mysql.IsInitialized())+" | Var : "+_option,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Disabled when the first field is false as a boolean or as the text "false". Otherwise all ten
 * positions must exist.
 */
public _strusonderzahlungen _getsonderzahlungen() throws Exception{
clssql._strusonderzahlungen _cls = null;
anywheresoftware.b4a.objects.collections.List _ret = null;
_cls = new clssql._strusonderzahlungen();
_cls.Initialize();
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret = _converttolistsetting(_getsetting("Sonderzahlungen"),"\\|");
if ((_ret.Get((int) (0))).equals((Object)(anywheresoftware.b4a.keywords.Common.False)) || (_ret.Get((int) (0))).equals((Object)("false"))) { 
 }else {
_cls.IsEnabled = BA.ObjectToBoolean(_ret.Get((int) (0)));
_cls.Weihnachtsgeld = BA.ObjectToBoolean(_ret.Get((int) (1)));
if (_cls.Weihnachtsgeld) { 
_cls.WeihnachtsgeldMonat = BA.ObjectToString(_ret.Get((int) (2)));
_cls.WeihnachtsgeldEuro = BA.ObjectToString(_ret.Get((int) (3)));
 };
_cls.Urlaubsgeld = BA.ObjectToBoolean(_ret.Get((int) (4)));
if (_cls.Urlaubsgeld) { 
_cls.UrlaubsgeldMonat = BA.ObjectToString(_ret.Get((int) (5)));
_cls.UrlaubsgeldEuro = BA.ObjectToString(_ret.Get((int) (6)));
 };
_cls.Prämie = BA.ObjectToBoolean(_ret.Get((int) (7)));
if (_cls.Prämie) { 
_cls.PrämieMonat = BA.ObjectToString(_ret.Get((int) (8)));
_cls.PrämieEuro = BA.ObjectToString(_ret.Get((int) (9)));
 };
 };
return _cls;
}
/**
 * Returns one allowance of a day. The day entry, taken at position _day, holds two slots joined by
 * "-", and _index picks one; each slot is "name$value$picture". Example: entry "0-Hotel$25$2" with
 * index 0 gives name "!", the per-day rate and picture "0".
 */
public _strucspesenvorlage _getspesenamtag(int _day,int _month,int _year,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String[] _str = null;
clssql._strucspesenvorlage _spesen = null;
anywheresoftware.b4a.objects.collections.List _spesenarten = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _getmonthspesenlist(_month,_year);
_str = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_lst.Get(_day)));
// ohne Eintrag gilt der Standardsatz pro Tag
if ((_str[_index]).equals("0") || (_str[_index]).equals("")) { 
_str[_index] = "!$"+_getspesensetting().GeldProTag+"$0";
 };
_spesen = new clssql._strucspesenvorlage();
_spesen.Initialize();
_spesenarten = new anywheresoftware.b4a.objects.collections.List();
_spesenarten = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_str[_index]));
_spesen.Name = BA.ObjectToString(_spesenarten.Get((int) (0)));
_spesen.Wert = BA.ObjectToString(_spesenarten.Get((int) (1)));
_spesen.Bild = BA.ObjectToString(_spesenarten.Get((int) (2)));
return _spesen;
}
/**
 * Finds a template by name; a miss returns an empty template named "-$-".
 */
public _strucspesenvorlage _getspesenitem(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
clssql._strucspesenvorlage _empty = null;
clssql._strucspesenvorlage _cls = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _loadallespesenvorlagen();
_empty = new clssql._strucspesenvorlage();
_empty.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if ((_lst.Get(_i)).equals("") == false) { 
_cls = (clssql._strucspesenvorlage)(_lst.Get(_i));
if ((_cls.Name).equals(_name)) { 
return _cls;
 };
 };
 }
};
_empty.Name = "-$-";
return _empty;
}
/**
 * Template names in stored order.
 */
public anywheresoftware.b4a.objects.collections.List _getspesennamen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _values = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _loadallespesenvorlagen();
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
if (_lst.getSize()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_values.Add((Object)(((clssql._strucspesenvorlage)(_lst.Get(_i))).Name));
 }
};
 };
return _values;
}
public _struspesen _getspesensetting() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._struspesen _spesen = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _converttolistsetting(_getsetting("Spesen"),"\\|");
_spesen = new clssql._struspesen();
_spesen.Initialize();
// ohne KMSatz-Wert wird er mit 0 ergänzt
if (_lst.getSize()==4) { 
_lst.Add((Object)("0"));};
// Any first field other than "-1" counts as active; _setspesensetting writes "1" or "-1".
if ((_lst.Get((int) (0))).equals("-1") == false) { 
_spesen.Exists = anywheresoftware.b4a.keywords.Common.True;
_spesen.GeldProTag = BA.ObjectToString(_lst.Get((int) (1)));
_spesen.MinStunden = BA.ObjectToString(_lst.Get((int) (2)));
_spesen.IsMinStunden = BA.ObjectToBoolean(_lst.Get((int) (3)));
_spesen.KMSatz = BA.ObjectToString(_lst.Get((int) (4)));
 };
return _spesen;
}
/**
 * An empty class is replaced by 1 and saved, so later reads find it.
 */
public String _getsteuerklasse() throws Exception{
String _str = "";
_str = _getsetting("Steuerklasse");
if ((_str).equals("")) { 
_str = BA.NumberToString(1);
_setsteuerklasse(BA.NumberToString(1));
 };
return _str;
}
/**
 * Parses the overtime settings. "false" as first field gives a disabled struct with zeros. The old
 * three-field form gets mode 0 and the current month, two digits, then "$" and the year. Longer
 * forms read mode, text, date, account start and wage, with "0" added when the wage is missing. A
 * malformed list ends in a toast asking the user to set overtime again.
 */
public _struueberstunden _getueberstunden() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._struueberstunden _ret = null;
String _overinfosetting = "";
String _t = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_overinfosetting = _getsetting("Überstunden");
_lst = _converttolistsetting(_overinfosetting,global._seperator);
_ret = new clssql._struueberstunden();
_ret.Initialize();
if ((_lst.Get((int) (0))).equals((Object)("false"))) { 
_ret.Enabled = anywheresoftware.b4a.keywords.Common.False;
_ret.StundenMin = "0";
_ret.Prozent = "0";
_ret.Mode = (int) (0);
_ret.HelpString = "0";
 }else {
_ret.Enabled = BA.ObjectToBoolean(_lst.Get((int) (0)));
_ret.StundenMin = BA.ObjectToString(_lst.Get((int) (1)));
_ret.Prozent = BA.ObjectToString(_lst.Get((int) (2)));
// drei Werte: älteres Format ohne Modus, Datum und Konto
if (_lst.getSize()==3) { 
_ret.Mode = (int) (0);
_ret.HelpString = "0";
_t = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_t.length()==1) { 
_t = "0"+_t;};
_ret.Datum = _t+"$"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_ret.KontoStart = "0";
_ret.Stundenlohn = "0";
 }else {
try { _ret.Mode = (int) (BA.ObjectToNumber(_lst.Get((int) (3))));
_ret.HelpString = BA.ObjectToString(_lst.Get((int) (4)));
_ret.Datum = BA.ObjectToString(_lst.Get((int) (5)));
_ret.KontoStart = BA.ObjectToString(_lst.Get((int) (6)));
if ((_lst.getSize()==7)) { 
_lst.Add((Object)("0"));};
_ret.Stundenlohn = BA.ObjectToString(_lst.Get((int) (7)));
 } 
       catch (Exception e38) {
			ba.setLastException(e38); anywheresoftware.b4a.keywords.Common.ToastMessageShow("Fehler : Bitte die Überstunden in den Optionen neu einstellen.",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return _ret;
}


	/**
	 * Builds the vacation account from BezahlteFeiertage. With only the flag stored, it returns
	 * defaults starting today: 30 days per year, 30 left, a single "Urlaub" shift and IsCreated
	 * false. Otherwise the eight "$" fields after the first "|" are parsed. "Urlaub" is always
	 * appended to the names if missing.
	 */
	public _struurlaub _geturlaub() throws Exception {
		_struurlaub result = new _struurlaub();
		result.Initialize();
		result.NamenUrlaubsschichten.Initialize();

		List items = new List();
		items.Initialize();
		items.AddAll(Common.ArrayToList(Regex.Split("\\|",
				_getsetting("BezahlteFeiertage"))));

		if (items.getSize() == 1) {
			// Noch keine Urlaubseinstellung gespeichert: Standardwerte ab heute
			result.JahrBeginn = BA.NumberToString(global._date.Year);
			result.NamenUrlaubsschichten.Add("Urlaub");
			result.UrlaubstageJahr = (int) Double.parseDouble("30");
			result.UrlaubstageJetzt = (int) Double.parseDouble("30");
			result.MonatBeginn = BA.NumberToString(DateTime.GetMonth(DateTime.getNow()));
			result.JahrBeginn = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
			result.TagBeginn = DateTime.GetDayOfMonth(DateTime.getNow());
			result.UrlaubsTageVerfallen = false;
			result.UrlaubsTageVerfallenMonat = BA.NumberToString(0);
			result.IsCreated = false;
		} else {
			List parts = new List();
			parts.Initialize();
			parts.AddAll(Common.ArrayToList(Regex.Split("\\$",
					BA.ObjectToString(items.Get(1)))));

			List namesList = new List();
			namesList.Initialize();
			namesList.AddAll(Common.ArrayToList(Regex.Split("-",
					BA.ObjectToString(parts.Get(1)))));

			result.JahrBeginn = BA.ObjectToString(parts.Get(0));
			result.NamenUrlaubsschichten = namesList;
			result.UrlaubstageJahr = (int) BA.ObjectToNumber(parts.Get(2));
			result.UrlaubstageJetzt = (int) BA.ObjectToNumber(parts.Get(3));
			result.MonatBeginn = BA.ObjectToString(parts.Get(4));
			result.TagBeginn = (int) BA.ObjectToNumber(parts.Get(5));
			result.UrlaubsTageVerfallen = BA.ObjectToBoolean(parts.Get(6));
			result.UrlaubsTageVerfallenMonat = BA.ObjectToString(parts.Get(7));

			result.IsCreated = true;
		}

		if (result.NamenUrlaubsschichten.IndexOf("Urlaub") == -1) {
			result.NamenUrlaubsschichten.Add("Urlaub");
		}
		return result;
	}

	/**
	 * Alarm settings stored as five "|" fields in tmpfreeseventeen, in declaration order.
	 */
	public static class _struweckersettings {
		public boolean Aktiv;
		public boolean ShowInCalendar;
		public boolean Deact_Kalender;
		public boolean ShowIconInCalendar;
		public String SnoozeDuration;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			Aktiv = false;
			ShowInCalendar = false;
			Deact_Kalender = false;
			ShowIconInCalendar = false;
			SnoozeDuration = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * An empty option starts from two true values; the missing fields then get false, true and a
	 * snooze value of "8", in that order.
	 */
	public _struweckersettings _getweckersettings() throws Exception {
		String raw = _getsetting("tmpfreeseventeen");
		List parts = new List();
		parts.Initialize();
		parts.AddAll(Common.ArrayToList(Regex.Split("\\|", raw)));

		_struweckersettings settings = new _struweckersettings();
		settings.Initialize();

		// Fehlende Werte älterer Einstellungen mit Standardwerten auffüllen
		if (raw.equals("")) {
			parts.Initialize();
			parts.Add(true);
			parts.Add(true);
		}

		if (parts.getSize() == 2) {
			parts.Add(false);
		}

		if (parts.getSize() == 3) {
			parts.Add(true);
		}

		if (parts.getSize() == 4) {
			parts.Add("8");
		}

		settings.Aktiv = BA.ObjectToBoolean(parts.Get(0));
		settings.ShowInCalendar = BA.ObjectToBoolean(parts.Get(1));
		settings.Deact_Kalender = BA.ObjectToBoolean(parts.Get(2));
		settings.ShowIconInCalendar = BA.ObjectToBoolean(parts.Get(3));
		settings.SnoozeDuration = BA.ObjectToString(parts.Get(4));

		return settings;
	}

	// Belegt die Werktage im angegebenen Monat mit der normalen Arbeitsschicht, Wochenenden bleiben frei
	public List _getworkdaystring(int month, int year, int baseShiftId) throws Exception {
		// The four strings get one entry per real day of the month, joined by "|". Each entry
		// holds a first and a second slot, and the second slot is always empty.
		int daysInMonth = _dateutils._tageimmonat(getActivityBA(), month, year);
		String resultIDs = "";
		String resultTimes = "";
		String resultPauses = "";
		String resultOrte = "";

		// The normal shift is resolved once, and its start, end, break and workplace are reused
		// for every weekday.
		_struschicht arbeitsschicht = _schichtgetcalculate(_getappsettings().NormArbeitsName);

		for (int i = 1; i <= daysInMonth; i = i + 0 + 1) {
			String weekday = _dateutils._getwochentag(getActivityBA(), i, month, year);

			if (resultIDs.equals("") == false) {
				resultIDs = resultIDs + "|";
			}
			if (resultTimes.equals("") == false) {
				resultTimes = resultTimes + "|";
			}
			if (resultPauses.equals("") == false) {
				resultPauses = resultPauses + "|";
			}
			if (resultOrte.equals("") == false) {
				resultOrte = resultOrte + "|";
			}

			// Weekends are recognised by comparing the weekday text with "Samstag" and "Sonntag";
			// any other text counts as a workday. Example: a month starting on a Saturday with
			// base id 3 gives "0-0|0-0|3-0|...".
			if (weekday.equals("Sonntag") || weekday.equals("Samstag")) {
				resultIDs = resultIDs + "0-0";
				resultTimes = resultTimes + "00:00-00:00$00:00-00:00";
				resultPauses = resultPauses + "0-0";
				resultOrte = resultOrte + "0-0";
			} else {
				resultIDs = resultIDs + BA.NumberToString(baseShiftId) + "-0";
				resultTimes = resultTimes + arbeitsschicht.ArbeitszeitVon + "-" + arbeitsschicht.ArbeitszeitBis + "$00:00-00:00";
				resultPauses = resultPauses + arbeitsschicht.Pause + "-0";
				resultOrte = resultOrte + arbeitsschicht.Arbeitsort + "-0";
			}
		}

		List finalResult = new List();
		finalResult.Initialize();
		finalResult.Add(resultIDs);
		finalResult.Add(resultTimes);
		finalResult.Add(resultPauses);
		finalResult.Add(resultOrte);
		return finalResult;
	}

	/**
	 * A monthly extra from XtraValues with seven "|" fields per entry: name, type, amount type,
	 * amount, source, gross flag, date.
	 */
	public static class _struxinfo {
		public String Name;
		public int Typ;
		public String BetragTyp;
		public String Betrag;
		public String Quelle;
		public boolean Brutto;
		public boolean IsInitialized;
		// kontrollvariable ob es in db
		public boolean Exists;
		public String Datum;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Typ = 0;
			BetragTyp = "";
			Betrag = "";
			Quelle = "";
			Brutto = false;
			Exists = false;
			Datum = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	// Liest die Einträge aus der Einstellung "XtraValues"
	public List _getxtralist() throws Exception {
		List fieldList = new List();
		fieldList.Initialize();

		List parsedList = new List();
		parsedList.Initialize();

		String xtraValues = _getsetting("XtraValues");
		// Entries are split by "$" and fields by "|", the reverse of most options. Entries are
		// built without Initialize, so IsInitialized and Exists stay false and only the parsed
		// fields are set. An entry with six fields gets the date "0".
		fieldList.AddAll(Common.ArrayToList(Regex.Split("\\$", xtraValues)));

		int index;

		if (!fieldList.Get(0).equals("")) {
			int countLimit = fieldList.getSize();
			index = 0;
			while (index < countLimit) {
				Object current = fieldList.Get(index);
				List subFields = new List();
				subFields.Initialize();
				subFields.AddAll(Common.ArrayToList(Regex.Split("\\|", BA.ObjectToString(current))));

				_struxinfo entry = new _struxinfo();
				entry.Name = BA.ObjectToString(subFields.Get(0));
				entry.Name = entry.Name.trim();
				entry.Typ = (int) BA.ObjectToNumber(subFields.Get(1));
				entry.BetragTyp = BA.ObjectToString(subFields.Get(2));
				entry.Betrag = BA.ObjectToString(subFields.Get(3));
				entry.Quelle = BA.ObjectToString(subFields.Get(4));
				entry.Brutto = BA.ObjectToBoolean(subFields.Get(5));
				if (subFields.getSize() == 7) {
					entry.Datum = BA.ObjectToString(subFields.Get(6));
				} else {
					entry.Datum = "0";
				}
				parsedList.Add(entry);
				index = index + 0 + 1;
			}
		}
		return parsedList;
	}

	// Schichtzeiten ohne AM/PM-Angaben als Liste
	public List _getzeitenschichten() throws Exception {
		String raw1 = _getsetting("ZeitenSchichten");
		String raw2 = raw1.replace(" PM", "");
		String raw3 = " AM";
		String raw4 = "";
		raw1 = raw2.replace(raw3, raw4);
		// The cleaned string is split with the "-1" prefix, index-aligned with _getschichten.
		return _converttolist(raw1, global._seperator);
	}

	/**
	 * Raw per-shift value without prefix; AM and PM markers are kept here.
	 */
	public String _getzeitenschichtid(int index) throws Exception {
		String raw = _getsetting("ZeitenSchichten");
		List parts = _converttolistsetting(raw, global._seperator);

		Object partItem = parts.Get(index);
		return BA.ObjectToString(partItem);
	}

	/**
	 * Time-account settings stored in the Zeitkonto option as ten "|" fields. The order follows
	 * the declarations, except that StandBeginn is stored sixth.
	 */
	public static class _struzeitkonto {
		public boolean Enabled;
		public String Sollstunden;
		public boolean ZuschlageWeiterbezahlt;
		public String JahrBeginn;
		public String MonatBeginn;
		public int AutomatischesAuffuellen;
		public String AutomatischAusgezahlt;
		public String MaxZeitkontoStunden;
		public String AlternativerStundenlohn;
		public boolean IsInitialized;
		public String StandBeginn;

		public void Initialize() {
			IsInitialized = true;
			Enabled = false;
			Sollstunden = "";
			ZuschlageWeiterbezahlt = false;
			JahrBeginn = "";
			MonatBeginn = "";
			AutomatischesAuffuellen = 0;
			AutomatischAusgezahlt = "";
			MaxZeitkontoStunden = "";
			AlternativerStundenlohn = "";
			StandBeginn = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public _struzeitkonto _getzeitkonto() throws Exception {
		String raw = _getsetting("Zeitkonto");
		List parts = _converttolistsetting(raw, global._seperator);

		_struzeitkonto result = new _struzeitkonto();
		result.Initialize();

		result.Enabled = BA.ObjectToBoolean(parts.Get(0));
		result.Sollstunden = BA.ObjectToString(parts.Get(1));

		// "0" in the third field, as in the created default "false|0|0|0", is read as false.
		if (parts.Get(2).equals("0")) {
			parts.Set(2, false);
		}

		result.ZuschlageWeiterbezahlt = BA.ObjectToBoolean(parts.Get(2));

		// Ältere Einstellungen ohne Startwerte beginnen im aktuellen Monat
		if (parts.getSize() == 3 || parts.getSize() == 4) {
			result.JahrBeginn = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
			result.MonatBeginn = BA.NumberToString(DateTime.GetMonth(DateTime.getNow()));
			result.StandBeginn = BA.NumberToString(0);
			result.AutomatischesAuffuellen = (int) Double.parseDouble("0");
			result.AutomatischAusgezahlt = "0";
			result.MaxZeitkontoStunden = "0";
			result.AlternativerStundenlohn = "0";
		} else {
			result.JahrBeginn = BA.ObjectToString(parts.Get(3));
			result.MonatBeginn = BA.ObjectToString(parts.Get(4));
			result.StandBeginn = BA.ObjectToString(parts.Get(5));
			result.AutomatischesAuffuellen = (int) BA.ObjectToNumber(parts.Get(6));
			result.AutomatischAusgezahlt = BA.ObjectToString(parts.Get(7));
			result.MaxZeitkontoStunden = BA.ObjectToString(parts.Get(8));
			result.AlternativerStundenlohn = BA.ObjectToString(parts.Get(9));
		}

		return result;
	}

	/**
	 * Second field of Einkommen, or "0" when only the mode flag is stored.
	 */
	public String _getzuschlagsbruttolohn() throws Exception {
		List parts = new List();
		parts.Initialize();
		String einkommen = _getsetting("Einkommen");
		parts.AddAll(Common.ArrayToList(Regex.Split("\\|", einkommen)));

		if (parts.getSize() > 1) {
			return BA.ObjectToString(parts.Get(1));
		}
		return "0";
	}

	/**
	 * One shifted surcharge: origin month and year, amount, target month and year, minutes and a
	 * spare field, stored as seven "$" fields.
	 */
	public static class _struzuschlagverschobenitem {
		public String MonatUrsprung;
		public String JahrUrsprung;
		public String Betrag;
		public String MonatZiel;
		public String JahrZiel;
		public String Minuten;
		public String tmp1;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			MonatUrsprung = "";
			JahrUrsprung = "";
			Betrag = "";
			Minuten = "";
			MonatZiel = "";
			JahrZiel = "";
			tmp1 = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * The active flag and the items parsed by _getzuschlagverschoben.
	 */
	public static class _struzuschlagverschoben {
		public boolean Aktiv;
		public List Items;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			Aktiv = false;
			Items = new List();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	// Nach dem Aktiv-Flag folgen die Einträge mit je sieben Werten
	public _struzuschlagverschoben _getzuschlagverschoben() throws Exception {
		_strucalcsettings calcSettings = _getcalcsettings();
		List parts = new List();
		parts.Initialize();
		parts.AddAll(Common.ArrayToList(Regex.Split("\\$", calcSettings.ZuschlagVerschoben)));

		_struzuschlagverschoben result = new _struzuschlagverschoben();
		result.Initialize();
		result.Items.Initialize();

		if (parts.Get(0).equals("")) {
			parts.Set(0, false);
		}
		result.Aktiv = BA.ObjectToBoolean(parts.Get(0));

		int limit = parts.getSize() - 1;
		// Each item spans seven fields: the body advances by six and the loop by one more.
		// Example: "true" followed by origin month 1, origin year, amount 50, target month 2,
		// target year, minutes 120 and "0" gives one item. The index then jumps from 1 to 8, past
		// the end of the eight-part list.
		for (int index = 1; index <= limit; index++) {
			if (parts.getSize() >= index + 5) {
				_struzuschlagverschobenitem item = new _struzuschlagverschobenitem();
				item.Initialize();
				item.MonatUrsprung = BA.ObjectToString(parts.Get(index));
				item.JahrUrsprung = BA.ObjectToString(parts.Get(index + 1));
				item.Betrag = BA.ObjectToString(parts.Get(index + 2));
				item.MonatZiel = BA.ObjectToString(parts.Get(index + 3));
				item.JahrZiel = BA.ObjectToString(parts.Get(index + 4));
				item.Minuten = BA.ObjectToString(parts.Get(index + 5));
				item.tmp1 = BA.ObjectToString(parts.Get(index + 6));
				result.Items.Add(item);
				index += 6;
			} else {
				// Too few remaining fields for another item ends the loop.
				index = parts.getSize() - 1;
			}
		}
		return result;
	}

	// Eintrag mit dem angegebenen Ursprungsmonat; Betrag "-101010" bedeutet nicht gefunden
	public _struzuschlagverschobenitem _getzuschlagverschobenitem(int month, int year) throws Exception {
		_struzuschlagverschoben verschoben = _getzuschlagverschoben();
		_struzuschlagverschobenitem notFound = new _struzuschlagverschobenitem();
		notFound.Initialize();
		notFound.Betrag = "-101010";

		int limit = verschoben.Items.getSize() - 1;
		for (int index = 0; index <= limit; index++) {
			_struzuschlagverschobenitem item = (_struzuschlagverschobenitem) verschoben.Items.Get(index);
			int itemMonth = (int) Double.parseDouble(item.MonatUrsprung);
			int itemYear = (int) Double.parseDouble(item.JahrUrsprung);
			if (month == itemMonth && year == itemYear) {
				return item;
			}
		}
		return notFound;
	}

	// Alle Einträge, die in den angegebenen Zielmonat verschoben wurden
	public List _getzuschlagverschobenlist(int month, int year) throws Exception {
		_struzuschlagverschoben verschoben = _getzuschlagverschoben();
		List matches = new List();
		matches.Initialize();

		int limit = verschoben.Items.getSize() - 1;
		for (int index = 0; index <= limit; index++) {
			_struzuschlagverschobenitem item = (_struzuschlagverschobenitem) verschoben.Items.Get(index);
			int itemMonth = (int) Double.parseDouble(item.MonatZiel);
			int itemYear = (int) Double.parseDouble(item.JahrZiel);
			if (month == itemMonth && year == itemYear) {
				matches.Add(item);
			}
		}
		return matches;
	}


/**
 * Writes the default colour set. Balken_Hintergrundfarbe, ActualDay and both note colours keep
 * their initial values. When read back, ActualDay 0 is shown as red by _getcolors, and the empty
 * note colours, stored as "0", are replaced by defaults.
 */
public String  _initcolors() throws Exception{
velveto.shiftplanner.Trail.clssql._struccolors _menuliste = null;
_menuliste = new velveto.shiftplanner.Trail.clssql._struccolors();
_menuliste.Initialize();
_menuliste.Liste_MonatsbalkenSchrift = __c.Colors.White;
_menuliste.Liste_Hintergrund = __c.Colors.Black;
_menuliste.Liste_Infobalken = __c.Colors.ARGB((int) (255),(int) (119),(int) (136),(int) (153));
_menuliste.Liste_InfobalkenText = __c.Colors.White;
_menuliste.Liste_Schriftfarbe = __c.Colors.White;
_menuliste.Liste_Samstag = __c.Colors.ARGB((int) (255),(int) (0),(int) (70),(int) (0));
_menuliste.Liste_Sonntag = __c.Colors.ARGB((int) (255),(int) (0),(int) (102),(int) (51));
_menuliste.Liste_Trennfarbe = __c.Colors.White;
_menuliste.Liste_SchichtNotiz = __c.Colors.ARGB((int) (255),(int) (193),(int) (205),(int) (205));
_menuliste.Menu_Hintergrund = __c.Colors.Black;
_menuliste.Menu_Schrift = __c.Colors.White;
_menuliste.Menu_SchriftExplain = __c.Colors.Gray;
_menuliste.arrSchichtFarbe = _getfarbenschichten();
_menuliste.Liste_InfoFarbe = __c.Colors.Yellow;
_menuliste.Balken_Schriftfarbe = __c.Colors.White;
_menuliste.Feiertage_Farben = __c.Colors.Cyan;
// Liste_InfoFarbe is assigned twice, and this later value is the one saved.
_menuliste.Liste_InfoFarbe = __c.Colors.RGB((int) (255),(int) (222),(int) (173));
_menuliste.Monat_Schriftfarbe = __c.Colors.Black;
_menuliste.Monat_SchriftfarbeSaSo = __c.Colors.White;
_menuliste.Monat_Samstag = __c.Colors.ARGB((int) (255),(int) (0),(int) (70),(int) (0));
_menuliste.Monat_Sonntag = __c.Colors.ARGB((int) (255),(int) (0),(int) (102),(int) (51));
_setcolors(_menuliste);
return "";
}
/**
 * Entry point for creating the class: it sets up the B4A object and the defaults, then opens or
 * creates the database through _start unless _dont_start is set.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
if (_dont_start==__c.False) { 
_start();
 };
return "";
}
/**
 * Creates both tables and all option rows of a new database, optionally fills five template shifts
 * with their per-shift values, and writes the default colours. The called methods need _mysql
 * open, which _startnew ensures before calling.
 */
public String  _initializedatabase() throws Exception{
String _execdata = "";
String _option = "";
String _options = "";
anywheresoftware.b4a.objects.collections.List _listnames = null;
anywheresoftware.b4a.objects.collections.List _listwerte = null;
int _i = 0;
_execdata = "CREATE TABLE IF NOT EXISTS "+_tabledata+" (Jahr TEXT,Monat TEXT,Schicht TEXT,Arbeitszeit TEXT,Stunden TEXT,Info TEXT,Arbeitsort TEXT,Monatinfo TEXT, Pausen TEXT, TagZusatz TEXT, Spesen TEXT, Wecker TEXT, ZahlungNachster TEXT)";
_mysql.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_tablesettings+" (Option TEXT, Value TEXT)");
_mysql.ExecNonQuery(_execdata);
_createsettings();
// setting names and their default values, paired by position
_options = "Schichten$PauseSchichten$StundenlohnSchicht$Sozialabgaben$Arbeitsorte$ZeitenSchichten$FarbenSchichten$Sozialabgaben$"+"XtraSettings$"+"Überstunden$ÜberstundenSchicht$SchichtzuschlägeSchichten$"+"ZeitkontoSchichten$SpesenSchicht$BezahlteFeiertage$IsSchichtzuschläge$FeiertagePlanung$Schichtzuschläge$";
// Each "$" part is the value for the option at the same position. The per-shift values come as
// five "|" entries for the shifts Frühschicht to Krank. Sozialabgaben is listed twice, and its
// second value is the one kept. BezahlteFeiertage gets only the flag, so _geturlaub returns its
// defaults.
_option = "Frühschicht|Spätschicht|Nachtschicht|Urlaub|Krank$30|30|30|30|30$0|0|0|0|0$1|1|1|0|1$0|0|0|0|0$06:00-14:00|14:00-22:00|22:00-06:00|08:00-16:00|08:00-16:00$-14777335|-16087848|-5893672|-5893672|-5893672$true|true|true|true|true$0|0|0|0|0$"+"true|170|25$true|true|true|true|true$true|true|true|false|false$false|false|false|false|false$true|true|true|false|false$false$true$true$25|50|100|20:00-06:00|false";
// _start sets this flag whenever _dbversion is above -1.
if (_create_templates==__c.True) { 
_listnames = new anywheresoftware.b4a.objects.collections.List();
_listnames = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_options));
_listwerte = new anywheresoftware.b4a.objects.collections.List();
_listwerte = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_option));
{
final int step68 = 1;
final int limit68 = (int) (_listnames.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
_savesetting(BA.ObjectToString(_listnames.Get(_i)),BA.ObjectToString(_listwerte.Get(_i)));
 }
};
 };
_initcolors();
return "";
}
/**
 * True for any month after the start month in the start year and for every month of a later year;
 * the start month itself gives false.
 */
public boolean  _isfuturemonthurlaub(int _monat,int _jahr) throws Exception{
velveto.shiftplanner.Trail.clssql._struurlaub _urlaub = null;
_urlaub = global._geturlaubsetting(getActivityBA());
if ((_monat>(int)(Double.parseDouble(_urlaub.MonatBeginn)) && _jahr==Double.parseDouble(_urlaub.JahrBeginn)) || _jahr>Double.parseDouble(_urlaub.JahrBeginn)) { 
return __c.True;
 }else {
return __c.False;
 }
}
/**
 * Also true when the only stored hidden name is empty.
 */
public boolean  _ishidedempty() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _gethidenames();
if (_lst.getSize()==0) { 
return __c.True;
 }else if((_lst.Get((int) (0))).equals((Object)(""))) { 
return __c.True;
 }else {
return __c.False;
 }
}
/**
 * Sets the surcharge flag of every shift to the given value; the list length and positions stay
 * the same.
 */
public String  _isschichtzuschlaegeall(boolean _isall) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _converttolistsetting(_getsetting("SchichtzuschlägeSchichten"),global._seperator);
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_lst.Set(_i,(Object)(_isall));
 }
};
_savesetting("SchichtzuschlägeSchichten",_converttostring(_lst,global._seperator));
return "";
}
/**
 * An empty name is never hidden; otherwise an exact match in the hidden list decides.
 */
public boolean  _isshifthide(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstnames = null;
int _i = 0;
if ((_name).equals("")) { 
return __c.False;};
_lstnames = new anywheresoftware.b4a.objects.collections.List();
_lstnames = _gethidenames();
{
final int step2 = 1;
final int limit2 = (int) (_lstnames.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_lstnames.Get(_i)).equals((Object)(_name))) { 
return __c.True;
 };
 }
};
return false;
}
/**
 * Compares month numbers as two-digit text, so a stored start month "3" matches 3.
 */
public boolean  _isthismonthurlaub(int _monat,int _jahr) throws Exception{
velveto.shiftplanner.Trail.clssql._struurlaub _urlaub = null;
_urlaub = global._geturlaubsetting(getActivityBA());
if ((_format(_monat)).equals(_format((int)(Double.parseDouble(_urlaub.MonatBeginn)))) && _jahr==Double.parseDouble(_urlaub.JahrBeginn)) { 
return __c.True;
 }else {
return __c.False;
 }
}
/**
 * Sets the overtime flag of every shift to the given value.
 */
public String  _isuberstundenall(boolean _isall) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _converttolistsetting(_getsetting("ÜberstundenSchicht"),global._seperator);
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_lst.Set(_i,(Object)(_isall));
 }
};
_savesetting("ÜberstundenSchicht",_converttostring(_lst,global._seperator));
return "";
}
/**
 * Parses allowance templates from tmpfreenine: entries are split by "|" and the fields of each by
 * "$". The first three fields become name, value and picture; further fields are ignored.
 */
public anywheresoftware.b4a.objects.collections.List  _loadallespesenvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
velveto.shiftplanner.Trail.clssql._strucspesenvorlage _strucspesenvorlage1 = null;
String[] _strings1 = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("tmpfreenine")));
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
if ((_lst.Get((int) (0))).equals("") == false) { 
// each entry is name$value$image
{
final int groupLen = _lst.getSize();
for (int _index = 0; _index < groupLen; _index++) {
Object _item = _lst.Get(_index);
_strucspesenvorlage1 = new velveto.shiftplanner.Trail.clssql._strucspesenvorlage();
_strucspesenvorlage1.Initialize();
_strings1 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_item));
_strucspesenvorlage1.Name = _strings1[(int) (0)];
_strucspesenvorlage1.Wert = _strings1[(int) (1)];
_strucspesenvorlage1.Bild = _strings1[(int) (2)];
_result.Add((Object)(_strucspesenvorlage1));
 }
};
 };
return _result;
}
/**
 * Parses appointment templates from tmpfreeten. Fields are separated by "$§", ten per template, in
 * the order _savealleterminvorlagen writes them.
 */
public anywheresoftware.b4a.objects.collections.List  _loadalleterminvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _result = null;
int _last = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _listtemp = null;
velveto.shiftplanner.Trail.clssql._structerminvorlage _terminvorlage = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("tmpfreeten")));
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
if ((_lst.Get((int) (0))).equals("") == false) { 
_last = (int) (_lst.getSize()-1);
{
final int step5 = 1;
final int limit5 = _last;
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_listtemp = new anywheresoftware.b4a.objects.collections.List();
_listtemp = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$§",BA.ObjectToString(_lst.Get(_i))));
_terminvorlage = new velveto.shiftplanner.Trail.clssql._structerminvorlage();
_terminvorlage.Initialize();
_terminvorlage.Name = BA.ObjectToString(_listtemp.Get((int) (0)));
_terminvorlage.Notiz = BA.ObjectToString(_listtemp.Get((int) (1)));
_terminvorlage.Bild = BA.ObjectToString(_listtemp.Get((int) (2)));
_terminvorlage.DatumBis = BA.ObjectToString(_listtemp.Get((int) (3)));
_terminvorlage.Textfarbe = BA.ObjectToString(_listtemp.Get((int) (4)));
_terminvorlage.Hintergrundfarbe = BA.ObjectToString(_listtemp.Get((int) (5)));
_terminvorlage.AutomatischGeplant = BA.ObjectToBoolean(_listtemp.Get((int) (6)));
_terminvorlage.Uhrzeit = BA.ObjectToString(_listtemp.Get((int) (7)));
_terminvorlage.Temp1 = BA.ObjectToString(_listtemp.Get((int) (8)));
_terminvorlage.Temp2 = BA.ObjectToString(_listtemp.Get((int) (9)));
_result.Add((Object)(_terminvorlage));
 }
};
 };
return _result;
}
/**
 * Parses ringtone entries from tmpfreefourteen, split by "|", seven "$" fields each.
 */
public anywheresoftware.b4a.objects.collections.List  _loadringtonetypes() throws Exception{
String _temp = "";
anywheresoftware.b4a.objects.collections.List _master = null;
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
velveto.shiftplanner.Trail.clssql._struringtonefile _st = null;
_temp = _getsetting("tmpfreefourteen");
_master = new anywheresoftware.b4a.objects.collections.List();
_master = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_temp));
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
if ((_temp).equals("") == false) { 
{
final int step4 = 1;
final int limit4 = (int) (_master.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_master.Get(_i))));
_st = new velveto.shiftplanner.Trail.clssql._struringtonefile();
_st.Initialize();
_st.Name = BA.ObjectToString(_list1.Get((int) (0)));
_st.Pfad = BA.ObjectToString(_list1.Get((int) (1)));
_st.Starttime = BA.ObjectToString(_list1.Get((int) (2)));
_st.Endtime = BA.ObjectToString(_list1.Get((int) (3)));
_st.Duration = BA.ObjectToString(_list1.Get((int) (4)));
_st.Fading = BA.ObjectToBoolean(_list1.Get((int) (5)));
_st.Volume = BA.ObjectToString(_list1.Get((int) (6)));
_result.Add((Object)(_st));
 }
};
 };
return _result;
}
/**
 * Rebuilds every stored month: each row is deleted and a fresh default row inserted, so the day
 * data of all months is replaced by the defaults of _createdummymonth.
 */
public String  _recreateallmonth() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String[] _strings = null;
String _listmonth = "";
String _pathrootexternal = "";
int _i = 0;
int _jahr = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _getmonth();
_strings = new String[(int) (0)];
java.util.Arrays.fill(_strings,"");
_pathrootexternal = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlaner";
if (global._dbdevelop) { 
_pathrootexternal = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlanerDevelop";};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_pathrootexternal,_path_backup)) { 
 };
{
final int step6 = 1;
final int limit6 = (int) (_lst.getSize()-(1));
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
// each entry is month|year
_listmonth = BA.ObjectToString(_lst.Get(_i));
_strings = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_listmonth);
_jahr = (int)(Double.parseDouble(_strings[(int) (1)]));
_recreatemonth((int)(Double.parseDouble(_strings[(int) (0)])),_jahr);
 }
};
return "";
}
/**
 * Deletes the month's row by text comparison of year and month, then inserts the default row.
 */
public String  _recreatemonth(int _monat,int _jahr) throws Exception{
_exec("DELETE FROM "+_tabledata+" WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
_createdummymonth(_monat,_jahr);
return "";
}
/**
 * Returns the entries in first-seen order without repeats and leaves the input unchanged. Example:
 * [A, B, A] gives [A, B].
 */
public anywheresoftware.b4a.objects.collections.List  _removeduplicated(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.List _temp = null;
int _i = 0;
int _i2 = 0;
int _number = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_temp = new anywheresoftware.b4a.objects.collections.List();
// keeps the first occurrence of each entry
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_number = 0;
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit4 ;_i2 = _i2 + step4 ) {
if ((_lst.Get(_i2)).equals(_lst.Get(_i))) { 
_number = (int) (_number+1);};
 }
};
if (_result.IndexOf(_lst.Get(_i))==-1) { 
_result.Add(_lst.Get(_i));};
 }
};
return _result;
}
/**
 * Removes the first occurrence of a non-empty name and saves the list again.
 */
public String  _removehidename(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _index = 0;
if ((_name).equals("") == false) { 
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _gethidenames();
_index = _l.IndexOf((Object)(_name));
if (_index>-1) { 
_l.RemoveAt(_index);};
_sethidenames(_l);
 };
return "";
}
/**
 * Removes one vacation shift name and saves all vacation data.
 */
public String  _removeurlaubsschicht(String _name) throws Exception{
velveto.shiftplanner.Trail.clssql._struurlaub _u = null;
int _index = 0;
_u = global._geturlaubsetting(getActivityBA());
_index = _u.NamenUrlaubsschichten.IndexOf((Object)(_name));
if (_index>-1) { 
_u.NamenUrlaubsschichten.RemoveAt(_index);};
_seturlaub(_u);
return "";
}
/**
 * Renames the first time set with the old name, and saves only if one was found.
 */
public String  _renameschichtzeiten(String _oldname,String _newname) throws Exception{
anywheresoftware.b4a.objects.collections.List _listall = null;
velveto.shiftplanner.Trail.clssql._struschichtzeiten _sz = null;
int _i = 0;
boolean _changesch = false;
_listall = new anywheresoftware.b4a.objects.collections.List();
_listall.Initialize();
_listall.AddAll(_getschichtzeitendb());
_changesch = anywheresoftware.b4a.keywords.Common.False;
{
final int step6 = 1;
final int limit6 = (int) (_listall.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if (BA.ObjectToString(_listall.Get(_i)).equals("")==false) { 
_sz = (velveto.shiftplanner.Trail.clssql._struschichtzeiten)(_listall.Get(_i));
if ((_sz.Name).equals(_oldname)) { 
_sz.Name = _newname;
_listall.Set(_i,(Object)(_sz));
_changesch = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 };
 }
};
if (_changesch) { 
_setschichtzeitendb(_listall);
 };
return "";
}
/**
 * Closes and reopens the active user's database file; _getplannedpausen calls it after adding a
 * column.
 */
public String  _reopendatabase() throws Exception{
velveto.shiftplanner.Trail.clsuser _user = null;
if (_mysql.IsInitialized()) { 
_mysql.Close();};
_mysql = (anywheresoftware.b4a.sql.SQL) (anywheresoftware.b4a.keywords.Common.Null);
_mysql = new anywheresoftware.b4a.sql.SQL();
_user = global._getusercls(getActivityBA());
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_user._getactdatabase(),anywheresoftware.b4a.keywords.Common.False);
_user._close();
return "";
}
/**
 * Deletes the external copies and the active internal database, and restores a copy from the
 * "test" subfolder if one exists. It then restarts through _start, which creates a new database
 * when no file is left, and reloads the global date and data.
 */
public String  _resetdatabase(boolean _autog) throws Exception{
velveto.shiftplanner.Trail.clsuser _user = null;
String _actuserdatabase = "";
String _pathrootexternal = "";
_user = global._getusercls(getActivityBA());
_actuserdatabase = _user._getactdatabase();
// Cursor and connection are closed before the file is deleted.
if (_mycursor.IsInitialized()) { 
_mycursor.Close();};
_mysql.Close();
_pathrootexternal = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlaner";
if (global._dbdevelop) { 
_pathrootexternal = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlanerDevelop";};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_pathrootexternal,"database.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_pathrootexternal,"database.db");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_pathrootexternal,"autobackupdatabase.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_pathrootexternal,"autobackupdatabase.db");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_actuserdatabase)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_actuserdatabase);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_pathrootexternal+"/test",_actuserdatabase)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_pathrootexternal+"/test",_actuserdatabase,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_actuserdatabase);};
_start();
global._setnewdate(getActivityBA(),global._date.MonthID,global._date.Year);
global._refreshfromdb(getActivityBA());
_user._close();
return "";
}
/**
 * Only in a test build: writes now and the current version into IDT, which _getinstalltime then
 * returns as the install time.
 */
public String  _resettestzeitraum() throws Exception{
if (global._testversion) { 
_savesetting("IDT",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"|"+_version);
 };
return "";
}
public static class _struringtonefile{
public boolean IsInitialized;
public String Duration;
public String Endtime;
public boolean Fading;
public String Name;
public String Pfad;
public String Starttime;
public String Volume;
public void Initialize() {
this.IsInitialized = true;
Name = "";
Pfad = "";
Starttime = "";
Duration = "";
Endtime = "";
Fading = false;
Volume = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}
}
public static class _structerminvorlage{
public boolean IsInitialized;
public boolean AutomatischGeplant;
public String Bild;
public String DatumBis;
public String Hintergrundfarbe;
public String Name;
public String Notiz;
public String Temp1;
public String Temp2;
public String Textfarbe;
public String Uhrzeit;
public void Initialize() {
this.IsInitialized = true;
Name = "";
Notiz = "";
Bild = "";
DatumBis = "";
Textfarbe = "";
Hintergrundfarbe = "";
AutomatischGeplant = false;
Uhrzeit = "";
Temp1 = "";
Temp2 = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}
}

/**
 * Writes all templates into tmpfreenine, joined by "|". Each one is written as name, value, an
 * empty field, picture and two "0" fields, separated by "$".
 */
public String  _saveallespesenvorlagen(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
_strucspesenvorlage _vorlage = null;
String _tmp = "";
int _i = 0;
_tmp = "";
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_vorlage = ((velveto.shiftplanner.Trail.clssql._strucspesenvorlage)(_list.Get(_i)));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"|";};
_tmp = _tmp+_vorlage.Name+"$"+_vorlage.Wert+"$"+"$"+_vorlage.Bild+"$0$0";
 }
};
_savesetting("tmpfreenine",_tmp);
return "";
}
/**
 * Fields are joined with "$§" in the order _loadalleterminvorlagen reads them.
 */
public String  _savealleterminvorlagen(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
_structerminvorlage _vorlage = null;
String _tmp = "";
int _i = 0;
_tmp = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_vorlage = ((velveto.shiftplanner.Trail.clssql._structerminvorlage)(_list.Get(_i)));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"|";};
_tmp = _tmp+_vorlage.Name+"$"+"§"+_vorlage.Notiz+"$"+"§"+_vorlage.Bild+"$"+"§"+_vorlage.DatumBis+"$"+"§"+_vorlage.Textfarbe+"$"+"§"+_vorlage.Hintergrundfarbe+"$"+"§";
_tmp = _tmp+BA.ObjectToString(_vorlage.AutomatischGeplant)+"$"+"§"+_vorlage.Uhrzeit+"$"+"§"+_vorlage.Temp1+"$"+"§"+_vorlage.Temp2;
 }
};
_savesetting("tmpfreeten",_tmp);
return "";
}
/**
 * Each ringtone's seven fields are joined with "$" through _converttostring, so empty fields are
 * stored as "0". Initialize inside the loop starts a new field list for every entry.
 */
public String  _saveringtonetypes(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
Object _obj = null;
anywheresoftware.b4a.objects.collections.List _lstint = null;
String _tmp = "";
_struringtonefile _ring = null;
int _i = 0;
_lstint = new anywheresoftware.b4a.objects.collections.List();
_tmp = "";
{
final int step4 = 1;
final int limit4 = (int) (_list.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_obj = _list.Get(_i);
_lstint.Initialize();
_ring = (_struringtonefile)(_obj);
_lstint.Add((Object)(_ring.Name));
_lstint.Add((Object)(_ring.Pfad));
_lstint.Add((Object)(_ring.Starttime));
_lstint.Add((Object)(_ring.Endtime));
_lstint.Add((Object)(_ring.Duration));
_lstint.Add((Object)(_ring.Fading));
_lstint.Add((Object)(_ring.Volume));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"|";};
_tmp = _tmp+_converttostring(_lstint,"$");
 }
};
_savesetting("tmpfreefourteen",_tmp);
return "";
}
/**
 * Updates an existing option with bound parameters; value and name are passed in that order to
 * match the placeholders. An option without a row is not inserted, so new options need
 * _createsetting first.
 */
public String  _savesetting(String _setting,String _wert) throws Exception{
_mysql.ExecNonQuery2("UPDATE "+_tablesettings+" SET Value=? WHERE Option=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_wert,_setting}));
return "";
}
/**
 * Builds a full shift record by name from all per-shift options. The stored position minus 1
 * indexes the workplace list, while the wage uses the position among active names. Example: [-1,
 * Früh, Spät] and "Spät" give index 1 and workplace entry 1.
 */
public velveto.shiftplanner.Trail.clssql._struschicht  _schichtgetcalculate(String _name) throws Exception{
velveto.shiftplanner.Trail.clssql._struschicht _schicht = null;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _items = null;
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
_schicht = new _struschicht();
_items = new _struschichtzeititem();
_items.Initialize();
_struschichtzeiten _zeiten = null;
_zeiten = new _struschichtzeiten();
_list = new anywheresoftware.b4a.objects.collections.List();
_list = _getschichten();
_i = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_list.getSize()-1);
for (_i = (int)(0) ;_i <= limit5 ;_i = _i + step5 ) {
// A match sets _i to its position minus 1 and breaks; the name is read back at _i + 1.
if ((BA.ObjectToString(_list.Get(_i))).equals(_name)) { 
_i = (int) (_i-1);
if (true) break;
 };
 }
// name not found: continue with index 0
if (_i>limit5) { 
_i = 0;};
};
// After a miss, Name, times and workplace come from the first stored shift, while the flag lookups
// below still use the given name.
_schicht.Name = BA.ObjectToString(_list.Get((int) (_i+1)));
// The "-1" prefix is never expanded, leaving only the name set.
if ((_schicht.Name).equals("-1") == false) { 
_zeiten = _getschichtzeiten(_schicht.Name);
// Uses the first time range of the set.
_items = (_struschichtzeititem)(_zeiten.lstZeiten.Get((int) (0)));
_schicht.ArbeitszeitVon = _items.Startzeit;
_schicht.ArbeitszeitBis = _items.Endezeit;
_schicht.Pause = _items.Pausezeit;
_schicht.Sozialabgaben = _getissozialabgaben(_name);
_schicht.IsÜberstunden = _getisuberstunden(_name);
_schicht.Spesen = _getisspesen(_name);
_schicht.Zuschläge = _getisschichtzuschlaegeschichten(_name);
_schicht.Zeitkonto = _getiszeitkonto(_name);
_schicht.Arbeitsort = _getarbeitsorteid(_i);
_schicht.Stundenlohn = _getlohnnachid(_getschichtnamesname(_name));
if ((_schicht.Stundenlohn).equals("")) { 
// A shift without its own wage falls back to the first Einkommensetting field; commas become dots
// so the value parses as a number.
_schicht.Stundenlohn = _getlohngehaltwert();};
_schicht.Stundenlohn = _schicht.Stundenlohn.replace(",",".");
_schicht.tmp = "";
 };
return _schicht;
}
/**
 * Removes a time set by name; -1 means no match, and then nothing is saved.
 */
public String  _schichtzeitendelete(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.AddAll(_getschichtzeitendb());
_i = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
for (_i = (int)(0) ;_i <= limit3 ;_i = _i + step3 ) {
if ((((_struschichtzeiten)(_list.Get(_i))).Name).equals(_name)) { 
if (true) break;};
 }
// name not found
if (_i>limit3) { 
_i = -1;};
};
if (_i>-1) { 
_list.RemoveAt(_i);
_setschichtzeitendb(_list);
 };
return "";
}
/**
 * Reads the extra by name, changes only its enabled flag and writes it back at the same position.
 */
public String  _schichtzuschlaegextraactivate(String _name,boolean _isactiv) throws Exception{
velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _zuschlag = null;
_zuschlag = _getschichtzuschlaegextra(_name);
_zuschlag.Enabled = _isactiv;
_setschichtzuschlaegextra(_zuschlag);
return "";
}
/**
 * An existing name is replaced in place; a new one is appended and the full surcharge record
 * saved.
 */
public String  _schichtzuschlaegextracreate(velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _zuschlag1) throws Exception{
velveto.shiftplanner.Trail.clssql._struschichtzuschlag _zuschlag = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_zuschlag = _getschichtzuschlaege();
_lst = new anywheresoftware.b4a.objects.collections.List();
if (_schichtzuschlaegextranamen().IndexOf(_zuschlag1.Name)>-1) { 
_setschichtzuschlaegextra(_zuschlag1);
 }else {
_zuschlag.XTraZuschlag.Add((Object)(_zuschlag1));
_setschichtzuschlaege(_zuschlag);
 };
return "";
}
/**
 * Removes the extra at its current position; the name must exist.
 */
public String  _schichtzuschlaegextradelete(String _name) throws Exception{
velveto.shiftplanner.Trail.clssql._struschichtzuschlag _zuschlag = null;
int _pos = 0;
_zuschlag = _getschichtzuschlaege();
_pos = _schichtzuschlaegextragetid(_name);
_zuschlag.XTraZuschlag.RemoveAt(_pos);
_setschichtzuschlaege(_zuschlag);
return "";
}
public int  _schichtzuschlaegextragetid(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
return _schichtzuschlaegextranamen().IndexOf((Object)(_name));
}
/**
 * Extra names in stored order, so positions match XTraZuschlag.
 */
public anywheresoftware.b4a.objects.collections.List  _schichtzuschlaegextranamen() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
group3 = _getschichtzuschlaege().XTraZuschlag;
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_list.Add((Object)(((_strucschichtzuschlagxtra)(group3.Get(index3))).Name));
 }
;
return _list;
}
/**
 * Only the names of enabled extras.
 */
public anywheresoftware.b4a.objects.collections.List  _schichtzuschlaegextranamenactiv() throws Exception{
velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _x = null;
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
group3 = _getschichtzuschlaege().XTraZuschlag;
index3 = 0;
groupLen3 = group3.getSize();
for (; index3 < groupLen3;index3++){
_x = (_strucschichtzuschlagxtra)(group3.Get(index3));
if (_x.Enabled) { 
_list.Add((Object)(_x.Name));};
 }
;
return _list;
}
/**
 * Writes the 30 app settings in the exact order _getappsettings reads them. Values pass through
 * _converttostring, so empty strings come back as "0", and booleans and numbers as their text.
 */
public String  _setappsettings(_struappsettings _app) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_app.LastScreen));
_lst.Add((Object)(_app.LastListviewSetting));
_lst.Add((Object)(_app.LastListviewMode));
_lst.Add((Object)(_app.LayoutID));
_lst.Add((Object)(_app.ModulSwitch));
_lst.Add((Object)(_app.LayoutIDWidget));
// Nested lists are joined with "$" first; an empty one becomes "" here and "0" in the outer join.
_lst.Add((Object)(_converttostring(_app.ReihenfolgeSchichten,"$")));
_lst.Add((Object)(_app.Wechselschicht));
_lst.Add((Object)(_app.NormArbeitsName));
_lst.Add((Object)(_app.NachtschichtNeuerMonat));
_lst.Add((Object)(_app.SchichtkalenderOnly));
_lst.Add((Object)(_converttostring(_app.SchichtenZeitkonto,"$")));
_lst.Add((Object)(_converttostring(_app.SchichtenUberstunden,"$")));
_lst.Add((Object)(_app.Skalierungsfaktor));
_lst.Add((Object)(_app.ShowFreeInCalendar));
_lst.Add((Object)(_app.PausenAnsichtSchicht));
_lst.Add((Object)(_app.UIVerstecken));
_lst.Add((Object)(_app.TimeAutoBackup));
_lst.Add((Object)(_app.ShowOldButtons));
_lst.Add((Object)(_app.SHIFTALARM));
_lst.Add((Object)(_app.NachfrageInternet));
_lst.Add((Object)(_app.Land));
_lst.Add((Object)(_app.IsFirstResettet));
_lst.Add((Object)(_app.AppID));
_lst.Add((Object)(_app.LastBackupMail));
_lst.Add((Object)(_app.ShowTerminInWidget));
_lst.Add((Object)(_app.Language));
_lst.Add((Object)(_app.Währung));
_lst.Add((Object)(_app.Is24HourFormat));
_lst.Add((Object)(_app.Show_Zeitumstellung));
_savesetting("tmpfreefive",_converttostring(_lst,"|"));
return "";
}
public String  _setarbeitsorte(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
_savesetting("Arbeitsorte",_converttostring(_lst,_global._seperator /*String*/ ));
return "";
}
/**
 * Reads the calculation settings, replaces only the backup part and writes everything back, so the
 * other calculation values are kept.
 */
public String  _setbackupinfo(velveto.shiftplanner.Trail.clssql._strudbbackup _backup) throws Exception{
velveto.shiftplanner.Trail.clssql._strucalcsettings _settings = null;
_settings = _getcalcsettings();
_settings.DBBackupInfo = _backup;
_setcalcsettings(_settings);
return "";
}
public String  _setbuchungen(String _text) throws Exception{
_savesetting("tmpfreeone",_text);
return "";
}
public String  _setbundesland(String _bundesland) throws Exception{
_savesetting("Bundesland",_bundesland);
return "";
}
/**
 * Serialises the calculation settings into tmpfreeeight in the order _getcalcsettings reads them.
 */
public String  _setcalcsettings(velveto.shiftplanner.Trail.clssql._strucalcsettings _settings) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
velveto.shiftplanner.Trail.clssql._strudbbackup _backup = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
if ((_settings.ZuschlagVerschoben).equals("")) { 
_settings.ZuschlagVerschoben = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
_lst.Add((Object)(_settings.ZuschlagVerschoben));
_backup = _settings.DBBackupInfo;
// Only a recorded backup is written as "true$note$time"; otherwise the field is "false", and note
// and time are dropped.
if (_backup.BackupDB) { 
_lst.Add((Object)(BA.ObjectToString(_backup.BackupDB)+"$"+_backup.BackupNotiz+"$"+_backup.BackupZeit));}
else {
_lst.Add((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)));};
_lst.Add((Object)(_settings.ForcePauseEnabled));
_lst.Add((Object)(_settings.ForcePauseBeforeNewDay));
_lst.Add((Object)(_settings.CalcFutureUrlaub));
_lst.Add((Object)(_settings.ÜbernahmeNacht));
_lst.Add((Object)(_settings.Beamter));
_lst.Add((Object)(_settings.Zeitumstellung));
_savesetting("tmpfreeeight",_converttostring(_lst,"|"));
return "";
}
/**
 * Writes the 23 colours in the order _getcolors reads them.
 */
public String  _setcolors(_struccolors _colors) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_colors.Liste_Hintergrund));
_lst.Add((Object)(_colors.Liste_Infobalken));
_lst.Add((Object)(_colors.Liste_InfobalkenText));
_lst.Add((Object)(_colors.Liste_SchichtNotiz));
_lst.Add((Object)(_colors.Liste_MonatsbalkenSchrift));
_lst.Add((Object)(_colors.Liste_Samstag));
_lst.Add((Object)(_colors.Liste_Schriftfarbe));
_lst.Add((Object)(_colors.Liste_Sonntag));
_lst.Add((Object)(_colors.Liste_Trennfarbe));
_lst.Add((Object)(_colors.Menu_Hintergrund));
_lst.Add((Object)(_colors.Menu_Schrift));
_lst.Add((Object)(_colors.Menu_SchriftExplain));
_lst.Add((Object)(_colors.Balken_Hintergrundfarbe));
_lst.Add((Object)(_colors.Balken_Schriftfarbe));
_lst.Add((Object)(_colors.Feiertage_Farben));
_lst.Add((Object)(_colors.Liste_InfoFarbe));
_lst.Add((Object)(_colors.Monat_Schriftfarbe));
_lst.Add((Object)(_colors.Monat_SchriftfarbeSaSo));
_lst.Add((Object)(_colors.Monat_Samstag));
_lst.Add((Object)(_colors.Monat_Sonntag));
_lst.Add((Object)(_colors.ActualDay));
_lst.Add((Object)(_colors.Notiz_BG));
_lst.Add((Object)(_colors.Notiz_Font));
_savesetting("Farben",_converttostring(_lst,"|"));
return "";
}
public String  _setcolorsocolor(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
_savesetting("Farben",_converttostring(_list,"|"));
return "";
}
public String  _setfarbenschichten(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
_savesetting("FarbenSchichten",_converttostring(_list,_global._seperator /*String*/ ));
return "";
}
/**
 * Builds the FeiertagePlanung string without saving it. The first list entry is the planning flag,
 * and each following holiday contributes five "|" fields. Example: [true, holiday] gives
 * "true|name|date|value|from|to".
 */
public String  _setfeiertagetostring(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _tmp = "";
String _tmp1 = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._strufeiertage _feiertage = null;
_tmp = "";
_tmp1 = "";
_tmp1 = BA.ObjectToString(_lst.Get((int) (0)))+"|";
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
for (_i = (int)(1) ;_i <= limit3 ;_i = _i + step3 ) {
_feiertage = (_strufeiertage)(_lst.Get(_i));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"|";};
_tmp = _tmp+_feiertage.Name+"|"+_feiertage.Datum+"|"+_feiertage.Zuschlag+"|"+_feiertage.AbUhrzeit+"|"+_feiertage.BisUhrzeit;
 }
};
return _tmp1+_tmp;
}
public String  _setfestefeiertageaktiv(boolean _aktiv) throws Exception{
_savesetting("tmpfreesixteen",BA.ObjectToString(_aktiv));
return "";
}
/**
 * Keeps the first field of Einkommensetting and replaces the net value after it.
 */
public String  _setfestgehaltnetto(String _wert) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommensetting"))));
_savesetting("Einkommensetting",BA.ObjectToString(_lst.Get((int) (0)))+"|"+_wert);
return "";
}
/**
 * Turns "-1" and "0" into empty entries, which the empty-skipping join then drops, so these values
 * are never stored as hidden names. The list passed in is changed in place.
 */
public String  _sethidenames(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_list.getSize()-1);
for (_i = (int)(0) ;_i <= limit2 ;_i = _i + step2 ) {
if ((_list.Get(_i)).equals(("-1"))) { 
_list.Set(_i,"");};
if ((_list.Get(_i)).equals(("0"))) { 
_list.Set(_i,"");};
 }
};
_savesetting("tmpfreeeighteen",_converttostringempty(_list,_global._seperator /*String*/ ));
return "";
}
/**
 * Replaces only the flag field and keeps the vacation data after it.
 */
public String  _setisbezahltefeiertage(boolean _aktiv) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("BezahlteFeiertage"))));
_lst.Set((int) (0),(Object)(_aktiv));
_savesetting("BezahlteFeiertage",_converttostring(_lst,"|"));
return "";
}
/**
 * Replaces only the planning flag and keeps the stored holidays.
 */
public String  _setisfeiertageplanung(String _setting) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("FeiertagePlanung"))));
_lst.Set((int) (0),(Object)(_setting));
_savesetting("FeiertagePlanung",_converttostring(_lst,"|"));
return "";
}
public String  _setisgleitzone(boolean _aktiv) throws Exception{
_savesetting("tmpfreethirteen",BA.ObjectToString(_aktiv));
return "";
}
/**
 * Replaces the mode flag: true is stored as 0 and false as 1, as _getislohn expects. Empty fields
 * are dropped when joining.
 */
public String  _setislohn(boolean _aktiv) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommen"))));
_lst.Set((int) (0),(Object)((_aktiv?BA.NumberToString(0):BA.NumberToString(1))));
_savesetting("Einkommen",_converttostringempty(_lst,"|"));
return "";
}
/**
 * The same index rule as the getters: stored position minus 1, appended when it equals the list
 * size.
 */
public String  _setisschichtzuschlaege(String _schichtname,String _zuschlag) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
String _tmp = "";
int _pos = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_tmp = "";
_pos = 0;
_tmp = _getsetting("SchichtzuschlägeSchichten");
_list = _converttolistsetting(_tmp,_global._seperator /*String*/ );
_pos = (int) (_getschichtennamesname(_schichtname)-1);
if (_list.getSize()==_pos) { 
_list.Add((Object)(_zuschlag));
 }else {
_list.Set(_pos,(Object)(_zuschlag));
 };
_savesetting("SchichtzuschlägeSchichten",_converttostring(_list,_global._seperator /*String*/ ));
return "";
}
public String  _setisschichtzuschlage(boolean _aktiv) throws Exception{
_savesetting("IsSchichtzuschläge",BA.ObjectToString(_aktiv));
return "";
}

/**
 * The index is kept as text in _schicht and parsed again; the list is joined with "\\|", which
 * becomes "|".
 */
public String _setissozialabgaben(String _schicht,String _isson) throws Exception{
clssql mostCurrent = this;
List _li = new List();
_li = new List();
_li = _converttolistsetting(_getsetting("Sozialabgaben"),mostCurrent._global._seperator);
_schicht = BA.NumberToString(_getschichtennamesname(_schicht)-1);
if (_li.getSize()==(double)(Double.parseDouble(_schicht))) { 
_li.Add((Object)(_isson));
 }else {
_li.Set((int)(Double.parseDouble(_schicht)),(Object)(_isson));
 };
_savesetting("Sozialabgaben",_converttostring(_li,"\\|"));
return "";
}
public String _setisspesen(String _name,String _value) throws Exception{
clssql mostCurrent = this;
List _lisettings = new List();
int _id = 0;
_lisettings = new List();
_lisettings = _converttolistsetting(_getsetting("SpesenSchicht"),mostCurrent._global._seperator);
_id = (int) (_getschichtennamesname(_name)-1);
// a new shift is appended at the end
if (_lisettings.getSize()==_id) { 
_lisettings.Add((Object)(_value));
 }else {
_lisettings.Set(_id,(Object)(_value));
 };
_savesetting("SpesenSchicht",_converttostring(_lisettings,mostCurrent._global._seperator));
return "";
}
public String _setisuberstunden(String _name,String _value) throws Exception{
clssql mostCurrent = this;
List _lisettings = new List();
int _id = 0;
_lisettings = new List();
_lisettings = _converttolistsetting(_getsetting("ÜberstundenSchicht"),mostCurrent._global._seperator);
_id = (int) (_getschichtennamesname(_name)-1);
// a new shift is appended at the end
if (_lisettings.getSize()==_id) { 
_lisettings.Add((Object)(_value));
 }else {
_lisettings.Set(_id,(Object)(_value));
 };
_savesetting("ÜberstundenSchicht",_converttostring(_lisettings,mostCurrent._global._seperator));
return "";
}
/**
 * Sets the time-account flag of one shift with the same append-or-replace rule.
 */
public String _setiszeitkonto(String _name,String _isson) throws Exception{
clssql mostCurrent = this;
List _li = new List();
int _id = 0;
_li = new List();
_li = _converttolistsetting(_getsetting("ZeitkontoSchichten"),mostCurrent._global._seperator);
_id = (int) (_getschichtennamesname(_name)-1);
if (_li.getSize()==_id) { 
_li.Add((Object)(_isson));
 }else {
_li.Set(_id,(Object)(_isson));
 };
_savesetting("ZeitkontoSchichten",_converttostring(_li,mostCurrent._global._seperator));
return "";
}
public String _setkinderfreibetrag(String _isset) throws Exception{
_savesetting("tmpfreetwelve",_isset);
return "";
}
public String _setkirchensteuer(boolean _iskirche) throws Exception{
_savesetting("Kirchensteuer",BA.ObjectToString(_iskirche));
return "";
}
/**
 * Writes accounts in the form _getkontolist reads. ID is not stored; it is rebuilt from the
 * position on reading.
 */
public String _setkontolist(List _li) throws Exception{
String _str = "";
int _i = 0;
velveto.shiftplanner.Trail.clsbuchung._strukonto _konto = null;
{
final int step3 = 1;
final int limit3 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_konto = (velveto.shiftplanner.Trail.clsbuchung._strukonto)(_li.Get(_i));
if ((_str).equals("") == false) { 
_str = _str+"|";
 };
_str = _str+_konto.KontoName+"$"+_konto.KontostandJetzt+"$"+_konto.KontoISTDatum+"$"+_konto.KontoISTBetrag;
 }
};
_savesetting("tmpfreefour",_str);
return "";
}
/**
 * Replaces or creates the first field of tmpfreesix with the "$"-joined names and keeps any
 * further fields.
 */
public String _setkumulativeschichten(List _li_cumulativeschichten) throws Exception{
List _lisettings = new List();
String _newschichten = "";
_lisettings = new List();
_lisettings = _converttolistsetting(_getsetting("tmpfreesix"),"\\|");
_newschichten = _converttostring(_li_cumulativeschichten,"$");
if (_lisettings.getSize()==0) { 
_lisettings.Add((Object)(_newschichten));
 }else {
_lisettings.Set((int) (0),(Object)(_newschichten));
 };
_savesetting("tmpfreesix",_converttostringempty(_lisettings,"|"));
return "";
}
public String _setlistefeiertage(List _listefeiertage) throws Exception{
List _li = new List();
_li = new List();
_li = (List) (anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("FeiertagePlanung"))));
// keep the first stored entry in front of the new holidays
_listefeiertage.InsertAt((int) (0),_li.Get((int) (0)));
_savesetting("FeiertagePlanung",_setfeiertagetostring(_listefeiertage));
// The flag is removed again, so the caller's list holds only holidays, as _getlistefeiertage
// returns them, before it goes to the global module.
_listefeiertage.RemoveAt((int) (0));
velveto.shiftplanner.Trail.global._setfeiertageeigene(getActivityBA(),_listefeiertage);
return "";
}
/**
 * Stores the per-shift wages joined by "|".
 */
public String _setlohn(velveto.shiftplanner.Trail.clssql._strulohn _lo) throws Exception{
_savesetting("StundenlohnSchicht",_converttostring(_lo.SchichtArray,"\\|"));
return "";
}
/**
 * Replaces the first Einkommensetting field and keeps a second one if present; a value with a
 * single field is overwritten completely.
 */
public String _setlohngehaltwert(String _wert) throws Exception{
String[] _teile = null;
_teile = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommensetting"));
_teile[(int) (0)] = _wert;
if (_teile.length>1) { 
_teile[(int) (0)] = _teile[(int) (0)]+"|"+_teile[(int) (1)];
 };
_savesetting("Einkommensetting",_teile[(int) (0)]);
return "";
}
/**
 * Joins the month's workplace entries with "|" and updates the row, doubling single quotes because
 * the value sits inside a SQL literal. The month row must already exist, because UPDATE does not
 * create it.
 */
public String _setmontharbeitsort(int _monat,int _jahr,List _li) throws Exception{
String _liMonat = "";
int _i = 0;
Object _item = null;
{
int step3 = 1;
int limit3 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_item = (Object)(_li.Get(_i));
if (_liMonat.equals("")) { 
_liMonat = BA.ObjectToString(_item);
 }else {
_liMonat = _liMonat+"|"+BA.ObjectToString(_item);
 };
 }
};
_exec("UPDATE "+_tabledata+" SET "+"Arbeitsort='"+_liMonat.replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
/**
 * The same pattern for working times.
 */
public String _setmontharbeitszeiten(int _monat,int _jahr,List _li) throws Exception{
String _liMonat = "";
int _i = 0;
Object _item = null;
{
int step3 = 1;
int limit3 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_item = (Object)(_li.Get(_i));
if (_liMonat.equals("")) { 
_liMonat = BA.ObjectToString(_item);
 }else {
_liMonat = _liMonat+"|"+BA.ObjectToString(_item);
 };
 }
};
_exec("UPDATE "+_tabledata+" SET "+"Arbeitszeit='"+_liMonat.replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
public String _setmonthbuchungen(String _list) throws Exception{
_savesetting("tmpfreethree",_list);
return "";
}
/**
 * The same pattern for the day shift ids in the Schicht column.
 */
public String _setmonthdata(int _m,int _j,List _liNew) throws Exception{
String _liMonat = "";
int _i = 0;
Object _item = null;
{
int step3 = 1;
int limit3 = (int) (_liNew.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_item = (Object)(_liNew.Get(_i));
if (_liMonat.equals("")) { 
_liMonat = BA.ObjectToString(_item);
 }else {
_liMonat = _liMonat+"|"+BA.ObjectToString(_item);
 };
 }
};
_exec("UPDATE "+_tabledata+" SET "+"Schicht='"+_liMonat.replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_j)+"' AND Monat='"+BA.NumberToString(_m)+"'");
return "";
}
/**
 * The same pattern for the Pausen column.
 */
public String _setmonthpausen (int _monat,int _jahr,List _li) throws Exception{
String _liMonat = "";
int _i = 0;
Object _item = null;
{
int step3 = 1;
int limit3 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_item = (Object)(_li.Get(_i));
if (_liMonat.equals("")) { 
_liMonat = BA.ObjectToString(_item);
 }else {
_liMonat = _liMonat+"|"+BA.ObjectToString(_item);
 };
 }
};
_exec("UPDATE "+_tabledata+" SET "+"Pausen='"+_liMonat.replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
/**
 * Writes the alarm string of the month as one SQL literal.
 */
public String _setmonthwecker(int _monat,int _jahr,String _wecker) throws Exception{
_exec("UPDATE "+_tabledata+" SET "+"Wecker='"+(_wecker == null ? null : _wecker.replace("'","''"))+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
public String _setpause(List _maxstd) throws Exception{
clssql mostCurrent = this;
_savesetting("PauseSchichten",_converttostring(_maxstd,mostCurrent._global._seperator));
return "";
}
/**
 * Writes planned breaks into PausenNeu; the column must exist, which _getplannedpausen ensures.
 */
public String _setplannedpausen(int _m,int _j,List _li) throws Exception{
String _str = "";
int _i = 0;
Object _item = null;
{
final int step3 = 1;
final int limit3 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_item = _li.Get(_i);
if ((_str).equals("") == false) { 
_str = _str+"|";};
_str = _str+BA.ObjectToString(_item);
 }
};
_exec("UPDATE "+_tabledata+" SET "+"PausenNeu='"+_str.replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_j)+"' AND Monat='"+BA.NumberToString(_m)+"'");
return "";
}
public String _setpresetsinterval(List _li) throws Exception{
String _str = "";
int _i = 0;
Object _item = null;
{
int step3 = 1;
int limit3 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_item = (Object)(_li.Get(_i));
if (_str.equals("")) { 
_str = BA.ObjectToString(_item);
 }else {
_str = _str+"|"+BA.ObjectToString(_item);
 };
 }
};
_savesetting("PresetsInterval",_str);
return "";
}
public String _setrubriken (String _list) throws Exception{
_savesetting("tmpfreetwo",_list);
return "";
}
/**
 * Stores the shift list as given; callers remove the "-1" prefix first so it is not saved.
 */
public String _setschichten(List _li_schichten) throws Exception{
clssql mostCurrent = this;
_savesetting("Schichten",_converttostring(_li_schichten,mostCurrent._global._seperator));
return "";
}
/**
 * Replaces the time set with the same name or appends a new one, then saves the whole list.
 */
public String _setschichtzeiten(velveto.shiftplanner.Trail.clssql._struschichtzeiten _zeit) throws Exception{
List _li = new List();
int _i = 0;
boolean _isnew = false;
velveto.shiftplanner.Trail.clssql._struschichtzeiten _schichtzeit = null;
_li = new List();
_li.Initialize();
_li.AddAll(_getschichtzeitendb());
_i = 0;
_isnew = false;
{
final int step5 = 1;
final int limit5 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if (BA.ObjectToString(_li.Get(_i)).equals("") == false) { 
_schichtzeit = (velveto.shiftplanner.Trail.clssql._struschichtzeiten)(_li.Get(_i));
if ((_schichtzeit.Name).equals(_zeit.Name)) { 
_li.Set(_i,(Object)(_zeit));
// marks that an existing entry was replaced
_isnew = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 };
 }
};
if (_isnew==anywheresoftware.b4a.keywords.Common.False) { 
_li.Add((Object)(_zeit));};
// drop an empty placeholder at the start
if ((_li.Get((int) (0))).equals("")) { 
_li.RemoveAt((int) (0));};
_setschichtzeitendb(_li);
return "";
}
/**
 * Serialises time sets for tmpfreeelf: sets are joined by "|", each being the name followed by
 * "$start$end$break$minutes" for every time range. The list must contain only time-set structs.
 */
public String _setschichtzeitendb(List _li) throws Exception{
String _liMonat = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._struschichtzeiten _rec = null;
BA.IterableList group10;
int index10;
int groupLen10;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _zeit = null;
_liMonat = "";
{
final int step3 = 1;
final int limit3 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_rec = (velveto.shiftplanner.Trail.clssql._struschichtzeiten)(_li.Get(_i));
if (_liMonat.equals("")) { 
_liMonat = _rec.Name;
 }else {
_liMonat = _liMonat+"|"+_rec.Name;
 };
group10 = _rec.lstZeiten;
index10 = 0;
groupLen10 = group10.getSize();
while (index10 < groupLen10) {
_zeit = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(group10.Get(index10));
index10++;
_liMonat = _liMonat+"$"+_zeit.Startzeit+"$"+_zeit.Endezeit+"$"+_zeit.Pausezeit+"$"+_zeit.Minuten;
 }
;
 }
};
_savesetting("tmpfreeelf",_liMonat);
return "";
}
/**
 * Writes the surcharge record in the order _getschichtzuschlaege reads it. The fifth field is
 * always the newer "flag$mode$start" form, with spaces removed from the start value. The overall
 * switch goes into the separate IsSchichtzuschläge option.
 */
public String _setschichtzuschlaege(velveto.shiftplanner.Trail.clssql._struschichtzuschlag _zuschlag) throws Exception{
List _line = new List();
String _str = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _xtra = null;
_line = new List();
_line.Initialize();
_str = _zuschlag.ValueNachtschicht+"|"+_zuschlag.ValueSonntag+"|"+_zuschlag.ValueFeiertag+"|"+_zuschlag.Nachtschicht_Von+"-"+_zuschlag.Nachtschicht_Bis+"|"+BA.ObjectToString(_zuschlag.SonntagFeiertag);
_line.Add((Object)(_zuschlag.ValueNachtschicht));
_line.Add((Object)(_zuschlag.ValueSonntag));
_line.Add((Object)(_zuschlag.ValueFeiertag));
_line.Add((Object)(_zuschlag.Nachtschicht_Von+"-"+_zuschlag.Nachtschicht_Bis));
_line.Add((Object)(BA.ObjectToString(_zuschlag.SonntagFeiertag)+"$"+BA.ObjectToString(_zuschlag.ZahlungsmodusMonatlich)+"$"+_zuschlag.Startwert.replace(" ","")));
{
final int step18 = 1;
final int limit18 = (int) (_zuschlag.XTraZuschlag.getSize()-1);
_i = (int) (0) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
_xtra = (velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra)(_zuschlag.XTraZuschlag.Get(_i));
_line.Add((Object)(_xtra.Name));
_line.Add((Object)(_xtra.Start+"-"+_xtra.Ende));
_line.Add((Object)(_xtra.Value));
_line.Add((Object)(_xtra.Enabled));
_line.Add((Object)(_xtra.Wochentag));
 }
};
_savesetting("Schichtzuschläge",_converttostring(_line,"|"));
_setisschichtzuschlage(_zuschlag.IsSchichtzuschlag);
return "";
}
/**
 * Overwrites the extra with the same name at its position; the name must exist.
 */
public String _setschichtzuschlaegextra(velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _sxtra) throws Exception{
velveto.shiftplanner.Trail.clssql._struschichtzuschlag _all = null;
int _id = 0;
_all = _getschichtzuschlaege();
_id = _schichtzuschlaegextragetid(_sxtra.Name);
_all.XTraZuschlag.Set(_id,(Object)(_sxtra));
_setschichtzuschlaege(_all);
return "";
}
/**
 * Disabled payments are stored as just "false"; enabled ones as ten fields with a trailing "|". An
 * empty premium month is written as "false".
 */
public String _setsonderzahlungen(velveto.shiftplanner.Trail.clssql._strusonderzahlungen _sz) throws Exception{
String _str = "";
_str = "";
if (_sz.IsEnabled==anywheresoftware.b4a.keywords.Common.False) { 
_str = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((_sz.PrämieMonat).equals("")) { 
_sz.PrämieMonat = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
_str = BA.ObjectToString(_sz.IsEnabled)+"|"+BA.ObjectToString(_sz.Weihnachtsgeld)+"|"+_sz.WeihnachtsgeldMonat+"|"+_sz.WeihnachtsgeldEuro+"|";
_str = _str+BA.ObjectToString(_sz.Urlaubsgeld)+"|"+_sz.UrlaubsgeldMonat+"|"+_sz.UrlaubsgeldEuro+"|";
_str = _str+BA.ObjectToString(_sz.Prämie)+"|"+_sz.PrämieMonat+"|"+_sz.PrämieEuro+"|";
 };
_savesetting("Sonderzahlungen",_str);
return "";
}
/**
 * Writes one allowance slot of a day, then stores the month's whole list again. An uninitialized
 * template becomes the default "!" with the per-day rate. A template named "§" clears the slot to
 * "0". The day entry is rebuilt from exactly two slots.
 */
public String _setspesenamtag(int _tag,int _monat,int _jahr,int _was,velveto.shiftplanner.Trail.clssql._strucspesenvorlage _spesen) throws Exception{
clssql mostCurrent = this;
List _li = new List();
String[] _strli = null;
String _newli = "";
int _i = 0;
Object _item = null;
if (_spesen.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_spesen.Initialize();
_spesen.Name = "!";
_spesen.Wert = mostCurrent._global._mysql._getspesensetting().GeldProTag;
 };
if ((_spesen.Bild).equals("")) { 
_spesen.Bild = "0";};
_li = new List();
_li = _getmonthspesenlist(_monat,_jahr);
_strli = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_li.Get(_tag)));
_strli[_was] = _spesen.Name+"$"+_spesen.Wert+"$"+_spesen.Bild;
if ((_spesen.Name).equals("§")) { 
_strli[_was] = "0";};
_li.Set(_tag,(Object)(_strli[(int) (0)]+"-"+_strli[(int) (1)]));
_newli = "";
{
final int step13 = 1;
final int limit13 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
_item = (Object)(_li.Get(_i));
if (_newli.equals("")) { 
_newli = BA.ObjectToString(_item);
 }else {
_newli = _newli+"|"+BA.ObjectToString(_item);
 };
 }
};
_exec("UPDATE "+_tabledata+" SET "+"Spesen='"+_newli.replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
/**
 * Replaces the last template with the same name or appends a new one, then saves all templates.
 */
public String _setspesenitem(velveto.shiftplanner.Trail.clssql._strucspesenvorlage _item) throws Exception{
List _li = new List();
int _i = 0;
int _id = 0;
velveto.shiftplanner.Trail.clssql._strucspesenvorlage _tmp = null;
_li = new List();
_li.Initialize();
_li.AddAll(_loadallespesenvorlagen());
_i = 0;
_id = (int) (-1);
{
final int step6 = 1;
final int limit6 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
if ((_li.Get(_i)).equals("") == false) { 
_tmp = (velveto.shiftplanner.Trail.clssql._strucspesenvorlage)(_li.Get(_i));
if (_tmp.Name.equals(_item.Name)) { 
_id = _i;};
 };
 }
};
if (_id==-1) { 
_li.Add((Object)(_item));
 }else {
_li.Set(_id,(Object)(_item));
 };
_saveallespesenvorlagen(_li);
return "";
}
/**
 * Writes "1" or "-1" as the flag, followed by rate, minimum hours, their switch and the km rate.
 */
public String _setspesensetting(velveto.shiftplanner.Trail.clssql._struspesen _setting) throws Exception{
String _str = "";
_str = "";
if (_setting.Exists) { 
_str = "1|";
 }else {
_str = "-1|";
 };
_str = _str+_setting.GeldProTag+"|"+_setting.MinStunden+"|"+BA.ObjectToString(_setting.IsMinStunden)+"|";
_str = _str+_setting.KMSatz;
_savesetting("Spesen",_str);
return "";
}
public String _setsteuerklasse(String _steuerklasse) throws Exception{
_savesetting("Steuerklasse",_steuerklasse);
return "";
}

/**
 * Fills empty fields with defaults and writes the nine overtime fields; the clock-time field is
 * stored as "0" while its switch is off.
 */
public String  _setueberstunden(velveto.shiftplanner.Trail.clssql._struueberstunden _var) throws Exception{
if ((_var.Prozent).equals("")) { 
_var.Prozent = BA.NumberToString(0);};
if ((_var.HelpString).equals("")) { 
_var.HelpString = BA.NumberToString(0);};
if ((_var.KontoStart).equals("")) { 
_var.KontoStart = BA.NumberToString(0);};
if (_var.Mode==0) { 
_var.Mode = (int) (0);};
if ((_var.Prozent).equals("")) { 
_var.Prozent = "0";};
if ((_var.Stundenlohn).equals("")) { 
_var.Stundenlohn = "0";};
if ((_var.StundenMin).equals("")) { 
_var.StundenMin = "0";};
if ((_var.Datum).equals("")) { 
_var.Datum = "01$14";};
if (_var.UberstundenUhrzeitOn==__c.False) { 
_var.UberstundenUhrzeit = "0";};
_savesetting("Überstunden",BA.ObjectToString(_var.Enabled)+"|"+_var.StundenMin+"|"+_var.Prozent+"|"+BA.NumberToString(_var.Mode)+"|"+_var.HelpString+"|"+_var.Datum+"|"+_var.KontoStart+"|"+_var.Stundenlohn+"|"+_var.UberstundenUhrzeit);
return "";
}
/**
 * Writes the vacation account after the flag field of BezahlteFeiertage. Names are joined with
 * "-", so they read back correctly only if they contain no "-".
 */
public String  _seturlaub(velveto.shiftplanner.Trail.clssql._struurlaub _var) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
String _s = "";
String _schichten = "";
int _i = 0;
Object _t = null;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
_tmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(__c.Regex.Split("\\|",_getsetting("BezahlteFeiertage"))));
// the first field of the setting is kept, the vacation data follows after "|"
_s = BA.ObjectToString(_tmp.Get((int) (0)))+"|";
_schichten = "";
{
final int step3 = 1;
final int limit3 = (int) (_var.NamenUrlaubsschichten.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_t = _var.NamenUrlaubsschichten.Get(_i);
if ((_schichten).equals("") == false) { 
_schichten = _schichten+"-";};
_schichten = _schichten+BA.ObjectToString(_t);
 }
};
_s = _s+_var.JahrBeginn+"$"+_schichten+"$"+BA.NumberToString(_var.UrlaubstageJahr)+"$"+BA.NumberToString(_var.UrlaubstageJetzt)+"$"+_var.MonatBeginn+"$"+BA.NumberToString(_var.TagBeginn);
_s = _s+"$"+BA.ObjectToString(_var.UrlaubsTageVerfallen)+"$"+_var.UrlaubsTageVerfallenMonat;
_savesetting("BezahlteFeiertage",_s);
return "";
}
/**
 * Writes the five alarm settings in the order _getweckersettings reads them.
 */
public String  _setweckersettings(velveto.shiftplanner.Trail.clssql._struweckersettings _var) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
_tmp.Add((Object)(_var.Aktiv));
_tmp.Add((Object)(_var.ShowInCalendar));
_tmp.Add((Object)(_var.Deact_Kalender));
_tmp.Add((Object)(_var.ShowIconInCalendar));
_tmp.Add((Object)(_var.SnoozeDuration));
_savesetting("tmpfreeseventeen",_converttostring(_tmp,"|"));
return "";
}
/**
 * Writes extras as "$"-separated entries of seven "|" fields, trimming each name; the order
 * matches _getxtralist.
 */
public String  _setxtralist(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
String _xstring = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._struxinfo _var = null;
_xstring = "";
{
final int step2 = 1;
final int limit2 = (int) (_items.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_var = (velveto.shiftplanner.Trail.clssql._struxinfo)(_items.Get(_i));
if ((_xstring).equals("") == false) { 
_xstring = _xstring+"$";};
_xstring = _xstring+_var.Name.trim()+"|"+BA.NumberToString(_var.Typ)+"|"+_var.BetragTyp+"|"+_var.Betrag+"|"+_var.Quelle+"|"+BA.ObjectToString(_var.Brutto)+"|"+_var.Datum;
 }
};
_savesetting("XtraValues",_xstring);
return "";
}
public String  _setzeitenschichten(anywheresoftware.b4a.objects.collections.List _var) throws Exception{
_savesetting("ZeitenSchichten",_converttostring(_var,global._seperator));
return "";
}
/**
 * Ten fields in the order _getzeitkonto reads them.
 */
public String  _setzeitkonto(velveto.shiftplanner.Trail.clssql._struzeitkonto _var) throws Exception{
String _s = "";
_s = BA.ObjectToString(_var.Enabled)+"|"+_var.Sollstunden+"|"+BA.ObjectToString(_var.ZuschlageWeiterbezahlt)+"|";
_s = _s+_var.JahrBeginn+"|"+_var.MonatBeginn+"|"+_var.StandBeginn+"|"+BA.NumberToString(_var.AutomatischesAuffuellen)+"|"+_var.AutomatischAusgezahlt+"|";
_s = _s+_var.MaxZeitkontoStunden+"|"+_var.AlternativerStundenlohn;
_savesetting("Zeitkonto",_s);
return "";
}
/**
 * Sets the time-account flag of every shift to the given value.
 */
public String  _setzeitkontoactivate(boolean _active) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
String _s = "";
int _i = 0;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_s = _getsetting("ZeitkontoSchichten");
_tmp = _converttolistsetting(_s,global._seperator);
{
final int step3 = 1;
final int limit3 = (int) (_tmp.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_tmp.Set(_i,(Object)(_active));
 }
};
_savesetting("ZeitkontoSchichten",_converttostring(_tmp,global._seperator));
return "";
}
public String  _setzuschlagsbruttolohn(String _brutto) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(__c.Regex.Split("\\|",_getsetting("Einkommen"))));
// the gross wage is the second field of the setting
if (_lst.getSize()==1) { 
_lst.Add((Object)(_brutto));
 }else {
_lst.Set((int) (1),(Object)(_brutto));
 };
_savesetting("Einkommen",_converttostringempty(_lst,"|"));
return "";
}
/**
 * Serialises the items after the active flag, seven "$" fields each, and stores the string as the
 * ZuschlagVerschoben part of the calculation settings.
 */
public String  _setzuschlagverschoben(velveto.shiftplanner.Trail.clssql._struzuschlagverschoben _items) throws Exception{
velveto.shiftplanner.Trail.clssql._strucalcsettings _s = null;
String _newstring = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._struzuschlagverschobenitem _var = null;
_s = _getcalcsettings();
_newstring = BA.ObjectToString(_items.Aktiv);
{
final int step4 = 1;
final int limit4 = (int) (_items.Items.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_var = (velveto.shiftplanner.Trail.clssql._struzuschlagverschobenitem)(_items.Items.Get(_i));
if ((_newstring).equals("") == false) { 
_newstring = _newstring+"$";};
if ((_var.tmp1).equals("")) { 
_var.tmp1 = "0";};
_newstring = _newstring+_var.MonatUrsprung+"$"+_var.JahrUrsprung+"$"+_var.Betrag+"$"+_var.MonatZiel+"$"+_var.JahrZiel+"$"+_var.Minuten+"$"+_var.tmp1;
 }
};
_s.ZuschlagVerschoben = _newstring;
_setcalcsettings(_s);
return "";
}
/**
 * Shows release notes once per version. The second IDT field is the version they were last shown
 * for; when it differs, notes and questions for specific versions are shown, _updateshowui is set
 * and the field is updated. A newly created database shows nothing.
 */
public String  _showupdatetext() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
if (global._create_db) { 
return "";};
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
// the second field of the IDT setting holds the last version the update text was shown for
_tmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(__c.Regex.Split("\\|",_getsetting("IDT"))));
if (_tmp.getSize()==1) { 
_showupdatetextmessage();
_tmp.Add((Object)(_version));
_savesetting("IDT",_converttostring(_tmp,"|"));
 }else {
if ((_tmp.Get((int) (1))).equals((Object)(_version)) == false) { 
global._updateshowui = __c.True;
// Msgbox2 returns -1 for the positive button, so answering yes leaves _updateshowui true.
switch (BA.switchObjectToInt(_version,"1.2.7","1.2.8","1.2.8.4","1.2.8.5","1.3.1.3")) {
case 0:
_showupdatetextmessage();
break;
case 1:
_showupdatetextmessage();
if (__c.Msgbox2("Die Überstundenfunktion wurde erneuert. "+__c.CRLF+"Möchtest du deine Einstellung überprüfen ?","Frage","Ja","Nein","",(Bitmap)(__c.Null),getActivityBA())==-1) { 
global._updateshowui = __c.True;
 };
break;
case 2:
_showupdatetextmessage();
break;
case 3:
_showupdatetextmessage();
if (__c.Msgbox2("Die Schichtzuschläge können nun monatlich versetzt berechnet werden. "+__c.CRLF+"Möchtest du deine Einstellung überprüfen ?","Frage","Ja","Nein","",(Bitmap)(__c.Null),getActivityBA())==-1) { 
global._updateshowui = __c.True;
 };
break;
case 4:
global._updateshowui = __c.False;
break;
default:
break;
 }
;
// IDT is read again before the write, so only the version field changes.
_tmp.Initialize();
_tmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(__c.Regex.Split("\\|",_getsetting("IDT"))));
_tmp.Set((int) (1),(Object)(_version));
_savesetting("IDT",_converttostring(_tmp,"|"));
 };
 };
return "";
}
/**
 * Shows a dialog with the notes for the current version. Unknown versions return "" without a
 * dialog. After the dialog the text is cleared, so a non-empty result means the dialog failed.
 */
public String  _showupdatetextmessage() throws Exception{
String _s = "";
_s = "Update auf "+_version+" durchgeführt."+__c.CRLF+"Letzte Neuerungen : "+__c.CRLF+__c.CRLF;
switch (BA.switchObjectToInt(_version,"1.2.4","1.2.6","1.2.7","1.2.8","1.2.8.4","1.2.8.5")) {
case 0:
_s = _s+"Urlaubsplanung eingefügt : "+__c.CRLF+__c.CRLF+"Unter Menu/Verdienst Einstellungen ist es nun möglich, seine vorhandenen Urlaubstage und den Jahresurlaub anzugeben."+__c.CRLF+"Unter den Schichtoptionen gibt man Schichten an, von den Urlaubstage abgezogen werden."+__c.CRLF+"Die Anzeige der Rest Urlaubstage sieht man in dem Ergebnisfenster bei einer Berechnung. ";
break;
case 1:
_s = _s+"Eigene Feiertage : "+__c.CRLF+__c.CRLF+"Nun ist es möglich, eigene Feiertage einzugeben. Du findest die Option unter Menu/Verdienst Einstellungen/Feiertage .";
break;
case 2:
_s = _s+"Layouts : "+__c.CRLF+__c.CRLF+"Du kannst nun zwischen verschiedenen Layouts für die Oberfläche auswählen."+__c.CRLF+__c.CRLF+"Du findest die Auwahl unter Menu/Layout.";
break;
case 3:
_s = _s+"Überstundenfunktion : "+__c.CRLF+"Es wurden neue Möglichkeiten zur Einstellung eingefügt."+__c.CRLF+__c.CRLF;
_s = _s+"Schichtverwaltung : "+__c.CRLF+"Schichten können nun umbenannt werden.";
break;
case 4:
_s = _s+"Schichten : "+__c.CRLF+"Schichten mit 00:00-00:00 jetzt einstellbar. \"Frei\" Schichten oder Tageszulagen(z.B. Ortszulagen) als Zweitschicht sind nun realisierbar."+__c.CRLF+__c.CRLF;
_s = _s+"Monatliche Zulagen/Abzüge : "+__c.CRLF+"Diese sind nun auch einmalig für einen bestimmten Monat einstellbar.";
break;
case 5:
_s = _s+"Schichtzuschläge : "+__c.CRLF+"Diese können nun einen Monat versetzt berechnet werden, wenn die Auszahlung erst einen Monat später erfolgt."+__c.CRLF;
_s = _s+"Steuer : "+__c.CRLF+"Sonntag-Feiertagszuschläge werden nun versteuert."+__c.CRLF;
_s = _s+"Fehler : Einige Fehler beseitigt. Danke an Anton, Berta, & Carla"+__c.CRLF;
_s = _s+"Interface : Ergebnisfenster dunkler gemacht und animierte Bedienelemente eingefügt.";
break;
default:
return "";
 }
;
try { 
__c.Msgbox(_s,"Update erfolgreich",getActivityBA());
_s = "";
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
return _s;
}
/**
 * Removes the last template with the given name and saves the rest; a miss saves nothing.
 */
public String  _spesenitemremove(velveto.shiftplanner.Trail.clssql._strucspesenvorlage _item) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
int _pos = 0;
int _i = 0;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
_tmp.AddAll(_loadallespesenvorlagen());
_pos = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_tmp.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if ((_tmp.Get(_i)).equals("") == false) { 
if (((velveto.shiftplanner.Trail.clssql._strucspesenvorlage)(_tmp.Get(_i))).Name.equals(_item.Name)) { 
_pos = _i;
 };
 };
 }
};
if (_pos>-1) { 
_tmp.RemoveAt(_pos);
_saveallespesenvorlagen(_tmp);
 };
return "";
}
/**
 * Sets _create_templates whenever _dbversion parses above -1, then opens or creates the database
 * through _startnew.
 */
public String  _start() throws Exception{
if (Double.parseDouble(_dbversion)>-1.0) { 
_create_templates = __c.True;};
_startnew();
return "";
}

/**
 * Finds an extra by trimmed name and marks it Exists. Without a match, the result is the last
 * entry read with Exists false, or the "--1--" placeholder when there are no entries; Exists, not
 * the name, tells a hit from a miss.
 */
public _struxinfo _xtraget(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _xtralist = null;
velveto.shiftplanner.Trail.clssql._struxinfo _row = null;
String _x_trim = "";
int _i = 0;
_xtralist = new anywheresoftware.b4a.objects.collections.List();
_xtralist = _getxtralist();
_row = new velveto.shiftplanner.Trail.clssql._struxinfo();
_x_trim = "";
_row.Initialize();
_row.Name /*String*/  = "--1--";
_x_trim = _name.trim();
{
final int step5 = 1;
final int limit5 = (int) (_xtralist.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_row = (velveto.shiftplanner.Trail.clssql._struxinfo)(_xtralist.Get(_i));
if (_row.Name /*String*/ .trim().equals(_x_trim.trim())) { 
_row.Exists /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
return _row;
 };
 }
};
return _row;
}
/**
 * Adds only a non-empty name not present yet, and returns false otherwise.
 */
public boolean _xtraadd(velveto.shiftplanner.Trail.clssql._struxinfo _setitem) throws Exception{
anywheresoftware.b4a.objects.collections.List _xtralist = null;
velveto.shiftplanner.Trail.clssql._struxinfo _row = null;
int _i = 0;
if (_setitem.Name /*String*/ .equals("")) { 
return anywheresoftware.b4a.keywords.Common.False;};
_xtralist = new anywheresoftware.b4a.objects.collections.List();
_xtralist = _getxtralist();
{
final int step7 = 1;
final int limit7 = (int) (_xtralist.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_row = (velveto.shiftplanner.Trail.clssql._struxinfo)(_xtralist.Get(_i));
if (_row.Name /*String*/ .equals(_setitem.Name /*String*/ .trim())) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
_xtralist.Add((Object)(_setitem));
_setxtralist(_xtralist);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Rebuilds the list without entries of that name and saves it; returns true even when nothing
 * matched.
 */
public boolean _xtradelete(velveto.shiftplanner.Trail.clssql._struxinfo _setitem) throws Exception{
anywheresoftware.b4a.objects.collections.List _xlist = null;
anywheresoftware.b4a.objects.collections.List _xlist_loesch = null;
velveto.shiftplanner.Trail.clssql._struxinfo _row = null;
int _i = 0;
_xlist = new anywheresoftware.b4a.objects.collections.List();
_xlist = _getxtralist();
_xlist_loesch = new anywheresoftware.b4a.objects.collections.List();
_xlist_loesch.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_xlist.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_row = (velveto.shiftplanner.Trail.clssql._struxinfo)(_xlist.Get(_i));
if (anywheresoftware.b4a.keywords.Common.Not(_row.Name /*String*/ .equals(_setitem.Name /*String*/ .trim()))) { 
_xlist_loesch.Add((Object)(_row));
 };
 }
};
_setxtralist(_xlist_loesch);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Uses the position among active names, which is also the index into XtraSettings.
 */
public anywheresoftware.b4a.objects.collections.List  _xtragetitemsfromschicht(String _schicht) throws Exception{
anywheresoftware.b4a.objects.collections.List _itemlist = null;
anywheresoftware.b4a.objects.collections.List _xtrasettings = null;
int _index = 0;
_itemlist = _getschichtnames();
_index = _itemlist.IndexOf((Object)(_schicht));
// for an unknown shift the list of shift names is returned
if (_index!=-1) { 
_xtrasettings = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
_itemlist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_xtrasettings.Get(_index))));
 };
return _itemlist;
}
/**
 * Lists extras as "type$name", leaving out empty entries and names starting with "§".
 */
public anywheresoftware.b4a.objects.collections.List  _xtragetnameslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _values = null;
anywheresoftware.b4a.objects.collections.List _names = null;
anywheresoftware.b4a.objects.collections.List _parts = null;
Object _entry = null;
String _first = "";
int _i = 0;
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
_values.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_getsetting("XtraValues"))));
if (_values.getSize()!=0) { 
{
final int step6 = 1;
final int limit6 = (int) (_values.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_entry = _values.Get(_i);
_parts = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_entry)));
_first = BA.ObjectToString(_parts.Get(0));
// entries whose first part starts with \u00a7 are skipped
if (!_entry.equals("") && !_first.substring(0,1).equals("\u00a7")) { 
_names.Add((Object)(BA.ObjectToString(_parts.Get(1))+"$"+BA.ObjectToString(_parts.Get(0))));
 };
 }
};
_values = _names;
 };
return _values;
}
/**
 * Opens the active user's database. A forced rebuild deletes and recreates it, and an override
 * name from the global module is used once and then cleared. If the file is missing, a
 * "database.db" in the external app folder is taken over and moved into its Backup subfolder;
 * otherwise a new database is created and _create_db set. An outdated DB option then triggers
 * _updatedbv1.
 */
public String  _startnew() throws Exception{
velveto.shiftplanner.Trail.clsuser _usercls = null;
boolean _dbexists = false;
String _dbname = "";
String _dbfolder = "";
_usercls = _global._getusercls(getActivityBA());
_dbname = _usercls._getactdatabase();
_dbexists = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
if (_global._force_new_database) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname)) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
 };
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
_initializedatabase();
// Closed after creation; further down it is opened again like an existing file.
_mysql.Close();
_dbexists = anywheresoftware.b4a.keywords.Common.True;
_global._force_new_database = anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.Not(_global._overwrite_database_name /*String*/ .equals(""))) { 
_dbname = _global._overwrite_database_name /*String*/ ;
// Cleared after reading, so only this start uses the other file.
_global._overwrite_database_name /*String*/  = "";
_dbexists = anywheresoftware.b4a.keywords.Common.True;
 };
if (_dbexists==anywheresoftware.b4a.keywords.Common.False) { 
_dbfolder = "";
_dbfolder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlaner";
if (_global._dbdevelop) { 
_dbfolder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/VerdienstPlanerDevelop";};
// take over a database from the external folder and keep a backup of it there
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbfolder,"database.db")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_dbfolder,"database.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dbfolder,"Backup");
anywheresoftware.b4a.keywords.Common.File.Copy(_dbfolder,"database.db",_dbfolder+"/Backup","database.db");
anywheresoftware.b4a.keywords.Common.File.Delete(_dbfolder,"database.db");
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.False);
 }else {
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
_initializedatabase();
anywheresoftware.b4a.keywords.Common.Log("Create new DB");
_global._create_db /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.False);
 };
// A new database already stores the current version under DB, so upgrades run only for files from
// older versions.
if ((_getsetting("DB")).equals(_dbversion) == false) { 
_updatedbv1();
_savesetting("DB",_dbversion);
 };
// Runs after the upgrade, because it reads IDT, which exists only once the option rows are there.
_showupdatetext();
_usercls._close();
return "";
}
/**
 * Adds or replaces an appointment by name on one day; an empty name is ignored. Empty colours get
 * a yellow background and black text, both stored as colour numbers.
 */
public String  _terminaddchange(velveto.shiftplanner.Trail.clssql._structerminvorlage _newtermin,int _tag,int _monat,int _jahre) throws Exception{
anywheresoftware.b4a.objects.collections.List _terminlist = null;
int _i = 0;
int _replace = 0;
_terminlist = new anywheresoftware.b4a.objects.collections.List();
_terminlist = _terminegetamtag(_tag,_monat,_jahre);
if (anywheresoftware.b4a.keywords.Common.Not(_newtermin.Name /*String*/ .equals(""))) { 
if (_newtermin.Hintergrundfarbe /*String*/ .equals("")) { 
_newtermin.Hintergrundfarbe /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_newtermin.Textfarbe /*String*/ .equals("")) { 
_newtermin.Textfarbe /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_newtermin.Temp1 /*String*/  = BA.NumberToString(0);
_newtermin.Temp2 /*String*/  = BA.NumberToString(0);
_i = 0;
_replace = (int) (-1);
{
final int step8 = 1;
final int limit8 = (int) (_terminlist.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
// If several appointments share the name, the last one is replaced.
_replace = ((_structerminvorlage)(_terminlist.Get(_i))).Name /*String*/ .equals(_newtermin.Name /*String*/ ) ? _i : _replace;
 }
};
if (_replace==-1) { 
_terminlist.Add((Object)(_newtermin));
 }else {
_terminlist.Set(_replace,(Object)(_newtermin));
 };
_terminesetamtag(_tag,_monat,_jahre,_terminlist);
 };
return "";
}
/**
 * Reads the appointments of one day, numbered from 1, from the Info column: the day's entry is
 * split at "$§" into ten fields per appointment. A default day entry contains no "$§", so it
 * splits into one part and yields an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _terminegetamtag(int _tag,int _monat,int _jahre) throws Exception{
anywheresoftware.b4a.objects.collections.List _monatcols = null;
anywheresoftware.b4a.objects.collections.List _terminlist = null;
anywheresoftware.b4a.objects.collections.List _tagetermine = null;
velveto.shiftplanner.Trail.clssql._structerminvorlage _t = null;
int _i = 0;
_monatcols = new anywheresoftware.b4a.objects.collections.List();
_monatcols = _getmonthterminelist(_monat,_jahre);
_terminlist = new anywheresoftware.b4a.objects.collections.List();
_terminlist.Initialize();
_tagetermine = new anywheresoftware.b4a.objects.collections.List();
_tagetermine = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$\u00a7",BA.ObjectToString(_monatcols.Get((int) (_tag-1)))));
if (_tagetermine.getSize()>1) { 
// a day holding only "00:00-00:00" or nothing has no termine
if (!(_tagetermine.Get((int) (0))).equals((Object)("00:00-00:00")) && !(_tagetermine.Get((int) (0))).equals((Object)(""))) { 
// every termin takes ten fields
{
final int step9 = 10;
final int limit9 = (int) (_tagetermine.getSize()-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_t = new velveto.shiftplanner.Trail.clssql._structerminvorlage();
_t.Initialize();
_t.Name /*String*/  = BA.ObjectToString(_tagetermine.Get(_i));
_t.Notiz /*String*/  = BA.ObjectToString(_tagetermine.Get((int) (_i+1)));
_t.Bild /*String*/  = BA.ObjectToString(_tagetermine.Get((int) (_i+2)));
_t.DatumBis /*String*/  = BA.ObjectToString(_tagetermine.Get((int) (_i+3)));
_t.Textfarbe /*String*/  = BA.ObjectToString(_tagetermine.Get((int) (_i+4)));
_t.Hintergrundfarbe /*String*/  = BA.ObjectToString(_tagetermine.Get((int) (_i+5)));
_t.AutomatischGeplant /*boolean*/  = BA.ObjectToBoolean(_tagetermine.Get((int) (_i+6)));
_t.Uhrzeit /*String*/  = BA.ObjectToString(_tagetermine.Get((int) (_i+7)));
_t.Temp1 /*String*/  = BA.ObjectToString(_tagetermine.Get((int) (_i+8)));
_t.Temp2 /*String*/  = BA.ObjectToString(_tagetermine.Get((int) (_i+9)));
_terminlist.Add((Object)(_t));
 }
};
 };
 };
return _terminlist;
}
/**
 * Takes every tenth entry of the month's Info list, starting with the first day's entry.
 */
public anywheresoftware.b4a.objects.collections.List  _terminegetnamenamtag(int _tag,int _monat,int _jahre) throws Exception{
anywheresoftware.b4a.objects.collections.List _monatcols = null;
anywheresoftware.b4a.objects.collections.List _namenlist = null;
int _i = 0;
_monatcols = new anywheresoftware.b4a.objects.collections.List();
_monatcols = _getmonthterminelist(_monat,_jahre);
_namenlist = new anywheresoftware.b4a.objects.collections.List();
_namenlist.Initialize();
if (_monatcols.getSize()>1) { 
{
final int step5 = 10;
final int limit5 = (int) (_monatcols.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_namenlist.Add(_monatcols.Get(_i));
 }
};
 };
return _namenlist;
}
/**
 * Serialises the given appointments for one day with "$§" and writes the whole Info column back;
 * an empty list leaves the day as "".
 */
public String  _terminesetamtag(int _tag,int _monat,int _jahre,anywheresoftware.b4a.objects.collections.List _terminlist1) throws Exception{
anywheresoftware.b4a.objects.collections.List _monatcols = null;
String _new_data = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._structerminvorlage _t = null;
_monatcols = new anywheresoftware.b4a.objects.collections.List();
_monatcols = _getmonthterminelist(_monat,_jahre);
_new_data = "";
{
final int step4 = 1;
final int limit4 = (int) (_terminlist1.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_t = (velveto.shiftplanner.Trail.clssql._structerminvorlage)(_terminlist1.Get(_i));
if (anywheresoftware.b4a.keywords.Common.Not(_new_data.equals(""))) { 
_new_data = _new_data+"$\u00a7";};
_new_data = _new_data+_t.Name /*String*/ +"$\u00a7"+_t.Notiz /*String*/ +"$\u00a7"+_t.Bild /*String*/ +"$\u00a7"+_t.DatumBis /*String*/ +"$\u00a7"+_t.Textfarbe /*String*/ +"$\u00a7"+_t.Hintergrundfarbe /*String*/ +"$\u00a7";
_new_data = _new_data+BA.ObjectToString(_t.AutomatischGeplant /*boolean*/ )+"$\u00a7"+_t.Uhrzeit /*String*/ +"$\u00a7"+_t.Temp1 /*String*/ +"$\u00a7"+_t.Temp2 /*String*/ ;
 }
};
_monatcols.Set((int) (_tag-1),(Object)(_new_data));
_exec("UPDATE "+_tabledata+" SET Info='"+_converttostring(_monatcols,"|").replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_jahre)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
/**
 * Removes the last appointment with the given name and saves the day; a miss saves nothing.
 */
public String  _terminkill(String _termin,int _tag,int _monat,int _jahre) throws Exception{
anywheresoftware.b4a.objects.collections.List _terminlist = null;
int _i = 0;
int _replace = 0;
_terminlist = new anywheresoftware.b4a.objects.collections.List();
_terminlist = _terminegetamtag(_tag,_monat,_jahre);
_i = 0;
_replace = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (_terminlist.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_replace = ((_structerminvorlage)(_terminlist.Get(_i))).Name /*String*/ .equals(_termin) ? _i : _replace;
 }
};
if (_replace!=-1) { 
_terminlist.RemoveAt(_replace);
_terminesetamtag(_tag,_monat,_jahre,_terminlist);
 };
return "";
}
/**
 * Replaces the template with the same name or appends it; empty spare fields become "0" first.
 */
public String  _terminvorlageaddchange(velveto.shiftplanner.Trail.clssql._structerminvorlage _newtermin) throws Exception{
anywheresoftware.b4a.objects.collections.List _terminlist = null;
int _replace = 0;
int _i = 0;
_terminlist = new anywheresoftware.b4a.objects.collections.List();
_terminlist = _loadalleterminvorlagen();
if ((_newtermin.Temp1 /*String*/ .equals(""))) { 
_newtermin.Temp1 /*String*/  = "0";};
if ((_newtermin.Temp2 /*String*/ .equals(""))) { 
_newtermin.Temp2 /*String*/  = "0";};
_replace = (int) (-1);
_i = 0;
{
final int step7 = 1;
final int limit7 = (int) (_terminlist.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_replace = (((_structerminvorlage)(_terminlist.Get(_i))).Name /*String*/ ).equals(_newtermin.Name /*String*/ ) ? _i : _replace;
 }
};
if (_replace==-1) { 
_terminlist.Add((Object)(_newtermin));
 }else {
_terminlist.Set(_replace,(Object)(_newtermin));
 };
_savealleterminvorlagen(_terminlist);
return "";
}
/**
 * Returns the first template with the given name, or an empty one.
 */
public velveto.shiftplanner.Trail.clssql._structerminvorlage  _terminvorlageget(String _termin) throws Exception{
anywheresoftware.b4a.objects.collections.List _terminlist = null;
velveto.shiftplanner.Trail.clssql._structerminvorlage _t = null;
velveto.shiftplanner.Trail.clssql._structerminvorlage _tt = null;
int _i = 0;
_terminlist = new anywheresoftware.b4a.objects.collections.List();
_terminlist = _loadalleterminvorlagen();
_t = new velveto.shiftplanner.Trail.clssql._structerminvorlage();
_t.Initialize();
_t.Name /*String*/  = "";
_i = 0;
{
final int step5 = 1;
final int limit5 = (int) (_terminlist.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_tt = (velveto.shiftplanner.Trail.clssql._structerminvorlage)(_terminlist.Get(_i));
if ((_tt.Name /*String*/ .equals(_termin))) { 
return _tt;};
 }
};
// not found: an empty template with an empty name
return _t;
}
public anywheresoftware.b4a.objects.collections.List  _terminvorlagegetall() throws Exception{
return _loadalleterminvorlagen();
}
/**
 * Removes the last template with the given name; a miss saves nothing.
 */
public String  _terminvorlagekill(String _termin) throws Exception{
anywheresoftware.b4a.objects.collections.List _terminlist = null;
int _i = 0;
int _replace = 0;
_terminlist = new anywheresoftware.b4a.objects.collections.List();
_terminlist = _loadalleterminvorlagen();
_i = 0;
_replace = (int) (-1);
{
final int step4 = 1;
final int limit4 = (int) (_terminlist.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_replace = ((_structerminvorlage)(_terminlist.Get(_i))).Name /*String*/ .equals(_termin) ? _i : _replace;
 }
};
if (_replace!=-1) { 
_terminlist.RemoveAt(_replace);
_savealleterminvorlagen(_terminlist);
 };
return "";
}
/**
 * Closes cursor and connection and deletes the file "database.db" from the internal folder,
 * whatever the active user database is named.
 */
public String  _testresetdatabase() throws Exception{
_mycursor.Close();
_mysql.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"database.db");
return "";
}
/**
 * Brings an older database up to the current layout. The column count of the month table selects
 * what is added: 7 adds Monatinfo, 8 Pausen, 9 TagZusatz, 10 Spesen and Wecker, and 13 PausenNeu.
 * Settings row counts of 31, 36 and 41 each add the next batch of spare rows, reaching the 51 of
 * _createsettings. The last batch also converts the shift times.
 */
public String  _updatedbv1() throws Exception{
int _cc = 0;
int _rc = 0;
// older database layouts are recognised by their column count
_mycursor.setObject(_mysql.ExecQuery("SELECT * FROM "+_tabledata));
_cc = _mycursor.getColumnCount();
if ((_mycursor.getColumnCount()==7)) { 
_createcolumn("Monatinfo",_tabledata);
 };
if ((_mycursor.getColumnCount()==8)) { 
_createcolumn("Pausen",_tabledata);
 };
if ((_mycursor.getColumnCount()==9)) { 
_updatetagzusatz();
 };
if ((_cc==10)) { 
_updatespesenwecker();
 };
if ((_cc==13)) { 
_updatepausen();
 };
// older settings tables are recognised by their row count
_mycursor.setObject(_mysql.ExecQuery("SELECT * FROM "+_tablesettings));
_rc = _mycursor.getRowCount();
if ((_mycursor.getRowCount()==31)) { 
_createsetting("tmpfreeone","");
_createsetting("tmpfreetwo","");
_createsetting("tmpfreethree","");
_createsetting("tmpfreefour","");
_createsetting("tmpfreefive","");
 };
_mycursor.setObject(_mysql.ExecQuery("SELECT * FROM "+_tablesettings));
// Counted again after the previous batch, so a 31-row table passes all three steps in one run.
if ((_mycursor.getRowCount()==36)) { 
_createsetting("tmpfreesix","");
_createsetting("tmpfreeseven","");
_createsetting("tmpfreeeight","");
_createsetting("tmpfreenine","");
_createsetting("tmpfreeten","");
 };
_mycursor.setObject(_mysql.ExecQuery("SELECT * FROM "+_tablesettings));
_rc = _mycursor.getRowCount();
if ((_rc==41)) { 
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
_updateschichten();
 };
return "";
}
/**
 * Adds PausenNeu and sets it to '' in every row, which _getplannedpausen turns into default
 * entries on the first read.
 */
public String  _updatepausen() throws Exception{
_createcolumn("PausenNeu",_tabledata);
_mysql.ExecNonQuery("UPDATE "+_tabledata+" SET PausenNeu=''");
return "";
}
/**
 * Converts shift times from the older ZeitenSchichten and PauseSchichten lists into time sets in
 * tmpfreeelf, one range per shift with minutes "0". It runs only while tmpfreeelf is empty and
 * skips the prefix and deleted slots.
 */
public String  _updateschichten() throws Exception{
String _elf = "";
anywheresoftware.b4a.objects.collections.List _itemlist = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.List _listzeitgesamt = null;
velveto.shiftplanner.Trail.clssql._struschichtzeiten _schichtzeiten = null;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _schichtzeitenitem = null;
String _name = "";
String _z = "";
String _p = "";
String[] _tn = null;
int _i = 0;
int _t = 0;
_elf = _getsetting("tmpfreeelf");
_itemlist = new anywheresoftware.b4a.objects.collections.List();
_itemlist.Initialize();
// only when the shift times have not been converted yet
if ((_elf.equals(""))) { 
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = _getschichten();
{
final int step8 = 1;
final int limit8 = (int) (_list1.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_name = BA.ObjectToString(_list1.Get(_i));
if (_name.equals("-1") || _name.equals("-$-")) { 
continue;};
// The stored position minus 1 is the index into the older per-shift lists. Example: "06:00-14:00"
// becomes start 06:00 and end 14:00.
_t = (int) (_list1.IndexOf((Object)(_name))-1);
_schichtzeiten = new velveto.shiftplanner.Trail.clssql._struschichtzeiten();
_schichtzeiten.Initialize();
_schichtzeiten.Name /*String*/  = _name;
_schichtzeiten.lstZeiten.Initialize();
_schichtzeitenitem = new velveto.shiftplanner.Trail.clssql._struschichtzeititem();
_schichtzeitenitem.Initialize();
_z = _getsetting("ZeitenSchichten");
_listzeitgesamt = new anywheresoftware.b4a.objects.collections.List();
_listzeitgesamt = _converttolistsetting(_z,_global._seperator);
_tn = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_listzeitgesamt.Get(_t)));
_schichtzeitenitem.Startzeit /*String*/  = _tn[(int) (0)];
_schichtzeitenitem.Endezeit /*String*/  = _tn[(int) (1)];
_p = _getsetting("PauseSchichten");
_schichtzeitenitem.Pausezeit /*String*/  = BA.ObjectToString(_converttolistsetting(_p,_global._seperator).Get(_t));
_schichtzeitenitem.Minuten /*String*/  = "0";
_schichtzeiten.lstZeiten.Add((Object)(_schichtzeitenitem));
_itemlist.Add((Object)(_schichtzeiten));
 }
};
_setschichtzeitendb(_itemlist);
 };
return "";
}
/**
 * Adds the allowance and alarm columns and fills every row with 31 defaults, the same values
 * _createdummymonth writes.
 */
public String  _updatespesenwecker() throws Exception{
String _wecker = "";
String _spesen = "";
int _i2 = 0;
_createcolumn("Spesen",_tabledata);
_createcolumn("Wecker",_tabledata);
_wecker = "";
_spesen = "";
// one default value per day of the month
{
final int step5 = 1;
final int limit5 = (int) (31);
for (_i2 = (int) (1) ; (step5 > 0 && _i2 <= limit5) || (step5 < 0 && _i2 >= limit5); _i2 = ((int)(0 + _i2 + step5)) ) {
if (_wecker.equals("")) { 
_wecker = "00:00-00:00$00:00-00:00";}
else {
_wecker = _wecker+"|"+"00:00-00:00$00:00-00:00";};
if (_spesen.equals("")) { 
_spesen = "0-0";}
else {
_spesen = _spesen+"|"+"0-0";};
 }
};
_mysql.ExecNonQuery("UPDATE "+_tabledata+" SET Spesen='"+_spesen+"'");
_mysql.ExecNonQuery("UPDATE "+_tabledata+" SET Wecker='"+_wecker+"'");
return "";
}
/**
 * Adds TagZusatz and fills every row with 31 "0-0" entries.
 */
public String  _updatetagzusatz() throws Exception{
String _tagzusatz = "";
int _i2 = 0;
_createcolumn("TagZusatz",_tabledata);
_tagzusatz = "";
// one default value per day of the month
{
final int step5 = 1;
final int limit5 = (int) (31);
for (_i2 = (int) (1) ; (step5 > 0 && _i2 <= limit5) || (step5 < 0 && _i2 >= limit5); _i2 = ((int)(0 + _i2 + step5)) ) {
if (_tagzusatz.equals("")) { 
_tagzusatz = "0-0";}
else {
_tagzusatz = _tagzusatz+"|"+"0-0";};
 }
};
_mysql.ExecNonQuery("UPDATE "+_tabledata+" SET TagZusatz='"+_tagzusatz+"'");
return "";
}


	/**
	 * App-wide settings stored as 30 "|" fields in tmpfreefive; _setappsettings and
	 * _getappsettings fix the field order.
	 */
	public static class _struappsettings{
		public boolean IsInitialized;
		public String LastScreen;
		public String LastListviewSetting;
		public String LastListviewMode;
		public String LayoutID;
		public boolean ModulSwitch;
		public String LayoutIDWidget;
		public boolean Wechselschicht;
		public String NormArbeitsName;
		public boolean NachtschichtNeuerMonat;
		public List ReihenfolgeSchichten;
		public List SchichtenZeitkonto;
		public List SchichtenUberstunden;
		public boolean SchichtkalenderOnly;
		public boolean ShowFreeInCalendar;
		public String Skalierungsfaktor;
		public boolean PausenAnsichtSchicht;
		public boolean UIVerstecken;
		public boolean ShowOldButtons;
		public boolean SHIFTALARM;
		public boolean NachfrageInternet;
		public String Land;
		public boolean IsFirstResettet;
		public String AppID;
		public String LastBackupMail;
		public boolean ShowTerminInWidget;
		public int Language;
		public String Währung;
		public boolean Is24HourFormat;
		/**
		 * Ticks of the last automatic backup, set by _doautobackup.
		 */
		public long TimeAutoBackup;
		public boolean Show_Zeitumstellung;

		public void Initialize() {
			IsInitialized = true;
			LastScreen = "";
			LastListviewSetting = "";
			LastListviewMode = "";
			LayoutID = "";
			ModulSwitch = false;
			LayoutIDWidget = "";
			Wechselschicht = false;
			NormArbeitsName = "";
			NachtschichtNeuerMonat = false;
			ReihenfolgeSchichten = new List();
			SchichtenZeitkonto = new List();
			SchichtenUberstunden = new List();
			SchichtkalenderOnly = false;
			ShowFreeInCalendar = false;
			Skalierungsfaktor = "";
			PausenAnsichtSchicht = false;
			UIVerstecken = false;
			TimeAutoBackup = 0;
			ShowOldButtons = false;
			SHIFTALARM = false;
			NachfrageInternet = false;
			Land = "";
			IsFirstResettet = false;
			AppID = "";
			LastBackupMail = "";
			ShowTerminInWidget = false;
			Language = 0;
			Währung = "";
			Is24HourFormat = false;
			Show_Zeitumstellung = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Colours as ints from the B4A Colors helpers, except the two note colours, which are "r,g,b"
	 * text; all are stored in the Farben option.
	 */
	public static class _struccolors{
		public boolean IsInitialized;
		public int Menu_Hintergrund;
		public int Menu_Schrift;
		public int Menu_SchriftExplain;
		public int Liste_Hintergrund;
		public int Liste_Schriftfarbe;
		public int Liste_Infobalken;
		public int Liste_InfobalkenText;
		public int Liste_Samstag;
		public int Liste_Sonntag;
		public int Liste_Trennfarbe;
		public int Liste_SchichtNotiz;
		public int Liste_MonatsbalkenSchrift;
		public List arrSchichtFarbe;
		public int Balken_Hintergrundfarbe;
		public int Balken_Schriftfarbe;
		public int Feiertage_Farben;
		public int Liste_InfoFarbe;
		public int Monat_Schriftfarbe;
		public int Monat_Samstag;
		public int Monat_Sonntag;
		public int Monat_SchriftfarbeSaSo;
		public int ActualDay;
		public String Notiz_Font;
		public String Notiz_BG;

		public void Initialize() {
			IsInitialized = true;
			Menu_Hintergrund = 0;
			Menu_Schrift = 0;
			Menu_SchriftExplain = 0;
			Liste_Hintergrund = 0;
			Liste_Schriftfarbe = 0;
			Liste_Infobalken = 0;
			Liste_InfobalkenText = 0;
			Liste_Samstag = 0;
			Liste_Sonntag = 0;
			Liste_Trennfarbe = 0;
			Liste_SchichtNotiz = 0;
			Liste_MonatsbalkenSchrift = 0;
			arrSchichtFarbe = new List();
			Balken_Hintergrundfarbe = 0;
			Balken_Schriftfarbe = 0;
			Feiertage_Farben = 0;
			Liste_InfoFarbe = 0;
			Monat_Schriftfarbe = 0;
			Monat_Samstag = 0;
			Monat_Sonntag = 0;
			Monat_SchriftfarbeSaSo = 0;
			ActualDay = 0;
			Notiz_Font = "";
			Notiz_BG = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * A complete shift, assembled by _schichtgetcalculate or passed to _createnewschicht and
	 * _editschicht.
	 */
	public static class _struschicht{
		public boolean IsInitialized;
		public String Name;
		public String Farbe;
		public String ArbeitszeitVon;
		public String ArbeitszeitBis;
		public String ArbeitszeitString;
		public String Pause;
		public String Arbeitsort;
		public boolean Sozialabgaben;
		public boolean IsÜberstunden;
		public boolean Spesen;
		public boolean Zuschläge;
		public boolean Zeitkonto;
		public String Stundenlohn;
		public String tmp;
		public List UhrzeitList;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Farbe = "";
			ArbeitszeitVon = "";
			ArbeitszeitBis = "";
			ArbeitszeitString = "";
			Pause = "";
			Arbeitsort = "";
			Sozialabgaben = false;
			IsÜberstunden = false;
			Spesen = false;
			Zuschläge = false;
			Zeitkonto = false;
			Stundenlohn = "";
			tmp = "";
			UhrzeitList = new List();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Surcharge settings parsed from Schichtzuschläge, with the overall switch taken from
	 * IsSchichtzuschläge.
	 */
	public static class _struschichtzuschlag{
		public boolean IsInitialized;
		public boolean IsSchichtzuschlag;
		public boolean IsNachtschichtzuschlag;
		public String ValueNachtschicht;
		public boolean IsSonntag;
		public String ValueSonntag;
		public boolean IsFeiertag;
		public String ValueFeiertag;
		public String Nachtschicht_Von;
		public String Nachtschicht_Bis;
		public boolean SonntagFeiertag;
		public List XTraZuschlag;
		/**
		 * True when read from the old single-value form; otherwise taken from the
		 * "flag$mode$start" field.
		 */
		public boolean ZahlungsmodusMonatlich;
		/**
		 * "-1" when read from the old single-value form.
		 */
		public String Startwert;

		public void Initialize() {
			IsInitialized = true;
			IsSchichtzuschlag = false;
			IsNachtschichtzuschlag = false;
			ValueNachtschicht = "";
			IsSonntag = false;
			ValueSonntag = "";
			IsFeiertag = false;
			ValueFeiertag = "";
			Nachtschicht_Von = "";
			Nachtschicht_Bis = "";
			SonntagFeiertag = false;
			XTraZuschlag = new List();
			ZahlungsmodusMonatlich = false;
			Startwert = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * False when the shift's first extra entry is "0", "-1" or "-2"; "-1" is what
 * _xtrasetitemsinschicht stores for an empty list.
 */
public boolean _xtraisitems(String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _dummy = null;
_dummy = new anywheresoftware.b4a.objects.collections.List();
_dummy = _xtragetitemsfromschicht(_schichtname);
if (_dummy.Get((int) (0)).equals("0") || _dummy.Get((int) (0)).equals("-1") || _dummy.Get((int) (0)).equals("-2")) {
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Compares stored names with the trimmed given name.
 */
public boolean  _xtraisvorhanden(String _xname) throws Exception{
anywheresoftware.b4a.objects.collections.List _xtra = null;
clssql._struxinfo _xinfo = null;
_xtra = new anywheresoftware.b4a.objects.collections.List();
_xtra = _getxtralist();
{
final int step2 = 1;
final int limit2 = (int) (_xtra.getSize()-1);
for (int i = (int) (0) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
_xinfo = (clssql._struxinfo)(_xtra.Get(i));
if ((_xinfo.Name).equals(_xname.trim())) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Replaces every entry whose trimmed name equals the given name, then saves; _i2 follows _i1 step
 * for step.
 */
public boolean  _xtramodify(clssql._struxinfo _xinfo) throws Exception{
anywheresoftware.b4a.objects.collections.List _xtra = null;
clssql._struxinfo _xtranew = null;
int _i1 = 0;
int _i2 = 0;
_xtra = new anywheresoftware.b4a.objects.collections.List();
_xtra = _getxtralist();
_i1 = 0;
_i2 = 0;
{
final int step4 = 1;
final int limit4 = (int) (_xtra.getSize()-1);
for (_i1 = (int) (0) ; (step4 > 0 && _i1 <= limit4) || (step4 < 0 && _i1 >= limit4); _i1 = ((int)(0 + _i1 + step4)) ) {
_xtranew = (clssql._struxinfo)(_xtra.Get(_i1));
if ((_xinfo.Name).equals(_xtranew.Name.trim())) { 
_xtra.Set(_i2,(Object)(_xinfo));
 };
_i2 = (int) (_i2+1);
 }
};
_setxtralist(_xtra);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Finds an extra by trimmed name for monthly use; on a match Exists is set and every "§" is
 * removed from the name. "-1" returns an empty struct. Without a match, the last entry read is
 * returned, or null when there are none.
 */
public clssql._struxinfo  _xtramonthget(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _arrxtra = null;
clssql._struxinfo _xinfo = null;
clssql._struxinfo _dummy = null;
int _i = 0;
if ((_name).equals("-1")) { 
_dummy = new clssql._struxinfo();
_dummy.Initialize();
_dummy.Exists = anywheresoftware.b4a.keywords.Common.False;
return _dummy;
 };
_arrxtra = new anywheresoftware.b4a.objects.collections.List();
_arrxtra = _getxtralist();
{
final int step5 = 1;
final int limit5 = (int) (_arrxtra.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_xinfo = (clssql._struxinfo)(_arrxtra.Get(_i));
_name = _name.trim();
_xinfo.Name = _xinfo.Name.trim();
if ((_name).equals(_xinfo.Name)) { 
_xinfo.Exists = anywheresoftware.b4a.keywords.Common.True;
_xinfo.Name = _xinfo.Name.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (167))),"");
return _xinfo;
 };
 }
};
return _xinfo;
}
public anywheresoftware.b4a.objects.collections.List  _xtramonthgetitemsfrom() throws Exception{
return _converttolistsetting(_getsetting("XtraMonth"),"\\|");
}
/**
 * Builds "type$name" for each non-empty extra and keeps those whose third character is "§".
 * Example: name "§Bonus" with type 1 gives "1$§Bonus", which is kept; a two-digit type moves the
 * "§" one place further, and the entry is left out.
 */
public anywheresoftware.b4a.objects.collections.List  _xtramonthgetnameslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.collections.List _arrhelp = null;
anywheresoftware.b4a.objects.collections.List _dummy = null;
Object _o = null;
int _i = 0;
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
_arrhelp = new anywheresoftware.b4a.objects.collections.List();
_arrhelp.Initialize();
_items.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_getsetting("XtraValues"))));
if (_items.getSize()!=0) { 
{
final int step5 = 1;
final int limit5 = (int) (_items.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_o = _items.Get(_i);
_dummy = new anywheresoftware.b4a.objects.collections.List();
_dummy.Initialize();
_dummy.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_o))));
// Six-field entries get the date "0" so their layout matches newer entries.
if (_dummy.getSize()==6) { 
_dummy.Add((Object)("0"));};
if ((_o).equals((Object)("")) == false) { 
_arrhelp.Add((Object)(BA.ObjectToString(_dummy.Get((int) (1)))+"$"+BA.ObjectToString(_dummy.Get((int) (0)))));};
 }
};
_items.Clear();
// keep only the entries marked with a paragraph sign at the third position
{
final int step17 = 1;
final int limit17 = (int) (_arrhelp.getSize()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_o = _arrhelp.Get(_i);
if (BA.ObjectToString(_o).substring(2, 3).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (167))))) { 
_items.Add(_o);};
 }
};
 };
return _items;
}
/**
 * An uninitialized or empty list is stored as "-1".
 */
public String  _xtramonthsetitems(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
if (_items.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_items.Initialize();};
if (_items.getSize()==0) { 
_items.Add((Object)("-1"));};
_savesetting("XtraMonth",_converttostring(_items,"|"));
return "";
}
/**
 * Writes the extras of one shift into its position in XtraSettings. The position is among active
 * names, and an empty list is stored as "-1".
 */
public String  _xtrasetitemsinschicht(String _schichtname,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
anywheresoftware.b4a.objects.collections.List _arr = null;
int _sindex = 0;
_arr = new anywheresoftware.b4a.objects.collections.List();
_sindex = 0;
_sindex = _getschichtnames().IndexOf((Object)(_schichtname));
if (_sindex!=-1) { 
if (_items.getSize()==0) { 
_items.Add((Object)("-1"));};
_arr = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
_arr.Set(_sindex,(Object)(_converttostring(_items,"$")));
_savesetting("XtraSettings",_converttostring(_arr,"|"));
 };
return "";
}
/**
 * Dispatch for calls by name from the runtime: only STARTNEW is routed, to _startnew, and other
 * names return SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "STARTNEW") ? _startnew() : BA.SubDelegator.SubNotFound;
}
}
