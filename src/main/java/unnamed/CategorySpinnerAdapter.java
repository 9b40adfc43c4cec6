/*
 * Feeds a spinner with ExpenseCategory items, each drawn as a centred black TextView of size 20
 * built in code. The drop-down list reuses the same view. When the caller's list is empty, the
 * constructor adds a "No Category" entry to that same list, so after construction getCount is at
 * least 1 and item 0 exists for positionOf. Data-set observers are not stored, so later changes to
 * the list are not pushed to the spinner.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// adapter for category spinners
public final class CategorySpinnerAdapter implements SpinnerAdapter {

	private Context context;
	private ArrayList items;

	public CategorySpinnerAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;

		if (items.isEmpty()) {
			this.items.add(new ExpenseCategory("No Category"));
		}
	}

	// position of the bookmark's category, 0 if it is not found
	public final int positionOf(Bookmark bookmark) {
		ExpenseCategory category = (ExpenseCategory) items.get(0);
		int position = 0;
		// The loop stops once the current category matches, and position keeps the index of the
		// match. Example: with ids 3, 7, 9, a bookmark in category 7 matches at index 1 and the
		// method returns 1. A bookmark in category 5 never matches and the method returns 0.
		for (int index = 0; category.getId() != bookmark.getCategoryId()
				&& index < items.size(); index++) {

			category = (ExpenseCategory) items.get(index);
			if (category.getId() == bookmark.getCategoryId()) {
				position = index;
			}
		}

		return position;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final View getDropDownView(int i, View view, ViewGroup vg) {
		return getView(i, view, vg);
	}

	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return ((ExpenseCategory) items.get(index)).getId();
	}

	@Override
	public final int getItemViewType(int i) {
		return 1;
	}

	@Override
	public final View getView(int index, View recycled, ViewGroup parent) {
		TextView categoryName = new TextView(context);
		categoryName.setTextColor(Color.BLACK);
		categoryName.setText(((ExpenseCategory) items.get(index)).getName());
		categoryName.setGravity(Gravity.CENTER);
		categoryName.setTextSize(20);
		return categoryName;
	}

	@Override
	public final int getViewTypeCount() {
		return 1;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isEmpty() {
		return false;
	}

	@Override
	public final void registerDataSetObserver(DataSetObserver dso) {
	}

	@Override
	public final void unregisterDataSetObserver(DataSetObserver dso) {
	}
}
