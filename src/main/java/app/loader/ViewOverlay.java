package app.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在页面的顶层视图之上叠加视图（{@link android.view.ViewGroupOverlay}），不影响页面布局
 */
public class ViewOverlay {

    /** 页面仍可叠加视图：未结束、未销毁且已挂上窗口 */
    public static boolean isSpecialActivity(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity.getWindow() != null && activity.getWindow().getDecorView().isAttachedToWindow();
    }

    public static void addOverlay(Activity activity, View view) {
        ViewGroup decor = getDecor(activity);
        if (decor != null && view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.layout(0, 0, decor.getWidth(), decor.getHeight());
            decor.getOverlay().add(view);
        }
    }

    public static void removeOverlay(Activity activity, View view) {
        ViewGroup decor = getDecor(activity);
        if (decor != null && view != null) {
            decor.getOverlay().remove(view);
        }
    }

    private static ViewGroup getDecor(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        return decor instanceof ViewGroup ? (ViewGroup) decor : null;
    }
}
