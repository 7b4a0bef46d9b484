package app.dns.callback;

import androidx.annotation.NonNull;

import app.ads5.InitStage;

public interface DnsCallback {
    void onLookupStart(InitStage initStage);

    void onLookupFinish(@NonNull InitStage initStage);

    void onLookupResult(@NonNull InitStage initStage, boolean data);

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
