package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Computes a monthly net wage from a gross amount: `_getnetto` is the entry point and writes every
 * result (tax, surcharges, insurance shares, net) into the public string fields, which callers
 * read afterwards, since all the calculation methods return "" or a bare number. `_initialize`
 * must run first so the class_globals defaults below are in place.
 */
public class clsnetto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so shared by every instance; filled from the class's methods on the first
     * initialization and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * The result fields hold numbers as text and are parsed back with `Double.parseDouble`
     * wherever they are used, so each must always contain a parsable number, never "".
     */
    public String _lohnsteuer = "";
    public String _kv = "";
    public String _rv = "";
    public String _av = "";
    public String _pv = "";
    public String _soli = "";
    public String _kirchensteuer = "";
    public String _netto = "";
    /**
     * Rates are percentages (9.45 means 9.45 %); the two nursing-care rates and the church tax
     * rate are rewritten by each `_getnetto` call.
     */
    public float _rentenversprozent = 0.0F;
    public String _pflegeverprozentan = "";
    public String _pflegeverprozentag = "";
    public float _avprozent = 0.0F;
    public String _krankenbasisprozent = "";
    public String _krankenzusatzprozent = "";
    public String _kirchensteuerprozent = "";
    /**
     * Derived once in `_class_globals` as basis plus supplement (7.3 + 0.9 = 8.2) and not
     * recomputed if those two strings change later.
     */
    public float _krankenversprozent = 0.0F;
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
     * Builds the BA context only once; a second call with `ba` already set skips straight to
     * raising class_globals again, which resets all fields to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsnetto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsnetto", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Overwrites the result fields for low wages and reads `_lohnsteuer`, `_soli` and
     * `_kirchensteuer` as already set, so it depends on `_getnetto` having computed those first.
     * For brutto 400 the first branch gives `_rv` = 3.9 * 4 = 15.6 and `_netto` = 384.4, leaving
     * `_kv`, `_av`, `_pv`, `_soli` and `_kirchensteuer` untouched.
     */
    public String  _calcgleitzone(String _brutto) throws Exception{
double _prozent = 0;
String _masterstring = "";
String _kvgesamt = "";
String _kvanteil = "";
String _kvbasis = "";
String _kvbeitrag = "";
String _rvgesamt = "";
String _rvanteil = "";
String _avgesamt = "";
String _avanteil = "";
String _pvgesamt = "";
String _pvanteil = "";
// Below 450 only pension insurance is due, no income tax
if (Double.parseDouble(_brutto)<450) { 
_prozent = Double.parseDouble(_brutto)/(double)100;
_rv = BA.NumberToString(Double.parseDouble("3.9")*_prozent);
_lohnsteuer = "0";
_netto = BA.NumberToString(Double.parseDouble(_brutto)-Double.parseDouble(_rv));
 }else {
// Reduced assessment base inside the sliding zone
_masterstring = BA.NumberToString(Double.parseDouble("0.7605")*450+(2.125-1.125*Double.parseDouble("0.7605"))*(Double.parseDouble(_brutto)-450));
// Each insurance share is the doubled (or combined) rate on the reduced base minus the rate on the
// full gross; with brutto 600: 532.64 * 0.146 = 77.77, minus 600 * 0.073 = 43.8, gives 33.97, and
// adding the supplement 532.64 * 0.009 = 4.79 yields `_kv` of about 38.76.
_kvgesamt = BA.NumberToString(Double.parseDouble(_masterstring)/(double)100*(Double.parseDouble(_krankenbasisprozent)*2));
_kvanteil = BA.NumberToString(Double.parseDouble(_brutto)/(double)100*Double.parseDouble(_krankenbasisprozent));
_kvbasis = BA.NumberToString(Double.parseDouble(_kvgesamt)-Double.parseDouble(_kvanteil));
_kvbeitrag = BA.NumberToString(Double.parseDouble(_masterstring)/(double)100*Double.parseDouble(_krankenzusatzprozent));
_kv = BA.NumberToString(Double.parseDouble(_kvbeitrag)+Double.parseDouble(_kvbasis));
_rvgesamt = BA.NumberToString(Double.parseDouble(_masterstring)/(double)100*(_rentenversprozent*2.0f));
_rvanteil = BA.NumberToString(Double.parseDouble(_brutto)/(double)100*_rentenversprozent);
_rv = BA.NumberToString(Double.parseDouble(_rvgesamt)-Double.parseDouble(_rvanteil));
_avgesamt = BA.NumberToString(Double.parseDouble(_masterstring)/(double)100*(_avprozent*2.0f));
_avanteil = BA.NumberToString(Double.parseDouble(_brutto)/(double)100*_avprozent);
_av = BA.NumberToString(Double.parseDouble(_avgesamt)-Double.parseDouble(_avanteil));
// The combined rate is the employer plus employee nursing rates, but only the
// `_pflegeverprozentag` share is taken off the full gross.
_pvgesamt = BA.NumberToString(Double.parseDouble(_masterstring)/(double)100*(Double.parseDouble(_pflegeverprozentag)+Double.parseDouble(_pflegeverprozentan)));
_pvanteil = BA.NumberToString(Double.parseDouble(_brutto)/(double)100*Double.parseDouble(_pflegeverprozentag));
_pv = BA.NumberToString(Double.parseDouble(_pvgesamt)-Double.parseDouble(_pvanteil));
// Same subtraction as the normal path in `_getnetto`, including the added 0.01.
_netto = BA.NumberToString(Double.parseDouble(_brutto)-Double.parseDouble(_lohnsteuer)-Double.parseDouble(_soli)-Double.parseDouble(_kirchensteuer)-Double.parseDouble(_rv)-Double.parseDouble(_av)-Double.parseDouble(_kv)-Double.parseDouble(_pv)+0.01);
 }
return "";
}
/**
 * Sets `_soli` from a monthly tax amount `_angabe`; the yearly figure is built from the
 * `_lohnsteuer` field, not from `_angabe`, so `_lohnsteuer` must be set before the call. Example,
 * class 1, `_angabe` 100 and `_lohnsteuer` 105: 5.5 % gives 5.5, which is above the 81 limit; the
 * yearly 1260 exceeds 1200 and is below 1340, so `_soli` becomes (1260 - 1200) * 0.2 = 12.
 */
public String  _calcsoli(String _angabe,String _taxclass) throws Exception{
String _lohnsteuerjahr = "";
String _freigabe = "";
_lohnsteuerjahr = BA.NumberToString(Double.parseDouble(_lohnsteuer)*12);
_freigabe = BA.NumberToString(81);
_soli = BA.NumberToString(_rounddowneuro((float) (Double.parseDouble(_angabe)/(double)100*5.5)));
if (_taxclass.equals("3")) { 
_freigabe = BA.NumberToString(162);
if (Double.parseDouble(_angabe)<Double.parseDouble(_freigabe)) { 
_soli = BA.NumberToString(0);
 }
 }else {
if (Double.parseDouble(_angabe)<Double.parseDouble(_freigabe)) { 
_soli = BA.NumberToString(0);
 }
 }
// Compares text, so only a result formatted exactly like `NumberToString(0)` skips the reductions
// below.
if (!_soli.equals(BA.NumberToString(0))) { 
// Classes 3, 4 and 5: with `_angabe` 100 and freigabe 81 the reduced value is (100 - 81) * 0.2 =
// 3.8.
if (Double.parseDouble(_taxclass)>2 && Double.parseDouble(_taxclass)<6) { 
if (Double.parseDouble(_soli)>0 && Double.parseDouble(_lohnsteuerjahr)<2680) { 
_soli = BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(_angabe)-Double.parseDouble(_freigabe)))/(double)100*20);
 }
 }else if (Double.parseDouble(_lohnsteuerjahr)>(Double.parseDouble(_angabe)*12) && Double.parseDouble(_lohnsteuerjahr)<1340) { 
_soli = BA.NumberToString(((Double.parseDouble(_lohnsteuerjahr)-(Double.parseDouble(_angabe)*12))/(double)100)*20);
 }
 }
return "";
}
/**
 * Resets every result to "0" and the rates to their defaults; also invoked through the
 * class_globals event on each initialization.
 */
public String  _class_globals() throws Exception{
_lohnsteuer = "0";
_kv = "0";
_rv = "0";
_av = "0";
_pv = "0";
_soli = "0";
_kirchensteuer = "0";
_netto = "0";
_rentenversprozent = 9.45f;
_pflegeverprozentan = "1.025";
_pflegeverprozentag = "1.025";
_avprozent = 1.5f;
_krankenbasisprozent = BA.NumberToString(7.3);
_krankenzusatzprozent = BA.NumberToString(0.9);
_kirchensteuerprozent = "9";
_krankenversprozent = (float) (Double.parseDouble(_krankenbasisprozent)+Double.parseDouble(_krankenzusatzprozent));
return "";
}
/**
 * Returns a monthly tax. Classes below 5 floor the yearly amount from `_getlohnsteuerex` and
 * divide by 12; classes 5 and up build a yearly figure from several bounds before the same final
 * division.
 */
public float  _getlohnsteuer(float _angabe,float _zve,String _taxclass) throws Exception{
float _lohnsteuer_ret = 0f;
float _grundtarif = 0f;
String _fposatz = "";
String _fnegsatz = "";
float _differenz = 0f;
float _grenzsteuersatz = 0f;
int _kleinstersatz = 0;
_lohnsteuer_ret = (float) (Double.parseDouble("0"));
if (Double.parseDouble(_taxclass)<5) { 
_lohnsteuer_ret = (float) (Double.parseDouble(_rounddown(_getlohnsteuerex(_zve,_taxclass)))/(double)12);
 }else {
// Tax classes 5 and 6: doubled difference between 125% and 75% of the capped income
if (_zve<26441) { 
_grundtarif = _zve;
 }else {
_grundtarif = 26441;
 }
// Example: `_zve` 20000 evaluates the yearly formula at 25000 and 15000 and doubles the
// difference.
_fposatz = _rounddown(_getlohnsteuerex((float) (_grundtarif*1.25),_taxclass));
_fnegsatz = _rounddown(_getlohnsteuerex((float) (_grundtarif*0.75),_taxclass));
_differenz = (float) ((Double.parseDouble(_fposatz)-Double.parseDouble(_fnegsatz))*2);
_lohnsteuer_ret = _differenz;
// Goes negative for `_zve` below 9763, which then always wins the comparison when `_angabe` is
// under 1700.
_grenzsteuersatz = (float) ((_zve-9763f)/(double)100*42);
if (_grenzsteuersatz<_lohnsteuer_ret && _angabe<1700) { 
_lohnsteuer_ret = 1366f+_grenzsteuersatz;
 }
if (_zve>26441) { 
// Only the part above 26441 is added at 42 %: `_zve` 30000 adds floor(3559 * 0.42) = 1494.
_lohnsteuer_ret = (float) (Double.parseDouble(_rounddown((float) ((_zve-26441f)*0.42)))+_lohnsteuer_ret);
 }
// At least 14 percent of the taxable income
_kleinstersatz = (int) (_zve/(double)100*14);
if (_lohnsteuer_ret<=_kleinstersatz) { 
_lohnsteuer_ret = _kleinstersatz;
 }
_lohnsteuer_ret = (float) (Double.parseDouble(_rounddown(_lohnsteuer_ret))/(double)12);
 }
return _lohnsteuer_ret;
}
/**
 * Yearly tax by bracket on `_zve`; anything below 8354 returns 0. Class 1, `_zve` 10354: y = 0.2,
 * (194.92 + 1400) * 0.2 = 318.98, floored to 318. Class 3 halves the income and doubles the
 * floored tax: 40000 becomes 20000, y = 0.6531, giving 2634.05, floored to 2634 and doubled to
 * 5268.
 */
public float  _getlohnsteuerex(float _zve,String _taxclass) throws Exception{
float _lohnsteuer_ret = 0f;
float _y = 0f;
float _abgerundet = 0f;
if (_zve<Double.parseDouble("8354")) { 
return _lohnsteuer_ret;
 }
// Splitting for tax class 3
if (_taxclass.equals("3")) { 
// Halving happens after the below-8354 check, so a halved value can land under that limit and
// match no bracket.
_zve = (float) (__c.Floor(_zve/(double)2));
 }
if (_zve>Double.parseDouble("8354") && _zve<Double.parseDouble("13469")) { 
_y = (float) ((_zve-Double.parseDouble("8354"))/(double)10000);
_lohnsteuer_ret = (974.58f*_y+1400f)*_y;
 }
if (_zve>Double.parseDouble("13469") && _zve<Double.parseDouble("52861")) { 
_y = (float) ((_zve-Double.parseDouble("13469"))/(double)10000);
_lohnsteuer_ret = (float) (((228.74*_y)+2397)*_y+971);
 }
if (_zve>Double.parseDouble("52861") && _zve<Double.parseDouble("250730")) { 
_lohnsteuer_ret = (float) ((0.42*_zve)-8239);
 }
if (_zve>Double.parseDouble("250730")) { 
_lohnsteuer_ret = (float) ((0.45*_zve)-15761);
 }
_abgerundet = (float) (__c.Floor(_lohnsteuer_ret));
if (_taxclass.equals("3")) { 
_abgerundet = _abgerundet*2f;
 }
_lohnsteuer_ret = (float) (__c.Round2(_abgerundet,(int) (2)));
return _lohnsteuer_ret;
}
/**
 * Main entry. Order matters: taxable income, then tax, then tax after child allowances (which
 * feeds the solidarity surcharge and church tax), then either the standard contributions or
 * `_calcgleitzone`, which reads the tax fields set here. `_kinderlos` is numeric text; an empty
 * `_brutto` counts as 0.
 */
public String  _getnetto(String _brutto,int _taxclass,String _kinderlos,String _bundesland,boolean _mitkirchensteuer,boolean _gleitzone) throws Exception{
clssql._strucalcsettings _calcsettings = null;
String _prozent = "";
float _zve = 0f;
float _zvekinderib = 0f;
float _lohnsteuerkinder = 0f;
_calcsettings = global._mysql._getcalcsettings();
if (_brutto.equals("")) { 
_brutto = "0";
 }
_prozent = BA.NumberToString(Double.parseDouble(_brutto)/(double)100);
// These set the instance fields in place on each call.
if ((_bundesland).equals("Sachsen")) { 
_pflegeverprozentan = "1.525";
_pflegeverprozentag = "0.525";
 }else {
_pflegeverprozentan = "1.025";
_pflegeverprozentag = "1.025";
 }
// Only the exact text "0.0" adds the 0.25 points; "0" or "0.00" would not.
if ((_kinderlos).equals("0.0")) { 
_pflegeverprozentan = BA.NumberToString(Double.parseDouble(_pflegeverprozentan)+0.25);
 }
if ((_bundesland).equals("Baden-W\u00fcrttemberg") || (_bundesland).equals("Bayern")) { 
_kirchensteuerprozent = "8";
 }else {
_kirchensteuerprozent = "9";
 }
// `_getzve` returns a whole number as text, and `_getzvesonstige` passes it through unchanged.
_zve = (float) (Double.parseDouble(_getzvesonstige(BA.NumberToString((float) (Double.parseDouble(_getzve((float) (Double.parseDouble(_brutto)),_taxclass,(float) (Double.parseDouble(_kinderlos)),_bundesland)))))));
_lohnsteuer = BA.NumberToString(_rounddowneuro(_getlohnsteuer((float) (Double.parseDouble(_brutto)),_zve,BA.NumberToString(_taxclass))));
// Solidarity surcharge and church tax are based on the tax after child allowances
_zvekinderib = _getzvekinderfreibetrag(_zve,_taxclass,(float) (Double.parseDouble(_kinderlos)));
_lohnsteuerkinder = _getlohnsteuer((float) (Double.parseDouble(_brutto)),_zvekinderib,BA.NumberToString(_taxclass));
// When the tax after allowances is not positive, _soli is set to 0.
if (_lohnsteuerkinder>0) { 
_calcsoli(BA.NumberToString(_lohnsteuerkinder),BA.NumberToString(_taxclass));
 }else {
_soli = "0";
 }
if (_mitkirchensteuer) { 
// Uses the unrounded tax after allowances: 200 at 9 % gives 18.
_kirchensteuer = BA.NumberToString(_rounddowneuro((float) (_lohnsteuerkinder/(double)100*Double.parseDouble(_kirchensteuerprozent))));
 }else {
_kirchensteuer = "0";
 }
// When `Beamter` is set, the four contribution fields are not recomputed and keep whatever they
// held, the defaults or an earlier call's values, yet are still subtracted below.
if (_gleitzone==__c.False || Double.parseDouble(_brutto)>851) { 
if (_calcsettings.Beamter==__c.False) { 
_kv = BA.NumberToString(Double.parseDouble(_prozent)*_krankenversprozent);
_rv = BA.NumberToString(Double.parseDouble(_prozent)*_rentenversprozent);
_av = BA.NumberToString(Double.parseDouble(_prozent)*_avprozent);
_pv = BA.NumberToString(Double.parseDouble(_prozent)*Double.parseDouble(_pflegeverprozentan));
 }
_netto = BA.NumberToString(Double.parseDouble(_brutto)-Double.parseDouble(_lohnsteuer)-Double.parseDouble(_soli)-Double.parseDouble(_kirchensteuer)-Double.parseDouble(_rv)-Double.parseDouble(_av)-Double.parseDouble(_kv)-Double.parseDouble(_pv)+0.01);
 }else {
_calcgleitzone(_brutto);
 }
return "";
}
/**
 * Estimates yearly taxable income from a monthly gross. Example: 3000, class 1, `_kinderlos` 0,
 * not Sachsen: yearly 36000, base 4320 above 1900, nursing 360 * 9.175 = 3303 (above 1900, so
 * used), flat amount 5.292 * 360 = 1905.12, then 36000 - 5209.12 - 1036 = 29754.88, rounded to
 * 29755.
 */
public String  _getzve(float _brutto,int _taxclass,float _kinderlos,String _bundesland) throws Exception{
float _pvzuschlag = 0f;
float _pvprozent = 0f;
float _eingabe = 0f;
float _sicherungsfreigrenze = 0f;
String _gedeckelt = "";
float _basis = 0f;
float _pflegevpflichtversicherung = 0f;
float _vorsorgepauschale = 0f;
float _sonstigepauschal = 0f;
float _vorsorgegerundet = 0f;
float _sonstigegerundet = 0f;
float _grundf = 0f;
float _rueckgabe = 0f;
_pvzuschlag = 9.175f;
if ((_bundesland).equals("Sachsen")) { 
_pvzuschlag = 9.675f;
 }
// Any positive `_kinderlos` lowers the rate by 0.25 points, whereas `_getnetto` raises the nursing
// rate only for "0.0".
if (_kinderlos>0) { 
_pvprozent = (float) (_pvzuschlag-0.25);
 }else {
_pvprozent = _pvzuschlag;
 }
_eingabe = _brutto*12f;
if (_taxclass==3) { 
_sicherungsfreigrenze = 3000f;
 }else {
_sicherungsfreigrenze = 1900f;
 }
// Yearly income capped at 48600
_gedeckelt = BA.NumberToString(_eingabe);
if (Double.parseDouble(_gedeckelt)>48600) { 
_gedeckelt = BA.NumberToString(48600);
 }
_basis = (float) (Double.parseDouble(_gedeckelt)/(double)100*12);
// The lower limit can never exceed 12 % of the capped income.
if (!(_basis>_sicherungsfreigrenze)) { 
_sicherungsfreigrenze = _basis;
 }
_pflegevpflichtversicherung = (float) (Double.parseDouble(_gedeckelt)/(double)100*_pvprozent);
if (_pflegevpflichtversicherung>_sicherungsfreigrenze) { 
_vorsorgepauschale = _rounddowneuro(_pflegevpflichtversicherung);
 }else {
_vorsorgepauschale = _rounddowneuro(_sicherungsfreigrenze);
 }
// The yearly input is capped at 71400 for this amount: 714 hundreds at 5.292 each.
if (_eingabe>71400) { 
_sonstigepauschal = (float) ((float) (18.9f/100.0*28.0)*714.0);
 }else {
_sonstigepauschal = (float) ((float) (18.9f/100.0*28.0)*(_eingabe/100.0));
 }
_vorsorgegerundet = _rounddowneuro(_vorsorgepauschale);
_sonstigegerundet = _rounddowneuro(_sonstigepauschal);
_grundf = _eingabe-(_vorsorgegerundet+_sonstigegerundet+1f)-1000f-36f;
// Class 6 skips the 1000, 36 and 1 deductions; class 2 subtracts a further 1308.
if (_taxclass==6) { 
_rueckgabe = _eingabe-_vorsorgegerundet-_sonstigegerundet;
 }else if (_taxclass==2) { 
_rueckgabe = _grundf-1308f;
 }else {
_rueckgabe = _grundf;
 }
return BA.NumberToString(__c.Round(_rueckgabe));
}
/**
 * Subtracts a per-child amount times `_kinderlosstring` (7008 for classes up to 3, 3504 for class
 * 4), so 1.5 in class 1 removes 10512; classes 5 and 6 return the input unchanged.
 */
public float  _getzvekinderfreibetrag(float _zvereturn,int _taxclass,float _kinderlosstring) throws Exception{
float _rueckgabe = 0f;
float _addieren = 0f;
float _addierenf = 0f;
// Child allowance only applies up to tax class 4
if (_taxclass<=4) { 
_addieren = 3504f;
if (_taxclass==4) { 
_addieren = 3504f;
 }else {
_addieren = 7008f;
 }
_addierenf = _addieren*_kinderlosstring;
_rueckgabe = _zvereturn-_addierenf;
 }else {
return _zvereturn;
 }
return _rueckgabe;
}
public String  _getzvesonstige(String _zveinput) throws Exception{
String _rueckgabe = "";
_rueckgabe = _zveinput;
return _rueckgabe;
}
/**
 * Must be called before any calculation.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Floors and returns the value as text, which callers parse back to a number.
 */
public String  _rounddown(float _val) throws Exception{
return BA.NumberToString(__c.Floor(_val));
}
/**
 * Truncates to whole cents: 5.678 gives 567.8, rounds to 568, which is above, so 567, then 5.67.
 * For negatives it moves away from zero: -1.234 becomes -1.24.
 */
public float  _rounddowneuro(float _value) throws Exception{
_value = _value*100f;
float _nachkomma = __c.Round(_value);
// Rounded up, so go back one cent
if (_nachkomma>_value) { 
_nachkomma = _nachkomma-1f;
 }
return (float) (_nachkomma/(double)100);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
