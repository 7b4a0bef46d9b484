/*
 * App widget provider that, on each update, asks AdListener to refresh every widget of this
 * provider class. It then starts step listening, so widgets added while the app is running also
 * get step updates.
 */
package com.sensorsdata.analytics.android.sdk.core.event;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.coin.AdListener;
import evrivia.StepCountWidget;

/**
 * 计步小组件
 */
public class papqr6 extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        AdListener.getInstance().updateWidgets(context, papqr6.class);
        // 运行中新放到桌面的小组件：同启动时已在桌面的一样开始监听步数
        StepCountWidget.getInstance().startStepListening();
    }
}
