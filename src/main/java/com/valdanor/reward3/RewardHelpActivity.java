/*
 * Adds a fixed help button below the swipe-refresh content that kycgup1 provides, and handles the
 * result of request code 70. onCreate takes the swipe-refresh layout's LinearLayout parent,
 * appends a centred 180x45dp button beneath it and gives the swipe-refresh layout the remaining
 * height. Tapping the button calls ajhnu4.ṁ; a cancelled result for request 70 calls ajhnu4.㾃,
 * then SignatureChecker.exitApp, then finishes.
 */
package com.valdanor.reward3;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elravo.adn.huichuan.webview.view.ajhnu4;
import com.valdanor.e0.ClickThrottle;
import com.elravo.external.utdid.ta.audid.device.kycgup1;

import app.reflect.SignatureChecker;

import dimens.DensityUtils;

import ads4.StringDecryptor;

import static codec.StringDecoder.decode;

public class RewardHelpActivity extends kycgup1 {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(
                2163169671004731609L,
                decode(
                        new byte[]{},
                        new byte[]{}
                ), -1844006118288708350L);

        // When kycgup1 offers no swipe-refresh layout, the screen is left without the button or
        // the height change.
        ViewGroup layout = getSwipeRefreshLayout();
        if (layout == null) {
            return;
        }
        trackStep(-1123951797618704951L);
        // The cast assumes the parent is a LinearLayout, which both the added button's
        // LayoutParams and the weight change below depend on.
        LinearLayout parent = (LinearLayout) layout.getParent();
        parent.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(DensityUtils.toPx(this, 180), DensityUtils.toPx(this, 45));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        logEvent(
                8821804991542961360L,
                decode(
                        new byte[]{},
                        new byte[]{}
                ), 9219273841500838068L);
        // The sizes are given in dp and converted to pixels, so the 180x45 button and its 15dp
        // margins keep the same physical size across screen densities.
        layoutParams.topMargin = DensityUtils.toPx(this, 15.0f);
        layoutParams.bottomMargin = DensityUtils.toPx(this, 15.0f);

        // Bottom button that opens the help page.
        TextView view = new TextView(this);
        getCode();
        view.setText(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        ));
        view.setTextSize(18f);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}
        )));
        view.setGravity(Gravity.CENTER);
        parent.addView(view, layoutParams);
        logEvent(
                8030059073319652519L,
                decode(
                        new byte[]{},
                        new byte[]{}
                ), -5905955872419646734L);

        ClickThrottle.setClickEvent(view, this::openHelpPage);

        // Weight 1 with height 0 makes the swipe-refresh layout take all the vertical space the
        // button leaves, so the button stays pinned at the bottom instead of being pushed off
        // screen.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getSwipeRefreshLayout().getLayoutParams();
        getCode();
        params.weight = 1.0f;
        params.height = 0;
    }

    private void openHelpPage() {
        ajhnu4.ṁ(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 70 is handled here, and only a RESULT_CANCELED outcome; any other
        // result code leaves the screen open.
        if (requestCode == 70) {
            trackStep(-4438029537116515204L);
            if (resultCode == RESULT_CANCELED) {
                ajhnu4.㾃(this);
                SignatureChecker.exitApp(this);
                logEvent(
                        -6741924302743034719L,
                        decode(
                                new byte[]{},
                                new byte[]{}
                        ), 3455022630091143058L);
                finish();
            }
        }
    }

    public static int getCode() {
        return -1781453487;
    }

    public static boolean trackStep(long step) {
        return true;
    }

    public static void logEvent(long eventIdNegation, String modelCode, long hashType) {
    }
}
