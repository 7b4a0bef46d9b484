/*
 * A plain stand-in for the Volcano Engine AppLog analytics SDK (com.bytedance.applog.AppLog), not the real SDK: only
 * the members that the app calls. It keeps the init config and sends nothing anywhere.
 */
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {

    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;
    private static boolean encryptAndCompress;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }
}
