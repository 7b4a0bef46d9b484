/*
 * Base for a status layer laid over a page. onBind keeps the parent and its activity through weak
 * references, makes a main-looper handler, and builds a FrameLayout with a centred 64dp
 * LoadingStatusView as contentView. Subclasses use these fields in show and dismiss, so onBind
 * must run first or they are still null.
 */
package overlay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.sdk.m.camera.LoadingStatusView;
import com.valdanor.pinduoduo.papm4sdk.common.xcsokndke7;

import java.lang.ref.WeakReference;

/**
 * 盖在页面上的状态层：绑定到页面的根视图，内容是居中的状态指示（id progress），由子类决定何时显示和移除。
 */
public abstract class CpuFileFilter {

    protected View contentView;
    protected Runnable pendingRunnable;
    protected Handler mainHandler;
    protected WeakReference<ViewGroup> parentRef;
    protected WeakReference<Activity> activityRef;

    public void onBind(ViewGroup parent) {
        parentRef = new WeakReference<>(parent);
        // The parent's context must be an Activity; any other context throws ClassCastException
        // here.
        activityRef = new WeakReference<>((Activity) parent.getContext());
        mainHandler = new Handler(Looper.getMainLooper());
        FrameLayout layout = new FrameLayout(parent.getContext());
        LoadingStatusView progress = new LoadingStatusView(parent.getContext());
        progress.setId(xcsokndke7.id.progress);
        // 64dp in pixels: at density 3.0 this is 192 px.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        layout.addView(progress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        contentView = layout;
    }

    public abstract void show(int step);

    public abstract void dismiss();
}
