/*
 * Turns a raw result string into a key-value map. The string is split into segments on a decoded
 * separator. Each segment's key is the text before a delimiter, and its value runs from after the
 * key's prefix to the last occurrence of a closing marker. parseResult starts from a default map
 * of status, memo and an empty result, and keeps it only when splitting throws. matchValue is a
 * separate regex lookup returning group 2 of the first match, or a decoded default.
 */
package app.bitmap;

import com.alipay.sdk.m.j.c;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.diagnostics.AdLogger;
import app.strings.StringDecoder;
import app.tracking.SessionTracker;

public class ResultParser {
    public static final String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String memoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String resultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取返回结果
     */
    public static Map<String, String> parseResult(SessionTracker tracker, String strRet) {
        Map<String, String> defaultResult = buildDefaultResult();
        try {
            // A successful split replaces the default map entirely, so status, memo or result keys
            // absent from the input are not filled in.
            defaultResult = splitResult(strRet);
        } catch (Throwable ex) {
            AdLogger.logException(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }
        return defaultResult;
    }

    public static Map<String, String> buildDefaultResult() {
        // Status code and memo both come from a single status object obtained through c.b.
        c status = c.b(c.e.b());
        Map<String, String> defaultResult = new HashMap<>();
        String resultStatus = Integer.toString(status.b());
        defaultResult.put(statusKey, resultStatus);
        String resultMemo = status.a();
        defaultResult.put(memoKey, resultMemo);
        defaultResult.put(resultKey, "");
        return defaultResult;
    }

    public static Map<String, String> splitResult(String data) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // split treats the separator as a regular expression. A null data throws
        // NullPointerException, which parseResult catches.
        String[] resArr = data.split(prefix);
        Map<String, String> resultMap = new HashMap<>();
        for (String arg : resArr) {
            // If a segment lacks the delimiter, indexOf returns -1 and substring throws, aborting
            // the whole split.
            int index = arg.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String key = arg.substring(0, index);
            String value = extractValue(arg, key);
            // For a repeated key, the value from its last segment wins.
            resultMap.put(key, value);
        }
        return resultMap;
    }

    public static String extractValue(String value, String key) {
        String prefix = key + StringDecoder.decode(new byte[]{}, new byte[]{});
        int start = value.indexOf(prefix);
        start += prefix.length();
        // Ends at the last closing marker, so a value that itself contains the marker keeps every
        // occurrence but the final one. A missing marker gives -1 and throws.
        return value.substring(start, value.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static String matchValue(String content, String key) {
        String resultStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The key is inserted into the pattern unescaped, so regex metacharacters in it change
            // what matches.
            Pattern patternMemo = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcherMemo = patternMemo.matcher(content);
            if (matcherMemo.find()) {
                resultStatus = matcherMemo.group(2);
            }
        } catch (Throwable ex) {
            // A bad pattern or a missing group 2 is logged, and the decoded default is returned.
            Logger.logThrowable(ex);
        }
        return resultStatus;
    }
}
