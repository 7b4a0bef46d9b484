package app.ads6;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.tracking.SessionTracker;

import app.bitmap.Logger;
import app.bitmap.FeatureSwitch;

import app.diagnostics.AdLogger;

import app.strings.StringDecoder;

public class TimedCache {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int TYPE_DISK = 1;
    public static final int TYPE_MEMORY = 2;
    public static final int TYPE_NETWORK = 3;

    public static final int TYPE_FILE = 4;
    public static final int TYPE_RAW = 5;

    /**
     * <requested result type, { system clock time when the result was received, the result }>
     */
    public static ConcurrentHashMap<Integer, Pair<Long, ?>> cache;
    public static ExecutorService executor = Executors.newFixedThreadPool(16);

    public static synchronized void clearCache() {
        cache = null;
    }

    public static synchronized void putCache(int requestType, Object value) {
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        cache.put(requestType, new Pair<Long, Object>(SystemClock.elapsedRealtime(), value));
    }

    /**
     * @param requestType     the result type requested
     * @param requestTimeUnit request time unit
     * @param requestTime     maximum age of the cached result in the provided request time unit
     * @return Pair{isValid, value}. "isValid" is to distinguish the case in which the result is actually null.
     */
    public static Pair<Boolean, ?> getCached(int requestType, TimeUnit requestTimeUnit, long requestTime) {

        ConcurrentHashMap<Integer, Pair<Long, ?>> map = cache;
        if (map == null) {
            return new Pair<>(false, null);
        }

        Pair<Long, ?> pair = map.get(requestType);

        if (pair == null) {
            return new Pair<>(false, null);
        }

        Long lastUpdatedTime = pair.first;
        Object value = pair.second;
        if (lastUpdatedTime == null) {
            return new Pair<>(false, null);
        }

        long elapsedTime = SystemClock.elapsedRealtime() - lastUpdatedTime;

        long millisTime = TimeUnit.MILLISECONDS.convert(requestTime, requestTimeUnit);

        if (elapsedTime <= millisTime) {
            return new Pair<>(true, value);
        }

        return new Pair<>(false, null);
    }

    /**
     * @param requestType       the requested result type
     * @param requestTime       the maximum age of a cached result in the provided time unit
     * @param requestTimeUnit   the request time unit
     * @param tryCache          decides whether a cached value may be used
     * @param callable          the callable to execute
     * @param isAsyncRun        whether execute a callable on the shared pool
     * @param executionTime     the timeout for the callable on the shared pool
     * @param executionTimeUnit the timeout unit of the callable
     * @param tracker           the tracker that events and failures are reported to
     * @param shouldTrace       whether the fetch may be skipped and reported instead
     * @return the cached or fetched result, or null on failure or when the fetch was skipped
     */
    public static <T> T getOrFetch(int requestType, long requestTime, TimeUnit requestTimeUnit,
            Transform<Object, Boolean> tryCache, Callable<T> callable,
            boolean isAsyncRun, long executionTime, TimeUnit executionTimeUnit,
            SessionTracker tracker, boolean shouldTrace) {
        T result = null;
        try {
            Pair<Boolean, ?> cached = TimedCache.getCached(
                    requestType, requestTimeUnit, requestTime);
            final boolean isCacheValid = cached.first && tryCache.apply(cached.second);
            if (isCacheValid) {
                result = (T) cached.second;
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        requestType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            } else {
                // if shouldTrace and FeatureSwitch is on, the fetch is skipped and reported
                if (shouldTrace && FeatureSwitch.isEnabled()) {
                    AdLogger.logEvent(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(requestType));
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), requestType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (isAsyncRun) {
                        Future<T> future = executor.submit(callable);
                        result = future.get(executionTime, executionTimeUnit);
                    } else {
                        result = callable.call();
                    }

                    // put cache
                    TimedCache.putCache(requestType, result);
                }
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        requestType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            }
        } catch (Throwable t) {
            Logger.logException(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType, t);
            AdLogger.logFailure(tracker, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType, t);
            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), requestType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        return result;
    }

    /**
     * Returns the application context of the given context, or null if there is none.
     */
    public static Context appContext(Context context) {
        if (context == null) {
            return null;
        }
        return context.getApplicationContext();
    }

    /**
     * transform a result value to a boolean indicating whether it is valid
     */
    public interface Transform<T, R> {
        R apply(T val);
    }
}
