package adcallback;

/**
 * Listener of a reward or full-screen video shown for a screen (also imported as app.jsbridge.AdEventListener):
 * the video showed, and then whether it ended with its reward.
 */
public interface AdEventListener {

    void onResponse(boolean success, String message);

    void onVideoShow();
}
