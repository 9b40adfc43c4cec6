/*
 * Forces the soft keyboard to stay visible in the income edit dialog on any focus change of the
 * amount field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

final class IncomeEditFocusListener implements View.OnFocusChangeListener {
	final HistoryPagerAdapter controller;
	private final AlertDialog dialog;

	IncomeEditFocusListener(HistoryPagerAdapter controller, AlertDialog dialog) {
		this.controller = controller;
		this.dialog = dialog;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Runs both when focus is gained and when it is lost.
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
