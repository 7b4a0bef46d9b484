/*
 * Shows a seven-day check-in screen. onCreate builds the views and starts a rotating reward
 * ticker, then observes the shared check-in status from UserCoinManager and redraws the page
 * through refreshPage whenever a new value arrives. That status is kept in checkinInfo, and the
 * buttons, countdown, day cells and event reports all read it. Checking in runs doCheckin, a
 * server request, a popup, a video ad and then reportCheckin; the red-packet path runs
 * openRewardPage, a delayed rewarded video and then claimReward. Most failure branches call
 * finish, and onDestroy cancels pending handler work and the countdown.
 */
package com.alipay.sdk.m.b;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.uhqtvn2;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.alipay.sdk.m.r0.masvlhea1;
import com.alipay.sdk.http.weiak9;
import com.sensorsdata.analytics.android.sdk.plugin.encrypt.lxhrp0;
import com.elravo.external.utdid.ta.audid.device.ann9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.sensorsdata.analytics.android.sdk.advert.oaid.yggxarirr0;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;
import com.tencent.mmkv.MMKV;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.tabs.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import adcallback.AdEventListener;

import app.ads4.AdRequestPayload;

import ad.bridge.AdHelper;

import keys.ViewOptions;

import com.valdanor.api.ApiConfig;

import app.coin.UserCoinManager;

import display.DisplayUtils;

import ads4.StringDecryptor;

import theme.ActivityHelper;

import app.net4.TimeFormatter;

import ads.ToastUtil;

import app.ads9.AdUtils;

/**
 * Only one copy is meant to be on screen at a time: onCreate sets sIsVisible, onDestroy clears it,
 * and launch does nothing while it is set.
 */
public class xvfqpcet1 extends AppCompatActivity {

    /**
     * Placement passed to the interstitial preload at the end of every refreshPage.
     */
    private final String eventName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Placement passed to the splash ad preload when doCheckin starts a request.
     */
    private final String pageId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Static, so it is shared by every instance and survives between launches until onDestroy
     * resets it.
     */
    private static boolean sIsVisible = false;
    /**
     * Runs the ticker, the delayed auto check-in and the delayed reward ad. onCloseClick and
     * onDestroy remove all of its callbacks at once.
     */
    private final Handler uiHandler = new Handler();
    /**
     * Ad and popup helpers receive activityRef.get(), which returns null once the activity has
     * been garbage collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Latest status from the LiveData, or null until applyCheckinInfo stores a value. Methods that
     * read it without a null check depend on refreshPage having run first.
     */
    private uhqtvn2 checkinInfo;
    private ImageButton closeButton;
    private TextView checkinInfoView;
    private ImageButton redPacketButton;
    private Button normalButton;

    private masvlhea1 adContainer;
    /**
     * This array and the next two are parallel: index i holds the views for day i + 1, with seven
     * entries each.
     */
    private ImageView[] dayImageViews;
    private LottieAnimationView[] dayLottieViews;
    private TextView[] dayStateViews;
    private LinearLayout llParent;

    /**
     * Read from the launch intent. When it is false, onCreate asks for a login and
     * applyCheckinInfo ignores the first status value it receives.
     */
    private boolean firstLoad = false;

    //奖励提示
    private TextView rewardTextView;
    /**
     * Self-rescheduling ticker task; it is kept so that the next post can cancel the previous one.
     */
    private Runnable marqueeRunnable;
    /**
     * Pause before the ticker text changes again, between 2 and 5 seconds.
     */
    private int marqueeDelaySeconds = 0;

    //自动签到
    private Runnable autoCheckinRunnable;

    //签到倒计时
    private CountDownTimer countdownTimer;

    //控制是否显示红包按钮
    private boolean displayRedPacketBtn;


    /**
     * 启动签到页面。
     *
     * @param activity 启动该页面的 Activity
     */
    public static void launch(Activity activity, int requestCode) {
        // If a check-in screen is already showing, the call returns without starting anything, so
        // the caller never gets a result for this request code.
        if (sIsVisible) {
            return;
        }
        Intent intent = new Intent(activity, xvfqpcet1.class);
        // The true value here is read back into firstLoad in onCreate. Screens opened through
        // launch therefore skip the login call and handle the first status value.
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        // Paired with the zero transition in finish, the screen appears and disappears without an
        // animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Preloads an interstitial for a fixed placement. It needs no instance of this screen.
     */
    public static void loadInterstitial(Activity activity) {
        AdHelper.loadInterstitial(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 按钮缩放 + 透明度呼吸动画
     */
    public static void animScaleIn(View view) {
        // Scales between 100% and 110% around the view's centre. Each leg lasts 500 ms and the
        // direction reverses forever, so one full pulse takes one second.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        // The fade runs from full opacity to 0.9 with the same 500 ms period as the scale, so the
        // two effects stay in step.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.9f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);

        // Passing true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        // A null view is ignored, although the animation set is built anyway.
        if (view != null) {
            view.startAnimation(set);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the exit transition that finish would otherwise play.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever it sets on the activity is in place before the
        // layout is inflated.
        ActivityHelper.applyTheme(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(xcsokndke7.layout.activity_qfq_check_in_3);
        activityRef = new WeakReference<>(this);
        // initView must come before showRandomPrize, which writes into rewardTextView.
        initView();
        showRandomPrize();
        sIsVisible = true;

        Intent intent = getIntent();
        if(intent!=null){
            // The current value (false) is the default, so an intent without the extra leaves
            // firstLoad false.
            firstLoad = intent.getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), firstLoad);
        }
        if (!firstLoad) {
            UserCoinManager.getInstance().launchLogin(null, 0);
        }

        //签到数据更新
        UserCoinManager.getInstance().getNavigatorLiveData().observe(this, new Observer<uhqtvn2>() {
            @Override
            public void onChanged(uhqtvn2 qfqGlobalStatuInfo) {
                applyCheckinInfo(qfqGlobalStatuInfo);
            }
        });

    }

    /**
     * Looks up every view once. The three day arrays must list their views in the same day order,
     * because the update code indexes them together.
     */
    private void initView() {
        rewardTextView = findViewById(xcsokndke7.id.broastTv);
        closeButton = findViewById(xcsokndke7.id.iv_close);
        dayImageViews = new ImageView[]{
                findViewById(xcsokndke7.id.iv_day1_bg),
                findViewById(xcsokndke7.id.iv_day2_bg),
                findViewById(xcsokndke7.id.iv_day3_bg),
                findViewById(xcsokndke7.id.iv_day4_bg),
                findViewById(xcsokndke7.id.iv_day5_bg),
                findViewById(xcsokndke7.id.iv_day6_bg),
                findViewById(xcsokndke7.id.iv_day7_bg),
        };

        dayLottieViews = new LottieAnimationView[]{
                findViewById(xcsokndke7.id.lv_day1),
                findViewById(xcsokndke7.id.lv_day2),
                findViewById(xcsokndke7.id.lv_day3),
                findViewById(xcsokndke7.id.lv_day4),
                findViewById(xcsokndke7.id.lv_day5),
                findViewById(xcsokndke7.id.lv_day6),
                findViewById(xcsokndke7.id.lv_day7),
        };

        dayStateViews = new TextView[]{
                findViewById(xcsokndke7.id.tv_day1_state),
                findViewById(xcsokndke7.id.tv_day2_state),
                findViewById(xcsokndke7.id.tv_day3_state),
                findViewById(xcsokndke7.id.tv_day4_state),
                findViewById(xcsokndke7.id.tv_day5_state),
                findViewById(xcsokndke7.id.tv_day6_state),
                findViewById(xcsokndke7.id.tv_day7_state),
        };
        checkinInfoView = findViewById(xcsokndke7.id.tv_check_in_info);
        // Stays hidden until refreshCheckinInfo finds that a wait or "done" message is needed.
        checkinInfoView.setVisibility(View.GONE);

        redPacketButton = findViewById(xcsokndke7.id.btn_red_packet);
        normalButton = findViewById(xcsokndke7.id.btn_normal);
        // Default label taken from a string resource; setupCheckinButton may later clear it or
        // replace it.
        normalButton.setText(ann9.decodeStr(getString(xcsokndke7.string.component_4_check_in_btn_normal)));
        adContainer = findViewById(xcsokndke7.id.ad_container);
        llParent = findViewById(xcsokndke7.id.ll_parent);
    }

    /**
     * Called only from refreshPage after its null check. When no check-in is available, it shows a
     * fixed message if none remain, or otherwise a message with a live countdown. For example, a
     * countdown of 90 starts a 90 000 ms timer that ticks every second. When the timer ends, it
     * zeroes the countdown and redraws, and the check-in becomes available if check-ins remain.
     */
    private void refreshCheckinInfo() {
        if (!isCheckinAvailable()) {
            checkinInfoView.setVisibility(View.VISIBLE);
            if(checkinInfo.getCheckinRemain()==0){
                checkinInfoView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }else {
                checkinInfoView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + TimeFormatter.getInstance(getApplicationContext()).formatDuration(checkinInfo.getCheckinCountdown()));

                // Every redraw comes through here, so cancelling first stops two timers from
                // writing into the same view.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }

                countdownTimer = new CountDownTimer(checkinInfo.getCheckinCountdown() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Remaining milliseconds are shown as whole seconds rounded down; for
                        // example, 89 999 ms shows as 89.
                        checkinInfoView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                + TimeFormatter.getInstance(getApplicationContext()).formatDuration((int) millisUntilFinished /1000));
                    }

                    @Override
                    public void onFinish() {

                        // Zeroing the countdown lets isCheckinAvailable return true during the
                        // redraw that follows.
                        checkinInfo.setCheckinCountdown(0);
                        refreshPage();
                    }
                }.start();

            }

        } else {
            checkinInfoView.setVisibility(View.GONE);
        }

    }


    /**
     * True only when status has loaded, the countdown has reached zero and at least one check-in
     * remains. Countdown 0 with 2 remaining gives true; countdown 30 or 0 remaining gives false.
     */
    public boolean isCheckinAvailable() {
        return checkinInfo != null && checkinInfo.getCheckinCountdown() == 0 && checkinInfo.getCheckinRemain() > 0;
    }

    private void applyCheckinInfo(uhqtvn2 checkinInfo) {
        // The first value is skipped only when the screen was not opened through launch; every
        // later value is applied.
        if(!firstLoad){
            firstLoad = true;
            //第一次onChanged只更新接口的数据
            return;
        }
        // A null value is ignored, so the previous status and page stay as they are.
        if(checkinInfo != null){
            this.checkinInfo = checkinInfo;
            // A closed check-in ends the screen before anything is drawn.
            if(!this.checkinInfo.isCheckinIsOpen()){
                finish();
                return;
            }

            // Cached so that the button setup and doCheckin read the same flag for this status.
            displayRedPacketBtn = this.checkinInfo.isDisplayRPBtn();
            refreshPage();
        }

    }

    /**
     * Redraws everything from checkinInfo. It runs on every status update and whenever the
     * countdown ends, and each run shows the feed ad, sets the listeners again, schedules the auto
     * check-in again, sends an event and preloads an interstitial.
     */
    private void refreshPage() {
        if (checkinInfo == null) {
            return;
        }

        AdShowHelper.showFeed(activityRef.get(), adContainer, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);

        // The close button shows only when the status carries exactly 1 for closeable; any other
        // value hides it.
        closeButton.setVisibility(checkinInfo.getCheckinCloseAble() == 1 ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(this::onCloseClick);
        // Runs before the buttons are set up; the day cells depend only on the status.
        refreshDayViews(checkinInfo.getCheckinKeepDays());
        setupRedPacketButton();

        //倒计时
        refreshCheckinInfo();

        //签到按钮
        setupCheckinButton();

        //延迟自动签到
        if (checkinInfo.isIsautocheckin()) {
            // Removing the previous task keeps a single auto check-in pending even after several
            // redraws.
            if (autoCheckinRunnable != null) {
                uiHandler.removeCallbacks(autoCheckinRunnable);
            }
            autoCheckinRunnable = this::autoCheckin;
            // Fires five seconds after the latest redraw unless a click cancels it first.
            uiHandler.postDelayed(autoCheckinRunnable, 5000L);
        }

        sendCheckinEvent(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        AdHelper.loadInterstitial(activityRef.get(), eventName);

    }

    /**
     * When the red-packet button is enabled, its background follows availability and it pulses
     * only when a check-in can be made. When it is disabled, the button is hidden. The click
     * listener is attached in both cases.
     */
    private void setupRedPacketButton() {
        if (displayRedPacketBtn) {
            if (!isCheckinAvailable()) {
                redPacketButton.setBackgroundResource(xcsokndke7.drawable.sign_more_btn);
            } else {
                animScaleIn(redPacketButton);
                redPacketButton.setBackgroundResource(xcsokndke7.drawable.sign_red_btn_bg);
            }
        } else {
            redPacketButton.setVisibility(View.GONE);
        }

        redPacketButton.setOnClickListener(this::onRedPacketClick);
    }

    /**
     * When the status says check-in is off, hides the normal button and attaches no click handler.
     * With the red-packet button enabled, the normal button shows only while a check-in is
     * available: it has no background, sits 2 dp below, and shows text that includes the general
     * amount when that amount is above zero. Without the red-packet button, it is always shown
     * with an image background, an 18 dp margin and no text, and it pulses when a check-in is
     * available.
     */
    private void setupCheckinButton() {
        if (!checkinInfo.isIscheckin()) {
            normalButton.setVisibility(View.GONE);
            return;
        }

        if (displayRedPacketBtn) {
            if (!isCheckinAvailable()) {
                normalButton.setVisibility(View.GONE);
            } else {
                normalButton.setBackground(null);
                if(checkinInfo.getCheckinFromGeneral()  > 0){
                    normalButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                            + checkinInfo.getCheckinFromGeneral()
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }else {
                    normalButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                //上边距设为2dp
                normalButton.setVisibility(View.VISIBLE);
                // The cast assumes the button's parent is a RelativeLayout; any other parent's
                // params would throw ClassCastException.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) normalButton.getLayoutParams();
                lp.topMargin = DisplayUtils.dpToPx(this, 2f);
                normalButton.setLayoutParams(lp);
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }

        } else {
            if (!isCheckinAvailable()) {
                normalButton.setBackgroundResource(xcsokndke7.drawable.sign_more_btn);
            } else {
                animScaleIn(normalButton);
                normalButton.setBackgroundResource(xcsokndke7.drawable.normal_btn);
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) normalButton.getLayoutParams();
            lp.topMargin = DisplayUtils.dpToPx(this, 18f);
            normalButton.setLayoutParams(lp);
            normalButton.setVisibility(View.VISIBLE);

            normalButton.setText(null);
        }

        // Each redraw replaces the listener; taps go through ClickThrottle before reaching
        // doCheckin.
        ClickThrottle.setClickEvent(normalButton, () -> doCheckin());

    }

    /**
     * When no check-in is available, a tap simply closes the screen.
     */
    private void onRedPacketClick(View v) {
        if (!isCheckinAvailable()) {
            finish();
            return;
        }

        // Cancelling the pending auto check-in stops it from opening the reward page a second time
        // after this tap.
        if (autoCheckinRunnable != null) {
            uiHandler.removeCallbacks(autoCheckinRunnable);
        }

        if (isCheckinAvailable()) {
            sendCheckinEvent(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Goes through the same throttled call as autoCheckin.
            openRewardPageThrottled();
        } else {
            sendCheckinEvent(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            finish();
        }
    }

    /**
     * 自动签到
     */
    private void autoCheckin() {
        // If a check-in is available, reports it and opens the reward page; otherwise it only
        // sends an event.
        if (isCheckinAvailable()) {
            sendCheckinEvent(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            openRewardPageThrottled();
        } else {
            sendCheckinEvent(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提交签到请求
     */
    private void doCheckin() {
        // The screen closes only when there is no red-packet button and no check-in is available.
        // That is the case where the normal button is still shown with its unavailable background.
        if (!displayRedPacketBtn && !isCheckinAvailable()) {
            finish();
            return;
        }

        if (autoCheckinRunnable != null) {
            uiHandler.removeCallbacks(autoCheckinRunnable);
        }

        // Stores a true flag under a fixed key through vkymkhfuv8 before the request is sent.
        vkymkhfuv8.putBoolean(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

        sendCheckinEvent(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        AdHelper.loadSplashAd(activityRef.get(), pageId);

        // Fixed value that the success path passes to the popup as its session token.
        String sessionId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // The callback parses the reply as a JSONObject. Both onSuccess and onError end in a
        // popup, a toast or finish.
        weiak9.㕬(

                ApiConfig.buildSuffix(),

                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onFinish(boolean hasError) {
                        super.onFinish(hasError);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // An empty reply shows a toast and closes the screen.
                        if (data == null) {
                            ToastUtil.showToastMessage(getApplicationContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            finish();
                            return;
                        }

                        //获取接口参数
                        int rc = data.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        JSONObject datas = data.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // A missing nested object gives a retry count of 0 and an empty reward
                        // string.
                        int retry = datas != null ? datas.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : 0;

                        String reward = datas != null ? datas.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : "";

                        sendCheckinEvent(rc, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // Opens a popup whose extra text is formatted with the current coin and
                        // cash. When its callback returns the expected fixed value, the rewarded
                        // video is shown with reward passed along; any other value closes the
                        // screen.
                        yggxarirr0.㨞(activityRef.get(),
                                new AdRequestPayload()
                                        .setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                        .setReasonCode(rc)
                                        .setSessionToken(sessionId)
                                        .setExtra(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                                UserCoinManager.getInstance().getCoin(), UserCoinManager.getInstance().getCash()))
                                        .setNotice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                        .setRetryCount(retry)
                                        .setLocale(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setLandscape(true)
                                        .setVisible(true),
                                getPageName(),
                                s -> {
                                    if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(s)) {
                                        showVideoAd(reward,
                                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                        sendCheckinEvent(rc, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    } else {
                                        finish();
                                    }
                                });
                        // Writes false under a fixed key in the default MMKV store after the popup
                        // call returns.
                        MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                    }

                    @Override
                    public void onError(int code, String message, String data) {
                        super.onError(code, message, data);
                        // Shows the server's message, or a fallback text when that message is
                        // empty, and then closes.
                        ToastUtil.showToastMessage(getApplicationContext(), (TextUtils.isEmpty(message))
                                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : message);
                        finish();
                    }
                });
    }

    /**
     * 签到操作上报
     */
    private void reportCheckin(@Nullable String ca8, @Nullable String cb9) {
        // ca8 goes into the request body and cb9 becomes the popup's session token.
        JSONObject parms = new JSONObject();
        try {
            parms.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ca8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        weiak9 newPostRequestWithUrl = weiak9.㕬(

                ApiConfig.buildSuffix(),

                StringDecryptor.decrypt(new byte[]{}, new byte[]{})).㭇(parms);
        weiak9.u3949<JSONObject> callback = new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject data) {
                super.onResponse(data);
                try {
                    // A missing result code defaults to -1, so it falls into the failure branch.
                    int rc = data.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                    JSONObject datas = data.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    int retry;

                    retry = datas != null ? datas.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : 0;

                    // A popup is shown only for code 0 with a nested object and a retry count
                    // above zero.
                    if (rc == 0 && datas != null && retry > 0) {
                        // If this object or the int field read below is absent, an exception is
                        // thrown; the catch below absorbs it and the popup is skipped.
                        JSONObject datass = data.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                        yggxarirr0.ޘ(activityRef.get(),
                                new AdRequestPayload()
                                        .setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                        .setReasonCode(retry)
                                        .setSessionToken(cb9)
                                        .setExtra(JsonUtils.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                                datass.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                                                datass.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))))
                                        .setVisible(true));
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the screen after every response, including the
                    // popup path.
                    finish();
                }
            }

            @Override
            public void onError(int code, String message, String data) {
                super.onError(code, message, data);
                // A request error closes the screen.
                finish();
            }
        };

        newPostRequestWithUrl.㾃(callback);
    }

    /**
     * Builds one ticker line from six random lowercase letters, a three-digit amount and a reward
     * label, then schedules itself again. type is uniform over 0 to 99, so the eight buckets cover
     * 16, 8, 9, 9, 20, 9, 10 and 19 values. For example, 20 picks the second label and 50 picks
     * the fifth.
     */
    private void showRandomPrize() {
        // 生成随机数据
        Random random = new Random();
        String prize = "";
        for(int i=0; i<6; i++) {
            // Math.random() times 26 lies in [0, 26), so adding 'a' gives 'a' through 'z'.
            char c = (char) (Math.random()*26+'a');
            prize+=c;
        }
        // nextInt(899) returns 0 to 898, so the amount is 100 to 998, always three digits.
        int amount = random.nextInt(899) + 100;
        int type = random.nextInt(100);
        String coins = "";
        if (type <= 15) {
            coins = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (type <= 23.75) {
            coins = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (type <= 32.5) {
            coins = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (type <= 41.25) {
            coins = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (type <= 61.25) {
            coins = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (type <= 70) {
            coins = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (type <= 80) {
            coins = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            coins = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }


        // 使用SpannableStringBuilder来灵活地修改文字样式
        SpannableStringBuilder ssb = new SpannableStringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + prize + amount
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + coins
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 获取文本中 coins 文本所占范围的索引
        int startIndex = 14;
        // The coloured span starts at character 14 and runs for coins.length() characters. The
        // name is always six letters and the amount always three digits, so the offset depends
        // only on the fixed text before coins.
        int endIndex = startIndex + coins.length();

        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))),
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将修改后的文本应用到TextView中
        rewardTextView.setText(ssb);

        // 生成下次开始前延迟秒数
        marqueeDelaySeconds = random.nextInt(4) + 2;

        // 取消之前的延迟任务
        if (marqueeRunnable != null) {
            // Removing the old task keeps a single ticker pending.
            uiHandler.removeCallbacks(marqueeRunnable);
        }

        // 创建新的延迟任务
        marqueeRunnable = () -> {
            // Reschedules itself, so the ticker runs until onCloseClick or onDestroy clears the
            // handler.
            showRandomPrize();
        };

        // 执行新的延迟任务
        uiHandler.postDelayed(marqueeRunnable, marqueeDelaySeconds * 1000L);
    }

    private void openRewardPage() {
        // Reads the LiveData value directly rather than checkinInfo; with no value yet, it does
        // nothing.
        uhqtvn2 cis = (uhqtvn2) UserCoinManager.getInstance().getNavigatorLiveData().getValue();
        if (cis == null) {
            return;
        }

        AdHelper.loadSplashAd(activityRef.get(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));


        // The rewarded video follows two seconds after the splash preload is requested.
        uiHandler.postDelayed(() -> loadRewardAd(), 2000L);

        //金额分发
        String highlightText;
        // Days 4 and 7 use fixed texts. Any other day uses the coin list entry at index keepDays:
        // keepDays 2 with seven entries reads get(2), the third day's amount, and an amount of
        // zero or an absent entry falls back to a fixed text.
        switch (cis.getCheckinKeepDays()) {
            case 4:
                highlightText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

                break;
            case 7:
                highlightText = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

                break;
            default:
                int rewardAmount = 0;
                // The size check keeps the index in range; for example, keepDays 5 needs at least
                // six entries.
                if (cis.getCheckinCoinList() != null && cis.getCheckinCoinList().size() > cis.getCheckinKeepDays()) {
                    // The cast assumes the list holds Integer values; another element type throws
                    // ClassCastException.
                    rewardAmount = (Integer) cis.getCheckinCoinList().get(cis.getCheckinKeepDays());
                }
                highlightText = rewardAmount > 0
                        ? String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), rewardAmount)
                        : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
        }


        Intent intent = new Intent(activityRef.get(), lxhrp0.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), highlightText);

        startActivity(intent);
    }

    private void openRewardPageThrottled() {
        // The fixed key and 2000 ms window are shared by the red-packet click and the auto
        // check-in.
        ClickThrottle.throttle(

                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this::openRewardPage, 2000);
    }


    /**
     * When the video reports success, sends the check-in report with prize and channelId;
     * otherwise the screen closes. channelId serves both as the interstitial placement and as the
     * report's session token.
     */
    private void showVideoAd(String prize, String bannerId, String channelId) {
        AdShowHelper.showVideo(activityRef.get(), new ViewOptions().setOrigin(bannerId).setReady(false), new AdEventListener() {
            @Override
            public void onResponse(boolean result, String reason) {
                if (result) {
                    reportCheckin(prize, channelId);
                } else {
                    finish();
                }
            }

            @Override
            public void onVideoShow() {
                AdHelper.loadInterstitial(activityRef.get(), channelId);
            }
        });
    }

    /**
     * 设置7天签到天数显示
     *
     * @param keepDays 连续签到天数
     */
    private void refreshDayViews(int keepDays) {
        // Shows the coin amounts first and then the per-day states; without status, it does
        // nothing.
        if (checkinInfo == null) {
            return;
        }


        // 显示每天领取的补贴金额
        showCoinAmounts();
        // 更新每一天的状态
        updateDayStates(keepDays);
    }

    /**
     * Updates only days 1 to min(keepDays, 7); later days keep their layout defaults. When
     * check-ins remain, the day equal to keepDays is highlighted in green with the remaining count
     * and a looping animation, and the other days turn gray. For example, keepDays 3 with 1
     * remaining grays days 1 and 2 and highlights day 3. With 0 remaining, all three turn gray,
     * and keepDays 0 touches nothing.
     */
    private void updateDayStates(int keepDays) {

        // No check-ins remaining means today's cell is drawn as done instead of highlighted.
        boolean reportDone = checkinInfo.getCheckinRemain() == 0;
        int length = keepDays > dayStateViews.length ? dayStateViews.length : keepDays;
        for (int i = 0; i < length; i++) {
            int day = i + 1;
            boolean isLastDay = day == 7;

            TextView dayStateView = dayStateViews[i];
            if (day == keepDays && !reportDone) {
                dayStateView.setBackgroundResource(isLastDay ? xcsokndke7.drawable.ten_green_big : xcsokndke7.drawable.tian_green_bottom);
                dayStateView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + checkinInfo.getCheckinRemain()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                LottieAnimationView lottieAnimationView = dayLottieViews[i];
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            } else {

                // Day 3 and day 7 have their own gray images; the other days share one.
                if (day == 3) {
                    dayImageViews[i].setBackgroundResource(xcsokndke7.drawable.five_gray);
                } else if (isLastDay) {
                    dayImageViews[i].setBackgroundResource(xcsokndke7.drawable.ten_gray);  // 第七天的背景
                } else {
                    dayImageViews[i].setBackgroundResource(xcsokndke7.drawable.tian_dark);  // 其他普通日子的背景

                }
                dayStateView.setBackgroundResource(isLastDay ? xcsokndke7.drawable.ten_gray_big : xcsokndke7.drawable.tian_gray_bottom);
                dayStateView.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 每天的金币金额
     */
    private void showCoinAmounts() {

        // Writes amounts only when the list has exactly seven entries, filling indexes 0, 1, 3, 4
        // and 5 into days 1, 2, 4, 5 and 6.
        if (checkinInfo.getCheckinCoinList() != null && checkinInfo.getCheckinCoinList().size() == 7) {
            bindTextView(xcsokndke7.id.tv_day1_coin, String.valueOf(checkinInfo.getCheckinCoinList().get(0)));
            bindTextView(xcsokndke7.id.tv_day2_coin, String.valueOf(checkinInfo.getCheckinCoinList().get(1)));
            bindTextView(xcsokndke7.id.tv_day4_coin, String.valueOf(checkinInfo.getCheckinCoinList().get(3)));
            bindTextView(xcsokndke7.id.tv_day5_coin, String.valueOf(checkinInfo.getCheckinCoinList().get(4)));
            bindTextView(xcsokndke7.id.tv_day6_coin, String.valueOf(checkinInfo.getCheckinCoinList().get(5)));
        }
    }

    /**
     * Looks up the view by id on each call and returns it after setting the text.
     */
    private TextView bindTextView(@IdRes int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        return textView;
    }

    /**
     * Runs two seconds after openRewardPage. When the video succeeds, the listener's second
     * argument goes to claimReward; otherwise the screen closes.
     */
    private void loadRewardAd() {
        AdShowHelper.showVideo(activityRef.get(), new ViewOptions().setOrigin(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setReady(false), new AdEventListener() {
            @Override
            public void onResponse(boolean result, String sessionId) {
                if (result) {
                    claimReward(sessionId);
                } else {
                    finish();
                }
            }

            @Override
            public void onVideoShow() {
                AdHelper.loadInterstitial(activityRef.get(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        });
    }

    private void claimReward(String code) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String cc2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code;
        weiak9 request = weiak9.㕬(
                ApiConfig.buildSuffix(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        ).ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        // The extra fields are added only when the video returned a non-empty code; the request is
        // sent either way.
        if (!TextUtils.isEmpty(code)) {
            request.ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code);
            request.ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 4);
            request.ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdUtils.toPixels(4));
        }
        request.㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                // An empty reply only shows a toast. A non-empty one reports its code and opens a
                // popup with the current coin and cash. Both paths then close the screen.
                if (data == null) {
                    ToastUtil.showToastMessage(getApplicationContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {

                    int retry = data.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                    sendCheckinEvent(retry, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    yggxarirr0.ޘ(activityRef.get(), new AdRequestPayload()
                            .setReasonCode(retry)
                            .setSessionToken(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            .setExtra(JsonUtils.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    UserCoinManager.getInstance().getCoin(), UserCoinManager.getInstance().getCash()))
                            .setVisible(true));
                }
                finish();
            }

            @Override
            public void onError(int code, String message, String data) {
                super.onError(code, message, data);
                // Shows the server's message, or a fallback text when it is empty, and then
                // closes.
                ToastUtil.showToastMessage(getApplicationContext(), TextUtils.isEmpty(message)
                        ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : message);
                finish();
            }
        });
    }

    /**
     * 签到事件上报
     */
    private void sendCheckinEvent(int code, String action) {
        // Reports play count, kept days, coins and whether a countdown is running. It reads
        // checkinInfo without a check, so it must run after status has loaded, which every
        // caller's path through refreshPage ensures.
        qkryjrmdhj3 event = qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), checkinInfo.getCheckinTimes())
                .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), checkinInfo.getCheckinKeepDays())
                .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), UserCoinManager.getInstance().getCoin())
                .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        checkinInfo.getCheckinCountdown() != 0
                                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A code of 0 is left out of the event, so success paths that pass 0 send no code field.
        if (code != 0) {
            event.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code);
        }
        // The action field is added only when the text is non-empty.
        if (!JsonUtils.isStringEmpty(action)) {
            event.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
        }
        event.send();
    }

    private String getPageName() {
        // The simple class name is used as the page label for the check-in popup.
        return getClass().getSimpleName();
    }


    /**
     * 关闭签到.
     *
     * @param view view
     */
    private void onCloseClick(View view) {
        if (this.uiHandler != null) {
            // Clears the ticker, the pending auto check-in and any delayed reward ad. The
            // countdown timer is not on this handler and is cancelled in onDestroy.
            this.uiHandler.removeCallbacksAndMessages(null);
        }
        sendCheckinEvent(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        finish();

    }

    @Override
    public void onDestroy() {
        // Clears every handler task and the countdown so that none of them touches views after
        // destruction. Resetting sIsVisible lets launch open the screen again.
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        sIsVisible = false;
    }
}
