/*
 * Installed by PopupBase as the popup window's touch interceptor, it closes the popup when a touch
 * lands outside it and returns false for every other touch, leaving it to the window's normal
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class DismissOnTouchListener implements View.OnTouchListener {
	final PopupBase popup;

	DismissOnTouchListener(PopupBase popup) {
		this.popup = popup;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// touch outside the popup
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.window.dismiss();
			return true;
		}
		return false;
	}
}
