/*
 * Singleton that runs withdrawals against the withdraw base URL. bindPlatform builds a chooser
 * from the tier's allowed platforms, stores the choice, has the user pass verification and then
 * posts the request. withdraw posts a prepared request directly. Both go through post, which on
 * success takes the coin from the reply, refreshes user info and hands the request back; on error
 * it shows a toast and hands back null. A separate pair of calls checks and spends the check-in
 * reward and keeps mWithdrawAble.
 */
package com.elravo.plugin.api.library.core.splitinstall.protocol;

import android.app.Activity;
import android.app.AlertDialog;

import com.alipay.sdk.http.weiak9;
import com.alipay.sdk.m.r.gfqgusrla5;
import com.sensorsdata.analytics.android.sdk.advert.ybspawvwjf8;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.util.oytq2;
import com.valdanor.amiibo.feedsAD.template.pgby8;
import com.valdanor.api.ApiConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ByteStrings.StringDecoder;
import ads.ToastUtil;
import app.coin.UserCoinManager;

import androidx.appcompat.app.xfsue9;

/**
 * 提现管理：选择打款平台（微信 1 / 支付宝 2）、过验证码并提现、按请求提现、签到奖励提现，以及能否提现的查询。
 * 同一个类在别处也叫 ghk6、iptvovjjd0。
 */
public class WithdrawManager {

    public static final int PLATFORM_WECHAT = 1;
    public static final int PLATFORM_ALIPAY = 2;

    private static WithdrawManager sInstance;

    /**
     * The platform picked in the last bindPlatform dialog, 1 or 2; it is 0 until a choice is made.
     */
    private int mBindPlatform;
    /**
     * Set from checkAlipayWithdrawAble's reply and cleared after a successful check-in reward
     * withdrawal; false before any reply.
     */
    private boolean mWithdrawAble;

    /**
     * protected rather than private, so subclasses can be created outside getInstance.
     */
    protected WithdrawManager() {
    }

    public static synchronized WithdrawManager getInstance() {
        if (sInstance == null) {
            sInstance = new WithdrawManager();
        }
        return sInstance;
    }

    public int getBinPlatform() {
        return mBindPlatform;
    }

    public boolean isWithdrawAble() {
        return mWithdrawAble;
    }

    /**
     * 查询签到奖励能否提现到支付宝，结果留给 isWithdrawAble
     */
    public void checkAlipayWithdrawAble() {
        weiak9.㞡(ApiConfig.getWithdrawBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        super.onSuccess(model);
                        // A null reply or a missing key gives false. With no onError override, a
                        // failed request leaves the old value; nothing calls back, so callers read
                        // isWithdrawAble later.
                        mWithdrawAble = model != null && model.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
    }

    /**
     * 弹出打款账户选择，选好后按该档位提现；回调成功与否
     */
    public void bindPlatform(Activity activity, xfsue9 model, gfqgusrla5.OnFunctionCallback callback) {
        final List<String> names = new ArrayList<>();
        final List<Integer> platforms = new ArrayList<>();
        // Each enabled platform adds a name and a code at the same index, so the dialog's which
        // maps straight back, e.g. with only alipay enabled, which 0 maps to 2.
        if (model.withdrawPlatform != null && model.withdrawPlatform.wechat) {
            names.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            platforms.add(PLATFORM_WECHAT);
        }
        if (model.withdrawPlatform != null && model.withdrawPlatform.alipay) {
            names.add(ybspawvwjf8.getDecodeText(activity, xcsokndke7.string.common_alipay));
            platforms.add(PLATFORM_ALIPAY);
        }
        // With no platform enabled, or a finishing Activity, no dialog can be shown, so the
        // callback gets false at once.
        if (platforms.isEmpty() || activity.isFinishing()) {
            callback.onFinished(false);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(ybspawvwjf8.getDecodeText(activity, xcsokndke7.string.common_withdraw))
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // Stored before verification, so getBinPlatform reports the latest choice even
                    // if verification then fails.
                    mBindPlatform = platforms.get(which);
                    // Missing additional info gives an empty flag rather than null.
                    String flag = model.additional != null ? model.additional.flag : "";
                    // The chosen platform code is passed as both of the two int arguments.
                    oytq2 request = new oytq2(StringDecoder.decode(new byte[]{}, new byte[]{}), mBindPlatform, mBindPlatform, flag);
                    request.coin = model.coin;
                    // 先过验证码，通过后才发提现请求
                    pgby8.ዔ(activity, (verified, token) -> {
                        // The callback gets false when verification fails. After post it gets true
                        // when a request came back and false when null came back, a Boolean rather
                        // than the request.
                        if (verified) {
                            post(activity, request, result -> callback.onFinished(result != null));
                        } else {
                            callback.onFinished(false);
                        }
                    });
                })
                .setOnCancelListener(dialog -> callback.onFinished(false))
                .show();
    }

    /**
     * 提现请求；成功回调带回 request（含提现金币数），失败回调 null
     */
    public void withdraw(Activity activity, oytq2 request, gfqgusrla5.OnFunctionCallback callback) {
        // No verification step here, unlike bindPlatform; the request goes straight to post.
        post(activity, request, callback);
    }

    /**
     * 签到奖励提现：成功回调 Boolean，失败回调 null
     */
    public void withdrawCheckInReward(Activity activity, gfqgusrla5.OnFunctionCallback callback) {
        weiak9.㕬(ApiConfig.getWithdrawBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        super.onSuccess(model);
                        // After a successful claim, the reward counts as spent until the next
                        // checkAlipayWithdrawAble reply.
                        mWithdrawAble = false;
                        // User info is requested again so the coin and cash values in
                        // UserCoinManager pick up the change.
                        UserCoinManager.getInstance().requestUserInfo();
                        callback.onFinished(Boolean.TRUE);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // The error message is shown as a toast before the null callback.
                        ToastUtil.showToastMessage(activity, msg);
                        callback.onFinished(null);
                    }
                });
    }

    private void post(Activity activity, oytq2 request, gfqgusrla5.OnFunctionCallback callback) {
        // Sends four parameters taken from the request: enterFrom, withdrawType, coin and flag.
        weiak9.㕬(ApiConfig.getWithdrawBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), request.enterFrom)
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), request.withdrawType)
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), request.coin)
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), request.flag)
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        super.onSuccess(model);
                        if (model != null) {
                            // optInt falls back to the coin already in the request when the reply
                            // lacks the field, e.g. a request for 3000 with no field in the reply
                            // still reports 3000.
                            request.coin = model.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.coin);
                        }
                        UserCoinManager.getInstance().requestUserInfo();
                        // The same request object comes back to the caller, now holding the coin
                        // value taken from the reply.
                        callback.onFinished(request);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ToastUtil.showToastMessage(activity, msg);
                        callback.onFinished(null);
                    }
                });
    }
}
