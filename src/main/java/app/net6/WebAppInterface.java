/*
 * Lets a web page start accelerometer updates through the JavaScript bridge and forwards each
 * reading to the page. registerSensor subscribes this object at UI rate, onSensorChanged packs the
 * x, y and z values into a map and passes it to JsBridge.call, and unregisterSensor stops the
 * updates. The sensorManager field is the state that tells unregisterSensor whether there is
 * anything to stop.
 */
package app.net6;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import app.ads8.JsBridge;
import app.bitmap.StringFogHelper;
import app.popup.ScoreRules;

/**
 * 广告网页视图的传感器接口：网页要求时监听加速度（摇一摇），把读数回传给网页。
 */
public class WebAppInterface implements ScoreRules, SensorEventListener {

    private final Context context;
    private final JsBridge host;
    private final WebView webView;
    private SensorManager sensorManager;

    public WebAppInterface(Context context, JsBridge host, WebView webView) {
        this.context = context;
        this.host = host;
        this.webView = webView;
    }

    @JavascriptInterface
    public boolean registerSensor() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return false;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Returns false on a device with no accelerometer, but the sensorManager field stays set
        // either way.
        return sensor != null && sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * It has no JavascriptInterface annotation, so a page cannot call it; only native code stops
     * the updates.
     */
    public void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Map<String, Object> values = new HashMap<>();
        values.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), event.values[0]);
        values.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), event.values[1]);
        values.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), event.values[2]);
        // The map keys and the bridge method name all come from StringFogHelper.decrypt, so the
        // page must expect those same names.
        host.call(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), values, null);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
