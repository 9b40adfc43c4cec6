// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Listener for scale events; this stand-in sends none.
 */
public interface ChartScaleListener {
}
