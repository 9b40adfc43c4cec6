/*
 * Handles the positive button of the new expense category dialog. If the typed name is empty, the
 * dialog is cancelled. Otherwise a new row is inserted into the "categories" table through
 * DaoRegistry.categories, holding the name and the starting amount of a fresh ExpenseCategory, and
 * that row is read back. CategoriesActivity is then started on position 0 and the current activity
 * is finished. The DAO must be opened before its database is used, and its helper is closed once
 * the cursor is done.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

public final class ExpenseCategoryCreateListener implements DialogInterface.OnClickListener {

    /** The nameInput. */
    private final EditText nameInput;
    
    /** The activity. */
    final ExpenseCategoriesActivity activity;

    /**
     * Instantiates a new expense category create listener.
     *
     * @param nameInput the name input
     */
    public ExpenseCategoryCreateListener(ExpenseCategoriesActivity activity, final EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String inputName = nameInput.getText().toString();
        if (!inputName.isEmpty()) {
            ExpenseCategory category = new ExpenseCategory(inputName);
            CategoryDao categoryDao = DaoRegistry.categories;
            String name = category.getName();
            float total = category.getAmount();
            ContentValues values = new ContentValues();
            values.put("_name", name);
            values.put("_total", Float.valueOf(total));
            categoryDao.open();
            // insert returns the new row id, which becomes the selection used to read the row
            // back; id 42 gives "_id = 42".
            String selection = "_id = " + categoryDao.database.insert("categories", null, values);
            Cursor cursor = categoryDao.database.query("categories", categoryDao.columns, selection, null, null, null, null);
            // Moves to the inserted row so cursorToCategory can read it; the converted category is
            // not kept.
            cursor.moveToFirst();
            CategoryDao.cursorToCategory(cursor);
            cursor.close();
            categoryDao.helper.close();
            final Intent intent = new Intent(ExpenseCategoriesActivity.getContext(activity), CategoriesActivity.class);
            intent.putExtra("position", 0); //Always return to the first position
            activity.startActivity(intent);
            // Overriding the transition both after startActivity and after finish makes the switch
            // fade in both directions.
            activity.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            activity.finish();
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else {
            dialog.cancel();
        }
    }

}
