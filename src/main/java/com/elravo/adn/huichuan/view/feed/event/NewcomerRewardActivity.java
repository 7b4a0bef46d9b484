/*
 * Shows a newcomer reward screen built from the reward info held in UserCoinManager's navigator
 * LiveData, and closes at once if none is set. onCreate reads and clears a first-show flag, sends
 * a reward request and loads a feed ad. It also formats the amount with a half-size unit and wires
 * the action and close buttons. The action button and an optional countdown both end in
 * finishWithResult, which sends another request and returns RESULT_OK with amount and unit. A
 * Handler drives the one-second countdown and is cleared in onDestroy.
 */
package com.elravo.adn.huichuan.view.feed.event;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.uhqtvn2;
import androidx.cursoradapter.widget.wjacbwie9;

import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.elravo.external.utdid.ta.audid.device.ann9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;
import com.valdanor.e0.ClickThrottle;

import ad.bridge.AdHelper;
import annotation.NotNullParam;
import app.coin.UserCoinManager;
import app.guide.AdEventAdapter;
import theme.ActivityHelper;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import ByteStrings.StringDecoder;

import ads4.StringDecryptor;

public class NewcomerRewardActivity extends AppCompatActivity {
    /**
     * Set in onCreate from a LiveData snapshot. Later methods read it without a null check, so
     * they rely on onCreate having passed its null guard.
     */
    private uhqtvn2 rewardInfo;
    private TextView tvAction;
    private ViewGroup adContainer;
    /**
     * True only when the stored flag was still true at creation; it is sent with every reward
     * request.
     */
    private boolean isFirstShow;
    /**
     * Handler() binds to the Looper of the constructing thread, which is the main thread under
     * normal activity creation, so countdown ticks run on the UI thread.
     */
    private final Handler handler;

    private static final String FIRST_SHOWN_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public NewcomerRewardActivity() {
        stubRatio(1534091118, -480774870);
        this.handler = new Handler();
    }

    /**
     * A static accessor the anonymous ad listener uses to reach the container.
     */
    public static ViewGroup getAdContainer(NewcomerRewardActivity newcomerRewardActivity) {
        return newcomerRewardActivity.adContainer;
    }

    /**
     * Action-button path: passing false keeps the default ad source in finishWithResult.
     */
    private void finishWithReward(float rewardAmount, String unit) {
        finishWithResult(false, rewardAmount, unit);
    }

    /**
     * Each non-zero tick shows the formatted seconds and posts delayedCountdown one second later,
     * which calls back with secondsLeft - 1. Example: a start of 3 shows 3, 2, 1, and the tick
     * that reaches 0 finishes with fromCountdown true. A negative start never reaches 0, so it
     * keeps ticking until onDestroy clears the handler.
     */
    private void showCountdown(float rewardAmount, String unit, int secondsLeft) {
        if (secondsLeft == 0) {
            stubRatio(367248275, -475966576);
            this.tvAction.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            finishWithResult(true, rewardAmount, unit);
            return;
        }
        checkFlag(false, 0.28286082f);
        this.tvAction.setText(String.format(Locale.getDefault(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(secondsLeft)));
        this.handler.postDelayed(() -> delayedCountdown(rewardAmount, unit, secondsLeft), 1000L);
    }

    /**
     * The request carries three parameters: the amount, the first-show flag and the source.
     */
    private void sendReward(int rewardAmount, String source) {
        qkryjrmdhj3 request = qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardAmount).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isFirstShow).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
        stubRatio(1339413615, -1257064094);
        request.send();
    }

    /**
     * The source defaults to one fixed string. On countdown completion it is replaced by
     * ann9.decode output read as UTF-8. The request always uses getFirstReward. The result extras
     * carry the displayed value and unit instead, which are scaled for amounts over 10000.
     */
    private void finishWithResult(boolean fromCountdown, float rewardAmount, String currencyName) {
        String adSource = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        noop(0.768152434031824d, 0.52526134f);
        if (fromCountdown) {
            String encodedSource = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            byte[] decodedBytes = ann9.decode(encodedSource);
            adSource = new String(decodedBytes, StandardCharsets.UTF_8);
        }
        stubRatio(1123856109, -495823331);
        sendReward(rewardInfo.getFirstReward(), adSource);
        Intent resultIntent = new Intent();
        resultIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardAmount);
        stubRatio(743296450, -1972021194);
        resultIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currencyName);
        setResult(-1, resultIntent);
        finish();
        // A zero transition suppresses the exit animation; the same pair follows every finish in
        // this class.
        overridePendingTransition(0, 0);
    }

    /**
     * Closing also returns RESULT_OK, so callers must tell it apart by the boolean extra rather
     * than by the result code. No reward request is sent on this path.
     */
    private void onCloseClicked() {
        Intent resultIntent = new Intent();
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        decodeText(type);
        resultIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        setResult(-1, resultIntent);
        finish();
        overridePendingTransition(0, 0);
        noop(0.8242676796964967d, 0.6237175f);
    }

    private void delayedCountdown(float rewardAmount, String unit, int secondsLeft) {
        showCountdown(rewardAmount, unit, secondsLeft - 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHelper.applyTheme(this, 0);
        super.onCreate(savedInstanceState);
        checkFlag(true, 0.8255639f);
        setContentView(xcsokndke7.layout.activity_qfq_newcomer_reward);
        // This reads the current value rather than observing it. If the LiveData is empty at
        // creation, the screen closes without animation and nothing below runs.
        this.rewardInfo = (uhqtvn2) UserCoinManager.getInstance().getNavigatorLiveData().getValue();
        if (this.rewardInfo == null) {
            decodeText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        stubRatio(-991557570, 948505611);
        // The default of true makes a missing key count as a first show. Writing false right away
        // makes every later creation report false.
        boolean isFirstShow1 = vkymkhfuv8.getBoolean(this, FIRST_SHOWN_KEY, true);
        this.isFirstShow = isFirstShow1;
        if (this.isFirstShow) {
            vkymkhfuv8.putBoolean(this, FIRST_SHOWN_KEY, false);
        }
        // A request goes out on every creation, before any button press, with a fixed source.
        sendReward(this.rewardInfo.getFirstReward(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        checkFlag(true, 0.15269744f);
        this.adContainer = findViewById(xcsokndke7.id.ad_container);
        // The container gets its white background only once an ad actually shows, so it stays
        // unstyled if none arrives.
        AdShowHelper.showFeed(this, this.adContainer, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new AdEventAdapter() {
            @Override
            public void onAdShow(@NonNull @NotNullParam wjacbwie9 adInstance) {
                super.onAdShow(adInstance);
                NewcomerRewardActivity.getAdContainer(NewcomerRewardActivity.this).setBackgroundResource(xcsokndke7.drawable.qfq_shape_dialog_white_bg);
                stamp(0.27301920664741985d, 5708140165262847384L);
            }

            public static String label(long seed) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static double ratio() {
                return 0.3276453852783944d;
            }

            public static long stamp(double ratio, long seed) {
                return 1374984020562343417L;
            }
        });
        decodeText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextView tvContent = findViewById(xcsokndke7.id.tv_content);
        int firstReward = this.rewardInfo.getFirstReward();
        stubRatio(1362971131, -2030171518);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        float value;
        String unit;
        // Amounts above 10000 are divided by 10000 and formatted as a float in the English locale;
        // 25000 becomes 2.5. Exactly 10000 and below stay integers formatted in the default
        // locale.
        if (firstReward > 10000) {
            value = firstReward / 10000.0f;
            unit = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            checkFlag(false, 0.5081579f);
            String text = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String formattedText = String.format(Locale.ENGLISH, text, Float.valueOf(value));
            SpannableStringBuilder formattedSb = sb.append(formattedText);
            RelativeSizeSpan smallerSizeSpan = new RelativeSizeSpan(0.5f);
            String unitSuffix = unit;
            // The 0.5 span covers only the unit suffix; 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            formattedSb.append((CharSequence) unitSuffix, (Object) smallerSizeSpan, 17);
        } else {
            // value keeps the float type, so both branches feed the same button and countdown
            // arguments.
            value = firstReward;
            stubRatio(-830381554, -1203130546);
            unit = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            int intValue = (int) value;
            String text = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String formattedText = String.format(Locale.getDefault(), text, Integer.valueOf(intValue));
            SpannableStringBuilder formattedSb = sb.append(formattedText);
            RelativeSizeSpan smallerSizeSpan = new RelativeSizeSpan(0.5f);
            String unitSuffix = unit;
            formattedSb.append((CharSequence) unitSuffix, (Object) smallerSizeSpan, 17);
        }
        stubRatio(-1444062870, 1711818379);
        tvContent.setText(sb);
        TextView tvTips = findViewById(xcsokndke7.id.tv_tips);
        String tips = getString(xcsokndke7.string.component_4_np_reward_tips);
        // Resource text is shown only after ann9.decodeStr transforms it.
        tvTips.setText(ann9.decodeStr(tips));
        TextView tvDesc = findViewById(xcsokndke7.id.tv_desc);
        String desc = getString(xcsokndke7.string.component_4_np_reward_desc);
        tvDesc.setText(ann9.decodeStr(desc));
        this.tvAction = findViewById(xcsokndke7.id.tv_action);
        stubRatio(742284877, 1743659664);
        String action = getString(xcsokndke7.string.component_4_np_reward_btn);
        this.tvAction.setText(ann9.decodeStr(action));
        View llAction = findViewById(xcsokndke7.id.ll_action);
        // Final copies are needed because value and unit are assigned in two branches and cannot
        // be captured directly by the lambda.
        final float rewardValue = value;
        final String rewardUnit = unit;
        ClickThrottle.setClickEvent(llAction, () -> finishWithReward(rewardValue, rewardUnit));
        // The button pulses from 1.0 to 1.1 about its center, 500 ms each way, reversing without
        // end. setFillAfter keeps the last frame if the animation stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.1f,
                1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        checkFlag(true, 0.63609797f);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        noop(0.524094457690592d, 0.8573931f);
        llAction.startAnimation(scaleAnimation);
        // The automatic countdown starts from rewardInfo's seconds and uses the same value and
        // unit as the button.
        if (this.rewardInfo.isAutoGetVideo()) {
            showCountdown(value, unit, this.rewardInfo.getCountdown());
        }
        boolean showFullVideo = this.rewardInfo != null && this.rewardInfo.isShowFullScreenVideo();
        stubRatio(1716021168, 123149330);
        // Only one ad branch can apply. With full-screen video enabled, showInterstitial runs when
        // isInterstitialLoaded reports false. Otherwise loadSplashAd runs when isSplashLoaded
        // reports false.
        if (showFullVideo && !AdHelper.isInterstitialLoaded(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            AdHelper.showInterstitial(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (!showFullVideo && !AdHelper.isSplashLoaded(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            AdHelper.loadSplashAd(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        checkFlag(true, 0.027698457f);
        // 0 and 8 are View.VISIBLE and View.GONE. The listener below is attached either way, but a
        // GONE view receives no clicks.
        int visibility = this.rewardInfo.isNpCloseBtn ? 0 : 8;
        View ivClose = findViewById(xcsokndke7.id.iv_close);
        ivClose.setVisibility(visibility);
        View closeBtn = findViewById(xcsokndke7.id.iv_close);
        ClickThrottle.setClickEvent(closeBtn, () -> onCloseClicked());
        decodeText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDestroy() {
        if (this.handler != null) {
            // Removing every pending callback stops a queued countdown tick from reaching
            // showCountdown or finishWithResult after destruction.
            this.handler.removeCallbacksAndMessages(null);
        }
        decodeText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps it from reaching onBackPressed, which is also empty. Past
        // the null guard, the screen closes only through the action button, the countdown or the
        // close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * noop, decodeText, stubRatio and checkFlag ignore their arguments. noop does nothing, and the
     * others return a fixed value or a fixed decoder result.
     */
    public static void noop(double ratio, float weight) {
    }

    public static String decodeText(String text) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static double stubRatio(int a, int b) {
        return 0.5548404675564289d;
    }

    public static double checkFlag(boolean flag, float threshold) { return 0.5187939037482631d; }
}
