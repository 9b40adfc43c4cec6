// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.ArrayList;

/**
 * Series in the order added; a series' position is its index for the renderer.
 */
public class ChartSeriesSet {
    final ArrayList<CategorySeries> series = new ArrayList<>();

    public final void addSeries(CategorySeries added) {
        series.add(added);
    }

    public final int getSeriesCount() {
        return series.size();
    }

    public final CategorySeries getSeriesAt(int index) {
        return series.get(index);
    }
}
