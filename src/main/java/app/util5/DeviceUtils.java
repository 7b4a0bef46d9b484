package app.util5;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.DeviceIdProvider;
import app.diagnostics.RemoteStrings;
import app.dns.DeviceInfoCollector;

/**
 * Device and app facts used by the request, report and risk code.
 */
public class DeviceUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The system's ANDROID_ID. */
    @SuppressLint("HardwareIds")
    public static String getSettingsId(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The phone's IMEI when the app may read it; blank where the system withholds it. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getBlankValue(Context context) {
        if (context == null
                || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return DeviceIdProvider.getId(context);
    }

    /** Whether the device's advertising id is on the internal device list that the asset string table holds. */
    public static boolean isInAssetList(Context context, String adId) {
        if (context == null || isNullOrEmpty(adId)) {
            return false;
        }
        if (RemoteStrings.getPrefixedValues() == null) {
            RemoteStrings.loadTable(context);
        }
        List<String> values = RemoteStrings.getPrefixedValues();
        return values != null && values.contains(adId);
    }

    /** Adds the device facts that {@link DeviceInfoCollector} gathers for requests. */
    public static void putDeviceInfo(Context context, JSONObject json) {
        if (json == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        DeviceInfoCollector.collectDeviceInfo(params);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
    }

    public static String readAssetText(Context context, String name) {
        if (context == null || isNullOrEmpty(name)) {
            return null;
        }
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Throwable e) {
            return null;
        }
    }

    /** 聚合 SDK 报的广告网络名：自定义网络取其自定义名 */
    public static String normalizeChannel(String sdkName, String customSdkName) {
        String name = isNullOrEmpty(customSdkName) ? sdkName : customSdkName;
        return name == null ? null : name.toLowerCase(java.util.Locale.ROOT);
    }

    /** TopOn 的广告网络编号对应的网络名 */
    public static String getSubtypeName(int networkFirmId) {
        switch (networkFirmId) {
            case 6:
                return "mintegral";
            case 8:
                return "gdt";
            case 15:
                return "pangle";
            case 22:
                return "baidu";
            case 28:
                return "ks";
            case 29:
                return "sigmob";
            default:
                return String.valueOf(networkFirmId);
        }
    }

    public static String platformName(int networkFirmId) {
        return getSubtypeName(networkFirmId);
    }

    /** Whether the ad slot has a unit id to load. */
    public static boolean hasAdId(androidx.viewpager2.adapter.uoxib2 slot) {
        return slot != null && !isNullOrEmpty(slot.getAdId());
    }

    /** Whether the ad configuration has arrived, so that its feature flags can be read. */
    public static boolean isSupported() {
        return ad.sdk.AdManager.getInstance().getConfigModel() != null;
    }

    /** Opens the system installer for the APK file; the listener gets 1 when the installer was opened, else 0. */
    public static void installApk(Context context, String apkPath, listener.ResultListener listener) {
        int result = 0;
        try {
            java.io.File apk = apkPath == null ? null : new java.io.File(apkPath);
            if (context != null && apk != null && apk.exists()) {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
                // from Android 7 a file address may not leave the app: the installer gets a content address
                android.net.Uri uri = android.os.Build.VERSION.SDK_INT >= 24
                        ? androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                        : android.net.Uri.fromFile(apk);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
                result = 1;
            }
        } catch (Exception e) {
            result = 0;
        }
        if (listener != null) listener.onResult(result);
    }

    /** Status bar look: dark or light icons, its colour ("#RRGGBB", none keeps it) and whether the page draws under it. */
    public static void setStatusBarStyle(android.app.Activity activity, boolean lightMode, String color, boolean transparent) {
        if (activity == null || activity.getWindow() == null) return;
        android.view.Window window = activity.getWindow();
        android.view.View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightMode ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (transparent) {
            flags |= android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else if (!isNullOrEmpty(color)) {
            try {
                window.setStatusBarColor(android.graphics.Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                // not a colour: keep the current one
            }
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Whether ads are on (the web bridges answer with a close when not). */
    public static boolean isAdEnabled() {
        return ad.sdk.AdManager.getInstance().isAdEnabled();
    }

    /** Web page storage (the bridge's write, read and remove). */
    public static void saveToStore(String key, String value) {
        com.tencent.mmkv.MMKV.defaultMMKV().encode(key, value);
    }

    public static String getStoredValue(String key) {
        return com.tencent.mmkv.MMKV.defaultMMKV().decodeString(key, "");
    }

    public static void removeFromStore(String key) {
        com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey(key);
    }

    /** Vendors whose old system web view needs its client set on the wrapped view. */
    public static boolean isRestrictedVendor() {
        return Build.MANUFACTURER.equalsIgnoreCase(app.bitmap.StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }
}
