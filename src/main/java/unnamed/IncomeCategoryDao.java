/*
 * Mirrors CategoryDao for the income_category table: each method opens the database through its
 * own helper, reads whole rows in the order of columns, and closes the helper before returning.
 * recalculateTotal sums the incomes that IncomeDao returns for a category and period, then stores
 * the sum as the category's _total.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class IncomeCategoryDao {

	public SQLiteDatabase database;
	
	public DatabaseHelper helper;
	
	public IncomeCategoryDao(Context context) {
		helper = new DatabaseHelper(context);
	}
	
	public String[] columns = { "_id", "_name", "_total" };

	/**
	 * Positions follow columns: 0 is id, 1 is name and 2 is total.
	 */
	public static IncomeCategory cursorToIncomeCategory(
			Cursor cursor) {
		IncomeCategory incomeCategory = new IncomeCategory();
		incomeCategory.setId(cursor.getLong(0));
		incomeCategory.setName(cursor.getString(1));
		incomeCategory.setAmount(cursor.getFloat(2));
		return incomeCategory;
	}
	
	/**
	 * Expects a row with this id to exist; the object is built from the first row returned.
	 */
	public final IncomeCategory getById(long id) {
		String selection = "_id = " + id;
		open();
		Cursor cursor = this.database.query("income_category",
				this.columns, selection, null, null, null, null);
		cursor.moveToFirst();
		IncomeCategory incomeCategory = cursorToIncomeCategory(cursor);
		cursor.close();
		this.helper.close();
		return incomeCategory;
	}

	public final IncomeCategory updateIncomeCategory(
			IncomeCategory incomeCategory) {
		ContentValues values = new ContentValues();
		values.put("_name", incomeCategory.getName());
		values.put("_total",
				Float.valueOf(incomeCategory.getAmount()));
		String selection = "_id = " + incomeCategory.getId();
		open();
		this.database.update("income_category",
				values, selection, null);
		// Reading the row back returns a new object with the values as stored after the update.
		Cursor cursor = this.database.query("income_category",
				this.columns, selection, null, null, null, null);
		cursor.moveToFirst();
		IncomeCategory updatedCategory = cursorToIncomeCategory(cursor);
		cursor.close();
		this.helper.close();
		return updatedCategory;
	}

	public final void open() {
		this.database = this.helper.getWritableDatabase();
	}
	
	public final ArrayList getAll() {
		ArrayList list = new ArrayList();
		open();
		Cursor cursor = this.database.query("income_category", this.columns,
				null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			IncomeCategory incomeCategory = cursorToIncomeCategory(cursor);
			list.add(incomeCategory);
			cursor.moveToNext();
		}
		cursor.close();
		this.helper.close();

		return list;
	}

	/**
	 * Formats.period is expected to be "month", which asks IncomeDao.getByMonth, or "overall",
	 * which asks getByCategory. Incomes of 100 and 40.5, for example, give a total of 140.5.
	 */
	public final IncomeCategory recalculateTotal(
			IncomeCategory category) {
		ArrayList list = null;
		String str = Formats.period;
		if (str.equals("month"))
			list = DaoRegistry.incomes.getByMonth(category
					.getId());
		else if (str.equals("overall"))
			list = DaoRegistry.incomes.getByCategory(category
					.getId());

		float amount = 0.0F;
		for (int i = 0; i < list.size(); i++) {
			IncomeEntry income = (IncomeEntry) list.get(i);
			amount = amount + income.getAmount();
		}

		// The caller's object gets the new total and is the one returned; the copy read back by
		// updateIncomeCategory is not used.
		category.setAmount(amount);
		updateIncomeCategory(category);

		return category;
	}
}
