package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The day view and what it leads to: a tap on a day of the month screen opens the day view, and from it the day
 * editor, the appointment dialog and the shift interval. A fresh install brings the shift types Frühschicht,
 * Spätschicht, Nachtschicht, Urlaub and Krank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class DayEditTest {
    /**
     * J3: shift time variant, start, a pause, note, a pause row added and removed, and two more days; the month screen
     * shows all three days.
     */
    @Test
    public void planDay() throws Exception {
        Host host = Host.startMonthScreen();
        openDay(host, 10);
        host.click(host.find("Schicht wählen")); // the editor opens the shift list at once
        host.click(host.find("14:00-22:00")); // the time variant of Spätschicht
        host.click(parentOf(host.find("14:00 Uhr")));
        keys(host, "C", "1", "3", "1", "5");
        host.click(parentOf(host.find("16:30 Uhr"))); // end of the first pause
        keys(host, "C", "1", "6", "4", "5");
        host.click((View) odayedit.mostCurrent._txtnotiz._bgpanel.getObject());
        editText(host).setText("Halle 3");
        host.click(host.find("OK"));
        host.click(button(host, 0)); // a second pause row, and away again: the typed values stay
        host.click(button(host, 1));
        host.click(parentOf(host.find("Wiederholen für : ")));
        keys(host, "2", "OK");
        host.click(ok(host));

        assertTrue(host.top() instanceof main);
        for (int day = 10; day <= 12; day++) {
            List<String> row = dayTexts(host, day);
            assertTrue(row.toString(), row.containsAll(List.of("Spätschicht", "#13:15-22:00", "Halle 3")));
        }
        assertFalse(dayTexts(host, 13).contains("Spätschicht"));
        assertEquals("16:00-16:45$x", global._mysql._getplannedpausen(global._date.MonthID, global._date.Year).Get(9));
    }

    /** J3 check: leaving the shift list without a choice and pressing OK shows the code's message and stores nothing. */
    @Test
    public void okWithoutShiftShowsMessage() throws Exception {
        Host host = Host.startMonthScreen();
        openDay(host, 10);
        host.click(host.find("Schicht wählen"));
        host.top().onBackPressed();
        host.settle();
        assertTrue(host.top() instanceof odayedit);
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click(ok(host));
        assertEquals("Schicht wählen", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(host.top() instanceof odayedit);
        assertEquals("0-0", global._data.SchichtMonth.Get(9));
    }

    /** J5: from the tapped day on, Frühschicht twice and Spätschicht once, repeated up to the end date. */
    @Test
    public void fillDateRangeWithShiftSequence() throws Exception {
        Host host = Host.startMonthScreen();
        openDay(host, 10);
        host.click(host.find("Schichtintervall"));
        host.click(host.find("Schicht wählen"));
        host.click(host.find("Frühschicht"));
        host.click(parentOf(host.find("0 x")));
        keys(host, "2", "OK");
        host.click(button(host, 0)); // the plus button of the first row adds a row
        host.click(host.find("Schicht wählen"));
        host.click(host.find("Spätschicht"));
        host.click(ok(host));

        assertEquals("Schichten wurden eingetragen.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof main);
        assertFalse(dayTexts(host, 9).contains("Frühschicht"));
        String[] expected = {"Frühschicht", "Frühschicht", "Spätschicht", "Frühschicht", "Frühschicht", "Spätschicht"};
        for (int i = 0; i < expected.length; i++)
            assertTrue(dayTexts(host, 10 + i).toString(), dayTexts(host, 10 + i).contains(expected[i]));
    }

    /** J5 check: a start date after the end date shows the code's message and writes nothing. */
    @Test
    public void endBeforeStartShowsMessage() throws Exception {
        Host host = Host.startMonthScreen();
        openDay(host, 10);
        host.click(host.find("Schichtintervall"));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        host.click(host.find(String.valueOf(year)));
        host.click(host.find(String.valueOf(year + 2))); // start 01.<month>.<year+2>, end stays next month
        host.click(host.find("Schicht wählen"));
        host.click(host.find("Frühschicht"));
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click(ok(host));
        assertEquals("Das Enddatum liegt vor dem Startdatum.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(host.top() instanceof ointerval);
        assertEquals("0-0", global._data.SchichtMonth.Get(9));
    }

    /**
     * J6: an empty name is refused; an appointment with time and colours is saved as template, loaded on the next day,
     * shown on the month screen, and deleted again in the day view.
     */
    @Test
    public void appointmentAndTemplate() throws Exception {
        Host host = Host.startMonthScreen();
        openDay(host, 10);
        host.click(host.find("Termin verwalten"));
        host.click((View) xtermin.mostCurrent._butok.getObject());
        assertEquals("Bitte einen Namen eingeben.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof xtermin);
        host.click((View) xtermin.mostCurrent._txtname._bgpanel.getObject());
        editText(host).setText("Zahnarzt");
        host.click(host.find("OK"));
        host.click(parentOf(host.find("00:00 Uhr")));
        keys(host, "C", "1", "6", "3", "0");
        Host.answerColor(255, 255, 255);
        host.click((View) xtermin.mostCurrent._buttextfarbe.getObject());
        Host.answerColor(200, 0, 0);
        host.click((View) xtermin.mostCurrent._buthintergrundfarbe.getObject());
        host.click((View) xtermin.mostCurrent._chkvorlage.getObject()); // save as template
        host.click((View) xtermin.mostCurrent._butok.getObject());

        openDay(host, 11);
        host.click(host.find("Termin verwalten"));
        host.click((View) xtermin.mostCurrent._butvorlage.getObject());
        host.click(host.find("Zahnarzt   16:30 Uhr"));
        host.click((View) xtermin.mostCurrent._butok.getObject());

        for (int day = 10; day <= 11; day++) {
            assertTrue(dayTexts(host, day).containsAll(List.of("Zahnarzt", "16:30 Uhr")));
            clssql._structerminvorlage t = (clssql._structerminvorlage) global._mysql
                    ._terminegetamtag(day, global._date.MonthID, global._date.Year).Get(0);
            assertEquals("16:30|255,255,255|200,0,0", t.Uhrzeit + "|" + t.Textfarbe + "|" + t.Hintergrundfarbe);
        }

        openDay(host, 11);
        host.click(button(host, "Zahnarzt")); // the delete button of the appointment
        assertNull(host.find("Zahnarzt   16:30 Uhr"));
        host.top().onBackPressed();
        host.settle();
        assertFalse(dayTexts(host, 11).contains("Zahnarzt"));
        assertTrue(dayTexts(host, 10).contains("Zahnarzt"));
    }

    /** J15 per day: an expense template picked on one day, an amount typed on the next; the month screen shows both. */
    @Test
    public void expensesPerDay() throws Exception {
        Host host = Host.startMonthScreen();
        setUpExpenses();
        openDay(host, 10);
        host.click(host.find("Schicht wählen"));
        host.click(host.find("Frühschicht"));
        host.click((View) odayedit.mostCurrent._butspesenauswahl.getObject());
        assertTrue(host.texts().containsAll(List.of("Spesen pro Tag : 12 €", "Montage : 24 €")));
        host.click(host.find("Montage : 24 €"));
        assertTrue(host.top() instanceof odayedit);
        host.click(ok(host));

        openDay(host, 11);
        host.click(host.find("Schicht wählen"));
        host.click(host.find("Frühschicht"));
        host.click(parentOf(host.find("12 €")));
        keys(host, "C", "7", "OK");
        host.click(ok(host));

        assertTrue(dayTexts(host, 10).contains("Spesen : 24 € (Montage)"));
        assertTrue(dayTexts(host, 11).contains("Spesen : 7 € (Manuell)"));
    }

    /** J20: a day rule created, edited, attached to the day's shift, shown on the month screen, removed again. */
    @Test
    public void dayRule() throws Exception {
        Host host = Host.startMonthScreen();
        openDay(host, 10);
        host.click(host.find("Schicht wählen"));
        host.click(host.find("Frühschicht"));
        host.click(host.find("Tagesregeln"));
        host.waitFor(500); // the rules page slides in
        host.click(host.find("Neue Regel erstellen"));
        host.click(host.find("Neue Regel"));
        host.click((View) odayrulesedit.mostCurrent._txtname._bgpanel.getObject());
        editText(host).setText("Messe");
        host.click(host.find("OK"));
        host.click(parentOf(host.find("0 €")));
        keys(host, "C", "2", "0", "OK");
        host.click(ok(host));
        host.click(host.find("Messe"));
        host.click((View) odayrulesoverview.mostCurrent._lstedit.Get(1)); // the edit button of the selected rule
        host.click(parentOf(host.find("20 €")));
        keys(host, "C", "2", "5", "OK");
        host.click(ok(host));
        host.click(host.find("Messe"));
        host.click(host.find("Messe")); // a second tap takes the rule
        assertTrue(host.top() instanceof odayedit);
        host.click(ok(host));

        assertTrue(dayTexts(host, 10).contains("Tagesregel : Messe"));
        clsxtraday rules = new clsxtraday();
        rules._initialize(main.processBA);
        clsxtraday._struxdayitem item = (clsxtraday._struxdayitem) rules
                ._getdayentry(9, global._date.MonthID, global._date.Year, 0).Get(0);
        assertEquals("Messe|25", item.Name + "|" + item.Value);

        openDay(host, 10);
        host.click(host.find("Frühschicht   06:00-14:00"));
        host.click(host.find("Tagesregeln"));
        host.waitFor(500);
        host.click(host.find("Messe"));
        host.click(button(host, "Messe")); // its delete button
        assertNull(host.find("Messe"));
        host.click(ok(host));
        assertFalse(dayTexts(host, 10).contains("Tagesregel : Messe"));
    }

    /**
     * J22: the day alarm of the shift, on with another time, is saved with the day and shown on the month screen (the
     * time on the line of the shift's hours: text drawn as on a device).
     */
    @Test
    public void dayAlarm() throws Exception {
        Host host = Host.startMonthScreen();
        setUpAlarmType();
        openDay(host, 10);
        host.click(host.find("Schicht wählen"));
        host.click(host.find("Frühschicht"));
        assertTrue(host.texts().containsAll(List.of("Wecker Einstellung", "Aktiviert", "05:00 Uhr")));
        host.click(parentOf(host.find("05:00 Uhr")));
        keys(host, "C", "0", "4", "4", "5");
        host.click(ok(host));

        assertTrue(dayTexts(host, 10).contains("#06:00-14:00 (04:45)"));
        assertEquals(1, host.find("#06:00-14:00 (04:45)").getLineCount());
        clsalarm alarm = new clsalarm();
        alarm._initialize(main.processBA);
        alarm._month = global._date.MonthID;
        alarm._year = global._date.Year;
        clsalarm._strualarmaktiv day = alarm._getdayalarm(9, "Frühschicht");
        assertTrue(day.Aktiv);
        assertEquals("04:45", day.Weckzeit);
    }

    /** T8, T9, T11: after the trial the day alarm is not offered and neither template picker opens. */
    @Test
    public void expiredTrialKeepsTemplatesAndDayAlarmClosed() throws Exception {
        Host.startMonthScreen();
        setUpExpenses();
        setUpAlarmType();
        global._mysql._savesetting("IDT", (System.currentTimeMillis() - 40L * 24 * 3600 * 1000) + "|" + main._version);
        Host host = Host.startMonthScreen();
        assertTrue(global._testversion_over);
        openDay(host, 10);
        host.click(host.find("Schicht wählen"));
        host.click(host.find("Frühschicht"));
        assertFalse(host.texts().contains("Wecker Einstellung"));
        host.click((View) odayedit.mostCurrent._butspesenauswahl.getObject());
        assertEquals("Testperiode abgelaufen. Vorlagen sind in Kaufversion verfügbar.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof odayedit);
        host.click(ok(host));

        global._mysql._terminvorlageaddchange(template("Arzt"));
        openDay(host, 11);
        host.click(host.find("Termin verwalten"));
        host.click((View) xtermin.mostCurrent._butvorlage.getObject());
        assertEquals("Die Testphase ist abgelaufen. Vorlagen sind nicht mehr verfügbar.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof xtermin);
    }

    // The expense settings and templates, and the shift alarm types, have their screens behind the main menu, which
    // does not take taps yet (its item panels lie outside their parent); the tests store them as those screens do.

    private static void setUpExpenses() throws Exception {
        clssql._struspesen setting = new clssql._struspesen();
        setting.Initialize();
        setting.Exists = true;
        setting.GeldProTag = "12";
        setting.MinStunden = "0";
        setting.KMSatz = "0.30";
        global._mysql._setspesensetting(setting);
        clssql._strucspesenvorlage template = new clssql._strucspesenvorlage();
        template.Initialize();
        template.Name = "Montage";
        template.Wert = "24";
        template.Bild = "0";
        global._mysql._setspesenitem(template);
    }

    /** Frühschicht rings 60 minutes before its start. */
    private static void setUpAlarmType() throws Exception {
        clsalarm alarm = new clsalarm();
        alarm._initialize(main.processBA);
        clsalarm._strualarm type = new clsalarm._strualarm();
        type.Initialize();
        type.Name = "Frühschicht";
        type.WeckzeitValue = "60";
        type.Activ = true;
        type.IsSchichtwecker = true;
        alarm._savetypalarm(type);
    }

    private static clssql._structerminvorlage template(String name) {
        clssql._structerminvorlage t = new clssql._structerminvorlage();
        t.Initialize();
        t.Name = name;
        t.Uhrzeit = "09:00";
        t.Textfarbe = "0,0,0";
        t.Hintergrundfarbe = "255,255,0";
        return t;
    }

    /** Taps the day's row (1-based day) on the month screen's list and lands in its day view. */
    private static void openDay(Host host, int day) {
        assertTrue(host.top() instanceof main);
        host.click(host.tagged(String.format("%02d", day)));
        assertTrue(host.top() instanceof xtagesansicht);
    }

    /**
     * The texts that the month screen's list shows in the day's row (tagged with the 2-digit day). A row redrawn alone
     * (main._one_day_refresh) is laid over the old one and tagged with the 0-based day; the topmost row counts.
     */
    private static List<String> dayTexts(Host host, int day) {
        List<ViewGroup> rows = Host.all(host.top().getWindow().getDecorView(), ViewGroup.class);
        rows.removeIf(v -> !v.isShown()
                || !String.format("%02d", day).equals(v.getTag()) && !Integer.valueOf(day - 1).equals(v.getTag()));
        List<String> texts = new ArrayList<>();
        for (TextView v : Host.all(rows.get(rows.size() - 1), TextView.class))
            if (v.isShown())
                texts.add(v.getText().toString());
        return texts;
    }

    /** Presses the keys of the number dialog in turn. */
    private static void keys(Host host, String... keys) {
        for (String k : keys)
            host.click(host.find(k));
    }

    private static View parentOf(View v) {
        return (View) v.getParent();
    }

    /** The OK button of the top bar (an image). */
    private static View ok(Host host) {
        return host.tagged("butok");
    }

    /** The shown button whose tag is the given one. */
    private static View button(Host host, Object tag) {
        return Host.first(host.top().getWindow().getDecorView(), v -> v instanceof Button && tag.equals(v.getTag()));
    }

    /** The text field of the number dialog in text mode. */
    private static EditText editText(Host host) {
        return (EditText) Host.first(host.top().getWindow().getDecorView(), EditText.class::isInstance);
    }
}
