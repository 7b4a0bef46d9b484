package app.guide;

import android.content.Context;

import app.bridge.DefaultBridgeConfig;

/**
 * Prepares the guide screens: once the ad configuration is in, the remote JSON configuration that they read is loaded
 * ahead into its cache.
 */
public class GuideManager {

    private static final GuideManager INSTANCE = new GuideManager();

    private boolean scheduled;

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    public synchronized void scheduleGuide(Context context) {
        if (scheduled || context == null) return;
        scheduled = true;
        DefaultBridgeConfig.getInstance().requestData(null);
    }
}
