/*
 * Time callback for the expense edit dialog. It forces 24-hour display on the picker view, updates
 * the hour and minute in the shared Calendar, and relabels the button.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Writes the picked hour and minute into the shared Calendar.
 */
final class ExpenseEditTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final ExpenseEditTimeClickListener parent;
	private final Calendar calendar;
	private final Button button;

	ExpenseEditTimeSetListener(ExpenseEditTimeClickListener parent, Calendar calendar, Button button) {
		this.calendar = calendar;
		this.button = button;
		this.parent = parent;
	}

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		view.setIs24HourView(true);
		// Seconds and milliseconds keep the entry's original values.
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		// The label is built after both set calls, so it shows the new hour and minute together
		// with the unchanged date.
		button.setText(Formats.hourMinuteFormat.format(calendar.getTime()));
	}
}
