// Stand-in for the DateTime keyword (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Dates and times as ticks (milliseconds since 1970, UTC), shown and parsed in the device's time zone. */
public class DateTime {
    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    /** The pattern (SimpleDateFormat) used by Date and DateParse. */
    public static void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    /** The pattern (SimpleDateFormat) used by Time and TimeParse. */
    public static void setTimeFormat(String pattern) {
        timeFormat = pattern;
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat).format(new java.util.Date(ticks));
    }

    /** Parses a date in the date format; a text that does not fit throws. */
    public static long DateParse(String date) {
        return parse(dateFormat, date).getTimeInMillis();
    }

    /** Today's date at the time parsed in the time format. */
    public static long TimeParse(String time) {
        Calendar t = parse(timeFormat, time);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, t.get(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, t.get(Calendar.MILLISECOND));
        return today.getTimeInMillis();
    }

    private static Calendar parse(String pattern, String text) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(pattern).parse(text));
            return c;
        } catch (ParseException e) {
            throw new RuntimeException("Unparseable date: \"" + text + "\" (format " + pattern + ")", e);
        }
    }

    /** Adds years, months and days in the calendar (month ends are kept within the month). */
    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = calendar(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    public static int GetYear(long ticks) {
        return calendar(ticks).get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int GetMonth(long ticks) {
        return calendar(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }
}
