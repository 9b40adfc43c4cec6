/*
 * Applies the result of the income edit dialog's date picker through onDateSet. Only the date
 * fields of the Calendar it was given change, and the button label is then rebuilt from that
 * Calendar, so the button shows what the Calendar now holds.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Writes the picked date into the shared Calendar and shows it on the date button.
 */
final class IncomeEditDateSetListener implements DatePickerDialog.OnDateSetListener {
	/**
	 * Only stored; onDateSet does not read it.
	 */
	final IncomeEditDateClickListener parent;
	private final Calendar calendar;
	private final Button button;

	IncomeEditDateSetListener(IncomeEditDateClickListener parent, Calendar calendar, Button button) {
		this.parent = parent;
		this.calendar = calendar;
		this.button = button;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Only year, month and day change, so an hour and minute picked earlier are kept.
		calendar.set(year, monthOfYear, dayOfMonth);
		// DatePicker's monthOfYear is zero-based like Calendar's MONTH, so it is passed on
		// unchanged.
		button.setText(Formats.dateFormat.format(calendar.getTime()));
	}
}
