/*
 * Contract for a banner or feed ad shown inside a caller's container. It reports interactions and
 * dislike through one listener and is released with destroy.
 */
package banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads5.AdInteractionListener;

/**
 * 放进容器里展示的横幅/信息流广告
 */
public interface BannerAd {

    void show(ViewGroup container, @NonNull FeedAdViewListener listener);

    void show(ViewGroup container, @NonNull FeedAdViewListener listener, boolean cached);

    void destroy();

    interface FeedAdViewListener extends AdInteractionListener {
        void onDislike();
    }
}
