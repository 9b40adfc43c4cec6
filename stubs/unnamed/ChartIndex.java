// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Looks up what was drawn at a point. This stand-in records no item areas, so ChartRenderer has
 * no index to give.
 */
public interface ChartIndex {
    ChartHit findHit(int x, int y);
}
