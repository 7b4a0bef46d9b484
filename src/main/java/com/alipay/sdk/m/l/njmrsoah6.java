/*
 * Wraps a pooled ad view in a RelativeLayout. Every constructor chains to the four-argument one,
 * which inflates view_vad into this layout and then adds the view obtained from NativeViewPool so
 * that it fills the layout. Callers bind a lifecycle with ᙘ and start loading with 㢒, which
 * records their listener and passes this object to the ad as its listener. Each ad callback is
 * forwarded to that listener only when one is set, so events that arrive before 㢒 is called are
 * dropped.
 */
package com.alipay.sdk.m.l;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alipay.sdk.m.y.urjyyyet4;
import com.anythink.vad.R;

import org.json.JSONObject;

import app.pay.AdListener;

import app.ads7.NativeViewPool;

import ads4.DislikeListener;

public class njmrsoah6 extends RelativeLayout implements AdListener {
    /**
     * Obtained from the pool once per instance in the constructor. The setters, lifecycle binding
     * and loading all delegate to it.
     */
    private final urjyyyet4 ᯞ;
    /**
     * Listener from the latest 㢒 call. It is null until the first call, and each later call
     * replaces it.
     */
    private AdListener 䁣;

    public njmrsoah6(Context context) {
        this(context, null);
        ݙ(true, 0.73023534F, 0.90445846F, 0.0840324317673915);
    }

    public njmrsoah6(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Ṍ(112357651700033073L, 0.027277887F, false, 0.2590057431921182);
    }

    public njmrsoah6(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        ݙ(true, 0.8789142F, 0.46487284F, 0.5474682631750675);
    }

    public njmrsoah6(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument RelativeLayout constructor exists from API level 21. The pooled view
        // is added after the inflated layout, so it is the last child and is drawn above that
        // content.
        super(context, attrs, defStyleAttr, defStyleRes);
        ᇁ(false, 1658695582, 0.7459579502016157, 0.6369195F);
        LayoutInflater.from(context).inflate(R.layout.view_vad, this);
        ᯞ = NativeViewPool.getInstance().obtain(context);
        addView(ᯞ, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ݙ(false, 0.52292496F, 0.8375898F, 0.6279630227744917);
    }

    public void setBackgroundTransparent() {
        ᯞ.setBackgroundTransparent();
        ݙ(false, 0.94183236F, 0.03569925F, 0.005546223026495656);
    }

    public void setDislikeListener(DislikeListener dislikeListener) {
        ᯞ.setDislikeListener(dislikeListener);
        Ṍ(-7181974308970758507L, 0.17057681F, false, 0.6038016066538641);
    }

    /**
     * 绑定生命周期
     *
     * @param lifecycleOwner activity或fragment实例
     */
    public void ᙘ(LifecycleOwner lifecycleOwner) {
        ᯞ.bindLifecycle(lifecycleOwner);
        㞡(0.3460486389243611, true);
    }

    /**
     * The listener is stored before loadAd, so callbacks triggered by the load already find it.
     */
    public void 㢒(@NonNull JSONObject config, AdListener listener) {
        this.䁣 = listener;
        ᇁ(false, 1432174917, 0.09971180837105176, 0.8484366F);
        ᯞ.loadAd(config, this);
    }

    @MainThread
    @Override
    public void onPageReady() {
        // Each callback below follows the same pattern: it forwards the event only when a listener
        // is set, and otherwise the event is ignored.
        if (䁣 != null) {
            㞡(0.18833945249765893, true);
            䁣.onPageReady();
        }
    }

    @MainThread
    @Override
    public void onAdShow() {
        if (䁣 != null) {
            䁣.onAdShow();
        }
        Ṍ(-4307198487173401988L, 0.035945654F, false, 0.5262881038483096);
    }

    @MainThread
    @Override
    public void onAdClose() {
        if (䁣 != null) {
            ᇁ(true, 559198964, 0.27706731390565, 0.39079958F);
            䁣.onAdClose();
        }
    }

    @MainThread
    @Override
    public void onAdClick() {
        if (䁣 != null) {
            㞡(0.8998132863274889, true);
            䁣.onAdClick();
        }
    }

    @MainThread
    @Override
    public void onAdReward(boolean valid) {
        if (䁣 != null) {
            㞡(0.9457632345126902, true);
            䁣.onAdReward(valid);
        }
    }

    @MainThread
    @Override
    public void onAdSkip() {
        if (䁣 != null) {
            ᇁ(true, 1357792667, 0.7230275352061516, 0.6570593F);
            䁣.onAdSkip();
        }
    }

    @MainThread
    @Override
    public void onAdError(int errorCode, String errorMsg) {
        if (䁣 != null) {
            㞡(0.23699837815977598, false);
            䁣.onAdError(errorCode, errorMsg);
        }
    }

    public static boolean ݙ(boolean z, float f, float f1, double d) {
        return true;
    }

    public static float ᇁ(boolean z, int i, double d, float f) {
        return 0.5436961F;
    }

    public static void Ṍ(long l, float f, boolean z, double d) {
    }

    public static String 㞡(double d, boolean z) {
        return "";
    }
}
