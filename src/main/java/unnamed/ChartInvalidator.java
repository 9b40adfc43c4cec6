/*
 * Wraps a ChartView in a Runnable, so the view can be invalidated and redrawn when that Runnable
 * runs.
 */
package unnamed;

import com.prinotix.moneytracker.views.ChartView;

public final class ChartInvalidator implements Runnable {
	final ChartView chart;

	public ChartInvalidator(ChartView chart) {
		this.chart = chart;
	}

	@Override
	public void run() {
		this.chart.invalidate();
	}
}
