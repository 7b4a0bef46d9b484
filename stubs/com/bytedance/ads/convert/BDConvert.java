/*
 * A plain stand-in for the Ocean Engine conversion SDK (com.bytedance.ads.convert.BDConvert), not the real SDK: only the
 * members that the app calls. The stand-in knows no ad click that opened the app, so getClickId answers null.
 */
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.AppLog;

public final class BDConvert {

    private static final BDConvert INSTANCE = new BDConvert();
    private boolean initialised;

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        initialised = context != null && appLog != null;
    }

    public static String getClickId(Activity activity) {
        return null;
    }
}
