// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Map;

/**
 * Bars: one upright bar per column key, its height in proportion to its value (the tallest
 * reaching near the top), with the key as label under it, turned by the domain axis' rotation.
 */
public final class BarChart extends ChartPlot {
    public final CategoryDataset dataset;

    BarChart(String domainLabel, String rangeLabel, CategoryDataset dataset) {
        super(domainLabel, rangeLabel);
        this.dataset = dataset;
        domainAxis = new ChartAxis(0, 1);
        renderer = new BarRenderer();
    }

    @Override
    void draw(Canvas canvas, RectF area, ChartRenderer info) {
        RectF data = new RectF(area.left + 60, area.top + 10, area.right - 10, area.bottom - 110);
        drawFrame(canvas, area, data, info);
        double max = 0;
        for (double value : dataset.values()) {
            max = Math.max(max, value);
        }
        ChartAxis rangeAxis = new ChartAxis(0, max > 0 ? max * 1.05 : 1);
        rangeAxis.drawTicks(canvas, data, false, null, paint);
        float angle = domainAxis.labelRotation == null ? 0 : (float) Math.toDegrees(domainAxis.labelRotation.angle);
        float width = data.width() / Math.max(1, dataset.size());
        float left = data.left;
        int index = 0;
        for (Map.Entry<String, Double> bar : dataset.entrySet()) {
            float top = rangeAxis.toPixel(bar.getValue(), data.bottom, data.top);
            if (((BarRenderer) renderer).shadow) {
                paint.setColor(Color.GRAY);
                canvas.drawRect(left + width * 0.1f + 4, top + 4, left + width * 0.9f + 4, data.bottom, paint);
            }
            paint.setColor(color(index++));
            canvas.drawRect(left + width * 0.1f, top, left + width * 0.9f, data.bottom, paint);
            float x = left + width / 2;
            paint.setColor(Color.BLACK);
            paint.setTextAlign(angle == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
            canvas.save();
            canvas.rotate(-angle, x, data.bottom + 14);
            canvas.drawText(bar.getKey(), x, data.bottom + 14, paint);
            canvas.restore();
            left += width;
        }
    }
}
