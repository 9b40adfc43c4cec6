// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.LinkedHashMap;

/**
 * Bar values by column key, in the order first added. The app fills one row, so the row key is
 * not kept.
 */
public final class CategoryDataset extends LinkedHashMap<String, Double> {
    public void addValue(double value, String rowKey, String columnKey) {
        put(columnKey, value);
    }
}
