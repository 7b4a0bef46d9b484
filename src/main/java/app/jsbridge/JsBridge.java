/*
 * Exposes native app functions to JavaScript running in a WebView. Each @JavascriptInterface
 * method either returns a value to the page (cached config, ids, encrypted parameters, flags,
 * status bar metrics) or acts on the host Activity: toasts, loading overlays, navigation, captcha,
 * pull-to-refresh, APK install and ad display. The host Activity, and a fragment when the listener
 * is also an edipmgv0, are both derived from the weakly held AdListener. Results go back through
 * AdListener callbacks, or by loading a URL into the host WebView. Ad methods build an arp0
 * request and ask BridgeFacade's session manager for a loader; when a load fails they fall back to
 * a second loader before reporting onVideoAdError.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;
import androidx.fragment.app.ltmtlowts7;

import com.alipay.sdk.m.t.edipmgv0;
import com.valdanor.popwindow.uivecnu2;
import com.elravo.external.player.ghnufmqdyl7;
import com.elravo.external.utdid.ta.audid.device.kycgup1;
import com.valdanor.amiibo.feedsAD.template.pgby8;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.navigation.ConfigManager;

import app.bitmap.ByteStringDecoder;

import app.ads2.AesCipher;

import ad.sdk.AdManager;

import app.bridge.BridgeFacade;

import app.route.NavigationHelper;

import app.device2.DeviceInfo;

import app.ads.fullscreen.VersionHelper;

import app.ads5.AdInteractionListener;

import app.dns.callback.DnsCallback;

import app.util5.DeviceUtils;

import app.ads9.AdUtils;

import app.loading.LoadingStateView;

import app.cache3.DeliveryListener;

import app.toast.ToastUtil;

import adcallback.AdCallback;

import install.StringDecoder;

import loadingdialog.LoadingManager;

import overlay.CpuFileFilter;

import app.listener.AdListener;

/**
 * Both hosts are held through WeakReference, so the bridge, which the WebView keeps reachable,
 * does not by itself keep an Activity or fragment from being collected.
 */
public class JsBridge {
    /**
     * Primary host: every Activity lookup, the fragment lookup used by pullToRefreshNative and
     * reinstallApk, and every callback to the page side start from this reference.
     */
    private WeakReference<AdListener> webViewModuleWeakReference;
    /**
     * Set only by setWebViewFragmentModuleWeakReference and read only by stopPullToRefresh; it is
     * separate from the fragment that getWebViewModuleFragment derives.
     */
    private WeakReference<edipmgv0> webViewFragmentModuleWeakReference;

    /**
     * Wraps the listener at once, so every later access goes through get() and sees null once the
     * listener has been collected.
     */
    public JsBridge(AdListener webViewModuleWeakReference) {
        this.webViewModuleWeakReference = new WeakReference<>(webViewModuleWeakReference);
    }

    /**
     * Returns the string AdUtils holds in its cache, passed through unchanged.
     */
    @JavascriptInterface
    public static String getConfig() {
        return AdUtils.getCachedString();
    }

    /**
     * Joins AdManager's app id and device id with a string from ByteStringDecoder placed between
     * them, giving the page a single combined identifier.
     */
    @JavascriptInterface
    public String getDistinctId() {
        return AdManager.getInstance().getAppId() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + AdManager.getInstance().getDeviceId();
    }

    /**
     * formatParams and formatParams2 differ only in the AesCipher routine they use; the page picks
     * the routine by calling one method or the other.
     */
    @JavascriptInterface
    public String formatParams(String params) {
        return AesCipher.encryptPrimary(params);
    }

    @JavascriptInterface
    public String formatParams2(String params) {
        return AesCipher.encryptSecondary(params);
    }

    /**
     * The boolean flag goes out as 1 or 0, so the page receives a plain number.
     */
    @JavascriptInterface
    public int getAft() {
        return AdManager.getInstance().isAdEnabled() ? 1 : 0;
    }

    @JavascriptInterface
    public int getFt() {
        return AdManager.getInstance().isFtEnabled() ? 1 : 0;
    }

    @JavascriptInterface
    public boolean isAdPopConfirm() {
        return NavigationHelper.isAdPopEnabled();
    }

    /**
     * A null or empty params is replaced by a decoded string before parsing. The event is sent
     * only while the ft flag is on. Any Throwable, including a JSONException from malformed
     * params, is swallowed, so a bad page call returns quietly.
     */
    @JavascriptInterface
    public void track(String eventName, String params) {
        if (TextUtils.isEmpty(params)) {
            params = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            if (AdManager.getInstance().isFtEnabled()) {
                DeviceInfo.reportSimpleEvent(eventName, new JSONObject(params));
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Unlike track, this sends the event whatever the ft flag is, and takes the params as a
     * JSONObject. Exceptions from reporting are swallowed, but Errors are not caught.
     */
    @JavascriptInterface
    public void trackStrict(String eventName, JSONObject params) {
        try {
            DeviceInfo.reportSimpleEvent(eventName, params);
        } catch (Exception e) {

        }
    }

    /**
     * Forwards the type, enableOos and caller to NavigationHelper.openMainPage, together with the
     * host Activity.
     */
    @JavascriptInterface
    public void openDialogWithType(int type, String enableOos, String caller) {
        NavigationHelper.openMainPage(type, enableOos, getWebViewModuleActivity(), caller);
    }

    /**
     * Type 1 shows msg as a text toast; "" + msg turns a null msg into the text null. Types 2 and
     * 3 attach a new LoadingStateView to the content view and pass the type on to show. Any other
     * type does nothing.
     */
    @JavascriptInterface
    public void showToastWithType(int type, String msg) {
        switch (type) {
            case 1:
                ToastUtil.showText(getWebViewModuleActivity(), "" + msg);
                break;
            case 2:
            case 3:
                // If the content view cannot be found, the method returns early and no overlay is
                // built.
                ViewGroup rootLayout = (ViewGroup) getWebViewModuleActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                if (rootLayout == null) {
                    return;
                }
                // A new view is bound on each call, and the same type value goes straight into
                // show.
                CpuFileFilter loadingStateView = new LoadingStateView();
                loadingStateView.onBind(rootLayout);
                loadingStateView.show(type);
                break;
        }
    }

    /**
     * When ads are disabled, the listener still gets onVideoAdClose, with a null code id and null
     * ecpm, so a page waiting for a close event still receives one.
     */
    @JavascriptInterface
    public void showVideoAdWithType(int type, String adPositionId, String extInfo) {
        if (DeviceUtils.isAdEnabled()) {
            showVideoWithType(type, adPositionId, extInfo);
        } else {
            WeakReference<AdListener> webViewModuleWeakReference1 = this.webViewModuleWeakReference;
            if (webViewModuleWeakReference1 != null) {
                webViewModuleWeakReference1.get().onVideoAdClose(null, null);
            }
        }
    }

    /**
     * Opens the captcha UI through pgby8. The lambda passes its success flag and token unchanged
     * to handleCaptchaResult.
     */
    @JavascriptInterface
    public void openCaptchaDialog() {
        pgby8.ዔ(getWebViewModuleActivity(), (success, token) -> {
            handleCaptchaResult(success, token);
        });
    }

    /**
     * When ConfigManager reports a light status bar for the window, the method returns its
     * getStatusBarColor result; otherwise it returns getStatusBarHeight.
     */
    @JavascriptInterface
    public int getStatusBarHeight() {
        if (ConfigManager.getInstance().isLightStatusBar(getWebViewModuleActivity().getWindow())) {
            return ConfigManager.getInstance().getStatusBarColor(getWebViewModuleActivity().getWindow());
        }
        return ConfigManager.getInstance().getStatusBarHeight(getWebViewModuleActivity().getWindow());
    }

    /**
     * Checks both the reference and its referent, so the captcha result is dropped quietly once
     * the listener is gone.
     */
    private void handleCaptchaResult(boolean success, String token) {
        if (webViewModuleWeakReference != null) {
            AdListener module = webViewModuleWeakReference.get();
            if (module != null) {
                module.onCaptchaResult(success, token);
            }
        }
    }

    /**
     * The two-argument overload passes a null title to NavigationHelper.openPage; the
     * three-argument form passes the page's title.
     */
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url) {
        NavigationHelper.openPage(type, url, null, getWebViewModuleActivity());
    }

    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        NavigationHelper.openPage(type, url, title, getWebViewModuleActivity());
    }

    /**
     * Returns nothing to the page. It hands the host Activity to VersionHelper.checkVersion, and
     * does nothing when there is no Activity.
     */
    @JavascriptInterface
    public void getInfos() {
        Activity activity = getWebViewModuleActivity();
        if (activity == null) {
            return;
        }
        VersionHelper.checkVersion(activity);
    }

    /**
     * Forwards the page's ready signal to the listener without adding anything.
     */
    @JavascriptInterface
    public void onQfqReady() {
        if (webViewModuleWeakReference != null) {
            webViewModuleWeakReference.get().onQfqReady();
        }
    }

    /**
     * Only enable == false has any effect. It reloads the WebView of a kycgup1 host Activity and,
     * separately, the fragment host's WebView. Both checks run, so both views can reload on one
     * call.
     */
    @JavascriptInterface
    public void pullToRefreshNative(boolean enable) {
        if (enable) {
            return;
        }
        if (getWebViewModuleActivity() != null && getWebViewModuleActivity() instanceof kycgup1) {
            kycgup1 pageActivity = (kycgup1) getWebViewModuleActivity();
            if (pageActivity.getWebViewInstance() != null) {
                // The reload is posted to the view so it runs on the UI thread, because
                // JavascriptInterface calls arrive on a WebView background thread.
                pageActivity.getWebViewInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        pageActivity.getWebViewInstance().reload();
                    }
                });

            }
        }
        // The fragment is looked up again inside the Runnable, so the reload targets whatever the
        // listener resolves to when the post runs.
        if (getWebViewModuleFragment() != null && getWebViewModuleFragment().getWebView() != null) {
            getWebViewModuleFragment().getWebView().post(new Runnable() {
                @Override
                public void run() {
                    getWebViewModuleFragment().getWebView().reload();
                }
            });
        }
    }

    /**
     * Passes the data string to NavigationHelper.reportEvent; no dialog is touched in this method.
     */
    @JavascriptInterface
    public void closeDialog(String data) {
        NavigationHelper.reportEvent(data);
    }

    /**
     * Stops the refresh spinner on a kycgup1 host directly, and on the fragment held in
     * webViewFragmentModuleWeakReference through runOnUiThread.
     */
    @JavascriptInterface
    public void stopPullToRefresh() {
        if (getWebViewModuleActivity() instanceof kycgup1 && ((kycgup1) getWebViewModuleActivity()).getSwipeRefreshLayout() != null) {
            ((kycgup1) getWebViewModuleActivity()).getSwipeRefreshLayout().setRefreshing(false);
        }
        // stopPullToRefresh dereferences webViewFragmentModuleWeakReference without checking it,
        // so setWebViewFragmentModuleWeakReference must have run first.
        if (webViewFragmentModuleWeakReference.get() != null && webViewFragmentModuleWeakReference.get() instanceof edipmgv0) {
            getWebViewModuleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The referent is read again inside the Runnable because it runs later on the
                    // UI thread, when the fragment may be gone.
                    edipmgv0 browserFragment = webViewFragmentModuleWeakReference.get();
                    if (webViewFragmentModuleWeakReference.get().getSwipeRefreshLayout() != null) {
                        webViewFragmentModuleWeakReference.get().getSwipeRefreshLayout().setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Forwards the type and data unchanged to the listener's pullVideoWithDialog.
     */
    @JavascriptInterface
    public void pullVideoWithDialog(int type, String data) {
        if (webViewModuleWeakReference != null) {
            webViewModuleWeakReference.get().pullVideoWithDialog(type, data);
        }
    }

    /**
     * Passes loadingTitle to LoadingManager together with the host Activity; hideLoading asks the
     * same manager to hide it for that Activity.
     */
    @JavascriptInterface
    public void showLoading(String loadingTitle, String msg) {
        LoadingManager.getInstance().show(getWebViewModuleActivity(), loadingTitle);
    }

    @JavascriptInterface
    public void hideLoading() {
        LoadingManager.getInstance().hide(getWebViewModuleActivity());
    }

    /**
     * First reports the call through uploadReport with packageName as returnData and result -1,
     * which produces an empty return value. It then installs the package from a kycgup1 host
     * Activity, or else from the fragment host's Activity.
     */
    @JavascriptInterface
    public void reinstallApk(String packageName, String uuid, String params) {
        uploadReport(params, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), packageName, -1);
        // isWeb is fixed once, so the result callback answers the same kind of host that started
        // the install.
        final boolean isWeb = getWebViewModuleActivity() instanceof kycgup1;
        DeviceUtils.installApk(isWeb ? getWebViewModuleActivity() : getWebViewModuleFragment().getActivity(), packageName, new StringDecoder() {
            // Hands the install result back to the page that asked for it
            @Override
            public void onResult(int result) {
                // The result code goes back to the page by loading a URL into its WebView. The URL
                // is built from decoded strings with uuid and result between them, so the page can
                // match each answer to the request that caused it.
                if (isWeb) {
                    ((kycgup1) getWebViewModuleActivity()).getWebViewInstance().loadUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + uuid + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + result + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    getWebViewModuleFragment().getWebView().loadUrl(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + uuid + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + result + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
    }

    /**
     * Switches to the UI thread, then type 4 shows a reward ad and type 5 a fullscreen ad. Other
     * types, or a missing Activity, do nothing, and the page then gets no close or error event.
     */
    private void showVideoWithType(int type, String adPositionId, String extInfo) {
        if (getWebViewModuleActivity() != null) {
            getWebViewModuleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type == 4) {
                        showRewardAd(adPositionId, extInfo);
                    } else if (type == 5) {
                        showFullscreenAd(adPositionId, extInfo);
                    }
                }
            });
        }
    }

    /**
     * Two JSON values from extInfo fill actionId and taskId. If extInfo is empty or is not valid
     * JSON, both stay "" and the request still goes out. The interstitial loader is tried first;
     * on a load error, showBackupFullscreenAd retries with the same request.
     */
    private void showFullscreenAd(final String adPositionId, final String extInfo) {
        String actionId = "";
        String taskId = "";

        if (!DeviceUtils.isNullOrEmpty(extInfo)) {
            try {
                JSONObject json = new JSONObject(extInfo);
                actionId = json.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = json.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Uses a fixed accepted size of 1080 by 1920. The userId comes from AdManager's ad id, not
        // from extInfo.
        arp0.Builder requestBuilder = new arp0.Builder()
                .adCode(adPositionId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager.getInstance().getAdId())
                .actionId(actionId)
                .taskId(taskId);
        arp0 adRequest = requestBuilder.build();
        // A null loader ends the call with no event sent to the listener.
        AdCallback adCallback = BridgeFacade.getSessionManager().loadInterstitialAd(adRequest, getWebViewModuleActivity());
        if (adCallback == null) {
            return;
        }
        adCallback.show(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClose(boolean interacted, @NonNull wjacbwie9 info) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().onVideoAdClose(info.getCodeId(), info.getEcpm());
                }
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onReward(boolean isVerify, @NonNull wjacbwie9 info) {

            }

            // Only a load error leads to the backup. Show, click, skip and reward events are
            // ignored.
            @Override
            public void onError(int code, String message) {
                showBackupFullscreenAd(adRequest);
            }


        });
    }

    /**
     * Second attempt with the same request, through the native ad loader. A null loader or an
     * error reports onVideoAdError; a close reports onVideoAdClose, as in the first attempt.
     */
    private void showBackupFullscreenAd(arp0 adRequest) {
        AdCallback backupAdCallback = BridgeFacade.getSessionManager().loadNativeAd(adRequest, getWebViewModuleActivity());
        if (backupAdCallback == null) {
            if (webViewModuleWeakReference != null) {
                webViewModuleWeakReference.get().onVideoAdError();
            }
            return;
        }
        backupAdCallback.show(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClose(boolean rewardAchieved, @NonNull wjacbwie9 info) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().onVideoAdClose(info.getCodeId(), info.getEcpm());
                }
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onReward(boolean rewardAchieved, @NonNull wjacbwie9 info) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().onVideoAdError();
                }
            }


        });
    }

    /**
     * Reads userId, taskId and a flag from the params JSON. flag stays true when params is empty
     * or fails to parse. Valid JSON without the key gives false through optBoolean, so "{}" takes
     * the draw-ad path.
     */
    @JavascriptInterface
    public void openInteractionDialog(final String adPositionId, final int mIsvUserType, String params) {
        String userId = "";
        String taskId = "";
        boolean flag = true;

        if (!DeviceUtils.isNullOrEmpty(params)) {
            try {
                JSONObject json = new JSONObject(params);
                userId = json.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = json.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                flag = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // When flag is true, the method starts the ghnufmqdyl7 Activity with the interaction type,
        // the position id, userId and taskId as extras.
        if (flag) {
            Intent intent = new Intent();
            intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), mIsvUserType);
            intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), adPositionId);
            intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
            intent.setClass(getWebViewModuleActivity(), ghnufmqdyl7.class);
            getWebViewModuleActivity().startActivity(intent);
        } else {
            // Otherwise it loads a draw ad on the UI thread; userId and taskId are not used on
            // this path.
            getWebViewModuleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This request carries only the position id and the interaction type, with no
                    // size, user or task id.
                    arp0 request = new arp0.Builder()
                            .adCode(adPositionId)
                            .interactionType(mIsvUserType)
                            .build();
                    DeliveryListener deliveryListener = BridgeFacade.getSessionManager().loadDrawAd(request, getWebViewModuleActivity());
                    // A null loader ends the call silently.
                    if (deliveryListener == null) {
                        return;
                    }
                    deliveryListener.deliver(new AdInteractionListener() {
                        @Override
                        public void onAdShow(@NonNull wjacbwie9 info) {

                        }

                        @Override
                        public void onAdClicked(@NonNull wjacbwie9 info) {

                        }

                        @Override
                        public void onAdClose(boolean interactionFinished, @NonNull wjacbwie9 info) {

                        }

                        @Override
                        public void onSkip(@NonNull wjacbwie9 info) {

                        }

                        @Override
                        public void onReward(boolean achieved, @NonNull wjacbwie9 info) {

                        }

                        @Override
                        public void onError(int bizCode, String detail) {
                            // On a draw-ad error, the same request is retried through the
                            // fullscreen loader. Every event from both ads is ignored, so nothing
                            // reaches the listener.
                            DeliveryListener backupListener = BridgeFacade.getSessionManager().loadFullScreenAd(request, getWebViewModuleActivity());
                            if (backupListener != null) {
                                backupListener.deliver(new AdInteractionListener() {
                                    @Override
                                    public void onAdShow(@NonNull wjacbwie9 info) {

                                    }

                                    @Override
                                    public void onAdClicked(@NonNull wjacbwie9 info) {

                                    }

                                    @Override
                                    public void onAdClose(boolean interactionFinished, @NonNull wjacbwie9 info) {

                                    }

                                    @Override
                                    public void onSkip(@NonNull wjacbwie9 info) {

                                    }

                                    @Override
                                    public void onReward(boolean achieved, @NonNull wjacbwie9 info) {

                                    }

                                    @Override
                                    public void onError(int bizCode, String detail) {

                                    }


                                });
                            }
                        }


                    });
                }
            });
        }
    }

    /**
     * Parses expPopRsp into a ltmtlowts7, records the origin URL on it, and passes it to the
     * uivecnu2 Activity. putExtra with this object compiles only if ltmtlowts7 is Serializable or
     * Parcelable. Any exception, such as bad JSON, drops the request silently.
     */
    @JavascriptInterface
    public void openExpPopDialog(final String expPopFromUrl, String expPopRsp) {
        try {
            JSONObject expPopRspJsonObject = new JSONObject(expPopRsp);
            ltmtlowts7 bannerPopupParams = new ltmtlowts7();
            bannerPopupParams.jsonToObject(expPopRspJsonObject);
            bannerPopupParams.fromUrl = expPopFromUrl;
            Intent intent = new Intent();
            intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), bannerPopupParams);
            intent.setClass(getWebViewModuleActivity(), uivecnu2.class);
            getWebViewModuleActivity().startActivity(intent);
        } catch (Exception e) {
        }


    }

    /**
     * Builds one xsuww4 report from three JSON values in params, plus callApi as the method name
     * and returnData as the parameter value. result maps to one decoded string when positive,
     * another when zero, and "" when negative; for example, -1 from reinstallApk gives "". If
     * params fails to parse, the stack trace is printed and nothing is reported.
     */
    public void uploadReport(String params, String callApi, String returnData, int result) {
        try {
            JSONObject reportJson = new JSONObject(params);
            xsuww4.create().actionId(reportJson.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : reportJson.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))).taskId(reportJson.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : reportJson.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))).code(reportJson.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : reportJson.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))).className(ByteStringDecoder.decode(new byte[]{}, new byte[]{})).methodName(callApi).paramValue(returnData).returnValue(result >= 0 ? (result > 0 ? ByteStringDecoder.decode(new byte[]{}, new byte[]{}) : ByteStringDecoder.decode(new byte[]{}, new byte[]{})) : "").report();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fallback for showRewardAd: it retries the same request through the feed ad loader. A null
     * loader or an error reports onVideoAdError, and a close reports onVideoAdClose with the ad's
     * code id and ecpm.
     */
    private void backupVideo(arp0 adRequest) {
        DnsCallback backupCallback = BridgeFacade.getSessionManager().loadFeedAd(adRequest, getWebViewModuleActivity());
        if (backupCallback == null) {
            if (webViewModuleWeakReference != null) {
                webViewModuleWeakReference.get().onVideoAdError();
            }
            return;
        }
        backupCallback.onLookupFinish(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClose(boolean completed, @NonNull wjacbwie9 info) {
                AdListener module = webViewModuleWeakReference.get();
                if (module != null) {
                    module.onVideoAdClose(info.getCodeId(), info.getEcpm());
                }
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onReward(boolean granted, @NonNull wjacbwie9 info) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AdListener module = webViewModuleWeakReference.get();
                if (module != null) {
                    module.onVideoAdError();
                }
            }


        });
    }

    /**
     * Works like showFullscreenAd, with these differences: the first JSON value goes into actionId
     * through the local named userId, the unified ad loader is used, a null loader reports
     * onVideoAdError, and a load error falls back to backupVideo.
     */
    private void showRewardAd(final String adPositionId, final String extInfo) {
        String userId = "";
        String taskId = "";

        if (!DeviceUtils.isNullOrEmpty(extInfo)) {
            try {
                JSONObject json = new JSONObject(extInfo);
                userId = json.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = json.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        arp0.Builder requestBuilder = new arp0.Builder()
                .adCode(adPositionId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager.getInstance().getAdId())
                .actionId(userId)
                .taskId(taskId);
        arp0 adRequest = requestBuilder.build();
        // Uses the same request object as backupVideo, so a fallback keeps the position id, size
        // and ids built here.
        DnsCallback callback = BridgeFacade.getSessionManager().loadUnifiedAd(adRequest, getWebViewModuleActivity());
        if (callback == null) {
            if (webViewModuleWeakReference != null) {
                webViewModuleWeakReference.get().onVideoAdError();
            }
            return;
        }
        callback.onLookupFinish(new AdInteractionListener() {
            @Override
            public void onAdShow(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClicked(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onAdClose(boolean completed, @NonNull wjacbwie9 info) {
                AdListener module = webViewModuleWeakReference.get();
                if (module != null) {
                    module.onVideoAdClose(info.getCodeId(), info.getEcpm());
                }
            }

            @Override
            public void onSkip(@NonNull wjacbwie9 info) {

            }

            @Override
            public void onReward(boolean granted, @NonNull wjacbwie9 info) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                backupVideo(adRequest);
            }


        });
    }

    /**
     * Replaces any earlier fragment host with the new one, held weakly.
     */
    public void setWebViewFragmentModuleWeakReference(edipmgv0 webViewFragmentModuleWeakReference) {
        this.webViewFragmentModuleWeakReference = new WeakReference<>(webViewFragmentModuleWeakReference);
    }

    /**
     * Passes the raw config string from the page to the listener's updatePageState, without
     * parsing it.
     */
    @JavascriptInterface
    public void setupWebPageConfig(String config) {

        if (webViewModuleWeakReference != null) {
            webViewModuleWeakReference.get().updatePageState(config);
        }
    }

    /**
     * Returns null only when the reference field itself is null; otherwise the Activity comes from
     * the listener's getWebViewModuleActivity.
     */
    private Activity getWebViewModuleActivity() {
        return webViewModuleWeakReference != null ? webViewModuleWeakReference.get().getWebViewModuleActivity() : null;
    }

    /**
     * There is a fragment host only when the AdListener is also an edipmgv0; otherwise the method
     * returns null, and the reinstallApk and pullToRefreshNative fragment paths rely on that
     * result.
     */
    private edipmgv0 getWebViewModuleFragment() {
        return webViewModuleWeakReference != null ? webViewModuleWeakReference.get() instanceof edipmgv0 ? (edipmgv0) webViewModuleWeakReference.get() : null : null;
    }
}
