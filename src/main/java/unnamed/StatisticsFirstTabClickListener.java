package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.prinotix.moneytracker.activities.StatisticsActivity;

//implements a listener when the first tab is clicked
public final class StatisticsFirstTabClickListener implements View.OnClickListener {

	final StatisticsActivity activity;
	private final ViewFlipper flipper;
	private final TextView expensesTab;
	private final TextView incomesTab;

	public StatisticsFirstTabClickListener(StatisticsActivity activity,
			ViewFlipper flipper, TextView expensesTab, TextView incomesTab) {
		this.activity = activity;
		this.flipper = flipper;
		this.expensesTab = expensesTab;
		this.incomesTab = incomesTab;
	}

	/**
	 * Acts only while the second page (child 1) is shown; taps while the first page is shown
	 * change nothing.
	 */
	@Override
	public final void onClick(View v) {
		if (flipper.getDisplayedChild() == 1) {
			//if the second child is shown, switch to the first one
			expensesTab.setSelected(true);
			incomesTab.setSelected(false);
			// The shown tab becomes unclickable and the other clickable, so a repeat tap on the
			// current tab does nothing.
			expensesTab.setClickable(false);
			incomesTab.setClickable(true);
			flipper.setDisplayedChild(0);
		}

	}

}
