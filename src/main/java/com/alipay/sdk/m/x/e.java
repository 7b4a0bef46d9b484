/*
 * Builds all its views in code: a 48 dp title bar with two square buttons around a weighted title,
 * and a web view filling the rest. Each web view callback goes to the proxy set at that moment,
 * and the default WebView behaviour runs when no proxy is set or the proxy returns false. The
 * listeners read the proxy fields at call time, so proxies may be set or replaced after
 * construction. ݵ destroys the web view, so it must be the last call on a page.
 */
package com.alipay.sdk.m.x;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tracking.SessionTracker;

/**
 * One page of an H5 window: a title bar (back button, title, refresh button) over a web view. What the page does is
 * handed to the window through three proxies: the chrome proxy (title, prompts), the web client proxy (page start
 * and finish, URL loading, errors) and the event proxy (the title bar's buttons).
 */
public class e extends LinearLayout {

    /** Chrome events of the page. */
    public interface u3892_2 {
        /**
         * Receives each title the web view reports for the loaded page.
         */
        void ᙘ(e pageView, String title);

        /**
         * The return value becomes onJsPrompt's result, so returning true means the proxy takes
         * over the prompt and must confirm or cancel the JsPromptResult itself.
         */
        boolean Ṍ(e pageView, String url, String message, String defaultValue, JsPromptResult result);
    }

    /** Loading events of the page; a proxy returning true has handled the event. */
    public interface u759_2 {
        /**
         * Called from onPageStarted; true skips WebViewClient's default handling.
         */
        boolean ݵ(e pageView, String url);

        /**
         * Called from onPageFinished; true skips the default handling.
         */
        boolean 㥉(e pageView, String url);

        /**
         * Decides shouldOverrideUrlLoading: true stops the web view from loading the URL itself.
         */
        boolean ᔤ(e pageView, String url);

        /**
         * Called from the int-code onReceivedError callback; true skips the default handling.
         */
        boolean 㞡(e pageView, int errorCode, String description, String failingUrl);

        /**
         * Called on SSL errors; false falls back to WebViewClient's default, which cancels the
         * load.
         */
        boolean ᇁ(e pageView, SslErrorHandler handler, SslError error);
    }

    /** Clicks on the title bar's buttons. */
    public interface u1e4c_2 {
        /**
         * Called on a click of the back button.
         */
        void ݙ(e pageView);

        /**
         * Called on a click of the refresh button.
         */
        void 㢒(e pageView);
    }

    /** How a page is shown: with a title bar, and with its back button. */
    public static class u37a1_2 {
        /**
         * False sets the bar to GONE, so it takes no space and the web view gets the full height.
         */
        public final boolean showTitleBar;
        /**
         * False sets the back button to INVISIBLE, so it keeps its 48 dp slot and the title stays
         * in the same place.
         */
        public final boolean showBackButton;

        public u37a1_2(boolean showTitleBar, boolean showBackButton) {
            this.showTitleBar = showTitleBar;
            this.showBackButton = showBackButton;
        }
    }

    private final SessionTracker statistics;
    private final ImageView backButton;
    private final TextView title;
    private final ImageView refreshButton;
    private final WebView webView;
    /**
     * Null means default handling; the fields are read each time a callback fires.
     */
    private u3892_2 chromeProxy;
    private u759_2 webClientProxy;
    private u1e4c_2 webEventProxy;

    public e(Activity activity, SessionTracker statistics, u37a1_2 options) {
        super(activity);
        this.statistics = statistics;
        setOrientation(VERTICAL);
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setOrientation(HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp in pixels: at density 2.0 this is 96 px, used for the bar height and both square
        // buttons.
        int barHeight = (int) (48 * density);
        backButton = new ImageView(activity);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a click proxy is set are ignored.
                if (webEventProxy != null) {
                    webEventProxy.ݙ(e.this);
                }
            }
        });
        backButton.setVisibility(options.showBackButton ? VISIBLE : INVISIBLE);
        titleBar.addView(backButton, new LayoutParams(barHeight, barHeight));
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the title take whatever width the two buttons leave.
        titleBar.addView(title, new LayoutParams(0, barHeight, 1f));
        refreshButton = new ImageView(activity);
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webEventProxy != null) {
                    webEventProxy.㢒(e.this);
                }
            }
        });
        // Starts invisible; getRefreshButton exposes it so it can be shown.
        refreshButton.setVisibility(INVISIBLE);
        titleBar.addView(refreshButton, new LayoutParams(barHeight, barHeight));
        titleBar.setVisibility(options.showTitleBar ? VISIBLE : GONE);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Default handling runs when there is no proxy or the proxy returns false; the
                // error and SSL callbacks below follow the same rule.
                if (webClientProxy == null || !webClientProxy.ݵ(e.this, url)) {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webClientProxy == null || !webClientProxy.㥉(e.this, url)) {
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a proxy this is false, so the web view loads every URL in place.
                return webClientProxy != null && webClientProxy.ᔤ(e.this, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (webClientProxy == null || !webClientProxy.㞡(e.this, errorCode, description, failingUrl)) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (webClientProxy == null || !webClientProxy.ᇁ(e.this, handler, error)) {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (chromeProxy != null) {
                    chromeProxy.ᙘ(e.this, pageTitle);
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                if (chromeProxy != null) {
                    return chromeProxy.Ṍ(e.this, url, message, defaultValue, result);
                }
                // With no chrome proxy, WebChromeClient's default prompt handling applies.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // Height 0 with weight 1 makes the web view fill the space below the title bar.
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setChromeProxy(u3892_2 proxy) {
        this.chromeProxy = proxy;
    }

    public void setWebClientProxy(u759_2 proxy) {
        this.webClientProxy = proxy;
    }

    public void setWebEventProxy(u1e4c_2 proxy) {
        this.webEventProxy = proxy;
    }

    public TextView getTitle() {
        return title;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getRefreshButton() {
        return refreshButton;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getUrl() {
        // The URL the web view reports, which may be null before any page has loaded.
        return webView.getUrl();
    }

    /** Loads a URL in the page. */
    public void 㢒(String url) {
        webView.loadUrl(url);
    }

    /** Posts data to a URL in the page. */
    public void ݙ(String url, byte[] postData) {
        // postData is sent as the body of a POST request to the URL.
        webView.postUrl(url, postData);
    }

    /** Tears the page down: its web view stops and is released. */
    public void ݵ() {
        // Clients are cleared before destroy so no callback reaches the proxies during teardown;
        // the web view is removed from this layout first, since WebView expects to be out of the
        // view tree when destroyed, and it cannot be used afterwards.
        webView.stopLoading();
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        removeAllViews();
        webView.destroy();
    }
}
