/*
 * Keeps at most one preloaded ad per channel, type and slot combination in a process-wide map, and
 * serves queued show requests from it. Each `load` call appends a request to the entry's queue and
 * `processQueue` drains it one request at a time. A request is served at once when a fresh ad is
 * cached; otherwise it waits behind a single fetch that the entry's loading flag guards. After an
 * ad is shown to a listener, the loader is asked to fetch a replacement so the next request can be
 * served from the cache. `getCached` and `hasCached` let callers check the same entries statically
 * without queuing anything.
 */
package app.loader;

import androidx.core.content.pm.xnbbs3;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads2.AdLog;

import app.bitmap.StringFogHelper;

import app.cache3.ResultCallback;

import app.holder.ValueHolder;

import app.reflect.SeenFilter;

import app.text.StringDecoder;

import ad.callback.EcpmUtils;

@SuppressWarnings("unchecked")
public class AdCache<TAd, TListener> {
    /**
     * Tag used for the log lines written from `processQueue` itself; the fetch callbacks pass
     * their own tag instead.
     */
    public static final String logTag = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Lifetime of a cached ad in milliseconds: 3,000,000 ms, which is 50 minutes, counted from the
     * timestamp set when the ad was loaded.
     */
    private static final long EXPIRE_TIME = 3000_000;
    // 减3秒
    private static final long SAFE_TIME = 3000;

    /**
     * Shared by every `AdCache` instance, so two instances built with the same channel, type and
     * slot use one entry, one queue and one loading flag.
     */
    private static Map<String, CacheEntry<?>> cache = new ConcurrentHashMap<>();

    private final String key;
    /**
     * Per instance, unlike the shared entry, so cancelling one `AdCache` does not affect another
     * instance using the same key.
     */
    private boolean cancelled;

    public AdCache(String channel, int type, String slot) {
        // Built with the same format call as in `getCached` and `hasCached`, so all three reach
        // the same map entry for the same arguments.
        key = String.format(
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                channel, type, slot);
        cancelled = false;

        // Holding the map lock makes the check and the insert one step between constructors, so a
        // second instance never replaces an existing entry and drops its queue or cached ad.
        synchronized (cache) {
            if (!cache.containsKey(key)) {
                // Starts empty; the timestamp only matters once a value is stored, because every
                // reader checks for a null value first.
                cache.put(key, new CacheEntry<>(null, System.currentTimeMillis()));
            }
        }
    }

    /**
     * An ad counts as expired once its age passes `EXPIRE_TIME` minus `safeTime`. For example,
     * with `safeTime` set to 3000 it expires after 2,997,000 ms, and with 0 it expires after
     * 3,000,000 ms.
     */
    private static boolean isExpired(long uploadTime, int safeTime) {
        return System.currentTimeMillis() - uploadTime > EXPIRE_TIME - safeTime;
    }

    /**
     * Relies on the constructor having inserted the key, since a missing entry would make the lock
     * below throw.
     */
    private CacheEntry<TAd> getEntry(String key) {
        CacheEntry<TAd> cacheEntry = (CacheEntry<TAd>) cache.get(key);
        synchronized (cacheEntry) {
            // Uses the full lifetime with no margin, so the queue can still serve an ad that
            // `hasCached` already reports as gone during its last 3 seconds.
            if (isStale(CacheEntry.getTimestamp(cacheEntry))) {
                CacheEntry.setValue(cacheEntry, null);
            }
        }

        return cacheEntry;
    }

    /**
     * Reports a usable cached ad with its ECPM string, using the 3-second margin from `SAFE_TIME`.
     * A present value that is not a `ValueHolder` still produces the false result, and this method
     * never clears stale values.
     */
    public static xnbbs3 getCached(String channel, int type, String slot) {
        String key = String.format(
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                channel, type, slot);
        xnbbs3 result = null;
        if (cache.containsKey(key)) {
            CacheEntry<?> entry = cache.get(key);
            if (entry != null && CacheEntry.getValue(entry) != null && !isExpired(CacheEntry.getTimestamp(entry), (int) SAFE_TIME)) {
                if (CacheEntry.getValue(entry) instanceof ValueHolder) {
                    String ecsEcpm = EcpmUtils.getAdEcpm((ValueHolder) CacheEntry.getValue(entry));
                    result = new xnbbs3(true, ecsEcpm, type);
                }
            }
        }

        if (result == null) {
            // Covers every miss at once: an unknown key, an empty or expiring entry, or a value of
            // another type.
            result = new xnbbs3(false, null, type);
        }
        return result;
    }

    /**
     * Checks the same value-and-age rules as `getCached` but accepts a cached value of any type.
     */
    public static boolean hasCached(String channel, int type, String slot) {
        String key = String.format(
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                channel, type, slot);
        if (cache.containsKey(key)) {
            CacheEntry<?> entry = cache.get(key);
            if (entry != null && CacheEntry.getValue(entry) != null && !isExpired(CacheEntry.getTimestamp(entry), (int) SAFE_TIME)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isStale(long uploadTime) {
        return isExpired(uploadTime, 0);
    }

    /**
     * Requests are served in the order they arrive, apart from requests pushed back to the head
     * while a fetch is running.
     */
    public void load(Loader<TAd, TListener> loader, TListener listener) {
        PendingRequest request = new PendingRequest(loader, listener);
        CacheEntry<TAd> cacheEntry = getEntry(key);
        CacheEntry.getQueue(cacheEntry).addLast(request);
        processQueue();
    }

    /**
     * Handles only the head request on each call, then calls itself again, directly or from a
     * fetch callback, until the queue is empty or a fetch is in flight.
     */
    private void processQueue() {
        CacheEntry<TAd> cacheEntry = getEntry(key);
        AdLog.d(logTag, String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
        if (CacheEntry.getQueue(cacheEntry).size() == 0) {
            AdLog.d(logTag, String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
            return;
        }

        // Removing from a non-empty list returns its head; the null check only matters if a null
        // request was queued.
        PendingRequest request = (PendingRequest) CacheEntry.getQueue(cacheEntry).removeFirst();
        if (request == null) return;

        // A `ResultCallback` listener only learns that an ad is ready and leaves it cached. Any
        // other listener takes the ad out of the entry and has it shown.
        if (CacheEntry.getValue(cacheEntry) != null) {
            // 1. 先返回广告
            if (PendingRequest.getListener(request) instanceof ResultCallback) {
                AdLog.d(logTag, String.format(
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
                ((ResultCallback) PendingRequest.getListener(request)).onSuccess();
                // Recursion serves each waiting `ResultCallback` in turn while the ad stays
                // cached, so a long queue of them deepens the call stack by one frame per request.
                processQueue();
                return;
            }

            AdLog.d(logTag, String.format(
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
            // 2. 校验广告是否可用
            Object ad;
            // Reading and clearing under the entry lock means only one caller takes a given ad; a
            // second caller sees null here.
            synchronized (cacheEntry) {
                ad = CacheEntry.getValue(cacheEntry);
                CacheEntry.setValue(cacheEntry, null);
            }

            // Null here means the ad was taken between the earlier check and the lock, so the
            // request goes back to the head of the queue below.
            if (ad != null) {
                // 4. 获得广告
                request.loader.showAd(ad, PendingRequest.getListener(request));

                AdLog.d(logTag, String.format(
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));

                // After `cancel()` the shown ad is not replaced and the queue continues; any
                // requests left then find an empty entry and start a fetch of their own.
                if (cancelled) {
                    processQueue();
                    return;
                }

                // 5. 再次缓存广告
                cacheEntry.setLoading(true);
                // Refills the cache after a show; the loading flag makes later requests wait in
                // the queue instead of starting a second fetch.
                request.loader.fetch(new LoadCallback<TAd>() {
                    @Override
                    public void onFailure(int retryCount, String code) {
                        cacheEntry.setLoading(false);
                        AdLog.d(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                String.format(
                                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                        key, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                        code));
                        // A failed refill does not notify anyone, because the request that
                        // triggered it was already served.
                        processQueue();
                    }

                    @Override
                    public void onLoaded(String requestId, TAd ad) {
                        cacheEntry.setLoading(false);
                        // An ad that `SeenFilter` reports as a duplicate is discarded, which
                        // leaves the entry empty, so the next request starts a new fetch.
                        if (SeenFilter.isDuplicate(ad)) {
                            AdLog.d(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                    String.format(
                                            StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                            key, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                            StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
                            processQueue();
                            return;
                        }
                        CacheEntry.setValue(cacheEntry, ad);
                        // Stores a fresh timestamp so the 50-minute lifetime counts from this
                        // load.
                        CacheEntry.setTimestamp(cacheEntry, System.currentTimeMillis());

                        AdLog.d(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                String.format(
                                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                        key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
                        processQueue();
                    }

                    public static void touch(float ratio, long time, double factor) {}

                    public static long mixSeed(double value, float ratio, boolean enabled, long time) {
                        return 3292060613254258417L;
                    }

                    public static long baseSeed() {
                        return 2906454933375214567L;
                    }

                    public static long seedFor(boolean enabled) {
                        return -1596366380661627770L;
                    }

                    public static float ratioFor(long time) {
                        return 0.3458634F;
                    }
                });
            } else {
                // Restores the request so it is not lost; this path returns without a further
                // `processQueue` call.
                CacheEntry.getQueue(cacheEntry).addFirst(request);
            }
        } else {
            // The check and the set of the loading flag happen under the entry lock, so at most
            // one caller per entry starts a fetch here.
            synchronized (cacheEntry) {
                if (CacheEntry.isLoading(cacheEntry)) {
                    // The waiting request goes back to the head and keeps its turn; the running
                    // fetch's callback calls `processQueue` again when it finishes.
                    CacheEntry.getQueue(cacheEntry).addFirst(request);
                    AdLog.d(logTag, String.format(
                            StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                            key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
                    return;
                }

                cacheEntry.setLoading(true);
            }

            AdLog.d(logTag, String.format(
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
            request.loader.fetch(new LoadCallback<TAd>() {
                @Override
                public void onFailure(int retryCount, String code) {
                    // Cleared before notifying, so a `load` made from inside an error handler can
                    // start a new fetch.
                    cacheEntry.setLoading(false);
                    if (PendingRequest.getListener(request) instanceof ResultCallback) {
                        ((ResultCallback) PendingRequest.getListener(request)).onError(retryCount, code);
                    } else {
                        // A listener that is not a `ResultCallback` is given to its loader, which
                        // reports the error in whatever form that listener expects.
                        PendingRequest.getLoader(request).notifyError(retryCount, code, PendingRequest.getListener(request));
                    }
                    AdLog.d(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), key, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), code));
                    processQueue();
                }

                @Override
                public void onLoaded(String requestId, TAd ad) {
                    cacheEntry.setLoading(false);
                    // A duplicate is reported to this request as error code -1 with the message
                    // built above and is not cached.
                    if (SeenFilter.isDuplicate(ad)) {
                        String text = String.format(
                                StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                key, StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        if (PendingRequest.getListener(request) instanceof ResultCallback) {
                            ((ResultCallback) PendingRequest.getListener(request)).onError(-1, text);
                        } else {
                            PendingRequest.getLoader(request).notifyError(-1, text, PendingRequest.getListener(request));
                        }
                        AdLog.d(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                text);
                        processQueue();
                        return;
                    }
                    CacheEntry.setValue(cacheEntry, ad);
                    CacheEntry.setTimestamp(cacheEntry, System.currentTimeMillis());
                    // A `ResultCallback` is told only that an ad is ready, and the ad stays cached
                    // for later requests.
                    if (PendingRequest.getListener(request) instanceof ResultCallback) {
                        ((ResultCallback) PendingRequest.getListener(request)).onSuccess();
                    } else {
                        // Any other listener is put back at the head, so the `processQueue` call
                        // below takes the new ad and shows it through the branch above, which then
                        // fetches a replacement.
                        CacheEntry.getQueue(cacheEntry).addFirst(request);
                    }
                    AdLog.d(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                            String.format(
                                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                                    key, StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
                    processQueue();
                }

                public static double weightFor(long time, int code, String name) {
                    return 0.15389285307805445;
                }

                public static double baseWeight() {
                    return 0.6632294010194874;
                }
            });
        }
    }

    /**
     * Same queuing as the other `load`, but the queued request's listener is a `ResultCallback`,
     * which only receives ready or error signals and never has an ad shown to it.
     */
    public void load(Loader<TAd, TListener> loader, ResultCallback callback) {
        PendingRequest request = new PendingRequest(loader, callback);
        CacheEntry<TAd> cacheEntry = getEntry(key);
        CacheEntry.getQueue(cacheEntry).addLast(request);
        processQueue();
    }

    /**
     * Only stops the refill that follows a show; fetches already started and requests already
     * queued carry on.
     */
    public void cancel() {
        cancelled = true;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static void trace(String tag, int code, boolean enabled) {}

    public static boolean withinRange(double value, float limit) {
        return true;
    }

    public static long mixSeed(int seed) {
        return -781326472714717361L;
    }

    public static float blend(long first, long second, float weight) {
        return 0.6448052F;
    }

    /**
     * Each fetch must call exactly one of these methods. Both clear the entry's loading flag and
     * call `processQueue` again, so a fetch that never calls back leaves the key's queue waiting.
     */
    public interface LoadCallback<TAd> {
        static int codeFor(String first, String second) {
            return 140454542;
        }

        static double weightFor(long time, float factor, String label, boolean enabled) {
            return 0.3954908055251013;
        }

        static float ratioFor(long time) {
            return 0.40742445F;
        }

        static float scaleFor(long time, boolean enabled) {
            return 0.045553803F;
        }

        /**
         * The two values arrive as the retry count and code from the loader and are passed
         * unchanged to `onError` or `notifyError`.
         */
        void onFailure(int variation, String errorMessage);

        void onLoaded(String requestId, TAd ad);
    }

    /**
     * Supplied by the caller for each request; `AdCache` decides when to fetch, show or report an
     * error and leaves the work to these three methods.
     */
    public interface Loader<TAd, TListener> {
        static long version() {
            return -565050942436855130L;
        }

        static String label(float value) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        static int priority(double value, String name, boolean enabled) {
            return -1221386494;
        }

        void fetch(LoadCallback<TAd> callback);

        void notifyError(int errorCode, String errorMessage, TListener listener);

        /**
         * Receives an ad that has already been removed from the cache, so each cached ad reaches
         * at most one listener through this method.
         */
        void showAd(TAd ad, TListener listener);
    }

    /**
     * All fields are read and written through the static helpers below, which take the raw type,
     * so stored values are not type-checked.
     */
    public static class CacheEntry<TAd> {
        private TAd value;
        private long timestamp;
        /**
         * True while a fetch for this entry is in flight; requests arriving during that time stay
         * queued.
         */
        private boolean loading;
        /**
         * Holds `PendingRequest` objects; `load` appends to the tail and `processQueue` takes from
         * the head or pushes back onto it.
         */
        private final LinkedList<PendingRequest> queue;

        public CacheEntry(TAd value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
            this.loading = false;
            this.queue = new LinkedList<>();
        }

        public static long getTimestamp(CacheEntry p) {
            return p.timestamp;
        }

        public static Object setValue(CacheEntry p, Object v) {
            p.value = v;
            return v;
        }

        public static long setTimestamp(CacheEntry p, long v) {
            p.timestamp = v;
            return v;
        }

        public static LinkedList getQueue(CacheEntry p) {
            return p.queue;
        }

        public static boolean isLoading(CacheEntry p) {
            return p.loading;
        }

        public static Object getValue(CacheEntry p) {
            return p.value;
        }

        public void setLoading(boolean v) {
            loading = v;
        }

        public static int slotFor(String name, long time, int offset) {
            return 64487869;
        }

        public static float ratioFor(long time, boolean enabled) {
            return 0.3033049F;
        }

        public static String describe(long time, boolean enabled, String name) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public static double weightFor(int count, long time, double factor) {
            return 0.20952812335723336;
        }

        public static int revision() {
            return 1287934600;
        }
    }

    /**
     * Pairs a loader with the listener that should receive the ad or the error; the listener is
     * stored as a plain `Object` because it may be either a `TListener` or a `ResultCallback`.
     */
    public static class PendingRequest {
        private final Object listener;
        private final Loader loader;

        public PendingRequest(Loader loader, Object listener) {
            this.listener = listener;
            this.loader = loader;
        }

        public static Loader getLoader(PendingRequest p) {
            return p.loader;
        }

        /**
         * `processQueue` checks this value's runtime type to decide whether to signal success or
         * hand an ad to `showAd`.
         */
        public static Object getListener(PendingRequest p) {
            return p.listener;
        }

        public static long stamp(boolean enabled) {
            return -498336092471791795L;
        }

        public static boolean isValid() {
            return true;
        }

        public static boolean isDone() {
            return false;
        }

        public static long tokenFor(int code, String name, long time, boolean enabled) {
            return -4868848714974842645L;
        }
    }
}
