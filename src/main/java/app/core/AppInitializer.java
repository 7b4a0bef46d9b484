/*
 * Startup entry point that hands the Application to BridgeFacade. The status checks return true
 * for any input, so callers cannot observe an unready or inactive state through them.
 */
package app.core;

import android.app.Application;

import app.bridge.BridgeFacade;
import app.bytestrings.StringDecoder;

public class AppInitializer {

    public static void init(Application application) {
        // A null Application skips all setup, so BridgeFacade never receives null from here.
        if (application == null) {
            return;
        }
        BridgeFacade.attachApplication(application);
        computeCode(0.8822028F, 0.31503296F, -1679873737243841517L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean checkState(long id, int level, double ratio) {
        return true;
    }

    public static boolean isActive() {
        return true;
    }

    public static int computeCode(float first, float second, long seed, String label) {
        return -1554188401;
    }

}
