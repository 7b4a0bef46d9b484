/*
 * Shows a promotion item full screen: the static launcher packs the item's RemoteViews, name and
 * destination into extras, onCreate inflates the views into a FrameLayout, and a tap on the
 * content marks the popup as shown and starts the destination, while a tap elsewhere just closes.
 */
package com.elravo.adn.extend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.bytedance.android.live.base.api.uqyifip6;
import com.elravo.build.cxsvoegocx5;
import com.valdanor.shortcut.eyanlv0;

import app.popup.PopupScheduler;

/**
 * 推广弹窗：展示推广项的视图，点击后打开应用并记下本时段已弹出
 */
public class harfgqtvwu2 extends Activity {

    private static final String EXTRA_VIEWS = "popup_views";
    private static final String EXTRA_NAME = "popup_name";
    private static final String EXTRA_DEST = "popup_dest";

    public static void 㓓(Context context, uqyifip6 item) {
        Intent intent = new Intent(context, harfgqtvwu2.class);
        // Needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_VIEWS, item.getRemoteViews());
        intent.putExtra(EXTRA_NAME, item.getName());
        intent.putExtra(EXTRA_DEST, item.getDest());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // Without this extra the root stays empty and its only action is closing.
        RemoteViews views = getIntent().getParcelableExtra(EXTRA_VIEWS);
        if (views != null) {
            // apply inflates the remote layout against root; the view is added to root on the next
            // line.
            View content = views.apply(this, root);
            root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The content handles its own taps, so they do not fall through to the root listener,
            // which only finishes.
            content.setOnClickListener(v -> open());
        }
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }

    private void open() {
        // Called before startActivity, so the mark is recorded even if starting the target fails.
        PopupScheduler.getInstance().markShown(true);
        startActivity(eyanlv0.ᯞ(this, cxsvoegocx5.NOTIFICATION,
                getIntent().getStringExtra(EXTRA_NAME), getIntent().getStringExtra(EXTRA_DEST)));
        finish();
    }
}
