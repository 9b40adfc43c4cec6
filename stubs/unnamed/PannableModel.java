// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * A plot whose shown axis ranges move by a fraction of their length.
 */
public interface PannableModel extends ChartModel {
    AxisMode getOrientation();
    boolean isDomainPanEnabled();
    void panDomain(double fraction);
    void panRange(double fraction);
}
