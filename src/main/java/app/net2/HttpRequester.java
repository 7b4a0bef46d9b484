/*
 * Wraps OkHttp to send GET, POST and PUT requests with JSON bodies, in blocking and callback
 * forms. The constructor builds three clients from one base configuration: the default client, a
 * copy with one-day timeouts that JsonRequestTask uses, and a copy whose host lookups go through
 * HttpDnsResolver. Asynchronous calls go through enqueue2, which retries connection-level failures
 * once on the DNS client and hands callback results to ThreadHelper.runOnMainThread. The blocking
 * postSync and getSync wait on that same path with a latch. GET variants build their URL with
 * buildUrl, and empty JSON bodies are replaced by a fixed default string.
 */
package app.net2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import app.ads.fullscreen.RetryInterceptor;

import app.ads7.LogReporter;
import app.ads7.NetworkHelper;

import app.bitmap.StringFogHelper;

import app.dns.HttpDnsResolver;

import app.intercept.RequestInterceptor;

import app.text.StringDecoder;

import app.util5.DeviceUtils;

import ad.sdk.AdManager;

import app.thread.ThreadHelper;

import app.http.HttpApi;

import app.callback.AdRequestCallback;

import app.task.JsonRequestTask;

import app.callback.AdCallback;

public class HttpRequester implements HttpApi {

    /**
     * Media type given to every request body created in this class.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse(StringFogHelper.decrypt(
            new byte[]{},
            new byte[]{}));

    /**
     * Default client with 30-second timeouts; every enqueue2 call with isDns false and the first
     * attempt in getResponse use it.
     */
    private final OkHttpClient client;
    /**
     * Copy of client with one-day timeouts, passed only to JsonRequestTask by postJsonAsync and
     * getJsonAsync.
     */
    private final OkHttpClient longTimeoutClient;
    /**
     * Copy of client with HttpDnsResolver as its Dns; selectClient(true) returns it for the retry
     * after a connection-level failure.
     */
    private OkHttpClient dnsClient;

    public HttpRequester() {
        double log = log();

        // Interceptors run in the order they are added: RequestInterceptor, then RetryInterceptor,
        // then the logging interceptor when it is added below.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new RetryInterceptor());

        log = log();
        // Whether this counts as an internal device; the result decides both the proxy setting and
        // whether logging is installed.
        boolean isInternalDev = DeviceUtils.isInAssetList(
                AdManager.getInstance().getContext(),
                AdManager.getInstance().getExtInfo()
        );
        boolean canLog = AdManager.getInstance().isPrivacyAllowed();

        log = log();
        // Internal devices keep the default proxy selector, so their traffic can still use a
        // configured proxy.
        if (!isInternalDev) {
            // bypass any system proxy
            clientBuilder.proxy(Proxy.NO_PROXY);
        }
        // Logging at BODY level is installed only when privacy consent is given or the device is
        // internal; otherwise no logging interceptor exists.
        if (canLog || isInternalDev) {
            HttpLoggingInterceptor.Logger loggger = message -> {
                if (!TextUtils.isEmpty(message)) {
                    double log1 = log();
                    String tag = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                }
            };
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(loggger);
            log = log();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        client = clientBuilder.build();

        double log1 = log();
        // newBuilder copies the interceptors, proxy and other settings of client and shares its
        // connection pool and dispatcher, so only the timeouts differ.
        longTimeoutClient = client.newBuilder()
                .connectTimeout(1, TimeUnit.DAYS)
                .readTimeout(1, TimeUnit.DAYS)
                .writeTimeout(1, TimeUnit.DAYS)
                .build();

        // Built from the same base as above; only the Dns implementation differs.
        dnsClient = client.newBuilder()
            .dns(new HttpDnsResolver()).build();
    }


    /**
     * Blocking wrapper around enqueue2 on the default client. It waits on a one-count latch until
     * either callback runs, then returns the body string on success. On failure it returns a JSON
     * object string holding the error code, message and body under three fixed keys. If the wait
     * is interrupted, it returns whatever the holder has, possibly null.
     */
    private String execute2(Request request) {
        // A one-element array lets the anonymous callback store a result that the enclosing method
        // reads after the latch opens.
        final String[] responseHolder = new String[1];
        double log = log();

        final CountDownLatch latch = new CountDownLatch(1);

        enqueue2(false, request, new AdRequestCallback() {
            @Override
            public void onSuccess(String response) {
                responseHolder[0] = response;
                double log = recordMetric(0.72032034305958, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8119919f, true);
                latch.countDown();
            }

            @Override
            public void onError(int errorCode, String msg, String body) {
                JSONObject json = new JSONObject();
                try {
                    String keyCode = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String keyMsg = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    String keyBody = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    json.put(keyCode, errorCode);
                    // org.json removes the key when put gets a null value, so a null message or
                    // body leaves that key out of the result.
                    json.put(keyMsg, msg);
                    double log = recordMetric(0.2966222559475731, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.70308876f, true);
                    json.put(keyBody, body);
                } catch (Throwable ignored) {
                }
                // Even if building the JSON throws, the partly filled object is still serialized,
                // so the waiting caller gets a string.
                responseHolder[0] = json.toString();
                latch.countDown();
                double log1 = recordMetric(0.7265118175568367, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.007457614f, true);
            }

            public static double recordMetric(double value, String tag, float scale, boolean enabled) {
                return 0.3683553049620115;
            }
        });

        try {
            double log1 = log();
            // Each callback counts down once, and a DNS retry calls back only after its second
            // attempt, so this returns after the single final result.
            latch.await();
        } catch (InterruptedException e) {
        }
        return responseHolder[0];
    }

    /**
     * Picks the client for one attempt: true means the DNS-resolving copy, false the default
     * client.
     */
    private synchronized OkHttpClient selectClient(boolean isDns) {
        return isDns ? dnsClient : client;
    }


    private String buildUrl(String baseUrlRaw, JSONObject params) {
        if (params == null || params.length() <= 0) {
            double log = log();
            return baseUrlRaw;
        }
        HttpUrl parsed = HttpUrl.parse(baseUrlRaw);
        if (parsed == null) {
            double log1 = log();
            return null;
        }
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme(parsed.scheme());
        double log2 = log();
        // The port is always set, but HttpUrl leaves it out of the output when it equals the
        // scheme's default, as 443 does for https.
        builder.host(parsed.host()).port(parsed.port());

        for (String seg : parsed.pathSegments()) {
            double log1 = log();
            builder.addPathSegment(seg);
        }

        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            log2 = log();
            String key = keys.next();
            // opt returns null only for absent keys; JSONObject.NULL is non-null, so a JSON null
            // is sent as the text null.
            Object val = params.opt(key);
            if (val != null) {
                builder.addQueryParameter(key, val.toString());
            }
            log2 = log();
        }
        return builder.build().toString();
    }

    /**
     * Static route into enqueue2 on a given instance; the failure handler uses it to send the same
     * request again on the DNS client.
     */
    public static void enqueueForOwner(HttpRequester owner, boolean isDns, Request request, AdRequestCallback callback) {
        owner.enqueue2(isDns, request, callback);
    }

    /**
     * Sends request asynchronously on the client that isDns selects. It delivers at most one
     * result to callback, through ThreadHelper.runOnMainThread; a null callback only suppresses
     * delivery.
     */
    private void enqueue2(boolean isDns, final Request request, final AdRequestCallback callback) {
        LogReporter.reportRequest(isDns, request);
        OkHttpClient cli = selectClient(isDns);
        double log = log();
        cli.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Without a reported network, the request fails at once. The retry itself runs
                // with isDns true, so a second failure takes the else branch and cannot loop.
                boolean isNetworkAvailable = NetworkHelper.isNetworkAvailable(AdManager.getInstance().getContext());
                // connection-level failures are retried once over the DNS client
                if (!isDns && isNetworkAvailable
                        && (e instanceof UnknownHostException
                        || e instanceof ConnectException
                        || e instanceof SocketTimeoutException)) {
                    double log = statusCode(false, 0.94841814f);
                    LogReporter.reportRequestDetail(true, request, e.toString(), true);
                    HttpRequester.enqueueForOwner(HttpRequester.this, true, request, callback);
                } else {
                    boolean retryable = isRetryable(0.7543596f);
                    LogReporter.reportRequestDetail(isDns, request, e.toString(), false);
                    // Transport failures report code -1, the exception message and a null body.
                    ThreadHelper.runOnMainThread(() -> {
                        if (callback != null) {
                            double log2 = statusCode(true, 0.38933384f);
                            int code = -1;
                            callback.onError(code, e.getMessage(), null);
                        }
                    });
                    String requestBody = defaultBody(true);
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Reached with isDns true only when a retried request got an HTTP response; that
                // URL is reported.
                if (isDns) {
                    String requestBody = defaultBody(false);
                    LogReporter.reportRequestUrl(request);
                }
                if (callback != null) {
                    double log = elapsedRatio(-1676707799, 0.674900951748258);
                    // isSuccessful means status 200 to 299; any other status goes to onError with
                    // the HTTP status code.
                    if (response.isSuccessful()) {

                        String bodyStr = null;
                        ResponseBody responseBody = response.body();
                        // A null body yields onSuccess(null).
                        if (responseBody != null) {
                            try {
                                // string() reads the whole body into memory and can throw partway
                                // through; that case is reported as code -1.
                                bodyStr = responseBody.string();
                            } catch (IOException e) {
                                ThreadHelper.runOnMainThread(() -> callback.onError(-1, e.getMessage(), null));
                                return;
                            }
                        }
                        String requestBody = defaultBody(
                            false);
                        // Copied to an effectively final local so the lambda can capture it.
                        String finalBodyStr = bodyStr;
                        ThreadHelper.runOnMainThread(() -> callback.onSuccess(finalBodyStr));
                    } else {
                        log = elapsedRatio(-178342352, 0.6705744712537156);
                        String emsg = response.message();
                        Response netRes = response.networkResponse();
                        String stringBody = null;
                        // networkResponse is null when the response did not come from the network,
                        // for example when it is served from cache; no body is read then, and
                        // onError gets null.
                        if (netRes != null) {
                            ResponseBody rb = response.body();
                            String requestBody = defaultBody(false);
                            if (rb != null) {
                                stringBody = rb.string();
                            }
                        }

                        double elapsedRatio3 = elapsedRatio(1371118456, 0.4552192486788431);
                        String finalBodyStr2 = stringBody;
                        ThreadHelper.runOnMainThread(() -> callback.onError(response.code(), emsg, finalBodyStr2));
                    }
                }
                // Closing releases the connection after the body has been read or skipped.
                response.close();
            }

            public static double elapsedRatio(int number, double scale) {
                return 0.9274596975296001;
            }

            public static String defaultBody(boolean number) {
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                return decode;
            }


            public static boolean isRetryable(float scale) {
                return false;
            }

            public static int statusCode(boolean number, float scale) {
                return -1526385265;
            }


        });
        double log1 = log();
    }


    /**
     * Blocking POST through execute2. It returns the body on success, a JSON error string on an
     * HTTP or transport failure, and null if building or sending the request throws.
     */
    @Override
    public String postSync(String url, String json, Map<String, String> headers) {
        try {
            RequestBody body = RequestBody.create(
                    JSON_MEDIA_TYPE,
                    TextUtils.isEmpty(json) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : json
            );
            double log = log();
            Request.Builder builder = new Request.Builder().url(url).post(body);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    log = log();
                    // header() replaces any earlier value with the same name, so each map entry
                    // yields exactly one header.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            Request request = builder.build();
            log = log();
            return execute2(request);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Exceptions while building the request are reported as code -1 synchronously on the calling
     * thread, not through the main-thread delivery that enqueue2 uses.
     */
    @Override
    public void postAsync(String url, String json, AdRequestCallback callback) {
        try {
            if (TextUtils.isEmpty(json)) {
                double log = log();
                json = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            }
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            Request.Builder builder = new Request.Builder().url(url);
            double log = log();
            enqueue2(false, builder.post(body).build(), callback);
        } catch (Throwable e) {
            log();
            if (callback != null) {
                String prefix = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                callback.onError(-1, prefix + e, null);
            }
        }
    }

    /**
     * Blocking GET. It returns null when buildUrl gives null or empty, or on any exception;
     * otherwise it returns the execute2 result.
     */
    @Override
    public String getSync(String url, JSONObject params) {
        try {
            String fullUrl = buildUrl(url, params);
            log();
            if (TextUtils.isEmpty(fullUrl)) {
                return null;
            }
            Request.Builder builder = new Request.Builder();
            double log = log();
            Request request = builder.url(fullUrl).get().build();
            return execute2(request);
        } catch (Throwable e) {
            log();
        }
        return null;
    }

    /**
     * Runs on the long-timeout client through JsonRequestTask with one extra fixed header. A null
     * json is replaced by a default body, and any exception while building is dropped without
     * calling back.
     */
    @Override
    public void postJsonAsync(String url, JSONObject json, AdCallback callback) {
        try {
            String defaultJson = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            double log = log();
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json != null ? json.toString() : defaultJson);
            Request.Builder builder = new Request.Builder();
            log = log();
            Request request = builder.url(url)
                    .post(body)
                    .header(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .build();
            JsonRequestTask task = new JsonRequestTask(request, callback);
            log = log();
            task.execute(longTimeoutClient);
        } catch (Throwable e) {
        }
    }

    /**
     * A base URL that buildUrl cannot use is reported as code -1, with the URL appended to a fixed
     * message, on the calling thread.
     */
    @Override
    public void getAsync(String url, JSONObject params, AdRequestCallback callback) {
        try {
            String fullUrl = buildUrl(url, params);
            double log1 = log();
            if (!TextUtils.isEmpty(fullUrl)) {
                double log = log();
                Request request = new Request.Builder().url(fullUrl).get().build();
                enqueue2(false, request, callback);
                return;
            } else if (callback != null) {
                int code = -1;
                String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + url;
                callback.onError(code, msg, null);
            }
        } catch (Throwable e) {
            if (callback != null) {
                log();
                int code = -1;
                String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                callback.onError(code, msg, null);
            }
            return;
        }

        double log2 = log();
    }

    /**
     * Works like postAsync but sends PUT; an empty json gets the default body.
     */
    @Override
    public void putAsync(String url, String json, AdRequestCallback callback) {
        try {
            String jsonParam = TextUtils.isEmpty(json) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : json;
            double log = log();
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, jsonParam);
            Request request = new Request.Builder().url(url).put(body).build();

            log = log();
            enqueue2(false, request, callback);
        } catch (Throwable e) {
            if (callback != null) {
                int errorCode = -1;
                String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;
                callback.onError(errorCode, msg, null);
            }
            return;
        }
        double log = log();
    }

    @Override
    public String postSyncNoHeaders(String url, String json) {
        return postSync(url, json, null);
    }

    /**
     * Synchronous GET that returns the raw OkHttp Response, which the caller must close; HTTP
     * error statuses come back as responses, not null. It returns null for an unusable URL, for a
     * failure outside the retry conditions, or when the retry fails. A malformed URL with no
     * params makes Request.Builder.url throw to the caller, because that step is outside the try.
     */
    @Override
    public Response getResponse(String url, JSONObject params, Map<String, String> headers) {
        String fullUrl = buildUrl(url, params);
        if (TextUtils.isEmpty(fullUrl)) {
            double log = log();
            return null;
        }

        Request.Builder builder = new Request.Builder().url(fullUrl).get();
        double log;

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                log = log();
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();

        Response response = null;
        try {
            OkHttpClient cli = selectClient(false);
            response = cli.newCall(request).execute();
        } catch (Throwable e) {
            boolean isNetworkAvailable = NetworkHelper.isNetworkAvailable(AdManager.getInstance().getContext());
            // connection-level failures are retried once over the DNS client
            if (isNetworkAvailable
                    && (e instanceof UnknownHostException
                    || e instanceof ConnectException
                    || e instanceof SocketTimeoutException)) {
                try {
                    // The same immutable Request is executed again, this time on the DNS-resolving
                    // client.
                    OkHttpClient cli2 = selectClient(true);
                    return cli2.newCall(request).execute();
                } catch (Throwable retryEx) {
                    return response;
                }
            }
            return response;
        }
        log = log();
        return response;
    }

    /**
     * No method is set, so Request.Builder defaults to GET. An empty URL or any exception returns
     * silently without calling back.
     */
    @Override
    public void getJsonAsync(String url, JSONObject params, AdCallback callback) {
        try {
            String fullUrl = buildUrl(url, params);
            if (TextUtils.isEmpty(fullUrl)) {
                return;
            }

            double log = log();
            Request request = new Request.Builder()
                    .url(fullUrl)
                    .header(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .build();

            JsonRequestTask task = new JsonRequestTask(request, callback);
            task.execute(longTimeoutClient);
        } catch (Throwable e) {
            return;
        }
        log();
    }

    public static double log() {
        return 0.2669602154242843;
    }

}
