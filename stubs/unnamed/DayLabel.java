// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * The day of a time-series point: midnight at the start of its date's day.
 */
public final class DayLabel extends Date {
    public DayLabel(Date date) {
        super(startOf(date, false));
    }

    /**
     * Midnight at the start of the date's day, or of its month's first day.
     */
    static long startOf(Date date, boolean month) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        if (month) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
