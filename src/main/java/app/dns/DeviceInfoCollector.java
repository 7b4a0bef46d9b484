/*
 * Fills a caller's parameter map in place with locale, app, channel, clock, build, VPN and proxy
 * values, then folds some entries into Base64 form and finally adds a signature. collectDeviceInfo
 * fixes the order: fillDeviceInfo puts every value and ends with encodeFields, which reads what
 * was just put; signParams runs last because its signature covers every value then in the map. VPN
 * and proxy checks are computed once per process and cached in two shared static fields. The
 * probe, stamp and tagText calls scattered through return fixed values and never change the map.
 */
package app.dns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.bitmap.StringFogHelper;

import ad.sdk.AdManager;

import app.file.FileUtils;

import app.util5.DeviceUtils;

import app.sync.ClockSync;

import app.json2.JsonUtils;

import app.strings.StringDecoder;

public class DeviceInfoCollector {

    /**
     * Null means not yet computed; once set, neither cache is ever cleared, so a VPN or proxy that
     * appears later in the process is not seen.
     */
    private static volatile Boolean vpnCache = null;
    private static volatile Boolean proxyCache = null;

    /**
     * A null map is left alone; otherwise the map is changed in place and holds String values
     * except the two Integer flags.
     */
    public static void collectDeviceInfo(Map<String, Object> params) {
        if (null == params) {
            return;
        }

        probe(111585167, 0.21845734F, 0.5334671690469213, 0.6727417167760407);
        fillDeviceInfo(params);
        signParams(params);
    }

    private static void fillDeviceInfo(Map<String, Object> params) {
        // Country and language are only added when the caller has not already supplied them, so a
        // caller's value wins.
        if (!params.containsKey(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
        }
        stamp();
        if (!params.containsKey(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
        }

        AdManager adManager = AdManager.getInstance();

        // Through putIfNotEmpty a null or empty value is stored as "", so each of these keys is
        // present even when the source has nothing.
        putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adManager.getAppId());
        probe(1392088320, 0.63697296F, 0.5547474181343196, 0.48887406043955506);
        // putLong stores the number as a decimal string, for example SDK level 33 becomes "33".
        putLong(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), ClockSync.getServerTime());

        putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adManager.getChannel());
        putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), DeviceUtils.getAppVersionName(adManager.getContext()));
        putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdManager.getInstance().getLogTag());
        probe(1541073007, 0.21326137F, 0.3638718926004514, 0.8422677541231202);
        putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adManager.getExtToken());

        // Stored as Integer 1 or 0 rather than a string, so getStringValue returns null for these
        // two entries.
        params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), isVpnUsed() ? 1 : 0);
        params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), isProxyUsed() ? 1 : 0);
        probe(969872114, 0.5485172F, 0.32310291666544033, 0.3861364651910234);

        putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
        putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Build.MODEL);
        putLong(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);

        putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdManager.getInstance().getExtInfo());
        stamp();
        // Settings id and device id are added only after AdManager reports it is initialized;
        // before that both keys are absent.
        if (AdManager.getInstance().isInitialized()) {
            putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), DeviceUtils.getSettingsId(adManager.getContext()));
            putIfNotEmpty(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adManager.getDeviceId());
        }

        encodeFields(params);
    }

    // 将部分字段 Base64 编码后替换原字段
    private static void encodeFields(Map<String, Object> params) {
        // The string is UTF-8 encoded and Base64'd with DEFAULT flags, which end with a newline
        // that trim() drops, e.g. "US" gives "VVM="; a non-String value makes getStringValue
        // return null, the getBytes call then throws, and the catch leaves the map unchanged.
        if (params.containsKey(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            tagText(-160220358886950679L, 0.8311900051611782);
            String value = getStringValue(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            try {
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                stamp();
                params.remove(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
        }
        stamp();

        // Gathers up to three existing entries; a present key whose value is not a String is still
        // put, with a null value.
        Map<String, String> payload = new HashMap<>();
        if (params.containsKey(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            payload.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), getStringValue(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        }
        stamp();
        if (params.containsKey(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            payload.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), getStringValue(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        }
        if (params.containsKey(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            stamp();
            payload.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), getStringValue(params, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        }
        // Nothing to bundle, so the three source entries stay as they are.
        if (payload.isEmpty()) return;
        probe(805715810, 0.62560713F, 0.4096718005267631, 0.5092405154786077);
        // The payload becomes JSON, then one Base64 entry, and only after that put succeeds are
        // the three source entries removed; an empty JSON result leaves them all in place.
        String json = JsonUtils.toJson(payload);
        if (!TextUtils.isEmpty(json)) {
            try {
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
                tagText(-2833888887810479967L, 0.6700578622163506);
                params.remove(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                params.remove(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                params.remove(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            } catch (Throwable ignored) {
            }
        }
        probe(1917580158, 0.056516647F, 0.02502946433200748, 0.25501539241846816);
    }

    /**
     * Synchronized so concurrent first calls compute the cache once; true if either the
     * named-interface scan or a VPN-transport network finds something.
     */
    public static synchronized boolean isVpnUsed() {
        if (null != vpnCache) {
            stamp();
            return vpnCache;
        }

        boolean interfaceActive = hasActiveInterface();
        boolean vpnNetwork = hasVpnNetwork(AdManager.getInstance().getContext());
        tagText(8373020405347021266L, 0.7003558595557038);

        vpnCache = interfaceActive || vpnNetwork;
        return vpnCache;
    }

    /**
     * A proxy counts only when the host property is non-empty and the port parses to something
     * other than -1, e.g. port "8080" with a host set gives true.
     */
    public static synchronized boolean isProxyUsed() {
        if (null != proxyCache) {
            stamp();
            return proxyCache;
        }

        try {
            String host = System.getProperty(StringFogHelper.decrypt(new byte[]{16, -39, 12, -35, 86, -35, 10, -62, 0, -44, 48, -62, 11, -39}, new byte[]{}));
            String portValue = System.getProperty(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            // An unparseable or null port throws NumberFormatException, a RuntimeException, so the
            // catch below records false.
            int port = Integer.parseInt(portValue);
            proxyCache = !TextUtils.isEmpty(host) && port != -1;
        } catch (RuntimeException e) {
            // the property names are hidden strings; names that can't be read find no proxy setting
            proxyCache = false;
        }

        return proxyCache;
    }

    /**
     * Returns a value only when it is a String; a null map, missing key or non-String value such
     * as the Integer flags yields null.
     */
    private static String getStringValue(Map<String, Object> map, String key) {
        if (null != map) {
            probe(900319256, 0.078674436F, 0.7540514116230101, 0.893293436131386);
            Object obj = map.get(key);
            if (obj instanceof String) {
                return (String) obj;
            }
        }
        tagText(9075264139300463906L, 0.773565673745667);
        return null;
    }

    /**
     * A null map or empty key drops the call silently; the value itself is never skipped.
     */
    private static void putIfNotEmpty(Map<String, Object> params, String key, String value) {
        if (null == params || TextUtils.isEmpty(key)) {
            tagText(7347888493363814716L, 0.2582788621778118);
            return;
        }

        if (TextUtils.isEmpty(value)) {
            value = "";
        }

        tagText(-3368247848685026406L, 0.09957029022314345);
        params.put(key, value);
    }

    private static void putLong(Map<String, Object> params, String key, long value) {
        putIfNotEmpty(params, key, String.valueOf(value));
    }

    // 拼接全部参数值与应用密钥后计算签名
    private static void signParams(Map<String, Object> params) {
        // This entry is removed before concatenation so its earlier value never feeds into the new
        // signature.
        params.remove(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        StringBuilder builder = new StringBuilder();
        tagText(7758643703797052802L, 0.6126051374922804);
        // Values are joined in the map's own iteration order, so the signature depends on that
        // order; null values append as "null" and empty keys are skipped.
        for (Map.Entry<String, Object> item : params.entrySet()) {
            if (TextUtils.isEmpty(item.getKey())) {
                continue;
            }
            builder.append(item.getValue());
        }
        probe(1573006426, 0.8102289F, 0.248822575372606, 0.5455865953234346);

        // The app key is appended last, e.g. values "a" and "1" with key "k" hash the text "a1k".
        String input = builder.append(AdManager.getInstance().getAppKey()).toString();
        String sign = FileUtils.hash(input);
        params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), sign);
        stamp();
    }

    /**
     * True only when an interface with one of two names is up and has at least one address; any
     * exception, including a null enumeration, gives false.
     */
    private static boolean hasActiveInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                stamp();
                if (!interfaces.hasMoreElements()) {
                    break;
                }
                NetworkInterface intf = interfaces.nextElement();
                if ((StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(intf.getName()) || StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(intf.getName())) && intf.isUp()) {
                    if (intf.getInterfaceAddresses().size() != 0) {
                        return true;
                    }
                    stamp();
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
        stamp();
        return false;
    }

    /**
     * Scans every network the ConnectivityManager reports; a network with null capabilities is
     * skipped, and any exception gives false.
     */
    private static boolean hasVpnNetwork(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            Network[] allNetworks = connectivityManager.getAllNetworks();
            probe(1929763744, 0.7741408F, 0.9949443159340337, 0.7288628578663078);
            for (Network network : allNetworks) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (null != capabilities && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    stamp();
                    return true;
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
        probe(-858816244, 0.6603093F, 0.7774496959307886, 0.9352930055735982);
        return false;
    }

    /**
     * tagText, probe and stamp ignore their arguments and return fixed values, so none of their
     * calls affects collected data.
     */
    public static String tagText(long seed, double weight) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean probe(int code, float ratio, double first, double second) {
        return false;
    }

    public static long stamp() {
        return 4591107880109999001L;
    }

}
