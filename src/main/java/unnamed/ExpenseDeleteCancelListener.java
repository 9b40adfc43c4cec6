/*
 * Closes the delete confirmation dialog with cancel(), so the expense is left untouched; the
 * parent listener is only held.
 */
package unnamed;

import android.content.DialogInterface;

final class ExpenseDeleteCancelListener implements DialogInterface.OnClickListener {
	final ExpenseActionListener parent;

	ExpenseDeleteCancelListener(ExpenseActionListener expenseActionListener) {
		this.parent = expenseActionListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
