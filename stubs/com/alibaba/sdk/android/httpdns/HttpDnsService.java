/*
 * A plain stand-in for the Alibaba HTTPDNS SDK's service (com.alibaba.sdk.android.httpdns.HttpDnsService), not the real
 * SDK: only the members that the app calls.
 */
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {

    HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type);

    void setLogEnabled(boolean enabled);
}
