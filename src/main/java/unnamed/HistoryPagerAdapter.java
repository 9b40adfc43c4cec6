package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * Pager Adapter for History
 * 
 */
public final class HistoryPagerAdapter extends
		PagerAdapter {
	long categoryId;
	ArrayList sections = new ArrayList<>();
	Context context;

	/**
	 * Entries are grouped into day sections, and days into month totals. Each month becomes one
	 * page.
	 */
	public HistoryPagerAdapter(Context context, ArrayList entries, long categoryId) {
		this.context = context;
		sections = groupMonths(groupDays(entries));
		this.categoryId = categoryId;
	}

	/**
	 * A month sums its days' expense and income totals, with balance as incomes minus expenses.
	 * Example: days (20, 50) and (10, 0) give expenses 30, incomes 50 and balance 20. Empty input gives an
	 * empty list.
	 */
	public static ArrayList groupMonths(ArrayList sections) {
		ArrayList monthSections = new ArrayList<>();
			
		Date previousDate = sections.isEmpty() ? null : ((DatedAmount)sections.get(0)).getDate();
		Date currentDate = null;
		float balance = 0;
		float expenseTotal = 0;
		float incomeTotal = 0;
		ArrayList currentItems = new ArrayList();
		for (int i = 0; i < sections.size(); i++) {
			final DatedAmount section = (DatedAmount) sections.get(i);
			currentDate = section.getDate();
			
			// IF IT IS AN ANOTHER MONTH		
			if (TransactionStatistics.isBeforeMonth(currentDate, previousDate)){
				// The closed month takes the previous section's date. Balance is not reset here;
				// it is recomputed after the next add.
				monthSections.add(new DatedTotal(previousDate, balance, expenseTotal, incomeTotal, currentItems));
				currentItems = new ArrayList();
				expenseTotal = 0;
				incomeTotal = 0;
			}
			
			// ADD THE SECTION
			currentItems.add(section);									
			expenseTotal += section.getExpenseTotal();
			incomeTotal += section.getIncomeTotal();							
			balance = incomeTotal - expenseTotal;
			
			// IF IT IS THE LAST ONE
			if (i == sections.size() - 1) {
				// The last section always closes the open month, so no day is dropped.
				monthSections.add(new DatedTotal(currentDate, balance, expenseTotal, incomeTotal, currentItems));
				currentItems = new ArrayList();
				expenseTotal = 0;
				incomeTotal = 0;
				balance = 0;
			}
			previousDate = currentDate;
		}
		return monthSections;
	}

	/**
	 * Expenses add to expenseTotal and incomes to incomeTotal, and balance is incomes minus expenses.
	 * Example: expense 20 and income 50 on one day give expenses 20, incomes 50, balance 30.
	 */
	public static ArrayList groupDays(ArrayList entries) {
		ArrayList sections = new ArrayList<>();
		
		// Starting from the first entry's date makes the first entry compare with itself.
		Date previousDate = entries.isEmpty() ? null : ((Transaction)entries.get(0)).getDate();
		Date currentDate = null;
		
		float balance = 0;
		float expenseTotal = 0;
		float incomeTotal = 0;
		ArrayList currentItems = new ArrayList();
		for (int i = 0; i < entries.size(); i++) {
			final Transaction entry = (Transaction)entries.get(i);
			
			currentDate = entry.getDate();
			// IF IT IS AN ANOTHER DAY			
			if (TransactionStatistics.isBeforeDay(currentDate, previousDate)){
				sections.add(new DatedAmount(previousDate, balance, expenseTotal, incomeTotal, currentItems));
				currentItems = new ArrayList();
				expenseTotal = 0;
				incomeTotal = 0;
			}		
						
			// ADD THE ENTRY
			currentItems.add(entry);
			if (entry instanceof ExpenseEntry) {								
				expenseTotal += entry.getAmount();	
			} else if (entry instanceof IncomeEntry) {							
				incomeTotal += entry.getAmount();						
			}			
			balance = incomeTotal - expenseTotal;										
			
			// IF IT IS THE LAST ONE
			if (i == entries.size() - 1) {
				// The last entry always closes the open section, so no entry is dropped.
				sections.add(new DatedAmount(currentDate, balance, expenseTotal, incomeTotal, currentItems));
				currentItems = new ArrayList();
				expenseTotal = 0;
				incomeTotal = 0;
				balance = 0;
			}
			previousDate = currentDate;
		}

		return sections;
	}

	// page count
	@Override
	public final int getCount() {
		return sections.size();
	}

	// page title: month and its balance
	@Override
	public final CharSequence getPageTitle(int position) {
		// The title reads as the month and year, then the month amount inside " ( ... ) ".
		DatedTotal monthTotal = (DatedTotal) sections.get(position);
		return new StringBuilder(Formats.monthYearFormat.
                format(monthTotal.getDate()))
                .append(" ( ")
				.append(Formats.formatAmount(monthTotal.getBalance()))
				.append(" ) ").toString();
	}

	// creates the page for the given position
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {				
		LayoutInflater inflater = (LayoutInflater) container.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View page = inflater.inflate(R.layout.history_expandable_list, null);

		ExpandableListView expandableList1 = (ExpandableListView)page.findViewById(R.id.history_expandable_list_1);
		expandableList1.setAdapter(new HistoryExpandableAdapter(context, ((DatedTotal)sections.get(position)).getItems()));
		
		// Every month holds at least one day section, so group 0 always exists.
		expandableList1.expandGroup(0);
		
		expandableList1.setOnChildClickListener(new ChildClickListener(this,
				expandableList1));
		
		expandableList1.setOnItemLongClickListener(new ItemLongClickListener(this, expandableList1));
		((ViewPager) container).addView(page);
		return page;
	}

	// removes a page
	@Override
	public final void destroyItem(ViewGroup container, int position, Object page) {
		((ViewPager) container).removeView((View) page);
	}

	// whether the view belongs to the page object
	@Override
	public final boolean isViewFromObject(View view, Object page) {
		// The page object is the view itself, so identity comparison suffices.
		return view == (View) page;
	}
}
