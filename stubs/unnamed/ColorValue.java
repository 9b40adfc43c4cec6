// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * A plain colour to fill with.
 */
public final class ColorValue extends PaintValue {
    public ColorValue(int color) {
        super(color);
    }
}
