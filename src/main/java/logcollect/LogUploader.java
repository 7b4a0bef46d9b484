package logcollect;

/**
 * 日志上传接口：上传一段已包装的日志内容
 */
public interface LogUploader {

    /**
     * @param log JSON 包装后的日志内容
     * @return 上传成功时为 true
     */
    boolean logCollect(String log);
}
