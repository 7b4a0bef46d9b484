/*
 * Lazily creates one shared instance and answers yes/no questions about the device, either by
 * comparing Build.MANUFACTURER with strings from StringFogHelper.decrypt or by reading named
 * properties through PropertyReader. The two vendor checks compare the whole manufacturer ignoring
 * case, while isManufacturerMatch tests for a case-sensitive substring. The property checks count
 * a property as present only when its value is non-empty. Every check reads fresh values on each
 * call; no results are cached.
 */
package app.ads10;

import android.os.Build;
import android.text.TextUtils;

import app.bitmap.StringFogHelper;

import app.util.PropertyReader;

import ByteStrings.StringDecoder;

public class RomDetector {

    private static RomDetector instance;

    /**
     * The field is tested once without the lock and again inside it, so concurrent first callers
     * still construct only one instance.
     */
    public static RomDetector getInstance() {
        if (null == instance) {
            trace(300190349, StringDecoder.decode(new byte[]{}, new byte[]{}));
            synchronized (RomDetector.class) {
                if (null == instance) {
                    instance = new RomDetector();
                }
                trace(1932397594, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return instance;
    }

    private String getConfigValue(String key) {
        return PropertyReader.getInstance().readProperty(key);
    }

    /**
     * equalsIgnoreCase returns false for a null argument, so a missing manufacturer yields false
     * here and in isVendorTwo.
     */
    public final boolean isVendorOne() {
        final String manufacturer = Build.MANUFACTURER;
        trace(-1615513510, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
    }

    public final boolean isVendorTwo() {
        final String manufacturer = Build.MANUFACTURER;
        trace(1841495658, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
    }

    public final boolean isManufacturerMatch() {
        final String manufacturer = Build.MANUFACTURER;
        trace(-1469162666, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Guards against null, where contains would throw, and against an empty manufacturer.
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        // Case-sensitive substring test: a manufacturer "AbcCorp" matches "Abc" but not "abc".
        return manufacturer.contains(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    public final boolean hasRomProperty() {
        final String romName = getConfigValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        trace(2112682834, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats null and "" alike, so an unset property counts as absent.
        return !TextUtils.isEmpty(romName);
    }

    public final boolean hasVendorProperty() {
        final String vendorProp = getConfigValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        trace(-2126696351, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return !TextUtils.isEmpty(vendorProp);
    }

    public static int trace(int depth, String methodName) {
        return 1482249992;
    }
}
