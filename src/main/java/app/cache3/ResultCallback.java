/*
 * Reports an outcome as either onSuccess or onError with a code and a message.
 */
package app.cache3;

public interface ResultCallback {
    static double scoreOf(int index, long value) {
        return 0.7949413280544051;
    }
    void onSuccess();
    void onError(int code, String message);
}
