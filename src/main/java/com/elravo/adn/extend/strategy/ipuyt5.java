/*
 * RecyclerView holder for one habit cell. It builds its own icon, name and count views in code,
 * adds them to the item view, and binds a pus8 into them. The list type passed in decides whether
 * the count shows and which habit flag marks the cell as selected.
 */
package com.elravo.adn.extend.strategy;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elravo.adn.huichuan.webview.view.anim.pus8;

/**
 * 习惯条目：图标、名称，统计列表另显示累计次数；选中或已打卡时条目为选中态
 */
public class ipuyt5 extends RecyclerView.ViewHolder {

    /**
     * These are the list types for setData. Type 0 marks the cell by the habit's selected flag,
     * type 1 by its finished flag, and type 2 shows the count and clears the selected state.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_SELECTED = 1;
    private static final int TYPE_COUNTED = 2;

    private final ImageView iconView;
    private final TextView nameView;
    private final TextView countView;

    public ipuyt5(@NonNull View itemView) {
        super(itemView);
        // Assumes the item view is a ViewGroup; a plain View makes this cast throw
        // ClassCastException before any child is added.
        ViewGroup group = (ViewGroup) itemView;
        if (group instanceof LinearLayout) {
            ((LinearLayout) group).setGravity(Gravity.CENTER);
        }
        iconView = new ImageView(itemView.getContext());
        nameView = new TextView(itemView.getContext());
        nameView.setGravity(Gravity.CENTER);
        countView = new TextView(itemView.getContext());
        countView.setGravity(Gravity.CENTER);
        group.addView(iconView);
        group.addView(nameView);
        group.addView(countView);
    }

    public void setData(int type, pus8 habit, int itemCount) {
        // An icon of 0 means no resource, so the image is cleared rather than left showing a
        // recycled cell's icon.
        if (habit.getIcon() != 0) {
            iconView.setImageResource(habit.getIcon());
        } else {
            iconView.setImageDrawable(null);
        }
        nameView.setText(habit.getName());
        countView.setVisibility(type == TYPE_COUNTED ? View.VISIBLE : View.GONE);
        // The count text is set even when the view is hidden, so its content is current whatever
        // the type.
        countView.setText(String.valueOf(habit.getCount()));
        if (type == TYPE_SELECTED) {
            itemView.setSelected(habit.isFinished());
        } else if (type == TYPE_ALL) {
            itemView.setSelected(habit.isSelected());
        } else {
            itemView.setSelected(false);
        }
    }
}
