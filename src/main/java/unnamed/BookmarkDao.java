/*
 * Holds a database helper for the bookmarks table and turns a cursor row into a Bookmark; open()
 * must run before database is used, since the constructor only creates the helper.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class BookmarkDao {
	
	public SQLiteDatabase database;
	public DatabaseHelper helper;
	public String[] columns = { "_id", "_name", "_amount", "_category" , "_comment"};
		
	public BookmarkDao(Context context) {
		helper = new DatabaseHelper(context);
	}

	/**
	 * Reads by position, so the cursor must carry the columns in the order of columns: id, name,
	 * amount, category, comment.
	 */
	public static Bookmark cursorToBookmark(Cursor cursor) {
		Bookmark bookmark = new Bookmark();
		bookmark.setId(cursor.getLong(0));
		bookmark.setName(cursor.getString(1));
		bookmark.setAmount(cursor.getFloat(2));
		bookmark.setCategoryId(cursor.getLong(3));
		bookmark.setComment(cursor.getString(4));
		return bookmark;
	}

	public final void open() {
		this.database = this.helper.getWritableDatabase();
	}
}
