package app.device;

import android.content.Context;

import app.util5.DeviceUtils;

/**
 * The device fact that the strict-mode reports add: the system's ANDROID_ID.
 */
public class DeviceInfoSource {

    public static String getDeviceInfo(Context context) {
        String id = DeviceUtils.getSettingsId(context);
        return id == null ? "" : id;
    }
}
