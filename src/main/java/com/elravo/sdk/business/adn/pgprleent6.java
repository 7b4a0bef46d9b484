/*
 * Plays a list of ads in order on a shared singleton, moving by index through recursive playNext
 * calls. Splash and interstitial ads advance on a main-looper timer after their delay. Videos
 * advance only from a successful listener response. The callback gets onAdShow for each shown ad
 * and one onAdFinished: code 0 with success once the index passes the end, or code -1 on the first
 * failed video. The cpm string is passed along unchanged and starts empty.
 */
package com.elravo.sdk.business.adn;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.okdbwcvioa0;

import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;

import java.util.ArrayList;
import java.util.List;

import ad.bridge.AdHelper;
import app.config3.VideoShowListener;

/**
 * Plays a sequence of ads one after the other: splash (1) and interaction (3) ads count as closed after their
 * autoCloseDelay seconds, reward (4) and full-screen (other types) videos after their own close. A video that fails
 * ends the sequence unsuccessfully.
 */
public class pgprleent6 {

    public interface OnAdCallback {
        void onAdFinished(int errorCode, boolean success, String cpm);

        default void onAdShow(int errorCode, String cpm) {
        }
    }

    /**
     * Created lazily in getInstance, which is synchronized, so concurrent first calls still
     * produce a single instance.
     */
    private static pgprleent6 sInstance;

    /**
     * Bound to the main looper, so delayed steps run on the UI thread whichever thread started the
     * sequence.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized pgprleent6 getInstance() {
        if (sInstance == null) {
            sInstance = new pgprleent6();
        }
        return sInstance;
    }

    public void loadContinueAd(List<okdbwcvioa0> ads, OnAdCallback callback) {
        // Copies the list, so changes the caller makes afterwards do not shift the indices held by
        // pending steps. An empty list finishes successfully at once.
        playNext(new ArrayList<>(ads), 0, "", callback);
    }

    private void playNext(List<okdbwcvioa0> ads, int index, String cpm, OnAdCallback callback) {
        // End of the list, e.g. with two ads both done the index reaches 2 and success is reported
        // with code 0.
        if (index >= ads.size()) {
            if (callback != null) {
                callback.onAdFinished(0, true, cpm);
            }
            return;
        }
        okdbwcvioa0 ad = ads.get(index);
        if (ad.adType == 1 || ad.adType == 3) {
            if (ad.adType == 1) {
                AdHelper.showSplashAd(ad.activity, ad.adCode);
            } else {
                AdHelper.showInterstitial(ad.activity, ad.adCode);
            }
            if (callback != null) {
                callback.onAdShow(0, cpm);
            }
            // The delay in seconds is turned into milliseconds with a long multiply, e.g. 5
            // becomes 5000. A delay of 0 posts the next step without waiting.
            mHandler.postDelayed(() -> playNext(ads, index + 1, cpm, callback), ad.autoCloseDelay * 1000L);
            return;
        }
        // Type 4 is passed on as 4; any other type that reaches here, such as 2 or 5, is passed as
        // 5.
        AdShowHelper.showVideo(ad.activity, ad.adType == 4 ? 4 : 5, ad.adCode, new VideoShowListener() {
            @Override
            public void onVideoShow(String adId) {
                if (callback != null) {
                    callback.onAdShow(0, cpm);
                }
            }

            @Override
            public void onResponse(boolean success, String message) {
                if (success) {
                    playNext(ads, index + 1, cpm, callback);
                } else if (callback != null) {
                    // A failed video ends the chain, so the remaining ads are never shown. With a
                    // null callback the failure goes unreported.
                    callback.onAdFinished(-1, false, cpm);
                }
            }
        });
    }
}
