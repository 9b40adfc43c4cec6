/*
 * Handles the positive button of the new income category dialog. If the typed name is empty,
 * nothing happens here. Otherwise it inserts a row into "income_category" through
 * DaoRegistry.incomeCategories, holding the name and starting amount of a fresh IncomeCategory,
 * and reads that row back. It then starts CategoriesActivity on position 1 and finishes the
 * current activity with fade transitions. The DAO is opened before its database is used, and its
 * helper is closed after the cursor.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

public final class IncomeCategoryInsertListener implements DialogInterface.OnClickListener {

    /** The nameInput. */
    private final EditText nameInput;

    /** The activity. */
    final IncomeCategoriesActivity activity;
    
    /**
     * Instantiates a new Income category insert listener.
     *
     * @param nameInput the name input
     */
    public IncomeCategoryInsertListener(IncomeCategoriesActivity activity, final EditText nameInput) {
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
            IncomeCategory category = new IncomeCategory(inputName);
            IncomeCategoryDao categoryDao = DaoRegistry.incomeCategories;
            ContentValues values = new ContentValues();
            values.put("_name", category.getName());
            values.put("_total", Float.valueOf(category.getAmount()));
            categoryDao.open();
            // insert returns the new row id, which is used to query the row just written; id 5
            // gives "_id = 5".
            String selection = "_id = " + categoryDao.database.insert("income_category", null, values);
            Cursor cursor = categoryDao.database.query("income_category", categoryDao.columns, selection, null, null, null, null);
            cursor.moveToFirst();
            // Converts the inserted row, but the resulting category is not kept.
            IncomeCategoryDao.cursorToIncomeCategory(cursor);
            cursor.close();
            categoryDao.helper.close();
            final Intent intent = new Intent(IncomeCategoriesActivity.getContext(activity), CategoriesActivity.class);
            intent.putExtra("position", 1);
            activity.startActivity(intent);
            // Setting the transition after startActivity and again after finish makes both the
            // enter and exit steps fade.
            activity.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
            activity.finish();
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } 
    }
}
