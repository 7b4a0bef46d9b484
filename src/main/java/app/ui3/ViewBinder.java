/*
 * Binds content into a ViewGroup and passes along an AdInteractionListener, with release as the
 * matching teardown call.
 */
package app.ui3;

import android.view.ViewGroup;

import app.ads5.AdInteractionListener;

public interface ViewBinder {
    static long delayFor(boolean urgent, float priority) {
        return -9070890416001849768L;
    }

    void bindView(ViewGroup container, AdInteractionListener listener);

    void release();
}
