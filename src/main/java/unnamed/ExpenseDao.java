/*
 * Reads and inserts rows of the expenses table, opening the database through its own helper and
 * closing it before each method returns. Queries share one projection and a newest-first order on
 * _date, the epoch millisecond time of the expense. getByMonth narrows the rows to the current
 * calendar month and, optionally, to one category; CategoryDao uses it to compute totals.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public final class ExpenseDao {

	public SQLiteDatabase database;
	
	public DatabaseHelper helper;
	
	/**
	 * This order fixes the positions cursorToExpense reads: date is 1 and amount is 2, unlike the
	 * bookmark and category projections.
	 */
	public String[] columns = { "_id", "_date", "_amount", "_category",
			"_comment" };
	
	private String orderClause = "_date DESC";

	public static ExpenseEntry cursorToExpense(Cursor cursor) {
		ExpenseEntry expense = new ExpenseEntry();
		expense.setId(cursor.getLong(0));
		expense.setDateMillis(cursor.getLong(1));
		expense.setAmount(cursor.getFloat(2));
		expense.setCategoryId(cursor.getLong(3));
		expense.setComment(cursor.getString(4));
		return expense;
	}
	
	public ExpenseDao(Context context) {
		helper = new DatabaseHelper(context);
	}
	
	/**
	 * Returns the category's expenses newest first, or an empty list when it has none.
	 */
	public ArrayList getByCategory(long categoryId) {
		ArrayList list = new ArrayList();
		String selection = "_category = " + categoryId;
		open();
		Cursor cursor = this.database.query("expenses", this.columns, selection,
				null, null, null, this.orderClause);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ExpenseEntry expense = cursorToExpense(cursor);
			list.add(expense);
			cursor.moveToNext();
		}
		cursor.close();
		this.helper.close();

		return list;
	}
	
	public ExpenseEntry insertExpense(
			ExpenseEntry expense) {
		ContentValues values = new ContentValues();
		values.put("_amount",
				Float.valueOf(expense.getAmount()));
		values.put("_date",
				Long.valueOf(expense.getDateMillis()));
		values.put("_category",
				Long.valueOf(expense.getCategoryId()));
		values.put("_comment", expense.getComment());
		try {
			open();
			Cursor cursor;
			// insertOrThrow gives the new row id, which selects the stored row so the returned
			// object carries the assigned id.
			String selection = "_id = "
					+ this.database.insertOrThrow("expenses", null,
							values);
			cursor = this.database.query("expenses", this.columns, selection,
					null, null, null, null);
			cursor.moveToFirst();
			ExpenseEntry insertedExpense = cursorToExpense(cursor);
			expense = insertedExpense;
			cursor.close();
			this.helper.close();
			return expense;
		} catch (SQLiteException e) {
			System.out.println(e.toString());
		}
		return expense;
	}
	
	public void open() {
		this.database = this.helper.getWritableDatabase();
	}
	
	public ArrayList getAll() {
		ArrayList list = new ArrayList();
		open();
		Cursor cursor = this.database.query("expenses", this.columns, null,
				null, null, null, this.orderClause);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ExpenseEntry expense = cursorToExpense(cursor);
			list.add(expense);
			cursor.moveToNext();
		}
		cursor.close();
		this.helper.close();
		// Reversing the newest-first result hands back the oldest expense first.
		Collections.reverse(list);
		return list;
	}

	// expenses of the current month; categoryId 0 means all categories
	public ArrayList getByMonth(long categoryId) {
		ArrayList list = new ArrayList();
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		// These settings move the calendar to day 1 of the current month at 00:00:00.000 local
		// time, the start bound.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long monthStart = calendar.getTimeInMillis();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		// getActualMaximum reads the month just set, for example 30 for a 30-day month or 29 for a
		// leap-year February, so the end bound is the last millisecond of that month's last day.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		long monthEnd = calendar.getTimeInMillis();
		open();
		// BETWEEN includes both bounds, so expenses stamped exactly at midnight on day 1 or at
		// 23:59:59.999 on the last day are counted.
		String selection = "_date between " + monthStart + " and " + monthEnd;
		if (categoryId != 0L)
			selection = selection + " AND _category = " + categoryId;
		Cursor cursor = this.database.query("expenses", this.columns, selection,
				null, null, null, this.orderClause);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ExpenseEntry expense = cursorToExpense(cursor);
			list.add(expense);
			cursor.moveToNext();
		}
		cursor.close();
		this.helper.close();

		return list;
	}
}
