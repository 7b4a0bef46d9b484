/*
 * Main-thread support that compares the main Looper with the calling thread's Looper, and builds a
 * HandlerPoster bound to the main Looper for an event bus.
 */
package app.core2;

import android.os.Looper;

import app.eventbus.ConfigManager;
import event.EventBusHolder;
import app.eventbus.HandlerPoster;
import app.eventbus.MainThreadSupport;

public class MainThreadPoster implements MainThreadSupport {

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public ConfigManager createPoster(EventBusHolder eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

}
