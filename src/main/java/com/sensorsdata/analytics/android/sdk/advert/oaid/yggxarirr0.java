package com.sensorsdata.analytics.android.sdk.advert.oaid;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.core.business.session.AdShowHelper;

import app.ads4.AdRequestPayload;

/**
 * The check-in result popup: shows the payload through the page navigator's popup and reports the button the user
 * chose when it closes.
 */
public class yggxarirr0 {

    public static void 㨞(Activity activity, AdRequestPayload payload, String pageName, OnDismissListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdShowHelper.showResultPopup(activity, pageName, payload, action -> {
            if (listener != null) {
                listener.onDismiss(action);
            }
        });
    }

    public static void ޘ(Activity activity, AdRequestPayload payload) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdShowHelper.showResultPopup(activity, "", payload, null);
    }

    public interface OnDismissListener {
        void onDismiss(String action);
    }
}
