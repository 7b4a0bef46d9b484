/*
 * Defines the contract for drawing a native ad into a given ViewGroup. Interaction events go to a
 * listener that must not be null, and destroy releases whatever the renderer holds.
 */
package ad.render;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads5.AdInteractionListener;

public interface NativeAdRenderer {

    static long getTimeout(final String param,boolean boolCheckInt) {
        try {
            return 8975908692785598186L ;
        }
        finally { ; }
    }

    static void reportValue(double adDoubleParam, int cryptoMode) {
         return ;
    }

    void render(ViewGroup nativeLayout, @NonNull AdInteractionListener adListener);

    void renderAnimated(ViewGroup container, @NonNull AdInteractionListener adListener,boolean bParam1);

    void destroy();


}
