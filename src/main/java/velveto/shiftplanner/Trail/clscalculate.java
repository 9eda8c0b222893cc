package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Month result: hours, pay, surcharges, overtime, time account, taxes and net of the month shown
 * (global._date), from its shifts and the earnings settings.
 */
public class clscalculate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clscalculate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clscalculate", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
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
 * Result of one month, read by clsexcelexport. Money values are in the app currency; the
 * Steuern..Pflegeversicherung, Brutto, ZuschlagGesamt and effStunden texts hold numbers ("0" when
 * empty). Minute counts are in minutes.
 */
public static class _strucresult{
public boolean IsInitialized;
public String Monatsname;
public int Jahr;
public String Brutto;
public String TageC;
public int MinutenGesamt;
public int Uberstunden;
public int UberstundenSchichtZahlung;
public String Steuern;
public String Soli;
public String Krankenversicherung;
public String Rentenversicherung;
public String Arbeitslosenversicherung;
public String Pflegeversicherung;
public String ZuschlagGesamt;
public double Spesen;
public double Netto;
public String effStunden;
public double Urlaubstage;
public String CountUrlaub;
public anywheresoftware.b4a.objects.collections.List lstXTraActiv;
public int ZeitKontoMinuten;
public int ZeitkontoSchichtZahlung;
public String Zeitkonto_SOLLSTUNDEN;
public void Initialize() {
IsInitialized = true;
Monatsname = "";
Jahr = 0;
Brutto = "0";
TageC = "";
MinutenGesamt = 0;
Uberstunden = 0;
UberstundenSchichtZahlung = 0;
Steuern = "0";
Soli = "0";
Krankenversicherung = "0";
Rentenversicherung = "0";
Arbeitslosenversicherung = "0";
Pflegeversicherung = "0";
ZuschlagGesamt = "0";
Spesen = 0;
Netto = 0;
effStunden = "0";
Urlaubstage = 0;
CountUrlaub = "0";
lstXTraActiv = new anywheresoftware.b4a.objects.collections.List();
lstXTraActiv.Initialize();
ZeitKontoMinuten = 0;
ZeitkontoSchichtZahlung = 0;
Zeitkonto_SOLLSTUNDEN = "0";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public velveto.shiftplanner.Trail.clscalculate._strucresult _res = null;
public clssql._struschichtzuschlag _zuschlag = null;
public clssql._strucalcsettings _calc = null;
public clssql._struueberstunden _uberstunden = null;
public clssql._struzeitkonto _zeitkonto = null;
public clssql._struspesen _spesen = null;
public clsxtraday _xday = null;
public boolean _islohn = false;
public double _grundlohn = 0;
public double _zuschlagslohn = 0;
public String _text_alle = "";
public anywheresoftware.b4a.objects.collections.List _lsttage = null;
/**
 * Work time of the entry being computed: pairs of from/to minutes counted from 0:00 of its day
 * (a shift over midnight reaches beyond 1440), pauses already cut out.
 */
public anywheresoftware.b4a.objects.collections.List _segmente = null;
public anywheresoftware.b4a.objects.collections.List _schichtnamen = null;
public anywheresoftware.b4a.objects.collections.List _schichten = null;
/**
 * Money of the month, split into the part that goes through clsnetto (taxes and insurances) and
 * the part of shifts without Sozialabgaben, plus net amounts of the rules.
 */
public double _bruttosteuer = 0;
public double _bruttofrei = 0;
public double _nettoplus = 0;
public double _zuschlaegesteuer = 0;
public double _zuschlaegefrei = 0;
/**
 * Minutes paid out of the overtime account and of the time account this month (oresults hands
 * them to the Excel export).
 */
public int _uberstundenausgezahlt = 0;
public int _zeitkontoausgezahlt = 0;
public String  _class_globals() throws Exception{
_res = new velveto.shiftplanner.Trail.clscalculate._strucresult();
_res.Initialize();
_segmente = new anywheresoftware.b4a.objects.collections.List();
_segmente.Initialize();
_schichtnamen = new anywheresoftware.b4a.objects.collections.List();
_schichtnamen.Initialize();
_schichten = new anywheresoftware.b4a.objects.collections.List();
_schichten.Initialize();
_lsttage = new anywheresoftware.b4a.objects.collections.List();
_lsttage.Initialize();
_xday = new clsxtraday();
_islohn = false;
_grundlohn = 0;
_zuschlagslohn = 0;
_text_alle = "";
_bruttosteuer = 0;
_bruttofrei = 0;
_nettoplus = 0;
_zuschlaegesteuer = 0;
_zuschlaegefrei = 0;
_uberstundenausgezahlt = (int) (0);
_zeitkontoausgezahlt = (int) (0);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_xday._initialize(_ba);
// weekday names as the own-surcharge screen stores them, Monday first
_lsttage.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_global._gettranslate(getActivityBA(),"oMain","TEXT_TAGE_LANG"))));
_text_alle = _global._gettranslate(getActivityBA(),"Setting","SETT_ALLE");
return "";
}
/**
 * Number in a setting text: a decimal comma counts as a point, "€", "%" and spaces are ignored.
 */
public double  _num(String _wert) throws Exception{
return (double)(Double.parseDouble(_wert.replace(",",".").replace("€","").replace("%","").trim()));
}
/**
 * "HH:MM" as minutes after 0:00.
 */
public int  _uhrzeit(String _zeit) throws Exception{
String[] _s = null;
_s = __c.Regex.Split(":",_zeit.trim());
if (_s.length<2) { 
return (int) (_num(_zeit)*60);};
return (int) (_num(_s[(int) (0)])*60+_num(_s[(int) (1)]));
}
/**
 * Fills _segmente with the shift "start-end" minus its pauses ("start-end" joined by character
 * 167; the old form is a duration) and returns the minutes worked. An end not after the start
 * lies on the next day; "00:00-00:00" is no work. A pause before the shift start lies after
 * midnight. With "night shift pause time" the pauses of a shift over midnight lie right before or
 * right after 0:00.
 */
public int  _setzesegmente(String _zeiten,String _pausen) throws Exception{
String[] _s = null;
int _von = 0;
int _bis = 0;
int _pvon = 0;
int _pbis = 0;
int _i = 0;
int _a = 0;
int _b = 0;
int _summe = 0;
String _p = "";
anywheresoftware.b4a.objects.collections.List _neu = null;
int _mitte = 0;
_segmente.Clear();
if (_zeiten.indexOf("-")==-1) { 
return (int) (0);};
_s = __c.Regex.Split("-",_zeiten);
_von = _uhrzeit(_s[(int) (0)]);
_bis = _uhrzeit(_s[(int) (1)]);
if (_von==_bis) { 
return (int) (0);};
if (_bis<_von) { 
_bis = (int) (_bis+1440);};
_segmente.Add((Object)(_von));
_segmente.Add((Object)(_bis));
_mitte = (int) (1440);
for (String _item : __c.Regex.Split("\\"+BA.ObjectToString(__c.Chr((int) (167))),_pausen)) {
_p = _item.trim();
if ((_p).equals("")) { 
continue;};
// pauses without "-" are stored in the old format
if (_p.indexOf("-")==-1) { 
_p = _global._convertoldpausetonew(getActivityBA(),_zeiten,_p);};
_s = __c.Regex.Split("-",_p);
_pvon = _uhrzeit(_s[(int) (0)]);
_pbis = _uhrzeit(_s[(int) (1)]);
if (_pvon==_pbis) { 
continue;};
if (_pbis<_pvon) { 
_pbis = (int) (_pbis+1440);};
if (_pvon<_von) { 
_pvon = (int) (_pvon+1440);
_pbis = (int) (_pbis+1440);
 };
if (_calc.ForcePauseEnabled && _bis>1440) { 
if (_calc.ForcePauseBeforeNewDay) { 
_pvon = (int) (_mitte-(_pbis-_pvon));
_pbis = _mitte;
_mitte = _pvon;
 }else {
_pbis = (int) (_mitte+(_pbis-_pvon));
_pvon = _mitte;
_mitte = _pbis;
 };
 };
_neu = new anywheresoftware.b4a.objects.collections.List();
_neu.Initialize();
for (_i = (int) (0) ; _i <= _segmente.getSize()-2 ; _i = (int) (_i+2)) {
_a = (int)(BA.ObjectToNumber(_segmente.Get(_i)));
_b = (int)(BA.ObjectToNumber(_segmente.Get((int) (_i+1))));
if (_pbis<=_a || _pvon>=_b) { 
_neu.Add((Object)(_a));
_neu.Add((Object)(_b));
 }else {
if (_pvon>_a) { 
_neu.Add((Object)(_a));
_neu.Add((Object)(_pvon));
 };
if (_pbis<_b) { 
_neu.Add((Object)(_pbis));
_neu.Add((Object)(_b));
 };
 };
 }
;
_segmente = _neu;
 }
;
_summe = (int) (0);
for (_i = (int) (0) ; _i <= _segmente.getSize()-2 ; _i = (int) (_i+2)) {
_summe = (int) (_summe+(int)(BA.ObjectToNumber(_segmente.Get((int) (_i+1))))-(int)(BA.ObjectToNumber(_segmente.Get(_i))));
 }
;
return _summe;
}
/**
 * Minutes of _segmente between _von and _bis (minutes from 0:00 of the entry's day).
 */
public int  _imbereich(int _von,int _bis) throws Exception{
int _i = 0;
int _a = 0;
int _b = 0;
int _summe = 0;
_summe = (int) (0);
for (_i = (int) (0) ; _i <= _segmente.getSize()-2 ; _i = (int) (_i+2)) {
_a = (int)(BA.ObjectToNumber(_segmente.Get(_i)));
_b = (int)(BA.ObjectToNumber(_segmente.Get((int) (_i+1))));
if (_von>_a) { 
_a = _von;};
if (_bis<_b) { 
_b = _bis;};
if (_b>_a) { 
_summe = (int) (_summe+_b-_a);};
 }
;
return _summe;
}
/**
 * Minutes worked in the daily window "von-bis" that begins on day _tag (0 = the entry's day, 1
 * the next, -1 the one before). A window ending at or before its start ends on the next day, so
 * "00:00-00:00" is the whole day.
 */
public int  _fenster(String _von,String _bis,int _tag) throws Exception{
int _a = 0;
int _b = 0;
_a = _uhrzeit(_von);
_b = _uhrzeit(_bis);
if (_b<=_a) { 
_b = (int) (_b+1440);};
return _imbereich((int) (_tag*1440+_a),(int) (_tag*1440+_b));
}
/**
 * A surcharge value: "€x" is x per hour, any other number is a percentage of the hourly wage.
 */
public double  _betrag(String _wert,int _minuten,double _lohn) throws Exception{
if (_minuten<=0) { 
return 0;};
if (_wert.startsWith("€")) { 
return _num(_wert)*_minuten/(double)60;};
return _lohn/(double)100*_num(_wert)*_minuten/(double)60;
}
/**
 * Settings of the shift for the calculation, read once per shift name.
 */
public clssql._struschicht  _getschicht(String _name) throws Exception{
clssql._struschicht _s = null;
if (_schichtnamen.IndexOf((Object)(_name))>-1) { 
return (clssql._struschicht)(_schichten.Get(_schichtnamen.IndexOf((Object)(_name))));};
_s = _global._mysql._schichtgetcalculate(_name);
_schichtnamen.Add((Object)(_name));
_schichten.Add((Object)(_s));
return _s;
}
/**
 * A day rule of the entry by its mode id (see clsxtraday._lstallemodis), or null.
 */
public clsxtraday._struxdayitem  _getregel(anywheresoftware.b4a.objects.collections.List _regeln,String _mode) throws Exception{
int _i = 0;
clsxtraday._struxdayitem _r = null;
for (_i = (int) (0) ; _i <= _regeln.getSize()-1 ; _i++) {
_r = (clsxtraday._struxdayitem)(_regeln.Get(_i));
if ((_r.Mode).equals(_mode)) { 
return _r;};
 }
;
return null;
}
/**
 * True when the day rule "no shift surcharge" names this surcharge or all of them.
 */
public boolean  _ohnezuschlag(anywheresoftware.b4a.objects.collections.List _regeln,String _name) throws Exception{
int _i = 0;
clsxtraday._struxdayitem _r = null;
for (_i = (int) (0) ; _i <= _regeln.getSize()-1 ; _i++) {
_r = (clsxtraday._struxdayitem)(_regeln.Get(_i));
if ((_r.Mode).equals("3") && ((_r.ValueMode).equals(_name) || (_r.ValueMode).equals(_global._gettranslate(getActivityBA(),"oDayRulesEdit","TEXT_ALLE")))) { 
return __c.True;};
 }
;
return __c.False;
}
/**
 * Surcharges of the entry on day _tag (0-based) from its worked minutes in _segmente: night
 * window, Sunday and public or own holiday (by calendar day), own surcharges (weekday and time
 * window) and the day rule that adds one.
 */
public double  _getzuschlaege(int _tag,clssql._struschicht _schicht,double _lohn,anywheresoftware.b4a.objects.collections.List _regeln) throws Exception{
double _summe = 0;
double _basis = 0;
int _k = 0;
int _minuten = 0;
String _bis = "";
global._strudate _d = null;
clssql._strufeiertage _eigener = null;
clssql._strucschichtzuschlagxtra _x = null;
clsxtraday._struxdayitem _r = null;
String[] _zeit = null;
int _i = 0;
String _wochentag = "";
_summe = 0;
// with a fixed salary the percentages refer to the gross hourly wage entered for surcharges
_basis = _lohn;
if (_basis==0) { 
_basis = _zuschlagslohn;};
_r = _getregel(_regeln,"2");
if (_r!=null && _r.Time.indexOf("-")>-1) { 
_zeit = __c.Regex.Split("-",_r.Time);
for (_k = (int) (-1) ; _k <= 1 ; _k++) {
_summe = _summe+_betrag(_r.Value,_fenster(_zeit[(int) (0)],_zeit[(int) (1)],_k),_basis);
 }
;
 };
if (_zuschlag.IsSchichtzuschlag==__c.False || _schicht.Zuschläge==__c.False) { 
return _summe;};
if (_zuschlag.IsNachtschichtzuschlag && _ohnezuschlag(_regeln,"Nachtschichtzuschlag")==__c.False) { 
_bis = _zuschlag.Nachtschicht_Bis;
// "night surcharge only until 0 o'clock"
if (_calc.ÜbernahmeNacht && _uhrzeit(_bis)<=_uhrzeit(_zuschlag.Nachtschicht_Von)) { 
_bis = "24:00";};
_minuten = (int) (0);
for (_k = (int) (-1) ; _k <= 1 ; _k++) {
_minuten = (int) (_minuten+_fenster(_zuschlag.Nachtschicht_Von,_bis,_k));
 }
;
_summe = _summe+_betrag(_zuschlag.ValueNachtschicht,_minuten,_basis);
 };
for (_k = (int) (-1) ; _k <= 1 ; _k++) {
_d = _dateutils._createdate(getActivityBA(),(int) (_tag+1+_k),_global._date.MonthID,_global._date.Year);
if (_k>=0) { 
if (_dateutils._isfeiertag(getActivityBA(),BA.NumberToString(_d.Day),BA.NumberToString(_d.MonthID),_global._mysql._getbundesland())) { 
if (_zuschlag.IsFeiertag && _ohnezuschlag(_regeln,"Feiertagszuschlag")==__c.False) { 
_summe = _summe+_betrag(_zuschlag.ValueFeiertag,_fenster("00:00","00:00",_k),_basis);};
 }else {
_eigener = _dateutils._geteigenerfeiertag(getActivityBA(),BA.NumberToString(_d.Day-1),BA.NumberToString(_d.MonthID));
// own holidays carry their own surcharge and hours; no hours means the whole day
if (_eigener!=null && _ohnezuschlag(_regeln,"Feiertagszuschlag")==__c.False) { 
if (_eigener.AbUhrzeit.indexOf(":")>-1 && _eigener.BisUhrzeit.indexOf(":")>-1) { 
_summe = _summe+_betrag(_eigener.Zuschlag,_fenster(_eigener.AbUhrzeit,_eigener.BisUhrzeit,_k),_basis);
 }else {
_summe = _summe+_betrag(_eigener.Zuschlag,_fenster("00:00","00:00",_k),_basis);
 };
 };
 };
if (_zuschlag.IsSonntag && _dateutils._getwochentag3(getActivityBA(),_d.Day,_d.MonthID,_d.Year)==7 && _ohnezuschlag(_regeln,"Sonntagszuschlag")==__c.False) { 
_summe = _summe+_betrag(_zuschlag.ValueSonntag,_fenster("00:00","00:00",_k),_basis);};
 };
// own surcharges: stored weekdays joined by "-", or "all days"
_wochentag = BA.ObjectToString(_lsttage.Get((int) (_dateutils._getwochentag3(getActivityBA(),_d.Day,_d.MonthID,_d.Year)-1)));
for (_i = (int) (0) ; _i <= _zuschlag.XTraZuschlag.getSize()-1 ; _i++) {
_x = (clssql._strucschichtzuschlagxtra)(_zuschlag.XTraZuschlag.Get(_i));
if (_x.Enabled && _ohnezuschlag(_regeln,_x.Name)==__c.False) { 
if ((_x.Wochentag).equals(_text_alle) || __c.ArrayToList(__c.Regex.Split("-",_x.Wochentag)).IndexOf((Object)(_wochentag))>-1) { 
_summe = _summe+_betrag(_x.Value,_fenster(_x.Start,_x.Ende,_k),_basis);};
 };
 }
;
 }
;
return _summe;
}
/**
 * Income (Typ 1) or deduction (Typ 0) of a rule, gross or net.
 */
public String  _buche(clssql._struxinfo _x,double _wert,boolean _steuerfrei) throws Exception{
if (_x.Typ!=1) { 
_wert = -_wert;};
if (_x.Brutto==__c.False) { 
_nettoplus = _nettoplus+_wert;}
else if(_steuerfrei) { 
_bruttofrei = _bruttofrei+_wert;}
else {
_bruttosteuer = _bruttosteuer+_wert;};
if (_res.lstXTraActiv.IndexOf((Object)(_x.Name.replace("§","")))==-1) { 
_res.lstXTraActiv.Add((Object)(_x.Name.replace("§","")));};
return "";
}
/**
 * Target minutes of a "Sollstunden" setting: hours of the month, or "v" and hours per work day.
 */
public int  _getsoll(String _wert,int _arbeitstage) throws Exception{
if (_wert.startsWith("v")) { 
return (int) (_num(_wert.substring((int) (1)))*_arbeitstage*60);};
return (int) (_num(_wert)*60);
}
/**
 * The two entries of the last day of the month before the one shown, whose shifts are loaded for
 * the moment.
 */
public anywheresoftware.b4a.objects.collections.List  _getvortag() throws Exception{
anywheresoftware.b4a.objects.collections.List _vortag = null;
global._strudate _d = null;
int _monat = 0;
int _jahr = 0;
_vortag = new anywheresoftware.b4a.objects.collections.List();
_vortag.Initialize();
_monat = _global._date.MonthID;
_jahr = _global._date.Year;
_d = _dateutils._createdate(getActivityBA(),(int) (0),_monat,_jahr);
_global._setnewdate(getActivityBA(),_d.MonthID,_d.Year);
_vortag.Add((Object)(_global._getdayinfo(getActivityBA(),(int) (_d.Day-1),(int) (0))));
_vortag.Add((Object)(_global._getdayinfo(getActivityBA(),(int) (_d.Day-1),(int) (1))));
_global._setnewdate(getActivityBA(),_monat,_jahr);
return _vortag;
}
/**
 * Computes the month of global._date (its shifts must be loaded in global._data) into _res and
 * stores the month's figures in global._mymonthdata.
 */
public velveto.shiftplanner.Trail.clscalculate._strucresult  _calculate() throws Exception{
int _tage = 0;
int _tag = 0;
int _eintrag = 0;
global._strudaydaten _info = null;
clssql._struschicht _schicht = null;
anywheresoftware.b4a.objects.collections.List _regeln = null;
clsxtraday._struxdayitem _r = null;
anywheresoftware.b4a.objects.collections.List _lstminuten = null;
anywheresoftware.b4a.objects.collections.List _lstlohn = null;
anywheresoftware.b4a.objects.collections.List _lstuber = null;
anywheresoftware.b4a.objects.collections.List _lstkonto = null;
anywheresoftware.b4a.objects.collections.List _lstfrei = null;
anywheresoftware.b4a.objects.collections.List _lsttagubertage = null;
anywheresoftware.b4a.objects.collections.List _lsttagkonto = null;
anywheresoftware.b4a.objects.collections.List _lstarbeitstage = null;
anywheresoftware.b4a.objects.collections.List _lsturlaubstage = null;
anywheresoftware.b4a.objects.collections.List _items = null;
clssql._struxinfo _x = null;
clssql._strucspesenvorlage _sv = null;
clssql._strusonderzahlungen _sz = null;
clsmonthdata _md = null;
clsmonthdata _vormonat = null;
global._strudate _vm = null;
clsnetto _netto = null;
String _bundesland = "";
String[] _datum = null;
int _minuten = 0;
int _i = 0;
int _uberminuten = 0;
int _uberziel = 0;
int _uber = 0;
int _uberkum = 0;
int _kontominuten = 0;
int _kontoziel = 0;
int _kontokum = 0;
int _bezahlt = 0;
int _teil = 0;
int _fehlend = 0;
int _gebucht = 0;
int _stand = 0;
int _umstellung = 0;
double _lohn = 0;
double _ezuschlag = 0;
double _ausgezahltezuschlaege = 0;
double _satz = 0;
String _abgezogen = "";
boolean _frei = false;
boolean _neuermonat = false;
anywheresoftware.b4a.objects.collections.List _vortag = null;
global._strudate _d = null;
_res = new velveto.shiftplanner.Trail.clscalculate._strucresult();
_res.Initialize();
_res.Monatsname = _global._date.MonthString;
_res.Jahr = _global._date.Year;
_ezuschlag = 0;
_bruttosteuer = 0;
_bruttofrei = 0;
_nettoplus = 0;
_zuschlaegesteuer = 0;
_zuschlaegefrei = 0;
_uberstundenausgezahlt = (int) (0);
_zeitkontoausgezahlt = (int) (0);
_zuschlag = _global._mysql._getschichtzuschlaege();
if (_zuschlag.XTraZuschlag.IsInitialized()==__c.False) { 
_zuschlag.XTraZuschlag.Initialize();};
_calc = _global._mysql._getcalcsettings();
_neuermonat = _global._mysql._getappsettings().NachtschichtNeuerMonat;
_uberstunden = _global._mysql._getueberstunden();
_zeitkonto = _global._mysql._getzeitkonto();
_spesen = _global._mysql._getspesensetting();
_islohn = _global._mysql._getislohn();
_grundlohn = _num(_global._mysql._getlohngehaltwert());
_zuschlagslohn = _num(_global._mysql._getzuschlagsbruttolohn());
_lstminuten = new anywheresoftware.b4a.objects.collections.List();
_lstminuten.Initialize();
_lstlohn = new anywheresoftware.b4a.objects.collections.List();
_lstlohn.Initialize();
_lstuber = new anywheresoftware.b4a.objects.collections.List();
_lstuber.Initialize();
_lstkonto = new anywheresoftware.b4a.objects.collections.List();
_lstkonto.Initialize();
_lstfrei = new anywheresoftware.b4a.objects.collections.List();
_lstfrei.Initialize();
_lsttagubertage = new anywheresoftware.b4a.objects.collections.List();
_lsttagubertage.Initialize();
_lsttagkonto = new anywheresoftware.b4a.objects.collections.List();
_lsttagkonto.Initialize();
_lstarbeitstage = new anywheresoftware.b4a.objects.collections.List();
_lstarbeitstage.Initialize();
_lsturlaubstage = new anywheresoftware.b4a.objects.collections.List();
_lsturlaubstage.Initialize();
_tage = _dateutils._tageimmonat(getActivityBA(),_global._date.MonthID,_global._date.Year);
_umstellung = _dateutils._letztersonntag(getActivityBA(),_global._date.MonthID,_global._date.Year);
if (_neuermonat) { 
_vortag = _getvortag();};
// two shifts per day; day -1 is the last day of the month before
for (_tag = (int) (-1) ; _tag <= _tage-1 ; _tag++) {
for (_eintrag = (int) (0) ; _eintrag <= 1 ; _eintrag++) {
if (_tag==-1 && _neuermonat==__c.False) { 
continue;};
if (_tag==-1) { 
_info = (global._strudaydaten)(_vortag.Get(_eintrag));}
else {
_info = _global._getdayinfo(getActivityBA(),_tag,_eintrag);};
// alarm-only shifts are no work
if (_info.Exists==__c.False || (_info.Schichtname).equals("Weckerschicht")) { 
continue;};
_d = _dateutils._createdate(getActivityBA(),(int) (_tag+1),_global._date.MonthID,_global._date.Year);
_schicht = _getschicht(_info.Schichtname);
_regeln = _xday._getdayentry((int) (_d.Day-1),_d.MonthID,_d.Year,_eintrag);
_minuten = _setzesegmente(_info.Schichtzeiten,_info.Schichtpause);
// "night shift at month end": a shift of the last day that runs into the new month counts there
if (_tag==-1 && _imbereich((int) (1440),(int) (2880))==0) { 
continue;};
if (_tag==_tage-1 && _neuermonat && _imbereich((int) (1440),(int) (2880))>0) { 
continue;};
// clock change on the days that the calendar marks (global._proofzeitumstellung): the hour from 2
// to 3 o'clock comes twice in October and drops out in March
if (_calc.Zeitumstellung && _global._date.MonthID==10) { 
_minuten = (int) (_minuten+_fenster("02:00","03:00",(int) (_umstellung-1-_tag)));};
if (_calc.Zeitumstellung && _global._date.MonthID==3) { 
_minuten = (int) (_minuten-_fenster("02:00","03:00",(int) (_umstellung-1-_tag)));};
_lohn = _num(_schicht.Stundenlohn);
_r = _getregel(_regeln,"0");
if (_r!=null) { 
_lohn = _num(_r.Value);};
_frei = _schicht.Sozialabgaben==__c.False;
_res.MinutenGesamt = (int) (_res.MinutenGesamt+_minuten);
if (_lstarbeitstage.IndexOf((Object)(_tag))==-1) { 
_lstarbeitstage.Add((Object)(_tag));};
if (_global._geturlaubsetting(getActivityBA()).NamenUrlaubsschichten.IndexOf((Object)(_info.Schichtname))>-1 && _lsturlaubstage.IndexOf((Object)(_tag))==-1) { 
_lsturlaubstage.Add((Object)(_tag));};
_lstminuten.Add((Object)(_minuten));
_lstlohn.Add((Object)(_lohn));
_lstfrei.Add((Object)(_frei));
_lstuber.Add((Object)(_uberstunden.Enabled && _schicht.IsÜberstunden && _getregel(_regeln,"6")==null));
if (_uberstunden.Enabled && _schicht.IsÜberstunden && _getregel(_regeln,"6")==null) { 
_uberminuten = (int) (_uberminuten+_minuten);
if (_lsttagubertage.IndexOf((Object)(_tag))==-1) { 
_lsttagubertage.Add((Object)(_tag));};
 };
_lstkonto.Add((Object)(_zeitkonto.Enabled && _schicht.Zeitkonto && _getregel(_regeln,"8")==null));
if (_zeitkonto.Enabled && _schicht.Zeitkonto && _getregel(_regeln,"8")==null) { 
_kontominuten = (int) (_kontominuten+_minuten);
if (_lsttagkonto.IndexOf((Object)(_tag))==-1) { 
_lsttagkonto.Add((Object)(_tag));};
 };
// surcharges
_ezuschlag = _getzuschlaege(_tag,_schicht,_lohn,_regeln);
if (_frei) { 
_zuschlaegefrei = _zuschlaegefrei+_ezuschlag;}
else {
_zuschlaegesteuer = _zuschlaegesteuer+_ezuschlag;};
// expenses, from the minimum hours on when that is set; "+" names are kilometres; a day stored
// without a value (planned while expenses were off) adds none
if (_spesen.Exists && _schicht.Spesen) { 
if (_spesen.IsMinStunden==__c.False || _minuten>=_num(_global._converthourtomins(getActivityBA(),_spesen.MinStunden))) { 
_sv = _global._mysql._getspesenamtag((int) (_d.Day-1),_d.MonthID,_d.Year,_eintrag);
if ((_sv.Wert).equals("")==__c.False) { 
if (_sv.Name.startsWith("+") && _num(_spesen.KMSatz)!=0) { 
_res.Spesen = _res.Spesen+_num(_spesen.KMSatz)*_num(_sv.Wert);}
else {
_res.Spesen = _res.Spesen+_num(_sv.Wert);};
 };
 };
 };
// day allowance of a day rule
_r = _getregel(_regeln,"1");
if (_r!=null) { 
if ((_r.ValueMode).equals("true")==__c.False) { 
_nettoplus = _nettoplus+_num(_r.Value);}
else if(_frei) { 
_bruttofrei = _bruttofrei+_num(_r.Value);}
else {
_bruttosteuer = _bruttosteuer+_num(_r.Value);};
 };
// shift rules: per hour (Quelle 0) or per day
_items = _global._mysql._xtragetitemsfromschicht(_info.Schichtname);
for (_i = (int) (0) ; _i <= _items.getSize()-1 ; _i++) {
_r = _getregel(_regeln,"10");
if (_r!=null && (_r.Value).equals(BA.ObjectToString(_items.Get(_i)))) { 
continue;};
_x = _global._mysql._xtraget(BA.ObjectToString(_items.Get(_i)));
if (_x.Exists) { 
if ((_x.Quelle).equals("0")) { 
_buche(_x,_num(_x.Betrag)*_minuten/(double)60,_frei);}
else {
_buche(_x,_num(_x.Betrag),_frei);};
 };
 }
;
 }
;
 }
;
_res.TageC = BA.NumberToString(_lstarbeitstage.getSize());
_res.effStunden = BA.NumberToString(_res.MinutenGesamt/(double)60);
_res.CountUrlaub = BA.NumberToString(_lsturlaubstage.getSize());
_res.Urlaubstage = _global._mysql._calcurlaubdays(BA.NumberToString(_global._date.Year));
// overtime: minutes above the target of the month
_uberziel = _getsoll(_uberstunden.StundenMin,_lsttagubertage.getSize());
if (_uberstunden.Enabled && _uberminuten>_uberziel) { 
_uber = (int) (_uberminuten-_uberziel);};
_res.Uberstunden = _uber;
// time account: minutes above the target go into the account
_kontoziel = _getsoll(_zeitkonto.Sollstunden,_lsttagkonto.getSize());
_res.Zeitkonto_SOLLSTUNDEN = BA.NumberToString(_kontoziel/(double)60);
// pay of the hours: overtime and hours above the account target are not paid with the hours
for (_i = (int) (0) ; _i <= _lstminuten.getSize()-1 ; _i++) {
_bezahlt = (int)(BA.ObjectToNumber(_lstminuten.Get(_i)));
if (BA.ObjectToBoolean(_lstuber.Get(_i))) { 
_teil = (int) (_uberkum+_bezahlt-_uberziel);
if (_teil<0) { 
_teil = (int) (0);};
if (_teil>_bezahlt) { 
_teil = _bezahlt;};
if (_uber==0) { 
_teil = (int) (0);};
_uberkum = (int) (_uberkum+(int)(BA.ObjectToNumber(_lstminuten.Get(_i))));
_bezahlt = (int) (_bezahlt-_teil);
if (_uberstunden.Mode==0) { 
// paid directly, at the overtime wage
_satz = _num(_uberstunden.Stundenlohn);
if (_satz==0) { 
_satz = (double)(BA.ObjectToNumber(_lstlohn.Get(_i)));};
if (_satz==0) { 
_satz = _zuschlagslohn;};
_zahle(_teil*_satz/(double)60,BA.ObjectToBoolean(_lstfrei.Get(_i)));
 };
 };
if (BA.ObjectToBoolean(_lstkonto.Get(_i)) && _islohn) { 
_teil = (int) (_kontokum+(int)(BA.ObjectToNumber(_lstminuten.Get(_i)))-_kontoziel);
if (_teil<0) { 
_teil = (int) (0);};
if (_teil>_bezahlt) { 
_teil = _bezahlt;};
_kontokum = (int) (_kontokum+(int)(BA.ObjectToNumber(_lstminuten.Get(_i))));
_bezahlt = (int) (_bezahlt-_teil);
 };
_zahle(_bezahlt*(double)(BA.ObjectToNumber(_lstlohn.Get(_i)))/(double)60,BA.ObjectToBoolean(_lstfrei.Get(_i)));
 }
;
if (_islohn==__c.False) { 
_bruttosteuer = _bruttosteuer+_grundlohn;};
_md = _global._mymonthdata;
if (_md._month!=_global._date.MonthID || _md._year!=_global._date.Year) { 
_md._setmonth(_global._date.MonthID,_global._date.Year);};
_vm = _dateutils._getlastmonth(getActivityBA(),_global._date.MonthID,_global._date.Year);
_vormonat = new clsmonthdata();
_vormonat._initialize(ba);
_vormonat._setmonth(_vm.MonthID,_vm.Year);
// overtime account (modes 1 to 3): balance from the start month on
if (_uberstunden.Enabled && _uberstunden.Mode!=0) { 
_datum = __c.Regex.Split("\\$",_uberstunden.Datum);
if (_datum.length==2 && _num(_datum[(int) (0)])==_global._date.MonthID && _num(_datum[(int) (1)])==_global._date.Year) { 
_stand = (int) (_num(_uberstunden.KontoStart)*60);}
else {
_stand = (int) (_num(_vormonat._getuberstundeninsgesamt()));};
_stand = (int) (_stand+_uber);
// 2: paid by hand (the stored amount), 3: paid automatically above the set hours
if (_uberstunden.Mode==2) { 
_uberstundenausgezahlt = (int) (_num(_md._getuberstundenabgezogen()));};
if (_uberstunden.Mode==3 && _stand>_num(_uberstunden.HelpString)*60) { 
_uberstundenausgezahlt = (int) (_stand-_num(_uberstunden.HelpString)*60);};
_stand = (int) (_stand-_uberstundenausgezahlt);
_satz = _num(_uberstunden.Stundenlohn);
if (_satz==0) { 
_satz = _grundlohn;
if (_islohn==__c.False) { 
_satz = _zuschlagslohn;};
 };
_bruttosteuer = _bruttosteuer+_uberstundenausgezahlt*_satz/(double)60;
_md._setuberstunden(BA.NumberToString(_stand),BA.NumberToString(_uberstundenausgezahlt));
 };
// time account
if (_zeitkonto.Enabled) { 
_gebucht = (int) (_kontominuten-_kontoziel);
_fehlend = (int) (0);
// with an hourly wage missing hours only leave the account when it fills them up
if (_islohn && _gebucht<0) { 
if (_zeitkonto.AutomatischesAuffuellen==1) { 
_fehlend = (int) (-_gebucht);};
_gebucht = (int) (0);
 };
_res.ZeitKontoMinuten = (int) (_gebucht-_fehlend);
if (_num(_zeitkonto.MonatBeginn)==_global._date.MonthID && _num(_zeitkonto.JahrBeginn)==_global._date.Year) { 
_stand = (int) (_num(_zeitkonto.StandBeginn)*60);}
else {
_stand = (int) (_num(_vormonat._getzeitkontostundeninsgesamt())-_num(_vormonat._getzeitkontoabgezogen().replace("a","")));};
if (_fehlend>0) { 
// filled up from the account and paid with the month
_bruttosteuer = _bruttosteuer+_fehlend*_grundlohn/(double)60;
_abgezogen = "a"+BA.NumberToString(_fehlend);
 }else {
_stand = (int) (_stand+_gebucht);
// hours above the limit are paid out automatically
if (_num(_zeitkonto.AutomatischAusgezahlt)>0 && _stand>_num(_zeitkonto.AutomatischAusgezahlt)*60) { 
_zeitkontoausgezahlt = (int) (_stand-_num(_zeitkonto.AutomatischAusgezahlt)*60);};
_satz = _num(_zeitkonto.AlternativerStundenlohn);
if (_satz==0) { 
_satz = _grundlohn;
if (_islohn==__c.False) { 
_satz = _zuschlagslohn;};
 };
_bruttosteuer = _bruttosteuer+_zeitkontoausgezahlt*_satz/(double)60;
_abgezogen = BA.NumberToString(_zeitkontoausgezahlt);
 };
_md._setzeitkonto(BA.NumberToString(_stand),_abgezogen);
 };
// surcharges: paid in the same month, in the next month, or by hand (postponed entries)
_ausgezahltezuschlaege = _zuschlaegesteuer+_zuschlaegefrei;
if (_zuschlag.ZahlungsmodusMonatlich==__c.False) { 
_md._setzuschlagletzermonat(BA.NumberToString(_ausgezahltezuschlaege));
_ausgezahltezuschlaege = 0;
if ((_vormonat._getlastzuschlag()).equals("-1")==__c.False) { 
_ausgezahltezuschlaege = _num(_vormonat._getlastzuschlag());}
else if((_zuschlag.Startwert).equals("-1")==__c.False) { 
_ausgezahltezuschlaege = _num(_zuschlag.Startwert);};
_bruttosteuer = _bruttosteuer+_ausgezahltezuschlaege;
 }else if(_global._mysql._getzuschlagverschoben().Aktiv) { 
_ausgezahltezuschlaege = 0;
_items = _global._mysql._getzuschlagverschobenlist(_global._date.MonthID,_global._date.Year);
for (_i = (int) (0) ; _i <= _items.getSize()-1 ; _i++) {
_ausgezahltezuschlaege = _ausgezahltezuschlaege+_num(((clssql._struzuschlagverschobenitem)(_items.Get(_i))).Betrag);
 }
;
_bruttosteuer = _bruttosteuer+_ausgezahltezuschlaege;
 }else {
_bruttosteuer = _bruttosteuer+_zuschlaegesteuer;
_bruttofrei = _bruttofrei+_zuschlaegefrei;
 };
_res.ZuschlagGesamt = BA.NumberToString(_ausgezahltezuschlaege);
// special payments of this month
_sz = _global._mysql._getsonderzahlungen();
if (_sz.IsEnabled) { 
if (_sz.Weihnachtsgeld && (_sz.WeihnachtsgeldMonat).equals(_global._date.MonthString)) { 
_bruttosteuer = _bruttosteuer+_num(_sz.WeihnachtsgeldEuro);};
if (_sz.Urlaubsgeld && (_sz.UrlaubsgeldMonat).equals(_global._date.MonthString)) { 
_bruttosteuer = _bruttosteuer+_num(_sz.UrlaubsgeldEuro);};
if (_sz.Prämie && (_sz.PrämieMonat).equals(_global._date.MonthString)) { 
_bruttosteuer = _bruttosteuer+_num(_sz.PrämieEuro);};
 };
// month rules: every month ("0") or once ("<month index>_<year>")
_items = _global._mysql._xtramonthgetitemsfrom();
for (_i = (int) (0) ; _i <= _items.getSize()-1 ; _i++) {
_x = _global._mysql._xtramonthget(BA.ObjectToString(_items.Get(_i)));
if (_x.Exists) { 
_datum = __c.Regex.Split("_",_x.Datum);
if ((_x.Datum).equals("0") || (_datum.length==2 && _num(_datum[(int) (0)])==_global._date.MonthID-1 && _num(_datum[(int) (1)])==_global._date.Year)) { 
_buche(_x,_num(_x.Betrag),__c.False);};
 };
 }
;
// taxes and insurances of the taxed part
_res.Brutto = BA.NumberToString(_bruttosteuer+_bruttofrei);
_res.Netto = _bruttofrei+_nettoplus;
if (_bruttosteuer>0) { 
_bundesland = _global._mysql._getbundesland();
if (__c.IsNumber(_bundesland)) { 
_bundesland = BA.ObjectToString(_dateutils._getbundeslaender(getActivityBA()).Get((int)(Double.parseDouble(_bundesland))));};
_netto = new clsnetto();
_netto._initialize(ba);
_netto._getnetto(BA.NumberToString(_bruttosteuer),(int)(Double.parseDouble(_global._mysql._getsteuerklasse())),_global._mysql._getkinderfreibetrag(),_bundesland,_global._mysql._getkirchensteuer(),_global._mysql._getisgleitzone());
_res.Steuern = BA.NumberToString(Double.parseDouble(_netto._lohnsteuer)+Double.parseDouble(_netto._kirchensteuer));
_res.Soli = _netto._soli;
_res.Krankenversicherung = _netto._kv;
_res.Rentenversicherung = _netto._rv;
_res.Arbeitslosenversicherung = _netto._av;
_res.Pflegeversicherung = _netto._pv;
_res.Netto = _res.Netto+Double.parseDouble(_netto._netto);
 };
_md._setnetto(BA.NumberToString(__c.Round2(_res.Netto,(int) (2))));
_md._save();
return _res;
}
/**
 * Adds pay of hours to the taxed or the untaxed gross.
 */
public String  _zahle(double _wert,boolean _steuerfrei) throws Exception{
if (_steuerfrei) { 
_bruttofrei = _bruttofrei+_wert;}
else {
_bruttosteuer = _bruttosteuer+_wert;};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
