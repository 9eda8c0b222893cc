package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;

import java.io.File;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class ResultTest {

    static BA ba() {
        return main.mostCurrent.activityBA;
    }

    /** A shift type with one time, saved as oschichtedit saves a new one. */
    static void newShift(String name, String start, String end, String pause) throws Exception {
        clssql sql = global._mysql;
        clssql._struschicht s = new clssql._struschicht();
        s.Farbe = "-16711936";
        s.Arbeitsort = "0";
        s.Name = name;
        s.Sozialabgaben = true;
        s.Stundenlohn = sql._getislohn() ? sql._getlohngehaltwert() : "0";
        sql._createnewschicht(s);
        clssql._struschichtzeiten z = new clssql._struschichtzeiten();
        z.Initialize();
        z.lstZeiten.Initialize();
        z.Name = name;
        clssql._struschichtzeititem t = new clssql._struschichtzeititem();
        t.Initialize();
        t.Startzeit = start;
        t.Endezeit = end;
        t.Pausezeit = pause;
        t.Minuten = "0";
        z.lstZeiten.Add(t);
        sql._setschichtzeiten(z);
        clssql._struappsettings app = sql._getappsettings();
        app.ReihenfolgeSchichten.InsertAt(0, name);
        sql._setappsettings(app);
        global._refreshfromdb(ba());
    }

    /** Hourly wage or fixed salary, as ofinanzeinstellungen saves it. */
    static void wage(boolean hourly, String value) throws Exception {
        clssql sql = global._mysql;
        sql._setislohn(hourly);
        sql._setlohngehaltwert(value);
        clssql._strulohn l = new clssql._strulohn();
        l.Initialize();
        l.SchichtArray.Initialize();
        for (int i = 0; i < sql._getschichtnames().getSize(); i++)
            l.SchichtArray.Add(hourly ? value : "0");
        sql._setlohn(l);
    }

    /** Night surcharge (and Sunday/holiday values), as oschichtzuschlag saves them, on for the shift as oxinfo does. */
    static void surcharges(String shift, String night, String from, String to, String sunday, String holiday)
            throws Exception {
        clssql sql = global._mysql;
        clssql._struschichtzuschlag z = sql._getschichtzuschlaege();
        if (!z.XTraZuschlag.IsInitialized())
            z.XTraZuschlag.Initialize();
        z.IsSchichtzuschlag = true;
        z.ValueNachtschicht = night;
        z.Nachtschicht_Von = from;
        z.Nachtschicht_Bis = to;
        z.ValueSonntag = sunday;
        z.ValueFeiertag = holiday;
        z.ZahlungsmodusMonatlich = true;
        z.Startwert = "-1";
        sql._setschichtzuschlaege(z);
        sql._setisschichtzuschlaege(shift, "true");
    }

    /** Plans the shift on the given days (1-based) of the month with the program's own day editing. */
    static void plan(int month, int year, String shift, String times, String pause, int... days) throws Exception {
        global._setnewdate(ba(), month, year);
        clsberechnung b = new clsberechnung();
        b._initialize(ba());
        for (int d : days) {
            clsberechnung._clsberechnung_editschicht_parameters p = new clsberechnung._clsberechnung_editschicht_parameters();
            p.Initialize();
            p.DAYINFO.Initialize();
            p.DAYINFO.Day = d - 1;
            p.DAYINFO.Month = month;
            p.DAYINFO.Year = year;
            p.DAYINFO.SchichtID = global._getschichtidnachname(ba(), shift);
            p.DAYINFO.Schichtname = shift;
            p.DAYINFO.Schichtzeiten = times;
            p.DAYINFO.Schichtpause = pause;
            p.DaysCount = 1;
            b._editschicht(p);
        }
    }

    /** March 2025: three night shifts 22:00-06:00 with a pause 02:00-02:30, 20 an hour, night surcharge 25 %. */
    static Host nightShifts() throws Exception {
        Host host = Host.startMonthScreen();
        newShift("Nacht", "22:00", "06:00", "02:00-02:30");
        wage(true, "20");
        surcharges("Nacht", "25", "22:00", "06:00", "0", "0");
        plan(3, 2025, "Nacht", "22:00-06:00", "02:00-02:30", 3, 4, 5);
        return host;
    }

    static void openResult(Host host) {
        host.menu("Verdienst");
        assertTrue(host.top() instanceof oresults);
    }

    static String value(Host host, String name) {
        List<String> texts = host.texts();
        return texts.get(texts.indexOf(name) + 1);
    }

    /** J36: 22,5 h at 20 plus 25 % on all of them; no tax, the insurances of 562,50 leave 447,62. */
    @Test
    public void monthResultFollowsShiftsWageAndNightSurcharge() throws Exception {
        Host host = nightShifts();
        openResult(host);
        String eur = " " + global._währung;
        assertEquals("März 2025", ((oresults) host.top())._lbltitel.getText());
        assertEquals("3", value(host, "Arbeitstage"));
        assertEquals("22,50 h", value(host, "Arbeitsstunden"));
        assertEquals("562,50" + eur, value(host, "Brutto"));
        assertEquals("112,50" + eur, value(host, "Zuschläge"));
        assertEquals("0,00" + eur, value(host, "Steuern"));
        assertEquals("46,12" + eur, value(host, "Krankenversicherung"));
        assertEquals("447,62" + eur, value(host, "Netto"));
        // the month row keeps the computed net (read back as the finance planner reads it)
        clsmonthdata stored = new clsmonthdata();
        stored._initialize(((oresults) host.top()).activityBA);
        stored._setmonth(3, 2025);
        assertEquals("447.62", stored._getnetto());
    }

    /** J37: the export writes the month's days, shifts and totals and hands the file to a mail. */
    @Test
    public void exportWritesMonthAndMailsIt() throws Exception {
        Host host = nightShifts();
        openResult(host);
        Host.gesture(host.find("Excel Export"), 0, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        File xls = new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("Excelexport/März 2025.xls", xls.getParentFile().getName() + "/" + xls.getName());
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        assertEquals("März 2025", sheet.getCell(1, 0).getContents());
        // one row per day from row 4; the 3rd holds the first shift, the 31st day closes the list
        String[] row = { "3", "Nacht", "22:00", "06:00", "7,50", "0,50" };
        for (int c = 0; c < row.length; c++)
            assertEquals(row[c], sheet.getCell(c, 6).getContents());
        assertEquals("31", sheet.getCell(0, 34).getContents());
        assertEquals("22,50 h", sheet.getCell(10, 3).getContents());
        assertEquals("447,62 €", sheet.getCell(10, 4).getContents());
        assertEquals("112,50 €", sheet.getCell(10, 5).getContents());
    }

    /** T7: once the trial is over the coins show the trial message instead of the result. */
    @Test
    public void afterTrialEndOnlyTheMessageShows() throws Exception {
        Host.startMonthScreen();
        global._mysql._savesetting("IDT", (System.currentTimeMillis() - 40L * 24 * 3600 * 1000) + "|" + main._version);
        Host host = Host.startMonthScreen();
        assertTrue(global._testversion_over);
        String[] shown = { null };
        Host.answer(AlertDialog.BUTTON_POSITIVE, d -> shown[0] = shadowOf(d).getMessage().toString());
        host.menu("Verdienst");
        assertEquals(global._text_version_over, shown[0]);
        assertTrue(host.top() instanceof main);
    }
}
