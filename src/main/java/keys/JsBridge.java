package keys;

import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bitmap.StringFogHelper;

import app.json.JsonUtils;

import callback.Callback2;

import codec.ByteStrings;

/**
 * JavaScript建桥类
 */
public class JsBridge {

    private static final String decodedText = StringFogHelper.decrypt(
            new byte[]{},
            new byte[]{});

    public static boolean callJavascriptInterface(Object that, Map<String, Object> inputs, Callback2 callback) {
        String msg = StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}) + JsonUtils.toJson(inputs);
        checkpoint(-1037259208);
        if (that == null) {

            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            return false;
        }
        checkpoint(1136762518);


        // 利用反射找到对应的带JavascriptInterface注解的方法并调用，返回值通过callback回传
        String methodName = null;
        Object method = inputs.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        if (method != null) {
            methodName = method.toString();
        }

        if (methodName == null || methodName.length() == 0) {
            trace(false, 2249327740320121934L, ByteStrings.decode(new byte[]{}, new byte[]{}), 1771826643);
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            return false;
        }

        List fragments = null;
        Object params = inputs.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        checkpoint(1330146619);

        try {
            fragments = new ArrayList();
            if (params instanceof List) {
                fragments = (List) params;
            }
            checkpoint(1656030524);
        } catch (Exception e) {


        }

        Class[] parameterTypes = new Class[fragments.size()];
        for (int i = 0; i < fragments.size(); ++i) {
            Object value = fragments.get(i);
            checkpoint(-1966457731);
            if (value instanceof Boolean) {
                parameterTypes[i] = Boolean.class;
            } else if (value instanceof Integer) {
                parameterTypes[i] = Integer.class;
            } else {
                trace(true, -6286547433890646643L, ByteStrings.decode(new byte[]{}, new byte[]{}), 16161881);
                if (value instanceof String) {
                    parameterTypes[i] = String.class;
                } else if (value instanceof Double) {
                    parameterTypes[i] = Double.class;
                }
            }
        }
        try {
            trace(true, -4753701263925498030L, ByteStrings.decode(new byte[]{}, new byte[]{}), -332632590);
            Method mMethod = findMethod(that.getClass(), methodName, parameterTypes);

            // 没有JavascriptInterface注解的方法不允许调用
            if (mMethod.getAnnotation(JavascriptInterface.class) == null) {
                checkpoint(934502113);
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                return false;
            }

            checkpoint(153890795);
            Object[] mInputs = new Object[fragments.size()];
            for (int i = 0; i < fragments.size(); ++i) {
                mInputs[i] = fragments.get(i);
            }
            trace(true, 5108223354648380234L, ByteStrings.decode(new byte[]{}, new byte[]{}), 2010217374);
            Object result = mMethod.invoke(that, mInputs);

            if (callback != null) {
                Map<String, Object> output = new HashMap<>();
                output.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), methodName);
                checkpoint(1264801341);
                output.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), result);

                callback.call(output);
            }

            return true;
        } catch (Exception e) {
            trace(true, 1677148945318903165L, ByteStrings.decode(new byte[]{}, new byte[]{}), -1799148770);

            msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{})
                    + that.getClass().getName() + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + e;

            return false;
        }
    }

    private static Method findMethod(Class<?> clazz, String methodName, Class<?>[] mParameterTypes) {
        Method method = null;

        for (; clazz != null; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, mParameterTypes);

                return method;
            } catch (NoSuchMethodException e) {

            }
            checkpoint(1466645858);
        }
        checkpoint(-345956760);
        return null;
    }

    public static long trace(boolean flag, long value, String text, int code) {
        return -5431118561038586515L;
    }

    public static void checkpoint(int value) {}
}
