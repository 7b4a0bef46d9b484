/*
 * Declares only a private constructor, so it cannot be created from outside this class.
 */
package com.elravo.plugin.api.library.core.splitinstall.protocol;

/**
 * 提现管理 WithdrawManager 的另一个名字。
 */
public class ghk6 extends WithdrawManager {

    private ghk6() {
    }
}
