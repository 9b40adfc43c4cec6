// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * A plot whose shown axis ranges scale about their middle (factor below 1 zooms in) and go back
 * to the data's range on reset.
 */
public interface ZoomableModel extends ChartModel {
    AxisMode getOrientation();
    void zoomDomain(double factor);
    void zoomRange(double factor);
    void resetDomainZoom();
    void resetRangeZoom();
}
