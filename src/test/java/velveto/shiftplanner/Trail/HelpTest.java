package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J35: the "?" buttons open their help pages; main menu ▸ Hilfe ▸ "Über den Entwickler" opens the about page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class HelpTest {
    private static Host openMenuItem(String item) {
        Host host = Host.startMonthScreen();
        host.mainMenu(item);
        return host;
    }

    @Test
    public void helpPageAndAboutPage() {
        Host host = openMenuItem("Feiertage");
        host.touch(host.tagged("buthelp"));
        assertTrue(host.top() instanceof xhelp);
        assertTrue(host.texts().containsAll(List.of(
                "In diesem Menü kannst du die gespeicherten Feiertage anschauen und deine eigenen Feiertage erstellen",
                "Eigene Feiertage", "Feste Feiertage")));
        host.touch(host.tagged("butcancel"));
        assertTrue(host.top() instanceof ofeiertage);

        host.touch(host.tagged("butcancel"));
        host.mainMenu("Über den Entwickler");
        assertTrue(host.top() instanceof xhelp);
        assertTrue(host.texts().containsAll(List.of("Infos über den Entwickler", "Über mich", "Spenden")));
    }

    /** The overview of own shift surcharges asks for its help under the key that the help texts hold. */
    @Test
    public void surchargeOverviewHelp() {
        Host host = openMenuItem("Schichtzuschläge");
        host.click(oschichtzuschlag.mostCurrent._butxtra._bgpanel.getObject());
        host.touch(host.tagged("buthelp"));
        assertTrue(host.top() instanceof xhelp);
        assertTrue(host.texts().contains("Eigene Schichtzuschläge erstellen/verwalten"));
    }
}
