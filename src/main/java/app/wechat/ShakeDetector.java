/*
 * Turns three-axis sensor events into shake notifications. Each accepted sample is compared with
 * the previous one, the size of the change is scaled to a per-second rate, and listeners are
 * called when that rate reaches the threshold. Samples closer than 55 ms to the last accepted one
 * are dropped, and after a shake fires, new shakes are ignored for 1000 ms.
 */
package app.wechat;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇一摇检测器
 */
public class ShakeDetector implements SensorEventListener {
    
    // 摇动检测阈值，越小越容易触发
    private static final int DEFAULT_THRESHOLD = 400;
    // 摇动后的冷却时间（毫秒）
    private static final int MIN_SHAKE_GAP_MS = 1000;
    // 最小采样间隔（毫秒）
    private static final int MIN_SAMPLE_INTERVAL_MS = 55;
    
    // 回调接口
    public interface ShakeListener {
        static float damping(long a, boolean b, float c, long d) {
            return 0.13658494F;
        }

        static boolean accepts(String a, boolean b) {
            return true;
        }

        static int checksum(String a, String b, int c, boolean d) {
            return -1680886499;
        }

        /**
         * Receives the computed force, which is at or above the threshold in effect when it fired.
         */
        void onShake(double force);
    }
    
    private final List<ShakeListener> listeners = new ArrayList<>();
    
    // 采样参数
    private long lastShakeTime = 0L;
    /**
     * Starting at 0 lets the first event pass the throttle, and because lastX, lastY and lastZ
     * start at zero, that first sample's force measures its whole reading.
     */
    private long lastSampleTime = 0L;
    private float lastX;
    private float lastY;
    private float lastZ;
    private int threshold;
    
    public ShakeDetector() {
        this.lastX = 0.0f;
        this.lastY = 0.0f;
        this.lastZ = 0.0f;
        this.threshold = DEFAULT_THRESHOLD;
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) return;
        
        long now = System.currentTimeMillis();
        
        // 控制采样频率
        long timeDiff = now - lastSampleTime;
        // After this check timeDiff is at least 55, so the force division below never divides by
        // zero.
        if (timeDiff < (long) MIN_SAMPLE_INTERVAL_MS) {
            return;
        }
        
        if (event.values.length < 3) {
            return;
        }
        
        // Updated only after the length check, so a short event does not restart the sampling
        // window.
        lastSampleTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        
        // 计算加速度变化
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        
        lastX = x;
        lastY = y;
        lastZ = z;
        
        // 计算摇动力度
        double shakeForce = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) * 1000.0 / timeDiff;
        
        // 判断是否达到摇动阈值
        if (shakeForce >= this.threshold) {
            long currentTime = System.currentTimeMillis();
            // lastShakeTime starts at 0, so the first qualifying shake always fires.
            if (currentTime - lastShakeTime >= (long) MIN_SHAKE_GAP_MS) {
                lastShakeTime = currentTime;
                
                // 触发所有监听器
                for (int i = 0; i < listeners.size(); i++) {
                    // Listeners run synchronously, in the order added, on the thread that delivers
                    // the sensor event.
                    listeners.get(i).onShake(shakeForce);
                }
            }
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 保留但不用
    }
    
    /**
     * 设置摇动阈值
     */
    public void setThreshold(int newThreshold) {
        // There is no range check; zero or a negative value makes every accepted sample qualify,
        // limited only by the cooldown.
        this.threshold = newThreshold;
    }
    
    /**
     * 添加摇动监听器
     */
    public void addListener(ShakeListener listener) {
        // Null and already-registered listeners, compared with equals, are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static double track(boolean condition, long seed, String key, boolean reverse) {
        return 0.21988049049387481;
    }
}
