// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.Date;

/**
 * The month of a time-series point: midnight at the start of its month's first day.
 */
public final class MonthLabel extends Date {
    public MonthLabel(Date date) {
        super(DayLabel.startOf(date, true));
    }
}
