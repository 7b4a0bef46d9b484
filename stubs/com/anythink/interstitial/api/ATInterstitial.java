/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.answerLoad(placementId, () -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        }, error -> {
            if (listener != null) listener.onInterstitialAdLoadFail(error);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Shows the ad: onInterstitialAdShow, video start and end, onInterstitialAdClose. */
    public void show(Activity activity) {
        ATInterstitialExListener l = listener;
        if (!ready || activity == null) {
            if (l != null) ATSDK.post(() -> l.onInterstitialAdVideoError(new AdError("4001", "ad not ready")));
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(() -> {
            if (l == null) return;
            l.onInterstitialAdShow(info);
            l.onInterstitialAdVideoStart(info);
            l.onInterstitialAdVideoEnd(info);
            l.onInterstitialAdClose(info);
        });
    }
}
