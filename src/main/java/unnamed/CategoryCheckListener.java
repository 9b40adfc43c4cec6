package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Shows or hides one series in both line charts when its checkbox changes. Both charts
 * must already be created, or the field reads throw NullPointerException.
 */
public final class CategoryCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public CategoryCheckListener(ChartBuilder chartBuilder, CheckBox checkBox, int categoryIndex)
    {
        this.chartBuilder = chartBuilder;
        this.checkBox = checkBox;
        // categoryIndex is a series index, which follows the order of categories used to build
        // both charts.
        this.categoryIndex = categoryIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        SeriesRenderer totalRenderer = chartBuilder.overallLineChart.getChart().getXYPlot().getRenderer();
        SeriesRenderer monthRenderer = chartBuilder.monthLineChart.getChart().getXYPlot().getRenderer();
        // Reads the stored checkbox rather than the isChecked argument. Both branches re-render
        // both charts.
        if (checkBox.isChecked())
        {
            totalRenderer.setSeriesVisible(categoryIndex, Boolean.TRUE);
            monthRenderer.setSeriesVisible(categoryIndex, Boolean.TRUE);
            chartBuilder.monthLineChart.postRedraw();
            chartBuilder.overallLineChart.postRedraw();
        } else
        {
            totalRenderer.setSeriesVisible(categoryIndex, Boolean.FALSE);
            monthRenderer.setSeriesVisible(categoryIndex, Boolean.FALSE);
            chartBuilder.monthLineChart.postRedraw();
            chartBuilder.overallLineChart.postRedraw();
        }
    }

    final ChartBuilder chartBuilder;
    private final CheckBox checkBox;
    private final int categoryIndex;
}
