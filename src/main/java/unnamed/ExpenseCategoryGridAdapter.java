package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;

// adapter that provides expense category grids
public final class ExpenseCategoryGridAdapter extends BaseAdapter {

	private Context context;
	ArrayList categories;

	public ExpenseCategoryGridAdapter(Context context, ArrayList categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public final int getCount() {
		return categories.size();
	}

	@Override
	public final Object getItem(int index) {
		return categories.get(index);
	}

	/**
	 * The id is just the position, not a category id.
	 */
	@Override
	public final long getItemId(int i) {
		return i;
	}

	/**
	 * Inflates a new cell on every call and ignores recycled. Every element must be an
	 * ExpenseCategory for the casts below.
	 */
	@Override
	public final View getView(int index, View recycled, ViewGroup parent) {

		//inflate layout
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.grid_expense_category_item,
				parent, false);

		//find the tv objects for amount and name on the grid
		TextView nameView = (TextView) view.findViewById(R.id.category_name);
		TextView amountView = (TextView) view.findViewById(R.id.category_total);

		//set the texts
		nameView.setText(((ExpenseCategory) categories.get(index)).getName());
		// Shows the category amount, formatted the same way as the other amounts.
		amountView.setText(Formats
				.formatAmount(((ExpenseCategory) categories.get(index))
						.getAmount()));


		return view;
	}
}
