/*
 * Deletes a category once the user confirms. It removes the row directly through the category
 * DAO's database handle and closes the helper. It then starts the categories activity at position
 * 0 and finishes the current activity without animation, so the grid is rebuilt without the
 * deleted category.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

final class ExpenseCategoryDeleteConfirmListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        // Delete the category row from the database
        CategoryDao categoryDao = DaoRegistry.categories;
        long categoryId = category.getId();
        // open must run before the database field is used, and the helper is closed right after
        // the single delete.
        categoryDao.open();
        // The where clause is built from the numeric id, so only rows whose _id equals it match.
        // The null means no bound arguments.
        categoryDao.database.delete("categories", "_id = " + categoryId, null);
        categoryDao.helper.close();
        
        // Restart the categories activity to reload the categories
        Intent intent = new Intent(ExpenseCategoriesActivity.getContext(parent.activity), CategoriesActivity.class);
        intent.putExtra("position", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ExpenseCategoriesActivity.getContext(parent.activity).startActivity(intent);        
        parent.activity.finish();
        parent.activity.overridePendingTransition(0, 0);        
    }
    
    final ExpenseCategoryOptionsListener parent;
    
    private final ExpenseCategory category;
    
    ExpenseCategoryDeleteConfirmListener(ExpenseCategoryOptionsListener _parent, ExpenseCategory _category)
    {
        parent = _parent;
        category = _category;
    }
}
