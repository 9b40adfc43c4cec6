/*
 * Maps positions 0 to 4 of the main menu to the categories, bookmarks, history, statistics and
 * preferences screens. Each screen is started through the context returned by
 * MainActivity.getContext and followed by a fade transition. Any other position does nothing.
 * Unlike the category pickers, this listener does not finish the main activity, so it stays on the
 * back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.BookmarksActivity;
import com.prinotix.moneytracker.activities.CategoriesActivity;
import com.prinotix.moneytracker.activities.HistoryActivity;
import com.prinotix.moneytracker.activities.MainActivity;
import com.prinotix.moneytracker.activities.PreferencesActivity;
import com.prinotix.moneytracker.activities.StatisticsActivity;

public final class MainMenuClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	public MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The checks are separate ifs, but position holds a single value, so at most one branch
		// runs per click.
		if (position == 0) {
			Intent intent = new Intent(MainActivity.getContext(activity),
					CategoriesActivity.class);
			MainActivity.getContext(activity).startActivity(intent);
			activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		if (position == 1) {
			Intent intent = new Intent(MainActivity.getContext(activity),
					BookmarksActivity.class);
			MainActivity.getContext(activity).startActivity(intent);
			activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		if (position == 2) {
			Intent intent = new Intent(MainActivity.getContext(activity),
					HistoryActivity.class);
			// History is opened with category_id 0; no other menu entry passes extras.
			intent.putExtra("category_id", 0);
			MainActivity.getContext(activity).startActivity(intent);
			activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		if (position == 3) {
			Intent intent = new Intent(MainActivity.getContext(activity),
					StatisticsActivity.class);
			MainActivity.getContext(activity).startActivity(intent);
			activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		if (position == 4) {
			Intent intent = new Intent(MainActivity.getContext(activity),
					PreferencesActivity.class);
			MainActivity.getContext(activity).startActivity(intent);
			activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}

	}
}
