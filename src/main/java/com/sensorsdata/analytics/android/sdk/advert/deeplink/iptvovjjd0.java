/*
 * Adds nothing to WithdrawManager; the private constructor blocks creating instances elsewhere.
 */
package com.sensorsdata.analytics.android.sdk.advert.deeplink;

import com.elravo.plugin.api.library.core.splitinstall.protocol.WithdrawManager;

/**
 * 提现管理 WithdrawManager 的另一个名字。
 */
public class iptvovjjd0 extends WithdrawManager {

    private iptvovjjd0() {
    }
}
