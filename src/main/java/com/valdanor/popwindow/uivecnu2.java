/*
 * A full-screen activity that loads the page address from its launch extras into a WebView over a
 * dimmed backdrop, with a close button in the top end corner. onCreate reads the ltmtlowts7 extra
 * and finishes at once when that extra or its fromUrl is missing or empty. Otherwise it builds the
 * views in code and loads the page, and onDestroy destroys the WebView.
 */
package com.valdanor.popwindow;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ltmtlowts7;

/**
 * 弹窗广告页：展示网页下发的弹窗页面（{@link ltmtlowts7#fromUrl}），右上角可关闭
 */
public class uivecnu2 extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ltmtlowts7 config = readConfig();
        if (config == null || config.fromUrl == null || config.fromUrl.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        // Alpha 0x99 is 153 of 255, about 60% black, which shows through the transparent WebView.
        root.setBackgroundColor(Color.argb(0x99, 0, 0, 0));

        webView = new WebView(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView close = new TextView(this);
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        // 12dp in pixels, truncated rather than rounded.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        setContentView(root);
        webView.loadUrl(config.fromUrl);
    }

    /** 取出启动时带来的弹窗参数 */
    private ltmtlowts7 readConfig() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        // The key is ignored: the method uses the first ltmtlowts7 value that the key set yields.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof ltmtlowts7) {
                return (ltmtlowts7) value;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // webView is still null when onCreate finished early, hence the null check.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
