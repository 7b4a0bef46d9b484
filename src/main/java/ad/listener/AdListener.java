/*
 * Callback contract for ad display: implementers receive onShow, or onError with a numeric code
 * and a message.
 */
package ad.listener;

public interface AdListener {
    

    static boolean isDebugMode() {
        return false;
    }

    static float getScale() {
        return 0.20151782F;
    }

    void onShow();
    
    static int computeHash(String key, long timestamp, int count, int scale) {
        return 1907948582;
    }

    void onError(int code, String message);
}
