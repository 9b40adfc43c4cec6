// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * A fill colour (ARGB).
 */
public class PaintValue {
    final int color;

    PaintValue(int color) {
        this.color = color;
    }
}
