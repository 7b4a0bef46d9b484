/*
 * A plain stand-in for the TopOn (AnyThink) ad SDK (com.anythink), not the real SDK: only the members that the app
 * calls. Loads answer on the main looper with a stand-in ad; showing it fires the show, reward (reward video only) and
 * close callbacks in order. Error path: a load fails through the listener's own fail callback (AdError) when ATSDK.init
 * has not run with an app id, or when the placement id is empty.
 */
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {

    private final String showId = UUID.randomUUID().toString();
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getShowId() {
        return showId;
    }

    /** The ad network that filled the request; the stand-in fills it itself (0). */
    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    /** eCPM in yuan; the stand-in bids nothing. */
    public double getEcpm() {
        return 0d;
    }
}
