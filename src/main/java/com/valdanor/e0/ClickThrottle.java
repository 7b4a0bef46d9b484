/*
 * Runs an action only if its last run for the same target was at least interval ms ago, timed with
 * elapsedRealtime so that clock changes have no effect. The View form keeps that time inside its
 * own listener; the key form keeps it in a shared static map under a lock.
 */
package com.valdanor.e0;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击工具：防止重复点击与节流执行。
 */
public class ClickThrottle {

    private static final long DEFAULT_INTERVAL = 500L;

    private static final Map<String, Long> LAST_RUN = new HashMap<>();

    /**
     * 给 view 设置点击事件，短时间内的重复点击只执行一次
     */
    public static void setClickEvent(View view, Runnable action) {
        throttle(view, action, DEFAULT_INTERVAL);
    }

    /**
     * 给 view 设置点击事件，interval 毫秒内只执行一次
     */
    public static void throttle(View view, Runnable action, long interval) {
        if (view == null || action == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private Long lastRun;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // With 500 ms, taps at 1000 and 1300 run once, and a tap at 1500 runs again, since
                // 500 is not under 500.
                if (lastRun != null && now - lastRun < interval) {
                    return;
                }
                lastRun = now;
                action.run();
            }
        });
    }

    /**
     * 按 key 节流：距上次执行不足 interval 毫秒时忽略
     */
    public static void throttle(String key, Runnable action, long interval) {
        long now = SystemClock.elapsedRealtime();
        synchronized (LAST_RUN) {
            Long last = LAST_RUN.get(key);
            if (last != null && now - last < interval) {
                return;
            }
            LAST_RUN.put(key, now);
        }
        // The action runs outside the lock, so a slow action doesn't hold up other keys.
        action.run();
    }
}
