/*
 * Opens a full-screen activity that loads a splash ad for an ad code and renders it into a
 * container sized to the screen. The caller's listener is handed over through the static
 * pendingListener slot, which onCreate takes and clears, and every ad callback is forwarded to it.
 * An ad close and an ad error both end in close(), which finishes the page once and drops the
 * listener. onDestroy reports an error if the page went away any other way. Each listener
 * therefore hears at most one ending, either a close or an error.
 */
package com.valdanor.wxlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;

import ad.render.NativeAdRenderer;
import app.ads5.AdInteractionListener;
import app.bridge.BridgeFacade;

/**
 * The full-screen page on which a mixed-ad choice shows a splash ad (type 1) for an ad code. The ad's callbacks go
 * to the listener given when the page was opened; the page closes when the ad closes or fails.
 */
public class imvteoxdo9 extends Activity {

    private static final String EXTRA_CODE = "ad_code";
    private static final String EXTRA_SHOW_TYPE = "show_type";

    /**
     * Only one listener fits, so the next page created takes whichever listener ᯞ stored last.
     */
    private static AdInteractionListener pendingListener;

    private AdInteractionListener listener;
    private NativeAdRenderer renderer;
    private boolean finished;

    /** Opens the splash page for the ad code; the listener hears show, click, close or error. */
    public static void ᯞ(Activity activity, String showType, String adCode, boolean notice,
                         AdInteractionListener listener) {
        if (activity == null) {
            // Without an activity, the listener gets error -1 at once and no page opens.
            if (listener != null) listener.onError(-1, "no activity");
            return;
        }
        pendingListener = listener;
        Intent intent = new Intent(activity, imvteoxdo9.class);
        intent.putExtra(EXTRA_CODE, adCode);
        intent.putExtra(EXTRA_SHOW_TYPE, showType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        // Cleared so the static slot keeps no reference. A page recreated later finds the slot
        // empty and forwards nothing, unless ᯞ has filled it again.
        pendingListener = null;
        FrameLayout container = new FrameLayout(this);
        setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The request asks for an ad as large as the whole display, in pixels.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        arp0 request = new arp0.Builder()
                .adCode(getIntent().getStringExtra(EXTRA_CODE))
                .adViewAcceptedSize(width, height)
                .build();
        renderer = BridgeFacade.getSessionManager().loadOpenAd(request, this);
        // A null renderer means there is no ad for the code: the listener gets error -1 and the
        // page closes.
        if (renderer == null) {
            finishWithError(-1, "no splash ad for the code");
            return;
        }
        renderer.render(container, new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {
                if (listener != null) listener.onAdShow(info);
            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {
                if (listener != null) listener.onAdClicked(info);
            }

            @Override
            public void onReward(boolean verified, @NonNull wjacbwie9 info) {
                if (listener != null) listener.onReward(verified, info);
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {
                if (listener != null) listener.onSkip(info);
            }

            @Override
            public void onAdClose(boolean closed, @NonNull wjacbwie9 info) {
                if (listener != null) listener.onAdClose(closed, info);
                close();
            }

            @Override
            public void onError(int code, String message) {
                finishWithError(code, message);
            }
        });
    }

    private void finishWithError(int code, String message) {
        if (listener != null) listener.onError(code, message);
        close();
    }

    private void close() {
        // The finished flag makes close run only once, so a close after an error, or an error
        // after a close, neither finishes twice nor reaches the listener.
        if (finished) return;
        finished = true;
        listener = null;
        finish();
    }

    @Override
    protected void onDestroy() {
        // The page reaches here unfinished only when it ends without the ad closing or failing,
        // for example by back navigation. The listener is told before it is dropped.
        if (!finished && listener != null) listener.onError(-1, "splash page left before the ad ended");
        finished = true;
        listener = null;
        if (renderer != null) renderer.destroy();
        super.onDestroy();
    }
}
