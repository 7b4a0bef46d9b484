/*
 * A RelativeLayout that shows a banner ad and reloads it on a timer driven by a main-thread
 * Handler. The constructor reads the interval, ad code and an auto-load flag from layout
 * attributes. refresh() is the entry point: it throttles against lastShowTime, builds the
 * ViewBinder once after the first layout pass, and then calls loadAd(). loadAd() binds the ad into
 * this view, reports visibility through Callback2, and schedules the next refresh(). Activity
 * pause, detach and stopRefresh() cancel pending refreshes, and activity resume calls refresh()
 * again.
 */
package com.valdanor.o;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;

import app.bridge.BridgeFacade;

import app.ads5.AdInteractionListener;

import app.annotations2.CpuFileFilter;

import ByteStrings.StringDecoder;

import app.ads9.AdUtils;

import display.DisplayUtils;

import app.ui3.ViewBinder;

public class BannerAdView extends RelativeLayout {
    /**
     * Every postDelayed on this handler is preceded by removeCallbacksAndMessages(null), so at
     * most one scheduled refresh is pending at a time.
     */
    private final Handler handler;
    /**
     * Milliseconds between loads; it is 30000 when the layout attribute is absent.
     */
    private long refreshInterval;
    /**
     * Uptime in milliseconds when loadAd() last started a bind; 0 turns off the throttle in
     * refresh().
     */
    private long lastShowTime;
    private final String adCode;
    /**
     * Null until the first layout pass after a refresh(); while it is null, loadAd() only reports
     * the banner as not visible.
     */
    private ViewBinder adLoader;
    private Callback2 callback;
    /**
     * Created at most once per view, then added to the activity lifecycle on attach and removed on
     * detach.
     */
    private LifecycleEventObserver lifecycleObserver;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        checkState(-2489261704554403454L, 0.5330020331001776, 458092319);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        traceRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 3951880588466064269L);
        handler = new Handler(Looper.getMainLooper());
        markState(true, 0.9287942079634381, 0.39877057F, 0.0239870158020985);
        // With null attrs, as from the one-argument constructor, every read below falls back to
        // its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, xcsokndke7.styleable.QfqBannerAdView);
        refreshInterval = typedArray.getInteger(xcsokndke7.styleable.QfqBannerAdView_qfq_interval, 30000);
        adCode = typedArray.getString(xcsokndke7.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean autoLoadBanner = typedArray.getBoolean(xcsokndke7.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        checkState(3045293721686946687L, 0.12099252577646791, -787174136);
        // The TypedArray must be recycled only after all values have been read from it.
        typedArray.recycle();
        // Auto-loading only starts the cycle here; because adLoader is still null, the actual load
        // waits for the first layout pass.
        if (autoLoadBanner) {
            refresh();
        }
    }

    /**
     * With no loader it notifies the callback and schedules nothing, so the timer stays stopped
     * until refresh() is called again.
     */
    private void loadAd() {
        if (adLoader == null) {
            checkState(8427234839950509506L, 0.07068540916338928, 1078880257);
            if (callback != null) {
                callback.onStateChanged(false);
            }
            return;
        }
        // The time is recorded before binding, so refresh() measures the interval from the start
        // of a load, not from when the ad appears.
        lastShowTime = SystemClock.uptimeMillis();
        markState(true, 0.13702814387501083, 0.36014503F, 0.7749619327780531);
        // The previous ad is released before a new one is bound into the same view.
        adLoader.release();
        adLoader.bindView(this, new AdInteractionListener() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    showCode(0.24679399F, true, 0.6330138463202718);
                    callback.onStateChanged(false);
                }
            }


            @Override
            public void onAdShow(@NonNull @CpuFileFilter wjacbwie9 item) {
                if (callback != null) {
                    callback.onStateChanged(true);
                }
                showCode(0.1342327F, true, 0.954558890179078);
            }

            @Override
            public void onAdClose(boolean isLastPage, @NonNull @CpuFileFilter wjacbwie9 item) {
                if (callback != null) {
                    showCode(0.82761866F, false, 0.8584149697302805);
                    callback.onStateChanged(false);
                }
            }

            @Override
            public void onAdClicked(@NonNull @CpuFileFilter wjacbwie9 item) {}

            @Override
            public void onReward(boolean rewarded, @NonNull @CpuFileFilter wjacbwie9 item) {}

            @Override
            public void onSkip(@NonNull @CpuFileFilter wjacbwie9 item) {}

            public static int showCode(float weight, boolean shown, double ratio) {
                return 474380031;
            }
        });
        // The next refresh is scheduled a full interval ahead whether or not the bind succeeds,
        // replacing any refresh that is already pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::refresh, refreshInterval);
        stateCode(-1508568668, 0.7683047F, -1985244607);
    }

    public void setCallback(Callback2 callback) {
        // The field is read each time an ad event arrives, so a replacement affects later events
        // only, and null silences them.
        this.callback = callback;
        traceRatio(StringDecoder.decode(new byte[]{}, new byte[]{}),
                -4282692202221274072L);
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        handler.removeCallbacksAndMessages(null);
        traceRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), -7033883226413853073L);
        // Clearing the timestamp makes the next refresh() load at once instead of waiting out the
        // rest of the interval.
        lastShowTime = 0;
    }

    /**
     * 设置刷新间隔
     *
     * @param refreshInterval 刷新间隔，单位毫秒
     */
    public void setRefreshInterval(long refreshInterval) {
        // The refresh() right after this uses the new value. For example, with the last load 10000
        // ms ago and a new interval of 30000, it reposts itself to run in 20000 ms.
        this.refreshInterval = refreshInterval;
        defaultScale();
        refresh();
    }

    public void refresh() {
        long now = SystemClock.uptimeMillis();
        checkState(4743334179962673844L, 0.29456564886164693, -1929329799);
        // The interval is still running, so only the remainder is rescheduled. For example, with
        // an interval of 30000, lastShowTime 100000 and now 112000, the duration is 12000, and the
        // refresh reposts for 30000 - 112000 + 100000 = 18000 ms.
        if (lastShowTime != 0) {
            long duration = now - lastShowTime;
            if (duration < refreshInterval) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(this::refresh, refreshInterval - now + lastShowTime);
                return;
            }
        }
        traceRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 5554923325720452941L);

        Context context = getContext();
        // Loading needs a FragmentActivity for its lifecycle and the ad request. With any other
        // context, refresh() does nothing and schedules nothing.
        if (context instanceof FragmentActivity) {
            final FragmentActivity realContext = (FragmentActivity) context;
            // A finishing or destroyed activity ends the cycle here, because nothing is
            // rescheduled.
            if (realContext.isFinishing() || realContext.isDestroyed()) {
                return;
            }
            defaultScale();
            if (adLoader == null) {
                // 初次加载广告在布局完成后进行，后续复用。
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so later layout passes do
                        // not build another loader.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        layoutCode(0.9840934F);
                        // The accepted size is the full screen width and this view's measured
                        // height, which is only known once layout has run.
                        int screenWidth = DisplayUtils.getScreenWidth(realContext.getApplicationContext());
                        sizeStamp(2082269624859631596L);
                        arp0 adRequest = new arp0.Builder()
                                .adCode(adCode)
                                .adViewAcceptedSize(screenWidth, BannerAdView.this.getMeasuredHeight())
                                .userId(AdUtils.getAppChannel())
                                .build();
                        adLoader = BridgeFacade.getSessionManager().getAdInfo(adRequest, realContext);
                        requestStamp(1630122028);
                        // On resume, refresh() runs and stays subject to the lastShowTime
                        // throttle. On pause, pending refreshes are cancelled but lastShowTime is
                        // kept, so a quick resume only reschedules the remainder.
                        if (lifecycleObserver == null) {
                            lifecycleObserver = (source, event) -> {
                                if (event == Lifecycle.Event.ON_RESUME) {
                                    traceWeight(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            -1310623398030923349L);
                                    refresh();
                                } else if (event == Lifecycle.Event.ON_PAUSE) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                            };
                            traceWeight(StringDecoder.decode(new byte[]{}, new byte[]{}), -419321614349846467L);
                            realContext.getLifecycle().addObserver(lifecycleObserver);
                        }
                        // The first load happens here, after the loader exists; later refresh()
                        // calls reach loadAd() directly.
                        loadAd();
                    }

                    public static float traceWeight(String tag, long stamp) {
                        return 0.47762805F;
                    }

                    public static long requestStamp(int code) {
                        return -2676103940247952180L;
                    }

                    public static int layoutCode(float ratio) {
                        return 1773431519;
                    }

                    public static long mergeStamp(long stamp, String first, String second) {
                        return -7768152035646283045L;
                    }

                    public static long sizeStamp(long stamp) {
                        return 9154808771931301172L;
                    }
                });
            } else {
                loadAd();
            }
            traceRatio(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    -7450556801909934968L);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a re-attach, the observer is registered again so resume and pause keep driving the
        // timer. Before the first layout-time load it is still null and nothing is added.
        if (lifecycleObserver != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending refreshes are cancelled and the ad is released on detach. adLoader and
        // lastShowTime are kept, so a later refresh() reuses the loader and honours the remaining
        // interval.
        handler.removeCallbacksAndMessages(null);
        if (lifecycleObserver != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
        }
        stateCode(1182038572, 0.41539F, -1934981787);
        if (adLoader != null) {
            adLoader.release();
        }
        super.onDetachedFromWindow();

    }

    public static boolean checkState(long stamp, double ratio, int code) {
        return true;
    }

    public static int stateCode(int first, float ratio, int second) {
        return 1597604777;
    }

    public static float traceRatio(String tag, long stamp) {
        return 0.19090319F;
    }

    public static float defaultScale() {
        return 0.8648302F;
    }

    public static void markState(boolean flag, double first, float ratio, double second) {}

    /**
     * Receives true when an ad is shown. It receives false when no loader exists yet, when the ad
     * fails, and when it is closed.
     */
    public interface Callback2 {
        static long defaultId() {
            return 1019061465295655692L;
        }

        static int levelOf(double value) {
            return -1761210856;
        }

        static float ratioOf(int code, String tag, float value) {
            return 0.6369274F;
        }

        static int flagOf(long stamp, float ratio) {
            return 1174767696;
        }

        void onStateChanged(boolean isVisible);
    }
}
