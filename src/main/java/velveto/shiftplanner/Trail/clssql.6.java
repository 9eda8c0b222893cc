package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _create_templates = false;
public String _version = "";
public anywheresoftware.b4a.sql.SQL _mysql = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _mycursor = null;
public String _tabledata = "";
public String _tablesettings = "";
public String _path_backup = "";
public boolean _dont_start = false;
public global _global = null;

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
// Per-shift colors come from _getfarbenschichten. All other entries are fixed, and ARGB alpha 255
// makes them opaque.
_menuliste.arrSchichtFarbe = _getfarbenschichten();
_menuliste.Liste_InfoFarbe = __c.Colors.Yellow;
_menuliste.Balken_Schriftfarbe = __c.Colors.White;
_menuliste.Feiertage_Farben = __c.Colors.Cyan;
_menuliste.Liste_InfoFarbe = __c.Colors.RGB((int) (255),(int) (222),(int) (173));
_menuliste.Monat_Schriftfarbe = __c.Colors.Black;
_menuliste.Monat_SchriftfarbeSaSo = __c.Colors.White;
_menuliste.Monat_Samstag = __c.Colors.ARGB((int) (255),(int) (0),(int) (70),(int) (0));
_menuliste.Monat_Sonntag = __c.Colors.ARGB((int) (255),(int) (0),(int) (102),(int) (51));
// The filled color set takes effect only through _setcolors.
_setcolors(_menuliste);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Setting _dont_start before this call lets the class be initialized without running _start.
if (_dont_start==__c.False) { 
_start();
 };
return "";
}
public String  _initializedatabase() throws Exception{
String _execdata = "";
String _option = "";
String _options = "";
anywheresoftware.b4a.objects.collections.List _listnames = null;
anywheresoftware.b4a.objects.collections.List _listwerte = null;
int _i = 0;
_execdata = "CREATE TABLE IF NOT EXISTS "+_tabledata+" (Jahr TEXT,Monat TEXT,Schicht TEXT,Arbeitszeit TEXT,Stunden TEXT,Info TEXT,Arbeitsort TEXT,Monatinfo TEXT, Pausen TEXT, TagZusatz TEXT, Spesen TEXT, Wecker TEXT, ZahlungNachster TEXT)";
// The settings table is created before _createsettings and _savesetting run, because both work on
// it.
_mysql.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_tablesettings+" (Option TEXT, Value TEXT)");
_mysql.ExecNonQuery(_execdata);
_createsettings();
// setting names and their default values, paired by position
_options = "Schichten$PauseSchichten$StundenlohnSchicht$Sozialabgaben$Arbeitsorte$ZeitenSchichten$FarbenSchichten$Sozialabgaben$"+"XtraSettings$"+"Überstunden$ÜberstundenSchicht$SchichtzuschlägeSchichten$"+"ZeitkontoSchichten$SpesenSchicht$BezahlteFeiertage$IsSchichtzuschläge$FeiertagePlanung$Schichtzuschläge$";
// The defaults list one entry per shift in the order Frühschicht, Spätschicht, Nachtschicht,
// Urlaub, Krank. A new shift field needs five entries here, or one entry for a global setting.
_option = "Frühschicht|Spätschicht|Nachtschicht|Urlaub|Krank$30|30|30|30|30$0|0|0|0|0$1|1|1|0|1$0|0|0|0|0$06:00-14:00|14:00-22:00|22:00-06:00|08:00-16:00|08:00-16:00$-14777335|-16087848|-5893672|-5893672|-5893672$true|true|true|true|true$0|0|0|0|0$"+"true|170|25$true|true|true|true|true$true|true|true|false|false$false|false|false|false|false$true|true|true|false|false$false$true$true$25|50|100|20:00-06:00|false";
// The default settings are written only when _create_templates is set. Otherwise the table keeps
// whatever it already holds.
if (_create_templates==__c.True) { 
_listnames = new anywheresoftware.b4a.objects.collections.List();
_listnames = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_options));
_listwerte = new anywheresoftware.b4a.objects.collections.List();
_listwerte = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_option));
{
final int step68 = 1;
final int limit68 = (int) (_listnames.getSize()-1);
_i = (int) (0) ;
// The loop runs over the names list. A values string with fewer parts makes Get fail on the
// missing index.
for (;_i <= limit68 ;_i = _i + step68 ) {
_savesetting(BA.ObjectToString(_listnames.Get(_i)),BA.ObjectToString(_listwerte.Get(_i)));
 }
};
 };
_initcolors();
return "";
}
public boolean  _isfuturemonthurlaub(int _monat,int _jahr) throws Exception{
velveto.shiftplanner.Trail.clssql._struurlaub _urlaub = null;
_urlaub = global._geturlaubsetting(getActivityBA());
// A month counts as future when it is later in the same year as the vacation start, or in any
// later year. For example, with a start of 4/2023, 5/2023 and 1/2024 return true, and 4/2023
// returns false. An empty MonatBeginn or JahrBeginn makes Double.parseDouble throw.
if ((_monat>(int)(Double.parseDouble(_urlaub.MonatBeginn)) && _jahr==Double.parseDouble(_urlaub.JahrBeginn)) || _jahr>Double.parseDouble(_urlaub.JahrBeginn)) { 
return __c.True;
 }else {
return __c.False;
 }
}
public boolean  _ishidedempty() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _gethidenames();
// Splitting an empty setting yields one empty entry rather than an empty list, so both cases mean
// nothing is hidden.
if (_lst.getSize()==0) { 
return __c.True;
 }else if((_lst.Get((int) (0))).equals((Object)(""))) { 
return __c.True;
 }else {
return __c.False;
 }
}
public String  _isschichtzuschlaegeall(boolean _isall) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
// Sets every per-shift flag to the same value and writes the list back.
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
public boolean  _isshifthide(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstnames = null;
int _i = 0;
// An empty name is never treated as hidden, even if the stored list holds an empty entry.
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
public boolean  _isthismonthurlaub(int _monat,int _jahr) throws Exception{
velveto.shiftplanner.Trail.clssql._struurlaub _urlaub = null;
_urlaub = global._geturlaubsetting(getActivityBA());
// Both months pass through _format so they are compared in the same textual form. The year is
// compared numerically.
if ((_format(_monat)).equals(_format((int)(Double.parseDouble(_urlaub.MonatBeginn)))) && _jahr==Double.parseDouble(_urlaub.JahrBeginn)) { 
return __c.True;
 }else {
return __c.False;
 }
}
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
public anywheresoftware.b4a.objects.collections.List  _loadallespesenvorlagen() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
velveto.shiftplanner.Trail.clssql._strucspesenvorlage _strucspesenvorlage1 = null;
String[] _strings1 = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("tmpfreenine")));
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
// An empty setting splits into a single empty string, which yields an empty result. Any entry with
// fewer than three "$" parts makes the array access throw.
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
// Each entry is split on the two-character separator "$§" into ten fields in fixed order. A
// shorter entry makes Get throw.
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
// This checks the raw setting rather than the first split element. Each "|" entry must hold seven
// "$" fields: name, path, start, end, duration, fading flag and volume.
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
public String  _recreatemonth(int _monat,int _jahr) throws Exception{
// Jahr and Monat are TEXT columns, so rows match only if their stored text equals NumberToString
// of the numbers. The rows are deleted first so _createdummymonth can rebuild the month from
// scratch.
_exec("DELETE FROM "+_tabledata+" WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
_createdummymonth(_monat,_jahr);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _removeduplicated(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.List _temp = null;
int _i = 0;
int _i2 = 0;
int _number = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_temp = new anywheresoftware.b4a.objects.collections.List();
// keeps only the entries that occur exactly once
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
if (_number==1) { 
_result.Add(_lst.Get(_i));};
 }
};
return _result;
}
public String  _removehidename(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _index = 0;
if ((_name).equals("") == false) { 
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _gethidenames();
// Only the first occurrence is removed. The list is saved even when the name was not found.
_index = _l.IndexOf((Object)(_name));
if (_index>-1) { 
_l.RemoveAt(_index);};
_sethidenames(_l);
 };
return "";
}
public String  _removeurlaubsschicht(String _name) throws Exception{
velveto.shiftplanner.Trail.clssql._struurlaub _u = null;
int _index = 0;
_u = global._geturlaubsetting(getActivityBA());
// Only the first matching shift name is removed. The setting is written back in every case.
_index = _u.NamenUrlaubsschichten.IndexOf((Object)(_name));
if (_index>-1) { 
_u.NamenUrlaubsschichten.RemoveAt(_index);};
_seturlaub(_u);
return "";
}
public String  _renameschichtzeiten(String _oldname,String _newname) throws Exception{
anywheresoftware.b4a.objects.collections.List _listall = null;
velveto.shiftplanner.Trail.clssql._struschichtzeiten _sz = null;
int _i = 0;
boolean _changesch = false;
_listall = new anywheresoftware.b4a.objects.collections.List();
_listall.Initialize();
// The method works on a copy of the stored list and writes it back only if a rename happened.
_listall.AddAll(_getschichtzeitendb());
_changesch = anywheresoftware.b4a.keywords.Common.False;
{
final int step6 = 1;
final int limit6 = (int) (_listall.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
// Entries whose string form is empty are skipped before the cast.
if (BA.ObjectToString(_listall.Get(_i)).equals("")==false) { 
_sz = (velveto.shiftplanner.Trail.clssql._struschichtzeiten)(_listall.Get(_i));
// Only the first entry with the old name is renamed.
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
public String  _reopendatabase() throws Exception{
velveto.shiftplanner.Trail.clsuser _user = null;
// The open connection is closed before it is replaced, so the database file is not held by two
// handles.
if (_mysql.IsInitialized()) { 
_mysql.Close();};
_mysql = (anywheresoftware.b4a.sql.SQL) (anywheresoftware.b4a.keywords.Common.Null);
_mysql = new anywheresoftware.b4a.sql.SQL();
_user = global._getusercls(getActivityBA());
// The database of the active user is opened from internal storage with create set to false, so the
// file must already exist.
_mysql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_user._getactdatabase(),anywheresoftware.b4a.keywords.Common.False);
_user._close();
return "";
}
public String  _resetdatabase(boolean _autog) throws Exception{
velveto.shiftplanner.Trail.clsuser _user = null;
String _actuserdatabase = "";
String _pathrootexternal = "";
_user = global._getusercls(getActivityBA());
_actuserdatabase = _user._getactdatabase();
// The cursor and the connection are closed before any file is deleted, because the files must not
// be in use.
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
// If a copy exists under "/test", it replaces the deleted user database. _start then opens the
// database again, and the current month is refreshed from it.
anywheresoftware.b4a.keywords.Common.File.Copy(_pathrootexternal+"/test",_actuserdatabase,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_actuserdatabase);};
_start();
global._setnewdate(getActivityBA(),global._date.MonthID,global._date.Year);
global._refreshfromdb(getActivityBA());
_user._close();
return "";
}
public String  _resettestzeitraum() throws Exception{
if (global._testversion) { 
// This is stored only in the test version as "ticks|version", with ticks taken from DateTime.Now.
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
public static class _strucspesenvorlage{
public boolean IsInitialized;
public String Bild;
public String Name;
public String Wert;
public void Initialize() {
this.IsInitialized = true;
Name = "";
Wert = "";
Bild = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}
}
public static class _struschichtzeiten{
public boolean IsInitialized;
public String Name;
public List lstZeiten;
public void Initialize() {
this.IsInitialized = true;
Name = "";
lstZeiten = new List();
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
public static class _struurlaub{
public boolean IsInitialized;
public boolean IsCreated;
public String JahrBeginn;
/**
 * MonatBeginn and JahrBeginn are held as text but parsed as numbers by the vacation checks, so the
 * empty defaults must be replaced before those checks run.
 */
public String MonatBeginn;
public anywheresoftware.b4a.objects.collections.List NamenUrlaubsschichten;
public int TagBeginn;
public boolean UrlaubsTageVerfallen;
public String UrlaubsTageVerfallenMonat;
public int UrlaubstageJahr;
public int UrlaubstageJetzt;
public void Initialize() {
this.IsInitialized = true;
UrlaubstageJahr = 0;
UrlaubstageJetzt = 0;
NamenUrlaubsschichten = new anywheresoftware.b4a.objects.collections.List();
UrlaubsTageVerfallenMonat = "";
UrlaubsTageVerfallen = false;
TagBeginn = 0;
MonatBeginn = "";
JahrBeginn = "";
IsCreated = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}
}
}
