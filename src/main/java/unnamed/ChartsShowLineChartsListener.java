/*
 * Switches the charts screen to its line charts. onClick resets the three mode buttons through
 * ChartsActivity's static getters, empties the chart flipper, and then calls showLineCharts to
 * fill it again.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.ChartsActivity;

/**
 * Switches to the line charts and marks the line button as the current one.
 */
public final class ChartsShowLineChartsListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        // The active button is made unclickable so a repeat tap does nothing. The other two are
        // re-enabled.
        ChartsActivity.getLineButton(activity).setClickable(false);
        // The selected flag gives the button its marked look; the clickable flag alone does not
        // change how it looks.
        ChartsActivity.getLineButton(activity).setSelected(true);
        ChartsActivity.getBarButton(activity).setClickable(true);
        ChartsActivity.getBarButton(activity).setSelected(false);
        ChartsActivity.getPieButton(activity).setClickable(true);
        ChartsActivity.getPieButton(activity).setSelected(false);

        // The flipper is emptied before showLineCharts runs, so only views added afterwards
        // remain.
        ChartsActivity.getChartsFlipper(activity).removeAllViews();
        // Requests a redraw so the emptied flipper does not keep showing the previous charts.
        ChartsActivity.getChartsFlipper(activity).invalidate();
        
        // Called last, so the buttons already show line mode and the flipper is empty when the
        // charts are built.
        activity.showLineCharts();
    }

    final ChartsActivity activity;
    
    public ChartsShowLineChartsListener(ChartsActivity _activity)
    {
        activity = _activity;
    }
}
