/*
 * Shows a full-screen view over an Activity's content while an ad loads, and takes it down
 * afterwards. A static ViewFactory shared by all handles builds the view. Each TaskHandle, made
 * per Activity by the shared instance, calls the factory with STATUS_LOADING in start() and with
 * the same view and STATUS_DONE in release(). Both steps run on the UI thread, and start() shows
 * nothing until the factory is set.
 */
package app.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 广告加载时盖在页面上的加载提示：由 {@link ViewFactory} 生成视图，{@link TaskHandle} 负责显示与移除
 */
public class AdSdkHolder {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_DONE = 2;

    private static final AdSdkHolder INSTANCE = new AdSdkHolder();
    /**
     * Shared by every TaskHandle; while it is null, start() returns without showing anything.
     */
    private static ViewFactory viewFactory;

    public static AdSdkHolder getInstance() {
        return INSTANCE;
    }

    public static void setLoadingViewFactory(ViewFactory factory) {
        viewFactory = factory;
    }

    public TaskHandle createTaskHandle(Activity activity) {
        return new TaskHandle(activity);
    }

    public interface ViewFactory {
        View getView(TaskHandle handler, View convertView, int status);
    }

    public static class TaskHandle {
        private final Activity activity;
        private View view;
        /**
         * Bound once to release(), so getCallback() hands out the same Runnable each time, and
         * running it removes the overlay.
         */
        private final Runnable callback = this::release;

        TaskHandle(Activity activity) {
            this.activity = activity;
        }

        public Context getContext() {
            return activity;
        }

        /** 取消加载提示的回调 */
        public Runnable getCallback() {
            return callback;
        }

        public void start() {
            if (activity == null || viewFactory == null || activity.isFinishing()) {
                return;
            }
            // view is read and written only inside UI-thread runnables, so the check and the add
            // cannot interleave, and a second start() while shown adds nothing.
            activity.runOnUiThread(() -> {
                if (view != null) {
                    return;
                }
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content == null) {
                    return;
                }
                view = viewFactory.getView(this, null, STATUS_LOADING);
                content.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            });
        }

        public void release() {
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (view == null) {
                    return;
                }
                // The factory gets the shown view back, with STATUS_DONE, before it is detached
                // from its parent.
                viewFactory.getView(this, view, STATUS_DONE);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Clearing it lets a later start() build a fresh view, and makes a repeated
                // release() do nothing.
                view = null;
            });
        }
    }
}
