/*
 * A plain stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), not the real SDK:
 * only the members that the app calls. Loads answer on the main looper with a stand-in ad object; showing it fires the
 * show, reward (where the format has one) and close callbacks in order. Error path: a load fails through the
 * listener's own onError / onSplashLoadFail when TTAdSdk.start has not succeeded (init without an app id) or when the
 * slot's code id is empty.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.IntConsumer;

/** The stand-in's ad loader: every load answers on the main looper. */
final class StandInAdNative implements TTAdNative {

    static final int ERROR_NOT_INITIALISED = 40001;
    static final int ERROR_EMPTY_CODE_ID = 40002;
    static final int ERROR_NOT_EXPRESS = 40003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }

    /** 0 when the slot can load, else the error code. */
    private static int checkSlot(AdSlot slot) {
        if (!TTAdSdk.isSdkReady()) return ERROR_NOT_INITIALISED;
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) return ERROR_EMPTY_CODE_ID;
        return 0;
    }

    private static String message(int code) {
        return code == ERROR_NOT_INITIALISED ? "sdk not initialised" : "ad slot code id is empty";
    }

    /** Answers a load on the main looper: the listener's own error callback when the slot can't load, else the ad. */
    private static void answer(AdSlot slot, Object listener, IntConsumer onError, Runnable onLoad) {
        int err = checkSlot(slot);
        post(() -> {
            if (listener == null) return;
            if (err != 0) {
                onError.accept(err);
            } else {
                onLoad.run();
            }
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answer(adSlot, listener, err -> listener.onError(err, message(err)), () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new ExpressAd(context, new Manager(adSlot, true)));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        answer(adSlot, listener, err -> listener.onError(err, message(err)), () -> {
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                ads.add(new FeedAd(context, new Manager(adSlot, adSlot.isExpressRequest())));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    /**
     * The timeout argument is ignored. The answer always comes on the next main-looper turn, so
     * onSplashLoadFail never reports a timeout, unlike the real SDK, which fails the load when the
     * timeout runs out.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        answer(adSlot, listener, err -> listener.onSplashLoadFail(new CSJAdError(err, message(err))), () -> {
            SplashAd ad = new SplashAd(context, new Manager(adSlot, true));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(adSlot, listener, err -> listener.onError(err, message(err)), () -> {
            RewardAd ad = new RewardAd(new Manager(adSlot, false), adSlot.getMediationAdSlot());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(adSlot, listener, err -> listener.onError(err, message(err)), () -> {
            FullScreenAd ad = new FullScreenAd(new Manager(adSlot, false));
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /** The mediation state of one loaded ad: a single waterfall candidate, the stand-in itself. */
    static final class Manager implements MediationSplashManager, MediationRewardManager,
            MediationFullScreenManager, MediationNativeManager {
        private final MediationAdEcpmInfo info;
        private final boolean express;
        private boolean shown;
        private boolean destroyed;

        Manager(AdSlot slot, boolean express) {
            // Every loaded ad gets one fixed ecpm record, built from the slot's code id and a
            // random UUID. In the real SDK, this information comes from the mediation waterfall's
            // actual results.
            this.info = new MediationAdEcpmInfo("pangle", null, slot.getCodeId(), "0", 1,
                    UUID.randomUUID().toString(), new HashMap<>());
            this.express = express;
        }

        void markShown() {
            shown = true;
        }

        @Override
        public MediationAdEcpmInfo getBestEcpm() {
            return info;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return shown ? info : null;
        }

        @Override
        public List<MediationAdEcpmInfo> getCacheList() {
            return Collections.singletonList(info);
        }

        @Override
        public boolean isReady() {
            return !shown && !destroyed;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public boolean isExpress() {
            return express;
        }

        @Override
        public boolean hasDislike() {
            return true;
        }
    }

    /** A view that runs its action once, when first attached to a window. */
    static final class AdView extends FrameLayout {
        private Runnable onAttach;

        AdView(Context context) {
            super(context);
        }

        void setOnFirstAttach(Runnable r) {
            onAttach = r;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            Runnable r = onAttach;
            onAttach = null;
            if (r != null) post(r);
        }
    }

    static final class Dislike implements TTAdDislike {
        private DislikeInteractionCallback callback;

        Dislike(DislikeInteractionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void showDislikeDialog() {
            if (callback != null) post(() -> callback.onShow());
        }

        @Override
        public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
            this.callback = callback;
        }
    }

    static final class ExpressAd implements TTNativeExpressAd {
        private final Manager manager;
        private final AdView view;
        private ExpressAdInteractionListener listener;

        ExpressAd(Context context, Manager manager) {
            this.manager = manager;
            this.view = new AdView(context);
            view.setOnFirstAttach(() -> {
                manager.markShown();
                if (listener != null) listener.onAdShow(view, 1);
            });
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * Empty body: the callback is dropped, so dislike choices never reach it, unlike the real
         * SDK, which reports the user's dislike selection through this callback.
         */
        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public MediationNativeManager getMediationManager() {
            return manager;
        }

        @Override
        public void destroy() {
            manager.destroy();
        }
    }

    static final class FeedAd implements TTFeedAd {
        private final Manager manager;
        private final AdView view;
        private MediationExpressRenderListener renderListener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;

        FeedAd(Context context, Manager manager) {
            this.manager = manager;
            this.view = new AdView(context);
            view.setOnFirstAttach(() -> {
                manager.markShown();
                if (renderListener != null) renderListener.onAdShow();
            });
        }

        /**
         * The feed getters serve no creative material. Title, description, source and button text
         * are empty, the icon is null and the image list is empty, whereas the real SDK returns
         * the loaded ad's content.
         */
        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public String getSource() {
            return "";
        }

        @Override
        public String getButtonText() {
            return "";
        }

        @Override
        public TTImage getIcon() {
            return null;
        }

        @Override
        public List<TTImage> getImageList() {
            return new ArrayList<>();
        }

        @Override
        public int getImageMode() {
            return 3;
        }

        @Override
        public int getInteractionType() {
            return 3;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return new Dislike(dislikeCallback);
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislikeCallback = callback;
        }

        @Override
        public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                               List<View> creativeViews, List<View> ignoredViews,
                                               AdInteractionListener listener, IMediationViewBinder viewBinder) {
            post(() -> {
                manager.markShown();
                if (listener != null) listener.onAdShow(this);
            });
        }

        @Override
        public void setExpressRenderListener(MediationExpressRenderListener listener) {
            this.renderListener = listener;
        }

        @Override
        public void render() {
            post(() -> {
                if (renderListener == null) return;
                if (manager.isExpress()) {
                    renderListener.onRenderSuccess(view, -1, -2, true);
                } else {
                    renderListener.onRenderFail(view, "not an express ad", ERROR_NOT_EXPRESS);
                }
            });
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public MediationNativeManager getMediationManager() {
            return manager;
        }

        @Override
        public void destroy() {
            manager.destroy();
        }
    }

    static final class SplashAd implements CSJSplashAd {
        private final Manager manager;
        private final AdView view;
        private SplashAdListener listener;

        SplashAd(Context context, Manager manager) {
            this.manager = manager;
            this.view = new AdView(context);
            view.setOnFirstAttach(() -> {
                manager.markShown();
                if (listener != null) listener.onSplashAdShow(this);
                post(() -> {
                    if (listener != null) listener.onSplashAdClose(this, 2);
                });
            });
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public MediationSplashManager getMediationManager() {
            return manager;
        }
    }

    static final class RewardAd implements TTRewardVideoAd {
        private final Manager manager;
        private final MediationAdSlot slot;
        private RewardAdInteractionListener listener;

        RewardAd(Manager manager, MediationAdSlot slot) {
            this.manager = manager;
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * Empty body: the listener is dropped, so no play-again callbacks ever fire, unlike the
         * real SDK, which calls it when the user chooses to watch another ad.
         */
        @Override
        public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        }

        /**
         * Nothing is played. Every callback through onAdClose is posted in one batch, and the
         * reward is always verified with the amount and name from the mediation slot. The real SDK
         * spreads these callbacks over actual playback and grants the reward only when the user
         * earns it.
         */
        @Override
        public void showRewardVideoAd(Activity activity) {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            if (activity == null || !manager.isReady()) {
                post(l::onVideoError);
                return;
            }
            manager.markShown();
            post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
                Bundle extra = new Bundle();
                extra.putInt("reward_amount", slot.getRewardAmount());
                extra.putString("reward_name", slot.getRewardName());
                l.onRewardArrived(true, 0, extra);
                l.onAdClose();
            });
        }

        @Override
        public MediationRewardManager getMediationManager() {
            return manager;
        }
    }

    static final class FullScreenAd implements TTFullScreenVideoAd {
        private final Manager manager;
        private FullScreenVideoAdInteractionListener listener;

        FullScreenAd(Manager manager) {
            this.manager = manager;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null || activity == null || !manager.isReady()) return;
            manager.markShown();
            post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onAdClose();
            });
        }

        @Override
        public MediationFullScreenManager getMediationManager() {
            return manager;
        }
    }
}
