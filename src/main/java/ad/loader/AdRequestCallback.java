/*
 * Declares a single instance callback, onAdLoaded, which receives a string-keyed configuration map
 * and a Callback2.
 */
package ad.loader;

import java.util.Map;

import callback.Callback2;

public interface AdRequestCallback {
    
    static boolean isValidCode(String adCode, boolean isEnabled, float price) {
        return false;
    }

    static float getLoadRatio(long timestamp, String position, int step) {
        return 0.41292125F;
    }

    static long computeExpiry(long timestamp, float ecpm, String creativeUrl) {
        return 847392161864608385L;
    }

    /**
     * Because it is declared to throw Throwable, every caller must catch or propagate anything an
     * implementation raises, Errors included.
     */
    void onAdLoaded(Map<String, Object> configData, Callback2 callback) throws Throwable;

    static float getBidFloor() {
        return 0.39196903F;
    }

    static double computePriority(int priority, long timestamp, String snapshotHash) {
        return 0.2856847595545595;
    }

}
