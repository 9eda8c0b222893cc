package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

/**
 * Reads settings and per-month rows of the table named in _tabledata. Most values are "|"-joined
 * strings. Several methods share _mycursor, so each of those calls replaces the previous result.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public String _version = "";
	public SQL _mysql = null;
	public SQL.CursorWrapper _mycursor = null;
	public String _tabledata = "";
	public global _global = null;

	/**
	 * Holiday entry with every field kept as the stored string; five consecutive FeiertagePlanung
	 * entries fill one record.
	 */
	public static class _strufeiertage {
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
		}
	}
	
public static class _struschichtzeiten {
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
	}
}
/**
 * Per-shift wage list; Exists is true only when _getlohn found stored values.
 */
public static class _strulohn {
	public boolean IsInitialized;
	public anywheresoftware.b4a.objects.collections.List SchichtArray;
	public boolean Exists;
	public void Initialize() {
		IsInitialized = true;
		Exists = false;
		SchichtArray = new anywheresoftware.b4a.objects.collections.List();
	}
	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}

/**
 * Only an index exactly equal to the size is moved to the last entry. Example: 3 colours and _i =
 * 3 read entry 2. Larger or negative values go to Get unchanged.
 */
public String  _getfarbenschichtenid(int _i) throws Exception{
anywheresoftware.b4a.objects.collections.List _farbenschichten = null;
_farbenschichten = new anywheresoftware.b4a.objects.collections.List();
_farbenschichten = _converttolistsetting(_getsetting("FarbenSchichten"),_global._seperator);
if (_i==_farbenschichten.getSize()) { 
_i = (int) (_farbenschichten.getSize()-1);};
return BA.ObjectToString(_farbenschichten.Get(_i));
}
/**
 * An empty setting defaults to true.
 */
public boolean  _getfestefeiertageaktiv() throws Exception{
String _datain = "";
_datain = _getsetting("tmpfreesixteen");
if ((_datain).equals("")) { 
_datain = BA.ObjectToString(__c.True);};
return BA.ObjectToBoolean(_datain);
}
public String  _getfestgehaltnetto() throws Exception{
anywheresoftware.b4a.objects.collections.List _works = null;
_works = new anywheresoftware.b4a.objects.collections.List();
_works.Initialize();
_works.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("Einkommensetting"))));
// A setting without "|" splits into one entry, so an empty second entry is added to make index 1
// readable. Example: "1500" returns "" and "1500|1200" returns "1200".
if (_works.getSize()==1) { 
_works.Add((Object)(""));};
return BA.ObjectToString(_works.Get((int) (1)));
}
public anywheresoftware.b4a.objects.collections.List  _gethidenames() throws Exception{
return _converttolistsetting(_getsetting("tmpfreeeighteen"),_global._seperator);
}
public long  _getinstalltime() throws Exception{
anywheresoftware.b4a.objects.collections.List _installtime = null;
String _mysets = "";
_installtime = new anywheresoftware.b4a.objects.collections.List();
_installtime.Initialize();
_installtime.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("IDT"))));
// no valid install time stored yet: record the current time
if (__c.Not(__c.IsNumber(BA.ObjectToString(_installtime.Get((int) (0)))))) { 
// The method returns the value from the list, so the first call returns a fresh time instead of
// failing on the non-number.
_installtime.Set((int) (0),(Object)(__c.DateTime.getNow()));
_mysets = "";
// Stored as "<ticks>|<version>", so field 0 is the time read back next time.
_mysets = BA.NumberToString(__c.DateTime.getNow())+"|"+_version;
_savesetting("IDT",_mysets);
};
return BA.ObjectToLongNumber(_installtime.Get((int) (0)));
}
public boolean  _getisbezahltefeiertage() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_getsetting("BezahlteFeiertage"))));
// Only the first "|" field is read.
return BA.ObjectToBoolean(_mylist.Get((int) (0)));
}
public boolean  _getisfeiertageplanung() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("FeiertagePlanung")));
return BA.ObjectToBoolean(_mylist.Get((int) (0)));
}
/**
 * An empty setting defaults to false.
 */
public boolean  _getisgleitzone() throws Exception{
String _datain = "";
_datain = _getsetting("tmpfreethirteen");
if ((_datain).equals("")) { 
_datain = BA.ObjectToString(__c.False);};
return BA.ObjectToBoolean(_datain);
}
public boolean  _getislohn() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _datain = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("Einkommen")));
_datain = (int)(BA.ObjectToNumber(_mylist.Get((int) (0))));
// Only a first field of 0 means wage; any other number returns false.
if (_datain==0) { 
return __c.True;}
else {
return __c.False;}
}
public boolean  _getisschichtzuschlaegeschichten(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtzuschlaegeaktiv = null;
int _i = 0;
_schichtzuschlaegeaktiv = new anywheresoftware.b4a.objects.collections.List();
_schichtzuschlaegeaktiv = _converttolistsetting(_getsetting("Schichtzuschl\u00e4geSchichten"),_global._seperator);
// Per-shift settings are offset by one from the shift list. Example: a title at position 3 in
// Schichten reads entry 2. An unknown title gives -1 from IndexOf and -2 here.
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_schichtzuschlaegeaktiv.getSize()) { 
_i = (int) (_schichtzuschlaegeaktiv.getSize()-1);};
return BA.ObjectToBoolean(_schichtzuschlaegeaktiv.Get(_i));
}
public boolean  _getisschichtzuschlage() throws Exception{
return BA.ObjectToBoolean(_getsetting("IsSchichtzuschl\u00e4ge"));
}
public boolean  _getissozialabgaben(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtzuschlaegeaktiv = null;
int _i = 0;
_schichtzuschlaegeaktiv = new anywheresoftware.b4a.objects.collections.List();
// This setting is split on "|", not on the global separator.
_schichtzuschlaegeaktiv = _converttolistsetting(_getsetting("Sozialabgaben"),"\\|");
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_schichtzuschlaegeaktiv.getSize()) { 
_i = (int) (_schichtzuschlaegeaktiv.getSize()-1);};
// Catches both an unknown title (-2) and a title at position 0 (-1) before Get is called.
if (_i<0) { 
return __c.False;};
return BA.ObjectToBoolean(_schichtzuschlaegeaktiv.Get(_i));
}
public boolean  _getisspesen(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _spesenaktiv = null;
int _i = 0;
_spesenaktiv = new anywheresoftware.b4a.objects.collections.List();
_spesenaktiv = _converttolistsetting(_getsetting("SpesenSchicht"),_global._seperator);
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_spesenaktiv.getSize()) { 
_i = (int) (_spesenaktiv.getSize()-1);};
return BA.ObjectToBoolean(_spesenaktiv.Get(_i));
}
public boolean  _getisuberstunden(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtzuschlaegeaktiv = null;
int _i = 0;
_schichtzuschlaegeaktiv = new anywheresoftware.b4a.objects.collections.List();
_schichtzuschlaegeaktiv = _converttolistsetting(_getsetting("\u00dcberstundenSchicht"),_global._seperator);
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_schichtzuschlaegeaktiv.getSize()) { 
_i = (int) (_schichtzuschlaegeaktiv.getSize()-1);};
// An unknown title gives -2 and returns false.
if (_i==-2) { 
return __c.False;};
return BA.ObjectToBoolean(_schichtzuschlaegeaktiv.Get(_i));
}
public boolean  _getiszeitkonto(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _trinkgeldaktiv = null;
int _i = 0;
_trinkgeldaktiv = new anywheresoftware.b4a.objects.collections.List();
_trinkgeldaktiv = _converttolistsetting(_getsetting("ZeitkontoSchichten"),_global._seperator);
_i = (int) (_getschichtennamesname(_title)-1);
if (_i==_trinkgeldaktiv.getSize()) { 
_i = (int) (_trinkgeldaktiv.getSize()-1);};
return BA.ObjectToBoolean(_trinkgeldaktiv.Get(_i));
}
/**
 * An empty setting returns the text "0.0".
 */
public String  _getkinderfreibetrag() throws Exception{
String _erg = "";
_erg = _getsetting("tmpfreetwelve");
if ((_erg).equals("")) { 
return "0.0";}
else {
return _erg;}
}
public boolean  _getkirchensteuer() throws Exception{
return BA.ObjectToBoolean(_getsetting("Kirchensteuer"));
}
public anywheresoftware.b4a.objects.collections.List  _getkontolist() throws Exception{
String[] _kontenarr = null;
anywheresoftware.b4a.objects.collections.List _li = null;
String _k = "";
String[] _detailsarr = null;
clsbuchung._strukonto _mystructuredkonto = null;
// Accounts are separated by "|" and their fields by "$".
_kontenarr = __c.Regex.Split("\\|",_getsetting("tmpfreefour"));
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
// Splitting an empty setting yields a single "" entry, so this check makes an empty setting return
// an empty list.
if ((_kontenarr[(int) (0)]).equals("") == false) { 
{
final String[] group3 = _kontenarr;
final int groupLen3 = group3.length
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_k = group3[index3];
// entry format: name$balance$date$amount
_detailsarr = __c.Regex.Split("\\$",_k);
_mystructuredkonto = new clsbuchung._strukonto();
_mystructuredkonto.Initialize();
_mystructuredkonto.KontoName = _detailsarr[(int) (0)];
_mystructuredkonto.KontostandJetzt = _detailsarr[(int) (1)];
_mystructuredkonto.KontoISTDatum = _detailsarr[(int) (2)];
_mystructuredkonto.KontoISTBetrag = _detailsarr[(int) (3)];
// ID is the 0-based position in the returned list.
_mystructuredkonto.ID = _li.getSize();
_li.Add((Object)(_mystructuredkonto));
 }
};
 };
return _li;
}
public anywheresoftware.b4a.objects.collections.List  _getkumulativeschichten() throws Exception{
anywheresoftware.b4a.objects.collections.List _t = null;
anywheresoftware.b4a.objects.collections.List _temp1 = null;
_t = new anywheresoftware.b4a.objects.collections.List();
// Only the first "|" field is used; its "$" parts become the result. An empty setting is returned
// as an empty list.
_t = _converttolistsetting(_getsetting("tmpfreesix"),"\\|");
if (_t.getSize()!=0) { 
_temp1 = new anywheresoftware.b4a.objects.collections.List();
_temp1.Initialize();
_temp1.AddAll(_converttolistsetting(BA.ObjectToString(_t.Get((int) (0))),"\\$"));
_t = _temp1;
 };
return _t;
}
public anywheresoftware.b4a.objects.collections.List  _getlistefeiertage() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.List _works = null;
_strufeiertage _lunch = null;
int _i = 0;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_works = new anywheresoftware.b4a.objects.collections.List();
_works = __c.ArrayToList(__c.Regex.Split("\\|",_getsetting("FeiertagePlanung")));
// When the stored list is not one flag plus a multiple of five entries, a Get past the end throws;
// holidays read before that stay in the list, but the whole setting is cleared. Example: 1 + 5 + 3
// entries returns one holiday and wipes FeiertagePlanung.
try {
// first entry is the planning flag, then five entries per holiday
{
final int step2 = 5;
final int limit2 = (int) (_works.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_lunch = new _strufeiertage();
_lunch.Initialize();
_lunch.Name = BA.ObjectToString(_works.Get(_i));
_lunch.Datum = BA.ObjectToString(_works.Get((int) (_i+1)));
_lunch.Zuschlag = BA.ObjectToString(_works.Get((int) (_i+2)));
_lunch.AbUhrzeit = BA.ObjectToString(_works.Get((int) (_i+3)));
_lunch.BisUhrzeit = BA.ObjectToString(_works.Get((int) (_i+4)));
_mylist.Add((Object)(_lunch));
 }
}
;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_savesetting("FeiertagePlanung","");
 };
// Runs on the failure path too, so the global state gets the partial list.
_global._setfeiertageeigene(getActivityBA(),_mylist);
return _mylist;
}
public clssql._strulohn  _getlohn() throws Exception{
anywheresoftware.b4a.objects.collections.List _slList = null;
clssql._strulohn _mystruLohn = null;
_slList = new anywheresoftware.b4a.objects.collections.List();
_slList = _converttolistsetting(_getsetting("StundenlohnSchicht"),"\\|");
_mystruLohn = new clssql._strulohn();
_mystruLohn.Initialize();
_mystruLohn.SchichtArray.Initialize();
// With no stored entries, Exists is false.
if (_slList.getSize()==0) { 
_mystruLohn.Exists = __c.False;
 }else if((_slList.Get((int) (0))).equals("-1")==false) { 
_mystruLohn.Exists = __c.True;
_mystruLohn.SchichtArray.AddAll(_slList);
 };
return _mystruLohn;
}
public String  _getlohngehaltwert() throws Exception{
String[] _works = null;
_works = __c.Regex.Split("\\|",_getsetting("Einkommensetting"));
// Field 0 of Einkommensetting; _getfestgehaltnetto reads field 1.
return _works[(int) (0)];
}
public String  _getlohnnachid(int _i) throws Exception{
clssql._strulohn _mystrulohn = null;
_mystrulohn = _getlohn();
// Same clamp as the other per-index getters: an index equal to the size reads the last entry.
if (_i==_mystrulohn.SchichtArray.getSize()) { 
_i = (int) (_mystrulohn.SchichtArray.getSize()-1);};
return BA.ObjectToString(_mystrulohn.SchichtArray.Get(_i));
}
public anywheresoftware.b4a.objects.collections.List  _getmonth() throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _ausgabe = null;
int _i = 0;
_query = "";
_ausgabe = new anywheresoftware.b4a.objects.collections.List();
_query = "SELECT * FROM "+_tabledata;
_ausgabe.Initialize();
// Uses the shared _mycursor and leaves it open; the next month reader closes or replaces it.
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
{
final int step4 = 1;
final int limit4 = (int) (_mycursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_mycursor.setPosition(_i);
_ausgabe.Add((Object)(_mycursor.GetString("Monat")+"|"+_mycursor.GetString("Jahr")));
 }
};
// The sort compares strings, so "12|..." comes before "3|...".
_ausgabe.Sort(__c.True);
return _ausgabe;
}
public anywheresoftware.b4a.objects.collections.List  _getmontharbeitsort(int _month,int _year) throws Exception{
String _query = "";
String _orte = "";
anywheresoftware.b4a.objects.collections.List _arbeitsort = null;
_query = "";
_orte = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_arbeitsort = new anywheresoftware.b4a.objects.collections.List();
_arbeitsort.Initialize();
// Closes the previous result before the shared cursor is reused.
_mycursor.Close();
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
if (_mycursor.getRowCount()==0) { 
// month not stored yet: create it and read it again
_createdummymonth(_month,_year);
// The nested call closes _mycursor before it returns, so the query must run again here to get an
// open cursor on the new row.
_getmontharbeitsort(_month,_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
 };
_orte = _mycursor.GetString("Arbeitsort");
_arbeitsort = __c.ArrayToList(__c.Regex.Split("\\|",_orte));
_mycursor.Close();
return _arbeitsort;
}
public anywheresoftware.b4a.objects.collections.List  _getmontharbeitszeiten(int _month,int _year) throws Exception{
String _query = "";
String _arbeitszeiten = "";
anywheresoftware.b4a.objects.collections.List _arbeitszeit = null;
_query = "";
_arbeitszeiten = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_arbeitszeit = new anywheresoftware.b4a.objects.collections.List();
_arbeitszeit.Initialize();
// Closes only a cursor that was opened, so the first call does not close a wrapper that never held
// one.
if (_mycursor.IsInitialized()) { 
_mycursor.Close();};
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
if (_mycursor.getRowCount()==0) { 
// month not stored yet: create it and read it again
_createdummymonth(_month,_year);
_getmontharbeitszeiten(_month,_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
 };
// Removes " AM" and " PM" suffixes but does not convert the hours.
_arbeitszeiten = _mycursor.GetString("Arbeitszeit").replace(" PM","").replace(" AM","");
_arbeitszeit = __c.ArrayToList(__c.Regex.Split("\\|",_arbeitszeiten));
_mycursor.Close();
return _arbeitszeit;
}
public String  _getmonthbuchungen() throws Exception{
String _mychoices = "";
_mychoices = _getsetting("tmpfreethree");
if (_mychoices== null) { 
_mychoices = "";};
return _mychoices;
}
public anywheresoftware.b4a.objects.collections.List  _getmonthdata(int _month,int _year) throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _schichten = null;
String _myschichten = "";
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_schichten = new anywheresoftware.b4a.objects.collections.List();
_schichten.Initialize();
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
if (_mycursor.getRowCount()==0) { 
// month not stored yet: create it and read it again
_createdummymonth(_month,_year);
_getmonthdata(_month,_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
 };
_myschichten = _mycursor.GetString("Schicht");
_schichten = __c.ArrayToList(__c.Regex.Split("\\|",_myschichten));
_mycursor.Close();
return _schichten;
}
public anywheresoftware.b4a.objects.collections.List  _getmonthpausen(int _month,int _year) throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _pausen = null;
String _mypausen = "";
int _i = 0;
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_pausen = new anywheresoftware.b4a.objects.collections.List();
_pausen.Initialize();
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
if (_mycursor.getRowCount()==0) { 
// month not stored yet: create it and read it again
_createdummymonth(_month,_year);
_getmonthdata(_month,_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
 };
try {
_mypausen = _mycursor.GetString("Pausen").replace(" PM","").replace(" AM","");
_pausen.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_mypausen)));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
// no usable breaks stored: fill the month with empty breaks and save them
if (_pausen.getSize()==0) { 
_pausen.Clear();
{
final int step11 = 1;
final int limit11 = (int) (31);
_i = (int) (1) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_pausen.Add((Object)("0-0"));
 }
};
 };
_setmonthpausen(_month,_year,_pausen);
 };
return _pausen;
}
public anywheresoftware.b4a.objects.collections.List  _getmonthregeln(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _regeln = null;
String _query = "";
String _myregeln = "";
_regeln = new anywheresoftware.b4a.objects.collections.List();
_regeln.Initialize();
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_mycursor.Close();
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
// No month row is created here, so the month must already be stored.
_myregeln = _mycursor.GetString("TagZusatz");
_mycursor.Close();
return __c.ArrayToList(__c.Regex.Split("\\|",_myregeln));
}
public anywheresoftware.b4a.objects.collections.List  _getmonthspesenlist(int _month,int _year) throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _spesen = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_spesen = new anywheresoftware.b4a.objects.collections.List();
_spesen.Initialize();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(_mysql.ExecQuery(_query));
_cursor1.setPosition((int) (0));
try {
_spesen.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_cursor1.GetString("Spesen"))));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
// If the column cannot be read, two zero entries are returned.
_spesen.Add((Object)(0));
_spesen.Add((Object)(0));
 };
_cursor1.Close();
return _spesen;
}
public anywheresoftware.b4a.objects.collections.List  _getmonthterminelist(int _month,int _year) throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _termine = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_query = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_termine = new anywheresoftware.b4a.objects.collections.List();
_termine.Initialize();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(_mysql.ExecQuery(_query));
_cursor1.setPosition((int) (0));
try {
_termine.AddAll(__c.ArrayToList(__c.Regex.Split("\\|",_cursor1.GetString("Info"))));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
// On failure a message is shown and an empty list is returned.
__c.ToastMessageShow("Fehler bei Zugriff auf Termine(Info)",__c.True);
 };
_cursor1.Close();
return _termine;
}
public String  _getmonthwecker(int _month,int _year) throws Exception{
String _query = "";
String _str = "";
_query = "";
_str = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_mycursor.setObject(_mysql.ExecQuery(_query));
_mycursor.setPosition((int) (0));
_str = _mycursor.GetString("Wecker");
_mycursor.Close();
// A value starting with "00:00-00:00$" counts as no alarm and becomes "".
if (_str.startsWith("00:00-00:00$")) { 
_str = "";};
return _str;
}
public anywheresoftware.b4a.objects.collections.List  _getpause() throws Exception{
return _converttolist(_getsetting("PauseSchichten"),_global._seperator);
}
public String  _getpauseid(int _i) throws Exception{
anywheresoftware.b4a.objects.collections.List _pause = null;
_pause = new anywheresoftware.b4a.objects.collections.List();
_pause = _converttolistsetting(_getsetting("PauseSchichten"),_global._seperator);
// This Get has no index clamp.
return BA.ObjectToString(_pause.Get(_i));
}
public anywheresoftware.b4a.objects.collections.List  _getplannedpausen(int _month,int _year) throws Exception{
anywheresoftware.b4a.objects.collections.List _pausen = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
String _query = "";
String _texter = "";
boolean _empty = false;
int _i = 0;
_query = "";
_texter = "";
_query = "SELECT * FROM "+_tabledata+" WHERE Monat="+BA.NumberToString(_month)+" AND Jahr="+BA.NumberToString(_year);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_pausen = new anywheresoftware.b4a.objects.collections.List();
_cursor1.setObject(_mysql.ExecQuery(_query));
_cursor1.setPosition((int) (0));
try {
_texter = _cursor1.GetString("PausenNeu");
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
// column missing: upgrade the table, reopen and read again
_updatepausen();
_reopendatabase();
_cursor1.setObject(_mysql.ExecQuery(_query));
_cursor1.setPosition((int) (0));
_texter = _cursor1.GetString("PausenNeu");
 };
_cursor1.setPosition((int) (0));
if (_texter== null) { 
_texter = "";};
_empty = __c.False;
// An empty column becomes 31 "x$x" entries joined by "|", and they are saved once the cursor is
// closed.
if ((_texter).equals("")) { 
_texter = "";
{
final int step21 = 1;
final int limit21 = (int) (31);
_i = (int) (1) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
// Adds the separator only between entries, so the text has no leading "|".
if ((_texter).equals("") == false) { 
_texter = _texter+"|";};
_texter = _texter+"x$x";
 }
};
_empty = __c.True;
 };
_pausen = __c.ArrayToList(__c.Regex.Split("\\|",_texter));
_cursor1.Close();
if (_empty) { 
_setplannedpausen(_month,_year,_pausen);
 };
return _pausen;
}
public anywheresoftware.b4a.objects.collections.List  _getpresetsinterval() throws Exception{
String _sets = "";
anywheresoftware.b4a.objects.collections.List _ret = null;
_sets = "";
_sets = _getsetting("PresetsInterval");
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret.Initialize();
_ret = __c.ArrayToList(__c.Regex.Split("\\|",_sets));
return _ret;
}
public String  _getrubriken() throws Exception{
String _mychoices = "";
_mychoices = _getsetting("tmpfreetwo");
if (_mychoices== null) { 
_mychoices = "";};
return _mychoices;
}
public anywheresoftware.b4a.objects.collections.List  _getschichten() throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtze = null;
int _i = 0;
_schichtze = new anywheresoftware.b4a.objects.collections.List();
_schichtze = _converttolist(_getsetting("Schichten"),_global._seperator);
{
final int step2 = 1;
final int limit2 = (int) (_schichtze.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_schichtze.Set(_i,_schichtze.Get(_i));
 }
};
return _schichtze;
}
public int  _getschichtennamesname(String _schichtenname) throws Exception{
// Index in the unfiltered shift list, placeholders included, or -1 when the name is absent.
return _getschichten().IndexOf((Object)(_schichtenname));
}
public anywheresoftware.b4a.objects.collections.List  _getschichtnames() throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
anywheresoftware.b4a.objects.collections.List _schich = null;
Object _x = null;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
_schich = new anywheresoftware.b4a.objects.collections.List();
_schich = _getschichten();
final anywheresoftware.b4a.BA.IterableList group5 = _schich;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_x = group5.Get(index5);
// skip placeholder entries
if ((_x).equals("-$-") == false) { 
if ((_x).equals("-1") == false) { 
if ((_x).equals("") == false) { 
_res.Add(_x);}}};
 }
;
return _res;
}
public int  _getschichtnamesname(String _schichtenname) throws Exception{
// Counts positions among the filtered names, so the result can differ from _getschichtennamesname.
// Example: ["-1","Früh"] gives 0 here and 1 there.
return _getschichtnames().IndexOf((Object)(_schichtenname));
}
public clssql._struschichtzeiten  _getschichtzeiten(String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _schichtzeitendb = null;
clssql._struschichtzeiten _mycount = null;
clssql._struschichtzeiten _schichtzeiten = null;
_schichtzeitendb = new anywheresoftware.b4a.objects.collections.List();
_schichtzeitendb = _getschichtzeitendb();
_mycount = new clssql._struschichtzeiten();
_mycount.Initialize();
// The "-1" name marks that no entry matched _title.
_mycount.Name = "-1";
{
final anywheresoftware.b4a.BA.IterableList group5 = _schichtzeitendb;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_schichtzeiten = (_struschichtzeiten)(group5.Get(index5));
// The first entry whose Name equals _title is returned.
if ((_schichtzeiten.Name).equals(_title)) { 
_mycount = _schichtzeiten;
return _mycount;
 };
 }
};
return _mycount;
}
}
