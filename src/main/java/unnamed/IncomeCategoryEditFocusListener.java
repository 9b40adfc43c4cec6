package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager.LayoutParams;

/**
 * Keeps the soft keyboard visible while the rename dialog's name field is in use.
 */
final class IncomeCategoryEditFocusListener implements View.OnFocusChangeListener {

    /** The dialog. */
    private final AlertDialog dialog;

    /** The owner. */
    final IncomeCategoryActionListener owner;
    
    /**
     * Instantiates a new Income category edit focus listener.
     *
     * @param dialog the dialog
     */
    IncomeCategoryEditFocusListener(IncomeCategoryActionListener owner, final AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
     */
    @Override
    public void onFocusChange(View V, boolean hasFocus) {
        // Runs on every focus change, because hasFocus is not checked.
        dialog.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);  
    }

}
