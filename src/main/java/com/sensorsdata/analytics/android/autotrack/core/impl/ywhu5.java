/*
 * Callback for step changes; needRemove defaults to false, so a listener is kept after each
 * callback unless it overrides it.
 */
package com.sensorsdata.analytics.android.autotrack.core.impl;

import com.valdanor.amiibo.feedsAD.template.aswr8;

/**
 * 步数变化监听
 */
public interface ywhu5 {

    void onChange(aswr8 stepInfo);

    /**
     * 回调后是否移除该监听
     */
    default boolean needRemove() {
        return false;
    }
}
