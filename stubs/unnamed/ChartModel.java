// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * What a chart draws its data with: its plot.
 */
public interface ChartModel {
}
