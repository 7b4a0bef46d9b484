/*
 * Singleton facade for the promotion SDK. 㓓 stores the context and config, then asks the config's
 * loader for register info and publishes it on the main thread. Other code reads that info through
 * ᇁ, asks ೞ whether external popups are blocked, reports events through DeviceInfo, and sends the
 * user home with ݙ. Until 㓓 runs, getContext returns null and ೞ returns false.
 */
package com.elravo.external.fastjson.parser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.motion.widget.tdjubkb2;

import org.json.JSONObject;

import java.util.Map;

import app.device2.DeviceInfo;
import settings.BaseResult;

/**
 * 推广 SDK 的入口：保存初始化组件与注册信息，提供前台检查、事件上报与返回桌面
 */
public class gtppyq0 {

    /** 事件上报结果 */
    public interface ReportCallback {
        void onResult(boolean success);
    }

    private static final gtppyq0 INSTANCE = new gtppyq0();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private BaseResult configModel;
    /**
     * volatile because the loader result is written from a posted main-thread task and ᇁ may be
     * called from another thread.
     */
    private volatile tdjubkb2 registerInfo;

    public static gtppyq0 ᯞ() {
        return INSTANCE;
    }

    /**
     * 初始化：读取注册信息，读到后交给开关回调
     */
    public void 㓓(Context app, BaseResult configModel) {
        // Prefers the application context, so the singleton does not keep an Activity alive.
        this.context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        this.configModel = configModel;
        // Without a loader the register info stays null and the state handler is never called.
        if (configModel.getLoader() == null) {
            return;
        }
        // Posting to the main handler puts registerInfo and onStateChanged on the main thread
        // whatever thread the loader calls back on; a null info reports false.
        configModel.getLoader().load(info -> mainHandler.post(() -> {
            registerInfo = info;
            if (configModel.getHandler() != null) {
                configModel.getHandler().onStateChanged(info != null);
            }
        }));
    }

    public Context getContext() {
        return context;
    }

    /**
     * 注册信息，未读到时为 null
     */
    public tdjubkb2 ᇁ() {
        return registerInfo;
    }

    /**
     * 是否不应从外部弹出（应用在前台）
     */
    public boolean ೞ() {
        return configModel != null && configModel.getChecker() != null && configModel.getChecker().isBlocked();
    }

    /**
     * 上报事件
     */
    public void ޘ(String event, Map<String, Object> params) {
        // A null params map is passed on as null, not as an empty JSONObject.
        DeviceInfo.reportSimpleEvent(event, params == null ? null : new JSONObject(params));
    }

    /**
     * 上报事件，并回调是否已交给上报通道
     */
    public void 㨞(String event, Map<String, Object> params, ReportCallback callback) {
        boolean sent;
        try {
            // Only a RuntimeException counts as a failed send. True means ޘ returned, i.e. the
            // event was handed to the report channel, not that it arrived.
            ޘ(event, params);
            sent = true;
        } catch (RuntimeException e) {
            sent = false;
        }
        if (callback != null) {
            callback.onResult(sent);
        }
    }

    /**
     * 离开页面后回到桌面
     */
    public void ݙ(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the home screen start in its own task rather than on top of the current
        // one.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }
}
