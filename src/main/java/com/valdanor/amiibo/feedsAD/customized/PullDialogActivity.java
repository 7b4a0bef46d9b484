/*
 * A full-screen reward dialog that reads a serialized pvd5 object from its launching Intent, fills
 * coin texts and an icon from it, spins a circle image, and then closes itself after a delay.
 * onCreate sets the order: initData must set dialogData before initView finds the views, and
 * bindDialogData needs both. Without dialogData the activity finishes at once. The back key is
 * ignored, so closing goes through finishAction, reached from the posted countdown or from
 * closeDialog. onDestroy stops the animation and drops the timer.
 */
package com.valdanor.amiibo.feedsAD.customized;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.android.live.base.pvd5;
import com.valdanor.pinduoduo.papm4sdk.common.ResourceIds;

import app.bitmap.StringFogHelper;

import mainthread.MainThreadHandler;

import com.alipay.sdk.web.ImageLoader;

import util.AdUtils;

import app.bridge.BridgeFacade;

public class PullDialogActivity extends AppCompatActivity {
    private MainThreadHandler countdownTimer;

    private pvd5 dialogData;

    private ImageView circleImage, coinImage;
    private TextView coinText, totalCoinText;

    private TextView videoTipText;

    /**
     * Closes with the same fade pair used on entry, so the exit transition matches onCreate.
     */
    private void finishAction() {
        finish();
        overridePendingTransition(ResourceIds.anim.qfq_alpha_in, ResourceIds.anim.qfq_alpha_out);
    }

    /**
     * Left empty so the back key cannot dismiss the dialog before the countdown ends.
     */
    @Override
    public void onBackPressed() {
        // 拉新弹窗屏蔽返回键
    }

    private void initData() {
        try {
            // 获取传递的dialogData对象
            Intent intent = getIntent();
            // A missing extra gives null. A value of another type throws ClassCastException, which
            // is swallowed. In both cases dialogData stays null and onCreate finishes the
            // activity.
            dialogData = (pvd5) intent.getSerializableExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception ignore) {
        }
    }

    private void initView() {
        circleImage = findViewById(ResourceIds.id.qfq_pull_dialog_circle_iv);
        coinImage = findViewById(ResourceIds.id.qfq_pull_dialog_coin_Iv);
        coinText = findViewById(ResourceIds.id.qfq_pull_dialog_coin_tv);
        totalCoinText = findViewById(ResourceIds.id.qfq_pull_dialog_total_coin_tv);
        videoTipText = findViewById(ResourceIds.id.qfq_pull_dialog_video_tip_tv);
        // When the flag is off the tip is INVISIBLE rather than GONE, so it still keeps its space
        // in the layout.
        if (AdUtils.isFlagEnabled()) {
            videoTipText.setVisibility(View.VISIBLE);
        } else {
            videoTipText.setVisibility(View.INVISIBLE);
        }
        // Interim text only; bindDialogData replaces it through formatCoinText.
        coinText.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    private void bindDialogData() {
        formatCoinText();
        Animation animation = AnimationUtils.loadAnimation(this, ResourceIds.anim.qfq_360_anim_rotate);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(3500);
        // A repeat count of -1 means the rotation repeats without end. Each cycle lasts 3500 ms at
        // constant speed until onDestroy clears it.
        animation.setRepeatCount(-1);
        circleImage.startAnimation(animation);
        // The total line falls back in order: the account description, then the logged-in user's
        // coin count, otherwise the view is hidden. A prefix string goes before either value.
        if (dialogData.accountInfo != null) {
            if (!AdUtils.isNullOrEmpty(dialogData.accountInfo.accountDesc)) {
                totalCoinText.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + dialogData.accountInfo.accountDesc);
            } else if (BridgeFacade.getLogger() != null && BridgeFacade.getLogger().getUserInfo() != null) {
                totalCoinText.setText(StringFogHelper.decrypt(new byte[]{}, new byte[]{})+BridgeFacade.getLogger().getUserInfo().getCoin());
            }else {
                totalCoinText.setVisibility(View.GONE);
            }
        }else {
            totalCoinText.setVisibility(View.GONE);
        }

        // The icon loads only when a non-empty URL exists; otherwise coinImage keeps its layout
        // image. Load errors are printed and ignored.
        if (dialogData.icon != null && !AdUtils.isNullOrEmpty(dialogData.icon.iconUrl)) {
            try {
                ImageLoader.load(coinImage, dialogData.icon.iconUrl);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * 拉新弹窗中间奖励文案，自动特殊处理前部小字和携带的数字
     */
    private void formatCoinText() {
        // Example: preDesc "get ", number 88 and unit "coins" give "get 88coins". With a 20px text
        // size, indices 4 and 5 become 28px and indices 0 to 3 become 16px.
        String text = dialogData.textInfo.preDesc + dialogData.textInfo.number + dialogData.textInfo.unit;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Every ASCII digit gets its own span at 1.4 times the current size, truncated to int.
        // This includes digits inside preDesc or unit, not only the number part.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) (coinText.getTextSize() * 1.4F)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // Shrinks only the prefix, spanning from 0 to its length, to 0.8 times the size. An empty
        // or missing prefix adds no span.
        if (!AdUtils.isNullOrEmpty(dialogData.textInfo.preDesc)) {
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) (coinText.getTextSize() * 0.8F)), 0, dialogData.textInfo.preDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        coinText.setText(spannableStringBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 应用配置的进 出动画
        overridePendingTransition(ResourceIds.anim.qfq_alpha_in, ResourceIds.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.qfq_activity_video_dialog1);
        initData();
        if (dialogData != null) {
            // 设置视图内容
            initView();
            bindDialogData();
            // A zero or negative configured time falls back to 3 seconds. For example, a time of 5
            // closes the dialog after 5000 ms on the main thread.
            int time = dialogData.adConfig.time;
            if (time <= 0) {
                time = 3;
            }
            countdownTimer = new MainThreadHandler();
            countdownTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeDialog(PullDialogActivity.this);
                }
            }, time * 1000L);
        } else {
            finishAction();
        }
    }

    /**
     * Static entry point that closes the given dialog with the same fade exit the timer uses.
     */
    public static void closeDialog(PullDialogActivity activity) {
        activity.finishAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover the path where dialogData was null and initView and the timer
        // never ran.
        if (circleImage != null) {
            circleImage.clearAnimation();
        }
        if (countdownTimer != null) {
            countdownTimer.removeCallbacks(null);
            countdownTimer = null;
        }
    }
}
