/*
 * Shows a coin reward carried in a RewardResult parcelable and lets the user try to double it.
 * onCreate reads the extra and sets mHasDoubled when doubleCode is empty. It then formats the
 * amount and picks the button label and analytics event from the newcomer and doubled flags.
 * Tapping the received button either closes the screen or runs loadRewardVideo. When the video
 * succeeds, getDoubleReward posts to the server, adds the returned amount, passes the updated
 * result to open and finishes this instance. onClose runs once, guarded by mIsFinishing, and
 * routes newcomers to CheckInRewardActivity or the wallet dialog. Newcomers also get a ten-second
 * auto-close timer and a calendar-write attempt that may ask for calendar permissions.
 */
package com.alipay.sdk.m.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.provider.RewardResult;

import com.alipay.sdk.net.http.HttpRequest;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.elravo.sdk.business.adn.mph9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.wlf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.exceptions.AppResources;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.api.ApiConfig;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.reward3.CheckInRewardActivity;
import com.valdanor.y.taiow9;

import org.json.JSONObject;

import ads.ToastUtil;

import app.config3.VideoShowListener;

import strings.StringDecoder;

import app.calendar.CalendarHelper;

import app.ads9.AdUtils;

import app.guide.GuideManager;

public class RewardResultActivity extends ygcg2 {

    /**
     * Key under which open stores the RewardResult and onCreate reads it back, so both sides must
     * use this same constant.
     */
    private static final String REWARD_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True once no further doubling is offered: set in onCreate when doubleCode is empty and in
     * onDoubleDone; it turns the received button into a close button and makes finish dispatch the
     * callback.
     */
    private boolean mHasDoubled;
    /**
     * Blocks a second reward video while one is pending; the video listener's onResponse clears
     * it.
     */
    private boolean mLoadingVideo;
    /**
     * Lets onClose run only once, since the timer, the close icon and the received button can all
     * reach it.
     */
    private boolean mIsFinishing;
    private RewardResult mRewardResult;
    /**
     * Filled by onVideoShow through mph9.encrypt and sent with the double request; it stays null
     * if onVideoShow has not fired before onResponse.
     */
    private String mCpm;

    private ybspawvwjf8 mTvReceived;

    private CountDownTimer mTimer;

    /**
     * Must run after the video listener has stored videoCodeId; it sends that id, the constant 4,
     * the double code and mCpm.
     */
    private void getDoubleReward() {
        HttpRequest.newPostRequestWithUrl(ApiConfig.getBaseUrlV4(), 
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mRewardResult.videoCodeId)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), 4)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mRewardResult.doubleCode)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mCpm)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Empty error messages are dropped silently, and only non-empty ones
                        // appear as a toast.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToastMessage(RewardResultActivity.this, errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // A response without the expected key is ignored, so the screen stays open
                        // and the double offer remains.
                        if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // With doubleCode cleared, the new instance's onCreate sees
                            // mHasDoubled as true and shows the received state. For example,
                            // rewardCoin 50 plus a returned 50 opens the screen with 100.
                            mRewardResult.doubleCode = "";
                            mRewardResult.rewardCoin += response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            // Reopen the screen with the doubled reward
                            RewardResultActivity.open(RewardResultActivity.this, mRewardResult);

                            // This instance reached the double path only while mHasDoubled was
                            // false, so this finish dispatches no callback.
                            finish();
                        }
                    }
                });
    }

    private void loadRewardVideo() {
        // A repeat tap during loading shows a toast instead of starting another video.
        if (mLoadingVideo) {
            ToastUtil.showToastMessage(RewardResultActivity.this,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        mLoadingVideo = true;

        // Reports the tap with the common_double text placed between two fixed parts.
        statistics(StringDecoder.decode(new byte[]{}, new byte[]{})
                + ybspawvwjf8.getDecodeText(this, AppResources.string.common_double)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdShowHelper.showRewardVideo(this, mRewardResult.videoCode, new VideoShowListener() {
            @Override
            public void onResponse(boolean success, String codeId) {
                // Reset on both outcomes so that a failed or skipped video lets the user tap
                // again.
                mLoadingVideo = false;

                if (success) {
                    // The code id returned by the ad callback replaces videoCodeId, which
                    // getDoubleReward then sends.
                    mRewardResult.videoCodeId = codeId;
                    getDoubleReward();
                }
            }

            @Override
            public void onVideoShow(String cpm) {
                mCpm = mph9.encrypt(cpm);
            }
        });
    }

    /**
     * Close-icon handler: it sets mHasDoubled before closing, so finish dispatches the callback
     * even though no double request ran.
     */
    private void onDoubleDone() {
        mHasDoubled = true;

        onClose();
    }

    private void onReceiveClicked() {
        if (mHasDoubled) {
            onClose();
        } else {
            loadRewardVideo();
        }
    }

    private void onClose() {
        if (mIsFinishing) {
            return;
        }

        mIsFinishing = true;
        // Non-newcomers simply finish; newcomers go either to CheckInRewardActivity with a boolean
        // extra or to the wallet dialog.
        if (mRewardResult.isNewcomer) {
            if (mRewardResult.needCheckInDialog) {
                Intent intent = new Intent(RewardResultActivity.this, 
                        CheckInRewardActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                gfqgusrla5.startActivityIntent(this, intent);

                // The return skips both the wallet dialog and the second finish.
                finish();

                return;
            }

            gfqgusrla5.openWalletDialog(RewardResultActivity.this);
        }

        finish();
    }

    private void tryWriteCalendar() {
        // Nothing happens when the ad switch is on or the user id equals a fixed value.
        if (AdUtils.isAdSwitchOn() || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), AdUtils.getUserId())) {
            return;
        }

        // The config arrives in a callback, and the calendar is written only when that config
        // allows it.
        GuideManager.requestConfig(config -> {
            if (config != null && config.isSupportWriteCalendar()) {
                if (CalendarHelper.hasPermissions(RewardResultActivity.this)) {
                    gfqgusrla5.writeCalendar(RewardResultActivity.this);
                } else {
                    qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .params(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .send();
                    // Request code 123 must match the check in onRequestPermissionsResult.
                    requestPermissions(new String[]{android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR}, 123);
                }
            }
        });
    }

    private void startReceivedCountdown() {
        // Only newcomer screens call this, and the timer starts only when needCountdown is also
        // set.
        if (mRewardResult.needCountdown) {
            // Closes the screen automatically after ten seconds
            mTimer = new CountDownTimer(10000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Skips the close if the activity is already finishing; onDestroy also cancels
                    // the timer.
                    if (!isFinishing()) {
                        onClose();
                    }
                }
            };
            mTimer.start();
        }
    }

    public static void open(Context context, RewardResult rewardResult) {
        // A null context, or a true result from taiow9.showRiskTip, leaves the call without
        // starting anything.
        if (context == null) {
            return;
        }

        if (taiow9.showRiskTip(context)) {
            return;
        }

        Intent intent = new Intent(context, RewardResultActivity.class);
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(REWARD_RESULT, rewardResult);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    private void statistics(String action) {
        // Empty actions are not reported; each report also carries the current rewardCoin.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), action)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), mRewardResult.rewardCoin)
                .send();
    }

    @Override
    public void finish() {
        super.finish();

        // The callback carries only the class simple name and fires only when mHasDoubled is set,
        // either from the start or through the close icon.
        if (mHasDoubled) {
            gfqgusrla5.dispatchFuncCallback(getClass().getSimpleName(), null);
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdUtils.showAd(this, false, 
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        setContentView(AppResources.layout.activity_reward_result);

        TextView tvReward = findViewById(AppResources.id.tv_reward);
        mTvReceived = findViewById(AppResources.id.tv_received);
        wlf8 feedView = findViewById(AppResources.id.feed_view);
        ImageView ivClose = findViewById(AppResources.id.iv_close);

        mRewardResult = getIntent().getParcelableExtra(REWARD_RESULT);
        // TextUtils.isEmpty treats a null doubleCode as empty too, so either case means there is
        // nothing to double.
        mHasDoubled = TextUtils.isEmpty(mRewardResult.doubleCode);

        feedView.setFeedCode(mRewardResult.feedCode);

        String text;
        // Amounts below 100 are shown as a count with the coin word, while larger ones are divided
        // by 10000 as a float; for example, 25000 is passed as 2.5.
        if (mRewardResult.rewardCoin < 100) {
            text = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ybspawvwjf8.getDecodeText(this, AppResources.string.common_coin), 
                    mRewardResult.rewardCoin);
        } else {
            text = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    mRewardResult.rewardCoin / 10000f);
        }
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(25, true);
        // The 25dip span runs from the start of the text to the first space, so the formatted text
        // must contain a space.
        spannableString.setSpan(absoluteSizeSpan, 0, text.indexOf(" "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvReward.setText(spannableString);

        if (mRewardResult.isNewcomer) {
            // Newcomers get no close icon and back is disabled, so they leave through the button
            // or the countdown.
            ivClose.setVisibility(View.GONE);
            mTvReceived.setEncodeText(AppResources.string.receive_reward_to_wechat);

            statistics(ybspawvwjf8.getDecodeText(this, AppResources.string.newcomer_reward)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            tryWriteCalendar();
            startReceivedCountdown();
        } else {
            // The selected state of the button mirrors whether doubling is already used up.
            mTvReceived.setSelected(mHasDoubled);
            if (mHasDoubled) {
                ivClose.setVisibility(View.VISIBLE);
                mTvReceived.setEncodeText(AppResources.string.receive_to_account);

                statistics(ybspawvwjf8.getDecodeText(this, AppResources.string.common_double)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                ivClose.setVisibility(View.VISIBLE);
                mTvReceived.setEncodeText(AppResources.string.click_to_double);

                statistics(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Both clicks are wired through ClickThrottle.setClickEvent.
        ClickThrottle.setClickEvent(ivClose, this::onDoubleDone);
        ClickThrottle.setClickEvent(mTvReceived, this::onReceiveClicked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling here stops onFinish from calling onClose on a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The code checks the permissions actually held rather than grantResults, then reports an
        // event before writing the calendar.
        if (requestCode == 123 && CalendarHelper.hasPermissions(this)) {
            qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            StringDecoder.decode(new byte[]{}, new byte[]{})).send();
            gfqgusrla5.writeCalendar(RewardResultActivity.this);
        }
    }

}
