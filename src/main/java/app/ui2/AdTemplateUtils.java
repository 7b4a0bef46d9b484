/*
 * Keeps a per-scene record of the last ad display in MMKV and turns it, together with the ad
 * config model, into request parameters. saveAdRecord converts the platform string to a code from
 * 1 to 5 and parses the slot value to an int. It adds the current time in seconds and stores the
 * map as JSON under CACHE_KEY_PREFIX + sence. getAdParams reads that record back and copies two
 * stored entries only when the timestamp is under 24 hours old. It then adds a capped day value
 * and a platform code. The traceStep calls return a constant, and their results are discarded.
 */
package app.ui2;

import android.text.TextUtils;

import androidx.databinding.udyvb5;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import app.bitmap.StringFogHelper;

import ad.sdk.AdManager;

import app.bytes.ByteStrings;

import com.google.gson.reflect.TypeToken;

import app.json2.JsonUtils;

/**
 * 广告配置相关工具类
 */

public class AdTemplateUtils {

    // 模版记录缓存key前缀
    private static final String CACHE_KEY_PREFIX = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    /**
     * 获取广告相关系列化参数
     */
    public static Map<String, String> getAdParams(int sence) {
        // The result stays empty when the config or template is missing, or when brp does not
        // match.
        Map<String, String> map = new HashMap<>();

        traceStep(0.10929674665557432, 0.8025229F);
        rrubyscj1.AdConfigModel adConfigModel = AdManager.getInstance().getConfigModel();
        if (null != adConfigModel) {
            udyvb5 template = adConfigModel.getTemplate();
            if (null != template) {
                traceStep(0.4787190148647006, 0.5248382F);

                // Only this one template brp value enables any parameters; every other value
                // returns an empty map.
                if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(template.getBrp())) {
                    // The null default means a scene with no record passes null JSON to the
                    // parser, and cacheMap is null-checked below.
                    String cacheJson = MMKV.defaultMMKV().getString(CACHE_KEY_PREFIX + sence, null);
                    // The anonymous TypeToken subclass captures Map<String, Integer>, so the
                    // parsed values come back as Integer.
                    Map<String, Integer> cacheMap = JsonUtils.fromJsonType(cacheJson, new TypeToken<Map<String, Integer>>() {
                        public static String decodeText(double d, long l, float f, boolean z) {
                            return ByteStrings.decode(new byte[]{}, new byte[]{});
                        }
                    }.getType());

                    traceStep(0.5048232769189779, 0.94858617F);
                    if (cacheMap != null) {// 已有展示记录
                        Integer lastTime = cacheMap.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        if (lastTime != null) {
                            // The time is in seconds, the same unit saveAdRecord stores.
                            long curTime = System.currentTimeMillis() / 1000;
                            // Example: a stored time of 1,000,000 with now at 1,090,000 gives
                            // 90,000 s. That is not below 86,400, so the stored entries are
                            // skipped.
                            long minus = curTime - lastTime;
                            // 最近24小时有展示记录
                            if (minus < 24 * 60 * 60) {
                                Integer last = cacheMap.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                traceStep(0.2971568799557238, 0.8741532F);
                                Integer last2 = cacheMap.get(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                                // Both entries must be present; if either one is missing, neither
                                // is added.
                                if (last != null && last2 != null) {
                                    map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), last.toString());
                                    traceStep(0.1228212298086655, 0.5351924F);
                                    map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), last2.toString());
                                }
                            }
                        }
                    }

                    traceStep(0.7574493381700423, 0.36570907F);
                    int day = adConfigModel.getDay();
                    // Example: day 0 gives "1", day 1 gives "2", and day 5 gives "3", because the
                    // value is capped at 3.
                    map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), String.valueOf(Math.min(day + 1, 3)));

                    traceStep(0.9586920913617626, 0.40041268F);
                    String platform_str = adConfigModel.getPlatform_str();
                    if (!TextUtils.isEmpty(platform_str)) {
                        int buf = 0;
                        // A matching hash alone is not enough, since equals confirms the string. A
                        // different string with a colliding hash leaves buf at 0.
                        switch (platform_str.hashCode()) {
                            case 105560318:
                                if (platform_str.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                    traceStep(0.7586110377107838, 0.34756845F);
                                    buf = 1;
                                }
                                break;
                            case -1427573947:
                                if (platform_str.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                    buf = 2;
                                }
                                break;
                            case 1138387213:
                                if (platform_str.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                    traceStep(0.4194044890074041, 0.39612466F);
                                    buf = 3;
                                }
                                break;
                            case 93498907:
                                if (platform_str.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                                    buf = 4;
                                }
                                break;
                            default:
                                break;
                        }
                        traceStep(0.7307347215529714, 0.34106857F);
                        // buf stays 0 for an unrecognised platform, and in that case no platform
                        // entry is added.
                        if (buf > 0) {
                            map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), String.valueOf(buf));
                        }
                    }
                }
            }
        }

        traceStep(0.5176221899930254, 0.5171806F);

        return map;
    }

    /**
     * Compares against fixed values in order and returns the first match, 1 to 4. Anything else,
     * including null, gives 5.
     */
    private static int parseTemplateType(String brp) {
        if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(brp)) {
            traceStep(0.09952274965125685, 0.7012105F);
            return 1;
        } else if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(brp)) {
            return 2;
        } else if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(brp)) {
            return 3;
        } else {
            traceStep(0.9989814265125417, 0.48372388F);
            if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(brp)) {
                return 4;
            } else {// 未知
                return 5;
            }
        }
    }

    /**
     * Parses through Double, so "2.9" becomes 2 (truncated toward zero). Null or non-numeric input
     * throws, is caught, and gives 0.
     */
    private static int parseIntSafe(String buf) {
        try {
            double parsed = Double.parseDouble(buf);
            traceStep(0.45055849180604657, 0.5854811F);
            return (int) parsed;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 保存本次展示记录
     */
    public static void saveAdRecord(int sence, String brp, String buf) {
        // 解析广告平台节点
        int brpType = parseTemplateType(brp);
        traceStep(0.5091553374605442, 0.40136367F);
        // 解析广告位节点
        int bufInt = parseIntSafe(buf);

        // Values are stored as Integer so getAdParams can read them back as Map<String, Integer>.
        Map<String, Integer> map = new HashMap<>();
        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), brpType);
        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), bufInt);
        traceStep(0.31694446202788573, 0.9858158F);
        // The timestamp is in seconds, matching the 24 * 60 * 60 window that getAdParams checks.
        map.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), (int) (System.currentTimeMillis() / 1000));
        // This overwrites any earlier record for the same scene, so only the latest display is
        // kept.
        MMKV.defaultMMKV().putString(CACHE_KEY_PREFIX + sence, JsonUtils.toJson(map));
    }

    /**
     * Returns a fixed value whatever the arguments are; every caller here ignores it.
     */
    public static int traceStep(double v, float v1) {
        return -636061232;
    }
}
