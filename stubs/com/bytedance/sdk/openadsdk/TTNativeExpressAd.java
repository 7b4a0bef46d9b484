/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    View getExpressAdView();

    MediationNativeManager getMediationManager();

    void destroy();
}
