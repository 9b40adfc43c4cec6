// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.graphics.RectF;

/**
 * A rectangle given by its corner and size.
 */
public final class ChartRect {
    public final RectF bounds;

    public ChartRect(double x, double y, double width, double height) {
        bounds = new RectF((float) x, (float) y, (float) (x + width), (float) (y + height));
    }
}
