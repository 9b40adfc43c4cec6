package unnamed;

import android.content.DialogInterface;

/**
 * Cancel handler of the rename dialog. It only cancels, so the category keeps its name.
 */
final class IncomeCategoryEditCancelListener implements DialogInterface.OnClickListener {

    /** The owner. */
    final IncomeCategoryActionListener owner;
    
    /**
     * Instantiates a new Income category edit cancel listener.
     */
    IncomeCategoryEditCancelListener(IncomeCategoryActionListener owner) {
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
