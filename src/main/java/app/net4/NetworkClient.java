/*
 * Adapts the app's IQfqNetworkCallback to the callback type of the weiak9 network layer, so that
 * get and post can hand requests to it. Each call wraps the caller's callback and passes the URL,
 * URI and JSON params to weiak9. The wrapper then forwards errors, finish, extra responses and
 * results back to the caller.
 */
package app.net4;

import android.text.TextUtils;

import androidx.activity.result.bshhuk3;

import com.alipay.sdk.m.n.kpdfoinbm1;
import com.alipay.sdk.http.weiak9;
import com.valdanor.tabs.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ads4.StringDecryptor;

/**
 * <pre>
 * desc   : 网络请求客户端实现，把上层回调转接到底层网络框架。
 * </pre>
 */
public class NetworkClient implements kpdfoinbm1 {

    /**
     * 将上层回调包装为底层网络框架的回调，callback 为空时返回 null。
     */
    private <T> weiak9.u3949 wrapCallback(final IQfqNetworkCallback<T> callback) {
        // A null callback yields a null wrapper, which is passed on to weiak9 as is.
        if (callback == null) {
            return null;
        }
        return new weiak9.u3949<T>(callback.getClazz()) {
            @Override
            public void onError(int statusCode, String message, String faultMessage) {
                super.onError(statusCode, message, faultMessage);
                // faultMessage wins when it is non-empty; a null or empty one falls back to
                // message.
                callback.onError(TextUtils.isEmpty(faultMessage) ? message : faultMessage);
            }

            @Override
            public void onFinish(boolean isCache) {
                callback.onFinish(isCache);
            }

            @Override
            public void onExtResponse(bshhuk3 response) {
                try {
                    // The response is serialized to JSON and parsed back into a JSONObject. A null
                    // or empty string skips the callback, and a parse failure is only printed.
                    String jsonStr = JsonUtils.toJson(response);
                    if (jsonStr != null && jsonStr.length() > 0) {
                        callback.onExtResponse(new JSONObject(jsonStr));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(T tValue) {
                callback.onSuccess(tValue);
            }
        };
    }

    @Override
    public <T> void get(String url, String uri, JSONObject paramsObject, final IQfqNetworkCallback<T> callback) {
        // get and post differ only in the first weiak9 call; both then chain the params and the
        // wrapped callback.
        weiak9.㞡(url, uri)
                .㭇(paramsObject)
                .㾃(wrapCallback(callback));
    }

    @Override
    public <T> void post(String url, String uri, JSONObject paramsObject, final IQfqNetworkCallback<T> callback) {
        weiak9.㕬(url, uri)
                .㭇(paramsObject)
                .㾃(wrapCallback(callback));
    }

    @Override
    public String getVersion() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

}
