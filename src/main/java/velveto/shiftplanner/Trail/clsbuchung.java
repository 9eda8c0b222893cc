/*
 * Keeps a finance ledger in memory and saves it as delimited strings through the clssql object:
 * booking definitions, categories, accounts and per-month booking lists. _initialize loads
 * accounts, bookings and categories. _loadmonat must run before the month-editing methods, because
 * it fills _lstmonate and selects _mymonat, which those methods change and then write back whole
 * through _monatsbuchungenspeichern. Categories and bookings are addressed by list position, so
 * deleting one only renames it to "---" and keeps its slot. _calctodate walks the loaded months in
 * list order to carry an account balance forward, and _calcintervalnew spreads recurring bookings
 * into clsmonthdata months.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class clsbuchung extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub lookup map shared by all instances; it is built from this class by reflection on the first
 * initialization and reused after that.
 */
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// Only the first call builds the BA context; later calls skip straight to raising class_globals
// again.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsbuchung");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
// In shell mode only the CREATE event is raised and the method returns, so class_globals is not
// run from here.
if (BA.isShellModeRuntimeCheck(ba)) {
ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsbuchung", ba);
return;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * One month's bookings held as five parallel lists: index i in Buchungsnamen, BuchungsSumme,
 * BuchungsSummeCalc, BuchungsID and BuchungsTag describes the same entry, so every add or remove
 * must touch all five. ID is the month's position in _lstmonate.
 */
public static class _strbuchungenmonat{
public boolean IsInitialized;
public String Monat;
public String Jahr;
public List Buchungsnamen;
public List BuchungsSumme;
public List BuchungsSummeCalc;
public List BuchungsID;
public List BuchungsTag;
public int ID;

/**
 * Creates the five lists but does not call their Initialize; _loadmonat does that separately for
 * each month it builds.
 */
public void Initialize() {
IsInitialized = true;
Monat = "";
Jahr = "";
Buchungsnamen = new List();
BuchungsSumme = new List();
BuchungsSummeCalc = new List();
BuchungsID = new List();
BuchungsTag = new List();
ID = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Account record whose values are strings; "---" in KontoISTBetrag or KontoISTDatum marks a value
 * that has not been set. KontoISTDatum is read as "dd.MM.yyyy", and ID is expected to equal the
 * account's position in _kontolist.
 */
public static class _strukonto{
public boolean IsInitialized;
public String KontoName;
public String KontostandJetzt;
public String KontoISTBetrag;
public String KontoISTDatum;
public int ID;

public void Initialize() {
IsInitialized = true;
KontoName = "";
KontostandJetzt = "";
KontoISTBetrag = "";
KontoISTDatum = "";
ID = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static class _strubasis{
public boolean IsInitialized;
public float KontostandJetzt;
public int UrlaubGesamt;
public int UrlaubAktuell;
public int Krankheitstage;

public void Initialize() {
IsInitialized = true;
KontostandJetzt = 0f;
UrlaubGesamt = 0;
UrlaubAktuell = 0;
Krankheitstage = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Booking definition. RubrikID is a position in _lstrubriken, Typ 0 makes the amount count as a
 * debit in _calctodate, Betrag is text that may use a comma as decimal mark, and ErsteBuchung
 * holds "month$year" for recurring bookings.
 */
public static class _strubuchung{
public boolean IsInitialized;
public String Name;
public String VonKontoName;
public int RubrikID;
public int Typ;
public String Betrag;
public boolean Dauerauftrag;
public int AllerWievielMonate;
public String ErsteBuchung;
public boolean AufEigenesKonto;
public String EigenesKontoName;
public int Tag;

public void Initialize() {
IsInitialized = true;
Name = "";
VonKontoName = "";
RubrikID = 0;
Typ = 0;
Betrag = "";
Dauerauftrag = false;
AllerWievielMonate = 0;
ErsteBuchung = "";
AufEigenesKonto = false;
EigenesKontoName = "";
Tag = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Category with background colour (Farbe) and font colour (Schriftfarbe) as packed colour ints.
 */
public static class _strurubrik{
public boolean IsInitialized;
public String Name;
public int Farbe;
public int Schriftfarbe;

public void Initialize() {
IsInitialized = true;
Name = "";
Farbe = 0;
Schriftfarbe = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public Common __c = null;
/**
 * Replaced by the shared global._mysql in _initialize before anything is loaded or saved.
 */
public clssql _mysql = null;
/**
 * All booking definitions; deleted ones stay in place with Name "---" so positions returned by
 * _getid stay valid.
 */
public List _lstbuchungen = null;
/**
 * Scratch list reused by every _getfilter method; each call clears it, so a list returned earlier
 * changes on the next filter call.
 */
public List _lstbuchungfilter = null;
public List _lstrubriken = null;
public List _lstmonatestring = null;
/**
 * Months parsed by _loadmonat; each element's ID must equal its position, because updates use
 * Set(ID, ...).
 */
public List _lstmonate = null;
/**
 * Month keys as "month|year" strings from global._mysql, used by _monthexists and
 * _calcintervalnew.
 */
public List _monthlist = null;
/**
 * Month currently being edited; holds a placeholder with null lists until _loadmonat has run.
 */
public _strbuchungenmonat _mymonat = null;
/**
 * Accounts; position 0 is the account that _calctodate and the Konto date checks read.
 */
public List _kontolist = null;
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
 * Adds a fixed-cost booking to the current and every future loaded month that does not already
 * list the name, with day "01" and calculated sum 0, then saves all months. The new BuchungsID is
 * the count before adding, which matches the entry's position.
 */
public String  _addfix(String _name,String _betrag) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat _monat = null;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_lstmonate.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_monat = (velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat)(velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat)(_lstmonate.Get(_i));
if (__c.True==_isinfuturemonth((int)(Double.parseDouble(_monat.Monat)),(int)(Double.parseDouble(_monat.Jahr))) || __c.True==_isthismonth((int)(Double.parseDouble(_monat.Monat)),(int)(Double.parseDouble(_monat.Jahr)))) { 
if (_monat.Buchungsnamen.IndexOf((Object)(_name))==-1) { 
_monat.BuchungsTag.Add((Object)("01"));
_monat.BuchungsSumme.Add((Object)(_betrag));
_monat.BuchungsID.Add((Object)(_monat.BuchungsID.getSize()));
_monat.BuchungsSummeCalc.Add((Object)(0));
_monat.Buchungsnamen.Add((Object)(_name));
 };
// Writes the month back at its ID position, which relies on ID matching its place in _lstmonate.
_lstmonate.Set(_monat.ID,(Object)(_monat));
 };
 }
};
_monatsbuchungenspeichern();
return "";
}
/**
 * Appends the account and saves the whole account list at once.
 */
public String  _addkonto(velveto.shiftplanner.Trail.clsbuchung._strukonto _element) throws Exception{
_kontolist.Add((Object)(_element));
_savekontolist();
return "";
}
/**
 * Appends one booking to _mymonat and saves all months. It needs _loadmonat first, because the
 * lists of _mymonat are created there.
 */
public String  _addmonatbuchung(velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchung) throws Exception{
// Spaces are removed from the name before it is stored, so later lookups have to use the name
// without spaces.
_buchung.Name = _buchung.Name.replace(" ","");
// The ID is the number of entries before the add, so it matches the new entry's index; for
// example, two existing entries give ID 2.
_mymonat.BuchungsID.Add((Object)(_mymonat.Buchungsnamen.getSize()));
_mymonat.Buchungsnamen.Add((Object)(_buchung.Name));
_mymonat.BuchungsSumme.Add((Object)(_buchung.Betrag));
_mymonat.BuchungsSummeCalc.Add((Object)("0"));
_mymonat.BuchungsTag.Add((Object)(_buchung.Tag));
// With no months loaded there is no slot at _mymonat.ID to replace, so the month is appended
// instead.
if (_lstmonate.getSize()==0) { 
_lstmonate.Add((Object)(_mymonat));
 }else {
_lstmonate.Set(_mymonat.ID,(Object)(_mymonat));
 };
_monatsbuchungenspeichern();
return "";
}
/**
 * Adds a category to the in-memory list only; saving is left to the caller (see _setrubrik). The
 * colour comes in as text and is parsed as a number.
 */
public String  _addrubrik(String _name,String _farbe,int _schriftfarbe) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strurubrik _rubrikalt = null;
_rubrikalt = new velveto.shiftplanner.Trail.clsbuchung._strurubrik();
_rubrikalt.Initialize();
_rubrikalt.Name = _name;
_rubrikalt.Farbe = (int)(Double.parseDouble(_farbe));
_rubrikalt.Schriftfarbe = _schriftfarbe;
_lstrubriken.Add((Object)(_rubrikalt));
return "";
}
/**
 * Parses stored booking definitions: records are split by '|', and each record holds 11
 * '$'-separated fields in the order Name, VonKontoName, RubrikID, Typ, Betrag, Dauerauftrag,
 * AllerWievielMonate, ErsteBuchung, AufEigenesKonto, EigenesKontoName, Tag, the same order
 * _savebuchung writes. Entries are appended, so calling it twice duplicates the list.
 */
public String  _buchungenladen() throws Exception{
String _tmp = "";
velveto.shiftplanner.Trail.clsbuchung._strubuchung _strubuchung = null;
List _buchungslist = null;
String _s = "";
_tmp = "";
_tmp = _mysql._getbuchungen();
// An empty storage string leaves _lstbuchungen unchanged.
if ((_tmp).equals("") == false) { 
{
final String[] group4 = __c.Regex.Split("\\|",_tmp);
final int groupLen4 = group4.length
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_s = group4[index4];
_buchungslist = new List();
_buchungslist.Initialize();
_buchungslist.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(_s))));
_strubuchung = new velveto.shiftplanner.Trail.clsbuchung._strubuchung();
_strubuchung.Initialize();
_strubuchung.Name = BA.ObjectToString(_buchungslist.Get((int)(0)));
_strubuchung.VonKontoName = BA.ObjectToString(_buchungslist.Get((int)(1)));
_strubuchung.RubrikID = (int)(BA.ObjectToNumber(_buchungslist.Get((int)(2))));
_strubuchung.Typ = (int)(BA.ObjectToNumber(_buchungslist.Get((int)(3))));
_strubuchung.Betrag = BA.ObjectToString(_buchungslist.Get((int)(4)));
_strubuchung.Dauerauftrag = BA.ObjectToBoolean(_buchungslist.Get((int)(5)));
_strubuchung.AllerWievielMonate = (int)(BA.ObjectToNumber(_buchungslist.Get((int)(6))));
_strubuchung.ErsteBuchung = BA.ObjectToString(_buchungslist.Get((int)(7)));
_strubuchung.AufEigenesKonto = BA.ObjectToBoolean(_buchungslist.Get((int)(8)));
// A stored "false" in the own-account-name field is normalised to "0" before it is read as text.
if ((_buchungslist.Get((int)(9))).equals((Object)("false"))) { 
_buchungslist.Set((int)(9),(Object)("0"));
 };
_strubuchung.EigenesKontoName = BA.ObjectToString(_buchungslist.Get((int)(9)));
_strubuchung.Tag = (int)(BA.ObjectToNumber(_buchungslist.Get((int)(10))));
_lstbuchungen.Add((Object)(_strubuchung));
 }
};
 };
return "";
}
/**
 * Rebuilds recurring bookings in clsmonthdata month structures. It first strips every interval
 * booking name from all months in _monthlist, then re-adds each booking at its start month and
 * every AllerWievielMonate months after it.
 */
public String  _calcintervalnew() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strubuchung _c = null;
List _filter = null;
clsmonthdata _m = null;
clsmonthdata._strumonthdatamonthinfo _si = null;
int _i = 0;
int _it = 0;
int _x = 0;
Object _mn = null;
Object _m2 = null;
String[] _set = null;
String[] _k = null;
_filter = new List();
// Only bookings with Dauerauftrag set and an interval above zero are included, so each re-add loop
// below advances.
_filter = _getfilterinterval();
_m = new clsmonthdata();
_m._initialize(ba);
_si = new clsmonthdata._strumonthdatamonthinfo();
// Remove the interval bookings from every known month first
{
final BA.IterableList group10 = _monthlist;
final int groupLen10 = group10.getSize()
;int index10 = 0;
;
for (; index10 < groupLen10;index10++){
_mn = group10.Get(index10);
_set = __c.Regex.Split("\\|",BA.ObjectToString(_mn));
// Month keys are "month|year", so element 0 is the month and element 1 is the year.
_m._setmonth((int)(Double.parseDouble(_set[(int) (0)])),(int)(Double.parseDouble(_set[(int) (1)])));
_si = _m._getstructure();
{
final BA.IterableList group14 = _filter;
final int groupLen14 = group14.getSize()
;int index14 = 0;
;
for (; index14 < groupLen14;index14++){
_m2 = group14.Get(index14);
// Names and values are parallel lists, so both are removed at the same index.
_x = _si.XTraBuchungNamen.IndexOf(_m2);
if (_x>-1) { 
_si.XTraBuchungNamen.RemoveAt(_x);
_si.XTraBuchungWerte.RemoveAt(_x);
 };
 }
};
 }
};
{
final int step22 = 1;
final int limit22 = (int) (_filter.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_c = _getbuchung(BA.ObjectToString(_filter.Get(_i)));
// ErsteBuchung is "month$year"; a booking whose start month is not in _monthlist is skipped
// completely.
_k = __c.Regex.Split("\\$",_c.ErsteBuchung);
if (_monthexists(_k[(int) (0)],_k[(int) (1)])) { 
_it = (int) (0);
// Steps forward from the start month until it reaches a month missing from _monthlist. Example:
// start "1$2024" every 3 months adds January, April, July... 2024 and stops at the first absent
// month.
while (_monthplusexists(_k[(int) (0)],_k[(int) (1)],_it)==__c.True) {
_set = _monthplus(_k[(int) (0)],_k[(int) (1)],_it);
_m._setmonth((int)(Double.parseDouble(_set[(int) (0)])),(int)(Double.parseDouble(_set[(int) (1)])));
_si = _m._getstructure();
_si.XTraBuchungNamen.Add((Object)(_c.Name));
_si.XTraBuchungWerte.Add((Object)(_c.Betrag));
_it = (int) (_it+_c.AllerWievielMonate);
 }
;
 };
 }
};
return "";
}
/**
 * Returns "balance|carried-in balance" for the given month, starting from the amount and date set
 * on account 0 and applying salary and bookings month by month. Returns "---" when the month is
 * before the account date or no date is set. If the month is not loaded, the result is the balance
 * after the last loaded month.
 */
public String  _calctodate(int _month,int _year) throws Exception{
clsmonthdata _m = null;
float _istwert = 0f;
float _istalles = 0f;
velveto.shiftplanner.Trail.clsbuchung._strukonto _k = null;
float _vt = 0f;
velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat _md = null;
int _ii = 0;
int _ii2 = 0;
int _i2 = 0;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _bb = null;
global._strudate _da = null;
float _netto = 0f;
String[] _datearray = null;
float _betr = 0f;
// _ispastmonthkonto also returns true when account 0 has no parsable date, so an unset account
// yields "---" here too.
if (_ispastmonthkonto(_month,_year)) { 
if (true) return "---";
 };
_m = new clsmonthdata();
_m._initialize(ba);
_istwert = (float) (0);
_istalles = (float) (0);
_k = _getkontonachid((int) (0));
if (_k.KontoISTDatum.equals("---")) { 
if (true) return "---";};
// Starting value is the amount set on the account; it becomes the running balance below.
_vt = (float) (Double.parseDouble(_k.KontoISTBetrag));
{
final int step35 = 1;
final int limit35 = (int) (_lstmonate.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit35 ;_ii = _ii + step35 ) {
_md = (velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat)(velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat)(_lstmonate.Get(_ii));
if (__c.True==_isinfuturemonth((int)(Double.parseDouble(_md.Monat)),(int)(Double.parseDouble(_md.Jahr)))) { 
};
// Months before the account date keep the starting value unchanged.
if (_ispastmonthkonto((int)(Double.parseDouble(_md.Monat)),(int)(Double.parseDouble(_md.Jahr)))==__c.True) { 
_istwert = (float) (_vt);
 }else {
// Bookings before the account date's day are ignored in the account's own month
_ii2 = (int) (0);
// Inside the account date's own month, only bookings on or after that day count; for the date
// "15.03.2024", March bookings on days 1 to 14 are ignored.
if (_isthismonthkonto((int)(Double.parseDouble(_md.Monat)),(int)(Double.parseDouble(_md.Jahr)))) { 
_ii2 = (int)(Double.parseDouble(_k.KontoISTDatum.substring((int) (0),(int) (2))));
 };
// Salary is taken from the previous month's data, so each month's balance is raised by the net pay
// computed for the month before it.
_da = _dateutils._getlastmonth(getActivityBA(),(int)(Double.parseDouble(_md.Monat)),(int)(Double.parseDouble(_md.Jahr)));
_m._setmonth(_da.MonthID,_da.Year);
_netto = 0f;
// With hourly pay, the real net is used unless it is "0", in which case the calculated net is
// used. With a fixed salary, the configured net is used unless a real net above zero has been
// entered.
if (_mysql._getislohn()) { 
if (_m._getnettoreal().equals(BA.NumberToString(0))) { 
_netto = (float) (Double.parseDouble(_m._getnetto()));
 }else {
_netto = (float) (Double.parseDouble(_m._getnettoreal()));
 };
 }else {
_netto = (float) (Double.parseDouble(_mysql._getfestgehaltnetto()));
if (Double.parseDouble(_m._getnettoreal())>0) { 
_netto = (float) (Double.parseDouble(_m._getnettoreal()));
 };
 };
_datearray = __c.Regex.Split("\\.",_k.KontoISTDatum);
// No salary is added in the account date's own month, because the set amount already reflects that
// month.
if ((_md.Monat).equals(_datearray[(int) (1)]) && (_md.Jahr).equals(_datearray[(int) (2)])) { 
_istwert = (float) (_vt);
 }else {
_istwert = (float) (_vt+_netto);
 };
_betr = (float) (0);
{
final int step61 = 1;
final int limit61 = (int) (_md.BuchungsSumme.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit61 ;_i2 = _i2 + step61 ) {
// Bookings whose name no longer resolves (the placeholder with empty Name) are skipped.
_bb = _getbuchung(BA.ObjectToString(_md.Buchungsnamen.Get(_i2)));
if ((_bb.Name).equals("") == false) { 
if ((double)(BA.ObjectToNumber(_md.BuchungsTag.Get(_i2)))>=_ii2) { 
// Comma decimals are converted first; for example "50,5" becomes 50.5, and a Typ 0 booking
// subtracts it, so 1000 becomes 949.5.
_betr = (float) (Double.parseDouble(BA.ObjectToString(_md.BuchungsSumme.Get(_i2)).replace(",",".")));
if (_bb.Typ==0) { 
_betr = (float) (0-_betr);};
_istwert = (float) (_istwert+_betr);
 };
 };
 }
};
// The second return value is the balance carried into this month before salary and bookings.
_istalles = (float) (_vt);
 };
// The month's end balance becomes the start for the next month in list order, so the result
// depends on _lstmonate being in chronological order.
_vt = _istwert;
if ((_month==(double)(Double.parseDouble(_md.Monat)) && _year==(double)(Double.parseDouble(_md.Jahr)))) { 
if (true) break;};
 }
};
if (true) return BA.NumberToString(_vt)+"|"+BA.NumberToString(_istalles);
return "";
}
/**
 * Updates the amount of a fixed booking only in months after the current one, leaving the current
 * and past months as recorded, then saves all months.
 */
public String  _changefix(String _name,String _betrag) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat _monat = null;
int _i = 0;
int _idx = 0;
{
final int step2 = 1;
final int limit2 = (int) (_lstmonate.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_monat = (velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat)(velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat)(_lstmonate.Get(_i));
if (__c.True==_isinfuturemonth((int)(Double.parseDouble(_monat.Monat)),(int)(Double.parseDouble(_monat.Jahr)))) { 
_idx = _monat.Buchungsnamen.IndexOf((Object)(_name));
if (_idx>-1) { 
_monat.BuchungsSumme.Set(_idx,(Object)(_betrag));
 };
_lstmonate.Set(_monat.ID,(Object)(_monat));
 };
 }
};
_monatsbuchungenspeichern();
return "";
}
/**
 * Runs during innerInitialize and creates the empty collections. _monthlist is read from
 * global._mysql here, so that object must already exist when the class is initialized.
 */
public String  _class_globals() throws Exception{
_mysql = new clssql();
_lstbuchungen = new List();
_lstbuchungen.Initialize();
_lstbuchungfilter = new List();
_lstbuchungfilter.Initialize();
_lstrubriken = new List();
_lstrubriken.Initialize();
_lstmonatestring = new List();
_lstmonatestring.Initialize();
_lstmonate = new List();
_lstmonate.Initialize();
_monthlist = new List();
_monthlist = global._mysql._getmonth();
_mymonat = new _strbuchungenmonat();
_kontolist = new List();
_kontolist.Initialize();
return "";
}
/**
 * Removes the entry with the given ID from all five parallel lists of _mymonat, saves, and reloads
 * the month. The reload gives the remaining entries new IDs equal to their positions.
 */
public String  _delbuchung(int _id) throws Exception{
int _idx = 0;
_idx = _mymonat.BuchungsID.IndexOf((Object)(_id));
if (_idx!=-1) { 
_mymonat.Buchungsnamen.RemoveAt(_idx);
_mymonat.BuchungsSumme.RemoveAt(_idx);
_mymonat.BuchungsSummeCalc.RemoveAt(_idx);
_mymonat.BuchungsID.RemoveAt(_idx);
_mymonat.BuchungsTag.RemoveAt(_idx);
_lstmonate.Set(_mymonat.ID,(Object)(_mymonat));
_monatsbuchungenspeichern();
_loadmonat(_mymonat.Monat,_mymonat.Jahr);
 };
return "";
}
/**
 * Deletes by marking the booking's Name as "---" and RubrikID as -2 instead of removing it, so the
 * positions of other bookings do not shift. Unknown names do nothing.
 */
public String  _deletebuchung(String _buchungsname) throws Exception{
int _id = 0;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _nbuchung = null;
_id = _getid(_buchungsname);
if (_id>-1) { 
_nbuchung = _getbuchung(_buchungsname);
_nbuchung.Name = "---";
_nbuchung.RubrikID = (int)(Double.parseDouble("-2"));
_lstbuchungen.Set(_id,(Object)(_nbuchung));
_savebuchung();
 };
return "";
}
/**
 * Renames the category to "---" but keeps its slot, because bookings refer to categories by
 * position in RubrikID; then saves and reloads.
 */
public String  _deleterubrik(String _rname) throws Exception{
int _id = 0;
velveto.shiftplanner.Trail.clsbuchung._strurubrik _nrubrik = null;
_id = _getidrubrik(_rname);
if (_id>-1) { 
_nrubrik = _getrubrik(_rname);
_nrubrik.Name = "---";
_lstrubriken.Set(_id,(Object)(_nrubrik));
_rubrikenspeichern();
_rubrikenladen();
 };
return "";
}
/**
 * Exact, case-sensitive name match over all booking definitions, including ones marked deleted.
 */
public boolean  _existsbuchung(String _bname) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchung = null;
{
final BA.IterableList group1 = _lstbuchungen;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_buchung = (velveto.shiftplanner.Trail.clsbuchung._strubuchung)(group1.Get(index1));
if (_buchung.Name.equals(_bname)) { 
if (true) return __c.True;
 };
 }
};
if (true) return __c.False;
return false;
}
/**
 * Pads single-digit values to two characters, for example 5 becomes "05" and 12 stays "12"; month
 * strings are kept in this form.
 */
public String  _format(int _value) throws Exception{
if (_value<10) { 
if (true) return "0"+BA.NumberToString(_value);
 }else {
if (true) return BA.NumberToString(_value);
 };
return "";
}
/**
 * Returns the first definition with that exact name. When none matches it returns a new
 * placeholder with Name "" and RubrikID -1, which callers test for instead of null.
 */
public velveto.shiftplanner.Trail.clsbuchung._strubuchung  _getbuchung(String _buchungsname) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchung = null;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _element = null;
{
final BA.IterableList group2 = _lstbuchungen;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_element = (velveto.shiftplanner.Trail.clsbuchung._strubuchung)(group2.Get(index2));
if (_element.Name.equals(_buchungsname)) { 
if (true) return _element;};
 }
};
_buchung = new velveto.shiftplanner.Trail.clsbuchung._strubuchung();
_buchung.Initialize();
_buchung.Name = "";
_buchung.RubrikID = (int) (-1);
if (true) return _buchung;
return null;
}
public int  _getcolorrubrik(int _index) throws Exception{
if (true) return ((velveto.shiftplanner.Trail.clsbuchung._strurubrik)(_lstrubriken.Get(_index))).Farbe;
return 0;
}
public int  _getcolorrubrikschrift(int _index) throws Exception{
if (true) return ((velveto.shiftplanner.Trail.clsbuchung._strurubrik)(_lstrubriken.Get(_index))).Schriftfarbe;
return 0;
}
public String  _getcountbuchungen() throws Exception{
if (true) return BA.NumberToString(_lstbuchungen.getSize());
return "";
}
public int  _getcountrubriken() throws Exception{
if (true) return _lstrubriken.getSize();
return 0;
}
/**
 * Names of all one-off bookings, those without Dauerauftrag.
 */
public List  _getfiltereinmalig() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchung = null;
_lstbuchungfilter.Clear();
{
final BA.IterableList group2 = _lstbuchungen;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_buchung = (velveto.shiftplanner.Trail.clsbuchung._strubuchung)(group2.Get(index2));
if (_buchung.Dauerauftrag==__c.False) { 
_lstbuchungfilter.Add((Object)(_buchung.Name));};
 }
};
if (true) return _lstbuchungfilter;
return null;
}
/**
 * Names of bookings in category position 0, which by default is the "Fixkosten" category created
 * in _rubrikenladen.
 */
public List  _getfilterfixkosten() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchung = null;
_lstbuchungfilter.Clear();
{
final BA.IterableList group2 = _lstbuchungen;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_buchung = (velveto.shiftplanner.Trail.clsbuchung._strubuchung)(group2.Get(index2));
if (_buchung.RubrikID==0) { 
_lstbuchungfilter.Add((Object)(_buchung.Name));};
 }
};
if (true) return _lstbuchungfilter;
return null;
}
public List  _getfilterinterval() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchung = null;
_lstbuchungfilter.Clear();
{
final BA.IterableList group2 = _lstbuchungen;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_buchung = (velveto.shiftplanner.Trail.clsbuchung._strubuchung)(group2.Get(index2));
if ((_buchung.Dauerauftrag==__c.True) && (_buchung.AllerWievielMonate>0)) { 
if (_buchung.Dauerauftrag==__c.True) { 
_lstbuchungfilter.Add((Object)(_buchung.Name));};
 };
 }
};
if (true) return _lstbuchungfilter;
return null;
}
/**
 * Returns the live booking list itself, so changes by the caller affect this object.
 */
public List  _getfilterohne() throws Exception{
if (true) return _lstbuchungen;
return null;
}
/**
 * Resolves the category name to its position; an unknown name gives -1, so only bookings with
 * RubrikID -1 match.
 */
public List  _getfilterrubrik(String _name) throws Exception{
String _idvar = "";
velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchung = null;
_lstbuchungfilter.Clear();
_idvar = BA.NumberToString(_getidrubrik(_name));
{
final BA.IterableList group4 = _lstbuchungen;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_buchung = (velveto.shiftplanner.Trail.clsbuchung._strubuchung)(group4.Get(index4));
if (_buchung.RubrikID==(double)(Double.parseDouble(_idvar))) { 
_lstbuchungfilter.Add((Object)(_buchung.Name));};
 }
};
if (true) return _lstbuchungfilter;
return null;
}
/**
 * Position of the first booking with that exact name, or -1 if none matches.
 */
public int  _getid(String _buchungsnehmen) throws Exception{
int _ret = 0;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _b = null;
_ret = (int) (0);
{
final BA.IterableList group2 = _lstbuchungen;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_b = (velveto.shiftplanner.Trail.clsbuchung._strubuchung)(group2.Get(index2));
if ((_b.Name).equals(_buchungsnehmen)) { 
if (true) return _ret;};
_ret = (int) (_ret+1);
 }
};
if (true) return (int) (-1);
return 0;
}
/**
 * Index of the name in the current month, or -1; the null check covers a _mymonat whose lists were
 * never created.
 */
public int  _getidmonatsbuchung(String _bname) throws Exception{
int _value = 0;
if (_mymonat.Buchungsnamen== null) { 
if (true) return (int) (-1);};
_value = _mymonat.Buchungsnamen.IndexOf((Object)(_bname));
if (true) return _value;
return 0;
}
public int  _getidrubrik(String _name) throws Exception{
int _ret = 0;
velveto.shiftplanner.Trail.clsbuchung._strurubrik _r = null;
_ret = (int) (0);
{
final BA.IterableList group2 = _lstrubriken;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_r = (velveto.shiftplanner.Trail.clsbuchung._strurubrik)(group2.Get(index2));
if (_r.Name.equals(_name)) { 
if (true) return _ret;};
_ret = (int) (_ret+1);
 }
};
if (true) return (int) (-1);
return 0;
}
public int  _getkontoid(String _kontoname) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strukonto _ic = null;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_kontolist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_ic = (velveto.shiftplanner.Trail.clsbuchung._strukonto)(velveto.shiftplanner.Trail.clsbuchung._strukonto)(_kontolist.Get(_i));
if ((_ic.KontoName.equals(_kontoname))) { 
if (true) return _i;};
 }
};
if (true) return (int) (-1);
return 0;
}
/**
 * Reads account by position; position 0 is used as the reference account throughout.
 */
public velveto.shiftplanner.Trail.clsbuchung._strukonto  _getkontonachid(int _id) throws Exception{
if (true) return (velveto.shiftplanner.Trail.clsbuchung._strukonto)(_kontolist.Get(_id));
return null;
}
/**
 * Shows a message box and returns null when no account has that name.
 */
public velveto.shiftplanner.Trail.clsbuchung._strukonto  _getkontoname(String _kontoname) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strukonto _ic = null;
int _i = 0;
_i = _getkontoid(_kontoname);
if (_i==-1) { 
__c.Msgbox("Konto mit diesem Namen nicht gefunden","",getActivityBA());
if (true) return (velveto.shiftplanner.Trail.clsbuchung._strukonto)(__c.Null);
 }else {
_ic = (velveto.shiftplanner.Trail.clsbuchung._strukonto)(_kontolist.Get(_i));
if (true) return _ic;
 };
return null;
}
public List  _getkontonamen() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strukonto _k = null;
List _l = null;
_l = new List();
_l.Initialize();
{
final BA.IterableList group4 = _kontolist;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_k = (velveto.shiftplanner.Trail.clsbuchung._strukonto)(group4.Get(index4));
_l.Add((Object)(_k.KontoName));
 }
};
if (true) return _l;
return null;
}
public _strbuchungenmonat  _getmonatsdaten() throws Exception{
if (true) return _mymonat;
return null;
}
public String  _getnamerubrik(int _index) throws Exception{
if (true) return ((velveto.shiftplanner.Trail.clsbuchung._strurubrik)(_lstrubriken.Get(_index))).Name;
return "";
}
public velveto.shiftplanner.Trail.clsbuchung._strurubrik  _getrubrik(String _rname) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strurubrik _r = null;
velveto.shiftplanner.Trail.clsbuchung._strurubrik _element = null;
{
final BA.IterableList group2 = _lstrubriken;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_element = (velveto.shiftplanner.Trail.clsbuchung._strurubrik)(group2.Get(index2));
if (_element.Name.equals(_rname)) { 
if (true) return _element;};
 }
};
_r = new velveto.shiftplanner.Trail.clsbuchung._strurubrik();
_r.Initialize();
_r.Name = "";
if (true) return _r;
return null;
}
public List  _getrubrikliste() throws Exception{
_rubrikenladen();
if (true) return _lstrubriken;
return null;
}
/**
 * Category names without the ones marked "---" by _deleterubrik, so list positions here can differ
 * from RubrikID positions.
 */
public List  _getrubriknamen() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strurubrik _r = null;
List _l = null;
_l = new List();
_l.Initialize();
{
final BA.IterableList group4 = _lstrubriken;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_r = (velveto.shiftplanner.Trail.clsbuchung._strurubrik)(group4.Get(index4));
if (_r.Name.equals("---")) { 
if (true) continue;};
_l.Add((Object)(_r.Name));
 }
};
if (true) return _l;
return null;
}
/**
 * Order matters: class_globals runs inside innerInitialize, then _mysql is switched to the shared
 * instance before accounts, bookings and categories are loaded from it.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mysql = global._mysql;
_loadkontolist();
_buchungenladen();
_rubrikenladen();
return "";
}
/**
 * True for a later month of the current year or any later year; compared with today, so the result
 * changes with the system date.
 */
public boolean  _isinfuturemonth(int _monat,int _jahr) throws Exception{
if ((_monat>__c.DateTime.GetMonth(__c.DateTime.getNow()) && _jahr==__c.DateTime.GetYear(__c.DateTime.getNow())) || (_jahr>__c.DateTime.GetYear(__c.DateTime.getNow()))) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * An account counts as set once its amount is no longer "---".
 */
public boolean  _iskontoset(int _konto) throws Exception{
if ((_getkontonachid(_konto).KontoISTBetrag.equals("---"))) { 
if (true) return __c.False;}
else {
if (true) return __c.True;};
return false;
}
public boolean  _ispastmonth(int _monat,int _jahr) throws Exception{
if ((_monat<__c.DateTime.GetMonth(__c.DateTime.getNow()) && _jahr==__c.DateTime.GetYear(__c.DateTime.getNow())) || (_jahr<__c.DateTime.GetYear(__c.DateTime.getNow()))) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Compares with the month and year in account 0's "dd.MM.yyyy" date. Any failure while reading,
 * such as the date "---" that splits into one part, makes it return true.
 */
public boolean  _ispastmonthkonto(int _monat,int _jahr) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strukonto _k = null;
String[] _date = null;
int _kontomonat = 0;
int _kontojahr = 0;
try {
_k = _getkontonachid((int) (0));
_date = __c.Regex.Split("\\.",_k.KontoISTDatum);
_kontomonat = (int)(Double.parseDouble(_date[(int) (1)]));
_kontojahr = (int)(Double.parseDouble(_date[(int) (2)]));
if ((_monat<_kontomonat && _jahr==_kontojahr) || (_jahr<_kontojahr)) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
if (true) return __c.True;
 };
return false;
}
public boolean  _isthismonth(int _monat,int _jahr) throws Exception{
if ((_monat==__c.DateTime.GetMonth(__c.DateTime.getNow()) && _jahr==__c.DateTime.GetYear(__c.DateTime.getNow()))) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * Has no fallback: account 0 must hold a date with three '.'-separated parts, or the split and
 * parse steps fail.
 */
public boolean  _isthismonthkonto(int _monat,int _jahr) throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strukonto _k = null;
String[] _date = null;
int _kontomonat = 0;
int _kontojahr = 0;
_k = _getkontonachid((int) (0));
_date = __c.Regex.Split("\\.",_k.KontoISTDatum);
_kontomonat = (int)(Double.parseDouble(_date[(int) (1)]));
_kontojahr = (int)(Double.parseDouble(_date[(int) (2)]));
if ((_monat==_kontomonat && _jahr==_kontojahr)) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
/**
 * When storage has no accounts, a default account with all values "---" is created and saved, so
 * position 0 always exists after loading. That default account is not passed through Initialize,
 * so its IsInitialized stays false.
 */
public String  _loadkontolist() throws Exception{
velveto.shiftplanner.Trail.clsbuchung._strukonto _k = null;
_kontolist = _mysql._getkontolist();
if (_kontolist.getSize()==0) { 
_k = new velveto.shiftplanner.Trail.clsbuchung._strukonto();
_k.KontoName = "Standardkonto";
_k.KontostandJetzt = "---";
_k.KontoISTBetrag = "---";
_k.KontoISTDatum = "---";
_kontolist.Add((Object)(_k));
_savekontolist();
 };
return "";
}
/**
 * Parses all stored months into _lstmonate and makes the month matching the arguments current,
 * creating and saving an empty one if none exists. The month argument is padded first so that "3"
 * matches a stored "03"; the year is compared as given.
 */
public String  _loadmonat(String _monat,String _jahr) throws Exception{
String _buchungliste = "";
String[] _b = null;
String _buch = "";
velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat _bm = null;
List _list = null;
velveto.shiftplanner.Trail.clsbuchung._strubuchung _fix = null;
int _i23 = 0;
_monat = _format((int)(Double.parseDouble(_monat)));
_buchungliste = _mysql._getmonthbuchungen();
_lstmonatestring.Clear();
_lstmonatestring.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_buchungliste)));
_lstmonate.Clear();
_mymonat = (velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat)(__c.Null);
{
final BA.IterableList group5 = _lstmonatestring;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_buch = BA.ObjectToString(group5.Get(index5));
// Empty segments, such as from an empty storage string, are skipped.
if ((_buch).equals("")) { 
if (true) continue;};
// Entry layout: Monat$Jahr$ID, then Name$Summe$SummeCalc$Tag per booking
_b = __c.Regex.Split("\\$",_buch);
// Each month starts as a fresh object, so _mymonat and _lstmonate hold new instances after every
// reload.
_bm = new velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat();
_bm.Initialize();
_bm.Monat = _b[(int) (0)];
_bm.Jahr = _b[(int) (1)];
_bm.ID = (int)(Double.parseDouble(_b[(int) (2)]));
_bm.Buchungsnamen.Initialize();
_bm.BuchungsSumme.Initialize();
_bm.BuchungsSummeCalc.Initialize();
_bm.BuchungsID.Initialize();
_bm.BuchungsTag.Initialize();
if (_b.length>2) { 
{
final int step29 = 4;
final int limit29 = (int) (_b.length-1);
_i23 = (int) (3) ;
// Groups of four fields follow the three header fields; for example 11 fields give two bookings
// starting at indices 3 and 7.
for (;(step29 > 0 && _i23 <= limit29) || (step29 < 0 && _i23 >= limit29) ;_i23 = ((int)(0 + _i23 + step29)) ) {
_bm.BuchungsID.Add((Object)(_bm.Buchungsnamen.getSize()));
_bm.Buchungsnamen.Add((Object)(_b[_i23]));
_bm.BuchungsSumme.Add((Object)((_b[(int) (_i23+1)])));
_bm.BuchungsSummeCalc.Add((Object)(_b[(int) (_i23+2)]));
_bm.BuchungsTag.Add((Object)(_b[(int) (_i23+3)]));
 }
};
 };
// Future months without bookings get the fixed costs
if (__c.True==_isinfuturemonth((int)(Double.parseDouble(_bm.Monat)),(int)(Double.parseDouble(_bm.Jahr))) && (_bm.Buchungsnamen.getSize()==0)) { 
_list = new List();
_list = _getfilterfixkosten();
{
final BA.IterableList group50 = _list;
final int groupLen50 = group50.getSize()
;int index50 = 0;
;
for (; index50 < groupLen50;index50++){
_fix = _getbuchung(BA.ObjectToString(group50.Get(index50)));
_bm.Buchungsnamen.Add((Object)(_fix.Name));
_bm.BuchungsSumme.Add((Object)(_fix.Betrag));
_bm.BuchungsSummeCalc.Add((Object)(0));
_bm.BuchungsTag.Add((Object)(1));
_bm.BuchungsID.Add((Object)(_bm.BuchungsID.getSize()));
 }
};
 };
if ((_bm.Monat).equals(_monat) && (_bm.Jahr).equals(_jahr)) { 
_mymonat = _bm;
 };
_lstmonate.Add((Object)(_bm));
 }
};
// No stored month matched, so a new one is appended with ID equal to its position and saved right
// away.
if (_mymonat== null) { 
_mymonat = new velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat();
_mymonat.Initialize();
_mymonat.Initialize();
_mymonat.Buchungsnamen.Initialize();
_mymonat.BuchungsSumme.Initialize();
_mymonat.BuchungsSummeCalc.Initialize();
_mymonat.BuchungsID.Initialize();
_mymonat.BuchungsTag.Initialize();
_mymonat.ID = _lstmonate.getSize();
_mymonat.Jahr = _jahr;
_mymonat.Monat = _monat;
_lstmonate.Add((Object)(_mymonat));
_monatsbuchungenspeichern();
 };
return "";
}
/**
 * Serialises every month as Monat$Jahr$position followed by Name$Summe$SummeCalc$Tag for each
 * entry, joined with '|', and saves it. The ID written is the list position, which keeps ID and
 * position in step after reloads; Monat is also padded in place.
 */
public String  _monatsbuchungenspeichern() throws Exception{
String _ret = "";
int _idmonat = 0;
velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat _monat = null;
int _i10 = 0;
_ret = "";
_idmonat = (int) (0);
{
final BA.IterableList group5 = _lstmonate;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
if (_ret.equals("")==__c.False) { 
_ret = _ret+"|";};
if ((group5.Get(index5)).equals("")) { 
if (true) continue;};
_monat = (velveto.shiftplanner.Trail.clsbuchung._strbuchungenmonat)(group5.Get(index5));
_monat.Monat = _format((int)(Double.parseDouble(_monat.Monat)));
_ret = _ret+_monat.Monat+"$"+_monat.Jahr+"$"+BA.NumberToString(_idmonat);
{
final int step13 = 1;
final int limit13 = (int) (_monat.Buchungsnamen.getSize()-1);
_i10 = (int) (0) ;
for (;(step13 > 0 && _i10 <= limit13) || (step13 < 0 && _i10 >= limit13) ;_i10 = ((int)(0 + _i10 + step13)) ) {
if ((_monat.BuchungsSummeCalc.Get(_i10)).equals((Object)(""))) { 
// Empty calculated sums are stored as "0".
_monat.BuchungsSummeCalc.Set(_i10,(Object)("0"));};
_ret = _ret+"$"+BA.ObjectToString(_monat.Buchungsnamen.Get(_i10))+"$"+BA.ObjectToString(_monat.BuchungsSumme.Get(_i10))+"$"+BA.ObjectToString(_monat.BuchungsSummeCalc.Get(_i10))+"$"+BA.ObjectToString(_monat.BuchungsTag.Get(_i10));
 }
};
_idmonat = (int) (_idmonat+1);
 }
};
_mysql._setmonthbuchungen(_ret);
return "";
}
/**
 * Looks up the exact key "m|y", so the month text must match the form used in _monthlist.
 */
public boolean  _monthexists(String _m,String _y) throws Exception{
int _i = 0;
_i = _monthlist.IndexOf((Object)(_m+"|"+_y));
if (_i>-1) { 
if (true) return __c.True;}
else {
if (true) return __c.False;};
return false;
}
/**
 * Adds _add months to the first day of the given month and returns the month and year as unpadded
 * numbers; for example ("11","2024",3) gives ["2","2025"]. It changes the shared DateTime date
 * format to "dd.MM.yyyy".
 */
public String[]  _monthplus(String _m,String _y,int _add) throws Exception{
long _thisMonth = 0L;
String[] _ret = null;
__c.DateTime.setDateFormat("dd.MM.yyyy");
_thisMonth = 0L;
if (_m.length()==1) { 
_m = "0"+_m;};
_thisMonth = __c.DateTime.DateParse("01."+_m+"."+_y);
_thisMonth = __c.DateTime.Add(_thisMonth,(int) (0),_add,(int) (0));
_ret = new String[(int) (2)];
Arrays.fill(_ret,"");
_ret[(int) (0)] = BA.NumberToString(__c.DateTime.GetMonth(_thisMonth));
_ret[(int) (1)] = BA.NumberToString(__c.DateTime.GetYear(_thisMonth));
if (true) return _ret;
return null;
}
/**
 * Same month arithmetic as _monthplus, then checks the resulting key with _monthexists.
 */
public boolean  _monthplusexists(String _m,String _y,int _add) throws Exception{
long _thisMonth = 0L;
__c.DateTime.setDateFormat("dd.MM.yyyy");
_thisMonth = 0L;
if (_m.length()==1) { 
_m = "0"+_m;};
_thisMonth = __c.DateTime.DateParse("01."+_m+"."+_y);
_thisMonth = __c.DateTime.Add(_thisMonth,(int) (0),_add,(int) (0));
if (true) return _monthexists(BA.NumberToString(__c.DateTime.GetMonth(_thisMonth)),BA.NumberToString(__c.DateTime.GetYear(_thisMonth)));
return false;
}
/**
 * Loads categories from storage, replacing the list. If storage is empty and no categories are in
 * memory, four default categories are added in memory only. If storage is empty but the list has
 * entries, the list is left unchanged.
 */
public String  _rubrikenladen() throws Exception{
String _r = "";
List _rubrik = null;
String _color = "";
String _s = "";
_r = _mysql._getrubriken();
if ((_r).equals("")) { 
if (_lstrubriken.getSize()==0) { 
// Colours are passed as number strings because _addrubrik parses its colour argument from text.
_color = BA.NumberToString(__c.Colors.RGB((int) (131),(int) (111),(int) (255)));
_addrubrik("Fixkosten",_color,__c.Colors.White);
_color = BA.NumberToString(__c.Colors.RGB((int) (205),(int) (102),(int) (0)));
_addrubrik("Einkaufen",_color,__c.Colors.White);
_color = BA.NumberToString(__c.Colors.RGB((int) (255),(int) (185),(int) (15)));
_addrubrik("Auto",_color,__c.Colors.White);
_color = BA.NumberToString(__c.Colors.RGB((int) (0),(int) (205),(int) (0)));
_addrubrik("Freizeit",_color,__c.Colors.White);
 };
 }else {
_lstrubriken.Clear();
{
final String[] group9 = __c.Regex.Split("\\|",_r);
final int groupLen9 = group9.length
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_s = group9[index9];
_rubrik = new List();
_rubrik.Initialize();
_rubrik.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",BA.ObjectToString(_s))));
// Older entries have no font colour
if (_rubrik.getSize()==2) { 
_rubrik.Add((Object)(__c.Colors.White));};
_addrubrik(BA.ObjectToString(_rubrik.Get((int)(0))),BA.ObjectToString(_rubrik.Get((int)(1))),(int)(BA.ObjectToNumber(_rubrik.Get((int)(2)))));
 }
};
 };
return "";
}
/**
 * Writes Name$Farbe$Schriftfarbe per category joined with '|', including ones marked "---", so
 * positions survive a reload.
 */
public String  _rubrikenspeichern() throws Exception{
String _tmp = "";
velveto.shiftplanner.Trail.clsbuchung._strurubrik _rubrik = null;
_tmp = "";
{
final BA.IterableList group2 = _lstrubriken;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_rubrik = (velveto.shiftplanner.Trail.clsbuchung._strurubrik)(group2.Get(index2));
if (_tmp.equals("")) { 
_tmp = _tmp+"";}
else {
_tmp = _tmp+"|";};
_tmp = _tmp+_rubrik.Name+"$"+BA.NumberToString(_rubrik.Farbe)+"$"+BA.NumberToString(_rubrik.Schriftfarbe);
 }
};
_mysql._setrubriken(_tmp);
return "";
}
/**
 * Writes every booking definition in the same 11-field '$' order that _buchungenladen reads,
 * joined with '|'.
 */
public String  _savebuchung() throws Exception{
String _tmp = "";
velveto.shiftplanner.Trail.clsbuchung._strubuchung _buchung = null;
_tmp = "";
{
final BA.IterableList group2 = _lstbuchungen;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_buchung = (velveto.shiftplanner.Trail.clsbuchung._strubuchung)(group2.Get(index2));
if (_tmp.equals("")) { 
_tmp = "";}
else {
_tmp = _tmp+"|";};
_tmp = _tmp+_buchung.Name+"$"+_buchung.VonKontoName+"$"+BA.NumberToString(_buchung.RubrikID)+"$"+BA.NumberToString(_buchung.Typ)+"$"+_buchung.Betrag+"$"+BA.ObjectToString(_buchung.Dauerauftrag)+"$"+BA.NumberToString(_buchung.AllerWievielMonate)+"$"+_buchung.ErsteBuchung+"$"+BA.ObjectToString(_buchung.AufEigenesKonto)+"$"+_buchung.EigenesKontoName+"$"+BA.NumberToString(_buchung.Tag);
 }
};
_mysql._setbuchungen(_tmp);
return "";
}
public String  _savekontolist() throws Exception{
_mysql._setkontolist(_kontolist);
return "";
}
/**
 * Saves months only when the given month is before the current month.
 */
public String  _savemaybefix(int _month,int _year) throws Exception{
if (_ispastmonth(_month,_year)) { 
_monatsbuchungenspeichern();
 };
return "";
}
/**
 * Saves a booking definition by name: a new name is appended (and, if it is in category 0, added
 * as a fixed cost to current and future months), an existing name is replaced at its position. An
 * empty name shows an error box and saves nothing.
 */
public String  _setbuchung(velveto.shiftplanner.Trail.clsbuchung._strubuchung _element) throws Exception{
int _i = 0;
if (_element.Name.equals("")) { 
__c.Msgbox("Es wurde kein Name für die Buchung ausgewählt","Programmfehler",getActivityBA());
 }else {
_i = _getid(_element.Name);
if (_i==-1) { 
_lstbuchungen.Add((Object)(_element));
if (_element.RubrikID==0) { 
_addfix(_element.Name,_element.Betrag);};
 }else {
_lstbuchungen.Set(_i,(Object)(_element));
 };
_savebuchung();
 };
return "";
}
/**
 * Updates amount, day and, if non-empty, name of the entry with the given ID in _mymonat, then
 * saves all months and reloads the month.
 */
public String  _setbuchungid(int _id,velveto.shiftplanner.Trail.clsbuchung._strubuchung _buch) throws Exception{
int _idx = 0;
_idx = _mymonat.BuchungsID.IndexOf((Object)(_id));
if (_idx!=-1) { 
if (__c.Not(_buch.Name.equals(""))) { 
_mymonat.Buchungsnamen.Set(_idx,(Object)(_buch.Name));};
_mymonat.BuchungsSumme.Set(_idx,(Object)(_buch.Betrag));
_mymonat.BuchungsTag.Set(_idx,(Object)(_buch.Tag));
_lstmonate.Set(_mymonat.ID,(Object)(_mymonat));
_monatsbuchungenspeichern();
_loadmonat(_mymonat.Monat,_mymonat.Jahr);
 };
return "";
}
/**
 * An unknown name is appended; a known name replaces the slot at _konto.ID, so the caller must
 * pass an ID equal to the account's position.
 */
public String  _setkonto(velveto.shiftplanner.Trail.clsbuchung._strukonto _konto) throws Exception{
if (_getkontoid(_konto.KontoName)==-1) { 
_addkonto(_konto);
 }else {
_kontolist.Set(_konto.ID,(Object)(_konto));
_savekontolist();
 };
return "";
}
/**
 * New names are appended, existing ones replaced in place. Saving and reloading then rebuilds the
 * list from storage as new objects.
 */
public String  _setrubrik(velveto.shiftplanner.Trail.clsbuchung._strurubrik _element) throws Exception{
int _i = 0;
if (_element.Name.equals("")) { 
__c.Msgbox("Es wurde kein Name für die Rubrik ausgewählt","Programmfehler",getActivityBA());
 }else {
_i = _getidrubrik(_element.Name);
if (_i==-1 || _lstrubriken.getSize()==0) { 
_lstrubriken.Add((Object)(_element));
 }else {
_lstrubriken.Set(_i,(Object)(_element));
 };
_rubrikenspeichern();
_rubrikenladen();
 };
return "";
}
/**
 * No sub is handled here; it stores the sender and reports SubNotFound for every call.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
