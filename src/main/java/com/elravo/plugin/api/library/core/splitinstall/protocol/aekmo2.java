/*
 * Keeps a process-wide list of granted permissions and shows it as a scrolling page of title and
 * description pairs. The static setter replaces the whole list under the class lock, and onCreate
 * reads a copy taken under the same lock. The page therefore shows whatever was last pushed before
 * it was created, and later updates do not refresh a page that is already open. Passing null to
 * the setter empties the list.
 */
package com.elravo.plugin.api.library.core.splitinstall.protocol;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.adapter.iyee1;

import java.util.ArrayList;
import java.util.List;

/**
 * 已获得的权限列表页：主界面每次回到前台时更新列表，个人中心打开本页查看。
 */
public class aekmo2 extends AppCompatActivity {

    /**
     * Shared by every instance of the page and only touched inside the two synchronized static
     * methods.
     */
    private static final List<iyee1> permissions = new ArrayList<>();

    /**
     * 更新已获得的权限
     */
    public static synchronized void ຝ(List<iyee1> granted) {
        // Clearing first makes each call a full replacement rather than an append, so pushing the
        // same list twice leaves no duplicates.
        permissions.clear();
        if (granted != null) {
            permissions.addAll(granted);
        }
    }

    private static synchronized List<iyee1> getPermissions() {
        // Hands out a copy so onCreate can iterate while another thread replaces the shared list.
        return new ArrayList<>(permissions);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sixteen density-independent pixels converted to pixels, e.g. 32 px at density 2.0. The
        // value serves as the outer padding and as the gap under each description.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding, padding, padding);
        for (iyee1 item : getPermissions()) {
            TextView title = new TextView(this);
            title.setText(item.getTitle());
            title.setTextSize(16);
            list.addView(title);
            TextView desc = new TextView(this);
            desc.setText(item.getDesc());
            // Bottom padding only, which separates one permission pair from the next title.
            desc.setPadding(0, 0, 0, padding);
            list.addView(desc);
        }
        ScrollView scrollView = new ScrollView(this);
        // The column is full width and as tall as its content, so the ScrollView can scroll it
        // when it is longer than the screen.
        scrollView.addView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }
}
