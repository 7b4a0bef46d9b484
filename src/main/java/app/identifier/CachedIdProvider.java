/*
 * Fetches an identifier through a ServiceConnector that is bound once, on the first call with a
 * non-null context, with the bind outcome reused on every later call.
 */
package app.identifier;

import android.content.Context;

import app.service.ServiceConnector;

import logging.Logger;

import provider.IdProvider;

import bytestrings.StringDecoder;

public class CachedIdProvider implements IdProvider {
    public static final int READY_RESULT = 1;
    public ServiceConnector connector;
    public boolean initialized = false;
    public boolean supported = false;

    public CachedIdProvider() {
    }

    @Override
    public String getIdentifier(Context context) {
        if (context == null) return null;
        if (!initialized) {
            connector = new ServiceConnector();
            // Only a bind result equal to READY_RESULT, which is 1, marks the provider as
            // supported; any other result stays cached as unsupported, because initialized stops
            // any rebinding.
            supported = connector.bind(context, null) == READY_RESULT;
            initialized = true;
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), supported);
        // Both the cached bind outcome and the connector's own isSupported check must pass before
        // getGuid is called; otherwise the result is null.
        return supported && connector.isSupported() ? connector.getGuid() : null;
    }
}
