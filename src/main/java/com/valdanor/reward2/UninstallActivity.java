/*
 * Runs a timed sequence on the main thread. onCreate reads the success flag, shows this app's
 * icon, posts a request and schedules the icon to explode after 500 ms. A second 1000 ms delay
 * shows a loading state and starts an ad. The ad callback may show another ad and ends in
 * showAppInfo, which swaps the ad container for the app's name, version, icon and a success or
 * failure message. Back is ignored, so the OK and close buttons are the ways out; both call ᯞ().ݙ
 * on this activity and then finish.
 */
package com.valdanor.reward2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.tdjubkb2;
import androidx.cursoradapter.widget.mxdl1;

import com.alipay.sdk.m.l0.xcsokndke7;
import com.elravo.external.fastjson.parser.gtppyq0;

import tyrantgit.explosionfield.ExplosionField;

import app.bridge.BridgeFacade;

import app.codec.StringDecoder;

import display.DisplayUtils;

import app.config.ApiClient;

import app.util5.DeviceUtils;

import app.ads8.AdShower;

import app.config5.ScreenSizeUtils;

//app卸载页
public class UninstallActivity extends AppCompatActivity {
    /**
     * Handler on the main looper, so every delayed step touches views on the UI thread.
     */
    private final Handler mainHandler;
    private ExplosionField explosionField;
    /**
     * Read from the launch Intent; picks which decoded text the loading and result views show.
     */
    private boolean uninstallSuccess;

    public UninstallActivity() {
        recordTiming(0.2771308239659206d);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Uses the ad container's visibility as a once-only guard: after this hides it, later calls
     * return early while it stays gone.
     */
    private void showAppInfo() {
        View ad = findViewById(xcsokndke7.id.fl_ad_container);
        emptyText();

        if (ad.getVisibility() == View.GONE) {
            return;
        } else {
            ad.setVisibility(View.GONE);
        }

        recordTiming(0.803035571713945d);
        findViewById(xcsokndke7.id.ll_loading_container).setVisibility(View.GONE);
        findViewById(xcsokndke7.id.rl_app_info_container).setVisibility(View.VISIBLE);

        // Both buttons are wired only here, so they do nothing until showAppInfo has passed its
        // guard.
        findViewById(xcsokndke7.id.tv_ok).setOnClickListener(v -> onOkClicked(v));
        emptyText();
        findViewById(xcsokndke7.id.iv_close).setOnClickListener(v -> onCloseClicked(v));

        recordTiming(0.7487444430005412d);
        ((ImageView) findViewById(xcsokndke7.id.iv_logo)).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        ((TextView) findViewById(xcsokndke7.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView versionView = findViewById(xcsokndke7.id.tv_app_version);
        emptyText();
        String appVersionName = DeviceUtils.getAppVersionName(this);
        // The version text is a decoded prefix followed by the version name from DeviceUtils.
        versionView.setText(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}) + appVersionName);

        TextView statusView = findViewById(xcsokndke7.id.tv_uninstall_success);
        if (uninstallSuccess) {
            emptyText();
            statusView.setText(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}));
        } else {
            statusView.setText(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}));
        }
        recordTiming(0.9876114238320011d);
    }

    /**
     * Builds the launch Intent; the boolean goes under the same decoded key onCreate reads back.
     */
    public static Intent createIntent(Context context, boolean uninstallSuccess) {
        Intent intent = new Intent(context, UninstallActivity.class);
        intent.putExtra(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}), uninstallSuccess);
        recordTiming(0.6026761217249883d);
        return intent;
    }

    /**
     * Left empty so the back key neither finishes nor leaves this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Callback of the first ad; success alone is not enough for a second ad, since the entry from
     * ᯞ().ᇁ() and its unit must both be non-null and report an extra action.
     */
    private void showAd(ViewGroup adContainer, boolean success) {
        if (success) {
            recordTiming(0.8744649005706155d);
            tdjubkb2 adEntry = gtppyq0.ᯞ().ᇁ();
            mxdl1 adUnit;
            if (adEntry != null && (adUnit = adEntry.getUn()) != null) {
                if (adUnit.isHasExtAction()) {
                    emptyText();
                    // The second ad ends in onAdClosed, which reaches showAppInfo as well.
                    AdShower.showAd(this, adContainer, this::onAdClosed);
                    recordTiming(0.47063488455149505d);
                    return;
                }
            }
        }
        // Failure, or no second ad, goes straight to the app info panel.
        emptyText();
        showAppInfo();
    }

    private void onAdClosed(boolean b) {
        showAppInfo();
        recordTiming(0.989467828097929d);
    }

    private void onOkClicked(View v) {
        gtppyq0.ᯞ().ݙ(this);
        emptyText();
        finish();
    }

    /**
     * Hides the static icon and replays it as an explosion centred on the screen, then schedules
     * the loading step 1000 ms later.
     */
    private void startIconAnimation() {
        findViewById(xcsokndke7.id.iv_app_icon).setVisibility(View.GONE);
        Drawable icon = getApplicationInfo().loadIcon(getPackageManager());
        recordTiming(0.5811068871855476d);
        // Only a BitmapDrawable icon is exploded; other drawable types skip the animation but
        // still reach the next step.
        if (icon instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
            int iconSize = DisplayUtils.dpToPx(this, 150.0f);
            Rect rect = new Rect();
            recordTiming(0.731969669964463d);
            // Centres a 150 dp square; for example a 1080 px wide screen with a 450 px icon gives
            // left 315 and right 765.
            rect.left = (ScreenSizeUtils.getScreenWidth(this) - iconSize) / 2;
            rect.top = (ScreenSizeUtils.getScreenHeight(this) - iconSize) / 2;
            rect.right = rect.left + iconSize;
            rect.bottom = rect.top + iconSize;

            // Starts at once (0 ms delay) and runs for 1000 ms, matching the delay before the
            // loading step.
            explosionField.explode(bitmap, rect, 0L, 1000L);
        }

        recordTiming(0.22132457702819575d);

        mainHandler.postDelayed(() -> showUninstallProgress(), 1000L);
    }

    private void scheduleAnimation() {
        mainHandler.postDelayed(() -> startIconAnimation(), 500L);
        emptyText();
    }

    private void onCloseClicked(View v) {
        gtppyq0.ᯞ().ݙ(this);
        finish();
        recordTiming(0.4074587074096224d);
    }

    /**
     * Shows the loading panel with success or failure text, then loads the first ad into the
     * container that showAppInfo later hides.
     */
    private void showUninstallProgress() {
        findViewById(xcsokndke7.id.ll_loading_container).setVisibility(View.VISIBLE);
        recordTiming(0.3025045717154955d);
        TextView uninstallView = findViewById(xcsokndke7.id.tv_uninstall);

        if (uninstallSuccess) {
            uninstallView.setText(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}));
        } else {
            emptyText();
            uninstallView.setText(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}));
        }

        ViewGroup adContainer = findViewById(xcsokndke7.id.fl_ad_container);
        emptyText();
        AdShower.showAd(this, adContainer, result -> showAd(adContainer, result));
        emptyText();
    }

    /**
     * Layout must be set before any findViewById, and the explosion field must be attached before
     * scheduleAnimation's posted steps use it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyText();
        device.session.DeviceUtils.makeStatusBarTransparent(this);
        setContentView(xcsokndke7.layout.activity_uninstall);

        Intent intent = getIntent();
        emptyText();
        if (intent != null) {
            // A missing extra counts as success.
            uninstallSuccess = intent.getBooleanExtra(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}), true);
        }

        Drawable icon = getApplicationInfo().loadIcon(getPackageManager());
        ImageView iconView = findViewById(xcsokndke7.id.iv_app_icon);
        emptyText();
        iconView.setImageDrawable(icon);

        // Fires a POST to a decoded endpoint with a null second argument; nothing here waits for
        // its result.
        ApiClient client = BridgeFacade.getSessionManager().createAdManager(this);
        emptyText();
        client.requestPost(StringDecoder.decodeAlt(new byte[]{}, new byte[]{}), null);

        explosionField = ExplosionField.attach2Window(this);
        scheduleAnimation();
        emptyText();
    }

    /**
     * Returns the decoded text of empty key and data arrays; callers drop the result.
     */
    public static String emptyText() {
        return app.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int recordTiming(double latency) {
        return -1534719014;
    }
}
