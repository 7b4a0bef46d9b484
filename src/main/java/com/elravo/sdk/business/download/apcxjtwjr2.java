/*
 * Shows the current day's step count, distance, sport progress and three medal states, and reacts
 * to live step updates. getLayoutId must run first, because it sets healthRepo, which initView and
 * initData both read. initView binds views and registers on EventBusHolder. initData loads goal,
 * registers with StepCounter, starts ebhvvcsdt9 if permission allows, and renders the cached
 * count. After that, onChange pushes new counts through updateStepCount, and a CodeEvent with code
 * 5 refreshes medals and goal. onDestroyView undoes both registrations.
 */
package com.elravo.sdk.business.download;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.irlp7;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.m.checkered.dnmqla8;
import com.bytedance.ads.convert.hume.readapk.vntcc4;
import com.bytedance.android.openliveplugin.process.cvfvrdvp4;
import com.elravo.external.nav.ebhvvcsdt9;
import com.elravo.sdk.business.negative.model.setting.iivk9;
import com.elravo.sdk.common.model.CodeEvent;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.sensorsdata.analytics.android.autotrack.core.impl.ywhu5;
import com.sensorsdata.analytics.android.sdk.data.persistent.jqcey9;
import com.sensorsdata.analytics.android.sdk.dialog.CircularProgressBar;
import com.tencent.mmkv.MMKV;
import com.valdanor.amiibo.feedsAD.template.aswr8;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.nav.StepCounter;
import com.valdanor.tabs.JsonUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import codec.StringDecoder;

import display.DisplayUtils;

import event.EventBusHolder;
import event.Subscribe;

import app.medal.MedalManager;

import app.util7.AppInfoUtils;

import wifi.stats.yijianlian.chuxingtong.R;

/**
 * Implements ywhu5 so StepCounter can call onChange. sportUnits, goal and healthRepo are shared
 * state between the render methods.
 */
public class apcxjtwjr2 extends jqcey9 implements ywhu5 {

    private TextView sportText;
    private TextView walkCountText;
    private TextView distanceText;
    private ImageView medalView1;
    private ImageView medalView2;
    private ImageView medalView3;
    private CircularProgressBar sportProgressBar;

    /**
     * Set in getLayoutId, so it is null until the layout has been chosen.
     */
    private MedalManager healthRepo;
    /**
     * Null until initData runs, and reloaded on event code 5. onChange drops updates while it is
     * null, and updateSportProgress shows its fallback text instead.
     */
    private vntcc4 goal;
    /**
     * Last value of stepCount / 50 written by updateStepCount and read by updateSportProgress, so
     * the step count must be updated before the progress is drawn.
     */
    private int sportUnits;

    /**
     * Picks the v2 layout when healthRepo.isEnabled() is true. initView and
     * onTrendMoreClick/onMedalMoreClick branch on the same flag, so views and tab names always
     * match the chosen layout.
     */
    @Override
    public int getLayoutId() {
        // 根据配置使用不同的布局
        healthRepo = MedalManager.getInstance();
        trackAction(StringDecoder.decode(new byte[]{}, new byte[]{}), true,
                0.8324686254850241, 0.8722813223806748);
        boolean isNewFireworks = healthRepo.isEnabled();

        return isNewFireworks ? R.layout.fragment_health_summary_v2 : R.layout.fragment_health_summary;
    }

    @Override
    public void initData() {
        // Loaded before the first updateStepCount call below, so the initial progress ring uses
        // the configured target when one exists.
        goal = healthRepo.getSportConfig();
        getRatio();
        // Registered here but unregistered in onDestroyView. Both must stay paired, or StepCounter
        // keeps calling onChange on destroyed views.
        StepCounter.getInstance().registerStepCountChange(this);

        // 权限检查
        checkStepPermission();

        // 读取缓存的步数
        String today = awvktqka1.getNow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The MMKV key is a fixed prefix plus today's date string, so each day has its own cached
        // count. A missing key returns MMKV's default int, 0.
        int cacheStepCount = MMKV.defaultMMKV()
                .decodeInt(StringDecoder.decode(new byte[]{}, new byte[]{}) + today);
        aswr8 stepData = new aswr8();
        getRatio();
        stepData.stepCount = cacheStepCount;
        stepData.today = today;
        // Renders the cached count directly instead of through onChange, so it is shown even when
        // goal is null.
        updateStepCount(stepData);

        // 勋章
        updateMedals();

        trackEvent(0.4002593000694329, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public void initListener() {
        // 趋势更多
        ClickThrottle.setClickEvent(findViewById(R.id.tv_trend_more), this::onTrendMoreClick);
        trackEvent(0.7876558161269213, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // 勋章更多
        ClickThrottle.setClickEvent(findViewById(R.id.tv_medal_more), this::onMedalMoreClick);

        // 获取步数按钮：检查权限后启动
        ClickThrottle.setClickEvent(findViewById(R.id.tv_get_step), this::requestStepPermission);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView. onReceiveEvent is delivered on the main
        // thread while registered.
        EventBusHolder.getInstance().register(this);
        getRatio();
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        TextView dateText = (TextView) findViewById(R.id.tv_date);
        sportText = (TextView) findViewById(R.id.tv_sport);
        walkCountText = (TextView) findViewById(R.id.tv_walk_count);
        getRatio();
        distanceText = (TextView) findViewById(R.id.tv_distance);
        sportProgressBar = (CircularProgressBar) findViewById(R.id.pb_sport);
        TextView trendDescText = (TextView) findViewById(R.id.tv_trend_desc);
        medalView1 = (ImageView) findViewById(R.id.iv_medal1);
        logStage(0.74082065F, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        medalView2 = (ImageView) findViewById(R.id.iv_medal2);
        medalView3 = (ImageView) findViewById(R.id.iv_medal3);
        reportTiming(9000382023221984122L, 0.34129673F);

        // 适配状态栏高度
        ViewGroup.MarginLayoutParams layoutParams;
        int highlightColor;
        // The enabled layout offsets the title and the other layout offsets the date. Each branch
        // also picks its own highlight color for the trend text.
        if (healthRepo.isEnabled()) {
            layoutParams = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
            highlightColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            getRatio();
            layoutParams = (ViewGroup.MarginLayoutParams) dateText.getLayoutParams();
            highlightColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Adds the status bar height plus 8dp to the top margin. For example, a 72px status bar at
        // density 3.0 gives 72 + 24 = 96px. The params object is changed in place before the first
        // layout.
        layoutParams.topMargin = DisplayUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 8f);
        logStage(0.46889883F, true, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String weekDes = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                awvktqka1.getNow(StringDecoder.decode(new byte[]{}, new byte[]{})), awvktqka1.getTodayWeek());
        dateText.setText(weekDes);

        String midString = getResources().getString(R.string.health_trend_desc);
        // Formats the string resource with 7. The spans below then style only the character at
        // index 4 of the result.
        String trendDesc = JsonUtils.format(midString, 7);
        SpannableString ss = new SpannableString(trendDesc);
        trackEvent(0.4161901875428914, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Spans 4 to 5 color that one character and set it to 24dp. If the formatted text is
        // shorter than 5 characters, setSpan throws IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(highlightColor),
                4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(24, true),
                4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        trendDescText.setText(ss);
    }

    @Override
    public void onChange(aswr8 stepData) {
        // goal is only null before initData sets it. An early step callback is dropped rather than
        // rendered without a target.
        if (goal == null) {
            trackEvent(0.6036189950313842, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            return;
        }
        updateStepCount(stepData);
        healthRepo.onStepsUpdated(stepData.stepCount);
        getRatio();
    }

    private void updateStepCount(aswr8 stepData) {
        walkCountText.setText(String.valueOf(stepData.stepCount));

        reportTiming(-7039417578064542348L, 0.091830134F);
        int stepCount = stepData.stepCount;
        // Integer division drops any remainder. For example, 1234 steps gives 24 units, and 49
        // steps gives 0.
        int units = sportUnits = stepCount / 50;

        // 0.0007 per step, so 1234 steps gives about 0.8638, which is passed to both recordTrend
        // and the distance label.
        float calculateDistance = stepCount * 0.0007F;
        healthRepo.recordTrend(new cvfvrdvp4(stepCount, units, calculateDistance, stepData.today));
        String distanceTextStr = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                calculateDistance);
        distanceText.setText(distanceTextStr);
        trackAction(StringDecoder.decode(new byte[]{}, new byte[]{}), false,
                0.9039058871544522, 0.3849110313597006);
        // Must come after sportUnits is assigned above, otherwise the ring shows the previous
        // count.
        updateSportProgress();
    }

    private void updateSportProgress() {
        // An invalid or missing goal resets the ring to 0 and shows fixed text instead of the
        // ratio.
        if (goal == null || !goal.isValid()) {
            sportText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sportProgressBar.setProgress(0F);
            return;
        }
        trackAction(StringDecoder.decode(new byte[]{}, new byte[]{}), true,
                0.3078558352795785, 0.7175280828369262);
        String str = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sportUnits, goal.sportTarget);
        sportText.setText(str);
        // Percentage scales sportTarget by 1000. For example, 24 units with sportTarget 1 gives 24
        // * 100 / 1000 = 2.4.
        sportProgressBar.setProgress(sportUnits * 100F / (goal.sportTarget * 1000));
    }

    private void updateMedals() {
        List<irlp7> medalItems = healthRepo.getMedals();
        logStage(0.38823134F, true, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needs at least three items. With null or fewer than three, the three medal views keep
        // their previous selected state.
        if (medalItems != null && medalItems.size() >= 3) {

            medalView1.setSelected(medalItems.get(0).isAchieve());
            medalView2.setSelected(medalItems.get(1).isAchieve());
            medalView3.setSelected(medalItems.get(2).isAchieve());
        }

        trackEvent(0.779893680861718, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 检查权限
     */
    private void checkStepPermission() {
        Context context = getContext();
        trackAction(StringDecoder.decode(new byte[]{}, new byte[]{}), true,
                0.42349299676547025, 0.31174206560848405);
        if (context == null) {
            return;
        }

        // The permission is checked only when isPreReleaseSdk() is true. Otherwise the tracker is
        // started without a check.
        if (AppInfoUtils.isPreReleaseSdk()) {
            trackEvent(0.5790406148286859, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            // 需要检查是否有权限
            if (ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                // 未获得权限，用户点击步数会请求权限
                return;
            }
        }

        // Reached only when the context is attached and the permission is either granted or not
        // checked. Otherwise the tv_get_step button starts it through requestStepPermission.
        ebhvvcsdt9.getInstance().start(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        trackAction(StringDecoder.decode(new byte[]{}, new byte[]{}), true,
                0.7444708369285777, 0.689917404768518);
        // Mirrors the two registrations in initView and initData.
        EventBusHolder.getInstance().unregister(this);
        StepCounter.getInstance().unregisterStepCountChange(this);
    }

    /**
     * Event主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(CodeEvent messageEvent) {
        // Only code 5 is handled. It reloads the medals and goal, then redraws the progress with
        // the existing sportUnits value.
        if (messageEvent.code == 5) {
            trackEvent(0.4177604300276804, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            updateMedals();
            goal = healthRepo.getSportConfig();
            updateSportProgress();
        }
    }

    private void openTab(String tab) {
        FragmentActivity activity = getActivity();
        logStage(0.74032265F, true, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null activity (detached) or any other host type fails instanceof, so the click does
        // nothing.
        if (activity instanceof iivk9) {
            ((iivk9) activity).switchTab(tab);
        }
    }

    /**
     * 处理趋势更多
     */
    private void onTrendMoreClick() {
        // The tab name depends on the same flag that chose the layout in getLayoutId.
        openTab(healthRepo.isEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理勋章更多
     */
    private void onMedalMoreClick() {
        openTab(healthRepo.isEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 请求权限，未获得时先申请，回调中启动
     */
    private void requestStepPermission() {
        Context context = getContext();
        trackAction(StringDecoder.decode(new byte[]{}, new byte[]{}), false,
                0.8557785363538113, 0.7118622341989648);
        if (context != null) {
            // When the permission is missing, it is requested with a description title and text,
            // and the start is deferred to onPermissionGranted. When it is already granted, the
            // tracker starts immediately. A null context skips both.
            if (!dnmqla8.isGranted(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 未获得权限，申请权限
                dnmqla8 permissionRequest = dnmqla8.with(context)
                        .permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setDescTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String descContent = StringDecoder.decode(new byte[]{}, new byte[]{});
                trackAction(StringDecoder.decode(new byte[]{}, new byte[]{}), true,
                        0.16511577694733792, 0.23785000982513838);
                permissionRequest.setDescContent(descContent).request(this::onPermissionGranted);
            } else {
                // 已获得权限，直接启动
                ebhvvcsdt9.getInstance().start(context);
            }
        }

        trackEvent(0.6764201675257616, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 权限请求回调
     */
    private void onPermissionGranted(List permissions, boolean granted) {
        // Starts ebhvvcsdt9 with the host activity. It does not read permissions or granted.
        ebhvvcsdt9.getInstance().start(getActivity());
    }

    public static float getRatio() {
        return 0.9799F;
    }

    public static void reportTiming(long timeout, float ratio) {
    }

    public static int logStage(float ratio, boolean value, String label) {
        return -681061693;
    }

    public static int trackAction(String name, boolean value, double a, double b) {
        return 807872558;
    }

    public static void trackEvent(double ratio, String name, boolean value) {
    }
}
