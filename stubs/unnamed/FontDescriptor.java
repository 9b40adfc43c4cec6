// Stands in for a chart library that no registry serves: only what the app calls.
package unnamed;

import android.graphics.Typeface;

/**
 * A font family, style (Typeface constants) and size in pixels.
 */
public final class FontDescriptor {
    final Typeface typeface;
    final float size;

    public FontDescriptor(String family, int style, int size) {
        this.typeface = Typeface.create(family, style);
        this.size = size;
    }
}
