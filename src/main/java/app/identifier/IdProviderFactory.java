/*
 * Chooses an IdProvider for the device by comparing Build.BRAND, ignoring case, against fixed
 * groups of names, and by checking two system properties read through reflection. createProvider
 * tests the groups in a fixed order and returns a new instance for the first match.
 * hasVendorProperty and readSystemProperty supply the brand-independent check. A null result means
 * no provider applies. Because each call builds a new provider, the one-time setup in
 * CachedIdProvider and VendorDIdProvider repeats for each returned instance.
 */
package app.identifier;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import logging.Logger;

import provider.IdProvider;

import bytestrings.StringDecoder;

public class IdProviderFactory {
    /**
     * Names of the two system properties that hasVendorProperty checks.
     */
    public static final String PROPERTY_NAME_A = StringDecoder.decode(new byte[]{}, new byte[]{}),
            PROPERTY_NAME_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True when at least one property reads non-empty; readSystemProperty returns an empty string
     * on failure, so a missing class or method counts as absent.
     */
    public static boolean hasVendorProperty() {
        String pv1 = readSystemProperty(PROPERTY_NAME_A);
        String pv2 = readSystemProperty(PROPERTY_NAME_B);
        return !TextUtils.isEmpty(pv1) || !TextUtils.isEmpty(pv2);
    }

    // Reads a system property through reflection; returns an empty string on failure
    public static String readSystemProperty(String propertyName) {
        Class<?> systemProperties;
        try {
            // The class is resolved by name at run time; if that fails, the method is never looked
            // up.
            systemProperties = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable ignored) {
            return "";
        }
        String method = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The method is invoked statically, with a null receiver and the property name as its
            // only String argument; a failed cast of the result is caught along with any
            // reflection error.
            return (String) systemProperties.getDeclaredMethod(method, String.class).invoke(null, propertyName);
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static IdProvider createProvider(Context context) {
        // Build.BRAND drives the choice; a null or empty brand returns null before any comparison.
        String manufacturer = Build.BRAND;
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[0]);
        if (TextUtils.isEmpty(manufacturer)) {
            return null;
        } else if (manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new OaidFetcher();
        } else if (manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new VendorBIdProvider();
        } else if (manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new VendorAIdProvider();
        } else if (manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new VendorDIdProvider();
        } else if (manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new CachedIdProvider();
        } else if (manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new ContentIdProvider();
        } else if (manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new ServiceIdProvider();
        } else if (hasVendorProperty()) {
            return new OaidFetcher();
        } else if (manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || manufacturer.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return new VendorCIdProvider();
        }
        // No brand matched and neither property is set, so callers must handle a null provider.
        return null;
    }
}
