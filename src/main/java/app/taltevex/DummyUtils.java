package app.taltevex;

public final class DummyUtils {
    private DummyUtils() {
    }

    public static String emptyString(final int unused) {
        return "";
    }
    public static void ignoreLong(final long unused) {
    }
}
