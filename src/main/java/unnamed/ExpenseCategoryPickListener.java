/*
 * Handles a pick in the expense-category list of the statistics dialog. It cancels the dialog,
 * then starts a new StatisticsActivity with the chosen category's id under "category_id" and
 * "expense" under "category_type". It then finishes the current activity and applies a fade
 * transition.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.StatisticsActivity;

//implements a listener when an expense category is clicked
public final class ExpenseCategoryPickListener implements AdapterView.OnItemClickListener {

	final StatisticsActivity activity;
	private final AlertDialog dialog;
	private final ListView categoryList;

	public ExpenseCategoryPickListener(StatisticsActivity activity,
			AlertDialog dialog, ListView categoryList) {
		this.activity = activity;
		this.dialog = dialog;
		this.categoryList = categoryList;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		//cancel the dialog and restart the statistics for the selected category
		dialog.cancel();
		Intent intent = new Intent(
				StatisticsActivity.contextOf(activity),
				StatisticsActivity.class);
		// The id is read from the list adapter's item, which must be an ExpenseCategory, rather
		// than taken from the id argument.
		intent.putExtra("category_id", ((ExpenseCategory) categoryList
				.getAdapter().getItem(position)).getId());
		intent.putExtra("category_type", "expense");
		activity.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
}
