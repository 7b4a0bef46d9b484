/*
 * Base splash Activity. onCreate reads the splash code from the intent, falling back to the
 * cold-start code, then builds the ad container, progress bar and member id label, resets
 * SplashPhase and calls the subclass's startSplash. loadSplash asks AdShowHelper for a splash ad.
 * Close, error, or a one-second fallback when none starts all end in afterAdFinish. afterAdFinish
 * acts once, opens the main screen only for a cold start, and finishes this Activity.
 */
package com.sensorsdata.analytics.android.sdk.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.m.g.hjcdqa9;
import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;

import java.lang.ref.WeakReference;

import ad.sdk.AdManager;

/**
 * 开屏页的基类：进入开屏阶段后交给子类的 {@link #startSplash()}，开屏结束后进入主界面（冷启动）或回到原页面。
 */
public abstract class imvteoxdo9 extends AppCompatActivity {

    /** 冷启动开屏结束后进入的主界面 */
    private static final String MAIN_SCREEN = "com.elravo.sdk.business.negative.model.setting.iivk9";

    /** 开屏页最短停留时间 */
    private static final long SPLASH_TIME = 1000L;

    /**
     * Read from the intent extra keyed by this class's simple name; afterAdFinish compares it with
     * the cold-start code.
     */
    public String mSplashCode;
    public ViewGroup mAdContainer;
    /**
     * Set in onCreate; the weak reference does not keep this Activity alive.
     */
    public WeakReference<Activity> mWeakReference;

    /**
     * Main-thread handler for the fallback timer. Its messages are cleared on hand-off and in
     * onDestroy, so a delayed finishSplash cannot run on a dead page.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressBar mProgressBar;
    private TextView mMemberIdView;
    /**
     * Set once afterAdFinish starts its work, which stops a second hand-off when close, error and
     * the timer all fire.
     */
    private boolean mHandedOn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeakReference = new WeakReference<>(this);
        mSplashCode = getIntent().getStringExtra(imvteoxdo9.class.getSimpleName());
        if (mSplashCode == null) {
            mSplashCode = SplashPhase.COLD_START_CODE;
        }
        // Views must exist before startSplash, since loadSplash uses mProgressBar and
        // mAdContainer.
        setContentView(createContentView());
        // Resetting shared state before the subclass starts keeps shown codes from an earlier run
        // from counting in this one.
        SplashPhase.getInstance().begin();
        startSplash();
    }

    private View createContentView() {
        FrameLayout root = new FrameLayout(this);
        // 96 dp in pixels; at density 3.0 this is 288 px kept free below the ad, and the progress
        // bar sits at half of that, 144 px.
        int padding = (int) (getResources().getDisplayMetrics().density * 96);

        mAdContainer = new FrameLayout(this);
        mAdContainer.setPadding(0, 0, 0, padding);
        root.addView(mAdContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.GONE);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        progressParams.bottomMargin = padding / 2;
        root.addView(mProgressBar, progressParams);

        mMemberIdView = new TextView(this);
        mMemberIdView.setVisibility(View.GONE);
        root.addView(mMemberIdView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }

    /**
     * 按开屏类型展示开屏
     */
    public abstract void startSplash();

    /**
     * 开屏：显示进度，把开屏广告放进广告容器，广告关闭或出错时结束开屏阶段；没有广告时停留片刻后结束
     */
    public void loadSplash() {
        mProgressBar.setVisibility(View.VISIBLE);
        // A false return means no splash ad was started and leads to the delayed fallback below.
        boolean shown = AdShowHelper.showSplash(this, mAdContainer, SplashPhase.SPLASH_CODE, new hjcdqa9.QfqSplashGoCallback() {
            @Override
            public void onAdShow(String mediationType, String networkName) {
                // Records the slot as shown, passing mediation type and network name as the ui
                // name and ui type arguments.
                SplashPhase.getInstance().onAdShow(SplashPhase.SPLASH_CODE, mediationType, networkName);
                stopProgressAnimation();
                showMemberIdOnSplash();
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onError() {
                // An error goes through finishSplash, which reports reason 2, the same as when no
                // ad was shown.
                finishSplash();
            }

            @Override
            public void onClose() {
                // Reason 1 marks a splash ended by the ad closing; finish runs first, so listeners
                // learn the reason before the page leaves.
                SplashPhase.getInstance().finish(1);
                afterAdFinish(1);
            }
        });
        if (!shown) {
            // Keeps the page up for SPLASH_TIME (1000 ms), then ends it with reason 2.
            mHandler.postDelayed(this::finishSplash, SPLASH_TIME);
        }
    }

    private void finishSplash() {
        // Returns early after a hand-off or while finishing, so a late timer or error does not
        // report a second finish.
        if (mHandedOn || isFinishing()) {
            return;
        }
        // 本页未展示广告
        SplashPhase.getInstance().finish(2);
        afterAdFinish(2);
    }

    public void stopProgressAnimation() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void showMemberIdOnSplash() {
        String memberId = AdManager.getInstance().getUserId();
        // The label appears only when a user id exists; otherwise it stays hidden.
        if (!TextUtils.isEmpty(memberId)) {
            mMemberIdView.setText(memberId);
            mMemberIdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开屏结束：冷启动进入主界面，其他情况回到原页面
     */
    public void afterAdFinish(int reasonCode) {
        // Progress is hidden even when the hand-off below is skipped.
        stopProgressAnimation();
        if (mHandedOn || isFinishing()) {
            return;
        }
        mHandedOn = true;
        // Drops the pending fallback timer so it cannot fire after the hand-off.
        mHandler.removeCallbacksAndMessages(null);
        // Only a cold start opens the main screen; any other code just finishes, which returns to
        // the page below in the task.
        if (SplashPhase.COLD_START_CODE.equals(mSplashCode)) {
            Intent intent = new Intent();
            // The target is named as a string and resolved at run time within this app's package.
            intent.setClassName(this, MAIN_SCREEN);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the timer for the case where the page is destroyed without a hand-off.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
