/*
 * Publishes one DAO per table in static fields for code such as recalculateTotal; build an
 * instance before those fields are read, since each construction replaces all five.
 */
package unnamed;

import android.content.Context;

public final class DaoRegistry {

	public static CategoryDao categories;
	public static IncomeCategoryDao incomeCategories;
	public static ExpenseDao expenses;
	public static IncomeDao incomes;
	public static BookmarkDao bookmarks;
	
	public DaoRegistry(Context context) {
		categories = new CategoryDao(context);
		incomeCategories = new IncomeCategoryDao(context);
		expenses = new ExpenseDao(context);
		incomes = new IncomeDao(context);
		bookmarks = new BookmarkDao(context);
	}
}
