/*
 * Receives callbacks from the WeChat Open SDK and turns them into app-side outcomes. onCreate and
 * onNewIntent both send the current intent through handleWxIntent. That method builds an IWXAPI
 * from the app ID in TabNavigationManager's config and lets the SDK call back into onReq or
 * onResp. onResp branches on the response type. An auth code is posted to the account sync URL,
 * and the reply goes to handleLoginResponse or handleLoginError. A share result is broadcast
 * locally as 1 or 0, and a type-19 response fetches the user profile and relaunches the app. Every
 * path through onReq and onResp ends by finishing the activity.
 */
package com.valdanor.wxlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.http.weiak9;
import com.elravo.sdk.business.detect.qkryjrmdhj3;
import com.sensorsdata.analytics.android.sdk.advert.utils.tjkxna9;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import app.navigation.TabNavigationManager;

import app.wechat.WxAuthHelper;

import app.coin.UserCoinManager;

import app.profile.UserProfile;

import ads.ToastUtil;

import com.valdanor.api.ApiConfig;

import app.config2.AdUtils;

import ads4.StringDecryptor;

import bytestrings.StringDecoder;

public class WeChatLoginActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Puts the code in an int extra on a LocalBroadcastManager broadcast, so only receivers
     * registered in this process see it. onResp passes 1 for a successful share and 0 for any
     * other share result.
     */
    private void sendResultBroadcast(int i2) {
        Intent intent = new Intent();
        getFlagValue();
        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i2);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Reached from onResp when the auth errCode is -2. When tjkxna9's ₱() check holds, it calls 㙭
     * and sends a qkryjrmdhj3 event. Otherwise it reports a false result to AdUtils. The
     * trackEvent call after the branch runs in both cases.
     */
    public void reportAccountStatus() {
        if (tjkxna9.㾃().㕬().₱()) {
            logStep(true, -1296865271, 1686787781, 791889199);
            tjkxna9.㾃().㙭(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    .send();
        } else {
            AdUtils.getInstance().setResult(false);
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6359376629986802d, 0.3941247294355461d, 0.0802138540263706d);
    }

    /**
     * Same branching as reportAccountStatus, but reached from the -4 auth errCode path.
     */
    public void syncAccountStatus() {
        if (tjkxna9.㾃().㕬().₱()) {
            computeScore(true, -1895776084, 0.4720851552423755d);
            tjkxna9.㾃().㙭(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
            .params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
            .send();
        } else {
            AdUtils.getInstance().setResult(false);
        }
        resetState();
    }

    /**
     * Without a navigation config there is no WeChat app ID, so the activity closes before
     * touching the SDK. If getApi returns null, the intent is dropped and the activity stays open,
     * because nothing else here calls finish.
     */
    private void handleWxIntent() {
        if (TabNavigationManager.getInstance().getConfig() == null) {
            finish();
            logStep(false, -625208374, -4838001, 666266539);
            return;
        }
        // Passing this activity as the event handler is what routes the parsed intent to onReq or
        // onResp below.
        IWXAPI api = WxAuthHelper.getApi(this, TabNavigationManager.getInstance().getConfig().getWeChatAppID());
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
        resetState();
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getFlagValue();
        handleWxIntent();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleWxIntent because that method reads getIntent(). Without
        // it, the SDK would parse the intent that first created the activity instead of the new
        // one.
        setIntent(intent);
        logStep(false, -1378941823, -1149132985, 1364792124);
        handleWxIntent();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not processed; the activity just closes.
        finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String str = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + baseResp.getType() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + baseResp.errCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + baseResp.errStr;
        int type = baseResp.getType();
        // 1: auth, 2: message share, 19: mini program launch
        if (type != 1) {
            if (type == 2) {
                trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.7301926568969933d, 0.8215816751911978d, 0.4448708487246342d);
                // errCode 0 means success in the SDK. Any other value, such as a user cancel,
                // broadcasts 0 so the listener can tell the share did not go through.
                if (baseResp.errCode != 0) {
                    logStep(false, -176935349, 309143854, 1730085194);
                    sendResultBroadcast(0);
                    finish();
                } else {
                    sendResultBroadcast(1);
                    trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5914711513675096d, 0.12176276211280945d, 0.36182913947701933d);
                    finish();
                }
            } else if (type != 19) {
                // Any response type other than 1, 2 or 19 only closes the activity.
                computeScore(true, -569736389, 0.8052319568710343d);
                finish();
            } else {
                // The activity finishes before the profile request is issued. The callbacks below
                // use only singletons and the captured baseResp, never this activity, so they can
                // still run after it is gone.
                finish();
                weiak9.㞡(ApiConfig.getDeviceToken(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).㾃(new weiak9.u3949<UserProfile>(UserProfile.class) {
                    // These static helpers ignore their arguments and return fixed constants, so
                    // calling them inside the callbacks changes nothing.
                    public static int getDefaultCode(double d) {
                        return 833929375;
                    }

                    public static float getScaleValue(double d) {
                        return 0.26917893f;
                    }

                    public static double getRatio(float f) {
                        return 0.5430816604662257d;
                    }

                    public static float getOffset(double d) {
                        return 0.27490944f;
                    }

                    public static float getThreshold() {
                        return 0.037660122f;
                    }

                    @Override
                    public void onError(int i2, String str2, String str3) {
                        super.onError(i2, str2, str3);
                        getScaleValue(0.08380335312991449d);
                        qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).send();
                        AdUtils.getInstance().setResult(false);
                    }

                    @Override
                    public void onSuccess(UserProfile userResponse) {
                        boolean z;
                        super.onSuccess(userResponse);
                        getRatio(0.8630019f);
                        // The profile is stored whenever it is non-null, even when isSuccess() is
                        // false. The reported result z is true only when the profile is non-null
                        // and isSuccess() holds.
                        if (userResponse != null) {
                            UserCoinManager.getInstance().setProfile(userResponse);
                        }
                        if (userResponse == null || !userResponse.isSuccess()) {
                            z = false;
                        } else {
                            z = true;
                        }
                        getThreshold();
                        qkryjrmdhj3 create = qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (z) {
                            create.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        } else {
                            getScaleValue(0.6222811395840186d);
                            // On failure the event also carries errStr from the original WeChat
                            // response, not from the profile request.
                            create.params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseResp.errStr);
                        }
                        create.send();
                        getOffset(0.8660005301604083d);
                        AdUtils.getInstance().setResult(z);
                    }
                });
                // After the request is queued, the app's own launcher activity is restarted.
                // getLaunchIntentForPackage returns null when the package has no launcher entry,
                // and then nothing is started.
                Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
                trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.781134770641267d, 0.5690496950816643d, 0.9954389915276047d);
                if (launchIntentForPackage != null) {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    launchIntentForPackage.setFlags(270532608);
                    // If startActivity throws, the method returns quietly and the trackEvent call
                    // after it is skipped.
                    try {
                        startActivity(launchIntentForPackage);
                    } catch (Exception unused) {
                        return;
                    }
                    trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2234493544434598d, 0.5780784919479209d, 0.06939982424174262d);
                }
            }
        } else {
            computeScore(true, 35071832, 0.3790007685362615d);
            // In the WeChat SDK, -4 means the user denied authorization and -2 means the user
            // cancelled. Each of these paths sets a toast message. A success leaves str2 empty, so
            // no toast is shown.
            int i2 = baseResp.errCode;
            String str2 = "";
            if (i2 == -4) {
                syncAccountStatus();
                str2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                computeScore(true, 1549700852, 0.38016170227271817d);
            } else if (i2 == -2) {
                reportAccountStatus();
                str2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                computeScore(true, -1303795840, 0.09296855025981654d);
            } else if (i2 == 0 && baseResp instanceof SendAuth.Resp) {
                String str3 = ((SendAuth.Resp) baseResp).code;
                getFlagValue();
                // Sends the one-time auth code and tjkxna9's 㞡() value to syncAccountStatusUrl.
                // The reply arrives asynchronously through WeChatLoginActivity.this, usually after
                // finish() below has already run. That is why handleLoginResponse and
                // handleLoginError use the application context for toasts.
                weiak9.㞡(ApiConfig.syncAccountStatusUrl(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str3).ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tjkxna9.㾃().㕬().㞡()).㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    public static boolean isAccepted(String str, boolean z, double d) {
                        return true;
                    }

                    @Override
                    public void onError(int i2, String str4, String str5) {
                        super.onError(i2, str4, str5);
                        isAccepted(StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0.17144931328348134d);
                        WeChatLoginActivity.this.handleLoginError(str4);
                    }

                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        WeChatLoginActivity.this.handleLoginResponse(jSONObject);
                        isAccepted(StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0.621308429021056d);
                    }
                });
                getFlagValue();
            }
            resetState();
            // The application context is used because the activity is finished on the next line.
            if (!TextUtils.isEmpty(str2)) {
                ToastUtil.showToastMessage(getApplicationContext(), str2);
            }
            finish();
        }
    }

    /**
     * Clears the saved credentials before branching, so a failed login never leaves old
     * credentials behind. When ₱() holds, the error text from the request is appended to the
     * reported event. Otherwise a false result goes to AdUtils and a toast is shown.
     */
    public void handleLoginError(String str) {
        WxAuthHelper.saveCredentials(false, null, null);
        if (tjkxna9.㾃().㕬().₱()) {
            logStep(false, -1710679045, 826330454, -759533074);
            qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str).send();
            tjkxna9.㾃().㙭(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AdUtils.getInstance().setResult(false);
            ToastUtil.showToastMessage(getApplicationContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        logStep(false, -595326255, 820059356, 1778568155);
    }

    /**
     * optString returns an empty string for a missing key, and a null response yields null.
     * TextUtils.isEmpty treats both as failure. For example, a reply of {} gives "" and takes a
     * credential-clearing branch. The jSONObject.toString() calls are therefore reached only with
     * a non-null object.
     */
    public void handleLoginResponse(JSONObject jSONObject) {
        String str;
        if (jSONObject == null) {
            str = null;
        } else {
            str = jSONObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        computeScore(true, 667599027, 0.8006160429385282d);
        // Both branches of the ₱() check clear credentials on an empty field and save them
        // otherwise. They differ in the events sent and in the tjkxna9 method called after saving:
        // ᭈ here, ଣ in the else branch.
        if (tjkxna9.㾃().㕬().₱()) {
            if (TextUtils.isEmpty(str)) {
                WxAuthHelper.saveCredentials(false, null, null);
                trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.03112654095460654d, 0.9942088386860591d, 0.28923432989879216d);
                qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).send();
                tjkxna9.㾃().㙭(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).send();
                computeScore(false, 518397639, 0.30877885508337055d);
                // Saves the extracted field together with the full JSON text of the reply.
                WxAuthHelper.saveCredentials(true, str, jSONObject.toString());
                tjkxna9.㾃().ᭈ(getApplicationContext());
            }
        } else {
            trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3832852294140974d, 0.914796280268338d, 0.6421809707019349d);
            if (TextUtils.isEmpty(str)) {
                qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).send();
                WxAuthHelper.saveCredentials(false, null, null);
                // Only this outer branch reports a false result to AdUtils and shows a toast on an
                // empty field. The ₱() branch above only sends events.
                AdUtils.getInstance().setResult(false);
                ToastUtil.showToastMessage(getApplicationContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                resetState();
                qkryjrmdhj3.create(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).params(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})).send();
                WxAuthHelper.saveCredentials(true, str, jSONObject.toString());
                tjkxna9.㾃().ଣ(getApplicationContext());
            }
        }
        resetState();
    }

    /**
     * Returns a fixed constant. This method, trackEvent, logStep, computeScore and resetState have
     * no side effects, so their calls throughout the flow do not change its behaviour.
     */
    public static int getFlagValue() {
        return 491938015;
    }

    /**
     * Ignores all arguments and returns a fixed long.
     */
    public static long trackEvent(String str, double d, double d2, double d3) {
        return 3188649047259723128L;
    }

    /**
     * Empty body; calls have no effect.
     */
    public static void logStep(boolean z, int i2, int i3, int i4) {
    }

    /**
     * Ignores its arguments and returns a fixed float.
     */
    public static float computeScore(boolean z, int i2, double d) {
        return 0.7400871f;
    }

    /**
     * Empty body; it resets nothing.
     */
    public static void resetState() {
    }
}
