/*
 * Opens web pages in an activity class given by the caller, passing a URL and an optional JSON
 * "cookie" string as Intent extras. toMember and toWelfare each build a map of launch options
 * through PageLauncher, serialize it with JsonUtils, and hand it to toQfqWeb. toQfqWeb resolves
 * relative URLs against ApiConfig's web base URL before starting the activity.
 */
package com.valdanor.nav;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.valdanor.tabs.JsonUtils;

import java.util.HashMap;

import com.valdanor.api.ApiConfig;
import app.launch.PageLauncher;

import app.strings.StringDecoder;

import app.util5.DeviceUtils;

/**
 * 跳转 机制 + 开关控制
 */
public class WebNavigator {
    public static void toMember(Activity activity, Class<? extends kycgup1> cls) {
        HashMap<String, Object> pairs = new HashMap<>();
        isTrackingOn(false);
        // The map collects one decoded key/value pair, a flag and five switches; its JSON becomes
        // the cookie extra.
        PageLauncher.putPair(pairs, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        PageLauncher.putFlag(pairs, false);
        PageLauncher.putSwitches(pairs, true, true, true, false, false);
        // The URL is a decoded path; unless it carries the prefix toQfqWeb tests for, the base URL
        // is put in front of it.
        toQfqWeb(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.toJson(pairs), cls);
        isTrackingOn(true);
    }

    public static void toQfqWeb(Activity ctx, String url, String cookie, Class<? extends kycgup1> page) {
        // A null activity or an empty URL makes the call do nothing, with no activity started and
        // no error.
        if (ctx != null && !TextUtils.isEmpty(url)) {
            isTrackingOn(false);
            // Only URLs missing the decoded prefix get ApiConfig.getWebPageBaseUrl() prepended, so
            // a URL that already has it is passed on unchanged.
            if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                url = ApiConfig.getWebPageBaseUrl() + url;
            }
            Intent intent = new Intent();
            isTrackingOn(true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // The cookie extra is added only when the string is non-empty, so the target page may
            // find it absent.
            if (!DeviceUtils.isNullOrEmpty(cookie)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), cookie);
            }
            intent.setClass(ctx, page);
            isTrackingOn(true);
            ctx.startActivity(intent);
        }

    }

    public static boolean isTrackingOn(boolean turnOn) {
        return true;
    }

    public static void toWelfare(Activity activity, String weblink, String extendInfo) {

        HashMap<String, Object> pairs = new HashMap<>();
        // When JsonUtils.isStringEmpty reports extendInfo as empty, an empty string is stored
        // instead of the given value.
        PageLauncher.putPair(pairs, StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isStringEmpty(extendInfo) ? "" : extendInfo);
        PageLauncher.putFlag(pairs, false);
        isTrackingOn(false);
        PageLauncher.putSwitches(pairs, true, true, true, false, false);
        // The welfare page always opens in kycgup1 itself.
        toQfqWeb(activity, weblink, JsonUtils.toJson(pairs), kycgup1.class);
    }
}
