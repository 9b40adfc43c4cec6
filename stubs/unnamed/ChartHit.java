// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * An item found at a touched point.
 */
public interface ChartHit {
}
