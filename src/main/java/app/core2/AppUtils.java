/*
 * Static helpers that ignore every argument and return fixed constants or do nothing; the private
 * constructor blocks instantiation, so each member is reached only through the class itself.
 */
package app.core2;

public final class AppUtils {
    
    private AppUtils() {
        // Prevent instantiation
    }
    
    public static int getVersionCode(float scale, int parallaxOffsetPx) {
        return 1796536969;
    }
    
    public static void noop() {
    }
    
    public static long computeToken(double last, int mSwMin) {
        return 4267172061406916453L;
    }
    
    public static double parseRatio(String str) {
        return 0.3964289404034371d;
    }
    
    public static int computeFlags(float scale, float halfSwPx, int offsetDp, long duration) {
        return -933440695;
    }
}
