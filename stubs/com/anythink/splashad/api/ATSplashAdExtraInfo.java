/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {

    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }
}
