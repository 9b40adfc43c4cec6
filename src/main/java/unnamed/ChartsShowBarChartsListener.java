/*
 * Switches the charts screen to its bar charts. onClick resets the three mode buttons through
 * ChartsActivity's static getters, empties the chart flipper, and then calls showBarCharts to fill
 * it again.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.ChartsActivity;

/**
 * Switches to the bar charts and marks the bar button as the current one.
 */
public final class ChartsShowBarChartsListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        // The active button is made unclickable so a repeat tap does nothing. The other two are
        // re-enabled.
        ChartsActivity.getBarButton(activity).setClickable(false);
        // The selected flag gives the button its marked look; the clickable flag alone does not
        // change how it looks.
        ChartsActivity.getBarButton(activity).setSelected(true);
        ChartsActivity.getLineButton(activity).setClickable(true);
        ChartsActivity.getLineButton(activity).setSelected(false);
        ChartsActivity.getPieButton(activity).setClickable(true);
        ChartsActivity.getPieButton(activity).setSelected(false);

        // The flipper is emptied before showBarCharts runs, so only views added afterwards remain.
        ChartsActivity.getChartsFlipper(activity).removeAllViews();
        // Requests a redraw so the emptied flipper does not keep showing the old charts.
        ChartsActivity.getChartsFlipper(activity).invalidate();
        
        // Called last, so the buttons already show bar mode and the flipper is empty when the
        // charts are built.
        activity.showBarCharts();
    }

    final ChartsActivity activity;
    
    public ChartsShowBarChartsListener(ChartsActivity _activity)
    {
        activity = _activity;
    }
}
