/*
 * Edit-dialog version of the date click handler. The context comes from the HistoryPagerAdapter's
 * context field instead of an activity. Each click shows a new DatePickerDialog whose
 * ExpenseEditDateSetListener writes into the same Calendar and button.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

/**
 * Opens a date picker for the expense edit dialog's shared Calendar.
 */
final class ExpenseEditDateClickListener implements View.OnClickListener {
	final HistoryPagerAdapter controller;
	private final Calendar calendar;
	private final Button button;

	ExpenseEditDateClickListener(HistoryPagerAdapter controller,
			Calendar calendar, Button button) {
		this.controller = controller;
		this.calendar = calendar;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		// Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed without
		// adjustment.
		final DatePickerDialog dialog = new DatePickerDialog(controller.context,
				new ExpenseEditDateSetListener(this, calendar, button),
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		// Opening the dialog changes nothing. The Calendar is written only when a date is
		// confirmed.
		dialog.show();
	}
}
