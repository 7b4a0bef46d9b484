/*
 * Shows a popup ad in its own activity, with a close button that stays disabled during a
 * countdown. onCreate reads an ad code and a translucent flag from the launching intent. It builds
 * an arp0 request sized to the screen, loads a uoxib2 through AdSelector, and finishes early if
 * either the code or the ad is missing. It then binds the views, renders the ad into the container
 * and starts the countdown. The listener callbacks and the close handler share the layoutReady,
 * adClicked and adShown flags, which decide whether a close tap ends the activity at once.
 */
package com.alipay.sdk.m.e;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;
import androidx.viewpager2.adapter.uoxib2;

import com.valdanor.pinduoduo.papm4sdk.common.ResourceIds;

import app.bitmap.StringFogHelper;

import display.DensityUtils;

import util.AdUtils;

import ad.loader.AdLoaderFactory;
import ads3.AdSelector;

import banner.BannerAd;

public class PopAdActivity extends AppCompatActivity {
    private BannerAd adView;
    private RelativeLayout rootLayout;
    private RelativeLayout containerLayout;
    private RelativeLayout closeLayout;
    private ImageView closeImageView;
    private TextView countTextView;
    /**
     * Holds the most recently created timer, so resetCountdown can cancel it before starting
     * another.
     */
    private CountDownTimer countDownTimer;
    private arp0 adRequest;
    private uoxib2 ad;
    private String adCode;
    private int adWidth;
    private int orientation;
    /**
     * Stays 0 unless the loaded ad reports a channel; while it is 0, every close tap finishes the
     * activity at once.
     */
    private int adPosition;
    private boolean translucent;
    /**
     * Set once the ad reports it was shown; until then handleClose finishes the activity
     * immediately.
     */
    private boolean layoutReady;
    private boolean adClicked;
    /**
     * Records that the first close tap has been used, so the next tap finishes the activity.
     */
    private boolean adShown;

    public PopAdActivity() {
        logMetric(0.6836600707416488d, 0.7265881f);
        this.layoutReady = false;
        this.adClicked = false;
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.3953570316935886d, 0.11714246950509677d, 0.92827123f);
        // Default only; updateAdWidth overwrites it from the current configuration before the
        // request is built.
        this.orientation = arp0.VIDEO_ORIENTATION_VERTICAL;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        overridePendingTransition(ResourceIds.anim.qfq_alpha_in, ResourceIds.anim.qfq_alpha_out);
        super.onCreate(bundle);
        logMetric(0.5764355309558121d, 0.35890305f);
        setContentView(ResourceIds.layout.qfq_activity_pop_ad);
        // The result is discarded here; updateAdWidth calls isPortrait again when it needs the
        // orientation.
        isPortrait();
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.05865622893021549d, 0.08769168373396963d, 0.93598914f);
        initData();
        // initData calls finish() when the ad code or the loaded ad is missing, and stopping here
        // keeps initView and showAd from using a request or ad that was never set.
        if (isFinishing()) return;
        initView();
        logMetric(0.8038436088368962d, 0.21078163f);
        showAd();
    }

    private boolean isPortrait() {
        Configuration configuration = getResources().getConfiguration();
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.25311724488588694d, 0.7061258804720411d, 0.17094642f);
        // 1 is Configuration.ORIENTATION_PORTRAIT, so landscape, square and undefined orientations
        // all count as not portrait.
        return configuration.orientation == 1;
    }

    private void initData() {
        adCode = getIntent().getExtras().getString(StringFogHelper.decrypt(new byte[0], new byte[0]));
        translucent = getIntent().getBooleanExtra(StringFogHelper.decrypt(new byte[0], new byte[0]), false);
        // A missing or empty ad code ends the activity before any width or request is computed.
        if (AdUtils.isNullOrEmpty(adCode)) {
            trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.7777486348380194d, 0.34778350217750986d, 0.40895933f);
            finish();
            return;
        }
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.709332349684993d, 0.7712474923774613d, 0.05205655f);
        updateAdWidth();
        // The width must be computed first because the builder takes adWidth here; the height
        // argument is passed as 0.
        arp0.Builder builder = new arp0.Builder().adCode(adCode).adViewAcceptedSize(adWidth, 0);
        int i = orientation;
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.5227823150999649d, 0.5109736625053264d, 0.98604363f);
        adRequest = builder.orientation(i).build();
        // Loads by the request's code with 0 as the second argument; a null ad, or one with an
        // empty id, ends the activity.
        ad = AdSelector.loadAd(adRequest.getAdCode(), 0);
        if (ad == null || AdUtils.isNullOrEmpty(ad.getAdId())) {
            finish();
            logState(false, true, -1568445261);
            return;
        }
        if (!AdUtils.isNullOrEmpty(ad.getChannel())) {
            logMetric(0.15277273517769718d, 0.42483854f);
            // adPosition is only reassigned when a channel is present; otherwise it keeps its
            // default of 0.
            adPosition = AdSelector.getStyleForChannel(adCode, ad.getChannel());
        }
    }

    private void initView() {
        rootLayout = findViewById(ResourceIds.id.qfq_pop_ad_root_rl);
        logMetric(0.792209144533319d, 0.111619234f);
        containerLayout = findViewById(ResourceIds.id.qfq_pop_ad_container);
        closeLayout = findViewById(ResourceIds.id.qfq_pop_ad_close_rl);
        // Disabled until the countdown reaches zero; createCountDownTimer disables it again on
        // every restart.
        closeLayout.setEnabled(false);
        closeImageView = findViewById(ResourceIds.id.qfq_pop_ad_close_iv);
        countTextView = findViewById(ResourceIds.id.qfq_pop_ad_count_tv);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 closes on any tap. Otherwise, a tap after the ad was clicked closes
                // at once. Without a click, the first tap only goes through handleClose, and a
                // second tap closes with the fade transition.
                if (adPosition == 0) {
                    PopAdActivity.this.finish();
                } else {
                    if (adClicked) {
                        recordClick(false);
                        finish();
                        return;
                    }
                    checkClickable(0.1120767747914112d, -6111024335931428136L, bytestrings.StringDecoder.decode(new byte[0], new byte[0]), true);
                    // The first tap runs handleClose(); a later tap closes the activity.
                    if (!adShown) {
                        adShown = true;
                        handleClose();
                    } else {
                        computeDelay(true, false, 0.23647821045323147d, 3957473341432444465L);
                        finish();
                        overridePendingTransition(ResourceIds.anim.qfq_alpha_in, ResourceIds.anim.qfq_alpha_out);
                    }
                }
                checkClickable(0.27771636036613656d, 5732400890600384735L, bytestrings.StringDecoder.decode(new byte[0], new byte[0]), true);
            }
        });
        logMetric(0.7662171757044582d, 0.83394766f);
        // Runs after the views are bound because it writes to rootLayout and closeLayout.
        applyTranslucentTheme(translucent);
    }

    private void updateAdWidth() {
        if (isPortrait()) {
            trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 1.6585514221534314E-4d, 0.8989838061901434d, 0.524796f);
            // For example, with a screen width of 1080 px and dp2px(76) returning 228, adWidth is
            // 852; in landscape, a 2340 px width and dp2px(47) of 141 give 1170 - 141 = 1029.
            adWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 76.0f);
            orientation = arp0.VIDEO_ORIENTATION_VERTICAL;
        } else {
            adWidth = DensityUtils.getScreenWidth(this) / 2 - DensityUtils.dp2px(this, 47.0f);
            orientation = arp0.VIDEO_ORIENTATION_HORIZONTAL;
        }
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.1665476656991337d, 0.06186079462113725d, 0.8208487f);
    }

    /**
     * Copies adWidth onto the container's existing layout params, so the container matches the
     * width the request asked for.
     */
    private void updateContainerWidth() {
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.7137412117419107d, 0.010549258666439965d, 0.5739528f);
        layoutParams.width = adWidth;
        containerLayout.setLayoutParams(layoutParams);
    }

    public void renderAd(RelativeLayout relativeLayout) {
        // Builds from the request and ad set in initData; a null result finishes the activity
        // without starting a countdown.
        adView = AdLoaderFactory.buildInterstitialAd(adRequest, ad, this);
        logMetric(0.17420815317452853d, 0.5055026f);
        if (adView == null) {
            finish();
            return;
        }
        logState(true, true, -675273475);
        adView.show(relativeLayout, new BannerAd.FeedAdViewListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 adShowInfo) {
                // Marks the ad as visible, so a later first close tap no longer finishes the
                // activity directly.
                layoutReady = true;
                generateId(-635343969, bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 4435172074813342992L, -1987331494);
                // Restarts the countdown from the moment the ad is actually shown, replacing the
                // timer started right after show().
                resetCountdown();
            }

            @Override
            public void onError(int i, String str) {
                // Makes the close area visible right away, but it stays disabled until the running
                // timer reaches zero or finishes.
                closeLayout.setVisibility(0);
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 adShowInfo) {
                // Once this is set, the next close tap finishes the activity regardless of
                // adShown.
                adClicked = true;
                isValidSize(0.61976373f);
            }

            @Override
            public void onAdClose(boolean z, @NonNull wjacbwie9 adShowInfo) {
            }

            @Override
            public void onDislike() {
            }

            @Override
            public void onReward(boolean z, @NonNull wjacbwie9 adShowInfo) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 adShowInfo) {
            }
        });
        logState(true, true, 1930037658);
        // Hides the close area and starts the first timer; onAdShow may replace it later.
        startCountdown();
    }

    public void resetCountdown() {
        // Cancels the old timer so that two timers never toggle the same views at once.
        if (countDownTimer != null) {
            logState(false, true, -1048780033);
            countDownTimer.cancel();
        }
        closeLayout.setVisibility(View.VISIBLE);
        createCountDownTimer(3).start();
    }

    private void startCountdown() {
        closeLayout.setVisibility(View.INVISIBLE);
        logMetric(0.3334243889308607d, 0.63491875f);
        createCountDownTimer(3).start();
    }

    private CountDownTimer createCountDownTimer(int i) {
        closeLayout.setEnabled(false);
        logMetric(0.2583238877308217d, 0.5845416f);
        // The total time is (i + 1) seconds, so 3 gives 4000 ms; zero or negative input also
        // yields 4000 ms.
        long j = i > 0 ? (i + 1) * 1000L : 4000L;
        countDownTimer = new CountDownTimer(j, 1000L) {
            @Override
            public void onTick(long j) {
                // The cast applies to the milliseconds before dividing, so 3999 ms shows 3, 1500
                // ms shows 1, and anything under 1000 ms gives 0, which reveals and enables the
                // close icon.
                int i = (int) j / 1000;
                markTick(0.3648213f);
                if (i > 0) {
                    countTextView.setText("" + i);
                    closeImageView.setVisibility(View.GONE);
                } else {
                    markTick(0.011766672f);
                    countTextView.setText("");
                    closeImageView.setVisibility(View.VISIBLE);
                    closeLayout.setEnabled(true);
                }
                markTick(0.43626875f);
            }

            @Override
            public void onFinish() {
                // Repeats the zero-tick changes in case no tick below one second arrives, and also
                // forces the close area visible.
                countTextView.setText("");
                closeImageView.setVisibility(View.VISIBLE);
                markTick(0.104944706f);
                closeLayout.setEnabled(true);
                closeLayout.setVisibility(View.VISIBLE);
            }
        };
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.16696706002029937d, 0.4126339901247644d, 0.98576546f);
        return countDownTimer;
    }

    private void applyTranslucentTheme(boolean z) {
        // Only a true flag changes the background, theme and close drawable; false leaves the
        // layout as inflated.
        if (z) {
            trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.33310333597237596d, 0.37110504771716823d, 0.3066222f);
            rootLayout.setBackgroundColor(Color.parseColor(StringFogHelper.decrypt(new byte[0], new byte[0])));
            setTheme(ResourceIds.style.QFQFullTranslucentTheme);
            closeLayout.setBackground(getDrawable(ResourceIds.mipmap.qfq_reward_countdown_black_close));
        }
        logMetric(0.2645175809566179d, 0.95762366f);
    }

    private void handleClose() {
        // Before the ad reports shown, the tap finishes the activity; afterwards it only reads the
        // container's screen position and leaves the activity open.
        if (!layoutReady) {
            logState(false, false, 1138187656);
            finish();
        } else {
            try {
                logMetric(0.17198530257155897d, 0.34470725f);
                int[] iArr = new int[2];
                containerLayout.getLocationOnScreen(iArr);
            } catch (Exception e) {
                trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.9566081476609185d, 0.5352788176467528d, 0.80237496f);
            }
        }
        trackEvent(bytestrings.StringDecoder.decode(new byte[0], new byte[0]), 0.7250687025436638d, 0.39688259648205737d, 0.4010902f);
    }

    private void showAd() {
        // Rendering runs before the width update, so show() receives the container at its inflated
        // width; the width is still applied even if renderAd finished the activity.
        renderAd(containerLayout);
        logState(true, true, 600404830);
        updateContainerWidth();
    }

    /**
     * Each of these static helpers ignores its arguments and returns a fixed value, and every call
     * site in this class discards the result.
     */
    public static long recordClick(boolean bool) {
        return 6352083818300873313L;
    }

    public static boolean checkClickable(double k1, long j, String tag, boolean aBoolean) {
        return false;
    }

    public static float logState(boolean bool, boolean bool1, int i) {
        return 0.76888454f;
    }

    public static int computeDelay(boolean bool, boolean bool1, double k1, long j) {
        return 685096717;
    }

    public static float measureScale(String k1, String key, String tag) {
        return 0.66353446f;
    }

    /**
     * The body is empty, so the timer's onTick and onFinish work entirely through the view updates
     * around these calls.
     */
    public static void markTick(float f) {
    }

    public static boolean logMetric(double k1, float v) {
        return true;
    }

    public static long generateId(int i, String size, long j, int adWidth) {
        return -7909348925722063795L;
    }

    public static boolean isValidSize(float size) {
        return false;
    }

    public static float scaleValue(float scale, int adWidth) {
        return 0.2762689f;
    }

    /**
     * Receives the decoded strings from every tracking call but returns the same constant for any
     * input.
     */
    public static long trackEvent(String decrypted, double a, double b, float c) {
        return -8753739276926196940L;
    }
}
