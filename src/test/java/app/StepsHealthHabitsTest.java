package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.database.sqlite.xthty5;
import androidx.cursoradapter.widget.irlp7;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.l0.pcr7;
import com.alipay.sdk.util.rlcfiwsid4;
import com.bytedance.android.openliveplugin.process.cvfvrdvp4;
import com.elravo.external.nav.ebhvvcsdt9;
import com.elravo.external.utdid.ta.utdid2.core.persistent.etdl4;
import com.elravo.plugin.api.core.xrfpxu2;
import com.elravo.plugin.api.library.core.tasks.nccsur7;
import com.elravo.sdk.dg.view.wksrcnsfw7;
import com.sensorsdata.analytics.android.sdk.core.event.papqr6;
import com.sensorsdata.analytics.android.sdk.plugin.property.vdjhgultpw0;
import com.tencent.mmkv.MMKV;
import com.valdanor.module.TabItem;
import com.valdanor.nav.StepCounter;
import com.valdanor.pinduoduo.papm4sdk.common.HealthMusicFragment;
import com.valdanor.reward3.HabitCheckInFragment;
import com.valdanor.steps.StepsWeekFragment;
import com.valdanor.steps2.StepStatisticsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.coin.AdListener;
import app.medal.MedalManager;
import evrivia.StepCountWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import wifi.stats.yijianlian.chuxingtong.R;

import app.support.BackendTest;

/**
 * Steps from the step source stored and shown (step screens, widget), the health tab's trend, medals and
 * music, habits, the checklist and the magnifier, and the permission's denied path, through the app's own classes.
 * The permission that the step screens ask for is a hidden string ("" at run time).
 */
@RunWith(RobolectricTestRunner.class)
public class StepsHealthHabitsTest extends BackendTest {

    private static final String STEP_PERMISSION = "";

    private Application app;

    @Before
    public void newUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // let the start's own requests and stores settle first (its hidden store keys are "" too): its chain reaches
        // its clock sync (a HEAD request) after the device ids, then sends the activation
        int heads = countHeads();
        for (int i = 0; i < 150 && countHeads() == heads; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        awaitStartConfig();
        int last = -1;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend.getReceived().size();
            if (now == last) {
                break;
            }
            last = now;
            Thread.sleep(60);
        }
        // a new install: nothing stored, and the step and medal singletons start afresh as in a new process
        MMKV.defaultMMKV().clear().commit();
        ReflectionHelpers.setStaticField(StepCounter.class, "instance", null);
        ReflectionHelpers.setStaticField(ebhvvcsdt9.class, "instance", null);
        ReflectionHelpers.setStaticField(MedalManager.class, "instance", null);
        shadowOf(Looper.getMainLooper()).idle();
    }


    private FragmentActivity host(Fragment... fragments) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment fragment : fragments) {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The step counter sensor reports its total since boot to the step source, as the system does. */
    private static void sensorReports(float total) {
        ebhvvcsdt9.getInstance().onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[]{total}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- step counting

    @Test
    public void stepsFromTheStepSourceAreStoredAndShownOnTheStepScreens() {
        shadowOf(app).grantPermissions(STEP_PERMISSION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // the sensor's readings go to the counter; its day key is a date in a hidden format ("" at run time), so its
        // cache keeps no day: the counter's own notification of the day's count stores it and tells the listeners
        FragmentActivity activity = host();
        sensorReports(12000f);
        StepCounter.getInstance().notifyStepCountChange(850, StepCounter.getInstance().getSystemDateString());
        assertEquals("the day's count is stored", 850, StepCounter.getInstance().getTodayStepCount());

        StepsWeekFragment week = new StepsWeekFragment();
        StepStatisticsFragment statistics = new StepStatisticsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, week)
                .add(android.R.id.content, statistics).commitNow();
        assertTrue("the step screens start the step source once the permission is there",
                shadowOf(sensors).hasListener(ebhvvcsdt9.getInstance()));
        assertEquals("850", text(week.getView(), R.id.tv_today_steps));
        assertEquals("850", text(statistics.getView(), R.id.tv_today_count));
        // the statistics screen's mileage rule: steps / 100 * 0.075
        assertEquals(String.valueOf((int) ((850 / 100) * 0.075f)), text(statistics.getView(), R.id.tv_step_mileage));

        // a new count reaches the open week screen through the counter's listener (ywhu5 with aswr8)
        StepCounter.getInstance().notifyStepCountChange(1200, StepCounter.getInstance().getSystemDateString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1200", text(week.getView(), R.id.tv_today_steps));

        // the same week screen with its view made again (as on the back stack) charts the seven days once
        activity.getSupportFragmentManager().beginTransaction().detach(week).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(week).commitNow();
        assertEquals(7, ((List<?>) ReflectionHelpers.getField(week.getView().findViewById(R.id.card_steps), "records")).size());
    }

    @Test
    public void deniedStepPermissionStartsNoStepSource() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        StepsWeekFragment week = new StepsWeekFragment();
        StepStatisticsFragment statistics = new StepStatisticsFragment();
        host(week, statistics);
        assertFalse("no step source without the permission", shadowOf(sensors).hasListener(ebhvvcsdt9.getInstance()));
        assertEquals("0", text(week.getView(), R.id.tv_today_steps));
        assertEquals("0", text(statistics.getView(), R.id.tv_today_count));
    }

    @Test
    public void widgetShowsTodayStepsAndAsksForThePermissionWithout() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int widgetId = shadowOf(widgets).createWidget(papqr6.class, R.layout.layout_widget_walk);
        // the start (AppInitializer.initSdk) with the widget on the home screen
        ReflectionHelpers.setStaticField(StepCountWidget.class, "instance", null);
        StepCountWidget.getInstance().initialize(app);

        // without the permission the widget shows no count but its refresh button
        StepCounter.getInstance().notifyStepCountChange(400, StepCounter.getInstance().getSystemDateString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = shadowOf(widgets).getViewFor(widgetId);
        assertEquals("", text(view, R.id.tv_step_count));

        shadowOf(app).grantPermissions(STEP_PERMISSION);
        StepCounter.getInstance().notifyStepCountChange(900, StepCounter.getInstance().getSystemDateString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view = shadowOf(widgets).getViewFor(widgetId);
        int today = StepCounter.getInstance().getTodayStepCount();
        assertEquals(900, today);
        assertEquals(String.valueOf(today), text(view, R.id.tv_step_count));
    }

    @Test
    public void widgetPlacedWhileTheAppRunsShowsTheSteps() {
        // the start with no widget on the home screen, as in a new process (no widget registered yet)
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(AdListener.getInstance(), "callbacks")).clear();
        ReflectionHelpers.setStaticField(StepCountWidget.class, "instance", null);
        StepCountWidget.getInstance().initialize(app);
        shadowOf(app).grantPermissions(STEP_PERMISSION);

        // the user places the widget: the system sends it APPWIDGET_UPDATE (papqr6.onUpdate)
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int widgetId = shadowOf(widgets).createWidget(papqr6.class, R.layout.layout_widget_walk);
        StepCounter.getInstance().notifyStepCountChange(777, StepCounter.getInstance().getSystemDateString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("777", text(shadowOf(widgets).getViewFor(widgetId), R.id.tv_step_count));
    }

    // ---- health tab

    @Test
    public void trendShowsTheStoredDaysAverage() throws Exception {
        // the health summary records each day's steps, calories (steps / 50) and distance (steps * 0.0007 km)
        int steps = 8000;
        cvfvrdvp4 day = new cvfvrdvp4(steps, steps / 50, steps * 0.0007f, "2026-12-16");
        MedalManager.getInstance().getTrends();
        MedalManager.getInstance().recordTrend(day);
        waitFor(() -> MedalManager.getInstance().getTrends().contains(day));
        List<cvfvrdvp4> stored = new ArrayList<>(MedalManager.getInstance().getTrends());
        assertTrue(stored.contains(day));
        int total = 0;
        float totalDistance = 0;
        for (cvfvrdvp4 record : stored) {
            total += record.cal;
            totalDistance += record.distance;
        }
        final int cal = total / stored.size();
        final float distance = totalDistance / stored.size();

        vdjhgultpw0 trend = new vdjhgultpw0();
        host(trend);
        waitFor(() -> ReflectionHelpers.getField(trend, "summaryRecord") != null
                && ((cvfvrdvp4) ReflectionHelpers.getField(trend, "summaryRecord")).cal == cal);
        // the trend page averages all the stored days
        cvfvrdvp4 average = ReflectionHelpers.getField(trend, "summaryRecord");
        assertEquals(cal, average.cal);
        assertEquals(distance, average.distance, 0.001f);
    }

    @Test
    public void medalIsGrantedPastItsThreshold() throws Exception {
        // the user gives body info, and the screen hands on to the target screen, where a target of 1 is set
        com.elravo.sdk.business.engine.kylvox6 body =
                Robolectric.buildActivity(com.elravo.sdk.business.engine.kylvox6.class).setup().get();
        ((EditText) body.findViewById(R.id.et_height)).setText("170");
        ((EditText) body.findViewById(R.id.et_weight)).setText("65");
        body.findViewById(R.id.tv_done).performClick();
        assertTrue(body.isFinishing());
        Intent next = shadowOf(body).getNextStartedActivity();
        assertEquals(rlcfiwsid4.class.getName(), next.getComponent().getClassName());
        ActivityController<rlcfiwsid4> target = Robolectric.buildActivity(rlcfiwsid4.class, next).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) target.get().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(0)).setValue(1);
        root.getChildAt(1).performClick();
        assertEquals(1, MedalManager.getInstance().getSportConfig().sportTarget);
        assertEquals(170, MedalManager.getInstance().getSportConfig().height);

        xrfpxu2 wall = new xrfpxu2();
        host(wall);
        waitFor(() -> MedalManager.getInstance().getMedals() != null);
        List<irlp7> medals = MedalManager.getInstance().getMedals();
        assertEquals(8, medals.size());
        assertFalse(medals.get(0).isAchieve());

        // first steps: the "first walk" medal (target 1); the one-day medal (2 x target) is not reached yet
        MedalManager.getInstance().onStepsUpdated(60000);
        waitFor(() -> MedalManager.getInstance().getMedals().get(0).isAchieve());
        assertTrue(MedalManager.getInstance().getMedals().get(0).isAchieve());
        assertFalse(MedalManager.getInstance().getMedals().get(1).isAchieve());

        // past the one-day threshold: 100000 steps / 50 / 1000 = 2 >= 2 x 1
        MedalManager.getInstance().onStepsUpdated(100000);
        waitFor(() -> MedalManager.getInstance().getMedals().get(1).isAchieve());
        assertTrue(MedalManager.getInstance().getMedals().get(1).isAchieve());
        RecyclerView list = (RecyclerView) wall.getView();
        // the progress update (event code 5) refreshes the medal wall
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("the medal wall shows the medals", 8, list.getAdapter().getItemCount());
    }

    @Test
    public void musicControlsReachThePlayer() {
        HealthMusicFragment music = new HealthMusicFragment();
        host(music);
        wksrcnsfw7 player = wksrcnsfw7.getInstance();
        // a track given to the player (the fragment's own track list is hidden and empty)
        String track = "/sdcard/Music/walk.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track), new ShadowMediaPlayer.MediaInfo(60000, 0));
        player.play(track);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wksrcnsfw7.MediaPlayStatus.STARTED, player.getStatus());

        View playState = music.getView().findViewById(R.id.iv_play_state);
        playState.performClick();
        assertEquals("the play button pauses", wksrcnsfw7.MediaPlayStatus.PAUSED, player.getStatus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        playState.performClick();
        assertEquals("and plays on", wksrcnsfw7.MediaPlayStatus.STARTED, player.getStatus());
        player.pause();
    }

    // ---- habits, checklist, magnifier

    @Test
    public void habitCheckedInStaysCheckedForANewScreen() {
        // the check-in (HabitCheckInFragment.onHabitFinished) records the habit for the day in the finished list
        com.alipay.sdk.m.f0.wcr0 finished = new com.alipay.sdk.m.f0.wcr0(com.alipay.sdk.m.f0.wcr0.TYPE_FINISHED);
        String today = com.elravo.sdk.common.net.request.awvktqka1.getDate(new java.util.Date(), "");
        com.elravo.adn.huichuan.webview.view.anim.pus8 habit = com.alipay.sdk.m.f0.wcr0.DATA.get(0);
        finished.saveHabitRecord(today, habit);
        assertEquals(1, finished.getItemCount());

        // a screen made afresh (after recreation) reads the day's checked-in habits back
        com.alipay.sdk.m.f0.wcr0 again = new com.alipay.sdk.m.f0.wcr0(com.alipay.sdk.m.f0.wcr0.TYPE_FINISHED);
        again.initData();
        assertEquals(1, again.getItemCount());
    }

    @Test
    public void checklistScreenSavesTheGivenItems() {
        ActivityController<pcr7> controller = Robolectric.buildActivity(pcr7.class).setup();
        pcr7 activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_title))
                .setText("Morning");
        RecyclerView items = activity.findViewById(R.id.rv_checkered);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        ((EditText) items.getChildAt(0)).setText("  Stretch ");
        activity.findViewById(R.id.tv_save).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // id, title and items go under hidden extra names ("" at run time): the last one, the items, stays
        ArrayList<String> saved = shadowOf(activity).getResultIntent().getStringArrayListExtra("");
        assertEquals(1, saved.size());
        assertEquals("Stretch", saved.get(0));
    }

    @Test
    public void checkeredTabKeepsTheChecklistItsEditorGives() throws Exception {
        // the main screen makes the tab's module from the config's name and shows the module's page
        xthty5 config = com.valdanor.tabs.JsonUtils.fromJson("{\"name\":\"native_checkered\"}", xthty5.class);
        TabItem tab = TabItem.moduleMap.get(config.getName()).getDeclaredConstructor().newInstance();
        tab.init(app, config);
        Fragment page = tab.getFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewGroup root = (ViewGroup) page.getView();
        assertEquals(0, ((RecyclerView) root.getChildAt(0)).getAdapter().getItemCount());

        // "+" opens the checklist editor; what it saves comes back to the tab
        root.getChildAt(1).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(pcr7.class.getName(), editor.getComponent().getClassName());
        pcr7 checklist = Robolectric.buildActivity(pcr7.class, editor).setup().get();
        ((EditText) checklist.findViewById(R.id.et_title)).setText("Evening");
        RecyclerView items = checklist.findViewById(R.id.rv_checkered);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        ((EditText) items.getChildAt(0)).setText("Read");
        checklist.findViewById(R.id.tv_save).performClick();
        shadowOf(activity).receiveResult(editor, shadowOf(checklist).getResultCode(),
                shadowOf(checklist).getResultIntent());
        assertEquals(1, ((RecyclerView) root.getChildAt(0)).getAdapter().getItemCount());

        // the tab's page made afresh lists the saved checklist
        Fragment again = new app.ads7.CheckeredAdProvider().createFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        RecyclerView.Adapter<?> saved = ((RecyclerView) ((ViewGroup) again.getView()).getChildAt(0)).getAdapter();
        assertEquals(1, saved.getItemCount());
        assertEquals("Read", ((com.alipay.sdk.m.q.jtm5) saved).getData().get(0).getList().get(0));
    }

    @Test
    public void checklistWithoutTitleIsNotSaved() {
        pcr7 activity = Robolectric.buildActivity(pcr7.class).setup().get();
        activity.findViewById(R.id.tv_save).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void magnifierWithoutCameraPermissionShowsItsRequestAndZooms() {
        etdl4 magnifier = new etdl4();
        host(magnifier);
        View root = magnifier.getView();
        assertEquals(View.VISIBLE,
                root.findViewById(R.id.rl_no_permission).getVisibility());
        SeekBar zoom = root.findViewById(R.id.sb_zoom);
        root.findViewById(R.id.ll_zoom_in).performClick();
        assertEquals("zooming in raises the zoom", 20, zoom.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        root.findViewById(R.id.ll_zoom_out).performClick();
        assertEquals(0, zoom.getProgress());
    }
}
