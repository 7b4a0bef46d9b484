/*
 * Watches the lifecycle reached through mxrl0.ᇁ() and reopens the launcher activity as a splash
 * screen when the app comes back from the background. A stop sets a flag; the next start clears
 * it, begins the splash phase, and starts the launcher component with an extra holding
 * SplashPhase.SPLASH_CODE. The activity is held weakly; release unregisters the observer and drops
 * it.
 */
package stats;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elravo.adn.huichuan.view.feed.windowcarousel.mxrl0;
import com.sensorsdata.analytics.android.sdk.core.mediator.exposure.SplashPhase;
import com.sensorsdata.analytics.android.sdk.deeplink.imvteoxdo9;

import java.lang.ref.WeakReference;

/**
 * 主界面的热启动开屏：应用从后台回到前台时打开开屏页（开屏广告位），开屏结束后回到主界面。
 */
public class FeedStatsUtil implements LifecycleObserver {

    private final WeakReference<Activity> activityRef;
    private boolean wentBackground;

    private FeedStatsUtil(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static FeedStatsUtil create(Activity activity) {
        FeedStatsUtil manager = new FeedStatsUtil(activity);
        mxrl0.ᇁ().getLifecycle().addObserver(manager);
        return manager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        wentBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        Activity activity = activityRef.get();
        // Only a start after a stop acts; the start delivered when the observer is added finds the
        // flag still false and is ignored.
        if (!wentBackground || activity == null || activity.isFinishing()) {
            return;
        }
        // Cleared before launching, so one return from the background opens one splash.
        wentBackground = false;
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // Without a launch intent or component no splash opens, and the flag stays cleared.
        if (launcher == null || launcher.getComponent() == null) {
            return;
        }
        // Only the component is copied, so the launcher intent's action, categories and flags are
        // not carried over.
        Intent splash = new Intent().setComponent(launcher.getComponent());
        // 开屏阶段从现在开始，主界面回到前台时据此等开屏结束
        SplashPhase.getInstance().begin();
        splash.putExtra(imvteoxdo9.class.getSimpleName(), SplashPhase.SPLASH_CODE);
        activity.startActivity(splash);
    }

    public void release() {
        // Until this runs the observer stays registered and keeps reacting to starts and stops.
        mxrl0.ᇁ().getLifecycle().removeObserver(this);
        activityRef.clear();
    }
}
