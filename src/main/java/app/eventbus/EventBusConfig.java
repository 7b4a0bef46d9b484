/*
 * Logging hook for the event bus: one message at a level.
 */
package app.eventbus;

import java.util.logging.Level;

/**
 * 事件总线的日志输出
 */
public interface EventBusConfig {

    void log(Level level, String msg);
}
