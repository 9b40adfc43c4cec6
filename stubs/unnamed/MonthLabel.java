// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.Date;

/**
 * The date of a time-series point.
 */
public final class MonthLabel extends Date {
    public MonthLabel(Date date) {
        super(date.getTime());
    }
}
