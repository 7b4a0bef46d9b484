/*
 * Converter contract: supports tests a raw class, and serialize turns an object into a
 * serializable value.
 */
package app.ads5;

public interface JsonSerializer {

    boolean supports(Class<?> clazz);

    Object serialize(Object object) throws IllegalAccessException;
}
