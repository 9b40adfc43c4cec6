/*
 * Callback of the add-income time picker. It forces 24-hour display, replaces the hour and minute
 * in the shared Calendar and relabels the button. For example, hour 0 and minute 30 on a Calendar
 * at 23:10:45 on 4 April give 00:30:45 on the same 4 April, not the next day.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Receives the picked time and writes it into the Calendar shared with the opening click listener.
 */
final class IncomeAddTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    /** The calendar. */
    private final Calendar calendar;

    /** The time button. */
    private final Button timeButton;

    /** The owner. */
    final IncomeAddTimeClickListener owner;

    /**
     * Instantiates a new Income add time set listener.
     *
     * @param timeButton the time button
     */
    IncomeAddTimeSetListener(IncomeAddTimeClickListener owner, final Calendar calendar, final Button timeButton) {
        // owner is the click listener that created this instance.
        this.owner = owner;
        this.calendar = calendar;
        this.timeButton = timeButton;
    }

    /* (non-Javadoc)
     * @see android.app.TimePickerDialog.OnTimeSetListener#onTimeSet(android.widget.TimePicker, int, int)
     */
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        view.setIs24HourView(true);
        // The hour arrives in 0-23 form, so HOUR_OF_DAY is used. The date part and seconds are
        // kept.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Formatted with the shared Formats.hourMinuteFormat.
        timeButton.setText(Formats.hourMinuteFormat.format(calendar.getTime()));
    }
}
