/*
 * Hooks a web view client can delegate to: rewriteUrl maps a URL, and the two
 * shouldInterceptRequest methods let an implementation supply a response for a request, one taking
 * the platform android.webkit types and one taking the alternate WebView implementation's request,
 * response and view types.
 */
package app.threading;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.strings.StringDecoder;

public interface WebResourceInterceptor {

    static public String buildRequestKey(double value, float weight) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    static public boolean isCacheValid(long start, int count, long end) {
        return false;
    }

    static public double computeHitRate(boolean enabled, long total) {
        return 0.12007283960520232;
    }

    static public double computeLoadFactor(boolean enabled, int count) {
        return 0.35692335528278407;
    }

    String rewriteUrl(String url);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    /**
     * Same contract as shouldInterceptRequest, using the alternate implementation's types, which
     * are distinct from android.webkit ones.
     */
    com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequestX5(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request);

}
