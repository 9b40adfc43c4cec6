/*
 * Closes the quick action popup that owns the clicked item; ItemClickHandler posts it so that the
 * dismissal runs after the click has been handled.
 */
package unnamed;

final class DismissRunnable implements Runnable {
	final ItemClickHandler clickHandler;

	DismissRunnable(ItemClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public final void run() {
		clickHandler.owner.dismiss();
	}
}
