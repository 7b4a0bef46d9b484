/*
 * Schedules periodic tasks through PB.timer, with times given in seconds. Loading the class tries
 * to load a native library, then calls resolveCode, which ignores its arguments and returns a
 * constant. setRatio, applyConfig and configure have empty bodies.
 */
package app.timer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import codec.ByteStringDecoder;
import keys.StringDecoder;

public class NativeTimer {
    static {
        try {
            // A failed load is caught, so the class still initializes and the static block goes on
            // to call resolveCode.
            System.loadLibrary(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsatisfiedLinkError e) {
            // the native library is not in this build; the timer runs on RxJava (PB.timer)
        }
        resolveCode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0.5988859925541323);
    }


    public static void setRatio(double v) {
    }

    public static void applyConfig(String resolvedName, int threadCount) {
    }


    public static int resolveCode(String fakeClass, double ratio) {
        return 1794874779;
    }

    public static void configure(int depth, float factor, double warningRatio, float reserved) {
    }

    public static Disposable scheduleTimer(long delaySeconds, long periodSeconds, Consumer<?> task) {
        // Both delay and period are passed with TimeUnit.SECONDS, so callers give whole seconds;
        // the Disposable comes straight from PB.timer.
        return PB.timer(new String[]{}, delaySeconds, periodSeconds, TimeUnit.SECONDS, task);
    }
}
