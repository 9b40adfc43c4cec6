// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Space kept free on each side of a rectangle.
 */
public class RectangleInsets {
    private final double top;
    private final double left;
    private final double bottom;
    private final double right;

    public RectangleInsets(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public final double getTop() {
        return top;
    }

    public final double getLeft() {
        return left;
    }

    public final double getBottom() {
        return bottom;
    }

    public final double getRight() {
        return right;
    }
}
