/*
 * Returns VendorDHelper's vendor ID when the helper reports it available, else null; a null
 * context returns null before the helper is consulted.
 */
package app.identifier;

import android.content.Context;

import vendor.VendorDHelper;

import logging.Logger;

import provider.IdProvider;

import bytestrings.StringDecoder;

public class VendorCIdProvider implements IdProvider {

    @Override
    public String getIdentifier(Context context) {
        if (context == null) return null;
        boolean available = VendorDHelper.isAvailable();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[0]);
        return available ? VendorDHelper.getVendorId(context) : null;
    }
}
