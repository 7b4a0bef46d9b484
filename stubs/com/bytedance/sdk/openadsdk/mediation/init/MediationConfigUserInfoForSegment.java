/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {

    private String userId;
    private String channel;
    private Map<String, String> customInfos;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }
}
