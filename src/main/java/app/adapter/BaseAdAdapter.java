/*
 * Base for ad adapters. It holds the request, the chosen ad slot and a weak reference to the page,
 * and it shows an optional loading overlay. It also keeps one wjacbwie9 with the code id, eCPM and
 * platform of the ad on display. The constructor fills that record from the slot, and the
 * eCPM-recording and show-reporting methods later overwrite it with values from the mediation SDK
 * or the subclass. Events are reported on a clone of a builder that the subclass supplies. Each
 * alias field or method gives access to one of these members.
 */
package app.adapter;

import android.app.Activity;

import androidx.activity.contextaware.xsuww4;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.lang.ref.WeakReference;

import app.adsdk.AdSdkHolder;
import app.util5.DeviceUtils;

/**
 * 各广告适配器的基类：保存广告请求、选中的代码位与页面，管理加载提示，记下展示中的广告信息并上报事件。
 * 子类沿用了各自的名字称呼同一成员（代码位、请求、上报构建器、广告信息），这里都保留下来，指向同一对象。
 */
public abstract class BaseAdAdapter {
    /**
     * Held weakly, so an adapter that outlives its page does not keep the Activity alive;
     * getActivity can then return null.
     */
    private final WeakReference<Activity> activityRef;
    private final uoxib2 slotConfig;
    private final boolean showLoading;

    /** 广告请求 */
    protected final arp0 adRequest;
    /**
     * adConfig and adSize point to the same request object as adRequest.
     */
    protected final arp0 adConfig;
    protected final arp0 adSize;

    /** 事件上报构建器，由子类创建 */
    protected xsuww4 reporter;
    /**
     * Each builder field starts null and is separate from the others. The subclass assigns the
     * ones it uses, and reportEvent ignores a null builder.
     */
    protected xsuww4 showHelper;
    protected xsuww4 request;
    protected xsuww4 tracker;
    protected xsuww4 trackingBuilder;
    protected xsuww4 statsBuilder;
    protected xsuww4 广告数据结果;

    /** 展示中的广告信息，随回调交给调用方 */
    protected final wjacbwie9 adSource = new wjacbwie9();
    /**
     * Each of these names points to adSource itself, so an update made through any name shows
     * through all of them.
     */
    protected final wjacbwie9 adapter = adSource;
    protected final wjacbwie9 slot = adSource;
    protected final wjacbwie9 ad = adSource;
    protected final wjacbwie9 adResult = adSource;
    protected final wjacbwie9 adData = adSource;
    protected final wjacbwie9 adSlotRef = adSource;
    protected final wjacbwie9 adView = adSource;

    /** 加载提示 */
    protected AdSdkHolder.TaskHandle taskHandle;

    public BaseAdAdapter(arp0 request, uoxib2 config, Activity activity, boolean showLoading) {
        this.adRequest = request;
        this.adConfig = request;
        this.adSize = request;
        this.slotConfig = config;
        this.activityRef = new WeakReference<>(activity);
        this.showLoading = showLoading;
        // A null slot leaves the code id and platform null until recordEcpm or a show report fills
        // them.
        if (config != null) {
            adSource.setCodeId(config.getAdId());
            adSource.setPlatform(config.getChannel());
        }
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    /** 选中的代码位 */
    public uoxib2 getConfig() {
        return slotConfig;
    }

    /**
     * This getter and the other slot getters all return the same slotConfig object.
     */
    public uoxib2 getPosition() {
        return slotConfig;
    }

    public uoxib2 getAdConfig() {
        return slotConfig;
    }

    public uoxib2 getAdRequest() {
        return slotConfig;
    }

    public uoxib2 getSlotConfig() {
        return slotConfig;
    }

    public uoxib2 getSlotInfo() {
        return slotConfig;
    }

    /** 开始加载：需要时在页面上盖一层加载提示，展示或出错时由子类移除 */
    protected void prepareLoad() {
        // Releases any overlay from an earlier load first, so repeated loads never leave two
        // overlays up at once.
        if (taskHandle != null) {
            taskHandle.release();
            taskHandle = null;
        }
        Activity activity = getActivity();
        // No overlay is shown when loading was not requested or the page is gone; taskHandle then
        // stays null.
        if (showLoading && activity != null) {
            taskHandle = AdSdkHolder.getInstance().createTaskHandle(activity);
            taskHandle.start();
        }
    }

    protected void resetState() {
        prepareLoad();
    }

    /** 记下展示广告的 ecpm、代码位与平台 */
    protected void recordEcpm(MediationAdEcpmInfo info) {
        // A null info keeps the values already recorded.
        if (info == null) {
            return;
        }
        adSource.setEcpm(info.getEcpm());
        adSource.setCodeId(info.getSlotId());
        // The platform is derived from the SDK name and the custom SDK name, and it replaces the
        // channel set from the slot.
        adSource.setPlatform(DeviceUtils.normalizeChannel(info.getSdkName(), info.getCustomSdkName()));
    }

    /**
     * This method and the next three each pass info straight to recordEcpm.
     */
    protected void recordEcpmInfo(MediationAdEcpmInfo info) {
        recordEcpm(info);
    }

    protected void applyEcpmInfo(MediationAdEcpmInfo info) {
        recordEcpm(info);
    }

    protected void applyEcpm(MediationAdEcpmInfo info) {
        recordEcpm(info);
    }

    protected void saveEcpmInfo(MediationAdEcpmInfo info) {
        recordEcpm(info);
    }

    /** 一次展示的请求号：平台加聚合 SDK 给出的请求号 */
    protected String buildRequestId(MediationAdEcpmInfo info, String platform) {
        // A null info counts as having no show id, which gives an empty request id.
        return buildRequestId(platform, info == null ? null : info.getRequestId());
    }

    protected String generateRequestId(MediationAdEcpmInfo info, String platform) {
        return buildRequestId(info, platform);
    }

    /** 一次展示的请求号：平台加展示号 */
    protected String buildRequestId(String platform, String showId) {
        // An empty show id gives "". Platform "chA" with show id "abc" gives "chA_abc", and an
        // empty platform gives just "abc".
        if (DeviceUtils.isNullOrEmpty(showId)) {
            return "";
        }
        return DeviceUtils.isNullOrEmpty(platform) ? showId : platform + "_" + showId;
    }

    protected String buildShowKey(String platform, String showId) {
        return buildRequestId(platform, showId);
    }

    protected String buildShowId(String platform, String showId) {
        return buildRequestId(platform, showId);
    }

    protected String buildId(String platform, String showId) {
        return buildRequestId(platform, showId);
    }

    /** 广告已展示：记下代码位、ecpm 与平台，交给回调方 */
    protected void reportAdShown(String requestId, String codeId, String ecpm, String platform) {
        // Only non-empty values overwrite, so a report with missing fields keeps what the
        // constructor or recordEcpm stored.
        if (!DeviceUtils.isNullOrEmpty(codeId)) {
            adSource.setCodeId(codeId);
        }
        if (!DeviceUtils.isNullOrEmpty(ecpm)) {
            adSource.setEcpm(ecpm);
        }
        if (!DeviceUtils.isNullOrEmpty(platform)) {
            adSource.setPlatform(platform);
        }
    }

    protected void reportAdShow(String requestId, String codeId, String ecpm, String platform) {
        reportAdShown(requestId, codeId, ecpm, platform);
    }

    protected void reportShow(String requestId, String codeId, String ecpm, String platform) {
        reportAdShown(requestId, codeId, ecpm, platform);
    }

    protected void notifyAdShown(String requestId, String codeId, String ecpm, String platform) {
        reportAdShown(requestId, codeId, ecpm, platform);
    }

    protected void sendImpression(String requestId, String codeId, String ecpm, String platform) {
        reportAdShown(requestId, codeId, ecpm, platform);
    }

    protected void reportShowEvent(String requestId, String codeId, String ecpm, String platform) {
        reportAdShown(requestId, codeId, ecpm, platform);
    }

    /**
     * Click reports make the same record update as show reports.
     */
    protected void reportClickAd(String requestId, String codeId, String ecpm, String platform) {
        reportAdShown(requestId, codeId, ecpm, platform);
    }

    /** 上报一条广告事件：事件名、动作与附言，连同构建器里已记下的广告信息 */
    protected void reportEvent(xsuww4 builder, String event, String action, String message) {
        if (builder == null) {
            return;
        }
        // The event name, action and message are set on builder.clone() rather than on the shared
        // builder, which other events reuse.
        builder.clone().className(event).methodName(action).paramValue(message).report();
    }

    protected void reportAdEvent(xsuww4 builder, String event, String action, String message) {
        reportEvent(builder, event, action, message);
    }

    protected void reportStatus(xsuww4 builder, String event, String action, String message) {
        reportEvent(builder, event, action, message);
    }

    protected void trackEvent(xsuww4 builder, String event, String action, String message) {
        reportEvent(builder, event, action, message);
    }

    protected void track(xsuww4 builder, String event, String action, String message) {
        reportEvent(builder, event, action, message);
    }

    protected void 长度(xsuww4 builder, String event, String action, String message) {
        reportEvent(builder, event, action, message);
    }
}
