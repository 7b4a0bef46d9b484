/*
 * Contract for one floating view that follows page changes. It is created once, hung on each
 * foreground page and taken down when that page is left.
 */
package app.watcher;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 跟随页面切换的悬浮控件：建一次，在每个前台页面上挂出，离开时摘下
 */
public interface ActivityWatcher {

    void createFloatView(Context context);

    void setClickListener(View.OnClickListener clickListener);

    void attachFloatView(Activity activity);

    void removeFloatView(Activity activity);

    /**
     * 记下不显示悬浮控件的页面
     */
    void recordTargetActivity(Activity activity);

    void clearResumedActivity(Activity activity);

    void remove();
}
