/*
 * Shows a non-cancelable bottom dialog that displays the sizes in a CacheSizeResult, counts down
 * three seconds on its button, then animates every size down to zero and reports completion
 * through a callback. Callers use showWithStats, which stores the stats and shows the dialog so
 * onCreate binds the views, and only then starts the countdown. The state field moves from
 * COUNTDOWN to CLEANING to FINISHED, picks the button label and guards the clean, close and finish
 * paths. Either the timer ending or a clean click enters the cleaning step, which runs one total
 * animator alongside a chain of video, image and other animators.
 */
package app.cache.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.m.r.gfqgusrla5;
import com.elravo.sdk.dao.xcsokndke7;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.tabs.JsonUtils;

import model.CacheSizeResult;
import strings.ByteStrings;

public class CleanCacheDialog extends Dialog {
    private static final int STATE_COUNTDOWN = 1;
    private static final int STATE_CLEANING = 2;
    private static final int STATE_FINISHED = 3;
    private ImageView loadingIcon;
    private TextView totalCacheText;
    private TextView totalCacheValueText;
    private TextView videoCacheText;
    private TextView imageCacheText;
    private TextView otherCacheText;
    private TextView cleanButton;
    /**
     * Starts in the countdown state and only moves forward, set in startCountdown,
     * startCleanAnimation and finishClean.
     */
    private int state = STATE_COUNTDOWN;
    /**
     * Set to null once cancelled, so cancelTimer can be called again without effect.
     */
    private CountDownTimer countDownTimer;
    private CacheSizeResult cacheStats;
    private gfqgusrla5.OnFunctionCallback callback;

    public CleanCacheDialog(@NonNull Context context) {
        super(context, xcsokndke7.style.bottom_dialog_style);
        // Back presses and outside touches are ignored, so the dialog closes only through the
        // close or clean handlers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void bindViews() {
        loadingIcon = findViewById(xcsokndke7.id.iv_loading);
        totalCacheText = findViewById(xcsokndke7.id.tv_total_cache_1);
        totalCacheValueText = findViewById(xcsokndke7.id.tv_total_cache_2);
        videoCacheText = findViewById(xcsokndke7.id.tv_video_cache);
        imageCacheText = findViewById(xcsokndke7.id.tv_image_cache);
        otherCacheText = findViewById(xcsokndke7.id.tv_other_cache);
        cleanButton = findViewById(xcsokndke7.id.tv_clean);
    }

    private void setupClickListeners() {
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.iv_clean_close), () -> onCloseClick());
        ClickThrottle.setClickEvent(cleanButton, () -> onCleanClick());
    }

    /**
     * Reads cacheStats, so it must run after showWithStats has stored them and the views are
     * bound; the total is shown twice, once without and once with a unit.
     */
    private void startCountdown() {
        state = STATE_COUNTDOWN;
        setSizeText(totalCacheText, cacheStats.totalSize, false);
        setSizeText(totalCacheValueText, cacheStats.totalSize, true);
        setSizeText(videoCacheText, cacheStats.videoSize, true);
        setSizeText(imageCacheText, cacheStats.imageSize, true);
        setSizeText(otherCacheText, cacheStats.otherSize, true);

        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division plus one rounds up to whole seconds: 2999 ms left gives 2 + 1 =
                // 3, and 999 ms gives 0 + 1 = 1.
                updateCleanButton(millisUntilFinished / 1000 + 1);
            }

            @Override
            public void onFinish() {
                // This runs while still in the countdown state, so it formats 0;
                // startCleanAnimation then replaces the label with the cleaning text.
                updateCleanButton(0);
                startCleanAnimation();
            }
        };
        countDownTimer.start();
    }

    private void updateCleanButton(long seconds) {
        String text = "";
        // The label follows the current state, so callers set state before calling; only the
        // countdown label uses the seconds value.
        switch (state) {
            case STATE_COUNTDOWN:
                text = JsonUtils.format(ByteStrings.decryptString(new byte[]{}, new byte[]{}), seconds);
                break;
            case STATE_CLEANING:
                text = ByteStrings.decryptString(new byte[]{}, new byte[]{});
                break;
            case STATE_FINISHED:
                text = ByteStrings.decryptString(new byte[]{}, new byte[]{});
                break;
        }
        cleanButton.setText(text);
    }

    private void startCleanAnimation() {
        // Stops a second run, for instance when a clean click and the end of the timer both
        // arrive.
        if (state == STATE_CLEANING) return;
        state = STATE_CLEANING;
        // Cancelling here keeps onFinish from calling back in after a clean click.
        cancelTimer();

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360.0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // The total animator also takes 1800 ms, the sum of the three 600 ms per-type steps, so
        // the total reaches zero about when the last per-type value does.
        rotateAnimation.setDuration(1800);
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // Sizes are cast to float for the animator and widened back to double in setSizeText.
        ValueAnimator totalTextAnimator = ValueAnimator.ofFloat((float) cacheStats.totalSize, 0);
        totalTextAnimator.setDuration(1800);
        totalTextAnimator.addUpdateListener(animation -> onTotalAnimation(animation));

        ValueAnimator videoAnimator = ValueAnimator.ofFloat((float) cacheStats.videoSize, 0);
        ValueAnimator imageAnimator = ValueAnimator.ofFloat((float) cacheStats.imageSize, 0);
        ValueAnimator otherAnimator = ValueAnimator.ofFloat((float) cacheStats.otherSize, 0);

        // Video, image and other sizes count down one after another
        videoAnimator.setDuration(600);
        videoAnimator.addUpdateListener(animation -> onVideoAnimation(imageAnimator, animation));
        imageAnimator.setDuration(600);
        imageAnimator.addUpdateListener(animation -> onImageAnimation(otherAnimator, animation));
        otherAnimator.setDuration(600);
        otherAnimator.addUpdateListener(animation -> onOtherAnimation(animation));

        // Only the video animator is started here; image and other are started from the update
        // listeners.
        videoAnimator.start();
        totalTextAnimator.start();

        loadingIcon.startAnimation(rotateAnimation);
        updateCleanButton(0);

        ByteStrings.decryptString(new byte[]{}, new byte[]{});
        ByteStrings.decryptString(new byte[]{}, new byte[]{});
    }

    private void onTotalAnimation(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        setSizeText(totalCacheText, value, false);
        setSizeText(totalCacheValueText, value, true);
    }

    private void onVideoAnimation(ValueAnimator imageAnimator, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        setSizeText(videoCacheText, value, true);
        // ofFloat(x, 0) ends on exactly 0, so the next animator starts on the last frame, and
        // isStarted keeps a further zero frame from restarting it. With a video size of 0 the
        // first frame is already 0, so the image step starts at once.
        if (value == 0 && !imageAnimator.isStarted()) {
            imageAnimator.start();
        }
    }

    private void onImageAnimation(ValueAnimator otherAnimator, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        setSizeText(imageCacheText, value, true);
        if (value == 0 && !otherAnimator.isStarted()) {
            otherAnimator.start();
        }
    }

    private void onOtherAnimation(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        setSizeText(otherCacheText, value, true);
        // The state check lets finishClean run only once, since finishClean moves the state to
        // FINISHED.
        if (value == 0 && state == STATE_CLEANING) {
            ByteStrings.decryptString(new byte[]{}, new byte[]{});
            ByteStrings.decryptString(new byte[]{}, new byte[]{});
            finishClean();
        }
    }

    private void finishClean() {
        loadingIcon.clearAnimation();
        state = STATE_FINISHED;
        updateCleanButton(0);
        if (callback != null) {
            // The callback is optional and may be unset; it receives null as its argument.
            callback.onFinished(null);
        }
    }

    private void onCleanClick() {
        // After finishing, the clean button closes the dialog; during the countdown it skips the
        // rest of the timer, and during cleaning startCleanAnimation returns at once.
        if (state == STATE_FINISHED) {
            dismiss();
        } else {
            startCleanAnimation();
        }
    }

    private void onCloseClick() {
        // Close is ignored while cleaning so the animation and the callback can complete.
        if (state == STATE_CLEANING) {
            return;
        }
        // Cancelled before dismissing so onFinish cannot start the cleaning step on a hidden
        // dialog.
        cancelTimer();
        dismiss();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Builds a format pattern from decoded pieces, optionally appending a unit piece, then formats
     * the size with it.
     */
    private void setSizeText(TextView view, double size, boolean addUnit) {
        StringBuilder sb = new StringBuilder();
        sb.append(ByteStrings.decryptString(new byte[]{}, new byte[]{}));
        sb.append(addUnit ? ByteStrings.decryptString(new byte[]{}, new byte[]{}) : "");
        view.setText(JsonUtils.format(sb.toString(), size));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs during the first show, before showWithStats calls startCountdown, so the views are
        // bound in time.
        setContentView(xcsokndke7.layout.dialog_uninstall_clean);
        bindViews();
        setupClickListeners();
    }

    public void setCallback(gfqgusrla5.OnFunctionCallback cb) {
        this.callback = cb;
    }

    public void showWithStats(CacheSizeResult result) {
        // Prevents a second countdown timer if called while the dialog is already showing.
        if (isShowing()) return;
        this.cacheStats = result;
        super.show();
        startCountdown();
    }
}
