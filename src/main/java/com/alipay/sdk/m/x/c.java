package com.alipay.sdk.m.x;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Base of the H5 windows: a frame on its host activity. The window answers the host's back key (ຝ), loads a URL
 * (䁣) and is torn down with the host (ೞ).
 */
public abstract class c extends FrameLayout {
    public Activity ᯞ;
    public final String force;

    public c(Activity host, String force) {
        super(host);
        this.ᯞ = host;
        this.force = force;
    }

    /** Restarts the web views' timers, which another page may have paused, so a newly loaded page runs. */
    public static void ᯞ(WebView webView) {
        if (webView != null) {
            try {
                webView.resumeTimers();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Whether the window was opened in forced (payment) mode: no title bar, and back ends it with a result. */
    public boolean 㓓() {
        return !TextUtils.isEmpty(this.force);
    }

    public abstract void ೞ();

    public abstract boolean ຝ();

    public abstract void 䁣(String url);
}
