/*
 * Forwards every click to showCategoriesDialog on the StatisticsActivity passed in. The activity
 * decides how the category dialog is built and what a choice in it changes.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.StatisticsActivity;

//implements a listener that opens the categories dialog
public final class StatisticsCategoriesClickListener implements View.OnClickListener {

	final StatisticsActivity activity;

	public StatisticsCategoriesClickListener(StatisticsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only opens the category selector dialog; nothing is recomputed here.
	 */
	@Override
	public final void onClick(View v) {

		//show the category selector
		activity.showCategoriesDialog();
	}
}
