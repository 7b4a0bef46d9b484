/*
 * Captures a generic type argument at runtime through an anonymous subclass.
 */
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 保存泛型类型：new TypeHolder&lt;List&lt;T&gt;&gt;() {}.getType()
 */
public abstract class TypeHolder<T> {

    private final Type type;

    protected TypeHolder() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass that gives no type argument fails here.
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter.");
        }
        // For new TypeHolder<List<String>>() {} this is List<String>.
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
