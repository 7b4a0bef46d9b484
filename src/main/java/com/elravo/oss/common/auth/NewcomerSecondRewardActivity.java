/*
 * Shows a second newcomer reward screen for an amount passed in the launching intent, with an ad
 * shown as it opens and a countdown that ends by acting as if the "again" layout was tapped.
 * Tapping it (or the countdown ending) loads the remote config, shows a video ad for the chosen
 * type and slot, and on success asks the server for the reward, closing the screen once that
 * request finishes. The "not received" tap logs an event and closes the screen instead. The one
 * shared piece of state is the countdown timer, cancelled by each click, by finish and by
 * onDestroy.
 */
package com.elravo.oss.common.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alipay.sdk.m.j0.tdqqgi0;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.alipay.sdk.http.weiak9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.game.adapter.NewcomerRewardActivity;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.api.ApiConfig;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.y.taiow9;

import org.json.JSONObject;

import ad.bridge.AdHelper;
import callback.BaseCallback;
import app.bridge.DefaultBridgeConfig;
import app.ads9.AdUtils;
import abtest.ConfigManager;
import strings.StringDecoder;
import ads.ToastUtil;

public class NewcomerSecondRewardActivity extends ygcg2 {
    private TextView countdownView;
    private TextView rewardView;
    private TextView againView;
    private LinearLayout againLayout;
    private CountDownTimer countDownTimer;
    private float amount;
    private String yuanUnit;
    private String receiveText;
    /**
     * Fallback slot id used by openTarget when the config gives no usable ad code.
     */
    private final String targetPage = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns without starting anything when context is null, the amount is zero or negative, or
     * taiow9.showRiskTip returns true. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity.
     */
    public static void open(Context context, int amountCent) {
        if (context == null) return;
        if (amountCent <= 0) return;
        if (taiow9.showRiskTip(context)) return;

        Intent intent = new Intent(context, NewcomerSecondRewardActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), amountCent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        super.onCreate(savedInstanceState);
        setContentView(xcsokndke7.layout.activity_newcomer_second_reward);
        // With a null callback, openTarget shows a splash or interstitial ad rather than a
        // rewarded video, so no reward is requested from this call.
        fetchNewcomerConfig(null);
        // receiveText and, in initView, yuanUnit must be set before initData and sendTrack, which
        // format them into text.
        receiveText = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_receive);
        initView();
        initListener();
        initData();
        sendTrack(StringDecoder.decode(new byte[]{}, new byte[]{}) + receiveText + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void finish() {
        // Zero transition resources suppress the close animation; cancelling the timer stops its
        // onFinish from triggering the ad after the screen has closed.
        super.finish();
        overridePendingTransition(0, 0);
        cancelCountdown();
    }

    /**
     * Back is ignored, so the screen closes only through the buttons or the reward request
     * finishing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
        gfqgusrla5.dispatchFuncCallback(NewcomerRewardActivity.class.getSimpleName(), Boolean.TRUE);
    }

    private void initView() {
        rewardView = findViewById(xcsokndke7.id.tv_reward);
        againView = findViewById(xcsokndke7.id.tv_again);
        countdownView = findViewById(xcsokndke7.id.tv_countdown);
        againLayout = findViewById(xcsokndke7.id.ll_again);
        yuanUnit = ybspawvwjf8.getDecodeText(this, xcsokndke7.string.common_yuan);
    }

    private void initListener() {
        ClickThrottle.setClickEvent(againLayout, this::onAgainClick);
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.tv_no_received), this::onNoReceivedClick);
    }

    private void initData() {
        // The extra is divided by 10000, so 5000 becomes 0.5; a missing extra gives 0.
        amount = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) / 10000f;
        SpannableString spannable = new SpannableString(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), amount, yuanUnit));
        // Both spans stop one character short of the end, so the last character keeps the default
        // weight and size; the size 45 is in dip because of the true flag.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(45, true), 0, spannable.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        rewardView.setText(spannable);
        againView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), amount, yuanUnit));
        loadCountdownConfig();
    }

    private void fetchNewcomerConfig(final BaseCallback callback) {
        ConfigManager.load(configSettings -> openTarget(callback, configSettings));
    }

    private void openTarget(BaseCallback callback, ctk1 configSettings) {
        // The config code must split into exactly two parts: a numeric ad type and a slot id. A
        // non-numeric first part keeps type 5 but still takes the slot from the second part; any
        // other part count keeps both defaults.
        int adType = 5;
        String slotId = targetPage;
        if (configSettings != null) {
            String newcomerAdCode = configSettings.getNewcomerAllAdCode();
            if (!TextUtils.isEmpty(newcomerAdCode)) {
                String[] parts = newcomerAdCode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts.length == 2) {
                    try {
                        adType = Integer.parseInt(parts[0]);
                    } catch (Exception e) {
                        // keep the default ad type
                    }
                    slotId = parts[1];
                }
            }
        }
        // Without a callback, type 4 loads a splash ad and any other type an interstitial; with a
        // callback, every type goes to a video ad.
        if (callback == null) {
            if (adType == 4) AdHelper.loadSplashAd(this, slotId);
            else AdHelper.showInterstitial(this, slotId);
        } else {
            AdShowHelper.showVideo(this, adType, slotId, callback);
        }
    }

    private void onRewardResult(boolean isSuccess, String adUnitId) {
        // A failed ad result requests nothing and leaves the screen open.
        if (isSuccess) requestReward();
    }

    private void requestReward() {
        weiak9 request = weiak9.㕬(ApiConfig.getBaseUrlV4(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        weiak9.u3949<JSONObject> callback = new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // The reward event is posted only when the response carries the key, using its
                // integer value (0 if not an int).
                if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    tdqqgi0.getInstance().postGetRewardEvent(response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})), 1);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // Empty error text shows no toast.
                if (!TextUtils.isEmpty(error)) ToastUtil.showToastMessage(NewcomerSecondRewardActivity.this, error);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Runs after either outcome, so the screen closes whether the reward request
                // succeeded or failed.
                NewcomerSecondRewardActivity.this.finish();
            }
        };
        request.㾃(callback);
    }

    private void loadCountdownConfig() {
        DefaultBridgeConfig.getInstance().requestData(jsonConfig -> startCountdown(jsonConfig));
    }

    private void startCountdown(JSONObject jsonConfig) {
        int startTime = 5;
        // A missing config or key keeps 5 seconds; zero or less shows no countdown and never
        // triggers the ad automatically.
        if (jsonConfig != null) startTime = jsonConfig.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        if (startTime > 0) {
            countdownView.setVisibility(View.VISIBLE);
            // Multiplying by 1000L keeps the product a long.
            countDownTimer = new CountDownTimer(startTime * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding 1 rounds the seconds up, e.g. 4300 ms left shows 5, so the first tick
                    // shows the full count.
                    countdownView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), millisUntilFinished / 1000 + 1, receiveText));
                }

                @Override
                public void onFinish() {
                    countdownView.setVisibility(View.GONE);
                    // Runs the same throttled handler as a real tap on the layout.
                    againLayout.callOnClick();
                }
            };
            countDownTimer.start();
        }
    }

    private void cancelCountdown() {
        // Clearing the field makes later calls, such as finish followed by onDestroy, do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void onAgainClick() {
        cancelCountdown();
        // The callback passes the ad result into onRewardResult, which requests the reward only on
        // success.
        fetchNewcomerConfig((isSuccess, adUnitId) -> onRewardResult(isSuccess, adUnitId));
        sendTrack(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), amount, yuanUnit));
    }

    private void onNoReceivedClick() {
        cancelCountdown();
        sendTrack(StringDecoder.decode(new byte[]{}, new byte[]{}) + receiveText);
        finish();
    }

    /**
     * Sends one tracking event under a fixed name with colName as its single parameter.
     */
    private void sendTrack(String colName) {
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), colName)
                .send();
    }
}
