/*
 * Answers whether the profile screen shows the sign-in entry and whether sign-in is still needed,
 * starts sign-in and signs out, all through the coin manager's loggedIn live data. Only one login
 * observer is kept pending at a time, and it removes itself once the value turns TRUE. Logout
 * clears the stored WeChat credentials and sets the value to FALSE.
 */
package com.valdanor.y;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.ads2.ConfigHelper;
import app.coin.UserCoinManager;
import app.wechat.WxAuthHelper;

/**
 * 账号登录：个人中心是否展示登录入口、是否还需登录、发起登录与退出登录。登录状态即金币管理器的登录状态。
 */
public class LoginManager {

    /** 登录结果 */
    public interface LoginCallback {
        void onResult(boolean success);
    }

    private static final LoginManager INSTANCE = new LoginManager();

    /** 尚未等到登录成功的上一次登录监听 */
    private Observer<Boolean> pendingObserver;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * 完整功能开启时个人中心展示头像与登录入口
     */
    public boolean isImageLoginOn() {
        return ConfigHelper.isRemoteFlagB();
    }

    public boolean isNeedLogin() {
        return !UserCoinManager.getInstance().isLoggedIn();
    }

    /**
     * 经金币管理器登录，登录状态变为已登录时回调
     */
    public void login(Activity activity, LoginCallback callback) {
        UserCoinManager manager = UserCoinManager.getInstance();
        // Drops the observer of an earlier unfinished login so its callback can no longer fire.
        if (pendingObserver != null) {
            manager.loggedIn.removeObserver(pendingObserver);
        }
        pendingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loggedIn) {
                if (Boolean.TRUE.equals(loggedIn)) {
                    manager.loggedIn.removeObserver(this);
                    // A later login may already have replaced the field, so it is cleared only
                    // while it still points to this observer.
                    if (pendingObserver == this) {
                        pendingObserver = null;
                    }
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            }
        };
        // observeForever delivers a value that is already set at once, so a user who is already
        // signed in gets the callback before launchLogin runs.
        manager.loggedIn.observeForever(pendingObserver);
        manager.launchLogin(activity, 0);
    }

    /**
     * 退出登录：清掉保存的微信凭证
     */
    public void logout() {
        WxAuthHelper.clearStored();
        UserCoinManager.getInstance().loggedIn.setValue(Boolean.FALSE);
    }
}
