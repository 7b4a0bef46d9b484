/*
 * Drives an Alipay account-authorization flow and reports one success or failure to an
 * AuthLauncher.AuthCallback. Both launch paths first need an auth string fetched from a backend
 * through the config's network loader; it is cached in authInfo, and when it is missing,
 * cancelAuth fetches it and handleCheckResult re-enters the launch method that was chosen.
 * launchAuth hands that string to OpenAuthTask and continues in onAlipayCallback. launchAuthCustom
 * builds a sorted, URL-encoded query, has the backend extend it, runs AuthTask.authV2 on a worker
 * thread and parses the reply on the main looper. On success both paths post the returned code to
 * the backend in submitAuthResult, and onSetup must run first because every backend step stops
 * when config is null.
 */
package app.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.qevea8;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.OpenAuthTask;
import com.valdanor.f0.xdjrdrydfw4;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import auth.AuthLauncher;

public class AlipayAuthManager implements AuthLauncher {
    private final String tag = AlipayAuthManager.class.getSimpleName();

    /**
     * Set only by onSetup; while it is null, launchAuthFlow fails at once and startSignedAuth and
     * submitAuthResult return without reporting anything.
     */
    private qevea8 config;
    /**
     * Caller's callback for the current launch; deliverResult reports through it once and then
     * clears it, so later results of the same flow are dropped.
     */
    private AuthLauncher.AuthCallback callback;
    /**
     * Cached after the first successful fetch in launchAuthFlow, so later launches on this
     * instance skip the backend fetch and go straight to Alipay.
     */
    private String authInfo;
    private String accountId;
    /**
     * Remembers which launch method started the flow, so handleCheckResult re-enters the same one
     * after the auth string has been fetched.
     */
    private boolean useAlternateFlow;
    /**
     * Built by buildSignedQuery and then extended with the backend's reply; the worker task reads
     * this field when it runs, not when it is created.
     */
    private String signedQuery;
    /**
     * Static, so the task and handler are shared by every instance; startSignedAuth resets both on
     * each call.
     */
    private static Runnable pendingTask;
    private static Handler mainHandler;

    @Override
    public void onSetup(qevea8 config) {
        this.config = config;
    }

    @Override
    public void launchAuth(Activity activity, String orderInfo, int stage, AuthLauncher.AuthCallback callback) {
        // Stored before any branch, because handleCheckResult passes this field back into
        // launchAuth once the auth string arrives.
        this.callback = callback;
        useAlternateFlow = false;

        // With no cached auth string, the flow detours through cancelAuth, which fetches it and
        // calls this method again, this time taking the else branch.
        if (TextUtils.isEmpty(authInfo)) {
            cancelAuth(activity, orderInfo, stage);
        } else {
            Map<String, String> params = new HashMap<>();
            // The single extra parameter wraps the cached authInfo between two fixed strings.
            params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}),
                    u216b.u3949.㥉(new byte[]{}, new byte[]{}) + authInfo
                    + u216b.u3949.㥉(new byte[]{}, new byte[]{}));
            String outerInfo = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + orderInfo;

            OpenAuthTask openAuthTask = new OpenAuthTask(activity);
            // The result lambda captures the activity so onAlipayCallback can go on to
            // submitAuthResult with it.
            openAuthTask.execute(outerInfo, OpenAuthTask.BizType.AccountAuth, params, (resultCode, resultMsg, bundle) -> onAlipayCallback(activity, resultCode, resultMsg, bundle), false);
        }
    }

    @Override
    public void launchAuthFlow(Activity activity, String requestBody, int stage, AuthLauncher.AuthCallback callback) {
        // Unlike startSignedAuth, this method reports a missing config or loader to the callback
        // it is given.
        if (config == null) {
            String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (config.getQfqNetworkLoader() == null) {
            String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
            }
        } else if (TextUtils.isEmpty(authInfo)) {
            JSONObject data = new JSONObject();
            try {
                data.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), requestBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            xdjrdrydfw4.QfqNetworkCallback networkCallback = new xdjrdrydfw4.QfqNetworkCallback() {
                @Override
                public void onErrorResponse(String error) {
                    String log = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + error;
                    if (callback != null) {
                        callback.onResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(JSONObject response) {
                    String log = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + response;
                    JSONObject body = null;
                    // JSONObject.optInt returns 0 when the key is absent, so a response without
                    // that field is treated like a zero code and the nested object is read.
                    if (response != null && response.optInt(u216b.u3949.㥉(new byte[]{}, new byte[]{})) == 0) {
                        body = response.optJSONObject(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                    }

                    if (body != null) {
                        // optString returns an empty string for a missing key, so a body without
                        // the auth field lands in the failure branch below.
                        authInfo = body.optString(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                        accountId = body.optString(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(authInfo)) {
                            if (callback != null) {
                                callback.onResult(true, authInfo);
                            }
                        } else {
                            String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{});
                            if (callback != null) {
                                callback.onResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                            }
                        }
                    } else if (callback != null) {
                        callback.onResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // This fetch passes null where the signed path passes the loader's main URL.
            config.getQfqNetworkLoader().getQfqDataWithPath(null, u216b.u3949.㥉(new byte[]{}, new byte[]{}), data, networkCallback);
        } else if (callback != null) {
            callback.onResult(true, authInfo);
        }
    }

    @Override
    public void launchAuthCustom(Activity activity, String orderInfo, int stage, AuthLauncher.AuthCallback callback) {
        // Set before the fetch can happen, so a later handleCheckResult routes back here rather
        // than to launchAuth.
        useAlternateFlow = true;
        this.callback = callback;

        if (TextUtils.isEmpty(authInfo)) {
            cancelAuth(activity, orderInfo, stage);
        } else {
            // Results reach the caller through the callback field via deliverResult.
            startSignedAuth(activity, callback);
        }
    }

    @Override
    public void cancelAuth(Activity activity, String message, int stage) {
        // Wraps the fetch result, so success re-launches auth and failure is delivered to the
        // stored callback with the fetch's message.
        AuthLauncher.AuthCallback checkCallback =
                (result, info) -> handleCheckResult(activity, message, stage, result, info);

        launchAuthFlow(activity, message, stage, checkCallback);
    }

    public void startSignedAuth(Activity activity, AuthLauncher.AuthCallback callback) {
        // Returns without calling any callback, so the caller hears nothing when config or its
        // loader is missing.
        if (config == null) {
            String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{});
            return;
        }

        if (config.getQfqNetworkLoader() == null) {
            String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{});
        } else {
            String requestId = createRequestId();
            // buildParams reads authInfo and accountId, so this needs the fetch in launchAuthFlow
            // to have filled them.
            Map<String, String> params = buildParams(requestId, true);
            signedQuery = buildSignedQuery(params);
            // each signed auth builds its task and result handler for this activity and manager
            pendingTask = null;
            mainHandler = null;

            JSONObject data = new JSONObject();
            try {
                data.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), config.getAppId());
                data.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), signedQuery);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Kept in a local; the post below sends the JSON object itself.
            final String payload = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + data.toString();
            xdjrdrydfw4.QfqNetworkCallback callback2 =
                    new xdjrdrydfw4.QfqNetworkCallback() {
                        @Override
                        public void onErrorResponse(String error) {
                            String log = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + error;
                            deliverResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            String log = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + response.toString();
                            try {
                                // A non-zero code goes to onErrorResponse, which reports failure
                                // through deliverResult.
                                if (response.optInt(u216b.u3949.㥉(new byte[]{}, new byte[]{})) == 0) {
                                    JSONObject resp = response.optJSONObject(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                                    // If the nested object is missing, resp is null and this call
                                    // throws; the catch below turns that into a failure through
                                    // onErrorResponse.
                                    String queryStr = resp.optString(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                                    if (!TextUtils.isEmpty(queryStr)) {
                                        // The backend's string is appended to the locally built
                                        // query, and the combined text is what authV2 receives.
                                        signedQuery = signedQuery + u216b.u3949.㥉(new byte[]{}, new byte[]{}) + queryStr;
                                        String queryLog = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + signedQuery;
                                        if (pendingTask == null) {
                                            // The SDK call blocks, so it runs off the main thread and posts its result back
                                            pendingTask =
                                                    () -> {
                                                        Map<String, String> authResult =
                                                                new AuthTask(activity).authV2(signedQuery, true);
                                                        Message obj = new Message();
                                                        obj.what = 0;
                                                        obj.obj = authResult;
                                                        mainHandler.sendMessage(obj);
                                                    };
                                        }

                                        // Starts a new thread for each successful reply; the task
                                        // sends its result through mainHandler, which is assigned
                                        // after the post below is issued.
                                        new Thread(pendingTask).start();
                                    } else {
                                        String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{});
                                        deliverResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                                    }
                                } else {
                                    onErrorResponse("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onErrorResponse(e.getMessage());
                            }
                        }
                    };
            config.getQfqNetworkLoader().postQfqDataWithPath(config.getQfqNetworkLoader().getMainUrl(), u216b.u3949.㥉(new byte[]{}, new byte[]{}), data, callback2);
            // Built on the main looper so handleMessage, and therefore deliverResult and
            // submitAuthResult, run on the UI thread.
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message message) {
                        super.handleMessage(message);
                        Map<String, String> resultMap = (Map) message.obj;
                        String memo = resultMap.get(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                        // Builds one text line per entry of the SDK's result map without affecting
                        // the outcome.
                        Iterator iterator = resultMap.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                            String line = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + entry.getKey()
                                    + u216b.u3949.㥉(new byte[]{}, new byte[]{}) + entry.getValue();
                        }

                        // If the memo value is empty, no branch runs and no result is delivered.
                        if (!TextUtils.isEmpty(memo)) {
                            String response = resultMap.get(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                            if (memo.equals(u216b.u3949.㥉(new byte[]{}, new byte[]{}))) {
                                // The SDK's response text is cut to its pairs; each pair is tested
                                // for two markers and the text after a separator becomes the
                                // status or the auth code.
                                String[] parts = splitResultOf(response);
                                String status = "";
                                String authCode = "";
                                String[] pairs = parts;
                                int pairCount = parts.length;

                                for (int i = 0; i < pairCount; ++i) {
                                    String kv = pairs[i];
                                    if (kv.contains(u216b.u3949.㥉(new byte[]{}, new byte[]{}))) {
                                        // Taking index 1 assumes the separator occurs in the pair;
                                        // a pair without it would throw
                                        // ArrayIndexOutOfBoundsException here.
                                        status = kv.split(u216b.u3949.㥉(new byte[]{}, new byte[]{}))[1];
                                    } else if (kv.contains(u216b.u3949.㥉(new byte[]{}, new byte[]{}))) {
                                        authCode = kv.split(u216b.u3949.㥉(new byte[]{}, new byte[]{}))[1];
                                    }
                                }

                                // Only the one expected status moves on to the backend with the
                                // parsed code; every other status and every other memo value ends
                                // in a failure result.
                                if (status.equals(u216b.u3949.㥉(new byte[]{}, new byte[]{}))) {
                                    submitAuthResult(activity, authCode);
                                } else {
                                    deliverResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                                }
                            } else if (memo.equals(u216b.u3949.㥉(new byte[]{}, new byte[]{}))) {
                                deliverResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                            } else {
                                deliverResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                };
            }

        }
    }

    private String buildSignedQuery(Map<String, String> params) {
        // Keys are sorted so the query text comes out in a fixed order, whatever order the HashMap
        // holds them in.
        List<String> keys = new ArrayList(params.keySet());
        Collections.sort(keys);
        StringBuilder query = new StringBuilder();

        // All but the last pair get a separator after them, so the string has no trailing
        // separator; an empty map would make keys.get(-1) throw, and buildParams always adds
        // entries.
        for (int i = 0; i < keys.size() - 1; ++i) {
            String key = (String) keys.get(i);
            query.append(appendParam(key, (String) params.get(key), true)).append(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        }

        String lastKey = (String) keys.get(keys.size() - 1);
        query.append(appendParam(lastKey, (String) params.get(lastKey), true));
        return query.toString();
    }

    /**
     * Writes key, a separator and the value, which is URL-encoded when encode is true; every
     * caller shown passes true.
     */
    private String appendParam(String key, String value, boolean encode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        if (encode) {
            try {
                sb.append(URLEncoder.encode(value, u216b.u3949.㥉(new byte[]{}, new byte[]{})));
            } catch (UnsupportedEncodingException e) {
                // If the charset is rejected, the raw value is used instead.
                sb.append(value);
                return sb.toString();
            }
        } else {
            sb.append(value);
        }

        return sb.toString();
    }

    private void onAlipayCallback(Activity activity, int resultCode, String resultMsg, Bundle bundle) {
        // The formatted text is built and then only joined into a local string.
        String extras = String.format(u216b.u3949.㥉(new byte[]{}, new byte[]{}), resultCode, resultMsg, bundleToString(bundle));
        String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + extras;

        // Only result code 9000 goes on to the backend, with the code read from the bundle; 4001
        // and every other code report failure with fixed messages.
        if (resultCode == 9000) {
            String resultCode1 = bundle.getString(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
            submitAuthResult(activity, resultCode1);
        } else if (resultCode == 4001) {
            deliverResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        } else {
            deliverResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        }
    }

    private String bundleToString(Bundle bundle) {
        // A null bundle gives a fixed string instead; otherwise each key and its value are written
        // on their own line.
        if (bundle == null) {
            return u216b.u3949.㥉(new byte[]{}, new byte[]{});
        } else {
            StringBuilder sb = new StringBuilder();
            Iterator keyIterator = bundle.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                sb.append(key).append(u216b.u3949.㥉(new byte[]{}, new byte[]{})).append(bundle.get(key)).append("\n");
            }

            return sb.toString();
        }
    }

    /**
     * Sends the auth code obtained from Alipay to the backend; like startSignedAuth, it returns
     * without reporting when config or its loader is missing.
     */
    private void submitAuthResult(Activity activity, String resultCode) {
        if (config == null) {
            String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{});
            return;
        }

        if (config.getQfqNetworkLoader() == null) {
            String msg = u216b.u3949.㥉(new byte[]{}, new byte[]{});
        } else {
            JSONObject params = new JSONObject();

            try {
                params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), resultCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            xdjrdrydfw4.QfqNetworkCallback networkCallback = new xdjrdrydfw4.QfqNetworkCallback() {
                @Override
                public void onErrorResponse(String error) {
                    String log = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + error;
                    deliverResult(false, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onResponse(JSONObject response) {
                    String log = u216b.u3949.㥉(new byte[]{}, new byte[]{}) + response;
                    try {
                        if (response != null) {
                            // With no callback left there is no one to report to, so the response
                            // is read only when a callback is set.
                            if (callback != null) {
                                int resultCode = response.optInt(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                                if (resultCode == 0) {
                                    deliverResult(true, u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                                } else {
                                    // The failure message is the numeric code, a fixed separator
                                    // and the response's message field; for example code 5 gives
                                    // "5" followed by the separator and that text.
                                    String msg = resultCode + u216b.u3949.㥉(new byte[]{}, new byte[]{})
                                            + response.optString(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
                                    deliverResult(false, msg);
                                }
                            }
                        } else {
                            // A null response and any exception in parsing both go through
                            // onErrorResponse, so every failure ends in one deliverResult call.
                            onErrorResponse("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onErrorResponse(e.getMessage());
                    }
                }
            };
            config.getQfqNetworkLoader().postQfqDataWithPath(config.getQfqNetworkLoader().getMainUrl(), u216b.u3949.㥉(new byte[]{}, new byte[]{}), params, networkCallback);
        }
    }

    // Drops the trailing character before splitting the result into its pairs
    private String[] splitResultOf(String resultString) {
        // An empty string would make length() - 1 equal -1 and throw
        // StringIndexOutOfBoundsException.
        resultString = resultString.substring(0, resultString.length() - 1);
        return resultString.split(u216b.u3949.㥉(new byte[]{}, new byte[]{}));
    }

    /**
     * Clearing the callback after the first call makes delivery one-shot; a second success or
     * failure later in the same flow is dropped.
     */
    private void deliverResult(boolean success, String message) {
        if (callback != null) {
            callback.onResult(success, message);
            callback = null;
        }
    }

    /**
     * needsAuth is the success flag from launchAuthFlow; on success the stored callback is passed
     * back in, and on failure the fetch's message goes to the caller.
     */
    private void handleCheckResult(Activity activity, String message, int stage, boolean needsAuth, String detail) {
        if (needsAuth) {
            if (useAlternateFlow) {
                launchAuthCustom(activity, message, stage, callback);
            } else {
                launchAuth(activity, message, stage, callback);
            }
        } else {
            deliverResult(false, detail);
        }
    }

    /**
     * isSigned chooses between two fixed values for the last key; the only caller shown passes
     * true.
     */
    private Map<String, String> buildParams(String requestId, boolean isSigned) {
        Map<String, String> params = new HashMap<>();
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), authInfo);
        // An empty or null accountId is replaced by a fixed value, so the key is always present in
        // the query.
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}),
                (TextUtils.isEmpty(accountId) ? u216b.u3949.㥉(new byte[]{}, new byte[]{}) : accountId));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), requestId);
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}), u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        params.put(u216b.u3949.㥉(new byte[]{}, new byte[]{}),
                isSigned ? u216b.u3949.㥉(new byte[]{}, new byte[]{}) : u216b.u3949.㥉(new byte[]{}, new byte[]{}));
        return params;
    }

    private static String createRequestId() {
        // The date pattern uses the device's default locale.
        String dateStr = (new SimpleDateFormat(u216b.u3949.㥉(new byte[]{}, new byte[]{}), Locale.getDefault())).format(new Date());
        Random random = new Random();
        // Random.nextInt can be negative, in which case a minus sign is added to the string.
        String requestId = dateStr + random.nextInt();
        // Keeps only the first 15 characters, so the random digits survive only as far as the date
        // text leaves room; if the formatted date were 14 characters, one random character would
        // remain, and a combined string shorter than 15 would throw.
        return requestId.substring(0, 15);
    }
}
