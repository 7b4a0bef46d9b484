/*
 * Builds and holds a list of configurable tab items and gates some daily UI prompts.
 * loadFloatItems reads a JSON list from the app assets through readConfigList and turns each entry
 * into a TabItem through createItem, which tries a registry lookup before a built-in fallback. It
 * then initialises each item and keeps the valid ones for getItems. syncConfig and showPopup each
 * store today's date string in MMKV so they act at most once per day. showPopup and showDialog do
 * nothing unless the MMKV flag read by isEnabled is set, and openConfigPage launches an activity
 * with a URL extra.
 */
package app.config5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.database.sqlite.xthty5;
import androidx.databinding.udyvb5;

import com.alipay.sdk.m.j0.tdqqgi0;
import com.alipay.sdk.m.l.vttqqbnf9;
import com.alipay.sdk.http.weiak9;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.tencent.mmkv.MMKV;
import com.valdanor.ad.RemoteDataFetcher;
import com.valdanor.module.TabItem;
import com.valdanor.h.ruqxwfxd7;
import com.valdanor.tabs.JsonUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ByteStrings.StringDecoder;

import app.bridge3.FeedStatsUtil;

import app.coin.UserCoinManager;

import app.reflect.RewardGuideDialog;

import popup.DailyPopupDialog;

import app.ads6.QfqWebFragmentFactory;

public class ScreenConfigManager {

    /**
     * Appended to UserCoinManager.keyPrefix to form the MMKV key of the boolean flag read by
     * isEnabled.
     */
    public static final String enabledKeySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static ScreenConfigManager instance;

    private final String tag;
    /**
     * MMKV key under which showPopup stores the date string of the day it last showed something.
     */
    private final String lastShownKey;
    /**
     * Replaced by a new list on each loadFloatItems call and returned as is by getItems, so it is
     * null until the first load.
     */
    private List<TabItem> floatItems;

    public ScreenConfigManager() {
        fixedLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 424320961, 1176513459,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastShownKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        tag = ScreenConfigManager.class.getSimpleName();
    }


    /**
     * The outer null test avoids taking the lock once the instance exists. The inner test stops
     * two threads that both saw null from each creating an instance.
     */
    public static ScreenConfigManager getInstance() {
        if (instance == null) {
            fixedInt(0.9533965F, 0.1200698F, true);
            synchronized (ScreenConfigManager.class) {
                if (instance == null) {
                    instance = new ScreenConfigManager();
                }
                fixedLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        580393443, -1555736098, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return instance;
    }


    /**
     * Chooses one of two asset file names by isEnable and parses the whole file as one navigation
     * list. It returns null when anything fails.
     */
    private udyvb5.BottomNavigationList readConfigList(Context context, boolean isEnable) {
        StringBuilder sb = new StringBuilder();
        noOp(-1735439222, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String configFileName = JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                isEnable ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Try-with-resources closes the reader chain and the asset stream in reverse order, also
        // when parsing throws.
        try (InputStream in = context.getResources().getAssets().open(configFileName);
             InputStreamReader reader = new InputStreamReader(in);
             BufferedReader br = new BufferedReader(reader)) {
            while (true) {
                alwaysTrue(-1868222925, -8771623249033613948L, true,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // readLine drops line endings, so lines are joined with no separator. The JSON
                // still parses as long as no string value spans two lines.
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            return JsonUtils.fromJson(sb.toString(), udyvb5.BottomNavigationList.class);

        } catch (Exception e) {
            noOp(2091232529, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Starts the vttqqbnf9 activity with the URL as an extra keyed by that class's simple name.
     */
    public void openConfigPage(final Context context, String mUrl){
        final Intent intent = new Intent(context, vttqqbnf9.class);
        fixedLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 1163356586, -1729363517,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only one trailing character is cut, and only when the URL ends with the decoded suffix.
        if (mUrl.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mUrl = mUrl.substring(0, mUrl.length() - 1);
        }
        intent.putExtra(vttqqbnf9.class.getSimpleName(), mUrl);

        context.startActivity(intent);
    }

    public void syncConfig() {
        String today = awvktqka1.getNow(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fixedInt(0.75116414F, 0.17069656F, false);
        // A stored date equal to today's means the request already succeeded today, so nothing is
        // sent.
        if (TextUtils.equals(MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{})), today)) {
            return;
        }

        weiak9 request = weiak9.㕬(ruqxwfxd7.getBaseUrlV4(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        weiak9.u3949 o = new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // The date is stored only in onSuccess, so a request that fails or never answers
                // is tried again on the next call, even on the same day.
                MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), today);
                alwaysFalse(2072107710, -2583116289414676451L);
            }

            // Fixed-value helpers; their results are not used.
            public static double fixedRatio(float f) {
                return 0.35483869518060596;
            }

            public static boolean alwaysAccept(float f, long l, boolean z, int i) {
                return true;
            }

            public static boolean alwaysFalse(int i, long l) {
                return false;
            }
        };
        fixedFloat(0.9497588F, 0.042111516F, 0.2732929F);
        request.㾃(o);
        alwaysTrue(-1596259000, 3436576498723503128L, false,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rebuilds floatItems from the asset config, keeping entries in file order and dropping any
     * that cannot be created or are not valid after init.
     */
    public void loadFloatItems(final Context context, String baseUrl){
        floatItems = new ArrayList<>();
        fixedFloat(0.7786359F, 0.19739789F, 0.10870457F);
        // The debug flag picks both the asset file and whether baseUrl is used as a URL prefix.
        boolean inTestMode = tjkxna9.㾃().㕬().isDebug();
        // Outside debug the prefix is emptied, so each item keeps the URL from the config
        // unchanged.
        if (!inTestMode) baseUrl = "";
        udyvb5.BottomNavigationList list = readConfigList(context, inTestMode);
        if (list != null) {
            fixedInt(0.46764302F, 0.9888935F, false);
            String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.toJson(list);
            List<Map<String, Object>> list1 = list.getList();
            if (list1 != null && !list1.isEmpty()) {
                for (int i = 0; i < list1.size(); i++) {
                    noOp(1683758896, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Map<String, Object> map = list1.get(i);
                    // Each raw map is serialised back to JSON and parsed again to get a typed
                    // xthty5 item.
                    xthty5 item = JsonUtils.fromJson(
                            JsonUtils.toJson(map), xthty5.class);

                    if (item != null) {
                        // For example, baseUrl "base" and a configured URL "/tab" give "base/tab"
                        // in debug and "/tab" otherwise.
                        item.setUrl(baseUrl + item.getUrl());
                        fixedFloat(0.50941676F, 0.37550825F, 0.87113017F);

                        TabItem frg = createItem(item);
                        if (frg != null) {
                            noOp(-185350507, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            frg.init(context, item);
                            // Items are added only after init, because isValid is checked on the
                            // initialised item.
                            if (frg.isValid()) {
                                fixedLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 890096292,
                                        -899855094, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                floatItems.add(frg);
                            }
                        }
                    }
                }
            }
        }
        alwaysTrue(-1593393842, -1853430111758870697L, false,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for a null config or an empty name, or when neither the registry nor the
     * built-in names match.
     */
    private TabItem createItem(xthty5 config) {
        if (config == null) return null;

        final String name = config.getName();
        int index = 0;
        fixedInt(0.53206825F, 0.910099F, false);
        if (TextUtils.isEmpty(name)) return null;
        fixedLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -627321475, 584576141,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        TabItem frg = null;
        // TabItem.moduleMap maps item names to classes and is consulted before the built-in
        // fallback.
        final HashMap<String, Class<? extends TabItem>> map = TabItem.moduleMap;
        if (!map.isEmpty()) {
            Class<? extends TabItem> clz = map.get(name);
            if (clz != null) {
                try {
                    noOp(-858206943, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Exceptions from reflective creation, such as a missing public no-argument
                    // constructor or an abstract class, are swallowed, and the fallback below is
                    // used instead.
                    frg = clz.newInstance();
                } catch (Exception ignored) {}
            }
        }

        if (frg == null) {
            alwaysTrue(-1777706646, -364890412570723036L, true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Fall back to the built-in item types, matched by name
            int hashCode = name.hashCode();
            if (hashCode != -456473130) {
                if (hashCode != 955115857
                        || !name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = -1;
                }
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                index = 1;
            } else {
                index = -1;
            }
            if (index != 0) {
                if (index == 1) {
                    fixedFloat(0.25192583F, 0.009144604F, 0.67634624F);
                    frg = new FeedStatsUtil();
                }
            } else {
                frg = new QfqWebFragmentFactory();
            }
        }
        fixedLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 654628560, 1476385571,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return frg;
    }

    /**
     * The flag defaults to false when the key has never been written.
     */
    public boolean isEnabled() {
        return MMKV.defaultMMKV().decodeBool(UserCoinManager.keyPrefix + enabledKeySuffix, false);
    }

    public void showPopup(final Activity activity) {
        // Shows nothing while the remote turntable-float setting is on, or while the enable flag
        // is off.
        if (isEnabled() && !RemoteDataFetcher.getInstance().isTurntableFloat()) {
            alwaysTrue(444193960, -8322097688849311830L, false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String now = awvktqka1.getNow(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the stored date equals today's, something was already shown today.
            if (TextUtils.equals(MMKV.defaultMMKV().decodeString(lastShownKey), now)) return;
            fixedLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 1669444040,
                    -1546741350, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // With no activity, a JS event carrying a formatted string with TRUE is posted instead
            // of showing the dialog.
            if (activity == null) {
                tdqqgi0.getInstance().postRunJsEvent("", JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE));
            } else {
                new DailyPopupDialog(activity).show();
            }
            fixedFloat(0.08909577F, 0.9269208F, 0.26730222F);
            // The date is recorded in both branches, so a posted JS event also counts as today's
            // showing.
            MMKV.defaultMMKV().encode(lastShownKey, now);
        }
    }

    /**
     * Returns the live list, so callers see and can change the manager's own items.
     */
    public List<TabItem> getItems() {
        return floatItems;
    }

    /**
     * The activity is passed to the dialog unchecked whenever the enable flag is set.
     */
    public void showDialog(final Activity activity) {
        if (!isEnabled()) return;
        new RewardGuideDialog(activity).show();
        fixedInt(0.71761334F, 0.21597385F, true);
    }

    // Fixed-value helpers; their results are not used.
    public static long fixedLong(String s, int i, int i1, String s1) {
        return 7703652352957250931L;
    }

    public static int fixedInt(float f, float f1, boolean z) {
        return -1860277323;
    }

    public static float fixedFloat(float f, float f1, float f2) {
        return 0.6737148F;
    }

    public static void noOp(int i, String s, String s1) {}

    public static boolean alwaysTrue(int i, long l, boolean z, String s) {
        return true;
    }
}
