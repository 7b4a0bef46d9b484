package adcallback;

import app.config3.VideoShowListener;

/**
 * Listener of a reward or full-screen video shown for a screen (also imported as app.jsbridge.AdEventListener):
 * the video showed, and then whether it ended with its reward. It is the ad flow's {@link VideoShowListener} that
 * does not need the ad id.
 */
public interface AdEventListener extends VideoShowListener {

    void onResponse(boolean success, String message);

    void onVideoShow();

    @Override
    default void onVideoShow(String adId) {
        onVideoShow();
    }
}
