/*
 * Dialog button handler built with the BookmarksActivity. onClick cancels the dialog and writes
 * nothing, so no bookmark changes when this button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.BookmarksActivity;

// Just closes the dialog
public final class BookmarkEditCancelListener implements DialogInterface.OnClickListener
{
    public BookmarkEditCancelListener(BookmarksActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        // Uses cancel(), so an OnCancelListener on the dialog also runs, unlike dismiss().
        dialog.cancel();
    }
    
    final BookmarksActivity activity;
}
