/*
 * Supplies grid cells for a list of Bookmark objects: getView inflates grid_bookmark_item fresh on
 * every call and fills in the name and the Formats-formatted amount. getItemId reports each
 * bookmark's own id rather than its position. Every list element must be a Bookmark, because
 * getItemId and getView both cast to it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;

// adapters for bookmark grids
public final class BookmarkGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList bookmarks;

	public BookmarkGridAdapter(Context context, ArrayList bookmarks) {
		this.context = context;
		this.bookmarks = bookmarks;
	}

	@Override
	public final int getCount() {
		return bookmarks.size();
	}

	@Override
	public final Object getItem(int index) {
		return bookmarks.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return ((Bookmark) bookmarks.get(index)).getId();
	}

	@Override
	public final View getView(int index, View recycled, ViewGroup parent) {

		//find the bookmark for the given index
		Bookmark bookmark = (Bookmark) bookmarks.get(index);

		//prepare inflater and inflate
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing parent with false takes layout params from the grid without attaching the view,
		// since the adapter view adds the returned cell itself.
		View view = inflater.inflate(R.layout.grid_bookmark_item, parent, false);

		//find the name and amount views & modify text
		TextView tv = (TextView) view.findViewById(R.id.bookmark_name);
		TextView textView = (TextView) view.findViewById(R.id.bookmark_amount);
		tv.setText(bookmark.getName());
		textView.setText(Formats.formatAmount(bookmark.getAmount()));

		return view;
	}
}
