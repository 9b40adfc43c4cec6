/*
 * Negative-button handler for the expense category dialog. A click only cancels the dialog and
 * never touches stored data.
 */
package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.ExpenseCategoriesActivity;

public final class ExpenseCategoryCancelListener implements DialogInterface.OnClickListener {
    
    /** The activity. */
    final ExpenseCategoriesActivity activity;
    
    /**
     * Instantiates a new expense category cancel listener.
     */
    public ExpenseCategoryCancelListener(ExpenseCategoriesActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() closes the dialog and fires its cancel listener, if one is set.
        dialog.cancel();
    }

}
