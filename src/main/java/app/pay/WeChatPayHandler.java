/*
 * Starts a WeChat payment from a map of order parameters. pay checks, in order, that the map is
 * non-empty, that PayManager holds an IWXAPI and that the WeChat app is installed. The first check
 * that fails reports failure through PayManager.finishPay and stops. Otherwise pay registers the
 * app id, copies the order fields into a PayReq and sends it. A true return from sendReq only
 * means the request was handed to WeChat, so this method reports no success and reports failure
 * only when the send is refused.
 */
package app.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import app.bitmap.StringFogHelper;
import app.bytestrings.StringDecoder;
import app.pay2.PayManager;
import app.payment.PayCallback;

public class WeChatPayHandler implements PayCallback {
    public WeChatPayHandler() {
    }

    @Override
    public void pay(Activity activity, Map<String, String> params) {
        // Null or empty params fail at once; finishPay receives false plus two decoded strings as
        // the failure details.
        if (params == null || params.isEmpty()) {
            PayManager.getInstance().finishPay(
                    false,
                    StringFogHelper.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringFogHelper.decrypt(
                            new byte[]{},
                            new byte[]{}
                    ));
        } else {
            // appId is read before the WeChat checks but used only after them, for both
            // registerApp and PayReq.appId; a missing key gives null.
            String appId = params.get(StringFogHelper.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));
            logStep(StringDecoder.decode(new byte[]{},
                    new byte[]{}),0.23081176409712212,4110392348385608172L,false);
            IWXAPI wxApi = PayManager.getInstance().getWxApi();
            // A null IWXAPI is reported as failure, and the return keeps the code below from
            // dereferencing it.
            if (wxApi == null) {
                PayManager.getInstance().finishPay(
                        false,
                        StringFogHelper.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringFogHelper.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ));
                return;
            }
            logPayStatus(0.40597464733653454,StringDecoder.decode(new byte[]{},
                    new byte[]{}),false);
            // Checked before building the request, because sendReq cannot reach WeChat when the
            // app is absent.
            if (!wxApi.isWXAppInstalled()) {
                PayManager.getInstance().finishPay(
                        false,
                        StringFogHelper.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringFogHelper.decrypt(
                                new byte[]{},
                                new byte[]{}
                        ));
                return;
            } else {
                logStep(StringDecoder.decode(new byte[]{},
                        new byte[]{}),0.3023720981770185,-7710865431035802132L,false);
                // registerApp runs before sendReq so that the SDK knows which app id the request
                // belongs to.
                wxApi.registerApp(appId);
                PayReq payReq = new PayReq();
                logStep(StringDecoder.decode(new byte[]{},
                        new byte[]{}),0.22093951174252202,3810810492176662511L,true);
                // Each PayReq field is copied unchanged from params with no checks, so the
                // signature carried in params must match these exact values; a missing key leaves
                // its field null.
                payReq.appId = appId;
                payReq.partnerId = params.get(StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                payReq.prepayId = params.get(StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                logPayDetail(StringDecoder.decode(new byte[]{},
                        new byte[]{}),StringDecoder.decode(new byte[]{},
                        new byte[]{}),0.8139175050130727,false);
                payReq.packageValue = params.get(StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                payReq.nonceStr = params.get(StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                logPayDetail(StringDecoder.decode(new byte[]{},
                        new byte[]{}),StringDecoder.decode(new byte[]{},
                        new byte[]{}),0.5657871839435715,false);
                payReq.timeStamp = params.get(StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                payReq.sign = params.get(StringFogHelper.decrypt(
                        new byte[]{},
                        new byte[]{}
                ));
                // A refused send is the only failure reported after the request is built; nothing
                // here waits for the payment outcome.
                if (!wxApi.sendReq(payReq)) {
                    PayManager.getInstance().finishPay(
                            false,
                            StringFogHelper.decrypt(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            StringFogHelper.decrypt(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                }
            }
            // Reached after a send attempt whether or not sendReq succeeded; the earlier failure
            // paths return before it.
            logStep(StringDecoder.decode(new byte[]{},
                    new byte[]{}),0.7541637161756204,6791284204906609022L,false);
        }
    }

    public static int getRequestCode() {
        return -1907730183;
    }

    /**
     * The logging hooks below take their arguments and do nothing with them.
     */
    public static void logStep(String label, double ratio, long seed, boolean flag) {
    }

    public static void logPayDetail(String label, String detail, double ratio, boolean flag) {
    }

    public static void logPayStatus(double ratio, String label, boolean flag) {
    }

}
