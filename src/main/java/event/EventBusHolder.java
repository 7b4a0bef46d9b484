/*
 * Wraps one lazily created greenrobot EventBus. Its subscriber index is built at runtime by
 * reflection over methods marked with this package's Subscribe annotation, not EventBus's own.
 * Register and unregister check the current state first, so repeated calls are harmless, and
 * events posted from other threads are handed to the main looper first.
 */
package event;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用内事件总线：接收方法用 {@link Subscribe} 标记；事件在主线程派发
 */
public class EventBusHolder {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile EventBusHolder instance;

    private final EventBus eventBus;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBusHolder() {
        // Events with no subscriber are neither logged nor re-posted, so posting one has no
        // effect.
        eventBus = EventBus.builder()
                .addIndex(EventBusHolder::findSubscriberInfo)
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .build();
    }

    public static EventBusHolder getInstance() {
        if (instance == null) {
            synchronized (EventBusHolder.class) {
                if (instance == null) {
                    instance = new EventBusHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Picks only public methods declared on the class itself that take exactly one parameter,
     * which is the event type; the annotation gives thread mode, priority and sticky. The true
     * flag makes EventBus check superclasses as well.
     */
    private static SubscriberInfo findSubscriberInfo(Class<?> subscriberClass) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method method : subscriberClass.getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || !Modifier.isPublic(method.getModifiers())
                    || method.getParameterTypes().length != 1) {
                continue;
            }
            methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
                    subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
        }
        return new SimpleSubscriberInfo(subscriberClass, true, methods.toArray(new SubscriberMethodInfo[0]));
    }

    public void register(Object subscriber) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventBus.post(event);
        } else {
            // Off the main thread the post is deferred, so the caller returns before any
            // subscriber runs.
            mainHandler.post(() -> eventBus.post(event));
        }
    }
}
