/*
 * Supplies the app's help content as ready-made items. A caller passes a screen key to
 * _gethelptext, which uses a string switch to pick one of eighteen builder methods, or returns
 * null for any other key. Each builder starts from _createnew and fills three things: a header, a
 * list of section titles in HelpParts, and a list of section bodies in HelpStrings, with the same
 * count and order in both lists. Every call returns a new _helptextitem, so nothing is cached or
 * shared between callers. _initialize binds the instance to the B4A runtime and caches the
 * reflected method table in a static map shared by all instances; the builders themselves read no
 * instance state.
 */
package velveto.shiftplanner.Trail;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4A class instance. It extends ImplB4AClass to hold the per-instance BA handle, and implements
 * SubDelegator so the runtime can offer it subs by name through callSub.
 */
public class clshelpstrings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table, static so it is filled by reflection once, for the first instance,
     * and then handed to the BA constructor of every later instance. It stays null until the first
     * innerInitialize on any instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Only the first call on an instance builds its BA; on later calls ba is already set and the
     * method just raises class_globals again. On the very first call the static table is still
     * null, so the new BA loads the methods of this class itself.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velveto.shiftplanner.Trail.clshelpstrings");
            // The BA constructor above received whatever htSubs held. When that was null, loading
            // now and copying ba.htSubs back into the static field is what lets the next instance
            // pass a ready table and skip reflection.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

            // In shell mode the runtime receives a CREATE event carrying this class name and the
            // method returns early, so class_globals is not raised on that path.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "velveto.shiftplanner.Trail.clshelpstrings", ba);
                return;
            }
        }
        // Raises class_globals through the runtime; the event bears the name of _class_globals
        // below, which has nothing to set in this class.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * Runtime keyword helper plus one public reference typed to each listed class of the same
     * package, every one starting as null.
     */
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
 * Has no globals to prepare, so it simply returns an empty string when the class_globals event
 * reaches it.
 */
public String  _class_globals() throws Exception{
return "";
}
/**
 * Creates a separate item on each call and runs its Initialize, so IsInitialized is true,
 * Headertext is empty and both list fields hold new wrappers. Because no item is reused, a builder
 * can fill its item freely without touching any item returned before.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _createnew() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _element = null;
_element = new velveto.shiftplanner.Trail.clshelpstrings._helptextitem();
_element.Initialize();
if (true) return _element;
return null;
}
// Maps a screen key to its help text; unknown keys give null.
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _gethelptext(String _key) throws Exception{
// switchObjectToInt gives the position of the key among the listed strings, or -1 when none
// matches, and the case number picks the builder. For example, oKumulative sits at position 4 and
// leads to _iokumulative, while xAboutMe is last at 17. Adding a key means appending it here and
// adding a case with the next number, because positions and case labels must stay in step.
switch (BA.switchObjectToInt(_key,"oFeiertage","oFinanzeinstellungen","oXInfo","oSchichtzuschlag","oKumulative","oTraSchichtzuschlaegeUbersicht","oUberstunden","oZeitkonto","oXUbersichttrue","oXUbersichtfalse","oXtraSettingtrue","oXtraSettingfalse","oSpezielleSachen","oDayRulesOverview","mnuBackupTestversion","oBackup","wWeckerSettings","xAboutMe")) {
case 0: {
if (true) return _iofeiertage();
 break; }
case 1: {
if (true) return _iofinanzeinstellungen();
 break; }
case 2: {
if (true) return _ioxinfo();
 break; }
case 3: {
if (true) return _ioschichtzuschlag();
 break; }
case 4: {
if (true) return _iokumulative();
 break; }
case 5: {
if (true) return _iotraschichtzuschlaegeubersicht();
 break; }
case 6: {
if (true) return _iouberstunden();
 break; }
case 7: {
if (true) return _iozeitkonto();
 break; }
// The two oXUbersicht keys differ only by the true/false suffix: true at 8 picks the monthly rules
// overview and false at 9 picks the shift rules overview. The oXtraSetting pair at 10 and 11
// splits the same way into the monthly and shift rule editors.
case 8: {
if (true) return _iouebersichtmonth();
 break; }
case 9: {
if (true) return _iouebersichtschicht();
 break; }
case 10: {
if (true) return _ioxtrasettingmonth();
 break; }
case 11: {
if (true) return _ioxtrasettingschicht();
 break; }
case 12: {
if (true) return _iospeziellesachen();
 break; }
case 13: {
if (true) return _iodayrulesoverview();
 break; }
// mnuBackupTestversion at 14 gets a text whose header says the feature is only in the full version
// and that lists manual copy routes. oBackup at 15 gets the instructions for the built-in send and
// restore.
case 14: {
if (true) return _imnubackuptestversion();
 break; }
case 15: {
if (true) return _iobackup();
 break; }
case 16: {
if (true) return _iwweckersettings();
 break; }
case 17: {
if (true) return _ixaboutme();
 break; }
// Any key outside the list returns null, so a caller must check for null before reading Headertext
// or either list.
default: {
if (true) return (velveto.shiftplanner.Trail.clshelpstrings._helptextitem)(null);
 break; }
}
;
return null;
}
/**
 * Builds the mnuBackupTestversion entry: one section on what the full version adds, then two
 * manual backup routes. Titles and bodies are added in the same order, so index 1 of HelpParts
 * ("Vorschlag 1") goes with the body about copying database.db over a PC cable.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _imnubackuptestversion() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
// Both lists are created and initialized here and assigned to the item only once they are
// complete; the wrappers set up by _helptextitem.Initialize are replaced.
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Nur in Vollversion verfügbar";
// All titles go in first and all bodies second. The pairing depends only on both lists being
// filled in the same order, so three titles need exactly three bodies.
_helpparts.Add((Object)("Vorteile in der Vollversion"));
_helpparts.Add((Object)("Manuelles Backup Vorschlag 1"));
_helpparts.Add((Object)("Manuelles Backup Vorschlag 2"));
// CRLF joins paragraphs inside a single body, so one list element can carry several lines of text.
_helpstrings.Add((Object)("Die Datenbank kann bequem per eMail an eine eMail Adresse versendet werden. Wenn das Backup wieder eingespielt werden soll, reicht es aus, die Datenbank per eMail an das Smartphone zu senden und abzuspeichern, oder das vorher in einer Cloud Lösung gespeicherte Backup auf das Handy zu laden."+anywheresoftware.b4a.keywords.Common.CRLF+"Die App findet diese Datenbank dann selbstständig."));
_helpstrings.Add((Object)("Schließe dein Smartphone an den PC an und gehe in dem sich öffnenden Fenster in den Ordner -Verdienst Planer-. Kopiere die Datei -database.db- auf deinen PC. Wenn du das Backup zurückspielen möchtest, überschreibe die Datei auf dem Smartphone."));
_helpstrings.Add((Object)("Benutze den Android eigenen Dateibrowser mit dem Namen : -Eigene Dateien-, und gehe in den Ordner -Verdienst Planer-. Halte lang auf die Datei -database.db- gedrückt und sende sie an eine Cloud (z.b.Google Drive, Dropbox) oder per eMail. Wenn du sie wiederherstellen möchtest, lade die Datei aus der Cloud wieder auf dein Handy oder sende die Datei per eMail an dein Smartphone und überschreibe die -database.db- in dem Ordner -Verdienst Planer-. Nach einem Neustart der App sollten die Daten wiederhergestellt sein."));
// Assigning the lists only at the end means the item handed back always carries the full
// title/body pair.
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Delegates to innerInitialize and returns an empty string that carries no value.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Builds the oBackup entry with three sections: saving, restoring and a suggested routine. Index
 * 1, the restore title, pairs with the body asking the user to search the phone and to keep the
 * file name database.db unchanged; that body says the backup is not found otherwise.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iobackup() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
// The header is a single line shown above the sections; unlike the bodies it contains no CRLF.
_item.Headertext = "Sichern und Wiederherstellen der Datenbank";
_helpparts.Add((Object)("Sichern"));
_helpparts.Add((Object)("Wiederherstellen"));
_helpparts.Add((Object)("Backup Beispiel"));
_helpstrings.Add((Object)("Du kannst deine Datenbank per eMail verschicken oder in eine Cloudlösung speichern. Wenn du auf -Absenden- drückst, geht ein Fenster auf, welches dir diverse Möglichkeiten anbietet, mit welchen von dir installierten Programm die Sicherung behandelt werden soll."+anywheresoftware.b4a.keywords.Common.CRLF+"Du kannst dem Backup eine Notiz hinzufügen, um eventuell mehrere Sicherungen auseinander zu halten."));
_helpstrings.Add((Object)("Im Reiter -Wiederherstellen- drücke bitte -Smartphone durchsuchen-. Nun wird dein Smartphone nach vorhandenen Backups automatisch durchsucht und diese im unteren Feld angezeigt. Wähle dann das gewünschte Backup aus."+anywheresoftware.b4a.keywords.Common.CRLF+"Wichtig ist, dass du den Namen des Backups -database.db- nicht veränderst, weil die Datei sonst nicht gefunden wird."));
_helpstrings.Add((Object)("Ich würde Vorschlagen, man schickt sich das Backup per eMail an eine Adresse, die auch mit dem PC abgerufen werden kann. Da kann man das Backup dann sichern und wenn notwendig dann wiederrum per Mail auf das Smartphone schicken und dann da wieder abspeichern und einspielen."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oDayRulesOverview entry with a single title and a single body, so both lists hold one
 * element at index 0. The body explains that a rule assigned to a day can change the hourly wage,
 * expenses or shift surcharges for that day in the calculation.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iodayrulesoverview() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Überblick zu der Funktion";
_helpparts.Add((Object)("Sinn und Zweck der Tagesregeln."));
_helpstrings.Add((Object)("Durch diese Funktion wird die Berechnung des voraussichtlichen Lohnes wesentlich flexibler."+anywheresoftware.b4a.keywords.Common.CRLF+"Es kann z.B. sein, dass man an einem Tag aufgrund besonderer Umstände einen anderen Stundenlohn bekommt, oder sich die Spesen ändern, oder Schichtzuschläge hinzukommen/wegfallen."+anywheresoftware.b4a.keywords.Common.CRLF+"Solche Fälle können hiermit abgedeckt werden, indem man die passende Regel erstellst und diese einfach den Tag zuweist. Bei der Berechnung werden diese Regeln dann berücksichtigt."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oFeiertage entry with two sections: the user's own holidays and the fixed ones. The
 * second body states that fixed holidays follow the chosen federal state and cannot be edited.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iofeiertage() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "In diesem Menü kannst du die gespeicherten Feiertage anschauen und deine eigenen Feiertage erstellen";
_helpparts.Add((Object)("Eigene Feiertage"));
_helpparts.Add((Object)("Feste Feiertage"));
// The first body is split by CRLF: it first explains the free entry of custom holidays, then
// recommends adding Christmas and New Year's Eve surcharges as custom holidays.
_helpstrings.Add((Object)("Es steht dir vollkommen frei, deine eigenen Feiertage einzutragen und diese dann im Schichtkalender anzeigen zu lassen und bei der Berechnung zu berücksichten."+anywheresoftware.b4a.keywords.Common.CRLF+"Es wäre empfehlenswert, wenn du dir einen Weihnachtszuschlag und Silvesterzuschlag erstellst, falls du diesen bekommst. Aufgrund dessen, dass er bei vielen Unterschiedlich gehandhabt wird, habe ich diese zwei Feiertage nicht fest eingebaut."));
_helpstrings.Add((Object)("Die Einstellung der festen Feiertage lässt sich nicht ändern. Sie werden aufgrund der Angabe des Bundeslandes gewählt. Sollte doch ein Feiertag fehlen, der in deinem Bundesland vorkommt, aber nicht in der Liste steht, kannst du mir gern Bescheid geben."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oFinanzeinstellungen entry with three sections: tax class, federal state and child
 * allowance. The first body states that the wage tax cannot be computed for gross amounts above
 * 8000 euros. The second ties the federal state both to the holiday list and to small calculation
 * differences.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iofinanzeinstellungen() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Die grundlegenden Einstellungen für die Berechnung des Lohnes";
_helpparts.Add((Object)("Lohnsteuerklasse"));
_helpparts.Add((Object)("Bundesland"));
_helpparts.Add((Object)("Kinderfreibetrag ?"));
_helpstrings.Add((Object)("Die Lohnsteuerklasse ist für die Berechnung des Lohns sehr wichtig. Im Moment ist das Programm aber nicht in der Lage, die Lohnsteuer von einem Brutto Betrag von über 8000 Euro zu ermitteln."+anywheresoftware.b4a.keywords.Common.CRLF+"Sollte jemand einen höheren Betrag benötigen, kann er es mir gern mitteilen."));
_helpstrings.Add((Object)("Die Angabe des Bundeslandes ist aus mehreren Gründen wichtig. Davon hängt ab, welche Feiertage in der Schichtplanung eingetragen werden und bei der Berechnung gibt es leichte Unterschiede"+anywheresoftware.b4a.keywords.Common.CRLF+"(z.b.Sachsen->Pflegeversicherung)"));
_helpstrings.Add((Object)("Ich würde diese gern einfügen, aber da ich leider keinerlei Ahnung habe, wie sich diese Beträge berechnen lassen und es mir leider auch keiner sagen kann, muss dieses Thema leider erstmal außen vor bleiben."+anywheresoftware.b4a.keywords.Common.CRLF+"Wenn es jemand vielleicht weiß, kann er sich gern bei mir melden."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oKumulative entry with one section. Its body says that when, for instance, a night
 * shift falls on a holiday, by default only the highest surcharge applies, and that this screen
 * selects the surcharges that add up instead.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iokumulative() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Einstellungen der Schichtzuschläge.";
_helpparts.Add((Object)("Bitte was ?"));
_helpstrings.Add((Object)("Hier kannst du Schichtzuschläge auswählen, die sich miteinander addieren. Wenn zum Beispiel eine Nachtschicht in einen Feiertag reinfällt, dann wird standardmäßig immer der höchste Zuschlag berechnet."+anywheresoftware.b4a.keywords.Common.CRLF+"Da dies von Arbeitgeber zu Arbeitgeber unterschiedlich ist, ob solche addierenden Schichten gezahlt werden, kannst du dies für deinen ganz speziellen Fall hier auswählen."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oSchichtzuschlag entry with four sections: carrying the pre-midnight surcharge into
 * the next day, payout mode, taxation, and fixed salary. Titles and bodies line up one to one,
 * indices 0 to 3.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _ioschichtzuschlag() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Einstellungen der Schichtzuschläge";
_helpparts.Add((Object)("Zuschlag der ersten Nachthälfte übernehmen (NEU)"));
_helpparts.Add((Object)("Auszahlungsweise"));
_helpparts.Add((Object)("Besteuerung"));
_helpparts.Add((Object)("Bei Festgehalt"));
// The first body gives two cases for the carry-over option. A Saturday shift from 22:00 to 06:00
// earns no Sunday surcharge, and a holiday shift keeps the holiday rate after midnight.
_helpstrings.Add((Object)("Falls die Zuschläge der Zeit vor 0:00 Uhr in den neuen Tag mitgenommen werden, sollte dieses Menü aktiviert werden."+anywheresoftware.b4a.keywords.Common.CRLF+"Beispiel : Samstag, 22:00-06:00, Es wird kein Sonntagszuschlag gezahlt, da die Nachtschicht an einem Samstag begonnen hat."+anywheresoftware.b4a.keywords.Common.CRLF+"Beispiel : Feiertag, 22:00-06:00, Ab 00:00 Uhr wird weiterhin der Feiertagszuschlag gezahlt, unabhängig davon, ob der nächste Tag auch ein Feiertag ist."));
// Double CRLFs split this body into three blocks, one per payout mode: same month, one month later
// (needing a manual value for the first month), or set by hand in the results window. The text
// ends with a trailing CRLF.
_helpstrings.Add((Object)("- Im selben Monat bezahlen :"+anywheresoftware.b4a.keywords.Common.CRLF+"Zahlt die Zuschläge direkt aus. "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"- Einen Monat versetzt bezahlen :"+anywheresoftware.b4a.keywords.Common.CRLF+"Zahlt die Zuschläge vom Vormonat aus. "+anywheresoftware.b4a.keywords.Common.CRLF+"Bei dem ersten Monat ist eine manuelle Angabe (unter der Einstellung) notwendig."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"- Manuell im Ergebnisfenster festlegen :"+anywheresoftware.b4a.keywords.Common.CRLF+"Hier kann im Berechnungsfenster angegeben werden, in welchem Monat die Auszahlung des aktuellen Monats stattfindet. "+anywheresoftware.b4a.keywords.Common.CRLF+"So ist es möglich, Zuschläge auf einmal auszahlen zu lassen, die über mehrere Monate gesammelt werden."+anywheresoftware.b4a.keywords.Common.CRLF));
_helpstrings.Add((Object)("Die Besteuerung der Schichtzuschläge ist im Moment nur teilweise umgesetzt. Allein der Sonntagszuschlag und der Feiertagszuschlag wird gegebenfalls besteuert, sofern er über den gesetztlichen Freibetrag liegt."+anywheresoftware.b4a.keywords.Common.CRLF+"Weitere Schritte diesbezüglich sind in Planung."));
_helpstrings.Add((Object)("Da die Festgehaltler keinen einfachen Stundenlohn zum Berechnen der Zuschläge haben, wird der Bruttostundenlohn benötigt. Wie hoch dieser ist, kann die App nicht errechnen, da es von Arbeitgeben zu Arbeitgeber anders gehandelt wird."+anywheresoftware.b4a.keywords.Common.CRLF+"Deshalb ist eine manuelle Eingabe nötig im Feld -Bruttostundenlohn- ."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oTraSchichtzuschlaegeUbersicht entry with one section. Its body works through the
 * numbers: a 0 to 4 o'clock surcharge usually paid at 40% must be entered as 15% when a fixed 25%
 * night surcharge also applies, because cumulative surcharges stack and 40% would add up to 65%.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iotraschichtzuschlaegeubersicht() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Eigene Schichtzuschläge erstellen/verwalten";
_helpparts.Add((Object)("Nicht vergessen, Kumulation"));
_helpstrings.Add((Object)("Wenn du einen neuen Schichtzuschlag erstellt hast und diese sich mit anderen addiert, denke bitte daran, dass du deinen Zuschlag dann um die jeweiligen Prozente reduzierst."+anywheresoftware.b4a.keywords.Common.CRLF+"Ein Beispiel dafür wäre ein Schichtzuschlag, der von 0-4 Uhr geht. Dieser wird meistens mit 40% Zuschlag vergütet. Da die feste Nachtschicht mit (in diesem Beispiel) 25% vergütet wird, darf dieser 0-4 Uhr Zuschlag nur 15% betragen."+anywheresoftware.b4a.keywords.Common.CRLF+"Wenn man ihn 40% zuweisen würde, hätte man insgesamt 65%, da die kumulierenden Zuschläge aufeinander aufbauen."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oUberstunden entry with four sections: target hours, then three kinds of overtime
 * account (no payout, payout on withdrawal, automatic payout). The first body gives the
 * weekday-based target, weekdays Monday to Friday times a factor such as 7.7.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iouberstunden() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Die Überstundenberechnung genau einstellen.";
_helpparts.Add((Object)("Sollstunden"));
_helpparts.Add((Object)("Überstundenkonto, Keine Auszahlung"));
_helpparts.Add((Object)("Überstundenkonto, mit Auszahlung"));
_helpparts.Add((Object)("Überstundenkonto, automatische Auszahlung"));
_helpstrings.Add((Object)("Du kannst entscheiden, wonach sich deine Sollstunden für den Monat berechnen. Im allgemeinen hat man eine feste Anzahl an Stunden im Monat, die man absolvieren muss, bevor man Überstunden ausgezahlt bekommt."+anywheresoftware.b4a.keywords.Common.CRLF+"Bei manchen Arbeitgebern richtet sich der Wert aber nach den Werkttagen (Mo-Fr) * einen bestimmten Faktor (z.B.7,7).Den Faktor kannst du nach der entsprechenden Auswahl eingeben."));
_helpstrings.Add((Object)("Hier werden die Überstunden nur zum Freizeitausgleich genommen. Du kannst im Ergebnisfenster bestimmen, wieviel Stunden du im Monat genommen hast"));
_helpstrings.Add((Object)("Das selbe Prinzip wie oben, nur dass die abgehobenen Stunden ausgezahlt werden. Falls sich der Auszahlwert vom Stundenlohn unterscheidet, kannst du ihn im Fenster anpassen."));
// The fourth body says a shortfall below the target hours is filled automatically from the
// overtime account; the same wording appears in the Zeitkonto entry with only the account name
// changed.
_helpstrings.Add((Object)("Wenn du weniger Stunden als deine SOLL-Stunden erreicht hast, wird automatisch von deinem Überstundenkonto die Differenz ausgeglichen."+anywheresoftware.b4a.keywords.Common.CRLF+"Du kannst aber auch manuell Stunden abheben und den Stundenlohn dafür bestimmen."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oXUbersichttrue entry, the overview of monthly rules, with a single section. Its body
 * uses a double CRLF to leave a blank line between the examples and the closing request for
 * template ideas.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iouebersichtmonth() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Die Übersicht der Monatsregeln, die erstellt wurden sind.";
_helpparts.Add((Object)("Übersicht"));
_helpstrings.Add((Object)("Du findest hier in diesem Fenster eine Übersicht aller Monatsregeln, die du erstellt hast. Sie werden in Einkommen und Ausgaben unterteilt. Damit sind sozusagen + / - Beträge gemeint. Beispiele für monatliche Regeln könnten zum Beispiel sein : "+anywheresoftware.b4a.keywords.Common.CRLF+"Parkgebühr am Arbeitsplatz (Parkhaus)"+anywheresoftware.b4a.keywords.Common.CRLF+"Monatliche Fahrkarte"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Ich würde gern einige Vorlagen einfügen, damit man den Einstieg einfacher hat. Wenn du dafür Vorschläge hast, würde ich mich freuen, wenn du sie mir über den InApp-Support mitteilen würdest."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oXUbersichtfalse entry, the overview of shift rules, with two sections. Index 1
 * explains that an activated rule counts for the previously chosen shift from that point on.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iouebersichtschicht() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Die Übersicht der Schichtregeln, die erstellt wurden sind.";
_helpparts.Add((Object)("Übersicht"));
_helpparts.Add((Object)("Aktivierung"));
_helpstrings.Add((Object)("Du findest hier in diesem Fenster eine Übersicht aller Schichtregeln, die du erstellt hast. Sie werden in Einkommen und Ausgaben unterteilt. Damit sind sozusagen + / - Beträge gemeint. Beispiele für monatliche Regeln könnten zum Beispiel sein : "+anywheresoftware.b4a.keywords.Common.CRLF+"Anwesenheitsprämie pro Stunde"+anywheresoftware.b4a.keywords.Common.CRLF+"Essensgeld pro Anwesenden Tag"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Ich würde gern einige Vorlagen einfügen, damit man den Einstieg einfacher hat. Wenn du dafür Vorschläge hast, würde ich mich freuen, wenn du sie mir über den InApp-Support mitteilen würdest."));
_helpstrings.Add((Object)("Wenn du eine Regel aktivierst, dann wird diese ab diesem Zeitpunkt bei der Berechnung der vorher gewählten Schicht berücksichtigt."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oXInfo entry with three sections on per-shift settings: shift selection, selection
 * dialogs, and taxes and social contributions.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _ioxinfo() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Eigene Einstellungsmöglichkeiten für jede einzelne Schicht.";
_helpparts.Add((Object)("Schichtauswahl"));
_helpparts.Add((Object)("Auswahldialoge"));
_helpparts.Add((Object)("Steuern und Sozialabgaben"));
_helpstrings.Add((Object)("Im obersten Feld befindet sich die Schichtauswahl. Die weiter unten stehenden Optionen gelten immer nur für die ausgewählte Schicht. Sollte eine neue Schicht erstellt wurden sein, springt die Auswahl automatisch auf diese."));
_helpstrings.Add((Object)("Man kann für jede erstellte oder vordefinierte Schicht genau beschreiben, wie diese berechnet werden soll. Einfach die gewünschte Schicht auswählen und die Optionen angeben."));
// The tax body says that with the option off, the shift is treated as a small side job: an own
// hourly wage should be entered, and that amount is added to the net.
_helpstrings.Add((Object)("Diese Option bestimmt, ob für die ausgewählte Schicht die Lohnsteuer und die Sozialabgaben abgezogen werden."+anywheresoftware.b4a.keywords.Common.CRLF+"Wenn dieses nicht aktiviert ist, geht die App davon aus, dass es sich um einen kleinen Nebenjob handelt und es sollte dann im Feld Eigener Stundenlohn ein Betrag eingegeben werden. Die Betrag wird automatisch auf das Netto drauf gerechnet."+anywheresoftware.b4a.keywords.Common.CRLF+"Eine differenziertere Aufschlüsselung der einzelnen Schichten bei der Berechnung ist in Planung."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oXtraSettingtrue entry for editing a monthly rule, with four sections: income or
 * deduction, gross or net, monthly or one-off, and an example.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _ioxtrasettingmonth() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Erstelle eine Monatsregel.";
_helpparts.Add((Object)("Einkommen/Abzug"));
_helpparts.Add((Object)("Brutto/Netto"));
_helpparts.Add((Object)("Monatlich/Einmalig"));
_helpparts.Add((Object)("Ein Beispiel"));
_helpstrings.Add((Object)("Dieser Punkt gibt an, ob der darunter stehende Betrag abgezogen oder gutgeschrieben wird."));
_helpstrings.Add((Object)("Ob das ein noch zu versteuernder Betrag ist, oder ob man ihn direkt ausgezahlt bekommt, sagt diese Angabe aus."));
_helpstrings.Add((Object)("Wenn dieser Betrag nur einmalig anfällt, kann man in dieser Option den Monat und das Jahr auswählen, am dem dies der Fall ist. Ansonsten wird der Betrag monatlich Berechnet."));
// The example body walks through one case: a parking fee is a deduction, taken from net pay, and
// recurs monthly, so all three choices above are set by it.
_helpstrings.Add((Object)("Damit ich auf Arbeit mit meinem Auto parken kann, muß ich eine Parkhausgebühr bezahlen."+anywheresoftware.b4a.keywords.Common.CRLF+"Es ist also ein -Abzug-. Dieser Betrag geht direkt von meinem -Netto- Gehalt weg und wird -monatlich- automatisch abgezogen."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Jetzt wird dieser Betrag automatisch bei der Berechnung des Lohnes berücksichtigt."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oXtraSettingfalse entry for editing a shift rule. Like the monthly version it has
 * four sections, but the second is per hour or per day, where the monthly version has monthly or
 * one-off, so the gross/net title moves to index 2.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _ioxtrasettingschicht() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Erstelle eine Schichtregel.";
_helpparts.Add((Object)("Einkommen/Abzug"));
_helpparts.Add((Object)("Pro Stunde/Pro Tag"));
_helpparts.Add((Object)("Brutto/Netto"));
_helpparts.Add((Object)("Ein Beispiel"));
_helpstrings.Add((Object)("Dieser Punkt gibt an, ob der darunter stehende Betrag abgezogen oder gutgeschrieben wird."));
_helpstrings.Add((Object)("Bestimmt, ob dieser Betrag pro Arbeitsstunde anfällt, oder nur einmal pro Arbeitstag."));
_helpstrings.Add((Object)("Ob das ein noch zu versteuernder Betrag ist, oder ob man ihn direkt ausgezahlt bekommt, sagt diese Angabe aus."));
// The example body covers an hourly attendance bonus: it counts as income, is paid per hour and is
// gross because tax and social contributions still apply.
_helpstrings.Add((Object)("Ich bekomme jede Stunde eine Anwesendheitsprämie als Bonus auf den Stundenlohn oben drauf."+anywheresoftware.b4a.keywords.Common.CRLF+"Dadurch ist das ein -Einkommen-. Diesen Betrag bekomme ich für -pro Stunde- Arbeit. Leider muß ich von diesen noch Steuern und Sozialabzüge bezahlen, deswegen ist das ein -Brutto- Betrag."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Diese Regel füge ich jetzt jeder meiner Arbeitsschichten hinzu und damit habe ich diesen Posten auch berücksichtigt."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oZeitkonto entry with five sections, the most of any builder here: target hours,
 * account balance, hourly wage, automatic top-up of monthly hours, and paying out everything
 * beyond a full account.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iozeitkonto() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Einstellungen des Zeitkontos.";
_helpparts.Add((Object)("Sollstunden"));
_helpparts.Add((Object)("Zeitkontostand"));
_helpparts.Add((Object)("Stundenlohn"));
_helpparts.Add((Object)("Monatstunden automatisch auffüllen"));
_helpparts.Add((Object)("Alle weiteren Stunden auszahlen"));
// This body matches the first Uberstunden body except that one sentence ends before the remark
// about overtime payout.
_helpstrings.Add((Object)("Du kannst entscheiden, wonach sich deine Sollstunden für den Monat berechnen. Im allgemeinen hat man eine feste Anzahl an Stunden im Monat, die man absolvieren muss."+anywheresoftware.b4a.keywords.Common.CRLF+"Bei manchen Arbeitgebern richtet sich der Wert aber nach den Werkttagen (Mo-Fr) * einen bestimmten Faktor (z.B.7,7).Den Faktor kannst du nach der entsprechenden Auswahl eingeben."));
_helpstrings.Add((Object)("Hier bestimmst du, wie hoch dein Zeitguthaben ist. Wenn du ihn in einem bestimmten Monat verändern willst, wähle im Schichtkalender den jeweiligen Monat aus und verändere dann die Stunden."));
_helpstrings.Add((Object)("Hier kannst du den Stundenlohn bestimmen, mit welchem die Zeitkontostunden ausgezahlt werden."));
_helpstrings.Add((Object)("Wenn du weniger Stunden als deine SOLL-Stunden erreicht hast, wird automatisch von deinem Zeitkonto die Differenz ausgeglichen."+anywheresoftware.b4a.keywords.Common.CRLF+"Du kannst aber auch manuell Stunden abheben und den Stundenlohn dafür bestimmen."));
_helpstrings.Add((Object)("Wenn du dein Zeitkonto gefüllt hast, dann werden alle Stunden darüber hinaus mit dem von dir angegebenen Stundenlohn automatisch voll ausgezahlt."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the oSpezielleSachen entry with three sections: shift planning presets, which month
 * counts a night shift that crosses a month boundary, and fixing the break before or after
 * midnight.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iospeziellesachen() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Einstellungen für Spezialfälle.";
_helpparts.Add((Object)("Schichtplanung"));
_helpparts.Add((Object)("Nachtschichtstunden alten Monat"));
_helpparts.Add((Object)("Nachtschicht Pausezeit"));
// The planning body contrasts two choices: irregular times leave a plain shift calendar, while
// Monday to Friday prompts for one shift that is then planned automatically on weekdays.
_helpstrings.Add((Object)("Diese Einstellung konfiguriert den Schichtkalender schonmal etwas vor. Wenn du -unregelmäßige Zeiten- auswählst, ist die App ein ganz normaler Schichtkalender."+anywheresoftware.b4a.keywords.Common.CRLF+"Wählst du -Montag bis Freitag- aus, wirst du aufgefordert, eine solche Schicht zu erstellen, die dann automatisch in die Zeit von Monat-Freitag eingeplant wird."));
_helpstrings.Add((Object)("Wenn eine Nachtschicht in einen neuen Monat reinfällt, kann sie hier wahlweise für den alten Monat berechnet werden, oder erst im neuen."));
_helpstrings.Add((Object)("In manchen Fällen ist es erwünscht, dass die Pausezeit immer vor Mitternacht abgezogen wird. Oder eventuell auch immer erst nach Mitternacht.Mit dieser Option ist es möglich, diese Einstellung zu fixieren."));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the wWeckerSettings entry with two sections: allowing the alarm to be switched off only
 * in the main program, and the snooze interval.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _iwweckersettings() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Weckereinstellungen";
_helpparts.Add((Object)("Wecker nur in Hauptprogramm deaktivierbar"));
_helpparts.Add((Object)("Zeit des Schlummerns"));
// The first body says that with this option the alarm screen shows only snooze, and the alarm can
// then be switched off only from the bell icon in the started app.
_helpstrings.Add((Object)("Bei dieser Option wird im Wecker Bildschirm das Ausschalten nicht angezeigt, sondern nur das Schlummern."+anywheresoftware.b4a.keywords.Common.CRLF+"Der Wecker kann nur deaktiviert werden, wenn das Programm manuell gestartet wird und in der unteren Leiste auf das Glockensymbol geklickt wird."));
_helpstrings.Add((Object)("Dies ist der Zeitraum, bis der nächste Weckvorgang gestartet wird, wenn man bei dem Weckerevent auf Schlummern drückt"));
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}
/**
 * Builds the xAboutMe entry with four sections about the developer, the app's development, future
 * plans and donations. Each body is several CRLF-separated paragraphs, making these the longest
 * texts in the class.
 */
public velveto.shiftplanner.Trail.clshelpstrings._helptextitem  _ixaboutme() throws Exception{
velveto.shiftplanner.Trail.clshelpstrings._helptextitem _item = null;
anywheresoftware.b4a.objects.collections.List _helpparts = null;
anywheresoftware.b4a.objects.collections.List _helpstrings = null;
_item = _createnew();
_helpparts = new anywheresoftware.b4a.objects.collections.List();
_helpstrings = new anywheresoftware.b4a.objects.collections.List();
_helpparts.Initialize();
_helpstrings.Initialize();
_item.Headertext = "Infos über den Entwickler";
_helpparts.Add((Object)("Über mich"));
_helpparts.Add((Object)("Entwicklungsverlauf"));
_helpparts.Add((Object)("Zukünftige Vorhaben"));
_helpparts.Add((Object)("Spenden"));
_helpstrings.Add((Object)("Hallo lieber Nutzer, "+anywheresoftware.b4a.keywords.Common.CRLF+"Vielleicht interessiert es dich, wer hinter diesem ganzen Projekt steckt. Ich heiße Tobias, bin 32 Jahre und wohne in der Nähe von München."+anywheresoftware.b4a.keywords.Common.CRLF+"Ich arbeite selber im 3-Schicht-Betrieb in einem Subunternehmen für eine große Fluglinie im Frachtbereich. Daher kenne ich die Schichtarbeit selbst und konnte deswegen viel von meiner eigenen Erfahrung in das Programm einbringen."+anywheresoftware.b4a.keywords.Common.CRLF+"Diese App ist ein Nebenprojekt von mir, welches ich in meiner Freizeit gestalte. Deshalb kann es passieren, daß ich die Supportanfragen sofort beantworten kann, oder auch mal einen Tag später."+anywheresoftware.b4a.keywords.Common.CRLF+"Konzepte, Layouts und programmiertechnische Entwicklung stammt alles von mir. Den Support betreue ich nebenbei. Ich habe keine IT Ausbildung und habe mir alles selber angeeignet."+anywheresoftware.b4a.keywords.Common.CRLF+"Aber viele Ideen und Verbesserungen kamen von vielen treuen Nutzern, die mir geholfen haben, das Programm zu verbessern. An dieser Stelle ein RIESEN Dankeschön an euch."));
_helpstrings.Add((Object)("Ich habe schon lange vor dem Projekt nach einer App gesucht, die mir den Lohn inkl. Zuschlägen errechnen kann. Aber es war nirgends eine App in der Lage, auch nur annähernd das anzubieten, was ich gesucht habe. "+anywheresoftware.b4a.keywords.Common.CRLF+"Am 10.September 2013 habe ich dann die ersten Tests durchgeführt und da es sehr schnell Erfolge gab, bin ich dran geblieben. Am 18. Oktober, also nach einem Monat Entwicklungszeit, habe ich dann die erste Version im Playstore zur Verfügung gestellt. Ich wollte die Weiterentwicklung von der Resonanz der Nutzer abhängig machen. "+anywheresoftware.b4a.keywords.Common.CRLF+"Und ich war sehr überrascht, daß es eine solche Resonanz gegeben hat. Also habe ich die Vorschläge der Nutzer umgesetzt und konsequent weiterentwickelt. Und ich denke, ich bin auf einem guten Weg."));
_helpstrings.Add((Object)("Die Entwicklung dieses Programms ist noch lange nicht beendet, da ich noch viel Vorhabe. Der Nutzen aus dem Programm soll konsequent ausgebaut werden, so daß die Verwendung über die Lohnberechnung hinaus geht. "+anywheresoftware.b4a.keywords.Common.CRLF+"Einen Schritt in die Richtung habe ich schon mit dem Schichtwecker realisiert, der auch als eigenständiges Programm im Playstore verfügbar ist. Ansonsten wird es noch viele Updates mit Fehlerbehebungen und Verbesserungen geben."+anywheresoftware.b4a.keywords.Common.CRLF+"Jetzt mit dem Stand vom 18.07.2014 habe ich bereits 75 Updates bereitgestellt. Das macht im Schnitt aller 3,6 Tage ein Update."));
_helpstrings.Add((Object)("Über eine kleine Spende für die Arbeit wäre ich sehr dankbar. Dies würde den Schritt in die Selbstständigkeit und damit zur intensiveren Weiterentwicklung erleichtern."+anywheresoftware.b4a.keywords.Common.CRLF+"Eine Spende wäre möglich über PayPal auf das Konto meiner Support eMail : "+anywheresoftware.b4a.keywords.Common.CRLF+"support@helpdesk.example"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Eine positive Bewertung im Playstore wäre auch noch sehr formidabel."));
// As in every builder, the lists are attached only after all four titles and four bodies are in
// place.
_item.HelpParts = _helpparts;
_item.HelpStrings = _helpstrings;
if (true) return _item;
return null;
}

/**
 * Plain record returned by every builder. Headertext is the title line, and HelpParts and
 * HelpStrings are parallel lists in which element i of one is the heading for element i of the
 * other. The fields are public and mutable, but since each builder call creates a new record,
 * changing one returned item never affects another.
 */
public static class _helptextitem{
public boolean IsInitialized;
public String Headertext;
public anywheresoftware.b4a.objects.collections.List HelpParts;
public anywheresoftware.b4a.objects.collections.List HelpStrings;
/**
 * Marks the record ready and sets an empty header. The list fields receive new wrappers without
 * their own Initialize call, and every builder above replaces both with lists it has initialized.
 */
public void Initialize() {
IsInitialized = true;
Headertext = "";
HelpParts = new anywheresoftware.b4a.objects.collections.List();
HelpStrings = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
