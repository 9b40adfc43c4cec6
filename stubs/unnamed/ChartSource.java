// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * A plot that draws a set of series.
 */
public interface ChartSource {
    ChartSeriesSet getDataset();
}
