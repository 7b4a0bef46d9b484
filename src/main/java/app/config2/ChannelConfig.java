package app.config2;

import android.text.TextUtils;

import ad.sdk.AdManager;

/**
 * The app's distribution channel, read from the ad SDK core.
 */
public class ChannelConfig {

    /** Other packages whose signing certificates the device report also carries (none by default). */
    public static final java.util.List<String> channelList = new java.util.ArrayList<>();

    public static String getChannel() {
        return AdManager.getInstance().getChannel();
    }

    /** True for the default build, which has no channel of its own to add to ids. */
    public static boolean isValid() {
        return TextUtils.isEmpty(getChannel());
    }
}
