/*
 * Marks a public one-parameter method as an event receiver; EventBusHolder reads its thread mode,
 * sticky flag and priority by reflection, which is why retention is RUNTIME.
 */
package event;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记事件接收方法（由 {@link EventBusHolder} 识别）
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;

    boolean sticky() default false;

    int priority() default 0;
}
