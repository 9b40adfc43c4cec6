/*
 * Closes the income delete confirmation with cancel(), so the income is kept; the parent listener
 * is only held.
 */
package unnamed;

import android.content.DialogInterface;

final class IncomeDeleteCancelListener implements DialogInterface.OnClickListener {
	final IncomeActionListener parent;

	IncomeDeleteCancelListener(IncomeActionListener incomeActionListener) {
		this.parent = incomeActionListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
