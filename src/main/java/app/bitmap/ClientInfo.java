/*
 * Builds an identifier string from a prefix, a separator and a suffix, using a substitute when the
 * suffix is empty. It also offers static helpers for the device locale and the current network
 * type. The lazily created singleton holds no state of its own. The static getClientId goes
 * through it and keeps the first eight characters of the built string.
 */
package app.bitmap;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alipay.sdk.m.u.g;

import app.ads6.DeviceInfoFetcher;
import app.strings.StringDecoder;

public class ClientInfo {
    public static ClientInfo instance;

    public static final String fallbackValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ClientInfo(Context context) {
    }

    /**
     * Not synchronized, so two threads calling this at once may each create an instance. The
     * constructor keeps nothing, so either instance behaves the same.
     */
    public static ClientInfo getInstance(Context context) {
        if (instance == null) {
            instance = new ClientInfo(context);
        }
        return instance;
    }

    /**
     * 获取clientId
     */
    public static String getClientId(Context context) {
        // Throws StringIndexOutOfBoundsException if the string from describe is shorter than eight
        // characters.
        return getInstance(context).describe().substring(0, 8);
    }

    public String describe() {
        String clientId = getPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = getSuffix();
        // TextUtils.isEmpty treats null and "" alike, so either case takes the substitute branch.
        if (TextUtils.isEmpty(suffix)) {
            clientId += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            clientId += suffix;
        }
        return clientId;
    }

    public String getPrefix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getFallback() {
        return fallbackValue;
    }

    public String getSuffix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getLocale(Context context) {
        // A null context, or any Throwable while reading the configuration, yields an empty
        // string.
        if (context == null) return "";
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable _ex) {
        }
        return "";
    }

    public static g getNetworkType(Context context) {
        // Starts from g.r, so an exception during the lookup leaves that default in place.
        g netType = g.r;
        try {
            NetworkInfo info = DeviceInfoFetcher.getActiveNetworkInfo2(null, context);
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // A mobile connection maps its subtype code through g.a and Wi-Fi maps to g.c.
                // Anything else, including no active network, ends as g.r.
                netType = g.a(info.getSubtype());
            } else if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = g.c;
            } else {
                netType = g.r;
            }
        } catch (Exception ex) {

        }
        return netType;
    }
}
