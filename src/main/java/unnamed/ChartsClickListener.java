/*
 * Binds ScreenClickListener to ChartsActivity, which the base class then opens.
 */
package unnamed;

import com.prinotix.moneytracker.activities.BaseActivity;
import com.prinotix.moneytracker.activities.ChartsActivity;

/**
 * Opens the charts screen.
 */
public final class ChartsClickListener extends ScreenClickListener {

	public ChartsClickListener(BaseActivity activity) {
		super(activity, ChartsActivity.class);
	}
}
