/*
 * Holds the figures of one month as strings and moves them to and from one pipe-joined text
 * column. _setmonth reads that column, splits it into nine parts and cleans each part into the
 * fields. _buildmonatinfo joins the fields again in the same order, and _save writes the result.
 * _loadedmonatinfo keeps the text as last read or written, so comparing it with a fresh
 * _buildmonatinfo shows whether anything changed. The setters only change fields, and nothing
 * reaches the database until _save, _setfestgehaltchange or the next _setmonth runs.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Money and hour values of one month, kept in the month's row of tabData (keyed Jahr/Monat).
 * Monatinfo holds "NettoReal|Netto|UberstundenInsgesamt|UberstundenAbgezogen|
 * ZeitkontoStundenInsgesamt|ZeitkontoAbgezogen|XTraBuchungNamen|XTraBuchungWerte|
 * ZuschlagLetzterMonat" (the two lists joined by "$", hours in minutes, the surcharge carried into
 * the next month "-1" while not computed). Only Monatinfo is used because every table layout has
 * it: ZahlungNachster is missing in tables that _updatedbv1 brought up from older layouts, and
 * Stunden holds one "0-0" per day from _createdummymonth.
 * _setmonth first writes back the month loaded before when its values were changed, so edits of
 * the live structure from _getstructure are kept.
 */
public class clsmonthdata extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it through loadHtSubs and later ones
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is built only once per instance, but class_globals is raised on every call
        // (except in the shell-mode path), so calling _initialize again resets all fields to their
        // defaults.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clsmonthdata");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clsmonthdata", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * 0 means no month is loaded; _save and the write-back in _setmonth both check for a value above
 * 0.
 */
public int _month = 0;
public int _year = 0;
public String _nettoreal = "";
public String _netto = "";
public String _uberstundeninsgesamt = "";
public String _uberstundenabgezogen = "";
public String _zeitkontostundeninsgesamt = "";
public String _zeitkontoabgezogen = "";
public String _zuschlagletztermonat = "";
/**
 * Replaced by a new object on every _setmonth, so a reference from _getstructure taken before the
 * switch no longer belongs to the loaded month.
 */
public velveto.shiftplanner.Trail.clsmonthdata._strumonthdatamonthinfo _monthinfo = null;
/**
 * Normalized text as last loaded or saved, and "" before the first load; it is the baseline for
 * the change check.
 */
public String _loadedmonatinfo = "";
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
 * Bookings of the month that come from interval bookings: names and amounts, index i of one list
 * belonging to index i of the other.
 */
public static class _strumonthdatamonthinfo{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.collections.List XTraBuchungNamen;
public anywheresoftware.b4a.objects.collections.List XTraBuchungWerte;
public void Initialize() {
IsInitialized = true;
XTraBuchungNamen = new anywheresoftware.b4a.objects.collections.List();
XTraBuchungWerte = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Defaults that a month without a row, or with an empty Monatinfo, also ends up with: "0" for
 * every figure, "-1" for the surcharge and two empty lists.
 */
public String  _class_globals() throws Exception{
_month = 0;
_year = 0;
_nettoreal = "0";
_netto = "0";
_uberstundeninsgesamt = "0";
_uberstundenabgezogen = "0";
_zeitkontostundeninsgesamt = "0";
_zeitkontoabgezogen = "0";
_zuschlagletztermonat = "-1";
_monthinfo = new velveto.shiftplanner.Trail.clsmonthdata._strumonthdatamonthinfo();
_monthinfo.Initialize();
_monthinfo.XTraBuchungNamen.Initialize();
_monthinfo.XTraBuchungWerte.Initialize();
_loadedmonatinfo = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Loads the month. The month loaded before is written back first if its values changed.
 */
public String  _setmonth(int _m,int _y) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _info = "";
anywheresoftware.b4a.objects.collections.List _teile = null;
// The baseline is the rebuilt, normalized text, not the raw column, so a stored part such as "x"
// that was read as "0" does not by itself count as a change.
if (_month>0 && (_buildmonatinfo()).equals(_loadedmonatinfo)==false) {
_save();};
_month = _m;
_year = _y;
_info = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(_global._mysql._mysql.ExecQuery2("SELECT Monatinfo FROM "+_global._mysql._tabledata+" WHERE Jahr = ? AND Monat = ?",new String[]{BA.NumberToString(_y),BA.NumberToString(_m)}));
// Without a row, _info stays "" and every field falls back to its default. No row is created here;
// _save does that.
if (_cur.getRowCount()>0) {
_cur.setPosition((int) (0));
_info = _cur.GetString("Monatinfo");
 };
_cur.Close();
// GetString can return null for a NULL column, and Regex.Split needs a string.
if (_info==null) {
_info = "";};
_teile = new anywheresoftware.b4a.objects.collections.List();
_teile.Initialize();
// Parts past the ninth are ignored and are gone after the next save.
_teile.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_info)));
// Split drops empty trailing fields, so missing fields are filled up.
while (_teile.getSize()<9) {
_teile.Add((Object)(""));
}
;
// _number turns every part that IsNumber rejects into "0".
_nettoreal = _number(BA.ObjectToString(_teile.Get((int) (0))));
_netto = _number(BA.ObjectToString(_teile.Get((int) (1))));
_uberstundeninsgesamt = _number(BA.ObjectToString(_teile.Get((int) (2))));
_uberstundenabgezogen = _number(BA.ObjectToString(_teile.Get((int) (3))));
_zeitkontostundeninsgesamt = _number(BA.ObjectToString(_teile.Get((int) (4))));
// may carry a leading "a" (hours booked automatically)
_zeitkontoabgezogen = _number(BA.ObjectToString(_teile.Get((int) (5))));
// An automatic booking such as "a90" fails IsNumber and became "0" in the step above, so the raw
// text is put back when the rest after "a" is a number. "a" alone or "ax" stays "0".
if (BA.ObjectToString(_teile.Get((int) (5))).startsWith("a") && __c.IsNumber(BA.ObjectToString(_teile.Get((int) (5))).substring((int) (1)))) {
_zeitkontoabgezogen = BA.ObjectToString(_teile.Get((int) (5)));};
_monthinfo = new velveto.shiftplanner.Trail.clsmonthdata._strumonthdatamonthinfo();
_monthinfo.Initialize();
// _tolist gives an empty list for "", not a list holding one empty string, so an empty list is
// saved as "" again.
_monthinfo.XTraBuchungNamen = _tolist(BA.ObjectToString(_teile.Get((int) (6))));
_monthinfo.XTraBuchungWerte = _tolist(BA.ObjectToString(_teile.Get((int) (7))));
// The surcharge is kept as it stands, without a number check; only an empty part becomes "-1".
_zuschlagletztermonat = BA.ObjectToString(_teile.Get((int) (8)));
if ((_zuschlagletztermonat).equals("")) {
_zuschlagletztermonat = "-1";};
// Taken after normalizing, so a month that was not touched compares equal at the next _setmonth
// and is not written.
_loadedmonatinfo = _buildmonatinfo();
return "";
}
public String  _number(String _s) throws Exception{
if (__c.IsNumber(_s)) {
return _s;};
return "0";
}
/**
 * Inverse of _joinlist only while no element contains "$" or "|". Split also drops trailing empty
 * elements, so "5$$" reads back as the single element "5".
 */
public anywheresoftware.b4a.objects.collections.List  _tolist(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if ((_s).equals("")==false) {
_l.AddAll(__c.ArrayToList(__c.Regex.Split("\\$",_s)));};
return _l;
}
/**
 * ["A","B"] gives "A$B". Each element goes through ObjectToString, so numbers are stored as their
 * text. A null or uninitialized list gives "".
 */
public String  _joinlist(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
String _s = "";
int _i = 0;
_s = "";
if (_l==null || _l.IsInitialized()==__c.False) {
return "";};
{
final int step1 = 1;
final int limit1 = (int) (_l.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
if (_i>0) {
_s = _s+"$";};
_s = _s+BA.ObjectToString(_l.Get(_i));
 }
};
return _s;
}
public String  _buildmonatinfo() throws Exception{
// The order of the parts must match the indexes 0 to 8 read in _setmonth.
return _nettoreal+"|"+_netto+"|"+_uberstundeninsgesamt+"|"+_uberstundenabgezogen+"|"+_zeitkontostundeninsgesamt+"|"+_zeitkontoabgezogen+"|"+_joinlist(_monthinfo.XTraBuchungNamen)+"|"+_joinlist(_monthinfo.XTraBuchungWerte)+"|"+_zuschlagletztermonat;
}
/**
 * Writes the loaded month into its tabData row. A month without a row gets one first, made the
 * way clssql makes it when a month is shown.
 */
public String  _save() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _args = null;
int _rows = 0;
// Without a loaded month there is no row to address.
if (_month<=0) {
return "";};
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(_global._mysql._mysql.ExecQuery2("SELECT Jahr FROM "+_global._mysql._tabledata+" WHERE Jahr = ? AND Monat = ?",new String[]{BA.NumberToString(_year),BA.NumberToString(_month)}));
_rows = _cur.getRowCount();
_cur.Close();
// The UPDATE below changes only an existing row, so without this insert the values of a new month
// would be lost.
if (_rows==0) {
_global._mysql._createdummymonth(_month,_year);};
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_buildmonatinfo()));
_args.Add((Object)(BA.NumberToString(_year)));
_args.Add((Object)(BA.NumberToString(_month)));
_global._mysql._mysql.ExecNonQuery2("UPDATE "+_global._mysql._tabledata+" SET Monatinfo = ? WHERE Jahr = ? AND Monat = ?",_args);
// Moves the baseline forward so the next _setmonth does not save the same text again.
_loadedmonatinfo = _buildmonatinfo();
return "";
}
/**
 * Net pay the user entered for the month ("0" = none entered).
 */
public String  _getnettoreal() throws Exception{
return _nettoreal;
}
public String  _setnettoreal(String _wert) throws Exception{
// " 1234,56" is stored as "1234.56". Anything IsNumber still rejects becomes "0".
_nettoreal = _wert.trim().replace(",",".");
if (__c.IsNumber(_nettoreal)==__c.False) {
_nettoreal = "0";};
return "";
}
/**
 * Computed net pay of the month ("0" until computed).
 */
public String  _getnetto() throws Exception{
return _netto;
}
/**
 * The live object: changes to its lists show up in _buildmonatinfo and are written by the next
 * _save or _setmonth.
 */
public velveto.shiftplanner.Trail.clsmonthdata._strumonthdatamonthinfo  _getstructure() throws Exception{
return _monthinfo;
}
public String  _getuberstundeninsgesamt() throws Exception{
return _uberstundeninsgesamt;
}
public String  _getuberstundenabgezogen() throws Exception{
return _uberstundenabgezogen;
}
public String  _getzeitkontostundeninsgesamt() throws Exception{
return _zeitkontostundeninsgesamt;
}
public String  _getzeitkontoabgezogen() throws Exception{
return _zeitkontoabgezogen;
}
public String  _getlastzuschlag() throws Exception{
return _zuschlagletztermonat;
}
public String  _setzuschlagletzermonat(String _wert) throws Exception{
// Stored unchecked; "" is saved as an empty part and reads back as "-1".
_zuschlagletztermonat = _wert;
return "";
}
/**
 * Figures that clscalculate computes for the loaded month (minutes for the two accounts).
 */
public String  _setnetto(String _wert) throws Exception{
_netto = _wert;
return "";
}
/**
 * Stored unchecked; on the next load a non-number reads back as "0", except "a" plus a number for
 * the deducted value of the time account.
 */
public String  _setuberstunden(String _insgesamt,String _abgezogen) throws Exception{
_uberstundeninsgesamt = _insgesamt;
_uberstundenabgezogen = _abgezogen;
return "";
}
public String  _setzeitkonto(String _insgesamt,String _abgezogen) throws Exception{
_zeitkontostundeninsgesamt = _insgesamt;
_zeitkontoabgezogen = _abgezogen;
return "";
}
/**
 * Called when the user switches to a fixed salary: the computed net of the loaded month (else of
 * the month shown, global._date) becomes the fixed net salary from the settings and is saved.
 */
public String  _setfestgehaltchange() throws Exception{
String _fest = "";
// Only when no month is loaded. _setmonth then skips its write-back because _month is still 0.
if (_month<=0 && _global._date!=null && _global._date.MonthID>0) {
_setmonth(_global._date.MonthID,_global._date.Year);};
if (_month<=0) {
return "";};
// Cleaned the same way as _setnettoreal, so "2100,50" becomes "2100.50".
_fest = _global._mysql._getfestgehaltnetto().trim().replace(",",".");
if (__c.IsNumber(_fest)==__c.False) {
_fest = "0";};
_netto = _fest;
// Written at once, unlike the plain setters, which wait for the next _save or _setmonth.
_save();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every name as not found here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
