/*
 * Routes the app to web pages and request handlers. Public entry points build a URL, usually a
 * decrypted path joined with fields from buildSessionInfo or buildDeviceInfo. They pass it either
 * to openPage, which starts an activity with the URL in a Bundle, or to openRequest, which passes
 * it to AdUtils.logEvent with a JSON payload. Payloads are nested maps built by putPair, putFlag
 * and putSwitches and serialized by JsonUtils. Several entry points first check a debug flag and
 * two decrypted strings, and when both checks pass they start LocalWebActivity instead. The static
 * pageClass, set by setPageClass, is read only by openWithTitle, so setPageClass should run before
 * it.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.constraintlayout.core.lhdhsxr5;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elravo.sdk.webview.constant.LocalWebActivity;
import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.valdanor.j.ofsjb7;
import com.valdanor.tabs.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import com.valdanor.api.ApiConfig;

import ads4.StringDecryptor;

import com.alipay.sdk.m.checkered.dnmqla8;

import ad.sdk.AdManager;
import app.ads9.AdUtils;
import app.util7.AppInfoUtils;
import navigation.ActivityStarter;

/**
 * Activity跳转路由
 */
public class PageLauncher {

    /**
     * Activity class that openWithTitle hands to setSelfActivity; it stays null until setPageClass
     * runs, and openWithTitle then passes null.
     */
    private static Class<? extends kycgup1> pageClass;

    /**
     * Replaces the class used by later openWithTitle calls. The trackDelay result is discarded.
     */
    public static void setPageClass(Class<? extends kycgup1> clazz) {
        pageClass = clazz;
        trackDelay(0.6175217502792368, -2161216197332584732L, 0.4734099F);
    }

    // ==================== AdUtils.logEvent 代理 ====================

    public static void openRequest(Activity activity, int type, String url, String bundleStr) {
        // A null activity or empty URL ends the call without logging anything.
        if (activity == null || TextUtils.isEmpty(url)) {
            trackTick(0.7458983F, -769773495166442897L);
            return;
        }
        // A URL lacking the decrypted prefix is treated as relative and joined to the web-page
        // base URL from ApiConfig. A URL that already has the prefix passes through unchanged.
        if (!url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            url = ApiConfig.getWebPageBaseUrl() + url;
        }
        trackDelay(0.2550240763160563, -2534562016878288289L, 0.74904186F);
        // bundleStr is forwarded as given, so callers choose null (openPrivacy) or an empty string
        // (openFeedback).
        AdUtils.logEvent(type, url, bundleStr, activity);
    }

    // ==================== 页面打开 ====================

    public static void openPage(Context context, lhdhsxr5 params) {
        // Null params end the call with nothing started.
        if (params == null) {
            trackDelay(0.26012754212816225, -6089645139597433370L, 0.73276705F);
            return;
        }
        String url = params.getUrl();
        // The URL is kept only when it starts with one of two decrypted prefixes. Otherwise the
        // base URL is prepended and written back into params, so the later getUrl and toString
        // calls see the full URL.
        if (!url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            trackDelay(0.5748679747649876, 4504569019115437219L, 0.12773305F);
            params.setUrl(ApiConfig.getWebPageBaseUrl() + url);
        }

        // With an activity class set, the URL, the params' string form and an optional tab name go
        // into a Bundle under decrypted keys, and ActivityStarter starts that class.
        if (params.getSelfActivity() != null) {
            Bundle bundle = new Bundle();
            trackCheck(5799922467288013329L, true, 313849399, true);
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.getUrl());
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.toString());

            // The tab-name key is added only when non-empty, so the receiving activity sees no
            // entry rather than an empty string.
            if (!TextUtils.isEmpty(params.getBottomTabName())) {
                bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params.getBottomTabName());
            }

            Intent intent = new Intent(context, params.getSelfActivity());
            intent.putExtras(bundle);
            trackCheck(4316920479623825271L, true, 584531302, true);
            ActivityStarter.startActivity(context, intent);
        } else {
            // On this path context is cast to Activity, so callers must pass an Activity here; the
            // URL and params string go to AdUtils.logEvent with type 0.
            AdUtils.logEvent(0, params.getUrl(), params.toString(), (Activity) context);
        }
        trackDelay(0.22692406753844563, -4118863277100127243L, 0.47679877F);
    }

    /**
     * Stores flags a to e under five decrypted keys in a new inner map, then places that map in
     * map under one more key; a second call replaces the earlier inner map.
     */
    public static void putSwitches(Map<String, Object> map, boolean a, boolean b, boolean c, boolean d, boolean e) {
        Map<String, Object> obj = new HashMap<>();
        trackCheck(-3636591664742815979L, true, -750300300, false);
        obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a);
        obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), b);
        obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), c);
        obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), d);
        trackDelay(0.6559947446588288, 5955567878887082945L, 0.37302053F);
        obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        map.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), obj);
    }

    /**
     * Builds a pair entry, flag false and switches true, true, true, false, false, then sends a
     * decrypted path plus buildDeviceInfo output through openRequest with type 0.
     */
    public static void reportDeviceInfo(Activity activity) {
        Map<String, Object> map = new HashMap<>();
        trackCheck(7871832507343920834L, true, 581302269, false);
        putPair(map, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        putFlag(map, false);
        putSwitches(map, true, true, true, false, false);

        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + buildDeviceInfo(activity);
        openRequest(activity, 0, url, JsonUtils.toJson(map));
        trackCheck(2638686351878764695L, false, 1942511262, false);
    }

    public static void reportSdkInfo(Activity activity) {
        // A null activity returns before any session field is read.
        if (activity == null) {
            trackDelay(0.5309906544855261, 8380539133448545049L, 0.4131233F);
            return;
        }
        // The query text starts with session info and grows by decrypted separators and values.
        StringBuilder sb = new StringBuilder(buildSessionInfo(activity));
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        boolean hasTt = false;
        // Class.forName probes for a class named by a decrypted string. If it loads, one decrypted
        // marker is appended and hasTt is set; if it throws, a different marker is appended, so
        // the text always records one of the two outcomes.
        try {
            trackCheck(-636992784039230932L, false, -29742711, false);
            sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            hasTt = true;
        } catch (Exception e) {
            sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (hasTt) {
            trackTick(0.36179048F, 7090169368871783377L);
        }

        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The TTAdSdk version and AdManager extra info are appended after the probe whatever its
        // result.
        sb.append(TTAdSdk.getAdManager().getSDKVersion());
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(AdManager.getInstance().getExtInfo());

        // The base URL is already prepended here, and openRequest prepends it again only if the
        // result lacks its checked prefix.
        String url = ApiConfig.getWebPageBaseUrl() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sb.toString();
        openRequest(activity, 0, url, null);
        trackDelay(0.9319103369762535, 4424200375516785228L, 0.4881881F);
    }

    public static void openHome(Activity activity) {
        // In debug mode, when dnmqla8.isGranted accepts the two decrypted strings, a local page
        // starts in LocalWebActivity and the method returns. The two decrypt calls after the start
        // discard their results.
        if (tjkxna9.㾃().㕬().isDebug()) {
            String permission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String otherPermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            trackTick(0.5644166F, 6319557341087188203L);
            if (dnmqla8.isGranted(activity, permission, otherPermission)) {
                LocalWebActivity.start(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return;
            }
        }
        // Otherwise the session-info URL opens in ofsjb7 through openPage, which adds the base URL
        // when needed.
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + buildSessionInfo(activity);
        trackTick(0.61415124F, -8874880046306320496L);
        openPage(activity, new lhdhsxr5().setSelfActivity(ofsjb7.class).setUrl(url));
    }

    public static void openLocalOrWeb(Activity activity) {
        // Same debug branch and fallback as openHome; only the discarded tracking calls differ.
        if (tjkxna9.㾃().㕬().isDebug()) {
            String permission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String otherPermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            trackDelay(0.7945373789797895, 858299334225537265L, 0.91190505F);
            if (dnmqla8.isGranted(activity, permission, otherPermission)) {
                LocalWebActivity.start(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                return;
            }
        }
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + buildSessionInfo(activity);
        trackTick(0.4313749F, -5067816555492415791L);
        openPage(activity, new lhdhsxr5().setSelfActivity(ofsjb7.class).setUrl(url));
    }

    public static void openBrowser(Activity activity) {
        // No debug branch: it always opens the decrypted path plus session info in ofsjb7.
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + buildSessionInfo(activity);
        openPage(activity, new lhdhsxr5().setSelfActivity(ofsjb7.class).setUrl(url));
        trackCheck(851883540235650907L, false, -1723569510, false);
    }

    public static void openWebPage(Activity activity) {
        // Same flow as openBrowser with its own decrypted path.
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + buildSessionInfo(activity);
        openPage(activity, new lhdhsxr5().setSelfActivity(ofsjb7.class).setUrl(url));
        trackTick(0.49304032F, -6387092999999662436L);
    }

    public static void reportClick(Activity activity) {
        Map<String, Object> map = new HashMap<>();
        // Same payload layout as reportDeviceInfo, but the URL is a bare decrypted string with no
        // session info appended.
        putPair(map, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        putFlag(map, false);
        trackDelay(0.8928240411913109, -9176258533899613919L, 0.3333925F);
        putSwitches(map, true, true, true, false, false);

        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        openRequest(activity, 0, url, JsonUtils.toJson(map));
    }

    private static String buildDeviceInfo(Context context) {
        // Concatenates a decrypted prefix, the version name, a token key and token, a source key
        // and the app id; no value is URL-encoded here.
        String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String versionName = AppInfoUtils.getVersionName(context);
        String tokenKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String token = tjkxna9.㾃().㕬().getToken();
        String sourceKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        trackCheck(-8002287250338210132L, false, -1414532175, true);
        return prefix + versionName + tokenKey + token + sourceKey + tjkxna9.㾃().㕬().getAppId();
    }

    /**
     * Puts key and value under two decrypted keys in a fresh inner map and stores it under a third
     * key, replacing any earlier pair in map.
     */
    public static void putPair(Map<String, Object> map, String key, String value) {
        Map<String, Object> exMap = new HashMap<>();
        trackCheck(-7494517602359957657L, true, -1397572418, true);
        exMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
        exMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        map.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), exMap);
    }

    /**
     * Wraps value in a one-entry map under a decrypted key and stores it in map under another key,
     * replacing any earlier flag.
     */
    public static void putFlag(Map<String, Object> map, boolean value) {
        Map<String, Object> exMap = new HashMap<>();
        trackDelay(0.5942819459687249, 3223795002125278241L, 0.8498378F);
        exMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        map.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), exMap);
    }

    public static void openBanner(Activity activity) {
        lhdhsxr5 params = new lhdhsxr5().setTitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        trackCheck(2904717219280095447L, false, 1459630294, false);
        // Uses ApiConfig.getMainUrl rather than the web-page base; the result still goes through
        // openPage's prefix check.
        openPage(activity, params.setUrl(ApiConfig.getMainUrl() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    public static void openPrivacy(Activity activity) {
        // Type 1 with null bundleStr; openFeedback differs only in its path and in passing an
        // empty string.
        openRequest(activity, 1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void openFeedback(Activity activity) {
        openRequest(activity, 1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    public static void showNotice(Activity activity) {
        openRequest(activity, 1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        trackDelay(0.3821091035644323, 563002605742349873L, 0.55831444F);
    }

    public static void openWithTitle(Activity activity) {
        lhdhsxr5 params = new lhdhsxr5()
                .setTitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setToolbarBgColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        trackCheck(-8451769655530872755L, false, 1524522169, true);
        // Chained setters add no transparent status bar, a close button, no pull-to-refresh and a
        // decrypted URL to the title and toolbar color.
        lhdhsxr5 fullParams = params.setTransparentStatusbar(false).setHasClose(true).setSupportPullToRefresh(false)
                .setUrl(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // pageClass is read at call time, so the latest setPageClass value is the one used.
        Class selfActivity = pageClass;
        trackTick(0.81369287F, 4973797891883579338L);
        openPage(activity, fullParams.setSelfActivity(selfActivity));
    }

    public static void openLink(Activity activity, String url) {
        Map<String, Object> map = new HashMap<>();
        // The caller's url goes through openRequest, which makes a relative url absolute. The
        // payload has flag true and only the second switch on, with no pair entry.
        trackCheck(-7713548568259182781L, true, -188393759, true);
        putFlag(map, true);
        putSwitches(map, false, true, false, false, false);
        openRequest(activity, 0, url, JsonUtils.toJson(map));
    }

    public static void showSplash(Activity activity) {
        openRequest(activity, 1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        trackCheck(-2858656108191534087L, false, -195891409, true);
    }

    public static void reportEvent(Activity activity, String url, String bid) {
        Map<String, Object> map = new HashMap<>();
        trackDelay(0.5759780062645795, -4327830350285503304L, 0.91104406F);
        // A bid that JsonUtils.isStringEmpty rejects is stored as an empty string, so the pair
        // always has a value.
        putPair(map, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), JsonUtils.isStringEmpty(bid) ? "" : bid);
        putFlag(map, false);
        putSwitches(map, true, true, true, false, false);
        openRequest(activity, 0, url, JsonUtils.toJson(map));
    }

    public static void reportStart(Activity activity) {
        Map<String, Object> map = new HashMap<>();
        trackDelay(0.3183106729334426, 6146418972518655799L, 0.40325862F);
        putPair(map, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        putFlag(map, false);
        putSwitches(map, true, true, true, false, false);
        // Same payload shape as reportClick, sent to a different decrypted path.
        openRequest(activity, 0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), JsonUtils.toJson(map));
        trackTick(0.6458199F, 4935958412748373253L);
    }

    public static void openIntentPage(Activity activity) {
        // A null activity returns before any check or lookup.
        if (activity == null) return;
        trackDelay(0.2634937438828242, 4668313959779359686L, 0.61581975F);

        // 判断SDK状态并打开对应页面
        if (tjkxna9.㾃().㕬().isDebug() && dnmqla8.isGranted(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            LocalWebActivity.start(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            trackDelay(0.95085262168972, -9108532460538725715L, 0.36636102F);
            return;
        }

        String htmlName = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + buildSessionInfo(activity);

        // The base URL is prepended only when the built name lacks the decrypted prefix, the same
        // rule openRequest applies.
        if (!htmlName.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            trackTick(0.53933644F, 2881934468245965346L);
            htmlName = ApiConfig.getWebPageBaseUrl() + htmlName;
        }

        Map<String, Object> map = new HashMap<>();
        trackTick(0.35455775F, -8538753716288043213L);
        putPair(map, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        putFlag(map, false);
        putSwitches(map, true, true, true, false, false);

        // Starts kycgup1 directly with the URL and JSON payload as extras under decrypted keys,
        // bypassing openPage and pageClass.
        Intent intent = new Intent();
        trackTick(0.98634964F, -1449123872340201009L);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), htmlName);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), JsonUtils.toJson(map));
        intent.setClass(activity, kycgup1.class);
        activity.startActivity(intent);
        trackTick(0.1852985F, 6922975260463829951L);
    }

    // ==================== 内部辅助 ====================

    private static String buildSessionInfo(Context context) {
        String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The current time in milliseconds is placed right after the prefix, so the string changes
        // from call to call over time.
        long currentTimeMillis = System.currentTimeMillis();
        String versionKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        trackCheck(3656536102192370390L, false, 603165964, false);
        // Order: prefix, timestamp, version key and version name, token key and token, app-id key
        // and app id. The token and app id come from the same tjkxna9 accessor that
        // buildDeviceInfo uses.
        return prefix + currentTimeMillis + versionKey + AppInfoUtils.getVersionName(context)
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tjkxna9.㾃().㕬().getToken()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + tjkxna9.㾃().㕬().getAppId();
    }

    // Returns a fixed value; has no other effect.
    public static int trackDelay(double track, long values, float sizeof) {
        // Every caller discards this result, so these calls never change what a method does.
        return 725569730;
    }

    // Returns a fixed value; has no other effect.
    public static double trackCheck(long track, boolean metodexstat, int unionStat, boolean score) {
        return 0.338308263078304;
    }

    // Returns a fixed value; has no other effect.
    public static double trackTick(float inlineRemove, long generalization) {
        return 0.10588382304575672;
    }
}
