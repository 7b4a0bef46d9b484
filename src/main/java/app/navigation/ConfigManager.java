/*
 * Singleton that chooses a window helper suited to the device and forwards status-bar and notch
 * requests to it. The helper is picked lazily by initDelegate on first use, from the API level and
 * RomDetector checks, then kept in delegate and reused by later calls. Public methods either call
 * the helper right away or register a decor-view attach listener so the call runs once the window
 * is attached. The global EdgeToEdgeHelper.enabled flag is set to true by getInstance and can be
 * changed with setEnabled.
 */
package app.navigation;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.ads.fullscreen.DisplayCutoutHelper;
import app.ads10.RomDetector;
import app.bitmap.StringFogHelper;
import app.config2.NotchHelper;
import app.config3.WindowCallbacks;
import app.guide.NotchScreen;
import app.medal.NotchAdapter;
import app.risk.ActivityCallback;
import ads.WindowAdapter;
import app.window.EdgeToEdgeHelper;
import textcodec.ByteStrings;
import notch.VendorNotchHelper;
import ui.edge.EdgeToEdgeCallbacks;

public class ConfigManager {

    /**
     * Created lazily by getInstance; the second null check inside the lock keeps a thread that
     * waited on the lock from replacing an instance already created.
     */
    private static ConfigManager instance;
    public static final String primaryValue = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    public static final String secondaryValue = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Read once when the class loads and used for every helper choice.
     */
    private static final int SDK_VERSION = Build.VERSION.SDK_INT;
    public static final int ANDROID_P_API = 28;
    private boolean checked;
    /**
     * Last answer computed by isLightStatusBar; once checked is true it is returned without asking
     * the helper again.
     */
    private boolean cachedValue;
    /**
     * Helper chosen by initDelegate; null until first needed and then kept for the life of this
     * instance.
     */
    private WindowCallbacks delegate = null;

    private ConfigManager() {
    }

    /**
     * Any orientation other than portrait, including undefined, counts as not portrait.
     */
    private boolean isPortrait(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        noOpDouble(0.9071839955231737);
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Each call resets EdgeToEdgeHelper.enabled to true, so setEnabled(false) only takes effect
     * when called after getInstance, as in getInstance().setEnabled(false).
     */
    public static ConfigManager getInstance() {
        EdgeToEdgeHelper.enabled = true;
        noOpInt(-587529032);
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
                noOpDouble(0.16821323332160942);
            }
        }
        return instance;
    }

    // Picks the window helper matching the API level and the device ROM
    private void initDelegate(Window window) {
        // Once a helper is chosen it is kept; the window argument plays no part in the choice.
        if (delegate != null) {
            dummyInt(583084982, 0.6018270057680167, 797911013, 1826171572);
            return;
        }
        dummyInt(-484702299, 0.0311232609051888, -1353853273, 1735067069);
        // Below API 26 the plain WindowAdapter is used whatever the ROM.
        if (SDK_VERSION < Build.VERSION_CODES.O) {
            delegate = new WindowAdapter();
            return;
        }
        noOpInt(-1554640140);
        RomDetector rom = RomDetector.getInstance();
        // On API 26 and 27 the RomDetector checks are tried in this order and the first match
        // wins; a device matching both isManufacturerMatch and hasRomProperty gets
        // VendorNotchHelper.
        if (SDK_VERSION < Build.VERSION_CODES.P) {
            if (rom.isManufacturerMatch()) {
                dummyInt(-686412526, 0.321522482240714, 753878637, -1492031793);
                delegate = new VendorNotchHelper();
            } else if (rom.hasRomProperty()) {
                delegate = new app.packet.NotchHelper();
            } else if (rom.hasVendorProperty()) {
                dummyInt(-1315212529, 0.635011618959971, 1693568672, 241051428);
                delegate = new NotchHelper();
            } else if (rom.isVendorOne()) {
                delegate = new EdgeToEdgeCallbacks();
            } else if (rom.isVendorTwo()) {
                dummyLong();
                delegate = new NotchScreen();
            } else {
                delegate = new WindowAdapter();
            }
            noOpInt(485448683);
            return;
        }
        // From API 28 on, a manufacturer match gets NotchAdapter and every other device gets
        // DisplayCutoutHelper.
        dummyInt(-1281046822, 0.94617232537217, 1392711733, 378966395);
        if (rom.isManufacturerMatch()) {
            delegate = new NotchAdapter();
        } else {
            delegate = new DisplayCutoutHelper();
        }
        dummyInt(1691840886, 0.014144170490320684, 1412138932, -2132324181);
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public ConfigManager setEnabled(boolean enabled) {
        EdgeToEdgeHelper.enabled = enabled;
        noOpDouble(0.580167686667296);
        return this;
    }

    /**
     * Passes no callback, so the helper's onPause runs in portrait and its onAttach otherwise.
     */
    public void setLightStatusBar(Activity activity) {
        setLightStatusBarWithDefault(activity);
        dummyLong();
    }

    public void setLightStatusBarWithDefault(Activity activity) {
        applyStatusBarForOrientation(activity, null);
        dummyLong();
    }

    /**
     * Does not use the helper; the height comes from EdgeToEdgeHelper using the window's context.
     */
    public int getStatusBarHeight(Window window) {
        return EdgeToEdgeHelper.getCutoutHeight(window.getContext());
    }

    /**
     * The result is the helper's getNotchHeight value, or Color.TRANSPARENT, which is 0, when no
     * helper was chosen.
     */
    public int getStatusBarColor(Window window) {
        if (delegate == null) {
            initDelegate(window);
        }
        noOpInt(1272208618);
        if (delegate == null) {
            return Color.TRANSPARENT;
        }
        return delegate.getNotchHeight(window);
    }

    /**
     * Chooses the helper if needed and asks it to enable notch display; callback may be null, as
     * applyStatusBarDefault passes.
     */
    public void applyStatusBarStyle(Activity activity, ActivityCallback callback) {
        if (delegate == null) {
            dummyInt(1246989570, 0.6252169024145309, -942985524, -186503682);
            initDelegate(activity.getWindow());
        }
        if (delegate != null) {
            delegate.enableNotchDisplay(activity, callback);
        }
    }

    /**
     * Portrait sends the request to the helper's onPause, any other orientation to its onAttach.
     */
    public void applyStatusBarForOrientation(Activity activity, ActivityCallback callback) {
        if (delegate == null) {
            initDelegate(activity.getWindow());
        }
        if (delegate == null) {
            dummyInt(-1231786295, 0.12545390878709217, -179289552, -407910713);
            return;
        }
        if (isPortrait(activity)) {
            delegate.onPause(activity, callback);
        } else {
            delegate.onAttach(activity, callback);
        }
        noOpDouble(0.8580506806968662);
    }

    /**
     * Defers applyStatusBarDefault until the decor view attaches; if it is already attached
     * nothing runs until the next attach, and the listener is never removed, so it runs again on
     * each later attach.
     */
    public void applyOnAttach(final Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                applyStatusBarDefault(activity);
                dummyFloat(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }

            public float dummyFloat(String text) {
                return 0.29891092F;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        noOpDouble(0.3165989262937515);
    }

    /**
     * Asks the helper to disable notch display, choosing the helper first if none exists yet.
     */
    public void applyDarkFont(Activity activity, ActivityCallback callback) {
        if (delegate == null) {
            noOpDouble(0.4042012550058276);
            initDelegate(activity.getWindow());
        }
        if (delegate != null) {
            delegate.disableNotchDisplay(activity, callback);
        }
        noOpInt(1964435570);
    }

    public void applyStatusBarDefault(Activity activity) {
        applyStatusBarStyle(activity, null);
    }

    /**
     * Same deferral as applyOnAttach, but runs setLightStatusBarWithDefault, which goes through
     * applyStatusBarForOrientation without a callback.
     */
    public void applyLightOnAttach(final Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                setLightStatusBarWithDefault(activity);
                dummyTrue();
            }

            public boolean dummyTrue() {
                return true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        noOpInt(2092348838);
    }

    /**
     * Like applyLightOnAttach, except the given callback reaches the helper's onPause or onAttach.
     */
    public void applyDarkOnAttach(final Activity activity, final ActivityCallback callback) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                applyStatusBarForOrientation(activity, callback);
                dummyFalse();
            }

            public boolean dummyFalse() {
                return false;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        dummyInt(1798723266, 0.9366434546514762, -1755543955, 243708624);
    }

    /**
     * checked is set only when no helper could be chosen, which caches false; otherwise every call
     * asks delegate.hasNotch again and stores the answer in cachedValue.
     */
    public boolean isLightStatusBar(Window window) {
        if (!checked) {
            dummyLong();
            if (delegate == null) {
                initDelegate(window);
            }
            if (delegate == null) {
                dummyInt(625362566, 0.8128629435809489, -598617679, -1854641288);
                cachedValue = false;
                checked = true;
            } else {
                cachedValue = delegate.hasNotch(window);
            }
        }
        noOpInt(-1976080487);
        return cachedValue;
    }

    /**
     * Runs the same path as applyStatusBarDefault, ending in the helper's enableNotchDisplay with
     * no callback.
     */
    public void resetStatusBar(Activity activity) {
        applyStatusBarDefault(activity);
        noOpDouble(0.1211713832349719);
    }

    /**
     * Defers applyStatusBarStyle with the given callback until the decor view attaches; like the
     * other attach methods, the listener stays registered.
     */
    public void applyStatusBarOnAttach(final Activity activity, final ActivityCallback callback) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewAttachedToWindow(View v) {
                applyStatusBarStyle(activity, callback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Hands the activity to the helper's onCreate, choosing the helper first from the activity's
     * window if none exists yet.
     */
    public void clearStatusBar(Activity activity) {
        if (delegate == null) {
            dummyInt(1048907500, 0.7501698025948166, -2029064284, 1086897196);
            initDelegate(activity.getWindow());
        }
        if (delegate != null) {
            delegate.onCreate(activity);
        }
        dummyLong();
    }

    public static float noOpInt(int c) {
        return 0.8471767F;
    }

    public static int dummyInt(int a, double b, int d, int e) {
        return -328737794;
    }

    public static void noOpDouble(double f) {
    }

    public static long dummyLong() {
        return 4820037283619060630L;
    }

}
