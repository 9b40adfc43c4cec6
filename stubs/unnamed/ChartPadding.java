// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Space kept free around a chart inside its view.
 */
public final class ChartPadding extends RectangleInsets {
    public ChartPadding(double top, double left, double bottom, double right) {
        super(top, left, bottom, right);
    }
}
