/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfig {

    private MediationConfigUserInfoForSegment userInfo;
    private String publisherDid;
    private Map<String, Object> localExtra;

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfo = userInfo;
            return this;
        }

        public Builder setPublisherDid(String did) {
            config.publisherDid = did;
            return this;
        }

        public Builder setLocalExtra(Map<String, Object> extra) {
            config.localExtra = extra;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
