/*
 * Click handler for the add-expense date button. Each click builds a new DatePickerDialog from the
 * activity's context and hands the same Calendar and button to a new ExpenseAddDateSetListener.
 * The Calendar is shared by reference, so every other holder of it sees the picked date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

import java.util.Calendar;

/**
 * Opens a date picker seeded from the shared Calendar. The chosen date is written back into that
 * same instance and shown on dateButton.
 */
public final class ExpenseAddDateClickListener implements View.OnClickListener {

    /** The calendar. */
    private final Calendar calendar;
    
    /** The date button. */
    private final Button dateButton;
    
    /** The activity. */
    final ExpenseCategoriesActivity activity;

    /**
     * Instantiates a new expense add date click listener.
     *
     * @param calendar the calendar
     * @param dateButton the date button
     */
    public ExpenseAddDateClickListener(ExpenseCategoriesActivity activity, final Calendar calendar, final Button dateButton) {
        this.activity = activity;
        this.calendar = calendar;
        this.dateButton = dateButton;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed
        // without an offset.
        DatePickerDialog datePicker = new DatePickerDialog(ExpenseCategoriesActivity.getContext(activity), new ExpenseAddDateSetListener(this, calendar, dateButton), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A fresh dialog is built on every click, so it always opens at the Calendar's current
        // value. After 5 March is picked, the next click opens on 5 March. show returns at once,
        // and the Calendar changes later only if the user confirms.
        datePicker.show();
    }

}
