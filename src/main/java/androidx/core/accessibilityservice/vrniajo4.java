/*
 * Lists the device's sensors once, when the object is built, and keeps the type, name and vendor
 * of each in one list. It gets them from the SensorManager of the context that AdManager holds.
 * getTrackSensorData returns that list with its count as a plain map, and toJsonObj returns the
 * same as JSON. Neither method reads the sensors again, so a changed sensor set needs a new
 * instance.
 */
package androidx.core.accessibilityservice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.sdk.AdManager;

/**
 * The device's sensor list (type, name, vendor of each sensor), sent along with the flags update and the model report.
 */
public class vrniajo4 {

    private final List<Map<String, Object>> sensors = new ArrayList<>();

    public vrniajo4() {
        Context context = AdManager.getInstance().getContext();
        // With no context or no sensor service, the list stays empty and both outputs report a
        // count of 0.
        if (context == null) return;
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) return;
        for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
            Map<String, Object> item = new HashMap<>();
            item.put("type", sensor.getType());
            item.put("name", sensor.getName());
            item.put("vendor", sensor.getVendor());
            sensors.add(item);
        }
    }

    public Map<String, Object> getTrackSensorData() {
        Map<String, Object> data = new HashMap<>();
        data.put("count", sensors.size());
        data.put("sensors", sensors);
        return data;
    }

    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (Map<String, Object> item : sensors) {
                // Each map holds only Integer and String values, so it converts straight to a
                // JSONObject.
                array.put(new JSONObject(item));
            }
            // The count always equals the array length, since both come from the same list.
            json.put("count", sensors.size());
            json.put("sensors", array);
        } catch (JSONException e) {
            // plain values only
        }
        return json;
    }
}
