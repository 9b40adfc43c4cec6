// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Category labels turned upwards by an angle in radians.
 */
public final class ChartRotation {
    final double angle;

    private ChartRotation(double angle) {
        this.angle = angle;
    }

    public static ChartRotation createUpRotation(double angle) {
        return new ChartRotation(angle);
    }
}
