/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public interface TTRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        default void onSkippedVideo() {
        }

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                    String errorMsg) {
        }

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener);

    /** Plays the ad: onAdShow, onVideoComplete, onRewardVerify, onRewardArrived, onAdClose; a second show fails. */
    void showRewardVideoAd(Activity activity);

    MediationRewardManager getMediationManager();
}
