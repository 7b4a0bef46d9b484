/*
 * A plain stand-in for the Alipay device-security SDK (com.alipay.apmobilesecuritysdk.face.APSecuritySdk), not the real
 * SDK: only the members that the app calls. initToken answers on a worker thread with a device token made once per
 * process (a random id); there is no security server behind it.
 */
package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class APSecuritySdk {

    public interface InitResultListener {
        void onResult(TokenResult result);
    }

    public static class TokenResult {
        public String apdid;
        public String apdidToken;
        public String clientKey;
        public String umidToken;
    }

    private static APSecuritySdk instance;
    private volatile String token;

    private APSecuritySdk() {
    }

    public static synchronized APSecuritySdk getInstance(Context context) {
        if (instance == null) {
            instance = new APSecuritySdk();
        }
        return instance;
    }

    public void initToken(int env, Map<String, String> params, InitResultListener listener) {
        new Thread(() -> {
            synchronized (APSecuritySdk.this) {
                if (token == null) {
                    token = UUID.randomUUID().toString().replace("-", "");
                }
            }
            TokenResult result = new TokenResult();
            result.apdidToken = token;
            result.apdid = token;
            if (listener != null) {
                listener.onResult(result);
            }
        }, "apsecurity-stand-in").start();
    }
}
