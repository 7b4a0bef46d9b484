package encoding;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Encodes request texts for transport: Base64 (URL-safe, no wrap) of the UTF-8 bytes.
 */
public class FileUtils {

    public static String encode(String text) {
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return json == null ? null : encode(json.toString());
    }
}
