/*
 * Browser activity that adds runJs, which posts the script to the WebView's thread and ignores its
 * result; with no WebView nothing runs.
 */
package com.valdanor.j;

import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.tencent.smtt.sdk.WebView;

/**
 * 内部浏览器：H5 页面 Activity，可由 JS 桥在页面里运行脚本。
 */
public class ofsjb7 extends kycgup1 {

    public void runJs(String javascript) {
        final WebView webView = getWebViewInstance();
        if (webView != null) {
            webView.post(() -> webView.evaluateJavascript(javascript, null));
        }
    }
}
