package velveto.shiftplanner.Trail;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stores each settings group as one delimited string through _savesetting. The field order and
 * separators written here are the stored format, so reordering them changes what _getsetting later
 * returns.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _dbversion = "";
    public boolean _create_templates = false;
    public String _version = "";
    public velveto.shiftplanner.Trail.global _global = null;
    /**
     * One entry of the XtraValues setting. Exists and IsInitialized are not written by
     * _setxtralist.
     */
    public static class _struxinfo{
public boolean IsInitialized;
public String Name;
public int Typ;
public String BetragTyp;
public String Betrag;
public String Quelle;
public boolean Brutto;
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
		}}
/**
 * Vacation data written by _seturlaub after the first field of BezahlteFeiertage. IsCreated is not
 * stored.
 */
public static class _struurlaub{
public boolean IsInitialized;
public int UrlaubstageJetzt;
public int UrlaubstageJahr;
public anywheresoftware.b4a.objects.collections.List NamenUrlaubsschichten;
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
NamenUrlaubsschichten = new anywheresoftware.b4a.objects.collections.List();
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
		}}
public static class _struueberstunden{
public boolean IsInitialized;
public boolean Enabled;
public String StundenMin;
public String Prozent;
public int Mode;
public String HelpString;
public String Datum;
public String KontoStart;
public String Stundenlohn;
public String UberstundenUhrzeit;
public boolean UberstundenUhrzeitOn;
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
public static class _struzeitkonto{
public boolean IsInitialized;
public boolean Enabled;
public String Sollstunden;
public boolean ZuschlageWeiterbezahlt;
public String JahrBeginn;
public String MonatBeginn;
public int AutomatischesAuffuellen;
public String AutomatischAusgezahlt;
public String MaxZeitkontoStunden;
public String AlternativerStundenlohn;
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
		}}
/**
 * Aktiv plus a list of _struzuschlagverschobenitem, flattened by _setzuschlagverschoben into the
 * ZuschlagVerschoben field of the calc settings.
 */
public static class _struzuschlagverschoben{
public boolean IsInitialized;
public boolean Aktiv;
public anywheresoftware.b4a.objects.collections.List Items;
public void Initialize() {
IsInitialized = true;
Aktiv = false;
Items = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _struzuschlagverschobenitem{
public boolean IsInitialized;
public String MonatUrsprung;
public String JahrUrsprung;
public String Betrag;
public String Minuten;
public String MonatZiel;
public String JahrZiel;
public String tmp1;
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
		}}
public static class _struweckersettings{
public boolean IsInitialized;
public boolean Aktiv;
public boolean ShowInCalendar;
public boolean Deact_Kalender;
public boolean ShowIconInCalendar;
public String SnoozeDuration;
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
		}}
public String  _setueberstunden(velveto.shiftplanner.Trail.clssql._struueberstunden _var) throws Exception{
// Empty text fields become "0", so no field in the stored string is empty. This changes the
// caller's struct as well.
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
// The on/off flag itself is not stored. When off, the time field is saved as "0".
if (_var.UberstundenUhrzeitOn==__c.False) { 
_var.UberstundenUhrzeit = "0";};
// Stored as
// Enabled|StundenMin|Prozent|Mode|HelpString|Datum|KontoStart|Stundenlohn|UberstundenUhrzeit.
// Datum may contain "$" but no "|", so it stays one field. Example: true|40|25|1|0|01$14|0|15|0.
_savesetting("Überstunden",BA.ObjectToString(_var.Enabled)+"|"+_var.StundenMin+"|"+_var.Prozent+"|"+BA.NumberToString(_var.Mode)+"|"+_var.HelpString+"|"+_var.Datum+"|"+_var.KontoStart+"|"+_var.Stundenlohn+"|"+_var.UberstundenUhrzeit);
return "";
}
public String  _seturlaub(velveto.shiftplanner.Trail.clssql._struurlaub _var) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
String _s = "";
String _schichten = "";
int _i = 0;
Object _t = null;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
// Regex.Split takes a pattern, and "|" alone would mean alternation, so it is escaped.
_tmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(__c.Regex.Split("\\|",_getsetting("BezahlteFeiertage"))));
// the first field of the setting is kept, the vacation data follows after "|"
_s = BA.ObjectToString(_tmp.Get((int) (0)))+"|";
_schichten = "";
{
final int step3 = 1;
final int limit3 = (int) (_var.NamenUrlaubsschichten.getSize()-1);
// An empty name list gives a limit of -1, so the loop is skipped and the shift part is saved as
// "".
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_t = _var.NamenUrlaubsschichten.Get(_i);
if ((_schichten).equals("") == false) { 
// Names are joined with "-". Example: ["U1","U2"] gives "U1-U2". A name containing "-", "$" or "|"
// would be split differently when read back.
_schichten = _schichten+"-";};
_schichten = _schichten+BA.ObjectToString(_t);
 }
};
// Fields after the first "|" are
// JahrBeginn$Schichten$UrlaubstageJahr$UrlaubstageJetzt$MonatBeginn$TagBeginn$UrlaubsTageVerfallen$UrlaubsTageVerfallenMonat.
_s = _s+_var.JahrBeginn+"$"+_schichten+"$"+BA.NumberToString(_var.UrlaubstageJahr)+"$"+BA.NumberToString(_var.UrlaubstageJetzt)+"$"+_var.MonatBeginn+"$"+BA.NumberToString(_var.TagBeginn);
_s = _s+"$"+BA.ObjectToString(_var.UrlaubsTageVerfallen)+"$"+_var.UrlaubsTageVerfallenMonat;
_savesetting("BezahlteFeiertage",_s);
return "";
}
public String  _setweckersettings(velveto.shiftplanner.Trail.clssql._struweckersettings _var) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
_tmp.Add((Object)(_var.Aktiv));
_tmp.Add((Object)(_var.ShowInCalendar));
_tmp.Add((Object)(_var.Deact_Kalender));
_tmp.Add((Object)(_var.ShowIconInCalendar));
_tmp.Add((Object)(_var.SnoozeDuration));
// Stored as Aktiv|ShowInCalendar|Deact_Kalender|ShowIconInCalendar|SnoozeDuration. Positions are
// fixed by the order of the Add calls.
_savesetting("tmpfreeseventeen",_converttostring(_tmp,"|"));
return "";
}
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
// Entries are separated by "$" and fields by "|". Only the name is trimmed. An empty list saves
// "".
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
public String  _setzeitkonto(velveto.shiftplanner.Trail.clssql._struzeitkonto _var) throws Exception{
String _s = "";
_s = BA.ObjectToString(_var.Enabled)+"|"+_var.Sollstunden+"|"+BA.ObjectToString(_var.ZuschlageWeiterbezahlt)+"|";
// StandBeginn is written before AutomatischesAuffuellen, which is not the order of the struct
// fields.
_s = _s+_var.JahrBeginn+"|"+_var.MonatBeginn+"|"+_var.StandBeginn+"|"+BA.NumberToString(_var.AutomatischesAuffuellen)+"|"+_var.AutomatischAusgezahlt+"|";
_s = _s+_var.MaxZeitkontoStunden+"|"+_var.AlternativerStundenlohn;
_savesetting("Zeitkonto",_s);
return "";
}
/**
 * Sets every entry of ZeitkontoSchichten to the same flag and keeps the number of entries.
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
// With only one field present, the gross wage is appended. Otherwise field 1 is overwritten and
// any later fields are kept.
_lst.Add((Object)(_brutto));
 }else {
_lst.Set((int) (1),(Object)(_brutto));
 };
_savesetting("Einkommen",_converttostringempty(_lst,"|"));
return "";
}
public String  _setzuschlagverschoben(velveto.shiftplanner.Trail.clssql._struzuschlagverschoben _items) throws Exception{
velveto.shiftplanner.Trail.clssql._strucalcsettings _s = null;
String _newstring = "";
int _i = 0;
velveto.shiftplanner.Trail.clssql._struzuschlagverschobenitem _var = null;
_s = _getcalcsettings();
// The string starts with the Aktiv flag, so it is never empty and every item is preceded by "$".
_newstring = BA.ObjectToString(_items.Aktiv);
{
final int step4 = 1;
final int limit4 = (int) (_items.Items.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_var = (velveto.shiftplanner.Trail.clssql._struzuschlagverschobenitem)(_items.Items.Get(_i));
if ((_newstring).equals("") == false) { 
_newstring = _newstring+"$";};
// An empty tmp1 is saved as "0" in the caller's item, so each item always yields seven fields.
if ((_var.tmp1).equals("")) { 
_var.tmp1 = "0";};
// Items use the same "$" as the item separator, so a reader must count seven fields per item.
// Minuten comes after JahrZiel here. Example: true$M$J$B$MZ$JZ$Min$0.
_newstring = _newstring+_var.MonatUrsprung+"$"+_var.JahrUrsprung+"$"+_var.Betrag+"$"+_var.MonatZiel+"$"+_var.JahrZiel+"$"+_var.Minuten+"$"+_var.tmp1;
 }
};
_s.ZuschlagVerschoben = _newstring;
// This is a read-modify-write of the calc settings, so only ZuschlagVerschoben changes.
_setcalcsettings(_s);
return "";
}
public String  _showupdatetext() throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
// No update text is shown while the database is being created.
if (global._create_db) { 
return "";};
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
// the second field of the IDT setting holds the last version the update text was shown for
_tmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(__c.Regex.Split("\\|",_getsetting("IDT"))));
// With only one field, no version has been recorded yet. The message is shown and the version is
// appended.
if (_tmp.getSize()==1) { 
_showupdatetextmessage();
_tmp.Add((Object)(_version));
_savesetting("IDT",_converttostring(_tmp,"|"));
 }else {
if ((_tmp.Get((int) (1))).equals((Object)(_version)) == false) { 
global._updateshowui = __c.True;
// Msgbox2 returns -1 for the positive button ("Ja"). Case 4 clears the UI flag set just above.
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
// Rebuilds the list from the stored value and replaces only the version field, leaving the other
// fields as stored.
_tmp.Initialize();
_tmp.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(__c.Regex.Split("\\|",_getsetting("IDT"))));
_tmp.Set((int) (1),(Object)(_version));
_savesetting("IDT",_converttostring(_tmp,"|"));
 };
 };
return "";
}
public String  _showupdatetextmessage() throws Exception{
String _s = "";
_s = "Update auf "+_version+" durchgeführt."+__c.CRLF+"Letzte Neuerungen : "+__c.CRLF+__c.CRLF;
// Versions not listed return "" without showing a dialog.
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
// A failing dialog is recorded with setLastException instead of being thrown. The built text is
// then returned, so a non-empty result means it was not shown.
try { 
__c.Msgbox(_s,"Update erfolgreich",getActivityBA());
_s = "";
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
return _s;
}
public String  _spesenitemremove(velveto.shiftplanner.Trail.clssql._strucspesenvorlage _item) throws Exception{
anywheresoftware.b4a.objects.collections.List _tmp = null;
int _pos = 0;
int _i = 0;
_tmp = new anywheresoftware.b4a.objects.collections.List();
_tmp.Initialize();
_tmp.AddAll(_loadallespesenvorlagen());
// -1 means not found. The loop keeps the last match, so only the last template with that name is
// removed.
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
public String  _start() throws Exception{
// Any value above -1, such as "0" or "1.5", turns on template creation. _startnew runs either way.
if (Double.parseDouble(_dbversion)>-1.0) { 
_create_templates = __c.True;};
_startnew();
return "";
}
}
