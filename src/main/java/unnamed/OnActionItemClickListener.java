/*
 * Single-method callback, so a listener needs only onItemClick(int) to react to a popup action by
 * its id.
 */
package unnamed;

/**
 * Receives the id of the QuickActionPopup item that was tapped.
 */
public interface OnActionItemClickListener {

	void onItemClick(int actionId);
}
