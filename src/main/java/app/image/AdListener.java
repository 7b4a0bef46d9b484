package app.image;

import android.graphics.Bitmap;

/**
 * 可复用位图池：取不到合适的位图时返回 null
 */
public interface AdListener {

    Bitmap get(int width, int height, Bitmap.Config config);
}
