package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the about dialog. It only cancels the dialog.
 */
final class AboutDialogCloseListener implements DialogInterface.OnClickListener {
    
    /** The owner. */
    final AboutDialogClickListener owner;
    
    /**
     * Instantiates a new about dialog close listener.
     */
    AboutDialogCloseListener(AboutDialogClickListener owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
