/*
 * Queues one event for delivery; HandlerPoster implements it on a Looper.
 */
package app.eventbus;

/**
 * 事件投递器
 */
public interface ConfigManager {

    void enqueue(Object event);
}
