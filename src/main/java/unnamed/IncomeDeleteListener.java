/*
 * Deletes a confirmed income through its DAO, recalculates its category total and reopens history
 * for the current selection.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.prinotix.moneytracker.activities.HistoryActivity;

final class IncomeDeleteListener implements DialogInterface.OnClickListener {
	final IncomeActionListener parent;
	private final IncomeEntry income;

	IncomeDeleteListener(IncomeActionListener parent, IncomeEntry income) {
		this.parent = parent;
		this.income = income;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Fetched before the delete so that the category total can be recomputed once the entry is
		// gone.
		final IncomeCategory c = DaoRegistry.incomeCategories.getById(income.getCategoryId());
		DaoRegistry.incomes.delete(income);
		DaoRegistry.incomeCategories.recalculateTotal(c);

		final Intent i = new Intent(parent.controller.context, HistoryActivity.class);
		// Uses the screen's current categoryId, not the income's own category.
		i.putExtra("category_id", parent.controller.categoryId);
		i.putExtra("type", "income");
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		parent.controller.context.startActivity(i);
	}
}
