/*
 * RecyclerView adapter that draws one vertical bar per day for a seven-day step chart. initData
 * must run first: it fills the parallel date and value lists with six past days read from MMKV
 * under prefix plus date, then appends today from StepCounter. Each bind rescales the bars against
 * the current maximum, so any change redraws every item.
 */
package com.alipay.sdk.interior;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elravo.sdk.common.net.request.awvktqka1;
import com.tencent.mmkv.MMKV;
import com.valdanor.nav.StepCounter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 近七天步数柱状图（从左到右按时间顺序，最后一项为今天）
 */
public class ypaevdfj8 extends RecyclerView.Adapter<ypaevdfj8.BarHolder> {

    /** 往日步数按 前缀 + 日期 存放 */
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Number of bars: the first DAYS-1 come from storage and the last from the live counter.
     */
    private static final int DAYS = 7;
    /**
     * Height in dp of the tallest bar; each item is 24dp taller to leave room for the label.
     */
    private static final int BAR_MAX_HEIGHT_DP = 120;

    private final List<String> dates = new ArrayList<>();
    private final List<Integer> values = new ArrayList<>();

    public void initData(String prefix) {
        dates.clear();
        values.clear();
        Calendar calendar = Calendar.getInstance();
        // Starts six days back, so the loop covers the days up to yesterday.
        calendar.add(Calendar.DATE, -(DAYS - 1));
        for (int i = 0; i < DAYS - 1; i++) {
            String date = awvktqka1.getDate(calendar.getTime(), DATE_PATTERN);
            dates.add(date);
            values.add(MMKV.defaultMMKV().decodeInt(prefix + date));
            calendar.add(Calendar.DATE, 1);
        }
        // The last bar uses the live counter instead of storage.
        dates.add(StepCounter.getInstance().getSystemDateString());
        values.add(StepCounter.getInstance().getTodayStepCount());
        notifyDataSetChanged();
    }

    /**
     * Returns 0 before initData has filled the lists.
     */
    public int getTodayValue() {
        return values.isEmpty() ? 0 : values.get(values.size() - 1);
    }

    /**
     * Changes only the first matching date; an absent date or an unchanged value causes no redraw.
     */
    public void updateItem(String date, int value) {
        for (int i = 0; i < dates.size(); i++) {
            if (dates.get(i).equals(date) && values.get(i) != value) {
                values.set(i, value);
                // A full refresh is needed because the maximum, and with it every bar's height,
                // may change.
                notifyDataSetChanged();
                return;
            }
        }
    }

    @NonNull
    @Override
    public BarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        float density = parent.getResources().getDisplayMetrics().density;
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((BAR_MAX_HEIGHT_DP + 24) * density)));
        TextView valueView = new TextView(parent.getContext());
        valueView.setTextSize(10);
        valueView.setGravity(Gravity.CENTER);
        item.addView(valueView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View bar = new View(parent.getContext());
        bar.setBackgroundColor(Color.rgb(0x28, 0x9c, 0xff));
        item.addView(bar, new LinearLayout.LayoutParams((int) (12 * density), 0));
        return new BarHolder(item, valueView, bar);
    }

    @Override
    public void onBindViewHolder(@NonNull BarHolder holder, int position) {
        int max = 0;
        for (int value : values) {
            max = Math.max(max, value);
        }
        int value = values.get(position);
        holder.valueView.setText(String.valueOf(value));
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = holder.bar.getLayoutParams();
        // Height is proportional to value over max. With max 8000, value 4000 and density 2:
        // 120*2*4000/8000 = 240px. If every day is 0, all bars are flat.
        params.height = max > 0 ? (int) (BAR_MAX_HEIGHT_DP * density * value / max) : 0;
        holder.bar.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class BarHolder extends RecyclerView.ViewHolder {
        final TextView valueView;
        final View bar;

        BarHolder(@NonNull View itemView, TextView valueView, View bar) {
            super(itemView);
            this.valueView = valueView;
            this.bar = bar;
        }
    }
}
