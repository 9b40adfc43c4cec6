/*
 * Callback of the add-expense time picker. It switches the picker view to 24-hour display, writes
 * the hour and minute into the shared Calendar, and relabels the button from it. For example, hour
 * 18 and minute 5 applied to a Calendar at 07:40:12 on 9 May give 18:05:12 on 9 May.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Receives the picked time and writes it into the Calendar shared with the opening click listener.
 */
final class ExpenseAddTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    
    /** The calendar. */
    private final Calendar calendar;
    
    /** The time button. */
    private final Button timeButton;
    
    /** The owner. */
    final ExpenseAddTimeClickListener owner;

    /**
     * Instantiates a new expense add time set listener.
     *
     * @param timeButton the time button
     */
    ExpenseAddTimeSetListener(ExpenseAddTimeClickListener owner, final Calendar calendar, final Button timeButton) {
        // owner is the click listener that built this instance when its dialog was opened.
        this.owner = owner;
        this.calendar = calendar;
        this.timeButton = timeButton;
    }

    /* (non-Javadoc)
     * @see android.app.TimePickerDialog.OnTimeSetListener#onTimeSet(android.widget.TimePicker, int, int)
     */
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // This changes only how the picker displays. The hour argument already arrives in 0-23
        // form.
        view.setIs24HourView(true);
        // Call method which will update the calendar
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        // Only hour and minute change. The date part and the seconds keep their earlier values.
        calendar.set(Calendar.MINUTE, minute);
        // Formatted with the shared Formats.hourMinuteFormat.
        timeButton.setText(Formats.hourMinuteFormat.format(calendar.getTime())); 
    }
}
