package app.config2;

import android.text.TextUtils;

import ad.sdk.AdManager;

/**
 * The app's distribution channel, read from the ad SDK core.
 */
public class ChannelConfig {

    public static String getChannel() {
        return AdManager.getInstance().getChannel();
    }

    /** True for the default build, which has no channel of its own to add to ids. */
    public static boolean isValid() {
        return TextUtils.isEmpty(getChannel());
    }
}
