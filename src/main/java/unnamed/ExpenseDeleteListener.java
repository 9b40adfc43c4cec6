/*
 * Deletes the confirmed expense row, recalculates its category's total and reopens the history
 * screen for the current selection.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.prinotix.moneytracker.activities.HistoryActivity;

final class ExpenseDeleteListener implements DialogInterface.OnClickListener {
	final ExpenseActionListener parent;
	private final ExpenseEntry expense;

	ExpenseDeleteListener(ExpenseActionListener parent, ExpenseEntry expense) {
		this.parent = parent;
		this.expense = expense;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The category is fetched before the row is removed, and its total is recalculated
		// afterwards so that it no longer counts this expense.
		final ExpenseCategory c = DaoRegistry.categories.getById(expense.getCategoryId());
		final ExpenseDao expenses = DaoRegistry.expenses;
		final long id = expense.getId();
		// open() is called before database is used, and helper is closed once the delete is done.
		expenses.open();
		expenses.database.delete("expenses", "_id = " + id, null);
		expenses.helper.close();
		DaoRegistry.categories.recalculateTotal(c);

		final Intent i = new Intent(parent.controller.context, HistoryActivity.class);
		i.putExtra("category_id", parent.controller.categoryId);
		i.putExtra("type", "expense");
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		parent.controller.context.startActivity(i);
	}
}
