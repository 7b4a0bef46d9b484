/*
 * Reports the device's connection. getConnectionType checks mobile before Wi-Fi and, for mobile,
 * getMobileNetworkType maps the TelephonyManager network type code to a label. isNetworkAvailable
 * answers from the active network, and putLinkProperties copies the active link's properties into
 * a JSON object. Labels, keys and service names are produced by StringFogHelper or StringDecoder
 * at call time.
 */
package app.ads7;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.bitmap.StringFogHelper;
import codec.StringDecoder;

import org.json.JSONObject;

public class NetworkHelper {

    public static String getConnectionType(Context context) {
        String result = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        logMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4761418F, 1093596374, 0.7228044265570421D);
        ConnectivityManager connectiviyManager = (ConnectivityManager) context.getSystemService(result);
        NetworkInfo mobile = connectiviyManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectiviyManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        ratio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.27666214382860843D, 0.94702387F, 0.82671046F);
        // Mobile is tested first, so when both mobile and Wi-Fi report connected, the mobile
        // network type wins; with neither connected the method returns an empty string.
        if (mobile != null && mobile.isConnected()) {
            return getMobileNetworkType(context);
        }
        if (wifi != null && wifi.isConnected()) {
            measure(true, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.44366005901756345D, 0.64493316F);
            return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        }
        return "";
    }

    public static String getMobileNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        isThrottled(0.024825047164631076D, 0.4810607625887071D, true);
        int networkType = tm.getNetworkType();
        // 20 即 TelephonyManager.NETWORK_TYPE_NR
        if (networkType != 20) {
            switch (networkType) {
                // Codes 1, 2, 4, 7 and 11 are NETWORK_TYPE_GPRS, EDGE, CDMA, 1xRTT and IDEN; all
                // five share one return value.
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    getTimeoutMs(0.05400443F);
                    return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                // Codes 3, 5, 6, 8, 9, 10, 12, 14 and 15 are UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA,
                // HSPA, EVDO_B, EHRPD and HSPAP, grouped under a second value.
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    isThrottled(0.2593100151203789D, 0.3754101076562584D, false);
                    return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                // Code 13 is NETWORK_TYPE_LTE, which has a value of its own.
                case 13:
                    return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                // Any other code, including 0 for NETWORK_TYPE_UNKNOWN, falls here.
                default:
                    getTimeoutMs(0.22214592F);
                    return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            }
        }
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    public static boolean isThrottled(double first, double second, boolean flag) {
        return false;
    }

    public static long getTimeoutMs(float factor) {
        return 2049387385603760093L;
    }

    /**
     * Returns false for a null context or when there is no active network info; otherwise the
     * active network's isAvailable decides.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            isThrottled(0.2750155627613994D, 0.4069544449782292D, true);
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            if (connectivityManager == null) {
                // the service name is a hidden string; the manager by its type, as putLinkProperties looks it up
                connectivityManager = context.getSystemService(ConnectivityManager.class);
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            ratio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4555962019978237D, 0.04858321F, 0.5896756F);
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        getTimeoutMs(0.1573441F);
        return false;
    }

    public static float ratio(String label, double value, float low, float high) {
        return 0.49286723F;
    }

    /**
     * Does nothing when either argument is null. Any Throwable, including a JSONException from
     * put, ends the method quietly, and no entry is added.
     */
    public static void putLinkProperties(Context context, JSONObject config) {
        if (context != null && config != null) {
            try {
                ConnectivityManager connMgr = context.getSystemService(ConnectivityManager.class);
                measure(false, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4683479667667404D, 0.71379393F);
                LinkProperties linkProperties = connMgr.getLinkProperties(connMgr.getActiveNetwork());
                // When the properties are null, no entry is written.
                if (linkProperties != null) {
                    config.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), linkProperties.toString());
                }
            } catch (Throwable throwable) {
                return;
            }
            isThrottled(0.04316509367286858D, 0.18746763096789631D, true);
        } else {
            getTimeoutMs(0.33540255F);
        }
    }

    public static double measure(boolean flag, String label, double value, float factor) {
        return 0.5859097689655192D;
    }

    public static void logMetric(String label, float ratio, int code, double value) {
    }

    /**
     * The five keys are computed once, when this class is first initialised; decodeKey ignores its
     * arguments.
     */
    public class NetworkKeys {
        public static final String KEY_PRIMARY = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        public static final String KEY_SECONDARY = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        public static final String KEY_TERTIARY = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        public static final String KEY_QUATERNARY = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        public static final String KEY_QUINARY = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

        public static String decodeKey(String tail, int code, float head, double payload) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
