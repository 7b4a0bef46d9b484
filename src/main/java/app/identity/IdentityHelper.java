/*
 * Exposes two device identifiers. getId returns the config value of the cached DeviceInfo, and
 * getStoredId returns the id from AdUtils.getInfo. Each falls back to a string decoded by
 * StringDecoder when its value is null or empty, and the deprecated methods only delegate.
 */
package app.identity;

import android.content.Context;

import app.ads.TextChecks;
import app.strings.StringDecoder;

public class IdentityHelper {

    /**
     * @deprecated Use {@link #getId(Context)} instead.
     */
    @Deprecated
    public static String getLegacyId(Context context) {
        return getId(context);
    }

    public static String getStoredId(Context context) {
        // Unlike getId, this reads through AdUtils on every call with no caching.
        String serial = AdUtils.getInfo(context).getId();
        if (serial == null || TextChecks.isEmpty(serial)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return serial;
    }

    /**
     * @deprecated Use {@link #getStoredId(Context)} instead.
     */
    @Deprecated
    public static String getLegacyStoredId(Context context) {
        return getStoredId(context);
    }

    public static String getId(Context context) {
        DeviceInfo deviceInfo = DeviceInfoStore.getOrCreateInfo(context);
        if (deviceInfo != null && !TextChecks.isEmpty(deviceInfo.getConfigValue())) {
            return deviceInfo.getConfigValue();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
