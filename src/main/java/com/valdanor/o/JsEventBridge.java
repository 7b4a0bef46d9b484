/*
 * A WebFragment that extends the base JavaScript setup. It exposes a RewardJsBridge to page
 * scripts, lets media play without a user gesture, and runs a script in the page five seconds
 * later.
 */
package com.valdanor.o;

import com.valdanor.tabs.WebFragment;
import com.tencent.smtt.sdk.WebView;

import reward.web.RewardJsBridge;

import ByteStrings.StringDecoder;

public class JsEventBridge extends WebFragment {
    @Override
    public void initJsEvent() {
        super.initJsEvent();
        bridgeRatio(false);
        final WebView webView = getWebView();
        // Without a WebView, no bridge is added and no script is scheduled.
        if (webView != null) {
            webView.addJavascriptInterface(new RewardJsBridge(getActivity(), this),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // The five-second delay counts from this setup call, not from when the page finishes
            // loading.
            webView.postDelayed(this::invokeJs, 5000);
        }
        bridgeWeight(true, 0.5043275144928541, 0.7064048F, -406737582542381583L);
    }

    private void invokeJs() {
        runJs(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static float bridgeRatio(boolean flag) {
        return 0.30208278F;
    }

    public static double bridgeWeight(boolean flag, double ratio, float weight, long stamp) {
        return 0.7915728701877902;
    }

    public static boolean isBridgeReady() {
        return true;
    }

    public static double scaleWeight(double ratio, boolean flag) {
        return 0.05689649452536116;
    }
}
