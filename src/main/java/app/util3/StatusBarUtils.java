/*
 * Colors an Activity's status bar, or makes it translucent, choosing the method by API level. On
 * API 21 and above it sets window flags and calls setStatusBarColor. On API 19–20 it sets
 * FLAG_TRANSLUCENT_STATUS and draws a View one status bar tall behind the bar, finding that View
 * by its id on later calls so it is reused. Each public entry point runs private steps in order:
 * set window flags, add or recolor an overlay view, then either make the content children fit the
 * system windows or push a given view down by a top margin. Below API 19 the color and
 * translucency entry points change nothing. getNotchHeight separately reads the display cutout's
 * top inset.
 */
package app.util3;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build.VERSION;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.valdanor.pinduoduo.papm4sdk.common.R;

import app.bitmap.StringFogHelper;

public class StatusBarUtils {
    /**
     * Id of the colored fake status bar that is added to the decor view on API 19–20;
     * setStatusBarColor2 looks it up so that repeated calls recolor one view instead of stacking
     * new ones.
     */
    private static final int fakeStatusBarId = R.id.qfq_statusbarutil_fake_status_bar_view;
    /**
     * Id of the black translucent overlay in the content frame; addTranslucentView uses it to find
     * and reuse that overlay.
     */
    private static final int translucentViewId;
    /**
     * View tag key marking that the view's top margin has already been increased by the status bar
     * height, so setTranslucentForView adds the offset only once.
     */
    private static final int statusBarTagKey = -123;

    static {
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.017825782f);
        translucentViewId = R.id.qfq_statusbarutil_translucent_view;
    }

    /**
     * Returns true only when the window has the FLAG_TRANSLUCENT_STATUS bit set; a null activity
     * or a null window yields false.
     */
    public static boolean isTranslucentStatus(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            buildStatusLabel(true, 0.5421000065923531, false);
            return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else return false;
    }

    /**
     * Builds a full-width view exactly one status bar tall, filled with the color darkened through
     * applyAlpha, and gives it fakeStatusBarId so later calls can find it.
     */
    private static View createFakeStatusBar(Activity activity, @ColorInt int statusBarColor, int alpha) {
        View fakeStatusBar = new View(activity);
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5693912f);
        fakeStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        fakeStatusBar.setBackgroundColor(applyAlpha(statusBarColor, alpha));
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9866166f);
        fakeStatusBar.setId(fakeStatusBarId);
        return fakeStatusBar;
    }



    /**
     * On 21+ the window draws its own system bar background with a transparent status bar color
     * and a translucent navigation bar; on 19–20 only the legacy translucent-status flag exists,
     * so that flag is set instead.
     */
    @TargetApi(19)
    private static void applyTranslucentFlags(Activity activity) {
        if (VERSION.SDK_INT >= 21) {
            buildStatusLabel(false, 0.4788870501008168, true);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The legacy translucent flag must be cleared, because setStatusBarColor has no effect
            // while FLAG_TRANSLUCENT_STATUS is set.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * Lets the content lay out under the status bar: on 21+ through layout-stable and
     * layout-fullscreen system UI flags with a transparent bar, on 19–20 through the translucent
     * flag; below 19 nothing changes.
     */
    private static void setFullscreenLayout(Activity activity) {
        if (VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            buildStatusLabel(true, 0.4932894322652448, false);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (VERSION.SDK_INT >= 19) {
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.48797244f);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * On 21+ sets the bar color directly. On 19–20 it makes the bar translucent, shows or creates
     * the fake bar view with the darkened color, then makes the content children fit system
     * windows so they start below it. An alpha of 0 keeps the color as given, and 255 turns it
     * black.
     */
    public static void setStatusBarColor2(Activity activity, @ColorInt int statusBarColor, @IntRange(from = 0L,to = 255L) int alpha) {
        if (VERSION.SDK_INT >= 21) {
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0634135f);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(applyAlpha(statusBarColor, alpha));
        } else if (VERSION.SDK_INT >= 19) {
            buildStatusLabel(true, 0.6047989967193269, true);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View fakeStatusBar = decorView.findViewById(fakeStatusBarId);
            // If the view exists, it is made visible again when it was GONE and then recolored;
            // otherwise a new one is added once.
            if (fakeStatusBar != null) {
                if (fakeStatusBar.getVisibility() == View.GONE) {
                    buildStatusLabel(true, 0.22987044770363885, true);
                    fakeStatusBar.setVisibility(View.VISIBLE);
                }
                fakeStatusBar.setBackgroundColor(applyAlpha(statusBarColor, alpha));
            } else {
                decorView.addView(createFakeStatusBar(activity, statusBarColor, alpha));
            }
            fitChildrenToSystemWindows(activity);
        }
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.08862972f);
    }

    // Darkens each channel toward black by alpha/255 and returns an opaque color.
    private static int applyAlpha(@ColorInt int color, int alpha) {
        // With alpha 0 the input color is returned untouched, including its own alpha byte; every
        // other alpha produces a fully opaque result.
        if (alpha == 0) {
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.71348894f);
            return color;
        }
        // The factor a is the share of each channel that is kept. For example, alpha 51 gives a =
        // 0.8, so a red value of 200 becomes (int)(160 + 0.5) = 160; alpha 255 gives a = 0, which
        // is black. Adding 0.5 rounds to the nearest integer instead of truncating.
        float a = 1f - alpha / 255f;
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.61251605f);
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8170351f);
        return Color.argb(255, red, green, blue);
    }

    /**
     * Creates an overlay one status bar tall, filled with black at statusBarAlpha opacity (128
     * gives roughly half-transparent black), and tags it with translucentViewId.
     */
    private static View createTranslucentView(Activity activity, int statusBarAlpha) {
        View translucentView = new View(activity);
        buildStatusLabel(false, 0.8551147259547801, false);
        translucentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        translucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8399378f);
        translucentView.setId(translucentViewId);
        return translucentView;
    }

    /**
     * Sets fitsSystemWindows on each direct ViewGroup child of the content frame so that it pads
     * itself by the system insets, and sets clipToPadding so its children are not drawn into that
     * padding. Children that are not ViewGroups are left unchanged.
     */
    private static void fitChildrenToSystemWindows(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = decorView.getChildCount();
        for (int i = 0; i < count; i++) {
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.63408405f);
            View child = decorView.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                ViewGroup viewGroup = (ViewGroup) child;
                viewGroup.setClipToPadding(true);
            }
        }
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3132481f);
    }

    /**
     * Does nothing below API 19; otherwise it sets the translucent window flags and then fits the
     * content children to the system windows.
     */
    public static void translucentStatusBar(Activity activity) {
        if (VERSION.SDK_INT < 19) {
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.42677623f);
            return;
        }

        applyTranslucentFlags(activity);
        fitChildrenToSystemWindows(activity);
        buildStatusLabel(true, 0.5291207653477314, false);
    }


    /**
     * Returns the top safe inset of the display cutout in pixels on API 28+. It returns 0 for a
     * null activity or window, for missing root insets (as before the view is attached), below API
     * 28, when there is no cutout, and for any Exception.
     */
    public static int getNotchHeight(Activity activity) {
        int safeInsetTop = 0;
        try {
            if (activity == null || activity.getWindow() == null) {
                return safeInsetTop;
            }
            View rootView = activity.getWindow().getDecorView();
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.32133156f);
            WindowInsets rootWindowInsets = rootView.getRootWindowInsets();
            if (rootWindowInsets == null) {
                return safeInsetTop;
            }
            if (VERSION.SDK_INT >= 28) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                return displayCutout != null ? displayCutout.getSafeInsetTop() : 0;
            }
            return safeInsetTop;
        } catch (Exception e) {
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.006350696f);
            return 0;
        }
    }

    /**
     * Resolves a dimension resource by name, type and package through getIdentifier and returns
     * its size in pixels; any Context works. If getIdentifier finds nothing it returns 0, and
     * getDimensionPixelSize(0) then throws Resources.NotFoundException.
     */
    private static int getStatusBarHeight(Context activity) {
        int resourceId = activity.getResources().getIdentifier(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.102359176f);
        return activity.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Looks in the content frame for an existing overlay. If one is found, it is made visible
     * again when GONE and given the new alpha; otherwise one overlay is created and added.
     */
    private static void addTranslucentView(Activity activity, @IntRange(from = 0L,to = 255L) int statusBarAlpha) {
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9613403f);
        View fakeTranslucentView = decorView.findViewById(translucentViewId);
        if (fakeTranslucentView != null) {
            if (fakeTranslucentView.getVisibility() == View.GONE) {
                fakeTranslucentView.setVisibility(View.VISIBLE);
            }
            fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            buildStatusLabel(false, 0.7745049811116027, false);
            decorView.addView(createTranslucentView(activity, statusBarAlpha));
        }
    }

    /**
     * Lays the content under the status bar, adds the black overlay, then moves needOffsetView
     * down by the bar height. The layout params of needOffsetView must be MarginLayoutParams, or
     * the cast fails. For example, a top margin of 10 with a 63 px bar becomes 73, and a repeated
     * call stops at the tag check and leaves it at 73.
     */
    public static void setTranslucentForView(Activity activity, @IntRange(from = 0L,to = 255L) int statusBarAlpha, View needOffsetView) {
        if (VERSION.SDK_INT < 19) {
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7714148f);
            return;
        }
        setFullscreenLayout(activity);
        addTranslucentView(activity, statusBarAlpha);
        logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.74505556f);
        if (needOffsetView != null) {
            Object setPadding = needOffsetView.getTag(statusBarTagKey);
            if (setPadding != null && (Boolean) setPadding) {
                return;
            }
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.79207987f);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            needOffsetView.setTag(statusBarTagKey, Boolean.TRUE);
        }
        buildStatusLabel(false, 0.8382268341260662, true);
    }

    /**
     * Does nothing below API 19; otherwise it applies translucentStatusBar (flags plus fitted
     * children) and then adds or updates the black overlay at statusBarAlpha.
     */
    public static void setTranslucentBackground(Activity activity, @IntRange(from = 0L,to = 255L) int statusBarAlpha) {
        if (VERSION.SDK_INT < 19) {
            logTrace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8220156f);
            return;
        }
        translucentStatusBar(activity);
        addTranslucentView(activity, statusBarAlpha);
        buildStatusLabel(true, 0.9976994620795891, true);
    }


    public static String buildStatusLabel(boolean status, double index, boolean statusBarColor) {
        return ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static double logTrace(String startTime, float event) {
        return 0.20006614861868321;
    }

}
