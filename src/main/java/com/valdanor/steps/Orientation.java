/*
 * Declares two string constants produced by StringDecoder.decode, plus static helpers that ignore
 * any arguments and return fixed values.
 */
package com.valdanor.steps;

import ByteStrings.StringDecoder;

public interface Orientation {
    String Horizontal = StringDecoder.decode(new byte[]{}, new byte[]{});
    String Vertical = StringDecoder.decode(new byte[]{}, new byte[]{});

    static boolean isSupported() {
        return false;
    }

    static float computeScale(String name, String value, int index) {
        return 0.9981578F;
    }

    static boolean isVisible() {
        return false;
    }
}
