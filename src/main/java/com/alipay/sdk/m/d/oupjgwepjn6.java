/*
 * Headless platform fragment that starts a page for a result. It passes the outcome to the
 * callback stored under the request code in ResultFragmentLauncher.callbacks.
 */
package com.alipay.sdk.m.d;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import app.bridge.ResultFragmentLauncher;

import callback.ResultCallback;

/**
 * 无界面的 Fragment：替宿主页面启动另一个页面，并把其返回结果交给登记的回调。
 */
public class oupjgwepjn6 extends Fragment {

    public void startActivityForResult(int requestCode, Intent intent, Bundle options, ResultCallback callback) {
        // The callback is stored before the launch, so it is in place when the result arrives.
        ResultFragmentLauncher.callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultCallback callback = ResultFragmentLauncher.callbacks.get(requestCode);
        // The entry is removed after lookup so it does not outlive this result.
        ResultFragmentLauncher.callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
