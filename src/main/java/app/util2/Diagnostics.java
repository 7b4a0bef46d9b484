/*
 * Holds static no-op helpers: measure returns a fixed value and setEnabled does nothing.
 */
package app.util2;

public final class Diagnostics {

    private Diagnostics() {}

    public static long measure(float value, float scale, String tag, String key) {
        return -4555161046499554435L;
    }

    public static void setEnabled(boolean enabled, int salt) {
    }
}
