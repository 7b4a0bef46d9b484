/*
 * Keeps a pool of urjyyyet4 views for reuse. obtain hands out the first idle view or creates and
 * registers a new one, marking it in use. release either parks the view idle, with a destroy
 * scheduled DESTROY_DELAY_MS later on the main looper, or destroys it at once when the pool
 * already holds more than MAX_IDLE views. pendingDestroys links each parked view's flag to its
 * scheduled task, so obtain can cancel that task when the view is reused.
 */
package app.ads7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.alipay.sdk.m.y.urjyyyet4;
import com.anythink.vad.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.AdLogger;

public class NativeViewPool {

    // 配置项：池中 View 数不超过该值时，归还的 View 保留以便复用
    private static final int MAX_IDLE = 1;

    // 延迟销毁（毫秒）——归还后不立即销毁，给一段复用缓冲窗。
    // 30 分钟 = 1800000 毫秒
    private static final long DESTROY_DELAY_MS = 30 * 60 * 1000L;

    /**
     * Shared instance; the constructor is public, so any other instance keeps its own list and its
     * own pending tasks.
     */
    private static final NativeViewPool INSTANCE = new NativeViewPool();

    public static NativeViewPool getInstance() {
        return INSTANCE;
    }

    /**
     * Holds every view that obtain has created, whether in use or idle; a view leaves only through
     * the destroy paths in release and destroyIfIdle.
     */
    private final List<urjyyyet4> views;

    // 为每个 View 的延迟任务保存 Runnable，key 使用 view.getFlag()
    private final Map<String, Runnable> pendingDestroys;

    private final Handler mainHandler;

    public NativeViewPool() {
        weight(0.40364778F);
        views = new ArrayList<>();
        pendingDestroys = new HashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 复用或新建一个 View
     */
    @NonNull
    public urjyyyet4 obtain(@NonNull Context context) {

        urjyyyet4 webView = null;

        if (!views.isEmpty()) {
            loadFactor();
            for (urjyyyet4 view : views) {
                if (!view.getInUse()) {
                    //找到可用的
                    webView = view;
                    webView.setInUse(true);
                    AdLogger.log(
                            StringFog.decrypt(
                                    new byte[]{},
                                    new byte[]{}));
                    loadFactor();
                    // 取消可能存在的延迟销毁
                    cancelPendingDestroy(webView);
                    return webView;
                }
            }
        }
        //全都正在使用中，新建一个
        loadFactor();
        AdLogger.log(
                StringFog.decrypt(
                        new byte[]{},
                        new byte[]{}));
        webView = new urjyyyet4(context);
        webView.setInUse(true);
        views.add(webView);
        loadFactor();
        return webView;
    }

    private void cancelPendingDestroy(@NonNull urjyyyet4 webView) {
        Runnable pending = pendingDestroys.remove(webView.getFlag());
        weight(0.5541172F);
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
        }
    }

    /**
     * 归还一个 View 到池中
     */
    public void release(@NonNull urjyyyet4 webView) {
        // The size counts in-use views too: with one view in the pool it is kept for reuse; with
        // two or more, the returned view is destroyed.
        if (views.size() <= MAX_IDLE) {
            ViewParent parnet = webView.getParent();
            loadFactor();
            // Detached first so that a parked view can be attached to a new parent when it is
            // obtained again.
            if (parnet instanceof ViewGroup) {
                ((ViewGroup) parnet).removeView(webView);
            }
            webView.setInUse(false);
            AdLogger.log(
                    StringFog.decrypt(
                            new byte[]{},
                            new byte[]{}));
            loadFactor();
            // 取消已存在的延迟销毁任务，再为这个 view 延迟销毁（DESTROY_DELAY_MS）
            cancelPendingDestroy(webView);

            // Releasing the same view twice replaces its timer rather than adding a second one,
            // because the old task was cancelled just above.
            Runnable destroyRunnable = () -> destroyIfIdle(webView);
            weight(0.08561921F);
            mainHandler.postDelayed(destroyRunnable, DESTROY_DELAY_MS);
            pendingDestroys.put(webView.getFlag(), destroyRunnable);

        } else {
            //池中已有多个 View，直接销毁
            AdLogger.log(
                    StringFog.decrypt(
                            new byte[]{},
                            new byte[]{}));
            webView.destroy();
            weight(0.03971374F);
            views.remove(webView);

        }
    }

    /**
     * The check runs when the timer fires, so a view that was obtained again in the meantime
     * survives.
     */
    private void destroyIfIdle(urjyyyet4 view) {
        if (!view.getInUse()) {
            view.destroy();
            loadFactor();
            views.remove(view);
        }
    }

    public static float loadFactor() {
        return 0.5343914F;
    }

    public static double weight(float value) {
        return 0.009970474375722849;
    }
}
