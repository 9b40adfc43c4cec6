// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Told when a chart's look changes, so its view redraws.
 */
public interface ChartUpdateListener {
    void onChartUpdated();
}
