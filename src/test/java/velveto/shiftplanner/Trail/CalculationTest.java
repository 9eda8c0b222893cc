package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of clscalculate on months planned with the program's own code (ResultTest's helpers). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class CalculationTest {

    static clscalculate._strucresult calculate() throws Exception {
        clscalculate c = new clscalculate();
        c._initialize(ResultTest.ba());
        return c._calculate();
    }

    static double brutto() throws Exception {
        return Double.parseDouble(calculate().Brutto);
    }

    /** April 2025: "Tag" 08:00-16:30 with a half-hour pause on the 1st to 3rd, 24 h at 20. */
    static void dayShifts() throws Exception {
        Host.startMonthScreen();
        ResultTest.newShift("Tag", "08:00", "16:30", "12:00-12:30");
        ResultTest.wage(true, "20");
        ResultTest.plan(4, 2025, "Tag", "08:00-16:30", "12:00-12:30", 1, 2, 3);
    }

    @Test
    public void hoursCountPausesAcrossMidnight() throws Exception {
        Host.startMonthScreen();
        ResultTest.newShift("Test", "08:00", "16:00", "00:00-00:00");
        ResultTest.wage(true, "20");
        // two pauses, the first over midnight: 480 - 60 - 15
        ResultTest.plan(4, 2025, "Test", "22:00-06:00", "23:30-00:30\u00a701:00-01:15", 1);
        // ends at midnight: 600
        ResultTest.plan(4, 2025, "Test", "14:00-00:00", "00:00-00:00", 2);
        // old pause form, a duration: 510 - 30
        ResultTest.plan(4, 2025, "Test", "08:00-16:30", "30", 3);
        clscalculate._strucresult r = calculate();
        assertEquals(1485, r.MinutenGesamt);
        assertEquals("3", r.TageC);
        assertEquals(495.0, Double.parseDouble(r.Brutto), 1e-9);
    }

    /** May 2025 in Bayern, 20 an hour: holiday 100 %, night 25 % 22-6, Sunday 2 an hour, own Monday 5-7 10 %. */
    @Test
    public void surchargeWindowsByTimeAndCalendarDay() throws Exception {
        Host.startMonthScreen();
        ResultTest.newShift("Test", "08:00", "16:00", "00:00-00:00");
        ResultTest.wage(true, "20");
        ResultTest.surcharges("Test", "25", "22:00", "06:00", "€2", "100");
        clssql._strucschichtzuschlagxtra own = new clssql._strucschichtzuschlagxtra();
        own.Initialize();
        own.Name = "Montag früh";
        own.Start = "05:00";
        own.Ende = "07:00";
        own.Wochentag = "Montag";
        own.Value = "10";
        own.Enabled = true;
        global._mysql._schichtzuschlaegextracreate(own);
        ResultTest.plan(5, 2025, "Test", "08:00-12:00", "00:00-00:00", 1); // 1 May: holiday 80
        ResultTest.plan(5, 2025, "Test", "20:00-04:00", "00:00-00:00", 3); // Saturday: night 30, Sunday 0-4 8
        ResultTest.plan(5, 2025, "Test", "06:00-14:00", "00:00-00:00", 5); // Monday: own 6-7 2
        clscalculate._strucresult r = calculate();
        assertEquals(120.0, Double.parseDouble(r.ZuschlagGesamt), 1e-9);
        assertEquals(520.0, Double.parseDouble(r.Brutto), 1e-9);
        // "night surcharge only until 0 o'clock": 22-24 only
        clssql._strucalcsettings calc = global._mysql._getcalcsettings();
        calc.ÜbernahmeNacht = true;
        global._mysql._setcalcsettings(calc);
        assertEquals(100.0, Double.parseDouble(calculate().ZuschlagGesamt), 1e-9);
    }

    /** J21 in March 2025: a night shift on the 31st, the pause of night shifts, the clock change on the 30th. */
    @Test
    public void specialSettingsOfNightShifts() throws Exception {
        ResultTest.nightShifts(); // 3rd to 5th, 7,5 h each
        ResultTest.plan(3, 2025, "Nacht", "22:00-06:00", "02:00-02:30", 29, 31);
        assertEquals(1800, calculate().MinutenGesamt); // on by default: the 31st counts in April
        global._setnewdate(ResultTest.ba(), 4, 2025);
        assertEquals(450, calculate().MinutenGesamt);
        global._setnewdate(ResultTest.ba(), 3, 2025);
        clssql._struappsettings app = global._mysql._getappsettings();
        app.NachtschichtNeuerMonat = false;
        global._mysql._setappsettings(app);
        assertEquals(2250, calculate().MinutenGesamt);
        clssql._strucalcsettings calc = global._mysql._getcalcsettings();
        calc.Zeitumstellung = true; // 2-3 o'clock of the 30th, the last Sunday, drops out: the 29th loses what it works of it
        global._mysql._setcalcsettings(calc);
        assertEquals(2220, calculate().MinutenGesamt);
        calc.ForcePauseEnabled = true; // pause after midnight: 00:00-00:30
        global._mysql._setcalcsettings(calc);
        assertEquals(2190, calculate().MinutenGesamt);
        calc.ForcePauseBeforeNewDay = true; // 23:30-24:00: 90 minutes of night surcharge until 0 o'clock
        global._mysql._setcalcsettings(calc);
        ResultTest.surcharges("Nacht", "25", "22:00", "00:00", "0", "0");
        assertEquals(5 * 1.5 * 5, Double.parseDouble(calculate().ZuschlagGesamt), 1e-9);
    }

    /** Sliding zone with a taxed gross below 450: only 3,9 % pension insurance is taken from it. */
    @Test
    public void slidingZoneBelow450PaysNetOfPension() throws Exception {
        ResultTest.nightShifts();
        ResultTest.wage(true, "15");
        global._mysql._setisgleitzone(true);
        clscalculate._strucresult r = calculate();
        assertEquals(421.875 * 0.961, r.Netto, 1e-9); // 22,5 h at 15 plus 25 %, all of it taxed
    }

    /** Hourly wage pays the hours; a fixed salary pays itself plus surcharges on the wage set for them. */
    @Test
    public void fixedSalaryReplacesHourlyPay() throws Exception {
        ResultTest.nightShifts();
        assertEquals(562.5, brutto(), 1e-9);
        ResultTest.wage(false, "2000");
        global._mysql._setzuschlagsbruttolohn("15");
        assertEquals(2000 + 22.5 * 15 * 0.25, brutto(), 1e-9);
    }

    static void overtime(String target, int mode, String payoutAbove) throws Exception {
        clssql._struueberstunden u = global._mysql._getueberstunden();
        u.Enabled = true;
        u.StundenMin = target;
        u.Mode = mode;
        u.Prozent = "0";
        u.Stundenlohn = "30";
        u.HelpString = payoutAbove;
        u.KontoStart = "5";
        u.Datum = "04$2025";
        global._mysql._setueberstunden(u);
        global._mysql._isuberstundenall(true);
    }

    /** 24 h against targets of 20 h and 6 h a work day; direct payout, account, payout above 8 h. */
    @Test
    public void overtimeAboveTargetIsPaidOrBooked() throws Exception {
        dayShifts();
        overtime("20", 0, "0");
        clscalculate._strucresult r = calculate();
        assertEquals(240, r.Uberstunden);
        assertEquals(20 * 20 + 4 * 30, Double.parseDouble(r.Brutto), 1e-9);
        overtime("20", 1, "0");
        assertEquals(400.0, brutto(), 1e-9);
        assertEquals("540", global._mymonthdata._getuberstundeninsgesamt()); // 5 h at the start + 4 h
        overtime("v6", 1, "0");
        assertEquals(360.0, brutto(), 1e-9);
        assertEquals("660", global._mymonthdata._getuberstundeninsgesamt());
        overtime("v6", 3, "8");
        assertEquals(360 + 3 * 30, brutto(), 1e-9);
        assertEquals("480", global._mymonthdata._getuberstundeninsgesamt());
        assertEquals("180", global._mymonthdata._getuberstundenabgezogen());
    }

    static void timeAccount(String target, int fill, String payoutAbove) throws Exception {
        clssql._struzeitkonto z = global._mysql._getzeitkonto();
        z.Enabled = true;
        z.Sollstunden = target;
        z.MonatBeginn = "4";
        z.JahrBeginn = "2025";
        z.StandBeginn = "0";
        z.AutomatischesAuffuellen = fill;
        z.AutomatischAusgezahlt = payoutAbove;
        z.AlternativerStundenlohn = "0";
        global._mysql._setzeitkonto(z);
        global._mysql._setzeitkontoactivate(true);
    }

    /** 24 h with an hourly wage: hours above the target stay in the account, missing ones are filled from it. */
    @Test
    public void timeAccountKeepsExtraHoursAndFillsMissingOnes() throws Exception {
        dayShifts();
        clssql._struueberstunden u = global._mysql._getueberstunden();
        u.Enabled = false;
        global._mysql._setueberstunden(u);
        timeAccount("20", 0, "0");
        clscalculate._strucresult r = calculate();
        assertEquals(240, r.ZeitKontoMinuten);
        assertEquals(400.0, Double.parseDouble(r.Brutto), 1e-9);
        assertEquals("240", global._mymonthdata._getzeitkontostundeninsgesamt());
        timeAccount("20", 0, "3");
        assertEquals(420.0, brutto(), 1e-9);
        assertEquals("60", global._mymonthdata._getzeitkontoabgezogen());
        timeAccount("30", 1, "0");
        r = calculate();
        assertEquals(-360, r.ZeitKontoMinuten);
        assertEquals(600.0, Double.parseDouble(r.Brutto), 1e-9);
        assertEquals("a360", global._mymonthdata._getzeitkontoabgezogen());
    }

    /** Expenses per planned day, a special payment of the month (gross) and a monthly net deduction rule. */
    @Test
    public void expensesPaymentsAndMonthRulesOfTheMonth() throws Exception {
        Host.startMonthScreen();
        ResultTest.newShift("Tag", "08:00", "16:30", "12:00-12:30");
        ResultTest.wage(true, "20");
        clssql._struspesen sp = global._mysql._getspesensetting();
        sp.Exists = true;
        sp.GeldProTag = "10";
        sp.MinStunden = "00:00";
        sp.KMSatz = "0";
        global._mysql._setspesensetting(sp);
        global._mysql._setisspesen("Tag", "true");
        ResultTest.plan(4, 2025, "Tag", "08:00-16:30", "12:00-12:30", 1, 2, 3);
        clssql._strusonderzahlungen sz = global._mysql._getsonderzahlungen();
        sz.IsEnabled = true;
        sz.Weihnachtsgeld = true;
        sz.WeihnachtsgeldMonat = "April";
        sz.WeihnachtsgeldEuro = "100";
        global._mysql._setsonderzahlungen(sz);
        clssql._struxinfo rule = new clssql._struxinfo();
        rule.Initialize();
        rule.Name = "\u00a7Miete";
        rule.Typ = 0;
        rule.BetragTyp = "1";
        rule.Betrag = "50";
        rule.Datum = "0";
        rule.Quelle = "0";
        rule.Brutto = false;
        global._mysql._xtraadd(rule);
        anywheresoftware.b4a.objects.collections.List month = new anywheresoftware.b4a.objects.collections.List();
        month.Initialize();
        month.Add(rule.Name);
        global._mysql._xtramonthsetitems(month);
        clscalculate._strucresult r = calculate();
        assertEquals(30.0, r.Spesen, 1e-9);
        assertEquals(580.0, Double.parseDouble(r.Brutto), 1e-9);
        // insurances of 580 (no tax below the allowance), then the rule
        assertEquals(580 - 5.8 * (8.2 + 9.45 + 1.5 + 1.275) + 0.01 - 50, r.Netto, 1e-3);
        assertEquals("Miete", r.lstXTraActiv.Get(0));
    }
}
