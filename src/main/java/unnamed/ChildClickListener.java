/*
 * Opens an edit dialog when a child row of the history list is tapped, choosing the expense or
 * income layout by the clicked Transaction's runtime type. Each dialog is prefilled from the
 * transaction: its amount, its comment, and a Calendar seeded with its date, which also labels the
 * date and time buttons. That one Calendar object is handed to the date listener, the time
 * listener and the save listener, so whatever it holds when OK is pressed is what gets saved.
 * Cancel only closes the dialog, and a focus listener on the amount field keeps the keyboard
 * shown. The two branches differ only in resources and listener classes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.prinotix.moneytracker.R;

import java.util.Calendar;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final HistoryPagerAdapter controller;
	private final ExpandableListView listView;

	ChildClickListener(HistoryPagerAdapter controller, ExpandableListView listView) {
		this.controller = controller;
		this.listView = listView;
	}

	@Override
	public final boolean onChildClick(ExpandableListView arg0, View v,
			int groupPosition, int childPosition, long id) {

		// Looks up the tapped row through the list's current adapter; the cast assumes every child
		// is a Transaction, and a child of any other Transaction subtype opens no dialog.
		final Transaction transaction = (Transaction) listView.getExpandableListAdapter().getChild(groupPosition, childPosition);

		if (transaction instanceof ExpenseEntry) {
			final Transaction expense = (ExpenseEntry) transaction;
			final AlertDialog.Builder builder = new AlertDialog.Builder(controller.context);
			builder.setTitle(R.string.title_dialog_expense_edit);
			final View layout = ((LayoutInflater) controller.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.dialog_edit_expense, null);
			final Button dateButton = (Button) layout.findViewById(R.id.edit_expense_button_date_picker);
			final Button timeButton = (Button) layout.findViewById(R.id.edit_expense_button_time_picker);
			final EditText amountField = (EditText) layout.findViewById(R.id.edit_expense_amount);
			final EditText commentField = (EditText) layout.findViewById(R.id.edit_expense_comment);
			// Seeded from the stored date so both buttons and the later save start from it; a
			// transaction stored at 14:30 shows that hour and minute on the time button.
			final Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(expense.getDateMillis());
			amountField.setText(String.valueOf(expense.getAmount()));
			amountField.setKeyListener(new MoneyKeyListener((byte) 0));
			commentField.setText(expense.getComment());
			dateButton.setText(Formats.dateFormat.format(calendar.getTime()));
			timeButton.setText(Formats.hourMinuteFormat.format(calendar.getTime()));
			dateButton.setOnClickListener(new ExpenseEditDateClickListener(controller, calendar, dateButton));
			timeButton.setOnClickListener(new ExpenseEditTimeClickListener(controller, calendar, timeButton));
			builder.setView(layout);
			builder.setPositiveButton(R.string.ok, new ExpenseEditSaveListener(controller, amountField, calendar, expense, commentField));
			builder.setNegativeButton(R.string.cancel, new ExpenseEditCancelListener(controller));
			final AlertDialog dialog = builder.create();
			// Attached only after create(), because the listener needs the dialog instance whose
			// window it changes.
			amountField.setOnFocusChangeListener(new ExpenseEditFocusListener(controller, dialog));
			dialog.show();
		} else if (transaction instanceof IncomeEntry) {
			final IncomeEntry income = (IncomeEntry) transaction;
			final AlertDialog.Builder builder = new AlertDialog.Builder(controller.context);
			builder.setTitle(R.string.title_dialog_income_edit);
			final View layout = ((LayoutInflater) controller.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.dialog_edit_income, null);
			final Button dateButton = (Button) layout.findViewById(R.id.edit_income_button_date_picker);
			final Button timeButton = (Button) layout.findViewById(R.id.edit_income_button_time_picker);
			final EditText amountField = (EditText) layout.findViewById(R.id.edit_income_amount);
			final EditText commentField = (EditText) layout.findViewById(R.id.edit_income_comment);
			final Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(income.getDateMillis());
			amountField.setText(String.valueOf(income.getAmount()));
			amountField.setKeyListener(new MoneyKeyListener((byte) 0));
			commentField.setText(income.getComment());
			dateButton.setText(Formats.dateFormat.format(calendar.getTime()));
			timeButton.setText(Formats.hourMinuteFormat.format(calendar.getTime()));
			dateButton.setOnClickListener(new IncomeEditDateClickListener(controller, calendar, dateButton));
			timeButton.setOnClickListener(new IncomeEditTimeClickListener(controller, calendar, timeButton));
			builder.setView(layout);
			builder.setPositiveButton(R.string.ok, new IncomeEditSaveListener(controller, amountField, calendar, income, commentField));
			builder.setNegativeButton(R.string.cancel, new IncomeEditCancelListener(controller));
			final AlertDialog dialog = builder.create();
			amountField.setOnFocusChangeListener(new IncomeEditFocusListener(controller, dialog));
			dialog.show();
		}
		// Returning false reports the click as not consumed, even after a dialog has been shown.
		return false;
	}
}
