/*
 * Process-wide LifecycleOwner that turns per-Activity callbacks into one app-level lifecycle by
 * counting started and resumed Activities. The first start sends ON_START and the first resume
 * sends ON_RESUME. Counts falling back to zero send ON_PAUSE and ON_STOP. The singleton registers
 * itself with the application on first access through ᇁ, and observers attach through
 * getLifecycle.
 */
package com.elravo.adn.huichuan.view.feed.windowcarousel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.valdanor.core.App;

/**
 * 应用前后台的生命周期：有页面可见时为 STARTED，有页面在前台时为 RESUMED，全部不可见时回到 CREATED
 */
public class mxrl0 implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private static mxrl0 instance;

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    /**
     * Only the count's 0-to-1 and 1-to-0 transitions drive the registry; the counts in between
     * send no events.
     */
    private int startedCount;
    private int resumedCount;

    private mxrl0() {
        // Starting at CREATED makes the first ON_START a valid forward move for the registry.
        registry.setCurrentState(Lifecycle.State.CREATED);
    }

    public static synchronized mxrl0 ᇁ() {
        if (instance == null) {
            instance = new mxrl0();
            // If App.instance is still null here, this instance is never registered and stays
            // CREATED, because later calls return the existing instance without retrying.
            if (App.instance != null) {
                App.instance.registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // With pages A then B, A starts (1, ON_START), B starts (2, no event), A stops (1, no
        // event) and B stops (0, ON_STOP).
        if (++startedCount == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (++resumedCount == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // The > 0 guard keeps the count from going negative when a pause arrives for an Activity
        // resumed before registration, e.g. a page already in front when ᇁ is first called.
        if (resumedCount > 0 && --resumedCount == 0) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
