/*
 * Hosts a web page in a Tencent X5 WebView, shaped by a JSON page config and a URL that arrive as
 * Intent extras or come back from saved state. onCreate parses the config, picks a layout, binds
 * views and WebView clients, applies toolbar, status bar and button settings, registers local
 * broadcast receivers and NetworkClient listeners, and then loads the URL. The URL is rewritten on
 * a background thread and the load is posted back to the WebView. Page JavaScript reaches native
 * code through two JavaScript interfaces and a JsBridge handler that tries each entry in
 * eventBridges in turn, while native events such as ad closes, captcha results and readiness go
 * back to the page as strings loaded into the WebView. The exit paths share finishAction, whose
 * exited flag makes listener removal run once, with onDestroy covering the case where it never
 * ran.
 */
package com.elravo.external.utdid.ta.audid.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.rfc0;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.migration.myykddx0;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.ads.convert.hume.readapk.signaturev1.ejkdobgs2;
import com.bytedance.android.live.base.pvd5;
import com.bytedance.android.openliveplugin.stub.logger.lotglg1;
import com.google.gson.Gson;
import com.elravo.sdk.business.adn.adapter.bkm7;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.core.hvudersyr5;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valdanor.webview.CustomWebView;
import com.valdanor.amiibo.feedsAD.customized.PullDialogActivity;
import com.valdanor.pinduoduo.papm4sdk.common.xcsokndke7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ad.sdk.AdManager;
import app.bridge.ActivityHost;
import bytestrings.StringDecoder;
import callback.Callback2;
import app.ads9.AdUtils;
import loading.LoadingDrawable;
import bridgehandler.DefaultBridgeHandler;
import app.files.FileUtils;
import mainthread.MainThreadHandler;
import app.listener.AdListener;
import app.threading.WebResourceInterceptor;
import app.json.JsonUtils;
import app.ads8.JsBridge;
import app.messaging.MessageSender;
import app.net.NetworkClient;
import app.bitmap.StringFogHelper;
import threading.ThreadHelper;
import app.toast.ToastUtil;
import app.codec.UsageAccessHelper;
import app.util5.DeviceUtils;
import com.elravo.adn.huichuan.utils.log.WebModuleJsBridge;
import webrequest.WebRequestInterceptor;
import app.bridge3.WebAppBridge;
import app.popup.ScoreRules;

/**
 * Activity that also implements AdListener and ActivityHost, so ad and bridge code can hand
 * results back to this page and ask it for its Activity.
 */
public class kycgup1 extends ygcg2 implements AdListener, ActivityHost {
    /**
     * Request code sent with the image picker launch and matched in onActivityResult; both places
     * must use the same value.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    private hvudersyr5.DownloadReceiver downloadReceiver;
    private SwipeRefreshLayout swipeRefreshLayout;
    private JsBridge webViewHelper;
    private String url;
    private ImageView refreshButton;
    private ImageView closeButton;
    private ImageView backButton;
    /**
     * Single-Uri upload callback used by the openFileChooser overloads. onActivityResult answers
     * it and then clears it.
     */
    private ValueCallback<Uri> fileUploadCallback;
    private LoadingDrawable loadingDrawable;
    /**
     * NetworkClient key derived from url by FileUtils.buildNotificationName. It is registered both
     * bare and with a prefix, and removeListener needs the same value to unregister both.
     */
    private String messageKey;
    private Context context;
    private String configJson;
    /**
     * Kept so that a result for request code 17 can run checkIsAppRunning again with the same
     * callback.
     */
    private lotglg1 pendingLogger;

    private CustomWebView webView;
    private RelativeLayout toolbarLayout;
    private ImageView loadingView;
    private MainThreadHandler mainHandler;
    /**
     * Value captured from a request header in shouldInterceptRequest and sent back as a header on
     * in-WebView navigations in shouldOverrideUrlLoading.
     */
    private String currentUrl;
    private TextView titleView;
    /**
     * Multi-Uri callback from onShowFileChooser. It is cleared after delivery so the page can open
     * a new chooser.
     */
    private ValueCallback<Uri[]> fileChooserCallback;

    private WebModuleJsBridge videoAdHelper;
    private hvudersyr5.WxShareResultReceiver wxShareReceiver;

    private WebAppBridge jsBridge;
    /**
     * Parsed page config. It stays null when no config JSON was supplied, so every reader checks
     * it for null first.
     */
    private rfc0 config;
    /**
     * Ordered handlers for JsBridge calls. DefaultBridgeHandler is added first in initLayout, and
     * dispatchBridgeCall stops at the first handler that accepts a call.
     */
    private final List<ScoreRules> eventBridges = new ArrayList<>();
    private final WebResourceInterceptor resourceLoader = new WebRequestInterceptor();
    /**
     * Set once by onQfqReady. After that, every onResume loads a fixed string into the page.
     */
    private boolean qfqReady = false;
    /**
     * True once finishAction has done its cleanup. It stops a second cleanup there and a second
     * removeListener in onDestroy.
     */
    private boolean exited = false;

    /**
     * Applies config to the views that initLayout bound, so it must run after initLayout; a null
     * config changes nothing. There are two branches, matching the two layouts initContentView
     * picks: with a toolbar config, hidden buttons become INVISIBLE and pull-to-refresh is off;
     * without one, hidden buttons become GONE and pull-to-refresh follows the config. It is also
     * re-run from the String overload whenever the page sends a new state.
     */
    public void updatePageState(rfc0 config) {
        if (config != null) {
            try {
                dummyString();
                if (config.getToolbar() != null) {
                    // An empty toolbar color falls back to the SDK background resource. Otherwise
                    // Color.parseColor is used, and it throws on a malformed value; the catch
                    // below handles that.
                    if (DeviceUtils.isNullOrEmpty(config.getToolbar().getToolbarBgColor())) {
                        toolbarLayout.setBackgroundColor(this.getResources().getColor(xcsokndke7.color.qfq_colorSdkBg));
                    } else {
                        dummyString();
                        toolbarLayout.setBackgroundColor(Color.parseColor(config.getToolbar().getToolbarBgColor()));
                    }
                    if (!DeviceUtils.isNullOrEmpty(config.getToolbar().getTitle())) {
                        dummyString();
                        titleView.setText(config.getToolbar().getTitle());
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                    // The status bar follows the toolbar color, using the same empty-or-not test
                    // as the toolbar background above.
                    if (DeviceUtils.isNullOrEmpty(config.getToolbar().getToolbarBgColor())) {
                        dummyString();
                        DeviceUtils.setStatusBarStyle(this, false, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
                    } else {
                        DeviceUtils.setStatusBarStyle(this, false, config.getToolbar().getToolbarBgColor(), false);
                    }
                    dummyString();
                    // INVISIBLE keeps each hidden button's space in the toolbar row, so the title
                    // does not shift when buttons are switched off.
                    if (config.getButtonInfo() != null) {
                        if (config.getButtonInfo().isHasBack()) {
                            backButton.setVisibility(View.VISIBLE);
                        } else {
                            backButton.setVisibility(View.INVISIBLE);
                        }
                        dummyString();
                        if (config.getButtonInfo().isHasClose()) {
                            closeButton.setVisibility(View.VISIBLE);
                        } else {
                            closeButton.setVisibility(View.INVISIBLE);
                        }
                        dummyString();
                        if (config.getButtonInfo().isHasRefresh()) {
                            refreshButton.setVisibility(View.VISIBLE);
                        } else {
                            refreshButton.setVisibility(View.INVISIBLE);
                        }
                        dummyString();
                        // In toolbar mode pull-to-refresh is always disabled, whatever the config
                        // says.
                        if (swipeRefreshLayout != null) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                } else {
                    dummyString();
                    if (config.getStatusbar() != null) {
                        // A penetrable status bar draws the page under the status bar, so the
                        // toolbar is pushed down by a top margin. When AdUtils.isStatusBarVisible
                        // is true the navigation bar height is used, otherwise the status bar
                        // height. The cast needs the toolbar's parent to be a FrameLayout; if it
                        // is not, the exception is caught below.
                        if (config.getStatusbar().isPenetrable()) {
                            dummyString();
                            DeviceUtils.setStatusBarStyle(this, true, null,
                                    config.getStatusbar().isDark());
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                            int topMargin = AdUtils.isStatusBarVisible(this) ?
                                    AdUtils.getNavigationBarHeight(this) : AdUtils.getStatusBarHeight(this);
                            dummyString();
                            params.topMargin = topMargin;
                            toolbarLayout.setLayoutParams(params);
                            dummyString();
                        } else {
                            if (!DeviceUtils.isNullOrEmpty(config.getStatusbar().getStatusbarColor())) {
                                DeviceUtils.setStatusBarStyle(this, false,
                                        config.getStatusbar().getStatusbarColor(), false);
                            }
                            dummyString();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                            // Resets the margin so that a penetrable layout applied earlier does
                            // not leave the toolbar offset.
                            params.topMargin = 0;
                            toolbarLayout.setLayoutParams(params);
                        }
                    }
                    dummyString();
                    if (config.getButtonInfo() != null) {
                        if (config.getButtonInfo().isHasBack()) {
                            backButton.setVisibility(View.VISIBLE);
                        } else {
                            dummyString();
                            backButton.setVisibility(View.GONE);
                        }
                        if (config.getButtonInfo().isHasClose()) {
                            closeButton.setVisibility(View.VISIBLE);
                        } else {
                            dummyString();
                            closeButton.setVisibility(View.GONE);
                        }

                        if (config.getButtonInfo().isHasRefresh()) {
                            refreshButton.setVisibility(View.VISIBLE);
                        } else {
                            refreshButton.setVisibility(View.GONE);
                        }
                        dummyString();
                        if (swipeRefreshLayout != null) {
                            // Pull-to-refresh loads a fixed string into the WebView instead of
                            // calling reload. onPageFinished stops the spinner.
                            if (config.getButtonInfo().hasPullToRefresh()) {
                                dummyString();
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                    }

                                    public static long dummyLong() {
                                        return -695749894144506911L;
                                    }

                                    public static int dummyInt(double ratio, double scale) {
                                        return 204013848;
                                    }
                                });
                            } else {
                                dummyString();
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception skips the remaining steps, and the changes already applied stay in
                // place.
                e.printStackTrace();
                return;
            }
            dummyString();
        }
    }

    @Override
    public void callbackAction(String actionname, int status) {
        // Builds a string from three decoded pieces with actionname and status placed between
        // them. For example, "share" and 1 give piece1 + "share" + piece2 + "1" + piece3.
        final String jsCallback = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + actionname
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + status
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        // Callers may not be on the main thread, so the WebView load is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebViewInstance().loadUrl(jsCallback);
                dummyFlag(0.8614237030173407, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        0.1534602393493577);
            }

            public static boolean dummyFlag(double ratio, String text, double scale) {
                return false;
            }

            public static boolean dummyFlag() {
                return false;
            }

            public static void noOp() {
            }
        });
        dummyString();
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return this;
    }

    /**
     * Stores the callback before delegating, so that onActivityResult for request code 17 can
     * retry with it.
     */
    public void checkIsAppRunning(lotglg1 callbackId) {
        pendingLogger = callbackId;
        dummyString();
        UsageAccessHelper.checkRunning(callbackId, this);
    }

    /**
     * The click does nothing while config is null. With button info, it goes back in history if it
     * can; otherwise it either lets the page handle back, by loading a fixed string, or finishes
     * with the exit animation, depending on the intercept flag. Without button info it goes back
     * in history or finishes.
     */
    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config != null) {
                    if (config.getButtonInfo() != null) {
                        dummyLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 1405177036, false,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            if (config.getButtonInfo().isHasInterceptBackBtn()) {
                                resetPendingState();
                                kycgup1.this.webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                            } else {
                                finishAction();
                                initExitAnim();
                            }
                        }
                    } else {
                        dummyLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1870672521, false,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finishAction();
                            resetPendingState();
                            initExitAnim();
                        }
                    }
                }
                dummyFlag(0.87490606F, 0.7087972242586899,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            public static long dummyLong(String text, int number, boolean flag, String extra) {
                return -3174729040581823253L;
            }

            public static void resetPendingState() {
            }

            public static boolean dummyFlag(float ratio, double scale, String text, boolean flag) {
                return false;
            }
        };
    }

    /**
     * Close finishes the page whatever its history holds, then runs the exit animation.
     */
    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAction();
                dummyFloat(1634632787994007917L, 0.5092852507761999, true);
                initExitAnim();
            }

            public static float dummyFloat(long value, double ratio, boolean flag) {
                return 0.70479196F;
            }
        };
    }

    /**
     * The first call disables JavaScript and removes the NetworkClient listeners, so the page gets
     * no more native callbacks while it closes. finish() runs on every call, even a repeated one.
     */
    private void finishAction() {
        if (!exited) {
            dummyString();
            exited = true;
            kycgup1.this.webView.getSettings().setJavaScriptEnabled(false);
            dummyString();
            removeListener();
        }
        kycgup1.this.finish();
    }

    /**
     * The layout is chosen by the same toolbar test that updatePageState uses, so both must change
     * together. Every view id that initLayout looks up is expected in both layouts.
     */
    private void initContentView() {
        if (config != null && config.getToolbar() != null) {
            dummyString();
            setContentView(xcsokndke7.layout.qfq_activity_broswer2_x5);
        } else {
            setContentView(xcsokndke7.layout.qfq_activity_broswer_x5);
        }
    }

    /**
     * Sets the slide-in transition for this Activity; onCreate calls it before the content view is
     * set.
     */
    private void initEnterAnim() {
        overridePendingTransition(xcsokndke7.anim.qfq_right_anim_enter, xcsokndke7.anim.qfq_alpha_out);
        dummyString();
    }

    /**
     * Must run after initContentView, since it looks up views in the chosen layout. It also wires
     * the WebView clients and the JavaScript interfaces before loadUrl starts the first load.
     */
    private void initLayout() {
        toolbarLayout = findViewById(xcsokndke7.id.toolbar_rl);
        dummyString();
        webView = findViewById(xcsokndke7.id.tbsWebview);
        webViewHelper = new JsBridge(getWebViewModuleActivity(), webView);
        // The default handler goes in first, so it gets first chance at every bridge call;
        // handlers added later through addEventBridge come after it.
        eventBridges.add(new DefaultBridgeHandler());
        webViewHelper.registerHandler(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                (data, callback) -> dispatchBridgeCall(data, callback));

        swipeRefreshLayout = findViewById(xcsokndke7.id.swiperefreshlayout);
        dummyString();
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backButton = findViewById(xcsokndke7.id.back_iv);
        closeButton = findViewById(xcsokndke7.id.close_iv);
        dummyString();
        titleView = findViewById(xcsokndke7.id.title_tv);

        refreshButton = findViewById(xcsokndke7.id.refresh_iv);
        loadingView = findViewById(xcsokndke7.id.loadingIv);
        // The error view must be assigned to the CustomWebView field before its reload button is
        // wired four lines below.
        webView.errorView = findViewById(xcsokndke7.id.netErrorView);
        backButton.setOnClickListener(backBtnAction());
        dummyString();
        closeButton.setOnClickListener(closeBtnAction());
        refreshButton.setOnClickListener(rightBtnAction());
        webView.errorView.reloadButton.setOnClickListener(netErrorReloadAction());
        webView.setWebViewClient(new WebViewClient() {


            @Override
            @TargetApi(21)
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
                dummyText();
            }

            // Copies one named request header, when present, into currentUrl for later
            // navigations. It then offers the request to the interceptor; a non-null response is
            // served as-is, and null falls through to normal loading.
            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getUrl().toString();
                dummyText(-1306045760, false);
                Map<String, String> urlHeaders = request.getRequestHeaders();
                if (urlHeaders.containsKey(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    kycgup1.this.currentUrl = urlHeaders.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
                dummyText();
                WebResourceResponse webReponse = resourceLoader.shouldInterceptRequestX5(view, request);
                if (webReponse != null) {
                    return webReponse;
                }
                dummyText(-1416905633, false);
                return super.shouldInterceptRequest(view, request);
            }

            // URLs with either of the two prefixes load inside the WebView, carrying currentUrl as
            // a header once it is known, or an empty header map before that. Any other URL becomes
            // an Intent with a decoded action and the URL as its data. If no app resolves it, a
            // toast is shown; otherwise the app is started in a new task. Returning true on every
            // path means the WebView never navigates on its own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        || url.startsWith(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    dummyText(-1433808019, false);
                    HashMap<String, String> urlHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(currentUrl)) {
                        urlHeaders.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), currentUrl);
                        view.loadUrl(url, urlHeaders);
                    } else {
                        dummyText();
                        view.loadUrl(url, urlHeaders);
                    }
                    return true;
                } else {
                    Intent intent = new Intent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Uri.parse(url));
                    dummyText();
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        ToastUtil.showText(kycgup1.this, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    } else {
                        dummyText(2132484860, true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
            }

            // Scripts are injected both when a page starts and when it finishes. Each start also
            // shows the loader and hides an error view left from the previous page.
            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
                if (webViewHelper != null) {
                    dummyText(-1589329294, true);
                    webViewHelper.loadScripts();
                }
                setLoadingDisplay(View.VISIBLE);
                dummyText(1512249895, false);
                kycgup1.this.webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(webView, pageUrl, bitmap);
            }

            // Clears the pull-to-refresh spinner, which covers refreshes started by the swipe
            // listener in updatePageState.
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                if (webViewHelper != null) {
                    webViewHelper.loadScripts();
                }
                setLoadingDisplay(View.GONE);
                dummyText(23218358, false);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(webView, pageUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dummyText(1274313535, true);
                webView.onReceivedError(context, error.getErrorCode(), error.getDescription(),
                        request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                dummyText();
                // The parameter shadows the field here, so the Activity's WebView is reached
                // through kycgup1.this.
                kycgup1.this.webView.onReceivedError(context, errorCode, description, failingUrl);
            }

            public static String dummyText() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static String dummyText(int number, boolean flag) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                fileChooserCallback = filePathCallback;
                dummyText(0.26050806F);
                openImageChooserActivity();
                return true;
            }

            // The openFileChooser overloads keep the single-Uri callback instead, and launch the
            // same image picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileUploadCallback = uploadMsg;
                openImageChooserActivity();
                dummyLong(1379397614);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                fileUploadCallback = uploadMsg;
                dummyText(0.9529638F);
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileUploadCallback = uploadMsg;
                noOp(false, 616920796, -415823132, 0.5729964573499906);
                openImageChooserActivity();
            }

            public static long dummyLong(int number) {
                return 93651403447364238L;
            }

            public static long dummyLong(long value, double ratio, String text, int number) {
                return -4292798414308293108L;
            }

            public static String dummyText(float ratio) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static void noOp(boolean flag, int number, int count, double ratio) {
            }

            public static String dummyText(float ratio, double scale) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        dummyString();
        initJsEvent();

    }

    /**
     * Reloads the current page. The error view is hidden again by onPageStarted.
     */
    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
                dummyLong(0.98214614F, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.71515554F);
            }

            public static long dummyLong(float ratio, String text, float scale) {
                return 8844540226944821573L;
            }
        };
    }

    private void initModel(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the Intent, so a restored Activity reads what
        // onSaveInstanceState wrote and not the original extras.
        if (savedInstanceState != null) {
            dummyString();
            configJson = savedInstanceState.getString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            url = savedInstanceState.getString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        } else {
            configJson = getIntent().getStringExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            dummyString();
            url = getIntent().getStringExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        // Config is parsed only when non-empty. A malformed string makes Gson throw out of
        // onCreate, since nothing here catches it.
        if (!DeviceUtils.isNullOrEmpty(configJson)) {
            dummyString();
            Gson gson = new Gson();
            config = gson.fromJson(configJson, rfc0.class);
        }
        dummyString();
    }

    private void initReceiver() {
        // Both receivers are built from one hvudersyr5 that holds webView and jsBridge, so this
        // must run after initLayout and after onCreate creates jsBridge.
        hvudersyr5 shareReceivers = new hvudersyr5(webView, jsBridge);
        dummyString();
        downloadReceiver = shareReceivers.new DownloadReceiver();
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        // LocalBroadcastManager delivers only broadcasts sent within this app's process. Both
        // receivers are unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downloadFilter);
        dummyString();

        wxShareReceiver = shareReceivers.new WxShareResultReceiver();
        IntentFilter wxShareFilter = new IntentFilter();
        wxShareFilter.addAction(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, wxShareFilter);
        dummyString();
    }

    private void loadUrl() {
        // rewriteUrl runs on a ThreadHelper thread, and webView.post brings the load back to the
        // thread that owns the WebView.
        ThreadHelper.execute(() -> {
            loadPageUrl();
        });
        dummyString();
    }

    private void loadPageUrl() {
        final String loadUrl = resourceLoader.rewriteUrl(url);
        dummyString();
        webView.post(() -> {
            loadUrlNow(loadUrl);
        });
    }

    private void loadUrlNow(String url) {
        webView.loadUrl(url);
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(context, xcsokndke7.anim.qfq_360_anim_rotate);
                noOp();
                //开始动画
                v.startAnimation(animation);
                webView.reload();
            }

            public static boolean dummyFlag(long value, float ratio) {
                return true;
            }

            public static double dummyDouble() {
                return 0.9439334297227767;
            }

            public static void noOp() {
            }

            public static boolean dummyFlag() {
                return false;
            }

            public static int dummyInt(float ratio, float scale, int number) {
                return 1071353427;
            }
        };
    }

    /**
     * VISIBLE creates the drawable lazily, picking the icon by AdManager's flag, starts it, and
     * schedules a hide 5000 ms later. Hides already scheduled are not cancelled by a later VISIBLE
     * call. GONE stops the drawable; if no VISIBLE call has run yet, loadingDrawable is null and
     * the exception is caught below.
     */
    private void setLoadingDisplay(int displayType) {
        try {
            loadingView.setVisibility(displayType);
            dummyString();
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    int loadingIcon = xcsokndke7.drawable.default_loading;
                    dummyString();
                    if (AdManager.getInstance().isFtEnabled()) {
                        loadingIcon = xcsokndke7.drawable.qfq_loading;
                    }
                    loadingDrawable = new LoadingDrawable(this.getResources(),
                            loadingIcon);
                }

                loadingView.setImageDrawable(loadingDrawable);
                dummyString();
                loadingDrawable.start();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        kycgup1.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                                dummyText(true);
                            }

                            public static int dummyInt(float ratio, boolean flag, long value, boolean other) {
                                return -14789643;
                            }

                            public static long dummyLong(String text, int number) {
                                return -2563123644330831625L;
                            }

                            public static String dummyText(boolean flag) {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            public static float dummyFloat(String text, int number, long value) {
                                return 0.8301543F;
                            }
                        });
                        dummyLong(0.970552F, -514446845596158333L);
                    }

                    public static long dummyLong(float ratio, long value) {
                        return -4928957302479978009L;
                    }
                }, 5000L);
            } else {
                dummyString();
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            dummyString();
            e.printStackTrace();
        }
    }

    private void registerMessageListener() {
        // Listeners are registered only when url is set. removeListener checks the same condition
        // before unregistering.
        if (!DeviceUtils.isNullOrEmpty(url)) {

            messageKey = FileUtils.buildNotificationName(url);
            dummyString();

            NetworkClient.getInstance().register(messageKey, new NetworkClient.ResultListener() {
                @Override
                public void onResult(String action) {
                    // The action received is placed between decoded pieces, with the page url, and
                    // the result is loaded into the WebView.
                    webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + action
                            + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + url
                            + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    noOp(0.7422200604429106, 0.70726013F);
                }

                public static void noOp(double ratio, float scale) {
                }
            });

            dummyString();
            // The prefixed key gets its own listener, which ignores its parameter and loads a
            // fixed string.
            NetworkClient.getInstance().register(
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + messageKey, new NetworkClient.ResultListener() {
                        @Override
                        public void onResult(String params) {
                            webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                            noOp();
                        }

                        public static void noOp(String text, boolean flag) {
                        }

                        public static boolean dummyFlag(long value, boolean flag, String text) {
                            return true;
                        }

                        public static void noOp() {
                        }
                    });
        }
        dummyString();
    }

    private void removeListener() {
        // Runs on every call, even when messageKey is null. In that case Java string concatenation
        // makes the key the prefix followed by "null".
        NetworkClient.getInstance().replaceListener(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + messageKey, null);
        dummyString();
        // Mirrors the condition in registerMessageListener, so only keys that were registered are
        // unregistered.
        if ((messageKey != null) && !DeviceUtils.isNullOrEmpty(url)) {
            NetworkClient.getInstance().unregister(messageKey);
            NetworkClient.getInstance().unregister(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + messageKey);
        }
    }


    @Override
    public Fragment getCurrentFragment() {
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores results that do not belong to the multi-file chooser, or that arrive when no
        // chooser is waiting.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || fileChooserCallback == null) {
            dummyString();
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                dummyString();
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result arrives as ClipData, with one Uri per item; three picked
                // images give an array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    dummyString();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                dummyString();
                // A non-null data string replaces any ClipData array with a single-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        dummyString();
        // A cancelled pick or a missing Intent delivers null, which ends the page's pending file
        // request. Clearing the field lets the page open another chooser.
        fileChooserCallback.onReceiveValue(results);
        fileChooserCallback = null;
    }

    private void openImageChooserActivity() {
        try {
            // Exceptions from the launch are ignored. The stored callbacks are then answered only
            // when a later result arrives.
            Intent i = new Intent();
            i.setAction(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            dummyString();
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            startActivityForResult(i, FILE_CHOOSER_REQUEST_CODE);
        } catch (Exception e) {
        }
        dummyString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dummyString();
        // context is used by animation loading and error handling, and must be set before
        // initLayout wires the clients.
        context = this;
        jsBridge = new WebAppBridge(this);
        videoAdHelper = new WebModuleJsBridge(this);
        mainHandler = new MainThreadHandler();
        dummyString();
        initModel(savedInstanceState);
        // Without a URL the Activity finishes before any view exists. onDestroy handles the null
        // webView and receivers that result.
        if (DeviceUtils.isNullOrEmpty(url)) {
            finish();
            dummyString();
            return;
        }
        initEnterAnim();
        dummyString();
        initContentView();
        initLayout();
        updatePageState(config);
        dummyString();
        if (savedInstanceState != null) {
            // A restored instance finishes when AdManager has no ext token. finish() only
            // schedules closing, so the rest of onCreate still runs.
            if (AdManager.getInstance().getExtToken() == null) {
                finish();
            }
        }
        dummyString();
        initReceiver();
        registerMessageListener();
        loadUrl();
        dummyString();
    }

    @Override
    public void onVideoAdClose(String data1, String data2) {
        // The ad and captcha callbacks below pass their data to the page through MessageSender,
        // which writes into the WebView.
        MessageSender.sendPair(webView, data1, data2);
        dummyString();
    }

    @Override
    public void onCaptchaResult(boolean data1, String types) {
        MessageSender.sendFlagged(webView, data1, types);
        dummyString();
    }

    @Override
    public void onVideoAdError() {
        MessageSender.sendEmpty(webView);
        dummyString();
    }

    @Override
    public void rewardVideoCloseCallback() {
        MessageSender.sendDefault(webView);
        dummyString();

    }

    @Override
    public void onQfqReady() {
        // Only the first ready signal loads the fixed string. The flag also makes onResume repeat
        // that load from then on.
        if (!qfqReady) {
            qfqReady = true;
            dummyString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    dummyText(StringDecoder.decode(new byte[]{}, new byte[]{}), -4368034341190249609L);
                }

                public static String dummyText(String text, long value) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
        }
        dummyString();
    }

    public void addEventBridge(ScoreRules bridge) {
        // Duplicates are compared with equals, so a handler is tried at most once for each call.
        if (!eventBridges.contains(bridge)) {
            dummyString();
            eventBridges.add(bridge);
        }
    }

    private void dispatchBridgeCall(Map data, Callback2 callback) throws Throwable {
        boolean handled = false;
        dummyString();
        // Handlers are tried in insertion order, and the first one for which
        // callJavascriptInterface returns true ends the search.
        for (ScoreRules bridge : eventBridges) {
            if (keys.JsBridge.callJavascriptInterface(bridge, data, callback)) {
                handled = true;
                dummyString();
                break;
            }
        }

        // When no handler accepts the call, the exception is thrown to the JsBridge handler
        // registered in initLayout.
        if (!handled) {
            dummyString();
            throw new IllegalArgumentException();
        }
    }

    public void initJsEvent() {
        // Both objects are exposed to page JavaScript under decoded names. They are added in
        // initLayout before the first load, so the first page can see them.
        webView.addJavascriptInterface(videoAdHelper, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        dummyString();
        webView.addJavascriptInterface(jsBridge, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * 展示视频广告
     */
    @Override
    public void pullVideoWithDialog(final int adType, String adContent) {
        // adType 1 opens PullDialogActivity with pvd5 data, adType 2 opens bkm7 with ejkdobgs2
        // data, and other values do nothing. After the screen opens, the video ad is shown
        // adConfig.time seconds later; a time of 3 gives 3000 ms. A JSON parse failure returns
        // without opening anything.
        if (adType == 1) {
            dummyString();
            if (!DeviceUtils.isNullOrEmpty(adContent)) {
                try {
                    JSONObject json = new JSONObject(adContent);
                    final pvd5 qfqAdData = new pvd5();
                    dummyString();
                    qfqAdData.jsonToObject(json);
                    if (!DeviceUtils.isNullOrEmpty(adContent)) {
                        Intent intent = new Intent();
                        dummyString();
                        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), qfqAdData);
                        intent.setClass(kycgup1.this, PullDialogActivity.class);
                        kycgup1.this.startActivity(intent);
                    }
                    dummyString();
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoAdHelper.showVideoAdWithType(qfqAdData.adConfig.adType, qfqAdData.adConfig.adCode, null);
                        }

                        public static String dummyText(boolean flag, double ratio, float scale) {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        public static long dummyLong() {
                            return 4708527686360381283L;
                        }

                        public static String dummyText(double ratio) {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }, qfqAdData.adConfig.time * 1000);
                } catch (Exception ignore) {
                    return;
                }
                dummyString();
            }

        } else if (adType == 2) {
            dummyString();
            if (!DeviceUtils.isNullOrEmpty(adContent)) {
                try {
                    JSONObject json = new JSONObject(adContent);
                    dummyString();
                    final ejkdobgs2 qfqAdData = new ejkdobgs2();
                    qfqAdData.jsonToObject(json);
                    if (!DeviceUtils.isNullOrEmpty(adContent)) {
                        Intent intent = new Intent();
                        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), qfqAdData);
                        dummyString();
                        intent.setClass(kycgup1.this, bkm7.class);
                        startActivity(intent);
                    }
                    dummyString();
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoAdHelper.showVideoAdWithType(qfqAdData.adConfig.adType, qfqAdData.adConfig.adCode, null);
                            dummyInt();
                        }

                        public static int dummyInt() {
                            return 1449934953;
                        }

                        public static long dummyLong(long value, int number) {
                            return -6983361016287250751L;
                        }
                    }, qfqAdData.adConfig.time * 1000);
                } catch (Exception ignore) {
                    return;
                }
                dummyString();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dummyString();
        if (webView != null) {
            webView.onResume();
            if (qfqReady) {
                webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (config != null && config.getButtonInfo() != null) {
            dummyString();
            if (keyCode == KeyEvent.KEYCODE_BACK && config.getButtonInfo().isHasInterceptBackBtn()) {
                webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                return true;
            }
            dummyString();
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            dummyString();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finishAction();
                initExitAnim();
                return true;
            }
        }
        dummyString();
        return super.onKeyDown(keyCode, event);
    }

    public WebView getWebViewInstance() {
        return webView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dummyString();
        // The multi-file callback takes priority. The single-Uri one gets the picked Uri only on
        // RESULT_OK with data, and null otherwise.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if ((null == fileUploadCallback) && (null == fileChooserCallback)) return;
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (fileChooserCallback != null) {
                dummyString();
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            }
            dummyString();
        } else if (requestCode == 17) {
            // Request code 17 repeats the running-app check with the callback stored by
            // checkIsAppRunning.
            checkIsAppRunning(pendingLogger);
        }
    }

    @Override
    public void onBackPressed() {
        finishAction();
        dummyString();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes config JSON and url so that initModel can rebuild the page after the Activity is
        // recreated.
        super.onSaveInstanceState(outState);
        dummyString();
        if (outState != null) {
            outState.putString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), configJson);
            outState.putString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), url);
        }
        dummyString();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent and JavaScript is turned off before destroy, so
        // no callbacks reach the Activity while it is torn down.
        if (webView != null) {
            dummyString();
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            dummyString();
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            dummyString();
            webView.destroy();
        }
        if (downloadReceiver != null) {
            dummyString();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }

        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);
        }
        dummyString();

        // Covers the case where the system destroys the Activity without finishAction having run
        // its cleanup.
        if (!exited) {
            removeListener();
        }
        dummyString();
        super.onDestroy();

    }

    /**
     * Starts this Activity for a simple page: the title, or "" if blank; the URL; orientation 1;
     * back shown; refresh and close hidden; toolbarStatus 1; a fixed status bar color. The built
     * config is serialized to JSON for initModel to parse, and the URL goes in a separate extra
     * because onCreate finishes without one.
     */
    public static void startActivity(Activity activity, myykddx0 pageConfig) {
        Intent intent = new Intent();
        dummyString();
        myykddx0.Builder builder = new myykddx0.Builder();
        myykddx0.Builder urlBuilder = builder.title(JsonUtils.isBlank(pageConfig.getTitle()) ? "" : pageConfig.getTitle())
                .url(pageConfig.getUrl());
        dummyString();
        myykddx0.Builder buttonBuilder = urlBuilder.orientation(1).hasRefresh(false).hasBack(true).hasClose(false);
        dummyString();
        buttonBuilder.toolbarStatus(1)
                .statusBarColor(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), new Gson().toJson(builder.build()));
        dummyString();
        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), pageConfig.getUrl());
        intent.setClass(activity, kycgup1.class);
        dummyString();
        activity.startActivity(intent);
    }

    @Override
    public void updatePageState(String pageStateJson) {
        if (DeviceUtils.isNullOrEmpty(pageStateJson)) {
            dummyString();
            return;
        }
        config = new Gson().fromJson(pageStateJson, rfc0.class);
        dummyString();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                kycgup1 activity = kycgup1.this;
                activity.updatePageState(activity.config);
                dummyText(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.36554158F, 334855004,
                        2116264637);
            }

            public static String dummyText(String text, float ratio, int number, int count) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static double dummyDouble() {
                return 0.40687551871641003;
            }
        });
        dummyString();
    }

    public static String dummyString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
