/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class NativeAd {

    private final String placementId;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean shown;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (view != null && selfRenderView != null && selfRenderView.getParent() == null) {
            view.addView(selfRenderView);
        }
    }

    /** Binds the ad to its view; the first time, fires onAdImpressed. */
    public void prepare(ATNativeAdView view, View prepareInfo) {
        if (shown) return;
        shown = true;
        ATNativeEventExListener l = eventListener;
        ATSDK.post(() -> {
            if (l != null) l.onAdImpressed(view, new ATAdInfo(placementId));
        });
    }
}
