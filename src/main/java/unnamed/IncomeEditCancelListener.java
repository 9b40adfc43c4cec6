/*
 * Cancel button of the income edit dialog; cancel() closes it, and the income keeps its earlier
 * values.
 */
package unnamed;

import android.content.DialogInterface;

final class IncomeEditCancelListener implements DialogInterface.OnClickListener {
	final HistoryPagerAdapter controller;

	IncomeEditCancelListener(HistoryPagerAdapter controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
