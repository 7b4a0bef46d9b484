/*
 * Only onGranted must be implemented; onDenied does nothing unless overridden.
 */
package com.sensorsdata.analytics.android.sdk.data.adapter;

/**
 * 从权限设置页返回后的回调
 */
public interface khwarg9 {

    void onGranted();

    default void onDenied() {
    }
}
