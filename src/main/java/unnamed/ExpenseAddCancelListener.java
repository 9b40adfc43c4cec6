/*
 * Handles the cancel button of the new expense dialog by cancelling the dialog. No expense is
 * stored, and the activity reference is only kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

// Just closes the dialog
public final class ExpenseAddCancelListener implements DialogInterface.OnClickListener
{
    public ExpenseAddCancelListener(ExpenseCategoriesActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        dialog.cancel();
    }
    
    final ExpenseCategoriesActivity activity;
}
