package app.files;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 页面通知名：同一页面地址（不含参数和锚点）得到同一个名字。
 */
public class FileUtils {

    public static String buildNotificationName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return host + path;
    }

    // 插件回传的结果是页面地址，转换成该页面的通知名
    public static String formatResult(String result) {
        return buildNotificationName(result);
    }
}
