package com.alipay.sdk.m.j;

/**
 * Result statuses of the payment page: a code and its memo; b(code) finds one by code.
 */
public enum c {
    e(6001, "canceled"),
    f(6002, "network error");

    private final int code;
    private final String memo;

    c(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public static c b(int code) {
        for (c status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return e;
    }

    public int b() {
        return code;
    }

    public String a() {
        return memo;
    }
}
