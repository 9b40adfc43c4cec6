/*
 * Click handler for the add-expense time button. Each click builds a fresh TimePickerDialog with a
 * new ExpenseAddTimeSetListener that holds the same Calendar and button. The picker therefore
 * opens at the Calendar's current hour and minute, and the pick is written back into that one
 * instance.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

import java.util.Calendar;

/**
 * Opens a 24-hour time picker seeded from the shared Calendar. The result goes back into that
 * instance and onto timeButton.
 */
public final class ExpenseAddTimeClickListener implements View.OnClickListener {

    /** The calendar. */
    private final Calendar calendar;
    
    /** The time button. */
    private final Button timeButton;
    
    /** The activity. */
    final ExpenseCategoriesActivity activity;

    /**
     * Instantiates a new expense add time click listener.
     *
     * @param calendar the calendar
     * @param timeButton the time button
     */
    public ExpenseAddTimeClickListener(ExpenseCategoriesActivity activity, final Calendar calendar, final Button timeButton) {
        this.activity = activity;
        this.calendar = calendar;
        this.timeButton = timeButton;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // true selects 24-hour mode, which matches HOUR_OF_DAY (0-23) as the starting hour.
        TimePickerDialog timePicker = new TimePickerDialog(ExpenseCategoriesActivity.getContext(activity), new ExpenseAddTimeSetListener(this, calendar, timeButton), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        // The dialog is not blocking. The Calendar and the label change only later, in onTimeSet,
        // when the user confirms, and cancelling leaves both as they were.
        timePicker.show();
    }
}
