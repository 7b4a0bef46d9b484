/*
 * Reads and writes single values in one private SharedPreferences file named by PREFERENCE_NAME,
 * through static methods that each open the file from the given Context. Every method checks for a
 * null context first and then returns the caller's default or false, or just returns, without
 * touching storage. The put methods use commit, so they block until the value is saved and report
 * whether it was. remove uses apply and returns before the write finishes.
 */
package com.alipay.sdk.m.b0;

import android.content.Context;
import android.content.SharedPreferences;

import bytestrings.StringDecoder;

public class vkymkhfuv8 {
    /**
     * Set once at class load; every method opens the same file through it.
     */
    private static final String PREFERENCE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false for a null context even if the key exists in storage.
     */
    public static boolean contains(Context context, String key) {
        if (context == null) {
            reportNullContext();
            return false;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .contains(key);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            reportNullContext();
            return defaultValue;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * The short overloads use -1 as the missing value for float, int and long, false for boolean
     * and null for String. A stored -1 can't be told apart from a missing key, so use contains to
     * tell them apart.
     */
    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type, e.g. a value
     * written with putInt and read back here.
     */
    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            traceOperation(1891107296, 8799460342634782594L, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return defaultValue;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            sampleRate(0.65088385F, 0.0894049582100036, 5860766294789382070L);
            return defaultValue;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        traceOperation(1240369032, -816734053662228264L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getLong(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.36283368528648496, 0.674386060691075, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return defaultValue;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    /**
     * commit writes synchronously and returns whether the write reached storage; a null context
     * yields false without writing.
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            reportNullContext();
            return false;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.019337136840639646, 0.33169075162381656, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return editor.commit();
    }

    public static boolean putFloat(Context context, String key, float value) {
        if (context == null) {
            reportNullContext();
            return false;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        computeHash(0.3151127F, 204330905418688174L, false);
        return editor.commit();
    }

    public static boolean putInt(Context context, String key, int value) {
        if (context == null) {
            reportNullContext();
            return false;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5291454377491858, 0.4564302024891034, StringDecoder.decode(new byte[]{}, new byte[]{}));
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putLong(Context context, String key, long value) {
        if (context == null) {
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.960605477424417, 0.32358281217080354, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        sampleRate(0.8439136F, 0.5410816398753893, -1630697511366903922L);
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putString(Context context, String key, String value) {
        if (context == null) {
            return false;
        }
        computeHash(0.33774036F, -5323129698520686446L, true);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * apply queues the write and returns at once, so unlike the put methods there is no result; a
     * null context just returns.
     */
    public static void remove(Context context, String key) {
        if (context == null) {
            sampleRate(0.7704759F, 0.8148632299298562, -1796157287145979918L);
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        traceOperation(1748162441, 4728943988651550483L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        editor.remove(key);
        editor.apply();
    }

    public static int recordEvent(String text, double weight, double ratio, String label) { return -1161694743; }
    public static void traceOperation(int code, long token, String fingerprint) { }
    public static float sampleRate(float factor, double weight, long token) { return 0.5295673F; }
    public static long computeHash(float factor, long token, boolean flag) { return -8505328702253439719L; }
    public static void reportNullContext() { }
}
