// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Builds charts around the app's datasets.
 */
public final class ChartFactory {

    public static ChartBuilder2 createBarChart(String domainLabel, String rangeLabel, CategoryDataset dataset,
            ChartTheme theme) {
        return new ChartBuilder2(new BarChart(domainLabel, rangeLabel, dataset));
    }

    public static ChartBuilder2 createTimeChart(String domainLabel, String rangeLabel,
            CategorySeriesCollection dataset) {
        return new ChartBuilder2(new StackedBarChart(domainLabel, rangeLabel, dataset));
    }

    public static ChartBuilder2 createPieChart(PieDataset dataset) {
        return new ChartBuilder2(new PieChart(dataset));
    }
}
