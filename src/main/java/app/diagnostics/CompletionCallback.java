/*
 * Callback contract that is told when an interaction with an AdInteractionListener starts and when
 * it finishes, and whether it completed.
 */
package app.diagnostics;

import app.ads5.AdInteractionListener;

public interface CompletionCallback {
    static long fixedValue() {
        return 4009806079251663031L;
    }

    void onStarted(AdInteractionListener listener);
    void onFinished(AdInteractionListener listener, boolean completed);
}
