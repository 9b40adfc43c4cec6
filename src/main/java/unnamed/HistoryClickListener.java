/*
 * Opens HistoryActivity through ScreenClickListener and adds a category_id extra of 0 to the
 * intent the parent class builds.
 */
package unnamed;

import android.content.Intent;

import com.prinotix.moneytracker.activities.BaseActivity;
import com.prinotix.moneytracker.activities.HistoryActivity;

/**
 * Opens the history of every category, as the main menu does.
 */
public final class HistoryClickListener extends ScreenClickListener {

	public HistoryClickListener(BaseActivity activity) {
		super(activity, HistoryActivity.class);
	}

	@Override
	Intent createIntent() {
		// putExtra returns the same Intent, so the parent's intent is extended and returned in one
		// expression.
		return super.createIntent().putExtra("category_id", 0);
	}
}
