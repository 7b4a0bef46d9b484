/*
 * Base class for subclasses that supply named bitmaps and typefaces; each default reports no
 * resource and returns null.
 */
package app.fallback;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public abstract class FallbackResources {

    public boolean hasResource(String resourceName) {
        return false;
    }

    public Bitmap loadBitmap(String resourceName) {
        return null;
    }

    public Typeface loadTypeface(String resourceName, int style, String fallbackName) {
        return null;
    }
}
