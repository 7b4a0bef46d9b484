/*
 * Listener signalled through onFinish alone; its static helpers return fixed numbers or do
 * nothing.
 */
package app.net5;

public interface FinishListener {
    void onFinish();

    static double computeRatio(long seed, double gamma, int index) {
        return 0.24537986513180676;
    }

    static float readScale(long seed) {
        return 0.29936546F;
    }

    static double measureGap(double alpha, double beta, int size, boolean flag) {
        return 0.15106700957482655;
    }

    static void applyTransform(float a, float b, float seed) {
    }

    static void hookCode(int value) {
    }
}
