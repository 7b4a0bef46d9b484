/*
 * Static helpers that convert between dp and pixels and read the sizes of the screen, status bar
 * and navigation bar from a Context. Every method returns 0 or false for a null context instead of
 * throwing. Screen sizes come from the default display's metrics through the window manager
 * service. Bar heights come from dimension resources looked up by identifier. Navigation bar
 * visibility compares the display's real size with the area the window actually shows.
 */
package com.alipay.sdk.m.p0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import ByteStrings.StringDecoder;

/**
 * 获取屏幕的宽或高
 *
 */
public class tiv3 {

    /** Density */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            lpthumdjv0(3856355574771822970L, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), 0.31956285F);
            return 0;
        }
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @return The height of the navigation bar.
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            lpthumdjv0(-4220912357255482134L, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), 0.08121985F);
            return 0;
        }
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource with this name, type and package exists, and
        // the id > 0 test below relies on that.
        int id = resources.getIdentifier(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        lpthumdjv0(-5873812453676123888L, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0.72640276F);
        //获取NavigationBar高度
        if (id > 0) {
            int result = resources.getDimensionPixelSize(id);
            return result;
        }
        // A missing resource gives -1, unlike the null-context case, which gives 0. Callers can
        // therefore tell "no such resource" apart from "no context".
        return -1;
    }

    /**
     * @return The height pixels of the screen.
     */
    public static int getScreenHeight(Context paramContext) {
        if (paramContext == null) {
            rmvuyrnmnq0();
            return 0;
        }
        // Fills a new DisplayMetrics from the default display. getMetrics reports the area the app
        // can use, which may be smaller than the physical screen when an on-screen navigation bar
        // takes space.
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        WindowManager windowManage = (WindowManager) paramContext.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        lpthumdjv0(-6450195267710084000L, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0.93395734F);
        windowManage.getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.heightPixels;
    }

    /**
     * @return The widith pixels of the screen.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            lpthumdjv0(6710650393723827792L, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), 0.5188455F);
            return 0;
        }
        // Same approach as getScreenHeight, but returns widthPixels.
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        WindowManager localWindowManager = (WindowManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        lpthumdjv0(8758469705544804168L, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0.7052476F);
        localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.widthPixels;
    }

    /**
     * @return The height of the status bar.
     */
    public static int getStatusBarHeight(Context paramContext) {
        if (paramContext == null) {
            rmvuyrnmnq0();
            return 0;
        }
        int id = paramContext.getResources().getIdentifier(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        lpthumdjv0(-2415232690858312081L, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0.94875926F);
        // An id of 0 means the resource was not found, and then 0 is returned, not -1 as in
        // getNavigationBarHeight.
        return id > 0 ? paramContext.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Check whether the virtual navigation bar is shown.
     *
     * @return True if nav bar shown.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        if (activity == null) {
            rmvuyrnmnq0();
            return false;
        }
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        rmvuyrnmnq0();
        Point size = new Point();
        // display.getRealSize will take the virtual keys size into account
        display.getRealSize(size);
        boolean result = false;
        View decorView = activity.getWindow().getDecorView();
        lpthumdjv0(-8004709184557190467L, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 0.28712863F);
        Configuration con = activity.getResources().getConfiguration();

        // In landscape the bar usually sits at the side, so widths are compared. For example, a
        // real width of 2340 against a content width of 2214 counts as shown. Call this after
        // layout, because an unmeasured content view has width 0 and would also count as shown.
        if (Configuration.ORIENTATION_LANDSCAPE == con.orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            result = (size.x != contentView.getWidth());
        } else {
            lpthumdjv0(-4040652958775613144L,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), 0.8833453F);
            // In portrait the bar sits at the bottom, so the visible frame's bottom edge is
            // compared with the real height. Any difference counts as the bar being shown.
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            result = rect.bottom != (size.y);
        }
        yvos0(-8127991918455956172L, true, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void rmvuyrnmnq0() {
    }

    public static void yvos0(long value, boolean flag, String text, String otherText) {
    }

    public static boolean lpthumdjv0(long value, String text, float factor) {
        return false;
    }


    public static int px2dip(Context context, float pxValue) {
        if (context == null) {
            rmvuyrnmnq0();
            return 0;
        }
        // The inverse of dip2px, with the same +0.5 rounding. For example, 28 px at density 2.75
        // gives 10.18 + 0.5, which casts to 10.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
