package com.sensorsdata.analytics.android.autotrack.core.business;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.json.JSONArray;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Follows the app's activities: which one is on top, and a short trail of the latest screens and events, sent with
 * device reports.
 */
public class vdu4 implements Application.ActivityLifecycleCallbacks {

    private static final int TRAIL_SIZE = 30;
    private static final vdu4 INSTANCE = new vdu4();

    private final Deque<String> trail = new ArrayDeque<>();
    private WeakReference<Activity> top = new WeakReference<>(null);
    private boolean registered;

    public static vdu4 㷏() {
        return INSTANCE;
    }

    /** Starts following the activities of the application (once). */
    public synchronized void 㭇(Application application) {
        if (registered || application == null) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The activity on top, or null. */
    public Activity 㓓() {
        return top.get();
    }

    /** Adds an event to the trail. */
    public synchronized void 㾃(String event) {
        if (event == null) return;
        trail.addLast(event);
        while (trail.size() > TRAIL_SIZE) {
            trail.removeFirst();
        }
    }

    /** The trail of the latest screens and events, oldest first, as a JSON array text. */
    public synchronized String ೞ() {
        return new JSONArray(trail).toString();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        㾃(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}
