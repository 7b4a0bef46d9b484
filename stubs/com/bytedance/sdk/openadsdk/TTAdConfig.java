/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {

    private String appId;
    private String appName;
    private String data;
    private boolean debug;
    private boolean useMediation;
    private MediationConfig mediationConfig;
    private TTCustomController customController;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            config.mediationConfig = mediationConfig;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
