/*
 * Uploads finished log files from one directory through a LogUploader and deletes them once
 * handled. upload starts an UploadTask thread, and processLogs calls trimCache. trimCache sorts
 * the file names and passes over the file named for today. It uploads the newest remaining file
 * and then the older ones, deleting each one only after its upload succeeds.
 */
package app.bridge2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util4.FileUtils;
import bytestrings.StringDecoder;
import logcollect.LogUploader;

/**
 * 日志文件管理
 * 上传当前日志文件之外的日志文件，并删除已处理的文件
 */
@SuppressWarnings("all")
public final class LogFileManager {

    // 日志目录
    public File dir = null;

    // 日志上传器
    public LogUploader uploader = null;

    public LogFileManager(String dir,LogUploader uploader)
    {
        this.dir = new File(dir);
        this.uploader = uploader;
    }

    /**
     * 处理日志目录的入口
     */
    public static void processLogs(LogFileManager manager) throws JSONException {
        // trimCache is synchronized, so overlapping calls on one manager run one after another.
        manager.trimCache();
    }

    /**
     * 处理日志目录
     */
    private synchronized void trimCache() throws JSONException {
        // 日志目录
        if (dir==null)
            return;
        // 日志目录不存在 返回
        if (!dir.exists() || !dir.isDirectory() || dir.list().length==0)
            return;

        // 排序
        List files=new ArrayList();
        //转成List
        String str[]=dir.list();
        for (int ix=0;ix<str.length;ix++)
        {
            files.add(str[ix]);
        }
        // Names are sorted as strings, so the newest file comes last only if names sort in time
        // order, as the date-based name built below assumes.
        Collections.sort(files);

        // 最后一个是最大（当前）日志 倒数第二个是最新未上传日志
        String txt =(String)files.get(files.size()-1);
        int leftCount=files.size();
        String time="";

        // 格式化
        SimpleDateFormat simpleDateFormat = null;
        time =StringDecoder.decode(new byte[]{}, new byte[]{});
        // 时间格式化当前
        simpleDateFormat = new SimpleDateFormat(time);

        Calendar date = Calendar.getInstance();
        String dateTxt=simpleDateFormat.format(date.getTime());
        dateTxt += StringDecoder.decode(new byte[]{}, new byte[]{});

        // A match means the newest file is still in use: the second newest is uploaded instead and
        // leftCount drops by one, keeping the last index out of the delete loop.
        if (txt.equals(dateTxt))
        {
            // 取倒数第二个最大文件
            if (files.size()<2)
                return;
            txt=(String)files.get(files.size()-2);
            leftCount--;
        }
        // 日志文件内容读出来
        String f=FileUtils.readFile(dir.getAbsolutePath(),txt);
        String log=wrapPayload(f);

        // 使用日志采集接口
        if (!uploader.logCollect(log))
            leftCount--;

        // 删除排序后的前 leftCount 个文件，更早保留下来（上传失败）的文件先上传，失败则留到下次
        String uploaded=txt;
        // A failed first upload lowered leftCount, dropping that file from this range. Example:
        // files a, b and today's give leftCount 2 with b uploaded; on success a is uploaded and
        // deleted if that works, and b is deleted; on failure only a is tried.
        for(int ix=0;ix<leftCount;ix++)
        {
            txt=(String)files.get(ix);
            if (!txt.equals(uploaded) && !uploader.logCollect(wrapPayload(FileUtils.readFile(dir.getAbsolutePath(),txt))))
                continue;
            File f1=new File(dir,txt);
            // 删除文件
            f1.delete();
        }
    }

    /**
     * 使用JSON格式包装日志内容
     */
    public static String wrapPayload(String log){
        JSONObject exp = new JSONObject();
        try {
            exp.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            exp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), log);

        } catch (Exception e) {
            // Any exception while building the object yields an empty string, which the caller
            // still passes to logCollect.
            return "";
        }
        return exp.toString();
    }

    /**
     * 在新线程中处理日志目录
     */
    public final void upload()
    {
        Thread trd = new Thread(new UploadTask(this));
        trd.start();
    }

}
