/*
 * Queues events from any thread and posts each to the event bus on the handler's Looper. enqueue
 * and handleMessage share the queue and the handlerActive flag under the instance lock, so at most
 * one drain message is pending at a time.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import event.EventBusHolder;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 在给定 Looper 上派发事件；一次处理超过 maxMillisInsideHandleMessage 毫秒就让出，下一条消息继续
 */
public class HandlerPoster extends Handler implements ConfigManager {

    private final Queue<Object> queue = new ArrayDeque<>();
    private final int maxMillisInsideHandleMessage;
    private final EventBusHolder eventBus;
    private boolean handlerActive;

    public HandlerPoster(EventBusHolder eventBus, Looper looper, int maxMillisInsideHandleMessage) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
    }

    @Override
    public void enqueue(Object event) {
        synchronized (this) {
            queue.offer(event);
            // Only the first event after the queue empties sends a message; later ones are drained
            // by that same message.
            if (!handlerActive) {
                handlerActive = true;
                sendMessage(obtainMessage());
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        long started = SystemClock.uptimeMillis();
        while (true) {
            Object event;
            synchronized (this) {
                event = queue.poll();
                // Clearing the flag in the same lock as the empty poll means an enqueue just after
                // sees false and schedules a new message.
                if (event == null) {
                    handlerActive = false;
                    return;
                }
            }
            // Posted outside the lock, so other threads can enqueue while subscribers run.
            eventBus.post(event);
            // With a limit of 10 ms, a batch that reaches 12 ms sends a fresh message and returns
            // with handlerActive still true, letting other looper messages run before the rest.
            if (SystemClock.uptimeMillis() - started >= maxMillisInsideHandleMessage) {
                sendMessage(obtainMessage());
                return;
            }
        }
    }
}
