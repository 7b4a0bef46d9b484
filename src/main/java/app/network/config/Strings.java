package app.network.config;

/**
 * Utility class for string operations.
 */
public final class Strings {

    // Private constructor to prevent instantiation
    private Strings() {
    }

    public static String toText(long number) {
        return "";
    }

}
