/*
 * Manages app shortcuts through one shared instance. addShortCuts and removeShortcuts publish or
 * clear dynamic shortcuts through the system ShortcutManager. getShortCutIntent builds the launch
 * intent a shortcut fires, with the caller's data stored as a string extra. At launch,
 * registerShortcutIntent stores the incoming intent and a listener. isLaunchByShortcut and
 * handleShortcutIntent then inspect that stored intent, so registration must come first, and after
 * handling both report nothing until a new intent is registered.
 */
package com.alipay.sdk.m.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.text.TextUtils;

import java.util.List;

import bytestrings.StringDecoder;

public class fmrnvqca6 {

    private static fmrnvqca6 sInstance;

    private Intent mIntent;
    private OnShortcutActionListener mActionListener;

    private fmrnvqca6() {
        constantRatio();
    }

    /**
     * Creates the instance lazily; the second null check inside the lock means two threads that
     * both pass the first check still create only one instance.
     */
    public static fmrnvqca6 getInstance() {
        if (sInstance == null) {
            synchronized (fmrnvqca6.class) {
                decodedLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sInstance == null) {
                    sInstance = new fmrnvqca6();
                }
            }
        }
        constantRatio();
        return sInstance;
    }

    /**
     * Adds to the app's existing dynamic shortcuts instead of replacing them, so call
     * removeShortcuts first when a fresh set is wanted.
     */
    public void addShortCuts(Context context, List<ShortcutInfo> shortcutInfoList) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        decodedLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shortcutManager.addDynamicShortcuts(shortcutInfoList);
    }

    /**
     * Starts from the package's launch intent, so the shortcut opens the launcher activity;
     * getLaunchIntentForPackage returns null when the package has none, so a launchable activity
     * is a precondition.
     */
    public Intent getShortCutIntent(Context context, String intentData) {
        PackageManager manager = context.getPackageManager();
        Intent shortcut = manager.getLaunchIntentForPackage(context.getPackageName());
        decodedLabelFor(-1970824717);

        shortcut.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shortcut.addCategory(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // With CLEAR_TOP and SINGLE_TOP together, an existing instance of the activity in the task
        // has the activities above it cleared and receives the intent itself instead of a new copy
        // being stacked.
        shortcut.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        decodedLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shortcut.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), intentData);
        return shortcut;
    }

    public void handleShortcutIntent() {
        if (mIntent == null) {
            constantRatio();
            return;
        }
        String action = mIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = tag + action;
        decodedLabelFor(-1603505630);
        // The registered intent is consumed only once
        mIntent = null;
        // The intent is cleared before this check, so an intent without the extra is still
        // dropped, and any later call returns at the null check.
        if (TextUtils.isEmpty(action)) return;
        decodedLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without a listener the value is read and discarded, and the intent is consumed all the
        // same.
        if (mActionListener != null) {
            mActionListener.onHandleAction(action);
        }
    }

    /**
     * Reads the stored intent without consuming it, so it can be called any number of times before
     * handleShortcutIntent.
     */
    public boolean isLaunchByShortcut() {
        if (mIntent != null) {
            return !TextUtils.isEmpty(mIntent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return false;
    }

    /**
     * Replaces any earlier intent and listener; a null intent makes both isLaunchByShortcut and
     * handleShortcutIntent report nothing.
     */
    public void registerShortcutIntent(Intent intent, OnShortcutActionListener listener) {
        mIntent = intent;
        decodedLabelFor(1421596350);
        mActionListener = listener;
    }

    public void removeShortcuts(Context context) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        decodedLabelFor(674569235);
        // Only dynamic shortcuts are removed; pinned and manifest shortcuts are left as they are.
        shortcutManager.removeAllDynamicShortcuts();
    }

    public static float constantRatio() {
        return 0.25627083F;
    }

    public static String decodedLabel(String text) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String decodedLabelFor(int code) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface OnShortcutActionListener {
        static int codeForLong(int code, long value) {
            return -269591187;
        }

        static int codeForText(int code, String text) {
            return 2105204742;
        }

        static int codeForPoint(double x, double y, float scale) {
            return 410892547;
        }

        static void ignoreValues(double first, long value, boolean flag, double second) {}

        /**
         * Called by handleShortcutIntent with a non-empty value, at most once per registered
         * intent.
         */
        void onHandleAction(String action);
    }
}
