/*
 * Runs a two-way JSON message channel between native code and a page in a Tencent X5 WebView.
 * Native calls go through call or callEncoded, which store any reply callback under a numbered id
 * and hand the message to sendToPage to run as script on the view's thread. Messages from the page
 * arrive through postMessage. A message carrying a known reply id settles that stored callback;
 * any other message is sent to the handler registered for its method name. loadScripts injects an
 * asset script, loads an asset page, and retries after 200 ms while the script result is empty or
 * equals a set value.
 */
package app.ads8;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.bitmap.StringFogHelper;
import console.ConsoleListener;
import com.google.gson.reflect.TypeToken;
import app.json.JsonUtils;
import callback.Callback2;
import ad.loader.AdRequestCallback;

/**
 * JsBridge
 */
public class JsBridge {

    private final WebView webView;

    public Context context;

    /**
     * Incremented before each callback is stored, so the first id ends in 1 and ids are unique for
     * the life of this bridge.
     */
    private Integer callbackSeq = 0;

    /**
     * Filled by call and callEncoded, and emptied only when handleMessage sees a reply with the
     * matching id; an entry whose reply never comes stays in the map.
     */
    public HashMap<String, Callback2> callbacks;//callbackId : callback
    /**
     * Keyed by the page's method name; registering the same name again replaces the earlier
     * handler.
     */
    public HashMap<String, AdRequestCallback> handlers;//jsMethod : callback

    /**
     * webView 管家，和JS交互
     */
    @SuppressLint("SetJavaScriptEnabled")
    public JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        callbacks = new HashMap<>();
        handlers = new HashMap<>();
        // JavaScript is enabled before the interfaces are added. The same instance is then
        // registered twice, under two names computed by StringFogHelper.decrypt, so the page can
        // reach postMessage and receiveConsole through either name.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        webView.addJavascriptInterface(this, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }


    /**
     * 执行JS
     */
    private void evaluateScript(final String script) {
        try {
            // The result callback is null, so the script's return value is discarded, and any
            // throwable is swallowed so a failed evaluation cannot escape the posted runnable.
            webView.evaluateJavascript(script, null);
        } catch (Throwable t) {
            System.out.println();
        }
    }

    /**
     * 回传消息给网页
     */
    private void sendToPage(Map<String, Object> message) {
        JSONObject messageObj = new JSONObject(message);
        // The serialized JSON goes through a chain of replacements, including raw newline,
        // carriage return and form feed, before String.format places it into a script template.
        String messageStr = messageObj.toString()
                .replace(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .replace(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                .replace(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        messageStr = messageStr.replace("\n", StringFogHelper.decrypt(new byte[]{}, new byte[]{})).replace("\r", StringFogHelper.decrypt(new byte[]{}, new byte[]{})).replace("\f", StringFogHelper.decrypt(new byte[]{}, new byte[]{})).replace(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        messageStr = messageStr.replace(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        String scriptSubStr = String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), messageStr);
        // Posting runs evaluation on the view's thread, which matters because respond can be
        // reached from postMessage.
        webView.post(() -> evaluateScript(scriptSubStr));
    }


    /**
     * 回传指定回调消息给网页
     */
    private void respond(String callbackId, Map responseData) {
        Map<String, Object> message = new HashMap<>();
        // The reply pairs the page's callback id with the handler's data under two keys, then goes
        // out like any other message.
        message.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), callbackId);
        message.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), responseData);
        sendToPage(message);
    }

    /**
     * 处理H5发送过来的消息
     */
    private void handleMessage(String messageStr) throws Throwable {
        if (messageStr == null) {
            // A null message is logged and ignored.
            System.out.println(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        Map<String, Object> message = JsonUtils.parseJson(messageStr, new TypeToken<Map<String, Object>>() {
        }.getType());
        String responseId = (String) message.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        //1 处理响应的回调
        if (responseId != null) {
            Callback2 callback = callbacks.get(responseId);
            Map responseData = (Map) message.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.call(responseData);
            }
            callbacks.remove(responseId);
            return;
        }
        //2 回调告诉H5处理结果
        String callbackId = (String) message.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        Callback2 responseCallback;
        // With a callback id from the page, the handler's data is sent back through respond.
        // Without one, whatever the handler returns is only logged.
        if (callbackId != null) {
            responseCallback = data -> respond(callbackId, data);
        } else {
            responseCallback = data -> System.out.println(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
        //3 找出对应的 handler
        String jsMethod = (String) message.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        AdRequestCallback handler = handlers.get(jsMethod);
        // An unknown method is logged and dropped with no reply, so the page's callback for it
        // never fires.
        if (handler == null) {
            System.out.println(String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jsMethod));
            return;
        }
        String jsParamsStr = (String) message.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        // Parameters arrive Base64 encoded and hold JSON, the same form that callEncoded produces
        // for the page.
        String paramsJsonStr = new String(Base64.decode(jsParamsStr, Base64.DEFAULT));
        Map<String, Object> jsParams = JsonUtils.parseJson(paramsJsonStr, new TypeToken<Map<String, Object>>() {
        }.getType());
        // The handler receives the parsed parameters and the reply callback; anything it throws
        // propagates out through postMessage.
        handler.onAdLoaded(jsParams, responseCallback);

    }


    /**
     * assets/xxx.js -> text
     */
    private String readAssetText(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            InputStreamReader stream = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader streamReader = new BufferedReader(stream);
            String sRep = null;
            // readLine drops the line breaks and nothing adds them back, so the returned text is a
            // single line. On any failure the stack trace is printed and an empty string is
            // returned.
            while ((sRep = streamReader.readLine()) != null) {
                builder.append(sRep);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void onScriptResult(String result) {
        //脚本返回为空或为指定值时, 200毫秒后重新加载
        if (TextUtils.isEmpty(result) || TextUtils.equals(result, StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
            // The retry reruns the whole of loadScripts, page load included, and it repeats every
            // 200 ms for as long as the result stays empty or equals the set value.
            webView.postDelayed(this::loadScripts, 200);
        }
    }

    // ----------------- Public ------------------

    /**
     * 接收H5消息
     */
    @JavascriptInterface
    public void postMessage(String message) throws Throwable {
        handleMessage(message);
    }

    /**
     * H5 console输出回传
     */
    @JavascriptInterface
    public void receiveConsole(String message) {
        // Console output that arrives before setConsoleListener has been called is lost.
        if (consoleListener != null) {
            consoleListener.onMessage(message);
        }
    }

    /**
     * 注册Handler
     *
     * @param callback 处理对应JS方法的回调
     */
    public void registerHandler(String jsMethod, AdRequestCallback callback) {
        handlers.put(jsMethod, callback);
    }

    /**
     * 注销Handler
     */
    public void unregisterHandler(String jsMethod) {
        handlers.remove(jsMethod);
    }

    /**
     * Example: after two earlier calls that had callbacks, the next callback gets the decrypted
     * prefix plus "3" as its id. Params are nested as a JSON object, and a null params or callback
     * leaves its key out.
     */
    public void call(String service, Map<String, Object> params, Callback2 callback) {
        Map<String, Object> message = new HashMap<>();
        message.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), service);
        if (params != null) {
            message.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), params);
        }
        if (callback != null) {
            callbackSeq++;
            String callbackId = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + callbackSeq;
            callbacks.put(callbackId, callback);
            message.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), callbackId);
        }
        sendToPage(message);
    }

    public void callEncoded(String service, Map<String, Object> params, Callback2 callback) {
        Map<String, Object> message = new HashMap<>();
        message.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), service);
        if (params != null) {
            // Params become JSON, then UTF-8 bytes, then Base64 with DEFAULT flags, whose output
            // can contain line breaks; these pass through the newline replacement in sendToPage.
            // Empty JSON leaves the params key out.
            String paramsJson = JsonUtils.toJson(params);
            if (!TextUtils.isEmpty(paramsJson)) {
                message.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Base64.encodeToString(paramsJson.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            }
        }
        if (callback != null) {
            callbackSeq++;
            String callbackId = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + callbackSeq;
            callbacks.put(callbackId, callback);
            message.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), callbackId);
        }
        sendToPage(message);
    }

    /**
     * 脚本文件
     */
    public void loadScripts() {
        // insert script
        String coreScript = readAssetText(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        // The core script is injected into the current document before the new page is loaded, and
        // its result decides whether the 200 ms retry runs.
        webView.evaluateJavascript(coreScript, result -> onScriptResult(result));
        // load page
        String html = readAssetText(context, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        // The asset HTML is appended to a decrypted prefix and loaded as a URL.
        webView.loadUrl(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + html);
    }

    /**
     * 日志监听回调
     */
    public ConsoleListener consoleListener;

    /**
     * 设置日志监听回调
     */
    public void setConsoleListener(ConsoleListener listener) {
        // Replaces any earlier listener; receiveConsole reads this field on each message.
        consoleListener = listener;
    }

}
