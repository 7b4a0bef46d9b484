package app.ads3;

/**
 * Result of a reward video shown for a permission: shown, completed, or failed.
 */
public interface VideoCallback {
    void onVideoShow();

    void onVideoComplete();

    void onVideoError();
}
