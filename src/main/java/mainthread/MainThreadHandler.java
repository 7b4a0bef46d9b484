/*
 * Handler bound to the main looper, so posted messages run on the UI thread.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler。
 */
public class MainThreadHandler extends Handler {

    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
