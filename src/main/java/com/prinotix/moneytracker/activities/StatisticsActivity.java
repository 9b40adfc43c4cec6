/*
 * Shows expense and income totals and averages for all categories, or for one category named by
 * the intent extras, in a table of TextViews. onStart reads the extras and fills one or both
 * columns. It collapses the table columns that do not apply, then sets the title and its
 * background. The figures come from TransactionStatistics over lists read from DaoRegistry and are
 * formatted by Formats.formatAmount. Two buttons open dialogs: one with the current month's
 * balance and an emoticon for the share of income left, one with tabbed category lists whose picks
 * go to listeners that receive the activity and the dialog.
 */
package com.prinotix.moneytracker.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;

import unnamed.DaoRegistry;
import unnamed.ExpenseCategoryPickListener;
import unnamed.TransactionStatistics;
import unnamed.Formats;
import unnamed.CategoryListAdapter;
import unnamed.IncomeCategoryPickListener;
import unnamed.StatisticsCancelListener;
import unnamed.StatisticsDismissListener;
import unnamed.StatisticsFirstTabClickListener;
import unnamed.StatisticsBalanceClickListener;
import unnamed.StatisticsCategoriesClickListener;
import unnamed.StatisticsSecondTabClickListener;
import unnamed.StatisticsSummary;

public class StatisticsActivity extends BaseActivity {

	/**
	 * Text for the title view; onStart assigns it before each updateTitle call, since updateTitle
	 * only copies it.
	 */
	private String title;

	/**
	 * Static accessor so code outside this class can reach the activity's inherited context field.
	 */
	public static Context contextOf(StatisticsActivity statisticsActivity) {
		return statisticsActivity.context;
	}
	
	/**
	 * Fills the expense column: category 0 means every expense, any other id only that category's
	 * entries. The summary yields ten values, each formatted and written to its own TextView.
	 */
	private void updateExpenseStatistics(long categoryId) {
		final TextView currentDayTotalValue = (TextView) findViewById(R.id.current_day_total_value);
		final TextView currentMonthTotalValue = (TextView) findViewById(R.id.current_month_total_value);
		final TextView currentMonthDayAverageValue = (TextView) findViewById(R.id.current_month_day_average_value);
		final TextView currentYearTotalValue = (TextView) findViewById(R.id.current_year_total_value);
		final TextView currentYearMonthAverageValue = (TextView) findViewById(R.id.current_year_month_average_value);
		final TextView currentYearDayAverageValue = (TextView) findViewById(R.id.current_year_day_average_value);
		final TextView overallTotalValue = (TextView) findViewById(R.id.overall_total_value);
		final TextView overallYearAverageValue = (TextView) findViewById(R.id.overall_year_average_value);
		final TextView overallMonthAverageValue = (TextView) findViewById(R.id.overall_month_average_value);
		final TextView overallDayAverageValue = (TextView) findViewById(R.id.overall_day_average_value);
		// A raw list copy takes whatever element type the DAO returns, so TransactionStatistics
		// works on its own list, not the DAO's.
		ArrayList items = new ArrayList<>();
		items.addAll(categoryId == 0 ? DaoRegistry.expenses.getAll() : DaoRegistry.expenses.getByCategory(categoryId));

		StatisticsSummary statisticsSummary = new TransactionStatistics(items).getSummary();
		currentDayTotalValue.setText(Formats.formatAmount(statisticsSummary.currentDayTotal));
		currentMonthTotalValue.setText(Formats.formatAmount(statisticsSummary.currentMonthTotal));
		currentMonthDayAverageValue.setText(Formats.formatAmount(statisticsSummary.currentMonthDayAverage));
		currentYearTotalValue.setText(Formats.formatAmount(statisticsSummary.currentYearTotal));
		currentYearMonthAverageValue.setText(Formats.formatAmount(statisticsSummary.currentYearMonthAverage));
		currentYearDayAverageValue.setText(Formats.formatAmount(statisticsSummary.currentYearDayAverage));
		overallTotalValue.setText(Formats.formatAmount(statisticsSummary.overallTotal));
		overallYearAverageValue.setText(Formats.formatAmount(statisticsSummary.overallYearAverage));
		overallMonthAverageValue.setText(Formats.formatAmount(statisticsSummary.overallMonthAverage));
		overallDayAverageValue.setText(Formats.formatAmount(statisticsSummary.overallDayAverage));
	}

	/**
	 * Mirrors updateExpenseStatistics with the "_income" view ids and the income DAO. The summary
	 * comes from the same TransactionStatistics class, so both columns follow the same total and
	 * average rules.
	 */
	private void updateIncomeStatistics(long categoryId) {
		final TextView currentDayTotalValue = (TextView) findViewById(R.id.current_day_total_value_income);
		final TextView currentMonthTotalValue = (TextView) findViewById(R.id.current_month_total_value_income);
		final TextView currentMonthDayAverageValue = (TextView) findViewById(R.id.current_month_day_average_value_income);
		final TextView currentYearTotalValue = (TextView) findViewById(R.id.current_year_total_value_income);
		final TextView currentYearMonthAverageValue = (TextView) findViewById(R.id.current_year_month_average_value_income);
		final TextView currentYearDayAverageValue = (TextView) findViewById(R.id.current_year_day_average_value_income);
		final TextView overallTotalValue = (TextView) findViewById(R.id.overall_total_value_income);
		final TextView overallYearAverageValue = (TextView) findViewById(R.id.overall_year_average_value_income);
		final TextView overallMonthAverageValue = (TextView) findViewById(R.id.overall_month_average_value_income);
		final TextView overallDayAverageValue = (TextView) findViewById(R.id.overall_day_average_value_income);
		ArrayList items = new ArrayList<>();
		items.addAll(categoryId == 0 ? DaoRegistry.incomes.getAll() : DaoRegistry.incomes.getByCategory(categoryId));

		StatisticsSummary statisticsSummary = new TransactionStatistics(items).getSummary();
		currentDayTotalValue.setText(Formats.formatAmount(statisticsSummary.currentDayTotal));
		currentMonthTotalValue.setText(Formats.formatAmount(statisticsSummary.currentMonthTotal));
		currentMonthDayAverageValue.setText(Formats.formatAmount(statisticsSummary.currentMonthDayAverage));
		currentYearTotalValue.setText(Formats.formatAmount(statisticsSummary.currentYearTotal));
		currentYearMonthAverageValue.setText(Formats.formatAmount(statisticsSummary.currentYearMonthAverage));
		currentYearDayAverageValue.setText(Formats.formatAmount(statisticsSummary.currentYearDayAverage));
		overallTotalValue.setText(Formats.formatAmount(statisticsSummary.overallTotal));
		overallYearAverageValue.setText(Formats.formatAmount(statisticsSummary.overallYearAverage));
		overallMonthAverageValue.setText(Formats.formatAmount(statisticsSummary.overallMonthAverage));
		overallDayAverageValue.setText(Formats.formatAmount(statisticsSummary.overallDayAverage));
	}

	/**
	 * Returns the title view so callers can set its background in the same statement.
	 */
	private TextView updateTitle() {
		final TextView textView = (TextView) findViewById(R.id.title);
		textView.setText(title);
		return textView;
	}

	/**
	 * Sums this month's expenses and incomes, shows both, their difference as the balance, and a
	 * remaining amount clamped at zero. An emoticon is picked by how much of income is left. The
	 * dialog is shown before it is returned.
	 */
	public final AlertDialog showBalanceDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.balance);

		final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialog = layoutInflater.inflate(R.layout.dialog_statistics_balance, null);
		final TextView currentMonthExpenseValue = (TextView) dialog.findViewById(R.id.current_month_expense_value);
		final TextView currentMonthIncomeValue = (TextView) dialog.findViewById(R.id.current_month_income_value);
		final TextView balanceValue = (TextView) dialog.findViewById(R.id.balance_value);
		final TextView remainingValue = (TextView) dialog.findViewById(R.id.remaining_value);
		final ImageView remainingImage = (ImageView) dialog.findViewById(R.id.remaining_image);

		// Both lists hold the current month's entries of every category (category id 0).
		final ArrayList expenseList = new ArrayList<>(DaoRegistry.expenses.getByMonth(0L));
		float totalExpense = new TransactionStatistics(expenseList).getTotal();
		final ArrayList incomeList = new ArrayList<>(DaoRegistry.incomes.getByMonth(0L));
		float totalIncome = new TransactionStatistics(incomeList).getTotal();

		currentMonthExpenseValue.setText(Formats.formatAmount(totalExpense));
		currentMonthIncomeValue.setText(Formats.formatAmount(totalIncome));
		// Example: income 1000 and expense 200 give balance 800; expense 1200 gives balance -200.
		float balance = totalIncome - totalExpense;
		balanceValue.setText(Formats.formatAmount(balance));

		// A negative balance shows as 0 remaining but is still written unclamped to balanceValue
		// above.
		float remaining = balance > 0 ? balance : 0;
		// The zero test comes first, so a balance of 0 or below never reaches the ratio tests.
		// Example with income 1000: balance 800 > 750 picks emoticon_1, 400 > 250 picks
		// emoticon_3, 100 picks emoticon_4. Any positive balance passes the last test, so it gets
		// an image.
		if (remaining == 0) {
			remainingImage.setImageDrawable(getResources().getDrawable(R.drawable.emoticon_0));
		} else if (balance > totalIncome * 0.75) {
			remainingImage.setImageDrawable(getResources().getDrawable(R.drawable.emoticon_1));
		} else if (balance > totalIncome * 0.50) {
			remainingImage.setImageDrawable(getResources().getDrawable(R.drawable.emoticon_2));
		} else if (balance > totalIncome * 0.25) {
			remainingImage.setImageDrawable(getResources().getDrawable(R.drawable.emoticon_3));
		} else if (balance > totalIncome * (float) 0) {
			remainingImage.setImageDrawable(getResources().getDrawable(R.drawable.emoticon_4));
		}
		remainingValue.setText(Formats.formatAmount(remaining));

		// The OK button's listener is given this activity.
		builder.setPositiveButton(R.string.ok, new StatisticsDismissListener(this));
		builder.setView(dialog);
		AlertDialog alertDialog = builder.create();
		// The window animation is set on the created dialog before show(), so it applies to the
		// opening.
		alertDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_DialogRight;
		alertDialog.show();
		return alertDialog;
	}

	/**
	 * Builds a dialog with two tabs over a ViewFlipper: expense categories first, selected at
	 * start, income categories second. Each tab listener gets the flipper and both tabs in its own
	 * order, the clicked tab first.
	 */
	public final AlertDialog showCategoriesDialog() {
		final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialog = layoutInflater.inflate(R.layout.dialog_statistics_categories, null);

		final ViewFlipper flipper = (ViewFlipper) dialog.findViewById(R.id.flipper);
		final TextView firstTab = (TextView) dialog.findViewById(R.id.expenses);
		final TextView secondTab = (TextView) dialog.findViewById(R.id.incomes);
		firstTab.setSelected(true);
		firstTab.setOnClickListener(new StatisticsFirstTabClickListener(this, flipper, firstTab, secondTab));
		secondTab.setOnClickListener(new StatisticsSecondTabClickListener(this, flipper, secondTab, firstTab));

		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.summary);
		final ListView expenseList = (ListView) dialog.findViewById(R.id.list_expense_categories);
		final ListView incomeList = (ListView) dialog.findViewById(R.id.list_income_categories);
		final ArrayList expenseCategories = DaoRegistry.categories.getAll();
		final ArrayList incomeCategories = DaoRegistry.incomeCategories.getAll();
		
		// Each adapter gets its own new list, so the expense and income adapters never share a
		// backing list.
		ArrayList items = new ArrayList<>();
		items.addAll(expenseCategories);
		expenseList.setAdapter(new CategoryListAdapter(context, items));
		items = new ArrayList<>();
		items.addAll(incomeCategories);
		incomeList.setAdapter(new CategoryListAdapter(context, items));

		builder.setView(dialog);
		builder.setPositiveButton(R.string.ok, new StatisticsCancelListener(this));
		final AlertDialog alertDialog = builder.create();
		alertDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_DialogLeft;

		// The pick listeners are attached only after create(), because each one needs the
		// AlertDialog instance.
		expenseList.setOnItemClickListener(new ExpenseCategoryPickListener(this, alertDialog, expenseList));
		incomeList.setOnItemClickListener(new IncomeCategoryPickListener(this, alertDialog, incomeList));

		alertDialog.show();
		return alertDialog;
	}

	/**
	 * The content view is set before setupStatisticsMenu is called with the "statistics" key.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics);
		setupStatisticsMenu("statistics");
	}

	/**
	 * Runs each time the activity becomes visible, so every figure is read again from the DAOs.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// A missing extra gives 0, which selects all categories. categoryType is used only when
		// categoryId is nonzero; it must then be present. Values other than "expense" or "income"
		// leave the title and table unchanged.
		long categoryId = getIntent().getLongExtra("category_id", 0);
		String categoryType = getIntent().getStringExtra("category_type");
		TableLayout table = (TableLayout)findViewById(R.id.statistics);
		// All categories: both columns are filled and the title uses the "all" string on a yellow
		// background.
		if (categoryId == 0) {
			title = getString(R.string.all);
			updateExpenseStatistics(categoryId);
			updateIncomeStatistics(categoryId);
			updateTitle().setBackgroundDrawable(getResources().getDrawable(R.drawable.button_yellow));
		} else {
			// Expense category: only the expense views are filled, columns 3 and 4 are collapsed,
			// and the title is the category's name on red. The income branch mirrors this with
			// columns 1 and 2 and green.
			if (categoryType.equals("expense")) {
				updateExpenseStatistics(categoryId);
				table.setColumnCollapsed(3, true);
				table.setColumnCollapsed(4, true);
				title = DaoRegistry.categories.getById(categoryId).getName();
				updateTitle().setBackgroundDrawable(getResources().getDrawable(R.drawable.button_red));
			} else if (categoryType.equals("income")) {
				updateIncomeStatistics(categoryId);
				table.setColumnCollapsed(1, true);
				table.setColumnCollapsed(2, true);
				title = DaoRegistry.incomeCategories.getById(categoryId).getName();
				updateTitle().setBackgroundDrawable(getResources().getDrawable(R.drawable.button_green));
			}
		}

		// The listeners are set again on every onStart; each call replaces the previous one.
		final ImageButton categoriesButton = (ImageButton) findViewById(R.id.categories_button);
		categoriesButton.setOnClickListener(new StatisticsCategoriesClickListener(this));

		final ImageButton balanceButton = (ImageButton) findViewById(R.id.balance_button);
		balanceButton.setOnClickListener(new StatisticsBalanceClickListener(this));
	}
}
