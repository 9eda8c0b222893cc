package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class FinanceTest {
    /** Month screen ▸ view menu ▸ Finanzmodul ▸ overview ▸ Finanzplaner. */
    private static Host openFinancePlanner() {
        Host host = Host.startMonthScreen();
        openOverview(host);
        host.click(host.find("Finanzplaner"));
        assertTrue(host.top() instanceof pubersicht);
        return host;
    }

    private static void openOverview(Host host) {
        Host.chooseNext(2); // Liste, Monat, Finanzmodul
        host.menu("Ansicht");
        assertTrue(host.top() instanceof moverview);
    }

    /** Taps the amount field, types the amount on the number dialog's keys and confirms. */
    private static void enterAmount(Host host, View field, String amount) {
        host.click(field);
        assertTrue(host.top() instanceof xnumberdialog);
        for (char key : amount.toCharArray())
            host.touch(host.tagged(String.valueOf(key)));
        host.touch(host.tagged(xnumberdialog._text_save));
    }

    /** In the booking editor: type, name, amount and category, then save. */
    private static void fillBooking(Host host, boolean credit, String name, String amount, String category) {
        pbuchungverwalten editor = (pbuchungverwalten) host.top();
        host.click(host.find(credit ? "Gutschrift" : "Lastschrift"));
        editor._txtname.setText(name);
        enterAmount(host, editor._txtbetrag.getObject(), amount);
        host.click(editor._butrubrik.getObject());
        assertTrue(host.top() instanceof prubrikoverview);
        Host.chooseNext(0); // Auswählen
        host.click((View) host.find(category).getParent());
        assertEquals(category, editor._butrubrik.getText());
        host.click(host.find("Speichern"));
    }

    /** Holds a row of the month overview until its menu opens and chooses the item. */
    private static void holdRow(Host host, String name, int item) {
        Host.chooseNext(item);
        host.press((View) host.find(name).getParent(), 900);
    }

    /** J39: the view menu of the month screen leads through the overview to the finance planner and back. */
    @Test
    public void switchToFinancePlannerAndBack() throws Exception {
        Host host = openFinancePlanner();
        String joined = String.join("\n", host.texts());
        assertTrue(joined, joined.contains("Testversion. Noch ")); // T13
        assertTrue(joined, joined.contains(String.valueOf(global._date.Year)));
        assertEquals("p", global._mysql._getappsettings().LastScreen);
        host.back();
        assertTrue(host.top() instanceof main);
        openOverview(host);
        host.click(host.find("Schichtplanung"));
        assertTrue(host.top() instanceof main);
        assertEquals("o", global._mysql._getappsettings().LastScreen);
    }

    /**
     * J38: with the account balance set, a fixed cost and a single credit show in the month overview under their
     * categories with the totals; the credit is edited and deleted there.
     */
    @Test
    public void bookingShownEditedAndDeleted() throws Exception {
        Host host = openFinancePlanner();
        host.click(pubersicht.mostCurrent._butoptions.getObject());
        enterAmount(host, host.find("0"), "1000");
        host.click(host.find("Speichern"));
        assertTrue(host.top() instanceof pubersicht);

        host.click(pubersicht.mostCurrent._buthinzu.getObject());
        assertTrue(host.top() instanceof pbuchungubersicht);
        host.click(((pbuchungubersicht) host.top())._buthinzu.getObject());
        fillBooking(host, false, "Miete", "500", "Fixkosten");
        assertTrue(host.texts().containsAll(List.of("Miete", "-500 €")));
        host.back(); // a fixed cost joins the month by itself
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Fixkosten", "Gesamt : -500,00 €", "Miete", "-500,00 €")));

        host.click(pubersicht.mostCurrent._buthinzu.getObject());
        host.click(((pbuchungubersicht) host.top())._buthinzu.getObject());
        fillBooking(host, true, "Bonus", "12,5", "Freizeit");
        assertTrue(host.texts().containsAll(List.of("Bonus", "12,50 €")));

        Host.chooseNext(0); // Zum Monat hinzufügen
        host.click((View) host.find("Bonus").getParent());
        assertTrue(host.top() instanceof pmulti);
        host.click(host.find("Speichern"));
        assertTrue(host.top() instanceof pubersicht);
        texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Miete", "Freizeit", "Gesamt : 12,50 €", "Bonus", "12,50 €")));

        holdRow(host, "Bonus", 0); // Eintrag bearbeiten
        assertTrue(host.top() instanceof pmulti);
        enterAmount(host, ((pmulti) host.top())._txtbetrag.getObject(), "C20");
        host.click(host.find("Speichern"));
        texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Gesamt : 20,00 €", "Bonus", "20,00 €")));

        holdRow(host, "Bonus", 1); // Eintrag löschen
        texts = host.texts();
        assertFalse(texts.toString(), texts.contains("Bonus") || texts.contains("Freizeit"));
        assertTrue(texts.toString(), texts.contains("Miete"));
        String stored = global._mysql._getmonthbuchungen();
        assertTrue(stored, stored.contains("Miete") && !stored.contains("Bonus"));
    }

    /** On a fresh install, before any account balance is set, a fixed cost is saved into the month all the same. */
    @Test
    public void fixedCostBeforeAnyAccountBalance() throws Exception {
        Host host = openFinancePlanner();
        host.click(pubersicht.mostCurrent._buthinzu.getObject());
        host.click(((pbuchungubersicht) host.top())._buthinzu.getObject());
        fillBooking(host, false, "Miete", "500", "Fixkosten");
        assertTrue(host.texts().containsAll(List.of("Miete", "-500 €")));
        String stored = global._mysql._getmonthbuchungen();
        assertTrue(stored, stored.contains("Miete"));
    }

    /** The checks of pbuchungverwalten._save, each with its message; nothing is saved while one fails. */
    @Test
    public void saveChecksShowTheirMessages() throws Exception {
        Host host = openFinancePlanner();
        host.click(pubersicht.mostCurrent._buthinzu.getObject());
        host.click(((pbuchungubersicht) host.top())._buthinzu.getObject());
        fillBooking(host, false, "Kino", "8", "Freizeit");
        host.click(((pbuchungubersicht) host.top())._buthinzu.getObject());
        pbuchungverwalten editor = (pbuchungverwalten) host.top();
        List<String> messages = new ArrayList<>();
        // no type: the screen starts with Lastschrift checked and offers no way to clear both
        editor._optlastschrift.setChecked(false);
        messages.add(save(host));
        host.click(host.find("Lastschrift"));
        messages.add(save(host));
        editor._txtname.setText("Ki no");
        messages.add(save(host));
        editor._txtbetrag.setText("zwölf");
        messages.add(save(host));
        enterAmount(host, editor._txtbetrag.getObject(), "C12");
        messages.add(save(host));
        host.click(editor._butrubrik.getObject());
        Host.chooseNext(0); // Auswählen
        host.click((View) host.find("Auto").getParent());
        messages.add(save(host));
        assertEquals(List.of("Bitte Lastschrift oder Gutschrift auswählen.", "Bitte Namen für die Buchung angeben.",
                "Der ausgewählte Betrag ist keine Zahl.", "Der ausgewählte Betrag ist keine Zahl.", "Bitte Rubrik wählen",
                "Eine Buchung mit dem Namen ist schon vorhanden."), messages);
        assertTrue(host.top() instanceof pbuchungverwalten);
        assertEquals("8", global._buchung(null)._getbuchung("Kino").Betrag);
    }

    /**
     * From the booking editor's category list: a category is added with a colour and edited (text colour), chosen for a
     * booking, which shows in its colours, and deleted after the question.
     */
    @Test
    public void categoryAddedEditedChosenAndDeleted() throws Exception {
        Host host = openFinancePlanner();
        host.click(pubersicht.mostCurrent._buthinzu.getObject());
        host.click(((pbuchungubersicht) host.top())._buthinzu.getObject());
        host.click(((pbuchungverwalten) host.top())._butrubrik.getObject());
        host.click(((prubrikoverview) host.top())._buthinzu.getObject());
        prubrikedit edit = (prubrikedit) host.top();
        edit._txtname.setText("Urlaub");
        Host.answerColor(0, 0, 255);
        host.click(edit._butfarbe.getObject());
        host.click(host.find("Speichern"));
        assertEquals(Color.BLUE, ((ColorDrawable) ((View) host.find("Urlaub").getParent()).getBackground()).getColor());

        Host.chooseNext(1); // Eintrag bearbeiten
        host.click((View) host.find("Urlaub").getParent());
        edit = (prubrikedit) host.top();
        Host.answerColor(0, 0, 0);
        host.click(edit._butschriftfarbe.getObject());
        host.click(host.find("Speichern"));
        assertEquals(Color.BLACK, host.find("Urlaub").getCurrentTextColor());
        String stored = global._mysql._getrubriken();
        assertTrue(stored, stored.endsWith("|Urlaub$" + Color.BLUE + "$" + Color.BLACK));

        host.back();
        fillBooking(host, false, "Flug", "300", "Urlaub");
        assertEquals(Color.BLUE, ((ColorDrawable) ((View) host.find("Flug").getParent()).getBackground()).getColor());

        host.click(((pbuchungubersicht) host.top())._buthinzu.getObject());
        host.click(((pbuchungverwalten) host.top())._butrubrik.getObject());
        Host.chooseNext(2); // Eintrag löschen
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click((View) host.find("Urlaub").getParent());
        assertTrue(host.top() instanceof prubrikoverview);
        assertEquals(null, host.find("Urlaub"));
        stored = global._mysql._getrubriken();
        assertTrue(stored, stored.endsWith("|---$" + Color.BLUE + "$" + Color.BLACK));
    }

    /** Saves in the booking editor and returns the message shown (answered with OK). */
    private static String save(Host host) {
        Host.answer(AlertDialog.BUTTON_POSITIVE);
        host.click(host.find("Speichern"));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
