/*
 * Negative-button handler for a bookmark dialog: clicking it cancels whichever dialog the click
 * came from. The button position argument plays no part.
 */
package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.BookmarksActivity;

public final class NewBookmarkCancelListener implements DialogInterface.OnClickListener
{
    public NewBookmarkCancelListener(BookmarksActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        // cancel() closes the dialog and also runs any OnCancelListener set on it.
        dialog.cancel();
    }
    
    final BookmarksActivity activity;
}
