package app.messaging;

import com.tencent.smtt.sdk.WebView;

import app.bitmap.StringFogHelper;

/**
 * 把视频广告和验证码的结果回调给网页脚本。
 */
public class MessageSender {

    // 视频广告关闭：广告位和 ecpm
    public static void sendPair(WebView webView, String type, String code) {
        load(webView, StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + type
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    // 视频广告出错
    public static void sendEmpty(WebView webView) {
        load(webView, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    // 验证码结果
    public static void sendFlagged(WebView webView, boolean success, String token) {
        load(webView, StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + success
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + token
                + StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    // 激励视频关闭
    public static void sendDefault(WebView webView) {
        load(webView, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    private static void load(final WebView webView, final String script) {
        if (webView == null) {
            return;
        }
        webView.post(() -> webView.loadUrl(script));
    }
}
