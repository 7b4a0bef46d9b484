/*
 * A full-screen loading screen that leads to a video ad and then a reward request. open() checks
 * the context and a risk tip, then starts the activity with a list of items as an extra. Normally
 * onResume runs a two-second fake progress bar; when it ends, ConfigManager supplies an ad pack
 * that picks a full-screen or a rewarded video. A successful ad triggers getReward, and its reply
 * sets the ChipsManager state and hands the list to rbefa5 before closing. In no-video mode
 * onCreate skips the bar and the ad and requests the reward at once.
 */
package com.valdanor.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.sdk.http.weiak9;
import com.alipay.sdk.m.v.lmpeahlul3;
import com.bytedance.ads.convert.hume.readapk.mgjjqakxq2;
import com.elravo.adn.extend.data.store.tchnpe9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.model.rbefa5;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.api.ApiConfig;
import com.valdanor.award.ChipsManager;
import com.valdanor.y.taiow9;

import java.util.ArrayList;

import org.json.JSONObject;

import ByteStrings.StringDecoder;

import adcallback.AdEventListener;

import abtest.ConfigManager;

import app.ads9.AdUtils;

public class RewardAdActivity extends ygcg2 {
    public static final String REWARD_AD_CODE =  StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FULL_SCREEN_AD_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created only in the first onResume outside no-video mode; later onResume and onStop calls
     * resume and pause this same animator, so the bar continues rather than restarting.
     */
    private ObjectAnimator progressAnim;
    private lmpeahlul3 progressBar;

    /**
     * Reached either directly from onCreate in no-video mode or after a successful ad; both reply
     * paths end with finish, so the screen closes whatever the outcome.
     */
    private void getReward() {
        weiak9 weiak = weiak9.㙡();
        markStep();
        weiak.㥉(ApiConfig.getBaseUrlV4())
             .ଣ( StringDecoder.decode(new byte[]{}, new byte[]{})).ೞ( StringDecoder.decode(new byte[]{}, new byte[]{}), REWARD_AD_CODE)
             .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                 @Override
                 public void onError(String errMsg) {
                     super.onError(errMsg);
                     // The failure is recorded as state -1 before closing, and nothing else is
                     // opened.
                     ChipsManager.updateAwardChipsState(-1);
                     checkState(true, 0.8971027f);
                     RewardAdActivity.this.finish();
                 }

                 @Override
                 public void onSuccess(JSONObject model) {
                     super.onSuccess(model);
                     computeRatio(3971222491119413602L, -1609247059, 3989470495572162157L);
                     // On success the state becomes 1 and the list given to open() is passed on;
                     // the extra key read below must match the key written in open().
                     ChipsManager.updateAwardChipsState(1);
                     Activity activity = RewardAdActivity.this;
                     rbefa5.open(activity,
                                 activity.getIntent()
                                       .getParcelableArrayListExtra( StringDecoder.decode(new byte[]{}, new byte[]{})));
                     RewardAdActivity.this.finish();
                 }

                 public static boolean checkState(boolean flag, float f){
                     return false;
                 }

                 public static float computeRatio(long l, int i, long l1){
                     return 0.1942758f;
                 }

                 public static long resolveStamp(boolean flag){
                     return -585042979789529396L;
                 }

                 public static long resolveKey(boolean flag, double d, String s){
                     return -8844617716493761152L;
                 }
             });
        markStep();
    }

    private void loadRewardVideo() {
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onResponse(boolean isSuccess, String message) {
                // Only a successful ad leads to the reward request; a failure closes the screen
                // without changing the chips state.
                if (isSuccess) {
                    getScale(0.15463313122342848d, -3848722538160366543L, 0.8419822f);
                    RewardAdActivity.this.getReward();
                } else {
                    RewardAdActivity.this.finish();
                }
                getOffset(-1201857330);
            }

            @Override
            public void onVideoShow() {
                // Shown when playback starts, with its text read from the app's string resources.
                tchnpe9.show( RewardAdActivity.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ybspawvwjf8.getDecodeText(RewardAdActivity.this.getApplicationContext(), xcsokndke7.string.reward_arrive_right_now));
                getOffset(-683171394);
            }

            public static float getScale(double d, long ll, float f){
                return 0.8198158f;
            }

            public static long getOffset(int a){
                return 3479353573610184947L;
            }
        };
        markStep();
        // The ad type is chosen only when ConfigManager delivers a pack, which may be null.
        ConfigManager.load( adPack -> showAdByType(listener, adPack));
        markStep();
    }

    public static void open(final Context context,  ArrayList<mgjjqakxq2> ads) {
        // With no context there is nothing to start from, so the launch is dropped silently.
        if (context == null) {
            markStep();
            return;
        }

        // 风控提示
        if (taiow9.showRiskTip(context)) {
            return;
        }
        markStep();
        Intent intent = new Intent(context, RewardAdActivity.class);
        // Android needs a new-task flag when an activity is started from a context that is not an
        // Activity; without it startActivity throws.
        if (!(context instanceof Activity)) {
            // Activity intent 添加任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        markStep();
        // The list is passed as it is, even when null or empty; getReward's success path reads it
        // back from the intent.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ads);
        context.startActivity(intent);
    }

    private void showAdByType(AdEventListener listener, ctk1 adPackInfo) {
        // A null pack, or any code that does not match the decoded value, falls through to the
        // rewarded video.
        boolean isFullScreen = adPackInfo != null
                && TextUtils.equals( StringDecoder.decode(new byte[]{}, new byte[]{}), adPackInfo.getFragmentPackAdCode());
        markStep();
        if (isFullScreen) {
            AdShowHelper.showFullScreenVideo(this,  FULL_SCREEN_AD_CODE, listener);
        } else {
            AdShowHelper.showRewardVideo(this,  REWARD_AD_CODE, listener);
        }
    }

    @Override  // Activity onCreate
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markStep();
        AdUtils.showAd(this, false,
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setContentView(xcsokndke7.layout.activity_chips_loading_dialog);
        final LinearLayout linearLayout = (LinearLayout) findViewById(xcsokndke7.id.ll_root_view);
        markStep();
        // In this mode the loading view is hidden and the reward is requested at once; onResume
        // also returns early, so no bar or ad runs.
        if (ChipsManager.isChipsNoVideo()) {
            linearLayout.setVisibility(View.GONE);
            getReward();
        }
        markStep();
        // Sends one event with a single key-value parameter each time the screen is created.
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
    }

    @Override
    public void onResume() {
        super.onResume();
        markStep();
        if (ChipsManager.isChipsNoVideo()) {
            return;
        }
        if (this.progressAnim == null) {
            markStep();
            progressBar = (lmpeahlul3) findViewById(xcsokndke7.id.progress_bar);
            // Animates a float property on the progress bar, looked up by name, from 0 to 1 over
            // 2000 ms; the bar must expose a matching setter.
            progressAnim = ObjectAnimator.ofFloat(progressBar,  StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 1f);
            progressAnim.setDuration(2000); // 进度条伪加载
            progressAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    trackAnimEnd(0.2834331363833009d);
                    // The ad is loaded only once the bar completes; because onStop pauses it, a
                    // backgrounded screen starts no ad until it is resumed and the remaining time
                    // has run.
                    loadRewardVideo();
                }

                public static void trackAnimEnd(double d){}

                public static int calcDelay(double d, double a){
                    return -1962599165;
                }

                public static int calcIndex(int a, int b){
                    return 2095691255;
                }
            });
            markStep();
            progressAnim.start();
        } else { // 控制进度条播放
            progressAnim.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressAnim != null) {
            markStep();
            // Pausing keeps the elapsed fraction, e.g. stopping at 1200 ms leaves 800 ms to run
            // after the next resume.
            progressAnim.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // 拦截返回键
    }

    public static void markStep(){}
}
