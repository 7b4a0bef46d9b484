package app.callback;

/**
 * Answer of a backend request: the response body on success, or the error code, message and error body.
 */
public interface AdRequestCallback {

    void onSuccess(String result);

    void onError(int code, String msg, String body);
}
