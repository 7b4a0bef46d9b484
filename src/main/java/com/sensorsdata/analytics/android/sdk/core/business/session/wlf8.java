/*
 * Shows a feed ad inside this frame layout for the stored slot code. Setting the code starts a
 * load, which finds the hosting Activity through the context chain, clears old children and hands
 * this view to AdShowHelper.showFeed. The ad callbacks then make the view visible on show or GONE
 * on error.
 */
package com.sensorsdata.analytics.android.sdk.core.business.session;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cursoradapter.widget.wjacbwie9;

import app.guide.AdEventAdapter;

/**
 * 信息流广告视图：按广告位（feedCode）加载信息流广告放进自身展示（{@link AdShowHelper#Ṍ}），广告出错时收起。
 */
public class wlf8 extends FrameLayout {
    /**
     * Slot code read by ݵ(); it stays null until setFeedCode or ᙘ runs, and it is passed on
     * unchanged.
     */
    private String feedCode;

    public wlf8(Context context) {
        this(context, null);
    }

    public wlf8(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置广告位并加载
     */
    public void setFeedCode(String feedCode) {
        this.feedCode = feedCode;
        ݵ();
    }

    /**
     * 按广告位加载（同 setFeedCode）
     */
    public void ᙘ(String feedCode) {
        setFeedCode(feedCode);
    }

    /**
     * 按已设置的广告位加载信息流广告
     */
    public void ݵ() {
        Activity activity = findActivity(getContext());
        // No load happens when the context chain has no Activity or the Activity is finishing; the
        // view then keeps its old children and visibility.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Clearing first stops a reload from stacking a second ad on top of the first.
        removeAllViews();
        AdShowHelper.showFeed(activity, this, feedCode, new AdEventAdapter() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 instance) {
                super.onAdShow(instance);
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers until it meets an Activity; it returns null when the chain
     * ends in a context that is not a wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
