/*
 * Carries out the choice made in a bookmark's actions dialog. Index 0 opens the edit dialog. Index
 * 1 shows a confirmation whose Yes listener deletes the bookmark and restarts this object's
 * activity. Any other index does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.BookmarksActivity;

public final class BookmarkOptionsListener implements DialogInterface.OnClickListener
{
    public BookmarkOptionsListener(BookmarksActivity activity, Bookmark bookmark)
    {
        this.activity = activity;
        this.bookmark = bookmark;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int item)
    {
        // The item is the position in the actions dialog's list, so the case numbers must follow
        // the order of the entries listed there.
        switch (item)
        {
            case 0:
                // Edit bookmark
                BookmarksActivity.createEditBookmarkDialog(activity, bookmark).show();
                break;
            case 1:
                new AlertDialog.Builder(activity.context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.delete_category_confirmation)
                    .setPositiveButton(R.string.yes, new BookmarkDeleteConfirmListener(this, bookmark))
                    .setNegativeButton(R.string.no, new BookmarkDeleteCancelListener(this))
                    .show();
                break;
                
            default:
                break;
        }
    }
    
    final BookmarksActivity activity;
    
    private final Bookmark bookmark;
}
