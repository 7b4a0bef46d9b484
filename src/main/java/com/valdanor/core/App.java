/*
 * Application entry point that publishes itself in instance and then runs three initializers in a
 * fixed sequence.
 */
package com.valdanor.core;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;

import app.core.AppInitializer;
import app.login.LoginSession;

/**
 * 应用入口：保存全局实例，依次初始化 X5 内核、广告 SDK（按本应用的设置）与核心 SDK（通知、悬浮项、快捷方式）。
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initializer runs, so code they trigger can already read App.instance.
        instance = this;
        AppInitializer.init(this);
        tjkxna9.㾃().init(this, new LoginSession.Builder().build());
        app.startup.AppInitializer.initDefault(this);
    }
}
