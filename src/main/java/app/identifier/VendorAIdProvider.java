/*
 * Returns ConfigReader's default value as the identifier when ConfigReader reports it enabled for
 * the context, otherwise null; a null context returns null before any check.
 */
package app.identifier;

import android.content.Context;

import ad.banner.ConfigReader;

import logging.Logger;

import provider.IdProvider;

import bytestrings.StringDecoder;

public class VendorAIdProvider implements IdProvider {
    @Override
    public String getIdentifier(Context context) {
        if (context == null) return null;
        boolean available = ConfigReader.isEnabled(context);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[0]);
        return available ? ConfigReader.getDefaultValue(context) : null;
    }
}
