/*
 * Interface through which a host exposes its current Fragment and Activity and receives callback
 * actions that carry a target string and an integer option.
 */
package app.bridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import ByteStrings.StringDecoder;

public interface ActivityHost {

    void callbackAction(String target, int option);

    static String resolveText(final long k, final double l) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    Fragment getCurrentFragment();

    Activity getCurrentActivity();
}
