/*
 * Moves the charts flipper back one view and then sets the chart spinner to whichever child the
 * flipper now displays.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.ChartsActivity;

public final class ChartsPreviousViewListener implements View.OnClickListener
{
    @Override
    public void onClick(View view)
    {
        ChartsActivity.getChartsFlipper(activity).showPrevious();
        // This relies on spinner positions and flipper child indexes matching one to one.
        ChartsActivity.getChartSpinner(activity).setSelection(ChartsActivity.getChartsFlipper(activity).getDisplayedChild());
    }

    final ChartsActivity activity;
    
    public ChartsPreviousViewListener(ChartsActivity _activity)
    {
        activity = _activity;
    }
}
