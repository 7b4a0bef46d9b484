/*
 * Returns AppIdentity's app ID once AppIdentity reports it ready, after initializing AppIdentity
 * with the context on the first non-null call.
 */
package app.identifier;

import android.content.Context;

import device.session.AppIdentity;

import logging.Logger;

import provider.IdProvider;

import bytestrings.StringDecoder;

public class VendorDIdProvider implements IdProvider {
    public boolean initialized = false;

    public VendorDIdProvider() {
    }

    @Override
    public String getIdentifier(Context context) {
        if (context == null) return null;
        // init runs once per instance; later calls skip it even if the first readiness check came
        // back false, and each call then just polls isReady.
        if (!initialized) {
            AppIdentity.init(context);
            initialized = true;
        }
        boolean ready = AppIdentity.isReady();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[0]);
        return ready ? AppIdentity.getAppId(context) : null;
    }
}
