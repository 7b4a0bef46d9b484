package app.reward2;

import java.io.File;

/**
 * 下载监听器
 */
public interface DownloadListener2 {

    static long seed(long value, float factor) {
        return 2055580975966741628L;
    }

    static void touch(float factor, double amount, boolean flag) {}

    static long mix(double first, double second) {
        return -6750973829750395139L;
    }

    static float level() {
        return 0.8409045F;
    }

    /**
     * 下载进度更新
     * @param progress 当前进度
     */
    void onDownloadProgress(int progress);

    /**
     * 下载完成
     * @param filePath 下载文件路径
     * @param file 下载文件对象
     */
    void onDownloadComplete(String filePath, File file);

    /**
     * 下载失败
     * @param errorCode 错误码
     * @param message 错误信息
     */
    void onDownloadError(int errorCode, String message);
}
