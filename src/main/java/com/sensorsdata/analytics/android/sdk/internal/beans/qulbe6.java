/*
 * Shows a full-screen splash ad for the ad code passed to startSplash, then finishes itself.
 * startSplash parks the caller's callback in a static field that onCreate takes over. onCreate
 * then requests an ad sized to the screen and renders it through the listener built by
 * splashListener. Close, skip and error events funnel into onSplashClose or onSplashError, where
 * the done flag lets only the first report through, and onDestroy reports a close if neither ran.
 */
package com.sensorsdata.analytics.android.sdk.internal.beans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;

import com.alipay.sdk.m.g.hjcdqa9;

import ad.render.NativeAdRenderer;
import app.ads5.AdInteractionListener;
import app.bridge.BridgeFacade;
import display.DisplayUtils;

/**
 * 开屏广告页：按广告位加载开屏广告铺满页面，展示、点击、出错与关闭经 {@link hjcdqa9.QfqSplashGoCallback} 回报，关闭或出错即结束
 */
public class qulbe6 extends AppCompatActivity {

    /**
     * An Intent cannot carry the callback object, so it waits here until onCreate claims it. A
     * second startSplash made before that overwrites the first callback.
     */
    private static hjcdqa9.QfqSplashGoCallback pendingCallback;

    private hjcdqa9.QfqSplashGoCallback callback;
    private NativeAdRenderer renderer;
    /**
     * Set by the first terminal report, so the caller gets exactly one onClose or onError.
     */
    private boolean done;

    public static void startSplash(Context context, String adCode, hjcdqa9.QfqSplashGoCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, qulbe6.class);
        intent.putExtra(qulbe6.class.getSimpleName(), adCode);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Claiming and clearing the static field here means a recreated instance finds it null and
        // reports nothing.
        callback = pendingCallback;
        pendingCallback = null;
        FrameLayout container = new FrameLayout(this);
        setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String adCode = getIntent().getStringExtra(qulbe6.class.getSimpleName());
        arp0 request = new arp0.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenHeight(this))
                .build();
        renderer = BridgeFacade.getSessionManager().loadOpenAd(request, this);
        // If no renderer is returned, the splash reports an error and finishes, and render is
        // never reached.
        if (renderer == null) {
            onSplashError();
            return;
        }
        renderer.render(container, splashListener(callback, this::onSplashClose, this::onSplashError));
    }

    /**
     * 开屏广告的回调：展示、点击直接回报，跳过与关闭走 onClose，出错走 onError
     */
    public static AdInteractionListener splashListener(hjcdqa9.QfqSplashGoCallback callback, Runnable onClose, Runnable onError) {
        return new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                if (callback != null) {
                    callback.onAdShow(info.getPlatform(), info.getCodeId());
                }
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onReward(boolean verified, @NonNull wjacbwie9 info) {
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
                onClose.run();
            }

            // Skip and close both map to onClose. A skip followed by a close is then reduced to
            // one report by the done flag.
            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                onClose.run();
            }

            @Override
            public void onError(int code, String message) {
                onError.run();
            }
        };
    }

    /**
     * finish() leads to onDestroy, which sees done already set and sends no second close.
     */
    private void onSplashClose() {
        if (done) {
            return;
        }
        done = true;
        if (callback != null) {
            callback.onClose();
        }
        finish();
    }

    private void onSplashError() {
        if (done) {
            return;
        }
        done = true;
        if (callback != null) {
            callback.onError();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // 开屏展示中不响应返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (renderer != null) {
            renderer.destroy();
        }
        // Covers destruction that came without a close or error event, so the caller is still told
        // the splash ended.
        if (!done && callback != null) {
            done = true;
            callback.onClose();
        }
    }
}
