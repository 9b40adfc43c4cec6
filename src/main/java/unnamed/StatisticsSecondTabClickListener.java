package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.prinotix.moneytracker.activities.StatisticsActivity;

//implements a listener when the second tab is clicked
public final class StatisticsSecondTabClickListener implements View.OnClickListener {

	final StatisticsActivity activity;
	private final ViewFlipper flipper;
	private final TextView firstTab;
	private final TextView secondTab;

	public StatisticsSecondTabClickListener(StatisticsActivity activity,
			ViewFlipper flipper, TextView firstTab, TextView secondTab) {
		this.activity = activity;
		this.flipper = flipper;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
	}

	@Override
	public final void onClick(View v) {
		// Acts only while the first page (child 0) is shown, then flips to child 1. Taps while
		// child 1 is shown change nothing.
		if (flipper.getDisplayedChild() == 0) {
			//if the first child is shown, switch to the second one
			firstTab.setSelected(true);
			secondTab.setSelected(false);
			secondTab.setClickable(true);
			firstTab.setClickable(false);
			// The flipper holds pages 0 and 1 only, one for each tab.
			flipper.setDisplayedChild(1);
		}
	}
}
