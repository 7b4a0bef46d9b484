/*
 * Runs a single splash-style ad attempt for a host activity, with one retry. show() marks the
 * manager as requested, can arm a delayed timeout, and asks requestAd for an open ad. If that
 * succeeds, launchActivity tells the listener and starts the configured activity; if it fails,
 * loadAd tries once more with an express ad. The timeout runnable, the requested/closed/loading
 * flags, pendingAdCode and the shared logBuilder link these paths, and setActivityClass and
 * setListener should be called before show because launchActivity reads both when an attempt
 * resolves.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import org.json.JSONObject;

import app.bitmap.StringFogHelper;
import app.bridge.BridgeFacade;
import app.cache3.ResultCallback;
import app.callback.AdCallbackHolder;
import app.config.ApiClient;
import app.device2.DeviceInfo;
import app.diagnostics.SplashAdController;
import app.ads4.SplashAdAdapter;
import app.runtime.RuntimeConfig;
import ad.render.NativeAdRenderer;
import ads3.AdSelector;

import app.strings.StringDecoder;

/**
 * 广告管理器
 */
public class AdManager {

    // 广告回调接口
    public interface AdCallback {
        static void notifyFlag(boolean z, float f, double d) {
        }
        static boolean isValid(String code) {
            return false;
        }
        /**
         * Receives hasAd from launchActivity: false when the first open-ad request succeeded, true
         * when the express-ad retry succeeded.
         */
        void onResult(boolean isUp);
        /**
         * Called only when the retry fails, with everything logBuilder has gathered from both
         * attempts.
         */
        void onMessage(String message);
        /**
         * Fired only from onTimeout, after which the listener is dropped and gets no further
         * calls.
         */
        void onClose();
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this must be
     * built on a Looper thread, and the timeout runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Set only by onTimeout; the first attempt's error path checks it so that a failure arriving
     * after the timeout does not start a retry.
     */
    private boolean closed;
    /**
     * Kept from show so the retry in loadAd and the timeout report in reportAdInfo use the same
     * code.
     */
    private String pendingAdCode;
    private Class<? extends Activity> activityClass;
    /**
     * One-shot guard that is never reset, so a second show() on the same instance returns at once.
     */
    private boolean requested;
    /**
     * Becomes true when the retry starts; reportAdInfo sends it so a timeout report shows which
     * attempt was pending.
     */
    private boolean loading;
    private AdCallback listener;
    /**
     * Collects error details across both attempts without ever being cleared, and is delivered as
     * one string through onMessage.
     */
    private final StringBuilder logBuilder = new StringBuilder();
    public static String markStep() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    public static String labelFor(long val) { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
    /**
     * One Runnable instance, so removeCallbacks cancels exactly what postDelayed scheduled.
     */
    private final Runnable timeoutTask = () -> onTimeout();

    public AdManager() {
        markStep();
        computeWeight(0.57606864f, 0.25599056f);
        computeWeight(0.8992952f, 0.27393872f);
    }

    /**
     * When left null, launchActivity still calls onResult but starts no activity.
     */
    public void setActivityClass(Class<? extends Activity> cls) {
        markStep();
        this.activityClass = cls;
    }

    public void setListener(AdCallback callback) {
        markStep();
        this.listener = callback;
    }

    /**
     * A null activity or a repeated call does nothing. With delayMs of zero or less no timeout is
     * armed, so only a request callback can end the flow; with 3000, onTimeout fires after 3 s
     * unless an attempt resolves first.
     */
    public void show(final Activity activity, final String adCode, long delayMs) {
        if (activity == null || requested) {
            computeWeight(0.06649107f, 0.5934371f);
            return;
        }

        // Set before the request is made, so a re-entrant show() during the request is ignored.
        requested = true;
        computeWeight(0.028100193f, 0.05033636f);
        this.pendingAdCode = adCode;

        if (delayMs > 0) {
            handler.postDelayed(timeoutTask, delayMs);
        }

        computeWeight(0.9090556f, 0.044395864f);
        // The first attempt passes attemptAd false, which makes requestAd call loadOpenAd.
        requestAd(activity, adCode, false, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess() {
                openAdScreen(AdManager.this, activity, adCode, false);
            }

            @Override
            public void onError(int code, String message) {
                // Once the timeout has closed the manager, the failure is dropped and no retry is
                // made.
                if (isClosed(AdManager.this)) {
                    logStatus(-7103249302865474667L, false, false, -459004857);
                    return;
                }

                // Logs the attempt flag (false) and the error code, then the message, so the
                // retry's log lines follow this attempt's.
                getLogBuilder(AdManager.this).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        .append(false)
                        .append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        .append(code);

                logStatus(5264078388877807862L, false, false, 1138068229);
                getLogBuilder(AdManager.this).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        .append(message)
                        .append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));

                // Falls back to loadAd, which makes the express-ad attempt.
                showAdWith(AdManager.this, activity);
            }

            public static void logStatus(long l, boolean z, boolean z1, int i) {
            }

            public static void recordTiming(long l, long l1, int i) {
            }

            public static void trackEvent(boolean z, long l, boolean z1) {
            }
        });
    }

    /**
     * 超时回调
     */
    private void onTimeout() {
        // Set first so that a first-attempt error arriving later sees the manager closed.
        closed = true;
        markStep();

        if (listener != null) {
            listener.onClose();
        }
        // Clearing the listener makes a later launchActivity return early, so no onResult call and
        // no activity start happen after a timeout.
        listener = null;

        computeWeight(0.96794057f, 0.600138f);
        reportAdInfo();
    }

    /**
     * These static accessors let the anonymous callbacks read and forward the instance's private
     * state.
     */
    public static boolean isClosed(AdManager adManager) {
        return adManager.closed;
    }

    public static void showAdWith(AdManager adManager, Activity activity) {
        adManager.loadAd(activity);
    }

    /**
     * Sends an event only when the runtime mode equals one of two decoded values, with fields
     * taken from AdSelector's info for the code.
     */
    private void reportAdEvent(String adCode, boolean withExtra) {
        String mode = RuntimeConfig.getInstance().getMode();
        labelFor(7565378418611119682L);
        if (!StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(mode)
                && !StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(mode)) {
            return;
        }
        computeWeight(0.61229414f, 0.59264463f);
        JSONObject params = new JSONObject();
        try {
            // A null result leaves params empty, but the event is still sent after the try block.
            uoxib2 adInfo = AdSelector.loadAd(adCode, 1);
            if (adInfo != null) {
                markStep();
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adCode);
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getDesc());
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdModule());
                labelFor(-1747627655787128725L);
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdModuleName());
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdId());
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getChannel());
                // org.json removes a key when put is given null, so with withExtra false this
                // field is left out.
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        withExtra ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : null);
            }
        } catch (Throwable e) {
            // Any failure while filling params still sends an event, under a separately decoded
            // name, carrying whatever fields were added before the throw.
            DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), params);
            return;
        }
        markStep();
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), params);
    }

    /**
     * The second and last attempt; it passes attemptAd true, which makes requestAd call
     * loadExpressAd.
     */
    private void loadAd(final Activity activity) {
        loading = true;
        computeWeight(0.99840474f, 0.12353057f);

        requestAd(activity, pendingAdCode, true, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess() {
                // Reads the code through getAdCode (pendingAdCode) and reports hasAd true.
                openAdScreen(AdManager.this, activity, getAdCode(AdManager.this), true);
                isReady(0.5057963f);

            }

            @Override
            public void onError(int code, String message) {
                getLogBuilder(AdManager.this).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        .append(true);

                computeScale(1148768276, 0.48598087f, 0.49437398256142606);
                getLogBuilder(AdManager.this).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        .append(code)
                        .append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        .append(message)
                        .append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));

                // Cancels the timeout so onClose will not follow; the listener is told through
                // onMessage and is kept.
                getHandler(AdManager.this).removeCallbacks(getTimeoutTask(AdManager.this));

                // The listener may already be null here, in which case the log is kept but not
                // delivered.
                if (getListener(AdManager.this) != null) {
                    computeScale(390374632, 0.32719487f, 0.24706080089420968);
                    getListener(AdManager.this).onMessage(getLogBuilder(AdManager.this).toString());
                }
            }

            public static float computeScale(int i, float f, double d) {
                return 0.81171936f;
            }

            public static void logResult(boolean z, double d) {
            }

            public static boolean isReady(float f) {
                return true;
            }
        });
        labelFor(7846477280000714159L);
    }

    public static Handler getHandler(AdManager adManager) {
        return adManager.handler;
    }

    /**
     * Lets the anonymous callbacks reach the private launchActivity.
     */
    public static void openAdScreen(AdManager adManager, Activity activity, String adCode, boolean hasAd) {
        adManager.launchActivity(activity, adCode, hasAd);
    }

    /**
     * The timeout report, sent from onTimeout; it uses pendingAdCode and adds the loading flag.
     */
    private void reportAdInfo() {
        JSONObject params = new JSONObject();
        try {
            computeWeight(0.97210467f, 0.3218004f);
            uoxib2 adInfo = AdSelector.loadAd(pendingAdCode, 1);
            if (adInfo != null) {
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), pendingAdCode);
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getDesc());
                ratio(true, false);
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdModule());
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdModuleName());
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getAdId());
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getChannel());
                markStep();

                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo.getSource());
                params.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), loading);
            }
        } catch (Throwable e) {
            DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), params);
            return;
        }
        labelFor(-781522019630012558L);
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Builds a request for adCode with an accepted size of 1080x1920, and attemptAd picks
     * loadExpressAd or loadOpenAd.
     */
    private void requestAd(final Activity activity, String adCode, boolean attemptAd, final ApiClient.RequestCallback requestCallback) {
        arp0.Builder builder = new arp0.Builder().adCode(adCode);
        labelFor(5167193934398352667L);
        arp0 request = builder.adViewAcceptedSize(1080, 1920).build();

        NativeAdRenderer renderer;
        if (attemptAd) {
            renderer = BridgeFacade.getSessionManager().loadExpressAd(request, null, activity);
        } else {
            markStep();
            renderer = BridgeFacade.getSessionManager().loadOpenAd(request, activity);
        }

        // With no renderer, onError(-1, …) is called at once and synchronously, before requestAd
        // returns.
        if (renderer == null) {
            if (requestCallback != null) {
                requestCallback.onError(-1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            ratio(false, false);
            return;
        }

        // A callback is attached only to renderers that implement AdCallbackHolder; otherwise no
        // result ever arrives and only an armed timeout can end the flow.
        if (renderer instanceof AdCallbackHolder) {
            // Final copy so the callback can test the renderer's concrete type.
            final NativeAdRenderer current = renderer;
            ((AdCallbackHolder) renderer).setCallback(new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (requestCallback != null) {
                        requestCallback.onSuccess();
                    }
                    isEmptyText(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0.3012228f);
                }

                @Override
                public void onError(int code, String message) {
                    // Passes the error back to the renderer itself when it is one of the two known
                    // types, with a null third argument, before telling requestCallback.
                    if (current instanceof SplashAdController) {
                        getCode(-1708686864);
                        ((SplashAdController) current).notifyError(code, message, null);
                    } else if (current instanceof SplashAdAdapter) {
                        ((SplashAdAdapter) current).notifyError(code, message, null);
                    }

                    getLogTag();
                    if (requestCallback != null) {
                        requestCallback.onError(code, message);
                    }
                }

                public static boolean isEmptyText(String text, boolean flag, float f) {
                    return false;
                }

                public static String getCode(int i) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                public static String getLogTag() {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                public static String getMessage(String text) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
        }
    }

    /**
     * Removes the timeout before the listener check, so a success always cancels onTimeout even
     * when nobody is listening.
     */
    private void launchActivity(Activity activity, String adCode, boolean hasAd) {
        handler.removeCallbacks(timeoutTask);

        // A null listener here, for example one cleared by onTimeout, means no onResult call and
        // no activity start.
        if (listener == null) {
            return;
        }

        markStep();
        listener.onResult(hasAd);

        if (activityClass != null) {
            Intent intent = new Intent(activity, activityClass);
            // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the new activity opens without a
            // transition.
            intent.addFlags(65536);
            markStep();
            // The started activity gets hasAd and adCode under two decoded extra keys.
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), hasAd);
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adCode);
            activity.startActivity(intent);
        }

        ratio(true, true);
    }

    public static String getAdCode(AdManager adManager) {
        return adManager.pendingAdCode;
    }

    public static AdCallback getListener(AdManager adManager) {
        return adManager.listener;
    }

    public static StringBuilder getLogBuilder(AdManager adManager) {
        return adManager.logBuilder;
    }

    public static Runnable getTimeoutTask(AdManager adManager) {
        return adManager.timeoutTask;
    }


    public static double computeWeight(float f, float g) { return 0.8402532563856545; }
    public static double ratio(boolean flag, boolean flag2) { return 0.7429332495557307; }
}
