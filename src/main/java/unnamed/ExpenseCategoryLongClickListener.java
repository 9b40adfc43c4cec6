package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

public final class ExpenseCategoryLongClickListener implements AdapterView.OnItemLongClickListener
{
    public ExpenseCategoryLongClickListener(ExpenseCategoriesActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        // The adapter must supply ExpenseCategory items for this cast.
        ExpenseCategory category = (ExpenseCategory) ExpenseCategoriesActivity.getCategoriesGrid(activity).getAdapter().getItem(position);
        // Show a menu of options for the category
        
        activity.createCategoryMenu(category).show(view);

        // Returning true consumes the long press, so the item's normal click does not also fire.
        // The menu is anchored to the pressed view.
        return true;
    }
    
    final ExpenseCategoriesActivity activity;
}
