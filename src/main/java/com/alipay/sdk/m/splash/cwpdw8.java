/*
 * Shows a full-screen ad page: a red-pack panel sized from the screen width, an ad loaded from a
 * code passed in the launching intent, and a four-second countdown that keeps the close button
 * disabled until it ends. onCreate binds and sizes the views in initLayout, then calls requestAd
 * to build the request and pick an ad source, and then showAdInto to render the ad into the image
 * container. The ad listener starts the countdown on show or on error, and the timer's callbacks
 * re-enable closing. The back key is ignored, so the page leaves only through the close button,
 * the animated "get" image, or a failed ad load.
 */
package com.alipay.sdk.m.splash;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;
import androidx.viewpager2.adapter.uoxib2;

import com.elravo.sdk.download.manager.view.ygcg2;
import com.valdanor.pinduoduo.papm4sdk.common.xcsokndke7;

import crypto.ByteStringDecoder;

import display.DensityUtils;

import text.StringDecoder;

import ad.loader.AdLoaderFactory;
import ads3.AdSelector;

import banner.BannerAd;

public class cwpdw8 extends ygcg2 implements View.OnClickListener {

    private Context hostContext;
    private RelativeLayout redPackLayout;
    private TextView countDownTv;
    private ImageView countdownImage;
    private TextView adDownText;
    private ImageView adImage;
    private TextView adContent;
    private ImageView adGetImage;
    private RelativeLayout closeButton;
    private ImageView defaultImage;
    private FrameLayout adImageLayout;
    public uoxib2 adSource;
    /**
     * A 4000 ms timer ticking every 1000 ms that drives the countdown label and unlocks the close
     * button; it is started from the ad listener and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 3999 ms gives 3 and 999 ms gives 0, so the last tick
            // can fall into the else branch and unlock closing before onFinish runs.
            int next = (int) millisUntilFinished / 1000;
            if (next > 0) {
                countDownTv.setText(next + "");
                countdownImage.setVisibility(View.GONE);
            } else {
                countDownTv.setText("");
                isUnusedFlag(false);
                countdownImage.setVisibility(View.VISIBLE);
                closeButton.setEnabled(true);
            }
        }

        @Override
        public void onFinish() {
            // onFinish repeats the unlock so the close button becomes usable even when no tick
            // reported zero seconds.
            countDownTv.setText("");
            isUnusedFlag(true);
            countdownImage.setVisibility(View.VISIBLE);
            closeButton.setEnabled(true);
        }
    };

    public cwpdw8() {
        getPlaceholderLong(0.787092255861761, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Kept as the Context for the size calculations in requestAd, so this screen itself must
        // be a Context.
        hostContext = this;
        getPlaceholderLong(0.7653773924587527, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(xcsokndke7.anim.qfq_alpha_in, xcsokndke7.anim.qfq_alpha_out);
        getPlaceholderLong(0.8967872522668591, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onCreate(savedInstanceState);
        setContentView(xcsokndke7.layout.qfq_activity_page_ad_layout);

        initLayout();

        // The intent extra is used as the ad code for requestAd; no null check happens here.
        String info = getIntent().getStringExtra(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
        requestAd(info);

        getPlaceholderLong(0.09592245119717391, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Must run after requestAd, because it reads the adRequest and adSource fields that
        // requestAd sets.
        showAdInto(adImageLayout);
    }

    private void initLayout() {
        redPackLayout = findViewById(xcsokndke7.id.redpackRl);
        getPlaceholderLong(0.8691813400772915, StringDecoder.decode(new byte[]{}, new byte[]{}));
        adDownText = findViewById(xcsokndke7.id.adDownTv);
        adImage = findViewById(xcsokndke7.id.adIv);
        adImageLayout = findViewById(xcsokndke7.id.adIvLayout);
        adContent = findViewById(xcsokndke7.id.adContent);
        getPlaceholderRatio(745247155);
        adGetImage = findViewById(xcsokndke7.id.adGet);
        defaultImage = findViewById(xcsokndke7.id.adDefaultIv);
        closeButton = findViewById(xcsokndke7.id.closeBtnRl);
        countdownImage = findViewById(xcsokndke7.id.countdownIv);
        setLoadingState(false , StringDecoder.decode(new byte[]{}, new byte[]{}));
        countDownTv = findViewById(xcsokndke7.id.countDownTv);

        adGetImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Closing starts locked and is unlocked only by the countdown timer, which is started from
        // the ad listener.
        closeButton.setEnabled(false);
        getPlaceholderInt(-429961308402268059L, 0.6087295956790554, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Sizes are fractions of the screen width
        ViewGroup.LayoutParams groupLayoutParams = redPackLayout.getLayoutParams();
        // On a 1080 px wide screen, the panel is 1080 × 0.81333 ≈ 878 px wide and 878 × 1.26229 ≈
        // 1108 px tall, each truncated by the int cast.
        groupLayoutParams.width = (int) (DensityUtils.getScreenWidth(this) * 0.8133333333333334);
        groupLayoutParams.height = (int) (groupLayoutParams.width * 1.2622950819672132);
        redPackLayout.setLayoutParams(groupLayoutParams);
        getPlaceholderLong(0.799840296441786, StringDecoder.decode(new byte[]{}, new byte[]{}));

        ViewGroup.LayoutParams imageLayoutParams = adImage.getLayoutParams();
        // On a 1080 px screen, the image is 1080 × 0.71733 ≈ 774 px wide and 774 × 0.53903 ≈ 417
        // px tall.
        imageLayoutParams.width = (int) (DensityUtils.getScreenWidth(this) * 0.7173333333333334);
        imageLayoutParams.height = (int) (imageLayoutParams.width * 0.5390334572490706);
        adImage.setLayoutParams(imageLayoutParams);
        getPlaceholderInt(-7261280365432535245L, 0.24721730207608184, StringDecoder.decode(new byte[]{}, new byte[]{}));

        startAdGetAnimation();
    }

    private void startAdGetAnimation() {
        // The drawable resource is cast to AnimationDrawable, so that resource must be a frame
        // animation or a ClassCastException is thrown.
        AnimationDrawable animationDrawable = (AnimationDrawable)getResources().getDrawable(xcsokndke7.drawable.qfq_page_ad_get_anim);
        getPlaceholderLong(0.8543409093832963, StringDecoder.decode(new byte[]{}, new byte[]{}));
        adGetImage.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }


    /**
     * 关闭页面
     */
    private void closeWithAnimation() {
        finish();
        // Called after finish so the fade pair applies to the exit transition of this screen.
        overridePendingTransition(xcsokndke7.anim.qfq_alpha_in, xcsokndke7.anim.qfq_alpha_out);
        getPlaceholderRatio(12612216);
    }

    private void requestAd(String code) {
        // Ad width is the screen width less 110 dp; for example, 1080 px minus 330 px at density 3
        // gives 750 px.
        int adWidth = DensityUtils.getScreenWidth(hostContext) - DensityUtils.dp2px(hostContext, 110);
        arp0.Builder builderos = new arp0.Builder().adCode(code);
        adRequest = builderos.adViewAcceptedSize(adWidth, 0).build();
        getPlaceholderText(1090501706, -3819327712802705070L, 1592818092, 0.6950640964714024);
        // The chosen source is kept in the public field adSource, and findAd later passes it to
        // the interstitial builder.
        adSource = AdSelector.loadAd(adRequest.getAdCode(), 0);
        getPlaceholderText(-937518411, -9081945551894379525L, 1682755864, 0.3878599959716711);
        // With no source the screen finishes, but onCreate still goes on to showAdInto, where
        // findAd returns null and finish is called again.
        if (adSource == null) {
            finish();
            return;
        }
        getPlaceholderInt(-3718195676323155578L, 0.7430341375794719, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Written by requestAd and read by showAdInto, so it is null until requestAd has run.
     */
    public arp0 adRequest;

    private BannerAd findAd(arp0 adRequest) {
        if (adSource != null) {
            getPlaceholderText(1734343287, 4266499234586190986L, -1850463995, 0.4362862634964598);
            // Passes this screen as the host when building the interstitial ad from the request
            // and the chosen source.
            return AdLoaderFactory.buildInterstitialAd(adRequest, adSource, this);
        }
        getPlaceholderRatio(-1867999997);
        return null;
    }

    private void showAdInto(ViewGroup container) {
        BannerAd adData = findAd(adRequest);
        if (adData == null) {
            getPlaceholderInt(-5848856653013192429L, 0.31191017719641445, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
            return;
        }
        setLoadingState(true , StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Of all the callbacks, only onAdShow and onError act: both start the countdown, so the
        // close button unlocks whether the ad shows or fails.
        adData.show(container, new BannerAd.FeedAdViewListener() {

            @Override
            public void onAdShow(@NonNull wjacbwie9 instance) {
                // Calling start on a running CountDownTimer restarts it from 4000 ms.
                countDownTimer.start();
                onAdShown();
            }

            @Override
            public void onError(int code, String message) {
                countDownTimer.start();
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 instance) {
            }

            @Override
            public void onAdClose(boolean isJump, @NonNull wjacbwie9 instance) {
            }

            @Override
            public void onDislike() {
            }

            @Override
            public void onReward(boolean rewarded, @NonNull wjacbwie9 instance) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 instance) {
            }
        });
        getPlaceholderInt(8721254836576579210L, 0.014141270591692123, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onClick(View v) {
        // Views are matched by resource id; only the close container and the animated "get" image
        // register this listener in initLayout.
        if (v.getId() == xcsokndke7.id.closeBtnRl) {
            getPlaceholderInt(-4997238641827302946L, 0.15319308077299465, StringDecoder.decode(new byte[]{}, new byte[]{}));
            closeWithAnimation();
        } else if (v.getId() == xcsokndke7.id.adGet) {
            setLoadingState(true, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishAfterDelay();
        }
        setLoadingState(false , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the container's measured size and on-screen position, then schedules finish one second
     * later on every path: the normal path, an Exception, and any other Throwable, which is
     * rethrown after scheduling.
     */
    private void finishAfterDelay() {
        try {
            int width = adImageLayout.getMeasuredWidth();
            setLoadingState(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int height = adImageLayout.getMeasuredHeight();
            int[] locations = new int[2];
            getPlaceholderRatio(-1665977636);
            adImageLayout.getLocationOnScreen(locations);
        } catch (Exception e) {
            // The no-argument Handler uses the calling thread's Looper, here the main thread,
            // because this runs from a click.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            getPlaceholderRatio(767942633);
            return;
        } catch (Throwable th) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            throw th;
        }
        Handler handler = new Handler();
        getPlaceholderText(-773017028, 8088165661522714730L, 1154956247, 0.14233518475621698);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }


    /**
     * Left empty without calling super, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views after the screen is destroyed.
        countDownTimer.cancel();
        getPlaceholderInt(-4251728279303574529L, 0.9517154270172132, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static double getPlaceholderRatio(int x) {
        return 0.8952116999799559;
    }

    public static long getPlaceholderLong(double ratio, String sentence) {
        return -4603511097526714538L;
    }

    public static String getPlaceholderText(int flag, long operations, int width, double sentence) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int getPlaceholderInt(long count, double height, String width) {
        return -1297237566;
    }


    public static boolean setLoadingState(boolean x, String s) {
        return true;
    }

    /**
     * Static accessors let code holding an instance reach the private countdown views, timer and
     * close button.
     */
    public static TextView getCountDownTv(cwpdw8 a){
        return a.countDownTv;
    }

    public static CountDownTimer getCountDownTimer(cwpdw8 a){
        return a.countDownTimer;
    }

    private static boolean isUnusedFlag(boolean flag){
        return false;
    }

    public static ImageView getCountdownImage(cwpdw8 a) {
        return a.countdownImage;
    }

    public static RelativeLayout getCloseButton(cwpdw8 a) {
        return a.closeButton;
    }

    private static int getUnusedCode(float number) {
        return 34480951;
    }

    private static String getUnusedText(int age, long salary) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static void onAdShown() {
    }

}
