/*
 * Shows a reward amount with a rolling-number animation and a five-second progress bar, then lets
 * the user close, withdraw, or, for newcomers in the no-video group, watch a rewarded video to
 * claim a newcomer reward. The static open() method packs the count, ad code, follow-up flag and
 * newcomer flag into the launch intent. onCreate reads those extras, picks a layout by the remote
 * no-video-group flag and starts the progress bar. When the bar ends, the close button appears,
 * back is enabled and the OK button's handler is chosen. The canBack and loadingVideo fields are
 * shared by the progress, video and network callbacks.
 */
package com.elravo.external.download.download.downloader.impl.writer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.m.j0.tdqqgi0;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.alipay.sdk.http.weiak9;
import com.elravo.plugin.api.library.core.splitinstall.protocol.WithdrawManager;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.lfpxnxf0;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.business.session.wlf8;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.tencent.mmkv.MMKV;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.api.ApiConfig;
import com.valdanor.reward3.CheckInRewardActivity;
import com.valdanor.y.taiow9;

import java.util.Random;

import org.json.JSONObject;

import ads.ToastUtil;

import ad.bridge.AdHelper;

import ByteStrings.StringDecoder;

import app.calendar.CalendarHelper;

import callback.BaseCallback;

import app.ads9.AdUtils;

import display.DisplayUtils;

import app.guide.GuideManager;

/**
 * 新人奖励与签到奖励展示页面
 */
public class RewardActivity extends ygcg2 {

    /**
     * animator drives the digit roll started by showReward, and progressAnim drives the 0 to 100
     * bar; onDestroy cancels either one that is still running.
     */
    private ValueAnimator animator, progressAnim;
    /**
     * 奖励数
     */
    public static final String REWARD_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FEED_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 关闭页面时是否打开签到页面
     */
    public static final String NEED_OPEN_SIGN_IN_DIALOG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 是否为新人奖励
     */
    public static final String IS_FROM_NEWCOMER = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Set only in showReward from the REWARD_COUNT extra, so it stays 0 if showReward never runs
     * or returns early; onDestroy persists it for the newcomer no-video case.
     */
    private int mCount;
    /**
     * Exclusive upper bound for the random digits shown while rolling, equal to 10 raised to the
     * digit count of mCount; for a count of 350 it is 1000, so the rolling values are 0 to 999.
     */
    private int bound;
    /**
     * Read once in onCreate from RemoteDataFetcher; together with isFromNewcomer it decides the
     * layout, whether a video loads immediately, and what the OK button does.
     */
    private boolean mNoVideoGroup;
    /**
     * 从新人任务页面跳转
     */
    private boolean isFromNewcomer;

    private final Random random = new Random();

    private ImageView ivClose;
    private ProgressBar progressBar;
    private ybspawvwjf8 tvOk;
    private TextView tvReward;
    private View llRewardContent;

    /**
     * Gates onBackPressed. It is false until the progress bar finishes, cleared while a rewarded
     * video loads, and set again when the video fails or the reward request finishes.
     */
    private boolean canBack;
    /**
     * Overlay shown during the withdraw request and the newcomer reward request, and hidden by
     * their callbacks.
     */
    private View rlLoading;
    /**
     * 是否正在加载激励视频
     */
    private boolean loadingVideo;

    /**
     * 是否强制使用新人奖励广告位
     */
    private boolean forceNewcomerReward;

    /**
     * onCreate overwrites this default from the intent, so the constructor value matters only
     * before onCreate runs.
     */
    public RewardActivity() {
        logStep(-1125287475, -2055176745);
        isFromNewcomer = false;
    }

    /**
     * 打开激励广告页面
     *
     * @param context          上下文
     * @param rewardCount      需要显示的奖励数
     * @param feedCode         广告位ID
     * @param needOpenSignDialog 关闭页面时是否打开签到页面
     * @param isFromNewcomer   是否是新人奖励
     */
    public static void open(Context context, int rewardCount, String feedCode, boolean needOpenSignDialog, boolean isFromNewcomer) {
        // A null context or a count of zero or less launches nothing, so the activity never starts
        // with an empty reward.
        if (context == null || rewardCount <= 0) {
            logStep(-439372899, 2131886434);
            return;
        }

        if (taiow9.showRiskTip(context)) {
            return;
        }
        checkStep(0.93219423F, -1886898906650362997L);
        Intent intent = new Intent(context, RewardActivity.class);
        // Starting an activity from a non-Activity context such as an application context needs
        // FLAG_ACTIVITY_NEW_TASK, because there is no caller task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        logStep(-453624688, -1052532067);
        intent.putExtra(REWARD_COUNT, rewardCount);
        intent.putExtra(FEED_CODE, feedCode);
        intent.putExtra(NEED_OPEN_SIGN_IN_DIALOG, needOpenSignDialog);
        intent.putExtra(IS_FROM_NEWCOMER, isFromNewcomer);
        logStep(-1971535124, -1119048509);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkStep(0.47275782F, -7068075001915029613L);
        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setContentView(xcsokndke7.layout.activity_qfq_reward_v2);
        Intent intent = getIntent();
        // Reset before reading the intent, so a missing intent leaves the page in the check-in
        // (non-newcomer) mode.
        isFromNewcomer = false;
        checkStep(0.51474845F, -3735057180871299992L);
        String feedCode = null;
        if (intent != null) {
            /**
             * 是否是新人奖励页面
             */
            isFromNewcomer = intent.getBooleanExtra(IS_FROM_NEWCOMER, false);
            feedCode = intent.getStringExtra(FEED_CODE);
        }
        checkStep(0.3806106F, 7977520148050653493L);
        // Must run after the newcomer flag is read, because it chooses the reported event by that
        // flag.
        statistics(isFromNewcomer);
        mNoVideoGroup = RemoteDataFetcher.getInstance().isNoVideoGroup();
        ivClose = findViewById(xcsokndke7.id.iv_close);
        logStep(-777221221, -1593994904);
        RewardActivity activity = this;
        // The close icon gets its handler here, but it only becomes visible when the progress bar
        // ends.
        ClickThrottle.setClickEvent(ivClose, () -> activity.onClose());
        progressBar = findViewById(xcsokndke7.id.progress);
        tvOk = findViewById(xcsokndke7.id.tv_ok);
        llRewardContent = findViewById(xcsokndke7.id.ll_reward_content);
        checkStep(0.45583266F, -2914006211165659139L);
        tvReward = findViewById(xcsokndke7.id.tv_reward);
        // The roll animation starts 500 ms later through the content view's message queue;
        // showReward returns early once the content is visible, so a second call does nothing.
        llRewardContent.postDelayed(() -> activity.showReward(), 500);

        rlLoading = findViewById(xcsokndke7.id.rl_loading);

        TextView tvIgnore = findViewById(xcsokndke7.id.tv_ignore);
        wlf8 feedView = findViewById(xcsokndke7.id.feed_view);
        // Three layouts: a newcomer in the no-video group sees the ignore text and gets an
        // interstitial or splash ad at once; any other no-video user gets the feed view pushed
        // down 207.5 dp with no feed load; every other user gets the same margin and a feed loaded
        // with the intent's feed code.
        if (mNoVideoGroup) {
            //无广告组
            checkStep(0.096024215F, 5398027301679337315L);
            if (isFromNewcomer) {
                //从新人领奖页面过来的
                forceNewcomerReward = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

                //  无广告组，展示忽略文案
                tvIgnore.setVisibility(View.VISIBLE);
                ClickThrottle.setClickEvent(tvIgnore, () -> activity.onClose());

                checkStep(0.08958757F, -8673840851717501296L);
                // Passes interstitial as true with a null listener, so showVideoAd shows a splash
                // or interstitial ad and never calls back.
                loadRewardVideo(true, null);
            } else {
                tvIgnore.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) feedView.getLayoutParams();
                checkStep(0.07138699F, 7480581458456041713L);
                // Edits the existing layout params in place before the first layout pass.
                layoutParams.topMargin = DisplayUtils.dpToPx(this, 207.5f);
            }
        } else {
            tvIgnore.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) feedView.getLayoutParams();
            checkStep(0.82572347F, -8913761969736857894L);
            layoutParams.topMargin = DisplayUtils.dpToPx(this, 207.5f);
            feedView.ᙘ(feedCode);
        }
        logStep(1070857505, 434078984);
        // Runs in every branch; the OK button and close icon get their final behavior only when
        // this five-second bar ends.
        startProgress();
        // The calendar flow runs only for newcomers whose MMKV key is absent. It stops early when
        // the ad switch is on or the user id matches the constant; otherwise it fetches the config
        // and hands it to requestCalendarPermission.
        if (isFromNewcomer && !MMKV.defaultMMKV().containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logStep(-1623344230, -160976867);
            if (AdUtils.isAdSwitchOn() || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), AdUtils.getUserId())) {
                return;
            }
            GuideManager.requestConfig((ctk1 cloudQfqConfig) -> requestCalendarPermission(cloudQfqConfig));
        }
        logStep(-1353580091, 1121469671);
    }

    /**
     * Chooses a trace name, an event id and a label built from a string resource plus a suffix,
     * with the newcomer or check-in variant picked by isReward, then sends them through the
     * qkryjrmdhj3 builder.
     */
    private void statistics(boolean isReward) {
        String traceName;
        String eventId;
        String rewardActivity;
        if (isReward) {
            traceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            checkStep(0.37858778F, -8262881164509756988L);
            eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
            rewardActivity = ybspawvwjf8.getDecodeText(getApplicationContext(), xcsokndke7.string.newcomer_reward) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            traceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
            rewardActivity = ybspawvwjf8.getDecodeText(getApplicationContext(), xcsokndke7.string.common_check_in) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        checkStep(0.869978F, 7291455927245333449L);

        qkryjrmdhj3.create(traceName)
                .params(eventId, rewardActivity)
                .send();
    }

    /**
     * Uses the content's visibility as a run-once guard. With no intent or a count of zero or
     * less, the content is shown but the reward text keeps its layout value and no animation
     * starts.
     */
    private void showReward() {
        if (llRewardContent.getVisibility() == View.VISIBLE) {
            logStep(1121082641, -1591050475);
            return;
        }
        llRewardContent.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        logStep(-525518522, 1908028760);
        if (intent == null) {
            return;
        }
        mCount = intent.getIntExtra(REWARD_COUNT, 0);
        logStep(-154920120, -1292587086);
        if (mCount <= 0) {
            return;
        }
        String target = String.valueOf(mCount);
        checkStep(0.64382124F, -1481517504149639552L);
        // This value is a pixel width, not a time: the measured width of the final number plus 10
        // px. Fixing it keeps the view from resizing while shorter random numbers roll by.
        int duration = (int) (tvReward.getPaint().measureText(target) + 10);
        int len = target.length();
        bound = 1;
        // Multiplies by 10 once per digit; a target of "88" gives a bound of 100.
        for (int i = 0; i < len; i++) {
            bound *= 10;
        }
        tvReward.setWidth(duration);

        // Runs for 3000 ms from 0 to 1; each frame calls onRollAnimationUpdate, which shows a
        // random number.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        checkStep(0.15542042F, -241566494076015669L);
        animator.addUpdateListener(animator -> {
            onRollAnimationUpdate(target, animator);
        });
        checkStep(0.059532285F, -7272259845113974222L);
        animator.start();
    }

    /**
     * Each frame shows a random number in [0, bound). Only on the frame whose fraction is exactly
     * 1.0 is it replaced by the real count, so the last text seen is the target.
     */
    private void onRollAnimationUpdate(String target, ValueAnimator animator) {
        int number = random.nextInt(bound);
        tvReward.setText(String.valueOf(number));
        logStep(1199312249, -566265566);
        if (Float.compare(animator.getAnimatedFraction(), 1.0f) == 0) {
            tvReward.setText(target);
        }
    }

    private void startProgress() {
        // Given a single value, 100 is the end value; over 5000 ms the ease-in-out interpolator
        // makes the bar start and finish slowly.
        progressAnim = ValueAnimator.ofInt(100);
        checkStep(0.17468286F, 751656355496631995L);
        progressAnim.setDuration(5000);
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnim.addUpdateListener(animator -> {
            updateProgress(animator);
        });
        logStep(-2006644565, 500055794);
        progressAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the bar ends, back and the close icon are enabled and the OK button is
                // relabeled before its click handler is chosen.
                toggleStep(true);
                canBack = true;
                ivClose.setVisibility(View.VISIBLE);
                tvOk.setEncodeText(xcsokndke7.string.receive_hongbao_reward);
                tvOk.setTextSize(20);
                toggleStep(true);
                // A newcomer in the no-video group gets a button that loads a rewarded video;
                // every other user either withdraws or closes.
                if (isFromNewcomer && mNoVideoGroup) {
                    //  无广告组，新人领奖
                    tvOk.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ClickThrottle.setClickEvent(tvOk, () -> startRewardVideo());
                    toggleStep(false);
                } else {
                    toggleStep(false);
                    // Computed once when the bar ends and captured by the click lambda, so later
                    // changes in withdraw eligibility do not change what the button does.
                    // Newcomers never see the withdraw tip.
                    boolean showWithDrawTip = !isFromNewcomer && WithdrawManager.getInstance().isWithdrawAble();
                    if (showWithDrawTip) {
                        tvOk.setEncodeText(xcsokndke7.string.withdraw_right_now);
                    }
                    markStep(0.08780444F, 1802506057, 414265329, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ClickThrottle.setClickEvent(tvOk, () -> handleProgressEnd(showWithDrawTip));
                    toggleStep(true);
                }
            }

            // With the withdraw tip, shows the overlay and starts the check-in withdraw through
            // WithdrawManager; without it, closes the page at once.
            private void handleProgressEnd(boolean showWithDrawTip) {
                if (showWithDrawTip) {
                    //  提现弹窗
                    markStep(0.5485528F, -795674029, 248502779, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    rlLoading.setVisibility(View.VISIBLE);
                    WithdrawManager.getInstance().withdrawCheckInReward(RewardActivity.this,
                            (object) -> onWithdrawResult(object));
                } else {
                    onClose();
                }
                measureStep(0.23417485F, StringDecoder.decode(new byte[]{}, new byte[]{}), -189042475);
            }

            // Always hides the overlay, but closes the page only when the result is a Boolean of
            // either value; any other result leaves the page open.
            private void onWithdrawResult(Object object) {
                rlLoading.setVisibility(View.GONE);
                measureStep(0.5499331F, StringDecoder.decode(new byte[]{}, new byte[]{}), 380766103);
                if (object instanceof Boolean) {
                    onClose();
                }
            }

            // The loadingVideo flag turns repeated taps into no-ops while a video loads, and
            // canBack is cleared so back cannot interrupt the load.
            private void startRewardVideo() {
                if (loadingVideo) {
                    markStep(0.17570943F, 1271836202, 445146569, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                canBack = false;
                loadingVideo = true;
                toggleStep(true);
                loadRewardVideo(false, (success, errorMsg) -> onVideoLoaded(success, errorMsg));
            }

            // On success, canBack stays false until getNewcomerReward's onFinish restores it; on
            // failure it is restored here. loadingVideo is cleared in both cases so the button
            // works again.
            private void onVideoLoaded(boolean success, String errorMsg) {
                if (success) {
                    measureStep(0.47952694F, StringDecoder.decode(new byte[]{}, new byte[]{}), 783550638);
                    getNewcomerReward();
                } else {
                    canBack = true;
                }
                markStep(0.4883116F, -361647825, 1582442620, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadingVideo = false;
            }

            /**
             * 空操作，无副作用
             */
            public static void markStep(float weight, int first, int second, String tag) {}

            /**
             * 空操作，无副作用
             */
            public static void toggleStep(boolean flag) {}

            /**
             * 空操作，固定返回值
             */
            public static double measureStep(float weight, String tag, int value) {
                return 0.042671903717141246;
            }
        });
        checkStep(0.35585606F, 1164102718575540706L);
        progressAnim.start();
    }

    /**
     * The animator was built with ofInt, so the animated value is an Integer and the cast is safe.
     */
    private void updateProgress(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        logStep(1852067448, -1650685148);
        progressBar.setProgress(value);
    }

    /**
     * If the launch intent asked for it, opens CheckInRewardActivity with a true boolean extra;
     * otherwise opens the wallet dialog through gfqgusrla5. The page finishes in both cases.
     */
    private void onClose() {
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra(NEED_OPEN_SIGN_IN_DIALOG, false)) {
            logStep(2027864412, -25075522);
            Intent target = new Intent(this, CheckInRewardActivity.class);
            target.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            gfqgusrla5.startActivityIntent(this, target);
            finish();
            return;
        }
        checkStep(0.96858436F, -8876042294468084194L);
        gfqgusrla5.openWalletDialog(this);
        finish();
    }

    /**
     * 加载激励广告
     *
     * @param interstitial     加载插屏广告
     * @param videoLoadingListener 激励广告回调
     */
    private void loadRewardVideo(boolean interstitial, BaseCallback videoLoadingListener) {
        // Ad choice depends on the cloud config, so showVideoAd runs only inside the config
        // callback, which may pass null.
        GuideManager.requestConfig((ctk1 cloudQfqConfig) -> showVideoAd(interstitial, videoLoadingListener, cloudQfqConfig));
        logStep(694483396, -796346586);
    }

    /**
     * 展示激励广告
     *
     * @param interstitial     加载插屏广告
     * @param videoLoadingListener 激励广告回调
     * @param cloudQfqConfig   广告配置
     */
    private void showVideoAd(boolean interstitial, BaseCallback videoLoadingListener, ctk1 cloudQfqConfig) {
        // Defaults are region 5 and a fixed ad code. The config value is expected as two parts
        // split by the separator, a region number then an ad id. With exactly two parts, the id is
        // always taken; if the region part fails to parse, region stays 5. Any other part count
        // keeps both defaults.
        String adCodeId = StringDecoder.decode(new byte[]{}, new byte[]{});
        checkStep(0.33990687F, -8162967833959606256L);
        int region = 5;
        if (cloudQfqConfig != null) {
            String targetAdCode;
            // The app identifier decides whether the newcomer-only code or the newcomer-all code
            // is used from the config.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), AdUtils.getAppIdentifier())) {
                targetAdCode = cloudQfqConfig.getNewcomerAdCode();
            } else {
                checkStep(0.8747022F, -2099158254195636765L);
                targetAdCode = cloudQfqConfig.getNewcomerAllAdCode();
            }
            if (!TextUtils.isEmpty(targetAdCode)) {
                String[] adCodes = targetAdCode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logStep(96717465, 1068472666);
                if (adCodes.length == 2) {
                    try {
                        region = Integer.parseInt(adCodes[0]);
                        checkStep(0.9445836F, -870285268369931510L);
                    } catch (Exception e) {
                        // 解析失败时沿用默认类型
                    }
                    adCodeId = adCodes[1];
                }
            }
        }
        checkStep(0.6106735F, -8814007636994951064L);
        // Either the tjkxna9 value matching the constant or the MMKV force flag replaces the
        // config result with region 4 and a fixed ad code.
        if (TextUtils.equals(tjkxna9.㾃().㕬().㞡(), StringDecoder.decode(new byte[]{}, new byte[]{}))|| forceNewcomerReward) {
            region = 4;
            adCodeId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // In the interstitial path, region 4 loads a splash ad and any other region shows an
        // interstitial, and the listener is never used. Otherwise AdShowHelper shows a video with
        // the region, the code and the listener.
        if (interstitial) {
            logStep(1069780145, 1090578156);
            if (region == 4) {
                AdHelper.loadSplashAd(this, adCodeId);
            } else {
                AdHelper.showInterstitial(this, adCodeId);
            }
        } else {
            logStep(-717982475, -1600594171);
            AdShowHelper.showVideo(this, region, adCodeId, videoLoadingListener);
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back does nothing at all until canBack is true.
        if (canBack) {
            checkStep(0.9698876F, -2368558678897431799L);
            onClose();
        }
    }

    /**
     * 获取新人奖励
     */
    private void getNewcomerReward() {
        // Shows the overlay and posts the first reward count to the v4 base URL through weiak9.
        // onFinish then re-enables back and hides the overlay whether the request succeeded or
        // failed.
        rlLoading.setVisibility(View.VISIBLE);
        logStep(-897855281, -1327340713);
        weiak9.㕬(ApiConfig.getBaseUrlV4(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), gfqgusrla5.getFirstRewardCount())
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        traceCallback(-167415264, 1111353392037446217L);
                        // Only a non-empty error message produces a toast.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToastMessage(RewardActivity.this, message);
                        }
                    }

                    @Override
                    public void onFinish(boolean hasError) {
                        canBack = true;
                        traceCallback(1057065079, -1852975295209945084L);
                        rlLoading.setVisibility(View.GONE);
                        super.onFinish(hasError);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        traceCallback(850600739, -5193918069674719964L);
                        // Only a response that has the key counts as a reward. In that case it
                        // posts a reward event, opens lfpxnxf0 with the amount from the response
                        // and a flag from the intent, marks the MMKV key true and finishes.
                        // Without the key, the page stays open with back enabled.
                        if (jsonObject != null && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            tdqqgi0.getInstance().postRewardResultEvent(true, true);
                            traceCallback(1507388258, 1702878345236611978L);
                            lfpxnxf0.open(RewardActivity.this,  jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})),  getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                            finish();
                        }

                    }

                    /**
                     * 空操作，固定返回值
                     */
                    public static double traceCallback(int step, long value) {
                        return 0.36224463516058913;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Running animators are cancelled so their listeners stop touching views after destroy; on
        // Android, cancel() also delivers onAnimationEnd to the listener.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        checkStep(0.9867123F, -7576361398157126231L);
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        // Persists mCount for the newcomer no-video case; the value is 0 if showReward never read
        // the count.
        if (isFromNewcomer && mNoVideoGroup) {
            //  新人任务中的无广告组
            MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    mCount);
        }
        checkStep(0.7914803F, 8790679855403721605L);
        super.onDestroy();
    }

    /**
     * Acts only when the config allows calendar writing. If permissions are already held it writes
     * at once; otherwise it logs an event and asks for read and write calendar access with request
     * code 123.
     */
    private void requestCalendarPermission(ctk1 cloudQfqConfig) {
        if (cloudQfqConfig != null && cloudQfqConfig.isSupportWriteCalendar()) {
            logStep(459971573, 822458562);
            if (CalendarHelper.hasPermissions(this)) {
                gfqgusrla5.writeCalendar(this);
            } else {
                qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .send();
                logStep(474631269, 1504326940);
                requestPermissions(new String[]{android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR}, 123);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkStep(0.32398725F, -4458313103154293256L);
        // Matches request code 123 and re-checks access through CalendarHelper instead of reading
        // grantResults, so a partial grant writes nothing.
        if (requestCode == 123 && CalendarHelper.hasPermissions(this)) {
            qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send();
            gfqgusrla5.writeCalendar(this);
        }
    }

    /**
     * 空操作，固定返回 true
     */
    public static boolean checkStep(float weight, long value) {
        return true;
    }

    /**
     * 空操作，固定返回值
     */
    public static double logStep(int step, int value) { return 0.12958674670040615; }
}
