/*
 * Shows an HTML ad in a WebView and passes the page's JavaScript callbacks on to native ad and
 * dislike listeners. The constructor builds a bridge context and a controller, registers one
 * bridge entry that tries an ordered list of handlers, and applies the WebView settings. loadAd
 * stores the ad JSON and listener, then loads the ad's URL, or, when the URL matches the previous
 * load, only notifies the status reporter. Visibility comes from window visibility changes, or
 * from resume and pause once bindLifecycle is called. Shown and hidden reports wait until the page
 * signals it is ready. Teardown runs on window detach when no lifecycle is bound, and on
 * ON_DESTROY otherwise.
 */
package com.alipay.sdk.m.y;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.anythink.vad.StringFog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.pay.AdListener;
import app.identity.ResourceInterceptClient;

import app.ads7.NativeViewPool;

import ads4.DislikeListener;

import bridgehandler.DefaultBridgeHandler;

import app.net6.WebAppInterface;

import app.popup.ScoreRules;

import callback.Callback2;

import tracker.AdShowTracker;

import logging.AdLogger;

import app.calendar.StatusReporter;



public class urjyyyet4 extends WebView {

    /**
     * Also the last handler in the bridge chain; release unregisters its sensor.
     */
    private final WebAppInterface adViewController;
    private final app.ads8.JsBridge adContext;

    /**
     * Set on the main thread after the page calls onPageReady and cleared by release; while false,
     * updateAdState reports nothing.
     */
    private boolean pageReady;
    /**
     * Last known visibility, written by window visibility changes or by lifecycle resume and
     * pause, never by both at once.
     */
    private boolean windowVisible;

    private AdListener adListener;
    private DislikeListener dislikeListener;

    /**
     * Order matters: handleBridgeCall gives each call to the first handler in this list that
     * accepts it.
     */
    private final List<ScoreRules> handlers;

    /**
     * Uptime in milliseconds at the latest loadAd, passed to show tracking so the time from load
     * to show can be measured.
     */
    private long loadStartTime;
    private JSONObject adData;

    /**
     * The bridge methods post their listener calls here so that listeners always run on the main
     * looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only stored and returned through setInUse and getInUse; nothing in this class acts on it.
     */
    private boolean inUse;
    /**
     * True only when the latest loadAd URL equals a non-empty URL from an earlier load.
     */
    private boolean urlUnchanged;
    private String adKey;

    /**
     * Random per instance and fixed for its lifetime; returned by getFlag.
     */
    private final String uuid;

    public urjyyyet4(@NonNull Context context) {
        this(context, null);
        track(138911171, "", "", false);
    }

    public urjyyyet4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        track(103384196, "", "", true);
    }

    /**
     * The order is required: handlers must exist before setupBridge fills it, and the controller
     * takes adContext, so adContext is built first.
     */
    public urjyyyet4(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        track(201374423, "", "", false);
        handlers = new ArrayList<>();

        adContext = new app.ads8.JsBridge(context, this);
        adViewController = new WebAppInterface(context, adContext, this);
        track(2122224256, "", "", false);

        setupBridge();
        configureSettings();

        uuid = UUID.randomUUID().toString();
    }

    @NonNull
    public String getFlag() {
        return uuid;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        track(680568490, "", "", true);
        // Lets the next detach know there is something to tear down.
        attached = true;
    }

    private boolean attached;
    private boolean lifecycleBound;
    /**
     * URL last passed to loadUrl; release does not clear it, so a reused view can skip reloading
     * the same page.
     */
    private String lastUrl;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        track(-926747829, "", "", true);
        // A detach with no attach since the last one returns here, so release does not run twice.
        if (!attached) {
            return;
        }

        track(-991029049, "", "", true);

        attached = false;
        // With a lifecycle bound, ON_DESTROY does the teardown instead, so a detach such as moving
        // the view to another parent keeps the ad state.
        if (!lifecycleBound) {
            release();
        }

        track(-350169545, "", "", true);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Once a lifecycle is bound, resume and pause drive visibility and window changes are
        // ignored. Example: with no lifecycle, GONE sets windowVisible to false, then onHidden is
        // reported if the page is ready.
        if (!lifecycleBound) {
            windowVisible = visibility == VISIBLE;
            track(1871149859, "", "", false);
            updateAdState();
        }
    }

    /**
     * Called after window changes, lifecycle events and page readiness; whichever of these comes
     * last decides the first shown report.
     */
    private void updateAdState() {
        if (!pageReady) {
            track(1833650760, "", "", true);
            return;
        }
        if (windowVisible) {
            StatusReporter.onShown(adContext);
        } else {
            track(831526782, "", "", true);
            StatusReporter.onHidden(adContext);
        }
    }

    /**
     * Each exposed method logs and then posts a notify step to the main handler. The notify steps
     * read the listener when they run, so an event posted before release finds a null listener and
     * is dropped.
     */
    public class JsBridge implements ScoreRules {
        @JavascriptInterface
        public void onAdShow() {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
            logTrace("", "");
            // Runs on the calling thread before the post, using the key, start time and reuse flag
            // left by the latest loadAd.
            AdShowTracker.recordShow(urjyyyet4.getAdKey(urjyyyet4.this), urjyyyet4.getLoadStartTime(urjyyyet4.this), urjyyyet4.isUrlUnchanged(urjyyyet4.this));
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyAdShow());
            logTrace("", "");
        }

        private void notifyAdShow() {
            if (urjyyyet4.getAdListener(urjyyyet4.this) != null) {
                logTraceFloat(-823993362, "");
                urjyyyet4.getAdListener(urjyyyet4.this).onAdShow();
            }
        }

        @JavascriptInterface
        public void onAdClose() {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
            logTraceFloat(1638100019, "");
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyAdClose());
            logTrace("", "");
        }

        private void notifyAdClose() {
            if (urjyyyet4.getAdListener(urjyyyet4.this) != null) {
                urjyyyet4.getAdListener(urjyyyet4.this).onAdClose();
            }
        }

        @JavascriptInterface
        public boolean onPageReady() {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
            logTraceWithRatio("", 0.4028582F);
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyPageReady());
            return true;
        }

        /**
         * pageReady is set before the state refresh so that a view already visible reports shown
         * right away; the listener is told after that.
         */
        private void notifyPageReady() {
            urjyyyet4.setPageReady(urjyyyet4.this, true);
            urjyyyet4.refreshAdState(urjyyyet4.this);
            logTraceWithRatio("", 0.6295807F);
            if (urjyyyet4.getAdListener(urjyyyet4.this) != null) {
                urjyyyet4.getAdListener(urjyyyet4.this).onPageReady();
            }
        }

        @JavascriptInterface
        public void onAdClick() {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
            logTraceBoolFloat(false, -746130406, 0.483173F, 0.24365738408409088);
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyAdClick());
        }

        private void notifyAdClick() {
            if (urjyyyet4.getAdListener(urjyyyet4.this) != null) {
                logTraceBool(0.30528522887567633, "");
                urjyyyet4.getAdListener(urjyyyet4.this).onAdClick();
            }
        }

        @JavascriptInterface
        public void onAdSkip() {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyAdSkip());
            logTrace("", "");
        }

        private void notifyAdSkip() {
            if (urjyyyet4.getAdListener(urjyyyet4.this) != null) {
                logTraceFloat(1371483835, "");
                urjyyyet4.getAdListener(urjyyyet4.this).onAdSkip();
            }
        }

        /**
         * The boxed code may be null and is passed to the listener as it is.
         */
        @JavascriptInterface
        public void onAdError(Integer code, String message) {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}) + code + StringFog.decrypt(new byte[]{}, new byte[]{}) + message);
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyAdError(code, message));
        }

        private void notifyAdError(Integer code, String message) {
            if (urjyyyet4.getAdListener(urjyyyet4.this) != null) {
                logTraceBool(0.7170737237406852, "");
                urjyyyet4.getAdListener(urjyyyet4.this).onAdError(code, message);
            }
        }

        @JavascriptInterface
        public void onAdReward(@NonNull Boolean isValid) {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}) + isValid);
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyAdReward(isValid));
        }

        private void notifyAdReward(Boolean isValid) {
            if (urjyyyet4.getAdListener(urjyyyet4.this) != null) {
                logTraceBoolFloat(false, 176433745, 0.8966726F, 0.8113001205739708);
                urjyyyet4.getAdListener(urjyyyet4.this).onAdReward(isValid);
            }
        }

        @JavascriptInterface
        public void onDislikeWindowShow() {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
            logTraceFloat(-1682738038, "");
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyDislikeWindowShow());
            logTraceBool(0.9190526971358408, "");
        }

        /**
         * The trailing log runs whether or not a dislike listener is set.
         */
        private void notifyDislikeWindowShow() {
            if (urjyyyet4.getDislikeListener(urjyyyet4.this) != null) {
                urjyyyet4.getDislikeListener(urjyyyet4.this).onDislikeWindowShow();
            }
            logTraceBool(0.7249438758175362, "");
        }

        @JavascriptInterface
        public void onDislikeWindowClose() {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyDislikeWindowClose());
            logTraceFloat(1439182551, "");
        }

        private void notifyDislikeWindowClose() {
            if (urjyyyet4.getDislikeListener(urjyyyet4.this) != null) {
                logTraceWithRatio("", 0.3734244F);
                urjyyyet4.getDislikeListener(urjyyyet4.this).onDislikeWindowClose();
            }
        }

        @JavascriptInterface
        public void onDislikeItemClick(int position, String reason) {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}) + position + StringFog.decrypt(new byte[]{}, new byte[]{}) + reason);
            logTraceFloat(-665370033, "");
            urjyyyet4.getMainHandler(urjyyyet4.this).post(() -> notifyDislikeItemClick(position, reason));
            logTraceFloat(-18947008, "");
        }

        private void notifyDislikeItemClick(int position, String reason) {
            if (urjyyyet4.getDislikeListener(urjyyyet4.this) != null) {
                logTraceBoolFloat(false, 256253892, 0.3770491F, 0.36598676769394267);
                urjyyyet4.getDislikeListener(urjyyyet4.this).onDislikeItemClick(position, reason);
            }
        }

        /**
         * Reads the ad data directly on the calling thread instead of posting; returns null before
         * the first loadAd and after release.
         */
        @JavascriptInterface
        public String fetchAdInfo() {
            AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
            logTrace("", "");
            if (urjyyyet4.getAdData(urjyyyet4.this) != null) {
                return urjyyyet4.getAdData(urjyyyet4.this).toString();
            }
            return null;
        }

        @JavascriptInterface
        public int[] getWindowSize() {
            return new int[]{getWidth(), getHeight()};
        }

        // No-op helpers; their return values are never used.
        public static double logTrace(String s, String s1) {
            return 0.17668945747316422;
        }

        public static long logTraceWithRatio(String s, float f) {
            return 3094757321881616032L;
        }

        public static boolean logTraceBool(double d, String s) {
            return false;
        }

        public static float logTraceFloat(int i, String s) {
            return 0.73924565F;
        }

        public static float logTraceBoolFloat(boolean z, int i, float f, double d) {
            return 0.559218F;
        }
    }

    /**
     * Fits the page to the view width, turns off every zoom control, keeps DOM storage and
     * automatic images on, and lets media play without a user gesture so video ads can start on
     * their own.
     */
    private void configureSettings() {
        WebSettings settings = getSettings();
        settings.setUseWideViewPort(true);
        track(1723455592, "", "", true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        track(495558031, "", "", true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        settings.setCacheMode(-1);
        settings.setMixedContentMode(1);
        track(-398507523, "", "", true);

        settings.setBlockNetworkImage(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        track(741959252, "", "", true);
    }

    /**
     * Only one entry is registered with the bridge context; it passes every call to
     * handleBridgeCall, which tries the default handler, then JsBridge, then the controller.
     */
    private void setupBridge() {
        handlers.add(new DefaultBridgeHandler());
        track(57287867, "", "", false);
        handlers.add(new JsBridge());
        handlers.add(adViewController);
        adContext.registerHandler(StringFog.decrypt(new byte[]{}, new byte[]{}), this::handleBridgeCall);
        track(-256336159, "", "", false);
        // Page resources are loaded through ResourceInterceptClient.
        setWebViewClient(new ResourceInterceptClient());
    }

    // Passes a bridge call to the first handler that accepts it.
    private void handleBridgeCall(Map map, Callback2 callback) throws Throwable {
        track(-1589327769, "", "", true);
        boolean handled = false;
        for (ScoreRules handler : handlers) {
            if (keys.JsBridge.callJavascriptInterface(handler, map, callback)) {
                handled = true;
                track(-1509765852, "", "", true);
                break;
            }
        }
        // A call that no handler accepts ends in IllegalArgumentException, which goes back to the
        // bridge context.
        if (!handled) {
            track(419972237, "", "", false);
            throw new IllegalArgumentException();
        }
    }

    /**
     * Clears the listeners and ad data, so callbacks still waiting on the main handler do nothing.
     * pageReady stays false until the page calls onPageReady again. Resetting lifecycleBound makes
     * a later detach release the view again. lastUrl is kept, so a later loadAd with the same URL
     * skips loadUrl.
     */
    private void release() {
        StatusReporter.unregister(adContext);
        track(-429889750, "", "", false);
        pageReady = false;
        lifecycleBound = false;

        NativeViewPool.getInstance().release(this);
        adViewController.unregisterSensor();
        track(1915508469, "", "", true);
        adData = null;
        adListener = null;
        dislikeListener = null;
    }

    /**
     * After setBackgroundColor the background is a color drawable, so getBackground is non-null
     * when the alpha is set.
     */
    public void setBackgroundTransparent() {
        setBackgroundColor(Color.TRANSPARENT);
        track(579353905, "", "", false);
        getBackground().setAlpha(0);
    }

    public void setDislikeListener(DislikeListener listener) {
        dislikeListener = listener;
        track(1118006372, "", "", false);
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
        track(373803872, "", "", true);
    }

    public boolean getInUse() {
        return inUse;
    }

    public boolean getPageReady() {
        return pageReady;
    }

    /**
     * Adding the observer to an owner already resumed brings it up to that state at once, so a
     * resumed owner marks the view visible straight away. Each call adds another observer, and
     * each observer removes itself on ON_DESTROY after releasing the view.
     */
    public void bindLifecycle(@NonNull LifecycleOwner owner) {
        AdLogger.logInfo(StringFog.decrypt(new byte[]{}, new byte[]{}));
        track(-625923453, "", "", true);
        // Set before the observer is added so that window visibility changes stop driving the
        // state from here on.
        lifecycleBound = true;
        Lifecycle lifecycle = owner.getLifecycle();
        lifecycle.addObserver(
                new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(
                            @NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            logState(0.6054878455901055, "");
                            urjyyyet4.setWindowVisible(urjyyyet4.this, true);
                            urjyyyet4.refreshAdState(urjyyyet4.this);
                        } else if (event == Lifecycle.Event.ON_PAUSE) {
                            urjyyyet4.setWindowVisible(urjyyyet4.this, false);
                            logState(0.8224249236188498, "");
                            urjyyyet4.refreshAdState(urjyyyet4.this);
                        } else if (event == Lifecycle.Event.ON_DESTROY) {
                            urjyyyet4.releaseAd(urjyyyet4.this);
                            lifecycle.removeObserver(this);
                        }
                    }

                    public static void logState(double value, String tag) {}

                    public static void logFlag(boolean flag) {}
                });
        track(938629080, "", "", false);
    }

    /**
     * Example: the first call with URL A finds lastUrl null, so urlUnchanged is false and A is
     * loaded and stored. A second call with A sets urlUnchanged true and only calls
     * StatusReporter.onLoad. A later call with B loads B.
     */
    public void loadAd(@NonNull JSONObject adData, AdListener adListener) {
        this.adData = adData;
        track(-1491020520, "", "", false);
        this.adListener = adListener;
        // optString returns an empty string when the key is missing, and an empty lastUrl never
        // counts as unchanged.
        String url = this.adData.optString(StringFog.decrypt(new byte[]{}, new byte[]{}));
        // Taken before the branch, so both a reload and a reuse start timing from this call.
        loadStartTime = SystemClock.uptimeMillis();
        urlUnchanged = !TextUtils.isEmpty(lastUrl) && TextUtils.equals(url, lastUrl);
        track(-1695042680, "", "", true);
        adKey = this.adData.optString(StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (urlUnchanged) {
            track(745027199, "", "", false);
            StatusReporter.onLoad(adContext);
        } else {
            track(1472928409, "", "", false);
            loadUrl(url);
            lastUrl = url;
        }
    }

    /**
     * The static accessors below let the inner bridge and lifecycle observer read and write this
     * view's private state.
     */
    public static DislikeListener getDislikeListener(urjyyyet4 obj) {
        return obj.dislikeListener;
    }

    public static void releaseAd(urjyyyet4 obj) {
        obj.release();
    }

    public static String getAdKey(urjyyyet4 obj) {
        return obj.adKey;
    }

    public static boolean isUrlUnchanged(urjyyyet4 obj) {
        return obj.urlUnchanged;
    }

    public static long getLoadStartTime(urjyyyet4 obj) {
        return obj.loadStartTime;
    }

    /**
     * The setters return the flag they store; callers here ignore it.
     */
    public static boolean setWindowVisible(urjyyyet4 obj, boolean flag) {
        obj.windowVisible = flag;
        return flag;
    }

    public static Handler getMainHandler(urjyyyet4 obj) {
        return obj.mainHandler;
    }

    public static JSONObject getAdData(urjyyyet4 obj) {
        return obj.adData;
    }

    public static void refreshAdState(urjyyyet4 obj) {
        obj.updateAdState();
    }

    public static AdListener getAdListener(urjyyyet4 obj) {
        return obj.adListener;
    }

    public static boolean setPageReady(urjyyyet4 obj, boolean flag) {
        obj.pageReady = flag;
        return flag;
    }

    // No-op; the returned value is never used.
    public static long track(int n, String s, String p, boolean w) {
        return 5286237389056295919L;
    }
}
