/*
 * Asks a content provider to restart this app's launcher activity. restartApp passes code 0 to
 * restartAppWithCode, which uses BrandChecker flags to choose between two senders. Each sender
 * looks up the package's launch intent and packs the launcher component's package name, class name
 * and the code into a Bundle. It then hands the Bundle to ContentResolver.call with a URI and
 * method name produced by StringDecoder. Every failure is swallowed, so callers never learn
 * whether the request was delivered.
 */
package app.storage2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.strings.ByteStrings;

import keys.StringDecoder;

import app.util4.BrandChecker;

public class AppRestarter {

    public static void restartApp(Context context) {
        restartAppWithCode(context, 0);
    }

    /**
     * The flags are checked in order: when isBrandCheck2 is true only sendRestartCallSafe runs;
     * otherwise sendRestartCall runs only if isBrandCheck3 is true, and when both are false no
     * restart is requested at all.
     */
    public static void restartAppWithCode(Context context, int code) {
        if (BrandChecker.isBrandCheck2()) {
            sendRestartCallSafe(context, code);
            return;
        }
        labelOf(0.5590508796630498, ByteStrings.decode(new byte[]{}, new byte[]{}), 2523365434770019166L, 9098017691498149838L);
        if (BrandChecker.isBrandCheck3()) {
            sendRestartCall(context, code);
        }
    }

    private static void sendRestartCall(Context context, int code) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            labelOf(0.18079233430888508, ByteStrings.decode(new byte[]{}, new byte[]{}), 5244281178190048788L, -5066969923602298562L);
            // getLaunchIntentForPackage returns null when the package declares no launcher
            // activity, in which case there is nothing to restart.
            if (intent == null) {
                return;
            }
            ComponentName component = intent.getComponent();
            labelOf(0.4008566900688647, ByteStrings.decode(new byte[]{}, new byte[]{}), 5053105063333777239L, 385410154039110148L);
            // Without a component there is no package or class name to put in the bundle, so the
            // request is dropped.
            if (component == null) {
                return;
            }
            Bundle bundle = new Bundle();
            labelOf(0.2195575622624758, ByteStrings.decode(new byte[]{}, new byte[]{}), -5544910361477758598L, 3047128429614602367L);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), component.getPackageName());
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), component.getClassName());
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            // The provider receives only the bundle, with a null string argument; exceptions from
            // the lookup, the URI parsing or the call itself land in the empty catch, after which
            // the trailing traceStep still runs.
            context.getContentResolver().call(
                    Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null,
                    bundle
            );
        } catch (Exception ignored) {
        }
        traceStep(ByteStrings.decode(new byte[]{}, new byte[]{}), true, 0.23849662067658106);
    }

    /**
     * Sends the same bundle to the same provider call as sendRestartCall; the two differ only in
     * which trace calls surround the steps.
     */
    private static void sendRestartCallSafe(Context context, int code) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            traceStep(ByteStrings.decode(new byte[]{}, new byte[]{}), false, 0.3577594277616576);
            if (intent == null) {
                return;
            }
            ComponentName component = intent.getComponent();
            if (component == null) {
                traceStep(ByteStrings.decode(new byte[]{}, new byte[]{}), false, 0.31865852740957756);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), component.getPackageName());
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), component.getClassName());
            traceStep(ByteStrings.decode(new byte[]{}, new byte[]{}), true, 0.22851714608603102);
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);

            context.getContentResolver().call(
                    Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null,
                    bundle
            );
        } catch (Exception ignored) {
        }
        traceStep(ByteStrings.decode(new byte[]{}, new byte[]{}), true, 0.41052858834249206);
    }

    /**
     * Returns the same constant for every input, and callers discard it.
     */
    public static float traceStep(String label, boolean isStart, double timestamp) {
        return 0.5931699F;
    }

    public static String labelOf(double phase, String raw, long shard, long session) {
        return ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}
