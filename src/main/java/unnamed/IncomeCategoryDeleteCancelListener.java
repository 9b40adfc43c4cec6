package unnamed;

import android.content.DialogInterface;

/**
 * No handler of the delete confirmation. It only cancels, so the category stays.
 */
final class IncomeCategoryDeleteCancelListener implements DialogInterface.OnClickListener {

    /** The owner. */
    final IncomeCategoryActionListener owner;
    
    /**
     * Instantiates a new Income category delete cancel listener.
     */
    IncomeCategoryDeleteCancelListener(IncomeCategoryActionListener owner) {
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
