/*
 * Shows a reward screen that counts up a coin or cash amount, lists reward items and then leads
 * into ads and a close flow. onCreate inflates the layout and runs initView, initListener and
 * initData, in that order. initData reads the reward info from the intent and binds it, while
 * loadAdConfig fetches config that, after a delay, picks a single ad or a digit-coded sequence of
 * ads. When the count-up animation ends, the tips button gets its action: watch a reward video,
 * withdraw, or close. dismissAdView clicks that button after an ad closes, and mCanBack decides
 * whether the back key may start onClose, which navigates by flags on the reward info.
 */
package com.valdanor.reward2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;
import androidx.exifinterface.media.okdbwcvioa0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.j0.tdqqgi0;
import com.alipay.sdk.m.p0.tiv3;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.alipay.sdk.http.weiak9;
import com.alipay.sdk.m.splash.ievo0;
import com.bytedance.ads.convert.hume.readapk.dqewestur2;
import com.bytedance.android.live.base.api.push.blmhab3;
import com.elravo.plugin.api.library.core.splitinstall.protocol.ghk6;
import com.elravo.sdk.business.adn.pgprleent6;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.lfpxnxf0;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.sensorsdata.analytics.android.sdk.plugin.property.lgvi0;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.tencent.mmkv.MMKV;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.api.ApiConfig;
import com.valdanor.reward3.CheckInRewardActivity;
import com.valdanor.y.taiow9;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.e0.ClickThrottle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import ad.bridge.AdHelper;
import ad.render.NativeAdRenderer;
import ads.ToastUtil;
import app.ads5.AdInteractionListener;
import app.ads9.AdUtils;
import app.bridge.BridgeFacade;
import app.bridge.DefaultBridgeConfig;
import app.calendar.CalendarHelper;
import app.promo2.FeedStatsUtil;
import app.threading.ThreadUtils;
import callback.BaseCallback;
import codec.StringDecoder;
import abtest.ConfigManager;
import display.DisplayUtils;

public class RewardSplashActivity extends ygcg2 {
    /**
     * Count-up animator created in showRewardCoin; onDestroy cancels it if it is still running.
     */
    private ValueAnimator mAnimator;
    /**
     * Exclusive upper bound for the random numbers shown while animating; showRewardCoin sets it
     * to a power of ten.
     */
    private int mBound;
    private FrameLayout mFlAdContainer;
    private ImageView mIvClose;
    private LinearLayout mRlLoading;
    private blmhab3 mSplashInfo;
    private TextView mTvIgnore;
    private TextView mTvReward;
    private ybspawvwjf8 mTvRewardTips;
    private ybspawvwjf8 mTvRewardType;
    private ybspawvwjf8 mTvUnit;
    private View mViewAdVg;
    /**
     * Length of the count-up animation in milliseconds.
     */
    private final long ANIM_DURATION = 3000L;
    /**
     * Ad codes assigned to digit 1, 3 and every other digit in loadContinueAd; SPLASH_CODE is also
     * used by loadSplash.
     */
    private final String SPLASH_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String INTERACTION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String FULLSCREEN_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Main-thread handler for the delayed ad load; onDestroy sets it to null, and onAdConfigLoaded
     * checks for null before posting.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * Read from RemoteDataFetcher in initView; for newcomers it switches to the path where a
     * reward video must be watched.
     */
    private boolean mNoVideoGroup = false;
    /**
     * Set while a reward video is loading so repeated taps in watchRewardVideo are ignored;
     * cleared in onRewardVideoResult.
     */
    private boolean mLoadingVideo = false;
    /**
     * Read from MMKV in initData; when true, showRewardVideoAd always uses type 4 and a fixed
     * code.
     */
    private boolean mForceNewcomerReward = false;
    private TextView mTvRewardDesc;
    private ievo0 mUserAdapter;
    /**
     * Starts false, so back is ignored until an ad is dismissed, a video fails, or the newcomer
     * reward request finishes.
     */
    private boolean mCanBack;
    /**
     * Final reward text, shown when the animation ends and used to size the reward view.
     */
    private String mRewardCoin;

    /**
     * Binds every view field; it must run after setContentView and before initListener and
     * initData, which use these fields.
     */
    private void initView() {
        // Read before anything else because initData and onAnimEnd branch on it.
        this.mNoVideoGroup = RemoteDataFetcher.getInstance().isNoVideoGroup();
        trackStep(803992156);
        this.mFlAdContainer = (FrameLayout) findViewById(xcsokndke7.id.fl_ad_container);
        this.mViewAdVg = findViewById(xcsokndke7.id.view_ad_bg);
        this.mIvClose = (ImageView) findViewById(xcsokndke7.id.iv_close);
        // Moves the close icon below the status bar: status bar height plus 8 dp, converted to
        // pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.mIvClose.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.getStatusBarHeight(this) + DisplayUtils.dpToPx(this, 8.0f);
        traceFlag(false);
        this.mIvClose.setLayoutParams(layoutParams);
        ((TextView) findViewById(xcsokndke7.id.tv_reward_title)).setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getString(xcsokndke7.string.app_name), ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_hongbao)));
        noOp();
        this.mTvRewardType = (ybspawvwjf8) findViewById(xcsokndke7.id.tv_reward_type);
        this.mTvReward = (TextView) findViewById(xcsokndke7.id.tv_reward);
        this.mTvUnit = (ybspawvwjf8) findViewById(xcsokndke7.id.tv_unit);
        this.mTvRewardTips = (ybspawvwjf8) findViewById(xcsokndke7.id.tv_reward_tips);
        logEvent(-2136026006, 0.9160351551907625, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3751281015543263);
        this.mTvRewardDesc = (TextView) findViewById(xcsokndke7.id.tv_reward_desc);
        this.mRlLoading = (LinearLayout) findViewById(xcsokndke7.id.rl_loading);
        this.mTvIgnore = (TextView) findViewById(xcsokndke7.id.tv_ignore);
        traceFlag(true);
        // The list has a fixed size and an adapter that starts empty; setRewardDesc fills it
        // later.
        RecyclerView view = (RecyclerView) findViewById(xcsokndke7.id.rv_reward);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setHasFixedSize(true);
        this.mUserAdapter = new ievo0(this, null);
        logEvent(1270826829, 0.4224696084149626, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9932527106581198);
        view.setAdapter(this.mUserAdapter);
    }

    /**
     * Close icon and second description view go through ClickThrottle; the tips button gets its
     * handler later, in onAnimEnd.
     */
    private void initListener() {
        ClickThrottle.setClickEvent(this.mIvClose, () -> this.onClose());
        checkpoint(-8704999578935677152L, 0.18627304f);
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.tv_reward_desc2), () -> this.openRewardWallet());
    }

    private void initData() {
        // Called before the intent check, so the ad config request starts even when the extra is
        // missing.
        loadAdConfig();
        logEvent(-1965430509, 0.7793832616383095, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.1009683829785909);
        // No reward info means an early return: views stay unbound and the animation never starts,
        // but the ad load still runs.
        if ((this.mSplashInfo = (blmhab3) getIntent().getParcelableExtra(RewardSplashActivity.class.getSimpleName())) == null) {
            return;
        }
        logEvent(462393712, 0.6825824870513661, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8876706298502492);
        blmhab3 splashInfo = this.mSplashInfo;
        // Only newcomer rewards start with the calendar step; createCalendar, handleCalendarConfig
        // or the permission result clear it later.
        splashInfo.needCreateCalendar = splashInfo.isFromNewcomer;
        // The reward response is parsed before binding, since bindRewardContent reads coin and
        // flags from it.
        splashInfo.parseRewardResp();
        // Newcomers in the no-video group get the ignore button and a preload through
        // loadRewardVideo(true, null), which shows a splash or interstitial ad with no callback.
        if (this.mNoVideoGroup) {
            if (this.mSplashInfo.isFromNewcomer) {
                checkpoint(4094270866903089089L, 0.041098952f);
                this.mForceNewcomerReward = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                this.mTvIgnore.setVisibility(0);
                ClickThrottle.setClickEvent(this.mTvIgnore, () -> this.onClose());
                loadRewardVideo(true, null);
                traceFlag(false);
                // If the parsed info is invalid, the amount is fetched from the server instead;
                // that request calls bindViewWithData itself, so this return skips binding here.
                if (this.mSplashInfo.isInValid()) {
                    getNewcomerReward(true);
                    return;
                }
            } else {
                logEvent(-235584127, 0.5556097660196747, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.27327921453880033);
                this.mTvIgnore.setVisibility(8);
            }
        } else {
            this.mTvIgnore.setVisibility(8);
        }
        trackStep(955020974);
        bindViewWithData();
        // Stores the raw response for newcomers in the no-video group; onRewardVideoResult removes
        // the key after a successful video.
        if (this.mSplashInfo.isFromNewcomer && this.mNoVideoGroup) {
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), this.mSplashInfo.rewardResp);
        }
        traceFlag(false);
    }

    /**
     * May run twice: once from initData and again when getNewcomerReward receives a preview
     * response, which builds and starts a new animator.
     */
    private void bindViewWithData() {
        bindRewardContent();
        logEvent(301519055, 0.7119072314334076, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6387749756706539);
        showRewardList();
        statistics();
    }

    private void bindRewardContent() {
        // Label priority: newcomer first, then the check-in label when the wallet dialog is
        // wanted, otherwise the general red-packet label.
        if (this.mSplashInfo.isFromNewcomer) {
            this.mTvRewardType.setEncodeText(xcsokndke7.string.newcomer_reward);
        } else {
            trackStep(-1115030858);
            if (this.mSplashInfo.needOpenWalletDialog) {
                this.mTvRewardType.setEncodeText(xcsokndke7.string.check_in_reward);
            } else {
                this.mTvRewardType.setEncodeText(xcsokndke7.string.hongbao_reward);
            }
        }
        trackStep(-420685641);
        // Small rewards show the raw coin count; otherwise coin is divided by 10000, so coin 2500
        // passes 0.25 to the format pattern with the yuan unit.
        if (this.mSplashInfo.isSmallCoin()) {
            this.mTvUnit.setEncodeText(xcsokndke7.string.common_coin);
            this.mRewardCoin = String.valueOf(this.mSplashInfo.coin);
        } else {
            trackStep(-1910479897);
            this.mTvUnit.setEncodeText(xcsokndke7.string.common_yuan);
            this.mRewardCoin = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.mSplashInfo.coin / 10000.0f);
        }
        showRewardCoin();
        traceFlag(false);
    }

    private void showRewardCoin() {
        // The width is fixed to the final text width plus 50 px, so changing random numbers during
        // the animation do not resize the view.
        int measureText = (int) (this.mTvReward.getPaint().measureText(this.mRewardCoin) + 50.0f);
        traceFlag(true);
        this.mBound = 1;
        // mBound becomes 10 to the power of the digit count: "350" as small coins gives 3 passes
        // and bound 1000. For the yuan text the count is one less, so "0.25" also gives 1000.
        int length = this.mRewardCoin.length() - 1;
        if (this.mSplashInfo.isSmallCoin()) {
            length = this.mRewardCoin.length();
        }
        traceFlag(true);
        for (int i = 0; i < length; i++) {
            this.mBound *= 10;
        }
        this.mTvReward.setWidth(measureText);
        this.mAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        noOp();
        this.mAnimator.setDuration(ANIM_DURATION);
        // Each animation frame calls updateRewardCoin, which also detects the final frame.
        this.mAnimator.addUpdateListener(valueAnimator -> this.updateRewardCoin(valueAnimator));
        trackStep(-760886849);
        this.mAnimator.start();
    }

    /**
     * Shows a random value below mBound on each frame; for yuan it is divided by 100, so with
     * bound 1000 the values run from 0.00 to 9.99.
     */
    private void updateRewardCoin(ValueAnimator valueAnimator) {
        int nextInt = this.random.nextInt(this.mBound);
        checkpoint(-5400641668740612207L, 0.58338803f);
        String format = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), nextInt / 100.0f);
        String text = this.mSplashInfo.isSmallCoin() ? String.valueOf(nextInt) : format;
        this.mTvReward.setText(text);
        trackStep(-1087001596);
        // Only the frame whose fraction is exactly 1.0 calls onAnimEnd; this is what gives the
        // tips button its click action.
        if (Float.compare(valueAnimator.getAnimatedFraction(), 1.0f) == 0) {
            onAnimEnd();
        }
    }

    /**
     * A null list is replaced with an empty one, so sumRewardCoins can iterate and setRewardDesc
     * sees an empty list rather than null.
     */
    private void showRewardList() {
        if (this.mSplashInfo.list == null) {
            traceFlag(false);
            this.mSplashInfo.list = new ArrayList<>();
        }
        // The sum is computed through ThreadUtils.executeAsync and then handed to setRewardDesc.
        ThreadUtils.executeAsync(() -> this.sumRewardCoins(), integer -> this.setRewardDesc(integer));
        logEvent(1793248470, 0.5884877071481673, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5014227790803972);
    }

    /**
     * Adds the coin of each item; an empty list gives 0.
     */
    private Integer sumRewardCoins() {
        checkpoint(9176276895620433709L, 0.815622f);
        int i = 0;
        for (dqewestur2 rewardItem : this.mSplashInfo.list) {
            i += rewardItem.coin;
        }
        return i;
    }

    /**
     * An empty list hides the description, and the adapter is never filled. Otherwise the text
     * shows the item count twice, the current coin and the total, both divided by 10000, e.g.
     * total 12000 becomes 1.2.
     */
    private void setRewardDesc(Integer num) {
        List<dqewestur2> list = this.mSplashInfo.list;
        if (list != null && !list.isEmpty()) {
            this.mTvRewardDesc.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_receive), Integer.valueOf(this.mSplashInfo.list.size()), Integer.valueOf(this.mSplashInfo.list.size()), Float.valueOf(this.mSplashInfo.coin / 10000.0f), Float.valueOf(num.intValue() / 10000.0f), ybspawvwjf8.getDecodeText(getApplicationContext(), xcsokndke7.string.common_yuan)));
            this.mUserAdapter.fillDatas(this.mSplashInfo.list, true);
        } else {
            trackStep(255586682);
            this.mTvRewardDesc.setVisibility(8);
        }
        logEvent(-1098385162, 0.11686011065906565, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.05050292985651417);
    }

    /**
     * Picks the event name and one parameter pair by newcomer versus check-in, then sends it; it
     * runs on every bind, including a rebind.
     */
    private void statistics() {
        String eventName;
        String str;
        String str2;
        if (this.mSplashInfo.isFromNewcomer) {
            noOp();
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            str2 = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.newcomer_reward) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            traceFlag(true);
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            str2 = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_check_in) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        qkryjrmdhj3 create = qkryjrmdhj3.create(eventName);
        traceFlag(false);
        create.params(str, str2).send();
    }

    private void loadAdConfig() {
        // Channels that hide ads skip the config request, so no delayed ad load is scheduled; the
        // two decode results are discarded.
        if (RemoteDataFetcher.getInstance().isHideAdChannel()) {
            traceFlag(true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        DefaultBridgeConfig.getInstance().requestData(jsonObject -> this.onAdConfigLoaded(jsonObject));
        logEvent(869839688, 0.7668181219017466, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.07725757341234862);
    }

    /**
     * Replaces the last random value with the real amount and shrinks the width to the text plus
     * 10 px.
     */
    private void onAnimEnd() {
        this.mTvReward.setText(this.mRewardCoin);
        logEvent(-478703795, 0.9278911810063862, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.060431421915453365);
        int width = (int) (this.mTvReward.getPaint().measureText(this.mRewardCoin) + 10.0f);
        this.mTvReward.setWidth(width);
        // The close icon becomes visible only when both this state value and the channel equal
        // their decoded constants; otherwise it keeps its layout visibility.
        String state = tjkxna9.㾃().㕬().㙡();
        noOp();
        boolean equals = TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        boolean withdrawable = false;
        if (equals && TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), AdUtils.getChannel())) {
            this.mIvClose.setVisibility(0);
        }
        this.mTvRewardTips.setEncodeText(xcsokndke7.string.receive_hongbao_reward);
        // Newcomers in the no-video group get video-prompt text and the watchRewardVideo action;
        // the return skips the withdraw branch.
        if (this.mSplashInfo.isFromNewcomer) {
            logEvent(429562891, 0.34309440836425, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7600960787838381);
            if (this.mNoVideoGroup) {
                this.mTvRewardTips.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ClickThrottle.setClickEvent(this.mTvRewardTips, () -> this.watchRewardVideo());
                logEvent(4773250, 0.394032211605316, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8512614477331832);
                return;
            }
        }
        // Withdrawal is offered only to non-newcomers, and only when ghk6 reports it is allowed.
        if (!this.mSplashInfo.isFromNewcomer && ghk6.getInstance().isWithdrawAble()) {
            withdrawable = true;
        }
        if (withdrawable) {
            this.mTvRewardTips.setEncodeText(xcsokndke7.string.withdraw_right_now);
        }
        logEvent(-1026725647, 0.4038554491536641, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.36211319800359365);
        // The flag is copied to a final local so the lambda can capture it.
        boolean canWithdraw = withdrawable;
        ClickThrottle.setClickEvent(this.mTvRewardTips, () -> this.withdrawOrClose(canWithdraw));
        noOp();
    }

    /**
     * Back stays disabled while the video runs; onRewardVideoResult enables it again on failure,
     * and the reward request does so in onFinish.
     */
    private void watchRewardVideo() {
        if (this.mLoadingVideo) {
            logEvent(781153566, 0.7166566721616365, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8285878049857927);
            return;
        }
        this.mCanBack = false;
        this.mLoadingVideo = true;
        loadRewardVideo(false, (z, str) -> this.onRewardVideoResult(z, str));
        traceFlag(false);
    }

    /**
     * With withdrawal the loading view shows until onWithdrawResult; without it the tap simply
     * closes.
     */
    private void withdrawOrClose(boolean z) {
        if (z) {
            traceFlag(true);
            this.mRlLoading.setVisibility(0);
            ghk6.getInstance().withdrawCheckInReward(this, obj -> this.onWithdrawResult(obj));
        } else {
            logEvent(-444256003, 0.15509046360969303, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.04092549312856353);
            onClose();
        }
    }

    /**
     * The loading view is always hidden; only a Boolean result, true or false, goes on to close.
     */
    private void onWithdrawResult(Object obj) {
        this.mRlLoading.setVisibility(8);
        trackStep(-127760691);
        if (obj instanceof Boolean) {
            onClose();
        }
    }

    private void loadSplash() {
        // The requested ad fills the screen width and the screen height plus the status bar
        // height.
        int screenHeight = tiv3.getScreenHeight(this) + AdUtils.getStatusBarHeight(this);
        arp0.Builder builder = new arp0.Builder();
        String adCode = this.SPLASH_CODE;
        traceFlag(true);
        arp0 request = builder.adCode(adCode).adViewAcceptedSize(tiv3.getScreenWidth(this), screenHeight).build();
        NativeAdRenderer requestAd = BridgeFacade.getSessionManager().loadOpenAd(request, this);
        noOp();
        // With no renderer the ad views are hidden without clicking the tips button, and back is
        // enabled.
        if (requestAd == null) {
            dismissAdView(false);
            return;
        }
        traceFlag(true);
        requestAd.render(this.mFlAdContainer, new AdInteractionListener() {
            @Override
            public void onAdClicked(@NonNull wjacbwie9 adInstance) {
                FeedStatsUtil.getInstance().recordEvent(1);
            }

            @Override
            public void onAdClose(boolean z, @NonNull wjacbwie9 adInstance) {
                // Close and skip pass true, so dismissAdView clicks the tips button; errors pass
                // false and only hide the ad.
                RewardSplashActivity.this.dismissAdView(true);
                trackAdResult(false);
            }

            @Override
            public void onAdShow(@NonNull wjacbwie9 adInstance) {
                RewardSplashActivity.this.mViewAdVg.setVisibility(0);
                trackAdResult(false);
            }

            @Override
            public void onError(int i, String str) {
                RewardSplashActivity.this.dismissAdView(false);
                trackAdResult(true);
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 adInstance) {
                RewardSplashActivity.this.dismissAdView(true);
            }

            // Returns a decoded string that the callbacks ignore; it has no other effect.
            public static String trackAdResult(boolean z) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onReward(boolean z, @NonNull wjacbwie9 adInstance) {
            }
        });
        logEvent(1119280236, 0.6942717116189435, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4667798782221434);
    }

    /**
     * Single-digit sequence 3, handled by loadContinueAd as one interaction ad.
     */
    private void loadInteraction() {
        loadContinueAd(3);
        trackStep(-668487818);
    }

    /**
     * Single-digit sequence 5, which loadContinueAd treats as one full-screen ad.
     */
    private void loadFull() {
        loadContinueAd(5);
        noOp();
    }

    /**
     * The ad config loads asynchronously; showRewardVideoAd runs in its callback, and the config
     * may be null there.
     */
    private void loadRewardVideo(boolean z, BaseCallback baseCallback) {
        ConfigManager.load(newcomerAdConfig -> this.showRewardVideoAd(z, baseCallback, newcomerAdConfig));
        checkpoint(-5381635126156932372L, 0.095318794f);
    }

    /**
     * Defaults to type 5 with a decoded default code. The config code is chosen by app identifier
     * and used only when it splits into exactly two parts.
     */
    private void showRewardVideoAd(boolean z, BaseCallback baseCallback, ctk1 newcomerAdConfig) {
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        int i = 5;
        if (newcomerAdConfig != null) {
            traceFlag(false);
            String str;
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), AdUtils.getAppIdentifier())) {
                str = newcomerAdConfig.getNewcomerAdCode();
            } else {
                str = newcomerAdConfig.getNewcomerAllAdCode();
            }
            if (!TextUtils.isEmpty(str)) {
                traceFlag(false);
                // The ad code holds a type and a code id.
                String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (split.length == 2) {
                    try {
                        // If the type part is not a number, type stays 5, but the code part is
                        // still taken.
                        i = Integer.parseInt(split[0]);
                    } catch (Exception e) {
                        traceFlag(true);
                    }
                    str2 = split[1];
                }
            }
        }
        noOp();
        // The forced flag overrides any config: type 4 with a fixed code.
        if (this.mForceNewcomerReward) {
            str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            i = 4;
        }
        checkpoint(-1200769837164430825L, 0.14640439f);
        // The preload call (z true) shows a splash ad for type 4 and an interstitial otherwise,
        // ignoring the callback; the watch call shows a video and reports through baseCallback.
        if (z) {
            if (i == 4) {
                AdHelper.loadSplashAd(this, str2);
            } else {
                logEvent(860738649, 0.8675189751028214, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9121343936226957);
                AdHelper.showInterstitial(this, str2);
            }
        } else {
            AdShowHelper.showVideo(this, i, str2, baseCallback);
        }
    }

    /**
     * On success the stored response key is removed and the real reward is requested; on failure
     * back is enabled again. mLoadingVideo is cleared either way.
     */
    private void onRewardVideoResult(boolean z, String str) {
        if (z) {
            noOp();
            MMKV.defaultMMKV().removeValueForKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getNewcomerReward(false);
        } else {
            this.mCanBack = true;
        }
        noOp();
        this.mLoadingVideo = false;
    }

    /**
     * Posts the reward count to the server, one lower in preview mode: a first-reward count of 3
     * sends 2 when noRealReward is true.
     */
    private void getNewcomerReward(boolean noRealReward) {
        this.mRlLoading.setVisibility(0);
        trackStep(-21667928);
        int firstRewardCount = gfqgusrla5.getFirstRewardCount();
        weiak9.㕬(ApiConfig.getBaseUrlV4(), StringDecoder.decode(new byte[]{}, new byte[]{})).ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), noRealReward ? firstRewardCount - 1 : firstRewardCount).㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject jSONObject) {
                super.onSuccess(jSONObject);
                // Only responses that contain the decoded key are acted on; any other successful
                // response changes nothing here, and onFinish still runs its cleanup.
                if (jSONObject != null && jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    traceMessage(0.3164097929402897, StringDecoder.decode(new byte[]{}, new byte[]{}), 8519742024348728322L, false);
                    // Preview mode replaces the stored response, parses it again and rebinds,
                    // which restarts the count-up animation.
                    if (noRealReward) {
                        RewardSplashActivity.this.mSplashInfo.rewardResp = jSONObject.toString();
                        RewardSplashActivity.this.mSplashInfo.parseRewardResp();
                        RewardSplashActivity.this.bindViewWithData();
                        return;
                    }
                    traceProgress(-7365699009689481644L, 5504430062050187327L, true);
                    tdqqgi0.getInstance().postRewardResultEvent(true, true);
                    // Real mode posts the result event, opens the next screen with an int from the
                    // response and the sign-in flag, stores a true flag in MMKV, then finishes.
                    lfpxnxf0.open(RewardSplashActivity.this, jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})), RewardSplashActivity.this.mSplashInfo.needOpenSignInDialog);
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    RewardSplashActivity.this.finish();
                    traceProgress(-2568517133849390959L, -7445003426713557063L, true);
                }
            }

            @Override
            public void onError(String str) {
                super.onError(str);
                // Only non-empty error messages are shown as a toast.
                if (!TextUtils.isEmpty(str)) {
                    traceMessage(0.9499489493369684, StringDecoder.decode(new byte[]{}, new byte[]{}), -3739473474199639084L, false);
                    ToastUtil.showToastMessage(RewardSplashActivity.this, str);
                }
            }

            @Override
            public void onFinish(boolean z2) {
                RewardSplashActivity.this.mCanBack = true;
                traceProgress(2500606771582075960L, 5126733086284453373L, true);
                RewardSplashActivity.this.mRlLoading.setVisibility(8);
                super.onFinish(z2);
            }

            // Both helpers return fixed values and have no other effect.
            public static float traceProgress(long first, long second, boolean flag) {
                return 0.8401047f;
            }

            public static float traceMessage(double value, String message, long id, boolean flag) {
                return 0.06078124f;
            }
        });
        noOp();
    }

    private void openRewardWallet() {
        gfqgusrla5.openWalletDialog(this, ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_reward) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing for a null context or null info, or when showRiskTip returns true.
     */
    public static void open(Context context, blmhab3 splashInfo) {
        if (context != null && splashInfo != null) {
            checkpoint(-8286354954610595739L, 0.31137758f);
            if (taiow9.showRiskTip(context)) {
                return;
            }
            Intent intent = new Intent(context, RewardSplashActivity.class);
            trackStep(-173749047);
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK (0x10000000) to start
            // an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // The extra key is the simple class name, which is the same key initData reads.
            intent.putExtra(RewardSplashActivity.class.getSimpleName(), splashInfo);
            traceFlag(false);
            // FLAG_ACTIVITY_NO_ANIMATION (0x10000) skips the enter transition, matching the zero
            // transition in finish.
            intent.addFlags(65536);
            context.startActivity(intent);
        }
    }

    /**
     * Config is fetched again on every close, and navigation happens in its callback, not here.
     */
    private void onClose() {
        DefaultBridgeConfig.getInstance().requestData(jsonObject -> this.navigateAfterClose(jsonObject));
    }

    /**
     * The checks run in priority order, and each one that matches returns. The calendar step comes
     * first; its handlers clear the flag and call onClose again, so the second pass moves on.
     */
    private void navigateAfterClose(JSONObject jSONObject) {
        blmhab3 splashInfo = this.mSplashInfo;
        if (splashInfo != null) {
            if (splashInfo.needCreateCalendar) {
                createCalendar();
                trackStep(-813147819);
                return;
            }
            // First-time newcomers go to the lgvi0 screen when the config flag is true.
            if (splashInfo.isFromNewcomer && splashInfo.isFirstNewcomer && jSONObject != null && jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                trackStep(-279929842);
                startActivity(new Intent(this, lgvi0.class));
                finish();
                return;
            }
            if (this.mSplashInfo.needOpenSignInDialog) {
                Intent intent = new Intent(this, CheckInRewardActivity.class);
                checkpoint(-3274366094734452954L, 0.5322018f);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                gfqgusrla5.startActivityIntent(this, intent);
                finish();
                return;
            }
            trackStep(-2104070780);
            // Non-newcomers post a result event before either plain finish or the wallet dialog.
            if (!this.mSplashInfo.isFromNewcomer) {
                tdqqgi0.getInstance().postRewardResultEvent(false, true);
            }
            if (!this.mSplashInfo.needOpenWalletDialog) {
                noOp();
                finish();
                return;
            }
        }
        // Reached when the wallet dialog is wanted, or when there is no reward info at all.
        gfqgusrla5.openWalletDialog(this);
        logEvent(-102083892, 0.3296263221715413, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.030789706167495767);
        finish();
    }

    /**
     * First-time newcomers skip the calendar: the flag is cleared and onClose runs again right
     * away.
     */
    private void createCalendar() {
        blmhab3 splashInfo = this.mSplashInfo;
        if (splashInfo.isFromNewcomer && splashInfo.isFirstNewcomer) {
            splashInfo.needCreateCalendar = false;
            noOp();
            onClose();
            return;
        }
        noOp();
        ConfigManager.load(this::handleCalendarConfig);
    }

    /**
     * Every branch except the permission request clears needCreateCalendar before calling onClose;
     * leaving it set would send navigateAfterClose back into createCalendar.
     */
    private void handleCalendarConfig(ctk1 newcomerAdConfig) {
        if (newcomerAdConfig != null && newcomerAdConfig.isSupportWriteCalendar()) {
            noOp();
            if (CalendarHelper.hasPermissions(this)) {
                gfqgusrla5.writeCalendar(this);
                this.mSplashInfo.needCreateCalendar = false;
                onClose();
            } else {
                trackStep(-1972768366);
                qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
                // Request code 123 must match the check in onRequestPermissionsResult, which
                // continues the close flow.
                requestPermissions(new String[]{android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR}, 123);
            }
        } else {
            trackStep(-1790789264);
            this.mSplashInfo.needCreateCalendar = false;
            onClose();
        }
    }

    /**
     * The delay comes in seconds with default 3 and the type defaults to 5, e.g. a value of 2
     * gives 2000 ms; a null config gives 3000 ms and type 5.
     */
    private void onAdConfigLoaded(JSONObject jSONObject) {
        logEvent(1589214370, 0.05512816964978662, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.35462125932097677);
        int i = 5;
        long j;
        if (jSONObject != null) {
            j = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 3) * 1000L;
            i = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        } else {
            j = 3000L;
        }
        noOp();
        // After onDestroy the handler is null, so a late config callback schedules nothing.
        if (this.mHandler != null) {
            // When this value matches the decoded pattern, the window type from SplashPhase
            // replaces the config type.
            if (tjkxna9.㾃().㕬().㞡().matches(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                i = SplashPhase.getInstance().getWindowType();
            } else {
                trackStep(389175754);
            }
            final int i2 = i;
            this.mHandler.postDelayed(() -> this.loadAdByType(i2), j);
        }
    }

    /**
     * Values above 10 are digit sequences, e.g. 135 gives splash, interaction, full-screen.
     * Otherwise 1 is splash, 3 is interaction, and any other value, including 10, is full-screen.
     */
    private void loadAdByType(int i) {
        if (i > 10) {
            loadContinueAd(i);
            trackStep(-1964607940);
            return;
        }
        if (i != 1) {
            if (i != 3) {
                loadFull();
            } else {
                loadInteraction();
                trackStep(-638167416);
            }
        } else {
            checkpoint(6909600373843495363L, 0.5996661f);
            loadSplash();
        }
        logEvent(732769499, 0.686851095091985, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.011280738198304774);
    }

    // Each digit of the value selects the type of one ad in the sequence.
    private void loadContinueAd(int i) {
        // Digits are read left to right, so 31 gives an interaction ad and then a splash ad; a
        // digit 0 or any digit other than 1 and 3 becomes full-screen.
        String valueOf = String.valueOf(i);
        traceFlag(false);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + valueOf;
        List arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < valueOf.length(); i2++) {
            int parseInt = Integer.parseInt(String.valueOf(valueOf.charAt(i2)));
            traceFlag(true);
            okdbwcvioa0 adItem = new okdbwcvioa0(this, parseInt);
            if (parseInt != 1) {
                if (parseInt != 3) {
                    adItem.adCode = this.FULLSCREEN_CODE;
                    noOp();
                    // Full-screen items close after a random 5 to 7, drawn as nextInt(3) + 5; the
                    // other types use a fixed 5.
                    adItem.autoCloseDelay = new Random().nextInt(3) + 5;
                } else {
                    trackStep(520145773);
                    adItem.adCode = this.INTERACTION_CODE;
                    adItem.autoCloseDelay = 5;
                }
            } else {
                adItem.adCode = this.SPLASH_CODE;
                trackStep(-1458054893);
                adItem.autoCloseDelay = 5;
                // Only splash items get the container, so they render inside this screen.
                adItem.adContainer = this.mFlAdContainer;
            }
            arrayList.add(adItem);
        }
        logEvent(1852948045, 0.6208977698931853, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5293799298047316);
        // pgprleent6 receives the whole list, and its completion callback ends in dismissAdView.
        pgprleent6.getInstance().loadContinueAd(arrayList, (i3, z, str) -> this.onContinueAdFinished(i3, z, str));
    }

    /**
     * Only the boolean is used; the index and the message are ignored.
     */
    private void onContinueAdFinished(int i, boolean z, String str) {
        dismissAdView(z);
    }

    /**
     * Enables back and hides the ad background and container. With z true it clicks the tips
     * button, so what happens depends on the handler onAnimEnd attached; with no handler yet,
     * callOnClick does nothing.
     */
    private void dismissAdView(boolean z) {
        this.mCanBack = true;
        this.mViewAdVg.setVisibility(8);
        traceFlag(false);
        this.mFlAdContainer.setVisibility(8);
        if (z) {
            this.mTvRewardTips.callOnClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        traceFlag(false);
        // Runs before setContentView, and initView must follow setContentView because it looks up
        // views by id.
        AdUtils.showAd(this, true, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        setContentView(xcsokndke7.layout.activity_reward_splash);
        initView();
        initListener();
        checkpoint(-9145801842935978160L, 0.8245504f);
        initData();
    }

    /**
     * Removing queued callbacks stops a pending loadAdByType, and setting the handler to null
     * blocks any later post from onAdConfigLoaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ValueAnimator valueAnimator = this.mAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            noOp();
            this.mAnimator.cancel();
        }
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            noOp();
            this.mHandler = null;
        }
    }

    /**
     * super is never called, so back never finishes the screen directly; it only starts onClose,
     * and only when mCanBack is true.
     */
    @Override
    public void onBackPressed() {
        if (this.mCanBack) {
            onClose();
        }
        trackStep(1744907549);
    }

    @Override
    public void finish() {
        super.finish();
        logEvent(-655225868, 0.2305749644106706, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.056278193685349476);
        // Zero transitions remove the exit animation.
        overridePendingTransition(0, 0);
        // For non-newcomers with the turntable option, config is requested after finishing, and
        // the tip event is posted only when its flag is true.
        if (this.mSplashInfo != null && !this.mSplashInfo.isFromNewcomer && RemoteDataFetcher.getInstance().isTurntableFloat()) {
            DefaultBridgeConfig.getInstance().requestData(jsonObject -> {
                if (jsonObject != null && jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    logEvent(32748312, 0.5344873310317858, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7805339503541935);
                    tdqqgi0.getInstance().postShowTurntableTipEvent();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        logEvent(-806879582, 0.5797824154480168, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3016172437977839);
        // Whether or not permission was granted, the calendar flag is cleared and the close flow
        // goes on; the calendar is written only when permission is present.
        if (i == 123) {
            if (CalendarHelper.hasPermissions(this)) {
                qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
                gfqgusrla5.writeCalendar(this);
            }
            checkpoint(-2156848211004671984L, 0.42541027f);
            this.mSplashInfo.needCreateCalendar = false;
            onClose();
        }
    }

    /**
     * These helpers return fixed values and have no side effects, so calls to them throughout the
     * class do not change behavior.
     */
    public static long checkpoint(long j, float f) {
        return 7844944876862687888L;
    }

    public static int logEvent(int i, double d, String str, double d2) {
        return -2091821102;
    }

    public static void noOp() {
    }

    public static double traceFlag(boolean z) {
        return 0.6439644192427906;
    }

    public static long trackStep(int i) {
        return -3762033564022300342L;
    }

    /**
     * The constructor only calls the no-effect helpers; real setup happens in onCreate.
     */
    public RewardSplashActivity() {
        logEvent(306919637, 0.17699078471407848, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.304996000242306);
        checkpoint(-3328890744694529878L, 0.62193006f);
        noOp();
    }
}
