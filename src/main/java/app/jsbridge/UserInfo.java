package app.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.identifier.IdProviderFactory;
import provider.IdProvider;

/**
 * The device's advertising id (OAID), read once off the main thread from the vendor's id provider.
 */
public class UserInfo {

    /** Called on the main thread with the OAID, or null when the device gives none. */
    public interface LoadCallback {
        void onLoaded(String oaid);
    }

    private volatile String oaid;

    public void load(Context context, LoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String id = null;
            try {
                IdProvider provider = context == null ? null : IdProviderFactory.createProvider(context);
                if (provider != null) {
                    id = provider.getIdentifier(context);
                }
            } catch (Throwable e) {
                id = null;
            }
            oaid = id;
            String result = id;
            if (callback != null) {
                main.post(() -> callback.onLoaded(result));
            }
        }, "oaid").start();
    }

    public String getOaid() {
        return oaid;
    }
}
