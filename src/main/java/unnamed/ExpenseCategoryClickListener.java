package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

public final class ExpenseCategoryClickListener implements AdapterView.OnItemClickListener
{
    public ExpenseCategoryClickListener(ExpenseCategoriesActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The category is read from the categories grid's adapter at the tapped position. The
        // adapter must supply ExpenseCategory items.
        ExpenseCategory category = (ExpenseCategory) ExpenseCategoriesActivity.getCategoriesGrid(activity).getAdapter().getItem(position);
        // Opens the new expense dialog for the tapped category.
        activity.createNewExpenseDialog(category).show();
    }
    
    final ExpenseCategoriesActivity activity;
}
