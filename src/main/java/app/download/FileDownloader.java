/*
 * Downloads a URL once into a resources folder of the app cache, naming the file by FileUtils.hash
 * of the URL, and returns an existing file without a network call. load checks for the file on the
 * caller's thread, then downloads on a cached thread pool under a lock object per file path.
 * Concurrent loads of one URL therefore download it once, and later loads find the finished file.
 * Bytes go to a .part file that takes the final name only after the whole body was written.
 * Listener calls from the pool arrive on its threads.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.file.FileUtils;
import app.reward2.DownloadListener2;
import app.tracking.ContextHolder;

/**
 * 资源下载：按 URL 下载到应用缓存目录（每个 URL 一个文件），已下载的文件直接交回；回调在下载线程上。
 */
public class FileDownloader {

    private static final FileDownloader INSTANCE = new FileDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Holds one lock object for each file path ever loaded.
     */
    private final ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<>();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /** 有缓存目录时可用 */
    public boolean isReady() {
        return getDir() != null;
    }

    public void load(String url, DownloadListener2 listener) {
        File dir = getDir();
        if (dir == null || TextUtils.isEmpty(url)) {
            // Errors report code -1. Here the second argument is the URL; elsewhere it is a
            // message or a path.
            listener.onDownloadError(-1, url);
            return;
        }
        File file = new File(dir, FileUtils.hash(url));
        if (file.exists()) {
            listener.onDownloadComplete(url, file);
            return;
        }
        executor.execute(() -> {
            // The existence check repeats inside the lock because another task may have finished
            // the same file while this one waited.
            synchronized (locks.computeIfAbsent(file.getPath(), k -> new Object())) {
                if (file.exists()) {
                    listener.onDownloadComplete(url, file);
                } else {
                    download(url, file, listener);
                }
            }
        });
    }

    private void download(String url, File file, DownloadListener2 listener) {
        File part = new File(file.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                listener.onDownloadError(response.code(), response.message());
                return;
            }
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                // The loop stops at the end of the stream, when read returns -1.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Progress is sent only when the length is known; for example, 4096 of
                        // 16384 bytes gives 25. The long arithmetic keeps done times 100 from
                        // overflowing.
                        listener.onDownloadProgress((int) (done * 100 / total));
                    }
                }
            }
            // If the rename fails, the error reports the target path instead of completing.
            if (!part.renameTo(file)) {
                listener.onDownloadError(-1, file.getPath());
                return;
            }
            listener.onDownloadComplete(url, file);
        } catch (Exception e) {
            // A network or disk failure deletes the partial file, so a later load starts over.
            part.delete();
            listener.onDownloadError(-1, e.getMessage());
        }
    }

    private static File getDir() {
        Context context = ContextHolder.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "resources");
        // Returns null when the directory neither exists nor can be created, which makes load fail
        // and isReady return false.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
