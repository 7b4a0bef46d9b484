/*
 * Backs a single-selection list in a RecyclerView and keeps the selected index selectPos in step
 * with each item's own selected flag. setData loads items and uses the first flagged one to set
 * selectPos. addItem either replaces the item with the same id, keeping its flag, or appends a new
 * one. A row tap clears the old item's flag, sets the tapped one and refreshes both rows, so
 * onItemClicked relies on selectPos pointing at the item that is flagged. Taps on a row's edit
 * view are passed to the registered listener with that row's item.
 */
package com.alipay.sdk.m.q;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.j.emdqycsl1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

public class jtm5 extends RecyclerView.Adapter<jtm5.CheckeredDataViewHolder> {

    /**
     * Entries shown by the adapter; setData copies entries into this list instead of keeping the
     * caller's list, while getData returns this same list.
     */
    private final List<emdqycsl1> data;

    private OnEditClickListener editListener;

    /**
     * Index of the selected row; stays 0 when no item is flagged, so the first tap then clears the
     * flag of item 0 as the old selection.
     */
    private int selectPos;

    public jtm5() {
        this.data = new ArrayList<>();
        this.selectPos = 0;
    }

    @NonNull
    @Override
    public CheckeredDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(xcsokndke7.layout.item_checkered_data, parent, false);
        return new CheckeredDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckeredDataViewHolder holder, int position) {
        final emdqycsl1 item = data.get(position);
        // The selected flag drives the row's selected state, the checkbox state and visibility,
        // and the edit text color.
        holder.root.setSelected(item.isSelected());
        // The holder is passed so the position is read when the tap happens, not when the row was
        // bound.
        holder.root.setOnClickListener(v -> onItemClicked(holder, item, v));
        holder.tvTitle.setText(item.getTitle());
        holder.cbCheckBox.setChecked(item.isSelected());
        holder.cbCheckBox.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.tvEdit.setTextColor(item.isSelected() ? Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})) : Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        holder.tvEdit.setOnClickListener(v -> onEditClicked(holder, v));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public int getSelectedPosition() {
        return selectPos;
    }

    /**
     * Takes the first flagged item as the selection; for example flags [false, true, true] give
     * selectPos 1, and the item at index 2 keeps its flag. A null list leaves the adapter empty
     * with selectPos 0.
     */
    public void setData(List<emdqycsl1> list) {
        this.data.clear();
        selectPos = 0;
        if (list != null) {
            // 获取当前选中值
            for (int i = 0; i < list.size(); i++) {
                emdqycsl1 item = list.get(i);
                if (item.isSelected()) {
                    selectPos = i;
                    break;
                }
            }
            this.data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Items match by id with TextUtils.equals, so two null ids count as equal. Only the first
     * match is replaced. The incoming item's flag is overwritten with the old item's flag. An
     * appended item keeps its own flag and does not change selectPos.
     */
    public void addItem(emdqycsl1 item) {
        if (item == null) {
            return;
        }
        boolean found = false;
        for (int i = 0; i < this.data.size(); i++) {
            emdqycsl1 oldItem = this.data.get(i);
            if (TextUtils.equals(oldItem.getId(), item.getId())) {
                found = true;
                // 补上选中状态
                item.setSelected(oldItem.isSelected());
                this.data.set(i, item);
                notifyItemChanged(i);
                break;
            }
        }
        if (!found) {
            this.data.add(item);
            notifyItemInserted(this.data.size() - 1);
        }
    }

    public List<emdqycsl1> getData() {
        return data;
    }

    public void setEditListener(OnEditClickListener listener) {
        this.editListener = listener;
    }

    private void onEditClicked(CheckeredDataViewHolder holder, View view) {
        if (this.editListener != null) {
            // Looks the item up by the holder's current position, so the listener gets the item
            // now shown in that row.
            this.editListener.onClick(this.data.get(holder.getAdapterPosition()));
        }
    }

    private void onItemClicked(CheckeredDataViewHolder holder, emdqycsl1 item, View view) {
        int newPos = holder.getAdapterPosition();
        int oldPos = this.selectPos;
        // Tapping the row that is already selected changes nothing.
        if (newPos == oldPos) {
            return;
        }
        // 取消原先的选中状态
        this.data.get(oldPos).setSelected(false);
        // 选中新的状态
        item.setSelected(true);
        // 通知原先的变化
        notifyItemChanged(oldPos);
        // 通知现在选中的变化
        notifyItemChanged(newPos);

        // 更新选中 position
        this.selectPos = newPos;
    }

    /**
     * Finds the row's views by id once, when the holder is created, so binding only sets values on
     * them.
     */
    public static class CheckeredDataViewHolder extends RecyclerView.ViewHolder {

        public View root;
        public AppCompatCheckBox cbCheckBox;
        public TextView tvTitle;
        public TextView tvEdit;

        public CheckeredDataViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView.findViewById(xcsokndke7.id.root);
            this.cbCheckBox = itemView.findViewById(xcsokndke7.id.cb_check);
            this.tvTitle = itemView.findViewById(xcsokndke7.id.tv_title);
            this.tvEdit = itemView.findViewById(xcsokndke7.id.tv_edit);
        }
    }

    public interface OnEditClickListener {
        void onClick(emdqycsl1 item);
    }
}
