package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Persists settings through _savesetting and writes monthly data into rows of _tabledata that are
 * keyed by Jahr and Monat.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public String _tabledata = "";
public velveto.shiftplanner.Trail.global _global = null;
public static class _strusonderzahlungen{
public boolean IsInitialized;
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
public static class _struschichtzeiten{
public boolean IsInitialized;
public String Name;
public List lstZeiten;
public void Initialize() {
IsInitialized = true;
Name = "";
lstZeiten = new List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _struspesen{
public boolean IsInitialized;
public boolean Exists;
public String GeldProTag;
public String MinStunden;
public boolean IsMinStunden;
public String KMSatz;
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
public static class _strulohn{
public boolean IsInitialized;
public boolean Exists;
public List SchichtArray;
public void Initialize() {
IsInitialized = true;
Exists = false;
SchichtArray = new List();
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
public String _setissozialabgaben(String _schicht,String _isson) throws Exception{
clssql mostCurrent = this;
List _li = new List();
_li = new List();
_li = _converttolistsetting(_getsetting("Sozialabgaben"),mostCurrent._global._seperator);
_schicht = BA.NumberToString(_getschichtennamesname(_schicht)-1);
// _schicht now holds a list index, one less than the value from _getschichtennamesname. An index
// equal to the size appends. An index further past the end makes Set fail.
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
// The index is one less than the value from _getschichtennamesname. It must be at most the current
// size, or Set fails.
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
// The separator goes only between accounts, so an empty list stores an empty string.
if ((_str).equals("") == false) { 
_str = _str+"|";
 };
// Account fields are joined by "$" and accounts by "|", so an account name containing either
// character would shift the fields on reading.
_str = _str+_konto.KontoName+"$"+_konto.KontostandJetzt+"$"+_konto.KontoISTDatum+"$"+_konto.KontoISTBetrag;
 }
};
_savesetting("tmpfreefour",_str);
return "";
}
public String _setkumulativeschichten(List _li_cumulativeschichten) throws Exception{
List _lisettings = new List();
String _newschichten = "";
_lisettings = new List();
_lisettings = _converttolistsetting(_getsetting("tmpfreesix"),"\\|");
_newschichten = _converttostring(_li_cumulativeschichten,"$");
// Only the first "|" entry of tmpfreesix is replaced, and any further entries are kept as they
// are.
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
velveto.shiftplanner.Trail.global._setfeiertageeigene(getActivityBA(),_listefeiertage);
return "";
}
public String _setlohn(velveto.shiftplanner.Trail.clssql._strulohn _lo) throws Exception{
_savesetting("StundenlohnSchicht",_converttostring(_lo.SchichtArray,"\\|"));
return "";
}
public String _setlohngehaltwert(String _wert) throws Exception{
String[] _teile = null;
_teile = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("Einkommensetting"));
// Only the first "|" field is replaced and the second is kept. Any later fields are dropped.
// Stored "100|A|B" with _wert "200" becomes "200|A".
_teile[(int) (0)] = _wert;
if (_teile.length>1) { 
_teile[(int) (0)] = _teile[(int) (0)]+"|"+_teile[(int) (1)];
 };
_savesetting("Einkommensetting",_teile[(int) (0)]);
return "";
}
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
// This updates the row of the given year and month with the items joined by "|". Single quotes are
// doubled to stay inside the SQL literal. If no row matches, nothing is written.
_exec("UPDATE "+_tabledata+" SET "+"Arbeitsort='"+_liMonat.replace("'","''")+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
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
public String _setmonthwecker(int _monat,int _jahr,String _wecker) throws Exception{
// A null _wecker is concatenated as the text "null", so the column then holds "null".
_exec("UPDATE "+_tabledata+" SET "+"Wecker='"+(_wecker == null ? null : _wecker.replace("'","''"))+"' WHERE Jahr='"+BA.NumberToString(_jahr)+"' AND Monat='"+BA.NumberToString(_monat)+"'");
return "";
}
public String _setpause(List _maxstd) throws Exception{
clssql mostCurrent = this;
_savesetting("PauseSchichten",_converttostring(_maxstd,mostCurrent._global._seperator));
return "";
}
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
public String _setschichten(List _li_schichten) throws Exception{
clssql mostCurrent = this;
_savesetting("Schichten",_converttostring(_li_schichten,mostCurrent._global._seperator));
return "";
}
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
// Entries that read as an empty string are placeholders and are skipped before the cast.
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
 * Each record is stored as Name followed by four "$" fields per time item (Startzeit, Endezeit,
 * Pausezeit, Minuten), with records joined by "|". A shift with two items gives 1 + 2 × 4 = 9
 * fields.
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
// The fifth field packs SonntagFeiertag, ZahlungsmodusMonatlich and Startwert with "$", with
// spaces stripped from Startwert.
_line.Add((Object)(BA.ObjectToString(_zuschlag.SonntagFeiertag)+"$"+BA.ObjectToString(_zuschlag.ZahlungsmodusMonatlich)+"$"+_zuschlag.Startwert.replace(" ","")));
{
// Each extra surcharge adds five fields in the order Name, Start-Ende, Value, Enabled, Wochentag
// after the five fixed fields. Two extras give 5 + 2 × 5 = 15 fields, so readers must parse in
// groups of five.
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
// The on/off flag is saved separately from the field list.
_setisschichtzuschlage(_zuschlag.IsSchichtzuschlag);
return "";
}
public String _setschichtzuschlaegextra(velveto.shiftplanner.Trail.clssql._strucschichtzuschlagxtra _sxtra) throws Exception{
velveto.shiftplanner.Trail.clssql._struschichtzuschlag _all = null;
int _id = 0;
_all = _getschichtzuschlaege();
// The whole surcharge setting is reloaded, the named extra is replaced at its id, and everything
// is written back, so the id must lie inside XTraZuschlag.
_id = _schichtzuschlaegextragetid(_sxtra.Name);
_all.XTraZuschlag.Set(_id,(Object)(_sxtra));
_setschichtzuschlaege(_all);
return "";
}
public String _setsonderzahlungen(velveto.shiftplanner.Trail.clssql._strusonderzahlungen _sz) throws Exception{
String _str = "";
_str = "";
if (_sz.IsEnabled==anywheresoftware.b4a.keywords.Common.False) { 
_str = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((_sz.PrämieMonat).equals("")) { 
// An empty PrämieMonat is replaced with the text of False on the caller's object before it is
// stored.
_sz.PrämieMonat = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
// When enabled, ten fields are written and each one is followed by "|", so the stored text ends
// with a separator. When disabled, only the False flag is stored.
_str = BA.ObjectToString(_sz.IsEnabled)+"|"+BA.ObjectToString(_sz.Weihnachtsgeld)+"|"+_sz.WeihnachtsgeldMonat+"|"+_sz.WeihnachtsgeldEuro+"|";
_str = _str+BA.ObjectToString(_sz.Urlaubsgeld)+"|"+_sz.UrlaubsgeldMonat+"|"+_sz.UrlaubsgeldEuro+"|";
_str = _str+BA.ObjectToString(_sz.Prämie)+"|"+_sz.PrämieMonat+"|"+_sz.PrämieEuro+"|";
 };
_savesetting("Sonderzahlungen",_str);
return "";
}
public String _setspesenamtag(int _tag,int _monat,int _jahr,int _was,velveto.shiftplanner.Trail.clssql._strucspesenvorlage _spesen) throws Exception{
clssql mostCurrent = this;
List _li = new List();
String[] _strli = null;
String _newli = "";
int _i = 0;
Object _item = null;
// An uninitialized template becomes the default entry: Name "!" with Wert taken from the
// GeldProTag of the stored Spesen setting.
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
// A template name of "§" clears this slot to "0" instead of storing Name$Wert$Bild.
_strli[_was] = _spesen.Name+"$"+_spesen.Wert+"$"+_spesen.Bild;
if ((_spesen.Name).equals("§")) { 
_strli[_was] = "0";};
// Only the first two slots are written back, so _was must be 0 or 1 and the stored day entry must
// split into at least two parts on "-". Name, Wert and Bild must not contain "$", "-" or "|", or
// the day and month splits shift.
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
// Placeholder entries that equal "" are skipped before the cast.
if ((_li.Get(_i)).equals("") == false) { 
_tmp = (velveto.shiftplanner.Trail.clssql._strucspesenvorlage)(_li.Get(_i));
if (_tmp.Name.equals(_item.Name)) { 
// The loop does not stop at a match, so if names repeat, the last matching template is the one
// replaced.
_id = _i;};
 };
 }
};
// A template whose name matches none of the stored ones is appended.
if (_id==-1) { 
_li.Add((Object)(_item));
 }else {
_li.Set(_id,(Object)(_item));
 };
_saveallespesenvorlagen(_li);
return "";
}
public String _setspesensetting(velveto.shiftplanner.Trail.clssql._struspesen _setting) throws Exception{
String _str = "";
_str = "";
if (_setting.Exists) { 
_str = "1|";
 }else {
// Exists is encoded as "1" or "-1". Exists true with GeldProTag "14", MinStunden "8", IsMinStunden
// true and KMSatz "0.30" gives "1|14|8|true|0.30".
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
}
