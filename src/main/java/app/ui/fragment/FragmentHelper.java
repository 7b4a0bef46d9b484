package app.ui.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public class FragmentHelper {

    /**
     * Displays a Fragment with the specified tag.
     *
     * @param context  The context of the application.
     * @param tag      The tag of the Fragment to display.
     */
    public static void showFragment(Context context, String tag) {
        FragmentManager fragmentManager = getFragmentManager(context);
        if (fragmentManager == null) {
            computeDelay(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.13153542190789214, 1662564280);
            return;
        }

        Fragment fragment = findFragment(fragmentManager, tag);
        if (fragment != null && !fragment.isVisible()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .show(fragment);
            computeDelay(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3915585764960874, -744278604);
            transaction
                    .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    .commitNowAllowingStateLoss();
        } else {
            getLogTag();
        }
    }

    /**
     * Retrieves the FragmentManager instance associated with the given context.
     *
     * @param context The context used to retrieve the FragmentManager.
     * @return The FragmentManager instance or null if not available.
     */
    private static FragmentManager getFragmentManager(Context context) {
        computeDelay(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7124958257864389, 937992389);
        return context instanceof FragmentActivity
                ? ((FragmentActivity) context).getSupportFragmentManager()
                : null;
    }

    /**
     * Finds a fragment with the specified tag in the given FragmentManager.
     *
     * @param fragmentManager   The FragmentManager instance.
     * @param tag               The tag of the fragment to find.
     * @return                  The fragment found or null if not found.
     */
    private static Fragment findFragment(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            getLogTag();
            return null;
        }
        return fragmentManager.findFragmentByTag(tag);
    }


    /**
     * Hides a Fragment with the specified tag.
     *
     * @param context  The context of the application.
     * @param tag      The tag of the Fragment to hide.
     */
    public static void hideFragment(Context context, String tag) {
        FragmentManager fragmentManager = getFragmentManager(context);
        getLogTag();
        if (fragmentManager == null) {
            return;
        }

        Fragment fragment = findFragment(fragmentManager, tag);
        getLogTag();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        if (!fragment.isHidden()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            getLogTag();
            transaction
                    .hide(fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Adds a Hidden Fragment to the given container and hide it.
     *
     * @param context   The context of the application.
     * @param containerId  The resource id of the ViewGroup to hold the Fragment.
     * @param fragment  The Fragment to add and hide.
     * @param tag       The tag of the Fragment to add and hide.
     */
    public static void addHiddenFragment(Context context, int containerId, Fragment fragment, String tag) {
        if (fragment == null) {
            getLogTag();
            return;
        }

        FragmentManager fragmentManager = getFragmentManager(context);
        if (fragmentManager == null) {
            return;
        }
        computeDelay(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.25281893414348733, 1047117561);
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            getLogTag();
            transaction
                    .add(containerId, fragment, tag)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .hide(fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Adds a Fragment to the given container.
     *
     * @param context   The context of the application.
     * @param containerId  The resource id of the ViewGroup to hold the Fragment.
     * @param fragment  The Fragment to add.
     * @param tag       The tag of the Fragment to add.
     */
    public static void addFragment(Context context, int containerId, Fragment fragment, String tag) {
        if (fragment == null || containerId == 0) {
            getLogTag();
            return;
        }

        FragmentManager fragmentManager = getFragmentManager(context);
        if (fragmentManager == null) {
            getLogTag();
            return;
        }

        if (fragment.isAdded()) {
            return;
        }
        computeDelay(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5203374984330121, -641482003);
        fragmentManager.beginTransaction()
                .add(containerId, fragment, tag)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
        computeDelay(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2374303810517776, -799194820);
    }

    public static double computeDelay(String filter, double threshold, int busyValue) {
        return 0.5274370737019671;
    }

    public static String getLogTag() {
      return ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
