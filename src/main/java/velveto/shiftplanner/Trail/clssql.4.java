package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Reads the app settings from the table named in _tablesettings through _mysql. Each getter parses
 * one delimited Value string into a struct or a list.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * An extra shift surcharge. Initialize sets every string to "" and Enabled to false.
 */
public static class _strucschichtzuschlagxtra{ 
   
        /**
         * string über 0 oder false
         */
            public String Value;
        /**
         * name für das extrafeld
         */
            public String Name;
        /**
         * join von start ende 
 * feld
         */
            public String Uhrzeitstring;
        /**
         * start von der uhrzeit
         */
            public String Start;
        /**
         * ende von der uhrzeit
         */
            public String Ende;
        /**
         * wochentag
 * extrafeld (MO...SO)
         */
            public String Wochentag;
        /**
          * true oder false
 * für aktiv oder deaktiv
         */
            public boolean Enabled;
            public boolean IsInitialized;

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
/**
 * One time range of a shift. All four values are kept as strings.
 */
public static class _struschichtzeititem{ 
   
        /**
         * Uhrzeit wo du anfangen einstemplen willst
         */
            public String Startzeit;
        /**
         * uhrzeit wo du spätestes auschromen darfst
         */
            public String Endezeit;
        /**
         * pause die nicht gewertet darf wie 90
         */
            public String Pausezeit;
        /**
         * wieiviele minuten sind die schicht
         */
            public String Minuten;
            public boolean IsInitialized;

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
/**
 * A named shift with its time ranges.
 */
public static class _struschichtzeiten{ 
   
        /**
         * Name der Schicht / Tag
         */
            public String Name;
        /**
          * liste mit struct _struschichtzeititem also startzeit, endezeit, pausezeit, minuten
         */
            public List lstZeiten;
            public boolean IsInitialized;

			public void Initialize() {
				IsInitialized = true;
                    Name = "";
                        lstZeiten = new List();
			}
            @Override
			public String toString() {
			  return BA.TypeToString(this, false);
			}}
/**
 * Expense settings. Exists is true only when the stored flag is not "-1".
 */
public static class _struspesen{ 
   
        /**
         * wert pro tag 
         */
            public String GeldProTag;
        /**
          * wert in der db
 * wenn es existiert ist spesen aktiv
         */
            public boolean Exists;
        /**
         * mindest stunden für spesen
         */
            public String MinStunden;
        /**
         * hat mindest arbeitszeit
         */
            public boolean IsMinStunden;
        /**
         * sparte kilometergeld ein
         */
            public String KMSatz;
            public boolean IsInitialized;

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
/**
 * One expense template, with name, daily amount and image.
 */
public static class _strucspesenvorlage{ 
   
        /**
         * name der spese
         */
            public String Name;
        /**
         * wert der für das pro tag auschreibt
         */
            public String Wert;
        /**
         * bild der spese
         */
            public String Bild;
            public boolean IsInitialized;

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
/**
 * Special payments. Each one has an on flag plus month and euro amount as strings.
 */
public static class _strusonderzahlungen{ 
   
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
            public boolean IsInitialized;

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
/**
 * Overtime settings. Mode is the only numeric field, and it is 0 after Initialize.
 */
public static class _struueberstunden{ 
   
        /**
          * wenn es existiert ist überstunden aktiv
         */
            public boolean Enabled;
        /**
         * ab welche  m stunden ist die Ü wirksam
         */
            public String StundenMin;
        /**
         * mit wieviel prozent die überstunden gehen
         */
            public String Prozent;
        /**
          * verschiedene modi 
         */
            public int Mode;
        /**
         * info string für die überstunden 
         */
            public String HelpString;
        /**
          * datum der errechnung
 * mm$jjjj
         */
            public String Datum;
        /**
          * stunden zwischen den mapsen wo die errechnung stattfindet
         */
            public String KontoStart;
        /**
         * stundenlohn für bezahlte rechnung
         */
            public String Stundenlohn;
        /**
          * zur ermittelung wann die errechneten überstunden beginnt
         */
            public String UberstundenUhrzeit;
        /**
          * um einen switch anzuhalten
         */
            public boolean UberstundenUhrzeitOn;
            public boolean IsInitialized;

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
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _mysql = null;
public String _tablesettings = "";
public velveto.shiftplanner.Trail.global _global = null;

/**
 * Returns one entry per non-empty shift part, in stored order. An empty setting gives an empty
 * list.
 */
public List _getschichtzeitendb() throws Exception{
clssql._struschichtzeiten _cls = null;
clssql._struschichtzeititem _item = null;
List _lst = null;
List _v = null;
String _str = "";
int _i = 0;
_lst = new List();
_lst.Initialize();
_v = new List();
// The "tmpfreeelf" setting holds shifts separated by "|". Each shift is "$"-separated, with its
// name first.
final BA.IterableList parts = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_getsetting("tmpfreeelf")));
final int partCount = parts.getSize()
;int index = 0;
;
for (; index < partCount;index++){
_str = BA.ObjectToString(parts.Get(index));
// The " PM" and " AM" suffixes are removed before splitting, so the stored times lose them.
_str = _str.replace(" PM","");
_str = _str.replace(" AM","");
// leere Einträge überspringen
if ((_str).equals("")) { 
continue;};
_v = new List();
_v = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_str));
_cls = new clssql._struschichtzeiten();
_cls.Initialize();
_cls.lstZeiten.Initialize();
_cls.Name = BA.ObjectToString(_v.Get((int) (0)));
// Entries whose name is "-1" are skipped and never show up in the result.
if ((_cls.Name).equals(BA.NumberToString(-1))) { 
continue;};
// nach dem Namen folgen je vier Werte pro Schichtzeit
{
// Values after the name come in groups of four (start, end, break, minutes) starting at index 1,
// so every part needs a multiple of four values after the name. For example,
// "Früh$06:00$14:00$30$450" yields one item.
final int step15 = (int) (4);
final int limit15 = (int) (_v.getSize()-1);
_i = (int) (1) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_item = new clssql._struschichtzeititem();
_item.Initialize();
_item.Startzeit = BA.ObjectToString(_v.Get(_i));
_item.Endezeit = BA.ObjectToString(_v.Get((int) (_i+1)));
_item.Pausezeit = BA.ObjectToString(_v.Get((int) (_i+2)));
_item.Minuten = BA.ObjectToString(_v.Get((int) (_i+3)));
_cls.lstZeiten.Add((Object)(_item));
 }
};
_lst.Add((Object)(_cls));
 }
;
return _lst;
}
public _struschichtzuschlag _getschichtzuschlaege() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._struschichtzuschlag _cls = null;
String[] _nstart = null;
String[] _wert = null;
int _i = 0;
clssql._strucschichtzuschlagxtra _xtra = null;
_cls = new clssql._struschichtzuschlag();
_cls.Initialize();
_lst = new anywheresoftware.b4a.objects.collections.List();
// The layout is: 0 night value, 1 Sunday value, 2 holiday value, 3 night range "von-bis", 4
// Sunday/holiday flags, and from 5 on, the extra surcharges.
_lst = _converttolistsetting(_getsetting("Schichtzuschläge"),"\\|");
// A single field only logs, so the struct keeps its Initialize defaults and IsSchichtzuschlag is
// not set.
if (_lst.getSize()==1) { 
anywheresoftware.b4a.keywords.Common.Log("Nur ein Feld größe");
 }else {
_nstart = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_lst.Get((int) (3))));
_cls.ValueNachtschicht = BA.ObjectToString(_lst.Get((int) (0)));
_cls.ValueSonntag = BA.ObjectToString(_lst.Get((int) (1)));
_cls.ValueFeiertag = BA.ObjectToString(_lst.Get((int) (2)));
// A value of "0" means the surcharge is off, and any other string turns it on.
if ((_cls.ValueFeiertag).equals("0") == false) { 
_cls.IsFeiertag = anywheresoftware.b4a.keywords.Common.True;};
if ((_cls.ValueSonntag).equals("0") == false) { 
_cls.IsSonntag = anywheresoftware.b4a.keywords.Common.True;};
if ((_cls.ValueNachtschicht).equals("0") == false) { 
_cls.IsNachtschichtzuschlag = anywheresoftware.b4a.keywords.Common.True;};
_wert = anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",BA.ObjectToString(_lst.Get((int) (4))));
// ein einzelner Wert ist das alte Format ohne Zahlungsmodus und Startwert
if (_wert.length==1) { 
_cls.SonntagFeiertag = BA.ObjectToBoolean(_lst.Get((int) (4)));
_cls.ZahlungsmodusMonatlich = anywheresoftware.b4a.keywords.Common.True;
// Old-format entries get Startwert "-1" and monthly payment mode.
_cls.Startwert = BA.NumberToString(-1);
 }else {
_cls.SonntagFeiertag = BA.ObjectToBoolean(_wert[(int) (0)]);
_cls.ZahlungsmodusMonatlich = BA.ObjectToBoolean(_wert[(int) (1)]);
_cls.Startwert = _wert[(int) (2)];
 };
_cls.Nachtschicht_Von = _nstart[(int) (0)];
_cls.Nachtschicht_Bis = _nstart[(int) (1)];
// The list is initialized before the loop, so it is empty rather than uninitialized when there are
// no extras.
_cls.XTraZuschlag.Initialize();
// ab Index 5 folgen Extrazuschläge mit je fünf Werten
if (_lst.getSize()>5) { 
{
final int step66 = (int) (5);
final int limit66 = (int) (_lst.getSize()-1);
_i = (int) (5) ;
for (;(step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66) ;_i = ((int)(0 + _i + step66))  ) {
_xtra = new clssql._strucschichtzuschlagxtra();
_xtra.Initialize();
_xtra.Name = BA.ObjectToString(_lst.Get(_i));
_xtra.Uhrzeitstring = BA.ObjectToString(_lst.Get((int) (_i+1)));
_xtra.Value = BA.ObjectToString(_lst.Get((int) (_i+2)));
_xtra.Enabled = BA.ObjectToBoolean(_lst.Get((int) (_i+3)));
_xtra.Wochentag = BA.ObjectToString(_lst.Get((int) (_i+4)));
// Uhrzeitstring must contain a "-". For example, "22:00-06:00" gives Start "22:00" and Ende
// "06:00".
_wert = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_xtra.Uhrzeitstring);
_xtra.Start = _wert[(int) (0)];
_xtra.Ende = _wert[(int) (1)];
_cls.XTraZuschlag.Add((Object)(_xtra));
 }
};
 };
_cls.IsSchichtzuschlag = _getisschichtzuschlage();
 };
return _cls;
}
/**
 * Reads all surcharges from the settings again on every call, then returns the extra entry at the
 * position given for the name.
 */
public _strucschichtzuschlagxtra _getschichtzuschlaegextra(String _name) throws Exception{
clssql._struschichtzuschlag _cls = null;
int _i = 0;
_cls = _getschichtzuschlaege();
_i = _schichtzuschlaegextragetid(_name);
return (clssql._strucschichtzuschlagxtra)(_cls.XTraZuschlag.Get(_i));
}
/**
 * Reads the Value column of the first row for the option. Any exception, such as a failed query or
 * read, shows two toasts and returns "", so callers see the same result as for an empty value.
 */
public String _getsetting(String _option) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _ret = "";
try { _rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject(_mysql.ExecQuery2("SELECT Value FROM "+_tablesettings+" WHERE Option=?",new String[]{_option}));
_rs.setPosition((int) (0));
_ret = _rs.GetString("Value");
_rs.Close();
return _ret;
 } 
       catch (Exception e13) {
			ba.setLastException(e13); anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Fehler : DB Status "+BA.ObjectToString(_mysql.IsInitialized())+" | Var : "+_option,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public _strusonderzahlungen _getsonderzahlungen() throws Exception{
clssql._strusonderzahlungen _cls = null;
anywheresoftware.b4a.objects.collections.List _ret = null;
_cls = new clssql._strusonderzahlungen();
_cls.Initialize();
_ret = new anywheresoftware.b4a.objects.collections.List();
_ret = _converttolistsetting(_getsetting("Sonderzahlungen"),"\\|");
// A first value of false, whether Boolean or the string "false", leaves every field at its
// Initialize default.
if ((_ret.Get((int) (0))).equals((Object)(anywheresoftware.b4a.keywords.Common.False)) || (_ret.Get((int) (0))).equals((Object)("false"))) { 
 }else {
_cls.IsEnabled = BA.ObjectToBoolean(_ret.Get((int) (0)));
// The layout is a flag, month and euro amount for each of Weihnachtsgeld (1 to 3), Urlaubsgeld (4
// to 6) and Prämie (7 to 9). Month and amount are read only when the flag is true.
_cls.Weihnachtsgeld = BA.ObjectToBoolean(_ret.Get((int) (1)));
if (_cls.Weihnachtsgeld) { 
_cls.WeihnachtsgeldMonat = BA.ObjectToString(_ret.Get((int) (2)));
_cls.WeihnachtsgeldEuro = BA.ObjectToString(_ret.Get((int) (3)));
 };
_cls.Urlaubsgeld = BA.ObjectToBoolean(_ret.Get((int) (4)));
if (_cls.Urlaubsgeld) { 
_cls.UrlaubsgeldMonat = BA.ObjectToString(_ret.Get((int) (5)));
_cls.UrlaubsgeldEuro = BA.ObjectToString(_ret.Get((int) (6)));
 };
_cls.Prämie = BA.ObjectToBoolean(_ret.Get((int) (7)));
if (_cls.Prämie) { 
_cls.PrämieMonat = BA.ObjectToString(_ret.Get((int) (8)));
_cls.PrämieEuro = BA.ObjectToString(_ret.Get((int) (9)));
 };
 };
return _cls;
}
public _strucspesenvorlage _getspesenamtag(int _day,int _month,int _year,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String[] _str = null;
clssql._strucspesenvorlage _spesen = null;
anywheresoftware.b4a.objects.collections.List _spesenarten = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _getmonthspesenlist(_month,_year);
// Entries for one day are "-"-separated. _index picks one of them, and each one is
// "Name$Wert$Bild".
_str = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_lst.Get(_day)));
// ohne Eintrag gilt der Standardsatz pro Tag
if ((_str[_index]).equals("0") || (_str[_index]).equals("")) { 
// With no entry for the day, the daily rate is used under the name "!". For example, GeldProTag
// "14" gives Name "!", Wert "14" and Bild "0".
_str[_index] = "!$"+_getspesensetting().GeldProTag+"$0";
 };
_spesen = new clssql._strucspesenvorlage();
_spesen.Initialize();
_spesenarten = new anywheresoftware.b4a.objects.collections.List();
_spesenarten = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_str[_index]));
_spesen.Name = BA.ObjectToString(_spesenarten.Get((int) (0)));
_spesen.Wert = BA.ObjectToString(_spesenarten.Get((int) (1)));
_spesen.Bild = BA.ObjectToString(_spesenarten.Get((int) (2)));
return _spesen;
}
/**
 * Returns the first template whose Name matches exactly. Entries equal to "" are passed over.
 */
public _strucspesenvorlage _getspesenitem(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
clssql._strucspesenvorlage _empty = null;
clssql._strucspesenvorlage _cls = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _loadallespesenvorlagen();
_empty = new clssql._strucspesenvorlage();
_empty.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if ((_lst.Get(_i)).equals("") == false) { 
_cls = (clssql._strucspesenvorlage)(_lst.Get(_i));
if ((_cls.Name).equals(_name)) { 
return _cls;
 };
 };
 }
};
// When no template matches, an empty template with Name "-$-" is returned, so the result is never
// null.
_empty.Name = "-$-";
return _empty;
}
/**
 * Returns the template names in load order, or an empty list when there are no templates.
 */
public anywheresoftware.b4a.objects.collections.List _getspesennamen() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _values = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _loadallespesenvorlagen();
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
if (_lst.getSize()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_values.Add((Object)(((clssql._strucspesenvorlage)(_lst.Get(_i))).Name));
 }
};
 };
return _values;
}
public _struspesen _getspesensetting() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._struspesen _spesen = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _converttolistsetting(_getsetting("Spesen"),"\\|");
_spesen = new clssql._struspesen();
_spesen.Initialize();
// ohne KMSatz-Wert wird er mit 0 ergänzt
if (_lst.getSize()==4) { 
_lst.Add((Object)("0"));};
// "-1" in the first field means expenses are off: Exists stays false and the other fields stay "".
if ((_lst.Get((int) (0))).equals("-1") == false) { 
_spesen.Exists = anywheresoftware.b4a.keywords.Common.True;
_spesen.GeldProTag = BA.ObjectToString(_lst.Get((int) (1)));
_spesen.MinStunden = BA.ObjectToString(_lst.Get((int) (2)));
_spesen.IsMinStunden = BA.ObjectToBoolean(_lst.Get((int) (3)));
_spesen.KMSatz = BA.ObjectToString(_lst.Get((int) (4)));
 };
return _spesen;
}
public String _getsteuerklasse() throws Exception{
String _str = "";
_str = _getsetting("Steuerklasse");
if ((_str).equals("")) { 
_str = BA.NumberToString(1);
// An empty tax class defaults to "1" and is written back, so later reads find a value.
_setsteuerklasse(BA.NumberToString(1));
 };
return _str;
}
/**
 * Older stored entries hold three values. Newer ones hold seven or eight: mode, help text, date,
 * account start and hourly wage.
 */
public _struueberstunden _getueberstunden() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
clssql._struueberstunden _ret = null;
String _overinfosetting = "";
String _t = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_overinfosetting = _getsetting("Überstunden");
// Split on global._seperator, not on "|" as with the other settings.
_lst = _converttolistsetting(_overinfosetting,global._seperator);
_ret = new clssql._struueberstunden();
_ret.Initialize();
// When disabled, Datum, KontoStart and Stundenlohn keep their Initialize value "".
if ((_lst.Get((int) (0))).equals((Object)("false"))) { 
_ret.Enabled = anywheresoftware.b4a.keywords.Common.False;
_ret.StundenMin = "0";
_ret.Prozent = "0";
_ret.Mode = (int) (0);
_ret.HelpString = "0";
 }else {
_ret.Enabled = BA.ObjectToBoolean(_lst.Get((int) (0)));
_ret.StundenMin = BA.ObjectToString(_lst.Get((int) (1)));
_ret.Prozent = BA.ObjectToString(_lst.Get((int) (2)));
// drei Werte: älteres Format ohne Modus, Datum und Konto
if (_lst.getSize()==3) { 
_ret.Mode = (int) (0);
_ret.HelpString = "0";
// Three-value entries take the current month, padded to two digits. Month 3 gives "03$" followed
// by the year.
_t = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_t.length()==1) { 
_t = "0"+_t;};
_ret.Datum = _t+"$"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_ret.KontoStart = "0";
_ret.Stundenlohn = "0";
 }else {
try { _ret.Mode = (int) (BA.ObjectToNumber(_lst.Get((int) (3))));
_ret.HelpString = BA.ObjectToString(_lst.Get((int) (4)));
_ret.Datum = BA.ObjectToString(_lst.Get((int) (5)));
_ret.KontoStart = BA.ObjectToString(_lst.Get((int) (6)));
// Seven-value entries have no hourly wage, so "0" is appended before index 7 is read.
if ((_lst.getSize()==7)) { 
_lst.Add((Object)("0"));};
_ret.Stundenlohn = BA.ObjectToString(_lst.Get((int) (7)));
 } 
       catch (Exception e38) {
			// A parse failure only shows a toast. Fields already read keep their values, and the
			// rest stay as Initialize left them.
			ba.setLastException(e38); anywheresoftware.b4a.keywords.Common.ToastMessageShow("Fehler : Bitte die Überstunden in den Optionen neu einstellen.",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return _ret;
}
}
