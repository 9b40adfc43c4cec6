/*
 * Wraps a PopupWindow with a content view and an optional background; subclasses set the content,
 * call prepare before showing, and may override onDismiss. The touch interceptor closes the window
 * on outside touches, which prepare enables through setOutsideTouchable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupBase {
	
	protected final WindowManager windowManager;
	protected final PopupWindow window;
	protected View contentView;
	protected Context context;

	protected Drawable background = null;

	public PopupBase(Context context) {
		this.context = context;

		window = new PopupWindow(context);
		window.setTouchInterceptor(new DismissOnTouchListener(this));

		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Throws when no content view has been set; otherwise it applies the sizing and touch flags
	 * and reattaches the content, so it must run before each showing.
	 */
	protected final void prepare() {

		if (contentView == null)
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");

		// With no background chosen, an empty BitmapDrawable is set so the window still has one.
		if (background == null)
			window.setBackgroundDrawable(new BitmapDrawable());
		else
			window.setBackgroundDrawable(background);

		window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setTouchable(true);
		window.setFocusable(true);
		window.setOutsideTouchable(true);

		window.setContentView(contentView);
	}

	public final void setContentView(View root) {
		contentView = root;
		window.setContentView(contentView);
	}

	public final void dismiss() {
		window.dismiss();
	}

	protected void onDismiss() {
	}
}
