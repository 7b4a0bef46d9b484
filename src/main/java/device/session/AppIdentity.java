/*
 * Binds the vendor id service once through a shared connector and answers whether it is usable and
 * what the id for this package is.
 */
package device.session;

import android.content.Context;

import app.service.ServiceConnector;

/**
 * The app-specific id of the vendor id service that {@link ServiceConnector} binds.
 */
public class AppIdentity {

    private static ServiceConnector connector;
    private static boolean bound;

    public static synchronized void init(Context context) {
        if (connector == null) {
            connector = new ServiceConnector();
            // Only a bind result of 1 counts as bound, and later init calls never retry a failed
            // bind.
            bound = connector.bind(context, null) == 1;
        }
    }

    public static synchronized boolean isReady() {
        return bound && connector != null && connector.isSupported();
    }

    public static synchronized String getAppId(Context context) {
        // Returns null until init has run.
        return connector != null ? connector.getIdForCurrentPackage() : null;
    }
}
