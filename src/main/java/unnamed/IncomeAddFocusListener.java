/*
 * Focus handler for one income AlertDialog. Each time focus changes on the view it is attached to,
 * it sets the dialog window's soft input mode so the keyboard stays visible.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.prinotix.moneytracker.activities.IncomeCategoriesActivity;

/**
 * Keeps the soft keyboard visible while the income dialog's input is in use.
 */
public final class IncomeAddFocusListener implements View.OnFocusChangeListener {

    /** The dialog. */
    private final AlertDialog dialog;

    /** The activity. */
    final IncomeCategoriesActivity activity;
    
    /**
     * Instantiates a new Income add focus listener.
     *
     * @param dialog the dialog
     */
    public IncomeAddFocusListener(IncomeCategoriesActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        // Only the dialog is needed when it runs. Its window is fetched on every event, so the
        // dialog must have a window by the time focus changes.
        this.dialog = dialog;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
     */
    @Override
    public void onFocusChange(View V, boolean hasFocus) {
        // Runs on every focus change, gained or lost, because hasFocus is not checked.
        dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);  
    }

}
