/*
 * Requests the app's record number from the server and hands it to a Handler.Callback on the main
 * thread, then fills it into TextViews. fetchRecord always delivers a String in Message.obj with
 * what 0, and sends an empty one on failure. bindRecordData treats an empty string as nothing to
 * show, so the two calls can be chained without extra checks.
 */
package com.valdanor.shortcut;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.http.weiak9;
import com.valdanor.api.ApiConfig;

import org.json.JSONObject;

import ads4.StringDecryptor;
import app.ads9.AdUtils;
import app.launch.PageLauncher;

/**
 * 备案信息：向后台取应用的备案号（与个人中心 fetchRecord 同一请求），在主线程以 Message.obj 交给回调，再填进备案号与备案网址两栏。
 */
public class axdvd2 {

    public void fetchRecord(Handler.Callback callback) {
        // Bound to the main looper, so the callback can update views on whichever thread the
        // response arrives.
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        weiak9.㞡(ApiConfig.buildPrefix(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .ೞ(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AdUtils.getAdCode())
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        JSONObject record = json == null ? null : json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // A null response or a missing nested object yields an empty string, the
                        // same as onError, so the callback cannot tell a failure from an absent
                        // record.
                        handler.obtainMessage(0, record == null ? "" : record.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).sendToTarget();
                    }

                    @Override
                    public void onError(String msg) {
                        handler.obtainMessage(0, "").sendToTarget();
                    }
                });
    }

    /**
     * 有备案号时展示备案号与备案网址，点网址打开它
     */
    public void bindRecordData(Activity activity, TextView recordNum, TextView recordUrl, String record) {
        if (recordNum == null || recordUrl == null || activity == null || TextUtils.isEmpty(record)) {
            return;
        }
        recordNum.setText(record);
        recordNum.setVisibility(View.VISIBLE);
        recordUrl.setVisibility(View.VISIBLE);
        // The link opened is whatever text recordUrl holds at tap time; this method sets the text
        // of recordNum only.
        recordUrl.setOnClickListener(v -> PageLauncher.openLink(activity, recordUrl.getText().toString()));
    }
}
