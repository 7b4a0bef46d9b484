/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    private final String adnName;
    private final String adnSlotId;
    private final String appId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
