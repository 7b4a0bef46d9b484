package app.eventbus;

import event.EventBusHolder;

/**
 * 判断当前是否主线程，并给出向主线程投递事件的 poster
 */
public interface MainThreadSupport {

    boolean isMainThread();

    ConfigManager createPoster(EventBusHolder eventBus);
}
