// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Date;
import java.util.Map;

/**
 * A time chart: each visible series as a line over its dates, a legend of the visible series
 * above. Its axes start on the data (dates with half a day to spare, values from 0) and pan, zoom
 * and reset; a touch in the data area places the crosshairs shown.
 */
public final class StackedBarChart extends ChartPlot implements PannableModel, ZoomableModel, ChartSource {
    private final CategorySeriesCollection dataset;
    private final ChartAxis rangeAxis;
    private PaintValue domainGrid;
    private PaintValue rangeGrid;
    private RectangleInsets offset = new RectangleInsets(0, 0, 0, 0);
    private boolean domainCrosshair;
    private boolean rangeCrosshair;
    private double crossX = Double.NaN;
    private double crossY;

    StackedBarChart(String domainLabel, String rangeLabel, CategorySeriesCollection dataset) {
        super(domainLabel, rangeLabel);
        this.dataset = dataset;
        renderer = new RenderOptions();
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        double max = 0;
        for (CategorySeries series : dataset.series) {
            for (Map.Entry<Date, Double> point : series.points.entrySet()) {
                first = Math.min(first, point.getKey().getTime());
                last = Math.max(last, point.getKey().getTime());
                max = Math.max(max, point.getValue());
            }
        }
        if (first > last) {
            first = last = System.currentTimeMillis();
        }
        domainAxis = new ChartAxis(first - 43200000L, last + 43200000L);
        rangeAxis = new ChartAxis(0, max > 0 ? max * 1.1 : 1);
    }

    public void setDomainGridlinePaint(PaintValue paint) {
        domainGrid = paint;
    }

    public void setRangeGridlinePaint(PaintValue paint) {
        rangeGrid = paint;
    }

    public void setAxisOffset(RectangleInsets offset) {
        this.offset = offset;
    }

    public void showDomainCrosshair() {
        domainCrosshair = true;
    }

    public void showRangeCrosshair() {
        rangeCrosshair = true;
    }

    @Override
    public ChartSeriesSet getDataset() {
        return dataset;
    }

    @Override
    public AxisMode getOrientation() {
        return AxisMode.HORIZONTAL;
    }

    @Override
    public boolean isDomainPanEnabled() {
        return true;
    }

    @Override
    public void panDomain(double fraction) {
        domainAxis.pan(fraction);
    }

    @Override
    public void panRange(double fraction) {
        rangeAxis.pan(fraction);
    }

    @Override
    public void zoomDomain(double factor) {
        domainAxis.zoom(factor);
    }

    @Override
    public void zoomRange(double factor) {
        rangeAxis.zoom(factor);
    }

    @Override
    public void resetDomainZoom() {
        domainAxis.reset();
    }

    @Override
    public void resetRangeZoom() {
        rangeAxis.reset();
    }

    @Override
    void touch(float x, float y, RectF data) {
        crossX = Double.NaN;
        if (data.contains(x, y)) {
            crossX = domainAxis.toValue(x, data.left, data.right);
            crossY = rangeAxis.toValue(y, data.bottom, data.top);
        }
    }

    @Override
    void draw(Canvas canvas, RectF area, ChartRenderer info) {
        RectF data = new RectF(area.left + 60 + (float) offset.getLeft(), area.top + 30 + (float) offset.getTop(),
                area.right - 10 - (float) offset.getRight(), area.bottom - 40 - (float) offset.getBottom());
        drawFrame(canvas, area, data, info);
        domainAxis.drawTicks(canvas, data, true, domainGrid, paint);
        rangeAxis.drawTicks(canvas, data, false, rangeGrid, paint);
        RenderOptions options = (RenderOptions) renderer;
        float legendX = data.left;
        canvas.save();
        canvas.clipRect(data);
        for (int index = 0; index < dataset.getSeriesCount(); index++) {
            if (!renderer.isSeriesVisible(index)) {
                continue;
            }
            CategorySeries series = dataset.getSeriesAt(index);
            paint.setColor(color(index));
            Path line = new Path();
            for (Map.Entry<Date, Double> point : series.points.entrySet()) {
                float x = domainAxis.toPixel(point.getKey().getTime(), data.left, data.right);
                float y = rangeAxis.toPixel(point.getValue(), data.bottom, data.top);
                if (point.getKey() == series.points.firstKey()) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                if (options.shapes) {
                    paint.setStyle(options.filled ? Paint.Style.FILL : Paint.Style.STROKE);
                    canvas.drawCircle(x, y, 4, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        paint.setColor(Color.BLUE);
        if (!Double.isNaN(crossX) && domainCrosshair) {
            float x = domainAxis.toPixel(crossX, data.left, data.right);
            canvas.drawLine(x, data.top, x, data.bottom, paint);
        }
        if (!Double.isNaN(crossX) && rangeCrosshair) {
            float y = rangeAxis.toPixel(crossY, data.bottom, data.top);
            canvas.drawLine(data.left, y, data.right, y, paint);
        }
        canvas.restore();
        paint.setTextAlign(Paint.Align.LEFT);
        for (int index = 0; legend && index < dataset.getSeriesCount(); index++) {
            if (renderer.isSeriesVisible(index)) {
                paint.setColor(color(index));
                canvas.drawText(dataset.getSeriesAt(index).getTitle(), legendX, area.top + 18, paint);
                legendX += paint.measureText(dataset.getSeriesAt(index).getTitle()) + 16;
            }
        }
    }
}
