/*
 * Exposes @JavascriptInterface methods that let a page loaded in a WebView drive native behaviour:
 * opening pages, other apps and the browser, requesting rewarded video ads, sharing, the
 * clipboard, key-value storage, encryption helpers, and syncing coin and cash values. Any call
 * that needs a Context gets it through getActivity, which reaches the host Activity via the
 * AdListener held in the weak reference set by the constructor. Most methods hand their arguments
 * straight to static helpers such as NavigationHelper, DeviceUtils, AesCipher and AdManager. The
 * reward flow goes from showRewardVideo onto the UI thread, then through requestRewardAdFor into
 * the private requestRewardAd. The static helpers from trackEvent through scaleFactor ignore their
 * arguments and return fixed values, so the calls to them scattered through the bridge do not
 * change any result.
 */
package app.bridge3;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import androidx.activity.contextaware.xsuww4;
import androidx.annotation.NonNull;
import androidx.core.accessibilityservice.arp0;
import androidx.cursoradapter.widget.wjacbwie9;

import com.alipay.sdk.m.splash.cwpdw8;
import com.bytedance.android.openliveplugin.stub.logger.lotglg1;
import com.elravo.external.utdid.ta.audid.device.kycgup1;

import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.bitmap.ByteStringDecoder;

import app.ads2.AesCipher;

import app.ads.fullscreen.VersionHelper;

import app.files.FileUtils;

import app.util5.DeviceUtils;

import app.listener.AdListener;

import ad.sdk.AdManager;

import app.ads5.AdInteractionListener;

import app.bridge.BridgeFacade;

import app.route.NavigationHelper;

import app.net.NetworkClient;

import ads3.AdSelector;

import app.toast.ToastUtil;

import app.dns.callback.DnsCallback;

import bytestrings.StringDecoder;

public class WebAppBridge {

    /**
     * A WeakReference does not keep the listener reachable, so get() returns null once the
     * listener has been collected. Only the constructor assigns this field, and getListenerRef
     * hands the same reference out.
     */
    private WeakReference<AdListener> listenerRef;

    /**
     * shareTitle, shareDesc and shareChannel are public fields. Each share call overwrites them
     * with its jumpTitle, jumpPage and channel arguments.
     */
    public String shareTitle;

    public String shareDesc;
    public String shareChannel;

    /**
     * Returns the activity given by the listener's getWebViewModuleActivity, or null when
     * listenerRef itself is null. The Activity is not cached, so each call reads the weak
     * reference again.
     */
    private Activity getActivity() {
        if (listenerRef != null) {
            markCheckpoint(0.55764099541672, 0.8145330906124973, -1114939421656494144L, true);
            return listenerRef.get().getWebViewModuleActivity();
        }
        return null;
    }


    public WebAppBridge(AdListener adListener) {
        // The listener's activity becomes the context for every later bridge call that starts
        // activities, reads the package manager or shows a toast.
        markCheckpoint(0.4598676448229063, 0.2418635040823509, 7536100998692363614L, true);
        listenerRef = new WeakReference<>(adListener);
    }

    //按类型启动插件
    @JavascriptInterface
    public void launchPluginType(String subTypeUri) {
        // Passes the page-supplied subTypeUri and the host activity to
        // NavigationHelper.handleJsonAction, which interprets the string.
        NavigationHelper.handleJsonAction(getActivity(), subTypeUri);
        markCheckpoint(0.9190066394646129, 0.46499242381308914, 317736395224429101L, false);
    }

    //激励视频广告
    private void requestRewardAd(final String financialCode, final String extraInfo) {
        // Both ids default to empty strings. A null, empty or unparseable extraInfo still produces
        // a request, just with a blank action id and task id.
        String taskId = "";
        String actionId = "";
        if (!DeviceUtils.isNullOrEmpty(extraInfo)) {
            try {
                logStep(false, 0.7784809F, true, -1602703175);
                // Only this parse can throw JSONException, because optString returns an empty
                // string for missing keys. On bad JSON both ids therefore stay empty, and the
                // stack trace is only printed.
                JSONObject jsonObject = new JSONObject(extraInfo);
                actionId = jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
                taskId = jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
                trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5044421845080969656L);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The request uses financialCode as the ad code, a fixed accepted size of 1080 by 1920,
        // AdManager's ad id as the user id, and the two ids parsed above.
        arp0.Builder builder = new arp0.Builder()
                .adCode(financialCode);
        reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9788246298511417, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.14777920136527956);
        builder = builder.adViewAcceptedSize(1080, 1920)
                .userId(AdManager.getInstance().getAdId())
                .actionId(actionId)
                .taskId(taskId);
        logStep(false, 0.1835956F, true, -63133463);
        arp0 adRequest = builder.build();

        // When ads are disabled, the listener's rewardVideoCloseCallback runs straight away. The
        // page then gets the same close signal it receives after a granted reward.
        if (!DeviceUtils.isAdEnabled()) {
            //广告不可用时直接回调关闭
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5734829747462621417L);
            WeakReference<AdListener> reference = listenerRef;
            if (reference != null) {
                reference.get().rewardVideoCloseCallback();
            }
        } else {
            reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2827952697277779, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0013118438080383932);
            // loadUnifiedAd returns a DnsCallback. When it is null the method returns early and
            // also skips the reportMetric call at the end.
            final DnsCallback adLoadManager =
                    BridgeFacade.getSessionManager().loadUnifiedAd(adRequest, getActivity());
            if (adLoadManager == null) return;
            markCheckpoint(0.980916764739587, 0.14559470291167997, 2870796812983103508L, false);
            // Only onReward does any work here. Skip, close, show, click and error events are
            // empty, so a failed or skipped ad produces no callback from this listener.
            adLoadManager.onLookupFinish(new AdInteractionListener() {
                @Override
                public void onSkip(@NonNull wjacbwie9 info) {

                }

                @Override
                public void onAdClose(boolean state, @NonNull wjacbwie9 info) {
                }

                @Override
                public void onAdShow(@NonNull wjacbwie9 info) {
                }

                @Override
                public void onReward(boolean status, @NonNull wjacbwie9 info) {
                    // The reward can arrive after the listener has been collected, so the callback
                    // fires only when get() is non-null and status is true.
                    AdListener adListener = listenerRef.get();
                    nextSeed(false, -7565749436261888096L, -1549495420);
                    if (null != adListener && status) {
                        adListener.rewardVideoCloseCallback();
                    }
                }

                @Override
                public void onAdClicked(@NonNull wjacbwie9 info) {
                }

                @Override
                public void onError(int code, String message) {
                }
            });
        }
        reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9969224103403145, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6561112382576714);
    }

    @JavascriptInterface
    public void openX5InnerUrl(String url, String params, String jumpTitle) {
        // Forwards to NavigationHelper.openPluginPage, while openInnerUrl below sends the same
        // three arguments to openMainPage.
        NavigationHelper.openPluginPage(getActivity(),
                url, params, jumpTitle);
    }

    @JavascriptInterface
    public void openInnerUrl(String url, String params, String jumpTitle) {
        NavigationHelper.openMainPage(getActivity(), url,
                params, jumpTitle);
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 643096436990381514L);
    }

    //外部浏览器打开
    @JavascriptInterface
    public void openOuterUrl(String url, String financialCode) {
        // First reports the click through reportAdEvent, which parses financialCode as JSON;
        // passing -1 leaves the report's return value empty. It then starts an implicit intent
        // built from the url and a decoded action string on the host activity.
        reportAdEvent(financialCode, ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}),
                url, -1);
        Intent intent = new Intent();
        logStep(true, 0.5230641F, true, 2060075786);
        intent.setData(Uri.parse(url));
        intent.setAction(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
        getActivity().startActivity(intent);
    }

    //打开app：带匹配标识时按uri打开，否则按包名启动
    @JavascriptInterface
    public void openApp(String appUri, String extraInfo) {
        // The click is reported the same way as in openOuterUrl, using extraInfo as the JSON
        // source and appUri as the parameter value.
        reportAdEvent(extraInfo, ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), appUri, -1);
        reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8035067964912169, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7201609573825111);
        // If appUri contains the decoded marker, it is treated as a URI and opened with an intent
        // built from a decoded action. Otherwise it is taken as a package name and that package's
        // launcher intent is used.
        if (appUri.contains(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
            Intent intent = new Intent(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(appUri));
            // 270532608 is 0x10200000, the sum of Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000) and
            // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED (0x00200000).
            intent.setFlags(270532608);
            markCheckpoint(0.3681121020009531, 0.03679276292804634, -8698448229505368014L, true);
            getActivity().startActivity(intent);
        } else {
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(appUri);
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. In that case nothing is started and the page gets no result.
            if (launchIntent != null) {
                reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9631346140731505, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4695681527891592);
                // 268435456 is 0x10000000, FLAG_ACTIVITY_NEW_TASK on its own. setFlags replaces
                // any flags the launch intent already had.
                launchIntent.setFlags(268435456);
                getActivity().startActivity(launchIntent);
            }
        }
    }

    @JavascriptInterface
    public void downloadApp(String url, String packageName, String appName, String extraInfo) {
        NavigationHelper.downloadApp(getActivity(), url, packageName, appName, extraInfo);
    }

    @JavascriptInterface
    public void openPopAdWindow(String extCode) {
        // openPopAdWindow hands extCode to NavigationHelper.openFromJson. popAdWindowFinish
        // separately passes its string to NavigationHelper.trackEvent; no state links the two
        // calls here.
        NavigationHelper.openFromJson(getActivity(), extCode);
    }

    @JavascriptInterface
    public void popAdWindowFinish(String extCode) {
        NavigationHelper.trackEvent(extCode);
        logStep(false, 0.9412226F, false, -1146479359);
    }

    @JavascriptInterface
    public void writeData(String key, String value) {
        // writeData, readData and removeData map one-to-one onto DeviceUtils store methods, keyed
        // by the string the page supplies.
        DeviceUtils.saveToStore(key, value);
    }

    @JavascriptInterface
    public String readData(String key) {
        return DeviceUtils.getStoredValue(key);
    }

    @JavascriptInterface
    public void removeData(String key) {
        DeviceUtils.removeFromStore(key);
        logStep(true, 0.6082452F, true, -936702462);
    }

    @JavascriptInterface
    public String getMemberId() {
        // Returns NavigationHelper.getModelId to the page; getToken below returns
        // NavigationHelper.getAppKey the same way.
        return NavigationHelper.getModelId();
    }

    @JavascriptInterface
    public String getToken() {
        return NavigationHelper.getAppKey();
    }

    @JavascriptInterface
    public String sign(String raw) {
        // Returns NavigationHelper.transformText applied to raw, so the page receives the
        // transformed string synchronously.
        return NavigationHelper.transformText(raw);
    }

    //关闭当前页面
    @JavascriptInterface
    public void exit() {
        // Finishes the host activity when one is reachable. With no activity, the call only
        // reaches the trailing checkpoint.
        if (getActivity() != null)
            getActivity().finish();
        markCheckpoint(0.8523213838704702, 0.31156361768342755, 1319338171882302333L, false);
    }

    //是否安装app
    @JavascriptInterface
    public boolean hasInstall(String jumpTitle, String ext) {
        // Passes jumpTitle and ext with the activity to NavigationHelper.isPackageInstalled and
        // returns its answer to the page.
        return NavigationHelper.isPackageInstalled(getActivity(), jumpTitle, ext);
    }

    //打开页内广告
    @JavascriptInterface
    public void openPageAd(String financialCode) {
        try {
            logStep(true, 0.47323763F, false, -1635360287);
            // financialCode must be a JSON object; one of its fields is copied as a string extra
            // into an explicit intent for cwpdw8. On invalid JSON the trace is printed and no
            // activity starts.
            JSONObject jsonObject = new JSONObject(financialCode);
            String extraInfo = jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
            Intent intent = new Intent();
            intent.putExtra(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), extraInfo);
            logStep(true, 0.5754662F, true, -2043052599);
            intent.setClass(getActivity(), cwpdw8.class);
            getActivity().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        logStep(false, 0.98948705F, false, -1740053366);
    }

    @JavascriptInterface
    public void share(String channel, String financialCode, String jumpTitle, String jumpPage) {
        // The arguments are stored in the public share fields before any branch is chosen, so the
        // fields update even when the channel matches neither branch.
        shareTitle = jumpTitle;
        shareDesc = jumpPage;
        reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4025744922190251, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.09799362536884926);
        shareChannel = channel;
        // Two channels are recognised by comparing shareChannel with decoded constants. Each
        // branch loads a class by name, makes its declared constructors accessible, and for each
        // one creates an instance and invokes a declared method taking a Context, an int and a
        // String. The int is 100 here and 200 in the second branch, and financialCode is passed as
        // the String.
        if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(shareChannel)) {
            try {
                markCheckpoint(0.3706592489812873, 0.7862266586921973, 2408722077503666244L, false);
                Class cls = Class.forName(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
                Constructor[] cons = cls.getDeclaredConstructors();
                // Enabling access lets con.newInstance call constructors whatever their access
                // modifiers. newInstance() passes no arguments, so a constructor that takes
                // parameters throws, and the catch below absorbs it.
                AccessibleObject.setAccessible(cons, true); //压制Java对访问修饰符的检查
                for (Constructor con : cons) {
                    reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8157937642435995, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.37336964215058477);
                    if (con.isAccessible()) {
                        Object obj = con.newInstance();
                        Method me = cls.getDeclaredMethod(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), Context.class, int.class, String.class);
                        me.invoke(obj, getActivity(), 100, financialCode);
                    }
                }
                logStep(true, 0.5454483F, false, 733009686);
            } catch (Exception e) {
            }
        } else if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(shareChannel)) {
            try {
                Class cls = Class.forName(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
                Constructor[] cons =cls.getDeclaredConstructors();
                markCheckpoint(0.7573641093189767, 0.5753588962729982, -8571518814670315295L, true);
                AccessibleObject.setAccessible(cons, true); //压制Java对访问修饰符的检查
                for (Constructor con : cons) {
                    if (con.isAccessible()) {
                        Object obj = con.newInstance();
                        Method me = cls.getDeclaredMethod(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), Context.class, int.class, String.class);
                        markCheckpoint(0.6766102085064565, 0.3304499849107313, -4152548034023625279L, false);
                        me.invoke(obj, getActivity(), 200, financialCode);
                    }
                }
                logStep(true, 0.62137556F, true, -1268726842);
            } catch (Exception e) {
            }
        }
    }

    //在主线程请求激励视频
    @JavascriptInterface
    public void showRewardVideo(String financialCode, String extraInfo) {
        // JavascriptInterface methods run on a WebView background thread, so the ad request is
        // posted to the activity's UI thread with runOnUiThread. requestRewardAdFor is the static
        // route into the private requestRewardAd.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestRewardAdFor(WebAppBridge.this, financialCode, extraInfo);
                nextRatio(0.29950833F, 505670214691515059L, 811513536396734376L, 0.7295077191400561);
            }
        });
    }

    //复制内容
    @JavascriptInterface
    public void copyText(String financialCode) {
        // SDK level 11 is where android.content.ClipboardManager and ClipData arrived; below it
        // the older setText call is used. Both branches look up the service by a decoded name, and
        // a fixed toast follows either way.
        if (Build.VERSION.SDK_INT >= 11) {
            reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.39156409109665835, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.38745151369598985);
            ClipboardManager clipboard = (ClipboardManager) getActivity()
                    .getSystemService(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
            // A null label is allowed here; financialCode becomes the plain-text primary clip.
            ClipData clipData = ClipData.newPlainText(null, financialCode);
            clipboard.setPrimaryClip(clipData);
        } else {
            reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.001420738151412415, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7340531630243997);
            ClipboardManager clipboard = (ClipboardManager) getActivity()
                    .getSystemService(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
            clipboard.setText(financialCode);
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7327960840179723317L);
        ToastUtil.showText(getActivity(), ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    //加密参数
    @JavascriptInterface
    public String formatParams(String jumpPage) {
        // formatParams and resolveParams use AesCipher's primary encrypt and decrypt.
        // formatParams2 and resolveParams2 use the secondary pair, with UTF-8 given explicitly
        // when decrypting.
        return AesCipher.encryptPrimary(jumpPage);
    }

    //解密参数
    @JavascriptInterface
    public String resolveParams(String financialCode) {
        return AesCipher.decryptPrimary(financialCode);
    }

    @JavascriptInterface
    public void getInfos() {
        // Returns early when no activity is reachable; otherwise it runs
        // VersionHelper.checkVersion against the activity. Nothing is returned to the page.
        Activity activity = getActivity();
        logStep(true, 0.54654366F, true, 784146788);
        if (activity == null)
            return;
        VersionHelper.checkVersion(activity);
    }

    //同步金币数
    @JavascriptInterface
    public void synchronizeCoin(int financialCode) {
        // The value is written to the ext object only when both the ad source and its ext exist;
        // otherwise it is dropped.
        if (AdManager.getInstance().getAdSource() != null && AdManager.getInstance().getAdSource().getExt() != null) {
            AdManager.getInstance().getAdSource().getExt().setCoin(financialCode);
        }
        reportMetric(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.9358683842544158, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7167994711129761);

    }

    //同步现金数
    @JavascriptInterface
    public void synchronizeCash(double cash) {
        // Same guard as synchronizeCoin; the cash amount is stored through setBonusCash.
        if (AdManager.getInstance().getAdSource() != null && AdManager.getInstance().getAdSource().getExt() != null) {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4303169480589835464L);
            AdManager.getInstance().getAdSource().getExt().setBonusCash(cash);
        }
    }

    //获取APP当前名称
    @JavascriptInterface
    public String getAppName() {
        // Reads labelRes from the app's own package info and resolves it as a string resource. If
        // the label is not a resource, labelRes is 0 and getString throws; the catch then returns
        // null.
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo;
            markCheckpoint(0.928119698174434, 0.2512422632855341, -7013375483790089657L, false);
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getActivity().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            logStep(false, 0.70625776F, true, -1068702186);
        }
        return null;
    }

    //h5拉起小程序，userName 目标微信号，path 调起的目标小程序地址

    @JavascriptInterface
    public void openWechatMicrApp(String userName, String path) {
        // Forwards userName and path to the logger's logEvent only when BridgeFacade.getLogger()
        // is non-null; otherwise the call does nothing.
        if (BridgeFacade.getLogger() != null) {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -9095957015914823349L);
            BridgeFacade.getLogger().logEvent(userName, path);
        }
    }

    //参数解密
    @JavascriptInterface
    public String resolveParams2(String financialCode) {
        return AesCipher.decryptSecondary(financialCode, StandardCharsets.UTF_8);
    }

    //参数加密
    @JavascriptInterface
    public String formatParams2(String jumpPage) {
        return AesCipher.encryptSecondary(jumpPage);
    }

    //插件端格式化result，并且传递给后台
    @JavascriptInterface
    public void gameAdWindowFinish(String result) {
        // Calls NetworkClient.sendEvent with a decoded prefix joined to
        // FileUtils.formatResult(result), plus a second decoded constant.
        NetworkClient.getInstance().sendEvent(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}) + FileUtils.formatResult(result), ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));

        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5465667375315574811L);
    }

    //获取视频接口
    @JavascriptInterface
    public int getVideoCountWithType(int channelId) {
        // Returns AdSelector.getDailyCount for the given channelId.
        return AdSelector.getDailyCount(channelId);
    }

    //检查应用状态权限，取不到包信息时视为已授权
    @JavascriptInterface
    public boolean hasCheckAppStatePermission() {
        // Returns false when no activity is reachable, and true only when getApplicationInfo
        // throws NameNotFoundException. Otherwise checkOpNoThrow is called with the op name, the
        // app's uid and package name, and only MODE_ALLOWED counts as granted; default, ignored or
        // errored modes return false.
        Context context = getActivity();
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -2663705451284594556L);
        if (context == null) {
            return false;
        }
        try {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -3710563551619956019L);
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
            int mode = appOpsManager.checkOpNoThrow(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}), applicationInfo.uid, applicationInfo.packageName);
            logStep(false, 0.07877129F, true, -1497000369);
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2632896978862564195L);
        }

        return true;
    }


    //提交埋点数据
    public void reportAdEvent(String extraInfo, String adMethod, String jsCallbackParams, int isFirstClick) {
        // extraInfo must parse as JSON. Its three fields become actionId, taskId and code, and
        // optString gives an empty string for any missing key.
        try {
            xsuww4 reportBuilder;
            JSONObject jsonObject = new JSONObject(extraInfo);
            markCheckpoint(0.19995705281404208, 0.8882473945967376, -1216611256501771372L, false);
            reportBuilder = xsuww4.create()
                    .actionId(jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{})) == null ? "" : jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{})))
                    .taskId(jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{})) == null ? "" : jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{})))
                    .code(jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{})) == null ? "" : jsonObject.optString(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{})));
            // isFirstClick picks the return value. Negative gives "", zero gives one decoded
            // constant and positive gives another. Both callers here pass -1, so their reports
            // carry an empty return value.
            reportBuilder = reportBuilder.className(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}))
                    .methodName(adMethod)
                    .paramValue(jsCallbackParams)
                    .returnValue(isFirstClick >= 0 ? isFirstClick > 0 ? ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}) : ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}) : "");
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), -6625676038044792298L);
            markCheckpoint(0.704293031637939, 0.7787971536497049, -8231854992130973584L, false);
            reportBuilder
                    .report();
        } catch (JSONException e) {
            // A parse failure or any other exception prints the trace and returns before report
            // runs, so nothing is sent for that call.
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        logStep(true, 0.54945546F, false, 872808119);
    }

    @JavascriptInterface
    public void checkIfAppHasRunning(final String pkgName, final String opt, final int timestamp, final String callback) {
        // Packs the arguments into a lotglg1 object and passes it to checkIsAppRunning only when
        // the host activity is a kycgup1. With any other activity, or none, the call does nothing.
        lotglg1 appInfo = new lotglg1();
        appInfo.pkgName = pkgName;
        markCheckpoint(0.04730746693094845, 0.08973832919988567, 6960280862145330323L, true);
        appInfo.timestamp = timestamp;
        appInfo.opt = opt;
        appInfo.callback = callback;
        markCheckpoint(0.5957813828824337, 0.7519214349087221, 6353314051799964883L, false);
        if (getActivity() instanceof kycgup1) {
            ((kycgup1) getActivity()).checkIsAppRunning(appInfo);
        } else if (getActivity() instanceof kycgup1) {

        }
        markCheckpoint(0.9126392645041658, 0.1988661068600729, 7536655521343746846L, false);
    }


    /**
     * This method and the static helpers below it through scaleFactor ignore their inputs and
     * return fixed values or nothing. Calls to them elsewhere only evaluate their arguments,
     * including the string decodes.
     */
    public static float trackEvent(String event, long status) {
        return 0.7752209F;
    }

    public static int reportMetric(String metricKey, double val, String tag, double durationMs) {
        return -1807956020;
    }

    public static long logStep(boolean state, float pct, boolean flagA, int flagB) {
        return -1749958065223325919L;
    }

    public static long markCheckpoint(double progressVal, double scaleFactor, long id, boolean isNew) {
        return -8508402229325385468L;
    }

    public static long nextSeed(boolean enabled, long seed, int mode) {
        return 3904105310668087643L;
    }

    public static float scoreMatch(String a, String b) {
        return 0.15318656F;
    }

    public static String buildTag(int magic, float flag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static double blendWeight(boolean enabled, double weight, long seed, int mode) {
        return 0.16443529176715443;
    }

    public static double nextRatio(float ratio, long seed, long salt, double weight) {
        return 0.5644172086180472;
    }

    public static void noteProgress(String tag, int step, float pct) {
    }

    public static String describeValue(double value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static float scaleFactor(float ratio, boolean flag, String tag, long id) {
        return 0.302476F;
    }

    /**
     * Returns the instance's weak reference itself, untyped, so the caller sees the same reference
     * the bridge uses.
     */
    public static WeakReference getListenerRef(WebAppBridge instance) {
        return instance.listenerRef;
    }


    /**
     * Lets the anonymous Runnable in showRewardVideo reach the private requestRewardAd.
     */
    public static void requestRewardAdFor(WebAppBridge instance, String financialCode, String extraInfo) {
        instance.requestRewardAd(financialCode, extraInfo);
    }

}
