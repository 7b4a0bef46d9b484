/*
 * A callback typed by the data class it expects; getType hands that class back, and isAbTestConfig
 * tests it against ctk1.
 */
package com.alipay.sdk.m.n0;

import com.sensorsdata.analytics.android.sdk.core.mediator.ctk1;

/**
 * 远程配置项的回调，带期望的数据类型；类型为运营配置 {@link ctk1} 时取的是整份云端配置。
 */
public abstract class ptgi6<T> {

    private final Class<T> type;

    public ptgi6(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }

    public boolean isAbTestConfig() {
        // Identity comparison of Class objects, so a subclass of ctk1 does not count.
        return type == ctk1.class;
    }

    public abstract void onResponse(T data);
}
