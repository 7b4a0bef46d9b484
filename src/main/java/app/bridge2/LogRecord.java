/*
 * Holds seven text fields for one log entry and renders them as one line, led by the time at which
 * toString runs and with each field behind its own decoded separator.
 */
package app.bridge2;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util4.StringUtils2;
import bytestrings.StringDecoder;

@SuppressWarnings("unused")
public final class LogRecord {
    /**
     * Arguments are stored as given, with no checks.
     */
    public LogRecord(String Source,String Level,String Module,String Thread,String Stack,String Cause,String Detail)
    {
        source=Source;
        level=Level;
        module=Module;
        thread=Thread;
        stack=Stack;
        cause=Cause;
        detail=Detail;
    }

    // 来源
    public String source;
    // 级别
    public String level;
    // 模块
    public String module;
    // 线程
    public String thread;
    // 调用堆栈
    public String stack;
    // 异常调用堆栈
    public String cause;
    // 详细信息
    public String detail;

    // 格式化输出，过长的字段只保留前20个字符
    @Override
    public final String toString(){
        String time;

        // 日期格式化
        SimpleDateFormat simpleDateFormat = null;
        time =StringDecoder.decode(new byte[]{}, new byte[]{});
        simpleDateFormat = new SimpleDateFormat(time);

        // The time is taken when toString is called, not when the record was built, so two calls
        // on one record can print different times.
        time = simpleDateFormat.format(Calendar.getInstance().getTime());
        // 压入字符串缓冲区
        StringBuffer strvalue = new StringBuffer(time);
        strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
        strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + module);
        strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + thread);
        // Fields shorter than 20 characters are appended whole and longer ones are cut with
        // substring(0, 20): a 35-character stack keeps its first 20 characters, and a 20-character
        // one is unchanged. cause and detail follow the same rule.
        if (StringUtils2.isBlank(stack) || stack.length() < 20) {
            strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + stack);
        } else {
            strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + stack.substring(0, 20));
        }

        if (StringUtils2.isBlank(cause) || cause.length() < 20) {
            strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + cause);
        } else {
            strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + cause.substring(0, 20));
        }

        if (StringUtils2.isBlank(detail) || detail.length() < 20) {
            strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
        } else {
            strvalue.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.substring(0, 20));
        }

        return strvalue.toString();
    }
}
