/*
 * Edits a list of option texts in a RecyclerView, one single-line EditText per row. The adapter's
 * data list is the only store: setData replaces it, addItem appends an empty entry until maxSize
 * is reached, and each row's TextWatcher writes typed text back into data at that row's position.
 * The bound flag keeps the programmatic setText done while binding from writing into the list, so
 * only user edits reach data.
 */
package com.sensorsdata.analytics.android.autotrack.core.plugins;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 清单选项的编辑列表：每项一个输入框，可限定每项长度与选项个数
 */
public class rtwjsxokqv9 extends RecyclerView.Adapter<rtwjsxokqv9.OptionHolder> {

    private final List<String> data = new ArrayList<>();
    /**
     * Both limits start unlimited; the setters must run before rows are bound or added for the
     * limits to apply.
     */
    private int titleMaxLength = Integer.MAX_VALUE;
    private int maxSize = Integer.MAX_VALUE;

    public void setTitleMaxLength(int titleMaxLength) {
        this.titleMaxLength = titleMaxLength;
    }

    /**
     * 选项个数上限，传入数字文本；为空或不是数字时不限
     */
    public void setMaxSize(String maxSize) {
        try {
            // Whitespace is trimmed, so " 3 " gives 3. Null, empty or non-numeric text such as
            // "abc" falls back to unlimited. A parsed 0 or negative value makes addItem add
            // nothing.
            this.maxSize = maxSize == null ? Integer.MAX_VALUE : Integer.parseInt(maxSize.trim());
        } catch (NumberFormatException e) {
            this.maxSize = Integer.MAX_VALUE;
        }
    }

    public void addItem() {
        // Only addItem checks the cap; setData loads every entry it is given, even more than
        // maxSize.
        if (data.size() >= maxSize) {
            return;
        }
        data.add("");
        notifyItemInserted(data.size() - 1);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so it reflects later edits, and changes made to it by
     * callers trigger no notify call.
     */
    public List<String> getData() {
        return data;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EditText editText = new EditText(parent.getContext());
        editText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setSingleLine(true);
        return new OptionHolder(editText);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        // Set on every bind so recycled rows pick up the current titleMaxLength.
        holder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(titleMaxLength)});
        // The watcher also fires for this setText; with bound false it skips writing, so rebinding
        // a recycled row never copies text into the list.
        holder.bound = false;
        holder.editText.setText(data.get(position));
        holder.bound = true;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class OptionHolder extends RecyclerView.ViewHolder {
        final EditText editText;
        boolean bound;

        OptionHolder(@NonNull EditText editText) {
            super(editText);
            this.editText = editText;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read at each change rather than stored, because rows are
                    // recycled and shift on insert; NO_POSITION during layout changes is skipped.
                    int position = getAdapterPosition();
                    if (bound && position != RecyclerView.NO_POSITION) {
                        data.set(position, s.toString());
                    }
                }
            });
        }
    }
}
