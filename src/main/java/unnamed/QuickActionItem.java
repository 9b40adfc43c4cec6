/*
 * Plain data for one popup entry: id defaults to -1 and keepOpen to false, so a click closes the
 * popup unless keepOpen is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class QuickActionItem {
	
	String title;
	Drawable icon;
	int id = -1;
	boolean keepOpen;

	public QuickActionItem() {
		this(-1, null, null);
	}

	public QuickActionItem(int id, String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
		this.id = id;
	}
}
