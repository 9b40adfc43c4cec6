/*
 * Reads and writes expense categories in the categories table. Each call opens the database
 * through this DAO's own helper and closes it before returning, so no cursor or connection
 * outlives a call. recalculateTotal sums the expenses that ExpenseDao returns for a category and
 * the chosen period, then stores that sum as the category's _total through updateCategory.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class CategoryDao {

	public SQLiteDatabase database;
	
	public DatabaseHelper helper;
	
	public String[] columns = { "_id", "_name", "_total" };

	/**
	 * Column positions follow columns: 0 is id, 1 is name and 2 is total, so a query with a
	 * different projection would fill the wrong fields.
	 */
	public static ExpenseCategory cursorToCategory(Cursor cursor) {
		ExpenseCategory category = new ExpenseCategory();
		category.setId(cursor.getLong(0));
		category.setName(cursor.getString(1));
		category.setAmount(cursor.getFloat(2));
		return category;
	}
	
	public CategoryDao(Context context) {
		this.helper = new DatabaseHelper(context);
	}
	
	public final SQLiteDatabase open() {
		this.database = this.helper.getWritableDatabase();
		return this.database;
	}
	
	/**
	 * Expects a row with this id to exist; the object is built from the first row of the result.
	 */
	public ExpenseCategory getById(long id) {
		String selection = "_id = " + id;
		open();
		Cursor cursor = this.database.query("categories", this.columns, selection,
				null, null, null, null);
		cursor.moveToFirst();
		ExpenseCategory category = cursorToCategory(cursor);
		cursor.close();
		this.helper.close();
		return category;
	}

	public ExpenseCategory updateCategory(
			ExpenseCategory category) {
		String selection = "_id = " + category.getId();
		ContentValues values = new ContentValues();
		values.put("_name", category.getName());
		values.put("_total", Float.valueOf(category.getAmount()));
		open();
		// The row is read back after the update, so the caller gets a new object holding the
		// values as stored.
		this.database.update("categories", values, selection, null);
		Cursor cursor = this.database.query("categories", this.columns,
				selection, null, null, null, null);
		cursor.moveToFirst();
		ExpenseCategory updatedCategory = cursorToCategory(cursor);
		cursor.close();
		this.helper.close();
		return updatedCategory;
	}
	
	public ArrayList getAll() {
		ArrayList list = new ArrayList();
		open();
		Cursor cursor = this.database.query("categories", this.columns,
				null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ExpenseCategory category = cursorToCategory(cursor);
			list.add(category);
			cursor.moveToNext();
		}
		cursor.close();
		this.helper.close();

		return list;
	}
	
	/**
	 * Formats.period picks the range and is expected to be "month" or "overall": the first sums
	 * the category's expenses for the current calendar month, the second sums all of them. For
	 * example, expenses of 12.5 and 7.25 give a total of 19.75.
	 */
	public ExpenseCategory recalculateTotal(
			ExpenseCategory category) {
		ArrayList list = null;
		String str = Formats.period;
		if (str.equals("month"))
			list = DaoRegistry.expenses.getByMonth(category
					.getId());
		else if (str.equals("overall"))
			list = DaoRegistry.expenses.getByCategory(category
					.getId());

		float amount = 0.0F;
		for (int i = 0; i < list.size(); i++) {
			ExpenseEntry expense = (ExpenseEntry) list.get(i);
			amount = amount + expense.getAmount();
		}

		// The caller's object gets the new total and is the one returned; the copy that
		// updateCategory reads back is not used.
		category.setAmount(amount);
		updateCategory(category);

		return category;
	}
}
