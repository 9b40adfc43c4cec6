// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * A view's size in pixels.
 */
public final class ChartSize {
    public final int width;
    public final int height;

    public ChartSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
