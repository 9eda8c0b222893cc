// Stand-in for InputDialog (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * Modal dialogs that return the pressed button (DialogResponse.POSITIVE, CANCEL or DialogInterface.BUTTON_NEGATIVE;
 * CANCEL also when the dialog is closed without a button) and keep the entered values. A button whose text is "" is
 * left out. The values change only when the positive button closes the dialog.
 */
public class InputDialog {
	private String input = "";

	/**
	 * A text field with the message above it.
	 */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
			Bitmap icon) {
		Activity act = activity(ba);
		EditText edit = new EditText(act);
		edit.setText(input);
		int response = run(act, title, message, padded(act, edit), positive, cancel, negative, icon);
		if (response == DialogResponse.POSITIVE)
			input = edit.getText().toString();
		return response;
	}

	public String getInput() {
		return input;
	}

	static Activity activity(BA ba) {
		return ba.getActivityBA().activity;
	}

	static View padded(Activity act, View content) {
		LinearLayout box = new LinearLayout(act);
		box.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * act.getResources().getDisplayMetrics().density);
		box.setPadding(pad, pad / 2, pad, 0);
		box.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return box;
	}

	/**
	 * Shows an AlertDialog through Msgbox.runModal and returns the button that closed it.
	 */
	static int run(Activity act, String title, String message, View content, String positive, String cancel,
			String negative, Bitmap icon) {
		AlertDialog.Builder b = new AlertDialog.Builder(act);
		if (title != null && title.length() > 0)
			b.setTitle(title);
		if (message != null && message.length() > 0)
			b.setMessage(message);
		if (icon != null)
			b.setIcon(new BitmapDrawable(act.getResources(), icon));
		b.setView(content);
		final int[] response = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// BUTTON_POSITIVE and _NEUTRAL have the values of POSITIVE and CANCEL
				response[0] = which;
			}
		};
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, click);
		Msgbox.runModal(b.create());
		return response[0];
	}

	/**
	 * Picks a colour with three sliders (red, green, blue) under a preview.
	 */
	public static class ColorDialog {
		private int red, green, blue;
		private int response = DialogResponse.CANCEL;

		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Activity act = activity(ba);
			LinearLayout box = new LinearLayout(act);
			box.setOrientation(LinearLayout.VERTICAL);
			final View preview = new View(act);
			preview.setBackgroundColor(getRGB());
			box.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (48 * act.getResources().getDisplayMetrics().density)));
			final SeekBar[] bars = new SeekBar[3];
			int[] start = { red, green, blue };
			SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					preview.setBackgroundColor(Color.rgb(bars[0].getProgress(), bars[1].getProgress(),
							bars[2].getProgress()));
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			};
			for (int i = 0; i < 3; i++) {
				bars[i] = new SeekBar(act);
				bars[i].setMax(255);
				bars[i].setProgress(start[i]);
				box.addView(bars[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			for (SeekBar bar : bars)
				bar.setOnSeekBarChangeListener(change);
			response = run(act, title, "", padded(act, box), positive, cancel, negative, icon);
			if (response == DialogResponse.POSITIVE) {
				red = bars[0].getProgress();
				green = bars[1].getProgress();
				blue = bars[2].getProgress();
			}
			return response;
		}

		public int getResponse() {
			return response;
		}

		/**
		 * The colour as an opaque ARGB int.
		 */
		public int getRGB() {
			return Color.rgb(red, green, blue);
		}

		public void setRGB(int color) {
			red = Color.red(color);
			green = Color.green(color);
			blue = Color.blue(color);
		}

		public int getRed() {
			return red;
		}

		public void setRed(int value) {
			red = value;
		}

		public int getGreen() {
			return green;
		}

		public void setGreen(int value) {
			green = value;
		}

		public int getBlue() {
			return blue;
		}

		public void setBlue(int value) {
			blue = value;
		}
	}

	/**
	 * Picks a date; the month counts from 1. Starts at today unless SetDate was called.
	 */
	public static class DateDialog {
		private int year, month, day;

		public DateDialog() {
			java.util.Calendar c = java.util.Calendar.getInstance();
			year = c.get(java.util.Calendar.YEAR);
			month = c.get(java.util.Calendar.MONTH) + 1;
			day = c.get(java.util.Calendar.DAY_OF_MONTH);
		}

		public void SetDate(int dayOfMonth, int month, int year) {
			this.day = dayOfMonth;
			this.month = month;
			this.year = year;
		}

		public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
				Bitmap icon) {
			Activity act = activity(ba);
			DatePicker picker = new DatePicker(act);
			picker.updateDate(year, month - 1, day);
			int response = run(act, title, message, padded(act, picker), positive, cancel, negative, icon);
			if (response == DialogResponse.POSITIVE) {
				year = picker.getYear();
				month = picker.getMonth() + 1;
				day = picker.getDayOfMonth();
			}
			return response;
		}

		public int getYear() {
			return year;
		}

		public int getMonth() {
			return month;
		}

		public int getDayOfMonth() {
			return day;
		}
	}

	/**
	 * Picks a time of day. Starts at the current time unless set.
	 */
	public static class TimeDialog {
		private int hour, minute;
		private boolean is24Hours = true;

		public TimeDialog() {
			java.util.Calendar c = java.util.Calendar.getInstance();
			hour = c.get(java.util.Calendar.HOUR_OF_DAY);
			minute = c.get(java.util.Calendar.MINUTE);
		}

		public void SetTime(int hour, int minute, boolean is24Hours) {
			this.hour = hour;
			this.minute = minute;
			this.is24Hours = is24Hours;
		}

		public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
				Bitmap icon) {
			Activity act = activity(ba);
			TimePicker picker = new TimePicker(act);
			picker.setIs24HourView(is24Hours);
			picker.setHour(hour);
			picker.setMinute(minute);
			int response = run(act, title, message, padded(act, picker), positive, cancel, negative, icon);
			if (response == DialogResponse.POSITIVE) {
				hour = picker.getHour();
				minute = picker.getMinute();
			}
			return response;
		}

		public int getHour() {
			return hour;
		}

		public void setHour(int value) {
			hour = value;
		}

		public int getMinute() {
			return minute;
		}

		public void setMinute(int value) {
			minute = value;
		}

		public void setIs24Hours(boolean value) {
			is24Hours = value;
		}
	}
}
