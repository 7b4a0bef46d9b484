// A plain sign-in stand-in for the Alipay SDK's OpenAuthTask, not the real SDK (the Alipay SDK isn't served):
// Alipay isn't there, so every request answers NOT_INSTALLED on the main looper, as the SDK does without the app.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int Duplex = 5000;
    public static final int NOT_INSTALLED = 4001;
    public static final int SYS_ERR = 4000;

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback,
            boolean isShowLoading) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(NOT_INSTALLED, "", new Bundle()));
    }

    public enum BizType {
        Invoice, AccountAuth, Deduct
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }
}
