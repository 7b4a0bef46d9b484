/*
 * Wraps four lookups (device info, an APSecuritySdk apdid token, a legacy identity value and the
 * active network) as Callables handed to TimedCache.getOrFetch. Each call also passes an integer
 * slot from 1 to 4, a lifetime, a type check on the stored value, a flag, a wait limit, the
 * tracker and a final flag. Every method first passes the given Context through
 * TimedCache.appContext, and its Callable uses that result rather than the caller's Context. Every
 * type check accepts null as well as the expected type, so a missing value still passes the check.
 */
package app.ads6;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ConditionVariable;
import android.text.TextUtils;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.ads10.RemoteConfig;
import app.bitmap.Logger;
import app.device.DeviceInfoSource;
import app.diagnostics.AdLogger;
import app.identity.IdentityHelper;
import app.strings.StringDecoder;
import app.tracking.SessionTracker;

public class DeviceInfoFetcher {

    public static String getCachedDeviceInfo(final SessionTracker tracker, Context ctx) {
        // When strict mode is off this returns "" at once, without going through getOrFetch or
        // reading device info.
        if (!RemoteConfig.getInstance().isStrictMode()) {
            return "";
        }
        final Context appContext = TimedCache.appContext(ctx);
        // Slot 1 with a one-day lifetime and a 200 ms wait, the shortest wait of the four lookups.
        return TimedCache.getOrFetch(1, 1L, TimeUnit.DAYS, new TimedCache.Transform<Object, Boolean>() {
            @Override
            public Boolean apply(Object v) {
                return v instanceof String || v == null;
            }
        }, new Callable<String>() {
            @Override
            public String call() {
                return DeviceInfoSource.getDeviceInfo(appContext);
            }
        }, true, 200L, TimeUnit.MILLISECONDS, tracker, true);
    }

    public static String fetchApdidToken(final SessionTracker tracker, Context ctx,
                                         final String id, final String token) {
        // Slot 4 with a ten-second lifetime. The three-second wait passed below matches the three
        // seconds the Callable itself blocks for the SDK callback.
        final Context appContext = TimedCache.appContext(ctx);
        return TimedCache.getOrFetch(4, 10L, TimeUnit.SECONDS, new TimedCache.Transform<Object, Boolean>() {
            @Override
            public Boolean apply(Object v) {
                return v instanceof String || v == null;
            }
        }, new Callable<String>() {
            @Override
            public String call() {
                // The id and token arguments go in only as values of the parameter map given to
                // initToken.
                HashMap<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                // Single-element array so the anonymous listener can write the result, since it
                // cannot assign a captured local. It starts as "", so a timeout, a null result or
                // an exception all leave "" to return.
                final String[] apdidToken = {""};
                try {
                    APSecuritySdk instance = APSecuritySdk.getInstance(appContext);
                    final ConditionVariable conditionVariable = new ConditionVariable();
                    // initToken reports asynchronously. The listener stores the token and then
                    // opens the condition variable; a null result is skipped but still opens it,
                    // so the wait below ends early instead of running the full timeout.
                    instance.initToken(0, params, new APSecuritySdk.InitResultListener() {
                        @Override
                        public void onResult(APSecuritySdk.TokenResult result) {
                            if (result != null) {
                                apdidToken[0] = result.apdidToken;
                            }
                            conditionVariable.open();
                        }
                    });
                    // Wait up to three seconds for the token callback
                    conditionVariable.block(3000L);
                } catch (Throwable th) {
                    // Any Throwable, including one from getInstance, is logged and reported with
                    // its class name. Execution then falls through to the empty check and returns
                    // whatever token was captured.
                    Logger.logThrowable(th);
                    SessionTracker sessionTracker = tracker;
                    String arg = th.getClass().getName();
                    AdLogger.logEvent(sessionTracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), arg);
                }
                // A separate event is logged for an empty token, whatever the cause: timeout, null
                // result, empty token or exception.
                if (TextUtils.isEmpty(apdidToken[0])) {
                    AdLogger.logEvent(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return apdidToken[0];
            }
        }, true, 3L, TimeUnit.SECONDS, tracker, true);
    }

    public static String getCachedDeviceId(final SessionTracker tracker, final Context ctx) {
        // Slot 3 with a one-day lifetime. Unlike the other string lookups, the last flag passed to
        // getOrFetch is false here.
        final Context appContext = TimedCache.appContext(ctx);
        return TimedCache.getOrFetch(3, 1L, TimeUnit.DAYS, new TimedCache.Transform<Object, Boolean>() {
            @Override
            public Boolean apply(Object obj) {
                return obj instanceof String || obj == null;
            }
        }, new Callable<String>() {
            @Override
            public String call() {
                try {
                    return IdentityHelper.getLegacyId(appContext);
                } catch (Throwable th) {
                    // A failure becomes "" instead of propagating, so the caller gets an empty id
                    // and the failure is reported with the exception class name.
                    SessionTracker sessionTracker = tracker;
                    String arg = th.getClass().getName();
                    AdLogger.logEvent(sessionTracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), arg);
                    return "";
                }
            }
        }, true, 3L, TimeUnit.SECONDS, tracker, false);
    }

    public static NetworkInfo getActiveNetworkInfo2(final SessionTracker tracker, final Context ctx) {
        // Slot 2 with a ten-second lifetime. Of the four lookups, only this one passes false as
        // the flag before the wait limit.
        final Context appContext = TimedCache.appContext(ctx);
        return TimedCache.getOrFetch(2, 10L, TimeUnit.SECONDS, new TimedCache.Transform<Object, Boolean>() {
            @Override
            public Boolean apply(Object v) {
                return v instanceof NetworkInfo || v == null;
            }
        }, new Callable<NetworkInfo>() {
            @Override
            public NetworkInfo call() {
                // getActiveNetworkInfo returns null when no network is active, and the type check
                // above accepts that null.
                return ((ConnectivityManager) appContext.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            }
        }, false, 10L, TimeUnit.SECONDS, tracker, false);
    }
}
