/*
 * Holds three font-weight string constants, each built by StringDecoder.decodeBytes from two byte
 * arrays, plus static helpers that return fixed numbers.
 */
package com.valdanor.amiibo.feedsAD.customized;

import decoder.StringDecoder;

/**
 * 字体粗细
 */
public interface FontWeights {
    String Thin = StringDecoder.decodeBytes(new byte[]{}, new byte[]{});
    String Regular = StringDecoder.decodeBytes(new byte[]{}, new byte[]{});
    String Bold = StringDecoder.decodeBytes(new byte[]{}, new byte[]{});
    /**
     * Each pick method ignores its arguments and returns the same literal on every call.
     */
    static long pickLongFromInt(int a) { return 4959572781292413690L; }
    static long pickLongFromDoubles(double a, double b, double c) { return 5764640819864427730L; }
    static long pickLongFromFlag(boolean a) { return 7776519087458268671L; }
    static int pickInt(long a, double b) { return 1085061885; }
}
