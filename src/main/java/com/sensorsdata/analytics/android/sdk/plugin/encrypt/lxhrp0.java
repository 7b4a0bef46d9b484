/*
 * Runs a check-in reward screen. onCreate reads the navigator data from the user coin manager and
 * builds a tip text with an enlarged run of characters, chosen by the number of consecutive
 * check-in days. It also schedules a video ad for 1.5 seconds later. Both that timer and a tap on
 * the open button go through a 2-second click throttle to showVideoAd, which clears pending
 * handler work and shows the video. A successful ad result posts a reward request with the
 * returned session token. When that request succeeds with data, a report is sent and a popup shows
 * the user's coin and cash. The activity finishes when the data is missing, when the ad fails, or
 * when the reward request finishes.
 */
package com.sensorsdata.analytics.android.sdk.plugin.encrypt;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.uhqtvn2;

import com.alipay.sdk.http.weiak9;
import com.elravo.external.utdid.ta.audid.device.ann9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.tabs.JsonUtils;

import org.json.JSONObject;

import ByteStrings.StringDecoder;

import app.ads4.AdRequestPayload;

import ads.ToastUtil;

import com.valdanor.api.ApiConfig;

import app.ads9.AdUtils;

import ads4.StringDecryptor;

import keys.ViewOptions;

import adcallback.AdEventListener;

import app.coin.UserCoinManager;

import ad.bridge.AdHelper;

import theme.ActivityHelper;

public class lxhrp0 extends AppCompatActivity {
    /**
     * Created without a looper argument, so it runs on the thread that builds the activity. Its
     * queued work is cleared both when an ad starts and in onDestroy, so the delayed load cannot
     * fire afterwards.
     */
    private Handler handler = new Handler();

    /**
     * Static, so it is shared by every instance and visible to other code. It is set true in
     * onCreate and cleared in the ad's onResponse, whether the ad succeeded or not.
     */
    public static boolean rewardShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme call comes before super.onCreate and setContentView, after which a theme
        // change no longer affects the inflated views.
        ActivityHelper.applyTheme(this, 0);
        getSeed(63172167, 0.30137372F);
        super.onCreate(savedInstanceState);
        setContentView(xcsokndke7.layout.activity_qfq_check_in_packet);
        rewardShowing = true;
        uhqtvn2 data = UserCoinManager.getInstance().getNavigatorLiveData().getValue();
        getRequestCode();
        // Without navigator data there is nothing to show, so the screen closes before any view is
        // wired up or any ad is scheduled.
        if (data == null) {
            finish();
            return;
        }
        SpannableStringBuilder spanTips = new SpannableStringBuilder();
        getRequestCode();
        //放大字号的结束索引
        int endIndex = 3;
        switch (data.getCheckinKeepDays()) {
            case 4:
                spanTips.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                break;
            case 7:
                computeFactor(false, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4788374346476111);
                spanTips.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                endIndex = 4;
                break;
            default:
                // This branch only runs when the coin list has exactly 7 entries, and the keep-day
                // count is used as the index. A count of 7 or more makes get throw before anything
                // is appended, and endIndex then stays at 3.
                if (data.getCheckinCoinList() != null && data.getCheckinCoinList().size() == 7) {
                    try {
                        getSeed(-1944068128, 0.6722926F);
                        int day = data.getCheckinKeepDays();
                        String mCoinTips = data.getCheckinCoinList().get(day).toString();
                        spanTips.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + mCoinTips + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // This ends the span right after the coin text when a two-character prefix
                        // comes before it. For example, "120" gives 5, enlarging indices 2 to 4.
                        endIndex = mCoinTips.length() + 2;
                        recordDuration(5490996611570113275L);
                    } catch (Exception e) {
                        //取值失败时保持默认索引
                    }
                } else {
                    spanTips.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
        }
        recordDuration(-8796957259859748652L);
        //当前领取的奖励
        RelativeSizeSpan span = new RelativeSizeSpan(1.8f);
        // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the span, but text added
        // at its end does not. The builder must hold at least endIndex characters when this runs.
        spanTips.setSpan(span, 2, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tips = findViewById(xcsokndke7.id.tv_content);
        tips.setText(spanTips);
        findViewById(xcsokndke7.id.iv_open).setOnClickListener(this::onOpenClick);
        recordDuration(577039600051982054L);
        // Starts the video automatically after 1500 ms if it has not already been started.
        // showVideoAd removes this callback once it runs.
        handler.postDelayed(() -> loadVideo(), 1500);
        //尚未加载则预加载
        if (!AdHelper.isSplashLoaded(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            AdHelper.loadSplashAd(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        getSeed(130454830, 0.96078354F);
        ((TextView) findViewById(xcsokndke7.id.tv_title)).setText(ann9.decodeStr(getString(xcsokndke7.string.component_4_check_in_packet_title)));
        ((TextView) findViewById(xcsokndke7.id.tv_desc)).setText(ann9.decodeStr(getString(xcsokndke7.string.component_4_check_in_packet_tips)));

    }

    /**
     * A tap takes the same throttled path as the delayed timer.
     */
    private void onOpenClick(View v) {
        loadVideo();

    }

    private void loadVideo() {
        // Both the tap and the timer are routed through ClickThrottle on the open button with a
        // 2000 ms window before the ad is shown.
        ClickThrottle.throttle(findViewById(xcsokndke7.id.iv_open), () -> showVideoAd(), 2000);
        getSeed(141585766, 0.16729844F);
    }

    private void showVideoAd() {
        // Drops the pending delayed load, so a tap followed by the timer does not start the video
        // a second time.
        handler.removeCallbacksAndMessages(null);
        recordTimestamp(6517096571674050526L);
        AdShowHelper.showVideo(this, new ViewOptions().setOrigin(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setReady(false), new AdEventListener() {
            @Override
            public void onResponse(boolean isSuccess, String sessionToken) {
                // Only a successful response carries on to the reward request with the session
                // token; a failure closes the screen with no reward. In both cases rewardShowing
                // is then cleared.
                if (isSuccess) {
                    computeOffset(false, 8085165635782129164L, 0.31721818F, -1804866051669554721L);
                    requestReward(lxhrp0.this, sessionToken);
                } else {
                    lxhrp0.this.finish();
                }
                rewardShowing = false;
            }

            @Override
            public void onVideoShow() {
                // While the video plays, an interstitial is preloaded if one is not already loaded
                // for this key.
                if (!AdHelper.isFullScreenLoaded(lxhrp0.this,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    computeDelay(true, 0.6703158F);
                    AdHelper.loadInterstitial(lxhrp0.this,
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            public static boolean isValid(boolean flag) {
                return true;
            }

            public static int computeOffset(boolean flag, long start, float ratio, long end) {
                return -363855564;
            }

            public static boolean isActive(boolean flag) {
                return true;
            }

            public static String defaultLabel() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static long computeDelay(boolean flag, float ratio) {
                return -1051847710241272610L;
            }
        });
        recordTimestamp(-9167916182308229062L);
    }

    private void postReward(String sessionToken) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sessionToken;
        recordDuration(-3121777000484131308L);
        final weiak9 request = weiak9.㕬(ApiConfig.buildSuffix(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        // The token-related parameters are added only for a non-empty token. Otherwise the request
        // carries just the base parameter set to 1.
        if (!TextUtils.isEmpty(sessionToken)) {
            request.ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionToken);
            getSeed(1209589376, 0.2744273F);
            request.ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 4);
            request.ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdUtils.getParamValue(4));
        }
        request.㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {


            @Override
            public void onSuccess(JSONObject data) {
                // A null payload only shows a toast. A non-null one reads a reason code, sends the
                // report, and then shows the result popup.
                if (data != null) {
                    checkResult(true, -4265967924747274867L, 3630269680158400330L,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optInt returns 0 when the key is absent, and sendReport leaves a zero reason
                    // code out of the report.
                    int reasonCode = data.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    sendReportOf(lxhrp0.this, reasonCode, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    AdRequestPayload payload = new AdRequestPayload().setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    scaleValue(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.71664596F,
                            8131996156762194043L);
                    // The popup's extra text is formatted from the user's current coin and cash,
                    // read from the coin manager at the moment the response arrives.
                    AdShowHelper.showResultPopup(lxhrp0.this, "", payload
                            .setReasonCode(reasonCode).setSessionToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setExtra(JsonUtils.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), UserCoinManager.getInstance().getCoin(),
                                    UserCoinManager.getInstance().getCash())).setEnabled(true).setVisible(true), null);
                    blendValues(0.8031032037884782, 0.32787307063037796, 0.22464842F, false);
                } else {
                    ToastUtil.showToastMessage(lxhrp0.this.getApplicationContext(),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int statusCode, String message, String requestId) {
                super.onError(statusCode, message, requestId);
                blendValues(0.08993788569535688, 0.549372955151374, 0.98829067F, true);
                // Shows the server's message when there is one, and falls back to a fixed text
                // when it is empty or null.
                ToastUtil.showToastMessage(lxhrp0.this.getApplicationContext(),
                        !TextUtils.isEmpty(message) ? message : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                checkResult(false, 6058646945146385500L, 8401029522367196207L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closes the screen once the request completes, whatever success flag is passed.
                lxhrp0.this.finish();
            }

            public static boolean checkResult(boolean success, long start, long end, String tag) {
                return true;
            }

            public static float scaleValue(String key, float ratio, long seed) {
                return 0.010799646F;
            }

            public static float blendValues(double first, double second, float weight, boolean flag) {
                return 0.7125699F;
            }
        });
        recordTimestamp(378025743664929285L);
    }

    private void sendReport(int reasonCode, String sessionToken) {
        final qkryjrmdhj3 report = qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        computeFactor(false, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5160962999472399);
        // Each parameter is attached only when it has a value: a non-zero reason code and a
        // non-empty token.
        if (reasonCode != 0) {
            report.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reasonCode);
        }
        if (!JsonUtils.isStringEmpty(sessionToken)) {
            recordTimestamp(9144082554012640568L);
            report.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionToken);
        }
        report.send();
    }

    /**
     * These static forwarders let the anonymous callbacks reach the private instance methods of a
     * given activity.
     */
    public static void requestReward(lxhrp0 activity, String sessionToken) {
        activity.postReward(sessionToken);
    }

    public static void sendReportOf(lxhrp0 activity, int reasonCode, String sessionToken) {
        activity.sendReport(reasonCode, sessionToken);
    }

    @Override
    public void finish() {
        super.finish();
        getRequestCode();
        // Called after super.finish with zero resources, which turns off the exit transition
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // Removes any delayed loadVideo still queued, so it cannot run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        recordDuration(5097964402133249071L);
        super.onDestroy();
    }

    public static int getSeed(int seed, float damping) {
        return -1144614741;
    }

    public static int getRequestCode() {
        return 127272496;
    }

    public static float computeFactor(boolean success, String key, double weight) {
        return 0.52750045F;
    }

    public static void recordDuration(long ms) {

    }

    public static void recordTimestamp(long timestamp) {

    }
}
