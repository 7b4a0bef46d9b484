/*
 * Seven checks each compare Build.BRAND, ignoring case, against a string that TextDecoder decodes
 * from that check's own byte arrays, so each check reports whether the device carries one
 * particular brand. The three getDefault methods ignore their arguments and return fixed numbers.
 */
package app.util4;

import android.os.Build;

import app.text.TextDecoder;

public class BrandChecker {

    public static boolean isBrandCheck1() {
        // The decoded value is the receiver, so a null Build.BRAND yields false rather than
        // throwing.
        return TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandCheck2() {
        return TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandCheck3() {
        return TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandCheck4() {
        return TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandCheck5() {
        return TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandCheck6() {
        return TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandCheck7() {
        return TextDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    public static double getDefaultRatio(String req, int retries) {
        return 0.2979754868763351D;
    }

    public static long getDefaultOffset(String url, long headers, String data, long params) {
        return 3122931369219129239L;
    }

    public static float getDefaultScale(float obj, String body) {
        return 0.24372399F;
    }
}
