/*
 * Declares a callback, onConfigLoaded, that receives a ConfigData, plus static helpers that ignore
 * their arguments and return fixed values: false for each boolean check and a constant long for
 * each default.
 */
package app.identity;

import app.config.ConfigData;

public interface ConfigCheck {
    static boolean isLevelEnabled(int level) {
        return false;
    }

    static long getDefaultInterval(double value, long first, long second) {
        return 1140256770813904006L;
    }

    static long getDefaultDelay(long base, float factor) {
        return 738021757394627435L;
    }

    static boolean isDebugMode() {
        return false;
    }

    static boolean isOptionEnabled(boolean first, double value, boolean second) {
        return false;
    }

    void onConfigLoaded(ConfigData data);
}
