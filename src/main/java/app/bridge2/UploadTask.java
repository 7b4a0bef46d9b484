/*
 * Runnable that passes its LogFileManager to LogFileManager.processLogs; any Exception thrown
 * there is dropped instead of escaping run().
 */
package app.bridge2;

/**
 * 在后台线程里处理日志目录（{@link LogFileManager#upload()} 启动）
 */
public final class UploadTask implements Runnable {

    private final LogFileManager manager;

    public UploadTask(LogFileManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            LogFileManager.processLogs(manager);
        } catch (Exception ignored) {
        }
    }
}
