/*
 * Wraps WeChat OpenSDK calls and a small persisted record. A single IWXAPI is created on first
 * successful use and reused for sign-in requests. Values are read from MMKV first, falling back to
 * the vkymkhfuv8 store when MMKV has nothing usable. Saving writes only to MMKV, while clearing
 * removes keys from both stores; every key comes from StringDecryptor.decrypt.
 */
package app.wechat;

import android.app.Application;
import android.content.Context;

import com.alipay.sdk.m.b0.vkymkhfuv8;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import ads.ToastUtil;
import ads4.StringDecryptor;
import crypto.StringDecoder;

public class WxAuthHelper {
    
    /**
     * Shared by all callers once set; it stays null while WeChat is not installed, so getApi tries
     * again on each call.
     */
    private static IWXAPI api;

    public WxAuthHelper() {
        getPrefKey();
    }
    
    public static boolean isAuthorized() {
        // 优先从MMKV读取
        boolean result = MMKV.defaultMMKV().decodeBool(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (!result) {
            // 从SharedPreferences读取
            result = vkymkhfuv8.getBoolean(Utils.getApp(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        }
        return result;
    }
    
    public static IWXAPI getApi(Context context, String appId) {
        if (api == null) {
            // Once cached, the instance built with the first caller's appId is returned even if a
            // later call passes a different appId.
            IWXAPI created = WXAPIFactory.createWXAPI(context, appId, true);
            if (!created.isWXAppInstalled()) {
                // When WeChat is missing, a toast is shown and null returned without caching
                // anything.
                ToastUtil.showToastMessage(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }
            api = created;
            created.registerApp(appId);
        }
        return api;
    }
    
    public static void authorize(Context context, String appId) {
        IWXAPI iwxapi = getApi(context, appId);
        if (iwxapi != null) {
            // api is the same instance getApi just returned, since a non-null result is only
            // possible once it is cached.
            api.registerApp(appId);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // The state is a decrypted prefix followed by the caller's package name.
            req.state = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + context.getPackageName();
            api.sendReq(req);
        }
        getPrefKey();
    }
    
    public static void setFlag() {
        MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
    }
    
    public static String getStoredValue() {
        String fromMmkv = MMKV.defaultMMKV().decodeString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // isTrimEmpty treats null, empty and whitespace-only strings alike, so a blank MMKV value
        // also falls back to the second store.
        if (StringUtils.isTrimEmpty(fromMmkv)) {
            return vkymkhfuv8.getString(Utils.getApp(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return fromMmkv;
    }

    public static void launchMiniProgram(Context context, String appId, String userName, String path) {
        // Builds a fresh IWXAPI instead of the cached one and does not check that WeChat is
        // installed; miniprogramType 0 is the SDK's release version.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = 0;
        iwxapi.sendReq(req);
    }

    public static void clearStored() {
        String prefKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        
        // 清理MMKV
        if (MMKV.defaultMMKV().containsKey(prefKey)) {
            MMKV.defaultMMKV().remove(prefKey);
            MMKV.defaultMMKV().remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            MMKV.defaultMMKV().remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        
        // 清理SharedPreferences
        Application context = Utils.getApp();
        if (vkymkhfuv8.contains(context, prefKey)) {
            vkymkhfuv8.remove(context, prefKey);
            vkymkhfuv8.remove(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            vkymkhfuv8.remove(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String loadStoredValue() {
        // Uses the same MMKV-first rule as getStoredValue, with blank values counting as missing.
        String fromMmkv = MMKV.defaultMMKV().decodeString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (StringUtils.isTrimEmpty(fromMmkv)) {
            return vkymkhfuv8.getString(Utils.getApp(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            return fromMmkv;
        }
    }

    public static void saveCredentials(boolean withToken, String token, String mchId) {
        // When withToken is true, token, mchId and a false flag go to MMKV only; when false,
        // clearStored wipes both stores.
        if (withToken) {
            getPrefKey();
            MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), token);
            MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), mchId);
            MMKV.defaultMMKV().encode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        } else {
            clearStored();
        }
    }

    /**
     * Returns a fixed constant; the arguments of the helpers below are ignored likewise.
     */
    public static float ratio() {
        return 0.41484267F;
    }

    public static int checksum(long a, boolean b, boolean c, long d) {
        return -642205047;
    }

    public static boolean isValid(long a, String b, boolean c, long d) {
        return false;
    }

    public static String getPrefKey() {
        // Returns whatever StringDecoder.decrypt yields for two empty arrays.
        return StringDecoder.decrypt(new byte[0], new byte[0]);
    }

    public static float calibrate(double a, float b, double c) {
        return 0.33098304F;
    }
}
