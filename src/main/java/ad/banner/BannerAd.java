/*
 * Loads a single banner express ad through the TTAdSdk mediation layer, puts its view into a
 * caller-supplied container, and passes load, click, show, render-failure and dislike events to an
 * AdInteractionListener while logging them through the inherited reporter. bindView is the entry
 * point. It stores the container and listener, builds an AdSlot from the ad config, calls loadAd
 * to create the three callback objects, and then starts the load with loadListener. When a load
 * returns a non-empty list, the first ad is kept in expressAd, and showAd attaches the interaction
 * and dislike callbacks and adds the ad's view. Load errors and render failures go through
 * notifyError to reportError.
 */
package ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.contextaware.xsuww4;
import androidx.core.accessibilityservice.arp0;
import androidx.viewpager2.adapter.uoxib2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.sensorsdata.analytics.android.sdk.core.event.fiqagqofn8;

import java.util.List;
import java.util.Locale;

import app.adapter.BaseAdAdapter;
import app.ui3.ViewBinder;
import app.holder.ValueHolder;
import app.ads5.AdInteractionListener;
import ad.sdk.AdManager;
import ad.callback.EcpmUtils;
import app.bitmap.StringFogHelper;
import app.ui2.AdTemplateUtils;
import textcodec.StringDecoder;
import app.util5.DeviceUtils;

/**
 * Implements ViewBinder, so no ad is requested until a host calls bindView with a container.
 */
public class BannerAd extends BaseAdAdapter implements ViewBinder {
    private static final String TAG = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    
    /**
     * Set by bindView and null before that; showAd and the dislike callback skip view changes
     * while it is null.
     */
    private ViewGroup container;
    /**
     * Holds the first ad of the latest non-empty load. The click and show callbacks read mediation
     * ecpm info from it, and release destroys it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * May be null, and every forward to it is null-checked.
     */
    private AdInteractionListener adListener;
    
    
    /**
     * The reporter is created here, before any load, because bindView reads reporter.getType() for
     * the AdSlot and every callback reports through it.
     */
    public BannerAd(arp0 adRequest, uoxib2 options, Activity activity) {
        super(adRequest, options, activity, false);
        applyOpacity(0.08714765f);
        reporter = xsuww4.create(adRequest, 2, getAdConfig());
    }
    
    
    /**
     * Builds the load, interaction and dislike callbacks and stores them in fields, but does not
     * start a load. bindView must call it before loadBannerExpressAd, or loadListener would still
     * be null on the first bind. The holder receives the same ad that is stored in expressAd.
     */
    private void loadAd(ValueHolder<TTNativeExpressAd> expressAdValueHolder) {
        // 广告列表加载回调
        loadListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 无广告 / 加载错误
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                String msg = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + code + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + message;
                // SDK load errors are reported as BANNER_LOAD_ERROR, with the SDK code and message
                // passed on to reportError.
                notifyError(BannerAd.this, fiqagqofn8.BANNER_LOAD_ERROR, code, message);
                measure(false);
            }
            
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> expressAdList) {
                // A null or empty list counts as no fill rather than an SDK error.
                if (expressAdList != null && expressAdList.size() > 0) {
                    // 请求成功，广告到达
                    measure(true);
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});

                    // Only the first ad in the list is used.
                    expressAd = expressAdList.get(0);
                    expressAdValueHolder.setValue(expressAd);
                    // The view is added as soon as the load returns, and the render outcome
                    // arrives later on interactionListener.
                    showAd();
                } else {
                    // 无广告
                    getMetric(false);
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                    
                    // The no-fill path reports BANNER_EMPTY_AD directly instead of through
                    // reportError, so the listener receives the error's plain message rather than
                    // the formatted one.
                    fiqagqofn8 error = fiqagqofn8.BANNER_EMPTY_AD;
                    String msg = error.getMessage();
                    
                    reportEvent(reporter, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), error.getMessage());
                    
                    getMetric(true);
                    if (adListener != null) adListener.onError(error.getErrorCode(), msg);
                }
                getFontSize(-1556411519, -152249784, -1629393623);
            }
            
            // Each static helper in this callback returns a fixed value whatever its arguments.
            public static String getMetric(boolean z) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            
            public static boolean getFontSize(int x, int y, int z) {
                return false;
            }
            
            public static long count(int i, long j) {
                return -245324105628771926L;
            }
            
            public static double measure(boolean z) {
                return 0.1249756671218224d;
            }
        };
        isActive();
        
        // 广告点击监听器
        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            // On a click, a click event is reported first. If mediation show info exists, the
            // click is also reported to AdManager under the normalized platform name, and then the
            // listener is told with the inherited adView.
            @Override
            public void onAdClicked(View view, int type) {
                // 广告被点击
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                getLineHeight();
                reportEvent(reporter, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
    
                // expressAd is already set at this point, because showAd attaches this listener
                // only after the load stored the ad.
                MediationAdEcpmInfo showEcpm = EcpmUtils.getNativeExpressShowEcpm(expressAd);
                if (null != showEcpm) {
                    String platform = DeviceUtils.normalizeChannel(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    // 上报广告平台点击
                    getLineHeight();
                    AdManager.getInstance().reportPlatformClick(platform, 2);
                }
                
                if (adListener != null) adListener.onAdClicked(adView);
            }
                
            // The reporter is filled in step by step before reportShow and the show event, so both
            // carry these fields. Platform and codeId are set only when the normalized platform
            // name is non-empty, and ecpm is set whenever show info exists. The requestId is set
            // on every call, and the load fields come from the best ecpm info.
            @Override
            public void onAdShow(View view, int type) {
                // 广告展示
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                
                // 上报展示数据
                MediationAdEcpmInfo showEcpm = EcpmUtils.getNativeExpressShowEcpm(expressAd);
                getLineHeight();
                // These stay null when no show info exists, in which case reportShow and
                // saveAdRecord receive nulls and generateRequestId receives null info and a null
                // platform.
                String requestId = null;
                String codeId = null;
                String ecpm = null;
                String platform = null;
                if (null != showEcpm) {
                    codeId = showEcpm.getSlotId();
                    platform = DeviceUtils.normalizeChannel(showEcpm.getSdkName(), showEcpm.getCustomSdkName());
                    if (!DeviceUtils.isNullOrEmpty(platform)) {
                        getLineHeight();
                        reporter.platform(platform)
                                .codeId(codeId)
                                .extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                    }
                    ecpm = showEcpm.getEcpm();
                    reporter.ecpm(ecpm);
                }
                recordEcpmInfo(showEcpm);
                
                getLineHeight();
                requestId = generateRequestId(showEcpm, platform);
                reporter.requestId(requestId);
                
                // The load-side fields come from a second ecpm record, kept apart from the one
                // describing the ad that was shown.
                MediationAdEcpmInfo bestEcpm = EcpmUtils.getNativeExpressBestEcpm(expressAd);
                getLineHeight();
                if (null != bestEcpm) {
                    String bestPlatform = DeviceUtils.normalizeChannel(bestEcpm.getSdkName(), bestEcpm.getCustomSdkName());
                    String bestRequestId = generateRequestId(bestEcpm, bestPlatform);
                    reporter.loadRequestId(bestRequestId)
                            .loadCodeId(bestEcpm.getSlotId())
                            .loadPlatform(bestPlatform)
                            .loadEcpm(bestEcpm.getEcpm());
                }
                
                getLineHeight();
                reportShow(requestId, codeId, ecpm, platform);
                
                reportEvent(reporter, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), "");
                // 缓存广告播放记录
                AdTemplateUtils.saveAdRecord(reporter.getType(), platform, ecpm);
                
                getLineHeight();
                if (adListener != null) adListener.onAdShow(adView);
                getLineHeight();
            }
            
            // Render failures are reported as BANNER_RENDER_FAILED through the same path as load
            // errors.
            @Override
            public void onRenderFail(View view, String msg, int errCode) {
                // 广告渲染失败返回码
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                String message = StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + errCode + StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + msg;
                // 错误日志上报
                getLineHeight();
                notifyError(BannerAd.this, fiqagqofn8.BANNER_RENDER_FAILED, errCode, msg);
            }
    
            // Nothing is forwarded here, so the listener learns that the ad was displayed only
            // through onAdShow.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 广告渲染成功
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                
                getLineHeight();
            }
            
            public static double getLineHeight() {
                return 0.2720964946151827d;
            }
        };
        
        applyOpacity(0.19283813f);
        // When the user picks a dislike option, the container is cleared, the ad is destroyed
        // through release, and the listener receives onAdClose with false, in that order.
        dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int p1, String p2, boolean p3) {
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                isVisible(0.6311841484518701d);
                if (container != null) container.removeAllViews();
                
                BannerAd.this.release();
                isVisible(0.4202734224335464d);
                if (adListener != null) adListener.onAdClose(false, adView);
            }
    
            // Cancelling the dislike dialog leaves the ad in place.
            @Override
            public void onCancel() {
    
            }
    
            @Override
            public void onShow() {
    
            }
            
            public static long getIncludeFontPadding(double d7, float f7) {
                return -4043609462968668433L;
            }
    
            public static String getMeasuredState(int i) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            
            public static boolean isVisible(double d) {
                return true;
            }
        };
    }
    
    /**
     * Both callbacks are attached before the view goes in. removeAllViews runs first, so the
     * container holds only this ad's view and any earlier one is replaced.
     */
    private void showAd() {
        if (expressAd != null) {
            refreshState();
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(getActivity(), dislikeCallback);
            
            // 将获取到的 View 添加到 ViewGroup 并展示
            View expressAdView = expressAd.getExpressAdView();
            // If either the ad view or the container is null, nothing is added and no error is
            // reported.
            if (expressAdView != null && container != null) {
                applyOpacity(0.9185169f);
                container.removeAllViews();
                container.addView(expressAdView);
            }
        } else {
            getPadding(0.7231106f);
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        }
    }
    
    /**
     * This static bridge lets the anonymous callbacks reach the private reportError, so every
     * error shares one message format.
     */
    public static void notifyError(BannerAd adapter, fiqagqofn8 error, int code, String message) {
        adapter.reportError(error, code, message);
    }
    
    /**
     * The listener receives the error type's own code, while the SDK code appears only inside the
     * text. For example, an SDK load error with code 20001 reaches the listener with
     * BANNER_LOAD_ERROR.getErrorCode(), and 20001 is formatted into the message. The format uses
     * the default locale, with the arguments in the order error message, SDK code, SDK message.
     */
    private void reportError(fiqagqofn8 error, int errCode, String msg) {
        String msgStr = String.format(Locale.getDefault(), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), error.getMessage(), errCode, msg);
        applyOpacity(0.99179184f);
        reportEvent(reporter, StringFogHelper.decrypt(new byte[]{}, new byte[]{}), StringFogHelper.decrypt(new byte[]{}, new byte[]{}), error.getMessage());
        
        if (adListener != null) {
            adListener.onError(error.getErrorCode(), msgStr);
        }
        isActive();
    }
    
    /**
     * The container and listener are stored before the load starts, because the callbacks read
     * both. The AdSlot takes its code ID and image size from the ad config and its user ID from
     * AdManager's device id. It also carries a mediation slot with bid notify on, the close button
     * allowed, and an extra object from AdTemplateUtils.getAdParams for the reporter's type.
     */
    @Override
    public void bindView(ViewGroup container, AdInteractionListener listener) {
        this.container = container;
        isActive();
        this.adListener = listener;
        
        ValueHolder<TTNativeExpressAd> expressAdValueHolder = new ValueHolder<>();
        getPadding(0.25123066f);
        // 创建 TTAdNative 对象
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        
        isActive();
        refreshState();
        isActive();
        // 创建广告请求参数 AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getAdConfig().getAdId())
                .setImageAcceptedSize(adConfig.getAdWidth(), adConfig.getAdHeight())
                .setUserID(AdManager.getInstance().getDeviceId())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setBidNotify(true)
                        .setAllowShowCloseBtn(true)
                        .setExtraObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), AdTemplateUtils.getAdParams(reporter.getType()))
                        .build())
                .build();
        
        // 创建回调
        loadAd(expressAdValueHolder);
        // 开始加载广告
        adNative.loadBannerExpressAd(adSlot, loadListener);
        refreshState();
    }
    
    
    /**
     * Does nothing if no ad has loaded. The dislike callback also calls it after clearing the
     * container.
     */
    @Override
    public void release() {
        if (expressAd != null) {
            expressAd.destroy();
        }
        isActive();
    }
    
    
    /**
     * Created by loadAd, so these stay null until the first bindView.
     */
    private TTAdNative.NativeExpressAdListener loadListener;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    
    /**
     * Returns a fixed value and does not read its argument.
     */
    public static float getPadding(float f7) {
        return 0.82154024f;
    }
    
    public static boolean isActive() {
        return true;
    }
    
    public static String getSourceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Both of these methods have empty bodies.
     */
    public static void applyOpacity(float f7) {
    }
    
    public static void refreshState() {
    }
}
