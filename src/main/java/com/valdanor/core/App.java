package com.valdanor.core;

import android.app.Application;

import app.core.AppInitializer;

/**
 * 应用入口：保存全局实例，并依次初始化 X5/广告桥接与核心 SDK。
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.init(this);
        app.startup.AppInitializer.initDefault(this);
    }
}
