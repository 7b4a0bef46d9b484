/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
