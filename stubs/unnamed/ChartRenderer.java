// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * What the last draw laid out: the plot's data area, which touch code measures moves against.
 */
public final class ChartRenderer {
    ChartRect plotArea = new ChartRect(0, 0, 0, 0);

    public ChartRenderer getRenderInfo() {
        return this;
    }

    public ChartRect getPlotArea() {
        return plotArea;
    }

    /**
     * No item areas are recorded here, so there is no index.
     */
    public ChartIndex getChartIndex() {
        return null;
    }
}
