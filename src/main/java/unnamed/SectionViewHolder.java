package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

// holder for the views of a history section
final class SectionViewHolder {

	/**
	 * Group position from the most recent bind, rewritten each time the view is reused.
	 */
	public int position;
	public RelativeLayout divider;
	public TextView dateView;
	public TextView balanceView;
	public TextView plusView;
	public TextView minusView;
}
