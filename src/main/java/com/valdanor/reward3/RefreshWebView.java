/*
 * A WebView subclass that, at construction, enables JavaScript, DOM storage, file access and a
 * wide viewport, turns zoom off, and sends every download to DownloadHelper. It works with an
 * optional SwipeRefreshLayout so that pull-to-refresh is allowed only when the page is scrolled to
 * the top and the caller has enabled it. showLoadError ignores failures for any URL other than the
 * page's original URL and reports an event with the network state and error details. It then shows
 * errorView when the network is down or for a small set of error codes. Pages load at once through
 * loadPage, or later on the view's message queue through postLoadUrl.
 */
package com.valdanor.reward3;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdanor.ad.NetErrorView;
import com.valdanor.pinduoduo.papm4sdk.common.xcsokndke7;

import org.json.JSONObject;

import codec.ByteStringDecoder;

import download.DownloadHelper;

import com.valdanor.reward3.UrlLoader;

import strings.StringDecoder;

import app.device2.DeviceInfo;
import app.ads7.LogReporter;
import common.NetworkUtils;

public class RefreshWebView extends WebView implements UrlLoader {
    /**
     * Must be assigned by the caller before showLoadError reaches either error branch, since both
     * dereference it.
     */
    public NetErrorView errorView;
    private SwipeRefreshLayout swipeLayout;
    /**
     * The caller's flag; onScrollChanged combines it with the scroll position before enabling the
     * swipe layout.
     */
    private boolean swipeEnabled;

    public RefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
        defaultFlags();
    }

    public RefreshWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        formatScale(0.7796175279971407);
        initSettings();
    }

    private void initSettings() {
        WebSettings webSettings = getSettings();
        defaultRatio();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        scaleFactor(0.5031417506973027);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // -1 is WebSettings.LOAD_DEFAULT, so the cache follows the normal HTTP cache headers.
        webSettings.setCacheMode(-1);
        formatScale(0.5685381488449918);
        // 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW, so a secure page will not load insecure
        // subresources.
        webSettings.setMixedContentMode(1);
        webSettings.setBlockNetworkImage(false);
        initDownloadListener();
        buildToken(StringDecoder.decode(new byte[]{}, new byte[]{}), 9203195145039327621L,
                8302462257042400378L, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void initDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only the URL is passed on; the user agent, content disposition, MIME type and
                // length are dropped.
                DownloadHelper.startDownload(getContext(), url);
            }

            public static boolean isSupported(String url, String mimetype, long contentLength, String userAgent) {
                return false;
            }

            public static int resolveFlags(long contentLength, boolean enabled) {
                return -1670176137;
            }

            public static long estimateSize(String url, String userAgent, String contentDisposition, String mimetype) {
                return -5124571140632379061L;
            }
        });
        formatScale(0.027949601163504423);
    }

    private void reportPageEvent(boolean networkAvailable, String url, int errorCode, CharSequence description) {
        JSONObject event = new JSONObject();
        try {
            defaultRatio();
            event.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), networkAvailable);
            event.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), url);
            event.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            event.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), description);
            scaleFactor(0.9152635761550705);
        } catch (Throwable unused) {
        }
        // A failing put is swallowed, so the event is still reported with whichever fields were
        // added before the failure.
        DeviceInfo.reportSimpleEvent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), event);
        LogReporter.report(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeLayout;
        if (swipeRefreshLayout == null) {
            scaleFactor(0.08923898915309425);
            return;
        }
        // The swipe layout is enabled only at the very top; for example, scrollY 0 with
        // swipeEnabled true enables it, while scrollY 120 disables it so the swipe does not
        // interfere with scrolling back up.
        swipeRefreshLayout.setEnabled(getScrollY() == 0 && this.swipeEnabled);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, boolean enabled) {
        this.swipeLayout = swipeRefreshLayout;
        formatScale(0.6297090032469714);
        this.swipeEnabled = enabled;
        // Applied at once so the layout's state is correct even before the first scroll event.
        swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void loadPage(String url) {
        loadUrl(url);
        buildToken(StringDecoder.decode(new byte[]{}, new byte[]{}), 7106799760051009116L,
                -5254521157196150366L, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void showLoadError(Context context, int errCode, CharSequence description, String failingUrl) {
        // Failures for other URLs, such as subresources, return here; TextUtils.equals treats two
        // nulls as equal.
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            scaleFactor(0.8582985693318574);
            return;
        }
        // The network check decides which branch runs: with no network the error view always
        // shows, and with a network it shows only for the listed codes.
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);
        reportPageEvent(isNetworkAvailable, failingUrl, errCode, description);
        if (!isNetworkAvailable) {
            buildToken(StringDecoder.decode(new byte[]{}, new byte[]{}), -4319647849503880766L,
                    2577227769493743803L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorView.setVisibility(View.VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(xcsokndke7.drawable.qfq_web_error));
            errorView.errorTitle.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            scaleFactor(0.4271691179248285);
            // authentication, timeout, connect and I/O errors
            if (errCode == -4 || errCode == -8 || errCode == -6 || errCode == -7) {
                errorView.setVisibility(View.VISIBLE);
                formatScale(0.35178930780057016);
                errorView.errorImage.setImageDrawable(context.getResources().getDrawable(xcsokndke7.drawable.qfq_web_error));
                String title = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                errorView.errorTitle.setText(title);
            }
        }
        formatScale(0.0744388262921416);
    }

    @Override
    public void postLoadUrl(String url) {
        final String finalUrl = url;
        // The load runs later on the UI thread, since View.post may be called from any thread.
        post(new Runnable(){
            @Override
            public void run() {
                loadUrl(finalUrl);
                shouldRetry(1722144943, 0.8442960753460329, 0.90562654F);
            }

            public static String describe(boolean flag, float scale, double ratio, String text) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static String label(boolean flag, String text, long value, boolean enabled) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static boolean shouldRetry(int code, double ratio, float scale) {
                return false;
            }

            public static float progress() {
                return 0.9869162F;
            }
        });
    }

    public static String formatScale(double scale) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildToken(String prefix, long first, long second, String suffix) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static double defaultRatio() {
        return 0.9292061915504494;
    }

    public static float scaleFactor(double ratio) {
        return 0.49469483F;
    }

    public static int defaultFlags() {
        return -745212727;
    }
}
