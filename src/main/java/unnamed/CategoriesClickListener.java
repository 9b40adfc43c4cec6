/*
 * Binds ScreenClickListener to CategoriesActivity; the base class opens that screen from the given
 * activity.
 */
package unnamed;

import com.prinotix.moneytracker.activities.BaseActivity;
import com.prinotix.moneytracker.activities.CategoriesActivity;

/**
 * Opens the categories screen.
 */
public final class CategoriesClickListener extends ScreenClickListener {

	public CategoriesClickListener(BaseActivity activity) {
		super(activity, CategoriesActivity.class);
	}
}
