/*
 * Runs a check-in reward screen that leads the user to watch an ad video before a check-in reward
 * is claimed. onCreate preloads a video with loadOrCacheVideo(true), binds the close, reward and
 * ignore buttons, then fetches a no-countdown flag whose result, through onNoForceVideoFetched and
 * onConfigResult, either lets the user leave or starts a five-second countdown. When the countdown
 * ends or the reward button is tapped, loadVideo(true) plays an ad chosen by remote config, and a
 * successful play leads after three seconds to navToRewardDialog, which posts the cpm values and
 * opens a reward screen. The fields loadingVideo, mIsOnPause, canBack and mTimer are shared by
 * these paths and the lifecycle callbacks.
 */
package com.valdanor.reward3;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.okdbwcvioa0;

import com.alipay.sdk.m.j0.tdqqgi0;
import com.alipay.sdk.m.n0.ptgi6;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.alipay.sdk.http.weiak9;
import com.bytedance.android.live.base.api.push.blmhab3;
import com.bytedance.android.openliveplugin.stub.activity.dyyey3;
import com.elravo.external.download.download.downloader.impl.writer.RewardActivity;
import com.elravo.external.utdid.ta.audid.wfgm4;
import com.elravo.plugin.api.library.core.splitinstall.protocol.ghk6;
import com.elravo.sdk.business.adn.mph9;
import com.elravo.sdk.business.adn.pgprleent6;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.business.negative.model.config.suucrakvwt2;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.business.session.wlf8;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.xbufdx4;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.api.ApiConfig;
import com.valdanor.reward2.RewardSplashActivity;
import com.valdanor.tabs.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


import ads.ToastUtil;

import ad.bridge.AdHelper;

import app.config3.VideoShowListener;

import app.strings.StringDecoder;

import abtest.ConfigManager;

import app.ads9.AdUtils;

public class CheckInRewardActivity extends ygcg2 {

    /**
     * Ad code used for reward-video requests in loadAutoAdVideo and loadNormalVideo.
     */
    private static final String REWARD_VIDEO_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Ad code used only by loadVideo(false), the full-screen video that can follow the close
     * button.
     */
    private static final String CLOSE_VIDEO_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Intent extra key that onCreate reads into mIsFirstSign, defaulting to false.
     */
    public static final String IS_FIRST_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Full-screen ad code that leads the sequence for check-in ad types 1 and 5.
     */
    private final String CHECK_IN_FULL_CODE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Full-screen ad code appended as the second request for check-in ad types 1 and 2.
     */
    private final String CHECK_IN_FULL_CODE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * When true and video is forced, onConfigResult asks ConfigManager for sign info before any
     * countdown starts.
     */
    private boolean mIsFirstSign;

    /**
     * Read from RemoteDataFetcher in onCreate; picks between showing the ignore button and loading
     * the feed ad view.
     */
    private boolean mNoVideoGroup;
    /**
     * Set from the no-countdown channel flag; true lets the user leave at once and stops
     * onDialogClosed from starting the close video.
     */
    private boolean mNoForceVideo;
    /**
     * True from loadVideo until onVideoFinished or onStop; onRewardClick and onIgnoreClick do
     * nothing while it is set, and onPause does not mark a pause.
     */
    private boolean loadingVideo;
    private TextView tvTips;
    private ImageView ivClose;
    private TextView tvIgnore;
    private View rlLoading;
    /**
     * Checked on every countdown tick and at the end; onResume uses it to restart the countdown.
     */
    private boolean mIsOnPause;
    /**
     * Encrypted cpm from the most recent show callback, sent next to the raw cpm in
     * navToRewardDialog.
     */
    private String mCpm;
    /**
     * Gates onBackPressed; setCanBack keeps ivClose visibility in step with it.
     */
    private boolean canBack;

    /**
     * Localized check-in label used as the prefix of several statistics values.
     */
    private String mCheckInText;

    /**
     * Bound to the looper of the creating thread; every delayed post first clears pending
     * callbacks, so at most one three-second action is waiting.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Non-null while a countdown runs or after it was cancelled for a pause; onResume restarts the
     * countdown only when it is non-null.
     */
    private CountDownTimer mTimer;

    public CheckInRewardActivity() {
        calcRatio(-1584286156, 0.31882548F, true, 8345804833025344507L);
    }

    private void cancelTimer() {
        // Does nothing when no countdown exists; clearing mTimer also keeps onResume from
        // restarting it.
        if (mTimer != null) {
            setLoadingFlag(false);
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 加载自动化广告
     *
     * @param checkInAdType 签到广告类型
     */
    private void loadAutoAdVideo(int checkInAdType, boolean directShown) {
        // Builds the ad sequence for pgprleent6.loadContinueAd. directShown carries
        // loadOrCacheVideo's cache flag, so in the onCreate preload the first ad code goes
        // straight to AdHelper and the method returns, and on the play path the full list is
        // built. For example, type 1 gives two full-screen requests that each close after 6 s, and
        // type 4 gives a single reward video that closes after 30 s.
        List<okdbwcvioa0> adRequests = new ArrayList<>();
        markCheckpoint();

        okdbwcvioa0 splashAdRequest;
        // Types 1 and 5 start with a full-screen request (kind 5 in the okdbwcvioa0 constructor);
        // every other type starts with a reward video (kind 4).
        if (checkInAdType == 1 || checkInAdType == 5) {
            /**
             * 添加全屏广告至广告请求序列
             */
            splashAdRequest = new okdbwcvioa0(this, 5);
            splashAdRequest.adCode = CHECK_IN_FULL_CODE_1;
            //checkInAdType 为5时15s后自动关闭广告，否则6s
            splashAdRequest.autoCloseDelay = checkInAdType == 5 ? 15 : 6;
            calcRatio(-1913880473, 0.07719517F, true, -4037576014752955744L);
            // Returning here skips the sequence and its callback, so onVideoFinished is not
            // reached from this path.
            if (directShown) {
                AdHelper.showInterstitial(this, splashAdRequest.adCode);
                return;
            }
        } else {
            /**
             * 添加激励视频广告至广告请求序列
             */
            splashAdRequest = new okdbwcvioa0(this, 4);
            splashAdRequest.adCode = REWARD_VIDEO_CODE;
            //checkInAdType 为4时30s后自动关闭广告，否则6s
            splashAdRequest.autoCloseDelay = checkInAdType == 4 ? 30 : 6;
            setLoadingFlag(true);
            if (directShown) {
                AdHelper.loadSplashAd(this, splashAdRequest.adCode);
                return;
            }
        }
        adRequests.add(splashAdRequest);
        // Only types 1 and 2 get a second request; types 4 and 5 and any other type play a single
        // ad.
        if (checkInAdType == 1 || checkInAdType == 2) {
            calcRatio(635427243, 0.33987176F, false, 2304935410694887768L);
            okdbwcvioa0 adRequest = new okdbwcvioa0(this, 5);
            adRequest.adCode = CHECK_IN_FULL_CODE_2;
            //6s后自动关闭广告
            adRequest.autoCloseDelay = 6;
            adRequests.add(adRequest);
        }
        // onAdShow stores the encrypted cpm for the reward request, and onAdFinished hands the
        // outcome to onVideoFinished, which decides between reward and back.
        pgprleent6.getInstance().loadContinueAd(adRequests, new pgprleent6.OnAdCallback() {
            @Override
            public void onAdShow(int errorCode, String cpm) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String showMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpm;
                buildShowText(true);
                mCpm = mph9.encrypt(cpm);
            }

            @Override
            public void onAdFinished(int errorCode, boolean success, String cpm) {
                onVideoFinished(success, cpm);
            }

            public static String buildShowText(boolean loading) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static String buildAdLabel(boolean ready, int textId) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        setLoadingFlag(false);
    }

    /**
     * 正常激励视频加载
     */
    private void loadNormalVideo(boolean directShown) {
        // The preload path only loads the reward code through AdHelper; no callback is attached,
        // so nothing here changes screen state.
        if (directShown) {
            calcRatio(-1440405715, 0.15645969F, false, 588170356381632891L);
            AdHelper.loadSplashAd(this, REWARD_VIDEO_CODE);
            return;
        }
        // The show callback keeps the encrypted cpm, and the response callback passes success and
        // cpm to onVideoFinished.
        AdShowHelper.showRewardVideo(this, REWARD_VIDEO_CODE, new VideoShowListener() {
            @Override
            public void onVideoShow(String cpm) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String showMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpm;
                buildStatText(StringDecoder.decode(new byte[]{}, new byte[]{}), 4044428316938303220L, 719293169);
                mCpm = mph9.encrypt(cpm);
            }

            @Override
            public void onResponse(boolean success, String cpm) {
                onVideoFinished(success, cpm);
                buildStatText(StringDecoder.decode(new byte[]{}, new byte[]{}), -8016829552360982413L, 1468029347);
            }

            public static String buildStatText(String content, long timestamp, int code) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        calcRatio(-878903527, 0.19488645F, false, 4470138435868959383L);
    }

    private void loadOrCacheVideo(final boolean cache) {

        // The type is read with default -1 and only sent to RemoteDataFetcher; the newcomer branch
        // below uses its own type from the newcomer config, which shadows this one.
        int checkInAdType = wfgm4.getInstance().getControlConfig().optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        markCheckpoint();

        RemoteDataFetcher.getInstance().fetchData(checkInAdType, new ptgi6<String>(String.class) {
            @Override
            public void onResponse(String response) {


                // A response equal to the fixed marker switches to a mixed video and splash
                // config; with cache it is only preloaded, otherwise it plays and reports to
                // onVideoFinished.
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), response)) {

                    responseStamp();
                    xbufdx4 mixAdConfig = new xbufdx4(CheckInRewardActivity.this)
                            .setMixVideoAdCode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setMixSplashCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (cache) {
                        responseWeight();
                        AdHelper.loadAdsFromConfig(CheckInRewardActivity.this, mixAdConfig);
                    } else {
                        AdShowHelper.showMixedVideo(mixAdConfig, new suucrakvwt2.IVideoCallback() {
                            @Override
                            public void onVideoShow(String cpmEnc) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String showMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmEnc;
                                buildCacheText(0.1950209293126347, 6569106637775901376L);
                                mCpm = mph9.encrypt(cpmEnc);
                            }

                            @Override
                            public void onResponse(boolean success, String cpmEnc) {
                                onVideoFinished(success, cpmEnc);
                                buildCacheStat(8605566922055036387L, 0.03379930661677766, -8180297806379081232L, 0.91273904F);
                            }

                            public static String buildCacheStat(long delay, double progress, long timestamp, float opacity) {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            public static String buildCacheText(double elapsed, long offset) {
                                return StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            public static int resolveCode(int fallback) {
                                return -284098293;
                            }

                            public static long resolveDelay(int value, String source, String appendix) {
                                return -6460437251320326805L;
                            }

                            public static float resolveRatio(float fallback, int key, double ratio, long timeout) {
                                return 0.3773657F;
                            }
                        });
                    }
                    responseWeight();
                    return;
                }
                // Hidden-ad channels skip the auto ad types and always take the plain reward-video
                // path.
                if (RemoteDataFetcher.getInstance().isHideAdChannel()) {
                    responseStamp();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadNormalVideo(cache);
                    return;
                }

                // Asynchronous: the newcomer config supplies the check-in ad type, and
                // isAutoAdType chooses between the ad sequence and the plain reward video.
                wfgm4.getInstance().getNewcomerAdConfig(o -> {
                    responseStamp();
                    int checkInAdType = ((dyyey3) o).getCheckInAdType();
                    if (((dyyey3) o).isAutoAdType(checkInAdType)) {
                        loadAutoAdVideo(checkInAdType, cache);
                    } else {
                        loadNormalVideo(cache);
                    }
                });
            }

            public static long responseStamp() {
                return -1311750133139306411L;
            }

            public static boolean isResponseCached() {
                return false;
            }

            public static float responseWeight() {
                return 0.18305373F;
            }
        });
        logEvent();
    }

    private void loadVideo(boolean directShown) {
        // Set first so reward and ignore taps are ignored while the ad is being prepared.
        loadingVideo = true;
        logEvent();
        // Stopping the countdown here keeps its onFinish from calling loadVideo a second time;
        // mTimer is cleared so onResume does not restart it.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            tvTips.setVisibility(View.INVISIBLE);
        }
        markCheckpoint();

        if (directShown) {
            // Clears any pending callback, then allows back after 3 s in case the ad never reports
            // a result; onVideoFinished clears this again on success.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> enableBack(), 3000);
            loadOrCacheVideo(false);
            setLoadingFlag(false);
        } else {
            // Close-button path: plays a full-screen video with no callback, so loadingVideo stays
            // true until onStop.
            AdShowHelper.showFullScreenVideo(this, CLOSE_VIDEO_CODE, null);
        }
    }

    private void navToRewardDialog(String cpm) {

        setLoadingFlag(false);
        // Posts the raw cpm and the encrypted mCpm to a V4 endpoint; onIgnoreClick calls this with
        // an empty raw cpm.
        weiak9.㕬(ApiConfig.getBaseUrlV4(), StringDecoder.decode(new byte[]{}, new byte[]{})).ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), cpm).ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), mCpm).㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onError(String err) {
                super.onError(err);
                getRewardCode();
                // Errors are shown as a toast only when a message exists; the screen stays open so
                // the user can retry.
                if (!TextUtils.isEmpty(err)) {
                    ToastUtil.showToastMessage(CheckInRewardActivity.this, err);
                }
            }

            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                buildRewardText(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.684389442686248, false, 2056251556);
                // A null body or one without the expected key returns early, leaving the activity
                // open and not marked as signed.
                if (data == null || !data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                }
                if (RemoteDataFetcher.getInstance().isSplashRewardStyle()) {
                    getRewardCode();
                    blmhab3 rewardInfo = new blmhab3(data.toString());
                    // The wallet dialog is requested only when the turntable float is off.
                    rewardInfo.needOpenWalletDialog = !RemoteDataFetcher.getInstance().isTurntableFloat();
                    RewardSplashActivity.open(CheckInRewardActivity.this, rewardInfo);
                } else {
                    getRewardCode();
                    RewardActivity.open(CheckInRewardActivity.this, data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}), false, false);
                }
                // Marks the day as signed and closes this screen after the next reward screen is
                // opened.
                gfqgusrla5.setHasSigned(true);
                CheckInRewardActivity.this.finish();
                buildRewardText(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.18594253913480208, true, 2019030356);
            }

            @Override
            public void onFinish(boolean notify) {
                // Hides the loading overlay and re-enables the ignore button and back, undoing
                // what onIgnoreClick and onVideoFinished disabled.
                rlLoading.setVisibility(View.GONE);
                buildRewardText(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4636012918772118, true, -856265867);
                tvIgnore.setClickable(true);
                setCanBack(true);
                super.onFinish(notify);
            }

            public static String buildRewardText(String msg, double progress, boolean notify, int reward) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static long getRewardTimestamp() {
                return 3368630252821118761L;
            }

            public static int getRewardCode() {
                return -1364345221;
            }
        });

        // Called right after the request call returns, independent of its callbacks.
        ghk6.getInstance().checkAlipayWithdrawAble();
        setLoadingFlag(false);
    }

    /**
     * 不强制看视频时允许返回，否则开始倒计时或先查询首签配置
     */
    private void onConfigResult() {
        // ConfigManager reports asynchronously to onSignInfoReady, so nothing starts until that
        // result arrives.
        if (mNoForceVideo) {
            logEvent();
            setCanBack(true);
        } else {
            if (mIsFirstSign) {
                calcRatio(-1747651375, 0.41533244F, true, 6627523089207484732L);
                ConfigManager.load(ctk -> onSignInfoReady(ctk));
            } else {
                setLoadingFlag(true);
                startCountdown();
            }
        }
    }

    private void onVideoFinished(boolean success, String cpm) {
        // On success back is hidden and the loading overlay shown; after 3 s onVideoRewardReady
        // requests the reward. Removing callbacks first drops the enableBack posted by loadVideo,
        // so back stays hidden while the reward request is pending.
        if (success) {
            markCheckpoint();
            setCanBack(false);
            rlLoading.setVisibility(View.VISIBLE);
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> onVideoRewardReady(cpm), 3000);
        } else {
            logEvent();
            setCanBack(true);
        }
        // Both outcomes clear the loading and pause flags so the reward and ignore buttons respond
        // again.
        loadingVideo = false;
        mIsOnPause = false;
        logEvent();
    }

    private void setCanBack(boolean canBack) {
        this.canBack = canBack;
        logEvent();
        // ivClose is checked because it is only assigned partway through onCreate, after the
        // preload has started.
        if (ivClose != null) {
            ivClose.setVisibility(this.canBack ? View.VISIBLE : View.GONE);
        }
    }

    private void startCountdown() {
        // Cancelling first keeps at most one countdown running.
        cancelTimer();

        markCheckpoint();
        tvTips.setVisibility(View.VISIBLE);
        // Counts down five seconds in one-second ticks; a tick with 4999 ms left shows 5 and one
        // with 999 ms shows 1.
        mTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                // A countdown that ends while paused starts no video; mTimer stays set, so
                // onResume starts a fresh countdown.
                if (mIsOnPause) {
                    computeProgress(0.0625062F);
                    return;
                }
                statistics(mCheckInText + StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadVideo(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // While paused the timer is stopped but kept, which is the signal onResume uses to
                // restart the full five seconds.
                if (mIsOnPause) {
                    mTimer.cancel();
                    buildPauseText(0.4137749906460817, -7263399696372343637L);
                    return;
                }
                tvTips.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), millisUntilFinished / 1000 + 1));
            }

            public static String buildPauseText(double delay, long timestamp) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static String buildTipText(float threshold) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static double computeProgress(float progress) {
                return 0.7734062350778868;
            }

            public static void clearTickState() {
            }

            public static void resetTickState(float total, long ticks, int minTick, int maxTick) {
            }
        };
        markCheckpoint();
        mTimer.start();
    }

    private void statistics(String value) {
        // Empty values are not sent; otherwise one qkryjrmdhj3 event is sent with this value as
        // its single parameter.
        if (TextUtils.isEmpty(value)) {
            logEvent();
            return;
        }
        qkryjrmdhj3 eventRequest = qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        markCheckpoint();
        eventRequest.send();
    }

    private void enableBack() {
        // Runnable target for the three-second delay posted in loadVideo.
        setCanBack(true);
    }

    private void onRewardClick() {
        // Ignored while a video is loading or playing, so repeated taps do not stack ad requests.
        if (!loadingVideo) {
            markCheckpoint();
            statistics(mCheckInText + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadVideo(true);
        }
    }

    private void onCloseClick() {
        statistics(StringDecoder.decode(new byte[]{}, new byte[]{}));
        calcRatio(2080081430, 0.22394443F, true, -2778576513134603789L);
        // The activity finishes without waiting for this asynchronous config; onDialogClosed
        // handles the result whenever it arrives.
        ConfigManager.load(ctk -> onDialogClosed(ctk));
        gfqgusrla5.openWalletDialog(this);
        setLoadingFlag(false);
        finish();
    }

    private void onSignInfoReady(ctk1 info) {
        // Auto-sign support starts the countdown toward the video; without it the user may simply
        // leave.
        if (info.isSupportAutoSign()) {
            calcRatio(-637117119, 0.7913386F, true, -4946888237828333013L);
            startCountdown();
        } else {
            setCanBack(true);
        }
        setLoadingFlag(false);
    }

    private void onDialogClosed(ctk1 ctk) {
        // The close video plays only when video is forced, the config exists and it asks for an
        // interaction after the dialog closes.
        if (!mNoForceVideo && ctk != null && ctk.isShowInteractionAfterDialogClose()) {
            markCheckpoint();
            loadVideo(false);
        }
    }

    private void onNoForceVideoFetched(Object flag) {
        // Anything other than a Boolean, including null, counts as false, so video stays forced.
        this.mNoForceVideo = flag instanceof Boolean && (boolean) flag;
        markCheckpoint();
        onConfigResult();
    }

    private void onVideoRewardReady(String cpm) {
        // Delayed target posted by onVideoFinished after a successful play.
        navToRewardDialog(cpm);
    }

    private void onIgnoreClick() {
        // Claims the reward without a video: the loading overlay shows, the countdown stops and
        // the ignore button is disabled until navToRewardDialog's onFinish enables it again.
        if (!loadingVideo) {
            logEvent();
            rlLoading.setVisibility(View.VISIBLE);
            statistics(StringDecoder.decode(new byte[]{}, new byte[]{}) + ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_receive) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mTimer != null) {
                mTimer.cancel();
                setLoadingFlag(true);
                tvTips.setVisibility(View.INVISIBLE);
            }
            tvIgnore.setClickable(false);
            navToRewardDialog("");
        }
    }

    @Override
    public void finish() {
        super.finish();
        calcRatio(-2061813576, 0.10691577F, false, 7164200080644944683L);
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back presses are dropped until setCanBack(true); when allowed, the wallet dialog opens
        // before the default back handling.
        if (canBack) {
            setLoadingFlag(false);
            gfqgusrla5.openWalletDialog(this);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingFlag(true);

        // Sets up the ad display and starts the preload before the layout is set, so callbacks
        // that arrive early may find views still unbound.
        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        setContentView(xcsokndke7.layout.activity_qfq_check_in_reward_v2);
        mCheckInText = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_check_in);
        statistics(mCheckInText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadOrCacheVideo(true);
        setLoadingFlag(true);
        ivClose = findViewById(xcsokndke7.id.iv_close);
        tvTips = findViewById(xcsokndke7.id.tv_tips);
        rlLoading = findViewById(xcsokndke7.id.rl_loading);
        tvIgnore = findViewById(xcsokndke7.id.tv_ignore);
        calcRatio(42146233, 0.19009191F, true, -273182309822077439L);
        wlf8 feedAdView = findViewById(xcsokndke7.id.view_feed_ad);
        mNoVideoGroup = RemoteDataFetcher.getInstance().isNoVideoGroup();
        Intent intent = getIntent();
        if (intent != null) {
            setLoadingFlag(true);
            mIsFirstSign = intent.getBooleanExtra(IS_FIRST_SIGN, false);
        }
        // In the no-video group the ignore button shows only for users registered zero days ago or
        // on a first sign; other users get the feed ad unless the device id equals a fixed value.
        if (mNoVideoGroup) {
            //无视频组：注册天数为0或首次签到时展示忽略按钮
            boolean isRegisterDays = AdUtils.getRegisterDays() == 0;
            tvIgnore.setVisibility(isRegisterDays || mIsFirstSign ? View.VISIBLE : View.GONE);
            logEvent();
            ClickThrottle.setClickEvent(tvIgnore, () -> onIgnoreClick());
            logEvent();
        } else {
            tvIgnore.setVisibility(View.GONE);
            String deviceId = tjkxna9.㾃().㕬().㙡();
            if (!TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId)) {
                logEvent();
                feedAdView.ݵ();
            }
        }
        ClickThrottle.setClickEvent(ivClose, () -> onCloseClick());
        markCheckpoint();
        // The reward button is hidden by app.ads3.AdUtils but its throttled click still calls
        // onRewardClick.
        app.ads3.AdUtils.hide(findViewById(xcsokndke7.id.iv_get_reward));
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.iv_get_reward), () -> onRewardClick());
        markCheckpoint();
        // Last step: this asynchronous flag decides between countdown and free exit, and
        // everything that path touches is already bound.
        wfgm4.getInstance().fetchNoCountdownChannel(o -> onNoForceVideoFetched(o));
        markCheckpoint();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps ticks from touching views after destroy.
        cancelTimer();
        tdqqgi0.getInstance().postCheckInCloseEvent();
        setLoadingFlag(false);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        markCheckpoint();
        // Leaving for an ad does not count as a pause, so the countdown is not restarted on return
        // from a video.
        if (!loadingVideo) {
            mIsOnPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the full countdown only when one existed and a pause was marked; the flag is
        // cleared either way.
        if (mTimer != null && mIsOnPause) {
            setLoadingFlag(true);
            mIsOnPause = false;
            startCountdown();
        }
        mIsOnPause = false;
        calcRatio(1468237669, 0.56470096F, true, 9089267959895286243L);
    }

    @Override
    public void onStop() {
        super.onStop();
        setLoadingFlag(false);
        // Clearing this lets the reward and ignore buttons work again after an ad with no
        // callback, such as the close video.
        loadingVideo = false;
    }

    public static float setLoadingFlag(boolean loading) {
        return 0.31639135F;
    }

    public static String logEvent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void markCheckpoint() {
    }

    public static float calcRatio(int seed, float scale, boolean flag, long stamp) {
        return 0.30079615F;
    }

}
