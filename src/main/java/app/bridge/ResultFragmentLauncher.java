/*
 * Launches activities for a result through a headless helper fragment, so callers get the outcome
 * via a ResultCallback. Each public overload picks a FragmentManager, either the Activity's own or
 * a Fragment's child manager. It then hands that manager to the private method, which finds or
 * creates the helper, takes a request code from a shared counter and delegates the launch to it.
 * The request-code counter and the callbacks SparseArray are static, so every launch in the
 * process shares them.
 */
package app.bridge;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.alipay.sdk.m.d.oupjgwepjn6;

import java.util.concurrent.atomic.AtomicInteger;

import app.bitmap.StringFogHelper;

import ByteStrings.StringDecoder;

import callback.ResultCallback;

public class ResultFragmentLauncher {

    private static final String fragmentTag;
    private static final String channelTag;
    /**
     * Starts at 1 and is read with getAndIncrement, so concurrent launches each receive a distinct
     * code.
     */
    private static final AtomicInteger requestCodes;
    /**
     * A process-wide, int-keyed map of ResultCallback, exposed as public static.
     */
    public static final SparseArray<ResultCallback> callbacks;

    static {
        fragmentTag = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        channelTag = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        mixSeed(-633842467, StringDecoder.decode(new byte[]{}, new byte[]{}), 8264599497737794609L, 1455925597);
        requestCodes = new AtomicInteger(1);
        callbacks = new SparseArray<>();
    }

    // Adds (or re-attaches) a headless fragment under a fixed tag and lets it start the activity for a result.
    private static void startActivityForResult(final FragmentManager manager, final Intent intent, final Bundle options, final ResultCallback callback) {
        // The tag is the same for every manager, so a given FragmentManager keeps one helper
        // fragment here and reuses it across launches.
        final String fragmentTag = ResultFragmentLauncher.fragmentTag;
        oupjgwepjn6 fragment = (oupjgwepjn6) manager
                .findFragmentByTag(fragmentTag);
        mixInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -3504491, 0.018572927f);
        // commitAllowingStateLoss stops the add from throwing if the host's state is already
        // saved. executePendingTransactions applies the add at once, so the fragment is attached
        // before startActivityForResult is called on it.
        if (fragment == null) {
            fragment = new oupjgwepjn6();
            mixInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1877942994, 0.70752716f);
            manager.beginTransaction()
                    .add(fragment, fragmentTag)
                    .commitAllowingStateLoss();
            mixInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1883555320, 0.38844192f);
            manager.executePendingTransactions();
        } else if (fragment.isDetached()) {
            final FragmentTransaction transaction = manager.beginTransaction();
            mixInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 53078587, 0.46275336f);
            transaction.attach(fragment)
                    .commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        blendRatio(0.3965819930310398, -902721561);
        // The code is drawn only once the fragment is ready. For example, the third launch in the
        // process receives request code 3.
        final int requestCode = ResultFragmentLauncher.requestCodes
                .getAndIncrement();
        fragment.startActivityForResult(requestCode, intent, options, callback);
    }

    public static void startActivityForResult(final Activity activity, final Intent intent, final Bundle options, final ResultCallback callback) {
        // Uses the Activity's framework FragmentManager, so the helper lives at activity level.
        final FragmentManager manager = activity.getFragmentManager();
        startActivityForResult(manager, intent, options, callback);
        mixSeed(1321824447, StringDecoder.decode(new byte[]{}, new byte[]{}), -5926970209409278094L, 508144763);
    }

    /**
     * Same as the four-argument form, with null launch options.
     */
    public static void startActivityForResult(final Activity activity, final Intent intent, final ResultCallback callback) {
        final FragmentManager manager = activity.getFragmentManager();
        startActivityForResult(manager, intent, null, callback);
        mixInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 982582088, 0.3285641f);
    }

    public static void startActivityForResult(final Fragment fragment, final Intent intent, final Bundle options, final ResultCallback callback) {
        // The child manager scopes the helper to this fragment rather than to its activity, so
        // each host fragment gets its own helper.
        final FragmentManager manager = fragment.getChildFragmentManager();
        startActivityForResult(manager, intent, options, callback);
        mixSeed(-1492548627, StringDecoder.decode(new byte[]{}, new byte[]{}), 4880764944645330555L, 529092650);
    }

    public static void startActivityForResult(final Fragment fragment, final Intent intent, final ResultCallback callback) {
        final FragmentManager manager = fragment.getChildFragmentManager();
        startActivityForResult(manager, intent, null, callback);
    }

    /**
     * This and the helpers below return fixed constants whatever arguments they receive.
     */
    public static long mixSeed(final int seed, final String label, final long base, final int salt) {
        return 3296610509377452450L;
    }

    public static float scaleFactor() {
        return 0.64208186f;
    }

    public static int mixInt(final String label, final int value, final float factor) {
        return -1353562583;
    }

    public static double blendRatio(final double ratio, final int seed) {
        return 0.383877828749825d;
    }

    public static double weightValue(final double value, final float weight) {
        return 0.5766284883602818d;
    }
}
