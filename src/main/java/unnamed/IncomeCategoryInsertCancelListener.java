package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

/**
 * Negative-button handler of the new income category dialog. It only cancels, so nothing is
 * written.
 */
public final class IncomeCategoryInsertCancelListener implements DialogInterface.OnClickListener {

    /** The activity. */
    final IncomeCategoriesActivity activity;
    
    /**
     * Instantiates a new Income category insert cancel listener.
     */
    public IncomeCategoryInsertCancelListener(IncomeCategoriesActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
