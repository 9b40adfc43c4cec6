/*
 * Moves the charts flipper forward one view and then sets the chart spinner to the flipper's
 * displayed child.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.ChartsActivity;

public final class ChartsNextViewListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        ChartsActivity.getChartsFlipper(activity).showNext();
        // The index is read back after the move, so spinner positions must match the flipper's
        // child indexes.
        ChartsActivity.getChartSpinner(activity).setSelection(ChartsActivity.getChartsFlipper(activity).getDisplayedChild());
    }

    final ChartsActivity activity;
    
    public ChartsNextViewListener(ChartsActivity _activity)
    {
        activity = _activity;
    }
}
