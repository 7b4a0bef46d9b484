/*
 * Shows a captcha screen that is started for a result: it fetches an SVG captcha image, lets the
 * user type the code, and sends the code to the server for checking. loadVerifyCode and
 * checkVerifyCode each block overlapping requests with a boolean flag that is cleared in that
 * request's onFinish callback. A passed check returns RESULT_OK and finishes. A failed check shows
 * a toast and loads a new image, and cancel returns RESULT_CANCELED.
 */
package com.elravo.adn.huichuan.view.ui.download;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alipay.sdk.http.weiak9;
import com.caverock.androidsvg.SVG;
import com.elravo.sdk.download.manager.view.ygcg2;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.valdanor.api.ApiConfig;
import com.valdanor.y.taiow9;

import org.json.JSONException;
import org.json.JSONObject;

import ads.ToastUtil;

import ByteStrings.StringDecoder;

import app.ads9.AdUtils;

public class VerifyCodeActivity extends ygcg2 {
    /**
     * Request code given to startActivityForResult in open, so the caller's onActivityResult can
     * match the result to this screen.
     */
    public static final int REQ_CODE = 4321;

    private EditText etVerifyCode;
    private ImageView ivVerifyCode;
    private ProgressBar progressBar;

    /**
     * True while a captcha fetch is in flight; it is set in loadVerifyCode and reset only in that
     * request's onFinish.
     */
    private boolean loadingVerifyCode;
    /**
     * Decoded SVG markup of the current image, not the expected answer; it is null while loading
     * or after a decode failure.
     */
    private String verifyCode;
    private boolean checkingVerifyCode;
    /**
     * Reset to false before each check, so a response without a usable boolean counts as a
     * failure.
     */
    private boolean isVerifySuccess;

    /**
     * Clears the old image data and shows the spinner before requesting. A call made while a fetch
     * is pending is ignored, so repeated taps on the image or on retry do not stack requests.
     */
    private void loadVerifyCode() {
        if (loadingVerifyCode) {
            return;
        }
        loadingVerifyCode = true;
        verifyCode = null;
        progressBar.setVisibility(View.VISIBLE);
        ivVerifyCode.setVisibility(View.GONE);

        weiak9.㞡(
                                ApiConfig.getBaseUrlV2(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        try {
                            // The captcha image arrives Base64 encoded and is rendered as SVG
                            String verifyCodeBase64 = response.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Only the second part after the split is decoded, so a value without
                            // the separator throws ArrayIndexOutOfBoundsException, which the catch
                            // below handles.
                            String base64Data = verifyCodeBase64.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1];
                            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
                            // Converts the bytes with the platform default charset to get the SVG
                            // text that is rendered next.
                            verifyCode = new String(bytes);

                            SVG svg = SVG.getFromString(verifyCode);
                            PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
                            ivVerifyCode.setImageDrawable(pictureDrawable);
                            progressBar.setVisibility(View.GONE);
                            ivVerifyCode.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure in parsing or rendering leaves verifyCode null, so
                            // onFinish shows the failure image instead.
                            verifyCode = null;
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        // Shows the failure image whenever onSuccess left no decoded SVG or the
                        // view has no drawable, and that includes a request that failed. Tapping
                        // the image then calls loadVerifyCode again.
                        if (TextUtils.isEmpty(verifyCode) || null == ivVerifyCode.getDrawable()) {
                            ivVerifyCode.setImageResource(xcsokndke7.mipmap.iv_verify_code_load_failed);
                            progressBar.setVisibility(View.GONE);
                            ivVerifyCode.setVisibility(View.VISIBLE);
                        }
                        loadingVerifyCode = false;
                    }
                });
    }

    public static void open(Activity activity) {
        if (activity == null) {
            return;
        }

        // The screen is not started when showRiskTip returns true.
        if (taiow9.showRiskTip(activity)) {
            return;
        }

        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setContentView(xcsokndke7.layout.activity_withdraw_verify);
        etVerifyCode = (EditText) findViewById(xcsokndke7.id.et_verify_code);
        progressBar = (ProgressBar) findViewById(xcsokndke7.id.progress);
        ivVerifyCode = (ImageView) findViewById(xcsokndke7.id.iv_verify_code);
        // Tapping the image reloads the captcha, the same as the retry button.
        ivVerifyCode.setOnClickListener(this::onVerifyImageClick);
        ((TextView) findViewById(xcsokndke7.id.tv_cancel)).setOnClickListener(this::onCancelClick);
        ((TextView) findViewById(xcsokndke7.id.tv_retry)).setOnClickListener(this::onRetryClick);
        ((TextView) findViewById(xcsokndke7.id.tv_ok)).setOnClickListener(this::onConfirmClick);

        loadVerifyCode();
    }

    private void onVerifyImageClick(View view) {
        loadVerifyCode();
    }

    private void onCancelClick(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void onConfirmClick(View view) {
        checkVerifyCode();
    }

    private void onRetryClick(View view) {
        loadVerifyCode();
    }

    /**
     * The empty-input toast comes before the in-flight guard, so it still appears while a check is
     * pending, and no request is sent.
     */
    private void checkVerifyCode() {
        String code = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastMessage(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (checkingVerifyCode) {
            return;
        }

        checkingVerifyCode = true;

        isVerifySuccess = false;
        weiak9.㞡(
                                ApiConfig.getBaseUrlV2(),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                .ೞ(StringDecoder.decode(new byte[]{}, new byte[]{}), code)
                .㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        try {
                            // A JSONException here is caught and leaves isVerifySuccess false, so
                            // onFinish treats the check as failed.
                            isVerifySuccess = response.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);

                        // On failure a new captcha is loaded, so the user must answer a fresh
                        // image rather than retry the old one.
                        if (isVerifySuccess) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showToastMessage(VerifyCodeActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loadVerifyCode();
                        }

                        // Cleared after the outcome is handled; confirm taps that were ignored
                        // while the flag was set are not queued.
                        checkingVerifyCode = false;
                    }
                });
    }
}
