// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * The series of a time chart.
 */
public final class CategorySeriesCollection extends ChartSeriesSet {
}
