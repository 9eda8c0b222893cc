package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class MainTest {
    /** A fresh install starts; under the wizard it opens, the month screen lists this month's days and weekdays. */
    @Test
    public void freshStartShowsCurrentMonth() {
        Host host = Host.startMain();
        assertTrue(host.top() instanceof owizard);
        host = Host.startMonthScreen();
        List<String> texts = host.texts();
        String joined = String.join("\n", texts);
        assertFalse(joined, joined.contains("notext"));
        Calendar day = Calendar.getInstance();
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.GERMANY);
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int at = texts.indexOf(String.format("%02d", d));
            // on Mondays the week number stands between the day and its weekday
            assertTrue(joined, at >= 0 && texts.subList(at + 1, at + 3).contains(weekday.format(day.getTime())));
        }
    }
}
