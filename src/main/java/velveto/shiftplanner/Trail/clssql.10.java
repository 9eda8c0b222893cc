package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String  _dbversion = "";
    public SQL _mysql = null;
    public SQL.CursorWrapper _mycursor = null;
    public String _tabledata = "";
    public String _tablesettings = "";
    public velveto.shiftplanner.Trail.global _global = null;
/**
 * Names are compared after trimming both sides. On a match the list's own item is returned with
 * Exists set to true. With an empty list the placeholder named "--1--" comes back with Exists
 * false.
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
public boolean _xtraadd(velveto.shiftplanner.Trail.clssql._struxinfo _setitem) throws Exception{
anywheresoftware.b4a.objects.collections.List _xtralist = null;
velveto.shiftplanner.Trail.clssql._struxinfo _row = null;
int _i = 0;
// An empty name is rejected before the list is loaded.
if (_setitem.Name /*String*/ .equals("")) { 
return anywheresoftware.b4a.keywords.Common.False;};
_xtralist = new anywheresoftware.b4a.objects.collections.List();
_xtralist = _getxtralist();
{
final int step7 = 1;
final int limit7 = (int) (_xtralist.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_row = (velveto.shiftplanner.Trail.clssql._struxinfo)(_xtralist.Get(_i));
// The stored name is compared untrimmed against the trimmed new name. The new item itself is added
// untrimmed.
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
 * Keeps every item whose name differs from the trimmed name and saves the rest. Returns true even
 * when nothing matched.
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
// Every item with that name is removed, not only the first.
if (anywheresoftware.b4a.keywords.Common.Not(_row.Name /*String*/ .equals(_setitem.Name /*String*/ .trim()))) { 
_xlist_loesch.Add((Object)(_row));
 };
 }
};
_setxtralist(_xlist_loesch);
return anywheresoftware.b4a.keywords.Common.True;
}
public anywheresoftware.b4a.objects.collections.List  _xtragetitemsfromschicht(String _schicht) throws Exception{
anywheresoftware.b4a.objects.collections.List _itemlist = null;
anywheresoftware.b4a.objects.collections.List _xtrasettings = null;
int _index = 0;
_itemlist = _getschichtnames();
_index = _itemlist.IndexOf((Object)(_schicht));
// for an unknown shift the list of shift names is returned
if (_index!=-1) { 
// The shift's position in the name list is its index in XtraSettings, which is split on "|". That
// entry is split on "$" into the item list.
_xtrasettings = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
_itemlist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_xtrasettings.Get(_index))));
 };
return _itemlist;
}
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
// Each entry looks like "first|second" and is added as "second$first". For example, "A|B" becomes
// "B$A".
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
public String  _startnew() throws Exception{
velveto.shiftplanner.Trail.clsuser _usercls = null;
boolean _dbexists = false;
String _dbname = "";
String _dbfolder = "";
_usercls = _global._getusercls(getActivityBA());
_dbname = _usercls._getactdatabase();
_dbexists = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
// A forced new database deletes the old file, creates the schema, and closes. Because _dbexists
// becomes true, it is reopened below without import or re-creation.
if (_global._force_new_database) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname)) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
 };
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
_initializedatabase();
_mysql.Close();
_dbexists = anywheresoftware.b4a.keywords.Common.True;
_global._force_new_database = anywheresoftware.b4a.keywords.Common.False;
 };
// An overwrite name is used only once and then cleared. It also counts as existing, so no import
// or creation happens for it.
if (anywheresoftware.b4a.keywords.Common.Not(_global._overwrite_database_name /*String*/ .equals(""))) { 
_dbname = _global._overwrite_database_name /*String*/ ;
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
// Order matters: copy in, back up, then delete the source. Deleting first would lose the only
// copy.
anywheresoftware.b4a.keywords.Common.File.Copy(_dbfolder,"database.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dbfolder,"Backup");
anywheresoftware.b4a.keywords.Common.File.Copy(_dbfolder,"database.db",_dbfolder+"/Backup","database.db");
anywheresoftware.b4a.keywords.Common.File.Delete(_dbfolder,"database.db");
// The imported file already has a schema, so it is opened without create and not initialised.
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
// Runs the migrations whenever the stored "DB" setting differs from _dbversion, then stores the
// new version so they do not run again.
if ((_getsetting("DB")).equals(_dbversion) == false) { 
_updatedbv1();
_savesetting("DB",_dbversion);
 };
_showupdatetext();
_usercls._close();
return "";
}
public String  _terminaddchange(velveto.shiftplanner.Trail.clssql._structerminvorlage _newtermin,int _tag,int _monat,int _jahre) throws Exception{
anywheresoftware.b4a.objects.collections.List _terminlist = null;
int _i = 0;
int _replace = 0;
_terminlist = new anywheresoftware.b4a.objects.collections.List();
_terminlist = _terminegetamtag(_tag,_monat,_jahre);
// A termin with an empty name is ignored and nothing is written.
if (anywheresoftware.b4a.keywords.Common.Not(_newtermin.Name /*String*/ .equals(""))) { 
if (_newtermin.Hintergrundfarbe /*String*/ .equals("")) { 
_newtermin.Hintergrundfarbe /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
if (_newtermin.Textfarbe /*String*/ .equals("")) { 
_newtermin.Textfarbe /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black);};
// Both temp fields are reset to "0" on every add or change, whatever the caller passed.
_newtermin.Temp1 /*String*/  = BA.NumberToString(0);
_newtermin.Temp2 /*String*/  = BA.NumberToString(0);
_i = 0;
_replace = (int) (-1);
{
final int step8 = 1;
final int limit8 = (int) (_terminlist.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
// The loop does not stop at a match, so with duplicate names the last matching index is replaced.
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
// The month list holds one entry per day, so day 1 is index 0. A day's entry is split on "$§", the
// separator that _terminesetamtag writes.
_tagetermine = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$\u00a7",BA.ObjectToString(_monatcols.Get((int) (_tag-1)))));
if (_tagetermine.getSize()>1) { 
// a day holding only "00:00-00:00" or nothing has no termine
if (!(_tagetermine.Get((int) (0))).equals((Object)("00:00-00:00")) && !(_tagetermine.Get((int) (0))).equals((Object)(""))) { 
// every termin takes ten fields
{
final int step9 = 10;
final int limit9 = (int) (_tagetermine.getSize()-1);
// The field order here must match the write order in _terminesetamtag. For example, two termine
// give 20 fields, read at offsets 0 and 10.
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
 * The day argument is not used. Every tenth entry of the month list, starting at index 0, is
 * collected.
 */
public anywheresoftware.b4a.objects.collections.List  _terminegetnamenamtag(int _tag,int _monat,int _jahre) throws Exception{
anywheresoftware.b4a.objects.collections.List _monatcols = null;
anywheresoftware.b4a.objects.collections.List _namenlist = null;
int _i = 0;
_monatcols = new anywheresoftware.b4a.objects.collections.List();
_monatcols = _getmonthterminelist(_monat,_jahre);
_namenlist = new anywheresoftware.b4a.objects.collections.List();
_namenlist.Initialize();
// A month list with a single entry yields an empty result.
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
// Fields are written in the order _terminegetamtag reads them. Every termin adds ten fields, and a
// "$§" between termine keeps the count a multiple of ten.
_new_data = _new_data+_t.Name /*String*/ +"$\u00a7"+_t.Notiz /*String*/ +"$\u00a7"+_t.Bild /*String*/ +"$\u00a7"+_t.DatumBis /*String*/ +"$\u00a7"+_t.Textfarbe /*String*/ +"$\u00a7"+_t.Hintergrundfarbe /*String*/ +"$\u00a7";
_new_data = _new_data+BA.ObjectToString(_t.AutomatischGeplant /*boolean*/ )+"$\u00a7"+_t.Uhrzeit /*String*/ +"$\u00a7"+_t.Temp1 /*String*/ +"$\u00a7"+_t.Temp2 /*String*/ ;
 }
};
// An empty list stores "" for that day.
_monatcols.Set((int) (_tag-1),(Object)(_new_data));
// Single quotes are doubled because the month data is embedded in a quoted SQL literal. Days are
// joined with "|".
_exec("UPDATE "+_tabledata+" SET Info='"+_converttostring(_monatcols,"|").replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_jahre)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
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
// The last termin with this name is removed. An unknown name leaves the stored day untouched.
_replace = ((_structerminvorlage)(_terminlist.Get(_i))).Name /*String*/ .equals(_termin) ? _i : _replace;
 }
};
if (_replace!=-1) { 
_terminlist.RemoveAt(_replace);
_terminesetamtag(_tag,_monat,_jahre,_terminlist);
 };
return "";
}
public String  _terminvorlageaddchange(velveto.shiftplanner.Trail.clssql._structerminvorlage _newtermin) throws Exception{
anywheresoftware.b4a.objects.collections.List _terminlist = null;
int _replace = 0;
int _i = 0;
_terminlist = new anywheresoftware.b4a.objects.collections.List();
_terminlist = _loadalleterminvorlagen();
// Empty temp fields default to "0". Non-empty values are kept.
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
// Matching is exact and case-sensitive. As in the other loops, the last match wins.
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
// Only one template is removed per call, and it is the last one with that name.
_replace = ((_structerminvorlage)(_terminlist.Get(_i))).Name /*String*/ .equals(_termin) ? _i : _replace;
 }
};
if (_replace!=-1) { 
_terminlist.RemoveAt(_replace);
_savealleterminvorlagen(_terminlist);
 };
return "";
}
public String  _testresetdatabase() throws Exception{
// The cursor and connection are closed before the file is deleted.
_mycursor.Close();
_mysql.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"database.db");
return "";
}
public String  _updatedbv1() throws Exception{
int _cc = 0;
int _rc = 0;
// older database layouts are recognised by their column count
_mycursor.setObject(_mysql.ExecQuery("SELECT * FROM "+_tabledata));
// The column count is saved in _cc, so the checks at 10 and 13 read that saved value.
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
// Each block raises the row count to the next block's trigger: 31 + 5 = 36, and 36 + 5 = 41.
if ((_mycursor.getRowCount()==31)) { 
_createsetting("tmpfreeone","");
_createsetting("tmpfreetwo","");
_createsetting("tmpfreethree","");
_createsetting("tmpfreefour","");
_createsetting("tmpfreefive","");
 };
if ((_mycursor.getRowCount()==36)) { 
_createsetting("tmpfreesix","");
_createsetting("tmpfreeseven","");
_createsetting("tmpfreeeight","");
_createsetting("tmpfreenine","");
_createsetting("tmpfreeten","");
 };
// At 41 rows, ten more settings are added, and then the shift times are converted.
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
public String  _updatepausen() throws Exception{
_createcolumn("PausenNeu",_tabledata);
// Every row gets an empty PausenNeu. There is no WHERE clause.
_mysql.ExecNonQuery("UPDATE "+_tabledata+" SET PausenNeu=''");
return "";
}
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
// These two values are placeholders and are skipped.
if (_name.equals("-1") || _name.equals("-$-")) { 
continue;};
// Shift times and pauses are indexed one below the shift's position in the list. IndexOf returns
// the first match, so duplicate names share one index.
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
// Times are stored as "start-end". For example, "06:00-14:00" gives start "06:00" and end "14:00".
_tn = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_listzeitgesamt.Get(_t)));
_schichtzeitenitem.Startzeit /*String*/  = _tn[(int) (0)];
_schichtzeitenitem.Endezeit /*String*/  = _tn[(int) (1)];
_p = _getsetting("PauseSchichten");
_schichtzeitenitem.Pausezeit /*String*/  = BA.ObjectToString(_converttolistsetting(_p,_global._seperator).Get(_t));
// Converted shift times start with zero minutes.
_schichtzeitenitem.Minuten /*String*/  = "0";
_schichtzeiten.lstZeiten.Add((Object)(_schichtzeitenitem));
_itemlist.Add((Object)(_schichtzeiten));
 }
};
// The converted list is saved once, after all shifts are processed.
_setschichtzeitendb(_itemlist);
 };
return "";
}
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
// Each day gets two zero alarm ranges joined by "$". Days are joined by "|", so 31 values give 30
// separators.
_wecker = "00:00-00:00$00:00-00:00";}
else {
_wecker = _wecker+"|"+"00:00-00:00$00:00-00:00";};
if (_spesen.equals("")) { 
_spesen = "0-0";}
else {
_spesen = _spesen+"|"+"0-0";};
 }
};
// Both defaults are applied to every row, because there is no WHERE clause.
_mysql.ExecNonQuery("UPDATE "+_tabledata+" SET Spesen='"+_spesen+"'");
_mysql.ExecNonQuery("UPDATE "+_tabledata+" SET Wecker='"+_wecker+"'");
return "";
}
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
// Each day starts as "0-0". For example, three days would give "0-0|0-0|0-0".
_tagzusatz = "0-0";}
else {
_tagzusatz = _tagzusatz+"|"+"0-0";};
 }
};
_mysql.ExecNonQuery("UPDATE "+_tabledata+" SET TagZusatz='"+_tagzusatz+"'");
return "";
}
/**
 * Extra item record. Name is the key used by the add, get and delete methods above.
 */
public static class _struxinfo{
public boolean IsInitialized;
public String Name;
public int Typ;
public String BetragTyp;
public String Betrag;
public String Quelle;
public boolean Brutto;
public boolean Exists; // kontrollvariable ob es in db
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
  return BA.TypeToString(this, false);}
}
/**
 * A shift's name with its list of time items. _updateschichten puts one item in each.
 */
public static class _struschichtzeiten{
public boolean IsInitialized;
public String Name;
public anywheresoftware.b4a.objects.collections.List lstZeiten;
public void Initialize() {
IsInitialized = true;
Name = "";
lstZeiten = new anywheresoftware.b4a.objects.collections.List();
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}
public static class _struschichtzeititem{
public boolean IsInitialized;
public String Startzeit;
public String Endezeit;
public String Pausezeit;
public String Minuten;
public void Initialize() {
IsInitialized = true;
Startzeit = "";
Endezeit = "";
Pausezeit = "";
Minuten = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}
/**
 * Termin and template record. Its ten fields, minus IsInitialized, are the ten fields stored per
 * termin, in declaration order.
 */
public static class _structerminvorlage{
public boolean IsInitialized;
public String Name;
public String Notiz;
public String Bild;
public String DatumBis;
public String Textfarbe;
public String Hintergrundfarbe;
public boolean AutomatischGeplant;
public String Uhrzeit;
public String Temp1;
public String Temp2;
public void Initialize() {
IsInitialized = true;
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
  return BA.TypeToString(this, false);}
}
}
