/*
 * Plans a shift for today on the month screen's fast entry, then places both home-screen widgets
 * and reads their views back through the shadow AppWidgetManager. Every read resolves a widget
 * view by building its resource id from the service name and the lowercased label name. The second
 * test clicks widget views directly and calls settle after each click, before it reads the widget
 * again or checks the top activity.
 */
package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class WidgetTest {
    /** A shift planned today on the month screen shows in both home-screen widgets, with the next three days free. */
    @Test
    public void widgetsShowTheShiftPlannedToday() throws Exception {
        Host host = Host.startMonthScreen();
        clsmain month = main.mostCurrent._cls;
        host.menu("Schnelleingabe");
        // DAY_OF_MONTH is 1-based, but the fast-entry day cells carry 0-based Double tags, so on
        // the 16th the cell tagged 15.0 is touched.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        host.touch(Host.first(host.top().getWindow().getDecorView(),
                v -> v.getTag() instanceof Double && (Double) v.getTag() == today - 1));
        // The shift name and the day's label text are read before OK closes the picker, while the
        // fast-entry panel still shows them.
        String shift = month._panswitch._gettext();
        String planned = ((TextView) month._lstlblfastchange.Get(today - 1)).getText().toString(); // "name (from-to)"
        host.click(month._panfastchoose.getObject().getChildAt(0)); // OK
        // Farbe holds a signed ARGB colour as decimal text, so it is parsed as a double and
        // narrowed to int to compare with getCurrentTextColor.
        int colour = (int) Double.parseDouble(global._getschichtinfo(main.processBA, global._mysql._getschichtennamesname(shift)).Farbe);

        int big = host.placeWidget(widgetservice.widgetservice_BR.class);
        int small = host.placeWidget(widgetservice1.widgetservice1_BR.class);
        for (String widget : new String[] {"widgetservice", "widgetservice1"}) {
            // Each widget is read with its own service prefix, since the two layouts name their
            // ids differently.
            View w = shadowOf(AppWidgetManager.getInstance(Host.app())).getViewFor(widget.equals("widgetservice") ? big : small);
            assertEquals(planned, text(w, widget, "lblSchicht1") + " (" + text(w, widget, "lblUhrzeit1") + ")");
            assertEquals(colour, label(w, widget, "lblSchicht1").getCurrentTextColor());
            assertEquals(Color.RED, label(w, widget, "lblDatum1").getCurrentTextColor());
            Calendar day = Calendar.getInstance();
            // The calendar advances only after each pass's checks, so slots 1 to 4 are today
            // through three days ahead.
            for (int i = 1; i <= 4; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                assertEquals(dayText(day), text(w, widget, "lblDatum" + i));
                assertEquals(new SimpleDateFormat("EEEE", Locale.GERMANY).format(day.getTime()).substring(0, 2),
                        text(w, widget, "lblWochentag" + i));
            }
            // Only today was planned, so the second slot, tomorrow, shows "Frei" with an empty
            // time.
            assertEquals("Frei", text(w, widget, "lblSchicht2"));
            assertEquals("", text(w, widget, "lblUhrzeit2"));
        }
    }

    /** The arrows of the 5x2 widget move its first day; a tap on the widget opens main, whose start shows today again. */
    @Test
    public void arrowsMoveTheFirstDayAndATapOpensMain() {
        Host host = Host.startMonthScreen();
        int big = host.placeWidget(widgetservice.widgetservice_BR.class);
        Calendar day = Calendar.getInstance();
        String today = dayText(day);
        tapWidget(host, big, "panDown");
        tapWidget(host, big, "panDown");
        // Two downward taps move the first shown day from today to two days ahead; one upward tap
        // then brings it back to tomorrow.
        day.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(dayText(day), text(widgetView(big), "widgetservice", "lblDatum1"));
        tapWidget(host, big, "panUp");
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(dayText(day), text(widgetView(big), "widgetservice", "lblDatum1"));

        // main is finished before the tap, so the tap on Panel1 has to start it again.
        host.top().finish(); // the user leaves the program
        host.settle();
        tapWidget(host, big, "Panel1");
        assertTrue(host.top() instanceof main);
        // The fresh start of main resets the widget's first day to today.
        assertEquals(today, text(widgetView(big), "widgetservice", "lblDatum1"));
    }

    private static View widgetView(int widgetId) {
        return shadowOf(AppWidgetManager.getInstance(Host.app())).getViewFor(widgetId);
    }

    private static void tapWidget(Host host, int widgetId, String name) {
        view(widgetView(widgetId), "widgetservice", name).performClick(); // the launcher, not this app, takes the touch
        host.settle();
    }

    /** The view of the widget named as the service names it ("lblDatum1" is widgetservice_lbldatum1). */
    private static View view(View widget, String service, String name) {
        // Lowercasing with Locale.ROOT keeps the id independent of the de-DE default locale.
        return widget.findViewById(Host.app().getResources().getIdentifier(service + "_" + name.toLowerCase(Locale.ROOT),
                "id", Host.app().getPackageName()));
    }

    private static TextView label(View widget, String service, String name) {
        return (TextView) view(widget, service, name);
    }

    private static String text(View widget, String service, String name) {
        return label(widget, service, name).getText().toString();
    }

    /** "16.Dez" */
    private static String dayText(Calendar day) {
        // Zero-padded day, a dot, then the first three letters of the German month name, so 5
        // March gives "05.Mär".
        return String.format("%02d.", day.get(Calendar.DAY_OF_MONTH))
                + new SimpleDateFormat("MMMM", Locale.GERMANY).format(day.getTime()).substring(0, 3);
    }
}
