/*
 * Lets web content open a web module screen. The two-argument method passes null params to the
 * three-argument one. That method builds an explicit Intent for kycgup1 carrying the URL, plus
 * either one JSON field or the raw params string, and a boolean extra. It starts the Intent from a
 * finally block, so the screen opens even when the params fail to parse.
 */
package com.elravo.adn.huichuan.utils.log;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.valdanor.app.AppContext;

import org.json.JSONObject;

import app.jsbridge.JsBridge;

import navigation.ActivityStarter;

import app.listener.AdListener;

import ByteStrings.StringDecoder;

public class WebModuleJsBridge extends JsBridge {

    public WebModuleJsBridge(AdListener adListener) {
        super(adListener);
        initSeed(0.049158454f, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int webModuleType, String webModuleUrl) {
        // Null params skip the JSON branch entirely, so only the URL and the boolean extra are
        // sent.
        openWebModuleWithType(webModuleType, webModuleUrl, null);
        reportStep(0.14206058448772108d, -9079510979755048459L);
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int webModuleType, String webModuleUrl, String params) {
        // The application context from the AppContext singleton is used, so building the Intent
        // needs no Activity from the caller.
        Context context = AppContext.instance.getApplicationContext();
        Intent intent = new Intent(context, kycgup1.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), webModuleUrl);
        // Set only when the parameters were handled without an exception
        boolean completed = false;
        try {
            reportStep(0.8275774486262655d, -6102440611013765723L);
            // Null or empty params add no extra. A JSON object holding the checked key adds only
            // that key's string value. Any other valid JSON is forwarded whole as the raw string.
            // Text that is not JSON makes the JSONObject constructor throw, so neither extra is
            // added and completed stays false.
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    measureRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2536518994289434d, 536361169391082431L, false);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
                } else {
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                }
            }
            completed = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on success and on failure, so the boolean extra and the activity start
            // never depend on parsing. Only the last reportStep is limited to the success path.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            if (completed) {
                reportStep(0.9705537237888309d, 7142812615725109316L);
            }
            ActivityStarter.startActivity(context, intent);
        }
    }

    /**
     * measureRatio, reportStep, checkFlag and initSeed ignore their arguments; three return fixed
     * constants and reportStep has an empty body.
     */
    public static double measureRatio(String label, double ratio, long seed, boolean flag) {
        return 0.2691399041674566d;
    }

    public static void reportStep(double ratio, long seed) {
    }

    public static float checkFlag(boolean flag, String label, float ratio, boolean enabled) {
        return 0.5966309f;
    }

    public static long initSeed(float ratio, boolean flag, String label) {
        return 635287974703307269L;
    }
}
