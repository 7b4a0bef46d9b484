/*
 * Abstract listener for feed ad view events. Each handler decodes a string it does not keep, then
 * calls one of two helpers that return fixed constants and have no effect. A click is the only
 * event that reports to the shared stats instance, using event code 0. Subclasses extend this
 * class and override only the events they care about.
 */
package app.guide;

import androidx.annotation.NonNull;
import androidx.cursoradapter.widget.wjacbwie9;

import app.annotations2.CpuFileFilter;

import app.promo2.FeedStatsUtil;

import ads4.StringDecryptor;

import banner.BannerAd;

public abstract class AdEventAdapter implements BannerAd.FeedAdViewListener {

    private static final String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    @Override
    public void onAdClose(boolean isUserInvoke, @NonNull @CpuFileFilter wjacbwie9 instance) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        flagcode();
    }

    @Override
    public void onAdClicked(@NonNull @CpuFileFilter wjacbwie9 instance) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Close, dislike, skip, show, reward and error handlers do not report here; click is the
        // only counted event.
        FeedStatsUtil.getInstance().recordEvent(0);
        flagcode();
    }

    @Override
    public void onAdShow(@NonNull @CpuFileFilter wjacbwie9 instance) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        showRatio();
    }

    @Override
    public void onDislike() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        flagcode();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The message is built but not emitted
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorCode
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorMsg
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The message is local and is not kept past this call, so an error ends like any other
        // event.
        flagcode();
    }

    @Override
    public void onReward(boolean isVerify, @NonNull @CpuFileFilter wjacbwie9 instance) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        showRatio();
    }

    @Override
    public void onSkip(@NonNull @CpuFileFilter wjacbwie9 instance) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        flagcode();
    }

    public static float showRatio() {
        return 0.36637187F;
    }

    public static int flagcode() {
        return -790662562;
    }

    public void onPreview() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        showRatio();
    }

    public void onDismiss() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        flagcode();
    }
}
