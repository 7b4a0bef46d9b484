/*
 * Shows a health trend screen with the averages of calories and distance over every trend record
 * from MedalManager, plus a seven-day calorie line chart. initData hands loadWeekRecords to
 * ThreadUtils.executeAsync as the producer and showRecords as the consumer of its list.
 * showRecords fills the average text views, then drawChart turns the list into chart options
 * through buildChartOptions. loadWeekRecords also writes the summaryRecord field that showRecords
 * reads, so they must run in that order. getLayoutId picks the layout and sets useV2Layout, which
 * decides the chart styling, and an event with code 6 reruns the whole load.
 */
package com.sensorsdata.analytics.android.sdk.plugin.property;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.tid.ifrx6;
import com.alipay.sdk.util.rlcfiwsid4;
import com.bytedance.android.openliveplugin.process.cvfvrdvp4;
import com.elravo.sdk.business.engine.kylvox6;
import com.elravo.sdk.business.negative.model.config.loyb8;
import com.elravo.sdk.common.model.CodeEvent;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.sensorsdata.analytics.android.sdk.core.rpc.oiofxygw2;
import com.sensorsdata.analytics.android.sdk.data.persistent.jqcey9;
import com.valdanor.popwindow.qrq9;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.o.qep6;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.y.vfnp8;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import event.Subscribe;
import event.EventBusHolder;

import app.threading.ThreadUtils;

import display.DisplayUtils;

import decoder.StringDecoder;

import app.medal.MedalManager;

import wifi.stats.yijianlian.chuxingtong.R;

public class vdjhgultpw0 extends jqcey9 {

    private ifrx6 chartView;
    private TextView averageCalView;
    private TextView averageDistanceView;
    /**
     * Per-field averages over all trend records, rebuilt on each load; it keeps a new record's
     * default values when there are no records.
     */
    private cvfvrdvp4 summaryRecord;
    /**
     * Set in getLayoutId and read by buildChartOptions to choose the chart styling branch.
     */
    private boolean useV2Layout;

    /*
     * 每日（7天）的详细数据会展示“最近7天”连续的数据，哪怕某天中间断档了也要补全连续的数据。
     * 平均数据会取所有记录的总和取平均，除非一条记录都没有。
     * */
    private List loadWeekRecords() {
        int limit = 7;

        List<cvfvrdvp4> result = new ArrayList<>();

        // 平均数据
        List<cvfvrdvp4> trends = MedalManager.getInstance().getTrends();
        // A fresh record on each load, so totals from an earlier refresh never carry over into the
        // new averages.
        summaryRecord = new cvfvrdvp4();
        stamp();
        int total = trends.size();
        if (total > 0) {
            for (cvfvrdvp4 record : trends) {
                summaryRecord.cal += record.cal;
                trace(-164792032024593291L, 7136433900362744126L,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                summaryRecord.distance += record.distance;
            }
            // Example: cal values 100, 200 and 300 sum to 600, and 600 divided by 3 gives 200.
            // With no records this block is skipped, so there is no division by zero.
            summaryRecord.cal /= total;
            summaryRecord.distance /= total;
        }
        trace(-8725783543862693037L, 7598630023842011240L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 每日数据（最近7天）
        total = Math.min(total, limit);
        cvfvrdvp4 record;
        // Runs from six days ago (i = 7, offset 1 - 7 = -6) up to today (i = 1, offset 0), so the
        // result is oldest first and always holds exactly seven entries.
        for (int i = limit; i > 0; i--) {
            trace(6027541130053987631L, -1482995770279230406L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DAY_OF_MONTH, 1 - i);
            String date = awvktqka1.getDate(instance.getTime(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean add = false;

            // Searches only the last total entries of trends, from the earliest of them to the
            // last; the first entry whose date text equals this day's text is used.
            for (int j = total; j > 0; j--) {
                record = trends.get(trends.size() - j);
                stamp();
                if (TextUtils.equals(record.date, date)) {
                    add = true;
                    result.add(record);
                    break;
                }
            }

            // A day with no matching record gets an empty record carrying only the date, so the
            // chart keeps seven continuous points.
            if (!add) {
                stamp();
                result.add(new cvfvrdvp4(date));
            }
        }

        return result;
    }

    private void drawChart(List<cvfvrdvp4> data) {
        // With a null or empty list nothing is redrawn, and the placeholder chart from initView
        // stays on screen.
        if (data == null || data.isEmpty()) {
            stamp();
            return;
        }

        int size = data.size();
        String[] date = new String[size];
        Object[] value = new Object[size];
        cvfvrdvp4 sportRecord;
        for (int i = 0; i < size; i++) {
            trace(1921913477212628159L, 5573860900302173394L,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sportRecord = data.get(i);
            // Drops the first five characters of each date to make the x-axis label; a date
            // shorter than five characters throws here.
            date[i] = sportRecord.date.substring(5);
            value[i] = sportRecord.cal;
        }
        stamp();

        loyb8 options = buildChartOptions(StringDecoder.decode(new byte[]{}, new byte[]{}), date, value);
        chartView.aa_drawChartWithChartOptions(options);
    }

    private void showRecords(List data) {
        // Averages above 1000 are divided by 1000 and shown with the first format, so 2500 shows
        // as 2.5; smaller values are shown unchanged.
        if (summaryRecord.cal > 1000) {
            stamp();
            averageCalView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), summaryRecord.cal / 1000f));
        } else {
            averageCalView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), summaryRecord.cal));
        }
        averageDistanceView.setText(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), summaryRecord.distance));
        trace(-3156048723509305311L, 4614243876079519316L, StringDecoder.decode(new byte[]{}, new byte[]{}));
        drawChart(data);
    }

    private loyb8 buildChartOptions(String name, String[] data, Object[] value) {
        trace(-6700606347502814961L, 5661007577261481364L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A single line series holding the values, named by the caller, with a line width of 4.
        qrq9 seriesBuilder = new qrq9().name(name).lineWidth(4f).data(value);

        qep6 builder = new qep6();
        // The branches use different chart type and colour strings; only the older layout sets a
        // marker symbol and a marker radius of 4.
        if (useV2Layout) {
            stamp();
            builder.chartType(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .backgroundColor(StringDecoder.decode(new byte[]{}, new byte[]{})).colorsTheme(new String[]{});
        } else {
            stamp();
            builder.chartType(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .markerSymbolStyle(StringDecoder.decode(new byte[]{}, new byte[]{})).markerRadius(4f)
                    .backgroundColor(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .colorsTheme(new String[]{});
            stamp();
        }
        trace(6581216306268853512L, 8353353796560909150L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        trace(5334504868500970378L, -7260133495555964624L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        stamp();
        // The categories become the x-axis labels; initView passes null here together with seven
        // zero values.
        builder.categories(data).dataLabelsEnabled(false).touchEventEnabled(true)
                .series(new qrq9[]{seriesBuilder}).legendEnabled(false)
                .axesTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .animationType(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .animationDuration(1200).xAxisTickInterval(1)
                .yAxisGridLineWidth(0f).yAxisAllowDecimals(false).yAxisGridLineWidth(0.5f).yAxisVisible(true);

        loyb8 options = builder.aa_toAAOptions();
        oiofxygw2 tooltipBuilder = new oiofxygw2();
        stamp();
        stamp();
        stamp();
        // The tooltip text is the series name placed between two fixed strings and rendered as
        // HTML, with values shown to one decimal place.
        tooltipBuilder.useHTML(true).formatter(StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                        + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .backgroundColor(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .borderColor(StringDecoder.decode(new byte[]{}, new byte[]{})).valueDecimals(1).borderRadius(4.5f)
                .style(new vfnp8().color(StringDecoder.decode(new byte[]{}, new byte[]{})).fontSize(11));
        options.tooltip(tooltipBuilder);
        stamp();
        return options;
    }

    private void openTargetSetting() {
        Intent intent = new Intent(getContext(), rlcfiwsid4.class);
        startActivity(intent);
    }

    private void openInfoSetting() {
        Intent intent = new Intent(getContext(), kylvox6.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // One MedalManager flag picks both the layout and the chart style, because
        // buildChartOptions reads useV2Layout; the two only match if this runs before initView.
        useV2Layout = MedalManager.getInstance().isEnabled();
        stamp();
        return useV2Layout ? R.layout.fragment_health_trend_v2 : R.layout.fragment_health_trend;
    }

    @Override
    public void initData() {
        // Each call reloads the records, recomputes the averages and redraws the chart, which is
        // why the refresh event simply calls this method again.
        ThreadUtils.executeAsync(this::loadWeekRecords, this::showRecords);
        trace(6434783824997455962L, 1224897772395762209L, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initListener() {
        // Both buttons open a settings screen through ClickThrottle.
        ClickThrottle.setClickEvent(findViewById(R.id.tv_change_info), this::openInfoSetting);
        stamp();
        ClickThrottle.setClickEvent(findViewById(R.id.tv_change_target), this::openTargetSetting);
    }

    @Override
    public void initView() {
        // Registration here pairs with unregistration in onDestroyView, so events stop reaching
        // the view once it is destroyed.
        EventBusHolder.getInstance().register(this);
        stamp();

        TextView titleView = findViewById(R.id.tv_title);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        // Pushes the title below the status bar plus 8 dp; the cast throws if the title's layout
        // params are not margin params.
        params.topMargin = DisplayUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 8f);
        trace(453947613200488952L, -9032198099269237554L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        averageCalView = findViewById(R.id.tv_average_cal);
        averageDistanceView = findViewById(R.id.tv_average_distance);

        chartView = findViewById(R.id.cv_sport);
        // Draws a flat chart of seven zero points straight away, so the view is not blank before
        // the loaded data arrives.
        loyb8 options = buildChartOptions(StringDecoder.decode(new byte[]{}, new byte[]{}), null,
                new Object[]{0, 0, 0, 0, 0, 0, 0});
        trace(8289305091557739081L, -1558153354512325136L,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        chartView.aa_drawChartWithChartOptions(options);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stamp();
        EventBusHolder.getInstance().unregister(this);
        // The chart is recycled after unregistering, so a late refresh event cannot redraw a
        // released chart.
        chartView.recycle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(CodeEvent msg) {
        // Events arrive on the main thread, and only code 6 triggers a full reload through
        // initData.
        if (msg.code == 6) {
            // 刷新数据
            initData();
        }
    }

    // 空操作
    public static void trace(long first, long second, String tag) {}

    // 返回固定值，无其他作用
    public static int stamp() {
        return 1193459115;
    }
}
