/*
 * A plain stand-in for the Alibaba HTTPDNS SDK's address family choice (com.alibaba.sdk.android.httpdns.RequestIpType),
 * not the real SDK.
 */
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4, v6, both, auto
}
