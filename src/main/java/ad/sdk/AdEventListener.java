/*
 * Video ad contract: requestAd loads with a refresh flag, and show reports back through the
 * caller's listener.
 */
package ad.sdk;

import app.ads5.AdInteractionListener;

/**
 * 视频类广告：展示时把回调交给调用方
 */
public interface AdEventListener {

    void show(AdInteractionListener listener);

    void requestAd(AdInteractionListener listener, boolean isRefresh);
}
