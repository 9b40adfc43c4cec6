/*
 * Placeholder DialogInterface click handler for BookmarksActivity dialogs. onClick ignores both
 * the dialog and the button position, so the click has only the effect AlertDialog gives it on its
 * own.
 */
package unnamed;

import android.content.DialogInterface;

import com.prinotix.moneytracker.activities.BookmarksActivity;

/**
 * Button handler that does nothing. AlertDialog dismisses the dialog on its own after the click.
 */
public final class NewBookmarkNoOpListener implements DialogInterface.OnClickListener
{
    public NewBookmarkNoOpListener(BookmarksActivity activity)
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
