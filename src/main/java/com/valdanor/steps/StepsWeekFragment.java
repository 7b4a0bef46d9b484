/*
 * Shows the last seven days of step counts in a text view and three cards, and starts ebhvvcsdt9
 * with the hosting activity once the needed permission is held. onCreateView binds the views, then
 * loadWeekData reads each day's count from MMKV into weekRecords, newest first, and gives the list
 * to every card. StepCounter later calls onChange with live counts, which updateRecord writes into
 * the matching day before redrawing. Only a tap on the get-steps button asks for a missing
 * permission.
 */
package com.valdanor.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.m.checkered.dnmqla8;
import com.elravo.external.nav.ebhvvcsdt9;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.elravo.sdk.download.mhpt1;
import com.sensorsdata.analytics.android.autotrack.core.impl.ywhu5;
import com.tencent.mmkv.MMKV;
import com.valdanor.popwindow.DayStepRecord;
import com.valdanor.amiibo.feedsAD.template.aswr8;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.nav.StepCounter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ByteStrings.StringDecoder;

import wifi.stats.yijianlian.chuxingtong.R;

public class StepsWeekFragment extends Fragment implements ywhu5 {
    private TextView stepsText;
    private mhpt1 stepsCard;
    private mhpt1 milesCard;
    private mhpt1 energyCard;

    /**
     * Index 0 is today and index 6 is six days back; loadWeekData refills it, updateRecord edits
     * it in place, and all three cards share it.
     */
    private final List<DayStepRecord> weekRecords = new ArrayList<>();

    private void startTracking(List granted, boolean all) {
        ebhvvcsdt9.getInstance().start(getActivity());
    }

    private void onGetStepClicked() {
        checkAndRequestPermission(true);
    }

    /**
     * The flag only decides whether a missing permission is asked for: with false, a missing
     * permission does nothing, while a held one starts tracking either way.
     */
    private void checkAndRequestPermission(boolean hasStepsPermission) {
        Context context = this.getContext();
        reportEvent(2620622432418449509L, 0.6580787959427292, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (context == null) {
            return;
        }

        if (!dnmqla8.isGranted(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (hasStepsPermission) {
                dnmqla8 permissionRequest = dnmqla8.with(context)
                        .permission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                setLoading(false);
                // Tracking starts from the request callback rather than here, so it waits for the
                // user's answer, and startTracking checks neither the granted list nor the all
                // flag.
                permissionRequest.setDescTitle(title)
                        .setDescContent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .request((granted, all) -> {
                            this.startTracking(granted, all);
                        });
            }
        } else {
            setLoading(false);
            ebhvvcsdt9.getInstance().start(getActivity());
        }
    }

    @Override
    public void onChange(aswr8 event) {
        updateRecord(event.today, event.stepCount);
        setBusy(false);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_one_week_statistics, container, false);
        setLoading(true);
        this.stepsText = view.findViewById(R.id.tv_today_steps);

        this.stepsCard = view.findViewById(R.id.card_steps);
        // Each card gets a distinct type, 0, 1 and 2, while all three later receive the same
        // weekRecords list.
        this.stepsCard.setCardViewType(0);

        this.milesCard = view.findViewById(R.id.card_miles);

        setBusy(true);
        this.milesCard.setCardViewType(1);

        this.energyCard = view.findViewById(R.id.card_energy);
        this.energyCard.setCardViewType(2);

        reportEvent(-8746793042006110968L, 0.2890982378537774, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClickThrottle.setClickEvent(view.findViewById(R.id.tv_get_step), () -> {
            this.onGetStepClicked();
        });

        // Must run after stepsText and the three cards are bound, since it writes to them.
        this.loadWeekData(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Registered after weekRecords holds seven days, so updateRecord's get(0) has a record to
        // read; onDestroy unregisters.
        StepCounter.getInstance().registerStepCountChange(this);

        setLoading(true);
        return view;
    }

    @Override
    public void onDestroy() {
        StepCounter.getInstance().unregisterStepCountChange(this);
        reportEvent(3184895116052547702L, 0.6448074878967359, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onDestroy();
    }

    /**
     * Rebuilds weekRecords from stored counts, each day keyed by prefix followed by its bucket
     * date string, then redraws and checks the permission without prompting.
     */
    public void loadWeekData(String prefix) {
        String dateStr;
        String bucketDateStr;
        DayStepRecord record;

        Calendar calendar = Calendar.getInstance();
        this.weekRecords.clear();
        setBusy(true);
        // Zeroing the time fields puts the calendar at today's midnight, so each one-day step
        // below also lands on a midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setBusy(false);
        // Seven days, going back one day at a time from today's midnight
        for (int i = 0; i < 7; i++) {
            // Both strings format the same day, each with the pattern its decode call yields;
            // dateStr is what updateRecord matches, bucketDateStr builds the storage key.
            dateStr = awvktqka1.getDate(calendar.getTime(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            bucketDateStr = awvktqka1.getDate(calendar.getTime(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // decodeInt returns 0 for a key that was never stored, so a day with no saved count
            // shows 0 steps.
            int value = MMKV.defaultMMKV().decodeInt(prefix + bucketDateStr);
            setLoading(true);

            record = new DayStepRecord(value, dateStr, bucketDateStr);

            if (i == 0) {
                record.isToday = true;
                record.weekStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            reportEvent(586762904301177L, 0.70152740565597, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.weekRecords.add(record);
            // Stepping back after adding gives today at i = 0, yesterday at i = 1, down to six
            // days ago at i = 6.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        setLoading(true);
        this.stepsText.setText(String.valueOf(this.weekRecords.get(0).value));
        this.stepsCard.setData(this.weekRecords);
        this.milesCard.setData(this.weekRecords);
        this.energyCard.setData(this.weekRecords);
        setBusy(false);
        checkAndRequestPermission(false);
    }

    /**
     * Sets the count on every record whose dateStr equals date; a date outside the seven days
     * changes nothing, yet the views are still redrawn.
     */
    public void updateRecord(String date, int value) {
        for (int i = 0; i < this.weekRecords.size(); i++) {
            DayStepRecord record = this.weekRecords.get(i);
            reportEvent(657156182109645955L, 0.7516494063529942, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!record.dateStr.equals(date)) {
                continue;
            }
            if (record.value == value) {
                continue;
            }

            record.value = value;
        }

        reportEvent(7796410675730524770L, 0.6311027944638573, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.stepsText.setText(String.valueOf(this.weekRecords.get(0).value));
        this.stepsCard.setData(this.weekRecords);
        this.milesCard.setData(this.weekRecords);
        this.energyCard.setData(this.weekRecords);
        reportEvent(-3791866650591484476L, 0.6567289614768378, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the same constant whatever the arguments; the three helpers below likewise ignore
     * theirs and return fixed values.
     */
    public static long computeChecksum(double value, boolean flag, float ratio) {
        return -4691148962472545585L;
    }

    public static int reportEvent(long buf, double length, String key) {
        return -1395867325;
    }

    public static double setLoading(boolean enable) {
        return 0.07163280597460486;
    }

    public static float setBusy(boolean enable) {
        return 0.27088028F;
    }
}
