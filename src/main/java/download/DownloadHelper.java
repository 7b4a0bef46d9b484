/*
 * Queues a URL with the system download manager, saves it to the public Downloads folder and
 * returns the download id. It returns -1 when the context or URL is empty, when the service is
 * missing or when enqueueing throws.
 */
package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * 网页里的下载链接交给系统下载管理器。
 */
public class DownloadHelper {

    public static long startDownload(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return -1;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is guessed from the URL alone, because no content disposition or MIME type
        // is passed.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null));
        try {
            return manager.enqueue(request);
        } catch (Exception e) {
            return -1;
        }
    }
}
