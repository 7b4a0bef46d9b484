/*
 * Shows a full-screen, non-cancelable reward dialog with an amount, a title image, a spinning
 * light and fifteen packet images that shrink, fade and fly up and left, staggered 100 ms apart.
 * showReward calls show, fills the views found in onCreate and starts the animations; the packets
 * are built on the first show and reused later. When the packet at index 0, which starts last,
 * finishes, the dialog hands its own dismissal to ClickThrottle.throttle, and dismiss stops the
 * endless rotation first.
 */
package app.reward;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.advert.oaid.impl.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.e0.ClickThrottle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RewardDialog extends Dialog {
    private ImageView titleView;
    private TextView moneyText;
    private ImageView lightView;
    private RotateAnimation rotateAnimation;
    private List<ImageView> packetViews;
    private List<AnimationSet> animationSets;
    /**
     * Held weakly so the dialog does not keep the activity reachable; isActivityValid reads it.
     */
    public WeakReference<Activity> activityRef;

    public RewardDialog(@NonNull Activity activity) {
        super(activity, xcsokndke7.style.dialog_transparent_style);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(xcsokndke7.layout.dialog_game_correct_reward_v2);
        moneyText = findViewById(xcsokndke7.id.tv_money);
        titleView = findViewById(xcsokndke7.id.iv_title);
        lightView = findViewById(xcsokndke7.id.iv_light);
        setupWindow();
        // Neither the back key nor an outside touch closes the dialog; only dismiss does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // Lays content under the status bar; clearing the translucent flag and drawing bar
        // backgrounds lets setStatusBarColor take effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //状态栏防遮挡（适配刘海屏）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        window.setStatusBarColor(Color.BLACK);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // Pushes the edited params back to the window so the size, gravity and cutout mode apply.
        window.setAttributes(params);
    }

    // Returns true when the dialog is already showing or its activity is finishing or destroyed.
    public boolean isActivityValid() {
        if (isShowing()) {
            return true;
        }
        if (activityRef == null) {
            return false;
        }
        return activityRef.get().isDestroyed() || activityRef.get().isFinishing();
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        // The light rotates forever, so it is cancelled before the window closes.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        super.dismiss();
    }

    public void showReward(int moneyYuan, boolean isSpecialWork) {
        // Returns without showing when already visible or the activity is finishing or destroyed,
        // so repeated calls do not restart the animations.
        if (isActivityValid()) {
            return;
        }
        // Must come first: Dialog runs onCreate on the first show, and that is where moneyText,
        // titleView and lightView are assigned.
        super.show();
        String moneyAmount = strAmountYuan(moneyYuan);
        moneyText.setText(moneyAmount);
        titleView.setImageResource(isSpecialWork ? xcsokndke7.mipmap.ic_correct_reward_title : xcsokndke7.mipmap.ic_common_reward_title);
        setupViews();
    }

    private String strAmountYuan(int moneyYuan) {
        // Amounts below 100 are passed to the formatter unchanged; larger ones are divided by
        // 10000 and passed with the currency string, so 25000 passes 2.5.
        float moneyFen = (float) moneyYuan / 10000;
        return moneyYuan < 100
                ? JsonUtils.format(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), moneyYuan) :
                JsonUtils.format(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), moneyFen,
                        ybspawvwjf8.getDecodeText(getContext(), xcsokndke7.string.common_yuan));
    }


    private void setupViews() {
        RelativeLayout rootLayout = findViewById(xcsokndke7.id.root);
        // Packets are built only while the list is empty; later shows reuse the same views and
        // animation sets.
        if (packetViews == null || packetViews.isEmpty()) {
            packetViews = new ArrayList<>();
            animationSets = new ArrayList<>();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every packet shares these params, so all start stacked at the center of the root.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            for (int i = 0; i < 15; i++) {
                ImageView view = new ImageView(getContext());
                view.setImageResource(xcsokndke7.mipmap.ic_correct_packet_v2);
                rootLayout.addView(view, params);
                packetViews.add(view);
                AnimationSet animSet = createPacketAnimation(i);
                // Offsets run from 1500 ms for index 0 down to 100 ms for index 14, so packets
                // launch from the highest index to index 0, 100 ms apart.
                animSet.setStartOffset((15 - i) * 100);
                animationSets.add(animSet);
            }
        }
        // Posted to the root's queue so the packets start after this show and setup pass has
        // finished.
        rootLayout.post(() -> startPacketAnimations());
        rotateAnimation = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn per second, repeating until dismiss cancels it.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // setAnimation attaches the rotation without calling start; with no start time set it
        // begins on the light's next drawn frame.
        lightView.setAnimation(rotateAnimation);
    }

    private void startPacketAnimations() {
        for (int i = packetViews.size() - 1; i >= 0; i--) {
            ImageView view = packetViews.get(i);
            // Visibility is restored because each packet's end listener hides it; the call order
            // does not set timing, since each set carries its own offset.
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animationSets.get(i));
        }
    }

    private AnimationSet createPacketAnimation(final int index) {
        // Shrinks to half size about the packet's top-left corner.
        Animation scale = new ScaleAnimation(1.0f, 0.5f,
                1.0f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        scale.setDuration(250);
        scale.setFillAfter(true);
        scale.setInterpolator(new DecelerateInterpolator());

        Animation alpha = new AlphaAnimation(1.0f, 0.2f);
        alpha.setDuration(250);
        alpha.setFillAfter(true);
        alpha.setInterpolator(new LinearInterpolator());

        // Moves left by 32% of the parent's width and up by 37.5% of its height.
        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, -0.32f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, -0.375f);
        translate.setDuration(250);
        translate.setFillAfter(true);
        translate.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scale);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(translate);
        animationSet.setDuration(250);
        // fillAfter holds the final shrunk, faded, shifted state until the end listener clears it.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageView packet = packetViews.get(index);
                // clearAnimation alone would redraw the packet at its start point, so it is also
                // set to GONE.
                if (packet.getAnimation() != null && packet.getVisibility() == View.VISIBLE) {
                    packet.clearAnimation();
                    packet.setVisibility(View.GONE);
                }
                // The first packet starts last, so its end closes the dialog.
                if (index == 0) {
                    ClickThrottle.throttle(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), this::dismissDialog, 200L);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            // RewardDialog.this is needed because inside the listener, this is the listener, not
            // the dialog.
            private void dismissDialog() {
                RewardDialog.this.dismiss();
            }
        });
        return animationSet;
    }
}
