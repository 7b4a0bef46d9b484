package storage;

import com.tencent.mmkv.MMKV;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;

import java.util.HashSet;
import java.util.Set;

/**
 * Counters of the ad selection (round-robin indexes and priority steps), kept in MMKV. They belong to one config
 * day: when a configuration with another day comes in, the counters start again from zero.
 */
public class CpuFileFilter {

    private static final String PREFIX = "ad_counter_";
    private static final String DAY_KEY = "ad_counter_day";
    private static final String KEYS_KEY = "ad_counter_keys";

    public static int readInt(String key) {
        return MMKV.defaultMMKV().decodeInt(PREFIX + key, 0);
    }

    public static void writeInt(String key, int value) {
        MMKV kv = MMKV.defaultMMKV();
        Set<String> keys = new HashSet<>(kv.getStringSet(KEYS_KEY, new HashSet<>()));
        if (keys.add(key)) {
            kv.encode(KEYS_KEY, keys);
        }
        kv.encode(PREFIX + key, value);
    }

    public static void update(rrubyscj1.AdConfigModel model) {
        if (model == null) return;
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey(DAY_KEY) && kv.decodeInt(DAY_KEY) == model.getDay()) {
            return;
        }
        for (String key : kv.getStringSet(KEYS_KEY, new HashSet<>())) {
            kv.removeValueForKey(PREFIX + key);
        }
        kv.removeValueForKey(KEYS_KEY);
        kv.encode(DAY_KEY, model.getDay());
    }
}
