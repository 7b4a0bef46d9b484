/*
 * Holds two broadcast receivers for a web container. Each reads values from the intent, joins them
 * into a script string and runs it in the WebView through loadUrl, passing a download result or a
 * share result to the page. Both are inner classes, so they are built from an instance and share
 * its WebView and bridge.
 */
package com.sensorsdata.analytics.android.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.smtt.sdk.WebView;

import app.bitmap.StringFogHelper;
import app.bridge3.WebAppBridge;

/**
 * 网页容器的本地广播接收：下载结果和微信分享结果回传给网页脚本。
 */
public class hvudersyr5 {

    private final WebView webView;
    private final WebAppBridge bridge;

    public hvudersyr5(WebView webView, WebAppBridge bridge) {
        this.webView = webView;
        this.bridge = bridge;
    }

    /**
     * Posting runs loadUrl on the WebView's UI thread; with a null WebView the call does nothing
     * and the result is dropped.
     */
    private void runScript(final String script) {
        if (webView != null) {
            webView.post(() -> webView.loadUrl(script));
        }
    }

    // 下载结果：下载地址和状态
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String url = intent.getStringExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            // A missing status extra reads as 0.
            int status = intent.getIntExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
            runScript(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + url
                    + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + status
                    + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // 微信分享结果：分享渠道和结果码
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result extra reads as 0.
            int result = intent.getIntExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
            // The channel is read from the bridge when the broadcast arrives; with no bridge,
            // string concatenation puts the text null into the script.
            String channel = bridge == null ? null : bridge.shareChannel;
            runScript(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + channel
                    + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + result
                    + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
