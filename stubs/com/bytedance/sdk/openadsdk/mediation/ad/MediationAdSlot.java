/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {

    private final Map<String, Object> extraObject = new HashMap<>();
    private boolean bidNotify;
    private boolean allowShowCloseBtn;
    private boolean muted;
    private float volume = 1f;
    private boolean splashShakeButton;
    private boolean useSurfaceView;
    private int rewardAmount;
    private String rewardName;
    private MediationSplashRequestInfo splashRequestInfo;

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) {
            slot.extraObject.put(key, value);
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            slot.allowShowCloseBtn = allow;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setSplashShakeButton(boolean shake) {
            slot.splashShakeButton = shake;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            slot.useSurfaceView = useSurfaceView;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            slot.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
