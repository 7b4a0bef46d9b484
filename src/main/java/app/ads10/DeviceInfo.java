/*
 * Gathers device, app and account identifiers and joins them, in a fixed order with decoded
 * separators, into one descriptive string. The install and device ids are created on first read
 * and stored in SharedPreferences, so later reads return the same values. A lazily created shared
 * instance caches the hardware part and the last user id between calls. buildDeviceInfo combines
 * the cached hardware part, network data, both stored ids, build fields and a fetched token when a
 * session manager is given.
 */
package app.ads10;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Random;

import app.bitmap.FeatureSwitch;

import app.bitmap.ClientInfo;

import app.ads6.DeviceInfoFetcher;

import app.config2.ChannelConfig;

import app.reflect.SessionManager;

import app.tracking.ContextHolder;

import app.tracking.SessionTracker;

import app.config5.ConfigStrings;

import app.strings.ByteStrings;

public class DeviceInfo {
    public static final String prefsName = ByteStrings.decode(new byte[]{}, new byte[]{});

    public static final String installIdKey = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String deviceIdKey = ByteStrings.decode(new byte[]{}, new byte[]{});
    /**
     * Created on first use by the synchronized getInstance.
     */
    public static volatile DeviceInfo instance = null;

    /** Cached hardware part of the device description. */
    public String extraInfo;
    public String baseInfo;
    /**
     * When ChannelConfig reports the channel as not valid, the constructor appends "_" plus the
     * channel.
     */
    public String idSuffix = ByteStrings.decode(new byte[]{}, new byte[]{});

    public DeviceInfo() {
        String channel = ChannelConfig.getChannel();
        if (!ChannelConfig.isValid()) {
            this.idSuffix += "_" + channel;
        }
    }

    /**
     * The result is the current time in hex followed by a random number from 1000 to 9999. For
     * example, a time of 255 ms with a draw of 4321 gives "ff4321".
     */
    public static String generateRequestId() {
        String timeStr = Long.toHexString(System.currentTimeMillis());
        return timeStr + (new Random().nextInt(9000) + 1000);
    }

    /**
     * Returns the default TextView text size in pixels as a string, for example "42.0".
     */
    public static String getTextScale(Context context) {
        TextView textView = new TextView(context);
        return Float.toString(textView.getTextSize());
    }

    /**
     * Empty ids are ignored. A valid id is saved asynchronously through apply and also copied to
     * ConfigStrings.valueOne.
     */
    public static synchronized void setInstallId(String installId) {
        if (!TextUtils.isEmpty(installId)) {
            SharedPreferences prefs = ContextHolder.getInstance().getContext().getSharedPreferences(prefsName, 0);
            prefs.edit().putString(installIdKey, installId).apply();
            ConfigStrings.valueOne = installId;
        }
    }

    /**
     * When no id is stored, it uses a generated id if there is no access token, or the ClientInfo
     * prefix if there is one. The chosen id is saved, so it stays fixed afterwards. This path does
     * not set ConfigStrings.valueOne.
     */
    public static String getInstallId() {
        Context context = ContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
        String key = installIdKey;
        String installId = sp.getString(key, null);
        if (TextUtils.isEmpty(installId)) {
            SessionManager sm = SessionManager.getInstance(context);
            if (TextUtils.isEmpty(sm.getAccessToken())) {
                installId = generateRequestId();
            } else {
                ClientInfo cc = ClientInfo.getInstance(context);
                installId = cc.getPrefix();
            }
            sp.edit().putString(key, installId).apply();
        }
        return installId;
    }

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * Returns an empty string when the context is null or the package lookup throws.
     */
    public static String buildPackageInfo(Context context) {
        if (context != null) {
            try {
                String name = context.getPackageName();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(name, 0);
                return ByteStrings.decode(new byte[]{}, new byte[]{}) + name
                        + ByteStrings.decode(new byte[]{}, new byte[]{}) + packageInfo.versionCode
                        + ByteStrings.decode(new byte[]{}, new byte[]{});
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * When no id is stored, there are three cases. With an access token, the ClientInfo suffix is
     * used. Without a token, a session key of at least 18 characters gives characters 3 to 17,
     * which is 15 characters (a 20-character key gives 15). A shorter or empty key gives a
     * generated id. The result is saved for later reads.
     */
    public static String getDeviceId() {
        Context context = ContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
        String key = deviceIdKey;
        String deviceId = sp.getString(key, null);
        if (TextUtils.isEmpty(deviceId)) {
            SessionManager sm = SessionManager.getInstance(context);
            if (TextUtils.isEmpty(sm.getAccessToken())) {
                ContextHolder cch = ContextHolder.getInstance();
                String sessionKey = cch.getSessionKey();
                if (TextUtils.isEmpty(sessionKey) || sessionKey.length() < 18) {
                    deviceId = generateRequestId();
                } else {
                    deviceId = sessionKey.substring(3, 18);
                }
            } else {
                ClientInfo cc = ClientInfo.getInstance(context);
                deviceId = cc.getSuffix();
            }
            sp.edit().putString(key, deviceId).apply();
        }
        return deviceId;
    }

    public String buildDeviceInfo(SessionTracker activityTracker, SessionManager sessionManager, boolean simpleMode) {
        Context context = ContextHolder.getInstance().getContext();
        ClientInfo cc = ClientInfo.getInstance(context);
        // The hardware part is built once per instance and reused until it is empty again.
        if (TextUtils.isEmpty(this.extraInfo)) {
            String cpuid = FeatureSwitch.getCpuId();
            String runEnv = FeatureSwitch.getRunEnv();
            String andId = FeatureSwitch.getAndroidId(context);
            String imei = FeatureSwitch.getImei(context);
            String mac = FeatureSwitch.getMac(context);
            String textSize = getTextScale(context);
            this.extraInfo = ByteStrings.decode(new byte[]{}, new byte[]{})
                    + ByteStrings.decode(new byte[]{}, new byte[]{}) + cpuid
                    + ByteStrings.decode(new byte[]{}, new byte[]{}) + runEnv
                    + ByteStrings.decode(new byte[]{}, new byte[]{}) + andId
                    + ByteStrings.decode(new byte[]{}, new byte[]{}) + imei
                    + ByteStrings.decode(new byte[]{}, new byte[]{}) + mac
                    + ByteStrings.decode(new byte[]{}, new byte[]{}) + textSize;
        }
        String networkType = ClientInfo.getNetworkType(context).getName();
        String connectType = FeatureSwitch.getConnectType(context);
        String channel = getFlavor();
        String seg1 = cc.getSuffix();
        String seg2 = cc.getPrefix();
        String seg41 = getDeviceId();
        String seg42 = getInstallId();
        // The user id is refreshed only when a session manager is given. Otherwise the previous
        // value is reused, and if it is null, "null" is appended.
        if (sessionManager != null) {
            this.baseInfo = sessionManager.getUserId();
        }
        // Separator text in the manufacturer and model is replaced with spaces, so these values
        // cannot split the joined string.
        String marker = Build.MANUFACTURER.replace(ByteStrings.decode(new byte[]{}, new byte[]{}), " ");
        String modelName = Build.MODEL.replace(ByteStrings.decode(new byte[]{}, new byte[]{}), " ");
        // Appended as true or false.
        boolean rooted = ContextHolder.fileExists();
        String runtimeConfig = cc.getFallback();
        String rawCounter = getRegion();
        String adCount = getPlatform();
        StringBuilder builder = new StringBuilder();
        builder.append(this.extraInfo);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(networkType);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(connectType);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(channel);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(seg1);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(seg2);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(this.baseInfo);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(marker);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(modelName);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(rooted);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(runtimeConfig);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(getChannelName());
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(this.idSuffix);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(seg41);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(seg42);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(rawCounter);
        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        builder.append(adCount);
        // The token is appended, after its own separator, only when a session manager is given and
        // the fetch returns a non-empty value.
        if (sessionManager != null) {
            String apdidToken = DeviceInfoFetcher.getCachedDeviceId(activityTracker, context);
            String f = DeviceInfoFetcher.fetchApdidToken(activityTracker, context,
                    SessionManager.getInstance(context).getAccessToken(), apdidToken);
            if (!TextUtils.isEmpty(f)) {
                builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                builder.append(f);
            }
        }
        // A closing separator always ends the string.
        return builder.append(ByteStrings.decode(new byte[]{}, new byte[]{})).toString();
    }

    /**
     * Holds the user id stored by the most recent buildDeviceInfo call that had a session manager,
     * and null before any such call.
     */
    public String getBaseInfo() {
        return this.baseInfo;
    }

    public static String getFlavor() {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static String getChannelName() {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static String getRegion() {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static String getPlatform() {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}
