/*
 * A plain stand-in for the Alibaba HTTPDNS SDK's entry point (com.alibaba.sdk.android.httpdns.HttpDns), not the real
 * SDK: there is no HTTPDNS server here, so the service answers from this machine's own resolver (InetAddress), one
 * service per account id.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HttpDns {

    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    private HttpDns() {
    }

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        String key = accountId == null ? "" : accountId;
        HttpDnsService service = SERVICES.get(key);
        if (service == null) {
            service = new ResolverService();
            SERVICES.put(key, service);
        }
        return service;
    }

    private static final class ResolverService implements HttpDnsService {
        private volatile boolean logEnabled;

        @Override
        public HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type) {
            List<String> v4 = new ArrayList<>();
            List<String> v6 = new ArrayList<>();
            try {
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    if (address instanceof Inet6Address) {
                        v6.add(address.getHostAddress());
                    } else {
                        v4.add(address.getHostAddress());
                    }
                }
            } catch (Exception e) {
                if (logEnabled) {
                    System.err.println("httpdns stand-in: " + host + ": " + e);
                }
            }
            // In this stub, auto returns only IPv4 addresses whatever the network, while the real
            // SDK chooses the address families for auto from the device's current network stack.
            boolean wantV4 = type != RequestIpType.v6;
            boolean wantV6 = type == RequestIpType.v6 || type == RequestIpType.both;
            return new HTTPDNSResult(host,
                    wantV4 ? v4.toArray(new String[0]) : new String[0],
                    wantV6 ? v6.toArray(new String[0]) : new String[0]);
        }

        @Override
        public void setLogEnabled(boolean enabled) {
            logEnabled = enabled;
        }
    }
}
