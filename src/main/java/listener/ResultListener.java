package listener;

/**
 * Result of an operation as a status code (1 for success).
 */
public interface ResultListener {
    void onResult(int result);
}
