/*
 * Wraps one shared Gson instance for converting between JSON text and objects. Each conversion
 * catches any exception and returns null instead of throwing, so callers must treat null as
 * failure. isBlank treats null, empty and whitespace-only strings alike.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import app.bytestrings.StringDecoder;

public class JsonUtils {
    /**
     * Built once with default settings and reused by every call; Gson instances can be shared
     * across threads.
     */
    private static final Gson gson = new GsonBuilder().create();

    /**
     * The Type form lets callers parse generic targets such as Map<String, Object> from a
     * TypeToken, which a plain Class cannot express.
     */
    public static <T> T parseJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            getLabel(true);
            return null;
        }
    }

    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            isValid(-1418000398, 0.55217326f, 0.88122326f);
            return null;
        }
    }


    public static <T> T parseJsonClass(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            trackValue(0.40253252955006247);
            return null;
        }
    }

    /**
     * trim() strips characters up to and including space at both ends, so "  \t" counts as blank
     * while "a " does not.
     */
    public static boolean isBlank(final String s) {
        if (s == null || s.trim().length() == 0) {
            computeScore(-5991220154609480330L,1913138793014505761L,-6016185049518065273L,-56119891);
            return true;
        }
        return false;
    }

    public static String getLabel(boolean flag) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public static boolean isValid(int score, float threshold, float alpha) {
        return false;
    }

    public static float computeScore(long first, long second, long third, int count) {
        return 0.32299513f;
    }

    public static void reportEvent(int code, long id, double value) {
    }

    public static void trackValue(double value) {
    }
}
