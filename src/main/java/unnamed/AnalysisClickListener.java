/*
 * Binds ScreenClickListener to StatisticsActivity; the base class opens that screen from the given
 * activity.
 */
package unnamed;

import com.prinotix.moneytracker.activities.BaseActivity;
import com.prinotix.moneytracker.activities.StatisticsActivity;

/**
 * Opens the statistics screen.
 */
public final class AnalysisClickListener extends ScreenClickListener {

	public AnalysisClickListener(BaseActivity activity) {
		super(activity, StatisticsActivity.class);
	}
}
