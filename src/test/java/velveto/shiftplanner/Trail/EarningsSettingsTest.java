/*
 * Drives the earnings settings screens the way a person would and checks each result twice: once
 * on the screen reopened from the menu, once in the values that global._mysql stores. Most tests
 * go through open(), which starts the month screen into the shared host field on first use and
 * walks main menu ▸ Verdienst to one item. The helpers type, text, choose and pickDate open a
 * field's dialog, work its keys or lists by their tags and save, while ok and a butcancel touch
 * leave the screen. Dialogs are answered by a handler that answer() must register before the step
 * that shows them; their messages pile up in the messages field for comparison.
 */
package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs J10-J19 and J21: the earnings settings reached from main, menu ▸ Verdienst (JOBS.md). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class EarningsSettingsTest {
    /**
     * Null until a test calls Host.startMonthScreen itself (needed when data must be stored before
     * the first screen) or open() starts it.
     */
    private Host host;
    /**
     * Each message of a dialog answered through answer(), in order; tests compare the whole list,
     * so an extra dialog fails them as well.
     */
    private final List<String> messages = new ArrayList<>();

    @Test
    public void j10BasicEarnings() throws Exception {
        host = Host.startMonthScreen();
        // Pages the month screen forward until MonthID is 11, the month the next line expects
        // Allerheiligen in.
        while (global._date.MonthID != 11)
            host.click(host.tagged("right"));
        assertTrue(host.texts().contains("Allerheiligen")); // a holiday in Bayern (a fresh install), not in Hessen
        open("Grundeinstellung");
        ofinanzeinstellungen s = ofinanzeinstellungen.mostCurrent;
        choose(s._txtlsk, "3");
        choose(s._txtbundesland1, "Hessen");
        click(s._chkkirchensteuer);
        choose(s._spikinderfreibetrag, 1.0);
        click(s._chkgleitzone);
        // Switches from hourly wage to fixed salary; the stored _getislohn reads false below.
        host.click(host.tagged("Festgehalt"));
        type(s._txtlohn, "2500");
        ok();
        // Leaving redraws the month screen with the newly chosen state, so the Bayern holiday
        // disappears.
        host.touch(host.tagged("butcancel")); // back on the month screen: Hessen's holidays
        assertFalse(host.texts().contains("Allerheiligen"));
        open("Grundeinstellung");
        assertShown("3", "Hessen", "1.0", "2500 €", "Festgehalt");
        s = ofinanzeinstellungen.mostCurrent;
        assertTrue(s._chkkirchensteuer._getchecked() && s._chkgleitzone._getchecked());
        clssql q = global._mysql;
        // Seven stored values joined with "|" in one assertion: tax class, state, church tax,
        // child allowance, sliding zone, hourly flag and wage.
        assertEquals("3|Hessen|true|1.0|true|false|2500", q._getsteuerklasse() + "|" + q._getbundesland() + "|"
                + q._getkirchensteuer() + "|" + q._getkinderfreibetrag() + "|" + q._getisgleitzone() + "|"
                + q._getislohn() + "|" + q._getlohngehaltwert());
        // opened from the month result, saving goes back there
        host.top().finish();
        host.settle();
        // The static flag must be set before the screen opens again; with it, OK goes to oresults
        // instead of back to the menu.
        ofinanzeinstellungen._return_to_result = true;
        open("Grundeinstellung");
        ok();
        assertTrue(host.top() instanceof oresults);
    }

    @Test
    public void j11ShiftOptions() throws Exception {
        open("Schichteinstellungen");
        // Index 1 selects Spätschicht; the option list and the wage that follow belong to the
        // selected shift.
        click((clsinterface) oxinfo.mostCurrent._lstchkschichten.Get(1));
        click((clsinterface) oxinfo.mostCurrent._chklstoptins.Get(1)); // overtime off for Spätschicht
        click(oxinfo.mostCurrent._chkstundenlohn);
        type(oxinfo.mostCurrent._txtstundenlohn, "15");
        ok();
        open("Schichteinstellungen");
        // After reopening, the shift has to be selected again before its own values show.
        click((clsinterface) oxinfo.mostCurrent._lstchkschichten.Get(1));
        assertShown("15 €");
        assertFalse(((clsinterface) oxinfo.mostCurrent._chklstoptins.Get(1))._getchecked());
        assertFalse(global._mysql._fillschichteinstellungen("Spätschicht").Überstunden);
        // The hourly wage is kept per shift, at the same index as in the shift list.
        assertEquals("15", global._mysql._getlohn().SchichtArray.Get(1));
    }

    @Test
    public void j11WithoutShiftTypesTellsAndCloses() throws Exception {
        host = Host.startMonthScreen();
        for (Object name : global._mysql._getschichtnames().getObject())
            global._mysql._deleteschicht((String) name);
        // Registered before open(), because the message shows as the screen opens and the screen
        // then closes itself, leaving the menu on top.
        answer(AlertDialog.BUTTON_POSITIVE);
        open("Schichteinstellungen");
        assertEquals(Arrays.asList("Es sind noch keine Schichten vorhanden."), messages);
        assertTrue(host.top() instanceof mnumain);
    }

    @Test
    public void j12ShiftSurcharges() throws Exception {
        host = Host.startMonthScreen();
        clsmonthdata month = new clsmonthdata();
        month._initialize(main.processBA);
        month._setmonth(global._date.MonthID, global._date.Year);
        // A carried surcharge of 12 for this month, so the test can see it reset to "-1" once the
        // payment mode changes.
        month._setzuschlagletzermonat("12");
        month._save();
        open("Schichtzuschläge");
        oschichtzuschlag s = oschichtzuschlag.mostCurrent;
        choose(s._spibezahlung, "Auszahlung im Folgemonat");
        type(s._txterster, "50");
        type(s._txtnachtschicht, "30");
        // The time button opens a pad whose keys are touched by tag; 2, 1, 0, 0 gives 21:00.
        host.click((View) s._butvon._bgpanel.getObject());
        for (String digit : new String[] {"2", "1", "0", "0"})
            host.touch(host.tagged(digit));
        ok();
        open("Schichtzuschläge");
        assertShown("Auszahlung im Folgemonat", "50 €", "30 %", "21:00 Uhr");
        clssql._struschichtzuschlag z = global._mysql._getschichtzuschlaege();
        // Startwert holds the 50 typed into _txterster; ZahlungsmodusMonatlich is false after
        // choosing payout in the following month.
        assertEquals("30|21:00|false|50", z.ValueNachtschicht + "|" + z.Nachtschicht_Von + "|" + z.ZahlungsmodusMonatlich
                + "|" + z.Startwert);
        // leaving same-month payout marks every month's carried surcharge as not computed
        month = new clsmonthdata();
        month._initialize(main.processBA);
        month._setmonth(global._date.MonthID, global._date.Year);
        assertEquals("-1", month._getlastzuschlag());
        host.top().finish();
        host.settle();
        oschichtzuschlag._return_to_result = true;
        open("Schichtzuschläge");
        ok();
        assertTrue(host.top() instanceof oresults);
    }

    @Test
    public void j12SurchargesOffKeepTheirWageOnASalary() throws Exception {
        host = Host.startMonthScreen();
        ResultTest.wage(false, "2000");
        global._mysql._setzuschlagsbruttolohn("15");
        // Salary with a surcharge wage of 15 while surcharges are off; opening and saving the
        // screen without changes must leave that wage in place.
        global._mysql._setisschichtzuschlage(false); // surcharges switched off before
        open("Schichtzuschläge");
        ok();
        assertEquals("15", global._mysql._getzuschlagsbruttolohn());
    }

    @Test
    public void j12Cumulation() throws Exception {
        open("Schichtzuschläge");
        click(oschichtzuschlag.mostCurrent._butkumu);
        assertShown("Kumulation", "Feiertagszuschlag", "Sonntagszuschlag", "Nachtschichtzuschlag");
        // Ticks the first and third entries, holiday and night surcharge; the second, Sunday,
        // stays off.
        click((clsinterface) okumulative.mostCurrent._lstchk.Get(0));
        click((clsinterface) okumulative.mostCurrent._lstchk.Get(2));
        ok();
        // The ticked names are stored joined by "$" in the setting tmpfreesix.
        assertEquals("Feiertagszuschlag$Nachtschichtzuschlag", global._mysql._getsetting("tmpfreesix"));
        click(oschichtzuschlag.mostCurrent._butkumu);
        List<Boolean> ticks = new ArrayList<>();
        for (Object chk : okumulative.mostCurrent._lstchk.getObject())
            ticks.add(((clsinterface) chk)._getchecked());
        // Reopening the list reads the ticks back from that setting.
        assertEquals(Arrays.asList(true, false, true), ticks);
    }

    @Test
    public void j13OwnSurchargesCheckNames() throws Exception {
        open("Schichtzuschläge");
        click(oschichtzuschlag.mostCurrent._butxtra);
        host.touch(host.tagged("buthinzu"));
        text(oxtraschichtedit.mostCurrent._txtname, "Früh");
        // The name is cleared again, so the OK below is refused with the empty-name message.
        text(oxtraschichtedit.mostCurrent._txtname, "");
        answer(AlertDialog.BUTTON_POSITIVE);
        ok();
        text(oxtraschichtedit.mostCurrent._txtname, "Früh");
        type(oxtraschichtedit.mostCurrent._txtzuschlag, "10");
        ok();
        assertShown("Früh", "Zuschlag 10%");
        host.touch(host.tagged("buthinzu"));
        // A second own surcharge with a name already taken; OK shows the second message and the
        // editor stays open.
        text(oxtraschichtedit.mostCurrent._txtname, "Früh");
        answer(AlertDialog.BUTTON_POSITIVE);
        ok();
        assertEquals(Arrays.asList("Bitte einen Namen eingeben.", "Dieser Name existiert bereits."), messages);
        assertTrue(host.top() instanceof oxtraschichtedit);
        // Only the first surcharge was stored, with its 10 %.
        assertEquals(Arrays.asList("Früh"), global._mysql._schichtzuschlaegextranamen().getObject());
        assertEquals("10", global._mysql._getschichtzuschlaegextra("Früh").Value);
    }

    @Test
    public void j14SpecialPayments() throws Exception {
        open("Sonderzahlungen");
        click(osonderzahlungen.mostCurrent._chkweihnacht);
        choose(osonderzahlungen.mostCurrent._spiweihnacht, "November");
        type(osonderzahlungen.mostCurrent._txtweihnacht, "1200");
        ok();
        open("Sonderzahlungen");
        assertShown("November", "1200 €");
        assertTrue(osonderzahlungen.mostCurrent._chkweihnacht._getchecked());
        clssql._strusonderzahlungen z = global._mysql._getsonderzahlungen();
        assertEquals("true|November|1200", z.Weihnachtsgeld + "|" + z.WeihnachtsgeldMonat + "|" + z.WeihnachtsgeldEuro);
    }

    @Test
    public void j15ExpensesAndTemplates() throws Exception {
        host = Host.startMonthScreen();
        // Day 20 is planned while expenses are still off, so it carries no expense amount.
        main.mostCurrent._cls._saveitem("Frühschicht", 20, ""); // planned while expenses are off: no amount
        open("Spesen");
        click(ospesen.mostCurrent._chkaktiv);
        type(ospesen.mostCurrent._txtprotag, "14");
        ok();
        open("Spesen");
        assertShown("14 €", "Neue Vorlage");
        assertEquals("14", global._mysql._getspesensetting().GeldProTag);
        host.touch((View) host.find("Neue Vorlage").getParent());
        text(ospesenvorlage.mostCurrent._txtname, "Fahrt");
        type(ospesenvorlage.mostCurrent._txtwert, "12");
        ok();
        assertShown("Fahrt", "12 €");
        host.touch((View) host.find("Fahrt").getParent());
        assertShown("Fahrt", "12 €");
        type(ospesenvorlage.mostCurrent._txtwert, "15");
        ok();
        assertShown("Fahrt", "15 €");
        assertEquals(Arrays.asList("Fahrt"), global._mysql._getspesennamen().getObject());
        assertEquals("15", global._mysql._getspesenitem("Fahrt").Wert);
        while (!(host.top() instanceof main))
            host.back();
        // Planned after expenses were switched on with 14 a day; with day 20 at none, the result
        // shows 14,00.
        main.mostCurrent._cls._saveitem("Frühschicht", 21, "");
        ResultTest.openResult(host); // the month result counts the day planned with 14 €, the other adds none
        assertEquals("14,00 " + global._währung, ResultTest.value(host, "Spesen"));
    }

    @Test
    public void j16Vacation() throws Exception {
        open("Urlaub");
        type(ourlaubstage.mostCurrent._txturlaubjetzt, "25");
        type(ourlaubstage.mostCurrent._txturlaubjahr, "28");
        click(ourlaubstage.mostCurrent._chkverfallen);
        // Month index 2 with 0 = January: the screen shows März and MonatBeginn is stored as 3.
        pickDate(2, "2025");
        ok();
        open("Urlaub");
        assertShown("25 Tage", "28 Tage", "Gespeichert am März 2025");
        clssql._struurlaub u = global._mysql._geturlaub();
        assertEquals("25|28|true|3|2025", u.UrlaubstageJetzt + "|" + u.UrlaubstageJahr + "|" + u.UrlaubsTageVerfallen
                + "|" + u.MonatBeginn + "|" + u.JahrBeginn);
    }

    @Test
    public void j17Overtime() throws Exception {
        open("Überstunden");
        click(ouberstunden.mostCurrent._chkauszahlsammeln);
        type(ouberstunden.mostCurrent._txtuberstundenab, "160");
        type(ouberstunden.mostCurrent._txtstunden, "12");
        pickDate(0, "2025");
        ok();
        open("Überstunden");
        assertShown("160 h", "12 h", "Stand Stundenkonto Januar 2025");
        assertTrue(ouberstunden.mostCurrent._chkauszahlsammeln._getchecked());
        clssql._struueberstunden o = global._mysql._getueberstunden();
        // Mode 2 comes from the collect-and-pay box; month index 0 is stored as "01$2025".
        assertEquals("2|160|12|01$2025", o.Mode + "|" + o.StundenMin + "|" + o.KontoStart + "|" + o.Datum);
        type(ouberstunden.mostCurrent._txtstulo, "25");
        ok();
        o = global._mysql._getueberstunden();
        // Keeps the rate as stored after saving 25, to compare after the mode change.
        String rate = o.Prozent + "|" + o.Stundenlohn;
        open("Überstunden");
        // Mode 1 hides the rate field; after this save and one more unchanged save the rate must
        // still be the one kept above.
        click(ouberstunden.mostCurrent._chkauszahlkeine); // hours account only: no rate field, the rate stays
        ok();
        open("Überstunden");
        ok();
        o = global._mysql._getueberstunden();
        assertEquals("1|" + rate, o.Mode + "|" + o.Prozent + "|" + o.Stundenlohn);
    }

    @Test
    public void j18TimeAccount() throws Exception {
        open("Zeitkonto");
        click(ozeitkonto.mostCurrent._chkaktiv);
        type(ozeitkonto.mostCurrent._txtstunden, "150");
        type(ozeitkonto.mostCurrent._txtstandjetzt, "5");
        // Stored as AutomatischesAuffuellen 1 once the stundenlohn box below is clicked and the
        // screen repaints.
        click(ozeitkonto.mostCurrent._chkautoauszahlen); // refill, kept through the repaint of the next box
        click(ozeitkonto.mostCurrent._chkstundenlohn);
        type(ozeitkonto.mostCurrent._txtstundenlohn, "18");
        ok();
        open("Zeitkonto");
        assertShown("150 h", "5 h", "18 €");
        clssql._struzeitkonto z = global._mysql._getzeitkonto();
        assertEquals("true|150|5|18|1", z.Enabled + "|" + z.Sollstunden + "|" + z.StandBeginn + "|" + z.AlternativerStundenlohn
                + "|" + z.AutomatischesAuffuellen);
    }

    @Test
    public void j19MonthRulesCheckName() throws Exception {
        open("Monatsregeln");
        // The stored rules before any attempt, to prove that the refused names write nothing.
        String rules = global._mysql._getsetting("XtraValues");
        host.touch(host.tagged("buthinzu"));
        text(oxtrasetting.mostCurrent._txtname, "Mie$te");
        answer(AlertDialog.BUTTON_POSITIVE);
        ok();
        // A name containing "$" is refused with a message naming the character.
        assertEquals(Arrays.asList("Dieses Zeichen ist nicht erlaubt : $"), messages);
        text(oxtrasetting.mostCurrent._txtname, "");
        ok(); // an empty name keeps OK off
        assertTrue(host.top() instanceof oxtrasetting);
        assertEquals(rules, global._mysql._getsetting("XtraValues"));
        text(oxtrasetting.mostCurrent._txtname, "Miete");
        type(oxtrasetting.mostCurrent._txtbetrag, "300");
        // Picks a deduction; the rule is stored with Typ 0.
        host.click(host.tagged("Abzug"));
        ok();
        host.click(ruleTick());
        // Only leaving the list stores the tick given to the new rule.
        host.touch(host.tagged("butcancel")); // leaving the list stores the ticks
        open("Monatsregeln");
        assertShown("Abzug", "Miete");
        // The month's rule list holds the name with a "§" in front, the key the rule is also read
        // by.
        assertTrue(global._mysql._xtramonthgetitemsfrom().IndexOf("§Miete") > -1);
        clssql._struxinfo rule = global._mysql._xtraget("§Miete");
        assertEquals("300|0", rule.Betrag + "|" + rule.Typ);
    }

    @Test
    public void j19ShiftRules() throws Exception {
        open("Schichteinstellungen");
        // Option index 4 of the first shift, Frühschicht, opens the rule list of that shift.
        click((clsinterface) oxinfo.mostCurrent._chklstoptins.Get(4));
        host.touch(host.tagged("buthinzu"));
        text(oxtrasetting.mostCurrent._txtname, "Schmutz");
        type(oxtrasetting.mostCurrent._txtbetrag, "2");
        host.click(host.tagged("pro Tag"));
        ok();
        assertShown("Frühschicht", "Schmutz");
        host.click(ruleTick());
        host.touch(host.tagged("butcancel"));
        assertTrue(((clsinterface) oxinfo.mostCurrent._chklstoptins.Get(4))._getchecked());
        assertEquals(Arrays.asList("Schmutz"), global._mysql._xtragetitemsfromschicht("Frühschicht").getObject());
        // A rule created from a shift is stored with Quelle "1".
        assertEquals("1", global._mysql._xtraget("Schmutz").Quelle);
    }

    @Test
    public void j21SpecialSettings() throws Exception {
        host = Host.startMonthScreen();
        clssql._struappsettings app = global._mysql._getappsettings();
        // With a regular shift named, ticking Mo-Fr does not ask for a new one; the neutral answer
        // declines entering it into the months now.
        app.NormArbeitsName = "Frühschicht";
        global._mysql._setappsettings(app);
        open("Spezielle Einstellungen");
        ospeziellesachen s = ospeziellesachen.mostCurrent;
        answer(AlertDialog.BUTTON_NEUTRAL); // Mo-Fr, "Nein": without entering the shift into the months now
        click(s._chkmofr);
        click(s._chkforcepause); // shows the choice of when the pause falls
        choose(s._spiforcepause, "Pause immer nach 00:00 Uhr");
        click(s._chknachtschicht); // on by default
        click(s._chkzeitumstellung);
        ok();
        open("Spezielle Einstellungen");
        s = ospeziellesachen.mostCurrent;
        assertShown("Pause immer nach 00:00 Uhr");
        assertTrue(!s._chknachtschicht._getchecked() && s._chkzeitumstellung._getchecked() && s._chkforcepause._getchecked());
        assertTrue(s._chkmofr._getchecked());
        clssql._strucalcsettings c = global._mysql._getcalcsettings();
        app = global._mysql._getappsettings();
        // NachtschichtNeuerMonat is false because the box starts ticked; Wechselschicht turns
        // false with Mo-Fr; the after-midnight choice stores ForcePauseBeforeNewDay false.
        assertEquals("false|false|true|true|false", app.NachtschichtNeuerMonat + "|" + app.Wechselschicht + "|"
                + c.Zeitumstellung + "|" + c.ForcePauseEnabled + "|" + c.ForcePauseBeforeNewDay);
    }

    @Test
    public void j21MonFriWithoutRegularShiftAsksForOne() throws Exception {
        open("Spezielle Einstellungen");
        answer(AlertDialog.BUTTON_POSITIVE);
        // No regular shift is set here, so ticking Mo-Fr shows the request and the positive answer
        // opens the shift editor.
        click(ospeziellesachen.mostCurrent._chkmofr);
        assertEquals(Arrays.asList("Bitte erstelle eine Schicht, die automatisch von Montag bis Freitag in den Kalender "
                + "eingetragen wird."), messages);
        assertTrue(host.top() instanceof oschichtedit);
        host.top().finish(); // back without creating it
        host.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Es wurde keine Schicht für die Arbeitstage"));
        // Closing the editor without a shift leaves the irregular choice ticked and Wechselschicht
        // stored as true.
        assertTrue(ospeziellesachen.mostCurrent._chkunregel._getchecked());
        assertTrue(global._mysql._getappsettings().Wechselschicht);
    }

    // ---- what a person does on these screens

    /** Opens main menu ▸ Verdienst ▸ item (from main, or from the menu still open after a screen closed). */
    private void open(String item) {
        // Lets a test start straight with open(); tests that set up data first start the host
        // themselves.
        if (host == null)
            host = Host.startMonthScreen();
        host.mainMenu(item);
    }

    private void ok() {
        host.touch(host.tagged("butok"));
    }

    /** A click on a checkbox, button or value field of the screen. */
    private void click(clsinterface field) {
        // The clickable part of an interface field is the view behind _bgpanel.
        host.click((View) field._bgpanel.getObject());
    }

    /** Opens the number pad of the field, clears it, types the digits and saves. */
    private void type(clsinterface field, String digits) {
        click(field);
        // Clearing first keeps the field's old value from standing in front of the typed digits.
        host.touch(host.tagged("C"));
        // Each character must have a key tagged with it on the pad; a character without one finds
        // no view.
        for (char c : digits.toCharArray())
            host.touch(host.tagged(String.valueOf(c)));
        host.touch(host.tagged(xnumberdialog._text_save));
    }

    /** Opens the text dialog of the field, enters the text and saves. */
    private void text(clsinterface field, String value) {
        click(field);
        // The text is set on the dialog's field directly rather than typed key by key.
        xnumberdialog.mostCurrent._txttextfield.setText(value);
        host.touch(host.tagged(xnumberdialog._text_save));
    }

    /** Opens the dropdown and picks the item. */
    private void choose(clsinterface dropdown, Object item) {
        click(dropdown._dropdownvaluefield);
        // The item is found by a tag equal to it, which is why the child allowance is passed as
        // the Double 1.0.
        host.touch(host.tagged(item));
    }

    /** Taps the calendar button and picks month (0 = January) and year. */
    private void pickDate(int month, String year) {
        // Relies on the calendar button being the first Button in the screen's view tree.
        host.click(Host.first(host.top().getWindow().getDecorView(), Button.class::isInstance));
        xnumberdialog.mostCurrent._spimonat.setSelectedIndex(month);
        // The year is selected by the index of its text in the year list.
        xnumberdialog.mostCurrent._spijahr.setSelectedIndex(xnumberdialog.mostCurrent._spijahr.IndexOf(year));
        host.touch(host.tagged(xnumberdialog._text_save));
    }

    /** Answers the next modal dialog that shows and keeps its message. */
    private void answer(int which) {
        // Only the next modal dialog is answered; String.valueOf records a missing message as
        // "null" instead of failing here.
        Host.answer(which, dialog -> messages.add(String.valueOf(Shadows.shadowOf(dialog).getMessage())));
    }

    /** The tick box of the only rule in oxubersicht's list (its rows start with it, at the left edge). */
    private View ruleTick() {
        // The first clickable ViewGroup at the left edge; with more than one rule in the list this
        // takes the topmost one.
        return Host.first(host.top().getWindow().getDecorView(),
                v -> v instanceof ViewGroup && v.hasOnClickListeners() && v.getLeft() == 0);
    }

    private void assertShown(String... texts) {
        // All texts of the top screen, printed in the failure message so a missing text shows what
        // was there instead.
        List<String> shown = host.texts();
        for (String text : texts)
            assertTrue(text + " in " + shown, shown.contains(text));
    }
}
