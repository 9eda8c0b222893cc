/*
 * Stores a list of named day rules and attaches them to single days of a month in an SQLite
 * database. The rules live in one row of tabSettings as "|"-joined entries. A rule's id is its
 * 1-based position in that list, which is why deleted rules are renamed instead of removed. Each
 * month's row in tabData holds in TagZusatz one "|"-separated entry per day, "A-B", where each
 * half is a "$"-joined list of rule ids and a day mode of 0 or 1 picks the half. _initialize must
 * run first: it opens the database, fills the in-memory list _lstregeln that most getters reload
 * before use, and builds a fixed list of translated modifier labels whose index serves as a
 * modifier id.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Runs as a B4A class instance whose subs are found by reflection through the static htSubs table.
 */
public class clsxtraday extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table from sub names to methods, shared by all instances and filled once, on the first
     * initialization.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is created only once per instance; a later call skips to running
        // class_globals again, which resets the lists and labels.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsxtraday");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode only the CREATE event is raised, and class_globals is not run from
            // here.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsxtraday", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * One day rule, persisted as Mode$Name$Time$Value$ValueMode. Name is both the lookup key and a
     * marker: "DEL" for a deleted rule, "-$-" for the placeholder returned for id 0, and "-1" for
     * a failed lookup.
     */
    public static class _struxdayitem  {
        public boolean IsInitialized;
        public String Mode;
        public String Name;
        public String Time;
        public String Value;
        public String ValueMode;
        /**
         * Sets every string field to "" so that no field is null when the rule is serialized.
         */
        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Mode = "";
            Time = "";
            Value = "";
            ValueMode = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Opened by _start on the active user's database; every query below runs through it.
 */
public anywheresoftware.b4a.sql.SQL _mysql = null;
/**
 * In-memory copy of the stored rules; index + 1 is the rule id written into day entries.
 */
public anywheresoftware.b4a.objects.collections.List _lstregeln = null;
public String _tablesettings = "";
/**
 * Option key of the row in tabSettings that holds the serialized rules.
 */
public String _settingname = "";
public String _tabledata = "";
public anywheresoftware.b4a.objects.collections.List _listemodis = null;
/**
 * Modifier labels in a fixed order; _getnametoid and _getidtoname translate between a label and
 * its index here.
 */
public anywheresoftware.b4a.objects.collections.List _lstallemodis = null;
public String _text_stundenlohn_uberschreiben = "";
public String _text_tagespauschale = "";
public String _text_schichtzuschlag_hinzufuegen = "";
public String _text_kein_schichtzuschlag = "";
public String _text_schichtzuschlag_veraendern = "";
public String _text_uberstunden_uhrzeit = "";
public String _text_nicht_uberstunden = "";
public String _text_zeitkonto_uhrzeit = "";
public String _text_nicht_zeitkonto = "";
public String _text_spesen = "";
public String _text_schichtregel = "";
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
 * Rejects a name already in the in-memory list and returns false, without reloading the list
 * first. Otherwise blank Time and ValueMode become "0" and the rule is appended, so its id is the
 * new list size. The whole list is then saved.
 */
public boolean  _addregel(velveto.shiftplanner.Trail.clsxtraday._struxdayitem _item) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_lstregeln.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((((velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_lstregeln.Get(_i))).Name).equals(_item.Name)) { 
return __c.False;
 };
 }
};
if ((_item.Time).equals("")) { 
_item.Time = "0";};
if ((_item.ValueMode).equals("")) { 
_item.ValueMode = "0";};
_lstregeln.Add((Object)(_item));
_writeregeln();
return __c.True;
}
/**
 * Runs from innerInitialize on every initialization and resets both lists and the labels; the
 * German labels are defaults that _loadstrings then replaces with translations.
 */
public String  _class_globals() throws Exception{
_mysql = new anywheresoftware.b4a.sql.SQL();
_lstregeln = new anywheresoftware.b4a.objects.collections.List();
_lstregeln.Initialize();
_tablesettings = "tabSettings";
_settingname = "tmpfreeseven";
_tabledata = "tabData";
_listemodis = new anywheresoftware.b4a.objects.collections.List();
_listemodis.Initialize();
_lstallemodis = new anywheresoftware.b4a.objects.collections.List();
_lstallemodis.Initialize();
_text_stundenlohn_uberschreiben = "Stundenlohn wird \u00fcberschrieben";
_text_tagespauschale = "Tagespauschale hinzuf\u00fcgen";
_text_schichtzuschlag_hinzufuegen = "Schichtzuschlag hinzuf\u00fcgen";
_text_kein_schichtzuschlag = "Kein Schichtzuschlag";
_text_schichtzuschlag_veraendern = "Speziellen Schichtzuschlag ver\u00e4ndern";
_text_uberstunden_uhrzeit = "\u00dcberstunden ab Uhrzeit";
_text_nicht_uberstunden = "Nicht auf \u00dcberstundenkonto schreiben";
_text_zeitkonto_uhrzeit = "Zeitkonto ab Uhrzeit";
_text_nicht_zeitkonto = "Nicht auf Zeitkonto schreiben";
_text_spesen = "Spesen ver\u00e4ndern";
_text_schichtregel = "Schichtregel deaktivieren";
return "";
}
/**
 * The splitter is a regular expression, so "|" or "$" must be passed escaped. Example: setting
 * "a,b" with splitter "," gives the list ["a", "b"].
 */
public anywheresoftware.b4a.objects.collections.List  _converttolistsetting(String _setting,String _splitter) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(__c.ArrayToList(__c.Regex.Split(_splitter,_setting)));
return _lst;
}
/**
 * Joins the entries with the joiner after stripping backslashes from it, so the escaped regex form
 * \$ can be passed and turns into $. Example: ["3", "5"] with "$" gives "3$5"; an empty list gives
 * "".
 */
public String  _converttostring(anywheresoftware.b4a.objects.collections.List _lst,String _joiner) throws Exception{
anywheresoftware.b4a.BA.IterableList _entries;
int _index;
int _count;
String _result = "";
_result = "";
_joiner = _joiner.replace("\\","");
_entries = _lst;
_index = 0;
_count = _entries.getSize();
for (; _index < _count;_index++){
Object _y = (Object)(_entries.Get(_index));
// empty entries are written as "0"
if ((_y).equals((Object)(""))) { 
_y = (Object)("0");};
// The first entry starts the result, so no leading joiner is written.
if ((_result).equals("")) { 
_result = BA.ObjectToString(_y);
 }else {
_result = _result+_joiner+BA.ObjectToString(_y);
 };
 }
;
return _result;
}
/**
 * Removes one rule id from the chosen half of a day's entry and writes the whole month back. The
 * name "resettt" instead clears both halves of that day to "0-0". Always returns true.
 */
public boolean  _deldayentry(int _daynumber,int _month,int _jahr,int _daymode,String _regelname) throws Exception{
String[] _daydata = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _tmplst = null;
String _id = "";
int _index = 0;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _readdata(_month,_jahr);
_daydata = new String[(int) (2)];
java.util.Arrays.fill(_daydata,"");
_tmplst = new anywheresoftware.b4a.objects.collections.List();
_tmplst.Initialize();
// Resolved before the split; _getidfromregel also reloads the rule list from the database.
_id = _getidfromregel(_regelname);
_index = (int) (-1);
// a day entry holds two parts separated by "-", each a "$"-separated list of rule ids
_daydata = __c.Regex.Split("-",BA.ObjectToString(_lst.Get(_daynumber)));
_tmplst.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",_daydata[_daymode])));
// Only the first matching id is removed. Removing the only id leaves "0", the empty marker, since
// an empty last part would be lost when the entry is split. For example, "0-3" with daymode 1
// becomes "0-0".
if (_regelname.equals("resettt")==__c.False) { 
{
final int step13 = 1;
final int limit13 = (int) (_tmplst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
if ((_tmplst.Get(_i)).equals((Object)(_id))) { 
_index = _i;
break;
 };
 }
};
// The index stays -1 when the id is absent, and the half is then only re-joined, with its ids
// unchanged.
if (_index>-1) { 
_tmplst.RemoveAt(_index);};
_daydata[_daymode] = _converttostring(_tmplst,"$");
if ((_daydata[_daymode]).equals("")) { 
_daydata[_daymode] = "0";};
_lst.Set(_daynumber,(Object)(_daydata[(int) (0)]+"-"+_daydata[(int) (1)]));
 }else {
_lst.Set(_daynumber,(Object)("0-0"));
 };
// The month is written back in every case, including when nothing was removed.
_writedata(_month,_jahr,_lst);
return __c.True;
}
/**
 * Reloads the rules, then renames the first rule with the given name and saves the list; returns
 * false when no rule has that name.
 */
public boolean  _delregel(velveto.shiftplanner.Trail.clsxtraday._struxdayitem _item) throws Exception{
String _name = "";
int _i = 0;
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _regel = null;
_name = _item.Name;
_readregeln();
{
final int step3 = 1;
final int limit3 = (int) (_lstregeln.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_regel = new velveto.shiftplanner.Trail.clsxtraday._struxdayitem();
_regel = (velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_lstregeln.Get(_i));
if ((_regel.Name).equals(_name)) { 
// rules are only marked as deleted so that the ids of the others stay the same
_regel.Name = "DEL";
_lstregeln.Set(_i,(Object)(_regel));
_writeregeln();
return __c.True;
 };
 }
};
return __c.False;
}
/**
 * Runs a statement that returns no rows; _writedata uses it.
 */
public String  _exec(String _qry) throws Exception{
_mysql.ExecNonQuery(_qry);
return "";
}
/**
 * Returns the rule objects for one half of a day. Example: entry "0$3-0" with day mode 0 gives ids
 * 0 and 3. Id 0 maps to the "-$-" placeholder and is skipped, and id 3 yields the rule at list
 * position 2.
 */
public anywheresoftware.b4a.objects.collections.List  _getdayentry(int _daynumber,int _month,int _jahr,int _daymode) throws Exception{
anywheresoftware.b4a.objects.collections.List _x = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _id = "";
anywheresoftware.b4a.objects.collections.List _regeln = null;
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _item = null;
int _i = 0;
_x = new anywheresoftware.b4a.objects.collections.List();
_x = _readdata(_month,_jahr);
_lst = new anywheresoftware.b4a.objects.collections.List();
// The day number is used directly as the index into the month's list.
_id = BA.ObjectToString(__c.ArrayToList(__c.Regex.Split("-",BA.ObjectToString(_x.Get(_daynumber)))).Get(_daymode));
// An empty half is treated as the empty marker "0", which then maps to the placeholder.
if ((_id).equals("")) { 
_id = "0";};
_lst = __c.ArrayToList(__c.Regex.Split("\\$",_id));
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln.Initialize();
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// Each id string goes through BA.ObjectToNumber and is truncated to an int before the lookup.
_item = _getregelfromid((int)(BA.ObjectToNumber(_lst.Get(_i))));
if (_item.Name.equals("-$-")==__c.False) { 
_regeln.Add((Object)(_item));
 };
 }
};
return _regeln;
}
/**
 * Builds a list parallel to the in-memory rules, holding false at the positions of deleted rules
 * and true elsewhere, so index i describes rule id i + 1. Unlike most getters it does not reload
 * the rules first.
 */
public anywheresoftware.b4a.objects.collections.List  _getdeletedids() throws Exception{
anywheresoftware.b4a.objects.collections.List _r = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _item = null;
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The list created above is replaced; _lst becomes another reference to _lstregeln, which is only
// read here.
_lst = _lstregeln;
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_item = new velveto.shiftplanner.Trail.clsxtraday._struxdayitem();
_item = (velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_lst.Get(_i));
if ((_item.Name).equals("DEL")) { 
_r.Add((Object)(__c.False));
 }else {
_r.Add((Object)(__c.True));
 };
 }
};
return _r;
}
/**
 * Returns the id as a string, or "" when no rule has the name. The loop does not stop at a match,
 * so with duplicate names the id of the last one is returned.
 */
public String  _getidfromregel(String _name) throws Exception{
int _i = 0;
String _id = "";
_id = "";
_readregeln();
{
final int step2 = 1;
final int limit2 = (int) (_lstregeln.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// ids are 1-based positions in the rule list
if ((((velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_lstregeln.Get(_i))).Name).equals(_name)) { 
_id = BA.NumberToString(_i+1);};
 }
};
return _id;
}
/**
 * Looks up a modifier label by its index in _lstallemodis; the ids run from 0 to 10 in the order
 * set by _initialize.
 */
public String  _getidtoname(int _id) throws Exception{
return BA.ObjectToString(_lstallemodis.Get(_id));
}
/**
 * Index of the label in _lstallemodis, or -1 when the text is not one of the labels.
 */
public int  _getnametoid(String _name) throws Exception{
return _lstallemodis.IndexOf((Object)(_name));
}
/**
 * Reloads the rules and returns the first one with the given name. When none matches, a new
 * uninitialized item with Name "-1" is returned, and its other fields are null.
 */
public velveto.shiftplanner.Trail.clsxtraday._struxdayitem  _getregel(String _name) throws Exception{
anywheresoftware.b4a.BA.IterableList _entries;
int _index;
int _count;
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _item = null;
_readregeln();
_entries = _lstregeln;
_index = 0;
_count = _entries.getSize();
while (_index < _count) {
_item = (velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_entries.Get(_index));
_index = _index + 1;
if ((_item.Name).equals(_name)) { 
return _item;
 };
 }
;
_item = new velveto.shiftplanner.Trail.clsxtraday._struxdayitem();
_item.Name = "-1";
return _item;
}
/**
 * Maps a 1-based id to the reloaded rule at index id - 1, and an id of 0 or below to the "-$-"
 * placeholder. Example: id 3 gives the rule at index 2, and id 0 gives the placeholder. A deleted
 * rule is still returned, with Name "DEL".
 */
public velveto.shiftplanner.Trail.clsxtraday._struxdayitem  _getregelfromid(int _id) throws Exception{
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _dummy = null;
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _result = null;
int _realid = 0;
_dummy = new velveto.shiftplanner.Trail.clsxtraday._struxdayitem();
_dummy.Initialize();
_dummy.Name = "-$-";
_readregeln();
_result = new velveto.shiftplanner.Trail.clsxtraday._struxdayitem();
_realid = (int) (_id-1);
if (_realid>=0) { 
// The returned rule is the object held in _lstregeln, which the next reload replaces with new
// objects.
_result = (velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_lstregeln.Get(_realid));
 }else {
_result = _dummy;
 };
return _result;
}
/**
 * Returns the live list without reloading, including rules marked "DEL".
 */
public anywheresoftware.b4a.objects.collections.List  _getregeln() throws Exception{
return _lstregeln;
}
/**
 * Reloads the rules and returns the names of those not marked "DEL"; once a rule is deleted,
 * positions in this list no longer match rule ids.
 */
public anywheresoftware.b4a.objects.collections.List  _getregelname() throws Exception{
anywheresoftware.b4a.objects.collections.List _r = null;
anywheresoftware.b4a.BA.IterableList _entries;
int _index;
int _count;
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _item = null;
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
_readregeln();
_entries = _lstregeln;
_index = 0;
_count = _entries.getSize();
while (_index < _count) {
_item = (velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_entries.Get(_index));
_index = _index + 1;
if (_item.Name.equals("DEL")==__c.False) { 
_r.Add((Object)(_item.Name));};
 }
;
return _r;
}
/**
 * Reads the Value column of the tabSettings row for _settingname. If the query or the first-row
 * read fails, a message box is shown and "False" is returned. _readregeln reads that as a
 * one-field entry and so yields no rules.
 */
public String  _getsetting() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _res = "";
_res = "";
try { 
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject(_mysql.ExecQuery("SELECT * FROM "+_tablesettings+" WHERE Option='"+_settingname+"'"));
_c.setPosition((int) (0));
_res = _c.GetString("Value");
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.Msgbox("Die Einstellung mit dem Namen : "+_settingname+" wurde nicht in der Datenbank gefunden.\nBitte schreibe mir eine Support eMail im Hauptmenu, damit ich den Fehler korrigieren kann.","",getActivityBA());
_res = "False";
 } finally {
// The cursor is closed whether or not the read succeeded.
if (_c != null && _c.IsInitialized()) { 
_c.Close();};
 };
return _res;
}
/**
 * The order matters. _start opens the database before _readregeln queries it. _loadstrings must
 * fill the labels before they are added to _lstallemodis, so that the indexes refer to the
 * translated texts.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
// Makes sure the shared global objects exist before translations and the user object are
// requested.
if (velveto.shiftplanner.Trail.global._layout.IsInitialized==__c.False) { 
velveto.shiftplanner.Trail.global._initializeall(getActivityBA());};
_loadstrings();
_start();
_lstallemodis.Add((Object)(_text_stundenlohn_uberschreiben));
_lstallemodis.Add((Object)(_text_tagespauschale));
_lstallemodis.Add((Object)(_text_schichtzuschlag_hinzufuegen));
_lstallemodis.Add((Object)(_text_kein_schichtzuschlag));
_lstallemodis.Add((Object)(_text_schichtzuschlag_veraendern));
_lstallemodis.Add((Object)(_text_uberstunden_uhrzeit));
_lstallemodis.Add((Object)(_text_nicht_uberstunden));
_lstallemodis.Add((Object)(_text_zeitkonto_uhrzeit));
_lstallemodis.Add((Object)(_text_nicht_zeitkonto));
_lstallemodis.Add((Object)(_text_spesen));
_lstallemodis.Add((Object)(_text_schichtregel));
// _listemodis starts as a copy of all modifier labels.
_listemodis.AddAll(_lstallemodis);
_readregeln();
return "";
}
/**
 * Replaces each label with its translation from the clsXtraDay section, keyed by the constant's
 * name.
 */
public String  _loadstrings() throws Exception{
_text_stundenlohn_uberschreiben = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_STUNDENLOHN_UBERSCHREIBEN");
_text_tagespauschale = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_TAGESPAUSCHALE");
_text_schichtzuschlag_hinzufuegen = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_SCHICHTZUSCHLAG_HINZUFUEGEN");
_text_kein_schichtzuschlag = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_KEIN_SCHICHTZUSCHLAG");
_text_schichtzuschlag_veraendern = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_SCHICHTZUSCHLAG_VERAENDERN");
_text_uberstunden_uhrzeit = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_UBERSTUNDEN_UHRZEIT");
_text_nicht_uberstunden = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_NICHT_UBERSTUNDEN");
_text_zeitkonto_uhrzeit = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_ZEITKONTO_UHRZEIT");
_text_nicht_zeitkonto = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_NICHT_ZEITKONTO");
_text_spesen = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_SPESEN");
_text_schichtregel = velveto.shiftplanner.Trail.global._gettranslate(getActivityBA(),"clsXtraDay","TEXT_SCHICHTREGEL");
return "";
}
/**
 * Loads the TagZusatz value for the month and splits it on "|" into one entry per day. With no row
 * for the month the list holds a single "0". If reading or splitting fails while the list is still
 * empty, it is filled with 31 entries of "0-0" instead.
 */
public anywheresoftware.b4a.objects.collections.List  _readdata(int _month,int _jahr) throws Exception{
String _qry = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _returnulst = null;
int _i = 0;
_qry = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_jahr);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_returnulst = new anywheresoftware.b4a.objects.collections.List();
_returnulst.Initialize();
_cur.setObject(_mysql.ExecQuery(_qry));
_cur.setPosition((int) (0));
if (_cur.getRowCount()==0) { 
_returnulst.Add((Object)("0"));
 }else {
try { 
_returnulst.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_cur.GetString("TagZusatz"))));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
// fall back to an empty entry for every day of the month
if (_returnulst.getSize()==0) { 
_returnulst.Clear();
for (_i = 1; _i <= 31; _i++) {
_returnulst.Add((Object)("0-0"));
 }
 };
 };
 };
_cur.Close();
return _returnulst;
}
/**
 * Clears and rebuilds _lstregeln from the setting string, one rule per "|"-separated entry, with
 * the fields Mode, Name, Time, Value and ValueMode in that order. Parsing stops at the first entry
 * that has no "$" and keeps the rules read before it. For example, the "False" that _getsetting
 * returns on failure gives an empty list.
 */
public String  _readregeln() throws Exception{
String _settingvalue = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
String _tmp = "";
anywheresoftware.b4a.objects.collections.List _items = null;
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _regel = null;
int _i = 0;
_settingvalue = _getsetting();
// Cleared before the empty check, so an emptied setting also empties the cache.
_lstregeln.Clear();
if ((_settingvalue).equals("")) { 
return "";};
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(__c.Regex.Split("\\|",_settingvalue));
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_tmp = BA.ObjectToString(_lst.Get(_i));
_items = new anywheresoftware.b4a.objects.collections.List();
_items = __c.ArrayToList(__c.Regex.Split("\\$",_tmp));
_regel = new velveto.shiftplanner.Trail.clsxtraday._struxdayitem();
_regel.Initialize();
if (_items.getSize()==1) { 
return "";
 };
_regel.Mode = BA.ObjectToString(_items.Get((int) (0)));
_regel.Name = BA.ObjectToString(_items.Get((int) (1)));
_regel.Time = BA.ObjectToString(_items.Get((int) (2)));
_regel.Value = BA.ObjectToString(_items.Get((int) (3)));
_regel.ValueMode = BA.ObjectToString(_items.Get((int) (4)));
_lstregeln.Add((Object)(_regel));
 }
};
return "";
}
/**
 * Unlike _getidfromregel, returns the 0-based index of the first match as an int, or -1 when the
 * name is absent.
 */
public int  _regelid(String _name) throws Exception{
int _id = 0;
int _i = 0;
_id = (int) (-1);
_readregeln();
{
final int step3 = 1;
final int limit3 = (int) (_lstregeln.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((((velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_lstregeln.Get(_i))).Name).equals(_name)) { 
_id = _i;
break;
 };
 }
};
return _id;
}
/**
 * Stores an empty rule string, so the next reload gives no rules; the day entries in tabData keep
 * their old ids.
 */
public String  _reset() throws Exception{
_savesetting("");
return "";
}
/**
 * Updates the existing setting row through a parameterized statement. No row is inserted, so a row
 * for _settingname must already exist for the value to be stored.
 */
public String  _savesetting(String _settingvalue) throws Exception{
anywheresoftware.b4a.objects.collections.List _args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_settingvalue));
_args.Add((Object)(_settingname));
_mysql.ExecNonQuery2("UPDATE "+_tablesettings+" SET Value=? WHERE Option=?",_args);
return "";
}
/**
 * Adds a rule's id to one half of a day's entry and writes the month back. If the id is already
 * there, only a toast is shown and nothing is written. Example: "0-0" with day mode 0 and a rule
 * of id 3 gives "0$3-0"; the leading 0 stays and _getdayentry skips it.
 */
public String  _setdayentry(velveto.shiftplanner.Trail.clsxtraday._struxdayitem _je,int _daynumber,int _month,int _jahr,int _daymode) throws Exception{
anywheresoftware.b4a.objects.collections.List _x = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _id = "";
String[] _daydata = null;
boolean _found = false;
int _i = 0;
_x = new anywheresoftware.b4a.objects.collections.List();
_x = _readdata(_month,_jahr);
_daydata = new String[(int) (2)];
java.util.Arrays.fill(_daydata,"");
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_id = _getidfromregel(_je.Name);
_daydata = __c.Regex.Split("-",BA.ObjectToString(_x.Get(_daynumber)));
_lst.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",_daydata[_daymode])));
_found = __c.False;
{
final int step11 = 1;
final int limit11 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
if ((_lst.Get(_i)).equals((Object)(_id))) { 
_found = __c.True;};
 }
};
if (_found==__c.False) { 
_lst.Add((Object)(_id));
_daydata[_daymode] = _converttostring(_lst,"$");
_x.Set(_daynumber,(Object)(_daydata[(int) (0)]+"-"+_daydata[(int) (1)]));
_writedata(_month,_jahr,_x);
 }else {
__c.ToastMessageShow("Die Tagesregel ist schon vorhanden.",__c.False);
 };
return "";
}
/**
 * Saves the current in-memory rule list through _writeregeln and always returns true.
 */
public boolean  _setregel(velveto.shiftplanner.Trail.clsxtraday._struxdayitem _modus,String _name) throws Exception{
_writeregeln();
return __c.True;
}
/**
 * Opens the active user's database file in the internal directory; the false flag means the file
 * is not created when it is missing.
 */
public String  _start() throws Exception{
velveto.shiftplanner.Trail.clsuser _user = null;
_user = velveto.shiftplanner.Trail.global._getusercls(getActivityBA());
_mysql.Initialize(__c.File.getDirInternal(),_user._getactdatabase(),__c.False);
return "";
}
/**
 * Joins the day entries with "|" and stores them in TagZusatz of the month's row, with the joined
 * value placed inside single quotes in the statement text. The UPDATE changes no rows when the
 * month has no row, so nothing is stored then.
 */
public String  _writedata(int _month,int _jahr,anywheresoftware.b4a.objects.collections.List _daydata) throws Exception{
String _result = "";
int _i = 0;
_result = "";
{
final int step2 = 1;
final int limit2 = (int) (_daydata.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_result).equals("")) { 
_result = BA.ObjectToString(_daydata.Get(_i));
 }else {
_result = _result+"|"+BA.ObjectToString(_daydata.Get(_i));
 };
 }
};
_exec("UPDATE "+_tabledata+" SET TagZusatz='"+_result+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_month)+"'");
return "";
}
/**
 * Serializes every rule, including those marked "DEL", and replaces the stored setting with a
 * single update, so positions in the stored list match the in-memory ids.
 */
public String  _writeregeln() throws Exception{
String _settingvalue = "";
velveto.shiftplanner.Trail.clsxtraday._struxdayitem _regel = null;
anywheresoftware.b4a.BA.IterableList _entries;
int _index;
int _count;
_settingvalue = "";
_entries = _lstregeln;
_index = 0;
_count = _entries.getSize();
while (_index < _count) {
_regel = (velveto.shiftplanner.Trail.clsxtraday._struxdayitem)(_entries.Get(_index));
_index = _index + 1;
// rules are stored as "Mode$Name$Time$Value$ValueMode" entries separated by "|"
if (_settingvalue.equals("")==__c.False) { 
_settingvalue = _settingvalue+"|";};
_settingvalue = _settingvalue+_regel.Mode+"$"+_regel.Name+"$"+_regel.Time+"$"+_regel.Value+"$"+_regel.ValueMode;
 }
;
_savesetting(_settingvalue);
return "";
}
/**
 * Records the sender and returns SubNotFound for every name, so no sub is dispatched here
 * directly.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
