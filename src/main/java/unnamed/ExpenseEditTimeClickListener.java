/*
 * Edit-dialog time button handler. It takes its context from the HistoryPagerAdapter and, on each
 * click, opens a new TimePickerDialog at the Calendar's current HOUR_OF_DAY and MINUTE. It hands
 * the same Calendar and button to an ExpenseEditTimeSetListener.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

/**
 * Opens a time picker for the expense edit dialog's shared Calendar.
 */
final class ExpenseEditTimeClickListener implements View.OnClickListener {
	final HistoryPagerAdapter controller;
	private final Calendar calendar;
	private final Button button;

	ExpenseEditTimeClickListener(HistoryPagerAdapter controller,
			Calendar calendar, Button button) {
		this.controller = controller;
		this.calendar = calendar;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		// The final true selects the 24-hour picker; its start values come from the shared
		// Calendar.
		final TimePickerDialog dialog = new TimePickerDialog(controller.context,
				new ExpenseEditTimeSetListener(this, calendar, button),
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE),
				true);
		// Nothing changes on show. The Calendar is written only in the listener's onTimeSet.
		dialog.show();
	}
}
