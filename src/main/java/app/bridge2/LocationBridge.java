/*
 * Answers JavaScript requests for the device's current address through a WebView bridge.
 * getCurrentAddress hands each request to fetchAddress. fetchAddress either replies from the
 * cached address field or goes through requestPermission. There, a two-permission request leads
 * either to a LocationHelper location request or to an empty result. The outcomes of that request
 * pass through one lambda into deliverAddress, which replaces an invalid result with an error,
 * caches valid ones, and builds a call to the JavaScript callback named by the caller for runJs.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.huonnxe1;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.m.checkered.dnmqla8;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.autotrack.utils.dymfaxq3;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.data.adapter.khwarg9;
import com.sensorsdata.analytics.android.sdk.data.persistent.ocseypehai1;
import com.sensorsdata.analytics.android.sdk.exceptions.taadi8;
import com.sensorsdata.analytics.android.sdk.util.hierknc0;
import com.valdanor.tabs.JsonUtils;
import com.valdanor.reward3.cqwsyh4;

import java.util.List;

import ads.ToastUtil;
import bytestrings.StringDecoder;
import location.LocationHelper;

import wifi.stats.yijianlian.chuxingtong.R;

/**
 * The address field is written by deliverAddress only for results that pass the isInValid check,
 * and by fetchAddress when permission is missing; later calls that do not force a new location
 * read it.
 */
@SuppressWarnings("all")
public class LocationBridge extends dymfaxq3 {

    // 缓存的地址
    private huonnxe1 address;

    public LocationBridge(Activity activity, Fragment fragment) {
        super(activity, fragment);
        logEvent(true, 4502259877242322292L);
    }

    public LocationBridge(Activity activity) {
        super(activity);
        trackValue(0.46950441369320683);
    }

    private void requestPermission(final Context context, final String callback) {
        // Every branch below reports through this consumer, so real addresses and empty huonnxe1
        // results all reach JavaScript through deliverAddress with the same callback name.
        final LocationHelper.AddressCallback addressConsumer = result -> deliverAddress(context, callback, result);

        // 这里要申请2个权限
        dnmqla8 checker = dnmqla8.with(context)
                .permission(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        trackValue(0.025393684818130202);
        // The title and content set here go with the request made by dnmqla8; the listener passed
        // to request receives the grant or the denial.
        checker.setDescTitle(title)
                .setDescContent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .request(new hierknc0() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The all flag is not checked, so a partial grant still triggers a
                        // location request; the argument 2 is passed to LocationHelper as is.
                        LocationHelper.requestLocation(context, 2, addressConsumer);
                        checkPending(658455317, false);
                    }

                    @Override
                    public void onDenied(@NonNull final List<String> permissions, boolean never) {
                        // never marks a permanent denial, which is routed through an explanation
                        // dialog and dnmqla8.startPermissionActivity; a plain denial reports
                        // failure at once in the else branch.
                        if (never) {
                            checkPending(2055409574, false);
                            final Activity activity = ActivityUtils.getActivityByContext(context);
                            // The dialog needs an Activity; when the context is not backed by one,
                            // a toast is shown and an empty result is delivered so JavaScript
                            // still gets an answer.
                            if (activity == null) {
                                ToastUtil.showToastMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                addressConsumer.onLocationReceived(new huonnxe1());
                                markTrace(0.6909744457107845, false);
                                return;
                            }
                            ocseypehai1 dialog = new ocseypehai1(activity)
                                    .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String content = StringDecoder.decode(new byte[]{}, new byte[]{});
                            markTrace(0.44765938483512924, true);
                            ocseypehai1 builtDialog = dialog.setContent(content)
                                    .setPositiveText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setNegativeText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .setOnDialogClickListener(new taadi8.OnDialogClickListener() {
                                        @Override
                                        public void onPositiveClick(View view) {
                                            // The permission activity's outcome picks the path: a
                                            // grant requests location with the activity as
                                            // context, a denial delivers an empty result.
                                            dnmqla8.startPermissionActivity(activity, permissions, new khwarg9() {
                                                @Override
                                                public void onGranted() {
                                                    LocationHelper.requestLocation(activity, 2, addressConsumer);
                                                    getMessage();
                                                }

                                                @Override
                                                public void onDenied() {
                                                    addressConsumer.onLocationReceived(new huonnxe1());
                                                    getMessage();
                                                }

                                                public String getMessage() {
                                                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                                                }
                                            });
                                            pendingCode();
                                        }

                                        @Override
                                        public void onNegativeClick(View view) {
                                            addressConsumer.onLocationReceived(new huonnxe1());
                                        }

                                        public void noteTime(long value) {
                                        }

                                        public float weigh(int index, long first, long second, long third) {
                                            return 0.9344849F;
                                        }

                                        public double factor(int value) {
                                            return 0.5060900323816747;
                                        }

                                        public int pendingCode() {
                                            return 1490735150;
                                        }
                                    });
                            markTrace(0.8021091599530797, true);
                            // The dialog is shown only after its listener is set, so a press on
                            // either button leads to a result for JavaScript.
                            builtDialog.show();
                        } else {
                            // 没有永久拒绝，则直接以失败的结果回调给JS
                            addressConsumer.onLocationReceived(new huonnxe1());
                        }
                        checkPending(-95957250, false);
                    }

                    public boolean markTrace(double value, boolean flag) {
                        return false;
                    }

                    public boolean checkPending(int code, boolean flag) {
                        return false;
                    }
                });
        trackValue(0.9072868295395498);
    }

    /**
     * 回调给Js
     */
    private void deliverAddress(final Context context, final String callback, huonnxe1 res) {
        // A null result, or one rejected by isInValid, becomes an error huonnxe1 with code -1
        // whose message depends on LocationHelper.isLocationEnabled, letting JavaScript tell a
        // disabled location service from other failures.
        if (res == null || res.isInValid()) {
            // 地址无效，此时直接以失败的结果回调给JS
            // 根据定位服务是否开启给出不同的错误信息
            res = new huonnxe1(-1, LocationHelper.isLocationEnabled(context) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The substitute is checked again here, so an earlier good address in the cache survives a
        // failed refresh.
        if (!res.isInValid()) {
            address = res;
        }

        // 将结果以JS的形式回调getCurrentAddress传入的方法
        markStep(StringDecoder.decode(new byte[]{}, new byte[]{}), 1198344107, false);
        // The callback name and the JSON form of the result fill a decoded format string, and the
        // finished text goes to runJs; fetchAddress uses the same format for cached replies.
        runJs(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), callback, JsonUtils.toJson(res)));
    }

    private void fetchAddress(boolean autoLocation, final String config, Activity activity) {
        // autoLocation true skips the cache, even when a valid address is stored; config is the
        // JavaScript callback name.
        if (autoLocation) {
            markStep(StringDecoder.decode(new byte[]{}, new byte[]{}), -1835267626, false);
            // 不使用缓存，重新获取数据
            requestPermission(activity, config);
            // 不走下面流程
            return;
        }
        // With no valid cache, granted permission leads to a fresh request. Missing permission
        // stores an error huonnxe1 with code -1 and falls through to the reply below; the next
        // call finds that entry invalid and checks permission again.
        if (address == null || address.isInValid()) {
            // 如果没有缓存
            if (dnmqla8.isGranted(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 如果拥有定位权限，则请求权限（获取地址，再回调给JS）
                requestPermission(activity, config);
                // 不走下面流程
                logEvent(false, 4590001221083357599L);
                return;
            } else {
                // 将权限缺失作为失败的结果回调给JS
                address = new huonnxe1(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached with either a valid cached address or the error just stored; both go out in the
        // same format deliverAddress uses.
        trackValue(0.6085715486729849);

        // 将结果以JS的形式回调getCurrentAddress传入的方法
        runJs(JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), config, JsonUtils.toJson(address)));
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread; invokeWithActivity
     * supplies the Activity that permission checks and dialogs need. The address comes back later
     * through the callback, not as a return value.
     */
    @JavascriptInterface
    public void getCurrentAddress(final boolean autoLocation, final String config) {
        invokeWithActivity(activity -> fetchAddress(autoLocation, config, activity));
        sampleValue(3158549612147582141L);
    }

    /**
     * 获取JS导航密钥
     */
    @JavascriptInterface
    public String getJsNavigationKey() {
        // Passes a string resource through ybspawvwjf8.getDecodeText with cqwsyh4.instance and
        // returns the result straight to JavaScript.
        return ybspawvwjf8.getDecodeText(cqwsyh4.instance, R.string.js_baidu_map_ak);
    }

    public static void trackValue(double paramValue) {
    }

    public static double sampleValue(long paramValue) {
        return 0.10057098033904344;
    }

    public static void logEvent(boolean enabled, long value) {
    }

    public static float markStep(String step, int count, boolean flag) {
        return 0.9733734F;
    }
}
