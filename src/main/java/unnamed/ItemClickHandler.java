/*
 * Reports the clicked item's id to the popup's listener, then, unless the item is keepOpen, marks
 * the dismissal as item-driven and posts the close to run later.
 */
package unnamed;

import android.view.View;

final class ItemClickHandler implements View.OnClickListener {
	private final int position;
	private final int itemId;
	final QuickActionPopup owner;

	ItemClickHandler(QuickActionPopup owner,
			int position, int itemId) {
		this.owner = owner;
		this.position = position;
		this.itemId = itemId;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.itemClickListener != null) {
			OnActionItemClickListener listener = this.owner.itemClickListener;
			listener.onItemClick(this.itemId);
		}
		if (!this.owner.getItem(this.position).keepOpen) {
			this.owner.dismissedByItem = true;
			view.post(new DismissRunnable(this));
		}
	}
}
