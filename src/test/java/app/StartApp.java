package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import backend.LocalBackend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from its manifest: the Application, the launcher (splash), then the screen that it
 * hands on to (the main screen), printing for each screen its visible texts and the ids of its views.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (its name does not match Surefire's test patterns, so the normal test run leaves it out)
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final int MAX_SCREENS = 5;

    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("Backend stand-in: " + LocalBackend.start().getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println();
                System.out.println("Screen: " + e.getMessage() + " is not in the build yet (see README)");
                return;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // give the backend's answers (remote configuration, e.g. the main screen's tabs) time to arrive
            for (int i = 0; i < 30; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print(activity);
            // let the screen run its timers (a splash waits before handing on)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("  -> starts " + next.getComponent().getClassName()
                        + (activity.isFinishing() ? " and finishes" : ""));
            }
            // follow a screen that hands on and closes (the splash); stop at the screen that stays (the main screen)
            intent = next != null && next.getComponent() != null && activity.isFinishing() ? next : null;
        }
    }

    private static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Set<String> texts = new LinkedHashSet<>();
        Set<String> ids = new LinkedHashSet<>();
        collect(root, activity.getResources(), texts, ids);
        System.out.println();
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("  texts: " + (texts.isEmpty() ? "(none)" : String.join(" | ", texts)));
        System.out.println("  view ids: " + (ids.isEmpty() ? "(none)" : String.join(", ", ids)));
    }

    private static void collect(View view, Resources res, Set<String> texts, Set<String> ids) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            try {
                ids.add(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), res, texts, ids);
            }
        }
    }
}
