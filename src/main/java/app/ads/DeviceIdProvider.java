/*
 * Produces a device identifier by trying several sources in turn, each used only when the one
 * before gave an empty result. First come two properties read through
 * ByteStringDecoder.getProperty, then a static no-argument method called by reflection, and last a
 * freshly generated random value. Nothing is cached, so when the generator is reached each call
 * can return a different id.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Random;

import app.strings.StringDecoder;

public class DeviceIdProvider {

    /**
     * The id falls back to generateId when getDeviceId's result counts as empty under
     * StringUtils2.isEmpty.
     */
    public static String getId(Context context) {
        String id = null;
        if(StringUtils2.isEmpty(id)){
            id = getDeviceId();
        }

        if(StringUtils2.isEmpty(id)){
            id = generateId();
        }

        return id;
    }

    public static String getDeviceId() {
        String deviceId = "";
        String method = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The empty string is passed as the default, so a missing property comes back as "" for
        // the TextUtils.isEmpty checks.
        deviceId = ByteStringDecoder.getProperty(method, "");
        if(TextUtils.isEmpty(deviceId)) {
            String altMethod = StringDecoder.decode(new byte[]{}, new byte[]{});
            deviceId = ByteStringDecoder.getProperty(altMethod, "");
        }
        if(TextUtils.isEmpty(deviceId)){
            // 尝试通过反射获取
            deviceId = getIdFromReflection();
        }

        return deviceId;
    }

    public static String getFallbackId(Context context) { return ""; }
    /**
     * Calls a named public static no-argument method and casts its result to String; any Exception
     * leaves "", while a method returning null makes this return null.
     */
    public static String getIdFromReflection() {
        String deviceId = "";
        String className = StringDecoder.decode(new byte[]{}, new byte[]{});
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Class<?> cls = Class.forName(className);
            Method method = cls.getMethod(methodName);
            deviceId = (String)method.invoke(null);
        } catch (Exception e) {
            // ignored
        }

        return deviceId;
    }

    /**
     * Packs four ints into 16 bytes: seconds since epoch at offset 0, the low 32 bits of nanoTime
     * at 4, and two Random ints at 8 and 12, then encodes the buffer with AdCache.encode.
     */
    public static String generateId() {
        int time = (int) (System.currentTimeMillis()/1000);
        int nanoTime = (int)System.nanoTime();
        int randomInt1 = new Random().nextInt();
        int randomInt2 = new Random().nextInt();

        byte[] h1 = AdUtils.toBytes(time);
        byte[] h2 = AdUtils.toBytes(nanoTime);
        byte[] h3 = AdUtils.toBytes(randomInt1);
        byte[] h4 = AdUtils.toBytes(randomInt2);

        // Each arraycopy reads 4 bytes, so AdUtils.toBytes must return at least 4 bytes per int.
        byte[] buffer = new byte[16];
        System.arraycopy(h1, 0, buffer, 0, 4);
        System.arraycopy(h2, 0, buffer, 4, 4);
        System.arraycopy(h3, 0, buffer, 8, 4);
        System.arraycopy(h4, 0, buffer, 12, 4);

        return AdCache.encode(buffer, 2);
    }
}
