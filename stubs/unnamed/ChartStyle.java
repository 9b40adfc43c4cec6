// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * A colour for drawing chart marks.
 */
public final class ChartStyle extends PaintValue {
    public ChartStyle(int color) {
        super(color);
    }
}
