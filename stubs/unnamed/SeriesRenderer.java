// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.HashSet;

/**
 * Which series a plot draws: all of them until one is hidden.
 */
public class SeriesRenderer {
    private final HashSet<Integer> hidden = new HashSet<>();

    public final void setSeriesVisible(int series, Boolean visible) {
        if (visible) {
            hidden.remove(series);
        } else {
            hidden.add(series);
        }
    }

    final boolean isSeriesVisible(int series) {
        return !hidden.contains(series);
    }
}
