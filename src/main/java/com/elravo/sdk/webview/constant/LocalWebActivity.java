/*
 * Shows a web page whose address is passed in through an Intent extra. start builds the Intent and
 * launches it, adding the new-task flag when the context is not an Activity. onCreate reads the
 * extra and finishes at once if it is missing or empty. Otherwise it configures the WebView and
 * loads a decrypted prefix followed by the extra. The system back key and the iv_back view both
 * step back through the WebView history before closing the screen.
 */
package com.elravo.sdk.webview.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.elravo.sdk.download.manager.view.ygcg2;
import com.valdanor.pinduoduo.papm4sdk.common.ResourceIds;

import cipher.StringCipher;

import decoder.StringDecoder;

public class LocalWebActivity extends ygcg2 {

    /**
     * Intent extra key shared by start and onCreate, so both use the same decrypted value.
     */
    private static final String EXTRA_URL = StringCipher.decrypt(new byte[]{}, new byte[]{});

    /**
     * Stays null when onCreate finishes early, which is why both back handlers check it before
     * use.
     */
    private WebView webView;

    public static void start(Context context, String url) {
        // A null context launches nothing.
        if (context == null) {
            fixedText(StringDecoder.decode(new byte[]{}, new byte[]{}), -7948923594751529660L, 707614771,
                    -7835741428001748608L);
            return;
        }
        Intent intent = new Intent(context, LocalWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        alwaysFalse(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 584509054, 0.9200752853757612);
        if (!(context instanceof Activity)) {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required to start an activity
            // from a context that is not an Activity, such as the application.
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        fixedStamp(0.8655251624871492, 4460207437151329784L, -1808554063, 0.42535929298075015);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and the activity closes only when there is no earlier
        // page.
        if (webView != null && webView.canGoBack()) {
            fixedCode();
            webView.goBack();
        } else {
            super.onBackPressed();
            fixedStamp(0.4447549627778574, 1092573053877171488L, -82972815, 0.9634081327425372);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedText(StringDecoder.decode(new byte[]{}, new byte[]{}), -937743982639261373L,
                -505942910, -2778238262286161538L);
        setContentView(ResourceIds.layout.activity_local_web);
        Intent intent = getIntent();
        fixedCode();
        String url = intent != null ? intent.getStringExtra(EXTRA_URL) : null;
        // A missing Intent or an empty URL ends the activity before webView is assigned.
        if (TextUtils.isEmpty(url)) {
            fixedText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    2452201238412253622L, 214718861, -2527687138810394820L);
            finish();
            return;
        }
        fixedText(StringDecoder.decode(new byte[]{}, new byte[]{}), 2908637601206501620L, 1662259199,
                4206190689502429217L);
        webView = (WebView) findViewById(ResourceIds.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        fixedValue(0.4748077545775281);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        fixedText(StringDecoder.decode(new byte[]{}, new byte[]{}), -5302104502528356303L, 488142914,
                8658894829088164017L);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // -1 is WebSettings.LOAD_DEFAULT, so normal cache rules apply.
        settings.setCacheMode(-1);
        fixedValue(0.3195519521358874);
        // 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW.
        settings.setMixedContentMode(1);
        settings.setBlockNetworkImage(false);
        // The loaded address is a decrypted prefix with the extra appended unchanged.
        webView.loadUrl(StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);
        fixedStamp(0.6919514889742995, 2574971671493582154L, 50722065, 0.08056154193785159);
        // The on-screen back control follows the same rule as onBackPressed but calls finish
        // directly instead of the superclass handler.
        findViewById(ResourceIds.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView != null && webView.canGoBack()) {
                    fixedValue(0.10567049798537254);
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        fixedStamp(0.44847587559886937, 5338937099438117528L, -867103670, 0.35799497429976124);
    }

    // Helpers below only return constants and have no side effects.
    public static int fixedCode() {
        return -935013502;
    }

    public static boolean alwaysFalse(String first, String second, int count, double weight) {
        return false;
    }

    public static int fixedValue(double weight) {
        return 997002613;
    }

    public static long fixedStamp(double weight, long seed, int count, double scale) {
        return 2194424838399519120L;
    }

    public static String fixedText(String text, long seed, int count, long offset) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
