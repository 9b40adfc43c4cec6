/*
 * Shows one month of history as an expandable list: each group is a DatedAmount day section, and
 * its children are that day's Transaction entries. Group headers reuse recycled views through a
 * SectionViewHolder stored in the view's tag, while child rows are inflated anew on every call.
 * Each child row looks up its category name through DaoRegistry, choosing the expense or income
 * registry by the entry's class, and is coloured red or green to match. Ids are plain positions
 * and hasStableIds returns false, so ids carry no meaning across data changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;

/**
 * Expandable List Adapter for History
 * 
 */
public final class HistoryExpandableAdapter extends
		BaseExpandableListAdapter {

	/**
	 * Raw list of DatedAmount sections, held by reference and not modified by this class.
	 */
	private ArrayList sections;
	private LayoutInflater inflater;
	Context context;

	public HistoryExpandableAdapter(Context context, ArrayList entries) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		sections = entries;
	}

	// Helper
	private DatedAmount getSection(int position) {
		return (DatedAmount) this.sections.get(position);
	}

	// Helper
	private Transaction getEntry(int sPosition, int ePosition) {
		// Casts at both levels, so every section must be a DatedAmount and every section item a
		// Transaction.
		return (Transaction) ((DatedAmount) this.sections
				.get(sPosition)).getItems().get(ePosition);
	}

	// <--------------------------------------------------------->
	// < IMPLEMENTED FUNCTIONS >
	// <--------------------------------------------------------->
	public final Object getChild(int sPosition, int ePosition) {
		return getEntry(sPosition, ePosition);
	}

	public final long getChildId(int sPosition, int ePosition) {
		return ePosition;
	}

	public final View getChildView(int sPosition, int ePosition,
			boolean isLast, View recycled, ViewGroup parent) {

		// Get the entry
		final Transaction entry = getEntry(sPosition, ePosition);

		// Inflate the layout resource
		final View rowView = inflater.inflate(
				R.layout.history_expandable_list_item, null);

		// Create object variables for entities in the layout
		LinearLayout icView = (LinearLayout) rowView
				.findViewById(R.id.history_item_container);
		ImageView stateView = (ImageView) rowView
				.findViewById(R.id.history_item_state);
		TextView timeView = (TextView) rowView
				.findViewById(R.id.history_item_time);
		TextView nameView = (TextView) rowView
				.findViewById(R.id.history_item_category_name);
		TextView amountView = (TextView) rowView
				.findViewById(R.id.history_item_amount);
		Button comment = (Button) rowView
				.findViewById(R.id.history_item_comment);

		// The comment button gets a CommentClickListener only for entries with a non-empty
		// comment. Otherwise it is made INVISIBLE rather than GONE, so it keeps its space in the
		// row, and it can be neither clicked nor focused.
		if (!entry.getComment().equals("")) {
			comment.setOnClickListener(new CommentClickListener(this,
					entry));
		} else {
			comment.setVisibility(View.INVISIBLE);
			comment.setClickable(false);
			comment.setFocusable(false);
		}

		// Get the category
		Category category = null;
		// An expense looks up the expense category registry and gets a minus icon on a red
		// section. An income uses the income registry with a plus icon on a green section.
		if (entry instanceof ExpenseEntry) {
			category = DaoRegistry.categories
					.getById((entry.getCategoryId()));
			stateView.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_minus));
			icView.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.section_minus_red));

		} else if (entry instanceof IncomeEntry) {
			category = DaoRegistry.incomeCategories
					.getById((entry.getCategoryId()));
			stateView.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_plus));
			icView.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.section_plus_green));
		}

		// Put information to objects
		nameView.setText(category.getName());
		// Child rows show only the hour and minute, because the group header already carries the
		// date.
		timeView.setText(Formats.hourMinuteFormat.format(entry.getDate()));
		amountView.setText(Formats.formatAmount(entry.getAmount()));

		// Return the view
		return rowView;
	}

	public final int getChildrenCount(int position) {

		// Return 0 if no sections, else position size
		return (sections.size() == 0) ? 0 : getSection(position).getItems()
				.size();
	}

	public final Object getGroup(int position) {
		return this.getSection(position);
	}

	public final int getGroupCount() {
		return this.sections.size();
	}

	public final long getGroupId(int position) {
		return position;
	}

	public final View getGroupView(int position, boolean isExpanded,
			View recycled, ViewGroup parent) {

		// Get the section
		DatedAmount section = getSection(position);
		
		SectionViewHolder holder;
		
		// A new header is inflated and its views are looked up only once. Later calls with a
		// recycled view just read the holder from the tag, which relies on every recycled view
		// having come from this method.
		if (recycled == null) {		
			// Inflate the layout resource
			recycled = inflater.inflate(R.layout.history_expandable_list_section,
					null);
			//create the holder
			holder = new SectionViewHolder();

			// Receive entity information
			holder.divider = (RelativeLayout) recycled
					.findViewById(R.id.section_divider);
			holder.dateView = (TextView) recycled
					.findViewById(R.id.section_date);
			holder.balanceView = (TextView) recycled
					.findViewById(R.id.section_balance);
			holder.plusView = (TextView) recycled
					.findViewById(R.id.section_plus);
			holder.minusView = (TextView) recycled
					.findViewById(R.id.section_minus);
									
			//store holder
			recycled.setTag(holder);
		} 
		else
		{
			//get holder
			holder = (SectionViewHolder)recycled.getTag();
		}

		// Put information to objects
		holder.dateView.setText(Formats.dateFormat.format(section.getDate()));

		// The divider's selected state is set on every call from isExpanded, so a recycled header
		// does not keep the state of the group it showed before.
		if (isExpanded) {
			holder.divider.setSelected(true);
		} else {
			holder.divider.setSelected(false);
		}
		// The header shows the balance, the expense total after a leading "-", and the income
		// total in the plus field. Example: expenses of 20 show as "-" followed by
		// formatAmount(20).
		holder.balanceView.setText(Formats.formatAmount(section.getBalance()));

		holder.minusView.setText("-" + Formats.formatAmount(section.getExpenseTotal()));

		holder.plusView.setText(Formats.formatAmount(section.getIncomeTotal()));
		
		//set reference
		holder.position = position;
		
		// Return the view
		return recycled;
	}

	public final boolean hasStableIds() {
		return false;
	}

	public final boolean isChildSelectable(int sPosition, int ePosition) {
		return true;
	}

}
