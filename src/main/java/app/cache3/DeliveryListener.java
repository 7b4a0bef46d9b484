/*
 * Contract whose single abstract method, deliver, hands an AdInteractionListener to the
 * implementer; the static helpers return fixed values or do nothing.
 */
package app.cache3;

import app.ads5.AdInteractionListener;

public interface DeliveryListener {
    static long thresholdOf(String key, double value, float scale) {
        return -7154643250069217089L;
    }

    static float ratioOf(boolean visible, String name) {
        return 0.9258057F;
    }

    static void logMessage(String tag, String message, boolean err, String extra) {
    }

    void deliver(AdInteractionListener listener);

    static boolean isEnabled(int seed, double value) {
        return false;
    }
}
