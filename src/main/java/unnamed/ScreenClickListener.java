/*
 * Base click handler for menu navigation. A subclass only fixes the target activity class through
 * the constructor. Every click builds a new explicit Intent for that class and starts it from the
 * stored activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.prinotix.moneytracker.R;
import com.prinotix.moneytracker.activities.BaseActivity;

/**
 * Menu bar button that opens one screen, with the same fade transition as the main menu.
 */
class ScreenClickListener implements View.OnClickListener {

	final BaseActivity activity;
	private final Class screen;

	ScreenClickListener(BaseActivity activity, Class screen) {
		this.activity = activity;
		this.screen = screen;
	}

	Intent createIntent() {
		return new Intent(activity.context, screen);
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(createIntent());
		// Called after startActivity so the fade animations replace the default transition for
		// that start.
		activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
}
