/*
 * Shows a settings screen. The base class jgbf6 asks this activity for its layout and then calls
 * init, which places a jtof9 fragment into the layout's container view. The two instance getters
 * supply that fragment's arguments.
 */
package com.valdanor.nav;

import androidx.fragment.app.FragmentTransaction;

import com.alipay.sdk.m.j.jgbf6;
import com.alipay.sdk.m.l.jtof9;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;

import strings.ConfigDecoder;

public class SettingActivity extends jgbf6 {

    @Override
    public int getLayoutId() {
        return xcsokndke7.layout.activity_setting;
    }

    @Override
    public void init() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int container = xcsokndke7.id.container;
        scaleRatio(-1058264356, 0.7777578F, 0.9812056F);
        // replace swaps out any fragment already in the container, so a second call to init does
        // not stack a copy. commit schedules the change rather than running it at once.
        transaction.replace(container, jtof9
                        .newInstance(getFeedAdCode(), isDarkTheme()))
                .commit();
    }

    @Override
    public String getPageTitle() {
        return ConfigDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int computeRatio(double d, float f) {
        return -1203617621;
    }

    public static String buildLabel(boolean z, double d, boolean z2, double d2) {
        return ConfigDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These static helpers ignore their arguments and return fixed values; init discards the
     * result of its call.
     */
    public static double scaleRatio(int i, float f, float f2) {
        return 0.4827149210665358d;
    }

    public static void applyTint(long j, float f) {
    }

    public static boolean isEnabledFor(long j, String str) {
        return true;
    }

    /**
     * Default arguments for jtof9.newInstance; a subclass can override this getter and isDarkTheme
     * to change what the fragment receives.
     */
    public String getFeedAdCode() {
        return "";
    }

    public boolean isDarkTheme() {
        return false;
    }
}
