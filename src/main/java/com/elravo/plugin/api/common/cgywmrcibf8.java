/*
 * Build flag exposed through isStoreVersion; here it is fixed to false.
 */
package com.elravo.plugin.api.common;

/**
 * 构建版本的区分。
 */
public class cgywmrcibf8 {

    /** 应用商店版本：切换 Tab 时不切页而展示插屏 */
    private static final boolean STORE_VERSION = false;

    public static boolean isStoreVersion() {
        return STORE_VERSION;
    }
}
