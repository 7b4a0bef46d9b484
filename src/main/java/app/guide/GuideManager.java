package app.guide;

import android.content.Context;

import abtest.ConfigManager;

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

    /** Hands the remote configuration (ctk1) to the callback, as {@link ConfigManager#load} does. */
    public static void show(ConfigManager.Callback callback) {
        ConfigManager.load(callback);
    }

    public static void requestConfig(ConfigManager.Callback callback) {
        ConfigManager.load(callback);
    }
}
