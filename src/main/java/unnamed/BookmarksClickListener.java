/*
 * Binds ScreenClickListener to BookmarksActivity; the base class opens that screen from the given
 * activity.
 */
package unnamed;

import com.prinotix.moneytracker.activities.BaseActivity;
import com.prinotix.moneytracker.activities.BookmarksActivity;

/**
 * Opens the bookmarks screen.
 */
public final class BookmarksClickListener extends ScreenClickListener {

	public BookmarksClickListener(BaseActivity activity) {
		super(activity, BookmarksActivity.class);
	}
}
