package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.elravo.external.utdid.ta.audid.db.MovingFloatView;
import com.valdanor.tabs.BottomTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wifi.stats.yijianlian.chuxingtong.R;

import app.support.BackendTest;

/**
 * The start: the Application from the manifest runs its init chain, the manifest's launcher (the splash) hands on
 * to the main screen, and the main screen shows its bottom tab bar with the tabs that the remote configuration names,
 * on a phone-sized window where a tap on a tab selects it.
 * Classes are taken by name from the manifest and the started intents, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends BackendTest {

    static final String MAIN_SCREEN = "com.elravo.sdk.business.negative.model.setting.iivk9";

    @Test
    public void launcherSplashHandsOnToMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.valdanor.core.App", app.getClass().getName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        assertEquals("com.elravo.sdk.business.engine.uwiyskqrpt0", launch.getComponent().getClassName());

        Activity splash = start(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash hands on to the next screen", next);
        assertEquals(MAIN_SCREEN, next.getComponent().getClassName());
        assertTrue("the splash finishes", splash.isFinishing());

        Activity main = start(next);
        BottomTabView tabs = find(main.getWindow().getDecorView(), BottomTabView.class);
        assertNotNull("the main screen shows its bottom tab bar", tabs);
        // the tabs follow the remote configuration that the activation answer carries
        for (int i = 0; i < 100 && tabs.getTabSize() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the tab bar holds the configured tabs", tabs.getTabSize() > 0);
        assertTrue(tabs.isShown());

        // a tap where another tab's title shows on the laid-out window selects that tab and shows its page
        shadowOf(Looper.getMainLooper()).idle();
        int last = tabs.getTabSize() - 1;
        TextView title = tabs.getChildAt(last).findViewById(R.id.tv_name);
        Rect bar = new Rect();
        Rect box = new Rect();
        tabs.getGlobalVisibleRect(bar);
        assertTrue("the title shows on the bar", title.getGlobalVisibleRect(box) && bar.contains(box));
        assertNotEquals("the title has a colour", 0, title.getCurrentTextColor());
        int normal = title.getCurrentTextColor();
        tap(main, box.exactCenterX(), box.exactCenterY());
        assertEquals(last, tabs.getCurPageIndex());
        assertTrue("the tab's page shows", tabs.getTab(last).getFragment().isVisible());
        assertNotEquals("the selected title takes the selected colour", normal, title.getCurrentTextColor());

        // a shorter tab list takes the bar's place; the window's focus then binds only its tabs
        tabs.setData(new java.util.ArrayList<>(java.util.Collections.singletonList(tabs.getTab(0))));
        tabs.onWindowFocusChanged(true);
        assertEquals(1, tabs.getChildCount());
    }

    // The main screen's floating packet: it moves inside its range, turning at each edge, and stays hidden when
    // hidden before its first layout.
    @Test
    public void floatingPacketMovesWithinItsRangeAndStaysHiddenWhenHidden() {
        // frames come at their times as the clock runs (the packet's animation never ends)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout parent = new android.widget.FrameLayout(host);
        host.setContentView(parent);
        MovingFloatView hidden = new MovingFloatView(host);
        parent.addView(hidden, new android.widget.FrameLayout.LayoutParams(40, 40));
        hidden.startMoving(true);
        hidden.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals("hidden before its first layout, it stays hidden", View.GONE, hidden.getVisibility());

        MovingFloatView packet = new MovingFloatView(host);
        parent.addView(packet, new android.widget.FrameLayout.LayoutParams(40, 40));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        packet.setMovingRange(new Rect(100, 50, 300, 250));
        packet.setMaxDuration(1000);
        packet.startMoving(true);
        float lastY = packet.getY();
        boolean atLeft = false;
        boolean backFromLeft = false;
        for (int frame = 0; frame < 600; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            float x = packet.getX();
            float y = packet.getY();
            assertTrue("x " + x + " inside the range", x >= 100 && x <= 260);
            assertTrue("y " + y + " inside the range", y >= 50 - 10 && y <= 210 + 10);
            assertTrue("y moves smoothly: " + lastY + " -> " + y, Math.abs(y - lastY) < 20);
            atLeft |= x == 100;
            backFromLeft |= atLeft && x > 150;
            lastY = y;
        }
        assertTrue("it turns at the range's left edge", backFromLeft);
    }

    static void tap(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
