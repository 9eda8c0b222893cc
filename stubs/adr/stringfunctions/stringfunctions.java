// Stand-in for stringfunctions (B4A runtime/library), written for this project from its callers; not the original.
package adr.stringfunctions;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Date helpers used by the calendar screens.
 */
public class stringfunctions {
	private BA ba;

	public void _initialize(BA ba) {
		this.ba = ba;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	/**
	 * The calendar week (ISO 8601: weeks start on Monday, week 1 holds the year's first Thursday) of
	 * a date given as text in the current DateTime date format, counted from 0: the callers add 1
	 * before they show it.
	 */
	public int _v0(String date) {
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.setMinimalDaysInFirstWeek(4);
		c.setTimeInMillis(DateTime.DateParse(date));
		return c.get(Calendar.WEEK_OF_YEAR) - 1;
	}
}
