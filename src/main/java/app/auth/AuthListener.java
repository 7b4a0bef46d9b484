package app.auth;

/**
 * Listener set on app.threading.FusionAuth for the phone-number sign-in; the verification reports through its
 * VerifyListener.
 */
public interface AuthListener {
}
