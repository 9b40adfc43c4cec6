/*
 * Keeps one bookmark row in memory and saves it to the "bookmarks" table through a shared
 * BookmarkDao. Each database method calls store.open(), then uses store.database, then closes
 * store.helper, so each call opens and closes its own connection. insert and update both write the
 * name, amount, category and comment columns. They then read the row back through
 * BookmarkDao.cursorToBookmark and copy the stored values into this object.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public final class Bookmark {
	/**
	 * One static BookmarkDao, taken from DaoRegistry when the class loads, serves every Bookmark
	 * instance.
	 */
	private static BookmarkDao store = DaoRegistry.bookmarks;
	private long id;
	private long categoryId;
	private String name;
	private float amount;
	private String comment;

	public Bookmark() {
	}

	public Bookmark(String name, float amount, long categoryId, String comment) {
		this.name = name;
		this.amount = amount;
		this.categoryId = categoryId;
		this.comment = comment;
	}

	/**
	 * Removes the row whose _id equals this object's id; the fields of this object stay as they
	 * are.
	 */
	public final void delete() {
		String whereClause = "_id = " + id;
		store.open();
		store.database.delete("bookmarks", whereClause, null);
		store.helper.close();
	}

	public final void setAmount(float amount) {
		this.amount = amount;
	}

	public final void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public final void setComment(String comment) {
		this.comment = comment;
	}

	public final float getAmount() {
		return amount;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final long getCategoryId() {
		return categoryId;
	}

	public final String getComment() {
		return comment;
	}

	public final long getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Adds a new row and returns this object. Only the id is copied back from the re-read row; the
	 * other fields keep the values that were written.
	 */
	public final Bookmark insert() {
		ContentValues values = new ContentValues();
		values.put("_name", name);
		values.put("_amount", amount);
		values.put("_category", categoryId);
		values.put("_comment", comment);
		store.open();
		long newId = store.database.insert("bookmarks", null, values);
		String whereClause = "_id = " + newId;
		Cursor cursor = store.database.query("bookmarks", store.columns, whereClause, null, null, null, null);
		cursor.moveToFirst();
		Bookmark b = BookmarkDao.cursorToBookmark(cursor);
		cursor.close();
		store.helper.close();
		// The id comes from the row read back by the new id, so this object now points at the
		// inserted row.
		this.id = b.getId();
		return this;
	}

	/**
	 * Writes all four columns to the row matching the current id, so setId must hold a stored
	 * row's id first.
	 */
	public final Bookmark update() {
		ContentValues values = new ContentValues();
		values.put("_name", name);
		values.put("_amount", amount);
		values.put("_category", categoryId);
		values.put("_comment", comment);
		String whereClause = "_id = " + id;
		store.open();
		store.database.update("bookmarks", values, whereClause, null);
		Cursor cursor = store.database.query("bookmarks", store.columns, whereClause, null, null, null, null);
		cursor.moveToFirst();
		Bookmark b = BookmarkDao.cursorToBookmark(cursor);
		cursor.close();
		store.helper.close();
		// Replaces every field with the stored values, so the object matches the database after
		// the write.
		this.name = b.getName();
		this.amount = b.getAmount();
		this.categoryId = b.getCategoryId();
		this.comment = b.getComment();
		this.id = b.getId();
		return this;
	}
}
