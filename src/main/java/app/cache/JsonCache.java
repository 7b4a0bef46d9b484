/*
 * Stores JSONObjects as strings in the default MMKV instance, stamping each with an expiry time
 * when written and discarding it on read once that time has passed. putJson fills in the expiry
 * field (now plus getExpireMillis) when the object has none, and getJson parses the stored string
 * and returns it only if isValid accepts it. Subclasses can override getExpireMillis and isValid
 * to change the lifetime or the acceptance rule.
 */
package app.cache;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import ads4.StringDecryptor;
import textcodec.ByteStrings;

/**
 * JSON缓存管理
 */
public abstract class JsonCache {

    public static boolean alwaysTrue(final long seed, final String data) {
        return true;
    }

    public static void noOpMix(final float f1, final int i1, final boolean flag, final long l1) {
    }

    public static String decodedText(final boolean flag) {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static long emptyLong() {
        return -5094024041654476567L;
    }

    /**
     * Returns null for an empty key, a missing or empty stored string, text that does not parse as
     * JSON, or an object that isValid rejects.
     */
    public synchronized JSONObject getJson(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        String jsonString = MMKV.defaultMMKV().decodeString(key);
        emptyLong();

        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (isValid(jsonObject)) {
                return jsonObject;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        emptyLong();
        return null;
    }

    public void putJson(String key, JSONObject json) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            // optLong gives 0 when the expiry field is absent or not numeric, so only a positive
            // expiry supplied by the caller is kept.
            long expTime = json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            alwaysTrue(-3377807186483565475L, ByteStrings.decode(new byte[]{}, new byte[]{}));
            // Without a stored expiry, the entry expires after the default lifetime
            if (expTime <= 0) {
                expTime = System.currentTimeMillis() + getExpireMillis();
            }

            // The expiry is written into the caller's own object, so the JSONObject passed in is
            // changed before it is stored.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), expTime);
        } catch (JSONException e) {
            e.printStackTrace();
            // If reading or writing the expiry throws, the object is still stored, without the
            // expiry stamp being guaranteed.
            MMKV.defaultMMKV().encode(key, json.toString());
            return;
        }

        emptyLong();
        MMKV.defaultMMKV().encode(key, json.toString());
    }

    public long getExpireMillis() {
        // 12 * 60 * 60 * 1000 = 43,200,000 ms.
        return 12L * 60 * 60 * 1000L; // 12小时
    }

    /**
     * With the default lifetime, an entry written at time T passes only while now < T +
     * 43,200,000; an entry without the expiry field reads as 0 and always fails.
     */
    public boolean isValid(JSONObject json) {
        boolean isValid = json != null && json.length() > 0
                && json.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) > System.currentTimeMillis();

        alwaysTrue(-4555055190070014572L, ByteStrings.decode(new byte[]{}, new byte[]{}));

        return isValid;
    }
}
