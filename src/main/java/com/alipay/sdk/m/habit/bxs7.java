package com.alipay.sdk.m.habit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The notice screen opened after the activation: shows the notice text; a notice that may be closed gets a close
 * button, one that may not keeps the user on it.
 */
public class bxs7 extends Activity {

    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CLOSEABLE = "closeable";

    private boolean closeable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        closeable = getIntent().getBooleanExtra(EXTRA_CLOSEABLE, true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView text = new TextView(this);
        text.setText(content == null ? "" : content);
        root.addView(text);

        if (closeable) {
            Button close = new Button(this);
            close.setText(android.R.string.ok);
            close.setOnClickListener(v -> finish());
            root.addView(close);
        }
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        if (closeable) {
            super.onBackPressed();
        }
    }
}
