/*
 * Implements xdjrdrydfw4 by handing URL lookups to ServerUrls and JSON requests to weiak9,
 * adapting weiak9's callback to a QfqNetworkCallback. The two get methods create their request
 * with 㞡 and the two post methods with 㕬. All four attach the JSON object with 㭇 and send through
 * 㾃 with an anonymous u3949 typed to JSONObject, and the 4Other variants add a ຝ() step before
 * sending. On success each callback passes the JSONObject on; on error it passes the error
 * message, or the raw response when the message is empty. The static helpers return constants
 * whose values every caller discards.
 */
package app.identifier;

import android.text.TextUtils;

import com.alipay.sdk.http.weiak9;
import com.valdanor.f0.xdjrdrydfw4;

import org.json.JSONObject;

import app.ads5.ServerUrls;

import bytestrings.StringDecoder;

public class NetworkAdapter implements xdjrdrydfw4 {
    /**
     * Returns true for any arguments; its only caller ignores the result.
     */
    public static boolean isValid(int first, int second, boolean flag, String tag) {
        return true;
    }

    /**
     * Returns true for any arguments; the result is discarded at its call site.
     */
    public static boolean isEnabled(String tag, float weight, boolean flag) {
        return true;
    }

    public static void reportCode(int code) {
    }

    /**
     * Returns a fixed number that every call site discards.
     */
    public static int getSeed() {
        return 458083002;
    }

    /**
     * Delegates straight to ServerUrls with the same path and secure flag.
     */
    @Override
    public String getHostUrl(String path, boolean secure) {
        return ServerUrls.getHostUrl(path, secure);
    }

    /**
     * Delegates straight to ServerUrls.
     */
    @Override
    public String getMainUrl() {
        return ServerUrls.getMainUrl();
    }

    @Override
    public void getQfqDataWithPath(String path, String param, JSONObject jsonObject, final QfqNetworkCallback listener) {
        // The get variants build their request with 㞡, while the post variants use 㕬 with the same
        // path and param.
        weiak9 request = weiak9.㞡(path, param);
        getSeed();
        // The callback receives JSONObject.class as its type argument, which matches the
        // JSONObject that onResponse hands to the listener.
        request.㭇(jsonObject).㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int errorCode, String resp, String errorMsg) {
                // super.onError runs before the listener is told, so any base handling happens
                // first.
                super.onError(errorCode, resp, errorMsg);
                tag();
                if (listener != null) {
                    // An empty or null errorMsg falls back to resp; for example, errorMsg "" and
                    // resp "timeout" pass "timeout" to the listener.
                    listener.onErrorResponse(TextUtils.isEmpty(errorMsg) ? resp : errorMsg);
                }
            }

            @Override
            public void onResponse(JSONObject res) {
                // With a null listener the response is dropped silently, and tag() is not called.
                if (listener != null) {
                    tag();
                    listener.onResponse(res);
                }
            }

            public static String tag() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        isValid(-590804167, 110804997, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void getQfqDataWithPath4Other(String path, String param, JSONObject jsonObject, final QfqNetworkCallback listener) {
        weiak9 request = weiak9.㞡(path, param);
        getSeed();
        // The chain matches getQfqDataWithPath, except that ຝ() is inserted between 㭇 and 㾃.
        request.㭇(jsonObject).ຝ().㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int errorCode, String resp, String errorMsg) {
                super.onError(errorCode, resp, errorMsg);
                tag(0.24134458813041348, true, false);
                if (listener != null) {
                    // The same fallback as in the plain get: errorMsg when it is non-empty,
                    // otherwise resp.
                    listener.onErrorResponse(TextUtils.isEmpty(errorMsg) ? resp : errorMsg);
                }
            }

            @Override
            public void onResponse(JSONObject res) {
                if (listener != null) {
                    tag(0.2924217846112437, true, true);
                    listener.onResponse(res);
                }
            }

            public static float weight(boolean flag, double first, String name, double second) {
                return 0.68722266F;
            }

            public static String tag(double value, boolean first, boolean second) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    @Override
    public void postQfqDataWithPath(String path, String param, JSONObject jsonObject, final QfqNetworkCallback listener) {
        // 㕬 replaces 㞡 for the post variants; the rest of the chain matches the get method.
        weiak9 request = weiak9.㕬(path, param);
        reportCode(528437331);
        request.㭇(jsonObject).㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int errorCode, String resp, String errorMsg) {
                super.onError(errorCode, resp, errorMsg);
                if (listener != null) {
                    // score is called only when a listener exists, and its result is discarded.
                    score(6483294417065815122L, 0.8712000326679868,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onErrorResponse(TextUtils.isEmpty(errorMsg) ? resp : errorMsg);
                }
            }

            @Override
            public void onResponse(JSONObject res) {
                // A null listener means the response goes nowhere.
                if (listener != null) {
                    score(-2526527837664308414L, 0.07238446745082383,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onResponse(res);
                }
            }

            public static int code(long value) {
                return 824215718;
            }

            public static float ratio() {
                return 0.32045418F;
            }

            public static void reset() {
            }

            public static float score(long value, double factor, String first, String second) {
                return 0.6499347F;
            }
        });
    }

    @Override
    public void postQfqDataWithPath4Other(String path, String param, JSONObject jsonObject, final QfqNetworkCallback listener) {
        weiak9 request = weiak9.㕬(path, param);
        isEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9266439F, false);
        // This chain matches postQfqDataWithPath, with the extra ຝ() step before 㾃.
        request.㭇(jsonObject).ຝ().㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int errorCode, String resp, String errorMsg) {
                super.onError(errorCode, resp, errorMsg);
                // mark runs before the listener check, so it is called even when there is no
                // listener.
                mark(4326023243774913872L);
                if (listener != null) {
                    // The condition is written the other way round, but the choice is the same as
                    // in the other methods: errorMsg when it is non-empty, else resp.
                    listener.onErrorResponse(!TextUtils.isEmpty(errorMsg) ? errorMsg : resp);
                }
            }

            @Override
            public void onResponse(JSONObject res) {
                if (listener != null) {
                    code();
                    listener.onResponse(res);
                }
            }

            public static int code() {
                return 1867922480;
            }

            public static void mark(long value) {
            }
        });
    }
}
