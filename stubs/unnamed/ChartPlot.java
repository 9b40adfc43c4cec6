// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a dataset into the area the chart gives it, in the colours of its preset, and records
 * its data area for touch code.
 */
public abstract class ChartPlot implements ChartModel {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final String domainLabel;
    final String rangeLabel;
    ChartAxis domainAxis;
    SeriesRenderer renderer;
    PaintValue background;
    private int[] colors = defaultColorPreset();
    boolean legend = true;

    ChartPlot(String domainLabel, String rangeLabel) {
        this.domainLabel = domainLabel;
        this.rangeLabel = rangeLabel;
    }

    /**
     * Red, blue, green, orange, magenta, cyan, grey.
     */
    public static int[] defaultColorPreset() {
        return new int[] {0xFFFF5555, 0xFF5555FF, 0xFF33BB33, 0xFFFFAA00, 0xFFFF55FF, 0xFF33BBBB, 0xFF888888};
    }

    public final void setColorPreset(int[] colors) {
        this.colors = colors;
    }

    public final void setBackgroundPaint(PaintValue background) {
        this.background = background;
    }

    public final ChartPlot getSeriesPlot() {
        return this;
    }

    public final SeriesRenderer getRenderer() {
        return renderer;
    }

    public final ChartAxis getDomainAxis() {
        return domainAxis;
    }

    abstract void draw(Canvas canvas, RectF area, ChartRenderer info);

    void touch(float x, float y, RectF data) {
    }

    final int color(int index) {
        return colors[index % colors.length];
    }

    /**
     * Records the data area, fills it with the background and, for plots with axes, draws the
     * axis lines and titles around it.
     */
    final void drawFrame(Canvas canvas, RectF area, RectF data, ChartRenderer info) {
        info.plotArea = new ChartRect(data.left, data.top, data.width(), data.height());
        paint.setStyle(Paint.Style.FILL);
        if (background != null) {
            paint.setColor(background.color);
            canvas.drawRect(data, paint);
        }
        paint.setColor(Color.BLACK);
        if (domainLabel == null) {
            return;
        }
        canvas.drawLine(data.left, data.bottom, data.right, data.bottom, paint);
        canvas.drawLine(data.left, data.top, data.left, data.bottom, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(domainLabel, data.centerX(), area.bottom - 4, paint);
        canvas.save();
        canvas.rotate(-90, area.left + 14, data.centerY());
        canvas.drawText(rangeLabel, area.left + 14, data.centerY(), paint);
        canvas.restore();
    }
}
