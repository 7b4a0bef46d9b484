/*
 * Draws a bar chart of daily records in onDraw, scaled so the largest value reaches the top of the
 * chart area. setData copies the list and setCardViewType picks the unit; both call invalidate, so
 * the next draw uses the new state. Each bar has its value above it and a weekday or date label
 * below it. The list is drawn in reverse, so its last element sits at the left.
 */
package com.elravo.sdk.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.valdanor.popwindow.DayStepRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 一周统计卡片：按类型（0 步数，1 里程，2 能量）画出七天的柱状图
 */
public class mhpt1 extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<DayStepRecord> records = new ArrayList<>();
    /**
     * Chooses the conversion in getCardValue; it starts at 0, so values show as raw step counts.
     */
    private int cardViewType;

    public mhpt1(Context context) {
        this(context, null);
    }

    public mhpt1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x28, 0x9c, 0xff));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp in pixels, e.g. 30 px at a scaled density of 3.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCardViewType(int type) {
        this.cardViewType = type;
        invalidate();
    }

    public void setData(List<DayStepRecord> data) {
        records.clear();
        if (data != null) {
            records.addAll(data);
        }
        invalidate();
    }

    /**
     * 按卡片类型换算：步数原样；里程、能量按每百步计
     */
    public float getCardValue(DayStepRecord record) {
        // For example a value of 10000 gives 100, which becomes 7.5 for type 1 and 260 for type 2.
        // Any other type returns the value unchanged.
        float base = record.value / 100;
        switch (cardViewType) {
            case 1:
                return base * 0.075f;
            case 2:
                return base * 2.6f;
            default:
                return record.value;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = records.size();
        // Nothing is drawn with no records or before the view has a size, which also avoids
        // dividing the width by a zero count.
        if (count == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float max = 0;
        for (DayStepRecord record : records) {
            max = Math.max(max, getCardValue(record));
        }
        // One text row of height. It is removed twice from the chart area: once for the labels
        // under the bars and once for the value above the tallest bar.
        float textHeight = textPaint.getTextSize() * 1.5f;
        // For example, a width of 700 with 7 records gives 100 px slots, and each bar spans from
        // 25 to 75 px inside its slot.
        float slot = (float) getWidth() / count;
        float chartHeight = getHeight() - textHeight * 2;
        for (int i = 0; i < count; i++) {
            // 列表从今天往前，图上从左到右按时间顺序
            DayStepRecord record = records.get(count - 1 - i);
            float value = getCardValue(record);
            // Heights are relative to the largest value. When every value is 0 the bars are flat
            // instead of dividing by zero.
            float barHeight = max > 0 ? chartHeight * value / max : 0;
            float left = slot * i + slot / 4;
            float right = slot * (i + 1) - slot / 4;
            float bottom = getHeight() - textHeight;
            canvas.drawRect(left, bottom - barHeight, right, bottom, barPaint);
            float centerX = (left + right) / 2;
            // Type 0 shows a whole number; the other types show one decimal place, formatted in
            // the default locale.
            canvas.drawText(cardViewType == 0 ? String.valueOf((int) value) : String.format("%.1f", value),
                    centerX, bottom - barHeight - textPaint.getTextSize() / 2, textPaint);
            // Today's bar shows the weekday when it is set, and every other bar shows the date. A
            // null label is skipped.
            String label = record.isToday && record.weekStr != null ? record.weekStr : record.dateStr;
            if (label != null) {
                canvas.drawText(label, centerX, getHeight() - textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
