/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class ATSDK {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile boolean initialised;
    private static String appId;
    private static final Map<String, Object> customMap = new HashMap<>();

    private ATSDK() {
    }

    public static void init(Context context, String id, String appKey) {
        appId = id;
        initialised = context != null && !TextUtils.isEmpty(id);
    }

    public static void initCustomMap(Map<String, ? extends Object> map) {
        if (map != null) customMap.putAll(map);
    }

    public static void deniedUploadDeviceInfo(String... keys) {
    }

    public static void integrationChecking(Context context) {
    }

    /** Null when a placement can load, else the error to report. */
    public static AdError checkLoad(String placementId) {
        if (!initialised) return new AdError("2002", "sdk not initialised");
        if (TextUtils.isEmpty(placementId)) return new AdError("2003", "placement id is empty");
        return null;
    }

    /** Answers a load on the main looper: onLoaded when the placement can load, else onFailed with the error. */
    public static void answerLoad(String placementId, Runnable onLoaded, Consumer<AdError> onFailed) {
        AdError error = checkLoad(placementId);
        post(() -> {
            if (error != null) {
                onFailed.accept(error);
            } else {
                onLoaded.run();
            }
        });
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
