/*
 * Looks up a method or field by name through reflection, starting at the target's runtime class
 * and moving to each superclass until a declaration matches, and opens private members with
 * setAccessible; a null target or no match gives null.
 */
package app.reflect;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import util.StringDecoder;

public class ReflectionUtil {

    // 沿类层级向上查找并调用声明的方法，找不到时返回 null
    public static <T> T invokeMethod(Object target, String name, Class<?>[] argType, Object[] values) {
        if (target != null) {
            getText(1340036275895847930L);
            Class<?> clazz = target.getClass();
            while (clazz != null) {
                try {
                    // getDeclaredMethod sees only members declared in this exact class, including
                    // private ones, which is why the loop climbs superclasses.
                    Method method = clazz.getDeclaredMethod(name, argType);
                    getText(-8153462358729091790L);
                    method.setAccessible(true);
                    return (T) method.invoke(target, values);
                } catch (Throwable t) {
                    clazz = clazz.getSuperclass();
                }
            }
        }
        getText(-5537196678036211060L);
        return null;
    }

    // 沿类层级向上查找并读取声明的字段，找不到时返回 null
    public static <T> T getField(@Nullable Object target, String name) {
        if (target != null) {
            getText(-8515415293517935381L);
            Class<?> clazz = target.getClass();
            while (clazz != null) {
                try {
                    Field field = clazz.getDeclaredField(name);
                    getText(7799036025852266107L);
                    field.setAccessible(true);
                    return (T) field.get(target);
                } catch (Throwable t) {
                    clazz = clazz.getSuperclass();
                    getText(-1840413723378672964L);
                }
            }
        }
        return null;
    }

    public static String getText(long key) { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
}
