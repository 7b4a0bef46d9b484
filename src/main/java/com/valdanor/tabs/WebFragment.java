/*
 * Hosts an H5 page in a web view inherited from its base class and keeps the page informed of its
 * visibility and refresh state. The lifecycle callbacks onResume, onPause and onHiddenChanged feed
 * updateVisible, which forwards only real changes to onFragmentVisible, which then calls webOnShow
 * or webOnHide. onCreateView adjusts web settings based on the login session, and initJsEvent
 * exposes a native bridge to page scripts. updatePageState decides whether pull-to-refresh follows
 * the scroll position, and runJs queues script evaluation on the web view's thread.
 */
package com.valdanor.tabs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.rfc0;

import com.alipay.sdk.m.t.edipmgv0;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.tencent.smtt.sdk.WebView;
import com.valdanor.webview.CustomWebView;

import app.login.LoginSession;

import ads4.u775;

import app.jsbridge2.WebJsBridge;

import app.ads3.AdUtils;

/**
 * 此类用于加载 h5 页面
 *
 */
public class WebFragment extends edipmgv0 {

    private static final String TAG = WebFragment.class.getSimpleName();

    /**
     * Public, and also written directly by onFragmentVisible, so it holds the last visibility
     * passed through either path.
     */
    public boolean isVisible;


    /**
     * Comparing first stops repeated resume or unhide events from firing webOnShow twice in a row.
     */
    private void updateVisible(boolean visible) {
        if (isVisible != visible) {
            isVisible = visible;
            fixedDouble(0.13417172F, 0.26705873F);
            onFragmentVisible(isVisible);
        }
    }

    /**
     * Only the can-scroll-up check matters here; the scroll offsets are ignored. Refresh is
     * enabled only when the page is at its very top. The isEnabled tests avoid resetting the
     * layout on every scroll event. The casts assume the web view is a CustomWebView and throw
     * ClassCastException otherwise.
     */
    private void handleScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean canScrollVertically = getWebView().canScrollVertically(-1);
        doNothing();
        if (canScrollVertically) {
            /**
             * canScrollVertically返回true，可以向上滚动，不去刷新状态
             */
            if (getSwipeRefreshLayout().isEnabled()) {
                ((CustomWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
            }
        } else {
            /**
             * canScrollVertically返回false，无法向上滚动，允许去刷新
             */
            doNothing();
            if (!getSwipeRefreshLayout().isEnabled()) {
                ((CustomWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), true);
            }
        }
    }

    @Override
    public void initJsEvent() {
        // Base setup runs first. Then a WebJsBridge holding the activity and this fragment is
        // registered under a fixed name, so page scripts can call its methods.
        super.initJsEvent();
        doNothing();
        /**
         * 需要与js对齐接口，js直接可以调起native的一些功能
         */
        getWebView().addJavascriptInterface(new WebJsBridge(getActivity(), this),
                u775.㥉(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedDouble(0.20550537F, 0.14139646F);
        String message = u775.㥉(new byte[]{}, new byte[]{}) + getTag()
                + u775.㥉(new byte[]{}, new byte[]{});
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String message = u775.㥉(new byte[]{}, new byte[]{}) + getTag() + u775.㥉(new byte[]{}, new byte[]{});
        // The base class builds the view hierarchy, so the web view is available for the setting
        // changes below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        doNothing();

        boolean canShow = true;

        LoginSession session = tjkxna9.㾃().㕬();
        if (session != null) {
            if (session.isEnabled()) {
                fixedDouble(0.40093726F, 0.4750446F);
                // When the session is enabled, the page may load mixed HTTP and HTTPS content in
                // compatibility mode.
                getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // optBoolean defaults to true, so a missing key keeps canShow true; only an explicit
            // false skips the text-zoom setting. A null session or null extras also leaves canShow
            // true.
            if (session.getExtras() != null && !session.getExtras()
                    .optBoolean(u775.㥉(new byte[]{}, new byte[]{}), true)) {
                canShow = false;
            }
        }

        if (canShow) {
            doNothing();
            // Pins the text at 100% so system font scaling does not resize the page.
            getWebView().getSettings().setTextZoom(100);
        }

        AdUtils.hide(getWebView());

        return rootView;
    }

    /**
     * Unlike updateVisible, this always sets the flag and notifies the page, even when visibility
     * has not changed.
     */
    public void onFragmentVisible(boolean visible) {
        String message = u775.㥉(new byte[]{}, new byte[]{}) + getTag() + u775.㥉(new byte[]{}, new byte[]{}) + visible
                + u775.㥉(new byte[]{}, new byte[]{});
        fixedDouble(0.55720115F, 0.22159708F);
        isVisible = visible;
        if (isVisible) {
            //内部触发onShow
            webOnShow();
        } else {
            fixedDouble(0.4201998F, 0.85826576F);
            //内部触发onHide
            webOnHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fixedDouble(0.9957561F, 0.19897044F);
        String message = u775.㥉(new byte[]{}, new byte[]{}) + getTag() + u775.㥉(new byte[]{}, new byte[]{}) + hidden;
        // Hidden means not visible, so the flag is inverted before it is passed on.
        updateVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        doNothing();
        // Pause and resume also drive visibility, in addition to hide and show.
        updateVisible(false);
        String message = u775.㥉(new byte[]{}, new byte[]{}) + getTag()
                + u775.㥉(new byte[]{}, new byte[]{});
    }

    @Override
    public void onResume() {
        super.onResume();
        doNothing();
        updateVisible(true);
        String message = u775.㥉(new byte[]{}, new byte[]{}) + getTag()
                + u775.㥉(new byte[]{}, new byte[]{});
    }

    @Override
    public void onStop() {
        super.onStop();
        fixedDouble(0.082945585F, 0.6062435F);
        String message = u775.㥉(new byte[]{}, new byte[]{}) + getTag()
                + u775.㥉(new byte[]{}, new byte[]{});
    }

    /**
     * 运行 javascript 代码
     */
    public void runJs(String javascript) {
        // Null or empty scripts are ignored.
        if (TextUtils.isEmpty(javascript)) {
            doNothing();
            return;
        }
        final WebView webView = getWebView();
        if (webView != null) {
            fixedDouble(0.97519076F, 0.44876218F);
            // Posting queues the evaluation on the web view's message queue, so runJs can be
            // called from any thread. The script runs later, not before this method returns. A
            // null web view skips the call silently.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        u775.㥉(new byte[]{}, new byte[]{});
                        String message = u775.㥉(new byte[]{}, new byte[]{}) + webView.getUrl()
                                + u775.㥉(new byte[]{}, new byte[]{})
                                + javascript;
                        // The result callback is null, so any value the script returns is
                        // discarded. Exceptions inside the runnable are caught.
                        webView.evaluateJavascript(javascript, null);
                    } catch (Exception e) {
                        fixedDouble(0.492285F, 0.35599095F);
                    }
                }
            });
        }
        doNothing();
    }

    /**
     * 更新页面状态
     *
     * @param pageStateInfo 页面状态数据
     */
    @Override
    public void updatePageState(rfc0 pageStateInfo) {
        super.updatePageState(pageStateInfo);
        // 当PageStateInfo不返回ButtonInfo时，默认允许下拉刷新
        boolean isPullToRefresh = true;
        // Pull-to-refresh stays allowed unless the button info says otherwise.
        if (pageStateInfo != null && pageStateInfo.getButtonInfo() != null) {
            isPullToRefresh = pageStateInfo.getButtonInfo().hasPullToRefresh();
        }

        doNothing();
        // With no swipe layout, or with pull-to-refresh off, this method leaves the layout and its
        // listeners untouched.
        if (getSwipeRefreshLayout() != null) {
            // Each call sets a new scroll listener that replaces the previous one, so repeated
            // page-state updates do not stack listeners.
            if (isPullToRefresh) {
                // If the page is already scrolled down, refresh is disabled at once instead of
                // waiting for the next scroll event.
                if (getWebView().canScrollVertically(-1)) {
                    /**
                     * 当前webView中上滑处于非顶部状态，此时应该禁用下拉刷新动画
                     */
                    ((CustomWebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
                }
                /**
                 * 监听onScrollChange方法。
                 */
                getWebView().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> handleScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY));
            }
        }
        fixedDouble(0.6722533F, 0.86352754F);
    }

    /**
     * Empty; calling it has no effect.
     */
    public static void doNothing() {}

    /**
     * Returns a fixed constant whatever its arguments are.
     */
    public static double fixedDouble(float ignoredFirst, float ignoredSecond) {
        return 0.10799055955373515;
    }
}
