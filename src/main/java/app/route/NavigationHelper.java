/*
 * Static entry points that web and ad modules call for host facts and navigation. Identity values
 * come from the ad SDK's AdManager, page opens funnel through openPage, pop-up ads go through
 * openPopAd, and key-value storage uses the default MMKV instance. openPage picks kycgup1 for type
 * 0 and ExtWebActivity for type 1, and hands any other type to the system browser via handleLink.
 * trackEvent posts to NetworkClient, so a page waiting on a pop-up ad still gets its message if it
 * registers later.
 */
package app.route;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.constraintlayout.core.lhdhsxr5;

import com.alipay.sdk.m.e.PopAdActivity;
import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.tencent.mmkv.MMKV;
import com.valdanor.shortcut.ExtWebActivity;

import org.json.JSONObject;

import ad.sdk.AdManager;
import app.bitmap.StringFogHelper;
import app.file.FileUtils;
import app.net.NetworkClient;
import download.DownloadHelper;
import navigation.ActivityStarter;
import stats.EventReporter;

/**
 * 网页和广告模块要求的跳转与宿主信息：打开网页（H5 页面、外部网页、系统浏览器）、
 * 弹窗广告、下载、网页存储，以及会员 id、token 和签名。
 */
public class NavigationHelper {

    /**
     * Type codes read by openPage; any other value opens the URL in the system browser.
     */
    public static final int PAGE_H5 = 0;
    public static final int PAGE_EXTERNAL = 1;

    // ==================== 宿主信息 ====================

    public static boolean isAdPopEnabled() {
        return AdManager.getInstance().isAdEnabled();
    }

    // 会员 id
    public static String getModelId() {
        return AdManager.getInstance().getAdId();
    }

    // 登录 token
    public static String getAppKey() {
        return AdManager.getInstance().getExtToken();
    }

    // 签名
    public static String transformText(String raw) {
        return FileUtils.hash(raw);
    }

    public static String getPlatform() {
        return AdManager.getInstance().getAppId();
    }

    /**
     * Looks the package up with flags 0, so only NameNotFoundException means not installed; a null
     * activity or empty name returns false without a lookup.
     */
    public static boolean isPackageInstalled(Activity activity, String packageName, String ext) {
        if (activity == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ==================== 打开页面 ====================

    /**
     * 按类型打开网页：0 为带 JS 桥的 H5 页面，1 为外部网页，其余交给系统浏览器。
     * config 是页面配置的 JSON。
     */
    public static void openPage(int type, String url, String config, Activity activity) {
        // A null activity or empty url does nothing and reports no error.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (type == PAGE_H5 || type == PAGE_EXTERNAL) {
            Intent intent = new Intent(activity, type == PAGE_H5 ? kycgup1.class : ExtWebActivity.class);
            // config and url travel as extras under keys from StringFogHelper.decrypt, and the
            // receiving activity has to read the same keys.
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), config);
            intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), url);
            ActivityStarter.startActivity(activity, intent);
        } else {
            handleLink(activity, url);
        }
    }

    // 内部网页
    public static void openMainPage(Activity activity, String url, String params, String title) {
        // Same as openPluginPage: both open the H5 page with a config built from the title alone.
        openPage(PAGE_H5, url, pageConfig(title), activity);
    }

    // X5 内部网页
    public static void openPluginPage(Activity activity, String url, String params, String title) {
        openPage(PAGE_H5, url, pageConfig(title), activity);
    }

    public static void writeData(Activity activity, String url) {
        openPage(PAGE_H5, url, null, activity);
    }

    // 系统浏览器
    public static void handleLink(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Any exception from parsing or starting is swallowed, so a bad link does nothing.
        try {
            ActivityStarter.startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignore) {
        }
    }

    // 按网页给的 JSON（类型、地址、标题）打开页面
    public static void handleJsonAction(Activity activity, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject action = new JSONObject(json);
            // optInt returns 0 for a missing type, so JSON with no type opens the H5 page; invalid
            // JSON is ignored.
            openPage(action.optInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})),
                    action.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{})),
                    pageConfig(action.optString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))),
                    activity);
        } catch (Exception ignore) {
        }
    }

    // 带标题打开网页
    public static void openLiveStub(Activity activity, String url, String title, String extra, String platformId) {
        openPage(PAGE_H5, url, pageConfig(title), activity);
    }

    public static void openTypedPage(int type, String url, Activity activity, String config) {
        openPage(type, url, config, activity);
    }

    // ==================== 弹窗广告 ====================

    public static void openMainPage(int type, String translucent, Activity activity, String adCode) {
        // Only the exact string "1" makes the pop-up translucent; null or any other text gives
        // false.
        openPopAd(activity, adCode, "1".equals(translucent));
    }

    public static void openFromJson(Activity activity, String adCode) {
        openPopAd(activity, adCode, true);
    }

    private static void openPopAd(Activity activity, String adCode, boolean translucent) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PopAdActivity.class);
        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), translucent);
        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adCode);
        ActivityStarter.startActivity(activity, intent);
    }

    // 弹窗广告关闭后通知打开它的网页
    public static void trackEvent(String adCode) {
        // The notification name is a fixed prefix plus adCode, so each pop-up ad has its own
        // channel, and NetworkClient parks the message if the page has not registered yet.
        NetworkClient.getInstance().post(StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + adCode, adCode);
    }

    // ==================== 下载、存储、上报 ====================

    public static void downloadApp(Activity activity, String url, String packageName, String appName, String extraInfo) {
        // An installed app with a launch intent is opened instead of downloaded; an installed app
        // without one, or a failed check, falls through to the download.
        if (isPackageInstalled(activity, packageName, extraInfo)) {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                ActivityStarter.startActivity(activity, launch);
                return;
            }
        }
        DownloadHelper.startDownload(activity, url);
    }

    public static void saveValue(Activity activity, String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String convertValue(Activity activity, String key) {
        // A missing key reads as an empty string rather than null.
        return MMKV.defaultMMKV().decodeString(key, "");
    }

    public static void sendStat(String key, String value) {
        // Key and value are joined directly, so key "click" with value "1" reports "click1".
        EventReporter.reportEvent(key + value);
    }

    public static void reportEvent(String data) {
        EventReporter.reportEvent(data);
    }

    private static String pageConfig(String title) {
        // The config string is the toString of an lhdhsxr5 with the title set.
        return new lhdhsxr5().setTitle(title).toString();
    }
}
