/*
 * Saves the expense edit dialog. A usable amount is written into the transaction together with the
 * shared calendar's time and the comment, the row is stored in the expenses table, and the
 * category total is recalculated. It then starts a fresh history screen, tells the home-screen
 * widget to update, and finishes the current activity with a fade. An unusable amount only cancels
 * the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.HistoryActivity;
import com.prinotix.moneytracker.widget.TrackerWidgetProvider;

import java.util.Calendar;

final class ExpenseEditSaveListener implements DialogInterface.OnClickListener {
	final HistoryPagerAdapter controller;
	private final EditText amountField;
	private final Calendar calendar;
	/**
	 * Declared as Transaction but cast to ExpenseEntry on save, so it must be an expense.
	 */
	private final Transaction transaction;
	private final EditText commentField;

	ExpenseEditSaveListener(HistoryPagerAdapter controller,
			EditText amountField, Calendar calendar, Transaction transaction,
			EditText commentField) {
		this.controller = controller;
		this.amountField = amountField;
		this.calendar = calendar;
		this.transaction = transaction;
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
			// Whatever the calendar shared with the date and time buttons holds at this moment is
			// what gets saved.
			final long date = calendar.getTimeInMillis();

			// Looked up before the update so that recalculateTotal below works on this entry's
			// category.
			final ExpenseCategory c = DaoRegistry.categories.getById(transaction.getCategoryId());

			transaction.setAmount(sum);
			transaction.setDateMillis(date);
			transaction.setComment(commentField.getText().toString());

			final ExpenseDao expenses = DaoRegistry.expenses;
			final ExpenseEntry expense = (ExpenseEntry) transaction;
			final String where = "_id = " + expense.getId();
			// Every column is rewritten, including the unchanged category id.
			final ContentValues values = new ContentValues();
			values.put("_date", Long.valueOf(expense.getDateMillis()));
			values.put("_amount", Float.valueOf(expense.getAmount()));
			values.put("_category", Long.valueOf(expense.getCategoryId()));
			values.put("_comment", expense.getComment());
			// open() must come before database is used; helper is closed only after the cursor is
			// closed.
			expenses.open();
			expenses.database.update("expenses", values, where, null);
			// reads the updated row back; the result is not used
			final Cursor cursor = expenses.database.query("expenses", expenses.columns, where, null, null, null, null);
			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
				ExpenseDao.cursorToExpense(cursor);
			}
			cursor.close();
			expenses.helper.close();
			DaoRegistry.categories.recalculateTotal(c);

			final Intent i = new Intent(controller.context, HistoryActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// The "category_id" extra carries controller.categoryId, so the new screen keeps the
			// current selection.
			i.putExtra("category_id", controller.categoryId);
			i.putExtra("type", "expense");

			// The new history screen is started before this activity is finished below, and
			// finishing it requires controller.context to be an Activity.
			controller.context.startActivity(i);

			// Sent with ACTION_UPDATE so the widget provider can update after the change.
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
