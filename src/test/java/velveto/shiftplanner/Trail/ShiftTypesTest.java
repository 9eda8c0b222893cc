package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J8: shift types, from main ▸ menu ▸ Schichtkalender ▸ "Schichten erstellen/bearbeiten". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class ShiftTypesTest {
    private static Host openShiftList() {
        Host host = Host.startMonthScreen();
        host.mainMenu("Schichten erstellen/bearbeiten");
        return host;
    }

    /** Opens the editor of a new shift (the "+" of the shift list) and names it. */
    private static void newShift(Host host, String name) {
        host.touch(host.tagged("buthinzu"));
        host.click(oschichtedit.mostCurrent._txtname._bgpanel.getObject());
        host.type(name);
    }

    /** Taps the first time field that shows the given text and keys the four digits into the clock dialog. */
    private static void time(Host host, String shown, String digits) {
        host.click(host.find(shown));
        for (char c : digits.toCharArray())
            host.touch(host.tagged(String.valueOf(c)));
    }

    /** The message of the dialog shown last. */
    private static String lastMessage() {
        return String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void createShiftWithColourTimesAndPause() throws Exception {
        Host host = openShiftList();
        newShift(host, "Tagdienst");
        // the colour dialog: pure blue, OK
        Host.answerColor(0, 0, 255);
        host.click(oschichtedit.mostCurrent._scolor.getObject());
        time(host, "00:00 Uhr", "0600"); // start
        time(host, "00:00 Uhr", "1430"); // end
        time(host, "00:00 Uhr", "1200"); // pause start
        time(host, "00:00 Uhr", "1230"); // pause end
        host.click(host.tagged(0)); // "+" of time variant 1 adds variant 2 as its copy
        host.click((View) host.find("Vom Urlaub abziehen").getParent());
        host.touch(host.tagged("butok"));

        assertTrue(host.top() instanceof mnuschichten);
        assertTrue(host.texts().contains("Tagdienst"));
        anywheresoftware.b4a.objects.collections.List times = global._mysql._getschichtzeiten("Tagdienst").lstZeiten;
        assertEquals(2, times.getSize());
        for (int i = 0; i < 2; i++) {
            clssql._struschichtzeititem t = (clssql._struschichtzeititem) times.Get(i);
            assertEquals("06:00|14:30|12:00-12:30", t.Startzeit + "|" + t.Endezeit + "|" + t.Pausezeit);
        }
        assertEquals(String.valueOf(Color.BLUE),
                global._getschichtinfo(null, global._getschichtidnachname(null, "Tagdienst")).Farbe);
        assertTrue(global._mysql._geturlaub().NamenUrlaubsschichten.IndexOf("Tagdienst") > -1);

        // back on the month screen the fast planning picker offers the new shift first
        host.touch(host.tagged("butcancel"));
        host.touch(host.tagged("butcancel"));
        assertTrue(host.top() instanceof main);
        host.menu("Schnelleingabe");
        host.click((View) main.mostCurrent._cls._panswitch._dropdownvaluefieldpanel.getObject());
        assertTrue(host.texts().contains("Tagdienst"));
    }

    @Test
    public void renameHideShowMoveAndDelete() throws Exception {
        Host host = openShiftList();
        // move: Spätschicht one down, below Nachtschicht
        host.touch((View) host.find("Spätschicht").getParent());
        ViewGroup shift = (ViewGroup) host.find("Spätschicht").getParent();
        host.click(shift.getChildAt(shift.getChildCount() - 1)); // the expanded shift's down arrow
        assertEquals("[Frühschicht, Nachtschicht, Spätschicht, Urlaub, Krank]",
                global._mysql._getappsettings().ReihenfolgeSchichten.toString());
        // rename and hide: Frühschicht becomes Morgenschicht, answered "Ja"
        host.touch((View) host.find("Frühschicht").getParent());
        host.click(host.tagged("Bearbeiten|Frühschicht"));
        host.click(host.find("Frühschicht"));
        host.type("Morgenschicht");
        host.click((View) host.find("Schicht verstecken").getParent());
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Der Name wurde geändert. Soll die Schicht umbenannt werden?", lastMessage());
        assertTrue(global._mysql._getschichtnames().IndexOf("Morgenschicht") > -1);
        assertEquals(-1, global._mysql._getschichtnames().IndexOf("Frühschicht"));
        assertFalse(host.texts().contains("Morgenschicht"));
        // show hidden
        host.click((View) host.find("Versteckte Schichten anzeigen").getParent());
        assertTrue(host.texts().contains("Morgenschicht"));
        // delete Krank after its question, answered "Ja"
        host.touch((View) host.find("Krank").getParent());
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click(host.tagged("Löschen|Krank"));
        assertEquals("Diese Schicht wirklich löschen?\nKrank", lastMessage());
        assertFalse(host.texts().contains("Krank"));
        assertEquals(-1, global._mysql._getappsettings().ReihenfolgeSchichten.IndexOf("Krank"));
    }

    /** The editor's name checks: each shows its message and saves nothing; an emptied name leaves OK without effect. */
    @Test
    public void nameChecks() throws Exception {
        Host host = openShiftList();
        newShift(host, "Spätschicht");
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertEquals("Eine Schicht mit diesem Namen existiert bereits.", lastMessage());

        host.click(host.find("Spätschicht"));
        host.type("A$B");
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.touch(host.tagged("butok"));
        assertTrue(lastMessage(), lastMessage().endsWith(" : $"));

        host.click(host.find("A$B"));
        host.type("");
        host.touch(host.tagged("butok"));
        assertTrue(host.top() instanceof oschichtedit);
        assertEquals(5, global._mysql._getschichtnames().getSize());
    }
}
