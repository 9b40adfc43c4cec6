/*
 * Callback half of the add-expense date picker. It changes the Calendar instance it was given and
 * then relabels the button from that Calendar, so the label and the shared value always agree. For
 * example, a Calendar at 14:30 on 3 May, given month 0 and day 9, becomes 14:30 on 9 January.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Receives the picked date and applies it to the Calendar shared with the click listener that
 * opened the picker.
 */
final class ExpenseAddDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    /** The calendar. */
    private final Calendar calendar;
    
    /** The date button. */
    private final Button dateButton;
    
    /** The owner. */
    final ExpenseAddDateClickListener owner;

    /**
     * Instantiates a new expense add date set listener.
     *
     * @param dateButton the date button
     */
    ExpenseAddDateSetListener(ExpenseAddDateClickListener owner, final Calendar calendar, final Button dateButton) {
        // owner refers back to the click listener that created this instance for one picker
        // dialog.
        this.owner = owner;
        this.calendar = calendar;
        this.dateButton = dateButton;
    }

    /* (non-Javadoc)
     * @see android.app.DatePickerDialog.OnDateSetListener#onDateSet(android.widget.DatePicker, int, int, int)
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Call method which will update the calendar
        calendar.set(year, monthOfYear, dayOfMonth);
        // Only year, month and day were replaced, so a time picked earlier is kept. The button
        // text uses the shared Formats.dateFormat.
        dateButton.setText(Formats.dateFormat.format(calendar.getTime())); 
    }
}
