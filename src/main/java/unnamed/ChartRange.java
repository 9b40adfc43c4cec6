package unnamed;

import com.prinotix.moneytracker.views.ChartView;

/**
 * Both ends start at 0 and nothing here keeps start no greater than end.
 */
public final class ChartRange {
	final ChartView chart;
	public double start;
	public double end;

	private ChartRange(ChartView chart) {
		this.chart = chart;
		this.start = 0;
		this.end = 0;
	}

	// The byte parameter only distinguishes this constructor from the private one.
	public ChartRange(ChartView chart, byte unused) {
		this(chart);
	}
}
