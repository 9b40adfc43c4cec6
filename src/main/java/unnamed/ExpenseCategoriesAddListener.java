/*
 * Shows the new category dialog each time the attached view is clicked. The activity builds a new
 * dialog on every click.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

// Opens the new category dialog
public final class ExpenseCategoriesAddListener implements View.OnClickListener
{
    public ExpenseCategoriesAddListener(ExpenseCategoriesActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        activity.createNewCategoryDialog().show();
    }
    
    final ExpenseCategoriesActivity activity;
}
