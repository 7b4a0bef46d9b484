package com.alipay.sdk.http;

import com.alipay.sdk.net.http.HttpRequest;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * {@link HttpRequest} under the names its callers use: 㞡/㕬 build a GET/POST request for base URL and path,
 * 㙡 a POST request, 㥉 sets the base URL, ଣ the path, 㭇 the params, ೞ adds one param, ຝ sends it through
 * OkHttp, 㾃 executes it; {@link u3949} is its response callback.
 */
public class weiak9 extends HttpRequest {

    public weiak9(boolean isGet) {
        super(isGet);
    }

    public static weiak9 㞡(String baseUrl, String path) {
        weiak9 request = new weiak9(true);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    public static weiak9 㕬(String baseUrl, String path) {
        weiak9 request = new weiak9(false);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    public static weiak9 㙡() {
        return new weiak9(false);
    }

    public weiak9 㥉(String baseUrl) {
        setBaseUrl(baseUrl);
        return this;
    }

    public weiak9 ଣ(String path) {
        setPath(path);
        return this;
    }

    public weiak9 㭇(JSONObject params) {
        setParams(params);
        return this;
    }

    public weiak9 ೞ(String key, Object value) {
        addParam(key, value);
        return this;
    }

    public weiak9 ຝ() {
        enableOkHttp();
        return this;
    }

    public <T> void 㾃(ResponseCallback<T> callback) {
        execute(callback);
    }

    public abstract static class u3949<T> extends ResponseCallback<T> {

        public u3949(Class<T> clazz) {
            super(clazz);
        }

        public u3949(Type type) {
            super(type);
        }
    }
}
