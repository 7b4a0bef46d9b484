/*
 * Converts dp to pixels and rounds to nearest by adding 0.5 before truncating.
 */
package dimens;

import android.content.Context;

/**
 * dp 换算成像素。
 */
public class DensityUtils {

    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
