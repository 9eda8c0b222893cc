package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The month screen and the main menu: jobs J1, J2, J4 and J7 (JOBS.md). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class MonthScreenTest {

    /**
     * J1: the month shows a day's shift (colour, times, alarm time, note), "Frei" on the other days and the holidays
     * of the Bundesland (Bayern, as a fresh install has it); the screen moves by swipe and arrows, and a tap on the
     * month title returns to this month.
     */
    @Test
    public void monthScreenShowsTheDaysAndMovesBetweenMonths() throws Exception {
        Host host = Host.startMain(); // the setup wizard of a fresh install lies over the month screen
        int month = global._date.MonthID, year = global._date.Year;
        saveDay(month, year, 4, 1, "06:00-14:00", "Büro");
        clsalarm alarm = new clsalarm();
        alarm._initialize(main.processBA);
        clsalarm._strualarm type = new clsalarm._strualarm();
        type.Initialize();
        type.Name = "Frühschicht";
        type.WeckzeitValue = "60"; // an hour before the shift starts
        type.RingtoneName = "";
        type.IsSchichtwecker = true;
        type.Activ = true;
        alarm._savetypalarm(type);
        clssql._struappsettings app = global._mysql._getappsettings();
        app.ShowFreeInCalendar = true;
        global._mysql._setappsettings(app);
        while (!(host.top() instanceof main)) {
            host.top().finish();
            host.settle();
        }
        clsmain cls = main.mostCurrent._cls;
        String thisMonth = title(month, year);

        host.swipe((View) host.find("03").getParent(), -400);
        assertTrue(host.texts().contains(title(month % 12 + 1, month == 12 ? year + 1 : year)));
        host.click((View) cls._butleft.getObject());
        List<String> texts = host.texts();
        assertTrue(texts.contains(thisMonth));
        List<String> fifth = texts.subList(texts.indexOf("05"), texts.indexOf("06"));
        assertTrue(fifth.toString(), fifth.containsAll(List.of("Frühschicht", "#06:00-14:00 (05:00)", "Büro")));
        assertEquals((int) BA.ObjectToNumber(global._color.arrSchichtFarbe.Get(1)), host.find("Frühschicht").getCurrentTextColor());
        assertTrue(texts.subList(texts.indexOf("06"), texts.indexOf("07")).contains("Frei"));

        for (int m = month; m <= 12; m++)
            host.click((View) cls._butright.getObject());
        texts = host.texts();
        assertTrue(texts.contains(title(1, year + 1)));
        assertTrue(texts.subList(texts.indexOf("01"), texts.indexOf("02")).contains("Neujahr"));
        assertTrue(texts.subList(texts.indexOf("06"), texts.indexOf("07")).contains("Heilige Drei Könige"));
        host.click(host.find(title(1, year + 1)));
        assertTrue(host.texts().contains(thisMonth));
    }

    /** J2: the view menu offers list and month grid; the grid replaces the list and the choice is stored. */
    @Test
    public void viewMenuSwitchesToTheMonthGridAndStoresTheChoice() throws Exception {
        Host host = Host.startMonthScreen();
        Host.chooseNext(1); // "Monat"
        host.menu("Ansicht");
        assertEquals("1", global._mysql._getappsettings().LastListviewMode);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Mo", "Di", "Mi", "Do", "Fr", "Sa", "So")));
        assertFalse(texts.contains("Montag"));
    }

    /**
     * J4: a shift with the time variant chosen in the clock panel and a start time typed there goes to every
     * tapped day on OK; "Löschen" clears the tapped day; Cancel drops the marks and saves nothing.
     */
    @Test
    public void fastPlanningSavesTheTappedDaysAndLöschenClearsThem() throws Exception {
        Host host = Host.startMonthScreen();
        clssql._struschichtzeiten times = global._mysql._getschichtzeiten("Frühschicht");
        clssql._struschichtzeititem variant = new clssql._struschichtzeititem();
        variant.Initialize();
        variant.Startzeit = "07:00";
        variant.Endezeit = "15:00";
        variant.Pausezeit = "10:00-10:30";
        variant.Minuten = "450";
        times.lstZeiten.Add(variant);
        global._mysql._setschichtzeiten(times);
        clsmain cls = main.mostCurrent._cls;
        int month = global._date.MonthID, year = global._date.Year;

        host.menu("Schnelleingabe");
        host.click((View) cls._butclock.getObject());
        host.click((View) cls._chooseshift._dropdownvaluefieldpanel.getObject());
        host.touch((View) host.find("02: 07:00 - 15:00").getParent());
        host.click(host.find("07:00 Uhr")); // opens the time dialog
        for (String key : new String[] {"C", "0", "8", "0", "0"})
            host.touch((View) host.find(key).getParent());
        host.click((View) cls._butclock.getObject()); // shuts the clock panel, which lies over the first weeks
        host.touch(cell(host, "05"));
        host.touch(cell(host, "07"));
        assertEquals(2, host.texts().stream().filter("Frühschicht (08:00-15:00)"::equals).count());
        host.click(((ViewGroup) cls._panfastchoose.getObject()).getChildAt(0)); // OK
        anywheresoftware.b4a.objects.collections.List shifts = global._mysql._getmonthdata(month, year);
        assertEquals("1-0", shifts.Get(4));
        assertEquals("1-0", shifts.Get(6));
        assertTrue(((String) global._mysql._getmontharbeitszeiten(month, year).Get(6)).startsWith("08:00-15:00$"));
        assertEquals(2, host.texts().stream().filter("Frühschicht"::equals).count());

        host.menu("Schnelleingabe");
        host.click((View) cls._panswitch._dropdownvaluefieldpanel.getObject());
        host.touch((View) host.find("Löschen").getParent());
        host.touch(cell(host, "05"));
        host.click(((ViewGroup) cls._panfastchoose.getObject()).getChildAt(0));
        shifts = global._mysql._getmonthdata(month, year);
        assertEquals("0-0", shifts.Get(4));
        assertEquals("1-0", shifts.Get(6));

        host.menu("Schnelleingabe");
        host.touch(cell(host, "05"));
        assertTrue(host.texts().contains("Frühschicht (06:00-14:00)"));
        host.click(((ViewGroup) cls._panfastchoose.getObject()).getChildAt(2)); // Cancel
        assertFalse(host.texts().contains("Frühschicht (06:00-14:00)"));
        assertEquals(shifts.getObject(), global._mysql._getmonthdata(month, year).getObject());
    }

    /** J7: the menu key opens the main menu; after "Ja" the shown month, then all months lose their shifts. */
    @Test
    public void calendarMenuDeletesTheMonthAndAllMonthsAfterYes() throws Exception {
        Host host = Host.startMonthScreen();
        int month = global._date.MonthID, year = global._date.Year;
        int next = month % 12 + 1, nextYear = month == 12 ? year + 1 : year;
        global._mysql._getmonthdata(next, nextYear); // creates the month's row, as showing the month does
        saveDay(next, nextYear, 4, 2, "14:00-22:00", "");
        saveDay(month, year, 4, 1, "06:00-14:00", "");
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        host.settle();
        assertTrue(host.top() instanceof mnumain);

        chooseAndAnswer(host, "Schichten dieses Monats löschen", AlertDialog.BUTTON_POSITIVE);
        assertEquals("0-0", global._mysql._getmonthdata(month, year).Get(4));
        assertEquals("2-0", global._mysql._getmonthdata(next, nextYear).Get(4));
        chooseAndAnswer(host, "Alle Schichten löschen", AlertDialog.BUTTON_POSITIVE);
        assertEquals("0-0", global._mysql._getmonthdata(next, nextYear).Get(4));

        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertTrue(host.top() instanceof main);
        assertFalse(host.texts().contains("Frühschicht"));
    }

    /** J7: "Nein" to the question leaves the month as it was. */
    @Test
    public void calendarMenuKeepsTheMonthAfterNo() throws Exception {
        Host host = Host.startMonthScreen();
        int month = global._date.MonthID, year = global._date.Year;
        saveDay(month, year, 4, 1, "06:00-14:00", "");
        host.menu("Einstellungen");
        chooseAndAnswer(host, "Schichten dieses Monats löschen", AlertDialog.BUTTON_NEUTRAL); // "Nein"
        assertEquals("1-0", global._mysql._getmonthdata(month, year).Get(4));
    }

    /** Stores a shift on a day (0-based) as the day editor does, through clsberechnung. */
    private static void saveDay(int month, int year, int day, int shift, String times, String note) throws Exception {
        global._strudaydaten info = new global._strudaydaten();
        info.Initialize();
        info.Day = day;
        info.Month = month;
        info.Year = year;
        info.SchichtID = shift;
        info.Schichtname = (String) global._data.arrSchicht.Get(shift);
        info.Schichtzeiten = times;
        info.Schichtpause = "00:00-00:00";
        info.Arbeitsort = note;
        info.Spesen.Initialize();
        info.Spesen.Name = "!";
        info.Spesen.Wert = "0";
        info.Spesen.Bild = "0";
        clsberechnung calc = new clsberechnung();
        calc._initialize(main.processBA);
        clsberechnung._clsberechnung_editschicht_parameters edit = new clsberechnung._clsberechnung_editschicht_parameters();
        edit.Initialize();
        edit.DaysCount = 1;
        edit.DAYINFO = info;
        calc._editschicht(edit);
    }

    private static String title(int month, int year) {
        return global._date.Monate.Get(month - 1) + " " + year;
    }

    /** The day cell of the month grid. */
    private static View cell(Host host, String day) {
        return (View) host.find(day).getParent();
    }

    /** Taps a main-menu item and answers the question that it asks next. */
    private static void chooseAndAnswer(Host host, String item, int button) {
        Host.answer(button);
        host.mainMenu(item);
    }
}
