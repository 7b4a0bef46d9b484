/*
 * Robolectric tests of the app's popup scheduler, float view, promotion screen, shortcuts, pinned
 * widget, uninstall screen and broadcast receivers, run against the shared local backend. Each
 * test starts with empty MMKV storage and with RxJava's computation scheduler replaced by a
 * TestScheduler, so the scheduler's timer moves only when `tick` advances it. `loadRegisterInfo`
 * clears the loaded register info, waits until the backend is quiet, queues the answer and asks
 * for a fresh load, up to three times. tearDown puts RxJava and the backend failure status back
 * for the next test, and `find` searches a view tree for the first view of a type.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import wifi.stats.yijianlian.chuxingtong.R;
import com.alipay.sdk.m.reward.RewardActionReceiver;
import com.elravo.adn.huichuan.net.fxebrvijn5;
import com.elravo.external.fastjson.parser.gtppyq0;
import com.sensorsdata.analytics.android.sdk.core.event.papqr6;
import com.sensorsdata.analytics.android.sdk.plugin.property.gaegrdfwt4;
import com.tencent.mmkv.MMKV;
import com.valdanor.reward2.UninstallActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.ads5.AdBarrelChecker;
import app.coin.AdListener;
import app.jsbridge2.RegisterInfoLoader;
import app.listener.CallbackHandler;
import app.popup.PopupScheduler;
import app.promo.PromoManager;
import app.startup.AppInitializer;
import backend.LocalBackend;
import evrivia.StepCountWidget;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import settings.BaseResult;
import tyrantgit.explosionfield.ExplosionField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.support.BackendTest;

/**
 * Popups and notifications on the scheduler's timer, the float view, shortcuts and the pinned widget, the
 * uninstall screen and the receivers, each run through the app's own classes as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsShortcutsTest extends BackendTest {


    private Application app;
    /**
     * Replaces every computation scheduler for the length of one test; see setUp and tearDown.
     */
    private TestScheduler timer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // a new user: nothing stored yet
        MMKV.defaultMMKV().clear().commit();
        timer = new TestScheduler();
        // Every request for the computation scheduler returns this one TestScheduler, so timed
        // work runs only when `tick` advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Without the reset, later tests would keep the frozen TestScheduler.
        RxJavaPlugins.reset();
        backend.failWith(0);
    }

    /** The register info (the promotion config) as the backend hands it to the app's loader; hidden keys are "". */
    private void loadRegisterInfo(String user) throws Exception {
        // Clearing the field through reflection makes the null checks below wait for this load and
        // not accept one from an earlier test.
        ReflectionHelpers.setField(gtppyq0.ᯞ(), "registerInfo", null);
        for (int attempt = 0; attempt < 3 && gtppyq0.ᯞ().ᇁ() == null; attempt++) {
            // Waits for a quiet backend so the queued answer goes to this load and not to a
            // request still under way.
            waitForQuietBackend();
            backend.enqueueAnswer("{\"\":{\"\":" + user + "}}");
            BaseResult model = new BaseResult();
            model.setLoader(new RegisterInfoLoader());
            model.setChecker(new AdBarrelChecker());
            model.setHandler(new CallbackHandler());
            gtppyq0.ᯞ().㓓(app, model);
            // Up to 200 rounds of 10 ms, about two seconds for each attempt.
            for (int i = 0; i < 200 && gtppyq0.ᯞ().ᇁ() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertNotNull("the register info is loaded", gtppyq0.ᯞ().ᇁ());
    }

    private static void waitForQuietBackend() throws InterruptedException {
        // Returns once the count stays the same across one 200 ms sleep; after 100 rounds, about
        // 20 seconds, it returns anyway.
        int last = -1;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend.getReceived().size();
            if (now == last) {
                return;
            }
            last = now;
            Thread.sleep(200);
        }
    }

    private void tick() {
        // Five seconds of timer time per tick; the configs below use intervalSec 0, so a single
        // tick is enough to pass the interval.
        timer.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- popup and notification scheduling

    @Test
    public void schedulerTicksOnItsTimerAndSkipsWhatItsGatesRefuse() throws Exception {
        // no register info yet: the tick stops at its first gate
        ReflectionHelpers.setField(gtppyq0.ᯞ(), "registerInfo", null);
        // Clears activities started earlier so only this tick's starts are checked.
        shadowOf(app).clearNextStartedActivities();
        PopupScheduler.getInstance().start(app);
        tick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // the popup is closed in the config, and the notification is for the checked brands only
        loadRegisterInfo("{\"showDay\":0,\"afl\":{\"open\":false,\"intervalSec\":0,\"count\":3},"
                + "\"fl\":{\"open\":true,\"intervalSec\":0,\"count\":3}}");
        PopupScheduler.getInstance().start(app);
        tick();
        tick();
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is posted under this config either.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // the days since registration are under the config's first day
        loadRegisterInfo("{\"showDay\":100000,\"afl\":{\"open\":true,\"intervalSec\":0,\"count\":3}}");
        PopupScheduler.getInstance().start(app);
        tick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // an open popup: its count gate keys the day's period by the date (a hidden format, "" at run time),
        // and a period without a key is refused
        loadRegisterInfo("{\"showDay\":0,\"afl\":{\"open\":true,\"intervalSec\":0,\"count\":3}}");
        // A null period key means the count gate refuses, so the tick below starts nothing.
        assertNull(PopupScheduler.getInstance().buildPeriodKey(true));
        PopupScheduler.getInstance().start(app);
        tick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- float view

    @Test
    public void floatViewAppearsOnEachActivityAfterStart() throws Exception {
        // the start registered FenmeNixManager; once the SDK is ready it waits for a counted ad click
        AtomicReference<Boolean> ready = new AtomicReference<>();
        com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9.㾃().ຝ(ready::set);
        // Up to 500 rounds of 10 ms, about five seconds, for the ready callback and the ad config
        // model.
        for (int i = 0; i < 500 && (ready.get() == null || ad.sdk.AdManager.getInstance().getConfigModel() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // an ad click that the promotion counts makes the float view
        ad.sdk.AdManager.getInstance().reportPlatformClick("csj", 0);
        shadowOf(Looper.getMainLooper()).idle();

        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The float view is found anywhere in the activity's decor view tree by its class.
        gaegrdfwt4 floatView = find(activity.getWindow().getDecorView(), gaegrdfwt4.class);
        assertNotNull("the float view is on the started activity", floatView);

        // it follows the user to the next screen
        ActivityController<FragmentActivity> next = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The same instance moves: it is on the new activity and gone from the old one.
        assertTrue(find(next.get().getWindow().getDecorView(), gaegrdfwt4.class) == floatView);
        assertNull(find(activity.getWindow().getDecorView(), gaegrdfwt4.class));
    }

    // ---- promotions

    @Test
    public void promoScreenShowsThePreviewAndHandsBackOnConfirm() {
        Activity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Boolean> finished = new AtomicReference<>(false);
        // as the main screen opens it after the splash: the preview picture, then the splash ad on finish
        AppInitializer.showAd(main, R.mipmap.ic_wp_preview, () -> finished.set(true));
        Intent promo = shadowOf(main).getNextStartedActivity();
        assertEquals(fxebrvijn5.class.getName(), promo.getComponent().getClassName());
        assertTrue("the scheduler holds back while the preview is pending", PromoManager.getInstance().hasPreview());

        // Built from the started intent so the screen gets the extras that showAd put there.
        fxebrvijn5 screen = Robolectric.buildActivity(fxebrvijn5.class, promo).setup().get();
        assertNotNull(find(screen.getWindow().getDecorView(), ImageView.class).getDrawable());
        // `find` returns the first Button in depth-first order, which here is the confirm button.
        find(screen.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(screen.isFinishing());
        assertTrue("the main screen goes on", finished.get());
        assertFalse(PromoManager.getInstance().hasPreview());
    }

    // ---- shortcuts and pinned widget

    @Test
    public void startPublishesShortcutsAndRequestsThePins() throws Exception {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Polls for about two seconds while the start publishes its shortcuts.
        for (int i = 0; i < 200 && shortcuts.getDynamicShortcuts().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<ShortcutInfo> published = shortcuts.getDynamicShortcuts();
        assertEquals("the uninstall and remove shortcuts are published", 2, published.size());
        for (ShortcutInfo info : published) {
            // Every published shortcut opens the uninstall screen.
            assertEquals(UninstallActivity.class.getName(), info.getIntent().getComponent().getClassName());
        }

        // the main screen asks to pin one of the shortcuts that the start set up
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        assertTrue(AppInitializer.hasShortcuts(app));
        assertEquals(1, shortcuts.getPinnedShortcuts().size());

        // and to pin the step widget (the main screen's StepCountWidget.setCallback)
        Context widgetContext = AdListener.getInstance().getContext();
        AppWidgetManager widgets = AppWidgetManager.getInstance(widgetContext);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        AtomicReference<Boolean> requested = new AtomicReference<>();
        StepCountWidget.getInstance().setCallback(papqr6.class, requested::set);
        shadowOf(Looper.getMainLooper()).idle();
        // The callback gets true once the pin request is made; the next test shows false when the
        // host cannot pin.
        assertEquals("the pinned widget request is made", Boolean.TRUE, requested.get());
    }

    @Test
    public void pinnedWidgetIsNotRequestedWhenTheHostCannotPin() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(AdListener.getInstance().getContext());
        shadowOf(widgets).setRequestPinAppWidgetSupported(false);
        AtomicReference<Boolean> requested = new AtomicReference<>();
        StepCountWidget.getInstance().setCallback(papqr6.class, requested::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, requested.get());
    }

    // ---- uninstall screen

    @Test
    public void uninstallScreenRunsItsAnimationAndShowsItsResult() {
        Intent intent = UninstallActivity.createIntent(app, true);
        UninstallActivity activity = Robolectric.buildActivity(UninstallActivity.class, intent).setup().get();
        assertNotNull("the explosion field is put on the window",
                find(activity.getWindow().getDecorView(), ExplosionField.class));

        // 600 ms of looper time is enough for the icon to be hidden behind the explosion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("the icon gives way to the explosion", View.GONE,
                activity.findViewById(R.id.iv_app_icon).getVisibility());

        // Five more seconds let the animation end and the result container appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_app_info_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_ad_container).getVisibility());
        TextView name = activity.findViewById(R.id.tv_app_name);
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), name.getText().toString());

        activity.findViewById(R.id.tv_ok).performClick();
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        // Confirming finishes the screen and starts the home screen.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    // ---- receivers

    @Test
    public void clockReceiverSyncsWithTheBackendOnTimeChange() throws Exception {
        // Waits for a quiet backend so the count covers only what the broadcast causes.
        waitForQuietBackend();
        int before = countHeads();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Polls for about two seconds; an exact before + 1 rules out a second sync request.
        for (int i = 0; i < 200 && countHeads() == before; i++) {
            Thread.sleep(10);
        }
        assertEquals("one clock sync request", before + 1, countHeads());
    }

    @Test
    public void rewardActionReceiverReportsTheAction() throws Exception {
        waitForQuietBackend();
        int before = backend.getReceived().size();
        Intent intent = new Intent(app, RewardActionReceiver.class);
        intent.putExtra(RewardActionReceiver.EXTRA_KEY, "reward_action_42");
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        boolean reported = false;
        for (int i = 0; i < 300 && !reported; i++) {
            for (LocalBackend.Received r : backend.getReceived().subList(before, backend.getReceived().size())) {
                // The action may arrive in the body or in the query string, so both are checked.
                reported |= r.body.contains("reward_action_42") || String.valueOf(r.query).contains("reward_action_42");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the action reaches the backend as an event", reported);
    }

    /**
     * Pre-order depth-first search: the view itself first, then each child in order; returns the
     * first match, or null when none of the views in the tree is of the type.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
