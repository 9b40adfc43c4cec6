/*
 * Negative-button handler for a bookmark deletion dialog. It is built with a
 * BookmarkOptionsListener, and its onClick only cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class BookmarkDeleteCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        // Closes the confirmation dialog and runs any cancel listener it has. Nothing is deleted.
        dialog.cancel();
    }

    final BookmarkOptionsListener parent;
    BookmarkDeleteCancelListener(BookmarkOptionsListener _parent)
    {
        parent = _parent;
    }
}
