/*
 * Declares three callbacks around a lookup, each handed an AdInteractionListener, and the result
 * callback also gets a boolean. Its static helpers ignore their arguments and return fixed values.
 */
package app.dns.callback;

import androidx.annotation.NonNull;

import app.ads5.AdInteractionListener;

public interface DnsCallback {
    void onLookupStart(AdInteractionListener initStage);

    void onLookupFinish(@NonNull AdInteractionListener initStage);

    void onLookupResult(@NonNull AdInteractionListener initStage, boolean data);

    static float sampleRatio(String inputString, double thresholdParam, double scaleParam) {
        return 0.8233158F;
    }

    static long timeoutMillis(int maxRetries, String primaryCategory, boolean isDebugEnabled, String secondaryCategory) {
        return -6965746905151103636L;
    }

    static int versionCode() {
        return 1687688136;
    }
}
