/*
 * Drives the app's settings screens through Robolectric the way a person would, then checks what
 * was stored and what is shown. Each test starts the month screen or the main activity, opens a
 * menu entry, and taps views it finds by text, tag or field. It then reads the results back from
 * the app's static globals, such as global._mysql, the user class and each screen's mostCurrent.
 * The private helpers at the end wrap the recurring gestures: typing through the text dialog,
 * pressing a top-bar button by its tag, registering a dialog answer and collecting its message,
 * and capturing the intent a click starts for another app. Every dialog answer is registered
 * before the click that shows the dialog.
 */
package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs J27 to J34: main menu ▸ Hilfe / Benutzerverwaltung, and the setup wizard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class AppSettingsTest {

    /**
     * J27: "$" in the mail is refused; Sichern mails the backup; a saved copy is found, restored and deleted; the
     * return to the month screen backs up by itself.
     */
    @Test
    public void backupMailRestoreDeleteAndAutobackup() throws Exception {
        // On the device "mnt" (searched from the root) holds the storage; here it lies below the working folder.
        Path mnt = Paths.get("mnt").toAbsolutePath();
        // External storage is pointed at mnt/sdcard below the working folder, and the finally
        // block removes the whole mnt tree, so no backup files are left behind for later tests.
        ShadowEnvironment.setExternalStorageDirectory(mnt.resolve("sdcard"));
        try {
            Host host = Host.startMonthScreen();
            // ext is the external root used in every path below: the backup file, its Download
            // copy and the expected attachment URI are all resolved against it.
            String ext = anywheresoftware.b4a.objects.streams.File.getDirRootExternal();
            host.mainMenu("Datensicherung");
            // With "$" in the address, Absenden shows an error dialog and starts no intent, so
            // mail returns null and said holds the dialog's message.
            type(host, xbackup.mostCurrent._txtmail, "a$b.de");
            List<String> said = answer(AlertDialog.BUTTON_POSITIVE);
            assertNull(mail(host, host.find("Absenden")));
            assertEquals(text("xBackup", "TEXT_FEHLER_DOLLAR"), said.get(0));
            type(host, xbackup.mostCurrent._txtmail, "a@b.de");
            type(host, xbackup.mostCurrent._txtinfo, "vorher");
            // With a valid address and the note "vorher", the click starts a mail whose recipient
            // is the typed address and whose attachment is the backup file at ext/_backupname.
            Intent sent = mail(host, host.find("Absenden"));
            assertEquals("a@b.de", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            assertEquals(Uri.fromFile(new File(ext, global._backupname)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
            // the person saves the attachment on the device, then backs up again with another address
            new File(ext, "Download").mkdirs();
            Files.copy(Paths.get(ext, global._backupname), Paths.get(ext, "Download", global._backupname));
            host.mainMenu("Datensicherung");
            type(host, xbackup.mostCurrent._txtmail, "c@d.de");
            mail(host, host.find("Absenden"));
            assertEquals("c@d.de", global._mysql._getappsettings().LastBackupMail);

            // entry is the list row of the Download copy; its children are the row's actions.
            ViewGroup entry = searchBackups(host);
            assertTrue(host.texts().toString(), host.texts().toString().contains("Notiz : vorher"));
            // After the row is clicked, its child 1 restores the copy once the confirmation is
            // answered, which returns to the month screen.
            host.click(entry);
            answer(AlertDialog.BUTTON_POSITIVE);
            host.click(entry.getChildAt(1));
            assertTrue(host.top() instanceof main);
            assertEquals("a@b.de", global._mysql._getappsettings().LastBackupMail);
            // back on the month screen the automatic backup was written
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(ext, global._backupname).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
                    Cursor c = db.rawQuery("SELECT Value FROM User WHERE Setting='BackupNotiz'", null)) {
                // The note row read from the backup file must start with "Autobackup|", which
                // shows the file was rewritten after the restore. The && keeps getString from
                // running on an empty cursor.
                assertTrue(c.moveToFirst() && c.getString(0).startsWith("Autobackup|"));
            }

            entry = searchBackups(host);
            host.click(entry);
            answer(AlertDialog.BUTTON_POSITIVE);
            // Child 0 of the same row, once confirmed, deletes the file. The checks that follow
            // confirm that both the file and its path in the list are gone.
            host.click(entry.getChildAt(0));
            assertFalse(new File(ext, "Download/" + global._backupname).exists());
            assertFalse(host.texts().contains("mnt/sdcard/Download/" + global._backupname));
        } finally {
            try (Stream<Path> files = Files.walk(mnt)) {
                // Reverse order lists each path's children before the path itself, so files are
                // deleted before their folders; File.delete does not remove a folder that still
                // has content.
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
    }

    /**
     * Opens the backup screen, chooses Wiederherstellen and searches the device. It returns the
     * parent of the text showing the Download path, which is the whole row holding the actions.
     */
    private static ViewGroup searchBackups(Host host) {
        host.mainMenu("Datensicherung");
        host.click(host.find("Wiederherstellen"));
        host.click(host.find("Gerät nach Backups durchsuchen"));
        return (ViewGroup) host.find("mnt/sdcard/Download/" + global._backupname).getParent();
    }

    /** J28: add a user with its colour, switch to it and back, see its shifts, hide them, rename it, delete it. */
    @Test
    public void usersAddSwitchShowEditDelete() throws Exception {
        // A new user Anna is given a blue background. answerColor is set before the colour button
        // is clicked, and butok saves the user.
        Host host = Host.startMonthScreen();
        host.mainMenu("Benutzer verwalten");
        bar(host, "buthinzu");
        type(host, uusersetting.mostCurrent._txtname, "Anna");
        Host.answerColor(0, 0, 255);
        host.click((View) uusersetting.mostCurrent._butcolbackground.getObject());
        bar(host, "butok");
        assertEquals(Color.BLUE, global._getusercls(main.processBA)._getbgcoloruser("Anna"));

        // Clicking Anna's row and then OK makes her the active user, so the month screen now works
        // on Anna.db.
        host.click((View) host.find("Anna").getParent());
        host.click((View) uusers.mostCurrent._butok.getObject());
        assertTrue(host.top() instanceof main);
        assertEquals("Anna.db", global._getusercls(main.processBA)._getactdatabase());
        // Anna's own calendar gets a Frühschicht on the 1st
        int month = global._date.MonthID, year = global._date.Year;
        // The value "1-0" is written at index 0, the 1st, straight into the active database, which
        // is Anna's.
        anywheresoftware.b4a.objects.collections.List days = global._mysql._getmonthdata(month, year);
        days.Set(0, "1-0");
        global._mysql._setmonthdata(month, year, days);
        host.mainMenu("Benutzer verwalten");
        host.click((View) host.find("Default").getParent());
        host.click((View) uusers.mostCurrent._butok.getObject());
        // After switching back to Default, index 0 reads "0-0" again, so Anna's entry stayed in
        // her own database.
        assertEquals("0-0", global._mysql._getmonthdata(month, year).Get(0));
        // The month screen lists Anna's shift as her name, times and shift name, and paints that
        // line in her blue.
        TextView anna = host.find("Anna (00:00-00:00) (Frühschicht)");
        assertEquals(Color.BLUE, ((ColorDrawable) anna.getBackground()).getColor());

        host.mainMenu("Benutzer verwalten");
        // Child 0 of Anna's row switches her shifts off the month screen. After OK and the return,
        // no line starting with "Anna (" is left.
        host.click((View) ((ViewGroup) host.find("Anna").getParent()).getChildAt(0));
        bar(host, "butok");
        backToMonthScreen(host);
        assertFalse(host.texts().toString().contains("Anna ("));

        host.mainMenu("Benutzer verwalten");
        host.click((View) host.find("Anna").getParent());
        host.click((View) uusers.mostCurrent._butedit.getObject());
        type(host, uusersetting.mostCurrent._txtname, "Berta");
        bar(host, "butok");
        assertTrue(host.texts().contains("Berta"));
        host.click((View) host.find("Berta").getParent());
        // The confirmation is registered before the delete button is pressed. After the delete,
        // only Default remains in the user list.
        answer(AlertDialog.BUTTON_POSITIVE);
        host.click((View) uusers.mostCurrent._butdelete.getObject());
        assertFalse(host.texts().contains("Berta"));
        assertEquals("[Default]", global._getusercls(main.processBA)._getuserlist().toString());
    }

    /** J28 input checks: the placeholder name, a forbidden character, renaming to "Default". */
    @Test
    public void userNameChecks() throws Exception {
        Host host = Host.startMonthScreen();
        // Anna is added directly, so the rename check later has an existing user to edit.
        global._getusercls(main.processBA)._adduser("Anna", false);
        host.mainMenu("Benutzer verwalten");
        bar(host, "buthinzu");
        // butok is pressed with no name typed, so the placeholder name is refused with
        // TEXT_FEHLER_NAME.
        List<String> said = answer(AlertDialog.BUTTON_POSITIVE);
        bar(host, "butok");
        type(host, uusersetting.mostCurrent._txtname, "An$na");
        List<String> said2 = answer(AlertDialog.BUTTON_POSITIVE);
        bar(host, "butok");
        // The forbidden character keeps the user on uusersetting, and the message names the
        // character after the shared text.
        assertTrue(host.top() instanceof uusersetting);
        bar(host, "butcancel");
        host.click((View) host.find("Anna").getParent());
        host.click((View) uusers.mostCurrent._butedit.getObject());
        // Renaming an existing user to "Default" is refused with its own message.
        type(host, uusersetting.mostCurrent._txtname, "Default");
        List<String> said3 = answer(AlertDialog.BUTTON_POSITIVE);
        bar(host, "butok");
        // Each list is filled when its dialog appears, so all three are compared once every step
        // has run.
        assertEquals(List.of(text("uUserSetting", "TEXT_FEHLER_NAME")), said);
        assertEquals(List.of(global._text_falsches_zeichen + " : $"), said2);
        assertEquals(List.of(text("uUserSetting", "TEXT_FEHLER_DEFAULT")), said3);
        // The user list is unchanged: no user was added and Anna kept her name.
        assertEquals("[Default, Anna]", global._getusercls(main.processBA)._getuserlist().toString());
    }

    /** J29: text size, Saturday colour, "Frei" and start view are stored and show on the month screen. */
    @Test
    public void layoutColoursAndOptionsApplyToMonthScreen() throws Exception {
        Host host = Host.startMonthScreen();
        // The loop starts at the 1st and stops at the first Saturday that is not today, so the
        // checked cell is not today's. For example, if the 3rd is a Saturday and today is the 3rd,
        // it stops at the 10th. It never passes the 14th, so it stays in the month.
        Calendar saturday = Calendar.getInstance();
        int today = saturday.get(Calendar.DAY_OF_MONTH);
        saturday.set(Calendar.DAY_OF_MONTH, 1);
        while (saturday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY || saturday.get(Calendar.DAY_OF_MONTH) == today)
            saturday.add(Calendar.DAY_OF_MONTH, 1);
        // The size of the weekday header before scaling is the baseline for the size check below.
        float weekday = host.find("Samstag").getTextSize();
        host.mainMenu("Layout");
        // Two taps on the "larger" button lead to the stored factor "1.3" that is checked below.
        host.click((View) ocolor.mostCurrent._butskalgroesser.getObject());
        host.click((View) ocolor.mostCurrent._butskalgroesser.getObject());
        Host.answerColor(10, 20, 30);
        host.click((View) ocolor.mostCurrent._butcolsamstag.getObject());
        // The Frei option is toggled by clicking its checkbox's background panel.
        host.click((View) ocolor.mostCurrent._chkfrei._bgpanel.getObject());
        bar(host, "butok");
        backToMonthScreen(host);
        assertEquals("1.3", global._mysql._getappsettings().Skalierungsfaktor);
        assertTrue(host.find("Samstag").getTextSize() > weekday);
        // Day numbers are shown with two digits, for example 6 as "06". The parent of that text is
        // the day cell whose background carries the Saturday colour.
        View day = (View) host.find(String.format("%02d", saturday.get(Calendar.DAY_OF_MONTH))).getParent();
        assertEquals(Color.rgb(10, 20, 30), ((ColorDrawable) day.getBackground()).getColor());
        assertTrue(host.texts().contains("Frei"));
        host.mainMenu("Layout");
        host.click(host.find("Letzte benutzte Ansicht"));
        // The dropdown is open over the field, so last() picks the list entry rather than the
        // field's own text.
        host.touch((View) last(host, "Monatsansicht").getParent());
        bar(host, "butok");
        backToMonthScreen(host);
        // After a fresh start with "Monatsansicht" chosen, the first seven texts are the weekday
        // abbreviations of the month view.
        host = Host.startMonthScreen();
        assertEquals(List.of("Mo", "Di", "Mi", "Do", "Fr", "Sa", "So"), host.texts().subList(0, 7));
    }

    /** J30 on a fresh install: every step of the full path stores its value. */
    @Test
    public void wizardFullPathStoresEachStep() throws Exception {
        Host host = Host.startMain();
        // On a fresh install, the start screen offers the full path, which is chosen here.
        host.click((View) host.find("Schichtkalender und Verdienst").getParent());
        List<String> steps = new ArrayList<>();
        while (host.top() instanceof owizard) {
            // The step's name is taken from _reihenfolge at the current index _screennowid, so
            // steps records the order in which the wizard actually ran.
            String step = String.valueOf(owizard.mostCurrent._reihenfolge.Get(owizard._screennowid));
            steps.add(step);
            owizard w = owizard.mostCurrent;
            switch (step) {
            case "grunddaten":
                ((Spinner) w._spitmp1.getObject()).setSelection(w._spitmp1.IndexOf("Berlin"));
                ((Spinner) w._spitmp2.getObject()).setSelection(w._spitmp2.IndexOf("3"));
                // Berlin and tax class 3 are selected, then choose2. The stored result is checked
                // as "Berlin|3|false".
                host.click((View) w._choose2._bgpanel.getObject());
                break;
            case "lohn":
                host.click((View) w._choose2._bgpanel.getObject());
                // The "0 €" field opens a keypad whose keys are tagged with their labels, so
                // touching 2, 5, 0, 0 and OK enters 2500.
                host.click(host.find("0 €"));
                for (String key : new String[] {"2", "5", "0", "0", "OK"})
                    host.touch(host.top().getWindow().getDecorView().findViewWithTag(key));
                break;
            case "spesen":
            case "überstunden":
                // Spesen and Überstunden take choose1 and the next three steps take choose2; the
                // stored Exists and Enabled flags below show which of these mean on.
                host.click((View) w._choose1._bgpanel.getObject());
                break;
            case "zuschläge":
            case "zeitkonto":
            case "sonderzahlungen":
                host.click((View) w._choose2._bgpanel.getObject());
                break;
            default:
            }
            // After OK, any editor a step opened on top is finished one at a time, with a settle
            // after each, until the wizard or main is on top again.
            host.click((View) w._butok.getObject());
            while (!(host.top() instanceof owizard || host.top() instanceof main)) {
                host.top().finish(); // an editor the step opened
                host.settle();
            }
        }
        // The full path runs through all fifteen steps in this order.
        assertEquals("[willkommen, layout, grunddaten, lohn, schichtübersicht, urlaub, zuschläge, spesen, überstunden,"
                + " zeitkonto, sonderzahlungen, monatliche, tägliche, schichtzuweisung, abschluss]", steps.toString());
        clssql sql = global._mysql;
        assertFalse(sql._getappsettings().SchichtkalenderOnly);
        assertEquals("Berlin|3|false",
                sql._getbundesland() + "|" + sql._getsteuerklasse() + "|" + sql._getkirchensteuer());
        assertEquals("2500|false", sql._getlohngehaltwert() + "|" + sql._getislohn());
        assertFalse(sql._getschichtzuschlaege().IsSchichtzuschlag);
        assertTrue(sql._getspesensetting().Exists);
        assertTrue(sql._getueberstunden().Enabled);
        assertFalse(sql._getzeitkonto().Enabled);
        assertFalse(sql._getsonderzahlungen().IsEnabled);
    }

    /** J30 from the menu: cancel asks first; the calendar-only path stores its choice and the chosen theme. */
    @Test
    public void wizardCalendarOnlyPathAndCancel() throws Exception {
        Host host = Host.startMonthScreen();
        clssql._struappsettings app = global._mysql._getappsettings();
        app.SchichtkalenderOnly = false;
        // SchichtkalenderOnly is cleared first, so finding it true at the end shows the
        // calendar-only path stored it.
        global._mysql._setappsettings(app);
        host.mainMenu("Einrichtungsassistent");
        // Answering "Nein" to the cancel question keeps the wizard open.
        List<String> said = answer(AlertDialog.BUTTON_NEUTRAL); // "Nein"
        host.click((View) owizard.mostCurrent._butcancel.getObject());
        assertEquals(text("oWizard", "TEXT_WIZARD_BEENDEN"), said.get(0));
        assertTrue(host.top() instanceof owizard);
        answer(AlertDialog.BUTTON_POSITIVE);
        host.click((View) owizard.mostCurrent._butcancel.getObject());
        // Answering yes leaves the wizard and returns to mnumain.
        assertTrue(host.top() instanceof mnumain);

        host.mainMenu("Einrichtungsassistent");
        // choose1 on the welcome step selects the calendar-only path.
        host.click((View) owizard.mostCurrent._choose1._bgpanel.getObject());
        List<String> steps = new ArrayList<>();
        while (host.top() instanceof owizard) {
            steps.add(String.valueOf(owizard.mostCurrent._reihenfolge.Get(owizard._screennowid)));
            // The second step is the layout step. Spinner index 1 is stored as LayoutID "2".
            if (steps.size() == 2) {
                ((Spinner) owizard.mostCurrent._spilayout.getObject()).setSelection(1);
                host.settle();
            }
            host.click((View) owizard.mostCurrent._butok.getObject());
        }
        // The calendar-only path skips every pay step and has four steps.
        assertEquals("[willkommen, layout, schichtübersicht, abschluss]", steps.toString());
        assertTrue(global._mysql._getappsettings().SchichtkalenderOnly);
        assertEquals("2", global._mysql._getappsettings().LayoutID);
    }

    /** J31: choosing English changes the texts of the month screen (its title too) and the menu. */
    @Test
    public void languageSwitchChangesTexts() throws Exception {
        Host host = Host.startMonthScreen();
        host.mainMenu("Sprache");
        // Choosing English returns to the month screen and stores language 2.
        host.click((View) host.find("English").getParent());
        assertTrue(host.top() instanceof main);
        assertEquals(2, global._mysql._getappsettings().Language);
        assertTrue(host.texts().contains("Saturday") && !host.texts().contains("Samstag"));
        // The title is the English month name of global._date followed by its year.
        assertTrue(host.texts().contains(
                Month.of(global._date.MonthID).getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + global._date.Year));
        // The menu is found by its English name, and its entries are in English too.
        host.menu("Settings");
        assertTrue(host.texts().containsAll(List.of("Help", "Backup", "Language", "Factory reset")));
    }

    /** J32: the version history opens from the menu and by itself after an update. */
    @Test
    public void versionHistoryByMenuAndAfterUpdate() throws Exception {
        Host host = Host.startMonthScreen();
        // The menu entry's text includes main._version.
        host.mainMenu("Version " + main._version);
        assertTrue(host.top() instanceof oupdatelog);
        assertTrue(host.texts().contains("1.4.1 (18.10.2014)"));
        String[] idt = global._mysql._getsetting("IDT").split("\\|");
        // The part of IDT after "|" is set back to "1.00", so the next start finds it differs from
        // main._version.
        global._mysql._savesetting("IDT", idt[0] + "|1.00");
        host = Host.startMain();
        assertTrue(host.top() instanceof oupdatelog);
        // Once the log has opened on start, that part is rewritten to the current version, and the
        // first part is kept.
        assertEquals(idt[0] + "|" + main._version, global._mysql._getsetting("IDT"));
    }

    /** J33: "no" keeps the data; "yes" deletes users and settings and leaves a fresh database. */
    @Test
    public void factoryResetAfterQuestion() throws Exception {
        Host host = Host.startMonthScreen();
        global._getusercls(main.mostCurrent.activityBA)._adduser("Anna", false);
        clssql._struappsettings app = global._mysql._getappsettings();
        app.LastBackupMail = "a@b.de";
        global._mysql._setappsettings(app);
        // Opening the settings menu first lets "Nein" be registered before Werkseinstellungen
        // asks. Afterwards Anna.db is still there.
        host.menu("Einstellungen");
        List<String> said = answer(AlertDialog.BUTTON_NEUTRAL); // "Nein"
        host.mainMenu("Werkseinstellungen");
        assertEquals(text("mnuMain", "TEXT_FRAGE_FACTORY"), said.get(0));
        assertTrue(new File(Host.app().getFilesDir(), "Anna.db").exists());
        answer(AlertDialog.BUTTON_POSITIVE);
        host.mainMenu("Werkseinstellungen");
        // After yes, the app returns to main and shows the TEXT_NEUEINSTELLUNG toast. Anna.db is
        // gone, the user list holds only Default, and the fresh database stores "0" as the last
        // backup address.
        assertTrue(host.top() instanceof main);
        assertEquals(text("mnuMain", "TEXT_NEUEINSTELLUNG"), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Host.app().getFilesDir(), "Anna.db").exists());
        assertEquals("[Default]", global._getusercls(main.mostCurrent.activityBA)._getuserlist().toString());
        assertEquals("0", global._mysql._getappsettings().LastBackupMail);
    }

    /** J34: a mail to the support, then mails with and without the database attached. */
    @Test
    public void supportMailsWithAndWithoutDatabase() throws Exception {
        Host host = Host.startMonthScreen();
        host.mainMenu("Support");
        // The support address mail is an ACTION_VIEW with a mailto URI whose text contains the
        // subject.
        Intent plain = mail(host, host.find("E-Mail an den Support"));
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertEquals("mailto", plain.getData().getScheme());
        assertTrue(plain.getData().toString().contains("subject=Supportanfrage TVP"));
        // With the database attached, Absenden copies database.db to the external root and
        // attaches that copy. The copy has the same length as the internal file.
        Intent withDb = mail(host, host.find("Absenden"));
        assertEquals(text("Support", "TEXT_ANFRAGE_TVP"), withDb.getStringExtra(Intent.EXTRA_SUBJECT));
        File copy = new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(), "database.db");
        assertEquals(Uri.fromFile(copy), withDb.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(new File(Host.app().getFilesDir(), "database.db").length(), copy.length());
        // Clicking the "Datenbank anhängen" row turns the attachment off, so the next mail is an
        // ACTION_SEND with no stream, and the support screen stays open.
        host.click((View) host.find("Datenbank anhängen").getParent());
        Intent withoutDb = mail(host, host.find("Absenden"));
        assertEquals(Intent.ACTION_SEND, withoutDb.getAction());
        assertFalse(withoutDb.hasExtra(Intent.EXTRA_STREAM));
        assertTrue(host.top() instanceof osupport);
    }

    // ---- what a person does

    private static void backToMonthScreen(Host host) {
        // Finishes the top activity and settles after each one, so the activity below comes to the
        // top before the next check.
        while (!(host.top() instanceof main)) {
            host.top().finish();
            host.settle();
        }
    }

    /** A button of the screen's top bar (tags buthinzu, butok, butcancel). */
    private static void bar(Host host, String tag) {
        // Looks the tag up in the top activity's decor view, so it finds the bar of whichever
        // screen is on top.
        host.touch(host.top().getWindow().getDecorView().findViewWithTag(tag));
    }

    /** Taps a text field, types into the text dialog and confirms it. */
    private static void type(Host host, clsinterface field, String text) {
        // Clicks the field's inner view to open the text dialog. The first EditText of the top
        // window is the dialog's input, and the parent of the "OK" text is the button.
        host.click((View) field._txt.getObject());
        Host.all(host.top().getWindow().getDecorView(), EditText.class).get(0).setText(text);
        host.touch((View) host.find("OK").getParent());
    }

    /** Host.answer, collecting the dialog's message into the returned list. */
    private static List<String> answer(int which) {
        // The list is empty when returned and is filled by the callback once the dialog shows, so
        // callers read it only after the click that opens it.
        List<String> said = new ArrayList<>();
        Host.answer(which, d -> said.add(String.valueOf(shadowOf(d).getMessage())));
        return said;
    }

    /** Clicks and returns the intent the click started for another app (a mail), or null. */
    private static Intent mail(Host host, View view) {
        // The gesture is followed by idling the main looper, so the posted click runs.
        // getNextStartedActivity then gives the intent started for another app, or null if none,
        // and settle lets the screen catch up afterwards.
        Host.gesture(view, 0, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(Host.app()).getNextStartedActivity();
        host.settle();
        return started;
    }

    /** The last shown text view with the text (an open dropdown list lies above the field). */
    private static TextView last(Host host, String text) {
        List<TextView> views = Host.all(host.top().getWindow().getDecorView(), TextView.class);
        // Only shown views whose text matches exactly are kept. The last in tree order is the
        // dropdown entry; if none match, get throws.
        views.removeIf(v -> !v.isShown() || !text.equals(v.getText().toString()));
        return views.get(views.size() - 1);
    }

    private static String text(String section, String key) throws Exception {
        // Looks up the translated text for a section and key, so expected messages match the
        // language in use.
        return global._gettranslate(main.processBA, section, key);
    }
}
