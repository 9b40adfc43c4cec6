// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * A plot on a background. Changing the background or the legend tells the update listeners.
 */
public class Chart {
    private final ChartPlot plot;
    private final ArrayList<ChartUpdateListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint();
    private PaintValue background;

    Chart(ChartPlot plot) {
        this.plot = plot;
    }

    public final ChartPlot getPlot() {
        return plot;
    }

    /**
     * The time chart's plot; only time charts are asked for it.
     */
    public final StackedBarChart getXYPlot() {
        return (StackedBarChart) plot;
    }

    public final ChartModel getModel() {
        return plot;
    }

    public final void setBackgroundPaint(PaintValue background) {
        this.background = background;
        changed();
    }

    public final void removeLegend() {
        plot.legend = false;
        changed();
    }

    public final void addUpdateListener(ChartUpdateListener listener) {
        listeners.add(listener);
    }

    public final void removeUpdateListener(ChartUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * No scale events are sent, so scale listeners are not kept.
     */
    public final void addScaleListener(ChartScaleListener listener) {
    }

    public final void removeScaleListener(ChartScaleListener listener) {
    }

    /**
     * The only touch state is the crosshair, which handleTouch sets afresh.
     */
    public final void resetTouchState() {
    }

    public final void handleTouch(int x, int y, ChartRenderer info) {
        plot.touch(x, y, info.plotArea.bounds);
    }

    /**
     * The anchor is not used: crosshairs follow handleTouch.
     */
    public final void draw(Canvas canvas, ChartRect area, PointF anchor, ChartRenderer info) {
        if (background != null) {
            paint.setColor(background.color);
            canvas.drawRect(area.bounds, paint);
        }
        plot.draw(canvas, area.bounds, info);
    }

    private void changed() {
        for (ChartUpdateListener listener : listeners) {
            listener.onChartUpdated();
        }
    }
}
