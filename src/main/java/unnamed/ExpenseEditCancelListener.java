/*
 * Cancel button of the expense edit dialog: cancel() dismisses it without writing any change to
 * the expense.
 */
package unnamed;

import android.content.DialogInterface;

final class ExpenseEditCancelListener implements DialogInterface.OnClickListener {
	final HistoryPagerAdapter controller;

	ExpenseEditCancelListener(HistoryPagerAdapter controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
