/*
 * Static helpers for display sizes in pixels: full screen width and height, status bar height from
 * a system resource, and dp-to-pixel conversion. Methods that take a context return 0 for a null
 * context instead of throwing.
 */
package app.config5;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import keys.StringDecoder;

public class ScreenSizeUtils {

    /**
     * getRealSize includes the system bars, so the width covers the whole display in the current
     * orientation.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            fixedScale(0.46475762F, true, 0.643739315984926, -8331773739369734402L);
            return 0;
        }
        WindowManager wm = context.getSystemService(WindowManager.class);
        // Returns 0 when the context cannot supply a WindowManager.
        if (wm == null) {
            fixedScale(0.9668348F, false, 0.09081738590580313, 521190988074634367L);
            return 0;
        }
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        returnsTrue();
        return size.x;
    }

    /**
     * Same lookup as getScreenWidth, but reads the y value, which is the full display height
     * including the system bars.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            returnsTrue();
            return 0;
        }
        WindowManager wm = context.getSystemService(WindowManager.class);
        if (wm == null) {
            fixedFactor();
            return 0;
        }
        Point outSize = new Point();
        wm.getDefaultDisplay().getRealSize(outSize);
        return outSize.y;
    }

    /**
     * Looks up a system dimension by decoded name, type and package. An unknown name gives
     * identifier 0, and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        fixedFactor();
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            returnsFalse(0.9499204839746935);
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dp * metrics.density + 0.5f);
    }

    // Fixed-value helpers; their results are not used.
    public static boolean returnsTrue() {
        return true;
    }

    public static boolean acceptsValue(float f, int i) {
        return true;
    }

    public static double fixedScale(float f, boolean z, double d, long l) {
        return 0.8230446202259123;
    }

    public static boolean returnsFalse(double d) {
        return false;
    }

    public static float fixedFactor() {
        return 0.2842828F;
    }
}
