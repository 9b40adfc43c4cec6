/*
 * Click handler for the statistics screen's balance button. Every click, whatever view it comes
 * from, is forwarded to showBalanceDialog on the StatisticsActivity given at construction.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.StatisticsActivity;

//implements a listener that opens the balance dialog
public final class StatisticsBalanceClickListener implements View.OnClickListener {

    final StatisticsActivity activity;

	public StatisticsBalanceClickListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only opens the balance dialog owned by the activity; this listener keeps no state.
     */
    @Override
    public final void onClick(View v) {

        //show the balance dialog
        activity.showBalanceDialog();
    }
}
