// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Builds charts around the app's datasets.
 */
public final class ChartFactory {

    public static Chart createBarChart(String domainLabel, String rangeLabel, CategoryDataset dataset,
            ChartTheme theme) {
        return new Chart(new BarChart(domainLabel, rangeLabel, dataset));
    }

    public static Chart createTimeChart(String domainLabel, String rangeLabel,
            CategorySeriesCollection dataset) {
        return new Chart(new StackedBarChart(domainLabel, rangeLabel, dataset));
    }

    public static Chart createPieChart(PieDataset dataset) {
        return new Chart(new PieChart(dataset));
    }
}
