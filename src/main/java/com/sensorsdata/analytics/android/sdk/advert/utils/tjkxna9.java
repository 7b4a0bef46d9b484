/*
 * Singleton entry point that holds the host app's LoginSession and tracks whether the ad SDK is
 * ready. init stores the settings and starts BridgeFacade initialization with readyListener; that
 * listener's onShow or onError calls deliver, which records the result and runs every queued
 * ReadyCallback once. ຝ answers at once when ready, or queues the callback and re-registers
 * readyListener when it is the first waiter after init. The other methods read the WeChat AppID
 * from remote config and pass login success or failure on.
 */
package com.sensorsdata.analytics.android.sdk.advert.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.udyvb5;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import app.bridge.BridgeFacade;
import app.login.LoginSession;

import ad.listener.AdListener;
import ads.ToastUtil;
import app.coin.UserCoinManager;
import app.config2.AdUtils;
import app.navigation.TabNavigationManager;

/**
 * SDK 入口：保存宿主应用给出的设置（{@link LoginSession}），按设置初始化广告 SDK，并在 SDK 就绪后回调。
 */
public class tjkxna9 {

    /** SDK 就绪的回调：成功或失败 */
    public interface ReadyCallback {
        void onResult(boolean success);
    }

    /**
     * Created eagerly at class load, so 㾃 needs no locking.
     */
    private static final tjkxna9 INSTANCE = new tjkxna9();

    private final List<ReadyCallback> waiting = new ArrayList<>();
    /**
     * A built default session makes 㕬 non-null before init; init replaces it only when given a
     * non-null argument.
     */
    private LoginSession session = new LoginSession.Builder().build();
    /**
     * initialized and ready are guarded by this object's lock in ຝ and deliver; init writes
     * initialized without it.
     */
    private boolean initialized;
    private boolean ready;

    /** 广告 SDK 初始化的结果：成功时就绪，失败时通知等待者，之后的等待者再次请求 */
    private final AdListener readyListener = new AdListener() {
        @Override
        public void onShow() {
            // onShow is the SDK's success signal and maps to ready; onError maps to not ready.
            deliver(true);
        }

        @Override
        public void onError(int code, String message) {
            deliver(false);
        }
    };

    public static tjkxna9 㾃() {
        return INSTANCE;
    }

    /**
     * 宿主应用的设置
     */
    public LoginSession 㕬() {
        return session;
    }

    /**
     * 按宿主应用的设置初始化广告 SDK
     */
    public void init(Application app, LoginSession settings) {
        if (settings != null) {
            session = settings;
        }
        // Set before the SDK call so a later ຝ knows it may re-request through registerListener.
        initialized = true;
        // The session's fetchResult builds the SDK configuration from the application passed in.
        BridgeFacade.initializeWithListener(app, session.fetchResult(app), readyListener);
    }

    /**
     * SDK 就绪（广告配置已取到）后回调一次
     */
    public void ຝ(ReadyCallback callback) {
        boolean request;
        // Decides under the lock and calls out after it. When ready, the callback is answered with
        // true; otherwise it is queued and set to null so the outside branch skips it. request is
        // true only for the first waiter after init, so a burst of waiters leads to one
        // registerListener call. Example: after a failed init, ready is false and the queue is
        // empty, so the next caller queues and re-registers readyListener.
        synchronized (this) {
            if (ready) {
                request = false;
            } else {
                request = waiting.isEmpty() && initialized;
                waiting.add(callback);
                callback = null;
            }
        }
        if (callback != null) {
            callback.onResult(true);
        } else if (request) {
            BridgeFacade.registerListener(readyListener);
        }
    }

    /**
     * 微信开放平台的 AppID（远程配置里的），分享时用
     */
    public String ߢ(Context context) {
        // Returns null while no remote config is loaded yet.
        udyvb5 config = TabNavigationManager.getInstance().getConfig();
        return config == null ? null : config.getWeChatAppID();
    }

    /**
     * 微信登录成功后登录到应用：金币管理器登录，之后报告已登录
     */
    public void ଣ(Context context) {
        // Delegates entirely to UserCoinManager.launchLogin; ᭈ reuses this same path.
        UserCoinManager.getInstance().launchLogin(null, 0);
    }

    /**
     * 宿主自己接登录结果时的登录成功：同样登录到应用
     */
    public void ᭈ(Context context) {
        ଣ(context);
    }

    /**
     * 宿主自己接登录结果时的登录失败：提示原因，结果为失败
     */
    public void 㙭(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToastMessage(Utils.getApp(), message);
        }
        // Set to false even when message is empty, in which case no toast is shown.
        AdUtils.getInstance().setResult(false);
    }

    private void deliver(boolean success) {
        List<ReadyCallback> callbacks;
        synchronized (this) {
            // ready keeps the last result; after a failure later callers queue again instead of
            // getting true.
            ready = success;
            // Copy and clear under the lock, then run outside it, so callbacks never run holding
            // the lock and callers arriving during delivery already see the new ready value.
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ReadyCallback callback : callbacks) {
            callback.onResult(success);
        }
    }
}
