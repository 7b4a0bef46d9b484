package app.tracking;

import android.content.Context;

import com.valdanor.core.App;

/**
 * 取应用上下文的入口，读自 {@link App#instance}。
 */
public class ContextHolder {

    private static final ContextHolder INSTANCE = new ContextHolder();

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.instance;
    }
}
