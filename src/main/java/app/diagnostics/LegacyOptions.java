/*
 * Deprecated JsBridgeHandler extension with two static helpers: isAllowed always returns true and
 * applyScale does nothing.
 */
package app.diagnostics;

import app.jsbridge.JsBridgeHandler;

@Deprecated
public interface LegacyOptions extends JsBridgeHandler {
    static boolean isAllowed(boolean flag, boolean flag2, double v) {
        return true;
    }

    static void applyScale(float scale) {
    }
}
