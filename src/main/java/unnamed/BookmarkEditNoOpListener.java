/*
 * Gives a dialog button a listener whose onClick does nothing, so pressing that button only closes
 * the dialog. The BookmarksActivity it is built with is kept in a final field.
 */
package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.BookmarksActivity;

/**
 * Button handler that does nothing. AlertDialog still dismisses the dialog after a button click.
 */
public final class BookmarkEditNoOpListener implements DialogInterface.OnClickListener
{
    public BookmarkEditNoOpListener(BookmarksActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        // Nothing needs to be done
    }
    
    final BookmarksActivity activity;
}
