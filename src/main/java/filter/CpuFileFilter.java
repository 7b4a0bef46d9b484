/*
 * Holds only a weak reference to the last registered activity; each call replaces the one before.
 */
package filter;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 主页面登记：主页面完成启动流程（快捷方式已建好）后登记自己，只保留弱引用
 */
public class CpuFileFilter {

    private static WeakReference<Activity> registered = new WeakReference<>(null);

    public static void register(Activity activity) {
        registered = new WeakReference<>(activity);
    }
}
