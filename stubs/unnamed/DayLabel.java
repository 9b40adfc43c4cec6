// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.Date;

/**
 * The date of a time-series point.
 */
public final class DayLabel extends Date {
    public DayLabel(Date date) {
        super(date.getTime());
    }
}
