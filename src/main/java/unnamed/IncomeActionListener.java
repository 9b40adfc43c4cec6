/*
 * Handles the action chosen from the long-press list for an income entry: index 0 asks for delete
 * confirmation, and index 1 opens the history screen filtered by category.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.HistoryActivity;

final class IncomeActionListener implements DialogInterface.OnClickListener {
	final HistoryPagerAdapter controller;
	private final IncomeEntry income;

	IncomeActionListener(HistoryPagerAdapter controller, IncomeEntry income) {
		this.controller = controller;
		this.income = income;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices match the order of the items array built by the long-click listener; other
		// values fall through.
		switch (which) {
		case 0:
			final AlertDialog.Builder builder = new AlertDialog.Builder(controller.context);

			// Yes deletes via IncomeDeleteListener, while No only cancels.
			builder.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(R.string.delete_expense_confirmation)
			.setPositiveButton(R.string.yes, new IncomeDeleteListener(this, income))
			.setNegativeButton(R.string.no, new IncomeDeleteCancelListener(this))
			.show();
			break;
		case 1:
			// Here "category_id" holds the income's category id, not controller.categoryId.
			final Intent intent = new Intent(controller.context, HistoryActivity.class);
			intent.putExtra("category_id", income.getCategoryId());
			intent.putExtra("type", "income");
			// Opened without a transition animation.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			controller.context.startActivity(intent);
			break;
		}
	}
}
