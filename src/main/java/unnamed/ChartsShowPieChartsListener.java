/*
 * Switches the charts screen to its pie charts. onClick resets the three mode buttons through
 * ChartsActivity's static getters, empties the chart flipper, and then calls showPieCharts to fill
 * it again.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.ChartsActivity;

/**
 * Switches to the pie charts and marks the pie button as the current one.
 */
public final class ChartsShowPieChartsListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        // The active button is made unclickable so tapping it again cannot reload the same charts.
        // The other two are re-enabled.
        ChartsActivity.getPieButton(activity).setClickable(false);
        // The selected flag gives the button its marked look; the clickable flag alone does not
        // change how it looks.
        ChartsActivity.getPieButton(activity).setSelected(true);
        ChartsActivity.getLineButton(activity).setClickable(true);
        ChartsActivity.getLineButton(activity).setSelected(false);
        ChartsActivity.getBarButton(activity).setClickable(true);
        ChartsActivity.getBarButton(activity).setSelected(false);
        
        // The flipper is emptied before showPieCharts runs, so only views added afterwards remain.
        ChartsActivity.getChartsFlipper(activity).removeAllViews();
        // Requests a redraw so the emptied flipper does not keep showing the previous charts.
        ChartsActivity.getChartsFlipper(activity).invalidate();
        
        // Called last, so the buttons already show pie mode and the flipper is empty when the
        // charts are built.
        activity.showPieCharts();
    }

    final ChartsActivity activity;
    
    public ChartsShowPieChartsListener(ChartsActivity _activity)
    {
        activity = _activity;
    }
}
