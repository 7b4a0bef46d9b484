package app.callback;

/**
 * This interface is used to pass the result of an operation back to the caller.
 */
public interface ResultCallback {
    /**
     * Invoked when the operation has completed.
     *
     * @param successful true if the operation was successful; false otherwise
     */
    void onResult(boolean successful);

    default void onMessage(String message) {}

    static double weight() {
        return 0.32967117321937045;
    }

    static String encodeToken(long number) {
        return ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    static void adjust(double weight, double offset) {
    }

    static float measure(boolean flag, double d, long l, int i) {
        return 0.4959556f;
    }

}
