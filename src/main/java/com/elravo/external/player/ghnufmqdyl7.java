/*
 * Full-screen video Activity. It takes a URL from the launching intent's extras and plays it in a
 * VideoView on a black background. It finishes when the video completes, fails, or the close mark
 * in the top end corner is tapped, and playback is stopped in onDestroy.
 */
package com.elravo.external.player;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * The video player page: plays the video URL it is opened with, full screen, and closes when the video ends, fails
 * or is closed.
 */
public class ghnufmqdyl7 extends Activity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = readUrl();
        // No usable URL means nothing to play, so the page closes at once; the return skips
        // building the layout and listeners.
        if (url == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView close = new TextView(this);
        // U+00D7, the multiplication sign, serves as the close glyph.
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        // 12dp in pixels, e.g. 12 * 3.0 = 36px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        videoView.setOnCompletionListener(mp -> finish());
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        videoView.setOnErrorListener((mp, what, extra) -> {
            finish();
            return true;
        });
        // Listeners are set before playback starts, so an early completion or error still finishes
        // the page.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** The first extra that is a web URL. */
    private String readUrl() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) return null;
        // Bundle key order is not defined, so with several http strings any one may be picked;
        // startsWith("http") also matches https.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && ((String) value).startsWith("http")) {
                return (String) value;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // videoView is null when onCreate stopped early for lack of a URL.
        if (videoView != null) videoView.stopPlayback();
        super.onDestroy();
    }
}
