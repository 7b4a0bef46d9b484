/*
 * Static facade that forwards ad, navigation, device and reporting calls to AdManager,
 * NavigationHelper, DeviceUtils, ConfigManager and other helpers, so callers need only this one
 * class. The config readers go through AdManager.getInstance().getConfigModel() and fall back to
 * zero, null, false or a stored preference when that model is null. Keys for JSON entries,
 * preferences, MMKV and intent extras are produced by StringFogHelper.decrypt at each call site.
 * Reporting methods fill a JSONObject or a log object and hand it to DeviceInfo, EventDispatcher
 * or the xsuww4 builder chain. Launch methods put extras on an Intent and start it from the given
 * Activity.
 */
package app.ads9;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.Nullable;
import androidx.core.view.inputmethod.uiiko4;
import androidx.cursoradapter.widget.inbnusf4;
import androidx.databinding.udyvb5;
import androidx.fragment.app.ltmtlowts7;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.valdanor.popwindow.uivecnu2;
import com.elravo.external.player.ghnufmqdyl7;
import com.sensorsdata.analytics.android.autotrack.core.business.vdu4;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.navigation.ConfigManager;

import app.bitmap.StringFogHelper;

import app.coin.FeedStatsUtil;

import app.guide.PrefsHelper;

import ad.sdk.EventDispatcher;

import ad.sdk.AdManager;

import display.DensityUtils;

import encoding.FileUtils;

import app.util5.DeviceUtils;

import app.ads7.DialogHost;
import app.ads7.NetworkHelper;

import ads3.AdSelector;

import app.route.NavigationHelper;

import app.device2.DeviceInfo;

import app.json2.JsonUtils;

import ad.launch.RewardAdController;

import app.crypto.AdChannelBase;

import feedstats.FeedStatsImpl;

import listener.ResultListener;

public class AdUtils {

    /**
     * Does not run the runnable here; it is handed to AdManager as its ready callback, so when it
     * runs is up to AdManager.
     */
    public static void postTask(Runnable runnable) {
        AdManager.getInstance().setReadyCallback(runnable);
    }

    /**
     * Returns the whole days between now and time, absolute so a future time also gives a positive
     * count, or 0 when parsing fails or the parsed time is not positive.
     */
    private static long daysSince(long time) {
        // 定义一个 SimpleDateFormat 对象，用于将时间戳转换为日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        // 获取输入的日期字符串
        Date date = new Date(time);
        // Formatting and then parsing back drops every field the pattern does not hold, so
        // inputTime is time cut down to that pattern's precision.
        String dateStr = sdf.format(date);
        // 将当前时间戳和输入的日期字符串转换为时间戳
        long currentTime = System.currentTimeMillis();
        // Stays 0 if parsing throws, and the zero check below then turns the result into 0 days.
        long inputTime = 0;
        try {
            inputTime = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 计算时间差，并将结果除以一天的毫秒数，得到天数
        long diff = inputTime > 0 ? Math.abs((currentTime - inputTime) / 1000) / (60 * 60 * 24) : 0;
        return diff;
    }

    public static FeedStatsUtil createAdapter() {
        return new FeedStatsImpl();
    }

    public static int toPixels(int dp) {
        return AdSelector.dpToPx(dp);
    }

    public static boolean isAdSwitchOn() {
        return NavigationHelper.isAdPopEnabled();
    }

    /**
     * Null until AdManager has a config model, so callers must check the result.
     */
    public static udyvb5.BottomNavigationList getSourceNavigationList() {
        rrubyscj1.AdConfigModel configModel = AdManager.getInstance().getConfigModel();
        if (configModel != null) {
            return configModel.getSourceNavigationList();
        }
        return null;
    }

    public static String encodeText(String text) {
        return FileUtils.encode(text);
    }

    public static String getAppChannel() {
        return NavigationHelper.getModelId();
    }

    public static String getStoredKey() {
        return AdSelector.getPlatformId(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void initContext(Context context) {

    }

    public static void openUrl(Activity activity, String path) {
        NavigationHelper.writeData(activity, path);
    }

    public static void openLink(Activity activity, String path) {
        NavigationHelper.handleLink(activity, path);
    }

    /**
     * Returns the same AdManager channel value as getChannel.
     */
    public static String getUserId() {
        return AdManager.getInstance().getChannel();
    }

    public static int getStatusBarHeight(Activity mActivity) {
        return ConfigManager.getInstance().getStatusBarHeight(mActivity.getWindow());
    }

    /**
     * Returns 0 while there is no config model. Otherwise it counts days since the model's
     * register time.
     */
    public static int getRegisterDays() {
        long registerDays = 0L;
        rrubyscj1.AdConfigModel model = AdManager.getInstance().getConfigModel();
        if (model != null) {
            registerDays = daysSince(AdManager.getInstance().getConfigModel().getRegister_time());
            // A count of 0 covers both a register time of today and a failed parse, and either
            // case falls back to the model's own day value.
            if (registerDays <= 0) {
                registerDays = AdManager.getInstance().getConfigModel().getDay();
            }
        }
        // The long is narrowed to int here.
        return (int) registerDays;
    }

    private static boolean isExpired() {
        MMKV mmkv = MMKV.defaultMMKV();
        long expireTime = mmkv.decodeLong(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        long currentTime = System.currentTimeMillis();
        if(currentTime > expireTime){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Only forwards its arguments to NavigationHelper.openTypedPage. No event object is built in
     * this method.
     */
    public static void reportEvent(int eventType, String adId, Activity activity, String type) {
        NavigationHelper.openTypedPage(eventType, adId, activity, type);
    }

    @Nullable
    public static Integer getAdPosition() {
        Integer adPositionType = null;
        // Null, not 0, when the config model is missing, which is why the return type is a boxed
        // Integer.
        rrubyscj1.AdConfigModel model = AdManager.getInstance().getConfigModel();
        if (model != null) {
            adPositionType = model.getAdPositionType();
        }
        return adPositionType;
    }

    /**
     * Reads the turn value from the config model first. It uses a stored preference only when that
     * value is 0 or there is no model.
     */
    public static int getTurn2() {
        int flag = 0;
        if (AdManager.getInstance().getConfigModel() != null) {
            flag = AdManager.getInstance().getConfigModel().getTurn();
        }
        // Zero counts as unset, so a real turn of 0 from the model is always replaced by the
        // stored preference, which itself defaults to 0.
        if (flag == 0) {
            flag = PrefsHelper.getInt(AdManager.getInstance().getContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
        }
        return flag;
    }

    /** 该类型视频（4 激励、5 全屏）当天已看次数 */
    public static int getParamValue(int type) {
        return AdSelector.getDailyCount(type);
    }

    /**
     * Same fallback order as getTurn2: the model's adTurn first, then a stored preference when the
     * value is 0.
     */
    public static int getAdTurn() {
        int adTurn = 0;
        if (AdManager.getInstance().getConfigModel() != null) {
            adTurn = AdManager.getInstance().getConfigModel().getAdTurn();
        }
        if (adTurn == 0) {
            adTurn = PrefsHelper.getInt(AdManager.getInstance().getContext(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
        }
        return adTurn;
    }

    public static void saveParam(String key, String value) {
        NavigationHelper.sendStat(key, value);
    }

    /**
     * Returns false on devices that DeviceUtils does not support, whatever the flag is. Elsewhere
     * it returns the inverse of AdManager.isFtEnabled.
     */
    public static boolean isFtInactive() {
        if (!DeviceUtils.isSupported()) {
            return false;
        }
        return !AdManager.getInstance().isFtEnabled();
    }

    public static void storeString(String data) {
        NavigationHelper.reportEvent(data);
    }

    public static DialogHost createExpressAd() {
        return new RewardAdController();
    }

    public static boolean isValidRatio(long colorInt, double colorDouble) {
        return true;
    }

    public static double computeRatio(float v1, float v2, long v1AsLong, int v2AsInt) {
        return 0.835574119099149;
    }

    public static int getCode() {
        return -1139283369;
    }

    public static int checkCode(int code, boolean flag, String tag) {
        return 988305213;
    }

    public static void onEvent(String key, String value) {

    }

    public static void updateState(float value, boolean flag, long id) {

    }

    /**
     * Builds a JSON object with a type label picked by index and the given class, method and
     * parameter values, then sends it as one simple event through DeviceInfo.
     */
    public static void sendStatistics(int index, String className, String methodName, String paramValue) {
        JSONObject jsonObject = new JSONObject();
        String typeInt;
        // Indexes 0 to 6 each pick their own label, and any other index, negatives included, takes
        // the default label.
        switch (index) {
            case 0:
                typeInt = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 1:
                typeInt = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 2:
                typeInt = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 3:
                typeInt = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 4:
                typeInt = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 5:
                typeInt = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            case 6:
                typeInt = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
            default:
                typeInt = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                break;
        }
        // A failing put is swallowed, so the object may hold only the entries added before the
        // failure.
        try {
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), typeInt);
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), className);
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), methodName);
            jsonObject.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), paramValue);
        } catch (Throwable t) {

        }
        // Sent in every case, even when the object is empty or partly filled.
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), jsonObject);

    }

    /**
     * Returns false when no config model is loaded.
     */
    public static boolean isFirstTierCity() {
        rrubyscj1.AdConfigModel model = AdManager.getInstance().getConfigModel();
        if (model != null) {
            return model.isFirstTierCity();
        }
        return false;
    }

    public static String getAdCode() {
        return AdManager.getInstance().getAppId();
    }

    public static String getChannel() {
        return AdManager.getInstance().getChannel();
    }

    public static String getAppIdentifier() {
        return NavigationHelper.getPlatform();
    }

    public static int getNavigationBarHeight(Activity mActivity) {
        return ConfigManager.getInstance().getStatusBarColor(mActivity.getWindow());
    }

    public static void openDeepLink(Activity activity, String pkgName, String path) {
        NavigationHelper.saveValue(activity, pkgName, path);
    }

    /**
     * Does nothing for a null card. Returns silently, without calling the listener, when any of
     * appName, path or pkName is blank.
     */
    public static void installApp(Context mContext, inbnusf4 adCard, ResultListener cardDownloadListener) {
        if (adCard != null) {
            if(JsonUtils.isBlank(adCard.appName) || JsonUtils.isBlank(adCard.path) || JsonUtils.isBlank(adCard.pkName)){
                return ;
            }
            // DeviceUtils.installApk reports back through the anonymous listener, which logs a
            // success and then passes the result on.
            DeviceUtils.installApk(mContext, adCard.path, new ResultListener() {

                @Override
                public void onResult(int ret) {
                    // Only result 1 produces a report, built from the card's path, package name
                    // and app name through the xsuww4 builder chain.
                    if (ret == 1) {
                        xsuww4 adImpressionLog = xsuww4.create().clone().className(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).methodName(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).platform(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        adImpressionLog.paramValue(String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adCard.path, adCard.pkName, adCard.appName)).report();
                    }
                    // The caller's listener gets every result code, successful or not, as long as
                    // it is not null.
                    if (cardDownloadListener != null) {
                        cardDownloadListener.onResult(ret);
                    }
                }
            });
        }
    }

    /**
     * Parses json into an ltmtlowts7, records deepLink on it as fromUrl and opens uivecnu2 with
     * that object as an extra.
     */
    public static void openAdDetail(Activity activity, String deepLink, String json) {
        try {
            JSONObject object2 = new JSONObject(json);
            ltmtlowts7 adDetail = new ltmtlowts7();
            adDetail.jsonToObject(object2);
            adDetail.fromUrl = deepLink;
            Intent i = new Intent();
            i.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adDetail);
            i.setClass(activity, uivecnu2.class);
            // Any exception, such as invalid JSON or a failed start, is caught and dropped, so in
            // that case no screen opens and no error reaches the caller.
            activity.startActivity(i);
        } catch (Exception e) {
        }

    }

    public static String resolvePath(Activity mActivity, String path) {
        return NavigationHelper.convertValue(mActivity, path);
    }

    public static void showDialog(Activity mActivity, String dialogContent, String ok, String cancel, String platformId) {
        NavigationHelper.openLiveStub(mActivity, dialogContent, ok, cancel, platformId);
    }

    public static void trackEvent(String event) {
        vdu4.㷏().㾃(event);
    }

    /**
     * Returns true only when the package manager holds info for packageName.
     */
    public static boolean isAppInstalled(Activity mActivity, String packageName, String apkPath) {
        PackageInfo info = null;
        try {
            // When the package is absent, getPackageInfo throws NameNotFoundException, which is
            // logged and leaves info null.
            info = mActivity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        boolean ret = false;

        if (info != null) {
            ret = true;
        }

        return ret;
    }

    public static String getAdLocation() {
        return AdManager.getInstance().getDeviceId();
    }

    /**
     * Maps AdManager.isFtEnabled to 1 for true and 0 for false.
     */
    public static int getBlockedFlag() {
        return AdManager.getInstance().isFtEnabled() ? 1 : 0;
    }

    public static String getCacheDir() {
        return NavigationHelper.getAppKey();
    }

    /**
     * Prefers the raw config held by AdManager and reads a string from the default MMKV store only
     * when that is null or empty.
     */
    public static String getCachedString() {
        try {
            String result = AdManager.getInstance().getRawConfig();
            if (TextUtils.isEmpty(result)) {
                MMKV kv = MMKV.defaultMMKV();
                result = kv.decodeString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            // Can still return null when both sources are empty.
            return result;
        } catch (Exception e) {
            // Any failure, such as MMKV not yet initialised, gives null instead of throwing.
            return null;
        }
    }

    /**
     * Copies the six values into a uiiko4 log object and hands it to the EventDispatcher
     * singleton.
     */
    public static void submitReport(String adCode, String componentId, String className, String methodName, String platformId, String paramValue) {
        uiiko4 adImpressionLog = new uiiko4();
        adImpressionLog.setCode(adCode);
        adImpressionLog.setCodeId(componentId);
        adImpressionLog.setClassName(className);
        adImpressionLog.setMethodName(methodName);
        adImpressionLog.setPlatform(platformId);
        // A null paramValue is sent as an empty string. The other fields are passed through
        // unchanged, null included.
        adImpressionLog.setParamValue(paramValue == null ? "" : paramValue);
        EventDispatcher.getInstance().dispatch(adImpressionLog);
    }

    /**
     * Returns null when there is no config model. Otherwise it formats the register time with the
     * caller's pattern in the default time zone.
     */
    public static String formatRegisterTime(String timeFormat) {
        if (AdManager.getInstance().getConfigModel() != null) {
            long timeStamp = AdManager.getInstance().getConfigModel().getRegister_time();
            Date date = new Date(timeStamp);
            // 定义一个 SimpleDateFormat 对象，用于将时间戳转换为日期字符串
            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
            // 输出日期字符串
            return sdf.format(date);
        } else {
            return null;
        }
    }

    /**
     * Maps AdManager.isAdEnabled to 1 for true and 0 for false.
     */
    public static int getLoginFlag() {
        return AdManager.getInstance().isAdEnabled() ? 1 : 0;
    }

    public static boolean isStatusBarVisible(Activity mActivity) {
        return ConfigManager.getInstance().isLightStatusBar(mActivity.getWindow());
    }

    public static void showAd(Activity mActivity, boolean is_light_mode, String status_bar_color, boolean activity_transparency) {
        DeviceUtils.setStatusBarStyle(mActivity, is_light_mode, status_bar_color, activity_transparency);
    }

    public static void setAdListener(AdChannelBase listener) {
        AdManager.getInstance().setPromotionCallback(listener);
    }

    /**
     * Returns 0 when the config model is missing, the same value as a register time at the epoch.
     */
    public static long getRegisterTime() {
        rrubyscj1.AdConfigModel model = AdManager.getInstance().getConfigModel();
        if (model != null) {
            return model.getRegister_time();
        }
        return 0;
    }

    /**
     * Starts from the caller's JSON, or from an empty object when dataJson is null or empty. It
     * then adds ext info, network type, a DeviceUtils value, the settings id, manufacturer, model,
     * OS release, model id and screen density, and returns the encoded result.
     */
    public static String buildRequestJson(String dataJson) {
        JSONObject data = null;
        try {
            if (!DeviceUtils.isNullOrEmpty(dataJson)) {
                // If dataJson is not valid JSON this throws before data is assigned, so data stays
                // null and null is what reaches FileUtils.encode.
                data = new JSONObject(dataJson);
            } else {
                data = new JSONObject();
            }
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdManager.getInstance().getExtInfo());
            String net = NetworkHelper.getConnectionType(AdManager.getInstance().getContext().getApplicationContext());
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), net);
            String timeZone = DeviceUtils.getBlankValue(AdManager.getInstance().getContext());
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), timeZone);
            String androidId = DeviceUtils.getSettingsId(AdManager.getInstance().getContext().getApplicationContext());
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), androidId);
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Build.MODEL);
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
            // A null model id is stored as an empty string so the entry is always present.
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), NavigationHelper.getModelId() == null ? "" : NavigationHelper.getModelId());
            float density = DensityUtils.getDensity(AdManager.getInstance().getContext().getApplicationContext());
            data.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), density);
        } catch (JSONException exception) {
            // A failed put after parsing leaves a partly filled object, which is still encoded
            // below.
            exception.printStackTrace();
        }
        return FileUtils.encode(data);
    }

    public static String getAppName() {
        return AdManager.getInstance().getLogTag();
    }

    public static void logEvent(int level, String platformId, String className, Activity activity) {
        NavigationHelper.openPage(level, platformId, className, activity);
    }

    /**
     * Passes type and url as two intent extras and starts ghnufmqdyl7 from the given activity,
     * without catching errors.
     */
    public static void openPlayerActivity(Activity activity, int type, String url) {
        Intent i = new Intent();
        i.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), type);
        i.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), url);
        i.setClass(activity, ghnufmqdyl7.class);
        activity.startActivity(i);
    }



}
