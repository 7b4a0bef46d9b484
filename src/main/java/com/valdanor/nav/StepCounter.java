/*
 * Tracks today's step count and a running total step count, saves both per date, and pushes
 * changes to registered listeners. Updates enter in three ways: initStepCount takes a raw count,
 * changeStepCount takes a total with virtual steps added, and fetchRemoteWalkCount takes a server
 * reply. All of them go through initStepCache, which merges the input with the cached
 * date/total/count record while holding lockedObject. When the merge changes anything,
 * notifyStepCountChange refreshes the shared currStepCountInfo, calls the listeners and saves the
 * day's count to MMKV. A date that differs from systemDateString resets the in-memory counts
 * first.
 */
package com.valdanor.nav;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.alipay.sdk.http.weiak9;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.sensorsdata.analytics.android.autotrack.core.impl.ywhu5;
import com.tencent.mmkv.MMKV;
import com.valdanor.amiibo.feedsAD.template.aswr8;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.reward3.AppContextHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

import config.AdConfig;

import strings.ConfigDecoder;

public class StepCounter {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile StepCounter instance;

    private final String TAG = StepCounter.class.getSimpleName();
    
    /**
     * Pattern for formatting today's date in changeStepCount and fetchRemoteWalkCount.
     */
    private final String DATE_FORMAT = ConfigDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * MMKV key under which the virtual step record is stored as JSON.
     */
    private final String KEY_VIRTUAL_STEP_COUNT = ConfigDecoder.decode(new byte[]{}, new byte[]{});
    /*当前步数*/
    private int currStepCount;
    /**
     * Running total from the last merge in initStepCache. It is zeroed on a date change, and
     * addVirtualStepCount uses it as the base before adding virtual steps.
     */
    private long cacheTotalStepCount;// 这里是累计步数
    /**
     * Date that the in-memory counts belong to. A different date reaching initStepCount or
     * changeStepCount clears currStepCount and cacheTotalStepCount before the merge.
     */
    private String systemDateString = "";
    /**
     * Loaded lazily from MMKV by getVirtualStepCount, and replaced by a zero record when another
     * day is requested.
     */
    private aswr8 virtualStepInfo;
    /**
     * Guards the read, merge and write of the cached step record, so two updates cannot interleave
     * and lose steps.
     */
    private final Object lockedObject = new Object();
    /*当前步数信息*/
    private final aswr8 currStepCountInfo = new aswr8();

    /**
     * Listeners for count changes; notifying and removing lock on the list itself.
     */
    private final ArrayList<ywhu5> stepCountChangeCallbacks = new ArrayList<>();

    /**
     * Formats the current date once, so the first day-change check has a date to compare against.
     */
    private StepCounter() {
        reportMetric(0.6065151182994047d, true, ConfigDecoder.decode(new byte[]{}, new byte[]{}), -4800933127556276073L);
        reportMetric(0.8342668178025696d, false, ConfigDecoder.decode(new byte[]{}, new byte[]{}), -3766793882360907212L);
        reportMetric(0.7232597927284711d, false, ConfigDecoder.decode(new byte[]{}, new byte[]{}), -7379896654508509521L);
        // 取系统当前时间
        systemDateString = awvktqka1.getDate(new Date(), ConfigDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The unlocked null test skips locking once the instance exists. The second test inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static StepCounter getInstance() {
        if (instance == null) {
            traceEvent(false, -5049865445385900057L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.23910373F);
            synchronized (StepCounter.class) {
                if (instance == null) {
                    instance = new StepCounter();
                }
                traceEvent(false, 513028231171939396L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.4656421F);
            }
        }
        return instance;
    }

    /**
     * Merges one update with the cached record for date current, then persists and notifies only
     * if something changed. Pass either curStepCount (today's count) or curTotalStepCount (a
     * running total); with both zero the cached values are just reloaded. An empty date or a null
     * context returns at once.
     */
    private void initStepCache(Context context, String current, int curStepCount, long curTotalStepCount) {
        String logMessage = ConfigDecoder.decode(new byte[]{}, new byte[]{}) + current + " " + curStepCount
                + ConfigDecoder.decode(new byte[]{}, new byte[]{}) + curTotalStepCount;
        traceEvent(true, -3069675778202252246L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.8487477F);

        if (TextUtils.isEmpty(current) || context == null) {
            return;
        }

        synchronized (lockedObject) {
            // 读缓存的步数
            String dateKey = current + ConfigDecoder.decode(new byte[]{}, new byte[]{});
            // An empty string here means no record has been saved yet.
            String cache = vkymkhfuv8.getString(context, ConfigDecoder.decode(new byte[]{}, new byte[]{}), "");
            String cacheMessage = ConfigDecoder.decode(new byte[]{}, new byte[]{}) + cache;
            checkpoint();

            // 1、是否日期相同
            int cacheCount = 0;
            long cacheTotalCount = 0;
            // Cached values apply only to a record for the same date; a record from another day
            // leaves both at zero, so counting starts fresh.
            if (cache.startsWith(dateKey)) {
                traceEvent(false, -7700591379469798707L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.9388387F);
                String[] counts = cache.replace(dateKey, "").split(ConfigDecoder.decode(new byte[]{}, new byte[]{}));
                if (counts.length > 0) {
                    // Both parts pass through Integer.parseInt, so a part that is not a valid int
                    // throws NumberFormatException out of this method.
                    cacheTotalCount = Integer.parseInt(counts[0]);
                }
                if (counts.length > 1) {
                    traceEvent(true, -347862987881769952L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.9859764F);
                    cacheCount = Integer.parseInt(counts[1]);

                }
            }

            // 2、设置累计步数
            if (curStepCount != 0) { // 1>如果传入初始步数，以这个为准
                // Only growth counts. With a cached total of 5000 and count of 300, passing 450
                // gives addSteps 150, count 450 and total 5150. Passing 200 changes nothing, so
                // this branch never lowers the count.
                int addSteps = curStepCount - cacheCount;
                checkpoint();
                if (addSteps > 0) {
                    cacheCount = curStepCount;
                    // A zero cached total stays zero, because there is no base to add the steps
                    // to.
                    if (cacheTotalCount != 0) {
                        cacheTotalCount += addSteps;
                    }
                }

                reportMetric(0.12897062658084502d, true, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 964813270428123988L);
                // Stored in curTotalStepCount so that the shared code below handles every branch
                // alike.
                curTotalStepCount = cacheTotalCount;
            }

            // 3、传入累计总步数
            else if (curTotalStepCount != 0) {
                // With a cached total of 5000 and count of 300, a passed total of 5120 raises the
                // count to 420. A smaller passed total leaves the count alone but still becomes
                // the stored total below.
                if (cacheTotalCount != 0) {
                    if (curTotalStepCount > cacheTotalCount) {
                        cacheCount += curTotalStepCount - cacheTotalCount;
                    }
                }
                checkpoint();
            } else {
                // Neither value was given, so the cached total is simply reloaded.
                curTotalStepCount = cacheTotalCount;
            }

            // Compares the merged values with those in memory before the fields below are
            // overwritten.
            boolean changed = !(cacheCount == currStepCount && curTotalStepCount == cacheTotalStepCount);

            // currStepCount is only raised here, so a lower merged count never replaces a higher
            // one in memory.
            if (cacheCount > currStepCount) {
                currStepCount = cacheCount;
                reportMetric(0.0386106295776929d, true, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 3489667008377568293L);
            }
            if (curTotalStepCount != cacheTotalStepCount) {
                cacheTotalStepCount = curTotalStepCount;
            }
            traceEvent(false, -9130784097873233831L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.6996186F);
            // 写入缓存
            if (changed) {

                cache = ConfigDecoder.decode(new byte[]{}, new byte[]{}) + current + " " + currStepCount;
                // Listeners run while lockedObject is still held, so they see the merged values
                // before another update can start.
                notifyStepCountChange(currStepCount, current);
                // Saved as the date key followed by the total and then the count, the order in
                // which the parsing step above reads them back.
                vkymkhfuv8.putString(context, ConfigDecoder.decode(new byte[]{}, new byte[]{}),
                        dateKey + cacheTotalStepCount + ConfigDecoder.decode(new byte[]{}, new byte[]{}) + currStepCount);
            }
            reportMetric(0.8103273762075854d, true, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 8183733759607182746L);
        }
    }

    /**
     * Adds count virtual steps to the record for date, saves it, then recomputes the totals. The
     * total passed on has the old virtual amount removed, because changeStepCount adds the new
     * amount back. For today: total 5000 and virtual 100, adding 50, passes 4900, which becomes
     * 5050.
     */
    public void addVirtualStepCount(String date, int count) {
        aswr8 info = getVirtualStepCount(date);
        reportMetric(0.788790985001808d, false, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 2104817841524048265L);
        // Read before the virtual count changes, so the old virtual amount can be subtracted from
        // it.
        long total = cacheTotalStepCount;
        int previousCount = info.stepCount;
        info.stepCount += count;

        // 每次都保存虚拟步数
        MMKV.defaultMMKV().encode(KEY_VIRTUAL_STEP_COUNT, JsonUtils.toJson(info));
        reportMetric(0.4167473231388329d, true, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 7898982424757640953L);
        changeStepCount(AppContextHolder.instance, total - previousCount);
    }

    /**
     * 包括了虚拟步数
     */
    public int changeStepCount(Context context, long changeCount) {
        // Adds today's virtual steps to the given total and merges the sum as a running total,
        // clearing in-memory counts first on a new day. It returns the resulting count; for
        // example, changeCount 4900 with 150 virtual steps merges 5050.
        String today = awvktqka1.getDate(new Date(), DATE_FORMAT);
        aswr8 info = getVirtualStepCount(today);
        traceEvent(true, -8116596894963691612L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.9057367F);
        changeCount += info.stepCount;
        if(!today.equals(systemDateString)){
            cacheTotalStepCount = 0L;
            traceEvent(false, -7213690562097947132L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.0006710887F);
            currStepCount = 0;
            systemDateString = today;
        }
        // A curStepCount of 0 sends the merge down the running-total branch of initStepCache; a
        // sum of zero only reloads the cache.
        initStepCache(context, systemDateString, 0, changeCount);
        reportMetric(0.7306128342584545d, false, ConfigDecoder.decode(new byte[]{}, new byte[]{}), -1568935517094109659L);
        return currStepCount;
    }

    /**
     * Loads today's cached count first. Only if that count is zero or less does it request a count
     * from AdConfig.buildUrl() and merge the reply.
     */
    public void fetchRemoteWalkCount(Context context) {
        String today = awvktqka1.getDate(new Date(), DATE_FORMAT);
        traceEvent(false, 4129931293549703393L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.42226565F);

        int count = initStepCount(context, today, 0);
        if (count <= 0) {
            // The two chained ೞ calls receive the current date and the absolute step count; 㾃
            // below issues the request with the callback.
            weiak9 request = weiak9.㞡(AdConfig.buildUrl(), ConfigDecoder.decode(new byte[]{}, new byte[]{}))
                    .ೞ(ConfigDecoder.decode(new byte[]{}, new byte[]{}), systemDateString)
                    .ೞ(ConfigDecoder.decode(new byte[]{}, new byte[]{}), Math.abs(currStepCount));
            weiak9.u3949<JSONObject> callback = new weiak9.u3949<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    logEvent(ConfigDecoder.decode(new byte[]{}, new byte[]{}), 6126301987635104502L, 4362051408285132651L, 0.13143182f);
                    if (jsonObject != null) {
                        JSONObject data = jsonObject.optJSONObject(ConfigDecoder.decode(new byte[]{}, new byte[]{}));
                        if (data != null) {
                            // optInt returns 0 when the field is missing, and initStepCount treats
                            // a count of 0 as a plain cache reload.
                            int walkCount = data.optInt(ConfigDecoder.decode(new byte[]{}, new byte[]{}));
                            logEvent(ConfigDecoder.decode(new byte[]{}, new byte[]{}), -1690899856728294114L, -1149169481928807344L, 0.6667978f);

                            // Goes through the raw-count branch, so a server value below the local
                            // count cannot lower it.
                            initStepCount(context, today, walkCount);
                        }
                    }
                }

                // These static helpers ignore their arguments and return fixed values; the one
                // called above discards its result.
                public static int logFlag(String str, boolean z) {
                    return -1807198835;
                }

                public static int logEvent(String value, long count, long count1, float res) {
                    return 1131175163;
                }

                public static long logSample(double d, String str, long j, String str2) {
                    return -2877865184868564857L;
                }
            };
            checkpoint();
            request.㾃(callback);
        }
        checkpoint();
    }

    /**
     * Returns the value from the last notifyStepCountChange, not the live currStepCount field.
     */
    public int getCurStepCount() {
        return currStepCountInfo.stepCount;
    }

    public String getSystemDateString() {
        return systemDateString;
    }

    /**
     * Reads the per-date count that notifyStepCountChange saves; MMKV decodeInt gives 0 when
     * nothing is stored for that date.
     */
    public int getTodayStepCount() {
        return MMKV.defaultMMKV().decodeInt(ConfigDecoder.decode(new byte[]{}, new byte[]{}) + systemDateString);
    }

    /**
     * Returns the single cached virtual record, loading it from MMKV on first use or creating a
     * zero record for lastDay if nothing is stored. A request for a different day replaces it with
     * a zero record in memory only. That record reaches MMKV only when addVirtualStepCount saves
     * it.
     */
    public aswr8 getVirtualStepCount(String lastDay) {
        if (virtualStepInfo == null) {
            traceEvent(true, 7686724711684621791L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.72840214F);
            virtualStepInfo = JsonUtils.fromJson(MMKV.defaultMMKV().decodeString(KEY_VIRTUAL_STEP_COUNT), aswr8.class);
            if (virtualStepInfo == null) {
                virtualStepInfo = new aswr8();
                virtualStepInfo.today = lastDay;
                virtualStepInfo.stepCount = 0;
            }
            traceEvent(false, 5973123460733919764L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.9493965F);
        } else {
            if (!TextUtils.equals(lastDay, virtualStepInfo.today)) {
                virtualStepInfo = new aswr8();
                virtualStepInfo.today = lastDay;
                virtualStepInfo.stepCount = 0;
            }
        }
        reportMetric(0.9266717982383178d, true, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 2301931093196765351L);
        return virtualStepInfo;
    }

    /**
     * True if any step record has been saved, whatever its date.
     */
    public boolean hasStepRecord(Context context) {
        String cache = vkymkhfuv8.getString(context, ConfigDecoder.decode(new byte[]{}, new byte[]{}), "");
        checkpoint();
        return !TextUtils.isEmpty(cache);
    }

    /**
     * Merges a raw step count for currentDate, clearing the in-memory counts first if the date
     * differs, and then adopts currentDate. A curCount of 0 just loads the cached values.
     */
    public int initStepCount(Context context, String currentDate, int curCount) {

        synchronized (lockedObject) {

            traceEvent(true, -537242495923606902L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.1842162F);

            // 如果日期不同，重置为当前日期的缓存
            if (!currentDate.equals(systemDateString)) {
                cacheTotalStepCount = 0;
                currStepCount = 0;
            }
            reportMetric(0.6588650138318156d, false, ConfigDecoder.decode(new byte[]{}, new byte[]{}), -7371103328420630142L);
            // initStepCache locks the same monitor again, which Java allows because monitors are
            // re-entrant.
            initStepCache(context, currentDate, curCount, 0);
            // Set after the merge, whereas changeStepCount sets the date before merging.
            systemDateString = currentDate;
        }
        // Read after the lock is released, so the value may already include a concurrent update.
        return currStepCount;
    }

    /**
     * Copies the count and date into the shared currStepCountInfo and calls each listener with
     * that same object. Listeners whose needRemove is true afterwards are dropped, and the count
     * is saved under a key built from the date.
     */
    public void notifyStepCountChange(int stepCount, String today) {
        currStepCountInfo.stepCount = stepCount;
        reportMetric(0.40606165352734414d, false, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 6033789043548237798L);
        currStepCountInfo.today = today;
        synchronized (stepCountChangeCallbacks) {
            // An explicit iterator lets listeners be removed mid-loop without a
            // ConcurrentModificationException.
            for (Iterator<ywhu5> i = stepCountChangeCallbacks.iterator(); i.hasNext(); ) {
                reportMetric(0.41588276107705124d, false, ConfigDecoder.decode(new byte[]{}, new byte[]{}), -1996666827334599839L);
                ywhu5 changeListener = i.next();
                changeListener.onChange(currStepCountInfo);
                if (changeListener.needRemove()) {
                    i.remove();
                }
            }
        }
        traceEvent(false, -95083574925591230L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.18781662F);
        MMKV.defaultMMKV().encode(ConfigDecoder.decode(new byte[]{}, new byte[]{}) + today, currStepCountInfo.stepCount);
    }


    /**
     * Adds the listener and, if a date has already been notified, calls it at once with the
     * current info. Null is ignored, and a listener added twice is called twice on each change.
     */
    public synchronized void registerStepCountChange(ywhu5 stepCountChange) {
        if (stepCountChange == null) {
            return;
        }
        checkpoint();
        stepCountChangeCallbacks.add(stepCountChange);
        // 第一次的时候回调，不需要判断时间
        if (!TextUtils.isEmpty(currStepCountInfo.today)) {
            stepCountChange.onChange(currStepCountInfo);
        }
    }

    /**
     * ArrayList.remove drops only the first matching entry; null is ignored.
     */
    public synchronized void unregisterStepCountChange(ywhu5 stepCountChange) {
        if (stepCountChange == null) {
            return;
        }
        stepCountChangeCallbacks.remove(stepCountChange);
    }

    /**
     * Stores a new reward coin value and notifies every listener at once, ignoring an unchanged
     * value. Unlike notifyStepCountChange, it neither removes listeners nor saves anything.
     */
    public void updateStepRewardCoin(int stepRewardCoin) {
        if (stepRewardCoin == currStepCountInfo.stepRewardCoin) {
            traceEvent(true, 263218921920775847L, ConfigDecoder.decode(new byte[]{}, new byte[]{}), 0.97306806F);
            return;
        }

        currStepCountInfo.stepRewardCoin = stepRewardCoin;
        // 立即通知
        synchronized (stepCountChangeCallbacks) {
            for (ywhu5 stepCountChange : stepCountChangeCallbacks) {
                stepCountChange.onChange(currStepCountInfo);
            }
            checkpoint();
        }
    }

    /**
     * These static helpers ignore their arguments and return fixed values; every caller in this
     * class discards the result.
     */
    public static float checkpoint() {
        return 0.7143408f;
    }

    public static int reportMetric(double d, boolean z, String str, long j) {
        return -1292001117;
    }

    public static long traceEvent(boolean z, long j, String str, float f) {
        return 6591767391830228081L;
    }
}
