/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAd {

    private final String placementId;
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATRewardVideoExListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra != null) localExtra.putAll(extra);
    }

    public void load() {
        ATSDK.answerLoad(placementId, () -> {
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        }, error -> {
            if (listener != null) listener.onRewardedVideoAdFailed(error);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    /** Plays the ad: play start, play end, onReward, onRewardedVideoAdClosed. */
    public void show(Activity activity) {
        ATRewardVideoExListener l = listener;
        ATAdInfo info = new ATAdInfo(placementId);
        if (!ready || activity == null) {
            if (l != null) ATSDK.post(() -> l.onRewardedVideoAdPlayFailed(new AdError("4001", "ad not ready"), info));
            return;
        }
        ready = false;
        ATSDK.post(() -> {
            if (l == null) return;
            l.onRewardedVideoAdPlayStart(info);
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
            l.onRewardedVideoAdClosed(info);
        });
    }
}
