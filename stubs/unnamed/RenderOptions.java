// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

/**
 * Renderer of a time chart's lines, with or without a (filled) dot at each point.
 */
public final class RenderOptions extends SeriesRenderer {
    boolean shapes;
    boolean filled;

    public void showShapes() {
        shapes = true;
    }

    public void fillShapes() {
        filled = true;
    }

    /**
     * Each series' line is always drawn as one path here.
     */
    public void drawLinesAsPath() {
    }
}
