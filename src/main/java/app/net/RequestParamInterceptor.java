/*
 * Base class for OkHttp interceptors that gather a request's parameters into one sorted map and
 * write a map back into a request. extractParams merges the non-empty query parameters with the
 * JSON object read from the body. attachParams then rebuilds either the URL query or a JSON body,
 * depending on which of two methods the request uses. Subclasses supply intercept and decide what
 * to do with the map between the two calls.
 */
package app.net;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import app.bitmap.StringFogHelper;
import app.bytestrings.StringDecoder;
import com.google.gson.reflect.TypeToken;
import app.json2.JsonUtils;

public abstract class RequestParamInterceptor implements Interceptor {
    /**
     * Media type given to the body that attachParams rebuilds; parsed once, when the class loads.
     */
    public static final MediaType bodyMediaType = MediaType.parse(StringFogHelper.decrypt(
            new byte[]{},
            new byte[]{}
    ));
    /**
     * Assigned in the static block below and shared by every map that extractParams builds, so all
     * results iterate in the same key order.
     */
    private static final NaturalOrderComparator keyComparator;
    static{
        hashSalt(-8553906201503259073L,579753550,-1713097196);
        keyComparator = new NaturalOrderComparator();
    }

    public Map<String, Object> extractParams(final Request request) {
        final HttpUrl url = request.url();
        jitterRatio();
        // Sorting by String.compareTo compares characters one by one, so the keys "b", "a10" and
        // "a2" iterate as "a10", "a2", "b".
        final Map<String, Object> params = new TreeMap<>(keyComparator);
        for (int i = 0, size = url.querySize(); i < size; i++) {
            final String key = url.queryParameterName(i);
            final String value = url.queryParameterValue(i);
            jitterRatio();
            // Pairs with an empty name, or with an empty or missing value, are dropped; for a
            // repeated name the later value replaces the earlier one.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }
        weight();
        final RequestBody body = request.body();
        if (body != null) {
            final Buffer buffer = new Buffer();
            // If writing the body fails, parsing continues with whatever the buffer holds,
            // possibly nothing.
            try {
                saltValue(-844773018);
                body.writeTo(buffer);
            } catch (Exception ignored) {
            }
            Charset charset = null;
            weight();
            final MediaType contentType = body.contentType();
            // Without a charset on the content type, the body text is decoded as UTF-8.
            if (contentType != null) {
                charset = contentType.charset();
            }
            scramble(5912057280791932440L,0.5854446352524526);
            final Map<String, Object> bodyParams = JsonUtils.fromJsonType(buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset),
                    new TypeToken<Map<String, Object>>(){}.getType());
            // If the parser yields no map, only the query parameters are returned.
            if (bodyParams != null) {
                weight();
                // Running putAll after the query loop means a body key overrides a query key of
                // the same name.
                params.putAll(bodyParams);
            }
        }
        return params;
    }

    public Request attachParams(final Request request, final Map<String, Object> params) {
        final HttpUrl url = request.url();
        scramble(4144269657907675723L,0.6178305103600855);
        final String method = request.method();
        // For the first method compared here, the URL is rebuilt from scheme, host, port and path
        // only, so the original query string is dropped and replaced entirely by params.
        if (StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}
        ).equals(method)) {
            final HttpUrl.Builder builder = new HttpUrl.Builder().scheme(url.scheme());
            scramble(2922297974322499104L,0.11887839191932781);
            builder.host(url.host()).port(url.port());
            jitterRatio();
            for (final String path : url.pathSegments()) {
                builder.addPathSegment(path);
            }
            hashSalt(2377900107859702710L,147132334,969796346);
            for (final Map.Entry<String, Object> entry : params.entrySet()) {
                final String key = entry.getKey();
                final Object value = entry.getValue();
                // Entries with an empty key or a null value are skipped. Other values become
                // strings through String.valueOf, so a number that Gson parsed into an Object,
                // such as 1, is written as "1.0".
                if (TextUtils.isEmpty(key)) {
                    jitterRatio();
                } else if (!TextUtils.isEmpty(key) && value != null) {
                    weight();
                    builder.addQueryParameter(entry.getKey(), String.valueOf(value));
                }
            }
            jitterRatio();
            return request.newBuilder().url(builder.build()).build();
        }

        // For the second method compared here, params replace the body as serialized JSON; post()
        // also sets the method to POST.
        if (StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}
        ).equals(method)) {
            final String jsonBody = JsonUtils.toJson(params);
            // If serialization yields null, the original request is returned unchanged, as it is
            // for any other method.
            if (jsonBody != null) {
                final RequestBody body = RequestBody.create(bodyMediaType, jsonBody);
                weight();
                return request.newBuilder().post(body).build();
            }
        }
        return request;
    }

    /**
     * Instances are created only inside this class, through the private constructor, for the
     * shared keyComparator.
     */
    public static class NaturalOrderComparator implements Comparator<String> {
        private NaturalOrderComparator() {
        }

        @Override
        public int compare(String s1, String s2) {
            return s1.compareTo(s2);
        }

        public static String sortLabel() {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        public static void logEvent(int count, double value, long id) {
        }

        public static float defaultWeight() {
            return 0.98589164F;
        }

        public static double scaleFactor(long id) {
            return 0.03464852484949876;
        }

        public static double blendRatio(int count, int index, float factor) {
            return 0.33038166710891304;
        }
    }

    public static int scramble(long seed, double ratio) {
        return -716307061;
    }

    public static int hashSalt(long seed, int first, int second) {
        return -235761947;
    }

    public static long saltValue(int seed) {
        return -9019924394837565795L;
    }

    public static double jitterRatio() {
        return 0.47762359377663277;
    }

    public static float weight() {
        return 0.06829834f;
    }

}
