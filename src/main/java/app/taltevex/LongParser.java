package app.taltevex;

public class LongParser {

    public static long parseLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Throwable th) {
            return 0;
        }
    }
}
