/*
 * Process-wide singleton that tracks one splash run. begin() resets it, onAdShow records each
 * shown slot and marks an ad on screen, and finish(reason) closes the run; both events are relayed
 * to registered SplashAdListeners. State fields are guarded by the instance monitor. Listeners are
 * called after the lock is released, so they can call back in without holding it.
 */
package com.sensorsdata.analytics.android.sdk.core.mediator.exposure;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import keys.StringDecoder;

import splash.SplashAdListener;

/**
 * 开屏阶段的状态：开屏类型、已展示的广告位、正在展示的广告，以及等待开屏结束的回调。
 */
public class SplashPhase {

    /** 冷启动（桌面图标）开屏的代码 */
    public static final String COLD_START_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 开屏广告位 */
    public static final String SPLASH_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile SplashPhase instance;

    /**
     * The copy-on-write list lets the notify loops iterate without locking while listeners are
     * added or removed, even from inside a callback.
     */
    private final List<SplashAdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Cleared by begin(), so isShown answers for the current run only; it is guarded by this.
     */
    private final Set<String> shownCodes = new HashSet<>();

    private int windowType;
    private boolean splashRunning;
    private boolean finished;
    private boolean adShowing;
    /**
     * Last reason passed to finish, and 0 before the first finish; imvteoxdo9 passes 1 when the ad
     * closes and 2 when the page ended without one.
     */
    private int finishReason;

    public static SplashPhase getInstance() {
        if (instance == null) {
            synchronized (SplashPhase.class) {
                if (instance == null) {
                    instance = new SplashPhase();
                }
            }
        }
        return instance;
    }

    /**
     * 开屏页开始：进入开屏阶段
     */
    public synchronized void begin() {
        // begin resets the run flags and shown codes but keeps windowType and the last
        // finishReason.
        splashRunning = true;
        finished = false;
        adShowing = false;
        shownCodes.clear();
    }

    /**
     * 下次开屏使用的样式：3 插屏，5 全屏视频，其他为开屏
     */
    public synchronized int getWindowType() {
        return windowType;
    }

    public synchronized void setWindowType(int type) {
        windowType = type;
    }

    /**
     * 该广告位在本次开屏中是否已展示过
     */
    public synchronized boolean isShown(String code) {
        return shownCodes.contains(code);
    }

    /**
     * 开屏阶段是否已结束
     */
    public synchronized boolean isFinished() {
        return finished;
    }

    /**
     * 开屏是否正在进行（已开始、未结束）
     */
    public synchronized boolean isRunning() {
        // False before begin and after finish, since finish sets finished and clears
        // splashRunning.
        return splashRunning && !finished;
    }

    /**
     * 开屏广告是否正在展示
     */
    public synchronized boolean isAdShowing() {
        return adShowing;
    }

    public synchronized void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public synchronized int getFinishReason() {
        return finishReason;
    }

    public void addListener(SplashAdListener listener) {
        // A listener that is already registered is not added again.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SplashAdListener listener) {
        listeners.remove(listener);
    }

    /**
     * 广告展示：记下广告位并通知回调
     */
    public void onAdShow(String code, String uiName, String uiType) {
        synchronized (this) {
            shownCodes.add(code);
            adShowing = true;
        }
        // Listeners run on the caller's thread after the lock is released.
        for (SplashAdListener listener : listeners) {
            listener.onAdShow(code, uiName, uiType);
        }
    }

    /**
     * 开屏结束：记下原因并通知回调
     */
    public void finish(int reason) {
        // Can be called more than once; each call overwrites the reason and notifies the listeners
        // again.
        synchronized (this) {
            finished = true;
            splashRunning = false;
            adShowing = false;
            finishReason = reason;
        }
        for (SplashAdListener listener : listeners) {
            listener.onAdFinished(reason);
        }
    }
}
