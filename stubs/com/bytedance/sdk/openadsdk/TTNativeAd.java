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
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    String getTitle();

    String getDescription();

    String getSource();

    String getButtonText();

    TTImage getIcon();

    List<TTImage> getImageList();

    int getImageMode();

    int getInteractionType();

    TTAdDislike getDislikeDialog(Activity activity);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                    List<View> creativeViews, List<View> ignoredViews,
                                    AdInteractionListener listener, IMediationViewBinder viewBinder);

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void render();

    View getAdView();

    MediationNativeManager getMediationManager();

    void destroy();
}
