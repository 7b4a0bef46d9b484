/*
 * Keeps one full-screen overlay with a centred spinner on top of the activity's content view.
 * start builds it and attaches it hidden, and does this only once. show and hide only change its
 * visibility, so before start or after release they do nothing. stop behaves the same as hide.
 * release detaches the overlay and clears the field, so a later start can build a new one.
 */
package ui.floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 激励视频播放期间盖在页面上的浮层：start 建好（隐藏），show/hide 切换显示，stop 收起，release 移除
 */
public class FloatingViewManager {
    private final Activity activity;
    private FrameLayout floatView;

    public FloatingViewManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        // A repeated start while an overlay exists returns here, so overlays never stack.
        if (activity == null || floatView != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        floatView = new FrameLayout(activity);
        ProgressBar progress = new ProgressBar(activity);
        floatView.addView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The overlay is attached as GONE so it covers nothing until show is called.
        floatView.setVisibility(View.GONE);
        content.addView(floatView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show() {
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void stop() {
        hide();
    }

    public void release() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // The field is cleared even when the view had no parent, so start can build a new overlay.
        floatView = null;
    }
}
