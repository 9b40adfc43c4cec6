/*
 * Data access for the income table through DatabaseHelper. Reads turn each cursor row into an
 * IncomeEntry with readIncome. insert and update write through ContentValues and then query the
 * row by _id to return it as stored. The database field is reassigned by openDatabase at the start
 * of each call and left stale after the helper closes, so calls on one instance must not overlap.
 * Filter values are numbers concatenated into the where clause.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Each public method opens the database, runs one operation and closes the helper before
 * returning, so no connection is kept between calls.
 */
public final class IncomeDao {
	/**
	 * Used as the projection of every query here, so each cursor has these five columns in this
	 * order.
	 */
	public static String[] columns = { "_id", "_amount", "_date", "_category", "_comment" };
	/**
	 * Newest first; getByMonth passes the same order as a literal.
	 */
	private String orderBy = "_date DESC";
	private DatabaseHelper dbHelper;
	/**
	 * Valid only between openDatabase and dbHelper.close within a single method.
	 */
	private SQLiteDatabase database;

	public IncomeDao(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	private void openDatabase() {
		// The writable database is used for reads as well.
		this.database = this.dbHelper.getWritableDatabase();
	}

	/**
	 * Indexes 0 to 4 follow the order of columns; reordering that array means changing these
	 * reads.
	 */
	private static IncomeEntry readIncome(Cursor cursor) {
		IncomeEntry entry = new IncomeEntry();
		entry.setId(cursor.getLong(0));
		entry.setAmount(cursor.getFloat(1));
		entry.setDateMillis(cursor.getLong(2));
		entry.setCategoryId(cursor.getLong(3));
		entry.setComment(cursor.getString(4));
		return entry;
	}

	/**
	 * True only when exactly one row was removed; an id with no row gives false.
	 */
	public final boolean delete(IncomeEntry income) {
		// The id is concatenated as a number, so id 7 gives "_id = 7".
		String whereClause = "_id = " + income.getId();
		this.openDatabase();
		// SQLiteDatabase.delete returns the number of rows removed.
		long rows = this.database.delete("income", whereClause, null);
		this.dbHelper.close();
		return rows == 1;
	}

	/**
	 * Returns every IncomeEntry as a raw list, newest _date first. An empty table gives an empty
	 * list.
	 */
	public final ArrayList getAll() {
		ArrayList list = new ArrayList();
		this.openDatabase();

		Cursor cursor = this.database.query("income", columns, null, null, null, null, orderBy);
		// On an empty result the cursor is already after last, so the list comes back empty.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(IncomeDao.readIncome(cursor));
			cursor.moveToNext();
		}

		cursor.close();
		this.dbHelper.close();
		return list;
	}

	/**
	 * Matches _category exactly, newest first. Unlike getByMonth, 0 is not treated as every
	 * category here.
	 */
	public final ArrayList getByCategory(long category) {
		ArrayList list = new ArrayList();

		String whereClause = "_category = " + category;
		this.openDatabase();
		Cursor cursor = this.database.query("income", columns, whereClause, null, null, null, orderBy);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(IncomeDao.readIncome(cursor));
			cursor.moveToNext();
		}

		cursor.close();
		this.dbHelper.close();
		return list;
	}

	/**
	 * The argument filters by category, not month; the month is always the current one in the
	 * default time zone.
	 */
	public final ArrayList getByMonth(long category) {
		ArrayList list = new ArrayList();

		// getInstance starts from the current time in the default time zone and locale.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);

		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Start is taken before the day is moved, e.g. the 1st at 00:00:00.000.
		long monthStart = c.getTimeInMillis();

		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		// The calendar still sits in the same month here, so this gives 28, 29, 30 or 31.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);
		// For a 30-day month this is the 30th at 23:59:59.999, which is monthStart plus 30 days
		// minus 1 ms when no daylight-saving change falls in the month.
		long monthEnd = c.getTimeInMillis();

		// BETWEEN includes both ends, so entries at 23:59:59.999 on the last day are returned.
		String whereClause = "_date between " + monthStart + " and " + monthEnd;
		// A category of 0 means every category.
		if (category != 0L) {
			// For category 3 the clause becomes "_date between S and E AND _category = 3", where S
			// and E are the bounds above.
			whereClause = whereClause + " AND _category = " + category;
		}

		this.openDatabase();
		Cursor cursor = this.database.query("income", columns, whereClause, null, null, null, "_date DESC");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(IncomeDao.readIncome(cursor));
			cursor.moveToNext();
		}

		cursor.close();
		this.dbHelper.close();
		return list;
	}

	/**
	 * _id is left out of values, so the database assigns it, and any id on the argument is
	 * ignored.
	 */
	public final IncomeEntry insert(IncomeEntry income) {
		ContentValues values = new ContentValues();
		values.put("_amount", income.getAmount());
		values.put("_date", income.getDateMillis());
		values.put("_category", income.getCategoryId());
		values.put("_comment", income.getComment());
		this.openDatabase();
		// The row is read back by the returned id so the result carries the generated _id;
		// SQLiteDatabase.insert returns -1 when it fails, and no row has that id.
		long id = this.database.insert("income", null, values);
		String whereClause = "_id = " + id;
		Cursor cursor = this.database.query("income", columns, whereClause, null, null, null, null);
		cursor.moveToFirst();
		IncomeEntry e = IncomeDao.readIncome(cursor);
		cursor.close();
		this.dbHelper.close();
		return e;
	}

	public final IncomeEntry update(IncomeEntry income) {
		ContentValues values = new ContentValues();
		values.put("_amount", income.getAmount());
		values.put("_date", income.getDateMillis());
		values.put("_category", income.getCategoryId());
		values.put("_comment", income.getComment());
		// Every column except _id is overwritten with the entry's values. The row is matched by
		// the entry's id.
		String whereClause = "_id = " + income.getId();
		this.openDatabase();
		// The entry returned is the row as stored after the update, so a row with this id must
		// already exist.
		this.database.update("income", values, whereClause, null);
		Cursor cursor = this.database.query("income", columns, whereClause, null, null, null, null);
		cursor.moveToFirst();
		IncomeEntry e = IncomeDao.readIncome(cursor);
		cursor.close();
		this.dbHelper.close();
		return e;
	}
}
