/*
 * A plain stand-in for the Alibaba Cloud fusion-auth SDK (com.alicom.fusion.auth.AlicomFusionBusiness), not the real
 * SDK. There is no carrier network here, so no phone number can be verified: once the callback is set, the SDK token
 * is accepted when it is non-empty (onSDKTokenAuthSuccess) and refused otherwise (onSDKTokenAuthFailure); a started
 * scene fails (onVerifyFailed, then onTemplateFinish with code NO_CARRIER). Callbacks come on the main looper.
 */
package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

public class AlicomFusionBusiness {

    public static final String NO_CARRIER = "NO_CARRIER";
    public static final String TOKEN_REFUSED = "TOKEN_REFUSED";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AlicomFusionAuthToken token;
    private AlicomFusionAuthCallBack callBack;
    private boolean destroyed;

    public void initWithToken(Context context, String schemeCode, AlicomFusionAuthToken token) {
        this.token = token;
    }

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
        main.post(() -> {
            if (destroyed || this.callBack == null) return;
            if (token != null && !TextUtils.isEmpty(token.getAuthToken())) {
                this.callBack.onSDKTokenAuthSuccess();
            } else {
                this.callBack.onSDKTokenAuthFailure(token, new AlicomFusionEvent(TOKEN_REFUSED, "no SDK token"));
            }
        });
    }

    public void startSceneWithTemplateId(Activity activity, String templateId, AlicomFusionAuthUICallBack uiCallBack) {
        main.post(() -> {
            if (destroyed || callBack == null) return;
            AlicomFusionEvent event = new AlicomFusionEvent(NO_CARRIER, "no carrier network to verify the number");
            callBack.onVerifyFailed(event, templateId);
            callBack.onTemplateFinish(event);
        });
    }

    public void continueSceneWithTemplateId(String templateId, boolean passed) {
    }

    public void stopSceneWithTemplateId(String templateId) {
    }

    public void destory() {
        destroyed = true;
        callBack = null;
    }
}
