package velveto.shiftplanner.Trail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
public class MainTest {
    /** A fresh install starts, and the month screen under the screens it opened lists this month's days. */
    @Test
    public void freshStartShowsCurrentMonth() {
        Host host = Host.startMain();
        while (!(host.top() instanceof main)) {
            host.top().finish();
            host.settle();
        }
        List<String> texts = host.texts();
        Calendar today = Calendar.getInstance();
        int days = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        String joined = String.join("\n", texts);
        assertTrue(joined, !joined.contains("notext"));
        assertTrue(joined, texts.stream().anyMatch(t -> t.contains("Montag")));
        assertTrue(joined, texts.stream().anyMatch(t -> t.contains(String.valueOf(days))));
        assertNotNull(main.mostCurrent);
    }
}
