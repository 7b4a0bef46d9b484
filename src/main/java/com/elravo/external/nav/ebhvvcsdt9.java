/*
 * Singleton SensorEventListener. Once started, it fetches the remote walk count and then feeds
 * every step-counter reading into StepCounter. Further start calls do nothing after a successful
 * registration.
 */
package com.elravo.external.nav;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.valdanor.nav.StepCounter;

/**
 * 计步来源：监听系统计步传感器（开机以来的累计步数），交给 StepCounter 保存与通知。
 */
public class ebhvvcsdt9 implements SensorEventListener {

    private static volatile ebhvvcsdt9 instance;

    private Context context;
    private boolean started;

    private ebhvvcsdt9() {
    }

    public static ebhvvcsdt9 getInstance() {
        // Double-checked locking; the volatile field makes sure another thread never sees a
        // half-built instance.
        if (instance == null) {
            synchronized (ebhvvcsdt9.class) {
                if (instance == null) {
                    instance = new ebhvvcsdt9();
                }
            }
        }
        return instance;
    }

    public synchronized void start(Context context) {
        // started is only set by a successful registration. A call that stopped for lack of a
        // sensor manager or sensor can run again, and it then fetches the remote count again.
        if (context == null || started) {
            return;
        }
        this.context = context.getApplicationContext();
        // The remote fetch runs before the sensor checks, so it still happens on devices without a
        // step counter.
        StepCounter.getInstance().fetchRemoteWalkCount(this.context);
        SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            return;
        }
        started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values != null && event.values.length > 0) {
            // The sensor reports a float total since boot, which is cast to long and drops any
            // fraction, e.g. 1234.0 becomes 1234.
            StepCounter.getInstance().changeStepCount(context, (long) event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
