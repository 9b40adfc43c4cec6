package unnamed;

import android.view.View;

import com.viewpagerindicator.TabPageIndicator;

/**
 * A click on any view that is not a TabView throws ClassCastException.
 */
public final class TabClickListener implements View.OnClickListener {
	final TabPageIndicator indicator;

	public TabClickListener(TabPageIndicator title) {
		this.indicator = title;
	}

	@Override
	public void onClick(View view) {
		TabView tabView = (TabView) view;
		// Read before a(newSelected) below, so the comparison sees the selection as it was before
		// this click.
		int oldSelected = TabPageIndicator.a(this.indicator).b();
		int newSelected = tabView.getIndex();
		TabPageIndicator.a(this.indicator).a(newSelected);
		if ((oldSelected == newSelected) && (TabPageIndicator.b(this.indicator) != null)) {
			TabPageIndicator.b(this.indicator);
		}
	}
}
