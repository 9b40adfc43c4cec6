package unnamed;

import com.prinotix.moneytracker.views.ChartView;

/**
 * Holds one public, mutable value for a chart, starting at 0.
 */
public final class ChartPointData {
	final ChartView chart;
	public double value;

	private ChartPointData(ChartView chart) {
		this.chart = chart;
		this.value = 0;
	}

	// The byte parameter only distinguishes this constructor from the private one.
	public ChartPointData(ChartView chart, byte unused) {
		this(chart);
	}
}
