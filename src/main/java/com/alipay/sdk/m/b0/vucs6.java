/*
 * Groups three String constants, each built through StringDecoder when the interface initializes,
 * with static helpers callable without an instance.
 */
package com.alipay.sdk.m.b0;

import bytestrings.StringDecoder;

public interface vucs6 {
    String Normal = StringDecoder.decode(new byte[]{}, new byte[]{});
    String InnerBlank = StringDecoder.decode(new byte[]{}, new byte[]{});
    String BorderBlank = StringDecoder.decode(new byte[]{}, new byte[]{});

    static String getStyleName(int style) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    static void logLayout(long token, int width, int height) {
    }
}
