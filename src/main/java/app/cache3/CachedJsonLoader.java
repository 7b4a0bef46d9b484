/*
 * Loads one JSON document from a URL through two cache levels: an in-memory field first, then
 * storage under a subclass-supplied key, and only then the network. While a request is in flight,
 * further callers are queued in pendingCallbacks, and the loading flag stops a second request from
 * starting. When the request finishes, every queued listener is answered and the queue is reset.
 * Subclasses supply the cache key and the URL.
 */
package app.cache3;

import com.alipay.sdk.http.weiak9;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.ads5.AdHelper;
import app.cache.JsonCache;
import ads4.StringDecryptor;
import app.callback.JsonResponseListener;
import app.text.TextCipher;

public abstract class CachedJsonLoader extends JsonCache {

    /**
     * Holds the last non-empty network response; it stays null until a request succeeds and is
     * never filled from the stored copy.
     */
    public JSONObject cachedData;
    /**
     * Listeners waiting on the in-flight request; the list is emptied in onFinish after each of
     * them is answered.
     */
    public final List<JsonResponseListener> pendingCallbacks;
    /**
     * Set from the start of a request until onFinish, so overlapping requestData calls only queue
     * their listener.
     */
    public boolean loading;

    public CachedJsonLoader() {
        formatTag(0.20021266F, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                -7964703801879641704L, 0.7044613352348448);
        pendingCallbacks = new ArrayList<>();
    }

    public abstract String getCacheKey();

    public abstract String getUrl();

    public void store(JSONObject json) {
        putJson(getCacheKey(), json);
        buildLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true, 3083947385401898819L);
    }

    /**
     * Removes the entry directly from the default MMKV instance but leaves cachedData untouched,
     * so requestData can still answer from memory.
     */
    public void clearCache() {
        MMKV kv = MMKV.defaultMMKV();
        kv.removeValueForKey(getCacheKey());
        stamp(0.24836034F, 0.41146773F);
    }

    public synchronized JSONObject readCache() {
        return getJson(getCacheKey());
    }

    public void requestData(JsonResponseListener listener) {
        // The memory hit answers the listener immediately, and no storage read or request happens.
        if (isValid(cachedData)) {
            formatTag(0.37394547F, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    5792079220495079134L, 0.5298825424846992);
            if (listener != null) {
                getClass().getSimpleName();
                TextCipher.decrypt(new byte[]{}, new byte[]{});
                listener.onResponse(cachedData);
            }
            formatTag(0.27684373F, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    2029304500493386668L, 0.3891108515747297);
            return;
        }

        // A stored hit answers directly without filling cachedData, so each later call rereads
        // storage until a network success fills memory.
        JSONObject diskCache = readCache();
        stamp(0.69456595F, 0.06004721F);
        if (diskCache != null) {
            if (listener != null) {
                getClass().getSimpleName();
                TextCipher.decrypt(new byte[]{}, new byte[]{});
                listener.onResponse(diskCache);
            }
            stamp(0.83045834F, 0.7041413F);
            return;
        }

        // A listener already waiting for the running request is not queued twice.
        if (listener != null) {
            if (pendingCallbacks.contains(listener)) {
                stamp(0.5219176F, 0.116256F);
                return;
            }
            pendingCallbacks.add(listener);
        }

        // A null listener still starts a request, which then only refreshes both caches.
        if (loading) return;
        loading = true;

        computeCode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3247226812276743794L, -1092632539,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        weiak9.㞡(AdHelper.buildSuffix(), getUrl())
                .ೞ(TextCipher.decrypt(new byte[]{}, new byte[]{}), tjkxna9.㾃().㕬().getChannel())
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Null or empty responses are ignored, leaving cachedData and the stored
                        // copy unchanged.
                        if (data != null && data.length() > 0) {
                            cachedData = data;
                            weight();
                            store(data);
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        mixValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1033494792,
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -3340586718368046525L);
                        getClass().getSimpleName();
                        TextCipher.decrypt(new byte[]{}, new byte[]{});
                        // This loop runs on both success and failure; after a failure the
                        // listeners receive the previous cachedData, which may be null.
                        for (int i = 0; i < pendingCallbacks.size(); i++) {
                            JsonResponseListener cb = pendingCallbacks.get(i);
                            weight();
                            cb.onResponse(cachedData);
                        }
                        // The queue is cleared before loading is reset, so the next requestData
                        // starts a fresh request with a new queue.
                        pendingCallbacks.clear();
                        loading = false;
                        weight();
                    }

                    public static long mixValue(String first, int value, String second, long seed) {
                        return 2332962776170614289L;
                    }

                    public static float weight() {
                        return 0.31634748F;
                    }
                });
    }

    public static String buildLabel(String text, boolean flag, long seed) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static String formatTag(float ratio, String text, long seed, double scale) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static int computeCode(String first, long seed, int value, String second) {
        return 1325782873;
    }

    public static long stamp(float first, float second) {
        return 8034233314538867234L;
    }
}
