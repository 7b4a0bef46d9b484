package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the Application from the manifest runs its init chain, and the manifest's launcher (the splash) hands on
 * to the main screen.
 * Classes are taken by name from the manifest and the started intents, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
