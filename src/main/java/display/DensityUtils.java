package display;

import android.content.Context;

/**
 * {@link DisplayUtils} under the name its callers here use.
 */
public class DensityUtils extends DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
