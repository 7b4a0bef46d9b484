// A plain sign-in stand-in for the Alipay SDK's AuthTask, not the real SDK (the Alipay SDK isn't served):
// authV2 answers as a user who cancelled the sign-in (resultStatus 6001, no auth code).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
