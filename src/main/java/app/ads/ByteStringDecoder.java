/*
 * Reads an Android system property by reflection on the hidden SystemProperties class. It returns
 * the given default when the class, the method or the call fails.
 */
package app.ads;

import java.lang.reflect.Method;

/**
 * 读取系统属性
 */
public final class ByteStringDecoder {

    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

}
