package com.sensorsdata.analytics.android.sdk.core.event;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.coin.AdListener;

/**
 * 计步小组件
 */
public class papqr6 extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        AdListener.getInstance().updateWidgets(context, papqr6.class);
    }
}
