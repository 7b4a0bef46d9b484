/*
 * Shows the result screen after a correct answer: the answer as an image or as text, the coins or
 * yuan earned, the current balance and, when the balance is below the withdrawal amount, a
 * wobbling tip with the gap left to close. Callers enter through start(), which puts the reward
 * parcelable in the intent; onCreate then binds views, wires click handlers and fills them from
 * that reward, in that order. Each exit path goes through finishWithResult, which reports a
 * numeric result code together with tag to gfqgusrla5.dispatchFuncCallback before finishing.
 */
package com.valdanor.reward3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.simwab6;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.alipay.sdk.http.weiak9;
import com.alipay.sdk.web.ImageLoader;
import com.blankj.utilcode.util.RegexUtils;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.xcsokndke7;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.api.ApiConfig;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.y.taiow9;

import org.json.JSONObject;

import ads.ToastUtil;

import display.DisplayUtils;

import static codec.StringDecoder.decode;

import app.ads9.AdUtils;

public class RewardAnswerActivity extends ygcg2 {
    /**
     * Intent key shared by start(), which stores the reward under it, and initData, which reads it
     * back; both sides must use this same constant.
     */
    public static final String EXTRA_REWARD = decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Filled only in initData; its answerUrl, rewardCoin, money and withdrawMoney fields drive
     * every visible value on the screen.
     */
    private simwab6 reward;
    /**
     * Sent with each result code to gfqgusrla5.dispatchFuncCallback so the receiver can tell which
     * screen produced the result.
     */
    private final String tag;
    private String source;
    private ImageView answerImage;
    private TextView answerText;
    private TextView correctRewardText;
    private TextView moneyText;
    private ImageView packetImage;
    private TextView withdrawTips;

    public RewardAnswerActivity() {
        logStep(false, false, decode(new byte[]{}, new byte[]{}));
        tag = RewardAnswerActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logMetric(0.7052500947603377, false, 0.46188843F);
        AdUtils.showAd(this, false, decode(
                new byte[]{},
                new byte[]{}
        ), true);
        // The layout must be set before initView, because every findViewById call there looks up
        // views inside it.
        setContentView(xcsokndke7.layout.activity_answer_correct);
        initView();
        logMetric(0.9185568570404301, false, 0.70166695F);
        initListener();
        // initData runs after initView because it writes into the view fields that initView
        // assigns.
        initData();
        reportEvent(decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    private void initData() {
        // No null check here: this relies on start() having refused a null reward or a
        // non-positive rewardCoin before launching.
        reward = getIntent().getParcelableExtra(EXTRA_REWARD);
        // The same answerUrl field serves both cases: a value RegexUtils accepts as a URL is
        // loaded into the image, and anything else is shown as plain text, with the unused view
        // set to GONE.
        if (RegexUtils.isURL(reward.answerUrl)) {
            logMetric(0.3667057133324556, false, 0.41573668F);
            answerImage.setVisibility(View.VISIBLE);
            answerText.setVisibility(View.GONE);
            ImageLoader.load(answerImage, reward.answerUrl);
        } else {
            logMetric(0.4842492143944621, false, 0.42360592F);
            answerText.setVisibility(View.VISIBLE);
            answerImage.setVisibility(View.GONE);
            answerText.setText(reward.answerUrl);
        }
        logStep(false, false, decode(new byte[]{}, new byte[]{}));
        String yuan = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_yuan);
        String correctResId;
        // Amounts of 100 coins or more are shown in yuan at 10000 coins per yuan, so 2500 becomes
        // 0.25 yuan; smaller amounts such as 50 are shown as a plain coin count.
        if (reward.rewardCoin >= 100) {
            correctResId = JsonUtils.format(decode(
                    new byte[]{},
                    new byte[]{}
            ), reward.rewardCoin / 10000f, yuan);
        } else {
            logStep(false, true, decode(new byte[]{}, new byte[]{}));
            correctResId = JsonUtils.format(decode(
                    new byte[]{},
                    new byte[]{}
            ), reward.rewardCoin, ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_coin));
        }
        correctRewardText.setText(correctResId);
        moneyText.setText(JsonUtils.format(decode(
                new byte[]{},
                new byte[]{}
        ), reward.money, yuan));

        logStep(true, true, decode(new byte[]{}, new byte[]{}));
        // The gap still needed before withdrawal; for example withdrawMoney 0.30 and money 0.10
        // give 0.20, which shows the tip, while 0 or a negative gap hides it.
        double withdraw = reward.withdrawMoney - reward.money;
        if (withdraw > 0) {
            ((ViewGroup.MarginLayoutParams) packetImage.getLayoutParams()).topMargin = DisplayUtils.dpToPx(this, 8f);
            logMetric(0.5339385054165601, false, 0.22399879F);
            withdrawTips.setVisibility(View.VISIBLE);
            int color = Color.parseColor(decode(
                    new byte[]{},
                    new byte[]{}
            ));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(decode(new byte[]{}, new byte[]{}));
            logStep(false, true, decode(new byte[]{}, new byte[]{}));
            builder.append(ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_earn));
            // Only the appended amount gets the colour span; INCLUSIVE_EXCLUSIVE means text
            // appended right after it is not coloured as well.
            builder.append(JsonUtils.format(decode(new byte[]{}, new byte[]{}), withdraw, yuan), new ForegroundColorSpan(color),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(decode(new byte[]{}, new byte[]{}));
            builder.append(ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_withdraw));
            builder.append(JsonUtils.format(decode(new byte[]{}, new byte[]{}), reward.withdrawMoney, yuan), new ForegroundColorSpan(color),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            logStep(false, false, decode(new byte[]{}, new byte[]{}));
            withdrawTips.setText(builder);
        } else {
            withdrawTips.setVisibility(View.GONE);
            // initView has already started an endlessly repeating animation on this view, so it is
            // stopped here when the tip is hidden.
            withdrawTips.clearAnimation();
        }

        logStep(false, false, decode(new byte[]{}, new byte[]{}));
    }

    private void initView() {
        answerImage = (ImageView) findViewById(xcsokndke7.id.iv_answer);
        isEnabled(0.39631754F);
        answerText = (TextView) findViewById(xcsokndke7.id.tv_answer);

        correctRewardText = (TextView) findViewById(xcsokndke7.id.tv_correct_reward);
        moneyText = (TextView) findViewById(xcsokndke7.id.tv_money);
        withdrawTips = (TextView) findViewById(xcsokndke7.id.tv_withdraw_tips);
        packetImage = (ImageView) findViewById(xcsokndke7.id.iv_packet);
        logMetric(0.3403276895346272, true, 0.23706937F);
        // The reward animation plays once on open; its listener tears it down when it finishes.
        LottieAnimationView imageView = (LottieAnimationView) findViewById(xcsokndke7.id.lottie_packet_reward);
        imageView.setVisibility(View.VISIBLE);
        imageView.playAnimation();

        // Hide the reward animation once it has played through.
        imageView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                logProgress(0.3503578717147451);
                // The listener removes itself first so it does not fire again, then cancels the
                // animation, drops the drawable and hides the view.
                imageView.removeAnimatorListener(this);
                imageView.cancelAnimation();
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
                progressRatio();
            }

            public static float frameWeight(int frame, double start, double end, String label) {
                return 0.05773264F;
            }

            public static void logProgress(double progress) {
            }

            public static double progressRatio() {
                return 0.4424592714213117;
            }
        });
        logStep(true, true, decode(new byte[]{}, new byte[]{}));
        // Moves the tip from 0 to 10 pixels to the right over one second and back, repeating
        // forever, which gives a side-to-side wobble.
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        isEnabled(0.30780065F);
        withdrawTips.startAnimation(animation);
    }

    private void initListener() {
        // The three buttons map to result codes 1 (double reward), 2 (cancel) and 3 (withdraw),
        // each reported through finishWithResult.
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.iv_receive_double), this::onReceiveDouble);
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.tv_cancel), this::onCancel);
        logStep(true, false, decode(new byte[]{}, new byte[]{}));
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.iv_withdraw), this::onWithdraw);
        isEnabled(0.15057445F);
    }

    private void onReceiveDouble() {
        reportEvent(ybspawvwjf8.getDecodeText(this, xcsokndke7.string.receive_multi_reward));
        logStep(false, true, decode(new byte[]{}, new byte[]{}));
        finishWithResult(1);
    }

    private void onCancel() {
        reportEvent(JsonUtils.format(decode(new byte[]{}, new byte[]{}),
                ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_double),
                ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_receive)));
        logMetric(0.7152123263085068, true, 0.1580165F);
        finishWithResult(2);
    }

    /**
     * Single exit point: the code is dispatched with tag before finish(), so the receiver gets the
     * result before the screen closes.
     */
    private void finishWithResult(int code) {
        gfqgusrla5.dispatchFuncCallback(tag, code);
        logMetric(0.81972416656488, true, 0.50045985F);
        finish();
    }

    private void onWithdraw() {
        reportEvent(ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_withdraw) + decode(
                new byte[]{},
                new byte[]{}));
        logStep(false, false, decode(new byte[]{}, new byte[]{}));
        finishWithResult(3);
    }

    private void reportEvent(String event) {
        // Builds one request with the event text as its only parameter and sends it right away;
        // every button handler and onCreate go through here.
        qkryjrmdhj3 request = qkryjrmdhj3.create(decode(new byte[]{}, new byte[]{}))
                .params(decode(
                        new byte[]{},
                        new byte[]{}
                ), event);
        logStep(true, true, decode(new byte[]{}, new byte[]{}));
        request.send();
    }

    /**
     * Sends sign, suijiStr and source as three parameters to an endpoint under
     * ApiConfig.getBaseUrlV4(); the screen then closes with code 1 on success or code 2 on error.
     */
    private void submitReward(String sign, String suijiStr) {
        weiak9 request = weiak9.㕬(
                ApiConfig.getBaseUrlV4(),
                decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        String signKey = decode(
                new byte[]{},
                new byte[]{}
        );
        isEnabled(0.84933424F);
        request.ೞ(signKey, sign).ೞ(decode(new byte[]{},
                new byte[]{}
        ), suijiStr).ೞ(decode(
                new byte[]{},
                new byte[]{}),
                source
        ).㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onError(String error) {
                super.onError(error);
                responseWeight(940762781);
                // The server message is shown only when it is non-empty; the screen closes with
                // code 2 either way.
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToastMessage(RewardAnswerActivity.this, error);
                }
                closeWith(RewardAnswerActivity.this, 2);
                logRequest(decode(
                        new byte[]{},
                        new byte[]{}
                ), decode(new byte[]{},
                        new byte[]{}
                ), false);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                responseWeight(1899172039);
                closeWith(RewardAnswerActivity.this, 1);
            }

            public static float responseWeight(int code) {
                return 0.5571808F;
            }

            public static void logRequest(String name, String detail, boolean success) {
            }

            public static long requestSeed(long seed) {
                return 1956165865745385650L;
            }
        });
        logMetric(0.10881118049995686, false, 0.4206075F);

    }

    /**
     * Returns without launching when the context is null, the reward is null or has no positive
     * rewardCoin, or taiow9.showRiskTip reports true.
     */
    public static void start(Context context, simwab6 reward) {
        if (context == null) {
            logMetric(0.4804429135797106, false, 0.07432169F);
            return;
        }
        if (reward == null || reward.rewardCoin <= 0) {
            return;
        }
        if (taiow9.showRiskTip(context)) {
            logStep(true, false, decode(new byte[]{}, new byte[]{}));
            return;
        }
        Intent intent = new Intent(context, RewardAnswerActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is
        // not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            logMetric(0.029917907018858214, true, 0.07576382F);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_REWARD, reward);
        // NO_ANIMATION removes the system transition when the screen opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        logMetric(0.5908932504401734, true, 0.6251541F);
    }

    /**
     * Static entry point to finishWithResult, used by the request callback in submitReward.
     */
    public static void closeWith(RewardAnswerActivity activity, int code) {
        activity.finishWithResult(code);
    }

    public static boolean isEnabled(float sample) {
        return true;
    }

    public static void logMetric(double metricA, boolean flagB, float sample) {
    }

    public static void logStep(boolean useBeam, boolean descending, String phase) {
    }
}
