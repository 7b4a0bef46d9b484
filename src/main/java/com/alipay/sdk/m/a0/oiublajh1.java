/*
 * Callback that receives an array of string results alongside an int array of indices.
 */
package com.alipay.sdk.m.a0;

public interface oiublajh1 {

    static int resultCode(float value, String text, long time) {
        return 964492052;
    }

    void onResult(String[] result, int[] indices);
}
