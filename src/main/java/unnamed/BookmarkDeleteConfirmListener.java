/*
 * Handles the Yes button of the bookmark delete confirmation. It deletes the bookmark it was built
 * with, then restarts the current activity from its own intent without animation, so the list is
 * rebuilt without that bookmark.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

final class BookmarkDeleteConfirmListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int pos)
    {
        bookmark.delete();
        
        // Reload the activity
        Intent intent = new Intent(parent.activity.getIntent());
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        parent.activity.context.startActivity(intent);
        parent.activity.finish();
        // Passing 0 for both animations after finish stops the swap between the old and new
        // activity from being animated.
        parent.activity.overridePendingTransition(0, 0);
    }
    
    final BookmarkOptionsListener parent;
    BookmarkDeleteConfirmListener(BookmarkOptionsListener _parent, Bookmark _bmark)
    {
        parent = _parent;
        bookmark = _bmark;
    }
    
    private final Bookmark bookmark;
}
