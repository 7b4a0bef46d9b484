/*
 * Callback contract whose one abstract method receives a qyw9 result; its static helpers do
 * nothing or return constants.
 */
package com.valdanor.steps;

import androidx.databinding.qyw9;

public interface ResultCallback {
    void onResult(qyw9 result);

    static void onEmpty() {
    }

    static void logEvent(String str1, float value, long checksum, String typeStr) {
    }

    static double scaleValue(int intValue) {
        return 0.8781665706922999;
    }
}
