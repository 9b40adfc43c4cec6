/*
 * Feeds a grid of income categories, showing each category's name and formatted total.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;

public final class IncomeCategoryAdapter extends BaseAdapter {

	private Context context;
	/**
	 * A raw list whose elements getView casts to IncomeCategory; any other element type fails at
	 * that cast.
	 */
	ArrayList items;

	public IncomeCategoryAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is just its position, so ids shift if the list is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService
		      (Context.LAYOUT_INFLATER_SERVICE);
		View layout;
		// Inflated against parent for its layout params but not attached (false), because the grid
		// adds the returned view itself; a new cell is inflated on every call.
		layout = inflater.inflate(R.layout.grid_income_category_item,
				parent, false);
		final TextView catName = (TextView) layout.findViewById(R.id.income_category_name);
		final TextView catAmount = (TextView) layout.findViewById(R.id.income_category_total);
		catName.setText(((IncomeCategory) items.get(position)).getName());
		catAmount.setText(Formats.formatAmount((((IncomeCategory) items.get(position)).getAmount())));
		return layout;
	}
}
