/*
 * Interstitial ad contract: show and finishAd both report through the caller's listener, and
 * finishAd also takes a cached flag.
 */
package adcallback;

import app.ads5.AdInteractionListener;

/**
 * 插屏类广告：加载并展示，结果经 {@link AdInteractionListener} 返回
 */
public interface AdCallback {

    void show(AdInteractionListener listener);

    void finishAd(AdInteractionListener listener, boolean cached);
}
