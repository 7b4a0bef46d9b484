/*
 * A plain stand-in for the Alibaba device-risk SDK (net.security.device.api.SecurityDevice), not the real SDK: only the
 * members that the app calls. init answers on a worker thread: 10000 for a non-empty app key, else 10001. The device
 * token is a random id made at init; before a successful init it is null with code 10002.
 */
package net.security.device.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class SecurityDevice {

    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private volatile String token;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        new Thread(() -> {
            boolean ok = context != null && !TextUtils.isEmpty(appKey);
            if (ok && token == null) {
                token = UUID.randomUUID().toString();
            }
            if (listener != null) listener.onInitFinish(ok ? 10000 : 10001);
        }).start();
    }

    public SecurityToken getDeviceToken() {
        String t = token;
        return t == null ? new SecurityToken(10002, null) : new SecurityToken(10000, t);
    }
}
