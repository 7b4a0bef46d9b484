package com.valdanor.f0;

import org.json.JSONObject;

/**
 * Network loader handed to the SDK-style modules (Alipay authorisation): GET and POST to the app's backend by path.
 */
public interface xdjrdrydfw4 {

    String getHostUrl(String path, boolean secure);

    String getMainUrl();

    void getQfqDataWithPath(String path, String param, JSONObject jsonObject, QfqNetworkCallback listener);

    void getQfqDataWithPath4Other(String path, String param, JSONObject jsonObject, QfqNetworkCallback listener);

    void postQfqDataWithPath(String path, String param, JSONObject jsonObject, QfqNetworkCallback listener);

    void postQfqDataWithPath4Other(String path, String param, JSONObject jsonObject, QfqNetworkCallback listener);

    interface QfqNetworkCallback {
        void onErrorResponse(String error);

        void onResponse(JSONObject response);
    }
}
