/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {

    private final Context context;
    private final String placementId;
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra != null) localExtra.putAll(extra);
    }

    public void loadAd() {
        ATSDK.answerLoad(placementId, () -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        }, error -> {
            if (listener != null) listener.onNoAdError(error);
        });
    }

    /** Puts the splash view in the container, then fires onAdShow and onAdDismiss (countdown over). */
    public void show(Activity activity, ViewGroup container) {
        ATSplashExListener l = listener;
        if (!ready || container == null) {
            if (l != null) ATSDK.post(() -> l.onNoAdError(new AdError("4001", "ad not ready")));
            return;
        }
        ready = false;
        container.removeAllViews();
        container.addView(new FrameLayout(activity != null ? activity : context));
        ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.post(() -> {
            if (l == null) return;
            l.onAdShow(info);
            l.onAdDismiss(info, new ATSplashAdExtraInfo(1));
        });
    }
}
