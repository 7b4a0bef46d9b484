/*
 * Binds one row by looking up its views in the item view on every call. Each lookup is
 * null-checked, so a layout without one of the ids skips that part instead of failing. The title
 * goes through the generic text setter.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;

/**
 * View holder of one "mine" menu row: icon, title, subtitle, and a text view set by id.
 */
public class rlhmk0 extends RecyclerView.ViewHolder {

    public rlhmk0(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Nothing is cached, so each bind searches the row's views again.
     */
    public void ᙘ(String title, String subtitle, int icon) {
        ImageView iconView = itemView.findViewById(xcsokndke7.id.iconIv);
        if (iconView != null) {
            iconView.setImageResource(icon);
        }
        㞡(xcsokndke7.id.titleTv, title);
        TextView subtitleView = itemView.findViewById(xcsokndke7.id.subtitleTv);
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
            // GONE also gives up the view's space, so a row with a null or empty subtitle
            // collapses to the title line.
            subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sets the text on any TextView in the row by id; an id that is not found is a no-op.
     */
    public void 㞡(@IdRes int id, CharSequence text) {
        TextView textView = itemView.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }
}
