/*
 * Turns a view into a bitmap. dpToPx scales by the system display density, and
 * createBitmapWithRetry allocates with a bounded number of GC-and-retry attempts. captureView
 * either returns an ImageView's BitmapDrawable bitmap or draws the view into a new ARGB_8888
 * bitmap.
 */
package effects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ViewBitmapUtils {

    private ViewBitmapUtils() {
    }

    private static final float density = Resources.getSystem().getDisplayMetrics().density;
    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel, so 5 dp at density 2.75 is 13.75, which becomes 14.
        return Math.round((float) dp * density);
    }

    public static Bitmap createBitmapWithRetry(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // Each OutOfMemoryError uses up one retry; captureView passes 1, so at most two
            // allocations are tried before null comes back.
            if (retryCount > 0) {
                System.gc();
                return createBitmapWithRetry(width, height, config, retryCount - 1);
            } else {
                return null;
            }
        } catch (IllegalArgumentException e) {
            // a view without a size (not laid out yet, or gone) gives no bitmap
            return null;
        }
    }

    private static final Canvas sharedCanvas = new Canvas();

    public static Bitmap captureView(View view) {
        Bitmap bitmap = null;
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        bitmap = createBitmapWithRetry(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            // Locking the single static canvas keeps concurrent captures from swapping its target
            // mid-draw; detaching afterwards leaves the canvas holding no bitmap.
            synchronized (sharedCanvas) {
                sharedCanvas.setBitmap(bitmap);
                view.draw(sharedCanvas);
                sharedCanvas.setBitmap(null);
            }
        }
        return bitmap;
    }
}
