// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import java.util.LinkedHashMap;

/**
 * Slice values by key, in the order first set; setting a key again replaces its value.
 */
public final class PieDataset extends LinkedHashMap<String, Double> {
    public void setValue(String key, double value) {
        put(key, value);
    }
}
