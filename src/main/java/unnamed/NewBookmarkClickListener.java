/*
 * Click handler for the new-bookmark button. On every click it passes the stored activity to the
 * static BookmarksActivity.createNewBookmarkDialog and shows the dialog that call returns.
 */
package unnamed;

import android.view.View;

import com.prinotix.moneytracker.activities.BookmarksActivity;

/**
 * The new-bookmark button opens the dialog for creating a bookmark.
 */
public final class NewBookmarkClickListener implements View.OnClickListener
{
    public NewBookmarkClickListener(BookmarksActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        BookmarksActivity.createNewBookmarkDialog(activity).show();
    }
    
    final BookmarksActivity activity;
}
