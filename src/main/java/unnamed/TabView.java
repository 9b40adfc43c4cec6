package unnamed;

import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;

/**
 * Measured width is capped by the value from TabPageIndicator.c when that value is positive.
 */
public final class TabView extends TextView {
	private int index;
	TabPageIndicator indicator;

	public final int getIndex() {
		return this.index;
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if ((TabPageIndicator.c(this.indicator) > 0) && (getMeasuredWidth() > TabPageIndicator.c(this.indicator))) {
			// Measured again with that value as the width; the height spec passes through
			// unchanged.
			super.onMeasure(View.MeasureSpec.makeMeasureSpec(TabPageIndicator.c((this.indicator)), 1073741824),
					heightMeasureSpec);
		}
	}

	protected TabView() {
		super(null);
	}
}
