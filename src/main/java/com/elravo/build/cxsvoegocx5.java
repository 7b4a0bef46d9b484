/*
 * Enum of the three entry sources an app launch can be attributed to.
 */
package com.elravo.build;

/**
 * 打开应用的入口来源
 */
public enum cxsvoegocx5 {
    NOTIFICATION,
    WIDGET,
    FLING
}
