/*
 * Dialog click handler that ignores which button was pressed and only calls cancel on the dialog
 * it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

/**
 * Negative-button handler of the income dialog. It only cancels: nothing is stored and the
 * activity stays open.
 */
public final class IncomeAddCancelListener implements DialogInterface.OnClickListener {

    /** The activity. */
    final IncomeCategoriesActivity activity;
    
    /**
     * Instantiates a new Income add cancel listener.
     */
    public IncomeAddCancelListener(IncomeCategoriesActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel closes the dialog and also fires any cancel listener registered on it. Nothing is
        // written anywhere.
        dialog.cancel();
    }

}
