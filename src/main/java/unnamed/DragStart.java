/*
 * Holds a mutable x/y pair tied to one ChartView. The public constructor delegates to the private
 * one, which zeroes both coordinates.
 */
package unnamed;

import com.prinotix.moneytracker.views.ChartView;

/**
 * The point a one-finger drag is measured from, starting at (0, 0).
 */
public final class DragStart {
	final ChartView chart;
	/**
	 * x and y are public and not final, so callers overwrite them directly.
	 */
	public double x;
	public double y;

	private DragStart(ChartView chart) {
		this.chart = chart;
		this.x = 0;
		this.y = 0;
	}

	// The byte parameter only distinguishes this constructor from the private one.
	public DragStart(ChartView chart, byte unused) {
		this(chart);
	}
}
