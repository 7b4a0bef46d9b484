/*
 * Declares a type annotation carrying string ids, kept in class files but not readable through
 * runtime reflection.
 */
package app.meta2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 为被标注的类型记录一组 id。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RetainedIds {
    String[] ids();
}
