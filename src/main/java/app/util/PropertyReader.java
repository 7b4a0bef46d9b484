/*
 * Looks up Android system properties through reflection, calling SystemProperties.get with "" as
 * the default. The singleton holds no state.
 */
package app.util;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties); an unknown property reads as an empty text.
 */
public class PropertyReader {

    private static final PropertyReader INSTANCE = new PropertyReader();

    public static PropertyReader getInstance() {
        return INSTANCE;
    }

    public String readProperty(String key) {
        if (key == null || key.isEmpty()) return "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
