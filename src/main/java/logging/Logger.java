package logging;

import decoder.StringDecoder;

/** 日志工具类 */
public class Logger {

    public static final String TAG = StringDecoder.decode(new byte[0], new byte[0]);
    public static boolean enabled;

    /**
     * 格式化键值对
     *
     * @param key 键
     * @param value 值
     * @return 格式化后的字符串
     */
    public static String formatPair(Object key, Object value) {
        return String.format(
                StringDecoder.decode(new byte[0], new byte[0]),
                key != null ? key : "",
                value != null ? value : ""
        );
    }

    /**
     * 设置是否启用日志
     *
     * @param arg 是否启用
     */
    public static void setEnabled(boolean arg) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(arg);
        enabled = arg;
    }

    /**
     * 调试级别：启用时格式化消息
     *
     * @param msg 消息格式
     * @param args 参数
     */
    public static void debug(String msg, Object... args) {
        if (enabled) {
            format(msg, args);
        }
    }

    /**
     * 信息级别：启用时格式化消息
     *
     * @param msg 消息格式
     * @param args 参数
     */
    public static void info(String msg, Object... args) {
        if (enabled) {
            format(msg, args);
        }
    }

    /**
     * 警告级别：启用时格式化消息
     *
     * @param msg 消息格式
     * @param args 参数
     */
    public static void warn(String msg, Object... args) {
        if (enabled) {
            format(msg, args);
        }
    }

    /**
     * 错误级别：启用时格式化消息
     *
     * @param msg 消息格式
     * @param args 参数
     */
    public static void error(String msg, Object... args) {
        if (enabled) {
            format(msg, args);
        }
    }

    /**
     * 格式化日志消息
     *
     * @param msg 消息格式
     * @param args 参数
     * @return 格式化后的字符串
     */
    public static String format(String msg, Object... args) {
        if (msg == null && args == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append(String.format(
                StringDecoder.decode(new byte[0], new byte[0]),
                msg != null ? msg : StringDecoder.decode(new byte[0], new byte[0])
        ));
        if (args != null) {
            int lastIndex = args.length;
            int i = 0;
            while (i + 1 < args.length) {
                buffer.append(formatPair(args[i], args[i + 1]));
                if (i + 1 < lastIndex - 1) {
                    buffer.append(StringDecoder.decode(new byte[0], new byte[0]));
                }
                i += 2;
            }
            if (i == args.length - 1)
                buffer.append(args[i]);
        }
        return buffer.toString();
    }
}
