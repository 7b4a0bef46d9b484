/*
 * Builds and caches one DeviceInfo per process from a serial read through AdUtils and identifiers
 * from DeviceIdProvider, then stamps it with the current time and an Adler-32 checksum.
 * getOrCreateInfo serves the cache, createInfo performs the uncached build under a shared lock,
 * and computeChecksum formats the fields into one string before hashing it.
 */
package app.identity;

import android.content.Context;

import java.util.zip.Adler32;

import app.ads.DeviceIdProvider;
import app.ads.TextChecks;
import app.strings.StringDecoder;

public class DeviceInfoStore {
    /**
     * Written only by getOrCreateInfo and stays null while creation fails, so a later call tries
     * again.
     */
    public static DeviceInfo cachedInfo;
    public static final Object lock = new Object();

    public static synchronized DeviceInfo getOrCreateInfo(Context context) {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        if (context != null) {
            DeviceInfo deviceInfo = createInfo(context);
            cachedInfo = deviceInfo;
            return deviceInfo;
        }
        return null;
    }

    public static DeviceInfo createInfo(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (lock) {
            String secret = AdUtils.getInfo(context).getSerial();
            // Without a serial there is no record, and getOrCreateInfo returns null without
            // caching anything.
            if (TextChecks.isEmpty(secret)) {
                return null;
            }
            // Removes one trailing newline, so "abc\n" becomes "abc".
            if (secret.endsWith("\n")) {
                secret = secret.substring(0, secret.length() - 1);
            }
            DeviceInfo info = new DeviceInfo();
            long now = System.currentTimeMillis();
            String uid = DeviceIdProvider.getId(context);
            String androidId = DeviceIdProvider.getFallbackId(context);
            info.setInstallId(uid);
            // The device id repeats the install id from getId, and the serial slot holds the value
            // from getFallbackId.
            info.setDeviceId(uid);
            info.setCreatedAt(now);
            info.setDeviceSerial(androidId);
            info.setConfigValue(secret);
            // Computed after every other setter so the checksum covers the values just stored.
            info.setChecksum(computeChecksum(info));
            return info;
        }
    }

    public static long computeChecksum(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            // The array order decides which format argument each field fills: config value,
            // install id, creation time, serial, device id.
            String any = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{deviceInfo.getConfigValue(), deviceInfo.getInstallId(), Long.valueOf(deviceInfo.getCreatedAt()), deviceInfo.getDeviceSerial(), deviceInfo.getDeviceId()});
            if (!TextChecks.isEmpty(any)) {
                Adler32 adler = new Adler32();
                adler.reset();
                adler.update(any.getBytes());
                return adler.getValue();
            }
        }
        // A null record or an empty formatted string yields 0.
        return 0L;
    }

}
