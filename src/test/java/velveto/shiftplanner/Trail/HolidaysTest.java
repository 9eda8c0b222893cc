/*
 * Robolectric tests drive the holiday screens through Host: each starts on the month screen, opens
 * Feiertage from the main menu, then checks both the screen texts and the stored state (the
 * setting "FeiertagePlanung" or the stored holiday list). The helpers choose, keys and fillHoliday
 * combine taps into editor steps, month and line build the expected date texts, and lastMessage
 * reads the newest alert dialog. Host.answer is always called before the tap that opens a message,
 * so the dialog is answered with its positive button.
 */
package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J9: holidays, from main ▸ menu ▸ Schichtkalender ▸ Feiertage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class HolidaysTest {
    /** Picks an entry in the drop-down that shows the given value. */
    private static void choose(Host host, String shown, String entry) {
        // The drop-down is opened by tapping the text it shows; the entry is then tapped on its
        // text's parent view, which is the touchable row.
        host.click(host.find(shown));
        host.touch((View) host.find(entry).getParent());
    }

    /** Fills the open holiday editor: name, day 15 of this month, 06:00 to 22:00, surcharge 50 %, then OK. */
    private static void fillHoliday(Host host, String name) {
        host.click(ofeiertageedit.mostCurrent._txtname._bgpanel.getObject());
        host.type(name);
        // The month drop-down starts on Januar and is switched to the current month's German name,
        // so day 15 falls in the month the month screen shows.
        choose(host, "Januar", new SimpleDateFormat("MMMM", Locale.GERMANY).format(Calendar.getInstance().getTime()));
        choose(host, "01 .", "15");
        // Both time fields start out showing "00:00 Uhr"; once the start is set to 06:00, only the
        // end field still shows that text, so the second call reaches it.
        keys(host, "00:00 Uhr", "0600");
        keys(host, "00:00 Uhr", "2200");
        keys(host, "100 %", "C50");
        host.touch(host.tagged("butok"));
    }

    /** Taps the field that shows the given text and keys the characters into the number dialog (OK when needed). */
    private static void keys(Host host, String shown, String keys) {
        host.click(host.find(shown));
        for (char c : keys.toCharArray())
            host.touch(host.tagged(String.valueOf(c)));
        // OK is tapped only if the number dialog is still on top after the keys.
        if (host.top() instanceof xnumberdialog)
            host.touch(host.tagged("OK"));
    }

    private static String month() {
        // Calendar.MONTH counts from zero, so one is added; month index 2 gives "03", the form
        // used in the "15.MM" texts and the stored setting.
        return String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** Whether the month screen shows the text in the row of day 15. */
    private static boolean onDay15(Host host, String text) {
        List<String> texts = host.texts();
        // Each "15" is checked together with the texts that follow it, five items in all, and
        // Math.min keeps the window inside the list: with 22 texts and "15" at index 20, only
        // indexes 20 and 21 are checked.
        for (int i = 0; i < texts.size(); i++)
            if (texts.get(i).equals("15") && texts.subList(i, Math.min(i + 5, texts.size())).contains(text))
                return true;
        return false;
    }

    /** Added while the fixed holidays of the year are shown; the own holiday is stored and named on the month screen. */
    @Test
    public void ownHolidayShowsOnMonthScreen() throws Exception {
        Host host = Host.startMonthScreen();
        host.mainMenu("Feiertage");
        choose(host, "Eigene Feiertage", "Feste Feiertage");
        assertTrue(host.texts().contains("01.01." + global._date.Year + " - Neujahr"));
        host.touch(host.tagged("buthinzu"));
        fillHoliday(host, "Betriebsfest");
        // The stored value is pipe-separated: a flag, the name, day.month, the surcharge, the
        // start and the end time.
        assertEquals("true|Betriebsfest|15." + month() + "|50|06:00|22:00", global._mysql._getsetting("FeiertagePlanung"));
        host.touch(host.tagged("butcancel"));
        host.touch(host.tagged("butcancel"));
        assertTrue(host.top() instanceof main);
        assertTrue(onDay15(host, "Betriebsfest"));
    }

    @Test
    public void editAndDeleteOwnHoliday() throws Exception {
        Host host = Host.startMonthScreen();
        host.mainMenu("Feiertage");
        host.touch(host.tagged("buthinzu"));
        fillHoliday(host, "Betriebsfest");
        assertTrue(host.texts().containsAll(List.of("Betriebsfest", "15." + month() + " (06:00-22:00)", "50%")));

        host.click((View) host.find("Betriebsfest").getParent());
        host.click(ofeiertage.mostCurrent._butedit.getObject());
        keys(host, "50 %", "C75");
        host.touch(host.tagged("butok"));
        assertTrue(host.texts().contains("75%"));
        assertEquals("true|Betriebsfest|15." + month() + "|75|06:00|22:00", global._mysql._getsetting("FeiertagePlanung"));

        host.click((View) host.find("Betriebsfest").getParent());
        host.click(ofeiertage.mostCurrent._butdelete.getObject());
        assertFalse(host.texts().contains("Betriebsfest"));
        assertEquals(0, global._mysql._getlistefeiertage().getSize());
    }

    /**
     * Easter Sunday for each year from 2024 to 2041, indexed by year minus 2024; line needs a year
     * inside this range, or the array access throws.
     */
    private static final String[] EASTER = {"2024-03-31", "2025-04-20", "2026-04-05", "2027-03-28", "2028-04-16",
            "2029-04-01", "2030-04-21", "2031-04-13", "2032-03-28", "2033-04-17", "2034-04-09", "2035-03-25",
            "2036-04-13", "2037-04-05", "2038-04-25", "2039-04-10", "2040-04-01", "2041-04-21"};

    private static String line(int year, int afterEaster, String name) {
        // The holiday is given as a day offset from Easter Sunday, e.g. -2 for Karfreitag, 1 for
        // Ostermontag and 60 for Fronleichnam, and formatted as "dd.MM.yyyy - name".
        LocalDate easter = LocalDate.parse(EASTER[year - 2024]);
        return easter.plusDays(afterEaster).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " - " + name;
    }

    /** The fixed list follows the chosen year (Easter dates) and the Bundesland; switched off it leaves the calendar. */
    @Test
    public void fixedHolidaysFollowYearAndBundesland() throws Exception {
        Host host = Host.startMonthScreen();
        // Steps to December so that "1. Weihnachtstag" is named on the month screen before the
        // fixed holidays are switched off.
        while (global._date.MonthID != 12)
            host.click(host.tagged("right"));
        assertTrue(host.texts().contains("1. Weihnachtstag"));
        int year = global._date.Year;
        host.mainMenu("Feiertage");
        choose(host, "Eigene Feiertage", "Feste Feiertage");
        // Switches the list to the next year, so the Easter-based lines are checked for year + 1
        // and must fall within the EASTER table.
        choose(host, String.valueOf(year), String.valueOf(year + 1));
        List<String> bayern = host.texts(); // a fresh install is set to Bayern
        assertTrue(bayern.containsAll(List.of(line(year + 1, -2, "Karfreitag"), line(year + 1, 1, "Ostermontag"),
                line(year + 1, 39, "Christi Himmelfahrt"), line(year + 1, 50, "Pfingstmontag"),
                line(year + 1, 60, "Fronleichnam"), "06.01." + (year + 1) + " - Heilige Drei Könige",
                "01.11." + (year + 1) + " - Allerheiligen")));
        assertFalse(bayern.contains("08.03." + (year + 1) + " - Internationaler Frauentag"));

        host.touch(host.tagged("butcancel"));
        host.mainMenu("Grundeinstellung");
        choose(host, "Bayern", "Berlin");
        host.touch(host.tagged("butok"));
        host.mainMenu("Feiertage");
        choose(host, "Eigene Feiertage", "Feste Feiertage");
        List<String> berlin = host.texts();
        // After the list is reopened, the Berlin lines are checked against the current year.
        assertTrue(berlin.contains("08.03." + year + " - Internationaler Frauentag"));
        assertFalse(berlin.contains(line(year, 60, "Fronleichnam")));

        // switched off, the list and the names in the calendar go
        host.click((View) host.find("Feste Feiertage aktiviert").getParent());
        // Tapping "Feste Feiertage aktiviert" switches the fixed holidays off, so Neujahr
        // disappears from the list.
        assertFalse(host.texts().contains("01.01." + year + " - Neujahr"));
        host.touch(host.tagged("butcancel"));
        host.touch(host.tagged("butcancel"));
        // Back on the month screen, December is still shown, and its Christmas name must now be
        // gone.
        assertEquals(12, global._date.MonthID);
        assertFalse(host.texts().contains("1. Weihnachtstag"));
    }

    /** The editor's name checks: duplicate and empty names and "$" show their messages and store nothing. */
    @Test
    public void nameChecks() throws Exception {
        Host host = Host.startMonthScreen();
        host.mainMenu("Feiertage");
        host.touch(host.tagged("buthinzu"));
        fillHoliday(host, "Betriebsfest");
        host.touch(host.tagged("buthinzu"));
        host.click(ofeiertageedit.mostCurrent._txtname._bgpanel.getObject());
        host.type("Fest$");
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        // A name containing "$" is rejected with a message that ends with the "$" character
        // itself.
        assertTrue(lastMessage(), lastMessage().endsWith(" : $"));

        // The name field now shows "Fest$"; typing an empty string clears it so that the
        // empty-name check is reached.
        host.click(host.find("Fest$"));
        host.type("");
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Bitte einen Namen eingeben.", lastMessage());

        host.click(ofeiertageedit.mostCurrent._txtname._bgpanel.getObject());
        host.type("Betriebsfest");
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Dieser Name existiert bereits.", lastMessage());
        assertTrue(host.top() instanceof ofeiertageedit);
        // None of the three rejected names was stored; only the first Betriebsfest remains.
        assertEquals(1, global._mysql._getlistefeiertage().getSize());
    }

    private static String lastMessage() {
        // The newest dialog is cast to AlertDialog so its shadow can return the message;
        // String.valueOf turns the CharSequence into the compared text.
        return String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
    }
}
