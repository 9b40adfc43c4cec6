/*
 * Mutable holder for a ChartView's pinch gesture. distance is a public field that code holding the
 * object updates directly, without setters. The chart reference is fixed at construction.
 */
package unnamed;

import com.prinotix.moneytracker.views.ChartView;

/**
 * Holds the distance between two touching fingers, starting at 0.
 */
public final class PinchState {
	final ChartView chart;
	public double distance;

	private PinchState(ChartView chart) {
		this.chart = chart;
		this.distance = 0;
	}

	// The byte parameter only distinguishes this constructor from the private one.
	public PinchState(ChartView chart, byte unused) {
		this(chart);
	}
}
