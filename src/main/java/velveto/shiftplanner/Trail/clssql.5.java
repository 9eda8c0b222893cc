package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Parses settings stored as delimited text into typed structures.
 */
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common __c = null;
	public global _global = null;
	public dateutils _dateutils = null;

	/**
	 * Vacation settings. IsCreated is true only when the values were read from the stored setting.
	 */
	public static class _struurlaub {
		public String JahrBeginn;
		public List NamenUrlaubsschichten;
		public int UrlaubstageJahr;
		public boolean IsInitialized;
		public int UrlaubstageJetzt;
		public String MonatBeginn;
		public int TagBeginn;
		public boolean UrlaubsTageVerfallen;
		public String UrlaubsTageVerfallenMonat;
		public boolean IsCreated;

		public void Initialize() {
			IsInitialized = true;
			UrlaubstageJetzt = 0;
			UrlaubstageJahr = 0;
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

	/**
	 * Reads the vacation settings from "BezahlteFeiertage" and falls back to defaults when nothing
	 * is stored there.
	 */
	public _struurlaub _geturlaub() throws Exception {
		_struurlaub result = new _struurlaub();
		result.Initialize();
		result.NamenUrlaubsschichten.Initialize();

		List items = new List();
		items.Initialize();
		items.AddAll(Common.ArrayToList(Regex.Split("\\|",
				_getsetting("BezahlteFeiertage"))));

		// A single field means there is no second "|" section. The defaults start the vacation
		// period today, with 30 days and only the "Urlaub" shift.
		if (items.getSize() == 1) {
			// Noch keine Urlaubseinstellung gespeichert: Standardwerte ab heute
			result.JahrBeginn = BA.NumberToString(global._date.Year);
			result.NamenUrlaubsschichten.Add("Urlaub");
			result.UrlaubstageJahr = (int) Double.parseDouble("30");
			result.UrlaubstageJetzt = (int) Double.parseDouble("30");
			result.MonatBeginn = BA.NumberToString(DateTime.GetMonth(DateTime.getNow()));
			result.JahrBeginn = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
			result.TagBeginn = DateTime.GetDayOfMonth(DateTime.getNow());
			result.UrlaubsTageVerfallen = false;
			result.UrlaubsTageVerfallenMonat = BA.NumberToString(0);
			result.IsCreated = false;
		} else {
			List parts = new List();
			parts.Initialize();
			// The second "|" section must hold eight "$" fields, read by index 0 to 7. With fewer
			// fields, Get throws.
			parts.AddAll(Common.ArrayToList(Regex.Split("\\$",
					BA.ObjectToString(items.Get(1)))));

			List namesList = new List();
			namesList.Initialize();
			// Shift names are separated by "-", so "Urlaub-Kur" yields two names.
			namesList.AddAll(Common.ArrayToList(Regex.Split("-",
					BA.ObjectToString(parts.Get(1)))));

			result.JahrBeginn = BA.ObjectToString(parts.Get(0));
			result.NamenUrlaubsschichten = namesList;
			result.UrlaubstageJahr = (int) BA.ObjectToNumber(parts.Get(2));
			result.UrlaubstageJetzt = (int) BA.ObjectToNumber(parts.Get(3));
			result.MonatBeginn = BA.ObjectToString(parts.Get(4));
			result.TagBeginn = (int) BA.ObjectToNumber(parts.Get(5));
			result.UrlaubsTageVerfallen = BA.ObjectToBoolean(parts.Get(6));
			result.UrlaubsTageVerfallenMonat = BA.ObjectToString(parts.Get(7));

			// Marks the values as read from the stored setting rather than defaulted.
			result.IsCreated = true;
		}

		// The returned names always include "Urlaub", whether or not it was stored.
		if (result.NamenUrlaubsschichten.IndexOf("Urlaub") == -1) {
			result.NamenUrlaubsschichten.Add("Urlaub");
		}
		return result;
	}

	public static class _struweckersettings {
		public boolean Aktiv;
		public boolean ShowInCalendar;
		public boolean Deact_Kalender;
		public boolean ShowIconInCalendar;
		public String SnoozeDuration;
		public boolean IsInitialized;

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

	public _struweckersettings _getweckersettings() throws Exception {
		// The "|" fields are, in order: Aktiv, ShowInCalendar, Deact_Kalender, ShowIconInCalendar,
		// SnoozeDuration.
		String raw = _getsetting("tmpfreeseventeen");
		List parts = new List();
		parts.Initialize();
		parts.AddAll(Common.ArrayToList(Regex.Split("\\|", raw)));

		_struweckersettings settings = new _struweckersettings();
		settings.Initialize();

		// Fehlende Werte älterer Einstellungen mit Standardwerten auffüllen
		if (raw.equals("")) {
			// Re-initializing drops the single empty field that splitting an empty string
			// produces.
			parts.Initialize();
			parts.Add(true);
			parts.Add(true);
		}

		// These checks must stay separate ifs and stay in this order, because each one pads one
		// more field. A two-field value gains false, then true, then "8". An empty setting ends up
		// as true, true, false, true, "8".
		if (parts.getSize() == 2) {
			parts.Add(false);
		}

		if (parts.getSize() == 3) {
			parts.Add(true);
		}

		if (parts.getSize() == 4) {
			parts.Add("8");
		}

		settings.Aktiv = BA.ObjectToBoolean(parts.Get(0));
		settings.ShowInCalendar = BA.ObjectToBoolean(parts.Get(1));
		settings.Deact_Kalender = BA.ObjectToBoolean(parts.Get(2));
		settings.ShowIconInCalendar = BA.ObjectToBoolean(parts.Get(3));
		settings.SnoozeDuration = BA.ObjectToString(parts.Get(4));

		return settings;
	}

	// Belegt die Werktage im angegebenen Monat mit der normalen Arbeitsschicht, Wochenenden bleiben frei
	public List _getworkdaystring(int month, int year, int baseShiftId) throws Exception {
		int daysInMonth = _dateutils._tageimmonat(getActivityBA(), month, year);
		String resultIDs = "";
		String resultTimes = "";
		String resultPauses = "";
		String resultOrte = "";

		_struschicht arbeitsschicht = _schichtgetcalculate(_getappsettings().NormArbeitsName);

		for (int i = 1; i <= daysInMonth; i = i + 0 + 1) {
			String weekday = _dateutils._getwochentag(getActivityBA(), i, month, year);

			// Every day's entry except the first is preceded by "|". This keeps the four strings
			// parallel, with one entry per day: a 30-day month yields 30 entries and 29
			// separators.
			if (resultIDs.equals("") == false) {
				resultIDs = resultIDs + "|";
			}
			if (resultTimes.equals("") == false) {
				resultTimes = resultTimes + "|";
			}
			if (resultPauses.equals("") == false) {
				resultPauses = resultPauses + "|";
			}
			if (resultOrte.equals("") == false) {
				resultOrte = resultOrte + "|";
			}

			// Only these exact weekday names count as weekend. Any other name returned gets the
			// base shift.
			if (weekday.equals("Sonntag") || weekday.equals("Samstag")) {
				// Each entry has two slots joined by "-", and the second slot is always 0. In the
				// times string the two slots' ranges are joined by "$".
				resultIDs = resultIDs + "0-0";
				resultTimes = resultTimes + "00:00-00:00$00:00-00:00";
				resultPauses = resultPauses + "0-0";
				resultOrte = resultOrte + "0-0";
			} else {
				resultIDs = resultIDs + BA.NumberToString(baseShiftId) + "-0";
				resultTimes = resultTimes + arbeitsschicht.ArbeitszeitVon + "-" + arbeitsschicht.ArbeitszeitBis + "$00:00-00:00";
				resultPauses = resultPauses + arbeitsschicht.Pause + "-0";
				resultOrte = resultOrte + arbeitsschicht.Arbeitsort + "-0";
			}
		}

		// The four strings are returned in this order: shift IDs, times, pauses, locations.
		List finalResult = new List();
		finalResult.Initialize();
		finalResult.Add(resultIDs);
		finalResult.Add(resultTimes);
		finalResult.Add(resultPauses);
		finalResult.Add(resultOrte);
		return finalResult;
	}

	public static class _struxinfo {
		public String Name;
		public int Typ;
		public String BetragTyp;
		public String Betrag;
		public String Quelle;
		public boolean Brutto;
		public boolean IsInitialized;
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

	// Liest die Einträge aus der Einstellung "XtraValues"
	public List _getxtralist() throws Exception {
		List fieldList = new List();
		fieldList.Initialize();

		List parsedList = new List();
		parsedList.Initialize();

		String xtraValues = _getsetting("XtraValues");
		fieldList.AddAll(Common.ArrayToList(Regex.Split("\\$", xtraValues)));

		int index;

		// Splitting an empty setting yields one empty field, so an empty "XtraValues" returns an
		// empty list.
		if (!fieldList.Get(0).equals("")) {
			int countLimit = fieldList.getSize();
			index = 0;
			while (index < countLimit) {
				Object current = fieldList.Get(index);
				List subFields = new List();
				subFields.Initialize();
				// Each entry needs at least six "|" fields. An optional seventh field is the date;
				// without it Datum becomes "0".
				subFields.AddAll(Common.ArrayToList(Regex.Split("\\|", BA.ObjectToString(current))));

				_struxinfo entry = new _struxinfo();
				entry.Name = BA.ObjectToString(subFields.Get(0));
				entry.Name = entry.Name.trim();
				entry.Typ = (int) BA.ObjectToNumber(subFields.Get(1));
				entry.BetragTyp = BA.ObjectToString(subFields.Get(2));
				entry.Betrag = BA.ObjectToString(subFields.Get(3));
				entry.Quelle = BA.ObjectToString(subFields.Get(4));
				entry.Brutto = BA.ObjectToBoolean(subFields.Get(5));
				if (subFields.getSize() == 7) {
					entry.Datum = BA.ObjectToString(subFields.Get(6));
				} else {
					entry.Datum = "0";
				}
				parsedList.Add(entry);
				index = index + 0 + 1;
			}
		}
		return parsedList;
	}

	// Schichtzeiten ohne AM/PM-Angaben als Liste
	public List _getzeitenschichten() throws Exception {
		String raw1 = _getsetting("ZeitenSchichten");
		// Only " AM" and " PM" with a leading space are removed. Hours are not converted, so
		// "02:00 PM" becomes "02:00".
		String raw2 = raw1.replace(" PM", "");
		String raw3 = " AM";
		String raw4 = "";
		raw1 = raw2.replace(raw3, raw4);
		return _converttolist(raw1, global._seperator);
	}

	public String _getzeitenschichtid(int index) throws Exception {
		String raw = _getsetting("ZeitenSchichten");
		// Unlike _getzeitenschichten, this keeps the AM/PM text. An index outside the list throws.
		List parts = _converttolistsetting(raw, global._seperator);

		Object partItem = parts.Get(index);
		return BA.ObjectToString(partItem);
	}

	public static class _struzeitkonto {
		public boolean Enabled;
		public String Sollstunden;
		public boolean ZuschlageWeiterbezahlt;
		public String JahrBeginn;
		public String MonatBeginn;
		public int AutomatischesAuffuellen;
		public String AutomatischAusgezahlt;
		public String MaxZeitkontoStunden;
		public String AlternativerStundenlohn;
		public boolean IsInitialized;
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

	public _struzeitkonto _getzeitkonto() throws Exception {
		String raw = _getsetting("Zeitkonto");
		List parts = _converttolistsetting(raw, global._seperator);

		_struzeitkonto result = new _struzeitkonto();
		result.Initialize();

		result.Enabled = BA.ObjectToBoolean(parts.Get(0));
		result.Sollstunden = BA.ObjectToString(parts.Get(1));

		// A stored "0" in this field is replaced by false before the boolean conversion.
		if (parts.Get(2).equals("0")) {
			parts.Set(2, false);
		}

		result.ZuschlageWeiterbezahlt = BA.ObjectToBoolean(parts.Get(2));

		// Ältere Einstellungen ohne Startwerte beginnen im aktuellen Monat
		if (parts.getSize() == 3 || parts.getSize() == 4) {
			result.JahrBeginn = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
			result.MonatBeginn = BA.NumberToString(DateTime.GetMonth(DateTime.getNow()));
			result.StandBeginn = BA.NumberToString(0);
			result.AutomatischesAuffuellen = (int) Double.parseDouble("0");
			result.AutomatischAusgezahlt = "0";
			result.MaxZeitkontoStunden = "0";
			result.AlternativerStundenlohn = "0";
		} else {
			result.JahrBeginn = BA.ObjectToString(parts.Get(3));
			result.MonatBeginn = BA.ObjectToString(parts.Get(4));
			result.StandBeginn = BA.ObjectToString(parts.Get(5));
			result.AutomatischesAuffuellen = (int) BA.ObjectToNumber(parts.Get(6));
			result.AutomatischAusgezahlt = BA.ObjectToString(parts.Get(7));
			result.MaxZeitkontoStunden = BA.ObjectToString(parts.Get(8));
			result.AlternativerStundenlohn = BA.ObjectToString(parts.Get(9));
		}

		return result;
	}

	public String _getzuschlagsbruttolohn() throws Exception {
		List parts = new List();
		parts.Initialize();
		String einkommen = _getsetting("Einkommen");
		parts.AddAll(Common.ArrayToList(Regex.Split("\\|", einkommen)));

		// The value is the second "|" field of "Einkommen". Without that field, "0" is returned.
		if (parts.getSize() > 1) {
			return BA.ObjectToString(parts.Get(1));
		}
		return "0";
	}

	public static class _struzuschlagverschobenitem {
		public String MonatUrsprung;
		public String JahrUrsprung;
		public String Betrag;
		public String MonatZiel;
		public String JahrZiel;
		public String Minuten;
		public String tmp1;
		public boolean IsInitialized;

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

	public static class _struzuschlagverschoben {
		public boolean Aktiv;
		public List Items;
		public boolean IsInitialized;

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

	public static class _strucalcsettings {
		public String ZuschlagVerschoben;
		public _strudbbackup DBBackupInfo;
		public boolean Beamter;
		public boolean ÜbernahmeNacht;
		public boolean CalcFutureUrlaub;
		public boolean ForcePauseEnabled;
		public boolean ForcePauseBeforeNewDay;
		public boolean Zeitumstellung;
		public boolean IsInitialized;

		public void Initialize() {
			IsInitialized = true;
			ZuschlagVerschoben = "";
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

	// Nach dem Aktiv-Flag folgen die Einträge mit je sieben Werten
	public _struzuschlagverschoben _getzuschlagverschoben() throws Exception {
		_strucalcsettings calcSettings = _getcalcsettings();
		List parts = new List();
		parts.Initialize();
		parts.AddAll(Common.ArrayToList(Regex.Split("\\$", calcSettings.ZuschlagVerschoben)));

		_struzuschlagverschoben result = new _struzuschlagverschoben();
		result.Initialize();
		result.Items.Initialize();

		// An empty setting splits into one empty field. That field is turned into false, so the
		// flag is off and no entries are read.
		if (parts.Get(0).equals("")) {
			parts.Set(0, false);
		}
		result.Aktiv = BA.ObjectToBoolean(parts.Get(0));

		int limit = parts.getSize() - 1;
		for (int index = 1; index <= limit; index++) {
			if (parts.getSize() >= index + 5) {
				_struzuschlagverschobenitem item = new _struzuschlagverschobenitem();
				item.Initialize();
				item.MonatUrsprung = BA.ObjectToString(parts.Get(index));
				item.JahrUrsprung = BA.ObjectToString(parts.Get(index + 1));
				item.Betrag = BA.ObjectToString(parts.Get(index + 2));
				item.MonatZiel = BA.ObjectToString(parts.Get(index + 3));
				item.JahrZiel = BA.ObjectToString(parts.Get(index + 4));
				item.Minuten = BA.ObjectToString(parts.Get(index + 5));
				item.tmp1 = BA.ObjectToString(parts.Get(index + 6));
				result.Items.Add(item);
				// Together with the loop's own increment this moves ahead seven fields, so each
				// entry takes seven consecutive "$" fields, starting at index 1, then 8, then 15.
				index += 6;
			} else {
				// Too few fields remain for another entry. Setting the index to the last position
				// lets the loop's increment end the loop.
				index = parts.getSize() - 1;
			}
		}
		return result;
	}

	// Eintrag mit dem angegebenen Ursprungsmonat; Betrag "-101010" bedeutet nicht gefunden
	public _struzuschlagverschobenitem _getzuschlagverschobenitem(int month, int year) throws Exception {
		_struzuschlagverschoben verschoben = _getzuschlagverschoben();
		_struzuschlagverschobenitem notFound = new _struzuschlagverschobenitem();
		notFound.Initialize();
		// The returned object is never null, so callers can only tell a missing entry by this
		// Betrag value.
		notFound.Betrag = "-101010";

		int limit = verschoben.Items.getSize() - 1;
		for (int index = 0; index <= limit; index++) {
			_struzuschlagverschobenitem item = (_struzuschlagverschobenitem) verschoben.Items.Get(index);
			// Month and year must be numeric text, or parseDouble throws. The first entry whose
			// origin month matches is returned.
			int itemMonth = (int) Double.parseDouble(item.MonatUrsprung);
			int itemYear = (int) Double.parseDouble(item.JahrUrsprung);
			if (month == itemMonth && year == itemYear) {
				return item;
			}
		}
		return notFound;
	}

	// Alle Einträge, die in den angegebenen Zielmonat verschoben wurden
	public List _getzuschlagverschobenlist(int month, int year) throws Exception {
		_struzuschlagverschoben verschoben = _getzuschlagverschoben();
		List matches = new List();
		matches.Initialize();

		int limit = verschoben.Items.getSize() - 1;
		for (int index = 0; index <= limit; index++) {
			_struzuschlagverschobenitem item = (_struzuschlagverschobenitem) verschoben.Items.Get(index);
			// This matches on the target month, unlike the lookup by origin month, and returns
			// every match.
			int itemMonth = (int) Double.parseDouble(item.MonatZiel);
			int itemYear = (int) Double.parseDouble(item.JahrZiel);
			if (month == itemMonth && year == itemYear) {
				matches.Add(item);
			}
		}
		return matches;
	}
}
