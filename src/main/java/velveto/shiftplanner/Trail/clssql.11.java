package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _strudbbackup{
		public boolean IsInitialized;
		public boolean BackupDB;
		public String BackupZeit;
		public String BackupNotiz;
		public String LastDBVersion;
		public String Pfad;
		public String Username;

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
		}
	}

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
		}
	}

	public static class _structerminvorlage{
		public boolean IsInitialized;
		public String Name;
		public String Notiz;
		public String Bild;
		public String DatumBis;
		public String Textfarbe;
		public String Hintergrundfarbe;
		public boolean AutomatischGeplant;
		public String Uhrzeit;
		public String Temp1;
		public String Temp2;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Notiz = "";
			Bild = "";
			DatumBis = "";
			Textfarbe = "";
			Hintergrundfarbe = "";
			AutomatischGeplant = false;
			Uhrzeit = "";
			Temp1 = "";
			Temp2 = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _struringtonefile{
		public boolean IsInitialized;
		public String Name;
		public String Pfad;
		public String Starttime;
		public String Duration;
		public String Endtime;
		public boolean Fading;
		public String Volume;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Pfad = "";
			Starttime = "";
			Duration = "";
			Endtime = "";
			Fading = false;
			Volume = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _struurlaub{
		public boolean IsInitialized;
		public int UrlaubstageJetzt;
		public int UrlaubstageJahr;
		public List NamenUrlaubsschichten;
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
			// The List fields in these records are only constructed, not initialized. Call
			// Initialize on each one before adding to it or reading its size.
			NamenUrlaubsschichten = new List();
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
		}
	}

	public static class _struappsettings{
		public boolean IsInitialized;
		public String LastScreen;
		public String LastListviewSetting;
		public String LastListviewMode;
		public String LayoutID;
		public boolean ModulSwitch;
		public String LayoutIDWidget;
		public boolean Wechselschicht;
		public String NormArbeitsName;
		public boolean NachtschichtNeuerMonat;
		public List ReihenfolgeSchichten;
		public List SchichtenZeitkonto;
		public List SchichtenUberstunden;
		public boolean SchichtkalenderOnly;
		public boolean ShowFreeInCalendar;
		public String Skalierungsfaktor;
		public boolean PausenAnsichtSchicht;
		public boolean UIVerstecken;
		public boolean ShowOldButtons;
		public boolean SHIFTALARM;
		public boolean NachfrageInternet;
		public String Land;
		public boolean IsFirstResettet;
		public String AppID;
		public String LastBackupMail;
		public boolean ShowTerminInWidget;
		public int Language;
		public String Währung;
		public boolean Is24HourFormat;
		public long TimeAutoBackup;
		public boolean Show_Zeitumstellung;

		public void Initialize() {
			IsInitialized = true;
			LastScreen = "";
			LastListviewSetting = "";
			LastListviewMode = "";
			LayoutID = "";
			ModulSwitch = false;
			LayoutIDWidget = "";
			Wechselschicht = false;
			NormArbeitsName = "";
			NachtschichtNeuerMonat = false;
			ReihenfolgeSchichten = new List();
			SchichtenZeitkonto = new List();
			SchichtenUberstunden = new List();
			SchichtkalenderOnly = false;
			ShowFreeInCalendar = false;
			Skalierungsfaktor = "";
			PausenAnsichtSchicht = false;
			UIVerstecken = false;
			TimeAutoBackup = 0;
			ShowOldButtons = false;
			SHIFTALARM = false;
			NachfrageInternet = false;
			Land = "";
			IsFirstResettet = false;
			AppID = "";
			LastBackupMail = "";
			ShowTerminInWidget = false;
			Language = 0;
			Währung = "";
			Is24HourFormat = false;
			Show_Zeitumstellung = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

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
		}
	}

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
		}
	}

	public static class _struccolors{
		public boolean IsInitialized;
		public int Menu_Hintergrund;
		public int Menu_Schrift;
		public int Menu_SchriftExplain;
		public int Liste_Hintergrund;
		public int Liste_Schriftfarbe;
		public int Liste_Infobalken;
		public int Liste_InfobalkenText;
		public int Liste_Samstag;
		public int Liste_Sonntag;
		public int Liste_Trennfarbe;
		public int Liste_SchichtNotiz;
		public int Liste_MonatsbalkenSchrift;
		public List arrSchichtFarbe;
		public int Balken_Hintergrundfarbe;
		public int Balken_Schriftfarbe;
		public int Feiertage_Farben;
		public int Liste_InfoFarbe;
		public int Monat_Schriftfarbe;
		public int Monat_Samstag;
		public int Monat_Sonntag;
		public int Monat_SchriftfarbeSaSo;
		public int ActualDay;
		public String Notiz_Font;
		public String Notiz_BG;

		public void Initialize() {
			IsInitialized = true;
			Menu_Hintergrund = 0;
			Menu_Schrift = 0;
			Menu_SchriftExplain = 0;
			Liste_Hintergrund = 0;
			Liste_Schriftfarbe = 0;
			Liste_Infobalken = 0;
			Liste_InfobalkenText = 0;
			Liste_Samstag = 0;
			Liste_Sonntag = 0;
			Liste_Trennfarbe = 0;
			Liste_SchichtNotiz = 0;
			Liste_MonatsbalkenSchrift = 0;
			arrSchichtFarbe = new List();
			Balken_Hintergrundfarbe = 0;
			Balken_Schriftfarbe = 0;
			Feiertage_Farben = 0;
			Liste_InfoFarbe = 0;
			Monat_Schriftfarbe = 0;
			Monat_Samstag = 0;
			Monat_Sonntag = 0;
			Monat_SchriftfarbeSaSo = 0;
			ActualDay = 0;
			Notiz_Font = "";
			Notiz_BG = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _strucalcsettings{
		public boolean IsInitialized;
		public String ZuschlagVerschoben;
		public _strudbbackup DBBackupInfo;
		public boolean ForcePauseEnabled;
		public boolean ForcePauseBeforeNewDay;
		public boolean CalcFutureUrlaub;
		public boolean ÜbernahmeNacht;
		public boolean Beamter;
		public boolean Zeitumstellung;

		public void Initialize() {
			IsInitialized = true;
			ZuschlagVerschoben = "";
			// DBBackupInfo is only constructed, not initialized. Its IsInitialized stays false and
			// its strings stay null until its own Initialize is called.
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
		}
	}

	public static class _struzuschlagverschoben{
		public boolean IsInitialized;
		public boolean Aktiv;
		public List Items;

		public void Initialize() {
			IsInitialized = true;
			Aktiv = false;
			Items = new List();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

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
		}
	}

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
		}
	}

	public static class _struschicht{
		public boolean IsInitialized;
		public String Name;
		public String Farbe;
		public String ArbeitszeitVon;
		public String ArbeitszeitBis;
		public String ArbeitszeitString;
		public String Pause;
		public String Arbeitsort;
		public boolean Sozialabgaben;
		public boolean IsÜberstunden;
		public boolean Spesen;
		public boolean Zuschläge;
		public boolean Zeitkonto;
		public String Stundenlohn;
		public String tmp;
		public List UhrzeitList;

		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Farbe = "";
			ArbeitszeitVon = "";
			ArbeitszeitBis = "";
			ArbeitszeitString = "";
			Pause = "";
			Arbeitsort = "";
			Sozialabgaben = false;
			IsÜberstunden = false;
			Spesen = false;
			Zuschläge = false;
			Zeitkonto = false;
			Stundenlohn = "";
			tmp = "";
			UhrzeitList = new List();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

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
		}
	}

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
		}
	}

	public static class _struschichtzuschlag{
		public boolean IsInitialized;
		public boolean IsSchichtzuschlag;
		public boolean IsNachtschichtzuschlag;
		public String ValueNachtschicht;
		public boolean IsSonntag;
		public String ValueSonntag;
		public boolean IsFeiertag;
		public String ValueFeiertag;
		public String Nachtschicht_Von;
		public String Nachtschicht_Bis;
		public boolean SonntagFeiertag;
		public List XTraZuschlag;
		public boolean ZahlungsmodusMonatlich;
		public String Startwert;

		public void Initialize() {
			IsInitialized = true;
			IsSchichtzuschlag = false;
			IsNachtschichtzuschlag = false;
			ValueNachtschicht = "";
			IsSonntag = false;
			ValueSonntag = "";
			IsFeiertag = false;
			ValueFeiertag = "";
			Nachtschicht_Von = "";
			Nachtschicht_Bis = "";
			SonntagFeiertag = false;
			XTraZuschlag = new List();
			ZahlungsmodusMonatlich = false;
			Startwert = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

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
		}
	}

	public static class _struschichteinstellungen{
		public boolean IsInitialized;
		public int SchichtID;
		public boolean Schichtzuschläge;
		public boolean Sozialabgaben;
		public boolean Abzüge;
		public boolean Zulagen;
		public boolean Spesen;
		public boolean Überstunden;
		public boolean Zeitkonto;

		public void Initialize() {
			IsInitialized = true;
			SchichtID = 0;
			Schichtzuschläge = false;
			Sozialabgaben = false;
			Abzüge = false;
			Zulagen = false;
			Spesen = false;
			Überstunden = false;
			Zeitkonto = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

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
		}
	}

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
		}
	}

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
		}
	}

	public static class _strufeiertage{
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
		}
	}

	public Common __c = null;
public boolean _xtraisitems(String _schichtname) throws Exception{
anywheresoftware.b4a.objects.collections.List _dummy = null;
_dummy = new anywheresoftware.b4a.objects.collections.List();
_dummy = _xtragetitemsfromschicht(_schichtname);
// "0", "-1" and "-2" in the first slot all mean "no items". The list must hold at least one
// element, because Get(0) throws on an empty list.
if (_dummy.Get((int) (0)).equals("0") || _dummy.Get((int) (0)).equals("-1") || _dummy.Get((int) (0)).equals("-2")) {
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
public boolean  _xtraisvorhanden(String _xname) throws Exception{
anywheresoftware.b4a.objects.collections.List _xtra = null;
clssql._struxinfo _xinfo = null;
_xtra = new anywheresoftware.b4a.objects.collections.List();
_xtra = _getxtralist();
{
final int step2 = 1;
final int limit2 = (int) (_xtra.getSize()-1);
for (int i = (int) (0) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
_xinfo = (clssql._struxinfo)(_xtra.Get(i));
// Only the query is trimmed, so a stored name with surrounding spaces never matches. The method
// returns on the first match.
if ((_xinfo.Name).equals(_xname.trim())) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
public boolean  _xtramodify(clssql._struxinfo _xinfo) throws Exception{
anywheresoftware.b4a.objects.collections.List _xtra = null;
clssql._struxinfo _xtranew = null;
int _i1 = 0;
int _i2 = 0;
_xtra = new anywheresoftware.b4a.objects.collections.List();
_xtra = _getxtralist();
_i1 = 0;
_i2 = 0;
{
final int step4 = 1;
final int limit4 = (int) (_xtra.getSize()-1);
for (_i1 = (int) (0) ; (step4 > 0 && _i1 <= limit4) || (step4 < 0 && _i1 >= limit4); _i1 = ((int)(0 + _i1 + step4)) ) {
_xtranew = (clssql._struxinfo)(_xtra.Get(_i1));
// Only the stored name is trimmed here, so an _xinfo.Name with surrounding spaces never matches.
if ((_xinfo.Name).equals(_xtranew.Name.trim())) { 
// _i2 is advanced on every pass, so it always equals _i1 and Set writes back into the slot just
// read. Every entry with a matching name is replaced by the same _xinfo object.
_xtra.Set(_i2,(Object)(_xinfo));
 };
_i2 = (int) (_i2+1);
 }
};
// The list is saved and true is returned even when no name matched.
_setxtralist(_xtra);
return anywheresoftware.b4a.keywords.Common.True;
}
public clssql._struxinfo  _xtramonthget(String _name) throws Exception{
anywheresoftware.b4a.objects.collections.List _arrxtra = null;
clssql._struxinfo _xinfo = null;
clssql._struxinfo _dummy = null;
int _i = 0;
// "-1" is the empty marker that _xtramonthsetitems writes. It is checked before any trimming, so "
// -1" goes on to the list lookup instead.
if ((_name).equals("-1")) { 
_dummy = new clssql._struxinfo();
_dummy.Initialize();
_dummy.Exists = anywheresoftware.b4a.keywords.Common.False;
return _dummy;
 };
_arrxtra = new anywheresoftware.b4a.objects.collections.List();
_arrxtra = _getxtralist();
{
final int step5 = 1;
final int limit5 = (int) (_arrxtra.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_xinfo = (clssql._struxinfo)(_arrxtra.Get(_i));
_name = _name.trim();
// The stored entry's Name is trimmed in place on the object taken from the list, so that object is
// changed even when it does not match.
_xinfo.Name = _xinfo.Name.trim();
// The comparison runs before the paragraph sign is stripped, so _name must carry the sign wherever
// the stored name does.
if ((_name).equals(_xinfo.Name)) { 
_xinfo.Exists = anywheresoftware.b4a.keywords.Common.True;
// Only the returned copy loses the paragraph sign, and only after it has matched.
_xinfo.Name = _xinfo.Name.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (167))),"");
return _xinfo;
 };
 }
};
return _xinfo;
}
public anywheresoftware.b4a.objects.collections.List  _xtramonthgetitemsfrom() throws Exception{
// The pipe is escaped because the separator is passed as a regex pattern.
return _converttolistsetting(_getsetting("XtraMonth"),"\\|");
}
public anywheresoftware.b4a.objects.collections.List  _xtramonthgetnameslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.collections.List _arrhelp = null;
anywheresoftware.b4a.objects.collections.List _dummy = null;
Object _o = null;
int _i = 0;
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
_arrhelp = new anywheresoftware.b4a.objects.collections.List();
_arrhelp.Initialize();
// "$" is escaped because Regex.Split takes a pattern, and an unescaped "$" only matches the end of
// input.
_items.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\$",_getsetting("XtraValues"))));
if (_items.getSize()!=0) { 
{
final int step5 = 1;
final int limit5 = (int) (_items.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_o = _items.Get(_i);
_dummy = new anywheresoftware.b4a.objects.collections.List();
_dummy.Initialize();
// Inside one XtraValues entry the fields are split on "|", while the entries themselves are split
// on "$". XtraSettings nests the other way round.
_dummy.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_o))));
// Six-field entries are padded with a seventh "0" field.
if (_dummy.getSize()==6) { 
_dummy.Add((Object)("0"));};
if ((_o).equals((Object)("")) == false) { 
// Swaps the first two fields into "field1$field0". Every non-empty entry therefore needs at least
// two fields, or Get(1) throws. Empty entries are skipped.
_arrhelp.Add((Object)(BA.ObjectToString(_dummy.Get((int) (1)))+"$"+BA.ObjectToString(_dummy.Get((int) (0)))));};
 }
};
// _items is reused to hold the filtered result, so it must be cleared only after _arrhelp has been
// filled.
_items.Clear();
// keep only the entries marked with a paragraph sign at the third position
{
final int step17 = 1;
final int limit17 = (int) (_arrhelp.getSize()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_o = _arrhelp.Get(_i);
// Keeps only "second$first" strings whose third character is the paragraph sign. For example,
// "ab§1$x" is kept and "abc$x" is dropped. Each string must be at least three characters long, or
// substring throws.
if (BA.ObjectToString(_o).substring(2, 3).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (167))))) { 
_items.Add(_o);};
 }
};
 };
return _items;
}
public String  _xtramonthsetitems(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
// A list passed in uninitialized is initialized here so that getSize below does not fail.
if (_items.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_items.Initialize();};
if (_items.getSize()==0) { 
// An empty list is saved as "-1", which _xtramonthget treats as "no item". The caller's list is
// changed by this Add.
_items.Add((Object)("-1"));};
// The items are written with a plain "|". _xtramonthgetitemsfrom reads them back with the escaped
// pattern "\\|", because that split takes a regex.
_savesetting("XtraMonth",_converttostring(_items,"|"));
return "";
}
public String  _xtrasetitemsinschicht(String _schichtname,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
anywheresoftware.b4a.objects.collections.List _arr = null;
int _sindex = 0;
_arr = new anywheresoftware.b4a.objects.collections.List();
_sindex = 0;
// Positions in XtraSettings run parallel to the shift names. An unknown shift name gives -1, and
// nothing is written.
_sindex = _getschichtnames().IndexOf((Object)(_schichtname));
if (_sindex!=-1) { 
if (_items.getSize()==0) { 
// An empty list is stored as "-1" so that its slot in XtraSettings is never blank. The caller's
// list is changed by this Add.
_items.Add((Object)("-1"));};
_arr = _converttolistsetting(_getsetting("XtraSettings"),"\\|");
// XtraSettings must already have an entry at _sindex, or Set throws. For example, with shifts [A,
// B] and items [x, y] for B, slot 1 becomes "x$y" and the setting is saved as "<A's items>|x$y".
_arr.Set(_sindex,(Object)(_converttostring(_items,"$")));
_savesetting("XtraSettings",_converttostring(_arr,"|"));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so that the called sub can read it. Only "STARTNEW" is
// handled; every other name returns SubNotFound.
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "STARTNEW") ? _startnew() : BA.SubDelegator.SubNotFound;
}
}
