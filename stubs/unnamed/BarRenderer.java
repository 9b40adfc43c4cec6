// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Renderer of bars, which cast a shadow until it is disabled.
 */
public final class BarRenderer extends SeriesRenderer {
    boolean shadow = true;

    public void disableShadow() {
        shadow = false;
    }
}
