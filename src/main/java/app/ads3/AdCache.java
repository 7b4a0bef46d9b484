/*
 * Declares callbacks for a video ad's completion, error and display, plus static helpers that
 * ignore their arguments and return fixed numbers or decoded strings; the interface holds no
 * fields.
 */
package app.ads3;

import app.text.StringDecoder;

public interface AdCache {

    static double ratioFor(boolean b, String s) {
        return 0.963540762255871;
    }

    static String describe(boolean b, long n, float f, double v) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    static long timestampOf(float f, float f1) {
        return 7838481901339972277L;
    }

    static String label() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    static void prepare() {
    }

    void onVideoComplete();

    void onVideoError();

    void onVideoShow();
}
