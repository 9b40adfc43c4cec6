/*
 * Shows an actions menu when a transaction row in the expandable history list is long-pressed. The
 * packed position is split into group and child indices to fetch the Transaction from the adapter,
 * and its type picks the expense or income action listener. The menu lists Delete at index 0, and
 * depending on categoryId it adds a category shortcut at index 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.BaseActivity;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HistoryPagerAdapter controller;
	private final ExpandableListView listView;

	ItemLongClickListener(HistoryPagerAdapter controller, ExpandableListView listView) {
		this.controller = controller;
		this.listView = listView;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long packedId) {
		final int type = ExpandableListView.getPackedPositionType(packedId);
		// Long presses on group headers are not handled here, so returning false lets other
		// handling proceed.
		if (type != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			return false;
		} else {
			final int groupPosition = ExpandableListView.getPackedPositionGroup(packedId);
			final int childPosition = ExpandableListView.getPackedPositionChild(packedId);

			final Transaction transaction = (Transaction) listView.getExpandableListAdapter().getChild(groupPosition, childPosition);

			if (transaction instanceof ExpenseEntry) {
				final ExpenseEntry expense = (ExpenseEntry) transaction;
				final AlertDialog.Builder builder = new AlertDialog.Builder(controller.context);
				// With categoryId 5, for example, the menu holds only Delete, so the action
				// listener can only receive index 0.
				final CharSequence[] deleteOnly = {controller.context.getString(R.string.delete)};
				// the category shortcut is only offered when no category is selected
				final CharSequence[] items = controller.categoryId == 0L
						? new CharSequence[]{controller.context.getString(R.string.delete),
						controller.context.getString(R.string.show_category_expenses)} : deleteOnly;
				builder.setTitle(controller.context.getString(R.string.title_dialog_actions_choose));
				// The options icon is scaled to 70 by 70 before it is set.
				builder.setIcon(BaseActivity.scaleDrawable(controller.context.getResources().getDrawable(R.drawable.options_icon), 70, 70));
				builder.setItems(items, new ExpenseActionListener(controller, expense));
				builder.show();
			} else if (transaction instanceof IncomeEntry) {
				final IncomeEntry income = (IncomeEntry) transaction;
				final AlertDialog.Builder builder = new AlertDialog.Builder(controller.context);
				final CharSequence[] deleteOnly = {controller.context.getString(R.string.delete)};
				// the category shortcut is only offered when no category is selected
				final CharSequence[] items = controller.categoryId == 0L
						? new CharSequence[]{controller.context.getString(R.string.delete),
						controller.context.getString(R.string.show_category_incomes)} : deleteOnly;
				builder.setTitle(controller.context.getString(R.string.title_dialog_actions_choose));
				builder.setIcon(BaseActivity.scaleDrawable(controller.context.getResources().getDrawable(R.drawable.options_icon), 70, 70));
				builder.setItems(items, new IncomeActionListener(controller, income));
				builder.show();
			}

			// The press is consumed for every child row, even one that is neither an expense nor
			// an income.
			return true;
		}
	}
}
