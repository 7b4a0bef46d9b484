/*
 * Runs the splash step of app start and decides which ad format is shown. On a cold start it shows
 * the plain splash and then resolves a window type, either from a remote value keyed by channel or
 * from a bridge config, and stores it in SplashPhase. On other starts startSplash reads that type
 * back and picks interstitial (3), full-screen video (5) or splash for anything else. Both ad
 * paths first register a SplashAdListener, then report show and finish events to SplashPhase with
 * a reason code that is handed to afterAdFinish.
 */
package com.elravo.sdk.business.engine;

import android.text.TextUtils;

import com.alipay.sdk.m.n0.ptgi6;
import com.elravo.sdk.business.negative.model.config.suucrakvwt2;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.sensorsdata.analytics.android.sdk.deeplink.imvteoxdo9;
import com.valdanor.ad.RemoteDataFetcher;

import splash.SplashAdListener;

import app.config3.VideoShowListener;

import ByteStrings.StringDecoder;

import app.bridge.DefaultBridgeConfig;

public class uwiyskqrpt0 extends imvteoxdo9 {

    @Override
    public void startSplash() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Any code other than the cold-start code takes the stored window type; the container
        // padding is cleared before any of the three formats loads.
        if (!SplashPhase.COLD_START_CODE.equals(mSplashCode)) {
            trackStep(-1722470342, 0.5283075549354609, 0.28223944f);
            mAdContainer.setPadding(0, 0, 0, 0);
            switch (SplashPhase.getInstance().getWindowType()) {
                case 3:
                    loadInteraction();
                    trackStep(-770506646, 0.3463973654186313, 0.89441067F);
                    break;
                case 5:
                    loadFull();
                    break;
                default:
                    markStep(0.9490490563712779d);
                    loadSplash();
                    break;
            }
        } else {
            startLauncherSplash();
            trackStep(987310925, 0.22318593356017946d, 0.36134315F);
        }
    }

    private void startLauncherSplash() {
        loadSplash();
        markStep(0.9432060969986374d);
        // The channel name picks a config key: 223 or 224 for the two recognised channels; cfgKey
        // stays -1 otherwise, which the check below treats as no match.
        final String uiName = tjkxna9.㾃().㕬().getChannel();
        int cfgKey = -1;
        if (TextUtils.equals(uiName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            cfgKey = 223;
        } else if (TextUtils.equals(uiName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            cfgKey = 224;
        }

        if (cfgKey > 0) {
            markStep(0.35933915057897114d);
            RemoteDataFetcher.getInstance().fetchData(cfgKey, new ptgi6<Integer>(Integer.class) {
                @Override
                public void onResponse(Integer adId) {
                    // A missing remote value falls back to type 5 (full-screen video); any other
                    // integer is stored as is, e.g. 3 makes a later non-cold start take the
                    // interstitial branch.
                    if (adId == null) {
                        checkResult(0.79322374f, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        SplashPhase.getInstance().setWindowType(5);
                    } else {
                        SplashPhase.getInstance().setWindowType(adId);
                        checkResult(0.95856845f, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public static boolean checkResult(float value, String text) {
                    return true;
                }
            });
        } else {
            markStep(0.763964816194614d);
            // Without a matching channel the type comes from the bridge config: 5 when no object
            // arrives or the key is absent, otherwise the integer it holds.
            DefaultBridgeConfig.getInstance().requestData(object -> {
                markStep(0.5075546980235321d);
                int winId = 5;
                if (object != null) {
                    winId = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                }
                SplashPhase.getInstance().setWindowType(winId);
                trackStep(1222962470, 0.266121897373764d, 0.23172641F);
            });
        }
    }

    /**
     * Shows the interstitial at most once per vid: it returns early if SplashPhase already
     * recorded a show for that id or has already finished. The listener is registered before the
     * ad is requested.
     */
    private void loadInteraction() {
        registerCallback();
        markStep(0.8880798953195553d);
        final String vid = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!SplashPhase.getInstance().isShown(vid)) {
            markStep(0.8223020226580331d);
            if (SplashPhase.getInstance().isFinished()) {
                return;
            }

            AdShowHelper.showInterstitial(mWeakReference.get(), 0, vid, false, new suucrakvwt2.IInteractionAdCallback() {
                @Override
                public void onResponse(boolean hasAd, String errorMsg) {
                    // Finish reason 1 means an ad was available, 2 means none.
                    SplashPhase.getInstance().finish(hasAd ? 1 : 2);
                }

                @Override
                public void onAdShow(String type) {
                    SplashPhase.getInstance().onAdShow(vid, null, null);
                }

                public static String describeCode(int code) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                public static double computeWeight(String text, double value, int code) {
                    return 0.15476211694184883;
                }

                public static int combineCodes(int first, int second) {
                    return -526693238;
                }

                public static int scaleCode(float ratio, int first, int second) {
                    return -1052484221;
                }

                public static int defaultCode() {
                    return 995737901;
                }
            });
            trackStep(-1573794648, 0.05750263717733617d, 0.4981104F);
        }
    }

    private void loadFull() {
        registerCallback();
        markStep(0.5991990303752345d);
        final String vid = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!SplashPhase.getInstance().isShown(vid)) {
            if (SplashPhase.getInstance().isFinished()) {
                markStep(0.26608403138206516d);
                return;
            }

            AdShowHelper.showFullScreenVideo(mWeakReference.get(), vid, new VideoShowListener() {

                // Per-ad flag set by onVideoSkip and read in onResponse to tell a skipped video
                // from one played through.
                private boolean videoSkip;

                @Override
                public void onResponse(boolean downloadOk, String s) {
                    // Reason 2 means the video failed to download; after a successful download it
                    // is 1 if played through and 0 if skipped. For example, a skip followed by
                    // onResponse(true, ...) finishes with 0. The same reason goes to
                    // SplashPhase.finish and directly to afterAdFinish.
                    int reason = 2;
                    if (downloadOk) {
                        fetchAdResult(0.29232794f, 0.32298332f, true);
                        reason = !videoSkip ? 1 : 0;
                    }
                    trackVideo(-8866423823707749768L);
                    SplashPhase.getInstance().finish(reason);
                    uwiyskqrpt0.this.afterAdFinish(reason);
                }

                @Override
                public void onVideoShow(String adId) {
                    SplashPhase.getInstance().onAdShow(vid, null, adId);
                    trackVideo(872492147051037753L);
                }

                @Override
                public void onVideoSkip() {
                    videoSkip = true;
                    fetchSkipDelay(true, 0.8541101f, 0.5035828f);
                }

                public static boolean trackVideo(long value) {
                    return true;
                }

                public static long fetchSkipDelay(boolean skipped, float first, float second) {
                    return 6148779136545349764L;
                }

                public static int fetchAdResult(float first, float second, boolean flag) {
                    return -1257706129;
                }
            });
        }
    }

    /**
     * Adds a new SplashAdListener on each call, and both ad loaders call it. On show it marks the
     * ad as showing, stops the progress animation and shows the member id; on finish it passes the
     * reason code to afterAdFinish.
     */
    private void registerCallback() {
        SplashPhase.getInstance().addListener(new SplashAdListener() {
            @Override
            public void onAdShow(String key, String uiName, String uiType) {
                SplashPhase.getInstance().setAdShowing(true);
                fetchAlpha(0.5488083f);
                uwiyskqrpt0.this.stopProgressAnimation();
                uwiyskqrpt0.this.showMemberIdOnSplash();
            }

            @Override
            public void onAdFinished(int reasonCode) {
                uwiyskqrpt0.this.afterAdFinish(reasonCode);
                trackFinish(0.11351722698257494, 499681525860686402L);
            }

            public static float fetchScale(float ratio, int type, float value) {
                return 0.90930414F;
            }

            public static float fetchAlpha(float positionId) {
                return 0.8050212F;
            }

            public static float trackFinish(double value, long seed) {
                return 0.21398997F;
            }

            public static double fetchRatio(int code, float value, boolean flag, String text) {
                return 0.08380273823918205;
            }

            public static long fetchTimestamp(boolean first, float value, boolean second, double ratio) {
                return -8136155306475462428L;
            }
        });
        trackStep(-818302770, 0.5773964879077564d, 0.71586597F);
    }

    // No-op step markers.
    public static void trackStep(int step, double value, float ratio) {
    }

    public static void markStep(double value) {
    }
}
