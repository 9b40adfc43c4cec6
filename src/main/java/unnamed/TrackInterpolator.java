/*
 * The implicit no-argument super call gives OvershootInterpolator's default tension. The
 * QuickActionPopup is kept as owner and plays no part in the curve.
 */
package unnamed;

import android.view.animation.OvershootInterpolator;

/**
 * Interpolator of the tracks' slide-in (anim rail): it runs a little past the end, then settles.
 */
final class TrackInterpolator extends OvershootInterpolator {
	final QuickActionPopup owner;

	TrackInterpolator(QuickActionPopup owner) {
		this.owner = owner;
	}
}
