/*
 * Returns IdReader's secondary ID when IdReader reports it available, and null otherwise or for a
 * null context; the availability check does not use the context.
 */
package app.identifier;

import android.content.Context;

import ads4.IdReader;

import logging.Logger;

import provider.IdProvider;

import bytestrings.StringDecoder;

public class VendorBIdProvider implements IdProvider {
    @Override
    public String getIdentifier(Context context) {
        if (context == null) return null;
        boolean available = IdReader.isAvailable();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[0]);
        return available ? IdReader.getSecondaryId(context) : null;
    }
}
