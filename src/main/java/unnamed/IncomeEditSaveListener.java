/*
 * Saves the income edit dialog. A usable amount, the shared calendar's time and the comment are
 * copied into the entry, stored through the income DAO, and the category total is recalculated. It
 * then starts a new history screen, asks the widget to update and finishes this activity with a
 * fade; an unusable amount only cancels the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.HistoryActivity;
import com.prinotix.moneytracker.widget.TrackerWidgetProvider;

import java.util.Calendar;

final class IncomeEditSaveListener implements DialogInterface.OnClickListener {
	final HistoryPagerAdapter controller;
	private final EditText amountField;
	private final Calendar calendar;
	private final IncomeEntry income;
	private final EditText commentField;

	IncomeEditSaveListener(HistoryPagerAdapter controller,
			EditText amountField, Calendar calendar, IncomeEntry income,
			EditText commentField) {
		this.controller = controller;
		this.amountField = amountField;
		this.calendar = calendar;
		this.income = income;
		this.commentField = commentField;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final String amount = amountField.getText().toString().trim();

		// An empty amount or one whose absolute value is below 0.00001 cancels without saving. For
		// example, "0.000001" or "." is cancelled, while "-5" is saved as -5.
		if (!amount.equals("")
				&& !(Math.abs(Formats.parseAmount(amount)) < 0.00001)) {

			final float sum = Formats.parseAmount(amount);
			// Read from the calendar shared with the dialog's date and time buttons.
			final long date = calendar.getTimeInMillis();

			// Fetched before the update so its total is recalculated for the entry's category.
			final IncomeCategory c = DaoRegistry.incomeCategories.getById(income.getCategoryId());

			income.setAmount(sum);
			income.setDateMillis(date);
			income.setComment(commentField.getText().toString());

			// The entry is changed in memory first and then persisted, and the total is recomputed
			// only after that.
			DaoRegistry.incomes.update(income);
			DaoRegistry.incomeCategories.recalculateTotal(c);

			// The "category_id" extra carries controller.categoryId, so the new screen keeps the
			// current selection.
			final Intent i = new Intent(controller.context, HistoryActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.putExtra("category_id", controller.categoryId);
			i.putExtra("type", "income");

			controller.context.startActivity(i);

			// The widget update broadcast follows the screen restart; finishing below requires
			// controller.context to be an Activity.
			final Intent intent = new Intent(controller.context, TrackerWidgetProvider.class);
			intent.setAction(TrackerWidgetProvider.ACTION_UPDATE);
			controller.context.sendBroadcast(intent);

			((Activity) controller.context).finish();
			((Activity) controller.context).overridePendingTransition(
					R.anim.fadein, R.anim.fadeout);
		} else {
			dialog.cancel();
		}
	}
}
