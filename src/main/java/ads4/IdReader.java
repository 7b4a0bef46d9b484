/*
 * Looks up a service class and four one-argument Context methods by reflection once, in the static
 * initializer, and keeps them in public static fields. The four getters all go through
 * invokeString, which calls the chosen method on the shared instance and returns its String
 * result. It returns null when the class, instance or method was not found, when the call throws
 * or when the result is null. isAvailable tells callers whether the class was both loaded and
 * instantiated.
 */
package ads4;

import android.content.Context;

import java.lang.reflect.Method;

import codec.StringDecoder;

public class IdReader {

    public static Class<?> serviceClass = null;
    public static Object serviceInstance = null;

    public static final String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static Method primaryIdMethod  = null;
    public static Method secondaryIdMethod  = null;
    public static Method tertiaryIdMethod  = null;
    public static Method quaternaryIdMethod  = null;

    // Resolved by reflection; fields stay null when the class or a method is missing.
    static {
        try {
            serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // newInstance needs an accessible no-argument constructor. If it or any getMethod
            // fails, the fields after that point stay null while earlier ones keep their values,
            // so serviceInstance can be set while some methods are null.
            serviceInstance = serviceClass.newInstance();

            primaryIdMethod = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class);
            secondaryIdMethod = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class);
            tertiaryIdMethod = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class);
            quaternaryIdMethod = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class);
        } catch (Exception ignored) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static boolean isAvailable() {
        return serviceClass != null && serviceInstance != null;
    }

    public static String invokeString(Context context, Method method) {
        if (serviceInstance == null || method == null) {
            return null;
        }
        try {
            Object invoke = method.invoke(serviceInstance, context);
            if (invoke != null) {
                // A non-String result throws ClassCastException here, which the catch below turns
                // into a null return.
                return (String) invoke;
            }
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return null;
    }

    public static String getSecondaryId(Context context) {
        return invokeString(context, secondaryIdMethod);
    }

    public static String getPrimaryId(Context context) {
        return invokeString(context, primaryIdMethod);
    }

    public static String getTertiaryId(Context context) {
        return invokeString(context, tertiaryIdMethod);
    }

    public static String getQuaternaryId(Context context) {
        return invokeString(context, quaternaryIdMethod);
    }
}
