/*
 * Screen size, density and status bar height read from the context's resources, plus dp to pixel
 * conversion.
 */
package display;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸工具
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; when it is not found the id is 0 and the height
        // returned is 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
