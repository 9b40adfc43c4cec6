/*
 * Fixes the ScreenClickListener target to MainActivity; the click, the intent and the fade are
 * inherited unchanged.
 */
package unnamed;

import com.prinotix.moneytracker.activities.BaseActivity;
import com.prinotix.moneytracker.activities.MainActivity;

/**
 * Opens the start screen.
 */
public final class StartScreenClickListener extends ScreenClickListener {

	public StartScreenClickListener(BaseActivity activity) {
		super(activity, MainActivity.class);
	}
}
