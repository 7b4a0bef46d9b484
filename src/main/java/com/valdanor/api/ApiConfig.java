package com.valdanor.api;

import android.text.TextUtils;

/**
 * Base URLs of the app's backend API.
 * The host is set with {@link #setBaseUrl(String)} or the system property {@value #BASE_URL_PROPERTY}
 * (the local backend stand-in in stubs/ sets it when it starts); without either it is empty.
 */
public class ApiConfig {

    public static final String BASE_URL_PROPERTY = "app.api.baseUrl";

    private static volatile String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        String url = baseUrl;
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty(BASE_URL_PROPERTY, "");
        }
        return url;
    }

    public static String getBaseUrlV2() {
        return getBaseUrl();
    }

    public static String getBaseUrlV4() {
        return getBaseUrl();
    }

    public static String getDeviceToken() {
        return getBaseUrl();
    }

    public static String buildPrefix() {
        return getBaseUrl();
    }

    public static String buildSuffix() {
        return getBaseUrl();
    }

    public static String getWithdrawBaseUrl() {
        return getBaseUrl();
    }

    public static String syncAccountStatusUrl() {
        return getBaseUrl();
    }

    public static String getWebPageBaseUrl() {
        return getBaseUrl();
    }

    public static String getMainUrl() {
        return getBaseUrl();
    }

    public static String getHostUrl(String path, boolean secure) {
        return getBaseUrl() + (path == null ? "" : path);
    }
}
