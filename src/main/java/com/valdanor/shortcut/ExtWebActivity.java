/*
 * Shows a web page whose styling and address come from the launching Intent, or from saved state
 * after recreation. onCreate reads two strings. The first is parsed as JSON into a config object
 * that sets the status bar colour, toolbar colour, title and which buttons show. The second is
 * handed to ThreadHelper, rewritten by urlResolver into a URL, and the load is posted back to the
 * WebView. The WebViewClient toggles the progress bar and error view, and records one request
 * header value in referer. It then reloads links with two given prefixes in place carrying that
 * value, and sends every other link to an external Intent.
 */
package com.valdanor.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.rfc0;

import com.google.gson.Gson;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.valdanor.pinduoduo.papm4sdk.common.R;
import com.valdanor.reward3.RefreshWebView;

import java.util.HashMap;
import java.util.Map;

import bitmap.ByteStringDecoder;

import app.util3.StatusBarUtils;

import webrequest.WebRequestInterceptor;

import app.threading.WebResourceInterceptor;

import app.util5.DeviceUtils;

import threading.ThreadHelper;

/**
 * 可扩展的网页页面
 * 支持back、reload功能以及自定义标题，状态栏颜色等
 */
public class ExtWebActivity extends ygcg2 {
    /**
     * Used twice: to rewrite pageTag into the first URL, and to answer each resource request
     * before the default handling.
     */
    private final WebResourceInterceptor urlResolver;
    /**
     * JSON text for the page config; kept as a string so it can be written to and restored from
     * the saved-state Bundle.
     */
    private String pageUrl;
    /**
     * Input to urlResolver.rewriteUrl; also saved and restored so a recreated activity loads the
     * same page.
     */
    private String pageTag;

    private rfc0 pageConfig;

    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;
    private ImageView refreshButton;
    private RelativeLayout toolbarLayout;
    private RefreshWebView webView;
    private ProgressBar progressBar;
    private Context context;//上下文
    /**
     * Null until some request carries the tracked header; each later request that carries it
     * overwrites the value.
     */
    private String referer;


    /**
     * The context field is this activity itself, set before onCreate, so listeners can use it for
     * animations and error display.
     */
    public ExtWebActivity() {
        this.context = this;
        this.urlResolver = new WebRequestInterceptor();
    }

    /**
     * 设置返回键
     */
    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the WebView history first; only when there is no history does it
                // close the activity and play the exit transition.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    triggerExitAnim(ExtWebActivity.this);//自定义动画
                }
            }
        };
    }

    /**
     * 设置关闭按键
     */
    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back, close finishes without calling triggerExitAnim, so no custom exit
                // transition is applied.
                finish();
            }
        };
    }

    /**
     * 重试按键
     */
    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading fires onPageStarted, which hides the error view again.
                webView.reload();
            }
        };
    }

    /**
     * 刷新按键
     */
    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rotation runs on v, the tapped refresh button, while the page reloads.
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(rotate);

                webView.reload();
            }
        };
    }

    /**
     * Runs on whatever thread ThreadHelper.execute picks; only the load is posted to the WebView,
     * so loadUrl always runs on the view's own thread.
     */
    private void resolveAndLoad() {
        String resolvedUrl = urlResolver.rewriteUrl(pageTag);
        webView.post(() -> loadUrl(resolvedUrl));
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    private void initEnterAnim() {
        // Called right after super.onCreate, before the content view is set, so the enter
        // transition replaces the default one.
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);//自定义动画
    }

    /**
     * 初始化布局、控件、点击事件等
     */
    private void initLayout() {
        webView = findViewById(R.id.tbsWebview);
        backButton = findViewById(R.id.back_iv);
        closeButton = findViewById(R.id.close_iv);
        titleView = findViewById(R.id.title_tv);
        progressBar = findViewById(R.id.tbsProgress);

        refreshButton = findViewById(R.id.refresh_iv);
        toolbarLayout = findViewById(R.id.toolbar_rl);

        // Assigned before the clients are installed, because onPageStarted and showLoadError both
        // use errorView.
        webView.errorView = findViewById(R.id.netErrorView);
        webView.errorView.reloadButton.setOnClickListener(netErrorReloadAction());//设置重试点击事件
        refreshButton.setOnClickListener(rightBtnAction());//设置刷新点击事件

        backButton.setOnClickListener(backBtnAction());
        closeButton.setOnClickListener(closeBtnAction());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden when a page finishes and shown again on the next start; onProgressChanged
                // fills it in between.
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This request-based callback and the older int-based overload below both pass
                // code, description and URL to showLoadError.
                webView.showLoadError(context, error.getErrorCode(), error.getDescription(),
                        request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // If the tracked header key is present, its value is stored in referer for use by
                // shouldOverrideUrlLoading.
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey(ByteStringDecoder.decrypt(new byte[]{},
                        new byte[]{}))) {
                    referer = headers.get(ByteStringDecoder.decrypt(new byte[]{},
                            new byte[]{}));
                }

                // urlResolver gets first chance; a non-null response is returned unchanged,
                // otherwise the superclass String overload handles the URL.
                WebResourceResponse response = urlResolver.shouldInterceptRequest(view, request);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links with either prefix load inside this WebView. Returning true after calling
                // loadUrl here stops the WebView from loading the same URL a second time.
                if (url.startsWith(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}))
                        || url.startsWith(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}))) {

                    HashMap<String, String> extraHeaders = new HashMap<>();
                    // The header is added only when referer is non-empty; otherwise the same URL
                    // loads with an empty header map.
                    if (!TextUtils.isEmpty(referer)) {
                        extraHeaders.put(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), referer);
                        view.loadUrl(url, extraHeaders);
                    } else {

                        view.loadUrl(url, extraHeaders);
                    }

                    return true;
                } else {
                    // Any other URL becomes an Intent with the decoded action and the URL as data.
                    // It is started only if some activity resolves it; either way the method
                    // returns true, so the WebView never navigates there.
                    Intent it = new Intent(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), Uri.parse(url));
                    if (it.resolveActivity(getPackageManager()) != null) {
                        // NEW_TASK lets the target run in its own task; RESET_TASK_IF_NEEDED
                        // brings that task to a fresh state if it already exists.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(it);
                    }

                    return true;
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.showLoadError(context, errorCode, description, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            //设置网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title overwrites any title updatePageState set from the config.
                titleView.setText(title);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEnterAnim();//进入动画
        setContentView(R.layout.qfq_activity_ext_web);

        // Default status bar colour, applied before the config is read; updatePageState may
        // replace it.
        StatusBarUtils.setStatusBarColor2(this, getResources().getColor(R.color.qfq_colorSdkBg), 0);
        initLayout();//初始化布局、控件、点击事件等
        // Saved state takes priority over the Intent. The keys read here must match those written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            pageUrl = savedInstanceState.getString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
            pageTag = savedInstanceState.getString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else {
            pageUrl = getIntent().getStringExtra(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
            pageTag = getIntent().getStringExtra(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // With an empty pageUrl, pageConfig stays null and updatePageState leaves every default in
        // place.
        if (!DeviceUtils.isNullOrEmpty(pageUrl)) {
            Gson gson = new Gson();
            pageConfig = gson.fromJson(pageUrl, rfc0.class);
        }
        updatePageState(pageConfig);//设置样式
        // Loading starts last, after views, listeners and clients are all set up.
        ThreadHelper.execute(this::resolveAndLoad);//获取url，加载对应网页
    }


    /**
     * 退出动画
     */
    private static void triggerExitAnim(ExtWebActivity extWebActivity) {
        // Static wrapper so the back listener can trigger the exit transition on the activity
        // instance.
        extWebActivity.initExitAnim();//自定义动画
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Same decoded keys that onCreate reads back.
            outState.putString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), pageUrl);
            outState.putString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), pageTag);
        }
    }

    /**
     * 更新页面
     */
    public void updatePageState(rfc0 pageConfig) {
        if (pageConfig != null) {
            try {
                if (pageConfig.getStatusbar() != null) {
                    if (!DeviceUtils.isNullOrEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                        // Color.parseColor accepts forms such as "#FF0000" and throws on anything
                        // else. The catch below swallows that, which also skips every setting
                        // after the failing one.
                        StatusBarUtils.setStatusBarColor2(this, Color.parseColor(pageConfig.getStatusbar().getStatusbarColor()), 0);
                    }
                }
                if (pageConfig.getToolbar() != null) {

                    // An empty toolbar colour falls back to the same SDK background colour used
                    // for the default status bar.
                    if (DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    } else {
                        toolbarLayout.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                    }
                    // The title is replaced only when the config gives a non-empty one;
                    // onReceivedTitle may overwrite it later.
                    if (!DeviceUtils.isNullOrEmpty(pageConfig.getToolbar().getTitle())) {
                        titleView.setText(pageConfig.getToolbar().getTitle());
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps each button's space, so the title does
                        // not shift when buttons are hidden.
                        backButton.setVisibility(View.INVISIBLE);
                    }
                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.INVISIBLE);
                    }
                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        refreshButton.setVisibility(View.INVISIBLE);
                    }
                }

            } catch (Exception e) {
                // Any failure ends styling at that point; settings already applied remain, and the
                // page still loads.
                e.printStackTrace();
            }
        }
    }
}
