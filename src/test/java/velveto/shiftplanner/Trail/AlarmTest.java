package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.collections.List;

/**
 * Shift alarms (J22 ringing side, J23, J24, J25). The alarm service is started by the AlarmManager alarms the program
 * sets (Host.fireNextAlarm). The program's clock is the real one, so an alarm that must ring is planned for the
 * current minute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class AlarmTest {
    private static final String TONE = "content://media/internal/audio/media/7";

    @Before
    public void sounds() {
        // every sound (asset, system tone, file) plays as a 200 s song
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
    }

    /** J23: create an alarm type for a shift (minutes before start, tone from the library), switch, edit, test, delete. */
    @Test
    public void alarmTypeIsCreatedSwitchedEditedTestedAndDeleted() throws Exception {
        Host host = Host.startMonthScreen();
        saveTone("Glocke", TONE);
        main.mostCurrent._cls._saveitem("Frühschicht", today(), "Frühschicht|10:00-18:00|x");
        host.mainMenu("Wecker für Schichten einstellen");
        host.touch(host.tagged("buthinzu"));
        host.click(wweckervorlage.mostCurrent._radtargetmins._bgpanel.getObject());
        host.click((View) host.find("0 Min").getParent());
        host.touch(host.tagged("3"));
        host.touch(host.tagged("0"));
        host.touch(host.tagged("OK"));
        host.click((View) host.find("<Weckton wählen>").getParent());
        host.click((View) host.find("Glocke").getParent());
        host.click(wringtoneoverview.mostCurrent._butok.getObject());
        host.touch(host.tagged("butok"));
        assertTrue(host.texts().contains("30 Min. vor Schichtbeginn"));
        assertEquals("Frühschicht$false$30$Glocke$2$8$true$true$false", global._mysql._getsetting("tmpfreefifteen"));
        host.top().finish();
        host.settle();
        host.top().finish();
        host.settle();
        assertTrue(host.texts().toString(), host.texts().contains("#10:00-18:00 (09:30)"));

        host.mainMenu("Wecker für Schichten einstellen");
        ViewGroup item = (ViewGroup) host.find("30 Min. vor Schichtbeginn").getParent();
        host.click(item.getChildAt(0)); // its checkbox
        assertEquals("Frühschicht$false$30$Glocke$2$8$true$false$false", global._mysql._getsetting("tmpfreefifteen"));

        host.click(item);
        host.click(wweckeroverview.mostCurrent._butedit.getObject());
        assertTrue(host.texts().containsAll(Arrays.asList("30 Min", "Glocke")));
        host.click(Host.first(host.top().getWindow().getDecorView(), Button.class::isInstance)); // "+" beside the only tone row
        assertTrue(host.texts().contains("<Weckton wählen>"));
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Bitte für jede Zeile einen Weckton wählen.", message());
        host.touch(host.tagged("butcancel"));

        host.click((View) host.find("30 Min. vor Schichtbeginn").getParent());
        host.click(wweckeroverview.mostCurrent._buttest.getObject());
        assertTrue(host.top() instanceof wscreenwecker);
        host.press((View) host.find("Ausschalten").getParent(), 600);
        assertEquals("Wecker ausgeschaltet", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof wweckeroverview);

        host.click((View) host.find("30 Min. vor Schichtbeginn").getParent());
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click(wweckeroverview.mostCurrent._butdelete.getObject());
        assertNull(host.find("Frühschicht"));
        assertEquals(0, alarms()._gettypealarmnames().getSize());
    }

    /** J23 settings: Wecker-Einstellungen stores the settings and restarts the service, which follows them. */
    @Test
    public void alarmSettingsAreStoredAndFollowed() throws Exception {
        Host host = Host.startMonthScreen();
        String now = thisMinute();
        planAlarm(now, "Glocke");
        host.mainMenu("Wecker-Einstellungen");
        host.click(wweckersettings.mostCurrent._chkaktiv._bgpanel.getObject());
        host.touch(host.tagged("butok"));
        assertEquals("false|true|false|true|8", global._mysql._getsetting("tmpfreeseventeen"));
        assertTrue(host.top() instanceof mnumain); // switched off: the restarted service leaves the due alarm silent

        host.touch((View) host.find("Wecker-Einstellungen").getParent());
        host.click(wweckersettings.mostCurrent._chkaktiv._bgpanel.getObject());
        host.click(wweckersettings.mostCurrent._chkdeact._bgpanel.getObject());
        host.click((View) host.find("8 Min").getParent());
        host.touch(host.tagged("C"));
        host.touch(host.tagged("5"));
        host.touch(host.tagged("OK"));
        host.touch(host.tagged("butok"));
        assertEquals("true|true|true|true|5", global._mysql._getsetting("tmpfreeseventeen"));
        assertTrue(host.top() instanceof wscreenwecker);
        assertNull(host.find("Ausschalten")); // dismissed only in the main program
        host.press((View) host.find("Schlummern").getParent(), 600);
        assertEquals(5 * 60000, nextStart() - System.currentTimeMillis(), 5000);
    }

    /**
     * J24: a shift planned with fast planning after its alarm type rings at the alarm's minute; snooze brings it back,
     * stop ends it; the snooze bar cancels.
     */
    @Test
    public void plannedShiftAlarmRingsSnoozesAndStops() throws Exception {
        Host host = Host.startMonthScreen();
        String now = thisMinute();
        saveTone("Glocke", TONE);
        alarmType(now, "Glocke");
        host.menu("Schnelleingabe");
        host.touch((View) host.find(String.format("%02d", today() + 1)).getParent());
        host.click(((ViewGroup) main.mostCurrent._cls._panfastchoose.getObject()).getChildAt(0)); // OK
        assertEquals("1-0", global._mysql._getmonthdata(global._date.MonthID, global._date.Year).Get(today()));
        assertTrue(host.top() instanceof wscreenwecker); // the restarted alarm service rings: it is the alarm's minute
        assertTrue(host.texts().containsAll(Arrays.asList(now, "Schlummern", "Ausschalten")));
        assertTrue(wscreenwecker.mostCurrent._mp.IsPlaying());
        assertEquals(0, ShadowToast.shownToastCount()); // the chosen tone plays, not the standard one

        host.press((View) host.find("Schlummern").getParent(), 600);
        assertTrue(host.top() instanceof main);
        assertTrue(host.texts().contains("Wecker schlummert"));
        assertEquals(8 * 60000, nextStart() - System.currentTimeMillis(), 5000);
        assertTrue(host.fireNextAlarm());
        assertTrue(host.top() instanceof wscreenwecker);
        host.press((View) host.find("Ausschalten").getParent(), 600);
        assertEquals("Wecker ausgeschaltet", ShadowToast.getTextOfLatestToast());
        assertFalse(host.texts().contains("Wecker schlummert"));
        assertEquals(60000, nextStart() - System.currentTimeMillis(), 5000);

        assertTrue(host.fireNextAlarm()); // still the alarm's minute: it rings again
        host.press((View) host.find("Schlummern").getParent(), 600);
        host.click((View) host.find("Wecker schlummert").getParent());
        assertEquals("Schlummern beendet", ShadowToast.getTextOfLatestToast());
        assertFalse(svcwecker._issnooze);
        assertFalse(host.texts().contains("Wecker schlummert"));
    }

    /** J24: the alarm also rings when the system has ended the program's process meanwhile. */
    @Test
    public void alarmRingsWithoutARunningProgram() throws Exception {
        Host host = Host.startMonthScreen();
        planAlarm(thisMinute(), "Glocke");
        host.killProcess();
        assertTrue(host.fireNextAlarm());
        assertTrue(host.top() instanceof wscreenwecker);
        assertTrue(wscreenwecker.mostCurrent._mp.IsPlaying());
    }

    /** J24 check: a tone whose file is gone, or that was deleted from the library, rings the standard tone. */
    @Test
    public void missingToneRingsTheStandardTone() throws Exception {
        Host host = Host.startMonthScreen();
        String now = thisMinute();
        saveTone("Weg", "mnt/sdcard/weg.mp3");
        planAlarm(now, "Weg");
        assertTrue(host.fireNextAlarm());
        assertEquals("Der Weckton konnte nicht abgespielt werden. Der Standardton wird verwendet.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(wscreenwecker.mostCurrent._mp.IsPlaying());
        host.press((View) host.find("Ausschalten").getParent(), 600);

        List none = new List();
        none.Initialize();
        global._mysql._saveringtonetypes(none);
        ShadowToast.reset();
        assertTrue(host.fireNextAlarm());
        assertTrue(host.top() instanceof wscreenwecker);
        assertEquals("Der Weckton konnte nicht abgespielt werden. Der Standardton wird verwendet.",
                ShadowToast.getTextOfLatestToast());
    }

    /** J22 ringing side: the day's own alarm time replaces the alarm type's time; switched off, the day stays silent. */
    @Test
    public void dayAlarmTimeIsTheOneThatRings() throws Exception {
        Host host = Host.startMonthScreen();
        String now = thisMinute();
        planAlarm(now.equals("23:59") ? "00:00" : "23:59", "Glocke");
        dayAlarm(true, now);
        assertTrue(host.fireNextAlarm());
        assertTrue(host.top() instanceof wscreenwecker);
        host.press((View) host.find("Ausschalten").getParent(), 600);

        planAlarm(now, "Glocke");
        dayAlarm(false, now);
        assertTrue(host.fireNextAlarm());
        assertTrue(host.top() instanceof main);
    }

    /**
     * T3, T5: once the trial is over no alarm time is computed: the planned alarm stays silent and is not shown. T4:
     * with the full version installed the trial's alarm service stops for good and the alarms are switched off.
     */
    @Test
    public void trialChecksKeepTheAlarmSilent() throws Exception {
        Host host = Host.startMonthScreen();
        String now = thisMinute();
        planAlarm(now, "Glocke");
        main.mostCurrent._cls._addpanels(global._date.Year, (byte) global._date.MonthID);
        assertTrue(host.texts().contains("#10:00-18:00 (" + now + ")"));
        String[] installed = global._mysql._getsetting("IDT").split("\\|");
        global._mysql._savesetting("IDT", (System.currentTimeMillis() - 31L * 24 * 3600 * 1000) + "|" + installed[1]);
        host = Host.startMonthScreen(); // the next start of the program notices the trial's end
        assertTrue(global._testversion_over);
        main.mostCurrent._cls._addpanels(global._date.Year, (byte) global._date.MonthID);
        assertTrue(host.texts().contains("#10:00-18:00"));
        assertTrue(host.fireNextAlarm());
        assertTrue(host.top() instanceof main);

        PackageInfo full = new PackageInfo();
        full.packageName = "velveto.Shiftplaner";
        shadowOf(Host.app().getPackageManager()).installPackage(full);
        global._mysql._savesetting("IDT", installed[0] + "|" + installed[1]);
        host = Host.startMonthScreen(); // a start with the install time inside the trial
        assertFalse(global._testversion_over);
        assertTrue(svcwecker._dont_restart);
        assertFalse(global._mysql._getweckersettings().Aktiv);
        assertTrue(host.fireNextAlarm()); // from now on each start stops the service and plans none
        assertNull(shadowOf((AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    /** J25: the ringtone library: add a system tone and an own file with its range, play, edit and delete. */
    @Test
    public void ringtoneLibraryAddsPlaysEditsAndDeletes() throws Exception {
        // the program looks for audio files below "mnt", relative to the working directory ("/" on a device)
        File music = new File("mnt/sdcard/Music/wecker.mp3");
        music.getParentFile().mkdirs();
        Files.write(music.toPath(), new byte[16]);
        try {
            Host host = Host.startMonthScreen();
            host.mainMenu("Wecker für Schichten einstellen");
            host.touch(host.tagged("buthinzu"));
            host.click((View) host.find("<Weckton wählen>").getParent());
            host.touch(host.tagged("buthinzu"));
            pickSystemTone(host);
            name(host, "7", "Glocke");
            host.touch(host.tagged("butok"));

            host.touch(host.tagged("buthinzu"));
            Host.answer(AlertDialog.BUTTON_NEUTRAL); // "Eigene Datei"
            host.click((View) host.find("Keine Datei gewählt").getParent());
            host.click((View) host.find("sdcard").getParent());
            host.click((View) host.find("Music").getParent());
            host.click((View) host.find("wecker.mp3").getParent());
            assertTrue(host.texts().contains("00:00 - 03:20"));
            host.swipe(omusicchoose.mostCurrent._music._butlinks.getObject(), 100);
            host.swipe(omusicchoose.mostCurrent._music._butrechts.getObject(), -200);
            assertTrue(host.texts().contains("00:38 - 02:10"));
            assertEquals(130, omusicchoose.mostCurrent._files._getplaytoposition() / 1000); // the preview plays up to the end
            host.touch(host.tagged("butok"));
            assertTrue(host.texts().containsAll(Arrays.asList("wecker.mp3", "100 %")));
            name(host, "<Name eingeben>", "Morgen");
            host.touch(host.tagged("butok"));
            assertTrue(host.texts().containsAll(
                    Arrays.asList("Glocke", "(00:00-03:20)", "Morgen", "wecker.mp3", "(00:38-02:10)")));

            host.click((View) host.find("Morgen").getParent());
            host.click(wringtoneoverview.mostCurrent._butplay.getObject());
            assertTrue(wringtoneoverview._mp.IsPlaying());
            host.click(wringtoneoverview.mostCurrent._butedit.getObject());
            host.click(wringtoneedit.mostCurrent._chkfading._bgpanel.getObject());
            host.touch(host.tagged("butok"));
            host.click((View) host.find("Glocke").getParent());
            Host.answer(AlertDialog.BUTTON_POSITIVE);
            host.click(wringtoneoverview.mostCurrent._butdelete.getObject());
            assertNull(host.find("Glocke"));
            assertEquals("Morgen$mnt/sdcard/Music/wecker.mp3$38$130$200000$true$100",
                    global._mysql._getsetting("tmpfreefourteen"));
        } finally {
            music.delete();
            music.getParentFile().delete();
            music.getParentFile().getParentFile().delete();
            music.getParentFile().getParentFile().getParentFile().delete();
        }
    }

    /** J25 checks: the ringtone editor refuses an empty name, no file, ";" and "$" with their messages. */
    @Test
    public void ringtoneEditorRefusesWrongInput() throws Exception {
        Host host = Host.startMonthScreen();
        host.mainMenu("Wecker für Schichten einstellen");
        host.touch(host.tagged("buthinzu"));
        host.click((View) host.find("<Weckton wählen>").getParent());
        host.touch(host.tagged("buthinzu"));
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Bitte einen Namen eingeben.", message());
        name(host, "<Name eingeben>", "Ton");
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Bitte eine Audiodatei wählen.", message());
        pickSystemTone(host);
        name(host, "7", "Ton;1");
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Das Zeichen \";\" ist im Namen nicht erlaubt.", message());
        name(host, "Ton;1", "Ton$");
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Dieses Zeichen ist nicht erlaubt : $", message());
        assertTrue(host.top() instanceof wringtoneedit);
        assertEquals(0, global._mysql._loadringtonetypes().getSize());
    }

    /** The time (HH:mm) of this minute, early enough in it that an alarm planned for it is still due when fired. */
    private static String thisMinute() throws InterruptedException {
        while (Calendar.getInstance().get(Calendar.SECOND) > 40)
            Thread.sleep(500);
        return new SimpleDateFormat("HH:mm", Locale.GERMANY).format(new Date());
    }

    /** Plans today's Frühschicht (10:00-18:00) and its alarm type at a fixed time with the tone (a system tone "Glocke"). */
    private static void planAlarm(String time, String tone) throws Exception {
        if (tone.equals("Glocke"))
            saveTone("Glocke", TONE);
        main.mostCurrent._cls._saveitem("Frühschicht", today(), "Frühschicht|10:00-18:00|x");
        alarmType(time, tone);
    }

    /** Saves the Frühschicht's alarm type at a fixed time with the tone, as the alarm type editor does. */
    private static void alarmType(String time, String tone) throws Exception {
        clsalarm._strualarm type = new clsalarm._strualarm();
        type.Initialize();
        type.Name = "Frühschicht";
        type.FesteWeckzeit = true;
        type.WeckzeitValue = time;
        type.RingtoneName = tone;
        type.Alarmdauer = 2;
        type.Wiederholung = 8;
        type.IsSchichtwecker = true;
        type.Activ = true;
        alarms()._savetypalarm(type);
    }

    /** Sets today's own alarm of the Frühschicht as the day editor stores it. */
    private static void dayAlarm(boolean on, String time) throws Exception {
        clsalarm._strualarmaktiv day = new clsalarm._strualarmaktiv();
        day.Initialize();
        day.Alarmname = "Frühschicht";
        day.Aktiv = on;
        day.Weckzeit = time;
        day.Tag = today();
        alarms()._setdayweckerinfo(today(), day);
    }

    private static long nextStart() {
        return shadowOf((AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime;
    }

    /** In the ringtone editor: the system tone picker (answered with TONE) through the file field's "System" choice. */
    private static void pickSystemTone(Host host) {
        Host.answer(AlertDialog.BUTTON_POSITIVE); // "System"
        host.click((View) host.find("Keine Datei gewählt").getParent());
        ShadowActivity editor = shadowOf(host.top());
        editor.receiveResult(editor.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(TONE)));
        host.settle();
    }

    /** Types a name into a text field through its input screen. */
    private static void name(Host host, String shown, String text) {
        host.click((View) host.find(shown).getParent());
        xnumberdialog.mostCurrent._txttextfield.setText(text);
        host.touch(host.tagged("OK"));
    }

    private static clsalarm alarms() throws Exception {
        clsalarm alarms = new clsalarm();
        alarms._initialize(main.processBA);
        return alarms;
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
    }

    /** Stores a tone in the library as the ringtone editor does (system tones keep start and end in ms). */
    private static void saveTone(String name, String path) throws Exception {
        clssql._struringtonefile tone = new clssql._struringtonefile();
        tone.Initialize();
        tone.Name = name;
        tone.Pfad = path;
        tone.Starttime = "0";
        tone.Endtime = "200000";
        tone.Duration = "200000";
        tone.Volume = "100";
        List tones = global._mysql._loadringtonetypes();
        tones.Add(tone);
        global._mysql._saveringtonetypes(tones);
    }
}
