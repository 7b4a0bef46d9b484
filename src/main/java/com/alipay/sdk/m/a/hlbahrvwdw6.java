/*
 * Debounces incoming broadcasts: each one cancels the pending task and schedules ClockSync.fetch
 * 500 ms later on the main thread.
 */
package com.alipay.sdk.m.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.sync.ClockSync;

public class hlbahrvwdw6 extends BroadcastReceiver {

    private final Handler handler;

    public hlbahrvwdw6() {
        constantFactor(0.8883785837340272, false, 0.20159554133778723, 56992898);
        // Bound to the main looper, so the delayed fetch runs on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 确保前一个任务被取消，避免多次执行操作
        handler.removeCallbacksAndMessages(null);
        constantFactor(0.7436150656839802, true, 0.7133101933047499, 1724935963);
        // A burst of broadcasts less than 500 ms apart leads to a single fetch, using the context
        // from the last one.
        handler.postDelayed(() -> {
            ClockSync.fetch(context, null);
        }, 500L);
    }

    public static boolean alwaysTrue(double value, long time) {
        return true;
    }

    public static double constantFactor(double first, boolean flag, double second, int code) {
        return 0.5764578599942584;
    }
}
