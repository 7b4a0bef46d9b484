/*
 * A WebView subclass, set up at construction with scripting, DOM storage, file access and
 * wide-viewport settings, that hands page downloads to DownloadHelper. It implements
 * MessageCallback by loading URLs either directly or posted to the view's queue. An attached
 * SwipeRefreshLayout is enabled only while the page sits at the top and pull-to-refresh was
 * allowed. onReceivedError reports each failure of the original page as an event and then fills
 * errorView, which must be assigned before an error arrives.
 */
package com.valdanor.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.valdanor.ad.NetErrorView;
import com.valdanor.pinduoduo.papm4sdk.common.ResourceIds;

import org.json.JSONObject;

import app.bitmap.StringFogHelper;

import app.device2.DeviceInfo;

import download.DownloadHelper;

import app.reward.MessageCallback;

import app.ads7.LogReporter;
import common.NetworkUtils;

// 定制WebView
public class CustomWebView extends WebView implements MessageCallback {

    public NetErrorView errorView;
    private SwipeRefreshLayout refreshLayout;
    private boolean pullToRefreshEnabled;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }
 
 
    /**
     * Both constructors run this, so every instance gets the same settings and download handling.
     */
    private void initSettings() {
        // Zoom is turned off in all three forms, so the page cannot be pinch-scaled or show zoom
        // buttons.
        WebSettings webSettings = getSettings(); 
        // 动态脚本支持
        webSettings.setJavaScriptEnabled(true);
        // 设置自适应屏幕
        webSettings.setUseWideViewPort(true);
        // 缩放值恢复
        webSettings.setLoadWithOverviewMode(true);
        // 文件访问支持
        webSettings.setAllowFileAccess(true);
        // 图片加载支持
        webSettings.setLoadsImagesAutomatically(true);
        // DOM Storage
        webSettings.setDomStorageEnabled(true);
        // 缩放控件支持
        webSettings.setBuiltInZoomControls(false);
        // 放大缩小支持
        webSettings.setSupportZoom(false);
        // 缩放控件显示
        webSettings.setDisplayZoomControls(false);
        // 默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 混合内容兼容模式
        webSettings.setMixedContentMode(2);
        // 不阻止网络图片加载
        webSettings.setBlockNetworkImage(false);
        // 设置下载处理
        initDownloadListener();
    }

    /**
     * 设置下载链接拦截处理
     */
    private void initDownloadListener() {
        // Every download the page starts is passed to DownloadHelper by URL alone; user agent,
        // disposition, MIME type and length are dropped.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadHelper.startDownload(getContext(), url);
            }
        });
    }

    // 监听滑动位置，控制是否支持下拉刷新
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Without an attached layout there is nothing to toggle.
        if (refreshLayout == null) { return; }
        // A pull gesture in the middle of the page scrolls the content rather than triggering a
        // refresh, because refresh turns on only at scroll position 0.
        if (this.getScrollY() == 0 && pullToRefreshEnabled) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    // 关联并定制下拉刷新
    public void setSwipeRefreshLayout(SwipeRefreshLayout f, boolean enabled) {
        // f must be non-null. Its enabled state is set at once so it is correct before the first
        // scroll event.
        this.refreshLayout = f;
        this.pullToRefreshEnabled = enabled;
        f.setEnabled(pullToRefreshEnabled);
    }

    // 错误信息上报
    public void reportPageResult(boolean available, String url, int code, CharSequence description) {
        // Four fields are added: availability, URL, error code and description. A failed put is
        // ignored, so the event still goes out with whatever fields were already set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), available);
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), url);
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), description);
        } catch (Throwable ignore) {
        }
        // The same object goes both to a simple event report and to LogReporter.
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jsonObject);
        LogReporter.reportWithUrlKey(jsonObject);
    }

    @Override
    public void loadPage(String url) {
        // Loads on the calling thread; loadUrlOnUiThread is the variant for callers on other
        // threads.
        this.loadUrl(url);
    }

    // 定制加载页面
    @Override
    public void loadUrlOnUiThread(final String url) {
        // post queues the load on the view's thread, so it runs after the current message and can
        // be requested from any thread.
        this.post(new Runnable() {
            @Override
            public void run() {
                CustomWebView.this.loadUrl(url);
            }
        });
    }

    public void onReceivedError(Context context, int errorCode, CharSequence description, String url) {
        // Errors for any URL other than the original page, such as a failed image, are ignored and
        // leave the page as it is.
        if (!TextUtils.equals(url, getOriginalUrl())) { return; }
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(context);
        reportPageResult(networkAvailable, url, errorCode, description);
        // When offline, the error view is always shown. When online, it is shown only for the four
        // codes below; other codes leave the page as it is.
        if (!networkAvailable) {
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(ResourceIds.drawable.qfq_web_error));
            errorView.errorTitle.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // 认证失败、超时、连接失败、IO错误
            if (errorCode == -4 ||
                    errorCode == -8 ||
                    errorCode == -6 ||
                    errorCode == -7) {
                // Uses the same image as the offline case, with a separate title string.
                errorView.setVisibility(VISIBLE);
                errorView.errorImage.setImageDrawable(context.getResources().getDrawable(ResourceIds.drawable.qfq_web_error));
                String errorTitle = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                errorView.errorTitle.setText(errorTitle);
            }
        }
    }

}
