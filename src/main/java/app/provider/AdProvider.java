/*
 * Abstract contract a host implements so a home-screen widget service can report events, open the
 * app on a click and ask whether widgets are supported.
 */
package app.provider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 桌面小组件服务的宿主回调：事件上报、点击跳转与是否支持小组件
 */
public abstract class AdProvider {

    public abstract String getProviderName();

    public abstract void onEvent(String event, JSONObject params);

    /**
     * 点击小组件时打开应用
     */
    public abstract void onShortcut(Context context, Intent intent, String uri);

    /**
     * The answer comes through resultCallback rather than a return value, so an implementation may
     * reply later.
     */
    public abstract void checkSupport(@NonNull AdResultCallback resultCallback);

    /**
     * 刷新某个小组件的界面
     */
    public interface WidgetCallback {
        void onUpdate(AppWidgetManager appWidgetManager, int componentId, RemoteViews remoteViews);
    }

    public interface AdResultCallback {
        void onResult(boolean result);
    }
}
