/*
 * Writes shift data into the day-by-day plan, either as a repeating pattern or as one edit copied
 * over several days. _createschichten stores its parameters and calls _addschicht. _addschicht
 * cycles through a list of shift IDs, one ID per day, and builds a day record from each ID. It
 * passes each record to _saveedit, stops at an inclusive end date, and calls _nextday between
 * days. _editschicht calls _saveedit and _nextday once for each of DaysCount days, then runs
 * _savechanges. All of these share _paraedit.DAYINFO as a moving day cursor, together with the
 * global month lists in global._data and global._date. _initialize must run first so that
 * class_globals creates the parameter holders.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The shown code exposes no subs to name-based dispatch. Callers use _initialize, then
 * _createschichten or _editschicht.
 */
public class clsberechnung extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * This field is static, so the sub table loaded by the first instance in innerInitialize is reused
 * by every later instance.
 */
private static HashMap<String, Method> htSubs;
public static class _strusaveobjects1{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List lstArbeitsort;
public anywheresoftware.b4a.objects.collections.List lstArbeitszeiten;
public anywheresoftware.b4a.objects.collections.List lstSchichten;
public void Initialize() {
IsInitialized = true;
lstArbeitszeiten = new anywheresoftware.b4a.objects.collections.List();
lstArbeitsort = new anywheresoftware.b4a.objects.collections.List();
lstSchichten = new anywheresoftware.b4a.objects.collections.List();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Holds the input for _createschichten. It describes where a shift pattern starts, the shift IDs
 * it repeats, and the date where it ends.
 */
public static class _clsberechnung_createschichten_parameters{
public boolean IsInitialized;
/**
 * This day is 1-based. _createschichten subtracts 1 from it because DAYINFO.Day is used as a
 * 0-based index into the month lists.
 */
public int Tag;
public int Monat;
public int Jahr;
/**
 * Holds one shift ID per day, cycled from the first element again once the list runs out. An ID of
 * 0 or below writes nothing for that day, but the day still advances.
 */
public anywheresoftware.b4a.objects.collections.List ListeSchichtenID;
/**
 * Selects which of the two entries per day gets overwritten. _saveedit uses it as an index into
 * two-part split arrays, so it has to be 0 or 1.
 */
public int EintragNummer;
/**
 * The inclusive end date as "day.month.year". Its year part is compared as text with the year
 * written as a number, so "2025" matches year 2025.
 */
public String BisDatum;
public void Initialize() {
IsInitialized = true;
Tag = 0;
Monat = 0;
Jahr = 0;
ListeSchichtenID = new anywheresoftware.b4a.objects.collections.List();
EintragNummer = 0;
BisDatum = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Holds the input for _editschicht: the data and starting day in DAYINFO, and how many consecutive
 * days receive that same data.
 */
public static class _clsberechnung_editschicht_parameters{
public boolean IsInitialized;
public velveto.shiftplanner.Trail.global._strudaydaten DAYINFO;
public int DaysCount;
public void Initialize() {
IsInitialized = true;
DaysCount = 0;
DAYINFO = new velveto.shiftplanner.Trail.global._strudaydaten();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
public Common __c = null;
/**
 * These two holders are the state shared between methods. _nextday, _saveedit and _savechanges all
 * read _paraedit.DAYINFO rather than taking arguments.
 */
public velveto.shiftplanner.Trail.clsberechnung._clsberechnung_createschichten_parameters _parameters = null;
public velveto.shiftplanner.Trail.clsberechnung._clsberechnung_editschicht_parameters _paraedit = null;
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
 * Builds the BA object only once per instance. Later calls skip straight to raising class_globals.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsberechnung");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        // In shell mode the CREATE event is raised and the method returns here, so class_globals
        // is not raised on this path.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsberechnung", this.ba);
            return;
        }
    }
    // class_globals is raised on every call, including repeat calls, so each call replaces
    // _parameters and _paraedit with fresh holders.
    this.ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Writes the shift pattern day by day until the day cursor equals the end date, then restores the
 * month that was shown before.
 */
public String  _addschicht() throws Exception{
int _monatneu = 0;
int _jahrneu = 0;
String[] _tag_beginn_ende = null;
int _beginntag = 0;
int _beginnmonat = 0;
List _lstschichtzeiten = null;
int _schichtzaehler2 = 0;
int _idschicht = 0;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _projektzeiten = null;
velveto.shiftplanner.Trail.clssql._struschichtzeiten _zeiten = null;
int _schichtanzahl = 0;
velveto.shiftplanner.Trail.global._strudaydaten _dayinfo = null;
// remember the currently shown month so it can be restored at the end
_monatneu = global._date.MonthID;
_jahrneu = global._date.Year;
_tag_beginn_ende = new String[(int) (0)];
java.util.Arrays.fill(_tag_beginn_ende,"");
// end date is given as "day.month.year"
_tag_beginn_ende = Common.Regex.Split("\\.",_parameters.BisDatum);
// The end day is made 0-based to match DAYINFO.Day. For example, "15.3.2025" gives _beginntag 14,
// _beginnmonat 3 and the year text "2025".
_beginntag = (int) (Double.parseDouble(_tag_beginn_ende[(int) (0)])-1);
_beginnmonat = (int)(Double.parseDouble(_tag_beginn_ende[(int) (1)]));
_lstschichtzeiten = new List();
// The shift list is indexed directly by shift ID further down, so ID 2 reads element 2.
_lstschichtzeiten = global._mysql._getschichten();
_dayinfo = new velveto.shiftplanner.Trail.global._strudaydaten();
_dayinfo.Initialize();
_paraedit.DAYINFO = _dayinfo;
_paraedit.DaysCount = (int) (1);
_paraedit.DAYINFO.Entry = _parameters.EintragNummer;
_paraedit.DAYINFO.Day = _parameters.Tag;
_paraedit.DAYINFO.Month = _parameters.Monat;
_paraedit.DAYINFO.Year = _parameters.Jahr;
// repeat the shift pattern day by day until the end date is reached
while (true) {
{
final int step14 = 1;
final int limit14 = (int) (_parameters.ListeSchichtenID.getSize());
// The counter runs from 1 to the list size, and the element read is counter minus 1.
for (_schichtzaehler2 = (int) (1); (step14 > 0 && _schichtzaehler2 <= limit14) || (step14 < 0 && _schichtzaehler2 >= limit14); _schichtzaehler2 = ((int)(0 + _schichtzaehler2 + step14 * 1))) {
_idschicht = (int)(BA.ObjectToNumber(_parameters.ListeSchichtenID.Get((int) (_schichtzaehler2-1))));
// The shift count is read again for each day and then compared with the current ID.
_schichtanzahl = global._mysql._getschichten().getSize();
_projektzeiten = new velveto.shiftplanner.Trail.clssql._struschichtzeititem();
_projektzeiten.Initialize();
_zeiten = new velveto.shiftplanner.Trail.clssql._struschichtzeiten();
// An ID of 0 or below skips the lookup and the save, so that day keeps its existing data.
if (_idschicht>0) { 
// Only the first time item of the named shift is used. It supplies the pause and the "start-end"
// text.
_zeiten = global._mysql._getschichtzeiten(BA.ObjectToString(_lstschichtzeiten.Get(_idschicht)));
_projektzeiten = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(_zeiten.lstZeiten.Get((int) (0)));
_paraedit.DAYINFO.Schichtpause = _projektzeiten.Pausezeit;
_paraedit.DAYINFO.Schichtzeiten = _projektzeiten.Startzeit+"-"+_projektzeiten.Endezeit;
// The place of work is read at the ID, except for the highest ID, which reads at ID minus 1. With
// 4 shifts, IDs 1 to 3 read indexes 1 to 3, and ID 4 also reads index 3.
if (_idschicht==_schichtanzahl) { 
_paraedit.DAYINFO.Arbeitsort = BA.ObjectToString(global._data.Arbeitsorte.Get((int) (_idschicht-1)));
_paraedit.DAYINFO.Schichtpause = _projektzeiten.Pausezeit;
 }else {
_paraedit.DAYINFO.Arbeitsort = BA.ObjectToString(global._data.Arbeitsorte.Get(_idschicht));
 };
// _saveedit writes this ID into the selected entry slot for the current day.
_paraedit.DAYINFO.SchichtID = _idschicht;
_saveedit();
 };
// The check runs after the day has been saved, so the end day itself is written.
if ((_beginntag==_paraedit.DAYINFO.Day) && (_beginnmonat==_paraedit.DAYINFO.Month) && (_tag_beginn_ende[(int) (2)].equals(BA.NumberToString(_paraedit.DAYINFO.Year)))) { 
// _setschichtoverview is called before global._date is set back to the month that was shown on
// entry. The overview for that month is then fetched again.
global._setschichtoverview(getActivityBA());
global._date.MonthID = _monatneu;
global._date.Year = _jahrneu;
global._getschichtoverview(getActivityBA(),global._date.MonthID,global._date.Year);
if (true) return "";
 }else {
_nextday();
 };
 }
;
 };
}
}
/**
 * Creates empty holders for both parameter sets. _createschichten and _editschicht later replace
 * these holders with the caller's objects.
 */
public String  _class_globals() throws Exception{
_parameters = new velveto.shiftplanner.Trail.clsberechnung._clsberechnung_createschichten_parameters();
_paraedit = new velveto.shiftplanner.Trail.clsberechnung._clsberechnung_editschicht_parameters();
return "";
}
/**
 * Keeps the caller's object, not a copy, and changes its Tag in place. For example, Tag 1 becomes
 * Day 0 in the day record.
 */
public String  _createschichten(velveto.shiftplanner.Trail.clsberechnung._clsberechnung_createschichten_parameters _para) throws Exception{
_parameters = _para;
_parameters.Tag = (int) (_parameters.Tag-1);
_addschicht();
return "";
}
/**
 * Writes the same day record into DaysCount consecutive days, then saves the month and restores
 * the month that was shown before.
 */
public String  _editschicht(velveto.shiftplanner.Trail.clsberechnung._clsberechnung_editschicht_parameters _editpara) throws Exception{
int _altermonat = 0;
int _alterjahr = 0;
int _zaehler = 0;
_altermonat = _editpara.DAYINFO.Month;
_alterjahr = _editpara.DAYINFO.Year;
_paraedit = _editpara;
{
final int step5 = 1;
// Each pass saves and then advances the day. Afterwards DAYINFO points one day past the last
// edited day, and a DaysCount of 0 writes no days.
final int limit5 = _paraedit.DaysCount;
for (_zaehler = (int) (1) ; (step5 > 0 && _zaehler <= limit5) || (step5 < 0 && _zaehler >= limit5); _zaehler = ((int)(0 + _zaehler + step5 * 1))) {
_saveedit();
_nextday();
 }
};
// This saves the month lists for whichever month DAYINFO is in after the last _nextday.
_savechanges();
global._date.MonthID = _altermonat;
global._date.Year = _alterjahr;
global._getschichtoverview(getActivityBA(),global._date.MonthID,global._date.Year);
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Advances DAYINFO by one 0-based day, rolling over into the next month and year when needed.
 */
public String  _nextday() throws Exception{
int _tagemax = 0;
_tagemax = dateutils._tageimmonat(getActivityBA(),_paraedit.DAYINFO.Month,_paraedit.DAYINFO.Year);
_paraedit.DAYINFO.Day = (int) (_paraedit.DAYINFO.Day+1);
// past the last day of the month: move to the first day of the next month
if (_paraedit.DAYINFO.Day==_tagemax) { 
// This call is made before the month fields change.
global._setschichtoverview(getActivityBA());
_paraedit.DAYINFO.Day = (int) (0);
_paraedit.DAYINFO.Month = (int) (_paraedit.DAYINFO.Month+1);
// Month 13 means the day came after December, so the record moves to January of the next year.
if (_paraedit.DAYINFO.Month==13) { 
_paraedit.DAYINFO.Year = (int) (_paraedit.DAYINFO.Year+1);
_paraedit.DAYINFO.Month = (int) (1);
 };
// global._date is pointed at the new month, and _getschichtoverview is called for it before the
// next _saveedit indexes the global._data month lists by Day.
global._date.MonthID = _paraedit.DAYINFO.Month;
global._date.Year = _paraedit.DAYINFO.Year;
_tagemax = dateutils._tageimmonat(getActivityBA(),_paraedit.DAYINFO.Month,_paraedit.DAYINFO.Year);
global._getschichtoverview(getActivityBA(),_paraedit.DAYINFO.Month,_paraedit.DAYINFO.Year);
 };
return "";
}
/**
 * Writes the four global._data month lists to _mysql under DAYINFO's current month and year.
 * arrPausen is written here even in the new pause mode.
 */
public String  _savechanges() throws Exception{
int _eigenermonat = 0;
int _eigenerjahr = 0;
_eigenermonat = _paraedit.DAYINFO.Month;
_eigenerjahr = _paraedit.DAYINFO.Year;
global._mysql._setmonthdata(_eigenermonat,_eigenerjahr,global._data.SchichtMonth);
global._mysql._setmontharbeitsort(_eigenermonat,_eigenerjahr,global._data.ArbeitsorteMonth);
global._mysql._setmontharbeitszeiten(_eigenermonat,_eigenerjahr,global._data.ArbeitszeitenMonth);
global._mysql._setmonthpausen(_eigenermonat,_eigenerjahr,global._data.arrPausen);
return "";
}
/**
 * Rewrites one entry slot of the current day in each month list, then stores that day's Spesen.
 */
public String  _saveedit() throws Exception{
String[] _arr_monatsort = null;
String[] _arr_monatschicht = null;
String[] _arr_monatzeiten = null;
String[] _arr_monatpausen = null;
List _lstpausen = null;
velveto.shiftplanner.Trail.clssql _mysql = null;
velveto.shiftplanner.Trail.clssql._struschichtzeiten _zeiten = null;
velveto.shiftplanner.Trail.clssql._struschichtzeititem _projektzeiten = null;
_mysql = global._mysql;
_arr_monatsort = new String[(int) (0)];
java.util.Arrays.fill(_arr_monatsort,"");
_arr_monatschicht = new String[(int) (0)];
java.util.Arrays.fill(_arr_monatschicht,"");
_arr_monatzeiten = new String[(int) (0)];
java.util.Arrays.fill(_arr_monatzeiten,"");
_arr_monatpausen = new String[(int) (0)];
java.util.Arrays.fill(_arr_monatpausen,"");
_lstpausen = new List();
// each day holds two entries, separated by "-" or "$"
_arr_monatsort = Common.Regex.Split("-",BA.ObjectToString(global._data.ArbeitsorteMonth.Get(_paraedit.DAYINFO.Day)));
_arr_monatschicht = Common.Regex.Split("-",BA.ObjectToString(global._data.SchichtMonth.Get(_paraedit.DAYINFO.Day)));
_arr_monatzeiten = Common.Regex.Split("\\$",BA.ObjectToString(global._data.ArbeitszeitenMonth.Get(_paraedit.DAYINFO.Day)));
_lstpausen.Initialize();
// In the new pause mode, pauses come from the planned pauses in _mysql and are split on "$".
// Otherwise they come from arrPausen and are split on "-".
if (global._new_pause_mode) { 
_lstpausen = _mysql._getplannedpausen(_paraedit.DAYINFO.Month,_paraedit.DAYINFO.Year);
_arr_monatpausen = Common.Regex.Split("\\$",BA.ObjectToString(_lstpausen.Get(_paraedit.DAYINFO.Day)));
 }else {
_arr_monatpausen = Common.Regex.Split("-",BA.ObjectToString(global._data.arrPausen.Get(_paraedit.DAYINFO.Day)));
 };
// An empty place of work is stored as "0", so the rejoined value still has two parts.
if ((_paraedit.DAYINFO.Arbeitsort).equals("")) { 
_paraedit.DAYINFO.Arbeitsort = "0";
 };
// "-" is the entry separator, so it is masked in the place of work
_paraedit.DAYINFO.Arbeitsort = _paraedit.DAYINFO.Arbeitsort.replace("-","§");
// A time text of just "-" is replaced with the start and end of the first time item of the shift
// named Schichtname.
if ((_paraedit.DAYINFO.Schichtzeiten).equals("-")) { 
_zeiten = new velveto.shiftplanner.Trail.clssql._struschichtzeiten();
_projektzeiten = (velveto.shiftplanner.Trail.clssql._struschichtzeititem)(_mysql._getschichtzeiten(_paraedit.DAYINFO.Schichtname).lstZeiten.Get((int) (0)));
_paraedit.DAYINFO.Schichtzeiten = _projektzeiten.Startzeit+"-"+_projektzeiten.Endezeit;
 };
// Each stored value must split into at least two parts, and Entry must be 0 or 1. Otherwise these
// writes or the joins below go out of bounds.
_arr_monatsort[_paraedit.DAYINFO.Entry] = _paraedit.DAYINFO.Arbeitsort;
_arr_monatschicht[_paraedit.DAYINFO.Entry] = BA.NumberToString(_paraedit.DAYINFO.SchichtID);
_arr_monatzeiten[_paraedit.DAYINFO.Entry] = _paraedit.DAYINFO.Schichtzeiten;
_arr_monatpausen[_paraedit.DAYINFO.Entry] = _paraedit.DAYINFO.Schichtpause;
// Only the first two parts are joined back, so any further parts of the old value are dropped.
global._data.ArbeitsorteMonth.Set(_paraedit.DAYINFO.Day,_arr_monatsort[(int) (0)]+"-"+_arr_monatsort[(int) (1)]);
global._data.SchichtMonth.Set(_paraedit.DAYINFO.Day,_arr_monatschicht[(int) (0)]+"-"+_arr_monatschicht[(int) (1)]);
global._data.ArbeitszeitenMonth.Set(_paraedit.DAYINFO.Day,_arr_monatzeiten[(int) (0)]+"$"+_arr_monatzeiten[(int) (1)]);
// In the new mode, the pauses are written to _mysql right away for each day. In the old mode they
// stay in arrPausen until _savechanges runs.
if (global._new_pause_mode==Common.True) { 
_lstpausen.Set(_paraedit.DAYINFO.Day,(Object)(_arr_monatpausen[(int) (0)]+"$"+_arr_monatpausen[(int) (1)]));
_mysql._setplannedpausen(_paraedit.DAYINFO.Month,_paraedit.DAYINFO.Year,_lstpausen);
 }else {
global._data.arrPausen.Set(_paraedit.DAYINFO.Day,(Object)(_arr_monatpausen[(int) (0)]+"-"+_arr_monatpausen[(int) (1)]));
 };
// Spesen is saved for this day and entry each time this method runs, whatever happened in the
// branches above.
global._mysql._setspesenamtag(_paraedit.DAYINFO.Day,_paraedit.DAYINFO.Month,_paraedit.DAYINFO.Year,_paraedit.DAYINFO.Entry,_paraedit.DAYINFO.Spesen);
return "";
}
/**
 * Records the sender and returns SubNotFound for every name, so no sub runs through this delegate.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
}
