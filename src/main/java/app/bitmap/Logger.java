/*
 * Funnels static logging calls into one place. Each level method formats the tag and message into
 * one string and passes it to write. write stamps it with the current time and sends it to the
 * LogWriter installed through setLogger. Until a writer is set, messages are dropped, and any
 * Throwable inside write is swallowed.
 */
package app.bitmap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logging.LogWriter;
import app.strings.StringDecoder;

public class Logger {
    public static LogWriter logger;

    public static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void write(String msg) {
        try {
            // Checked first, so no date or format work is done while no writer is installed.
            if (logger == null) return;

            String timeFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A new SimpleDateFormat is built on each call, so no instance of that non-thread-safe
            // class is shared between threads.
            String time = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date());
            String logFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
            logger.write(String.format(logFormat, time, msg));
        } catch (Throwable ex) {

        }
    }

    /**
     * The four level methods produce identical output; no level marker is added beyond what the
     * tag and message carry.
     */
    public static void logInfo(String tag, String msg) {
        write(format2(tag, msg));
    }

    public static void logDebug(String tag, String msg) {
        write(format2(tag, msg));
    }

    public static void logWarn(String tag, String msg) {
        write(format2(tag, msg));
    }

    public static void logError(String tag, String msg) {
        write(format2(tag, msg));
    }

    public static void logException(String tag, String msg, Throwable ex) {
        // stackTraceOf runs before write's try block, so a null ex throws NullPointerException
        // here. logThrowable instead returns early on null.
        write(format2(tag, msg) + " " + stackTraceOf(ex));
    }

    public static void setLogger(LogWriter logger) {
        Logger.logger = logger;
    }

    public static void logThrowable(Throwable ex) {
        if (ex == null) return;
        try {
            write(stackTraceOf(ex));
        } catch (Throwable _ex) {
        }
    }

    public static String stackTraceOf(Throwable ex) {
        StringWriter writer = new StringWriter();
        // printStackTrace writes the full trace, including causes, into the in-memory writer.
        ex.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String format2(String a, String b) {
        // A null tag or message becomes an empty string, so neither is formatted as the word null.
        a = a == null ? "" : a;
        b = b == null ? "" : b;
        String fmt = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(fmt, a, b);
    }
}
