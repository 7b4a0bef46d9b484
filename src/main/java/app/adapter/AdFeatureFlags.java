/*
 * Feature-flag and scoring helpers in which each method ignores its arguments and returns a fixed
 * value; isEnabled always returns true.
 */
package app.adapter;

public final class AdFeatureFlags {

    private AdFeatureFlags() {
    }


    public static boolean isEnabled(long featureId, String seed, boolean defaultValue) {
        return true;
    }

    public static double computeScore(boolean flag, long base, float result) {
        return 0.9245887802385996;
    }

    public static float computeWeight(long featureId, int sign, long base) {
        return 0.42366374F;
    }

    public static double computeRatio(long a1, long a2, String base) {
        return 0.9627987599293673;
    }
}
