package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.prinotix.moneytracker.activities.StatisticsActivity;

//implements a listener when the second tab is clicked
public final class StatisticsSecondTabClickListener implements View.OnClickListener {

	final StatisticsActivity activity;
	private final ViewFlipper flipper;
	private final TextView incomesTab;
	private final TextView expensesTab;

	public StatisticsSecondTabClickListener(StatisticsActivity activity,
			ViewFlipper flipper, TextView incomesTab, TextView expensesTab) {
		this.activity = activity;
		this.flipper = flipper;
		this.incomesTab = incomesTab;
		this.expensesTab = expensesTab;
	}

	@Override
	public final void onClick(View v) {
		// Acts only while the first page (child 0) is shown, then flips to child 1. Taps while
		// child 1 is shown change nothing.
		if (flipper.getDisplayedChild() == 0) {
			//if the first child is shown, switch to the second one
			incomesTab.setSelected(true);
			expensesTab.setSelected(false);
			expensesTab.setClickable(true);
			incomesTab.setClickable(false);
			// The flipper holds pages 0 and 1 only, one for each tab.
			flipper.setDisplayedChild(1);
		}
	}
}
