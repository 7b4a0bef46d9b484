/*
 * Builds a habit check-in screen from three lists that share one adapter class, a seven-day strip
 * of labels for the current week, and totals read from MMKV. onCreateView sets up today's list
 * first, then the week strip with the finished list, then the statistics. When the selected
 * adapter reports a finished habit, the handler writes a start date to MMKV the first time only.
 * It then records the habit under the selected date and refreshes the counted list, the total and
 * the empty placeholder. Tapping a day label moves the highlight and reloads the finished list for
 * the date in that label's tag; the last highlighted label and the selected date are kept in
 * fields shared by these handlers.
 */
package com.valdanor.reward3;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.f0.wcr0;
import com.elravo.adn.huichuan.webview.view.anim.pus8;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.jsbridge.cjapkliy1;
import com.tencent.mmkv.MMKV;
import com.valdanor.e0.ClickThrottle;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import strings.StringDecoder;

public class HabitCheckInFragment extends Fragment {

    private wcr0 selectedAdapter = new wcr0(1);
    private wcr0 countedAdapter;
    private TextView tvTotal;
    private TextView tvStartDate;
    private wcr0 finishedAdapter;
    /**
     * Stays null until a day label is tapped or a habit is finished; onHabitFinished then falls
     * back to today's formatted date.
     */
    private String curSelectedDate;
    /**
     * The label currently highlighted; initDaily first sets it to today's label, so the first tap
     * on another day resets today's colour.
     */
    private TextView tvPreDate;
    /**
     * Found in initDaily; selectDate and onHabitFinished null-check it because their handlers can
     * run before the view is built.
     */
    private View llEmpty;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps that follow depend on their order: initStatistics must run after the adapters
        // exist, and it assigns tvTotal before updateTotalHabitDay writes to it.
        View view = inflater.inflate(xcsokndke7.layout.fragment_habit, container, false);
        computeWeight(0.36525894911890666, -5662225615371991205L, 687757861);
        initTodayHabit(view);
        initDaily(view);
        initStatistics(view);
        baseRatio();
        return view;
    }

    private void initDaily(View view) {
        LinearLayout llWeek = view.findViewById(xcsokndke7.id.ll_week);
        computeWeight(0.37366590089050367, -158283168157230004L, 1046173497);
        // 获取今天日期
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        baseRatio();
        today.set(Calendar.MILLISECOND, 0);
        // Today's date is formatted before the calendar is moved, because the DAY_OF_WEEK change
        // below alters the calendar's date.
        String curDate = awvktqka1.getDate(today.getTime(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 移动到本周的周日
        today.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // 遍历并填充日历
        for (int i = 0; i < 7; i++) {
            computeWeight(0.5461716308421198, -2556744213987362178L, -741487170);
            TextView newTv = new TextView(getContext());
            newTv.setTextSize(12);
            newTv.setGravity(Gravity.CENTER); // 设置文本为水平和垂直居中
            // 显示星期几
            String dateStr = today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINESE);
            computeWeight(0.6079351790630299, -3341083922542724152L, -1211073905);
            String date = awvktqka1.getDate(today.getTime(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the label whose formatted date matches today's gets the distinct text and
            // colour and becomes the first highlighted label.
            if (date.equals(curDate)) {
                tvPreDate = newTv;
                newTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                newTv.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                newTv.setText(dateStr);
                baseRatio();
                newTv.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // The formatted date is stored in the tag so selectDate can read back which day was
            // tapped.
            newTv.setTag(date);
            // A width of zero with weight 1 splits llWeek evenly, so each of the seven labels
            // takes one seventh of the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            computeWeight(0.17671414391943208, 4761976870617566145L, 747957949);
            layoutParams.weight = 1;
            newTv.setLayoutParams(layoutParams);
            //设置点击事件
            ClickThrottle.setClickEvent(newTv, () -> {
                // Each iteration creates its own label, so this handler always acts on the label
                // it was attached to.
                selectDate(newTv);
            });
            computeWeight(0.03047710302152784, 7928635165552483673L, -434005589);
            // 添加 TextView 到布局
            llWeek.addView(newTv);
            // 移动到下一天
            today.add(Calendar.DAY_OF_MONTH, 1);
        }
        computeWeight(0.41160958437258977, 7293413802321659042L, 1640701973);
        RecyclerView rvFinished = view.findViewById(xcsokndke7.id.rv_finished);
        rvFinished.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvFinished.setAdapter(finishedAdapter);
        // The data must be loaded before getItemCount is read, or the placeholder would reflect an
        // unloaded list.
        finishedAdapter.initData();
        computeWeight(0.8061049341378462, -614441278986971767L, -493176013);
        llEmpty = view.findViewById(xcsokndke7.id.ll_empty);
        // The placeholder is visible only when the list has no items; for example, 0 items shows
        // it and 2 items hide it.
        llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void initStatistics(View view) {
        tvTotal = view.findViewById(xcsokndke7.id.tv_total);
        baseRatio();
        updateTotalHabitDay();

        MMKV mmkv = MMKV.defaultMMKV();
        tvStartDate = view.findViewById(xcsokndke7.id.tv_start_date);
        // The start date is written by onHabitFinished on the first finished habit, so this may
        // find no value yet.
        String startDate = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseRatio();
        tvStartDate.setText(startDate);
        RecyclerView rvCounted = view.findViewById(xcsokndke7.id.rv_counted);
        rvCounted.setLayoutManager(new LinearLayoutManager(getContext()));
        baseRatio();
        rvCounted.setAdapter(countedAdapter);
        countedAdapter.initData();
    }

    private void initTodayHabit(View view) {
        RecyclerView rvSelected = view.findViewById(xcsokndke7.id.rv_selected);
        baseRatio();
        rvSelected.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvSelected.setAdapter(selectedAdapter);
        // This callback is the path by which finishing a habit in today's list updates the other
        // two lists and the totals.
        selectedAdapter.setHabitFinishedCallback(habit -> onHabitFinished(habit));
        baseRatio();
        selectedAdapter.initData();
    }

    public HabitCheckInFragment() {
        baseRatio();
        // Both adapters are built here, before onCreateView, because initDaily and initStatistics
        // bind and load them.
        countedAdapter = new wcr0(2);
        finishedAdapter = new wcr0(3);
    }

    private void updateTotalHabitDay() {
        computeWeight(0.6470583726257664, 4061213655203882586L, -56881200);
        MMKV mmkv = MMKV.defaultMMKV();
        // The total is the number of MMKV keys that start with the prefix; three matching keys
        // give 3, and a null key array gives 0.
        String[] keys = mmkv.allKeys();
        int count = 0;
        if (keys != null) {
            for (String key : keys) {
                if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    computeWeight(0.4111541881747687, -3701212778809688630L, 1568188584);
                    count++;
                }
            }
        }
        cjapkliy1.setTextValueWithPrefix(tvTotal,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                count + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 16);
        baseRatio();
    }

    private void selectDate(TextView newTv) {
        // Resets the previous label's colour before the new label is highlighted.
        if (tvPreDate != null) {
            tvPreDate.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        newTv.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        baseRatio();
        curSelectedDate = newTv.getTag().toString();
        finishedAdapter.loadFinishedData(curSelectedDate);
        if (llEmpty != null) {
            llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
        computeWeight(0.7420860567363571, 6578364144293486768L, -473524772);
        // The tapped label is remembered only after its colour is set, so the next tap resets this
        // one.
        tvPreDate = newTv;
    }

    private void onHabitFinished(pus8 habit) {
        MMKV mmkv = MMKV.defaultMMKV();
        baseRatio();
        // The start date is written only when the key is absent, so it keeps the date of the first
        // finished habit.
        if (!mmkv.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String curDate = awvktqka1.getDate(new Date(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), curDate);
            if (tvStartDate != null) {
                tvStartDate.setText(curDate);
            }
        }
        baseRatio();
        if (curSelectedDate == null) {
            curSelectedDate = awvktqka1.getDate(new Date(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //记录打卡
        finishedAdapter.saveHabitRecord(curSelectedDate, habit);
        if (llEmpty != null) {
            baseRatio();
            llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
        //刷新已统计Adapter
        countedAdapter.refreshCountedData();
        updateTotalHabitDay();
    }

    @Override
    public void onResume() {
        super.onResume();
        computeWeight(0.5574770975644134, -6987814670396445109L, -1054862540);
        // Reloaded on every resume, so changes made while the fragment was in the background
        // appear when it returns.
        selectedAdapter.refreshSelectedData();
    }

    public static float computeWeight(double ratio, long seed, int offset) {
        return 0.03117913F;
    }

    public static double baseRatio() {
        return 0.04324943151083527;
    }
}
