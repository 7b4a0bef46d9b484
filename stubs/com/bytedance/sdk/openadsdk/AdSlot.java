/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {

    private String codeId;
    private String userId;
    private int imgWidth;
    private int imgHeight;
    private float expressWidth;
    private float expressHeight;
    private boolean expressSize;
    private int adCount = 1;
    private int orientation;
    private MediationAdSlot mediationAdSlot;

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    /** True when the request asked for an express (template) view size. */
    boolean isExpressRequest() {
        return expressSize;
    }

    public MediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgWidth = width;
            slot.imgHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            slot.expressSize = true;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            slot.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            if (slot.mediationAdSlot == null) {
                slot.mediationAdSlot = new MediationAdSlot.Builder().build();
            }
            return slot;
        }
    }
}
