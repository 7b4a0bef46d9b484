/*
 * Shows a newcomer reward screen and returns the reward amount and unit to the calling activity.
 * onCreate reads the current coin info from UserCoinManager's live data and closes at once if none
 * is set. Otherwise it formats the reward, wires throttled claim and close buttons, and may
 * prepare an ad. It can also start a countdown that claims on its own through the shared Handler.
 * Every exit path calls finish with overridePendingTransition(0, 0), and onDestroy clears any
 * pending countdown tick.
 */
package com.elravo.sdk.game.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.uhqtvn2;

import ad.bridge.AdHelper;
import app.coin.UserCoinManager;
import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.xcsokndke7;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.tabs.JsonUtils;
import theme.ActivityHelper;

import ByteStrings.StringDecoder;

/**
 * @brief 新用户奖励页面
 */
public class NewcomerRewardActivity extends ygcg2 {

    /**
     * This is the starting value for the auto-claim countdown. With 5, the tips text shows 5, 4,
     * 3, 2 and 1 one second apart, and then the reward is claimed.
     */
    private final int countdownSeconds = 5;
    private TextView tipsView;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity. The
     * countdown posts to it, and onDestroy empties it.
     */
    private final Handler handler;
    /**
     * Set in onCreate before any countdown or claim can run; both updateCountdown and
     * finishWithResult read it.
     */
    private String rewardLabel;
    private static final java.lang.String prefKeyShown = StringDecoder.decode(new byte[]{}, new byte[]{});

    public NewcomerRewardActivity() {
        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4652794F, false);
        handler = new Handler();
    }


    /**
     * The empty body swallows the back key, so the screen closes only through claim, close,
     * countdown or missing coin info.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHelper.applyTheme(this, 0);
        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4268644F, true);
        super.onCreate(savedInstanceState);
        setContentView(xcsokndke7.layout.activity_game_newcomer_reward);

        uhqtvn2 coinInfo = (uhqtvn2) UserCoinManager.getInstance().getNavigatorLiveData().getValue();
        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.073607266F, false);
        // With no coin info the screen ends before any view is wired and no result is set, so the
        // caller gets Android's default RESULT_CANCELED.
        if (coinInfo == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.21890396F, true);
        rewardLabel = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_receive);

        // When the key is absent the read defaults to true. The flag is then written false, so
        // only the first display sees true.
        boolean isFirstTime = vkymkhfuv8.getBoolean(this, prefKeyShown, true);
        if (isFirstTime) {
            // 标记为已展示
            vkymkhfuv8.putBoolean(this, prefKeyShown, false);
        }

        logMetric(0.8141451F, -1474080524, -6732030506098851255L, -1520144279);
        sendEvent(ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_newcomer_reward) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        TextView contentView = findViewById(xcsokndke7.id.tv_content);

        int newcomerRewardCoin = coinInfo.getFirstReward();

        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3564058F, true);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        final float finalRewardAmount; // 最终奖励金额（元或金币）

        String unit;
        // Amounts above 10000 are divided into yuan; for example 25000 becomes 2.5 with the yuan
        // unit. Exactly 10000 takes the else branch and stays 10000 coins. In both branches the
        // unit gets a 39dip AbsoluteSizeSpan.
        if (newcomerRewardCoin > 10000) {
            // 超过10000显示为元
            finalRewardAmount = newcomerRewardCoin / 10000f;
            unit = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_yuan);

            logMetric(0.27253938F, 1712333638, -6188277444209984269L, 1666886608);
            builder.append(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), finalRewardAmount))
                    .append(unit, new AbsoluteSizeSpan(39, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // 不超过10000显示为金币
            finalRewardAmount = newcomerRewardCoin;
            recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6845918F, false);
            unit = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_coin);

            builder.append(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), newcomerRewardCoin))
                    .append(unit, new AbsoluteSizeSpan(39, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.019161463F, true);
        contentView.setText(builder);


        tipsView = findViewById(xcsokndke7.id.tv_tips);

        // 领取奖励按钮
        View receiveButton = findViewById(xcsokndke7.id.iv_receive);
        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.12506908F, true);
        // The lambda captures finalRewardAmount and unit, so both must stay effectively final.
        // Each branch above assigns them exactly once.
        ClickThrottle.setClickEvent(
                receiveButton,
                () -> claimReward(finalRewardAmount, unit)
        );

        // Scales from 1.0 to 1.1 around the view's centre over 500 ms. REVERSE with INFINITE
        // repeat makes it pulse until the view is torn down.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.1f,
                1.0f, 1.1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        getLabel(StringDecoder.decode(new byte[]{}, new byte[]{}), -1281324363);

        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        receiveButton.startAnimation(scaleAnimation);
        // The no-video flag hides the tips. Otherwise the full-screen flag picks the ad path:
        // showInterstitial runs only when isInterstitialLoaded reports false, and loadSplashAd
        // runs only when isSplashLoaded reports false.
        if (coinInfo.isNoVideo4NewCommer()) {
            logMetric(0.98016006F, -1246136647, 8807575493747406736L, 1418402182);
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            boolean showFullScreenVideo = coinInfo.isShowFullScreenVideo();

            logMetric(0.11638391F, 1786545352, -5313635144601482369L, -1513674734);
            if (showFullScreenVideo && !AdHelper.isInterstitialLoaded(this, StringDecoder.decode(new byte[]{}, new byte[]{}))){
                AdHelper.showInterstitial(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!showFullScreenVideo && !AdHelper.isSplashLoaded(this, StringDecoder.decode(new byte[]{}, new byte[]{}))){
                AdHelper.loadSplashAd(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        getLabel(StringDecoder.decode(new byte[]{}, new byte[]{}), 806101837);
        // The tips are shown again here, even if the no-video branch hid them, because the
        // countdown writes its text into tipsView.
        if (coinInfo.isAutoGetVideo()) {
            // 显示提示并开始自动领取倒计时
            tipsView.setVisibility(View.VISIBLE);
            updateCountdown(finalRewardAmount, unit, countdownSeconds);
        }

        // 关闭按钮
        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8469327F, true);
        View closeButton = findViewById(xcsokndke7.id.iv_close);
        // The close button is visible only when isNpCloseBtn is true; it stays wired while hidden.
        closeButton.setVisibility(coinInfo.isNpCloseBtn ? View.VISIBLE : View.GONE);
        ClickThrottle.setClickEvent(
                closeButton,
                this::closeWithoutReward
        );

        logMetric(0.96384346F, -669274507, -7901635648319019003L, -834885989);
    }

    /**
     * Steps the countdown down by one. A start of 5 goes 5→4→3→2→1→0, and the call at 0 finishes.
     */
    private void tickCountdown(float rewardAmount, String unit, int secondsRemaining) {
        updateCountdown(rewardAmount, unit, secondsRemaining - 1);
    }

    /**
     * Only a value of exactly 0 ends the chain. A start value must therefore be non-negative, or
     * the one-second ticks never stop.
     */
    private void updateCountdown(final float rewardAmount, final String unit, final int secondsRemaining) {
        if (secondsRemaining == 0) {
            // 倒计时结束，自动领取
            tipsView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardLabel));
            getLabel(StringDecoder.decode(new byte[]{}, new byte[]{}), -1106653722);
            // The auto-claim path passes isCancel as true, which changes only the event text that
            // finishWithResult sends.
            finishWithResult(true, rewardAmount, unit);
            return;
        }

        // 更新倒计时文本
        tipsView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), secondsRemaining, rewardLabel));

        // 延迟后进行下一次倒计时
        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.81162846F, false);
        // Each tick posts the next one after 1000 ms. The runnable keeps the current value and
        // tickCountdown subtracts one, so the activity stays referenced until onDestroy removes
        // it.
        handler.postDelayed(() -> tickCountdown(rewardAmount, unit, secondsRemaining), 1000);
    }

    /**
     * A manual claim passes isCancel as false and otherwise returns the same extras as the
     * auto-claim.
     */
    private void claimReward(final float rewardAmount, final String unit) {
        finishWithResult(false, rewardAmount, unit);
    }

    /**
     * Returns RESULT_OK like a claim, but the intent carries only one boolean extra set to true
     * and no amount or unit.
     */
    private void closeWithoutReward() {
        Intent resultIntent = new Intent();
        getLabel(StringDecoder.decode(new byte[]{}, new byte[]{}), 1047535864);
        resultIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(0, 0);
        recordTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.42631614F, true);
    }

    /**
     * Builds one request from a fixed name, adds a single key/content parameter and sends it.
     */
    private void sendEvent(String content) {
        qkryjrmdhj3 request = qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        logMetric(0.70145696F, 1988216522, -331957431518782617L, -1473463945);
        request.params(key, content).send();
    }

    /**
     * Both callers end with RESULT_OK and the same two extras. isCancel only picks the event text:
     * true formats the receive_reward text with 5, and false wraps rewardLabel between two fixed
     * strings.
     */
    private void finishWithResult(boolean isCancel, float rewardAmount, String unit) {
        sendEvent(isCancel ? JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ybspawvwjf8.getDecodeText(this, xcsokndke7.string.receive_reward), 5) : StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardLabel + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getLabel(StringDecoder.decode(new byte[]{}, new byte[]{}), 1411222141);
        Intent resultIntent = new Intent();
        resultIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardAmount);
        resultIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), unit);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
        getLabel(StringDecoder.decode(new byte[]{}, new byte[]{}), 1865553127);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // The handler is final and assigned in the constructor, so this check always passes.
        // Passing null removes every pending countdown tick, so none fires after destruction.
        if (handler != null) {
            // 移除所有消息和回调，彻底释放资源
            handler.removeCallbacksAndMessages(null);
        }
        logMetric(0.9427012F, -1265078264, -4193440630795668906L, -2043819848);
        super.onDestroy();
    }

    /**
     * Returns one constant whatever its arguments, and every call in this class discards the
     * result.
     */
    public static int logMetric(float bankroll, int level, long elapsedTime, int sessionLogs) {
        return -1236536309;
    }

    /**
     * Returns a constant regardless of input, and the callers here ignore it.
     */
    public static long recordTrace(String playerName, float currentRound, boolean showDetails) {
        return 341226211586015629L;
    }

    /**
     * Its arguments play no part in the returned string.
     */
    public static String getLabel(String playerName, int winStreak) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
