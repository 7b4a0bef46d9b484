/*
 * Static helpers for splash ads: pass-throughs to ViewOverlay, plus two collectors that build a
 * map tagged with a 0 or 1 flag from a template switch in AdManager's config, adding activity or
 * view data from ViewInfoCollector only when the switch is on. SplashAdController uses
 * collectAdInfo to attach view details to its show statistics.
 */
package app.diagnostics;

import android.app.Activity;
import android.view.View;

import androidx.databinding.udyvb5;

import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;

import java.util.HashMap;
import java.util.Map;

import ad.sdk.AdManager;
import app.bitmap.StringFogHelper;
import app.loader.ViewOverlay;
import evrivia.ViewInfoCollector;

/**
 * 开屏广告工具类
 */

public class SplashAdUtils {

    // 判断是否可以显示开屏广告
    public static boolean canShowSplash(Activity activity) {
        return ViewOverlay.isSpecialActivity(activity);
    }

    // 添加ViewOverlay
    public static void bindView(Activity activity, View view) {
        ViewOverlay.addOverlay(activity, view);
    }

    // 移除ViewOverlay
    public static void unbindView(Activity activity, View view) {
        ViewOverlay.removeOverlay(activity, view);
    }

    /**
     * 判断云控模板配置开关是否开启
     */
    private static boolean isTemplateEnabled() {
        // Returns false when the config model or its template is missing; otherwise true only when
        // the template's aci equals the decrypted constant.
        rrubyscj1.AdConfigModel adConfigModel = AdManager.getInstance().getConfigModel();
        if (adConfigModel == null) {
            return false;
        }
        udyvb5 template = adConfigModel.getTemplate();
        if (template == null) {
            return false;
        }
        String aci = template.getAci();
        boolean isOpenAll = StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(aci);
        return isOpenAll;
    }

    // 判断Activity并获取application_id
    public static Map<String, Object> collectActivityInfo(Activity activity, String platform) {
        Map<String, Object> appInfo = new HashMap<>();
        boolean isTemplateEnabled = isTemplateEnabled();
        // With the switch off the map holds only the flag set to 0 and no activity data is
        // gathered.
        if (!isTemplateEnabled) {
            appInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
            return appInfo;
        }
        appInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 1);
        Map<String, Object> activityData = ViewInfoCollector.collectActivityData(activity, platform);
        // A null result leaves just the flag at 1; since putAll runs after the flag is stored, a
        // collected entry with the same key would overwrite it.
        if (activityData != null) {
            appInfo.putAll(activityData);
        }
        return appInfo;
    }
    // 收集广告信息
    public static Map<String, Object> collectAdInfo(View view, String platform) {
        Map<String, Object> adInfo = new HashMap<>();
        boolean isTemplateEnabled = isTemplateEnabled();
        // Follows the same rules as collectActivityInfo but collects from the given view; each
        // call returns a new HashMap.
        if (!isTemplateEnabled) {
            adInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
            return adInfo;
        }
        adInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 1);
        Map<String, Object> adInfoData = ViewInfoCollector.collectViewData(view, platform);
        if (adInfoData != null) {
            adInfo.putAll(adInfoData);
        }
        return adInfo;
    }
}
