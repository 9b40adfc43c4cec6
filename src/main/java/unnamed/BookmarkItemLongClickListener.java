/*
 * Opens the actions dialog for a bookmark when its grid cell is long-pressed. The bookmark is
 * looked up in the grid's adapter by the pressed position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prinotix.moneytracker.activities.BookmarksActivity;

public final class BookmarkItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    public BookmarkItemLongClickListener(BookmarksActivity activity, GridView grid)
    {
        this.activity = activity;
        this.grid = grid;
    }
    
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int pos, long id)
    {
        // The cast requires the adapter to hold Bookmark items.
        Bookmark bookmark = (Bookmark) grid.getAdapter().getItem(pos);
        BookmarksActivity.createBookmarkActionsDialog(activity, bookmark).show();
        // Returning true consumes the long press, so lifting the finger adds no expense.
        return true;
    }
    
    final BookmarksActivity activity;
    
    private final GridView grid;
}
