/*
 * Statistics screen that builds ten charts (four pie, four bar and two line) from category
 * summaries and shows one chart type at a time in a ViewFlipper, with a spinner of titles. onStart
 * builds every chart into a new ChartBuilder, wires the three type buttons, then clicks the pie
 * button. Each show method fills the flipper and the spinner for one type. The line type also
 * shows a panel of check boxes, one per series of the overall line chart. Listener classes
 * elsewhere hold this activity and reach its buttons, flipper and spinner through the static
 * getters.
 */
package com.prinotix.moneytracker.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;

import unnamed.CategoryCheckListener;
import unnamed.ChartBuilder;
import unnamed.ChartSeriesSet;
import unnamed.ChartsNextViewListener;
import unnamed.ChartsPreviousViewListener;
import unnamed.ChartsShowPieChartsListener;
import unnamed.ChartsShowLineChartsListener;
import unnamed.ChartsShowBarChartsListener;
import unnamed.ChartsSpinnerSelectionListener;
import unnamed.ChartsToggleExtrasListener;
import unnamed.DaoRegistry;
import unnamed.TransactionStatistics;
import unnamed.Formats;

public class ChartsActivity extends BaseActivity {

    private ImageButton pieButton;
    private ImageButton lineButton;
    private ImageButton barButton;
    private ViewFlipper chartsFlipper;
    private ChartBuilder chartsData;
    private Spinner chartSpinner;

    /**
     * Static accessors let listener classes that hold this activity read its private views.
     */
    public static ImageButton getPieButton(ChartsActivity activity) {
        return activity.pieButton;
    }

    public static ImageButton getLineButton(ChartsActivity activity) {
        return activity.lineButton;
    }

    public static ImageButton getBarButton(ChartsActivity activity) {
        return activity.barButton;
    }

    public static ViewFlipper getChartsFlipper(ChartsActivity activity) {
        return activity.chartsFlipper;
    }

    public static Spinner getChartSpinner(ChartsActivity activity) {
        return activity.chartSpinner;
    }

    /**
     * The visibility argument applies to the container and the extras panel, while the category
     * scroll container always starts hidden. ChartsToggleExtrasListener receives those views and
     * the new check box list together.
     */
    private void showChartExtras(int visibility) {
        RelativeLayout container = (RelativeLayout) findViewById(R.id.container);
        container.setVisibility(visibility);

        Button show = (Button) findViewById(R.id.show_extras);

        ScrollView categorylistContainer = (ScrollView) findViewById(R.id.lol);
        categorylistContainer.setVisibility(View.GONE);

        LinearLayout extras = (LinearLayout) findViewById(R.id.chart_extras);

        // One checked box per series of the overall line chart
        LinearLayout categoryList = new LinearLayout(chartsData.context);
        categoryList.refreshDrawableState();
        categoryList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        categoryList.setOrientation(LinearLayout.VERTICAL);
        // Requires overallLineChart to be built, so every show method must run after onStart has
        // created the charts.
        ChartSeriesSet seriesSet = chartsData.overallLineChart.getChart().getXYPlot().getDataset();
        for (int index = 0; index < seriesSet.getSeriesCount(); index++) {
            CheckBox box = new CheckBox(chartsData.context);
            box.setGravity(Gravity.CENTER);
            box.setText(seriesSet.getSeriesAt(index).getTitle());
            box.setChecked(true);
            // Each box is bound to its series index; for example, the third box gets index 2.
            box.setOnCheckedChangeListener(new CategoryCheckListener(chartsData, box, index));
            categoryList.addView(box);
        }

        // Clearing first keeps repeated calls from stacking several lists in the panel.
        extras.removeAllViews();
        extras.addView(categoryList);

        show.setOnClickListener(new ChartsToggleExtrasListener(this, extras, categoryList,
                container, categorylistContainer));
        extras.setVisibility(visibility);
    }

    /**
     * Old charts are removed before the new ones are added, so the flipper holds only the current
     * type, in list order.
     */
    private void showChartViews(ArrayList charts) {
        LinearLayout header = (LinearLayout) findViewById(R.id.header2);
        header.setVisibility(View.VISIBLE);
        chartsFlipper.removeAllViews();

        // Each chart object is cast to View, so every ChartBuilder chart field passed in here must
        // be a View.
        for (Object chart : charts) {
            View curView = (View) chart;
            chartsFlipper.addView(curView);
        }
    }

    private void setupChartTitles(String[] titles) {
        // The spinner field is reassigned on every call. Each show method passes titles in the
        // same order as its charts, so title i names flipper child i.
        chartSpinner = (Spinner) findViewById(R.id.chart_title);
        ImageButton previous = (ImageButton) findViewById(R.id.previous);
        ImageButton next = (ImageButton) findViewById(R.id.next);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1);

        // ArrayAdapter.addAll exists only from API 11, so older levels add the titles one at a
        // time.
        if (Formats.apiLevel > 10) {
            adapter.addAll(titles);
        } else {
            for (String title : titles) {
                adapter.add(title);
            }
        }

        chartSpinner.setAdapter(adapter);
        // New listeners are installed on every call, replacing the ones from the previous chart
        // type.
        chartSpinner.setOnItemSelectedListener(new ChartsSpinnerSelectionListener(this));
        previous.setOnClickListener(new ChartsPreviousViewListener(this));
        next.setOnClickListener(new ChartsNextViewListener(this));
    }

    /**
     * Charts and titles both follow the same order: overall, month, week, today.
     */
    public final void showPieCharts() {
        ArrayList charts = new ArrayList();
        charts.add(chartsData.overallPieChart);
        charts.add(chartsData.monthPieChart);
        charts.add(chartsData.weekPieChart);
        charts.add(chartsData.todayPieChart);

        String[] titles = {
            getResources().getString(R.string.overall),
            getResources().getString(R.string.current_month),
            getResources().getString(R.string.current_week),
            getResources().getString(R.string.today)
        };

        // The extras panel is rebuilt and hidden even for pie charts.
        showChartExtras(View.GONE);
        showChartViews(charts);
        setupChartTitles(titles);
    }

    public final void showBarCharts() {
        ArrayList charts = new ArrayList();
        charts.add(chartsData.overallBarChart);
        charts.add(chartsData.monthBarChart);
        charts.add(chartsData.weekBarChart);
        charts.add(chartsData.todayBarChart);

        String[] titles = {
            getResources().getString(R.string.overall),
            getResources().getString(R.string.current_month),
            getResources().getString(R.string.current_week),
            getResources().getString(R.string.today)
        };

        showChartExtras(View.GONE);
        showChartViews(charts);
        setupChartTitles(titles);
    }

    /**
     * There are only two line charts, overall and current month, so the spinner gets two titles.
     */
    public final void showLineCharts() {
        ArrayList charts = new ArrayList();
        charts.add(chartsData.overallLineChart);
        charts.add(chartsData.monthLineChart);

        String[] titles = {getResources().getString(R.string.overall), getResources().
            getString(R.string.current_month)};

        // Extras are shown only for line charts, because the check boxes refer to the series of
        // overallLineChart.
        showChartExtras(View.VISIBLE);
        showChartViews(charts);
        setupChartTitles(titles);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);

        chartsFlipper = (ViewFlipper) findViewById(R.id.charts_container);
    }

    @Override
    public void onStart() {
        // The builder and all its charts are rebuilt on every start, so data changed on other
        // screens appears when the user returns.
        super.onStart();
        super.setupStatisticsMenu("charts");

        ArrayList categories = DaoRegistry.categories.getAll();

        chartsData = new ChartBuilder(context);

        chartsData.categories = categories;
        // Statistics are calculated from a copy of the category list, so getCategorySummaries
        // cannot change the list the builder holds.
        chartsData.categorySummaries = new TransactionStatistics().getCategorySummaries(new ArrayList<>(categories));
        // All ten charts are built up front, so switching types later only rearranges existing
        // views.
        chartsData.createWeekBarChart();
        chartsData.createOverallBarChart();
        chartsData.createMonthBarChart();
        chartsData.createTodayBarChart();
        chartsData.createMonthLineChart();
        chartsData.createOverallLineChart();
        chartsData.createWeekPieChart();
        chartsData.createOverallPieChart();
        chartsData.createMonthPieChart();
        chartsData.createTodayPieChart();

        // The buttons are looked up on each start, and their listeners receive this activity.
        pieButton = (ImageButton) findViewById(R.id.pie_type);
        barButton = (ImageButton) findViewById(R.id.bar_type);
        lineButton = (ImageButton) findViewById(R.id.line_type);

        pieButton.setOnClickListener(new ChartsShowPieChartsListener(this));
        barButton.setOnClickListener(new ChartsShowBarChartsListener(this));
        lineButton.setOnClickListener(new ChartsShowLineChartsListener(this));

        // performClick runs the pie button's listener immediately, after every chart exists.
        pieButton.performClick(); //show pie charts first
    }
}
