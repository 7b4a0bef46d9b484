/*
 * Hosts a stack of web page views and turns their web callbacks into page actions. Each page view
 * gets this object as its chrome, web-client and event proxy, and the overridden callbacks below
 * handle URL overrides, titles, prompts, SSL errors and load failures for it. A URL that starts
 * with the bridge prefix becomes a command: callback-style commands carry a function name, a
 * callback id and a JSON payload into handleJsCall, which answers through JsInvocation. pushPage
 * and popPageWithAnimation swap the current page with the stack under a 400 ms slide, and the
 * transitioning flag blocks touches and back handling until the slide ends.
 */
package com.alipay.sdk.m.x;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.bitmap.FeatureSwitch;

import strings.StringDecoder;

import app.config2.AppInfo;
import config2.UserAccount;

import jsbridge.CpuFileFilter;

import app.diagnostics.AdLogger;

import jsbridge.PageStack;

import app.tracking.SessionTracker;

/**
 * Implements three callback interfaces of e; most methods are synchronized, so the page fields,
 * the stack and the flags change only under this instance's lock.
 */
public class d extends c implements e.u3892_2, e.u759_2, e.u1e4c_2 {
    /**
     * Ṍ closes the activity only when the prompt key contains this marker and also starts with a
     * second decoded constant.
     */
    public static final String closeMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * ᔤ strips exactly 17 characters after matching this prefix, so the command only starts at the
     * right place when the prefix is 17 characters long.
     */
    public static final String bridgePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * handleBridgeCommand tests this prefix second, after callbackPrefix; an earlier matching
     * prefix wins.
     */
    public static final String goBackPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String setTitlePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reloadPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String backButtonPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String closePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String loadUrlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Checked first in handleBridgeCommand; matching commands go to handleJsCall with three values
     * read from the parsed parameters.
     */
    public static final String callbackPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The keys from goBackKey through callKey are compared in handleJsCall's first switch, by hash
     * code and then by equals.
     */
    public static final String goBackKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * titleKey is used both as a function name and as the field that holds the title text, in JSON
     * payloads and in URL parameters alike.
     */
    public static final String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String backButtonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String refreshButtonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String closeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pushKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String payloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageStateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String urlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String callKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to true only by 㞡 and not reset anywhere here; ຝ reads it through getLoadFailed.
     */
    public boolean loadFailed;
    /**
     * Holds the pages beneath the current one: pushPage pushes the outgoing page,
     * popPageWithAnimation pops it back, and ೞ clears it.
     */
    public PageStack pageStack;
    /**
     * When true, handleBackPress finishes the activity; when false, the page is handed a decoded
     * address instead. setPageInfo changes it.
     */
    public boolean closeOnBack;
    /**
     * Only 䁣 reads it, comparing it with a decoded constant to choose which page method gets the
     * URL.
     */
    public String lastUrl;
    public final SessionTracker statistics;
    /**
     * True from the start of a push or pop slide until its onAnimationEnd; while it is set,
     * touches are intercepted and ຝ skips handleBackPress.
     */
    public boolean transitioning;
    /**
     * The page currently on top; pushPage and popPageWithAnimation replace it, and it is null when
     * createWebView fails.
     */
    public e webView;

    /**
     * The fields are set before createWebView, so the new page is built with the tracker and an
     * empty stack in place. If creation throws, webView stays null and the constructor still
     * returns.
     */
    public d(Activity host, SessionTracker tracker, String force) {
        super(host, force);
        this.closeOnBack = true;
        this.lastUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.transitioning = false;
        this.webView = null;
        this.pageStack = new PageStack();
        this.statistics = tracker;
        createWebView();
    }

    /**
     * Lets the anonymous listeners and callers outside the class write the flag; it returns the
     * value it wrote so the call can be used in an expression.
     */
    public static boolean setTransitioning(d container, boolean transitioning) {
        container.transitioning = transitioning;
        return transitioning;
    }

    // Runs a named bridge function with its JSON arguments and answers through the callback id.
    private synchronized void handleJsCall(String functionName, String callbackId, String payload) {
        // There is no page to send an answer to, so the call is dropped without a callback.
        if (this.webView == null) {
            return;
        }
        // The payload string is parsed into JSON once here; JsInvocation keeps only a weak
        // reference to the page for its later answer.
        JsInvocation call = new JsInvocation(this.webView, functionName, callbackId, FeatureSwitch.toJsonObject(payload));
        Context ctx = this.webView.getContext();
        try {
            String str = call.functionName;
            // 65535 matches no case in the second switch, so an unknown function name falls to
            // default and does nothing.
            char c = 65535;
            // The hash code narrows the candidates, and equals confirms the match because
            // different strings can share a hash. Each match maps to an index from 0 to 9.
            switch (str.hashCode()) {
                case -1785164386:
                    if (str.equals(urlKey)) {
                        c = '\b';
                        break;
                    }
                    break;
                case -552487705:
                    if (str.equals(callKey)) {
                        c = '\t';
                        break;
                    }
                    break;
                case 3015911:
                    if (str.equals(goBackKey)) {
                        c = 2;
                        break;
                    }
                    break;
                case 3127582:
                    if (str.equals(closeKey)) {
                        c = 3;
                        break;
                    }
                    break;
                case 110371416:
                    if (str.equals(titleKey)) {
                        c = 0;
                        break;
                    }
                    break;
                case 1085444827:
                    if (str.equals(reloadKey)) {
                        c = 1;
                        break;
                    }
                    break;
                case 1703426986:
                    if (str.equals(pushKey)) {
                        c = 6;
                        break;
                    }
                    break;
                case 1906413305:
                    if (str.equals(backButtonKey)) {
                        c = 4;
                        break;
                    }
                    break;
                case 1947723784:
                    if (str.equals(pageStateKey)) {
                        c = 7;
                        break;
                    }
                    break;
                case 2033767917:
                    if (str.equals(refreshButtonKey)) {
                        c = 5;
                        break;
                    }
                    break;
            }
            JSONObject response;
            String url;
            JSONObject params;
            switch (c) {
                case 0:
                    String proxyCloseFlag = titleKey;
                    // The title is only replaced when the payload has the field; a missing field
                    // leaves the current title unchanged.
                    if (call.payload.has(proxyCloseFlag)) {
                        this.webView.getTitle().setText(call.payload.optString(proxyCloseFlag, ""));
                        return;
                    }
                    return;
                case 1:
                    this.webView.getWebView().reload();
                    return;
                case 2:
                    goBackOrClose();
                    return;
                case 3:
                    // The info string is stored first, then the activity finishes with the
                    // payload's boolean, which defaults to false when absent.
                    AppInfo.setInfo(call.payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    finishWithResult(call.payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    return;
                case 4:
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE; a missing flag defaults to
                    // true, which shows the button.
                    this.webView.getBackButton().setVisibility(call.payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true) ? 0 : 4);
                    return;
                case 5:
                    this.webView.getRefreshButton().setVisibility(call.payload.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true) ? 0 : 4);
                    return;
                case 6:
                    // An empty title leaves the new page's default title, because pushPage only
                    // sets non-empty titles.
                    pushPage(
                            call.payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                            call.payload.optString(titleKey, "")
                    );
                    return;
                case 7:
                    // Answers with a fixed entry plus the tracker's paused state and app version.
                    response = new JSONObject();
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.statistics.isPaused());
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.statistics.getAppVersion());
                    call.invokeCallback(response);
                    return;
                case '\b':
                    url = this.webView.getUrl();
                    // The login-state query answers only pages whose current URL passes the allow
                    // check; a blocked URL is logged and gets no callback.
                    if (!FeatureSwitch.isUrlAllowed(this.statistics, url)) {
                        AdLogger.logEvent(this.statistics, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        return;
                    }
                    response = new JSONObject();
                    // The login state is logged as text and also sent back to the page as a
                    // boolean.
                    boolean isLogin = UserAccount.isLoggedIn(this.statistics, ctx);
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isLogin);
                    AdLogger.logValue(this.statistics, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(isLogin));
                    call.invokeCallback(response);
                    return;
                case '\t':
                    // The same URL gate as the previous case guards the login call.
                    url = this.webView.getUrl();
                    if (!FeatureSwitch.isUrlAllowed(this.statistics, url)) {
                        AdLogger.logEvent(this.statistics, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        return;
                    }
                    params = call.payload.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String callback = call.payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // A missing parameter object, or an empty value in either of the two
                        // fields read from it, returns without any callback.
                        if (params == null) {
                            return;
                        }
                        String phone = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String password = params.optString(nameKey);
                        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                            return;
                        }
                        // Login needs an Activity, so a page whose context is not one gets no
                        // answer. 1010 is passed as the request code, and the result returns
                        // through JsResultCallback.
                        if (ctx instanceof Activity) {
                            UserAccount.login(this.statistics, (Activity) ctx, 1010, phone, password, new JsResultCallback(call, callback));
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            // Any Throwable, including a JSONException from building a response, is logged with
            // the function name, and the page gets no callback.
            AdLogger.logError(this.statistics, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e, functionName);
        }
    }

    /**
     * With an empty stack the activity simply finishes; either way the method returns true.
     */
    private synchronized boolean popPageWithAnimation() {
        if (this.pageStack.isEmpty()) {
            this.ᯞ.finish();
        } else {
            this.transitioning = true;
            // The outgoing page is held in a final local so the listener can still reach it after
            // webView points at the popped page.
            final e previousView = this.webView;
            this.webView = this.pageStack.pop();
            // Slides the current page out to the right.
            TranslateAnimation animation = new TranslateAnimation(1, 0.0f, 1, 1.0f, 1, 0.0f, 1, 0.0f);
            animation.setDuration(400);
            // Without fill-after, the view does not stay at its end offset once the slide
            // finishes.
            animation.setFillAfter(false);
            animation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The old page's ݵ is called only after the slide ends; clearing the flag here
                    // lets touches and back presses through again.
                    previousView.ݵ();
                    d.this.transitioning = false;
                }
            });
            // The animation is set before removeView; a ViewGroup keeps drawing a removed child
            // that still has an animation, so the old page slides out over the popped one.
            previousView.setAnimation(animation);
            removeView(previousView);
            addView(this.webView);
        }
        return true;
    }

    /**
     * Goes back in web history first; with no history it finishes with false when no pages are
     * stacked, and pops a stacked page otherwise.
     */
    private synchronized void goBackOrClose() {
        WebView webView = this.webView.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (this.pageStack == null || this.pageStack.isEmpty()) {
            finishWithResult(false);
        } else {
            popPageWithAnimation();
        }
    }

    private synchronized boolean createWebView() {
        try {
            // Both options come from the negation of 㓓(), so they are always equal to each other.
            e.u37a1_2 options = new e.u37a1_2(!㓓(), !㓓());
            this.webView = new e(this.ᯞ, this.statistics, options);
            this.webView.setChromeProxy(this);
            this.webView.setWebClientProxy(this);
            this.webView.setWebEventProxy(this);
            addView(this.webView);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized boolean pushPage(final String url, String title) {
        // The outgoing page is captured first; a Throwable while building the new page returns
        // false before the stack, the flag or the layout is touched.
        final e previousPage = this.webView;
        try {
            e.u37a1_2 options = new e.u37a1_2(!㓓(), !㓓());
            this.webView = new e(this.ᯞ, this.statistics, options);
            this.webView.setChromeProxy(this);
            this.webView.setWebClientProxy(this);
            this.webView.setWebEventProxy(this);
            if (!TextUtils.isEmpty(title)) {
                this.webView.getTitle().setText(title);
            }
        } catch (Throwable th) {
            return false;
        }
        // The flag is raised before the view is added, so touches are intercepted for the whole
        // slide.
        this.transitioning = true;
        this.pageStack.push(previousPage);
        // Slides the new page in from the right.
        TranslateAnimation animation = new TranslateAnimation(1, 1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f);
        animation.setDuration(400);
        animation.setFillAfter(false);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The old page leaves the layout and the URL is passed to the new page only once
                // the slide is over, so the new page is still empty while it slides in.
                d.this.removeView(previousPage);
                d.this.webView.㢒(url);
                d.this.transitioning = false;
            }
        });
        // The animation is attached before addView, so it begins when the view is first drawn.
        this.webView.setAnimation(animation);
        addView(this.webView);
        return true;
    }

    private synchronized void finishWithResult(boolean success) {
        // The result flag is stored before finish, so it is already set when the activity closes.
        AppInfo.setEnabled(success);
        this.ᯞ.finish();
    }

    private void loadInitialUrl() {
        if (this.webView != null) {
            // A null webView makes this a no-op; ݵ and 㥉 both call it.
            this.webView.getWebView().loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static e getWebView(d container) {
        return container.webView;
    }

    /**
     * Acts only when both the activity and the current page exist; closeOnBack picks between
     * finishing and handing the page a decoded address.
     */
    private synchronized void handleBackPress() {
        Activity activity = this.ᯞ;
        e page = this.webView;
        if (activity != null && page != null) {
            if (this.closeOnBack) {
                activity.finish();
            } else {
                page.㢒(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static SessionTracker getStatistics(d container) {
        return container.statistics;
    }

    // Dispatches a bridge command taken from the URL to the matching page action.
    private synchronized void handleBridgeCommand(String command) {
        // The parameters are parsed once for every branch, even for the branches that read none of
        // them.
        Map<String, String> params = FeatureSwitch.parseParams(this.statistics, command);
        // The prefixes are tested in a fixed order and the first match wins; a command that
        // matches none of them is ignored.
        if (command.startsWith(callbackPrefix)) {
            handleJsCall(
                    params.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    params.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    params.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
            );
        } else if (command.startsWith(goBackPrefix)) {
            goBackOrClose();
        } else {
            // A set-title command without the title key falls through to the later prefix tests
            // instead of stopping here.
            if (command.startsWith(setTitlePrefix) && params.containsKey(titleKey)) {
                this.webView.getTitle().setText(params.get(titleKey));
            } else if (command.startsWith(reloadPrefix)) {
                this.webView.getWebView().reload();
            } else if (command.startsWith(backButtonPrefix) && params.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                CharSequence visibility = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only an exact match with the decoded constant shows the button; any other value
                // hides it with 4.
                boolean visible = TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), visibility);
                this.webView.getBackButton().setVisibility(visible ? 0 : 4);
            } else if (command.startsWith(closePrefix)) {
                // The info is stored first; the result is true only when the value exactly equals
                // a decoded constant, and a missing value gives false.
                AppInfo.setInfo(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                CharSequence result = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishWithResult(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), result));
            } else if (command.startsWith(loadUrlPrefix)) {
                this.webView.㢒(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public synchronized boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true while a slide runs keeps the child pages from receiving any touch events.
        return this.transitioning || super.onInterceptTouchEvent(event);
    }

    @Override
    public synchronized void ݙ(e pageView) {
        // Routes the page's back event into handleBackPress.
        handleBackPress();
    }

    @Override
    public synchronized boolean ݵ(e pageView, String url) {
        // Logs the elapsed-realtime timestamp joined to a summary of the URL.
        AdLogger.logValue(
                this.statistics,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                SystemClock.elapsedRealtime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeatureSwitch.summarize(url)
        );
        // An empty URL, or one ending in the decoded suffix, skips loadInitialUrl; the false
        // return is the same in both cases.
        if (!TextUtils.isEmpty(url) && !url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loadInitialUrl();
        }
        return false;
    }

    public boolean getLoadFailed() {
        return this.loadFailed;
    }

    @Override
    public synchronized void ೞ() {
        // Only the current page gets its ݵ call; the pages in the stack are dropped by clear
        // without one.
        this.webView.ݵ();
        this.pageStack.clear();
    }

    @Override
    public synchronized boolean ຝ() {
        if (this.ᯞ == null) {
            return true;
        }
        if (㓓()) {
            // A missing page or web view ends the activity at once, with no info stored.
            if (this.webView == null || this.webView.getWebView() == null) {
                this.ᯞ.finish();
                return true;
            } else if (this.webView.getWebView().canGoBack()) {
                // With web history and no load failure the press is consumed and nothing happens.
                if (!getLoadFailed()) {
                    return true;
                }
                // After a load failure, info built from the status code and text is stored before
                // the activity finishes.
                com.alipay.sdk.m.j.c status = com.alipay.sdk.m.j.c.b(com.alipay.sdk.m.j.c.f.b());
                AppInfo.setInfo(AppInfo.buildInfo(status.b(), status.a(), ""));
                this.ᯞ.finish();
                return true;
            } else {
                // With no web history, the pay info is stored back and the activity finishes.
                AppInfo.setInfo(AppInfo.getPayInfo());
                this.ᯞ.finish();
                return true;
            }
        } else if (!this.transitioning) {
            handleBackPress();
        }
        return true;
    }

    @Override
    public synchronized boolean ᇁ(e pageView, SslErrorHandler handler, SslError error) {
        if (this.ᯞ == null) {
            return true;
        }
        AdLogger.logEvent(
                this.statistics,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error
        );
        // Final copies let the Runnable and the click listener reach the activity and the handler.
        final Activity dialogActivity = this.ᯞ;
        final SslErrorHandler sslErrorHandler = handler;
        // The dialog is built on the UI thread because this callback may run on another thread.
        this.ᯞ.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CpuFileFilter.showDialog(dialogActivity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The listener given here cancels the SSL handler, logs the
                                // choice, stores the pay info and finishes the activity; the
                                // handler's proceed is never called here.
                                sslErrorHandler.cancel();
                                AdLogger.logEvent(
                                        d.getStatistics(d.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                );
                                AppInfo.setInfo(AppInfo.getPayInfo());
                                dialogActivity.finish();
                            }
                        },
                        null,
                        null
                );
            }
        });
        return true;
    }

    @Override
    public synchronized boolean ᔤ(e pageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (this.ᯞ == null) {
            return true;
        }
        // Scheme handling in FeatureSwitch goes first, and a URL it takes skips every check below.
        if (FeatureSwitch.handleUrlScheme(this.statistics, url, this.ᯞ)) {
            return true;
        }
        if (url.startsWith(bridgePrefix)) {
            // The command is the text after the first 17 characters, handed to
            // handleBridgeCommand.
            handleBridgeCommand(url.substring(17));
        } else if (TextUtils.equals(url, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Exactly matching the decoded URL closes the activity with a false result.
            finishWithResult(false);
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.webView.㢒(url);
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.webView.㢒(url);
        } else {
            // Any URL that matches none of the tests becomes an Intent with a decoded action; a
            // failure to start it is logged and the URL still counts as handled.
            try {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.parse(url));
                this.ᯞ.startActivity(intent);
            } catch (Throwable th) {
                AdLogger.logException(this.statistics, StringDecoder.decode(new byte[]{}, new byte[]{}), th);
            }
        }
        return true;
    }

    @Override
    public synchronized void ᙘ(e pageView, String title) {
        if (!title.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !pageView.getUrl().endsWith(title)) {
            this.webView.getTitle().setText(title);
        }
    }

    @Override
    public synchronized boolean Ṍ(e pageView, String url, String key, String message, JsPromptResult result) {
        if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && key.contains(closeMarker)) {
            this.ᯞ.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    d.this.ᯞ.finish();
                }
            });
        }
        result.cancel();
        return true;
    }

    /**
     * The title goes to the current page only; lastUrl and closeOnBack later steer 䁣 and
     * handleBackPress.
     */
    public synchronized void setPageInfo(String title, String url, boolean closeOnBack) {
        this.lastUrl = url;
        this.webView.getTitle().setText(title);
        this.closeOnBack = closeOnBack;
    }

    @Override
    public synchronized boolean 㞡(e pageView, int errorCode, String description, String failingUrl) {
        this.loadFailed = true;
        AdLogger.logEvent(
                this.statistics,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + failingUrl
        );
        pageView.getRefreshButton().setVisibility(0);
        return false;
    }

    @Override
    public synchronized void 㢒(e pageView) {
        pageView.getWebView().reload();
        pageView.getRefreshButton().setVisibility(4);
    }

    @Override
    public synchronized boolean 㥉(e pageView, String url) {
        AdLogger.logValue(
                this.statistics,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                SystemClock.elapsedRealtime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeatureSwitch.summarize(url)
        );
        loadInitialUrl();
        pageView.getRefreshButton().setVisibility(0);
        return true;
    }

    @Override
    public synchronized void 䁣(String url) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(this.lastUrl)) {
            this.webView.ݙ(url, null);
        } else {
            this.webView.㢒(url);
        }
        c.ᯞ(this.webView.getWebView());
    }

    /**
     * Holds one bridge call until it is answered; the weak reference does not keep the page
     * reachable while a login is pending.
     */
    public static class JsInvocation {
        public final String callbackIdValue;
        public final JSONObject payload;
        /**
         * Becomes true only after an answer is handed to a page, which makes the callback
         * one-shot.
         */
        public boolean invoked = false;
        public final WeakReference<e> webViewRef;
        public final String functionName;

        public JsInvocation(e webView, String functionName, String rawCallbackId, JSONObject parsedPayload) {
            this.webViewRef = new WeakReference<>(webView);
            this.functionName = functionName;
            this.callbackIdValue = rawCallbackId;
            this.payload = parsedPayload;
        }

        // Answers the page once; later calls are ignored.
        public void invokeCallback(JSONObject result) {
            if (!this.invoked) {
                // If no page is returned, invoked stays false, so a later call can still answer.
                e webView = FeatureSwitch.getPageView(this.webViewRef);
                if (webView != null) {
                    this.invoked = true;
                    // The callback id and the JSON text are each sanitized before they are
                    // formatted into the decoded template.
                    webView.㢒(String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Object[]{
                                    sanitize(this.callbackIdValue),
                                    sanitize(result.toString())
                            }));
                }
            }
        }

        /**
         * Null or empty input gives an empty string; otherwise every occurrence of the decoded
         * substring is removed.
         */
        public static String sanitize(String value) {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            return value.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
    }

    /**
     * Turns a login result into a JSON answer for the pending bridge call.
     */
    public static class JsResultCallback implements UserAccount.LoginCallback {
        public final String callbackId;
        public final JsInvocation invocation;

        public JsResultCallback(JsInvocation invocation, String callbackId) {
            this.invocation = invocation;
            this.callbackId = callbackId;
        }

        @Override
        public void onResult(boolean success, JSONObject userInfo, String errorMessage) {
            try {
                // org.json's put with a null value removes the key, so a null userInfo or
                // errorMessage leaves that field out of the answer.
                this.invocation.invokeCallback(
                        new JSONObject()
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), success)
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.callbackId)
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo)
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage)
                );
            } catch (JSONException e) {
                // the result is dropped when it cannot be built
            }
        }
    }

    /**
     * A no-op adapter, so the slide listeners only need to override onAnimationEnd.
     */
    public static abstract class SimpleAnimationListener implements Animation.AnimationListener {
        public SimpleAnimationListener() {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
