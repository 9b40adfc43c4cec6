// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.text.DateFormat;
import java.util.Date;

/**
 * An axis: the range it shows (lower to upper, moved by pan and zoom) and the data's range that
 * reset goes back to. Dates are shown in its date format, other values as whole numbers.
 */
public final class ChartAxis {
    public double lower;
    public double upper;
    private final double dataLower;
    private final double dataUpper;
    ChartRotation labelRotation;
    private DateFormat dateFormat;

    ChartAxis(double lower, double upper) {
        this.lower = this.dataLower = lower;
        this.upper = this.dataUpper = upper;
    }

    public void setLabelPositions(ChartRotation rotation) {
        labelRotation = rotation;
    }

    public void setDateFormat(DateFormat format) {
        dateFormat = format;
    }

    void pan(double fraction) {
        double shift = fraction * (upper - lower);
        lower += shift;
        upper += shift;
    }

    void zoom(double factor) {
        double middle = (lower + upper) / 2;
        double half = (upper - lower) * factor / 2;
        lower = middle - half;
        upper = middle + half;
    }

    void reset() {
        lower = dataLower;
        upper = dataUpper;
    }

    float toPixel(double value, float from, float to) {
        return (float) (from + (to - from) * (value - lower) / (upper - lower));
    }

    double toValue(float pixel, float from, float to) {
        return lower + (upper - lower) * (pixel - from) / (to - from);
    }

    /**
     * Five labelled ticks along the bottom (horizontal) or left side of the data area, with grid
     * lines across it when a grid colour is given.
     */
    void drawTicks(Canvas canvas, RectF data, boolean horizontal, PaintValue grid, Paint paint) {
        paint.setTextAlign(horizontal ? Paint.Align.CENTER : Paint.Align.RIGHT);
        for (int tick = 0; tick <= 4; tick++) {
            double value = lower + (upper - lower) * tick / 4;
            float at = horizontal ? toPixel(value, data.left, data.right) : toPixel(value, data.bottom, data.top);
            if (grid != null) {
                paint.setColor(grid.color);
                if (horizontal) {
                    canvas.drawLine(at, data.top, at, data.bottom, paint);
                } else {
                    canvas.drawLine(data.left, at, data.right, at, paint);
                }
            }
            paint.setColor(Color.BLACK);
            String label = dateFormat != null ? dateFormat.format(new Date((long) value)) : String.valueOf(Math.round(value));
            if (horizontal) {
                canvas.drawText(label, at, data.bottom + 14, paint);
            } else {
                canvas.drawText(label, data.left - 4, at + 4, paint);
            }
        }
    }
}
