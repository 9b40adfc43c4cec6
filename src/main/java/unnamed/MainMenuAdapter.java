/*
 * Builds main menu grid cells from two parallel arrays, pairing the label names[i] with the icon
 * icons[i].
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinotix.moneytracker.R;

public final class MainMenuAdapter extends BaseAdapter {

	private Context context;
	private String[] names;
	private int[] icons;
	int count;

	public MainMenuAdapter(Context context, String[] names, int[] icons) {
		this.context = context;
		// Arrays of different lengths leave count at 0 and both arrays unset, so the grid shows
		// nothing; 4 names with 3 icons, for example, give an empty menu.
		if (names.length == icons.length ){
		this.count = names.length;
		this.names = names;
		this.icons = icons;
		}
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object getItem(int position) {
		// No item object is exposed, so callers work with positions only.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService
		      (Context.LAYOUT_INFLATER_SERVICE);
		View layout;
		// Inflated against parent without attaching, producing a new cell on every call.
		layout = inflater.inflate(R.layout.grid_main_menu_item,
				parent, false);
		final TextView menuText = (TextView) layout.findViewById(R.id.menu_item_name);
		final ImageView menuImg = (ImageView) layout.findViewById(R.id.menu_item_icon);
		menuText.setText(names[position]);
		menuImg.setImageResource(icons[position]);

		return layout;
	}
}
