/*
 * Shows a dialog-styled screen offering four chips, whose images come from a parcelable list
 * passed in the launch intent. The static open() refuses to launch for a null context, when a risk
 * tip is shown, or while another instance is flagged as showing. Depending on the ad switch and
 * user-id check, the screen either shows a plain receive button or runs a five-second countdown
 * that opens RewardAdActivity by itself when it ends. The close, receive and rules clicks pause
 * that countdown and send tracking events. onResume reads the award state from ChipsManager to
 * decide whether to finish.
 */
package com.valdanor.chips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.web.ImageLoader;
import com.bytedance.ads.convert.hume.readapk.mgjjqakxq2;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.reward.RewardAdActivity;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.award.ChipsManager;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.y.taiow9;

import java.util.ArrayList;

import ad.bridge.AdHelper;

import app.ads9.AdUtils;

import app.launch.PageLauncher;

import codec.StringDecoder;

import abtest.ConfigManager;

public class ChipsDialogActivity extends ygcg2 {
    /**
     * Intent extra key for the chip list; open() writes it and onCreate reads it back, so both
     * sides share this one constant.
     */
    public static final String PRODUCT_CHIPS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set in onCreate and cleared in onDestroy, and also early in onResume's fail branch. While it
     * is true, open() returns without starting a second screen.
     */
    private static boolean showing;
    private TextView tvTips;
    /**
     * Last whole second written to tvTips. It starts at 0, so the first tick's value differs from
     * it and fills in the text.
     */
    private int second;
    private String mReceiveText;
    private ValueAnimator countDownAnimator;
    private ImageView mIvGiftReceive;
    /**
     * Marks that close opened the reward ad instead of finishing, so onResume can finish the
     * screen when the user comes back with the chips unreceived.
     */
    private boolean mIsClickClose;
    private ArrayList<mgjjqakxq2> mChipList;

    private void cacheVideo() {
        // The loaded state is routed to handleAdState, which picks between an interstitial and a
        // splash ad.
        ConfigManager.load(adStateInfo -> handleAdState(adStateInfo));
    }

    private void initCountdownAnim() {
        tvTips.setVisibility(View.VISIBLE);
        mIvGiftReceive.setImageResource(ChipsManager.isChipsNoVideo() ?
                xcsokndke7.mipmap.ic_chips_no_video_button : xcsokndke7.mipmap.ic_chips_button);
        // The int value falls from 5 to 0 at a linear pace over 5000 ms, so it drops by about one
        // each second.
        countDownAnimator = ValueAnimator.ofInt(5, 0);
        countDownAnimator.setDuration(5 * 1000);
        countDownAnimator.setInterpolator(new LinearInterpolator());
        countDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the countdown ends without a click, the same reward ad opens with the same
                // chip list that onReceiveClick uses.
                RewardAdActivity.open(ChipsDialogActivity.this, mChipList);
                qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})+mReceiveText).send();
            }
        });
        // Runs every animation frame; onCountdownTick filters these down to whole-second changes.
        countDownAnimator.addUpdateListener(animation -> onCountdownTick(animation));
        countDownAnimator.start();
    }

    public static void open(Context context, ArrayList<mgjjqakxq2> chipsList) {
        if (context == null) {
            return;
        }
        if (taiow9.showRiskTip(context)) {
            return;
        }
        if (showing) {
            return;
        }
        Intent intent = new Intent(context, ChipsDialogActivity.class);
        // Starting an activity from a non-Activity context needs NEW_TASK, or Android refuses the
        // launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Together with finish()'s overridePendingTransition(0, 0), this removes the transition
        // both on entering and on leaving.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(PRODUCT_CHIPS, chipsList);
        context.startActivity(intent);
    }

    private void pauseCountdownAnim() {
        // The animator stays null when onCreate takes the no-countdown branch, so pause and resume
        // do nothing then.
        if (countDownAnimator != null) {
            countDownAnimator.pause();
        }
    }

    private void resumeCountdownAnim() {
        if (countDownAnimator != null) {
            countDownAnimator.resume();
        }
    }

    private void handleAdState(ctk1 adStateInfo) {
        // A null state counts as not video and falls through to the splash ad.
        boolean isVideo = adStateInfo != null
                && TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), adStateInfo.getFragmentPackAdCode());
        if (isVideo) {
            AdHelper.showInterstitial(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdHelper.loadSplashAd(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRulesClick() {
        pauseCountdownAnim();
        PageLauncher.openRequest(this, 0, tjkxna9.㾃().㕬().isDebug()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ybspawvwjf8.getDecodeText(ChipsDialogActivity.this, xcsokndke7.string.check_lottery_rule))
                .send();
    }

    private void onCountdownTick(ValueAnimator valueAnimator) {
        // Frames arrive far more often than once a second. Comparing with second means the text is
        // formatted only when the whole number changes, for example 4 to 3.
        int tick = (int) valueAnimator.getAnimatedValue();
        if (tick != second) {
            second = tick;
            tvTips.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second, mReceiveText));
        }
    }

    private void onReceiveClick() {
        pauseCountdownAnim();
        RewardAdActivity.open(this, mChipList);
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})).send();
    }

    private void onCloseClick() {
        pauseCountdownAnim();
        // Same condition as in onCreate. When it holds, no countdown was started and close just
        // records state 1 and leaves. Otherwise close opens the reward ad and sets mIsClickClose
        // for onResume.
        if (AdUtils.isAdSwitchOn() || AdUtils.getUserId().matches(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ChipsManager.updateAwardChipsState(1);
            finish();
        } else {
            mIsClickClose = true;
            RewardAdActivity.open(this, mChipList);
        }
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send();
    }

    // Back press is ignored; the dialog can only be left through its buttons.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations keep the close as instant as the NO_ANIMATION launch.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        // The ad call runs before the layout is set.
        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setContentView(xcsokndke7.layout.activity_chips_dialog);
        View closeView = findViewById(xcsokndke7.id.iv_close);
        // INVISIBLE keeps the close button's space in the layout. The video is cached only in the
        // branch where close is shown.
        if (ChipsManager.isChipsNoVideo()) {
            closeView.setVisibility(View.INVISIBLE);
        } else {
            closeView.setVisibility(View.VISIBLE);
            cacheVideo();
        }
        mReceiveText = ybspawvwjf8.getDecodeText(ChipsDialogActivity.this, xcsokndke7.string.common_receive);
        Intent intent = getIntent();
        // onCreate reads indices 0 to 3, so the list must hold at least four chips; a shorter or
        // missing list throws here.
        mChipList = intent.getParcelableArrayListExtra(PRODUCT_CHIPS);
        int[] giftResIds = new int[]{xcsokndke7.id.iv_gift1, xcsokndke7.id.iv_gift2, xcsokndke7.id.iv_gift3, xcsokndke7.id.iv_gift4};
        for (int i = 0; i < giftResIds.length; i++) {
            ImageView giftView = findViewById(giftResIds[i]);
            ImageLoader.load(giftView, mChipList.get(i).productPic);
        }
        // tvTips must be looked up before the countdown branch below, because initCountdownAnim
        // and onCountdownTick write to it.
        tvTips = findViewById(xcsokndke7.id.tv_tips);
        // Each click goes through ClickThrottle rather than a plain listener.
        ClickThrottle.setClickEvent(closeView, () -> onCloseClick());
        mIvGiftReceive = findViewById(xcsokndke7.id.iv_gift_receive);
        ClickThrottle.setClickEvent(mIvGiftReceive, () -> onReceiveClick());
        TextView tvRules = findViewById(xcsokndke7.id.tv_rules);
        tvRules.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ClickThrottle.setClickEvent(tvRules, () -> onRulesClick());
        // When this holds, the countdown is skipped and the button uses the no-countdown artwork.
        if (AdUtils.isAdSwitchOn() || AdUtils.getUserId().matches(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tvTips.setVisibility(View.GONE);
            mIvGiftReceive.setImageResource(ChipsManager.isChipsNoVideo() ?
                    xcsokndke7.mipmap.ic_chips_no_video_button_no_countdown :
                    xcsokndke7.mipmap.ic_chips_button_no_countdown);
        } else {
            initCountdownAnim();
        }
        qkryjrmdhj3.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})).send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag here lets open() launch the screen again after this instance is gone.
        showing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes a countdown paused by onStop or a click. Then the award state is checked in
        // order: success just finishes; fail resets the state to 0 and clears showing before
        // finishing; unreceived only finishes when close had opened the reward ad.
        resumeCountdownAnim();
        if (ChipsManager.isAwardChipsSuccess()) {
            finish();
        } else if (ChipsManager.isAwardChipsFail()){
            ChipsManager.updateAwardChipsState(0);
            showing = false;
            finish();
        } else if (ChipsManager.isAwardChipsUnreceived() && mIsClickClose) {
            mIsClickClose = false;
            ChipsManager.updateAwardChipsState(1);
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing when the screen is hidden keeps the countdown from ending, and opening the
        // reward ad again, while another page is on top.
        pauseCountdownAnim();
    }

    public interface OnGetChipsListener {
        void onGetChips();
    }
}
