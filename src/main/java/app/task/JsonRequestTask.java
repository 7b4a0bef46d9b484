/*
 * Sends one OkHttp request asynchronously and reports the outcome through the callback, switched
 * to the main thread. A network failure, or a body that cannot be read as a JSON object, reports
 * code -1 with the exception message. A non-2xx reply reports its HTTP code and status message.
 * With a null callback the request still runs, but nothing is reported.
 */
package app.task;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.callback.AdCallback;
import app.thread.ThreadHelper;

/**
 * Sends one request and hands its body, read as a JSON object, to the callback on the main thread.
 */
public class JsonRequestTask {

    private final Request request;
    private final AdCallback callback;

    public JsonRequestTask(Request request, AdCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute(OkHttpClient client) {
        // enqueue runs the call on OkHttp's dispatcher threads, so both handlers below start off
        // the main thread and must hop back before calling the callback.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the body on every exit, including the early returns,
                // which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(response.code(), response.message());
                        return;
                    }
                    JSONObject json;
                    try {
                        // A missing, empty or non-object body throws here. For example, the text
                        // "[1,2]" is rejected and ends in onError(-1, message) rather than
                        // onSuccess.
                        json = new JSONObject(body != null ? body.string() : null);
                    } catch (Exception e) {
                        deliverError(-1, e.getMessage());
                        return;
                    }
                    if (callback != null) {
                        ThreadHelper.runOnMainThread(() -> callback.onSuccess(json));
                    }
                }
            }
        });
    }

    /**
     * Shared by every failure path, so error delivery always goes through the same main-thread
     * switch.
     */
    private void deliverError(int code, String message) {
        if (callback != null) {
            ThreadHelper.runOnMainThread(() -> callback.onError(code, message));
        }
    }
}
