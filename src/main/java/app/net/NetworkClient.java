/*
 * Routes named string messages to at most one listener per name through a process-wide singleton.
 * A message posted to a name with no listener is parked in pending until register or request picks
 * it up. Every method but sendEvent synchronizes on the instance, and sendEvent goes through the
 * synchronized post, so listeners run while that lock is held.
 */
package app.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面消息中心：网页容器按通知名注册监听，JS 桥按通知名发出消息；
 * 没有监听者时消息先存起来，等 request 取走。
 */
public class NetworkClient {

    public interface ResultListener {
        void onResult(String result);
    }

    private static final NetworkClient INSTANCE = new NetworkClient();

    private final Map<String, ResultListener> listeners = new HashMap<>();
    /**
     * Keeps only the latest unclaimed message per name; a second post before anyone registers
     * overwrites the first.
     */
    private final Map<String, String> pending = new HashMap<>();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, ResultListener listener) {
        listeners.put(name, listener);
        String message = pending.remove(name);
        // A null listener still removes the parked message, so that message is dropped.
        if (message != null && listener != null) {
            listener.onResult(message);
        }
    }

    public synchronized void unregister(String name) {
        listeners.remove(name);
    }

    /**
     * Unlike register, this never hands over a parked message.
     */
    public synchronized void replaceListener(String name, ResultListener listener) {
        if (listener == null) {
            listeners.remove(name);
        } else {
            listeners.put(name, listener);
        }
    }

    public synchronized void request(String name, ResultListener listener) {
        register(name, listener);
    }

    public synchronized void cancel(String name) {
        listeners.remove(name);
        pending.remove(name);
    }

    public synchronized void post(String name, String message) {
        ResultListener listener = listeners.get(name);
        if (listener != null) {
            listener.onResult(message);
        } else {
            pending.put(name, message);
        }
    }

    public void sendEvent(String name, String message) {
        post(name, message);
    }
}
