// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.Date;
import java.util.TreeMap;

/**
 * A titled series of values over dates, kept in date order.
 */
public final class CategorySeries {
    private final String title;
    public final TreeMap<Date, Double> points = new TreeMap<>();

    public CategorySeries(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void add(Date date, double value) {
        points.put(date, value);
    }
}
