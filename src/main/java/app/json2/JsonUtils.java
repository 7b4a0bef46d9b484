package app.json2;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from objects, through Gson. A text that does not parse gives null.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (isBlank(json)) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        if (isBlank(json)) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isBlank(String text) {
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }
}
