/*
 * Shows walking statistics: today's and yesterday's step counts, a percentage change, a calorie
 * figure, a distance figure, two comparisons derived from those figures, and a seven-column
 * histogram. onCreateView binds the views and the histogram adapter, then calls initView, which
 * reads yesterday's count from MMKV and runs refreshStatistics. onChange is fed by the StepCounter
 * registration made in onCreate and removed in onDestroy; it updates the adapter and refreshes the
 * figures again. The step permission is checked once without a dialog at setup, and again with a
 * request dialog when the get-step view is tapped; once it is granted, ebhvvcsdt9 is started with
 * the host activity.
 */
package com.valdanor.steps2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.interior.ypaevdfj8;
import com.alipay.sdk.m.checkered.dnmqla8;
import com.elravo.external.nav.ebhvvcsdt9;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.sensorsdata.analytics.android.autotrack.core.impl.ywhu5;
import com.sensorsdata.analytics.android.sdk.jsbridge.cjapkliy1;
import com.tencent.mmkv.MMKV;
import com.valdanor.amiibo.feedsAD.template.aswr8;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.nav.StepCounter;

import java.util.Calendar;
import java.util.List;

import ByteStrings.StringDecoder;

import wifi.stats.yijianlian.chuxingtong.R;

public class StepStatisticsFragment extends Fragment implements ywhu5 {

    private TextView todayText;
    private TextView yesterdayText;
    private TextView compareText;
    private TextView consumptionText;
    private TextView mileageText;
    private TextView bananaText;
    private TextView playgroundText;
    /**
     * This is yesterday's count as read from MMKV in initView. It stays 0 when no entry exists,
     * and it is the base for the percentage in refreshStatistics.
     */
    private int yesterdaySteps;
    /**
     * The adapter is created with the fragment, so it already exists before onCreateView attaches
     * it to the RecyclerView and before onChange can reach it.
     */
    private ypaevdfj8 histogramAdapter = new ypaevdfj8();

    /**
     * 初始化控件信息
     */
    private void initView() {
        histogramAdapter.initData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.17935902f);
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so on the 1st of a month this gives
        // the previous month's last day.
        yesterday.add(Calendar.DATE, -1);
        final String lastDate = awvktqka1.getDate(yesterday.getTime(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The key is a prefix plus the formatted date, so each day has its own entry; decodeInt
        // returns 0 when the key is absent.
        yesterdaySteps = MMKV.defaultMMKV().decodeInt(StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate);
        setTextIfPresent(yesterdayText, yesterdaySteps);
        decodeText(-612106798, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshStatistics();
        // Passing false means no dialog is shown here: if the permission is missing, nothing
        // happens until the user taps the get-step view.
        checkActivityPermission(false);
    }

    /**
     * If the permission is granted, this starts ebhvvcsdt9 at once. If it is not, a request with a
     * title and description is made only when isClick is true, and onPermissionResult starts
     * ebhvvcsdt9 after the user answers.
     */
    private void checkActivityPermission(boolean isClick) {
        Context ctx = getContext();
        // getContext returns null while the fragment is detached, so the whole check is skipped
        // then.
        if (ctx == null) {
            return;
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6417873f);
        if (!dnmqla8.isGranted(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isClick) {
                dnmqla8 request = dnmqla8.with(ctx)
                        .permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setDescTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String descContent = StringDecoder.decode(new byte[]{}, new byte[]{});
                decodeText(1840434130, StringDecoder.decode(new byte[]{}, new byte[]{}));
                request.setDescContent(descContent).request(this::onPermissionResult);
            }
        } else {
            getStartTime(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            ebhvvcsdt9.getInstance().start(getActivity());
        }
    }

    /**
     * A null view is skipped, so callers need not check whether findViewById found it; value must
     * be non-null because toString is called on it.
     */
    private void setTextIfPresent(TextView textView, Object value) {
        if (textView != null) {
            getStartTime(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            textView.setText(value.toString());
        }
    }

    private void onGetStepClicked() {
        checkActivityPermission(true);
    }

    private void refreshStatistics() {
        // Today's count comes from the adapter, not from the change event, so onChange must update
        // the adapter before calling this method.
        int todaySteps = histogramAdapter == null ? 0 : histogramAdapter.getTodayValue();
        decodeText(-1977888339, StringDecoder.decode(new byte[]{}, new byte[]{}));
        setTextIfPresent(todayText, todaySteps);
        int yoy;
        if (yesterdaySteps > 0) {
            getStartTime(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This is the percent change against yesterday, truncated toward zero. For example,
            // 5000 today against 4000 yesterday gives (1000 / 4000) * 100 = 25, and 3000 against
            // 4000 gives -25.
            yoy = (int) ((todaySteps - yesterdaySteps) / (yesterdaySteps * 1.0f) * 100);
        } else {
            // With no count for yesterday, the change is 0 if today is also 0, otherwise a flat
            // 100.
            yoy = todaySteps == 0 ? 0 : 100;
        }
        // Negative changes are shown as 0.
        setTextIfPresent(compareText, Math.max(0, yoy) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        decodeText(-1921280210, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Integer division happens before the float conversion, so fewer than 100 steps give a
        // base of 0, and 5050 steps give 50, not 50.5.
        final float base = todaySteps / 100;
        // The calorie figure is 2.6 per hundred steps, truncated; for example, 5050 steps give 50
        // * 2.6 = 130.
        int uCalorie = (int) (base * 2.6f);
        cjapkliy1.setTextValueWithSuffix(consumptionText, StringDecoder.decode(new byte[]{}, new byte[]{}), uCalorie,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 20);
        // The banana count is the calorie figure divided by 100 and rounded: 130 gives 1.3, shown
        // as 1.
        setTextIfPresent(bananaText, Math.round(uCalorie / 100.f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.23939192f);
        // The distance figure is 0.075 per hundred steps, truncated: a base of 50 gives 3.75,
        // shown as 3.
        int mileage = (int) (base * 0.075f);
        cjapkliy1.setTextValueWithSuffix(mileageText, StringDecoder.decode(new byte[]{}, new byte[]{}), mileage,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 20);
        // The playground count divides the distance by 0.8 and rounds: 3 gives 3.75, shown as 4.
        setTextIfPresent(playgroundText, Math.round(mileage / 0.8f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String decodeText(int i, String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This starts ebhvvcsdt9 whatever the outcome; neither the list nor the granted flag is read.
     */
    private void onPermissionResult(List permissions, boolean granted) {
        ebhvvcsdt9.getInstance().start(getActivity());
    }

    public static boolean isTrackingEnabled() {
        return false;
    }

    public static long getStartTime(String Start, String Times) {
        return -6695471404095786925L;
    }

    public static void trackEvent(String key, float value) {
    }

    @Override
    public void onChange(aswr8 event) {
        if (histogramAdapter != null) {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.26908904f);
            histogramAdapter.updateItem(event.today, event.stepCount);
        }
        refreshStatistics();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate until onDestroy, so onChange can run before
        // onCreateView has bound the text views; setTextIfPresent skips any that are still null.
        StepCounter.getInstance().registerStepCountChange(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walk_statistics, container, false);
        getStartTime(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        todayText = view.findViewById(R.id.tv_today_count);
        yesterdayText = view.findViewById(R.id.tv_yesterday_count);
        compareText = view.findViewById(R.id.tv_compare_count);
        consumptionText = view.findViewById(R.id.tv_step_consumption);
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.51000375f);
        mileageText = view.findViewById(R.id.tv_step_mileage);
        bananaText = view.findViewById(R.id.tv_banana);
        playgroundText = view.findViewById(R.id.tv_playground);
        ClickThrottle.setClickEvent(view.findViewById(R.id.tv_get_step), this::onGetStepClicked);
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.62943995f);
        RecyclerView histogramView = view.findViewById(R.id.rv_histogram);
        // The grid has seven columns, and the HORIZONTAL DividerItemDecoration below draws
        // ver_divider between those columns.
        histogramView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        Context ctx = getContext();
        if (ctx != null) {
            decodeText(-2146186750, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DividerItemDecoration decoration = new DividerItemDecoration(ctx, DividerItemDecoration.HORIZONTAL);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ver_divider);
            // If the drawable is missing, the decoration keeps its default divider.
            if (drawable != null) {
                decoration.setDrawable(drawable);
            }
            getStartTime(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            histogramView.addItemDecoration(decoration);
        }
        histogramView.setAdapter(histogramAdapter);
        // initView runs only after the adapter is attached and every text view is bound, so its
        // refreshStatistics call can fill them.
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        // This matches the registration in onCreate; without it, StepCounter would keep a
        // reference to the destroyed fragment and keep calling it.
        StepCounter.getInstance().unregisterStepCountChange(this);
        decodeText(-1455215153, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onDestroy();
    }
}
