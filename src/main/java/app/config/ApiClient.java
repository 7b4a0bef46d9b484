package app.config;

import androidx.core.content.pm.xnbbs3;

/**
 * Preloading and readiness of ads by ad code: each request* loads one ad type for a code into the ad cache, each is*
 * tells whether an ad of one type is cached for a code. Implemented by ads.loader.AdLoaderImpl.
 */
public interface ApiClient {

    /** Result of a preload. */
    interface RequestCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

    ApiClient requestWithRetry(String code, boolean isNative, RequestCallback callback);

    ApiClient requestOptions(String code, RequestCallback callback);

    ApiClient requestGet(String code, RequestCallback callback);

    ApiClient requestPost(String code, RequestCallback callback);

    ApiClient requestPut(String code, RequestCallback callback);

    ApiClient requestHead(String code, RequestCallback callback);

    ApiClient requestPatch(String code, RequestCallback callback);

    ApiClient requestDelete(String code, RequestCallback callback);

    boolean isCached(String code);

    boolean isOnline(String code);

    boolean isBlocked(String code);

    boolean isLoaded(String code);

    boolean isSecure(String code);

    boolean isReachable(String code);

    boolean isExpired(String code);

    xnbbs3 resolveEntry(int type, String code);
}
