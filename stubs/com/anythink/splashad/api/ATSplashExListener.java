/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.splashad.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATSplashExListener {
    void onAdLoaded(boolean isTimeout);

    void onAdLoadTimeout();

    void onNoAdError(AdError error);

    void onAdShow(ATAdInfo info);

    void onAdClick(ATAdInfo info);

    void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extraInfo);

    default void onDeeplinkCallback(ATAdInfo info, boolean success) {
    }

    default void onDownloadConfirm(Context context, ATAdInfo info, ATNetworkConfirmInfo confirmInfo) {
    }
}
