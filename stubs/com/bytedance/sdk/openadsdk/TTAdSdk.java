/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static Context context;
    private static TTAdConfig config;
    private static volatile boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context ctx, TTAdConfig adConfig) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = adConfig;
    }

    public static void start(Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null || config == null || TextUtils.isEmpty(config.getAppId())) {
            main.post(() -> {
                if (callback != null) callback.fail(4000, "sdk not initialised: app id is empty");
            });
            return;
        }
        started = true;
        main.post(() -> {
            if (callback != null) callback.success();
        });
    }

    static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static TTAdConfig getConfig() {
        return config;
    }
}
