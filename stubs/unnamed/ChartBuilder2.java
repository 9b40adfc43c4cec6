// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * The Chart that ChartFactory builds: the same class under its other name.
 */
public final class ChartBuilder2 extends Chart {
    ChartBuilder2(ChartPlot plot) {
        super(plot);
    }
}
