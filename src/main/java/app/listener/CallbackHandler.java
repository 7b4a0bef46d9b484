/*
 * Reacts to flag state changes by asking ShortcutCreator to create shortcuts, then passing fixed
 * arguments to validate and ignoring its result; the remaining static helpers each return a fixed
 * value whatever their arguments.
 */
package app.listener;

import ad.bridge.ShortcutCreator;

import app.config5.FlagListener;

public class CallbackHandler implements FlagListener {
    /**
     * Callback method invoked when the flag state changes.
     *
     * @param flagState The new state of the flag.
     */
    @Override
    public void onStateChanged(boolean flagState) {
        // Runs on every change, for true and false alike, so repeated notifications trigger
        // shortcut creation each time.
        ShortcutCreator.createShortcuts();
        validate(0.44405969779398813,
                ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), true,
                0.8144453F);
    }

    public static void report(int limit, String source, int mode) {
    }

    public static int computeSeed(double factor) {
        return 1440492648;
    }

    public static boolean validate(double ratio, String text, boolean treatEqual, float multiplier) {
        return false;
    }

    public static double scoreFor(boolean aggressive) {
        return 0.5374568644033135;
    }

    public static String buildKey(int encoded, float threshold) {
        return ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
