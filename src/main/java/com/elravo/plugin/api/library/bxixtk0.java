/*
 * A screen that runs a card-highlight animation and then grants a chip through a reward video, a
 * server draw request, or both. The two static open overloads launch it: one passes product fields
 * as separate extras, the other passes an sfg6 parcelable. onCreate reads whichever form arrived
 * and sends an event tagged with processEnter. onResume starts a three-second animation over six
 * card views, and its end listener calls either drawProductChip directly or loadRewardVideo, whose
 * callback onRewardResult may call drawProductChip in turn. Every finishing path opens iecqjgijuq7
 * with the product fields, or shows a toast, and then closes this screen.
 */
package com.elravo.plugin.api.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alipay.sdk.http.weiak9;
import com.bytedance.ads.convert.hume.readapk.signaturev1.sfg6;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.business.subscribe.iecqjgijuq7;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.h.ruqxwfxd7;
import com.valdanor.y.taiow9;

import org.json.JSONObject;

import ads.ToastUtil;

import app.ads9.AdUtils;

import strings.StringDecoder;

public class bxixtk0 extends ygcg2 {
    private static final String DRAW_CHIP_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String REWARD_AD_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These product fields come from the intent extras when the first open overload is used; with
     * the sfg6 overload only processEnter is set at creation, and the other three are filled from
     * the draw response.
     */
    private String processEnter;
    private String productName;
    private String productPic;
    private int productChip;

    private ValueAnimator cardAnimator;
    /**
     * Index of the highlighted card in the six-card array. It starts at 0, but no card gets a
     * background until the animated index first changes.
     */
    private int currentCard = 0;

    /**
     * Null means the screen was opened with separate extras. Non-null selects the server draw
     * path, and drawProductChip dereferences it without a null check.
     */
    private sfg6 mDrawChipInfo;

    public bxixtk0() {
        checkpoint(-2123064529);
    }

    /**
     * Launches the screen with the product already known, so only the reward video stands between
     * the animation and the result screen.
     */
    public static void open(Context context, String enter, String productName, int productChip, String productPic) {
        if (context == null) {
            return;
        }
        checkpoint(1905215654);

        // When taiow9.showRiskTip returns true, nothing is launched.
        if (taiow9.showRiskTip(context)) {
            return;
        }

        Intent intent = new Intent(context, bxixtk0.class);
        checkpoint(476720981);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), enter);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), productName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), productChip);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), productPic);
        checkpoint(438392931);

        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        checkpoint(-1627311139);
        context.startActivity(intent);
    }

    /**
     * Launches the screen with an sfg6 whose productId, deductEnergy and rewardAdCode drive the
     * server draw.
     */
    public static void open(Context context, sfg6 drawChipInfo) {
        if (context == null) {
            checkpoint(-656795167);
            return;
        }

        if (taiow9.showRiskTip(context)) {
            return;
        }

        Intent intent = new Intent(context, bxixtk0.class);
        checkpoint(-188754064);
        intent.putExtra(DRAW_CHIP_INFO, drawChipInfo);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        checkpoint(72646883);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void checkpoint(int value) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkpoint(-1127594419);
        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setContentView(xcsokndke7.layout.draw_lottery_chip_dialog);

        Intent intent = getIntent();
        mDrawChipInfo = intent.getParcelableExtra(DRAW_CHIP_INFO);
        checkpoint(-1818294979);
        // Both launch forms are told apart by the presence of the parcelable alone; a missing chip
        // extra falls back to 0.
        if (mDrawChipInfo == null) {
            processEnter = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            productName = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            productPic = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkpoint(1996929039);
            productChip = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } else {
            // On this path productChip stays 0, so the animation ends on the sixth card, since (60
            // + 0 - 1) % 6 = 5.
            processEnter = mDrawChipInfo.enter;
        }

        checkpoint(-1587519098);
        // Sent once per creation of the screen, before any animation or ad.
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), processEnter)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkpoint(1592418295);

        // The animator is built only once per instance; on later resumes it continues from where
        // onStop paused it instead of restarting.
        if (cardAnimator == null) {
            checkpoint(1110008948);
            final View[] cards = new View[]{
                    findViewById(xcsokndke7.id.iv_card1),
                    findViewById(xcsokndke7.id.iv_card2),
                    findViewById(xcsokndke7.id.iv_card3),
                    findViewById(xcsokndke7.id.iv_card4),
                    findViewById(xcsokndke7.id.iv_card5),
                    findViewById(xcsokndke7.id.iv_card6)
            };

            // Ten full rounds over the six cards, stopping on the card given by productChip.
            cardAnimator = ValueAnimator.ofInt(0, 6 * 10 + productChip - 1).setDuration(3000);
            checkpoint(1615777705);
            cardAnimator.setInterpolator(new LinearInterpolator());
            cardAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value runs from 0 to 59 + productChip, and its remainder picks
                    // the card. For productChip 3 the last value is 62 and 62 % 6 = 2, the third
                    // card; for productChip 1 it is 60 % 6 = 0, the first card.
                    int current = (int) animation.getAnimatedValue() % 6;
                    label(StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0.18713494507675799);
                    // The update runs on many frames per index, so backgrounds change only when
                    // the index moves, clearing the previous card before highlighting the new one.
                    if (current != currentCard) {
                        cards[currentCard].setBackground(null);
                        currentCard = current;
                        cards[currentCard].setBackgroundResource(xcsokndke7.drawable.bg_lottery_chip_card);
                    }
                    label(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0.32504056841583606);
                }

                public static String label(String text, boolean flag, double weight) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
            checkpoint(2107799668);
            cardAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // A reward video is skipped only when an sfg6 was given with an empty
                    // rewardAdCode; then the draw is requested with an empty ticket. Every other
                    // case, including the extras launch, goes through the video.
                    if (mDrawChipInfo != null && TextUtils.isEmpty(mDrawChipInfo.rewardAdCode)) {
                        drawProductChip("");
                        mark(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        loadRewardVideo();
                    }
                }

                public static long mark(String text) {
                    return 964979279639140404L;
                }
            });
            checkpoint(1423175260);
            cardAnimator.start();
        } else {
            cardAnimator.resume();
        }
        checkpoint(1125662432);
    }

    @Override
    public void onStop() {
        super.onStop();
        checkpoint(2015306733);

        if (cardAnimator != null) {
            // A paused animator stops advancing, so onAnimationEnd, and with it the video or draw
            // request, cannot fire while the screen is stopped.
            cardAnimator.pause();
        }
    }

    /**
     * Posts the reward ticket, product id and energy cost to the V4 base URL. The ticket is empty
     * when no video was shown, and mDrawChipInfo must be non-null, which both callers ensure.
     */
    private void drawProductChip(String rewardTicket) {
        checkpoint(1999236072);
        weiak9.㕬(ruqxwfxd7.getBaseUrlV4(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardTicket)
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), mDrawChipInfo.productId)
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), mDrawChipInfo.deductEnergy)
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A toast appears only for a non-empty message, but the screen closes on
                        // every error.
                        if (!TextUtils.isEmpty(msg)) {
                            errorWeight();
                            ToastUtil.showToastMessage(bxixtk0.this, msg);
                        }
                        finish();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        successStamp(0.8257688796300016);
                        // JSONObject.optString and optInt return an empty string and 0 for missing
                        // keys, so a sparse response still opens the result screen with those
                        // defaults.
                        productName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        productPic = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        productChip = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        iecqjgijuq7.open(bxixtk0.this, processEnter, productName, productChip, productPic);
                        confirm(true);
                        finish();
                    }

                    public static boolean confirm(boolean flag) {
                        return true;
                    }

                    public static double errorWeight() {
                        return 0.26719618841052695;
                    }

                    public static long successStamp(double weight) {
                        return -5553651827654462154L;
                    }
                });
        checkpoint(-1995044517);
    }

    private void loadRewardVideo() {
        checkpoint(-1546728469);
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), processEnter)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send();
        // The code from the sfg6 takes precedence; the class constant is used only for the extras
        // launch. The video result is routed to onRewardResult.
        AdShowHelper.showRewardVideo(this, mDrawChipInfo != null ? mDrawChipInfo.rewardAdCode : REWARD_AD_CODE, (success, ticket) -> onRewardResult(success, ticket));
        checkpoint(162740810);
    }

    private void onRewardResult(boolean success, String ticket) {
        if (success) {
            checkpoint(-1213303557);
            // Without an sfg6 the product is already known from the extras, so the result screen
            // opens directly and no draw request is made.
            if (mDrawChipInfo == null) {
                iecqjgijuq7.open(this, processEnter, productName, productChip, productPic);
                finish();
            } else {
                checkpoint(1100048400);
                // With an sfg6 the ticket from the video is sent to the server, and the result
                // screen opens only after a successful response.
                drawProductChip(ticket);
            }
        } else {
            // A failed or skipped video shows a toast and closes the screen without granting
            // anything.
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkpoint(-7196693);
            finish();
        }
    }

    // Back press is ignored.
    @Override
    public void onBackPressed() {
    }
}
