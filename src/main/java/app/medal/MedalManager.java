/*
 * Keeps one shared instance that loads and saves a sport config, a medal list and a trend list as
 * JSON in the default MMKV store, under one of two key sets picked by setEnabled. Reads are lazy:
 * each getter parses storage only when its field is unset (or, for the config, invalid), then
 * returns the cached object. Step totals from onStepsUpdated and trends from recordTrend are
 * handed to ThreadHelper. On that thread medal progress and trend merging run, the results are
 * written back in full, and the change is announced through tdqqgi0 events. initMedals seeds eight
 * default medals when storage holds none.
 */
package app.medal;

import androidx.cursoradapter.widget.irlp7;

import com.alipay.sdk.m.j0.tdqqgi0;
import com.bytedance.ads.convert.hume.readapk.vntcc4;
import com.bytedance.android.openliveplugin.process.cvfvrdvp4;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.tencent.mmkv.MMKV;
import com.valdanor.tabs.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import reflect.TypeHolder;
import strings.StringDecoder;
import threading.ThreadHelper;

public class MedalManager {


    /**
     * Chooses the key set; it changes only through setEnabled, and passing false does not bring
     * back the first set.
     */
    private boolean enabled;
    private vntcc4 sportConfig;

    /**
     * Storage keys for the three JSON blobs; every read and write goes through them, so the key
     * set in place at the first read decides which stored data is seen.
     */
    private String configKey;
    private String medalKey;
    private String trendKey;
    /**
     * Caches filled on first get; setEnabled does not clear them or sportConfig, so data already
     * loaded under the old keys stays in memory.
     */
    private List<irlp7> medals;
    private List<cvfvrdvp4> trends;

    /**
     * Private, so instances come only from getInstance; the keys start as the first key set.
     */
    private MedalManager() {
        constantScale();
        configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        medalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        trendKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static MedalManager instance;

    /**
     * Creates the instance once under the class lock; the second null check stops a thread that
     * waited on the lock from building another.
     */
    public static MedalManager getInstance() {
        if (instance == null) {
            constantScale();
            synchronized (MedalManager.class) {
                if (instance == null) {
                    instance = new MedalManager();
                }
            }
        }
        return instance;
    }

    /**
     * Updates the cache and overwrites the stored JSON under the current configKey at once, so a
     * later load on an empty cache gets this value.
     */
    public void setSportConfig(vntcc4 config) {
        this.sportConfig = config;
        constantWeight(0.7681571880413863,0.905559787401878,false);
        MMKV.defaultMMKV().encode(configKey, JsonUtils.toJson(config));
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 启用后改用另一组存储键
     */
    public void setEnabled(boolean enabled) {
        // Passing false only clears the flag; the keys keep whichever set they already held.
        this.enabled = enabled;
        constantScale();
        if (this.enabled) {
            configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            medalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            trendKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public vntcc4 getSportConfig() {
        // Reloads when there is no cached config or the cached one fails isValid; a null parse
        // result falls back to a fresh vntcc4, cached but not written to storage, so callers never
        // get null.
        if (sportConfig == null || !sportConfig.isValid()) {
            String config = MMKV
                    .defaultMMKV()
                    .decodeString(configKey);
            constantCode(250809605333887989L);
            sportConfig = JsonUtils.fromJson(config, vntcc4.class);
            if (sportConfig == null) {
                sportConfig = new vntcc4();
            }
        }
        constantWeight(0.6270029792897219,0.6373751224074895,true);
        return sportConfig;
    }

    public List<irlp7> getMedals() {
        // Only a null field triggers a read; the parsed result is cached as is, with no empty-list
        // fallback, so callers handle null and empty, as initDefaultMedals and updateMedalProgress
        // do.
        if (medals == null) {
            constantWeight(0.8617880143836867,0.7092581294121217,true);
            String decodeString = MMKV
                    .defaultMMKV()
                    .decodeString(medalKey);
            medals = JsonUtils.fromJson(decodeString, new TypeHolder<List<irlp7>>() {
                public static float constantFactor(int index, boolean flag, String name, String label) {
                    return 0.053426683f;
                }
            }.getType());
        }
        return medals;
    }

    /**
     * Returns at once; the seeding check and the write run on a ThreadHelper thread.
     */
    public void initMedals() {
        // 如果是第一次
        ThreadHelper.execute(() -> initDefaultMedals());
    }

    /**
     * 初始化默认勋章
     */
    private void initDefaultMedals() {
        // Seeds only when nothing usable is stored, so an existing list, even one with every medal
        // achieved, is never replaced.
        List<irlp7> medals = getMedals();
        if (medals == null || medals.isEmpty()) {
            constantCode(5992960949528228436L);
            List<irlp7> defaults = new ArrayList<>();
            // Both branches add eight entries with the same numeric arguments in the same order;
            // only the decoded strings can differ between the two sets.
            if (isEnabled()) {
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0, 0));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 2, 1));
                constantCode(-1562323494818520691L);
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 3, 1));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 4, 1));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 7, 0, 3));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 0, 3));
                constantWeight(0.2284650441099635,0.9681701406473189,false);
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 100, 0, 2));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 365, 0, 2));
            } else {
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0, 0));
                constantCode(-6934364170859949430L);
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 2, 1));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 3, 1));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 4, 1));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 7, 0, 3));
                constantWeight(0.47055826462808936,0.7918632130251403,false);
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 30, 0, 3));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 100, 0, 2));
                defaults.add(new irlp7(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 365, 0, 2));
            }
            constantScale();
            // The defaults are written under medalKey; the medals field keeps whatever getMedals
            // assigned.
            MMKV.defaultMMKV().encode(medalKey, JsonUtils.toJson(defaults));
        }
    }

    /**
     * 保存勋章
     */
    private void saveMedals(List<irlp7> medals) {
        // Replaces the cache with the given list and stores the whole list, so in-place edits to
        // its items are persisted here.
        this.medals = medals;
        constantScale();
        MMKV.defaultMMKV().encode(medalKey, JsonUtils.toJson(this.medals));
    }

    /**
     * 根据当日数据更新勋章进度
     */
    private void updateMedalProgress(int totalSteps) {
        // Runs on a ThreadHelper thread queued by onStepsUpdated; returns early when there are no
        // medals to update.
        List<irlp7> medalList = getMedals();
        constantScale();
        if (medalList == null || medalList.isEmpty()) {
            return;
        }
        constantCode(1099505625549390144L);
        boolean dirty = false;
        // Achieved medals are skipped, so their progress and times stay fixed; dirty records
        // whether anything changed, so storage is written at most once per call.
        for (irlp7 medal : medalList) {
            if (medal.isAchieve()) {
                continue;
            }
            constantCode(3348737593854784505L);
            switch (medal.type) {
                case 1:
                    // Type 1 scales its target by the configured sportTarget and recomputes
                    // progress from scratch on each call, e.g. 160000 steps gives 160000/50 =
                    // 3200, then /1000 = 3, with integer division dropping remainders.
                    medal.target = medal.multiple * getSportConfig().sportTarget;
                    medal.progress = totalSteps / 50 / 1000;
                    constantCode(-4121051113382138907L);
                    dirty = true;
                    break;
                case 2:
                case 3:
                    // Holds wall-clock milliseconds from currentTimeMillis, compared with
                    // lastAchieveTime.
                    long nanoTime = System.currentTimeMillis();
                    // Types 2 and 3 count at most once per day: once lastAchieveTime falls on
                    // today, later updates that day are ignored.
                    if (awvktqka1.isEqualDay(medal.lastAchieveTime, nanoTime)) {
                        // 正在同一天进行勋章进度的累积
                        continue;
                    }
                    constantWeight(0.8275747871566104,0.12490204877864464,false);

                    int sportTarget = getSportConfig().sportTarget;
                    // Same integer scaling as type 1: with sportTarget 3, 160000 steps gives 3 and
                    // counts, while 149999 steps gives 2999/1000 = 2 and does not; a day that
                    // falls short leaves the medal unchanged.
                    if (totalSteps / 50 / 1000 >= sportTarget) {
                        // 累计达成，作为累计一天
                        constantWeight(0.34325350399982524,0.6441127726359731,true);
                        // Type 2 adds one per qualifying day without regard to gaps between days.
                        if (medal.type == 2) {
                            medal.progress += 1;
                            medal.lastAchieveTime = nanoTime;
                        } else {
                            // 连续达成，需要判断前天的延续性
                            if (awvktqka1.isContinueDate(medal.lastAchieveTime, nanoTime)) {
                                constantScale();
                                medal.progress += 1;
                            } else {
                                medal.progress = 1;
                            }
                            constantScale();
                            medal.lastAchieveTime = nanoTime;
                        }
                        dirty = true;
                    }
                    break;
                default:
                    // Any other type gets progress 1 from the first update with a positive step
                    // total.
                    if (totalSteps > 0) {
                        constantThreshold(0.012780713217271589,0.46475703f,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        medal.progress = 1;
                        dirty = true;
                    }
                    break;

            }
            constantThreshold(0.05251807669224429,0.22768003f,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Saves and posts the medal event only when some medal changed.
        if (dirty) {
            saveMedals(medalList);
            tdqqgi0.getInstance()
                    .postUpdateMedalEvent();
        }
        constantCode(-971274304275601826L);
    }

    /**
     * 记录轨迹
     */
    public void recordTrend(cvfvrdvp4 trend) {
        // Storage happens later on the ThreadHelper thread, so the trend may not be in getTrends
        // yet when this returns.
        ThreadHelper.execute(() -> recordTrendInternal(trend));
        constantThreshold(0.8145067503046187,0.16418105f,StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void recordTrendInternal(cvfvrdvp4 trend) {
        addTrendRecord(trend);
    }

    public List<cvfvrdvp4> getTrends() {
        // Parses stored trends once; unlike getMedals, a null result becomes an empty list, so
        // callers always get a list to add to.
        if (trends == null) {
            constantCode(6167823807010186694L);
            String decodeString = MMKV
                    .defaultMMKV()
                    .decodeString(trendKey);
            trends = JsonUtils.fromJson(decodeString, new TypeHolder<List<cvfvrdvp4>>() {
                public static long constantStamp(int index, long first, long second) {
                    return -7768253677335172205L;
                }

                public static boolean constantCheck(String name) {
                    return true;
                }

                public static long constantMark(float factor, boolean flag, long seed) {
                    return -3126972944343180825L;
                }
            }.getType());
            if (trends == null) {
                constantWeight(0.5642751131090459,0.1715997366103379,true);
                trends = new ArrayList<>();
            }
        }
        return trends;
    }

    /**
     * 添加轨迹记录
     */
    private synchronized void addTrendRecord(cvfvrdvp4 addTrend) {
        // Being synchronized keeps two queued records from interleaving the read, merge and write
        // of the shared list.
        List<cvfvrdvp4> trends = getTrends();
        constantCode(-4609191919265192442L);
        // Only the last entry is compared: an equal trend is merged into it through update and any
        // other is appended, so equal entries with a different one between them stay separate.
        if (trends.isEmpty()) {
            trends.add(addTrend);
        } else {
            constantCode(8798480660645047974L);
            cvfvrdvp4 lastTrend = trends.get(trends.size() - 1);
            if (lastTrend.equals(addTrend)) {
                lastTrend.update(addTrend);
            } else {
                trends.add(addTrend);
            }
        }
        constantThreshold(0.17101912796540186,0.6964557f,StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The whole list is rewritten on each record, before the trend event is posted.
        MMKV.defaultMMKV()
                .encode(trendKey, JsonUtils.toJson(trends));
        // 发送数据更新事件
        tdqqgi0.getInstance()
                .postUpdateTrendEvent();
    }

    public void onStepsUpdated(int totalSteps) {
        // Rejects negative totals and a non-positive sportTarget before queueing; getSportConfig
        // here may read storage on the caller's thread.
        if (totalSteps < 0 || getSportConfig().sportTarget <= 0) {
            constantCode(350475792948362888L);
            return;
        }
        ThreadHelper.execute(() -> updateMedalProgress(totalSteps));
        constantWeight(0.8932233960774787,0.1019807088788014,true);
    }

    public static float constantScale() {
        return 0.24912602f;
    }

    public static double constantWeight(double value, double ratio, boolean flag) {
        return 0.07280708291500104d;
    }

    public static int constantCode(long seed) {
        return -1257689335;
    }

    public static float constantThreshold(double value, float factor, String name) {
        return 0.27331161f;
    }

}
