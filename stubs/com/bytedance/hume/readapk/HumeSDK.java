/*
 * A plain stand-in for the Hume channel-reader SDK (com.bytedance.hume.readapk.HumeSDK), not the real SDK: only the
 * member that the app calls. The stand-in APK carries no channel block, so the channel is empty.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {

    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
