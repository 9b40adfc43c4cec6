/*
 * Robolectric tests with native graphics for ChartsActivity. Each test seeds categories by raw
 * inserts and expenses through the DAO, starts the activity, and checks what the flipper's chart
 * views draw or hold. Drawing is observed through Recorder, a Canvas whose overridden calls log
 * sweeps, texts and colours without calling through, so nothing reaches its bitmap. The bar_type
 * and line_type buttons rebuild the flipper's children, so tests fetch the children again after
 * each switch. setUp gives Food 10 today and 20 on another day of this month, and Rent 60 last
 * month.
 */
package com.prinotix.moneytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.prinotix.moneytracker.activities.ChartsActivity;
import com.prinotix.moneytracker.views.ChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.BarChart;
import unnamed.ChartAxis;
import unnamed.ChartSeriesSet;
import unnamed.DaoRegistry;
import unnamed.DatabaseHelper;
import unnamed.ExpenseEntry;
import unnamed.PieChart;

/**
 * Charts: Food 10 today and 20 on another day of this month, Rent 60 on the 15th of last month.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsTest {

    /**
     * Colour the tests expect for Food's slice, bar and line; RENT is the same for Rent.
     */
    private static final int FOOD = 0xFFFF5555;
    private static final int RENT = 0xFF5555FF;

    /** Records slice sweeps, texts, bar colours (backgrounds use RectF) and line colours. */
    static final class Recorder extends Canvas {
        /**
         * Sweep angles from drawArc, in call order; the other lists also keep call order.
         */
        final List<Float> arcs = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        final List<Integer> rects = new ArrayList<>();
        final List<Integer> lines = new ArrayList<>();

        /**
         * The bitmap only gives the canvas a size, matching the 480 by 400 layout used in draw().
         */
        Recorder() { super(Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888)); }

        @Override public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) { arcs.add(sweep); }
        @Override public void drawText(String text, float x, float y, Paint paint) { texts.add(text); }
        /**
         * Only the float overload is recorded; backgrounds drawn with the RectF overload are left
         * out, so this list holds just the bar colours.
         */
        @Override public void drawRect(float l, float t, float r, float b, Paint paint) { rects.add(paint.getColor()); }
        @Override public void drawPath(Path path, Paint paint) { lines.add(paint.getColor()); }
    }

    private static Recorder draw(View chart) {
        // Charts not shown in the flipper have no size, so each one is laid out to a fixed size
        // before drawing.
        chart.layout(0, 0, 480, 400);
        Recorder canvas = new Recorder();
        chart.draw(canvas);
        return canvas;
    }

    /**
     * Inserts directly into the categories table and returns the new row id used as the expense's
     * category.
     */
    private static long category(String name) {
        ContentValues values = new ContentValues();
        values.put("_name", name);
        values.put("_total", 0f);
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("categories", null, values);
    }

    /**
     * Noon on the given day, monthsBack months ago; day 0 keeps the current day. For example,
     * noonOn(1, 15) is the 15th of last month at 12:00. Noon keeps entries away from day
     * boundaries.
     */
    private static long noonOn(int monthsBack, int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsBack);
        if (day > 0) c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    private long otherDay, food, rent;

    @Before
    public void setUp() {
        food = category("Food");
        rent = category("Rent");
        // The 1st of this month, or the 2nd when today is the 1st, so it is never today yet always
        // in the current month.
        otherDay = noonOn(0, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(noonOn(0, 0), 10, food, ""));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(otherDay, 20, food, ""));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(noonOn(1, 15), 60, rent, ""));
    }

    private static ChartsActivity start() {
        ChartsActivity activity = Robolectric.buildActivity(ChartsActivity.class).setup().get();
        // Idling lets any work posted during setup run before the charts are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewFlipper flipper(ChartsActivity activity) {
        return (ViewFlipper) activity.findViewById(R.id.charts_container);
    }

    @Test
    public void opensOnPiesInProportionAndStepsThroughThem() throws Exception {
        ChartsActivity activity = start();
        ViewFlipper flipper = flipper(activity);
        Spinner titles = (Spinner) activity.findViewById(R.id.chart_title);
        // Four pies open first: overall, current month, current week and today, in the order
        // checked by builderHandsTheChartsEachPeriodsTotals.
        assertEquals(4, flipper.getChildCount());
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Saves the rendered window to target/charts-pie.png so it can be inspected after the run.
        try (FileOutputStream out = new FileOutputStream("target/charts-pie.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        String colours = Arrays.toString(pixels);
        // The array string holds each pixel as a signed int, so finding " value," means some pixel
        // has exactly that colour.
        assertTrue(colours.contains(" " + FOOD + ",") && colours.contains(" " + RENT + ","));
        Recorder pie = draw(flipper.getChildAt(0));
        // Overall Food 30 and Rent 60 make 90, so the sweeps are 30/90 × 360 = 120 and 60/90 × 360
        // = 240.
        assertEquals(Arrays.asList(120f, 240f), pie.arcs);
        assertTrue(pie.texts.get(0).startsWith("Food : 30 ") && pie.texts.get(1).startsWith("Rent : 60 "));

        // Next moves both the flipper and the title spinner; the two previous clicks below then
        // wrap from 1 to 0 and on to 3.
        activity.findViewById(R.id.next).performClick();
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(1, titles.getSelectedItemPosition());
        activity.findViewById(R.id.previous).performClick();
        activity.findViewById(R.id.previous).performClick();
        assertEquals(3, flipper.getDisplayedChild());
        assertEquals(3, titles.getSelectedItemPosition());
        // Choosing a title in the spinner drives the flipper once the looper has run.
        titles.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, flipper.getDisplayedChild());
    }

    @Test
    public void barsAndLinesPerCategoryWithBoxesHidingLines() {
        ChartsActivity activity = start();
        ViewFlipper flipper = flipper(activity);
        activity.findViewById(R.id.bar_type).performClick();
        assertEquals(4, flipper.getChildCount());
        Recorder bars = draw(flipper.getChildAt(0));
        // One bar per category, in Food then Rent order.
        assertEquals(Arrays.asList(FOOD, RENT), bars.rects);
        assertTrue(bars.texts.contains("Food : 30 $") && bars.texts.contains("Rent : 60 $"));

        activity.findViewById(R.id.line_type).performClick();
        // Line mode has two charts: per month overall and per day of this month, as the dataset
        // test below shows.
        assertEquals(2, flipper.getChildCount());
        for (int i = 0; i < 2; i++) assertEquals(Arrays.asList(FOOD, RENT), draw(flipper.getChildAt(i)).lines);
        activity.findViewById(R.id.show_extras).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lol).getVisibility());
        LinearLayout extras = (LinearLayout) activity.findViewById(R.id.chart_extras);
        assertEquals(1, extras.getChildCount());
        LinearLayout boxes = (LinearLayout) extras.getChildAt(0);
        assertEquals(2, boxes.getChildCount());
        CheckBox food = (CheckBox) boxes.getChildAt(0);
        CheckBox rent = (CheckBox) boxes.getChildAt(1);
        assertEquals("Food Rent", food.getText() + " " + rent.getText());
        assertTrue(food.isChecked() && rent.isChecked());

        // Unchecking Food must remove both its line and its label from both charts; checking it
        // again restores them.
        food.performClick();
        for (int i = 0; i < 2; i++) {
            Recorder line = draw(flipper.getChildAt(i));
            assertEquals(Arrays.asList(RENT), line.lines);
            assertFalse(line.texts.contains("Food"));
        }
        food.performClick();
        for (int i = 0; i < 2; i++) assertEquals(Arrays.asList(FOOD, RENT), draw(flipper.getChildAt(i)).lines);
    }

    /**
     * xy holds x, y pairs, one per pointer; pointer i gets id i, so the first pair is the primary
     * pointer.
     */
    private static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void lineChartDragsZoomsAndResetsOnDoubleTap() throws Exception {
        ChartsActivity activity = start();
        activity.findViewById(R.id.line_type).performClick();
        ChartView chart = (ChartView) flipper(activity).getChildAt(0);
        draw(chart);
        ChartAxis dates = chart.getChart().getXYPlot().getDomainAxis();
        double lower = dates.lower;
        double length = dates.upper - dates.lower;

        // A slow drag: each move is shorter than the touch slop.
        touch(chart, MotionEvent.ACTION_DOWN, 300, 200);
        // Twenty 5-pixel steps move the finger 100 pixels left; the window must shift later in
        // time while keeping its length.
        for (int x = 295; x >= 200; x -= 5) touch(chart, MotionEvent.ACTION_MOVE, x, 200);
        touch(chart, MotionEvent.ACTION_UP, 200, 200);
        assertTrue(dates.lower > lower);
        assertEquals(length, dates.upper - dates.lower, length * 1e-9);

        // A later tap without a move does not fling on with the drag's speed.
        touch(chart, MotionEvent.ACTION_DOWN, 200, 200);
        double dragged = dates.lower;
        // Half a second between down and up, with no move, tests that no leftover drag velocity
        // shifts the axis.
        Thread.sleep(500);
        touch(chart, MotionEvent.ACTION_UP, 200, 200);
        draw(chart);
        assertEquals(dragged, dates.lower, 0);

        touch(chart, MotionEvent.ACTION_DOWN, 150, 200);
        // The pointers start 100 apart (150 and 250) and spread to 200 apart, a ×2 zoom, so the
        // visible range halves.
        touch(chart, MotionEvent.ACTION_POINTER_2_DOWN, 150, 200, 250, 200);
        touch(chart, MotionEvent.ACTION_MOVE, 100, 200, 300, 200);
        assertEquals(length / 2, dates.upper - dates.lower, length * 1e-6);

        touch(chart, MotionEvent.ACTION_POINTER_2_UP, 100, 200, 300, 200);
        // Two quick taps form a double tap, which must restore the exact original range.
        for (int tap = 0; tap < 2; tap++) {
            touch(chart, MotionEvent.ACTION_DOWN, 200, 200);
            touch(chart, MotionEvent.ACTION_UP, 200, 200);
        }
        assertEquals(lower, dates.lower, 0);
        assertEquals(length, dates.upper - dates.lower, 0);

        // A view with no chart must still draw without throwing.
        chart.setChart(null);
        draw(chart);
    }

    @Test
    public void withoutExpensesThePiesShowTheirNoDataMessage() {
        // With the expenses table emptied before start, every pie should draw no arcs and only the
        // no-data text.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("expenses", null, null);
        ViewFlipper flipper = flipper(start());
        for (int i = 0; i < 4; i++) {
            Recorder pie = draw(flipper.getChildAt(i));
            assertTrue(pie.arcs.isEmpty());
            assertEquals("no data available", String.join("|", pie.texts).toLowerCase());
        }
    }

    private static List<Double> values(ChartSeriesSet set, int index) {
        // Sorted, so the comparison does not depend on the map's iteration order.
        List<Double> values = new ArrayList<>(set.getSeriesAt(index).points.values());
        Collections.sort(values);
        return values;
    }

    @Test
    public void builderHandsTheChartsEachPeriodsTotals() {
        ChartsActivity activity = start();
        ViewFlipper flipper = flipper(activity);
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(otherDay);
        // Food's week total is 30 when otherDay falls in the current week of the year, otherwise
        // only today's 10.
        double week = other.get(Calendar.WEEK_OF_YEAR) == Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) ? 30 : 10;
        // overall, current month, current week, today: Food then Rent
        List<List<Double>> expected = Arrays.asList(Arrays.asList(30d, 60d), Arrays.asList(30d, 0d),
                Arrays.asList(week, 0d), Arrays.asList(10d, 0d));
        // Indexes 0 to 3 read the pies; at index 4 the view switches to bars, and indexes 4 to 7
        // must carry the same totals.
        for (int i = 0; i < 8; i++) {
            if (i == 4) activity.findViewById(R.id.bar_type).performClick();
            Object plot = ((ChartView) flipper.getChildAt(i % 4)).getChart().getPlot();
            // Dataset values are compared in insertion order, Food then Rent, so this also checks
            // that order.
            Map<String, Double> data = i < 4 ? ((PieChart) plot).dataset : ((BarChart) plot).dataset;
            assertEquals(expected.get(i % 4), new ArrayList<>(data.values()));
        }
    }

    /**
     * Food 12.5 today, 3 on another day of this month and 45 on the 20th of last month, Rent 800 on
     * the 2nd and 750 in the past.
     */
    @Test
    public void lineChartsHoldTheCurrentMonthAndOverallPoints() {
        // setUp's expenses are removed so only the five entries below count.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("expenses", null, null);
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(noonOn(0, 0), 12.5f, food, ""));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(otherDay, 3, food, ""));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(noonOn(1, 20), 45, food, ""));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(noonOn(0, 2), 800, rent, ""));
        DaoRegistry.expenses.insertExpense(new ExpenseEntry(noonOn(18, 15), 750, rent, ""));
        ChartsActivity activity = start();
        activity.findViewById(R.id.line_type).performClick();
        ViewFlipper flipper = flipper(activity);
        ChartSeriesSet months = ((ChartView) flipper.getChildAt(0)).getChart().getXYPlot().getDataset();
        // Month series: Food has 12.5 + 3 = 15.5 this month and 45 last month; Rent has 800 this
        // month and 750 eighteen months back.
        assertEquals(Arrays.asList(15.5d, 45d), values(months, 0));
        assertEquals(Arrays.asList(750d, 800d), values(months, 1));
        ChartSeriesSet days = ((ChartView) flipper.getChildAt(1)).getChart().getXYPlot().getDataset();
        // Day series cover only this month: Food has 12.5 today and 3 on otherDay, and Rent has
        // 800 on the 2nd.
        assertEquals(Arrays.asList(3d, 12.5d), values(days, 0));
        assertEquals(Arrays.asList(800d), values(days, 1));
    }
}
