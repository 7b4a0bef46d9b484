package app.window;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Status bar and full screen work shared by the notch helpers.
 */
public class EdgeToEdgeHelper {

    // whether the navigation bar stays visible in full screen
    public static boolean enabled = true;

    private static final String FAKE_NOTCH_TAG = "notch_container";

    public static int getCutoutHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // hides the status bar (and the navigation bar unless enabled) over the whole window
    public static void setFullScreen(Window window) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (!enabled) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(flags);
    }

    // content drawn behind a transparent status bar
    public static void setTranslucentStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    // the window lays out into the notch: paint the notch strip black and keep the content below it
    public static void applyEdgeToEdge(Window window) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        if (decorView.findViewWithTag(FAKE_NOTCH_TAG) != null) {
            return;
        }
        int height = getCutoutHeight(window.getContext());
        View notchView = new View(window.getContext());
        notchView.setTag(FAKE_NOTCH_TAG);
        notchView.setBackgroundColor(Color.BLACK);
        decorView.addView(notchView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        View content = decorView.findViewById(android.R.id.content);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), height, content.getPaddingRight(), content.getPaddingBottom());
        }
    }
}
