/*
 * Confirmation dialog for applying a chosen font scale. onCreate shows the scale's description
 * highlighted in the message. If ConfigHelper.isRemoteFlagB() is false, it starts a 10-second
 * countdown right away. If it is true, it first fetches an ad type, loads or shows an ad for it,
 * and starts the countdown only if the dialog is still showing. When the countdown ends, it clicks
 * the positive button itself. The positive click applies the scale through cqblct1, either
 * directly or from the callback of a reward or full-screen video chosen by mAdType. The negative
 * click stops the countdown and closes the dialog.
 */
package com.alipay.sdk.m.q0;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.m.n0.ptgi6;
import com.alipay.sdk.m.p.cqblct1;
import com.elravo.sdk.business.render.template.anim.FontScaleOption;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.exceptions.taadi8;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.tabs.JsonUtils;

import app.ads2.ConfigHelper;

import ad.bridge.AdHelper;

import codec.StringDecoder;

import callback.BaseCallback;

public class smkrefnw9 extends taadi8 implements taadi8.OnDialogClickListener {
    /**
     * Set by startTimer and cleared by cancelTimer; a non-null value means a countdown may still
     * call onTick or onFinish.
     */
    private CountDownTimer mTimer;

    /**
     * Assigned only in startTimer, before any timer exists, so cancelTimer can use it whenever
     * mTimer is set.
     */
    private TextView mTvCountdown;

    private final FontScaleOption mFontScale;

    private final String REWARD_AD_CODE;

    private final String FULLSCREEN_AD_CODE;

    /**
     * 4 selects the reward-video path; any other value selects the interstitial and full-screen
     * path. A non-null remote response replaces it.
     */
    private int mAdType;

    public smkrefnw9(Context context, FontScaleOption fontScale) {
        super(context, xcsokndke7.layout.dialog_set_font_confirm, false);
        REWARD_AD_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
        FULLSCREEN_AD_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 默认激励类型广告
        mAdType = 4;
        // The dialog can be closed only by its buttons or by the countdown, not by back or an
        // outside touch.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mFontScale = fontScale;
        setOnDialogClickListener(this);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTvCountdown.setVisibility(View.INVISIBLE);
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void startTimer() {
        mTvCountdown = findViewById(xcsokndke7.id.tv_countdown);
        // Cancels any running countdown first, so calling this twice never leaves two timers
        // driving the same text and button.
        cancelTimer();
        mTvCountdown.setVisibility(View.VISIBLE);
        // 10000 ms with 1000 ms ticks. The shown second is millisUntilFinished / 1000 + 1, so 9400
        // ms shows 10 and 400 ms shows 1.
        mTimer = new CountDownTimer(10 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCountdown.setText(JsonUtils.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        millisUntilFinished / 1000 + 1
                ));
            }

            @Override
            public void onFinish() {
                // Running out of time acts as a tap on the positive button.
                mBtnPositive.callOnClick();
            }
        };
        mTimer.start();
    }

    private void applyFontScale(Activity activity, boolean finished, String from) {
        // Closes the dialog before applying the scale, using the activity captured when positive
        // was clicked.
        dismiss();
        cqblct1.getInstance().setSystemFontScale(activity, mFontScale.scale, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvContent = findViewById(xcsokndke7.id.tv_content);
        String text = JsonUtils.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                mFontScale.desc
        );
        SpannableString spannableString = new SpannableString(text);
        // The span covers from the first occurrence of the description up to, but not including,
        // the last character. For a 20-character text where the description starts at index 8,
        // that is indices 8 to 18.
        int start = text.indexOf(mFontScale.desc);
        int end = spannableString.length() - 1;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        )), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);

        if (ConfigHelper.isRemoteFlagB()) {
            String topScene = tjkxna9.㾃().㕬().㞡();
            int scene = TextUtils.equals(topScene, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? 225 : -1;
            RemoteDataFetcher.getInstance().fetchData(scene, new ptgi6<Integer>(Integer.class) {
                @Override
                public void onResponse(Integer data) {
                    // A null response keeps the current type, which is 4 unless changed.
                    if (data != null) {
                        mAdType = data;
                    }
                    if (mAdType == 4) {
                        AdHelper.loadSplashAd(getWrapperActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AdHelper.showInterstitial(getWrapperActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The response can arrive after the dialog has closed, so the countdown starts
                    // only while it is still shown.
                    if (isShowing()) {
                        startTimer();
                    }
                }
            });
        } else {
            startTimer();
        }
    }

    @Override
    public void onNegativeClick(View dialog) {
        // Stopping the countdown first keeps onFinish from clicking positive on a dialog the user
        // declined.
        cancelTimer();
        dismiss();
    }

    @Override
    public void onPositiveClick(View dialog) {
        // Stops the countdown so a manual tap and onFinish cannot both run the positive path.
        cancelTimer();

        Activity activity = getWrapperActivity();
        if (ConfigHelper.isRemoteFlagB()) {
            // With the flag set, the scale is applied only when the video flow reports back
            // through this callback.
            BaseCallback adCallback = (finished, from) -> applyFontScale(activity, finished, from);
            if (mAdType == 4) {
                // 激励广告
                AdShowHelper.showRewardVideo(activity, REWARD_AD_CODE, adCallback);
            } else {
                // 插屏广告
                AdShowHelper.showFullScreenVideo(activity, FULLSCREEN_AD_CODE, adCallback);
            }
        } else {
            // 不看广告直接设置
            dismiss();
            cqblct1.getInstance().setSystemFontScale(activity, mFontScale.scale, true);
        }
    }
}
