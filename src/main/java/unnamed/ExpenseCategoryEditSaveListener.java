/*
 * Saves a new name for a category from the edit dialog. A non-empty name is set on the category
 * and passed to the category DAO's update. The categories activity is then started at position 0
 * and the current activity is finished without animation, so the grid shows the new name.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

final class ExpenseCategoryEditSaveListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        final String name = nameInput.getText().toString();
        // An empty name saves nothing, but as a builder button listener the dialog still closes
        // after the click. A name made only of spaces is not empty and is saved.
        if (!name.isEmpty())
        {
            category.setName(name);
            DaoRegistry.categories.updateCategory(category);
            
            // Restart the categories activity to reload the categories
            Intent intent = new Intent(ExpenseCategoriesActivity.getContext(parent.activity), CategoriesActivity.class);
            intent.putExtra("position", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            ExpenseCategoriesActivity.getContext(parent.activity).startActivity(intent);
            parent.activity.finish();
            parent.activity.overridePendingTransition(0, 0);
        }
    }
    
    final ExpenseCategoryOptionsListener parent;
    
    private final EditText nameInput;
    private final ExpenseCategory category;
    
    ExpenseCategoryEditSaveListener(ExpenseCategoryOptionsListener _listener, EditText _nameInput, ExpenseCategory _category)
    {
        parent = _listener;
        nameInput = _nameInput;
        category = _category;
    }
}
