package com.alipay.sdk.m.u;

import android.telephony.TelephonyManager;

/**
 * Network types as the client reports them: wifi, the mobile generations, or none; a(subtype) maps a mobile
 * network subtype (TelephonyManager.NETWORK_TYPE_*) to its generation.
 */
public enum g {
    c("wifi"),
    d("2g"),
    f("3g"),
    h("4g"),
    k("5g"),
    r("none");

    private final String name;

    g(String name) {
        this.name = name;
    }

    public static g a(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return d;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return h;
            case TelephonyManager.NETWORK_TYPE_NR:
                return k;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return r;
            default:
                return f;
        }
    }

    public String getName() {
        return name;
    }
}
