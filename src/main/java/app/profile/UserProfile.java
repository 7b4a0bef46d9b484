package app.profile;

/**
 * The signed-in user's profile as the backend answers it after a WeChat sign-in (read with Gson).
 */
public class UserProfile {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
