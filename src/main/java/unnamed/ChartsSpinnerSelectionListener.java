/*
 * Shows the chart whose index equals the spinner's selected position, so spinner entries must
 * follow the order of the flipper's children. When nothing is selected, the first chart is shown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.prinotix.moneytracker.activities.ChartsActivity;

public final class ChartsSpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int selection, long lng)
    {
        ChartsActivity.getChartsFlipper(activity).setDisplayedChild(selection);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        ChartsActivity.getChartsFlipper(activity).setDisplayedChild(0);
    }

    final ChartsActivity activity;
    
    public ChartsSpinnerSelectionListener(ChartsActivity _activity)
    {
        activity = _activity;
    }
}
