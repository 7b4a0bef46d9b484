/*
 * Passes every request through for both the system WebView and the X5 WebView. URLs come back
 * unchanged, and each request hook returns null.
 */
package webrequest;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.threading.WebResourceInterceptor;

/**
 * 网页容器的请求拦截：地址原样加载，请求交给 WebView 自己处理。
 */
public class WebRequestInterceptor implements WebResourceInterceptor {

    @Override
    public String rewriteUrl(String url) {
        return url;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null response makes the system WebView load the request itself.
        return null;
    }

    @Override
    public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequestX5(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        // The X5 engine uses the same null convention for its hook.
        return null;
    }
}
