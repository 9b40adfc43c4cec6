// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.view.MotionEvent;

/**
 * A touch on a chart and the item under it, if any.
 */
public final class ChartTapEvent {
    final Chart chart;
    final MotionEvent event;
    final ChartHit hit;

    public ChartTapEvent(Chart chart, MotionEvent event, ChartHit hit) {
        this.chart = chart;
        this.event = event;
        this.hit = hit;
    }
}
