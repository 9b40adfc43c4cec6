// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Map;

/**
 * A pie: one slice per key in proportion to its value, clockwise from the top, each labelled
 * with its key; the no-data message when no value is above zero. Negative values make no slice.
 */
public final class PieChart extends ChartPlot {
    public final PieDataset dataset;
    private String noDataMessage = "";
    private boolean ignoreZero;

    PieChart(PieDataset dataset) {
        super(null, null);
        this.dataset = dataset;
    }

    public void setLabelFont(FontDescriptor font) {
        paint.setTypeface(font.typeface);
        paint.setTextSize(font.size);
    }

    public void setNoDataMessage(String message) {
        noDataMessage = message;
    }

    /**
     * Values here are never null.
     */
    public void ignoreNullValues() {
    }

    /**
     * Zero values then get no (empty) slice and no label.
     */
    public void ignoreZeroValues() {
        ignoreZero = true;
    }

    /**
     * No shadow, outline or label links are drawn in any case.
     */
    public void hideShadow() {
    }

    public void hideOutline() {
    }

    public void hideLabelLinks() {
    }

    @Override
    void draw(Canvas canvas, RectF area, ChartRenderer info) {
        drawFrame(canvas, area, area, info);
        double total = 0;
        for (double value : dataset.values()) {
            total += Math.max(value, 0);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (total <= 0) {
            canvas.drawText(noDataMessage, area.centerX(), area.centerY(), paint);
            return;
        }
        float radius = Math.min(area.width(), area.height()) / 3;
        RectF oval = new RectF(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius,
                area.centerY() + radius);
        // Slices first, then the labels outside them, so no slice covers a label.
        for (int pass = 0; pass < 2; pass++) {
            float start = -90;
            int index = 0;
            for (Map.Entry<String, Double> slice : dataset.entrySet()) {
                double value = slice.getValue();
                int color = color(index++);
                if (value < 0 || value == 0 && ignoreZero) {
                    continue;
                }
                float sweep = (float) (360 * value / total);
                if (pass == 0) {
                    paint.setColor(color);
                    canvas.drawArc(oval, start, sweep, true, paint);
                } else {
                    double middle = Math.toRadians(start + sweep / 2);
                    paint.setColor(Color.BLACK);
                    canvas.drawText(slice.getKey(), area.centerX() + (float) (Math.cos(middle) * radius * 1.3),
                            area.centerY() + (float) (Math.sin(middle) * radius * 1.3), paint);
                }
                start += sweep;
            }
        }
    }
}
