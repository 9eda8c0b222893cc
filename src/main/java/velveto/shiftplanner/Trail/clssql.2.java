package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Per-shift flags. SchichtID is the position of the shift in the shift-name list and stays 0
     * after Initialize.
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
    public static class _strucalcsettings {
        public String ZuschlagVerschoben;
        public boolean ForcePauseEnabled;
        public boolean ForcePauseBeforeNewDay;

        public boolean CalcFutureUrlaub;

        public boolean ÜbernahmeNacht;
        public boolean Beamter;
        public boolean Zeitumstellung;
        public _strudbbackup DBBackupInfo;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;

            ZuschlagVerschoben = "";
            // The instance is created without calling its Initialize, so its fields hold Java
            // defaults. _getcalcsettings replaces it with an initialized instance.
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
     * The folder sits under the external root and gets a different name in develop mode. The copy
     * is always named "database.db", so each run overwrites the previous backup.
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
// The backup info and the auto-backup time are saved before the folder is made and the file
// copied, so both are already updated if either of those steps throws.
_backupinfo = _global._mysql._getbackupinfo();
_backupinfo.BackupDB = anywheresoftware.b4a.keywords.Common.True;
_backupinfo.BackupNotiz = _text_autosave;
_backupinfo.BackupZeit = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_backupinfo.LastDBVersion = _version;
_global._mysql._setbackupinfo(_backupinfo);
_appsettings = _getappsettings();
_appsettings.TimeAutoBackup = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_setappsettings(_appsettings);
// copy the active database into the backup folder on external storage
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_ordnername);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_calls._getactdatabase(),_nl,"database.db");
_calls._close();
return "";
}
public String _editschicht(velveto.shiftplanner.Trail.clssql._struschicht _schicht) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
int _id = 0;
String _text = "";
anywheresoftware.b4a.objects.collections.List _liste_farben = null;
anywheresoftware.b4a.objects.collections.List _liste_arbeitsorte = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_id = 0;
_liste = _getschichten();
// The list from _getschichten has one more entry at the front than the colour and workplace lists,
// hence the -1. For example, a shift at position 3 there uses colour and workplace position 2.
_id = (int) (_liste.IndexOf(_schicht.Name)-1);
_setpause(_liste);
_text = _getsetting("FarbenSchichten");
_liste_farben = _converttolistsetting(_text,_global._seperator);
// An index equal to the list size means a new shift, so its colour is appended; any other index
// overwrites the existing entry.
if (_id==_liste_farben.getSize()) { 
_liste_farben.Add((Object)(_schicht.Farbe));
 }else {
_liste_farben.Set(_id,(Object)(_schicht.Farbe));
 };
_setfarbenschichten(_liste_farben);
_text = _getsetting("Arbeitsorte");
_liste_arbeitsorte = _converttolistsetting(_text,_global._seperator);
// An empty workplace is stored as "0", so every shift keeps a non-empty entry in the workplace
// list.
if ((_schicht.Arbeitsort).equals("")) { 
_schicht.Arbeitsort = "0";};
if (_id==_liste_arbeitsorte.getSize()) { 
_liste_arbeitsorte.Add((Object)(_schicht.Arbeitsort));
 }else {
_liste_arbeitsorte.Set(_id,(Object)(_schicht.Arbeitsort));
 };
_setarbeitsorte(_liste_arbeitsorte);
// These flags are keyed by shift name, not by position, and are passed as text via ObjectToString.
_setissozialabgaben(_schicht.Name,BA.ObjectToString(_schicht.Sozialabgaben));
_setisuberstunden(_schicht.Name,BA.ObjectToString(_schicht.IsÜberstunden));
_setisspesen(_schicht.Name,BA.ObjectToString(_schicht.Spesen));
_setisschichtzuschlaege(_schicht.Name,BA.ObjectToString(_schicht.Zuschläge));
_setiszeitkonto(_schicht.Name,BA.ObjectToString(_schicht.Zeitkonto));
return "";
}
public String _exec(String _str) throws Exception{
_mysql.ExecNonQuery(_str);
return "";
}
/**
 * SchichtID is the position in _getschichtnames, with no -1 offset as in _editschicht, and is -1
 * when the name is absent. Zulagen and Abzüge are not read here and stay false.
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
 * Keeps the input order and any duplicates, and drops an item when it equals any hidden entry.
 * With no hidden names the result holds every input item.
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
 * Pads to two digits: 7 gives "07" and 12 gives "12". Numbers from 100 up come back with three or
 * more digits.
 */
public String _format(int _zahl) throws Exception{
if (_zahl<10) { 
return "0"+BA.NumberToString(_zahl);
 }else {
return BA.NumberToString(_zahl);
 }
}
/**
 * All app settings share one "|" separated string under "tmpfreefive". Each position is a fixed
 * field, so new fields may only be appended and no position may move.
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
// Each check tests the exact size left by the step before, so an old string falls through every
// later step. An empty list becomes "o","0","0","8" before positions 0 to 3 are read.
if (_liste.getSize()==1) { 
_liste.Add((Object)("0"));_liste.Add((Object)("0"));};
if (_liste.getSize()==3) { 
_liste.Add((Object)("8"));};
_ret.LastScreen = BA.ObjectToString(_liste.Get((int) (0)));
_ret.LastListviewSetting = BA.ObjectToString(_liste.Get((int) (1)));
_ret.LastListviewMode = BA.ObjectToString(_liste.Get((int) (2)));
_ret.LayoutID = BA.ObjectToString(_liste.Get((int) (3)));
if (_liste.getSize()==4) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
if (_liste.getSize()==5) { 
_liste.Add((Object)(1));};
if (_liste.getSize()==6) { 
_liste.Add((Object)(_converttostring(_getschichtnames(),"$")));};
if (_liste.getSize()==7) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.True));};
if (_liste.getSize()==8) { 
_liste.Add((Object)("Arbeit"));};
if (_liste.getSize()==9) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.True));};
if (_liste.getSize()==10) { 
_liste.Add((Object)(anywheresoftware.b4a.keywords.Common.False));};
// Positions 11 and 12 are added together, which is why there is no check for size 12.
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
// _resettestzeitraum runs whenever the stored string has exactly 22 entries, together with the
// True default for position 22.
_resettestzeitraum();};
if (_liste.getSize()==23) { 
// The -1 default for position 23 is what the app id check below replaces.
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
// Lists inside one field are joined with "$". The separator is passed escaped because "$" is
// special in a regular expression.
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
_ret.Language = (int) (BA.ObjectToNumber(_liste.Get((int) (26))));
_ret.Währung = BA.ObjectToString(_liste.Get((int) (27)));
_ret.Is24HourFormat = BA.ObjectToBoolean(_liste.Get((int) (28)));
_ret.Show_Zeitumstellung = BA.ObjectToBoolean(_liste.Get((int) (29)));
// no app id yet: derive one from the current time and store it
if ((_ret.AppID).equals(BA.NumberToString(-1))) { 
// The id is the current time in milliseconds as text. It is saved at once, so later reads return
// the same id.
_ret.AppID = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_setappsettings(_ret);
 };
return _ret;
}
public anywheresoftware.b4a.objects.collections.List  _getarbeitsorte() throws Exception{
return _converttolist(_getsetting("Arbeitsorte"),_global._seperator);
}
/**
 * The shift id indexes the workplace list directly, so an id outside 0 to size-1 makes List.Get
 * throw.
 */
public String _getarbeitsorteid(int _schichtid) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste = _converttolistsetting(_getsetting("Arbeitsorte"),_global._seperator);
return BA.ObjectToString(_liste.Get(_schichtid));
}
public velveto.shiftplanner.Trail.clssql._strudbbackup  _getbackupinfo() throws Exception{
// This parses the whole calc settings string on every call.
return _getcalcsettings().DBBackupInfo;
}
/**
 * A null setting becomes "", so callers always receive a string.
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
 * "tmpfreeeight" holds position 0 ZuschlagVerschoben, position 1 the backup info as
 * "flag$notiz$zeit", and positions 2 to 7 booleans. Padding here is not written back, so the
 * defaults apply on every read until the settings are saved.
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
// The default "false$0$0" splits into three parts, so parts 0 to 2 of the backup info can always
// be read.
_liste.Add((Object)(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)+"$0$0"));
 };
// Positions 2 and 3 are added together, so there is no check for size 3.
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
// LastDBVersion comes from the second "|" field of the "IDT" setting, not from the backup string.
// That setting needs at least two fields whenever a backup is recorded.
_istliste.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("IDT"))));
// Any first part other than the text "false" counts as a recorded backup. In the other branch
// BackupZeit keeps the "" set by Initialize.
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
 * Positions 0 to 13 are read before any padding, so the stored colour list must already hold at
 * least 14 entries.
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
// Each check tests the exact size, so a 14-entry list grows to 20, then 21, then 23 entries.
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
// "0" at position 21 marks the note colours as unset, and both 21 and 22 get default "r,g,b"
// strings. These two are read as text, not as colour ints.
if ((_liste_farben_camera.Get((int) (21))).equals((Object)("0"))) { 
_liste_farben_camera.Set((int) (21),(Object)("255,255,0"));
_liste_farben_camera.Set((int) (22),(Object)("0,7,0"));
 };
_farben.Notiz_BG = BA.ObjectToString(_liste_farben_camera.Get((int) (21)));
_farben.Notiz_Font = BA.ObjectToString(_liste_farben_camera.Get((int) (22)));
// A stored 0 for the current day is replaced by red, the same default that padding adds at
// position 20.
if (_farben.ActualDay==0) { 
_farben.ActualDay = anywheresoftware.b4a.keywords.Common.Colors.Red;};
return _farben;
}
public anywheresoftware.b4a.objects.collections.List  _getcolorsocolor() throws Exception{
return _converttolistsetting(_getsetting("Farben"),"\\|");
}
public anywheresoftware.b4a.objects.collections.List  _getfarbenschichten() throws Exception{
return _converttolist(_getsetting("FarbenSchichten"),_global._seperator);
}
public Common __c = null;
public String _version = "";
public String _text_autosave = "";
public anywheresoftware.b4a.sql.SQL _mysql = null;
public velveto.shiftplanner.Trail.global _global = null;
}
