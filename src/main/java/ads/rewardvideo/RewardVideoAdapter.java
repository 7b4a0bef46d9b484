/*
 * Adapts an AnyThink rewarded-video ad to the app's BaseAdAdapter flow. setCallback and
 * onLookupResult hand this adapter to an AdCache through its load method, and this class supplies
 * the AdCache.Loader side with fetch, which creates and loads an ATRewardVideoAd, and showAd,
 * which checks readiness and plays it. Playing attaches a second listener from
 * createRewardListener. That listener writes network details into the inherited request, reports
 * status and forwards clicks, shows, closes and rewards to the caller's AdInteractionListener. The
 * shared state is request, the inherited taskHandle released by cancelCurrentAd, and an optional
 * loadingDialog. That dialog is started in showAd, shown on play start, hidden on close and
 * released on failure.
 */
package ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.databinding.udyvb5;
import androidx.viewpager2.adapter.uoxib2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.bytedance.android.openliveplugin.stub.activity.rrubyscj1;

import java.util.HashMap;
import java.util.Map;

import app.ads2.AdLog;
import ads3.AdSelector;
import app.ads5.AdInteractionListener;
import app.adapter.BaseAdAdapter;
import app.bitmap.StringFogHelper;
import app.cache3.ResultCallback;
import app.callback.AdCallbackHolder;
import app.dns.callback.DnsCallback;
import app.loader.AdCache;
import app.stats.AdStatsManager;
import app.util5.DeviceUtils;
import ad.sdk.AdManager;
import ui.floating.FloatingViewManager;

// ==================== 激励视频适配器 ====================
@SuppressWarnings("ALL")
public class RewardVideoAdapter extends BaseAdAdapter
        implements DnsCallback, AdCallbackHolder,
        AdCache.Loader<ATRewardVideoAd, AdInteractionListener> {

    /**
     * Tag for every AdLog.log call made with TAG, and the value getTag returns.
     */
    private static final String TAG = "";
    /**
     * Stays null unless showAd's template check passes, which is why every use checks for null
     * first.
     */
    private FloatingViewManager loadingDialog;
    /**
     * Final cache built once in the constructor; both load entry points go through it with this
     * adapter as the loader.
     */
    private final AdCache<ATRewardVideoAd, AdInteractionListener> adPresenter;

    @SuppressWarnings("UnusedDeclaration")
    public RewardVideoAdapter(arp0 adRequest, uoxib2 adapter,
                              Activity contextRef) {
        // The request is assigned next, so nothing that reads it may run inside super.
        super(adRequest, adapter, contextRef, true);
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reassigns the inherited request. fillStatsFromAd, reportStatus and the listener
        // callbacks all read and mutate this single object.
        this.request = xsuww4.create(adRequest, 4,
                this.getAdConfig());
        String slot = this.getAdConfig().getChannel();
        String key = this.getAdConfig().getAdId();
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad id becomes an empty string so the cache always receives a non-null key. The
        // type value 4 matches the one passed to AdSelector.increaseCount on play start.
        this.adPresenter = new AdCache<>(slot, 4,
                key == null ? "" : key);
    }

    @SuppressWarnings("UnusedDeclaration")
    private void fillStatsFromAd(ATAdInfo adInfo) {
        if (adInfo == null) {
            trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (request != null && StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(request.getPlatform())) {
            trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            String subType = DeviceUtils.getSubtypeName(adInfo.getNetworkFirmId());
            if (!DeviceUtils.isNullOrEmpty(subType)) {
                request.platform(subType);
            }
            trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stores the raw ecpm, so a getEcpm of 1.5 gives "1.5" here, while
            // onRewardedVideoAdPlayStart computes 150.0 for the same ad.
            String ecpm = String.valueOf(adInfo.getEcpm());
            request.codeId(adInfo.getNetworkPlacementId())
                    .ecpm(ecpm)
                    .extValue(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    private void cancelCurrentAd() {
        if (taskHandle != null) {
            taskHandle.release();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    private ATRewardVideoExListener createRewardListener(
            final AdInteractionListener listener) {
        return new ATRewardVideoExListener() {

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                // Runs before reportStatus because it mutates request, so the click report carries
                // the network platform, code id and ecpm.
                fillStatsFromAd(adInfo);
                reportStatus(request,
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        "");
                if (listener != null) {
                    listener.onAdClicked(slot);
                    AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
                String thirdPartId = adInfo.getShowId();
                String pName = DeviceUtils
                        .getSubtypeName(adInfo.getNetworkFirmId());
                // buildShowKey combines the subtype name with the SDK show id, so the click and
                // the start of one showing produce the same key.
                String unitId = buildShowKey(pName, thirdPartId);
                AdStatsManager.getInstance().recordDisplay(unitId, 0, pName);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                String thirdPartId = adInfo.getShowId();
                String pName = DeviceUtils
                        .getSubtypeName(adInfo.getNetworkFirmId());
                String platformCodeId = adInfo.getNetworkPlacementId();
                // Scales ecpm by 100 before stringifying. For example, 1.5 becomes "150.0", and
                // that value goes to recordClick and reportShow.
                String ecpm = String.valueOf(adInfo.getEcpm() * 100);
                fillStatsFromAd(adInfo);
                String unitId = buildShowKey(pName, thirdPartId);
                // The show key becomes the request id before reportStatus, so this report and
                // later ones on the same request carry it.
                request.requestId(unitId);
                AdStatsManager.getInstance().recordClick(unitId, 0, ecpm, pName);
                reportStatus(request,
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        "");
                // Counts the start for type 4 whether or not a listener exists. reportShow,
                // however, only runs when there is one.
                AdSelector.increaseCount(4);
                if (listener != null) {
                    reportShow(unitId, platformCodeId, ecpm, pName);
                    listener.onAdShow(slot);
                    AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
                cancelCurrentAd();
                if (loadingDialog != null) {
                    // Shows the dialog created in showAd. It is hidden in onRewardedVideoAdClosed
                    // and released on failure.
                    loadingDialog.show();
                }
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError error,
                                                         ATAdInfo adInfo) {

            }

            @Override
            public void onAgainReward(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error,
                                                    ATAdInfo adInfo) {
                // The SDK error code only ends up inside the formatted message, because
                // notifyError forwards code 12400.
                String errorMsg = String.format(
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        error.getCode(), error.getFullErrorInfo());
                notifyError(12400, errorMsg, listener);
                if (loadingDialog != null) {
                    loadingDialog.release();
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // Releases the task before reporting, as on play start. A close arriving after
                // start simply calls release again on the same handle.
                cancelCurrentAd();
                reportStatus(request,
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                        "");
                if (listener != null) {
                    // Always passes false as the first argument to onAdClose.
                    listener.onAdClose(false, slot);
                    AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
                if (loadingDialog != null) {
                    // Hides rather than releases, so the dialog object stays referenced in
                    // loadingDialog after close.
                    loadingDialog.hide();
                }
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                if (listener != null) {
                    // The listener hears onReward(true) here and onReward(false) from
                    // onRewardFailed.
                    listener.onReward(true, slot);
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardFailed(ATAdInfo adInfo) {
                if (listener != null) {
                    listener.onReward(false, slot);
                }
            }
        };
    }

    @Override
    public void setCallback(@NonNull ResultCallback callback) {
        adPresenter.load(this, callback);
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLookupStart(AdInteractionListener listener) {
    }

    @Override
    public void onLookupFinish(@NonNull AdInteractionListener listener) {
        onLookupResult(listener, false);
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLookupResult(@NonNull AdInteractionListener listener,
                               boolean cancelled) {
        reportStatus(request,
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                "");
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        if (!cancelled) {
            adPresenter.cancel();
        }
        adPresenter.load(this, listener);
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void notifyError(int code, String message,
                            AdInteractionListener listener) {
        reportStatus(request,
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                message);
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        cancelCurrentAd();
        if (listener != null) {
            listener.onError(12400, message);
        }
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void fetch(final AdCache.LoadCallback<ATRewardVideoAd> callback) {
        final ATRewardVideoAd ad = new ATRewardVideoAd(
                getActivity(), getAdConfig().getAdId());
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        ad.setAdListener(new ATRewardVideoExListener() {
            @SuppressWarnings("NestedAssignment")
            @Override
            public void onRewardedVideoAdLoaded() {
                if (callback != null) {
                    // Reads the ad id again when the callback fires and hands it over with the
                    // loaded ad. A null callback makes a successful load go unreported.
                    callback.onLoaded(getAdConfig().getAdId(), ad);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                // Releases the task first, so it happens even when callback is null and only the
                // log runs.
                cancelCurrentAd();
                if (callback != null) {
                    // The SDK error code and full error text go into the message, while onFailure
                    // always receives 12400.
                    String msg = String.format(
                            StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                            error.getCode(), error.getFullErrorInfo());
                    callback.onFailure(12400, msg);
                    AdLog.log(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                            StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + msg);
                    AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.log(TAG, StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError error, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

            }
        });
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Attaches the device id from AdManager under a fixed key as a local extra on the ad.
        Map<String, Object> extras = new HashMap<>();
        extras.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                AdManager.getInstance().getDeviceId());
        ad.setLocalExtra(extras);
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loading comes last so the listener and extras are already set when the load starts.
        ad.load();
    }

    @Override
    public void showAd(ATRewardVideoAd ad,
                       AdInteractionListener listener) {
        rrubyscj1.AdConfigModel findTemplate = AdManager.getInstance()
                .getConfigModel();
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (findTemplate != null) {
            udyvb5 template = findTemplate.getTemplate();
            if (template != null &&
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(
                            template.getShowRewardVideoTips())) {
                trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadingDialog = new FloatingViewManager(getActivity());
                loadingDialog.start();
            }
        }
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Playing requires a non-null ad whose status reports ready. A null or unready ad goes to
        // notifyError instead, and any dialog is released.
        if (ad != null && ad.checkAdStatus().isReady()) {
            cancelCurrentAd();
            // Replaces fetch's load listener with the playback listener before show, so playback
            // events reach the caller's listener.
            ad.setAdListener(createRewardListener(listener));
            ad.show(getActivity());
        } else {
            trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(12400,
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}),
                    listener);
            if (loadingDialog != null) {
                loadingDialog.release();
            }
        }
        trace(ByteStrings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ignores its argument and returns a fixed value. Every caller here discards the result,
     * though each argument is still evaluated.
     */
    public static long trace(String message) {
        return 6751149505944890769L;
    }

    /**
     * These static helpers give outside code access to private members and to the TAG and
     * loadingDialog fields.
     */
    public static void fillStats(RewardVideoAdapter t, ATAdInfo atAdInfo) {
        t.fillStatsFromAd(atAdInfo);
    }

    public static void cancelAd(RewardVideoAdapter t) {
        t.cancelCurrentAd();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns whatever showAd last assigned, or null if no dialog has been created yet.
     */
    public static FloatingViewManager getLoadingDialog(RewardVideoAdapter adapter) {
        return adapter.loadingDialog;
    }
}
