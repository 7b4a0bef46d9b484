/*
 * Keeps a layout id and an update callback for each widget provider class, and redraws every
 * placed instance of a class through them. attach must run first, because it stores the
 * application context and the provider that registerWidget, isRegistered and bindCallback depend
 * on. bindCallback asks the provider whether pinning is supported, and only then requests that the
 * widget be pinned.
 */
package app.coin;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.HashMap;
import java.util.Map;

import app.provider.AdProvider;
import app.util7.WidgetPinHelper;

/**
 * 桌面小组件服务：登记小组件的布局与刷新回调，刷新已放到桌面的小组件，并在需要时请求固定小组件
 */
public class AdListener {

    private static final AdListener INSTANCE = new AdListener();

    private Context context;
    private AdProvider provider;
    private final Map<Class<? extends AppWidgetProvider>, Integer> layouts = new HashMap<>();
    private final Map<Class<? extends AppWidgetProvider>, AdProvider.WidgetCallback> callbacks = new HashMap<>();

    public static AdListener getInstance() {
        return INSTANCE;
    }

    public void attach(Context context, AdProvider provider) {
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.provider = provider;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 登记小组件布局与刷新回调，并立即刷新已放置的小组件
     */
    public void registerWidget(Class<? extends AppWidgetProvider> klass, int layoutId, AdProvider.WidgetCallback callback) {
        layouts.put(klass, layoutId);
        callbacks.put(klass, callback);
        // Placed widgets are redrawn at once. Before attach the context is null, so updateWidgets
        // returns without doing anything.
        updateWidgets(context, klass);
    }

    /**
     * 桌面上是否已有该小组件
     */
    public boolean isRegistered(Class<? extends AppWidgetProvider> klass) {
        return context != null && WidgetPinHelper.hasWidgetInstalled(context, klass);
    }

    /**
     * 桌面上还没有该小组件且宿主支持时请求固定，回调是否发出了请求
     */
    public void bindCallback(Class<? extends AppWidgetProvider> klass, AdProvider.AdResultCallback callback) {
        // Reports false without asking the provider when attach has not run or the widget is
        // already on the home screen.
        if (context == null || provider == null || isRegistered(klass)) {
            callback.onResult(false);
            return;
        }
        provider.checkSupport(supported ->
                callback.onResult(supported && WidgetPinHelper.requestPinWidget(context, klass)));
    }

    /**
     * 用登记的回调刷新该类型的全部小组件
     */
    public void updateWidgets(Context context, Class<? extends AppWidgetProvider> klass) {
        Integer layoutId = layouts.get(klass);
        AdProvider.WidgetCallback callback = callbacks.get(klass);
        // Nothing happens for a class that was never registered.
        if (context == null || layoutId == null || callback == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, klass));
        for (int id : ids) {
            // A fresh RemoteViews is built for each id, so one widget's changes never carry over
            // to the next before updateAppWidget pushes it.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
            callback.onUpdate(appWidgetManager, id, remoteViews);
            appWidgetManager.updateAppWidget(id, remoteViews);
        }
    }
}
