/*
 * Turns a tap on a bookmark grid cell into an expense. It reads the bookmark at the tapped
 * position from the grid's adapter and hands it to the activity's static addExpenseFromBookmark.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prinotix.moneytracker.activities.BookmarksActivity;

public final class BookmarkItemClickListener implements AdapterView.OnItemClickListener
{
    public BookmarkItemClickListener(BookmarksActivity activity, GridView grid)
    {
        this.activity = activity;
        this.grid = grid;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The cast requires the grid's adapter to supply Bookmark items, indexed by the callback's
        // position.
        Bookmark book = (Bookmark) grid.getAdapter().getItem(position);
        BookmarksActivity.addExpenseFromBookmark(activity, book);
    }
    
    final BookmarksActivity activity;

    private final GridView grid;
}
