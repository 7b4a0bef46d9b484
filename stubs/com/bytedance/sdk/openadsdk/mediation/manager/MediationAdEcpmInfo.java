/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public class MediationAdEcpmInfo {

    private final String sdkName;
    private final String customSdkName;
    private final String slotId;
    private final String ecpm;
    private final int reqBiddingType;
    private final String requestId;
    private final Map<String, String> customData;

    public MediationAdEcpmInfo(String sdkName, String customSdkName, String slotId, String ecpm, int reqBiddingType,
                               String requestId, Map<String, String> customData) {
        this.sdkName = sdkName;
        this.customSdkName = customSdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.reqBiddingType = reqBiddingType;
        this.requestId = requestId;
        this.customData = customData;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getCustomSdkName() {
        return customSdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    /** eCPM in cents, as a decimal string. */
    public String getEcpm() {
        return ecpm;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    public String getRequestId() {
        return requestId;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
