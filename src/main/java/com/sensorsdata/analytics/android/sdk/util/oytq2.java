/*
 * Mutable public holder for one withdrawal request; the constructor sets the four request fields
 * and leaves coin at 0.
 */
package com.sensorsdata.analytics.android.sdk.util;

/**
 * 一次提现请求：入口、提现方式（1 微信，其它支付宝）、绑定的平台、附加条件标记；成功后带回提现的金币数。
 */
public class oytq2 {
    public String enterFrom;
    public int withdrawType;
    public int bindPlatform;
    public String flag;
    public int coin;

    public oytq2(String enterFrom, int withdrawType, int bindPlatform, String flag) {
        this.enterFrom = enterFrom;
        this.withdrawType = withdrawType;
        this.bindPlatform = bindPlatform;
        this.flag = flag;
    }
}
