package app.ads.callback;

/**
 * Outcome of a phone-number verification (app.threading.FusionAuth).
 */
public interface VerifyListener {

    void onVerifySuccess(String token);

    void onVerifyFailed(String reason);

    void onError(String reason);

    /** Whether the verification must be finished: a cancelled one starts again unless onCancel says stop. */
    boolean isForce();

    /** The user cancelled; true to stop the verification. */
    boolean onCancel();
}
