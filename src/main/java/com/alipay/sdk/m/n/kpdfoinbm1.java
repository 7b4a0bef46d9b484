package com.alipay.sdk.m.n;

import org.json.JSONObject;

/**
 * The network layer that the SDK pages use: GET and POST of a path on a base URL, answered through
 * {@link IQfqNetworkCallback}; implemented by app.net4.NetworkClient.
 */
public interface kpdfoinbm1 {

    interface IQfqNetworkCallback<T> {

        Class<T> getClazz();

        void onSuccess(T model);

        void onExtResponse(JSONObject ext);

        void onError(String message);

        void onFinish(boolean success);
    }

    <T> void get(String url, String uri, JSONObject paramsObject, IQfqNetworkCallback<T> callback);

    <T> void post(String url, String uri, JSONObject paramsObject, IQfqNetworkCallback<T> callback);

    String getVersion();
}
