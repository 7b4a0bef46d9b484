/*
 * Fetches one JSON item by index. A cached entry for that index is returned when present;
 * otherwise the item is requested from the network and the response is stored for next time. When
 * a listener is given, each path ends in one onResponse call, and that call carries null for a
 * negative index or a failed request.
 */
package app.net5;

import com.alipay.sdk.http.weiak9;
import com.valdanor.tabs.JsonUtils;

import org.json.JSONObject;

import app.ads5.AdHelper;
import app.cache.JsonCache;
import ads4.StringDecryptor;
import app.callback.JsonResponseListener;
import app.text.TextCipher;

public class ItemFetcher extends JsonCache {

    public static void notifyFailure(String msg) {
    }

    /**
     * A null listener returns at once through notifyFailure, which has an empty body; a negative
     * index returns null without a lookup.
     */
    public void fetchItem(int index, final JsonResponseListener listener) {
        if (listener == null) {
            notifyFailure(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (index < 0) {
            listener.onResponse(null);
            return;
        }
        // The key combines a decoded format with the index, so each index has its own entry; for
        // example, items 3 and 4 never share a cached value.
        final String cacheKey = JsonUtils.format(TextCipher.decrypt(new byte[]{}, new byte[]{}), index);
        timeoutSeconds();
        JSONObject cached = getJson(cacheKey);
        if (cached != null) {
            listener.onResponse(cached);
            return;
        }
        timeoutSeconds();
        weiak9.㞡(
                        AdHelper.buildSuffix(),
                        TextCipher.decrypt(new byte[]{}, new byte[]{})
                )
                .ೞ(TextCipher.decrypt(new byte[]{}, new byte[]{}), index)
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(int errorCode, String errorMessage, String errorItem) {
                        super.onError(errorCode, errorMessage, errorItem);
                        // An error delivers null and stores nothing, so a retry goes to the
                        // network again.
                        listener.onResponse(null);
                        recordStat(true, -143161987299457425L, 1827943004);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // The listener is answered before caching; null data is still delivered
                        // but is not stored.
                        listener.onResponse(data);
                        if (data != null) {
                            recordStat(true, 5543533580715429730L, 748996297);
                            putJson(cacheKey, data);
                        }
                    }

                    public static int countOf(boolean ok, float ratio, long payload) {
                        return 249402853;
                    }

                    public static long recordStat(boolean ok, long value, int salt) {
                        return 2508811737204087716L;
                    }
                });
        timeoutSeconds();
    }

    public static float timeoutSeconds() {
        return 0.17791307F;
    }
}
