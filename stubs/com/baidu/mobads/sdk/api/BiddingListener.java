/*
 * A plain stand-in for the Baidu ad SDK's bidding callback (com.baidu.mobads.sdk.api.BiddingListener), not the real
 * SDK: the one callback that the app passes by reflection to Baidu ad objects, of which the stand-ins have none.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean result, String msg, HashMap<String, Object> extra);
}
