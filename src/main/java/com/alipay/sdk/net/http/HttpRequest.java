/*
 * Sends HTTP GET or POST requests to a base URL plus a path and turns the JSON replies into typed
 * results through ResponseCallback. Callers set up a request with the fluent setters and then call
 * execute. execute fills in a default base URL, checks the URL, copies the request details into
 * the callback, and then hands off to executeGet or executePost. With enableOkHttp those methods
 * enqueue an OkHttp call on a lazily built client; without it they pass base URL, path, params and
 * callback to BridgeFacade storage. ResponseCallback parses the body, checks a status field,
 * extracts the model and an extension object, then fires the success hooks.
 */
package com.alipay.sdk.net.http;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.activity.result.bshhuk3;
import androidx.annotation.NonNull;

import com.valdanor.tabs.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;

import app.util5.DeviceUtils;

import ads4.StringDecryptor;

import app.intercept.RequestInterceptor;

import app.bridge.BridgeFacade;

import app.coin.UserCoinManager;

import ad.sdk.AdManager;

import app.callback.AdRequestCallback;

import app.thread.ThreadHelper;

public class HttpRequest {
    public String path;
    /**
     * When true, requests go through OkHttp and its client may get RequestInterceptor; only
     * enableOkHttp sets it and nothing resets it.
     */
    private boolean useOkHttp;
    /**
     * Both clients belong to this instance and are built on first use, but their creation is
     * guarded by a lock on the class object shared by all instances.
     */
    private OkHttpClient client;
    private OkHttpClient altClient;
    public String baseUrl;
    /**
     * Sent as query parameters for GET and as the request body for POST; null means no parameters.
     */
    public JSONObject params;
    private final boolean isGet;
    private String contentType;
    private boolean noInterceptor;
    private String keyName4Model;
    private String keyName4Status;
    /**
     * The status value that counts as success in handleStatusCode; defaults to 0.
     */
    private int keyValue4Status = 0;

    public HttpRequest(boolean isGet) {
        this.isGet = isGet;
    }

    public static HttpRequest newPostRequest() {
        return new HttpRequest(false);
    }

    public static HttpRequest newGetRequest() {
        return new HttpRequest(true);
    }

    public static HttpRequest newPostRequestWithUrl(String baseUrl, String path) {
        HttpRequest request = new HttpRequest(false);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    public static HttpRequest newGetRequestWithUrl(String baseUrl, String path) {
        HttpRequest request = new HttpRequest(true);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    /**
     * 创建OkHttpClient客户端（资产列表中使用代理）
     */
    private OkHttpClient createClient() {
        // Every connect, read and write timeout is 30 seconds; flags are read at build time, so
        // later setter calls do not change a client already cached.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        
        // 添加请求拦截器（根据开关控制）
        if (useOkHttp && !noInterceptor) {
            // Added only in OkHttp mode when setNoInterceptor was not called before the client was
            // first built.
            builder.addInterceptor(new RequestInterceptor());
        }

        // 含在资产列表中使用代理
        boolean isInAsset = DeviceUtils.isInAssetList(AdManager.getInstance().getContext(), AdManager.getInstance().getExtInfo());
        boolean hasPrivacyPermission = AdManager.getInstance().isPrivacyAllowed();
        // NO_PROXY makes connections go direct and ignore any system proxy whenever the device is
        // not in the asset list.
        if (!isInAsset) {
            // 如果不在资产列表中，则使用NO_PROXY
            builder.proxy(Proxy.NO_PROXY);
        }
        // 添加日志拦截器
        if (hasPrivacyPermission || isInAsset) {
            // A BODY-level logging interceptor is added when either privacy is allowed or the
            // device is in the asset list.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
                if (!TextUtils.isEmpty(message)) {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    /**
     * 获取默认客户端（懒加载）
     */
    private OkHttpClient getClient() {
        // Checks once without the lock and again inside it, so concurrent first calls build only
        // one client.
        if (client == null) {
            synchronized (HttpRequest.class) {
                if (client == null) {
                    client = createClient();
                }
            }
        }
        return client;
    }

    /**
     * 获取启用 OkHttp 时使用的客户端（懒加载）
     */
    private OkHttpClient getAltClient() {
        if (altClient == null) {
            synchronized (HttpRequest.class) {
                if (altClient == null) {
                    altClient = createClient();
                }
            }
        }
        return altClient;
    }

    /**
     * 验证URL是否有效
     */
    private boolean isValidUrl() {
        // Relies on execute having already replaced a null path with an empty string; the whole
        // concatenation must match WEB_URL.
        String url = baseUrl + path;
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * 构建URL（添加GET请求参数）
     */
    private String buildUrl(String url, JSONObject params) {
        // With no parameters the URL comes back unchanged, even if OkHttp could not parse it.
        if (params != null && params.length() > 0) {
            // 解析URL
            HttpUrl httpUrl = HttpUrl.parse(url);
            // An unparseable URL yields null, which executeGet reports as an error.
            if (httpUrl == null) {
                return null;
            }
            
            // 构建新的URL
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                    .scheme(httpUrl.scheme())
                    .host(httpUrl.host())
                    .port(httpUrl.port());
            
            // 复制原有路径
            for (String segment : httpUrl.pathSegments()) {
                urlBuilder.addPathSegment(segment);
            }
            
            // 添加查询参数
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = params.opt(key);
                if (value != null) {
                    // Each value is sent as its toString text, so a nested object or array goes
                    // out as JSON text.
                    urlBuilder.addQueryParameter(key, value.toString());
                }
            }
            return urlBuilder.build().toString();
        }
        
        return url;
    }

    private OkHttpClient selectClient() {
        return useOkHttp ? getAltClient() : getClient();
    }

    /**
     * 发送请求并处理响应
     */
    private void enqueueRequest(Request request, ResponseCallback callback) {
        OkHttpClient currentClient = selectClient();
        currentClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures reach the callback on the main thread with code -1 and the
                // exception message.
                ThreadHelper.runOnMainThread(() -> {
                    if (callback != null) {
                        int errorCode = -1;
                        callback.onError(errorCode, e.getMessage(), null);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        final String body;
                        try {
                            // The body is read here on the OkHttp worker thread because string()
                            // blocks; a read failure goes through onFailure as a code -1 error.
                            body = responseBody != null ? responseBody.string() : null;
                        } catch (IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        ThreadHelper.runOnMainThread(() -> callback.onSuccess(body));
                    } else {
                        int code = response.code();
                        String message = response.message();
                        // The error body is read only when there was a real network response;
                        // otherwise null is passed as the error body.
                        String body = response.networkResponse() != null && response.body() != null ? response.body().string() : null;
                        ThreadHelper.runOnMainThread(() -> callback.onError(code, message, body));
                    }
                }
                // Closing frees the connection and runs even when there is no callback.
                response.close();
            }
        });
    }


    public HttpRequest setKeyName4Model(String keyName4Model) {
        this.keyName4Model = keyName4Model;
        return this;
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public HttpRequest addParam(String key, Object value) {
        // params is created on first use. A JSONException from put, for example on a non-finite
        // double, is printed and that value is dropped.
        if (this.params == null) {
            this.params = new JSONObject();
        }
        try {
            this.params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public HttpRequest enableOkHttp() {
        this.useOkHttp = true;
        return this;
    }

    public HttpRequest setKeyName4Status(String keyName4Status) {
        this.keyName4Status = keyName4Status;
        return this;
    }

    public HttpRequest setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public HttpRequest setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequest setNoInterceptor() {
        this.noInterceptor = true;
        return this;
    }

    public HttpRequest setParams(JSONObject params) {
        // Replaces anything added through addParam; a later addParam writes into this same object.
        this.params = params;
        return this;
    }

    public HttpRequest setKeyValue4Status(int keyValue4Status) {
        this.keyValue4Status = keyValue4Status;
        return this;
    }

    /**
     * 执行POST请求
     * - Content-Type 以指定前缀开头时：使用 FormBody 提交参数。
     */
    public <T> void executePost(ResponseCallback<T> callback) {
        if (useOkHttp) {
            RequestBody requestBody;
            // 按 Content-Type 前缀选择 FormBody
            if (!TextUtils.isEmpty(contentType) && contentType.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                if (params != null && params.length() > 0) {
                    Iterator<String> keys = params.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = params.optString(key);
                        // addEncoded sends values as given without percent-encoding, so callers
                        // must pre-encode characters such as & or =; optString turns nested values
                        // into text.
                        formBodyBuilder.addEncoded(key, value);//Encoded编码，不转换原始值
                    }
                }
                requestBody = formBodyBuilder.build();
            } else {
                // 其他类型使用字符串请求体提交
                requestBody = RequestBody.create(
                        MediaType.parse(TextUtils.isEmpty(contentType) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : contentType),
                        params == null ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : params.toString()
                );
            }

            // Unlike execute, this path applies no default base URL and no URL check.
            Request request = new Request.Builder()
                    .url(baseUrl + path)
                    .post(requestBody)
                    .build();
            enqueueRequest(request, callback);
        }  else {
            BridgeFacade.getStorage().sendEvent( baseUrl, path, params, callback);
        }
    }

    public <T> void execute(ResponseCallback<T> callback) {
        // An empty base URL is replaced by the device token followed by a decoded suffix.
        if (DeviceUtils.isNullOrEmpty(baseUrl)) {
            baseUrl = AppConfig.getDeviceToken()  + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (path == null){
            path = "";
        }
        // An invalid URL returns silently; the callback gets neither onError nor onFinish.
        if (!isValidUrl()) {
            return;
        }
        if (callback != null) {
            // Must run before dispatch so the callback holds the key names and status value it
            // uses when parsing the reply.
            callback.setRequestBody(isGet, baseUrl + path, params, keyName4Model, keyName4Status, keyValue4Status);
        }
        if (isGet) {
            executeGet(callback);
        } else {
            executePost(callback);
        }

    }

    public <T> void executeGet(ResponseCallback<T> callback) {
        if (useOkHttp) {
            String url = buildUrl(baseUrl + path, this.params);
            // A URL that buildUrl cannot parse is reported at once on the caller's thread, with
            // code -1 and the URL appended to the message.
            if (TextUtils.isEmpty(url)) {
                if (callback != null) {
                    callback.onError(-1, StringDecryptor.decrypt(new byte[]{}, new byte[]{})  + baseUrl + path, null);
                }
            } else {
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                enqueueRequest(request, callback);
            }
        }  else {
            // Without OkHttp, base URL, path, params and callback go unchanged to the bridge
            // storage.
            BridgeFacade.getStorage().sendRequest( baseUrl, path, params, callback);
        }
    }

    /**
     * 响应回调接口
     */
    public static abstract class ResponseCallback<T> implements AdRequestCallback {
        /**
         * Set by setRequestBody from the owning HttpRequest before the call is sent; message is
         * set only when parsing a success body fails.
         */
        private boolean isGetMethod;
        private String keyName4Model;
        private String keyName4Status;
        private int keyValue4Status = 0;
        private String message;
        private JSONObject params;
        private String requestUrl;
        private Class<T> clazz;
        private Type type;

        /**
         * When clazz is given it drives handleModel; otherwise the generic type is used.
         */
        public ResponseCallback(Class<T> clazz) {
            this.clazz = clazz;
        }

        public ResponseCallback(Type type) {
            this.type = type;
        }

        public void onError(String msg) {

        }
        public void onSuccess(T model) {

        }

        public void onResponse(JSONObject response) {

        }

        public void onExtResponse(bshhuk3 response) {

        }

        public void onFinish(boolean success) {
        }

        /**
         * Builds a text report of result, method, URL, params and response; the message section is
         * added only after a failed success parse.
         */
        private void printResponse(boolean success, String response) {
            StringBuilder stringBuilder = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(success);
            stringBuilder.append("\n");

            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(isGetMethod ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append("\n");

            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(requestUrl);
            stringBuilder.append("\n");

            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(params);
            stringBuilder.append("\n");

            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            stringBuilder.append(response);
            stringBuilder.append("\n");

            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(message)) {
                stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                stringBuilder.append(message);
                stringBuilder.append("\n");

                stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            stringBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            stringBuilder.toString();
        }

        private void handleExt(JSONObject response) {
            // Looks for an extension object under a decoded key. UserCoinManager receives it
            // before onExtResponse, so subclasses see the state after it has been applied.
            JSONObject extJson = response.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (extJson != null) {
                bshhuk3 extResponse = JsonUtils.fromJson(extJson.toString(), bshhuk3.class);

                // 交由 UserCoinManager 处理
                UserCoinManager.getInstance().applyResponse(extResponse);

                onExtResponse(extResponse);
            }
        }

        private T handleModel(JSONObject response) {
            String keyName4Model = getKeyName4Model();
            T model = null;
            // A missing model key or a null value leaves the model null, and onSuccess still
            // receives that null.
            if (response.has(keyName4Model)) {
                Object jsonObject = response.opt(keyName4Model);
                if(jsonObject != null) {
                    // A value whose text equals a decoded constant is also treated as no model.
                    if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(jsonObject.toString())) {
                        // 根据 response 解析成返回实体类
                        if (clazz != null) {
                            // A JSONObject target gets the raw value and a String target gets its
                            // text; any other class is parsed through JsonUtils.
                            if (clazz == JSONObject.class){
                                model = (T) jsonObject;
                            } else if (clazz == String.class) {
                                model = (T) jsonObject.toString();
                            } else {
                                model = JsonUtils.fromJson(jsonObject.toString(), clazz);
                            }
                        }else {
                            model = JsonUtils.fromJson(jsonObject.toString(), type);
                        }
                    }
                }

            }
            return model;
        }
        private void handleStatusCode(JSONObject response) throws QfqHttpException {
            // A fixed decoded status key takes priority, and the configured key is read only when
            // it is absent. With status value 0 and a reply code of 1, QfqHttpException is thrown;
            // a JSONException, such as a non-integer code, is swallowed and the reply counts as
            // success.
            try {
                String msg = "";
                if (response.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))){
                    int code = response.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (code!= getKeyValue4Status()) {
                        msg = response.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw new QfqHttpException(msg);
                    }
                } else if (response.has(getKeyName4Status())){
                    int code = response.getInt(getKeyName4Status());
                    if (code != getKeyValue4Status()) {
                        // 优先取第一个消息字段，缺失时再取第二个
                        if (response.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            msg = response.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        } else if (response.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            msg = response.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        throw new QfqHttpException(msg);
                    }
                }

            } catch (JSONException e) {
            }
        }

        private void setRequestBody(boolean isGetMethod, String url, JSONObject params, String keyName4Model, String keyName4Status, int keyValue4Status) {
            this.isGetMethod = isGetMethod;
            this.requestUrl = url;
            this.params = params;
            // An empty model or status key name falls back to a decoded default name.
            this.keyName4Model = TextUtils.isEmpty(keyName4Model) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : keyName4Model;
            this.keyName4Status = TextUtils.isEmpty(keyName4Status) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : keyName4Status;
            this.keyValue4Status = keyValue4Status;
        }

        public String getKeyName4Model() {
            return keyName4Model;
        }

        public String getKeyName4Status() {
            return keyName4Status;
        }

        public int getKeyValue4Status() {
            return keyValue4Status;
        }

        @Override
        public void onError(int code, String errorMsg, String errorBody) {
            // Fans out in this order: message-only onError, onFinish(false), then the report,
            // which prefers the error body when there is one.
            onError(errorMsg);
            onFinish(false);
            printResponse(false, !TextUtils.isEmpty(errorBody) ? errorBody : errorMsg);
        }

        @Override
        public void onSuccess(String result) {
            // onResponse sees the raw JSON before the status check, so it runs even for replies
            // that then fail.
            try {
                // 根据 response 解析成JsonObject
                JSONObject response = new JSONObject(result);
                onResponse(response);
                // 检查错误码
                handleStatusCode(response);
                // 解析数据并回调
                T model = handleModel(response);
                handleExt(response);
                onSuccess(model);
                onFinish(true);
                printResponse(true, result);
            } catch (Exception e) {
                // Any exception ends here, including a null body or one thrown by an overridden
                // onSuccess, so onError and onFinish(false) can follow a success hook.
                message = result;
                onError(-1, e.getMessage(), null);
            }
        }
    }

    /**
     * Carries the server's failure message from handleStatusCode to the catch in onSuccess, which
     * passes it to onError.
     */
    public static class QfqHttpException extends Exception {
        public QfqHttpException(String message) {
            super(message);
        }
    }
}
