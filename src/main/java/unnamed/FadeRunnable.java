package unnamed;

import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Each run lowers the alpha by the step and reposts itself every 30 ms. With alpha 255 and step 60
 * the alpha goes 195, 135, 75, 15, then 0.
 */
public final class FadeRunnable implements Runnable {
	final UnderlinePageIndicator indicator;

	public FadeRunnable(UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (UnderlinePageIndicator.a(this.indicator)) {
			// Clamped at 0 so the alpha never goes negative.
			int alpha = Math.max(UnderlinePageIndicator.b(this.indicator).getAlpha()
					- UnderlinePageIndicator.c(this.indicator), 0);
			UnderlinePageIndicator.b(this.indicator).setAlpha(alpha);
			this.indicator.invalidate();
			if (alpha > 0) {
				this.indicator.postDelayed(this, 30L);
			}
		}
	}
}
