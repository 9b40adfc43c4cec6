/*
 * Bar and pie charts plot one of four CategorySummary totals (total, monthTotal, weekTotal,
 * todayTotal) per summary, each entry labelled as the name, " : " and the formatted amount. The
 * two line charts instead query DaoRegistry.expenses once per ExpenseCategory, group the
 * transactions by day (and then by month for the overall chart), sort by date and add one series
 * per category. A caller assigns the two lists, calls the create methods it needs and places the
 * returned views. CategoryCheckListener then toggles series in the two line charts through the
 * stored fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.prinotix.moneytracker.views.ChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Builds chart views from categorySummaries and categories, which must be set before the matching
 * create call. Each view is also kept in a field, so listeners can reach it after creation.
 */
public final class ChartBuilder
{

    /**
     * Only the context is stored; categories and categorySummaries stay null until assigned, and
     * any create call that reads a null list throws NullPointerException.
     */
    public ChartBuilder(Context context)
    {
        this.context = context;
    }

    /**
     * Plots each summary's monthTotal as one bar in a single series with an empty key; the bar's
     * category label is the name, " : " and the formatted amount.
     */
    public final ChartView createMonthBarChart()
    {
        // A new view is built on every call; earlier views are not reused.
        ChartView chartView = new ChartView(context);
        CategoryDataset dataset = new CategoryDataset();
        CategorySummary summary;
        // The addValue in the loop header runs after each body pass, so it always sees the summary
        // just fetched; an empty list yields an empty dataset.
        for (Iterator iterator = categorySummaries.iterator(); iterator.hasNext(); dataset.addValue(summary.monthTotal, "", (new StringBuilder()).append(summary.name).append(" : ").append(Formats.formatAmount(summary.monthTotal)).toString()))
        {
            summary = (CategorySummary)iterator.next();
        }

        // Titled "Categories" with an "Amount" axis and the vertical theme, the same for all four
        // bar charts.
        Chart chart = ChartFactory.createBarChart("Categories", "Amount", dataset, ChartTheme.VERTICAL);
        chart.setBackgroundPaint(new ColorValue(-1));
        // The plot is cast to BarChart, so a factory returning another plot type would throw
        // ClassCastException here.
        BarChart barChart = (BarChart)chart.getPlot();
        ((ChartPlot)barChart.getSeriesPlot()).setColorPreset(ChartPlot.defaultColorPreset());
        ((BarRenderer)barChart.getRenderer()).disableShadow();
        // Category labels rotated upwards by 30 degrees
        barChart.getDomainAxis().setLabelPositions(ChartRotation.createUpRotation(0.5235987755982988D));
        chartView.setChart(chart);
        // Stored so other code can reach the view later; each call replaces the previous
        // reference.
        monthBarChart = chartView;
        return chartView;
    }

    /**
     * Same as the month bar chart but with weekTotal for both the bar height and the label.
     */
    public final ChartView createWeekBarChart()
    {
        ChartView chartView = new ChartView(context);
        CategoryDataset dataset = new CategoryDataset();
        CategorySummary summary;
        for (Iterator iterator = categorySummaries.iterator(); iterator.hasNext(); dataset.addValue(summary.weekTotal, "", (new StringBuilder()).append(summary.name).append(" : ").append(Formats.formatAmount(summary.weekTotal)).toString()))
        {
            summary = (CategorySummary)iterator.next();
        }

        Chart chart = ChartFactory.createBarChart("Categories", "Amount", dataset, ChartTheme.VERTICAL);
        chart.setBackgroundPaint(new ColorValue(-1));
        BarChart barChart = (BarChart)chart.getPlot();
        ((ChartPlot)barChart.getSeriesPlot()).setColorPreset(ChartPlot.defaultColorPreset());
        ((BarRenderer)barChart.getRenderer()).disableShadow();
        barChart.getDomainAxis().setLabelPositions(ChartRotation.createUpRotation(0.5235987755982988D));
        chartView.setChart(chart);
        weekBarChart = chartView;
        return chartView;
    }

    /**
     * Same layout again, using each summary's total.
     */
    public final ChartView createOverallBarChart()
    {
        ChartView chartView = new ChartView(context);
        CategoryDataset dataset = new CategoryDataset();
        CategorySummary summary;
        for (Iterator iterator = categorySummaries.iterator(); iterator.hasNext(); dataset.addValue(summary.total, "", (new StringBuilder()).append(summary.name).append(" : ").append(Formats.formatAmount(summary.total)).toString()))
        {
            summary = (CategorySummary)iterator.next();
        }

        Chart chart = ChartFactory.createBarChart("Categories", "Amount", dataset, ChartTheme.VERTICAL);
        chart.setBackgroundPaint(new ColorValue(-1));
        BarChart barChart = (BarChart)chart.getPlot();
        ((ChartPlot)barChart.getSeriesPlot()).setColorPreset(ChartPlot.defaultColorPreset());
        ((BarRenderer)barChart.getRenderer()).disableShadow();
        barChart.getDomainAxis().setLabelPositions(ChartRotation.createUpRotation(0.5235987755982988D));
        chartView.setChart(chart);
        overallBarChart = chartView;
        return chartView;
    }

    /**
     * Same layout, using todayTotal.
     */
    public final ChartView createTodayBarChart()
    {
        ChartView chartView = new ChartView(context);
        CategoryDataset dataset = new CategoryDataset();
        CategorySummary summary;
        for (Iterator iterator = categorySummaries.iterator(); iterator.hasNext(); dataset.addValue(summary.todayTotal, "", (new StringBuilder()).append(summary.name).append(" : ").append(Formats.formatAmount(summary.todayTotal)).toString()))
        {
            summary = (CategorySummary)iterator.next();
        }

        Chart chart = ChartFactory.createBarChart("Categories", "Amount", dataset, ChartTheme.VERTICAL);
        chart.setBackgroundPaint(new ColorValue(-1));
        BarChart barChart = (BarChart)chart.getPlot();
        ((ChartPlot)barChart.getSeriesPlot()).setColorPreset(ChartPlot.defaultColorPreset());
        ((BarRenderer)barChart.getRenderer()).disableShadow();
        barChart.getDomainAxis().setLabelPositions(ChartRotation.createUpRotation(0.5235987755982988D));
        chartView.setChart(chart);
        todayBarChart = chartView;
        return chartView;
    }

    /**
     * One series per category, in list order. That order is the series index
     * CategoryCheckListener toggles. Every entry must be an ExpenseCategory, or the cast throws
     * ClassCastException.
     */
    public final ChartView createMonthLineChart()
    {
        ChartView chartView = new ChartView(context);
        CategorySeriesCollection collection = new CategorySeriesCollection();
        for (Iterator iterator = categories.iterator(); iterator.hasNext();)
        {
            ExpenseCategory category = (ExpenseCategory)iterator.next();
            // The DAO is asked once per category id, so building this chart costs one query per
            // category.
            ArrayList transactions = DaoRegistry.expenses.getByMonth(category.getId());
            // Grouping runs on a shallow copy, so whatever groupDays does to its list leaves the
            // list the DAO returned untouched.
            ArrayList copy = new ArrayList(transactions);
            CategorySeries series = new CategorySeries(category.getName());
            // groupDays yields DatedAmount entries, one per grouped day, as the cast inside the
            // inner loop assumes.
            ArrayList days = HistoryPagerAdapter.groupDays(copy);
            // Sorting uses DatedAmount.compareTo, so days are plotted in date order; an entry with
            // a null date throws NullPointerException.
            Collections.sort(days);
            for (Iterator dayIterator = days.iterator(); dayIterator.hasNext();)
            {
                DatedAmount datedAmount = (DatedAmount)dayIterator.next();
                // Each day's total is plotted, keyed by a DayLabel of its date.
                series.add(new DayLabel(datedAmount.getDate()), datedAmount.getExpenseTotal());
            }

            collection.addSeries(series);
        }

        // A time chart titled "Month" with a "total" range axis; the overall chart uses the same
        // two labels and differs only in its domain format.
        Chart chart = ChartFactory.createTimeChart("Month", "total", collection);
        chart.setBackgroundPaint(new ColorValue(-1));
        StackedBarChart plot = (StackedBarChart)chart.getPlot();
        plot.setBackgroundPaint(new ColorValue(-3355444));
        plot.setDomainGridlinePaint(new ColorValue(-1));
        plot.setRangeGridlinePaint(new ColorValue(-1));
        // Axes are offset by 5 units on every side of the plot area.
        plot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));
        plot.showDomainCrosshair();
        plot.showRangeCrosshair();
        // Shape, fill and path options are applied only when the renderer is a RenderOptions; any
        // other renderer keeps its defaults.
        SeriesRenderer renderer = plot.getRenderer();
        if (renderer instanceof RenderOptions)
        {
            RenderOptions renderOptions = (RenderOptions)renderer;
            renderOptions.showShapes();
            renderOptions.fillShapes();
            renderOptions.drawLinesAsPath();
        }
        ((ChartAxis)plot.getDomainAxis()).setDateFormat(Formats.dayFormat);
        chartView.setChart(chart);
        // Software layer on newer platforms
        if (Formats.apiLevel > 10)
        {
            chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // CategoryCheckListener reads this field, so it must be set before any category checkbox
        // changes.
        monthLineChart = chartView;
        return chartView;
    }

    /**
     * Same layout as the month line chart, but built from all of the category's transactions via
     * getByCategory, grouped by day and then by month.
     */
    public final ChartView createOverallLineChart()
    {
        ChartView chartView = new ChartView(context);
        CategorySeriesCollection collection = new CategorySeriesCollection();
        for (Iterator iterator = categories.iterator(); iterator.hasNext();)
        {
            ExpenseCategory category = (ExpenseCategory)iterator.next();
            // Unlike the month chart, transactions come from getByCategory for the category id,
            // with no per-month query.
            ArrayList transactions = DaoRegistry.expenses.getByCategory(category.getId());
            // Same shallow copy as in the month chart before grouping.
            ArrayList copy = new ArrayList(transactions);
            CategorySeries series = new CategorySeries(category.getName());
            // Days are grouped first and those day groups are then grouped into months, which
            // yields DatedTotal entries rather than DatedAmount.
            ArrayList months = HistoryPagerAdapter.groupMonths(HistoryPagerAdapter.groupDays(copy));
            // Sorting by DatedTotal.compareTo puts months in date order; a null date throws
            // NullPointerException.
            Collections.sort(months);
            for (Iterator monthIterator = months.iterator(); monthIterator.hasNext();)
            {
                DatedTotal datedTotal = (DatedTotal)monthIterator.next();
                // One point per month: its expense total at a MonthLabel of that month's date.
                series.add(new MonthLabel(datedTotal.getDate()), datedTotal.getExpenseTotal());
            }

            // Series order again follows categories, matching the month line chart's indices.
            collection.addSeries(series);
        }

        Chart chart = ChartFactory.createTimeChart("Month", "total", collection);
        chart.setBackgroundPaint(new ColorValue(-1));
        StackedBarChart plot = (StackedBarChart)chart.getPlot();
        plot.setBackgroundPaint(new ColorValue(-3355444));
        plot.setDomainGridlinePaint(new ColorValue(-1));
        plot.setRangeGridlinePaint(new ColorValue(-1));
        plot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));
        plot.showDomainCrosshair();
        plot.showRangeCrosshair();
        SeriesRenderer renderer = plot.getRenderer();
        if (renderer instanceof RenderOptions)
        {
            RenderOptions renderOptions = (RenderOptions)renderer;
            renderOptions.showShapes();
            renderOptions.fillShapes();
            renderOptions.drawLinesAsPath();
        }
        ((ChartAxis)plot.getDomainAxis()).setDateFormat(Formats.monthFormat);
        chartView.setChart(chart);
        // setLayerType exists only from API level 11, which is why the check is for a level above
        // 10.
        if (Formats.apiLevel > 10)
        {
            chartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // CategoryCheckListener reads this field together with monthLineChart.
        overallLineChart = chartView;
        return chartView;
    }

    /**
     * Plots each summary's monthTotal as a slice whose key is the name, " : " and the formatted
     * amount.
     */
    public final ChartView createMonthPieChart()
    {
        ChartView chartView = new ChartView(context);
        PieDataset dataset = new PieDataset();
        CategorySummary summary;
        // As in the bar charts, setValue in the loop header runs after each summary is fetched.
        for (Iterator iterator = categorySummaries.iterator(); iterator.hasNext(); dataset.setValue((new StringBuilder()).append(summary.name).append(" : ").append(Formats.formatAmount(summary.monthTotal)).toString(), summary.monthTotal))
        {
            summary = (CategorySummary)iterator.next();
        }

        Chart chart = ChartFactory.createPieChart(dataset);
        PieChart pieChart = (PieChart)chart.getPlot();
        pieChart.setLabelFont(new FontDescriptor("SansSerif", 0, 12));
        pieChart.setNoDataMessage("No data available");
        pieChart.ignoreNullValues();
        pieChart.ignoreZeroValues();
        pieChart.hideShadow();
        pieChart.hideOutline();
        pieChart.hideLabelLinks();
        pieChart.setBackgroundPaint((PaintValue)null);
        chartView.setChart(chart);
        chart.setBackgroundPaint((PaintValue)null);
        // The legend is removed; each slice key already carries both the name and the amount.
        chart.removeLegend();
        monthPieChart = chartView;
        return chartView;
    }

    /**
     * Same as the month pie chart, using weekTotal.
     */
    public final ChartView createWeekPieChart()
    {
        ChartView chartView = new ChartView(context);
        PieDataset dataset = new PieDataset();
        CategorySummary summary;
        for (Iterator iterator = categorySummaries.iterator(); iterator.hasNext(); dataset.setValue((new StringBuilder()).append(summary.name).append(" : ").append(Formats.formatAmount(summary.weekTotal)).toString(), summary.weekTotal))
        {
            summary = (CategorySummary)iterator.next();
        }

        Chart chart = ChartFactory.createPieChart(dataset);
        PieChart pieChart = (PieChart)chart.getPlot();
        pieChart.setLabelFont(new FontDescriptor("SansSerif", 0, 12));
        pieChart.setNoDataMessage("No data available");
        pieChart.ignoreNullValues();
        pieChart.ignoreZeroValues();
        pieChart.hideShadow();
        pieChart.hideOutline();
        pieChart.hideLabelLinks();
        pieChart.setNoDataMessage("No Data Available");
        pieChart.setBackgroundPaint((PaintValue)null);
        chartView.setChart(chart);
        chart.setBackgroundPaint((PaintValue)null);
        chart.removeLegend();
        weekPieChart = chartView;
        return chartView;
    }

    /**
     * Same pie layout with each summary's total.
     */
    public final ChartView createOverallPieChart()
    {
        ChartView chartView = new ChartView(context);
        PieDataset dataset = new PieDataset();
        CategorySummary summary;
        for (Iterator iterator = categorySummaries.iterator(); iterator.hasNext(); dataset.setValue((new StringBuilder()).append(summary.name).append(" : ").append(Formats.formatAmount(summary.total)).toString(), summary.total))
        {
            summary = (CategorySummary)iterator.next();
        }

        Chart chart = ChartFactory.createPieChart(dataset);
        PieChart pieChart = (PieChart)chart.getPlot();
        pieChart.setLabelFont(new FontDescriptor("SansSerif", 0, 12));
        pieChart.setNoDataMessage("No data available");
        pieChart.ignoreNullValues();
        pieChart.ignoreZeroValues();
        pieChart.hideShadow();
        pieChart.hideOutline();
        pieChart.hideLabelLinks();
        pieChart.setBackgroundPaint((PaintValue)null);
        chartView.setChart(chart);
        chart.setBackgroundPaint((PaintValue)null);
        chart.removeLegend();
        overallPieChart = chartView;
        return chartView;
    }

    /**
     * Same pie layout with todayTotal.
     */
    public final ChartView createTodayPieChart()
    {
        ChartView chartView = new ChartView(context);
        PieDataset dataset = new PieDataset();
        CategorySummary summary;
        for (Iterator iterator = categorySummaries.iterator(); iterator.hasNext(); dataset.setValue((new StringBuilder()).append(summary.name).append(" : ").append(Formats.formatAmount(summary.todayTotal)).toString(), summary.todayTotal))
        {
            summary = (CategorySummary)iterator.next();
        }

        Chart chart = ChartFactory.createPieChart(dataset);
        PieChart pieChart = (PieChart)chart.getPlot();
        pieChart.setLabelFont(new FontDescriptor("SansSerif", 0, 12));
        pieChart.setNoDataMessage("No data available");
        pieChart.ignoreNullValues();
        pieChart.ignoreZeroValues();
        pieChart.hideShadow();
        pieChart.hideOutline();
        pieChart.hideLabelLinks();
        pieChart.setBackgroundPaint((PaintValue)null);
        chartView.setChart(chart);
        chart.setBackgroundPaint((PaintValue)null);
        chart.removeLegend();
        todayPieChart = chartView;
        return chartView;
    }

    /**
     * Must hold ExpenseCategory objects; read only by the two time charts.
     */
    public ArrayList categories;
    /**
     * Must hold CategorySummary objects and is read by every bar and pie builder; any other type
     * throws ClassCastException in the loop.
     */
    public ArrayList categorySummaries;
    /**
     * Each view field stays null until its create method runs and then holds only the most recent
     * view built.
     */
    public ChartView overallPieChart;
    public ChartView monthPieChart;
    public ChartView weekPieChart;
    public ChartView todayPieChart;
    public ChartView overallLineChart;
    public ChartView monthLineChart;
    public ChartView overallBarChart;
    public ChartView monthBarChart;
    public ChartView weekBarChart;
    public ChartView todayBarChart;
    /**
     * Passed to every new ChartView.
     */
    public Context context;
}
