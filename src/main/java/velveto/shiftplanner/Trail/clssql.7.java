package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _mysql = null;
public String _tablesettings = "";
public velveto.shiftplanner.Trail.global _global = null;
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
// Each record has six "$" fields: name, value, an always empty field, image, then two fixed zeros.
// Records are joined with "|", so field values must not contain "$" or "|".
_tmp = _tmp+_vorlage.Name+"$"+_vorlage.Wert+"$"+"$"+_vorlage.Bild+"$0$0";
 }
};
_savesetting("tmpfreenine",_tmp);
return "";
}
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
// Ten fields separated by the two characters "$§". A reader must split on that pair, not on "$"
// alone.
_tmp = _tmp+_vorlage.Name+"$"+"§"+_vorlage.Notiz+"$"+"§"+_vorlage.Bild+"$"+"§"+_vorlage.DatumBis+"$"+"§"+_vorlage.Textfarbe+"$"+"§"+_vorlage.Hintergrundfarbe+"$"+"§";
_tmp = _tmp+BA.ObjectToString(_vorlage.AutomatischGeplant)+"$"+"§"+_vorlage.Uhrzeit+"$"+"§"+_vorlage.Temp1+"$"+"§"+_vorlage.Temp2;
 }
};
_savesetting("tmpfreeten",_tmp);
return "";
}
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
// Re-initialising clears the list, so each record holds only its own seven values.
_lstint.Initialize();
_ring = (_struringtonefile)(_obj);
_lstint.Add((Object)(_ring.Name));
_lstint.Add((Object)(_ring.Pfad));
// Endtime is written before Duration, which differs from the field order of the struct. A reader
// must follow this written order.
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
public String  _savesetting(String _setting,String _wert) throws Exception{
// This only updates an existing row. If no row has this Option, nothing is stored. Parameters bind
// in order: value first, then option name.
_mysql.ExecNonQuery2("UPDATE "+_tablesettings+" SET Value=? WHERE Option=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_wert,_setting}));
return "";
}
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
// A match sets _i one below the match, so line 113 reads the matched name itself. Without a match
// the loop leaves _i at limit5 + 1, which is then reset to 0, so entry 1 is used instead.
if ((BA.ObjectToString(_list.Get(_i))).equals(_name)) { 
_i = (int) (_i-1);
if (true) break;
 };
 }
// name not found: continue with index 0
if (_i>limit5) { 
_i = 0;};
};
// For a match at index 3, _i is 2: Name comes from entry 3 and _getarbeitsorteid receives 2. With
// no match, Name comes from entry 1 and the id is 0.
_schicht.Name = BA.ObjectToString(_list.Get((int) (_i+1)));
// A name of "-1" skips every lookup, so only Name is set on the returned shift.
if ((_schicht.Name).equals("-1") == false) { 
_zeiten = _getschichtzeiten(_schicht.Name);
// Only the first time item of the shift supplies start, end and break.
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
// An empty per-shift wage falls back to the general wage value.
if ((_schicht.Stundenlohn).equals("")) { 
_schicht.Stundenlohn = _getlohngehaltwert();};
// A decimal comma becomes a point, e.g. "12,50" becomes "12.50".
_schicht.Stundenlohn = _schicht.Stundenlohn.replace(",",".");
_schicht.tmp = "";
 };
return _schicht;
}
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
// After the break _i holds the match index. Without a match the loop leaves it at limit3 + 1,
// hence the reset to -1.
if (true) break;};
 }
// name not found
if (_i>limit3) { 
_i = -1;};
};
// The stored list is written back only when an entry was actually removed.
if (_i>-1) { 
_list.RemoveAt(_i);
_setschichtzeitendb(_list);
 };
return "";
}
public String  _schichtzuschlaegextraactivate(String _name,boolean _isactiv) throws Exception{
velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _zuschlag = null;
// Read, change and write back a single extra surcharge, so only Enabled changes.
_zuschlag = _getschichtzuschlaegextra(_name);
_zuschlag.Enabled = _isactiv;
_setschichtzuschlaegextra(_zuschlag);
return "";
}
public String  _schichtzuschlaegextracreate(velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _zuschlag1) throws Exception{
velveto.shiftplanner.Trail.clssql._struschichtzuschlag _zuschlag = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
_zuschlag = _getschichtzuschlaege();
_lst = new anywheresoftware.b4a.objects.collections.List();
// An existing name updates that entry in place instead of adding a second entry with the same
// name.
if (_schichtzuschlaegextranamen().IndexOf(_zuschlag1.Name)>-1) { 
_setschichtzuschlaegextra(_zuschlag1);
 }else {
_zuschlag.XTraZuschlag.Add((Object)(_zuschlag1));
_setschichtzuschlaege(_zuschlag);
 };
return "";
}
public String  _schichtzuschlaegextradelete(String _name) throws Exception{
velveto.shiftplanner.Trail.clssql._struschichtzuschlag _zuschlag = null;
int _pos = 0;
_zuschlag = _getschichtzuschlaege();
// The name must exist. IndexOf gives -1 otherwise, and that is what RemoveAt would receive.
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
public String  _setappsettings(_struappsettings _app) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// Each value is identified only by its position in this list of 30 entries, so the reader must use
// exactly this order.
_lst.Add((Object)(_app.LastScreen));
_lst.Add((Object)(_app.LastListviewSetting));
_lst.Add((Object)(_app.LastListviewMode));
_lst.Add((Object)(_app.LayoutID));
_lst.Add((Object)(_app.ModulSwitch));
_lst.Add((Object)(_app.LayoutIDWidget));
// Nested lists are joined with "$" so they do not collide with the outer "|" separator.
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
public String  _setbackupinfo(velveto.shiftplanner.Trail.clssql._strudbbackup _backup) throws Exception{
velveto.shiftplanner.Trail.clssql._strucalcsettings _settings = null;
// The stored calculation settings are read first so the other fields survive replacing the backup
// info.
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
public String  _setcalcsettings(velveto.shiftplanner.Trail.clssql._strucalcsettings _settings) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
velveto.shiftplanner.Trail.clssql._strudbbackup _backup = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// An empty value is stored as the text of False so the slot is never blank.
if ((_settings.ZuschlagVerschoben).equals("")) { 
_settings.ZuschlagVerschoben = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
_lst.Add((Object)(_settings.ZuschlagVerschoben));
_backup = _settings.DBBackupInfo;
// Slot 2 holds "BackupDB$Notiz$Zeit" when backup is on, otherwise just the false text. The list
// always has eight slots. LastDBVersion, Pfad and Username are not written.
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
public String  _setcolors(_struccolors _colors) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// Twenty-three colours are stored by position under "Farben". _setcolorsocolor writes the same key
// from a raw list.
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
public String  _setfeiertagetostring(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _tmp = "";
String _tmp1 = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._strufeiertage _feiertage = null;
_tmp = "";
_tmp1 = "";
// Element 0 is a plain value and the rest are holiday records. This only builds the string and
// does not save it.
_tmp1 = BA.ObjectToString(_lst.Get((int) (0)))+"|";
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
for (_i = (int)(1) ;_i <= limit3 ;_i = _i + step3 ) {
_feiertage = (_strufeiertage)(_lst.Get(_i));
if ((_tmp).equals("") == false) { 
_tmp = _tmp+"|";};
// Holiday fields use the same "|" as the record separator, so a reader must take them in groups of
// five after the leading value.
_tmp = _tmp+_feiertage.Name+"|"+_feiertage.Datum+"|"+_feiertage.Zuschlag+"|"+_feiertage.AbUhrzeit+"|"+_feiertage.BisUhrzeit;
 }
};
return _tmp1+_tmp;
}
public String  _setfestefeiertageaktiv(boolean _aktiv) throws Exception{
_savesetting("tmpfreesixteen",BA.ObjectToString(_aktiv));
return "";
}
public String  _setfestgehaltnetto(String _wert) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// Only the first field is kept. Every later field is replaced by the one new value, e.g. "a|b|c"
// with "x" becomes "a|x".
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommensetting"))));
_savesetting("Einkommensetting",BA.ObjectToString(_lst.Get((int) (0)))+"|"+_wert);
return "";
}
public String  _sethidenames(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_list.getSize()-1);
for (_i = (int)(0) ;_i <= limit2 ;_i = _i + step2 ) {
// This changes the caller's list in place: "-1" and "0" both become empty entries before saving.
if ((_list.Get(_i)).equals(("-1"))) { 
_list.Set(_i,"");};
if ((_list.Get(_i)).equals(("0"))) { 
_list.Set(_i,"");};
 }
};
_savesetting("tmpfreeeighteen",_converttostringempty(_list,_global._seperator /*String*/ ));
return "";
}
public String  _setisbezahltefeiertage(boolean _aktiv) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("BezahlteFeiertage"))));
// Only field 0 is replaced. The other stored fields are written back unchanged.
_lst.Set((int) (0),(Object)(_aktiv));
_savesetting("BezahlteFeiertage",_converttostring(_lst,"|"));
return "";
}
public String  _setisfeiertageplanung(String _setting) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("FeiertagePlanung"))));
// Only field 0 is replaced. The other stored fields are written back unchanged.
_lst.Set((int) (0),(Object)(_setting));
_savesetting("FeiertagePlanung",_converttostring(_lst,"|"));
return "";
}
public String  _setisgleitzone(boolean _aktiv) throws Exception{
_savesetting("tmpfreethirteen",BA.ObjectToString(_aktiv));
return "";
}
public String  _setislohn(boolean _aktiv) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommen"))));
// The stored flag is inverted: true is written as "0" and false as "1". Only field 0 is replaced
// and the other fields are kept.
_lst.Set((int) (0),(Object)((_aktiv?BA.NumberToString(0):BA.NumberToString(1))));
_savesetting("Einkommen",_converttostringempty(_lst,"|"));
return "";
}
public String  _setisschichtzuschlaege(String _schichtname,String _zuschlag) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
String _tmp = "";
int _pos = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_tmp = "";
_pos = 0;
_tmp = _getsetting("SchichtzuschlägeSchichten");
_list = _converttolistsetting(_tmp,_global._seperator /*String*/ );
// Position is the shift id minus one. When it equals the list size, the value is appended rather
// than set. For example, with 3 stored entries and id 4, position 3 is appended.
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
 * A shift's time data: lstZeiten holds _struschichtzeititem entries, and the first one is used for
 * the working times.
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
			return BA.TypeToString(this, false);
		}}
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
			return BA.TypeToString(this, false);
		}}
public static class _strucschichtzuschlagxtra{
public boolean IsInitialized;
public String Name;
public String Start;
public String Ende;
public String Uhrzeitstring;
public String Value;
public boolean Enabled;
public String Wochentag;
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
public static class _strucspesenvorlage{
public boolean IsInitialized;
public String Name;
public String Wert;
public String Bild;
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
			return BA.TypeToString(this, false);
		}}
/**
 * Calculation settings, stored as the eight "|" slots written by _setcalcsettings.
 */
public static class _strucalcsettings{
public boolean IsInitialized;
public String ZuschlagVerschoben;
public _strudbbackup DBBackupInfo;
public boolean ForcePauseEnabled;
public boolean ForcePauseBeforeNewDay;
public boolean CalcFutureUrlaub;
public boolean ÜbernahmeNacht;
public boolean Beamter;
public boolean Zeitumstellung;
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
		}}
/**
 * Ringtone settings, stored as seven "$" fields per record by _saveringtonetypes.
 */
public static class _struringtonefile{
public boolean IsInitialized;
public String Name;
public String Pfad;
public String Starttime;
public String Duration;
public String Endtime;
public boolean Fading;
public String Volume;
public void Initialize() {
IsInitialized = true;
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
		}}
public static class _strudbbackup{
public boolean IsInitialized;
public boolean BackupDB;
public String BackupZeit;
public String BackupNotiz;
public String LastDBVersion;
public String Pfad;
public String Username;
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
public static class _strufeiertage{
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
		}}
}
