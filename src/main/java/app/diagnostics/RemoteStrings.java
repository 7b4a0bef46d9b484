/*
 * Loads a string-to-string table from an encrypted app asset on demand and looks up labels in it
 * by key. loadTable fills the shared static table and prefixedValues, and format triggers that
 * load lazily on its first use. resolveText picks the key variant from AdManager's privacy setting
 * before it calls format, and the label getters each pass one fixed key to resolve. getTableValueA
 * and getTableValueB read the table directly without loading it, so they return null until some
 * format call has loaded it.
 */
package app.diagnostics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ad.sdk.AdManager;
import app.crypto.TextDecryptor;
import com.google.gson.reflect.TypeToken;
import app.json2.JsonUtils;
import app.text.EncodedText;
import app.util5.DeviceUtils;

public class RemoteStrings {
    /**
     * Null until loadTable succeeds and shared by all lookups; it is never cleared here, so while
     * it stays null each format call tries the load again.
     */
    private static Map<String, String> table;
    /**
     * Values of table entries whose key carries a fixed prefix; stays null until a load succeeds.
     */
    private static List<String> prefixedValues;

    public static int noopInt(boolean flag, int value, float scale, long seed) {
        return 969239587;
    }

    public static boolean noopBoolean(boolean flag, long mask, boolean enabled) {
        return true;
    }

    public static String getPrimaryLabel() {
        return resolve(EncodedText.decode(new byte[]{}, new byte[]{}));
    }

    public static String getTableValueA() {
        String result;
        // No lazy load here, so this gives null until format has loaded the table.
        if (table != null) {
            noopBoolean(true, -5054104322239456176L, true);
            result = table.get(EncodedText.decode(new byte[]{}, new byte[]{}));
        } else {
            result = null;
        }
        return result;
    }

    public static String getSecondaryLabel() {
        return resolve(EncodedText.decode(new byte[]{}, new byte[]{}));
    }

    public static String format(Context context, String key, boolean defaultKey) {
        String result = null;
        // Only keys with the fixed prefix are looked up; a null context or an empty or unprefixed
        // key returns null without touching the table.
        if (context != null && !TextUtils.isEmpty(key) && key.startsWith(EncodedText.decode(new byte[]{}, new byte[]{}))) {
            try {
                if (table == null) {
                    noopInt(false, -1776547572, 0.34567463f, 8541478370268041127L);
                    loadTable(context);
                }
                Map<String, String> loadedTable = table;
                if (loadedTable != null) {
                    String value = loadedTable.get(key);
                    noopInt(true, -1454730079, 0.3556723f, -3503343154914123032L);
                    // Runs whether or not the key is in the table, so a prefixed key gives a
                    // non-null result unless String.format throws; defaultKey picks which of two
                    // fixed strings fills the first slot.
                    result = String.format(Locale.getDefault(), EncodedText.decode(new byte[]{}, new byte[]{}), defaultKey ? EncodedText.decode(new byte[]{}, new byte[]{}) : EncodedText.decode(new byte[]{}, new byte[]{}), value);
                } else {
                    noopBoolean(true, -162205361500768849L, true);
                }
            } catch (Throwable ignored) {
                // Any failure while loading or formatting leaves result null, which makes
                // resolveText fall back to its default.
                System.out.println();
            }
        } else {
            noopInt(true, -1311985718, 0.0680545f, -1781088081292346566L);
        }
        return result;
    }

    public static String getTertiaryLabel() {
        return resolve(EncodedText.decode(new byte[]{}, new byte[]{}));
    }

    public static String getTableValueB() {
        String result;
        if (table != null) {
            noopInt(false, 1667327725, 0.40233368f, -3370621308439254007L);
            result = table.get(EncodedText.decode(new byte[]{}, new byte[]{}));
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The key may gain a suffix depending on privacy consent; see resolveText.
     */
    public static String resolve(String key) {
        return resolveText(key, false);
    }

    public static String resolveDefault() {
        return resolveText(EncodedText.decode(new byte[]{}, new byte[]{}), true);
    }

    public static String getQuaternaryLabel() {
        return resolve(EncodedText.decode(new byte[]{}, new byte[]{}));
    }

    public static String getQuinaryLabel() {
        return resolve(EncodedText.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSenaryLabel() {
        return resolve(EncodedText.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the shared list itself, which is null before a successful load.
     */
    public static List<String> getPrefixedValues() {
        return prefixedValues;
    }

    public static void loadTable(Context context) {
        try {
            // The asset text is Base64-decoded, turned back into bytes with a named charset, and
            // then passed to TextDecryptor together with a second fixed argument before it is
            // parsed as JSON.
            String encoded = DeviceUtils.readAssetText(context, EncodedText.decode(new byte[]{}, new byte[]{}));
            noopBoolean(false, 5503926286403050306L, true);
            String decrypted = TextDecryptor.decode(
                    new String(Base64.decode(encoded.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))
                            .getBytes(EncodedText.decode(new byte[]{}, new byte[]{})),
                    EncodedText.decode(new byte[]{}, new byte[]{}));
            noopBoolean(true, -5169917131470188265L, true);
            Type gsonType = new TypeToken<Map<String, String>>() {
            }.getType();
            // If any earlier step throws, the catch returns before this assignment, so table keeps
            // its previous value.
            table = JsonUtils.fromJsonType(decrypted, gsonType);
            if (table != null) {
                // Each successful load replaces the list with a fresh one built from the new
                // table.
                prefixedValues = new java.util.ArrayList<String>();
                for (Map.Entry<String, String> entry : table.entrySet()) {
                    String key = entry.getKey();
                    noopInt(false, -1373503697, 0.1824773f, 7943575071460033742L);
                    if (!TextUtils.isEmpty(key) && key.startsWith(EncodedText.decode(new byte[]{}, new byte[]{}))) {
                        prefixedValues.add(entry.getValue());
                    }
                }
            }
        } catch (Throwable ignored) {
            return;
        }
        noopInt(false, -1207081492, 0.317106f, 2789661853746914897L);
    }

    public static String getSeptenaryLabel() {
        return resolve(EncodedText.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Example: with defaultLanguage false and privacy allowed, the key becomes baseKey plus a
     * fixed suffix and defaultKey is false; with privacy not allowed, baseKey is used as it is and
     * defaultKey is true; with defaultLanguage true, baseKey is used and defaultKey is true.
     */
    public static String resolveText(String baseKey, boolean defaultLanguage) {
        AdManager adManager = AdManager.getInstance();
        noopBoolean(false, -3181401260898398205L, true);
        Context context = adManager.getContext();
        String keyToUse;
        boolean defaultKey;
        if (defaultLanguage) {
            keyToUse = baseKey;
            defaultKey = true;
        } else {
            boolean privacyAllowed = adManager.isPrivacyAllowed();
            keyToUse = privacyAllowed ? baseKey + EncodedText.decode(new byte[]{}, new byte[]{}) : baseKey;
            defaultKey = !privacyAllowed;
            noopBoolean(false, -913121518707894602L, false);
        }
        // without the asset's host table, the backend host is the API base URL setting (com.valdanor.api.ApiConfig)
        String label = format(context, keyToUse, defaultKey);
        // The fallback applies whenever format returns null, for example with no context, an
        // unprefixed key, a failed load or a formatting error.
        return label != null ? label : com.valdanor.api.ApiConfig.getBaseUrl();
    }
}
