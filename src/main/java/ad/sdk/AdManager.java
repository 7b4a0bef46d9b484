package ad.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.accessibilityservice.vrniajo4;
import androidx.cradview.widget.jbebveku3;
import androidx.interpolator.view.animation.nqaabsbej2;
import androidx.loader.content.ych9;

import com.alipay.sdk.m.habit.bxs7;
import com.anythink.core.api.ATSDK;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.android.openliveplugin.process.server.wecuumhs3;
import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;
import com.bytedance.android.openliveplugin.stub.activity.uoauaabf6;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sensorsdata.analytics.android.autotrack.core.business.vdu4;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.crypto.AdChannelBase;

import app.bitmap.StringFogHelper;

import app.dns.HttpDnsClient;

import app.guide.GuideManager;
import app.guide.PrefsHelper;

import storage.CpuFileFilter;

import app.file.FileUtils;

import app.ads7.LogReporter;

import app.jsbridge.UserInfo;

import app.ads10.AdSdkInitializer;

import app.callback.AdRequestCallback;

import app.sync.ClockSync;

import app.adsdk.AdSdkHolder;

import app.widget.LoadingViewFactory;

import app.diagnostics.RemoteStrings;

import app.startup.X5Initializer;

import app.device2.DeviceInfo;

import app.env.EnvironmentInspector;

import app.json2.JsonUtils;

import app.ads.fullscreen.VersionHelper;

import app.stats.AdStatsManager;

import app.config3.AdConfig;

import app.util5.DeviceUtils;

import app.thread.ThreadHelper;

import ads3.AdSelector;

/**
 * Core manager for the ad SDK. Handles initialization, remote configuration,
 * ad platform loading, and device reporting.
 *
 * Key methods:
 * - init(): initial SDK setup
 * - initSdk(): set up core components
 * - registerAndLoad(): load ad configuration and platforms
 * - isAdEnabled(): check if advertising features are toggled on
 * - isFtEnabled(): check if a specific feature flag is enabled
 */
public class AdManager {

    private static volatile AdManager instance;

    private Application application;
    public AdConfig config;
    private rrubyscj1.AdConfigModel configModel;
    private uoauaabf6 adSource;
    private AdSdkInitializer adLoader;

    private final List<ad.listener.AdListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean ready;
    private boolean sdkReady;
    private boolean initialized = false;
    private boolean sdkInited = false;
    private boolean requesting = false;

    private String cachedDeviceId;
    private String rawConfig;
    private int statusCode;
    private final AtomicBoolean clicked = new AtomicBoolean();
    private boolean reported;

    private UserInfo userInfo;
    private Runnable readyCallback;
    private AdChannelBase platformChecker;

    private static final String promotionSentKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    private static final String preferenceKey = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    public AdManager() {
    }

    /**
     * Singleton accessor. Thread-safe lazy initialization.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Initialize the ad SDK.
     */
    public void init(Application app, AdConfig config, ad.listener.AdListener listener) {
        this.initialized = true;
        this.adLoader = new AdSdkInitializer(app);
        if (!sdkInited) {
            initSdk(app, config);
        }
        addListener(listener);
        startSdkServices();
    }

    /**
     * Initialize core SDK components.
     */
    public void initSdk(Application app, AdConfig adConfig) {
        if (sdkInited) {
            return;
        }
        this.application = app;
        this.config = adConfig;
        this.userInfo = new UserInfo();

        MMKV.initialize(app);
        AdStatsManager.getInstance().init(app);
        AdSdkHolder.setLoadingViewFactory(new LoadingViewFactory());
        RemoteStrings.loadTable(app);

        this.sdkInited = true;
        this.ready = true;
    }

    /**
     * Register a listener and load the ad configuration and platforms.
     */
    public void registerAndLoad(ad.listener.AdListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }

        rrubyscj1.AdConfigModel model = getInstance().getConfigModel();
        if (model != null) {
            loadAdsIfNeeded();
        } else {
            startSdkServices();
        }
    }

    /**
     * Check whether advertising features are enabled (aft flag in config).
     */
    public boolean isAdEnabled() {
        if (!verifySign()) return false;
        return isAftFlagOn(configModel.getAft());
    }

    /**
     * Check whether a specific feature flag (ft) is enabled.
     */
    public boolean isFtEnabled() {
        if (!verifySign()) return false;
        return isFtFlagOn(configModel.getFt());
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getVersionCode() {
        return 4525;
    }

    public ych9 getLoader() {
        return null;
    }

    public int getStatusCode() {
        return statusCode;
    }

    // --- Setters ---

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    public void setAdSource(uoauaabf6 ad) {
        this.adSource = ad;
    }

    public void setPromotionCallback(AdChannelBase checker) {
        if (MMKV.defaultMMKV().decodeBool(promotionSentKey)) {
            if (checker != null) checker.callback();
        } else {
            this.platformChecker = checker;
        }
    }

    public void setReadyCallback(Runnable callback) {
        this.readyCallback = callback;
    }

    // --- Getters ---

    public Context getContext() {
        return application;
    }

    public jbebveku3 getLocalConfig() {
        if (ready && config != null) return config.getRule();
        return null;
    }

    public String getChannel() {
        if (configModel != null && !DeviceUtils.isNullOrEmpty(configModel.getChannel())) {
            return configModel.getChannel();
        }
        return getChannelName();
    }

    public String getChannelName() {
        if (config != null && !DeviceUtils.isNullOrEmpty(config.getTitle())) {
            return config.getTitle();
        }
        return null;
    }

    public String getAppId() {
        if (configModel != null && configModel.getAppId() > 0) {
            return configModel.getAppId() + "";
        }
        return getAppIdFromConfig();
    }

    public String getAppIdFromConfig() {
        if (config != null && !DeviceUtils.isNullOrEmpty(config.getReferrer())) {
            return config.getReferrer();
        }
        return null;
    }

    public String getAppKey() {
        if (config != null && !DeviceUtils.isNullOrEmpty(config.getPath())) {
            return config.getPath();
        }
        return null;
    }

    public String getAdId() {
        if (adSource != null && !DeviceUtils.isNullOrEmpty(adSource.getModel().getId())) {
            return adSource.getModel().getId();
        }
        return null;
    }

    public String getExtToken() {
        if (adSource != null && adSource.getExt() != null &&
                !DeviceUtils.isNullOrEmpty(adSource.getExt().getToken())) {
            return adSource.getExt().getToken();
        }
        return null;
    }

    public String getUserId() {
        if (config != null && !DeviceUtils.isNullOrEmpty(config.getTag())) {
            return config.getTag();
        }
        return null;
    }

    /**
     * Returns the device id, resolving and caching it on first use.
     */
    public String getDeviceId() {
        if (DeviceUtils.isNullOrEmpty(cachedDeviceId)) {
            try {
                if (application != null) {
                    synchronized (this) {
                        cachedDeviceId = DeviceUtils.getDeviceId(application);
                    }
                }
            } catch (Exception e) {
            }
        }
        return cachedDeviceId;
    }

    public rrubyscj1.AdConfigModel getConfigModel() {
        return configModel;
    }

    public uoauaabf6 getAdSource() {
        return adSource;
    }

    public TTAdManager getTtAdManager() {
        return TTAdSdk.getAdManager();
    }

    public String getExtInfo() {
        if (userInfo != null) return userInfo.getOaid();
        return null;
    }

    public String getAdTurnRaw() {
        return extractByPattern(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), rawConfig);
    }

    public String getRawFt() {
        return extractByPattern(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), rawConfig);
    }

    public String getRawConfig() {
        return rawConfig;
    }

    public String getLogTag() {
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    public boolean isPrivacyAllowed() {
        if (config != null) return config.isEnabled();
        return true;
    }

    /**
     * Reports the click id of the given activity once, off the calling thread.
     */
    public void onActivityClick(Activity activity) {
        if (activity != null && !clicked.get()) {
            ThreadHelper.execute(() -> checkClickAttribution(activity));
        }
    }

    // --- Internal methods ---

    private void initTopOnSdk(rrubyscj1.AdConfigModel model, String appId, String appKey) {
        try {
            Map<String, String> dimensions = model.getDimension();
            if (dimensions != null && !dimensions.isEmpty()) {
                Map<String, String> nonEmpty = new HashMap<>();
                for (Map.Entry<String, String> entry : dimensions.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        nonEmpty.put(entry.getKey(), entry.getValue());
                    }
                }
                if (nonEmpty.size() > 0) {
                    ATSDK.initCustomMap(nonEmpty);
                }
            }
        } catch (Exception e) {
        }

        ATSDK.deniedUploadDeviceInfo(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        ATSDK.integrationChecking(application);
        ATSDK.init(application, appId, appKey);
    }

    private void startSdkServices() {
        LogReporter.initProducer(application);
        HttpDnsClient.setEnabled(isPrivacyAllowed());
        userInfo.load(application, token -> onInitDone(token));
    }

    private void fetchConfig() {
        if (requesting) return;
        requesting = true;
        EventDispatcher.getInstance().fetchNotice(new AdRequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.optJSONObject(StringFogHelper.decrypt(new byte[]{-59, 96, -52, 106, -60}, new byte[]{}));
                    if (data != null) {
                        int type = data.getInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        String content = data.getString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        Intent intent = new Intent(application, bxs7.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), content);
                        intent.putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), type != 0);
                        application.startActivity(intent);
                    }
                } catch (Throwable e) {
                    // ignore
                }
            }

            @Override
            public void onError(int code, String error, String msg) {
            }
        });
    }

    private void onInitDone(String accessToken) {
        LogReporter.addAppTags();
        reportDeviceInfo();
        ClockSync.fetch(application, appLogId -> onAppLogIdReady(appLogId));
    }

    private void onAppLogIdReady(String appLogId) {
        boolean success = initAppLog(appLogId);
        String extInfo = getExtInfo();
        sendActivation(success, extInfo);
    }

    private boolean initAppLog(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        try {
            InitConfig initConfig = new InitConfig(appId, config.getTitle());
            initConfig.setUriConfig(0);
            initConfig.setImeiEnable(false);
            initConfig.setAutoTrackEnabled(false);
            initConfig.setLogEnable(false);
            initConfig.setSerialNumberEnable(false);
            initConfig.setMacEnable(false);
            initConfig.setGaidEnabled(false);
            AppLog.setEncryptAndCompress(true);
            initConfig.setEnablePlay(true);
            BDConvert.getInstance().init(application, AppLog.getInstance());
            AppLog.init(application, initConfig);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public void sendActivation(boolean appLogReady, String extInfo) {
        nqaabsbej2 request = new nqaabsbej2();
        request.setFullAttribute(appLogReady);
        request.setExt(config.getExtras());
        if (!DeviceUtils.isNullOrEmpty(extInfo)) {
            request.setOaid(extInfo);
        }
        EventDispatcher.getInstance().activate(request, new AdRequestCallback() {
            private void handleConfigResponse(final rrubyscj1 result) {
                wecuumhs3 configRequest = new wecuumhs3();
                configRequest.setFt(result.getModel().getFt());
                configRequest.setAft(result.getModel().getAft());
                configRequest.setFtSign(result.getModel().getFtSign());
                configRequest.setTurn(result.getModel().getTurn());
                configRequest.setAdTurn(result.getModel().getAdTurn());

                vrniajo4 sensorTracker = new vrniajo4();
                configRequest.setSensorData(sensorTracker.getTrackSensorData());

                VersionHelper.fillRequest(application, configRequest, result.getModel().getInfos());

                JSONObject configObj = configRequest.toRequestJsonObj();
                EventDispatcher.getInstance().updateFlags(configObj, new AdRequestCallback() {
                    @Override
                    public void onSuccess(String resp) {
                        try {
                            JSONObject rootJson = new JSONObject(resp);
                            JSONObject dataJson = rootJson.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                            if (dataJson != null) {
                                wecuumhs3 updateConfig = JsonUtils.fromJson(dataJson.toString(), wecuumhs3.class);
                                if (updateConfig != null) {
                                    statusCode = updateConfig.getFc();
                                    result.getModel().setFt(updateConfig.getFt());
                                    result.getModel().setAft(updateConfig.getAft());
                                    result.getModel().setFtSign(updateConfig.getFtSign());
                                    result.getModel().setTurn(updateConfig.getTurn());
                                    result.getModel().setAdTurn(updateConfig.getAdTurn());
                                }
                            }
                        } catch (Throwable e) {
                            applyConfigAsync(JsonUtils.toJson(result), result);
                            return;
                        }
                        applyConfigAsync(JsonUtils.toJson(result), result);
                    }

                    @Override
                    public void onError(int errCode, String errName, String errMsg) {
                        String json = JsonUtils.toJson(result);
                        applyConfigAsync(json, result);
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                vdu4.㷏().㭇(application);
                rrubyscj1 result = JsonUtils.fromJson(response, rrubyscj1.class);
                if (result != null && result.getModel() != null && result.getStatus() == 0) {
                    ThreadHelper.execute(() -> handleConfigResponse(result));
                } else {
                    JSONObject errJson = new JSONObject();
                    try {
                        errJson.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        errJson.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), response);
                        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), errJson);
                        LogReporter.reportEvent(errJson);
                    } catch (Exception e) {
                    }
                    dispatchResult(false, -1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    String mockErr = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + response;
                }
                fetchConfig();
            }

            @Override
            public void onError(int code, String error, String msg) {
                String errMsg = error;
                try {
                    JSONObject tags = new JSONObject();
                    errMsg = TextUtils.isEmpty(error) ? msg : error;
                    tags.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), code);
                    tags.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                    DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), tags);
                    LogReporter.reportEvent(tags);
                } catch (Exception igonre2) {
                }
                String detail = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + errMsg;
                dispatchResult(false, -1, errMsg);
                fetchConfig();
            }
        });
    }

    private void applyConfigAsync(String json, rrubyscj1 result) {
        mainHandler.post(() -> applyConfig(json, result));
    }

    private void applyConfig(String json, rrubyscj1 result) {
        this.rawConfig = json;
        this.configModel = result.getModel();
        PrefsHelper.putInt2(application, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), result.getModel().getTurn());
        PrefsHelper.putInt2(application, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), result.getModel().getAdTurn());
        MMKV.defaultMMKV().encode(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json);
        CpuFileFilter.update(result.getModel());
        loadAdsIfNeeded();
        GuideManager.getInstance().scheduleGuide(application);
        reportConfig();
        if (readyCallback != null) {
            readyCallback.run();
        }
        LogReporter.addConfigTags();
    }

    private void checkClickAttribution(Activity activity) {
        if (MMKV.defaultMMKV().getBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false) || clicked.get()) {
            return;
        }
        String clickId = BDConvert.getClickId(activity);
        if (TextUtils.isEmpty(clickId)) {
            return;
        }
        clicked.set(true);
        MMKV.defaultMMKV().putBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), true);
        JSONObject json = new JSONObject();
        try {
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), clickId);
        } catch (Throwable e) {
        }
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json);
    }

    private void loadAdsIfNeeded() {
        if (!isAdEnabled()) {
            dispatchResult(true, 0, null);
            return;
        }
        loadAdPlatforms();
    }

    private void loadAdPlatforms() {
        rrubyscj1.AdConfigModel model = getConfigModel();
        if (model == null) {
            dispatchResult(false, -1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        List<rrubyscj1.PlatformBean> platformList = model.getPlatform();
        if (platformList == null || platformList.isEmpty()) {
            dispatchResult(true, 0, null);
            return;
        }

        boolean isTopon = false;
        if (isAdEnabled()) {
            for (rrubyscj1.PlatformBean plat : platformList) {
                String channel = plat.getChannel();
                if (StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel) || StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(channel)) {
                    String appId = plat.getId();
                    String appKey = plat.getAppKey();
                    initTopOnSdk(model, appId, appKey);
                    isTopon = true;
                    break;
                }
            }
        }

        String platformName = AdSelector.getPlatformId(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        boolean topon = isTopon;
        adLoader.init(config.getTag(), platformName, isPrivacyAllowed(),
                new AdSdkInitializer.InitCallback() {
                    @Override
                    public void onSuccess() {
                        sdkReady = true;
                        dispatchResult(true, 0, null);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        sdkReady = topon;
                        reportAdStatus(topon, code, msg);
                        dispatchResult(topon, code, msg);
                    }
                });
    }

    private void reportConfig() {
        if (configModel != null) {
            int turn = configModel.getTurn();
            int adTurn = configModel.getAdTurn();
            boolean enabled = isFtEnabled();
            boolean enabled2 = isAdEnabled();
            if (!enabled || !enabled2) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), turn);
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adTurn);
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), enabled);
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), enabled2);
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), getAdTurnRaw());
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), getRawFt());
                } catch (Throwable e) {
                }
                Context ctx = AdManager.getInstance().getContext();
                DeviceUtils.putDeviceInfo(ctx, json);
                EnvironmentInspector.fillEnvironmentJson(ctx, json);
                VersionHelper.appendInfo(ctx, json);
                DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json);
            }
        }
    }

    private void reportDeviceInfo() {
        if (reported) {
            return;
        }
        reported = true;
        JSONObject json = new JSONObject();
        try {
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), X5Initializer.isMainProcess(application));
        } catch (Throwable e) {
        }
        DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json);
    }

    public boolean verifySign() {
        if (configModel == null) return false;
        String ft = configModel.getFt();
        String aft = configModel.getAft();
        String sign = configModel.getFtSign();
        String input = getAppKey() + configModel.getAppId() + configModel.getChannel() + ft + aft;
        String signature = FileUtils.hash(input);
        return !TextUtils.isEmpty(signature) && signature.equals(sign);
    }

    private boolean isFtFlagOn(String value) {
        return !TextUtils.isEmpty(value) && value.length() >= 2 && value.charAt(1) == '1';
    }

    private boolean isAftFlagOn(String value) {
        return !TextUtils.isEmpty(value) && value.length() >= 2 && value.charAt(1) == '1';
    }

    private String extractByPattern(String pattern, String str) {
        if (TextUtils.isEmpty(str)) return null;
        try {
            String regex = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + pattern + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            Matcher matcher = Pattern.compile(regex).matcher(str);
            if (matcher.find()) return matcher.group(1);
        } catch (Throwable e) {
        }
        return null;
    }

    private synchronized void addListener(ad.listener.AdListener listener) {
        if (listener == null) return;
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    private synchronized void dispatchResult(boolean success, int code, String message) {
        mainHandler.post(() -> deliverResult(success, code, message));
    }

    private void deliverResult(boolean success, int code, String message) {
        if (listeners.size() > 0) {
            Iterator<ad.listener.AdListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ad.listener.AdListener listener = iterator.next();
                if (success) {
                    listener.onShow();
                } else {
                    listener.onError(code, message);
                }
                iterator.remove();
            }
        }
    }

    private void reportAdStatus(boolean success, int code, String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), isFtEnabled());
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), isAdEnabled());
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), success);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), code);
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), message);
            DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json);
        } catch (Throwable e) {
        }
    }

    public void reportPlatformClick(String className, int requestCode) {
        if (configModel == null || platformChecker == null) {
            return;
        }
        if (!platformChecker.checkAdPlatform(className)) {
            return;
        }
        if (MMKV.defaultMMKV().decodeBool(promotionSentKey)) {
            return;
        }
        if (platformChecker.checkPromotionChannel(configModel.getPlatform_str())) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), className);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), requestCode);
            } catch (Exception e) {
            }
            DeviceInfo.reportSimpleEvent(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), json);
            MMKV.defaultMMKV().encode(promotionSentKey, true);
            platformChecker.callback();
            platformChecker = null;
        }
    }
}
