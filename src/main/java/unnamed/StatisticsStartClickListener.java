/*
 * Targets MainActivity, as StartScreenClickListener does. Building the intent, starting it and the
 * fade all come from ScreenClickListener.
 */
package unnamed;

import com.prinotix.moneytracker.activities.BaseActivity;
import com.prinotix.moneytracker.activities.MainActivity;

/**
 * Opens the start screen from the statistics menu.
 */
public final class StatisticsStartClickListener extends ScreenClickListener {

	public StatisticsStartClickListener(BaseActivity activity) {
		super(activity, MainActivity.class);
	}
}
