/*
 * Defines the SQLite schema of the money tracker database and its life cycle hooks. onCreate
 * builds five tables, onUpgrade brings older versions forward without touching the categories or
 * expenses tables, and onOpen turns on foreign key checks for writable connections. BookmarkDao,
 * CategoryDao, ExpenseDao and IncomeCategoryDao each create their own instance, all naming the
 * same file and version.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file: a new file gets
	 * onCreate, and a lower stored version makes it call onUpgrade with both numbers.
	 */
	private static final int DATABASE_VERSION = 30;
	private static final String DATABASE_NAME = "money_tracker.db";
	
	Context context;
	
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Drops all six tables, including fixed_expenses, then rebuilds through onCreate, which
	 * creates only five of them; fixed_expenses stays absent, and every row in the other tables is
	 * lost.
	 */
	public final void dropAllTables(SQLiteDatabase database) {
		database.execSQL(" DROP TABLE IF EXISTS categories");
		database.execSQL(" DROP TABLE IF EXISTS expenses");
		database.execSQL(" DROP TABLE IF EXISTS bookmarks");
		database
				.execSQL(" DROP TABLE IF EXISTS income_category");
		database.execSQL(" DROP TABLE IF EXISTS income");
		database
				.execSQL(" DROP TABLE IF EXISTS fixed_expenses");
		onCreate(database);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// The ON DELETE CASCADE clauses remove the expenses and bookmarks of a deleted category,
		// and the incomes of a deleted income category, but only while foreign keys are on, which
		// onOpen sees to.
		String tableCategory  = "CREATE TABLE IF NOT EXISTS categories "
				+ "("
				+ " _id integer primary key autoincrement,"
				+ " _name text not null," + " _total real not null"
				+ ");";
		String tableExpense  = " CREATE TABLE IF NOT EXISTS expenses "
				+ "("
				+ " _id integer primary key autoincrement,"
				+ " _amount real not null,"
				+ " _date integer not null,"
				+ " _category integer not null," + " _comment text not null,"
				+ " FOREIGN KEY (_category ) REFERENCES categories ( _id) ON DELETE CASCADE" + ");";
		String tableBookmark  = " CREATE TABLE IF NOT EXISTS bookmarks "
				+ "("
				+ " _id integer primary key autoincrement,"
				+ " _name text not null,"
				+ " _amount real not null,"
				+ " _category integer not null,"
				+ " _comment text not null,"
				+ " FOREIGN KEY ( _category ) REFERENCES categories ( _id ) ON DELETE CASCADE"
				+ " );";
		// _comment is the one text column here without NOT NULL, so an income row may store no
		// comment.
		String tableIncome  = " CREATE TABLE IF NOT EXISTS income ("
				+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " _amount REAL NOT NULL,"
				+ " _date INTEGER NOT NULL,"
				+ " _category INTEGER NOT NULL,"
				+ " _comment TEXT,"
				+ " FOREIGN KEY ( _category ) REFERENCES income_category ( _id ) ON DELETE CASCADE "
				+ " ); ";
		String tableIncomeCategory  =  " CREATE TABLE IF NOT EXISTS income_category ("
				+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " _name TEXT NOT NULL,"
				+ " _total REAL NOT NULL );";

		database.execSQL(tableCategory);
		database.execSQL(tableExpense);
		database.execSQL(tableBookmark);
		database.execSQL(tableIncome);
		database.execSQL(tableIncomeCategory);
	}

	@Override
	public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        // SQLite keeps the foreign_keys setting per connection and off by default, so it is set
        // again each time the database opens.
        if (!database.isReadOnly()) {
            // Enable foreign key constraints
            database.execSQL("PRAGMA foreign_keys=ON;");
        }
    }
	
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		// Every version below 30 gets the same steps. IF NOT EXISTS leaves any existing bookmarks,
		// income and income_category tables and their rows as they are. fixed_expenses is dropped
		// first, so it is always recreated empty.
		if (oldVersion < 30) {
	        database.execSQL(" DROP TABLE IF EXISTS fixed_expenses");
	        
	        database.execSQL(" CREATE TABLE IF NOT EXISTS bookmarks "
					+ "("
					+ " _id integer primary key autoincrement,"
					+ " _name text not null,"
					+ " _amount real not null,"
					+ " _category integer not null,"
					+ " _comment text not null,"
					+ " FOREIGN KEY ( _category ) REFERENCES categories ( _id ) ON DELETE CASCADE"
					+ " );");
	        
	        database.execSQL( " CREATE TABLE IF NOT EXISTS fixed_expenses ("
	    			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
	    			+ " _name TEXT NOT NULL,"
	    			+ " _day INTEGER NOT NULL,"
	    			+ " _month INTEGER NOT NULL,"
	    			+ " _category TEXT NOT NULL," 
	    			+ " _comment TEXT NOT NULL,"
	    			+ " FOREIGN KEY ( _category ) REFERENCES categories ( _id ) ON DELETE CASCADE "
	    			+ " );");
	        
	        database.execSQL( " CREATE TABLE IF NOT EXISTS income ("
					+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " _amount REAL NOT NULL,"
					+ " _date INTEGER NOT NULL,"
					+ " _category INTEGER NOT NULL,"
					+ " _comment TEXT,"
					+ " FOREIGN KEY ( _category ) REFERENCES income_category ( _id ) ON DELETE CASCADE "
					+ " ); ");
	        
	        database.execSQL(" CREATE TABLE IF NOT EXISTS income_category ("
					+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " _name TEXT NOT NULL,"
					+ " _total REAL NOT NULL );");
	                
		}
		// For an oldVersion of 30 the fixed_expenses table is dropped; any other value changes
		// nothing here.
		switch (oldVersion) {
		case 30:
			database.execSQL(" DROP TABLE IF EXISTS fixed_expenses");
		default:
			break;
		}
	}

}
